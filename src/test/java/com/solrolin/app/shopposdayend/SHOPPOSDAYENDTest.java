/*
 * Tests the SHOPPOSDAYEND enquiry's Search and its Report. Setup seeds four day closes, as for the
 * other shop enquiries, plus the masters a POSN station needs: currency, shop S01, station P01, a
 * cash pay method and one stock item. The report test drives POSN through ten sales and a day end.
 * It then installs a recording print service, opens the enquiry on shop S01, selects the one close
 * and clicks Report. The printed slip's totals are compared line by line.
 */
package com.solrolin.app.shopposdayend;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.solrolin.app.posn.POSN;
import com.solrolin.app.posn.ui.PosDayEndVerifyFloatDialog;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;

import java.awt.Container;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeSet;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shop day-end enquiry opened as the start opens it, headless: with CROSSORG set to "N" Search
 * lists today's day closes of the session's org for the typed shop; Report prints the day-end
 * slip of the selected close.
 */
public class SHOPPOSDAYENDTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shopposdayend");
        execute("INSERT INTO EP_APP_SETTING (REC_KEY, APP_CODE, SET_ID, SET_STRING) VALUES (1, 'SHOPPOSDAYEND', 'CROSSORG', 'N')");
        Object[][] rows = {{1, "01", "S1"}, {2, "01", "S1"}, {3, "02", "S1"}, {4, "01", "S2"}};
        for (Object[] row : rows) {
            // Keys 1 and 2 are the only day closes of org 01 and shop S1; key 3 is excluded by org
            // and key 4 by shop.
            execute("INSERT INTO POS_DAY_CLOSE_MAS (REC_KEY, ORG_ID, SHOP_ID, LOC_ID, DOC_DATE) VALUES (?, ?, ?, '01', CURRENT_DATE)", row);
        }
        // a station P01 of shop S01 that sells pens at 4.00 for cash
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, NAME, CURR_RATE, ROUND_POINT) VALUES (1, '01', 'HKD', 'HK Dollar', 1, 2)");
        // The station's shop is S01, not S1, so the day close the report test creates stays apart
        // from the rows the search test counts. TAX_FLG 'N' is set on this shop.
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        execute("INSERT INTO POS_PAY_METHOD (REC_KEY, ORG_ID, PM_ID, NAME, CURR_ID, CHANGE_FLG, REF_FLG, ROUNDING_FLG) VALUES (1, '01', 'CASH', 'Cash', 'HKD', 'Y', 'N', 'N')");
        execute("INSERT INTO POS_SHOP_PAY_METHOD (REC_KEY, ORG_ID, SHOP_ID, PM_ID, SORT_NUM) VALUES (1, '01', 'S01', 'CASH', 1)");
        // List and net price are both 4, so ten sales of one pen total 40.
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (1, '01', 'A001', 'Pen', 4, 4)");
    }

    /**
     * The till's printer, made the default print service: it keeps the text it is sent.
     */
    private static StringBuilder printer() {
        final StringBuilder printed = new StringBuilder();
        // The job proxy acts only on print, where it reads the document's print data as an
        // InputStream and appends its bytes decoded as UTF-8. Every other method returns null.
        final DocPrintJob job = (DocPrintJob) Proxy.newProxyInstance(DocPrintJob.class.getClassLoader(), new Class[]{DocPrintJob.class}, (proxy, method, args) -> {
            if ("print".equals(method.getName())) {
                printed.append(new String(((InputStream) ((Doc) args[0]).getPrintData()).readAllBytes(), StandardCharsets.UTF_8));
            }
            return null;
        });
        // The service answers createPrintJob with the recording job and null for anything else.
        final PrintService printService = (PrintService) Proxy.newProxyInstance(PrintService.class.getClassLoader(), new Class[]{PrintService.class},
            (proxy, method, args) -> "createPrintJob".equals(method.getName()) ? job : null);
        // Every lookup method this provider offers returns the one proxy service, with no
        // multi-document services.
        PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
            @Override
            public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
                return new PrintService[]{printService};
            }

            @Override
            public PrintService[] getPrintServices() {
                return new PrintService[]{printService};
            }

            @Override
            public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
                return new MultiDocPrintService[0];
            }

            @Override
            public PrintService getDefaultPrintService() {
                return printService;
            }
        });
        return printed;
    }

    @Test
    public void searchListsTheDayClosesOfTheOrgAndShop() throws Exception {
        final Container view = open("SHOPPOSDAYEND").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    /**
     * The timeout bounds the test, which waits through many dialogs.
     */
    @Test(timeout = 120000)
    public void reportPrintsTheDayTotalsAsWholeNumbers() throws Exception {
        // ten sales of a pen, each paid 4.00 in cash, then the station's day end, the float counted
        final POSN posn = (POSN) open("POSN").getApplicationView();
        for (int i = 0; i < 10; i++) {
            onEventThread(() -> {
                posn.stkIdTextField.setText("A001");
                posn.qtyTextField.setText("1");
            });
            click(posn, "Add");
            // The work moves to a new thread so the handler returns at once. Each amount is then
            // set and paid on the event thread through invokeAndWait: 4 first, then an empty
            // amount.
            whenDialogShows(dialog -> new Thread(() -> {
                try {
                    for (final String amount : new String[]{"4", ""}) {
                        SwingUtilities.invokeAndWait(() -> {
                            ((PosPayDialog) dialog).amountTextField.setText(amount);
                            ((PosPayDialog) dialog).payButton.doClick();
                        });
                    }
                } catch (Exception ex) {
                    // If driving the dialog fails, it is disposed so the sale does not stay
                    // blocked on it.
                    dialog.dispose();
                }
            }).start());
            click(posn, "Pay");
        }
        // Both handlers are registered before Day End is clicked: one dialog answered OK, then the
        // float check given 0.
        whenDialogShows(dialog -> click(dialog, "OK"));
        whenDialogShows(dialog -> {
            ((PosDayEndVerifyFloatDialog) dialog).floatAmtTextField.setText("0");
            click(dialog, "OK");
        });
        click(posn, "Day End");

        // The printer is installed after the sales and the day end, so the buffer holds only what
        // Report prints.
        final StringBuilder slip = printer();
        final Container view = open("SHOPPOSDAYEND").getApplicationView();
        type(view, "shopId", "S01");
        click(view, "Search");
        // Only the close from the day end belongs to shop S01, so exactly one row is listed.
        assertEquals(1, column(view, "recKey", 1).size());
        select(view, "recKey", 0);
        clickAction(view, "Report");
        // subList(4, 14) takes the ten total lines after the slip's first four. Ten sales of 1 at
        // 4 give TOTAL_SALES 40 and, with no returns, NET_SALES 40. TAX is 0 and TOTAL_RECEIPT
        // counts the ten sales.
        assertEquals(Arrays.asList("LINE_COUNT 10", "TOTAL_QTY 10", "TOTAL_SALES 40", "TOTAL_RETURN 0", "NET_SALES 40", "TOTAL_TAX 0", "TOTAL_RECEIVE 40", "TOTAL_DEPOSIT 0", "TOTAL_REFUND 0", "TOTAL_RECEIPT 10"),
            Arrays.asList(slip.toString().split("\n")).subList(4, 14));
    }
}
