/*
 * Builds an enquiry screen over Cardactmas master records, with Cardactline rows and DocumentTrace
 * rows as detail blocks. Each block is paired with its own DBT class, which builds that block's
 * SQL. Field initializers create the application home and the three blocks before the constructor
 * body runs. The constructor then links the detail blocks under the master and wraps the master in
 * an Enquiry. It builds the view from the app config and installs the search criteria, the
 * preloaded criteria chosen from app settings, the function panels and menus, and a view-source
 * action on the trace block. The overridden getters hand the framework the home, view and blocks,
 * and close releases the view and the criteria component.
 */
package com.solrolin.app.cardext;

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

public class CARDEXT extends AbstractApplication {

    public CARDEXT() {
        // The Enquiry below is given only the master block, so the two detail blocks are attached
        // under it here.
        cardactmasBlock.addSubBlock(cardactlineBlock);
        cardactmasBlock.addSubBlock(documentTraceBlock);

        enquiry = new Enquiry(cardactmasBlock);
        // CardactmasDBT.setup looks up an application home and builds no query without one; the
        // session home is registered as a value context here.
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Kept in a field rather than a local because close must call cleanup on it.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A home variable built from applicationHome with its app code set to CARDEXTN, so the
        // DEFDATE lookup below reads settings under CARDEXTN.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDEXTN");

        // USERCONT is read for CARDEXTN at the current location and org; only an exact "Y"
        // preloads userId = current user, and null or any other value adds nothing.
        String userContSetting = BusinessUtility.getAppSetting("CARDEXTN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // Location is always preloaded as an equality on the current location, whatever the
        // settings say.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The docId and remark criteria carry only the LIKE keyword and no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // default document date range: A = from today, B = up to today, C = today only
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // Comparing from the literal side keeps a null setting from throwing; null or any value
        // other than A, B or C leaves docDate with no preloaded criterion.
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
            // BETWEEN takes its two bounds through addValue rather than setValue; with both set to
            // today, only today's documents match.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, cardactmasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);

        EnquiryViewBuilder.installComponent(enquiryView, cardactmasBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, cardactmasBlock, documentTransitionFunctionGroup.getActions());

        // A single ViewSourceAction instance is tied to the trace block with the field names
        // srcAppCode, srcRecKey and srcLocId. It serves as panel component, menu item and
        // double-click action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());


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
        return new Block[]{
            cardactmasBlock, cardactlineBlock, documentTraceBlock
        };
    }

    /**
     * Returns 0 once both cleanups succeed. Any Throwable is logged and gives 1; if
     * enquiryView.cleanup throws, the criteria component is not cleaned up.
     */
    @Override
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
     * Called from a field initializer, so it runs before the constructor body while enquiry and
     * enquiryView are still unassigned; it must not touch them.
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

        // createUserId and lastupdateUserId share the USER list, and classId and toClassId share
        // POSCLASS; userId uses EPUSER instead.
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
     * Detail block for Cardactline rows, with rows fetched by CardactlineDBT and class name and
     * gender transforms added.
     */
    private Block createCardactlineBlock() {
        Block block = new Block(Cardactline.class, CardactlineDBT.class);

        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());

        return block;
    }

    /**
     * Trace block whose rows are fetched by DocumentTraceDBT, with source app name, user name,
     * action type and status transforms.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }

    private static final Log LOG = LogFactory.getLog(CARDEXT.class);
    /**
     * Field initializers run in textual order after the superclass constructor. The home is
     * therefore built from the EpbSharedObjects session values before the three blocks, and all
     * four exist before the constructor body.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CARDEXT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block cardactmasBlock = createCardactmasBlock();
    private final Block cardactlineBlock = createCardactlineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * Assigned exactly once in the constructor, after the blocks exist.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

}
