/*
 * Builds the pick-document enquiry screen. It is a single block over Pickdoc rows with lookups and
 * LOV pickers, wrapped in an Enquiry whose view opens with criteria for today's document date and
 * the current user. The application registers itself as a value context, through which a mandatory
 * ORG_ID filter built from the session org can be fetched. A view-source action and a
 * BatchPrintAction are installed both as block components and as menu items, with multi-selection
 * turned on for the block. close releases the view and the criteria component.
 */
package com.solrolin.app.pickdoc;

import com.bririren.beans.Pickdoc;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PICKDOC extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{pickdocBlock};
    }

    /**
     * Cleans up the view before the criteria component and returns 0 on success. It returns 1 if
     * either step throws; a failure in the first step leaves the second undone.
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
     * Only "mandatoryCriteriaItems" is answered; every other id gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Built fresh on each call from the session org, e.g. org "01" gives one item, ORG_ID = ?,
     * bound to "01".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * The block is built over Pickdoc with PickdocDBT. It gets the transform supports and the LOV
     * beans its fields use, each LOV registered under a field name.
     */
    private Block createPickdocBlock() {
        Block block = new Block(Pickdoc.class, PickdocDBT.class);
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());

        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPPICK());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(PICKDOC.class);
    /**
     * The session values are read from EpbSharedObjects once, when the application object is
     * created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PICKDOC.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, so the block exists before the Enquiry below is
     * built over it.
     */
    private final Block pickdocBlock = createPickdocBlock();
    private final Enquiry enquiry = new Enquiry(pickdocBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PICKDOC() {
        // Both value contexts are added to the enquiry before the view is built from it.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The date criterion is BETWEEN today and today, so the opening search lists only
        // documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem(
                "docDate",
                Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // Limits the opening search to documents whose userId equals the signed-in user.
        CriteriaItem userIdCriteriaItem = new CriteriaItem(
                "userId",
                String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Action viewSourceAction = new ViewSourceAction(enquiryView, pickdocBlock, (short) 3, "appCode", "recKey", "locId");
        // Both actions work on the same block and view, and each is installed as a component and
        // again as a menu item below.
        Action batchPrintAction = new BatchPrintAction(enquiryView, pickdocBlock);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                pickdocBlock,
                viewSourceAction);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                pickdocBlock,
                batchPrintAction);
        EnquiryViewBuilder.setMultiSelectionVisible(
                enquiryView,
                pickdocBlock,
                true);
        EnquiryViewBuilder.installMenuItem(enquiryView, pickdocBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, pickdocBlock, new Action[]{batchPrintAction});

    }
}
