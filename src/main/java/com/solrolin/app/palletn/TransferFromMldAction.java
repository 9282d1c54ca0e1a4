/*
 * Configures a Swing transfer action that fills a TrnPalletFromMld bean's "trnValue" property
 * through DefaultTransferAction, passing TrnPalletFromMldDBT and the codes "MLDN" and "PALLETN" to
 * the base constructor. Three overridden hooks supply the rest. One gives search criteria: vessel
 * and marking come from the "destinationBean" context value, the location from ApplicationHome,
 * and the status is fixed to 'E'. The others give display transforms for flags and names, and
 * lookup lists keyed by property name. After the base constructor, postInit sets the action label
 * from the "palletn" bundle and installs a DefaultSecurityControl.
 */
package com.solrolin.app.palletn;

import com.bririren.beans.TrnPalletFromMld;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromMldAction extends DefaultTransferAction {
    
    private static final Log LOG = LogFactory.getLog(TransferFromMldAction.class);
    /**
     * Field initializers run after super(...) returns and before the constructor body, so this
     * bundle is loaded by the time postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("palletn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_VSL_ID = "vslId";
    private static final String PROPERTY_MARKING = "marking";
    /**
     * Handed to the base constructor as the property that takes the transferred value.
     */
    private static final String PROPERTY_TRN_VALUE = "trnValue";
    
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Read before the try block so the location filter below does not depend on the
        // destination bean being readable.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Any failure here is logged and swallowed, for example a null bean, a missing property,
        // or a non-String value failing the cast. Criteria added before the failure are kept, and
        // the method still returns the remaining criteria.
        try {
            // Narrow the search by the destination's vessel and marking
            Object destinationBean = super.getContextValue("destinationBean");
            String vslId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_VSL_ID);
            // A null or empty vessel id adds no vessel filter at all, rather than an equality test
            // against an empty string.
            if (vslId != null && vslId.length() != 0) {
                CriteriaItem vslIdCriteriaItem = new CriteriaItem(PROPERTY_VSL_ID, String.class);
                vslIdCriteriaItem.setKeyWord("=");
                vslIdCriteriaItem.setValue(vslId);
                preloadedCriteriaItems.add(vslIdCriteriaItem);
            }
            String marking = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_MARKING);
            // Same rule as the vessel: a marking of "" or null adds no marking filter.
            if (marking != null && marking.length() != 0) {
                CriteriaItem markingCriteriaItem = new CriteriaItem(PROPERTY_MARKING, String.class);
                markingCriteriaItem.setKeyWord("=");
                markingCriteriaItem.setValue(marking);
                preloadedCriteriaItems.add(markingCriteriaItem);
            }
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }

        // Always added, even when the destination bean could not be read, so results stay limited
        // to the current location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The value is a Character to match the declared Character.class type of this criterion.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // This and the following LIKE criteria are given no value, so only the operator is preset.
        // Unlike "=", the keyword carries surrounding spaces.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("custName", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        CriteriaItem suppNameCriteriaItem = new CriteriaItem("suppName", String.class);
        suppNameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppNameCriteriaItem);
        
        // A HashSet, so callers get no particular order among the criteria.
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The entries are appended in a fixed order: system-constant flag transforms first, then
        // name lookups, then city, country and state names for each party.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Mldmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Mlmas_ArrColFlg());
        customizeTransformSupports.add(SystemConstantMarks._LandedItem());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlloc_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.Mlowner_BillName());
        //City
        customizeTransformSupports.add(PQMarks.EpCity_ConsCityName());
        customizeTransformSupports.add(PQMarks.EpCity_CustCityName());
        customizeTransformSupports.add(PQMarks.EpCity_ShipCityName());
        //Country
        customizeTransformSupports.add(PQMarks.EpCountry_ConsCountryName());
        customizeTransformSupports.add(PQMarks.EpCountry_CustCountryName());
        customizeTransformSupports.add(PQMarks.EpCountry_ShipCountryName());
        //State
        customizeTransformSupports.add(PQMarks.EpState_ConsStateName());
        customizeTransformSupports.add(PQMarks.EpState_CustStateName());
        customizeTransformSupports.add(PQMarks.EpState_ShipStateName());
        
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names. Putting a key a second time replaces its earlier entry, so
        // each property ends with exactly one lookup.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("mllocId", LOVBeanMarks.MLLOC());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("custId", LOVBeanMarks.MLOWNERCUST());
        // The ship, bill and consignee ids all share the MLOWNER2 lookup, while the customer and
        // supplier ids use their own lookups.
        customizeLOVBeans.put("shipId", LOVBeanMarks.MLOWNER2());
        customizeLOVBeans.put("billId", LOVBeanMarks.MLOWNER2());
        customizeLOVBeans.put("consId", LOVBeanMarks.MLOWNER2());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("shipCurrId", LOVBeanMarks.CURR());
        // The consignee, customer and shipping parties each get the same city, country and state
        // lookups under their own prefix.
        customizeLOVBeans.put("consCityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("consCountryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("consStateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("custCityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("custCountryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("custStateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("shipCityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("shipCountryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("shipStateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("pkgUom", LOVBeanMarks.MLUOM());
        customizeLOVBeans.put("suppId", LOVBeanMarks.MLOWNERSUPP());
        customizeLOVBeans.put("mllocId", LOVBeanMarks.MLLOC());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        return customizeLOVBeans;
    }
    
    /**
     * The bean class, its companion class, target property and the two codes are fixed here, so
     * callers supply only the view and client configuration.
     */
    public TransferFromMldAction(final View compoundView, final Properties clientConfig) {
        super(compoundView,
                clientConfig, TrnPalletFromMld.class, TrnPalletFromMldDBT.class, PROPERTY_TRN_VALUE, "MLDN", "PALLETN");
        // Must follow the super call; the bundle field it reads is only initialized once the base
        // constructor has returned.
        postInit();
    }

    private void postInit() {
        // Action.NAME is the Swing label for the action. ResourceBundle.getString throws
        // MissingResourceException if the key is absent, which would fail construction.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_MLD"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // A fresh DefaultSecurityControl is created for each action instance rather than shared.
        super.setTransferSecurityControl(securityControl);
    }
    
}
