package com.bririren.persistence.utl;

import com.bririren.beans.PluBean;
import com.bririren.persistence.LocalPersistence;

import java.beans.PropertyDescriptor;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Resolves a PLU (price look-up code) to its stock item for sales, purchase or inventory entry.
 */
public class EpPluUtility {

    private static final Log LOG = LogFactory.getLog(EpPluUtility.class);
    /**
     * Rows shared by all organisations (ORG_ID null or empty), the organisation's own, or its
     * master organisation's in EP_ORG. It takes orgId twice.
     */
    private static final String ORG_CLAUSE = " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";

    /**
     * As BusinessUtility.getPluId.
     */
    public static String getPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String selectedPluId) {
        return BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, selectedPluId);
    }

    /**
     * The PLU among those that may be sold, or null.
     */
    public static PluBean getPlusalecustutl(String orgId, String locId, String employeeId, String pluId) {
        return getPluBean("PLUMASSALECUST", orgId, pluId);
    }

    /**
     * The PLU among those that may be bought, or null.
     */
    public static PluBean getPlupursupputl(String orgId, String locId, String employeeId, String appCode, String pluId) {
        return getPluBean("PLUMASPURSUPP", orgId, pluId);
    }

    /**
     * The PLU among all stocked ones, or null.
     */
    public static PluBean getPluinvutl(String orgId, String locId, String employeeId, String pluId) {
        return getPluBean("PLUMASALL", orgId, pluId);
    }

    /**
     * The PLU's row of the given list, completed by its PLUMAS row (stock attributes) and its
     * stock item's STKMAS row (name, line type, units...).
     */
    private static PluBean getPluBean(String listTable, String orgId, String pluId) {
        if (pluId == null || pluId.length() == 0) return null;
        try {
            // listTable is joined into the SQL text and comes only from the fixed names in this
            // class. Only the first row found is used.
            final List listed = LocalPersistence.getResultList(PluBean.class, "SELECT * FROM " + listTable + " WHERE PLU_ID = ?", new Object[]{pluId});
            if (listed == null || listed.isEmpty()) return null;
            final PluBean pluBean = (PluBean) listed.get(0);
            // fill sets only properties still null. Values of the list row therefore win over
            // PLUMAS, and PLUMAS wins over STKMAS.
            fill(pluBean, LocalPersistence.getResultList(PluBean.class, "SELECT * FROM PLUMAS WHERE PLU_ID = ?" + ORG_CLAUSE, new Object[]{pluId, orgId, orgId}));
            // stkId may have come from the PLUMAS row just filled in, so this must run after that
            // step.
            if (pluBean.getStkId() != null) {
                fill(pluBean, LocalPersistence.getResultList(PluBean.class, "SELECT * FROM STKMAS WHERE STK_ID = ?" + ORG_CLAUSE, new Object[]{pluBean.getStkId(), orgId, orgId}));
            }
            return pluBean;
        } catch (final Throwable th) {
            LOG.error("error getting plu " + pluId, th);
            return null;
        }
    }

    /**
     * Copies each property of the first source row into the bean where the bean's value is still
     * null. Values already set are kept. An empty or null list changes nothing.
     */
    private static void fill(PluBean pluBean, List sources) throws Exception {
        if (sources == null || sources.isEmpty()) return;
        final Object source = sources.get(0);
        for (final PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(pluBean)) {
            // Skips properties that cannot be both read and written, such as class.
            if (descriptor.getWriteMethod() == null || descriptor.getReadMethod() == null) continue;
            if (PropertyUtils.getSimpleProperty(pluBean, descriptor.getName()) == null) {
                PropertyUtils.setSimpleProperty(pluBean, descriptor.getName(), PropertyUtils.getSimpleProperty(source, descriptor.getName()));
            }
        }
    }
}
