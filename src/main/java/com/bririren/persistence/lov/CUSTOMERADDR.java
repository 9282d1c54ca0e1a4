/*
 * Selects recKey, name, attnTo, address1 to address4, cityId, stateId, countryId, zoneId,
 * postalcode, phone and fax; no clause is set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERADDR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"recKey", "name", "attnTo", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"};
    }

    public CUSTOMERADDR(Block block) {
        super(block);
    }
}
