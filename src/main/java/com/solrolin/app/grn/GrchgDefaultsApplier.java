package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Grchg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new charge row: the home org, line type S, a quantity of 1, no tax, and zero
 * amounts in the home currency at rate 1.
 */
public class GrchgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One shared instance of each serves every new row.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');

    public GrchgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * The currency is the home org's home currency, which is why the rate starts at 1.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Grchg grchg = (Grchg) o;
        grchg.setOrgId(applicationHomeVariable.getHomeOrgId());
        grchg.setLineType(characterS); // DEFAULT is S
        grchg.setQty(BigDecimal.ONE); // DEFAULT is 1
        grchg.setTaxFlg(characterN); // DEFAULT is N
        // The home currency is looked up again for every new row.
        grchg.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        grchg.setCurrRate(BigDecimal.ONE);
        grchg.setCurrAmt(BigDecimal.ZERO);
        grchg.setHomeAmt(BigDecimal.ZERO);
    }

    @Override public void cleanup() {
    }
}
