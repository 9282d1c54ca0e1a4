/*
 * Supplies DefaultCopyAction with the source side of a copy into this screen: default search
 * criteria plus a head block over Csrmas and a line block over Csrline. The superclass constructor
 * receives the view, the config and the codes "CSRMAS" and "CSRINR", and each setup method builds
 * a fresh object when called. App settings here are read under the home code "CSRMASN", so the
 * preloaded user and date criteria follow that app's configuration rather than this screen's.
 * After the superclass constructor returns, the action's display name is taken from the "csrinr"
 * resource bundle.
 */
package com.solrolin.app.csrinr;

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
import com.solrolin.app.csrcomp.CsrlineDBT;
import com.solrolin.app.csrcomp.CsrmasDBT;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

public class CopyFromCsrmasAction extends DefaultCopyAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A new set is built on each call, so every criterion is created fresh.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        ApplicationHome applicationHome = super.getApplicationHome();
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        ///set app code before get app setting
        // 当把CSR的值Y时, 每次打开CSR页面复制的时候, 会默认的設置為本人.
        modifiedApplicationHomeVariable.setHomeAppCode("CSRMASN");
        // Only an exact "Y" adds the user criterion; null or any other value adds none.
        String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem ci = new CriteriaItem("userId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(ci);
        }

        //今日单据 显示所有日期当天的单据
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // Same rule as CSRINR: "A" gives docDate on or after today, "B" on or before today, "C"
        // between today and today, and null or other values add nothing.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(">=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
            //过去单据 显示所有日期当天以前的单据
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord("<=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
            //期间单据
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        }

        //Create preloaded criteria items programmatically
        CriteriaItem ci_accType = new CriteriaItem("accType", Character.class);
        ci_accType.setKeyWord("=");
        ci_accType.setValue(new Character('C'));
        preloadedCriteriaItems.add(ci_accType);

        CriteriaItem ci_docId = new CriteriaItem("docId", String.class);
        ci_docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_docId);

        CriteriaItem ci_description = new CriteriaItem("description", String.class);
        ci_description.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_description);

        CriteriaItem ci_closeRemark = new CriteriaItem("closeRemark", String.class);
        ci_closeRemark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_closeRemark);

        CriteriaItem ci_remark = new CriteriaItem("remark", String.class);
        ci_remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci_remark);

        CriteriaItem ci_statusFlg = new CriteriaItem("statusFlg", Character.class);
        ci_statusFlg.setKeyWord("=");
        // statusFlg is always preset to 'E'.
        ci_statusFlg.setValue(new Character('E'));
        preloadedCriteriaItems.add(ci_statusFlg);


        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // Uses CsrmasDBT from csrcomp, with the same transforms as CSRINR's master block.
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
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        // The lookups differ from CSRINR's master block for userId (USER), accId (CSVIPMAS) and
        // stkId (ITEMMAS); the other fields match.
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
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
        // Same transforms as CSRINR's line block except Stkmas_NameLang, which is not added here.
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
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());

        return block;
    }
    /**
     * The field initializer runs after super(...) returns and before postInit, so the bundle is
     * still null while the superclass constructor runs but is set by the time postInit uses it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrinr", BundleControl.getAppBundleControl());

    private void postInit() {
        // "Name" is the value of Action.NAME, so this sets the action's label; getString throws
        // MissingResourceException if the key is absent.
        putValue("Name", bundle.getString("ACTION_COPY_FROM_CSRMAS"));
    }

    public CopyFromCsrmasAction(View clientEnquiryView, Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "CSRMAS", "CSRINR");
        postInit();
    }
}
