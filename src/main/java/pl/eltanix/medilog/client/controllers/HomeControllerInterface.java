package pl.eltanix.medilog.client.controllers;

/**
 * Callback for opening the new-delivery screen, implemented by HomeController.
 */
public interface HomeControllerInterface {

    void addNewDeliveryOnClick();
}
