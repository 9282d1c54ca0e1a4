/*
 * Sets up an enquiry application over DataprepareMas records. The constructor builds the
 * application home, a single block backed by DataprepareMasDBT, the enquiry and its view. It then
 * installs a search criteria component, default criteria, a document function panel, transition
 * menu items and a criteria reformer. The getters return the objects built there, and close
 * releases the view and the criteria component. The block must exist before the enquiry that wraps
 * it, and the view before any component or criteria installed onto it.
 */
package com.solrolin.app.whinsching;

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
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WHINSCHING extends AbstractApplication {
    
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
        // The block array holds exactly one entry, the DataprepareMas block created in the
        // constructor.
        return new Block[] {
            dataprepareMasBlock,
        };
    }
    
    /**
     * Returns 0 once both cleanups succeed. Any Throwable is logged and 1 is returned, so a
     * failure in the view cleanup also skips the criteria component cleanup. closeCondition is not
     * read.
     */
    @Override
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
     * Pairs the entity with DataprepareMasDBT, which supplies the block's SQL. It registers
     * transform support for names and system-constant fields and binds LOV beans by field name.
     * createUserId and lastupdateUserId share the USER bean, while userId uses EPUSER.
     */
    private Block createDataprepareMasBlock() {
        Block block = new Block(DataprepareMas.class, DataprepareMasDBT.class);
        //pq
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        //system constants
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchMode());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SrcType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PurgeFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }
    
    private final static Log LOG = LogFactory.getLog(WHINSCHING.class);
    /**
     * Holds the app code "WHINSCHING", the class's simple name, with charset, location,
     * organisation and user taken from the shared session values.
     */
    private final ApplicationHome applicationHome;
    private final Block dataprepareMasBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and released again in
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WHINSCHING() {
        applicationHome = new ApplicationHome(WHINSCHING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        dataprepareMasBlock = createDataprepareMasBlock();
        enquiry = new Enquiry(dataprepareMasBlock);
        // Adds the application home as a value context of the enquiry. DataprepareMasDBT.setup
        // assigns no SQL when it cannot find an application home.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // A separate ApplicationHomeVariable carrying app code "WHINSCHINGN" is used for the
        // DEFDATE lookup, the same code the thread uses for its access-control filter.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("WHINSCHINGN");
        CriteriaItem userIdCriteriaItem;
        // Each do-while(false) runs its body exactly once and only scopes its steps. userId and
        // locId default to the current user and location compared with "=".
        do {
            userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        } while (false);
        CriteriaItem locIdCriteriaItem;
        do {
            locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        } while (false);
        // docId, description and remark are preloaded with the LIKE keyword but no value is set on
        // them.
        CriteriaItem docIdCriteriaItem;
        do {
            docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
        } while (false);
        CriteriaItem descriptionCriteriaItem;
        do {
            descriptionCriteriaItem = new CriteriaItem("description", String.class);
            descriptionCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(descriptionCriteriaItem);
        } while (false);
        CriteriaItem remarkCriteriaItem;
        do {
            remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        } while (false);
        //Check DEFDATE setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem;
            do {
                docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                docDateCriteriaItem.setKeyWord(">=");
                docDateCriteriaItem.setValue(BusinessUtility.today());
                preloadedCriteriaItems.add(docDateCriteriaItem);
            } while (false);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem;
            do {
                docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                docDateCriteriaItem.setKeyWord("<=");
                docDateCriteriaItem.setValue(BusinessUtility.today());
                preloadedCriteriaItems.add(docDateCriteriaItem);
            } while (false);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem;
            do {
                docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                docDateCriteriaItem.setKeyWord(" BETWEEN ");
                docDateCriteriaItem.addValue(BusinessUtility.today());
                docDateCriteriaItem.addValue(BusinessUtility.today());
                preloadedCriteriaItems.add(docDateCriteriaItem);
            } while (false);
        }
        // The set holds five to six items, depending on whether DEFDATE added a docDate criterion.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is turned on for the block's rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, dataprepareMasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Standard functions 0 and 1 are disabled before the panel is installed on the block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, dataprepareMasBlock, documentStandardFunctionPanel);
        // The transition group is restricted to the listed function indices, and its actions are
        // added to the block as menu items.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {
            0,
            1,
            2,
            3,
            11,
            12,
            13,
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, dataprepareMasBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
}
