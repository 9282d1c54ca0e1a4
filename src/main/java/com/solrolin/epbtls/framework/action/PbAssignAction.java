/*
 * Turns the values picked in a list-of-values dialog into new scope beans under the selected row
 * and saves them as one batch. The action is enabled only for a bean with a recKey. act reads that
 * key again, opens the dialog titled with the action name and builds one bean of the configured
 * class for each picked value. It hands the whole list to ActionSupport.persistNewBeans and calls
 * reselect only when that call reports success. Any failure while building or saving is logged,
 * and reselect is skipped.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.Action;

/**
 * Assigns the selected price book (or campaign) to more scope entries: the values picked in the
 * list of values become new scope rows (the scope class) under the price book, with the value in
 * the scope field (the first field name given) and masRecKey / mainRecKey the price book.
 */
public class PbAssignAction extends SingleSelectAction {

    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey"; // NOI18N
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey"; // NOI18N
    private static final String PROPERTY_ORG_ID = "orgId"; // NOI18N

    private final Properties clientConfig;
    private final Class scopeTemplateClass;
    private final String[] scopeFieldNames;
    private final LOVBean lovBean;

    public PbAssignAction(View compoundView, Block block, Properties clientConfig, Class scopeTemplateClass, String[] scopeFieldNames, LOVBean lovBean) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.scopeTemplateClass = scopeTemplateClass;
        // The array is copied, so later changes to the caller's array cannot change which field
        // gets the picked value; only element 0 is ever read.
        this.scopeFieldNames = scopeFieldNames.clone();
        this.lovBean = lovBean;
        putValue(Action.NAME, ActionSupport.getString("ACTION_PB_ASSIGN", "Assign")); // NOI18N
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // A row with no recKey would leave the new scope rows with no key to point at, so the
        // action stays disabled for it.
        return ActionSupport.getProperty(bean, PROPERTY_REC_KEY) != null;
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome = super.getApplicationHome();
        Object recKey = ActionSupport.getProperty(bean, PROPERTY_REC_KEY);
        // Without an application home or a record key, act returns before any dialog is shown.
        if (applicationHome == null || recKey == null) {
            return;
        }
        Object[] selectedValues = LOVViewBuilder.showLOVDialog((String) getValue(Action.NAME), lovBean, getValueContexts(), true, null, null);
        // A null or empty result means no values came back, so no bean is created.
        if (selectedValues == null || selectedValues.length == 0) {
            return;
        }
        try {
            List<Object> scopeBeans = new ArrayList<Object>();
            for (Object selectedValue : selectedValues) {
                // This needs an accessible no-argument constructor; otherwise the exception
                // reaches the catch below before anything is persisted.
                Object scopeBean = scopeTemplateClass.getDeclaredConstructor().newInstance();
                ActionSupport.setProperty(scopeBean, scopeFieldNames[0], selectedValue);
                // Both keys get the same recKey, so each scope row treats the selected row as both
                // its master and its main record; orgId is copied from that row.
                ActionSupport.setProperty(scopeBean, PROPERTY_MAS_REC_KEY, recKey);
                ActionSupport.setProperty(scopeBean, PROPERTY_MAIN_REC_KEY, recKey);
                ActionSupport.setProperty(scopeBean, PROPERTY_ORG_ID, ActionSupport.getProperty(bean, PROPERTY_ORG_ID));
                scopeBeans.add(scopeBean);
            }
            // The view is reselected only after the batch is reported as saved.
            if (ActionSupport.persistNewBeans(applicationHome, scopeBeans)) {
                reselect();
            }
        } catch (Throwable throwable) {
            org.apache.commons.logging.LogFactory.getLog(PbAssignAction.class).error("error assigning", throwable); // NOI18N
        }
    }
}
