package com.solrolin.app.posn.internal;

import com.bririren.beans.PosDayCloseMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Prints the day-end report of one day-close record through the report dialog of the home's
 * application.
 */
public final class PosdayendPrint {

    /**
     * Does nothing when no day-close record has the key.
     */
    public static void print(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) {
        final List<PosDayCloseMas> posDayCloseMases = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(recKey));
        if (posDayCloseMases == null || posDayCloseMases.isEmpty()) {
            return;
        }
        EpbApplicationUtility.printDocument(applicationHomeVariable, new ArrayList<Object>(posDayCloseMases));
    }

    private PosdayendPrint() {
    }
}
