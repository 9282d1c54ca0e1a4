/*
 * Sets up a read-only enquiry screen over EpSettingLog records and tears it down on close. The
 * constructor builds everything in dependency order: a home from the shared session values, then
 * the data block, the enquiry over that block, the view built from the loaded app config, and
 * finally the search-criteria component attached to that view. The getters hand these final fields
 * to the framework, and close releases the view and criteria component.
 */
package com.solrolin.app.settinglog;

import com.bririren.beans.EpSettingLog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SETTINGLOG extends AbstractApplication {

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
        // A new one-element array is built on each call, so callers may change it without
        // affecting later calls.
        return new Block[]{
                    epSettingLogBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned first; if that throws, the criteria component's cleanup is skipped,
        // the error is logged and 1 is returned. closeCondition is not read.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createEpSettingLogBlock() {
        // Lookup beans are keyed by bean property name, here createUserId, locId and appCode.
        final Block block = new Block(EpSettingLog.class, EpSettingLogDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPCHARSET());
        return block;
    }

    /**
     * Constructs the applciation.
     * 
     */
    public SETTINGLOG() {
        this.applicationHome = new ApplicationHome(SETTINGLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.epSettingLogBlock = this.createEpSettingLogBlock();
        // The enquiry needs the block, and the home must exist before it is added as a value
        // context.
        this.enquiry = new Enquiry(epSettingLogBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is stored in its field inside the call, so close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    private static final Log LOG = LogFactory.getLog(SETTINGLOG.class);
    private final ApplicationHome applicationHome;
    private final Block epSettingLogBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
