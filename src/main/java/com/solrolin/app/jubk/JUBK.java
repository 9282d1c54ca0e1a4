/*
 * Sets up an enquiry screen over Jubk rows: one block described by Jubk and JubkDBT gets
 * display-name transforms and lookup lists, an Enquiry wraps that block, and EnquiryViewBuilder
 * turns it into the view handed back to the framework. The constructor seeds the search with the
 * organisation's current fiscal year and period when one exists, limits which operators each
 * criterion accepts, and installs the search-criteria panel. An application setting decides
 * whether searching runs the report query directly or goes through an extra report-preparation
 * panel. The class also acts as a value context so the enquiry can ask it for a mandatory
 * site-number filter.
 */
package com.solrolin.app.jubk;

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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.app.jubk.bean.Jubk;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JUBK extends AbstractApplication implements
	ValueContext {

	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	public View getApplicationView() {
		return enquiryView;
	}

	public Block[] getBlocks() {
		return new Block[] { jubkBlock };
	}

	/**
	 * Cleans up the view, then the preparation panel (null when AUTO_PREPARE_REPORT is "Y"), then
	 * the search panel. Returns 0 when all succeed; the first Throwable is logged, the remaining
	 * cleanups are skipped and 1 is returned.
	 */
	public int close(int closeCondition) {
		try {
			enquiryView.cleanup();
			if (null != prepareReportCompoundComponent) {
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
	 * Returns the fully qualified class name, com.solrolin.app.jubk.JUBK, as this context's name.
	 */
	public String getConextName() {
		return this.getClass().getName();
	}

	/**
	 * Only the id "mandatoryCriteriaItems" is answered, with a freshly built list each call; any
	 * other id, including null, gives null.
	 */
	public Object getContextValue(String valueId) {
		if ("mandatoryCriteriaItems".equals(valueId)) {
			return getMandatoryCriteriaItems();
		} else {
			return null;
		}
	}

	/**
	 * Builds a single "siteNum = current site" item. The Integer type matches Jubk.siteNum, and
	 * the value is read from EpbSharedObjects at call time.
	 */
	public List<CriteriaItem> getMandatoryCriteriaItems() {
		List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
		//SiteNum
		CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
		siteNumCriteriaItem.setKeyWord("=");
		siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
		mandatoryCriteriaItems.add(siteNumCriteriaItem);
		return mandatoryCriteriaItems;
	}
	
	/**
	 * The strings given to registerLOVBean are Jubk property names, so they must follow that
	 * bean's getters. accId and glAccId share the account list, and projId and refProjId share the
	 * all-projects list.
	 */
	private Block createJubkBlock() {
		Block block = new Block(Jubk.class, JubkDBT.class);
		block.addTransformSupport(PQMarks.Accmas_GlAccName());
		block.addTransformSupport(PQMarks.Accmas_AccName());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.Csmas_Name());
		block.addTransformSupport(PQMarks.Prodmas_Name());
		block.addTransformSupport(PQMarks.EpDivision_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.Projmas_Name());
		block.addTransformSupport(PQMarks.Projmas_RefProjName());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.Paytype_Name());
		block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
		block.addTransformSupport(PQMarks.Accmas_VAccName());
		block.addTransformSupport(PQMarks.EpTax_Name());
		block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
		
		block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("divId", LOVBeanMarks.DIVISION());
		block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
		block.registerLOVBean("refProjId", LOVBeanMarks.PROJMASALL());
		block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
		block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("glAccId", LOVBeanMarks.ACCMAS());
		block.registerLOVBean("VAccId", LOVBeanMarks.VACCMAS());
		block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
		return block;
	}

	private static final Log LOG = LogFactory.getLog(JUBK.class);
	private final ApplicationHome applicationHome = new ApplicationHome(JUBK.class.getSimpleName(),
		EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
		EpbSharedObjects.getUserId());
	/**
	 * Field initializers run in textual order before the constructor body, so applicationHome and
	 * jubkBlock exist before enquiry is built from jubkBlock.
	 */
	private final Block jubkBlock = createJubkBlock();
	private final Enquiry enquiry = new Enquiry(jubkBlock);
	private final View enquiryView;
	private final PrepareReportCompoundComponent prepareReportCompoundComponent;
	private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

	/**
	 * Both value contexts are registered before the view is built, so the enquiry can draw values
	 * from the application home and from getContextValue.
	 */
	public JUBK() {
		enquiry.addValueContext(applicationHome);
		enquiry.addValueContext(this);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
			ConfigUtility.loadAppConfig(this, true));
		//set preloaded criteria
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		//period
		Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
		// With no current period, the four year/period items are left out and only accId, deptId
		// and divId are preloaded. Otherwise the from and to values are equal: if getFyear() gives
		// 7 and getFperiod() gives 3, the range is year "7" to "7", period "3" to "3", a single
		// period.
		if (null != fperiod) {
			//year from
			CriteriaItem fromYearCriteriaItem = new CriteriaItem("yearFrom", String.class);
			fromYearCriteriaItem.setKeyWord("=");
			fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
			preloadedCriteriaItems.add(fromYearCriteriaItem);
			//year to
			CriteriaItem toYearCriteriaItem = new CriteriaItem("yearTo", String.class);
			toYearCriteriaItem.setKeyWord("=");
			toYearCriteriaItem.setValue(fperiod.getFyear().toString());
			preloadedCriteriaItems.add(toYearCriteriaItem);
			//period from
			CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("periodFrom", String.class);
			fromPeriodCriteriaItem.setKeyWord("=");
			fromPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
			preloadedCriteriaItems.add(fromPeriodCriteriaItem);
			//period to
			CriteriaItem toPeriodCriteriaItem = new CriteriaItem("periodTo", String.class);
			toPeriodCriteriaItem.setKeyWord("=");
			toPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
			preloadedCriteriaItems.add(toPeriodCriteriaItem);
		}
		//addPreloadedCriteria
		CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
		accIdCriteriaItem.setKeyWord("=");
		preloadedCriteriaItems.add(accIdCriteriaItem);
		CriteriaItem deptIdCriteriaItem = new CriteriaItem("deptId", String.class);
		deptIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(deptIdCriteriaItem);
		CriteriaItem divIdCriteriaItem = new CriteriaItem("divId", String.class);
		divIdCriteriaItem.setKeyWord("=");
		preloadedCriteriaItems.add(divIdCriteriaItem);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		// Operator limits: deptId accepts only LIKE, while divId and the year/period bounds accept
		// only equality. accId has no limit, so its preset "=" can be changed.
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "deptId", new String[] { " LIKE " });
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "divId", new String[] { "=" });
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "yearFrom", new String[] { "=" });
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "periodFrom", new String[] { "=" });
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "yearTo", new String[] { "=" });
		EnquiryViewBuilder.addKeyWordLimit(enquiryView, "periodTo", new String[] { "=" });
		// VAccId is written with a capital V because that is the property name produced by Jubk's
		// getVAccId.
		EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {
				"yearFrom", "yearTo", "periodFrom", "periodTo", "accId", "deptId", "divId", "VAccId" });
		// The search style is fixed here and the user is given no control to switch it.
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		// The assignment inside the call is how the final field searchCriteriaCompoundComponent
		// gets its value.
		EnquiryViewBuilder.installCriteriaComponent(enquiryView,
			searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
		// Only the exact string "Y" enables auto-prepare; null or any other value takes the else
		// branch.
		String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(
			new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
		// The QueryReportAction flag mirrors this branch: true when no preparation panel is
		// installed, false when it is. close relies on the null set here.
		if ("Y".equals(autoPrepareReport)) {
			prepareReportCompoundComponent = null;
			EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry,
				true));
		} else {
			prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView,
				Jubk.class);
			EnquiryViewBuilder.installCriteriaComponent(enquiryView,
				prepareReportCompoundComponent);
			EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry,
				false));
		}
		// "srcCode", "srcRecKey" and "locId" are Jubk property names that the action reads from
		// the selected row.
		Action viewSourceAction = new ViewSourceAction(enquiryView, jubkBlock, 3,
			"srcCode", "srcRecKey", "locId");
		Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, jubkBlock);
		// Each action object is installed both as a component and as a menu item, so the two
		// entries share one instance.
		EnquiryViewBuilder.installComponent(enquiryView, jubkBlock, viewSourceAction);
		EnquiryViewBuilder.installComponent(enquiryView, jubkBlock, printDynamicReportAction);
		EnquiryViewBuilder
			.installMenuItem(enquiryView, jubkBlock, new Action[] { viewSourceAction });
		EnquiryViewBuilder.installMenuItem(enquiryView, jubkBlock,
			new Action[] { printDynamicReportAction });
	}
}
