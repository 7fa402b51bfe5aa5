// Stand-in for the maker's common library (not served): a video row from MediaStore.
package stark.common.basic.media.bean;

public class VideoBean {
    private final String uri;
    private final String path;
    private final long duration;
    private boolean selected;

    public VideoBean(String uri, String path, long duration) {
        this.uri = uri;
        this.path = path;
        this.duration = duration;
    }

    /** content://media/external/video/media/<id> */
    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    /** In milliseconds. */
    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }
}
