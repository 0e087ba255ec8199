/*
 * Callbacks an address screen implements to receive an address with its contact, photo bytes or a
 * note.
 */
package pl.eltanix.medilog.client.controllers.address;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Contact;

public interface AddressListener {
    void setAddressAndContact(AddressTemplate addressTemplate, Contact contact);
    void setPhoto(byte[] image);
    void setNote(String note);
}
