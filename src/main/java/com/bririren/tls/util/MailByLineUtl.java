/*
 * Builds one MIME message with a UTF-8 text part and an optional file part, then hands it to
 * JavaMail's Transport, which delivers it before the call returns. The sender address comes from a
 * database lookup of the home user's id, with a fallback when no stored address exists. Any
 * failure is logged and becomes false rather than an exception, including address parsing, the
 * user lookup, reading the attachment or the SMTP exchange.
 */
package com.bririren.tls.util;

import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sends one mail straight away over SMTP, at the System properties mail.smtp.host and
 * mail.smtp.port (default localhost:25), from the home user's address (EP_USER.EMAIL_ADDR, else
 * the user id at localhost).
 */
public final class MailByLineUtl {

    private static final Log LOG = LogFactory.getLog(MailByLineUtl.class);

    /**
     * Mails the file to the addresses "to" and cc (separated by commas or semicolons; cc may be
     * null) with the subject and text. True when the SMTP server took the mail.
     */
    public static boolean emailByLine(ApplicationHome applicationHome, String to, String cc, String subject, String body, File attachment) {
        try {
            // The Properties object is built on each call, so host and port changes made to System
            // properties at runtime apply to the next mail.
            final Properties properties = new Properties();
            properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "localhost"));
            properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
            // Session.getInstance gives a session of its own for these settings, rather than the
            // process-wide default session that keeps the first properties it was given.
            final MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(getSenderAddress(applicationHome.getUserId())));
            // InternetAddress.parse splits only on commas, so semicolons are turned into commas
            // first; "a@x;b@y" becomes two TO recipients. A null "to" throws here and the method
            // returns false.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to.replace(';', ',')));
            // A null or blank cc leaves the CC header out entirely.
            if (cc != null && cc.trim().length() != 0) {
                message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc.replace(';', ',')));
            }
            message.setSubject(subject == null ? "" : subject, "UTF-8");
            final MimeMultipart multipart = new MimeMultipart();
            final MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(body == null ? "" : body, "UTF-8");
            multipart.addBodyPart(textPart);
            // With no attachment, the multipart holds the text part alone.
            if (attachment != null) {
                final MimeBodyPart filePart = new MimeBodyPart();
                filePart.attachFile(attachment);
                multipart.addBodyPart(filePart);
            }
            message.setContent(multipart);
            message.setSentDate(new Date());
            Transport.send(message);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error emailing to " + to, throwable);
            return false;
        }
    }

    private static String getSenderAddress(String userId) {
        // With a null user id the query is skipped and the fallback below is used.
        final EpUser epUser = userId == null ? null : EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{userId}));
        if (epUser != null && epUser.getEmailAddr() != null && epUser.getEmailAddr().trim().length() != 0) {
            return epUser.getEmailAddr().trim();
        }
        // For example, user id "U01" with no stored e-mail gives "U01@localhost", and a null user
        // id gives "epb@localhost".
        return (userId == null ? "epb" : userId) + "@localhost";
    }

    private MailByLineUtl() {
    }
}
