/*
 * Marks a single selected SV row as used. act checks the USED privilege, reads six bean properties
 * including the used shop id, prefills a UsedView dialog, and on confirmation sends its date, shop
 * and remark to consumeSvAction with action code "U". Failures stop with a log entry or a message,
 * and only an "OK" message id brings the success dialog.
 */
package com.solrolin.app.svmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action for processing used operation to SV.
 */
public class UsedAction extends SingleSelectAction {

    /**
     * Used one selected SV.
     * @param bean the selected SV
     */
    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        
        // check privilege
        ApplicationHome applicationHome=super.getApplicationHome();
        if(applicationHome==null){
            return;
        }
        // The check uses the home's user, location and app code; refusal shows a bundle message
        // and stops before any property is read.
        if(!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "USED")){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_USED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        BigDecimal recKey;
        String svId;
        Character statusFlg;
        BigDecimal svAmt;
        String svtypeId;
        String usedShopId;

        try {
            // Each property must exist with the cast type, or the exception is logged and the
            // action ends; a null usedShopId is still passed on.
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            svId = (String) PropertyUtils.getProperty(bean, PROPERTY_SV_ID);
            statusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            svAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_SV_AMT);
            svtypeId = (String) PropertyUtils.getProperty(bean, PROPERTY_SVTYPE_ID);
            usedShopId = (String) PropertyUtils.getProperty(bean, PROPERTY_USED_SHOP_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("SV_ID", svId);
        parameterMap.put("STATUS_FLG", statusFlg);
        parameterMap.put("SV_AMT", svAmt);
        parameterMap.put("SVTYPE_ID", svtypeId);
        // SHOP_ID prefills the dialog with the shop already recorded on the row, while the shop
        // sent to the service is whatever view.getShopId returns once the dialog closes.
        parameterMap.put("SHOP_ID", usedShopId);
        UsedView view = new UsedView(applicationHome, parameterMap);
        View.showDialog(view, (String) getValue(Action.NAME));
        // A cancelled dialog ends the action with no service call.
        if (view.isCancelled()) {
            return;
        }
        
        // call EpbWebServiceConsumer to mark the SV as used
        String charset=EpbSharedObjects.getCharset();
        String siteNum=EpbSharedObjects.getSiteNum();
        String orgId=applicationHome.getOrgId();
        String userId=applicationHome.getUserId();
        Date svDate=view.getSvDate();
        // A null date stays null; otherwise month and day are two digits each, so the ninth of a
        // month is sent as "09".
        String svDateString=svDate==null?null:new SimpleDateFormat("yyyy-MM-dd").format(svDate);
        String shopId=view.getShopId();
        String remark=view.getRemark();
        // recKey is checked only here, after the dialog; a null key ends silently because the
        // service key is its text form.
        if(recKey==null){
            return;
        }
        // The same positional signature as IssueAction but with code "U"; the last five slots,
        // which IssueAction fills with customer, expiry and target data, are null here.
        ReturnValueManager returnValueManager=new EpbWebServiceConsumer().consumeSvAction(charset, siteNum, recKey.toString(),
                userId, orgId, "U",null,
                svId,null,null,svDateString,null,shopId,remark,
                null, null, null, null, null);
        // A null result means no reply was obtained, reported with fixed English text.
        if(returnValueManager==null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return;
        }
        // Any other id is shown with the details formatted by ReturnValueManagerFormatter.
        if(!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_USED_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    // <editor-fold defaultstate="collapsed" desc="Post Initialization">
    private void postInit() {
        // set properties
        putValue(Action.NAME, bundle.getString("ACTION_USED"));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Fields Declaration">
    private static final Log LOG = LogFactory.getLog(UsedAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SV_ID = "svId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_SVTYPE_ID = "svtypeId";
    private static final String PROPERTY_SV_AMT = "svAmt";
    private static final String PROPERTY_USED_SHOP_ID = "usedShopId";
    private final ResourceBundle bundle = ResourceBundle.getBundle("svmas", BundleControl.getAppBundleControl());
    // </editor-fold>

    /**
     * Create an instance of {@link UsedAction}.
     * @param compoundView the view which installs this action
     * @param block the operated block.
     */    
    public UsedAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
