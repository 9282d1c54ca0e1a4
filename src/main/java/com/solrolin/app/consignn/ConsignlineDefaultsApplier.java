/*
 * Gives each new consignline passed to applyDefaults its starting values. The discount comes from
 * system settings, and the store comes from the home location of the ApplicationHomeVariable given
 * at construction. initialize and cleanup do nothing.
 */
package com.solrolin.app.consignn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Consignline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new consignline: line type S, quantities of 1, zero prices, the system
 * default discount, and the home location's default store.
 */
public class ConsignlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The same Character and String objects are set on every line this applier fills.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final String uomKG = "Kg";

    public ConsignlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        // The cast throws ClassCastException for any object that is not a Consignline.
        Consignline consignline = (Consignline) o;

        consignline.setLineType(characterS);
        // Quantity, unit-of-measure ratio and stock quantity all start at 1. Weight and the three
        // prices start at 0, with the weight unit set to Kg.
        consignline.setUomQty(BigDecimal.ONE);
        consignline.setUomRatio(BigDecimal.ONE);
        consignline.setStkQty(BigDecimal.ONE);
        consignline.setUnitWeight(BigDecimal.ZERO);
        consignline.setUnitWeightUom(uomKG);
        consignline.setListPrice(BigDecimal.ZERO);
        consignline.setNetPrice(BigDecimal.ZERO);
        consignline.setRetailNetPrice(BigDecimal.ZERO);
        consignline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        consignline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        consignline.setCompleteFlg(characterN);
        // The store is looked up for the home location each time a line is filled, not once at
        // construction.
        consignline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override public void cleanup() {
    }
}
