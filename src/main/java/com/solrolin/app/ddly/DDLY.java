/*
 * Builds an enquiry screen over DataprepareMas records. Field initializers create the application
 * home, the single data block and the enquiry bound to that block. The constructor then builds the
 * view from the app config and sets up its search style, preset criteria, actions and menus. The
 * block names DataprepareMasDBT as its loader and adds display transforms and value lists for its
 * id fields. A DEFDATE app setting decides whether a date filter on today is preset, and close
 * releases the view and the criteria component.
 */
package com.solrolin.app.ddly;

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

public class DDLY extends AbstractApplication {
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
        // Each call builds a new one-element array, so callers always get exactly the block the
        // enquiry was built on.
        return new Block[]{dataprepareMasBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component; if the view cleanup throws, the
        // second cleanup is skipped, the error is logged and 1 is returned instead of 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public DDLY() {
        // Field initializers have already run by this point, so applicationHome and enquiry are
        // non-null when the home is registered here.
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView,
                1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned to the final field inside this call because close needs it
        // later for cleanup.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
                searchCriteriaCompoundComponent
                = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // This home variable carries the DDLYN code and is used only for the DEFDATE lookup below.
        ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(applicationHome);
        homeVariable.setHomeAppCode("DDLYN");
        CriteriaItem item;
        // userId and locId start filled in with the current user's and location's values, matched
        // by equality.
        item = new CriteriaItem("userId", String.class);
        item.setKeyWord("=");
        item.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(item);

        item = new CriteriaItem("locId", String.class);
        item.setKeyWord("=");
        item.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(item);
        
        // These three text fields are offered with LIKE but no value, so they add no filter until
        // the user enters one.
        item = new CriteriaItem("docId", String.class);
        item.setKeyWord(" LIKE ");        
        preloadedCriteriaItems.add(item);
        
        item = new CriteriaItem("description", String.class);
        item.setKeyWord(" LIKE ");        
        preloadedCriteriaItems.add(item);
        
        item = new CriteriaItem("remark", String.class);
        item.setKeyWord(" LIKE ");        
        preloadedCriteriaItems.add(item);
        
        // DEFDATE picks the date default: A limits docDate to today or later, B to today or
        // earlier, and C to between today and today, which means only today. Any other value,
        // including null, adds no date item.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(homeVariable, "DEFDATE");
        if("A".equals(defdateAppSetting)){            
            item = new CriteriaItem("docDate", Date.class);
            item.setKeyWord(">=");
            item.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(item);
        }else if("B".equals(defdateAppSetting)){            
            item = new CriteriaItem("docDate", Date.class);
            item.setKeyWord("<=");
            item.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(item);
        }else if("C".equals(defdateAppSetting)){            
            item = new CriteriaItem("docDate", Date.class);
            item.setKeyWord(" BETWEEN ");
            item.addValue(BusinessUtility.today());
            item.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(item);
        }
        

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView,
                preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, dataprepareMasBlock, true);

        // Functions 0 and 1 of the standard panel are switched off before the panel is attached to
        // the block.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, dataprepareMasBlock, documentStandardFunctionPanel);

        // Only the listed transition functions are offered, and their actions are added to the
        // block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, dataprepareMasBlock, documentTransitionFunctionGroup.getActions());

        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
    private static final Log LOG = LogFactory.getLog(DDLY.class);
    /**
     * Built from the values held in EpbSharedObjects when the instance is created, using the
     * class's simple name as the application name.
     */
    private final ApplicationHome applicationHome
            = new ApplicationHome(DDLY.class.getSimpleName(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());
    /**
     * This field is declared before enquiry so that the block exists when the enquiry initializer
     * runs; swapping the two would pass null to Enquiry.
     */
    private final Block dataprepareMasBlock = createDataprepareMasBlock();
    private final Enquiry enquiry = new Enquiry(dataprepareMasBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Binds DataprepareMas rows to DataprepareMasDBT. It adds name transforms for location,
     * organisation, user and app charset, and constant transforms for the mode, type, status and
     * purge fields. It then attaches value lists to the id fields: userId uses EPUSER, while both
     * audit user fields share USER.
     */
    private Block createDataprepareMasBlock() {
        Block block = new Block(DataprepareMas.class,
                DataprepareMasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchMode());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SrcType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PurgeFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }
}
