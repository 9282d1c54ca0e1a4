/*
 * Holds one mail for the send dialog. The report file is fixed at construction. The other fields
 * are plain mutable strings that the dialog's table edits and that are then copied into the stored
 * mail row.
 */
package com.solrolin.epbtls.framework;

import java.io.File;

/**
 * One mail to send with a printed report attached: the file, the recipients and texts, and the
 * report and documents it was printed for.
 */
public class EmailBean {

    /**
     * May be null. The send dialog then shows no file name, asks the server for one record key
     * instead of two, and flags the mail as having no attachment.
     */
    private final File attachment;
    /**
     * A null or blank recipient makes the send dialog skip this mail entirely.
     */
    private String recipient;
    private String cc;
    private String subject;
    /**
     * Not shown in the table, but still stored as the mail body.
     */
    private String message;
    private String rptCode;
    private String docIds;
    private String docRecKeys;

    public EmailBean(File attachment) {
        this.attachment = attachment;
    }

    public File getAttachment() {
        return attachment;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }

    public String getDocIds() {
        return docIds;
    }

    public void setDocIds(String docIds) {
        this.docIds = docIds;
    }

    public String getDocRecKeys() {
        return docRecKeys;
    }

    public void setDocRecKeys(String docRecKeys) {
        this.docRecKeys = docRecKeys;
    }
}
