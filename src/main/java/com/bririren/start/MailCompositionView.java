/*
 * Shows one internal mail record (EpMail) with its attachments (EpMailAttach) in a modal dialog,
 * either read-only or as an editable draft for a new mail, reply, reply-all or forward, and lets
 * the user save, send, discard or delete it. The caller's EpMail is kept as clientEpMail, while a
 * separate working bean, currentEpMail, is loaded from it, filled from the form on save and pushed
 * to the server through EPBRemoteFunctionCall; sending saves first and then calls a web service
 * with the saved key. The To and CC id lists and the attachment list sit beside their read-only
 * text fields and are rebuilt together by setupContacts, setupAttachment and
 * synchAttachmentTextField. The constructor must create the actions before initComponents builds
 * the widgets and postInit binds them and loads the mail. Records not yet stored carry negative
 * keys made from the clock, which the save response swaps for server keys.
 */
package com.bririren.start;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.MessageView;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailAttach;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AttachmentView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MailCompositionView extends View {
    
    /**
     * Builds the view and shows it in a modal, ownerless dialog centred on the screen. Because the
     * dialog is modal, setVisible does not return until the view disposes its container. The
     * method is synchronized on the class, so the class lock is held until setVisible returns,
     * that is, for as long as the dialog stays open.
     */
    public static synchronized void showMailDialog(ApplicationHome applicationHome, EpMail epMail, int type) {
        final MailCompositionView mailView = new MailCompositionView(applicationHome, epMail, type);
        ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());  
        JDialog dialog = new JDialog((Frame) null, bundle.getString("STRING_MAIL"), true);
        // Closing from the title bar does nothing by itself; the listener below sends it through
        // doExit, so the unsaved-draft prompt and the mark-as-read step run just as for the Exit
        // button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                mailView.doExit();
            }
        });
        dialog.getContentPane().add(mailView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
    
    /**
     * Empties the To and CC id lists and the attachment list without touching the text fields that
     * display them, so those fields can still show entries afterwards.
     */
    public void cleanup() {
        toUserIds.clear();
        ccUserIds.clear();
        currentEpMailAttaches.clear();
    }
    
    /**
     * Runs after initComponents, since every widget it touches is created there. Binding an action
     * to a button replaces the designer's text and icon with the action's name and icon. Opening
     * type 0 (recover) shows the caller's mail as it is; any other type starts a fresh draft
     * through createNewMail.
     */
    private void postInit() {
        messageTextArea.setFont(subjectTextField.getFont().deriveFont(subjectTextField.getFont().getSize() + 1.0f));
        putActionValues(selectToAction);
        putActionValues(selectCcAction);
        putActionValues(showAttachmentViewAction);
        // These labels take their text from the "start" resource bundle, overriding the fixed
        // English text set in initComponents.
        fromLabel.setText(bundle.getString("STRING_MAIL_FROM"));
        toLabel.setText(bundle.getString("STRING_MAIL_TO"));
        ccLabel.setText(bundle.getString("STRING_MAIL_CC"));
        subjectLabel.setText(bundle.getString("STRING_MAIL_SUBJECT"));
        replyMailButton.setAction(replyMailAction);
        replyAllMailButton.setAction(replyAllMailAction);
        forwardMailButton.setAction(forwardMailAction);
        deleteMailButton.setAction(deleteMailAction);
        cancelButton.setAction(discardAction);
        sendButton.setAction(sendAction);
        saveButton.setAction(saveAction);
        exitButton.setAction(exitAction);
        selectToButton.setAction(selectToAction);
        selectCcButton.setAction(selectCcAction);
        attachmentButton.setAction(showAttachmentViewAction);
        // Escape anywhere in the focused window runs exitAction, the same path as the Exit button
        // and the window close box.
        getActionMap().put("escape", exitAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        if (OPEN_TYPE_RECOVER == openingType) {
            recoverSourceMail();
        } else {
            createNewMail(openingType);
        }
    }
    
    /**
     * Uses the action's name as both its tooltip and its long description, which matters for the
     * icon-only To, CC and attachment buttons whose text is hidden.
     */
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }
    
    /**
     * Reloads the working bean from the caller's mail, or from a blank EpMail when there is none,
     * and refills every field from it, throwing away any edits; doDiscard relies on this.
     * BeanUtils.copyProperties copies from its second argument into its first. The view is
     * read-only unless the mail's status is 'U' (unsent), in which case it opens as an editable
     * draft. Any failure, including one from the remote attachment query, is only logged, which
     * can leave the form partly filled.
     */
    private void recoverSourceMail() {
        try {
            // The send-time row is shown only here; createNewMail hides it because a draft has no
            // send date yet.
            timeLabel.setVisible(true);
            timeTextField.setVisible(true);
            if (clientEpMail == null) {
                EpMail emptyEpMail = new EpMail();
                BeanUtils.copyProperties(currentEpMail, emptyEpMail);
            } else {
                BeanUtils.copyProperties(currentEpMail, clientEpMail);
            }
            fromTextField.setText(getMailFromString(currentEpMail));
            timeTextField.setText(currentEpMail.getSendDate() == null ?
                " - " :
                Formatting.getTimestampFormatInstance().format(clientEpMail.getSendDate()));
            subjectTextField.setText(currentEpMail.getSubject());
            messageTextArea.setText(currentEpMail.getMessage());
            messageTextArea.setCaretPosition(0); //reset scroll position
            // Stored To and CC lists are comma-separated text that may carry user names in square
            // brackets, so they are parsed back into bare ids rather than copied into the fields.
            setupContacts(true, new String[] {currentEpMail.getToList()});
            setupContacts(false, new String[] {currentEpMail.getCcList()});
            setupAttachment(currentEpMail);
            resetEnablements(!STATUS_FLG_UNSENT.equals(currentEpMail.getStatusFlg()));
        } catch (Throwable throwable) {
            LOG.error("error recovering source mail", throwable);
        }
    }
    
    /**
     * Turns the working bean into a new draft of the given type. When a caller's mail exists, its
     * values are copied in and the key is cleared so that saving creates a new record instead of
     * overwriting the source. The status becomes 'N', the sender is the current user, and for
     * reply, reply-all and forward the body quotes the source headers and message below three
     * blank lines. Errors are only logged, and the form may be left partly set.
     */
    private void createNewMail(int type) {
        try {
            timeLabel.setVisible(false);
            timeTextField.setVisible(false);
            if (clientEpMail == null) {
                EpMail emptyEpMail = new EpMail();
                BeanUtils.copyProperties(currentEpMail, emptyEpMail);
            } else {
                BeanUtils.copyProperties(currentEpMail, clientEpMail);
                // Without clearing the key, saveMail would send the source record's key and the
                // push would carry the original mail's identity.
                currentEpMail.setRecKey(null);
            }
            currentEpMail.setStatusFlg(STATUS_FLG_NEW);
            // The sender of a draft is the logged-in user, not the source mail's sender; saveMail
            // sets fromUserId the same way.
            fromTextField.setText(getMailFromString(clientApplicationHome.getUserId()));
            final String subject;
            final String message;
            if (OPEN_TYPE_NEW == type) {
                subject = EMPTY_STRING;
                message = EMPTY_STRING;
                setupContacts(true);
                setupContacts(false);
            } else {
                // Layout of the quoted body, with bundle strings named by their keys: three line
                // feeds, messagePrefix and ": ", a line of underscores followed by a blank line,
                // then one "label: value" line each for sender, send time, To, CC and subject, a
                // blank line and the original body. Any null value becomes an empty string.
                message = new StringBuilder()
                    .append(LINE_FEED)
                    .append(LINE_FEED)
                    .append(LINE_FEED)
                    .append(messagePrefix)
                    .append(COLON)
                    .append(MESSAGE_DIVIDER)
                    .append(LINE_FEED)
                    .append(bundle.getString("STRING_MAIL_FROM"))
                    .append(COLON)
                    .append(currentEpMail.getFromUserId() == null ? EMPTY_STRING : currentEpMail.getFromUserId())
                    .append(LINE_FEED)
                    .append(bundle.getString("STRING_MAIL_SEND_AT"))
                    .append(COLON)
                    .append(currentEpMail.getSendDate() == null ?
                        EMPTY_STRING :
                        Formatting.getTimestampFormatInstance().format(currentEpMail.getSendDate()))
                    .append(LINE_FEED)
                    .append(bundle.getString("STRING_MAIL_TO"))
                    .append(COLON)
                    .append(currentEpMail.getToList() == null ? EMPTY_STRING : currentEpMail.getToList())
                    .append(LINE_FEED)
                    .append(bundle.getString("STRING_MAIL_CC"))
                    .append(COLON)
                    .append(currentEpMail.getCcList() == null ? EMPTY_STRING : currentEpMail.getCcList())
                    .append(LINE_FEED)
                    .append(bundle.getString("STRING_MAIL_SUBJECT"))
                    .append(COLON)
                    .append(currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject())
                    .append(LINE_FEED)
                    .append(LINE_FEED)
                    .append(currentEpMail.getMessage() == null ? EMPTY_STRING : currentEpMail.getMessage())
                    .toString();
                // Reply addresses only the original sender and leaves CC empty. Reply-all sends to
                // the sender plus the original To list without the current user, and keeps the
                // original CC list unchanged, where the current user is not removed. Forward
                // starts with no contacts.
                if (OPEN_TYPE_REPLY == type) {
                    subject = replyPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    setupContacts(true, new String[] {currentEpMail.getFromUserId()});
                    setupContacts(false);
                } else if (OPEN_TYPE_REPLY_ALL == type) {
                    subject = replyPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    setupContacts(true, true, new String[] {currentEpMail.getFromUserId(), currentEpMail.getToList()});
                    setupContacts(false, new String[] {currentEpMail.getCcList()});
                } else if (OPEN_TYPE_FORWARD == type) {
                    subject = forwardPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    setupContacts(true);
                    setupContacts(false);
                } else {
                    subject = forwardPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    setupContacts(true);
                    setupContacts(false);
                }
            }
            subjectTextField.setText(subject);
            messageTextArea.setText(message);
            // Original attachments are offered only when forwarding a caller's mail whose attach
            // flag is 'Y', and only if the user answers Yes (option 0). The && chain
            // short-circuits, so the question is not asked in any other case.
            final boolean includeOriginalAttachments = OPEN_TYPE_FORWARD == type &&
                clientEpMail != null &&
                new Character('Y').equals(clientEpMail.getAttachFlg()) &&
                0 == JOptionPane.showConfirmDialog(
                    this,
                    bundle.getString("MESSAGE_CONFIRM_INCLUDE_ATTACHMENT"),
                    (String) forwardMailAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            if (includeOriginalAttachments) {
                setupAttachment(clientEpMail);
                // Each copied attachment gets a fresh negative key so it is saved as a separate
                // record, and its source key points at the forwarded mail. Example: if the clock
                // reads t, the first gets -t and the second -(t+1) or lower, since the clock is
                // read again on each pass.
                for (int i = 0; i < currentEpMailAttaches.size(); i++) {
                    ((EpMailAttach) currentEpMailAttaches.get(i)).setRecKey(new BigDecimal(-1L * (System.currentTimeMillis() + i)));
                    ((EpMailAttach) currentEpMailAttaches.get(i)).setSrcRecKey(clientEpMail.getRecKey() == null ? null : clientEpMail.getRecKey().toBigInteger());
                }
            } else {
                // When a caller's mail was given, the working bean's key was cleared above, so
                // this call only empties the attachment list and field.
                setupAttachment(currentEpMail);
            }
            // Every new draft opens editable.
            resetEnablements(false);
        } catch (Throwable throwable) {
            LOG.error("error recovering source mail", throwable);
        }
    }
    
    /**
     * Shortcut for the variant that keeps the current user in the list. Calling it with no list
     * arguments passes an empty array, which leaves the field and ids cleared.
     */
    private void setupContacts(boolean forToList, String... legacyContactLists) {
        setupContacts(forToList, false, legacyContactLists);
    }
    
    /**
     * Rebuilds the To or CC ids and their text field from comma-separated lists. Each entry is cut
     * at its first '[' and trimmed, so "alice[Alice A], bob" yields "alice" and "bob". Empty ids
     * and repeats are skipped, and so is the current user's id when the flag is set. The field
     * shows the ids joined by ",", each followed by the user name in brackets when EPBMAILNAME is
     * "B"; the id list holds bare ids only.
     */
    private void setupContacts(boolean forToList, boolean legacyContactListsExclHomeUser, String... legacyContactLists) {
        final List<String> userIds = forToList ? toUserIds : ccUserIds;
        final JTextField textField = forToList ? toTextField : ccTextField;
        userIds.clear();
        textField.setText(null);
        // Only an explicit null array stops here; the varargs calls without lists pass an empty
        // array, which the loop below handles the same way.
        if (legacyContactLists == null) {
            return;
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (String legacyContactList : legacyContactLists) {
            if (legacyContactList != null) {
                // split takes a regular expression; a comma has no special meaning there, so this
                // splits on each comma and drops trailing empty pieces.
                String[] legacyContacts = legacyContactList.split(CONTACT_SEPARATOR);
                for (String legacyContact : legacyContacts) {
                    final String userId;
                    if (legacyContact.contains(LEFT_SQUARE_BRACKET)) {
                        userId = legacyContact.substring(0, legacyContact.indexOf(LEFT_SQUARE_BRACKET)).trim();
                    } else {
                        userId = legacyContact.trim();
                    }
                    // The contains check keeps only the first occurrence of an id, so the order
                    // follows the input lists.
                    if (
                            !userId.isEmpty() &&
                            !userIds.contains(userId) &&
                            !(legacyContactListsExclHomeUser && userId.equals(clientApplicationHome.getUserId()))) {
                        userIds.add(userId);
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(CONTACT_SEPARATOR);
                        }
                        stringBuilder.append(userId);
                        if ("B".equals(epbmailnameSetting)) {
                            // One name lookup per added id; a null or blank name leaves the bare
                            // id.
                            String userName = EpbCommonQueryUtility.getUserName(userId);
                            if (userName != null && !userName.trim().isEmpty()) {
                                stringBuilder.append(LEFT_SQUARE_BRACKET);
                                stringBuilder.append(userName);
                                stringBuilder.append(RIGHT_SQUARE_BRACKET);
                            }
                        }
                    }
                }
            }
        }
        // saveMail stores this display text, names included, as the To or CC list, which is why
        // parsing strips bracketed names when a mail is loaded again.
        textField.setText(stringBuilder.toString());
    }
    
    /**
     * Replaces the attachment list with the rows stored for the given mail, ordered by key.
     * Nothing is loaded for a null mail, a null key or a negative key, since negative keys mark
     * records not yet saved. A null or empty query result leaves both the list and the field
     * empty.
     */
    private void setupAttachment(EpMail epMail) {
        currentEpMailAttaches.clear();
        attachmentTextField.setText(null);
        if (epMail == null || epMail.getRecKey() == null || epMail.getRecKey().compareTo(BigDecimal.ZERO) < 0) {
            return;
        }
        final List<Object> epMailAttaches = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM EP_MAIL_ATTACH WHERE MAS_REC_KEY = ? ORDER BY REC_KEY",
                new Object[] {epMail.getRecKey()},
                EpMailAttach.class);
        // Returning early skips synchAttachmentTextField; the field was already cleared above, so
        // list and field still agree.
        if (epMailAttaches == null || epMailAttaches.isEmpty()) {
            return;
        }
        for (Object object : epMailAttaches) {
            currentEpMailAttaches.add(object);
        }
        synchAttachmentTextField();
    }
    
    /**
     * Shows the display names of all listed attachments joined by ", "; with no attachments the
     * field becomes empty.
     */
    private void synchAttachmentTextField() {
        final StringBuilder stringBuilder = new StringBuilder();
        for (Object epMailAttach : currentEpMailAttaches) {
            stringBuilder.append(stringBuilder.length() == 0 ? EMPTY_STRING : COMMA);
            stringBuilder.append(((EpMailAttach) epMailAttach).getDispFileName());
        }
        attachmentTextField.setText(stringBuilder.toString());
    }
    
    /**
     * Switches between read-only viewing (true) and draft editing (false) and records the mode in
     * forView, which the attachment dialog receives. Reply, reply-all and forward work only in
     * view mode; send, save, contact selection and text editing only in draft mode. In a draft,
     * delete is also allowed when the caller's mail is unsent ('U') or deleted ('D'), and discard
     * only when a caller's mail exists whose status is not 'U', so a reply or forward draft can be
     * discarded back to the source mail.
     */
    private void resetEnablements(boolean forView) {
        replyMailAction.setEnabled(forView);
        replyAllMailAction.setEnabled(forView);
        forwardMailAction.setEnabled(forView);
        deleteMailAction.setEnabled(
            forView ||
            clientEpMail != null &&
            (STATUS_FLG_UNSENT.equals(clientEpMail.getStatusFlg()) ||
            STATUS_FLG_DELETED.equals(clientEpMail.getStatusFlg())));
        discardAction.setEnabled(!forView && clientEpMail != null && !STATUS_FLG_UNSENT.equals(clientEpMail.getStatusFlg()));
        sendAction.setEnabled(!forView);
        saveAction.setEnabled(!forView);
        selectToAction.setEnabled(!forView);
        selectCcAction.setEnabled(!forView);
        subjectTextField.setEditable(!forView);
        messageTextArea.setEditable(!forView);
        this.forView = forView;
    }
    
    /**
     * Changes the caller's mail from 'N' to 'R' on the server. The change is made on a clone
     * first, so the caller's bean is updated only after the server accepts it, and a failed call
     * or an exception leaves it as it was. Without a caller's mail, or with any other status,
     * nothing is sent.
     */
    private void markAsOpened() {
        try {
            if (clientEpMail == null) {
                return;
            }
            final EpMail clientEpMailCopy = (EpMail) BeanUtils.cloneBean(clientEpMail);
            if (!STATUS_FLG_NEW.equals(clientEpMailCopy.getStatusFlg())) {
                return;
            }
            clientEpMailCopy.setStatusFlg(STATUS_FLG_READ);
            // The status change goes through importEntities under the database-style name of the
            // EpMail class, with only the clone in the entity list.
            final Properties responseProperties = EPBRemoteFunctionCall.importEntities(
                clientApplicationHome.getCharset(),
                clientApplicationHome.getAppCode(),
                clientApplicationHome.getOrgId(),
                clientApplicationHome.getLocId(),
                clientApplicationHome.getUserId(),
                StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()),
                new String[] {},
                Arrays.asList(new Object[] {clientEpMailCopy}));
            // Both checks must pass; otherwise only a debug line is logged and the caller's bean
            // keeps status 'N'.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, false) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
                LOG.debug("failed to mark as opened");
                return;
            }
            // Updating the caller's bean in place lets the code that opened the dialog see the new
            // status without reloading it.
            clientEpMail.setStatusFlg(STATUS_FLG_READ);
        } catch (Throwable throwable) {
            LOG.error("error marking as opened", throwable);
        }
    }
    
    /**
     * Copies the form into the working bean as an unsent draft and pushes it with its attachments
     * in one call, the mail first. A bean without a key gets a temporary negative key from the
     * clock, and each attachment's main and master keys point at it so the server can link them.
     * Returns true only on a responsive, positive reply. The response maps old keys, as strings,
     * to new ones: with temporary key -5 and an entry "-5" to "812", the mail's key becomes 812
     * and every attachment's main and master keys become 812.
     */
    private boolean saveMail() {
        final BigDecimal oldRecKey = currentEpMail.getRecKey();
        try {
            final Character oldStatusFlg = currentEpMail.getStatusFlg();
            currentEpMail.setFromUserId(clientApplicationHome.getUserId());
            currentEpMail.setToList(toTextField.getText());
            currentEpMail.setCcList(ccTextField.getText());
            currentEpMail.setSubject(subjectTextField.getText());
            currentEpMail.setMessage(messageTextArea.getText());
            // Saving turns any draft into status 'U', which is what makes recoverSourceMail reopen
            // it as an editable draft; the attach flag becomes 'Y' or 'N' from the list size.
            currentEpMail.setStatusFlg(STATUS_FLG_UNSENT);
            currentEpMail.setAttachFlg(currentEpMailAttaches.isEmpty() ? 'N' : 'Y');
            final BigDecimal oldEpMailRecKey;
            // The assignment inside the call stores the same new key in oldEpMailRecKey for the
            // attachment links below.
            if (currentEpMail.getRecKey() == null) {
                currentEpMail.setRecKey(oldEpMailRecKey = new BigDecimal(-1L * System.currentTimeMillis()));
            } else {
                oldEpMailRecKey = currentEpMail.getRecKey();
            }
            for (Object epMailAttach : currentEpMailAttaches) {
                ((EpMailAttach) epMailAttach).setMainRecKey(oldEpMailRecKey.toBigInteger());
                ((EpMailAttach) epMailAttach).setMasRecKey(oldEpMailRecKey.toBigInteger());
            }
            final List<Object> entities = new ArrayList<>();
            entities.add(currentEpMail);
            entities.addAll(currentEpMailAttaches);
            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                clientApplicationHome.getCharset(),
                clientApplicationHome.getAppCode(),
                clientApplicationHome.getOrgId(),
                clientApplicationHome.getLocId(),
                clientApplicationHome.getUserId(),
                entities);
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                // On failure the status flag and key are put back, so a rejected save does not leave
                // the mail marked unsent or looking saved. The other fields keep the values taken
                // from the form.
                currentEpMail.setStatusFlg(oldStatusFlg);
                currentEpMail.setRecKey(oldRecKey);
                return false;
            }
            // When the response has no entry for the mail's key, the mail keeps it and the
            // attachment links stay as set above.
            String newEpMailRecKeyString = (String) responseProperties.get(oldEpMailRecKey.toString());
            if (newEpMailRecKeyString != null) {
                currentEpMail.setRecKey(new BigDecimal(newEpMailRecKeyString));
            }
            for (Object epMailAttach : currentEpMailAttaches) {
                // An attachment whose key has no entry in the response keeps its current key.
                String newEpMailAttachRecKeyString = (String) responseProperties.get(((EpMailAttach) epMailAttach).getRecKey().toString());
                if (newEpMailAttachRecKeyString != null) {
                    ((EpMailAttach) epMailAttach).setRecKey(new BigDecimal(newEpMailAttachRecKeyString));
                }
                if (newEpMailRecKeyString != null) {
                    ((EpMailAttach) epMailAttach).setMainRecKey(new BigInteger(newEpMailRecKeyString));
                    ((EpMailAttach) epMailAttach).setMasRecKey(new BigInteger(newEpMailRecKeyString));
                }
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error saving mail", throwable);
            currentEpMail.setRecKey(oldRecKey);
            return false;
        }
    }
    
    /**
     * Display form of the mail's sender, built by the String variant below.
     */
    private String getMailFromString(EpMail epMail) {
        return getMailFromString(epMail.getFromUserId());
    }
    
    /**
     * Returns the id alone, or "id[name]" when EPBMAILNAME is "B" and a non-blank name is found. A
     * null id makes the StringBuilder constructor throw NullPointerException, which the calling
     * methods catch and log.
     */
    private String getMailFromString(String userId) {
        StringBuilder stringBuilder = new StringBuilder(userId);
        if ("B".equals(epbmailnameSetting)) {
            String fromUserName =  BusinessUtility.getUserName(userId);
            if (fromUserName != null && !fromUserName.trim().isEmpty()) {
                stringBuilder.append(LEFT_SQUARE_BRACKET);
                stringBuilder.append(fromUserName);
                stringBuilder.append(RIGHT_SQUARE_BRACKET);
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * Reply, reply-all and forward redraft this same view in place from the caller's mail rather
     * than opening another dialog.
     */
    private void doReply() {
        createNewMail(OPEN_TYPE_REPLY);
    }
    
    private void doReplyAll() {
        createNewMail(OPEN_TYPE_REPLY_ALL);
    }
    
    private void doForward() {
        createNewMail(OPEN_TYPE_FORWARD);
    }
    
    /**
     * Asks for confirmation, then either marks the mail deleted or, if it is already deleted,
     * calls pushFlatEntities on EP_MAIL with an empty entity list and a REC_KEY condition built
     * from the key. On success the dialog closes. After a No nothing changes, and after a rejected
     * call or an exception the original status is put back and the dialog stays open.
     */
    private void doDelete() {
        final Character oldStatusFlg = currentEpMail.getStatusFlg();
        try {
            int decision = JOptionPane.showConfirmDialog(
                this,
                bundle.getString("MESSAGE_CONFIRM_DELETE"),
                (String) deleteMailAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            if (0 != decision) {
                return;
            }
            final Properties responseProperties;
            // The status tested is the working bean's, which came from the caller's mail.
            if (STATUS_FLG_DELETED.equals(currentEpMail.getStatusFlg())) {
                responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                    clientApplicationHome.getCharset(),
                    clientApplicationHome.getAppCode(),
                    clientApplicationHome.getOrgId(),
                    clientApplicationHome.getLocId(),
                    clientApplicationHome.getUserId(),
                    new ArrayList<>(),
                    "EP_MAIL",
                    "REC_KEY = " + currentEpMail.getRecKey());
            } else {
                // Set before the call because importEntities sends the bean as it is; it is reset
                // below if the server rejects the change.
                currentEpMail.setStatusFlg(STATUS_FLG_DELETED);
                responseProperties = EPBRemoteFunctionCall.importEntities(
                    clientApplicationHome.getCharset(),
                    clientApplicationHome.getAppCode(),
                    clientApplicationHome.getOrgId(),
                    clientApplicationHome.getLocId(),
                    clientApplicationHome.getUserId(),
                    StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()),
                    new String[] {},
                    Arrays.asList(new Object[] {currentEpMail}));
            }
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                currentEpMail.setStatusFlg(oldStatusFlg);
                return;
            }
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error deleting", throwable);
            currentEpMail.setStatusFlg(oldStatusFlg);
        }
    }
    
    /**
     * After a Yes, recoverSourceMail reloads everything from the caller's mail, so edits, contact
     * choices and attachment changes since the last load are lost; because discard is only enabled
     * when that mail is not 'U', this returns to read-only viewing of the source.
     */
    private void doDiscard() {
        int decision = JOptionPane.showConfirmDialog(
            this,
            bundle.getString("MESSAGE_CONFIRM_DISCARD"),
            (String) discardAction.getValue(Action.NAME),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE);
        if (0 != decision) {
            return;
        }
        recoverSourceMail();
    }
    
    /**
     * Sending needs at least one To id. The draft is saved first so it has a server key, which is
     * passed as text with the charset and site number to the send-mail web service. A null result
     * or any message id other than "OK" shows an error and keeps the dialog open, with the draft
     * left saved as unsent; "OK" closes the dialog.
     */
    private void doSend() {
        if (toUserIds.isEmpty()) {
            JOptionPane.showMessageDialog(
                this,
                bundle.getString("MESSAGE_SELECT_CONTACTS"),
                (String) sendAction.getValue(Action.NAME),
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (!saveMail()) {
            return;
        }
        final EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
        // Appending the empty string turns the key, already replaced during saveMail when the
        // response mapped it, into text for the service.
        final ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeSendMail(currentEpMail.getRecKey() + EMPTY_STRING, clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum());
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, "Error calling web service", (String) sendAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!"OK".equals(returnValueManager.getMsgID())){
            MessageView.showMessageDialog(
                    (String) sendAction.getValue(Action.NAME), 
                    ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), 
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Saving keeps the dialog open, so later saves reuse the key returned by the first one.
     */
    private void doSave() {
        if (!saveMail()) {
            return;
        }
        JOptionPane.showMessageDialog(
            this,
            bundle.getString("MESSAGE_MAIL_SAVED"),
            (String) saveAction.getValue(Action.NAME),
            JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Only a bean without a key, such as a draft never saved, asks before closing; a viewed mail
     * or a saved draft closes at once. In both cases the caller's mail is first marked read if its
     * status was 'N'.
     */
    private void doExit() {
        if (currentEpMail.getRecKey() == null) {
            int decision = JOptionPane.showConfirmDialog(
                this,
                bundle.getString("MESSAGE_CONFIRM_EXIT"),
                (String) discardAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
            if (0 != decision) {
                return;
            }
        }
        markAsOpened();
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Opens the user and group picker with the current ids pre-selected and also joined by spaces
     * as the initial filter, so ids alice and bob give "alice bob". A null result means the picker
     * was cancelled and leaves the list as it was; otherwise the chosen ids replace the list
     * through setupContacts, which keeps the current user if chosen.
     */
    private void doSelectContacts(boolean forToList) {
        final List<String> userIds = forToList ? toUserIds : ccUserIds;
        StringBuilder stringBuilder = new StringBuilder();
        for (String userId : userIds) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(userId);
        }
        String initialFilterString = stringBuilder.toString().trim();
        final Object[] recoveringSelectionKeys = userIds.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog(
            forToList ? (String) selectToAction.getValue(Action.NAME) : (String) selectCcAction.getValue(Action.NAME),
            LOVBeanMarks.USERGRPVIEW(),
            new ValueContext[] {clientApplicationHome},
            true,
            initialFilterString,
            recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        final List<String> selectedUserIds = new ArrayList<>();
        for (Object selection : selections) {
            selectedUserIds.add((String) selection);
        }
        // Sorting puts the field in id order regardless of the order the ids were picked in.
        Collections.sort(selectedUserIds);
        setupContacts(forToList, selectedUserIds.toArray(new String[] {}));
        selectedUserIds.clear();
    }
    
    /**
     * Lets the user edit the attachment list in the shared attachment dialog, read-only in view
     * mode. A null result means no change. Otherwise attachments missing from the returned list
     * are dropped and new ones appended with temporary negative keys, both found through the
     * entries' equals method.
     */
    private void doShowAttachmentView() {
        final List<Object> updatedEpMailAttaches = AttachmentView.showAttachmentDialog(clientApplicationHome, currentEpMail, currentEpMailAttaches, true, forView);
        if (updatedEpMailAttaches == null) {
            return;
        }
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // same list.
        for (Iterator<Object> iterator = currentEpMailAttaches.iterator(); iterator.hasNext(); ) {
            EpMailAttach epMailAttach = (EpMailAttach) iterator.next();
            if (!updatedEpMailAttaches.contains(epMailAttach)) {
                iterator.remove();
            }
        }
        for (int i = 0; i < updatedEpMailAttaches.size(); i++) {
            Object epMailAttach = updatedEpMailAttaches.get(i);
            // A new attachment's key is the negated clock plus its index, as in createNewMail, so
            // the keys made in one pass are distinct and saveMail can look each one up in the
            // server's key mapping.
            if (!currentEpMailAttaches.contains(epMailAttach)) {
                ((EpMailAttach) epMailAttach).setRecKey(new BigDecimal(-1L * (System.currentTimeMillis() + i)));
                currentEpMailAttaches.add(epMailAttach);
            }
        }
        synchAttachmentTextField();
    }
    
    private static final Log LOG = LogFactory.getLog(MailCompositionView.class);
    /**
     * Status flags stored on the mail: 'N' new, 'R' read, 'U' unsent draft, 'S' sent and 'D'
     * deleted.
     */
    private static final Character STATUS_FLG_NEW = 'N';
    private static final Character STATUS_FLG_READ = 'R';
    private static final Character STATUS_FLG_UNSENT = 'U';
    private static final Character STATUS_FLG_SENT = 'S';
    private static final Character STATUS_FLG_DELETED = 'D';
    private static final String EMPTY_STRING = "";
    /**
     * COLON carries a trailing space and joins header labels to values and prefixes to subjects,
     * so a prefix P and subject S give "P: S".
     */
    private static final String COLON = ": ";
    private static final String LINE_FEED = "\n";
    private static final String MESSAGE_DIVIDER = "\n____________________\n";
    /**
     * CONTACT_SEPARATOR both joins and splits stored contact lists; COMMA, with its space, only
     * joins attachment names for display.
     */
    private static final String CONTACT_SEPARATOR = ",";
    private static final String LEFT_SQUARE_BRACKET = "[";
    private static final String RIGHT_SQUARE_BRACKET = "]";
    private static final String COMMA = ", ";
    
    /**
     * The bundle and the three prefixes are read before the constructor body runs, because
     * instance field initializers run first, so the actions built there can use them.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final String replyPrefix = bundle.getString("STRING_REPLY_PREFIX");
    private final String forwardPrefix = bundle.getString("STRING_FORWARD_PREFIX");
    private final String messagePrefix = bundle.getString("STRING_MESSAGE_PREFIX");
    /**
     * Working copy that the form fills and saves; the caller's bean is changed only by
     * markAsOpened.
     */
    private final EpMail currentEpMail = new EpMail();
    /**
     * Holds EpMailAttach objects typed as Object, matching what the remote calls and the
     * attachment dialog exchange; each use casts back.
     */
    private final List<Object> currentEpMailAttaches = new ArrayList<>();
    private final ApplicationHome clientApplicationHome;
    private final EpMail clientEpMail;
    /**
     * One of the OPEN_TYPE values, read once by postInit.
     */
    private final int openingType;
    /**
     * Value of the EPBMAILNAME setting; "B" turns on user names beside ids.
     */
    private final String epbmailnameSetting;
    /**
     * Bare ids behind the To field; doSend checks this list rather than the field text.
     */
    private final List<String> toUserIds = new ArrayList<>();
    private final List<String> ccUserIds = new ArrayList<>();
    private final Action replyMailAction;
    private final Action replyAllMailAction;
    private final Action forwardMailAction;
    private final Action deleteMailAction;
    private final Action discardAction;
    private final Action sendAction;
    private final Action saveAction;
    private final Action exitAction;
    private final Action selectToAction;
    private final Action selectCcAction;
    private final Action showAttachmentViewAction;
    /**
     * True while the form is read-only; passed to the attachment dialog so it opens read-only too.
     */
    private boolean forView;
    
    /**
     * Opening types passed to showMailDialog: 0 shows an existing mail, 1 starts a blank draft,
     * and 2 to 4 draft a reply, reply-all or forward of the given mail.
     */
    public static final int OPEN_TYPE_RECOVER = 0;
    public static final int OPEN_TYPE_NEW = 1;
    public static final int OPEN_TYPE_REPLY = 2;
    public static final int OPEN_TYPE_REPLY_ALL = 3;
    public static final int OPEN_TYPE_FORWARD = 4;
    
    /** Creates new form MailCompositionView */
    private MailCompositionView(ApplicationHome clientApplicationHome, EpMail clientEpMail, int type) {
        // The caller's mail is copied into the working bean here and again by postInit; a failed
        // copy here is only logged.
        this.clientApplicationHome = clientApplicationHome;
        this.clientEpMail = clientEpMail;
        openingType = type;
        // Read once per dialog, so a changed setting takes effect the next time a dialog opens.
        epbmailnameSetting = BusinessUtility.getSetting("EPBMAILNAME");
        if (this.clientEpMail != null) {
            try {
                BeanUtils.copyProperties(currentEpMail, this.clientEpMail);
            } catch (Throwable throwable) {
                LOG.error("error copying bean", throwable);
            }
        }
        // Each action just calls one handler method. Names come from the bundle and icons from the
        // class path; a missing icon resource gives getResource a null result, and ImageIcon's
        // constructor then throws a NullPointerException.
        replyMailAction = new AbstractAction(bundle.getString("ACTION_REPLY_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/reply16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doReply();
            }
        };
        replyAllMailAction = new AbstractAction(bundle.getString("ACTION_REPLY_ALL_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/replyall16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doReplyAll();
            }
        };
        forwardMailAction = new AbstractAction(bundle.getString("ACTION_FORWARD_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/forward16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doForward();
            }
        };
        deleteMailAction = new AbstractAction(bundle.getString("ACTION_DELETE_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        };
        discardAction = new AbstractAction(bundle.getString("ACTION_DISCARD"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/revert16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doDiscard();
            }
        };
        sendAction = new AbstractAction(bundle.getString("ACTION_SEND"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSend();
            }
        };
        saveAction = new AbstractAction(bundle.getString("ACTION_SAVE"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/save16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSave();
            }
        };
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/exit16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        // The To and CC pickers share the same icon.
        selectToAction = new AbstractAction(bundle.getString("ACTION_SELECT_TO"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSelectContacts(true);
            }
        };
        selectCcAction = new AbstractAction(bundle.getString("ACTION_SELECT_CC"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSelectContacts(false);
            }
        };
        showAttachmentViewAction = new AbstractAction(bundle.getString("ACTION_SHOW_ATTACHMENT_VIEW"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/attachment16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doShowAttachmentView();
            }
        };
        // initComponents must run before postInit, which binds these actions to the buttons
        // created there and then loads the mail.
        initComponents();
        postInit();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Designer-built layout: a toolbar of command buttons, a separator, and a content panel
        // with rows for From and send time, To, CC, subject, the message area and attachments.
        // Button texts set here are replaced when postInit binds the actions.
        toolBar = new javax.swing.JToolBar();
        replyMailButton = new javax.swing.JButton();
        replyAllMailButton = new javax.swing.JButton();
        forwardMailButton = new javax.swing.JButton();
        separator0 = new javax.swing.JToolBar.Separator();
        deleteMailButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        cancelButton = new javax.swing.JButton();
        // A filler with unlimited width pushes send, save and exit to the right end of the
        // toolbar.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        sendButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();
        saveButton = new javax.swing.JButton();
        separator3 = new javax.swing.JToolBar.Separator();
        exitButton = new javax.swing.JButton();
        // Adds a fixed 8-pixel gap after the exit button.
        filler3 = new javax.swing.Box.Filler(new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 32767));
        separator = new javax.swing.JSeparator();
        contentPanel = new javax.swing.JPanel();
        dummyLabel1 = new javax.swing.JLabel();
        fromLabel = new javax.swing.JLabel();
        fromTextField = new javax.swing.JTextField();
        timeLabel = new javax.swing.JLabel();
        timeTextField = new javax.swing.JTextField();
        toLabel = new javax.swing.JLabel();
        toToolBar = new javax.swing.JToolBar();
        toTextField = new javax.swing.JTextField();
        selectToButton = new javax.swing.JButton();
        ccLabel = new javax.swing.JLabel();
        ccToolBar = new javax.swing.JToolBar();
        ccTextField = new javax.swing.JTextField();
        selectCcButton = new javax.swing.JButton();
        subjectLabel = new javax.swing.JLabel();
        subjectTextField = new javax.swing.JTextField();
        scrollPane = new javax.swing.JScrollPane();
        messageTextArea = new javax.swing.JTextArea();
        attachmentToolBar = new javax.swing.JToolBar();
        attachmentTextField = new javax.swing.JTextField();
        attachmentButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        replyMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/reply16.png"))); // NOI18N
        replyMailButton.setText("Reply");
        replyMailButton.setFocusPainted(false);
        replyMailButton.setFocusable(false);
        toolBar.add(replyMailButton);

        replyAllMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/replyall16.png"))); // NOI18N
        replyAllMailButton.setText("Reply All");
        replyAllMailButton.setFocusPainted(false);
        replyAllMailButton.setFocusable(false);
        toolBar.add(replyAllMailButton);

        forwardMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/forward16.png"))); // NOI18N
        forwardMailButton.setText("Forward");
        forwardMailButton.setFocusPainted(false);
        forwardMailButton.setFocusable(false);
        toolBar.add(forwardMailButton);
        toolBar.add(separator0);

        deleteMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png"))); // NOI18N
        deleteMailButton.setText("Delete");
        deleteMailButton.setFocusPainted(false);
        deleteMailButton.setFocusable(false);
        toolBar.add(deleteMailButton);
        toolBar.add(separator1);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/revert16.png"))); // NOI18N
        cancelButton.setText("Discard");
        cancelButton.setFocusPainted(false);
        cancelButton.setFocusable(false);
        toolBar.add(cancelButton);
        toolBar.add(filler1);

        sendButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))); // NOI18N
        sendButton.setText("Send");
        sendButton.setFocusPainted(false);
        sendButton.setFocusable(false);
        toolBar.add(sendButton);
        toolBar.add(separator2);

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/save16.png"))); // NOI18N
        saveButton.setText("Save");
        saveButton.setFocusPainted(false);
        saveButton.setFocusable(false);
        toolBar.add(saveButton);
        toolBar.add(separator3);

        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/exit16.png"))); // NOI18N
        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setFocusable(false);
        toolBar.add(exitButton);
        toolBar.add(filler3);

        contentPanel.setOpaque(false);

        fromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fromLabel.setText("From:");

        fromTextField.setEditable(false);

        timeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeLabel.setText("Sent At:");

        timeTextField.setEditable(false);
        timeTextField.setText("-");

        toLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toLabel.setText("To:");

        toToolBar.setBorder(null);
        toToolBar.setFloatable(false);
        toToolBar.setRollover(true);
        toToolBar.setOpaque(false);

        toTextField.setEditable(false);
        toToolBar.add(toTextField);

        selectToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))); // NOI18N
        selectToButton.setFocusPainted(false);
        selectToButton.setFocusable(false);
        // Only the icon shows; the tooltip comes from putActionValues.
        selectToButton.setHideActionText(true);
        toToolBar.add(selectToButton);

        ccLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccLabel.setText("CC:");

        ccToolBar.setBorder(null);
        ccToolBar.setFloatable(false);
        ccToolBar.setRollover(true);
        ccToolBar.setOpaque(false);

        ccTextField.setEditable(false);
        ccToolBar.add(ccTextField);

        selectCcButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))); // NOI18N
        selectCcButton.setFocusPainted(false);
        selectCcButton.setFocusable(false);
        selectCcButton.setHideActionText(true);
        ccToolBar.add(selectCcButton);

        subjectLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        subjectLabel.setText("Subject:");

        // Wraps at word boundaries so long lines need no horizontal scrolling.
        messageTextArea.setColumns(20);
        messageTextArea.setLineWrap(true);
        messageTextArea.setRows(5);
        messageTextArea.setWrapStyleWord(true);
        scrollPane.setViewportView(messageTextArea);

        attachmentToolBar.setBorder(null);
        attachmentToolBar.setFloatable(false);
        attachmentToolBar.setRollover(true);
        attachmentToolBar.setOpaque(false);

        attachmentTextField.setEditable(false);
        attachmentToolBar.add(attachmentTextField);

        attachmentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/attachment16.png"))); // NOI18N
        attachmentButton.setFocusPainted(false);
        attachmentButton.setFocusable(false);
        attachmentButton.setHideActionText(true);
        attachmentButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        attachmentButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        attachmentToolBar.add(attachmentButton);

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // dummyLabel1 and dummyLabel2 are empty full-width labels that add one label height of
        // space above the From row and below the attachment row.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(toLabel)
                            .addComponent(ccLabel)
                            .addComponent(subjectLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(toToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 732, Short.MAX_VALUE)
                            .addComponent(ccToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(subjectTextField)))
                    .addComponent(attachmentToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(fromLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fromTextField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(timeLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Gives the four labels one width so the fields to their right line up.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {ccLabel, fromLabel, subjectLabel, toLabel});

        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(timeLabel)
                    .addComponent(timeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(toLabel)
                    .addComponent(toToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ccLabel)
                    .addComponent(ccToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(subjectTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(subjectLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attachmentToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );
        // Keeps the To, CC, subject and attachment rows the same height, so the toolbars holding a
        // field and a button match the plain subject field.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {attachmentToolBar, ccToolBar, subjectTextField, toToolBar});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(separator)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Zero gaps stack the toolbar, separator and content panel with no space between them.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton attachmentButton;
    /**
     * These fields are null until initComponents runs, which is why postInit is called only after
     * it.
     */
    private javax.swing.JTextField attachmentTextField;
    private javax.swing.JToolBar attachmentToolBar;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel ccLabel;
    private javax.swing.JTextField ccTextField;
    private javax.swing.JToolBar ccToolBar;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton deleteMailButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton exitButton;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler3;
    private javax.swing.JButton forwardMailButton;
    private javax.swing.JLabel fromLabel;
    private javax.swing.JTextField fromTextField;
    private javax.swing.JTextArea messageTextArea;
    private javax.swing.JButton replyAllMailButton;
    private javax.swing.JButton replyMailButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JButton selectCcButton;
    private javax.swing.JButton selectToButton;
    private javax.swing.JButton sendButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JToolBar.Separator separator0;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToolBar.Separator separator3;
    private javax.swing.JLabel subjectLabel;
    private javax.swing.JTextField subjectTextField;
    private javax.swing.JLabel timeLabel;
    private javax.swing.JTextField timeTextField;
    private javax.swing.JLabel toLabel;
    private javax.swing.JTextField toTextField;
    private javax.swing.JToolBar toToolBar;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
    
}
