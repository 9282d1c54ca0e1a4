package com.solrolin.app.lesconnectn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Salesline;
import com.solrolin.epbett.util.EpbCommonSysUtility;

/**
 * Sets starting values on a new salesline: line type S, not checked, and the system default
 * discount.
 */
public class SaleslineDefaultsApplier implements DefaultsApplier {

    /**
     * These are shared constants reused for every new line.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * This throws ClassCastException for a non-Salesline. Only these three fields are set.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Salesline salesline = (Salesline) o;

        salesline.setLineType(characterS); // DEFAULT is S
        salesline.setCheckFlg(characterN); // DEFAULT is N
        salesline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
    }

    @Override public void cleanup() {
    }

}
