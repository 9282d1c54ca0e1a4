/*
 * Sets up an enquiry screen over Iafmas header records, with Iafline lines and document traces as
 * sub-blocks of the header block. Field initializers build the application home and the three
 * blocks first. The constructor then links the blocks and creates the Enquiry and its view from
 * the loaded app config. It goes on to add the search criteria component, preloaded criteria,
 * function panels, menu actions and a docId criteria reformer. The getters hand the home, view and
 * block list to the framework, and close releases the view and criteria component, returning 0 on
 * success or 1 if cleanup throws.
 */
package com.solrolin.app.iafv100;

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

public class IAFV100 extends AbstractApplication {

    /** Creates a new instance of IAFV100 */
    public IAFV100() {
        // Both detail blocks hang under the header block, which is the only block passed to the
        // Enquiry below.
        iafmasBlock.addSubBlock(iaflineBlock);
        iafmasBlock.addSubBlock(documentTraceBlock);

        enquiry = new Enquiry(iafmasBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style to 1 and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView, searchCriteriaCompoundComponent);

        //preloading criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // A copy of the home with app code IAFV100N is used for the DEFDATE lookup below, so that
        // setting is read under IAFV100N rather than this class's own name IAFV100.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("IAFV100N");
        // USERCONT is also read under IAFV100N for the current location and org; only the exact
        // value Y adds a criterion on the current user, and null or any other value leaves it out.
        final String userContSetting = BusinessUtility.getAppSetting("IAFV100N", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // Location is always preloaded as an equality on the current location id.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId, description and remark are preloaded with a LIKE operator and no value set.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // DEFDATE chooses the preloaded date criterion: A gives docDate on or after today, B on or
        // before today, C between today and today (that day only); null or any other value adds no
        // date criterion.
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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

        // Multi-selection is turned on for header rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, iafmasBlock, Boolean.TRUE);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 1 of the standard panel are switched off.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, documentStandardFunctionPanel);
        // Only the listed transition function indexes are built, and their actions go into the
        // header block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0,
                    1,
                    2,
                    3,
                    11,
                    12,
                    13});
        EnquiryViewBuilder.installMenuItem(enquiryView, iafmasBlock, documentTransitionFunctionGroup.getActions());

        // The generate action works on the header block.
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, new Iafv100GenerateAction(enquiryView, iafmasBlock));
        //src. code and rec key
        final String sourceField_cCode = "srcCode";
        final String sourceField_recKey = "srcRecKey";
        final String sourceField_locId = "srcLocId";
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, iaflineBlock, 3, sourceField_cCode, sourceField_recKey, sourceField_locId);
        EnquiryViewBuilder.installComponent(enquiryView, iaflineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, iaflineBlock, new Action[]{viewSourceActionForLine});
        // Install criteria reformer for docId
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Order is header, lines, then traces.
     */
    public Block[] getBlocks() {
        return new Block[]{iafmasBlock, iaflineBlock, documentTraceBlock};
    }

    /**
     * Any Throwable from cleanup is logged and turned into return value 1; if the view cleanup
     * throws, the criteria component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    private Block createIafmasBlock() {
        Block block = new Block(Iafmas.class, IafmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Iafmas_Filetype());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        return block;
    }

    private Block createIaflineBlock() {
        Block block = new Block(Iafline.class, IaflineDBT.class);
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        return block;
    }

    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }
    private static final Log LOG = LogFactory.getLog(IAFV100.class);
    /**
     * Built from the shared session values with IAFV100 as app code; declared before the blocks,
     * so it is set by the time the constructor adds it as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(IAFV100.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Blocks are created by field initializers, which run before the constructor body that links
     * them.
     */
    private final Block iafmasBlock = createIafmasBlock();
    private final Block iaflineBlock = createIaflineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * Each is assigned once in the constructor; close relies on the view and criteria component
     * having been built.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
