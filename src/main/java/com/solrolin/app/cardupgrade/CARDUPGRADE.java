/*
 * Builds an enquiry screen over Cardactmas header records, with Cardactline rows and DocumentTrace
 * rows attached as sub-blocks of the header block. The constructor links the blocks into an
 * Enquiry and builds the view from the app config. It then preloads default search criteria from
 * app settings and installs the function panel, the transition menu and a view-source action on
 * trace rows. Field initializers create the three blocks before the constructor body runs, so the
 * constructor can link them. close releases the view and the search component.
 */
package com.solrolin.app.cardupgrade;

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
import com.bririren.pst.entity.Cardactline;
import com.bririren.pst.entity.Cardactmas;
import com.solrolin.app.cardext.CardactlineDBT;
import com.solrolin.app.cardext.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CARDUPGRADE extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CARDUPGRADE.class);
    /**
     * The app code here is the class simple name, "CARDUPGRADE"; the constructor adds this object
     * to the enquiry as a value context, so the block loaders can look it up from there.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CARDUPGRADE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, after applicationHome is set and before the
     * constructor body.
     */
    private final Block cardactmasBlock = createCardactmasBlock();
    private final Block cardactlineBlock = createCardactlineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CARDUPGRADE() {
        // Both sub-blocks hang off the header block, and the enquiry is rooted at the header
        // block.
        cardactmasBlock.addSubBlock(cardactlineBlock);
        cardactmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(cardactmasBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl;
        enquiry.setSecurityControl(securityControl = new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The view is fixed to search style 1, and the control for switching styles is hidden, so
        // users cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // INSTALL SEARCH CRITERIA
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Collects the default criteria shown in the search panel; the set is cleared once it has
        // been handed to the view.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // A copy of the home whose app code is "CARDUPGRADEN", so DEFDATE is read under that code
        // rather than under the class name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDUPGRADEN");
        
        String userContSetting = BusinessUtility.getAppSetting("CARDUPGRADEN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only the exact value "Y" adds a criterion; then userId = current user is preloaded, so
        // by default users see only their own documents.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // The current location is always preloaded as an equality criterion.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId and remark get a LIKE operator but no value, so they appear as empty slots for the
        // user to fill.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE "A" preloads docDate >= today and "B" preloads docDate <= today. "C" preloads
        // BETWEEN today and today, which matches only today. Any other value, or none, adds no
        // date criterion.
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
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();        
        
        // Lets the user select several header rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, cardactmasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, cardactmasBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup;
        // The transition group is built from the codes 0, 1, 2, 3, 11, 12 and 13, and its actions
        // become menu items on the header block.
        EnquiryViewBuilder.installMenuItem(enquiryView, cardactmasBlock, (documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
                    0,
                    1,
                    2,
                    3,
                    11,
                    12,
                    13
                })).getActions());

        // Opens the source document of the selected trace row, using its srcAppCode, srcRecKey and
        // srcLocId fields. The same action is installed as a component, as a menu item and as the
        // double-click action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The doc id reformer is installed for the whole view, not for a single block.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the header block first.
     */
    public Block[] getBlocks() {
        return new Block[]{
            cardactmasBlock, 
            cardactlineBlock, 
            documentTraceBlock
        };
    }

    /**
     * closeCondition is not read. If enquiryView.cleanup throws, the search component cleanup is
     * skipped. Any Throwable is logged and turns the result into 1 instead of 0.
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
     * Transform supports add name lookups for the id columns, and the LOV beans give pickers for
     * those fields. classId and toClassId share the same POSCLASS list.
     */
    private Block createCardactmasBlock() {
        Block block = new Block(Cardactmas.class, CardactmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Pointadjtype_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.PosVipClass_ToClassName());
        block.addTransformSupport(SystemConstantMarks.Cardactmas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("adjtypeId", LOVBeanMarks.POINTADJTYPE());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("toClassId", LOVBeanMarks.POSCLASS());
        return block;
    }

    /**
     * Line rows get the class name and gender lookups only, with no pickers.
     */
    private Block createCardactlineBlock() {
        Block block = new Block(Cardactline.class, CardactlineDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        return block;
    }

    /**
     * Trace rows get the source app name, user name, action type and status lookups.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
