/*
 * Builds an enquiry screen over Cardnewmas records and ties it to CardnewmasDBT, which loads the
 * rows. The constructor runs in a fixed order: it creates the application home from shared session
 * values, builds the block, wraps it in an Enquiry with a security control, and builds the view
 * from the app config. It then installs the criteria component, the preloaded search criteria
 * driven by app settings, a function panel, transition menu items and a criteria reformer. close
 * later releases the view and the criteria component that the constructor kept.
 */
package com.solrolin.app.cardnew;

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
import com.bririren.pst.entity.Cardnewmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CARDNEW extends AbstractApplication {

    /**
     * Returns the home built in the constructor, which carries the app code, charset, location,
     * organisation and user taken from EpbSharedObjects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Only one block is exposed, so every block-level install in the constructor targets
     * cardnewmasBlock.
     */
    public Block[] getBlocks() {
        return new Block[] {
            cardnewmasBlock,
        };
    }

    /**
     * Cleans up the view first, then the criteria component. If the view cleanup throws, the
     * criteria component is not cleaned up, the error is logged, and 1 is returned instead of 0.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Binds the Cardnewmas entity to CardnewmasDBT, which builds the query for this block. The
     * transform supports add name lookups for id columns, and each LOV bean attaches a pick list
     * to the field whose property name is given.
     */
    private Block createCardnewmasBlock() {
        final Block block = new Block(Cardnewmas.class, CardnewmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.VipEducation_Name());
        block.addTransformSupport(PQMarks.VipIncome_Name());
        block.addTransformSupport(PQMarks.VipMarriage_Name());
        block.addTransformSupport(PQMarks.VipProfession_Name());
        block.addTransformSupport(PQMarks.VipOccupation_Name());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.VipSelfmas1_Name());
        block.addTransformSupport(PQMarks.VipSelfmas2_Name());
        block.addTransformSupport(PQMarks.VipSelfmas3_Name());
        block.addTransformSupport(PQMarks.VipSelfmas4_Name());
        block.addTransformSupport(PQMarks.VipSelfmas5_Name());
        block.addTransformSupport(PQMarks.VipSelfmas6_Name());
        block.addTransformSupport(PQMarks.VipSelfmas7_Name());
        block.addTransformSupport(PQMarks.VipSelfmas8_Name());
        // These transforms come from system constants rather than PQ lookups, covering the status
        // flag, gender and encrypt flag columns.
        block.addTransformSupport(SystemConstantMarks.Cardnewmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks._EncryptFlg());
        // LOV beans are keyed by entity property name, so each name string must match a Cardnewmas
        // property for the pick list to attach.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("refVipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("educationId", LOVBeanMarks.EDUCATION());
        block.registerLOVBean("incomeId", LOVBeanMarks.INCOME());
        block.registerLOVBean("marriageId", LOVBeanMarks.MARRIAGE());
        block.registerLOVBean("professionId", LOVBeanMarks.PROFESSION());
        block.registerLOVBean("occupationId", LOVBeanMarks.OCCUPATION());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("self1Id", LOVBeanMarks.VIPSELF1());
        block.registerLOVBean("self2Id", LOVBeanMarks.VIPSELF2());
        block.registerLOVBean("self3Id", LOVBeanMarks.VIPSELF3());
        block.registerLOVBean("self4Id", LOVBeanMarks.VIPSELF4());
        block.registerLOVBean("self5Id", LOVBeanMarks.VIPSELF5());
        block.registerLOVBean("self6Id", LOVBeanMarks.VIPSELF6());
        block.registerLOVBean("self7Id", LOVBeanMarks.VIPSELF7());
        block.registerLOVBean("self8Id", LOVBeanMarks.VIPSELF8());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(CARDNEW.class);
    private final ApplicationHome applicationHome;
    private final Block cardnewmasBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and kept only so that
     * close can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CARDNEW() {
        // The app code is the simple class name "CARDNEW". Settings lookups below use a separate
        // home variable with another code.
        this.applicationHome = new ApplicationHome(CARDNEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.cardnewmasBlock = createCardnewmasBlock();
        this.enquiry = new Enquiry(cardnewmasBlock);
        // Puts applicationHome into the enquiry's value context. CardnewmasDBT.setup looks up an
        // ApplicationHome and builds no query when it finds none.
        enquiry.addValueContext(applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // Must run before buildEnquiryView, which consumes these properties.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style to 1 and hides the style switch, so users stay in this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        
        // A copy of the home whose app code is "CARDNEWN". It is used for the DEFDATE lookup,
        // while applicationHome itself keeps "CARDNEW".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        modifiedApplicationHomeVariable.setHomeAppCode("CARDNEWN");

        // The USERCONT setting is read per location and organisation. Only "Y" preloads a userId =
        // current user criterion; null or any other value adds nothing.
        String userContSetting = BusinessUtility.getAppSetting("CARDNEWN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if(userContSetting!=null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // The location criterion is always preloaded with the current location and "=". The items
        // that follow carry only a LIKE operator and no value.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());        
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem cardNoCriteriaItem = new CriteriaItem("cardNo", String.class);
        cardNoCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cardNoCriteriaItem);
        
        CriteriaItem remark1CriteriaItem = new CriteriaItem("remark1", String.class);
        remark1CriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark1CriteriaItem);
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem remark2CriteriaItem = new CriteriaItem("remark2", String.class);
        remark2CriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark2CriteriaItem);
        
        CriteriaItem remark3CriteriaItem = new CriteriaItem("remark3", String.class);
        remark3CriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark3CriteriaItem);
        
        CriteriaItem remark4CriteriaItem = new CriteriaItem("remark4", String.class);
        remark4CriteriaItem.setKeyWord(" LIKE ");       
        preloadedCriteriaItems.add(remark4CriteriaItem);
        
        // Each DEFDATE value preloads a docDate criterion: "A" gives docDate >= today, "B" gives
        // <= today, and "C" gives BETWEEN with today added twice as both bounds. Any other value,
        // including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // Two addValue calls supply the lower and upper bound of BETWEEN. Both are today, so
            // only today's documents match.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Multi-selection is turned on for the block's rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, cardnewmasBlock, true);

        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 1 on the panel are disabled before the panel is installed on the block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, cardnewmasBlock, documentStandardFunctionPanel);
        // The transition group is built from function indexes 0 to 3 and 11 to 13. Only its
        // actions are installed, as menu items on the block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {
            0, 1, 2, 3, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, cardnewmasBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
