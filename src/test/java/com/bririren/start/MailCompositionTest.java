/*
 * Drives the mail composition dialog end to end against a GreenMail SMTP server on the loopback
 * address and the database opened for "mail". Class setup opens the database, starts the
 * application server, binds GreenMail to a free port, points the mail.smtp properties at it and
 * gives ADMIN, CLERK and BUYER addresses. Before each test both GreenMail's mailboxes and EP_MAIL
 * are emptied. Each test queues Start.composeMail on the event thread, works the modal dialogs
 * from the test thread, then waits for the message in GreenMail and checks the row logged in
 * EP_MAIL.
 */
package com.bririren.start;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.pst.entity.EpMail;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.awt.Window;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Mail composed in the shell: a reply to a mail from user2@localhost, sent with Send, goes
 * through the application-server stand-in to a mail server on this machine and is logged in
 * EP_MAIL as sent; a new mail to a user picked with To... goes to that user's address.
 */
public class MailCompositionTest {

    /**
     * Shared by both tests; started once in setUpDatabase and stopped once in stopMailServer.
     */
    private static GreenMail greenMail;

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mail");
        startApplicationServer();
        // Port 0 makes the system choose a free port; the socket is closed at once so that
        // GreenMail can bind the same port.
        final ServerSocket serverSocket = new ServerSocket(0);
        final int port = serverSocket.getLocalPort();
        serverSocket.close();
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        // mail.smtp.host and mail.smtp.port are the JavaMail property names for the SMTP server;
        // here they name GreenMail's loopback port.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(port));
        // ADMIN is expected as FROM_USER_ID in both tests; CLERK and BUYER give the To... picker
        // three users to list.
        execute("UPDATE EP_USER SET EMAIL_ADDR = 'admin@localhost' WHERE USER_ID = 'ADMIN'");
        execute("INSERT INTO EP_USER (REC_KEY, USER_ID, NAME, EMAIL_ADDR) VALUES (2, 'CLERK', 'Stock Clerk', 'clerk@localhost')");
        execute("INSERT INTO EP_USER (REC_KEY, USER_ID, NAME, EMAIL_ADDR) VALUES (3, 'BUYER', 'Buyer', 'buyer@localhost')");
    }

    @Before
    public void forgetMails() throws Exception {
        // Emptying both stores means getReceivedMessages()[0] and the single expected EP_MAIL row
        // can only come from the test now running.
        greenMail.purgeEmailFromAllMailboxes();
        execute("DELETE FROM EP_MAIL");
    }

    @AfterClass
    public static void stopMailServer() {
        greenMail.stop();
    }

    @Test
    public void aReplySentIsMailedAndLogged() throws Exception {
        // The mail replied to came from user2@localhost to ADMIN, so the reply is expected to go
        // back to user2@localhost with "RE: " before the subject.
        final EpMail epMail = new EpMail(new BigDecimal(7));
        epMail.setFromUserId("user2@localhost");
        epMail.setToList("ADMIN");
        epMail.setSubject("Stock count");
        epMail.setMessage("Please count the stock.");
        // The handler is registered before composeMail is queued, so it is in place when the modal
        // dialog shows; it only presses Send.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {

            @Override
            public void handle(JDialog dialog) throws Exception {
                click(dialog, "Send");
            }
        });
        // invokeLater keeps the test thread free: the modal dialog blocks the event thread inside
        // composeMail until it closes.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                Start.composeMail(epMail, MailCompositionView.OPEN_TYPE_REPLY);
            }
        });
        // Waits up to 20 seconds for one message to arrive.
        assertTrue(greenMail.waitForIncomingEmail(20000, 1));
        final MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("RE: Stock count", message.getSubject());
        assertEquals("user2@localhost", message.getAllRecipients()[0].toString());
        // the stand-in logs the mail as sent once the mail server has taken it
        final long end = System.currentTimeMillis() + 20000;
        // Polls every 100 ms for up to 20 seconds; when time runs out the loop just ends, and the
        // assertion below then fails showing the rows actually logged.
        while (System.currentTimeMillis() < end && query("SELECT REC_KEY FROM EP_MAIL WHERE STATUS_FLG = 'S'").isEmpty()) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList(Arrays.asList("ADMIN", "user2@localhost", "RE: Stock count", "S")),
                query("SELECT FROM_USER_ID, TO_LIST, SUBJECT, STATUS_FLG FROM EP_MAIL"));
    }

    @Test
    public void aNewMailToAUserPickedIsMailedToTheUsersAddressAndLogged() throws Exception {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                Start.composeMail(null, MailCompositionView.OPEN_TYPE_NEW);
            }
        });
        // Polls until the composition dialog shows, since composeMail runs later on the event
        // thread.
        final JDialog mailDialog = showingDialog("Mail");
        // the picker is modal: To... is clicked later on the event thread, so that this thread
        // works in the picker while it shows
        final AbstractButton toButton = button(mailDialog, "To...");
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                toButton.doClick();
            }
        });
        final JDialog picker = showingDialog("To...");
        // Reads the three picker rows; the order ADMIN, BUYER, CLERK is part of what is checked.
        final List<String> userIds = column(picker, "userId", 3);
        assertEquals(Arrays.asList("ADMIN", "BUYER", "CLERK"), userIds);
        // Ticks the unnamed check-box column in CLERK's row, which is row 2 given the order
        // asserted above.
        setCell(picker, "", userIds.indexOf("CLERK"), Boolean.TRUE);
        click(picker, "OK");
        onEventThread(new Runnable() {

            @Override
            public void run() {
                // Every editable text field gets "Count", which the assertions below expect as the
                // subject; fields that are not editable keep their values.
                for (JTextField textField : components(mailDialog, JTextField.class)) {
                    if (textField.isEditable()) {
                        textField.setText("Count");
                    }
                }
                components(mailDialog, JTextArea.class).get(0).setText("Please count bin 4.");
            }
        });
        click(mailDialog, "Send");

        assertTrue(greenMail.waitForIncomingEmail(20000, 1));
        assertEquals(1, greenMail.getReceivedMessages().length);
        final MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("Count", message.getSubject());
        // The recipient is CLERK's EMAIL_ADDR from EP_USER, while TO_LIST below logs the user ID
        // CLERK.
        assertEquals("[clerk@localhost]", Arrays.toString(message.getAllRecipients()));
        assertEquals(Arrays.asList(Arrays.asList("ADMIN", "CLERK", "Count", "S")),
                query("SELECT FROM_USER_ID, TO_LIST, SUBJECT, STATUS_FLG FROM EP_MAIL"));
    }

    /**
     * The dialog of the title once it shows (waits up to ten seconds).
     */
    private static JDialog showingDialog(String title) throws Exception {
        // 100 tries with 100 ms sleeps give roughly ten seconds.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(100);
        }
        // An AssertionError makes JUnit report the missing dialog as a test failure.
        throw new AssertionError("no dialog " + title);
    }
}
