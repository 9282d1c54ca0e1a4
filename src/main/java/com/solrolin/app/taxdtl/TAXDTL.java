/*
 * Sets up a searchable enquiry screen over Taxdtl records. One Block bound to the Taxdtl entity
 * carries its defaults, display transforms, validators and pick lists. An Enquiry wraps that
 * block, and EnquiryViewBuilder turns it into a View using the client config. The constructor then
 * preloads search criteria and installs toolbar components and menu items for edit, two
 * view-source actions and two exports, adding import and delete only when the user holds those
 * privileges. The class also acts as a ValueContext for the enquiry, handing out a mandatory orgId
 * criterion, and close releases the view and the criteria component.
 */
package com.solrolin.app.taxdtl;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Taxdtl;
import com.solrolin.app.svmas.ImportAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TAXDTL extends AbstractApplication implements ValueContext {
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values for charset, location, org and user, with the simple
     * class name as the app code; the privilege checks below use its user, location and app code.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TAXDTL.class.getSimpleName(),EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Java runs field initializers in textual order, and createTaxdtlBlock reads applicationHome,
     * so applicationHome must stay declared above this field or the block would be built from an
     * unset field.
     */
    private final Block taxdtlBlock = createTaxdtlBlock();
    private final Enquiry enquiry = new Enquiry(taxdtlBlock);
    /**
     * Assigned in the constructor because building it needs the loaded client config.
     */
    private final View enquiryView;

    /**
     * Kept as a field so close can clean it up along with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public TAXDTL() {
        // Registers the session home and this object as value sources for the enquiry; this object
        // answers only the "mandatoryCriteriaItems" id.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        taxdtlBlock.registerDefaultHints(new String[] {"description", "taxRef", "taxRef1", "taxRef2", "taxRef3", "taxRef4", "remark"
                , "cancelFlg", "timeStamp", "taxType", "taxId", "taxRate", "currAmt", "amt", "srcCurrAmt", "srcAmt", "currId", "currRate"
                , "taxSign", "taxInvNo", "returnId", "cancelSrcDocDate", "refDate", "lastupdate", "lastupdateUserId", "taxInvNo"});
        // The same Properties are passed to the view builder and later to the import action.
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry ,clientConfig);
        // Fixes the search style and, at the switch call below, hides the control for changing it,
        // so users keep this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        // Preloads a docDate >= today criterion, so the first search covers records dated today or
        // later unless the user edits it.
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(">=");
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);

        // A LIKE criterion on description with no value set; the user supplies the pattern.
        criteriaItem = new CriteriaItem("description", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Assigned inline so the same instance is installed in the view and kept for close.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Action taxdtlEditAction = new TaxdtlEditAction(enquiryView, taxdtlBlock);
        // The source action takes the three fields srcCode, srcRecKey and srcLocId from the
        // selected row, while the voucher variant below passes 1 and no field name.
        Action viewSourceRefSrcCodeAction = new ViewSourceAction(enquiryView, taxdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceVoucherAction = new ViewSourceAction(enquiryView, taxdtlBlock, 1, null);
        Action exportAction = new TaxdtlExportAction(enquiryView, taxdtlBlock, applicationHome, taxdtlBlock);
        Action export2Action = new TaxdtlExport2Action(enquiryView, taxdtlBlock, applicationHome, taxdtlBlock);
        
        // import and delete are only offered to users holding the matching privilege
        Action importAction = null;        
        Action deleteAction = null;        
        // Each check uses the current user, location and app code with a privilege keyword;
        // without the privilege the action stays null and is neither installed nor put in the
        // menu.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "IMPORT")) {
            importAction = new ImportAction(enquiryView, clientConfig, taxdtlBlock);        
        }
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "DELETE")) {
            deleteAction = new DeleteAction(enquiryView, taxdtlBlock);
        }
        // Toolbar components are installed in this order, with the optional import and delete
        // actions placed last.
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, taxdtlEditAction);
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, viewSourceRefSrcCodeAction);
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, viewSourceVoucherAction);
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, exportAction);
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, export2Action);
        if (importAction != null) {
            EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, importAction);
        }
        if (deleteAction != null) {
            EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, deleteAction);
        }
        // Each action gets its own menu entry through a one-element array.
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {taxdtlEditAction} );
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {viewSourceRefSrcCodeAction} );
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {viewSourceVoucherAction} );
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {exportAction} );
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {export2Action} );
        if (importAction != null) {
            EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {importAction} );
        }
        if (deleteAction != null) {
            EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock,new Action[] {deleteAction} );
        }
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[] {taxdtlBlock};
    }

    /**
     * Returns 0 on success and 1 if either cleanup throws; catching Throwable also covers Errors,
     * and if the view cleanup throws, the criteria component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        // Answers with the fully qualified class name.
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Any id other than "mandatoryCriteriaItems" yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext actionContext) {
        // Only GotoEnquiryActionValueContext is dispatched to gotoEnquiry; any other context gets
        // null.
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionContext);
        } else {
             return null;
        }
    }

    /**
     * Builds a new list on each call holding one criterion, orgId = the session org; for example,
     * with org "A" every search is limited to orgId = A.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        CriteriaItem criteriaItem;
        String orgId = applicationHome.getOrgId();
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(criteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialization, before the constructor body, so it can rely only on fields
     * declared above taxdtlBlock.
     */
    private Block createTaxdtlBlock() {
        Block block = new Block(Taxdtl.class, TaxdtlDBT.class);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        block.setDefaultsApplier(new TaxdtlDefaultsApplier(applicationHomeVariable));
        // Adds transform supports that turn codes into names for display, covering currency, tax,
        // source app and location.
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxType());
        block.addTransformSupport(SystemConstantMarks._CancelFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // taxId and refDate must be non-null before a record passes validation.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        // Foreign checks match on composite keys: taxId with orgId for tax, and currId with orgId
        // for currency, so a code valid only in another org fails.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"currId","orgId"}, 2));
        // Pick lists for code fields; the four location fields share the same location-of-org
        // list.
        block.registerLOVBean("accId",LOVBeanMarks.CSMAS());
        block.registerLOVBean("currId",LOVBeanMarks.CURR());
        block.registerLOVBean("taxId",LOVBeanMarks.TAX());
        block.registerLOVBean("locId",LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("srcLocId",LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("vouLocId",LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("cancelSrcLocId",LOVBeanMarks.LOCOFORG());
            
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
    
    /**
     * Static, so it is set when the class loads, before any instance exists, and close can log
     * through it.
     */
    private static final Log LOG = LogFactory.getLog(TAXDTL.class);
}
