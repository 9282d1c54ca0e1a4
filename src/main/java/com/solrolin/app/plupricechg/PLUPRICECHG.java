/*
 * Assembles the price change enquiry: a Pricechgmas master block with two sub-blocks,
 * PricechgPlumasOrg lines and DocumentTrace rows, each backed by its own buffering thread class.
 * Field initializers create the application home and the three blocks first. The constructor then
 * links the blocks, wraps the master in an Enquiry, builds the view from the loaded app config,
 * and installs search criteria, preloaded defaults, toolbar and menu actions on it. close releases
 * the view and the search component that the constructor created.
 */
package com.solrolin.app.plupricechg;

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
import com.bririren.pst.entity.PricechgPlumasOrg;
import com.bririren.pst.entity.Pricechgmas;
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

public class PLUPRICECHG extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Builds a new array on each call, holding the same three block instances that the
        // constructor links together.
        return new Block[]{
                    this.pricechgmasBlock,
                    this.pricechgPlumasOrgBlock,
                    this.documentTraceBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    /**
     * The master block registers display transforms for location, organisation, user and employee
     * names and two flag constants, and binds value-list lookups to the id fields; createUserId
     * and lastupdateUserId share the same USER list.
     */
    private Block createPricechgmasBlock() {
        Block returnBlock = new Block(Pricechgmas.class, PricechgmasDBT.class);
        returnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        returnBlock.addTransformSupport(PQMarks.EpOrg_Name());
        returnBlock.addTransformSupport(PQMarks.EpUser_Name());
        returnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        returnBlock.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        returnBlock.addTransformSupport(SystemConstantMarks._UpdateRefFlg1());


        returnBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        returnBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        returnBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        returnBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        returnBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        returnBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());


        return returnBlock;
    }

    /**
     * The line block needs only the organisation name transform.
     */
    private Block createPricechgPlumasOrgBlock() {
        Block returnBlock = new Block(PricechgPlumasOrg.class, PricechgPlumasOrgDBT.class);

        returnBlock.addTransformSupport(PQMarks.EpOrg_Name());


        return returnBlock;
    }

    /**
     * The trace block transforms the source app name, user name, action type and status flag for
     * display; its rows come from DocumentTraceDBT.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    // <editor-fold defaultstate="collapsed" desc="Variables">
    private static final Log LOG = LogFactory.getLog(PLUPRICECHG.class);
    /**
     * Built from the shared session values. The class's simple name, PLUPRICECHG, becomes the home
     * app code, while settings and SQL elsewhere in this package use PLUPRICECHGN through a
     * modified copy.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(
            PLUPRICECHG.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order before the constructor body, so applicationHome and
     * all three blocks exist when the constructor links them.
     */
    private final Block pricechgmasBlock = createPricechgmasBlock();
    private final Block pricechgPlumasOrgBlock = createPricechgPlumasOrgBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    // </editor-fold>

    public PLUPRICECHG() {

        // Both sub-blocks hang off the master; PricechgPlumasOrgDBT and DocumentTraceDBT each read
        // a recKey criterion to find the master row they belong to.
        this.pricechgmasBlock.addSubBlock(this.pricechgPlumasOrgBlock);
        this.pricechgmasBlock.addSubBlock(this.documentTraceBlock);

        this.enquiry = new Enquiry(this.pricechgmasBlock);
        // The application home joins the enquiry's value contexts. PricechgmasDBT returns from
        // setup without a query whenever findApplicationHome yields null.
        this.enquiry.addValueContext(this.applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);

        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // install search criteria components
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, (this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView)));

        // prepare preloaded criteria items

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Settings are read through a copy whose home app code is changed to PLUPRICECHGN, leaving
        // this.applicationHome untouched.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PLUPRICECHGN");
        String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // A USERCONT value of Y restricts the default search to the current user's documents; any
        // other value, including null, adds no user item.
        if ("Y".equals(usercont)) {
            CriteriaItem item = new CriteriaItem("userId", String.class);
            item.setKeyWord("=");
            item.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(item);
        }

        // Location always defaults to the session location.
        CriteriaItem locationItem = new CriteriaItem("locId", String.class);
        locationItem.setKeyWord("=");
        locationItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locationItem);


        // docId, description and remark get the LIKE keyword but no value.
        CriteriaItem docIdItem = new CriteriaItem("docId", String.class);
        docIdItem.setKeyWord(" LIKE ");

        preloadedCriteriaItems.add(docIdItem);

        CriteriaItem descriptionItem = new CriteriaItem("description", String.class);
        descriptionItem.setKeyWord(" LIKE ");

        preloadedCriteriaItems.add(descriptionItem);

        CriteriaItem remarkItem = new CriteriaItem("remark", String.class);
        remarkItem.setKeyWord(" LIKE ");

        preloadedCriteriaItems.add(remarkItem);

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default document date range: A gives docDate from today on, B up to
        // today, and C BETWEEN today and today, so only today's date. Any other value leaves
        // docDate out.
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

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();


        // make tables multiselectable
        {
            // Only the master table is made multi-selectable; the sub-block tables keep their
            // default.
            EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.pricechgmasBlock, true);
        }

        // install toolbar buttons
        {

            DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
            // disable the first two standard functions
            documentStandardFunctionPanel.setFunctionAvailable(0, false);
            documentStandardFunctionPanel.setFunctionAvailable(1, false);

            EnquiryViewBuilder.installComponent(this.enquiryView, this.pricechgmasBlock, documentStandardFunctionPanel);

            // transition function ids offered in the menu
            DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                    new DocumentTransitionFunctionGroup(this.enquiryView,
                    new int[]{0, 1, 2, 3, 11, 12, 13});

            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView, this.pricechgmasBlock, documentTransitionFunctionGroup.getActions());
        }

        // INSTALL MENU ITEMS FOR SOURCE BLOCK    

        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock,
                3, "srcAppCode", "srcRecKey", "srcLocId");
        // One ViewSourceAction instance serves as the trace block's button, its menu item and its
        // double-click action, so all three share its state; it is configured with the field names
        // srcAppCode, srcRecKey and srcLocId.
        EnquiryViewBuilder.installComponent(enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, this.documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);

        // The DocId criteria reformer is installed last, after all criteria components and
        // preloaded items have been set on the view.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
}
