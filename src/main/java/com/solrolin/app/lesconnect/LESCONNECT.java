/*
 * Builds an enquiry screen over Salesmas records, with Salesline and DocumentTrace as detail
 * blocks, and wires the actions onto them. Field initializers first create the ApplicationHome
 * from shared session values and the three blocks. The constructor then attaches the detail blocks
 * under salesmasBlock, builds the Enquiry and its view from the application config, preloads the
 * search criteria, and installs buttons, menu items and GenerateAction. The framework reads the
 * home, the view and the blocks through the getters, and close releases the view and the criteria
 * component.
 */
package com.solrolin.app.lesconnect;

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
import com.bririren.pst.entity.Salesline;
import com.bririren.pst.entity.Salesmas;
import com.solrolin.app.invin.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LESCONNECT extends AbstractApplication {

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
        // Header block first, then its two detail blocks; a new array is returned on every call.
        return new Block[]{salesmasBlock, saleslineBlock, documentTraceBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when either throws; if enquiryView.cleanup
     * throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Header block: Salesmas rows loaded through SalesmasDBT, with transform supports from PQMarks
     * and SystemConstantMarks added before the LOV registrations.
     */
    private Block createSalesmasBlock() {
        Block block1 = new Block(Salesmas.class, SalesmasDBT.class);
        block1.addTransformSupport(PQMarks.Epbmas_FromEpbName());
        block1.addTransformSupport(PQMarks.Epbmas_ToEpbName());
        block1.addTransformSupport(PQMarks.EpLoc_Name());
        block1.addTransformSupport(PQMarks.EpOrg_Name());
        block1.addTransformSupport(PQMarks.Mlvessel_Name());
        block1.addTransformSupport(PQMarks.Marking_Name());
        block1.addTransformSupport(PQMarks.EpCity_Name());
        block1.addTransformSupport(PQMarks.EpState_Name());
        block1.addTransformSupport(PQMarks.EpCountry_Name());
        block1.addTransformSupport(PQMarks.EpZone_Name());
        block1.addTransformSupport(PQMarks.EpCity_DcityName());
        block1.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block1.addTransformSupport(PQMarks.EpState_DstateName());
        block1.addTransformSupport(PQMarks.EpZone_DzoneName());
        block1.addTransformSupport(PQMarks.Trade_Name());
        block1.addTransformSupport(PQMarks.Transport_Name());
        block1.addTransformSupport(PQMarks.Epappcharset_AppName());
        block1.addTransformSupport(SystemConstantMarks.Salesmas_StatusFlg());
        block1.addTransformSupport(com.bririren.persistence.sc.SystemConstantMarks._VatFlg());
        // registerLOVBean pairs a property name with a LOVBeanMarks source, and some sources are
        // shared: fromEpbId and toEpbId both use EPB, createUserId and lastupdateUserId both use
        // USER, and each d-prefixed place id uses the same source as its plain counterpart.
        block1.registerLOVBean("fromEpbId", LOVBeanMarks.EPB());
        block1.registerLOVBean("toEpbId", LOVBeanMarks.EPB());
        block1.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block1.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block1.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block1.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block1.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block1.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block1.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block1.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block1.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block1.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block1.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block1.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block1.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block1.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block1.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block1.registerLOVBean("currId", LOVBeanMarks.CURR());
        block1.registerLOVBean("appCode", LOVBeanMarks.EPAPPCHARSET());
        block1.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block1.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        return block1;
    }

    /**
     * Detail block for Salesline rows, loaded through SaleslineDBT.
     */
    private Block createSaleslineBlock() {
        Block block1 = new Block(Salesline.class, SaleslineDBT.class);
        block1.addTransformSupport(PQMarks.Stkuom_UomName());
        block1.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block1.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block1.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block1.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block1.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block1.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block1.addTransformSupport(PQMarks.Stkmas_NameLang());
        block1.addTransformSupport(PQMarks.Stkmas_Name());
        // Sets up a transform support pool from TmpQtydtl, given the property names "lineMsg" and
        // "colorMap".
        block1.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl("lineMsg", "colorMap"));
        block1.addTransformSupport(SystemConstantMarks.Inr3plline_LineType());
        block1.addTransformSupport(SystemConstantMarks._CheckFlg());
        return block1;
    }

    /**
     * Second detail block for DocumentTrace rows, loaded through DocumentTraceDBT from the invin
     * package.
     */
    private Block createDocumentTraceBlock() {
        Block block1 = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block1.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block1.addTransformSupport(PQMarks.EpUser_Name());
        block1.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block1.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block1;
    }

    /**
     * The blocks already exist here because field initializers run before the constructor body,
     * and the sub-blocks are attached before the Enquiry is built on salesmasBlock.
     */
    public LESCONNECT() {
        salesmasBlock.addSubBlock(saleslineBlock);
        salesmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(salesmasBlock);
        enquiry.addValueContext(applicationHome);
        
        // Security control for the enquiry comes from the framework's DefaultSecurityControl.
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(defaultSecurityControl);
        
        // The view is built from the Enquiry plus the loaded config; search style 1 is then fixed
        // and the style switch hidden.
        Properties config = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, config);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so that close can clean it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        Set<CriteriaItem> criteria = new HashSet<CriteriaItem>();
        
        // Used only to read the DEFDATE setting, under the app code LESCONNECTN.
        ApplicationHomeVariable variable = new ApplicationHomeVariable(applicationHome);
        variable.setHomeAppCode("LESCONNECTN");
        // locId is preset to the session's location with "="; docId and name get " LIKE " with no
        // value.
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(applicationHome.getLocId());
        criteria.add(ci);
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord(" LIKE ");
        criteria.add(ci);
        ci = new CriteriaItem("name", String.class);
        ci.setKeyWord(" LIKE ");
        criteria.add(ci);
        // DEFDATE decides the docDate criterion: "A" gives on or after today, "B" on or before
        // today, and "C" between today and today, which is today alone; any other value, null
        // included, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(variable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(">=");
            ci.setValue(BusinessUtility.today());
            criteria.add(ci);
        } else if ("B".equals(defdateAppSetting)) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord("<=");
            ci.setValue(BusinessUtility.today());
            criteria.add(ci);
        } else if ("C".equals(defdateAppSetting)) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            criteria.add(ci);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteria);
        criteria.clear();
        
        // Multi-selection on salesmasBlock is shown here and hidden again at the end of the
        // constructor, so it ends up hidden.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, salesmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0, 1, 2 and 6 of the panel are switched off; the others keep their defaults.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);
        EnquiryViewBuilder.installComponent(enquiryView, salesmasBlock, documentStandardFunctionPanel);

        // Each detail block gets its own ViewSourceAction, reading srcAppCode, srcRecKey and
        // srcLocId from that block's rows; each instance also serves as the block's menu item.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, saleslineBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, saleslineBlock);
        EnquiryViewBuilder.installComponent(enquiryView, saleslineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, saleslineBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // GenerateAction goes only on the header block, so it acts on the selected Salesmas row.
        EnquiryViewBuilder.installComponent(enquiryView, salesmasBlock, new GenerateAction(enquiryView, salesmasBlock));
        EnquiryViewBuilder.installMenuItem(enquiryView, saleslineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, saleslineBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Double-clicking a trace row runs the same view-source action as its button and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        
        // Installs the DocIdCriteriaReformer on the view.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, salesmasBlock, false);
    }

    private static final Log LOG = LogFactory.getLog(LESCONNECT.class);
    
    /**
     * Created once from the shared charset, location, org and user, with the class's simple name,
     * LESCONNECT, as the first argument; its location also seeds the locId criterion.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(LESCONNECT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Initialized in declaration order, so all three blocks exist before the constructor links
     * them.
     */
    private final Block salesmasBlock = createSalesmasBlock();
    private final Block saleslineBlock = createSaleslineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * Assigned in the constructor once the blocks are linked.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
