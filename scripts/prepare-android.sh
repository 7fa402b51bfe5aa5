#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their classes go on the class path, their res to aapt) and runs Debian's aapt,
# which makes R and the resource package that Robolectric loads. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1 list file, $2 classes dir
    local aar name dir
    tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$T/aars/$name"
        if [ ! -d "$dir" ]; then
            unzip -q -o "$aar" -d "$dir"
            # aapt v1 rejects what newer tools write into AAR resources
            if [ -d "$dir/res" ]; then
                find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
                    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
                find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
            fi
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
        echo "$name"
    done
}

unpack "$T/aars-main.txt" "$T/classes" > "$T/aars-main.names"
tr ':' '\n' < "$T/aars-test.txt" | grep -vxF -f <(tr ':' '\n' < "$T/aars-main.txt") | paste -sd: > "$T/aars-test-only.txt" || true
unpack "$T/aars-test-only.txt" "$T/test-classes" > /dev/null

res_args=(); packages=()
while read -r name; do
    dir="$T/aars/$name"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < "$T/aars-main.names"
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$extra"
