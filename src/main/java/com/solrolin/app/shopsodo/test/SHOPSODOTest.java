/*
 * Starts the SHOPSODO application on its own in a Swing frame, for trying it outside the full
 * shell. It sets the look and feel and points the web-service consumer at a fixed endpoint. It
 * then fills EpbSharedObjects with site, organisation, location, user, charset, home name,
 * transfer endpoint and launch path. After that it builds and registers the frame and desktop
 * pane, launches the application and prints its outputs.
 */
package com.solrolin.app.shopsodo.test;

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

class SHOPSODOTest {

    public static void main(String[] args) {

        try {
            // A failure here is logged and shown, and startup carries on with whatever look and
            // feel was already set.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            Logger.getLogger(SHOPSODOTest.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");

        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl("http://203.0.113.10:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        final JFrame JF = new JFrame();
        final  JDesktopPane desktop = new JDesktopPane();
        // Desktop and frame are registered with EpbSharedObjects before callEpbApplication runs
        // below.
        EpbSharedObjects.setApplicationDesktop(desktop);
        EpbSharedObjects.setShellFrame(JF);
        
        JF.getContentPane().add(desktop);
        JF.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JF.setPreferredSize(new Dimension(1024, 768));
        JF.pack();
        JF.setLocationRelativeTo(null);

        Map<String, Object> parameterMap = new HashMap<String, Object>();
        
        // Launched with an empty parameter map and null as the third argument.
        EpbApplication ae =     EpbApplicationUtility.callEpbApplication("SHOPSODO", parameterMap, null);
        JF.setVisible(true);
        // Prints whatever outputs the application object reports at this point to standard output.
        System.out.println(ae.getOutputs());
    }
}
