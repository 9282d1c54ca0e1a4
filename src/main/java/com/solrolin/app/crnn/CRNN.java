/*
 * Builds a document-entry application around a Crnmas header block with five child block types:
 * Crnline lines, Crnref, Crnclr and Crntax under the header, and CrnlineKit under the lines. The
 * constructor first fixes the ApplicationHome, then calls the create*Block methods. Each of those
 * configures one Block with transforms, LOV beans, read-only fields, validators, automators and
 * calculators. Settings then decide which blocks join the tree. The tree is handed to a Document
 * with a field-to-privilege security control, and to a View on which menus and transfer, import
 * and stock-quantity actions are installed. action() opens or adds documents from a value context,
 * and topBlockBeanChanged() re-runs the header's customer validator.
 */
package com.solrolin.app.crnn;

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
import com.bririren.pst.entity.Crnclr;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.CrnlineKit;
import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.Crnref;
import com.bririren.pst.entity.Crntax;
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
import com.solrolin.app.invn.CustomizeAccIdForCustIdAutomator;
import com.solrolin.app.invn.CustomizeCustIdAutomator;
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
 * Holds the six blocks, the document and its view as final fields set once in the constructor. The
 * getters only hand these out, and every block object exists even when settings keep it out of the
 * document tree.
 */
public class CRNN extends AbstractApplication implements DocumentListener {

    /**
     * Returns the home built in the constructor, whose values come either from the caller's home
     * or from EpbSharedObjects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built by DocumentViewBuilder during construction, after which all menus and
     * actions below were installed on it.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call, header first, with all six blocks whatever the MASREF,
     * MASTAX, KITITEM and TRANSFER settings say. The array can therefore contain blocks that were
     * never attached as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{crnmasBlock, crnlineBlock, crnrefBlock, crnclrBlock, crntaxBlock, crnlineKitBlock};
    }

    /**
     * Cleans up the view and reports the outcome as a code: 0 after a normal cleanup, or 1 if
     * anything thrown, Errors included, was caught and logged. closeCondition is not consulted, so
     * every close request takes the same path.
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
     * Re-validates the given header bean copy against the customer head validator only. It scans
     * the header block's validators and picks each LegacyDocumentHeadRelatedInformationValidator
     * whose first associated field is custId, which is the one added at the end of
     * createCrnmasBlock's validator list. All other validators on the block are left untouched.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {

        for (Validator validator : crnmasBlock.getValidators()) {

            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                // Only the first associated field name is compared. The constant is on the left of
                // equals, so a null name fails the match instead of throwing.
                if ("custId".equals(validator.getAssociatedFieldNames()[0])) {
                    // initialize gives the validator the block's current value contexts before
                    // validate runs. cleanup follows straight after, so each initialize is paired
                    // with exactly one cleanup per call.
                    validator.initialize(crnmasBlock.getValueContexts());
                    // The bean copy passed in is what gets checked; the second argument is given
                    // as null.
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();
                }
            }

        }

    }

    /**
     * Dispatches on the concrete type of the value context. An open request uses the source
     * compound view and falls back to the sample beans only when the view is null; if both are
     * null, nothing happens. An add request passes only the source compound view. Any other
     * context type is ignored, and null is returned in every case.
     */
    public ValueContext action(ValueContext valueContext) {

        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                // The source position and open-for-edit flag are forwarded unchanged in both open
                // branches.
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
     * Configures the header block, created with null as the second Block argument, unlike every
     * child block. It reads applicationHome, bundle and the VALIDATEANA setting while building, so
     * it depends on the constructor having assigned applicationHome before calling it.
     */
    private Block createCrnmasBlock() {

        Block block = new Block(Crnmas.class, null);

        // The defaults applier gets its own ApplicationHomeVariable, explicitly initialised from
        // the home's org, location, charset, user and app code. The child blocks' appliers get a
        // variable that is only constructed from the home, without this extra initialisation step.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable
                , applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset()
                , applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new CrnmasDefaultsApplier(applicationHomeVariable));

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
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        // Accmas_ContAccName is the only transform here given a field name, contAccId, which is
        // also the field mapped onto Accmas by a validator further down.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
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

        // Header flag transforms come from SystemConstantMarks rather than PQMarks. Both kinds are
        // registered through the same addTransformSupport call.
        block.addTransformSupport(SystemConstantMarks.Crnmas_CrnType());
        block.addTransformSupport(SystemConstantMarks.Crnmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // Binds each editable code field to its LOV, and several LOVs are shared. dlyAddrKey and
        // billAddrKey both use CUSTOMERADDR. Each geographic field and its d-prefixed twin use the
        // same LOV. empId and empId2 both use EMPEDIT. The CUSTOMEREDIT, PROJMAS, DEPT, EMPEDIT
        // and ACCMASCONT marks are reused below to build validator clauses. Changing a field's LOV
        // here without changing its validator can let the pick list and the check disagree.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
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
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());

        // Marks header fields the user cannot type into: the org, user and location keys, discNum,
        // the spelled amount, the posting key and every total. totalNet, totalTax and grantTotal
        // are the targets of the line block's LinkedValueCalculators, and no other code in this
        // class writes them.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("taxRate");

        // Required header fields. taxRate and discNum are also read-only above, so they cannot be
        // typed and must already hold values when validation runs.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Checks the customer on the composite key custId plus orgId. The extra clause is derived
        // from the same CUSTOMEREDIT mark as the custId LOV, so the lookup list and this check
        // share one source.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Uses the two-array form: the first array names EpEmp's key columns and the second names
        // the bean fields. empId2 together with orgId is therefore looked up as an employee. The
        // contAccId check against Accmas accId further down uses the same form.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                new String[]{"empId2", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // These checks take a single name, used as both the table column and the bean field, and
        // carry no extra clause.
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
        // In the three-string form, the table column comes first and the bean field second.
        // dcityId, dstateId, dcountryId and dzoneId are therefore checked against the same tables
        // and columns as cityId, stateId, countryId and zoneId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"},
                new String[]{"contAccId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Adds the ten analysis-code validators only when VALIDATEANA is exactly "Y"; null or any
        // other value skips all of them. Each one captures the home's org id at the moment the
        // block is built. The same ten-line group appears in the line, kit and Crnclr blocks, so a
        // change to one copy needs the same change in all four.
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
        // topBlockBeanChanged finds this validator by matching its first field name to custId.
        // Renaming the field here would stop that method from finding it.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        // Registers the header automators. The generic CustIdAutomatorForDocument is followed by
        // CustomizeCustIdAutomator, so two automators concern custId on this block. TaxIdAutomator
        // and DiscChrAutomator are also registered on the line block.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());

        // Takes the form group titles from the crnn bundle. ResourceBundle.getString throws
        // MissingResourceException for an absent key, and since this runs inside the constructor,
        // that aborts building the whole application.
        block.registerFormGroup("crnnGroup1", bundle.getString("CRNN_GROUP_1"));
        block.registerFormGroup("crnnGroup2", bundle.getString("CRNN_GROUP_2"));
        block.registerFormGroup("crnnGroup3", bundle.getString("CRNN_GROUP_3"));
        block.registerFormGroup("crnnGroup4", bundle.getString("CRNN_GROUP_4"));
        block.registerFormGroup("crnnGroup5", bundle.getString("CRNN_GROUP_5"));
        block.registerFormGroup("crnnGroup6", bundle.getString("CRNN_GROUP_6"));
        block.registerFormGroup("crnnGroup7", bundle.getString("CRNN_GROUP_7"));

        // Each form pair joins a code field with a companion field: custId with name, currId with
        // currRate, discChr with discNum, taxId with taxRate, and the two address keys with their
        // names. taxRate and discNum are read-only, so those pairs combine an editable code with a
        // value the user cannot type.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");

        return block;
    }

    /**
     * Configures the detail-line block, created with CrnlineDBT as its second class. Its stock,
     * unit, price and analysis rules are repeated almost line for line in createCrnlineKitBlock.
     * This block alone has the account, tax, delivery and employee fields, the TaxIdAutomator and
     * the calculators linked to header totals.
     */
    private Block createCrnlineBlock() {

        Block block = new Block(Crnline.class, CrnlineDBT.class);

        block.setDefaultsApplier(new CrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // A duplicate resetter is set on the line, kit, Crnref and Crnclr blocks, but not on the
        // header or tax block.
        block.setDuplicateResetter(new CrnlineDuplicateResetter());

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
        // Sets up the transform support pool from TmpQtydtl for the lineMsg and colorMap columns.
        // The kit block makes the same call with the same columns.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Crnline_LineType());
        block.addTransformSupport(SystemConstantMarks.Crnline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // Line LOVs. pluId uses PLUMASSALECUST, the same name given to PluIdValidator below. uom
        // uses UOMREFSTK, and the like-named UOMREFSTK setting decides whether the unit validators
        // are added.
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

        // DISABLEUOMRATIO locks uomRatio and stkQty for any non-null value other than "N". For
        // example, "Y" locks them, while "N" or a missing setting leaves them editable. This null
        // handling is the opposite of MASREF, MASTAX and KITITEM in the constructor, where a
        // missing value switches the feature on.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        // A separate home variable, with its home app code switched to STKMAS, reads the
        // SLISTPRICE setting as it stands for that app rather than for this one. The shared
        // applicationHome itself is not altered.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");

        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");

        // listPrice is locked only when SLISTPRICE is present and not "Y". For example, "N" locks
        // it, while "Y" or no setting leaves it editable.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }

        // Always locks the record keys, source references, computed line totals, price-book
        // values, stock-attribute ids, taxRate and uomId on lines, whatever the settings.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("discNum");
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
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("srcQty");
        
        // Both settings are read once and used only to gate validators. Each gate requires the
        // value to be exactly "N", so a missing setting leaves the gated validator out.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Required line values. The list matches the kit block's, except that the kit block also
        // requires storeId.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // Checks stock, project, department, employee, store, account and tax with extra clauses
        // built from LOV marks. The hs, assortment, delivery and attribute checks use no clause.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        // When UOMREFSTK is exactly "N", uom is checked against Stkuom's uomId column and uomId
        // itself is checked too. Any other value, null included, adds neither check.
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute selections are checked on composite keys. stkattr1 and stkattr2 must exist for
        // the current stkId. stkattr3 to stkattr5 must exist in their Dtl tables for the matching
        // stkattr3Id to stkattr5Id, and those ids are themselves checked on the lines that follow.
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
        // refStkId is checked against StkmasCust's stkIdCust column only when STKMASCUST is
        // exactly "N".
        if(stkMasCustSetting != null && "N".equals(stkMasCustSetting)){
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
        // Each of storeId, pluId and stkId gets its own
        // LegacyDocumentLineRelatedInformationValidator, each tied to the Crnmas header class.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crnmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crnmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crnmas.class, "stkId"));

        // Registers the line automators, covering stock and PLU, price and discount, unit and
        // quantity, tax, line type, name and reference stock. The kit block registers the same
        // list minus TaxIdAutomator.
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
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Each calculator links a line field to a header field, with its label read from the
        // bundle: lineTotalNet to totalNet, lineTax to totalTax, and lineTotalWithTax to
        // grantTotal. The kit block registers no calculators, so kit rows have no such link.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Crnmas.class, "totalNet",
                bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Crnmas.class, "totalTax",
                bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Crnmas.class, "grantTotal",
                bundle.getString("STRING_GRAND_TOTAL")));

        return block;
    }

    /**
     * The Crnref block has no LOVs, transforms, validators or automators; it only locks its two
     * keys and sets a duplicate resetter. The constructor attaches it unless MASREF is exactly
     * "N".
     */
    private Block createCrnrefBlock() {

        Block block = new Block(Crnref.class, CrnrefDBT.class);

        block.setDuplicateResetter(new CrnrefDuplicateResetter());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    /**
     * Configures the kit block, created with CrnlineKitDBT. The constructor attaches it under the
     * line block, not the header, and only when KITITEM is not exactly "N".
     */
    private Block createCrnlineKitBlock() {

        Block block = new Block(CrnlineKit.class, CrnlineKitDBT.class);

        block.setDefaultsApplier(new CrnlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CrnlineKitDuplicateResetter());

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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Crnline_LineType());
        block.addTransformSupport(SystemConstantMarks.Crnline_UnitWeightUom());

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
        // Applies the same rules as the line block: a non-null DISABLEUOMRATIO other than "N"
        // locks uomRatio and stkQty, and a non-null SLISTPRICE other than "Y" locks listPrice.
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

        // This read-only list differs from the line block's. It adds srcDocDate and leaves out
        // completeFlg, refRecKey, traceRecKey and taxRate.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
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
        block.registerReadOnlyFieldName("srcQty");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is required on kit rows only; the line block has no NotNullValidator for
        // storeId.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){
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
        if(stkMasCustSetting != null && "N".equals(stkMasCustSetting)){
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
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crnmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crnmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crnmas.class, "stkId"));

        // Same automator list as the line block, except that TaxIdAutomator is not registered
        // here.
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
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // Adds tooltip switches on name and remark. The Crnclr block has the same two, and the
        // line block has none.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    /**
     * Configures the Crnclr block, created with CrnclrDBT. It has no LOVs and no defaults applier,
     * and nearly every field is read-only. The constructor attaches it unless TRANSFER slot 6 is
     * exactly "N".
     */
    private Block createCrnclrBlock() {

        Block block = new Block(Crnclr.class, CrnclrDBT.class);

        block.setDuplicateResetter(new CrnclrDuplicateResetter());

        block.addTransformSupport(PQMarks.Accmas_AccName());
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

        block.registerReadOnlyFieldName("accId");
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

        // accId and currRate are both required and read-only in this block. A row therefore passes
        // only if they were already filled before validation.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        // These checks carry no extra clauses, and projId is checked without orgId, unlike the
        // header and line blocks.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));        
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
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

        // Each CurrRateAutomator ties a currency amount to a second amount through currRate:
        // clrCurrOpenAmt with clrOpenAmt, and currOpenAmt with openAmt. clrOpenAmt and openAmt are
        // read-only, while clrCurrOpenAmt and currOpenAmt are not on the read-only list.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // Adds field calculators on clrCurrOpenAmt and clrOpenAmt, with labels from the bundle. A
        // missing key throws while the block is being built.
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_TOTAL_CLR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("clrOpenAmt", bundle.getString("CALCULATOR_TOTAL_CLR_OPEN_AMT")));

        return block;
    }

    /**
     * Configures the tax block, which the constructor attaches unless MASTAX is exactly "N". Its
     * accId field holds a customer code: the LOV is CUSTOMER, and the validator maps accId onto
     * Customer's custId, with orgId on both sides.
     */
    private Block createCrntaxBlock() {

        Block block = new Block(Crntax.class, CrntaxDBT.class);

        block.setDefaultsApplier(new CrntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        // amt and srcAmt are read-only, so of each currency pair only currAmt or srcCurrAmt is
        // open to typing.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");

        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"orgId", "custId"},
                new String[]{"orgId", "accId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));

        // Registered first, ahead of TaxIdAutomator and the currency automators that follow.
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());

        // Currency automators keep each currency amount and its home amount in step. currAmt pairs
        // with amt, and srcCurrAmt pairs with srcAmt. Keep these names matched to the bean's real
        // fields when editing.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        // Both pairs appear under each of the three automator kinds, CurrIdAutomator,
        // CurrRateAutomator and CurrAmtAutomator. Adding a third pair therefore means three more
        // registrations.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * Class-wide logger; close uses it to record any Throwable raised by view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(CRNN.class);
    /**
     * Initialised at its declaration, which runs before the constructor body, so the create*Block
     * methods can read labels from it during construction. If the crnn bundle is missing,
     * getBundle throws MissingResourceException and construction stops.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crnn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor because every create*Block method and every setting lookup
     * keyed by app, location or org reads it.
     */
    private final ApplicationHome applicationHome;
    /**
     * All six blocks are built unconditionally; settings only decide whether each one joins the
     * tree and gets its actions.
     */
    private final Block crnmasBlock;
    private final Block crnlineBlock;
    private final Block crnrefBlock;
    private final Block crnlineKitBlock;
    private final Block crnclrBlock;
    private final Block crntaxBlock;
    /**
     * The document is rooted at crnmasBlock. Both it and the view are created only after the block
     * tree is complete.
     */
    private final Document document;
    private final View documentView;

    /**
     * The no-argument form takes every home value from EpbSharedObjects.
     */
    public CRNN() {
        this(null);
    }

    /**
     * Builds the application in a fixed order: home, settings, blocks, sub-block tree, document
     * with security, view, menus, then components. Each step uses what the earlier ones produced.
     * The blocks need applicationHome and bundle, the document needs the finished tree, and every
     * install call needs documentView.
     */
    public CRNN(ApplicationHome sourceApplicationHome) {
        // For each of charset, location, organisation and user, the source home's value is used
        // when a source home is given; otherwise EpbSharedObjects supplies it. The app name is
        // always the simple class name, CRNN.
        applicationHome = new ApplicationHome(CRNN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // KITITEM, MASREF and MASTAX are read as global settings, while the TRANSFER slot 6 value
        // is an app setting for this app, location and organisation.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        // Reads the same TRANSFER slot 6 that is read again below as trans6. That one value
        // attaches the Crnclr block for anything but "N", including null. It also installs
        // TransferFromArapdtlAction, but only when the value is exactly "Y". A value such as "X"
        // therefore attaches the block without the action.
        String invclrSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 6);

        // Blocks are created before any links are made; none of the create*Block methods refers to
        // another block, so their relative order does not matter.
        crnmasBlock = createCrnmasBlock();
        crnlineBlock = createCrnlineBlock();
        crnrefBlock = createCrnrefBlock();
        crntaxBlock = createCrntaxBlock();
        crnclrBlock = createCrnclrBlock();
        crnlineKitBlock = createCrnlineKitBlock();

        // The line block is always attached. The other three header children are attached unless
        // their setting is exactly "N", so a null setting attaches them. For example, MASREF "N"
        // leaves crnrefBlock out, while a missing MASREF adds it.
        crnmasBlock.addSubBlock(crnlineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            crnmasBlock.addSubBlock(crnrefBlock);
        }
        if (invclrSetting == null || !"N".equals(invclrSetting)) {
            crnmasBlock.addSubBlock(crnclrBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            crnmasBlock.addSubBlock(crntaxBlock);
        }
        // The kit block hangs under the line block, which makes it a grandchild of the header.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            crnlineBlock.addSubBlock(crnlineKitBlock);
        }

        document = new Document(crnmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);
        // Maps each price or total field to a privilege code. Most sale amounts, all header totals
        // and amtSpell share SALEPRICE. listPrice and pbPrice share LISTPRICE, and retailNetPrice
        // and totalRetail share RETAILPRICE. costPrice, minPrice and trnCostPrice each have their
        // own code. A new amount field left out of this list gets no privilege mapping.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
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
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        document.setSecurityControl(securityControl);

        // The app config is loaded once and shared by the view builder, DefaultInputAction, the
        // transfer actions and the import actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        // The view must exist before any menu or component is installed, since every install call
        // below takes documentView.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Each function group is built on the view with its own integer array, and its name and
        // actions are then installed as one menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 6, 9, 10, 11, 12, 13, 14, 15, 16, 18, 20});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // Shortcut actions are installed on the header block first. DefaultInputAction is also
        // installed on the header, but it is given crnlineBlock, the app config and the CRNN code.
        DocumentViewBuilder.installComponents(documentView, crnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, crnmasBlock, new DefaultInputAction(documentView, crnlineBlock, appConfig,"CRNN"), true);
        
        // Reads seven TRANSFER slots for this app, location and organisation. Slot 6 repeats the
        // value already read as invclrSetting.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 7);
        // Installs a null component ahead of the transfer actions whenever at least one slot is
        // not exactly "N". A missing slot counts as not "N", so with no settings at all this
        // branch still runs, even though no transfer action is installed.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4)
                || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, null, true);
        }
        // Each transfer action needs its slot to be exactly "Y". They are installed in slot order
        // 1, 2, 3, 4, 6, 7, and slot 5 comes after the unconditional null component below.
        if (("Y").equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromRncAction(documentView, appConfig), true);
        }
        if (("Y").equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromInvAction(documentView, appConfig), true);
        }
        if (("Y").equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromCrnrAction(documentView, appConfig), true);
        }
        if (("Y").equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromDoAction(documentView, appConfig), true);
        }
        if (("Y").equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromArapdtlAction(documentView, appConfig), true);
        }
        if (("Y").equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromArAction(documentView, appConfig), true);
        }
        // This null component is installed every time, regardless of settings, and lies between
        // the slot 7 action and the slot 5 action in installation order.
        DocumentViewBuilder.installComponent(documentView, crnmasBlock, null, true);
        if (("Y").equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new TransferFromOinvmasAction(documentView, appConfig), true);
        }
        
        // Adds CrnChangeCustIdAction only when the user holds the CUSTID privilege under CRN at
        // the home's location. The action is given the header block.
        if(BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),"CRN", "CUSTID")){
            DocumentViewBuilder.installComponent(documentView, crnmasBlock, new CrnChangeCustIdAction(documentView, crnmasBlock), true);
        }
        
        // The line import action is always installed. It receives the header as its parent block,
        // along with the CRNMAS code and the header and line blocks.
        DocumentViewBuilder.installComponent(documentView, crnlineBlock, new PushImportDocumentLineAction(documentView, crnmasBlock, appConfig, "CRNMAS", crnmasBlock, crnlineBlock));
        
        // Repeats the MASTAX test used when attaching the tax block, so the import action exists
        // only for a block that is in the tree. Changing one condition without the other would put
        // an action on a detached block.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, crntaxBlock, new PushImportDocumentLineAction(documentView, crnmasBlock, appConfig, "CRNMAS", crnmasBlock, crntaxBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {

            // Unlike the other two import actions, this one is given crnlineBlock as its parent
            // argument, which is the kit block's parent in the tree.
            DocumentViewBuilder.installComponent(documentView, crnlineKitBlock, new PushImportDocumentLineAction(documentView, crnlineBlock, appConfig, "CRNMAS", crnmasBlock, crnlineKitBlock));

        }

        // A single StockQuantityAction instance serves as both the line block's component and its
        // menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, crnlineBlock);
        DocumentViewBuilder.installComponent(documentView, crnlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, crnlineBlock, new Action[]{stockQuantityActionForLine});

        // Uses the same KITITEM test as the sub-block link, so the kit block gets its own stock
        // action only when it is in the tree.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {

            Action stockQuantityActionForKit = new StockQuantityAction(documentView, crnlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, crnlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, crnlineKitBlock, new Action[]{stockQuantityActionForKit});

        }

        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
