package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Same Realm getter exclusion as in Address.
 */
@JsonIgnoreProperties({"loaded", "valid", "managed"})
public class AddressTemplate extends RealmObject {
    // Stored as the enum name so Realm can persist it.
    private String type;
    public String addressId;
    public String company;
    public String street;
    public String buildingName;
    public String postcode;
    public String city;
    public RealmList<Contact> contacts;
    public String addressNote;

    public AddressTemplate() {
        contacts = new RealmList<>();
    }

    // Throws NullPointerException while type is unset and IllegalArgumentException for a name not
    // in AddressType.
    public AddressType getType() {
        return AddressType.valueOf(type);
    }

    public void setType(AddressType type) {
        this.type = type.name();
    }

    // Skips null parts: street "Main St" and postcode "AB1" give "Main St AB1". Without a postcode
    // the result ends with a space.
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

    // Placeholder whose fields are all null apart from an empty contacts list. Only toString shows
    // the title.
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

    public static class Builder {
        private AddressTemplate addressTemplate;

        public Builder() {
            addressTemplate = new AddressTemplate();
            // Starts empty rather than null so appendStreet never produces "null ...".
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

        public AddressTemplate build() {
            // Drops the leading space appendStreet leaves on a fresh builder, so " 12" becomes
            // "12". Returns the builder's own instance, so later setter calls still change it.
            addressTemplate.street = addressTemplate.street.trim();
            return addressTemplate;
        }
    }

}
