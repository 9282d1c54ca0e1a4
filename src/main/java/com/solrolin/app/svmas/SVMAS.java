/*
 * Builds the SVMAS enquiry application. Field initializers create an ApplicationHome from
 * EpbSharedObjects, the single Svmas block with its validators and lookups, and an Enquiry over
 * that block, in declaration order since each uses the one before. The constructor registers the
 * home and this object as value contexts, builds the view from the loaded client config, installs
 * the criteria component, then creates six actions and installs each as a component and as a menu
 * item. As a ValueContext it supplies the ORG_ID criterion that SvmasDBT adds to its queries.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Csmas;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Svmas;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application class.
 */
public class SVMAS extends AbstractApplication implements ValueContext {

    /**
     * Get the selected users home, i.e., the current user home.
     * @see ApplicationHome
     * @return application home.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Get the enquiry view.
     * @return enquiry view.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Get the blocks in the view.
     * @return The blocks.
     */
    public Block[] getBlocks() {
        // Only one block exists; a new array is returned on each call, so callers cannot replace
        // svmasBlock through it.
        return new Block[]{svmasBlock};
    }

    /**
     * Closes the view.
     * @param closeCondition is a possible value defined in {@link View}.
     * @return 0 when closed, 1 on error.
     */
    public int close(int closeCondition) {
        // The view is cleaned before the criteria component; if the view's cleanup throws, the
        // component is skipped and 1 is returned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Returns the context name.
     * @return the classname of this application.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Returns the context value.
     * Following are the supported ids.
     * <ul>
     * <li>mandatoryCriteriaItems -- return the mandatory {@link CriteriaItem}s appertaining to this application</li>
     * </ul>
     * @param valueId the value id.
     * @return the value corresponding to the value id given.
     */
    public Object getContextValue(String valueId) {
        // collect values
        if ("mandatoryCriteriaItems".equals(valueId)) {
            // A fresh list is built on each call, so SvmasDBT can clear the returned list after
            // use without affecting later queries.
            return getMandatoryCriteriaItems();
        }
        // no such value id
        return null;
    }

    /**
     * Does the action on the context.
     * @param valueContext the providing value context.
     * @return the accepted value context.
     */
    public ValueContext action(ValueContext valueContext) {
        // Returns null for any input, so this context hands back no accepted context.
        return null;
    }

    /**
     * Get the mandatory criteria items restricting the search result.
     * @return The mandatory criteria items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // One criterion with a single placeholder bound to the home's org id; for org "01" it
        // yields the clause ORG_ID = ? with the parameter "01".
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    // <editor-fold defaultstate="collapsed" desc="Create Block">
    private Block createSvmasBlock() {
        // SvmasDBT is named as the block's loading thread; the defaults applier wraps
        // applicationHome, which is already set here because its field is declared above
        // svmasBlock.
        Block block = new Block(Svmas.class, SvmasDBT.class);
        block.setDefaultsApplier(new SvmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Seven transform supports from PQMarks and SystemConstantMarks cover the type, the
        // issuing, used and cancelled users, the used shop, and the status and cs flags.
        block.addTransformSupport(PQMarks.Svtype_Name());
        block.addTransformSupport(PQMarks.EpUser_IssueUserName());
        block.addTransformSupport(PQMarks.EpUser_UsedUserName());
        block.addTransformSupport(PQMarks.EpUser_CancelledUserName());
        block.addTransformSupport(PQMarks.PosShopMas_UsedShopName());
        block.addTransformSupport(SystemConstantMarks.Svmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Svmas_CsFlg());
        // svId and svtypeId must be non-null; each ForeignDatabaseValidator ties a field to the
        // entity class given, and where two names appear a block property such as usedShopId is
        // paired with the entity's shopId.
        block.addValidator(new NotNullValidator("svId", 2));
        block.addValidator(new NotNullValidator("svtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Svtype.class, "svtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, "csId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", "usedShopId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "issueUserId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "usedUserId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "cancelledUserId", 2));
        // Pick lists are registered for five fields, with the three user id fields sharing the
        // USER bean.
        block.registerLOVBean("svtypeId", LOVBeanMarks.SVTYPE());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("issueUserId", LOVBeanMarks.USER());
        block.registerLOVBean("usedUserId", LOVBeanMarks.USER());
        block.registerLOVBean("cancelledUserId", LOVBeanMarks.USER());
        return block;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Fields Declaration">
    private static final Log LOG = LogFactory.getLog(SVMAS.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("svmas", BundleControl.getAppBundleControl());
    /**
     * The class's simple name "SVMAS" goes in first, alongside charset, location, org and user
     * taken from EpbSharedObjects.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(
            SVMAS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field order matters: svmasBlock needs applicationHome and enquiry needs svmasBlock, so
     * moving these declarations above their sources would pass null.
     */
    private final Block svmasBlock = createSvmasBlock();
    private final Enquiry enquiry = new Enquiry(svmasBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    // </editor-fold>

    /**
     * Create an <code>SVMAS</code> object.
     */
    public SVMAS() {
        // Registering this object is what lets SvmasDBT find it among the value contexts; without
        // it queries get no ORG_ID restriction.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // creates view
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        // The same Properties instance is later handed to ImportAction for its importer dialog.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        // configue the view
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // With search style 1 set above and the switch hidden, every user stays on that one style.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // criteria component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // Multi-Selection of the block
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, svmasBlock, true);

        // actions
        Action generateAction = new GenerateAction(enquiryView, applicationHome);
        // These five actions act on svmasBlock, while GenerateAction above takes the home instead.
        Action issueAction = new IssueAction(enquiryView, svmasBlock);
        Action usedAction = new UsedAction(enquiryView, svmasBlock);
        Action cancelAction = new CancelAction(enquiryView, svmasBlock);
        Action editAction = new EditAction(enquiryView, svmasBlock);
        Action importAction = new ImportAction(enquiryView, clientConfig, svmasBlock);

        // install components
        EnquiryViewBuilder.installComponent(enquiryView, svmasBlock, generateAction);
        // Each action is installed twice, here as a component on the block and below as its own
        // single-item menu entry, in the same order.
        EnquiryViewBuilder.installComponent(enquiryView, svmasBlock, issueAction);
        EnquiryViewBuilder.installComponent(enquiryView, svmasBlock, usedAction);
        EnquiryViewBuilder.installComponent(enquiryView, svmasBlock, cancelAction);
        EnquiryViewBuilder.installComponent(enquiryView, svmasBlock, editAction);
        EnquiryViewBuilder.installComponent(enquiryView, svmasBlock, importAction);

        // action register
        EnquiryViewBuilder.installMenuItem(enquiryView, svmasBlock, new Action[]{generateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, svmasBlock, new Action[]{issueAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, svmasBlock, new Action[]{usedAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, svmasBlock, new Action[]{cancelAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, svmasBlock, new Action[]{editAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, svmasBlock, new Action[]{importAction});
    }

}
