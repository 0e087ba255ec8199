/*
 * Title and text of the message returned for a user login.
 */
package pl.eltanix.medilog.client.api;

public class MessageResponse {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
