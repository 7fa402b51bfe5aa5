// Stand-in for the maker's common library (not served): a picture row from MediaStore.
package stark.common.basic.media.bean;

public class ImgBean {
    private final String uri;
    private boolean selected;

    public ImgBean(String uri) {
        this.uri = uri;
    }

    /** content://media/external/images/media/<id> */
    public String getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }
}
