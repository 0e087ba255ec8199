/*
 * Holds one order option for Realm and Jackson, storing the OptionType as its name string under
 * the JSON key type and converting it back with valueOf on read.
 */
package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

@JsonIgnoreProperties({"loaded", "valid", "managed"})
public class Option extends RealmObject {
    @JsonProperty("type")
    private String optionType;

    public Option() {
    }

    public static Option createOption(OptionType optionType) {
        Option option = new Option();
        option.setOptionType(optionType);
        return option;
    }

    // Throws when the stored name is null or matches no OptionType.
    public OptionType getOptionType() {
        return OptionType.valueOf(optionType);
    }

    public void setOptionType(OptionType optionType) {
        this.optionType = optionType.name();
    }

    public enum OptionType {
        DRY_ICE,
        WAIT_AND_RETURN,
        DIRECT
    }

}
