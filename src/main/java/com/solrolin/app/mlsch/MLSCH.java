/*
 * Builds a master-detail screen whose root block holds Mlsch records, with up to ten detail blocks
 * for related documents attached beneath it. The constructor reads one display setting per detail
 * block, creates every block through its own create method, and then attaches only the blocks
 * whose setting is not "N", ordering them by the setting values. Once the block tree is complete,
 * it wraps the root in a Master and builds the view from the loaded app config. It then installs a
 * view-source action on each shown detail block and disables that block's standard modification.
 * Privilege checks decide which root fields stay editable and whether duplicate is offered, while
 * insert and remove are always turned off on the root.
 */
package com.solrolin.app.mlsch;

import com.bririren.beans.SoUnload;
import com.bririren.beans.SoUnpack;
import com.bririren.beans.SoUnpick;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mlbillmas;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlsch;
import com.bririren.pst.entity.Palletmas;
import com.bririren.pst.entity.Pickmas;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Trucknotemas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Framework application whose blocks are each created once in the constructor and held in final
 * fields, so the block set and its configuration stay fixed for the life of the instance.
 */
public class MLSCH extends AbstractApplication {

    /**
     * Used only by close, to record a failure during view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(MLSCH.class);
    /**
     * Initialised as a field so it already exists when the constructor body runs: the setting
     * lookups and both privilege checks read it, including the one inside createMlschBlock. Moving
     * this into the constructor after those calls would leave them reading null. It combines the
     * class's simple name with the charset, location, organisation and user taken from
     * EpbSharedObjects when the instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MLSCH.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Root of the block tree. Every shown detail block is added to it as a sub-block, and it is
     * the block handed to Master and targeted by the duplicate, insert and remove switches.
     */
    private final Block mlschBlock;
    /**
     * Detail blocks are always created, even when their display setting is "N". A hidden one is
     * simply not attached to the root, but it still appears in getBlocks.
     */
    private final Block somasBlock;
    private final Block pomasBlock;
    private final Block pickmasBlock;
    private final Block palletmasBlock;
    private final Block trucknotemasBlock;
    private final Block mldmasBlock;
    private final Block mlbillmasBlock;
    private final Block soUnpickBlock;
    private final Block soUnpackBlock;
    private final Block soUnloadBlock;
    /**
     * Wraps the root block and carries applicationHome as a value context. It is created only
     * after all sub-blocks are attached.
     */
    private final Master master;
    /**
     * Built once from the master and the app config. It is the target of every action install and
     * the object cleaned up by close.
     */
    private final View masterView;


    public ApplicationHome getApplicationHome() {
        return (applicationHome);
    }

    /**
     * Returns the single view built in the constructor, not a new one.
     */
    public View getApplicationView() {
        return (masterView);
    }

    /**
     * Returns a new array on each call listing all eleven blocks with the root first, in
     * declaration order. Detail blocks hidden by an "N" setting are included, because hiding only
     * skips attaching them to the root.
     */
    public Block[] getBlocks() {
        return (new Block[] {mlschBlock, somasBlock, pomasBlock, pickmasBlock, palletmasBlock, trucknotemasBlock, mldmasBlock, mlbillmasBlock, soUnpickBlock, soUnpackBlock, soUnloadBlock});
    }

    /**
     * The closeCondition argument is not read. The result is 0 when view cleanup finishes and 1
     * when it throws anything, Errors included. The throwable is logged instead of propagated, so
     * callers learn of a failure only through the return code.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return (0);
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return (1);
        }
    }

    /**
     * Configures the root Mlsch block: lookup transforms, value lists, read-only fields (partly
     * decided by the EDIT privilege), and the time validators and automators.
     */
    private Block createMlschBlock(){
        Block block = new Block(Mlsch.class, MlschDBT.class);

        // Registers a port-name lookup and the system-constant sets for the coded root fields,
        // such as status, boat type, transport type, follow-up, bonded and permit flags.
        block.addTransformSupport(PQMarks.Mlport_Name());
        block.addTransformSupport(SystemConstantMarks.Mlsch_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Mlsch_BoatType());
        block.addTransformSupport(SystemConstantMarks.Mlsch_TransportType());
        block.addTransformSupport(SystemConstantMarks._FollowUp());
        block.addTransformSupport(SystemConstantMarks._Bonded());
        block.addTransformSupport(SystemConstantMarks._PermitFlg());

        // Attaches value lists to three fields. vslId and marking are also made read-only
        // unconditionally just below, while portId becomes read-only only when the user lacks
        // EDIT.
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("portId", LOVBeanMarks.MLPORT());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());

        // These five fields are read-only for every user, whatever their privileges.
        block.registerReadOnlyFieldName("vslId");
        block.registerReadOnlyFieldName("vslName");
        block.registerReadOnlyFieldName("marking");
        block.registerReadOnlyFieldName("markingName");
        block.registerReadOnlyFieldName("recKey");
        // Runs during construction, so it depends on applicationHome already holding the user,
        // location and app code from the field initializer.
        boolean canEdit = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "EDIT");
        // Without EDIT, the 29 fields below are locked as well as the five above. With EDIT they
        // stay editable. A new root field that should follow this privilege must be added to this
        // list.
        if(!canEdit){
            block.registerReadOnlyFieldName("statusFlg");
            block.registerReadOnlyFieldName("etaDate");
            block.registerReadOnlyFieldName("etaTime");
            block.registerReadOnlyFieldName("portLocation");
            block.registerReadOnlyFieldName("loadingOffice");
            block.registerReadOnlyFieldName("loadingPier");
            block.registerReadOnlyFieldName("boarding");
            block.registerReadOnlyFieldName("techNoPallet");
            block.registerReadOnlyFieldName("provNoPallet");
            block.registerReadOnlyFieldName("spares");
            block.registerReadOnlyFieldName("boatType");
            block.registerReadOnlyFieldName("permitFlg");
            block.registerReadOnlyFieldName("ref1");
            block.registerReadOnlyFieldName("ref2");
            block.registerReadOnlyFieldName("ref3");
            block.registerReadOnlyFieldName("ref4");
            block.registerReadOnlyFieldName("vehicleNum");
            block.registerReadOnlyFieldName("specialInstruction");
            block.registerReadOnlyFieldName("remark");
            block.registerReadOnlyFieldName("portId");
            block.registerReadOnlyFieldName("etdDate");
            block.registerReadOnlyFieldName("etdTime");
            block.registerReadOnlyFieldName("followUp");
            block.registerReadOnlyFieldName("techPurchaser");
            block.registerReadOnlyFieldName("provPurchaser");
            block.registerReadOnlyFieldName("bonded");
            block.registerReadOnlyFieldName("agent");
            block.registerReadOnlyFieldName("transportType");
            block.registerReadOnlyFieldName("trip");
        }

        // Each of these four time fields gets both a validator and an automator, paired one to
        // one. A new time field needs both lines for it to be handled like the existing ones.
        block.addValidator(new CustomizeTimeValidator("etaTime"));
        block.addValidator(new CustomizeTimeValidator("etdTime"));
        block.addValidator(new CustomizeTimeValidator("loadingOffice"));
        block.addValidator(new CustomizeTimeValidator("loadingPier"));

        block.addAutomator(new CustomizeTimeAutomator("etaTime"));
        block.addAutomator(new CustomizeTimeAutomator("etdTime"));
        block.addAutomator(new CustomizeTimeAutomator("loadingOffice"));
        block.addAutomator(new CustomizeTimeAutomator("loadingPier"));

        return block;
    }

    /**
     * Configures the sales-order detail block with name lookups for locations, organisations,
     * users, departments, employees, geography and the ten analysis ids, plus the constant sets
     * for its coded flags. No value lists or read-only fields are registered here.
     */
    private Block createSomasBlock() {
        Block block = new Block(Somas.class, SomasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // Status codes on this block are transformed with the Somas status constant set. The three
        // SO blocks at the end of the file use the same set.
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        return block;
    }

    /**
     * Configures the purchase-order detail block with lookups that largely mirror the sales-order
     * block, using purchase type and categories in place of the sales ones.
     */
    private Block createPomasBlock() {
        Block block = new Block(Pomas.class, PomasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
        block.addTransformSupport(SystemConstantMarks.Pomas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        // Of all the blocks built in this file, only this one gets an indication switch.
        block.setIndicationSwitch(new GoodsInIndicationSwitch());

        return block;
    }

    /**
     * Configures the pick-list detail block with a shorter lookup set than the order blocks.
     */
    private Block createPickmasBlock() {
        Block block = new Block(Pickmas.class, PickmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        // Status codes here are transformed with the Enqdoc_StatusFlg constant set.
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());

        return block;
    }

    /**
     * Configures the pallet detail block with organisation, geography, vessel, marking and
     * pallet-type name lookups.
     */
    private Block createPalletmasBlock() {
        Block block = new Block(Palletmas.class, PalletmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Pallettype_Name());
        // Status codes here are transformed with the Sbookingmas_StatusFlg constant set.
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());

        return block;
    }

    /**
     * Configures the truck-note detail block. Besides the usual name lookups, it registers
     * constant sets for account type, status, print flag and truck status.
     */
    private Block createTrucknotemasBlock() {
        Block block = new Block(Trucknotemas.class, TrucknotemasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
        // Status codes here are transformed with the Invtrntmas_StatusFlg constant set.
        block.addTransformSupport(SystemConstantMarks.Invtrntmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_TruckStatus());


        return block;
    }

    /**
     * Configures the Mldmas detail block. Separate city, country and state lookups are registered
     * for the consignee, customer and ship-to address groups.
     */
    private Block createMldmasBlock() {
        Block block = new Block(Mldmas.class, MldmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlloc_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Mlowner_BillName()); 
        block.addTransformSupport(PQMarks.EpCity_ConsCityName());
        block.addTransformSupport(PQMarks.EpCity_CustCityName());
        block.addTransformSupport(PQMarks.EpCity_ShipCityName());
        block.addTransformSupport(PQMarks.EpCountry_ConsCountryName());
        block.addTransformSupport(PQMarks.EpCountry_CustCountryName());
        block.addTransformSupport(PQMarks.EpCountry_ShipCountryName());
        block.addTransformSupport(PQMarks.EpState_ConsStateName()); 
        block.addTransformSupport(PQMarks.EpState_CustStateName()); 
        block.addTransformSupport(PQMarks.EpState_ShipStateName());
        block.addTransformSupport(SystemConstantMarks.Mldmas_StatusFlg());

        return block;
    }

    /**
     * Configures the Mlbillmas detail block with organisation, geography, vessel and marking
     * lookups and its own status constant set.
     */
    private Block createMlbillmasBlock() {
        Block block = new Block(Mlbillmas.class, MlbillmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Mlbillmas_StatusFlg());

        return block;
    }

    /**
     * Configures the SoUnpick detail block. Its transform list is identical to those of the
     * SoUnpack and SoUnload blocks, so a change to one of the three should normally be repeated in
     * the other two to keep the tabs consistent.
     */
    private Block createSoUnpickBlock() {
        Block block = new Block(SoUnpick.class, SoUnpickDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        // Two unit-of-measure lookups are registered, one for the uom name and one for the uom id
        // name.
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());


        return block;
    }

    /**
     * Configures the SoUnpack detail block with the same transforms as SoUnpick and SoUnload. It
     * differs from them only in the view-source action installed by the constructor.
     */
    private Block createSoUnpackBlock() {
        Block block = new Block(SoUnpack.class, SoUnpackDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());


        return block;
    }

    /**
     * Configures the SoUnload detail block with the same transforms as SoUnpick and SoUnpack.
     */
    private Block createSoUnloadBlock() {
        Block block = new Block(SoUnload.class, SoUnloadDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());


        return block;
    }

    /**
     * The order of steps matters. The settings are read first, then all blocks are built, then
     * shown blocks are attached to the root, and only then are the Master and view created.
     * Actions and view switches come last because they need the finished view.
     */
    public MLSCH() {
        // Each setting either hides its block when it equals "N" or otherwise serves as that
        // block's sort key. A null setting is not equal to "N", so a missing setting shows the
        // block, and null becomes its key in the sort map.
        String dispSoSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSO");
        String dispPoSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPPO");
        String dispPicklistSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPPICKLIST");
        String dispPalletSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPPALLET");
        String dispTrucknoteSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPTRUCKNOTE");
        String dispMldSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPMLD");
        String dispMlbillSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPMLBILL");
        String dispUnpickSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPUNPICK");
        String dispUnpackSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPUNPACK");
        String dispUnloadSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPUNLOAD");

        // Every block is created unconditionally, so the final fields are never null and getBlocks
        // can always list all eleven.
        this.mlschBlock = this.createMlschBlock();
        this.somasBlock = this.createSomasBlock();
        this.pomasBlock = this.createPomasBlock();
        this.pickmasBlock = this.createPickmasBlock();
        this.palletmasBlock = this.createPalletmasBlock();
        this.trucknotemasBlock = this.createTrucknotemasBlock();
        this.mldmasBlock = this.createMldmasBlock();
        this.mlbillmasBlock = this.createMlbillmasBlock();
        this.soUnpickBlock = this.createSoUnpickBlock();
        this.soUnpackBlock = this.createSoUnpackBlock();
        this.soUnloadBlock = this.createSoUnloadBlock();

        // Collects every shown detail block. Being a HashSet, it has no defined iteration order,
        // which matters only for the blocks appended after the sorted ones.
        Set<Block> allSubBlocks = new HashSet<>();
        //get shown subblocks
        if (!"N".equals(dispSoSetting)) {
            allSubBlocks.add(this.somasBlock);
        }
        if (!"N".equals(dispPoSetting)) {
            allSubBlocks.add(this.pomasBlock);
        }
        if (!"N".equals(dispPicklistSetting)) {
            allSubBlocks.add(this.pickmasBlock);
        }
        if (!"N".equals(dispPalletSetting)) {
            allSubBlocks.add(this.palletmasBlock);
        }
        if (!"N".equals(dispTrucknoteSetting)) {
            allSubBlocks.add(this.trucknotemasBlock);
        }
        if (!"N".equals(dispMldSetting)) {
            allSubBlocks.add(this.mldmasBlock);
        }
        if (!"N".equals(dispMlbillSetting)) {
            allSubBlocks.add(this.mlbillmasBlock);
        }
        if (!"N".equals(dispUnpickSetting)) {
            allSubBlocks.add(this.soUnpickBlock);
        }
        if (!"N".equals(dispUnpackSetting)) {
            allSubBlocks.add(this.soUnpackBlock);
        }
        if (!"N".equals(dispUnloadSetting)) {
            allSubBlocks.add(this.soUnloadBlock);
        }

        // Maps each shown block's setting value to the block. Equal values collide: for example,
        // if DISPSO and DISPPO are both "1", the later put keeps only pomasBlock under "1", and
        // somasBlock is left for the fallback loop below.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!"N".equals(dispSoSetting)) {
            sortNoSettingToBlockMapping.put(dispSoSetting, this.somasBlock);
        }
        if (!"N".equals(dispPoSetting)) {
            sortNoSettingToBlockMapping.put(dispPoSetting, this.pomasBlock);
        }
        if (!"N".equals(dispPicklistSetting)) {
            sortNoSettingToBlockMapping.put(dispPicklistSetting, this.pickmasBlock);
        }
        if (!"N".equals(dispPalletSetting)) {
            sortNoSettingToBlockMapping.put(dispPalletSetting, this.palletmasBlock);
        }
        if (!"N".equals(dispTrucknoteSetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknoteSetting, this.trucknotemasBlock);
        }
        if (!"N".equals(dispMldSetting)) {
            sortNoSettingToBlockMapping.put(dispMldSetting, this.mldmasBlock);
        }
        if (!"N".equals(dispMlbillSetting)) {
            sortNoSettingToBlockMapping.put(dispMlbillSetting, this.mlbillmasBlock);
        }
        if (!"N".equals(dispUnpickSetting)) {
            sortNoSettingToBlockMapping.put(dispUnpickSetting, this.soUnpickBlock);
        }
        if (!"N".equals(dispUnpackSetting)) {
            sortNoSettingToBlockMapping.put(dispUnpackSetting, this.soUnpackBlock);
        }
        if (!"N".equals(dispUnloadSetting)) {
            sortNoSettingToBlockMapping.put(dispUnloadSetting, this.soUnloadBlock);
        }

        // The ordered list returned here decides which detail blocks are attached first, and in
        // what order.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            // Sub-blocks are attached in this loop's order, so any block placed by the sort lands
            // ahead of the ones added afterwards.
            this.mlschBlock.addSubBlock(block);
        }

        // Appends any shown block that the sorted list did not return, such as one displaced by a
        // duplicate setting value. This keeps every shown block attached exactly once, though the
        // position of these stragglers follows HashSet order.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.mlschBlock.addSubBlock(block);
        }

        // Runs only after all attachments are done, so the blocks are already registered on the
        // root when these collections are emptied.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // Created after the sub-blocks are attached, so the master sees the whole tree.
        // applicationHome is added as a value context on it.
        this.master = new Master(this.mlschBlock);
        this.master.addValueContext(this.applicationHome);
        // The view is built from the master and the app config loaded for this application, with
        // true passed to the loader. Every later install call needs this view, so it must come
        // first.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));

        // A single variable is reused for convenience. Each branch creates a fresh action and
        // installs that same instance both as a component and as the block's only menu item.
        Action viewSourceAction = null;
        if (!"N".equals(dispSoSetting)) {
            // Sales-order style blocks pass 0 with "SON". The pick-list, pallet, truck-note, Mld
            // and Mlbill blocks pass 0 with their own key strings, and SoUnpick and SoUnload reuse
            // "SON".
            viewSourceAction = new ViewSourceAction(this.masterView, this.somasBlock, 0, "SON");
            MasterViewBuilder.installComponent(this.masterView, this.somasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.somasBlock, new Action[]{viewSourceAction});
            // Every shown detail block has standard modification disabled in the view. Only the
            // root block is ever offered the duplicate action, and only to users holding that
            // privilege.
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.somasBlock, false);
        }
        if (!"N".equals(dispPoSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.pomasBlock, 0, "PON");
            MasterViewBuilder.installComponent(this.masterView, this.pomasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.pomasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.pomasBlock, false);
        }
        if (!"N".equals(dispPicklistSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.pickmasBlock, 0, "PICKLISTN");
            MasterViewBuilder.installComponent(this.masterView, this.pickmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.pickmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.pickmasBlock, false);
        }
        if (!"N".equals(dispPalletSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.palletmasBlock, 0, "PALLETN");
            MasterViewBuilder.installComponent(this.masterView, this.palletmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.palletmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.palletmasBlock, false);
        }
        if (!"N".equals(dispTrucknoteSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.trucknotemasBlock, 0, "TRUCKNOTEN");
            MasterViewBuilder.installComponent(this.masterView, this.trucknotemasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.trucknotemasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.trucknotemasBlock, false);
        }
        if (!"N".equals(dispMldSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.mldmasBlock, 0, "MLDN");
            MasterViewBuilder.installComponent(this.masterView, this.mldmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.mldmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.mldmasBlock, false);
        }
        if (!"N".equals(dispMlbillSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.mlbillmasBlock, 0, "MLBILLN");
            MasterViewBuilder.installComponent(this.masterView, this.mlbillmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.mlbillmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.mlbillmasBlock, false);
        }
        if (!"N".equals(dispUnpickSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.soUnpickBlock, 0, "SON");
            MasterViewBuilder.installComponent(this.masterView, this.soUnpickBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.soUnpickBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.soUnpickBlock, false);
        }
        if (!"N".equals(dispUnpackSetting)) {
            // Unlike the others, the SoUnpack action is given 3 followed by three field names,
            // srcCode, recKey and locId, instead of 0 and a single key string.
            viewSourceAction = new ViewSourceAction(this.masterView, this.soUnpackBlock, 3, "srcCode", "recKey", "locId");
            MasterViewBuilder.installComponent(this.masterView, this.soUnpackBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.soUnpackBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.soUnpackBlock, false);
        }
        if (!"N".equals(dispUnloadSetting)) {
            viewSourceAction = new ViewSourceAction(this.masterView, this.soUnloadBlock, 0, "SON");
            MasterViewBuilder.installComponent(this.masterView, this.soUnloadBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.soUnloadBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.soUnloadBlock, false);
        }

        // Checked once at construction. A user without DUPLICATE gets no duplicate action on the
        // root, and one with it keeps whatever the view builder enabled by default.
        boolean canDuplicate = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "DUPLICATE");
        if (!canDuplicate) {
            MasterViewBuilder.setDuplicateActionAvailable(this.masterView, this.mlschBlock, false);
        }
        // Insert and remove on the root are disabled for every user, independent of any privilege,
        // so new Mlsch rows cannot be inserted and existing rows cannot be removed from this
        // screen.
        MasterViewBuilder.setInsertActionAvailable(this.masterView, this.mlschBlock, false);
        MasterViewBuilder.setRemoveActionAvailable(this.masterView, this.mlschBlock, false);
    }

}
