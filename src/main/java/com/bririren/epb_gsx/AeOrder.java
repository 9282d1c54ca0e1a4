package com.bririren.epb_gsx;

/**
 * A repair order (an AppleCare agreement for a device) as the point of sale sends it to the
 * outside order service through {@link EpbGsx#createAEOrder(AeOrder)}.
 */
public class AeOrder {

    /**
     * EpbGsx sends every field under its own name, cast to String, so a new field must be a public
     * String named as the service's key.
     */
    public String purchaseOrder;
    public String purchaseMode;
    public String dateOfPurchase;
    public String pocDeliveryPreference;
    public String pocLanguage;
    public String serialNumber;
    public String alternateDeviceId;
    public String secondarySerialNumber;
    public String addressLine1;
    public String addressLine2;
    public String state;
    public String city;
    public String county;
    public String zipCode;
    public String companyName;
    public String emailAddress;
    public String firstName;
    public String lastName;
    public String primaryPhone;
}
