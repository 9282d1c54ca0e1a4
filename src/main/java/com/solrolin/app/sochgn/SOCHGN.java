/*
 * Builds a document-entry screen whose header records are Sochgmas beans, with Sochgline lines
 * beneath them and Sochgref, SochglineKit, SochglineSupp and SochglineSbom child blocks. The
 * constructor first creates a fresh ApplicationHome and then calls the six create*Block methods.
 * Those methods read that home, the resource bundle and database settings to register display
 * transforms, lookup lists, read-only fields, validators, automators and calculators. The
 * constructor then links the blocks into a tree according to settings, wraps the header block in a
 * Document, attaches a field-to-privilege security control, and builds the view with its menus and
 * actions. The class also listens to its own document and handles open and add requests through
 * action().
 */
package com.solrolin.app.sochgn;

import com.bririren.beans.UomView;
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
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Sochgline;
import com.bririren.pst.entity.SochglineKit;
import com.bririren.pst.entity.SochglineSbom;
import com.bririren.pst.entity.SochglineSupp;
import com.bririren.pst.entity.Sochgmas;
import com.bririren.pst.entity.Sochgref;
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
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.sochgn.ginputb2b.SochgnB2bInputAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DlyTimeValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as the DocumentListener of its own document: the constructor registers this object, so
 * topBlockBeanChanged runs whenever the framework reports a changed header bean. The block,
 * document and view fields are all final and set once in the constructor, so the block layout
 * cannot change after construction. The settings that decide that layout are read only at that
 * time, and a later change to them has no effect on an existing instance.
 */
public class SOCHGN extends AbstractApplication implements DocumentListener {

    /**
     * Returns the home created in the constructor, not the source home passed to it. The two share
     * charset, location, organisation and user, but this one always carries this class's simple
     * name as its application code.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view that DocumentViewBuilder built from the document; it is the same object
     * that close() cleans up.
     */
    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists all six blocks, header first, whether or not the settings read in the constructor
     * attached them to the header/line tree. A caller can therefore receive a kit, supplier,
     * reference or sbom block that the document itself does not use.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{sochgmasBlock, sochglineBlock, sochgrefBlock, sochglineKitBlock, sochglineSuppBlock, sochglineSbomBlock};
    }

    /**
     * Ignores closeCondition and reports the outcome as a status code: 0 when the view's cleanup
     * finishes and 1 when it throws. Because the catch is for Throwable, even Errors raised during
     * cleanup are logged and turned into the return value 1 instead of reaching the caller.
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
     * Re-runs just one header validator against the copied header bean: the
     * LegacyDocumentHeadRelatedInformationValidator whose first associated field is custId,
     * registered in createSochgmasBlock. Each match is initialized with the header block's value
     * contexts, validated with a null second argument and cleaned up, in that order. The result of
     * validate is not used here. The instanceof test comes first, so the field-name array is
     * indexed only for validators of that type. Renaming custId in that registration would make
     * this loop match nothing.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : sochgmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && "custId".equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(sochgmasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * Dispatches on the kind of context passed in. An open request uses the source compound view
     * when there is one and otherwise the source sample beans, each with the same position and
     * edit flag; when both are null nothing is opened. An add request hands its compound view to
     * addDocument. Any other context type is ignored, and every path returns null.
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
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block for Sochgmas beans. Unlike the child blocks, it is given null
     * instead of a DBT class and has no defaults applier. It reads applicationHome and bundle, so
     * it can only run after both are set; the field initializer and the constructor order provide
     * that.
     */
    private Block createSochgmasBlock() {
        Block block = new Block(Sochgmas.class, null);

        // register all lovbean, auto transform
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
        // The delivery-side ids (dcityId, dcountryId, dstateId, dzoneId) get their own name
        // transforms next to the plain city, state, country and zone ones, so both address sets
        // can show resolved names.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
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
        // From here on, the status, consignment and tax flag fields are shown through
        // system-constant transforms instead of table name lookups.
        block.addTransformSupport(SystemConstantMarks.Sochgmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // register all lovbean mapping
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Several fields share one lookup list. Both country fields use COUNTRY, and the city,
        // state and zone pairs each reuse one list. Further down, empId and empId2 both use
        // EMPEDIT, and the delivery and billing address keys both use CUSTOMERADDR.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STORECONSIGNMENTCUST());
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
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        // register readonly fields
        block.registerReadOnlyFieldName("orgId");
        // Location and user are locked like orgId. The header's own identity, the so* source keys
        // and the totals below are read-only in every configuration, whatever the settings read
        // later say.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("soDocId");
        block.registerReadOnlyFieldName("soLocId");
        block.registerReadOnlyFieldName("soRecKey");
        // These totals (totalDisc, totalNet, totalTax, grantTotal, beforeDisc) are output fields.
        // Three of them are fed by the line block's LinkedValueCalculators, and all five are also
        // mapped to the SALEPRICE privilege in the constructor.
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        // Editing the billing address is opt-in: only the exact value "Y" keeps these thirteen
        // fields editable. A null setting, "N", or a lower-case "y" all lock billAddrKey, the name
        // and four address lines, phone, fax, postal code and the city, state, country and zone
        // ids.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        if (!YES.equals(billAddrSetting)) {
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
        // CUSTCONT is read for this application's code and works the opposite way to BILLADDR.
        // Only "Y" locks custId and name, while null or any other value leaves the customer
        // editable.
        String disallowcustSetting = BusinessUtility.getAppSetting(applicationHome, "CUSTCONT");
        if (disallowcustSetting != null && YES.equals(disallowcustSetting)) {
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("name");
        }

        // register validators
        block.addValidator(new NotNullValidator("locId", 2));
        // Every validator in this file is constructed with the same trailing argument 2. The
        // not-null checks cover location, organisation, document date, tax, currency and discount.
        // taxRate and discNum are read-only, so the user cannot satisfy these two checks by
        // typing.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Customer existence is checked on the pair custId and orgId, with an extra clause derived
        // from the CUSTOMEREDIT list-of-values mark. custId itself has no lookup list registered
        // in this block.
        block.addValidator(new ForeignDatabaseValidator(
                Customer.class, new String[]{"custId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId",
                "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
                2));
        // The second array maps bean fields onto the entity key, so empId2 is checked against the
        // same employee table and clause as empId. The same pairing checks the d-prefixed delivery
        // ids against the city, state, country and zone tables further down.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                new String[]{"empId2", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                2));
        // The consignment store id is matched to Storemas storeId with no extra clause. The line
        // block's store check instead uses StoremasLocView and the STOREMASLOC clause.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId",
                "consignmentStoreId", 2));
        // Delivery time gets a validator with no field arguments, paired with the DlyTimeAutomator
        // registered further down.
        block.addValidator(new DlyTimeValidator());

        // Analysis-code validation is opt-in: only VALIDATEANA set to exactly "Y" adds ten
        // validators, one per code set GLANAID01 to GLANAID10. Each is bound to the organisation
        // id the home held at construction. The line and kit blocks add the same ten under the
        // same condition, but the supplier, reference and sbom blocks never get them.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID10", applicationHome.getOrgId()));
        }

        // This is the validator topBlockBeanChanged looks up by its first field name. That lookup
        // depends on the field name here staying custId and on the class staying
        // LegacyDocumentHeadRelatedInformationValidator.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        // regiser automators
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        // The currency automator is the sales-document variant. City and state have separate
        // automators for the billing and delivery ids, while country and zone ids have no
        // automator in this block.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DlyTimeAutomator());
        // register form properties
        block.registerFormGroup("sochgnGroup1", bundle.getString("SOCHGN_GROUP_1"));
        // Seven form groups take their labels from the sochgn bundle. ResourceBundle.getString
        // throws MissingResourceException for an absent key, so one missing SOCHGN_GROUP_n entry
        // stops construction of the whole application.
        block.registerFormGroup("sochgnGroup2", bundle.getString("SOCHGN_GROUP_2"));
        block.registerFormGroup("sochgnGroup3", bundle.getString("SOCHGN_GROUP_3"));
        block.registerFormGroup("sochgnGroup4", bundle.getString("SOCHGN_GROUP_4"));
        block.registerFormGroup("sochgnGroup5", bundle.getString("SOCHGN_GROUP_5"));
        block.registerFormGroup("sochgnGroup6", bundle.getString("SOCHGN_GROUP_6"));
        block.registerFormGroup("sochgnGroup7", bundle.getString("SOCHGN_GROUP_7"));

        // Each pair shows a code field with its companion value. The taxRate and discNum partners
        // are read-only, while currRate is not, so only the currency rate can be typed next to its
        // code.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");

        return block;
    }

    /**
     * Builds the line block, the child that always sits under the header. Like the kit, supplier
     * and sbom blocks, it gets a DBT class and a defaults applier, each built on its own new
     * ApplicationHomeVariable wrapper around the shared home. Much of its setup is repeated in the
     * kit block, so overlapping rules have to be changed in both places.
     */
    private Block createSochglineBlock() {
        Block block = new Block(Sochgline.class, SochglineDBT.class);
        block.setDefaultsApplier(new SochglineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // register all lovbean, auto transform
        block.addTransformSupport(PQMarks.Storemas_Name());
        // Name transforms cover stock attributes, accounts, the purchase supplier and units,
        // delivery type, code and zone, project, department, employee, assortment and the ten
        // analysis codes.
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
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
        // The TmpQtydtl pool is set up with seven field names (atdQty, atpQty, incomingQty,
        // inqcQty, lineMsg, colorMap, packQty). The kit block sets up the identical pool.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atdQty", "atpQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        // Only the line block registers the kit quantity and price flag constants; the kit block
        // itself registers just the line type and unit-weight uom constants.
        block.addTransformSupport(SystemConstantMarks.Sochgline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sochgline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());

        // register all lovbean mapping
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        // pluId uses the PLUMASSALECUST list, the same code passed to the PluIdValidator below.
        // stkId uses STKMASSALESINPUT, whose clause also constrains the Stkmas validator.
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
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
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

        // The list-price rule comes from another application's settings: a copy of the home with
        // app code STKMAS is queried for SLISTPRICE. Here a null setting keeps listPrice editable,
        // and only a non-null value other than "Y" locks it. For example, "N" locks the field,
        // while an unset value does not; this is the opposite of the BILLADDR handling in the
        // header.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !YES.equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }

        // With QTYPRICECONT "Y", the quantity and price fields depend on user privileges. For
        // example, a user with QTY but not PRICE, with DISABLEUOMRATIO "Y", gets uomRatio, stkQty,
        // discChr and netPrice locked. A user with neither privilege gets uomQty, uom, uomRatio,
        // stkQty, discChr and netPrice locked whatever DISABLEUOMRATIO says. Without QTYPRICECONT
        // only DISABLEUOMRATIO applies, and it locks uomRatio and stkQty unless it is null or "N".
        String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICECONT");
        if (YES.equals(qtyPriceSetting)) {
            // Both privileges are checked once, for the home's user and location under the SOCHG
            // code. A privilege granted or revoked later takes effect only on a new instance of
            // this application.
            boolean qtyPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "QTY");
            boolean pricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "PRICE");
            if (qtyPri) {
                String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
                if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                    block.registerReadOnlyFieldName("uomRatio");
                    block.registerReadOnlyFieldName("stkQty");
                }
            } else {
                block.registerReadOnlyFieldName("uomQty");
                block.registerReadOnlyFieldName("uom");
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
            if (!pricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        } else {
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
        }

        // STKNAME is read from the SON application's settings for this location and organisation,
        // and the query runs a second time when the first result is non-null. A null result counts
        // as "Y", so only an explicit "N" locks model.
        String stkNameSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME") == null ? "Y" : BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("model");
        }
        // Record link keys, the tax rate, derived stock attribute ids, costs and the ori*
        // quantities below are never editable on a line, in any configuration.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("comDlyDate");
        block.registerReadOnlyFieldName("expDlyDate");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("oriDpQty");
        block.registerReadOnlyFieldName("oriDoQty");
        block.registerReadOnlyFieldName("oriInvQty");
        block.registerReadOnlyFieldName("oriRncQty");
        block.registerReadOnlyFieldName("oriCrnQty");
        block.registerReadOnlyFieldName("oriCinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        // The line totals are read-only. lineTotalNet, lineTax and lineTotalWithTax are the
        // sources that the calculators at the end of this method push up to the header.
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("oriOut3plQty");
        
        // None of the ori* values can be edited. oriListPrice, oriNetPrice and oriSalesCost are
        // also registered with privilege codes in the constructor.
        block.registerReadOnlyFieldName("oriSalesCost");
        block.registerReadOnlyFieldName("oriStkQty");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("oriUom");
        block.registerReadOnlyFieldName("oriUomQty");
        block.registerReadOnlyFieldName("oriUomRatio");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("oriNetPrice");
        block.registerReadOnlyFieldName("oriListPrice");
        block.registerReadOnlyFieldName("oriDescChr");
        block.registerReadOnlyFieldName("oriDescNum");
        
        block.registerReadOnlyFieldName("uomId");
        // Purchase-order references and the purchase supplier name shown on a line are
        // display-only.
        block.registerReadOnlyFieldName("poRecKey");
        block.registerReadOnlyFieldName("poLineRecKey");
        block.registerReadOnlyFieldName("poNetPrice");
        block.registerReadOnlyFieldName("poStkQty");
        
        block.registerReadOnlyFieldName("poSuppId");
        block.registerReadOnlyFieldName("poName");
        // Both settings are read once, before the validators that depend on them. UOMREFSTK and
        // STKMASCUST each add checks only when they are exactly "N".
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // register validators
        block.addValidator(new NotNullValidator("name", 2));
        // Purchase quantities are required on every line, alongside the selling quantities,
        // prices, unit weight and store.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // Stock ids are validated with the clause derived from the same STKMASSALESINPUT mark as
        // their lookup list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId",
                2));
        // Stores are checked against StoremasLocView with the STOREMASLOC clause, which matches
        // the storeId lookup list.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Unit checks are added only when UOMREFSTK is exactly "N"; for null or any other value
        // the line has no uom validators. The four checks map uom and purUom onto Stkuom uomId and
        // also check uomId and purUomId, even though those two are read-only.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }

        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId",
                2));
        // Account and tax ids are checked together with orgId, each using a clause derived from
        // its lookup mark.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        // purAccId is looked up as a supplier's suppId, and purCurrId as a currency, both within
        // the line's orgId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"},
                new String[]{"orgId", "purAccId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                new String[]{"orgId", "purCurrId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId",
                2));
        // Attribute values are checked in two ways. stkattr1 and stkattr2 are checked against the
        // stock's own attribute rows keyed by stkId, and stkattr3 to stkattr5 against detail rows
        // keyed by their attribute id. The five attribute ids themselves are then checked against
        // their header tables.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"},
                2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id",
                2));
        // The customer stock reference is validated only when STKMASCUST is exactly "N", mapping
        // refStkId onto StkmasCust stkIdCust. For any other value, no validator checks refStkId in
        // this block.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId",
                    2));
        }
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID10", applicationHome.getOrgId()));
        }
        // These line validators are bound to the header class for storeId, pluId and stkId; the
        // kit block registers the same three.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "stkId"));

        // register automatros
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The selling-side automators come first. Later in the list, the same price and unit
        // automator kinds are registered again and bound to the pur* fields.
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // Lines have tax and currency automators, but kit lines do not.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        // Lines use the ForDocument variants for attributes 1 and 2, while the kit block uses the
        // plain Stkattr1Automator and Stkattr2Automator.
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // Parameterised copies of the list price, discount and net price automators work on
        // purPrice, purDiscChr, purDiscNum and purNetPrice, in that argument order. Purchase
        // pricing is therefore computed by the same automator kinds on separate fields. The unit
        // automators that follow take purUomQty, purUomRatio and purStkQty in the same way.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // The supplier automator is given purAccId together with purAccName, purCurrId and
        // purCurrRate. The currency automator after it works on the purchase currency pair,
        // separate from the selling currency automator above.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Name and remark values get column-value tooltips.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // register calculator
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sochgmas.class,
                "totalNet", bundle.getString("STRING_TOTAL_NET")));
        // Each calculator links a line field to a header field under a bundle label: lineTotalNet
        // to totalNet, this one lineTax to totalTax, and the next lineTotalWithTax to grantTotal.
        // No other block in this class registers a calculator, so only line rows feed these header
        // totals here.
        block.addCalculator(new LinkedValueCalculator("lineTax", Sochgmas.class,
                "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sochgmas.class,
                "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        
        return block;
    }

    /**
     * The reference block is the simplest child: only its two link keys are locked, with no
     * transforms, lookup lists, validators or automators. It is attached to the header only when
     * MASREF is not exactly "N".
     */
    private Block createSochgrefBlock() {
        Block block = new Block(Sochgref.class, SochgrefDBT.class);
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Builds the kit block, which is attached under lines when KITITEM is not exactly "N". Its
     * setup largely repeats the line block's, with differences. It adds a source-code name
     * transform and configures no tax, account or delivery fields. It has no tax or currency
     * automators and no calculators. It also registers lookup lists for projId and deptId without
     * the project and department validators the line block has.
     */
    private Block createSochglineKitBlock() {
        Block block = new Block(SochglineKit.class, SochglineKitDBT.class);
        block.setDefaultsApplier(new SochglineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atdQty", "atpQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        block.addTransformSupport(SystemConstantMarks.Sochgline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sochgline_UnitWeightUom());

        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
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
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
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

        // Kit rows lock prices and costs, stock attribute ids, the ori* values, purchase discount
        // and unit ids, and the source keys.
        block.registerReadOnlyFieldName("discNum");        
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("oriDescChr");
        block.registerReadOnlyFieldName("oriDescNum");
        block.registerReadOnlyFieldName("oriNetPrice");
        block.registerReadOnlyFieldName("oriListPrice");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("oriSalesCost");
        block.registerReadOnlyFieldName("oriStkQty");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("oriUom");
        block.registerReadOnlyFieldName("oriUomQty");
        block.registerReadOnlyFieldName("oriUomRatio");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");   

        // Applies the same SLISTPRICE rule as the line block, read through a new STKMAS-coded copy
        // of the home.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !YES.equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        
        // Uses the same QTYPRICECONT and privilege logic as lines. The privileges are queried
        // again for this block, so both blocks reflect the same user and location as of
        // construction.
        String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICECONT");
        if (YES.equals(qtyPriceSetting)) {
            boolean qtyPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "QTY");
            boolean pricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "PRICE");
            if (qtyPri) {
                String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
                if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                    block.registerReadOnlyFieldName("uomRatio");
                    block.registerReadOnlyFieldName("stkQty");
                }
            } else {
                block.registerReadOnlyFieldName("uomQty");
                block.registerReadOnlyFieldName("uom");
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
            if (!pricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }            
        } else {
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
        }
                       
        // Applies the same STKNAME rule: null counts as "Y", and only "N" locks model.
        String stkNameSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME") == null ? "Y" : BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("model");
        }  
        
        // Both settings are read again for this block's conditional uom and customer-stock
        // validators.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // From here, the kit validators follow the line ones for stock, PLU, store, unit,
        // assortment, attributes, customer stock, supplier and purchase currency.
        block.addValidator(new PluIdValidator("PLUMASSALECUST")); 
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 
                2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 
                2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 
                2));
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId",
                    2));
        }
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"},
                new String[]{"orgId", "purAccId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                new String[]{"orgId", "purCurrId"},
                2));
        // Adds the same opt-in analysis-code validators as on the header and lines.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2,
                    "GLANAID10", applicationHome.getOrgId()));
        }
        // Kit rows use the same header-bound validators as lines.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "stkId"));

        // Kit automators match the line ones, except that the tax and currency automators are left
        // out and attributes 1 and 2 use the plain variants.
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
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    /**
     * Builds the purchase-supplier block, which is attached under lines when MASLINESUPP is not
     * exactly "N" and carries only purchase fields. purStkQty is both read-only and required, so
     * the user cannot fill it by typing. The StkQtyAutomator bound to the purchase quantity
     * fields, which only this block registers, works on it.
     */
    private Block createSochglineSuppBlock() {
        Block block = new Block(SochglineSupp.class, SochglineSuppDBT.class);
        block.setDefaultsApplier(new SochglineSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Sochgline_UnitWeightUom());
        
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        // With UOMREFSTK exactly "N", this block adds checks for the purchase units only.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"},
                new String[]{"orgId", "purAccId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                new String[]{"orgId", "purCurrId"},
                2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }        
        // Registers the same pur* price, unit, supplier and currency automators as the line and
        // kit blocks, plus StkQtyAutomator ahead of the unit automators.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        
        
        return block;
    }

    /**
     * Builds the sbom block, which is attached under lines when SBOM is not exactly "N". It has no
     * not-null checks. Its only conditional validator maps UomView uom onto the uomId field,
     * whereas the other blocks check units against Stkuom.
     */
    private Block createSochglineSbomBlock() {
        Block block = new Block(SochglineSbom.class, SochglineSbomDBT.class);
        block.setDefaultsApplier(new SochglineSbomDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Sochgline_LineType());
        block.addTransformSupport(SystemConstantMarks._OptionFlg());
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("solineSbomRecKey");
        
        // stkIdMat uses the same stock lookup list as stkId on lines, and uomId uses UOMREFSTK.
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(UomView.class, "uom", "uomId", 2));
        }

        // After the material-stock automator come twenty CustomizeOtherCostAutomator instances,
        // one for each field from otherCost1 to otherCost20.
        block.addAutomator(AutomatorMarks.StkIdMatAutomatorForDocument());
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost1"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost2"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost3"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost4"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost5"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost6"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost7"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost8"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost9"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost10"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost11"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost12"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost13"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost14"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost15"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost16"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost17"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost18"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost19"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost20"));
        
        // Applies the same STKNAME rule as the other blocks, but here an explicit "N" also locks
        // description.
        String stkNameSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME") == null ? "Y" : BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("description");
            block.registerReadOnlyFieldName("model");
        }
        return block;
    }
    /**
     * Shared logger that close() uses to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(SOCHGN.class);
    /**
     * Field initializers run before the constructor body, so bundle is already set when the
     * create*Block methods call getString on it. The bundle is named sochgn and is loaded through
     * the application bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sochgn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor. The create*Block methods read it, so their calls must
     * stay after this assignment.
     */
    private final ApplicationHome applicationHome;
    /**
     * Each block field is assigned once in the constructor; getBlocks returns all six, and the
     * view setup refers to them directly.
     */
    private final Block sochgmasBlock;
    private final Block sochglineBlock;
    private final Block sochgrefBlock;
    private final Block sochglineKitBlock;
    private final Block sochglineSuppBlock;
    private final Block sochglineSbomBlock;
    /**
     * Document rooted at the header block; action() opens or adds documents through it.
     */
    private final Document document;
    /**
     * View built from the document; close() cleans it up.
     */
    private final View documentView;
    /**
     * Settings are compared with this constant through equals on the constant, which is
     * case-sensitive and accepts a null argument. Only an exact "Y" counts as on.
     */
    private final static String YES = "Y";
    /**
     * Builds the application with no source home, so every home value comes from EpbSharedObjects.
     */
    public SOCHGN() {
    this(null);
}
    /**
     * Builds the home, then the blocks, then the document and finally the view; each stage uses
     * the one before it, so this order must be kept. Charset, location, organisation and user are
     * each taken from the source home when one is given and from EpbSharedObjects otherwise. The
     * application code is always this class's simple name.
     */
    public SOCHGN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(SOCHGN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        // The four structure settings are read once here. KITITEM is used again later to decide
        // whether the kit's stock quantity action is installed.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");

        String sbomSetting = BusinessUtility.getSetting("SBOM");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String linesuppSetting = BusinessUtility.getSetting("MASLINESUPP");

        // create blocks
        sochgmasBlock = createSochgmasBlock();
        sochglineBlock = createSochglineBlock();
        sochgrefBlock = createSochgrefBlock();
        sochglineKitBlock = createSochglineKitBlock();
        sochglineSuppBlock = createSochglineSuppBlock();
        sochglineSbomBlock = createSochglineSbomBlock();
        
        // block relation
        sochgmasBlock.addSubBlock(sochglineBlock);
        
        // All six blocks exist at this point, and only their attachment depends on settings; lines
        // always sit under the header. For MASREF, KITITEM, MASLINESUPP and SBOM, a null value or
        // anything other than exactly "N" attaches the block. So an unset setting attaches it, and
        // only "N" leaves it out.
        if (refSetting == null || !"N".equals(refSetting)) {
            sochgmasBlock.addSubBlock(sochgrefBlock);
        }
        // line
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit, supplier and sbom blocks hang under the line block, not under the header.
            sochglineBlock.addSubBlock(sochglineKitBlock);
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            sochglineBlock.addSubBlock(sochglineSuppBlock);
        }
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            sochglineBlock.addSubBlock(sochglineSbomBlock);
        }

        // The header block is the document's root. Registering this object as a listener is what
        // makes topBlockBeanChanged run, and the home is added to the document as a value context.
        document = new Document(sochgmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        // register privilege in runtime
        SochgnSecurityControl securityControl = new SochgnSecurityControl();

        // line
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        // Privileges are registered by field name alone, with no block named, and names such as
        // discNum and netPrice occur in several blocks. Most price and total fields map to
        // SALEPRICE, while list, cost, minimum, transfer-cost and purchase prices use their own
        // codes.
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("purDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        // oriListPrice and oriNetPrice are mapped to PURPRICE, unlike listPrice, which maps to
        // LISTPRICE, and netPrice, which maps to SALEPRICE.
        securityControl.registerPrivilege("oriListPrice", "PURPRICE");
        securityControl.registerPrivilege("oriNetPrice", "PURPRICE");
        securityControl.registerPrivilege("salesCost", "COSTPRICE");
        securityControl.registerPrivilege("oriSalesCost", "COSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        
        //masline
        securityControl.registerPrivilege("depositAmt", "COSTPRICE");
        
        //masmas
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        // The header totals share SALEPRICE with the line totals that feed them through the
        // calculators; depositAmt above is mapped to COSTPRICE.
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");   
        
        // The security control is attached to the document before the view is built from it.
        document.setSecurityControl(securityControl);

        // The app config is loaded once and handed to the view builder, the B2B input action and
        // the kit transfer action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // setup menu bar and its menu items
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[]{0, 2, 3, 11, 12});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // Each function group gets an int array that chooses which of its functions to install.
        // The values are defined by the group classes, and the batch array lists its values out of
        // numeric order.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[]{1, 6, 10, 11, 12, 13, 14, 15, 18, 20});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView,
                new int[]{0, 1, 8, 2, 3});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // setup toolbar and its tools
        DocumentViewBuilder.installComponents(documentView, sochgmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        
        // B2BCONT is read from the SON application's settings, not this one's. Only "Y" installs
        // the B2B input action on the header, bound to the line block and given the SOCHGN code.
        if (YES.equals(BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "B2BCONT"))) {        
            DocumentViewBuilder.installComponent(documentView, sochgmasBlock, 
                new SochgnB2bInputAction(documentView, sochglineBlock, appConfig, "SOCHGN"),
                true);
        }
        // CUSTOMIZECONT, by contrast, is read under this home's own application code, and "Y" adds
        // the header customize-update action.
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CUSTOMIZECONT"))) {
            DocumentViewBuilder.installComponent(documentView, sochgmasBlock, 
            new SochgmasCustomizeUpdateAction(documentView, sochgmasBlock));        
        }
        
        // The same Action instance is installed both as a component and as a menu item, so the two
        // share one enabled state and one handler.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, sochglineBlock);
        DocumentViewBuilder.installComponent(documentView, sochglineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, sochglineBlock, new Action[]{stockQuantityActionForLine});
        // The kit's stock quantity action uses the same KITITEM test that attached the kit block,
        // so it appears only when the kit block is part of the document.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, sochglineKitBlock);
            DocumentViewBuilder.installComponent(documentView, sochglineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, sochglineKitBlock,
                    new Action[]{stockQuantityActionForKit});            
        }

        // The transfer-from-kit action is installed on lines whatever KITITEM says.
        Action dolineTransferFromKitAction = new TransferFromKitAction(documentView, sochglineBlock, appConfig);        
        DocumentViewBuilder.installComponent(documentView, sochglineBlock, dolineTransferFromKitAction);
        DocumentViewBuilder.installMenuItem(documentView, sochglineBlock, new Action[]{dolineTransferFromKitAction});

        // no create document
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);

        // disable duplicate line
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sochglineBlock, false); 
        // Above, document creation is switched off in the view, while action() still accepts open
        // and add requests. Here and below, duplicate-line is switched off on all five child
        // blocks, including any that the settings left detached. Last, editing while approving is
        // allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sochgrefBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sochglineKitBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sochglineSbomBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sochglineSuppBlock, false);

        // modify while approving
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
