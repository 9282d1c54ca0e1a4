/*
 * Sets up a two-level enquiry over send-task buffer rows and their send-record buffer rows. The
 * constructor builds the application home from the shared session values and creates one block for
 * each bean and its DBT. It nests the record block under the task block and roots the enquiry on
 * the task block alone, with the home as a value context. The view is built from that enquiry and
 * the loaded app config, with a criteria component installed. close releases the view and then the
 * component.
 */
package com.solrolin.app.systrans;

import com.bririren.beans.SysTransSendTaskBuf;
import com.bririren.beans.SysTransSendRecordBuf;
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
 * Enquiry over SysTransSendTaskBuf rows, read by SysTransSendTaskBufDBT.
 */
public class SYSTRANS extends AbstractApplication {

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
        // Both blocks are returned, task block first, though only the task block was given to the
        // enquiry.
        return new Block[]{sysTransSendTaskBufBlock, sysTransSendRecordBufBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // If the view's cleanup throws, the component's cleanup is skipped. The throwable is
            // logged and 1 is returned; 0 means both ran.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public SYSTRANS() {
        this.applicationHome = new ApplicationHome(SYSTRANS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.sysTransSendTaskBufBlock = new Block(SysTransSendTaskBuf.class, SysTransSendTaskBufDBT.class);
        this.sysTransSendRecordBufBlock = new Block(SysTransSendRecordBuf.class, SysTransSendRecordBufDBT.class);
        // The record block reaches the enquiry only as a sub-block of the task block.
        this.sysTransSendTaskBufBlock.addSubBlock(this.sysTransSendRecordBufBlock);
        this.enquiry = new Enquiry(sysTransSendTaskBufBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(SYSTRANS.class);
    private final ApplicationHome applicationHome;
    private final Block sysTransSendTaskBufBlock;
    private final Block sysTransSendRecordBufBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
