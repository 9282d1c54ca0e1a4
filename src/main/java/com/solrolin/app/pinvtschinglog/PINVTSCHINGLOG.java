/*
 * Sets up a master-detail enquiry: Gendocmas records on top with their Gendocline lines below,
 * each loaded by its own buffering thread. Field initializers create the ApplicationHome from the
 * shared session values and then the two blocks. The constructor nests the line block under the
 * master block, registers the home and this object as value contexts, builds the view, and
 * preloads today's date range and the current organisation as criteria. It also installs the
 * search component plus the view-source and print actions on the line block. As a ValueContext,
 * this object supplies the fixed appCode and orgId criteria that GendocmasDBT adds to every query,
 * and it handles goto-enquiry actions by requerying on a single recKey.
 */
package com.solrolin.app.pinvtschinglog;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Gendocmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PINVTSCHINGLOG extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{
                    gendocmasBlock,
                    gendoclineBlock,};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws; an exception in the view
     * cleanup means the search component cleanup is skipped.
     */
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

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, with a new list on each call; every other
     * id yields null.
     */
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only goto-enquiry commands are handled, and gotoEnquiry returns null, so this method always
     * returns null.
     */
    public ValueContext action(ValueContext actionCommand) {
        if (actionCommand instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCommand);
        } else {
            return null;
        }
    }

    /**
     * Restricts queries to this application's code and to the organisation of applicationHome;
     * these criteria are added alongside whatever the user enters.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PINVTSCHINGLOG");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    private Block createGendocmasBlock() {
        // The block pairs the entity with GendocmasDBT, which builds its query; the LOV beans are
        // attached to the locId and userId fields.
        Block block = new Block(Gendocmas.class, GendocmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        return block;
    }

    private Block createGendoclineBlock() {
        // Loaded by GendoclineDBT, which turns the master recKey into a masRecKey filter.
        Block block = new Block(Gendocline.class, GendoclineDBT.class);
        block.addTransformSupport(PQMarks.EpApp_RefAppName());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());

        return block;
    }
    
    /**
     * Reads recKey from the source bean by reflection and reruns the enquiry with recKey equal to
     * that value; a missing bean or a failed property read logs the error and does nothing.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext av) {
        Object bean = av.getSrcObject();
        if (bean == null) {
            return null;
        }
        BigDecimal recKey;
        try {
            // Going through toString lets any numeric or text property type become a BigDecimal; a
            // null property ends up in the catch block.
            recKey = new BigDecimal(PropertyUtils.getProperty(bean, "recKey").toString());
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(recKey);
        criteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        
        // Clearing after the call assumes the builder no longer needs this set.
        criteriaItems.clear();
        return null;
    }
    private static final Log LOG = LogFactory.getLog(PINVTSCHINGLOG.class);
    /**
     * Declared before the block fields so it already exists when getMandatoryCriteriaItems reads
     * its orgId.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PINVTSCHINGLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PINVTSCHINGLOG() {
        // Linked before the Enquiry is built, so the enquiry is created with the line block
        // already attached to its master.
        gendocmasBlock.addSubBlock(gendoclineBlock);

        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets GendocmasDBT find it through getValueContexts and fetch the
        // mandatory criteria.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Passing today twice gives a range covering only the current day, for example from today
        // to today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("genDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // The organisation appears here as a preloaded criterion and again among the mandatory
        // criteria.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The numeric argument and the three field names are passed to ViewSourceAction as given.
        Action viewSourceAction = new ViewSourceAction(enquiryView, gendoclineBlock, 3, "refAppCode", "recKey", "refLocId");
        Action printAction = new PrintAction(enquiryView, gendoclineBlock);

        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);       
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);       

        // Multi-selection lets PrintAction receive several selected lines at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{printAction});
        
    }
}
