/*
 * Builds a stock-pick enquiry screen over one StkqtyPick block, with lookups, calculators and
 * actions. Before the first search it fills in search criteria. It takes them from the application
 * settings DEFAPP, DEFTYPE, DEFDOCDATE, DEFDUEDATE, DEFSTORE and DEFWH, and falls back to the
 * user's warehouse-zone row or the location's store default warehouse. The instance also registers
 * itself as a value context on the enquiry. There it answers requests for the mandatory orgId
 * criterion and turns go-to-enquiry requests into a locId/docId query. Three private helpers each
 * run one query on the shared local connection and return null when no row is found or anything
 * fails.
 */
package com.solrolin.app.genpicklist;

import com.bririren.beans.StkqtyPick;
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
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.WhzonemasUser;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
 * Implements ValueContext so the constructor can add this instance to the enquiry, which lets
 * getContextValue and action answer calls made through it.
 */
public class GENPICKLIST extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(GENPICKLIST.class);
    /**
     * Must stay declared above stkqtyPickBlock, because field initializers run in textual order
     * and createStkqtyPickBlock reads calculator labels from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("genpicklist", BundleControl.getAppBundleControl());
    /**
     * Holds the charset, location, org and user ids taken from EpbSharedObjects when the object is
     * created; settings lookups, the orgId criteria and the warehouse fallbacks all read from it.
     */
    private final ApplicationHome applicationHome
            = new ApplicationHome(GENPICKLIST.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Built in a field initializer, so it already exists when the constructor body wraps it in the
     * Enquiry.
     */
    private final Block stkqtyPickBlock = createStkqtyPickBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inline inside the constructor, where it is also installed as the criteria
     * component; close cleans it up.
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

    /**
     * Returns a fresh one-element array on each call, so callers cannot change what later calls
     * see.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{stkqtyPickBlock};
    }

    /**
     * closeCondition is not read. Returns 0 when both cleanups finish, and 1 when either throws.
     * The error is logged, not rethrown, and a throw from enquiryView.cleanup skips the search
     * component's cleanup.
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

    /**
     * Only the id "mandatoryCriteriaItems" is answered, with a newly built list on each call; any
     * other id, including null, gives null.
     */
    @Override
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) { // NOI18N
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext is handled, and gotoEnquiry returns null, so this method
     * returns null in every case.
     */
    @Override
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    public GENPICKLIST() {
        // The enquiry gets the applicationHome context before this one, and both are added before
        // the view is built from them.
        enquiry = new Enquiry(stkqtyPickBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final String defSrcCodeSetting = BusinessUtility.getAppSetting(applicationHome, "DEFAPP"); // NOI18N
        final String defTypeSetting = BusinessUtility.getAppSetting(applicationHome, "DEFTYPE"); // NOI18N
        final String defDocDateSetting = BusinessUtility.getAppSetting(applicationHome, "DEFDOCDATE"); // NOI18N
        final String defDueDateSetting = BusinessUtility.getAppSetting(applicationHome, "DEFDUEDATE"); // NOI18N
        final String defStoreSetting = BusinessUtility.getAppSetting(applicationHome, "DEFSTORE"); // NOI18N
        // DEFDUEDATE is a day offset from today. A missing or empty value becomes -1 and skips the
        // due-date criterion. A text that is not an integer makes Integer.parseInt throw out of
        // the constructor.
        final int defDueDate = defDueDateSetting == null || defDueDateSetting.length() == 0 ? -1 : Integer.parseInt(defDueDateSetting);
        // SRC_CODE
        if (defSrcCodeSetting != null && defSrcCodeSetting.length() != 0) {
            CriteriaItem srcCodeCriteriaItem = new CriteriaItem("srcCode", String.class); // NOI18N
            srcCodeCriteriaItem.setKeyWord("="); // NOI18N
            srcCodeCriteriaItem.setValue(defSrcCodeSetting);
            preloadedCriteriaItems.add(srcCodeCriteriaItem);
        }
        // TYPE
        if (defTypeSetting != null && defTypeSetting.length() != 0) {
            // DEFTYPE must be non-empty here because charAt(0) is read below.
            CriteriaItem typeCriteriaItem = new CriteriaItem("type", Character.class); // NOI18N
            typeCriteriaItem.setKeyWord("="); // NOI18N
            // Only the first character is kept, so a setting of "AB" gives the criterion value
            // 'A'.
            typeCriteriaItem.setValue(defTypeSetting.charAt(0));
            preloadedCriteriaItems.add(typeCriteriaItem);
        }
        // SRCDOCDATE
        if ("Y".equals(defDocDateSetting)) { // NOI18N
            CriteriaItem docDateCriteriaItem = new CriteriaItem("srcDocDate", Date.class); // NOI18N
            docDateCriteriaItem.setKeyWord(" BETWEEN "); // NOI18N
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // DUEDATE
        if (defDueDate >= 0) {
            final Date today = BusinessUtility.today();
            CriteriaItem dueDateCriteriaItem = new CriteriaItem("dueDate", Date.class); // NOI18N
            dueDateCriteriaItem.setKeyWord("="); // NOI18N
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            // Calendar.add rolls over month and year ends, so an offset of 3 on the 30th of a
            // 31-day month gives the 2nd of the next month.
            calendar.add(Calendar.DATE, defDueDate);
            final Date dueDate = calendar.getTime();
            dueDateCriteriaItem.setValue(dueDate);
            preloadedCriteriaItems.add(dueDateCriteriaItem);
        }
        // STORE_ID
        if (defStoreSetting != null && defStoreSetting.length() != 0) {
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class); // NOI18N
            storeIdCriteriaItem.setKeyWord("="); // NOI18N
            storeIdCriteriaItem.setValue(defStoreSetting);
            preloadedCriteriaItems.add(storeIdCriteriaItem);
        }
        // ORG_ID
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class); // NOI18N
        orgIdCriteriaItem.setKeyWord("="); // NOI18N
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // WH_ID, WHZONE_ID
        final String defwhSetting = getDefwhSetting();
        if (defwhSetting != null && defwhSetting.length() != 0) {
            CriteriaItem whIdCriteriaItem = new CriteriaItem("whId", String.class); // NOI18N
            whIdCriteriaItem.setKeyWord("="); // NOI18N
            whIdCriteriaItem.setValue(defwhSetting);
            preloadedCriteriaItems.add(whIdCriteriaItem);
            WhzonemasUser defWhzonemasUser = getDefWhzonemasUser(applicationHome.getUserId());
            // The zone is added only when the user's zone row belongs to the same warehouse. With
            // DEFWH "W1" and a user row for "W2", only whId "W1" is preloaded, with no zone.
            if (defWhzonemasUser != null && defwhSetting.equals(defWhzonemasUser.getWhId())) {
                CriteriaItem whzoneIdCriteriaItem = new CriteriaItem("whzoneId", String.class); // NOI18N
                whzoneIdCriteriaItem.setKeyWord("="); // NOI18N
                whzoneIdCriteriaItem.setValue(defWhzonemasUser.getWhzoneId());
                preloadedCriteriaItems.add(whzoneIdCriteriaItem);
            }
        } else {
            // With no valid DEFWH, the user's warehouse-zone row supplies both whId and whzoneId.
            // Its values are used as read, even if a column is null.
            WhzonemasUser defWhzonemasUser = getDefWhzonemasUser(applicationHome.getUserId());
            if (defWhzonemasUser != null) {
                CriteriaItem whIdCriteriaItem = new CriteriaItem("whId", String.class); // NOI18N
                whIdCriteriaItem.setKeyWord("="); // NOI18N
                whIdCriteriaItem.setValue(defWhzonemasUser.getWhId());
                preloadedCriteriaItems.add(whIdCriteriaItem);
                CriteriaItem whzoneIdCriteriaItem = new CriteriaItem("whzoneId", String.class); // NOI18N
                whzoneIdCriteriaItem.setKeyWord("="); // NOI18N
                whzoneIdCriteriaItem.setValue(defWhzonemasUser.getWhzoneId());
                preloadedCriteriaItems.add(whzoneIdCriteriaItem);
            } else {
                // Last fallback is the default warehouse of the store linked to this location. It
                // sets whId only, and only if the value is non-empty.
                final String defWhId = getDefWhId(applicationHome.getLocId());
                if (defWhId != null && defWhId.length() != 0) {
                    CriteriaItem whIdCriteriaItem = new CriteriaItem("whId", String.class); // NOI18N
                    whIdCriteriaItem.setKeyWord("="); // NOI18N
                    whIdCriteriaItem.setValue(defWhId);
                    preloadedCriteriaItems.add(whIdCriteriaItem);
                }
            }
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned in the same call that installs it, which satisfies the rule
        // that a final field is set once in every constructor path.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, stkqtyPickBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, stkqtyPickBlock, true);
        // The action is given the block fields srcCode, srcRecKey and srcLocId by name, so
        // renaming those bean properties would break it.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, stkqtyPickBlock, 3, "srcCode", "srcRecKey", "srcLocId"); // NOI18N
        final Action generateAction = new GenerateAction(enquiryView, stkqtyPickBlock);
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, stkqtyPickBlock);
        // Each action instance is installed both as a component and as a menu item of its own, so
        // both places share the same Action object and its enabled state.
        EnquiryViewBuilder.installComponent(enquiryView, stkqtyPickBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, stkqtyPickBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, stkqtyPickBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, stkqtyPickBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, stkqtyPickBlock, new Action[]{generateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, stkqtyPickBlock, new Action[]{stockQuantityAction});
    }

    /**
     * Returns a list holding a single criterion, orgId equal to the session org. This is what
     * getContextValue hands out for "mandatoryCriteriaItems".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class); // NOI18N
        orgIdCriteriaItem.setKeyWord("="); // NOI18N
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createStkqtyPickBlock() {
        // The block pairs the StkqtyPick bean with StkqtyPickDBT. The marks added below attach
        // extra lookups to its fields.
        final Block block = new Block(StkqtyPick.class, StkqtyPickDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkModel());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whzonemas_Name());
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(SystemConstantMarks.Enqwhout_SrcCode());
        block.addTransformSupport(SystemConstantMarks.StkqtyPick_Type());
        // Maps each field name to a list-of-values bean. uom and uomId share STKUOM, and storeId
        // and toStoreId share STOREMAS. Field names must match StkqtyPick properties.
        block.registerLOVBean("userId", LOVBeanMarks.USER()); // NOI18N
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS()); // NOI18N
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS()); // NOI18N
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM()); // NOI18N
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM()); // NOI18N
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS()); // NOI18N
        block.registerLOVBean("toStoreId", LOVBeanMarks.STOREMAS()); // NOI18N
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1()); // NOI18N
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2()); // NOI18N
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3()); // NOI18N
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4()); // NOI18N
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5()); // NOI18N
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS()); // NOI18N
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC()); // NOI18N
        block.registerLOVBean("orgId", LOVBeanMarks.ORG()); // NOI18N
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("whzoneId", LOVBeanMarks.WHZONE());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS()); // NOI18N
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.PICKTYPE());
        // Labels come from the bundle, so a missing key makes getString throw
        // MissingResourceException during field initialization and the object is never built.
        block.addCalculator(CalculatorMarks.FieldCalculator("uomQty", bundle.getString("CALCULATOR_UOM_QTY"))); // NOI18N
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY"))); // NOI18N
        return block;
    }

    /**
     * Builds two equality criteria, locId and docId, from the source location and document ids,
     * then queries the view with them as preloaded criteria. Always returns null, and null ids are
     * passed through unchanged.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        // LOCID, DOCID
        final String srcLocId = context.getSrcLocId();
        final String srcDocId = context.getSrcDocId();
        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // LOCID
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class); // NOI18N
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        // DOCID
        criteriaItem = new CriteriaItem("docId", String.class); // NOI18N
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        // The set is cleared right after this call, so nothing later can add to it by reusing the
        // same set.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    /**
     * Reads the user's warehouse and zone from WHZONEMAS_USER and keeps only the first row if
     * there are several. It returns null when there is no row or on any Throwable, which is
     * logged.
     */
    private WhzonemasUser getDefWhzonemasUser(final String userId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // The statement is forward-only and read-only, which is all that a single next() call
            // needs.
            preparedStatement = connection.prepareStatement(
                    "SELECT WH_ID, WHZONE_ID FROM WHZONEMAS_USER WHERE USER_ID = ?", // NOI18N
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY
            );
            preparedStatement.setObject(1, userId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                WhzonemasUser whzonemasUser = new WhzonemasUser();
                whzonemasUser.setWhId(resultSet.getString(1));
                whzonemasUser.setWhzoneId(resultSet.getString(2));
                return whzonemasUser;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting whzonemasUser", throwable);
            return null;
        } finally {
            // These run in the finally block, so the result set, statement and connection are
            // closed in reverse order of opening even after an early return.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Finds the location's store through EP_LOC and returns the first row's DEF_WH_ID. It returns
     * null when no row matches or on any error, and the column itself may also be null.
     */
    private String getDefWhId(final String locId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Uses IN rather than =, so the subquery may return several store ids without an
            // error; only the first matching row is read.
            preparedStatement = connection.prepareStatement(
                    "SELECT DEF_WH_ID FROM STOREMAS WHERE STORE_ID IN (SELECT STORE_ID FROM EP_LOC WHERE LOC_ID = ?)", // NOI18N
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY
            );
            preparedStatement.setObject(1, locId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                return resultSet.getString(1);
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting def whId", throwable);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Reads DEFWH and checks that the id exists in WHMAS, returning WH_ID as stored in that table.
     * An empty setting returns null before any connection is opened, and an unknown id or any
     * error also gives null.
     */
    private String getDefwhSetting() {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final String defwhSetting = BusinessUtility.getAppSetting(applicationHome, "DEFWH"); // NOI18N
            if (defwhSetting == null || defwhSetting.length() == 0) {
                return null;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT WH_ID FROM WHMAS WHERE WH_ID = ?", // NOI18N
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY
            );
            // The setting is bound as a parameter rather than joined into the SQL text, so its
            // content cannot change the statement.
            preparedStatement.setObject(1, defwhSetting);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                return resultSet.getString(1);
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting def whId", throwable);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

}
