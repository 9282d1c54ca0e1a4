package com.solrolin.app.arinvbhn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

/**
 * A line's term gives its due date: the item date plus the term's due days.
 */
class CustomizeTermIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        // The field names come from CustomizeItemDateAutomator, so both automators key on the same
        // fields.
        return CustomizeItemDateAutomator.TERM_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{CustomizeItemDateAutomator.DUE_DATE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        // This uses the same due-date calculation as an item date edit, so both edits agree.
        CustomizeItemDateAutomator.applyDueDate(line, valueContexts);
    }

    @Override
    public void cleanup() {
    }
}
