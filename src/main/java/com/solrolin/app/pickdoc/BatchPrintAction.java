/*
 * Prints the Pickdoc rows passed to it as a selection. act groups the beans by a master-table name
 * derived from each app code, then for each document works out one or more report codes with copy
 * counts. For some app codes it first uses customer reports from EP_RPT_CUST; otherwise it uses
 * the app setting plus the EP_RPT copy count. It then prints each copy to the default printer.
 * Before each copy, createTmpPrintPool clears TMP_PRINT_POOL through cleanupHistory and writes one
 * row for the document. Any error is logged and shown, and it stops the rest of the batch.
 */
package com.solrolin.app.pickdoc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Pickdoc;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptCust;
import com.bririren.pst.entity.TmpPrintPool;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * The action label comes from the pickdoc bundle, set in postInit; act receives the selected beans
 * as a list.
 */
public class BatchPrintAction extends MultiSelectAction {

    /**
     * A null list or a missing application home returns silently, while an empty list only shows a
     * reminder. The list is consumed, because every bean is removed from it while grouping.
     */
    public void act(List<Object> beans) {
        try {
            if (beans == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (beans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            String onlinereport = "Y";

            String printAppCode;
            // Keyed by master table name, e.g. "DOMAS" for app code "DNN". Each list keeps its
            // documents in the order read, but a HashMap gives no fixed order between tables.
            Map<String, List<Pickdoc>> tableNameToPickdocs = new HashMap<String, List<Pickdoc>>();
            List<Pickdoc> pickdocs;
            String tableName;

            // group the selected documents by their master table
            Iterator iterator = beans.iterator();
            while (iterator.hasNext()) {
                Pickdoc pickdoc = (Pickdoc) iterator.next();
                // Each bean is removed from the caller's list before any skip, so every bean
                // leaves the list, including those that are never printed.
                iterator.remove();
                printAppCode = pickdoc.getAppCode();
                // Beans without an app code are dropped from the print run.
                if (printAppCode == null || "".equals(printAppCode)) {
                    continue;
                }
                if (printAppCode == null || "".equals(printAppCode)) {
                    continue;
                }
                // Only these eight app codes are printable, each mapping to one master table. Any
                // other code is skipped, so that document is neither grouped nor printed.
                if ("DNN".equals(printAppCode)) {
                    tableName = "DOMAS";
                } else if ("INVOUTN".equals(printAppCode)) {
                    tableName = "INVOUTMAS";
                } else if ("INVTRNIN".equals(printAppCode)) {
                    tableName = "INVTRNIMAS";
                } else if ("SAMPLEIN".equals(printAppCode)) {
                    tableName = "SAMPLEIMAS";
                } else if ("RNSN".equals(printAppCode)) {
                    tableName = "RNSMAS";
                } else if ("INVN".equals(printAppCode)) {
                    tableName = "INVMAS";
                } else if ("RNCRN".equals(printAppCode)) {
                    tableName = "RNCRMAS";
                } else if ("MISCN".equals(printAppCode)) {
                    tableName = "MISCMAS";
                } else {
                    continue;
                }
                // The first document for a table starts a new list. Putting the same list back for
                // an existing key leaves the map unchanged.
                if (tableNameToPickdocs.containsKey(tableName)) {
                    pickdocs = tableNameToPickdocs.get(tableName);
                    pickdocs.add(pickdoc);
                } else {
                    pickdocs = new ArrayList<Pickdoc>();
                    pickdocs.add(pickdoc);
                }
                tableNameToPickdocs.put(tableName, pickdocs);
            }



            if (!"Y".equals("Y")){
                ApplicationHomeVariable modifiedApplicationHomeVariable;
                for (Iterator it = tableNameToPickdocs.keySet().iterator(); it.hasNext();) {
                    tableName = (String) it.next();
                    pickdocs = tableNameToPickdocs.get(tableName);
                    modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    modifiedApplicationHomeVariable.setHomeCharset(applicationHome.getCharset());
                    modifiedApplicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
                    modifiedApplicationHomeVariable.setHomeLocId(applicationHome.getLocId());
                    modifiedApplicationHomeVariable.setHomeUserId(applicationHome.getUserId());
                    modifiedApplicationHomeVariable.setHomeAppCode((tableName.equals("DOMAS") ? "DN" : tableName.equals("INVOUTMAS") ? "INVOUT" : tableName.equals("INVTRNIMAS") ? "INVTRNI" : tableName.equals("SAMPLEIMAS") ? "SAMPLEI" : tableName.equals("RNSMAS") ? "RNS" : tableName.equals("INVMAS") ? "INV" : tableName.equals("RNCRMAS") ? "RNCR" : tableName.equals("MISCMAS") ? "MISC" : null));
                    if (!new DocumentDownloader().downloadDocument(modifiedApplicationHomeVariable, tableName, pickdocs)) {
                        EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                        return;
                    }
                }
            }

            String[] documentRecKeys;
            // Each table group is handled in turn: its record keys are gathered into srcRecKeys
            // and its app code into srcAppCode.
            for (Iterator pit = tableNameToPickdocs.keySet().iterator(); pit.hasNext();) {
                String srcRecKeys = "";
                String srcAppCode = "";
                tableName = (String) pit.next();
                pickdocs = tableNameToPickdocs.get(tableName);
                Map<String, Integer> whichReportNameToWhatTimes;
                for (Pickdoc pickdoc : pickdocs) {
                    printAppCode = pickdoc.getAppCode();
                    // The key is appended before the app-code checks, e.g. keys 10 and 11 give
                    // "10,11,", which is trimmed after the loop.
                    srcRecKeys = srcRecKeys + pickdoc.getRecKey().toString()+",";
                    // Created fresh for each document, mapping a report code to its number of
                    // copies. A report code seen twice keeps the last count.
                    whichReportNameToWhatTimes = new HashMap<String, Integer>();
                    if (printAppCode == null || "".equals(printAppCode)) {
                        continue;
                    }
                    if (printAppCode == null || "".equals(printAppCode)) {
                        continue;
                    }
                    if ("DNN".equals(printAppCode) || "INVOUTN".equals(printAppCode) || "INVTRNIN".equals(printAppCode) || "SAMPLEIN".equals(printAppCode) || "RNSN".equals(printAppCode) || "INVN".equals(printAppCode) || "RNCRN".equals(printAppCode) || "MISCN".equals(printAppCode)) {
                        srcAppCode = printAppCode;
                        JasperPrint jasperPrint;

                        // customer specific reports and copy counts take precedence
                          if ("DNN".equals(printAppCode) || "SAMPLEIN".equals(printAppCode) || "INVN".equals(printAppCode) || "RNCRN".equals(printAppCode)) {
                            String custId = pickdoc.getCustId();
                            if (custId == null || "".equals(custId)) {
                            } else {
                                // The query app code drops the trailing N (DNN gives DN; only INVN
                                // reaches the final INV). The EXISTS clause keeps only customer
                                // reports whose EP_RPT row has STATUS_FLG other than 'N'.
                                List<Object> epRptCusts = LocalPersistence.getResultList(
                                        EpRptCust.class,
                                        "SELECT * FROM EP_RPT_CUST WHERE CUST_ID = ? AND APP_CODE = ? AND EXISTS(SELECT 1 FROM EP_RPT WHERE APP_CODE = EP_RPT_CUST.APP_CODE AND RPT_CODE = EP_RPT_CUST.RPT_CODE AND STATUS_FLG != 'N')",
                                        new Object[]{custId, ("DNN".equals(printAppCode) ? "DN" : ("SAMPLEIN".equals(printAppCode) ? "SAMPLEI" : ("RNCRN".equals(printAppCode) ? "RNCR" : "INV")))});
                                EpRptCust epRptCust;
                                for (Iterator it = epRptCusts.iterator(); it.hasNext();) {
                                    epRptCust = (EpRptCust) it.next();
                                    String ireportFileName = epRptCust == null ? "" : epRptCust.getRptCode();
                                    // A missing or non-positive copy count means one copy, e.g. 3
                                    // gives three prints, while 0 or null gives one.
                                    int printTimes = epRptCust == null || epRptCust.getNoofcopy() == null || epRptCust.getNoofcopy().shortValue() <= (short) 0 ? 1 : epRptCust.getNoofcopy().intValue();
                                    whichReportNameToWhatTimes.put(ireportFileName, printTimes);
                                }
                                epRptCusts.clear();
                            }
                        }
                        // With no customer reports, the report code comes from the app setting
                        // keyed by the print app code. A blank setting skips the document.
                        if (whichReportNameToWhatTimes.isEmpty()) {
                            String ireportFileName = BusinessUtility.getAppSetting(
                                    applicationHome,
                                    printAppCode);
                            if (ireportFileName == null || ireportFileName.length() == 0) {
                                continue;
                            }
                            List<Object> epRpts = LocalPersistence.getResultList(
                                    EpRpt.class,
                                    "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ? ",
                                    new Object[]{("DNN".equals(printAppCode) ? "DN" : ("SAMPLEIN".equals(printAppCode) ? "SAMPLEI" : ("RNCRN".equals(printAppCode) ? "RNCR" : ("INVOUTN".equals(printAppCode) ? "INVOUT" : ("INVTRNIN".equals(printAppCode) ? "INVTRNI" : ("RNSN".equals(printAppCode) ? "RNS" : ("MISCN".equals(printAppCode) ? "MISC" : "INV"))))))), ireportFileName});
                            // The copy count comes from the first matching EP_RPT row, and no row
                            // or a null count gives one copy. This count is not raised to at least
                            // one, so a stored 0 gives zero prints.
                            int printTimes = epRpts == null || epRpts.isEmpty() || ((EpRpt)epRpts.get(0)).getNoofcopy() == null ? 1 : ((EpRpt)epRpts.get(0)).getNoofcopy().intValue();
                            whichReportNameToWhatTimes.put(ireportFileName, printTimes);
                        }
                        if (whichReportNameToWhatTimes.isEmpty()) {
                            continue;
                        }
                        // Every report code for the document is printed printTimes times, each
                        // copy as a separate print job.
                        for (String ireportFileName : whichReportNameToWhatTimes.keySet()) {
                            int printTimes = whichReportNameToWhatTimes.get(ireportFileName);
                            for (int i = 0; i < printTimes; i++) {
                                // A pool row is written before every copy. A null key means the
                                // row could not be saved; this ends the whole action, leaving
                                // later copies and documents unprinted.
                                Integer prnKey = createTmpPrintPool(pickdoc.getRecKey());
                                if (prnKey == null) {
                                    return;
                                }
                                if ("Y".equals("Y")||"Y".equals("N")  ) {
                                    documentRecKeys = new String[]{pickdoc.getRecKey().toString()};

                                    // Fills the report remotely for this one document's record
                                    // key, using the document's own org and loc ids rather than
                                    // the session's.
                                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(
                                            EpbSharedObjects.getCharset(),
                                            printAppCode,
                                            pickdoc.getOrgId(),
                                            pickdoc.getLocId(),
                                            applicationHome.getUserId(),
                                            ireportFileName,
                                            documentRecKeys);
                                } else {
                                    Map reportParameters = buildReportParameters(prnKey);
                                    if (reportParameters == null) {
                                        return;
                                    }
                                    Connection con = Engine.getSharedConnection();
                                    try {
                                        jasperPrint = JasperFillManager.fillReport(getReportSourceFileName(ireportFileName), reportParameters, con);
                                    } catch (JRException ex) {
                                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                        EpbExceptionMessenger.showExceptionMessage(ex);
                                        return;
                                    }
                                }
                                
                                // Passing false suppresses the print dialog, so each copy goes
                                // straight to the default printer.
                                JasperPrintManager.printReport(jasperPrint, false);
                            }
                        }
                    }
                }
                if (srcRecKeys.length()>0){
                    // Strips the trailing comma, e.g. "10,11," becomes "10,11"; an empty string
                    // stays empty.
                    srcRecKeys=srcRecKeys.substring(0, srcRecKeys.length()-1);
                }
                if (!("Y".equals("Y")&&("Y".equals(onlinereport))) && srcAppCode != null && ("DN".equals(srcAppCode) || "DNN".equals(srcAppCode) || 
                    "INVOUT".equals(srcAppCode) || "INVOUTN".equals(srcAppCode) ||
                    "INVTRNI".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode) || "RNS".equals(srcAppCode) || "RNSN".equals(srcAppCode)
                    || "SAMPLEI".equals(srcAppCode) || "SAMPLEIN".equals(srcAppCode) || "INV".equals(srcAppCode) || "INVN".equals(srcAppCode) || "RNCR".equals(srcAppCode) || "RNCRN".equals(srcAppCode)||
                    "MISC".equals(srcAppCode) || "MISCN".equals(srcAppCode))) {
                    if (srcRecKeys!=null && !srcRecKeys.equals("")){
                        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                            EpbSharedObjects.getCharset(),
                            EpbSharedObjects.getSiteNum(),
                            srcRecKeys,
                            "NULL",
                            applicationHome.getUserId(),
                            srcAppCode,
                            "UPDATEPRINT",
                            null,
                            null,
                            null,
                            null);
                        if (returnValueManager == null) {
                            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                            return;
                        } else if (!returnValueManager.getMsgID().equals("OK")) {
                            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            return;
                        }
                    }
                }
                
            }
        } catch (Throwable ex) {
            // Any failure, including a ClassCastException for a bean that is not a Pickdoc, is
            // logged at the global level and shown. Documents not yet printed stay unprinted.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Builds fill parameters holding only P_PRN_KEY, the print key of the TMP_PRINT_POOL row. It
     * returns null only if an error is thrown.
     */
    private Map buildReportParameters(Integer prnKey) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_PRN_KEY", prnKey);
            return reportParameters;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Resolves a report code to its compiled file, e.g. "PICK" under launch path /app gives
     * /app/report/PICK.jasper where the separator is "/". It returns null on error, such as a
     * missing launch path.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            return sourceFileName;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Deletes every TMP_PRINT_POOL row, not only this document's. It returns true when the table
     * is already empty, the removal result otherwise, and false after an error.
     */
    private boolean cleanupHistory() {
        try {
            List<Object> tmpPrintPoolsToDelete = LocalPersistence.getResultList(
                    TmpPrintPool.class,
                    "SELECT * FROM TMP_PRINT_POOL",
                    new Object[]{});
            if (tmpPrintPoolsToDelete == null || tmpPrintPoolsToDelete.isEmpty()) {
                return true;
            }
            return EpbApplicationUtility.removeEntityBeanWithRecKey(tmpPrintPoolsToDelete);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Records one TMP_PRINT_POOL row linking print key 1 to the document's record key and returns
     * 1. It returns null if persisting fails or throws.
     */
    private Integer createTmpPrintPool(BigDecimal recKey) {
        try {
            // The boolean result is not checked, so the insert below goes ahead even if old rows
            // could not be removed.
            cleanupHistory();
            List tmpPrintPoolsToPersist = new ArrayList();
            Integer nextPrnKey = 1;
            TmpPrintPool tmpPrintPool = new TmpPrintPool();
            // The record key is the site number's text followed by the current millisecond count,
            // e.g. site 5 at 1000 ms gives 51000. The list is still empty here, so it adds nothing
            // to the count.
            tmpPrintPool.setRecKey(new BigDecimal(EpbSharedObjects.getSiteNum() + Long.toString(System.currentTimeMillis() + tmpPrintPoolsToPersist.size())));
            tmpPrintPool.setPrnKey(new BigDecimal(nextPrnKey.intValue()).toBigInteger());
            tmpPrintPool.setRefRecKey(recKey.toBigInteger());
            tmpPrintPool.setPrnDate(new Date());
            tmpPrintPoolsToPersist.add(tmpPrintPool);
            if (tmpPrintPoolsToPersist.isEmpty()) {
                return null;
            }
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(tmpPrintPoolsToPersist)) {
                return nextPrnKey;
            } else {
                return null;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Sets the label shown on the button and menu item from the bundle key ACTION_BATCH_PRINT.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_PRINT"));
    }
    /**
     * This initializer runs after super(...) returns and before the constructor calls postInit, so
     * the bundle is loaded when the label is read.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pickdoc", BundleControl.getAppBundleControl());

    public BatchPrintAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }
}
