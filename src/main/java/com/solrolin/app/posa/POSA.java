/*
 * Provides an enquiry screen over Pospay records: one block carries the entity, its display
 * transforms, pick-list beans and field calculators, and an Enquiry over that block backs a view
 * built in the constructor. The view opens with a docDate criterion spanning today to today. The
 * class also registers itself as a value context, so PospayDBT can find it among the enquiry's
 * contexts and call getMandatoryCriteriaItems, whose items are ANDed into every query. close
 * releases the view and the compound criteria component.
 */
package com.solrolin.app.posa;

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
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSA extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(POSA.class);
    /**
     * Declared before pospayBlock because field initializers run in declaration order, and
     * createPospayBlock reads the bundle for calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posa", BundleControl.getAppBundleControl()); //NOI18N
    private final ApplicationHome applicationHome = new ApplicationHome(POSA.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId()); //NOI18N
    private final Block pospayBlock = createPospayBlock();
    /**
     * Relies on pospayBlock being assigned by the line above.
     */
    private final Enquiry enquiry = new Enquiry(pospayBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{pospayBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 on any Throwable; if the view cleanup throws, the
     * criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value; every other id gets null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) { //NOI18N
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list on each call, so a caller clearing it does not affect later calls. A
     * setting that is null or anything but "Y" counts as off. For example, with DOCORGCONT off, a
     * non-admin user and DOCLOCCONT "Y", the list holds two items: ORG_ID equal to the home org,
     * and LOC_ID within that user's EP_USER_LOC rows.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        final String userId = applicationHome.getUserId();
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        final String orgId = applicationHome.getOrgId();

        if (!("Y".equals(docorgcont))) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?"); //NOI18N
            orgIdCriteriaItem.addValue(orgId);

            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        // Admin users get no location or organisation limit from this branch.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)"); //NOI18N
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without DOCLOCCONT, rows are limited to organisations owning any location
                // assigned to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)"); //NOI18N
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        
        return mandatoryCriteriaItems;
    }
    
    private Block createPospayBlock() {
        // Pairs the Pospay entity with PospayDBT, whose setup turns the enquiry's criteria into
        // the SQL.
        Block block = new Block(Pospay.class, PospayDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks._RefFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
        
        // Each calculator label comes from the posa bundle, so a missing key makes getString throw
        // while the field initializers run.
        block.addCalculator(CalculatorMarks.FieldCalculator("payReceive", bundle.getString("CALCULATOR_PAY_RECEIVE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("payChange", bundle.getString("CALCULATOR_PAY_CHANGE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("payMoney", bundle.getString("CALCULATOR_PAY_MONEY")));
        return block;
    }

    public POSA() {
        enquiry.setPaginationAllowed(false);
        // Adding this as a context is what lets PospayDBT locate the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The two identical values make the BETWEEN range cover only today's date.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class); //NOI18N
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();       
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the call, after enquiryView exists, because the
        // component is built from that view.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

    }
}
