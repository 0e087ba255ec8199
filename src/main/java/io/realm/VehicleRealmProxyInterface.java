/*
 * Declares the getter and setter for vehicleType. VehicleRealmProxy casts both managed and
 * unmanaged Vehicle objects to this type so it can copy the value between them.
 */
package io.realm;

public interface VehicleRealmProxyInterface {
    public String realmGet$vehicleType();
    public void realmSet$vehicleType(String value);
}
