/*
 * Edits one selected ledger detail through GldtlEditDialog and saves it with a remote push. update
 * checks the UPDATE privilege, seeds the dialog with the bean's current values keyed by column
 * name, and on confirmation builds a fresh Gldtl holding the record key, the dialog's values and
 * new audit fields. The push names every other mapped column as skipped. Only after a positive
 * response are the edited values copied back onto the bean.
 */
package com.solrolin.app.gldtl;

import com.bririren.beans.Gldtl;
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
 * Lets the user edit the reference, description, block, department, project, analysis codes and
 * amounts of one selected ledger detail, then pushes only those columns to the server.
 */
public class GldtlEditAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(GldtlEditAction.class);

    /**
     * This list drives three steps: the values shown in the dialog, the columns left out of the
     * skipping list, and the properties copied back after the push. A column added here must also
     * be set on the pushed Gldtl, or whatever the fresh bean holds for it is copied back.
     */
    private static final String[] EDITED_COLUMNS = {
        "REC_KEY", "ITEM_REF", "DESCRIPTION", "BLOCK_FLG", "BLOCK_REASON", "BLOCK_DATE",
        "DEPT_ID", "PROJ_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7",
        "ANA_ID8", "ANA_ID9", "ANA_ID10", "CURR_SRC_AMT", "SRC_AMT", "TIME_STAMP", "LASTUPDATE", "LASTUPDATE_USER_ID"
    };

    private final ResourceBundle bundle = ResourceBundle.getBundle("gldtl", BundleControl.getAppBundleControl());

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // No bean or no application home ends the action silently, with nothing shown.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Without the UPDATE privilege the user sees a message and the dialog is never opened.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "UPDATE")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_EDIT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The dialog reads its starting values under the column names.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            for (String column : EDITED_COLUMNS) {
                // If the bean lacks the property derived from a column, PropertyUtils throws; the
                // outer catch logs it and no dialog appears.
                parameterMap.put(column, PropertyUtils.getProperty(beanCopyToUpdate, toPropertyName(column)));
            }
            // shown, not edited
            parameterMap.put("BLOCK_USER_ID", PropertyUtils.getProperty(beanCopyToUpdate, "blockUserId"));
            // The dialog unboxes the flag, so a detail never blocked reads as 'N'.
            if (parameterMap.get("BLOCK_FLG") == null) {
                parameterMap.put("BLOCK_FLG", new Character('N'));
            }
            GldtlEditDialog dialog = new GldtlEditDialog(applicationHome, parameterMap);
            View.showDialog(dialog, (String) getValue(NAME));
            // Cancelling leaves both the bean and the server untouched.
            if (dialog.isCancelled()) {
                return;
            }

            // A fresh bean rather than the copy, so that only the record key, the edited fields
            // and the audit fields carry values into the push.
            Gldtl gldtl = new Gldtl();
            gldtl.setRecKey((BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "recKey"));
            gldtl.setItemRef(dialog.getItemRef());
            gldtl.setDescription(dialog.getDescription());
            gldtl.setBlockFlg(dialog.getBlockFlg());
            gldtl.setBlockReason(dialog.getBlockReason());
            gldtl.setBlockDate(dialog.getBlockDate());
            gldtl.setDeptId(dialog.getDeptId());
            gldtl.setProjId(dialog.getProjId());
            gldtl.setAnaId1(dialog.getAnaId1());
            gldtl.setAnaId2(dialog.getAnaId2());
            gldtl.setAnaId3(dialog.getAnaId3());
            gldtl.setAnaId4(dialog.getAnaId4());
            gldtl.setAnaId5(dialog.getAnaId5());
            gldtl.setAnaId6(dialog.getAnaId6());
            gldtl.setAnaId7(dialog.getAnaId7());
            gldtl.setAnaId8(dialog.getAnaId8());
            gldtl.setAnaId9(dialog.getAnaId9());
            gldtl.setAnaId10(dialog.getAnaId10());
            gldtl.setCurrSrcAmt(dialog.getCurrSrcAmt());
            gldtl.setSrcAmt(dialog.getSrcAmt());
            // The value is the site number, a colon and the current millis.
            gldtl.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + System.currentTimeMillis());
            // The update time and user come from this client, not from the server.
            gldtl.setLastupdate(new Date());
            gldtl.setLastupdateUserId(applicationHome.getUserId());

            List<Object> gldtls = new ArrayList<Object>();
            gldtls.add(gldtl);
            // The skipping list tells the push to leave all other columns of the row alone.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), gldtls, getSkippingColumns());
            // An unresponsive or negative reply returns without a message, and the bean keeps its
            // old values.
            if (!(EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties))) {
                return;
            }

            // The bean is updated only after a successful push, so the screen shows what the
            // server now holds.
            for (String column : EDITED_COLUMNS) {
                String propertyName = toPropertyName(column);
                PropertyUtils.setProperty(beanCopyToUpdate, propertyName, PropertyUtils.getProperty(gldtl, propertyName));
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Any failure is only logged; if it happens during the copy-back loop, the bean may
            // hold some new and some old values.
            LOG.error("error editing", ex);
        }
    }

    /**
     * Every mapped column but the edited ones, prefixed with the table name, for example
     * "GLDTL.ACC_ID".
     */
    private static String[] getSkippingColumns() {
        // A set drops repeated column names; the returned order follows the set, not the field
        // order.
        Set<String> skippingColumns = new HashSet<String>();
        // Only fields declared on Gldtl itself are read, and only a Column annotation on a field
        // counts, not one on a getter.
        for (Field field : Gldtl.class.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                skippingColumns.add(column.name());
            }
        }
        // Removal matches names exactly, so EDITED_COLUMNS must use the same spelling and case as
        // the annotations.
        skippingColumns.removeAll(Arrays.asList(EDITED_COLUMNS));
        List<String> skippingArrays = new ArrayList<String>();
        for (String column : skippingColumns) {
            skippingArrays.add("GLDTL." + column);
        }
        return skippingArrays.toArray(new String[0]);
    }

    /**
     * ANA_ID10 gives anaId10, BLOCK_USER_ID gives blockUserId.
     */
    private static String toPropertyName(String column) {
        StringBuilder propertyName = new StringBuilder();
        // For LASTUPDATE_USER_ID the words lastupdate, user and id give lastupdateUserId. A
        // doubled underscore yields an empty word, and charAt(0) then throws.
        for (String word : column.toLowerCase().split("_")) {
            propertyName.append(propertyName.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return propertyName.toString();
    }

    private void postInit() {
        // The bundle's ACTION_EDIT text becomes the action's name, which update also uses as the
        // title of its dialog and messages.
        putValue(NAME, bundle.getString("ACTION_EDIT"));
    }

    public GldtlEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
