package io.realm;

/**
 * Declares the single getter and setter pair for an option's type string.
 */
public interface OptionRealmProxyInterface {
    public String realmGet$optionType();
    public void realmSet$optionType(String value);
}
