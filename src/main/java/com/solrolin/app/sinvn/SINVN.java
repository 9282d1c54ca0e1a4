/*
 * Builds a document-entry application around a Sinvmas header and up to seven kinds of detail
 * rows, each configured as a Block with defaults, lookups, read-only fields, validators,
 * automators and calculators. The constructor first fixes an ApplicationHome, either from a given
 * home or from the shared session values. It then reads several system and TRANSFER settings,
 * builds all eight blocks through the create*Block methods, and attaches some of them to the
 * header's tree depending on those settings. The tree is wrapped in a Document, guarded by field
 * privileges, turned into a view from the app configuration, and given menus, transfer buttons,
 * import and stock actions that follow the same settings. Afterwards the instance acts as the
 * document's listener, re-running the supplier check when the header bean changes, and it opens or
 * adds documents in answer to action requests.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.Csaccmas;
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
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Sinvclr;
import com.bririren.pst.entity.Sinvgr;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.SinvlineKit;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvother;
import com.bririren.pst.entity.Sinvref;
import com.bririren.pst.entity.Sinvtax;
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
import com.solrolin.app.sdrnn.CustomizeSuppIdAutomator;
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
 * Holds one document and its view for the lifetime of the instance. Every block, the document and
 * the view are final fields set once by the constructor, and the public methods below work only
 * through them. The instance registers itself as a DocumentListener on its own document once the
 * block tree is complete.
 */
public class SINVN extends AbstractApplication implements DocumentListener {

    /**
     * Returns the home made in the constructor. Its org, location, user and charset are those of
     * the source home passed in, or the shared session values when none was given. The block
     * builders read this same object for settings, privileges and validator clauses.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view that DocumentViewBuilder composed from the document and the loaded app
     * configuration. close cleans up this same view.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists every created block, including those the constructor may leave out of the document
     * tree because of settings.
     */
    public Block[] getBlocks() {
        // A new array is built on each call, in the order header, line, reference, kit, GR, other,
        // tax and clearing. This is not the order in which the constructor attaches them, and the
        // array does not show which blocks are actually part of the tree.
        return new Block[] {
            sinvmasBlock,
            sinvlineBlock,
            sinvrefBlock,
            sinvlineKitBlock,
            sinvgrBlock,
            sinvotherBlock,
            sinvtaxBlock,
            sinvclrBlock
        };
    }

    /**
     * Returns 0 when the view cleans up and 1 after logging any Throwable. Nothing is rethrown to
     * the caller.
     */
    public int close(int closeCondition) {
        // Only the view is cleaned up here. Nothing else held by this instance is released by this
        // method.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application object itself is passed as the log message, and the throwable as the
            // cause.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Called with a copy of the header bean when it changes. Only the head-related validator
     * registered for "suppId" is found and run: it is initialized with the header's value
     * contexts, validated against the copy, then cleaned up, every time. Renaming that validator's
     * first field would silently stop this check.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // The header block's validator list is scanned on every header change. It can hold many
        // validators, including the ten analysis-code checks when VALIDATEANA is on, but only the
        // one match below is run.
        final Validator[] validators = sinvmasBlock.getValidators();
        for (Validator validator : validators) {
            // Because the class is tested first, getAssociatedFieldNames is read only for
            // head-related validators. The one added in createSinvmasBlock is built with "suppId"
            // as its first field, so it is the validator this test selects.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator
                    && "suppId".equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(sinvmasBlock.getValueContexts());
                // The second argument is passed as null. The validator's result is not used here,
                // so any effect comes from the validator itself.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * An open request prefers a source compound view over sample beans. If both are null nothing
     * is opened. Any other context type is ignored. The method always returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        // Open requests are tried first. An add request is handled only when the context is not an
        // open request, and any other context passes through with no effect.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                // A compound view is opened together with the source position and edit flag
                // carried in the same context. Sample beans, with the same position and flag, are
                // used only when no compound view is given.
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
            // The add branch hands the context's compound view straight to addDocument. It has no
            // sample-bean alternative, unlike the open branch.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block. The application-home variable is filled with org, location,
     * charset, user and app code before it is handed to the defaults applier, which relies on
     * those values.
     */
    private Block createSinvmasBlock() {
        // Unlike the seven detail blocks, each of which passes its own *DBT class, the header is
        // created with null in that position.
        final Block block = new Block(Sinvmas.class, null);
        // Bind DefaultsApplier.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Only the header's variable goes through initializeApplicationHomeVariable. The line,
        // kit, other and tax appliers each receive a freshly constructed ApplicationHomeVariable
        // that skips this step.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new SinvmasDefaultsApplier(applicationHomeVariable));
        // Setup TransformSupport.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Most masters that have a lookup below also get a name mark here, for example EpDept for
        // deptId, Projmas for projId and Paytype for payId. The delivery-address fields get their
        // own Dcity, Dcountry, Dstate and Dzone marks beside the billing ones.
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
        // The contract-account name mark takes the bean field name as an argument. The header
        // passes "contAccId", while the other-charges block passes "contAcc" for its own field, so
        // each must match the property on its own bean.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.Paytype_Name());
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
        // The system-constant marks added here cover the header's flag fields: status, print,
        // consignment, tax, transaction and tax-only.
        block.addTransformSupport(SystemConstantMarks.Sinvmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // Register LOV beans.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        // Lookups are keyed by bean field name. The SUPPLIEREDIT, DEPT, PROJMAS, EMPEDIT and
        // INPUTTAX marks reappear below as sources of validator clauses. The remaining lookups are
        // backed either by validators without a clause, as for currency and term, or by no header
        // validator at all, as for contAccId and payId.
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
        // Billing and delivery address fields share one list each: COUNTRY, CITY, STATE and ZONE
        // are each registered twice, once for the plain field and once for its d-prefixed partner.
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
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        // Setup read-only fields.
        block.registerReadOnlyFieldName("orgId");
        // orgId and locId cannot be typed, yet the not-null validators below require both. They
        // must therefore be set without user input before the header can pass validation.
        // statusFlg and userId are locked in the same way.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("amtSpell");
        // discNum is locked on every header. Its form partner discChr is locked only under the
        // CHANGEPRICE rule that follows, so with the privilege present the user edits discChr but
        // never discNum.
        block.registerReadOnlyFieldName("discNum");
        // Discount fields become read-only only when CHANGEPRICE is "Y" and the user lacks the
        // SINV CHANGEPRICE privilege. With the setting off, the privilege is not even checked.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SINV", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        String custnameSetting = BusinessUtility.getAppSetting(applicationHome, "CUSTNAME");
        // With CUSTNAME set to "Y" the supplier name cannot be typed and stays as the automators
        // set it.
        if ("Y".equals(custnameSetting)) {
            block.registerReadOnlyFieldName("name");
        }
        // The three posting keys are locked on every header, whatever the settings.
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("valPostKey");
        block.registerReadOnlyFieldName("invPostKey");
        // Header totals cannot be typed. Three of them, totalNet, totalTax and grantTotal, are the
        // header fields named by the LinkedValueCalculators on the line block, which tie them to
        // lineTotalNet, lineTax and lineTotalWithTax.
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        // taxRate is locked here yet required by a not-null validator below. A header therefore
        // cannot pass validation until something other than the user has filled the rate.
        // currRate, by contrast, stays editable while also being required.
        block.registerReadOnlyFieldName("taxRate");
        // Setup Validators.
        block.addValidator(new NotNullValidator("locId", 2));
        // Eight header fields must be non-null, including the read-only taxRate and discNum as
        // well as locId and orgId.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // The extra clause is the one built for the SUPPLIEREDIT LOV, so the validator accepts the
        // same suppliers the lookup offers. The other LOV-backed validators follow the same
        // pattern.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        // projId uses the form that names the master field and the bean field separately, here
        // both projId, and it adds the clause built for the PROJMAS lookup.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The array forms match all listed fields at once, so a tax, currency, department,
        // employee, marking, term or supplier code passes only together with the header's orgId.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        // Currency, marking and term are checked by code and org, but no lookup clause is added
        // for them.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        // The single-field checks from vslId through zoneId match on the code alone, without
        // orgId.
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
        // Delivery address codes are checked against the same masters as the billing ones, by
        // mapping dcityId, dstateId, dcountryId and dzoneId onto the master key field.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The ten analysis-code validators are added only when VALIDATEANA is exactly "Y";
        // otherwise analysis codes are not checked. The other blocks use the same rule.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // Each analysis validator takes the org from applicationHome at build time and one of
            // the codes GLANAID01 to GLANAID10. These are the same codes whose LOVs were
            // registered for anaId1 to anaId10 above.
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
        // topBlockBeanChanged finds this validator by its class and by "suppId" being its first
        // associated field, so both must stay as they are.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));
        // Setup Automators.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        // City and state automators come in pairs, one for the billing field and one for the
        // delivery field, in line with the paired lookups above.
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        // The header uses the purchase-document variant of the currency automator, as it does for
        // the two address-key automators further down.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        // The reference date automator is added only when BASELINEDATE is "A".
        String baselinedateSetting = BusinessUtility.getAppSetting(applicationHome, "BASELINEDATE");
        if ("A".equals(baselinedateSetting)) {
            block.addAutomator(AutomatorMarks.RefDateAutomator());
        }
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        // The customised supplier automator is added after the standard one. Automators are added
        // in the order they run against the block's fields.
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        // Billing and delivery address keys each have their own automator, and each key is paired
        // on the form with its name field, addrName or daddrName.
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        // Register FormGroups.
        block.registerFormGroup("sinvnGroup1", bundle.getString("SINVN_GROUP_1"));
        // ResourceBundle.getString throws MissingResourceException for an absent key. A missing
        // group title therefore aborts block construction, and with it the whole constructor.
        block.registerFormGroup("sinvnGroup2", bundle.getString("SINVN_GROUP_2"));
        block.registerFormGroup("sinvnGroup3", bundle.getString("SINVN_GROUP_3"));
        block.registerFormGroup("sinvnGroup4", bundle.getString("SINVN_GROUP_4"));
        block.registerFormGroup("sinvnGroup5", bundle.getString("SINVN_GROUP_5"));
        block.registerFormGroup("sinvnGroup6", bundle.getString("SINVN_GROUP_6"));
        block.registerFormGroup("sinvnGroup7", bundle.getString("SINVN_GROUP_7"));
        // Register FormPairs.
        block.registerFormPair("suppId", "name");
        // Each pair places a code beside the field that goes with it on the form, for example
        // currId with currRate and taxId with taxRate.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("suppId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        // The block is returned unattached. The constructor makes it the root of the document and
        // hangs the other blocks under it.
        return block;
    }

    /**
     * Builds the line block, which is loaded and saved through SinvlineDBT.
     */
    private Block createSinvlineBlock() {
        // The line block is the only child of the header that can carry its own sub-block, because
        // the constructor hangs the kit block under it. Its LinkedValueCalculators are also what
        // ties line amounts to the header totals.
        final Block block = new Block(Sinvline.class, SinvlineDBT.class);
        // Bind DefaultsApplier.
        block.setDefaultsApplier(new SinvlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Bind DuplicateResetter
        block.setDuplicateResetter(new SinvlineDuplicateResetter());
        // Setup TransformSupport.
        block.addTransformSupport(PQMarks.Storemas_Name());
        // Line name marks cover store, stock attributes, account, HS code, delivery type, code and
        // zone, project, department, units, assortment, brand, eight category ids, the ten
        // analysis codes and the language-specific stock name.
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
        // The temporary quantity-detail pool supplies the lineMsg and colorMap columns.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // Constant marks are added for line type, unit-weight unit, the two kit flags and the
        // complete flag. completeFlg is also locked further down.
        block.addTransformSupport(SystemConstantMarks.Sinvline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sinvline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // Register LOV beans.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        // Line lookups cover accounts, delivery details, HS code, stock, PLU, units, attributes,
        // store, tax and the ten analysis codes. Several of them reappear as validator clauses
        // below.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // pluId uses the PLUMASPURSUPP list. The PluIdValidator below is keyed by that same list
        // name, so renaming one without the other would make them disagree.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        // stkId uses STKMASPURINPUT, and the Stkmas validator below builds its extra clause from
        // that same mark.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        // The store lookup uses STOREMASLOC, while the Storemas validator below takes its clause
        // from STOREMAS, so the two lists are built from different marks.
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
        // refStkId gets its own STKMASSUPP list and, further down, its own automator, but it has
        // no validator on this block.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        // Register read-only fields.
        block.registerReadOnlyFieldName("mainRecKey");
        // Record keys that link a line to its header, reference and trace rows are locked.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        // uomId is always locked, while uom stays editable through the UOMREFSTK lookup. The two
        // are checked against Stkuom only under the UOMREFSTK rule below.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        // A null DISABLEUOMRATIO leaves uomRatio and stkQty editable. Any value other than "N"
        // locks them.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // For example, DISABLEUOMRATIO "Y" locks uomRatio and stkQty, while "N" or a missing value
        // leaves both editable. The kit block repeats this exact test.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // The same privilege test as on the header is run again for this block, but here it locks
        // listPrice, discChr and netPrice. For a user without SINV CHANGEPRICE under "Y", the
        // header, line and kit blocks each lock their own price fields.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SINV", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        block.registerReadOnlyFieldName("taxRate");
        // The five attribute ids cannot be typed, while the attribute values stkattr1 to stkattr5
        // stay editable through their lookups and are validated together with those ids below.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        // scrnQty and sdrnQty are locked on every line.
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("sdrnQty");
        // Source-tracking fields, srcCode through srcLineRecKey together with oriRecKey, cannot be
        // edited on a line.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocdate");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // Line amounts are locked. lineTotalNet, lineTax and lineTotalWithTax are the fields the
        // calculators at the end of this method tie to the header totals.
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        // completeFlg and srcQty are locked as well; completeFlg has its constant mark registered
        // above.
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("srcQty");
        // UOMREFSTK is read here but used below. Only an exact "N" adds the Stkuom checks on uom
        // and uomId; a null adds neither.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Setup Validators.
        block.addValidator(new NotNullValidator("name", 2));
        // Seven fields are mandatory on a line. storeId is not among them here, although the kit
        // block requires it.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU validator is keyed to the same PLUMASPURSUPP list used by the pluId lookup.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // Stock, project, department, employee, store, account and tax checks each carry the extra
        // clause built from the matching lookup mark.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // The store check maps storeId onto the Storemas storeId field and adds the STOREMAS
        // clause.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // With UOMREFSTK set to "N", both Stkuom checks are added. With "Y" or with no value at
        // all, neither is added.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // The first check maps the line's uom onto Stkuom's uomId. The second checks uomId
            // against the master field of the same name.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        // Accounts are matched on orgId and accId together, with the ACCMAS clause added.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // The delivery zone is checked against the same EpZone master as the header zones, by
        // mapping dlyzoneId onto zoneId.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // stkattr1 and stkattr2 are checked together with stkId, so each value passes only when a
        // StkmasAttr row carries both the line's stkId and that value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        // Attributes 3 to 5 are checked against their Dtl masters together with the locked
        // attribute id, so a value must belong to that id.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // The attribute ids themselves are also checked one by one against their Stkattr masters.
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
        // These validators check storeId, pluId and stkId of each line against information held on
        // the Sinvmas header.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "stkId"));
        // Setup Automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The line and kit automator lists are the same apart from TaxIdAutomator, which only the
        // line block has.
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // The tax automator sits between the stock-quantity and line-type automators, matching
        // where the kit list has no counterpart.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // Register ToolTipSwitches.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Tooltips are switched on for the name and remark columns, here as on the kit and GR
        // blocks.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Register Calculators.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sinvmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        // Each calculator names a line field, the Sinvmas class, the header field it is tied to,
        // and a label taken from the bundle. The kit block has no such calculators.
        block.addCalculator(new LinkedValueCalculator("lineTax", Sinvmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sinvmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        // Returned unattached; the constructor adds it under the header unconditionally.
        return block;
    }
    
    /**
     * Mirrors the line block for kit rows, with a few differences. There is no tax, account or
     * analysis handling, and storeId is mandatory, which lines do not require.
     */
    private Block createSinvlineKitBlock() {
        // Kit rows have their own bean and DBT class. The constructor hangs this block under the
        // line block rather than the header, and only when KITITEM is not "N".
        final Block block = new Block(SinvlineKit.class, SinvlineKitDBT.class);
        // Bind DefaultsApplier.
        block.setDefaultsApplier(new SinvlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Bind DuplicateResetter
        block.setDuplicateResetter(new SinvlineKitDuplicateResetter());
        // Setup TransformSupport.
        block.addTransformSupport(PQMarks.Storemas_Name());
        // The name marks are the line block's set without account, delivery, project, department
        // and analysis entries.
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
        // The same temporary quantity-detail pool as on lines supplies lineMsg and colorMap here
        // too.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Sinvline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sinvline_UnitWeightUom());
        // Register LOV beans.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        // Kit lookups are the stock-related subset of the line lookups, with no account, tax,
        // department, employee, project, delivery or analysis entries.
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
        // Register read-only fields.
        block.registerReadOnlyFieldName("mainRecKey");
        // Only the two linking record keys are locked here. There is no refRecKey or traceRecKey
        // as on lines.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        // discNum is always locked here as well, and it is required by a not-null validator below.
        block.registerReadOnlyFieldName("discNum");
        // The DISABLEUOMRATIO rule is repeated unchanged from the line block.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // The CHANGEPRICE test is repeated from the line block with the same three locked fields.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SINV", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // taxRate is locked even though this block has no tax lookup, validator or automator.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        // The source fields locked here omit srcDocdate, and scrnQty, sdrnQty and completeFlg are
        // not locked on kit rows.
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
        // srcQty is locked here just as it is on lines.
        block.registerReadOnlyFieldName("srcQty");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Setup Validators.
        block.addValidator(new NotNullValidator("name", 2));
        // These are the line block's mandatory fields, plus storeId.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // The PLU check uses the same PLUMASPURSUPP list name as the pluId lookup.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // The stock, HS and store checks match the line block's, including their lookup clauses.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // The UOMREFSTK rule is applied exactly as on lines.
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
        // The header-related checks on storeId, pluId and stkId are the same three as on lines,
        // again against Sinvmas.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "stkId"));
        // Setup Automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The automator order matches the line block with TaxIdAutomator left out.
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // LineTypeAutomatorForDocument directly follows the stock-quantity automator here, because
        // there is no tax step between them.
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // Register ToolTipSwitches.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Tooltips are switched on for the name and remark columns, as on lines.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Returned unattached. The constructor decides whether it goes under the line block.
        return block;
    }
    
    /**
     * Reference rows only need key fields locked; they have no defaults applier or validators.
     */
    private Block createSinvrefBlock() {
        // Reference rows have a DBT class and a duplicate resetter but no defaults applier,
        // lookups, transforms or validators.
        final Block block = new Block(Sinvref.class, SinvrefDBT.class);
        // Bind DuplicateResetter.
        block.setDuplicateResetter(new SinvrefDuplicateResetter());
        // Register read-only fields.
        block.registerReadOnlyFieldName("mainRecKey");
        // Only mainRecKey and masRecKey are locked, so every other reference field can be edited
        // freely.
        block.registerReadOnlyFieldName("masRecKey");
        // Attached under the header unless MASREF is exactly "N".
        return block;
    }

    /**
     * Builds the "other charges" block, which has its own currency and rate.
     */
    private Block createSinvotherBlock() {
        // Other-charge rows carry their own account type, currency and rate, and their own term,
        // payment and analysis codes.
        final Block block = new Block(Sinvother.class, SinvotherDBT.class);
        // Bind DefaultsApplier.
        block.setDefaultsApplier(new SinvotherDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Bind DuplicateResetter
        block.setDuplicateResetter(new SinvotherDuplicateResetter());
        // Setup TransformSupport.
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        // The term, payment, department, employee, project and analysis name marks repeat those of
        // the header for this block's own fields.
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        // The contract-account mark is given "contAcc", the field name this bean uses, which
        // differs from the header's "contAccId".
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAcc"));
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        // The account-type constant mark serves accType, which the not-null validators below
        // require.
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());
        // Register LOV beans.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        // accId here uses CSACCMAS2 rather than ACCMAS, and the Csaccmas validator below builds
        // its clause from that same mark.
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // contAcc uses the ACCMASCONT list, and its validator below takes its clause from the same
        // mark.
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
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
        // Register read-only fields.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // dr and cr are locked here, so they can be reached only through the currency automators
        // below.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        // srcAmt and taxRate are locked as well. srcAmt is tied to currSrcAmt through currRate by
        // the automators at the end.
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        // Setup Validators.
        block.addValidator(new NotNullValidator("accType", 2));
        // accType, accId, description and currRate must all be present on every other-charge row.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Project, department and employee checks match the header's, each with its lookup clause.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // accId on this block is checked against the Csaccmas master's csId within the same org,
        // and contAcc against the Accmas accId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CSACCMAS2()), 2));
        // Both mappings keep orgId on each side, so an account passes only within the row's own
        // org.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId","orgId"}, new String[]{"contAcc","orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT()), 2));
        // Currency and term are matched on code and org without any lookup clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        // The payment type is matched on payId alone.
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        // The analysis checks use the same VALIDATEANA rule and org as on the header and lines.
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
        // Setup Automators.
        block.addAutomator(new CustomizeTaxIdAutomator());
        // The customized tax-id, tax-rate, currency-id and currency-rate automators are added
        // before every standard automator on this block.
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator());
        block.addAutomator(new CustomizeCurrRateAutomator());
        // Each customized amount automator takes a currency field, the rate and a locked home
        // field. Here currDr with currRate leads to dr, and currCr with currRate leads to cr.
        block.addAutomator(new CustomizeCurrAmtAutomator("currDr", "currRate", "dr"));
        block.addAutomator(new CustomizeCurrAmtAutomator("currCr", "currRate", "cr"));
        // The standard CurrCr and CurrDr automators are registered after the customized ones, for
        // the same pair of fields.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        // The srcAmt trio of currSrcAmt, currRate and srcAmt gets its own rate, currency-id and
        // amount automators, the same pattern the tax block uses for its two trios.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        // The currency-id automator for the srcAmt trio is registered after the customized
        // currency automators.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * GR rows are mostly read-only. Only the HS code is validated, and the source GR keys and line
     * data cannot be edited.
     */
    private Block createSinvgrBlock() {
        // GR rows get a duplicate resetter but no defaults applier. Together with the clearing
        // block, this is the only block that also locks recKey.
        final Block block = new Block(Sinvgr.class, SinvgrDBT.class);
        // Bind DuplicateResetter.
        block.setDuplicateResetter(new SinvgrDuplicateResetter());
        // Setup TransformSupport.
        block.addTransformSupport(PQMarks.Stkhs_Name());
        // Besides the HS name, the language-specific stock name mark is the only other transform
        // on this block.
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Register LOV beans.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        // Register read-only fields.
        block.registerReadOnlyFieldName("recKey");
        // Every key linking a GR row to its header, its source GR header and line, and its
        // original record is locked.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("grmasRecKey");
        block.registerReadOnlyFieldName("grlineRecKey");
        block.registerReadOnlyFieldName("grInvPostKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("grDocId");
        block.registerReadOnlyFieldName("grLineNo");
        // Stock, name, unit and currency fields are locked, while hsId stays editable through the
        // STKHS lookup and is the only field validated.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        // Setup Validators.
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // Setup ToolTipSwitches.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Tooltips are switched on for the name and remark columns.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Tax rows take accId from the supplier master: it is mapped to suppId within the same org and
     * pulled through the SUPPLIER lookup.
     */
    private Block createSinvtaxBlock() {
        // Tax rows get a defaults applier but no duplicate resetter, which makes this the only
        // detail block without one.
        final Block block = new Block(Sinvtax.class, SinvtaxDBT.class);
        // Bind DefaultsApplier.
        block.setDefaultsApplier(new SinvtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Register LOV beans.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        // taxId and currId use the same INPUTTAX and CURR lists as on the header.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Setup TransformSupport.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        // Register read-only fields.
        block.registerReadOnlyFieldName("mainRecKey");
        // srcAmt and taxRate are locked, while amt and the two currency amounts stay editable.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        // Setup Validators.
        block.addValidator(new NotNullValidator("taxId", 2));
        // taxId and refDate are mandatory on every tax row.
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        // The currency is matched on orgId and currId without any lookup clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Setup Automators.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        // After the supplier automator fills accName, currId and currRate, the tax-id automator
        // follows, as on the header.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each of the two amount trios, currAmt with amt and srcCurrAmt with srcAmt, gets its own
        // currency-id, rate and amount automator, and all of them share currId and currRate. A new
        // amount trio would need all three automators.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        // The rate automators are registered in the same order as the currency-id ones: the amt
        // trio first, then srcAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // The amount automators close the list, again with the amt trio before srcAmt.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * Clearing rows are almost entirely read-only. Only the currency open amounts can be edited,
     * and the automators convert them into openAmt and clrOpenAmt through currRate.
     */
    private Block createSinvclrBlock() {
        // Clearing rows get a duplicate resetter but no defaults applier or lookups, so even the
        // editable fields have no lists.
        final Block block = new Block(Sinvclr.class, SinvclrDBT.class);
        // Bind DuplicateResetter
        block.setDuplicateResetter(new SinvclrDuplicateResetter());
        // Setup TransformSupport.
        block.addTransformSupport(PQMarks.Accmas_AccName());
        // Account, reference, department, employee, project and analysis name marks serve fields
        // that are all locked below.
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        // The source-code name mark serves srcCode, which is locked as well.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Register read-only fields.
        block.registerReadOnlyFieldName("recKey");
        // Keys, date, account, reference, currency, amounts, analysis ids and source fields are
        // locked.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        // openAmt and clrOpenAmt cannot be typed, and currRate is locked and required, so
        // conversions from the currency open amounts always use the rate the row already holds.
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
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
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        // gainlossAmt is locked, and no automator on this block sets it.
        block.registerReadOnlyFieldName("gainlossAmt");
        // Setup Validators.
        block.addValidator(new NotNullValidator("accId", 2));
        // accId and currRate must be non-null, even though both are locked on this block.
        block.addValidator(new NotNullValidator("currRate", 2));
        // The analysis ids are read-only on clearing rows, yet the ten checks still run on the
        // values the rows hold when VALIDATEANA is "Y".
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
        // Setup Automators.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        // Each rate automator names a currency open amount, currRate and the locked home amount,
        // so clrCurrOpenAmt leads to clrOpenAmt and currOpenAmt leads to openAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));
        // Setup Calculators.
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_CLR_CURR_OPEN_AMT")));
        // Field calculators are added on the two currency open amounts, each with a label from the
        // bundle. Apart from the line block, this is the only block with calculators.
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        // Returned unattached. The constructor adds it last, after the "other" block.
        return block;
    }
    /**
     * A single logger shared by all instances, used only by close.
     */
    private static final Log LOG = LogFactory.getLog(SINVN.class);
    /**
     * Messages come from the "sinvn" bundle, so every key used above (group names, calculator
     * labels, VIEW_GR) must exist there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, before any create*Block call reads it. The bundle field
     * above is set by its initializer before the constructor body runs, so the builders can use it
     * too.
     */
    private final ApplicationHome applicationHome;
    /**
     * The root of the document tree. Every other block reaches the document only through
     * addSubBlock calls on this block or on the line block.
     */
    private final Block sinvmasBlock;
    /**
     * Each block field is filled even when the settings keep that block out of the tree, so
     * getBlocks never contains null.
     */
    private final Block sinvclrBlock;
    private final Block sinvlineBlock;
    private final Block sinvlineKitBlock;
    private final Block sinvotherBlock;
    private final Block sinvrefBlock;
    private final Block sinvgrBlock;
    private final Block sinvtaxBlock;
    /**
     * Built once over the header block, after all sub-blocks are attached.
     */
    private final Document document;
    /**
     * Built from the document and the app configuration. Every menu, toolbar component and action
     * in the constructor is installed on it.
     */
    private final View documentView;

    /**
     * Opens the application for the current session, taking location, organisation, user and
     * charset from the shared objects.
     */
    public SINVN() {
        // Delegates with null, so every value of the new home comes from EpbSharedObjects.
        this(null);
    }

    /**
     * Builds the whole document. A null source home falls back to the shared session values for
     * charset, location, organisation and user. All settings that shape the block tree are read
     * before any block is created. Blocks are attached to the tree only after all of them have
     * been built.
     */
    public SINVN(ApplicationHome sourceApplicationHome) {
        // Create application home.
        applicationHome = new ApplicationHome(SINVN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Instantiate blocks.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // KITITEM, MASTAX and MASREF are read through getSetting with only a key. The TRANSFER
        // values below also pass app code, location, org and an index.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        // MASREF controls only whether the reference block is attached. No action depends on it.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // TRANSFER index 9 is the same setting read again later as trans9. Here it decides whether
        // the clearing block is attached at all, while the transfer button further down needs an
        // exact "Y". A null or any other value therefore attaches the block without adding the
        // button.
        String invclrSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 9);
        // TRANSFER index 7 is the same setting later read as trans7. It both attaches the sinvgr
        // block here and gates the view-source and stock-quantity actions for that block near the
        // end of the constructor, so those two checks must stay in step.
        String sinvgrSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7);
        // Every block is built whatever the settings, so every bundle key used by any builder,
        // including the clearing calculator labels, must exist even when that block is not
        // attached. Creation order does not decide attachment order.
        sinvmasBlock = createSinvmasBlock();
        sinvclrBlock = createSinvclrBlock();
        sinvlineBlock = createSinvlineBlock();
        sinvlineKitBlock = createSinvlineKitBlock();
        sinvotherBlock = createSinvotherBlock();
        sinvrefBlock = createSinvrefBlock();
        sinvgrBlock = createSinvgrBlock();
        sinvtaxBlock = createSinvtaxBlock();
        // Setup sub-blocks.
        sinvmasBlock.addSubBlock(sinvlineBlock);
        // The reference, GR, tax and clearing sub-blocks are each attached unless their setting is
        // exactly "N"; a missing (null) setting attaches them.
        if (refSetting == null || !"N".equals(refSetting)) {
            // For example, MASREF "N" leaves reference rows out of the document, while "Y", any
            // other value or no value includes them.
            sinvmasBlock.addSubBlock(sinvrefBlock);
        }
        // For example, with TRANSFER index 7 set to "N" there are no GR rows, no GR view or stock
        // actions and no cost-distribution button. With "Y", all of them are present. With no
        // value, the block and its actions are present but the button is not.
        if (sinvgrSetting == null || !"N".equals(sinvgrSetting)) {
            sinvmasBlock.addSubBlock(sinvgrBlock);
        }
        // MASTAX "N" leaves out both the tax rows and the tax import action further down. Any
        // other value, or none, adds both.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            sinvmasBlock.addSubBlock(sinvtaxBlock);
        }
        // The line block and the "other" block are attached unconditionally.
        sinvmasBlock.addSubBlock(sinvotherBlock);
        // For example, TRANSFER index 9 set to "Y" adds clearing rows and the Arapdtl transfer
        // button. "N" adds neither, and no value adds only the rows.
        if (invclrSetting == null || !"N".equals(invclrSetting)) {
            sinvmasBlock.addSubBlock(sinvclrBlock);
        }
        // The kit block hangs under the line block, not the header, so kit rows belong to a line.
        // Only an exact "N" leaves it out; a null setting still attaches it, matching the
        // null-tolerant checks below that install the kit import and stock-quantity actions.
        if (!"N".equals(kititemSetting)) {
            // For example, KITITEM "N" leaves out kit rows, the kit import action and the kit
            // stock-quantity action. A missing value keeps all three.
            sinvlineBlock.addSubBlock(sinvlineKitBlock);
        }
        // Create document.
        document = new Document(sinvmasBlock);
        // Registering this instance makes the document call back into it, including
        // topBlockBeanChanged. Registration happens once the tree is complete.
        document.addDocumentListener(this);
        // The home is added as a value context of the document itself. topBlockBeanChanged instead
        // initializes its validator with the header block's value contexts.
        document.addValueContext(applicationHome);
        // Set up security control.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Price and total fields are tied to a privilege code. Most use PURPRICE, the retail
        // fields use RETAILPRICE and listPrice uses LISTPRICE. A new price field needs its own
        // entry here to be covered.
        securityControl.registerPrivilege("discNum", "PURPRICE");
        // Each registration maps one field name to one privilege code. Of the 22 fields
        // registered, 19 use PURPRICE, two use RETAILPRICE and one uses LISTPRICE.
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");
        // listPrice is the only field under LISTPRICE. The CHANGEPRICE lock in the line and kit
        // builders is a separate check that uses the SINV CHANGEPRICE privilege.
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
        securityControl.registerPrivilege("lineTotalWithTax","PURPRICE");
        securityControl.registerPrivilege("amtSpell","PURPRICE");
        // The control is attached to the document before the view is built from it.
        document.setSecurityControl(securityControl);
        // Setup configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(SINVN.this, true);
        // Compose view.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Install components onto the view.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // Each function group is built from the view and an explicit index list, and its name and
        // actions become one menu.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 4, 7, 9, 10, 11, 12, 13, 14, 15, 16, 18});
        // The helper and batch groups follow the same pattern, each with its own index list.
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 8});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // Shortcut actions are installed as components on the header block rather than as a menu.
        DocumentViewBuilder.installComponents(documentView, sinvmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Setup ActionToolBarComponents.
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new DefaultInputAction(documentView, sinvlineBlock, appConfig, "SINVN"), true);
        // Each TRANSFER index from 1 to 10 is read in its own call with this home's app code,
        // location and org.
        String trans1 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7);
        String trans8 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 8);
        String trans9 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 9);
        String trans10 =BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 10);
        // The component installed with a null action sits ahead of the transfer buttons. It is
        // added when any of the ten TRANSFER settings is not exactly "N", and a null setting also
        // counts, so it can appear even when no transfer button below is installed.
        if(!"N".equals(trans1)||!"N".equals(trans2)||!"N".equals(trans3)||!"N".equals(trans4)||!"N".equals(trans5)||!"N".equals(trans6)||!"N".equals(trans7)||!"N".equals(trans8)||!"N".equals(trans9)||!"N".equals(trans10)){
        // Installed with a null action, this component is placed before any transfer button and is
        // added at most once, however many of the settings pass.
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, null, true);
        }
        // Each transfer button is installed only when its setting is exactly "Y". A null or any
        // other value leaves that button out.
        if("Y".equals(trans1)){
        // Indexes 1 to 8 each build their transfer action from the view, the header block and
        // appConfig.
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromGrAction(documentView, sinvmasBlock, appConfig), true);//transfer from GR
        }
        if("Y".equals(trans2)){
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock,  new TransferFromRnsAction(documentView, sinvmasBlock, appConfig), true);//transfer from RNS
        }
        if("Y".equals(trans3)){
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromWgrAction(documentView, sinvmasBlock, appConfig), true);//transfer from WGR
        }
        if("Y".equals(trans4)){
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromWrnsAction(documentView, sinvmasBlock, appConfig), true);//transfer from WRNS
        }
        if("Y".equals(trans5)){
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromTrucknoteAction(documentView, sinvmasBlock, appConfig), true);//transfer from TRUCKNOTE
        }
        if("Y".equals(trans6)){
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromMlsinvAction(documentView, sinvmasBlock, appConfig), true);//transfer from Mlsinv
        }
        if("Y".equals(trans7)){
        // Index 7 adds the cost-distribution transfer, while the same index also decides whether
        // the GR block and its actions exist.
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromGrCostDistAction(documentView, sinvmasBlock, appConfig),true);//transfer from Gr Cost Distribution
        }
        if("Y".equals(trans8)){
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromShippchgAction(documentView, sinvmasBlock, appConfig),true);//transfer from Shipping Charge
        }
        if("Y".equals(trans9)){
        // Indexes 9 and 10 build their actions from the view and appConfig only, without the
        // header block that indexes 1 to 8 receive.
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromArapdtlAction(documentView, appConfig), true);// transfer from Arapdtl
        }
        if("Y".equals(trans10)){
        // The consignment transfer depends on index 10 alone, and no block depends on that index.
        DocumentViewBuilder.installComponent(documentView, sinvmasBlock, new TransferFromConsignmentAction(documentView, appConfig), true);//transfer from Consignment.
        }
        //set POPUP Action
        DocumentViewBuilder.installComponent(documentView, sinvlineBlock, new PushImportDocumentLineAction(documentView, sinvmasBlock, appConfig, "SINVMAS", sinvmasBlock, sinvlineBlock));
        // The tax import action is installed under the same condition that attached sinvtaxBlock
        // as a sub-block. Keep the two checks identical so the action never targets a block that
        // is not part of the document.
        if (taxSetting == null || !"N".equals(taxSetting)) {
           DocumentViewBuilder.installComponent(documentView, sinvtaxBlock, new PushImportDocumentLineAction(documentView, sinvmasBlock, appConfig, "SINVMAS", sinvmasBlock, sinvtaxBlock));
        }
        // The "other" block is always attached, so its import action is installed without a
        // setting check.
        DocumentViewBuilder.installComponent(documentView, sinvotherBlock, new PushImportDocumentLineAction(documentView, sinvmasBlock, appConfig, "SINVMAS", sinvmasBlock, sinvotherBlock));
        // This test means the same as the kit attachment test above. A null KITITEM passes both.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
           // For kit rows the import's parent is sinvlineBlock rather than the header, following
           // the nesting set up above, while sinvmasBlock is still passed as the master block.
           DocumentViewBuilder.installComponent(documentView, sinvlineKitBlock, new PushImportDocumentLineAction(documentView, sinvlineBlock, appConfig, "SINVMAS", sinvmasBlock, sinvlineKitBlock));
        }
        // Setup other ActionToolBarComponents.
        final Action stockQuantityActionForLine = new StockQuantityAction(documentView, sinvlineBlock);
        // The "other" calculate action appears both as a toolbar component and as a menu item on
        // sinvotherBlock.
        final Action sinvotherCalculateAction = new SinvotherCalculateAction(documentView, sinvotherBlock);
        // The line stock-quantity action is installed without a setting check, just as the line
        // block is always attached.
        DocumentViewBuilder.installComponent(documentView, sinvlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, sinvotherBlock, sinvotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, sinvlineBlock, new Action[] {stockQuantityActionForLine});
        // The same action objects are reused for the menu items rather than built again.
        DocumentViewBuilder.installMenuItem(documentView, sinvotherBlock, new Action[] {sinvotherCalculateAction});
        // The GR view-source and stock-quantity actions are added only when the sinvgr block was
        // attached, using the same check as above.
        if (sinvgrSetting == null || !"N".equals(sinvgrSetting)) {
            // The view-source action opens the source document from the grmasRecKey and grLocId
            // fields of the selected sinvgr row.
            final Action viewSourceActionForGr = new ViewSourceAction(documentView, sinvgrBlock, 0, "GRN", "grmasRecKey", "grLocId", bundle.getString("VIEW_GR"));
            // Each block that has a stock-quantity action gets its own instance, bound to that
            // block.
            final Action stockQuantityActionForSinvgr = new StockQuantityAction(documentView, sinvgrBlock);
            DocumentViewBuilder.installComponent(documentView, sinvgrBlock, viewSourceActionForGr);
            DocumentViewBuilder.installComponent(documentView, sinvgrBlock, stockQuantityActionForSinvgr);
            DocumentViewBuilder.installMenuItem(documentView, sinvgrBlock, new Action[] {viewSourceActionForGr});
            DocumentViewBuilder.installMenuItem(documentView, sinvgrBlock, new Action[] {stockQuantityActionForSinvgr});
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit stock-quantity action is bound to the kit block and installed both as a
            // component and as a menu item.
            final Action stockQuantityActionForKit = new StockQuantityAction(documentView, sinvlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, sinvlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, sinvlineKitBlock, new Action[] {stockQuantityActionForKit});
        }
        // Finish setting up the view.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
