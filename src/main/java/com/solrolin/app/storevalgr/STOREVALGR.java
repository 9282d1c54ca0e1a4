/*
 * Runs an enquiry over Prcost records, limited to the user's organisation. The constructor wires
 * everything in order: it builds the application home from the shared session objects, creates the
 * Prcost block (loaded by PrcostDBT) with name lookups, value lists and totals, and wraps the
 * block in an Enquiry whose value contexts include this object. It then builds the view and
 * preloads the current fiscal year and period as search criteria. Because this object is a value
 * context, PrcostDBT can call getMandatoryCriteriaItems to add the organisation filter to every
 * query, and close releases the view and the criteria component.
 */
package com.solrolin.app.storevalgr;

import com.bririren.beans.Prcost;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREVALGR extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(STOREVALGR.class);

    private final ResourceBundle bundle = ResourceBundle.getBundle("storevalgr", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block prcostBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned in the last step of the constructor, inside the call to installCriteriaComponent.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.prcostBlock};
    }

    /**
     * Returns 0 after both cleanups, or 1 if either one throws. A failure in the view cleanup
     * skips the component cleanup.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems is answered; every other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext data) {
        return null;
    }
    
    /**
     * Builds a new list on each call holding one ORG_ID = ? item bound to the application's
     * organisation id, so callers may clear the list freely.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        CriteriaItem orgIdCriteriaItem= new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(this.applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        return mandatoryCriteriaItems;
    }    

    /**
     * Each transform support and value list is keyed to a Prcost field. The three calculators
     * total grQty, sinvQty and stkValue, with labels from the storevalgr bundle.
     */
    private Block createPrcostBlock() {
        Block prcostBlock1 = new Block(Prcost.class, PrcostDBT.class);
        prcostBlock1.addTransformSupport(PQMarks.Storemas_Name());
        prcostBlock1.addTransformSupport(PQMarks.EpOrg_Name());
        prcostBlock1.addTransformSupport(PQMarks.EpLoc_Name());
        prcostBlock1.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        prcostBlock1.addTransformSupport(PQMarks.Projmas_Name());
        prcostBlock1.addTransformSupport(PQMarks.EpDept_Name());
        prcostBlock1.addTransformSupport(SystemConstantMarks.Prcost_Type());
        prcostBlock1.addTransformSupport(SystemConstantMarks._ConsignmentFlg());

        prcostBlock1.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        prcostBlock1.registerLOVBean("orgId", LOVBeanMarks.ORG());
        prcostBlock1.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        prcostBlock1.registerLOVBean("locId", LOVBeanMarks.LOC());
        prcostBlock1.registerLOVBean("currId", LOVBeanMarks.CURR());
        prcostBlock1.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        prcostBlock1.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        prcostBlock1.registerLOVBean("refTaxId", LOVBeanMarks.INPUTTAX());
        prcostBlock1.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        prcostBlock1.registerLOVBean("refSrcCode", LOVBeanMarks.EPAPP());
        prcostBlock1.registerLOVBean("refCurrId", LOVBeanMarks.CURR());
        prcostBlock1.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        prcostBlock1.registerLOVBean("deptId", LOVBeanMarks.DEPT());

        prcostBlock1.addCalculator(CalculatorMarks.FieldCalculator("grQty", bundle.getString("CALCULATOR_TOTAL_GR_QTY")));
        prcostBlock1.addCalculator(CalculatorMarks.FieldCalculator("sinvQty", bundle.getString("CALCULATOR_TOTAL_SINV_QTY")));
        prcostBlock1.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_TOTAL_STK_VALUE")));

        return prcostBlock1;
    }

    /**
     * Finds the fiscal period that contains today for the organisation. Dates are compared as
     * yyyy-MM-dd text, where string order equals calendar order because each part has a fixed
     * width and the parts run from year to day. Only the first matching row is read; no row, or
     * any error, gives null.
     */
    private Fperiod getCurrFperiod() {
        String SQL = "SELECT FYEAR, FPERIOD FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?";
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = df.format(new Date());
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall(SQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, this.applicationHome.getOrgId());
            ps.setObject(2, dateStr);
            ps.setObject(3, dateStr);
            rs = ps.executeQuery();
            if (rs.next()) {
                Fperiod fperiod = new Fperiod();
                fperiod.setFyear(rs.getShort(1));
                fperiod.setFperiod(rs.getShort(2));
                return fperiod;
            } else {
                return null;
            }
        } catch (Throwable e) {
            LOG.error("error getting fperiod", e);
            return null;
        } finally {
            // Closed in reverse order of opening, and inside finally so that a failed query still
            // releases them.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public STOREVALGR() {
        // Must come first, because getMandatoryCriteriaItems and getCurrFperiod read the
        // organisation id from it.
        this.applicationHome = new ApplicationHome(STOREVALGR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.prcostBlock = createPrcostBlock();
        this.enquiry = new Enquiry(this.prcostBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object lets PrcostDBT find it among the value contexts and fetch the
        // mandatory organisation filter.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        // supply the preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // When no period covers today, nothing is preloaded and the search opens without the
        // fiscal year and period filters.
        Fperiod fperiod = this.getCurrFperiod();
        if (fperiod != null) {
            CriteriaItem fperiodfyeartItem = new CriteriaItem("fyear", Short.class);
            fperiodfyeartItem.setKeyWord("=");
            fperiodfyeartItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fperiodfyeartItem);
            CriteriaItem fperiodItem = new CriteriaItem("fperiod", Short.class);
            fperiodItem.setKeyWord("=");
            fperiodItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fperiodItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // set the criteriaComponent
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));

    }
}
