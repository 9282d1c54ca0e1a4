/*
 * Wraps an FtpClient session to move one file between a local path and an FTP directory, and
 * reports transfer progress to registered listeners. Callers first store the credentials and a URL
 * of the form host/dir. connect or connect2 then parses the URL, logs in, changes into the
 * directory, and switches to binary and passive mode. downloadFile, uploadFile and uploadFile2
 * each drop any old session and reconnect before copying between fileName and remoteFileName in
 * BUFFER_SIZE chunks. The session lives in the shared ftpClient field, so deleteFile,
 * getFileSize(String) and getExecutionResponse need a prior connect.
 */
package com.bririren.ftp;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import stubs.ftp.TelnetInputStream;
import stubs.ftp.FtpClient;

/**
 * 
 *         FTP客户端类
 * 
 */

public class EpbFtpClient {
    
    /**
     * Default texts passed with the matching key to EpbCommonQueryUtility.getMessage when connect
     * or downloadFile fails.
     */
    public final static String MSG_ID_1 = "Can not connect to FTP server.";
    public final static String MSG_ID_2 = "Open failed! Please check if a file exists.";
    /**
     * Chunk size of every transfer loop, 10240 bytes per read; it is static and non-final, so
     * changing it affects all instances.
     */
    public static int BUFFER_SIZE = 1024*10;
    private String userName;
    private String passWord;
    private String URL;
    /**
     * fileName is the local path; remoteFileName is the name on the server, relative to the
     * directory that connect changed into.
     */
    private String fileName;
    private String remoteFileName;
    /**
     * Set by connect or connect2 and reset to null by disconnect; the instance's server commands
     * all go through it.
     */
    private FtpClient ftpClient;
    /**
     * Listeners run in registration order on the transferring thread; the same listener added
     * twice is called twice per chunk, and remove drops only one occurrence.
     */
    private ArrayList<FtpListener> ftpListeners = new ArrayList<FtpListener>();
    private Thread thread;
    private PrintStream outputStream = null;
    private BufferedReader inputStream = null;
    
    public FtpClient getFtpClient() {
        return ftpClient;
    }
    
    public void addFtpListener(FtpListener ftpListener) {
        this.ftpListeners.add(ftpListener);
    }
    
    public void removeFtpListener(FtpListener ftpListener) {
        this.ftpListeners.remove(ftpListener);
    }
    
    /**
     * Called once per written chunk, so a slow listener slows the copy loop directly.
     */
    public void fireUploadProgressValueChangeEvent(FtpEvent ftpe) {
        for (FtpListener ftpListener : ftpListeners) {
            ftpListener.uploadProgressValueChanged(ftpe);
        }
    }
    
    public void fireDownloadProgressValueChangeEvent(FtpEvent ftpe) {
        for (FtpListener ftpListener : ftpListeners) {
            ftpListener.downloadProgressValueChanged(ftpe);
        }
    }
    
    /**
     * Also fixes the local file name; the three-argument constructor followed by setFileName gives
     * the same state.
     */
    @Deprecated
    public EpbFtpClient(String userName,String passWord,String URL,String fileName) {
        this.userName = userName;
        this.passWord = passWord;
        this.URL = URL;
        this.fileName = fileName;
    }
    
    public EpbFtpClient(String userName,String passWord,String URL) {
        this.userName = userName;
        this.passWord = passWord;
        this.URL = URL;
    }
    
    /**
     * Leaves every field null, so setURL and the credential setters must run before connect, which
     * dereferences URL first.
     */
    public EpbFtpClient() {
    }
    
    public String getURL() {
        return this.URL;
    }

    public String getRemoteFileName() {
        return remoteFileName;
    }

    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
    
    public String getFileName() {
        return this.fileName;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    //连接FTP服务器:
    public boolean connect() {
        String smoothedUrl = this.URL;
        int index = smoothedUrl.indexOf("//");
        if(index>=0) {
            smoothedUrl = smoothedUrl.substring(index+2);
        }
        index = smoothedUrl.lastIndexOf("/");
        if(index==smoothedUrl.length()-1) {
            smoothedUrl = smoothedUrl.substring(0, index);
        }
        index = smoothedUrl.indexOf("/");
        String host = index>=1 ? smoothedUrl.substring(0,index) : smoothedUrl;
        index = smoothedUrl.indexOf("/");
        String directory = index>=0 ? ( (index+1)>=smoothedUrl.length() ? "" : smoothedUrl.substring(index+1) ) : "";
        try {
            ftpClient = new FtpClient(host);
            ftpClient.setReadTimeout(180000);
            ftpClient.setConnectTimeout(60000);
            ftpClient.login(userName,passWord); //登录
            System.out.println("directory="+directory);
            // cd runs only for a non-empty directory, so a host-only URL leaves the session in the
            // login directory.
            if(directory!=null&&!directory.equals("")) {
                ftpClient.cd(directory);       
            }
            // Binary mode sends file bytes without line-ending translation; PASV is then sent as a
            // raw command.
            ftpClient.binary();
            ftpClient.sendServer("PASV");
            return true;
        }catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel() , t.getMessage() , t);
            System.out.println("----throwable:"+t);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "FTPCLIENT", EpbFtpClient.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
    }
    
    //连接FTP服务器2:
    public boolean connect2() throws Exception {
        // Same parsing and login sequence as connect, but an Exception propagates to the caller
        // with no logging or message.
        try{
            String smoothedUrl = this.URL;
            int index = smoothedUrl.indexOf("//");
            if(index>=0) {
                smoothedUrl = smoothedUrl.substring(index+2);
            }
            index = smoothedUrl.lastIndexOf("/");
            if(index==smoothedUrl.length()-1) {
                smoothedUrl = smoothedUrl.substring(0, index);
            }
            index = smoothedUrl.indexOf("/");
            String host = index>=1 ? smoothedUrl.substring(0,index) : smoothedUrl;
            index = smoothedUrl.indexOf("/");
            String directory = index>=0 ? ( (index+1)>=smoothedUrl.length() ? "" : smoothedUrl.substring(index+1) ) : "";
            ftpClient = new FtpClient(host);
            ftpClient.setReadTimeout(180000);
            ftpClient.setConnectTimeout(60000);
            ftpClient.login(userName,passWord); //登录
            System.out.println("directory="+directory);
            if(directory!=null&&!directory.equals("")) {
                ftpClient.cd(directory);
            }
            ftpClient.binary();
            ftpClient.sendServer("PASV");
            return true;
        }catch(Exception ex){
            throw ex;
        }
    }
    
    /**
     * ftpClient is cleared even when sending QUIT throws, so the next connect always builds a new
     * client.
     */
    public void disconnect() {
        if(ftpClient != null){
            try{
                ftpClient.sendServer("QUIT");
            }catch(Throwable t){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel() , t.getMessage() , t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            ftpClient = null;
        }
    }
    
    /**
     * Unlike disconnect, a failed QUIT propagates and the null assignment is skipped, so ftpClient
     * stays set.
     */
    public void disconnect2() throws Exception {
        if(ftpClient != null){
            try{
                ftpClient.sendServer("QUIT");
            }catch(Exception ex){
                throw ex;
            }
            ftpClient = null;
        }
    }
    
    //从FTP中下载文件:
    public boolean downloadFile() {
        // Reconnects on every call, so each download runs on a fresh session; a failed connect
        // shows its own message, and any later failure in the copy lands in the catch below.
        disconnect();
        connect();
        // With no local name, the file is saved locally under the remote name.
        if(fileName == null || fileName.length() == 0){
            fileName = remoteFileName;
        }
        //开始下载.确定下载文件名，构造文件输出流，取得FTPclient下载流
        byte[] buffer = new byte[EpbFtpClient.BUFFER_SIZE];
        try {
            FileOutputStream out = new FileOutputStream(fileName);
            InputStream in = ftpClient.get(remoteFileName);
            // Running byte total. Example: reads of 10240 and then 500 bytes fire events carrying
            // "10240" and then "10740".
            int counter = 0;
            while (true) {
                int bytes = in.read(buffer);
                counter = counter+bytes;
                // A negative count means end of stream; it ends the loop before any write or
                // event, so the last event reported holds the full size.
                if (bytes < 0) {
                    break;
                }
                out.write(buffer, 0, bytes);
                FtpEvent ftpEvent = new FtpEvent(this);
                ftpEvent.setDownloadProgressValue(String.valueOf(counter));
                this.fireDownloadProgressValueChangeEvent(ftpEvent);
            }
            out.close();
            in.close();
            return true;
        }catch (Throwable t) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "FTPCLIENT", EpbFtpClient.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel() , t.getMessage() , t);
            System.out.println("----Throwable"+t);
            return false;
        }
    }
    
    //删除FTP上文件：
    public void deleteFile(){
        try{
            // Sends a raw DELE on the current session without reconnecting, so connect must have
            // run first; the server's reply is only printed.
            ftpClient.sendServer("DELE " + remoteFileName + "\r\n ");
            System.out.println(ftpClient.readServerResponse());
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel() , t.getMessage() , t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    //上传文件到FTP服务器：
    public boolean uploadFile() throws Exception {
        // Reconnects before fileName is checked, so an empty local name still opens a session
        // before false is returned.
        disconnect();
        connect();
        //开始上传：
        if(fileName==null||fileName.length()==0){
            return false;
        }
        byte[] buffer = new byte[EpbFtpClient.BUFFER_SIZE];
        try {
            File file = new File(fileName);
            FileInputStream in = new FileInputStream(fileName);
            // Each chunk written to the data stream fires an upload progress event carrying the
            // running byte total.
            OutputStream out = ftpClient.put(remoteFileName);
            int counter = 0;
            while (true) {
                int bytes = in.read(buffer);
                counter = counter+bytes;
                if (bytes < 0) {
                    break;
                }
                out.write(buffer, 0, bytes);
                FtpEvent ftpEvent = new FtpEvent(this);
                ftpEvent.setUploadProgressValue(String.valueOf(counter));
                this.fireUploadProgressValueChangeEvent(ftpEvent);
            }
            out.close();
            in.close();
            return true;
        } catch (Throwable t) {
            // Failures are logged and shown as an exception dialog, and the method returns false.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel() , t.getMessage() , t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    
    //上传文件到FTP服务器2：
    public boolean uploadFile2() throws Exception {
        //开始上传：
        disconnect();
        // Same copy as uploadFile but with no progress events; exceptions from the copy itself
        // propagate to the caller.
        connect();
        if(fileName==null||fileName.length()==0){
            return false;
        }
        byte[] buffer = new byte[EpbFtpClient.BUFFER_SIZE];
        try {
            File file = new File(fileName);
            FileInputStream in = new FileInputStream(fileName);
            OutputStream out = ftpClient.put(remoteFileName);
            int counter = 0;
            while (true) {
                int bytes = in.read(buffer);
                counter = counter+bytes;
                if (bytes < 0) {
                    break;
                }
                out.write(buffer, 0, bytes);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception ex) {
            throw ex;
        }
    }
    
    /**
     * Removes the three-digit reply code and its separator, e.g. "213 4096" becomes "4096";
     * replies shorter than five characters are returned whole.
     */
    private String excludeCode(String response) {
        if (response.length() < 5) {
            return response;
        }
        return response.substring(4);
    }

    public long getFileSize(String fileName) throws IOException {
        // Uses the SIZE command on the current session; if the text after the code is not a
        // number, for example an error reply, the result is -1.
        String response = excludeCode(getExecutionResponse("size " + fileName));
        try {
            return Long.parseLong(response);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Appends CRLF, sends the command, reads the reply and returns the trimmed response string,
     * which excludeCode expects to start with the reply code.
     */
    public String getExecutionResponse (String command) throws IOException {
        ftpClient.sendServer(command + "\r\n");
        ftpClient.readServerResponse();
        return ftpClient.getResponseString().trim();
    }

    /**
     * Skips lines until one has three digits followed by a space, the FTP form of the final line
     * of a multi-line reply.
     */
    private String getFullServerReply() throws IOException {
        String reply;
        do {
            reply = inputStream.readLine();
        } while (!Character.isDigit(reply.charAt(0))
                || !Character.isDigit(reply.charAt(1))
                || !Character.isDigit(reply.charAt(2))
                || reply.charAt(3) != ' '
                );
        return reply;
    }
    
    /**Obtain file size from the directory listing of an open <code>FtpClient</code>.
    @param fc - {@link FtpClient FtpClient} to use, mandantory.
    @param name - file name, mandantory.
    @return file size, -1 if file not found or the size cannot be parsed*/
    public static int getFileSize(FtpClient fc, String name) throws IOException {
        // Reads the listing one character at a time and builds each line until a newline. The line
        // is matched case-insensitively against the name as a substring, so "a.txt" also matches a
        // "data.txt" line.
        TelnetInputStream lst = fc.list(); //Reading a directory list on an FTP server
        String str = "";
        name = name.toLowerCase();
        while (true) {
            int c = lst.read();
            char ch = (char) c;
            // At end of stream c is -1, so a last line without a newline is still examined before
            // the loop stops.
            if (c < 0 || ch == '\n') {
                str = str.toLowerCase();
                if (str.indexOf(name) >= 0) {
                    StringTokenizer tk = new StringTokenizer(str);
                    int i = 0;
                    // A DOS-style line (date, time, size, name) starts with a digit and has the size
                    // as its third token; a Unix-style line (permissions, links, owner, group,
                    // size, ...) has it as its fifth.
                    int sizeIndex = str.length() > 0 && Character.isDigit(str.charAt(0)) ? 2 : 4;
                    while (tk.hasMoreTokens()) {
                        String s = tk.nextToken();
                        // If the size token of the matching line is not an integer, the method
                        // returns -1 right away instead of trying later lines.
                        if (i == sizeIndex) {
                            try {
                                return Integer.parseInt(s);
                            } catch (NumberFormatException e) {
                                return -1;
                            }
                        }
                        i++;
                    }
                }
                str = "";
            }
            // A zero byte also ends the scan, just as end of stream does.
            if (c <= 0) {
                break;
            }
            // A carriage return before the newline stays in str, but StringTokenizer treats it as
            // whitespace, so it does not affect the tokens.
            str += ch;
        }
        return -1;
    }    
    
}
