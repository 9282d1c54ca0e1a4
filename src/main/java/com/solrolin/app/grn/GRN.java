/*
 * Assembles an editable document from nine blocks and runs it. The constructor fixes the identity
 * in applicationHome, creates every block through its create method, hangs the enabled ones under
 * the header or the line block as settings allow, and orders the charge and QC blocks with
 * getSubBlockBySortSet. It then wraps the header in a Document with this object as listener and
 * price privileges attached, builds the view, and installs menus and actions. Those installs come
 * last because each one needs documentView. Afterwards, action opens or adds documents through
 * that Document, topBlockBeanChanged re-runs the supplier check, and close releases the view.
 */
package com.solrolin.app.grn;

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
import com.bririren.pst.entity.Grchg;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.bririren.pst.entity.GrlineDist;
import com.bririren.pst.entity.GrlineKit;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Grref;
import com.bririren.pst.entity.Grtax;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Qcmas;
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
import com.bririren.pst.entity.StoremasLocView;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.fgr.QcmasDBT;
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
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Goods-received document application. It wires a header block (Grmas) to its line, kit,
 * distribution, batch, reference, tax, charge and QC blocks. Which optional blocks appear, and in
 * what order, is decided in the constructor from settings.
 */
public class GRN extends AbstractApplication implements DocumentListener {
    /**
     * Returns the home built in the constructor. Its app code is always the simple class name GRN,
     * and its location, org, user and charset come from either the caller or the shared session
     * objects. The create methods, the settings lookups and the document's value context all use
     * this same object.
     */
    public ApplicationHome getApplicationHome() {return applicationHome;}
    /**
     * Returns the view that DocumentViewBuilder built from the document and app config. Every menu
     * and action installed in the constructor hangs on it, and close cleans up this same instance.
     */
    public View getApplicationView() {return documentView;}
    /**
     * Lists every block, whether or not the constructor attached it as a sub-block.
     */
    public Block[] getBlocks() {return new Block[] {grmasBlock, grlineBlock, grlineDistBlock, grrefBlock, grlineKitBlock, grchgBlock, grlineBatchBlock, grtaxBlock, qcmasBlock};}
    /**
     * Returns 0 when the view cleans up and 1 when anything is thrown. The error is logged, not
     * rethrown.
     */
    public int close(int closeCondition) {try {documentView.cleanup(); return 0;} catch (Throwable th) {LOG.error(this, th); return 1;}}
    /**
     * When the header bean changes, only the head validator bound to suppId is run again against
     * the copy. It is initialized with the header block's value contexts first and cleaned up
     * afterwards. The result of validate is not used here, so any effect comes from the validator
     * itself.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {for (Validator validator : grmasBlock.getValidators()) {if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && "suppId".equals(validator.getAssociatedFieldNames()[0])) {validator.initialize(grmasBlock.getValueContexts()); validator.validate(topBlockBeanCopy, null); validator.cleanup();}}}
    /**
     * An open request uses the source compound view when present, otherwise the sample beans. If
     * both are null, nothing opens. Any other context type is ignored, and the method always
     * returns null.
     */
    public ValueContext action(ValueContext valueContext) {if (valueContext instanceof OpenDocumentActionValueContext) {OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext; if (openDocumentActionValueContext.getSourceCompoundView() != null) {document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());} else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());}} else if (valueContext instanceof AddDocumentActionValueContext) {AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext; document.addDocument(addDocumentActionValueContext.getSourceCompoundView());} return null;}

    /**
     * Builds the header block. Many field locks and validators depend on settings that are read
     * once here, so a setting change takes effect only when a new GRN is built.
     */
    private Block createGrmasBlock() {
        // The header passes null as the second Block argument, while every other block in this
        // class passes a class whose name ends in DBT. Grmas is also the class that the line-level
        // validators and calculators below name as their header.
        Block block = new Block(Grmas.class, null);
        // The defaults applier gets a variable filled from this application's org, location,
        // charset, user and app code.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The argument order here is org, location, charset, user, app code. That is not the order
        // the ApplicationHome constructor takes (app code, charset, location, org, user), so keep
        // the positions straight when editing either call.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        // Only the header's defaults applier receives a variable that went through
        // initializeApplicationHomeVariable. The line, kit, distribution, batch, charge and tax
        // appliers each get a fresh ApplicationHomeVariable built directly from applicationHome.
        block.setDefaultsApplier(new GrmasDefaultsApplier(applicationHomeVariable));
        // The name marks below come in billing and delivery pairs for city, state, country and
        // zone (EpCity_Name and EpCity_DcityName, and so on). These mirror the paired cityId and
        // dcityId style fields that get LOVs and validators further down, and the ten
        // analysis-name marks match anaId1 to anaId10.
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
        // Flag fields use SystemConstantMarks instead of PQMarks. Marks whose names start with an
        // underscore carry no Grmas prefix and are shared with other blocks here; for example, the
        // charge block also registers _TaxFlg.
        block.addTransformSupport(SystemConstantMarks.Grmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        // Each field is bound to a list-of-values source, and some sources serve two fields, such
        // as COUNTRY for both countryId and dcountryId. The supplier list here is SUPPLIEREDIT,
        // whereas the charge and tax blocks use SUPPLIER. The validator for suppId below takes its
        // extra clause from the same SUPPLIEREDIT mark.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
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
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

        // The billing address key always lists SUPPLIERADDR, whatever the address settings hold.
        // Only the delivery address key below switches its source.
        block.registerLOVBean("billAddrKey", LOVBeanMarks.SUPPLIERADDR());
        // The customer ADDRTOPO setting takes precedence. The supplier list is used only when the
        // customer setting is not "Y". With neither set to "Y", the location list is used.
        String custAddrToPosetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
        String suppAddrToPosetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
        // Matching is exact and case-sensitive. For example, CUSTOMER unset with SUPPLIER "Y"
        // picks PURDLYADDRSUPP, and CUSTOMER "Y" picks PURDLYADDR1 whatever SUPPLIER holds.
        // CUSTOMER "y" does not count as "Y", so the choice then falls to the supplier value.
        if ("Y".equals(custAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDR1());
        } else if ("Y".equals(suppAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDRSUPP());
        } else {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORG());
        }
        // Analysis codes anaId1 to anaId10 map one-to-one to GLANAID01 to GLANAID10. The
        // validators added under VALIDATEANA further down pass these same code strings.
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
        // Identity, posting keys, totals and completion fields are locked. The locked totals
        // include totalNet, totalTax and grantTotal, the three header fields that the line block's
        // calculators write, so the form does not offer them for typing.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("invPostKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("totalCharge");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("homeTotalCharge");
        block.registerReadOnlyFieldName("homeTotalCost");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("taxRate");
        
        // Unless BILLADDR is exactly "Y" (including when it is unset), the billing address fields
        // are read-only.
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
        
        // Unless EDITCURRRATE is exactly "Y", currency, rate, supplier, tax and the supplier name
        // are locked together. taxRate is also registered read-only earlier, so it stays locked
        // either way.
        String currRateSetting = BusinessUtility.getAppSetting(applicationHome, "EDITCURRRATE");
        if (!"Y".equals(currRateSetting)) {
            block.registerReadOnlyFieldName("currId");
            block.registerReadOnlyFieldName("currRate");
            block.registerReadOnlyFieldName("suppId");
            block.registerReadOnlyFieldName("taxId");
            block.registerReadOnlyFieldName("taxFlg");
            block.registerReadOnlyFieldName("name");
            block.registerReadOnlyFieldName("taxRate");
        }
        // Of these eight required fields, locId, orgId, discNum and taxRate are always read-only,
        // and taxId, currId and currRate are read-only too unless EDITCURRRATE is "Y". Only
        // docDate is always editable. Required fields that are locked need their values from the
        // defaults applier, the automators or the loaded document.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // The two-field array form checks the pair against the entity, so a supplier must exist
        // under this document's orgId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        // The project is checked on projId alone, with no orgId, but is still narrowed by the
        // PROJMAS clause; department and employee are checked together with orgId. Key order
        // inside the arrays varies: supplier lists suppId first, while tax lists orgId first.
        // Follow the order used for the table being checked.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        // The currency, marking and terms checks pass no clause from getValidatorAdditionalClause.
        // Unlike supplier, project, department, employee and tax, they are not narrowed by an
        // LOV-specific clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        // From here on, the single-name form checks only the code against its table, with no orgId
        // and no extra clause. This covers vessel, trade, transport, purchase type and categories,
        // and the billing city, state, country and zone.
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
        // In the three-argument form, the first name is the entity field and the second is the
        // block field. Delivery codes such as dcityId are checked against the same master tables
        // as the billing ones.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The ten analysis-code validators are added only when VALIDATEANA is exactly "Y". They
        // are scoped to the application's org.
        String st_validateAna = BusinessUtility.getSetting("VALIDATEANA");
        if ("Y".equals(st_validateAna)){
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
        // topBlockBeanChanged finds this validator by its first field name "suppId". Renaming the
        // field breaks that lookup.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));
        // The currency and the two address-key automators are the ForPurDocument variants, and
        // supplier uses the ForDocument variant. TaxIdAutomator and DiscChrAutomator are also
        // registered on other blocks here. Only city and state have automators, for both billing
        // and delivery.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        // The group titles come from the "grn" bundle. A missing key throws while the block is
        // being built.
        block.registerFormGroup("grnGroup1", bundle.getString("GRN_GROUP_1"));
        block.registerFormGroup("grnGroup2", bundle.getString("GRN_GROUP_2"));
        block.registerFormGroup("grnGroup3", bundle.getString("GRN_GROUP_3"));
        block.registerFormGroup("grnGroup4", bundle.getString("GRN_GROUP_4"));
        block.registerFormGroup("grnGroup5", bundle.getString("GRN_GROUP_5"));
        block.registerFormGroup("grnGroup6", bundle.getString("GRN_GROUP_6"));
        block.registerFormGroup("grnGroup7", bundle.getString("GRN_GROUP_7"));
        // Each pair shows a code beside its dependent value on the form.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("suppId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Builds the line block. Its validators and automators are shared almost one-for-one with the
     * kit block, so a change to one usually belongs in both.
     */
    private Block createGrlineBlock() {
        // Line rows use Grline as template with GrlineDBT as the second argument. This block is
        // always the header's first sub-block and is the parent of the kit, distribution and batch
        // blocks when those are enabled.
        Block block = new Block(Grline.class, GrlineDBT.class);
        block.setDefaultsApplier(new GrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // A duplicate resetter is set on the line, kit, reference, distribution, batch and charge
        // blocks, but not on the header, tax or QC blocks.
        block.setDuplicateResetter(new GrlineDuplicateResetter());
        // Compared with the kit block, lines add name marks for account, delivery type, delivery
        // code, delivery zone, project, department and the ten analysis codes. These match the
        // extra LOVs that lines register.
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        // Quantity and message columns come from a shared pool, not from Grline, so these names
        // must match what that pool supplies.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[] {
                    "atpQty",
                    "atdQty",
                    "onhandQty",
                    "incomingQty",
                    "inqcQty",
                    "packQty",
                    "minOrderQty",
                    "minTrigerQty",
                    "lineMsg",
                    "colorMap"}));
        // The kit price and kit quantity flag marks, plus the complete, tax-only and home-currency
        // flags, are registered on lines only. The kit block carries just the line-type and
        // weight-unit marks.
        block.addTransformSupport(SystemConstantMarks.Grline_LineType());
        block.addTransformSupport(SystemConstantMarks.Grline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        block.addTransformSupport(SystemConstantMarks._HomecurrFlg());
        // Several LOV marks here are reused below as the source of a validator's extra clause:
        // STKMASPURINPUT, PROJMAS, DEPT, EMPEDIT, STOREMASLOC, ACCMAS and INPUTTAX. Changing a
        // field's LOV without changing its validator clause lets the pick list and the check
        // disagree.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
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
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        // Besides the keys and computed totals that both line-level blocks lock, lines also lock
        // recKey, the trace and reference keys, completeFlg, the QC keys, and the supplier-invoice
        // location, document, keys and date. The kit block registers none of these.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("rnsrQty");
        block.registerReadOnlyFieldName("rnsQty");
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("in3plQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("taxonlyFlg");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("sqcRecKey");
        block.registerReadOnlyFieldName("sqcLineRecKey");
        block.registerReadOnlyFieldName("sinvLocId");
        block.registerReadOnlyFieldName("sinvDocId");
        block.registerReadOnlyFieldName("sinvRecKey");
        block.registerReadOnlyFieldName("sinvLineRecKey");
        block.registerReadOnlyFieldName("sinvDocDate");
        block.registerReadOnlyFieldName("srcQty");
        // An unset DISABLEUOMRATIO leaves the ratio and stock quantity editable. Any set value
        // other than "N" locks both.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // This is read once here and consulted only for the Stkuom validators below. The kit,
        // batch and charge blocks each read the same key again on their own.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // stkQty is required even when DISABLEUOMRATIO locks it, and discNum is required while
        // always locked. Those values must therefore come from defaults, automators or imported
        // data rather than typing. storeId is not in this list.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU validator is given the LOV name as a plain string, the same name as the
        // PLUMASPURSUPP mark registered for pluId above.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // This is the four-argument form with an extra clause. The item must satisfy the same
        // STKMASPURINPUT clause as the stkId list, not merely exist in Stkmas.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // The store is checked against StoremasLocView with the STOREMASLOC clause, the same pair
        // used on kit and distribution lines.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // UOM validators are added only when UOMREFSTK is exactly "N". When it is unset or
        // anything else, uom is not validated against Stkuom here.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // Two checks cover the unit. The first maps entity uomId to the block's uom field, and
            // the second checks the block's own uomId, which is read-only here. For example, with
            // UOMREFSTK "N" both checks are added; with "Y" or unset, neither is.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        // The account is checked as the pair orgId and accId with the ACCMAS clause, and tax as
        // orgId and taxId with INPUTTAX. This matches the LOVs registered above.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // The delivery zone field dlyzoneId is checked against EpZone through its zoneId column,
        // the same mapping the header uses for dzoneId.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values are checked together with stkId, so a value valid for one item can fail
        // for another.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
        // Attributes 3 to 5 differ from 1 and 2. Their values are checked together with the
        // attribute type id (stkattr3Id and so on), which is read-only on the line, rather than
        // with stkId.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] {"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] {"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] {"stkattr5Id", "stkattr5"}, 2));
        // The type ids are validated against Stkattr1 to Stkattr5 even though they are registered
        // read-only above.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // VALIDATEANA is read again here, separately from the header, so both blocks follow the
        // setting as it stands when this GRN is built.
        String st_validateAna = BusinessUtility.getSetting("VALIDATEANA");
        if ("Y".equals(st_validateAna)){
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
        // These check storeId, pluId and stkId against information from the Grmas header.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "stkId"));
        // The quantity chain runs UomQty, Uom, UomRatio, StkQty in that order. The batch block
        // uses the same relative order with its plain automators.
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
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // Tooltips are switched on for the name and remark columns; the kit block sets the same
        // two.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Line totals are summed into the matching header fields: lineTotalNet→totalNet,
        // lineTax→totalTax, lineTotalWithTax→grantTotal. The header fields are read-only, so these
        // calculators are how they change.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Grmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Grmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Grmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Builds the kit-line block. Unlike the line block, it requires storeId and has no
     * TaxIdAutomator, analysis codes or header-total calculators.
     */
    private Block createGrlineKitBlock() {
        // Kit rows use GrlineKit with GrlineKitDBT. The block is attached under the line block,
        // not the header, unless KITITEM is "N".
        Block block = new Block(GrlineKit.class, GrlineKitDBT.class);
        block.setDefaultsApplier(new GrlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new GrlineKitDuplicateResetter());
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
        // This is the same pool column list as the line block's, but it is a separate array
        // literal, so a change to one list does not carry over to the other.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[] {
                    "atpQty",
                    "atdQty",
                    "onhandQty",
                    "incomingQty",
                    "inqcQty",
                    "packQty",
                    "minOrderQty",
                    "minTrigerQty",
                    "lineMsg",
                    "colorMap"}));
        // The kit block reuses the Grline line-type and weight-unit marks even though its template
        // is GrlineKit.
        block.addTransformSupport(SystemConstantMarks.Grline_LineType());
        block.addTransformSupport(SystemConstantMarks.Grline_UnitWeightUom());
        // Kits register no LOVs for account, department, employee, project, tax, analysis codes or
        // the delivery fields, although dlytypeId, dlyzoneId and dlycodeId are still validated
        // further down.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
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
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("uomId");
        // The same rule as the line block applies, read separately: unset or "N" leaves uomRatio
        // and stkQty editable, and any other value locks both.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("rnsrQty");
        block.registerReadOnlyFieldName("rnsQty");
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("in3plQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("taxonlyFlg");
        block.registerReadOnlyFieldName("srcQty");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // Unlike lines, kits check no project, department, employee, account or tax codes. The
        // item, HS, store, unit, assortment, delivery and attribute checks are the same.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] {"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] {"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] {"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "stkId"));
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
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Reference lines only carry keys, which are read-only. There are no defaults applier or
     * validators.
     */
    private Block createGrrefBlock() {
        // Reference rows use Grref with GrrefDBT. They hang under the header after the line block
        // unless MASREF is "N".
        Block block = new Block(Grref.class, GrrefDBT.class);
        block.setDuplicateResetter(new GrrefDuplicateResetter());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Distribution lines: stkQty and the source keys are read-only, and only the store is
     * validated.
     */
    private Block createGrlineDistBlock() {
        // Distribution rows hang under the line block unless DISTRIBUTION is "N". srcDistRecKey,
        // locked below, exists only in this block.
        Block block = new Block(GrlineDist.class, GrlineDistDBT.class);
        block.setDefaultsApplier(new GrlineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new GrlineDistDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDistRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // The store check uses the same StoremasLocView table and STOREMASLOC clause as lines and
        // kits.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        return block;
    }

    /**
     * Batch lines use the plain UOM automators, not the ForDocument versions used on lines and
     * kits.
     */
    private Block createGrlineBatchBlock() {
        // Batch rows hang under the line block unless MASBATCH is "N". They carry only unit and
        // quantity fields here, with uom as the single LOV.
        Block block = new Block(GrlineBatch.class, GrlineBatchDBT.class);
        block.setDefaultsApplier(new GrlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new GrlineBatchDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        // The same UOMREFSTK rule as lines applies: the two Stkuom checks are added only when the
        // setting is exactly "N".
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
     * Charge lines. Without the GR/SHIPINGCHG privilege, amounts and the tax flag cannot be
     * edited.
     */
    private Block createGrchgBlock() {
        // Charge rows use Grchg with GrchgDBT and are attached to the header only when DISPCHG is
        // not "N". The block is still built otherwise.
        Block block = new Block(Grchg.class, GrchgDBT.class);
        block.setDefaultsApplier(new GrchgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new GrchgDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Grline_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // suppId here lists SUPPLIER rather than the header's SUPPLIEREDIT, and stkId lists
        // STKMASCHARGE. The validators below take their clauses from these same marks.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASCHARGE());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // qty and taxRate are locked here yet required further down, so their values must come
        // from defaults, automators or imported lines.
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("uomId");
        // homeAmt is always read-only. The privilege check below registers it again without
        // changing that.
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("taxRate");
        // The privilege is checked once, for this home's user and location under GR/SHIPINGCHG.
        // Granting or revoking it therefore takes effect only for a GRN built afterwards.
        boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "GR", "SHIPINGCHG");
        if (!changePricePri) {
            block.registerReadOnlyFieldName("currAmt");
            block.registerReadOnlyFieldName("homeAmt");
            block.registerReadOnlyFieldName("taxFlg");
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // currAmt is required here and is also locked when the privilege check above fails. In
        // that case its value has to come from defaults, automators or imports.
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("currHome", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASCHARGE()), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        // Only the direct uomId check is added here. This block registers no LOV for a uom field,
        // unlike the line, kit and batch blocks.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        // The charge block uses the plain StkId, CurrId and SuppId automators with no field
        // arguments. The tax block below passes explicit field names to the same kinds of
        // automator.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Rate and amount automators share the field triple currAmt/currRate/homeAmt, so homeAmt
        // follows whichever of the two changes.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        return block;
    }

    /**
     * Tax lines. accId holds a supplier code: the Supplier validator maps entity suppId to block
     * accId within orgId.
     */
    private Block createGrtaxBlock() {
        Block block = new Block(Grtax.class, GrtaxDBT.class);
        block.setDefaultsApplier(new GrtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIER());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // amt and srcAmt fill the third field of the CurrRate and CurrAmt automators below, the
        // slot where the charge block uses homeAmt. They are locked and follow currAmt, srcCurrAmt
        // and currRate.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        // Only taxId and refDate are required. Currency has a foreign-key check but no not-null
        // check here.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"orgId", "suppId"}, new String[] {"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        // The supplier automator is pointed at accId with accName, currId and currRate. This
        // matches the validator above, which reads the supplier code from accId.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each automator is registered twice, once for the amt pair and once for the srcAmt pair,
        // so both amounts follow currency and rate changes.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        return block;
    }

    /**
     * QC block for display only. The constructor makes it read-only when it is shown, and it has
     * no validators or defaults.
     */
    private Block createQcmasBlock() {
        // QC rows use Qcmas with QcmasDBT from the fgr package. The block has no LOVs, read-only
        // fields or automators of its own.
        Block block = new Block(Qcmas.class, QcmasDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The status and flag marks come from SystemConstantMarks; the other marks cover user,
        // department, employee, project, QC, unit and source code.
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());
        return block;
    }

    /**
     * Returns the blocks in ascending numeric order of their map keys, using repeated minimum
     * selection. Keys that are not integers (including a null key from an unset setting) are
     * skipped, so those blocks are left out of the result. Example: {"2"→grchg, "1"→qcmas} gives
     * [qcmas, grchg]; {"Y"→grchg, "1"→qcmas} gives [qcmas].
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Holds the blocks in the order they will be attached. The contains check below is what
        // keeps a block chosen in one pass from being chosen again.
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        // The loop runs once per map entry, and each pass adds at most one block, so the result
        // never holds more entries than the map.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                // An unparsable key is treated as "no sort number" rather than failing
                // construction.
                try {
                    // The comparison is numeric, not textual. Keys "10" and "9" give 9 first, "-1"
                    // sorts before "0", and " 1" with a leading space fails to parse and is
                    // skipped.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable th) {
                    sortNo = null;
                }
                // Skipping blocks already chosen lets the next pass find the next smallest number.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // If every remaining key is non-numeric, block stays null and that pass adds nothing.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    /**
     * Used only by close, to record a failure while cleaning up the view.
     */
    private static final Log LOG = LogFactory.getLog(GRN.class);
    /**
     * This is loaded as an instance field, so it is ready before the constructor body calls the
     * create methods that read group titles and total labels from it. A missing bundle makes
     * construction throw.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());
    /**
     * Sentinel index. A block view index still equal to this after layout means that block was not
     * attached.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Assigned first in the constructor because most create methods dereference it for settings,
     * validator clauses, defaults and the privilege check.
     */
    private final ApplicationHome applicationHome;
    /**
     * The top block of the document. topBlockBeanChanged searches its validators, and every import
     * action installed in the constructor receives it.
     */
    private final Block grmasBlock;
    private final Block qcmasBlock;
    private final Block grlineBlock;
    private final Block grlineDistBlock;
    private final Block grlineKitBlock;
    private final Block grlineBatchBlock;
    private final Block grrefBlock;
    private final Block grchgBlock;
    private final Block grtaxBlock;
    /**
     * Wraps the header block; action opens or adds documents through it.
     */
    private final Document document;
    /**
     * Built once from the document and app config. All menus and actions in the constructor are
     * installed on it, and close cleans it up.
     */
    private final View documentView;
    
    /**
     * Takes its identity from the shared session objects by delegating with a null source.
     */
    public GRN() {
        this(null);
    }

    /**
     * With a null source, identity comes from the shared session objects. Otherwise it is taken
     * from the calling application, while the app code is always this class's simple name.
     */
    public GRN(ApplicationHome sourceApplicationHome) {
        // The ApplicationHome constructor takes app code, charset, location, org and user in that
        // order. Each of the last four falls back to EpbSharedObjects only when no source home is
        // given.
        applicationHome = new ApplicationHome(
                GRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Settings read once per construction. An unset KITITEM, DISTRIBUTION, MASTAX, MASREF or
        // MASBATCH counts as enabled; only "N" turns a block off.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        // The display switches for charges and QC are read with getAppSetting against this home,
        // while the block switches above use getSetting. Their values also serve as sort numbers
        // below.
        String dispGrchgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCHG");
        String dispQcmasSetting = BusinessUtility.getAppSetting(applicationHome, "DISPQC");
        // These start at the sentinel and change only when the matching block is attached. The
        // checks near the end compare them with BLOCK_VIEW_INDEX_START.
        int BLOCK_VIEW_INDEX_GRCHG = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_START;
        // Every block is created even when it will not be attached, so the final fields are always
        // set and getBlocks never returns nulls.
        grmasBlock = createGrmasBlock();
        qcmasBlock = createQcmasBlock();
        grlineBlock = createGrlineBlock();
        grlineDistBlock = createGrlineDistBlock();
        grlineKitBlock = createGrlineKitBlock();
        grlineBatchBlock = createGrlineBatchBlock();
        grrefBlock = createGrrefBlock();
        grchgBlock = createGrchgBlock();
        grtaxBlock = createGrtaxBlock();
        // The line block is always the first sub-block of the header, so it comes before
        // reference, tax, charge and QC.
        grmasBlock.addSubBlock(grlineBlock);
        // With every switch unset, the header's sub-blocks end up as line, reference and tax,
        // followed by charge and QC in their computed order.
        if (refSetting == null || !"N".equals(refSetting)) {
            grmasBlock.addSubBlock(grrefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            grmasBlock.addSubBlock(grtaxBlock);
        }
        // The kit, distribution and batch blocks hang under the line block in that attach order,
        // each unless its own setting is exactly "N".
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            grlineBlock.addSubBlock(grlineKitBlock);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            grlineBlock.addSubBlock(grlineDistBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            grlineBlock.addSubBlock(grlineBatchBlock);
        }
        // Charge and QC are shown unless their setting is exactly "N". An unset setting shows
        // them.
        Set<Block> allSubBlocks = new HashSet<Block>();
        // The set holds every shown block, sorted or not; the second loop below attaches those the
        // sort left out.
        if (!"N".equals(dispGrchgSetting)) {
            allSubBlocks.add(grchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(qcmasBlock);
        }
        // The DISPCHG and DISPQC values double as sort numbers. If both are the same string, the
        // QC entry overwrites the charge entry, and the charge block is appended later in the
        // unordered pass.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispGrchgSetting)) {
            sortNoSettingToBlockMapping.put(dispGrchgSetting, grchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // The counter counts only charge and QC attachments, starting from -1, so the first one
        // gets 0 even though line, reference and tax were attached earlier. Example: DISPCHG "Y"
        // and DISPQC "1" sort only QC (index 0), and the later pass attaches charges (index 1).
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Blocks with numeric settings go first, in numeric order. Example: DISPCHG="2" and
        // DISPQC="1" attach QC, then charges, with indexes 0 and 1.
        for (Block block : subBlockBySortSet) {
            grmasBlock.addSubBlock(block);
            ++currBlockIndex;
            // Blocks are told apart by their template class, since the list and the set carry only
            // Block objects.
            if (block.getTemplateClass() == Grchg.class) {
                BLOCK_VIEW_INDEX_GRCHG = currBlockIndex;
            } else if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // Blocks whose setting is shown but not numeric, such as "Y" or unset, are attached after
        // the sorted ones. Iteration over a HashSet gives them no fixed order among themselves.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            grmasBlock.addSubBlock(block);
            ++currBlockIndex;
            if (block.getTemplateClass() == Grchg.class) {
                BLOCK_VIEW_INDEX_GRCHG = currBlockIndex;
            }  else if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // These collections are only needed for layout and are emptied once the sub-blocks are
        // attached.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // Created after layout, so the document starts over the header with its chosen sub-blocks
        // already attached. The clears above empty only the local collections.
        document = new Document(grmasBlock);
        // Registering as listener is what makes topBlockBeanChanged run on header changes.
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);
        // Price and amount fields are gated by the PURPRICE, LISTPRICE or RETAILPRICE privileges,
        // whichever the field is registered with. The same field name is covered in every block
        // that has it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum","PURPRICE");
        securityControl.registerPrivilege("discChr","PURPRICE");
        securityControl.registerPrivilege("beforeDisc","PURPRICE");
        securityControl.registerPrivilege("totalDisc","PURPRICE");
        securityControl.registerPrivilege("totalNet","PURPRICE");
        securityControl.registerPrivilege("totalTax","PURPRICE");
        // Only totalRetail and retailNetPrice use RETAILPRICE, and only listPrice uses LISTPRICE.
        // Every other entry here uses PURPRICE, including the charge amounts currAmt and homeAmt.
        securityControl.registerPrivilege("totalRetail","RETAILPRICE");
        securityControl.registerPrivilege("grantTotal","PURPRICE");
        securityControl.registerPrivilege("totalAftdisc","PURPRICE");
        securityControl.registerPrivilege("listPrice","LISTPRICE");
        securityControl.registerPrivilege("netPrice","PURPRICE");
        securityControl.registerPrivilege("retailNetPrice","RETAILPRICE");
        securityControl.registerPrivilege("lineTotal","PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc","PURPRICE");
        securityControl.registerPrivilege("lineTotalNet","PURPRICE");
        securityControl.registerPrivilege("lineTax","PURPRICE");
        securityControl.registerPrivilege("pbPrice","PURPRICE");
        securityControl.registerPrivilege("homeTotalNet","PURPRICE");
        securityControl.registerPrivilege("homeTotalTax","PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal","PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax","PURPRICE");
        securityControl.registerPrivilege("amtSpell","PURPRICE");
        securityControl.registerPrivilege("currAmt","PURPRICE");
        securityControl.registerPrivilege("homeAmt","PURPRICE");
        // The security control is set on the document before the view is built from it on the next
        // lines.
        document.setSecurityControl(securityControl);
        // The same config object is passed to the view builder and to the input, transfer, import
        // and batch-scan actions installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Everything after this needs documentView. Because it is a final field, Java does not
        // allow reading it before this assignment, which fixes where the installs can go.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // The index arrays pick which standard functions each group offers.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {0, 1, 2, 3, 4, 5, 11, 12, 13});
        // The transition, helper and batch groups each get their own menu on the same view; the
        // shortcut group below is installed on the header block instead.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1, 3, 4, 7, 9, 10, 11, 12, 13, 14, 15, 16, 18});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[] {0, 8});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, grmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The input action is installed on the header block but receives grlineBlock, the config
        // and the code "GRN".
        DocumentViewBuilder.installComponent(documentView, grmasBlock, new DefaultInputAction(documentView, grlineBlock, appConfig, "GRN"), true);
        // TRANSFER entries 1–3 control the transfer-from actions. A separator is installed unless
        // all three are exactly "N", so unset values still add it. Each action itself appears only
        // for exactly "Y".
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        // Example: TRANSFER 1 and 2 set to "N" with 3 set to "Y" installs the separator and only
        // the billing transfer. All three unset installs the separator and no transfer action.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, grmasBlock, null, true);
            if ("Y".equals(trans1)) {
                DocumentViewBuilder.installComponent(documentView, grmasBlock, new TransferFromPoAction(documentView, appConfig), true);
            }
            if ("Y".equals(trans2)) {
                DocumentViewBuilder.installComponent(documentView, grmasBlock, new TransferFromSpAction(documentView, appConfig), true);
            }
            if ("Y".equals(trans3)) {
                DocumentViewBuilder.installComponent(documentView, grmasBlock, new TransferFromBillingAction(documentView, appConfig), true);
            }
        }
        // The header distribute action needs DISTRIBUTION to be exactly "Y", while the
        // distribution sub-block needs only "not N".
        if ("Y".equals(distributionSetting)) {
            // A null component is installed before the distribute action, as the transfer section
            // does before its actions.
            DocumentViewBuilder.installComponent(documentView, grmasBlock, null, true);
            DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasDistributeAction(documentView, grmasBlock));
        }
        // The charge import action is installed only when the charge block was attached during
        // layout.
        if (BLOCK_VIEW_INDEX_GRCHG != BLOCK_VIEW_INDEX_START) {
            DocumentViewBuilder.installComponent(documentView, grchgBlock, new PushImportDocumentLineAction(documentView, grmasBlock, appConfig, "GRMAS", grmasBlock, grchgBlock));
        }
        // Every import action here passes "GRMAS" and the header block; only the anchor block and
        // the target block differ. The line import is the only one installed unconditionally.
        DocumentViewBuilder.installComponent(documentView, grlineBlock, new PushImportDocumentLineAction(documentView, grmasBlock, appConfig, "GRMAS", grmasBlock, grlineBlock));
        // This uses the same MASTAX test as the tax sub-block attach, so the import appears
        // exactly when the tax block is attached.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, grtaxBlock, new PushImportDocumentLineAction(documentView, grmasBlock, appConfig, "GRMAS", grmasBlock, grtaxBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit, distribution and batch imports are anchored on the line block, not the header,
            // since those blocks hang under lines.
            DocumentViewBuilder.installComponent(documentView, grlineKitBlock, new PushImportDocumentLineAction(documentView, grlineBlock, appConfig, "GRMAS", grmasBlock, grlineKitBlock));
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, grlineDistBlock, new PushImportDocumentLineAction(documentView, grlineBlock, appConfig, "GRMAS", grmasBlock, grlineDistBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, grlineBatchBlock, new PushImportDocumentLineAction(documentView, grlineBlock, appConfig, "GRMAS", grmasBlock, grlineBatchBlock));
            // Batch scanning receives both the line and batch blocks. Like the batch import, it
            // appears only when MASBATCH is not "N".
            DocumentViewBuilder.installComponent(documentView, grlineBatchBlock, new ScanGrlineBatchAction(documentView, grlineBlock, grlineBatchBlock, appConfig), true);
        }
        // The QC block is made read-only and offered only a view-source action. It is installed
        // only when QC was attached.
        if (BLOCK_VIEW_INDEX_QCMAS != BLOCK_VIEW_INDEX_START) {
            DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[] {qcmasBlock});
            Action viewSourceActionForQcmasBlock = new ViewSourceAction(documentView, qcmasBlock, 0, new String[] {"IQCN"});
            DocumentViewBuilder.installComponent(documentView, qcmasBlock, viewSourceActionForQcmasBlock);
            DocumentViewBuilder.installMenuItem(documentView, qcmasBlock, new Action[] {viewSourceActionForQcmasBlock});
        }
        // These line actions are installed regardless of the distribution and batch settings.
        Action grlineDistributeAction = new GrlineDistributeAction(documentView, grlineBlock);
        Action grlineAutoGenBatchAction = new GrlineAutoGenBatchAction(documentView, grlineBlock);
        Action grlineBatchClearAction = new GrlineBatchClearAction(documentView, grlineBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, grlineBlock);
        // Each line action is installed twice: once as a component and once as its own menu item
        // just below.
        DocumentViewBuilder.installComponent(documentView, grlineBlock, grlineDistributeAction);
        DocumentViewBuilder.installComponent(documentView, grlineBlock, grlineAutoGenBatchAction, true);
        DocumentViewBuilder.installComponent(documentView, grlineBlock, grlineBatchClearAction, true);
        DocumentViewBuilder.installComponent(documentView, grlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, grlineBlock, new Action[] {grlineDistributeAction});
        DocumentViewBuilder.installMenuItem(documentView, grlineBlock, new Action[] {grlineAutoGenBatchAction});
        DocumentViewBuilder.installMenuItem(documentView, grlineBlock, new Action[] {grlineBatchClearAction});
        DocumentViewBuilder.installMenuItem(documentView, grlineBlock, new Action[] {stockQuantityActionForLine});

        // The kit stock-quantity action mirrors the line one. It is added only when the kit block
        // was attached, using the same KITITEM test.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, grlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, grlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, grlineKitBlock, new Action[] {stockQuantityActionForKit});
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            // View-source on distribution lines reads srcCode, srcRecKey and srcLocId, which are
            // locked read-only in that block.
            Action viewSourceActionForGrlineDist = new ViewSourceAction(documentView, grlineDistBlock, 3, new String[] {"srcCode", "srcRecKey", "srcLocId"});
            DocumentViewBuilder.installComponent(documentView, grlineDistBlock, viewSourceActionForGrlineDist);
            DocumentViewBuilder.installMenuItem(documentView, grlineDistBlock, new Action[] {viewSourceActionForGrlineDist});
        }
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
