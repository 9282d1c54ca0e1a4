/*
 * Lets a user pick local files and upload them over FTP into a server folder chosen from a list
 * built from stored settings. The constructors build the Swing components first and then read the
 * server URL, credentials and size limit, filling the path combo box from them. Select File
 * filters the chosen files into m_selectedFiles. Report and Picture preset the target path. Upload
 * configures the shared EpbFtpClient with the credentials and chosen path, connects on the calling
 * thread, and then sends each selected file on a background thread, while the client reports
 * progress back through the FtpListener callbacks.
 */
package com.bririren.ftp.ui;

import com.bririren.ftp.EpbFtpClient;
import com.bririren.ftp.FileCheck;
import com.bririren.ftp.FtpEvent;
import com.bririren.ftp.FtpListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * Implements FtpListener so the EpbFtpClient it owns can drive the progress bar; the dialog
 * registers itself as that client's listener in initFtpClient.
 */
public class FtpProgressDlg2 extends javax.swing.JDialog implements FtpListener{
    /**
     * Shared by both upload paths: credentials, URL and the current local and remote file names
     * stay set on it between calls.
     */
    private EpbFtpClient epbFtpClient = new EpbFtpClient();
    /**
     * Normalized target folder built by initFtpClient: upper-cased, with "FTP:" removed and a
     * trailing slash added.
     */
    private String ftpSitePath;
    /**
     * Starts true and is set to false only when the background thread in upload() catches a
     * throwable.
     */
    private boolean bSuceed = true;

    private String m_DB_ID="";
    /**
     * Upload size limit in kilobytes, where 0 means no limit; with 500, files longer than 512000
     * bytes are refused at selection time.
     */
    private long m_FTP_FILESIZE=0;
    private String m_FTP_URL="";
    private String m_FTP_User="";
    private String m_FTP_Password="";
    /**
     * Combo entry for the Picture button to select, filled in by getFTPSetting.
     */
    private String m_Picture_Ftp="";
    /**
     * Combo entry for the Report button to select, filled in by getFTPSetting.
     */
    private String m_Report_Ftp="";
    /**
     * Files accepted by the last file choice, uploaded in this order by the Upload button.
     */
    private ArrayList<File> m_selectedFiles=new ArrayList<File>();

    /** Reads the FTP settings and fills the list of target paths */
    private void getFTPSetting(){
        m_DB_ID=EpbSharedObjects.getDbId();
        m_FTP_FILESIZE = 0;
        // A null or empty setting keeps the limit at 0 (no limit); a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        String fileSize = EpbCommonQueryUtility.getSetting("SYNFTP_FILESIZE");
        if (fileSize != null && !"".equals(fileSize)) {
            m_FTP_FILESIZE = Long.parseLong(fileSize);
        }
        System.out.println("m_FTP_FILESIZE="+m_FTP_FILESIZE);
        m_FTP_URL=EpbCommonQueryUtility.getSetting("SYNFTP_SERVER");
        if(!m_FTP_URL.equals("") && !m_FTP_URL.substring(m_FTP_URL.length()-1, m_FTP_URL.length()).equals("/")){
            m_FTP_URL=m_FTP_URL+"/";
        }
        m_FTP_User=EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_USER");
        m_FTP_Password=EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_PWD");
        System.out.println("m_FTP_URL="+m_FTP_URL);
        System.out.println("m_FTP_User="+m_FTP_User);
        // Clearing first leaves the list with exactly the entries added below, even if this method
        // runs again.
        cmbFTP_Path.removeAllItems();
        //REPORT
        String sPath=m_FTP_URL+"REPORT";
        // The first entry doubles as the Report button's target.
        m_Report_Ftp=sPath;
        cmbFTP_Path.addItem(sPath);
        // Per-database variants append the id from EpbSharedObjects, e.g. "REPORT_" followed by
        // that id.
        sPath=m_FTP_URL+"REPORT"+"_"+m_DB_ID;
        cmbFTP_Path.addItem(sPath);

        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell";
        cmbFTP_Path.addItem(sPath);
        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/lib";
        cmbFTP_Path.addItem(sPath);
        //picture
        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/picture";
        // Remembered so the Picture button can select this entry.
        m_Picture_Ftp=sPath;
        cmbFTP_Path.addItem(sPath);

        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/appcfg/default/lib";
        cmbFTP_Path.addItem(sPath);
        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/appcfg/default/app";
        cmbFTP_Path.addItem(sPath);
        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/appcfg/default/common";
        cmbFTP_Path.addItem(sPath);
        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/classes/com/bririren/pst/entity";
        cmbFTP_Path.addItem(sPath);
        sPath=m_FTP_URL+"PATCH_ASP/"+m_DB_ID+"/NORMAL/Shell/classes/com/bririren/beans";
        cmbFTP_Path.addItem(sPath);
    }
    public FtpProgressDlg2(java.awt.Frame parent, boolean modal) {
        // initComponents must run before getFTPSetting, because the latter fills cmbFTP_Path,
        // which initComponents creates.
        super(parent, modal);
        initComponents();
        getFTPSetting();
    }

    public FtpProgressDlg2(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        getFTPSetting();
    }
    /** Creates new form FtpProgressDlg2 */
    public FtpProgressDlg2() {
        initComponents();
        getFTPSetting();
    }

    /** Creates new form FtpProgressDlg2 */
    public FtpProgressDlg2(java.awt.Frame parent, String userName, String passWord, String fileName) {
        initComponents();
        getFTPSetting();
    }

    /**
     * Uploads a single file in a background thread.
     * @param localFileName local path of the file
     * @param remoteFileName file name on the server
     * @param fileSize maximum of the progress bar
     * @return false when no local file name is given or the connection fails, otherwise the
     *         current success flag
     */
    public boolean upload(String localFileName, String remoteFileName, int fileSize) {
        // An empty local name closes the dialog and reports failure without touching the client.
        if (localFileName.length() <= 0) {
            exitDialog();
            return false;
        }
        epbFtpClient.setFileName(localFileName);
        epbFtpClient.setRemoteFileName(remoteFileName);

        // Progress values from the client are measured against this maximum, so fileSize should be
        // in the same units the client reports.
        progressBar.setMaximum(fileSize);
        // Connecting happens on the calling thread, and a failed connect returns false at once.
        // Only the transfer itself runs in the background.
        if (this.epbFtpClient.connect()) {
            //start to upload
            Thread thread = new Thread() {
                public void run() {
                    try {
                        // A false result ends the thread quietly and leaves the dialog open, with
                        // no message.
                        if (!epbFtpClient.uploadFile()) {
                            return;
                        }
                        // Confirmation is shown before the dialog is disposed.
                        JOptionPane.showMessageDialog(rootPane, "Upload successfully.");
                        exitDialog();
                    } catch (Throwable throwable) {
                        // Throwables are logged at the globally configured level, shown to the
                        // user, and recorded in bSuceed.
                        java.util.logging.Logger.getLogger(getClass().getName()).log(
                                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);

                        bSuceed = false;
                    }
                }
            };
            thread.start();
        } else {
            return false;
        }
        return bSuceed;
    }

    public void initFtpClient(String userName, String passWord, String URL) {
        // The list of chosen files turns red once an upload is being set up.
        localFile.setForeground(Color.RED);
        epbFtpClient.setUserName(userName);
        epbFtpClient.setPassWord(passWord);
        ftpSitePath = URL.toUpperCase().replace("FTP:", "");
        if (!ftpSitePath.endsWith("/")) {
            ftpSitePath = ftpSitePath + "/";
        }
        epbFtpClient.setURL(ftpSitePath);
        epbFtpClient.addFtpListener(this);
        java.awt.Dimension screenSize =
                java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - 600) / 2, (screenSize.height - 300) / 2);
    }

    public void uploadProgressValueChanged(FtpEvent ftpe) {
        // The event carries its value as a string, so a non-numeric value throws
        // NumberFormatException. With a maximum of 2000 and a value of 500, getPercentComplete
        // gives 0.25, which rounds to the label "25 %".
        progressBar.setValue(Integer.parseInt(ftpe.getUploadProgressValue()));
        int proc = (int) Math.round(progressBar.getPercentComplete() * 100);
        progressBar.setString(proc + " %");
        progressBar.repaint();
    }

    public void downloadProgressValueChanged(FtpEvent ftpe) {
        // Same calculation as for uploads, fed by the download progress value instead.
        progressBar.setValue(Integer.parseInt(ftpe.getDownloadProgressValue()));
        int proc = (int) Math.round(progressBar.getPercentComplete() * 100);
        progressBar.setString(proc + " %");
        progressBar.repaint();
    }

    /**
     * Called when the local name or list is empty and after a successful single-file upload.
     */
    public void exitDialog() {
        this.dispose();
    }

    private void doOpenFileButtonActionPerformed(){
        // The previous selection is dropped before the chooser opens.
        this.m_selectedFiles.clear();
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setMultiSelectionEnabled(true);
        fc.setDialogTitle("Choose file...");        
        int result = fc.showOpenDialog(this);
        File[] files=null;
        if (result == JFileChooser.APPROVE_OPTION) {
            files = fc.getSelectedFiles();
        }
        if (files != null) {
            String sFiles="";
            for (File file : files) {
                String fileName = file.getName();
                // Names rejected by FileCheck.checkString are skipped without a message.
                if(FileCheck.checkString(fileName)){
                    // The limit is compared in bytes: with a 100 KB setting, a 150000-byte file is
                    // over 102400, so it is reported and left out, and the loop moves on.
                    if(m_FTP_FILESIZE!=0 && m_FTP_FILESIZE*1024<file.length()){
                        JOptionPane.showMessageDialog(rootPane, "File size is too big than "+m_FTP_FILESIZE+"kb"+" "+file.getAbsolutePath());
                        continue;
                    }
                    m_selectedFiles.add(file);
                    // Accepted paths are joined with CRLF, giving one absolute path per line in
                    // the text area.
                    if("".equals(sFiles)){
                        sFiles=file.getAbsolutePath();
                    }else{
                        sFiles=sFiles+"\r\n"+file.getAbsolutePath();
                    }
                    
                }
            }
            // Updated only when the chooser returned files; after a cancel the text area keeps its
            // previous content.
            this.localFile.setText(sFiles);
        }
    }


     private void doReportButtonActionPerformed() {                                          
        // Selects the stored report path in the combo box; the Upload button later reads that
        // selection.
        this.cmbFTP_Path.setSelectedItem(m_Report_Ftp);
    }                      

    private void doPictureButtonActionPerformed() {
        this.cmbFTP_Path.setSelectedItem(m_Picture_Ftp);
    }

    private void doUploadButtonActionPerformed() {
        // Emptiness is judged from the text area's text; an empty area closes the dialog instead
        // of uploading.
        if (localFile.getText().length() <= 0) {
            exitDialog();
            return;
        }        
        // Credentials come from the settings and the folder from the combo's current item. Because
        // the combo is editable, a typed path is used as well.
        initFtpClient(m_FTP_User, m_FTP_Password, cmbFTP_Path.getSelectedItem().toString());
        // If connect returns false, nothing further happens and no message is shown.
        if (this.epbFtpClient.connect()) {
            //start to upload
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Files go one after another over the same client; each is stored under
                        // its bare file name inside the chosen folder.
                        for(File item:m_selectedFiles){
                            System.out.println("Begin to upload "+item.getAbsolutePath());
                            localFileLoading.setText(item.getAbsolutePath());
                            epbFtpClient.setFileName(item.getAbsolutePath());
                            epbFtpClient.setRemoteFileName(item.getName());
                            // The bar is reset per file so its maximum matches that file's byte
                            // length.
                            progressBar.setMaximum((int)item.length());
                            progressBar.setValue(0);
                            // The first failed file stops the loop; any remaining files are not
                            // sent and no success message appears.
                            if (!epbFtpClient.uploadFile()) {
                                return;
                            }
                        }
                        // Cleared only after every file has been sent without a failure.
                        localFileLoading.setText("");
                        JOptionPane.showMessageDialog(rootPane, "Upload successfully.");
                    } catch (Throwable throwable) {
                        // Any throwable from a transfer is logged, shown to the user, and ends the
                        // loop.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            thread.start();
        } 
    }

    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        progressBar = new javax.swing.JProgressBar();
        dualLabel2 = new javax.swing.JLabel();
        cmbFTP_Path = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        localFile = new javax.swing.JTextArea();
        localFileLoading = new javax.swing.JTextField();
        openFileButton = new javax.swing.JButton();
        reportButton = new javax.swing.JButton();
        pictureButton = new javax.swing.JButton();
        uploadButton = new javax.swing.JButton();

        // Closing the window disposes the dialog rather than hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Upload File");
        setResizable(false);

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );

        // Placeholder text, replaced by the first progress event.
        progressBar.setString("10%");

        // Editable so a folder that is not in the generated list can be typed in.
        cmbFTP_Path.setEditable(true);

        localFile.setColumns(20);
        localFile.setRows(5);
        jScrollPane1.setViewportView(localFile);

        // Read-only field that shows the file currently being sent.
        localFileLoading.setEditable(false);

        openFileButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        openFileButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/open.gif"))); // NOI18N
        openFileButton.setText("Select File");
        openFileButton.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        openFileButton.setPreferredSize(new java.awt.Dimension(110, 23));
        // Each button handler delegates to a private do* method that holds the actual behaviour.
        openFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openFileButtonActionPerformed(evt);
            }
        });

        reportButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        reportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/changeFolder.png"))); // NOI18N
        reportButton.setLabel("Report");
        reportButton.setPreferredSize(new java.awt.Dimension(90, 23));
        reportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reportButtonActionPerformed(evt);
            }
        });

        pictureButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pictureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/changeFolder.png"))); // NOI18N
        pictureButton.setText("Picture");
        pictureButton.setPreferredSize(new java.awt.Dimension(90, 23));
        pictureButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pictureButtonActionPerformed(evt);
            }
        });

        uploadButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        uploadButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/openfromserver.png"))); // NOI18N
        uploadButton.setText("Upload");
        uploadButton.setPreferredSize(new java.awt.Dimension(90, 23));
        uploadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                uploadButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 789, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(cmbFTP_Path, GroupLayout.PREFERRED_SIZE, 789, GroupLayout.PREFERRED_SIZE)
                        .addComponent(localFileLoading, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 785, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 866, GroupLayout.PREFERRED_SIZE)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(openFileButton, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(reportButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pictureButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(uploadButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(43, 43, 43)
                                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // Gives the four action buttons a common width.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {openFileButton, pictureButton, reportButton, uploadButton});
        // Gives the path box, file list, current-file field and progress bar a common width.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {cmbFTP_Path, jScrollPane1, localFileLoading, progressBar});
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(openFileButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(reportButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pictureButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(uploadButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(61, 61, 61)
                        .addComponent(dualLabel2))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cmbFTP_Path, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(localFileLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to its components' preferred sizes; setResizable(false) above keeps it
        // at that size.
        pack();
    }//GEN-END:initComponents

private void openFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openFileButtonActionPerformed
    // Delegates to doOpenFileButtonActionPerformed.
    doOpenFileButtonActionPerformed();
}//GEN-LAST:event_openFileButtonActionPerformed

private void uploadButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_uploadButtonActionPerformed
    // Delegates to doUploadButtonActionPerformed.
    doUploadButtonActionPerformed();
}//GEN-LAST:event_uploadButtonActionPerformed

private void reportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_reportButtonActionPerformed
    // Delegates to doReportButtonActionPerformed.
    doReportButtonActionPerformed();
}//GEN-LAST:event_reportButtonActionPerformed

private void pictureButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pictureButtonActionPerformed
    // Delegates to doPictureButtonActionPerformed.
    doPictureButtonActionPerformed();
}//GEN-LAST:event_pictureButtonActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event thread with a new, never-shown frame as its modal parent.
        // Closing the dialog ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FtpProgressDlg2 dialog = new FtpProgressDlg2(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                // As the dialog is modal, this call blocks until the dialog closes.
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel buttonPanel;
    /**
     * Target folder list built by getFTPSetting; its selected item is read when Upload is pressed.
     */
    private javax.swing.JComboBox cmbFTP_Path;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Newline-separated absolute paths of the accepted files; its text decides whether Upload
     * proceeds.
     */
    private javax.swing.JTextArea localFile;
    /**
     * Path of the file being transferred, cleared after a full successful run.
     */
    private javax.swing.JTextField localFileLoading;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton openFileButton;
    public javax.swing.JButton pictureButton;
    /**
     * Updated by the two FtpListener callbacks, with the label text set to a rounded percentage.
     */
    public javax.swing.JProgressBar progressBar;
    public javax.swing.JButton reportButton;
    public javax.swing.JButton uploadButton;
    // End of variables declaration//GEN-END:variables
 

}
