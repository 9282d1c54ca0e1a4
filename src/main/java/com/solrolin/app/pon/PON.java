/*
 * Assembles a multi-block document editor: a header block of Pomas beans with Poline lines beneath
 * it, plus Poref, Pochg, PolineKit and PolineDist sub-blocks that are attached only when their
 * settings allow. The constructor fixes the ApplicationHome context first, reads the settings, and
 * builds each block through its own private factory method. It then wires the block tree into a
 * Document and attaches field-level privilege rules. Only after that does it build the View and
 * install menus, buttons and line actions onto it. Each factory configures one block with defaults
 * appliers, duplicate resetters, lookup lists, read-only fields, validators and automators; the
 * line factory also adds calculators that carry line amounts up to header totals. At run time the
 * class re-validates the supplier when the header bean changes, answers open and add requests
 * through action, and releases the view in close.
 */
package com.solrolin.app.pon;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Pochg;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.PolineDist;
import com.bririren.pst.entity.PolineKit;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Poref;
import com.bririren.pst.entity.Projmas;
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
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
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
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DlyTimeValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as both the application and a DocumentListener on the Document it builds: the constructor
 * registers this instance on its own document, which is how topBlockBeanChanged is wired in. All
 * six block fields, the document and the view are final and assigned once in the constructor, so
 * the instance cannot be rebuilt with different settings after construction.
 */
public class PON extends AbstractApplication implements DocumentListener {

    /**
     * Used only by close, to record a failure while the view is cleaned up.
     */
    private final static Log LOG = LogFactory.getLog(PON.class);
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when the
     * create methods ask it for form group titles and calculator labels. ResourceBundle.getString
     * throws MissingResourceException for an absent key, so a missing PON_GROUP_n or
     * STRING_TOTAL_* entry would abort construction of the whole application.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.
        getAppBundleControl());
    /**
     * Has to be assigned before any block is created, because every create method reads it for
     * validator clauses, defaults appliers and organisation ids.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree and the only block passed to the Document; every other block reaches
     * the document only by being attached beneath it.
     */
    private final Block pomasBlock;
    /**
     * Always attached under the header, whatever the settings.
     */
    private final Block polineBlock;
    /**
     * Attached under the line block unless DISTRIBUTION is exactly "N", so its beans hang off a
     * single line rather than off the header.
     */
    private final Block polineDistBlock;
    /**
     * Attached under the line block unless KITITEM is exactly "N".
     */
    private final Block polineKitBlock;
    /**
     * Attached under the header unless MASREF is exactly "N".
     */
    private final Block porefBlock;
    /**
     * Attached under the header unless the application-level DISPPOCHG setting is exactly "N".
     */
    private final Block pochgBlock;
    /**
     * Built from the finished block tree; also carries the security control and the
     * applicationHome value context.
     */
    private final Document document;
    /**
     * Built from the document and the loaded app config; every button and menu item in the
     * constructor is installed onto it, and close releases it.
     */
    private final View documentView;

    /**
     * Delegates with a null source, so charset, location, organisation and user all come from
     * EpbSharedObjects.
     */
    public PON() {
        this(null);
    }

    /**
     * Order matters throughout: context first, then settings, then blocks, then tree wiring, then
     * the Document, then security, then the view, and last the actions installed on that view.
     * Each later step uses objects that only the earlier steps create.
     */
    public PON(final ApplicationHome sourceApplicationHome) {
        // The app code is always the simple class name "PON". The other four values are taken as a
        // set: when a source ApplicationHome is given, all four come from it; when it is null, all
        // four come from EpbSharedObjects, so a caller cannot mix the two sources.
        this.applicationHome = new ApplicationHome(PON.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.
            getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.
            getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.
            getOrgId(),
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.
            getUserId());

        // Three of these four settings are global and read with getSetting, while DISPPOCHG is
        // read per application through applicationHome, which is why applicationHome is built
        // first. Every one uses the same rule: any value other than exactly "N", including null,
        // turns the feature on. For example, with KITITEM unset the kit block is still attached.
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        final String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        final String refSetting = BusinessUtility.getSetting("MASREF");
        final String dispPochgSetting = BusinessUtility.getAppSetting(
            this.applicationHome, "DISPPOCHG");
        // All six blocks are created no matter what the settings say; only their attachment to the
        // tree depends on settings. As a result, getBlocks still exposes blocks that are not part
        // of the document.
        this.pomasBlock = createPomasBlock();
        this.polineBlock = createPolineBlock();
        this.polineDistBlock = createPolineDistBlock();
        this.polineKitBlock = createPolineKitBlock();
        this.porefBlock = createPorefBlock();
        this.pochgBlock = createPochgBlock();
        
        // The line block is attached first and without any condition, so the header's first
        // sub-block is always the line block.
        pomasBlock.addSubBlock(polineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            pomasBlock.addSubBlock(porefBlock);
        }
       
        // Uses the same DISPPOCHG test as the push-import action installed for the charge block
        // further down, so that action is never added to a block left out of the tree.
        if ((dispPochgSetting == null) || (!"N".equals(dispPochgSetting))) {
            pomasBlock.addSubBlock(pochgBlock);
        }
        // Kit and distribution blocks go under the line block rather than the header, so each kit
        // or distribution bean belongs to one line.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            polineBlock.addSubBlock(polineKitBlock);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            polineBlock.addSubBlock(polineDistBlock);
        }
        // The tree must be complete before this point, because only the root block is handed over.
        // The listener and the applicationHome value context are registered on the document
        // straight after it is created.
        document = new Document(pomasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        // Maps bean field names to privilege codes. Most amounts fall under PURPRICE, while the
        // retail fields use RETAILPRICE and listPrice uses LISTPRICE. Header fields such as
        // totalNet and grantTotal sit alongside line fields such as lineTotal and lastPrice in one
        // table.
        final PonSecurityControl securityControl = new PonSecurityControl(applicationHome);
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("lastPrice", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("amtSpell", "PURPRICE");

        // Set before the view is built from the document.
        document.setSecurityControl(securityControl);

        // This single Properties object is passed to the view builder and to every input, transfer
        // and push-import action below, so they all read the same configuration.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        Action[] functionGroupActions;
        // Each function group is built from the view and an integer array, and its actions are
        // installed as a menu titled with the group's own name. The same functionGroupActions
        // variable is reused for each group that follows.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {
                0, 1, 2, 3, 4, 5, 11, 12, 13});
        functionGroupActions = documentTransitionFunctionGroup.getActions();
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(),
            functionGroupActions);

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {
                1, 7, 10, 11, 12, 13, 14, 15, 16, 18, 19});
        functionGroupActions = (documentHelperFunctionGroup).getActions();
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(),
            functionGroupActions);

        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[] {
                0, 1, 8, 3, 10});
        functionGroupActions = documentBatchFunctionGroup.getActions();
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(),
            functionGroupActions);

        // The shortcut group has no integer array, and its actions are installed as header
        // components rather than as a menu.
        functionGroupActions = (new DocumentShortcutFunctionGroup(documentView)).getActions();
        DocumentViewBuilder.installComponents(documentView, pomasBlock, functionGroupActions, false);

        // DefaultInputAction is placed on the header block but is given polineBlock and the "PON"
        // code, so input started from the header is aimed at the line block.
        DocumentViewBuilder.installComponent(
            documentView,
            pomasBlock,
            new DefaultInputAction(documentView,
            polineBlock,
            appConfig,
            "PON"), true);

        // If any of the import functions are applicable, the vertical
        // separator should be displayed.
        String trans1 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 1);

        // Each TRANSFER index from 1 to 8 is a separate setting, scoped by the same app code,
        // location and organisation. Index n later controls exactly one transfer action.
        String trans2 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 2);

        String trans3 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 3);

        String trans4 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 4);

        String trans5 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 5);

        String trans6 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 6);

        String trans7 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 7);

        String trans8 = BusinessUtility.getAppSetting(
            applicationHome.getAppCode(), applicationHome.getLocId(),
            applicationHome.getOrgId(), "TRANSFER", 8);

        // These two settings are read without an index, but within the same app code, location and
        // organisation scope as the indexed ones.
        String transferpos = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFERPOS");

        String transinvtrnr = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSINVTRNR");

        // The separator is shown unless all ten settings are exactly "N"; a null setting counts as
        // not "N". For example, with every value "N" except trans3 unset, the separator appears
        // but no transfer button does, because only an exact "Y" installs a button below.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) ||
            !"N".equals(trans4) || !"N".equals(trans5) || !"N".equals(trans6) ||
            !"N".equals(trans7) || !"N".equals(trans8) || !"N".equals(transferpos) || !"N".equals(transinvtrnr)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, null, true);
        }

        // Only an exact "Y" installs a button. Index 1 maps to TransferFromRfqAction and index 8
        // to TransferFromOjobAction, and the buttons are added in the order they are tested here.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromRfqAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromPrAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromMyprocurementAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromSaAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromStkmasAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromBoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromEnqsoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromOjobAction(documentView, appConfig), true);
        }
        // The two unindexed transfers are installed after the eight indexed ones, so their buttons
        // come last in that group.
        if ("Y".equals(transferpos)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromPosAction(documentView, appConfig), true);
        }
        if ("Y".equals(transinvtrnr)) {
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new TransferFromInvtrnrAction(documentView, appConfig), true);
        }
        // This test is stricter than the one that attaches the distribution block. When
        // DISTRIBUTION is unset, the block is attached but neither the extra null component nor
        // the header distribute button is installed; both appear only for an exact "Y".
        if ("Y".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, null, true);
            DocumentViewBuilder.installComponent(
                documentView, pomasBlock,
                new PomasDistributeAction(documentView, pomasBlock));
        }

        // Line push-import takes the header block as its source; pomasBlock is passed both as that
        // source and as the document root, with polineBlock as the target.
        DocumentViewBuilder.installComponent(
            documentView, polineBlock,
            new PushImportDocumentLineAction(
            documentView, pomasBlock, appConfig, "POMAS",
            pomasBlock, polineBlock));
        
        // Repeats the attachment test for the charge block, so its push-import action exists only
        // when the block is in the tree.
        if ((dispPochgSetting == null) || (!"N".equals(dispPochgSetting))) {
            DocumentViewBuilder.installComponent(
                documentView, pochgBlock,
                new PushImportDocumentLineAction(
                documentView, pomasBlock, appConfig, "POMAS",
                pomasBlock, pochgBlock));
        }
        // push function to refer from document line to kit item detail
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // For kit and distribution lines the source is polineBlock, not the header, which
            // matches their place under the line block. pomasBlock is still passed as the root.
            DocumentViewBuilder.installComponent(
                documentView, polineKitBlock,
                new PushImportDocumentLineAction(
                documentView, polineBlock, appConfig, "POMAS",
                pomasBlock, polineKitBlock));
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(
                documentView, polineDistBlock,
                new PushImportDocumentLineAction(
                documentView, polineBlock, appConfig, "POMAS",
                pomasBlock, polineDistBlock));
        }
        // All three line actions are always constructed. The complete action is installed only
        // when checkPrivilege grants COMPLETE for this user, location and app code, and when it is
        // installed it goes in as both a component and a menu item.
        final Action polineCompleteAction = new PolineCompleteAction(documentView, polineBlock);
        final Action polineDistributeAction = new PolineDistributeAction(documentView, polineBlock);
        final Action stockQuantityActionForLine = new StockQuantityAction(documentView, polineBlock);
        if (BusinessUtility.checkPrivilege(this.applicationHome.getUserId(),
            this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "COMPLETE")) {
            DocumentViewBuilder.installComponent(documentView, polineBlock, polineCompleteAction);
            DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[] {polineCompleteAction});
        }
        DocumentViewBuilder.installComponent(documentView, polineBlock, polineDistributeAction);
        DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[] {polineDistributeAction});
        DocumentViewBuilder.installComponent(documentView, polineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[] {stockQuantityActionForLine});
        // Uses the same KITITEM test as the attachment of the kit block, so the kit stock-quantity
        // action appears only when kit lines can exist.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            final Action stockQuantityActionForKit = new StockQuantityAction(documentView,
                polineKitBlock);
            DocumentViewBuilder.installComponent(documentView, polineKitBlock,
                stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, polineKitBlock,
                new Action[] {stockQuantityActionForKit});
        }
        // Only an exact "Y" turns this on; an unset APPROVINGEDIT gives false. This differs from
        // the "anything but N" rule used for the block settings above.
        final boolean modifyWhileApprovingAllowed = "Y".equals(BusinessUtility.getSetting(
            "APPROVINGEDIT"));
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView,
            modifyWhileApprovingAllowed);
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            // The action reads srcCode, srcRecKey and srcLocId from the selected distribution
            // bean. The distribution block registers all three as read-only, so users cannot
            // change the link it follows.
            final Action viewSourceActionForLineDist = new ViewSourceAction(
                documentView,
                polineDistBlock,
                3,
                "srcCode",
                "srcRecKey",
                "srcLocId");
            DocumentViewBuilder.installComponent(documentView, polineDistBlock,
                viewSourceActionForLineDist);
            DocumentViewBuilder.installMenuItem(documentView, polineDistBlock,
                new Action[] {viewSourceActionForLineDist});
        }
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built at the end of construction; it is assigned once and never replaced.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns a new array on every call. It includes all six blocks whether or not the settings
     * attached them, plus a freshly made TmpGinput block with no second class, and the order here
     * differs from the order in which the blocks were created.
     */
    public Block[] getBlocks() {
        return new Block[] {
                pomasBlock,
                polineBlock,
                polineDistBlock,
                porefBlock,
                polineKitBlock,
                pochgBlock,
                new Block(TmpGinput.class, null)
            };
    }

    /**
     * Any Throwable from cleanup is logged and turned into 1; a normal cleanup returns 0. Nothing
     * is rethrown, so a caller learns of the failure only through the return value.
     */
    public int close(final int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Re-runs the header supplier check whenever the header bean changes, outside the normal
     * validation pass, against the copy it is given.
     */
    public void topBlockBeanChanged(final Object topBlockBeanCopy) {
        // A validator is picked by type and by its first associated field name, which must be
        // "suppId" as set where the header block adds it. If that name changed, this loop would
        // match nothing and silently skip the check. Each match is initialized with the header's
        // value contexts, validated with a null second argument, and cleaned up, in that order.
        for (Validator v : pomasBlock.getValidators()) {
            if (v instanceof LegacyDocumentHeadRelatedInformationValidator &&
                "suppId".equals(v.getAssociatedFieldNames()[0])) {
                v.initialize(pomasBlock.getValueContexts());
                v.validate(topBlockBeanCopy, null);
                v.cleanup();
            }
        }
    }

    /**
     * Other ValueContext types are ignored, and the method always returns null. For an open
     * request a source compound view takes priority over sample beans; if both are null, nothing
     * is opened. An add request passes only the compound view on to addDocument.
     */
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext =
                (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                    openDocumentActionValueContext.getSourcePosition(),
                    openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                    openDocumentActionValueContext.getSourcePosition(),
                    openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext =
                (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the root header block with no second class, unlike the line-level blocks. Only this
     * block's ApplicationHomeVariable is passed through initializeApplicationHomeVariable with
     * org, location, charset, user and app code before going to its defaults applier.
     */
    private Block createPomasBlock() {
        final Block block = new Block(Pomas.class, null);
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(
            applicationHome);

        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
            applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(),
            applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PomasDefaultsApplier(applicationHomeVariable));

        // Each PQMarks entry names an entity and column pair. The ten GlanaDtl entries match the
        // anaId1 to anaId10 lookup lists registered below, and the EpCity, EpCountry, EpState and
        // EpZone entries each appear twice, once for the plain fields and once for the d-prefixed
        // ones.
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

        // Adds SystemConstantMarks entries for the header's status and flag fields. Those with a
        // leading underscore carry no entity prefix, unlike Pomas_StatusFlg.
        block.addTransformSupport(
            SystemConstantMarks.Pomas_StatusFlg());
        block.addTransformSupport(
            SystemConstantMarks._PrintFlg());
        block.addTransformSupport(
            SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(
            SystemConstantMarks._TaxFlg());
        block.addTransformSupport(
            SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(
            SystemConstantMarks._HhGoodsInFlg());

        // The lookup lists for country, city, state and zone are each shared by a plain field and
        // its d-prefixed partner, so both fields offer the same choices.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.SUPPLIERADDR());

        // ADDRTOPO is read twice, once under the CUSTOMER app code and once under SUPPLIER, within
        // the current location and organisation.
        final String custAddrToPosetting =
            BusinessUtility.getAppSetting(
            "CUSTOMER", applicationHome.getLocId(),
            applicationHome.getOrgId(), "ADDRTOPO");

        final String suppAddrToPosetting =
            BusinessUtility.getAppSetting(
            "SUPPLIER", applicationHome.getLocId(),
            applicationHome.getOrgId(), "ADDRTOPO");

        // The customer setting wins over the supplier one. For example, with CUSTOMER "Y" and
        // SUPPLIER "Y", dlyAddrKey gets PURDLYADDR1. With CUSTOMER unset and SUPPLIER "Y" it gets
        // PURDLYADDRSUPP, and in every other case it gets LOCFORORG.
        if ("Y".equals(custAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDR1());
        } else if ("Y".equals(suppAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDRSUPP());
        } else {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORG());
        }
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());

        // Context ids, totals, flags, counters and taxRate are locked from user edits. totalNet,
        // totalTax and grantTotal receive values from the line block's calculators instead.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("shipToLocId");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("printCount");
        block.registerReadOnlyFieldName("emailCount");
        block.registerReadOnlyFieldName("hhGoodsInFlg");
        block.registerReadOnlyFieldName("hhGoodsInDate");
        block.registerReadOnlyFieldName("hhGoodsInUserId");
        block.registerReadOnlyFieldName("taxRate");
        // Unless BILLADDR is exactly "Y", including when it is unset, the bill-address key and all
        // its address fields are locked, even though billAddrKey keeps its lookup list and
        // BillAddrKeyAutomatorForPurDocument is still added.
        final String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        if (!"Y".equals(billAddrSetting)) {
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }
        // These fields cannot be left empty. Several of them, such as locId, orgId and discNum,
        // are read-only, so their values have to come from defaults or automators rather than from
        // the user.
        block.addValidator(
            new NotNullValidator(
            "locId", 2));
        block.addValidator(
            new NotNullValidator(
            "orgId", 2));
        block.addValidator(
            new NotNullValidator(
            "docDate", 2));
        block.addValidator(
            new NotNullValidator("taxId",
            2));
        block.addValidator(
            new NotNullValidator("taxRate",
            2));
        block.addValidator(
            new NotNullValidator(
            "currId", 2));
        block.addValidator(
            new NotNullValidator(
            "currRate", 2));
        block.addValidator(
            new NotNullValidator(
            "discNum", 2));
        // The supplier is checked by suppId and orgId together. The extra clause is built from the
        // same SUPPLIEREDIT mark used for the suppId lookup list, so validation and lookup apply
        // the same filter.
        block.addValidator(
            new ForeignDatabaseValidator(
            Supplier.class,
            new String[] {
                "suppId",
                "orgId"},
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.SUPPLIEREDIT()),
            2));
        // Project, department, employee and tax validators follow the same pattern: each extra
        // clause comes from the lookup mark registered for that field.
        block.addValidator(
            new ForeignDatabaseValidator(
            Projmas.class,
            "projId",
            "projId",
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.PROJMAS()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpDept.class,
            new String[] {
                "orgId",
                "deptId"},
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.DEPT()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpEmp.class,
            new String[] {
                "orgId",
                "empId"},
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.EMPEDIT()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpTax.class,
            new String[] {
                "orgId",
                "taxId"},
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.INPUTTAX()),
            2));
        // Currency, marking and term are matched together with orgId but get no extra clause,
        // unlike the validators above.
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCurr.class,
            new String[] {
                "orgId",
                "currId"},
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Marking.class,
            new String[] {
                "marking",
                "orgId"},
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpTerm.class,
            new String[] {
                "termId",
                "orgId"},
            2));
        // These single-field validators check one column with no organisation key and no extra
        // clause.
        block.addValidator(
            new ForeignDatabaseValidator(
            Mlvessel.class,
            "vslId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Trade.class,
            "tradeId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Transport.class,
            "transportId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Purtype.class,
            "purtypeId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Purcat1.class,
            "purcat1Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Purcat2.class,
            "purcat2Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Purcat3.class,
            "purcat3Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCity.class,
            "cityId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpState.class,
            "stateId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCountry.class,
            "countryId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpZone.class,
            "zoneId",
            2));
        // The d-prefixed fields are checked against the same EpCity, EpState, EpCountry and EpZone
        // classes as the plain fields, with the class's own column named first and the bean field
        // second.
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCity.class,
            "cityId",
            "dcityId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpState.class,
            "stateId",
            "dstateId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCountry.class,
            "countryId",
            "dcountryId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpZone.class,
            "zoneId",
            "dzoneId",
            2));
        // The delivery-time check here works alongside DlyTimeAutomator, which is added last among
        // the header automators.
        block.addValidator(new DlyTimeValidator());
        
        // Only an exact "Y" adds the ten analysis validators, one for each code GLANAID01 to
        // GLANAID10, each scoped to the current organisation. The line block uses the same test
        // and the same ten.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID01",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID02",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID03",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID04",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID05",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID06",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID07",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID08",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID09",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID10",
                applicationHome.getOrgId()));
        }

        // topBlockBeanChanged locates this validator by its type and its first field name
        // "suppId", so both must stay as they are.
        block.addValidator(
            new LegacyDocumentHeadRelatedInformationValidator(
            "suppId", null, null));
        // Header automators are added in a fixed order, currency first and delivery time last.
        block.addAutomator(AutomatorMarks.
            CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.
            TaxIdAutomator());
        block.addAutomator(AutomatorMarks.
            DocDateAutomator());
        block.addAutomator(AutomatorMarks.
            DiscChrAutomator());
        block.addAutomator(AutomatorMarks.
            SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            EmpIdAutomator());
        block.addAutomator(AutomatorMarks.
            MarkingAutomator());
        block.addAutomator(AutomatorMarks.
            BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.
            DlyAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.
            CityIdAutomator());
        block.addAutomator(AutomatorMarks.
            DcityIdAutomator());
        block.addAutomator(AutomatorMarks.
            StateIdAutomator());
        block.addAutomator(AutomatorMarks.
            DstateIdAutomator());
        block.addAutomator(AutomatorMarks.
            DlyTimeAutomator());

        // Titles come from the "pon" bundle under keys PON_GROUP_1 to PON_GROUP_7; a missing key
        // throws during construction.
        block.registerFormGroup(
            "ponGroup1",
            bundle.getString("PON_GROUP_1"));
        block.registerFormGroup(
            "ponGroup2",
            bundle.getString("PON_GROUP_2"));
        block.registerFormGroup(
            "ponGroup3",
            bundle.getString("PON_GROUP_3"));
        block.registerFormGroup(
            "ponGroup4",
            bundle.getString("PON_GROUP_4"));
        block.registerFormGroup(
            "ponGroup5",
            bundle.getString("PON_GROUP_5"));
        block.registerFormGroup(
            "ponGroup6",
            bundle.getString("PON_GROUP_6"));
        block.registerFormGroup(
            "ponGroup7",
            bundle.getString("PON_GROUP_7"));

        // Each pair joins an id field to its value or name field: currency to rate, discount text
        // to number, tax id to rate, reason id to name, and supplier id to name.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair("suppId", "name");
        return block;
    }

    /**
     * Builds the line block with PolineDBT as its second class. Its defaults applier gets an
     * ApplicationHomeVariable that is not passed through initializeApplicationHomeVariable, unlike
     * the header's.
     */
    private Block createPolineBlock() {
        final Block block = new Block(Poline.class,
            PolineDBT.class);
        block.setDefaultsApplier(new PolineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Registers the resetter the block uses for duplicated lines; the kit, reference,
        // distribution and charge blocks each register their own.
        block.setDuplicateResetter(new PolineDuplicateResetter());
        block.addTransformSupport(PQMarks.
            Storemas_Name());
        block.addTransformSupport(PQMarks.
            StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.
            StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.
            Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.
            Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.
            Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.
            Accmas_AccName());
        block.addTransformSupport(PQMarks.
            Stkhs_Name());
        block.addTransformSupport(PQMarks.
            Dlytype_Name());
        block.addTransformSupport(PQMarks.
            Dlycode_Name());
        block.addTransformSupport(PQMarks.
            EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.
            Projmas_Name());
        block.addTransformSupport(PQMarks.
            EpDept_Name());
        block.addTransformSupport(PQMarks.
            Stkuom_UomName());
        block.addTransformSupport(PQMarks.
            Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.
            Assortment_Name());
        block.addTransformSupport(PQMarks.
            Stkmas_BrandId());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.
            GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.
            Stkmas_NameLang());

        // The pool is set up with ten TmpQtydtl field names, from atpQty through colorMap. The kit
        // block uses the same list.
        block.setupTransformSupportPool(
            TransformSupportPoolBeanMarks.TmpQtydtl(
            new String[] {"atpQty", "atdQty",
                "onhandQty", "incomingQty",
                "inqcQty", "packQty",
                "minOrderQty", "minTrigerQty",
                "lineMsg", "colorMap"}));

        // Adds the line type, unit weight UOM, completion flag and the two Kitmas flag constants
        // to this block.
        block.addTransformSupport(
            SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(
            SystemConstantMarks.Poline_UnitWeightUom());
        block.addTransformSupport(
            SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(
            SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(
            SystemConstantMarks.Kitmas_KitQtyFlg());
        // uom always uses the UOMREFSTK lookup list, whatever the UOMREFSTK setting says; that
        // setting only decides which validators are added below.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());

        // Record keys, source links, received and invoiced quantities and all line totals are
        // locked. Several of them, such as lineTotalNet, lineTax and lineTotalWithTax, feed the
        // header totals through the calculators below.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("leadTime");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName(
            "completeFlg");
        block.registerReadOnlyFieldName(
            "spQty");
        block.registerReadOnlyFieldName(
            "grQty");
        block.registerReadOnlyFieldName(
            "sinvQty");
        block.registerReadOnlyFieldName(
            "rnsQty");
        block.registerReadOnlyFieldName(
            "scrnQty");
        block.registerReadOnlyFieldName(
            "in3plQty");
        block.registerReadOnlyFieldName(
            "RQty");
        block.registerReadOnlyFieldName(
            "iqcQty");
        block.registerReadOnlyFieldName(
            "srcCode");
        block.registerReadOnlyFieldName(
            "srcLocId");
        block.registerReadOnlyFieldName(
            "srcDocId");
        block.registerReadOnlyFieldName(
            "srcRecKey");
        block.registerReadOnlyFieldName(
            "srcLineRecKey");
        block.registerReadOnlyFieldName(
            "iqcDate");
        block.registerReadOnlyFieldName(
            "lineTotal");
        block.registerReadOnlyFieldName(
            "lineTotalAftdisc");
        block.registerReadOnlyFieldName(
            "lineTax");
        block.registerReadOnlyFieldName(
            "lineTotalNet");
        block.registerReadOnlyFieldName(
            "lineTotalWithTax");
        block.registerReadOnlyFieldName(
            "pbCode");
        block.registerReadOnlyFieldName(
            "pbPrice");
        block.registerReadOnlyFieldName(
            "retailNetPrice");
        block.registerReadOnlyFieldName(
            "suggestRepQty");
        block.registerReadOnlyFieldName(
            "comDlyDate");
        block.registerReadOnlyFieldName(
            "srcQty");
        
        // This test is the reverse of the usual pattern: uomRatio and stkQty become read-only for
        // any value other than null or "N". For example, "Y" locks both fields, while an unset
        // DISABLEUOMRATIO leaves them editable.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (!(disableUomRatio == null || "N".equals(disableUomRatio))) {
            block.registerReadOnlyFieldName(
                "uomRatio");
            block.registerReadOnlyFieldName(
                "stkQty");
        }
        
        // Read once here and used only to decide whether the Stkuom validators are added.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // name, quantities, prices, discount number and unit weight must all be present on every
        // line. storeId is not required here, unlike in the kit block.
        block.addValidator(
            new NotNullValidator(
            "name", 2));
        block.addValidator(
            new NotNullValidator(
            "uomQty", 2));
        block.addValidator(
            new NotNullValidator(
            "stkQty", 2));
        block.addValidator(
            new NotNullValidator(
            "listPrice", 2));
        block.addValidator(
            new NotNullValidator(
            "discNum", 2));
        block.addValidator(
            new NotNullValidator(
            "netPrice", 2));

        block.addValidator(
            new NotNullValidator(
            "unitWeight", 2));

        // The name "PLUMASPURSUPP" matches the lookup list registered for pluId.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // Stock ids are checked with the extra clause built from STKMASPURINPUT, the same mark as
        // the stkId lookup list.
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkmas.class,
            "stkId",
            "stkId",
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.STKMASPURINPUT()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Projmas.class,
            "projId",
            "projId",
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.PROJMAS()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpDept.class,
            new String[] {
                "deptId",
                "orgId"
            },
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.DEPT()),
            2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Only an exact "N" adds these validators; if UOMREFSTK is unset, neither is added. The
        // first checks the uom field against Stkuom's uomId column, and the second checks uomId
        // itself.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                "uom",
                2));
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                2));
        }
        block.addValidator(
            new ForeignDatabaseValidator(
            Assortment.class,
            "assortmentId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Accmas.class,
            new String[] {
                "orgId",
                "accId"
            },
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome,
            LOVBeanMarks.ACCMAS()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpTax.class,
            new String[] {
                "orgId",
                "taxId"
            },
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.INPUTTAX()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Dlytype.class,
            "dlytypeId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpZone.class,
            "zoneId",
            "dlyzoneId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Dlycode.class,
            "dlycodeId",
            2));
        // Attributes 1 and 2 are checked together with stkId. Attributes 3 to 5 are checked
        // together with their own stkattrNId field, and the stkattrNId fields are then checked
        // against Stkattr1 to Stkattr5 on their own.
        block.addValidator(
            new ForeignDatabaseValidator(
            StkmasAttr1.class,
            new String[] {
                "stkId",
                "stkattr1"
            },
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            StkmasAttr2.class,
            new String[] {
                "stkId",
                "stkattr2"
            },
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr3Dtl.class,
            new String[] {
                "stkattr3Id",
                "stkattr3"
            },
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr4Dtl.class,
            new String[] {
                "stkattr4Id",
                "stkattr4"
            },
            2));
        block.addValidator(
                new ForeignDatabaseValidator(
                Stkattr5Dtl.class,
                new String[] {
                    "stkattr5Id",
                    "stkattr5"
                },
                2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr1.class,
            "stkattr1Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr2.class,
            "stkattr2Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr3.class,
            "stkattr3Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr4.class,
            "stkattr4Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr5.class,
            "stkattr5Id",
            2));
        // Uses the same exact-"Y" VALIDATEANA test as the header, so header and lines either both
        // get the ten analysis checks or neither does.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID01",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID02",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID03",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID04",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID05",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID06",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID07",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID08",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID09",
                applicationHome.getOrgId()));
            block.addValidator(
                new AnalysisCodeDatabaseValidator(
                GlanaDtl.class,
                2,
                "GLANAID10",
                applicationHome.getOrgId()));
        }

        // Three line checks, all against the Pomas header class, for storeId, pluId and stkId.
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(
            Pomas.class,
            "storeId"));
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(
            Pomas.class,
            "pluId"));
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(
            Pomas.class,
            "stkId"));

        // CustomizesStkIdAutomator is added right after the standard stock-id automator. The same
        // pair, in the same order, opens the kit block's automators.
        block.addAutomator(AutomatorMarks.
            StkIdAutomatorForDocument());
        block.addAutomator(new CustomizesStkIdAutomator());
        block.addAutomator(AutomatorMarks.
            PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            ListPriceAutomator());
        block.addAutomator(AutomatorMarks.
            DiscChrAutomator());
        block.addAutomator(AutomatorMarks.
            NetPriceAutomator());
        block.addAutomator(AutomatorMarks.
            UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            TaxIdAutomator());
        block.addAutomator(AutomatorMarks.
            LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.
            Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            Stkattr3Automator());
        block.addAutomator(AutomatorMarks.
            Stkattr4Automator());
        block.addAutomator(AutomatorMarks.
            Stkattr5Automator());
        block.addAutomator(AutomatorMarks.
            RefStkIdAutomatorForDocument());

        // Tooltips are switched on for the name and remark columns, which can hold long text.
        block.addToolTipSwitch(
            new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(
            new ColumnValueToolTipSwitch("remark"));

        // Each calculator links a line field to a header field: lineTotalNet to totalNet, lineTax
        // to totalTax and lineTotalWithTax to grantTotal, with a label from the bundle. Only the
        // line block has these, so kit lines add nothing to header totals.
        block.addCalculator(
            new LinkedValueCalculator(
            "lineTotalNet",
            Pomas.class,
            "totalNet",
            bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(
            new LinkedValueCalculator(
            "lineTax",
            Pomas.class,
            "totalTax",
            bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(
            new LinkedValueCalculator(
            "lineTotalWithTax",
            Pomas.class,
            "grantTotal",
            bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Kit lines reuse most of the line configuration but have no account, department, delivery,
     * project, tax or analysis lookups and no calculators. lastPrice is locked here but not in the
     * line block.
     */
    private Block createPolineKitBlock() {
        final Block block = new Block(PolineKit.class,
            PolineKitDBT.class);
        block.setDefaultsApplier(new PolineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new PolineKitDuplicateResetter());

        block.addTransformSupport(PQMarks.
            Storemas_Name());
        block.addTransformSupport(PQMarks.
            StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.
            StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.
            Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.
            Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.
            Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.
            Stkhs_Name());
        block.addTransformSupport(PQMarks.
            Stkuom_UomName());
        block.addTransformSupport(PQMarks.
            Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.
            Assortment_Name());
        block.addTransformSupport(PQMarks.
            Stkmas_BrandId());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.
            Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.
            Stkmas_NameLang());

        block.setupTransformSupportPool(
            TransformSupportPoolBeanMarks.TmpQtydtl(
            new String[] {"atpQty", "atdQty",
                "onhandQty", "incomingQty",
                "inqcQty", "packQty",
                "minOrderQty", "minTrigerQty",
                "lineMsg", "colorMap"}));

        block.addTransformSupport(
            SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(
            SystemConstantMarks.Poline_UnitWeightUom());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("leadTime");
        block.registerReadOnlyFieldName("srcQty");
        
        // Uses the same reversed DISABLEUOMRATIO test as the line block.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (!(disableUomRatio == null || "N".equals(disableUomRatio))) {
            block.registerReadOnlyFieldName(
                "uomRatio");
            block.registerReadOnlyFieldName(
                "stkQty");
        }
        
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(
            new NotNullValidator(
            "name", 2));
        block.addValidator(
            new NotNullValidator(
            "uomQty", 2));
        block.addValidator(
            new NotNullValidator(
            "stkQty", 2));
        block.addValidator(
            new NotNullValidator(
            "listPrice", 2));
        block.addValidator(
            new NotNullValidator(
            "discNum", 2));
        block.addValidator(
            new NotNullValidator(
            "netPrice", 2));
        block.addValidator(
            new NotNullValidator(
            "unitWeight", 2));
        // Unlike ordinary lines, every kit line has to name a store.
        block.addValidator(
            new NotNullValidator(
            "storeId", 2));

        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkmas.class,
            "stkId",
            "stkId",
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.STKMASPURINPUT()),
            2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Uses the same exact-"N" UOMREFSTK rule as the line block.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                "uom",
                2));
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                2));
        }
        block.addValidator(
            new ForeignDatabaseValidator(
            Assortment.class,
            "assortmentId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            StkmasAttr1.class,
            new String[] {
                "stkId",
                "stkattr1"
            },
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            StkmasAttr2.class,
            new String[] {
                "stkId",
                "stkattr2"
            },
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr3Dtl.class,
            new String[] {
                "stkattr3Id",
                "stkattr3"
            },
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr4Dtl.class,
            new String[] {
                "stkattr4Id",
                "stkattr4"
            },
            2));
        block.addValidator(
                new ForeignDatabaseValidator(
                Stkattr5Dtl.class,
                new String[] {
                    "stkattr5Id",
                    "stkattr5"
                },
                2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr1.class,
            "stkattr1Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr2.class,
            "stkattr2Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr3.class,
            "stkattr3Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr4.class,
            "stkattr4Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr5.class,
            "stkattr5Id",
            2));

        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(
            Pomas.class,
            "storeId"));
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(
            Pomas.class,
            "pluId"));
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(
            Pomas.class,
            "stkId"));

        // Uses the same automator order as the line block but leaves out TaxIdAutomator, matching
        // the missing tax lookup.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizesStkIdAutomator());
        block.addAutomator(AutomatorMarks.
            PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            ListPriceAutomator());
        block.addAutomator(AutomatorMarks.
            DiscChrAutomator());
        block.addAutomator(AutomatorMarks.
            NetPriceAutomator());
        block.addAutomator(AutomatorMarks.
            UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.
            Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.
            Stkattr3Automator());
        block.addAutomator(AutomatorMarks.
            Stkattr4Automator());
        block.addAutomator(AutomatorMarks.
            Stkattr5Automator());
        block.addAutomator(AutomatorMarks.
            RefStkIdAutomatorForDocument());

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * The smallest block: a duplicate resetter and two locked key fields, with no defaults
     * applier, validators or automators.
     */
    private Block createPorefBlock() {
        final Block block = new Block(Poref.class, PorefDBT.class);
        block.setDuplicateResetter(new PorefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    /**
     * Distribution beans carry only a store and a quantity. stkQty and all the source-link fields
     * are locked, and the store is checked with the same STOREMASLOC clause as its lookup list.
     */
    private Block createPolineDistBlock() {
        final Block block = new Block(PolineDist.class,
            PolineDistDBT.class);
        block.setDefaultsApplier(new PolineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new PolineDistDuplicateResetter());
        block.addTransformSupport(PQMarks.
            Storemas_Name());

        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());

        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcDistRecKey");
        block.addValidator(
            new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));

        return block;
    }
    
     /**
      * Charge lines carry their own supplier, currency and tax. They use the SUPPLIER lookup and
      * clause rather than the header's SUPPLIEREDIT, and the defaults applier is set after the
      * lookups are registered.
      */
     private Block createPochgBlock() {
         final Block block = new Block(Pochg.class, PochgDBT.class);
        block.setDuplicateResetter(new PochgDuplicateResetter());
        
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASCHARGE());
        block.setDefaultsApplier(new PochgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        // qty and homeAmt are locked here yet required by the validators below, so their values
        // have to come from defaults or automators; homeAmt is one of the fields named to the
        // currency automators.
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("qty");    
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("taxRate");
                
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(
            new NotNullValidator(
            "currId", 2));
        block.addValidator(
            new NotNullValidator(
            "currRate", 2));
        block.addValidator(
            new NotNullValidator(
            "taxRate", 2));
        block.addValidator(
            new NotNullValidator(
            "qty", 2));
        block.addValidator(
            new NotNullValidator(
            "currAmt", 2));
        block.addValidator(
            new NotNullValidator(
            "homeAmt", 2));
        // Stock ids are checked twice: once with no extra clause, and once with the clause built
        // from STKMASCHARGE, the mark used for the stkId lookup list.
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkmas.class,
            "stkId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkmas.class,
            "stkId",
            "stkId",
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.STKMASCHARGE()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Supplier.class,
            new String[] {
                "suppId",
                "orgId"},
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.SUPPLIER()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpTax.class,
            new String[] {
                "orgId",
                "taxId"},
            BusinessUtility.
            getValidatorAdditionalClause(
            applicationHome, LOVBeanMarks.INPUTTAX()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCurr.class,
            new String[] {
                "orgId",
                "currId"},
            2));
        // Only an exact "N" adds the UOM check, and only against uomId. Unlike the line blocks, no
        // uom field is checked.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                2));
        }
        // Both currency automators get the same three field names, currAmt, currRate and homeAmt,
        // so homeAmt is worked out from the foreign amount and the rate whichever of those two
        // changes.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.
           CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.
           CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        
        return block;
     }
}
