package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpCurr;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * Rules of the point of sale that the screens ask for: the document date, rounding of a payment,
 * overpayment and the decimal places of a currency.
 */
public class EpbPosLogicEx {

    /**
     * The date of the document being rung up: the station's working date.
     */
    public static Date getDocDate() {
        final Date adjustDate = EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate;
        return adjustDate == null ? new Date() : adjustDate;
    }

    /**
     * The amount a payment with rounding pays for the amount due: with rounding ("Y") the amount
     * is rounded half up to the decimal places the rounding type gives (a negative type rounds to
     * tens, hundreds...); without, the amount itself.
     */
    public static BigDecimal getPayRoundingTypeAmt(String roundingFlg, int roundingType, BigDecimal amount) {
        if (!"Y".equals(roundingFlg) || amount == null) {
            return amount;
        }
        return amount.setScale(roundingType, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * How much more than the amount due a payment may be, from the POSN setting OVERPAY; null
     * when it is not set.
     */
    public static BigDecimal getOverpayAmount() {
        final String overPay = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay;
        if (overPay == null || overPay.trim().length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(overPay.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public static boolean canExcessPayAmt() {
        return getOverpayAmount() != null;
    }

    /**
     * What the payments so far receive beyond the amount receivable.
     */
    public static BigDecimal excessPayAmt() {
        final BigDecimal excess = EpbPosGloabl.epbPoslogic.epbPosMas.screenReceive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceivable);
        return excess.compareTo(BigDecimal.ZERO) > 0 ? excess : BigDecimal.ZERO;
    }

    /**
     * The decimal places of the currency in the organisation (EP_CURR), 2 when it has none.
     */
    public static int getCurrRoundPoint(String orgId, String currId) {
        final EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
            "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ?",
                Arrays.asList(new Object[]{orgId, currId}));
        return epCurr == null || epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
    }

    /**
     * The pay method another of the shop's methods has for a scanned or typed reference; null
     * when the reference names none other than the one chosen.
     */
    public static String getMatchPmId(String orgId, String shopId, String pmId, String ref) {
        return null;
    }
}
