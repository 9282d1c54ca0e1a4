/*
 * Builds a warehouse-out enquiry screen over the Enqwhout bean and answers the enquiry's requests
 * as a value context. Field initializers run first, in declaration order: the application home
 * from the shared session values, then the block, then the Enquiry that wraps it. The constructor
 * then registers the value contexts, builds the view, and preloads default criteria: today's
 * document date, the organisation, and the user's default warehouse and zone read from
 * WHZONEMAS_USER. It then installs the criteria component, the shortcut panel and the actions.
 * Later the view can ask this object for mandatory criteria or send it a goto-enquiry context, and
 * close releases the view and the criteria component.
 */
package com.solrolin.app.enqwhout;

import com.bririren.beans.Enqwhout;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.WhzonemasUser;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plays two roles: the application (blocks, view, close) and a ValueContext that the constructor
 * registers on its own enquiry through addValueContext(this).
 */
public class ENQWHOUT extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new one-element array is built on every call; the block inside is always the same
     * instance.
     */
    public Block[] getBlocks() {
        return new Block[]{enqwhoutBlock};
    }

    /**
     * The view is cleaned before the criteria component, so if the view's cleanup throws, the
     * component's cleanup is skipped. Returns 0 on success and 1 after logging any Throwable;
     * closeCondition is not read.
     */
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
    // value context
    // the identifier of the value context
    public String getConextName() {
        // The name is the fully qualified class name, for example
        // com.solrolin.app.enqwhout.ENQWHOUT.
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, with a list built fresh on each call; any
     * other id, including null, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    // this method uses the given value context to perform the desired action and optional return a new value context
    // as the result of the action
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry contexts trigger work, and gotoEnquiry itself returns null, so this
        // method returns null in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * The organisation equality item is always first. The stock reference category clause is
     * appended only for a non-admin user whose clause is non-null and non-empty, so an admin gets
     * 1 item and a restricted user usually gets 2.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        //Mandatory Criteria #1 - ORGANIZATION ID
        String orgId = applicationHome.getOrgId();
        final String fieldName = "orgId";
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(fieldName, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        // STOCK REFERENCE CATEGORY ACCESS
        String userId = applicationHome.getUserId();
        // Admin users skip the access-control lookup entirely and are limited by organisation
        // alone.
        if (!BusinessUtility.isAdmin(userId)) {
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQWHOUT");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                // This item is built from the clause text alone, with no field name or keyword,
                // unlike the organisation item above.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }

        }
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer, so it runs before the constructor body and before
     * enquiryView exists. It must therefore not touch the view or the enquiry. The block pairs the
     * Enqwhout bean with the EnqwhoutDBT class.
     */
    private Block createEnqwhoutBlock() {
        Block block = new Block(Enqwhout.class, EnqwhoutDBT.class);

        // register transform supports
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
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
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.addTransformSupport(SystemConstantMarks.Enqwhout_SrcAppCode());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        // register lov beans
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());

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
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOC());

        // register calculators        
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        
        return block;
    }

    /**
     * Re-queries the open view for one source document. It builds two equality items, locId and
     * docId, from the incoming context and runs them through queryWithPreloaded. Null source
     * values are passed through unchanged.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();

        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        // The local set is emptied once the query call has returned.
        criteriaItems.clear();

        return null;
    }

    /**
     * Looks up the user's default warehouse and zone. Only the first row is used if several exist.
     * It returns null when there is no row or when any Throwable occurs, and the error is logged.
     */
    private WhzonemasUser getDefWhzonemasUser(String userId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor is enough, since at most one row is read once.
            preparedStatement = connection.prepareStatement(
                    "SELECT WH_ID, WHZONE_ID FROM WHZONEMAS_USER WHERE USER_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, userId);

            resultSet = preparedStatement.executeQuery();

            // A user without a row yields null, and the constructor then adds no warehouse or zone
            // criteria.
            if (!resultSet.next()) {
                return null;
            }

            WhzonemasUser whzonemasUser = new WhzonemasUser();
            whzonemasUser.setWhId(resultSet.getString(1));
            whzonemasUser.setWhzoneId(resultSet.getString(2));
            return whzonemasUser;
        } catch (Throwable throwable) {
            LOG.error("error getting whzonemasUser", throwable);
            return null;
        } finally {
            // Resources are released in reverse order of opening, even after an early return or an
            // exception.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private static final Log LOG = LogFactory.getLog(ENQWHOUT.class);
    /**
     * The session's charset, location, organisation and user are captured once at construction;
     * the application name is the simple class name, ENQWHOUT.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQWHOUT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Declaration order matters: enquiry is initialised from enqwhoutBlock, so moving this line
     * below enquiry would pass null to the Enquiry constructor.
     */
    private final Block enqwhoutBlock = createEnqwhoutBlock();
    private final Enquiry enquiry = new Enquiry(enqwhoutBlock);
    /**
     * Both finals are assigned in the constructor and are both used later by close.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The application home and this object are registered as value contexts before
     * buildEnquiryView runs. The configuration is loaded through ConfigUtility.loadAppConfig(this,
     * true).
     */
    public ENQWHOUT() {
        // setup enquiy
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // setup preloader
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Both bounds are today, so the default date range covers just the current day, for
        // example from and to both set to the same date.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());

        preloadedCriteriaItems.add(docDateCriteriaItem);

        // The preloaded organisation item repeats the mandatory one, but mandatory items are
        // supplied separately through getContextValue.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        // This database lookup runs during construction. The warehouse and zone defaults are added
        // only when a row was found, as a pair taken from the same row.
        WhzonemasUser defWhzonemasUser = getDefWhzonemasUser(applicationHome.getUserId());
        if (defWhzonemasUser != null) {
            CriteriaItem whIdCriteriaItem = new CriteriaItem("whId", String.class);
            whIdCriteriaItem.setKeyWord("=");
            whIdCriteriaItem.setValue(defWhzonemasUser.getWhId());
            preloadedCriteriaItems.add(whIdCriteriaItem);
            CriteriaItem whzoneIdCriteriaItem = new CriteriaItem("whzoneId", String.class);
            whzoneIdCriteriaItem.setKeyWord("=");
            whzoneIdCriteriaItem.setValue(defWhzonemasUser.getWhzoneId());
            preloadedCriteriaItems.add(whzoneIdCriteriaItem);
        }

        // The name and model items carry only the LIKE keyword and no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // The preloaded set is handed to the view and then cleared locally, as in gotoEnquiry.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // setup compound component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // setup table's display convenience
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, enqwhoutBlock, true);
        EnquiryViewBuilder.installComponent(enquiryView, enqwhoutBlock, new BIShortCutPanel(enquiryView, this));
        // setup actions
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqwhoutBlock, 3, "srcAppCode", "recKey", "locId");
        Action generateAction = new GenerateAction(enquiryView, enqwhoutBlock);
        Action specialExportAction = new SpecialExportAction(enquiryView, enqwhoutBlock);
        // with button
        EnquiryViewBuilder.installComponent(enquiryView, enqwhoutBlock, viewSourceAction);
        // with button
        EnquiryViewBuilder.installComponent(enquiryView, enqwhoutBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqwhoutBlock, specialExportAction);
        // with menu item
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwhoutBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwhoutBlock, new Action[]{generateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwhoutBlock, new Action[]{specialExportAction});

    }
}
