/*
 * Stores a vehicle kind as an enum constant name in a Realm-persisted object that Jackson reads
 * and writes under the JSON key "type", and maps that kind to a drawable for display. Equality and
 * hashing depend only on the stored name, so two instances holding the same kind are equal.
 */
package pl.eltanix.medilog.client.models;

import android.support.annotation.DrawableRes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import uk.co.medicallogistics.client.R;

/**
 * Keeps these properties, which match RealmObject's isLoaded, isValid and isManaged getters, out
 * of the JSON.
 */
@JsonIgnoreProperties({"loaded","valid","managed"})
public class Vehicle extends RealmObject {

    // Held as the constant's name rather than the enum so it persists as a plain string; the
    // constructor and accessors convert in both directions.
    @JsonProperty("type")
    private String vehicleType;

    public Vehicle() {
    }

    public Vehicle(VehicleType vehicleType) {
        this.vehicleType = vehicleType.name();
    }

    public VehicleType getVehicleType() {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, and
        // NullPointerException when no type has been set.
        return VehicleType.valueOf(vehicleType);
    }
    public void setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType.name();
    }

    @DrawableRes
    @JsonIgnore
    public int getVehicleIconDrawableId() {
        int imageId;
        // Every current constant has a case, so the default branch is reached only if a constant
        // is added to VehicleType without one here.
        switch (getVehicleType()) {
            case PUSH_BIKE:
                imageId = R.drawable.ic_push_bike;
                break;
            case SMALL_BIKE:
                imageId = R.drawable.ic_small_bike;
                break;
            case BIG_BIKE:
                imageId = R.drawable.ic_big_bike;
                break;
            case CARGO_BIKE:
                imageId = R.drawable.ic_cargo_bike;
                break;
            case SMALL_VAN:
                imageId = R.drawable.ic_small_van;
                break;
            case BIG_VAN:
                imageId = R.drawable.ic_big_van;
                break;
            case NONE:
                imageId = R.drawable.ic_none;
                break;
            case POINT:
                imageId = R.drawable.ic_point_inactive;
                break;
            default:
                throw new IllegalArgumentException("Illegal value of VehicleType enum");
        }
        return imageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Vehicle vehicle = (Vehicle) o;
        return vehicleType.equals(vehicle.vehicleType);
    }

    @Override
    public int hashCode() {
        return vehicleType.hashCode();
    }

    public enum VehicleType {
        PUSH_BIKE, SMALL_BIKE, BIG_BIKE, CARGO_BIKE, SMALL_VAN, BIG_VAN, NONE, POINT
    }
}
