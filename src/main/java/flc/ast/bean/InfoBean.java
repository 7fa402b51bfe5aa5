package flc.ast.bean;

/**
 * A row of the device info lists: a drawable resource id and its text.
 */
public class InfoBean {

    public int icon;
    public String text;

    public InfoBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
