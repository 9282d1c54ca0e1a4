/*
 * Builds a point-of-sale enquiry screen over a header block with three detail blocks for lines,
 * payments and tax-invoice lines, and exposes it through the AbstractApplication contract. Field
 * initializers create the blocks first. The constructor then links the detail blocks under the
 * header, wraps the header in an Enquiry and builds the view with a default document-date search
 * of today. The class also serves as a ValueContext, supplying mandatory criteria that limit rows
 * by organisation or location based on system settings and the user's admin status. close tears
 * down the view and the criteria component.
 */
package com.solrolin.app.pos;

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
import com.bririren.pst.entity.PosTaxinvLine;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POS extends AbstractApplication implements ValueContext {

	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	public View getApplicationView() {
		return enquiryView;
	}

	/**
	 * Header block comes first, followed by its sub-blocks in the order they are linked in the
	 * constructor; a new array is built on each call.
	 */
	public Block[] getBlocks() {
		return new Block[] { posmasBlock, poslineBlock, pospayBlock, posTaxinvLineBlock };
	}

	/**
	 * Returns 0 on success and 1 if either cleanup throws. If enquiryView.cleanup throws, the
	 * criteria component is not cleaned up.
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

	public String getConextName() {
		return this.getClass().getName();
	}

	/**
	 * Only the id "mandatoryCriteriaItems" is answered; any other id gives null.
	 */
	public Object getContextValue(String valueId) {
		if ("mandatoryCriteriaItems".equals(valueId)) {
			return getMandatoryCriteriaItems();
		}
		return null;
	}

	/**
	 * The settings are read on every call, not cached. Example: a non-admin user, with DOCORGCONT
	 * not "Y" and DOCLOCCONT "Y", gets two items. One is ORG_ID = the home org, and the other
	 * limits LOC_ID to the user's locations. An admin with DOCORGCONT "Y" gets an empty list.
	 */
	public List<CriteriaItem> getMandatoryCriteriaItems() {
		List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
		CriteriaItem orgIdCriteriaItem;
		CriteriaItem locIdCriteriaItem;

		String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

		String userId = applicationHome.getUserId();
		String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
		String orgId = applicationHome.getOrgId();

		// The own-org restriction is added unless the setting is exactly "Y", so a null or any
		// other value still adds it.
		if (!"Y".equals(docorgcont)) {
			orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
			orgIdCriteriaItem.addValue(orgId);
			mandatoryCriteriaItems.add(orgIdCriteriaItem);
		}
		// Admins skip the user-based restriction entirely. Non-admins get either a location filter
		// or an org filter, never both.
		if (!BusinessUtility.isAdmin(userId)) {
			if ("Y".equals(docloccont)) {
				locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
				locIdCriteriaItem.addValue(userId);
				mandatoryCriteriaItems.add(locIdCriteriaItem);
			} else {
				// Without location control, the user may see every org that contains one of their
				// assigned locations.
				orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
				orgIdCriteriaItem.addValue(userId);
				mandatoryCriteriaItems.add(orgIdCriteriaItem);
			}
		}

		return mandatoryCriteriaItems;
	}

	/**
	 * In each calculator, the first argument is the field the total is shown under and the third
	 * selects the computation in CustomCalculator. They differ in several cases, e.g. receipt is
	 * shown under recKey. Three different totals share the totalTax field.
	 */
	private Block createPosmasBlock() {
		Block block = new Block(Posmas.class, PosmasDBT.class);

		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name1());
		block.addTransformSupport(PQMarks.EpEmp_Name2());
		block.addTransformSupport(PQMarks.PosVipClass_ClassName());
		block.addTransformSupport(PQMarks.PosShopMas_CollectionShopName());
		block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
		block.addTransformSupport(PQMarks.PosPayMethod_Name());

		block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
		block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
		block.addTransformSupport(SystemConstantMarks._TaxFlg());

		// LOV beans are keyed by property name; empId1 and empId2 share one employee list, and
		// shopId and collectionShopId share one shop list.
		block.registerLOVBean("locId", LOVBeanMarks.LOC());
		block.registerLOVBean("orgId", LOVBeanMarks.ORG());
		block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
		block.registerLOVBean("empId1", LOVBeanMarks.EMP());
		block.registerLOVBean("empId2", LOVBeanMarks.EMP());
		block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
		block.registerLOVBean("taxId", LOVBeanMarks.TAX());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		block.registerLOVBean("collectionShopId", LOVBeanMarks.POSSHOP());
		block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
		block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
		block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
		block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_RECEIPT"), "receipt"));
		block.addCalculator(new CustomCalculator("receive", bundle.getString("CALCULATOR_TOTAL_SALES"), "totalSales"));
		block.addCalculator(new CustomCalculator("payMoney", bundle.getString("CALCULATOR_SALES_EX_TAX"), "totalSalesExTax"));
		block.addCalculator(new CustomCalculator("totalTax", bundle.getString("CALCULATOR_SALES_TAX"), "totalSalesTax"));
		block.addCalculator(new CustomCalculator("totalStkQty", bundle.getString("CALCULATOR_TOTAL_QTY"), "totalStkQty"));
		block.addCalculator(new CustomCalculator("beforeDisc", bundle.getString("CALCULATOR_TOTAL_RETURN"), "totalReturn"));
		block.addCalculator(new CustomCalculator("totalDisc", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX"), "totalReturnExTax"));
		block.addCalculator(new CustomCalculator("totalTax", bundle.getString("CALCULATOR_RETURN_TAX"), "totalReturnTax"));
		block.addCalculator(new CustomCalculator("lineCount", bundle.getString("CALCULATOR_LINE_COUNT"), "lineCount"));
		block.addCalculator(new CustomCalculator("totalNet", bundle.getString("CALCULATOR_NET_SALES"), "netSales"));
		block.addCalculator(new CustomCalculator("masNo", bundle.getString("CALCULATOR_NET_SALES_EX_TAX"), "netSalesExTax"));
		block.addCalculator(new CustomCalculator("totalTax", bundle.getString("CALCULATOR_NET_TAX"), "totalNetTax"));
		block.addCalculator(new CustomCalculator("receivable", bundle.getString("CALCULATOR_RECEIVABLE"), "receivable"));
		block.addCalculator(new CustomCalculator("change", bundle.getString("CALCULATOR_TOTAL_DEPOSIT"), "totalDeposit"));
                block.addCalculator(new CustomCalculator("totalPts", bundle.getString("CALCULATOR_TOTAL_PTS"), "totalPts"));
		block.addCalculator(new CustomCalculator("grantTotal", bundle.getString("CALCULATOR_TOTAL_REFUND"), "totalRefund"));
		block.addCalculator(new CustomCalculator("totalPrepayQty", bundle.getString("CALCULATOR_TOTAL_PREPAY_QTY"), "totalPrepayQty"));
		block.addCalculator(new CustomCalculator("totalPrepayAmout", bundle.getString("CALCULATOR_TOTAL_PREPAY_AMOUNT"), "totalPrepayAmout"));
                block.addCalculator(new CustomCalculator("roundAmt", bundle.getString("CALCULATOR_ROUND_AMT"), "roundAmt"));

		return block;
	}

	private Block createPoslineBlock() {
		Block block = new Block(Posline.class, PoslineDBT.class);

		block.addTransformSupport(PQMarks.PosShopMas_ShopName());
		block.addTransformSupport(PQMarks.EpEmp_Name1());
		block.addTransformSupport(PQMarks.EpEmp_Name2());
		block.addTransformSupport(PQMarks.Stkuom_Name());
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(PQMarks.StkmasAttr1_Name());
		block.addTransformSupport(PQMarks.StkmasAttr2_Name());
		block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
		block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
		block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
		block.addTransformSupport(PQMarks.PosMcCode_McName());
		block.addTransformSupport(PQMarks.PosVipMas_Name());
		block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.PosPayMethod_Name());
		block.addTransformSupport(PQMarks.Invmove_Name());

		block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
		block.addTransformSupport(SystemConstantMarks.Posline_LineType());
		block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
		block.addTransformSupport(SystemConstantMarks.Posline_TransType());
		block.addTransformSupport(SystemConstantMarks._TaxFlg());

		return block;
	}

	private Block createPospayBlock() {
		Block block = new Block(Pospay.class, PospayDBT.class);

		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());

		block.addTransformSupport(SystemConstantMarks._RefFlg());
		block.addTransformSupport(SystemConstantMarks._PtsFlg());

		return block;
	}

	private Block createPosTaxinvLineBlock() {
		Block block = new Block(PosTaxinvLine.class, PosTaxinvLineDBT.class);

		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.PosShopMas_ShopName());
		block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());

		return block;
	}
	private static final Log LOG = LogFactory.getLog(POS.class);
	/**
	 * Field initializers run in declaration order before the constructor body. bundle must come
	 * before posmasBlock because createPosmasBlock reads it, and moving it below would throw a
	 * NullPointerException.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("pos", BundleControl.getAppBundleControl());
	private final ApplicationHome applicationHome = new ApplicationHome(POS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block posmasBlock = createPosmasBlock();
	private final Block poslineBlock = createPoslineBlock();
	private final Block pospayBlock = createPospayBlock();
	private final Block posTaxinvLineBlock = createPosTaxinvLineBlock();
	/**
	 * Assigned in the constructor; searchCriteriaCompoundComponent is assigned inline at its
	 * install call.
	 */
	private final Enquiry enquiry;
	private final View enquiryView;
	private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

	public POS() {
		// Sub-blocks must be linked before the Enquiry is built from the header block.
		posmasBlock.addSubBlock(poslineBlock);
		posmasBlock.addSubBlock(pospayBlock);
		posmasBlock.addSubBlock(posTaxinvLineBlock);
		enquiry = new Enquiry(posmasBlock);
		enquiry.setPaginationAllowed(false);
		// Both the application home and this object are registered, so the mandatory criteria can
		// be requested by id.
		enquiry.addValueContext(applicationHome);
		enquiry.addValueContext(this);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// Both bounds are today's date, so the first search covers the current day only.
		CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
		docDateCriteriaItem.setKeyWord(" BETWEEN ");
		docDateCriteriaItem.addValue(BusinessUtility.today());
		docDateCriteriaItem.addValue(BusinessUtility.today());
		preloadedCriteriaItems.add(docDateCriteriaItem);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
		// Keeping this reference lets close clean the component up later.
		EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
		// The report action is bound to the header block.
		Action reportActionForLine = new ReportAction(enquiryView, posmasBlock);

		EnquiryViewBuilder.installComponent(enquiryView, posmasBlock, reportActionForLine);
	}
}
