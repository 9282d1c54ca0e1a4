/*
 * Validates pluId against the table behind a list of values named by lovId. initialize finds the
 * static method of that name on LOVBeanMarks by reflection, calls it, and keeps the table name of
 * the LOVBean's template class. validate runs initialize again while that name is null, then
 * checks that a row has the PLU, and also the row's stkId when one is set. cleanup clears the
 * cached name, so the next validate looks it up again.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.LOVBean;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks pluId against the table of the named list of values (for example PLUMASSALECUST or
 * PLUMASPURSUPP): the PLU must be listed there, and when the row has a stkId it must belong to
 * that stock item. An empty pluId passes.
 */
public final class PluIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(PluIdValidator.class);
    private static final String PROPERTY_PLU_ID = "pluId"; // NOI18N
    private static final String PROPERTY_STK_ID = "stkId"; // NOI18N
    private static final String MESSAGE_INVALID = "Invalid PLU: "; // NOI18N
    private static final int RESULT_LEVEL = 2;

    private final String lovId;
    /**
     * Cached table name, set by initialize and cleared by cleanup; null means it is not yet
     * resolved or resolving failed.
     */
    private String tableName;

    public PluIdValidator(String lovId) {
        this.lovId = lovId;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{PROPERTY_PLU_ID};
    }

    @Override
    public String getDescription() {
        return PROPERTY_PLU_ID;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        try {
            // lovId must name a public static no-argument method of LOVBeanMarks that returns a
            // LOVBean; otherwise the failure is logged and the name stays null.
            LOVBean lovBean = (LOVBean) LOVBeanMarks.class.getMethod(lovId).invoke(null);
            tableName = LocalPersistence.getTableName(lovBean.getTemplateClass());
        } catch (Throwable throwable) {
            LOG.error("error initializing", throwable); // NOI18N
            tableName = null;
        }
    }

    @Override
    public Validation validate(Object target, ValueContext[] valueContexts) {
        try {
            // pluId is read with no isReadable check, so a bean without it throws, and this is
            // reported at Integer.MIN_VALUE.
            Object pluId = PropertyUtils.getProperty(target, PROPERTY_PLU_ID);
            if (pluId == null || pluId.toString().isEmpty()) {
                return null;
            }
            // Covers a validate call that comes before initialize or after cleanup.
            if (tableName == null) {
                initialize(valueContexts);
            }
            Object stkId = PropertyUtils.isReadable(target, PROPERTY_STK_ID) ? PropertyUtils.getProperty(target, PROPERTY_STK_ID) : null;
            // A null or empty stkId checks the PLU alone; for example, pluId P1 with stkId S1
            // needs a row where PLU_ID is P1 and STK_ID is S1.
            boolean found = stkId == null || stkId.toString().isEmpty()
                    ? DatabaseCheck.exists("SELECT 1 FROM " + tableName + " WHERE PLU_ID = ?", pluId) // NOI18N
                    : DatabaseCheck.exists("SELECT 1 FROM " + tableName + " WHERE PLU_ID = ? AND STK_ID = ?", pluId, stkId); // NOI18N
            return found ? null : DatabaseCheck.createValidation(RESULT_LEVEL, MESSAGE_INVALID + pluId);
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable); // NOI18N
            return DatabaseCheck.createValidation(Integer.MIN_VALUE, throwable.getMessage());
        }
    }

    @Override
    public void cleanup() {
        tableName = null;
    }
}
