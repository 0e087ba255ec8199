/*
 * Address page for the delivery step. The date-aware constructor proposes a delivery time and sets
 * the earliest date that can be picked to the collection date. Its overrides choose the delivery
 * titles, show the contacts spinner and tag the address as DELIVERY.
 */
package pl.eltanix.medilog.client.controllers.address;

import java.util.Date;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.utils.Clock;

import uk.co.medicallogistics.client.R;

public class DeliveryAddressController extends AddressController {

    public DeliveryAddressController() {
        super();
    }

    public DeliveryAddressController(Date collectionDate) {
        // Default delivery is 3 hours from now, but never before the collection date
        Date currentDateIncreasedBy3Hours = Clock.getInstance().getJodaCurrentDateInUTC().plusHours(3).toDate();
        // For example, with the time now at 10:00 and collection at 15:00, 13:00 is before 15:00,
        // so 15:00 is used; with collection at 11:00, 13:00 stays.
        this.date.set(currentDateIncreasedBy3Hours.before(collectionDate) ? collectionDate : currentDateIncreasedBy3Hours);
        this.minDate = collectionDate;
    }

    @Override
    public int getTitleResId() {
        return R.string.deliveryAddress;
    }

    @Override
    public int getDateTimePickerTitleResId() {
        return R.string.chooseDeliveryDate;
    }

    @Override
    public boolean isContactsSpinnerVisible() {
        return true;
    }

    @Override
    String getAddressType() {
        return AddressTemplate.AddressType.DELIVERY.name();
    }

}
