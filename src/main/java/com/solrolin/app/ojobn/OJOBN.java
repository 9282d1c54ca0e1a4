/*
 * Assembles a document-entry screen on the framework. The screen has a header block over child
 * blocks for lines, options and references. The constructor first resolves the user context, then
 * builds the four blocks and nests the children under the header. It wraps the header in a
 * Document, builds the View from the app config, and installs menus and actions on that view.
 * After construction, action() forwards open and add requests to the shared document, and close()
 * releases the view. The block factories read the applicationHome and bundle fields, so both must
 * be set before any factory runs.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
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
import com.bririren.pst.entity.Ojobline;
import com.bririren.pst.entity.Ojobmas;
import com.bririren.pst.entity.Ojobopt;
import com.bririren.pst.entity.Ojobref;
import com.bririren.pst.entity.Ooptmas;
import com.bririren.pst.entity.Oroutemas;
import com.bririren.pst.entity.Projmas;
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
import com.solrolin.app.ojob.OjoblineDBT;
import com.solrolin.app.ojob.OjoboptDBT;
import com.solrolin.app.ojob.OjobrefDBT;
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
 * Each instance owns exactly one Document and one View, both built in the constructor. Every block
 * field is final and non-null once construction ends, including the reference block when it is
 * left out of the document tree.
 */
public class OJOBN extends AbstractApplication {

    /**
     * Used only by close(), to record a failure during view cleanup before close() returns its
     * error code.
     */
    private static final Log LOG = LogFactory.getLog(OJOBN.class);
    /**
     * Field initializers run before the constructor body, so this bundle is loaded by the time
     * createOjobmasBlock reads group titles from it. A missing "ojobn" bundle or group key throws
     * MissingResourceException and aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ojobn", BundleControl.getAppBundleControl());
    /**
     * Holds the charset, location, organisation, user and app code for this screen. It is
     * registered on the document as a value context and feeds the validator clauses and the
     * defaults appliers.
     */
    private final ApplicationHome applicationHome;
    private final Block ojobmasBlock;
    private final Block ojoblineBlock;
    /**
     * Always created. It is only attached under the header when the MASREF setting allows, but
     * getBlocks still returns it either way.
     */
    private final Block ojobrefBlock;
    private final Block ojoboptBlock;
    private final Document document;
    private final View documentView;
    /**
     * Settings are compared as YES.equals(value), so a null setting counts as "not Y" without a
     * null check.
     */
    private static final String YES = "Y";

    /**
     * Passes null, so every identity value in the constructor comes from EpbSharedObjects instead
     * of a calling application.
     */
    public OJOBN() {
        this(null);
    }

    public OJOBN(ApplicationHome sourceApplicationHome) {
        // Each of charset, locId, orgId and userId is chosen separately: from EpbSharedObjects
        // when there is no source home, otherwise copied from the source home. The app code passed
        // is the simple class name, "OJOBN". This must run before the block factories below,
        // because they read this.applicationHome.
        applicationHome = new ApplicationHome(OJOBN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read once, before the blocks exist. The value only decides whether the reference block
        // joins the tree.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // The order of creation here does not set the tree order. That is fixed by the addSubBlock
        // calls that follow: lines, then options, then references.
        ojobmasBlock = createOjobmasBlock();
        ojoblineBlock = createOjoblineBlock();
        ojoboptBlock = createOjoboptBlock();
        ojobrefBlock = createOjobrefBlock();
        ojobmasBlock.addSubBlock(ojoblineBlock);
        ojobmasBlock.addSubBlock(ojoboptBlock);
        // The reference block is attached unless the setting is exactly "N". A null setting, "Y"
        // or a lowercase "n" all attach it.
        if (refSetting == null || !"N".equals(refSetting)) {
            ojobmasBlock.addSubBlock(ojobrefBlock);
        }
        // The Document is rooted at the header, so the sub-blocks added above reach the document
        // only through it. They must therefore be attached before this line.
        document = new Document(ojobmasBlock);
        // Registering applicationHome here exposes the same identity context to the document that
        // the blocks and validators were built with.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);

        // The same config object is shared by the view builder and by the input, import and
        // transfer actions below. Each of them receives it rather than loading its own.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the document has its block tree, value context and security
        // control. Blocks attached later would not be part of this build.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each of the three function groups follows the same pattern. It is created over the view
        // with a fixed index array, and its actions are installed as a menu under the group's own
        // name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 13, 14, 15, 16, 18});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{3});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // The shortcut actions go onto the header block with the flag false, while the input and
        // transfer actions below use true.
        DocumentViewBuilder.installComponents(documentView, ojobmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // Installed on the header but given the line block as its target. The app code string
        // "OJOBN" is passed literally rather than read from applicationHome.
        DocumentViewBuilder.installComponent(documentView, ojobmasBlock, new DefaultInputAction(documentView, ojoblineBlock, appConfig, "OJOBN"), true);
        // Both import actions use the "OJOBMAS" key and receive the header block. The line block's
        // action gets the header as its source argument, while the option block's action gets the
        // line block there.
        DocumentViewBuilder.installComponent(documentView, ojoblineBlock, new PushImportDocumentLineAction(documentView, ojobmasBlock, appConfig, "OJOBMAS", ojobmasBlock, ojoblineBlock));
        DocumentViewBuilder.installComponent(documentView, ojoboptBlock, new PushImportDocumentLineAction(documentView, ojoblineBlock, appConfig, "OJOBMAS", ojobmasBlock, ojoboptBlock));
        // Reads the TRANSFER app setting at index 1 for this app code, location and organisation.
        // Only the exact value "Y" installs TransferFromStkmasAction on the header.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        if (YES.equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, ojobmasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }

        // One Action instance is installed both as a line-block component and as a line-block menu
        // item. Swing Action state such as enabled is therefore shared between the two entries.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, ojoblineBlock);
        DocumentViewBuilder.installComponent(documentView, ojoblineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, ojoblineBlock, new Action[]{stockQuantityActionForLine});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Null or any
        // other value passes false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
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
        // A new array is built on each call, in the order header, line, reference, option. This
        // differs from the sub-block order and includes the reference block even when MASREF left
        // it detached.
        return new Block[]{ojobmasBlock, ojoblineBlock, ojobrefBlock, ojoboptBlock};
    }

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

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Request types other than open and add fall through untouched, and every path returns
        // null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans. If both are null the open
            // request does nothing. Both branches pass the same position and edit flag.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // An add request passes only the source compound view. Its position and edit flag, if
            // any, are not used.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Unlike the child factories, the header Block gets null as its second constructor argument
     * instead of a DBT class.
     */
    private Block createOjobmasBlock() {
        Block block = new Block(Ojobmas.class, null);
        // The variable is initialized from applicationHome in the order org, loc, charset, user,
        // app code. That differs from the ApplicationHome constructor order of charset, loc, org,
        // user, so keep arguments matched by name when editing.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(),
                this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        // The defaults applier receives the initialized variable above, not applicationHome
        // itself.
        block.setDefaultsApplier(new OjobmasDefaultsApplier(applicationHomeVariable));
        //Transform Support(s)
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Registration runs from the location and organisation names through the ten analysis-code
        // names and the sales category names. Each entry comes from PQMarks.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Oroutemas_Description());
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
        block.addTransformSupport(PQMarks.EpUser_FrameReceiveUserName());
        block.addTransformSupport(PQMarks.EpUser_LensReceiveUserName());
        block.addTransformSupport(PQMarks.EpUser_OjobCompleteUserName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        //Transform Support: QC options   
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg()); //statusFlg
        // These header supports come from SystemConstantMarks rather than PQMarks. Some are the
        // shared underscore-prefixed marks and one is a Sbookingmas mark, as its inline comment
        // notes.
        block.addTransformSupport(SystemConstantMarks.Ojobmas_OrderType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LensType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._CustSupplyFrame());
        block.addTransformSupport(SystemConstantMarks._CustSupplyLens());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism1Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism2Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism1Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism2Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftShiftDirection());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightShiftDirection());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_DominantEye());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_BoxType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameMaterial());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameShape());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameStatus());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LensStatus());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_OjobStatus());
        //LOV Bean(s)
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("routeId", LOVBeanMarks.OROUTEMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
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
        block.registerLOVBean("frameReceiveUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("lensReceiveUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("ojobCompleteUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        //Read-only Field Name(s)
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("frameStatus");
        block.registerReadOnlyFieldName("lensStatus");
        block.registerReadOnlyFieldName("frameReceiveUserId");
        block.registerReadOnlyFieldName("frameReceiveDate");
        block.registerReadOnlyFieldName("lensReceiveUserId");
        block.registerReadOnlyFieldName("lensReceiveDate");
        block.registerReadOnlyFieldName("invtrnRecKey");
        block.registerReadOnlyFieldName("dnRecKey");
        block.registerReadOnlyFieldName("ojobStatus");
        block.registerReadOnlyFieldName("ojobCompleteUserId");
        block.registerReadOnlyFieldName("ojobCompleteDate");
        block.registerReadOnlyFieldName("taxRate");
        //Validator(s)
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("orderType", 2));
        // The extra clause is built from the same CUSTOMER LOV mark registered for custId. The
        // existence check is keyed on both custId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        // routeId is checked alone, with no organisation key and no extra clause, unlike the
        // customer, project and tax checks around it.
        block.addValidator(new ForeignDatabaseValidator(Oroutemas.class, "routeId", 2));
        // This form names the entity column and then the block field, here both "projId". The
        // later delivery-address checks use it to match a differently named field.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // Tax, currency, department, employee and term are all keyed together with orgId. Only
        // tax, department and employee add an LOV-derived clause.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The delivery fields dcityId, dstateId, dcountryId and dzoneId are checked against the
        // cityId, stateId, countryId and zoneId columns of the same tables used for the billing
        // fields just above.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // Runs only when VALIDATEANA is exactly "Y". Ten validators are then added, one per
        // analysis code GLANAID01 to GLANAID10, each scoped to this screen's orgId.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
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
        // Both null arguments are passed as they stand. Only custId is named for the legacy head
        // check.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        //Automator(s)
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        //Form Group(s)
        block.registerFormGroup("ojobnGroup1", bundle.getString("OJOBN_GROUP_1"));
        block.registerFormGroup("ojobnGroup2", bundle.getString("OJOBN_GROUP_2"));
        block.registerFormGroup("ojobnGroup3", bundle.getString("OJOBN_GROUP_3"));
        block.registerFormGroup("ojobnGroup4", bundle.getString("OJOBN_GROUP_4"));
        block.registerFormGroup("ojobnGroup5", bundle.getString("OJOBN_GROUP_5"));
        block.registerFormGroup("ojobnGroup6", bundle.getString("OJOBN_GROUP_6"));
        block.registerFormGroup("ojobnGroup7", bundle.getString("OJOBN_GROUP_7"));
        block.registerFormGroup("ojobnGroup8", bundle.getString("OJOBN_GROUP_8"));
        block.registerFormGroup("ojobnGroup9", bundle.getString("OJOBN_GROUP_9"));
        block.registerFormGroup("ojobnGroupA", bundle.getString("OJOBN_GROUP_10"));
        block.registerFormGroup("ojobnGroupB", bundle.getString("OJOBN_GROUP_11"));
        //Form Paire(s)
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    private Block createOjoblineBlock() {
        // Unlike the header, the ApplicationHomeVariable here goes straight from its constructor
        // to the defaults applier, without initializeApplicationHomeVariable.
        Block block = new Block(Ojobline.class, OjoblineDBT.class);
        block.setDefaultsApplier(new OjoblineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Both the line and reference blocks get a duplicate resetter. The option block is given
        // none.
        block.setDuplicateResetter(new OjoblineDuplicateResetter());
        //Transform Support(s)
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.StkmasCust_RefStkName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        //Transform Support Pool
        block.setupTransformSupportPool(
                TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                            "atpQty", "atdQty", "onhandQty", "incomingQty",
                            "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty",
                            "colorMap", "lineMsg", "packQty", "balQty"
                        }));
        // The line type and weight unit constants are taken from the Dpline marks, not from marks
        // named for this screen's lines.
        block.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        //LOV Bean(s)
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());//refStk
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        //Read-only Field Name(s)
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("mcRemark");
        // Read once, before the validators. Only the exact value "N" adds the two Stkuom checks
        // below, so a null or any other value leaves uom and uomId without a database check here.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        //Validator(s)
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // PluIdValidator is given the name "PLUMASSALECUST", matching the LOV mark registered for
        // pluId.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // stkId is checked with a clause built from the same STKMASSALESINPUT mark as its LOV.
        // storeId likewise uses the STOREMASLOC mark.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // Checks the line's uom field against the uomId column of Stkuom. The next line checks
            // the line's own uomId against the same column.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        // Attributes 1 and 2 are checked per stock item by stkId and value. Attributes 3 to 5 are
        // checked in detail tables by attribute id and value. The five attribute ids are then
        // checked on their own.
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
        // Three legacy checks tie storeId, pluId and stkId on each line to the Ojobmas header
        // class.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ojobmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ojobmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ojobmas.class, "stkId"));
        //Automator(s)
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
        //Calculator(s)
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotal"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTax"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalWithTax"));
        return block;
    }

    private Block createOjobrefBlock() {
        // The reference block has no validators, automators or LOV beans. It has only a duplicate
        // resetter and two read-only record keys.
        Block block = new Block(Ojobref.class, OjobrefDBT.class);
        block.setDuplicateResetter(new OjobrefDuplicateResetter());
        //Read-only Field Name(s)
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    private Block createOjoboptBlock() {
        // The option block uses OjoboptDBT and sets no defaults applier and no duplicate resetter.
        Block block = new Block(Ojobopt.class, OjoboptDBT.class);
        //Transform Support(s)
        block.addTransformSupport(PQMarks.EpUsers_StartUserName());
        block.addTransformSupport(PQMarks.EpUsers_EndUserName());
        block.addTransformSupport(PQMarks.EpEmp_StartEmpName());
        block.addTransformSupport(PQMarks.EpEmp_EndEmpName());
        //LOV Bean(s)
        block.registerLOVBean("startUserId", LOVBeanMarks.USER());
        block.registerLOVBean("endUserId", LOVBeanMarks.USER());
        block.registerLOVBean("startEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("endEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("optId", LOVBeanMarks.OOPTMAS());
        //Read-only Field Name(s)
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("startDate");
        block.registerReadOnlyFieldName("endDate");
        block.registerReadOnlyFieldName("startUserId");
        block.registerReadOnlyFieldName("endUserId");
        block.registerReadOnlyFieldName("startEmpId");
        block.registerReadOnlyFieldName("endEmpId");
        block.registerReadOnlyFieldName("duration");
        //Validator(s)
        block.addValidator(new ForeignDatabaseValidator(Ooptmas.class, "optId", 2));
        //Automator(s)
        block.addAutomator(new CustomizeOptIdAutomator());
        return block;
    }
}
