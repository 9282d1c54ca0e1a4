/*
 * Builds an editing application for one document made of Rfqmas header records with Rfqline lines
 * beneath them. Rfqref rows can hang under the header, and RfqlineKit and RfqlineDist rows can
 * hang under each line. The constructor first fixes the application identity, then builds every
 * block through the private create methods and links them into a tree according to the MASREF,
 * KITITEM and DISTRIBUTION settings. It wraps the tree in a Document with field privileges and
 * builds the view from it. Only then does it install menus, toolbar actions and the transfer
 * actions chosen by the TRANSFER app settings. After construction, callers reach the document
 * through action(), topBlockBeanChanged() and close(), all working on the same final fields.
 */
package com.solrolin.app.rfqn;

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
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.RfqlineDist;
import com.bririren.pst.entity.RfqlineKit;
import com.bririren.pst.entity.Rfqmas;
import com.bririren.pst.entity.Rfqref;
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

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends the framework application base and also acts as a DocumentListener; the constructor
 * registers the instance as a listener on its own document, so that document can call back into
 * it.
 */
public class RFQN extends AbstractApplication implements DocumentListener {
    
    /**
     * Shared by all instances; in the shown code it is written to only when the view cleanup in
     * close() fails.
     */
    private static final Log LOG = LogFactory.getLog(RFQN.class);
    
    /**
     * A field initializer runs before the constructor body, so the bundle is already loaded when
     * the create methods read form-group titles and calculator captions from it. getBundle throws
     * MissingResourceException if "rfqn" cannot be found, and getString throws the same for any
     * missing key, failing construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfqn", BundleControl.getAppBundleControl());
    /**
     * Holds the charset, location, organisation, user and app code used by every settings lookup,
     * validator clause and defaults applier below, so it must be assigned before any create method
     * runs.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree and the block the Document is built on; toolbar, shortcut and
     * transfer actions are installed against it.
     */
    private final Block rfqmasBlock;
    /**
     * The only sub-block that is always linked under the header, whatever the settings; it is also
     * the parent of the kit and distribution blocks.
     */
    private final Block rfqlineBlock;
    /**
     * Always created, but linked under the line block only when DISTRIBUTION is not exactly "N";
     * it is still returned by getBlocks() when unlinked.
     */
    private final Block rfqlineDistBlock;
    /**
     * Always created, but linked under the line block only when KITITEM is not exactly "N"; it is
     * still returned by getBlocks() when unlinked.
     */
    private final Block rfqlineKitBlock;
    /**
     * Always created, but linked under the header only when MASREF is not exactly "N".
     */
    private final Block rfqrefBlock;
    /**
     * Built once from the header block; every open and add request in action() goes to this single
     * instance.
     */
    private final Document document;
    /**
     * Built from the document and the loaded app config; every menu, component and menu item in
     * the constructor is installed on it, and close() cleans it up.
     */
    private final View documentView;
    
    /**
     * Delegates with a null source, so every identity value in the application home comes from
     * EpbSharedObjects.
     */
    public RFQN() {
        this(null);
    }
    
    /**
     * For each of charset, location, organisation and user, takes the source home's value when a
     * source is given and the shared default otherwise. The app code is always the simple class
     * name, so settings looked up by app code use "RFQN" even when opened from another
     * application.
     */
    public RFQN(ApplicationHome sourceApplicationHome) {
        applicationHome
                = new ApplicationHome(RFQN.class.getSimpleName(),
                        sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                        sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                        sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                        sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());        

        // Each setting is read once and reused for linking blocks and for installing the matching
        // actions. For linking, null or any value other than "N" counts as enabled, so only an
        // explicit "N" turns a sub-block off.
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        final String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        final String refSetting = BusinessUtility.getSetting("MASREF");
        
        // The create methods read applicationHome and the bundle, so they run only after both are
        // set. All five blocks are created regardless of the settings, which keeps the final
        // fields non-null for getBlocks().
        rfqmasBlock = this.createRfqmasBlock();
        rfqlineBlock = this.createRfqlineBlock();
        rfqlineDistBlock = this.createRfqlineDistBlock();
        rfqlineKitBlock = this.createRfqlineKitBlock();
        rfqrefBlock = this.createRfqrefBlock();
        
        // The line block is attached first and unconditionally. The ref block is the header's only
        // other possible child.
        rfqmasBlock.addSubBlock(rfqlineBlock);
        if(refSetting==null || !"N".equals(refSetting))
            rfqmasBlock.addSubBlock(rfqrefBlock);
        // The kit and distribution blocks are attached under the line block, not under the header,
        // so each of their rows belongs to one line.
        if(kititemSetting==null || !"N".equals(kititemSetting))
            rfqlineBlock.addSubBlock(rfqlineKitBlock);
        if(distributionSetting==null || !"N".equals(distributionSetting))
            rfqlineBlock.addSubBlock(rfqlineDistBlock);

        // The document is rooted at the header block after all linking is done. The instance is
        // added as a listener, and the application home is added as a value context of the
        // document.
        document = new Document(rfqmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);
        // Maps field names to privilege codes. Header totals and line prices use PURPRICE, the
        // retail fields use RETAILPRICE, and listPrice alone uses LISTPRICE. The names are plain
        // strings, so a renamed bean field is no longer covered by any privilege.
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
        securityControl.registerPrivilege("lastPrice", "PURPRICE");
        
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        
        // Security is set on the document before the view is built from that document.
        document.setSecurityControl(securityControl);
        // The same Properties object is passed to the view builder, the default input action,
        // every transfer action and every import action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Everything installed below needs this view, so no installMenu or installComponent call
        // may move above this line.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);        
        // Each function group receives a fixed index array and builds its own actions from it. The
        // group's name and actions are then installed as one menu, so editing an array changes
        // which actions that menu offers.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup
                = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup documentHelperFunctionGroup 
                = new DocumentHelperFunctionGroup(documentView, new int[]{1, 7, 10, 11, 12, 13, 14, 15, 18});
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView,
                new int[]{0, 3});
        DocumentViewBuilder.installMenu(
                documentView,
                documentBatchFunctionGroup.getName(),
                documentBatchFunctionGroup.getActions());        
        
        // The shortcut actions go on the header block with false as the last argument. The default
        // input action below uses true, is installed on the header, but is constructed for the
        // line block.
        DocumentViewBuilder.installComponents(
                documentView,
                rfqmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),
                false);
        DocumentViewBuilder.installComponent(
                documentView,
                rfqmasBlock,
                new DefaultInputAction(documentView, rfqlineBlock, appConfig, "RFQN"),
                true);
        
        // TRANSFER settings 1 to 7 are looked up for this app code, location and organisation.
        // Each index controls one transfer action below, in the same order.
        final String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        final String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        final String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        final String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        final String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);    
        final String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6); 
        final String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7); 
        
        // separator before the transfer actions unless all transfers are disabled
        if (!("N".equals(trans1) && "N".equals(trans2) && "N".equals(trans3) && "N".equals(trans4) && "N".equals(trans5) && "N".equals(trans6) && "N".equals(trans7))) {
            DocumentViewBuilder.installComponent(
                documentView, rfqmasBlock, null, true);
        }
       
        // Each transfer action needs an exact "Y", while the separator above is skipped only when
        // all seven are exactly "N". When all seven settings are null, the separator is installed
        // but no transfer action follows it. The same happens when only trans3 is "Y"… no: with
        // only trans3 set to "Y" and the rest "N", a separator and one action are installed.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromPrAction(documentView, appConfig), true);
        }
         
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromMyprocurementAction(documentView, appConfig), true);
        }      

        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromCsrmasAction(documentView, appConfig), true);
        }  
        
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromEnqsoAction(documentView, appConfig), true);
        }   
        
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromBoAction(documentView, appConfig), true);
        }  
        
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromSaAction(documentView, appConfig), true);
        }  
        
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(
                    documentView, rfqmasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }
        // The header distribute action needs DISTRIBUTION to be exactly "Y", which is stricter
        // than the rule that links the distribution block. For example, a null setting links the
        // block and installs its import and view-source actions, but adds neither this separator
        // nor this action. The two-argument installComponent overload is used here.
        if ("Y".equals(distributionSetting)) {
             DocumentViewBuilder.installComponent(documentView, rfqmasBlock, null, true);
             DocumentViewBuilder.installComponent(
                     documentView, rfqmasBlock, new RfqmasDistributeAction(documentView, rfqmasBlock));

        }
        
        // The line import action is always installed. It is constructed with the header as both
        // parent view block and root block, the "RFQMAS" code, and the line block as target.
        DocumentViewBuilder.installComponent(
                documentView,
                rfqlineBlock,
                new PushImportDocumentLineAction(documentView, rfqmasBlock, appConfig, "RFQMAS", rfqmasBlock, rfqlineBlock));        
        // Uses the same condition that linked the kit block, so the kit import action exists only
        // when the kit block is part of the tree. For the kit and distribution imports, the line
        // block is passed as parent instead of the header.
        if(kititemSetting==null || !"N".equals(kititemSetting))
            DocumentViewBuilder.installComponent(
                    documentView,
                    rfqlineKitBlock,
                    new PushImportDocumentLineAction(documentView, rfqlineBlock, appConfig, "RFQMAS", rfqmasBlock, rfqlineKitBlock));
        // Same condition as linking the distribution block. The import and view-source actions are
        // installed only when that block is in the tree.
        if(distributionSetting==null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView,
                    rfqlineDistBlock,
                    new PushImportDocumentLineAction(documentView, rfqlineBlock, appConfig, "RFQMAS", rfqmasBlock, rfqlineDistBlock));
            
            // Reads the srcCode, srcRecKey and srcLocId fields of the selected distribution row;
            // all three are registered read-only in that block. The same Action instance is
            // installed as a component and as a menu item, so its enabled state is shared between
            // the two.
            Action viewSourceActionForLineDist
                    = new ViewSourceAction(documentView, rfqlineDistBlock, 3, "srcCode", "srcRecKey", "srcLocId");            
            DocumentViewBuilder.installComponent(documentView, rfqlineDistBlock, viewSourceActionForLineDist);
            DocumentViewBuilder.installMenuItem(documentView, rfqlineDistBlock, new Action[]{viewSourceActionForLineDist});
        }
        
        // The line distribute action and the line stock-quantity action are installed whatever the
        // DISTRIBUTION setting is. Each single instance serves both its toolbar component and its
        // menu item.
        Action rfqlineDistributeAction = new RfqlineDistributeAction(documentView, rfqlineBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, rfqlineBlock);
        DocumentViewBuilder.installComponent(documentView, rfqlineBlock, rfqlineDistributeAction);
        DocumentViewBuilder.installComponent(documentView, rfqlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(
                documentView, rfqlineBlock, new Action[]{rfqlineDistributeAction});
        DocumentViewBuilder.installMenuItem(
                documentView, rfqlineBlock, new Action[]{stockQuantityActionForLine});
        
        // Installed only when the kit block is linked, matching the block-tree condition used
        // earlier.
        if(kititemSetting==null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, rfqlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, rfqlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(
                    documentView, rfqlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
                
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; a null or
        // other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        
        
    }

    /**
     * Returns the home built in the constructor; it is never replaced afterwards.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns all five blocks, including any that the settings left out of the tree. The order is
     * header, line, distribution, ref, kit, which differs from the creation order.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{rfqmasBlock, rfqlineBlock, rfqlineDistBlock, rfqrefBlock, rfqlineKitBlock};
    }

    /**
     * closeCondition is not read. The method returns 0 after a successful view cleanup. It returns
     * 1 when cleanup throws anything, including Errors, and logs the throwable first, so close()
     * itself never throws from cleanup.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        
    }
    
    /**
     * Reruns only the supplier-related head validator on the given header copy. It picks the
     * legacy head validator whose first associated field is "suppId", which is the one added in
     * createRfqmasBlock. Each match goes through initialize with the header's value contexts, then
     * validate with a null second argument, then cleanup, in that order. Any validator of that
     * type must report at least one associated field name, or indexing [0] throws.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        
        for (Validator validator : rfqmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator
                    && "suppId".equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(rfqmasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
        
    }
    
    

    /**
     * Handles two context types only. An open request prefers the source compound view over the
     * source sample beans, and does nothing if both are null. An add request always passes its
     * compound view. Any other context is ignored, and the method always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext
                    = (OpenDocumentActionValueContext) valueContext;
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
            AddDocumentActionValueContext addDocumentActionValueContext
                    = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Unlike the other blocks, this one is built with a null second class argument. Its defaults
     * applier also gets an ApplicationHomeVariable that is explicitly initialized with org,
     * location, charset, user and app code, while the other blocks pass a freshly constructed one
     * without that step.
     */
    private Block createRfqmasBlock() {
        final Block block = new Block(Rfqmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
            applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
            applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new RfqmasDefaultsApplier(applicationHomeVariable));

        // Registers display transforms for every coded header field, covering both the plain and
        // the d-prefixed city, state, country and zone names, and all ten analysis codes.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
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
        // System-constant transforms for the status, print, consignment and tax flag columns.
        block.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        // Lookups keyed by header field name. The plain and d-prefixed address fields share the
        // same country, city, state and zone lookups.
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
        block.registerLOVBean("billAddrKey", LOVBeanMarks.SUPPLIERADDR());
        // The delivery address lookup is chosen by ADDRTOPO, read from the CUSTOMER and SUPPLIER
        // apps, with CUSTOMER winning. For example, CUSTOMER "N" with SUPPLIER "Y" gives
        // PURDLYADDRSUPP, and both null gives LOCFORORG.
        String custAddrToPosetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
        String suppAddrToPosetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
        if ("Y".equals(custAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDR1());
        } else if ("Y".equals(suppAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDRSUPP());
        } else {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORG());
        }
        // Identity, reason, ship-to and all computed totals and rates are read-only on the header.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("docId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("discNum");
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
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("taxRate");
        
        // Anything but an exact "Y", including null, locks the billing address key and its
        // address, phone and fax fields. It also locks cityId, stateId, countryId and zoneId, but
        // the d-prefixed counterparts stay editable.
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
        
        // Every validator built in this file passes the same value 2 as its last numeric argument.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));       
        block.addValidator(new NotNullValidator("discNum", 2));
        // The supplier check uses the suppId and orgId pair. Its extra clause is built from the
        // same mark that is registered as the suppId lookup.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"suppId","orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        // GENPROJ is read from the "SON" app. The project check is added only when the setting is
        // non-null and not "Y", so a null value and "Y" both leave projId unchecked, while "N"
        // adds the check.
        final String genProjSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "GENPROJ");
        if (genProjSetting != null && !"Y".equals(genProjSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));      
        } 
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,
                new String[] {"orgId", "taxId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        // These references are checked without an extra clause, only by key fields. Currency,
        // marking and term are paired with orgId; the rest use a single field.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[] {"marking", "orgId"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] {"termId","orgId"}, 2));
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
        // The three-name form lets the d-prefixed fields be checked against the same entities as
        // their plain counterparts, for example dcityId against EpCity under cityId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // When VALIDATEANA is exactly "Y", ten analysis-code validators are added for GLANAID01 to
        // GLANAID10, each scoped to this organisation. Otherwise no analysis code is checked.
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
        
        // This supplier-related validator is the one topBlockBeanChanged finds by its first field
        // name, so changing "suppId" here would stop that rerun.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));
        // Header automators for currency, tax, date, discount, supplier, employee, marking, the
        // two address keys and city and state fields, registered in this order.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());    
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());        
        block.addAutomator(AutomatorMarks.DstateIdAutomator());  
        
        // Group titles come from the bundle, so each RFQN_GROUP key must exist or construction
        // fails. The pairs place each id next to its rate or name field on the form.
        block.registerFormGroup("rfqnGroup1", bundle.getString("RFQN_GROUP_1"));
        block.registerFormGroup("rfqnGroup2", bundle.getString("RFQN_GROUP_2"));
        block.registerFormGroup("rfqnGroup3", bundle.getString("RFQN_GROUP_3"));
        block.registerFormGroup("rfqnGroup4", bundle.getString("RFQN_GROUP_4"));
        block.registerFormGroup("rfqnGroup5", bundle.getString("RFQN_GROUP_5"));
        block.registerFormGroup("rfqnGroup6", bundle.getString("RFQN_GROUP_6"));
        block.registerFormGroup("rfqnGroup7", bundle.getString("RFQN_GROUP_7"));
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair("suppId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Line block with its own defaults applier and duplicate resetter. The applier gets an
     * ApplicationHomeVariable that is not explicitly initialized here, unlike the header's.
     */
    private Block createRfqlineBlock() {
        Block block = new Block(Rfqline.class, RfqlineDBT.class);
        block.setDefaultsApplier(new RfqlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RfqlineDuplicateResetter());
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
        // A transform pool built from the lineMsg and colorMap columns is set up between the name
        // transforms and the system-constant transforms.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Rfqline_LineType());
        block.addTransformSupport(SystemConstantMarks.Rfqline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // Line lookups, including stock, PLU, unit of measure, store, tax, the ten analysis codes
        // and reference stock.
        block.registerLOVBean("accId",LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId",LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId",LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId",LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId",LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId",LOVBeanMarks.STKHS());
        block.registerLOVBean("empId",LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId",LOVBeanMarks.ASSORTMENT());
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
        // Record keys, attribute ids, source fields and every computed price or total are
        // read-only on lines.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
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
        block.registerReadOnlyFieldName("poQty");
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
        block.registerReadOnlyFieldName("leadTime");
        block.registerReadOnlyFieldName("suggestRepQty");
        block.registerReadOnlyFieldName("srcQty");
        // The reverse of the BILLADDR rule: a null DISABLEUOMRATIO leaves uomRatio and stkQty
        // editable, and any other non-"N" value locks them. For example, "Y" locks both, while "N"
        // or an unset setting does not.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // Read now but used only by the unit-of-measure check below.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        
        // Line fields that must not be null. storeId is not among them here, unlike in the kit
        // block.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU check uses the same mark name as the pluId lookup registered above.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, 
                new String[]{"orgId", "empId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", 
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // The two Stkuom checks are added only when UOMREFSTK is exactly "N"; a null setting skips
        // them. The uom lookup is UOMREFSTK whatever the setting.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,
                new String[]{"orgId", "taxId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Stock attributes 1 and 2 are checked per stock id. Attributes 3 to 5 are checked by
        // their attribute-id and value pair, and each attribute id is also checked on its own.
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
        // Store, PLU and stock are also checked by the legacy line validator, which is given the
        // header entity class.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfqmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfqmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfqmas.class, "stkId"));
        // The standard stock-id automator is registered first and the customised one right after
        // it, followed by the PLU, price, quantity, unit-of-measure, tax, type, name and attribute
        // automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizesStkIdAutomator());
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
        
        // Tooltips show the full value of the name and remark columns.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        
        // Each calculator links a line field to a header field: lineTotalNet to totalNet, lineTax
        // to totalTax, and lineTotalWithTax to grantTotal. Each has a caption from the bundle. The
        // kit block registers no calculators.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Rfqmas.class, 
                "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Rfqmas.class, 
                "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Rfqmas.class,
                "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Built like the line block but without the account, delivery, project, department, employee,
     * tax and analysis settings, the line tax automator and the calculators. It adds a not-null
     * check on storeId.
     */
    private Block createRfqlineKitBlock() {
        Block block = new Block(RfqlineKit.class, RfqlineKitDBT.class);
        block.setDefaultsApplier(new RfqlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));        
        block.setDuplicateResetter(new RfqlineKitDuplicateResetter());
        
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Rfqline_LineType());
        block.addTransformSupport(SystemConstantMarks.Rfqline_UnitWeightUom());
        block.registerLOVBean("hsId",LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId",LOVBeanMarks.ASSORTMENT());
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
        block.registerReadOnlyFieldName("oriRecKey");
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
        // Same DISABLEUOMRATIO rule as the line block, read again here.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // Same UOMREFSTK rule as the line block: only an exact "N" adds the Stkuom checks.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", 
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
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
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfqmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfqmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfqmas.class, "stkId"));
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizesStkIdAutomator());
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
     * The smallest block. It has a duplicate resetter and two read-only key fields, but no
     * defaults applier, lookups, validators or automators.
     */
    private Block createRfqrefBlock() {
        Block block = new Block(Rfqref.class, RfqrefDBT.class);        
        block.setDuplicateResetter(new RfqrefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");                
        block.registerReadOnlyFieldName("masRecKey");     
        return block;
    }

    /**
     * Rows carry a store and a quantity. The store is looked up and validated against
     * StoremasLocView with the same extra clause as the other blocks. stkQty and all source keys
     * are read-only, including the three fields read by the view-source action.
     */
    private Block createRfqlineDistBlock() {
        Block block = new Block(RfqlineDist.class, RfqlineDistDBT.class);
        block.setDefaultsApplier(new RfqlineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RfqlineDistDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDistRecKey");
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId",
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        return block;
    }
 
}
