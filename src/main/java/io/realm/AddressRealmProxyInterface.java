/*
 * Declares a getter and setter for each string field of an address record: building, street,
 * postcode, city, company, contact details, a note and a photo file name. Code can read and write
 * each of these values through this type whether or not the object is stored.
 */
package io.realm;

public interface AddressRealmProxyInterface {
    public String realmGet$buildingName();
    public void realmSet$buildingName(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$contactEmailAddress();
    public void realmSet$contactEmailAddress(String value);
    public String realmGet$contactNumber();
    public void realmSet$contactNumber(String value);
    public String realmGet$contactName();
    public void realmSet$contactName(String value);
    public String realmGet$addressNote();
    public void realmSet$addressNote(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$addressPhotoFileName();
    public void realmSet$addressPhotoFileName(String value);
}
