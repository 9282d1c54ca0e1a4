/*
 * Sets up a single-block enquiry screen over price-simulator records. Field initializers build the
 * application home from shared session values, the block with its lookups and transforms, and the
 * enquiry over that block. The constructor then builds the view and preloads criteria for today,
 * the organisation and the shop found for the current location. It limits those criteria to
 * equality and installs the criteria component, a custom search action and a view-source action.
 * close releases the view and the criteria component.
 */
package com.solrolin.app.camenq;

import com.bririren.beans.PosCamPriceSimulator;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CAMENQ extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call, always holding the same block instance.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {posCamPriceSimulatorBlock};
    }

    /**
     * Cleans up the view first, then the criteria component, and returns 0 on success or 1 if
     * either throws. A throw from the view cleanup skips the component's cleanup. closeCondition
     * is not consulted.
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

    /**
     * The lookup beans are registered under the field names pluId, vipId and shopId, the same
     * names the constructor uses for its criteria items.
     */
    private Block createPosCamPriceSimulatorBlock() {
        Block block = new Block(PosCamPriceSimulator.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks.PosCamPriceSimulator_SimulatorType());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        return block;
    }

    /**
     * Returns SHOP_ID from the first matching row only. It returns null both when no row matches
     * and when any error is thrown, after logging it, so the shopId criterion can be preloaded
     * with null.
     */
    private String getShopId(String locId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, locId);
            resultSet = preparedStatement.executeQuery();
            
            if (resultSet.next()) {
                return resultSet.getString(1);
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking shop id", throwable);
            return null;
        } finally {
            // Closes the result set, the statement and the connection on every path, including the
            // early returns inside the try.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(CAMENQ.class);
    private final ApplicationHome applicationHome = new ApplicationHome(CAMENQ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, so this block must be declared above the
     * enquiry that receives it. Otherwise the enquiry would get null.
     */
    private final Block posCamPriceSimulatorBlock = createPosCamPriceSimulatorBlock();
    private final Enquiry enquiry = new Enquiry(posCamPriceSimulatorBlock);
    /**
     * Assigned only in the constructor, because building the view needs the enquiry configured
     * first.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CAMENQ() {
        // Turns pagination off and registers the application home as a value context before the
        // view is built from the enquiry and the loaded app config.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // docDate starts at today and orgId at the session organisation. pluId gets the "="
        // keyword but no value, so the user fills it in.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord("=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
        shopIdCriteriaItem.setKeyWord("=");
        shopIdCriteriaItem.setValue(getShopId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(shopIdCriteriaItem);
        CriteriaItem pluIdCriteriaItem = new CriteriaItem("pluId", String.class);
        pluIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(pluIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // criteria item limitations
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "shopId", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "vipId", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "pluId", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[] {"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {"shopId", "vipId", "pluId", "docDate"});
        
        // Fixes the search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps a reference to the component so close can clean it
        // up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        
        // view source action
        Action viewSourceAction = new ViewSourceAction(enquiryView, posCamPriceSimulatorBlock, 3, "mcAppCode", "mcRecKey", "mcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, posCamPriceSimulatorBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posCamPriceSimulatorBlock, new Action[] {viewSourceAction});
    }
    
}
