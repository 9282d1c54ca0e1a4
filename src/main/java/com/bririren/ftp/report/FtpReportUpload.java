/*
 * Pushes every regular file in the application's report/temp folder to an FTP directory built from
 * stored settings, then makes one web-service call once the upload is done. upload first runs
 * getFTPSetting, which fills the URL, credential and path fields and, through getASP_FLG, creates
 * the web-service port kept in m_Port. initFtpClient then configures the shared FTP client, and
 * uploadSub does one full pass of list, connect, send, delete and disconnect. Because each local
 * file is deleted right after it is sent, a retried pass only sends what an earlier failed pass
 * left behind. The private methods rely on upload calling them in this order, since each reads
 * fields the previous one set.
 */
package com.bririren.ftp.report;

import com.bririren.ftp.EpbFtpClient;
import com.bririren.trans.EPBTRANS;
import com.bririren.trans.EPBTRANSService;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class FtpReportUpload {

    /**
     * One FTP client shared by every pass: initFtpClient sets its credentials and target once, and
     * each uploadSub connects and disconnects it.
     */
    private EpbFtpClient epbFtpClient = new EpbFtpClient();
    private String ftpSitePath;
    private String m_DB_ID = "";
    private String m_FTP_URL = "";
    private String m_FTP_URL2 = "";
    private String m_FTP_User = "";
    private String m_FTP_Password = "";
    private String m_TRANS_URL = "";
    private String m_ASP_FLG = "N";

    private String m_Local_Path = "";
    /**
     * Absolute paths found by the latest pass; replaced on every call to uploadSub.
     */
    private ArrayList m_arrayFile;

    private EPBTRANSService m_Service = null;
    /**
     * Port created in getASP_FLG and used again at the end of upload, so getFTPSetting must have
     * run before it is touched.
     */
    private EPBTRANS m_Port = null;

    /**
     * Returns the absolute paths of the regular files directly inside sPath; subdirectories are
     * skipped, not descended into.
     */
    private ArrayList getFiles(String sPath) throws Exception {
        try {
            ArrayList arrayFile = new ArrayList();
            File f = new File(sPath);
            // listFiles returns null when sPath is not a readable directory, so the length read
            // below then throws and the pass counts as failed.
            File[] ff = f.listFiles();

            int iCount = ff.length;

            for (int i = 0; i < iCount; i++) {
                if (ff[i].isFile()) {
                    arrayFile.add(ff[i].getAbsolutePath());
                }
            }

            return arrayFile;

        } catch (Exception ex) {
            throw ex;
        }
    }

    private String getASP_FLG(String sTRANS_URL) throws Exception {
        try {
            // The WSDL location and the endpoint address are the same URL; setting the endpoint in
            // the request context sends calls to that address rather than one named inside the
            // WSDL.
            m_Service = new EPBTRANSService(new URL(sTRANS_URL), new QName("http://trans.bririren.com/", "EPB_TRANSService"));
            m_Port = m_Service.getEPBTRANSPort();
            ((BindingProvider) m_Port).getRequestContext().put(
                    BindingProvider.ENDPOINT_ADDRESS_PROPERTY, sTRANS_URL);

            BindingProvider bp = (BindingProvider) m_Port;
            Map<String, Object> context = bp.getRequestContext();
            // Timeouts for the JAX-WS reference implementation, in milliseconds: 30 seconds to
            // connect, 120 seconds to wait for a reply.
            context.put("com.sun.xml.ws.connect.timeout", Integer.valueOf(30000));
            context.put("com.sun.xml.ws.request.timeout", Integer.valueOf(120000));

            String sASP_FLG = m_Port.fGetASPFLG();
            return sASP_FLG;

        } catch (Exception ex) {
            throw ex;
        }
    }

    private void getFTPSetting() throws Exception {
        try {

            // The file web-service setting wins; null or an empty string falls back to the shared
            // transfer WSDL.
            String sEPCLOUD_FILEWS_URL = EpbCommonQueryUtility.getSetting("EPCLOUD_FILEWS_URL");
            if (sEPCLOUD_FILEWS_URL == null || sEPCLOUD_FILEWS_URL.equals("")) {
                sEPCLOUD_FILEWS_URL = EpbSharedObjects.getTransferWsdl();
            }
            m_TRANS_URL = sEPCLOUD_FILEWS_URL;

            m_DB_ID = EpbSharedObjects.getDbId();

            System.out.println("m_TRANS_URL=" + m_TRANS_URL);
            System.out.println("m_DB_ID=" + m_DB_ID);
            m_ASP_FLG = getASP_FLG(m_TRANS_URL);

            m_FTP_URL = EpbCommonQueryUtility.getSetting("SYNFTP_SERVER");
            if (m_FTP_URL == null) {
                m_FTP_URL = "";
            }
            if (!m_FTP_URL.equals("")) {
                if (!m_FTP_URL.substring(m_FTP_URL.length() - 1).equals("/")) {
                    m_FTP_URL = m_FTP_URL + "/";
                }
            }

            m_FTP_User = EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_USER");
            if (m_FTP_User == null) {
                m_FTP_User = "";
            }

            m_FTP_Password = EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_PWD");
            if (m_FTP_Password == null) {
                m_FTP_Password = "";
            }

            System.out.println("m_FTP_URL=" + m_FTP_URL);

            m_FTP_URL2 = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/report";

            System.out.println("m_FTP_URL2=" + m_FTP_URL2);


            String sPath_Local = EpbSharedObjects.getApplicationLaunchPath().getPath();
            // The regex matches one backslash, so C:\app becomes C:/app, and after the slash check
            // below the folder is C:/app/report/temp.
            sPath_Local = sPath_Local.replaceAll("\\\\", "/");

            if (!sPath_Local.equals("")) {
                if (!sPath_Local.substring(sPath_Local.length() - 1).equals("/")) {
                    sPath_Local = sPath_Local + "/";
                }
            }
            m_Local_Path = sPath_Local + "report/temp";
            System.out.println("m_Local_Path=" + m_Local_Path);

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Returns true once a pass completes; otherwise the exception from setup or from the final
     * pass reaches the caller.
     */
    public boolean upload() throws Exception {
        try {
            getFTPSetting();

            System.out.println("m_FTP_User=" + m_FTP_User);
            System.out.println("m_FTP_Password=******");
            System.out.println("m_FTP_URL2=" + m_FTP_URL2);

            initFtpClient(m_FTP_User, m_FTP_Password, m_FTP_URL2);

            // Up to eight passes; an exception in one is logged and the next pass starts.
            // uploadSub never returns false, so bReturn stays false only if all eight threw.
            int iCount = 8;
            boolean bReturn = false;
            for (int i = 0; i < iCount; i++) {
                try {
                    bReturn = uploadSub();

                    if (bReturn) {
                        break;
                    }

                } catch (Exception ex1) {
                    System.out.println("End Try " + (i + 1) + " time");
                    System.out.println(ex1.toString());
                }
            }

            // One last pass outside any catch, so its exception propagates and upload fails
            // instead of reporting success.
            if (bReturn == false) {
                uploadSub();
            }

            // Reached only after the files are sent; uses the port and database id set in
            // getFTPSetting.
            m_Port.fHomeFileSetting2("epbwelcome", m_DB_ID);

            return true;

        } catch (Exception ex) {
            throw ex;
        }
    }

    private boolean uploadSub() throws Exception {
        try {
            try {
                // The list is rebuilt on each pass, so files deleted by an earlier pass are not
                // sent again.
                if (m_arrayFile != null) {
                    m_arrayFile.clear();
                    m_arrayFile = null;
                }
                m_arrayFile = getFiles(m_Local_Path);

                epbFtpClient.connect2();

                int iCount = m_arrayFile.size();

                for (int i = 0; i < iCount; i++) {
                    String sPath_FileName = m_arrayFile.get(i).toString();

                    System.out.println("sPath_FileName=" + sPath_FileName);

                    File fileUpload = new File(sPath_FileName);
                    String fileName = fileUpload.getName();
                    int fileSize = (int) fileUpload.length();

                    System.out.println("fileSize = " + fileSize);

                    this.epbFtpClient.setFileName(sPath_FileName);
                    // The remote name is the bare file name, placed in the directory set on the
                    // client by initFtpClient.
                    this.epbFtpClient.setRemoteFileName(fileName);
                    this.epbFtpClient.uploadFile2();

                    System.out.println("Success upload " + sPath_FileName);

                    // Deleted only after uploadFile2 returns; the result of delete is not checked,
                    // so a file that stays on disk is listed again by any later pass.
                    fileUpload.delete();
                }

            } catch (Exception ex) {
                throw ex;
            } finally {
                // Disconnect errors are swallowed so they never replace the exception from the
                // transfer.
                try {
                    this.epbFtpClient.disconnect2();
                } catch (Exception ex1) {
                }

            }

            return true;

        } catch (Exception ex) {
            throw ex;
        }
    }

    private void initFtpClient(String userName, String passWord, String URL) throws Exception {
        try {
            epbFtpClient.setUserName(userName);
            epbFtpClient.setPassWord(passWord);
            this.ftpSitePath = URL.toUpperCase();
            this.ftpSitePath
                    = this.ftpSitePath.replace("FTP:", "");
            if (!this.ftpSitePath.endsWith("/")) {
                this.ftpSitePath
                        = this.ftpSitePath + "/";
            }
            epbFtpClient.setURL(this.ftpSitePath);
        } catch (Exception ex) {
            throw ex;
        }

    }
}
