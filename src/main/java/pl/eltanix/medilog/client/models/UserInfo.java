/*
 * Keeps the signed-in user's contact details in SharedPreferences under three fixed keys.
 * setContact writes the name, phone and email from a login response, and getContact builds a new
 * Contact from those keys.
 */
package pl.eltanix.medilog.client.models;

import android.content.SharedPreferences;

import pl.eltanix.medilog.client.api.LoginResponse;

public class UserInfo {
    private static String USER_NAME_KEY = "USER_NAME_KEY";
    private static String USER_PHONE_NUMBER_KEY = "USER_PHONE_NUMBER_KEY";
    private static String USER_EMAIL_ADDRESS_KEY = "USER_EMAIL_ADDRESS_KEY";

    private SharedPreferences prefs;

    public UserInfo(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Builds a new Contact on each call; any value never saved comes back null.
     */
    public Contact getContact() {
        Contact contact = new Contact();
        contact.setContactEmailAddress(prefs.getString(USER_EMAIL_ADDRESS_KEY, null));
        contact.setContactName(prefs.getString(USER_NAME_KEY, null));
        contact.setContactNumber(prefs.getString(USER_PHONE_NUMBER_KEY,null));
        return contact;
    }

    /**
     * apply changes the in-memory preferences at once, so a later getContact sees the values while
     * the disk write finishes in the background.
     */
    public void setContact(LoginResponse loginResponse) {
        prefs.edit()
                .putString(USER_EMAIL_ADDRESS_KEY, loginResponse.email)
                .putString(USER_NAME_KEY, loginResponse.name)
                .putString(USER_PHONE_NUMBER_KEY,loginResponse.phoneNumber)
                .apply();
    }
}
