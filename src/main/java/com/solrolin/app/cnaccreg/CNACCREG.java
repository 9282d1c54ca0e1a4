/*
 * Builds an enquiry screen over Iafmas header records, with Iafline lines and DocumentTrace
 * entries as two child blocks. Each block names its own DBT class, which writes the SQL that loads
 * its rows. The constructor does all the setup in a fixed order: blocks first, then the enquiry
 * over the root block, then the view built from the app config. After that it adds default search
 * criteria taken from app settings, and installs the actions for each block. getBlocks exposes the
 * three blocks, and close releases the view and the criteria component.
 */
package com.solrolin.app.cnaccreg;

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

public class CNACCREG extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Puts the root block first, followed by the two blocks the constructor attaches to it as
     * children.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{iafmasBlock, iaflineBlock, documentTraceBlock};
    }

    /**
     * Returns 0 when both cleanups succeed. If either throws, the error is logged and 1 is
     * returned instead, and a failure in the view cleanup skips the criteria cleanup.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    /**
     * Adds the transforms the header columns need and a value list for each id field. userId uses
     * the EPUSER list, while createUserId and lastupdateUserId share the USER list.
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
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * The line block needs only two transforms and no value lists.
     */
    private Block createIaflineBlock() {
        Block block = new Block(Iafline.class, IaflineDBT.class);
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    /**
     * Adds transforms for the trace rows' source app, user, action type and status columns.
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
     * Every field is final and set once in the constructor; close relies on enquiryView and
     * searchCriteriaCompoundComponent having been assigned there.
     */
    private final ApplicationHome applicationHome;
    private final Block iafmasBlock;
    private final Block iaflineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private static final Log LOG = LogFactory.getLog(CNACCREG.class);

    /**
     * The application home takes its code from the simple class name, CNACCREG, and its charset,
     * location, organisation and user from the shared session objects.
     */
    public CNACCREG() {
        applicationHome = new ApplicationHome(CNACCREG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.iafmasBlock = createIafmasBlock();
        this.iaflineBlock = createIaflineBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        // Both children hang off the header block; their DBT classes filter on a recKey criteria
        // item and return nothing without one.
        this.iafmasBlock.addSubBlock(iaflineBlock);
        this.iafmasBlock.addSubBlock(documentTraceBlock);
        // The application home is added as a value context on the enquiry, and IafmasDBT.setup
        // builds no SQL when it cannot find one.
        this.enquiry = new Enquiry(iafmasBlock);
        this.enquiry.addValueContext(applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The app config must be loaded before the view is built, because the builder takes it as
        // input.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Fixes the search style at 1 and hides the control that would let the user switch it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // The criteria component is assigned to its field inside the call, so close can clean it
        // up later.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // App settings are read under the code CNACCREGN, not CNACCREG, so a separate home
        // variable carries that code for the DEFDATE lookup.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CNACCREGN");
        final String userContSetting = BusinessUtility.getAppSetting("CNACCREGN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only the value "Y" adds a prefilled userId = current user criterion; a missing or any
        // other value adds none.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // The location criterion is always prefilled with the login location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId, description and remark are offered with the LIKE operator but no value, so the
        // user only has to type the pattern.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // DEFDATE picks the default date range for docDate. "A" means docDate >= today, "B" means
        // docDate <= today, and "C" means BETWEEN today and today, which matches only today. Any
        // other value, or none, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Allows several header rows to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, this.iafmasBlock, true);

        // Functions 0 and 1 are switched off on the standard panel before it is installed on the
        // header block.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.iafmasBlock, documentStandardFunctionPanel);

        // The transition actions for the listed codes go into the header block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, iafmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Adds the export action that writes the selected header's lines to text files.
        EnquiryViewBuilder.installComponent(enquiryView, iafmasBlock, new CnaccregGenerateAction(enquiryView, iafmasBlock));
        
        // Each child block gets its own view-source action. Line rows take the source app from
        // srcCode and trace rows from srcAppCode; both use srcRecKey and srcLocId.
        Action viewSourceActionForLine = new ViewSourceAction(this.enquiryView, this.iaflineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Each source action is installed as both a component and a menu item. On trace rows it
        // also runs on double-click.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.iaflineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.iaflineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);


        // Installs the doc id criteria reformer on the view.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
