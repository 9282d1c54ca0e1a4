package com.solrolin.epbwsc;

import java.util.List;

import javax.jws.WebService;

/**
 * The operations of the application server, as EpbWebServiceConsumer calls them. Every answer
 * carries the message id "OK" on success, otherwise an error id with its message.
 */
@WebService(name = "EpbApplicationService", targetNamespace = EpbApplicationService.NAMESPACE)
public interface EpbApplicationService {

    /**
     * The namespace, service name and port name must equal those in the server's service
     * description. getPort builds its QNames from them, and Service.create or getPort fails when
     * the description has no matching service or port. The trailing slash is part of the
     * namespace.
     */
    String NAMESPACE = "http://epbwsc.solrolin.com/";
    /**
     * This selects the service element of the description read from the address plus "?wsdl".
     */
    String SERVICE_NAME = "EpbApplicationService";
    String PORT_NAME = "EpbApplicationServicePort";

    /** count new record keys. */
    EpbServiceReturn getManyRecKey(String charset, String count);

    /** One new record key. */
    EpbServiceReturn getRecKey(String charset);

    /** A new account id (V: VIP, C: customer, S: supplier) in masNo. */
    EpbServiceReturn getAccId(String charset, String orgId, String locId, String accType);

    /** An action on documents: recKeys (comma separated) of appCode's documents, the action and its parameter. */
    EpbServiceReturn documentLogic(String charset, String siteNum, String recKeys, String timeStamp, String userId, String appCode, String actionType, String action, String param, String param2, String param3);

    /** A named server function with up to fifteen text parameters. */
    EpbServiceReturn commonWsInterface(String charset, String functionName, String siteNum, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, String param15);

    /** Posts a JSON request to an outside service with a client certificate; the answer is in msg. */
    EpbServiceReturn epbAppleCareJsonEx(String charset, String siteNum, String userId, String certFile, String certPassword, String url, String json);

    /** The rows of a query, maxRows of them from offset on, as a serialized row set. */
    EpbServiceReturn getOracleCachedRowSet(String sql, int maxRows, int offset);

    /** Sends the mail EP_MAIL recKey. */
    EpbServiceReturn sendMail(String recKey, String charset, String siteNum);

    /** Generates production (work orders) for a sales order line. */
    EpbServiceReturn sotraceGenMps(String charset, String siteNum, String orgId, String locId, String userId, String empId, String recKey, String lineRecKey, String genCompQty);

    /** Stored value vouchers: A generate, B issue, U use. */
    EpbServiceReturn svAction(String charset, String siteNum, String recKey, String userId, String orgId, String action, String svPrefix, String svId, String svNum, String svtypeId, String svDate, String svAmt, String shopId, String remark, String csFlg, String csId, String csName, String expiryDate, String toSvId);

    /** Whether the shop has documents not posted: OK when it has none. */
    EpbServiceReturn checkUnpostItem(String charset, String siteNum, String shopId);

    /** Hands a shop tax invoice over to another site. */
    EpbServiceReturn synTaxInvToSite(String charset, String siteNum, String recKey);

    /** Clears the work in progress of a work order. */
    EpbServiceReturn woWipClr(String charset, String siteNum, String woRecKey, String userId, String timeStamp);

    /** Prepaid cards: Check (balance in recKey) or Adjust (by amount). */
    EpbServiceReturn ePpAction(String charset, String siteNum, String userId, String orgId, String payRef, String operation, String locId, String shopId, String docId, String srcDocId, String vipId, String remark, String amount);

    /** Generates a document of appCode from an imported sales document; its key in recKey. */
    EpbServiceReturn importSalesmasGenerateDoc(String charset, String orgId, String locId, String recKey, String userId, String appCode);

    /** The rows of a query with its parameters (a serialized Object[]) as a serialized list of row sets, none when no row. */
    EpbServiceReturn pullRowSets(String sql, byte[] parameters);

    /** The rows of a query with its parameters (a serialized Object[]) as a serialized list of beans of the class named. */
    EpbServiceReturn pullEntities(String sql, byte[] parameters, String className);

    /**
     * Writes the beans (a serialized list) to their tables, or all to tableName when given,
     * leaving out the skipped columns ("TABLE.COLUMN" or "COLUMN"). Without flatWhere a bean's
     * row is updated by its key or inserted, a negative REC_KEY being replaced by a new key (the
     * serialized answer maps each old key to its new one); with flatWhere the rows of tableName
     * matching it are deleted and the beans inserted.
     */
    EpbServiceReturn pushEntities(String charset, String appCode, String orgId, String locId, String userId, byte[] entities, String tableName, List<String> skippedColumns, String flatWhere);

    /** The report reportCode filled for appCode's documents recKeys, as a serialized JasperPrint. */
    EpbServiceReturn pullDocumentJasperPrint(String charset, String appCode, String orgId, String locId, String userId, String reportCode, List<String> recKeys);

    /** The report reportCode filled with the parameters (a serialized Map), as a serialized JasperPrint. */
    EpbServiceReturn pullQueryJasperPrint(String charset, String appCode, String orgId, String locId, String userId, String reportCode, String procedureParameters, String whereSql, byte[] whereParameters, byte[] reportParameters);

    /** Logs that report rptCode of appCode's documents (keys comma separated) went out by outputType EMAIL or FAX. */
    EpbServiceReturn logReportOutput(String charset, String outputType, String rptCode, String appCode, String docIds, String docRecKeys, String orgId, String locId, String email, String userId);
}
