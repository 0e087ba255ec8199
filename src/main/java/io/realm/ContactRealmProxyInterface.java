package io.realm;

/**
 * Declares a getter and setter for each string field of a contact: its id, number, name and email
 * address.
 */
public interface ContactRealmProxyInterface {
    public String realmGet$contactId();
    public void realmSet$contactId(String value);
    public String realmGet$contactNumber();
    public void realmSet$contactNumber(String value);
    public String realmGet$contactName();
    public void realmSet$contactName(String value);
    public String realmGet$contactEmailAddress();
    public void realmSet$contactEmailAddress(String value);
}
