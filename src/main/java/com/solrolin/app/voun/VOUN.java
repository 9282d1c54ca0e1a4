/*
 * Builds a document editor around a master record (Voumas) with four detail blocks: lines
 * (Vouline), clearing rows (Vouclr), line analysis (Voulineana) and tax rows (Voutax). The
 * constructor first builds an ApplicationHome, either from a given source home or from
 * EpbSharedObjects. Each create method then configures one block with display transforms,
 * list-of-values lookups, read-only fields, validators, automators and calculators. The MASTAX and
 * DISPANA settings are read once and decide whether the tax and analysis blocks join the block
 * tree and get import actions. The master block becomes the root of a Document, whose view
 * receives menus and custom actions. Later, action() routes open and add requests into that
 * document, and close() releases the view.
 */
package com.solrolin.app.voun;

import com.bririren.beans.Acccustsupp;
import com.bririren.beans.Csmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Vouclr;
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voulineana;
import com.bririren.pst.entity.Voumas;
import com.bririren.pst.entity.Voutax;
import com.bririren.pst.entity.Voutype;
import com.solrolin.app.sampletrn.CustomizeAccTypeAutomator;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All state is final and assigned once during construction, so the getters below return the same
 * objects for the whole life of an instance.
 */
public class VOUN extends AbstractApplication {
    /**
     * Returns the home built in the constructor, not the source home passed in. It carries this
     * class's simple name as its application name.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * The view was built by DocumentViewBuilder from the document and the loaded app config, and
     * already has every menu and action installed.
     */
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Builds a new array on every call and lists all five blocks, even when MASTAX or DISPANA kept
     * voutaxBlock or voulineanaBlock out of the sub-block tree. The order here (master, lines,
     * clearing, analysis, tax) differs from the order in which the blocks are created.
     */
    public Block[] getBlocks() {
        return new Block[] {
            voumasBlock,
            voulineBlock,
            vouclrBlock,
            voulineanaBlock,
            voutaxBlock,
        };
    }
    
    /**
     * closeCondition is ignored. The result is 0 when cleanup finishes and 1 when it throws
     * anything, Errors included. The throwable is logged and not rethrown, so callers only see the
     * status code.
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
     * Only two context types are handled, and any other context is ignored. The method returns
     * null in every case, so callers get no result context back.
     */
    public ValueContext action(ValueContext context) {
        if (context instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocContext = (OpenDocumentActionValueContext) context;
            // A source compound view wins over sample beans when both are set. If neither is set,
            // an open request does nothing, with no error.
            if (openDocContext.getSourceCompoundView() != null) {
                document.openDocument(openDocContext.getSourceCompoundView(), openDocContext.getSourcePosition(), openDocContext.isOpenForEdit());
            } else if (openDocContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocContext.getSourceSampleBeans(), openDocContext.getSourcePosition(), openDocContext.isOpenForEdit());
            }
        } else if (context instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocContext = (AddDocumentActionValueContext) context;
            // Adding passes only the compound view. Position and edit flags are not used for new
            // documents.
            document.addDocument(addDocContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * The master block has no DBT class (null second argument), unlike the four detail blocks. The
     * method reads both applicationHome and bundle, so it must run after both are assigned; the
     * constructor calls it after building the home.
     */
    private Block createVoumasBlock() {
        Block resultBlock = new Block(Voumas.class, null);
        // Only the master block explicitly fills its ApplicationHomeVariable with org, location,
        // charset, user and app code before giving it to a defaults applier. The line and tax
        // blocks pass a freshly constructed variable with no such call.
        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                appHomeVar, 
                applicationHome.getOrgId(), 
                applicationHome.getLocId(), 
                applicationHome.getCharset(), 
                applicationHome.getUserId(), 
                applicationHome.getAppCode());
        resultBlock.setDefaultsApplier(new VoumasDefaultsApplier(appHomeVar));
        // To show transformed value in search engine
        resultBlock.addTransformSupport(PQMarks.EpLoc_Name());
        resultBlock.addTransformSupport(PQMarks.EpOrg_Name());
        resultBlock.addTransformSupport(PQMarks.EpUser_Name());
        resultBlock.addTransformSupport(PQMarks.EpEmp_Name());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.EpDept_Name());
        resultBlock.addTransformSupport(PQMarks.EpUser_CheckUserName());
        resultBlock.addTransformSupport(PQMarks.EpUser_PostUserName());
        resultBlock.addTransformSupport(PQMarks.Voutype_Name());
        resultBlock.addTransformSupport(PQMarks.Supplier_Name());
        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10CashflowName());        
        resultBlock.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._SrcFlg());
        // Use list of values for items of possible large volume.
        resultBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        resultBlock.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        resultBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        // The description LOV is registered only when the app setting LOVDESC is exactly "Y". A
        // null, "y" or any other value leaves description without a LOV.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "LOVDESC"))) {
            resultBlock.registerLOVBean ("description", LOVBeanMarks.VOUDESCMAS());
        }
        // vouType also gets a Voutype validator below, keyed on vouType plus orgId, so a value
        // picked from the LOV is still checked against the current organisation.
        resultBlock.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        resultBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        resultBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        resultBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        resultBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        resultBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        resultBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        resultBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        resultBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        resultBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        // Slot ten uses the CASHFLOW LOV and the cashflow name transform, while slots one to nine
        // use the GLANAIDnn LOVs. The analysis validator for this slot still passes the code
        // "GLANAID10".
        resultBlock.registerLOVBean("anaId10", LOVBeanMarks.CASHFLOW());
        // Disable value changes for system generated items
        resultBlock.registerReadOnlyFieldName("orgId");
        resultBlock.registerReadOnlyFieldName("locId");
        resultBlock.registerReadOnlyFieldName("userId");
        resultBlock.registerReadOnlyFieldName("fyear");
        resultBlock.registerReadOnlyFieldName("fperiod");
        resultBlock.registerReadOnlyFieldName("checkUserId");
        resultBlock.registerReadOnlyFieldName("postUserId");
        resultBlock.registerReadOnlyFieldName("totalDr");
        resultBlock.registerReadOnlyFieldName("totalCr");
        resultBlock.registerReadOnlyFieldName("srcFlg");
        resultBlock.registerReadOnlyFieldName("srcCode");
        resultBlock.registerReadOnlyFieldName("srcDocId");
        resultBlock.registerReadOnlyFieldName("srcLocId");
        resultBlock.registerReadOnlyFieldName("srcRecKey");
        // Disable direct entering document number for all users
        resultBlock.registerReadOnlyFieldName("seqId");
        // These four NotNullValidator calls make location, organisation, document date and type
        // mandatory on the master record.
        resultBlock.addValidator(new NotNullValidator("locId", 2));
        resultBlock.addValidator(new NotNullValidator("orgId", 2));
        resultBlock.addValidator(new NotNullValidator("docDate", 2));
        resultBlock.addValidator(new NotNullValidator("vouType", 2));
        // Each foreign-key validator below that passes an additional clause gets it from
        // getValidatorAdditionalClause for the same LOV mark registered on that field above. For
        // example, projId is checked against Projmas with the PROJMASALL clause, the same mark its
        // LOV uses.
        resultBlock.addValidator(new ForeignDatabaseValidator(
                Projmas.class, "projId", "projId"
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMASALL())
                , 2));
        // With a single String array, each field name is matched to the same column name in the
        // target entity. deptId and orgId of the master record are looked up as deptId and orgId
        // in EpDept.
        resultBlock.addValidator(new ForeignDatabaseValidator(
                EpDept.class, new String[]{"deptId", "orgId"}
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT())
                , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(
                EpEmp.class, new String[]{"empId", "orgId"}
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT())
                , 2));
        // Voutype is checked on vouType and orgId with no additional clause, unlike the project,
        // department and employee checks above.
        resultBlock.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        // VALIDATEANA is read through getSetting, not getAppSetting as LOVDESC is. Only an exact
        // "Y" adds the ten analysis-code validators. Each one binds the organisation id of
        // applicationHome at block creation time.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // Automated functions
        resultBlock.addAutomator(AutomatorMarks.DocDateAutomator());
        resultBlock.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Form grouping
        resultBlock.registerFormGroup("vounGroup1", bundle.getString("VOUN_GROUP_1"));
        resultBlock.registerFormGroup("vounGroup2", bundle.getString("VOUN_GROUP_2"));
        resultBlock.registerFormGroup("vounGroup3", bundle.getString("VOUN_GROUP_3"));
        resultBlock.registerFormGroup("vounGroup4", bundle.getString("VOUN_GROUP_4"));
        // These two calls pair fyear with fperiod and docId with seqId on the form. In both pairs
        // the second field, and in the first pair also the first, is registered read-only above.
        resultBlock.registerFormPair("fyear", "fperiod");
        resultBlock.registerFormPair("docId", "seqId");
        return resultBlock;
    }
    
    private Block createVoulineBlock() {
        // Line rows are persisted through VoulineDBT.
        Block resultBlock = new Block(Vouline.class, VoulineDBT.class);
        // Add calculator
        resultBlock.addCalculator(CalculatorMarks.FieldCalculator ("dr"));
        resultBlock.addCalculator(CalculatorMarks.FieldCalculator ("cr"));
        // The Dr_Cr calculator is held in a local variable because the same instance is also
        // passed to VoulineDefaultsApplier on the next lines.
        Calculator crDrCalculator = CalculatorMarks.Dr_Cr ();
        resultBlock.addCalculator(crDrCalculator);
        resultBlock.setDefaultsApplier(new VoulineDefaultsApplier(new ApplicationHomeVariable(applicationHome), crDrCalculator));
        // The duplicate resetter is specific to line rows. No other block in this class sets one.
        resultBlock.setDuplicateResetter(new VoulineDuplicateResetter());
        // To show transformed value in search engine
        resultBlock.addTransformSupport(PQMarks.EpEmp_Name());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.EpDept_Name());
        resultBlock.addTransformSupport(PQMarks.Costmas_Description());
        resultBlock.addTransformSupport(PQMarks.Acccustsupp_AccName());
        resultBlock.addTransformSupport(PQMarks.EpTerm_Name());
        resultBlock.addTransformSupport(PQMarks.Paytype_Name());
        resultBlock.addTransformSupport(PQMarks.Accmas_ContAccName());
        resultBlock.addTransformSupport(PQMarks.Csmas_Name());
        resultBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10CashflowName());
        resultBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        resultBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        resultBlock.addTransformSupport(PQMarks.Marking_Name());
        // Set up temporary data pool for transform support
        resultBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {
                "lineMsg",
                "colorMap"}));
        resultBlock.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        resultBlock.addTransformSupport(SystemConstantMarks._BlockFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._SysFlg());
        // accId gets the ACCCUSTSUPP LOV. Its validator below uses the same mark for its
        // additional clause.
        resultBlock.registerLOVBean("accId", LOVBeanMarks.ACCCUSTSUPP());
        // Use list of values for items of possible large volume
        resultBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        resultBlock.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // Lines use the PROJMAS LOV and clause, whereas the master block uses PROJMASALL for the
        // same projId field.
        resultBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        resultBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        resultBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        resultBlock.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        resultBlock.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        resultBlock.registerLOVBean("taxId", LOVBeanMarks.TAX());
        resultBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        resultBlock.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        resultBlock.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        resultBlock.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        resultBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        resultBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        resultBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        resultBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        resultBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        resultBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        resultBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        resultBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        resultBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        resultBlock.registerLOVBean("anaId10", LOVBeanMarks.CASHFLOW());
        resultBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        resultBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
        // Disable value changes for system generated items
        resultBlock.registerReadOnlyFieldName("recKey");
        resultBlock.registerReadOnlyFieldName("mainRecKey");
        resultBlock.registerReadOnlyFieldName("masRecKey");
        resultBlock.registerReadOnlyFieldName("refRecKey");
        resultBlock.registerReadOnlyFieldName("accType");
        resultBlock.registerReadOnlyFieldName("cr");
        resultBlock.registerReadOnlyFieldName("dr");
        resultBlock.registerReadOnlyFieldName("lineTotal");
        resultBlock.registerReadOnlyFieldName("refSrc");
        resultBlock.registerReadOnlyFieldName("srcAmt");
        resultBlock.registerReadOnlyFieldName("stkId");
        resultBlock.registerReadOnlyFieldName("sysFlg");
        resultBlock.registerReadOnlyFieldName("taxRate");
        resultBlock.registerReadOnlyFieldName("refDate");
        // If UOMREFSTK is N, UOM is validated against STKUOM
        String settingUomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        // A line must have an account type, account id, description and currency rate before it
        // passes validation.
        resultBlock.addValidator(new NotNullValidator("accType", 2));
        resultBlock.addValidator(new NotNullValidator("accId", 2));
        resultBlock.addValidator(new NotNullValidator("description", 2));
        resultBlock.addValidator(new NotNullValidator("currRate", 2));
        // stkId is read-only for users yet still validated against Stkmas, with the additional
        // clause from the STKMAS mark.
        resultBlock.addValidator(new ForeignDatabaseValidator(
                Stkmas.class, "stkId", "stkId"
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS())
                , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(
                Projmas.class, "projId", "projId"
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS())
                , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(
                EpDept.class, new String[]{"deptId", "orgId"}
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT())
                , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(
                EpEmp.class, new String[]{"empId", "orgId"}
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT())
                , 2));
        // The key arrays list orgId before accId here, but with the single-array form the order
        // does not change which names are matched. orgId maps to orgId and accId maps to accId.
        resultBlock.addValidator(new ForeignDatabaseValidator(
                Acccustsupp.class, new String[]{"orgId", "accId"}
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCCUSTSUPP())
                , 2));
        // The two-array form maps line fields onto entity columns by position. orgId maps to orgId
        // and contAcc maps to accId, so a line with contAcc "X" passes only if Accmas has accId
        // "X" in the same organisation.
        resultBlock.addValidator(new ForeignDatabaseValidator(
                Accmas.class, new String[]{"orgId", "accId"}, new String[]{"orgId", "contAcc"}
                , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT())
                , 2));
        // Only an exact "N" adds the Stkuom check on uomId. When UOMREFSTK is null or any other
        // value, the line block has no uomId validator.
        if (settingUomRefStk != null && "N".equals(settingUomRefStk)) {
            resultBlock.addValidator(new ForeignDatabaseValidator(
                    Stkuom.class, "uomId"
                    , 2));
        }
        resultBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}
        , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.TAX())
        , 2));
        // Currency, terms, customer/supplier, cost and pay-type checks use no additional clause.
        // Only Paytype is keyed on a single field with no orgId.
        resultBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"orgId", "termId"}, 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"orgId", "csId"}, 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"orgId", "costId"}, 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // VALIDATEANA is read again here, so its value is looked up once per block that uses it.
        // All three blocks register the same ten analysis validators when it is "Y".
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // The marking and vessel checks sit after the analysis validators and run regardless of
        // VALIDATEANA.
        resultBlock.addValidator(new ForeignDatabaseValidator(Marking.class, new String[] {"marking", "orgId"}, 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        // Automated functions
        resultBlock.addAutomator(new CustomizeAccIdAutomator());
        resultBlock.addAutomator(new CustomizeAccTypeAutomator());
        resultBlock.addAutomator(new CustomizeBaselineDateAutomator());
        resultBlock.addAutomator(new CustomizeTermIdAutomator());
        resultBlock.addAutomator(AutomatorMarks.TaxIdAutomator());
        // All three CurrRateAutomator entries use currRate as the rate field. Each pairs a
        // currency amount with its base amount: currCr with cr, currDr with dr, and currSrcAmt
        // with srcAmt.
        resultBlock.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        resultBlock.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        resultBlock.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        // The generic CurrCr and CurrDr automators are registered before the custom Cr and Dr
        // automators.
        resultBlock.addAutomator(AutomatorMarks.CurrCrAutomator());
        resultBlock.addAutomator(AutomatorMarks.CurrDrAutomator());
        resultBlock.addAutomator(new CustomizeCrAutomator());
        resultBlock.addAutomator(new CustomizeDrAutomator());
        // One no-argument CurrIdAutomator is followed by three that each name currId and currRate
        // with one currency/base pair, matching the three CurrRateAutomator pairs above.
        resultBlock.addAutomator(AutomatorMarks.CurrIdAutomator());
        resultBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        resultBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        resultBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        // CurrAmtAutomator is set up only for the source amount pair. The cr and dr pairs have no
        // CurrAmtAutomator in this block.
        resultBlock.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        return resultBlock;
    }    
    
    private Block createVoulineanaBlock() {
        // Analysis rows are persisted through VoulineanaDBT. This block has no defaults applier,
        // calculators or duplicate resetter.
        Block resultBlock = new Block(Voulineana.class, VoulineanaDBT.class);
        resultBlock.addTransformSupport(PQMarks.EpEmp_Name());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.EpDept_Name());
        resultBlock.addTransformSupport(PQMarks.Costmas_Description());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10CashflowName());
        // Use list of values for items of possible large volume
        resultBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        resultBlock.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // Like the line block, and unlike the master, analysis rows use the PROJMAS LOV for
        // projId.
        resultBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        resultBlock.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        resultBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        resultBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        resultBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        resultBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        resultBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        resultBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        resultBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        resultBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        resultBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        resultBlock.registerLOVBean("anaId10", LOVBeanMarks.CASHFLOW());
        // Disable value changes for system generated items
        resultBlock.registerReadOnlyFieldName("recKey");
        resultBlock.registerReadOnlyFieldName("mainRecKey");
        resultBlock.registerReadOnlyFieldName("masRecKey");
        // amt is read-only yet validated non-null just below. A row therefore passes validation
        // only when amt gets a value from code rather than from typing. CustomizeCurrAmtAutomator
        // is the only automator on this block.
        resultBlock.registerReadOnlyFieldName("amt");
        resultBlock.addValidator(new NotNullValidator("currAmt", 2));
        resultBlock.addValidator(new NotNullValidator("amt", 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId"
        , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS())
        , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}
        , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT())
        , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}
        , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT())
        , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"orgId", "costId"}, 2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            resultBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID10", applicationHome.getOrgId()));
        }
        // Automated functions
        resultBlock.addAutomator(new CustomizeCurrAmtAutomator());
        return resultBlock;
    }    
    
    private Block createVoutaxBlock() {
        // Tax rows are persisted through VoutaxDBT. The defaults applier receives a home variable
        // built without the explicit initialisation done for the master block.
        Block resultBlock = new Block(Voutax.class, VoutaxDBT.class);
        resultBlock.setDefaultsApplier(new VoutaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // To show transformed value in search engine
        resultBlock.addTransformSupport(PQMarks.EpLoc_Name());
        resultBlock.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        resultBlock.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        resultBlock.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        resultBlock.registerLOVBean("accId", LOVBeanMarks.ACCCUSTSUPP());
        resultBlock.registerLOVBean("taxId", LOVBeanMarks.TAX());
        resultBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        // locId on tax rows uses the LOCASSIGN LOV but is validated against EpLoc on locId alone,
        // with no additional clause.
        resultBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        // Disable value changes for system generated items
        resultBlock.registerReadOnlyFieldName("accType");
        resultBlock.registerReadOnlyFieldName("amt");
        resultBlock.registerReadOnlyFieldName("mainRecKey");
        resultBlock.registerReadOnlyFieldName("masRecKey");
        resultBlock.registerReadOnlyFieldName("oinvRecKey");
        resultBlock.registerReadOnlyFieldName("srcAmt");
        resultBlock.registerReadOnlyFieldName("taxRate");
        // A tax row must have a tax id and a reference date.
        resultBlock.addValidator(new NotNullValidator("taxId", 2));
        resultBlock.addValidator(new NotNullValidator("refDate", 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[]{"orgId", "accId"}
        , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCCUSTSUPP())
        , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}
        , BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.TAX())
        , 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId","currId"}, 2));
        resultBlock.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // Automated functions
        resultBlock.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        resultBlock.addAutomator(new CustomizeAccTypeAutomator());
        resultBlock.addAutomator(new CustomizeAccIdAutomatorForVoutax());
        resultBlock.addAutomator(AutomatorMarks.TaxIdAutomator());
        // The two CurrIdAutomator entries name currId and currRate with the currAmt/amt pair and
        // the currSrcAmt/srcAmt pair.
        resultBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        resultBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        // CurrAmtAutomator covers only currAmt/amt. CustomizeSrcCurrAmtAutomator is registered
        // separately, after it.
        resultBlock.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        resultBlock.addAutomator(new CustomizeSrcCurrAmtAutomator());
        // CompleteQty calculators are attached to amt and srcAmt, the two read-only amount fields
        // of this block.
        resultBlock.addCalculator(CalculatorMarks.CompleteQty("amt"));
        resultBlock.addCalculator(CalculatorMarks.CompleteQty("srcAmt"));
        return resultBlock;
    }

    private Block createVouclrBlock() {
        // Clearing rows are persisted through VouclrDBT. The block registers no LOVs, validators
        // or defaults applier, and most of its fields are read-only.
        Block resultBlock = new Block(Vouclr.class, VouclrDBT.class);
        // To show transformed value in search engine
        resultBlock.addTransformSupport(PQMarks.Acccustsupp_AccName());
        resultBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // This block uses the Voutax_AccType constant transform, while the line and tax blocks use
        // Vouline_AccType.
        resultBlock.addTransformSupport(SystemConstantMarks.Voutax_AccType());
        // Disable value changes for system generated items
        resultBlock.registerReadOnlyFieldName("accId");
        resultBlock.registerReadOnlyFieldName("accType");
        resultBlock.registerReadOnlyFieldName("clrAmt");
        resultBlock.registerReadOnlyFieldName("clrContAcc");
        resultBlock.registerReadOnlyFieldName("clrCurrId");
        resultBlock.registerReadOnlyFieldName("clrDate");
        resultBlock.registerReadOnlyFieldName("clrRecKey");
        resultBlock.registerReadOnlyFieldName("drcrSign");
        resultBlock.registerReadOnlyFieldName("mainRecKey");
        resultBlock.registerReadOnlyFieldName("masRecKey");
        resultBlock.registerReadOnlyFieldName("newFlg");
        resultBlock.registerReadOnlyFieldName("offAmt");
        resultBlock.registerReadOnlyFieldName("offContAcc");
        resultBlock.registerReadOnlyFieldName("offCurrAmt");
        resultBlock.registerReadOnlyFieldName("clrCurrId");
        resultBlock.registerReadOnlyFieldName("clrRecKey");
        resultBlock.registerReadOnlyFieldName("orgId");
        resultBlock.registerReadOnlyFieldName("recKey");
        // Automated functions
        resultBlock.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrAmt", "currRate", "clrAmt"));
        // The two CompleteQty calculators target clrAmt and offAmt, both read-only above.
        resultBlock.addCalculator(CalculatorMarks.CompleteQty("clrAmt"));
        resultBlock.addCalculator(CalculatorMarks.CompleteQty("offAmt"));
        return resultBlock;
    }
    /**
     * The logger is static and shared by all instances. close() is its only user in this class.
     */
    private static final Log LOG = LogFactory.getLog(VOUN.class);
    /**
     * An instance field initializer runs before the constructor body, so the bundle already exists
     * when createVoumasBlock reads the form-group labels. A missing "voun" bundle throws
     * MissingResourceException during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());
    /**
     * This is the home built in the constructor and read by every create method. It is also added
     * to the document as a value context.
     */
    private final ApplicationHome applicationHome;
    private final com.bririren.framework.Block voumasBlock;
    private final com.bririren.framework.Block voulineBlock;
    private final Block voulineanaBlock;
    private final Block voutaxBlock;
    private final Block vouclrBlock;
    /**
     * The document's root block is voumasBlock. It is assigned only after all five blocks exist
     * and are linked.
     */
    private final Document document;
    private final View documentView;
    
    /**
     * Passing null makes charset, location, organisation and user all come from EpbSharedObjects.
     */
    public VOUN() {
        this(null);
    }
    
    public VOUN(ApplicationHome sourceApplicationHome) {
        // For each of charset, location, organisation and user, the value is taken from the source
        // home when one is given, and from EpbSharedObjects otherwise. For example, with a source
        // home, orgId is sourceApplicationHome.getOrgId(). The first argument is always the simple
        // class name "VOUN".
        applicationHome = new ApplicationHome(VOUN.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // MASTAX is read with getSetting, but DISPANA is read with getAppSetting against the new
        // home, which is why the home must be built first. Both values are reused below for the
        // sub-block tree and the import actions.
        String settingTax = BusinessUtility.getSetting("MASTAX");
        String settingAna = BusinessUtility.getAppSetting(applicationHome, "DISPANA");
        // Create blocks
        voumasBlock = createVoumasBlock();
        voulineBlock = createVoulineBlock();
        voulineanaBlock = createVoulineanaBlock();
        voutaxBlock = createVoutaxBlock();
        vouclrBlock = createVouclrBlock();
        // Add sub-blocks
        voumasBlock.addSubBlock(voulineBlock);
        // The tax block is attached unless MASTAX equals "N" exactly. A null value attaches it,
        // and so does a lowercase "n", because equals is case-sensitive.
        if (settingTax == null || !"N".equals(settingTax)) {
            voumasBlock.addSubBlock(voutaxBlock);
        }
        voumasBlock.addSubBlock(vouclrBlock);
        // Analysis rows hang under the line block, not the master. They are left out only when
        // DISPANA is exactly "N".
        if (settingAna == null || !"N".equals(settingAna)) {
            voulineBlock.addSubBlock(voulineanaBlock);
        }
        // Create a main document builder and add context to document
        document = new Document(voumasBlock, "1");
        // Adding the home as a value context makes it available to the document alongside its
        // blocks.
        document.addValueContext(applicationHome);
        // Add document-level security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // Create view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // To make easy access of document transition
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            11,
            12,
            13,
            8,
            9
        });
        // The group's own name and actions are used to install a menu on the view.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // To make easy access of document helper functions
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
            1,
            10,
            11,
            12,
            14,
            15,
            17
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // To make easy access of document shortcut functions
        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        DocumentViewBuilder.installComponents(documentView, voumasBlock, documentShortcutFunctionGroup.getActions(), false);
        // Install private action
        DocumentViewBuilder.installComponent(documentView, voumasBlock, new TransferFromExpdistAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, voumasBlock, null, true);
        Action vounChangeDescriptionAction = new VounChangeDescriptionAction(documentView, voumasBlock);
        DocumentViewBuilder.installComponent(documentView, voumasBlock, vounChangeDescriptionAction);
        DocumentViewBuilder.installComponent(documentView, voumasBlock, new VouReverseAction(documentView, voumasBlock), true);
        // The source view action is given the names srcCode, srcRecKey and srcLocId, the same
        // source fields registered read-only on the master block.
        DocumentViewBuilder.installComponent(documentView, voumasBlock, new ViewSourceAction(documentView, voumasBlock, 3, "srcCode", "srcRecKey", "srcLocId"));
        // The line import action is given the master as its parent block, "VOUMAS" as its code,
        // and the master and line blocks as its source and target pair.
        DocumentViewBuilder.installComponent(documentView, voulineBlock, new PushImportDocumentLineAction(documentView, voumasBlock, appConfig, "VOUMAS", voumasBlock, voulineBlock));
        // This repeats the MASTAX test used for attaching the tax block, so the tax import action
        // is installed only when that block is part of the tree. Both tests must change together.
        if (settingTax == null || !"N".equals(settingTax)) {
            DocumentViewBuilder.installComponent(documentView, voutaxBlock, new PushImportDocumentLineAction(documentView, voumasBlock, appConfig, "VOUMAS", voumasBlock, voutaxBlock));
        }
        if (settingAna == null || !"N".equals(settingAna)) {
            // Unlike the other import actions, this one is given voulineBlock as its second
            // argument, matching where the analysis block is attached. Like the attachment, it
            // depends on DISPANA not being exactly "N".
            DocumentViewBuilder.installComponent(documentView, voulineanaBlock, new PushImportDocumentLineAction(documentView, voulineBlock, appConfig, "VOUMAS", voumasBlock, voulineanaBlock));
        }
        // Each of the three line actions is created once, and the same instance is passed to both
        // installComponent and installMenuItem.
        Action voulineDistributeAction = new VoulineDistributeAction(documentView, voulineBlock);
        Action voulineDistributeDeptAction = new VoulineDistributeDepartmentAction(documentView, voulineBlock);
        Action voulineCalculateAction = new VoulineCalculateAction(documentView, voulineBlock);
        DocumentViewBuilder.installComponent(documentView, voulineBlock, voulineDistributeAction, true);
        DocumentViewBuilder.installComponent(documentView, voulineBlock, voulineDistributeDeptAction, true);
        DocumentViewBuilder.installComponent(documentView, voulineBlock, voulineCalculateAction, true);
        // Each menu item call receives a one-element array holding one of the three line actions.
        DocumentViewBuilder.installMenuItem(documentView, voulineBlock, new Action[] {voulineDistributeAction});
        DocumentViewBuilder.installMenuItem(documentView, voulineBlock, new Action[] {voulineDistributeDeptAction});
        DocumentViewBuilder.installMenuItem(documentView, voulineBlock, new Action[] {voulineCalculateAction});
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y". A null or any
        // other value passes false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView,  "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
}
