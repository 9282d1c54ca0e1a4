/*
 * Builds an inventory ledger enquiry screen over Invledger rows and wires report printing,
 * querying and view-source actions into it. Field initializers run first in declaration order: the
 * application home, the block (name transforms and list-of-values lookups), then the enquiry over
 * that block. The constructor then adds security, builds the view, preloads and limits criteria,
 * and installs components. Through getContextValue, the class supplies mandatory site and
 * organisation filters on request. close releases the view and both compound components.
 */
package com.solrolin.app.invledger;

import com.bririren.beans.Invledger;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class INVLEDGER extends AbstractApplication implements ValueContext {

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
        // A fresh one-element array is returned on each call, so callers cannot swap the stored
        // block through it.
        return new Block[]{invledgerBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleanup runs in a fixed order and stops at the first Throwable, so a failure in the
        // view's cleanup skips the two components; the result is 0 on success and 1 after logging
        // a failure.
        try {
            enquiryView.cleanup();
            prepareReportCompoundComponent.cleanup();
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
        // Only this one identifier is answered; every other id gives null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry contexts are routed; any other context type yields null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * A new list is built on every call, so the site number and organisation id are read at call
     * time; each item is an equality filter.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        {
            CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
            siteNumCriteriaItem.setKeyWord("=");
            siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
            mandatoryCriteriaItems.add(siteNumCriteriaItem);
        }
        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * The block binds the Invledger bean to InvledgerDBT; transform supports add the name lookups,
     * and each LOV bean is keyed by the bean field it fills.
     */
    private Block createInvledgerBlock() {
        Block block = new Block(Invledger.class, InvledgerDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.Valarea_Name());

        // Unlike the name transforms above, the report type draws its display values from a system
        // constant.
        block.addTransformSupport(SystemConstantMarks.Invledger_RptType());

        // The keys must match the criteria field names used in the constructor, such as "storeId"
        // and "valareaId".
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(INVLEDGER.class);
    /**
     * Built from the shared session values when the instance is created; getMandatoryCriteriaItems
     * later reads the organisation id from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(INVLEDGER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declared before enquiry because field initializers run in textual order and the enquiry
     * needs a non-null block.
     */
    private final Block invledgerBlock = createInvledgerBlock();
    private final Enquiry enquiry = new Enquiry(invledgerBlock);
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public INVLEDGER() {
        // Registering this object exposes its getContextValue answers, including the mandatory
        // criteria, through the enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        // Ties the stkValue field to the STKVALUE privilege code.
        securityControl.registerPrivilege("stkValue", "STKVALUE");

        // The security control is attached before buildEnquiryView runs.
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Created here rather than with the other component because it needs the view that was
        // just built.
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Invledger.class);

        // Preload the document date range with the current month.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        // Worked example: if today is 15 March, day 1 gives 1 March; adding a month gives 1 April;
        // stepping back one day gives 31 March. For February in a leap year the same steps give 1
        // to 29 February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfCurrMonth = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date lastDayOfCurrMonth = calendar.getTime();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // The keyword keeps its surrounding spaces so it matches the only keyword later allowed
        // for docDate.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(firstDayOfCurrMonth);
        docDateCriteriaItem.addValue(lastDayOfCurrMonth);
        preloadedCriteriaItems.add(docDateCriteriaItem);

        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        // Report type starts as 'A' and, by the limit below, can only be compared with "=".
        rptTypeCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Each limit restricts the operators offered for one field; docDate may only use a range,
        // while storeId and valareaId accept a list or a single value.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "storeId", new String[]{" IN ","="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "valareaId", new String[]{" IN ","="});
        
         // Marks these fourteen criteria fields as accessible, and the flag is true for all of
         // them.
         EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[] {
            "docDate",
            "stkId", 
            "storeId",
            "brandId", 
            "cat1Id",
            "cat2Id",
            "cat3Id",
            "cat4Id",
            "cat5Id",
            "cat6Id",
            "cat7Id",
            "cat8Id",
            "rptType",
            "valareaId"
        });
        // The style is fixed here, and the switch is hidden two lines below so it stays fixed.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Printing is tied to the ledger block and receives this object as its value context.
        EnquiryViewBuilder.installComponent(enquiryView, invledgerBlock, new PrintDynamicReportAction(enquiryView, this, invledgerBlock), false);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Built only now because it needs the configured view, and it is installed before the
        // report-preparation component.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The default search is replaced with a query-report action bound to the enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);

        // The action reads the source code, record key and location id fields of the selected row.
        Action viewSourceAction = new ViewSourceAction(enquiryView, invledgerBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, invledgerBlock, viewSourceAction);
        // The same action instance serves as both component and menu item, so both share its
        // enabled state.
        EnquiryViewBuilder.installMenuItem(enquiryView, invledgerBlock, new Action[]{viewSourceAction});
    }
}
