/*
 * Stand-in for the transfer service (com.bririren.trans.EPBTRANS) that the FTP uploaders
 * (FtpReportUpload, FtpTermUpload) call after sending their files, which can't be had. Published
 * on this machine at the setting transfer.wsdl by the start (setting transfer.standin). The
 * program here serves one database of its own, so the ASP flag is "N"; what the server did with a
 * home's uploaded files only the server knew, so fHomeFileSetting2 answers a plain "OK" once the
 * files are on the FTP server.
 */
package stubs.trans;

import com.bririren.trans.EPBTRANS;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@WebService(endpointInterface = "com.bririren.trans.EPBTRANS",
        targetNamespace = EPBTRANS.NAMESPACE,
        serviceName = EPBTRANS.SERVICE_NAME,
        portName = EPBTRANS.PORT_NAME)
public class EpbTransferServiceStandIn implements EPBTRANS {

    private static final Log LOG = LogFactory.getLog(EpbTransferServiceStandIn.class);

    private static final String ASP_FLG = "N";
    private static final String OK = "OK";

    private static Endpoint endpoint;

    /**
     * Publishes the stand-in at the url (the setting transfer.wsdl, without its "?wsdl").
     */
    public static synchronized void start(String url) {
        if (endpoint != null && endpoint.isPublished()) {
            return;
        }
        String address = url;
        if (address.toLowerCase().endsWith("?wsdl")) {
            address = address.substring(0, address.length() - "?wsdl".length());
        }
        endpoint = Endpoint.publish(address, new EpbTransferServiceStandIn());
        LOG.info("transfer service stand-in published at " + address);
    }

    @Override
    public String fGetASPFLG() {
        return ASP_FLG;
    }

    @Override
    public String fHomeFileSetting2(String homeName, String dbId) {
        LOG.info("home file setting of " + homeName + " for " + dbId);
        return OK;
    }
}
