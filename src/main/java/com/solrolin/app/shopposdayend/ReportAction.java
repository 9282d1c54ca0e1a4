/*
 * Prints the day-close report for the selected master record. It reads recKey from the selected
 * bean and then synchronizes six tables. These are the master row, its document and amount rows,
 * and the POS headers, lines and payments that its document rows point to. Only when every sync
 * succeeds does it print under app code POSN and show a done message. Otherwise it shows a failure
 * message and stops.
 */
package com.solrolin.app.shopposdayend;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.app.posn.internal.PosdayendPrint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(ReportAction.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    
    /**
     * Supplies ACTION_REPORT for the action label and MESSAGE_FAIL and MESSAGE_DONE for the
     * dialogs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shopposdayend", BundleControl.getAppBundleControl());

    @Override
    public void act(final Object bean) {
        
        if (bean == null) {
            return;
        }
        
        final ApplicationHome applicationHome = super.getApplicationHome();
        
        if (applicationHome == null) {
            return;
        }
        
        String recKey;
        
        try {
            // Any exception while reading the property is logged and ends the action without a
            // dialog.
            recKey = BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString();
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        
        if (recKey == null) return;
        
        // The master row is matched by REC_KEY, while the document and amount rows are matched
        // through MAS_REC_KEY.
        boolean isSynMas = EpbApplicationUtility.synchronizeTable("POS_DAY_CLOSE_MAS", "WHERE REC_KEY = " + recKey);
        boolean isSynDoc = EpbApplicationUtility.synchronizeTable("POS_DAY_CLOSE_DOC", "WHERE MAS_REC_KEY = " + recKey);
        boolean isSynAmt = EpbApplicationUtility.synchronizeTable("POS_DAY_CLOSE_AMT", "WHERE MAS_REC_KEY = " + recKey);
        // The POS tables are limited by a subquery to the document ids listed in POS_DAY_CLOSE_DOC
        // for this master.
        boolean isSynPosmas = EpbApplicationUtility.synchronizeTable("POSMAS", "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = " + recKey + ")");
        boolean isSynPosline = EpbApplicationUtility.synchronizeTable("POSLINE", "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = " + recKey + ")");
        boolean isSynPospay = EpbApplicationUtility.synchronizeTable("POSPAY", "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = " + recKey + ")");

        // All six syncs run before this check, and a single false result aborts before printing.
        if (!isSynMas || !isSynDoc || !isSynAmt || !isSynPosmas || !isSynPosline || !isSynPospay) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_FAIL"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        
        // The print call gets a new ApplicationHomeVariable built from the current home, with its
        // app code set to POSN.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);        
        modifiedApplicationHomeVariable.setHomeAppCode("POSN");
        // recKey is parsed as a BigDecimal, so a non-numeric key makes the constructor throw a
        // NumberFormatException.
        PosdayendPrint.print(modifiedApplicationHomeVariable, new BigDecimal(recKey));
        
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

    }    
    
    /**
     * The name set here is also the title of both dialogs in act.
     */
    private void postInit() {
        super.putValue(Action.NAME, this.bundle.getString("ACTION_REPORT"));
    }    
    
    public ReportAction(final View compoundView, final Block block) {
        super(compoundView, block);
        this.postInit();
    }    
    
}
