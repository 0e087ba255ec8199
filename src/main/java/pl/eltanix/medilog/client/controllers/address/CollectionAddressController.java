/*
 * Address page for the collection step: it takes the contact from the current user and uses the
 * current UTC time as both the initial date and the earliest date that can be picked. Its
 * overrides choose the collection titles, hide the contacts spinner and tag the address as PICKUP.
 */
package pl.eltanix.medilog.client.controllers.address;

import javax.inject.Inject;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.UserInfo;
import pl.eltanix.medilog.client.utils.Clock;

import uk.co.medicallogistics.client.R;

public class CollectionAddressController extends AddressController {

    @Inject UserInfo userInfo;

    public CollectionAddressController() {
        // Must run before userInfo is read on the next line, or the field is still null.
        getApplicationComponent().inject(this);

        contact.set(userInfo.getContact());
        date.set(Clock.getInstance().getCurrentDateInUTC());
        minDate = date.get();
    }

    @Override
    public int getTitleResId() {
        return R.string.collectionAddress;
    }

    @Override
    public int getDateTimePickerTitleResId() {
        return R.string.chooseCollectionDate;
    }

    @Override
    public boolean isContactsSpinnerVisible() {
        return false;
    }

    @Override
    String getAddressType() {
        return AddressTemplate.AddressType.PICKUP.name();
    }

}
