/*
 * JAX-WS client for the EPB_TRANS service: callers pass the WSDL location and service QName, then
 * call getEPBTRANSPort for a typed proxy.
 */
package com.bririren.trans;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The client of the transfer service, at the address of its WSDL.
 */
@WebServiceClient(name = EPBTRANS.SERVICE_NAME, targetNamespace = EPBTRANS.NAMESPACE)
public class EPBTRANSService extends Service {

    public EPBTRANSService(URL wsdlDocumentLocation, QName serviceName) {
        super(wsdlDocumentLocation, serviceName);
    }

    @WebEndpoint(name = EPBTRANS.PORT_NAME)
    public EPBTRANS getEPBTRANSPort() {
        // The port QName comes from the EPBTRANS constants, so the client and the interface agree
        // on namespace and port name.
        return super.getPort(new QName(EPBTRANS.NAMESPACE, EPBTRANS.PORT_NAME), EPBTRANS.class);
    }
}
