/*
 * Builds an enquiry screen over a master block with two sub-blocks (line records and document
 * trace records), then adds to its view preloaded search criteria, a document function panel,
 * transition menu items, a text-file generate action and a view-source action for lines. All
 * wiring happens once in the constructor. The other public methods hand out the shared home, view
 * and blocks, and close releases the view and its search component.
 */
package com.solrolin.app.gafv100;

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
import com.bririren.pst.entity.Iafline;
import com.bririren.pst.entity.Iafmas;
import com.solrolin.app.cnaccreg.IaflineDBT;
import com.solrolin.app.iafv100.DocumentTraceDBT;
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

public class GAFV100 extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(GAFV100.class);
    /**
     * Carries charset, location, organisation and user taken from the shared objects at
     * construction; it is both the value context of the enquiry and the source of the defaults
     * used for the preloaded criteria.
     */
    private final ApplicationHome applicationHome;
    private final Block iafmasBlock;
    private final Block iaflineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public GAFV100() {
        applicationHome = new ApplicationHome(
                GAFV100.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        iafmasBlock = createIafmasBlock();
        iaflineBlock = createIaflineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // The two sub-blocks are attached to the master before the Enquiry and its view are built
        // from it.
        iafmasBlock.addSubBlock(iaflineBlock);
        iafmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(iafmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The same compound component is installed here and cleaned up in close, which is why it
        // is kept in a field.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home whose app code is replaced by GAFV100N is used only for the DEFDATE
        // lookup below, while the USERCONT lookup passes GAFV100N, location and organisation
        // directly; the enquiry itself keeps the unchanged home.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("GAFV100N");
        String userContSetting = BusinessUtility.getAppSetting("GAFV100N", applicationHome.getLocId(),
                applicationHome.getOrgId(), "USERCONT");
        // Only the exact value Y restricts the search to the current user by default; any other
        // value, including lower-case y or a missing setting, adds no userId item.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // Location is always preloaded with an equality on the current location; docId,
        // description and remark get only the LIKE operator with no value, leaving the value to
        // the user.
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
        // Default document date criteria depends on the DEFDATE app setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // A gives docDate on or after today, B on or before today, and C a BETWEEN with today as
        // both bounds, so only today's documents match. Any other value, null included, preloads
        // no date item.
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
        // Multi-selection is turned on for the master rows only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, iafmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, iafmasBlock, documentTransitionFunctionGroup.getActions());
        // The generate action is bound to the master block because it reads the selected master
        // row's key and document id.
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, new Gafv100GenerateAction(enquiryView, iafmasBlock));
        // Line rows point to their source document through the srcCode, srcRecKey and srcLocId
        // properties; the same action object serves both as a component and as the line block's
        // only menu item.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, iaflineBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, iaflineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, iaflineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array is built on each call, always in the order master, line, trace.
     */
    public Block[] getBlocks() {
        return new Block[]{iafmasBlock, iaflineBlock, documentTraceBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when either throws; if the view cleanup throws,
     * the search component is not cleaned up at all, and the error is only logged.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    /**
     * Name transforms turn codes on the master rows into display names, and the LOV registrations
     * give the listed fields their lookup lists; createUserId and lastupdateUserId share the USER
     * list, whereas userId uses EPUSER.
     */
    private Block createIafmasBlock() {
        Block block = new Block(Iafmas.class, IafmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Iafmas_Filetype());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN ());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }
    
    /**
     * Line rows get account name and source code name transforms only; no LOV is registered for
     * this block.
     */
    private Block createIaflineBlock() {
        Block block = new Block(Iafline.class, IaflineDBT.class);
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }
    
    /**
     * Trace rows show source application and user names and translate action type and status flag
     * through system constants.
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
