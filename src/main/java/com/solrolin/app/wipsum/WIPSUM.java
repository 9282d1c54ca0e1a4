/*
 * Sets up an enquiry screen over Wipsum beans. One Block carries transform supports, LOV beans and
 * column calculators, an Enquiry wraps it, and a View is built from it with the app's loaded
 * configuration. During construction the FPERIOD row whose dates include today is looked up for
 * the organisation, and when it is found, fyear and fperiod are preloaded as equality criteria.
 * The application also acts as a value context that supplies an ORG_ID filter under the key
 * mandatoryCriteriaItems. close tears down the view and then the criteria component, returning 0
 * or 1.
 */
package com.solrolin.app.wipsum;

import com.bririren.beans.Wipsum;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext so that it can be registered with its own Enquiry, second after
 * applicationHome. It answers only one key.
 */
public class WIPSUM extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(WIPSUM.class);

    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block wipcostBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the install call in the constructor and kept so that close can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public WIPSUM() {
        // The bundle must be loaded before createWipcostBlock runs, because that method reads
        // every calculator caption from it.
        bundle = ResourceBundle.getBundle("wipsum", BundleControl.getAppBundleControl());
        applicationHome = new ApplicationHome(WIPSUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // The block is built before the Enquiry because the Enquiry constructor takes it, and
        // before the view and the action, which refer to both.
        wipcostBlock = createWipcostBlock();
        enquiry = new Enquiry(wipcostBlock);
        // Both value contexts are added before the view is built.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Depends on applicationHome already holding the org id taken from EpbSharedObjects. A
        // null result, from no matching row or from a failed query, leaves the criteria set empty.
        Fperiod fperiod = getCurrFperiod(applicationHome.getOrgId());
        if (fperiod != null) {
            // Both criteria use the "=" keyword with Short values, the same type that
            // getCurrFperiod reads from the query.
            CriteriaItem fyearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fyearCriteriaItem.setKeyWord("=");
            fyearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fyearCriteriaItem);

            CriteriaItem fperiodCriteriaItem = new CriteriaItem("fperiod", Short.class);
            fperiodCriteriaItem.setKeyWord("=");
            fperiodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fperiodCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is stored in the field in the same expression that installs it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The same Action instance is passed to both the component install and the menu install
        // for the block.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, wipcostBlock);
        EnquiryViewBuilder.installComponent(enquiryView, wipcostBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, wipcostBlock, new Action[]{stockQuantityAction});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call holding the single block.
     */
    public Block[] getBlocks() {
        return new Block[] {
            wipcostBlock,
        };
    }

    /**
     * closeCondition is not used. If the view's cleanup throws, the criteria component's cleanup
     * is skipped and 1 is returned. Any Throwable, errors included, is caught and logged.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Returns the fully qualified runtime class name, so a subclass reports its own name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the key mandatoryCriteriaItems is answered, with a fresh list each time. Every other
     * key, null included, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Always returns null and does nothing with the given context.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }
    
    /**
     * Builds a one-element list holding a raw SQL fragment with one placeholder bound to the org
     * id. A new list is made on each call, so callers can change it without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Registers, in this order, transform supports for four marks, LOV beans for five fields, a
     * field calculator for each of the 24 cost parts (four prefixes by six parts), then four
     * CustomCalculator totals and one calculator for costadj. Every caption key must exist in the
     * bundle, because getString throws MissingResourceException otherwise.
     */
    private Block createWipcostBlock() {
        Block block = new Block(Wipsum.class, WipcostDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.Wipcost_StkType());
        block.addTransformSupport(SystemConstantMarks.Womas_StatusFlg());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("woStkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.addCalculator(CalculatorMarks.FieldCalculator("OWipMatValue", bundle.getString("CALCULATOR_O_WIP_MAT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inWipMatValue", bundle.getString("CALCULATOR_IN_WIP_MAT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outWipMatValue", bundle.getString("CALCULATOR_OUT_WIP_MAT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CWipMatValue", bundle.getString("CALCULATOR_C_WIP_MAT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("OWipLbValue", bundle.getString("CALCULATOR_O_WIP_LB_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inWipLbValue", bundle.getString("CALCULATOR_IN_WIP_LB_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outWipLbValue", bundle.getString("CALCULATOR_OUT_WIP_LB_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CWipLbValue", bundle.getString("CALCULATOR_C_WIP_LB_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("OWipVohValue", bundle.getString("CALCULATOR_O_WIP_VOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inWipVohValue", bundle.getString("CALCULATOR_IN_WIP_VOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outWipVohValue", bundle.getString("CALCULATOR_OUT_WIP_VOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CWipVohValue", bundle.getString("CALCULATOR_C_WIP_VOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("OWipFohValue", bundle.getString("CALCULATOR_O_WIP_FOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inWipFohValue", bundle.getString("CALCULATOR_IN_WIP_FOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outWipFohValue", bundle.getString("CALCULATOR_OUT_WIP_FOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CWipFohValue", bundle.getString("CALCULATOR_C_WIP_FOH_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("OWipOptValue", bundle.getString("CALCULATOR_O_WIP_OPT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inWipOptValue", bundle.getString("CALCULATOR_IN_WIP_OPT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outWipOptValue", bundle.getString("CALCULATOR_OUT_WIP_OPT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CWipOptValue", bundle.getString("CALCULATOR_C_WIP_OPT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("OWipOsValue", bundle.getString("CALCULATOR_O_WIP_OS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inWipOsValue", bundle.getString("CALCULATOR_IN_WIP_OS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outWipOsValue", bundle.getString("CALCULATOR_OUT_WIP_OS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CWipOsValue", bundle.getString("CALCULATOR_C_WIP_OS_VALUE")));
        
        // The third argument must equal one of the total-type strings in CustomCalculator, or that
        // calculator yields null. The bound field here is the Mat field of the same OWip group
        // that openWipTotalValue sums.
        block.addCalculator(new CustomCalculator("OWipMatValue", bundle.getString("CALCULATOR_O_WIP_TOTAL_VALUE"),"openWipTotalValue"));
        block.addCalculator(new CustomCalculator("inWipMatValue", bundle.getString("CALCULATOR_IN_WIP_TOTAL_VALUE"),"inWipTotalValue"));
        block.addCalculator(new CustomCalculator("outWipMatValue", bundle.getString("CALCULATOR_OUT_WIP_TOTAL_VALUE"),"outWipTotalValue"));
        block.addCalculator(new CustomCalculator("CWipMatValue", bundle.getString("CALCULATOR_C_WIP_TOTAL_VALUE"),"closeWipTotalValue"));
        block.addCalculator(CalculatorMarks.FieldCalculator("costadj", bundle.getString("CALCULATOR_COSTADJ")));
        return block;
    }
    
     /**
      * Dates are compared as zero-padded yyyy-MM-dd strings, which sort in the same order as the
      * dates they stand for. Both bounds are inclusive, so a period that starts or ends today
      * matches. No row, or any failure, returns null.
      */
     private Fperiod getCurrFperiod(final String orgId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            // The date is formatted with the same pattern text the SQL passes to TO_CHAR, so both
            // sides of the string comparison have the same layout.
            String currentDate = sdf1.format(BusinessUtility.today());
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT FYEAR, FPERIOD FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currentDate);
            ps.setObject(3, currentDate);
            rs = ps.executeQuery();
            // If several periods match, only the first row is read. getShort turns a SQL NULL into
            // 0.
            if (rs.next()) {
                Fperiod fperiod = new Fperiod();
                fperiod.setFyear(rs.getShort(1));
                fperiod.setFperiod(rs.getShort(2));
                return fperiod;
            }
        } catch (Throwable ex) {
            // Any Throwable is logged and swallowed, so construction of the screen continues
            // without preloaded criteria.
            LOG.error("error getting constants", ex);
        } finally {
            // Runs even after the return inside try. Resources close in the reverse order of
            // opening, and each helper gets null when its step was never reached.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return null;
    }
}
