/*
 * Builds an enquiry whose master block holds MrpprepareMas rows, with pool, exception, log and
 * document trace rows as sub-blocks, each loaded by its own DBT class. The constructor wires the
 * blocks, then the Enquiry with the home as value context and a default security control. It then
 * builds a view from the app config with one fixed search style, a preloaded docId criterion and a
 * view-source action on the trace block. close releases the view and the criteria component that
 * the constructor kept.
 */
package com.solrolin.app.mrpc;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.beans.MrpmasLog;
import com.bririren.pst.entity.MrpmasExcept;
import com.bririren.pst.entity.MrpmasPool;
import com.bririren.pst.entity.MrpprepareMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the MRP runs (MRPCN documents) of the home organisation: the run, its pool,
 * exceptions, log and document trace.
 */
public class MRPC extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MRPC.class);
    /**
     * Taken from the shared session values when the application is created, and added to the
     * enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MRPC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block mrpprepareMasBlock = new Block(MrpprepareMas.class, MrpprepareMasDBT.class);
    private final Block mrpmasPoolBlock = new Block(MrpmasPool.class, MrpmasPoolDBT.class);
    private final Block mrpmasExceptBlock = new Block(MrpmasExcept.class, MrpmasExceptDBT.class);
    private final Block mrpmasLogBlock = new Block(MrpmasLog.class, MrpmasLogDBT.class);
    /**
     * Made by a method call during field initialisation; createDocumentTraceBlock reads no other
     * field, so its place among the fields does not matter.
     */
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public MRPC() {
        // Sub-blocks are attached before the Enquiry is built on the master block; getBlocks
        // returns the same five blocks, master first.
        mrpprepareMasBlock.addSubBlock(mrpmasPoolBlock);
        mrpprepareMasBlock.addSubBlock(mrpmasExceptBlock);
        mrpprepareMasBlock.addSubBlock(mrpmasLogBlock);
        mrpprepareMasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(mrpprepareMasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps the component in a final field so that close can
        // clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The docId criterion is preloaded with LIKE as its keyword; the local set is cleared once
        // the builder has been given it.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The standard document functions are installed on the master block only.
        EnquiryViewBuilder.installComponent(enquiryView, mrpprepareMasBlock, new DocumentStandardFunctionPanel(enquiryView));

        // Opens the source document of a trace row.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // One action instance serves the trace block's installed component, its menu item and its
        // double-click, and reads the srcAppCode, srcRecKey and srcLocId columns of the chosen
        // row.
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{
            mrpprepareMasBlock,
            mrpmasPoolBlock,
            mrpmasExceptBlock,
            mrpmasLogBlock,
            documentTraceBlock
        };
    }

    /**
     * The view is cleaned up before the criteria component; a Throwable from either is logged and
     * gives 1, and one from the view skips the component, while 0 means both finished.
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

    /**
     * Trace rows get four transform supports: source application name and user name from PQMarks,
     * and action type and status flag from SystemConstantMarks.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
