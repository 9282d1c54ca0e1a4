/*
 * Fills each new GenInvLine with starting values: line type 'S', uomRatio 1, zero list and net
 * prices, and the system's default discount number.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.beans.GenInvLine;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class GenInvLineDefaultsApplier implements DefaultsApplier {
    /**
     * Shared instances: Character and BigDecimal are immutable, so handing the same objects to
     * every bean is harmless.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        GenInvLine genInvLine = (GenInvLine) applicant;
        Character lineType = characterS;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // Fetched from EpbCommonSysUtility on every applyDefaults call rather than stored in a
        // field.
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        genInvLine.setLineType(lineType);
        genInvLine.setUomRatio(uomRatio);
        genInvLine.setListPrice(listPrice);
        genInvLine.setNetPrice(netPrice);
        genInvLine.setDiscNum(discNum);
        genInvLine.setNetPrice(netPrice);
    }

    public void initialize(ValueContext[] valueContexts) {
        // do nothing
    }

    public void cleanup() {
        // do nothing
    }

}
