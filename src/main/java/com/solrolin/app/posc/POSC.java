/*
 * Builds a non-paginated enquiry screen over Postaxinv records: one block, a search criteria
 * component, and a document-date range preloaded to today. The instance registers itself as a
 * value context on the enquiry. That lets the block's database thread find it and pull mandatory
 * organisation and location filters, which are built from system settings and the current user.
 * Field initializers run before the constructor body, so applicationHome, the block and the
 * enquiry already exist when the constructor wires up the view. close releases the view and then
 * the search component.
 */
package com.solrolin.app.posc;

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
import com.bririren.pst.entity.Postaxinv;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSC extends AbstractApplication  implements ValueContext{

    public POSC() {
	enquiry.setPaginationAllowed(false);
	enquiry.addValueContext(applicationHome);
	// Registering this instance is what lets PostaxinvDBT find it among the enquiry's value
	// contexts and call getMandatoryCriteriaItems.
	enquiry.addValueContext(this);
	enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this,true));
	EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
	Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
	// A BETWEEN criterion with today as both bounds, so the initial search covers only documents
	// dated today.
	CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
	docDateCriteriaItem.setKeyWord(" BETWEEN ");
	docDateCriteriaItem.addValue(BusinessUtility.today());
	docDateCriteriaItem.addValue(BusinessUtility.today());
	preloadedCriteriaItems.add(docDateCriteriaItem);
	EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
	preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
	// The assignment inside the call keeps a reference to the component so close can clean it up
	// later.
	EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }
    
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
	return new Block[] { postaxinvBlock };
    }
    
    @Override
    public int close(int closeCondition) {
	// Returns 0 when both cleanups succeed and 1 if either throws; if the view cleanup throws, the
	// component cleanup is skipped.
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
	return this.getClass().getName();
    }
    
    @Override
    public Object getContextValue(String valueId) {
	// Only the "mandatoryCriteriaItems" id is answered; every other id yields null.
	if ("mandatoryCriteriaItems".equals(valueId)) {
	    return this.getMandatoryCriteriaItems();
	} else {
	    return null;
	}
    }

    /**
     * Each item is an SQL fragment with ? placeholders plus its bound values. For example, a
     * non-admin user with DOCORGCONT unset and DOCLOCCONT "Y" gets two items: ORG_ID = orgId and
     * the LOC_ID subquery bound to userId. An admin with DOCORGCONT "Y" gets an empty list.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
	List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // Any value other than "Y", including a missing setting, limits rows to the current
        // organisation.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        // Admin users skip the location-based restriction entirely.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to organisations that own any of the
                // user's locations.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }
    
    /**
     * The block is loaded by PostaxinvDBT. It gets name transforms for location, organisation and
     * shop, a transaction-type constant, lookup lists for locId, orgId and shopId, and field
     * calculators for the three total fields.
     */
    private Block createPostaxinvBlock() {
	Block block = new Block(Postaxinv.class, PostaxinvDBT.class);
	block.addTransformSupport(PQMarks.EpLoc_Name());
	block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
	block.registerLOVBean("locId", LOVBeanMarks.LOC());
	block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
	block.addCalculator(CalculatorMarks.FieldCalculator("totalNet"));
	block.addCalculator(CalculatorMarks.FieldCalculator("totalTax"));
	block.addCalculator(CalculatorMarks.FieldCalculator("grantTotal"));
	return block;
    }
    
    private static final Log LOG = LogFactory.getLog(POSC.class);
    /**
     * Built from the shared session's charset, location, organisation and user.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block postaxinvBlock = createPostaxinvBlock();
    /**
     * Must stay below postaxinvBlock, because field initializers run in textual order and this one
     * reads the block.
     */
    private final Enquiry enquiry = new Enquiry(postaxinvBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
