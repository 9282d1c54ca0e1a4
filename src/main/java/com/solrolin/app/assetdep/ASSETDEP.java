/*
 * Builds an enquiry screen over asset depreciation documents: a master block of Assetdepmas rows
 * with sub-blocks for Assetdepline lines, optionally Assetdepref references, and DocumentTrace
 * history. The constructor creates each block with its database thread and attaches the sub-blocks
 * to the master. It then wraps the master in an Enquiry that carries the applicationHome context
 * and builds the view from the app config. Next it preloads search criteria, some driven by the
 * DEFDATE app setting, and installs panels, menu items and actions on particular blocks. close
 * releases the view and the search component.
 */
package com.solrolin.app.assetdep;

import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.Assetdepline;
import com.bririren.pst.entity.Assetdepmas;
import com.bririren.pst.entity.Assetdepref;
import com.solrolin.app.bintake.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ASSETDEP extends AbstractApplication {

	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	public View getApplicationView() {
		return enquiryView;
	}

	/**
	 * Returns all four blocks, including assetdeprefBlock even when the MASREF setting kept it
	 * from being attached under the master.
	 */
	public Block[] getBlocks() {
		return new Block[] {
			assetdepmasBlock,
			assetdeplineBlock,
			assetdeprefBlock,
			documentTraceBlock
		};
	}

	/**
	 * Cleans up the view first and then the search component, returning 0 when both succeed and 1
	 * after logging if either throws. If enquiryView.cleanup throws, the search component is not
	 * cleaned. closeCondition is not consulted.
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


	/**
	 * Master block: name transforms for location, org, user, employee, department, project and the
	 * ten analysis codes, a status flag mapping, and a pick list for each id field.
	 */
	private Block createAssetdepmasBlock() {
		Block block = new Block(Assetdepmas.class, AssetdepmasDBT.class);
		// Setup additional transform
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.Projmas_Name());
		
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

		block.addTransformSupport(SystemConstantMarks.Assetdepmas_StatusFlg());
		
		// Setup additional LOV
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		// Each LOV is keyed by a property-name string. createUserId and lastupdateUserId share the
		// USER list, and anaId1 to anaId10 pair with GLANAID01 to GLANAID10.
		block.registerLOVBean("orgId", LOVBeanMarks.ORG());
		block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());

		block.registerLOVBean("createUserId", LOVBeanMarks.USER());
		block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
		
		block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
		block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
		block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
		block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
		block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
		block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
		block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
		block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
		block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
		block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
		return block;
	}

	/**
	 * Line block: name transforms for department, employee, four account columns, stock item,
	 * cost, unit of measure and the analysis codes. The pool set up at the end is given the column
	 * names lineMsg and colorMap.
	 */
	private Block createAssetdeplineBlock() {
		Block block = new Block(Assetdepline.class, AssetdeplineDBT.class);
		// Setup additional transform
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.Accmas_AssetAccName());
		block.addTransformSupport(PQMarks.Accmas_DeprAccName());
		block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
		block.addTransformSupport(PQMarks.Accmas_FeeAccName());
		
		block.addTransformSupport(PQMarks.Stkmas_Name());
		block.addTransformSupport(PQMarks.Costmas_Description());
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
		
		block.addTransformSupport(PQMarks.Stkmas_NameLang());

		// Setup TransformSupportPool
		block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] { "lineMsg", "colorMap" }));
		
		return block;
	}

	/**
	 * No extra transforms or pick lists; rows come from AssetdeprefDBT, which filters on the
	 * selected master's recKey.
	 */
	private Block createAssetdeprefBlock() {
		Block block = new Block(Assetdepref.class, AssetdeprefDBT.class);
		
		return block;
	}

	/**
	 * The trace rows' srcAppCode, srcRecKey and srcLocId fields are what the view-source action
	 * installed in the constructor reads.
	 */
	private Block createDocumentTraceBlock() {
		Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
		block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
		block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
		return block;
	}



	private static final Log LOG = LogFactory.getLog(ASSETDEP.class);

	/**
	 * Built from the shared session charset, location, org and user when the field is initialised,
	 * which happens before the constructor body runs. It is therefore ready for block creation,
	 * the Enquiry value context and the preloaded userId and locId criteria.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(ASSETDEP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block assetdepmasBlock;
	private final Block assetdeplineBlock;
	private final Block assetdeprefBlock;
	private final Block documentTraceBlock;


	private final Enquiry enquiry;
	private final View enquiryView;
	private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

	public ASSETDEP() {

		// Only the exact value "N" keeps the reference block off the master; null or any other
		// value attaches it. For example, unset or "Y" gives three sub-blocks, while "N" gives
		// line and trace only.
		String refSetting = BusinessUtility.getSetting("MASREF");

		// Create blocks
		assetdepmasBlock = createAssetdepmasBlock();
		assetdeplineBlock = createAssetdeplineBlock();
		assetdeprefBlock = createAssetdeprefBlock();
		documentTraceBlock = createDocumentTraceBlock();

		// Setup block relationship
		assetdepmasBlock.addSubBlock(assetdeplineBlock);
		if (refSetting == null || !"N".equals(refSetting)) {
			assetdepmasBlock.addSubBlock(assetdeprefBlock);
		}
		assetdepmasBlock.addSubBlock(documentTraceBlock);
		
		// Enquiry
		enquiry = new Enquiry(assetdepmasBlock);
		// AssetdepmasDBT.setup looks this context up through findApplicationHome and builds no SQL
		// when it is missing.
		enquiry.addValueContext(applicationHome);
		DefaultSecurityControl securityControl = new DefaultSecurityControl();
		enquiry.setSecurityControl(securityControl);

		// View
		Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		// Fixes the search style and hides the style switch. The compound criteria component is
		// kept in a field so close can clean it up.
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
		EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

		// Preloaded criteria items
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		CriteriaItem criteriaItem;

		// This copy, with home app code ASSETDEPN, is used only for the DEFDATE lookup below.
		// AssetdepmasDBT makes the same substitution for access control.
		ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		modifiedApplicationHomeVariable.setHomeAppCode("ASSETDEPN");
		criteriaItem = new CriteriaItem("userId", String.class);
		criteriaItem.setKeyWord("=");
		criteriaItem.setValue(applicationHome.getUserId());
			// userId and locId start filled with the current user and location. docId, description
			// and remark are added with a LIKE keyword and no value.
			preloadedCriteriaItems.add(criteriaItem);

			criteriaItem = new CriteriaItem("locId", String.class);
			criteriaItem.setKeyWord("=");
			criteriaItem.setValue(applicationHome.getLocId());
			preloadedCriteriaItems.add(criteriaItem);
			
			criteriaItem = new CriteriaItem("docId", String.class);
			criteriaItem.setKeyWord(" LIKE ");
			preloadedCriteriaItems.add(criteriaItem);

			criteriaItem = new CriteriaItem("description", String.class);
			criteriaItem.setKeyWord(" LIKE ");
			preloadedCriteriaItems.add(criteriaItem);

			criteriaItem = new CriteriaItem("remark", String.class);
			criteriaItem.setKeyWord(" LIKE ");
			preloadedCriteriaItems.add(criteriaItem);
			
			// "A" gives docDate on or after today, and "B" gives on or before today. "C" gives a
			// BETWEEN with today as both bounds, so only today's documents match. Any other value,
			// or null, adds no date criterion.
			String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
			if ("A".equals(defdateAppSetting)) {
				criteriaItem = new CriteriaItem("docDate", Date.class);
				criteriaItem.setKeyWord(">=");
				criteriaItem.setValue(BusinessUtility.today());
				preloadedCriteriaItems.add(criteriaItem);
			}  else if ("B".equals(defdateAppSetting)) {
				criteriaItem = new CriteriaItem("docDate", Date.class);
				criteriaItem.setKeyWord("<=");
				criteriaItem.setValue(BusinessUtility.today());
				preloadedCriteriaItems.add(criteriaItem);
			}  else if ("C".equals(defdateAppSetting)) {
				criteriaItem = new CriteriaItem("docDate", Date.class);
				criteriaItem.setKeyWord(" BETWEEN ");
				criteriaItem.addValue(BusinessUtility.today());
				criteriaItem.addValue(BusinessUtility.today());
				preloadedCriteriaItems.add(criteriaItem);
			}

		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, assetdepmasBlock, true);

		// Install component
		DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		// The master gets the standard panel and the transition menu. The line block gets the
		// stock quantity action and the trace block the view-source action, each installed both as
		// a component and as a menu item.
		documentStandardFunctionPanel.setFunctionAvailable(1, false);
		EnquiryViewBuilder.installComponent(enquiryView, assetdepmasBlock, documentStandardFunctionPanel);
		DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, assetdepmasBlock, documentTransitionFunctionGroup.getActions());
		Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, assetdeplineBlock);
		// The view-source action is given the trace field names for source app, record key and
		// location. A double click on a trace row also triggers it.
		Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
		EnquiryViewBuilder.installComponent(enquiryView, assetdeplineBlock, stockQuantityActionForLine);
		EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
		EnquiryViewBuilder.installMenuItem(enquiryView, assetdeplineBlock, new Action[]{stockQuantityActionForLine});
		EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
		EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
		
		EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
	}

}
