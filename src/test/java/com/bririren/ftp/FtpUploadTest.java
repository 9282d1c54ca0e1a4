package com.bririren.ftp;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.ftpAddress;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.startFtpServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririren.ftp.report.FtpReportUpload;
import com.bririren.ftp.ui.FtpProgressDlg;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.bririren.start.Start;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Uploads to a real FTP server on this machine (Apache FtpServer): from the progress dialog, and
 * of the report folder through the transfer service (its stand-in); a wrong password is answered
 * with the client's message.
 */
public class FtpUploadTest {

    /**
     * Shared by all tests of the class and stopped once after them.
     */
    private static FtpServer ftpServer;

    /**
     * The server user's home; tests read uploaded files here and create remote folders here.
     */
    private static File ftpHome;

    @BeforeClass
    public static void setUpServers() throws Exception {
        openDatabase("ftp");
        ftpHome = Files.createTempDirectory("ftp").toFile();
        ftpServer = startFtpServer(ftpHome, "shell", "secret");
        final ServerSocket serverSocket = new ServerSocket(0);
        final int port = serverSocket.getLocalPort();
        serverSocket.close();
        // Both transfer properties are set before startTransferStandIn, and the shared objects are
        // filled again after them.
        System.setProperty(Start.SETTING_TRANSFER_WSDL, "http://127.0.0.1:" + port + "/EPB_TRANS/EPB_TRANS?wsdl");
        System.setProperty(Start.SETTING_TRANSFER_STANDIN, "stubs.trans.EpbTransferServiceStandIn");
        Start.startTransferStandIn();
        Start.fillSharedObjects();
        // The pattern also removes the _USER and _PWD rows, so each of the three settings exists
        // once, with keys 9001 to 9003.
        execute("DELETE FROM EP_SYS_SETTING WHERE SET_ID LIKE 'SYNFTP_SERVER%'");
        execute("INSERT INTO EP_SYS_SETTING (REC_KEY, SET_ID, SET_STRING) VALUES (9001, 'SYNFTP_SERVER', ?)", "ftp://" + ftpAddress(ftpServer));
        execute("INSERT INTO EP_SYS_SETTING (REC_KEY, SET_ID, SET_STRING) VALUES (9002, 'SYNFTP_SERVER_USER', 'shell')");
        execute("INSERT INTO EP_SYS_SETTING (REC_KEY, SET_ID, SET_STRING) VALUES (9003, 'SYNFTP_SERVER_PWD', 'secret')");
    }

    @AfterClass
    public static void stopFtpServer() {
        ftpServer.stop();
    }

    @Test
    public void theProgressDialogUploadsTheFile() throws Exception {
        final File localFile = File.createTempFile("stock", ".txt");
        // "COUNTED 12" is ten bytes, the size expected from both getFileSize calls below.
        Files.write(localFile.toPath(), "COUNTED 12".getBytes(StandardCharsets.UTF_8));
        // Drains earlier messages so that only this upload's message is awaited.
        dialogMessages();
        final FtpProgressDlg ftpProgressDlg = new FtpProgressDlg();
        ftpProgressDlg.initFtpClient("shell", "secret", "ftp://" + ftpAddress(ftpServer));
        assertTrue(ftpProgressDlg.upload(localFile.getAbsolutePath(), "stock.txt", (int) localFile.length()));
        final File uploaded = new File(ftpHome, "stock.txt");
        // Blocks until the success message shows (up to twenty seconds) before the file's contents
        // are read.
        waitForMessage("Upload successfully.");
        assertEquals("COUNTED 12", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        // The bar ends at its maximum: value times 100 over maximum gives 100.
        assertEquals(100, ftpProgressDlg.progressBar.getValue() * 100 / ftpProgressDlg.progressBar.getMaximum());
        final EpbFtpClient epbFtpClient = new EpbFtpClient("shell", "secret", "//" + ftpAddress(ftpServer) + "/");
        assertTrue(epbFtpClient.connect());
        assertEquals(10, EpbFtpClient.getFileSize(epbFtpClient.getFtpClient(), "stock.txt"));
        assertEquals(10, epbFtpClient.getFileSize("stock.txt"));
        epbFtpClient.disconnect();
    }

    @Test
    public void aFailedUploadIsNotReportedAsStored() throws Exception {
        final File localFile = File.createTempFile("stock", ".txt");
        Files.write(localFile.toPath(), "COUNTED 12".getBytes(StandardCharsets.UTF_8));
        dialogMessages();
        final FtpProgressDlg wrongPassword = new FtpProgressDlg();
        wrongPassword.initFtpClient("shell", "wrong", "ftp://" + ftpAddress(ftpServer));
        // The upload with the wrong password must report failure.
        assertFalse(wrongPassword.upload(localFile.getAbsolutePath(), "stock.txt", (int) localFile.length()));
        // the server has no folder "missing", so it refuses the file
        final FtpProgressDlg ftpProgressDlg = new FtpProgressDlg();
        ftpProgressDlg.initFtpClient("shell", "secret", "ftp://" + ftpAddress(ftpServer));
        // The result is not checked here; only the messages are.
        ftpProgressDlg.upload(localFile.getAbsolutePath(), "missing/stock.txt", (int) localFile.length());
        final List<String> messages = new ArrayList<String>();
        // Collects for the full three seconds rather than stopping at the first message, since the
        // test asserts that the success message is absent.
        final long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            messages.addAll(dialogMessages());
            Thread.sleep(100);
        }
        assertFalse(messages.isEmpty());
        assertFalse(messages.contains("Upload successfully."));
    }

    @Test
    public void aFailedDownloadIsNotReportedAsDone() throws Exception {
        final FtpProgressDlg ftpProgressDlg = new FtpProgressDlg(true);
        // The remote name is set before the client is initialised; no such file exists in the home
        // folder.
        ftpProgressDlg.setRemoteFileName("missing.txt");
        ftpProgressDlg.initFtpClient("shell", "secret", "ftp://" + ftpAddress(ftpServer));
        final File localFile = File.createTempFile("missing", ".txt");
        // The next dialog of the program's own is the file chooser that Download opens; the
        // handler picks the local file and approves it.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(localFile);
                fileChooser.approveSelection();
            }
        });
        dialogMessages();
        click(ftpProgressDlg.getContentPane(), "Download");
        final List<String> messages = new ArrayList<String>();
        final long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            messages.addAll(dialogMessages());
            Thread.sleep(100);
        }
        // The client's MSG_ID_2 must be among the messages, and the success message must not.
        assertTrue(messages.contains(EpbFtpClient.MSG_ID_2));
        assertFalse(messages.contains("Download successfully."));
    }

    @Test
    public void theReportFolderIsUploadedThroughTheTransferService() throws Exception {
        // A launch folder whose report/temp subfolder holds sales.jasper, the file expected on the
        // server.
        final File launchPath = Files.createTempDirectory("launch").toFile();
        final File reportTemp = new File(launchPath, "report/temp");
        reportTemp.mkdirs();
        Files.write(new File(reportTemp, "sales.jasper").toPath(), "REPORT".getBytes(StandardCharsets.UTF_8));
        EpbSharedObjects.setApplicationLaunchPath(launchPath);
        // Created ahead under the FTP home, since the server refuses files in folders it lacks.
        final File remoteFolder = new File(ftpHome, "PATCH_ASP/" + EpbSharedObjects.getDbId() + "/NORMAL/SHELL/REPORT");
        remoteFolder.mkdirs();
        assertTrue(new FtpReportUpload().upload());
        assertEquals("REPORT", new String(Files.readAllBytes(new File(remoteFolder, "sales.jasper").toPath()), StandardCharsets.UTF_8));
        // After a successful upload, the local copy is gone from report/temp.
        assertFalse(new File(reportTemp, "sales.jasper").exists());
    }

    @Test
    public void aWrongPasswordIsAnsweredWithTheClientsMessage() throws Exception {
        dialogMessages();
        // With the wrong password connect returns false and the client shows MSG_ID_1.
        assertFalse(new EpbFtpClient("shell", "wrong", "//" + ftpAddress(ftpServer) + "/").connect());
        waitForMessage(EpbFtpClient.MSG_ID_1);
    }

    /**
     * Polls every 100 ms for up to twenty seconds. Each poll drains the recorded messages, so
     * messages read before the one sought are discarded.
     */
    private static void waitForMessage(String message) throws Exception {
        final long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            final List<String> messages = dialogMessages();
            if (messages.contains(message)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message " + message);
    }
}
