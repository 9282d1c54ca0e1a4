/*
 * Copies a POS day-close record and its related rows through a merge-or-persist call, then prints
 * it. act checks the user's PRINT privilege and reads the selected bean's recKey. It pulls the
 * master, document and amount rows for that key, plus the POSMAS, POSLINE and POSPAY rows of each
 * POS document listed under it. It passes them all to one merge-or-persist call. Only if that call
 * succeeds does it print through PosdayendPrint under home app code "POSN" and report completion.
 */
package com.solrolin.app.posdayend;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PosdayendPrint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends SingleSelectAction {

    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(),
                applicationHome.getLocId(), applicationHome.getAppCode(),
                "PRINT")) {
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRI_TO_PRINT"),
                    (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String recKey;
        try {
            // A null property makes toString throw; that, like any other read failure, is caught
            // and logged, and the action ends.
            recKey = BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString();
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        if (recKey == null) {
            return;
        }
        // All six queries bind the same key string as their only parameter.
        List<Object> masBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", new Object[]{recKey}, PosDayCloseMas.class);
        List<Object> docBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", new Object[]{recKey}, PosDayCloseDoc.class);
        List<Object> amtBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", new Object[]{recKey}, PosDayCloseAmt.class);
        // These three queries reach POS rows indirectly, through the POS document IDs that
        // POS_DAY_CLOSE_DOC lists under the master key.
        List<Object> posmasBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?)", new Object[]{recKey}, Posmas.class);
        List<Object> poslineBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSLINE WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?)", new Object[]{recKey}, Posline.class);
        List<Object> pospayBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSPAY WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?)", new Object[]{recKey}, Pospay.class);

        // Entities are collected in a fixed order: master, documents, amounts, then POS headers,
        // lines and payments. Null or empty results are skipped rather than treated as errors.
        List<Object> entities = new ArrayList<>();
        if (masBeans != null && !masBeans.isEmpty()) {
            entities.addAll(masBeans);
        }
        if (docBeans != null && !docBeans.isEmpty()) {
            entities.addAll(docBeans);
        }
        if (amtBeans != null && !amtBeans.isEmpty()) {
            entities.addAll(amtBeans);
        }
        if (posmasBeans != null && !posmasBeans.isEmpty()) {
            entities.addAll(posmasBeans);
        }
        if (poslineBeans != null && !poslineBeans.isEmpty()) {
            entities.addAll(poslineBeans);
        }
        if (pospayBeans != null && !pospayBeans.isEmpty()) {
            entities.addAll(pospayBeans);
        }
        // If nothing was found for the key, or the merge reports failure, MESSAGE_FAIL is shown
        // and nothing is printed.
        if (entities == null || entities.isEmpty()
                || !EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities)) {
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_FAIL"),
                    (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The copy is given home app code "POSN", so printing runs under that app whatever the
        // user's current app code; the privilege check above used the original.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSN");
        // The string key is parsed again here because the print call takes a BigDecimal.
        PosdayendPrint.print(modifiedApplicationHomeVariable, new BigDecimal(recKey));
        // The done message appears only after the print call returns.
        JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"),
                (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Only the label is set; this action has no icon.
     */
    private void postInit() {
        putValue(Action.NAME, this.bundle.getString("ACTION_REPORT"));
    }
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("posdayend", BundleControl.getAppBundleControl());

    public ReportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

}
