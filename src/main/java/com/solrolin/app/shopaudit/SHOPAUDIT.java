/*
 * Sets up a read-only enquiry over Posaudit records: one block backed by PosauditDBT, with display
 * transforms and value-list lookups, is wrapped in an Enquiry whose view is built from the
 * application config. The constructor adds the session context, preloads a date criterion, fixes
 * the search style, and installs a criteria component and a stock-quantity action. close releases
 * the view and the criteria component. Field initializers run in declaration order before the
 * constructor body, so the block and the enquiry already exist when the view is built.
 */
package com.solrolin.app.shopaudit;

import com.bririren.beans.Posaudit;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SHOPAUDIT extends AbstractApplication {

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
        return new Block[]{
                posauditBlock
        };
    }

    /**
     * Returns 0 only when both cleanups succeed; any Throwable is logged and reported as 1. If the
     * view cleanup throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (final Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    /**
     * Pairing Posaudit with PosauditDBT routes this block's queries through that class's setup.
     * The transforms cover the unit-of-measure and system-constant fields, and each
     * registerLOVBean ties a field name to a lookup list; empId1 and empId2 share the same
     * employee list.
     */
    private Block createPosauditBlock() {
        final Block block = new Block(Posaudit.class, PosauditDBT.class);

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Posaudit_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posaudit_LineType());
        block.addTransformSupport(SystemConstantMarks.Posaudit_TransType());
        block.addTransformSupport(SystemConstantMarks.Posaudit_Type());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    private static final Log LOG = LogFactory.getLog(SHOPAUDIT.class);

    /**
     * The identity values are read from the shared session objects once, when the application
     * instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SHOPAUDIT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
    );
    /**
     * This field must stay above enquiry, because instance initializers run in textual order and
     * the Enquiry is given this block.
     */
    private final Block posauditBlock = createPosauditBlock();

    private final Enquiry enquiry = new Enquiry(posauditBlock);

    private final View enquiryView;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SHOPAUDIT() {
        // The application context is attached before the view is built, so it is in place for
        // everything the builder sets up.
        enquiry.addValueContext(applicationHome);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));

        // A BETWEEN criterion with today as both bounds makes the first search cover only the
        // current day's documents, for example rows dated today from midnight onward.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // The search style is fixed and the user cannot switch it, because the switching control
        // is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The component is also kept in a field so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The same action instance serves both as a component on the block and as the block's menu
        // item, so both trigger identical behaviour.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, posauditBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posauditBlock, stockQuantityAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, posauditBlock, new Action[]{
                    stockQuantityAction
                });
    }
}
