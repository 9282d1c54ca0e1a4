/*
 * Seeds four FTP log rows, opens MALLFTPLOG headless, types a shop id and clicks Search, then
 * checks the listed record keys as a set so that their order does not matter.
 */
package com.solrolin.app.mallftplog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mall FTP log opened as the start opens it, headless: Search lists the logs of the typed shop
 * in the session's org only.
 */
public class MALLFTPLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mallftplog");
        // Each row is key, shop, org; row 3 is another shop and row 4 has org 02, so keys 1 and 2
        // remain when the session's org is 01.
        Object[][] rows = {{1, "SHOP1", "01"}, {2, "SHOP1", "01"}, {3, "SHOP2", "01"}, {4, "SHOP1", "02"}};
        for (Object[] row : rows) {
            // Every row shares one file name, so only shop and org tell them apart.
            execute("INSERT INTO MALL_FTP_LOG (REC_KEY, SHOP_ID, ORG_ID, MALL_FTP_FILE_NAME) VALUES (?, ?, ?, 'sales.txt')", row);
        }
    }

    @Test
    public void searchListsTheLogsOfTheShopInTheOrg() throws Exception {
        final Container view = open("MALLFTPLOG").getApplicationView();
        type(view, "shopId", "SHOP1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
