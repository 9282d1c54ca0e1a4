/*
 * Sets up an accounts-receivable detail enquiry with three linked blocks: a master detail block,
 * plus two sub-blocks for clearing records and document trace rows. Instance initialization runs
 * in textual order. The resource bundle and application home are built first. Each block-creation
 * method then registers decode support, lookup lists and calculators. The initializer block nests
 * the two sub-blocks under the master, builds the enquiry and its view, preloads default criteria,
 * and installs actions, menu items and double-click handlers. Through the value-context methods,
 * the enquiry can get the mandatory organization and account-type criteria from this object.
 */
package com.solrolin.app.ardtl;

import com.bririren.beans.ArdtlView;
import com.bririren.beans.ClrdtlArapdtl;
import com.bririren.beans.DocumentTrace;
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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ARDTL extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists the master block first, then the two blocks that the initializer attaches to it as
     * sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{arapdtlBlock, clrdtlArapdtlBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view and then the criteria component, returning 0 on success or 1 after
     * logging any Throwable. If the view cleanup throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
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
        return this.getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id, building a fresh list on each call; every
     * other id yields null. The initializer adds this object to the enquiry as a value context.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only a GotoEnquiryActionValueContext is routed to gotoEnquiry; any other context type yields
     * null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Get the mandatory criteria items to the enquiry.
     *
     * @return the mandatory criteria items
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on each call, so callers never share or mutate a cached one. For
        // example, with organization id "01" the result is two equality items: orgId = "01" and
        // accType = 'C'.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // all enquiries must be restricted to current organization
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        // The second item limits rows to account type 'C', compared as a Character rather than a
        // String.
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('C'));

        mandatoryCriteriaItems.add(accTypeCriteriaItem);


        return mandatoryCriteriaItems;
    }

    /**
     * Builds the master block by pairing the ArdtlView bean with its loader class.
     */
    private Block createArapdtlBlock() {
        // create the block,
        // registers the decode relations and register the source lov beans.
        Block block = new Block(ArdtlView.class, ArdtlViewDBT.class);

        // Each PQMarks entry adds a name lookup for a code column, so the view can decode ids such
        // as location, customer or currency into names.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());

        // System-constant transforms decode flag and status columns into their display values.
        block.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._srcFlg());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());

        // Each call maps a bean field name to the lookup list used to pick or search its value.
        // Both user-id fields share the USER list.
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());


        // registers the field calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr", bundle.getString("CALCULATOR_CURR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr", bundle.getString("CALCULATOR_CURR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        // Besides the single-field calculators, these two register paired debit/credit
        // calculators, one in currency amounts and one in base amounts.
        block.addCalculator(CalculatorMarks.CurrDr_CurrCr());
        block.addCalculator(CalculatorMarks.Dr_Cr());
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_OPEN_AMT")));

        return block;
    }

    /**
     * Builds the clearing sub-block. Each clr-prefixed field gets the same kind of lookup list as
     * its unprefixed counterpart: currency, control account, source code and location.
     */
    private Block createClrdtlArapdtlBlock() {
        // create the block,
        // registers the decode relations and register the source lov beans.
        Block block = new Block(ClrdtlArapdtl.class, ClrdtlArapdtlDBT.class);
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpApp_ClrSrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ClrContAccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());

        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());

        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("clrCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("clrContAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("clrSrcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("clrLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        return block;
    }

    /**
     * Builds the document-trace sub-block. It has decode transforms only and registers no lookup
     * lists or calculators.
     */
    private Block createDocumentTraceBlock() {
        // create the block,
        // registers the decode relations and register the source lov beans.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(ARDTL.class);

    /**
     * Must stay above the block fields, because createArapdtlBlock reads it while those fields
     * initialize.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ardtl", BundleControl.getAppBundleControl());
    /**
     * Captures the charset, location, organization and user from the shared session objects.
     * getMandatoryCriteriaItems later reads the organization from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ARDTL.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block arapdtlBlock = createArapdtlBlock();
    private final Block clrdtlArapdtlBlock = createClrdtlArapdtlBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    /**
     * The three final fields below are assigned only in the instance initializer that follows.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    {
        // Sub-blocks are attached before the enquiry is constructed around the master block.
        arapdtlBlock.addSubBlock(clrdtlArapdtlBlock);
        arapdtlBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(arapdtlBlock);
        // Both the application home and this object are registered as value contexts, so the
        // enquiry can query either one.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Names the master-block fields passed as default hints.
        arapdtlBlock.registerDefaultHints(new String[]{"blockFlg", "itemRef", "description", "blockReason", "blockUserId", "blockDate", "timeStamp", "ref1", "ref2", "ref3", "ref4", "remark"});
        // The view is built from the enquiry together with the loaded application configuration.
        // The enquiry must be fully set up before this point.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        //setup the defaultCriteria,
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The date criterion defaults to on or after today, so the first search is limited to
        // documents dated from today onward.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(">=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        // The description and item-reference criteria carry only the LIKE operator and no value,
        // leaving the user to fill them in.
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Hides the control for switching search style, so the style set above stays in use.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is assigned to its final field inside the call, because close()
        // later needs it for cleanup.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, new BIShortCutPanel(enquiryView, this));
        Action arapdtlEditAction = new ArapdtlEditAction(enquiryView, arapdtlBlock);

        // Passes the field names holding the source code, record key and location, from which the
        // source document is located.
        Action viewSourceActionForArapdtl = new ViewSourceAction(enquiryView, arapdtlBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        Action viewVoucherSourceActionForArapdtl = new ViewSourceAction(enquiryView, arapdtlBlock,
                1, null);
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, arapdtlBlock);


        // The clearing block gets two actions: one opens the row's source document, the other
        // opens the clearing document.
        Action viewSourceActionForClrdtlArapdtl = new ViewSourceAction(enquiryView, clrdtlArapdtlBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        Action viewClrSourceActionForClrdtlArapdtl = new ViewClrSourceDocumentAction(enquiryView, clrdtlArapdtlBlock);

        // Document-trace rows keep their source code in srcAppCode, so that field name is passed
        // instead of srcCode.
        Action viewSourceActionForDocumentTrace = new ViewSourceAction(enquiryView, documentTraceBlock,
                3, "srcAppCode", "srcRecKey", "srcLocId");

        // Each action object is installed as a component and then reused as a menu item on the
        // same block.
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, arapdtlEditAction);
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, viewSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, viewVoucherSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, printDynamicReportAction);

        EnquiryViewBuilder.installComponent(enquiryView, clrdtlArapdtlBlock, viewSourceActionForClrdtlArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, clrdtlArapdtlBlock, viewClrSourceActionForClrdtlArapdtl);

        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocumentTrace);

        EnquiryViewBuilder.installMenuItem(enquiryView, arapdtlBlock, new Action[]{arapdtlEditAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, arapdtlBlock, new Action[]{viewSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, arapdtlBlock, new Action[]{viewVoucherSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, arapdtlBlock, new Action[]{printDynamicReportAction});

        EnquiryViewBuilder.installMenuItem(enquiryView, clrdtlArapdtlBlock, new Action[]{viewSourceActionForClrdtlArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, clrdtlArapdtlBlock, new Action[]{viewClrSourceActionForClrdtlArapdtl});

        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocumentTrace});

        // Double-click is bound only for the trace and clearing blocks. For clearing rows it opens
        // the clearing document, not the plain source.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocumentTrace);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, clrdtlArapdtlBlock, viewClrSourceActionForClrdtlArapdtl);

    }
}
