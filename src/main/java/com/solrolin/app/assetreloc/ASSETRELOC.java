/*
 * Builds an enquiry screen over linked blocks. The root block holds Assetrelocmas rows, and the
 * line, ref and document-trace blocks are sub-blocks under it; each block reads its rows through
 * its own DBT class. The constructor wires everything in one pass: it builds the blocks, links
 * them, and creates the Enquiry around the root block. It then builds the view from that enquiry
 * and installs search criteria, panels, menu items and actions on the view. The first search is
 * seeded from the user and location in applicationHome and from the DEFDATE setting, and close
 * releases the view and the criteria component.
 */
package com.solrolin.app.assetreloc;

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
import com.bririren.pst.entity.Assetrelocline;
import com.bririren.pst.entity.Assetrelocmas;
import com.bririren.pst.entity.Assetrelocref;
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

public class ASSETRELOC extends AbstractApplication {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new array on each call and lists all four blocks, even when the constructor did
     * not attach the ref block as a sub-block.
     */
    public Block[] getBlocks() {
        return new Block[] {
        	assetrelocmasBlock,
	        assetreloclineBlock,
	        assetrelocrefBlock,
	        documentTraceBlock,
        };
    }
    
    /**
     * The view is cleaned up before the criteria component. Any Throwable is logged and gives 1,
     * and a throw from the view cleanup skips the second cleanup; 0 means both finished. The
     * closeCondition argument is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    /**
     * Field initializers run before this body, so applicationHome already exists when the criteria
     * below read its user and location.
     */
    public ASSETRELOC() {
        super();
        // This setting is read once, and its only use is to decide whether the ref block is
        // attached.
        final String refSetting = BusinessUtility.getSetting("MASREF");
        assetrelocmasBlock = createAssetrelocmasBlock();
        assetreloclineBlock = createAssetreloclineBlock();
        assetrelocrefBlock = createAssetrelocrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        assetrelocmasBlock.addSubBlock(assetreloclineBlock);
        // Any value other than "N", null included, attaches the ref block. For example, "Y"
        // attaches it, while "N" leaves the master block with only the line and trace sub-blocks.
        if (refSetting == null || !"N".equals(refSetting)) {
            assetrelocmasBlock.addSubBlock(assetrelocrefBlock);
        }
        
        // All sub-blocks are linked before the enquiry is built around the master block on the
        // next line.
        assetrelocmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(assetrelocmasBlock);
        enquiry.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the configured enquiry, and every later call in this constructor
        // installs something onto it.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so that close can clean it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate ApplicationHomeVariable is built from applicationHome with its home app code
        // set to "ASSETRELOCN". It is used here only for the DEFDATE lookup.
        ApplicationHomeVariable modifiedApplicationHomeVariable= new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETRELOCN");
        //add user id into criteria 
        CriteriaItem criteriaUserId = new CriteriaItem("userId", String.class);
        // The user and location criteria start filled with the current user and location, matched
        // with "=", so the first search is limited to them.
        criteriaUserId.setKeyWord("=");
        criteriaUserId.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(criteriaUserId);
        
        //add location into criteria 
        CriteriaItem criteriaLocId = new CriteriaItem("locId", String.class);
        criteriaLocId.setKeyWord("=");
        criteriaLocId.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaLocId);
        
        //add docId into criteria 
        CriteriaItem criteriaDocId = new CriteriaItem("docId", String.class);
        // The docId, description and remark criteria start with a LIKE keyword and no value, which
        // leaves the text for the user to type.
        criteriaDocId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaDocId);
        
        //add description into criteria 
        CriteriaItem criteriaDescription = new CriteriaItem("description", String.class);
        criteriaDescription.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaDescription);
        
        //add remark into criteria 
        CriteriaItem criteriaRemark = new CriteriaItem("remark", String.class);
        criteriaRemark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaRemark);
                
        // DEFDATE picks the preset docDate criterion. "A" gives docDate >= today, "B" gives
        // docDate <= today, and "C" gives docDate BETWEEN today and today, so only today matches.
        // Null or any other value adds no date criterion.
        String defDate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        
        if ("A".equals(defDate)) {
        
            //add docDate into criteria
        
            CriteriaItem criteriaDocDate = new CriteriaItem("docDate", Date.class);
        
            criteriaDocDate.setKeyWord(">=");
        
            criteriaDocDate.setValue(BusinessUtility.today());
        
            preloadedCriteriaItems.add(criteriaDocDate);
        
        } else if ("B".equals(defDate)) {
        
            //add docDate into criteria
        
            CriteriaItem criteriaDocDate = new CriteriaItem("docDate", Date.class);
        
            criteriaDocDate.setKeyWord("<=");
        
            criteriaDocDate.setValue(BusinessUtility.today());
        
            preloadedCriteriaItems.add(criteriaDocDate);
        
        } else if ("C".equals(defDate)) {
        
            //add docDate into criteria
        
            CriteriaItem criteriaDocDate = new CriteriaItem("docDate", Date.class);
        
            criteriaDocDate.setKeyWord(" BETWEEN ");
        
            // BETWEEN takes two values, added in order as the lower bound and then the upper
            // bound; both are today.
            criteriaDocDate.addValue(BusinessUtility.today());
        
            criteriaDocDate.addValue(BusinessUtility.today());
        
            preloadedCriteriaItems.add(criteriaDocDate);
        
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi-selection is switched on for master rows only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, assetrelocmasBlock, true);
        
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, assetrelocmasBlock, documentStandardFunctionPanel);
        
        // The transition group is given a fixed list of function indexes. Only its actions are
        // used, installed as menu items on the master block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[] {0, 1, 2, 3, 11, 12, 13}
        );
        EnquiryViewBuilder.installMenuItem(enquiryView, assetrelocmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Each action is installed on its own block both as a component and as a menu item. The
        // view-source action is also the double-click action on trace rows, and it is given the
        // trace field names srcAppCode, srcRecKey and srcLocId.
        final Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, assetreloclineBlock);
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, assetreloclineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, assetreloclineBlock, new Action[] {stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The DocId criteria reformer is the last thing installed, after the preloaded criteria
        // and all actions are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }
    
    /**
     * Adds PQMarks name transforms and the status-flag constant for master rows, and registers one
     * LOV bean per listed code field. createUserId and lastupdateUserId share the USER bean, while
     * userId uses EPUSER and locId uses LOCASSIGN.
     */
    private Block createAssetrelocmasBlock() {
        Block block = new Block(Assetrelocmas.class, AssetrelocmasDBT.class);
        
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
        
        block.addTransformSupport(SystemConstantMarks.Assetrelocmas_StatusFlg());
        
        //LOVBean handling - Begin
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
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
//LOVBean handling - End
        return block;
    }
    
    /**
     * Line rows get a set of PQMarks name transforms, including the ten analysis-code names also
     * used by the master block. They also get a transform pool from TmpQtydtl covering the fields
     * lineMsg and colorMap. Unlike the master block, this block registers no LOV beans.
     */
    private Block createAssetreloclineBlock() {
        Block block = new Block(Assetrelocline.class, AssetreloclineDBT.class);
        
        block.addTransformSupport(PQMarks.EpDept_Name());
        
        block.addTransformSupport(PQMarks.EpEmp_Name());
        
        block.addTransformSupport(PQMarks.Accmas_AssetAccName());
        
        block.addTransformSupport(PQMarks.Accmas_DeprAccName());
        
        block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        
        block.addTransformSupport(PQMarks.Stkmas_Name());
        
        block.addTransformSupport(PQMarks.Costmas_Description());
        
        block.addTransformSupport(PQMarks.Costmas_NewCostName());
        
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
        
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg","colorMap"}));
        return block;
    }
    
    /**
     * The ref block has no transforms and no LOV beans, so its rows come only from
     * AssetrelocrefDBT.
     */
    private Block createAssetrelocrefBlock() {
        Block block = new Block(Assetrelocref.class, AssetrelocrefDBT.class);
        
        return block;
    }
    
    /**
     * Trace rows get transforms for the source app name, the user name, the action type and the
     * status flag.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /**
     * Used only by close to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ASSETRELOC.class);
    /**
     * Built from EpbSharedObjects when the instance is created, before the constructor body runs.
     * It carries the simple class name "ASSETRELOC" together with the shared charset, location,
     * org and user.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ASSETRELOC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block assetrelocmasBlock;
    
    private final Block assetreloclineBlock;
    
    private final Block assetrelocrefBlock;
    
    private final Block documentTraceBlock;
    
    private final Enquiry enquiry;
    
    private final View enquiryView;
    
    /**
     * Kept only so that close can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
}
