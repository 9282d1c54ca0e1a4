/*
 * Sets up an enquiry over Gendocmas master records, with Gendocline lines as a sub-block; each
 * block is loaded by its own buffering thread class. The class also adds itself as a value
 * context, so GendocmasDBT can find it and obtain the fixed appCode and orgId filters. The search
 * view starts with today's date range and the home organisation preloaded. Print and view-source
 * actions are attached to the line block, and goto-enquiry requests are answered by requerying on
 * a given recKey.
 */
package com.solrolin.app.matlog;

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

public class MATLOG extends AbstractApplication implements ValueContext {

    public MATLOG() {
        gendocmasBlock.addSubBlock(gendoclineBlock);
        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(applicationHome);
        // GendocmasDBT searches its value contexts for a MATLOG instance to get the mandatory
        // criteria; this call adds one to the enquiry.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Both BETWEEN bounds are today, so the preset range covers a single day; the preset orgId
        // is the home organisation.
        CriteriaItem docDateCriteriaItem = new CriteriaItem(DOC_DATE, Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);
        // Passes the line entity's refAppCode, recKey and refLocId field names to the view-source
        // action.
        Action viewSourceAction = new ViewSourceAction(enquiryView, gendoclineBlock, 3,
                "refAppCode", // NOI18N  
                "recKey", // NOI18N  
                "refLocId"); // NOI18N
        Action printAction = new PrintAction(enquiryView, gendoclineBlock);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);
        // Each action is installed both as a component and as a menu item on the line block.
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{printAction});
    }

    @Override
    public com.bririren.framework.ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public com.bririren.framework.View getApplicationView() {
        return enquiryView;
    }

    @Override
    public com.bririren.framework.Block[] getBlocks() {
        return new com.bririren.framework.Block[]{gendocmasBlock, gendoclineBlock};
    }

    @Override
    public int close(int i) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
        }
        return 1;
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the mandatoryCriteriaItems id is answered, with a freshly built list; any other id
        // yields null.
        if (CONTEXT_MANDATORY_CRITERIA_ITEMS.equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Returns null in every case; other kinds of value context are ignored.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list on each call, so callers may clear it: appCode equals MATLOG and orgId
     * equals the home org id. GendocmasDBT ANDs these with whatever the user enters, even in
     * generic mode.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem(APP_CODE, String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("MATLOG");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createGendocmasBlock() {
        // The master block loads through GendocmasDBT, with LOV beans registered for the locId and
        // userId fields.
        Block block = new Block(Gendocmas.class, GendocmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }

    private Block createGendoclineBlock() {
        // The line block loads through GendoclineDBT, which narrows it by the master's recKey.
        Block block = new Block(Gendocline.class, GendoclineDBT.class);
        block.addTransformSupport(PQMarks.EpApp_RefAppName());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        Object srcObject = gotoEnquiryActionValueContext.getSrcObject();
        if (srcObject == null) {
            return null;
        }
        BigDecimal recKey;
        try {
            // The source's recKey is read by reflection and parsed from its string form; for
            // example, a Long 1024 becomes BigDecimal 1024. A missing property, a null value or
            // non-numeric text ends in the catch, which logs the error and returns null.
            recKey = new BigDecimal(PropertyUtils.getProperty(srcObject, REC_KEY).toString());
        } catch (Exception ex) {
            LOG.error("error getting properties", ex); // NOI18N
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet<>();
        CriteriaItem criteriaItem = new CriteriaItem(REC_KEY, BigDecimal.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(recKey);
        criteriaItems.add(criteriaItem);
        // Runs the query with recKey equal to that value through queryWithPreloaded; the method
        // returns null whether or not this succeeds.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    private static final Log LOG = LogFactory.getLog(MATLOG.class);
    /**
     * The app code is the simple class name, MATLOG; charset, location, organisation and user come
     * from EpbSharedObjects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MATLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block gendocmasBlock;
    private final Block gendoclineBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    {
        // Field initializers and this block run in source order before the constructor body, so
        // applicationHome exists when the blocks are built, and both blocks exist before the
        // constructor links them.
        gendocmasBlock = createGendocmasBlock();
        gendoclineBlock = createGendoclineBlock();
    }
    private static final String CONTEXT_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";
    private static final String DOC_DATE = "genDate";
    private static final String ORG_ID = "orgId";
    private static final String APP_CODE = "appCode";
    private static final String REC_KEY = "recKey";
}
