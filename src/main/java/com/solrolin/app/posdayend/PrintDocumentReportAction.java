/*
 * Prints one selected POS day-close record. act checks the user's print privilege and reads the
 * record's recKey. It then loads the matching POS_DAY_CLOSE_MAS row. When both its total sales and
 * total return are null, it first asks the document-logic web service to run GETDOCTOTAL and stops
 * on any reply that is not OK. It then either opens an online report dialog, when the OLRPT
 * setting is "Y", or prints directly, both under an application home whose app code may be
 * replaced by getPotentialApplicationHome.
 */
package com.solrolin.app.posdayend;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrintDocumentReportAction extends SingleSelectAction {

    /**
     * Each of these ends the action without printing: a null bean, a null application home, a
     * missing privilege, an unreadable recKey, or no master row for the key.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }

        ApplicationHome applicationHome;

        // Checks privilege
        applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        } else {
            // The privilege is checked against the user's own app code, before any substitution
            // made further down.
            boolean checkPrivilege = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(),
                    applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_PRINT);
            if (!checkPrivilege) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"),
                        (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        // Derived only after the privilege check, so the check and the printing can use different
        // app codes; for example, "PRNN" prints as "PR".
        ApplicationHome potentialApplicationHome = getPotentialApplicationHome(applicationHome);

        // Both print paths receive this single-element list holding only the selected bean.
        List<Object> beans = new ArrayList<>();
        beans.add(bean);

        // print doc
        BigDecimal recKey = null;
        try {
            // The property is read as a string and parsed; a null or non-numeric value throws, is
            // logged, and ends the action.
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY));
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        if (recKey == null) {
            return;
        }

        // Only the first returned row is inspected; an empty or null result falls through to the
        // silent return at the end.
        List<Object> masBeans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", new Object[]{recKey}, PosDayCloseMas.class);

        if (masBeans != null && !masBeans.isEmpty()) {

            // skip consuming web service if amount was recorded before
            if (((PosDayCloseMas) masBeans.get(0)).getTotalSales() == null && ((PosDayCloseMas) masBeans.get(0)).getTotalReturn() == null) {
                EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                // The record key is sent as a string document key, with "ACTION" and "GETDOCTOTAL"
                // selecting the logic to run; the reply is checked only for success.
                ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDocumentLogic(applicationHome.getCharset(),
                        EpbSharedObjects.getSiteNum(), recKey.toString(), null, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "GETDOCTOTAL", null, null, null);

                // A null reply or any message ID other than "OK" shows a message and aborts before
                // anything is printed.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                } else if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }

            // Any value other than "Y", including null, leads to direct printing.
            String onlineReportSetting = EpbCommonQueryUtility.getSetting("OLRPT");

            if ("Y".equals(onlineReportSetting)) {

                // The template class comes from the first builder that recognises the compound
                // view; if none does, null is passed to the dialog.
                Class clientDocumentTemplateClass;
                if (EnquiryViewBuilder.isEnquiryView(super.compoundView)) {
                    clientDocumentTemplateClass = EnquiryViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
                } else if (MasterViewBuilder.isMasterView(super.compoundView)) {
                    clientDocumentTemplateClass = MasterViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
                } else if (DocumentViewBuilder.isDocumentView(super.compoundView)) {
                    clientDocumentTemplateClass = DocumentViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
                } else {
                    clientDocumentTemplateClass = null;
                }

                List<Object> clientDocumentBeans = new ArrayList<>();
                clientDocumentBeans.addAll(beans);

                OnlineReportView.showOnlineReportDialog((String) getValue(NAME), potentialApplicationHome, clientDocumentTemplateClass, clientDocumentBeans);

            } else {

                EpbApplicationUtility.printDocument(new ApplicationHomeVariable(potentialApplicationHome), beans);
            }

        } else {
            return;
        }
    }

    /**
     * Sets the label from the bundle and the print icon; the short and long descriptions both
     * reuse the name.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_DOCUMENT_REPORT");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));

        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }

    /**
     * Chooses the app code to print under. "POSN" is kept, and "PRNN" maps to "PR". Any other code
     * ending in "N" is retried with that letter dropped, for example "ABCN" becomes "ABC". The
     * shorter code is used only when EP_APP has a row for it. Otherwise the original home is
     * returned.
     */
    private ApplicationHome getPotentialApplicationHome(ApplicationHome originalApplicationHome) {
        String originalAppCode = originalApplicationHome.getAppCode();
        String potentialAppCodeCandidate = null;
        if (POSN.equals(originalAppCode)) {
            // POSN keeps its own app code
        } else if (PRNN.equals(originalAppCode)) {
            potentialAppCodeCandidate = PR; // special case
        } else if (originalAppCode.endsWith("N")) {
            // With i starting at 1 and stopping before 2, the body runs once, stripping exactly
            // one trailing character.
            for (int i = 1; i < 2; i++) {
                potentialAppCodeCandidate = originalAppCode.substring(0, originalAppCode.length() - i);
                Object potentialEpApp = EpbApplicationUtility.getSingleEntityBeanResult(
                        EpApp.class,
                        "SELECT 1 FROM EP_APP WHERE APP_CODE = ?",
                        Arrays.asList(new Object[]{potentialAppCodeCandidate}));
                if (potentialEpApp != null) {
                    break;
                } else {
                    // Cleared so that a code with no EP_APP row falls back to the original home.
                    potentialAppCodeCandidate = null;
                }
            }
        }

        if (potentialAppCodeCandidate == null) {
            return originalApplicationHome;
        } else {
            // The new home copies charset, location, organisation and user; only the app code
            // differs.
            return new ApplicationHome(
                    potentialAppCodeCandidate,
                    originalApplicationHome.getCharset(),
                    originalApplicationHome.getLocId(),
                    originalApplicationHome.getOrgId(),
                    originalApplicationHome.getUserId());
        }
    }

    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posdayend", BundleControl.getLibBundleControl());
    private static final String PRIVILEGE_PRINT = "PRINT";
    private final String POSN = "POSN";
    private final String PRNN = "PRNN";
    private final String PR = "PR";
    private static final String PROPERTY_REC_KEY = "recKey";

    public PrintDocumentReportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
