// Stand-in for the maker's common library (not served): a picture row from MediaStore.
package stark.common.basic.media.bean;

public class ImgBean {
    private final String uri;
    private final String path;
    private boolean selected;

    public ImgBean(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    /** content://media/external/images/media/<id> */
    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }
}
