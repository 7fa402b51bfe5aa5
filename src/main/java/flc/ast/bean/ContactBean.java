package flc.ast.bean;

/**
 * One item picked for sending (type 1 picture, 2 video, 3 contact), also used to read back the
 * stored contacts, whose JSON was written from ContactInfo: name, phone and selected keep its
 * field names.
 */
public class ContactBean {

    public String uri;
    public String path;
    public String name;
    public String phone;
    public int type;
    public long size;
    public long duration;
    public boolean selected;

    /**
     * location is the item's place (a content URI for media, "" for a contact) and goes into both
     * uri and path.
     */
    public ContactBean(String location, String name, String phone, int type, long size, boolean selected) {
        this.uri = location;
        this.path = location;
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.size = size;
        this.selected = selected;
    }
}
