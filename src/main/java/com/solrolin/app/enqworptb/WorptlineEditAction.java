/*
 * Lets a user edit one selected work report line and writes the changes back to the remote
 * database. act reads bean properties from the selected row and loads the matching WORPTLINE and
 * WORPTMAS records remotely. It then opens a WorptlineEditView prefilled with the row values plus
 * the header's project and employee. Once the dialog is confirmed, it copies the edited values
 * onto both entities and pushes them together with a list of Worptline columns built by
 * getSkippingFieldNames, minus the edited ones. Each early return is silent except a failure
 * reading properties, which is logged.
 */
package com.solrolin.app.enqworptb;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Worptline;
import com.bririren.pst.entity.Worptmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.lang.annotation.Annotation;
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

public class WorptlineEditAction extends SingleSelectAction {
    
    private final static Log LOG = LogFactory.getLog(WorptlineEditAction.class);
    /**
     * Bean property names read from the selected row with PropertyUtils; each must exist on the
     * row object, or act logs an error and stops.
     */
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private final static String PROPERTY_OPT_NO = "optNo";
    private final static String PROPERTY_OPT_ID = "optId";
    private final static String PROPERTY_REF1 = "lineRef1";
    private final static String PROPERTY_REF2 = "lineRef2";
    private final static String PROPERTY_REF3 = "lineRef3";
    private final static String PROPERTY_REF4 = "lineRef4";
    private final static String PROPERTY_REMARK = "lineRemark";
    private final static String PROPERTY_HRS_USED = "hrsUsed";
    private final static String PROPERTY_GOOD_QTY = "goodQty";
    private final static String PROPERTY_BAD_QTY = "badQty";
    private final static String PROPERTY_RESOURCE_ID = "resourceId";
    private final static String PROPERTY_CREW_ID = "crewId";
    private final static String PROPERTY_ACTION_DATE = "actionDate";

    /**
     * Supplies the action name and the completion message; it is initialized after the superclass
     * constructor returns and before postInit runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqworptb", BundleControl.getAppBundleControl());

    @Override
    public void act(Object object) {
        if (object == null) {
            return;
        }
        final ApplicationHome appHome = super.getApplicationHome();
        if (appHome == null) {
            return;
        }
        final Map<String, Object> initialParameters;
        final BigDecimal recKey;
        final BigDecimal lineRecKey;
        final String optNo;
        final String optId;
        final String ref1;
        final String ref2;
        final String ref3;
        final String ref4;
        final String remark;
        final BigDecimal hrsUsed;
        final BigDecimal goodqty;
        final BigDecimal badQty;
        final String crewId;
        final String resourceId;
        final Date actionDate;
        try {
            // Both keys are converted through toString so that any numeric type on the row becomes
            // a BigDecimal. A null key makes toString throw, and the catch below turns that into a
            // logged return; a property whose type differs from the cast fails the same way.
            recKey = new BigDecimal(PropertyUtils.getProperty(object, PROPERTY_REC_KEY).toString());
            lineRecKey = new BigDecimal(PropertyUtils.getProperty(object, PROPERTY_LINE_REC_KEY).toString());
            optNo = (String) PropertyUtils.getProperty(object, PROPERTY_OPT_NO);
            optId = (String) PropertyUtils.getProperty(object, PROPERTY_OPT_ID);
            ref1 = (String) PropertyUtils.getProperty(object, PROPERTY_REF1);
            ref2 = (String) PropertyUtils.getProperty(object, PROPERTY_REF2);
            ref3 = (String) PropertyUtils.getProperty(object, PROPERTY_REF3);
            ref4 = (String) PropertyUtils.getProperty(object, PROPERTY_REF4);
            remark = (String) PropertyUtils.getProperty(object, PROPERTY_REMARK);
            hrsUsed = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_HRS_USED);
            goodqty = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_GOOD_QTY);
            badQty = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_BAD_QTY);
            crewId = (String) PropertyUtils.getProperty(object, PROPERTY_CREW_ID);
            resourceId = (String) PropertyUtils.getProperty(object, PROPERTY_RESOURCE_ID);
            actionDate = (Date) PropertyUtils.getProperty(object, PROPERTY_ACTION_DATE);
            
        } catch (Exception e) {
            LOG.error("error getting properties", e);
            return;
        }
        
        if (lineRecKey == null || recKey == null) {
            return;
        }
        
        // The line is looked up by its own key and the header by the row's recKey. If either query
        // returns nothing, the edit is dropped without a message; otherwise only the first result
        // of each is used.
        final List<Object> remoteWorplines = EPBRemoteFunctionCall.pullEntities(
            "SELECT * FROM WORPTLINE " +
            "WHERE REC_KEY = ?", new Object[] {lineRecKey}, Worptline.class);
        final List<Object> remoteWorptmases = EPBRemoteFunctionCall.pullEntities(
            "SELECT * FROM WORPTMAS " +
            "WHERE REC_KEY = ?", new Object[] {recKey}, Worptmas.class);
        if (remoteWorptmases.isEmpty() || remoteWorplines.isEmpty()) {
            return;
        }
        final Worptline remoteWorptline = (Worptline) remoteWorplines.get(0);
        final Worptmas remoteWorptmas = (Worptmas) remoteWorptmases.get(0);
        
        // Keys are upper-case column names passed to WorptlineEditView as its initial values;
        // PROJ_ID and EMP_ID come from the remote header rather than from the selected row.
        initialParameters = new HashMap<String, Object>();
        initialParameters.put("REC_KEY", lineRecKey);
        initialParameters.put("OPT_NO", optNo);
        initialParameters.put("OPT_ID", optId);
        initialParameters.put("REF1", ref1);
        initialParameters.put("REF2", ref2);
        initialParameters.put("REF3", ref3);
        initialParameters.put("REF4", ref4);
        initialParameters.put("REMARK", remark);
        initialParameters.put("HRS_USED", hrsUsed);
        initialParameters.put("GOOD_QTY", goodqty);
        initialParameters.put("BAD_QTY", badQty);
        initialParameters.put("CREW_ID", crewId);
        initialParameters.put("RESOURCE_ID", resourceId);
        initialParameters.put("PROJ_ID", remoteWorptmas.getProjId());
        initialParameters.put("EMP_ID", remoteWorptmas.getEmpId());
        initialParameters.put("ACTION_DATE", actionDate);
        
        final WorptlineEditView worplineEditView = new WorptlineEditView(appHome, initialParameters);
        // The dialog title is the action's NAME, set in postInit.
        View.showDialog(worplineEditView, (String) getValue(NAME));
        if (worplineEditView.isCancelled()) {
            return;
        }
        // Starts from every @Column name on Worptline and removes the columns this dialog edits,
        // so the remaining names are the ones passed as the skip list to the push.
        final Set<String> skippingFieldNames = getSkippingFieldNames();
        skippingFieldNames.remove("REC_KEY");
        skippingFieldNames.remove("REF1");
        skippingFieldNames.remove("REF2");
        skippingFieldNames.remove("REF3");
        skippingFieldNames.remove("REF4");
        skippingFieldNames.remove("REMARK");
        skippingFieldNames.remove("HRS_USED");
        skippingFieldNames.remove("GOOD_QTY");
        skippingFieldNames.remove("BAD_QTY");
        skippingFieldNames.remove("RESOURCE_ID");
        skippingFieldNames.remove("CREW_ID");
        skippingFieldNames.remove("ACTION_DATE");
        String[] skippingArrays = new String[0];
        int i = 0;
        // Each remaining name is prefixed with the table name, so a column annotated with name
        // "abc" ends up as "WORPTLINE.ABC". The array grows by one per name, in HashSet iteration
        // order.
        for (String fieldName : skippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "WORPTLINE." + fieldName;
            i ++;
        }
        
        // Overwrites the fetched line with the dialog's values, keeping the key it was fetched by.
        remoteWorptline.setRecKey(lineRecKey);
        remoteWorptline.setOptNo(worplineEditView.getOptNo());
        remoteWorptline.setOptId(worplineEditView.getOptId());
        remoteWorptline.setRef1(worplineEditView.getRef1());
        remoteWorptline.setRef2(worplineEditView.getRef2());
        remoteWorptline.setRef3(worplineEditView.getRef3());
        remoteWorptline.setRef4(worplineEditView.getRef4());
        remoteWorptline.setRemark(worplineEditView.getRemark());
        remoteWorptline.setHrsUsed(worplineEditView.getHrsUsed());
        remoteWorptline.setGoodQty(worplineEditView.getGoodQty());
        remoteWorptline.setBadQty(worplineEditView.getBadQty());
        remoteWorptline.setResourceId(worplineEditView.getResourceId());
        remoteWorptline.setCrewId(worplineEditView.getCrewId());
        remoteWorptline.setActionDate(worplineEditView.getActionDate());

        // The header takes the project and employee chosen in the dialog, plus a fresh timestamp
        // made of the site number, a colon and the current epoch milliseconds.
        remoteWorptmas.setProjId(worplineEditView.getProjId());
        remoteWorptmas.setEmpId(worplineEditView.getEmpId());
        remoteWorptmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + System.currentTimeMillis());


        // Header first, then line; both go in a single push call.
        final List<Object> remoteToMergeEntities = new ArrayList<Object>();
        remoteToMergeEntities.add(remoteWorptmas);
        remoteToMergeEntities.add(remoteWorptline);

        final Properties pushProperties = EPBRemoteFunctionCall.customPushEntities(
                appHome.getCharset(), appHome.getAppCode(), appHome.getOrgId(),
                appHome.getLocId(), appHome.getUserId(), remoteToMergeEntities,
                skippingArrays);
        // Success needs both a response and a positive one. A failed push returns without telling
        // the user, and only success shows the completion message.
        final boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(pushProperties) && EPBRemoteFunctionCall.isPositiveResponse(pushProperties);
        if (!isPushSuccess) {
            return;
        }
        
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String> ();
        Field[] entityClassFields;
        try {
            entityClassFields = Worptline.class.getDeclaredFields();
        } catch (SecurityException err) {
            return skippingFieldNames;            
        }
        String columnName;
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
        
    }
    
    /**
     * Sets the action's display name, which act also uses as the title of the edit dialog and the
     * completion message.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_EDIT"));
    }
    
    
    /**
     * postInit runs after super so the bundle field is already initialized when it is read.
     */
    public WorptlineEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
