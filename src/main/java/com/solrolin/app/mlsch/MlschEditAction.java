/*
 * Implements the edit command for one selected record. update checks the user's EDIT privilege and
 * copies the selected bean's properties into a map that pre-fills MlschEditView. If the dialog is
 * not cancelled, it builds a Mlsch entity from the view's values and pushes it through
 * EPBRemoteFunctionCall.customPushEntities. getSkippingFieldNames gathers every @Column name on
 * Mlsch so that update can subtract the edited ones and send the rest as columns to skip. The bean
 * is written back only after the push reports a responsive and positive answer, and every failure
 * is logged rather than thrown.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mlsch;
import com.bririren.rfc.EPBRemoteFunctionCall;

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
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MlschEditAction extends SingleSelectUpdateAction{
	private static final Log LOG = LogFactory.getLog(MlschEditAction.class);
    /**
     * Bean property names used with PropertyUtils; each must match a property on the bean given to
     * update. A missing getter makes update log and stop before the dialog opens, and a missing
     * setter makes it log and stop after the push.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_BOARDING = "boarding";
    private static final String PROPERTY_LOADING_OFFICE = "loadingOffice";
    private static final String PROPERTY_ETA_TIME = "etaTime";
    private static final String PROPERTY_ETD_TIME = "etdTime";
    private static final String PROPERTY_PORT_LOCATION = "portLocation";
    private static final String PROPERTY_FOLLOW_UP = "followUp";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_PERMIT_FLG = "permitFlg";
    private static final String PROPERTY_BOAT_TYPE = "boatType";
    private static final String PROPERTY_TECH_NO_PALLET = "techNoPallet";
    private static final String PROPERTY_AGENT = "agent";
    private static final String PROPERTY_PROV_PURCHASER = "provPurchaser";
    private static final String PROPERTY_TECH_PURCHASER = "techPurchaser";
    private static final String PROPERTY_PROV_NO_PALLET = "provNoPallet";
    private static final String PROPERTY_SPECIAL_INSTRUCTION = "specialInstruction";
    private static final String PROPERTY_LOADING_PIER = "loadingPier";
    private static final String PROPERTY_TRANSPORT_TYPE = "transportType";
    private static final String PROPERTY_SPARES = "spares";
    private static final String PROPERTY_PORT_ID = "portId";
    private static final String PROPERTY_ETD_DATE = "etdDate";
    private static final String PROPERTY_ETA_DATE = "etaDate";
    
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_BONDED = "bonded";
    private static final String PROPERTY_TRIP = "trip";
    private static final String PROPERTY_VEHICLE_NUM = "vehicleNum";
    private static final String PROPERTY_REF1 = "ref1";
    private static final String PROPERTY_REF2 = "ref2";
    private static final String PROPERTY_REF3 = "ref3";
    private static final String PROPERTY_REF4 = "ref4";
    
    
    
    
    /**
     * This property is only written back after a successful push and never read from the bean,
     * because update makes a fresh timestamp.
     */
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    /**
     * Instance initializers run before the constructor body, so postInit can already read
     * ACTION_EDIT from this bundle. It also supplies the privilege-denied and success messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    public MlschEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    @Override
    public void update(Object beanCopyToUpdate){
        try {
            // A null bean or a missing application home ends the edit with no message.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The EDIT right on MLSCH is checked for the current user and location. A denied user
            // sees an information message and nothing else happens.
            boolean editMlschPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "MLSCH", "EDIT");
            if(!editMlschPri) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_PRIVILEGE"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // These are declared outside the inner try so the values stay in scope for the prefill
            // map and the entity key below.
            BigDecimal recKey;
            String boarding;
            String loadingOffice;
            String etaTime;
            String etdTime;
            String portLocation;
            Character followUp;
            String remark;
            Character permitFlg;
            
             Character statusFlg;
             Character boatType;
             Short techNoPallet;
             String agent;
             String provPurchaser;
            String techPurchaser;
            Short provNoPallet;
            String specialInstruction;
            String loadingPier;
            Character transportType;
            Short spares;
            String portId;
            
            Character bonded;
            Integer trip;
            String vehicleNum;
            String ref1;
            String ref2;
            String ref3;
            String ref4;
            Date etdDate;
            Date etaDate;
            
            try {
                // Each cast must match the bean's property type exactly. For example, a Short
                // where an Integer is expected throws ClassCastException, which the catch below
                // turns into a logged, silent end before any dialog appears.
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                boarding = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_BOARDING);
                loadingOffice = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LOADING_OFFICE);
                etaTime = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ETA_TIME);
                etdTime = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ETD_TIME);
                portLocation = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PORT_LOCATION);
                followUp = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_FOLLOW_UP);
                remark = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REMARK);
                permitFlg  = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PERMIT_FLG);
                
                statusFlg = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG);
                boatType = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_BOAT_TYPE);
                techNoPallet = (Short) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TECH_NO_PALLET);
                agent = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_AGENT);
                provPurchaser = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PROV_PURCHASER);
                techPurchaser = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TECH_PURCHASER);
                provNoPallet = (Short) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PROV_NO_PALLET);
                specialInstruction = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_SPECIAL_INSTRUCTION);
                loadingPier = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LOADING_PIER);
                transportType = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TRANSPORT_TYPE);
                spares = (Short) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_SPARES);
                portId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PORT_ID);

                bonded = (Character) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_BONDED);
                trip = (Integer) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TRIP);
                vehicleNum = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_VEHICLE_NUM);
                ref1 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF1);
                ref2 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF2);
                ref3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF3);
                ref4 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF4);
                etdDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ETD_DATE);
                etaDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ETA_DATE);
              
            } catch (Exception ex) {
                // Any read failure stops the edit here, before anything has been shown or changed.
                LOG.error("error getting properties", ex);
                return;
            }
            
            // Keys are upper-case column names, spelled the same as the names removed from the
            // skip set below. The map only seeds the dialog; the confirmed values come back
            // through the view's getters.
            Map<String,Object> parameterMap = new HashMap<String,Object>();
            parameterMap.put("REC_KEY", recKey);
            parameterMap.put("BOARDING", boarding);
            parameterMap.put("LOADING_OFFICE", loadingOffice);
            parameterMap.put("ETA_TIME", etaTime);
            parameterMap.put("ETD_TIME", etdTime);
            parameterMap.put("PORT_LOCATION", portLocation);
            parameterMap.put("FOLLOW_UP", followUp);
            parameterMap.put("PERMIT_FLG", permitFlg);
            parameterMap.put("REMARK", remark);
            
            parameterMap.put("STATUS_FLG", statusFlg);
            parameterMap.put("BOAT_TYPE", boatType);
            parameterMap.put("TECH_NO_PALLET", techNoPallet);
            parameterMap.put("AGENT", agent);
            parameterMap.put("PROV_PURCHASER", provPurchaser);
            parameterMap.put("TECH_PURCHASER", techPurchaser);
            parameterMap.put("PROV_NO_PALLET", provNoPallet);
            parameterMap.put("SPECIAL_INSTRUCTION", specialInstruction);
            parameterMap.put("LOADING_PIER", loadingPier);
            parameterMap.put("TRANSPORT_TYPE", transportType);
            parameterMap.put("SPARES", spares);
            parameterMap.put("PORT_ID", portId);
            
            parameterMap.put("BONDED", bonded);
            parameterMap.put("ETD_DATE", etdDate);
            parameterMap.put("ETA_DATE", etaDate);
            parameterMap.put("REF1", ref1);
            parameterMap.put("REF2", ref2);
            parameterMap.put("REF3", ref3);
            parameterMap.put("REF4", ref4);
            parameterMap.put("TRIP", trip);
            parameterMap.put("VEHICLE_NUM", vehicleNum);

            MlschEditView view = new MlschEditView(applicationHome, parameterMap);
            View.showDialog(view, (String) super.getValue(Action.NAME));
            // A cancelled dialog leaves both the database and the bean untouched.
            if (view.isCancelled()) {
                return;
            }
            // view not cancelled here
            Set<String> skippingFieldNames = getSkippingFieldNames();
            // Removing a name that does not exactly match an upper-cased column name is a no-op on
            // the HashSet. That column would then stay in the skip list and not be saved.
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("BOARDING");
            skippingFieldNames.remove("LOADING_OFFICE");
            skippingFieldNames.remove("ETA_TIME");
            skippingFieldNames.remove("ETD_TIME");
            skippingFieldNames.remove("PORT_LOCATION");
            skippingFieldNames.remove("FOLLOW_UP");
            skippingFieldNames.remove("PERMIT_FLG");
            skippingFieldNames.remove("REMARK");
            
            skippingFieldNames.remove("STATUS_FLG");
            skippingFieldNames.remove("BOAT_TYPE");
            skippingFieldNames.remove("TECH_NO_PALLET");
            skippingFieldNames.remove("AGENT");
            skippingFieldNames.remove("PROV_PURCHASER");
            skippingFieldNames.remove("TECH_PURCHASER");
            skippingFieldNames.remove("PROV_NO_PALLET");
            skippingFieldNames.remove("SPECIAL_INSTRUCTION");
            skippingFieldNames.remove("LOADING_PIER");
            skippingFieldNames.remove("TRANSPORT_TYPE");
            skippingFieldNames.remove("SPARES");
            skippingFieldNames.remove("PORT_ID");
            
            skippingFieldNames.remove("BONDED");
            skippingFieldNames.remove("ETD_DATE");
            skippingFieldNames.remove("ETA_DATE");
            skippingFieldNames.remove("REF1");
            skippingFieldNames.remove("REF2");
            skippingFieldNames.remove("REF3");
            skippingFieldNames.remove("REF4");
            skippingFieldNames.remove("TRIP");
            skippingFieldNames.remove("VEHICLE_NUM");
             
            
            // The audit columns are kept as well, because the entity below carries fresh
            // lastupdate and lastupdateUserId values.
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            

            // Grows the array by one slot per remaining name and prefixes each with the table
            // name. For example, a column annotated name = "doc_id" that was not removed above
            // becomes DOC_ID in the set and MLSCH.DOC_ID in the array. Entry order follows HashSet
            // iteration and is unspecified.
            String[] skippingArrays = new String[0];
            int i = 0;
            for(String fieldName : skippingFieldNames){
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "MLSCH." + fieldName;
                i++;
            }
            // One timestamp and one user id are taken here and used for both the entity and the
            // bean, so both carry the same audit values.
            Date lastupdate = new Date();
            String lastupdateUserId = applicationHome.getUserId();
            
            // Each setter below pairs with a column name removed from the skip set above. Making
            // another field editable needs both a setter call here and a matching remove there.
            Mlsch mlsch = new Mlsch();
            
            // The record key comes from the original bean, not from the view, so it names the row
            // being updated.
            mlsch.setRecKey(recKey);
            mlsch.setBoarding(view.getBoarding());
            mlsch.setLoadingOffice(view.getLoadingOffice());
            mlsch.setEtaTime(view.getEtaTime());
            mlsch.setEtdTime(view.getEtdTime());
            mlsch.setPortLocation(view.getPortLocation());
            mlsch.setFollowUp(new Character(view.getFollowUp()));
            mlsch.setRemark(view.getRemark());
            mlsch.setPermitFlg(new Character(view.getPermitFlg()));
            
            mlsch.setBoatType(new Character(view.getBoatType()));
            mlsch.setStatusFlg(new Character(view.getStatusFlg()));
            mlsch.setBonded(new Character(view.getBonded()));
            
            mlsch.setTechNoPallet(view.getTechNoPallet());
            mlsch.setTechPurchaser(view.getTechPurchaser());
            mlsch.setProvNoPallet(view.getProvNoPallet());
            mlsch.setAgent(view.getAgent());
            mlsch.setProvPurchaser(view.getProvPurchaser());
            mlsch.setTransportType(new Character(view.getTransportType()));
            
            mlsch.setSpecialInstruction(view.getSpecialInstruction());
            mlsch.setLoadingPier(view.getLoadingPier());
            mlsch.setSpares(view.getSpares());
            mlsch.setPortId(view.getPortId());
            
            mlsch.setEtdDate(view.getEtdDate());
             mlsch.setEtaDate(view.getEtaDate());
            mlsch.setRef1(view.getRef1());
            mlsch.setRef2(view.getRef2());
            mlsch.setRef3(view.getRef3());
            mlsch.setRef4(view.getRef4());
            mlsch.setTrip(view.getTrip());
            mlsch.setVehicleNum(view.getVehicleNum());
            
            
             mlsch.setLastupdate(lastupdate);
             mlsch.setLastupdateUserId(lastupdateUserId);
            
            // customPushEntities takes a list, so the single entity is wrapped in one.
            List<Object> mlschs = new ArrayList<Object>();
            mlschs.add(mlsch);

            // Sends the entity with the charset, app code, org, location and user taken from the
            // application home, plus the columns to leave out.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(
                applicationHome.getCharset()
                ,applicationHome.getAppCode()
                ,applicationHome.getOrgId()
                ,applicationHome.getLocId()
                ,applicationHome.getUserId()
                ,mlschs
                ,skippingArrays
            );
            // Success needs a response, and that response must also be positive. Otherwise the
            // edit ends with no message and the bean keeps its old values.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                return;
            }
            // Copies the saved values into the selected bean so it matches what was pushed,
            // without reloading; the unchanged record key is not written. If any setter throws,
            // control jumps to the outer catch: earlier setters stay applied and the success
            // message is skipped.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_BOARDING, view.getBoarding());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LOADING_OFFICE, view.getLoadingOffice());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_ETA_TIME, view.getEtaTime());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_ETD_TIME, view.getEtdTime());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PORT_LOCATION, view.getPortLocation());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_FOLLOW_UP, view.getFollowUp());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK, view.getRemark());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PERMIT_FLG, view.getPermitFlg());
            
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_BOAT_TYPE, view.getBoatType());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TECH_NO_PALLET, view.getTechNoPallet());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TECH_PURCHASER, view.getTechPurchaser());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PROV_NO_PALLET, view.getProvNoPallet());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_AGENT, view.getAgent());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PROV_PURCHASER, view.getProvPurchaser());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TRANSPORT_TYPE, view.getTransportType());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_SPECIAL_INSTRUCTION, view.getSpecialInstruction());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LOADING_PIER, view.getLoadingPier());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_SPARES, view.getSpares());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PORT_ID, view.getPortId());
            
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_ETD_DATE, view.getEtdDate());
             PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_ETA_DATE, view.getEtaDate());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, view.getStatusFlg());
           PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_BONDED, view.getBonded());
           PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_VEHICLE_NUM, view.getVehicleNum());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TRIP, view.getTrip());
             PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF1, view.getRef1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF2, view.getRef2());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF3, view.getRef3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF4, view.getRef4());
            // These are the same audit values that were sent in the entity.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, lastupdate);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, lastupdateUserId);
            
            
            
             JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Catches failures from the dialog, the push and the write-back alike, so the action
            // only logs them.
            LOG.error("error updating", ex);
        }
    }
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field entityClassFields[];
        try {
            entityClassFields = Mlsch.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                // Uses the annotation's name attribute, not the Java field name, which is why
                // update removes column-style names such as REC_KEY.
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
    }
    /**
     * Sets the display name from ACTION_EDIT. update reuses this value as the title of the edit
     * dialog and of both message boxes.
     */
    private void postInit() {
        super.putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }
}
