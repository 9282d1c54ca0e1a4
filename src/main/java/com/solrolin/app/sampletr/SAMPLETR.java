/*
 * Assembles an enquiry application from three blocks: the line and document trace blocks hang
 * under the header block, which drives an Enquiry with this application's home and default
 * security. The constructor builds the enquiry view from app config and installs the search
 * criteria component. It then preloads a location filter plus empty docId and remark LIKE
 * criteria, and adds standard, transition and view-source functions. close releases both the view
 * and the criteria component; the getters return what the constructor built.
 */
package com.solrolin.app.sampletr;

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
import com.bririren.pst.entity.Sampletrline;
import com.bririren.pst.entity.Sampletrmas;
import com.solrolin.app.sampletrn.SampletrlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the SAMPLETR documents: the headers with their lines and document trace as
 * sub-blocks; its standard functions open the SAMPLETRN document, and copying from SAMPLEI is
 * offered when the COPY setting of SAMPLETRN is "Y".
 */
public class SAMPLETR extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, header block first.
     */
    public Block[] getBlocks() {
        return new Block[]{sampletrmasBlock, sampletrlineBlock, documentTraceBlock};
    }

    /**
     * Returns 0 when both view and criteria component were cleaned up, 1 if either cleanup threw.
     */
    public int close(int closeCondition) {
        // If enquiryView.cleanup throws, the criteria component's cleanup is skipped and 1 is
        // returned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    private Block createSampletrmasBlock() {
        // SampletrmasDBT resolves to this package's class, which applies admin and location-role
        // rules rather than the status filter used by SAMPLET's class of the same name.
        Block block = new Block(Sampletrmas.class, SampletrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        // orgId, locId, custId and userId each get a list-of-values bean for lookup.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        return block;
    }

    private Block createSampletrlineBlock() {
        // Lines load through the SampletrlineDBT imported from the sampletrn package, with the
        // Storemas name and Stkuom UOM name transforms.
        Block block = new Block(Sampletrline.class, SampletrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        return block;
    }

    private Block createDocumentTraceBlock() {
        // DocumentTraceDBT is resolved from this package; the trace rows get user, source
        // application name, action type and status transforms.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(SAMPLETR.class);
    /**
     * Field initializers run before the constructor body, so this home is ready when the
     * constructor adds it to the enquiry and reads its location.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLETR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block sampletrmasBlock;
    private final Block sampletrlineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SAMPLETR() {
        sampletrmasBlock = createSampletrmasBlock();
        sampletrlineBlock = createSampletrlineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        sampletrmasBlock.addSubBlock(sampletrlineBlock);
        sampletrmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(sampletrmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed at 1 and the switch is hidden, so users cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field because close must clean it up as well.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Every search starts limited to the current location; the text criteria start empty.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Turns on multi-selection for the header block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, sampletrmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 of the panel is always turned off; function 1 stays available only when the
        // copy action is added below.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        // Copying from SAMPLEI is offered only when the first COPY setting of SAMPLETRN is "Y".
        if ("Y".equals(BusinessUtility.getAppSetting("SAMPLETRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSampleiAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, sampletrmasBlock, documentStandardFunctionPanel);
        // Only the listed transition indices are offered, as menu items on the header block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, sampletrmasBlock, documentTransitionFunctionGroup.getActions());
        // The action reads trace rows through the srcAppCode, srcRecKey and srcLocId properties.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // The same action instance serves as component, menu item and double-click handler on the
        // trace block, so all three behave alike.
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
