/*
 * Logs a user note against a document from a Swing action: the note is saved as a LoggingInfo
 * entity through a remote push. It reads org, location, app code and doc id from its own copy of
 * the parameter map, then opens a LoggingEditView dialog for the details. It fetches a new record
 * key from a web service and fills the entity from the dialog and session values before pushing
 * it. It stops early on missing app code or doc id, a cancelled dialog, a bad key response or a
 * failed push, and logs and shows any throwable.
 */
package com.solrolin.app.infologging;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.LoggingInfo;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class LogAction extends AbstractAction {
    
    /**
     * Called last in the constructor; the bundle is already set because field initializers run
     * before the constructor body.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_LOG"));
    }
    
    public void actionPerformed(ActionEvent ae) {
        try {
            String orgId      = parameterMap.get("ORG_ID")   == null ? null : parameterMap.get("ORG_ID").toString();
            String locId      = parameterMap.get("LOC_ID")   == null ? null : parameterMap.get("LOC_ID").toString();
            String appCode    = parameterMap.get("APP_CODE") == null ? null : parameterMap.get("APP_CODE").toString();
            String docId      = parameterMap.get("DOC_ID")   == null ? null : parameterMap.get("DOC_ID").toString();
            
            
            
            System.out.println("----appCode:" + appCode);
            System.out.println("----docId:" + docId);
            // App code and doc id must both be non-empty; null or "" ends the action with no
            // message, whereas empty org or location ids fall back to session values later.
            if (appCode == null || docId == null || appCode.length() == 0 || docId.length() == 0) {
                return;
            }
            
            // Copies the session context from applicationHome into a bean that the dialog receives
            // together with the parameter map.
            ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
            homeVariable.setHomeCharset(applicationHome.getCharset());
            homeVariable.setHomeAppCode(applicationHome.getAppCode());
            homeVariable.setHomeLocId(applicationHome.getLocId());
            homeVariable.setHomeOrgId(applicationHome.getOrgId());
            homeVariable.setHomeUserId(applicationHome.getUserId());
            LoggingEditView view = new LoggingEditView(homeVariable, parameterMap);
            View.showDialog(view, (String) getValue(NAME));
            // The dialog values are read only after showDialog returns; a cancelled dialog creates
            // no record.
            if (view.isCancelled()) {
                return;
            }
            
            // The key request uses the shared charset from EpbSharedObjects, not applicationHome's
            // charset; a null result and a message id other than "OK" each show a message and
            // stop.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetRecKey(EpbSharedObjects.getCharset());
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                //msg id == err
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // A key that is not numeric throws NumberFormatException here, which the outer catch
            // logs and shows.
            BigDecimal recKey = new BigDecimal(returnValueManager.getRecKey());
            
            
            String[] skippingArrays = new String[] {};
            
            
            LoggingInfo loggingInfo = new LoggingInfo();
            loggingInfo.setRecKey(recKey);
            // Empty or null org and location fall back to the session's ids, e.g. ORG_ID ""
            // becomes applicationHome.getOrgId().
            loggingInfo.setOrgId(orgId == null || orgId.length() == 0 ? applicationHome.getOrgId() : orgId);
            loggingInfo.setLocId(locId == null || locId.length() == 0 ? applicationHome.getLocId() : locId);
            loggingInfo.setAppCode(appCode);
            loggingInfo.setDocId(docId);
            
            loggingInfo.setShopId(view.getShopId());
            loggingInfo.setCustId(view.getCustId());
            loggingInfo.setSuppId(view.getSuppId());
            loggingInfo.setVipId(view.getVipId());
            loggingInfo.setName(view.getAccName());
            loggingInfo.setEmpId(view.getEmpId());
            loggingInfo.setSubject(view.getSubject());
            loggingInfo.setStkId(view.getStkId());
            loggingInfo.setStkName(view.getStkName());
            // Any parse failure, such as "12a" or a null text, leaves the reference amount at zero
            // instead of aborting the save.
            BigDecimal refAmtB = BigDecimal.ZERO;
            try {
                refAmtB = new BigDecimal(view.getRefAmt());
            } catch (Exception ex) {}
            loggingInfo.setRefAmt(refAmtB);
            loggingInfo.setRef1(view.getRef1());
            loggingInfo.setRef2(view.getRef2());
            loggingInfo.setRef3(view.getRef3());
            loggingInfo.setRef4(view.getRef4());
            loggingInfo.setRemark(view.getRemark());
            
            loggingInfo.setCreateUserId(applicationHome.getUserId());
            loggingInfo.setCreateDate(new Date());
            
            List<Object> loggingInfos = new ArrayList<Object>();
            loggingInfos.add(loggingInfo);
            
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                                                                             loggingInfos,
                                                                             skippingArrays);
            // Both checks must pass; a failed push returns without telling the user, and only
            // success shows the confirmation.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            
            //operation is unsuccessful
            if (!isPushSuccess) {
                return;
            }
            
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            // Catching Throwable also covers errors and runtime failures from the dialog, web
            // service and push, so none escape the event thread unreported.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }
    
    /**
     * Initialized before the constructor body runs, so postInit can read the action name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("infologging", BundleControl.getAppBundleControl());    
    private final ApplicationHome applicationHome;
    /**
     * The constructor copies the caller's entries into this map, so later changes to the caller's
     * map are not seen here.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    public LogAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome, Map<String, Object> parameterMap) {
        this.applicationHome = applicationHome;
        this.parameterMap.putAll(parameterMap);
        postInit();
    }
}
