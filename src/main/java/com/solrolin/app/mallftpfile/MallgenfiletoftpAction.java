/*
 * Swing action that reads the Mallftpfile objects serialized in the block's last temp file and
 * joins each row's file line with CRLF into one text. When the FTPCONT app setting is "N", it
 * writes that text into the TMPFILE folder. Otherwise it writes the text under the launch path's
 * report folder and uploads it with the FTP address, user and password read from POS_SHOP_MAS for
 * the row's shop. Once the file is sent, it gets one record key from a web service and pushes a
 * MallFtpLog entity remotely. Errors are logged, and the user sees dialogs for confirmation,
 * delete failures, connection failures and missing FTP settings.
 */
package com.solrolin.app.mallftpfile;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Mallftpfile;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.ftp.EpbFtpClient;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.MallFtpLog;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MallgenfiletoftpAction extends AbstractAction {
    /**
     * The bundle supplies the action name and every dialog message used below.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mallftpfile", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(MallgenfiletoftpAction.class);
    private static File lastSavingDirectory = null;
    private final Block mallftpfileBlock;
    private final ApplicationHome applicationHome;
    private final View compoundView;

    
    @Override
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        FileWriter fileWriter = null;
        
        try {
            // The temp file comes from the block's last search; if there is none or it cannot be
            // opened, the outer catch logs the error and nothing else happens.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(mallftpfileBlock.getLastTempFile())));
            Object object;
            List<Mallftpfile> mallftpfiles = new ArrayList<Mallftpfile>();
            StringBuilder stringBuilder = new StringBuilder();
            Mallftpfile mallftpfile;
            // Reads until readObject throws or returns null. End of stream and any unreadable
            // object both stop the loop, and the rows read so far are kept.
            while (true) {
                object = null;
                try {
                    object = ois.readObject();
                } catch (Throwable ex) {
                    object = null;
                }
                if (object == null) {
                    break;
                }
                
                mallftpfile = (Mallftpfile) object;
                mallftpfiles.add(mallftpfile);
                // Every row adds its file line plus CRLF. For example, lines "A" and "B" give
                // "A\r\nB\r\n", so the text is never empty once a row is read.
                stringBuilder.append(mallftpfile.getFileLine());
                stringBuilder.append("\r\n");
            }
            
            
            if (!mallftpfiles.isEmpty()) {
                String newLine = stringBuilder.toString();
                // Org, shop, file name and date come from the first row only; later rows are not
                // compared with it.
                String orgId = mallftpfiles.get(0).getOrgId();
                String shopId = mallftpfiles.get(0).getShopId();
                String fileName = mallftpfiles.get(0).getFileName();
                Date docDate = mallftpfiles.get(0).getDocDate();
                
                
                // If any of these values is null or empty, the action ends without showing any
                // message.
                if (orgId !=  null && orgId.length() != 0
                    && shopId !=  null && shopId.length() != 0
                    && fileName !=  null && fileName.length() != 0
                    && newLine !=  null && newLine.length() != 0) {
                    String ftpcontSetting = BusinessUtility.getAppSetting(applicationHome, "FTPCONT");
                    String tmpFileSetting = BusinessUtility.getAppSetting(applicationHome, "TMPFILE");
                    PosShopMas posShopMas = getPosShopMas(shopId);

                    // Goes on when local mode is set (FTPCONT "N", where shop FTP values are not
                    // needed) or when the shop has a non-empty FTP address and user; the password
                    // is not checked. Otherwise the missing-settings message is shown.
                    if ((ftpcontSetting != null && "N".equals(ftpcontSetting)
                            || (posShopMas != null && posShopMas.getMallFtpAddr() != null && posShopMas.getMallFtpAddr().length() != 0
                                && posShopMas.getMallFtpUser() != null && posShopMas.getMallFtpUser().length() != 0))) {


                        // shop FTP settings may be absent when writing to a local folder only
                        String ftpServer = posShopMas == null ? null : posShopMas.getMallFtpAddr();
                        String ftpServerUser = posShopMas == null ? null : posShopMas.getMallFtpUser();
                        String ftpServerPassword = posShopMas == null ? null : posShopMas.getMallFtpPwd();
                        String ftpId = posShopMas == null ? null : posShopMas.getMallFtpId();
                        
                        // A return value of 0 is the YES option; any other answer ends the action
                        // with nothing written.
                        int confirmAction = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GEN_FILE_TO_FTP"), (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        boolean delFile = false;
                        if (0 == confirmAction) {
                            EpbFtpClient epbFtpClient = null;
                            try {
                                // set once the file is written locally or uploaded
                                boolean fileSent = false;
                                // Local mode writes to TMPFILE + separator + fileName, and
                                // fileSent becomes true only after the write and flush succeed.
                                if (ftpcontSetting != null && "N".equals(ftpcontSetting)) {
                                    String stringDir = tmpFileSetting + System.getProperty("file.separator");
                                    String filePath = stringDir + fileName;
                                    File delFileX = new File(filePath);
                                    // A file already at the target path is deleted first. If
                                    // deletion fails, the path is shown and nothing is written; a
                                    // missing file counts as deleted.
                                    if (delFileX.exists()) {
                                        delFile = delFileX.delete();
                                    } else {
                                        delFile = true;
                                    }
                                    if (!delFile) {
                                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                                    } else {
                                        File genFile = new File(filePath);
                                        try {
                                            // The method-level fileWriter is used, so the outer
                                            // finally closes it again, and closing an already
                                            // closed Writer has no effect.
                                            fileWriter = new FileWriter(genFile, false);
                                            fileWriter.write(newLine);
                                            fileWriter.flush();
                                            // Marked sent only once the file is written; a write
                                            // error is only logged.
                                            fileSent = true;
                                        } catch (Throwable e) {
                                            LOG.error("error exporting", e);
                                        } finally {
                                            if (fileWriter != null) {
                                                try {
                                                    fileWriter.close();
                                                } catch (Throwable e) {
                                                    LOG.error("error exporting", e);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // FTP mode builds the client from the shop's user, password
                                    // and address; the finally block below disconnects it.
                                    epbFtpClient = new EpbFtpClient(ftpServerUser, ftpServerPassword, ftpServer);
                                    if (epbFtpClient.connect()) {
                                        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                                        // The local copy goes to <launch path>/report/<fileName>
                                        // and is uploaded under the same bare fileName.
                                        String stringDir = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                                        String filePath = stringDir + fileName;
                                        File delFileX = new File(filePath);
                                        if (delFileX.exists()) {
                                            delFile = delFileX.delete();
                                        } else {
                                            delFile = true;
                                        }
                                        if (!delFile) {
                                            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_DELETE_FILE") + "->" + filePath, (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                                        } else {
                                            File genFile = new File(filePath);
                                            try {
                                                fileWriter = new FileWriter(genFile, false);
                                                fileWriter.write(newLine);
                                                fileWriter.flush();
                                            } catch (Throwable e) {
                                                LOG.error("error exporting", e);
                                            } finally {
                                                if (fileWriter != null) {
                                                    try {
                                                        fileWriter.close();
                                                    } catch (Throwable e) {
                                                        LOG.error("error exporting", e);
                                                    }
                                                }
                                            }
                                        
                                            String localFileNamex = genFile.getAbsolutePath();
                                            String remoteFileNamex = fileName;
                                            epbFtpClient.setFileName(localFileNamex);
                                            epbFtpClient.setRemoteFileName(remoteFileNamex);
                                            // In FTP mode, fileSent is the upload result, so a
                                            // failed upload skips the success message and the log
                                            // record.
                                            fileSent = epbFtpClient.uploadFile2();
                                        }
                                    } else {
                                        // Shown when connect() returns false; in that case no file
                                        // is written or uploaded.
                                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                                    }
                                }
                                if (fileSent) {
                                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);

                                    // Asks the web service for one record key, and the first
                                    // returned string becomes the log's BigDecimal key. If the
                                    // service is unresponsive or negative, no log is created.
                                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1");
                                    if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                                        List<String> recKeyStrings = returnValueManager.getManyRecKey();
                                        BigDecimal recKey = new BigDecimal(recKeyStrings.get(0));

                                        List<Object> mallFtpLogs = new ArrayList<Object>();
                                        // The log records the first row's org, shop, date and file
                                        // name, the shop's FTP id (null in local mode), the
                                        // current time and the current user.
                                        MallFtpLog mallFtpLog = new MallFtpLog();
                                        mallFtpLog.setRecKey(recKey);
                                        mallFtpLog.setOrgId(orgId);
                                        mallFtpLog.setShopId(shopId);
                                        mallFtpLog.setMallFtpId(ftpId);
                                        mallFtpLog.setMallFtpDate(docDate);
                                        mallFtpLog.setMallFtpFileName(fileName);
                                        mallFtpLog.setCreateDate(new Date());
                                        mallFtpLog.setCreateUserId(applicationHome.getUserId());

                                        mallFtpLogs.add(mallFtpLog);
                                        String[] skippingArrays = new String[]{"MALL_FTP_LOG.XXX"};

                                        List<Object> entitiesToPesist = new ArrayList<Object>();
                                        entitiesToPesist.addAll(mallFtpLogs);

                                        // The log is sent through the remote push together with
                                        // skippingArrays. A failed push is only printed to
                                        // standard output and is not retried.
                                        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPesist, skippingArrays);
                                        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                                        if (!isPushSuccess) {
                                            System.out.println("create log failed.");
                                        }
                                    }
                                }
                            } catch (Throwable ex) {
                                LOG.error("error reading", ex);
                            } finally {
                                if (epbFtpClient != null) {
                                    epbFtpClient.disconnect();
                                }
                            }
                        }
                    } else {
                            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_GET_FTP_SETTING"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        }
                }
            }
            
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        } finally {
            // Closes the object stream and the writer whether or not reading or writing failed.
            closeIO(ois);
            
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable e) {
                    LOG.error("error exporting", e);
                }
            }
        }
    }
    
    /**
     * Closes only a non-null stream and logs any close failure instead of throwing it.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
    }
    
    /**
     * NAME is the menu and button label and also serves as the title of every dialog this action
     * shows.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_FILE_TO_FTP"));
    }
    
    /**
     * The block parameter is not stored; only mallftpfileBlock is kept and read later.
     */
    public MallgenfiletoftpAction(View compoundView, Block block, ApplicationHome applicationHome, Block mallftpfileBlock) {
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.mallftpfileBlock = mallftpfileBlock;
        postInit();
    }
    
    
    /**
     * Looks up the shop row by SHOP_ID and copies the FTP address, user, password and id into a
     * new PosShopMas. It returns the first matching row, or null when no row matches or the query
     * throws, and the error is logged. The result set, statement and connection are always passed
     * to the close helpers in the finally block.
     */
    public PosShopMas getPosShopMas(String shopId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            PosShopMas posShopMas = new PosShopMas();
            posShopMas.getMallFtpAddr();
            posShopMas.getMallFtpUser();
            posShopMas.getMallFtpPwd();
            connection = LocalPersistence.getSharedConnection();
            String sql = "SELECT MALL_FTP_ADDR, MALL_FTP_USER, MALL_FTP_PWD, MALL_FTP_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?";
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, shopId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                posShopMas.setMallFtpAddr(resultSet.getString(1));
                posShopMas.setMallFtpUser(resultSet.getString(2));
                posShopMas.setMallFtpPwd(resultSet.getString(3));
                posShopMas.setMallFtpId(resultSet.getString(4));
                return posShopMas;
            } else {
                return null;
            }

        } catch (Throwable exception) {
            LOG.error("error checking isAdmin", exception);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return null;

    }
    
}
