/*
 * Value list of recKey, name, four address lines, city, state, country, postal code, phone and
 * fax; recKey gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class LOCFORORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // An exact match, so rows with a null or empty ORG_ID are left out.
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"recKey", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"};
    }

    public LOCFORORG(Block block) {
        super(block);
    }
}
