/*
 * Stand-in for the bridge to Microsoft Outlook (driven over ActiveX on Windows), which can't be had.
 * Instead of handing the mail to Outlook it sends it itself over SMTP at the System properties
 * mail.smtp.host and mail.smtp.port (default localhost:25), from the address of the user of the
 * setting epb.userId (EP_USER.EMAIL_ADDR, else the user id at localhost).
 */
package com.bririren.epactivex;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpUser;

import java.io.File;
import java.util.Date;
import java.util.List;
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

public final class OutlookApp {

    private static final Log LOG = LogFactory.getLog(OutlookApp.class);

    /**
     * Mails the files to the addresses "to" and cc (separated by semicolons or commas; cc may be
     * null), the body as HTML when htmlBody. True when the mail went out. The stand-in has no
     * Outlook window to show, so display is not used.
     */
    public static boolean outlookMail(String to, String cc, String subject, String body, boolean htmlBody, String[] attachmentPaths, boolean display) {
        try {
            final Properties properties = new Properties();
            properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "localhost"));
            properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
            final MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(getSenderAddress(System.getProperty("epb.userId"))));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to == null ? "" : to.replace(';', ',')));
            if (cc != null && cc.trim().length() != 0) {
                message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc.replace(';', ',')));
            }
            message.setSubject(subject == null ? "" : subject, "UTF-8");
            final MimeMultipart multipart = new MimeMultipart();
            final MimeBodyPart textPart = new MimeBodyPart();
            if (htmlBody) {
                textPart.setContent(body == null ? "" : body, "text/html; charset=UTF-8");
            } else {
                textPart.setText(body == null ? "" : body, "UTF-8");
            }
            multipart.addBodyPart(textPart);
            if (attachmentPaths != null) {
                for (String attachmentPath : attachmentPaths) {
                    final MimeBodyPart filePart = new MimeBodyPart();
                    filePart.attachFile(new File(attachmentPath));
                    multipart.addBodyPart(filePart);
                }
            }
            message.setContent(multipart);
            message.setSentDate(new Date());
            Transport.send(message);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error mailing to " + to, throwable);
            return false;
        }
    }

    private static String getSenderAddress(String userId) {
        final List users = userId == null ? null : LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
        final EpUser epUser = users == null || users.isEmpty() ? null : (EpUser) users.get(0);
        if (epUser != null && epUser.getEmailAddr() != null && epUser.getEmailAddr().trim().length() != 0) {
            return epUser.getEmailAddr().trim();
        }
        return (userId == null ? "epb" : userId) + "@localhost";
    }

    private OutlookApp() {
    }
}
