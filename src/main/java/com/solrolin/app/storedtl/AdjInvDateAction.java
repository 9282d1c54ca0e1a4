/*
 * Lets the user change the inventory date of one selected stock movement row. update reads the
 * row's record key and current date, then asks for a new date in a dialog. It sends a new Storedtl
 * holding only the key and the new date through customPushEntities, listing every other mapped
 * column as skipped. The date is written back onto the row copy only when the remote call answers
 * positively. The skipped-column list is built once for the class by reflection over the bean's
 * Column annotations.
 */
package com.solrolin.app.storedtl;

import com.bririren.beans.Storedtl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adjusts the inventory date of the selected stock movement: asks the new date, pushes only the
 * record key and the date, then shows the new date on the row.
 */
public class AdjInvDateAction extends SingleSelectUpdateAction {

    public void update(Object beanCopyToUpdate) {
        try {
            // A missing row copy, application home or record key ends the action silently, with no
            // dialog and no log entry.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigInteger recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            Date docDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_DATE);
            if (recKey == null) {
                return;
            }
            // Non-lenient parsing rejects out-of-range parts, such as a day of 31 in a 30-day
            // month, instead of rolling them into the next month. The same pattern also formats
            // the row's current date as the dialog's starting text, or the text is empty when
            // there is no date.
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
            dateFormat.setLenient(false);
            Object input = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_NEW_INV_DATE"), (String) getValue(Action.NAME), JOptionPane.QUESTION_MESSAGE, null, null, docDate == null ? "" : dateFormat.format(docDate));
            // Cancelled or left empty: nothing changes.
            if (input == null || input.toString().trim().length() == 0) {
                return;
            }
            Date newDocDate;
            try {
                newDocDate = dateFormat.parse(input.toString().trim());
            } catch (java.text.ParseException ex) {
                // A bad entry shows a warning with the expected pattern appended, and the row is
                // left unchanged.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_DATE") + " " + DATE_FORMAT, (String) getValue(Action.NAME), JOptionPane.WARNING_MESSAGE);
                return;
            }
            Storedtl storedtl = new Storedtl();
            storedtl.setRecKey(recKey);
            storedtl.setDocDate(newDocDate);
            List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.add(storedtl);
            // Every column but the key and the date is left as it is.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToMerge, SKIPPED_COLUMNS);
            // With no response or a negative one, the row keeps its old date, so the screen does
            // not show a date the server did not accept.
            if (!EPBRemoteFunctionCall.isResponsive(properties) || !EPBRemoteFunctionCall.isPositiveResponse(properties)) {
                return;
            }
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DOC_DATE, newDocDate);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * This runs from the constructor after the instance field initialisers, so bundle is already
     * loaded when the action name is read from it.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_ADJ_INV_DATE"));
    }

    public AdjInvDateAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(AdjInvDateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * This is computed when the class is initialised and depends only on the Storedtl annotations,
     * never on an instance.
     */
    private static final String[] SKIPPED_COLUMNS = skippedColumns();
    private final ResourceBundle bundle = ResourceBundle.getBundle("storedtl", BundleControl.getAppBundleControl());

    /**
     * Every column of the bean but REC_KEY and DOC_DATE.
     */
    private static String[] skippedColumns() {
        List<String> skipped = new ArrayList<String>();
        // Only fields declared on Storedtl itself and annotated with Column are scanned; inherited
        // fields and annotated getters are not looked at.
        for (java.lang.reflect.Field field : Storedtl.class.getDeclaredFields()) {
            javax.persistence.Column column = field.getAnnotation(javax.persistence.Column.class);
            if (column != null && !"REC_KEY".equals(column.name()) && !"DOC_DATE".equals(column.name())) {
                skipped.add(column.name());
            }
        }
        return skipped.toArray(new String[0]);
    }
}
