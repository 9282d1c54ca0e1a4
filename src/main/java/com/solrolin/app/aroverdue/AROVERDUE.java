/*
 * Runs a search screen over Aroverdue records. By default it shows rows whose due date is on or
 * before today and that belong to the login user's employee. The constructor loads the resource
 * bundle, builds one data block and wraps it in an enquiry. The enquiry's value contexts are the
 * application home and this object. It then builds the view, preloads default criteria and
 * installs source-viewing and report actions. When a query runs, AroverdueDBT finds this object
 * among the value contexts and calls getMandatoryCriteriaItems for filters the user cannot remove.
 * Requests from other screens to open one document arrive through action.
 */
package com.solrolin.app.aroverdue;

import com.bririren.beans.Aroverdue;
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
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.util.PrivilegeChecker;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AROVERDUE extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(AROVERDUE.class);
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block aroverdueBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public AROVERDUE() {
        // The bundle must be loaded before createAroverdueBlock runs, because the block's
        // calculators read their labels from it.
        this.bundle = ResourceBundle.getBundle("aroverdue", BundleControl.getAppBundleControl());
        this.applicationHome = new ApplicationHome(AROVERDUE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.aroverdueBlock = this.createAroverdueBlock();
        this.enquiry = new Enquiry(aroverdueBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object as a value context is what lets AroverdueDBT locate it and fetch
        // the mandatory criteria. Without it, queries run with no organisation or access
        // restriction.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The component is kept in a field so that close can clean it up after the view.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        final String loginOrgId = this.applicationHome.getOrgId();
        final String loginUserId = this.applicationHome.getUserId();

        String empId = "";
        if (empId == null || empId.length() == 0) {
            // Finds the employee linked to the login user in the login organisation. If there is
            // none, empId becomes null and the empId criterion below is preloaded with a null
            // value.
            EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{loginUserId, loginOrgId}));
            empId = epEmp == null ? null : epEmp.getEmpId();
        }

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem criteriaItem;

        // The default due-date criterion limits the first search to items due today or earlier.
        criteriaItem = new CriteriaItem("dueDate", Date.class);
        criteriaItem.setKeyWord("<=");
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("empId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(empId);
        preloadedCriteriaItems.add(criteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The action reads the srcCode, srcRecKey and srcLocId fields of the selected row to open
        // the originating document.
        final Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.aroverdueBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action printDynamicReportAction = new PrintDynamicReportAction(this.enquiryView, this, this.aroverdueBlock);
        // The shortcut panel and both actions go onto the block's components, and each action is
        // added again as its own menu item.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.aroverdueBlock, new BIShortCutPanel(this.enquiryView, this));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.aroverdueBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.aroverdueBlock, printDynamicReportAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.aroverdueBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.aroverdueBlock, new Action[]{printDynamicReportAction});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.aroverdueBlock};
    }

    /**
     * Returns 0 when both cleanups succeed. Returns 1 if either throws, after logging it. The view
     * is cleaned before the criteria component, so a failure in the view skips the component's
     * cleanup.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; every other id yields null.
     */
    @Override
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();

        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(final ValueContext actionCode) {
        // Only goto-enquiry requests are handled, and every path returns null.
        if (actionCode instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) actionCode);
        } else {
            return null;
        }
    }

    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A fresh list is built on every call, so each query re-reads the settings and the user's
        // privileges. AroverdueDBT joins the items with AND, and the orgId item is always the
        // first.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        final String accessOrgId = this.applicationHome.getOrgId();
        this.applicationHome.getLocId();
        final String loginUserId = this.applicationHome.getUserId();

        CriteriaItem criteriaItem;

        //orgId
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(accessOrgId);
        mandatoryCriteriaItems.add(criteriaItem);

        // The location restriction applies only when the DOCLOCCONT setting is exactly "Y" and the
        // user is not an admin. It keeps rows whose LOC_ID is linked to the user in EP_USER_LOC,
        // with the user id bound as a parameter.
        String resStr = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if (!BusinessUtility.isAdmin(loginUserId) && "Y".equals(resStr)) {
            criteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
            criteriaItem.addValue(loginUserId);
            mandatoryCriteriaItems.add(criteriaItem);
        }

        // The access clause is raw SQL text with no bound parameters. It is added only when
        // non-empty, so an empty string means no employee restriction.
        resStr = getUserAccessControlClause(applicationHome);
        if (resStr != null && resStr.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(resStr));
        }

        return mandatoryCriteriaItems;
    }

    // Restricts non-admin users without the VIEWOTHER privilege to their own employee and department/group hierarchy
    private String getUserAccessControlClause(ApplicationHome appHome) {
        // Returns an empty string, meaning no restriction, in four cases: the user is an admin,
        // USERCONT is not "Y", the user holds VIEWOTHER, or any exception is thrown. Otherwise it
        // returns a parenthesised clause on EMP_ID.
        try {
            String loginId = appHome.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(loginId);
            System.out.println("isAdmin: " + isAdmin);
            if (isAdmin) {
                return "";
            }
            String USERCONT = BusinessUtility.getAppSetting(appHome, "USERCONT");
            String USERCONTEMPDEPT = BusinessUtility.getAppSetting(appHome, "USERCONTEMPDEPT");
            // A missing or blank USERCONTEMPDEPT becomes "A". Only "B" selects the group hierarchy
            // below; every other value selects the department hierarchy.
            USERCONTEMPDEPT = USERCONTEMPDEPT == null || USERCONTEMPDEPT.length() == 0 ? "A" : USERCONTEMPDEPT;
            System.out.println("usercontSetting: " + USERCONT);
            if ("Y".equals(USERCONT)) {
                String docLocId = appHome.getLocId();
                String accId = appHome.getAppCode();
                String priId = "VIEWOTHER";

                PrivilegeChecker privilegeChecker = new PrivilegeChecker();
                // The privilege is checked for the login user at the login location against this
                // application's code.
                boolean checkResult = privilegeChecker.checkPrivilege(loginId, docLocId, accId, priId);
                if (checkResult) {
                    return "";
                }

                String orgId = appHome.getOrgId();
                String empId = "";
                if (empId == null || empId.length() == 0) {
                    EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{loginId, orgId}));
                    // With no matching employee, empId is empty. The "EMP_ID = ... OR" prefix is
                    // then left out, and the subqueries compare EMP_ID with an empty literal.
                    empId = epEmp == null ? "" : epEmp.getEmpId();
                }
                StringBuilder sb = new StringBuilder();
                // Group branch: keeps rows of the login employee plus members of every group at or
                // below the employee's own group. The tree is walked from each EMP_GROUP_ID to the
                // groups whose REF_EMP_GROUP_ID points at it. Example: employee E1 is in group G1,
                // and G2 has REF_EMP_GROUP_ID G1; rows of E1 and of members of G1 and G2 match.
                if ("B".equals(USERCONTEMPDEPT)) {
                    sb.append(" (").append(empId == null || "".equals(empId) ? "" : new StringBuilder().append("EMP_ID = '").append(empId).append("' OR ").toString()).
                            append("EMP_ID IN (").
                            append("SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE ORG_ID = '").append(orgId).append("' AND EMP_GROUP_ID IN (").
                            append("SELECT EMP_GROUP_ID FROM EP_EMP_GROUP ").
                            append("WHERE ORG_ID = '").append(orgId).append("' ").
                            append("START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '").append(empId).append("' AND ORG_ID = '").append(orgId).append("') ").
                            append("CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID))) ");
                } else {
                    // Department branch: keeps rows of the login employee plus employees whose
                    // DEPT_ID is in the EP_DEPT tree. The tree starts at departments whose EMP_ID
                    // is the login employee and descends through REF_DEPT_ID. Ids are written into
                    // the text, so the clause carries no parameters.
                    sb.append(" (").
                            append(empId == null || "".equals(empId) ? "" : new StringBuilder().append("EMP_ID = '").append(empId).append("' OR ").toString()).
                            append("EMP_ID IN (").
                            append("SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '").
                            append(orgId).append("' AND DEPT_ID IN (").
                            append("SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '").append(orgId).append("' START WITH EMP_ID = '").append(empId).append("' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID))) ");
                }
                // The clause is wrapped in spaces and parentheses so it can be ANDed with the
                // other criteria without changing their grouping.
                return sb.toString();
            } else {
                return "";
            }
        } catch (Throwable t) {
            // A failure is logged and shown to the user, and the empty result adds no employee
            // restriction.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return "";
        }
    }

    private Block createAroverdueBlock() {
        // Pairs the Aroverdue bean with AroverdueDBT, whose setup builds the SQL for this block.
        final Block block = new Block(Aroverdue.class, AroverdueDBT.class);

        block.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        block.addTransformSupport(PQMarks.Accmas_CustAccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Ardtl_SrcCode());

        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("blockUserId", LOVBeanMarks.USER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());

        // Four total calculators cover the currency and local amounts and their open amounts. A
        // missing bundle key makes getString throw MissingResourceException, which aborts the
        // constructor.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", this.bundle.getString("CALCULATOR_TOTAL_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", this.bundle.getString("CALCULATOR_TOTAL_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", this.bundle.getString("CALCULATOR_TOTAL_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", this.bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));

        return block;
    }

    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        // Replaces the current search with an exact match on the source location and document id
        // and runs it at once.
        final String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        final String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        final Set<CriteriaItem> criteriaItems = new HashSet<>();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);

        EnquiryViewBuilder.queryWithPreloaded(this.enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
