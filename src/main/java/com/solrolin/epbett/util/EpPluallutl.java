package com.solrolin.epbett.util;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;

import java.util.List;
import java.util.Map;

/**
 * Looks up PLUs (PLUMAS) among all PLUs of the organisation.
 */
public class EpPluallutl {

    /**
     * The PLU of a stock item with its attributes; empty when there is no stock id.
     */
    public static String getPluId(ApplicationHomeVariable applicationHomeVariable, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        // Without a PLU the answer is the item's bar code or the stock id itself.
        return BusinessUtility.getPluId(applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }

    /**
     * The PLU with the id given; else the stock item whose id or bar code it is (a PLU without
     * attributes). Null when there is neither. byAlias tells that the id was typed or scanned as
     * an alias rather than picked as a PLU id; both are looked up the same way.
     */
    public static PluBean getPluallutl(String orgId, String locId, String id, String byAlias) {
        // The organisation, location and byAlias given do not narrow the search; PLUMAS and STKMAS
        // are read by id alone.
        return findPlu(id);
    }

    static PluBean findPlu(String id) {
        // A null or empty id finds nothing, and no query is made.
        if (id == null || id.length() == 0) {
            return null;
        }
        final List<Map<String, Object>> rows = EpbCommonQueryUtility.queryMaps("SELECT * FROM PLUMAS WHERE PLU_ID = ?", id);
        if (rows.isEmpty()) {
            // The id may be a stock id or either bar code; ORDER BY STK_ID keeps the pick among
            // several matching items stable.
            final Object stkId = EpbCommonQueryUtility.queryValue("SELECT STK_ID FROM STKMAS WHERE STK_ID = ? OR BAR_CODE1 = ? OR BAR_CODE2 = ? ORDER BY STK_ID", id, id, id);
            if (stkId == null) {
                return null;
            }
            final PluBean pluBean = new PluBean();
            // The PLU id is the id as given, which may be a bar code, and no attributes are set.
            pluBean.setPluId(id);
            pluBean.setStkId(stkId.toString());
            return pluBean;
        }
        // When several PLUMAS rows share the id, the first row returned wins.
        final Map<String, Object> row = rows.get(0);
        final PluBean pluBean = new PluBean();
        pluBean.setPluId(string(row.get("PLU_ID")));
        pluBean.setStkId(string(row.get("STK_ID")));
        pluBean.setStkattr1(string(row.get("STKATTR1")));
        pluBean.setStkattr2(string(row.get("STKATTR2")));
        pluBean.setStkattr3(string(row.get("STKATTR3")));
        pluBean.setStkattr4(string(row.get("STKATTR4")));
        pluBean.setStkattr5(string(row.get("STKATTR5")));
        return pluBean;
    }

    /**
     * Keeps null as null rather than turning it into the text "null".
     */
    private static String string(Object value) {
        return value == null ? null : value.toString();
    }
}
