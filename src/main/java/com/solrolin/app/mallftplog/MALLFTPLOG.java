/*
 * Sets up a read-only enquiry screen over MallFtpLog records. The constructor wires one data block
 * into an Enquiry and builds its view from the loaded application config. When the current
 * location has a POS shop, that shop's id is pre-filled as an equality search criterion. The view
 * is fixed to one search style, and a compound criteria component is installed. close() later
 * releases that view and component.
 */
package com.solrolin.app.mallftplog;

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
import com.bririren.pst.entity.MallFtpLog;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MALLFTPLOG extends AbstractApplication {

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
        return new Block[]{this.mallFtpLogBlock};
    }

    /**
     * Cleans up the view first, then the criteria component; if the first cleanup throws, the
     * second is skipped. The result is 0 on success and 1 after any Throwable, which is logged
     * rather than rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * The block reads MallFtpLog rows through MallFtpLogDBT, adds transform support for
     * organisation and shop names, and attaches LOV lookups to the shopId and createUserId fields.
     */
    private Block createMallFtpLogBlock() {
        Block block = new Block(MallFtpLog.class, MallFtpLogDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(MALLFTPLOG.class);
    /**
     * Instance fields initialise in declaration order, so applicationHome and mallFtpLogBlock
     * already exist when enquiry is built on the next lines; reordering these declarations would
     * pass a null block to the Enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MALLFTPLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block mallFtpLogBlock = createMallFtpLogBlock();
    private final Enquiry enquiry = new Enquiry(this.mallFtpLogBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The enquiry receives applicationHome as a value context before the view is built, and the
     * view must exist before the criteria component that wraps it.
     */
    public MALLFTPLOG() {
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        // preload the first shop of the current location as search criterion
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Only the first row returned is used, for example the first shop listed for the user's
        // LOC_ID. The query has no ORDER BY, so which row comes first is left to the database.
        List<Object> posShopMass = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", new Object[]{applicationHome.getLocId()});
        // With no shop rows, or a null result, the preloaded set stays empty and the search opens
        // with no shop filter.
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) posShopMass.get(0);
            CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
            shopIdCriteriaItem.setKeyWord("=");
            shopIdCriteriaItem.setValue(posShopMas.getShopId());
            preloadedCriteriaItems.add(shopIdCriteriaItem);
        }
        if (posShopMass != null) {
            posShopMass.clear();
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside this call's argument, so it is set exactly once,
        // after enquiryView exists.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
    }
}
