/*
 * Opens a stock quantity enquiry for the row selected in a block, working from the row's bean
 * rather than from fixed fields. act turns every bean property into a database-style column name
 * and value. It picks a column whose name contains STK_ID_ALT and holds a non-blank string, then
 * hands the full column map and that column's name to the STKQTYX application. postInit, run from
 * the constructor, sets the label, icon and F10 shortcut.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeStockQuantityAction extends SingleSelectAction {
    
    
    
    @Override
    public void act(Object bean) {
        // With no selected bean or no application home the action just returns, with no dialog and
        // no log entry.
        if (bean==null) {return;}
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome==null) {return;}
        Set<String> stkColumnNameCandidates = new HashSet<String>();
        Map<String, Object> columnToValueMapping = new HashMap();
        try {
            // Every readable property is kept under its StyleConvertor column name, so the callee
            // gets the whole row, not just the stock id.
            Map beanProperties = PropertyUtils.describe(bean);
            for (Object key : beanProperties.keySet()) {
                String property = (String) key;
                Object value = beanProperties.get(key);
                String columnName = StyleConvertor.toDatabaseStyle(property);
                columnToValueMapping.put(columnName, value);
                // This is a substring match, so a column such as STK_ID_ALT2 also qualifies; a
                // null, non-string or whitespace-only value is skipped, and a row with none ends
                // at the empty check below.
                if (columnName.contains( COLUMN_NAME_STK_ID ) ) {
                    if (value instanceof String && !((String) value).trim().isEmpty()) {
                        stkColumnNameCandidates.add(columnName);
                    }
                }
            }
            beanProperties.clear();
            if (stkColumnNameCandidates.isEmpty()) {
                // case 0
                return;
            } else {
                final String stkColumnName;
                // Both branches take element 0 of the HashSet's array, whose order is undefined,
                // so with several candidates the chosen column can vary.
                if (stkColumnNameCandidates.size()==1) {
                    // case 1
                    stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
                } else {
                    // case 2, no priority among candidates, take the first one
                    stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
                }
                Map parameter = new HashMap();
                parameter.put("COLUMN_TO_VALUE_MAPPING", columnToValueMapping);
                parameter.put("STK_COLUMN_NAME", stkColumnName);
                EpbApplicationUtility.callEpbApplication("STKQTYX", parameter, new ApplicationHomeVariable(applicationHome));
                parameter.clear();
            }
        } catch (Throwable ex) {
            // Any failure, including one from the called application, is only logged; the user
            // sees nothing.
            LOG.error("error acting", ex);
        } finally {
            // Runs on every exit, including the early return when no candidate exists.
            stkColumnNameCandidates.clear();
            columnToValueMapping.clear();
        }
    }
    
    private void postInit() {
        final String propertyName = "ACTION_STOCK_QUANTITY";
        final String actionName = bundle.getString(propertyName);
        final Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/pack16_2.png"));
        // The shortcut takes no modifier keys (0) and fires on key press, not release (false).
        final int quickMenuCode = KeyEvent.VK_F10;
        putValue(NAME, actionName);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(quickMenuCode, 0, false));
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStockQuantityAction.class);
    private final static String COLUMN_NAME_STK_ID = "STK_ID_ALT";
    private final ResourceBundle bundle = ResourceBundle.getBundle("mrpshortage", BundleControl.getLibBundleControl());

    public CustomizeStockQuantityAction(View eView, Block eBlock) {
        super(eView, eBlock);
        // postInit must run after super so that the bundle field, set by the instance initializer,
        // is already loaded.
        postInit();
    }
    
}
