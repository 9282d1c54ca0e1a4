/*
 * Runs the POSN application on its own in a Swing window. It sets the web-service endpoint and the
 * shared session values, then builds a 1024x768 frame around a desktop pane. It calls the
 * application with an empty parameter map and prints the outputs it returns.
 */
package com.solrolin.app.posn.test;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

class POSNTest {
	
	public static void main(String[] args){
		EpbWebServiceConsumer.redirect("http://192.168.1.15:8080/EPB_AP_EPBSH/EPB_AP?wsdl");

		EpbSharedObjects.setDbType(1);
		EpbSharedObjects.setSiteNum("82");
		EpbSharedObjects.setOrgId("04");
		EpbSharedObjects.setLocId("03");
		EpbSharedObjects.setUserId("Admin");
		EpbSharedObjects.setCharset("eng");
		EpbSharedObjects.setHomeName("EPBSH");
		EpbSharedObjects.setTransferWsdl("http://192.168.1.15:8080/EPB_TRANS_EPBSH/EPB_TRANS?wsdl");
		EpbSharedObjects.setApplicationLaunchPath(new File("D:\\EPBrowser\\EPBSH\\Shell"));

		
        JFrame frame = new JFrame();
        JDesktopPane desktopPane = new JDesktopPane();
        // The desktop pane and frame are stored in the shared objects before the application is
        // called, so that call already sees them.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024,768));
        frame.pack();
        frame.setLocationRelativeTo(null);
        
		Map<String, Object> parameters = new HashMap<String,Object>();
		// Empty parameters; the third argument is passed as null.
		EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("POSN", parameters, null);
		// The frame is shown only after the application call returns.
		frame.setVisible(true);

		System.out.println(epbApplication.getOutputs());
	}
	
	  
}
