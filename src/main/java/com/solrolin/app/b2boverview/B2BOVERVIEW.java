/*
 * Runs a B2B overview enquiry screen over B2bOverview rows, whose data B2bOverviewDBT loads. The
 * constructor registers the application home and this object as value contexts and builds the view
 * from the app config. It then preloads search criteria, installs a criteria component and
 * installs a view-source action. createB2bOverviewBlock runs first, from a field initializer, and
 * sets up the block's transforms, lookup beans, amount calculators and indication switch. As a
 * ValueContext, the object supplies an org-ID filter that the DBT fetches through
 * getMandatoryCriteriaItems. close cleans up both UI parts.
 */
package com.solrolin.app.b2boverview;

import com.bririren.beans.B2bOverview;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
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

public class B2BOVERVIEW extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(B2BOVERVIEW.class);
    /**
     * This field must stay declared above b2bOverviewBlock, because field initializers run in
     * order and createB2bOverviewBlock reads bundle for calculator labels; moved below, it would
     * still be null there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("b2boverview", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(B2BOVERVIEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block b2bOverviewBlock = createB2bOverviewBlock();
    /**
     * Depends on b2bOverviewBlock having been built by the initializer just above.
     */
    private final Enquiry enquiry = new Enquiry(b2bOverviewBlock);
    /**
     * Assigned once in the constructor, after the value contexts and security control are in place
     * on the enquiry.
     */
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, so that close can
     * clean it up later.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{b2bOverviewBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when anything is thrown; the error is logged
     * rather than propagated. If enquiryView.cleanup throws, the criteria component's cleanup is
     * not reached.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Any other id yields null, so this context answers only the mandatory-criteria query.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Gets the mandatory criteria items for the substitution on the defined
     * clause in DBT.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on every call, and B2bOverviewDBT clears the list it receives after
        // use. A shared list would be emptied for later callers.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        //Mandatory 1: ORG ID
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // For an org ID of "01", this produces the filter orgId = "01", which is ANDed ahead of
        // the user's criteria in the DBT.
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    public B2BOVERVIEW() {
        // Both value contexts are added before the view is built, so the DBT can find this object
        // among them when it searches for mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // The set only carries the initial criteria into setPreloadedCriteriaItems.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // Both bounds are today, so the date range starts as a single day.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        // The IN list holds 'E' and 'F', while setValue below makes 'E' the current value.
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // The name and model items get an operator but no value, so they start empty for the user
        // to fill in.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument both creates the component and sets the final field
        // in one step.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, b2bOverviewBlock, 0, "SON", "recKey", "locId", bundle.getString("ACTION_VIEW_SOURCE"));

        // The same action instance is installed as a component here and as a menu item on the next
        // line, so both share one action.
        EnquiryViewBuilder.installComponent(enquiryView, b2bOverviewBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installMenuItem(enquiryView, b2bOverviewBlock, new Action[]{viewSourceActionForSource});
    }

    /**
     * Called from the b2bOverviewBlock field initializer, before the constructor body runs, so it
     * can rely only on fields declared above that field. The block pairs the B2bOverview bean with
     * B2bOverviewDBT, which loads its rows.
     */
    private Block createB2bOverviewBlock() {
        Block block = new Block(B2bOverview.class, B2bOverviewDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(SystemConstantMarks.Domas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalelogView_DoStatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalelogView_InvStatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurlogView_PoStatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurlogView_GrStatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurlogView_SinvStatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalelogView_RncStatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurlogView_RnsStatusFlg());
        // Each call ties a field name to the lookup list used for picking values for that field.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());

        // Each amount field gets a calculator labelled from the bundle; a missing key makes
        // ResourceBundle.getString throw and stops block creation.
        block.addCalculator(CalculatorMarks.FieldCalculator("soAmt", bundle.getString("CALCULATOR_SO_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doAmt", bundle.getString("CALCULATOR_DO_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncAmt", bundle.getString("CALCULATOR_RNC_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invAmt", bundle.getString("CALCULATOR_INV_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("poAmt", bundle.getString("CALCULATOR_PO_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grAmt", bundle.getString("CALCULATOR_GR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsAmt", bundle.getString("CALCULATOR_RNS_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("sinvAmt", bundle.getString("CALCULATOR_SINV_AMT")));

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
