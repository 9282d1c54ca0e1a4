/*
 * Fills a new PosVipMas row with defaults when it is created. After the inherited defaults it sets
 * the org from the ORG setting, fixed flags, the class and expiry date, the shop of the home
 * location, preset self IDs, the current user's employee ID and, when enabled, a generated VIP ID
 * and card number. The constructor reads all app settings except VALIDYEAREND once and keeps them
 * in final fields, so picking up changed settings needs a new instance. getExpireDate reads
 * VALIDYEAREND on each call and looks up the class's valid period, while initialize and cleanup
 * only delegate to the superclass.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PosVipMasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateVipId;
    private final VipIdGenerator vipIdGenerator;
    private final String selfSettingClass;
    private final String selfSettingReforg;
    private final String selfSettingOrg;
    private final String vipIdSelf1;
    private final String vipIdSelf2;
    private final String vipIdSelf3;
    private final String vipIdSelf4;
    private final String vipIdSelf5;
    private final String vipIdSelf6;
    private final String vipIdSelf7;
    private final String vipIdSelf8;
    private final String vipCardEqVipId;

    /**
     * Shared constants written into every row by applyDefaults: zero children, status A, encrypt
     * N, SMS Y and gender F.
     */
    private final Short childnum = new Short("0");
    private final Character activeFlag = new Character('A');
    private final Character noFlag = new Character('N');
    private final Character yesFlag = new Character('Y');
    private final Character femaleFlag = new Character('F');

    private final String optionA = "A";
    private final String optionB = "B";

    /**
     * Every app setting is read here once, so applyDefaults uses the values current at
     * construction; vipIdGenerator is only used when autoGenerateVipId is true.
     */
    public PosVipMasDefaultsApplier(ApplicationHomeVariable ahv, boolean autoGenerateVipId, VipIdGenerator vipIdGenerator) {
        super();
        this.applicationHomeVariable = ahv;
        this.autoGenerateVipId = autoGenerateVipId;
        this.vipIdGenerator = vipIdGenerator;
        this.selfSettingClass = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "CLASSID");
        this.selfSettingOrg = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        this.selfSettingReforg = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "REFORG");
        this.vipIdSelf1 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF1ID");
        this.vipIdSelf2 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF2ID");
        this.vipIdSelf3 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF3ID");
        this.vipIdSelf4 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF4ID");
        this.vipIdSelf5 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF5ID");
        this.vipIdSelf6 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF6ID");
        this.vipIdSelf7 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF7ID");
        this.vipIdSelf8 = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF8ID");
        this.vipCardEqVipId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "VIPCARD");
    }

    @Override
    public void applyDefaults(Object oInst, ValueContext[] vcArray) {
        // The inherited defaults run first so that the assignments below override them.
        super.applyDefaults(oInst, vcArray);

        PosVipMas m = (PosVipMas) oInst;
        // An ORG setting of A puts the home org on the row and B clears it; any other value,
        // including null, leaves whatever the superclass set.
        if (optionA.equals(selfSettingOrg)) {
            m.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (optionB.equals(selfSettingOrg)) {
            m.setOrgId(null);
        }
        m.setStatusFlg(activeFlag);
        m.setEncryptFlg(noFlag);
        m.setSmsFlg(yesFlag);
        m.setChildnum(childnum);
        m.setGender(femaleFlag);
        m.setValidDate(BusinessUtility.today());


        // The class comes straight from the CLASSID setting, and the expiry lookup below uses the
        // same value.
        m.setClassId(selfSettingClass);
        m.setExpireDate(getExpireDate(selfSettingClass));

        // Takes the shop of the first POS_SHOP_MAS row for the home location; with no row the shop
        // ID stays as the superclass left it. The query has no ORDER BY, so with several rows the
        // database decides which comes first.
        List<Object> posShopMasList = LocalPersistence.getResultList(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ",
                new Object[]{applicationHomeVariable.getHomeLocId()});
        if (posShopMasList != null && !posShopMasList.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) posShopMasList.get(0);
            m.setShopId(posShopMas.getShopId());
        }

        // Each SELFnID setting is copied only when it is non-null and non-empty, so a blank
        // setting keeps the inherited value.
        if (vipIdSelf1 != null && !"".equals(vipIdSelf1)) {
            m.setSelf1Id(vipIdSelf1);
        }

        if (vipIdSelf2 != null && !"".equals(vipIdSelf2)) {
            m.setSelf2Id(vipIdSelf2);
        }

        if (vipIdSelf3 != null && !"".equals(vipIdSelf3)) {
            m.setSelf3Id(vipIdSelf3);
        }

        if (vipIdSelf4 != null && !"".equals(vipIdSelf4)) {
            m.setSelf4Id(vipIdSelf4);
        }

        if (vipIdSelf5 != null && !"".equals(vipIdSelf5)) {
            m.setSelf5Id(vipIdSelf5);
        }

        if (vipIdSelf6 != null && !"".equals(vipIdSelf6)) {
            m.setSelf6Id(vipIdSelf6);
        }

        if (vipIdSelf7 != null && !"".equals(vipIdSelf7)) {
            m.setSelf7Id(vipIdSelf7);
        }

        if (vipIdSelf8 != null && !"".equals(vipIdSelf8)) {
            m.setSelf8Id(vipIdSelf8);
        }

        // Links the row to the employee record of the logged-in user in the home org, when such a
        // record exists.
        EpEmp e = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ? ",
                Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId()}));
        if (e != null) {
            m.setEmpId(e.getEmpId());
        }

        // generateVipId shows a message and returns null when the web service fails, so in that
        // case the VIP ID is set to null.
        if (autoGenerateVipId) {
            String vipId = vipIdGenerator.generateVipId();
            m.setVipId(vipId);

            // The card number is filled only when it is null or whitespace and VIPCARD is Y, so a
            // card number already on the row is kept; a null VIP ID would be copied as well.
            String cardNo = m.getCardNo();
            if (cardNo == null || cardNo.trim().isEmpty()) {
                if ("Y".equals(vipCardEqVipId)) {
                    m.setCardNo(vipId);
                }
            }
        }
    }

    @Override
    public void initialize(ValueContext[] vcArray) {
        super.initialize(vcArray);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * Expiry is counted from today: either 31 December of the current year, or today plus the
     * class's valid period in months.
     */
    private Date getExpireDate(String classId) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(BusinessUtility.today());

        // Unlike the constructor settings, this one is read on every call. Month 11 is December
        // because Calendar months start at 0, so a row created in March expires on 31 December of
        // the same year.
        final String validYearEnd = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VALIDYEAREND");
        if ("Y".equals(validYearEnd)) {
            cal.set(Calendar.MONTH, 11);
            cal.set(Calendar.DAY_OF_MONTH, 31);
            return cal.getTime();
        }

        // Stays at 12 months when the class row or its valid period is missing; otherwise the
        // period is narrowed to a short before use.
        int availableMonths = 12;
        PosVipClass posVipClass = EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ",
                Arrays.asList(new Object[]{classId}));

        if (posVipClass != null && posVipClass.getValidPeriod() != null) {
            availableMonths = posVipClass.getValidPeriod().shortValue();
        }
        // Calendar.add clamps the day of the month: day 31 of August plus 6 months gives the last
        // day of February, and 15 March plus the default 12 gives 15 March of the next year.
        cal.add(Calendar.MONTH, availableMonths);


        return cal.getTime();
    }
}
