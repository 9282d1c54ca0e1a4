/*
 * Gives each new Bill3plline a taxFlg of 'N'. initialize and cleanup do nothing because the
 * applier holds no per-run state.
 */
package com.solrolin.app.bill3pl;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bill3plline;

public class Bill3pllineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Bill3plline bill3plline = (Bill3plline) applicant;
        bill3plline.setTaxFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * One Character instance is reused for every record the applier handles.
     */
    private final Character characterN = new Character('N');
}
