/*
 * Assembles a document-entry application around Replacetmas header records, Replacetline lines,
 * and optional reference, batch and distribution child rows, then exposes its home, view and
 * blocks to the framework. The constructor first builds the application home, because every
 * create...Block method reads it. It then builds all five blocks and links them into a tree
 * according to the MASREF, MASBATCH and DISTRIBUTION settings. Next it roots a Document at the
 * header, attaches price-field privileges, builds the view from the loaded properties, and
 * installs menus, transfer actions and import actions, some of them under the same settings. After
 * construction, action() routes open and add requests into the document, and close() tears down
 * the view.
 */
package com.solrolin.app.replacetn;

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
import com.bririren.pst.entity.Replacetline;
import com.bririren.pst.entity.ReplacetlineBatch;
import com.bririren.pst.entity.ReplacetlineDist;
import com.bririren.pst.entity.Replacetmas;
import com.bririren.pst.entity.Replacetref;
import com.bririren.pst.entity.Replacetype;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sampletmas;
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
 * All blocks, the document and its view are final fields set once in the constructor. The getters
 * below hand out these same instances rather than building new ones, except getBlocks, which
 * builds a new array.
 */
public class REPLACETN extends AbstractApplication {
    
    /**
     * Returns the home built in the constructor. It was created with the class's simple name as
     * its first argument, and its org, location, user and app code feed the block validators and
     * the TRANSFER setting lookups.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * Returns the view built by DocumentViewBuilder in the constructor. close() cleans up this
     * same instance, so the view should not be used once close has returned 0.
     */
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Builds a new array on every call, in the order header, line, reference, batch, distribution.
     * Callers may change the array without touching the fields.
     */
    public Block[] getBlocks() {
        return new Block[]{replacetmasBlock, replacetlineBlock, replacetrefBlock, replacetlineBatchBlock, replacetlineDistBlock};
    }
    
    /**
     * Returns 0 after the view is cleaned up. Any Throwable is logged and turned into 1 rather
     * than thrown.
     */
    public int close(int condition) {
        try {
            // Cleanup is the only step in the try, so a failure in it is reported only through the
            // return code and the log.
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            // Uses the commons-logging error(Object, Throwable) form, with this application as the
            // message and the caught throwable as the cause.
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * A source compound view takes precedence over source sample beans. When neither is present,
     * or the context is of another type, nothing happens. The result is always null.
     */
    public ValueContext action(ValueContext arg) {
        // Only these two context types are recognised. A null argument fails both instanceof tests
        // and so falls straight through to the null return.
        if (arg instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odVC = (OpenDocumentActionValueContext) arg;
            if (odVC.getSourceCompoundView() != null) {
                // Both open branches pass the position and edit flag from the same context
                // unchanged. Only the source object differs between them.
                document.openDocument(
                        odVC.getSourceCompoundView(),
                        odVC.getSourcePosition(),
                        odVC.isOpenForEdit());
            } else if (odVC.getSourceSampleBeans() != null) {
                document.openDocument(
                        odVC.getSourceSampleBeans(),
                        odVC.getSourcePosition(),
                        odVC.isOpenForEdit());
            }
        } else if (arg instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext adVC = (AddDocumentActionValueContext) arg;
            // Adding uses only the compound view. No null check is made on it here, unlike the
            // open branch, which tests its sources first.
            document.addDocument(adVC.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Builds the header block. Its read-only fields, validators and automators depend on system
     * settings that are read once, here, when the block is built.
     */
    private Block createReplacetmasBlock() {
        // The header is the only block built with null as its second argument. Each of the four
        // child blocks names its own DBT class there.
        Block result = new Block(Replacetmas.class, null);
        // The defaults applier gets its own home variable, initialised from this application's
        // home.
        ApplicationHomeVariable ahVar = new ApplicationHomeVariable(applicationHome);
        // The variable is filled from six values of the same home, so the header defaults see this
        // application's org, location, charset, user and app code.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                ahVar,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        result.setDefaultsApplier(new ReplacetmasDefaultsApplier(ahVar));
        // Each transform support is a PQMarks or SystemConstantMarks entry. The ten GlanaDtl
        // entries further down line up with the anaId1 to anaId10 lookups registered below.
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.EpTerm_Name());
        result.addTransformSupport(PQMarks.Crmcampaign_Name());
        result.addTransformSupport(PQMarks.Trade_Name());
        result.addTransformSupport(PQMarks.Transport_Name());
        result.addTransformSupport(PQMarks.Sampletype_SaletypeName());
        result.addTransformSupport(PQMarks.Salescat1_Name());
        result.addTransformSupport(PQMarks.Salescat2_Name());
        result.addTransformSupport(PQMarks.Salescat3_Name());
        result.addTransformSupport(PQMarks.Mlvessel_Name());
        result.addTransformSupport(PQMarks.Marking_Name());
        result.addTransformSupport(PQMarks.EpCity_Name());
        result.addTransformSupport(PQMarks.EpState_Name());
        result.addTransformSupport(PQMarks.EpCountry_Name());
        result.addTransformSupport(PQMarks.EpZone_Name());
        // These four marks repeat the city, country, state and zone names for the d-prefixed
        // delivery fields. Those fields get their own lookups and validators further down.
        result.addTransformSupport(PQMarks.EpCity_DcityName());
        result.addTransformSupport(PQMarks.EpCountry_DcountryName());
        result.addTransformSupport(PQMarks.EpState_DstateName());
        result.addTransformSupport(PQMarks.EpZone_DzoneName());
        result.addTransformSupport(PQMarks.Sbookmas_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name2());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // The last three entries come from SystemConstantMarks, not PQMarks. Two of them are keyed
        // on Samplermas constants, and the third on a shared _TaxFlg constant.
        result.addTransformSupport(SystemConstantMarks.Samplermas_AccType());
        result.addTransformSupport(SystemConstantMarks.Samplermas_StatusFlg());
        result.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        // Each call ties one header field to a lookup list. Several lists are shared: COUNTRY,
        // CITY, STATE and ZONE each serve both a bill-to field and its d-prefixed delivery field,
        // and EMPEDIT serves both empId and empId2.
        result.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        result.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        // The CUSTSUPPEMPEDIT mark is also passed to getValidatorAdditionalClause for the
        // Acccustsupp validator below. Changing one without the other would key the lookup and the
        // validator to different marks.
        result.registerLOVBean("custId", LOVBeanMarks.CUSTSUPPEMPEDIT());
        result.registerLOVBean("userId", LOVBeanMarks.USER());
        result.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        result.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        result.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        result.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        result.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
        result.registerLOVBean("currId", LOVBeanMarks.CURR());
        result.registerLOVBean("termId", LOVBeanMarks.TERM());
        result.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        // saletypeId looks up REPLACETYPE, which matches the Replacetype table it is validated
        // against below.
        result.registerLOVBean("saletypeId", LOVBeanMarks.REPLACETYPE());
        result.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        result.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        result.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        result.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        result.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        result.registerLOVBean("marking", LOVBeanMarks.MARKING());
        result.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        result.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        result.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        result.registerLOVBean("cityId", LOVBeanMarks.CITY());
        result.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        result.registerLOVBean("stateId", LOVBeanMarks.STATE());
        result.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        result.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        result.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        result.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        result.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        result.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        result.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        result.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        result.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        result.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        result.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        result.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        result.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        result.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        
        // attnTo is the only header field that uses the customer-contact list.
        result.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        
        // Organisation, user and location are filled by defaults and cannot be edited.
        result.registerReadOnlyFieldName("orgId");
        // These three are filled by the defaults applier set above, which is given the same org,
        // location and user from the home.
        result.registerReadOnlyFieldName("userId");
        result.registerReadOnlyFieldName("locId");
        
        // Totals and completion fields are derived values. The line calculators write totalNet,
        // totalTax and grantTotal.
        result.registerReadOnlyFieldName("totalDisc");
        result.registerReadOnlyFieldName("totalNet");
        result.registerReadOnlyFieldName("totalTax");
        result.registerReadOnlyFieldName("grantTotal");
        result.registerReadOnlyFieldName("beforeDisc");
        result.registerReadOnlyFieldName("totalQty");
        result.registerReadOnlyFieldName("totalVolumn");
        result.registerReadOnlyFieldName("totalWeight");
        result.registerReadOnlyFieldName("totalRetail");
        result.registerReadOnlyFieldName("completeDocDate");
        result.registerReadOnlyFieldName("completeDocId");
        result.registerReadOnlyFieldName("completeSrcCode");
        result.registerReadOnlyFieldName("homeTotalNet");
        result.registerReadOnlyFieldName("homeTotalTax");
        result.registerReadOnlyFieldName("homeGrandTotal");
        
        // discNum and taxRate are locked, yet NotNullValidator below requires both. They therefore
        // have to be supplied without direct entry, or saving fails those checks.
        result.registerReadOnlyFieldName("discNum");
        result.registerReadOnlyFieldName("taxRate");
        
        // The bill-to address fields become read-only unless BILLADDR is exactly "Y". An unset
        // setting locks them.
        String settingString = BusinessUtility.getSetting("BILLADDR");
        // equals is case-sensitive, so "y", "N" or an empty value all lock the thirteen bill-to
        // fields. Only "Y" leaves them editable.
        if (!"Y".equals(settingString)) {
            result.registerReadOnlyFieldName("billAddrKey");
            result.registerReadOnlyFieldName("addrName");
            result.registerReadOnlyFieldName("address1");
            result.registerReadOnlyFieldName("address2");
            result.registerReadOnlyFieldName("address3");
            result.registerReadOnlyFieldName("address4");
            result.registerReadOnlyFieldName("phone");
            result.registerReadOnlyFieldName("cityId");
            result.registerReadOnlyFieldName("stateId");
            result.registerReadOnlyFieldName("countryId");
            result.registerReadOnlyFieldName("zoneId");
            result.registerReadOnlyFieldName("postalcode");
            result.registerReadOnlyFieldName("fax");
        }
        // The trailing 2 is passed in the same way to every NotNullValidator,
        // ForeignDatabaseValidator and AnalysisCodeDatabaseValidator in this class. Its meaning
        // lies in those validator classes.
        result.addValidator(new NotNullValidator("locId", 2));
        result.addValidator(new NotNullValidator("orgId", 2));
        result.addValidator(new NotNullValidator("docDate", 2));
        result.addValidator(new NotNullValidator("taxId", 2));
        result.addValidator(new NotNullValidator("taxRate", 2));
        result.addValidator(new NotNullValidator("currId", 2));
        result.addValidator(new NotNullValidator("currRate", 2));
        result.addValidator(new NotNullValidator("discNum", 2));
        // Each entry in the first column list is checked against the field in the same position in
        // the second list. Here accId is matched to custId within the same orgId.
        result.addValidator(new ForeignDatabaseValidator(
                Acccustsupp.class, 
                new String[] {"accId", "orgId"}, 
                new String[] {"custId", "orgId"}, 
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTSUPPEMPEDIT()), 
                2));
        // Projmas is checked by mapping projId onto the same column, with the PROJMAS lookup's
        // extra clause. The line and distribution blocks add this exact validator again.
        result.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // Sbookmas, Mlvessel, Crmcampaign, Trade and Transport are each checked on one field of
        // the same name, with no orgId and no extra clause.
        result.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        // This form passes a single name array, so no separate field list is given. deptId and
        // orgId are used as they stand, together with the DEPT lookup's clause.
        result.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId", }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        result.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId", }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // This is the same employee check as the one above, applied to empId2, which is mapped
        // onto the empId column.
        result.addValidator(new ForeignDatabaseValidator(
                EpEmp.class, 
                new String[] {"empId", "orgId", }, 
                new String[] {"empId2", "orgId"}, 
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 
                2));
        // Tax, marking, term and currency include orgId in the key but pass no extra clause. The
        // array order varies: orgId comes first for tax and currency, and second for marking and
        // term.
        result.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"orgId", "taxId"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Marking.class, new String[] {"marking", "orgId"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] {"termId", "orgId", }, 2));
        result.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        result.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        result.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // The header field saletypeId is validated against the replacetypeId column.
        result.addValidator(new ForeignDatabaseValidator(Replacetype.class, "replacetypeId", "saletypeId", 2));
        result.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The delivery address fields (the d-prefixed ids) reuse the same master tables as the
        // bill-to fields, each mapped to that table's id column.
        result.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        // consignmentStoreId is validated against the storeId column of the store master.
        result.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        // Analysis-code validation runs only when VALIDATEANA is exactly "Y". The lines apply the
        // same rule.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // Each of the ten validators takes one analysis-code type, GLANAID01 to GLANAID10,
            // together with the org id read from the home when the block is built.
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // custId is passed with two null arguments. This validator is added after every database
        // validator on the header.
        result.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        
        // The currency, tax, date and discount automators are registered before the customer ones.
        // The order of addition is the order of registration.
        result.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        result.addAutomator(AutomatorMarks.TaxIdAutomator());
        result.addAutomator(AutomatorMarks.DocDateAutomator());
        result.addAutomator(AutomatorMarks.DiscChrAutomator());
        // Both automators watch the same custId, name and accType fields. The customised one is
        // added after the standard one.
        result.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("custId", "name", "accType"));
        result.addAutomator(new CustomizeAccTypeAutomator("custId", "name", "accType"));
        result.addAutomator(AutomatorMarks.EmpIdAutomator());
        result.addAutomator(AutomatorMarks.MarkingAutomator());
        // Each delivery-side automator (Dly, Dcity, Dstate) is added right before or after its
        // bill-to counterpart. There are no zone or country automators here.
        result.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        result.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        result.addAutomator(AutomatorMarks.CityIdAutomator());
        result.addAutomator(AutomatorMarks.DcityIdAutomator());
        result.addAutomator(AutomatorMarks.StateIdAutomator());
        result.addAutomator(AutomatorMarks.DstateIdAutomator());
        
        // Group titles come from the replacetn bundle. If a key is missing,
        // ResourceBundle.getString throws MissingResourceException, which aborts construction of
        // the whole application.
        result.registerFormGroup("replacetnGroup1", bundle.getString("REPLACETN_GROUP_1"));
        result.registerFormGroup("replacetnGroup2", bundle.getString("REPLACETN_GROUP_2"));
        result.registerFormGroup("replacetnGroup3", bundle.getString("REPLACETN_GROUP_3"));
        result.registerFormGroup("replacetnGroup4", bundle.getString("REPLACETN_GROUP_4"));
        result.registerFormGroup("replacetnGroup5", bundle.getString("REPLACETN_GROUP_5"));
        result.registerFormGroup("replacetnGroup6", bundle.getString("REPLACETN_GROUP_6"));
        result.registerFormGroup("replacetnGroup7", bundle.getString("REPLACETN_GROUP_7"));
        
        // Each pair is laid out together on the form, with the key followed by its dependent
        // value.
        result.registerFormPair("custId", "name");
        // Each key field is paired with the field that the automators or defaults set alongside
        // it, for example taxId with taxRate.
        result.registerFormPair("currId", "currRate");
        result.registerFormPair("discChr", "discNum");
        result.registerFormPair("taxId", "taxRate");
        result.registerFormPair("dlyAddrKey", "daddrName");
        result.registerFormPair("billAddrKey", "addrName");
        
        return result;
    }
    
    /**
     * Builds the line block, which is persisted through ReplacetlineDBT.
     */
    private Block createReplacetlineBlock() {
        Block result = new Block(Replacetline.class, ReplacetlineDBT.class);
        // The line defaults applier gets a plain home variable, without the
        // initializeApplicationHomeVariable call that the header's applier gets.
        result.setDefaultsApplier(new ReplacetlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        // Duplicate resetters are set on the line, reference, batch and distribution blocks, but
        // not on the header.
        result.setDuplicateResetter(new ReplacetlineDuplicateResetter());
        // The line transforms cover store, stock attributes, project, department, UOM, source
        // code, the ten analysis codes and the stock name.
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        // The quantity columns listed here are supplied through the temporary quantity pool rather
        // than through single-value transforms.
        result.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {
            "atpQty", "atdQty", "onhandQty", "incomingQty",
            "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty",
            "lineMsg", "colorMap", "packQty"
        }));
        
        result.addTransformSupport(SystemConstantMarks.Dpline_LineType());
        result.addTransformSupport(SystemConstantMarks.Dpline_UnitWeightUom());
        result.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // On lines, taxId uses the OUTPUTTAX list, while the header's taxId uses TAXALL.
        result.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        result.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // pluId and stkId use separate lists. The Stkmas validator below reuses the
        // STKMASSALESINPUT mark, and PluIdValidator gets the PLUMASSALECUST name as a plain
        // string.
        result.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        result.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        result.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        result.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        result.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        result.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        result.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        result.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        result.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        result.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        result.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        result.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        result.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        result.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        result.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        result.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        result.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        result.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // refStkId uses the customer stock list. Its matching StkmasCust validator is added only
        // when STKMASCUST is exactly "N".
        result.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        
        // uomRatio and stkQty are locked whenever DISABLEUOMRATIO is set to anything other than
        // "N". When it is unset they stay editable.
        String settingString = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Example: DISABLEUOMRATIO "Y" locks both fields, "N" leaves them editable, and null also
        // leaves them editable because the null check fails first.
        if (settingString != null && !"N".equals(settingString)) {
            result.registerReadOnlyFieldName("uomRatio");
            result.registerReadOnlyFieldName("stkQty");
        }
        // list price editability follows the STKMAS application setting
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The setting is looked up under the STKMAS application code, not under this application's
        // own code.
        applicationHomeVariable.setHomeAppCode("STKMAS");
        settingString = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SLISTPRICE");
        // An unset SLISTPRICE leaves listPrice editable. Only a value other than "Y" locks it.
        if (settingString != null && !"Y".equals(settingString)) {
            result.registerReadOnlyFieldName("listPrice");
        }
        
        // The fields from here on are locked whatever the settings say, unlike the three
        // conditional fields above.
        result.registerReadOnlyFieldName("uomId");
        result.registerReadOnlyFieldName("minPrice");
        result.registerReadOnlyFieldName("costPrice");
        result.registerReadOnlyFieldName("stkattr1Id");
        result.registerReadOnlyFieldName("stkattr2Id");
        result.registerReadOnlyFieldName("stkattr3Id");
        result.registerReadOnlyFieldName("stkattr4Id");
        result.registerReadOnlyFieldName("stkattr5Id");
        result.registerReadOnlyFieldName("completeFlg");
        result.registerReadOnlyFieldName("srcCode");
        result.registerReadOnlyFieldName("srcLocId");
        result.registerReadOnlyFieldName("srcRecKey");
        result.registerReadOnlyFieldName("srcLineRecKey");
        result.registerReadOnlyFieldName("srcDocId");

        result.registerReadOnlyFieldName("recKey");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("oriRecKey");
        result.registerReadOnlyFieldName("timeStamp");
        // Among these locked line totals, lineTotalNet, lineTax and lineTotalWithTax are the
        // source columns of the three calculators at the end of this method.
        result.registerReadOnlyFieldName("lineTotalNet");
        result.registerReadOnlyFieldName("lineTotal");
        result.registerReadOnlyFieldName("lineTotalAftdisc");
        result.registerReadOnlyFieldName("lineTotalWithTax");
        result.registerReadOnlyFieldName("lineTax");
        result.registerReadOnlyFieldName("trnCostPrice");
        result.registerReadOnlyFieldName("pbCode");
        result.registerReadOnlyFieldName("pbPrice");
        
        // discNum is locked on lines, as it is on the header, yet it is still required by
        // NotNullValidator below.
        result.registerReadOnlyFieldName("discNum");
        result.registerReadOnlyFieldName("retailNetPrice");
        result.registerReadOnlyFieldName("srcQty");
        
        // Both settings are read once, when the block is built. They are used only by the
        // conditional validators below.
        String uomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCust = BusinessUtility.getSetting("STKMASCUST");
        // Every line must carry a name, both quantities, list and net price, a discount and a unit
        // weight before it passes validation.
        result.addValidator(new NotNullValidator("name", 2));
        result.addValidator(new NotNullValidator("uomQty", 2));
        result.addValidator(new NotNullValidator("stkQty", 2));
        result.addValidator(new NotNullValidator("listPrice", 2));
        result.addValidator(new NotNullValidator("discNum", 2));
        result.addValidator(new NotNullValidator("netPrice", 2));
        result.addValidator(new NotNullValidator("unitWeight", 2));
        result.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // stkId is matched to Stkmas.stkId with the STKMASSALESINPUT clause, the same mark used by
        // the stkId lookup.
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        result.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        result.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId", }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        result.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId", }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        result.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // Stores are checked against StoremasLocView with the STOREMASLOC clause. The distribution
        // block adds the same validator.
        result.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // UOM existence is checked only when UOMREFSTK is exactly "N". When it is unset or any
        // other value, no UOM validator is added.
        if (uomRefStk != null && "N".equals(uomRefStk)) {
            // The first validator maps the entered uom onto Stkuom.uomId, and the second checks
            // the uomId field itself. With UOMREFSTK "Y", neither is added.
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        result.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        result.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // dlyzoneId is mapped onto EpZone.zoneId, just as the header maps dzoneId.
        result.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));

        result.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values are validated per stock item, through the stkId plus attribute pair,
        // and per attribute header, through the attrNId plus value pair.
        result.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
        result.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] {"stkattr3Id", "stkattr3"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] {"stkattr4Id", "stkattr4"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] {"stkattr5Id", "stkattr5"}, 2));
        // Besides the pair checks above, the five attribute header ids are each checked on their
        // own against their header tables.
        result.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is checked against the customer stock master only when STKMASCUST is exactly
        // "N".
        if(stkMasCust != null && "N".equals(stkMasCust)) {
            result.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // This is the same test as on the header, but the setting is read again here rather than
        // reused.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // These validators check the line's store, PLU and stock against related legacy document
        // information for Sampletmas.
        result.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sampletmas.class, "storeId"));
        result.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sampletmas.class, "pluId"));
        result.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sampletmas.class, "stkId"));
        // The automators are added as a group, with stock and PLU lookups first, then price, then
        // UOM quantity, UOM, ratio and stock quantity. The order in which they are added is the
        // order in which they are registered.
        result.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        result.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        result.addAutomator(AutomatorMarks.ListPriceAutomator());
        result.addAutomator(AutomatorMarks.DiscChrAutomator());
        result.addAutomator(AutomatorMarks.NetPriceAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        result.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        result.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        result.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // The line uses the plain CurrIdAutomator, while the header uses the sales-document
        // variant.
        result.addAutomator(AutomatorMarks.CurrIdAutomator());
        result.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        result.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        // Attributes one and two use document variants of the automator, while three to five use
        // plain ones.
        result.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        result.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        result.addAutomator(AutomatorMarks.Stkattr3Automator());
        result.addAutomator(AutomatorMarks.Stkattr4Automator());
        result.addAutomator(AutomatorMarks.Stkattr5Automator());
        // Tooltips are switched on for the name and remark columns only.
        result.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        result.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // The line net, tax and total-with-tax values roll up into the header's totalNet, totalTax
        // and grantTotal. These header fields are registered read-only for that reason.
        result.addCalculator(new LinkedValueCalculator("lineTotalNet", Replacetmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        result.addCalculator(new LinkedValueCalculator("lineTax", Replacetmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        result.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Replacetmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));

        return result;
    }
    
    /**
     * The reference block carries only key fields that are locked. It is attached only when MASREF
     * is not "N".
     */
    private Block createReplacetrefBlock() {
        // Unlike the other child blocks, no defaults applier, transforms, lookups or validators
        // are set here.
        Block result = new Block(Replacetref.class, ReplacetrefDBT.class);
        result.setDuplicateResetter(new ReplacetrefDuplicateResetter());
        
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        
        return result;
    }
    
    
    /**
     * Batch rows get their own UOM automators, not the document-line variants used on lines.
     * UOMREFSTK gates the UOM validation here in the same way as on lines.
     */
    private Block createReplacetlineBatchBlock() {
        // The batch defaults applier takes no home variable, unlike the line and distribution
        // appliers.
        Block result = new Block(ReplacetlineBatch.class, ReplacetlineBatchDBT.class);
        result.setDefaultsApplier(new ReplacetlineBatchDefaultsApplier());
        result.setDuplicateResetter(new ReplacetlineBatchDuplicateResetter());
        
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());

        // uom is the only field with a lookup, the same UOMREFSTK list that the lines use.
        result.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());

        result.registerReadOnlyFieldName("uomId");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        
        // The setting is read again here, separately from the line block's copy, so it is looked
        // up twice during construction.
        String uomRefStk = BusinessUtility.getSetting("UOMREFSTK");

        // Batch rows require only uomQty and stkQty. There are no price, name or weight checks
        // here.
        result.addValidator(new NotNullValidator("uomQty", 2));
        result.addValidator(new NotNullValidator("stkQty", 2));
        
        if (uomRefStk != null && "N".equals(uomRefStk)) {
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        // The order is UOM quantity, UOM, ratio, then stock quantity, the same sequence as on
        // lines.
        result.addAutomator(AutomatorMarks.UomQtyAutomator());
        result.addAutomator(AutomatorMarks.UomAutomator());
        result.addAutomator(AutomatorMarks.UomRatioAutomator());
        result.addAutomator(AutomatorMarks.StkQtyAutomator());

        return result;
    }
    /**
     * Distribution rows keep stkQty and all source-tracking keys read-only. Store and project are
     * validated with the same extra clauses as on lines.
     */
    private Block createReplacetlineDistBlock() {
        Block result = new Block(ReplacetlineDist.class, ReplacetlineDistDBT.class);
        // The home variable is built from this.applicationHome, which the constructor has already
        // assigned by the time this method is called.
        result.setDefaultsApplier(new ReplacetlineDistDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        result.setDuplicateResetter(new ReplacetlineDistDuplicateResetter());
        
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        result.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        result.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        // stkQty is always locked on distribution rows. On lines it is locked only when
        // DISABLEUOMRATIO is set to something other than "N".
        result.registerReadOnlyFieldName("stkQty");
        result.registerReadOnlyFieldName("oriRecKey");
        result.registerReadOnlyFieldName("srcCode");
        result.registerReadOnlyFieldName("srcLocId");
        result.registerReadOnlyFieldName("srcDocId");
        result.registerReadOnlyFieldName("srcRecKey");
        result.registerReadOnlyFieldName("srcLineRecKey");
        result.registerReadOnlyFieldName("srcDistRecKey");
        result.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        result.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        return result;
    }

    
    
    
    /**
     * Shared by all instances. close() is its only user within this class.
     */
    private static final Log LOG = LogFactory.getLog(REPLACETN.class);
    /**
     * Field initialisers run before the constructor body, so the create methods that call
     * bundle.getString can use this bundle during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("replacetn", BundleControl.getAppBundleControl());

    /**
     * Read by every create...Block method, by the defaults appliers' home variables, by the
     * TRANSFER lookups, and added to the document as a value context.
     */
    private final ApplicationHome applicationHome;
    /**
     * The three optional blocks may end up without a parent, depending on MASREF, MASBATCH and
     * DISTRIBUTION.
     */
    private final Block replacetmasBlock;
    private final Block replacetlineBlock;
    private final Block replacetrefBlock;
    private final Block replacetlineBatchBlock;
    private final Block replacetlineDistBlock;
    /**
     * Rooted at the header block. The open and add requests passed to action() go through it.
     */
    private final Document document;
    /**
     * Built from the document and the loaded properties. getApplicationView returns it and close()
     * cleans it up.
     */
    private final View documentView;
    
    public REPLACETN() {
        // Delegating with null makes all four identity values come from EpbSharedObjects.
        this(null);
    }
    
    /**
     * Builds this application's own home from the caller's charset, location, organisation and
     * user. When no source home is given, these come from EpbSharedObjects instead. The home must
     * be assigned before any create...Block method runs, because those methods read
     * applicationHome.
     */
    public REPLACETN(ApplicationHome sourceApplicationHome) {
        // The arguments after the name are charset, location, organisation and user, in that
        // order. Each falls back to EpbSharedObjects on its own only when no source home is given.
        this.applicationHome  = new ApplicationHome(REPLACETN.class.getSimpleName(), 
                                                    sourceApplicationHome == null ? EpbSharedObjects.getCharset()   : sourceApplicationHome.getCharset(),
                                                    sourceApplicationHome == null ? EpbSharedObjects.getLocId()     : sourceApplicationHome.getLocId(),
                                                    sourceApplicationHome == null ? EpbSharedObjects.getOrgId()     : sourceApplicationHome.getOrgId(),
                                                    sourceApplicationHome == null ? EpbSharedObjects.getUserId()    : sourceApplicationHome.getUserId());
        
        // These three settings decide which optional child blocks are attached. Each block is
        // attached unless its setting is exactly "N", so an unset (null) setting leaves the block
        // on. The same tests are repeated further down when line actions are installed, and the
        // two places must stay in agreement.
        String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");

        // All five blocks are always built, even ones that will not be attached. getBlocks()
        // returns all of them whatever the settings say.
        this.replacetmasBlock = createReplacetmasBlock();
        this.replacetlineBlock = createReplacetlineBlock();
        this.replacetrefBlock = createReplacetrefBlock();
        this.replacetlineBatchBlock = createReplacetlineBatchBlock();
        this.replacetlineDistBlock = createReplacetlineDistBlock();
        
        // Lines are always a child of the header. References hang off the header, while batch and
        // distribution rows hang off each line.
        replacetmasBlock.addSubBlock(replacetlineBlock);
        // Example: MASREF "N" leaves the reference block detached, while null, "Y" or "n" all
        // attach it.
        if (refSetting == null || !"N".equals(refSetting)) {
            replacetmasBlock.addSubBlock(replacetrefBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            // MASBATCH follows the same rule: only exactly "N" keeps batch rows off the lines.
            replacetlineBlock.addSubBlock(replacetlineBatchBlock);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            replacetlineBlock.addSubBlock(replacetlineDistBlock);
        }
        
        // The document is rooted at the header block, so the sub-block tree must be complete
        // before this point.
        document = new Document(replacetmasBlock);
        // The home is added after the document exists, because addValueContext is called on it.
        document.addValueContext(this.applicationHome);

        // Each field named here is tied to the privilege code beside it, with header and line
        // fields sharing one registry. A new price or total field added to either block needs an
        // entry here to be covered.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // discNum, discChr and the sales totals map to SALEPRICE. The three home-currency totals
        // map to COSTPRICE instead.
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
        // pbPrice shares the LISTPRICE privilege with listPrice.
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalTax", "COSTPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "COSTPRICE");
        
        // The control is set on the document before the view is built from it.
        document.setSecurityControl(securityControl);

        // The loaded properties are passed both to the view builder and to every action below, so
        // they must be loaded before the view is built.
        Properties properties = ConfigUtility.loadAppConfig(this, true);
        
        documentView = DocumentViewBuilder.buildDocumentView(document, properties);

        // The integer arrays select entries within each function group. They are passed through
        // unchanged.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
            0, 1, 2, 3, 4, 5, 11, 12, 13
        });
        // Three menus are installed, each under its group's own name: transition, helper and
        // batch, in that order.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
            1, 3, 6, 10, 11, 12, 13, 14, 15, 18
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{
            0
        });
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // Shortcut actions go in first, followed by the default input action that is keyed to this
        // application code.
        DocumentViewBuilder.installComponents(documentView, replacetmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The default input action is installed with true, while the shortcut components above
        // pass false.
        DocumentViewBuilder.installComponent(documentView, replacetmasBlock, new DefaultInputAction(documentView, replacetmasBlock, properties, "REPLACETN"), true);
        // transfer switches per application setting ("Y" on, "N" off)
        String transfromIv =  BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String transfromBa =  BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String transfromDo =  BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        // Example: with index 1 "N", index 2 "N" and index 3 null, the null component is still
        // installed, because null is not "N". No transfer action follows, because none of the
        // values is "Y".
        if(!"N".equals(transfromIv) || !"N".equals(transfromBa) || !"N".equals(transfromDo)){
            DocumentViewBuilder.installComponent(documentView, replacetmasBlock, null, true);
        }
        // Each transfer action needs exactly "Y". The three tests are independent, so any
        // combination of the three actions may be installed.
        if ("Y".equals(transfromIv)){
            DocumentViewBuilder.installComponent(documentView, replacetmasBlock, new TransferFromReplaceiAction(documentView, replacetmasBlock, properties), true);
        }
        if ("Y".equals(transfromBa)){
            DocumentViewBuilder.installComponent(documentView, replacetmasBlock, new TransferFromReplacetrAction(documentView, replacetmasBlock, properties), true);
        }
        if ("Y".equals(transfromDo)){
            DocumentViewBuilder.installComponent(documentView, replacetmasBlock, new TransferFromDoAction(documentView, replacetmasBlock, properties), true);
        }
        // Line import is always installed. Batch and distribution import, and batch scanning, are
        // only installed under the same "not N" test that attached those blocks above, so no
        // action is ever installed for a detached block.
        DocumentViewBuilder.installComponent(documentView, replacetlineBlock, new PushImportDocumentLineAction(documentView, replacetmasBlock, properties, "REPLACETMAS", replacetmasBlock, replacetlineBlock));
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, replacetlineBatchBlock, new PushImportDocumentLineAction(documentView, replacetlineBlock, properties, "REPLACETMAS", replacetmasBlock, replacetlineBatchBlock));
            // The scan action is installed with true, while the batch import action before it uses
            // the form without the flag.
            DocumentViewBuilder.installComponent(documentView, replacetlineBatchBlock, new ScanReplacetlineBatchAction(documentView, replacetlineBlock, replacetlineBatchBlock, properties), true);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, replacetlineDistBlock, new PushImportDocumentLineAction(documentView, replacetlineBlock, properties, "REPLACETMAS", replacetmasBlock, replacetlineDistBlock));
        }

        // One StockQuantityAction instance serves as both the line component and its menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, replacetlineBlock);
        // Installing the same instance twice means the component and the menu item share one
        // action.
        DocumentViewBuilder.installComponent(documentView, replacetlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, replacetlineBlock, new Action[]{stockQuantityActionForLine});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". An unset
        // value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
