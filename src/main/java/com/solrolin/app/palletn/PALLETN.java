/*
 * Sets up a pallet document editor with a Palletmas header block and a Palletline line block
 * nested under it. The constructor builds an ApplicationHome, using the given one or shared
 * session values, and then builds both blocks. It wraps the header block in a Document, builds the
 * view from the loaded app config, and installs menus and actions, some of them only when settings
 * allow. After that, action() routes open and add requests to the document and close() tears down
 * the view. The block factory methods read the home and the bundle, so both must exist before
 * those methods run.
 */
package com.solrolin.app.palletn;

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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Palletline;
import com.bririren.pst.entity.Palletmas;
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
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PALLETN
    extends AbstractApplication {

    /**
     * Returns the home built in the constructor, which is always a fresh object, never the
     * instance passed to the constructor.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call, with the header block first and the line block second,
     * matching the nesting set up in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{palletmasBlock, palletlineBlock};
    }

    /**
     * The closeCondition argument is not consulted. The method returns 0 once the view is cleaned
     * up, and 1 if anything is thrown, Errors included; the throwable is logged and not rethrown.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Only open and add requests are handled, and any other command type falls through untouched.
     * The method returns null in every case.
     */
    public ValueContext action(ValueContext actionCommand) {
        if (actionCommand instanceof OpenDocumentActionValueContext) {
            //Open document.
            OpenDocumentActionValueContext ctx
                = (OpenDocumentActionValueContext) actionCommand;
            // A source compound view takes precedence, and sample beans are used only when no view
            // is supplied. If a context carries neither, the open request does nothing.
            if (ctx.getSourceCompoundView() != null) {
                document.openDocument(
                    ctx.getSourceCompoundView(),
                    ctx.getSourcePosition(),
                    ctx.isOpenForEdit());
            } else if (ctx.getSourceSampleBeans() != null) {
                document.openDocument(
                    ctx.getSourceSampleBeans(),
                    ctx.getSourcePosition(),
                    ctx.isOpenForEdit());
            }
        } else if (actionCommand instanceof AddDocumentActionValueContext) {
            //Add a new document.
            AddDocumentActionValueContext ctx
                = (AddDocumentActionValueContext) actionCommand;
            // Adding uses only the source compound view and takes no position or edit flag.
            document.addDocument(
                ctx.getSourceCompoundView()
            );
        }
        return null;
    }

    /**
     * Builds the header block: defaults, display lookups, pick lists, read-only fields,
     * validators, automators and form layout.
     */
    private Block createPalletmasBlock() {
        Block block = new Block(Palletmas.class, null);
        // The home variable is filled with the org, location, charset, user and app code before
        // the defaults applier receives it, so header defaults can draw on those values.
        ApplicationHomeVariable ahv =
            new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
            ahv,
            applicationHome.getOrgId(),
            applicationHome.getLocId(),
            applicationHome.getCharset(),
            applicationHome.getUserId(),
            applicationHome.getAppCode());
        block.setDefaultsApplier(new PalletmasDefaultsApplier(ahv));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        block.addTransformSupport(PQMarks.Pallettype_Name());
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());
        // Pick lists are keyed by field name. Country, city, state and zone each appear twice,
        // once for the plain field and once for its d-prefixed counterpart, and both entries share
        // the same list.
        block.registerLOVBean(
            "orgId",
            LOVBeanMarks.ORG());
        block.registerLOVBean(
            "locId",
            LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean(
            "userId",
            LOVBeanMarks.EPUSER());
        block.registerLOVBean(
            "custId",
            LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean(
            "deptId",
            LOVBeanMarks.DEPT());
        block.registerLOVBean(
            "projId",
            LOVBeanMarks.PROJMAS());
        block.registerLOVBean(
            "empId",
            LOVBeanMarks.EMPEDIT());
        block.registerLOVBean(
            "vslId",
            LOVBeanMarks.MLVESSEL());
        block.registerLOVBean(
            "marking",
            LOVBeanMarks.MARKING());
        block.registerLOVBean(
            "countryId",
            LOVBeanMarks.COUNTRY());
        block.registerLOVBean(
            "dcountryId",
            LOVBeanMarks.COUNTRY());
        block.registerLOVBean(
            "cityId",
            LOVBeanMarks.CITY());
        block.registerLOVBean(
            "dcityId",
            LOVBeanMarks.CITY());
        block.registerLOVBean(
            "stateId",
            LOVBeanMarks.STATE());
        block.registerLOVBean(
            "dstateId",
            LOVBeanMarks.STATE());
        block.registerLOVBean(
            "zoneId",
            LOVBeanMarks.ZONE());
        block.registerLOVBean(
            "dzoneId",
            LOVBeanMarks.ZONE());
        // Both address keys draw on the same customer address list, so the delivery address and
        // the billing address are chosen from one source.
        block.registerLOVBean(
            "dlyAddrKey",
            LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean(
            "billAddrKey",
            LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean(
            "palletType",
            LOVBeanMarks.PALLETTYPE());
        // Marks as not editable the three home identifiers, the customer name shown beside custId,
        // and the three totals.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalNetWt");
        block.registerReadOnlyFieldName("totalVolumn");
        // Location and document date must be filled in. Every validator in this class passes the
        // same trailing argument, 2.
        block.addValidator(
            new NotNullValidator(
            "locId",
            2));
        block.addValidator(
            new NotNullValidator(
            "docDate",
            2));
        // The customer is checked together with orgId as a composite key, narrowed by an extra
        // clause taken from the same list mark that is registered for custId.
        block.addValidator(
            new ForeignDatabaseValidator(
            Customer.class,
            new String[]{"custId", "orgId"},
            BusinessUtility.getValidatorAdditionalClause(
                applicationHome,
                LOVBeanMarks.CUSTOMEREDIT()),
            2));
        // Here the first name is the entity column and the second is the block field; both are
        // projId, plus the clause from the project list.
        block.addValidator(
            new ForeignDatabaseValidator(
            Projmas.class,
            "projId",
            "projId",
            BusinessUtility.getValidatorAdditionalClause(
                applicationHome,
                LOVBeanMarks.PROJMAS()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpDept.class,
            new String[]{"deptId", "orgId"},
            BusinessUtility.getValidatorAdditionalClause(
                applicationHome,
                LOVBeanMarks.DEPT()),
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpEmp.class,
            new String[]{"empId", "orgId"},
            BusinessUtility.getValidatorAdditionalClause(
                applicationHome,
                LOVBeanMarks.EMPEDIT()),
            2));
        // Marking is checked together with orgId but without an extra clause, and the vessel is
        // checked by its id alone.
        block.addValidator(
            new ForeignDatabaseValidator(
            Marking.class,
            new String[]{"marking", "orgId"},
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Mlvessel.class,
            "vslId",
            2));
        // These four checks cover the plain location fields, each looked up by its own name.
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCity.class,
            "cityId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpState.class,
            "stateId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCountry.class,
            "countryId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpZone.class,
            "zoneId",
            2));
        // The delivery fields are checked against the same tables as the plain fields. For
        // example, dcityId is looked up in EpCity's cityId column, so both fields share one set of
        // valid cities.
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCity.class,
            "cityId",
            "dcityId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpState.class,
            "stateId",
            "dstateId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpCountry.class,
            "countryId",
            "dcountryId",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            EpZone.class,
            "zoneId",
            "dzoneId",
            2));
        // Registers the header automators: employee, marking, customer, both address keys, city
        // and state plus their delivery forms, document date and department.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        // Group labels come from the palletn bundle; ResourceBundle.getString throws
        // MissingResourceException if a key is absent, which would fail construction.
        block.registerFormGroup("palletnGroup1", bundle.getString("PALLETN_GROUP_1"));
        block.registerFormGroup("palletnGroup2", bundle.getString("PALLETN_GROUP_2"));
        block.registerFormGroup("palletnGroup3", bundle.getString("PALLETN_GROUP_3"));
        block.registerFormGroup("palletnGroup4", bundle.getString("PALLETN_GROUP_4"));
        block.registerFormGroup("palletnGroup5", bundle.getString("PALLETN_GROUP_5"));
        // Each pair links a key field to the name field displayed beside it.
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        block.registerFormPair("custId", "name");
        return block;
    }

    /**
     * Builds the line block, which differs from the header block by also supplying PalletlineDBT
     * to the Block constructor.
     */
    private Block createPalletlineBlock() {
        Block block = new Block(Palletline.class, PalletlineDBT.class);
        // This home variable is handed over without the initialize step that the header block
        // applies to its own.
        block.setDefaultsApplier(new PalletlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Sets up a transform support pool for the two listed columns, lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Cinvline_LineType());
        block.addTransformSupport(SystemConstantMarks.Cinvline_UnitWeightUom());
        block.registerLOVBean(
            "pluId",
            LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean(
            "stkId",
            LOVBeanMarks.STKMAS());
        block.registerLOVBean(
            "uom",
            LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean(
            "uomId",
            LOVBeanMarks.STKUOM());
        block.registerLOVBean(
            "stkattr1",
            LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean(
            "stkattr2",
            LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean(
            "stkattr3",
            LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean(
            "stkattr4",
            LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean(
            "stkattr5",
            LOVBeanMarks.STKATTRDTL5());
        // Source keys, record links, attribute ids and uomId cannot be edited here.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");

        // The setting is read once, when the block is built, so the validators below reflect its
        // value at construction only.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Name, both quantities and unit weight are mandatory on every line.
        block.addValidator(
            new NotNullValidator(
            "name",
            2));
        block.addValidator(
            new NotNullValidator(
            "uomQty",
            2));
        block.addValidator(
            new NotNullValidator(
            "stkQty",
            2));
        block.addValidator(
            new NotNullValidator(
            "unitWeight",
            2));
        // The PLU check is given the same list name that is registered for pluId above.
        block.addValidator(
            new PluIdValidator("PLUMASSALECUST"));
        // The stock id is checked against Stkmas with the extra clause taken from the stock list.
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkmas.class,
            "stkId",
            "stkId",
            BusinessUtility.getValidatorAdditionalClause(
                applicationHome,
                LOVBeanMarks.STKMAS()),
            2));
        // The unit checks are added only when the setting is exactly "N". For example, a value of
        // "Y", any other value, or a missing setting means neither Stkuom check is registered.
        if ((uomRefStkSetting != null && "N".equals(uomRefStkSetting))) {
            // Checks that uom exists in Stkuom's uomId column, and then checks uomId itself.
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                "uom",
                2));
            block.addValidator(
                new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                2));
        }
        // Attribute values 1 and 2 are checked together with stkId, so each value must exist for
        // that particular stock item.
        block.addValidator(
            new ForeignDatabaseValidator(
            StkmasAttr1.class,
            new String[]{"stkId", "stkattr1"},
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            StkmasAttr2.class,
            new String[]{"stkId", "stkattr2"},
            2));
        // Attributes 3 to 5 are checked together with their own attribute ids in the detail
        // tables.
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr3Dtl.class,
            new String[]{"stkattr3Id", "stkattr3"},
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr4Dtl.class,
            new String[]{"stkattr4Id", "stkattr4"},
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr5Dtl.class,
            new String[]{"stkattr5Id", "stkattr5"},
            2));
        // Each attribute id must itself exist in its master table.
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr1.class,
            "stkattr1Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr2.class,
            "stkattr2Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr3.class,
            "stkattr3Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr4.class,
            "stkattr4Id",
            2));
        block.addValidator(
            new ForeignDatabaseValidator(
            Stkattr5.class,
            "stkattr5Id",
            2));
        // Runs the legacy line-information check against Palletmas, once for pluId and once for
        // stkId.
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(Palletmas.class, "pluId"));
        block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(Palletmas.class, "stkId"));
        // Registers the line automators: stock, PLU, both quantities, unit, ratio, line type and
        // name.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        // Tooltips are enabled for the name and remark columns.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    private final static Log LOG = LogFactory.getLog(PALLETN.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is already loaded
     * when createPalletmasBlock reads group labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("palletn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block palletmasBlock;
    private final Block palletlineBlock;
    private final Document document;
    private final View documentView;
    private static final String YES = "Y";

    /**
     * With no home given, every value is taken from EpbSharedObjects.
     */
    public PALLETN() {
        this(null);
    }

    public PALLETN(ApplicationHome applicationHome) {
        // Each value falls back to EpbSharedObjects individually when no home is given, and the
        // new home is named after this class's simple name.
        this.applicationHome = new ApplicationHome(
            PALLETN.class.getSimpleName(),
            applicationHome == null ? EpbSharedObjects.getCharset() : applicationHome.getCharset(),
            applicationHome == null ? EpbSharedObjects.getLocId() : applicationHome.getLocId(),
            applicationHome == null ? EpbSharedObjects.getOrgId() : applicationHome.getOrgId(),
            applicationHome == null ? EpbSharedObjects.getUserId() : applicationHome.getUserId());
        // The home must be assigned before either block is built, since both factory methods read
        // it.
        palletmasBlock = createPalletmasBlock();
        palletlineBlock = createPalletlineBlock();

        // Attaching the line block makes the header block the single root that the Document
        // receives.
        palletmasBlock.addSubBlock(palletlineBlock);

        // The home is registered as a value context on the document.
        document = new Document(palletmasBlock);
        document.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl =
            new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The same config object feeds the view builder and the actions installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView =
            DocumentViewBuilder.buildDocumentView(
            document,
            appConfig);

        // The function groups take the built view, so they can only be created after
        // buildDocumentView returns.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
            new DocumentTransitionFunctionGroup(
            documentView,
            new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(
            documentView,
            documentTransitionFunctionGroup.getName(),
            documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup =
            new DocumentHelperFunctionGroup(
            documentView,
            new int[]{1, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(
            documentView,
            documentHelperFunctionGroup.getName(),
            documentHelperFunctionGroup.getActions());

        // Installs shortcut actions on the header block.
        DocumentViewBuilder.installComponents(
            documentView,
            palletmasBlock,
            new DocumentShortcutFunctionGroup(documentView).getActions(),
            false);

        // Installs the import action on the line block, giving it both blocks and the PALLETMAS
        // key.
        DocumentViewBuilder.installComponent(
            documentView,
            palletlineBlock,
            new PushImportDocumentLineAction(
            documentView,
            palletmasBlock,
            appConfig,
            "PALLETMAS",
            palletmasBlock,
            palletlineBlock));
        // The first TRANSFER setting for this app, location and org must be exactly "Y". Calling
        // YES.equals handles a null result as disabled.
        if (YES.equals(
            BusinessUtility.getAppSetting(
                this.applicationHome.getAppCode(),
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "TRANSFER",
                1))) {
            DocumentViewBuilder.installComponent(
                documentView,
                palletmasBlock,
                new TransferFromSoAction(
                documentView,
                appConfig),
                true);
        }
        // The second TRANSFER setting gates the other transfer action in the same way.
        if (YES.equals(
            BusinessUtility.getAppSetting(
                this.applicationHome.getAppCode(),
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "TRANSFER",
                2))) {
            DocumentViewBuilder.installComponent(
                documentView,
                palletmasBlock,
                new TransferFromMldAction(
                documentView,
                appConfig),
                true);
        }

        // One Action instance is placed both as a component and as a menu item; in Swing,
        // components that share an Action also share its enabled state.
        Action stockQuantityActionForLine =
            new StockQuantityAction(
            documentView,
            palletlineBlock);
        DocumentViewBuilder.installComponent(
            documentView,
            palletlineBlock,
            stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(
            documentView,
            palletlineBlock,
            new Action[]{stockQuantityActionForLine});

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
            documentView,
            "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

    }
}
