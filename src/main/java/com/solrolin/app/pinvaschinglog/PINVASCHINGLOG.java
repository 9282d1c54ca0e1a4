/*
 * Assembles a master-detail enquiry over Gendocmas rows, with their Gendocline rows as a
 * sub-block. It also acts as a value context so that GendocmasDBT can add mandatory criteria
 * restricting results to app code PINVASCHINGLOG and the current organisation. The constructor
 * wires the blocks, builds the view from the loaded app config, preloads default search criteria,
 * and installs view-source and print actions with multi-selection on the line block. action routes
 * a goto-enquiry request to a requery by recKey, and close releases the view and the search
 * component.
 */
package com.solrolin.app.pinvaschinglog;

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

public class PINVASCHINGLOG extends AbstractApplication implements ValueContext {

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
        // The master block comes first, then the line block that the constructor attaches to it as
        // a sub-block.
        return new Block[]{gendocmasBlock, gendoclineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If enquiryView.cleanup throws, the search component is not cleaned up. Any Throwable is
        // logged and reported as 1; success returns 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only mandatoryCriteriaItems is answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Every path returns null, including the handled goto-enquiry case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list on each call, so callers may clear it. The orgId is read from
     * applicationHome at call time.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PINVASCHINGLOG");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createGendocmasBlock() {
        // GendocmasDBT supplies this block's query. The listed transform supports and the LOV
        // beans for locId and userId are registered on this block only.
        Block block = new Block(Gendocmas.class, GendocmasDBT.class);

        //transformers
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        //lov
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        return block;
    }

    private Block createGendoclineBlock() {
        // GendoclineDBT supplies this block's query, keyed on the master row's recKey.
        Block block = new Block(Gendocline.class, GendoclineDBT.class);

        //transformers
        block.addTransformSupport(PQMarks.EpApp_RefAppName());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        Object bean = context.getSrcObject();
        if (bean == null) {
            return null;
        }
        BigDecimal recKey;
        try {
            // The property is read reflectively and parsed from its string form, so a Long 1024
            // becomes BigDecimal 1024. A missing or null recKey throws, including the
            // NullPointerException from toString; the error is logged and null is returned.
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
        // Reruns the enquiry with recKey equality as the only preloaded criterion.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    private final static Log LOG = LogFactory.getLog(PINVASCHINGLOG.class);
    /**
     * Field initializers run in textual order before the constructor body, so applicationHome and
     * both blocks exist when the constructor wires them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PINVASCHINGLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PINVASCHINGLOG() {
        // The line block is linked under the master before the Enquiry and its view are built from
        // it.
        gendocmasBlock.addSubBlock(gendoclineBlock);
        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets GendocmasDBT find it among the value contexts and pull the
        // mandatory criteria.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // default criteria: generated today within the current organisation
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("genDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned inline so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Action viewSourceAction = new ViewSourceAction(enquiryView, gendoclineBlock, 3, "refAppCode", "recKey", "refLocId");
        Action printAction = new PrintAction(enquiryView, gendoclineBlock);

        // Both actions are installed on the line block as components and as menu items.
        // Multi-selection lets PrintAction receive several lines at once.
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{printAction});
    }
}
