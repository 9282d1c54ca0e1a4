package com.solrolin.epbett.util;

import com.solrolin.epbett.bean.PluBean;

/**
 * Looks up the PLU scanned or keyed on a purchase (receiving) line.
 */
public class EpPlupurutl {

    /**
     * The PLU with the id given, else the stock item whose id or bar code it is; null when neither.
     */
    public static PluBean getPlupurutl(String orgId, String locId, String id, String byAlias) {
        // orgId, locId and byAlias are not used; the search is the same as for any PLU.
        return EpPluallutl.findPlu(id);
    }
}
