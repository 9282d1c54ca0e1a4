/*
 * Builds one document-editing application around a header block, a line block that is always
 * attached, and five optional blocks: reference, clearing, tax, payment and kit rows. The
 * constructor reads system and application settings once, attaches sub-blocks to match them, and
 * wraps the header block in a Document with this object as its listener. It then registers field
 * privileges, builds the view from the loaded app config, and installs menus and actions, some of
 * them under the same settings. Blocks must exist before the document, and the document before the
 * view, because each step is built from the one before it. After construction, action opens or
 * adds documents, topBlockBeanChanged re-runs the header's customer-bound check, and close cleans
 * up the view.
 */
package com.solrolin.app.invn;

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
import com.bririren.pst.entity.Invclr;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.InvlineKit;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invpay;
import com.bririren.pst.entity.Invref;
import com.bririren.pst.entity.Invtax;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Projmas;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application and the document's listener. The constructor passes this instance
 * to document.addDocumentListener, and that is how header-bean changes reach topBlockBeanChanged.
 */
public class INVN extends AbstractApplication implements DocumentListener {
    
    /**
     * The only use is in close, where it records a throwable raised while the view is cleaned up.
     */
    private static final Log LOG = 
            LogFactory.getLog(INVN.class);
    /**
     * Bundle "invn" is loaded through the application bundle control. Its keys give the header
     * form-group titles and the calculator labels in the line and clearing blocks. As an instance
     * field initialiser it runs before the constructor body, so it is ready when the create
     * methods call getString. A key missing from the bundle makes ResourceBundle.getString throw
     * MissingResourceException, and construction fails.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
    /**
     * This is the first field the constructor assigns. Every create method reads it for location,
     * organisation and user, so it must be set before any block is built. The same instance is
     * also added to the document as a value context.
     */
    private final ApplicationHome applicationHome;
    /**
     * This is the top block of the document tree. The line block always hangs under it, and the
     * reference, clearing, tax and payment blocks join it only when their settings allow.
     */
    private final Block invmasBlock;
    /**
     * This block is always a sub-block of the header, and it becomes the parent of the kit block
     * when KITITEM allows it. Its calculators feed header totals.
     */
    private final Block invlineBlock;
    /**
     * The reference, tax, clearing, payment and kit blocks are always constructed, even when a
     * setting keeps them out of the tree. These fields are therefore never null, and getBlocks
     * returns all seven.
     */
    private final Block invrefBlock;
    private final Block invtaxBlock;
    private final Block invclrBlock;
    private final Block invpayBlock;
    private final Block invlineKitBlock;
    /**
     * Created only after every sub-block link is made, so the tree it wraps is already complete.
     */
    private final Document document;
    /**
     * Built from the document and the app config. getApplicationView returns it, and close cleans
     * it up.
     */
    private final View documentView;
    

    /**
     * Delegates with a null home, so the session values come from EpbSharedObjects and not from a
     * calling application.
     */
    public INVN() {    
        this(null);
    }

    /**
     * With a null source home, the session values come from EpbSharedObjects. Otherwise charset,
     * location, organisation and user are all taken from the source home. The two are never mixed.
     */
    public INVN(ApplicationHome sourceApplicationHome) {
        //get orgId, locId, ......
        applicationHome = new ApplicationHome(
                INVN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        //Get setttings
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // These system settings are read once into locals and used twice: first to attach
        // sub-blocks, then to install the actions for those blocks. Because both decisions read
        // the same variable, they cannot disagree within one construction.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        //Get integration setting
        String invclrSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER", 8);
        
        //create all blocks
        invmasBlock = createInvmasBlock();
        // Each create method only reads applicationHome and bundle. Their order among themselves
        // does not matter, but all of them must finish before the addSubBlock calls that take the
        // results.
        invlineBlock = createInvlineBlock();
        invrefBlock = createInvrefBlock();
        invtaxBlock = createInvtaxBlock();
        invclrBlock = createInvclrBlock();
        invpayBlock = createInvpayBlock();
        invlineKitBlock = createInvlineKitBlock();
        //set detail blocks
        invmasBlock.addSubBlock(invlineBlock);
        // Each optional sub-block is attached unless its setting is exactly "N". An unset (null)
        // setting attaches the block. The same null-or-not-"N" test is repeated where the
        // push-import and stock actions are installed, and the two places must stay in step.
        if (refSetting == null || !"N".equals(refSetting)){
            invmasBlock.addSubBlock(invrefBlock);
        }
        // This sub-block is controlled by the application-level TRANSFER setting 8, not by a
        // system setting. It is the same switch that installs TransferFromArapdtlAction below, so
        // the clearing lines and that action are normally turned on together.
        if (invclrSetting == null || !"N".equals(invclrSetting)){
            invmasBlock.addSubBlock(invclrBlock);
        }
        // Example for MASTAX: null attaches the tax block, "Y" attaches it, and "N" leaves it out.
        // Lowercase "n" still attaches it, because String.equals is case-sensitive.
        if (taxSetting == null || !"N".equals(taxSetting)){
            invmasBlock.addSubBlock(invtaxBlock);
        }
        // PAYSCH follows the same rule. The payment push-import action further down uses the
        // identical test, so the action never targets a payment block that is missing from the
        // tree.
        if (paymentSetting == null || !"N".equals(paymentSetting)){
            invmasBlock.addSubBlock(invpayBlock);
        }
        // The kit block hangs under the line block, not the header. Kit rows therefore follow the
        // selected invoice line.
        if (kititemSetting == null || !"N".equals(kititemSetting)){
            invlineBlock.addSubBlock(invlineKitBlock);
        }
        
        //create document
        document = new Document(invmasBlock);
        // This registration makes the document call back into this object. Remove it and the
        // customer revalidation in topBlockBeanChanged never runs.
        document.addDocumentListener(this);
        
        //add value contexts
        document.addValueContext(applicationHome);
        
        //set security control
        InvnSecurityControl securityControl = new InvnSecurityControl();
        /*
         * disc
         */
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        // Each registerPrivilege call binds one field name to one privilege code, and several
        // fields share a code. Here both discount fields sit under SALEPRICE, the same code that
        // covers the net price and the line totals.
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        /*
         * price
         */
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        // List price, last price and pbPrice all use LISTPRICE. Cost-type fields use COSTPRICE or
        // TRNCOSTPRICE, and retail net price has its own RETAILPRICE code, so these groups can be
        // allowed separately.
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        // The transaction cost price and the transaction margin use TRNCOSTPRICE. costPrice,
        // margin and stdCost use COSTPRICE instead, so one privilege does not grant the other.
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        /*
         * total
         */
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        // Header totals follow the line grouping. Sales-side totals use SALEPRICE, while cost,
        // profit and gross margin use COSTPRICE.
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        /*
         * trntotal
         */
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        // The transaction-cost totals use TRNCOSTPRICE, matching the line-level trnCostPrice and
        // trnMargin fields.
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        /*
         * home
         */
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        // The home-currency totals and both spelled-amount fields use SALEPRICE, the same code as
        // the foreign-currency net, tax and grand totals.
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("amtSpellHome", "SALEPRICE");
        // The security control is attached only after every registration is made, and before the
        // view is built from this document.
        document.setSecurityControl(securityControl);
        
        //load configuration parameters
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        //create and install the document view
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        //create document transition actions
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // Each function group is installed as a menu named by its own getName and filled from its
        // getActions. The menu title and contents therefore come from the group class; this class
        // only supplies the view and the index array.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        //create document helper actions
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[]{1, 4, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20});
        // The helper group is built the same way with its own index array and gets its own menu.
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
         
        //create document batch actions
        DocumentBatchFunctionGroup documentBatchFunctionGroup =  new DocumentBatchFunctionGroup(
                documentView, new int[]{0, 1, 3});
        // The batch group is installed as a third, separate menu.
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
 
        //install shortcuts
        DocumentViewBuilder.installComponents(documentView, invmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
         
        //install other components
        DocumentViewBuilder.installComponent(documentView, invmasBlock, new DefaultInputAction(documentView, invlineBlock, appConfig, "INVN"), true);
        
        // add a separator unless every transfer setting is "N"
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        // Each TRANSFER index is read separately under this application's code, location and
        // organisation. Index 8 repeats the lookup already held in invclrSetting, so both values
        // describe the same setting.
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7);
        String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 8);
        // A separator is added when any of the eight TRANSFER settings is anything other than
        // exactly "N", and an unset (null) setting counts as not "N". The transfer actions below
        // appear only for an exact "Y". So a setting that is unset, or holds some other value, can
        // add the separator without adding any action after it.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4) || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7) || !"N".equals(trans8)) {
            // A null component puts a separator on the header block. Example: indexes 1 to 8 all
            // "N" gives no separator and no actions. Index 2 "Y" with the rest "N" gives the
            // separator followed by the sales-order transfer action.
            DocumentViewBuilder.installComponent(documentView, invmasBlock, null, true);
        }
        
        // create action
        if ("Y".equals(trans1)) {
            // The transfer actions are installed in index order 1 to 8, so they always appear in
            // that relative order whichever ones are enabled. Each receives the view and the
            // shared app config.
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromSoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromDoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromRncAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromSalesRebateAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromOinvmasAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromSomaspaymentAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromArapdtlAction(documentView, appConfig), true);
        }
        // The change-customer action, with its own separator, is offered only when the user holds
        // the CUSTID privilege under "INV" at this location. Users without it see neither the
        // separator nor the action.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "INV", "CUSTID")) {
            //create action seperator
            DocumentViewBuilder.installComponent(documentView, invmasBlock, null, true);
            
            // create action
            DocumentViewBuilder.installComponent(documentView, invmasBlock, new InvChangeCustIdAction(documentView, invmasBlock), true);
        }
        

         
        // The line block is always attached, so its push-import action is installed without any
        // condition. The header block appears in both block positions of the constructor, and only
        // the target block changes between the line, tax and payment variants. No push-import
        // action is installed for the reference or clearing blocks.
        DocumentViewBuilder.installComponent(documentView, invlineBlock, new PushImportDocumentLineAction(documentView, invmasBlock, appConfig, "INVMAS", invmasBlock, invlineBlock));
        // These install conditions mirror the sub-block conditions above. A push-import action
        // must only be added for a block that is actually attached.
        if (taxSetting == null || !"N".equals(taxSetting)){
            // Installed only when MASTAX keeps the tax block attached.
            DocumentViewBuilder.installComponent(documentView, invtaxBlock, new PushImportDocumentLineAction(documentView, invmasBlock, appConfig, "INVMAS", invmasBlock, invtaxBlock));
        }
        if (paymentSetting == null || !"N".equals(paymentSetting)){
            // Installed only when PAYSCH keeps the payment block attached.
            DocumentViewBuilder.installComponent(documentView, invpayBlock, new PushImportDocumentLineAction(documentView, invmasBlock, appConfig, "INVMAS", invmasBlock, invpayBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)){
            // The kit import is anchored on the line block, not the header, because kit rows
            // belong to a line. The header is still passed as the document master.
            DocumentViewBuilder.installComponent(documentView, invlineKitBlock, new PushImportDocumentLineAction(documentView, invlineBlock, appConfig, "INVMAS", invmasBlock, invlineKitBlock));
        }
        
        // One Action instance serves as both the block component and the menu item. Both entry
        // points share its state; a Swing Action's enabled flag, for instance, applies to every
        // control built from it.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, invlineBlock);
        DocumentViewBuilder.installComponent(documentView, invlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, invlineBlock, new Action[]{stockQuantityActionForLine});
        
        // The stock quantity action for kits is only installed when the kit block is attached. It
        // uses the same KITITEM test as above.
        if (kititemSetting == null || !"N".equals(kititemSetting)){
            // The kit block gets its own instance, bound to the kit block, and again one instance
            // serves both the component and the menu item.
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, invlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, invlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, invlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        
        // Changing a document during approval is allowed only when APPROVINGEDIT is exactly "Y".
        // An unset setting or any other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView,"Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        
    }
    
     @Override
     public ApplicationHome getApplicationHome() {
         // Returns the home built in the constructor, the same object the document holds as a
         // value context.
         return applicationHome;
     }

     @Override
     public View getApplicationView() {
         // Returns the view that close later cleans up.
         return documentView;
     }
    
    /**
     * All seven blocks are returned whatever the settings. A block that was never attached as a
     * sub-block is still listed here.
     */
    @Override
    public Block[] getBlocks() {
        // The array order is header, line, reference, kit, clearing, tax, payment, which differs
        // from the order blocks are attached. Reordering it changes which block each index
        // position holds.
        return new Block[]{invmasBlock, invlineBlock, invrefBlock, invlineKitBlock, invclrBlock, invtaxBlock, invpayBlock};
    }
    
    /**
     * When the header bean changes, the legacy validator bound to "custId" is re-run against the
     * header copy. Line fields that were checked against the old customer are then reconsidered.
     * Only that validator is run, and the order initialize, validate, cleanup is kept for each
     * run. A null second argument is passed to validate.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // In the shown configuration exactly one validator qualifies: createInvmasBlock adds a
        // single legacy head validator, with "custId" as its only field. Every other header
        // validator fails the instanceof test and is skipped.
        for (Validator validator : invmasBlock.getValidators()) {
            //check if any legacy document head related information validator exists
            //if any, enforce revalidation
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                // Only the first associated field name is compared. A legacy validator whose first
                // field is not "custId" is skipped, even if it lists "custId" later.
                if ("custId".equals(validator.getAssociatedFieldNames()[0])) {
                    // The validator is initialised with the header block's value contexts,
                    // validated against the copy handed to this listener, and then cleaned up.
                    // Each re-run goes through a full initialize-validate-cleanup cycle.
                    validator.initialize(invmasBlock.getValueContexts());
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();
                }
            }
        }
    }
         
     /**
      * Returns 0 when the view cleans up without trouble. Any throwable is logged and reported as
      * 1 instead of propagating, so closing never throws from here.
      */
     @Override
     public int close(int closeCondition) {
         try {
             // The close condition passed in is not consulted; every call runs the same view
             // cleanup.
             documentView.cleanup();
             return 0;
         } catch (Throwable skipped) {
             // The application object is passed as the log message and the throwable as its cause,
             // then 1 is returned.
             LOG.error(this, skipped);
             return 1;
         }
     }
      
     /**
      * An open request that has a source compound view uses it and ignores any sample beans. If
      * both are null, nothing is opened. An add request always passes its compound view through.
      * Every path returns null.
      */
     @Override
     public ValueContext action(ValueContext valueContext) {
         if (valueContext instanceof OpenDocumentActionValueContext) {
             OpenDocumentActionValueContext openDocumentActionValueContext =
                     (OpenDocumentActionValueContext) valueContext;
             // The compound view is checked first. Example: when both the compound view and the
             // sample beans are non-null, only the compound view is opened. Position and edit mode
             // come from the same context in either branch.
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
             AddDocumentActionValueContext addDocumentActionValueContext =
                     (AddDocumentActionValueContext) valueContext;
             // There is no null check on this branch, so whatever compound view the context holds,
             // null included, goes to addDocument.
             document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
         }
         // Every branch ends here, so callers never get a value context back, not even for an
         // unrecognised context type.
         return null;
     }

    /**
     * Builds the header block. The defaults applier gets a home variable that has already been
     * filled from the current organisation, location, charset, user and app code.
     */
    private Block createInvmasBlock() {
        // Unlike every sub-block, the header block is built with null as its second constructor
        // argument, while the others pass their own DBT class.
        Block block = new Block(Invmas.class, null);
        // A separate home variable is made here for the header defaults applier. The sub-blocks
        // build plain ones inline without the initialisation call below.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), 
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        //set default appliers
        block.setDefaultsApplier(new InvmasDefaultsApplier(applicationHomeVariable));
        //set transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Each transform support is registered for one code field. The delivery-side city, state,
        // country and zone entries are separate from the billing-side ones, so both address sets
        // have their own entries.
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
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        // There are ten analysis-code entries, matching the ten anaId LOV registrations and the
        // ten optional analysis validators below.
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
        // system constant
        block.addTransformSupport(SystemConstantMarks.Invmas_StatusFlg());
        // System-constant transforms for the status, print, consignment, tax, transaction and
        // tax-only flag fields.
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        //set lov beans
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        // Several fields share one lookup: both address keys use CUSTOMERADDR, empId and empId2
        // both use EMPEDIT, and each city, state, country and zone field shares its bean with its
        // d-prefixed delivery twin.
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId",LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId",LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId",LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId",LOVBeanMarks.CITY());
        block.registerLOVBean("stateId",LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId",LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId",LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId",LOVBeanMarks.ZONE());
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
        //set read only property
        block.registerReadOnlyFieldName("orgId");
        // The key fields, spelled amounts, totals, costs and margins are all locked. The line
        // calculators write lineTotalNet, lineTax and lineTotalWithTax into totalNet, totalTax and
        // grantTotal, so those header values come from the lines.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        // discNum is locked while its pair discChr stays editable. discChr has an automator
        // registered further down.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("amtSpellHome");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");       
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("taxRate");
        // The customer name is locked only when CUSTNAME is set and not "N". Unlike the sub-block
        // switches, an unset value leaves the field editable.
        String custname = BusinessUtility.getAppSetting(applicationHome, "CUSTNAME");
        // Example: CUSTNAME null leaves name editable, "Y" locks it, and "N" leaves it editable
        // unless the CUSTID rule below locks it anyway.
        if (custname != null && !"N".equals(custname)){
            block.registerReadOnlyFieldName("name");
        }
        // When CUSTID is set and not "N", both the customer code and the name are locked. In that
        // case "name" stays read-only whatever CUSTNAME holds.
        String custIdSetting = BusinessUtility.getAppSetting(applicationHome, "CUSTID");
        // Example: CUSTID "Y" with CUSTNAME "N" locks both custId and name. Registering "name"
        // again when CUSTNAME has already locked it just repeats the same field name.
        if (custIdSetting != null && !"N".equals(custIdSetting)){
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("name");
        }
        //billing address fields are read-only unless BILLADDR is "Y"
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Only an exact "Y" keeps the billing fields editable. BILLADDR null, "N" or "y" all lock
        // the address key, the address lines, phone, fax, postal code and the city, state, country
        // and zone fields.
        if (!"Y".equals(billAddrSetting)){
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
        //add validator
        block.addValidator(new NotNullValidator("locId", 2));
        // Required-field checks for location, organisation, document date, tax, tax rate,
        // currency, rate and discount. Each passes the same trailing 2 as the foreign-key checks.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // The customer is checked by code within the organisation. The extra clause is built from
        // the same LOV bean registered on "custId", so a typed code must meet the same condition
        // as a picked one.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        // The project is checked by its own code with no organisation column. Department and
        // employee pair their code with orgId, and each of the three uses the clause from its own
        // LOV bean.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The second employee field is checked against the employee master's "empId" column with
        // the organisation, using the same clause as the first employee.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId", "orgId"},new String[]{"empId2","orgId"},BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),2));
        // This group checks only that the code exists in its master. None of them passes an
        // LOV-derived clause, so an existing code is accepted whether or not the lookup would have
        // shown it.
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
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
        // The delivery city, state, country and zone fields are checked against the same masters
        // as the billing ones, through the column mapping.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId",2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId",2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId",2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId",2));
        // The currency check lists orgId before currId, the reverse of the order used for most
        // other organisation-scoped checks here.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId","currId"}, 2));
        // The contra account field is checked against the account master's "accId" within the
        // organisation.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId","orgId"}, new String[]{"contAcc","orgId"},BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT()),2));

        // Analysis-code checks for all ten codes are added only when VALIDATEANA is exactly "Y".
        // The same switch is applied in the line, clearing and kit blocks.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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

        // This is the validator that topBlockBeanChanged looks up by "custId" and re-runs when the
        // header changes.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        //add automator
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        // Automators are registered in a fixed order: currency, term, tax, document date and
        // discount before the two customer automators. The employee, marking, address-key and
        // location automators come after them.
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        // The customised customer automator is registered after the standard one.
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        //add form group
        block.registerFormGroup("invnGroup1", bundle.getString("INVN_GROUP_1"));
        block.registerFormGroup("invnGroup2", bundle.getString("INVN_GROUP_2"));
        block.registerFormGroup("invnGroup3", bundle.getString("INVN_GROUP_3"));
        block.registerFormGroup("invnGroup4", bundle.getString("INVN_GROUP_4"));
        block.registerFormGroup("invnGroup5", bundle.getString("INVN_GROUP_5"));
        block.registerFormGroup("invnGroup6", bundle.getString("INVN_GROUP_6"));
        block.registerFormGroup("invnGroup7", bundle.getString("INVN_GROUP_7"));
        //add form pair
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Builds the line block. Its defaults applier gets a plain home variable, not one initialised
     * like the header's.
     */
    private Block createInvlineBlock() {
        // The line block passes InvlineDBT as its second argument and gets a duplicate resetter.
        // The reference, clearing, payment and kit blocks do the same, but the tax block has no
        // duplicate resetter.
        Block block = new Block(Invline.class, InvlineDBT.class);
        //set default appliers
        block.setDefaultsApplier(new InvlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
         //set duplicate resetter
        block.setDuplicateResetter(new InvlineDuplicateResetter());
        //set transform supports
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        //set up transform support pool
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        //system constant
        block.addTransformSupport(SystemConstantMarks.Invline_LineType());
        // Line-type, weight-UOM, kit price, kit quantity and completion flag constants. The kit
        // block repeats only the line-type and weight-UOM entries.
        block.addTransformSupport(SystemConstantMarks.Invline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        //set lov beans
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // The PLU lookup name PLUMASSALECUST is the same string passed to PluIdValidator below, so
        // a typed PLU is checked against the same lookup.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        // The store lookup uses STOREMASLOC. The store existence check further down builds its
        // clause from STOREMAS.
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
        //set read only property
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Example: DISABLEUOMRATIO null or "N" leaves both fields editable; "Y" or any other
        // non-null value locks uomRatio and stkQty together.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // The list-price switch is read under the STKMAS app code, not this application's. The
        // copy keeps this application's home unchanged.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // The list price is locked only when SLISTPRICE is set and not "Y". If it is unset, the
        // price stays editable.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)){
            block.registerReadOnlyFieldName("listPrice");
        }
        // The record-key, source and credit/debit quantity fields are locked on every line, so
        // they are not typed in on this screen.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("crnrQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("drnQty");
        // These line totals are the values the linked calculators at the end of this method pass
        // up to the header.
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocdate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        // The tax rate, margins, transaction cost price, uomId and the five attribute-id fields
        // are locked. The user edits the attribute values in stkattr1 to stkattr5, each of which
        // has a lookup and an automator.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("srcQty");
        // With UOMREFSTK exactly "N", the unit fields are checked against the unit master. With
        // any other value, or none, no unit master check is added.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        //add validator
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU is checked with the same LOV name that is registered on "pluId".
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // The stock code check uses the clause from STKMASSALESINPUT, the same bean registered on
        // stkId, so a typed stock code meets the lookup's condition.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // Example: UOMREFSTK "N" adds two unit checks: one maps the uom field onto the master's
        // uomId column, the other checks the line's own uomId. Any other value, or null, adds
        // neither.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        // Account and tax are checked with orgId first and with clauses from ACCMAS and OUTPUTTAX,
        // matching the beans registered on accId and taxId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // The delivery zone field is mapped onto the zone master's zoneId column.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attributes 1 and 2 are checked as stock-specific pairs keyed by stkId. Attributes 3 to 5
        // are checked against detail tables keyed by attribute id and value, and the id fields are
        // checked separately below.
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
        // The customer reference stock code is checked against the customer stock table only when
        // STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)){
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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
        //add legacy information relation validator
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "storeId"));
        // Three legacy line validators tie the store, PLU and stock fields to Invmas. The kit
        // block adds the same three.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "stkId"));  
        //add automator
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
        //add tool tip switch(to display detail description in column)
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Tooltip switches are set on name and remark, so long text in those columns can be read
        // from the cell.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        //add calculator
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Invmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        // Each linked calculator names a line column, the Invmas class and a header field:
        // lineTotalNet to totalNet, lineTax to totalTax, lineTotalWithTax to grantTotal. Their
        // labels come from the bundle.
        block.addCalculator(new LinkedValueCalculator("lineTax", Invmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Invmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * The reference block has no defaults applier, lookups or validators. Only its key fields are
     * locked.
     */
    private Block createInvrefBlock() {
        // The reference block passes InvrefDBT and a duplicate resetter. Besides the two locked
        // key fields it gets no defaults applier, transforms, lookups, validators or automators.
        Block block = new Block(Invref.class, InvrefDBT.class);
        //set duplicate resetter
        block.setDuplicateResetter(new InvrefDuplicateResetter());
        //set read only property
        block.registerReadOnlyFieldName("mainRecKey");
        // Both record-key fields are locked, the same two locked on every block except the header.
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Builds the tax block, which is attached only when MASTAX is not "N".
     */
    private Block createInvtaxBlock() {
        // The tax block is one of five that get a defaults applier with a fresh home variable,
        // like the line, payment and kit blocks. It has no duplicate resetter.
        Block block = new Block(Invtax.class, InvtaxDBT.class);
        //set default appliers
        block.setDefaultsApplier(new InvtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set transform supports
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        //set lov beans
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        // The accId field uses the CUSTOMER lookup. The customer check below maps accId onto the
        // customer master's custId column with a CUSTOMER clause, so the lookup and the check
        // agree.
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        //set read only property
        block.registerReadOnlyFieldName("srcAmt");
        // The source amount, the tax rate and every field starting with "tw" are locked, as are
        // uomId and the three record keys.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("twyear");
        block.registerReadOnlyFieldName("twmth");
        block.registerReadOnlyFieldName("twday");
        block.registerReadOnlyFieldName("twinvChksum");
        block.registerReadOnlyFieldName("twtaxyes");
        block.registerReadOnlyFieldName("twtaxno");
        block.registerReadOnlyFieldName("twamt1");
        block.registerReadOnlyFieldName("twamt2");
        block.registerReadOnlyFieldName("twamt3");
        block.registerReadOnlyFieldName("twamt4");
        block.registerReadOnlyFieldName("twamt5");
        block.registerReadOnlyFieldName("twamt6");
        block.registerReadOnlyFieldName("twamt7");
        block.registerReadOnlyFieldName("twamt8");
        block.registerReadOnlyFieldName("twtaxfree");
        //add validator
        block.addValidator(new NotNullValidator("taxId", 2));
        // Tax code and reference date are required. The tax code must also exist for the
        // organisation under the OUTPUTTAX clause.
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The organisation and account fields are mapped onto the customer master's organisation
        // and customer code.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"orgId", "custId"}, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        //add automator
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        // CustomizeAccIdForCustIdAutomator is registered before the tax and currency automators.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each pair of currency automators keeps a foreign amount, the rate and the home amount in
        // line: once for the main amount and once for the source amount.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        // Both currency automator pairs read the same currId and currRate fields. Only the amount
        // columns differ: currAmt and amt, or srcCurrAmt and srcAmt.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * Builds the clearing block. Almost every field is locked, so a clearing row is filled from
     * its source rather than typed in.
     */
    private Block createInvclrBlock() {
        // The clearing block passes InvclrDBT and a duplicate resetter but no defaults applier. No
        // lookups are registered, which fits its locked fields.
        Block block = new Block(Invclr.class, InvclrDBT.class);
        //set duplicate resetter
        block.setDuplicateResetter(new InvclrDuplicateResetter());
        //set transform supports
        block.addTransformSupport(PQMarks.Accmas_AccName());
        // The account, reference-account, project, department, employee, source-code and analysis
        // transforms give the locked code fields their display values.
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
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
        //set read only property
        block.registerReadOnlyFieldName("accId");
        // All ten analysis codes are locked on clearing rows, yet they stay under the VALIDATEANA
        // checks below like the other blocks.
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
        // The amount, currency, rate and source fields are locked as well. Of the automator
        // amounts, clrOpenAmt and openAmt are locked, while clrCurrOpenAmt and currOpenAmt are not
        // in this list.
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("lineNo");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        //add validator
        block.addValidator(new NotNullValidator("accId", 2));
        // Account and rate are required. Account, department and employee are each checked with
        // orgId but without an LOV clause, and project is checked by code alone.
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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
        //add automator
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        // Each automator pairs a foreign open amount with currRate and a home amount:
        // clrCurrOpenAmt with clrOpenAmt, and currOpenAmt with openAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));
        //add calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_TOTAL_CLR_CURR_OPEN_AMT")));
        // Two field calculators total clrCurrOpenAmt and currOpenAmt, with labels from the bundle
        // keys shown.
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_TOTAL_CLR_OPEN_AMT")));
        return block;
    }

    /**
     * Builds the payment-schedule block, which is attached only when PAYSCH is not "N".
     */
    private Block createInvpayBlock() {
        // The payment block passes InvpayDBT, a defaults applier with its own home variable, and a
        // duplicate resetter.
        Block block = new Block(Invpay.class, InvpayDBT.class);
        //set default appliers
        block.setDefaultsApplier(new InvpayDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set duplicate resetter
        block.setDuplicateResetter(new InvpayDuplicateResetter());
        //set lov beans
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        // Payment method and payment currency have lookups. The POSPM bean is registered on pmId,
        // which also has a PmIdAutomator.
        block.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
        //set read only property
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // The home payment amount is locked because the automators below derive it from the paid
        // currency amount and its rate.
        block.registerReadOnlyFieldName("payAmt");
        //add validator
        block.addValidator(new NotNullValidator("pmId", 2));
        // Method, name, currency, rate and paid currency amount are required. payAmt is not, since
        // it is locked.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("payCurrId", 2));
        block.addValidator(new NotNullValidator("payCurrRate", 2));
        block.addValidator(new NotNullValidator("payCurrAmt", 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        // payCurrId is mapped onto the currency master's currId column and scoped by orgId, with
        // no LOV clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"payCurrId", "orgId"}, 2));
        //add automator
        block.addAutomator(AutomatorMarks.PmIdAutomator());
        // Three automators keep payCurrAmt, payCurrRate and payAmt tied together, the same
        // currency, rate and amount pattern as the tax block.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("payCurrId", "payCurrRate", "payCurrAmt", "payAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("payCurrAmt", "payCurrRate", "payAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("payCurrAmt", "payCurrRate", "payAmt"));
        return block;
    }

    /**
     * Builds the kit block. It matches the line block, but also requires a store. It has no tax,
     * currency or account lookups and no total calculators.
     */
    private Block createInvlineKitBlock() {
        // The kit block passes InvlineKitDBT, a defaults applier with its own home variable, and a
        // duplicate resetter, like the line block.
        Block block = new Block(InvlineKit.class, InvlineKitDBT.class);
        //set default appliers
        block.setDefaultsApplier(new InvlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set duplicate resetter
        block.setDuplicateResetter(new InvlineKitDuplicateResetter());
        //add transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        // Kit transforms repeat the line block's stock, store, UOM, assortment, source-code,
        // project, department and analysis entries. They leave out account, delivery, zone and
        // employee.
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        //set up transform support pool
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        //system constant
        block.addTransformSupport(SystemConstantMarks.Invline_LineType());
        // Only the line-type and weight-UOM constants are added here. The kit flags and the
        // completion flag exist only on the line block.
        block.addTransformSupport(SystemConstantMarks.Invline_UnitWeightUom());
        //add lov bean
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        // Kit lookups leave out the line block's account, tax, delivery, employee and HS-code-free
        // fields. Stock, PLU, UOM, attributes, store, customer stock reference, project,
        // department and analysis codes are still registered.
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
        
        //set read only property
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Same DISABLEUOMRATIO rule as the line block. Both blocks read the setting on their own,
        // so one value locks or frees both at once.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // SLISTPRICE is read again under the STKMAS app code with its own home variable, applying
        // the line block's list-price rule to kit rows.
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)){
            block.registerReadOnlyFieldName("listPrice");
        }
        // Kit rows lock the same derived price, total, margin, source and key fields as lines. The
        // tax rate, completion flag and credit/debit quantities are not locked here.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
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
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("srcQty");
        // Both settings are read again here with the same meaning as in the line block: an exact
        // "N" turns on the extra unit or customer-stock check.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        //add validator
        block.addValidator(new NotNullValidator("name", 2));
        // The same seven required fields as on lines, plus storeId, which is required here.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // A store is required on kit rows, but not on invoice lines.
        block.addValidator(new NotNullValidator("storeId", 2));
        // The PLU check uses the same PLUMASSALECUST name as the pluId lookup, as on lines.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // The store is checked with the STOREMAS clause while its lookup is STOREMASLOC, the same
        // pairing as on lines.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // Example: UOMREFSTK "N" adds the two unit checks, and any other value, or null, adds
        // none, matching the line block.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        // The attribute checks are identical to the line block: stock-specific pairs for
        // attributes 1 and 2, detail tables for 3 to 5, then the five id fields.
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
        // With STKMASCUST exactly "N", refStkId is checked against the customer stock table's
        // stkIdCust column, as on lines.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)){
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // VALIDATEANA applies here too, so with "Y" kit rows get the same ten analysis checks as
        // the header, lines and clearing rows.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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
        //add legacy information relation validator
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "storeId"));
        // The same three legacy line validators as the line block, each tied to Invmas.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "stkId"));
        //add automator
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
        // Tooltips on name and remark, as on lines. Unlike lines, no calculators are added, so kit
        // rows feed nothing into header totals.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
}
