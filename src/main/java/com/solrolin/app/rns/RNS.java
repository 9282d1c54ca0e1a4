/*
 * Builds a document enquiry over Rnsmas records with Rnsline and DocumentTrace sub-blocks,
 * installs its search view, and exposes the view and blocks to the AbstractApplication framework.
 * The constructor runs in a fixed order. First the blocks are created and linked. Then the Enquiry
 * is built on the master block with this application's ApplicationHome as a value context. Last,
 * the view is built and given preloaded criteria, copy actions, state transitions and line
 * actions. close releases the view and the search component.
 */
package com.solrolin.app.rns;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.Rnsmas;
import com.solrolin.app.ppbstkchg.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplier return enquiry: the master block holds line and document-trace sub-blocks; a new
 * return is copied from a goods receipt, a return request or a supplier invoice as the RNSN COPY
 * settings 1 to 3 allow, and default search criteria come from RNSN settings.
 */
public class RNS extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RNS.class);
    /**
     * Built once from the shared session values with the simple class name RNS. The constructor
     * registers it on the enquiry, and getApplicationHome returns this same instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(RNS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block rnsmasBlock, rnslineBlock, documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and cleaned up in
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public RNS() {
        rnsmasBlock = createRnsmasBlock();
        rnslineBlock = createRnslineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        rnsmasBlock.addSubBlock(rnslineBlock);
        rnsmasBlock.addSubBlock(documentTraceBlock);
        // The enquiry gets a DefaultSecurityControl with no privileges registered, unlike the
        // control of the transfer action.
        enquiry = new Enquiry(rnsmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The same appConfig is used to build the view and is passed to the copy actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Settings are read under RNSN, the document of this enquiry.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("RNSN");
        // USERCONT and COPY are read through BusinessUtility with the current location and
        // organisation. DEFDATE below goes through EpbCommonQueryUtility with the variable that
        // carries RNSN.
        String userContSetting = BusinessUtility.getAppSetting("RNSN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only "Y" limits the search to the current user.
        if ("Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location criterion is always preloaded with the current location, whatever the
        // settings say.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // These five criteria carry only the LIKE keyword and no value.
        for (String likeFieldName : new String[]{"docId", "suppRef", "ourRef", "name", "remark"}) {
            CriteriaItem likeCriteriaItem = new CriteriaItem(likeFieldName, String.class);
            likeCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(likeCriteriaItem);
        }
        // DEFDATE picks the default document-date filter: "A" on or after today, "B" on or before
        // today, "C" today only; any other value adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting) || "B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("A".equals(defdateAppSetting) ? ">=" : "<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the master block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, rnsmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // COPY settings 1 to 3 decide which copy sources are offered: 1 goods receipts, 2 return
        // requests, 3 supplier invoices. With none of them, the copy function is turned off.
        String copy1 = BusinessUtility.getAppSetting("RNSN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        String copy2 = BusinessUtility.getAppSetting("RNSN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 2);
        String copy3 = BusinessUtility.getAppSetting("RNSN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 3);
        // For example, with COPY 1 = Y and COPY 2 and 3 = N, only CopyFromGrAction is added, and
        // the check below leaves the copy function available.
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromGrAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy2)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromRnsrAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy3)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSinvAction(enquiryView, appConfig));
        }
        // A setting that is null or anything other than Y counts as off here.
        if (!"Y".equals(copy1) && !"Y".equals(copy2) && !"Y".equals(copy3)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, rnsmasBlock, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0, 1, 2, 3, 4, 5, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, rnsmasBlock, documentTransitionFunctionGroup.getActions());
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, rnslineBlock);
        // The line action reads the source document from the srcCode, srcRecKey and srcLocId
        // fields. The trace action uses srcAppCode in place of srcCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, rnslineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Each action object is installed both as a block component and as a menu item, so both
        // entry points share one action. Only the trace block also runs its action on
        // double-click.
        EnquiryViewBuilder.installComponent(enquiryView, rnslineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, rnslineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, rnslineBlock, new Action[]{viewSourceActionForLine, stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array on each call: master block first, then lines, then document trace.
        return new Block[]{rnsmasBlock, rnslineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish. Any Throwable from either is logged and gives 1,
        // and an error from the view cleanup skips the search component cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
        }
        return 1;
    }

    private Block createRnsmasBlock() {
        // Master rows are loaded by RnsmasDBT. Lookup lists are registered for locId, suppId and
        // userId, and the location, organisation and user names plus the status flag are
        // transformed for display.
        Block block = new Block(Rnsmas.class, RnsmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }

    private Block createRnslineBlock() {
        // Line rows are loaded by RnslineDBT, with the store, UOM and source code names
        // transformed.
        Block block = new Block(Rnsline.class, RnslineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    private Block createDocumentTraceBlock() {
        // Trace rows come from DocumentTraceDBT in the ppbstkchg package, with the source app
        // name, user name, action type and status flag transformed.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
