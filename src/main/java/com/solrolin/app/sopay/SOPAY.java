/*
 * Assembles a read-only enquiry screen over Somaspayment records, with clearing detail rows and
 * Nrinmas rows as child blocks of each payment. Field initializers create the application home and
 * the three blocks first. The constructor then links the children to the master block, wraps the
 * master in an Enquiry, builds the view and preloads search criteria. Finally it installs the
 * edit, split and view-source actions, each as both a component and a menu item. While the screen
 * runs, the enquiry can read the mandatory orgId criterion through getContextValue. close releases
 * the view and the search criteria component.
 */
package com.solrolin.app.sopay;

import com.bririren.beans.ClrdtlArapdtl;
import com.bririren.beans.Somaspayment;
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
import com.bririren.pst.entity.Nrinmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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

@SuppressWarnings(value = "unchecked")
public class SOPAY extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Master block first, then the two child blocks in the order they are attached in the
        // constructor.
        return new Block[]{this.somaspaymentBlock, this.clrdtlArapdtlBlock, this.nrinmasBlock};
    }

    @Override
    public int close(int mode) {
        // Both view and criteria component are cleaned up; any Throwable is logged and reported as
        // return code 1, while success returns 0.
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String key) {
        // Only the "mandatoryCriteriaItems" key is answered; every other key yields null. This is
        // the path by which the enquiry, which has this object registered as a value context,
        // obtains the orgId restriction.
        if ("mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext actionCommand) {
        // Only goto-enquiry commands are routed on; any other command returns null.
        if (actionCommand instanceof com.solrolin.epbtls.framework.GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCommand);
        }

        return null;
    }

    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A fresh list is built on every call, holding a single "orgId = <current org>" criterion
        // taken from applicationHome.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        String orgId = applicationHome.getOrgId();
        {
            CriteriaItem item = new CriteriaItem("orgId", String.class);
            item.setKeyWord("=");
            item.setValue(orgId);
            mandatoryCriteriaItems.add(item);
        }
        return mandatoryCriteriaItems;
    }

    private Block createSomaspaymentBlock() {
        // Master block: transform supports supply display names and status-flag texts for code
        // columns, and each registerLOVBean ties an id field to its lookup list.
        Block block = new Block(Somaspayment.class, SomaspaymentDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Somaspayment_PayStatusFlg());
        block.addTransformSupport(SystemConstantMarks.Somaspayment_LineStatusFlg());

        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        return block;
    }

    private Block createClrdtlArapdtlBlock() {
        // Child block whose rows are loaded by ClrdtlArapdtlDBT, keyed on the selected payment's
        // arRecKey.
        Block block = new Block(ClrdtlArapdtl.class, ClrdtlArapdtlDBT.class);
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpApp_ClrSrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ClrContAccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());

        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("clrCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("clrContAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("clrSrcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("clrLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        return block;
    }

    private Block createNrinmasBlock() {
        // Child block loaded by NrinmasDBT through the payment's soRecKey. It registers transform
        // supports only and no lookup lists.
        Block block = new Block(Nrinmas.class, NrinmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_DrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_CrGlAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_CrAccType());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_Type());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
            return null;
        }

        private static final Log LOG =
                LogFactory.getLog(SOPAY.class);
        private final ResourceBundle bundle =
                ResourceBundle.getBundle("sopay", BundleControl.getAppBundleControl());
        /**
         * Built once per instance from the org, location, user and charset held in
         * EpbSharedObjects at construction time. It also sits earlier in the field order than the
         * block initializers below.
         */
        private final ApplicationHome 
                applicationHome =
                new ApplicationHome(SOPAY.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        /**
         * Field initializers run in textual order before the constructor body, so all three blocks
         * exist by the time the constructor links them.
         */
        private final Block somaspaymentBlock = createSomaspaymentBlock();
        private final Block clrdtlArapdtlBlock = createClrdtlArapdtlBlock();
        private final Block nrinmasBlock = createNrinmasBlock();
        /**
         * Assigned in the constructor because each depends on the blocks having been linked first.
         */
        private final Enquiry enquiry;
        private final View enquiryView;
        private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

        public SOPAY() {
            // Both children are attached to the master before the Enquiry is created from it, so
            // the enquiry and the view built from it start from the complete block tree.
            this.somaspaymentBlock.addSubBlock(this.clrdtlArapdtlBlock);
            this.somaspaymentBlock.addSubBlock(this.nrinmasBlock);
            this.enquiry = new Enquiry(this.somaspaymentBlock);
            // Registering the application home and this object lets the enquiry look up values
            // through both, including the mandatory orgId criteria from getContextValue.
            this.enquiry.addValueContext(this.applicationHome);
            this.enquiry.addValueContext(this);
            // The view is built from the enquiry together with the configuration loaded for this
            // application, with true passed as the second argument.
            this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
            EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

            // Criteria offered in the search area when the screen opens; the set is emptied once
            // it has been handed to the builder.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

            {
                // Start date preset to today, so the initial search covers documents dated today
                // or later.
                CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
                criteriaItem.setKeyWord(">=");
                criteriaItem.setValue(BusinessUtility.today());
                preloadedCriteriaItems.add(criteriaItem);
            }

            {
                // The description criterion uses a LIKE match and is preloaded with no value.
                CriteriaItem criteriaItem = new CriteriaItem("description", String.class);
                criteriaItem.setKeyWord(" LIKE ");
                preloadedCriteriaItems.add(criteriaItem);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
            // Style 1 is fixed above, and hiding the switch keeps users from changing it.
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
            // Kept in a field so that close can call cleanup on it.
            this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
            EnquiryViewBuilder.installCriteriaComponent(
                    this.enquiryView,
                    this.searchCriteriaCompoundComponent);
            // The edit and split actions both operate on the master payment block.
            Action somasPaymentEditAction = new SomasPaymentEditAction(this.enquiryView, this.somaspaymentBlock);
            Action somasPaymentSplitAction = new SomasPaymentSplitAction(this.enquiryView, this.somaspaymentBlock);
            Action viewSourceActionForSomaspayment =
                    new ViewSourceAction(
                    this.enquiryView,
                    this.somaspaymentBlock,
                    0,
                    "SON");
            // The clearing-detail block gets two source actions: this one uses the srcCode,
            // srcRecKey and srcLocId fields of the selected row, and the next uses the
            // clr-prefixed fields.
            Action viewSourceActionFoClrdtlrArapdtl =
                    new ViewSourceAction(
                    this.enquiryView,
                    this.clrdtlArapdtlBlock,
                    3,
                    "srcCode",
                    "srcRecKey",
                    "srcLocId");
            Action viewClrSourceActionForClrdtlArapdtl =
                    new ViewSourceAction(
                    this.enquiryView,
                    this.clrdtlArapdtlBlock,
                    3,
                    "clrSrcCode",
                    "clrSrcRecKey",
                    "clrSrcLocId");
            // The Nrinmas block uses the same three src field names as the first clearing-detail
            // action.
            Action viewSourceActionForNrinmas =
                    new ViewSourceAction(
                    this.enquiryView,
                    this.nrinmasBlock,
                    3,
                    "srcCode",
                    "srcRecKey",
                    "srcLocId");

            // Each action instance is installed on its own block as a component and again below as
            // a menu item, so both entry points share one Action object and its enabled state.
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.somaspaymentBlock,
                    somasPaymentEditAction);
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.somaspaymentBlock,
                    somasPaymentSplitAction);
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.somaspaymentBlock,
                    viewSourceActionForSomaspayment);
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.clrdtlArapdtlBlock,
                    viewSourceActionFoClrdtlrArapdtl);
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.clrdtlArapdtlBlock,
                    viewClrSourceActionForClrdtlArapdtl);
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.nrinmasBlock,
                    viewSourceActionForNrinmas);
            // Menu
            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView, somaspaymentBlock, somasPaymentEditAction);
            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView, somaspaymentBlock, somasPaymentSplitAction);
            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView,
                    this.somaspaymentBlock,
                    viewSourceActionForSomaspayment);
            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView,
                    this.clrdtlArapdtlBlock,
                    viewSourceActionFoClrdtlrArapdtl);
            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView,
                    this.clrdtlArapdtlBlock,
                    viewClrSourceActionForClrdtlArapdtl);
            EnquiryViewBuilder.installMenuItem(
                    this.enquiryView,
                    this.nrinmasBlock,
                    viewSourceActionForNrinmas);
        }
    }
