/*
 * Builds a master-detail enquiry screen in which a Statmas master block carries two sub-blocks,
 * Statline and DocumentTrace, each paired with a database buffering thread class that loads its
 * rows. The constructor wires the blocks into an Enquiry that has the application home as a value
 * context and a default security control. It then builds the view from the application config and
 * installs the search criteria component and the preloaded criteria, including an optional
 * document date filter chosen by the DEFDATE setting. It also adds the function panel, the
 * transition menu and view-source actions on both sub-blocks. close releases the view and the
 * criteria component.
 */
package com.solrolin.app.custstat;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Statline;
import com.bririren.pst.entity.Statmas;
import com.solrolin.app.cardext.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CUSTSTAT extends AbstractApplication {
    public ApplicationHome getApplicationHome () {
        return applicationHome;
    }

    public View getApplicationView () {
        return enquiryView;
    }

    public Block[] getBlocks () {
        return new Block[] {
            statmasBlock,
            statlineBlock,
            documentTraceBlock
        };
    }

    /**
     * Returns 0 when both cleanups finish and 1 after logging any Throwable; if
     * enquiryView.cleanup throws, the criteria component cleanup is skipped.
     */
    public int close (final int closeCondition) {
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
     * Registers the PQMarks and SystemConstantMarks transform supports, the LOV beans keyed by
     * field name, and five field calculators on the master block; it reads the bundle field, which
     * is safe here because instance field initialisers run before the constructor body calls this
     * method.
     */
    private Block createStatmasBlock () {
        Block block = new Block(Statmas.class, StatmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName3());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName3());

        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_CrAccType());
        block.addTransformSupport(SystemConstantMarks.Statmas_CrAccType2());
        block.addTransformSupport(SystemConstantMarks.Statmas_CrAccType3());
        block.addTransformSupport(SystemConstantMarks.Statmas_DrAccType2());
        block.addTransformSupport(SystemConstantMarks.Statmas_DrAccType3());

        // LOV beans are keyed by field name, so several fields may share one LOV: all six debit
        // and credit account fields use CSACCMAS, and both user-stamp fields use USER.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        
         block.registerLOVBean("orgId", LOVBeanMarks.ORG());
         block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
         block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
         block.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("drAccId2", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("crAccId2", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("drAccId3", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("crAccId3", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // ResourceBundle.getString throws MissingResourceException for an absent key, so each of
        // these five label keys must exist in the custstat bundle or construction fails.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalInv", bundle.getString("CALCULATOR_TOTAL_INV")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalDrn", bundle.getString("CALCULATOR_TOTAL_DRN")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalCrn", bundle.getString("CALCULATOR_TOTAL_CRN")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalNet", bundle.getString("CALCULATOR_TOTAL_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalComm", bundle.getString("CALCULATOR_TOTAL_COMM")));
        return block;

    }

    /**
     * The line block registers one PQMarks and one SystemConstantMarks transform support and no
     * LOVs or calculators.
     */
    private Block createStatlineBlock () {
        Block block = new Block(Statline.class, StatlineDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());              
        block.addTransformSupport(SystemConstantMarks._CommFlg());                  
        return block;

    }
/**
 * The trace block shares its DocumentTraceDBT loader with the cardext package rather than defining
 * its own.
 */
private Block createDocumentTraceBlock () {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());               
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
                   block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(CUSTSTAT.class);
    /**
     * Loaded during field initialisation, before the constructor body runs, because
     * createStatmasBlock needs it for the calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("custstat", BundleControl.getAppBundleControl());
    /**
     * Reads the charset, location, organisation and user from EpbSharedObjects once, at
     * construction; later criteria values and StatmasDBT's mandatory filters come from this
     * object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CUSTSTAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block statmasBlock;
    private final Block statlineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Blocks must exist and be linked as sub-blocks before the Enquiry is created from the master,
     * and the enquiry must exist before the view is built from it.
     */
    public CUSTSTAT () {
        this.statmasBlock = createStatmasBlock();
        this.statlineBlock = createStatlineBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        statmasBlock.addSubBlock(statlineBlock);
        statmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(statmasBlock);
        // StatmasDBT.setup obtains an ApplicationHome through findApplicationHome and returns
        // without building its query when none is found.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();                
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component in the final field, so close can
        // clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Built from applicationHome but with home app code CUSTSTATN, for the DEFDATE lookup
        // below; StatmasDBT builds the same variant for its access-control SQL.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);                    
        modifiedApplicationHomeVariable.setHomeAppCode("CUSTSTATN");                        
        // User and location criteria are preset with "=" and the current session values, while the
        // LIKE items below carry only an operator and no value.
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
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        // Adds a docDate criterion depending on DEFDATE: "A" gives docDate >= today, "B" docDate
        // <= today, and "C" BETWEEN today and today. Any other value, including null, adds no date
        // item, since "A".equals(null) is false.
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
            // BETWEEN needs two bounds, so addValue is called twice instead of setValue.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }                                                         
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();                              
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, statmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, statmasBlock, documentStandardFunctionPanel);
        // The transition group is built from this fixed list of function codes, and only its
        // resulting actions are installed, as menu items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {
            0,
            1,
            2,
            3,
            4,
            5,
            11,
            12,
            13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, statmasBlock, documentTransitionFunctionGroup.getActions());
        // The line action reads the source application code from srcCode, while the trace action
        // below reads srcAppCode; both take the record key from srcRecKey and the location from
        // srcLocId, and both pass the same int argument.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView,
                                                              statlineBlock,
                                                              3,                     
                                                              "srcCode",
                                                              "srcRecKey",
                                                              "srcLocId");
    Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView,
                                                              documentTraceBlock,
                                                              3,                         
                                                              "srcAppCode",
                                                              "srcRecKey",
                                                              "srcLocId");
        // Each view-source action is installed both as a component and as a menu item of its own
        // block.
        EnquiryViewBuilder.installComponent(enquiryView, statlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, statlineBlock, new Action[] {
            viewSourceActionForLine
        });

        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {
            viewSourceActionForDocTrace
        });

        // Only the trace block gets a double-click trigger; on the line block the action is
        // reached through its component or menu only.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
