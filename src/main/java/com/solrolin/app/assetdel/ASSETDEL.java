/*
 * Assembles a master-detail enquiry screen: a header block over Assetdelmas rows owns sub-blocks
 * for its lines, its references and its document trace, and each block has its own
 * DatabaseBufferingThread subclass that builds its query. The constructor does all the wiring in a
 * fixed order. It builds the blocks, then the Enquiry with the ApplicationHome as value context
 * and a DefaultSecurityControl, then the view from the app config. Last come the preloaded
 * criteria, panels, menu items and actions, which all need the finished view. The getters hand the
 * framework the pieces built here, and close releases the view and the criteria component.
 */
package com.solrolin.app.assetdel;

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
import com.bririren.pst.entity.Assetdelline;
import com.bririren.pst.entity.Assetdelmas;
import com.bririren.pst.entity.Assetdelref;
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

public class ASSETDEL extends AbstractApplication{
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the master block first and the others in the order
     * they are built. The reference block is listed even when MASREF keeps it off the master's
     * sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{assetdelmasBlock, assetdellineBlock, assetdelrefBlock, documentTraceBlock};
        
    }

    /**
     * Returns 0 when both cleanups finish and 1 if either throws. The throwable is logged rather
     * than rethrown, so a failure in the view's cleanup also skips the criteria component's
     * cleanup.
     */
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Each addTransformSupport registers one PQMarks or SystemConstantMarks support on the header
     * block, and each registerLOVBean ties an entity field to a lookup list. userId uses EPUSER
     * while createUserId and lastupdateUserId share USER, and anaId1 to anaId10 map one-to-one
     * onto GLANAID01 to GLANAID10.
     */
    private Block createAssetdelmasBlock() {
        Block block = new Block(Assetdelmas.class, AssetdelmasDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Assetdelmas_DelType());
        block.addTransformSupport(SystemConstantMarks.Assetdelmas_StatusFlg());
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
        return block;
    }
    
    /**
     * The line block gets transform supports only, with no lookup lists. This differs from the
     * header block, although both share the ten GlanaDtl analysis-name supports and the department
     * and employee names.
     */
    private Block createAssetdellineBlock() {
        Block block = new Block(Assetdelline.class, AssetdellineDBT.class);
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
        // A TmpQtydtl pool is set up after the individual supports and is given the two names
        // lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        return block;
    }

    /**
     * The reference block carries no transform supports or lookups. Its rows come only from
     * AssetdelrefDBT, which filters them by the master's recKey.
     */
    private Block createAssetdelrefBlock() {
        Block block = new Block(Assetdelref.class, AssetdelrefDBT.class);
        return block;
    }

    /**
     * The trace block's srcAppCode, srcRecKey and srcLocId columns are the ones the constructor
     * passes to the view-source action installed on this block.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(ASSETDEL.class);
    /**
     * Built once per instance from the shared session objects, with the class's simple name as the
     * app code. The same home later serves as the enquiry's value context and as the source of the
     * preloaded user and location criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ASSETDEL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The master block is listed first. The constructor attaches the other three to it as
     * sub-blocks.
     */
    private final Block assetdelmasBlock, assetdellineBlock, assetdelrefBlock, documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ASSETDEL(){
        final String refSetting = BusinessUtility.getSetting("MASREF");
        
        assetdelmasBlock = createAssetdelmasBlock();
        assetdellineBlock = createAssetdellineBlock();
        assetdelrefBlock = createAssetdelrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Sub-blocks are attached in the order lines, references, trace. The Enquiry is created on
        // the master only after all of them are in place, so it sees the full tree.
        assetdelmasBlock.addSubBlock(assetdellineBlock);
        // the reference block is shown unless the MASREF setting is "N"
        if (refSetting == null || !"N".equals(refSetting)){
            assetdelmasBlock.addSubBlock(assetdelrefBlock);
        }
        assetdelmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(assetdelmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // enquiryView is final and is assigned here. Every later step that takes the view depends
        // on this build having run first.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is kept in a field because close must clean it up along with the
        // view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // userId and locId start filled with the session's user and location, matched with "=".
        // docId, description and remark only get the LIKE keyword and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The DEFDATE app setting is read under the app code ASSETDELN rather than ASSETDEL, the
        // same code AssetdelmasDBT uses for its access-control SQL.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETDELN");
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);

        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // DEFDATE picks the default document-date criterion. A gives docDate >= today and B gives
        // docDate <= today. C gives BETWEEN with today as both bounds, which is a single day. Any
        // other value, including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if ("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if ("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, added lower bound first and then upper bound. Both are
            // today's date here.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();
        // Multi-selection is turned on only for the master block, so the standard panel and
        // transition actions installed next act on header rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, assetdelmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, assetdelmasBlock, documentStandardFunctionPanel);
        // The transition group is built from the listed function indexes, and its actions are
        // installed only in the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        
        EnquiryViewBuilder.installMenuItem(enquiryView, assetdelmasBlock, documentTransitionFunctionGroup.getActions());
        
        // The stock-quantity action belongs to the line block and the view-source action to the
        // trace block. Each is installed both as a component and as a menu item of its own block,
        // and a double click on a trace row also triggers view-source.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, assetdellineBlock);
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, assetdellineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, assetdellineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The DocId criteria reformer from CriteriaReformerMarks is installed last, once the
        // view's criteria component and preloaded items exist.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
}
