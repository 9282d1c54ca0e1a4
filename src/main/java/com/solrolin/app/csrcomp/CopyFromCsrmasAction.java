/*
 * Builds the source picker for copying Csrmas documents, with their Csrline rows, into a
 * destination application: CSRCOMP by default, or whatever code the caller passes. The
 * constructors pass CSRMAS as the source and the destination code to DefaultCopyAction, then label
 * the action from the csrcomp bundle. The three setup overrides each return a new object: a set of
 * search criteria, a Csrmas head block and a Csrline line block. The only state they share is the
 * bundle field, and only postInit reads it.
 */
package com.solrolin.app.csrcomp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrline;
import com.bririren.pst.entity.Csrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copy action that picks Csrmas documents and their Csrline rows as the source for a new document
 * in this application.
 */
public class CopyFromCsrmasAction extends DefaultCopyAction{
    
    /**
     * Builds a new set on each call. Some items carry an operator and a value, which filter the
     * search; others carry only a LIKE operator and no value. Only userId and docDate depend on
     * settings; the other six items are always added.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The source documents belong to CSRMASN, so USERCONT and DEFDATE are read from that
        // code's settings and not from CSRCOMPN.
        modifiedApplicationHomeVariable.setHomeAppCode("CSRMASN");
        // User Context
        String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only "Y" limits the source documents to the current user; null or any other value leaves
        // them unfiltered.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            // The user id comes from the unmodified applicationHome, so the filter is the
            // signed-in user, whatever app code the modified copy was given.
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // From App Setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // Uses the same date rules as the main screen: "A" means from today, "B" up to today, "C"
        // today only, and any other value adds no filter.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            // With "A", BusinessUtility.today() is the lower bound, so a document dated the day
            // before is excluded while one dated later stays.
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two values through addValue rather than one through setValue. The
            // first is the lower bound and the second the upper bound, so the range is today to
            // today. The keyword is padded with spaces, as LIKE is below, while "=", ">=" and "<="
            // are not.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Default criteria
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        // accType is fixed to 'C' whatever the settings say, so only documents with that account
        // type can be picked.
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(Character.valueOf('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // The four LIKE items (docId, description, closeRemark, remark) get no value here; they
        // only set the operator for those fields.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem closeRemarkCriteriaItem = new CriteriaItem("closeRemark", String.class);
        closeRemarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(closeRemarkCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // Only source documents with statusFlg 'E' are offered for copying.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(Character.valueOf('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // The set holds six to eight items. With USERCONT "Y" and DEFDATE "C" it holds eight:
        // userId, docDate, accType, the four LIKE fields and statusFlg. With USERCONT unset and
        // DEFDATE "D" it holds six.
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // Pairs the Csrmas entity with CsrmasDBT. The transforms and LOVs below are registered on
        // this block.
        Block block =  new Block(Csrmas.class, CsrmasDBT.class);        
        // 設定所需轉型欄位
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
        // These two transforms come from SystemConstantMarks rather than PQMarks. They cover
        // accType and statusFlg, the two fields the preloaded criteria fix to 'C' and 'E'.
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        // 設定所需 LOV
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        // userId, createUserId, lastupdateUserId and closeUserId all share the USER list of
        // values.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("accId", LOVBeanMarks.CSVIPMAS());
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
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // Pairs the Csrline entity with CsrlineDBT. Unlike the head block, this block registers
        // transforms but no LOV beans.
        Block block =  new Block(Csrline.class, CsrlineDBT.class);
        // 設定所需轉型欄位
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Csrline_LineType and Csrline_UnitWeightUom are system-constant transforms. The seven
        // PQMarks transforms above cover store, stock attribute, unit of measure and charset
        // names.
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        return block;
    }
    
    /**
     * Private, and called only from the three-argument constructor. Because the two-argument
     * constructor delegates to it, every instance is labelled the same way.
     */
    private void postInit(){
        // The action label comes from the csrcomp bundle; a missing key makes getString throw when
        // the action is built.
        this.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_CSRMAS"));
    }
    
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrcomp", BundleControl.getAppBundleControl());

    /**
     * Defaults the destination to CSRCOMP and keeps all setup in the three-argument constructor,
     * so both paths run postInit exactly once.
     */
    public CopyFromCsrmasAction(View clientEnquiryView, Properties clientConfig) {
        this(clientEnquiryView, clientConfig, "CSRCOMP");
    }

    /**
     * destinationAppCode goes to the superclass unchanged, with no check in this class. The source
     * code is always CSRMAS, and the picker settings are always read under CSRMASN, whatever the
     * destination.
     */
    public CopyFromCsrmasAction(View clientEnquiryView, Properties clientConfig, String destinationAppCode) {
        // Copies from CSRMAS into the destination's document (CSRCOMP's, or CSROUTR's out-returns);
        // postInit then runs after super has finished, which is needed for the label to be set.
        super(clientEnquiryView, clientConfig, "CSRMAS", destinationAppCode);
        this.postInit();
    }

}
