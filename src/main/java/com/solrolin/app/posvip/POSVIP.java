/*
 * Builds the VIP master window: a VIP master block with five sub-blocks (Vippoint, PosVipNote,
 * PosVipOptometry, Posline and Csrmas rows), each read by its own buffering thread, wrapped in a
 * Master and shown in a view built from the application's config. The VIP block gets a defaults
 * applier, birth-date and other automators, and three validators. GenerateVipIdAction and the
 * defaults applier both take the same VipIdGenerator. Other applications reach a given VIP through
 * action, which queries the view on that VIP's ID.
 */
package com.solrolin.app.posvip;

import com.bririren.beans.Posline;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Vippoint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.Collections;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The VIP master: VIPs searched and kept with their points, notes, optometry records, POS lines and
 * receipts. A new VIP takes its ID from the application server when the AUTOCODE setting is "Y".
 */
public class POSVIP extends AbstractApplication {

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
        // Returns a fresh array on each call, with the VIP block first and its sub-blocks in the
        // order they are attached.
        return new Block[]{posVipMasBlock, vippointBlock, posVipNoteBlock, posVipOptometryBlock, poslineBlock, csrmasBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup, Errors included, is logged and reported as 1; 0 means the
        // view was cleaned up.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Shows the VIP of the row a goto hands over (ENQVIP's View VIP), or of the VIP_ID the
     * application is called with (PRNN's Optometry).
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only a goto context that carries a source row is handled; any other context, or one with
        // a null source object, does nothing.
        if (valueContext instanceof GotoEnquiryActionValueContext && ((GotoEnquiryActionValueContext) valueContext).getSrcObject() != null) {
            try {
                final CriteriaItem vipIdCriteriaItem = new CriteriaItem("vipId", String.class);
                vipIdCriteriaItem.setKeyWord("=");
                // vipId is read by reflection from whatever bean the goto hands over, so the
                // source row type must expose a vipId property; if it does not, the exception
                // lands in the catch below.
                vipIdCriteriaItem.setValue(PropertyUtils.getProperty(((GotoEnquiryActionValueContext) valueContext).getSrcObject(), "vipId"));
                // The single criterion vipId = value drives the query; for example, a source row
                // with vipId V001 loads just that VIP.
                MasterViewBuilder.queryWithPreloaded(masterView, Collections.singleton(vipIdCriteriaItem));
            } catch (Exception ex) {
                // Failures are logged and swallowed, and the caller still gets null.
                LOG.error("error reading the VIP", ex);
            }
        }
        return null;
    }

    /**
     * Field initializers (applicationHome, then vipIdGenerator) have already run when this body
     * starts, so createPosVipMasBlock sees both set.
     */
    public POSVIP() {
        this.posVipMasBlock = createPosVipMasBlock();
        this.vippointBlock = new Block(Vippoint.class, VippointDBT.class);
        this.posVipNoteBlock = new Block(PosVipNote.class, PosVipNoteDBT.class);
        this.posVipNoteBlock.setDefaultsApplier(new PosVipNoteDefaultsApplier());
        this.posVipOptometryBlock = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        this.poslineBlock = new Block(Posline.class, PoslineDBT.class);
        this.csrmasBlock = new Block(Csrmas.class, CsrmasDBT.class);
        // All five sub-blocks hang under the VIP block and are attached before the Master and its
        // view are built over it.
        this.posVipMasBlock.addSubBlock(this.vippointBlock);
        this.posVipMasBlock.addSubBlock(this.posVipNoteBlock);
        this.posVipMasBlock.addSubBlock(this.posVipOptometryBlock);
        this.posVipMasBlock.addSubBlock(this.poslineBlock);
        this.posVipMasBlock.addSubBlock(this.csrmasBlock);
        this.master = new Master(this.posVipMasBlock);
        this.master.addValueContext(this.applicationHome);
        this.master.setSecurityControl(new PosVipMasSecurityControl(this.applicationHome));
        // The view is built only after the value context and the security control are set on the
        // Master.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
        // One action instance is both placed on the VIP block as a component and added as its menu
        // item.
        final Action generateVipIdAction = new GenerateVipIdAction(this.masterView, this.posVipMasBlock, this.vipIdGenerator);
        MasterViewBuilder.installComponent(this.masterView, this.posVipMasBlock, generateVipIdAction);
        MasterViewBuilder.installMenuItem(this.masterView, this.posVipMasBlock, new Action[]{generateVipIdAction});
    }

    private Block createPosVipMasBlock() {
        final Block block = new Block(PosVipMas.class, PosVipMasDBT.class);
        // AUTOCODE is read once, when the block is made. Only an exact "Y" turns on automatic IDs,
        // so null, "y" or "N" all leave it off.
        final boolean autoGenerateVipId = "Y".equals(BusinessUtility.getAppSetting(applicationHome, "AUTOCODE"));
        block.setDefaultsApplier(new PosVipMasDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoGenerateVipId, vipIdGenerator));
        block.addAutomator(new BirthDateAutomator());
        block.addAutomator(new YearSetBirthDateAutomator());
        block.addAutomator(new MonthSetBirthDateAutomator());
        block.addAutomator(new DaySetBirthDateAutomator());
        block.addAutomator(new CustomizeClassIdAutomator());
        block.addAutomator(new CustomizeValidDateAutomator());
        block.addValidator(new CardNoCustomValidator());
        block.addValidator(new VipPhone1CustomValidator());
        block.addValidator(new VipPhone2CustomValidator());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(POSVIP.class);
    private final ApplicationHome applicationHome = new ApplicationHome(POSVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declared after applicationHome because initializers run in textual order; swapping the two
     * would hand the generator a null home.
     */
    private final VipIdGenerator vipIdGenerator = new VipIdGenerator(applicationHome);
    private final Block posVipMasBlock;
    private final Block vippointBlock;
    private final Block posVipNoteBlock;
    private final Block posVipOptometryBlock;
    private final Block poslineBlock;
    private final Block csrmasBlock;
    private final Master master;
    private final View masterView;
}
