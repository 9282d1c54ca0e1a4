/*
 * Edits a selected Cinvmas row. The user's privilege is checked first. The editable values are
 * then read from the selected bean and handed to a dialog. If the user confirms, a new entity
 * holding the row key and the dialog values is pushed remotely, and every other @Column of the
 * entity is skipped. Only after a positive response are the same values, a fresh time stamp and
 * the update user and date written back into the bean.
 */
package com.solrolin.app.cinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Cinvmas;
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

public class CinvmasEditAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(CinvmasEditAction.class);
    
    /**
     * Bean property names read and written through PropertyUtils; each must match a property of
     * the selected bean.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_REF1 = "ref1";
    private static final String PROPERTY_REF2 = "ref2";
    private static final String PROPERTY_REF3 = "ref3";
    private static final String PROPERTY_REF4 = "ref4";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_REF_DATE1 = "refDate1";
    private static final String PROPERTY_REF_DATE2 = "refDate2";
    private static final String PROPERTY_REF_DATE3 = "refDate3";
    private static final String PROPERTY_REF_DATE4 = "refDate4";    
    private static final String PROPERTY_REF_PRICE1 = "refPrice1";
    private static final String PROPERTY_REF_PRICE2 = "refPrice2";
    private static final String PROPERTY_REF_PRICE3 = "refPrice3";
    private static final String PROPERTY_REF_PRICE4 = "refPrice4";
    private static final String PROPERTY_REF_PRICE5 = "refPrice5";
    private static final String PROPERTY_REF_PRICE6 = "refPrice6";
    private static final String PROPERTY_REF_PRICE7 = "refPrice7";
    private static final String PROPERTY_REF_PRICE8 = "refPrice8";    
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";

    /**
     * Supplies the action's name and its messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("cinvmas", BundleControl.getAppBundleControl());
    
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Refusal of UPDATE on "CINV" for this user and location shows a message and stops
            // before anything is read.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "CINV", "UPDATE")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_EDIT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }            
            BigDecimal recKey;
            String ref1;
            String ref2;
            String ref3;
            String ref4;
            String remark;
            Date refDate1;
            Date refDate2;
            Date refDate3;
            Date refDate4;
            BigDecimal refPrice1;
            BigDecimal refPrice2;
            BigDecimal refPrice3;
            BigDecimal refPrice4;
            BigDecimal refPrice5;
            BigDecimal refPrice6;
            BigDecimal refPrice7;
            BigDecimal refPrice8;
            String timeStamp;
            // Any failure here, including a ClassCastException from an unexpected property type,
            // is logged and ends the edit before the dialog opens.
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                ref1 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF1);
                ref2 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF2);
                ref3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF3);
                ref4 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF4);
                remark = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REMARK);
                refDate1 = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DATE1);
                refDate2 = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DATE2);
                refDate3 = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DATE3);
                refDate4 = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DATE4);
                refPrice1  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE1);
                refPrice2  =(BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE2 );
                refPrice3  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE3);
                refPrice4  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE4);
                refPrice5  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE5);
                refPrice6  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE6);
                refPrice7  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE7);
                refPrice8  = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_PRICE8);
                timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // Keys are the upper-case column names; the map gives the dialog the bean's current
            // values.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", recKey);  
            parameterMap.put("REF1", ref1);
            parameterMap.put("REF2", ref2);
            parameterMap.put("REF3", ref3);
            parameterMap.put("REF4", ref4);
            parameterMap.put("REMARK", remark);
            parameterMap.put("REF_DATE1", refDate1);
            parameterMap.put("REF_DATE2", refDate2);
            parameterMap.put("REF_DATE3", refDate3);
            parameterMap.put("REF_DATE4", refDate4);
            parameterMap.put("REF_PRICE1", refPrice1 );
            parameterMap.put("REF_PRICE2", refPrice2 );
            parameterMap.put("REF_PRICE3", refPrice3 );
            parameterMap.put("REF_PRICE4", refPrice4 );
            parameterMap.put("REF_PRICE5", refPrice5 );
            parameterMap.put("REF_PRICE6", refPrice6 );
            parameterMap.put("REF_PRICE7", refPrice7 );
            parameterMap.put("REF_PRICE8", refPrice8 );
            parameterMap.put("TIME_STAMP", timeStamp);
        
            // Fetched before the dialog opens and used later to build the new time stamp.
            String siteNum = EpbSharedObjects.getSiteNum();
            
            CinvmasEditDialog dialog = new CinvmasEditDialog(parameterMap);
            View.showDialog(dialog, (String) getValue(NAME));
            // Cancelling returns before anything is pushed or changed.
            if (dialog.isCancelled()) {
                return;
            }
           
            // every column except the edited ones is skipped when pushing
            Set<String> skippingFieldNames = getSkippingFieldNames();
            
            // Column names come from the @Column annotations as written, so each edited name is
            // removed in both lower and upper case. Removing a name the set lacks has no effect.
            skippingFieldNames.remove("REC_KEY".toLowerCase());  
            skippingFieldNames.remove("REF1".toLowerCase());
            skippingFieldNames.remove("REF2".toLowerCase());
            skippingFieldNames.remove("REF3".toLowerCase());
            skippingFieldNames.remove("REF4".toLowerCase());
            skippingFieldNames.remove("REMARK".toLowerCase());
            skippingFieldNames.remove("REF_DATE1".toLowerCase());
            skippingFieldNames.remove("REF_DATE2".toLowerCase());
            skippingFieldNames.remove("REF_DATE3".toLowerCase());
            skippingFieldNames.remove("REF_DATE4".toLowerCase());
            skippingFieldNames.remove("REF_PRICE1".toLowerCase());
            skippingFieldNames.remove("REF_PRICE2".toLowerCase());
            skippingFieldNames.remove("REF_PRICE3".toLowerCase());
            skippingFieldNames.remove("REF_PRICE4".toLowerCase());
            skippingFieldNames.remove("REF_PRICE5".toLowerCase());
            skippingFieldNames.remove("REF_PRICE6".toLowerCase());
            skippingFieldNames.remove("REF_PRICE7".toLowerCase());
            skippingFieldNames.remove("REF_PRICE8".toLowerCase());    
            skippingFieldNames.remove("TIME_STAMP".toLowerCase());
            skippingFieldNames.remove("LASTUPDATE".toLowerCase());
            skippingFieldNames.remove("LASTUPDATE_USER_ID".toLowerCase());
           
            skippingFieldNames.remove("REC_KEY");  
            skippingFieldNames.remove("REF1");
            skippingFieldNames.remove("REF2");
            skippingFieldNames.remove("REF3");
            skippingFieldNames.remove("REF4");
            skippingFieldNames.remove("REMARK");
            skippingFieldNames.remove("REF_DATE1");
            skippingFieldNames.remove("REF_DATE2");
            skippingFieldNames.remove("REF_DATE3");
            skippingFieldNames.remove("REF_DATE4");
            skippingFieldNames.remove("REF_PRICE1");
            skippingFieldNames.remove("REF_PRICE2");
            skippingFieldNames.remove("REF_PRICE3");
            skippingFieldNames.remove("REF_PRICE4");
            skippingFieldNames.remove("REF_PRICE5");
            skippingFieldNames.remove("REF_PRICE6");
            skippingFieldNames.remove("REF_PRICE7");
            skippingFieldNames.remove("REF_PRICE8"); 
            skippingFieldNames.remove("TIME_STAMP");
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            
            // Grows the array by one slot for each remaining name and prefixes the table name. For
            // example, {"DOC_DATE", "DOC_ID"} becomes {"CINVMAS.DOC_DATE", "CINVMAS.DOC_ID"}, in
            // HashSet iteration order.
            int i = 0;
            String[] skippingArrays = new String[0];
            
            for (String fieldName : skippingFieldNames) {
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "CINVMAS." + fieldName;
                i++;
            }
            
            // Only the row key and the edited columns are set; the remaining fields keep their
            // defaults but are listed in skippingArrays.
            Cinvmas cinvmas = new Cinvmas();
            String newTimeStmap = siteNum + ":"+ System.currentTimeMillis();
            // One Date instance goes to both the pushed entity and the bean, so they record the
            // same update time.
            Date lastupdate = new Date();
            
            cinvmas.setRecKey(recKey);
            cinvmas.setRef1(dialog.getRef1());
            cinvmas.setRef2(dialog.getRef2());
            cinvmas.setRef3(dialog.getRef3());
            cinvmas.setRef4(dialog.getRef4());
            cinvmas.setRemark(dialog.getRemark());
            cinvmas.setRefDate1(dialog.getRefDate1());
            cinvmas.setRefDate2(dialog.getRefDate2());
            cinvmas.setRefDate3(dialog.getRefDate3());
            cinvmas.setRefDate4(dialog.getRefDate4());            
            cinvmas.setRefPrice1(dialog.getRefPrice1());
            cinvmas.setRefPrice2(dialog.getRefPrice2() );
            cinvmas.setRefPrice3(dialog.getRefPrice3());
            cinvmas.setRefPrice4(dialog.getRefPrice4());
            cinvmas.setRefPrice5(dialog.getRefPrice5());
            cinvmas.setRefPrice6(dialog.getRefPrice6());
            cinvmas.setRefPrice7(dialog.getRefPrice7());
            cinvmas.setRefPrice8(dialog.getRefPrice8());
            cinvmas.setTimeStamp(siteNum + ":"+ newTimeStmap);
            cinvmas.setLastupdate(lastupdate);
            cinvmas.setLastupdateUserId(applicationHome.getUserId());
            
            List<Object> cinvmases = new ArrayList<Object>();
            cinvmases.add(cinvmas);
            
            // Sends a one-element list along with the column names the push must leave alone.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), cinvmases, skippingArrays);
            // The push counts as done only if the call was responsive and the reply positive.
            // Otherwise the method returns without touching the bean or showing a message.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            
            if (!isPushSuccess){
                return;
            }
            
            // The bean is changed only after the push succeeds, so the shown row follows the
            // stored one; recKey is not rewritten.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF1, dialog.getRef1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF2, dialog.getRef2());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF3, dialog.getRef3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF4, dialog.getRef4());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK, dialog.getRemark());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_DATE1, dialog.getRefDate1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_DATE2, dialog.getRefDate2());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_DATE3, dialog.getRefDate3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_DATE4, dialog.getRefDate4());            
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE1, dialog.getRefPrice1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE2, dialog.getRefPrice2() );
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE3, dialog.getRefPrice3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE4, dialog.getRefPrice4());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE5, dialog.getRefPrice5());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE6, dialog.getRefPrice6());        
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE7, dialog.getRefPrice7());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_PRICE8, dialog.getRefPrice8());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP, siteNum + ":" + newTimeStmap);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, lastupdate);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, applicationHome.getUserId());
            
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);       
            
        } catch (Exception ex) {
            LOG.error("error editing", ex);
        }
        
    }
  
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        
        Field[] entityClassFields;
        try {
            entityClassFields = Cinvmas.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName);
            }
        }
        return skippingFieldNames;
    }

    /**
     * Runs from the constructor after super returns, when field initializers have already run and
     * the bundle is set.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(NAME, bundle.getString("ACTION_EDIT"));
    }
        
    /**
     * The view and block are passed to the superclass before postInit sets the name and
     * record-control bypass.
     */
    public CinvmasEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }  

}
