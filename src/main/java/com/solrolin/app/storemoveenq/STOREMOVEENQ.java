/*
 * Builds a one-block enquiry screen over InvMoveDtl rows and supplies the fixed filters its
 * searches must carry. Field initializers run first and in textual order: the resource bundle,
 * then the application home, then the block (whose calculator labels read the bundle), then the
 * Enquiry wrapping that block. The constructor registers value contexts, builds the view, preloads
 * default criteria, restricts operators and accessible fields, and installs the criteria panels,
 * search action, shortcut panel and row actions. getMandatoryCriteriaItems is reachable through
 * getContextValue, and close releases the view and the components the constructor created.
 */
package com.solrolin.app.storemoveenq;

import com.bririren.beans.InvMoveDtl;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves both as the running application and as a value context; the constructor adds this
 * instance to the enquiry's value contexts alongside the application home.
 */
public class STOREMOVEENQ extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new one-element array is built on every call, so callers cannot replace the block held in
     * the field by writing into the array.
     */
    public Block[] getBlocks() {
        return new Block[]{invMoveDtlBlock};
    }

    /**
     * Cleanup runs in a fixed order: view, optional report component, search criteria component.
     * If any step throws, the later steps are skipped, the error is logged, and 1 is returned
     * instead of 0. The report component is checked for null because the constructor leaves it
     * null when AUTO_PREPARE_REPORT is "Y".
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

    /**
     * Returns the fully qualified class name, so each class implementing this context gets a
     * distinct name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the exact id "mandatoryCriteriaItems" is answered; any other id, including null, yields
     * null because the literal is the receiver of equals. Each lookup builds a fresh list, so user
     * and site values are read at call time.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Returns two or three items. The organisation and site equality filters are always present. A
     * third, free-form clause item is added only for users who are not admins and only when the
     * access-control clause is non-null and non-empty. For example, an admin user gets exactly two
     * items whatever clause exists for them.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number comes from the shared objects, not from applicationHome, so it reflects
        // the shared value at call time.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        // Append reference category mandatory criteria
        String userId = applicationHome.getUserId();
        // Admins skip the stock reference category restriction entirely, so the clause is never
        // fetched for them.
        if (!BusinessUtility.isAdmin(userId)) {
            System.out.append("userId = " + userId);
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "INV_MOVE_DTL"); // Retrieve STK_REF_CAT_CLAUSE

            // A null or empty clause adds nothing, which leaves non-admin users filtered only by
            // organisation and site.
            if ((stkRefCatAccessControlClause != null) && (stkRefCatAccessControlClause.length() > 0)) {
                // Built with the single-argument constructor from the whole clause text rather
                // than from a field name and type like the items above.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer, so it may only use fields declared above invMoveDtlBlock;
     * bundle qualifies, and moving that declaration below the block field would make it null here.
     */
    private Block createInvMoveDtlBlock() {
        final Block block = new Block(InvMoveDtl.class, InvMoveDtlDBT.class);

        // Each mark registers one kind of transform support on the block; the order follows the
        // declaration order here and no call depends on an earlier one in the shown code.
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());

        // Lookup beans are bound by field name, so each string must match a property name of the
        // row bean; a misspelt name would attach the lookup to no column.
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());

        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEALL());

        // Labels come from the "storemoveenq" bundle; ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would abort field initialization and
        // therefore construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lastCalStkValue", bundle.getString("CALCULATOR_LAST_CAL_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("balQty", bundle.getString("CALCULATOR_BAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("balValue", bundle.getString("CALCULATOR_BAL_VALUE")));

        // Installed last, after all transforms, lookups and calculators, just before the block is
        // handed back to the field initializer.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(STOREMOVEENQ.class);
    /**
     * ResourceBundle.getBundle throws MissingResourceException if no "storemoveenq" bundle
     * resolves under the supplied control, failing construction before the block exists.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storemoveenq", BundleControl.getAppBundleControl());
    /**
     * Captures the charset, location, organisation and user from the shared objects once, at
     * construction; getMandatoryCriteriaItems later reads the organisation and user from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            STOREMOVEENQ.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
    );
    /**
     * Must stay after bundle, since createInvMoveDtlBlock reads it, and before enquiry, which
     * wraps this block.
     */
    private final Block invMoveDtlBlock = createInvMoveDtlBlock();
    private final Enquiry enquiry = new Enquiry(invMoveDtlBlock);
    /**
     * The three final fields below are assigned in the constructor; the report component is set in
     * both branches of the AUTO_PREPARE_REPORT check so Java's definite-assignment rule holds.
     */
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREMOVEENQ() {
        // Both contexts are registered before the view is built, so the builder already sees the
        // enquiry with its contexts attached.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // <editor-fold defaultstate="collapsed" desc="Build Enquiry View">
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry,
                ConfigUtility.loadAppConfig(this, true)
        );

        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Preloaded Criteria">
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        {
            // Derives the current month's bounds. The day is set to 1 before adding a month so the
            // roll never clamps. Example: today is the 31st of a 31-day month; setting day 1 and
            // adding a month gives the 1st of the next month, and subtracting one day gives the
            // 31st. Had the month been added first, landing in a 30-day month would clamp to the
            // 30th and the result would be off.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DATE, 1);
            Date firstDayOfCurrMonth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            Date lastDayOfCurrMonth = calendar.getTime();

            // Both bounds go in with addValue in order, lower then upper, to fill the two BETWEEN
            // operands.
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMonth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);

            // Only the operator is preset for age days; no value is given, so the field starts
            // empty with ">=" selected.
            CriteriaItem ageDayCriteriaItem = new CriteriaItem("ageDay", Integer.class);
            ageDayCriteriaItem.setKeyWord(">=");
            preloadedCriteriaItems.add(ageDayCriteriaItem);

            CriteriaItem inDateCriteriaItem = new CriteriaItem("inDate", Date.class);
            inDateCriteriaItem.setKeyWord("=");
            // Single-date equality on today, unlike docDate, which spans the whole month.
            inDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(inDateCriteriaItem);

            CriteriaItem qtyCriteriaItem = new CriteriaItem("qty", BigDecimal.class);
            qtyCriteriaItem.setKeyWord("=");
            // Quantity defaults to equality with zero, and its operator can later be changed among
            // the six allowed below.
            qtyCriteriaItem.setValue(BigDecimal.ZERO);
            preloadedCriteriaItems.add(qtyCriteriaItem);

            // The thirty-two reference fields all follow one pattern: String type, LIKE operator,
            // no preset value.
            CriteriaItem ref1CriteriaItem = new CriteriaItem("ref1", String.class);
            ref1CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref1CriteriaItem);

            CriteriaItem ref2CriteriaItem = new CriteriaItem("ref2", String.class);
            ref2CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref2CriteriaItem);

            CriteriaItem ref3CriteriaItem = new CriteriaItem("ref3", String.class);
            ref3CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref3CriteriaItem);

            CriteriaItem ref4CriteriaItem = new CriteriaItem("ref4", String.class);
            ref4CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref4CriteriaItem);

            CriteriaItem ref5CriteriaItem = new CriteriaItem("ref5", String.class);
            ref5CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref5CriteriaItem);

            CriteriaItem ref6CriteriaItem = new CriteriaItem("ref6", String.class);
            ref6CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref6CriteriaItem);

            CriteriaItem ref7CriteriaItem = new CriteriaItem("ref7", String.class);
            ref7CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref7CriteriaItem);

            CriteriaItem ref8CriteriaItem = new CriteriaItem("ref8", String.class);
            ref8CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref8CriteriaItem);

            CriteriaItem ref9CriteriaItem = new CriteriaItem("ref9", String.class);
            ref9CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref9CriteriaItem);

            CriteriaItem ref10CriteriaItem = new CriteriaItem("ref10", String.class);
            ref10CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref10CriteriaItem);

            CriteriaItem ref11CriteriaItem = new CriteriaItem("ref11", String.class);
            ref11CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref11CriteriaItem);

            CriteriaItem ref12CriteriaItem = new CriteriaItem("ref12", String.class);
            ref12CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref12CriteriaItem);

            CriteriaItem ref13CriteriaItem = new CriteriaItem("ref13", String.class);
            ref13CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref13CriteriaItem);

            CriteriaItem ref14CriteriaItem = new CriteriaItem("ref14", String.class);
            ref14CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref14CriteriaItem);

            CriteriaItem ref15CriteriaItem = new CriteriaItem("ref15", String.class);
            ref15CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref15CriteriaItem);

            CriteriaItem ref16CriteriaItem = new CriteriaItem("ref16", String.class);
            ref16CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref16CriteriaItem);

            CriteriaItem ref17CriteriaItem = new CriteriaItem("ref17", String.class);
            ref17CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref17CriteriaItem);

            CriteriaItem ref18CriteriaItem = new CriteriaItem("ref18", String.class);
            ref18CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref18CriteriaItem);

            CriteriaItem ref19CriteriaItem = new CriteriaItem("ref19", String.class);
            ref19CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref19CriteriaItem);

            CriteriaItem ref20CriteriaItem = new CriteriaItem("ref20", String.class);
            ref20CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref20CriteriaItem);

            CriteriaItem ref21CriteriaItem = new CriteriaItem("ref21", String.class);
            ref21CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref21CriteriaItem);

            CriteriaItem ref22CriteriaItem = new CriteriaItem("ref22", String.class);
            ref22CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref22CriteriaItem);

            CriteriaItem ref23CriteriaItem = new CriteriaItem("ref23", String.class);
            ref23CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref23CriteriaItem);

            CriteriaItem ref24CriteriaItem = new CriteriaItem("ref24", String.class);
            ref24CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref24CriteriaItem);

            CriteriaItem ref25CriteriaItem = new CriteriaItem("ref25", String.class);
            ref25CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref25CriteriaItem);

            CriteriaItem ref26CriteriaItem = new CriteriaItem("ref26", String.class);
            ref26CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref26CriteriaItem);

            CriteriaItem ref27CriteriaItem = new CriteriaItem("ref27", String.class);
            ref27CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref27CriteriaItem);

            CriteriaItem ref28CriteriaItem = new CriteriaItem("ref28", String.class);
            ref28CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref28CriteriaItem);

            CriteriaItem ref29CriteriaItem = new CriteriaItem("ref29", String.class);
            ref29CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref29CriteriaItem);

            CriteriaItem ref30CriteriaItem = new CriteriaItem("ref30", String.class);
            ref30CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref30CriteriaItem);

            CriteriaItem ref31CriteriaItem = new CriteriaItem("ref31", String.class);
            ref31CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref31CriteriaItem);

            CriteriaItem ref32CriteriaItem = new CriteriaItem("ref32", String.class);
            ref32CriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ref32CriteriaItem);
        }
        // The set is handed to the builder and then cleared, so the local set is empty once the
        // constructor goes on.
        EnquiryViewBuilder.setPreloadedCriteriaItems(
                enquiryView,
                preloadedCriteriaItems
        );
        preloadedCriteriaItems.clear();
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Adjust Search Settings">
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "ageDay", new String[]{">="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inDate", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "qty", new String[]{">", "=", "<>", "<", ">=", "<="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "balQty", new String[]{"=", "<>"});
        // Marks the listed criteria fields as accessible; the list includes "type" and "balQty",
        // which get no preloaded item, and leaves out lookup-bound fields such as the attribute,
        // location, organisation and source-application fields.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
                enquiryView,
                true,
                new String[]{
                    "storeId",
                    "stkId",
                    "invmoveId",
                    "type",
                    "docDate",
                    "inDate",
                    "qty",
                    "brandId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id",
                    "ageDay",
                    "ref1",
                    "ref2",
                    "ref3",
                    "ref4",
                    "ref5",
                    "ref6",
                    "ref7",
                    "ref8",
                    "ref9",
                    "ref10",
                    "ref11",
                    "ref12",
                    "ref13",
                    "ref14",
                    "ref15",
                    "ref16",
                    "ref17",
                    "ref18",
                    "ref19",
                    "ref20",
                    "ref21",
                    "ref22",
                    "ref23",
                    "ref24",
                    "ref25",
                    "ref26",
                    "ref27",
                    "ref28",
                    "ref29",
                    "ref30",
                    "ref31",
                    "ref32",
                    "balQty"
                }
        );
        // The search style is fixed to the value 1, and the next call hides the control for
        // switching styles.
        EnquiryViewBuilder.setSearchStyle(
                enquiryView,
                1
        );
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(
                enquiryView,
                false
        );
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Install Search Criteria Component">
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Install Search Action">
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Only the exact string "Y" selects the auto path; null, "y" or any other value falls to
        // the else branch, which installs the report-preparation component and runs the query
        // action with false instead of true.
        if ("Y".equals(autoPrepareReport)) {
            // Left null on this path; close() checks for null before cleaning it up.
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // Installed after the search criteria component, so within the criteria area it comes
            // second.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, InvMoveDtl.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Install Shortcut Panel">
        EnquiryViewBuilder.installComponent(
                enquiryView,
                invMoveDtlBlock,
                new BIShortCutPanel(
                        enquiryView,
                        this
                )
        );
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Install Display Source Action">
        Action stockQuantityAction = new StockQuantityAction(enquiryView, invMoveDtlBlock);
        // Takes the block, the numeric argument 3, and the names of the source application code,
        // record key and location fields; srcAppCode and srcLocId also have lookups registered on
        // the block.
        Action viewSourceAction = new ViewSourceAction(
                enquiryView,
                invMoveDtlBlock,
                3,
                "srcAppCode",
                "srcRecKey",
                "srcLocId"
        );
        // The view-source action is installed before the stock-quantity action, although the
        // stock-quantity action was created first; the menu entries below follow the same order.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                invMoveDtlBlock,
                viewSourceAction
        );
        EnquiryViewBuilder.installComponent(
                enquiryView,
                invMoveDtlBlock,
                stockQuantityAction
        );
        // The same Action instances already installed as components are reused here, so the
        // component and its menu item share one action object and any state held on it.
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                invMoveDtlBlock,
                new Action[]{viewSourceAction}
        );
        // Added in a second call with its own array rather than alongside the view-source action
        // in one array.
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                invMoveDtlBlock,
                new Action[]{stockQuantityAction}
        );
        // </editor-fold>
    }
}
