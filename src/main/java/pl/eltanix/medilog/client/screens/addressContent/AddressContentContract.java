/*
 * View operations the address presenter drives: a text setter for each address and contact field,
 * an image choice from a boolean, and three visibility toggles.
 */
package pl.eltanix.medilog.client.screens.addressContent;

public interface AddressContentContract {

    interface View {

        void setCompanyName(String text);

        void setStreetAddress(String text);

        void setPostCode(String text);

        void setCity(String text);

        void setName(String text);

        void setPhone(String text);

        void setWrImage(boolean wr);

        void arrowsVisibility(boolean visibility);

        void contactVisibility(boolean visibility);

        void thrashCanVisibility(boolean visibility);
    }
}
