/*
 * Builds a master-detail document editor. A header block (Prmas) owns line records (Prline), which
 * can own distribution records (PrlineDist), and the header can also own reference records
 * (Prref). The constructor first assembles this block tree, turning two optional sub-blocks on or
 * off from global settings. It then wraps the tree in a Document, attaches field privileges and
 * builds a view from the app config. Last, it installs menus and actions, many of them gated by
 * per-app settings or a user privilege. After construction, action() opens or appends documents
 * into that Document, and close() tears the view down.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.PrlineDist;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Prref;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds one document, its block tree and its view for the life of the instance. Everything is
 * wired in the constructor, and the accessors only hand out the results. The blocks are built
 * before the view, because the view builder reads the Document, which wraps the finished tree.
 */
public class PRNN extends AbstractApplication {

    /**
     * Used only by close(), to log a failure of the view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(PRNN.class);
    /**
     * A field initializer, so the bundle is loaded before the constructor body runs. The
     * create*Block methods need it early for form-group titles and calculator labels. A key
     * missing from the "prnn" bundle makes ResourceBundle.getString throw, which aborts
     * construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, because each create*Block method reads it for defaults
     * appliers, validator clauses and org ids.
     */
    private final ApplicationHome applicationHome;
    // Blocks
    private final Block prmasBlock;
    /**
     * Each of the four blocks is always created and kept. Only its place in the tree depends on
     * settings, so getBlocks can return all four whatever the settings say.
     */
    private final Block prlineBlock;
    private final Block prlineDistBlock;
    private final Block prrefBlock;
    // Other
    private final Document document;
    /**
     * Built once from the document and the app config. Every installed action and menu hangs off
     * this view, and close() cleans it up.
     */
    private final View documentView;

    /**
     * Runs without a calling application, so the full constructor falls back to the shared session
     * values.
     */
    public PRNN() {
        this(null);
    }

    /**
     * The optional source home lets a caller pass on its session context. A null source means the
     * shared objects supply it.
     */
    public PRNN(ApplicationHome sourceApplicationHome) {
        super();
        // Each of charset, location id, org id and user id comes from the source home when one is
        // given, or else from EpbSharedObjects. The app code is always the simple class name
        // "PRNN", and later it keys app settings and the privilege check.
        this.applicationHome = new ApplicationHome(PRNN.class.getSimpleName(), //NOI18N
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Both settings are read once. They decide here whether the optional sub-blocks join the
        // tree, and later whether the matching dist-block actions are installed. Reading them once
        // keeps the two decisions consistent.
        String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        // Only the exact value "N" turns a feature off. Null or any other value leaves it on. For
        // example, MASREF unset means the reference block is attached, and MASREF "N" means it is
        // not.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // Initializes blocks
        this.prmasBlock = createPrmasBlock();
        this.prlineBlock = createPrlineBlock();
        this.prlineDistBlock = createPrlineDistBlock();
        this.prrefBlock = createPrrefBlock();
        // The line block is attached unconditionally, so every header record can carry lines.
        this.prmasBlock.addSubBlock(this.prlineBlock);
        // With MASREF unset or anything but "N", the reference block becomes a second child of the
        // header, next to the lines.
        if (refSetting == null || !"N".equals(refSetting)) {
            this.prmasBlock.addSubBlock(this.prrefBlock);
        }
        // The distribution block nests under the lines, not under the header. The same test is
        // repeated before the dist-block push-import and view-source actions, so those actions
        // appear only when this block is in the tree.
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            this.prlineBlock.addSubBlock(this.prlineDistBlock);
        }
        // The Document is created from the root only after both optional sub-blocks have been
        // attached or skipped.
        this.document = new Document(this.prmasBlock);
        // Makes the session context (app code, location, org, user, charset) available to the
        // document as a value context.
        this.document.addValueContext(applicationHome);
        // Registes the privilege to the security control
        PrnnSecurityControl securityControl = new PrnnSecurityControl();
        // beforeDisc
        securityControl.registerPrivilege("beforeDisc", "PURPRICE"); //NOI18N
        // totalDisc
        securityControl.registerPrivilege("totalDisc", "PURPRICE"); //NOI18N
        // totalNet
        securityControl.registerPrivilege("totalNet", "PURPRICE"); //NOI18N
        // totalTax
        securityControl.registerPrivilege("totalTax", "PURPRICE"); //NOI18N
        // totalRetail
        securityControl.registerPrivilege("totalRetail", "PURPRICE"); //NOI18N
        // grantTotal
        securityControl.registerPrivilege("grantTotal", "PURPRICE"); //NOI18N
        // discNum
        securityControl.registerPrivilege("discNum", "PURPRICE"); //NOI18N
        // discChr
        securityControl.registerPrivilege("discChr", "PURPRICE"); //NOI18N
        // listPrice
        securityControl.registerPrivilege("listPrice", "LISTPRICE"); //NOI18N
        // netPrice
        securityControl.registerPrivilege("netPrice", "PURPRICE"); //NOI18N
        // retailNetPrice
        securityControl.registerPrivilege("retailNetPrice", "PURPRICE"); //NOI18N
        // lineTotal
        securityControl.registerPrivilege("lineTotal", "PURPRICE"); //NOI18N
        // lineTotalAftdisc
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE"); //NOI18N
        // lineTotalNet
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE"); //NOI18N
        // lineTax
        securityControl.registerPrivilege("lineTax", "PURPRICE"); //NOI18N
        // pbPrice
        securityControl.registerPrivilege("pbPrice", "PURPRICE"); //NOI18N
        // lastPrice
        securityControl.registerPrivilege("lastPrice", "PURPRICE"); //NOI18N
        // suppId
        securityControl.registerPrivilege("suppId", "PURPRICE"); //NOI18N
        // suppName
        securityControl.registerPrivilege("suppName", "PURPRICE"); //NOI18N
        // lineTotalWithTax
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE"); //NOI18N
        // Twenty fields are registered. Nineteen of them need PURPRICE, and listPrice alone needs
        // LISTPRICE. The control is set on the document before buildDocumentView runs, so the
        // builder gets a document that already carries this privilege map.
        this.document.setSecurityControl(securityControl);
        // The same Properties object is shared by the view builder, the default input action, the
        // transfer actions and both push-import actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The integer arrays pick which of a group's functions are offered. Each group is then
        // installed as its own menu under the group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 10, 11, 12, 13, 14, 15, 16});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Only index 0 of the batch group is taken.
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(this.documentView, new int[]{0});
        DocumentViewBuilder.installMenu(this.documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // Installs the actions
        DocumentViewBuilder.installComponents(this.documentView, this.prmasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        // This action is given the line block and the app code "PRNN", but it is installed on the
        // header block, next to the header's other components.
        DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new DefaultInputAction(this.documentView, this.prlineBlock, appConfig, "PRNN"), true);

        // Transfer actions, each enabled by its own TRANSFER app setting
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 1);
        // Each TRANSFER setting is keyed by app code, location, org and a slot number from 1 to 8,
        // so each transfer source is set up on its own per location and org.
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 7);
        String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 8);

        // A null component is installed whenever any slot is not exactly "N", and unset slots
        // count. The actions below need exactly "Y". For example, if all eight slots are unset,
        // the null component is installed but no transfer action is.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4) || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7)|| !"N".equals(trans8)) {
           // The null component goes in ahead of the transfer group, and another goes in after it,
           // unconditionally.
           DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, null, true);
        }
         if ("Y".equals(trans1)) {
          // Slot 1 enables this action only for an exact "Y". A lowercase "y" or an unset value
          // leaves it out.
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromMyprocurementAction(this.documentView,appConfig), true);
       }
        if ("Y".equals(trans2)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromCsrmasAction(this.documentView, appConfig), true);
       }
          if ("Y".equals(trans3)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromBomlistAction(this.documentView, appConfig), true);
       }
          if ("Y".equals(trans4)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromWoAction(this.documentView, appConfig), true);
      }
          if ("Y".equals(trans5)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromSoAction(this.documentView, appConfig), true);
      }
        if ("Y".equals(trans6)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromPosAction(this.documentView, appConfig), true);
      }
          if ("Y".equals(trans7)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromInvoutrAction(this.documentView, appConfig), true);
      }
          if ("Y".equals(trans8)) {
          DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new TransferFromOjobAction(this.documentView, appConfig), true);
      }
        // This null component is installed regardless of the TRANSFER settings, so it also follows
        // the batch-update actions below when no transfer action is present.
        DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, null, true);
        // Optometry action, enabled by the OPTOMETRY app setting

        String optometrySetId = BusinessUtility.getAppSetting(applicationHome,"OPTOMETRY");
        // Only an exact "Y" installs this action. A null value or any other value skips it.
        if(optometrySetId!=null &&"Y".equals(optometrySetId)){
         DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock,new PrmasOptometryAction(this.documentView, this.prmasBlock), true);
        }

        // The three batch-update actions are installed unconditionally and receive the header
        // block they act on.
        DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new PrBatchUpdateProjIdAction(this.documentView, this.prmasBlock), true);
        DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new PrBatchUpdateDeptIdAction(this.documentView, this.prmasBlock), true);
        DocumentViewBuilder.installComponent(this.documentView, this.prmasBlock, new PrBatchUpdateRemarkAction(this.documentView, this.prmasBlock), true);
        // PushImportDocument
        DocumentViewBuilder.installComponent(this.documentView, this.prlineBlock, new PushImportDocumentLineAction(this.documentView, this.prmasBlock, appConfig, "PRMAS", this.prmasBlock, this.prlineBlock));
        // This is the same DISTRIBUTION test as in the tree building. The dist block imports with
        // the line block as its parent, matching where that block is attached.
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.prlineDistBlock, new PushImportDocumentLineAction(this.documentView, this.prlineBlock, appConfig, "PRMAS", this.prmasBlock, this.prlineDistBlock));
        }

        //Stock Quantity Action
        StockQuantityAction action = new StockQuantityAction(this.documentView, this.prlineBlock);
        // Created before the privilege check but used only if the check passes. Without the
        // privilege, the object is simply dropped.
        Action PrlineCompleteAction1 = new PrlineCompleteAction(this.documentView, this.prlineBlock);
 			 // The check uses user id, location id, app code and the privilege code "COMPLETE".
 			 // When it passes, the action appears both as a component and as a menu item on the
 			 // line block.
 			 if (BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"COMPLETE")) {
            DocumentViewBuilder.installComponent(this.documentView, this.prlineBlock, PrlineCompleteAction1);
            DocumentViewBuilder.installMenuItem(this.documentView, this.prlineBlock, PrlineCompleteAction1);
     }
				// The stock-quantity action is installed for every user, after the complete action
				// when that action is present.
				DocumentViewBuilder.installComponent(this.documentView, this.prlineBlock, action);
        DocumentViewBuilder.installMenuItem(this.documentView, this.prlineBlock, action);
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Unset or any
        // other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // A third place that repeats the DISTRIBUTION test. Keep all three in step, or actions
        // could be installed for a block that is not in the tree.
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            // Bound to the dist block and to its srcCode, srcRecKey and srcLocId fields. Those
            // fields are registered read-only in the dist block.
            Action viewSourceActionForLineDist = new ViewSourceAction(this.documentView, this.prlineDistBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(this.documentView, this.prlineDistBlock, viewSourceActionForLineDist);
            DocumentViewBuilder.installMenuItem(this.documentView, this.prlineDistBlock, viewSourceActionForLineDist);
        }
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // Carries the session values chosen in the constructor, so callers see the app code "PRNN"
        // and the inherited or shared context.
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns all four blocks even when MASREF or DISTRIBUTION is "N" and that block is not
        // attached. Callers get a fixed order: header, line, dist, ref.
        return new Block[]{prmasBlock, prlineBlock, prlineDistBlock, prrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The close condition is not consulted. Every close attempts the cleanup.
        try {
            this.documentView.cleanup();
            // Returns 0 when cleanup finishes.
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
        }
        return 1;
    }

    @Override
    public ValueContext action(ValueContext actionValueContext) {
        // An open request is handled in one of two ways. A source compound view takes precedence.
        // Sample beans are used only when no compound view is given. If both are null, the request
        // does nothing.
        if (actionValueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionValueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionValueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionValueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Always returns null, for every context type. Contexts of other types are ignored.
        return null;
    }

    private Block createPrmasBlock() {
        // No DBT class is passed for the header, unlike the line, dist and ref blocks.
        Block block = new Block(Prmas.class, null);
        // Sets defaults applier (for the table with NOT NULL columns)
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        // Only the header's variable is explicitly filled with org, location, charset, user and
        // app code before use. The line and dist blocks pass a fresh ApplicationHomeVariable
        // without this call.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(), this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        block.setDefaultsApplier(new PrmasDefaultsApplier(applicationHomeVariable));
        // Adds transform support (for the REF_TABLE columns)
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // Ten analysis-name supports pair with the ten analysis-code LOVs and with the optional
        // analysis validators below.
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
        // Adds transform support (for the SYS_CONSTANT columns)
        block.addTransformSupport(SystemConstantMarks.Prmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // Registers the LOVBeans
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());  //NOI18N
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());  //NOI18N
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());  //NOI18N
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());  //NOI18N
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());  //NOI18N
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());  //NOI18N
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());  //NOI18N
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());  //NOI18N
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());  //NOI18N
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());  //NOI18N
        // The employee field uses the EMPEDIT list. The EpEmp validator below draws its extra
        // clause from the same mark.
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());  //NOI18N
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());  //NOI18N
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());  //NOI18N
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());  //NOI18N
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());  //NOI18N
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());  //NOI18N
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());  //NOI18N
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());  //NOI18N
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());  //NOI18N
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());  //NOI18N
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());  //NOI18N
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());  //NOI18N
        // Registers the read-only columns
        block.registerReadOnlyFieldName("orgId");  //NOI18N
        block.registerReadOnlyFieldName("locId");  //NOI18N
        block.registerReadOnlyFieldName("userId");  //NOI18N
        block.registerReadOnlyFieldName("reasonId");  //NOI18N
        block.registerReadOnlyFieldName("reasonName");  //NOI18N
        block.registerReadOnlyFieldName("totalQty");  //NOI18N
        block.registerReadOnlyFieldName("totalVolumn");  //NOI18N
        block.registerReadOnlyFieldName("totalWeight");  //NOI18N
        block.registerReadOnlyFieldName("totalRetail");  //NOI18N
        block.registerReadOnlyFieldName("totalDisc");  //NOI18N
        block.registerReadOnlyFieldName("totalNet");  //NOI18N
        block.registerReadOnlyFieldName("totalTax");  //NOI18N
        block.registerReadOnlyFieldName("beforeDisc");  //NOI18N
        block.registerReadOnlyFieldName("grantTotal");  //NOI18N
        block.registerReadOnlyFieldName("printFlg");  //NOI18N
        block.registerReadOnlyFieldName("completeSrcCode");  //NOI18N
        block.registerReadOnlyFieldName("completeDocId");  //NOI18N
        block.registerReadOnlyFieldName("completeDocDate");  //NOI18N
        // Adds validators
        block.addValidator(new NotNullValidator("locId", 2));  //NOI18N
        block.addValidator(new NotNullValidator("orgId", 2));  //NOI18N
        block.addValidator(new NotNullValidator("docDate", 2));  //NOI18N
        // The extra clause comes from the same LOV mark registered for projId, so the validator is
        // built from the same definition as the project picker.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));  //NOI18N
        // Department is checked on the pair deptId and orgId, so an id that exists only under
        // another org is rejected.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));  //NOI18N
        // Marking is keyed by org as well, but it has no extra clause.
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));  //NOI18N
        // These single-key checks (vessel, trade, transport, purchase type and categories) apply
        // no extra clause.
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));  //NOI18N
        // The ten analysis-code checks are added only when VALIDATEANA is exactly "Y". Each is
        // scoped to the session org.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // Adds block automators
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        // Registers form groups
        block.registerFormGroup("prnnGroup1", bundle.getString("PRNN_GROUP_1"));  //NOI18N
        block.registerFormGroup("prnnGroup2", bundle.getString("PRNN_GROUP_2"));  //NOI18N
        block.registerFormGroup("prnnGroup3", bundle.getString("PRNN_GROUP_3"));  //NOI18N
        block.registerFormGroup("prnnGroup4", bundle.getString("PRNN_GROUP_4"));  //NOI18N
        block.registerFormGroup("prnnGroup5", bundle.getString("PRNN_GROUP_5"));  //NOI18N
        // Registers form pairs
        block.registerFormPair("reasonId", "reasonName");
        return block;
    }

    private Block createPrlineBlock() {
        // PrlineDBT is passed as the second argument, where the header passes null.
        Block block = new Block(Prline.class, PrlineDBT.class);
        // Sets defaults applier (for the table with NOT NULL columns)
        block.setDefaultsApplier(new PrlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        // Sets the duplicate resetter (for the duplicate resetting before adding the cloned record)
        block.setDuplicateResetter(new PrlineDuplicateResetter());
        // Adds transform support (for the REF_TABLE columns)
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        // The eight category supports and the brand support show classification values taken from
        // Stkmas for each line's item.
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // Adds the transform support pool
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));  //NOI18N
        // Adds transform support (for the SYS_CONSTANT columns)
        block.addTransformSupport(SystemConstantMarks.Prline_LineType());
        block.addTransformSupport(SystemConstantMarks.Prline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Prline_HandleType());
        block.addTransformSupport(SystemConstantMarks._SumType());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Registers the LOVBeans
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());  //NOI18N
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());  //NOI18N
        // The pluId LOV uses PLUMASPURSUPP, the same code the PluIdValidator below receives.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());  //NOI18N
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());  //NOI18N
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());  //NOI18N
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());  //NOI18N
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());  //NOI18N
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());  //NOI18N
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());  //NOI18N
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());  //NOI18N
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());  //NOI18N
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());  //NOI18N
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());  //NOI18N
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());  //NOI18N
        block.registerLOVBean("currId", LOVBeanMarks.CURR());  //NOI18N
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());  //NOI18N
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());  //NOI18N
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());  //NOI18N
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());  //NOI18N
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());  //NOI18N
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());  //NOI18N
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());  //NOI18N
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());  //NOI18N
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());  //NOI18N
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());  //NOI18N
        // refStkId uses the STKMASSUPP list, separate from the stkId input list.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        // Registers the read-only columns
        block.registerReadOnlyFieldName("mainRecKey");  //NOI18N
        block.registerReadOnlyFieldName("masRecKey");  //NOI18N
        block.registerReadOnlyFieldName("refRecKey");  //NOI18N
        block.registerReadOnlyFieldName("oriRecKey");  //NOI18N
        block.registerReadOnlyFieldName("uomId");  //NOI18N
        // discNum is read-only here but is still required by a NotNullValidator below.
        block.registerReadOnlyFieldName("discNum");  //NOI18N
        block.registerReadOnlyFieldName("taxRate");  //NOI18N
        block.registerReadOnlyFieldName("stkattr1Id");  //NOI18N
        block.registerReadOnlyFieldName("stkattr2Id");  //NOI18N
        block.registerReadOnlyFieldName("stkattr3Id");  //NOI18N
        block.registerReadOnlyFieldName("stkattr4Id");  //NOI18N
        block.registerReadOnlyFieldName("stkattr5Id");  //NOI18N
        block.registerReadOnlyFieldName("completeFlg");  //NOI18N
        block.registerReadOnlyFieldName("confirmUomQty");  //NOI18N
        block.registerReadOnlyFieldName("handleType");  //NOI18N
        block.registerReadOnlyFieldName("initQty");  //NOI18N
        block.registerReadOnlyFieldName("leadTime");  //NOI18N
        block.registerReadOnlyFieldName("poQty");  //NOI18N
        block.registerReadOnlyFieldName("packQty");  //NOI18N
        block.registerReadOnlyFieldName("rfqQty");  //NOI18N
        block.registerReadOnlyFieldName("mrpQty");  //NOI18N
        block.registerReadOnlyFieldName("maxStkLevel");  //NOI18N
        block.registerReadOnlyFieldName("minOrderQty");  //NOI18N
        block.registerReadOnlyFieldName("minStkLevel");  //NOI18N
        block.registerReadOnlyFieldName("minTrigerQty");  //NOI18N
        block.registerReadOnlyFieldName("reorderLevel");  //NOI18N
        block.registerReadOnlyFieldName("srcCode");  //NOI18N
        block.registerReadOnlyFieldName("srcLocId");  //NOI18N
        block.registerReadOnlyFieldName("srcDocId");  //NOI18N
        block.registerReadOnlyFieldName("srcRecKey");  //NOI18N
        block.registerReadOnlyFieldName("srcLineRecKey");  //NOI18N
        block.registerReadOnlyFieldName("lastPrice");  //NOI18N
        block.registerReadOnlyFieldName("lineTotal");  //NOI18N
        block.registerReadOnlyFieldName("lineTotalAftdisc");  //NOI18N
        block.registerReadOnlyFieldName("lineTax");  //NOI18N
        block.registerReadOnlyFieldName("lineTotalNet");  //NOI18N
        block.registerReadOnlyFieldName("lineTotalWithTax");  //NOI18N
        block.registerReadOnlyFieldName("pbCode");  //NOI18N
        block.registerReadOnlyFieldName("pbPrice");  //NOI18N
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");  //NOI18N
        // This test is the reverse of the one used for DISTRIBUTION and MASREF. Here an unset
        // value leaves the fields editable. For example, DISABLEUOMRATIO null keeps uomRatio and
        // stkQty editable, "Y" locks both, and "N" keeps both editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");  //NOI18N
            block.registerReadOnlyFieldName("stkQty");  //NOI18N
        }
        // Read before the validators, but used only in the Stkuom test below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Adds validators
        block.addValidator(new NotNullValidator("name", 2));  //NOI18N
        block.addValidator(new NotNullValidator("uomQty", 2));  //NOI18N
        block.addValidator(new NotNullValidator("stkQty", 2));  //NOI18N
        block.addValidator(new NotNullValidator("listPrice", 2));  //NOI18N
        block.addValidator(new NotNullValidator("discNum", 2));  //NOI18N
        block.addValidator(new NotNullValidator("netPrice", 2));  //NOI18N
        block.addValidator(new NotNullValidator("unitWeight", 2));  //NOI18N
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));  //NOI18N
        // The item check takes its extra clause from the STKMASPURINPUT mark, the same mark used
        // for the stkId LOV.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));  //NOI18N
        // The store is checked against the location store view, with the clause from the
        // STOREMASLOC mark that the storeId LOV also uses.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));  //NOI18N
                // Unit checks are added only when UOMREFSTK is exactly "N". For example, if the
                // setting is unset or "Y", neither uom nor uomId is checked against Stkuom.
                if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // Checks the line's uom field against Stkuom's uomId column.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));  //NOI18N
            // Checks the line's uomId field against the same Stkuom column.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));  //NOI18N
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));  //NOI18N
        // Attributes 1 and 2 are checked per item, on stkId plus the attribute value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));  //NOI18N
        // Attributes 3 to 5 are checked on their attribute id plus the value.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));  //NOI18N
        // These check that each attribute id itself exists in its master table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));  //NOI18N
        // The same VALIDATEANA gate as in the header, scoped to the session org.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // Each of these three validators gets Prmas and one line field: storeId, pluId or stkId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Prmas.class, "storeId"));  //NOI18N
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Prmas.class, "pluId"));  //NOI18N
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Prmas.class, "stkId"));  //NOI18N
        // Adds automators
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());  //NOI18N
        // Adds stock attribute automators
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // Adds the LinkedValueCalculators
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Prmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));  //NOI18N
        block.addCalculator(new LinkedValueCalculator("lineTax", Prmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));  //NOI18N
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Prmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));  //NOI18N
        return block;
    }

    private Block createPrlineDistBlock() {
        // The dist block is created even when DISTRIBUTION is "N". The constructor then leaves it
        // out of the tree.
        Block block = new Block(PrlineDist.class, PrlineDistDBT.class);
        // Sets defaults applier (for the table with NOT NULL columns)
        block.setDefaultsApplier(new PrlineDistDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        // Sets the duplicate resetter (for the duplicate resetting before adding the cloned record)
        block.setDuplicateResetter(new PrlineDistDuplicateResetter());
        // Adds transform support (for the REF_TABLE columns)
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        // Registers the LOVBeans
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());  //NOI18N
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());  //NOI18N
        // Registers the read-only columns
        block.registerReadOnlyFieldName("recKey");  //NOI18N
        block.registerReadOnlyFieldName("mainRecKey");  //NOI18N
        block.registerReadOnlyFieldName("masRecKey");  //NOI18N
        block.registerReadOnlyFieldName("oriRecKey");  //NOI18N
        block.registerReadOnlyFieldName("srcCode");  //NOI18N
        block.registerReadOnlyFieldName("srcLocId");  //NOI18N
        block.registerReadOnlyFieldName("srcDocId");  //NOI18N
        block.registerReadOnlyFieldName("srcRecKey");  //NOI18N
        block.registerReadOnlyFieldName("srcLineRecKey");  //NOI18N
        block.registerReadOnlyFieldName("srcDistRecKey");  //NOI18N
        // Adds validators
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));  //NOI18N
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));  //NOI18N
        return block;
    }

    private Block createPrrefBlock() {
        // The ref block has no defaults applier, transform support or validators. Only cloning and
        // the two parent keys are handled.
        Block block = new Block(Prref.class, PrrefDBT.class);
        // Sets the duplicate resetter (for the duplicate resetting before adding the cloned record)
        block.setDuplicateResetter(new PrrefDuplicateResetter());
        // Registers the read-only columns
        block.registerReadOnlyFieldName("mainRecKey");  //NOI18N
        block.registerReadOnlyFieldName("masRecKey");  //NOI18N
        return block;
    }
}
