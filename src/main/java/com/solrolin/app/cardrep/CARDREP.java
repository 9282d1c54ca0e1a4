/*
 * Builds a search screen over Cardrepmas records, with CardrepmasDBT doing the fetching. The
 * constructor sets up the application home from shared session values and creates the block. It
 * wraps the block in an Enquiry and builds the view from the app config. It then adds a compound
 * search component, preset criteria that depend on app settings, and the document function panel
 * and menu actions. The getters give the framework the home, view and single block, and close
 * releases the view and search component that the constructor created.
 */
package com.solrolin.app.cardrep;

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
import com.bririren.pst.entity.Cardrepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CARDREP extends AbstractApplication{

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
        return new Block[]{cardrepmasBlock};
    }

    /**
     * Cleans up the view first and then the search component. Any Throwable from either is logged
     * and turned into NO_OPTION, so a failed cleanup reports a refused close instead of throwing.
     * The closeCondition argument is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.OK_OPTION;
        } catch (Throwable throwable) {
           LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    /**
     * The block ties the Cardrepmas entity to CardrepmasDBT, which builds its query. Each
     * transform support adds a name or status lookup. Each registerLOVBean call links a field name
     * string to a lookup list, so a renamed entity field has to be renamed here as well.
     */
    private Block createCardrepmasBlock() {
        Block block = new Block(Cardrepmas.class, CardrepmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(SystemConstantMarks.Cardrepmas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        return block;

    }
    private static final Log LOG = LogFactory.getLog(CARDREP.class);
    private final ApplicationHome applicationHome;
    private final Block cardrepmasBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order of steps matters: the block must exist before the Enquiry that wraps it, the view
     * is built from the Enquiry, and the view must exist before any criteria, components or menu
     * items are installed on it.
     */
    public CARDREP() {
        applicationHome = new ApplicationHome(CARDREP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        cardrepmasBlock = createCardrepmasBlock();
        enquiry = new Enquiry(cardrepmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        //define searchcriteriacompound component
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);   
        // The component is assigned to the field inside the call, so close cleans up the same
        // instance that was installed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Built from applicationHome with its home app code set to CARDREPN, so the DEFDATE
        // setting below is looked up under that code rather than under the class name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDREPN");
       
        // restrict to the current user when USERCONT is Y
        String userContSetting = BusinessUtility.getAppSetting("CARDREPN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only the exact value Y adds the userId = current user criterion. A missing setting or
        // any other value leaves it out.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // Location is always preset to the current location with an equality test.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
       
        // The docId, cardNo and newCardNo items get a LIKE keyword but no value, so they start as
        // empty pattern fields for the user to fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId",String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem cardNoCriteriaItem = new CriteriaItem("cardNo",String.class);
        cardNoCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cardNoCriteriaItem);
        CriteriaItem newCardNoCriteriaItem = new CriteriaItem("newCardNo",String.class);
        newCardNoCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(newCardNoCriteriaItem);
         
        // DEFDATE chooses the preset document date. A gives docDate >= today and B gives docDate
        // <= today. C gives BETWEEN with today added twice, which matches only today's documents.
        // Null or any other value adds no date criterion.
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
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, cardrepmasBlock, true);
        //disable two standard functions and append document transition actions
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function slots 0 and 1 of the standard panel are switched off before the panel is
        // installed on the block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, cardrepmasBlock, documentStandardFunctionPanel);
        // The int array picks which document transition functions are offered. Their actions
        // become menu items on the Cardrepmas block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, cardrepmasBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installCriteriaReformer(enquiryView,CriteriaReformerMarks.DocIdCriteriaReformer());
    }

}
