/*
 * An open-item balance enquiry built on a single block of TempOpenitembal rows. The block maps
 * codes to names, attaches value lists to its key fields and recalculates openAmt, then it is
 * wrapped in an Enquiry and an enquiry view. The class also acts as a value context that supplies
 * the mandatory org and site criteria. The constructor preloads and restricts the search criteria
 * and picks the search action from the AUTO_PREPARE_REPORT setting. It then adds the print,
 * view-source and shortcut components, and close releases the view and its criteria components.
 */
package com.solrolin.app.openitembal;

import com.bririren.beans.TempOpenitembal;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OPENITEMBAL extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[] {this.openitembalBlock};
    }

    /**
     * Cleans up the view first, then the prepare-report component if there is one, then the search
     * criteria component. It returns 0 on success and 1 when any cleanup throws; the throwable is
     * logged and the remaining cleanups are skipped.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            // This component is null when AUTO_PREPARE_REPORT is "Y", so it must be checked before
            // cleanup.
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Returns the fully qualified class name, so every instance of this enquiry reports the same
     * context name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" gets an answer, a freshly built criteria list; any
     * other id, including null, gets null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests go on to gotoEnquiry; any other context type
     * returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call with two equality criteria. orgId comes from this
     * application's home, and siteNum comes from the shared session site number, boxed as an
     * Integer to match its declared type. Each query is therefore confined to the current org and
     * site.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> list = new ArrayList<CriteriaItem>();
        CriteriaItem ci;
        ci = new CriteriaItem("orgId", String.class);
        ci.setKeyWord("=");
        ci.setValue(this.applicationHome.getOrgId());
        list.add(ci);
        ci = new CriteriaItem("siteNum", Integer.class);
        ci.setKeyWord("=");
        ci.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        list.add(ci);
        return list;
    }

    /**
     * Binds the TempOpenitembal bean to OpenitembalDBT. The transform supports let the block show
     * names for account, org, location, term, customer, department, employee, project and the ten
     * analysis codes. Each registerLOVBean call links one field name to its list of values. The
     * calculator is attached last, to openAmt.
     */
    private Block createTempOpenitembalBlock() {
        Block block = new Block(TempOpenitembal.class, OpenitembalDBT.class);
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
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
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASOPEN());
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
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.STKCAT6());
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt"));
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(OPENITEMBAL.class);
    /**
     * Supplies the localized label for the view-source action built in the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("openitembal", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session objects when the instance is created. It then serves as a
     * value context and supplies the org for the mandatory criteria and the app-setting lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OPENITEMBAL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, so this block has to be declared before the
     * enquiry that wraps it.
     */
    private final Block openitembalBlock = this.createTempOpenitembalBlock();
    private final Enquiry enquiry = new Enquiry(this.openitembalBlock);
    /**
     * The remaining three finals are assigned in the constructor; searchCriteriaCompoundComponent
     * is assigned inside a method argument.
     */
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public OPENITEMBAL() {
        // Both the application home and this object are registered as value contexts, so the
        // enquiry can resolve values such as the mandatory criteria through getContextValue.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // Passes this application to the config loader along with the flag true, and the resulting
        // configuration shapes the view.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        // accId and csId are preloaded with LIKE and no value, while asatDate is preloaded with
        // equals and today's date.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem ci;
        ci = new CriteriaItem("accId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("csId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("asatDate", Date.class);
        ci.setKeyWord("=");
        ci.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(ci);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // These limits pin each field to one operator: asatDate allows only equals, and accId,
        // csId and deptId allow only LIKE.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "asatDate", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "accId", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "csId", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "deptId", new String[]{" LIKE "});
        // Applies the accessibility flag true to these four criteria fields only.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{"accId","asatDate","csId", "deptId"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        // Both branches below call customizeSearchAction again with an explicit boolean flag,
        // after this call without one.
        EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry));
        // the AUTO_PREPARE_REPORT setting decides whether the report is prepared directly on search
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(this.applicationHome), "AUTO_PREPARE_REPORT");
        // Only the exact string "Y" takes the auto-prepare path. A null or any other value
        // installs the prepare-report component and passes false to the query action.
        if ("Y".equals(autoPrepareReport)) {
            this.prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            // Created for TempOpenitembal rows and installed as a second criteria component after
            // the search criteria component.
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, TempOpenitembal.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // The print action is given this object as well as the view and the block.
        Action printDynamicReportAction = new PrintDynamicReportAction(this.enquiryView, this, this.openitembalBlock);
        // The row fields srcCode, srcRecKey and srcLocId are handed to the action along with the
        // view, the block and 3, and its label comes from the bundle.
        Action viewSourceActionForSource = new ViewSourceAction(this.enquiryView, this.openitembalBlock, 3, "srcCode", "srcRecKey", "srcLocId", this.bundle.getString("ACTION_VIEW_SOURCE"));
        // The shortcut panel, the print action and the view-source action are each installed on
        // the block. The print action is installed with the flag false.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.openitembalBlock, new BIShortCutPanel(this.enquiryView, this));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.openitembalBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.openitembalBlock, viewSourceActionForSource);
        // Both actions are also offered as menu items, so they can be reached there as well as
        // through the installed components.
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.openitembalBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.openitembalBlock, new Action[]{viewSourceActionForSource});
    }
}
