/*
 * Configures an address lookup returning recKey, name, four address lines, city, state, country,
 * postal code, phone and fax. Rows are limited to the current org, its master org, or no org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PURDLYADDR1 extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // Both placeholders take the same org id. For example, org A with MAS_ORG_ID M passes rows
        // with ORG_ID null, empty, A or M.
        super.parameters.add(applicationHome.getOrgId());
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"recKey", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"};
    }

    public PURDLYADDR1(Block block) {
        super(block);
    }
}
