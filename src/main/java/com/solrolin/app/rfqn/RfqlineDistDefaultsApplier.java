package com.solrolin.app.rfqn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.RfqlineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new distribution row: the default store of the home location, and the stock quantity
 * of the enclosing rfqline.
 */
public class RfqlineDistDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String stkQtyFieldName = "stkQty";
    private ValueContext rfqlineValueContext;

    public RfqlineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * The context is captured once here. applyDefaults relies on initialize having run, and
     * cleanup clears it again.
     */
    @Override public void initialize(ValueContext[] vcs) {
        // Stays null when no Rfqline context is supplied; applyDefaults then skips the copied
        // values.
        rfqlineValueContext = ValueContextUtility.findValueContext(vcs, Rfqline.class.getName());
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        RfqlineDist rfqlineDist = (RfqlineDist) o;

        // The store is looked up from the home location on every call.
        rfqlineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        if (rfqlineValueContext != null) {
            // A new distribution row starts with the whole stock quantity of its line. A context
            // value that is not a BigDecimal throws here.
            rfqlineDist.setStkQty((BigDecimal) rfqlineValueContext.getContextValue(stkQtyFieldName));
        }
    }

    @Override public void cleanup() {
        // Dropped so the context is not held between uses.
        rfqlineValueContext = null;
    }

}
