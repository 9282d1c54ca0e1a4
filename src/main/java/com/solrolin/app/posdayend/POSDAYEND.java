/*
 * Sets up an enquiry screen over POS day-close master records, with two child blocks for amounts
 * and documents. Each block's rows are loaded by the buffering-thread class given in its block
 * setup. The constructor links the blocks and builds the view, then preloads criteria for today's
 * date and the location's first register. It also installs the search, print and report
 * components. The class adds itself to its own enquiry as a value context, so PosDayCloseMasDBT
 * can fetch the org, shop and status filter from getMandatoryCriteriaItems; close releases the
 * view and the search component.
 */
package com.solrolin.app.posdayend;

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
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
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

/**
 * Acts both as the application and as a value context of its own enquiry, which is how
 * PosDayCloseMasDBT reaches getMandatoryCriteriaItems.
 */
public class POSDAYEND extends AbstractApplication implements ValueContext {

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
        return new Block[]{posDayCloseMasBlock, posDayCloseAmtBlock, posDayCloseDocBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 1 after logging if either cleanup throws, and 0 otherwise; if the view cleanup
        // throws, the search component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems yields a value, a newly built filter list; any other id
     * gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        // quotes are doubled so the ids stay literal values in the raw clause
        String viewShopSql = "(SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = '"+String.valueOf(locId).replace("'", "''")+"') )";
        // Example: locId L1 and orgId O'X give (SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE
        // LOC_ID = 'L1') ) AND ORG_ID = 'O''X'; a null id becomes the text null through
        // String.valueOf.
        viewShopSql +=" AND ORG_ID = '"+String.valueOf(orgId).replace("'", "''")+"'";
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(viewShopSql);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        System.out.println("locId:"+locId);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", String.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue("I");
        mandatoryCriteriaItems.add(statusFlgCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * The master block adds name transforms for employee, shop, org and location, plus a
     * status-flag transform. It also gets LOV beans on the four id fields and field calculators
     * for ten totals, with labels read from bundle.
     */
    private Block createPosDayCloseMasBlock() {
        Block block = new Block(PosDayCloseMas.class, PosDayCloseMasDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.EpDept_StatusFlg());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.addCalculator(CalculatorMarks.FieldCalculator("lineCount", bundle.getString("CALCULATOR_LINE_COUNT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSales", bundle.getString("CALCULATOR_TOTAL_SALES")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesExTax", bundle.getString("CALCULATOR_TOTAL_SALES_EX_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReturn", bundle.getString("CALCULATOR_TOTAL_RETURN")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnExTax", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReceive", bundle.getString("CALCULATOR_TOTAL_RECEIVE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalDeposit", bundle.getString("CALCULATOR_TOTAL_DEPOSIT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalRefund", bundle.getString("CALCULATOR_TOTAL_REFUND")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalTax", bundle.getString("CALCULATOR_TOTAL_TAX")));

        return block;
    }

    /**
     * The amount child block gets the shop, employee, org and location name transforms but no LOVs
     * or calculators.
     */
    private Block createPosDayCloseAmtBlock() {
        Block block = new Block(PosDayCloseAmt.class, PosDayCloseAmtDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        return block;
    }

    /**
     * The document child block carries only its bean class and loader class.
     */
    private Block createPosDayCloseDocBlock() {
        Block block = new Block(PosDayCloseDoc.class, PosDayCloseDocDBT.class);
        return block;
    }
    private static final Log LOG = LogFactory.getLog(POSDAYEND.class);
    /**
     * Field initializers run in textual order before the constructor body, so bundle must stay
     * above the block fields; createPosDayCloseMasBlock reads it and would find it null otherwise.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posdayend", BundleControl.getAppBundleControl());
    /**
     * Takes the charset, location, org and user from the shared objects when built; its location
     * and org ids feed both the mandatory filter and the register lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSDAYEND.class.getSimpleName(), EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
    private final Block posDayCloseMasBlock = createPosDayCloseMasBlock();
    private final Block posDayCloseAmtBlock = createPosDayCloseAmtBlock();
    private final Block posDayCloseDocBlock = createPosDayCloseDocBlock();
    /**
     * These three finals are assigned in the constructor, after the block fields are already
     * initialized.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Sub-blocks are attached before the Enquiry is built on the master block, and the view exists
     * before any criteria or component is installed on it.
     */
    public POSDAYEND() {
        //initialize block & sub-block settings
        posDayCloseMasBlock.addSubBlock(posDayCloseAmtBlock);
        posDayCloseMasBlock.addSubBlock(posDayCloseDocBlock);
        //initialize enquiry
        enquiry = new Enquiry(posDayCloseMasBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        // Without this context PosDayCloseMasDBT finds no POSDAYEND and builds its query with no
        // mandatory clause.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        //Preloaded Criteria Item
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // BETWEEN gets two values, today and today, so the preloaded search covers only the
        // current date.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        String locId = applicationHome.getLocId();
        List<PosRegMas> posRegMas = new ArrayList<PosRegMas>();
        // Fetches the registers of every shop at the current location, with locId as a bound
        // parameter; a null or empty result leaves posRegMas empty.
        List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_REG_MAS WHERE SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?)", new Object[]{locId}, PosRegMas.class);
        if (lineEntities != null && !lineEntities.isEmpty()) {
                for (Object entity : lineEntities) {
                   posRegMas.add((PosRegMas)entity);
                }
                lineEntities.clear();
        }
        // the POS number criterion is preloaded only when the location has a register
        if (!posRegMas.isEmpty()) {
            // Only the first returned register's posNo is preloaded; with several registers, the
            // rest are not offered.
            String posNo = posRegMas.get(0).getPosNo();
            CriteriaItem posNoCriteriaItem = new CriteriaItem("posNo", String.class);
            posNoCriteriaItem.setKeyWord("=");
            posNoCriteriaItem.setValue(posNo);
            preloadedCriteriaItems.add(posNoCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Search style 1 is fixed, and the switcher is hidden so it cannot be changed.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment happens inside the call so close can later clean up the same component.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 through 6 of the standard panel are all disabled.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(3, false);
        documentStandardFunctionPanel.setFunctionAvailable(4, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);
        documentStandardFunctionPanel.setFunctionAvailable(5, false);
        EnquiryViewBuilder.installComponent(enquiryView, posDayCloseMasBlock, documentStandardFunctionPanel);
        // Both actions act on the master block; the print action is installed with the false flag
        // and kept out of the menu, while the report action is also added as a menu item.
        Action printDocumentAction = new PrintDocumentReportAction(enquiryView, posDayCloseMasBlock);
        Action reportAction = new ReportAction(enquiryView, posDayCloseMasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posDayCloseMasBlock, printDocumentAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, posDayCloseMasBlock, reportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posDayCloseMasBlock, new Action[]{reportAction});
    }
}
