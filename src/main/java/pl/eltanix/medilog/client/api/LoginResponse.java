/*
 * Reply to login, with public fields read directly by callers.
 */
package pl.eltanix.medilog.client.api;

public class LoginResponse {
    public String token;
    public String login;
    public String name;
    public String phoneNumber;
    public String email;
}
