// Stand-in for the maker's common library (not served): a phone contact.
package stark.common.basic.bean;

import java.util.Objects;

/**
 * A contact's name and phone number, with a selection flag for lists. Two contacts are equal when
 * name and phone are.
 */
public class ContactInfo {

    private String name;
    private String phone;
    private boolean selected;

    public ContactInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactInfo)) return false;
        ContactInfo that = (ContactInfo) o;
        return Objects.equals(name, that.name) && Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phone);
    }
}
