package com.solrolin.app.replacetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Replacetline;
import com.bririren.pst.entity.ReplacetlineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new distribution row: the default store of the home location, and the stock quantity
 * and project of the enclosing replacetline.
 */
public class ReplacetlineDistDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String stkQtyFieldName = "stkQty";
    private final String projIdFieldName = "projId";
    private ValueContext replacetlineValueContext;

    public ReplacetlineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * The context found here is kept and reused by every applyDefaults call until cleanup.
     */
    @Override public void initialize(ValueContext[] vcs) {
        // Stays null when no Replacetline context is supplied; applyDefaults then skips the copied
        // values.
        replacetlineValueContext = ValueContextUtility.findValueContext(vcs, Replacetline.class.getName());
    }

    /**
     * The vcs passed here are not read. The Replacetline values come from the context kept by
     * initialize.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        ReplacetlineDist replacetlineDist = (ReplacetlineDist) o;

        // The store id is set on every call, even without a Replacetline context.
        replacetlineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        if (replacetlineValueContext != null) {
            // A context value of another type makes this cast throw ClassCastException.
            replacetlineDist.setStkQty((BigDecimal) replacetlineValueContext.getContextValue(stkQtyFieldName));
            replacetlineDist.setProjId((String) replacetlineValueContext.getContextValue(projIdFieldName));
        }
    }

    @Override public void cleanup() {
        // Dropped so the context is not held between uses.
        replacetlineValueContext = null;
    }

}
