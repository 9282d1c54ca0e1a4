/*
 * Builds and runs a data-entry application for one document type. The document has a header block
 * (scrnmasBlock) with a line block, optional tax, reference and clearing sub-blocks, and an
 * optional kit block under each line. The constructor reads global and per-application settings
 * and builds all six blocks, then attaches only the enabled ones and wraps the tree in a Document.
 * It then attaches a field-to-privilege map and only after that builds the view and installs
 * menus, toolbar actions and import actions on it. The class is also the document's listener: a
 * header change re-runs the supplier check, action opens or adds documents, and close tears the
 * view down. The block structure and the installed actions reflect the settings as they stood at
 * construction time.
 */
package com.solrolin.app.scrnn;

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
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Scrnclr;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.ScrnlineKit;
import com.bririren.pst.entity.Scrnmas;
import com.bririren.pst.entity.Scrnref;
import com.bririren.pst.entity.Scrntax;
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
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.sdrnn.CustomizeSuppIdAutomator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application object owns the document, its view and every block. It registers itself as the
 * document's listener, so the document can call topBlockBeanChanged when the header bean changes.
 */
public class SCRNN extends AbstractApplication implements DocumentListener {
    /**
     * Only close writes to this log, when the view cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(SCRNN.class);
    /**
     * Field initializers run before the constructor body, so the "scrnn" bundle is already loaded
     * when the create methods read form-group and calculator captions from it.
     * ResourceBundle.getString throws MissingResourceException for an absent key, and that would
     * abort construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, because every create method and every settings lookup
     * reads its app code, location, org or user id.
     */
    private final ApplicationHome applicationHome;
    /**
     * All six block fields are always built and kept, even when a setting leaves a block out of
     * the document tree.
     */
    private final Block scrnmasBlock;
    private final Block scrnlineBlock;
    /**
     * When it is attached, this block hangs under scrnlineBlock rather than under the header.
     */
    private final Block scrnlineKitBlock;
    private final Block scrntaxBlock;
    private final Block scrnrefBlock;
    private final Block scrnclrBlock;
    /**
     * Built on scrnmasBlock once the block tree is finished. The action method opens and adds
     * documents through it.
     */
    private final Document document;
    /**
     * Built from the document after the security control is set. getApplicationView returns it,
     * and close cleans it up.
     */
    private final View documentView;

    public SCRNN() {
        // With no source home, every id and the charset come from EpbSharedObjects.
        this(null);
    }

    /**
     * The constructor runs in this order: settings, blocks, block tree, document, listener and
     * value context, privilege map, view, menus, toolbar and menu actions, and finally the
     * approving-edit flag. Each step relies on objects built by the earlier ones.
     */
    public SCRNN(ApplicationHome sourceApplicationHome) {
        // The app code is the simple class name, "SCRNN", and it keys every getAppSetting lookup
        // below. Charset, location, org and user each come from the source home when one is given,
        // otherwise from EpbSharedObjects, so all four share one source.
        applicationHome = new ApplicationHome(SCRNN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // KITITEM, MASTAX and MASREF are global settings, unlike the per-application TRANSFER and
        // CHANGEPRICE lookups. The same local values later decide which import and stock-quantity
        // actions are installed, so block attachment and action installation agree within one
        // construction.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        // The clearing block is governed by TRANSFER slot 8 of this app's settings, the same slot
        // read later as trans8. Any value other than "N", including null, adds the scrnclr
        // sub-block.
        String invclrSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 8);

        // Each create method reads applicationHome and bundle, and both are set by this point. The
        // blocks are only built here and are linked afterwards.
        scrnmasBlock = createScrnmasBlock();
        scrnlineBlock = createScrnlineBlock();
        scrnlineKitBlock = createScrnlineKitBlock();
        scrntaxBlock = createScrntaxBlock();
        scrnrefBlock = createScrnrefBlock();
        scrnclrBlock = createScrnclrBlock();
        // The line block is the one sub-block of the header that no setting can remove.
        scrnmasBlock.addSubBlock(scrnlineBlock);
        // The tax sub-block is attached unless MASTAX is exactly "N". A missing setting (null)
        // counts as enabled.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            scrnmasBlock.addSubBlock(scrntaxBlock);
        }
        // MASREF follows the same rule as the tax setting. Only exactly "N" drops the scrnref
        // sub-block, while null, "Y" or any other text keeps it.
        if (refSetting == null || !"N".equals(refSetting)) {
            scrnmasBlock.addSubBlock(scrnrefBlock);
        }
        // Example: an unset TRANSFER slot 8 (null) attaches scrnclrBlock here. The same null value
        // later keeps TransferFromArapdtlAction off the toolbar, because that action needs exactly
        // "Y".
        if (invclrSetting == null || !"N".equals(invclrSetting)) {
            scrnmasBlock.addSubBlock(scrnclrBlock);
        }
        // The kit sub-block is attached under scrnline, not the header, unless KITITEM is exactly
        // "N". A null setting also attaches it.
        if (!"N".equals(kititemSetting)) {
            scrnlineBlock.addSubBlock(scrnlineKitBlock);
        }
        // The block tree is finished before the Document is created, so the Document receives the
        // final set of optional sub-blocks.
        document = new Document(scrnmasBlock);
        // Registering this object is what links header edits to topBlockBeanChanged.
        document.addDocumentListener(this);
        // The same ApplicationHome instance that supplied the ids for the settings lookups is
        // registered with the document as a value context.
        document.addValueContext(applicationHome);
        // Field names are mapped to the privilege that guards them. Purchase amounts need PURPRICE
        // and retail amounts need RETAILPRICE. The map is attached before the view is built from
        // the document.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");

        // The line amounts follow the same split as the header: retailNetPrice needs RETAILPRICE,
        // and every other line price or total here needs PURPRICE.
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");

        // The header's home-currency totals are guarded by PURPRICE, like the foreign-currency
        // totals.
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");

        // registerPrivilege takes only a field name, with no block, so each entry is keyed by name
        // alone. For example, discNum and discChr are fields of the header, line and kit blocks
        // alike.
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("amtSpell", "PURPRICE");


        document.setSecurityControl(securityControl);
        // The view is built only after the security control is set on the document.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Because the view is built here, after setSecurityControl, the document it is built from
        // already carries the privilege map.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Each int array picks which functions of the group are offered.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // The three menus are installed in this order: transition, helper, then batch. Each is
        // named after its group's getName.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[]{1, 3, 4, 7, 9, 10, 11, 12, 13, 14, 15, 16, 18});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The batch group is given a single index, 0.
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // The shortcut actions are installed with false as the last flag. The input and transfer
        // components on the header pass true.
        DocumentViewBuilder.installComponents(documentView, scrnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The input action sits on the header, but it is given scrnlineBlock and the literal
        // "SCRNN". That literal matches the app code built from the class name.
        DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new DefaultInputAction(documentView, scrnlineBlock, appConfig, "SCRNN"), true);
        // Nine TRANSFER slots are read with this app's code, location and org. trans8 reads the
        // same slot as invclrSetting, so slot 8 controls both the scrnclr sub-block and the
        // TransferFromArapdtlAction button, under different rules.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 7);
        String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 8);
		String trans9 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 9);

        // A null component goes onto the header toolbar ahead of the transfer actions when any of
        // TRANSFER slots 1 to 8 is anything but "N". Null counts as not "N" here. Slot 9 is not
        // part of this test.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4) || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7) || !"N".equals(trans8)) {
            // Worked case: slot 1 "Y" with slots 2 to 8 "N" installs the null component and then
            // TransferFromScrnrAction. Slots 1 to 8 all "N" with slot 9 "Y" installs
            // TransferFromApAction with no null component before it.
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, null, true);
        }
        // Each transfer action is installed only when its slot is exactly "Y". A null or any other
        // value leaves it out. This is stricter than the sub-block tests above, which accept
        // anything but "N".
        if ("Y".equals(trans1)) {
            // Transfer actions are installed in slot order, 1 to 9. Each of the first eight
            // receives the view, the header block and the shared appConfig.
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromScrnrAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromRnsAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromSinvAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromGrAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromWrnsAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromSalesRebateAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromPriceProtectionAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromArapdtlAction(documentView, scrnmasBlock, appConfig), true);
        }
		if ("Y".equals(trans9)) {
            // Unlike the other transfer actions, this one is built without the header block.
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromApAction(documentView, appConfig), true);
        }

        // Line import is always installed. Tax and kit import are installed only when the matching
        // sub-block was attached above.
        DocumentViewBuilder.installComponent(documentView, scrnlineBlock, new PushImportDocumentLineAction(documentView, scrnmasBlock, appConfig, "SCRNMAS", scrnmasBlock, scrnlineBlock));
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, scrntaxBlock, new PushImportDocumentLineAction(documentView, scrnmasBlock, appConfig, "SCRNMAS", scrnmasBlock, scrntaxBlock));
        }
        // This test, with its explicit null check, gives the same result as the
        // !"N".equals(kititemSetting) test used when attaching the kit block. Null, "Y" or any
        // text other than "N" installs the kit import.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit import action is anchored on the line block, because kits sit under lines.
            // It still names the header as the master document.
            DocumentViewBuilder.installComponent(documentView, scrnlineKitBlock, new PushImportDocumentLineAction(documentView, scrnlineBlock, appConfig, "SCRNMAS", scrnmasBlock, scrnlineKitBlock));
        }
        // One action instance is registered both as a toolbar component and as a menu item of the
        // line block, so both entries use the same object.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, scrnlineBlock);
        DocumentViewBuilder.installComponent(documentView, scrnlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, scrnlineBlock, new Action[]{stockQuantityActionForLine});
        // The stock quantity action for kits follows the same KITITEM test as the kit sub-block.
        // This keeps it from being installed on a block that is not part of the document.
        if (!"N".equals(kititemSetting)) {
            // A separate StockQuantityAction is built for the kit block, and it too serves as both
            // its component and its menu item.
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, scrnlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, scrnlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, scrnlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Returns the home built in the constructor. Its app code is "SCRNN", and its ids come from
     * the source home or from EpbSharedObjects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built in the constructor, which already carries every menu and action
     * installed there.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists all six blocks whatever the settings, including any that were not attached to the
     * document. The order is header, line, reference, kit, tax, clearing. A new array is built on
     * each call.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    scrnmasBlock,
                    scrnlineBlock,
                    scrnrefBlock,
                    scrnlineKitBlock,
                    scrntaxBlock,
                    scrnclrBlock
                };
    }

    /**
     * Any failure during view cleanup is logged and answered with NO_OPTION, so the caller keeps
     * the application open. YES_OPTION is returned only after a clean cleanup.
     */
    public int close(int closeCondition) {
        try {
            // Because the catch is on Throwable, errors thrown by cleanup end in NO_OPTION just as
            // exceptions do.
            documentView.cleanup();
        } catch (Throwable throwable) {
            // The application object is logged as the message, with the throwable as its cause.
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
        return JOptionPane.YES_OPTION;
    }

    /**
     * On every change of the header bean, only the head-related validator whose first field is
     * "suppId" is run again, against the given copy. It is initialized and cleaned up around each
     * single call, so no state carries over between changes.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Only the header's validators are scanned. The instanceof test comes first, so
        // getAssociatedFieldNames()[0] is read only on the head-related validator type. One header
        // validator of that type is built with "suppId" as its first argument.
        for (Validator validator : scrnmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && "suppId".equals(validator.getAssociatedFieldNames()[0])) {
                // The header block's value contexts are handed to initialize before each validate
                // call.
                validator.initialize(scrnmasBlock.getValueContexts());
                // The bean copy is validated with null as the second argument.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * An open request prefers the source compound view and falls back to sample beans. If both are
     * null, nothing is opened. An add request always uses the compound view. The method always
     * returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        // A value context of any other type, or null, fails both instanceof tests, and nothing
        // happens.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // In either open branch, the source position and the open-for-edit flag are passed on
            // unchanged.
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
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Only the compound view is taken from an add request, and it is passed on even when
            // null.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block: defaults, display-name lookups, LOVs, read-only fields, validators,
     * automators and form layout.
     */
    private Block createScrnmasBlock() {
        // The header is the only block created with null as its second argument. Every sub-block
        // passes its own DBT class.
        Block block = new Block(Scrnmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        // The defaults applier gets an ApplicationHomeVariable that has been initialized with org,
        // location, charset, user and app code first.
        block.setDefaultsApplier(new ScrnmasDefaultsApplier(applicationHomeVariable));
        // Each transform support registers a display lookup for a code field. The list covers
        // location, org and user, the dept, emp and project codes, trade and transport, the
        // purchase categories, vessel and marking, both address sets and the ten analysis codes.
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
        // This lookup is bound to "contAccId", the same field that has the ACCMASCONT picker and
        // the Accmas validator below.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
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
        // System-constant marks supply display values for the header's type, status and flag
        // fields.
        block.addTransformSupport(SystemConstantMarks.Scrnmas_CrnType());
        block.addTransformSupport(SystemConstantMarks.Scrnmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // Several LOV marks here are reused by getValidatorAdditionalClause below: SUPPLIEREDIT,
        // PROJMASALL, DEPT, EMPEDIT, INPUTTAX and ACCMASCONT. If a mark is changed in only one
        // place, the picker and the validator accept different sets.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        // contAcc and contAccId get separate pickers, ACCMAS and ACCMASCONT. Only contAccId is
        // checked against Accmas below.
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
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
        // The main and delivery address codes share one picker per kind: COUNTRY, CITY, STATE and
        // ZONE.
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // dlyAddrKey is the only header field given LOCFORORG.
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORG());
        // The ten analysis pickers, GLANAID01 to GLANAID10, match the codes passed to the analysis
        // validators below.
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
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());

        // These identity fields are locked on the form. orgId still takes part in several of the
        // key checks below.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("userId");
        // discNum is read-only on the header and also required below. It is expected to be filled
        // by automation, not typed in.
        block.registerReadOnlyFieldName("discNum");
        // discChr and lumpsumDisc are locked only when CHANGEPRICE is exactly "Y" and the user
        // lacks the CHANGEPRICE privilege under "SCRN". With any other setting, both stay editable
        // for everyone.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SCRN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        
        // creator and vouPostKey are locked along with the totals.
        block.registerReadOnlyFieldName("creator");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        // The total fields are read-only. totalNet, totalTax and grantTotal are written by the
        // line block's linked calculators.
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        // taxRate is locked here yet required below. A header therefore passes validation only
        // once something other than the form has set it.
        block.registerReadOnlyFieldName("taxRate");

        // Validation
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
         // The supplier must exist for this orgId and also pass the extra clause of the
         // SUPPLIEREDIT LOV. A value picked outside the LOV can therefore still be rejected.
         block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
         // The header checks projId against the PROJMASALL clause, while the line block uses
         // PROJMAS.
         block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMASALL()), 2));
         block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{
                    "deptId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
         // Department and employee codes must exist for the same orgId as the document, within
         // their LOV clauses.
         block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{
                    "empId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
         // The tax code is keyed by orgId and taxId and limited by the INPUTTAX clause, the same
         // mark used by the taxId picker.
         block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{
                    "orgId", "taxId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
         // The currency check carries no extra clause, and neither do the marking and term checks
         // that follow. Existence for the orgId is enough.
         block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{
                    "orgId",
                    "currId",}, 2));
         block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{
                    "marking",
                    "orgId"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{
                    "termId",
                    "orgId"
                }, 2));
        // The first array lists the Accmas key columns and the second lists the bean fields that
        // feed them. Here contAccId is checked as accId, within the same orgId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{
                    "accId",
                    "orgId"
                }, new String[]{
                    "contAccId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT()), 2));
         // These single-field checks match on the code alone, without orgId.
         block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
         block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
         block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
         block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2));
         block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));
         block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
         block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
         block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
         block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
         // The delivery-address codes (dcityId, dstateId, dcountryId, dzoneId) are checked against
         // the same master columns as the main address codes.
         block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
         block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
         block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
         block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // Analysis codes are checked only when VALIDATEANA is exactly "Y". Each code is looked up
        // within the application's own orgId.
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
        // topBlockBeanChanged finds this validator by its first field name "suppId". Renaming that
        // field stops the re-check on header changes.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));

        // Automation
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        // The header uses CurrIdAutomatorForPurDocument. The tax block uses the plain
        // CurrIdAutomator with explicit field names.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.RefDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The custom supplier automator is added after the shared supplier automator.
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        // CustomizeSuppIdAutomator comes from the sdrnn package and takes no arguments.
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());



        // Grouping
        block.registerFormGroup("scrnnGroup1", bundle.getString("SCRNN_GROUP_1"));
        block.registerFormGroup("scrnnGroup2", bundle.getString("SCRNN_GROUP_2"));
        block.registerFormGroup("scrnnGroup3", bundle.getString("SCRNN_GROUP_3"));
        block.registerFormGroup("scrnnGroup4", bundle.getString("SCRNN_GROUP_4"));
        block.registerFormGroup("scrnnGroup5", bundle.getString("SCRNN_GROUP_5"));
        block.registerFormGroup("scrnnGroup6", bundle.getString("SCRNN_GROUP_6"));
        block.registerFormGroup("scrnnGroup7", bundle.getString("SCRNN_GROUP_7"));

        // Each pair keeps a code and its companion value together on the form. For example, currId
        // sits beside currRate, and taxId beside taxRate.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("suppId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Builds the line block. Its pricing, UOM and stock automators are the same as the kit
     * block's, plus tax and linked header totals.
     */
    private Block createScrnlineBlock() {
        // The line block is backed by ScrnlineDBT, unlike the header, which passes null.
        Block block = new Block(Scrnline.class, ScrnlineDBT.class);
        block.setDuplicateResetter(new ScrnlineDuplicateResetter());
        // Line lookups cover the store and the five stock attributes, account, hs, delivery type,
        // code and zone, project and dept. They also cover UOM, assortment, the stock master's
        // brand and eight category ids, and the ten analysis codes.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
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
        // The quantity pool supplies the lineMsg and colorMap display values for each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // The system-constant marks keep the Scrnrline spelling as given. They supply display
        // values for line type, weight unit, completeFlg and the two kit flags.
        block.addTransformSupport(SystemConstantMarks.Scrnrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Scrnrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        // The line-only pickers are accId, deptId, the three delivery fields, empId, projId, taxId
        // and the ten analysis codes. The kit block registers none of them.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());


        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // The pluId picker and the PluIdValidator below both name PLUMASPURSUPP, so a change to
        // one should be matched in the other.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());



        // stkId uses STKMASPURINPUT, the same mark whose clause limits the Stkmas validator below.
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
        // refStkId uses STKMASSUPP, unlike stkId.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        // The header's applier gets an ApplicationHomeVariable that has been passed through
        // initializeApplicationHomeVariable. This one, like those of the kit and tax blocks, is
        // built straight from applicationHome without that step.
        block.setDefaultsApplier(new ScrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // Record keys are locked. mainRecKey and masRecKey are locked in every sub-block.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        // UOM ratio and stock quantity are locked when DISABLEUOMRATIO is set to anything except
        // "N". A null setting leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // Line prices and discount follow the same CHANGEPRICE rule as the header. Without the
        // privilege, the user cannot alter listPrice, discChr or netPrice.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SCRN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // taxRate is locked on lines, as it is on the header.
        block.registerReadOnlyFieldName("taxRate");
        // The attribute ids are locked. Even so, stkattr3Id to stkattr5Id key the detail checks
        // below, together with the editable stkattr3 to stkattr5 codes.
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
        block.registerReadOnlyFieldName("oriRecKey");
        // lineTotalNet, lineTax and lineTotalWithTax are locked, and they feed the header totals
        // through the linked calculators at the end of this method.
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("srcQty");

        // Read once here and used only to decide the Stkuom checks below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Seven line fields must be non-null, unitWeight among them. The kit block requires the
        // same seven plus storeId.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The string "PLUMASPURSUPP" matches the mark registered for pluId above.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // Stock ids must exist in Stkmas and pass the STKMASPURINPUT clause, so a typed id outside
        // the picker's list can still be refused.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
         block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
         block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{
                    "deptId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
         block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{
                    "empId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
         block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
         block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // UOM is checked against Stkuom only when UOMREFSTK is exactly "N". Otherwise the uom
        // field is constrained only by the UOMREFSTK LOV.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // Worked case: UOMREFSTK "N" adds both Stkuom checks, one mapping uom to uomId and one
            // checking uomId itself. "Y" or null adds neither.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
         // Accounts are checked by orgId and accId under the ACCMAS clause, the same mark as the
         // accId picker.
         block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{
                    "orgId", "accId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
         // Line tax codes get the same INPUTTAX-limited check as the header tax code.
         block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{
                    "orgId", "taxId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
         // Delivery type and delivery code are checked on their own ids, without orgId.
         block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
         // dlyzoneId on the line is checked as a zoneId in the zone master.
         block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
         block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
         // Attributes 1 and 2 must be valid for the line's own stkId. Attributes 3 to 5 must be
         // valid detail codes of their attribute id.
         block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{
                    "stkId", "stkattr1"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{
                    "stkId", "stkattr2"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{
                    "stkattr3Id", "stkattr3"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{
                    "stkattr4Id","stkattr4"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{
                    "stkattr5Id","stkattr5",
                }, 2));
         // The attribute ids themselves must exist in their own masters, Stkattr1 to Stkattr5.
         block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // The line repeats the header's VALIDATEANA rule, and the setting is read again for each
        // block that checks analysis codes.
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
        // These check the line's store, PLU and stock against information related to the Scrnmas
        // header.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "pluId"));
        // The three header-related checks cover storeId, pluId and stkId, and the kit block
        // repeats all three.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "stkId"));

        // Automators are added in this order: item, then price and discount, then UOM and
        // quantity.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // TaxIdAutomator runs on lines but not on kits, which carry no tax picker.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // name and remark get column-value tooltips, on kit rows as well as on lines.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each linked calculator sums a line field into a header field. lineTotalNet feeds
        // totalNet, lineTax feeds totalTax, and lineTotalWithTax feeds grantTotal. The captions
        // come from the bundle.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Scrnmas.class,
            "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Scrnmas.class,
            "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        // Only line rows feed these header totals, because the kit block adds no calculator of its
        // own.
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Scrnmas.class,
            "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Builds the kit block. It mirrors the line block without tax, analysis, delivery and
     * linked-total handling.
     */
    private Block createScrnlineKitBlock() {
        // Kit rows are backed by ScrnlineKitDBT and get their own defaults applier and duplicate
        // resetter.
        Block block = new Block(ScrnlineKit.class, ScrnlineKitDBT.class);
        // As on lines, the ApplicationHomeVariable here is not initialized the way the header's
        // is.
        block.setDefaultsApplier(new ScrnlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ScrnlineKitDuplicateResetter());
        // Kit lookups are the line's lookups without the account, delivery type, code and zone,
        // project, dept and analysis-code lookups, and without the completeFlg and kit-flag
        // constants.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Kit rows get the same quantity pool fields as lines, lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Scrnrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Scrnrline_UnitWeightUom());
        // The kit pickers are hs, assortment, PLU, stock, uom, the five attributes, store and
        // refStkId. Each uses the same mark as on the line.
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

        // Kit rows lock the same fields as lines except refRecKey, traceRecKey, taxRate and
        // completeFlg, which are not locked here.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        // DISABLEUOMRATIO is read again here and applied the same way: null or "N" leaves uomRatio
        // and stkQty editable, and anything else locks them.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // The header, line and kit blocks each read CHANGEPRICE and check the privilege on their
        // own. The kit locks the same three price fields as the line.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SCRN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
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
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // A store is mandatory on kit rows, while the line block only validates a store if one is
        // given.
        block.addValidator(new NotNullValidator("storeId", 2));

        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId",
                "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
         block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
         block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // Same UOMREFSTK rule as on lines: both Stkuom checks run only for exactly "N".
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
         block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{
                    "stkId", "stkattr1"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{
                    "stkId", "stkattr2"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{
                    "stkattr3Id", "stkattr3"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{
                    "stkattr4Id","stkattr4"
                }, 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{
                    "stkattr5Id","stkattr5",
                }, 2));
         // As on lines, both the attribute ids and their detail codes are checked.
         block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
         block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
         block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "storeId"));
         block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "pluId"));
         block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "stkId"));
        // The kit automators are the line's list without TaxIdAutomator, in the same order.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * The reference block only protects its record keys.
     */
    private Block createScrnrefBlock() {
        // The reference block registers no pickers, lookups, validators or automators. Apart from
        // the two keys, every field stays editable.
        Block block = new Block(Scrnref.class, ScrnrefDBT.class);
        block.setDuplicateResetter(new ScrnrefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Builds the tax block. Amounts and rates are derived, and the party code accId is a supplier.
     */
    private Block createScrntaxBlock() {
        //MASTAX
        Block block = new Block(Scrntax.class, ScrntaxDBT.class);
        block.setDefaultsApplier(new ScrntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // accId picks from SUPPLIER, the same mark that limits the Supplier check below. The
        // header's suppId uses SUPPLIEREDIT instead.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // The only lookup on tax rows is the display value for the tax sign constant.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // amt and srcAmt are locked and are the outputs of the currency automators below. currAmt
        // and srcCurrAmt stay editable as their inputs.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");

        // A tax row needs a tax code and refDate. currId and currRate are not required by this
        // block.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        // Tax and currency codes are checked within the row's orgId, and the tax code also under
        // the INPUTTAX clause.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{
                    "orgId",
                    "taxId",}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
         block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{
                    "orgId",
                    "currId",}, 2));
         // accId is checked as a supplier: bean fields orgId and accId map to Supplier columns
         // orgId and suppId.
         block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "orgId",
                    "suppId"
                }, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));

        // Picking a supplier fills accName and the currency with its rate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        // TaxIdAutomator is the same mark that the header and line blocks add.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // A currency change recomputes each home amount from its foreign amount. The rate
        // automators do the same when currRate changes, and the amount automators when the foreign
        // amount changes.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        // Each automator pair handles the two amount sets separately: currAmt to amt, and
        // srcCurrAmt to srcAmt, both at currRate.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * Builds the clearing block. Almost every field is locked, apart from the currency open
     * amounts the automators below convert from.
     */
    private Block createScrnclrBlock() {
        // The clearing block is backed by ScrnclrDBT and registers no pickers. Its code fields are
        // all locked below.
        Block block = new Block(Scrnclr.class, ScrnclrDBT.class);

        block.setDuplicateResetter(new ScrnclrDuplicateResetter());

        // Lookups give names for the account and ref ids, dept, emp, project, srcCode and the ten
        // analysis codes.
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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

        // Besides keys and codes, dr, cr, both home open amounts and gainlossAmt are locked.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("gainlossAmt");

        // accId and currRate are required but also locked, so a clearing row passes only if both
        // are already set by something other than the form.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Analysis codes are validated here under the same VALIDATEANA rule, even though every
        // anaId field is locked.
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

        // A change of currRate or of the open amount in currency recomputes the home open amounts.
        // For example, currOpenAmt 100 at currRate 7.8 gives openAmt 780.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));
        // The field calculators show running figures for the two currency open amounts, captioned
        // from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_CLR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        return block;
    }
}
