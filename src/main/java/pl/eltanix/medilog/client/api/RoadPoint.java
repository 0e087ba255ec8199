/*
 * One stop of a priced route: the address postcode and its position in visiting order, written to
 * JSON from the private fields.
 */
package pl.eltanix.medilog.client.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import pl.eltanix.medilog.client.models.Address;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class RoadPoint {
    private String postcode;
    private int reachOrder;

    public RoadPoint(Address address, int reachOrder) {
        this.postcode = address.getPostcode();
        this.reachOrder = reachOrder;
    }
}
