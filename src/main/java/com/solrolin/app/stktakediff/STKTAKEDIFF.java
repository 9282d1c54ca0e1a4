/*
 * Builds a stock-take difference enquiry screen. A master block of Stktakelocks rows carries a
 * sub-block of Stktaketmp rows, and the master is wrapped in an Enquiry that is rendered as a
 * View. Field initializers run in declaration order before the constructor body, so the resource
 * bundle, the application home and both blocks exist before the constructor links them. The
 * enquiry reads values from the application home and from this class, which answers the
 * "mandatoryCriteriaItems" key with an ORG_ID restriction. close releases the view and the
 * criteria component.
 */
package com.solrolin.app.stktakediff;

import com.bririren.beans.Stktakelocks;
import com.bririren.beans.Stktaketmp;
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
import com.solrolin.app.perror.GotoEnquiryAction;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKTAKEDIFF extends AbstractApplication implements ValueContext{

    /**
     * Returns the single home created at construction, filled from EpbSharedObjects with charset,
     * location, organisation and user ids.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * The master block comes first and the detail block second, matching the parent and sub-block
     * link made in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[] {stktakelocksBlock, stktaketmpBlock};
    }

    /**
     * Returns YES_OPTION only when both cleanups finish; any Throwable is logged and turned into
     * NO_OPTION. If the view cleanup throws, the criteria component is not cleaned up.
     */
    public int close(int closeCondition){
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        }catch(Throwable t){
            LOG.error(this, t);
            return JOptionPane.NO_OPTION;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the exact id "mandatoryCriteriaItems" yields a value. Any other id, including null,
     * returns null, because equals is called on the literal.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Generates the mandatory criteria items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A fresh list is built on every call, holding one SQL-style item "ORG_ID = ?" bound to
        // the current organisation id. For example, org id X gives ORG_ID = ? with the value X.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        locIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(locIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the master block: transform supports turn ids into display names, LOV beans
     * attach a lookup to each id field, and calculators are added for the final quantity and the
     * difference fields.
     */
    private Block createStktakelocksBlock(){
        Block block = new Block(Stktakelocks.class, StktakelocksDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stktakeplan_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        // Besides the name lookups, two system-constant transforms translate the quantity-compare
        // and plan-status codes.
        block.addTransformSupport(SystemConstantMarks.Stktakelock_Qtycompare());
        block.addTransformSupport(SystemConstantMarks.Stktakeplan_StatusFlg());

        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLANSTATUS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        // Calculator labels come from the bundle field. This method runs from a field initializer
        // placed after bundle, so bundle is already set; moving that initializer above bundle
        // would make this call fail on null.
        block.addCalculator(CalculatorMarks.FieldCalculator("finalQty", bundle.getString("CALCULATOR_FINAL_TAKE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finalDiffQty", bundle.getString("CALCULATOR_FINAL_DIFF_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finalDiffValue", bundle.getString("CALCULATOR_FINAL_DIFF_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finalDiffListAmt", bundle.getString("CALCULATOR_FINAL_DIFF_LIST_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finalDiffRetailAmt", bundle.getString("CALCULATOR_FINAL_DIFF_RETAIL_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finalDiffRetailNetAmt", bundle.getString("CALCULATOR_FINAL_DIFF_RETAIL_NET_AMT")));
        // A stock image indication switch is attached to the master block only.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Configures the detail block with name transforms alone, with no LOV beans or calculators.
     */
    private Block createInvStktaketmpBlock() {
        Block block = new Block(Stktaketmp.class, StktaketmpDBT.class);

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stktakeplan_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        return block;
    }

    private static final Log LOG = LogFactory.getLog(STKTAKEDIFF.class);
    /**
     * The bundle must stay declared before the block fields, because block creation reads labels
     * from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktakediff", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(STKTAKEDIFF.class.getSimpleName(),
        EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects
        .getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Both blocks are built here, before the constructor body, which later adds the second as a
     * sub-block of the first.
     */
    private final Block stktakelocksBlock = createStktakelocksBlock();
    private final Block stktaketmpBlock = createInvStktaketmpBlock();
    /**
     * These three final fields are assigned only in the constructor, after the blocks exist.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STKTAKEDIFF(){
        super();
        // The detail block is linked before the Enquiry is created around the master block.
        stktakelocksBlock.addSubBlock(stktaketmpBlock);
        enquiry = new Enquiry(stktakelocksBlock);
        stktakelocksBlock.setPaginationAllowed(false);
        // The application home is added as a value context first, then this object, which supplies
        // the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext((ValueContext)this);

        // Cost fields (unitCost and finalDiffValue) are tied to the COSTPRICE privilege, and the
        // price and amount fields to PRICE. The control is set on the enquiry before the view is
        // built.
        DefaultSecurityControl sc = new DefaultSecurityControl();
        sc.registerPrivilege("unitCost", "COSTPRICE");
        sc.registerPrivilege("finalDiffValue", "COSTPRICE");
        sc.registerPrivilege("listPrice", "PRICE");
        sc.registerPrivilege("retailListPrice", "PRICE");
        sc.registerPrivilege("retailNetPrice", "PRICE");
        sc.registerPrivilege("finalDiffListAmt", "PRICE");
        sc.registerPrivilege("finalDiffRetailAmt", "PRICE");
        sc.registerPrivilege("finalDiffRetailNetAmt", "PRICE");
        enquiry.setSecurityControl(sc);
        // Builds the view from the configured enquiry and the configuration that ConfigUtility
        // loads for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));


        // Fixes the search style at 1 and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // register criteria component
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Preloads two equality criteria: storeId set to the default store for the home's location
        // id, and statusFlg set to 'A'.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("storeId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(storeId);
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The local set is emptied right after it is handed to the view builder.
        preloadedCriteriaItems.clear();

        // Adds a BI shortcut panel bound to the master block, with this object passed as its
        // context.
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, new BIShortCutPanel(enquiryView, this));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, stktakelocksBlock);
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, stktakelocksBlock);
        // GenerateAction receives the master block twice and the application home.
        Action generateAction = new GenerateAction(enquiryView, stktakelocksBlock, applicationHome, stktakelocksBlock);

        // The same three actions are installed as block components and then each as its own menu
        // item, in a different order in each place.
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakelocksBlock, new Action[]{gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakelocksBlock, new Action[]{generateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakelocksBlock, new Action[]{stockQuantityAction});
    }

}
