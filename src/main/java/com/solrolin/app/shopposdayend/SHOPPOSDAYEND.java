/*
 * Enquiry application for POS day-close records. It has a master block with two sub-blocks, one
 * for amounts and one for documents, and a search preloaded to today's docDate. It installs the
 * report action on the master block. It also registers itself as a value context on the enquiry,
 * so PosDayCloseMasDBT can find it and fetch mandatory criteria. Those criteria limit rows by
 * organisation and by the shops the user may see.
 */
package com.solrolin.app.shopposdayend;

import com.bririren.beans.PosDayCloseAmtView;
import com.bririren.beans.PosDayCloseMas;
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
import com.bririren.pst.entity.PosDayCloseDoc;
import com.solrolin.app.posdayend.PosDayCloseDocDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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

public class SHOPPOSDAYEND extends AbstractApplication implements ValueContext{
    
    /**
     * Returns the home built during field initialisation from the shared session charset,
     * location, organisation and user.
     */
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }
    
    public View getApplicationView(){
        return enquiryView;
    }
    
    /**
     * The master block comes first, followed by the amount view and document sub-blocks.
     */
    public Block[] getBlocks(){
        return new Block[]{posDayCloseMasBlock, posDayCloseAmtViewBlock, posDayCloseDocBlock};
    }
    
    /**
     * Cleans up the view and then the criteria component; any Throwable is logged and the method
     * returns 1, otherwise it returns 0.
     */
    public int close(int closeCondition){
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }
    
    public String getConextName(){
        return getClass().getName();
    }
    
    /**
     * Only the id "mandatoryCriteriaItems" gets a value; every other id yields null.
     */
    public Object getContextValue(String valueId){
        if("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    public ValueContext action(ValueContext valueContext){
        return null;
    }
    
    /**
     * Builds a new list on each call. For an admin, the orgId = current org item is added only
     * when CROSSORG is "N"; any other value, including null, leaves the list empty. A non-admin
     * always gets one raw SQL criterion limiting the shops.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if(isAdmin){
            if("N".equals(crossOrgSetting)){
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }else{
            // Admits shops at the user's assigned locations or shops assigned to the user
            // directly. The outer parentheses make the ORG_ID condition below apply to both
            // branches.
            String viewShopSql = "(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = '" + escapeSqlLiteral(userId) + "') " +
                                  "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = '" + escapeSqlLiteral(userId) + "'))";
            if("N".equals(crossOrgSetting)){
                // Appended only when CROSSORG is "N", which restricts the visible shops to the
                // current organisation as well.
                viewShopSql += " AND ORG_ID = '" + escapeSqlLiteral(orgId) + "'";
            }
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(viewShopSql);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value){
        // Doubles every single quote, so ab'c becomes ab''c; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Master block read through PosDayCloseMasDBT. It adds display transforms for the name
     * lookups, lookup lists for shop, org, location and employee, and field calculators over the
     * total fields.
     */
    private Block createPosDayCloseMasBlock(){
        Block block = new Block(PosDayCloseMas.class, PosDayCloseMasDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.EpDept_StatusFlg());
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // Any non-null CROSSORG value, "N" included, selects the POSSHOP2ORG shop lookup; only a
        // missing setting selects POSSHOP2.
        if(crossOrgSetting != null){
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
        }else{
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        }
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Each calculator is bound to a master total field and labelled with text from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReceipt", bundle.getString("CALCULATOR_TOTAL_RECEIPT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSales", bundle.getString("CALCULATOR_TOTAL_SALES")));
        block.addCalculator(CalculatorMarks.FieldCalculator("netSales", bundle.getString("CALCULATOR_NET_SALES")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalTax", bundle.getString("CALCULATOR_TOTAL_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineCount", bundle.getString("CALCULATOR_LINE_COUNT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesExTax", bundle.getString("CALCULATOR_SALES_EX_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReceive", bundle.getString("CALCULATOR_TOTAL_RECEIVE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalChargeQty", bundle.getString("CALCULATOR_TOTAL_CHARGE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReturn", bundle.getString("CALCULATOR_TOTAL_RETURN")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalDeposit", bundle.getString("CALCULATOR_TOTAL_DEPOSIT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalChargeAmt", bundle.getString("CALCULATOR_TOTAL_CHARGE_AMOUNT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnExTax", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalRefund", bundle.getString("CALCULATOR_TOTAL_REFUND")));
        return block;
    }
    
    private Block createPosDayCloseAmtViewBlock(){
        Block block = new Block(PosDayCloseAmtView.class, PosDayCloseAmtViewDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        return block;
    }
    
    /**
     * The document sub-block reuses the DBT from the posdayend package.
     */
    private Block createPosDayCloseDocBlock(){
        Block block = new Block(PosDayCloseDoc.class, PosDayCloseDocDBT.class);
        return block;
    }
    
    /**
     * Field initialisers run in declaration order. bundle and applicationHome are set before the
     * block factories run, and createPosDayCloseMasBlock reads both.
     */
    private static final Log LOG = LogFactory.getLog(SHOPPOSDAYEND.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("shopposdayend", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome =
        new ApplicationHome(
            SHOPPOSDAYEND.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block posDayCloseMasBlock = createPosDayCloseMasBlock();
    private final Block posDayCloseAmtViewBlock = createPosDayCloseAmtViewBlock();
    private final Block posDayCloseDocBlock = createPosDayCloseDocBlock();
    /**
     * Set in the constructor once the blocks are linked.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public SHOPPOSDAYEND(){
        // Sub-blocks are attached before the Enquiry is built on the master block.
        this.posDayCloseMasBlock.addSubBlock(posDayCloseAmtViewBlock);
        this.posDayCloseMasBlock.addSubBlock(posDayCloseDocBlock);
        this.enquiry = new Enquiry(posDayCloseMasBlock);
        this.enquiry.addValueContext(applicationHome);
        // Registering this object is what lets PosDayCloseMasDBT find it among the value contexts
        // and call getMandatoryCriteriaItems.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // BETWEEN today and today, so the first search shows only today's day-close records.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Fixes search style 1 and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned inline to the final field so close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Disables standard functions 0 to 4 and 6; of indices 0 to 6, only 5 is left as the panel
        // sets it.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(3, false);
        documentStandardFunctionPanel.setFunctionAvailable(4, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);

        EnquiryViewBuilder.installComponent(enquiryView, posDayCloseMasBlock, documentStandardFunctionPanel);
        EnquiryViewBuilder.installComponent(enquiryView, posDayCloseMasBlock, new BIShortCutPanel(enquiryView, this));
        
        // The same action instance is installed on the master block and as its menu item.
        Action reportAction = new ReportAction(enquiryView, posDayCloseMasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posDayCloseMasBlock, reportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posDayCloseMasBlock, new Action[]{reportAction});
    }
}
