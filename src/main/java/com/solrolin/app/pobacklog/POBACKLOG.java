/*
 * Sets up an enquiry screen over PoBacklog records: one Block tied to the PoBacklog bean and
 * PobacklogDBT, wrapped in an Enquiry whose view is built from the app config and then given
 * preloaded search criteria, a compound criteria component, a BI short-cut panel, a report print
 * action, three view-source actions and a stock-quantity action. The class also registers itself
 * on the enquiry as a ValueContext, and PobacklogDBT looks it up there to get the organisation
 * filter from getMandatoryCriteriaItems. Field initializers run before the constructor body, so
 * the block, enquiry and home exist before the view is built. close releases the view and the
 * criteria component.
 */
package com.solrolin.app.pobacklog;

import com.bririren.beans.PoBacklog;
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

public class POBACKLOG extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(POBACKLOG.class);
    /**
     * Resource bundle read only for the labels of the three view-source actions; a missing key
     * makes the constructor throw.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pobacklog", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, organisation and user from EpbSharedObjects once, at
     * construction; its organisation id feeds both the preloaded orgId criterion and the mandatory
     * ORG_ID clause.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POBACKLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay declared before enquiry, because field initializers run in textual order and the
     * Enquiry constructor below receives this block; swapping them would pass null.
     */
    private final Block pobacklogBlock = createPobacklogBlock();
    private final Enquiry enquiry = new Enquiry(pobacklogBlock);
    /**
     * Final fields assigned only in the constructor body, after the enquiry has been fully wired.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The same home is also added to the enquiry as a value context in the constructor.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{pobacklogBlock};
    }

    /**
     * Order matters here: value contexts and security control are set on the enquiry before the
     * view is built from it, and every later call needs enquiryView to exist.
     */
    public POBACKLOG() {
        // adds value context
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // sets up enquiry view
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // sets search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Each item names a bean field, its Java type, the SQL keyword used to compare it and,
        // where given, a starting value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // loads preloaded criteria items
        CriteriaItem criteriaItem;
        // A BETWEEN item takes two values, so adding today twice gives a range from today to
        // today; e.g. on a given day only that day's documents match at first.
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        // The LIKE items below carry no value, so they start out empty.
        criteriaItem = new CriteriaItem("marking", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("model", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("suppRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("stkName", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);


        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // hides search style switch
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // installs compound criteria component
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // installs bi short-cut panel
        EnquiryViewBuilder.installComponent(enquiryView, pobacklogBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, pobacklogBlock, new PrintDynamicReportAction(enquiryView, this, pobacklogBlock), false);
        // view source
        Action viewSourceActionForSs = new ViewSourceAction(enquiryView, pobacklogBlock, 0, "SSN", "ssRecKey", "locId", bundle.getString("ACTION_VIEW_SSN"));
        Action viewSourceActionForGr = new ViewSourceAction(enquiryView, pobacklogBlock, 0, "GRN", "grRecKey", "locId", bundle.getString("ACTION_VIEW_GRN"));
        Action viewSourceActionForPo = new ViewSourceAction(enquiryView, pobacklogBlock, 0, "PON", "recKey", "locId", bundle.getString("ACTION_VIEW_PON"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, pobacklogBlock);
        // installs view source
        EnquiryViewBuilder.installComponent(enquiryView, pobacklogBlock, viewSourceActionForPo);
        EnquiryViewBuilder.installComponent(enquiryView, pobacklogBlock, viewSourceActionForSs);
        EnquiryViewBuilder.installComponent(enquiryView, pobacklogBlock, viewSourceActionForGr);
        // installs stock quantity
        EnquiryViewBuilder.installComponent(enquiryView, pobacklogBlock, stockQuantityAction);
        // constructs pop-up menu
        EnquiryViewBuilder.installMenuItem(enquiryView, pobacklogBlock, new Action[]{viewSourceActionForPo});
        EnquiryViewBuilder.installMenuItem(enquiryView, pobacklogBlock, new Action[]{viewSourceActionForSs});
        EnquiryViewBuilder.installMenuItem(enquiryView, pobacklogBlock, new Action[]{viewSourceActionForGr});
        EnquiryViewBuilder.installMenuItem(enquiryView, pobacklogBlock, new Action[]{stockQuantityAction});
    }

    @Override
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id, with a fresh list each time; every other id
     * gives null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call holding one raw clause, "ORG_ID = ?", whose single value is
     * the home's organisation id. A fresh list matters because PobacklogDBT clears the list it
     * receives after turning it into SQL.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        // loads mandatory criteria items
        CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ?");
        criteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(criteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialization, before the constructor body, so it must not touch enquiry,
     * enquiryView or searchCriteriaCompoundComponent, which are still null then. Transform
     * supports are added first, then LOV beans keyed by bean field name, then the indication
     * switch.
     */
    private Block createPobacklogBlock() {
        Block block = new Block(PoBacklog.class, PobacklogDBT.class);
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
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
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
        block.addTransformSupport(SystemConstantMarks.Pomas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurlogView_GrStatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurlogView_SsStatusFlg());
        block.addTransformSupport(SystemConstantMarks.Samplerline_LineType());
        // Each key is a PoBacklog field name; the LOV bean registered for it supplies that field's
        // list of values.
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        Set<CriteriaItem> criteriaItems = new HashSet();
        criteriaItems.clear();
        return null;
    }
}
