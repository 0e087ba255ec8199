/*
 * Represents one located user as a marker for Google Maps clustering, built from JSON with
 * coordinates as strings and a vehicle type name. Position is parsed from those strings on each
 * call, identity rests on login alone, and the marker shows a title and snippet only when the
 * vehicle type is not POINT.
 */
package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MapPoint implements ClusterItem{
    private String longitude;

    private String latitude;

    private String login;
    private String fullName;
    @JsonProperty("vehicleType")
    private Vehicle vehicle;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Jackson maps the JSON vehicleType key onto this property; the string must name a VehicleType
     * constant, or valueOf throws.
     */
    public void setVehicle(String vehicleType) {
        vehicle = new Vehicle(Vehicle.VehicleType.valueOf(vehicleType));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapPoint mapPoint = (MapPoint) o;

        return login.equals(mapPoint.login);
    }

    @Override
    public int hashCode() {
        return login.hashCode();
    }

    /**
     * Parses both strings on every call, so a null or non-numeric value throws instead of yielding
     * a position.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
    }

    @Override
    public String getTitle() {
        return isSpecial()?login:null;
    }

    @Override
    public String getSnippet() {
        return isSpecial()?fullName:null;
    }

    public boolean isSpecial(){
        return vehicle.getVehicleType() != Vehicle.VehicleType.POINT;
    }
}
