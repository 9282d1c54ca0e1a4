/*
 * Launches the PINVBSCHING application by hand, outside the shell. It sets the look and feel and
 * points the web service consumer at a server. It fills EpbSharedObjects with a fixed session and
 * builds a desktop frame. Then it calls the application with an empty input map and prints its
 * outputs.
 */
package com.solrolin.app.pinvbsching.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * <p>Title: Testing DEMOCODE - PINVBSCHING </p>
 */
@SuppressWarnings("all")
class PINVBSCHINGTest {

    public static void main(String args[]) {
        //
        //  Set look and feel style
        //
        try {
            // If setLookAndFeel throws, the two date-picker UI entries are skipped as well; the
            // error is logged and shown, and startup continues.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

            UIManager.put("MonthViewUI", "com.bririren.tls.customization.AdvancedMonthViewUI");
            UIManager.put("DatePickerUI", "com.bririren.tls.customization.AdvancedDatePickerUI");
        } catch (Exception e) {
            Logger.getLogger(PINVBSCHINGTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }

        //
        //  Set Web Server site
        //
        EpbWebServiceConsumer.redirect("http://203.0.113.15:8080/EPB_AP_EPBSH/EPB_AP?wsdl");
        //
        //  Prepare EpbSharedObjects for testing
        //
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("19");
        EpbSharedObjects.setOrgId("04");
        EpbSharedObjects.setLocId("03");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBSH");
        //
        // Configure transfer webservice host
        //
        EpbSharedObjects.setTransferWsdl("http://203.0.113.15:8080/EPB_TRANS_EPBSH/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("D:\\EPBrowser\\EPBSH\\Shell"));
        //
        //  Initial all required components
        //
        JFrame rootFrame = new JFrame();
        JDesktopPane rootPane = new JDesktopPane();

        // The desktop and frame are registered as shared objects before the application is called
        // below.
        EpbSharedObjects.setApplicationDesktop(rootPane);
        EpbSharedObjects.setShellFrame(rootFrame);
        rootFrame.getContentPane().add(rootPane);
        rootFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        rootFrame.setPreferredSize(new Dimension(1024, 768));
        // pack sizes the frame to its 1024 by 768 preferred size, and a null location centers it
        // on the screen.
        rootFrame.pack();
        rootFrame.setLocationRelativeTo(null);

        // The empty map passes no inputs to the application.
        Map<String, Object> inputs = new HashMap<>();
        EpbApplication application = EpbApplicationUtility.callEpbApplication("PINVBSCHING", inputs, null);

        rootFrame.setVisible(true);
        // Outputs are read as soon as callEpbApplication returns, after the frame is shown.
        System.out.println(application.getOutputs());
    }
}
