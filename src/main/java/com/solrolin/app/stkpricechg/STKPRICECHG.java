/*
 * Sets up the price change enquiry: a master block of Pricechgmas documents with two sub-blocks,
 * the document's PricechgStkmasPrice lines and its document trace rows, each loaded by its own
 * buffering thread class. The constructor links the blocks and builds the enquiry and its view
 * from the app config. It preloads search criteria chosen by app settings read under code
 * STKPRICECHGN, then installs the function panel, the transition menu and the per-block actions.
 * Field initializers create the home and the three blocks before the constructor body runs, and
 * close releases the view and the search component.
 */
package com.solrolin.app.stkpricechg;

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
import com.bririren.pst.entity.PricechgStkmasPrice;
import com.bririren.pst.entity.Pricechgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKPRICECHG extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // The master block comes first, then its two sub-blocks in the order the constructor adds
        // them.
        return new Block[] { pricechgmasBlock, pricechgStkmasPriceBlock, documentTraceBlock };
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when any Throwable is thrown, after logging it.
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
     * The master block is loaded by PricechgmasDBT and gets name and status transforms, plus a
     * value list bean for each of locId, orgId, userId, empId, createUserId and lastupdateUserId.
     */
    private Block createPricechgmasBlock() {
        final Block block = new Block(Pricechgmas.class, PricechgmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._UpdateRefFlg1());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * The price line block is loaded by PricechgStkmasPriceDBT, with organisation name and stock
     * master name, model and language name transforms.
     */
    private Block createPricechgStkmasPriceBlock() {
        final Block block = new Block(PricechgStkmasPrice.class, PricechgStkmasPriceDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        return block;
    }

    /**
     * The trace block is loaded by DocumentTraceDBT, with source app name, user name, action type
     * and status transforms.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(com.solrolin.app.stkpricechg.STKPRICECHG.class);
    /**
     * Named after the class's simple name STKPRICECHG and filled with the charset, location,
     * organisation and user taken from EpbSharedObjects when the application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(com.solrolin.app.stkpricechg.STKPRICECHG.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These initializers run in declaration order before the constructor body, so the blocks
     * already exist when the constructor links them as sub-blocks.
     */
    private final Block pricechgmasBlock = createPricechgmasBlock();
    private final Block pricechgStkmasPriceBlock = createPricechgStkmasPriceBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STKPRICECHG() {
        pricechgmasBlock.addSubBlock(pricechgStkmasPriceBlock);
        pricechgmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(pricechgmasBlock);
        // The home is added as a value context of the enquiry; PricechgmasDBT skips setup when
        // findApplicationHome returns null.
        enquiry.addValueContext(applicationHome);

        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The preloaded criteria are userId when USERCONT is Y, the current locId always, empty
        // LIKE items for docId, description and remark, and a docDate item chosen by DEFDATE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //Filter for user control
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // App settings are read through a separate ApplicationHomeVariable whose app code is
        // STKPRICECHGN rather than the class name.
        modifiedApplicationHomeVariable.setHomeAppCode("STKPRICECHGN");
        final String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        if ("Y".equals(usercont)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location item is always added, with the home's locId as its value.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        //Default Criteria Items
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE A gives docDate >= today, B gives docDate <= today, and C gives docDate BETWEEN
        // today and today; any other value adds no date item.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN needs two values, so both bounds are added through addValue instead of
            // setValue.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, pricechgmasBlock, true);

        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, pricechgmasBlock, documentStandardFunctionPanel);
        
        
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] { 0, 1, 2, 3, 11, 12, 13 });
        EnquiryViewBuilder.installMenuItem(enquiryView, pricechgmasBlock, documentTransitionFunctionGroup.getActions());

        // The stock quantity action sits on the price line block as both a component and a menu
        // item.
        final Action stockQuantityActionForPriceBlock = new StockQuantityAction(enquiryView, pricechgStkmasPriceBlock);
        // The view source action works on trace rows through their srcAppCode, srcRecKey and
        // srcLocId fields, and can be reached by component, menu item and double click.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, pricechgStkmasPriceBlock, stockQuantityActionForPriceBlock);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, pricechgStkmasPriceBlock, new Action[] { stockQuantityActionForPriceBlock });
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] { viewSourceActionForDocTrace });
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

}
