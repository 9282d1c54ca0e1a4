package com.solrolin.app.ppcard;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ppcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Applier for setting default value to a new {@link Ppcard}: active, of the home organisation and
 * its home currency, valid from today, with nothing on the balance.
 */
public class PpcardDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Database defaults are applied first, so the values set below override them.
        super.applyDefaults(applicant, valueContexts);
        // Throws ClassCastException if the block hands over anything but a Ppcard.
        Ppcard ppcard = (Ppcard) applicant;

        ppcard.setStatusFlg(defaultStatusFlg);
        ppcard.setOrgId(applicationHomeVariable.getHomeOrgId());
        // The currency is looked up for the same home organisation set just above, so orgId and
        // currId always agree.
        ppcard.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ppcard.setValidDate(BusinessUtility.today());
        // Amount and quantity share one BigDecimal.ZERO, which is immutable, so neither field can
        // change the other.
        ppcard.setBalAmt(defaultBalance);
        ppcard.setBalQty(defaultBalance);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultStatusFlg;
    private final BigDecimal defaultBalance;

    /**
     * Create an instance of <code>PpcardDefaultsApplier</code>.
     * @param applicationHomeVariable the home variables
     */
    public PpcardDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Fixed at construction, so every card this applier fills gets the same flag and balance.
        this.defaultStatusFlg = Character.valueOf('A');
        this.defaultBalance = BigDecimal.ZERO;
    }
}
