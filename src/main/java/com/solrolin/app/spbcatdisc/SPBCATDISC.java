/*
 * Builds an enquiry window over SalepbMas head rows with eight child blocks: a SalepbCatdiscItem
 * block, six scope blocks and a DocumentTrace block. The constructor creates each child and
 * attaches it to the head at once. It then wraps the head in an Enquiry carrying the home, builds
 * the view from the app config, fixes search style 1 with the style switch hidden, and installs
 * the compound criteria component. close releases the view and that component.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.SalepbCatdiscItem;
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.SalepbVipclassScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over SalepbMas rows, read by SalepbMasDBT.
 */
public class SPBCATDISC extends AbstractApplication {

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
        // Head first, then the children in the order they were attached: nine entries in all.
        return new Block[]{salepbMasBlock, salepbCatdiscItemBlock, salepbCustScopeBlock, salepbCustgroupScopeBlock, salepbCustcatScopeBlock, salepbLocScopeBlock, salepbVipclassScopeBlock, salepbEmpScopeBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. A throw from either is logged and
        // returns 1, which skips any cleanup still pending; success returns 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public SPBCATDISC() {
        this.applicationHome = new ApplicationHome(SPBCATDISC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Each child block is attached right after it is created. All eight attachments happen
        // before new Enquiry(salepbMasBlock) below.
        this.salepbMasBlock = new Block(SalepbMas.class, SalepbMasDBT.class);
        this.salepbCatdiscItemBlock = new Block(SalepbCatdiscItem.class, SalepbCatdiscItemDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbCatdiscItemBlock);
        this.salepbCustScopeBlock = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbCustScopeBlock);
        this.salepbCustgroupScopeBlock = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbCustgroupScopeBlock);
        this.salepbCustcatScopeBlock = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbCustcatScopeBlock);
        this.salepbLocScopeBlock = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbLocScopeBlock);
        this.salepbVipclassScopeBlock = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbVipclassScopeBlock);
        this.salepbEmpScopeBlock = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);
        this.salepbMasBlock.addSubBlock(this.salepbEmpScopeBlock);
        this.documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        this.salepbMasBlock.addSubBlock(this.documentTraceBlock);
        this.enquiry = new Enquiry(salepbMasBlock);
        // The home is the only value context added. Unlike SP, this enquiry is given no security
        // control.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned inline so that close can call cleanup on it later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(SPBCATDISC.class);
    private final ApplicationHome applicationHome;
    /**
     * The head block; the other eight blocks are its direct sub-blocks.
     */
    private final Block salepbMasBlock;
    private final Block salepbCatdiscItemBlock;
    private final Block salepbCustScopeBlock;
    private final Block salepbCustgroupScopeBlock;
    private final Block salepbCustcatScopeBlock;
    private final Block salepbLocScopeBlock;
    private final Block salepbVipclassScopeBlock;
    private final Block salepbEmpScopeBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
