/*
 * Shows a table of pending report mails, then stores and sends them through the application
 * server. showEmailDialog copies the caller's list, so the table's edits and the final clear touch
 * only the dialog's own list, which the table model reads and writes directly. Pressing Send
 * commits any open cell edit, then doSend calls send for each bean with a recipient, reports how
 * many succeeded and closes the dialog. Each send gets record keys from the server, persists the
 * mail row and any attachment row, and then asks the server to send that mail key.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailAttach;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lists the mails of printed reports (recipient, copy and subject can be changed) and sends them:
 * each is stored as an unsent EP_MAIL row (its report file as an EP_MAIL_ATTACH row) with keys
 * from the application server, which then sends it.
 */
final class EmailView extends View {

    private static final Log LOG = LogFactory.getLog(EmailView.class);
    private static final int COLUMN_RECIPIENT = 0;
    private static final int COLUMN_CC = 1;
    private static final int COLUMN_SUBJECT = 2;
    private static final int COLUMN_ATTACHMENT = 3;
    /**
     * Written to each new mail row to mark it as still to be sent.
     */
    private static final Character STATUS_FLG_UNSENT = 'U';

    private final String title;
    private final ApplicationHome applicationHome;
    private final List<EmailBean> emailBeans;

    /**
     * Blocks until the dialog is closed.
     */
    static void showEmailDialog(String title, ApplicationHome applicationHome, List<EmailBean> emailBeans) {
        // The copy keeps the caller's list intact when cleanup later clears this one.
        EmailView emailView = new EmailView(title, applicationHome, new ArrayList<EmailBean>(emailBeans));
        View.showDialog(emailView, title);
        // Runs only after the dialog has closed, and empties the dialog's own list.
        emailView.cleanup();
    }

    private EmailView(String title, ApplicationHome applicationHome, List<EmailBean> emailBeans) {
        this.title = title;
        this.applicationHome = applicationHome;
        this.emailBeans = emailBeans;
        setLayout(new BorderLayout());
        final String[] columnNames = {
            DocumentFunctionAction.getString("STRING_MAIL_TO", "To"), // NOI18N
            DocumentFunctionAction.getString("STRING_MAIL_CC", "Cc"), // NOI18N
            DocumentFunctionAction.getString("STRING_MAIL_SUBJECT", "Subject"), // NOI18N
            DocumentFunctionAction.getString("STRING_MAIL_ATTACHMENT", "Attachment") // NOI18N
        };
        final JTable table = new JTable(new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return EmailView.this.emailBeans.size();
            }

            @Override
            public int getColumnCount() {
                return columnNames.length;
            }

            @Override
            public String getColumnName(int column) {
                return columnNames[column];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Only recipient, copy and subject can be typed into; the attachment column just
                // shows the file name.
                return columnIndex != COLUMN_ATTACHMENT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                EmailBean emailBean = EmailView.this.emailBeans.get(rowIndex);
                switch (columnIndex) {
                    case COLUMN_RECIPIENT:
                        return emailBean.getRecipient();
                    case COLUMN_CC:
                        return emailBean.getCc();
                    case COLUMN_SUBJECT:
                        return emailBean.getSubject();
                    default:
                        // The default branch covers the attachment column. It shows only the file
                        // name, or nothing when the mail has no file.
                        return emailBean.getAttachment() == null ? null : emailBean.getAttachment().getName();
                }
            }

            @Override
            public void setValueAt(Object value, int rowIndex, int columnIndex) {
                EmailBean emailBean = EmailView.this.emailBeans.get(rowIndex);
                // A cleared cell stores null rather than an empty string. The attachment column is
                // never written here, because it is not editable.
                String text = value == null ? null : value.toString();
                if (columnIndex == COLUMN_RECIPIENT) {
                    emailBean.setRecipient(text);
                } else if (columnIndex == COLUMN_CC) {
                    emailBean.setCc(text);
                } else if (columnIndex == COLUMN_SUBJECT) {
                    emailBean.setSubject(text);
                }
            }
        });
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(640, 200));
        add(scrollPane, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(new JButton(new AbstractAction(DocumentFunctionAction.getString("ACTION_SEND_MAIL", "Send")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                // Ends an edit still open in a cell, so its text reaches the bean before doSend
                // reads it.
                if (table.isEditing()) {
                    table.getCellEditor().stopCellEditing();
                }
                doSend();
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(DocumentFunctionAction.getString("ACTION_CANCEL", "Cancel")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                cleanUpAndDisposeContainer();
            }
        }));
        add(buttonPanel, BorderLayout.SOUTH);
    }

    @Override
    public void cleanup() {
        emailBeans.clear();
    }

    private void doSend() {
        int sent = 0;
        for (EmailBean emailBean : emailBeans) {
            // Mails without a non-blank recipient are neither sent nor counted. For example, with
            // three beans where one has a blank recipient and one fails on the server, the dialog
            // reports "Mails sent: 1".
            if (emailBean.getRecipient() == null || emailBean.getRecipient().trim().isEmpty()) {
                continue;
            }
            if (send(emailBean)) {
                sent++;
            }
        }
        JOptionPane.showMessageDialog(this, DocumentFunctionAction.getString("MESSAGE_EMAIL_SENT", "Mails sent: ") + sent, title, JOptionPane.INFORMATION_MESSAGE); // NOI18N
        cleanUpAndDisposeContainer();
    }

    private boolean send(EmailBean emailBean) {
        try {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // Asks for one key for the mail row, plus a second key for its attachment row when
            // there is a file.
            ReturnValueManager recKeys = epbWebServiceConsumer.consumeGetManyRecKey(applicationHome.getCharset(), emailBean.getAttachment() == null ? "1" : "2"); // NOI18N
            // A missing, negative or empty answer fails only this mail; the loop in doSend goes on
            // with the next one.
            if (!EpbWebServiceConsumer.isResponsive(recKeys) || !EpbWebServiceConsumer.isPositiveResponse(recKeys) || recKeys.getManyRecKey() == null || recKeys.getManyRecKey().isEmpty()) {
                return false;
            }
            // The first key identifies the mail row, and the later send call names the mail by
            // this key.
            String mailRecKey = recKeys.getManyRecKey().get(0);
            EpMail epMail = new EpMail();
            epMail.setRecKey(new BigDecimal(mailRecKey));
            epMail.setFromUserId(applicationHome.getUserId());
            epMail.setToList(emailBean.getRecipient());
            epMail.setCcList(emailBean.getCc());
            epMail.setSubject(emailBean.getSubject());
            epMail.setMessage(emailBean.getMessage());
            epMail.setStatusFlg(STATUS_FLG_UNSENT);
            epMail.setAttachFlg(emailBean.getAttachment() == null ? 'N' : 'Y');
            List<Object> entities = new ArrayList<Object>();
            entities.add(epMail);
            // The attachment row is added only when a file exists and the server returned a second
            // key. With keys "101" and "102", the mail gets 101 and the attachment gets 102, and
            // the attachment's main and master keys both point to 101.
            if (emailBean.getAttachment() != null && recKeys.getManyRecKey().size() > 1) {
                EpMailAttach epMailAttach = new EpMailAttach();
                epMailAttach.setRecKey(new BigDecimal(recKeys.getManyRecKey().get(1)));
                epMailAttach.setMainRecKey(new BigInteger(mailRecKey));
                epMailAttach.setMasRecKey(new BigInteger(mailRecKey));
                // Checked by reflection, so these properties are set only where the entity class
                // offers them.
                if (PropertyUtils.isWriteable(epMailAttach, "dispFileName")) { // NOI18N
                    PropertyUtils.setProperty(epMailAttach, "dispFileName", emailBean.getAttachment().getName()); // NOI18N
                }
                if (PropertyUtils.isWriteable(epMailAttach, "filePath")) { // NOI18N
                    PropertyUtils.setProperty(epMailAttach, "filePath", emailBean.getAttachment().getAbsolutePath()); // NOI18N
                }
                entities.add(epMailAttach);
            }
            // Both rows are stored before the send request, because that request refers to the
            // mail by its key.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entities)) {
                return false;
            }
            // Success needs both a response and a positive one.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeSendMail(mailRecKey, applicationHome.getCharset(), EpbSharedObjects.getSiteNum());
            return EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager);
        } catch (Throwable throwable) {
            LOG.error("error sending mail", throwable); // NOI18N
            return false;
        }
    }
}
