/*
 * Builds a master–detail document application around a Replaceimas header block with three child
 * blocks: Replaceiline lines, Replaceiref references and ReplaceilineBatch batches. Each block
 * gets defaults, lookup lists, read-only fields, validators and automators. Several system
 * settings are read once, during construction, and they decide which fields are editable, which
 * checks apply and whether the reference and batch blocks are attached. The header block is
 * wrapped in a Document with a field-level price security control. That document is turned into a
 * View from the app config and then given menus and actions. Afterwards action() opens or adds
 * documents on that Document, getBlocks and getApplicationView expose what was built, and close()
 * cleans up the view.
 */
package com.solrolin.app.replacein;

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
import com.bririren.pst.entity.Crmcampaign;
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
import com.bririren.pst.entity.Replaceiline;
import com.bririren.pst.entity.ReplaceilineBatch;
import com.bririren.pst.entity.Replaceimas;
import com.bririren.pst.entity.Replaceiref;
import com.bririren.pst.entity.Replacetype;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sampleimas;
import com.bririren.pst.entity.Sbookmas;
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
 * Every field is final and set once in the constructor. The create methods read applicationHome
 * and bundle, so they can run only after both are set.
 */
public class REPLACEIN extends AbstractApplication {
    /**
     * Returns the home built in the constructor. It carries the charset, location, organisation
     * and user taken from the source home or, when none was given, from EpbSharedObjects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;

    }

    /**
     * The view is built once by DocumentViewBuilder in the constructor, and every call returns
     * that same instance.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a fresh array on each call: header first, then line, reference and batch. The
     * reference and batch blocks are listed even when MASREF or MASBATCH is "N", in which case
     * they were never attached as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{replaceimasBlock, replaceilineBlock, replaceirefBlock, replaceilineBatchBlock};
    }

    /**
     * Returns 0 when the view's cleanup succeeds and 1 if cleanup throws anything. Because
     * Throwable is caught, Errors are included; they are logged rather than propagated. The
     * closeCondition argument does not change the outcome.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            // The application instance is logged as the message and the throwable as the cause, so
            // the failure's stack trace is kept.
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Dispatches on the concrete context type and always returns null. An open request passes its
     * source, position and edit flag to openDocument. An add request passes its compound view to
     * addDocument. Any other context type, and an open request whose two sources are both null,
     * does nothing.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odvc = (OpenDocumentActionValueContext) valueContext;
            // The compound view is checked first, so when both sources are present the sample
            // beans are never used.
            if (odvc.getSourceCompoundView() != null) {
                document.openDocument(odvc.getSourceCompoundView(),
                        odvc.getSourcePosition(),
                        odvc.isOpenForEdit());
            } else if (odvc.getSourceSampleBeans() != null) {
                // Reached only when there is no compound view; the same position and edit flag are
                // passed as in the other branch.
                document.openDocument(odvc.getSourceSampleBeans(),
                        odvc.getSourcePosition(),
                        odvc.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext adac = (AddDocumentActionValueContext) valueContext;
            // Only the source compound view is taken from the add context.
            document.addDocument(adac.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block. It reads applicationHome and bundle, so the constructor must
     * assign applicationHome before calling it.
     */
    private Block createReplaceimasBlock() {
        Block block = new Block(Replaceimas.class, null);
        //set defaultsApplier
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        // The variable is filled from the home before the defaults applier receives it. The line
        // block, by contrast, gets a fresh variable that is not initialised this way.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                ahv,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        block.setDefaultsApplier(new ReplaceimasDefaultsApplier(ahv));

        //transform Support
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

        // Delivery-side name look-ups follow, then the second employee name, the sales book name
        // and all ten analysis-code names. These match the ten anaId lookup lists and the optional
        // analysis validators below.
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
        // System-constant translations for the status, account type, tax and print flags. The
        // Sampleimas marks are reused on this Replaceimas block as they stand.
        block.addTransformSupport(SystemConstantMarks.Sampleimas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        
        //LOV Bean
        block.registerLOVBean("custId", LOVBeanMarks.CUSTSUPPEMPEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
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
        // empId2 gets the same EMPEDIT list as empId, and attnTo uses a customer contact list.
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        
        //Set Read Only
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
        
        // Only the value "Y" keeps the billing address editable; null, "N" or any other value
        // locks billAddrKey and every address field below. Example: an unset BILLADDR gives null,
        // and !"Y".equals(null) is true, so all thirteen fields become read-only.
        String setting = BusinessUtility.getSetting("BILLADDR");
        if (!"Y".equals(setting)) {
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

        //Validators
        block.addValidator(new NotNullValidator("locId", 2)); //loc_id
        block.addValidator(new NotNullValidator("orgId", 2)); //org_id
        block.addValidator(new NotNullValidator("docDate", 2));//doc_date
        block.addValidator(new NotNullValidator("taxId", 2));//tax_id
        block.addValidator(new NotNullValidator("taxRate", 2));//tax_rate
        block.addValidator(new NotNullValidator("currId", 2));//curr_id
        block.addValidator(new NotNullValidator("currRate", 2));//curr_rate
        block.addValidator(new NotNullValidator("discNum", 2));
        // Checks the customer against Acccustsupp by matching the entity's accId and orgId to the
        // block's custId and orgId. It adds the same extra clause that the CUSTSUPPEMPEDIT lookup
        // uses, so the check and the list share one filter.
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[]{"accId", "orgId"}, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome,LOVBeanMarks.CUSTSUPPEMPEDIT()),2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId","projId",BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        // Department and employee keys are matched together with orgId, each with the clause of
        // its own lookup list.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome,LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // empId2 is matched against EpEmp's empId in the same way, with the same EMPEDIT clause as
        // empId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // saletypeId is checked against Replacetype's replacetypeId; the lookup list on saletypeId
        // is REPLACETYPE as well.
        block.addValidator(new ForeignDatabaseValidator(Replacetype.class, "replacetypeId", "saletypeId",2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // Delivery city, state, country and zone are checked against the same entities as their
        // billing counterparts. Each entity key is paired with its d-prefixed field.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The currency is matched on orgId and currId, alongside the not-null checks on currId and
        // currRate above.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
      
        // Analysis-code checks are added only when VALIDATEANA is exactly "Y". When the setting is
        // unset or anything else, the ten codes are offered through their lookup lists but are not
        // checked.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10",applicationHome.getOrgId()));
        }
        // Head-related check keyed on custId; the two remaining arguments are passed as null.
        LegacyDocumentHeadRelatedInformationValidator legacyDocumentHeadRelatedInformationValidator = new LegacyDocumentHeadRelatedInformationValidator("custId", null, null);
        block.addValidator(legacyDocumentHeadRelatedInformationValidator);

        
        //Automator
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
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
        
        //set Form Group
        block.registerFormGroup("replaceinGroup1", bundle.getString("REPLACEIN_GROUP_1"));
        block.registerFormGroup("replaceinGroup2", bundle.getString("REPLACEIN_GROUP_2"));
        block.registerFormGroup("replaceinGroup3", bundle.getString("REPLACEIN_GROUP_3"));
        block.registerFormGroup("replaceinGroup4", bundle.getString("REPLACEIN_GROUP_4"));
        block.registerFormGroup("replaceinGroup5", bundle.getString("REPLACEIN_GROUP_5"));
        block.registerFormGroup("replaceinGroup6", bundle.getString("REPLACEIN_GROUP_6"));
        block.registerFormGroup("replaceinGroup7", bundle.getString("REPLACEIN_GROUP_7"));
    
        //register Form Pair
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        

        return block;
    }

    /**
     * Configures the line block with its DBT class, defaults applier and duplicate resetter. The
     * DISABLEUOMRATIO, SLISTPRICE, UOMREFSTK, STKMASCUST and VALIDATEANA settings are read once,
     * while this block is built.
     */
    private Block createReplaceilineBlock() {

        //set defaultsApplier
        Block block = new Block(Replaceiline.class, ReplaceilineDBT.class);
        // Receives its own ApplicationHomeVariable, separate from the one switched to STKMAS
        // below, so changing that variable's home app code does not reach this applier.
        block.setDefaultsApplier(new ReplaceilineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ReplaceilineDuplicateResetter());
        
        //transform Support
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
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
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
        // Lists the quantity, message, colour-map and pack columns that are supplied through a
        // TmpQtydtl pool instead of single transform supports.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        block.addTransformSupport(SystemConstantMarks.Sampleiline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sampleiline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        
        //register LOV Bean
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // pluId, stkId and refStkId use customer- and sales-specific lists. The uom list is
        // UOMREFSTK, the same name as the setting that decides below whether uom is checked
        // against Stkuom.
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
        
        //register Read Only
        String setting = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if ((setting != null && !"N".equals(setting))) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // This variable's home app code is switched to STKMAS, so SLISTPRICE is read as a STKMAS
        // setting rather than as one of this application's.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        ahv.setHomeAppCode("STKMAS");
        setting = EpbCommonQueryUtility.getAppSetting(ahv,"SLISTPRICE");
        // listPrice is locked only when the value is non-null and not "Y"; null or "Y" leaves it
        // editable. Example: "N" locks it, null does not.
        if ((setting != null && !"Y".equals(setting))) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // Stock, price, source-document and key columns are read-only on lines regardless of any
        // setting. The same applies to the line totals that feed the header through the
        // calculators below.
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
        block.registerReadOnlyFieldName("replaceiQty");
        block.registerReadOnlyFieldName("srcQty");
        
        //validators
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // Mandatory line fields. discNum is also read-only here, as it is on the header.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU check takes the same PLUMASSALECUST name as the pluId lookup list.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // The stock, project, department, employee and store checks each reuse their lookup list's
        // additional clause, so each check and its list share one filter.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId","projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // uom and uomId are checked against Stkuom only when UOMREFSTK is "N"; otherwise no Stkuom
        // check is added.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

            // These attribute checks are added unconditionally, after the UOMREFSTK branch has
            // closed. Each attribute value is checked together with the stock code or attribute
            // id, and each attribute id is checked against its own table.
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
        // refStkId is checked against StkmasCust's stkIdCust only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // Same rule as on the header: the analysis codes are checked only when VALIDATEANA is
        // exactly "Y".
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10",applicationHome.getOrgId()));
        }

        // Registers three line-related checks, one each for storeId, pluId and stkId, and passes
        // Sampleimas as the class to all three.
        LegacyDocumentLineRelatedInformationValidator ldlriv = new LegacyDocumentLineRelatedInformationValidator(Sampleimas.class, "storeId");
        block.addValidator(ldlriv);
        ldlriv = new LegacyDocumentLineRelatedInformationValidator(Sampleimas.class, "pluId");
        block.addValidator(ldlriv);
        ldlriv = new LegacyDocumentLineRelatedInformationValidator(Sampleimas.class, "stkId");
        block.addValidator(ldlriv);

        //Automator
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

        //ToolTip Switch
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        //Calculator
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Replaceimas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Replaceimas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Replaceimas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        
        return block;
    }

    /**
     * The reference block has only a DBT class, a duplicate resetter and two read-only key fields,
     * with no defaults, lookups or validators. The constructor attaches it unless MASREF is "N".
     */
    private Block createReplaceirefBlock() {

        Block block = new Block(Replaceiref.class, ReplaceirefDBT.class);
        block.setDuplicateResetter(new ReplaceirefDuplicateResetter());
        // mainRecKey and masRecKey are read-only here, just as they are on the line and batch
        // blocks.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    /**
     * The batch block carries its own units and quantities. It is always built, but when MASBATCH
     * is "N" the constructor neither attaches it nor installs its actions.
     */
    private Block createReplaceilineBatchBlock() {
        //set defaultsApplier
        Block block = new Block(ReplaceilineBatch.class, ReplaceilineBatchDBT.class);
        // This defaults applier takes no application-home variable, unlike the header and line
        // appliers.
        block.setDefaultsApplier(new ReplaceilineBatchDefaultsApplier());
        block.setDuplicateResetter(new ReplaceilineBatchDuplicateResetter());
        // The unit name look-ups and the UOMREFSTK lookup list mirror the unit set-up of the line
        // block.
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // As on lines, only UOMREFSTK equal to "N" adds the two Stkuom checks; null or any other
        // value adds none.
        String setting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        if (setting != null && "N".equals(setting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        // Plain UOM and quantity automators, where the line block uses the ForDocument variants.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        return block;
    }
    /**
     * Shared logger; close() uses it to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(REPLACEIN.class);
    /**
     * Initialised as part of instance initialisation, so it is ready before the constructor body
     * calls the create methods that read captions from it. getBundle throws
     * MissingResourceException if no replacein bundle can be found.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("replacein", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, because every create method and the TRANSFER setting
     * lookups read it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Each block is built once. The reference and batch blocks may stay unattached, depending on
     * MASREF and MASBATCH.
     */
    private final Block replaceimasBlock;
    private final Block replaceilineBlock;
    private final Block replaceirefBlock;
    private final Block replaceilineBatchBlock;
    /**
     * Wraps the header block together with its attached sub-blocks; action() opens and adds
     * documents through it.
     */
    private final Document document;
    private final View documentView;

    /**
     * Delegates with null, so charset, location, organisation and user come from EpbSharedObjects.
     */
    public REPLACEIN() {
        this(null);
    }

    /**
     * Builds everything in a fixed order: home, settings, blocks, sub-block links, document,
     * security, view, then menus and actions. Each step uses what the earlier steps produced. For
     * example, the view needs the finished document, and the actions need both the view and the
     * blocks.
     */
    public REPLACEIN(ApplicationHome sourceApplicationHome) {

        // Each value comes from the source home when one is given and from EpbSharedObjects
        // otherwise; the class's simple name is passed first.
        applicationHome = new ApplicationHome(
                REPLACEIN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        
        // Both features are on by default, and only the exact value "N" turns one off. Example:
        // null attaches the block, "Y" attaches it, and "N" does not.
        String refSetting = BusinessUtility.getSetting("MASREF");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        // The blocks are created before they are linked; createReplaceimasBlock can rely on
        // applicationHome, which is already set.
        replaceimasBlock = createReplaceimasBlock();
        replaceilineBlock = createReplaceilineBlock();
        replaceirefBlock = createReplaceirefBlock();
        replaceilineBatchBlock = createReplaceilineBatchBlock();
        // Lines are always a sub-block of the header, while references join it unless MASREF is
        // "N".
        replaceimasBlock.addSubBlock(replaceilineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            replaceimasBlock.addSubBlock(replaceirefBlock);
        }
        
        // The batch block nests under the lines, not under the header. The same MASBATCH test
        // gates its actions further down, so the two conditions must stay identical.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            replaceilineBlock.addSubBlock(replaceilineBatchBlock);
        } 
       

        // Built only after all sub-block links exist; the home is then registered as a value
        // context on the document.
        document = new Document(replaceimasBlock);
        document.addValueContext(applicationHome);

        // Maps price-bearing fields from the header and line blocks to privilege codes. Sale
        // amounts go to SALEPRICE, list and price-book prices to LISTPRICE, and retail amounts to
        // RETAILPRICE. Cost and the home-currency totals go to COSTPRICE, and the minimum and
        // transfer cost prices each get their own code.
        DefaultSecurityControl dsc = new DefaultSecurityControl();
        dsc.registerPrivilege("discNum", "SALEPRICE");
        dsc.registerPrivilege("discChr", "SALEPRICE");
        dsc.registerPrivilege("beforeDisc", "SALEPRICE");
        dsc.registerPrivilege("totalDisc", "SALEPRICE");
        dsc.registerPrivilege("totalNet", "SALEPRICE");
        dsc.registerPrivilege("totalTax", "SALEPRICE");
        dsc.registerPrivilege("totalRetail", "RETAILPRICE");
        dsc.registerPrivilege("grantTotal", "SALEPRICE");
        dsc.registerPrivilege("listPrice", "LISTPRICE");
        dsc.registerPrivilege("netPrice", "SALEPRICE");
        dsc.registerPrivilege("retailNetPrice", "RETAILPRICE");
        dsc.registerPrivilege("costPrice", "COSTPRICE");
        dsc.registerPrivilege("minPrice", "MINPRICE");
        dsc.registerPrivilege("lineTotal", "SALEPRICE");
        dsc.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        dsc.registerPrivilege("lineTotalNet", "SALEPRICE");
        dsc.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        dsc.registerPrivilege("lineTax", "SALEPRICE");
        dsc.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        dsc.registerPrivilege("pbPrice", "LISTPRICE");
        dsc.registerPrivilege("homeTotalNet", "COSTPRICE");
        dsc.registerPrivilege("homeTotalTax", "COSTPRICE");
        dsc.registerPrivilege("homeGrandTotal", "COSTPRICE");
        // The security control is set before the view is built from the document.
        document.setSecurityControl(dsc);

        // This config is shared by the view builder and by the input, transfer, import and scan
        // actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);


        // The transition, helper and batch function groups are each built over the view with an
        // index array, then installed as a menu under the group's own name.
        DocumentTransitionFunctionGroup dtfg = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, dtfg.getName(), dtfg.getActions());

        DocumentHelperFunctionGroup dhfg = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 3, 6, 10, 11, 12, 13, 14, 15, 16, 18});
        DocumentViewBuilder.installMenu(documentView, dhfg.getName(), dhfg.getActions());

        DocumentBatchFunctionGroup dbfg = new DocumentBatchFunctionGroup(
                documentView,
                new int[]{0});
        DocumentViewBuilder.installMenu(documentView, dbfg.getName(), dbfg.getActions());

        // The shortcut actions go on the header block in one call with the flag false, while the
        // single components below mostly pass true.
        DocumentShortcutFunctionGroup dsfg = new DocumentShortcutFunctionGroup(documentView);
        DocumentViewBuilder.installComponents(documentView, replaceimasBlock, dsfg.getActions(), false);

        // The default input action targets the line block with the code REPLACEIN.
        DocumentViewBuilder.installComponent(documentView, replaceimasBlock, new DefaultInputAction(documentView, replaceilineBlock, appConfig, "REPLACEIN"), true);
        // Reads the TRANSFER setting at positions 1 and 2 for this application, location and
        // organisation.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        // A null component is installed unless both settings are exactly "N". Example: trans1 null
        // and trans2 "N" still install it, yet neither transfer action below is added, because
        // neither value is "Y".
        if (!("N".equals(trans1) && "N".equals(trans2))) {
            DocumentViewBuilder.installComponent(documentView, replaceimasBlock, null, true);
        }

        // Each transfer action is added only for the value "Y", so unset settings add neither.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, replaceimasBlock, new TransferFromReplacerAction(documentView, replaceimasBlock, appConfig), true);
        }


        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, replaceimasBlock, new TransferFromReplacetrAction(documentView, replaceimasBlock, appConfig), true);
        }

        // Lines are imported with the header block as source. The batch import below uses the line
        // block as its source instead.
        DocumentViewBuilder.installComponent(documentView, replaceilineBlock, new PushImportDocumentLineAction(documentView, replaceimasBlock, appConfig, "REPLACEIMAS", replaceimasBlock, replaceilineBlock));
        // Uses the same MASBATCH test as the sub-block link above, so the batch import and scan
        // actions exist only when the batch block is attached.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, replaceilineBatchBlock, new PushImportDocumentLineAction(documentView, replaceilineBlock, appConfig, "REPLACEIMAS", replaceimasBlock, replaceilineBatchBlock));
            DocumentViewBuilder.installComponent(documentView, replaceilineBatchBlock, new ScanReplaceilineBatchAction(documentView, replaceilineBlock, replaceilineBatchBlock, appConfig), true);
        } 

        // One StockQuantityAction instance serves as both a line-block component and a line-block
        // menu item.
        Action stquan = new StockQuantityAction(documentView, replaceilineBlock);
        DocumentViewBuilder.installComponent(documentView, replaceilineBlock, stquan);
        DocumentViewBuilder.installMenuItem(documentView, replaceilineBlock, new Action[]{stquan});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; an unset
        // setting leaves it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

    }
}
