/*
 * Builds a report enquiry screen over one block of Markingrpt rows. Field initializers run first,
 * in order: they create the application home, then the block with its name transforms and lookup
 * lists, then an enquiry over that block. The constructor then registers value contexts, builds
 * the view and preloads a current-month date range. It also limits the criteria keywords and
 * installs the search, report-preparation, print and shortcut components. The class also acts as a
 * value context that supplies a mandatory site-number criterion, and close releases the view and
 * the search criteria component.
 */
package com.solrolin.app.markingrpt;

import com.bririren.beans.Markingrpt;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MARKINGRPT extends AbstractApplication implements ValueContext {

	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	public View getApplicationView() {
		return enquiryView;
	}

	public Block[] getBlocks() {
		return new Block[]{markingrptBlock};
	}

	/**
	 * Returns 0 when both cleanups finish and 1 after logging any Throwable. If the view cleanup
	 * throws, the search component cleanup is skipped.
	 */
	public int close(int closeCondition) {
		try {
			enquiryView.cleanup();
			searchCriteriaCompoundComponent.cleanup();
			//no more clear up did.
			return 0;
		} catch (Throwable ex) {
			LOG.error(this, ex);
			return 1;
		}
	}

	public String getConextName() {
		return this.getClass().getName();
	}

	/**
	 * Only the id "mandatoryCriteriaItems" yields a value. Any other id, including null, returns
	 * null because the literal is the receiver of equals.
	 */
	public Object getContextValue(String valueId) {
		if ("mandatoryCriteriaItems".equals(valueId) 
		|| "mandatoryCriteriaItems".equals(valueId)) {
			return getMandatoryCriteriaItems();
		}
		return null;
	}

	/**
	 * Builds a new one-item list on every call. The item requires siteNum to equal the shared site
	 * number read at call time, so a site change is picked up by the next query.
	 */
	public List<CriteriaItem> getMandatoryCriteriaItems() {
		List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
		CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
		siteNumCriteriaItem.setKeyWord("=");
		siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
		mandatoryCriteriaItems.add(siteNumCriteriaItem);
		return mandatoryCriteriaItems;
	}
	
	/**
	 * Adds the status-flag and name transforms from the constant and query mark tables. It then
	 * attaches lookup lists to nine properties by name, so the names must match Markingrpt
	 * property names.
	 */
	private Block createMarkingrptBlock() {
		Block block = new Block(Markingrpt.class, MarkingrptDBT.class);
		block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
		block.addTransformSupport(SystemConstantMarks.SalelogView_InvStatusFlg());
		block.addTransformSupport(SystemConstantMarks.PurlogView_SinvStatusFlg());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.Marking_Name());
		block.addTransformSupport(PQMarks.Purtype_Name());
		block.addTransformSupport(PQMarks.Salescat1_Name());
		block.addTransformSupport(PQMarks.Salescat2_Name());
		block.addTransformSupport(PQMarks.Salescat3_Name());
		block.addTransformSupport(PQMarks.Saletype_Name());
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(PQMarks.Stkuom_Name());
		block.addTransformSupport(PQMarks.Mlvessel_Name());
		
		block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("marking", LOVBeanMarks.MARKING());
		block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
		block.registerLOVBean("glaccgroupId", LOVBeanMarks.GLACCGROUP());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		return block;
	}
	
	//fields
	private static final Log LOG = LogFactory.getLog(MARKINGRPT.class);
	private final ApplicationHome applicationHome = new ApplicationHome(MARKINGRPT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	/**
	 * This runs during field initialization, so createMarkingrptBlock must not read enquiry or any
	 * later field. The block must also exist before the next line builds the enquiry from it.
	 */
	private final Block markingrptBlock = createMarkingrptBlock();
	private final Enquiry enquiry = new Enquiry(markingrptBlock);
	/**
	 * The view and both compound components are assigned only in the constructor, after the
	 * enquiry has its contexts.
	 */
	private final View enquiryView;
	private final PrepareReportCompoundComponent prepareReportCompoundComponent;
	private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

	public MARKINGRPT() {
		//Disables pagination
		enquiry.setPaginationAllowed(false);
		
		//context handling
		enquiry.addValueContext(applicationHome);
		// Registering this lets the enquiry call getContextValue for the mandatory site criterion.
		// It comes after applicationHome in registration order.
		enquiry.addValueContext(this);
				
		//view (UI) initialization
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

		//preloaded criteria items set
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// Computes the current month's bounds from the business date. For 15 March, setting the
		// day to 1 gives 1 March. Adding a month gives 1 April, and subtracting a day gives 31
		// March. In a leap-year February the same steps end on 29 February.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(BusinessUtility.today());
		calendar.set(Calendar.DATE, 1);
		Date firstDayOfCurrMonth = calendar.getTime();
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DATE, -1);
		Date lastDayOfCurrMonth = calendar.getTime();
		CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
		// BETWEEN takes the two values in order: the first day, then the last day.
		docDateCriteriaItem.setKeyWord(" BETWEEN ");
		docDateCriteriaItem.addValue(firstDayOfCurrMonth);
		docDateCriteriaItem.addValue(lastDayOfCurrMonth);
		preloadedCriteriaItems.add(docDateCriteriaItem);

		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

		preloadedCriteriaItems.clear();
		
		//criteria items customization

		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "marking", new String[]{"="});
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "custId", new String[]{"="});
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "vslId", new String[]{"="});
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "saletypeId", new String[]{"="});		
		// docDate accepts BETWEEN, matching the preloaded range, or an exact date. The four lookup
		// fields above accept only equality.
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[] { " BETWEEN ", "=" });
		EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"docDate","marking","custId","vslId","saletypeId"});
		
		//search style
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		// Hiding the switch keeps the user on search style 1.
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
				
		//install Criteria Component
		searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
		// The search criteria component is kept in a field because close must clean it up. The
		// report preparation component is installed next against the same view.
		EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
		prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Markingrpt.class);
		EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
		
		//customizing default button action
		EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
		
		//Installs PrintDynamicReportAction
		Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, markingrptBlock);
		// The same print action instance is placed both as a block component and as a menu item,
		// so both trigger one action.
		EnquiryViewBuilder.installComponent(enquiryView, markingrptBlock, printDynamicReportAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, markingrptBlock, new Action[]{printDynamicReportAction});
		// The shortcut panel receives this application as well as the view.
		BIShortCutPanel biShortCutPanel = new BIShortCutPanel(enquiryView, this);
		EnquiryViewBuilder.installComponent(enquiryView, markingrptBlock, biShortCutPanel);
	}
}
