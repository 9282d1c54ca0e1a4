/*
 * Sends the shortage rows picked in the master block to the server so that quantities are
 * generated for them. act checks each MrpmasShortage against its already generated quantity and
 * turns it into a MrpmasShortageGen keyed by stock id, site number and record key. It then pushes
 * the whole batch in one remote call and confirms success in a dialog. One row failing the check
 * stops the batch before anything is sent.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.beans.MrpmasShortage;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.MrpmasShortageGen;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class GenerateAction extends MultiSelectAction {
    
    public void act(List<Object> beans) {
        if (beans == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome==null) {return;}
        // A null list returns silently, but an empty selection gets a reminder dialog.
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final List<Object> originalMrpmasShorageGens = new ArrayList();
        Iterator iterator = beans.iterator();
        while(iterator.hasNext()) {
            MrpmasShortage mrpmasShortage = (MrpmasShortage) iterator.next();
            // Entries are removed from the caller's list as they are read, and it is cleared after
            // a full pass.
            iterator.remove();
       
            BigDecimal netQty = mrpmasShortage.getNetQty();
       
            // netQty is compared by magnitude, so a negative figure still counts, and a missing
            // genQty counts as zero.
            BigDecimal pnetQty=netQty.abs();
      
            BigDecimal genQty = mrpmasShortage.getGenQty() == null ? BigDecimal.ZERO : mrpmasShortage.getGenQty();

            String stkId = mrpmasShortage.getStkId();   
            
            // Example: netQty -50 with genQty 50 gives 50 <= 50, so a dialog naming the stock id
            // appears and no row is sent, not even rows already converted; with genQty 20 the row
            // passes.
            if(pnetQty.compareTo(genQty) <= 0){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENQTY_GREATERTHAN_NETQTY") + "" + stkId, (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            MrpmasShortageGen mrpmasShorageGen = new MrpmasShortageGen();
            mrpmasShorageGen.setStkId(mrpmasShortage.getStkId());
            // The shared site number is parsed through BigDecimal and narrowed to int; the record
            // key is also wrapped as a BigDecimal.
            mrpmasShorageGen.setSiteNum(new BigDecimal(EpbSharedObjects.getSiteNum()).intValue());
            mrpmasShorageGen.setRecKey(new BigDecimal(mrpmasShortage.getRecKey()));
            
            originalMrpmasShorageGens.add(mrpmasShorageGen);
        }
        
        beans.clear();
        
        if (originalMrpmasShorageGens.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_ZERO_QTY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        
        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), originalMrpmasShorageGens);
        originalMrpmasShorageGens.clear();
        // A missing or negative reply ends the action with no dialog; only a responsive, positive
        // reply shows the done message.
        if (!(EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties))) {
                return;
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENERATE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

    }
    
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GENERATE"));
    }
    /**
     * Loaded through the application bundle control, whereas CustomizeStockQuantityAction loads
     * the same bundle name through the library control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mrpshortage", BundleControl.getAppBundleControl());

    public GenerateAction(View eView, Block eBlock) {
        super(eView, eBlock, null);
        postInit();
    }
}
