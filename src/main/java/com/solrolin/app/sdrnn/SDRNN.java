/*
 * Builds a document editor from five data blocks and wires them into one view. The root is a head
 * block over Sdrnmas, with line, tax and reference blocks under it and a kit block under the
 * lines. The constructor reads site settings once and creates each block through its create
 * method. It attaches the tax, reference and kit blocks only when their setting is not exactly N,
 * wraps the root in a Document, then builds the view and installs menus, toolbar and block
 * actions. The instance is also the document's listener, so head bean changes come back through
 * topBlockBeanChanged; open and add requests arrive through action.
 */
package com.solrolin.app.sdrnn;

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
import com.bririren.pst.entity.Sdrnline;
import com.bririren.pst.entity.SdrnlineKit;
import com.bririren.pst.entity.Sdrnmas;
import com.bririren.pst.entity.Sdrnref;
import com.bririren.pst.entity.Sdrntax;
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
import com.bririren.pst.entity.Storemas;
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
 * Acts both as the application that owns the blocks and view and as the listener of its own
 * Document. The listener link is made in the constructor with addDocumentListener(this), which
 * routes head bean changes to topBlockBeanChanged.
 */
public class SDRNN extends AbstractApplication implements DocumentListener {

    /**
     * Shared logger; only close writes to it, when view cleanup fails.
     */
    private final static Log LOG = LogFactory.getLog(SDRNN.class);
    /**
     * Holds the form group titles and total labels. As a field initializer it runs before the
     * constructor body, so it is ready when createSdrnmasBlock and createSdrnlineBlock call
     * getString. A missing key there throws MissingResourceException and aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sdrnn", BundleControl.getAppBundleControl()); // NOI18N
    /**
     * Built in the constructor from either the caller's home or the shared session values. Every
     * defaults applier, every validator extra clause and the document's value contexts draw on
     * this one object.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree and the only block the Document is built from.
     */
    private final Block sdrnmasBlock;
    /**
     * Always linked directly under the head block.
     */
    private final Block sdrnlineBlock;
    /**
     * Hangs under the line block, not the head, and is linked only when KITITEM is not exactly N.
     */
    private final Block sdrnlineKitBlock;
    /**
     * Linked under the head block unless MASTAX is exactly N.
     */
    private final Block sdrntaxBlock;
    /**
     * Linked under the head block unless MASREF is exactly N.
     */
    private final Block sdrnrefBlock;
    /**
     * Created from the root block alone, after every addSubBlock call has run.
     */
    private final Document document;
    /**
     * Built from the document and app config. Menus and block actions are installed on it in the
     * constructor, and close tears it down.
     */
    private final View documentView;

    /**
     * Returns the home made in the constructor, not the one passed in. Its charset, location, org
     * and user match the source, but its name is always this class's simple name.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists all five blocks in the order head, line, reference, kit, tax, which is not the
        // creation order. Tax, reference and kit are included even when the settings kept them
        // from being linked as sub-blocks.
        return new Block[]{sdrnmasBlock, sdrnlineBlock, sdrnrefBlock, sdrnlineKitBlock, sdrntaxBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up. If cleanup throws anything, errors included, it
        // logs the throwable and returns 1 instead of rethrowing; closeCondition is never
        // consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Re-runs the supplier-related head validator against a copy of the changed head bean. It
     * scans the head block's validators and picks the
     * LegacyDocumentHeadRelatedInformationValidator whose first associated field is suppId, the
     * one added in createSdrnmasBlock. It then calls initialize, validate and cleanup in that
     * order, so the validator is bound to the block's value contexts only for this call. The
     * return value of validate is not used.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : sdrnmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                // Reads element 0, so this relies on each such validator reporting at least one
                // associated field name. Validators of this class whose first field is not suppId
                // are skipped.
                if ("suppId".equals(validator.getAssociatedFieldNames()[0])) {
                    validator.initialize(sdrnmasBlock.getValueContexts());
                    // Validates the copy handed in by the document; the second argument is passed
                    // as null.
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();
                }
            }
        }
    }

    /**
     * Handles the two request kinds this application accepts and always returns null; any other
     * context is ignored. An open request uses the source compound view when present, otherwise
     * the source sample beans, with the same position and edit flag either way. If both are null,
     * nothing is opened.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext _valueContext = (OpenDocumentActionValueContext) valueContext;
            if (_valueContext.getSourceCompoundView() != null) {
                // The compound view is checked first, so when both sources are set the sample
                // beans are not used.
                document.openDocument(_valueContext.getSourceCompoundView(), _valueContext.getSourcePosition(), _valueContext.isOpenForEdit());
            } else if (_valueContext.getSourceSampleBeans() != null) {
                document.openDocument(_valueContext.getSourceSampleBeans(), _valueContext.getSourcePosition(), _valueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext _valueContext = (AddDocumentActionValueContext) valueContext;
            // An add request passes only its compound view; it carries no position or edit flag.
            document.addDocument(_valueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the head block: display transforms for code fields, pick lists, read-only totals,
     * mandatory and foreign-key checks, automators, form groups and paired fields. It is the only
     * block whose ApplicationHomeVariable goes through initializeApplicationHomeVariable. The
     * other defaults appliers get a variable constructed from the home alone.
     */
    private Block createSdrnmasBlock() {
        // Passes no DBT class, unlike the line, kit, reference and tax blocks.
        Block block = new Block(Sdrnmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Copies org, location, charset, user and app code from the home into the variable before
        // it reaches the defaults applier.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new SdrnmasDefaultsApplier(applicationHomeVariable));
        // Each transform support registers a lookup named after its entity and target, such as
        // EpDept_Name. The delivery city, state, country and zone get their own D-prefixed entries
        // further down.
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
        // The contra account lookup is bound explicitly to contAccId, while the other marks here
        // take no field name.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId")); //NOI18N
        // System-constant transforms for the status and flag fields follow the name lookups.
        block.addTransformSupport(SystemConstantMarks.Sdrnmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // Ten analysis-code name lookups, one for each anaId field that gets a pick list below.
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
        // Pick lists by field name. Each delivery field reuses the list of its plain counterpart;
        // for example, dcountryId and countryId both use COUNTRY. dlyAddrKey uses LOCFORORG.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT()); // NOI18N
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT()); // NOI18N
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS()); // NOI18N
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE()); // NOI18N
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT()); // NOI18N
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX()); // NOI18N
        block.registerLOVBean("currId", LOVBeanMarks.CURR()); // NOI18N
        block.registerLOVBean("termId", LOVBeanMarks.TERM()); // NOI18N
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE()); // NOI18N
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1()); // NOI18N
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2()); // NOI18N
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3()); // NOI18N
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL()); // NOI18N
        block.registerLOVBean("marking", LOVBeanMarks.MARKING()); // NOI18N
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT()); // NOI18N
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY()); // NOI18N
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY()); // NOI18N
        block.registerLOVBean("cityId", LOVBeanMarks.CITY()); // NOI18N
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY()); // NOI18N
        block.registerLOVBean("stateId", LOVBeanMarks.STATE()); // NOI18N
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE()); // NOI18N
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE()); // NOI18N
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE()); // NOI18N
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORG()); // NOI18N
        // anaId1 to anaId10 map one to one onto GLANAID01 to GLANAID10.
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
        // Uses ACCMASCONT, the same mark that later supplies the contra account validator's extra
        // clause.
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT()); //NOI18N
        // Locks identity fields, the posting key and every header total. taxRate and discNum are
        // read-only yet also required by the not-null checks below, so they must be filled by
        // defaults or automators rather than typed.
        block.registerReadOnlyFieldName("orgId"); // NOI18N
        block.registerReadOnlyFieldName("locId"); // NOI18N
        block.registerReadOnlyFieldName("statusFlg"); //NOI18N
        block.registerReadOnlyFieldName("userId"); // NOI18N
        block.registerReadOnlyFieldName("discNum"); // NOI18N
        block.registerReadOnlyFieldName("vouPostKey"); // NOI18N
        block.registerReadOnlyFieldName("totalQty"); // NOI18N
        block.registerReadOnlyFieldName("totalVolumn"); // NOI18N
        block.registerReadOnlyFieldName("totalWeight"); // NOI18N
        block.registerReadOnlyFieldName("totalRetail"); // NOI18N
        block.registerReadOnlyFieldName("grantTotal"); // NOI18N
        block.registerReadOnlyFieldName("beforeDisc"); // NOI18N
        block.registerReadOnlyFieldName("totalDisc"); // NOI18N
        block.registerReadOnlyFieldName("totalNet"); // NOI18N
        block.registerReadOnlyFieldName("totalTax"); // NOI18N
        block.registerReadOnlyFieldName("homeTotalNet"); // NOI18N
        block.registerReadOnlyFieldName("homeTotalTax"); // NOI18N
        block.registerReadOnlyFieldName("homeGrandTotal"); // NOI18N
        block.registerReadOnlyFieldName("taxRate"); // NOI18N
        // Mandatory head fields. Each takes a field name and the same constant 2 that every
        // validator in this class is given.
        block.addValidator(new NotNullValidator("locId", 2)); // NOI18N
        block.addValidator(new NotNullValidator("orgId", 2)); // NOI18N
        block.addValidator(new NotNullValidator("docDate", 2)); // NOI18N
        block.addValidator(new NotNullValidator("taxId", 2)); // NOI18N
        block.addValidator(new NotNullValidator("taxRate", 2)); // NOI18N
        block.addValidator(new NotNullValidator("currId", 2)); // NOI18N
        block.addValidator(new NotNullValidator("currRate", 2)); // NOI18N
        block.addValidator(new NotNullValidator("discNum", 2)); // NOI18N
        // Foreign-key checks against master tables begin here. The array forms list fields matched
        // together, so suppId is checked within the document's orgId. Where a field has a pick
        // list, the extra clause comes from that same LOV mark, here SUPPLIEREDIT, so the check
        // and the list draw on one mark.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2)); // NOI18N
        // Currency, marking and terms are checked on org and code only, with no extra clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2)); // NOI18N
        // The two arrays line up by position: Accmas accId and orgId are matched against the
        // head's contAccId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAccId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT()), 2)); // NOI18N
        // Single-field checks with no org scope.
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2)); // NOI18N
        // Delivery location fields are checked against the same master tables as the main ones.
        // The three-argument form pairs the entity field, for example cityId, with the block field
        // dcityId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2)); // NOI18N
        // Analysis codes are validated only when VALIDATEANA is exactly Y. With null or any other
        // value, all ten checks are skipped.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // Each check gets the GlanaDtl entity, the common 2, the analysis group code and the
            // home's org.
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
        // topBlockBeanChanged finds this instance by its first field name, suppId, so changing
        // that name here would stop the re-run on head changes.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));
        // Automators for dependent head fields. Main and delivery city and state each get their
        // own, and purchase-document variants are used for currency and for the billing and
        // delivery address keys.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.RefDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The framework supplier automator and the local CustomizeSuppIdAutomator are both
        // registered, the local one directly after.
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        // Titles come from the keys SDRNN_GROUP_1 to SDRNN_GROUP_7. All seven must exist, or
        // getString throws MissingResourceException during construction.
        block.registerFormGroup("sdrnnGroup1", bundle.getString("SDRNN_GROUP_1")); // NOI18N
        block.registerFormGroup("sdrnnGroup2", bundle.getString("SDRNN_GROUP_2")); // NOI18N
        block.registerFormGroup("sdrnnGroup3", bundle.getString("SDRNN_GROUP_3")); // NOI18N
        block.registerFormGroup("sdrnnGroup4", bundle.getString("SDRNN_GROUP_4")); // NOI18N
        block.registerFormGroup("sdrnnGroup5", bundle.getString("SDRNN_GROUP_5")); // NOI18N
        block.registerFormGroup("sdrnnGroup6", bundle.getString("SDRNN_GROUP_6")); // NOI18N
        block.registerFormGroup("sdrnnGroup7", bundle.getString("SDRNN_GROUP_7")); // NOI18N
        // Each pair places a field next to its companion, for example currId with currRate and
        // suppId with name.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum"); // NOI18N
        block.registerFormPair("taxId", "taxRate"); // NOI18N
        block.registerFormPair("suppId", "name"); // NOI18N
        block.registerFormPair("dlyAddrKey", "daddrName"); // NOI18N
        block.registerFormPair("billAddrKey", "addrName"); // NOI18N
        return block;
    }

    /**
     * Builds the line block over Sdrnline with SdrnlineDBT, a defaults applier and a duplicate
     * resetter. Its calculators are the only links from line values to head totals set up in this
     * class; the kit block has none.
     */
    private Block createSdrnlineBlock() {
        Block block = new Block(Sdrnline.class, SdrnlineDBT.class);
        // The variable here is built from the home without initializeApplicationHomeVariable,
        // unlike the head block's.
        block.setDefaultsApplier(new SdrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SdrnlineDuplicateResetter());
        // INITIALIZE TRANSFORM SUPPORT
        block.addTransformSupport(PQMarks.Storemas_Name());
        // Name lookups for the store, the five stock attributes, account, HS code, delivery type
        // and code, zone, project, department and unit of measure.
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
        // Brand and category lookups taken from the stock master.
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        // The same ten analysis name lookups as the head block.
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
        
        // Sets up the TmpQtydtl pool for the lineMsg and colorMap fields; the kit block makes the
        // identical call.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        
        // System constants for line type, weight unit, completion flag and the kit price and
        // quantity flags.
        block.addTransformSupport(SystemConstantMarks.Sdrnline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sdrnline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        // REGISTER LOV BEAN
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS()); //NOI18N
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT()); // NOI18N
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE()); //NOI18N
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE()); //NOI18N
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE()); //NOI18N
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS()); //NOI18N
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT()); //NOI18N
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT()); //NOI18N
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP()); // NOI18N
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT()); // NOI18N
        // uom always picks from UOMREFSTK; only the uom validators depend on the UOMREFSTK
        // setting.
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK()); // NOI18N
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS()); // NOI18N
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1()); // NOI18N
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2()); // NOI18N
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3()); // NOI18N
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4()); // NOI18N
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5()); // NOI18N
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC()); // NOI18N
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX()); // NOI18N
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
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP()); // NOI18N
        // REGISTER READ-ONLY FIELD
        block.registerReadOnlyFieldName("recKey"); // NOI18N
        block.registerReadOnlyFieldName("mainRecKey"); // NOI18N
        block.registerReadOnlyFieldName("masRecKey"); // NOI18N
        block.registerReadOnlyFieldName("refRecKey"); // NOI18N
        block.registerReadOnlyFieldName("traceRecKey"); // NOI18N
        block.registerReadOnlyFieldName("uomId"); // NOI18N
        block.registerReadOnlyFieldName("discNum"); // NOI18N

        // Locks uomRatio and stkQty only when DISABLEUOMRATIO is set and not exactly N; when the
        // setting is absent they stay editable. This is the reverse of MASTAX, MASREF and KITITEM
        // in the constructor, where null counts as on.
        final String DISABLEUOMRATIO = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (DISABLEUOMRATIO != null && !"N".equals(DISABLEUOMRATIO)) {
            block.registerReadOnlyFieldName("uomRatio"); // NOI18N
            block.registerReadOnlyFieldName("stkQty"); // NOI18N
        }

        // Attribute ids, source references, all line totals, price book values and completeFlg are
        // read-only.
        block.registerReadOnlyFieldName("taxRate"); // NOI18N
        block.registerReadOnlyFieldName("stkattr1Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr2Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr3Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr4Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr5Id"); // NOI18N
        block.registerReadOnlyFieldName("srcCode"); // NOI18N
        block.registerReadOnlyFieldName("srcLocId"); // NOI18N
        block.registerReadOnlyFieldName("srcDocId"); // NOI18N
        block.registerReadOnlyFieldName("srcRecKey"); // NOI18N
        block.registerReadOnlyFieldName("srcLineRecKey"); // NOI18N
        block.registerReadOnlyFieldName("oriRecKey"); // NOI18N
        block.registerReadOnlyFieldName("lineTotal"); // NOI18N
        block.registerReadOnlyFieldName("lineTotalAftdisc"); // NOI18N
        block.registerReadOnlyFieldName("lineTax"); // NOI18N
        block.registerReadOnlyFieldName("lineTotalNet"); // NOI18N
        block.registerReadOnlyFieldName("lineTotalWithTax"); // NOI18N
        block.registerReadOnlyFieldName("pbCode"); // NOI18N
        block.registerReadOnlyFieldName("pbPrice"); // NOI18N
        block.registerReadOnlyFieldName("retailNetPrice"); // NOI18N
        block.registerReadOnlyFieldName("completeFlg"); // NOI18N
        block.registerReadOnlyFieldName("srcQty"); // NOI18N
        // ADD VALIDATORS
        final String UOMREFSTK = BusinessUtility.getSetting("UOMREFSTK");
        // Required line fields. discNum is also read-only, so its value must come from defaults or
        // automators.
        block.addValidator(new NotNullValidator("name", 2)); // NOI18N
        block.addValidator(new NotNullValidator("uomQty", 2)); // NOI18N
        block.addValidator(new NotNullValidator("stkQty", 2)); // NOI18N
        // listPrice and netPrice must be present even though their visibility is governed by the
        // price privileges set in the constructor.
        block.addValidator(new NotNullValidator("listPrice", 2)); // NOI18N
        block.addValidator(new NotNullValidator("discNum", 2)); // NOI18N
        block.addValidator(new NotNullValidator("netPrice", 2)); // NOI18N
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Checks pluId against PLUMASPURSUPP, the same code as the pluId pick list.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP")); // NOI18N
        // stkId is checked with the clause of STKMASPURINPUT, the mark its pick list uses.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2)); // NOI18N
        // The store check builds its clause from STOREMAS, while the storeId pick list uses
        // STOREMASLOC.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2)); // NOI18N
        // With UOMREFSTK exactly N, uom is checked against Stkuom's uomId and uomId is checked on
        // its own. With null or any other value, neither check is added.
        if (UOMREFSTK != null && "N".equals(UOMREFSTK)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2)); // NOI18N
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        // Assortment, account, tax and delivery checks; the account and tax checks are scoped by
        // orgId.
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2)); // NOI18N
        // dlyzoneId is checked against EpZone's zoneId.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values are checked in pairs: stkattr1 and stkattr2 against the item's own
        // attribute rows keyed by stkId, and stkattr3 to stkattr5 against the detail rows of their
        // attribute id. Each attribute id is then checked on its own.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2)); // NOI18N
        // Same VALIDATEANA gate as the head block; only Y adds the ten analysis checks.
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
        // Each legacy line check is given the head entity class Sdrnmas and one field: storeId,
        // pluId or stkId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "stkId"));
        // ADD AUTOMATORS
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
        // Name and attribute automators follow the quantity, unit and tax ones in registration
        // order.
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // ADD TO TOOL TIP SWITCH
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name")); // NOI18N
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark")); // NOI18N
        // ADD CALCULATOR
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sdrnmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET"))); // NOI18N
        block.addCalculator(new LinkedValueCalculator("lineTax", Sdrnmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX"))); // NOI18N
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sdrnmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL"))); // NOI18N
        return block;
    }

    /**
     * Builds the kit block, a narrower form of the line block. It has no account, department,
     * employee, project, tax or delivery-code pick lists, no analysis, tax or account checks, no
     * tax or currency automators and no calculators. Unlike the line block, it requires storeId.
     */
    private Block createSdrnlineKitBlock() {
        Block block = new Block(SdrnlineKit.class, SdrnlineKitDBT.class);
        block.setDefaultsApplier(new SdrnlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SdrnlineKitDuplicateResetter());
        // INITIALIZE TRANSFORM SUPPORT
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
        
        // The same TmpQtydtl pool for lineMsg and colorMap as the line block.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        
        block.addTransformSupport(SystemConstantMarks.Sdrnline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sdrnline_UnitWeightUom());
        // REGISTER LOV BEAN
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS()); //NOI18N
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT()); //NOI18N
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP()); // NOI18N
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT()); // NOI18N
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK()); // NOI18N
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1()); // NOI18N
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2()); // NOI18N
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3()); // NOI18N
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4()); // NOI18N
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5()); // NOI18N
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC()); // NOI18N
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP()); // NOI18N
        // REGISTER READ-ONLY FIELD
        block.registerReadOnlyFieldName("mainRecKey"); // NOI18N
        block.registerReadOnlyFieldName("masRecKey"); // NOI18N
        block.registerReadOnlyFieldName("uomId"); // NOI18N
        block.registerReadOnlyFieldName("discNum"); // NOI18N

        // Same DISABLEUOMRATIO rule as the line block: locked only when the setting is present and
        // not N.
        final String DISABLEUOMRATIO = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (DISABLEUOMRATIO != null && !"N".equals(DISABLEUOMRATIO)) {
            block.registerReadOnlyFieldName("uomRatio"); // NOI18N
            block.registerReadOnlyFieldName("stkQty"); // NOI18N
        }

        block.registerReadOnlyFieldName("taxRate"); // NOI18N
        block.registerReadOnlyFieldName("stkattr1Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr2Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr3Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr4Id"); // NOI18N
        block.registerReadOnlyFieldName("stkattr5Id"); // NOI18N
        block.registerReadOnlyFieldName("srcCode"); // NOI18N
        block.registerReadOnlyFieldName("srcLocId"); // NOI18N
        block.registerReadOnlyFieldName("srcDocId"); // NOI18N
        block.registerReadOnlyFieldName("srcRecKey"); // NOI18N
        block.registerReadOnlyFieldName("srcLineRecKey"); // NOI18N
        block.registerReadOnlyFieldName("oriRecKey"); // NOI18N
        block.registerReadOnlyFieldName("lineTotal"); // NOI18N
        block.registerReadOnlyFieldName("lineTotalAftdisc"); // NOI18N
        block.registerReadOnlyFieldName("lineTax"); // NOI18N
        block.registerReadOnlyFieldName("lineTotalNet"); // NOI18N
        block.registerReadOnlyFieldName("lineTotalWithTax"); // NOI18N
        block.registerReadOnlyFieldName("pbCode"); // NOI18N
        block.registerReadOnlyFieldName("pbPrice"); // NOI18N
        block.registerReadOnlyFieldName("retailNetPrice"); // NOI18N
        block.registerReadOnlyFieldName("srcQty"); // NOI18N
        // ADD VALIDATORS
        final String UOMREFSTK = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("name", 2)); // NOI18N
        block.addValidator(new NotNullValidator("uomQty", 2)); // NOI18N
        block.addValidator(new NotNullValidator("stkQty", 2)); // NOI18N
        block.addValidator(new NotNullValidator("listPrice", 2)); // NOI18N
        block.addValidator(new NotNullValidator("discNum", 2)); // NOI18N
        block.addValidator(new NotNullValidator("netPrice", 2)); // NOI18N
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is mandatory only on kit rows; the line block checks storeId's foreign key but
        // does not require a value.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP")); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2)); // NOI18N
        if (UOMREFSTK != null && "N".equals(UOMREFSTK)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2)); // NOI18N
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        // The delivery type, zone and code checks stay even though this block registers no pick
        // lists for those fields.
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2)); // NOI18N
        // These checks are also given Sdrnmas, the head class, even though this block sits under
        // the line block.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "stkId"));
        // ADD AUTOMATORS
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
        // ADD TO TOOL TIP SWITCH
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name")); // NOI18N
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark")); // NOI18N
        // Returns without calculators, so kit amounts are not linked to head totals here.
        return block;
    }

    /**
     * Builds the reference block: a duplicate resetter and locked link keys, with no defaults
     * applier, pick lists or validators.
     */
    private Block createSdrnrefBlock() {
        Block block = new Block(Sdrnref.class, SdrnrefDBT.class);
        block.setDuplicateResetter(new SdrnrefDuplicateResetter());
        // REGISTER READ-ONLY FIELD
        block.registerReadOnlyFieldName("mainRecKey"); // NOI18N
        block.registerReadOnlyFieldName("masRecKey"); // NOI18N
        return block;
    }

    /**
     * Builds the tax block. accId picks from SUPPLIER, while taxId and currId reuse the head's
     * INPUTTAX and CURR marks.
     */
    private Block createSdrntaxBlock() {
        Block block = new Block(Sdrntax.class, SdrntaxDBT.class);
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER()); //NOI18N
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX()); // NOI18N
        block.registerLOVBean("currId", LOVBeanMarks.CURR()); // NOI18N
        // Transform for the tax sign constant.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        // Like the line and kit appliers, this one gets a variable built from the home without the
        // head block's initialization step.
        block.setDefaultsApplier(new SdrntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.registerReadOnlyFieldName("mainRecKey"); // NOI18N
        block.registerReadOnlyFieldName("masRecKey"); // NOI18N
        // amt, srcAmt and taxRate are read-only.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate"); // NOI18N
        // taxId and refDate must be present on every tax row.
        block.addValidator(new NotNullValidator("taxId", 2)); // NOI18N
        block.addValidator(new NotNullValidator("refDate", 2)); // NOI18N
        // The arrays line up by position: Supplier orgId with the row's orgId, and Supplier suppId
        // with accId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2)); // NOI18N
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2)); // NOI18N
        // Currency is checked on org and code only, with no extra clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2)); // NOI18N
        // The supplier automator is bound to this block's own field names: accId, accName, currId
        // and currRate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate")); // NOI18N
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Two amount pairs are kept in sync through the same currRate: currAmt with amt, and the
        // source currency amount with srcAmt. The automators for the source amount all name it
        // srcCurrAmt.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * Creates a new instance of SDRNN
     */
    public SDRNN() {
        // A null source home makes the other constructor take charset, location, org and user from
        // EpbSharedObjects.
        this(null);
    }

    /**
     * Builds everything in a fixed order: home, settings, blocks, block tree, document, security,
     * view, menus and block components. The blocks must exist before the document and view are
     * built from them. The settings read here decide both which sub-blocks are linked and which
     * block actions are installed, so the two stay in step.
     */
    public SDRNN(ApplicationHome sourceApplicationHome) {
        // Each value comes from the source home when one is given, else from the shared session;
        // the name is always this class's simple name. Argument order is name, charset, location,
        // org, user.
        applicationHome = new ApplicationHome(SDRNN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read once per construction; since the block links are final, a later change needs a new
        // instance. For each of these three settings, null or any value except exactly N turns the
        // feature on.
        final String KITITEM = BusinessUtility.getSetting("KITITEM");
        final String TAX = BusinessUtility.getSetting("MASTAX");
        final String REF = BusinessUtility.getSetting("MASREF");

        // create blocks
        sdrnmasBlock = createSdrnmasBlock();
        sdrnlineBlock = createSdrnlineBlock();
        sdrnlineKitBlock = createSdrnlineKitBlock();
        sdrntaxBlock = createSdrntaxBlock();
        sdrnrefBlock = createSdrnrefBlock();
        // define block relationship
        sdrnmasBlock.addSubBlock(sdrnlineBlock);
        // Tax rows are linked unless MASTAX is exactly N; the same test guards the tax import
        // action below.
        if (TAX == null || !"N".equals(TAX)) {
            sdrnmasBlock.addSubBlock(sdrntaxBlock);
        }
        // Reference rows follow the same rule with MASREF. No import action is installed for them.
        if (REF == null || !"N".equals(REF)) {
            sdrnmasBlock.addSubBlock(sdrnrefBlock);
        }
        // Kit rows go under the line block, not the head, guarded by the same KITITEM test as the
        // kit import and stock actions.
        if (KITITEM == null || !"N".equals(KITITEM)) {
            sdrnlineBlock.addSubBlock(sdrnlineKitBlock);
        }
        // create document
        document = new Document(sdrnmasBlock);
        // Registers this instance so head bean changes reach topBlockBeanChanged.
        document.addDocumentListener(this);
        // Adds the home as a value context; it is the same object that the blocks' validator
        // clauses and defaults appliers were built from.
        document.addValueContext(applicationHome);
        // Field-level privileges map each field name to a code: PURPRICE for discounts, net prices
        // and totals, RETAILPRICE for retail figures and LISTPRICE for list price. Names are given
        // without a block, so discNum or taxRate-style fields present in several blocks get one
        // entry each.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("discChr", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("beforeDisc", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("totalDisc", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("totalNet", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("totalTax", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE"); // NOI18N
        securityControl.registerPrivilege("grantTotal", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("listPrice", "LISTPRICE"); // NOI18N
        securityControl.registerPrivilege("netPrice", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE"); // NOI18N
        securityControl.registerPrivilege("lineTotal", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("lineTax", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("pbPrice", "PURPRICE"); // NOI18N
        
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE"); // NOI18N
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE"); // NOI18N
        
        securityControl.registerPrivilege("amtSpell", "PURPRICE"); // NOI18N
        // Security is set on the document before the view is built from it.
        document.setSecurityControl(securityControl);
        // build view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // view component - menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 4, 7, 9, 10, 11, 12, 13, 14, 15, 16, 18});
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(
                documentView,
                new int[]{0});
        DocumentViewBuilder.installMenu(
                documentView,
                documentBatchFunctionGroup.getName(),
                documentBatchFunctionGroup.getActions());
        // view component - toolbar
        DocumentViewBuilder.installComponents(documentView, sdrnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // view component - top block
        DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new DefaultInputAction(documentView, sdrnlineBlock, appConfig, "SDRNN"), true); // NOI18N
        // view component - top block - flow control
        String TRANS01 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String TRANS02 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        if (!"N".equals(TRANS01) || !"N".equals(TRANS02)) {
            DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, null, true);
        }
        if ("Y".equals(TRANS01)) {
            DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new TransferFromSinvAction(documentView, sdrnmasBlock, appConfig), true);
        }
        if ("Y".equals(TRANS02)) {
            DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new TransferFromSdrnrAction(documentView, sdrnmasBlock, appConfig), true);
        }
        // Line import is always installed; it is given the head as its source block and the
        // SDRNMAS code.
        DocumentViewBuilder.installComponent(documentView, sdrnlineBlock, new PushImportDocumentLineAction(
                documentView,
                sdrnmasBlock,
                appConfig,
                "SDRNMAS",
                sdrnmasBlock,
                sdrnlineBlock));
        // Tax import is installed only when the tax block was linked, using the same MASTAX test.
        if (TAX == null || !"N".equals(TAX)) {
            DocumentViewBuilder.installComponent(documentView, sdrntaxBlock, new PushImportDocumentLineAction(
                    documentView,
                    sdrnmasBlock,
                    appConfig,
                    "SDRNMAS",
                    sdrnmasBlock,
                    sdrntaxBlock));
        }
        // Kit import passes the line block as its parent, matching the tree in which kit rows sit
        // under lines.
        if (KITITEM == null || !"N".equals(KITITEM)) {
            DocumentViewBuilder.installComponent(documentView, sdrnlineKitBlock, new PushImportDocumentLineAction(
                    documentView,
                    sdrnlineBlock,
                    appConfig,
                    "SDRNMAS",
                    sdrnmasBlock,
                    sdrnlineKitBlock));
        }
        // One action object serves both the line block component and its menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, sdrnlineBlock);
        DocumentViewBuilder.installComponent(documentView, sdrnlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, sdrnlineBlock, new Action[]{stockQuantityActionForLine});
        // The kit stock quantity action follows the same KITITEM test as the kit block link.
        if (KITITEM == null || !"N".equals(KITITEM)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, sdrnlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, sdrnlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, sdrnlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        // Editing while approving is allowed only when APPROVINGEDIT is exactly Y. With null or
        // any other value it is disabled.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
