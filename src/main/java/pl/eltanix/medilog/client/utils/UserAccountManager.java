/*
 * Keeps login state in SharedPreferences: a non-empty token under "user_token_pref" means logged
 * in, and the login name lives under "userLogin". logOutUser clears the token, wipes the Realm
 * database only if no task is unsent, and then clears the login.
 */
package pl.eltanix.medilog.client.utils;

import android.content.SharedPreferences;

import io.realm.Realm;

import pl.eltanix.medilog.client.models.Task;

public class UserAccountManager {
    private SharedPreferences prefs;

    public UserAccountManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isUserLogged() {
        // The empty default makes a missing or removed token read as logged out.
        String token = prefs.getString("user_token_pref", "");
        return !token.isEmpty();
    }

    public String getUserToken() {
        return prefs.getString("user_token_pref", null);
    }

    public void logOutUser() {
        voidToken();
        clearDatabaseIfAllTasksAreSent();
        setUserLogin(null);
    }

    public void setUserLogin(String login) {
        prefs.edit().putString("userLogin", login).apply();
    }

    /**
     * Throws instead of returning null, so call it only while a login is stored, for example not
     * after logOutUser.
     */
    public String getUserLogin() {
        String login = prefs.getString("userLogin", null);
        if (login == null) {
            throw new NullPointerException("user login is null");
        }
        return login;
    }

    private void voidToken() {
        // Putting null through SharedPreferences.Editor removes the key.
        prefs.edit().putString("user_token_pref", null).apply();
    }

    /**
     * If any task still has isSent false, all data is kept so pending work can sync later.
     * Otherwise deleteAll removes every Realm object, not just tasks.
     */
    private void clearDatabaseIfAllTasksAreSent() {
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean areAllTaskSent =
                    (realm.where(Task.class).equalTo("isSent", false).count() == 0);
            if (areAllTaskSent) {
                realm.executeTransaction((innerRealm) -> innerRealm.deleteAll());
            }
        }
    }
}
