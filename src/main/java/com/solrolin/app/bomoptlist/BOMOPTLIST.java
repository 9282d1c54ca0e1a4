/*
 * Builds an enquiry screen over Enqbomopt records whose data thread is EnqbomoptDBT. The
 * constructor registers the application home and this object as value contexts and builds the view
 * from the app config. It limits the rootStkId and qty criteria to "=", with qty preset to one,
 * and picks the search and report behaviour from the AUTO_PREPARE_REPORT setting. Field
 * initializers run before the constructor body, so the block and enquiry already exist when the
 * constructor wires actions to them. EnqbomoptDBT looks for this object among its value contexts
 * and calls getMandatoryCriteriaItems to restrict queries to the current org and site.
 */
package com.solrolin.app.bomoptlist;

import com.bririren.beans.Enqbomopt;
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOMOPTLIST extends AbstractApplication implements ValueContext {

    /**
     * Null when AUTO_PREPARE_REPORT is "Y", so close must null-check it before cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public BOMOPTLIST() {
        enquiry.addValueContext(applicationHome);
        // This object is registered so that lookups over value contexts, such as the scan in
        // EnqbomoptDBT, can reach getMandatoryCriteriaItems and getContextValue.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // rootStkId starts with no value; qty below starts at BigDecimal.ONE, so a search for a
        // root stock item defaults to a quantity of one.
        CriteriaItem rootStkIdCriteriaItem = new CriteriaItem("rootStkId", String.class);
        rootStkIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(rootStkIdCriteriaItem);

        CriteriaItem qtyCriteriaItem = new CriteriaItem("qty", BigDecimal.class);
        qtyCriteriaItem.setKeyWord("=");
        qtyCriteriaItem.setValue(BigDecimal.ONE);
        preloadedCriteriaItems.add(qtyCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Both preloaded criteria accept only the "=" keyword, which matches the keywords preset
        // on the items above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rootStkId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "qty", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"rootStkId", "qty"});

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // A default QueryReportAction is installed here, and each branch below calls
        // customizeSearchAction again with an explicit flag.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));

        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Only the exact string "Y" takes this branch; null, "N" or any other value installs the
        // prepare-report component instead.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Enqbomopt.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Both actions act on enqbomoptBlock; the print action is installed with a false flag, and
        // each action also gets its own menu item.
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, enqbomoptBlock);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqbomoptBlock);

        EnquiryViewBuilder.installComponent(enquiryView, enqbomoptBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqbomoptBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, enqbomoptBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqbomoptBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqbomoptBlock, new Action[]{stockQuantityAction});

    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {

        return null;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqbomoptBlock};
    }

    /**
     * Returns 0 after all cleanups succeed and 1 if any of them throws; a throw skips the cleanups
     * that follow it.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext is dispatched, to gotoEnquiry; both paths return null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * A new list is built on each call; EnqbomoptDBT clears the list it receives, so a shared list
     * would be emptied after the first query.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // siteNum comes from the shared session objects, while orgId comes from applicationHome,
        // which was also built from the shared objects.
        siteNumCriteriaItem.setValue(Integer.valueOf(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(BOMOPTLIST.class);

    /**
     * Must stay declared above enqbomoptBlock, because createEnqbomoptBlock reads bundle during
     * field initialization and would otherwise get null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bomoptlist", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(BOMOPTLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqbomoptBlock = createEnqbomoptBlock();
    /**
     * The Enquiry is built on the block, so this field must follow enqbomoptBlock.
     */
    private final Enquiry enquiry = new Enquiry(enqbomoptBlock);
    private final View enquiryView;

    /**
     * Sets up the block on Enqbomopt with EnqbomoptDBT as its data thread, adds description and
     * constant transforms, LOV lookups for the id fields, a stock image switch and two field
     * calculators.
     */
    private Block createEnqbomoptBlock() {
        Block block = new Block(Enqbomopt.class, EnqbomoptDBT.class);

        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Stkmas_RootStkName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpOrg_Name());

        block.addTransformSupport(SystemConstantMarks.Routeopt_SetupUom());
        block.addTransformSupport(SystemConstantMarks.Routeopt_OptUom());
        block.addTransformSupport(SystemConstantMarks.Routeopt_OptTimeFlg());
        block.addTransformSupport(SystemConstantMarks.Routeopt_OptType());

        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        block.registerLOVBean("rootStkId", LOVBeanMarks.BOMMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        // Calculator labels come from the "bomoptlist" bundle; a missing key makes
        // ResourceBundle.getString throw MissingResourceException while the object is being
        // constructed.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalOptTime", bundle.getString("CALCULATOR_TOTAL_OPT_TIME")));
        block.addCalculator(CalculatorMarks.FieldCalculator("setupTime", bundle.getString("CALCULATOR_TOTAL_SETUP_TIME")));
        return block;
    }
}
