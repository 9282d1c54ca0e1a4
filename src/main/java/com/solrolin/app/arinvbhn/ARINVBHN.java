/*
 * Builds a master/detail document application, with an Arinvmas master block and an Arinvline
 * block nested under it, and exposes the view, the blocks and two entry points. The constructor
 * creates the application home first, then both blocks, links them, wraps them in a Document with
 * a default security control, and builds the view from the loaded app config. It then installs
 * menus and actions onto that view. The order matters: both block builders read the
 * applicationHome field, and every installed function group is built against the finished view.
 * action() routes open and add requests to the document, and close() cleans up the view.
 */
package com.solrolin.app.arinvbhn;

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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Arinvline;
import com.bririren.pst.entity.Arinvmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Voutype;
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
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ARINVBHN extends AbstractApplication {

    /**
     * Used only by close() to record a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ARINVBHN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when
     * createArinvmasBlock reads the ARINVBHN_GROUP_1 label; ResourceBundle.getString throws
     * MissingResourceException if that key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arinvbhn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block arinvmasBlock;
    private final Block arinvlineBlock;
    private final Document document;
    private final View documentView;

    /**
     * Constructor of ARINVBHN.
     */
    public ARINVBHN() {
        // Passing null makes the other constructor take the charset, location, organisation and
        // user all from EpbSharedObjects.
        this(null);
    }

    public ARINVBHN(ApplicationHome sourceApplicationHome) {
        // The application code is the simple class name, and the other four values come either all
        // from the caller's home or all from EpbSharedObjects. This assignment must come before
        // the block builders below, because they read this.applicationHome for the defaults
        // variable and for the validator clauses.
        this.applicationHome = new ApplicationHome(ARINVBHN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        this.arinvmasBlock = createArinvmasBlock();
        this.arinvlineBlock = createArinvlineBlock();
        // Nesting the line block under the master means the Document, given only the master block,
        // covers both.
        arinvmasBlock.addSubBlock(arinvlineBlock);


        this.document = new Document(arinvmasBlock);
        this.document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.document.setSecurityControl(securityControl);
        // The same config object is used to build the view and is passed to the import-line action
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The view must already exist here, since each function group is constructed against it
        // and then installed as a menu under the group's own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {0, 1, 2, 3, 12, 13, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1, 4, 9, 11, 12, 14, 13, 15, 10});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The import-line action is attached to the line block and receives the master block, the
        // line block, the config and the "ARINVMAS" string.
        DocumentViewBuilder.installComponent(documentView, arinvlineBlock, new PushImportDocumentLineAction(documentView, arinvmasBlock, appConfig, "ARINVMAS", arinvmasBlock, arinvlineBlock));
        DocumentViewBuilder.installComponents(documentView, arinvmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Editing during approval is allowed only when the APPROVINGEDIT setting is exactly "Y";
        // writing "Y".equals(...) means a null or missing setting gives false rather than a
        // NullPointerException.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Get the applicationHome of the application.
     *
     * @return
     * the applicationHome of the application.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Get the view of the application.
     *
     * @return
     * the view of the application.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Get the blocks of the application.
     *
     * @return
     * the master and line blocks of the application.
     */
    public Block[] getBlocks() {
        // A new array is built on each call, master first and then line, so changing the returned
        // array does not affect the fields.
        return new Block[] {arinvmasBlock, arinvlineBlock};
    }

    /**
     * Terminate the application.
     * @param closeCondition
     * @return
     * <CODE>0</CODE> if success or <CODE>1</CODE> if fail.
     */
    public int close(int closeCondition) {
        // The closeCondition argument is not read; catching Throwable means errors as well as
        // exceptions are logged and turned into the failure code 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Action callback of the application.
     * @param valueContext
     * @return
     * always return <CODE>null</CODE>.
     */
    public ValueContext action(ValueContext valueContext) {
        // For an open request, a source compound view takes precedence over sample beans; if both
        // are null, nothing is opened. Any other context type is ignored.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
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
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createArinvmasBlock() {
        Block block = new Block(Arinvmas.class, null);
        // The variable is filled from the same home's organisation, location, charset, user and
        // app code, and is handed to ArinvmasDefaultsApplier, which uses it to default new master
        // records.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ArinvmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Arinvmas_StatusFlg());
        // Each value-list bean is keyed by the master field it serves.
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        // These master fields cannot be edited by the user.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("fperiod");
        // These five fields must be non-null before the master record is accepted.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // The reference validators check that the entered codes exist. Most are keyed together
        // with orgId. Projmas is matched on projId alone with a clause taken from its LOV, and
        // Mlvessel on vslId alone with no clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[] {"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[] {"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));

        // Each automator comes from the shared AutomatorMarks set; the line block below uses
        // package-local automator classes instead.
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.registerFormGroup("arinvbhnGroup1", bundle.getString("ARINVBHN_GROUP_1"));
        // Each of these pairs of fields is registered together for the form: fyear with fperiod,
        // and currId with currRate.
        block.registerFormPair("fyear", "fperiod");
        block.registerFormPair("currId", "currRate");
        return block;
    }

    private Block createArinvlineBlock() {
        // Unlike the master block, the line block is given a second class, ArinvlineDBT, as well
        // as its entity class.
        Block block = new Block(Arinvline.class, ArinvlineDBT.class);
        block.setDefaultsApplier(new ArinvlineDefaultsApplier());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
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
        block.addTransformSupport(PQMarks.Accmas_TaxAccName());
        block.addTransformSupport(PQMarks.Accmas_SalesAccNameNoid());
        // The pool is set up with the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // The contAcc field uses a different account list from taxAcc and salesAcc, which share
        // ACCMAS. The validators below use the matching LOV clause for each field.
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("taxAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("salesAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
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
        // Amount, tax-rate and key fields are read-only on the line.
        block.registerReadOnlyFieldName("currTotAmt");
        block.registerReadOnlyFieldName("homeInvAmt");
        block.registerReadOnlyFieldName("homeTaxAmt");
        block.registerReadOnlyFieldName("homeTotAmt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        // Every line needs a description and a customer. The description can be prefilled from the
        // master by ArinvlineDefaultsApplier.
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] {"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Each of the three account fields, contAcc, taxAcc and salesAcc, is checked against
        // Accmas by pairing the line field with accId and orgId with orgId. Each check uses the
        // clause from that field's own LOV.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"contAcc", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.ACCMASCONT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"taxAcc", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"salesAcc", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.ACCMAS()), 2));
        // The EpTax key lists orgId before taxId, which is the reverse of the other composite keys
        // here.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.TAX()), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] {"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        // The setting is read once, when the block is built, so a change to VALIDATEANA only takes
        // effect in a newly constructed application. When it is "Y", one validator per analysis
        // code GLANAID01 to GLANAID10 is added, scoped to the home's organisation.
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

        // These automators handle the line's item date, term, tax id, tax rate, customer and the
        // currency invoice and tax amounts.
        block.addAutomator(new CustomizeItemDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(new CustomizeCurrInvAmtAutomator());
        block.addAutomator(new CustomizeCurrTaxAmtAutomator());

        return block;
    }

}
