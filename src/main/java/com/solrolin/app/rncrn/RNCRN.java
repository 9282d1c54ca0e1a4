/*
 * Builds a document-entry application over an Rncrmas header whose lines, references, kits and
 * batches are held in nested blocks. The constructor sets up the bundle and the ApplicationHome
 * first. It then creates the five blocks, attaches the optional ones according to system settings,
 * wraps the header in a Document, applies field privileges, and builds the view with its menus and
 * transfer, import, scan and stock-quantity actions. Each create method configures one block's
 * display transforms, pick lists, read-only fields, validators and automators, and reads the
 * applicationHome and bundle fields set before it. At runtime the document calls back
 * topBlockBeanChanged to re-run the customer check, and action handles open and add requests.
 */
package com.solrolin.app.rncrn;

import com.bririren.beans.StoremasLocView;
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
import com.bririren.pst.entity.Crmcampaign;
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
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Rncrline;
import com.bririren.pst.entity.RncrlineBatch;
import com.bririren.pst.entity.RncrlineKit;
import com.bririren.pst.entity.Rncrmas;
import com.bririren.pst.entity.Rncrref;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Sbookmas;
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
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
 * Acts both as the application shell, which exposes its home, view and blocks and handles close,
 * and as the document's listener, registered in the constructor, so that header changes and
 * open/add requests come back here.
 */
public class RNCRN extends AbstractApplication implements DocumentListener {

    /**
     * Resource bundle "rncrn", read by the create methods for form-group captions and for the
     * labels of the line calculators. It must therefore be loaded before any block is created.
     */
    private final ResourceBundle bundle;
    /**
     * Session identity (charset, location, organisation, user, app code) for this application. The
     * block factories, setting lookups, privilege checks and validator clauses all read it, and
     * the document gets it as a value context.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document. It owns the line block and, unless MASREF is "N", the reference
     * block.
     */
    private final Block rncrmasBlock;
    /**
     * Line block, always a child of the header. It is the parent of the kit and batch blocks when
     * their settings allow them.
     */
    private final Block rncrlineBlock;
    /**
     * Reference block. It is always created, but it is attached under the header only when MASREF
     * is not "N".
     */
    private final Block rncrrefBlock;
    /**
     * Kit-line block. It is always created, but it is attached under the line block only when
     * KITITEM is not "N".
     */
    private final Block rncrlineKitBlock;
    /**
     * Batch block. It is always created, but it is attached under the line block only when
     * MASBATCH is not "N".
     */
    private final Block rncrlineBatchBlock;
    /**
     * Document rooted at the header block; open and add requests in action go through it.
     */
    private final Document document;
    /**
     * View built from the document and the app config. Every menu and action is installed on it,
     * and close cleans it up.
     */
    private final View documentView;

    /**
     * Standalone entry point: passing null makes the other constructor take charset, location,
     * organisation and user from EpbSharedObjects.
     */
    public RNCRN() {
        this(null);
    }

    /**
     * Assembly order matters here. The bundle and applicationHome are assigned before the create
     * methods run, because those methods read both fields, and a create call moved above them
     * would see null. The blocks are linked before the Document wraps the header. The security
     * control is set before the view is built from the document.
     */
    public RNCRN(ApplicationHome sourceApplicationHome) {
        bundle = ResourceBundle.getBundle("rncrn", BundleControl.getAppBundleControl());
        // Each of the four identity values is taken from sourceApplicationHome when one is passed
        // and from EpbSharedObjects otherwise. For example, with a null source, the location id is
        // EpbSharedObjects.getLocId(). The app code is the simple class name "RNCRN".
        applicationHome = new ApplicationHome(RNCRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Each of the three switches counts as on unless the setting is exactly "N". A missing
        // setting (null), "Y" or any other value keeps the related block attached and its actions
        // installed. The same three values guard the import, scan and stock-quantity actions
        // further down.
        final String KITITEM = BusinessUtility.getSetting("KITITEM");
        final String MASREF = BusinessUtility.getSetting("MASREF");
        final String BATCH = BusinessUtility.getSetting("MASBATCH");

        // All five blocks are built whatever the settings say, so getBlocks can always return
        // them. The settings only decide which blocks are linked into the tree.
        rncrmasBlock = createRncrmasBlock();
        rncrlineBlock = createRncrlineBlock();
        rncrrefBlock = createRncrrefBlock();
        rncrlineKitBlock = createRncrlineKitBlock();
        rncrlineBatchBlock = createRncrlineBatchBlock();
        // The line block is attached unconditionally. The import and stock-quantity actions for
        // lines below rely on it being in the document.
        rncrmasBlock.addSubBlock(rncrlineBlock);
        // With MASREF null the condition is already true. Only the exact value "N" leaves the
        // reference block detached from the header.
        if (MASREF == null || !"N".equals(MASREF)){
            rncrmasBlock.addSubBlock(rncrrefBlock);
        }
        // Kit lines hang under each line, not under the header, which is why the kit import action
        // further down is given the line block as its parent.
        if (KITITEM == null || !"N".equals(KITITEM)) {
            rncrlineBlock.addSubBlock(rncrlineKitBlock);
        }
        // Batch rows also hang under the line block. The batch import and scan actions below are
        // installed under the same condition, so they exist only when the block is attached.
        if (BATCH == null || !"N".equals(BATCH)) {
            rncrlineBlock.addSubBlock(rncrlineBatchBlock);
        }

        // The document's root is the header block, which carries the sub-blocks linked above.
        // Registering this object makes topBlockBeanChanged and action reachable. Adding
        // applicationHome as a value context exposes the session identity to the document.
        document = new Document(rncrmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        // Maps field names to privilege codes. Several names belong to the line blocks (prices,
        // line totals) and the rest to the header totals, so one registration covers a field name
        // wherever it appears. Most of them share the SALEPRICE code; list, retail, cost, minimum
        // and transfer-cost prices each have their own code.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");

        // Header-level totals. grantTotal, totalNet and totalTax are also the targets of the line
        // calculators in createRncrlineBlock, so a user without SALEPRICE is subject to the same
        // privilege on both the line amounts and these totals.
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");


        // Set before buildDocumentView, so the security control is already on the document when
        // the view is built from it.
        document.setSecurityControl(securityControl);

        // The loaded config drives the view layout and is also handed to the input, transfer,
        // import and scan actions created below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Each function group is built over the view with its own int array of options. Its
        // actions are then installed as a menu under the group's own name, in the order
        // transition, helper, batch.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 13, 14, 15, 16, 18, 20});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 8, 3});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // The shortcut actions go onto the header block with a false flag, while the single
        // components that follow pass true.
        DocumentViewBuilder.installComponents(documentView, rncrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The input action is installed on the header, but it is given the line block and the code
        // "RNCRN", so input started from the header feeds lines.
        DocumentViewBuilder.installComponent(documentView, rncrmasBlock, new DefaultInputAction(documentView, rncrlineBlock, appConfig, "RNCRN"), true);
        DocumentViewBuilder.installComponent(documentView, rncrmasBlock, null, true);
        // The app setting "TRANSFER" is looked up for this app code, location and organisation,
        // with index 1, 2 or 3. Only an exact "Y" counts; null or any other value skips the
        // action.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(1)))) {
            // Unlike the other transfer actions, this one also receives the header block.
            DocumentViewBuilder.installComponent(documentView, rncrmasBlock, new TransferFromDoAction(documentView, rncrmasBlock, appConfig), true);
        }
        // Index 2 chooses between two actions, and exactly one of them is always installed. "Y"
        // gives the quantity-based transfer, while anything else, including null, gives the
        // store-attribute transfer. Index 3 then independently adds the consignment variant.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(2)))) {
            DocumentViewBuilder.installComponent(documentView, rncrmasBlock, new TransferFromInvqtyAction(documentView, appConfig), true);
        } else {
            DocumentViewBuilder.installComponent(documentView, rncrmasBlock, new TransferFromInvStoreAttrAction(documentView, appConfig), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(3)))) {
            DocumentViewBuilder.installComponent(documentView, rncrmasBlock, new TransferFromInvStoreAttrConsignmentAction(documentView, appConfig), true);
        }

        // Line import is always available. Its arguments are the parent block, the config, the
        // header table code "RNCRMAS", the header block and the block that receives the rows.
        DocumentViewBuilder.installComponent(documentView, rncrlineBlock, new PushImportDocumentLineAction(documentView, rncrmasBlock, appConfig, "RNCRMAS", rncrmasBlock, rncrlineBlock));
        // The kit and batch import actions use the line block as their parent, because those
        // blocks are children of a line. They are guarded by the same settings that attached the
        // blocks in the constructor.
        if (KITITEM == null || !"N".equals(KITITEM)) {
            DocumentViewBuilder.installComponent(documentView, rncrlineKitBlock, new PushImportDocumentLineAction(documentView, rncrlineBlock, appConfig, "RNCRMAS", rncrmasBlock, rncrlineKitBlock));
        }
        if (BATCH == null || !"N".equals(BATCH)) {
            DocumentViewBuilder.installComponent(documentView, rncrlineBatchBlock, new PushImportDocumentLineAction(documentView, rncrlineBlock, appConfig, "RNCRMAS", rncrmasBlock, rncrlineBatchBlock));
            // The scan action for batches gets both the line block and the batch block, together
            // with the app config.
            DocumentViewBuilder.installComponent(documentView, rncrlineBatchBlock, new ScanRncrlineBatchAction(documentView, rncrlineBlock, rncrlineBatchBlock, appConfig), true);
        }

        // One Action instance is installed both as a block component and as a menu item. Because
        // they are the same Swing Action, its enabled state and properties are shared by both
        // entries.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, rncrlineBlock);
        DocumentViewBuilder.installComponent(documentView, rncrlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, rncrlineBlock, new Action[]{stockQuantityActionForLine});
        // The kit block gets its own StockQuantityAction instance, created only when kit lines are
        // enabled.
        if (KITITEM == null || !"N".equals(KITITEM)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, rncrlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, rncrlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, rncrlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; a missing
        // setting yields false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns all five blocks in creation order, including the reference, kit or batch block even
     * when settings left it out of the document tree.
     */
    public Block[] getBlocks() {
        return new Block[]{rncrmasBlock, rncrlineBlock, rncrrefBlock, rncrlineKitBlock, rncrlineBatchBlock};
    }

    /**
     * Cleans up the view and reports YES_OPTION to the caller. If cleanup throws anything,
     * including an Error, the throwable is logged and NO_OPTION is returned.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    /**
     * Invoked by the document with a copy of the header bean. It scans the header validators for
     * the head-related validator whose first associated field is "custId", which is the one added
     * at the end of createRncrmasBlock. It runs that validator on the copy, calling initialize
     * with the header's value contexts, then validate with a null second argument, then cleanup.
     * Any other validator is left alone, and if no validator matches, nothing runs.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : rncrmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                if ("custId".equals(validator.getAssociatedFieldNames()[0])) {
                    validator.initialize(rncrmasBlock.getValueContexts());
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();
                }
            }
        }
    }

    /**
     * Dispatches on the context type. An open request prefers a source compound view and falls
     * back to sample beans, passing the position and edit flag along. If both are null, nothing is
     * opened. An add request passes only the compound view. Any other context is ignored, and the
     * method returns null in every case.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(
                    addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block for Rncrmas. This is the only block created with a null second
     * constructor argument; the child blocks pass their DBT classes.
     */
    private Block createRncrmasBlock() {

        Block block = new Block(Rncrmas.class, null);

        // The variable is filled with the session's organisation, location, charset, user and app
        // code before the defaults applier gets it. New headers therefore start from this
        // session's identity.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        block.setDefaultsApplier(new RncrmasDefaultsApplier(applicationHomeVariable));

        // Transform
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Each entry here is a PQMarks transform support. Delivery-address variants (Dcity,
        // Dcountry, Dstate, Dzone) are registered separately from the billing ones, and the ten
        // GlanaDtl entries match analysis fields anaId1 to anaId10.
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
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());

        block.addTransformSupport(PQMarks.PosReturnMas_Name());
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

        // PARAM
        block.addTransformSupport(SystemConstantMarks.Rncrmas_StatusFlg());
        // System-constant transforms for the status, print, consignment, completion, tax and type
        // flag fields.
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Crnmas_CrnType());


        // LOV
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        // Field-to-picklist map. Several fields share one list: dlyAddrKey and billAddrKey both
        // use CUSTOMERADDR, empId and empId2 both use EMPEDIT, and each billing and delivery
        // geography pair (country, city, state, zone) shares a list.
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
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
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

        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STORECONSIGNMENTCUST());

        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());

        // ReadOnly
        block.registerReadOnlyFieldName("orgId");
        // These header fields are locked unconditionally: keys of the session, flags, completion
        // references, and the totals and home-currency totals. taxRate and discNum are also locked
        // here, although they are paired with the editable taxId and discChr.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        
        
        
        // Unlike MASREF and the others, BILLADDR must be exactly "Y" to keep the billing address
        // editable. With null or any other value, billAddrKey and all twelve address, contact and
        // geography fields are locked.
        String BILLADDR = BusinessUtility.getSetting("BILLADDR");
        if (!"Y".equals(BILLADDR)) {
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
        
        // Only when CHANGEPRICE is exactly "Y" is the "RNCR"/"CHANGEPRICE" privilege checked for
        // this user and location. A user without it loses edit access to discChr and lumpsumDisc.
        // When the setting is null or not "Y", no privilege check happens and both fields stay
        // editable.
        String CHANGEPRICE = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (CHANGEPRICE != null && "Y".equals(CHANGEPRICE)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNCR", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }        

        // Validator
        block.addValidator(new NotNullValidator("locId", 2));
        // Required header fields, each with the same level argument 2 used by every NotNull and
        // foreign validator in this file.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));

        // Foreign-key checks. A single name or an array lists the bean fields matched against the
        // entity. Where an additional clause is passed, it is derived from the same LOV mark
        // registered for that field earlier in this method.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));

        // empId2 is checked against EpEmp with a second name array, pairing empId with empId2 and
        // orgId with orgId. In the same way, 493 to 496 pair the delivery geography fields, and
        // 499 pairs consignmentStoreId with Storemas.storeId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));

        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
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

        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));

        // Analysis-code validation is added only when VALIDATEANA is exactly "Y". Each of the ten
        // validators is built for one GLANAID code and the session's organisation id.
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
        

        // The head-related validator keyed on "custId". topBlockBeanChanged finds it by that first
        // associated field name, so changing the field name here would stop that re-validation.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        // Automator
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        // Automators for the header fields, added in this order. Among them are the currency,
        // term, tax, customer, employee, address-key and geography automators.
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());

        // Captions come from the bundle keys RNCRN_GROUP_1 to RNCRN_GROUP_7.
        // ResourceBundle.getString throws MissingResourceException if a key is absent, which would
        // abort construction. The form pairs then place each code beside its name, rate or
        // computed value.
        block.registerFormGroup("rncrnGroup1", bundle.getString("RNCRN_GROUP_1"));
        block.registerFormGroup("rncrnGroup2", bundle.getString("RNCRN_GROUP_2"));
        block.registerFormGroup("rncrnGroup3", bundle.getString("RNCRN_GROUP_3"));
        block.registerFormGroup("rncrnGroup4", bundle.getString("RNCRN_GROUP_4"));
        block.registerFormGroup("rncrnGroup5", bundle.getString("RNCRN_GROUP_5"));
        block.registerFormGroup("rncrnGroup6", bundle.getString("RNCRN_GROUP_6"));
        block.registerFormGroup("rncrnGroup7", bundle.getString("RNCRN_GROUP_7"));
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Configures the line block for Rncrline rows, with RncrlineDBT as its second argument, its
     * own defaults applier and its own duplicate resetter. Its settings-driven read-only rules
     * follow the same patterns as the kit block's.
     */
    private Block createRncrlineBlock() {
        Block block = new Block(Rncrline.class, RncrlineDBT.class);
        block.setDefaultsApplier(new RncrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RncrlineDuplicateResetter());

        // Transform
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
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpEmp_Name());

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


        //TRANSFORM
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        //POOL
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                "atpQty",
                "atdQty",
                "onhandQty",
                "incomingQty",
                "inqcQty",
                "lineMsg",
                "colorMap",
                "packQty"
                }));


        // parametersetup
        block.addTransformSupport(SystemConstantMarks.Rncrline_LineType());
        // Line-type, weight-unit and kit price/quantity flags are shown through system constants.
        // The two kit flags are registered only on this block and not on the kit block.
        block.addTransformSupport(SystemConstantMarks.Rncrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());

        //LOV
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        // Line pick lists. The analysis fields use the same GLANAID lists as the header, and
        // refStkId uses the customer stock list.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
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

        //ReadOnly
        String DISABLEUOMRATIO = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (DISABLEUOMRATIO != null && !"N".equals(DISABLEUOMRATIO)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // SLISTPRICE is read under the STKMAS app code through a copy of the home variable, so
        // this block's own app code is not used. If it is set and not "Y", listPrice is locked;
        // null leaves it editable.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String SLISTPRICE = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (SLISTPRICE != null && !"Y".equals(SLISTPRICE)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // The same CHANGEPRICE and privilege rule as the header, but on the line price fields.
        // listPrice can end up registered as read-only twice, once here and once by the SLISTPRICE
        // rule.
        String CHANGEPRICE = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (CHANGEPRICE != null && "Y".equals(CHANGEPRICE)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNCR", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // Fields locked on every line: derived ids and prices, source-document references, record
        // keys, the timestamp and all computed line totals.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("doDate");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");

        // Unlike the switches in the constructor, UOMREFSTK and STKMASCUST add validators only
        // when they are exactly "N". With null or any other value, no Stkuom or StkmasCust foreign
        // check is registered.
        String UOMREFSTK = BusinessUtility.getSetting("UOMREFSTK");
        String STKMASCUST = BusinessUtility.getSetting("STKMASCUST");

        // Validator
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Checks pluId against the "PLUMASSALECUST" list name, the same list registered for the
        // pluId picklist.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));

        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));


        if (UOMREFSTK != null && "N".equals(UOMREFSTK)) {
            // With UOMREFSTK "N", the free-typed uom field is matched to Stkuom.uomId, and the
            // uomId field itself is checked too.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));

        }

        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values are checked as combinations. stkattr1 and stkattr2 must exist for the
        // line's stkId, and stkattr3 to stkattr5 must exist under their attribute ids. The
        // attribute ids are checked on their own as well.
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
        if (STKMASCUST != null && "N".equals(STKMASCUST)) {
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
        
        
        // Line-level checks tied to the Rncrmas header for storeId, pluId and stkId. The kit block
        // registers the same three.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncrmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncrmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncrmas.class, "stkId"));

        //Automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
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
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        //ToolTipSwitch
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        //Calculator
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Rncrmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Rncrmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Rncrmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));

        return block;

    }

    /**
     * The reference block has no defaults applier, pick lists or validators. It only resets
     * duplicates and locks its two parent keys.
     */
    private Block createRncrrefBlock() {
        Block block = new Block(Rncrref.class, RncrrefDBT.class);
        block.setDuplicateResetter(new RncrrefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    /**
     * Kit-line block. It mirrors the line block, with these differences: storeId is also required,
     * and there are no account, tax, department, employee, project or delivery foreign checks. It
     * also has no tax or currency automators and no calculators, so kit rows feed no header total.
     */
    private Block createRncrlineKitBlock() {
        Block block = new Block(RncrlineKit.class, RncrlineKitDBT.class);
        block.setDefaultsApplier(new RncrlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RncrlineKitDuplicateResetter());

        // Transform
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
        // This source-code name transform appears only on the kit block.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());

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

        //TRANSFORM
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        //POOL
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                "atpQty",
                "atdQty",
                "onhandQty",
                "incomingQty",
                "inqcQty",
                "lineMsg",
                "colorMap",
                "packQty"}));

        // parametersetup
        block.addTransformSupport(SystemConstantMarks.Rncrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Rncrline_UnitWeightUom());

        // LOV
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
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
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

        //ReadOnly
        String DISABLEUOMRATIO = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Same rule as on the line block: only a non-null value other than "N" locks uomRatio and
        // stkQty.
        if (DISABLEUOMRATIO != null && !"N".equals(DISABLEUOMRATIO)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String SLISTPRICE = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (SLISTPRICE != null && !"Y".equals(SLISTPRICE)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // Same CHANGEPRICE and privilege rule as the line block, locking listPrice, discChr and
        // netPrice for users without the privilege.
        String CHANGEPRICE = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (CHANGEPRICE != null && "Y".equals(CHANGEPRICE)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNCR", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("srcQty");

        String UOMREFSTK = BusinessUtility.getSetting("UOMREFSTK");
        String STKMASCUST = BusinessUtility.getSetting("STKMASCUST");

        // Validator
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The kit block is the only one that requires storeId to be non-null.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));

        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));

        // As for lines, the UOM foreign checks are added only when UOMREFSTK is exactly "N".
        if (UOMREFSTK != null && "N".equals(UOMREFSTK)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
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
        if (STKMASCUST != null && "N".equals(STKMASCUST)) {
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
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncrmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncrmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncrmas.class, "stkId"));
        //Automator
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

        //ToolTipSwitch
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    /**
     * Batch block with a defaults applier that takes no home variable. It carries only UOM
     * display, the uom picklist and quantity rules.
     */
    private Block createRncrlineBatchBlock() {
        Block block = new Block(RncrlineBatch.class, RncrlineBatchDBT.class);
        block.setDefaultsApplier(new RncrlineBatchDefaultsApplier());
        block.setDuplicateResetter(new RncrlineBatchDuplicateResetter());

        // Transform and LOV
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());

        //ReadOnly
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        String UOMREFSTK = BusinessUtility.getSetting("UOMREFSTK");
        // Validator
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));

        if (UOMREFSTK != null && "N".equals(UOMREFSTK)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        //Automator
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        return block;
    }

    /**
     * Logger used by close to record a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(RNCRN.class);
}
