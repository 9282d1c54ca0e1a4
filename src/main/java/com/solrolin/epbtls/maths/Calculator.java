package com.solrolin.epbtls.maths;

import com.bririren.pst.entity.EpCurr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Quantity, ratio, discount and amount arithmetic shared by the documents.
 */
public final class Calculator {

    private static final BigDecimal HUNDRED = new BigDecimal("100");
    private static final int DEFAULT_HOME_ROUND_POINT = 2;
    private static final String DISCOUNT_SEPARATOR = "+";

    private Calculator() {
    }

    /**
     * Stock quantity of a quantity in a unit: uomQty × uomRatio (uomQty 2 at ratio 12 gives 24).
     * Null when either is null.
     */
    public static BigDecimal getStkQty(BigDecimal uomQty, BigDecimal uomRatio, String stkId) {
        if (uomQty == null || uomRatio == null) {
            return null;
        }
        // stkId is not used by the multiplication.
        return uomQty.multiply(uomRatio);
    }

    /**
     * The ratio of a unit from a quantity in it and the stock quantity: stkQty ÷ uomQty (24 for 2
     * gives 12). Null when either is null or uomQty is zero.
     */
    public static BigDecimal getUomRatio(BigDecimal uomQty, BigDecimal stkQty, String stkId) {
        if (uomQty == null || stkQty == null || uomQty.signum() == 0) {
            return null;
        }
        // DECIMAL64 keeps 16 significant digits, so a quotient that never ends, such as 10 ÷ 3, is
        // rounded instead of throwing ArithmeticException.
        return stkQty.divide(uomQty, MathContext.DECIMAL64);
    }

    /**
     * The value rounded (half up) to the decimals of the organisation's home currency (its
     * ROUND_POINT, two when unset). Null stays null.
     */
    public static BigDecimal getHomeRoundedValue(String orgId, BigDecimal value) {
        if (value == null) {
            return null;
        }
        final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
        final EpCurr epCurr = homeCurrId == null ? null : EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(homeCurrId, orgId));
        // Two decimals apply when the organisation has no home currency, its EP_CURR row is
        // missing, or ROUND_POINT is null.
        final int roundPoint = epCurr == null || epCurr.getRoundPoint() == null ? DEFAULT_HOME_ROUND_POINT : epCurr.getRoundPoint().intValue();
        // Half up at two decimals: 2.345 gives 2.35 and 2.344 gives 2.34.
        return value.setScale(roundPoint, RoundingMode.HALF_UP);
    }

    /**
     * The net rate, in percent of the price, of a discount text: its rates (percent payable, joined
     * by '+') applied one after the other, so "90" gives 90 and "90+90" gives 81.
     *
     * @throws NumberFormatException when a part is not a number
     */
    public static BigDecimal getNetDiscount(String discChr) {
        // Blank text gives null, not 100, so callers must treat null as no discount.
        if (discChr == null || discChr.trim().isEmpty()) {
            return null;
        }
        BigDecimal result = null;
        int start = 0;
        // Because the test is <=, a trailing "+" reads one more empty part and throws
        // NumberFormatException, as "90++90" does.
        while (start <= discChr.length()) {
            int end = discChr.indexOf(DISCOUNT_SEPARATOR, start);
            if (end < 0) {
                end = discChr.length();
            }
            // Spaces around a part are trimmed, so " 90 + 90 " reads like "90+90".
            final BigDecimal rate = new BigDecimal(discChr.substring(start, end).trim());
            // The first rate is taken as is, and each later one scales the running rate: 90 then
            // 90 gives 90 × 90 ÷ 100 = 81.
            result = result == null ? rate : result.multiply(rate).divide(HUNDRED, MathContext.DECIMAL64);
            start = end + DISCOUNT_SEPARATOR.length();
        }
        return result;
    }
}
