/*
 * Setup opens the database and application server and starts an FTP server rooted in a temporary
 * folder. It points the shared launch path at another temporary folder that has a report
 * subfolder, and seeds a shop whose mall FTP address, user and password are those of the local
 * server. The tests open MALLFTPFILE, search, click File to FTP and then check the uploaded file,
 * the dialog messages and MALL_FTP_LOG. The two static fields carry the server and its root folder
 * from setup to the tests and to the stop in stopFtpServer.
 */
package com.solrolin.app.mallftpfile;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.ftpAddress;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.startFtpServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mall file enquiry opened as the start opens it: Search lists today's lines of the location's
 * shop, and File to FTP uploads them as one file to the shop's mall FTP server
 * (a real one on this machine) and logs the sending.
 */
public class MALLFTPFILETest {

    /**
     * This is started in setUpDatabase and stopped once every test of the class has run.
     */
    private static FtpServer ftpServer;

    /**
     * Uploads land in this root folder, and the first test reads the file from it.
     */
    private static File ftpHome;

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mallftpfile");
        startApplicationServer();
        ftpHome = Files.createTempDirectory("mallftp").toFile();
        ftpServer = startFtpServer(ftpHome, "mall", "secret");
        final File launchPath = Files.createTempDirectory("launch").toFile();
        // The report subfolder exists before the launch path is handed to EpbSharedObjects.
        new File(launchPath, "report").mkdir();
        EpbSharedObjects.setApplicationLaunchPath(launchPath);
        // A slash is appended to the server's address. The user and password match those the
        // server was started with.
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, ORG_ID, LOC_ID, MALL_FTP_ADDR, MALL_FTP_USER, MALL_FTP_PWD, MALL_FTP_ID) VALUES (1, 'S1', '01', '01', ?, 'mall', 'secret', 'M1')", ftpAddress(ftpServer) + "/");
        final Date today = BusinessUtility.today();
        // One day before today in milliseconds is 24 × 3600 × 1000 = 86,400,000. The L keeps the
        // product in long arithmetic.
        final Date yesterday = new Date(today.getTime() - 24L * 3600 * 1000);
        // Only rows 1 and 2 are shop S1 and dated today. Row 3 is shop S2 and row 4 is
        // yesterday's.
        Object[][] rows = {{1, "S1", "01", today, "LINE1"}, {2, "S1", "01", today, "LINE2"}, {3, "S2", "01", today, "OTHER SHOP"},
            {4, "S1", "01", yesterday, "YESTERDAY"}};
        for (Object[] row : rows) {
            execute("INSERT INTO MALLFTPFILE (REC_KEY, SHOP_ID, ORG_ID, DOC_DATE, FILE_LINE, FILE_NAME, USER_ID) VALUES (?, ?, ?, ?, ?, 'sales.txt', 'ADMIN')", row);
        }
    }

    @AfterClass
    public static void stopFtpServer() {
        ftpServer.stop();
    }

    @Test
    public void fileToFtpUploadsTheLinesOfTheSearchAndLogsIt() throws Exception {
        final Container view = open("MALLFTPFILE").getApplicationView();
        click(view, "Search");
        // Comparing as sorted sets ignores the order in which the rows are listed.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
        dialogMessages();
        click(view, "File to FTP");
        final File uploaded = new File(ftpHome, "sales.txt");
        assertTrue(uploaded.isFile());
        // Each line is followed by CR LF, and LINE1 comes before LINE2.
        assertEquals("LINE1\r\nLINE2\r\n", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        assertTrue(dialogMessages().contains("File sent"));
        assertEquals(Arrays.asList(Arrays.asList("01", "S1", "M1", "sales.txt", "ADMIN")),
                query("SELECT ORG_ID, SHOP_ID, MALL_FTP_ID, MALL_FTP_FILE_NAME, CREATE_USER_ID FROM MALL_FTP_LOG"));
    }

    @Test
    public void aFileNotWrittenToTheLocalFolderIsNotReportedAsSent() throws Exception {
        // The folder named missing is never created inside the new temporary folder.
        final File missingFolder = new File(Files.createTempDirectory("mallfolder").toFile(), "missing");
        // Location 01 gets two settings: FTPCONT set to N, and TMPFILE pointing at the folder that
        // does not exist.
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('MALLFTPFILE', '01', 'FTPCONT', 'N'), ('MALLFTPFILE', '01', 'TMPFILE', ?)", missingFolder.getPath());
        try {
            final Container view = open("MALLFTPFILE").getApplicationView();
            click(view, "Search");
            column(view, "recKey", 2);
            // The log keys are taken before the click, so the equality check below shows that no
            // log row was added.
            final List<List<String>> logs = query("SELECT REC_KEY FROM MALL_FTP_LOG");
            dialogMessages();
            click(view, "File to FTP");
            assertFalse(dialogMessages().contains("File sent"));
            assertEquals(logs, query("SELECT REC_KEY FROM MALL_FTP_LOG"));
        } finally {
            // The settings are removed even if the test fails, so the other test runs without
            // them.
            execute("DELETE FROM EP_APP_SETTING_LOC WHERE APP_CODE = 'MALLFTPFILE'");
        }
    }
}
