/*
 * Builds and hosts an editable document screen named SAN. The constructor reads a few business
 * settings and builds six Blocks from the Samas, Saline, SalineKit, Saref, SamasPayment and Satax
 * entity classes. It nests them under the Samas header block, wraps the tree in a Document and
 * builds a View from it. Each create…Block method configures one block with defaults appliers,
 * transform supports, LOV beans, read-only fields, validators, automators and calculators; most of
 * them read the applicationHome field, so that field must be assigned before any of them runs.
 * Field privileges are registered before the view is built, and menus and actions are installed
 * after it. At runtime the class re-runs the customer header validator when the header bean
 * changes, opens or adds documents for action value contexts, and releases the view on close.
 */
package com.solrolin.app.san;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.Customer;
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
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.SalineKit;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.pst.entity.Saref;
import com.bririren.pst.entity.Satax;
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
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements DocumentListener so that the Document built in the constructor can call
 * topBlockBeanChanged on this instance. Every block and view field is final and is assigned
 * exactly once, in the constructor.
 */
public class SAN extends AbstractApplication implements DocumentListener {
    /**
     * Used only by close, to record a failure while the view is being cleaned up.
     */
    private static final Log LOG = LogFactory.getLog(SAN.class);
    /**
     * Instance initializers run before the constructor body, so this bundle is already loaded when
     * createSamasBlock and createSalineBlock ask it for form group titles and calculator labels.
     * getString throws MissingResourceException if a requested key is absent, which would abort
     * construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Header block and root of the document tree; the other five blocks are built on every
     * construction, but some are attached only when their setting allows it.
     */
    private final Block samasBlock;
    private final Block salineBlock;
    private final Block salineKitBlock;
    private final Block sarefBlock;
    private final Block samasPaymentBlock;
    private final Block sataxBlock;
    /**
     * Written with its full package name; it wraps samasBlock and is the object the listener,
     * value context and security control are attached to.
     */
    private final com.bririren.framework.Document document;
    /**
     * The view is produced from the document by DocumentViewBuilder; close cleans it up, and
     * getApplicationView hands it out.
     */
    private final View documentView;

    /**
     * With no source home, every identity value (charset, location, organisation, user) comes from
     * EpbSharedObjects.
     */
    public SAN() {
        this(null);
    }

    /**
     * Work happens in a fixed order: build the home, read settings, create blocks, nest them,
     * create the document, attach the security control, build the view, then install menus and
     * actions. The view needs the document and the document needs the finished block tree, so
     * these steps cannot be reordered freely.
     */
    public SAN(ApplicationHome sourceApplicationHome) {
        super();
        // All four values are taken from the same source, because each ternary tests the same null
        // condition. For example, when another screen passes its home, this screen runs under that
        // screen's organisation, location, user and charset rather than the shared ones. The first
        // argument is this class's simple name, "SAN".
        applicationHome = new com.bririren.framework.ApplicationHome(SAN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Each setting is read once and then reused, both to decide which sub-blocks are attached
        // and to decide which import and stock actions are installed. This keeps the view from
        // offering actions for a block that is not in the tree.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String taxSetting = BusinessUtility.getSetting("MASTAX");

        // None of the create methods reference another block, so their relative order does not
        // matter. All of them except createSarefBlock read applicationHome, which is why it is
        // assigned on the line above.
        samasBlock = createSamasBlock();
        salineBlock = createSalineBlock();
        sarefBlock = createSarefBlock();
        samasPaymentBlock = createSamasPaymentBlock();
        sataxBlock = createSataxBlock();
        salineKitBlock = createSalineKitBlock();

        // Saline lines are the one child that is always attached to the header.
        samasBlock.addSubBlock(salineBlock);
        // A null setting counts as enabled. Worked cases: PAYSCH null attaches the payment block,
        // "N" leaves it out, and "n" or "Y" attach it, because equals is case-sensitive. The same
        // test is repeated below for MASREF, MASTAX and KITITEM.
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            samasBlock.addSubBlock(samasPaymentBlock);
        }
        if (refSetting == null || !"N".equals(refSetting)) {
            samasBlock.addSubBlock(sarefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            samasBlock.addSubBlock(sataxBlock);
        }
        // The kit block is nested under salineBlock rather than the header, so kit rows hang off a
        // Saline row.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            salineBlock.addSubBlock(salineKitBlock);
        }

        // The Document receives the fully assembled tree rooted at samasBlock.
        document = new com.bririren.framework.Document(samasBlock);
        // Registers this instance so that header bean changes reach topBlockBeanChanged.
        document.addDocumentListener(this);
        // Exposes the home (org, location, user, charset) to the document as a value context.
        document.addValueContext(applicationHome);
        // Each registration ties a bean field name to a privilege code, and many fields share one
        // code. For example, purPrice, purDiscNum, purDiscChr and purNetPrice all map to PURPRICE,
        // and margin, grossMargin and stdCost map to COSTPRICE. The names cover both header totals
        // such as grantTotal and line fields such as netPrice.
        SanSecurityControl securityControl = new SanSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("depositAmt", "SALEPRICE");
        securityControl.registerPrivilege("balance", "SALEPRICE");

        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");

        // Set before buildDocumentView so that the view is built with the privilege rules already
        // in place.
        document.setSecurityControl(securityControl);
        // One Properties object is loaded here and shared by the view builder, DefaultInputAction,
        // TransferFromOinvmasAction, TransferFromKitAction and every PushImportDocumentLineAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Passes false for modify-after-lock on this view.
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);
        {
            // The int array is handed to the function group unchanged. The group's own getName and
            // getActions then supply the menu title and entries that installMenu adds; the helper
            // and batch groups below follow the same pattern.
            DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                        6, 7, 0, 1, 2, 3, 4, 5, 11, 12, 13
                    });
            DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        }
        {
            DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                        1, 3, 4, 6, 9, 10, 11, 12, 13, 14, 15, 16, 18, 20
                    });
            DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        }
        {
            DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{
                        0, 1
                    });
            DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        }
        {
            // Shortcut actions are installed against the header block with the flag false, unlike
            // the single components below that pass true.
            DocumentViewBuilder.installComponents(documentView, samasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        }
        // DefaultInputAction is constructed with salineBlock and the app code, but its component
        // is installed on the header block.
        DocumentViewBuilder.installComponent(documentView, samasBlock, new DefaultInputAction(documentView, salineBlock, appConfig, applicationHome.getAppCode()), true);
        DocumentViewBuilder.installComponent(documentView, samasBlock, null, true);
        {
            // The fourth argument, "CUSTOMER", is passed to ViewSourceAction together with the
            // bundle's GOTO_CUSTOMER label as its text.
            DocumentViewBuilder.installComponent(documentView, samasBlock, new ViewSourceAction(documentView, samasBlock, 0, "CUSTOMER", null, null, bundle.getString("GOTO_CUSTOMER")));
        }
        DocumentViewBuilder.installComponent(documentView, samasBlock, new GoToSaAction(documentView, samasBlock));
        // The transfer action appears only when the app-level TRANSFER setting for this app code,
        // location and organisation, read with index 2, is exactly "Y". A null value or any other
        // value omits it.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2))) {
            DocumentViewBuilder.installComponent(documentView, samasBlock, new TransferFromOinvmasAction(documentView, appConfig), true);
        }
        // One import action is installed per line block. Each receives its parent block, the
        // header block and its target block. Lines, payments and taxes use samasBlock as parent,
        // while kit lines use salineBlock, matching the nesting above.
        DocumentViewBuilder.installComponent(documentView, salineBlock, new PushImportDocumentLineAction(documentView, samasBlock, appConfig, "SAMAS", samasBlock, salineBlock));
        // The guards repeat the attachment tests, so no import action is installed for a block
        // that was left out of the tree. No import action is installed for sarefBlock.
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            DocumentViewBuilder.installComponent(documentView, samasPaymentBlock, new PushImportDocumentLineAction(documentView, samasBlock, appConfig, "SAMAS", samasBlock, samasPaymentBlock));
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, sataxBlock, new PushImportDocumentLineAction(documentView, samasBlock, appConfig, "SAMAS", samasBlock, sataxBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            DocumentViewBuilder.installComponent(documentView, salineKitBlock, new PushImportDocumentLineAction(documentView, salineBlock, appConfig, "SAMAS", samasBlock, salineKitBlock));
        }
        // Created before the TRANSFER check but installed after it, so when the kit transfer
        // action exists its component is added to salineBlock first.
        Action stockQuantityActionLine = new StockQuantityAction(documentView, salineBlock);
        // This TRANSFER lookup uses index 1, while the header transfer above uses index 2, so the
        // two actions are controlled independently.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))) {
            Action transferFromKitAction = new TransferFromKitAction(documentView, salineBlock, appConfig);
            DocumentViewBuilder.installComponent(documentView, salineBlock, transferFromKitAction, true);
            // The transfer action is both a component and a menu item of the line block.
            DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{transferFromKitAction});
        }
        DocumentViewBuilder.installComponent(documentView, salineBlock, stockQuantityActionLine);
        DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{stockQuantityActionLine});
        // The kit stock action is only created when the kit block is attached, mirroring the guard
        // on its import action.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, salineKitBlock);
            DocumentViewBuilder.installComponent(documentView, salineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, salineKitBlock, new Action[]{stockQuantityActionForKit});
        }

        // Unlike the block settings above, a missing APPROVINGEDIT counts as off. Only "Y" allows
        // editing during approval; null, "N" or any other value forbids it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{samasBlock, salineBlock, sarefBlock, samasPaymentBlock, sataxBlock, salineKitBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // re-run the customer related header validator against the changed header bean
        for (Validator validator : samasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                // Matches on the first associated field name. The header validator registered with
                // "custId" in createSamasBlock is the one that qualifies; any other validator of
                // this type would need "custId" first to be picked up.
                if ("custId".equals(validator.getAssociatedFieldNames()[0])) {
                    // initialize, validate and cleanup run as one cycle per call, with the header
                    // block's value contexts, so each run starts from fresh state. validate
                    // receives null as its second argument.
                    validator.initialize(samasBlock.getValueContexts());
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();
                }
            }
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes priority over sample beans. If both are null, nothing
            // is opened. Position and edit mode are passed through unchanged in either case.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Adding uses only the source compound view; the add context carries no position or
            // edit flag here.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block: defaults, display transforms, pick lists, read-only fields,
     * validators, automators, and form groups and pairs. Several read-only and validator choices
     * depend on CUSTNAME, BILLADDR and VALIDATEANA.
     */
    private Block createSamasBlock() {
        // The second argument is null here, whereas the line, kit, ref, tax and payment blocks
        // each pass their own DBT class.
        Block block = new Block(Samas.class, null);

        // This variable is filled with org, location, charset, user and app code from the home
        // before it is given to the defaults applier. The other blocks build their variables from
        // the home without this step.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        block.setDefaultsApplier(new SamasDefaultsApplier(applicationHomeVariable));
        // transformSupport
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Each transform support is registered for a field of the header; the delivery variants
        // such as DcityName and DcountryName sit alongside the plain ones because the header
        // carries both address sets.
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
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
        // System constant transforms cover the header's flag and status fields, including
        // deliveryStatus and paymentStatus, which are also read-only below.
        block.addTransformSupport(SystemConstantMarks.Domas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks._DaycloseFlg());
        block.addTransformSupport(SystemConstantMarks.Samas_DeliveryStatus());
        block.addTransformSupport(SystemConstantMarks.Samas_PaymentStatus());

        // lovBeansMap
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT().setCreatorAppCode("CUSTOMER"));
        // Only custId's LOV carries a creator app code, "CUSTOMER"; none of the other header LOVs
        // set one.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        // Paired fields share one LOV: dlyAddrKey and billAddrKey both use CUSTOMERADDR, each
        // address id and its d-prefixed twin share COUNTRY, CITY, STATE or ZONE, and empId2 reuses
        // EMPEDIT like empId.
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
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
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());

        // These fields can be displayed but not edited: identity fields, source-document
        // references, posting keys, status fields and computed amounts.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("invPostKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("depositAmt");
        // totalNet, totalTax and grantTotal are the targets of the line calculators in
        // createSalineBlock, so being read-only keeps users from overwriting them by hand.
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("deliveryStatus");
        block.registerReadOnlyFieldName("paymentStatus");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("balanceAmt");
        block.registerReadOnlyFieldName("ccDoRecKey");
        block.registerReadOnlyFieldName("taxRate");

        // A null CUSTNAME leaves the customer name editable. Any non-null value other than "N",
        // for example "Y", makes it read-only.
        String custname = BusinessUtility.getSetting("CUSTNAME");
        if (custname != null && !"N".equals(custname)) {
            block.registerReadOnlyFieldName("name");
        }
        // Here the default is the opposite of CUSTNAME: unless BILLADDR is exactly "Y", including
        // when it is null, all 13 billing address fields from billAddrKey to fax become read-only.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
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

        // validators
        block.addValidator(new NotNullValidator("locId", 2));
        // Together with the locId check above, these required fields cover identity, date, tax and
        // currency, and discNum. taxRate and discNum are also read-only, so they can only be
        // filled by defaults or automators.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // primary key exists
        block.addValidator(new ForeignDatabaseValidator(Customer.class,
                new String[]{"custId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()),
                2));
        // Single-key form: projId on the bean is checked against projId on Projmas, with an extra
        // clause derived from the same PROJMAS mark as the field's LOV.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()),
                2));
        // Where an additional clause is built from a LOV mark, it is the same mark registered as
        // that field's LOV above. This lets typed values be checked under the clause derived from
        // that LOV.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,
                new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
                2));
        // The two arrays map positionally: EpEmp.empId is compared with the bean's empId2, and
        // orgId with orgId. The same employee table therefore validates the second employee field.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[]{"empId", "orgId"},
                new String[]{"empId2", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
                2));
        // Marking is checked by marking plus orgId with no additional clause, unlike customer,
        // project, department and employee.
        block.addValidator(new ForeignDatabaseValidator(Marking.class,
                new String[]{"marking", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The three-argument form checks a differently named bean field against a table key. For
        // example, dcityId must exist as an EpCity cityId, and the same applies to dstateId,
        // dcountryId and dzoneId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // Currency is keyed by orgId first, then currId, the reverse of the key order used for
        // department and employee.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // consignmentStoreId is checked against Storemas.storeId even though no LOV is registered
        // for it on this block.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));

        // The ten analysis code validators are added only when VALIDATEANA is exactly "Y". A null
        // or "N" value skips them, although the anaId LOVs stay registered.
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
        // This is the validator that topBlockBeanChanged looks for by its first field name,
        // "custId", and re-runs on header changes.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        // automators
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        // Registered in the order shown; the header uses the sales-document variant of the
        // currency automator, while the lines use the plain one.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());

        // Seven form groups take their titles from the bundle keys SAN_GROUP_1 to SAN_GROUP_7.
        block.registerFormGroup("sanGroup1", bundle.getString("SAN_GROUP_1"));
        block.registerFormGroup("sanGroup2", bundle.getString("SAN_GROUP_2"));
        block.registerFormGroup("sanGroup3", bundle.getString("SAN_GROUP_3"));
        block.registerFormGroup("sanGroup4", bundle.getString("SAN_GROUP_4"));
        block.registerFormGroup("sanGroup5", bundle.getString("SAN_GROUP_5"));
        block.registerFormGroup("sanGroup6", bundle.getString("SAN_GROUP_6"));
        block.registerFormGroup("sanGroup7", bundle.getString("SAN_GROUP_7"));

        // Each pair places an id field beside its companion value, for example currId beside
        // currRate and taxId beside taxRate.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");

        return block;
    }

    /**
     * Configures the line block with the most rules in the file. Its LinkedValueCalculators tie
     * three line totals to the header totals. Its purchase-side automators reuse the sales
     * automators with pur-prefixed field names.
     */
    private Block createSalineBlock() {
        Block block = new Block(Saline.class, SalineDBT.class);

        block.setDefaultsApplier(new SalineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The duplicate resetter is set on this block; the kit, ref and payment blocks each get
        // their own, but tax does not.
        block.setDuplicateResetter(new SalineDuplicateResetter());
        // transformSupport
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
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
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
        // Sets up a pool of 11 named values, from atpQty to packQty. The kit block uses the same
        // list, so stock quantity figures are offered on both line levels.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty", "atdQty", "onhandQty",
                    "incomingQty", "docReservedQty", "docLocatedQty",
                    "docBackorderQty", "inqcQty",
                    "colorMap", "lineMsg", "packQty"
                }));
        // System constant transforms for line type, weight unit, completion, cash-carry, kit price
        // and quantity flags, and the B2B flag.
        block.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._B2bFlg());
        // lovBeansMap
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // The PLUMASSALECUST mark used for this LOV is the same code given to PluIdValidator
        // below, so listed and validated PLU ids follow the same lookup.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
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
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        // Purchase-side fields have their own LOVs: supplier for purAccId, currency for purCurrId
        // and STKUOM for purUom.
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());

        // Worked cases: a null DISABLEUOMRATIO leaves uomRatio and stkQty editable, "N" leaves
        // them editable, and "Y" makes both read-only.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // A separate home variable is given STKMAS as its home app code so that the SLISTPRICE
        // setting is read under that app code rather than this screen's.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // A null SLISTPRICE or "Y" keeps listPrice editable; any other non-null value, such as
        // "N", makes it read-only.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // Costs, margins, fulfilment quantities, attribute ids, record keys and line totals are
        // read-only. Their values come from defaults, automators or saved data rather than typing.
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("rQty");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("margin");

        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");

        block.registerReadOnlyFieldName("doDate");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("taxRate");

        // Both settings are read once here and used by the conditional validators below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // validators
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // primary key exists
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // stkId is validated with the clause derived from STKMASSALESINPUT, the same mark as its
        // LOV.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // The four unit validators are added only when UOMREFSTK is exactly "N". For null or "Y"
        // they are skipped, and uom keeps its UOMREFSTK LOV.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }

        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        // Account and tax are keyed by orgId first and validated under the clauses derived from
        // their ACCMAS and OUTPUTTAX LOV marks.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values are checked as composite keys. For example, stkattr1 must exist
        // together with the line's stkId in StkmasAttr1.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        // Attributes 3 to 5 use detail tables keyed by attribute id plus value. The id itself must
        // also exist in its Stkattr table, as checked a few lines below.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // refStkId is checked against StkmasCust.stkIdCust only when STKMASCUST is exactly "N";
        // null skips the check.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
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
        // Each of these line validators is given Samas.class and one field, storeId, pluId or
        // stkId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "stkId"));
        // automators
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // Automators for stock, PLU, price, discount, unit, quantity, tax, currency, line type,
        // name and attributes are registered in the order shown.
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // The price trio is reused with purchase field names, so purPrice, purDiscChr, purDiscNum
        // and purNetPrice are handled by the same automators as the sales prices.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // The unit and quantity automators are likewise given the pur-prefixed quantity, ratio and
        // unit fields.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // The supplier automator receives purAccId together with the name, currency and rate
        // fields it is configured with. The following currency automator is given purCurrId and
        // purCurrRate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Tooltips are switched on for the name and remark columns.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // Links the line fields lineTotalNet, lineTax and lineTotalWithTax to the Samas header
        // fields totalNet, totalTax and grantTotal. Those header fields are read-only in
        // createSamasBlock, and the labels come from the bundle. The kit block registers no such
        // calculators.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Samas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Samas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Samas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));

        return block;
    }

    /**
     * The ref block gets only a DBT class, a duplicate resetter and two read-only record keys,
     * with no defaults applier, LOVs, validators or automators.
     */
    private Block createSarefBlock() {
        Block block = new Block(Saref.class, SarefDBT.class);
        block.setDuplicateResetter(new SarefDuplicateResetter());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * The tax block carries two amount pairs, currAmt/amt and srcCurrAmt/srcAmt, both driven by
     * one currRate. The derived amt and srcAmt are read-only.
     */
    private Block createSataxBlock() {
        Block block = new Block(Satax.class, SataxDBT.class);
        block.setDefaultsApplier(new SataxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        // lovBeansMap
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("oinvRecKey");

        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));

        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The arrays map positionally: Customer.orgId is compared with orgId, and Customer.custId
        // with the bean's accId, under the clause derived from the CUSTOMER mark.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"orgId", "custId"}, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));

        // The custom automator is registered first among the tax block's automators.
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // The currency and rate automators are each registered twice, once per amount pair. Both
        // pairs therefore react to the single currId and currRate.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));

        return block;
    }

    /**
     * The payment block holds currency amounts with a home-currency equivalent. It has two field
     * calculators and a defaults applier that is given one of those calculators.
     */
    private Block createSamasPaymentBlock() {
        Block block = new Block(SamasPayment.class, SamasPaymentDBT.class);
        block.setDuplicateResetter(new SamasPaymentDuplicateResetter());
        // The currAmt calculator is kept in a variable because the same instance is passed to
        // SamasPaymentDefaultsApplier below; the homeAmt calculator is not shared.
        Calculator currAmtCalculator = CalculatorMarks.FieldCalculator("currAmt", 0);
        block.addCalculator(currAmtCalculator);
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", 0));
        block.setDefaultsApplier(new SamasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome), currAmtCalculator));

        // transformSupport
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.EpUser_PayUserName());
        block.addTransformSupport(SystemConstantMarks._PayStatus());
        // lovBeansMap
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        // homeAmt and currRate are read-only, so users cannot type them. They are the rate and
        // result fields handed to the currency automators below, alongside system fields such as
        // payStatus and payUserId.
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("payDate");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("accRecKey");
        block.registerReadOnlyFieldName("payStatus");
        block.registerReadOnlyFieldName("payUserId");
        block.registerReadOnlyFieldName("siteNum");
        block.registerReadOnlyFieldName("currRate");

        // validators
        block.addValidator(new NotNullValidator("currId", 2));
        // Currency and rate are required, and the pay method and currency must exist for the
        // organisation.
        block.addValidator(new NotNullValidator("currRate", 2));
        // primary key exists
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"orgId", "pmId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // automators
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));

        return block;
    }

    /**
     * Configures kit lines nested under a Saline line, mostly mirroring createSalineBlock. It adds
     * more read-only price and source fields, requires storeId, and validates supplier and
     * purchase currency. It has no project, department, employee, account, tax or delivery checks,
     * no tax or currency automators and no calculators.
     */
    private Block createSalineKitBlock() {
        Block block = new Block(SalineKit.class, SalineKitDBT.class);

        block.setDefaultsApplier(new SalineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SalineKitDuplicateResetter());
        // transformSupport
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty", "atdQty", "onhandQty",
                    "incomingQty", "docReservedQty", "docLocatedQty",
                    "docBackorderQty", "inqcQty",
                    "colorMap", "lineMsg", "packQty"
                }));

        block.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        // lovBeansMap
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());

        // Same rule as the line block: DISABLEUOMRATIO non-null and not "N" makes uomRatio and
        // stkQty read-only.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // As in the line block, SLISTPRICE is read under the STKMAS app code; null or "Y" keeps
        // listPrice editable.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }

        // Beyond the line block's list, kit rows also lock minPrice, pbCode, pbPrice, lastPrice,
        // retailNetPrice and the src* reference fields.
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");

        // Read once for the conditional unit and customer-stock validators below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // validators
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is required on kit rows, whereas on Saline rows it is only checked for
        // existence.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));

        // primary key exists
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Same rule as the line block: the four unit validators are added only when UOMREFSTK is
        // exactly "N".
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // Same rule as the line block: refStkId is checked only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // Purchase supplier and currency are validated only on kit rows. The arrays map orgId to
        // orgId and suppId or currId to purAccId or purCurrId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        // Kit rows use the same three Samas-based related-information checks as Saline rows.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "stkId"));
        // automators
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // Unlike the line block, no tax or sales currency automator is registered between the
        // quantity and line type automators.
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // The purchase-side price, unit and supplier automators repeat the line block's set with
        // the same pur-prefixed field names.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Tooltips on name and remark match the Saline block; no calculators follow, so kit
        // amounts are not linked to header totals here.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

}
