// Stand-in for the maker's feedback server (not served): keeps each feedback in the app's files.
package stark.common.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stark.common.base.ResultCallback;

public class StkApi {

    public static final String FEEDBACK_FILE = "feedback.txt";

    /**
     * Appends the feedback, under a line with the time, to {@link #FEEDBACK_FILE} in the app's
     * files folder and answers on the calling thread whether that write worked.
     */
    public static void addFeedback(Context context, String content, ResultCallback<Boolean> callback) {
        File file = new File(context.getFilesDir(), FEEDBACK_FILE);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(time + "\n" + content + "\n\n");
        } catch (IOException e) {
            callback.onResult(false, e.getMessage(), false);
            return;
        }
        callback.onResult(true, null, true);
    }
}
