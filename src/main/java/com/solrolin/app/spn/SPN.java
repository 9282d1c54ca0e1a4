/*
 * Builds a purchase document editor from a tree of blocks: a header over line, reference, tax,
 * charge and QC blocks, with kit and distribution blocks under each line. The constructor reads
 * global and app settings once. It uses them to decide which sub-blocks are attached and which
 * import, transfer, distribute and stock quantity actions are installed. It then wraps the
 * finished tree in a Document, attaches a field-to-privilege security map and builds the view from
 * the app config. Each create method configures one block and depends on the bundle and
 * application home fields, so those two are set first. Afterwards, action routes open and add
 * requests into the document, topBlockBeanChanged re-runs the header's supplier check on a header
 * copy, and close cleans up the view.
 */
package com.solrolin.app.spn;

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
import com.bririren.pst.entity.Qcmas;
import com.bririren.pst.entity.Spchg;
import com.bririren.pst.entity.Spline;
import com.bririren.pst.entity.SplineDist;
import com.bririren.pst.entity.SplineKit;
import com.bririren.pst.entity.Spmas;
import com.bririren.pst.entity.Spref;
import com.bririren.pst.entity.Sptax;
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
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purchase document application built from a header block and its detail blocks, each configured
 * by system and app settings when the object is built. It also listens for document events so
 * supplier-related header checks can re-run when the header changes.
 */
public class SPN extends AbstractApplication implements DocumentListener {

    /**
     * Used only by close, to record a failure while the view is cleaned up.
     */
    private static final Log LOG = LogFactory.getLog(SPN.class);

    /**
     * Assigned before any block is created, because createSpmasBlock reads the form group titles
     * from it and createSplineBlock reads the calculator labels from it.
     */
    private final ResourceBundle bundle;
    /**
     * Assigned before the blocks and before the app settings are read. The app settings, defaults
     * appliers and validator clauses all take this home as their context.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the tree and the block passed to new Document. Every optional header sub-block is
     * attached to it.
     */
    private final Block spmasBlock;
    /**
     * Always attached to the header, and the only parent used for the kit and distribution blocks.
     */
    private final Block splineBlock;
    private final Block splineDistBlock;
    /**
     * Attached under the line block only when KITITEM is null or anything but "N".
     */
    private final Block splineKitBlock;
    /**
     * Attached under the header only when MASREF is null or anything but "N". It carries only link
     * keys.
     */
    private final Block sprefBlock;
    private final Block spchgBlock;
    /**
     * Attached under the header only when MASTAX is null or anything but "N". Its tax import
     * action follows the same test.
     */
    private final Block sptaxBlock;
    /**
     * Created in every case, but attached only through the DISPQC ordering step. The view-source
     * and read-only setup for it is guarded by a constant that is -1.
     */
    private final Block qcmasBlock;
    /**
     * Owns the header block tree. openDocument and addDocument in action are called on this
     * object.
     */
    private final Document document;
    /**
     * Built once from the document and app config. close calls cleanup on it, and
     * getApplicationView returns it.
     */
    private final View documentView;

    /**
     * Passing null makes the other constructor take the charset, location, organisation and user
     * from EpbSharedObjects.
     */
    public SPN() {
        this(null);
    }

    /**
     * Builds the whole block tree, document, security control and view in one pass. When no source
     * home is given, the charset, location, organisation and user come from the shared session
     * objects; otherwise all four come from the source home.
     */
    public SPN(ApplicationHome sourceApplicationHome) {
        // ResourceBundle.getBundle throws MissingResourceException when no "spn" bundle can be
        // found, so the application cannot be built without it.
        bundle = ResourceBundle.getBundle("spn", BundleControl.getAppBundleControl());
        // The simple class name becomes the app code. That code is what getAppSetting uses for
        // DISPCHG and DISPQC just below, and what getAppCode returns for the TRANSFER lookup
        // later.
        applicationHome = new ApplicationHome(SPN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Global settings read once here. Each gates both a sub-block and the actions installed
        // for it further down, so the same test must be used in both places.
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        final String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        final String refSetting = BusinessUtility.getSetting("MASREF");
        final String taxSetting = BusinessUtility.getSetting("MASTAX");
        // These two come from the app-level settings for this application, not the global ones.
        // Their value is used as a sort key as well as an on/off switch.
        final String dispSpchgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCHG");
        // These two are compared only with "N", never tested for null. A null value therefore
        // counts as enabled and is also used as a map key below, which HashMap allows.
        final String dispQcmasSetting = BusinessUtility.getAppSetting(applicationHome, "DISPQC");
        // Both are fixed at -1, so the blocks guarded by them below are never reached.
        final int BLOCK_VIEW_INDEX_SPCHG = -1;
        final int BLOCK_VIEW_INDEX_QCMAS = -1;

        // All blocks are always created, even the ones a setting later leaves detached, because
        // getBlocks returns every one of them.
        spmasBlock = createSpmasBlock();
        splineBlock = createSplineBlock();
        splineDistBlock = createSplineDistBlock();
        splineKitBlock = createSplineKitBlock();
        sprefBlock = createSprefBlock();
        spchgBlock = createSpchgBlock();
        qcmasBlock = createQcmasBlock();
        sptaxBlock = createSptaxBlock();
        // The line block is always attached first, so it always comes before the optional header
        // sub-blocks.
        spmasBlock.addSubBlock(splineBlock);
        // A missing setting (null) counts as enabled. Only the exact value "N" leaves the block
        // out.
        if (refSetting == null || !"N".equals(refSetting)) {
            spmasBlock.addSubBlock(sprefBlock);
        }
        // Reference is tested before tax, so when both are enabled the header's sub-blocks start
        // as line, reference, tax.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            spmasBlock.addSubBlock(sptaxBlock);
        }
        
        // Optional sub blocks, ordered by their display setting values
        final Set<Block> allSubBlocks = new HashSet<Block>();
        // Example: DISPCHG "N" and DISPQC "3" put only the QC block in this set, so the charge
        // block is never attached.
        if (!"N".equals(dispSpchgSetting)) {
            allSubBlocks.add(spchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(qcmasBlock);
        }
        // Keyed by the setting value itself. If both settings hold the same value, the QC block
        // replaces the charge block in this map. The charge block is then still attached later by
        // the loop over allSubBlocks.
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // Example: DISPCHG "2" and DISPQC "1" give the map {"2" charge, "1" QC}. The order then
        // comes from the utility call below, not from the map.
        if (!"N".equals(dispSpchgSetting)) {
            sortNoSettingToBlockMapping.put(dispSpchgSetting, spchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
        }

        // Blocks returned here are attached in the order the utility gives, ahead of any enabled
        // block it did not return.
        final java.util.List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // These blocks are added after line, reference and tax, so the setting-ordered blocks
        // always follow the fixed ones.
        for (Block block : subBlockBySortSet) {
            spmasBlock.addSubBlock(block);
        }
        // Enabled blocks missing from the sorted list are appended afterwards. HashSet iteration
        // order is unspecified, so when both are appended their relative order is not fixed.
        for (Block block : allSubBlocks) {
            // Skipping blocks already in the sorted list keeps each block from being added to the
            // header twice.
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            // If the utility returns an empty list, every enabled optional block is added here in
            // HashSet order.
            spmasBlock.addSubBlock(block);            
        }

        // These collections are only scratch space for the ordering step. Clearing them does not
        // detach any block already added to the header.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        
        // Kit and distribution blocks hang under the line block, not the header. They use the same
        // null-or-not-"N" test as the header sub-blocks.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // This test matches the kit import and kit stock quantity actions below. Changing one
            // without the others would install actions for a block that is not in the tree.
            splineBlock.addSubBlock(splineKitBlock);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            // Same rule as the kit block. The distribution import and view-source actions below
            // repeat this test.
            splineBlock.addSubBlock(splineDistBlock);
        }
        // The document is created only after the block tree is complete. Sub-blocks must therefore
        // be attached before this line.
        document = new Document(spmasBlock);
        // Registers this application with the document as a DocumentListener, before the view is
        // built.
        document.addDocumentListener(this);
        // The application home is itself a ValueContext and is handed to the document here.
        document.addValueContext(applicationHome);

        // Maps field names to privilege codes. retailNetPrice and totalRetail need RETAILPRICE,
        // listPrice needs LISTPRICE, and every other price or total field needs PURPRICE. A new
        // amount field left out of this list has no privilege check.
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
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        // Attached after every registration and before the view is built from the document.
        document.setSecurityControl(securityControl);

        // The app config is loaded before the view is built. The same Properties object is then
        // passed to the input, transfer and import actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Built only after the block tree, the listener and the security control are in place on
        // the document.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The integer arrays pick which functions of each group appear. The index meanings belong
        // to the group classes.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[] {0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());

        // Same pattern as the transition group. Only the listed indexes of the helper group become
        // menu entries.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[] {1, 7, 10, 11, 12, 13, 14, 15, 16, 18});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        
        // The batch group installs only two of its functions, indexes 0 and 3.
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView,
                new int[] {0, 3});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(),
                documentBatchFunctionGroup.getActions());

        // The shortcut actions are installed on the header with false as the last argument, while
        // the single actions below pass true or use the overload without a flag.
        DocumentViewBuilder.installComponents(documentView, spmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // The default input action always targets the line block, under the "SPN" code.
        DocumentViewBuilder.installComponent(documentView, spmasBlock, new DefaultInputAction(documentView, splineBlock, appConfig, "SPN"), true);
        // TRANSFER is read through the explicit app code, location and organisation overload with
        // an extra Integer argument of 1. Only "Y" installs the transfer action. A null component
        // is installed ahead of it.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1)))) {
            DocumentViewBuilder.installComponent(documentView, spmasBlock, null, true);
            // The transfer action is given the header block and the same app config that built the
            // view.
            DocumentViewBuilder.installComponent(documentView, spmasBlock, new TransferFromPoAction(documentView, spmasBlock, appConfig), true);
        }
        // The header distribute action needs exactly "Y". The distribution block itself is shown
        // unless the setting is "N", so a null setting shows the block without this action.
        if ("Y".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, spmasBlock, null, true);
            // Uses the overload without the boolean flag, unlike the transfer action just above.
            DocumentViewBuilder.installComponent(documentView, spmasBlock, new SpmasDistributeAction(documentView, spmasBlock));
        }
        // Never true while BLOCK_VIEW_INDEX_SPCHG is -1.
        if (BLOCK_VIEW_INDEX_SPCHG != -1) {
            DocumentViewBuilder.installComponent(documentView, spchgBlock, new PushImportDocumentLineAction(documentView, spmasBlock, appConfig, "SPMAS", spmasBlock, spchgBlock));
        }
        // Importing into the line block is always available. The imports for tax, kit and
        // distribution below use the same tests that attached those blocks, so no import targets a
        // detached block.
        DocumentViewBuilder.installComponent(documentView, splineBlock, new PushImportDocumentLineAction(documentView, spmasBlock, appConfig, "SPMAS", spmasBlock, splineBlock));
        if (taxSetting == null || !"N".equals(taxSetting)) {
            // The tax import names the header as its parent, matching where the tax block was
            // attached.
            DocumentViewBuilder.installComponent(documentView, sptaxBlock, new PushImportDocumentLineAction(documentView, spmasBlock, appConfig, "SPMAS", spmasBlock, sptaxBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit and distribution imports name the line block as their parent, matching where
            // those blocks were attached. The header block is still passed as the document root.
            DocumentViewBuilder.installComponent(documentView, splineKitBlock, new PushImportDocumentLineAction(documentView, splineBlock, appConfig, "SPMAS", spmasBlock, splineKitBlock));
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, splineDistBlock, new PushImportDocumentLineAction(documentView, splineBlock, appConfig, "SPMAS", spmasBlock, splineDistBlock));
        }
        // Never true while BLOCK_VIEW_INDEX_QCMAS is -1. The QC block therefore gets neither the
        // read-only line setting nor its view-source action here.
        if (BLOCK_VIEW_INDEX_QCMAS != -1) {
            DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[] {
                qcmasBlock
            });
            // The QC source is opened under the fixed code "IQCN", keyed by recKey and srcLocId,
            // with 0 as the index argument and a null final argument.
            Action viewSourceActionForQcmas = new ViewSourceAction(documentView, qcmasBlock, 0, "IQCN", "recKey", "srcLocId", null);
            DocumentViewBuilder.installComponent(documentView, qcmasBlock, viewSourceActionForQcmas);
            DocumentViewBuilder.installMenuItem(documentView, qcmasBlock, new Action[] { viewSourceActionForQcmas });
        }

        // Line-level distribute and stock quantity actions are installed whatever the settings.
        // Each one is added both as a component and as a menu item.
        Action splineDistributeAction = new SplineDistributeAction(documentView, splineBlock);
        Action stockQuantityAction = new StockQuantityAction(documentView, splineBlock);

        // Both actions are installed on the line block whatever the settings, so they are present
        // even when the kit or distribution block is absent.
        DocumentViewBuilder.installComponent(documentView, splineBlock, splineDistributeAction);
        DocumentViewBuilder.installComponent(documentView, splineBlock, stockQuantityAction);

        // Each action gets its own one-element array, so there is one installMenuItem call per
        // action.
        DocumentViewBuilder.installMenuItem(documentView, splineBlock, new Action[] {
            splineDistributeAction
        });
        DocumentViewBuilder.installMenuItem(documentView, splineBlock, new Action[] {
            stockQuantityAction
        });


        //For Kit
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // A separate StockQuantityAction bound to the kit block, so it acts on kit rows rather
            // than line rows.
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, splineKitBlock);
            DocumentViewBuilder.installComponent(documentView, splineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, splineKitBlock, new Action[] {
                stockQuantityActionForKit
            });
        }

        // Editing while a document is being approved is allowed only when APPROVINGEDIT is exactly
        // "Y". A null setting disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

        // The last step of the constructor. Nothing reads distributionSetting after this.
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            // Lets a distribution row open the document it came from, using its srcCode, srcRecKey
            // and srcLocId fields. It follows the same setting that attached the distribution
            // block.
            Action viewSourceActionForLineDist = new ViewSourceAction(documentView, splineDistBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(documentView, splineDistBlock, viewSourceActionForLineDist);
            DocumentViewBuilder.installMenuItem(documentView, splineDistBlock, new Action[] { viewSourceActionForLineDist });
        }
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // The same home that was built in the constructor and added to the document as a value
        // context.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // The view built by DocumentViewBuilder in the constructor. It is the same object close
        // cleans up.
        return documentView;
    }

    /**
     * Returns all eight blocks, including any that settings left out of the tree.
     */
    @Override
    public Block[] getBlocks() {
        // The array order differs from the attach order: reference comes before kit here, and tax
        // is last.
        return new Block[] {
                    spmasBlock,
                    splineBlock,
                    splineDistBlock,
                    sprefBlock,
                    splineKitBlock,
                    spchgBlock,
                    qcmasBlock,
                    sptaxBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not read. The result is 0 when cleanup returns normally and 1 when it
        // throws anything, Errors included.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Logs with this object as the message and the throwable as the cause, then returns 1
            // instead of rethrowing.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Re-runs only the header validator of type LegacyDocumentHeadRelatedInformationValidator
     * whose first field is "suppId". It does so against the copy of the header bean. The order is
     * initialize, validate, cleanup, and the validation result is not used here.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Only header validators are scanned. Line and sub-block validators are never re-run from
        // here.
        for (Validator validator : spmasBlock.getValidators()) {
            if (!(validator instanceof LegacyDocumentHeadRelatedInformationValidator)) {
                continue;
            }
            // Assumes the associated field names array has at least one entry.
            if (!"suppId".equals(validator.getAssociatedFieldNames()[0])) {
                continue;
            }
            // The validator is given the header block's value contexts, not the document's.
            validator.initialize(spmasBlock.getValueContexts());
            // The second argument is null. Any result or message from validate is dropped.
            validator.validate(topBlockBeanCopy, null);
            validator.cleanup();
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request with a compound view wins over one with sample beans. When both are
        // null, nothing is opened.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;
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
            // An add request passes only the source compound view, with no position or edit flag.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext)valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Always returns null, whichever request type came in and even when nothing matched.
        return null;
    }

    /**
     * Header block: defaults, name lookups, value lists, read-only fields, validators, automators
     * and form layout, in that order.
     */
    private Block createSpmasBlock() {
        // The header block gets null as its second constructor argument, while every detail block
        // passes its own DBT class there.
        Block block = new Block(Spmas.class, null);

        // HANDLE DEFAULTS APPLIER
        {
            // The variable is initialised with this application's organisation, location, charset,
            // user and app code before the defaults applier receives it.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
            // Unlike the detail blocks, the header's defaults applier receives a variable that was
            // explicitly initialised from the home just above.
            block.setDefaultsApplier(new SpmasDefaultsApplier(applicationHomeVariable));
        }

        // HANDLE TRANSFORM SUPPORT
        {
            // The header registers both the billing and the delivery variants of the city, state,
            // country and zone names, matching the paired value lists below.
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
            // The SystemConstantMarks entries here cover the header's status, print, consignment,
            // tax and complete flags.
            block.addTransformSupport(SystemConstantMarks.Spmas_StatusFlg());
            block.addTransformSupport(SystemConstantMarks._PrintFlg());
            block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
            block.addTransformSupport(SystemConstantMarks._TaxFlg());
            block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        }

        // HANDLE LOV
        {
            // The SUPPLIEREDIT mark is reused in the supplier validator's additional clause, so
            // the list and the check share one filter.
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            // INPUTTAX is also the list for taxId on the line, charge and tax blocks, and each of
            // them uses it for its tax validator clause.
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
            // Each delivery code uses the same list as its billing counterpart. Only the field
            // name differs.
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
            // This list stays registered even when BILLADDR locks billAddrKey below.
            block.registerLOVBean("billAddrKey", LOVBeanMarks.SUPPLIERADDR());
            // The delivery address list depends on the CUSTOMER and SUPPLIER ADDRTOPO settings.
            // The customer setting wins when both are "Y". When neither is "Y", the list of
            // locations for the organisation is used.
            String custAddrToPosetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
            String suppAddrToPosetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
            if ("Y".equals(custAddrToPosetting)) {
                block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDR1());
            } else if ("Y".equals(suppAddrToPosetting)) {
                block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDRSUPP());
            } else {
                block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORG());
            }
            // The lists GLANAID01 to GLANAID10 line up one-to-one with anaId1 to anaId10. The same
            // codes drive the analysis validators when VALIDATEANA is "Y".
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
        }

        // HANDLE READONLY
        {
            // These header fields are locked whatever the settings. The conditional locks follow
            // in the next section.
            block.registerReadOnlyFieldName("orgId");
            block.registerReadOnlyFieldName("locId");
            block.registerReadOnlyFieldName("docId");
            block.registerReadOnlyFieldName("userId");
            // discNum is both locked and required, so it has to be filled in by defaults or
            // automation instead of typing. It is also paired with discChr on the form.
            block.registerReadOnlyFieldName("discNum");
            block.registerReadOnlyFieldName("totalQty");
            block.registerReadOnlyFieldName("totalWeight");
            block.registerReadOnlyFieldName("totalVolumn");
            // totalNet, totalTax and grantTotal are the targets of the line block's calculators,
            // so they are locked here and filled from the lines.
            block.registerReadOnlyFieldName("totalRetail");
            block.registerReadOnlyFieldName("beforeDisc");
            block.registerReadOnlyFieldName("totalDisc");
            block.registerReadOnlyFieldName("totalNet");
            block.registerReadOnlyFieldName("totalTax");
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
            // Locked yet required, like discNum. It is paired with taxId on the form.
            block.registerReadOnlyFieldName("taxRate");
        }

        // HANDLE READONLYLOGIC
        {
            // Unless BILLADDR is exactly "Y", including when it is null, the billing address key
            // and all billing address fields are locked.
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
        }

        // HANDLE VALIDATORS
        {
            // NOT NULL
            {
                // Every NotNullValidator and ForeignDatabaseValidator in this class takes 2 as its
                // last argument.
                block.addValidator(new NotNullValidator("locId", 2));
                block.addValidator(new NotNullValidator("orgId", 2));
                block.addValidator(new NotNullValidator("docDate", 2));
                block.addValidator(new NotNullValidator("taxId", 2));
                block.addValidator(new NotNullValidator("taxRate", 2));
                block.addValidator(new NotNullValidator("currId", 2));
                block.addValidator(new NotNullValidator("currRate", 2));
                block.addValidator(new NotNullValidator("discNum", 2));
            }
            // FOREIGN DATABASE
            {
                // Multi-field checks look up the record by the listed fields together. The extra
                // clause ties the check to the same filter as the matching value list, so a value
                // the list would hide also fails validation.
                block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
                // The three-argument form names the column and then the field. Here both are
                // projId, with the PROJMAS clause added.
                block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
                block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
                block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
                // Tax and currency keys list orgId first, while supplier, department and employee
                // list it second. The field names carry the match, not the position.
                block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
                // The currency, marking and term checks have no additional clause, unlike
                // supplier, project, department, employee and tax.
                block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
                block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
                block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
                // These single-field checks look up the code alone, with no organisation key.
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
                // The delivery city, state, country and zone fields are checked against the same
                // tables as the billing ones. The second name is the field on this block and the
                // first is the column on the looked-up table.
                block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
                block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
                block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
                block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
            }
            // ANALYSIS CODE
            if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
                // Every analysis check is scoped to this application's organisation, taken from
                // the home.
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
            // topBlockBeanChanged finds this validator by its class and its first field "suppId".
            // Changing either stops that re-check.
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));
        }

        // HANDLE AUTOMATORS
        {
            // Automators fill dependent header fields when a key field changes.
            block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
            // The header has one automator for currency, tax, date, discount, supplier, employee
            // and marking. The address automators follow, for both billing and delivery.
            block.addAutomator(AutomatorMarks.TaxIdAutomator());
            block.addAutomator(AutomatorMarks.DocDateAutomator());
            block.addAutomator(AutomatorMarks.DiscChrAutomator());
            block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
            block.addAutomator(AutomatorMarks.EmpIdAutomator());
            block.addAutomator(AutomatorMarks.MarkingAutomator());
            // Billing and delivery address keys use the purchase-document automator variants,
            // which match the purchase address lists above.
            block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
            block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
            // Billing and delivery city and state have their own automators. Country and zone have
            // none.
            block.addAutomator(AutomatorMarks.CityIdAutomator());
            block.addAutomator(AutomatorMarks.DcityIdAutomator());
            block.addAutomator(AutomatorMarks.StateIdAutomator());
            block.addAutomator(AutomatorMarks.DstateIdAutomator());
        }

        // HANDLE FORM
        {
            // Group titles come from the "spn" bundle. A missing key makes getString throw while
            // the block is being built.
            block.registerFormGroup("spnGroup1", bundle.getString("SPN_GROUP_1"));
            block.registerFormGroup("spnGroup2", bundle.getString("SPN_GROUP_2"));
            block.registerFormGroup("spnGroup3", bundle.getString("SPN_GROUP_3"));
            block.registerFormGroup("spnGroup4", bundle.getString("SPN_GROUP_4"));
            block.registerFormGroup("spnGroup5", bundle.getString("SPN_GROUP_5"));
            block.registerFormGroup("spnGroup6", bundle.getString("SPN_GROUP_6"));
            block.registerFormGroup("spnGroup7", bundle.getString("SPN_GROUP_7"));
            // Each pair puts a code next to the value it controls or describes on the form, such
            // as currency with its rate.
            block.registerFormPair("currId", "currRate");
            block.registerFormPair("discChr", "discNum");
            block.registerFormPair("taxId", "taxRate");
            block.registerFormPair("suppId", "name");
            block.registerFormPair("dlyAddrKey", "daddrName");
            block.registerFormPair("billAddrKey", "addrName");
        }
        // Returned without any sub-blocks. The constructor attaches them.
        return block;
    }

    /**
     * Line block. The same defaults, transform, value list and validator pattern is repeated
     * almost field for field in the kit block.
     */
    private Block createSplineBlock() {
        // SplineDBT is the second constructor argument, as each detail block passes its own DBT
        // class.
        Block block = new Block(Spline.class, SplineDBT.class);
        // The variable is built from the home but not passed through
        // initializeApplicationHomeVariable, unlike the header's.
        block.setDefaultsApplier(new SplineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Each duplicating block in this class has its own resetter class.
        block.setDuplicateResetter(new SplineDuplicateResetter());
        // The line block adds name lookups for store, stock attributes, account, HS code, delivery
        // type and code, zone, project, department, units and assortment, plus eight stock
        // category ids.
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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

        // Stock quantity columns are looked up from a shared pool for display beside each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[]{
                    "atpQty",
                    "atdQty",
                    "onhandQty",
                    "incomingQty",
                    "inqcQty",
                    "packQty",
                    "minOrderQty",
                    "minTrigerQty",
                    "colorMap"
                }
                ));
        // Line type, weight unit, complete flag and the two kit flags are shown as system
        // constants.
        block.addTransformSupport(SystemConstantMarks.Spline_LineType());
        block.addTransformSupport(SystemConstantMarks.Spline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());

        // accId and deptId are line-only lists. The kit block registers neither.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // PLUMASPURSUPP is also the code given to PluIdValidator below, so the list and the check
        // use the same set.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        // STKMASPURINPUT is reused for the stkId validator clause, as with the header supplier.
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
        // refStkId uses the supplier stock list and has its own automator,
        // RefStkIdAutomatorForDocument.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        // These link keys are locked on every block that carries them.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        // The attribute ids are locked and serve as the first key of the attr3 to attr5 detail
        // checks below, so the chosen attribute value is checked against the id already on the
        // line.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        // These quantity fields are locked on the line and on the kit block.
        block.registerReadOnlyFieldName("grQty");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("rnsQty");
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("in3plQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // The line totals are locked. lineTotalNet, lineTax and lineTotalWithTax are the source
        // fields of the header calculators at the end of this method.
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");
        {
            // Read once per block. The kit block repeats the same read and test.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            // A null or "N" setting leaves uomRatio and stkQty editable. Any other value locks
            // both fields.
            if (disableUomRatio == null || "N".equals(disableUomRatio)) {
            } else {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
        }

        {
            // UOMREFSTK behaves the other way round from most settings here. The unit checks below
            // are added only when it is exactly "N", so a null setting skips them.
            String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
            // Seven line fields are always required. The kit block adds storeId to the same list.
            block.addValidator(new NotNullValidator("name", 2));
            block.addValidator(new NotNullValidator("uomQty", 2));
            block.addValidator(new NotNullValidator("stkQty", 2));
            block.addValidator(new NotNullValidator("listPrice", 2));
            block.addValidator(new NotNullValidator("discNum", 2));
            block.addValidator(new NotNullValidator("netPrice", 2));
            block.addValidator(new NotNullValidator("unitWeight", 2));
            block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
            // The stock check uses the STKMASPURINPUT clause, so a stock code hidden by the value
            // list fails here too.
            block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
            block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
            // Stores are checked against StoremasLocView under the STOREMASLOC filter, the same
            // list the storeId field offers.
            block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
            if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
                // The first check maps the uom field to the uomId column. The second checks the
                // uomId field itself.
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
            // The account is checked within the organisation under the ACCMAS filter.
            block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
            block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
            block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
            // dlyzoneId is a line field checked against the zoneId column of EpZone.
            block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
            block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
            // Attributes 1 and 2 are checked per stock item, with stkId as part of the key.
            block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
            block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
            // After the pair checks, each attribute id is checked on its own against its master
            // table.
            block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
            // The same VALIDATEANA rule and the same ten codes as the header, scoped to this
            // application's organisation.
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
            // Checks store, PLU and stock against header information of Spmas.
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Spmas.class, "storeId"));
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Spmas.class, "pluId"));
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Spmas.class, "stkId"));
        }

        // The line automators cover stock, PLU, price, discount, units, quantity, tax, line type,
        // name, attributes and the supplier reference stock.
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
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Tool tips are switched on for the name and remark columns.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // Each calculator sums a line field into a header total under the label from the bundle.
        // lineTotalNet feeds totalNet, lineTax feeds totalTax, and lineTotalWithTax feeds
        // grantTotal.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Spmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Spmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));        
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Spmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));        
        return block;
    }

    /**
     * Kit block under each line. It has no tax, account, department or analysis fields, has no
     * calculators into the header totals, and additionally requires storeId.
     */
    private Block createSplineKitBlock() {
        // SplineKitDBT backs this block, as SplineDBT backs the line block.
        Block block = new Block(SplineKit.class, SplineKitDBT.class);
        // Like the line block, the kit gets its own defaults applier and duplicate resetter
        // classes.
        block.setDefaultsApplier(new SplineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SplineKitDuplicateResetter());
        // Same as the line's name lookups, minus account, delivery, zone, project, department and
        // analysis names.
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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

        // The same nine stock quantity columns as on the line block.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[]{
                    "atpQty",
                    "atdQty",
                    "onhandQty",
                    "incomingQty",
                    "inqcQty",
                    "packQty",
                    "minOrderQty",
                    "minTrigerQty",
                    "colorMap"
                }
                ));
        block.addTransformSupport(SystemConstantMarks.Spline_LineType());
        block.addTransformSupport(SystemConstantMarks.Spline_UnitWeightUom());

        // The kit's value lists are the line's stock, unit, attribute, store and PLU lists. No
        // tax, account, department, project, delivery or analysis list is registered.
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
        // The same locks as the line block, except refRecKey and traceRecKey, which are not locked
        // here.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("grQty");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("rnsQty");
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("in3plQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");
        {
            // Same rule as the line block: null or "N" leaves uomRatio and stkQty editable, and
            // any other value locks them.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio == null || "N".equals(disableUomRatio)) {
            } else {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
        }

        {
            // The same UOMREFSTK rule as the line: the unit checks run only on an exact "N".
            String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
            block.addValidator(new NotNullValidator("name", 2));
            block.addValidator(new NotNullValidator("uomQty", 2));
            block.addValidator(new NotNullValidator("stkQty", 2));
            block.addValidator(new NotNullValidator("listPrice", 2));
            block.addValidator(new NotNullValidator("discNum", 2));
            block.addValidator(new NotNullValidator("netPrice", 2));
            block.addValidator(new NotNullValidator("unitWeight", 2));
            // storeId is required only on the kit block. The line only checks that a given store
            // exists.
            block.addValidator(new NotNullValidator("storeId", 2));
            block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
            block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
            block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
            if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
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
            // The same three header-related checks against Spmas as on the line.
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Spmas.class, "storeId"));
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Spmas.class, "pluId"));
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Spmas.class, "stkId"));
        }

        // The same automator list as the line, without TaxIdAutomator.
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

        // The same name and remark tool tips as the line block.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Reference rows only carry the link keys as read-only fields, besides their duplicate
     * resetter.
     */
    private Block createSprefBlock() {
        // SprefDBT backs the reference rows. There are no defaults, lists or validators on this
        // block.
        Block block = new Block(Spref.class, SprefDBT.class);

        // HANDLE LINK DUPLICATE RESETTER
        {
            // The only behaviour set on this block apart from the two locked keys.
            block.setDuplicateResetter(new SprefDuplicateResetter());
        }

        // Only the two link keys are locked.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * stkQty and the source keys cannot be edited here. Only storeId is validated.
     */
    private Block createSplineDistBlock() {
        // SplineDistDBT backs this block. It has a defaults applier and a duplicate resetter like
        // the line.
        Block block = new Block(SplineDist.class, SplineDistDBT.class);
        block.setDefaultsApplier(new SplineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SplineDistDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The STOREMASLOC list matches the filter used by the storeId validator at the end of this
        // method.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // srcDistRecKey is locked alongside the other source keys on distribution rows.
        block.registerReadOnlyFieldName("srcDistRecKey");
        // The only validator on this block, checked through StoremasLocView under the STOREMASLOC
        // clause.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        return block;
    }

    /**
     * Charge block. Qty and homeAmt are read-only. The currency automators keep currAmt, currRate
     * and homeAmt consistent whichever one of them changes.
     */
    private Block createSpchgBlock() {
        // SpchgDBT backs the charge block. A duplicate resetter is set but no calculators.
        Block block = new Block(Spchg.class, SpchgDBT.class);
        block.setDuplicateResetter(new SpchgDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Spline_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Charges use the SUPPLIER list, not the header's SUPPLIEREDIT list. The charge validator
        // uses the matching SUPPLIER clause.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // STKMASCHARGE is used for both the stock list and the stock validator clause on charges.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASCHARGE());

        // The defaults applier is set after the lists here, unlike the line and kit blocks where
        // it comes first.
        block.setDefaultsApplier(new SpchgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("uomId");
        // homeAmt is locked. It is the third field given to both currency automators below.
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("taxRate");

        {
            // As in the line block, the unit check runs only when UOMREFSTK is exactly "N".
            String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
            // Charges require currency, rate, tax rate, quantity, currency amount and currHome.
            block.addValidator(new NotNullValidator("currId", 2));
            block.addValidator(new NotNullValidator("currRate", 2));
            block.addValidator(new NotNullValidator("taxRate", 2));
            block.addValidator(new NotNullValidator("qty", 2));
            block.addValidator(new NotNullValidator("currAmt", 2));
            block.addValidator(new NotNullValidator("currHome", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASCHARGE()), 2));
            block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
            block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
            // Only the uomId check is added here. The uom-to-uomId field mapping used on the line
            // is absent.
            if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            }
        }
        // StkIdAutomator and SuppIdAutomator are the plain variants, not the ForDocument ones used
        // on the line and header.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Both automators get the same field triple, so a change to the amount or to the rate
        // updates homeAmt through the same three fields.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        return block;
    }

    /**
     * Tax block. Two amount sets, currAmt/amt and srcCurrAmt/srcAmt, share one currRate, and each
     * set has its own currency, rate and amount automators. accId is validated against Supplier as
     * suppId within the organisation.
     */
    private Block createSptaxBlock() {
        // SptaxDBT backs the tax block. There is no duplicate resetter here.
        Block block = new Block(Sptax.class, SptaxDBT.class);
        block.setDefaultsApplier(new SptaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // accId uses the SUPPLIER list, matching the supplier validator below that checks accId.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        // amt and srcAmt are locked. The currency automators below fill them.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The field-to-column mapping is orgId to orgId and accId to suppId, so an accId of a
        // supplier in another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        // The supplier automator is pointed at accId, with accName, currId and currRate as its
        // other fields.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Two currency automators share currId and currRate, one per amount set.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        // Each rate and amount automator is registered twice, once for currAmt/amt and once for
        // srcCurrAmt/srcAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * QC block has only name and status lookups, with no validators, value lists or defaults.
     */
    private Block createQcmasBlock() {
        // QcmasDBT backs the QC block. No defaults applier or duplicate resetter is set.
        Block newBlock = new Block(Qcmas.class, QcmasDBT.class);

        // Status, user, project, department, employee, QC name, unit and source code names are
        // registered for display.
        newBlock.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        newBlock.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());
        newBlock.addTransformSupport(PQMarks.EpUser_Name());
        newBlock.addTransformSupport(PQMarks.Projmas_Name());
        newBlock.addTransformSupport(PQMarks.EpDept_Name());
        newBlock.addTransformSupport(PQMarks.EpEmp_Name());
        newBlock.addTransformSupport(PQMarks.Qc_Name());
        newBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        newBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        newBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        // The same two status marks registered at the start of this method are added a second time
        // here.
        newBlock.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        newBlock.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());

        // Returned whether or not DISPQC later attaches it to the header.
        return newBlock;
    }
}
