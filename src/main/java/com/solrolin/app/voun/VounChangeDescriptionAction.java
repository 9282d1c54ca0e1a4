/*
 * Changes only the description of the selected voucher through a remote entity push, whatever its
 * status. After the recKey check and confirmRelease, an input dialog filled in with the current
 * description asks for the new text, and cancelling stops there. A new Voumas carrying only recKey
 * and the text is pushed, with every other mapped column listed as skipped. Only a responsive and
 * positive reply leads to the bean copy being updated and releaseAndReselect showing the voucher
 * again.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Voumas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Changes the description of the voucher shown, whatever its status: asks about changes in hand
 * first, as Undo Changes asks, then asks the new text, pushes only the record key and the
 * description, drops the changes in hand and shows the new text, as a transition does.
 */
public class VounChangeDescriptionAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(VounChangeDescriptionAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DESCRIPTION = "description";
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    public VounChangeDescriptionAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null || beanCopyToUpdate == null) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // confirmRelease is asked only when a key exists and before the input dialog, so a
            // refusal ends the action without that dialog.
            if (recKey == null || !confirmRelease()) {
                return;
            }
            // The dialog returns the typed text, or null on cancel; an empty string is accepted as
            // a new description.
            Object description = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_NEW_DESCRIPTION"), (String) getValue(Action.NAME), JOptionPane.QUESTION_MESSAGE, null, null, PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DESCRIPTION));
            // Cancelled: nothing changes.
            if (description == null) {
                return;
            }
            // A new entity rather than the bean copy is sent, so only the key and the text are set
            // on it.
            Voumas voumas = new Voumas();
            voumas.setRecKey(recKey);
            voumas.setDescription(description.toString());
            List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.add(voumas);
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToMerge, skippedColumns());
            // Both checks must pass; any other reply returns silently, leaving the bean copy and
            // the view unchanged.
            if (!EPBRemoteFunctionCall.isResponsive(properties) || !EPBRemoteFunctionCall.isPositiveResponse(properties)) {
                return;
            }
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DESCRIPTION, description.toString());
            super.releaseAndReselect();
        } catch (Exception ex) {
            // Exceptions, a failed push call among them, are only logged, and the user sees no
            // message.
            LOG.error("error acting", ex);
        }
    }

    /**
     * Every column of the voucher but REC_KEY and DESCRIPTION.
     */
    private static String[] skippedColumns() {
        List<String> skipped = new ArrayList<String>();
        // getDeclaredFields reads only the fields declared on Voumas itself, not inherited ones;
        // fields without @Column are left out.
        for (java.lang.reflect.Field field : Voumas.class.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            // Columns are matched by the annotation's column name, case-sensitively, not by field
            // name.
            if (column != null && !"REC_KEY".equals(column.name()) && !"DESCRIPTION".equals(column.name())) {
                skipped.add(column.name());
            }
        }
        // Passing a zero-length array lets toArray allocate a String[] of the right size.
        return skipped.toArray(new String[0]);
    }

    private void postInit() {
        super.byPassRecordControl = true;
        // The name also serves as the title of the input dialog.
        putValue(Action.NAME, bundle.getString("ACTION_CHANGE_DESCRIPTION"));
    }
}
