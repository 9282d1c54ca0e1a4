/*
 * Holds the running shell's session values in static fields of a class that cannot be
 * instantiated. Each value is written through its setter while the shell starts and read through
 * its getter afterwards. A getter called before its setter returns null, or 0 for the database
 * type. The number and date formats are created once with the class, and each getter hands out
 * that same instance, so every window formats amounts, rates, quantities and dates alike.
 */
package com.solrolin.epbfrw;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/**
 * The session the shell runs under: site, organisation, location, user, charset, home, the
 * addresses and paths it was started with, its frame and desktop, and the number and date formats
 * every window shares. The start fills it before any application is called; applications read it.
 */
public final class EpbSharedObjects {

    /**
     * All session fields are static, so a process holds one session, and setting a value again
     * replaces it for every reader.
     */
    private static int dbType;
    private static String siteNum;
    private static String orgId;
    private static String locId;
    private static String userId;
    private static String charset;
    /**
     * Written by setHomeName and read back only through getDbId; there is no getHomeName.
     */
    private static String homeName;
    private static String transferWsdl;
    private static File applicationLaunchPath;
    private static JDesktopPane applicationDesktop;
    private static JFrame shellFrame;

    /**
     * Two decimals with grouping: 1234.5 shows as "1,234.50". DecimalFormat rounds half-even by
     * default, so 0.125 shows as "0.12".
     */
    private static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("#,##0.00");
    /**
     * Currency rates, unit costs and unit prices keep at least two and at most six decimals: 7.8
     * shows as "7.80" and 0.1234567 as "0.123457".
     */
    private static final DecimalFormat CURRENCY_RATE_FORMAT = new DecimalFormat("#,##0.00####");
    /**
     * No grouping and up to nine decimals, with none forced: 3.0 shows as "3" and 2.5 as "2.5".
     */
    private static final DecimalFormat LINE_NUMBER_FORMAT = new DecimalFormat("0.#########");
    private static final DecimalFormat LINE_TOTAL_FORMAT = new DecimalFormat("#,##0.00");
    private static final DecimalFormat LINE_TOTAL_TAX_FORMAT = new DecimalFormat("#,##0.00");
    /**
     * Up to four decimals with grouping and none forced: 1234.5 shows as "1,234.5" and 10 as "10".
     */
    private static final DecimalFormat QUANTITY_FORMAT = new DecimalFormat("#,##0.####");
    /**
     * Tax rates keep two to four decimals, so 5 shows as "5.00".
     */
    private static final DecimalFormat TAX_RATE_FORMAT = new DecimalFormat("#,##0.00##");
    private static final DecimalFormat UNIT_COST_FORMAT = new DecimalFormat("#,##0.00####");
    private static final DecimalFormat UNIT_PRICE_FORMAT = new DecimalFormat("#,##0.00####");
    /**
     * Up to six decimals with grouping and none forced, so 12 shows as "12".
     */
    private static final DecimalFormat UOM_RATE_FORMAT = new DecimalFormat("#,##0.######");
    /**
     * A four-digit year, then a two-digit month and day, joined by dashes; the same pattern also
     * parses text of that shape.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Private, so the class is used only through its static members.
     */
    private EpbSharedObjects() {
    }

    /**
     * 0 for a database with DATE_TRUNC, any other number (1) for the Oracle dialect.
     */
    public static int getDbType() {
        return dbType;
    }

    public static void setDbType(int dbType) {
        EpbSharedObjects.dbType = dbType;
    }

    public static String getSiteNum() {
        return siteNum;
    }

    public static void setSiteNum(String siteNum) {
        EpbSharedObjects.siteNum = siteNum;
    }

    public static String getOrgId() {
        return orgId;
    }

    public static void setOrgId(String orgId) {
        EpbSharedObjects.orgId = orgId;
    }

    public static String getLocId() {
        return locId;
    }

    public static void setLocId(String locId) {
        EpbSharedObjects.locId = locId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        EpbSharedObjects.userId = userId;
    }

    public static String getCharset() {
        return charset;
    }

    public static void setCharset(String charset) {
        EpbSharedObjects.charset = charset;
    }

    public static void setHomeName(String homeName) {
        EpbSharedObjects.homeName = homeName;
    }

    /**
     * The database the session belongs to is named by its home, so the id is the home name.
     */
    public static String getDbId() {
        return homeName;
    }

    public static String getTransferWsdl() {
        return transferWsdl;
    }

    public static void setTransferWsdl(String transferWsdl) {
        EpbSharedObjects.transferWsdl = transferWsdl;
    }

    public static File getApplicationLaunchPath() {
        return applicationLaunchPath;
    }

    public static void setApplicationLaunchPath(File applicationLaunchPath) {
        EpbSharedObjects.applicationLaunchPath = applicationLaunchPath;
    }

    /**
     * The desktop application windows open on; null when the shell has none (headless use).
     */
    public static JDesktopPane getApplicationDesktop() {
        return applicationDesktop;
    }

    public static void setApplicationDesktop(JDesktopPane applicationDesktop) {
        EpbSharedObjects.applicationDesktop = applicationDesktop;
    }

    public static JFrame getShellFrame() {
        return shellFrame;
    }

    public static void setShellFrame(JFrame shellFrame) {
        EpbSharedObjects.shellFrame = shellFrame;
    }

    public static DecimalFormat getAmountFormat() {
        return AMOUNT_FORMAT;
    }

    public static DecimalFormat getCurrencyRateFormat() {
        return CURRENCY_RATE_FORMAT;
    }

    public static DecimalFormat getLineNumberFormat() {
        return LINE_NUMBER_FORMAT;
    }

    public static DecimalFormat getLineTotalFormat() {
        return LINE_TOTAL_FORMAT;
    }

    public static DecimalFormat getLineTotalTaxFormat() {
        return LINE_TOTAL_TAX_FORMAT;
    }

    public static DecimalFormat getQuantityFormat() {
        return QUANTITY_FORMAT;
    }

    public static DecimalFormat getTaxRateFormat() {
        return TAX_RATE_FORMAT;
    }

    public static DecimalFormat getUnitCostFormat() {
        return UNIT_COST_FORMAT;
    }

    public static DecimalFormat getUnitPriceFormat() {
        return UNIT_PRICE_FORMAT;
    }

    public static DecimalFormat getUomRateFormat() {
        return UOM_RATE_FORMAT;
    }

    public static SimpleDateFormat getDateFormat() {
        return DATE_FORMAT;
    }
}
