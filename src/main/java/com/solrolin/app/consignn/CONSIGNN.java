/*
 * Sets up the consignment document screen and serves as its application entry point. The
 * constructor builds the blocks first: a header block, a line block that is always attached, and
 * reference and tax blocks that are attached only if the MASREF and MASTAX settings allow. It then
 * wraps them in a Document, adds field-level price privileges, builds the view from the app
 * config, and installs menus and actions. Order matters: applicationHome must be assigned before
 * any create*Block call reads it, and the view can only be built once the document and its
 * security control exist. The instance also listens to the document, re-running the
 * supplier-related header check when the top bean changes, and action() routes open and add
 * requests to the document.
 */
package com.solrolin.app.consignn;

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
import com.bririren.pst.entity.Consignline;
import com.bririren.pst.entity.Consignmas;
import com.bririren.pst.entity.Consignref;
import com.bririren.pst.entity.Consigntax;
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
import com.bririren.pst.entity.Sinvmas;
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
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.consign.ConsignlineDBT;
import com.solrolin.app.consign.ConsignrefDBT;
import com.solrolin.app.consign.ConsigntaxDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance owns one Document and one View for its whole life, and close() tears down only the
 * view.
 */
public class CONSIGNN extends AbstractApplication implements DocumentListener {

    /**
     * Used only by close(), to record a failure thrown while the view is cleaned up.
     */
    private static final Log LOG = LogFactory.getLog(CONSIGNN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the
     * create*Block methods read the form group titles and calculator labels. A missing key makes
     * getString throw MissingResourceException, which aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("consignn", BundleControl.getAppBundleControl());
    /**
     * Carries charset, location, organisation, user and app code. Every create*Block method reads
     * it for lookup clauses, privilege checks and defaults, so it has to be the first field the
     * constructor assigns.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document. The other three blocks hang under it as sub blocks.
     */
    private final Block consignmasBlock;
    private final Block consignlineBlock;
    /**
     * Always created. It is attached under the header only if MASREF permits, yet getBlocks still
     * returns it either way.
     */
    private final Block consignrefBlock;
    /**
     * Always created. It is attached, and gets its import action, only if MASTAX permits.
     */
    private final Block consigntaxBlock;
    private final Document document;
    private final View documentView;

    /**
     * Passing null makes the other constructor take every identity value from EpbSharedObjects
     * instead of from a caller's home.
     */
    public CONSIGNN() {
        this(null);
    }

    /**
     * A non-null sourceApplicationHome lets a calling application pass on its charset, location,
     * organisation and user. The app code is still this class's simple name.
     */
    public CONSIGNN(ApplicationHome sourceApplicationHome) {
        // Each of the four identity values is chosen separately by the same null test. With a
        // source home, all four come from it; without one, all four come from the shared objects.
        // The app code is always "CONSIGNN".
        applicationHome = new ApplicationHome(CONSIGNN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Each setting is read once and kept in a local, because taxSetting drives two decisions:
        // attaching the tax block and installing its import action below.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        consignmasBlock = createConsignmasBlock();
        consignlineBlock = createConsignlineBlock();
        consignrefBlock = createConsignrefBlock();
        consigntaxBlock = createConsigntaxBlock();
        // The line block is attached first and unconditionally, so the sub block order is line,
        // then reference, then tax, whenever those two are present.
        consignmasBlock.addSubBlock(consignlineBlock);
        // reference and tax sub blocks are shown unless switched off by setting
        if (refSetting == null || !"N".equals(refSetting)) {
            // Only the exact value "N" leaves this block out. A missing setting, "Y", or
            // lower-case "n" all attach it.
            consignmasBlock.addSubBlock(consignrefBlock);
        }
        // Same rule as the reference block: any value other than exactly "N", null included,
        // attaches the tax block.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            consignmasBlock.addSubBlock(consigntaxBlock);
        }
        // The document is rooted at the header block, so the attached sub blocks take part in it
        // through that block.
        document = new Document(consignmasBlock);
        // Registering this instance is what makes the document call topBlockBeanChanged on this
        // class.
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);
        // Maps field names to privilege codes. Cost and amount fields on both header and lines
        // need PURPRICE, totalRetail and retailNetPrice need RETAILPRICE, and listPrice needs
        // LISTPRICE. A new price field stays unprotected until it is listed here.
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
        securityControl.registerPrivilege("amtSpell", "PURPRICE");
        // The security control is attached before the view is built from the document on the next
        // lines.
        document.setSecurityControl(securityControl);
        // The config is loaded once and shared by the view builder, the transfer action and both
        // import actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int arrays choose which of the group's functions are installed, using the group's
        // own numbering. Check their meaning in that group class before changing them.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 4, 5, 11, 12, 13
                });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 3, 4, 7, 9, 10, 11, 12, 13, 14, 15, 16, 18
                });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The shortcut actions go onto the header block's components, with false as the last flag,
        // unlike the transfer action below, which passes true.
        DocumentViewBuilder.installComponents(documentView, consignmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        // The TRANSFER app setting is looked up for this app code, location and organisation. Only
        // the exact value "Y" adds the transfer-from-consignment action to the header.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))) {
            DocumentViewBuilder.installComponent(documentView, consignmasBlock, new TransferFromConsignmentAction(documentView, appConfig), true);
        }
        // The line import action is always installed. It receives the header block both as a
        // source and as a parent argument, along with the "CONSIGNMAS" key.
        DocumentViewBuilder.installComponent(documentView, consignlineBlock, new PushImportDocumentLineAction(documentView, consignmasBlock, appConfig, "CONSIGNMAS", consignmasBlock, consignlineBlock));
        // This repeats the tax-block test above, so the import action goes only onto a tax block
        // that was actually attached. Change both conditions together.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, consigntaxBlock, new PushImportDocumentLineAction(documentView, consignmasBlock, appConfig, "CONSIGNMAS", consignmasBlock, consigntaxBlock));
        }
        // A single Action object is installed both as a component and as a menu item on the line
        // block, so both places share one action and its state.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, consignlineBlock);
        DocumentViewBuilder.installComponent(documentView, consignlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, consignlineBlock, new Action[]{
                    stockQuantityActionForLine
                });
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is exactly
        // "Y". A missing or other value turns it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // Returns the home built in the constructor, whose app code is this class's simple name.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // Returns the same view instance every time. close() cleans it up, and it is not rebuilt
        // afterwards.
        return documentView;
    }

    /**
     * Returns a new array each call, always holding all four blocks in header, line, reference,
     * tax order, even when settings kept the reference or tax block off the document.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    consignmasBlock,
                    consignlineBlock,
                    consignrefBlock,
                    consigntaxBlock
                };
    }

    /**
     * closeCondition is not consulted. The result is 0 when view cleanup finishes and 1 when it
     * throws anything, including an Error, which is logged instead of passed on.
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
     * Scans the header's validators for the head-related validator whose first associated field is
     * suppId, the one added near the end of createConsignmasBlock. Each match is run against the
     * bean copy in the order initialize, validate, cleanup, using the header block's value
     * contexts. Every other validator is skipped. Renaming that validator's field or changing its
     * type stops this re-run.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : consignmasBlock.getValidators()) {
            // The instanceof test comes first, so getAssociatedFieldNames()[0] is only evaluated
            // for that validator type, which here is always built with suppId as its field.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && "suppId".equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(consignmasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * The request is dispatched on the runtime type of the context, and null is returned in every
     * case. An open request with a source compound view takes precedence over sample beans. If
     * both are null, nothing opens. Any other context type is ignored.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // An add request passes only the source compound view on to the document. Position and
            // edit flags are not used here.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * The header block is created with null as its second argument, whereas the line, reference
     * and tax blocks each pass a DBT class. The block's fields are configured in groups:
     * descriptions, pickers, read-only fields, validators, automators and form layout.
     */
    private Block createConsignmasBlock() {
        Block block = new Block(Consignmas.class, null);
        // The header's ApplicationHomeVariable is filled with organisation, location, charset,
        // user and app code before it reaches the defaults applier. The line and tax blocks pass
        // theirs as constructed.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ConsignmasDefaultsApplier(applicationHomeVariable));
        // Each transform support adds a display value for a code field, such as a location or
        // supplier name. The contact-account one is tied to contAccId by name.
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
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        // Ten analysis-code descriptions are registered here, matching the ten anaId pickers and
        // the optional ten analysis validators below.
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
        // System-constant supports cover the status, consignment and tax flag fields.
        block.addTransformSupport(SystemConstantMarks.Pptopupmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Each picker is registered against one field. The country, city, state and zone pickers
        // serve both the billing field and the field with the d prefix, for example countryId and
        // dcountryId.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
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
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        // Identity fields and discNum are always read-only on the header, whatever the price
        // settings say.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("discNum");
        // discChr and lumpsumDisc become read-only only when CHANGEPRICE is exactly "Y" and the
        // user lacks the CONSIGN/CHANGEPRICE privilege. If the setting is missing or has another
        // value, everyone can edit them. The line block repeats this rule for its own price
        // fields.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "CONSIGN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("invPostKey");

        // Totals are read-only on the form. totalNet, totalTax and grantTotal are the header
        // targets named by the line block's three linked calculators.
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("taxRate");
        // The eight header fields here must be filled before the document passes validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Supplier is checked on suppId and orgId together, and restricted by the same extra
        // clause as the SUPPLIEREDIT picker on suppId. A code the picker would not offer is
        // therefore rejected too.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{
                    "deptId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{
                    "empId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{
                    "orgId",
                    "taxId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        // When two name lists are given, the second lists this block's fields and the first lists
        // the entity's. Here the header's orgId and contAccId are matched against Accmas orgId and
        // accId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{
                    "orgId",
                    "accId"
                }, new String[]{
                    "orgId",
                    "contAccId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT()), 2));

        // These checks take no additional clause, so any row with the same organisation and code
        // passes, regardless of what the picker filters.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{
                    "orgId",
                    "currId"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{
                    "marking",
                    "orgId"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{
                    "termId",
                    "orgId"
                }, 2));
        // Single-field checks look up only that code, without the organisation.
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
        // The d-prefixed address fields are checked against the same city, state, country and zone
        // tables as the billing ones, by mapping each table's id field to the delivery field.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // Only the exact value "Y" adds the ten analysis-code checks. Each is tied to its GLANAID
        // code and to the organisation in effect when the block was built.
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
        // topBlockBeanChanged looks up this validator by type and by suppId as its first field, so
        // both must stay as they are for the top-bean re-run to work.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));
        // Each automator is attached to the header block by this call. Which fields each one reads
        // and writes is defined in its own mark.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        // A RefDateAutomator is added only when BASELINEDATE is exactly "A". Any other value, null
        // included, leaves refDate without that automator.
        String baselinedateSetting = BusinessUtility.getAppSetting(applicationHome, "BASELINEDATE");
        if ("A".equals(baselinedateSetting)) {
            block.addAutomator(AutomatorMarks.RefDateAutomator());
        }
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        // The block's own automator is added after the standard document supplier automator, so
        // the header carries both.
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        // Seven form groups are titled from CONSIGNN_GROUP_1 to CONSIGNN_GROUP_7 in the bundle,
        // and all seven keys must exist there.
        block.registerFormGroup("consignnGroup1", bundle.getString("CONSIGNN_GROUP_1"));
        block.registerFormGroup("consignnGroup2", bundle.getString("CONSIGNN_GROUP_2"));
        block.registerFormGroup("consignnGroup3", bundle.getString("CONSIGNN_GROUP_3"));
        block.registerFormGroup("consignnGroup4", bundle.getString("CONSIGNN_GROUP_4"));
        block.registerFormGroup("consignnGroup5", bundle.getString("CONSIGNN_GROUP_5"));
        block.registerFormGroup("consignnGroup6", bundle.getString("CONSIGNN_GROUP_6"));
        block.registerFormGroup("consignnGroup7", bundle.getString("CONSIGNN_GROUP_7"));
        // Each pair places a code field with its description or companion value, for example
        // currId with currRate and discChr with discNum.
        block.registerFormPair("suppId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Lines are persisted through ConsignlineDBT. The duplicate resetter is the hook the block
     * uses when a line is duplicated.
     */
    private Block createConsignlineBlock() {
        Block block = new Block(Consignline.class, ConsignlineDBT.class);
        // Unlike the header, this variable is passed to the defaults applier without the
        // initialize call.
        block.setDefaultsApplier(new ConsignlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ConsignlineDuplicateResetter());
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
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // A pooled TmpQtydtl bean supplies the lineMsg and colorMap fields for the lines.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "lineMsg",
                    "colorMap"
                }));
        block.addTransformSupport(SystemConstantMarks.Sinvline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sinvline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // Line pickers are restricted by purpose: PLU by purchase supplier, stock by purchase
        // input, and store by location, which matches the validators below.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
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
        // mainRecKey and masRecKey are read-only on every sub block of this screen, and so cannot
        // be edited on a line.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        // Note the opposite default from MASREF. Here a missing setting leaves uomRatio and stkQty
        // editable, and any value other than "N", such as "Y", locks both.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // Same CHANGEPRICE rule as the header: exactly "Y" plus a missing CONSIGN/CHANGEPRICE
        // privilege locks listPrice, discChr and netPrice. Otherwise they stay editable.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "CONSIGN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // Attribute type ids, source-document references and computed amounts are shown but cannot
        // be typed into.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("sinvQty");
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
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("srcQty");
        // Read here but used only by the unit-of-measure check further down.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Every line needs a name, quantities, prices, discount, unit weight and a store before it
        // passes.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // The PLU check uses the same PLUMASPURSUPP code as the pluId picker.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{
                    "deptId",
                    "orgId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // Stores are checked against the location view with the STOREMASLOC picker's clause, so
        // only stores offered for this location pass.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Only the exact value "N" adds the two Stkuom checks: one validates uom against Stkuom's
        // uomId, the other validates uomId itself. A missing or other value adds neither.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{
                    "orgId",
                    "accId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{
                    "orgId",
                    "taxId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // The first two attributes are checked per stock item, pairing stkId with the value. The
        // third to fifth are checked against detail tables keyed by the attribute type id plus the
        // value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{
                    "stkId",
                    "stkattr1"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{
                    "stkId",
                    "stkattr2"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{
                    "stkattr3Id",
                    "stkattr3"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{
                    "stkattr4Id",
                    "stkattr4"
                }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{
                    "stkattr5Id",
                    "stkattr5"
                }, 2));
        // The attribute type ids themselves are checked against their master tables.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is matched against StkmasSupp's stkIdSupp field.
        block.addValidator(new ForeignDatabaseValidator(StkmasSupp.class, "stkIdSupp", "refStkId", 2));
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
        // Three line-related checks against Sinvmas are registered, one each for storeId, pluId
        // and stkId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "stkId"));
        // The line automators are attached in this order, from stock and PLU through prices,
        // quantities, tax, type, name, attributes and the supplier's stock reference.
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
        // Tooltips are switched on for the two free-text columns, name and remark.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each calculator links a line column to a Consignmas field with a bundle label:
        // lineTotalNet to totalNet, lineTax to totalTax, and lineTotalWithTax to grantTotal. All
        // three targets are read-only on the header.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Consignmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Consignmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Consignmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * The reference block has no defaults applier, picker or validator. It only resets duplicates
     * and keeps the two key fields read-only.
     */
    private Block createConsignrefBlock() {
        Block block = new Block(Consignref.class, ConsignrefDBT.class);
        block.setDuplicateResetter(new ConsignrefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Tax lines are persisted through ConsigntaxDBT, and their defaults come from an uninitialized
     * ApplicationHomeVariable, as with the lines.
     */
    private Block createConsigntaxBlock() {
        Block block = new Block(Consigntax.class, ConsigntaxDBT.class);
        block.setDefaultsApplier(new ConsigntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // On this block accId is a supplier code. The Supplier check below maps its orgId and
        // accId onto Supplier's orgId and suppId.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // amt and srcAmt are read-only, so the currency automators below are the only ones shown
        // here that set them.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "orgId",
                    "suppId"
                }, new String[]{
                    "orgId",
                    "accId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{
                    "orgId",
                    "taxId"
                }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{
                    "orgId",
                    "currId"
                }, 2));
        // The supplier automator is given this block's field names: account id and name, plus
        // currency id and rate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each currency automator kind is registered twice with the same currId and currRate
        // fields, once for the currAmt and amt pair and once for the srcCurrAmt and srcAmt pair.
        // Removing one call leaves that pair without that automator.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        // Rate automators are registered for both amount pairs, with currRate as the shared rate
        // field.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // Amount automators are registered for both pairs, using the same field triples as the
        // rate automators above.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }
}
