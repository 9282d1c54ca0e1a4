/*
 * Builds a sales-order backlog enquiry screen: one block bound to the SoBacklog bean and queried
 * by SobacklogDBT, wrapped in an Enquiry whose view comes from the loaded app config. The
 * constructor registers the application home and this object as value contexts on the enquiry. It
 * then preloads default search criteria: today's document date, status E, the current org and
 * several empty LIKE text fields. Finally it installs the criteria component, shortcut panel,
 * report printing, source-document viewers and a stock quantity action on the block. SobacklogDBT
 * finds this object among its value contexts and calls getMandatoryCriteriaItems to add an ORG_ID
 * filter to every query, and close releases the view and the criteria component.
 */
package com.solrolin.app.sobacklog;

import com.bririren.beans.SoBacklog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SOBACKLOG extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to record a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SOBACKLOG.class);
    /**
     * Supplies the labels of the three view-source actions; ResourceBundle.getString throws
     * MissingResourceException if a key is absent, so a missing key fails the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sobacklog", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values (charset, location, org, user); its org id feeds both
     * the preloaded orgId criterion and the mandatory ORG_ID clause.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SOBACKLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run top to bottom before the constructor body, so the block exists before
     * the next line hands it to the Enquiry; swapping the two lines would pass null.
     */
    private final Block sobacklogBlock = createSobacklogBlock();
    private final Enquiry enquiry = new Enquiry(sobacklogBlock);
    private final View enquiryView;
    /**
     * Kept in a field only so close can call its cleanup.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SOBACKLOG() {
        // Both value contexts and the security control are attached before the view is built from
        // the enquiry on the following lines.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed to 1 here, and the control for switching it is hidden further
        // down, so users stay on this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Collects the default criteria shown when the screen opens.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //default to today's records
      CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
      // BETWEEN takes two values, so today is added twice, once as the lower and once as the upper
      // bound.
      docDateCriteriaItem.setKeyWord(" BETWEEN ");
      docDateCriteriaItem.addValue(BusinessUtility.today());
      docDateCriteriaItem.addValue(BusinessUtility.today());
      preloadedCriteriaItems.add(docDateCriteriaItem);
      // default to E Status records
      CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
      statusFlgCriteriaItem.setKeyWord("=");
      statusFlgCriteriaItem.setValue(new Character('E'));
      preloadedCriteriaItems.add(statusFlgCriteriaItem);
      //default orgId
       CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
      orgIdCriteriaItem.setKeyWord("=");
      // Uses the same org id that getMandatoryCriteriaItems binds, so the visible default matches
      // the filter that is always applied.
      orgIdCriteriaItem.setValue(applicationHome.getOrgId());
      preloadedCriteriaItems.add(orgIdCriteriaItem);
      
      // This item and the five after it get a LIKE keyword but no value, so they preload empty
      // text search fields for marking, remark, model, customer ref, our ref and stock name.
      CriteriaItem item1 = new CriteriaItem("marking", String.class);
      item1.setKeyWord(" LIKE ");
      preloadedCriteriaItems.add(item1);
      
      CriteriaItem item2 = new CriteriaItem("remark", String.class);
      item2.setKeyWord(" LIKE ");
      preloadedCriteriaItems.add(item2);
      
      CriteriaItem item3 = new CriteriaItem("model", String.class);
      item3.setKeyWord(" LIKE ");
      preloadedCriteriaItems.add(item3);
      
      CriteriaItem item4 = new CriteriaItem("custRef", String.class);
      item4.setKeyWord(" LIKE ");
      preloadedCriteriaItems.add(item4);
      
      CriteriaItem item5 = new CriteriaItem("ourRef", String.class);
      item5.setKeyWord(" LIKE ");
      preloadedCriteriaItems.add(item5);
      
      CriteriaItem item6 = new CriteriaItem("stkName", String.class);
      item6.setKeyWord(" LIKE ");
      preloadedCriteriaItems.add(item6);
      
      EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
      preloadedCriteriaItems.clear();

EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The assignment inside the call stores the component in its field while installing it,
        // which is how close can reach it later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

          // The shortcut panel and the dynamic report print action are both tied to the backlog
          // block and receive this application.
          EnquiryViewBuilder.installComponent(enquiryView, sobacklogBlock, new BIShortCutPanel(enquiryView, this));
          EnquiryViewBuilder.installComponent(enquiryView, sobacklogBlock, new PrintDynamicReportAction(enquiryView, this, sobacklogBlock), false);

    // The three view-source actions share one pattern: the same argument 0, a document code, the
    // row field holding that document's key, locId, and a bundle label; they differ in the key
    // field, which is dpRecKey, doRecKey or the row's own recKey.
    Action viewSourceActionForDp;
        viewSourceActionForDp = new ViewSourceAction(enquiryView, sobacklogBlock,
                0, "DPN", "dpRecKey", "locId", bundle.getString("ACTION_VIEW_DPN"));

    Action viewSourceActionForDo;
        viewSourceActionForDo = new ViewSourceAction(enquiryView, sobacklogBlock,
                0, "DNN", "doRecKey", "locId", bundle.getString("ACTION_VIEW_DNN"));
    
    Action viewSourceActionForSo;
        viewSourceActionForSo = new ViewSourceAction(enquiryView, sobacklogBlock,
                0, "SON", "recKey", "locId", bundle.getString("ACTION_VIEW_SON"));
    
    Action stockQuantityAction;
        stockQuantityAction = new StockQuantityAction(enquiryView, sobacklogBlock);

    // Each action is installed on the block and then again as its own menu item, one
    // single-element array per call, in the order SO, DP, DO, stock quantity.
    EnquiryViewBuilder.installComponent(enquiryView, sobacklogBlock, viewSourceActionForSo);
    EnquiryViewBuilder.installComponent(enquiryView, sobacklogBlock, viewSourceActionForDp);
    EnquiryViewBuilder.installComponent(enquiryView, sobacklogBlock, viewSourceActionForDo);
    EnquiryViewBuilder.installComponent(enquiryView, sobacklogBlock, stockQuantityAction);
    EnquiryViewBuilder.installMenuItem(enquiryView, sobacklogBlock, new Action[]{viewSourceActionForSo});
    EnquiryViewBuilder.installMenuItem(enquiryView, sobacklogBlock, new Action[]{viewSourceActionForDp});
    EnquiryViewBuilder.installMenuItem(enquiryView, sobacklogBlock, new Action[]{viewSourceActionForDo});
    EnquiryViewBuilder.installMenuItem(enquiryView, sobacklogBlock, new Action[]{stockQuantityAction});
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
        // Returns a new one-element array on each call, so callers cannot replace the stored
        // block.
        return new Block[]{sobacklogBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a fresh list on every call, holding one raw clause "ORG_ID = ?" bound to the current
     * org. SobacklogDBT joins it with ANDs and then clears the list it received, so returning a
     * new list each time keeps the next query from seeing an empty one.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initializer, before the constructor body, so it must not touch enquiry,
     * enquiryView or searchCriteriaCompoundComponent, which are still null then. The block pairs
     * the SoBacklog bean with SobacklogDBT as its query thread.
     */
    private Block createSobacklogBlock() {
        Block block = new Block(SoBacklog.class, SobacklogDBT.class);

                block.addTransformSupport(PQMarks.EpLoc_Name());
                block.addTransformSupport(PQMarks.EpOrg_Name());
                
                block.addTransformSupport(PQMarks.EpUser_Name());
                block.addTransformSupport(PQMarks.EpDept_Name());
                block.addTransformSupport(PQMarks.Stkuom_UomIdName());
                block.addTransformSupport(PQMarks.Stkbrand_Name());
                block.addTransformSupport(PQMarks.Stkcat1_Name());
                block.addTransformSupport(PQMarks.Stkcat2_Name());
                block.addTransformSupport(PQMarks.Stkcat3_Name());
                block.addTransformSupport(PQMarks.Stkcat4_Name());
                block.addTransformSupport(PQMarks.Stkcat5_Name());
                block.addTransformSupport(PQMarks.Stkcat6_Name());
                block.addTransformSupport(PQMarks.Stkcat7_Name());
                block.addTransformSupport(PQMarks.Stkcat8_Name());
                block.addTransformSupport(PQMarks.Saletype_Name());
                block.addTransformSupport(PQMarks.Salescat1_Name());
                block.addTransformSupport(PQMarks.Salescat2_Name());
                block.addTransformSupport(PQMarks.Salescat3_Name());
                block.addTransformSupport(PQMarks.Storemas_Name());
                block.addTransformSupport(PQMarks.Trade_Name());
                block.addTransformSupport(PQMarks.EpEmp_Name());
                block.addTransformSupport(PQMarks.Stkuom_UomName());
                block.addTransformSupport(PQMarks.EpZone_DzoneName());
                block.addTransformSupport(PQMarks.Transport_Name());
                block.addTransformSupport(PQMarks.Projmas_Name());
                block.addTransformSupport(PQMarks.Stkmas_RefStkName());
                block.addTransformSupport(PQMarks.Mlvessel_Name());
                block.addTransformSupport(PQMarks.Marking_Name());
                block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
                block.addTransformSupport(SystemConstantMarks.SalelogView_DoStatusFlg());
                block.addTransformSupport(SystemConstantMarks.SalelogView_DpStatusFlg());
                block.addTransformSupport(SystemConstantMarks.Soline_LineType());
                // Each registration pairs a SoBacklog field name with a list-of-values bean; note
                // that stkattr1 and stkattr2 use the STKMASATTR beans while stkattr3 to stkattr5
                // use the STKATTRDTL ones.
                block.registerLOVBean("brandId",LOVBeanMarks.STKBRAND());
                block.registerLOVBean("cat1Id",LOVBeanMarks.STKCAT1());
                block.registerLOVBean("cat2Id",LOVBeanMarks.STKCAT2());
                block.registerLOVBean("cat3Id",LOVBeanMarks.STKCAT3());
                block.registerLOVBean("cat4Id",LOVBeanMarks.STKCAT4());
                block.registerLOVBean("cat5Id",LOVBeanMarks.STKCAT5());
                block.registerLOVBean("cat6Id",LOVBeanMarks.STKCAT6());
                block.registerLOVBean("cat7Id",LOVBeanMarks.STKCAT7());
                block.registerLOVBean("cat8Id",LOVBeanMarks.STKCAT8());
                block.registerLOVBean("salescat1Id",LOVBeanMarks.SALESCAT1());
                block.registerLOVBean("salescat2Id",LOVBeanMarks.SALESCAT2());
                block.registerLOVBean("salescat3Id",LOVBeanMarks.SALESCAT3());
                block.registerLOVBean("stkattr1",LOVBeanMarks.STKMASATTR1());
                block.registerLOVBean("stkattr2",LOVBeanMarks.STKMASATTR2());
                block.registerLOVBean("stkattr3",LOVBeanMarks.STKATTRDTL3());
                block.registerLOVBean("stkattr4",LOVBeanMarks.STKATTRDTL4());
                block.registerLOVBean("stkattr5",LOVBeanMarks.STKATTRDTL5());
                block.registerLOVBean("storeId",LOVBeanMarks.STOREMASLOC());
                block.registerLOVBean("tradeId",LOVBeanMarks.TRADE());
                block.registerLOVBean("uom",LOVBeanMarks.UOMREFSTK());
                block.registerLOVBean("userId",LOVBeanMarks.USER());
                block.registerLOVBean("deptId",LOVBeanMarks.DEPT());
                block.registerLOVBean("locId",LOVBeanMarks.LOC());
                block.registerLOVBean("orgId",LOVBeanMarks.ORG());
                block.registerLOVBean("projId",LOVBeanMarks.PROJMAS());
                block.registerLOVBean("saletypeId",LOVBeanMarks.SALETYPE());
                block.registerLOVBean("transportId",LOVBeanMarks.TRANSPORT());
                block.registerLOVBean("custId",LOVBeanMarks.CUSTOMER());
                block.registerLOVBean("vslId",LOVBeanMarks.MLVESSEL());
                block.registerLOVBean("marking",LOVBeanMarks.MARKING());
                block.registerLOVBean("dzoneId",LOVBeanMarks.ZONE());
                block.registerLOVBean("pluId",LOVBeanMarks.PLUMASSALECUST());
                block.registerLOVBean("stkId",LOVBeanMarks.ITEMMAS());
                block.registerLOVBean("uomId",LOVBeanMarks.STKUOM());
                block.registerLOVBean("empId", LOVBeanMarks.EMP());
                block.registerLOVBean("attnTo",LOVBeanMarks.CUSTCONTACT());
                block.registerLOVBean("refStkId",LOVBeanMarks.STKMAS());

        // Attached after all transforms and LOV beans, just before the block is returned to the
        // field initializer.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Builds and clears an empty criteria set and returns null for every request, so a
     * goto-enquiry action on this screen gets the same null result as any unhandled context.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();

        criteriaItems.clear();
               return null;
    }

}
