/*
 * Assembles an enquiry screen over Whpostlineview rows: field initializers create the application
 * home, the block and the enquiry around it, and the constructor then builds the view, preloads
 * search criteria and installs the criteria, shortcut, view-source and stock-quantity components.
 * The block is paired with WhpostlineviewDBT, which at query time looks for this object among its
 * value contexts and calls getMandatoryCriteriaItems, restricting its query to the home
 * organisation and status 'E' when it finds it. The object also acts as a ValueContext that
 * answers a single id. close tears down the view and the criteria component and reports the
 * outcome as a JOptionPane option code.
 */
package com.solrolin.app.whdtl;

import com.bririren.beans.Whpostlineview;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WHDTL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(WHDTL.class);
    /**
     * Must stay declared before whpostlineviewBlock: createWhpostlineviewBlock reads calculator
     * labels from this bundle, and instance field initializers run in textual order.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whsum", BundleControl.getAppBundleControl());
    /**
     * Holds the charset, location, organisation and user taken from EpbSharedObjects when the
     * instance is created; getMandatoryCriteriaItems reads its org id.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WHDTL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block whpostlineviewBlock = createWhpostlineviewBlock();
    /**
     * Relies on whpostlineviewBlock already being assigned, which the field order above ensures.
     */
    private final Enquiry enquiry = new Enquiry(whpostlineviewBlock);
    /**
     * Assigned once in the constructor; close calls cleanup on it.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{whpostlineviewBlock};
    }

    /**
     * Returns YES_OPTION only when both cleanups finish; if the view cleanup throws, the criteria
     * component is not cleaned up, the error is logged and NO_OPTION is returned.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the id mandatoryCriteriaItems, with a new list on each call; any other id,
     * including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }else{
            return null;
        }
    }

    /**
     * Builds a new list on every call with two items: ORG_ID bound to the application home's org
     * id and STATUS_FLG bound to 'E'. Because the list is new each time, WhpostlineviewDBT can
     * clear it after use without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        {
            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
            statusFlgCriteriaItem.addValue(new Character('E'));
            mandatoryCriteriaItems.add(statusFlgCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    public WHDTL() {
        // WhpostlineviewDBT searches its value contexts for a WHDTL to get the mandatory criteria,
        // so this object is registered alongside the application home.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        //setup privileges
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Links the name stkValue, which the stkValue calculator also uses, to the STKVALUE
        // privilege before the view is built from the enquiry.
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        enquiry.setSecurityControl(securityControl);

        //build application view from enquiry model object
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Every EnquiryViewBuilder call from here on takes enquiryView, so it has to be built
        // first.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);


        //preloading search condition
        {
            // These criteria fill the search form when it opens and are separate from the
            // mandatory criteria that WhpostlineviewDBT always adds.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                // Both bounds are today's date, so the screen opens limited to a single day: for
                // example, from today to today.
                CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                docDateCriteriaItem.setKeyWord(" BETWEEN ");
                docDateCriteriaItem.addValue(BusinessUtility.today());
                docDateCriteriaItem.addValue(BusinessUtility.today());
                preloadedCriteriaItems.add(docDateCriteriaItem);
            }
            {
                // Preloads the same status 'E' that the mandatory STATUS_FLG criterion enforces.
                CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
                statusFlgCriteriaItem.setKeyWord(" BETWEEN ");
                statusFlgCriteriaItem.setValue(new Character('E'));
                preloadedCriteriaItems.add(statusFlgCriteriaItem);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        // Hides the control for switching search style, so the style set above stays in place.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        //Install actions
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, whpostlineviewBlock, new BIShortCutPanel(enquiryView, this));
        
        // The view-source action receives the field names srcCode, srcRecKey and locId from this
        // block.
        Action stockQuantityAction_whpostlineviewBlock = new StockQuantityAction(enquiryView, whpostlineviewBlock);
        Action viewSourceAction_whpostlineviewBlock = new ViewSourceAction(enquiryView, whpostlineviewBlock, 3, "srcCode", "srcRecKey", "locId");

        // Each action is installed twice, once as a component and once as its own menu item, with
        // view-source going first in both cases.
        EnquiryViewBuilder.installComponent(enquiryView, whpostlineviewBlock, viewSourceAction_whpostlineviewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, whpostlineviewBlock, stockQuantityAction_whpostlineviewBlock);
        EnquiryViewBuilder.installMenuItem(enquiryView, whpostlineviewBlock, new Action[]{viewSourceAction_whpostlineviewBlock});
        EnquiryViewBuilder.installMenuItem(enquiryView, whpostlineviewBlock, new Action[]{stockQuantityAction_whpostlineviewBlock});
    }

    /**
     * Called from a field initializer, so it may only use fields declared above
     * whpostlineviewBlock, which here means bundle.
     */
    private Block createWhpostlineviewBlock() {
        // Pairs the bean class with WhpostlineviewDBT, whose setup builds the SQL for this block.
        Block result = new Block(Whpostlineview.class, WhpostlineviewDBT.class);
        // Name lookups for the block's code columns, followed by the two system-constant
        // transforms for the move and status flags.
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Whmas_Name());
        result.addTransformSupport(PQMarks.Whowner_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Supplier3pl_Name());
        result.addTransformSupport(PQMarks.Customer3pl_Name());
        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.Mlvessel_Name());
        result.addTransformSupport(PQMarks.Marking_Name());
        result.addTransformSupport(PQMarks.Whzonemas_Name());
        result.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        result.addTransformSupport(SystemConstantMarks.Whpostline_MoveFlg());
        result.addTransformSupport(SystemConstantMarks.Whpostline_StatusFlg());
        {
            //register LOVBeans for the block's fields
            result.registerLOVBean("orgId", LOVBeanMarks.ORG());
            // uomId and uom both use the STKUOM list.
            result.registerLOVBean("locId", LOVBeanMarks.LOC());
            result.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            result.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            result.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            result.registerLOVBean("userId", LOVBeanMarks.USER());
            result.registerLOVBean("empId", LOVBeanMarks.EMP());
            result.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            result.registerLOVBean("marking", LOVBeanMarks.MARKING());
            result.registerLOVBean("whzoneId", LOVBeanMarks.WHZONE());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            result.registerLOVBean("whId", LOVBeanMarks.WHMAS());
            result.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            result.registerLOVBean("supp3plId", LOVBeanMarks.SUPPLIER3PLVIEW());
            result.registerLOVBean("cust3plId", LOVBeanMarks.CUSTOMER3PLVIEW());
            result.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            result.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
            result.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        }
        // Labels come from the whsum bundle; if a key is missing, ResourceBundle.getString throws
        // MissingResourceException while the object is being constructed.
        result.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        result.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_STK_VALUE")));
        result.setIndicationSwitch(new StockImageIndicationSwitch());
        return result;
    }
}
