/*
 * Builds an enquiry screen over Pprepmas records. It has a single block whose rows are loaded by
 * PprepmasDBT. The block is wrapped in an enquiry view with a search-criteria component, a
 * standard function panel and transition menu items. Field initializers run first: they create the
 * application home from the shared session values, then the block, then the enquiry that depends
 * on it. The constructor then builds the view and preloads search criteria from app settings
 * looked up under the code PPREPN. close releases the view and the criteria component.
 */
package com.solrolin.app.pprep;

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
import com.bririren.pst.entity.Pprepmas;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPREP extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{
                this.pprepmasBlock
            };
    }

    /**
     * Cleans up the view before the criteria component and returns 0. On any Throwable it logs and
     * returns 1; if the view cleanup throws, the criteria component's cleanup is not reached.
     */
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
     * Creates the only block, pairing the Pprepmas entity with PprepmasDBT as its loader. It
     * registers transform supports for the listed marks and binds a list-of-values bean to each id
     * field by its property name.
     */
    private Block createPprepmasBlock() {
        Block block = new Block(Pprepmas.class, PprepmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Pprepmas_StatusFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(PPREP.class);
    private final ApplicationHome applicationHome = new ApplicationHome(PPREP.class.getSimpleName(), 
        EpbSharedObjects.getCharset(), 
        EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(),
        EpbSharedObjects.getUserId());
    /**
     * Instance initializers run in textual order, so this block exists before the enquiry on the
     * next line is constructed with it.
     */
    private final Block pprepmasBlock = this.createPprepmasBlock();
    private final Enquiry enquiry = new Enquiry(this.pprepmasBlock);
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and kept so that close
     * can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
            
    public PPREP() {
        // Registers the application home in the enquiry's value context before the view is built
        // from the enquiry.
        this.enquiry.addValueContext(this.applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        
        // Loads this application's configuration and builds the view from it. The search style is
        // then fixed to 1 and the control for switching styles is hidden.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // Built from the application home with its home app code set to PPREPN. The DEFDATE lookup
        // therefore reads settings under that code rather than PPREP, the class simple name given
        // to applicationHome.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPREPN");

        // Reads USERCONT for PPREPN at the current location and organisation. Only the value Y
        // adds a userId criterion equal to the current user; null or any other value leaves the
        // user unrestricted.
        String userContSetting = BusinessUtility.getAppSetting("PPREPN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "USERCONT");
        //für Benutzer kontrollieren
        if(userContSetting != null && "Y".equals(userContSetting)){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // The location criterion is always preloaded, set to equal the current location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // This item and the cardNo and newCardNo items below are added with the LIKE keyword but
        // no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem cardNoCriteriaItem = new CriteriaItem("cardNo", String.class);
        cardNoCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cardNoCriteriaItem);

        CriteriaItem newCardNoCriteriaItem = new CriteriaItem("newCardNo", String.class);
        newCardNoCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(newCardNoCriteriaItem);

        // DEFDATE chooses the default document-date criterion. A gives docDate >= today, B gives
        // docDate <= today, and C gives docDate BETWEEN today and today. Null or any other value
        // adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else
        if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else
        if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Turns on multi-selection for the block, then installs the standard function panel with
        // functions 0 and 1 made unavailable.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.pprepmasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.pprepmasBlock, documentStandardFunctionPanel);
        
        // Only the transitions listed in this array are offered, as menu items on the block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new  DocumentTransitionFunctionGroup(this.enquiryView,  
                new int[]{0, 2, 3, 11});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pprepmasBlock, documentTransitionFunctionGroup.getActions());
        
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
