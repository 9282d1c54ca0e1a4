/*
 * Builds an enquiry over LoggingInfo records with a single block and connects it to the shared
 * view builder. The constructor sets up the view with preloaded criteria and the compound search
 * component. When action is given a goto enquiry context, it installs a LogAction for that
 * document, replaces the block's criteria with exact matches on the document's app code and doc
 * id, and loads the data. close releases the view and the search component.
 */
package com.solrolin.app.infologging;

import com.bririren.beans.LoggingInfo;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the information logged against documents. Opened on a document (its application
 * code, location and document id), it lists that document's entries and logs new ones for it.
 */
public class INFOLOGGING extends AbstractApplication {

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
        // The single block is also the master block of the enquiry built in the constructor.
        return new Block[]{loggingInfoBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. If the view's cleanup throws, the
        // component's cleanup is skipped, the throwable is logged and 1 is returned; otherwise 0
        // is returned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public INFOLOGGING() {
        // The enquiry is rooted at the logging block, and the application home is added to it as a
        // value context before the view is built from it.
        enquiry = new Enquiry(loggingInfoBlock);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The preloaded items carry only field names and operators, with no values: appCode
        // matches exactly, while docId and subject use LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(appCodeCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem subjectCriteriaItem = new CriteriaItem("subject", String.class);
        subjectCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(subjectCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }

    /**
     * Opened on a document (the source code, location and document id of a goto enquiry): lists
     * the entries of that document and offers to log one more for it.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            final GotoEnquiryActionValueContext gotoEnquiryActionValueContext = (GotoEnquiryActionValueContext) valueContext;
            // Without a source code or a document id there is nothing to filter by, so no action
            // is installed and no data is loaded.
            if (gotoEnquiryActionValueContext.getSrcCode() == null || gotoEnquiryActionValueContext.getSrcDocId() == null) {
                return null;
            }
            // The map gives the new LogAction the document to log against: the org of this
            // application's home, plus the location, app code and document id of the source.
            final Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("ORG_ID", applicationHome.getOrgId());
            parameterMap.put("LOC_ID", gotoEnquiryActionValueContext.getSrcLocId());
            parameterMap.put("APP_CODE", gotoEnquiryActionValueContext.getSrcCode());
            parameterMap.put("DOC_ID", gotoEnquiryActionValueContext.getSrcDocId());
            EnquiryViewBuilder.installComponent(enquiryView, loggingInfoBlock, new LogAction(enquiryView, 0, applicationHome, parameterMap));
            // These exact matches replace whatever criteria the block held, unlike the preloaded
            // docId item that used LIKE. For example, a source with app code X and doc id 100
            // lists only rows whose appCode is X and docId is 100.
            final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
            appCodeCriteriaItem.setKeyWord("=");
            appCodeCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcCode());
            final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord("=");
            docIdCriteriaItem.setValue(gotoEnquiryActionValueContext.getSrcDocId());
            loggingInfoBlock.getCriteria().clearCriteriaItems();
            loggingInfoBlock.getCriteria().addCriteriaItems(new CriteriaItem[]{appCodeCriteriaItem, docIdCriteriaItem});
            // Data is loaded directly on the enquiry, using the criteria just set on the block.
            enquiry.loadData();
        }
        // Returns null in every case, whether or not anything was loaded.
        return null;
    }
    private static final Log LOG = LogFactory.getLog(INFOLOGGING.class);
    /**
     * Field initializers run before the constructor body, so the home and the block already exist
     * when the constructor builds the enquiry on them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(INFOLOGGING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block loggingInfoBlock = new Block(LoggingInfo.class, LoggingInfoDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
