/*
 * update checks the user's UPDATE privilege and fills an edit dialog from the selected bean. It
 * then builds a fresh Arapdtl carrying only the record key, the edited values and new stamp
 * fields. That entity is pushed through EPBRemoteFunctionCall with every other mapped ARAPDTL
 * column listed as skipped, so the server leaves those columns as they were. Only after a
 * responsive, positive reply are the values copied back into the bean and a success message shown.
 * A failed privilege check shows a message; a cancel or a failed push ends silently, and
 * exceptions are logged.
 */
package com.solrolin.app.apdtl;

import com.bririren.beans.Arapdtl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lets the user edit the reference, description, block, references and remark of one selected
 * AP detail, then pushes only those columns of ARAPDTL to the server.
 */
public class ArapdtlEditAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ArapdtlEditAction.class);

    /**
     * This list drives three things: the keys of the dialog's parameter map, the columns left out
     * of the skip list, and the bean properties copied back after the push. Each entry must map
     * through toPropertyName to an Arapdtl property.
     */
    private static final String[] EDITED_COLUMNS = {
        "REC_KEY", "ITEM_REF", "DESCRIPTION", "BLOCK_FLG", "BLOCK_REASON", "BLOCK_DATE",
        "REF1", "REF2", "REF3", "REF4", "REMARK", "TIME_STAMP", "LASTUPDATE", "LASTUPDATE_USER_ID"
    };

    /**
     * The bundle is loaded once per action instance and supplies both the action name and the
     * messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("apdtl", BundleControl.getAppBundleControl());

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // A null bean or a missing ApplicationHome ends the update with no message.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "UPDATE")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_EDIT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The dialog reads its starting values under the column names; the blocking user is
            // shown, not edited.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            for (String column : EDITED_COLUMNS) {
                String propertyName = toPropertyName(column);
                // A property the bean cannot read goes into the map as null instead of failing the
                // edit.
                parameterMap.put(column, PropertyUtils.isReadable(beanCopyToUpdate, propertyName) ? PropertyUtils.getProperty(beanCopyToUpdate, propertyName) : null);
            }
            // blockUserId is read without a readability check; if the bean lacks it, the exception
            // is caught below and the edit stops.
            parameterMap.put("BLOCK_USER_ID", PropertyUtils.getProperty(beanCopyToUpdate, "blockUserId"));
            ArapdtlEditDialog dialog = new ArapdtlEditDialog(applicationHome, parameterMap);
            View.showDialog(dialog, (String) getValue(NAME));
            // On cancel, nothing is pushed and the bean is unchanged.
            if (dialog.isCancelled()) {
                return;
            }

            Arapdtl arapdtl = new Arapdtl();
            // Going through toString lets a recKey of any numeric type become the BigDecimal the
            // entity expects.
            arapdtl.setRecKey(new BigDecimal(PropertyUtils.getProperty(beanCopyToUpdate, "recKey").toString()));
            arapdtl.setItemRef(dialog.getItemRef());
            arapdtl.setDescription(dialog.getDescription());
            arapdtl.setBlockFlg(dialog.getBlockFlg());
            arapdtl.setBlockReason(dialog.getBlockReason());
            arapdtl.setBlockDate(dialog.getBlockDate());
            arapdtl.setRef1(dialog.getRef1());
            arapdtl.setRef2(dialog.getRef2());
            arapdtl.setRef3(dialog.getRef3());
            arapdtl.setRef4(dialog.getRef4());
            arapdtl.setRemark(dialog.getRemark());
            // The value is the site number, a colon and the current millis.
            arapdtl.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + System.currentTimeMillis());
            arapdtl.setLastupdate(new Date());
            arapdtl.setLastupdateUserId(applicationHome.getUserId());

            List<Object> arapdtls = new ArrayList<Object>();
            arapdtls.add(arapdtl);
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), arapdtls, getSkippingColumns());
            // A missing or negative reply returns without touching the bean or telling the user.
            if (!(EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties))) {
                return;
            }

            // The bean is updated only after a successful push, so the screen shows what the
            // server now holds.
            for (String column : EDITED_COLUMNS) {
                String propertyName = toPropertyName(column);
                // recKey is not copied back, and properties the bean cannot write are skipped.
                // TIME_STAMP, LASTUPDATE and LASTUPDATE_USER_ID are copied too, so the bean
                // carries the new stamps.
                if (!"recKey".equals(propertyName) && PropertyUtils.isWriteable(beanCopyToUpdate, propertyName)) {
                    PropertyUtils.setProperty(beanCopyToUpdate, propertyName, PropertyUtils.getProperty(arapdtl, propertyName));
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error editing", ex);
        }
    }

    /**
     * Every mapped column but the edited ones, prefixed with the table name, for example
     * "ARAPDTL.BLOCK_USER_ID".
     */
    private static String[] getSkippingColumns() {
        Set<String> skippingColumns = new HashSet<String>();
        // Only fields declared directly on Arapdtl are scanned; a @Column without its own name
        // would add its annotation default rather than the field's column.
        for (Field field : Arapdtl.class.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                skippingColumns.add(column.name());
            }
        }
        skippingColumns.removeAll(Arrays.asList(EDITED_COLUMNS));
        List<String> skippingArrays = new ArrayList<String>();
        // Taken from a HashSet, the skipped columns come out in no fixed order.
        for (String column : skippingColumns) {
            skippingArrays.add("ARAPDTL." + column);
        }
        return skippingArrays.toArray(new String[0]);
    }

    /**
     * BLOCK_REASON gives blockReason, REF1 gives ref1.
     */
    private static String toPropertyName(String column) {
        StringBuilder propertyName = new StringBuilder();
        // For example, "LASTUPDATE_USER_ID" lowercases and splits into lastupdate, user and id.
        // The first word is kept as is and the others are capitalised, giving "lastupdateUserId".
        for (String word : column.toLowerCase().split("_")) {
            propertyName.append(propertyName.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return propertyName.toString();
    }

    /**
     * The name is set after the superclass constructor has run, because the bundle field is
     * initialised only once super returns.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_EDIT"));
    }

    public ArapdtlEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
