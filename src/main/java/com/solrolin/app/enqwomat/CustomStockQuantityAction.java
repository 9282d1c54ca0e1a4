/*
 * Sends the selected row to the STKQTYX application together with the name of the column that
 * holds the material's stock id. The bean's properties are copied into a map keyed by
 * database-style column names; if the STK_ID_MAT entry is not a non-blank string, nothing is
 * called. postInit sets the label, tooltip, icon and an F10 shortcut. Errors at any step are
 * logged and not shown to the user.
 */
package com.solrolin.app.enqwomat;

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
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Row action that opens the stock quantity application for the material of the selected work
 * order line (its STK_ID_MAT), not for the finished good of the work order.
 */
public class CustomStockQuantityAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        try {
            // describe reads each readable property of the bean into a new map.
            Map beanProperties = PropertyUtils.describe(bean);
            for (Object key : beanProperties.keySet()) {
                // The whole row goes over by its database-style column names.
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String) key), beanProperties.get(key));
            }
            beanProperties.clear();
            // The key is the database-style form of a bean property, matching the keys built
            // above.
            Object stkIdMat = columnToValueMapping.get(COLUMN_NAME_STK_ID_MAT);
            // A line without a material opens nothing and shows no message.
            if (!(stkIdMat instanceof String) || ((String) stkIdMat).trim().isEmpty()) {
                return;
            }
            Map parameter = new HashMap();
            parameter.put("COLUMN_TO_VALUE_MAPPING", columnToValueMapping);
            // The column name travels with the mapping under its own key.
            parameter.put("STK_COLUMN_NAME", COLUMN_NAME_STK_ID_MAT);
            EpbApplicationUtility.callEpbApplication("STKQTYX", parameter, new ApplicationHomeVariable(applicationHome));
            parameter.clear();
        } catch (Throwable ex) {
            // Throwable is caught so a failure while describing the bean or calling the
            // application does not escape the action; it is only logged.
            LOG.error("error acting", ex);
        } finally {
            // Runs on every exit, including the early return for a blank material, so the mapping
            // holds values only while act runs.
            columnToValueMapping.clear();
        }
    }

    private void postInit() {
        final String actionName = bundle.getString("ACTION_STOCK_QUANTITY");
        final Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/pack16_2.png"));
        putValue(NAME, actionName);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
        // F10 with no modifiers, fired on key press rather than release.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0, false));
    }
    private static final Log LOG = LogFactory.getLog(CustomStockQuantityAction.class);
    private final static String COLUMN_NAME_STK_ID_MAT = "STK_ID_MAT";
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwomat", BundleControl.getAppBundleControl());

    /**
     * postInit follows super(...) because the bundle field is only initialised after the
     * superclass constructor returns.
     */
    public CustomStockQuantityAction(View eView, Block eBlock) {
        super(eView, eBlock);
        postInit();
    }
}
