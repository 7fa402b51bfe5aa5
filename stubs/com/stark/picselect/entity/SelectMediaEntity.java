// Stand-in for the maker's media picker library (not served): one picture or video of the device.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String uri;
    private final String path;
    private final String mediaName;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String uri, String path, String mediaName, long size, long duration) {
        this.uri = uri;
        this.path = path;
        this.mediaName = mediaName;
        this.size = size;
        this.duration = duration;
    }

    /** content://media/external/{images|video}/media/<id> */
    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getMediaName() {
        return mediaName;
    }

    /** In bytes. */
    public long getSize() {
        return size;
    }

    /** In milliseconds, 0 for pictures. */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
