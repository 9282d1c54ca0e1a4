/*
 * Builds a document-entry application over Somas header beans, with Soline lines under each header
 * and optional Soref, SomasPayment, SolineKit, SolineSupp, SolineSbom and SolineBatch child
 * blocks. The constructor reads system and app settings and builds every Block through its create
 * method: defaults applier, transform supports, LOV beans, read-only fields, validators and
 * automators. It attaches each optional block as a sub-block only when its setting is not "N",
 * wraps the header block in a Document, registers field privileges, builds the view from the app
 * config and installs menus and actions, many gated by settings or privileges. At run time the
 * framework calls action to open or add documents, topBlockBeanChanged to re-run the customer
 * check on a header copy, and close to release the view.
 */
package com.solrolin.app.son;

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
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineBatch;
import com.bririren.pst.entity.SolineKit;
import com.bririren.pst.entity.SolineSbom;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.SomasPayment;
import com.bririren.pst.entity.Soref;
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
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.TmpGinputb;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.son.ginputb2b.SonB2bInputAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentB2BFunctionGroup;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultGenerateAction;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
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
 * Implements DocumentListener so that the Document created in the constructor can call back into
 * topBlockBeanChanged; the constructor registers this instance as a listener right after creating
 * that Document. Every block, document and view field is final and set once during construction,
 * so each public method assumes the constructor has finished.
 */
public class SON extends AbstractApplication implements DocumentListener {

    /**
     * Returns the home built in the constructor. Its app code is this class's simple name, and its
     * charset, location, organisation and user come either from the home passed in or, when none
     * was given, from EpbSharedObjects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view that DocumentViewBuilder produced near the end of construction; close
     * cleans up this same instance.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on every call, with two fresh blocks for TmpGinput and TmpGinputb that
     * have no second class argument. It lists all eight created blocks even when a setting kept a
     * child block from being attached as a sub-block, so the returned array does not reflect the
     * settings.
     */
    public Block[] getBlocks() {
        return new Block[]{somasBlock, solineBlock, sorefBlock, somasPaymentBlock, solineKitBlock, solineSuppBlock, solineSbomBlock, solineBatchBlock,
                    new Block(TmpGinput.class, null),
                    new Block(TmpGinputb.class, null)
                };
    }

    /**
     * Ignores closeCondition and reports the outcome only as a status code. It returns 0 once
     * documentView.cleanup completes. If cleanup throws anything, including an Error, it logs the
     * throwable against this instance and returns 1 instead of rethrowing, so callers learn of a
     * failed cleanup only through the returned code.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Re-runs a single header validator against a copy of the top bean whenever the Document
     * reports a change. Only the LegacyDocumentHeadRelatedInformationValidator built for custId in
     * createSomasBlock matches. The vslId, marking, ourRef and custRef validators are of the same
     * class but have a different first field, and every other validator type is skipped.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator vtr : somasBlock.getValidators()) {
            // Both tests are needed: the class test alone would also match the vslId, marking,
            // ourRef and custRef validators, and the field test alone would match other validators
            // whose first associated field is custId.
            if ((vtr instanceof LegacyDocumentHeadRelatedInformationValidator)
                    && "custId".equals(vtr.getAssociatedFieldNames()[0])) {
                // Calls initialize, validate and cleanup in that order so that the validator sees
                // the header block's current value contexts only for this one check. Passing null
                // as the second argument to validate runs the check on the bean copy without any
                // further context from this method.
                vtr.initialize(somasBlock.getValueContexts());
                vtr.validate(topBlockBeanCopy, null);
                vtr.cleanup();
            }
        }
    }

    /**
     * Handles the two value-context types the framework sends and always returns null, whatever
     * the input. Any other context type falls through both branches and is ignored, with no error
     * raised.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans. When both are present,
            // only the compound view is opened; when neither is present, nothing is opened. Both
            // paths pass the same position and open-for-edit flag to document.openDocument.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // Adding a document uses only the source compound view; the add context carries no
            // position or edit flag to pass on.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block for Somas beans. The order of steps matters only where a setting is
     * read just before the branch that uses it. All settings are read once, at construction, so a
     * setting changed later takes effect only in a new SON instance.
     */
    private Block createSomasBlock() {
        Block block = new Block(Somas.class, null);
        // Unlike the child blocks, which get a bare ApplicationHomeVariable, the header's defaults
        // applier gets one filled by EpbApplicationUtility with the organisation, location,
        // charset, user and app code of this application's home.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new SomasDefaultsApplier(applicationHomeVariable));
        // Transform supports come from PQMarks and SystemConstantMarks. The GlanaDtl_AnaId1Name to
        // AnaId10Name marks line up with the anaId1 to anaId10 LOV beans and the optional
        // analysis-code validators further down, so keep those three lists in step when adding or
        // removing a code.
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
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Each LOV bean is keyed by a bean field name. Fields bound here but not covered by a
        // ForeignDatabaseValidator below, such as taxId, bookId, dlyAddrKey, billAddrKey and
        // attnTo, are not checked against a table by this block; their values can still be typed
        // in directly.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STORECONSIGNMENTCUST());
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
        // This is the only LOV mark in the block given a creator app code, "MARKING"; the setter's
        // return value is what gets registered, so the call is chained inline.
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORVSL2().setCreatorAppCode("MARKING"));
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());

        // Billing and delivery address fields share one LOV mark per kind: countryId and
        // dcountryId both use COUNTRY, cityId and dcityId both use CITY, and so on. Only the
        // delivery fields have separate validators, added further down.
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());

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
        // These header fields are locked for editing. Many are totals, such as totalNet, totalTax
        // and grantTotal, whose values the Soline block's LinkedValueCalculators feed from line
        // columns. printFlg appears twice in this list.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalCost");

        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("taxRate");
        // Billing address fields become read-only unless BILLADDR is exactly "Y". A null or
        // missing setting therefore locks them, which is the opposite of how the CUSTNAME check
        // below treats null.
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
        // A null CUSTNAME leaves the customer name editable; any value other than "N", including
        // an empty string, makes it read-only.
        String custname = BusinessUtility.getSetting("CUSTNAME");
        if (custname != null && !"N".equals(custname)) {
            block.registerReadOnlyFieldName("name");
        }

        // Discount fields are locked only when CHANGEPRICE is "Y" and the user lacks the
        // CHANGEPRICE privilege for app "SO" at this location. Any other setting, including null,
        // leaves discChr and lumpsumDisc editable for every user. The Soline and SolineKit blocks
        // repeat this check for their own price fields.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }

        // GENPROJ is read here but used only once, to decide below whether the header's projId
        // gets a foreign-key validator.
        String genProjSetting = BusinessUtility.getAppSetting(applicationHome, "GENPROJ");
        // Every validator in this block is given the same trailing argument, 2. The not-null
        // checks cover the keys and rates that the price and tax automators depend on: location,
        // organisation, date, tax and currency with their rates, and discNum.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // The customer check uses the composite key custId plus orgId, and its extra clause is
        // built from the same CUSTOMEREDIT mark registered as the custId LOV bean, so the
        // validator and the LOV draw on one source for that clause.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        // The project validator is added only when GENPROJ is non-null and not "Y". A null setting
        // therefore skips the header project check, whereas the Soline block adds its project
        // validator unconditionally.
        if (genProjSetting != null && !"Y".equals(genProjSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));

        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The second key array validates empId2 against the same EpEmp columns, with the same
        // CUSTOMEREDIT-style extra clause taken from EMPEDIT, as the primary employee on the line
        // above.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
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

        // The delivery address fields are checked against the same tables as the billing ones. The
        // two-name form maps each table column, such as cityId, onto a differently named bean
        // field, such as dcityId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        // DlyTimeValidator pairs with the DlyTimeAutomator added last among the header automators;
        // both take no field arguments here.
        block.addValidator(new DlyTimeValidator());
        // Analysis-code validation is on only when VALIDATEANA is exactly "Y". It adds one
        // validator per code, GLANAID01 to GLANAID10, each scoped to this home's organisation. The
        // Soline and SolineKit blocks repeat the same ten validators under the same setting.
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
        // The custId validator registered here is the one that topBlockBeanChanged finds and
        // re-runs. The vslId and marking validators take "V" as their second argument, and the
        // custId one takes null.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("vslId", "V", null));
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("marking", "V", null));
        // The ourRef and custRef validators use the two-argument constructor and are added only
        // when their WIZARD setting is exactly "Y"; a null setting leaves them out.
        String wizardourref = BusinessUtility.getAppSetting(applicationHome, "WIZARDOURREF");
        if (wizardourref != null && "Y".equals(wizardourref)) {
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("ourRef", "O"));
        }
        String wizardcustref = BusinessUtility.getAppSetting(applicationHome, "WIZARDCUSTREF");
        if (wizardcustref != null && "Y".equals(wizardcustref)) {
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custRef", "C"));
        }
        // Automators are added in a fixed order, currency and tax first, then date, discount,
        // customer, employee and department, then marking and the address keys. Address keys come
        // before the city and state automators that follow them.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());

        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());

        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DlyTimeAutomator());
        // Form group titles come from the son resource bundle. That field is initialised before
        // the constructor body runs, so it is already loaded when this method is called. A missing
        // key makes getString throw, which aborts construction.
        block.registerFormGroup("sonGroup1", bundle.getString("SON_GROUP_1"));
        block.registerFormGroup("sonGroup2", bundle.getString("SON_GROUP_2"));
        block.registerFormGroup("sonGroup3", bundle.getString("SON_GROUP_3"));
        block.registerFormGroup("sonGroup4", bundle.getString("SON_GROUP_4"));
        block.registerFormGroup("sonGroup5", bundle.getString("SON_GROUP_5"));
        block.registerFormGroup("sonGroup6", bundle.getString("SON_GROUP_6"));
        block.registerFormGroup("sonGroup7", bundle.getString("SON_GROUP_7"));
        // Form pairs place an id beside its companion field, such as custId with name and currId
        // with currRate.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        return block;
    }

    /**
     * Builds the line block for Soline beans with SolineDBT as its second class. It mirrors the
     * header's pattern of transform supports, LOV beans, setting-dependent read-only fields,
     * validators and automators, and adds purchase-side automators and three calculators that feed
     * header totals.
     */
    private Block createSolineBlock() {
        Block block = new Block(Soline.class, SolineDBT.class);
        // The defaults applier gets a fresh ApplicationHomeVariable that, unlike the header's, is
        // not passed through EpbApplicationUtility.initializeApplicationHomeVariable.
        block.setDefaultsApplier(new SolineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The duplicate resetter is set on each line-level block except the header, so the header
        // block has none.
        block.setDuplicateResetter(new SolineDuplicateResetter());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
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
        // The transform support pool draws the listed quantity and display columns, such as
        // atpQty, onhandQty, colorMap and leadTime, from TmpQtydtl. The SolineKit block uses an
        // identical list, so a change here usually belongs there as well.
        block.setupTransformSupportPool(
                TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty",
                "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime"}));
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // Line LOV beans cover account, delivery, stock, unit, attribute, store, supplier, tax and
        // analysis fields. uom uses UOMREFSTK while purUom uses STKUOM, so the sales and purchase
        // unit pickers draw on different marks.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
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
        // A null DISABLEUOMRATIO leaves uomRatio and stkQty editable; any value other than "N"
        // locks both fields.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // SLISTPRICE is read under a copy of the home whose app code is switched to "STKMAS", so
        // it comes from that app's settings rather than this one's. A non-null value other than
        // "Y" locks listPrice, and a null value leaves it editable.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }

        // Uses the same CHANGEPRICE rule as the header. When the setting is "Y" and the privilege
        // is missing, listPrice, discChr and netPrice are locked; listPrice may then be registered
        // a second time after the SLISTPRICE branch above.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // STKNAME defaults to "Y" when the setting is null, and the lookup runs a second time when
        // it is not null. Only an exact "N" locks the model field.
        String stkNameSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME") == null ? "Y" : EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("model");
        }
        // Record keys, derived prices, quantities carried from later documents and line totals are
        // always read-only. Their values come from automators, calculators or other documents, not
        // from direct entry on the line.
        block.registerReadOnlyFieldName("recKey");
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
        block.registerReadOnlyFieldName("completeFlg");

        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("rQty");
        block.registerReadOnlyFieldName("boFlg");
        block.registerReadOnlyFieldName("picklistQty");
        block.registerReadOnlyFieldName("poQty");
        block.registerReadOnlyFieldName("grQty");
        block.registerReadOnlyFieldName("freightCharge");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("out3plQty");
        block.registerReadOnlyFieldName("comDlyDate");
        block.registerReadOnlyFieldName("palletQty");
        block.registerReadOnlyFieldName("srcQty");
        // UOMREFSTK and STKMASCUST are read here but used only further down, to decide whether the
        // unit-of-measure and customer-stock validators are added.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // The PLU validator is named with the same PLUMASSALECUST key as the pluId LOV bean
        // registered above.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // The stock and store validators reuse the extra clauses of the STKMASSALESINPUT and
        // STOREMASLOC LOV marks. Store IDs are checked against StoremasLocView rather than against
        // Storemas.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Unit-of-measure IDs are checked against Stkuom only when UOMREFSTK is exactly "N". With
        // any other value, including null, no table check is done on uom, purUom, uomId or
        // purUomId.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        // purAccId is checked as a Supplier suppId within the organisation, and purCurrId as an
        // EpCurr currId. The two-array form maps the table's key columns onto the bean's
        // differently named fields.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values are checked in two steps. The chosen stkattr1 and stkattr2 must exist
        // for the line's stkId, stkattr3 to stkattr5 must exist in the detail table for their
        // attribute ID, and each attribute ID must exist in its own master table.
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
        // The customer stock reference is validated only when STKMASCUST is exactly "N", in which
        // case refStkId is checked as a StkmasCust stkIdCust value.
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
        // The line-level legacy validators take Somas.class, which ties the store, PLU and stock
        // checks to the header bean type.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "stkId"));
        // CustomizeStkIdAutomator runs after the stock-ID automator that AutomatorMarks supplies,
        // followed by the sales price, quantity, unit, tax, currency, line-type, name and
        // attribute automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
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
        // The purchase-side automators reuse the generic price, unit and currency automators by
        // naming purchase fields explicitly, for example ListPriceAutomator over purPrice,
        // purDiscChr, purDiscNum and purNetPrice. The no-argument versions above work on the sales
        // fields.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // One CustomizeXMarginAutomator is added per sales or purchase price input, plus supplier,
        // purchase currency and purchase rate, so a change to any of these nine fields triggers
        // it.
        block.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purAccId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        // Tooltips that show the column value are enabled for name and remark.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each calculator links a line column to a header total on Somas, labelled from the
        // bundle: lineTotalNet to totalNet, lineTax to totalTax, and lineTotalWithTax to
        // grantTotal. Those header fields are read-only, so users don't edit them directly. The
        // SolineKit block has no such calculators.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Somas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Somas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Somas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Soref is the lightest child block. It has a duplicate resetter and two locked key fields,
     * but no defaults applier, validators or automators.
     */
    private Block createSorefBlock() {
        Block block = new Block(Soref.class, SorefDBT.class);
        block.setDuplicateResetter(new SorefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Builds the payment child block. Customer, currency and all source or received amounts are
     * read-only, so the user mainly edits term, payment method and currAmt.
     */
    private Block createSomasPaymentBlock() {

        Block block = new Block(SomasPayment.class, SomasPaymentDBT.class);
        block.setDefaultsApplier(new SomasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SomasPaymentDuplicateResetter());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(SystemConstantMarks.SomasPayment_StatusFlg());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("payMethod", LOVBeanMarks.PAYTYPE());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("arRecKey");
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        // homtAmt is registered read-only, while the automator below writes homeAmt.
        block.registerReadOnlyFieldName("homtAmt");
        block.registerReadOnlyFieldName("recCurrAmt");
        block.registerReadOnlyFieldName("recHomeAmt");
        block.registerReadOnlyFieldName("soDocId");
        block.registerReadOnlyFieldName("soLocId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The customer check here uses the CUSTOMER mark's extra clause, whereas the header uses
        // CUSTOMEREDIT, so the two checks can accept different customers.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        // CurrAmtAutomator is given currAmt, currRate and homeAmt, so a change to the payment
        // amount or rate flows into the home amount.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));

        return block;
    }

    /**
     * Builds the kit child block under Soline. It mirrors the line block with these differences:
     * no account, delivery, tax, employee or customer-stock LOVs; a required storeId; no project,
     * department, employee or tax validators; non-document attribute automators; and no header
     * calculators.
     */
    private Block createSolineKitBlock() {
        Block block = new Block(SolineKit.class, SolineKitDBT.class);
        block.setDefaultsApplier(new SolineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SolineKitDuplicateResetter());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // Unlike the line block, the kit block uses Stkuom_PurUomName here instead of
        // Stkuom_UomIdName.
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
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
        block.setupTransformSupportPool(
                TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty",
                "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime"}));
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());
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
        // Unlike the line block, record keys, taxRate, uomId and completeFlg are not locked here;
        // the derived prices and quantities are.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("srcQty");
        // The same DISABLEUOMRATIO, SLISTPRICE, CHANGEPRICE and STKNAME rules as the line block
        // apply to the kit block's own fields.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }

        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        String stkNameSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME") == null ? "Y" : EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("model");
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is required on kit lines, whereas the line block only checks that a given store
        // exists in StoremasLocView.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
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
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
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
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "stkId"));
        // Sales-side automators match the line block except that TaxIdAutomator and
        // CurrIdAutomator are absent and Stkattr1 and Stkattr2 use the non-document variants.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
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

        block.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purAccId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Builds the supplier child block under Soline, which carries only purchase fields. Its
     * validators and automators are the purchase halves of those in the line block.
     */
    private Block createSolineSuppBlock() {

        Block block = new Block(SolineSupp.class, SolineSuppDBT.class);
        block.setDefaultsApplier(new SolineSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SolineSuppDuplicateResetter());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(SystemConstantMarks._SelectFlg());
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        // purStkQty is registered read-only twice.
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        // As in the line block, purchase units are checked against Stkuom only when UOMREFSTK is
        // exactly "N".
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", 2));
        }
        // These automators keep purPrice, purDiscChr, purDiscNum and purNetPrice consistent,
        // convert purUomQty through purUomRatio into purStkQty, and fill purchase currency from
        // the supplier.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        return block;
    }

    /**
     * Builds the SolineSbom child block, which is keyed by stkIdMat and carries twenty otherCost
     * fields. It has no not-null validators.
     */
    private Block createSolineSbomBlock() {

        Block block = new Block(SolineSbom.class, SolineSbomDBT.class);
        block.setDefaultsApplier(new SolineSbomDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SolineSbomDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());

        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.addTransformSupport(SystemConstantMarks._OptionFlg());
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());

        block.registerReadOnlyFieldName("lineTotal");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // When UOMREFSTK is exactly "N", uomId is checked against the uom column of UomView,
            // not against Stkuom as the other blocks do.
            block.addValidator(new ForeignDatabaseValidator(UomView.class, "uom", "uomId", 2));
        }
        block.addAutomator(AutomatorMarks.StkIdMatAutomatorForDocument());
        // One CustomizeOtherCostAutomator is added for each of otherCost1 to otherCost20, each
        // bound to its own field name.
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
        // Here an STKNAME of "N" locks description as well as model; a null setting is treated as
        // "Y".
        String stkNameSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME") == null ? "Y" : EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "STKNAME");
        if ("N".equals(stkNameSetting)) {
            block.registerReadOnlyFieldName("description");
            block.registerReadOnlyFieldName("model");
        }
        return block;
    }

    /**
     * Builds the batch child block under Soline. It uses the no-argument unit automators, so it
     * works on the default uom, uomQty, uomRatio and stkQty fields.
     */
    private Block createSolineBatchBlock() {

        Block block = new Block(SolineBatch.class, SolineBatchDBT.class);
        block.setDefaultsApplier(new SolineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SolineBatchDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());

        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }
    /**
     * One logger shared by all instances; close uses it to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(SON.class);
    /**
     * Loaded as a field initializer, so it exists before the constructor body calls
     * createSomasBlock and createSolineBlock, which read group titles and calculator labels from
     * it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Holds the B2BCONT app setting. Only an exact "N" turns the B2B features off; null or any
     * other value turns them on.
     */
    private final String b2bContSetting;
    /**
     * YES and NO are the only setting values the constructor compares against. Every gate tests
     * for one of them exactly, so the case and content of the stored setting matter.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * Each block is created once in the constructor. The header block is the Document's root, and
     * the others become sub-blocks only if their settings allow.
     */
    private final Block somasBlock;
    private final Block solineBlock;
    private final Block solineKitBlock;
    private final Block solineSuppBlock;
    private final Block somasPaymentBlock;
    private final Block solineSbomBlock;
    private final Block solineBatchBlock;
    private final Block sorefBlock;
    /**
     * Created over the header block after all sub-blocks are attached, so its tree is fixed before
     * the view is built.
     */
    private final Document document;
    /**
     * Built from the Document and the app config; every menu and component below is installed on
     * it.
     */
    private final View documentView;

    /**
     * With no source home, every home value comes from EpbSharedObjects.
     */
    public SON() {
        this(null);
    }

    /**
     * applicationHome must be assigned first because every create method, and the B2BCONT lookup,
     * reads it. The blocks are then built, linked, wrapped in a Document, secured and finally
     * given a view and actions, in that order.
     */
    public SON(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user is taken from the source home when one
        // is given and from EpbSharedObjects otherwise; the app code is always "SON".
        applicationHome = new ApplicationHome(SON.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());


        // These six settings decide which child blocks are attached and which of their actions are
        // installed. Each is read once and reused, so the attachment and action gates always
        // agree.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String sbomSetting = BusinessUtility.getSetting("SBOM");
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        String linesuppSetting = BusinessUtility.getSetting("MASLINESUPP");
        b2bContSetting = BusinessUtility.getAppSetting(applicationHome, "B2BCONT");
        // All eight blocks are created whatever the settings, so every create method's setting
        // lookups and privilege checks run even for blocks that end up unattached.
        somasBlock = createSomasBlock();
        solineBlock = createSolineBlock();
        sorefBlock = createSorefBlock();
        somasPaymentBlock = createSomasPaymentBlock();
        solineKitBlock = createSolineKitBlock();
        solineSuppBlock = createSolineSuppBlock();
        solineSbomBlock = createSolineSbomBlock();
        solineBatchBlock = createSolineBatchBlock();
        // Soline is always a sub-block of the header. Soref and SomasPayment are attached unless
        // MASREF or PAYSCH is exactly "N", so a null setting attaches them.
        somasBlock.addSubBlock(solineBlock);
        if (refSetting == null || !NO.equals(refSetting)) {
            somasBlock.addSubBlock(sorefBlock);
        }
        if (paymentSetting == null || !NO.equals(paymentSetting)) {
            somasBlock.addSubBlock(somasPaymentBlock);
        }
        // Kit, supplier, SBOM and batch blocks hang under Soline, not the header, each attached
        // unless its setting is exactly "N".
        if (kititemSetting == null || !NO.equals(kititemSetting)) {
            solineBlock.addSubBlock(solineKitBlock);
        }
        if (linesuppSetting == null || !NO.equals(linesuppSetting)) {
            solineBlock.addSubBlock(solineSuppBlock);
        }
        if (sbomSetting == null || !NO.equals(sbomSetting)) {
            solineBlock.addSubBlock(solineSbomBlock);
        }
        if (batchSetting == null || !NO.equals(batchSetting)) {
            solineBlock.addSubBlock(solineBatchBlock);
        }
        // Registers this instance as listener so topBlockBeanChanged is called, and adds the home
        // as a value context available to the document.
        document = new Document(somasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);


        // Maps each price, cost, margin and total field name to the privilege that governs it. One
        // name covers the field in every block that has it, for example netPrice on both Soline
        // and SolineKit under SALEPRICE.
        SonSecurityControl securityControl = new SonSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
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
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("salesCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("otherCost1", "COSTPRICE");
        securityControl.registerPrivilege("otherCost2", "COSTPRICE");
        securityControl.registerPrivilege("otherCost3", "COSTPRICE");
        securityControl.registerPrivilege("otherCost4", "COSTPRICE");
        securityControl.registerPrivilege("otherCost5", "COSTPRICE");
        securityControl.registerPrivilege("otherCost6", "COSTPRICE");
        securityControl.registerPrivilege("otherCost7", "COSTPRICE");
        securityControl.registerPrivilege("otherCost8", "COSTPRICE");
        securityControl.registerPrivilege("markup", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("refCost", "REFCOST");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");
        // Set before the view is built, so the view is created with the security control already
        // in place.
        document.setSecurityControl(securityControl);
        // The loaded config is used to build the view and is passed to the input, transfer and
        // push-import actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Each function group receives an integer list that is passed unchanged to its
        // constructor; its name and actions become one menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 4, 5, 11, 12, 13
                });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 6, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // The two batch menus differ only in that 12 is included when BATCHMARKUP7 is exactly "Y".
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "BATCHMARKUP7"))) {
            DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{
                        0, 1, 2, 8, 4, 3, 12, 11
                    });
            DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        } else {
            DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{
                        0, 1, 2, 8, 4, 3, 11
                    });
            DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        }

        // The B2B menu is installed unless B2BCONT is exactly "N"; a null setting installs it.
        if (!NO.equals(b2bContSetting)) {
            DocumentB2BFunctionGroup documentB2BFunctionGroup = new DocumentB2BFunctionGroup(documentView, new int[]{
                        0, 1, 2, 3, 4, 5
                    });
            DocumentViewBuilder.installMenu(documentView, documentB2BFunctionGroup.getName(), documentB2BFunctionGroup.getActions());
        }
        // Shortcut actions are installed with false as the last argument, unlike most components
        // below, which pass true.
        DocumentViewBuilder.installComponents(documentView, somasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // The default line input action is always installed on the header, targets the Soline
        // block and is named with the app code "SON".
        DocumentViewBuilder.installComponent(documentView, somasBlock, new DefaultInputAction(documentView, solineBlock, appConfig, "SON"), true);
        if (!NO.equals(b2bContSetting)) {
            // With B2B on, the header also gets a B2B input action on Soline and a generate action
            // that receives both Soline and SolineSupp, even when MASLINESUPP kept SolineSupp
            // unattached.
            DocumentViewBuilder.installComponent(documentView, somasBlock, new SonB2bInputAction(documentView, solineBlock, appConfig, "SON"), true);
            DocumentViewBuilder.installComponent(documentView, somasBlock, new DefaultGenerateAction(documentView, solineBlock, solineSuppBlock, appConfig), true);
        }

        // TRANSFER settings 1 to 8 are read through the overload taking app code, location,
        // organisation, key and index, while TRANSFERHANDHOLD uses the home overload.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String transferhandhold = BusinessUtility.getAppSetting(applicationHome, "TRANSFERHANDHOLD");
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7);
        String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 8);
        // A null component is installed before the transfer actions whenever any of the nine
        // settings is not "N". Because null also passes this test, the null component can appear
        // even though no transfer action follows, since those require an exact "Y".
        if (!NO.equals(trans1) || !NO.equals(trans2) || !NO.equals(trans3) || !NO.equals(trans4) || !NO.equals(trans5)
                || !NO.equals(trans6) || !NO.equals(trans7) || !NO.equals(trans8) || !NO.equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, null, true);
        }
        // Each transfer action is installed only when its own setting is exactly "Y".
        if (YES.equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
        }
        if (YES.equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromSampleiAction(documentView, appConfig), true);
        }
        if (YES.equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromHandholdAction(documentView, appConfig), true);
        }
        if (YES.equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromRfpAction(documentView, appConfig), true);
        }
        if (YES.equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromCsrmasAction(documentView, appConfig), true);
        }
        if (YES.equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }
        if (YES.equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromInvqtyAction(documentView, appConfig), true);
        }
        // TRANSFER 8 is tested before TRANSFER 7, so the InvStoreAttr action is installed ahead of
        // the Bomlist action.
        if (YES.equals(trans8)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromInvStoreAttrAction(documentView, appConfig), true);
        }
        if (YES.equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromBomlistAction(documentView, appConfig), true);
        }
        // A null component is always installed after the transfer section, before the header's
        // adjustment and discount actions.
        DocumentViewBuilder.installComponent(documentView, somasBlock, null, true);

        // The insufficient-quantity action uses the installComponent overload without the trailing
        // flag, and is added only when PURGECONT is exactly "Y".
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "PURGECONT"))) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new SomasAdjustInsufficientQtyAction(documentView, somasBlock));
        }
        // The batch discount update is always installed on the header; the customize update action
        // only when CUSTOMIZECONT is exactly "Y".
        DocumentViewBuilder.installComponent(documentView, somasBlock, new SomasBatchUpdateDiscAction(documentView, somasBlock), true);
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CUSTOMIZECONT"))) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new SomasCustomizeUpdateAction(documentView, somasBlock));
        }

        // Each push-import action gets its block's parent as the second argument: the header for
        // Soline and payments, Soline for kit, supplier, SBOM and batch. Each is gated by the same
        // setting that attached its block, except Soline's, which is always installed.
        DocumentViewBuilder.installComponent(documentView, solineBlock, new PushImportDocumentLineAction(documentView, somasBlock, appConfig, "SOMAS", somasBlock, solineBlock));
        if (paymentSetting == null || !NO.equals(paymentSetting)) {
            DocumentViewBuilder.installComponent(documentView, somasPaymentBlock, new PushImportDocumentLineAction(documentView, somasBlock, appConfig, "SOMAS", somasBlock, somasPaymentBlock));
        }
        if (kititemSetting == null || !NO.equals(kititemSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineKitBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineKitBlock));
        }
        if (linesuppSetting == null || !NO.equals(linesuppSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineSuppBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineSuppBlock));
        }
        if (sbomSetting == null || !NO.equals(sbomSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineSbomBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineSbomBlock));
        }
        if (batchSetting == null || !NO.equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineBatchBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineBatchBlock));
            // Batch scanning needs both Soline and SolineBatch, so it is installed only when
            // MASBATCH is not "N".
            DocumentViewBuilder.installComponent(documentView, solineBatchBlock, new ScanSolineBatchAction(documentView, solineBlock, solineBatchBlock, appConfig), true);
        }

        // The line actions are constructed unconditionally, but the SBOM transfer and complete
        // actions are installed only when their gates below pass.
        Action stockQuantityAction = new StockQuantityAction(documentView, solineBlock);
        Action SolinePriceCalculatorAction1 = new SolinePriceCalculatorAction(documentView, solineBlock);
        Action SolineCompleteAction1 = new SolineCompleteAction(documentView, solineBlock);
        Action solineTransferSBomAction = new SolineTransferSBomAction(documentView, solineBlock);
        Action solineTransferFromInvqtyBatchAction = new TransferFromInvqtyBatchAction(documentView, solineBlock, appConfig);
        Action solineTransferFromKitAction = new TransferFromKitAction(documentView, solineBlock, appConfig);

        // Each line action is installed twice, once as a block component and once as a menu item,
        // and both installations follow the same order and the same gates.
        DocumentViewBuilder.installComponent(documentView, solineBlock, solineTransferFromInvqtyBatchAction);
        DocumentViewBuilder.installComponent(documentView, solineBlock, solineTransferFromKitAction);
        if (sbomSetting == null || !NO.equals(sbomSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineBlock, solineTransferSBomAction);
        }
        DocumentViewBuilder.installComponent(documentView, solineBlock, stockQuantityAction);

        DocumentViewBuilder.installComponent(documentView, solineBlock, SolinePriceCalculatorAction1);
        // The COMPLETE privilege is checked once for the component and again for the menu item, so
        // both checks run and each gates its own installation.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COMPLETE")) {
            DocumentViewBuilder.installComponent(documentView, solineBlock, SolineCompleteAction1);
        }

        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{solineTransferFromInvqtyBatchAction});
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{solineTransferFromKitAction});
        if (sbomSetting == null || !NO.equals(sbomSetting)) {
            DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{solineTransferSBomAction});
        }
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{SolinePriceCalculatorAction1});
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COMPLETE")) {
            DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{SolineCompleteAction1});
        }

        // The kit block gets its own stock-quantity action only when it was attached as a
        // sub-block.
        if (kititemSetting == null || !NO.equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, solineKitBlock);
            DocumentViewBuilder.installComponent(documentView, solineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, solineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; a null
        // setting disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
