/*
 * Swing action that, after a yes/no confirmation, assigns a newly generated VIP id to the selected
 * PosVipMas record. The id comes from the VipIdGenerator passed to the constructor. When the
 * record has no card number and the VIPCARD app setting is "Y", the new VIP id is also copied into
 * cardNo. The action's label and the confirmation text come from the posvip resource bundle.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateVipIdAction extends SingleSelectUpdateAction {
    
    @Override
    public void update(Object previousObject) {
        // The dialog title is the action's own name, which postInit sets from the bundle.
        int result = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_GENERATING_VIP_ID"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        
        // Choosing No or closing the dialog leaves the record unchanged, and no id is generated.
        if (JOptionPane.YES_OPTION != result) {
            return;
        }
        
        PosVipMas targetObject = (PosVipMas) previousObject;
        
        // The new id replaces any VIP id the record already had.
        String vipId = vipIdGenerator.generateVipId();
        targetObject.setVipId(vipId);

        String cardNo = targetObject.getCardNo();
        // A card number made only of spaces counts as empty; an existing card number is never
        // overwritten.
        if (cardNo == null || cardNo.trim().isEmpty()) {
            ApplicationHome applicationHome = super.getApplicationHome();            
            String vipcard = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "VIPCARD");
            if ("Y".equals(vipcard)) {
                targetObject.setCardNo(vipId);
            }
        }
    }
    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_VIP_ID"));
    }
    
    private static final Log LOG = LogFactory.getLog(GenerateVipIdAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final VipIdGenerator vipIdGenerator;
    
    public GenerateVipIdAction(View compoundView, Block block, VipIdGenerator vipIdGenerator) {
        super(compoundView, block);
        this.vipIdGenerator = vipIdGenerator;
        // postInit is called last; the bundle field is initialised after super returns and before
        // this body runs, so the label lookup can use it.
        postInit();
    }
}
