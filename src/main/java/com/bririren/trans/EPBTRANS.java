package com.bririren.trans;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The operations of the transfer service that the FTP uploaders call.
 */
@WebService(name = "EPB_TRANS", targetNamespace = EPBTRANS.NAMESPACE)
public interface EPBTRANS {

    /**
     * These names must match the service's WSDL. The client finds its port by the namespace and
     * port name, and a mismatch fails the lookup.
     */
    String NAMESPACE = "http://trans.bririren.com/";
    String SERVICE_NAME = "EPB_TRANSService";
    String PORT_NAME = "EPB_TRANSPort";

    /** The ASP flag of the server (Y: the program is hosted for several databases). */
    @WebMethod
    String fGetASPFLG();

    /** Takes the files uploaded for the database dbId into the home homeName. */
    @WebMethod
    String fHomeFileSetting2(@WebParam(name = "homeName") String homeName, @WebParam(name = "dbId") String dbId);
}
