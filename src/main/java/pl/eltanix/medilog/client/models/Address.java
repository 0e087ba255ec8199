/*
 * Holds one concrete address with its contact person as a Realm-persisted record that Jackson can
 * also serialize. The two-argument constructor copies the place fields from an AddressTemplate and
 * the person fields from a Contact, and leaves the photo file name unset; the other members are
 * plain accessors. equals and hashCode both cover all ten fields, so two instances with the same
 * values compare and hash alike.
 */
package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

/**
 * Keeps Jackson from reading or writing the loaded, valid and managed properties that RealmObject
 * exposes through its own getters.
 */
@JsonIgnoreProperties({"loaded", "valid", "managed"})
public class Address extends RealmObject {
    private String street;
    private String buildingName;
    private String postcode;
    private String city;
    private String company;
    private String contactName;
    private String contactNumber;
    private String contactEmailAddress;
    private String addressPhotoFileName;
    private String addressNote;

    public Address() {
    }

    // Neither argument may be null, since both are read field by field. addressPhotoFileName stays
    // null because neither source carries it, and later reassignments of the template's or
    // contact's fields do not reach this address.
    public Address(AddressTemplate addressTemplate, Contact contact) {
        setStreet(addressTemplate.street);
        setBuildingName(addressTemplate.buildingName);
        setPostcode(addressTemplate.postcode);
        setCity(addressTemplate.city);
        setCompany(addressTemplate.company);
        setContactName(contact.contactName);
        setContactNumber(contact.contactNumber);
        setContactEmailAddress(contact.contactEmailAddress);
        setAddressNote(addressTemplate.addressNote);
    }

    public String getStreet() {
        return street;
    }


    // Treats a null note and an empty string alike, so only a note with at least one character
    // counts; a note of a single space still returns true.
    public boolean hasNote() {
        return !(addressNote == null || addressNote.isEmpty());
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactEmailAddress() {
        return contactEmailAddress;
    }

    public void setContactEmailAddress(String contactEmailAddress) {
        this.contactEmailAddress = contactEmailAddress;
    }

    public String getAddressPhotoFileName() {
        return addressPhotoFileName;
    }

    public void setAddressPhotoFileName(String addressPhotoFileName) {
        this.addressPhotoFileName = addressPhotoFileName;
    }

    public String getAddressNote() {
        return addressNote;
    }

    public void setAddressNote(String addressNote) {
        this.addressNote = addressNote;
    }

    // Shows only the street, so the result is null when no street has been set.
    @Override
    public String toString() {
        return getStreet();
    }

    // Compares all ten fields with null-safe equality, where two nulls match and a null never
    // matches a value; the exact class must match too, so a subclass instance is never equal to a
    // plain Address.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;

        if (street != null ? !street.equals(address.street) : address.street != null) return false;
        if (buildingName != null ? !buildingName.equals(address.buildingName) : address.buildingName != null)
            return false;
        if (postcode != null ? !postcode.equals(address.postcode) : address.postcode != null) return false;
        if (city != null ? !city.equals(address.city) : address.city != null) return false;
        if (company != null ? !company.equals(address.company) : address.company != null) return false;
        if (contactName != null ? !contactName.equals(address.contactName) : address.contactName != null) return false;
        if (addressNote != null ? !addressNote.equals(address.addressNote) : address.addressNote != null) return false;
        if (contactNumber != null ? !contactNumber.equals(address.contactNumber) : address.contactNumber != null)
            return false;
        if (addressPhotoFileName != null ? !addressPhotoFileName.equals(address.addressPhotoFileName) : address.addressPhotoFileName != null)
            return false;
        return contactEmailAddress != null ? contactEmailAddress.equals(address.contactEmailAddress) : address.contactEmailAddress == null;

    }

    // Folds the same ten fields as equals with the usual multiply-by-31 scheme, a null field
    // adding 0, so equal addresses always hash alike; the field order differs from equals, which
    // changes only the number produced, not that agreement.
    @Override
    public int hashCode() {
        int result = street != null ? street.hashCode() : 0;
        result = 31 * result + (buildingName != null ? buildingName.hashCode() : 0);
        result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (contactName != null ? contactName.hashCode() : 0);
        result = 31 * result + (addressNote != null ? addressNote.hashCode() : 0);
        result = 31 * result + (contactNumber != null ? contactNumber.hashCode() : 0);
        result = 31 * result + (contactEmailAddress != null ? contactEmailAddress.hashCode() : 0);
        result = 31 * result + (addressPhotoFileName != null ? addressPhotoFileName.hashCode() : 0);
        return result;
    }
}
