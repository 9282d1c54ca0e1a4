/*
 * Builds a search screen over Pptopupmas records, whose rows are loaded by PptopupmasDBT. A single
 * block is wrapped in an Enquiry, which gets the ApplicationHome as a value context and a default
 * security control, and the view is built from the app config. The constructor then fills a set of
 * preloaded criteria from app settings read under the code "PPTOPUPN", and installs the function
 * panel, transition menu items, the docId criteria reformer and a stock quantity action. Field
 * initialisers run in declaration order, so the block exists before the Enquiry that wraps it.
 * close() tears down the view and the criteria component.
 */
package com.solrolin.app.pptopup;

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
import com.bririren.pst.entity.Pptopupmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPTOPUP
    extends AbstractApplication {

    private final static Log LOG = LogFactory.getLog(PPTOPUP.class);
    /**
     * Session-wide charset, location, organisation and user ids; the loc, org and user ids also
     * drive the preloaded criteria below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPTOPUP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must be declared before enquiry: initialisers run top to bottom, and the Enquiry constructor
     * would otherwise receive null.
     */
    private final Block pptopupmasBlock = this.createPptopupmasBlock();
    private final Enquiry enquiry = new Enquiry(this.pptopupmasBlock);
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call so the same instance can be cleaned up in
     * close().
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PPTOPUP() {
        this.enquiry.addValueContext(this.applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // The search style is fixed and its switch hidden, so the user cannot change the style.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, (this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView)));


        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // Home variant with app code PPTOPUPN, used for the DEFDATE lookup so it resolves under
        // that code rather than this class name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPTOPUPN");
        String userContSetting = BusinessUtility.getAppSetting("PPTOPUPN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "USERCONT");
        // Only "Y" restricts the list to the current user's records; any other value, or null,
        // adds no user filter.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem it = new CriteriaItem("userId", String.class);
            it.setKeyWord("=");
            it.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(it);
        }

        // The location filter is always preloaded with the current location id, whatever the
        // settings say.
        CriteriaItem it = new CriteriaItem("locId", String.class);
        it.setKeyWord("=");
        it.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(it);

        // Initialize criteria for DocIdCriteriaReformer.
        CriteriaItem docIdCriteria = new CriteriaItem("docId", String.class);
        docIdCriteria.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteria);

        CriteriaItem nameCriteria = new CriteriaItem("name", String.class);
        nameCriteria.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteria);

        CriteriaItem remarkCriteria = new CriteriaItem("remark", String.class);
        remarkCriteria.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteria);

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

        // DEFDATE chooses at most one docDate filter; with today as the reference, A keeps dates
        // from today on, B keeps dates up to today, C keeps only today, and any other value or
        // null adds none.
        if ("A".equals(defdateAppSetting)) {
          // 表示以當日至來日的模式篩選資料
          it = new CriteriaItem("docDate", Date.class);
          it.setKeyWord(">=");
          it.setValue(BusinessUtility.today());
          preloadedCriteriaItems.add(it);
        }else if ("B".equals(defdateAppSetting)){
          // 表示以來日至當日的模式篩選資料
          it = new CriteriaItem("docDate", Date.class);
          it.setKeyWord("<=");
          it.setValue(BusinessUtility.today());
          preloadedCriteriaItems.add(it);
        }else if ("C".equals(defdateAppSetting)){
          // 表示僅以當日的簡單模式篩選資料
          it = new CriteriaItem("docDate", Date.class);
          it.setKeyWord(" BETWEEN ");
          // BETWEEN takes two bound values, and both are today, so the range covers a single day.
          it.addValue(BusinessUtility.today());
          it.addValue(BusinessUtility.today());
          preloadedCriteriaItems.add(it);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection lets the transition and stock actions act on several selected rows of
        // this block.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.pptopupmasBlock, true);


        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);

        EnquiryViewBuilder.installComponent(this.enquiryView, this.pptopupmasBlock, documentStandardFunctionPanel);
        // Only the listed transition function ids become menu items for this block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pptopupmasBlock, documentTransitionFunctionGroup.getActions());
        // Installed after the preloaded docId LIKE item so the reformer has that item to work on.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

        // One action instance serves as both the component and the menu item, so both trigger the
        // same behaviour.
        Action stockQuantityActionForMas = new StockQuantityAction(this.enquiryView, this.pptopupmasBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.pptopupmasBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pptopupmasBlock, new Action[]{stockQuantityActionForMas});
    }

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * A new one-element array is returned on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{this.pptopupmasBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when either throws; the view is cleaned first, so
     * if it throws, the criteria component is not cleaned.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Rows are Pptopupmas entities loaded by PptopupmasDBT; transform supports come from PQMarks
     * and SystemConstantMarks. Each field name gets one LOV bean: createUserId and
     * lastupdateUserId share USER, while userId uses EPUSER.
     */
    private Block createPptopupmasBlock() {
        Block block = new Block(Pptopupmas.class, PptopupmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Pptopupmas_PpType());
        block.addTransformSupport(SystemConstantMarks.Pptopupmas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        return block;
    }
}
