/*
 * Builds and hosts a master-detail editor for Salesmas header records, with Salesline records as
 * their lines. The constructor first fixes its own ApplicationHome, then builds the header and
 * line blocks, nests the lines under the header, wraps them in a Document and builds the view from
 * app config. Menus, shortcuts and the generate action are installed on that view. Both block
 * builders read applicationHome and the bundle, so they must run after the home is assigned.
 * action routes open and add requests to the Document, and close tears the view down.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Salesline;
import com.bririren.pst.entity.Salesmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.lesconnect.SaleslineDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LESCONNECTN extends AbstractApplication {

    /**
     * With no source home, charset, location, org and user are all taken from EpbSharedObjects.
     */
    public LESCONNECTN() {
        this(null);
    }

    /**
     * Each session value falls back to EpbSharedObjects separately when no source home is given.
     * The ApplicationHome constructor receives location before org, in that order.
     */
    public LESCONNECTN(final ApplicationHome sourceApplicationHome) {
        super();

        //无论是否有传进来的ApplicationHome，都要把自己APPCODE设置给新的ApplicationHome
        applicationHome = new ApplicationHome(LESCONNECTN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Both blocks are built only after applicationHome is set, because their builders read it
        // for defaults and validator clauses. Moving these lines above the assignment would hand
        // them a null home.
        salesmasBlock = createSalesmasBlock();
        saleslineBlock = createSaleslineBlock();

        // The line block is attached under the header before the Document is created on the header
        // block, so the document's root already carries its lines.
        salesmasBlock.addSubBlock(saleslineBlock);

        document = new Document(salesmasBlock);
        // This application's home, with its org, location, user and app code, is registered as a
        // value context of the document.
        document.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);

        // The view is laid out from the configuration loaded for this application instance.
        final Properties appConfig = com.bririren.framework.ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);


        // The helper menu is built from function ids 10, 11, 12 and 14 of
        // DocumentHelperFunctionGroup, installed under that group's name.
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {
            10, 11, 12, 14
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions are installed on the header block.
        DocumentViewBuilder.installComponents(documentView, salesmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The generate action is bound to the header block, so it receives the selected Salesmas
        // bean.
        DocumentViewBuilder.installComponent(documentView, salesmasBlock, new GenerateAction(documentView, salesmasBlock));

        // Editing during approval is allowed only when the APPROVINGEDIT setting is exactly "Y". A
        // null or any other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // Creating new documents and inserting new lines are both switched off, so records reach
        // this screen through action() requests.
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, saleslineBlock, false);
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns the header block first, then the line block, in a new array on each call.
     */
    public Block[] getBlocks() {
        return new Block[] {salesmasBlock, saleslineBlock};
    }

    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws. The throwable is logged and not
     * rethrown, and closeCondition is not consulted.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * For open requests the source compound view takes precedence over sample beans, and when both
     * are null nothing opens. Add requests create a document from the source compound view. Any
     * other context is ignored, and every path returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;

            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else {
                if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                    document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                            openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
                }
            }
        } else {
            if (valueContext instanceof AddDocumentActionValueContext) {
                AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
                document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
            }
        }
        return null;
    }

    private Block createSalesmasBlock() {
        // The header block for Salesmas is created with no second class argument.
        final Block block = new Block(Salesmas.class, null);

        // The defaults applier gets a home variable initialised from this application's own org,
        // location, charset, user and app code.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        com.solrolin.epbtls.EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new SalesmasDefaultsApplier(applicationHomeVariable));

        // Transform supports supply the display names and status labels shown beside the stored
        // ids and codes.
        block.addTransformSupport(PQMarks.Epbmas_FromEpbName());
        block.addTransformSupport(PQMarks.Epbmas_ToEpbName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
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
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(SystemConstantMarks.Salesmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._VatFlg());


        // Paired billing and delivery fields share one lookup each. For example, fromEpbId and
        // toEpbId both use EPB, and cityId and dcityId both use CITY.
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("fromEpbId", LOVBeanMarks.EPB());
        block.registerLOVBean("toEpbId", LOVBeanMarks.EPB());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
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
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());

        // The header's org, location, customer name, totals and source record keys are not
        // user-editable.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("vatRate");
        block.registerReadOnlyFieldName("itemNetTotal");
        block.registerReadOnlyFieldName("freightAmt");
        block.registerReadOnlyFieldName("sipmasRecKey");
        block.registerReadOnlyFieldName("siplineRecKey");

        // Location and org must be filled. Each validator below checks that a referenced code
        // exists in its table.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", "fromEpbId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", "toEpbId", 2));
        // Customer, currency and marking are validated together with orgId. The customer check
        // also adds the clause that BusinessUtility derives from the CUSTOMER lookup for this
        // home, keeping validation consistent with that lookup.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] {"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // Delivery fields are checked against the same key columns as the billing fields, e.g.
        // dcityId against EpCity's cityId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        // Form group labels come from the lesconnectn bundle, which is loaded by a field
        // initialiser before this method runs.
        block.registerFormGroup("lesconnectnGroup1", bundle.getString("LESCONNECTN_GROUP_1"));
        block.registerFormGroup("lesconnectnGroup2", bundle.getString("LESCONNECTN_GROUP_2"));
        block.registerFormGroup("lesconnectnGroup3", bundle.getString("LESCONNECTN_GROUP_3"));
        block.registerFormGroup("lesconnectnGroup4", bundle.getString("LESCONNECTN_GROUP_4"));
        block.registerFormGroup("lesconnectnGroup5", bundle.getString("LESCONNECTN_GROUP_5"));

        // custId is shown paired with the customer name on the form.
        block.registerFormPair("custId", "name");

        // Automators fill dependent header fields, such as currency, document date, marking,
        // addresses and city or state, as related values change.
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.DocDateAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.MarkingAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.CityIdAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.DcityIdAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.StateIdAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.DstateIdAutomator());

        return block;
    }

    private Block createSaleslineBlock() {
        // The line block for Salesline uses SaleslineDBT as its second class argument.
        final Block block = new Block(Salesline.class, SaleslineDBT.class);

        block.setDefaultsApplier(new SaleslineDefaultsApplier());

        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // A transform pool for TmpQtydtl is set up with the lineMsg and colorMap fields.
        block.setupTransformSupportPool(com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Inr3plline_LineType());
        block.addTransformSupport(SystemConstantMarks._CheckFlg());

        // refStkId uses the same stock lookup as stkId. Attribute fields 3 to 5 use the detail
        // lookups.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSALESINPUT());

        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcRecKey");

        // PLU entries are validated against PLUMASSALECUST, the same lookup registered for pluId.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // Stock ids are validated with the extra clause derived from the STKMASSALESINPUT lookup,
        // so a code accepted by the lookup passes here.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        // Attributes 1 and 2 are validated as pairs with stkId. Attributes 3 to 5 are validated
        // against their own attribute id columns.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // The uom field is checked against Stkuom's uomId column.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));

        // Line automators recompute linked values such as price, discount, UOM quantity and ratio,
        // stock quantity, name and attributes when their source fields change.
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.StkIdAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.PluIdAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.ListPriceAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.NetPriceAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.DiscChrAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.UomQtyAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.UomAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.UomRatioAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.StkQtyAutomator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.Stkattr1Automator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.Stkattr2Automator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.Stkattr3Automator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.Stkattr4Automator());
        block.addAutomator(com.solrolin.epbtls.framework.automator.AutomatorMarks.Stkattr5Automator());

        // Line keys, source references, UOM id and discount number cannot be edited by users.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        return block;
    }


    /**
     * Shared logger, used by close to record cleanup failures.
     */
    private final static Log LOG = LogFactory.getLog(LESCONNECTN.class);
    /**
     * This bundle is loaded before the constructor body runs, so createSalesmasBlock can read the
     * form group labels from it.
     */
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("lesconnectn", com.bririren.framework.BundleControl.getAppBundleControl());
    /**
     * applicationHome is assigned once in the constructor and read by both block builders.
     */
    private final ApplicationHome applicationHome;
    private final Block salesmasBlock;
    private final Block saleslineBlock;
    /**
     * The document is rooted at the header block and serves every open and add request.
     */
    private final Document document;
    /**
     * documentView is built from the document and app config, and is cleaned up by close.
     */
    private final View documentView;

}
