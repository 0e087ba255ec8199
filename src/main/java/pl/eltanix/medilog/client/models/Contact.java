/*
 * Holds one contact person, kept in Realm and readable by Jackson, with a contactId plus name,
 * number and email in public fields. The realmGet$ and realmSet$ methods read and write those
 * fields directly, Builder fills a fresh instance through chained setters, and getEmptyContact
 * makes a placeholder whose text is a caller-supplied title.
 */
package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.ContactRealmProxyInterface;
import io.realm.RealmObject;

@JsonIgnoreProperties({"loaded", "valid", "managed"})
public class Contact extends RealmObject implements ContactRealmProxyInterface {
    public String contactId;
    public String contactName;
    public String contactNumber;
    public String contactEmailAddress;

    public Contact() {
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactEmailAddress(String contactEmailAddress) {
        this.contactEmailAddress = contactEmailAddress;
    }

    @Override
    public String realmGet$contactId() {
        return contactId;
    }

    @Override
    public void realmSet$contactId(String value) {
        contactId = value;
    }

    @Override
    public String realmGet$contactNumber() {
        return contactNumber;
    }

    @Override
    public void realmSet$contactNumber(String value) {
        contactNumber = value;
    }

    @Override
    public String realmGet$contactName() {
        return contactName;
    }

    @Override
    public void realmSet$contactName(String value) {
        contactName = value;
    }

    @Override
    public String realmGet$contactEmailAddress() {
        return contactEmailAddress;
    }

    @Override
    public void realmSet$contactEmailAddress(String value) {
        contactEmailAddress = value;
    }

    // Displays the name alone, which is null until a name is set.
    @Override
    public String toString() {
        return contactName;
    }

    // The anonymous subclass has every field null; only its toString differs, returning the given
    // title instead of a name.
    public static Contact getEmptyContact(final String contactTitle) {
        return new Contact() {
            @Override
            public String toString() {
                return contactTitle;
            }
        };
    }


    // Each setter returns the builder for chaining, and build hands back the single instance made
    // in the constructor, so later setter calls still change it; contactId is never set here.
    public static class Builder {
        private Contact contact;

        public Builder() {
            contact = new Contact();
        }

        public Builder setName(String name) {
            contact.contactName = name;
            return this;
        }

        public Builder setNumber(String number) {
            contact.contactNumber = number;
            return this;
        }

        public Builder setEmail(String email) {
            contact.contactEmailAddress = email;
            return this;
        }

        public Contact build() {
            return contact;
        }
    }

}
