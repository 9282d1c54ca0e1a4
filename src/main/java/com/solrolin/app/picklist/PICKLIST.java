/*
 * Sets up a read-only enquiry screen for pick documents. Its master block of pick headers has two
 * child blocks: pick lines and document trace records. Each block is paired with a
 * buffering-thread class. The constructor links the blocks into an Enquiry rooted at the header
 * block and builds the view from application configuration. It then preloads search criteria for
 * the current user and location, and installs document functions, transition menu items, and
 * view-source and stock-quantity actions on the matching blocks. close releases the view and the
 * search component and reports the outcome as a status code.
 */
package com.solrolin.app.picklist;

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
import com.bririren.pst.entity.Pickline;
import com.bririren.pst.entity.Pickmas;
import com.solrolin.app.ppbstkchg.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PICKLIST extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PICKLIST.class);
    /**
     * Captures the app code (the simple class name), charset, location, organisation and user from
     * the shared session objects once, at construction; the user and location later preset the
     * preloaded criteria, and the home is added as a value context on the enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PICKLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order before the constructor body, so all three blocks
     * exist when the constructor links them; the factory methods read no other fields, so their
     * order relative to applicationHome does not affect them.
     */
    private final Block pickmasBlock = createPickmasBlock();
    private final Block picklineBlock = createPicklineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PICKLIST() {
        // Line and trace blocks are attached as sub-blocks of the header block before the Enquiry
        // is built on that root block.
        pickmasBlock.addSubBlock(picklineBlock);
        pickmasBlock.addSubBlock(documentTraceBlock);
        this.enquiry = new Enquiry(pickmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Search style is fixed to 1 and the control for switching styles is hidden, so the style
        // cannot be changed from the screen.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        // User and location use equality and are preset to the session values, so the first search
        // is limited to the current user at the current location; the four text fields use LIKE
        // and start with no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // The setting lookup uses a copy of the home whose app code is overridden to PICKLISTN, so
        // DEFDATE is read under that code rather than under the class name PICKLIST.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PICKLISTN");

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

        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        CriteriaItem csRefCriteriaItem = new CriteriaItem("csRef", String.class);
        csRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(csRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
                
        // DEFDATE selects the default document-date criterion: A gives docDate >= today, B gives
        // docDate <= today, and C gives BETWEEN with today added twice as both bounds, so only
        // today's documents match; any other value, including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem= new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem= new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem= new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
                
        // Multiple selection is enabled only on the header block.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, pickmasBlock, true);
        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        // The standard function panel is installed on the header block with functions 0 and 1
        // switched off.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, pickmasBlock, documentStandardFunctionPanel);
        
        // Only the listed transition function indexes are offered, and their actions are installed
        // as menu items on the header block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{
                    0, 1, 2, 3, 6, 7, 11, 12, 13
                });
        EnquiryViewBuilder.installMenuItem(this.enquiryView, pickmasBlock, documentTransitionFunctionGroup.getActions());

        // Each view-source action reads the source code, record key and location from fields of
        // the selected row; header and line rows use srcCode, while trace rows use srcAppCode.
        Action viewSourceActionForMas = new ViewSourceAction(this.enquiryView, pickmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");

        Action stockQuantityActionForLine = new StockQuantityAction(this.enquiryView, this.picklineBlock);
        Action viewSourceActionForLine = new ViewSourceAction(this.enquiryView, this.picklineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Every action is installed both as a component and as a menu item on its own block; the
        // line block gets two actions, view source and stock quantity.
        EnquiryViewBuilder.installComponent(this.enquiryView, pickmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(this.enquiryView, picklineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, picklineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, pickmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, picklineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, picklineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        
        // A doc id criteria reformer is installed on the view.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array on each call, ordered header block, line block, trace block.
        return new Block[]{pickmasBlock, picklineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the search component; any Throwable, including errors, is
        // logged and reported as 1, and a clean run returns 0.
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * Transform supports attach name lookups and system-constant decodes to the header rows. LOV
     * beans are keyed by field name: createUserId and lastupdateUserId share the USER list, and
     * empId and empId2 share the EMP list.
     */
    private Block createPickmasBlock() {
        final Block block = new Block(Pickmas.class, PickmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("accId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        return block;
    }

    private Block createPicklineBlock() {
        // The line block registers transforms for store, warehouse, stock attributes, units, bar
        // codes and flags, but registers no LOV beans.
        final Block block = new Block(Pickline.class, PicklineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_BarCode1());
        block.addTransformSupport(PQMarks.Stkmas_BarCode2());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        
        return block;
    }
    
    private Block createDocumentTraceBlock(){
        // Trace rows load through DocumentTraceDBT from another package; the transforms decode
        // source app name, user name, action type and status flag.
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
