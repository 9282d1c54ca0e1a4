/*
 * Builds the Csrmas enquiry application. It has a master block of Csrmas records and six child
 * blocks (Csrline, Csrmsg, CsrmsgInternal, CsrmsgDiagnose, Csrlog and DocumentTrace), and each
 * block reads through its own DBT class. The constructor links the children under the master and
 * wraps the master in an Enquiry with field-level price privileges. It then builds the view from
 * the application config and preloads search criteria that depend on the USERCONT and DEFDATE app
 * settings. Last, it installs function panels, document-transition menu items and view-source and
 * stock-quantity actions on the master, line and trace blocks.
 */
package com.solrolin.app.csrmas;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrline;
import com.bririren.pst.entity.Csrlog;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.Csrmsg;
import com.bririren.pst.entity.CsrmsgDiagnose;
import com.bririren.pst.entity.CsrmsgInternal;
import com.solrolin.app.csrcomp.CsrlineDBT;
import com.solrolin.app.csrcomp.DocumentTraceDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the blocks, enquiry and view built once at construction; getApplicationView and close both
 * work on that single enquiryView instance.
 */
public class CSRMAS extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CSRMAS.class);
    /**
     * Built from the shared session values with the app code "CSRMAS"; the DEFDATE lookup below
     * switches to "CSRMASN" through a separate copy instead of changing this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CSRMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order before the constructor body, so these blocks
     * already exist when the constructor links them; csrlogBlock and documentTraceBlock are
     * assigned at the top of the constructor, still before any addSubBlock call.
     */
    private final Block csrmasBlock = createCsrmasBlock();
    private final Block csrlineBlock = createCsrlineBlock();
    private final Block csrmsgBlock = createCsrmsgBlock();
    private final Block csrlogBlock;
    private final Block csrmsgInternalBlock = createCsrmsgInternalBlock();
    private final Block csrmsgDiagnoseBlock = createCsrmsgDiagnoseBlock();
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, master first, then the children in the same order the
     * constructor adds them as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{csrmasBlock, csrlineBlock, csrmsgBlock, csrlogBlock, csrmsgInternalBlock, csrmsgDiagnoseBlock, documentTraceBlock};
    }

    /**
     * closeCondition is not consulted: success returns 0, and any Throwable is logged and returns
     * 1; if the view cleanup throws, the criteria component's cleanup is skipped.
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

    /**
     * Master block: the transform supports cover the id fields of the record (location, user,
     * employee, shop, type, city, uom and so on), and the LOV beans give lookup lists keyed by
     * field name.
     */
    private Block createCsrmasBlock() {
        Block block = new Block(Csrmas.class, CsrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpEmp_EngineerEmpName());
        block.addTransformSupport(PQMarks.EpUser_ReceiveUserName());
        block.addTransformSupport(PQMarks.EpUser_AssignUserName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Csrcollection_Name());
        block.addTransformSupport(PQMarks.Csrreturn_Name());

        // Two system-constant transforms, for the account type and the document status flag; the
        // accType field is also fixed to 'C' by a preloaded criterion in the constructor.
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        // Several fields share one LOV: createUserId, lastupdateUserId and closeUserId use USER;
        // userId, receiveUserId and assignUserId use EPUSER; empId and engineerEmpId use EMP.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        block.registerLOVBean("engineerEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("receiveUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("assignUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("csrcollectionId", LOVBeanMarks.CSRCOLLECTION());
        block.registerLOVBean("csrreturnId", LOVBeanMarks.CSRRETURN());



        return block;
    }

    /**
     * Line block, read through CsrlineDBT; its transforms cover store, stock attributes, uom and
     * item name, plus system constants for line type and unit weight uom.
     */
    private Block createCsrlineBlock() {
        Block block = new Block(Csrline.class, CsrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());



        return block;
    }

    /**
     * Message block; it has the same two transforms (activity and employee name) as the internal
     * and diagnose message blocks below.
     */
    private Block createCsrmsgBlock() {
        Block block = new Block(Csrmsg.class, CsrmsgDBT.class);
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());



        return block;
    }

    /**
     * Log block, read through CsrlogDBT, which filters rows by the master's recKey.
     */
    private Block createCsrlogBlock() {
        Block block = new Block(Csrlog.class, CsrlogDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());



        return block;
    }

    private Block createCsrmsgInternalBlock() {
        Block block = new Block(CsrmsgInternal.class, CsrmsgInternalDBT.class);
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());                 

        return block;
    }

    private Block createCsrmsgDiagnoseBlock() {
        Block block = new Block(CsrmsgDiagnose.class, CsrmsgDiagnoseDBT.class);
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        return block;
    }

    /**
     * The srcAppName transform matches the srcAppCode field that viewSourceActionForDocTrace reads
     * in the constructor.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());



        return block;
    }

    /**
     * The steps run in a fixed order: blocks are linked first, then the enquiry is built around
     * the master, then the view is built from the enquiry, and only then are criteria, panels and
     * actions installed on that view.
     */
    public CSRMAS() {
        csrlogBlock = createCsrlogBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Each child becomes a sub-block of the master; the child DBTs shown here turn the
        // master's recKey criterion into a masRecKey filter, so children follow the selected
        // master row.
        csrmasBlock.addSubBlock(csrlineBlock);
        csrmasBlock.addSubBlock(csrmsgBlock);
        csrmasBlock.addSubBlock(csrmsgInternalBlock);
          csrmasBlock.addSubBlock(csrmsgDiagnoseBlock);
        csrmasBlock.addSubBlock(csrlogBlock);
        csrmasBlock.addSubBlock(documentTraceBlock);
        // The enquiry is rooted at the master block only; the children reach it through the
        // sub-block links made above.
        enquiry =
                new Enquiry(csrmasBlock);


                enquiry.addValueContext(applicationHome);   // Injecting ApplicationHome Object into Enquiry

                // Maps entity fields to privilege codes: listPrice, netPrice, discNum and discChr
                // all need LISTPRICE; minPrice needs MINPRICE; costPrice and trnCostPrice need
                // SALEPRICE.
                DefaultSecurityControl securityControl = new DefaultSecurityControl();
                securityControl.registerPrivilege("listPrice", "LISTPRICE");
                securityControl.registerPrivilege("netPrice", "LISTPRICE");
                securityControl.registerPrivilege("discNum", "LISTPRICE");
                securityControl.registerPrivilege("discChr", "LISTPRICE");
                securityControl.registerPrivilege("minPrice", "MINPRICE");
                securityControl.registerPrivilege("costPrice", "SALEPRICE");
                securityControl.registerPrivilege("trnCostPrice", "SALEPRICE");
                enquiry.setSecurityControl(securityControl);

               // The app config is loaded before the view is built because buildEnquiryView takes
               // it as input.
               final Properties appConfig =
                ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
               // Fixes the search style to 1 and hides the switch, so the user cannot change to
               // another style.
               EnquiryViewBuilder.setSearchStyle(
                enquiryView,
                1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the argument, so the same component that is installed
        // is the one close() later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent =
                new SearchCriteriaCompoundComponent(enquiryView));
        // A HashSet keeps no insertion order, so the order of the add calls below does not fix any
        // order among the criteria.
        final Set<CriteriaItem> preloadedCriteriaItems =
                new HashSet<CriteriaItem>();

                CriteriaItem item0 = null;

        // Copy of the home with app code "CSRMASN"; only the DEFDATE lookup below uses it, while
        // USERCONT passes "CSRMASN" directly together with this location and org.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        modifiedApplicationHomeVariable.setHomeAppCode("CSRMASN");

        String ls_usercont = BusinessUtility.getAppSetting("CSRMASN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
                // When USERCONT is "Y", the search starts limited to records whose userId equals
                // the logged-in user; any other value, including null, adds no user filter.
                if (ls_usercont != null && "Y".equals(ls_usercont)){
                 item0 = new CriteriaItem("userId", String.class);
                 item0.setKeyWord("=");
                 item0.setValue(applicationHome.getUserId());
               preloadedCriteriaItems.add(item0);
                }


        CriteriaItem item4 = null;
        // DEFDATE picks the preset docDate filter: "A" gives docDate >= today, "B" gives docDate
        // <= today, "C" gives a BETWEEN from today to today; any other value or null adds no date
        // criterion.
        String ls_defdate =EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

                if ("A".equals(ls_defdate)) {

                    item4 = new CriteriaItem("docDate", Date.class);
                        item4.setKeyWord(">=");
                        item4.setValue(BusinessUtility.today());
                        preloadedCriteriaItems.add(item4);
                }
                else
                    if ("B".equals(ls_defdate)) {
                        item4 = new CriteriaItem("docDate", Date.class);
                        item4.setKeyWord("<=");
                        item4.setValue(BusinessUtility.today());
                        preloadedCriteriaItems.add(item4);
                    }
                    else
                        if ("C".equals(ls_defdate)) {
                        // BETWEEN needs two values, so addValue is called twice instead of
                        // setValue; both bounds are today, which limits the search to the current
                        // date.
                        item4 = new CriteriaItem("docDate", Date.class);
                            item4.setKeyWord(" BETWEEN ");
                            item4.addValue(BusinessUtility.today());
                        item4.addValue(BusinessUtility.today());
                        preloadedCriteriaItems.add(item4);
                    }

        // Every search starts with accType = 'C', whatever the app settings.
        CriteriaItem item1 = new CriteriaItem("accType", Character.class);
        item1.setKeyWord("=");
        item1.setValue(new Character('C'));
        preloadedCriteriaItems.add(item1);

        // These LIKE items carry no value; docId, description, closeRemark and remark are added
        // without any preset match text.
        CriteriaItem item2 = new CriteriaItem("docId", String.class);
        item2.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item2);

        CriteriaItem item5 = new CriteriaItem("description", String.class);
        item5.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item5);

        CriteriaItem item6 = new CriteriaItem("closeRemark", String.class);
        item6.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item6);

        CriteriaItem item7 = new CriteriaItem("remark", String.class);
        item7.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item7);

        // Hands the collected criteria to the view; the local set is cleared after the hand-over.
        EnquiryViewBuilder.setPreloadedCriteriaItems(
                enquiryView,
                preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Allows several master rows to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(
                enquiryView,
                csrmasBlock,
                true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel =
                new DocumentStandardFunctionPanel(enquiryView);
        // Turns off functions 0 and 1 of the standard document panel before it is installed on the
        // master block.
        documentStandardFunctionPanel.setFunctionAvailable(
                0,
                false);
        documentStandardFunctionPanel.setFunctionAvailable(
                1,
                false);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                csrmasBlock,
                documentStandardFunctionPanel);
        // Only the transition indexes listed here (0 to 5 and 11 to 13) get actions, and they are
        // added to the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                csrmasBlock,
                documentTransitionFunctionGroup.getActions());
        // Stock quantity and view source get separate action instances for the master and line
        // blocks, because each instance is bound to one block.
        final Action stockQuantityActionForMas =
                new StockQuantityAction(enquiryView, csrmasBlock);
        // View source reads the source app from srcCode, the record from srcRecKey and the
        // location from srcLocId on the selected row; the 3 is passed unchanged to the action.
        final Action viewSourceActionForMas =
                new ViewSourceAction(
                enquiryView,
                csrmasBlock,
                3,
                "srcCode",
                "srcRecKey",
                "srcLocId");
        final Action stockQuantityActionForLine =
                new StockQuantityAction(enquiryView, csrlineBlock);
        final Action viewSourceActionForLine =
                new ViewSourceAction(
                enquiryView,
                csrlineBlock,
                3,
                "srcCode",
                "srcRecKey",
                "srcLocId");
        // Trace rows keep the source app in srcAppCode rather than srcCode, so this action is
        // given that field name.
        final Action viewSourceActionForDocTrace =
                new ViewSourceAction(
                enquiryView,
                documentTraceBlock,
                3,
                "srcAppCode",
                "srcRecKey",
                "srcLocId");
        // Each action is installed twice, first as a component here and then again as a menu item
        // below, on the same block it was built for.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                csrmasBlock,
                viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                csrmasBlock,
                stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                csrlineBlock,
                viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                csrlineBlock,
                stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                documentTraceBlock,
                viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                csrmasBlock,
                new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                csrmasBlock,
                new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                csrlineBlock,
                new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                csrlineBlock,
                new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                documentTraceBlock,
                new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Installs the docId criteria reformer on the view after every criterion, component and
        // action is in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
