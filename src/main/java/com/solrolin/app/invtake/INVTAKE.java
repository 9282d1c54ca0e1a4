/*
 * A single-block Master window. The constructor wraps the line block in a Master with the home as
 * its value context, builds the view from the app config, and then turns off insert, duplicate and
 * remove for that block. createInvtakelineBlock attaches two transforms, makes eight fields
 * read-only and adds a UomRatioAutomator. What remains editable is the non-registered fields of
 * rows that already exist.
 */
package com.solrolin.app.invtake;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Invtakeline;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The stock take of the organisation, line by line: the counted quantity is entered in the unit of
 * the line and the quantity in stock units follows it.
 */
public class INVTAKE extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVTAKE.class);

    private final ApplicationHome applicationHome = new ApplicationHome(INVTAKE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * createInvtakelineBlock does not read applicationHome, so this field's place among the
     * initialisers does not matter.
     */
    private final Block invtakelineBlock = createInvtakelineBlock();
    private final Master master;
    private final View masterView;

    public INVTAKE() {
        master = new Master(invtakelineBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view must exist before the action switches below can be applied to it.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        // Lines come from the stock take; only their counted quantities are entered here.
        MasterViewBuilder.setInsertActionAvailable(masterView, invtakelineBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, invtakelineBlock, false);
        MasterViewBuilder.setRemoveActionAvailable(masterView, invtakelineBlock, false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Only one block, so there is no parent-child order to keep.
        return new Block[]{invtakelineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after cleanup, or logs any Throwable and returns 1.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createInvtakelineBlock() {
        Block block = new Block(Invtakeline.class, InvtakelineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Eight fields are registered read-only: orgId, locId, storeId, stkId, name, uomId,
        // uomRatio and actStkQty.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("storeId");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("uomRatio");
        block.registerReadOnlyFieldName("actStkQty");
        // This automator is the only one on the block and is added after the read-only
        // registrations.
        block.addAutomator(new UomRatioAutomator());
        return block;
    }
}
