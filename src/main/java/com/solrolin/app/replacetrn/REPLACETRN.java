/*
 * Assembles a four-level document editor on the application framework: a head block holding line
 * rows and reference rows, with batch rows beneath each line. The reference and batch levels are
 * left out only when the MASREF or MASBATCH setting is exactly "N". The constructor must run in a
 * fixed order. The resource bundle and application home come first, because every block factory
 * reads them. Then come the blocks and their nesting, the Document, its security control, and
 * finally the view, onto which menus and actions are installed. Afterwards action() opens or adds
 * documents through the shared Document, and close() tears down the view.
 */
package com.solrolin.app.replacetrn;

import com.bririren.beans.Acccustsupp;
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
import com.bririren.pst.entity.Crmcampaign;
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
import com.bririren.pst.entity.Replacetrline;
import com.bririren.pst.entity.ReplacetrlineBatch;
import com.bririren.pst.entity.Replacetrmas;
import com.bririren.pst.entity.Replacetrref;
import com.bririren.pst.entity.Replacetype;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sampletrmas;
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
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.sampletrn.CustomizeAccTypeAutomator;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Exposes the built home, view and blocks through the AbstractApplication getters. Every field is
 * final and is set once in the constructor, and all settings are read there, so a new instance is
 * needed before changed settings take effect.
 */
public class REPLACETRN extends AbstractApplication {

    /**
     * Used only by close() to record a failure while cleaning up the view.
     */
    private static final Log LOG = LogFactory.getLog(REPLACETRN.class);
    /**
     * Supplies the form-group titles for the head block and the labels of the line-to-head total
     * calculators. It must be assigned before the block factories run.
     */
    private final ResourceBundle bundle;
    /**
     * Built from this class's simple name, charset, location, organisation and user. It feeds
     * settings lookups, validator clauses, the organisation-scoped analysis validators and the
     * defaults appliers.
     */
    private final ApplicationHome applicationHome;
    /**
     * All four blocks are created on every construction, even when settings keep the reference or
     * batch block out of the tree. getBlocks() still returns them.
     */
    private final Block replacetrmasBlock, replacetrlineBlock, replacetrrefBlock, replacetrlineBatchBlock;
    /**
     * Rooted at the head block and shared by action(), which opens or adds documents into it.
     */
    private final Document document;
    /**
     * Built from the document and the loaded app config. close() cleans it up.
     */
    private final View documentView;

    /**
     * Passes null, so every identity value is taken from EpbSharedObjects instead of a calling
     * application.
     */
    public REPLACETRN() {
        this(null);
    }

    public REPLACETRN(ApplicationHome sourceApplicationHome) {
        bundle = ResourceBundle.getBundle("replacetrn", BundleControl.getAppBundleControl());
        // All five ternaries test the same null check, so the values never mix sources. With a
        // source home, its charset, location, organisation and user are all reused. Without one,
        // all four come from EpbSharedObjects.
        applicationHome = new ApplicationHome(REPLACETRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        // Both settings are read once and reused. MASREF decides only the reference nesting.
        // MASBATCH decides both the batch nesting and, further down, whether the batch actions are
        // installed, so those two decisions cannot disagree.
        String refSetting = BusinessUtility.getSetting("MASREF");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        
        // The factories read the bundle and applicationHome fields, which is why those fields are
        // assigned above. Run earlier, they would read null from the still-unset finals.
        replacetrmasBlock = createReplacetrmasBlock();
        replacetrlineBlock = createReplacetrlineBlock();
        replacetrrefBlock = createReplacetrrefBlock();
        replacetrlineBatchBlock = createReplacetrlineBatchBlock();
        
        // Line rows are a child of the head in every configuration. Only the reference and batch
        // levels are conditional.
        replacetrmasBlock.addSubBlock(replacetrlineBlock);
        
        // A null value or any value other than exactly "N" attaches the block. For example, null,
        // "Y" and lowercase "n" all attach the reference block, and only "N" leaves it out.
        if (refSetting == null || !"N".equals(refSetting)) {
            replacetrmasBlock.addSubBlock(replacetrrefBlock);
        }
        
        // Batch rows nest under line rows rather than under the head, so each batch row sits
        // beneath a single line. The same null-or-not-"N" rule applies.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            replacetrlineBlock.addSubBlock(replacetrlineBatchBlock);
        }
        
        // The Document is created only after the nesting is complete, with the head block as its
        // root.
        document = new Document(replacetrmasBlock);
        document.addValueContext(applicationHome);

        // Each registration pairs a bare field name with a privilege code, with no block named. So
        // a name such as discNum, which exists in both the head and the line block, is covered by
        // one entry. The codes used are SALEPRICE, RETAILPRICE, LISTPRICE, COSTPRICE, TRNCOSTPRICE
        // and MINPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");

        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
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

        // The home-currency totals are tied to COSTPRICE, unlike the document-currency totals
        // above, which use SALEPRICE.
        securityControl.registerPrivilege("homeTotalNet", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalTax", "COSTPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "COSTPRICE");
        
        // The security control is attached before the view is built from the document below.
        document.setSecurityControl(securityControl);

        // Loaded once and passed to the view builder and to every action that takes appConfig, so
        // they all see the same configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        //Action <-- Transition
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // Menus are installed in transition, helper, batch order, each under the name its own
        // group reports. The int arrays are handed to the groups unchanged.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        //Action <-- Helper
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[]{1, 3, 6, 10, 11, 12, 13, 14, 15, 18});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        //Action <-- Batch
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(
                documentView, new int[]{0});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        //Action
        DocumentViewBuilder.installComponents(documentView, replacetrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The input action is given the head block, the shared config and the REPLACETRN code.
        DocumentViewBuilder.installComponent(documentView, replacetrmasBlock, new DefaultInputAction(documentView, replacetrmasBlock, appConfig, "REPLACETRN"), true);     

        // Both values come from the TRANSFER setting for this app code, location and organisation,
        // at indexes 1 and 2. Each one governs one transfer action below.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        
        // The null component is installed when either setting is anything but "N", but each action
        // needs exactly "Y". For example, trans1 "Y" with trans2 "N" gives the null component plus
        // TransferFromReplaceiAction only. Both set to "N" install nothing.
        if (!"N".equals(trans1) || !"N".equals(trans2)) {
            
            DocumentViewBuilder.installComponent(documentView, replacetrmasBlock, null, true);
            
            if ("Y".equals(trans1)) {
                DocumentViewBuilder.installComponent(documentView, replacetrmasBlock, 
                        new TransferFromReplaceiAction(documentView, replacetrmasBlock, appConfig), true);
            }
            
            if ("Y".equals(trans2)) {
                DocumentViewBuilder.installComponent(documentView, replacetrmasBlock, 
                        new TransferFromDoAction(documentView, replacetrmasBlock, appConfig), true);
            }
        }

        // The line import action takes the head block as its parent and the line block as its
        // target. Its batch counterpart below moves one level down, with the line block as parent
        // and the batch block as target, and uses the same REPLACETRMAS code.
        DocumentViewBuilder.installComponent(documentView, replacetrlineBlock, new PushImportDocumentLineAction(documentView, replacetrmasBlock, appConfig, "REPLACETRMAS", replacetrmasBlock, replacetrlineBlock));

        // This repeats the MASBATCH test used for nesting, so the batch actions exist exactly when
        // the batch block is attached. The two conditions must stay identical.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, replacetrlineBatchBlock, new PushImportDocumentLineAction(documentView, replacetrlineBlock, appConfig, "REPLACETRMAS", replacetrmasBlock, replacetrlineBatchBlock));
            DocumentViewBuilder.installComponent(documentView, replacetrlineBatchBlock, new ScanReplacetrlineBatchAction(documentView, replacetrlineBlock, replacetrlineBatchBlock, appConfig), true);
        }
        
        //Stock Quantity popup view
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, replacetrlineBlock);
        DocumentViewBuilder.installComponent(documentView, replacetrlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, replacetrlineBlock, new Action[]{stockQuantityActionForLine});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Null or any
        // other value passes false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call, in the fixed order head, line, reference, batch. Blocks
     * detached by settings are included.
     */
    public Block[] getBlocks() {
        return new Block[]{replacetrmasBlock, replacetrlineBlock, replacetrrefBlock, replacetrlineBatchBlock};
    }

    /**
     * closeCondition is not consulted. The method returns 0 after a successful cleanup, or logs
     * any Throwable and returns 1 instead of rethrowing it.
     */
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
     * For an open request, a source compound view takes precedence over source sample beans when
     * both are set. If neither is set, nothing happens. An add request uses only the compound
     * view. Any other context is ignored, and every path returns null.
     */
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
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createReplacetrmasBlock() {
        // The head block is the only one built with null as the second argument; the child blocks
        // pass their DBT classes.
        Block block = new Block(Replacetrmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        // The variable is filled with this app's organisation, location, charset, user and app
        // code before the defaults applier receives it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ReplacetrmasDefaultsApplier(applicationHomeVariable));
        // Name transforms for the head's code fields. The delivery fields (dcityId and the rest)
        // get their own marks, separate from the billing city, state, country and zone.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Sampletype_SaletypeName());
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

        // System-constant transforms for account type, status flag and tax flag.
        block.addTransformSupport(SystemConstantMarks.Samplermas_AccType());
        block.addTransformSupport(SystemConstantMarks.Samplermas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // LOV beans per head field. Billing and delivery fields share marks, for example countryId
        // and dcountryId both use COUNTRY. empId and empId2 both use EMPEDIT.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTSUPPEMPEDIT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.REPLACETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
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
        
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());

        // Keys, computed totals and rates are locked here regardless of settings. Only the billing
        // address group below depends on a setting.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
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

        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Billing address fields stay editable only when BILLADDR is exactly "Y". Null, "N" or any
        // other value locks all thirteen fields.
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

        // Mandatory head fields: location, organisation, date, tax, currency and their rates, and
        // the discount number.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // custId is checked against Acccustsupp's accId together with orgId. Its extra clause is
        // derived from the same CUSTSUPPEMPEDIT mark used for the custId lookup.
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[]{"accId", "orgId"}, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTSUPPEMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // empId2 is checked against EpEmp.empId with the same EMPEDIT mark as empId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // saletypeId is checked against Replacetype's replacetypeId, matching the REPLACETYPE
        // lookup registered for that field.
        block.addValidator(new ForeignDatabaseValidator(Replacetype.class, "replacetypeId", "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

        // Each delivery field is checked against the same table as its billing counterpart.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));

        // Added only when VALIDATEANA is exactly "Y": one validator for each of analysis codes 01
        // to 10, all scoped to this organisation.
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

        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The framework account automator and the customised one from the sampletrn package both
        // act on the same custId, name and accType fields. The customised one is registered after
        // it.
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("custId", "name", "accType"));
        block.addAutomator(new CustomizeAccTypeAutomator("custId", "name", "accType"));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());

        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());

        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());

        // Each title is read from the bundle. A missing key makes ResourceBundle throw
        // MissingResourceException, which aborts construction.
        block.registerFormGroup("replacetrnGroup1", bundle.getString("REPLACETRN_GROUP_1"));
        block.registerFormGroup("replacetrnGroup2", bundle.getString("REPLACETRN_GROUP_2"));
        block.registerFormGroup("replacetrnGroup3", bundle.getString("REPLACETRN_GROUP_3"));
        block.registerFormGroup("replacetrnGroup4", bundle.getString("REPLACETRN_GROUP_4"));
        block.registerFormGroup("replacetrnGroup5", bundle.getString("REPLACETRN_GROUP_5"));
        block.registerFormGroup("replacetrnGroup6", bundle.getString("REPLACETRN_GROUP_6"));
        block.registerFormGroup("replacetrnGroup7", bundle.getString("REPLACETRN_GROUP_7"));

        // Each pair places a code field with its companion, for example currId with currRate.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");

        return block;
    }

    private Block createReplacetrlineBlock() {
        // Line rows are bound to Replacetrline, with ReplacetrlineDBT as the second argument.
        Block block = new Block(Replacetrline.class, ReplacetrlineDBT.class);
        block.setDefaultsApplier(new ReplacetrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ReplacetrlineDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());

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

        // One pooled transform serves the eleven listed quantity and display fields, from atpQty
        // to packQty.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[]{
                    "atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty"
                }));

        block.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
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

        // DISABLEUOMRATIO locks uomRatio and stkQty when non-null and not "N". A null value leaves
        // them editable, which is the opposite default to MASREF and MASBATCH, where null counts
        // as enabled.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(disableUomRatio != null && !"N".equals(disableUomRatio)){
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        
        // list price is editable only when the STKMAS app setting allows it
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A separate variable is pointed at STKMAS, so the setting read next is the stock
        // master's, not this application's.
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");

        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        
        // A null result leaves listPrice editable, as does "Y". Any other value, such as "N",
        // locks it.
        if(listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("costPrice");

        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");

        block.registerReadOnlyFieldName("completeFlg");

        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");

        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");

        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");

        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");
        // Both settings are read here and used only to decide which validators are added below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Mandatory line fields, covering name, quantities, prices, discount and unit weight.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Uses the same PLUMASSALECUST code as the pluId lookup.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // The stock and store checks take their extra clauses from the same marks as the stkId and
        // storeId lookups.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // The UOM checks are added only when UOMREFSTK is exactly "N". Null or "Y" skips both.
        // When added, both uom and uomId are checked against Stkuom.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));

        // Attributes 1 and 2 are validated per stock item through stkId. Attributes 3 to 5 are
        // validated per attribute id through the stkattrNId fields.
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

        // Only when STKMASCUST is exactly "N" is refStkId checked against StkmasCust.stkIdCust.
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

        // Each of the three validators is given the Sampletrmas class, one each for storeId, pluId
        // and stkId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sampletrmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sampletrmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sampletrmas.class, "stkId"));

        // The automators are registered in this order: stock and PLU, then price and discount,
        // then quantity and UOM, then currency, line type, name and attributes.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        // The tooltips show the column values of name and remark.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each calculator links a line amount to a head total, labelled from the bundle. The
        // target head fields totalNet, totalTax and grantTotal are read-only in the head block and
        // carry the SALEPRICE privilege.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Replacetrmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Replacetrmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Replacetrmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    private Block createReplacetrrefBlock() {
        // Reference rows get only a duplicate resetter and two locked key fields, with no defaults
        // applier, lookups, validators or automators.
        Block block = new Block(Replacetrref.class, ReplacetrrefDBT.class);

        block.setDuplicateResetter(new ReplacetrrefDuplicateResetter());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    private Block createReplacetrlineBatchBlock() {
        // The defaults applier here takes no application home, unlike the head and line appliers.
        Block block = new Block(ReplacetrlineBatch.class, ReplacetrlineBatchDBT.class);
        block.setDefaultsApplier(new ReplacetrlineBatchDefaultsApplier());
        block.setDuplicateResetter(new ReplacetrlineBatchDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());

        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerReadOnlyFieldName("uomId");

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));

        // UOMREFSTK is read again here with the same exactly-"N" rule as the line block, so both
        // levels validate UOMs under the same condition.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        // The batch UOM chain uses the plain automator variants, where the line block uses the
        // ForDocument ones.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        return block;
    }
}
