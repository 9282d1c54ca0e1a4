/*
 * Wraps the server's operations in consume methods that all follow one pattern: getPort builds a
 * proxy, the operation is called, and toReturnValueManager copies the answer into a
 * ReturnValueManager, while any Throwable is logged and becomes null. getPort picks the address
 * from redirect or the ws.url property and keeps one Service per address in a shared static map.
 * The static checks isResponsive and isPositiveResponse then let callers tell a missing answer
 * from a refused one. The row set call instead returns the deserialized OracleCachedRowSet from
 * the answer's bytes.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Calls the application server over SOAP (JAX-WS). The server's address is the setting ws.url
 * (a System property), unless redirect gave another. Every call answers null when the server can't
 * be reached or fails, so callers tell the user "Error talking to web service".
 */
public class EpbWebServiceConsumer {

    /**
     * Shared by failed and consumeGetOracleCachedRowSet, which log every failure here before
     * answering null.
     */
    private static final Log LOG = LogFactory.getLog(EpbWebServiceConsumer.class);

    private static final String SETTING_WS_URL = "ws.url";
    private static final String OK = "OK";
    private static final String WSDL_SUFFIX = "?wsdl";

    private static final Map<String, Service> SERVICES = new HashMap<String, Service>();

    /**
     * Static, so a redirect affects every instance; null or empty falls back to the ws.url
     * property.
     */
    private static String redirectedAddress;

    /**
     * Sends the later calls to another server address (with or without "?wsdl").
     */
    public static void redirect(String url) {
        // Only read by the next getPort, so calls already under way keep their old address;
        // passing null or "" returns to ws.url.
        redirectedAddress = url;
    }

    /**
     * Whether the server answered at all; the user is told when not.
     */
    public static boolean isResponsive(ReturnValueManager returnValueManager) {
        // Null is what failed and toReturnValueManager give when the call threw or the server gave
        // no answer, so it means the server could not be used at all.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return false;
        }
        return true;
    }

    /**
     * Whether the server answered "OK"; the user is shown the server's message when not.
     */
    public static boolean isPositiveResponse(ReturnValueManager returnValueManager) {
        // The message id must equal "OK" exactly; a null id or "ok" counts as a refusal.
        if (returnValueManager != null && OK.equals(returnValueManager.getMsgID())) {
            return true;
        }
        // A null answer returns false without showing anything, so callers wanting the "Error
        // talking to web service" message call isResponsive first.
        if (returnValueManager != null) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
        }
        return false;
    }

    public ReturnValueManager consumeGetManyRecKey(String charset, String count) {
        try {
            // getPort throws IllegalStateException when no address is set; the catch below turns
            // that into null like any network failure.
            return toReturnValueManager(getPort().getManyRecKey(charset, count));
        } catch (Throwable throwable) {
            // Catching Throwable means even Errors, such as a missing class, end as a logged null
            // rather than reaching the caller.
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeGetRecKey(String charset) {
        try {
            return toReturnValueManager(getPort().getRecKey(charset));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeGetAccId(String charset, String orgId, String locId, String accType) {
        try {
            return toReturnValueManager(getPort().getAccId(charset, orgId, locId, accType));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeDocumentLogic(String charset, String siteNum, String recKeys, String timeStamp, String userId, String appCode, String actionType, String action, String param, String param2, String param3) {
        try {
            return toReturnValueManager(getPort().documentLogic(charset, siteNum, recKeys, timeStamp, userId, appCode, actionType, action, param, param2, param3));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeCommonWsInterface(String charset, String functionName, String siteNum, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, String param15) {
        try {
            return toReturnValueManager(getPort().commonWsInterface(charset, functionName, siteNum, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeEpbAppleCareJsonEx(String charset, String siteNum, String userId, String certFile, String certPassword, String url, String json) {
        try {
            return toReturnValueManager(getPort().epbAppleCareJsonEx(charset, siteNum, userId, certFile, certPassword, url, json));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    /**
     * The rows of the query, maxRows of them from offset on; null when it fails.
     */
    public OracleCachedRowSet consumeGetOracleCachedRowSet(String sql, int maxRows, int offset) {
        try {
            final EpbServiceReturn serviceReturn = getPort().getOracleCachedRowSet(sql, maxRows, offset);
            // No answer, a non-OK id and a missing row set all end the same way, as null; the log
            // carries the server's message, or null when there was no answer.
            if (serviceReturn == null || !OK.equals(serviceReturn.getMsgID()) || serviceReturn.getRowSet() == null) {
                LOG.error("row set not read: " + (serviceReturn == null ? null : serviceReturn.getMsg()));
                return null;
            }
            // Java deserialization of the bytes; if they hold some other object, the cast below
            // throws ClassCastException, which the outer catch turns into null.
            final ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(serviceReturn.getRowSet()));
            try {
                return (OracleCachedRowSet) objectInputStream.readObject();
            } finally {
                objectInputStream.close();
            }
        } catch (Throwable throwable) {
            LOG.error("error calling web service", throwable);
            return null;
        }
    }

    public ReturnValueManager consumeSendMail(String recKey, String charset, String siteNum) {
        try {
            return toReturnValueManager(getPort().sendMail(recKey, charset, siteNum));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeSotraceGenMps(String charset, String siteNum, String orgId, String locId, String userId, String empId, String recKey, String lineRecKey, String genCompQty) {
        try {
            return toReturnValueManager(getPort().sotraceGenMps(charset, siteNum, orgId, locId, userId, empId, recKey, lineRecKey, genCompQty));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeSvAction(String charset, String siteNum, String recKey, String userId, String orgId, String action, String svPrefix, String svId, String svNum, String svtypeId, String svDate, String svAmt, String shopId, String remark, String csFlg, String csId, String csName, String expiryDate, String toSvId) {
        try {
            return toReturnValueManager(getPort().svAction(charset, siteNum, recKey, userId, orgId, action, svPrefix, svId, svNum, svtypeId, svDate, svAmt, shopId, remark, csFlg, csId, csName, expiryDate, toSvId));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeCheckUnpostItem(String charset, String siteNum, String shopId) {
        try {
            return toReturnValueManager(getPort().checkUnpostItem(charset, siteNum, shopId));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeSynTaxInvToSite(String charset, String siteNum, String recKey) {
        try {
            return toReturnValueManager(getPort().synTaxInvToSite(charset, siteNum, recKey));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeWoWipClr(String charset, String siteNum, String woRecKey, String userId, String timeStamp) {
        try {
            return toReturnValueManager(getPort().woWipClr(charset, siteNum, woRecKey, userId, timeStamp));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    public ReturnValueManager consumeePpAction(String charset, String siteNum, String userId, String orgId, String payRef, String operation, String locId, String shopId, String docId, String srcDocId, String vipId, String remark, String amount) {
        try {
            return toReturnValueManager(getPort().ePpAction(charset, siteNum, userId, orgId, payRef, operation, locId, shopId, docId, srcDocId, vipId, remark, amount));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    /**
     * Same try, convert, catch-to-null pattern as the consume methods despite having no consume
     * prefix.
     */
    public ReturnValueManager importSalesmasGenerateDoc(String charset, String orgId, String locId, String recKey, String userId, String appCode) {
        try {
            return toReturnValueManager(getPort().importSalesmasGenerateDoc(charset, orgId, locId, recKey, userId, appCode));
        } catch (Throwable throwable) {
            return failed(throwable);
        }
    }

    private static ReturnValueManager failed(Throwable throwable) {
        LOG.error("error calling web service", throwable);
        return null;
    }

    private static ReturnValueManager toReturnValueManager(EpbServiceReturn serviceReturn) {
        // A null answer is treated like a failed call, so isResponsive reports it to the user.
        if (serviceReturn == null) {
            return null;
        }
        // msgID and msg come first through the constructor; the key fields follow as setters.
        final ReturnValueManager returnValueManager = new ReturnValueManager(serviceReturn.getMsgID(), serviceReturn.getMsg());
        returnValueManager.setRecKey(serviceReturn.getRecKey());
        // A fresh list is made, so later changes to the ReturnValueManager's list do not reach the
        // answer object; a null list becomes empty, so callers can iterate without a null check.
        returnValueManager.setManyRecKey(serviceReturn.getManyRecKey() == null ? new ArrayList<String>() : new ArrayList<String>(serviceReturn.getManyRecKey()));
        returnValueManager.setMasNo(serviceReturn.getMasNo());
        return returnValueManager;
    }

    /**
     * A proxy of the server at the current address; the service description is read from the
     * server once per address.
     */
    private static EpbApplicationService getPort() throws Exception {
        String address = redirectedAddress != null && redirectedAddress.length() != 0 ? redirectedAddress : System.getProperty(SETTING_WS_URL);
        if (address == null || address.length() == 0) {
            throw new IllegalStateException("the setting " + SETTING_WS_URL + " (application server address) is not set");
        }
        if (address.toLowerCase().endsWith(WSDL_SUFFIX)) {
            address = address.substring(0, address.length() - WSDL_SUFFIX.length());
        }
        Service service;
        // The lock stops two threads from both creating and storing a Service for the same
        // address; if Service.create throws, nothing is stored and the next call tries again.
        synchronized (SERVICES) {
            service = SERVICES.get(address);
            if (service == null) {
                service = Service.create(new URL(address + WSDL_SUFFIX), new QName(EpbApplicationService.NAMESPACE, EpbApplicationService.SERVICE_NAME));
                SERVICES.put(address, service);
            }
        }
        // A new proxy is made on each call from the cached Service, using the port name the
        // interface declares.
        return service.getPort(new QName(EpbApplicationService.NAMESPACE, EpbApplicationService.PORT_NAME), EpbApplicationService.class);
    }
}
