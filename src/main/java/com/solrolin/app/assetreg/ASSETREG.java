/*
 * Builds an enquiry screen over asset register documents: a master block of Assetregmas records
 * with sub-blocks for register lines, references and document trace, each tied to its loader class
 * and given name-lookup transforms or value lists. The constructor creates the blocks, nests them
 * under the master, wraps the master in an Enquiry whose value context is the application home,
 * builds the view from the application config, and then installs the search criteria component,
 * preloaded criteria, panels, menu actions and a criteria reformer on that view. The order
 * matters: the view must exist before anything is installed on it. close later releases the view
 * and the criteria component created during that installation.
 */
package com.solrolin.app.assetreg;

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
import com.bririren.pst.entity.Assetregline;
import com.bririren.pst.entity.Assetregmas;
import com.bririren.pst.entity.Assetregref;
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

public class ASSETREG extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }
    
    /**
     * The reference block is listed here even when the MASREF setting keeps it from being attached
     * under the master block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
            this.assetregmasBlock,
            this.assetgenlineBlock,
            this.assetregrefBlock,
            this.documentTraceBlock,
        };
    }
    
    /**
     * closeCondition is not consulted. The method returns 0 when both cleanups finish and 1 when
     * either throws. If the view cleanup throws, the criteria component cleanup is skipped, and
     * the error is logged rather than rethrown.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (final Throwable th) {
            ASSETREG.LOG.error(this, th);
            return 1;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(ASSETREG.class);
    
    /**
     * The master block shows display names next to its location, organisation, user, employee,
     * department, project and ten analysis codes, and shows the status flag through a system
     * constant. Each editable id field gets its own pick list. The creator and last-updater fields
     * share the same user list, while userId uses a different one.
     */
    private Block createAssetregmasBlock() {
        final Block block = new Block(Assetregmas.class, AssetregmasDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Assetregmas_StatusFlg());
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
     * The line block adds account names for the asset, depreciation, reduce and fee accounts, plus
     * stock, cost, unit and analysis names. It also sets up a TmpQtydtl pool keyed on the lineMsg
     * and colorMap fields.
     */
    private Block createAssetreglineBlock() {
        final Block block = new Block(Assetregline.class, AssetreglineDBT.class);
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        return block;
    }
    
    /**
     * The reference block has no transforms or pick lists; its rows come only from AssetregrefDBT.
     */
    private Block createAssetregrefBlock() {
        final Block block = new Block(Assetregref.class, AssetregrefDBT.class);
        return block;
    }
    
    /**
     * The trace block resolves the source application name, user name, action type and enquiry
     * status for each trace row.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /**
     * All eight fields are assigned once in the constructor. searchCriteriaCompoundComponent is
     * assigned inside the installCriteriaComponent call, so close depends on that call having run.
     */
    private final ApplicationHome applicationHome;
    private final Block assetregmasBlock;
    private final Block assetgenlineBlock;
    private final Block assetregrefBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ASSETREG() {
        this.applicationHome = new ApplicationHome(
        ASSETREG.class.getSimpleName(),
        EpbSharedObjects.getCharset(),
        EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(),
        EpbSharedObjects.getUserId());
        
        // The MASREF setting is read before the blocks are built because it decides whether the
        // reference block joins the master.
        String refSetting = BusinessUtility.getSetting("MASREF");
        this.assetregmasBlock = createAssetregmasBlock();
        this.assetgenlineBlock = createAssetreglineBlock();
        this.assetregrefBlock = createAssetregrefBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        this.assetregmasBlock.addSubBlock(this.assetgenlineBlock);
        // The reference block is attached for any MASREF value except exactly "N", and a missing
        // setting (null) also attaches it. For example, "Y" or "n" both attach it.
        if (refSetting == null || !"N".equals(refSetting)) {
        this.assetregmasBlock.addSubBlock(this.assetregrefBlock);
        }
        // Sub-blocks are added in the order lines, references (when attached), then trace.
        this.assetregmasBlock.addSubBlock(this.documentTraceBlock);
        // The enquiry is rooted at the master block. AssetregmasDBT.setup prepares no SQL when
        // findApplicationHome gives null, and the application home added here is the enquiry's
        // value context.
        this.enquiry = new Enquiry(this.assetregmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The component is created with the already-built view and stored in the final field in
        // the same expression. That stored reference is what close cleans up.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        
        // The preloaded criteria pre-fill the search form. userId and locId are set to the current
        // user and location with "=". docId, description and remark carry only a LIKE operator and
        // no value. A docDate item is added only for some DEFDATE values.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // App settings are looked up under the home app code ASSETREGN rather than the class name
        // ASSETREG. AssetregmasDBT does the same for its access-control rewrite.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETREGN");
        
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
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
        // DEFDATE "A" gives docDate >= today, "B" gives docDate <= today, and "C" gives BETWEEN
        // with today as both bounds, so only today's documents match. Any other value, including
        // null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN needs two values, so addValue is called twice instead of setValue.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Multiple master rows can be selected at once, so the document functions and transition
        // actions installed below can act on a selection.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.assetregmasBlock, true);
        
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        // The standard document function panel is attached to the master block, with the function
        // at index 1 made unavailable.
        EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.assetregmasBlock,
                documentStandardFunctionPanel);

        // The transition group is built for the seven listed codes, and its actions become menu
        // items on the master block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{
            0,
            1,
            2,
            3,
            11,
            12,
            13
        });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.assetregmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Both actions are created once and shared. Each is installed as a block component and
        // also as a menu item of the same block.
        final Action stockQuantityActionForLine = new StockQuantityAction(this.enquiryView, this.assetgenlineBlock);
        // View-source reads the trace row's srcAppCode, srcRecKey and srcLocId fields to locate
        // the source document.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        
        EnquiryViewBuilder.installComponent(this.enquiryView, this.assetgenlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.assetgenlineBlock, new Action[]{
            stockQuantityActionForLine
        });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{
            viewSourceActionForDocTrace
        });
        // Double-clicking a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        
        // The document-id criteria reformer is installed last, after the criteria component and
        // preloaded items are in place.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
