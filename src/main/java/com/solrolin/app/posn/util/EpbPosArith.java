package com.solrolin.app.posn.util;

import java.math.BigDecimal;

/**
 * Amount arithmetic of the point of sale.
 */
public class EpbPosArith {

    /**
     * The amount rounded half up to the given decimal places.
     */
    public static BigDecimal round(BigDecimal value, int scale) {
        // Half up rounds ties away from zero: 2.345 gives 2.35 and -2.345 gives -2.35. A null
        // value throws.
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }
}
