/*
 * Builds an enquiry screen whose root block reads Bill3plmas records and whose two sub-blocks read
 * the Bill3plline rows and the DocumentTrace rows of the selected record. The field initializers
 * create the ApplicationHome and the three blocks first. The constructor then links the blocks,
 * wraps the root in an Enquiry that carries the ApplicationHome as a value context, and hands it
 * with the app config to EnquiryViewBuilder. Once the view exists, it installs search criteria,
 * preloaded filters, document functions, transition menus and view-source actions on it. close
 * later releases the view and the criteria component.
 */
package com.solrolin.app.bill3pl;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Bill3plline;
import com.bririren.pst.entity.Bill3plmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.WhownerOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BILL3PL extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // The view is built once in the constructor, so every call returns that same instance.
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the master block listed before its line and trace
     * sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            bill3plmasBlock,
            bill3pllineBlock,
            documentTraceBlock,
        };
    }

    /**
     * closeCondition is not used. The view is cleaned up before the criteria component, and any
     * Throwable from either is logged and turned into a return of 1, so cleanup failures never
     * reach the caller; 0 means both succeeded.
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
     * Master block setup: transform supports are added for location, organisation, project, user,
     * employee and department names and the status flag. Each registerLOVBean ties one id field to
     * a value list. createUserId and lastupdateUserId share the USER list, while userId uses
     * EPUSER and locId uses LOCASSIGN.
     */
    private Block createBill3plmasBlock() {
        Block block = new Block(Bill3plmas.class, Bill3plmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Bill3plmas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * Line block setup: new rows get their defaults from Bill3pllineDefaultsApplier, which sets
     * taxFlg to 'N'. Transforms are added for names, the ten analysis ids, the tax flag and the
     * complete flag, and automators are added for the tax and currency ids.
     */
    private Block createBill3pllineBlock() {
        Block block = new Block(Bill3plline.class, Bill3pllineDBT.class);
        block.setDefaultsApplier(new Bill3pllineDefaultsApplier());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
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
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Every validator here passes 2 as its last argument. custId, currId and currRate must be
        // non-null. The foreign checks look up tax, currency, customer, term and department by the
        // pair orgId plus id, and look up warehouse owner and project by their single key.
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(WhownerOrg.class, "whownerId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"orgId", "custId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"orgId", "termId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        // Six fields are registered read-only on the line block. One of them, srcLocId, is also a
        // key that the line's view-source action reads.
        block.registerReadOnlyFieldName("whownerId");
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        return block;
    }

    /**
     * The trace block registers only name and flag transforms; it has no validators, automators,
     * defaults or value lists.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(BILL3PL.class);
    /**
     * Built once per instance from EpbSharedObjects' charset, location, org and user. The
     * constructor reads the user and location from it for the preloaded criteria and adds it to
     * the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BILL3PL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Java runs these initializers in declaration order before the constructor body, so the
     * ApplicationHome and all three blocks already exist when the constructor links them.
     */
    private final Block bill3plmasBlock = createBill3plmasBlock();
    private final Block bill3pllineBlock = createBill3pllineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * These three final fields are assigned only in the constructor, after the blocks are linked.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public BILL3PL() {
        // Build up the Enquiry mechanism for this domain
        // Set up the relationship of the Blocks of this domain
        // X ---------- 1 : ( Bill3plmasBlock , Bill3pllineBlock )
        // X ---------- 1 : ( Bill3plmasBlock , DocumentTraceBlock )
        bill3plmasBlock.addSubBlock(bill3pllineBlock);
        bill3plmasBlock.addSubBlock(documentTraceBlock);

        // The enquiry is rooted at the master block, which now holds both sub-blocks.
        // Bill3plmasDBT.setup builds no query when findApplicationHome yields null, and this is
        // the ApplicationHome added here.
        enquiry = new Enquiry(bill3plmasBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        enquiry.setSecurityControl(securityControl);

        // The blocks are linked and the security control is set on the enquiry before the view is
        // built from it and the loaded app config.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed and the control that switches styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // install search criteria panel
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Graphical related settings
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHomeVariable modifiedApplicationHomeVariable = null;
        // This copy of the home, with its app code replaced, is used only for the DEFDATE setting
        // lookup below. Bill3plmasDBT builds the same variant for its access-control rewrite.
        modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("BILL3PLN");

        // install preloaded criteria items        
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        // userId and locId start as equality filters on the current user and location. The docId
        // item starts with LIKE and no value.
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
        // DEFDATE picks the default date filter. A gives docDate >= today, and B gives docDate <=
        // today. C gives BETWEEN today and today, which is a single day. Any other value,
        // including null, adds no date item.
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
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Rows of the master block allow multiple selection.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, bill3plmasBlock, true);

        // install document standard function panel        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Standard function 1 is turned off on the panel before the panel is installed on the
        // master block.
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, bill3plmasBlock, documentStandardFunctionPanel);

        // install document transition menu item
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView);
        // The transition actions appear only as menu items of the master block.
        EnquiryViewBuilder.installMenuItem(enquiryView, bill3plmasBlock, documentTransitionFunctionGroup.getActions());

        // install searching source action
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, bill3pllineBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, bill3pllineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, bill3pllineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // The DocIdCriteriaReformer is installed last, after the criteria panel and the preloaded
        // items are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
