/*
 * Sets up a search screen over Postaxinv records for the signed-in organisation. Field
 * initializers build the ApplicationHome from the shared session values, then the record block,
 * then an Enquiry over that block. The constructor registers value contexts on the Enquiry, builds
 * the view from the app config and installs a search-criteria component. Through getContextValue
 * the screen supplies mandatory criteria, by organisation and, for non-admin users, by shop. The
 * default search covers only today's documents.
 */
package com.solrolin.app.shopposc;

import com.bririren.beans.Postaxinv;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SHOPPOSC extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{postaxinvBlock};
    }

    /**
     * Returns 0 on success and 1 if either cleanup throws; if the view cleanup throws, the
     * criteria component is not cleaned up.
     */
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

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id is answered; any other id yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Builds a new list holding exactly one criteria item on each call, using the organisation and
     * user taken from applicationHome.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems;

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        if (isAdmin) {
            // Admin users are limited only by organisation, so they see every shop in it.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // non-admin users only see shops at their locations or shops assigned to them
            String viewOrgSql = "ORG_ID = ? " +
                                "AND (SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) " +
                                "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))";

            // The three values must be added in the same order as the three placeholders: orgId,
            // then userId for the location subquery, then userId for the user-shop subquery.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(viewOrgSql);
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(userId);
            orgIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    private Block createPostaxinvBlock() {
        // Each addTransformSupport and LOV registration below is bound to this block only.
        Block block = new Block(Postaxinv.class, PostaxinvDBT.class);

        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());        
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());

        // Field calculators for the three totals: totalNet, totalTax and grantTotal.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalNet"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalTax"));
        block.addCalculator(CalculatorMarks.FieldCalculator("grantTotal"));

        return block;
    }

    private static final Log LOG = LogFactory.getLog(SHOPPOSC.class);
    /**
     * The session's charset, location, organisation and user are read once, when the screen is
     * constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SHOPPOSC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order. This block must be created before enquiry,
     * which wraps it, or enquiry would receive null.
     */
    private final Block postaxinvBlock = createPostaxinvBlock();
    private final Enquiry enquiry = new Enquiry(postaxinvBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SHOPPOSC() {
        // The screen registers itself so that the enquiry can request "mandatoryCriteriaItems"
        // through getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems;

        preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both bounds are today's date, so the preloaded range is docDate BETWEEN today AND today,
        // which selects only documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The component is assigned inline. This is the only place the final field gets its value,
        // and close relies on it being set.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
}
