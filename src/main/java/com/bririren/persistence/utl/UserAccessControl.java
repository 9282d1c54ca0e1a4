package com.bririren.persistence.utl;

import com.bririren.framework.ApplicationHome;

/**
 * Restrictions of rows by the stock, customer and supplier categories a user may see, as SQL
 * clauses over the named table. No table here records such categories for a user, so there is
 * no restriction: every method gives null.
 */
public class UserAccessControl {

    /**
     * The arguments are not read, so the result is the same for every user and table.
     */
    public static String getCatClause(ApplicationHome applicationHome, String tableName) {
        return null;
    }

    public static String getStkRefCatClause(ApplicationHome applicationHome, String tableName) {
        return null;
    }

    public static String getCustomerCatClause(ApplicationHome applicationHome, String tableName) {
        return null;
    }

    public static String getSupplierCatClause(ApplicationHome applicationHome, String tableName) {
        return null;
    }
}
