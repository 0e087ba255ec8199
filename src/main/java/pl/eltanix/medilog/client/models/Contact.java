package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

@JsonIgnoreProperties({"loaded", "valid", "managed"})
public class Contact extends RealmObject {
    public String contactId;
    public String contactName;
    public String contactNumber;
    public String contactEmailAddress;

    public Contact() {
    }

    @Override
    public String toString() {
        // Returns null while contactName is unset.
        return contactName;
    }

    // Placeholder with all fields null whose toString shows the given title.
    public static Contact getEmptyContact(final String contactTitle) {
        return new Contact() {
            @Override
            public String toString() {
                return contactTitle;
            }
        };
    }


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

        /**
         * Returns the same instance on every call. contactId is never set by this builder.
         */
        public Contact build() {
            return contact;
        }
    }

}
