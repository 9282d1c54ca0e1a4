/*
 * Builds a tax report enquiry screen. A summary block of TempTaxsum rows, loaded by TempTaxsumRBT,
 * holds a sub-block of TaxdtlView detail rows, loaded by TaxdtlViewDBT, and both sit inside one
 * Enquiry. The constructor links the blocks and builds the view. It preloads search criteria for
 * the current month in the home currency, limits the operators each criterion may use, and
 * installs the pull-report search, print and view-source actions. The class also serves as a
 * ValueContext. Through it TempTaxsumRBT fetches a mandatory siteNum criterion that restricts the
 * summary query to the current site.
 */
package com.solrolin.app.taxrpt;

import com.bririren.beans.TempTaxsum;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.TaxdtlView;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TAXRPT extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(TAXRPT.class);
    /**
     * Built from the shared session values and registered below as a value context of the enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TAXRPT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run before the constructor body, so both blocks already exist when the
     * constructor links them.
     */
    private final Block tempTaxsumBlock = createTempTaxsumBlock();
    private final Block taxdtlBlock = createTaxdtlViewBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public TAXRPT() {
        // Making the detail block a sub-block means its rows are fetched by TaxdtlViewDBT from the
        // criteria that block receives.
        tempTaxsumBlock.addSubBlock(taxdtlBlock);
        enquiry = new Enquiry(tempTaxsumBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets buffering threads find it among their value contexts, which
        // is how TempTaxsumRBT obtains the siteNum restriction.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // default the date range to the current month
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        calendar.set(Calendar.DATE, 1);
        Date firstDayOfCurrMonth = calendar.getTime();
        // Example: if today is the 15th of a 31-day month, setting DATE to 1 gives the 1st. Adding
        // a month gives the 1st of the next month, and subtracting a day gives the 31st. For
        // February in a leap year the same steps give the 29th.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        Date lastDayOfCurrMonth = calendar.getTime();
        CriteriaItem refDateCriteriaItem = new CriteriaItem("refDate", Date.class);
        refDateCriteriaItem.setKeyWord(" BETWEEN ");
        // BETWEEN takes two values, lower bound first, so the order of these two calls matters.
        refDateCriteriaItem.addValue(firstDayOfCurrMonth);
        refDateCriteriaItem.addValue(lastDayOfCurrMonth);
        preloadedCriteriaItems.add(refDateCriteriaItem);
        CriteriaItem currIdCriteriaItem = new CriteriaItem("currId", String.class);
        currIdCriteriaItem.setKeyWord("=");
        currIdCriteriaItem.setValue(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
        preloadedCriteriaItems.add(currIdCriteriaItem);
        CriteriaItem currRateCriteriaItem = new CriteriaItem("currRate", BigDecimal.class);
        currRateCriteriaItem.setKeyWord("=");
        currRateCriteriaItem.setValue(BigDecimal.ONE);
        preloadedCriteriaItems.add(currRateCriteriaItem);
        // taxId and taxType carry only an operator and no value.
        CriteriaItem taxIdCriteriaItem = new CriteriaItem("taxId", String.class);
        taxIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(taxIdCriteriaItem);
        CriteriaItem taxTypeCriteriaItem = new CriteriaItem("taxType", String.class);
        taxTypeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(taxTypeCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // refDate may only use BETWEEN, so the date criterion always carries both bounds. taxId
        // and taxType allow "=" or LIKE, while the currency fields allow only "=".
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "refDate", new String[]{" BETWEEN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "taxId", new String[]{"=", " LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "taxType", new String[]{"=", " LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "currId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "currRate", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"refDate", "taxId", "taxType", "currId", "currRate"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component in the final field so that close()
        // can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Replaces the default search with PullReportAction on the enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.installComponent(enquiryView, tempTaxsumBlock, new PrintDynamicReportAction(enquiryView, this, tempTaxsumBlock), false);
        // Two view-source actions act on the selected detail row. This one is given 3 and the
        // row's srcCode, srcRecKey and srcLocId fields. The next is given 1 and no field names.
        Action viewSourceAction = new ViewSourceAction(enquiryView, taxdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewVoucherSourceAction = new ViewSourceAction(enquiryView, taxdtlBlock, 1, null);
        // Each action is installed both as a component and as a menu item on the detail block.
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, viewVoucherSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, new Action[]{viewVoucherSourceAction});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{tempTaxsumBlock, taxdtlBlock};
    }

    /**
     * Returns 0 on success. If either cleanup throws anything, it logs the Throwable and returns
     * 1. A failure in the view cleanup skips the criteria component cleanup.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable thrown) {
            LOG.error(this, thrown);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the "mandatoryCriteriaItems" id is answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call. TempTaxsumRBT clears the list it receives, so a shared list
     * would be emptied for later callers.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // Uses the site number of the current session, so the summary query only returns rows for
        // that site.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createTempTaxsumBlock() {
        // TempTaxsumRBT is the loader for this block. The transforms add name lookups for tax,
        // account, organisation and currency, and the LOV beans give pick lists for the matching
        // id fields.
        Block block = new Block(TempTaxsum.class, TempTaxsumRBT.class);
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxType());
        return block;
    }

    private Block createTaxdtlViewBlock() {
        // TaxdtlViewDBT is the loader for this block. Its transforms cover organisation and
        // source-code names plus the account type, tax type, cancel and tax-only flags.
        Block block = new Block(TaxdtlView.class, TaxdtlViewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxType());
        block.addTransformSupport(SystemConstantMarks._CancelFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        return block;
    }
}
