/*
 * Describes a reusable pickup or delivery place that can list several contacts, kept in Realm
 * under addressId and readable by Jackson. The type is stored as the enum's name string and
 * converted back on read, while the realmGet$ and realmSet$ methods give the persistence layer
 * direct field access. Builder assembles a template step by step, and getEmptyAddress makes a
 * placeholder whose text is a caller-supplied title.
 */
package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.AddressTemplateRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties({"loaded", "valid", "managed"})
public class AddressTemplate extends RealmObject implements AddressTemplateRealmProxyInterface {
    // Stored as an AddressType name such as PICKUP so Realm can persist it as a plain string.
    private String type;
    @PrimaryKey
    public String addressId;
    public String company;
    public String street;
    public String buildingName;
    public String postcode;
    public String city;
    public RealmList<Contact> contacts;
    public String addressNote;

    public AddressTemplate() {
        // Starts with an empty list so callers can add contacts without a null check.
        contacts = new RealmList<>();
    }

    // Enum.valueOf throws NullPointerException when no type has been set and
    // IllegalArgumentException when the stored string names no constant.
    public AddressType getType() {
        return AddressType.valueOf(type);
    }

    public void setType(AddressType type) {
        this.type = type.name();
    }

    // Joins company, street and postcode, skipping null ones; a space follows company and street,
    // so a template with those two but no postcode ends in a trailing space.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (company != null) builder.append(company).append(" ");
        if (street != null) builder.append(street).append(" ");
        if (postcode != null) builder.append(postcode);
        return builder.toString();
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressNote() {
        return addressNote;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public String realmGet$addressId() {
        return addressId;
    }

    @Override
    public void realmSet$addressId(String value) {
        addressId = value;
    }

    @Override
    public RealmList<Contact> realmGet$contacts() {
        return contacts;
    }

    @Override
    public void realmSet$contacts(RealmList<Contact> value) {
        contacts = value;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public void realmSet$company(String value) {
        company = value;
    }

    @Override
    public String realmGet$buildingName() {
        return buildingName;
    }

    @Override
    public void realmSet$buildingName(String value) {
        buildingName = value;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public void realmSet$street(String value) {
        street = value;
    }

    @Override
    public String realmGet$postcode() {
        return postcode;
    }

    @Override
    public void realmSet$postcode(String value) {
        postcode = value;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        city = value;
    }

    @Override
    public String realmGet$addressNote() {
        return addressNote;
    }

    @Override
    public void realmSet$addressNote(String value) {
        addressNote = value;
    }

    // Returns an anonymous subclass with every field null except the empty contacts list, whose
    // toString yields the given title in place of the address text.
    public static AddressTemplate getEmptyAddress(final String addressTitle) {
        return new AddressTemplate() {
            @Override
            public String toString() {
                return addressTitle;
            }
        };
    }

    public enum AddressType {
        PICKUP,
        DELIVERY
    }

    // Every setter writes into the one template the constructor created, and build returns that
    // same instance, so calls made after build still change it.
    public static class Builder {
        private AddressTemplate addressTemplate;

        public Builder() {
            addressTemplate = new AddressTemplate();
            // Starting from an empty string lets appendStreet run first: appending 12 then Main
            // gives " 12 Main", and build trims it to "12 Main".
            addressTemplate.street = "";
        }

        public Builder setStreet(String street) {
            addressTemplate.street = street;
            return this;
        }

        public Builder appendStreet(String appendStreet) {
            addressTemplate.street = addressTemplate.street + " " + appendStreet;
            return this;
        }

        public Builder setBuildingName(String buildingName) {
            addressTemplate.buildingName = buildingName;
            return this;
        }

        public Builder setPostcode(String postcode) {
            addressTemplate.postcode = postcode;
            return this;
        }

        public Builder setCity(String city) {
            addressTemplate.city = city;
            return this;
        }

        public Builder setCompany(String company) {
            addressTemplate.company = company;
            return this;
        }

        public Builder setAddressNote(String addressNote) {
            addressTemplate.addressNote = addressNote;
            return this;
        }

        /**
         * street must not be null when this runs, as trim is called on it; setStreet(null)
         * therefore makes build throw NullPointerException.
         */
        public AddressTemplate build() {
            addressTemplate.street = addressTemplate.street.trim();
            return addressTemplate;
        }
    }

}
