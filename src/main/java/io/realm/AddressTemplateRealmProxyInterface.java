package io.realm;

import pl.eltanix.medilog.client.models.Contact;

/**
 * Declares getter and setter pairs for an address template: its type, an id, company and location
 * strings, and a note. The contacts pair is the only one that carries a RealmList of Contact
 * objects instead of a plain string.
 */
public interface AddressTemplateRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$addressId();
    public void realmSet$addressId(String value);
    public RealmList<Contact> realmGet$contacts();
    public void realmSet$contacts(RealmList<Contact> value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$buildingName();
    public void realmSet$buildingName(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$addressNote();
    public void realmSet$addressNote(String value);
}
