/*
 * Assembles a three-block enquiry: a root block of ArdtlView rows loaded by ApdtlViewDBT, with
 * sub-blocks for clearing rows and document trace. The application registers both its
 * ApplicationHome and itself as value contexts on the Enquiry. This lets ApdtlViewDBT find this
 * instance and fetch the organisation and account-type filter from getMandatoryCriteriaItems on
 * every query. The constructor then builds the view, preloads two search fields, and wires the
 * edit and view-source actions to buttons, context menus and double-clicks. close releases the
 * view and the search component.
 */
package com.solrolin.app.apdtl;

import com.bririren.beans.ArdtlView;
import com.bririren.beans.ClrdtlArapdtl;
import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.app.ardtl.ClrdtlArapdtlDBT;
import com.solrolin.app.ardtl.DocumentTraceDBT;
import com.solrolin.app.ardtl.ViewClrSourceDocumentAction;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the supplier ledger details of the home organisation (ARDTL's rows of account type
 * 'S'), with their clearing rows and document trace, and the edit of a detail's references and
 * block.
 */
public class APDTL extends AbstractApplication implements ValueContext {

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
        return new Block[]{arapdtlBlock, clrdtlArapdtlBlock, documentTraceBlock};
    }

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

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name, "com.solrolin.app.apdtl.APDTL".
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // "mandatoryCriteriaItems" is the only value id answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * The supplier details of the home organisation; a new list each call, as the DBT clears it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The organisation is read from the ApplicationHome on each call, so the filter follows
        // the home's current orgId.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('S'));
        mandatoryCriteriaItems.add(accTypeCriteriaItem);
        return mandatoryCriteriaItems;
    }

    public APDTL() {
        // Both sub-blocks are attached to the detail block, which then becomes the Enquiry's root.
        arapdtlBlock.addSubBlock(clrdtlArapdtlBlock);
        arapdtlBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(arapdtlBlock);
        // The contexts are registered before the view is built, so the DBTs can find them among
        // their value contexts when a search runs.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Preloaded search fields: account id matched with "=" and item reference matched with "
        // LIKE ".
        CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
        accIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(accIdCriteriaItem);
        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned inside the call so that the final field is set exactly once
        // and close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Action arapdtlEditAction = new ArapdtlEditAction(enquiryView, arapdtlBlock);
        Action viewSourceActionForArapdtl = new ViewSourceAction(enquiryView, arapdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForClrdtlArapdtl = new ViewSourceAction(enquiryView, clrdtlArapdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewClrSourceActionForClrdtlArapdtl = new ViewClrSourceDocumentAction(enquiryView, clrdtlArapdtlBlock);
        // The trace block names its source code column srcAppCode, while the other two blocks use
        // srcCode.
        Action viewSourceActionForDocumentTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, arapdtlEditAction);
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, viewSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, clrdtlArapdtlBlock, viewSourceActionForClrdtlArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, clrdtlArapdtlBlock, viewClrSourceActionForClrdtlArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocumentTrace);
        // The detail block's menu offers edit and view source; each sub-block gets its own source
        // actions.
        EnquiryViewBuilder.installMenuItem(enquiryView, arapdtlBlock, new Action[]{arapdtlEditAction, viewSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, clrdtlArapdtlBlock, new Action[]{viewSourceActionForClrdtlArapdtl, viewClrSourceActionForClrdtlArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocumentTrace});
        // A double-click on a trace row opens its source, and one on a clearing row opens the
        // clearing source document. The detail block has no double-click action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocumentTrace);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, clrdtlArapdtlBlock, viewClrSourceActionForClrdtlArapdtl);
    }

    private Block createArapdtlBlock() {
        Block block = new Block(ArdtlView.class, ApdtlViewDBT.class);
        // The account id picks from the supplier list of values, and the currency from the
        // currency list.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(APDTL.class);
    /**
     * These initialisers run in declaration order before the constructor body, so applicationHome
     * and all three blocks exist by the time the constructor wires them. It takes its charset,
     * location, organisation and user from EpbSharedObjects when the instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APDTL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block arapdtlBlock = createArapdtlBlock();
    private final Block clrdtlArapdtlBlock = new Block(ClrdtlArapdtl.class, ClrdtlArapdtlDBT.class);
    private final Block documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
