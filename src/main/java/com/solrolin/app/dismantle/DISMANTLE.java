/*
 * Builds an enquiry screen over dismantle records: a header block with two sub-blocks, each
 * pairing a bean class with a DatabaseBufferingThread subclass that builds its query. Field
 * initializers create the blocks before the constructor links them, wraps the header in an Enquiry
 * and builds the view from the app config. The instance registers itself as a ValueContext, and
 * DismantleDBT calls back into getMandatoryCriteriaItems when it sets up its query, so header rows
 * are limited to the current org. Every block gets a view-source action and a stock-quantity
 * action, each installed both as a component and as a menu item.
 */
package com.solrolin.app.dismantle;

import com.bririren.beans.Dismantle;
import com.bririren.beans.DismantleItem;
import com.bririren.beans.DismantleWo;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DISMANTLE extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(DISMANTLE.class);
    /**
     * Loaded with the app bundle control and read only for the ACTION_VIEW_SOURCE label that all
     * three view-source actions share.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dismantle", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values; its org id drives the mandatory org criterion, and the
     * enquiry also receives it as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(DISMANTLE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run before the constructor body, so all three blocks exist when the
     * constructor links them; the create methods read no other instance fields, so this order is
     * enough.
     */
    private final Block dismantleBlock = this.createDismantleBlock();
    private final Block dismantleWoBlock = this.createDismantleWoBlock();
    private final Block dismantleItemBlock = this.createDismantleItemBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Returns a new array on each call, header block first, then the work-order and item
     * sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{dismantleBlock, dismantleWoBlock, dismantleItemBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
        } catch (final Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list on every call holding the single criterion orgId = current org, so org 01
     * gives orgId = 01. A fresh list matters because DismantleDBT clears the list it receives once
     * it has turned it into SQL.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = this.applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    public DISMANTLE() {
        dismantleBlock.addSubBlock(dismantleWoBlock);
        dismantleBlock.addSubBlock(dismantleItemBlock);
        // The sub-blocks are attached before the Enquiry is created on the header block.
        this.enquiry = new Enquiry(dismantleBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registers this instance so that DismantleDBT finds it among the value contexts and takes
        // its org filter; without it every org's rows are listed.
        this.enquiry.addValueContext(this);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // Search style 1 is set right after the view is built, and the control for switching it is
        // hidden further down, so users keep this style.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // Name and model are preloaded as LIKE criteria with no value, and statusFlg is preloaded
        // with the value 'A'; the set is cleared once it has been passed to the builder.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The assignment inside the call sets the final field that close() cleans up later.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));

        // One ViewSourceAction per block, each bound to its own block and naming the same
        // source-reference fields srcCode, srcRecKey and srcLocId.
        final Action viewSourceActionForSource = new ViewSourceAction(this.enquiryView, dismantleBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        final Action viewSourceActionForSourceWo = new ViewSourceAction(this.enquiryView, dismantleWoBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        final Action viewSourceActionForSourceItem = new ViewSourceAction(this.enquiryView, dismantleItemBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));

        // A separate stock-quantity action per block, in the same pattern as the view-source
        // actions.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, dismantleBlock);
        final Action stockQuantityActionWo = new StockQuantityAction(enquiryView, dismantleWoBlock);
        final Action stockQuantityActionItem = new StockQuantityAction(enquiryView, dismantleItemBlock);
        // Each action is installed twice: once as a component of its block and once as a menu
        // item, each menu getting its own one-element array.
        EnquiryViewBuilder.installComponent(enquiryView, dismantleBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, dismantleBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, dismantleWoBlock, viewSourceActionForSourceWo);
        EnquiryViewBuilder.installComponent(enquiryView, dismantleWoBlock, stockQuantityActionWo);
        EnquiryViewBuilder.installComponent(enquiryView, dismantleItemBlock, viewSourceActionForSourceItem);
        EnquiryViewBuilder.installComponent(enquiryView, dismantleItemBlock, stockQuantityActionItem);
        EnquiryViewBuilder.installMenuItem(enquiryView, dismantleBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, dismantleBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, dismantleWoBlock, new Action[]{viewSourceActionForSourceWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, dismantleWoBlock, new Action[]{stockQuantityActionWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, dismantleItemBlock, new Action[]{viewSourceActionForSourceItem});
        EnquiryViewBuilder.installMenuItem(enquiryView, dismantleItemBlock, new Action[]{stockQuantityActionItem});
    }

    /**
     * Header block queried through DismantleDBT. It has transform support for org name, source
     * code name and UOM name and LOV beans for orgId, stkId, uomId and srcCode. It is the only
     * block that also transforms the status flag system constant.
     */
    private Block createDismantleBlock() {
        final Block block = new Block(Dismantle.class, DismantleDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.addTransformSupport(SystemConstantMarks.Dismantle_StatusFlg());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Work-order block, set up like the header except for the status flag transform; its rows come
     * from DismantleWoDBT, which filters by dismantleKey and orgId.
     */
    private Block createDismantleWoBlock() {
        final Block block = new Block(DismantleWo.class, DismantleWoDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Item block, set up the same way as the work-order block but with DismantleItem rows read
     * through DismantleItemDBT.
     */
    private Block createDismantleItemBlock() {
        final Block block = new Block(DismantleItem.class, DismantleItemDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
