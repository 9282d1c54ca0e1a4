/*
 * Sets up a workflow document enquiry screen over three linked data blocks: a master block for
 * WfdMas rows, with WfdNode and WfdTask rows as its sub-blocks, each paired with its own DBT
 * loader class. The constructor wires the blocks into an Enquiry, registers the application home
 * and this object as value contexts, builds the view from the app configuration, and preloads
 * search criteria. WfdMasDBT later finds this object among the enquiry's value contexts and calls
 * getMandatoryCriteriaItems, so master queries are limited to the current organisation. close
 * releases the view and then the search component.
 */
package com.solrolin.app.wfdmas;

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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.WfdMas;
import com.bririren.pst.entity.WfdNode;
import com.bririren.pst.entity.WfdTask;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application and a value context, so loaders reached through the enquiry can
 * ask it for values by id.
 */
public class WFDMAS extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(WFDMAS.class);
    /**
     * Built from the shared session objects (charset, location, organisation, user); its
     * organisation id feeds both the preloaded orgId criterion and the mandatory ORG_ID filter.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WFDMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The three blocks are created in field initializers, which run before the constructor body,
     * so the constructor can link them.
     */
    private final Block wfdMasBlock = createWfdMasBlock();
    private final Block wfdNodeBlock = createWfdNodeBlock();
    private final Block wfdTaskBlock = createWfdTaskBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WFDMAS() {
        // Nodes and tasks become children of the master block; their loaders look for a recKey
        // criterion and turn it into a wfdMasRecKey filter.
        wfdMasBlock.addSubBlock(wfdNodeBlock);
        wfdMasBlock.addSubBlock(wfdTaskBlock);
        enquiry = new Enquiry(wfdMasBlock);
        // Both contexts are registered on the enquiry. WfdMasDBT scans the value contexts for a
        // WFDMAS instance, so dropping this registration would leave master queries without the
        // organisation filter.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //set default value
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The document date defaults to a BETWEEN range whose two bounds are both today; the two
        // addValue calls supply the lower and the upper bound in that order.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // The name criterion gets only its LIKE operator and no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the call, so the component installed in the view is
        // the same one that close cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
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
        // Returns a new array on each call, with the master block first and then the node and task
        // blocks.
        return new Block[]{wfdMasBlock, wfdNodeBlock, wfdTaskBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the search component, and if the view cleanup throws, the
        // component cleanup is skipped. Any Throwable is logged and reported as 1 rather than
        // rethrown; 0 means both cleanups completed.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id mandatoryCriteriaItems is answered, with a freshly built list; every other
        // id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list holding one raw SQL criterion, ORG_ID = ?, bound to the current
     * organisation id. For an org id of 01, the master query gains ORG_ID = ? with 01 as its
     * parameter. WfdMasDBT clears the list after use, which does no harm because each call makes a
     * new one.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createWfdMasBlock() {
        // The master block pairs WfdMas rows with WfdMasDBT as its loader. registerLOVBean binds
        // each named field to a lookup list, and the same USER, ORGVIEW and LOCASSIGN lists serve
        // several fields, including the create, update and source fields.
        Block block = new Block(WfdMas.class, WfdMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Wftype_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Wfmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Wfmas_LeadTimeUom());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("typeId", LOVBeanMarks.WFTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("srcOrgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOCASSIGN());
        return block;
    }

    private Block createWfdNodeBlock() {
        // Node rows load through WfdNodeDBT; this block registers transform supports only, with no
        // LOV beans.
        Block block = new Block(WfdNode.class, WfdNodeDBT.class);
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Wfnode_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.WfdNode_LeadTimeUom());
        block.addTransformSupport(SystemConstantMarks.WfdNode_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._AutoFlg());
        return block;
    }

    private Block createWfdTaskBlock() {
        // Task rows load through WfdTaskDBT; like the node block, it registers transform supports
        // and no LOV beans.
        Block block = new Block(WfdTask.class, WfdTaskDBT.class);
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Wfnode_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Wftask_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.WfdTask_LeadTimeUom());
        block.addTransformSupport(SystemConstantMarks.WfdTask_StatusFlg());
        return block;
    }
}
