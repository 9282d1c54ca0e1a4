/*
 * Runs FTP transfers from a Swing dialog. A caller configures the owned EpbFtpClient through
 * initFtpClient, then either calls upload, downLoad or delete directly or lets the user press the
 * four buttons. Uploads and downloads connect on the calling thread and set the client's local and
 * remote names. They then run uploadFile or downloadFile on a new worker thread, which records
 * failure in shared fields and disposes the dialog on success. The client calls back into the two
 * progress methods, which move the bar. The file-name fields are both inputs to transfers and
 * results read back through the two return methods.
 */
package com.bririren.ftp.ui;

import com.bririren.ftp.EpbFtpClient;
import com.bririren.ftp.FtpEvent;
import com.bririren.ftp.FtpListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Implements FtpListener so the client it owns can push progress to the bar; the listener is
 * registered only by initFtpClient.
 */
public class FtpProgressDlg extends javax.swing.JDialog implements FtpListener{
    
    /**
     * One client per dialog, reused by every connect and transfer here, so names set by one method
     * stay in the client until another call overwrites them.
     */
    private EpbFtpClient epbFtpClient = new EpbFtpClient();
    /**
     * Server-side name, read by the download paths and shown in the label by initFtpClient; an
     * upload worker clears it to empty when the upload fails.
     */
    private String remoteFileName;
    /**
     * Before a download, its value with spaces removed is appended to c:\temp\; afterwards it
     * holds the full path written, or empty after a failed button download.
     */
    private String localFileName;
    /**
     * Set only by the deprecated constructor; decides which buttons stay enabled and whether
     * initFtpClient shows the remote path in the label.
     */
    private boolean bDownload = false;
    /**
     * Normalised server address built by initFtpClient and handed to the client.
     */
    private String ftpSitePath;
    /**
     * Written false by worker threads after a failed transfer and never set back to true, so a
     * failure carries over to later calls on the same dialog.
     */
    private boolean bSuceed = true;
    
    /**
     * Call this before initFtpClient for the download label to show the name, and before the
     * Download or Open From Server buttons, whose handlers call length() on it.
     */
    public void setRemoteFileName(String remoteFileName){
        this.remoteFileName = remoteFileName;
    }
    
    /**
     * Set before downLoad to choose the name of the copy under c:\temp instead of using the remote
     * name.
     */
    public void setLocalFileName(String localFileName){
        this.localFileName = localFileName;
    }
    
    
    /**
     * Builds the components only; no button is disabled, and initFtpClient must still be called
     * before any transfer.
     */
    public FtpProgressDlg(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    
    /**
     * Builds an ownerless, modeless dialog limited to one direction: download mode leaves only
     * Download and Open From Server usable, upload mode leaves only Upload and Open File.
     */
    @Deprecated
    public FtpProgressDlg(boolean bDownload) {
        this.bDownload = bDownload;
        initComponents();
        if(this.bDownload){
            openFileButton.setEnabled(false);
            uploadButton.setEnabled(false);
        }
        else{
            downloadButton.setEnabled(false);
            openFromServerButton.setEnabled(false);
        }
    }
    
    /**
     * Disables all four buttons, for callers that drive transfers through upload, downLoad or
     * delete and use the dialog only to show progress.
     */
    public FtpProgressDlg() {
        initComponents();
        openFileButton.setEnabled(false);
        uploadButton.setEnabled(false);
        downloadButton.setEnabled(false);
        openFromServerButton.setEnabled(false);
    }
    
    /**
     * The parent and credentials are neither stored nor used, and the dialog gets no owner;
     * initFtpClient is still required.
     */
    public FtpProgressDlg(java.awt.Frame parent,String userName,String passWord,String fileName){
        initComponents();
    }
    
    /**
     * Expects initFtpClient to have run. fileSize becomes the bar's maximum, so reported progress
     * is measured against it: with fileSize 4000, a reported value of 1000 shows 25 %.
     */
    public boolean upload(String localFileName,String remoteFileName,int fileSize){
        // An empty local name disposes the dialog and returns false without connecting; a null
        // name throws NullPointerException here instead.
        if (localFileName.length() <= 0) {
            exitDialog();
            return false;
        }
        epbFtpClient.setFileName(localFileName);
        epbFtpClient.setRemoteFileName(remoteFileName);
        progressBar.setMaximum(fileSize);
        // The connection is made on the caller's thread before the worker starts, so a refused
        // connection is known at once and returns false.
        if(epbFtpClient.connect()){
            Thread thread = new Thread() {
                public void run() {
                    try {
                        // uploadFile shows its own failure and returns false; nothing was stored.
                        if (!epbFtpClient.uploadFile()) {
                            setRemoteFileName("");
                            bSuceed = false;
                            return;
                        }
                        // rootPane is the dialog's root pane, so the message box is placed over
                        // the dialog; it blocks this worker thread, not the caller, and the dialog
                        // is disposed only after it is dismissed.
                        JOptionPane.showMessageDialog(rootPane, "Upload successfully.");
                        exitDialog();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(
                            EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // Clearing the remote name lets callers detect a failed upload by an empty
                        // returnRemoteFileName.
                        setRemoteFileName("");
                        bSuceed = false;
                    }
                }
            };
            thread.start();
        } else {
            return false;
        }
        // Returns before the worker thread has finished: bSuceed is still true unless an earlier
        // transfer on this dialog already failed, so true means "started", not "uploaded". A
        // failed connect returns false.
        return bSuceed;
    }
    
    /**
     * Runs entirely on the caller's thread, with no progress display; the given remote name
     * replaces whatever an earlier call left in the client. On success the dialog is disposed; any
     * throwable is logged, shown to the user and turned into false.
     */
    public boolean delete(String remoteFileName){
        try{
            if(epbFtpClient.connect()){
                epbFtpClient.setRemoteFileName(remoteFileName);
                epbFtpClient.deleteFile();
                exitDialog();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
        return true;
    }
    
    /**
     * Downloads and then opens the copy with its associated application.
     */
    public boolean downLoad(String remoteFileName) {
        return downLoad(remoteFileName, true);
    }
    
    /**
     * Connects, sizes the bar from the server's file size, builds the local path, then downloads
     * on a worker thread, returning before the transfer ends. With openDownLoadFile false the file
     * is only saved, and the dialog closes without a message.
     */
    public boolean downLoad(final String remoteFileName,final boolean openDownLoadFile){
        if(remoteFileName.length()<= 0){
            return false;
        }
        // mkdir creates only this single directory level, and its boolean result is not checked.
        File file = new File("c:\\temp");
        if(file.exists() == false){
            file.mkdir();
        }
        try{
            if(epbFtpClient.connect()){
                int maxSize = EpbFtpClient.getFileSize(epbFtpClient.getFtpClient(),remoteFileName);
                progressBar.setMaximum(maxSize);
                String path = "";
                // Example: remote name "Sales Report.pdf" with no local name set gives
                // c:\temp\SalesReport.pdf; with localFileName "my copy.pdf" it gives
                // c:\temp\mycopy.pdf.
                if(localFileName != null){
                    path = "c:\\temp\\" + localFileName.replace(" ","");
                } else{
                    path = "c:\\temp\\" + remoteFileName.replace(" ","");
                }
                // The full path is stored back so that returnLocalFileName and openLocalFile refer
                // to the file actually written.
                setLocalFileName(path);
                epbFtpClient.setFileName(path);
                epbFtpClient.setRemoteFileName(remoteFileName);
                Thread thread = new Thread() {
                    public void run() {
                        try {
                            // downloadFile shows its own failure and returns false.
                            if (!epbFtpClient.downloadFile()) {
                                bSuceed = false;
                                return;
                            }
                            // The file is opened on the worker thread, after the transfer has
                            // completed and before the dialog is disposed.
                            if (openDownLoadFile) {
                                openLocalFile();
                            }
                            exitDialog();
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(
                                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            bSuceed = false;
                        }
                    }
                };
                thread.start();
            }
            return bSuceed;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Must run before any transfer: it sets the credentials and server address, registers this
     * dialog for progress events and positions the window.
     */
    public void initFtpClient(String userName,String passWord,String URL){
        filePathLabel.setForeground(Color.RED);
        epbFtpClient.setUserName(userName);
        epbFtpClient.setPassWord(passWord);
        ftpSitePath = URL.toUpperCase().replace("FTP:","");
        if(ftpSitePath.endsWith("/") == false){
            ftpSitePath = ftpSitePath + "/";
        }
        epbFtpClient.setURL(ftpSitePath);
        epbFtpClient.addFtpListener(this);
        // Centres a fixed 600 by 300 area rather than the packed size: on a 1920 by 1080 screen
        // the top-left corner is (660, 390).
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screenSize.width-600)/2,(screenSize.height-300)/2);
        // In download mode the label shows the remote path only if setRemoteFileName was called
        // earlier; in other modes it stays empty until Open File fills it.
        if(bDownload){
            filePathLabel.setText("ftp:" + ftpSitePath + remoteFileName);
        }
    }
    
    /**
     * A worker thread may still write this field, so its value is settled only once the transfer
     * has ended.
     */
    public String returnRemoteFileName(){
        return remoteFileName;
    }
    
    /**
     * Holds the full path of the last download target, or empty after a failed button download.
     */
    public String returnLocalFileName(){
        return localFileName;
    }
    
    /**
     * Any failure, such as a platform without desktop support or a file with no associated
     * application, is logged and shown instead of being thrown.
     */
    public void openLocalFile(){
        String f = localFileName;
        try{
            // open with the associated application, without passing the name through a shell
            java.awt.Desktop.getDesktop().open(new File(f));
        }
        catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(
                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Receives the transferred amount as a decimal string, which Integer.parseInt requires. The
     * percentage comes from the bar's maximum: with maximum 4000 and value 1000,
     * getPercentComplete is 0.25 and the bar reads "25 %".
     */
    public void uploadProgressValueChanged(FtpEvent ftpe){
        progressBar.setValue(Integer.parseInt(ftpe.getUploadProgressValue()));
        int proc = (int) Math.round(progressBar.getPercentComplete() * 100);
        progressBar.setString(proc + " %");
        progressBar.repaint();
    }
    
    /**
     * Same arithmetic for downloads, measured against the maximum taken from the server's file
     * size.
     */
    public void downloadProgressValueChanged(FtpEvent ftpe){
        progressBar.setValue(Integer.parseInt(ftpe.getDownloadProgressValue()));
        int proc = (int) Math.round(progressBar.getPercentComplete() * 100);
        progressBar.setString(proc + " %");
        progressBar.repaint();
    }
    
    /**
     * Only disposes the window; the client and its settings are not touched.
     */
    public void exitDialog(){
        this.dispose();
    }
    
    /**
     * Needs the remote name already set. It connects and fetches the size before the chooser
     * appears, so a failed connection returns before the user is asked; cancelling the chooser
     * closes the dialog.
     */
    private void doDownloadButtonActionPerformed() {
        if(remoteFileName.length()<= 0){
            return;
        }
        try{
            if(epbFtpClient.connect() == false){
                return;
            }
            int maxSize = EpbFtpClient.getFileSize(epbFtpClient.getFtpClient(), remoteFileName);
            progressBar.setMaximum(maxSize);
            File selectedFile = null;
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle("Choose file...");
            // showOpenDialog is used to let the user pick or type the destination path.
            int result = fc.showOpenDialog(this);
            String path = null;
            
            if (result == JFileChooser.APPROVE_OPTION) {
                selectedFile = fc.getSelectedFile();
                path = selectedFile.getAbsolutePath();
            }

            if(path != null){
                setLocalFileName(path);
                epbFtpClient.setFileName(path);
                epbFtpClient.setRemoteFileName(remoteFileName);
                
                Thread thread = new Thread() {
                    public void run() {
                        try {
                            if (!epbFtpClient.downloadFile()) {
                                // An empty local name tells callers of returnLocalFileName that no
                                // file was saved.
                                setLocalFileName("");
                                return;
                            }
                            JOptionPane.showMessageDialog(rootPane, "Download successfully.");
                            exitDialog();
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(
                                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            setLocalFileName("");
                        }
                    }
                };
                thread.start();
            }
            else{
                exitDialog();
            }
        }
        catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(
                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Only prepares an upload, without connecting. The chosen file's path goes to the label and
     * the client, its plain name becomes the remote name, and its length becomes the bar's
     * maximum; cancelling leaves everything unchanged.
     */
    private void doOpenFileButtonActionPerformed() {
        File selectedFile = null;
        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle("Choose file...");
        int result = fc.showOpenDialog(this);
        String path = null;
        
        if (result == JFileChooser.APPROVE_OPTION) {
            selectedFile = fc.getSelectedFile();
            path = selectedFile.getAbsolutePath();
        }
        else {
            return;
        }
        if (path != null) {
            filePathLabel.setText(path);
            int fileSize = (int) selectedFile.length();
            epbFtpClient.setFileName(path);
            setRemoteFileName(selectedFile.getName());
            epbFtpClient.setRemoteFileName(selectedFile.getName());
            progressBar.setMaximum(fileSize);
        }
    }
    
    /**
     * Same steps as downLoad with opening enabled, except that it shows a message before opening
     * and leaves bSuceed unchanged on failure.
     */
    private void doOpenFromServerButtonActionPerformed() {
        if (remoteFileName.length() <= 0) {
            return;
        }
        File file = new File("c:\\temp");
        if (file.exists() == false) {
            file.mkdir();
        }
        try {
            if (epbFtpClient.connect()) {
                int maxSize = EpbFtpClient.getFileSize(epbFtpClient.getFtpClient(), remoteFileName);
                progressBar.setMaximum(maxSize);
                String path = "";
                if (localFileName != null) {
                    path = "c:\\temp\\" + localFileName.replace(" ", "");
                } else {
                    path = "c:\\temp\\" + remoteFileName.replace(" ", "");
                }
                setLocalFileName(path);
                epbFtpClient.setFileName(path);
                epbFtpClient.setRemoteFileName(remoteFileName);
                Thread thread = new Thread() {
                    public void run() {
                        try {
                            if (!epbFtpClient.downloadFile()) {
                                return;
                            }
                            JOptionPane.showMessageDialog(rootPane, "Download successfully.");
                            openLocalFile();
                            exitDialog();
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(
                                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                        }
                    }
                };
                thread.start();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(
                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Relies on an earlier Open File having set the label, the client's names and the bar maximum;
     * an empty label closes the dialog without connecting.
     */
    private void doUploadButtonActionPerformed() {
        if (filePathLabel.getText().length() <= 0) {
            exitDialog();
            return;
        }
        if (epbFtpClient.connect()) {
            Thread thread = new Thread() {
                public void run() {
                    try {
                        epbFtpClient.uploadFile();
                        JOptionPane.showMessageDialog(rootPane, "Upload successfully.");
                        exitDialog();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(
                            EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        setRemoteFileName("");
                    }
                }
            };
            thread.start();
        }
    }
    
    /**
     * Called first by every constructor, because the component fields are null until it runs; pack
     * then sizes the dialog to its components' preferred sizes.
     */
    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        uploadButton = new javax.swing.JButton();
        downloadButton = new javax.swing.JButton();
        openFileButton = new javax.swing.JButton();
        openFromServerButton = new javax.swing.JButton();
        filePathLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        dualLabel2 = new javax.swing.JLabel();
        // Closing the window disposes only the dialog; main adds its own listener that ends the
        // process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Attach file dialog");
        uploadButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        uploadButton.setText("Upload");
        uploadButton.setPreferredSize(new java.awt.Dimension(90, 23));
        uploadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                uploadButtonActionPerformed(evt);
            }
        });
        downloadButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        downloadButton.setText("Download");
        downloadButton.setPreferredSize(new java.awt.Dimension(100, 23));
        downloadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                downloadButtonActionPerformed(evt);
            }
        });
        openFileButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // getResource yields null if the image is absent from the classpath, and the ImageIcon
        // constructor then throws, so the dialog cannot be built without these resources.
        openFileButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/open.gif")));
        openFileButton.setText("Open File");
        openFileButton.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        openFileButton.setPreferredSize(new java.awt.Dimension(110, 23));
        openFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openFileButtonActionPerformed(evt);
            }
        });
        openFromServerButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        openFromServerButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/openfromserver.png")));
        openFromServerButton.setText("Open From Server");
        openFromServerButton.setFocusable(false);
        openFromServerButton.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        openFromServerButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        openFromServerButton.setPreferredSize(new java.awt.Dimension(170, 23));
        openFromServerButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openFromServerButtonActionPerformed(evt);
            }
        });
        // The buttons sit side by side with 2-pixel gaps, all at 23 pixels high.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(uploadButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(downloadButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(openFileButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(openFromServerButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(uploadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(downloadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(openFileButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(openFromServerButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        filePathLabel.setFont(new java.awt.Font("SansSerif", 0, 12));
        progressBar.setString("10%");
        // Stacks an empty top label, the button row, the path label, the progress bar and an empty
        // bottom label; the path label and bar stretch with the width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(filePathLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(filePathLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
    }
    
    /**
     * The four handlers ignore the event and forward to the matching do method.
     */
    private void openFileButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOpenFileButtonActionPerformed();
    }
    
    private void uploadButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doUploadButtonActionPerformed();
    }
    
    private void downloadButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDownloadButtonActionPerformed();
    }
    
    private void openFromServerButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOpenFromServerButtonActionPerformed();
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event dispatch thread, modal and owned by a frame that is never
        // shown.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FtpProgressDlg dialog = new FtpProgressDlg(new javax.swing.JFrame(), true);
                // The server, user and password are the settings of the shell's FTP server, on this
                // machine.
                dialog.initFtpClient(EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_USER"), EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_PWD"), EpbCommonQueryUtility.getSetting("SYNFTP_SERVER"));
                // Closing this window ends the whole process, not just the dialog.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                // setVisible on a modal dialog blocks this task until the dialog is hidden, while
                // Swing keeps dispatching events.
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Public so that callers can enable, disable or relabel the controls; all of them are created
     * in initComponents.
     */
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JButton downloadButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel filePathLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton openFileButton;
    public javax.swing.JButton openFromServerButton;
    public javax.swing.JProgressBar progressBar;
    public javax.swing.JButton uploadButton;
    // End of variables declaration//GEN-END:variables
    
}
