/*
 * Sets up an enquiry screen over Biposmas records. The constructor builds one block with name
 * lookups and pick lists, wraps it in an Enquiry, attaches cost and sale-price privileges, and
 * builds the view with default search criteria. The instance also registers itself as a value
 * context, so the block's BiposmasDBT can ask it for mandatory criteria that limit rows to the
 * user's organisation and shops. The CROSSORG app setting, read once per instance, decides both
 * the organisation filter and which pick-list variants are used.
 */
package com.solrolin.app.birecshop;

import com.bririren.beans.Biposmas;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIRECSHOP extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{biposmasBlock};
    }

    /**
     * Cleans up the view, then the search criteria component. Returns 0 on success, or 1 after
     * logging if either throws; a throw from the view's cleanup skips the component's cleanup.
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

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id is answered, with a freshly built list; every other id
     * yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds a new list on each call, so the caller may clear it. The org filter is added unless
     * CROSSORG is "Y", and the shop filter is added unless the user is an admin. For example, a
     * non-admin user with CROSSORG unset gets two items: ORG_ID bound to the home org, and the
     * shop clause bound to the user id.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String orgId = this.applicationHome.getOrgId();

        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        String userId = this.applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        if (!isAdmin) {
            // A non-admin sees a shop if it sits in one of the user's locations or is assigned to
            // the user directly. The clause has two placeholders, so the user id is added twice,
            // in order.
            CriteriaItem viewShopIdCriteriaItem = new CriteriaItem("(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) "
                                                                      + "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))");
            viewShopIdCriteriaItem.addValue(userId);
            viewShopIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(viewShopIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Builds the block for Biposmas rows fetched through BiposmasDBT. It adds display-name
     * transforms for the id columns and pick lists for the searchable ids. It reads crossorg,
     * which a field initializer sets, so the value is ready before the constructor calls this
     * method.
     */
    private Block createEnqsbookingBlock() {
        Block block = new Block(Biposmas.class, BiposmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        block.addTransformSupport(SystemConstantMarks.Biposmas_TransType());
 

        // Without cross-org access, the location, employee and shop lists use the org-limited
        // variants; with CROSSORG "Y", the cross-org variants are used. The orgId list is the same
        // either way.
        if (!"Y".equals(crossorg)){
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
        }

        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("posSourceId", LOVBeanMarks.SOURCE());

        return block;
    }
    private static final Log LOG = LogFactory.getLog(BIRECSHOP.class);
    
    /**
     * Built from the shared session values. It must stay declared above crossorg, because field
     * initializers run in source order and crossorg reads it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIRECSHOP.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block biposmasBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance. Only the exact value "Y" turns on cross-org mode; null or any other
     * value means the org filters apply.
     */
    private final String crossorg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public BIRECSHOP() {
        biposmasBlock = createEnqsbookingBlock();
        enquiry = new Enquiry(biposmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets BiposmasDBT find it among the value contexts and pull the
        // mandatory criteria when it builds its query.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Cost and profit columns need the COSTPRICE privilege; the amount columns below need
        // SALEPRICE.
        securityControl.registerPrivilege("cost", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("netStdProfit", "COSTPRICE");
        securityControl.registerPrivilege("netProfit", "COSTPRICE");

        securityControl.registerPrivilege("netAmt", "SALEPRICE");
        securityControl.registerPrivilege("grossAmt", "SALEPRICE");

        enquiry.setSecurityControl(securityControl);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true)); //config for the view
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // The default search covers today's documents: BETWEEN with today as both bounds.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);


        // The status criterion offers E and F under IN, with E set as the current value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);


        // Unless DOCORGCONT is "Y", the search starts filled with the home org id. This preloaded
        // criterion is separate from the mandatory ORG_ID filter driven by CROSSORG.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!("Y".equals(docorgcont))) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
		}

		// Name and model start empty, with LIKE as the operator.
		CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
		nameCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(nameCriteriaItem);

		CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
		modelCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(modelCriteriaItem);

		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();

		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
		// The component is kept in a field so that close can clean it up.
		EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
		// The shortcut panel gets both the view and this application.
		EnquiryViewBuilder.installComponent(enquiryView,biposmasBlock, new BIShortCutPanel(enquiryView,this));
	}

}
