package pl.eltanix.medilog.client.api;

/**
 * JSON keys are these public field names: login and password for a typed login, nfcId for a tag
 * login, and fcmToken in both cases. Fields left unset are sent as null.
 */
public class LoginRequest {
    public String login;
    public String password;
    public String nfcId;
    public String fcmToken;

    public LoginRequest(String nfcId) {
        this.nfcId = nfcId;
    }

    public LoginRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
