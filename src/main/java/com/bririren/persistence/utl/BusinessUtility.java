/*
 * Reads configuration, reference data and permissions from the database for the rest of the
 * application, and builds SQL WHERE fragments that restrict list-of-values lookups. Methods that
 * use JDBC directly take a connection from LocalPersistence.getSharedConnection, run read-only
 * forward-only prepared statements, close each result set and statement before reusing the
 * variables, and close everything again in finally; failures are logged through LOG and turned
 * into a fallback such as null, false, the input id or BigDecimal.ONE. Settings resolve through a
 * chain in getAppSetting: the location first, then the org or its SET_ORG_ID redirect, then the
 * app default. The status-list builders and getValidatorAdditionalClause are layered on that
 * chain. All but three public methods are static synchronized, so they share one lock on the class
 * and run one at a time across threads.
 */
package com.bririren.persistence.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LocaleAdapter;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPackLang;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Fperiod;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Has only static members, and its only fields are the logger and string constants, so the class
 * lock taken by the synchronized methods is the only shared state.
 */
public class BusinessUtility {
    
    /**
     * Receives each Throwable caught by the database methods, with a short message, just before
     * the method returns its fallback value.
     */
    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

    /**
     * Returns the current date at local midnight in the default time zone. It rebuilds a Calendar
     * from its own year, month and day with hour, minute and second set to zero; for example a
     * call at 14:35:12.481 gives the same day at 00:00:00.000.
     */
    public static synchronized Date today() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        // The six-field set leaves MILLISECOND as it was, so it is cleared separately; without
        // this, two calls on the same day could yield Date values that differ by milliseconds and
        // compare unequal.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Returns true only when a row for the user exists and its ADMIN_FLG is exactly "Y", compared
     * case-sensitively. An unknown user, a null or other flag, or any database error all give
     * false.
     */
    public static synchronized boolean isAdmin(String userId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT ADMIN_FLG FROM EP_USER WHERE USER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, userId);
            resultSet = preparedStatement.executeQuery();
            // next() must succeed before getString is read, and the && skips the read when no row
            // exists.
            return resultSet.next() && "Y".equals(resultSet.getString(1));
        } catch (final Throwable th) {LOG.error("error checking isAdmin", th); return false;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Falls back to the id itself when the lookup yields a null or empty list, so a missing user
     * shows as its id; a matching row whose NAME is null returns null.
     */
    public static synchronized String getUserName(String userId) {
        List resultList = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ?", new Object[] { userId });
        if (resultList != null && !resultList.isEmpty()) {
            final EpUser epUser = (EpUser)resultList.get(0);
            // The entity was already taken from the list, so clearing it does not affect the
            // returned name; the same take-then-clear pattern recurs in the other list-based
            // lookups below.
            resultList.clear();
            return epUser.getName();
        } else return userId;
    }

    /**
     * Parameters arrive as (orgId, locId) but are bound as locId then orgId to match the
     * placeholder order in the SQL. The location id is the fallback when no row matches the pair.
     */
    public static synchronized String getLocName(String orgId, String locId) {
        List resultList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", new Object[] { locId, orgId });
        if (resultList != null && !resultList.isEmpty()) {
            final EpLoc epLoc = (EpLoc)resultList.get(0);
            resultList.clear();
            return epLoc.getName();
        } else return locId;
    }

    /**
     * Same lookup-or-echo rule as getUserName, keyed only by ORG_ID.
     */
    public static synchronized String getOrgName(String orgId) {
        List resultList = LocalPersistence.getResultList(EpOrg.class, "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?", new Object[] { orgId });
        if (resultList != null && !resultList.isEmpty()) {
            final EpOrg epOrg = (EpOrg)resultList.get(0);
            resultList.clear();
            return epOrg.getName();
        } else return orgId;
    }

    /**
     * Resolves the package id from the most specific source that has one: the user row, then the
     * location row, then the org row, then the SYS_PACKAGE system setting, and finally the literal
     * "standard". A source counts only if it returns a non-null, non-empty value. For example, a
     * user with no PACK_ID, a location with an empty one and an org with "P1" yields "P1". A call
     * can issue up to four queries.
     */
    public static synchronized String getPackId(ApplicationHome app) {
        List resultList = LocalPersistence.getResultList(EpUser.class, "SELECT PACK_ID FROM EP_USER WHERE USER_ID = ? ", new Object[] { app.getUserId() });
        if (resultList != null && !resultList.isEmpty()) {
            final EpUser epUser = (EpUser)resultList.get(0);
            resultList.clear();
            final String packId = epUser.getPackId();
            if (packId != null && !packId.isEmpty()) return packId;
        }

        // This lookup matches on LOC_ID alone, unlike getLocName, so the first row returned for
        // that location id is used whatever its org.
        resultList = LocalPersistence.getResultList(EpLoc.class, "SELECT PACK_ID FROM EP_LOC WHERE LOC_ID = ? ", new Object[] { app.getLocId() });
        if (resultList != null && !resultList.isEmpty()) {
            final EpLoc epLoc = (EpLoc)resultList.get(0);
            resultList.clear();
            final String packId = epLoc.getPackId();
            if (packId != null && !packId.isEmpty()) return packId;
        }

        resultList = LocalPersistence.getResultList(EpOrg.class, "SELECT PACK_ID FROM EP_ORG WHERE ORG_ID = ? ", new Object[] { app.getOrgId() });
        if (resultList != null && !resultList.isEmpty()) {
            final EpOrg epOrg = (EpOrg)resultList.get(0);
            resultList.clear();
            final String packId = epOrg.getPackId();
            if (packId != null && !packId.isEmpty()) return packId;
        }

        // SET_ID is compared exactly here, whereas getSetting upper-cases both sides.
        resultList = LocalPersistence.getResultList(EpSysSetting.class, "SELECT SET_STRING FROM EP_SYS_SETTING WHERE SET_ID = ? ", new Object[] { "SYS_PACKAGE" });
        if (resultList != null && !resultList.isEmpty()) {
            final EpSysSetting epSysSetting = (EpSysSetting)resultList.get(0);
            resultList.clear();
            final String packId = epSysSetting.getSetString();
            if (packId != null && !packId.isEmpty()) return packId;
        }

        // Reached only when none of the four sources supplied a non-empty package id.
        return "standard";
    }

    /**
     * Convenience form that takes the app code, location and org from the ApplicationHome.
     */
    public static synchronized String getAppSetting(ApplicationHome app, String setId) {
        return getAppSetting(app.getAppCode(), app.getLocId(), app.getOrgId(), setId);
    }

    /**
     * Looks up a setting in three layers and stops at the first non-empty value: the location
     * table for appCode and locId, then the org table for the org's SET_ORG_ID (or orgId itself
     * when that is blank or the org is missing), then the app-wide table. SET_ID matches
     * case-insensitively because the column is upper-cased in SQL and the argument in Java. The
     * app-wide value is returned as stored, even if empty. A result of null means no row or an
     * error; a null setId throws inside the try and so also ends in null.
     */
    public static synchronized String getAppSetting(String appCode, String locId, String orgId, String setId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ? AND UPPER(SET_ID) = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, locId);
            preparedStatement.setObject(3, setId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            String setString;
            // Only the first row is considered; an empty or null value here does not stop the
            // search but falls through to the org layer.
            if (resultSet.next()) {
                setString = resultSet.getString(1);
                if (setString != null && !setString.isEmpty()) return setString;
            }
            // The finally block closes only the result set and statement held at the end, so each
            // intermediate pair is closed before the variables are reused.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            // EP_ORG.SET_ORG_ID lets one org take its settings from another. For example, org "B1"
            // with SET_ORG_ID "HQ" reads the EP_APP_SETTING_ORG rows of "HQ", while a blank
            // SET_ORG_ID keeps "B1".
            preparedStatement = connection.prepareStatement("SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            resultSet = preparedStatement.executeQuery();
            final String setOrgId;
            if (resultSet.next()) {
                setString = resultSet.getString(1);
                // The column is read a second time, so setOrgId holds the same value as setString
                // here.
                if (setString != null && !setString.isEmpty()) setOrgId = resultSet.getString(1);
                else setOrgId = orgId;
            } else setOrgId = orgId;
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            // setOrgId, not orgId, selects the org layer, so a redirected org never reads its own
            // EP_APP_SETTING_ORG rows.
            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ? AND UPPER(SET_ID) = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, setOrgId);
            preparedStatement.setObject(3, setId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                setString = resultSet.getString(1);
                if (setString != null && !setString.isEmpty()) return setString;
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            // The last layer takes no location or org. Unlike the two layers above, its value is
            // returned even when null or empty.
            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, setId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) return resultSet.getString(1);
            else return null;
        } catch (final Throwable th) {LOG.error("error getting app setting", th); return null;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Same three-layer resolution as the four-argument form, with SET_NO = ? added at every layer
     * so that a numbered variant of the setting is chosen. A null setNo cannot equal anything in
     * SQL, so no layer matches and null is returned.
     */
    public static synchronized String getAppSetting(String appCode, String locId, String orgId, String setId, Integer setNo) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ? AND UPPER(SET_ID) = ? AND SET_NO = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, locId);
            preparedStatement.setObject(3, setId.toUpperCase());
            preparedStatement.setObject(4, setNo);
            resultSet = preparedStatement.executeQuery();
            String setString;
            // Same first-row, non-empty rule as the four-argument form; an empty value falls
            // through to the org layer.
            if (resultSet.next()) {
                setString = resultSet.getString(1);
                if (setString != null && !setString.isEmpty()) return setString;
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            // Same SET_ORG_ID redirect as the four-argument form, so the numbered org lookup below
            // also uses the redirected org.
            preparedStatement = connection.prepareStatement("SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            resultSet = preparedStatement.executeQuery();
            final String setOrgId;
            if (resultSet.next()) {
                setString = resultSet.getString(1);
                if (setString != null && !setString.isEmpty()) setOrgId = resultSet.getString(1);
                else setOrgId = orgId;
            } else setOrgId = orgId;
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ? AND UPPER(SET_ID) = ? AND SET_NO = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, setOrgId);
            preparedStatement.setObject(3, setId.toUpperCase());
            preparedStatement.setObject(4, setNo);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                setString = resultSet.getString(1);
                if (setString != null && !setString.isEmpty()) return setString;
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            // App-wide numbered value, returned as stored, including null or empty.
            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ? AND SET_NO = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, setId.toUpperCase());
            preparedStatement.setObject(3, setNo);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) return resultSet.getString(1);
            else return null;
        } catch (final Throwable th) {LOG.error("error getting app setting", th); return null;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Resolves the package with getPackId, which may run up to four queries, and then delegates.
     * The class lock is re-entrant, so the nested synchronized calls do not block.
     */
    public static synchronized String getAppName(ApplicationHome app) {
        final String packId = getPackId(app);
        final String appCode = app.getAppCode();
        final String charset = app.getCharset();
        return getAppName(packId, appCode, charset);
    }

    /**
     * Picks the most specific display name for appCode. When the package has its own EP_APP_PACK
     * row, the order is: its language row for the charset, then the EP_APP_LANG row for the
     * package's APP_ID, then the package's own APP_NAME. Otherwise it uses the EP_APP row's
     * language row, then its APP_NAME. appCode itself is returned when neither table has the code
     * or when any error occurs. For example, a package row with APP_ID "X9", no package language
     * row and an EP_APP_LANG row for "X9" returns that language name.
     */
    public static synchronized String getAppName(String packId, String appCode, String charset) {
        Connection connection = null;
        PreparedStatement packStatement = null;
        PreparedStatement basicStatement = null;
        PreparedStatement basicLangStatement = null;
        PreparedStatement packLangStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();

            // All four statements are prepared up front so that the finally block can close each
            // of them whichever branch returns.
            packStatement = connection.prepareStatement("SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            basicStatement = connection.prepareStatement("SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            basicLangStatement = connection.prepareStatement("SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            packLangStatement = connection.prepareStatement("SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            packStatement.setObject(1, packId);
            packStatement.setObject(2, appCode);
            resultSet = packStatement.executeQuery();
            if (resultSet.next()) {
                final String packAppId = resultSet.getString("APP_ID");
                final String packAppName = resultSet.getString("APP_NAME");
                packLangStatement.setObject(1, packId);
                packLangStatement.setObject(2, packAppId);
                packLangStatement.setObject(3, charset);
                // Only one ResultSet variable exists, so the previous result is closed before
                // another statement's result is assigned to it.
                LocalPersistence.closeResultSet(resultSet);
                resultSet = packLangStatement.executeQuery();
                if (resultSet.next()) return resultSet.getString("APP_NAME");
                else {
                    // The basic language fallback is keyed by the APP_ID found in EP_APP_PACK, not
                    // by an id looked up from EP_APP.
                    basicLangStatement.setObject(1, packAppId);
                    basicLangStatement.setObject(2, charset);
                    LocalPersistence.closeResultSet(resultSet);
                    resultSet = basicLangStatement.executeQuery();
                    if (resultSet.next()) return resultSet.getString("APP_NAME");
                    else return packAppName;
                }
            } else {
                // No package override exists, so the base app row for the code is used.
                basicStatement.setObject(1, appCode);
                LocalPersistence.closeResultSet(resultSet);
                resultSet = basicStatement.executeQuery();
                if (resultSet.next()) {
                    final String basicAppId = resultSet.getString("APP_ID");
                    final String basicAppName = resultSet.getString("APP_NAME");
                    basicLangStatement.setObject(1, basicAppId);
                    basicLangStatement.setObject(2, charset);
                    LocalPersistence.closeResultSet(resultSet);
                    resultSet = basicLangStatement.executeQuery();
                    if (resultSet.next()) return resultSet.getString("APP_NAME");
                    else return basicAppName;
                } else {LocalPersistence.closeResultSet(resultSet); return appCode;}
            }

        } catch (final Throwable th) {LOG.error("error getting appId to appName mapping", th); return appCode;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(packStatement); LocalPersistence.closeStatement(basicStatement); LocalPersistence.closeStatement(basicLangStatement); LocalPersistence.closeStatement(packLangStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Builds a window title of the form "name [ user @ location ] [ appId.appCode ]", resolving
     * the name in the same order as getAppName but through LocalPersistence.getResultList. For
     * example, name "Orders", user "u1", location name "Main", APP_ID "A7" and code "ORDN" give
     * "Orders [ u1 @ Main ] [ A7.ORDN ]". When neither EP_APP_PACK nor EP_APP has the code, only
     * the bare appCode is returned and the location is not looked up.
     */
    public static synchronized String getAppTitle(ApplicationHome app) {
        final String packId = getPackId(app);
        final String appCode = app.getAppCode();
        final String charset = app.getCharset();
        final String appId;
        final String appName;

        // The package-specific row is tried first, and its APP_ID drives both language lookups
        // that follow.
        List epAppPackResultList = LocalPersistence.getResultList(EpAppPack.class, "SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?", new Object[] { packId, appCode });
        if (epAppPackResultList != null && !epAppPackResultList.isEmpty()) {
            final EpAppPack epAppPack = (EpAppPack)epAppPackResultList.get(0);
            epAppPackResultList.clear();
            appId = epAppPack.getAppId();
            final List epAppPackLangResultList = LocalPersistence.getResultList(EpAppPackLang.class, "SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?", new Object[] { packId, appId, charset });
            if (epAppPackLangResultList != null && !epAppPackLangResultList.isEmpty()) {
                final EpAppPackLang epAppPackLang = (EpAppPackLang)epAppPackLangResultList.get(0);
                epAppPackLangResultList.clear();
                appName = epAppPackLang.getAppName();
            } else {
                final List epAppLangResultList = LocalPersistence.getResultList(EpAppLang.class, "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?", new Object[] { appId, charset });
                if (epAppLangResultList != null && !epAppLangResultList.isEmpty()) {
                    final EpAppLang epAppLang = (EpAppLang)epAppLangResultList.get(0);
                    epAppLangResultList.clear();
                    appName = epAppLang.getAppName();
                } else appName = epAppPack.getAppName();
            }

        } else {
            // With no package row the base EP_APP row is used; a code missing there too ends the
            // method with the bare appCode.
            final List epAppResultList = LocalPersistence.getResultList(EpApp.class, "SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?", new Object[] { appCode });
            if (epAppResultList != null && !epAppResultList.isEmpty()) {
                final EpApp epApp = (EpApp)epAppResultList.get(0);
                epAppResultList.clear();
                appId = epApp.getAppId();
                final List epAppLangResultList = LocalPersistence.getResultList(EpAppLang.class, "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?", new Object[] { appId, charset });
                if (epAppLangResultList != null && !epAppLangResultList.isEmpty()) {
                    final EpAppLang epAppLang = (EpAppLang)epAppLangResultList.get(0);
                    epAppLangResultList.clear();
                    appName = epAppLang.getAppName();
                } else appName = epApp.getAppName();

            } else return appCode;
        }

        final String locName;
        // Location name for the app's location and org, falling back to the location id as
        // getLocName does.
        final List epLocResultList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", new Object[] { app.getLocId(), app.getOrgId() });
        if (epLocResultList != null && !epLocResultList.isEmpty()) {
            final EpLoc epLoc = (EpLoc)epLocResultList.get(0);
            epLocResultList.clear();
            locName = epLoc.getName();
        } else locName = app.getLocId();
        // 128 is only the starting capacity; the builder grows if the title is longer.
        final StringBuilder titleStringBuilder = new StringBuilder(128);

        titleStringBuilder.append(appName);

        titleStringBuilder.append(" [ ");
        titleStringBuilder.append(app.getUserId());
        titleStringBuilder.append(" @ ");
        titleStringBuilder.append(locName);
        titleStringBuilder.append(" ] [ ");
        // appId comes from whichever row matched, the package row or the base row, so the same
        // code can show different ids under different packages.
        titleStringBuilder.append(appId);
        titleStringBuilder.append(".");
        titleStringBuilder.append(app.getAppCode());
        titleStringBuilder.append(" ]");

        return titleStringBuilder.toString();
    }

    /**
     * Reads one system-wide setting, matching SET_ID case-insensitively, and returns the first
     * row's value as stored. A result of null means no row, a null value, a null setId or a
     * database error.
     */
    public static synchronized String getSetting(String setId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT SET_STRING FROM EP_SYS_SETTING WHERE UPPER(SET_ID) = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, setId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) return resultSet.getString(1);
            else return null;
        } catch (final Throwable th) {LOG.error("error getting setting", th); return null;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Decides whether a user holds privilege priId for an app at a location, checking in this
     * order. An unknown user or a null ADMIN_FLG gives false, and ADMIN_FLG "Y" gives true. The
     * app code is then mapped to altAppCode: an app missing from EP_APP gives false, and an
     * INTERNAL "Y" app gives true. A role of the user at locId that grants the privilege gives
     * true, and so does a privilege that EP_APP_PRIVILEGE does not define for the app at all. Only
     * a defined but ungranted privilege, or an error, gives false.
     */
    public static synchronized boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT ADMIN_FLG FROM EP_USER WHERE USER_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, userId);
            resultSet = preparedStatement.executeQuery();
            String adminFlg = null;
            if (resultSet.next()) adminFlg = resultSet.getString(1);
            // Also null when no user row exists, since adminFlg is only set after a successful
            // next().
            if (adminFlg == null) return false;
            if ("Y".equals(adminFlg)) return true;

            final String altAppCode;
            // Codes that end in "N" and are longer than one character may map to a base code.
            // "PRNN" maps to "PR" and "POSN" stays as it is. Any other such code drops its last
            // character only if DOC_TABLE holds a MAIN_FLG 'Y' row for the shortened code; for
            // example "ABCN" becomes "ABC" when such a row exists for "ABC", and stays "ABCN"
            // otherwise.
            if (appCode != null && appCode.length() > 1) {
                if (appCode.endsWith("N")) {
                    if (appCode.equals("PRNN")) altAppCode = "PR";
                    else if (appCode.equals("POSN")) altAppCode = "POSN";
                    else {
                        LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement);
                        preparedStatement = connection.prepareStatement("SELECT REC_KEY FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y' ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, appCode.substring(0, appCode.length() - 1));
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) altAppCode = appCode.substring(0, appCode.length() - 1);
                        else altAppCode = appCode;
                    }
                } else altAppCode = appCode;
            } else altAppCode = appCode;
            // Closes whichever query ran last, the admin lookup or the DOC_TABLE check, before the
            // EP_APP lookup.
            LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement("SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, altAppCode);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                final String internal = resultSet.getString(1);
                if (internal != null && "Y".equals(internal)) return true;
                LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement);
                // Role grants are matched through EP_USER_LOC_ROLE for this user and location, so
                // the same user can pass at one location and fail at another.
                preparedStatement = connection.prepareStatement("SELECT REC_KEY FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, altAppCode);
                preparedStatement.setObject(2, priId);
                preparedStatement.setObject(3, userId);
                preparedStatement.setObject(4, locId);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) return true;
                LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement("SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, altAppCode);
                preparedStatement.setObject(2, priId);
                resultSet = preparedStatement.executeQuery();
                // A privilege with no EP_APP_PRIVILEGE row for the app is treated as unrestricted.
                // When such a row exists and no role grants it, control drops to the final return
                // false.
                if (!resultSet.next()) return true;
            } else return false;
        } catch (final Throwable th) {LOG.error("error checking privilege", th); return false;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
        // Reached only from the defined-but-not-granted case; every other path returns inside the
        // try or the catch.
        return false;
    }

    /**
     * Builds a map from VALUE to VALUE_NAME for one table and column. Base rows from
     * EP_SYS_CONSTANT go in first, then rows from EP_SYS_CONSTANT_LANG for the charset of the JVM
     * default locale overwrite names with the same VALUE. For example, base A→"X" and language
     * A→"Y" yield A→"Y", while a value present only in the base table keeps its base name. No rows
     * gives an empty map; an error gives null, not an empty map.
     */
    public static synchronized Map<String, String> getConstants(String tableName, String columnName) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final Map<String, String> map = new HashMap<String, String>();
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) map.put(resultSet.getString(1), resultSet.getString(2));

            // The charset comes from Locale.getDefault(), so the language follows the JVM default
            // rather than anything the caller passes.
            final String charset = LocaleAdapter.toCharset(Locale.getDefault());
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            preparedStatement.setObject(3, charset);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) map.put(resultSet.getString(1), resultSet.getString(2));
            return map;
        } catch (final Throwable th) {LOG.error("error getting constants", th); return null;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Finds the exchange rate for an org and currency effective on appDate: the newest EP_CURR_DTL
     * row whose effective date is not after appDate, among the rows allowed by transactionType.
     * 'P', 'S' or 'R' admit that type plus '%' rows, 'C' admits only 'C' rows, and any other
     * value, including null, admits only '%' rows. When no dated row exists or its rate is null,
     * the EP_CURR master rate is used. When that is also missing or null, or on error,
     * BigDecimal.ONE is returned.
     */
    public static synchronized BigDecimal getCurrRate(String orgId, String currId, Date appDate, Character transactionType) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            BigDecimal currRate = null;
            final SimpleDateFormat yyyyMmDdSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // A null appDate means the current moment, and the date is formatted in the default
            // time zone.
            final String yyyyMmDdString = yyyyMmDdSimpleDateFormat.format(appDate == null ? new Date() : appDate);
            connection = LocalPersistence.getSharedConnection();
            // Dates are compared as 'yyyy-MM-dd' strings, which sort the same as the dates because
            // every field is zero-padded and ordered from year to day. For 'P', 'S' and 'R', the
            // ordering puts the specific type ahead of '%' on the same effective date; otherwise
            // '%' rows come first. For example, with type 'S', an older date D1 and a newer D2
            // both before appDate, and D2 holding a '%' rate 7.8 and an 'S' rate 7.75, the result
            // is 7.75.
            preparedStatement = connection.prepareStatement("SELECT CURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? "+ (new Character('P').equals(transactionType) ? " AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')" : new Character('S').equals(transactionType) ? " AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')" : new Character('R').equals(transactionType) ? " AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')" : new Character('C').equals(transactionType) ? " AND (CURR_TYPE = 'C')" : " AND CURR_TYPE = '%'") +(!new Character('P').equals(transactionType) && !new Character('S').equals(transactionType) && !new Character('R').equals(transactionType) ? "ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC" : "ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = 'P' OR CURR_TYPE = 'S' OR CURR_TYPE = 'R' THEN 1 ELSE 2 END) ASC "), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            preparedStatement.setObject(2, currId);
            preparedStatement.setObject(3, yyyyMmDdString);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) currRate = resultSet.getBigDecimal(1);
            // The master-table fallback runs when no dated row matched or the chosen row's
            // CURR_RATE is null.
            if (currRate == null) {
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, currId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) currRate = resultSet.getBigDecimal(1);
            }
            // Callers never receive null from this method: a missing rate becomes BigDecimal.ONE,
            // a neutral multiplier.
            if (currRate == null) return BigDecimal.ONE;
            else return currRate;
        } catch (final Throwable th) {LOG.error("error getting curr rate", th); return BigDecimal.ONE;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Passes 'C', so only rows typed 'C' are considered before the EP_CURR and BigDecimal.ONE
     * fallbacks.
     */
    public static synchronized BigDecimal getCustomCurrRate(String orgId, String currId, Date appDate) {
        return getCurrRate(orgId, currId, appDate, 'C');
    }

    /**
     * Works like the four-argument getCurrRate but without a transaction type: every dated row
     * except those typed 'C' qualifies, and on the same effective date a '%' row is preferred over
     * a typed one. Rows whose CURR_TYPE is NULL are excluded too, since NULL != 'C' is not true in
     * SQL. The fallbacks are the same: the EP_CURR master rate, then BigDecimal.ONE.
     */
    public static synchronized BigDecimal getNoCustomCurrRate(String orgId, String currId, Date appDate) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            BigDecimal currRate = null;
            final SimpleDateFormat yyyyMmDdSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            final String yyyyMmDdString = yyyyMmDdSimpleDateFormat.format(appDate == null ? new Date() : appDate);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT CURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? AND CURR_TYPE != 'C' ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            preparedStatement.setObject(2, currId);
            preparedStatement.setObject(3, yyyyMmDdString);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) currRate = resultSet.getBigDecimal(1);
            if (currRate == null) {
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, currId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) currRate = resultSet.getBigDecimal(1);
            }
            if (currRate == null) return BigDecimal.ONE;
            else return currRate;
        } catch (final Throwable th) {LOG.error("error getting curr rate", th); return BigDecimal.ONE;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Ignores effective dates and reads only the master rate from EP_CURR. It returns
     * BigDecimal.ONE when the row is missing, the rate is null or the query fails.
     */
    public static synchronized BigDecimal getCurrRate(String orgId, String currId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, currId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                final BigDecimal currRate = resultSet.getBigDecimal(1);
                return currRate == null ? BigDecimal.ONE : currRate;
            } else return BigDecimal.ONE;
        } catch (final Throwable th) {LOG.error("error getting curr rate", th); return BigDecimal.ONE;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Reads the newest STKMAS_ORG row for the item and org, ordered by REC_KEY descending, and
     * returns OUTPUT_TAX_ID for taxType 'S' or INPUT_TAX_ID for 'P'. Any other type gives null,
     * including a null taxType, which concatenates to the string "null". A missing row or an error
     * also gives null.
     */
    public static synchronized String getTaxId(String orgId, String stkId, Character taxType) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT OUTPUT_TAX_ID, INPUT_TAX_ID FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stkId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) return "S".equals(taxType + "") ? resultSet.getString(1) : "P".equals(taxType + "") ? resultSet.getString(2) : null;
            else return null;
        } catch (final Throwable th) {LOG.error("error getting tax id", th); return null;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Returns the first DEF_BIN_ID in ascending order for the item and org, treating a null, empty
     * or whitespace-only value as no bin; only that first row is inspected.
     */
    public static synchronized String getStkDefBin(String orgId, String stkId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT DEF_BIN_ID FROM STKMAS_WH WHERE STK_ID = ? AND ORG_ID = ? ORDER BY DEF_BIN_ID ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stkId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                final String defBinId = resultSet.getString(1);
                if (defBinId == null || defBinId.trim().length() == 0) return null;
                else return defBinId;
            } else return null;
        } catch (final Throwable th) {LOG.error("error getting stk def bin id", th); return null;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Resolves the PLU id for an item and its five attributes. Each attribute must equal the given
     * value, or be empty or null in the row when the value is null, empty or "*". The row's org
     * must be blank, orgId or orgId's MAS_ORG_ID. Among matches, the order of preference is
     * selectedPluId, then the first with a PLUMAS_ORG row for orgId, then the lowest PLU_ID. With
     * no match it tries the item's barcodes, then an id built from the item and attributes. An
     * empty stkId gives "", an error gives stkId.
     */
    public static synchronized String getPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String selectedPluId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Returns before any connection is taken, so a null or empty item id costs no query.
            if (stkId == null || stkId.length() == 0) return "";
            String pluId;
            String barCode1;
            String barCode2;
            List<String> pluParams = new ArrayList<String>();
            // The query text and pluParams grow together, so the list holds the bind values in
            // placeholder order: stkId, then each attribute that got "= ?", then orgId twice.
            pluId = "SELECT PLU_ID FROM PLUMAS WHERE ";
            pluId = pluId + " STK_ID = ? ";
            pluParams.add(stkId);
            pluId = pluId + " AND ";
            if (stkattr1 != null && stkattr1.length() != 0 && !stkattr1.equals("*")) {
                pluId = pluId + " STKATTR1 = ? ";
                pluParams.add(stkattr1);
            } else {
                // A missing or wildcard attribute does not mean any value: it requires the column
                // to be empty or null, so a PLU with STKATTR1 set will not match when stkattr1 is
                // absent.
                pluId = pluId + " (STKATTR1= '' OR STKATTR1 IS NULL) ";
            }
            pluId = pluId + " AND ";
            if (stkattr2 != null && stkattr2.length() != 0 && !stkattr2.equals("*")) {
                pluId = pluId + " STKATTR2 = ? ";
                pluParams.add(stkattr2);
            } else {
                pluId = pluId + " (STKATTR2= '' OR STKATTR2 IS NULL) ";
            }
            pluId = pluId + " AND ";
            if (stkattr3 != null && stkattr3.length() != 0 && !stkattr3.equals("*")) {
                pluId = pluId + " STKATTR3 = ? ";
                pluParams.add(stkattr3);
            } else {
                pluId = pluId + " (STKATTR3= '' OR STKATTR3 IS NULL) ";
            }
            pluId = pluId + " AND ";
            if (stkattr4 != null && stkattr4.length() != 0 && !stkattr4.equals("*")) {
                pluId = pluId + " STKATTR4 = ? ";
                pluParams.add(stkattr4);
            } else {
                pluId = pluId + " (STKATTR4= '' OR STKATTR4 IS NULL) ";
            }
            pluId = pluId + " AND ";
            if (stkattr5 != null && stkattr5.length() != 0 && !stkattr5.equals("*")) {
                pluId = pluId + " STKATTR5 = ? ";
                pluParams.add(stkattr5);
            } else {
                pluId = pluId + " (STKATTR5= '' OR STKATTR5 IS NULL) ";
            }
            // Rows without an org, rows for orgId, and rows for the org named in orgId's
            // EP_ORG.MAS_ORG_ID are all eligible.
            pluId = pluId + " AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? "
            + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ORDER BY PLU_ID ASC";
            pluParams.add(orgId);
            pluParams.add(orgId);

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(pluId, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Binding by list position keeps the indexes right however many attribute placeholders
            // were added.
            for (int i = 0; i < pluParams.size(); i++) preparedStatement.setString(i + 1, pluParams.get(i));
            resultSet = preparedStatement.executeQuery();

            List<String> pluIdList = new ArrayList<String>();
            while (resultSet.next()) {
                pluIdList.add(resultSet.getString(1));
            }

            // The PLUMAS query is closed here because the branches below either return or prepare
            // new statements on the same variables.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            if (pluIdList != null && pluIdList.size() > 0) {
                // An explicit selection wins only if it is among the matching PLUs; otherwise it
                // is ignored.
                if (selectedPluId != null && !selectedPluId.equals("")) {
                    for (String tempPluId : pluIdList) {
                        if ((selectedPluId == null ? "" : selectedPluId).equals(tempPluId)) return tempPluId;
                    }
                }

                // With two or more candidates, each is checked in PLU_ID order for an org-specific
                // PLUMAS_ORG row, and the first one found is returned; a single candidate skips
                // these queries.
                if(pluIdList.size() >= 2) {
                    for (String tempPluId : pluIdList) {
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        preparedStatement = connection.prepareStatement("SELECT PLU_ID FROM PLUMAS_ORG WHERE PLU_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, tempPluId);
                        preparedStatement.setObject(2, orgId);
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) return resultSet.getString(1);
                        else {
                            LocalPersistence.closeResultSet(resultSet);
                            LocalPersistence.closeStatement(preparedStatement);
                        }
                    }
                }
                // Used when none of several candidates has an org-specific row, or when there is
                // only one candidate: the lowest PLU_ID wins.
                return pluIdList.get(0);
            } else {
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                // No PLU matched, so the item's barcodes are tried with the same org rule as
                // PLUMAS; BAR_CODE1 wins over BAR_CODE2, and only non-empty values count.
                preparedStatement = connection.prepareStatement("SELECT BAR_CODE1, BAR_CODE2 FROM STKMAS WHERE STK_ID = ?  AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, stkId);
                preparedStatement.setObject(2, orgId);
                preparedStatement.setObject(3, orgId);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                    barCode1 = resultSet.getString(1);
                    barCode2 = resultSet.getString(2);
                    if (barCode1 != null && barCode1.length() > 0) return barCode1;
                    else if (barCode2 != null && barCode2.length() > 0) return barCode2;
                }

                // When no barcode is found, the attrsepFormat system setting supplies the
                // separator. With no such setting, or with attrValidate set to "Y", the plain item
                // id is returned.
                String sysSettingAttrsepFormatValue = getSetting("attrsepFormat");
                String sysSettingAttrValidateValue = getSetting("attrValidate");
                if (sysSettingAttrsepFormatValue == null || "Y".equals(sysSettingAttrValidateValue)) return stkId;
                else {
                    // FormatLen is the separator length, or 1 when the separator is empty, so the
                    // charAt below stays in range.
                    int FormatLen = sysSettingAttrsepFormatValue.length() == 0 ? 1 : sysSettingAttrsepFormatValue.length();
                    Boolean goBool = true;
                    // Joins stkId with each usable attribute, each prefixed by the separator. For
                    // example, separator "-", stkId "S1", stkattr1 "RED", stkattr2 "*" and the
                    // rest null give "S1-RED".
                    String tmp_pluId = stkId + (stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1) ? sysSettingAttrsepFormatValue + stkattr1 : "") + (stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2) ? sysSettingAttrsepFormatValue + stkattr2 : "") + (stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3) ? sysSettingAttrsepFormatValue + stkattr3 : "") + (stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4) ? sysSettingAttrsepFormatValue + stkattr4 : "") + (stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5) ? sysSettingAttrsepFormatValue + stkattr5 : "");
                    // strip trailing attribute separators
                    while (goBool) {
                        // Each pass looks at the character FormatLen places from the end and drops
                        // FormatLen characters while it equals the separator. For example, with
                        // "-" the id "S1-RED-" becomes "S1-RED"; an empty separator never matches,
                        // so the loop ends at once.
                        String lastStr = Character.toString(tmp_pluId.charAt(tmp_pluId.length() - FormatLen));
                        if (lastStr.equals(sysSettingAttrsepFormatValue)) tmp_pluId = tmp_pluId.subSequence(0, tmp_pluId.length() - FormatLen).toString();
                        else goBool = false;
                    }
                    return tmp_pluId;
                }

            }
        } catch (final Throwable th) {LOG.error("error getting plu id", th); return stkId;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Not synchronized; looks up the fiscal period that contains today's midnight for the org
     * through getFperiod.
     */
    public static Fperiod getCurrFperiod(String orgId) {
        final Date currDate = BusinessUtility.today();
        return getFperiod(orgId, currDate);
    }

    /**
     * Returns the first FPERIOD row for the org whose START_DATE and END_DATE enclose currDate,
     * with both ends inclusive, copying the year, period number and dates into a new Fperiod. No
     * match, a null currDate or a database error gives null.
     */
    public static Fperiod getFperiod(String orgId, Date currDate) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Built from the same millisecond value as currDate, so a null currDate throws here
            // and ends in the catch.
            java.sql.Date py = new java.sql.Date(currDate.getTime());
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT FYEAR, FPERIOD,START_DATE,END_DATE FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            preparedStatement.setObject(2, py);
            preparedStatement.setObject(3, py);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                final Fperiod fperiod = new Fperiod();
                fperiod.setFyear(resultSet.getShort(1));
                fperiod.setFperiod(resultSet.getShort(2));
                fperiod.setStartDate(resultSet.getDate(3));
                fperiod.setEndDate(resultSet.getDate(4));
                return fperiod;
            }
        } catch (Throwable th) {
        	LOG.error("error getting fperiod", th);
        } finally {
			LocalPersistence.closeResultSet(resultSet);
			LocalPersistence.closeStatement(preparedStatement);
			LocalPersistence.closeConnection(connection);
        }
		return null;
    }

    /**
     * Not synchronized. Decides whether a user may see an app at a location. An app missing from
     * EP_APP, or with a null INTERNAL flag, is hidden even from administrators; administrators see
     * every other app. Apps whose INTERNAL is anything other than "N" are visible to all. "N" apps
     * need an EP_ROLE_APP grant through one of the user's roles at that location. Errors give
     * false.
     */
    public static boolean canViewApp(String locId, String userId, String appCode) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            resultSet = preparedStatement.executeQuery();
            String internal = null;
            if (resultSet.next()) internal = resultSet.getString(1);
            if (internal == null) return false;

            // isAdmin obtains its own connection from LocalPersistence and closes it, while this
            // method's connection stays open.
            final boolean isAdmin = isAdmin(userId);
            if (isAdmin) return true;

            if (!"N".equals(internal)) return true;

            LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement("SELECT APP_CODE FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, appCode);
            preparedStatement.setObject(2, userId);
            preparedStatement.setObject(3, locId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) return true;
            else return false;
        } catch (final Throwable th) {LOG.error("error getting view app privilege", th); return false;} finally {LocalPersistence.closeResultSet(resultSet); LocalPersistence.closeStatement(preparedStatement); LocalPersistence.closeConnection(connection);}
    }

    /**
     * Y and N are the flag values compared against settings. The STOCK_ codes below are the item
     * status values written into the IN lists, in the order A, I, P, R, N, S used by the builders.
     */
    private static final String Y = "Y";
    private static final String N = "N";
    private static final String STKMAS = "STKMAS";
    private static final String STOCK_ACTIVE = "A";
    private static final String STOCK_INACTIVE = "I";
    private static final String STOCK_NEW = "N";
    private static final String STOCK_PHASEOUT = "P";
    private static final String STOCK_RUNNINGCHANGE = "R";
    private static final String STOCK_SOURCING = "S";

    /**
     * Builds the quoted, comma-separated list of item statuses allowed for sales from six STKMAS
     * settings, SALEA through SALES. Each is read through the full getAppSetting chain, so a call
     * can run up to 24 queries. A status is included unless its setting is exactly "N", so a
     * missing setting counts as allowed. When all six are "N" the method returns null rather than
     * an empty list. For example, SALEI and SALEP set to "N" with the rest unset give
     * "'A','R','N','S'".
     */
    public static synchronized String getSaleItemStatus(ApplicationHome app) {
        StringBuilder sb = new StringBuilder();
        String SALEA = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "SALEA");
        String SALEI = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "SALEI");
        String SALEP = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "SALEP");
        String SALER = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "SALER");
        String SALEN = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "SALEN");
		String SALES = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "SALES");

        if (N.equals(SALEA) && N.equals(SALEI) && N.equals(SALEP) && N.equals(SALER) && N.equals(SALEN) && N.equals(SALES)) {
            return null;
        }
        // The first status added is written without a leading comma; each later one checks
        // sb.length() to decide whether a comma is needed.
        if (!N.equals(SALEA)) sb.append("'").append(STOCK_ACTIVE).append("'");
        if (!N.equals(SALEI)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_INACTIVE).append("'");
            else sb.append(",'").append(STOCK_INACTIVE).append("'");
        }
        if (!N.equals(SALEP)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_PHASEOUT).append("'");
            else sb.append(",'").append(STOCK_PHASEOUT).append("'");
        }
        if (!N.equals(SALER)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_RUNNINGCHANGE).append("'");
            else sb.append(",'").append(STOCK_RUNNINGCHANGE).append("'");
        }
        if (!N.equals(SALEN)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_NEW).append("'");
            else sb.append(",'").append(STOCK_NEW).append("'");
        }
		if (!N.equals(SALES)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_SOURCING).append("'");
            else sb.append(",'").append(STOCK_SOURCING).append("'");
        }

        return sb.toString();
    }

    /**
     * Same rules as getSaleItemStatus, read from the PURA to PURS settings of STKMAS for
     * purchasing.
     */
    public static synchronized String getPurItemStatus(ApplicationHome app) {
        StringBuilder sb = new StringBuilder();
        String PURA = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "PURA");
        String PURI = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "PURI");
        String PURP = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "PURP");
        String PURR = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "PURR");
        String PURN = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "PURN");
		String PURS = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "PURS");

        if (N.equals(PURA) && N.equals(PURI) && N.equals(PURP) && N.equals(PURR) && N.equals(PURN) && N.equals(PURS)) {
            return null;
        }
        if (!N.equals(PURA)) sb.append("'").append(STOCK_ACTIVE).append("'");
        if (!N.equals(PURI)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_INACTIVE).append("'");
            else sb.append(",'").append(STOCK_INACTIVE).append("'");
        }
        if (!N.equals(PURP)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_PHASEOUT).append("'");
            else sb.append(",'").append(STOCK_PHASEOUT).append("'");
        }
        if (!N.equals(PURR)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_RUNNINGCHANGE).append("'");
            else sb.append(",'").append(STOCK_RUNNINGCHANGE).append("'");
        }
        if (!N.equals(PURN)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_NEW).append("'");
            else sb.append(",'").append(STOCK_NEW).append("'");
        }
		if (!N.equals(PURS)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_SOURCING).append("'");
            else sb.append(",'").append(STOCK_SOURCING).append("'");
        }

        return sb.toString();
    }

    /**
     * Same rules again for inventory, using the INVA to INVS settings.
     */
    public static synchronized String getInvItemStatus(ApplicationHome app) {
        StringBuilder sb = new StringBuilder();
        String INVA = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "INVA");
        String INVI = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "INVI");
        String INVP = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "INVP");
        String INVR = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "INVR");
        String INVN = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "INVN");
        String INVS = getAppSetting(STKMAS, app.getLocId(), app.getOrgId(), "INVS");

        if (N.equals(INVA) && N.equals(INVI) && N.equals(INVP) && N.equals(INVR) && N.equals(INVN) && N.equals(INVS)) {
            return null;
        }
        if (!N.equals(INVA)) sb.append("'").append(STOCK_ACTIVE).append("'");
        if (!N.equals(INVI)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_INACTIVE).append("'");
            else sb.append(",'").append(STOCK_INACTIVE).append("'");
        }
        if (!N.equals(INVP)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_PHASEOUT).append("'");
            else sb.append(",'").append(STOCK_PHASEOUT).append("'");
        }
        if (!N.equals(INVR)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_RUNNINGCHANGE).append("'");
            else sb.append(",'").append(STOCK_RUNNINGCHANGE).append("'");
        }
        if (!N.equals(INVN)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_NEW).append("'");
            else sb.append(",'").append(STOCK_NEW).append("'");
        }
		if (!N.equals(INVS)) {
            if (sb.length() == 0) sb.append("'").append(STOCK_SOURCING).append("'");
            else sb.append(",'").append(STOCK_SOURCING).append("'");
        }

        return sb.toString();
    }

    /**
     * Account status codes for the ACCMAS status list, in the order A, B, C.
     */
    private static final String ACCMAS = "ACCMAS";
    private static final String ACC_ACTIVE = "A";
    private static final String ACC_BLOCKED = "B";
    private static final String ACC_INACTIVE = "C";

    /**
     * Builds the account status list from the STATUSA, STATUSB and STATUSC settings of ACCMAS with
     * the same rules as the item lists: a missing setting means allowed, and all three "N" gives
     * null. For example, STATUSB "N" alone gives "'A','C'".
     */
    public static synchronized String getAccmasStatus(ApplicationHome app) {
        StringBuilder sb = new StringBuilder();
        String STATUSA = getAppSetting(ACCMAS, app.getLocId(), app.getOrgId(), "STATUSA");
        String STATUSB = getAppSetting(ACCMAS, app.getLocId(), app.getOrgId(), "STATUSB");
        String STATUSC = getAppSetting(ACCMAS, app.getLocId(), app.getOrgId(), "STATUSC");

        if (N.equals(STATUSA) && N.equals(STATUSB) && N.equals(STATUSC)) {
            return null;
        }
        if (!N.equals(STATUSA)) sb.append("'").append(ACC_ACTIVE).append("'");
        if (!N.equals(STATUSB)) {
            if (sb.length() == 0) sb.append("'").append(ACC_BLOCKED).append("'");
            else sb.append(",'").append(ACC_BLOCKED).append("'");
        }
        if (!N.equals(STATUSC)) {
            if (sb.length() == 0) sb.append("'").append(ACC_INACTIVE).append("'");
            else sb.append(",'").append(ACC_INACTIVE).append("'");
        }

        return sb.toString();
    }

    /**
     * Maps an app code to the code it stands for. "POSN" stays as is and "PRNN" becomes "PR". Any
     * other code ending in "N" drops its last character when EP_APP holds exactly one row for the
     * shortened code; for example "ABCN" becomes "ABC" only if EP_APP has exactly one "ABC" row,
     * while zero or several rows keep "ABCN". Codes not ending in "N" are returned unchanged.
     */
    public static synchronized String getPotentialAppCode(String appCode) {
        String potentialAppCode = null;
        if (!"POSN".equals(appCode)) if ("PRNN".equals(appCode)) potentialAppCode = "PR";
        else if (appCode.endsWith("N")) {
            // The loop runs once, with i equal to 1, so one trailing character is removed.
            for (int i = 1; i < 2; i++) {
                potentialAppCode = appCode.substring(0, appCode.length()-i);
                // Only the size of the returned list is used, as a count of EP_APP rows for the
                // shortened code.
                List potentialEpAppList = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", new Object[]{potentialAppCode});
                if (potentialEpAppList == null || potentialEpAppList.size() != 1) potentialAppCode = null;
                else break;
            }
        }

        if (potentialAppCode == null) return appCode;
        else return potentialAppCode;
    }

    /**
     * Returns the blocks whose map keys parse as integers, ordered by numeric value; keys that do
     * not parse are left out. For example, keys "10", "2" and "hdr" give the block for "2"
     * followed by the block for "10", where plain string order would put "10" first. The result is
     * a new list and the map is not changed.
     */
    public static synchronized List<Block> getSubBlockBySortSet(Map<String, Block> mapping) {
        final List<Block> subBlockBySortSet = new ArrayList<Block>();

        final List<Integer> blockIndexs = new ArrayList<Integer>();
        for (String key : mapping.keySet()) {
            Integer blockIndex;
            // Integer.valueOf also accepts a sign, so a key "-1" is kept and sorts before "0"; any
            // parse failure just skips the key.
            try { blockIndex = Integer.valueOf(key);} catch (Throwable th) { blockIndex = null;}
            if(blockIndex == null) continue;
            blockIndexs.add(blockIndex);
        }

        Collections.sort(blockIndexs);

        // For each sorted index the keys are scanned again to find the matching one, so the cost
        // grows with the square of the map size.
        for (Integer blockIndex : blockIndexs) {
            for (String key : mapping.keySet()) {
                Integer blockIndex1;
                try { blockIndex1 = Integer.valueOf(key);} catch (Throwable th) {blockIndex1 = null;}
                if(blockIndex1 == null || !blockIndex1.equals(blockIndex)) continue;
                subBlockBySortSet.add(mapping.get(key));
                break;
            }
        }
        return subBlockBySortSet;
    }

    /**
     * Normalises a typed time to "HH:mm": "930", "0930", "9:30" and "09:30" all give "09:30", and
     * "12:5" gives "12:05". Empty input gives "". Input of any other shape, an hour over 23 or a
     * minute over 59 gives null. A null value throws on length() and is caught, also giving null.
     */
    public static synchronized String getTimeFormatValue(String value) {
        try {
            int len = value.length();
            if(value == null || len == 0) return "";
            else if(len > 5 || len < 3) return null;
            else if((!value.contains(":") && len == 5)
                    || (value.contains(":") && len == 3)) return null;
            else if(len == 5 && value.indexOf(":") != 2) return null;
            else if(len == 4 && value.contains(":") && value.indexOf(":") != 1 && value.indexOf(":") != 2) return null;
            else {
                // Every character must be a digit except for one colon; a second colon or any
                // other character gives null.
                boolean hasColon = false;
                for (int i = 0; i < len; i++) {
                    String chr = value.substring(i, i + 1);
                    if(":".equals(chr)) {
                        if(hasColon) return null;
                        else hasColon = true;
                    } else if(chr.compareTo("0") < 0 || chr.compareTo("9") > 0) return null;
                }

                // Without a colon, four digits split 2+2 and three digits split 1+2, so "123"
                // reads as 1:23.
                String chr1 = hasColon ? value.substring(0, value.indexOf(":"))
                        : len == 4 ? value.substring(0, 2) : value.substring(0, 1);
                String chr2 = hasColon ? value.substring(value.indexOf(":")+1, len)
                        : len == 4 ? value.substring(2, 4) : value.substring(1, 3);

                // Both parts are digit-only and non-empty by this point, so parseInt cannot fail;
                // the range checks reject, for example, "2400" and "0960".
                if(Integer.parseInt(chr1) > 23) return null;
                if(Integer.parseInt(chr2) > 59) return null;
                // Writes the parsed hour, minute and result to standard output on every successful
                // call.
                System.out.println("----hour:" + chr1);
                System.out.println("----min:" + chr2);
                System.out.println("----time:" + (chr1.length() == 1 ? "0" + chr1 : chr1) + ":" + (chr2.length() == 1 ? "0" + chr2 : chr2));
                // Single-digit parts get a leading zero; two-digit parts are kept as typed.
                return (chr1.length() == 1 ? "0" + chr1 : chr1) + ":" + (chr2.length() == 1 ? "0" + chr2 : chr2);
            }
        } catch (Throwable th) {
            // Only the exception message reaches standard output; LOG is not used here.
            System.out.println(th.getMessage());
            return null;
        }
    }


    /**
     * True for exactly twelve listed app codes; a null or unlisted code gives false. The
     * STKMASPURINPUT branch of getValidatorAdditionalClause uses it to replace the purchase status
     * list with a plain STATUS_FLG != 'I' test.
     */
    public static synchronized boolean isByPassPurStockStatusControl(String appCode) {
        if("RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode)
                || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                || "SDRNR".equals(appCode) || "SDRNRN".equals(appCode) || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
        ) return true;
        else return false;
    }

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal without
     * ending it early; for example AB'C becomes AB''C. Null stays null.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // builds the extra WHERE clause used to validate values of the given LOV
    public static synchronized String getValidatorAdditionalClause(ApplicationHome applicationHome, LOVBean lovBean) {
        // The result is a bare condition without a leading WHERE or AND. It is chosen by comparing
        // lovId with each LOVBeanMarks id in turn: the first match builds the clause, and an id
        // that matches none gives "". Org and location ids are placed in the SQL as quoted
        // literals after escapeQuotes.
        String lovId = lovBean.getLovId();
        String additionalClause = "";

		// Customer edit LOV: a status is allowed only when its CUSTOMER setting is exactly "Y", so
		// a missing setting excludes it here, the opposite of getSaleItemStatus. When none is "Y",
		// no status filter is added. For example, STATUSA and STATUSC set to "Y" give "STATUS_FLG
		// IN ('A','C')".
		if (LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId)) {
			String CUSTOMER = "CUSTOMER";
			// Each setting goes through the location, org and app-wide layers of getAppSetting, so
			// a non-empty location value overrides the org one, and the three settings cost up to
			// twelve queries.
			String STATUSA = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
			String STATUSB = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
			String STATUSC = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
			if (Y.equals(STATUSA) || Y.equals(STATUSB) || Y.equals(STATUSC)) {
				additionalClause += "STATUS_FLG IN (";
				String saleItemStatusString = "";
				if (Y.equals(STATUSA)) {
					saleItemStatusString = ("'A'");
				}
				if (Y.equals(STATUSB)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
				}
				if (Y.equals(STATUSC)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
				}
				additionalClause += saleItemStatusString + ")";
			}

			// The user's category restriction comes from UserAccessControl and is joined with AND
			// only when a status part is already present, so the clause never starts with AND.
			String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
			if(uac != null && !uac.isEmpty()) {
				additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;
			}
		} else if (LOVBeanMarks.SUPPLIEREDIT().getLovId().equals(lovId)) {
			// Supplier edit LOV: same exact-"Y" status rule as the customer branch, using the
			// SUPPLIER settings and the supplier category clause.
			String SUPPLIER = "SUPPLIER";
			String STATUSA = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
			String STATUSB = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
			String STATUSC = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
			if (Y.equals(STATUSA) || Y.equals(STATUSB) || Y.equals(STATUSC)) {
				additionalClause += "STATUS_FLG IN (";
				String saleItemStatusString = "";
				if (Y.equals(STATUSA)) {
					saleItemStatusString = ("'A'");
				}
				if (Y.equals(STATUSB)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
				}
				if (Y.equals(STATUSC)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
				}
				additionalClause += saleItemStatusString + ")";
			}

			String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
			if(uac != null && !uac.isEmpty()) {
				additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;
			}
		} else if (LOVBeanMarks.ACCMASEDIT().getLovId().equals(lovId)) {
			// Account edit LOV: the same exact-"Y" status list from the ACCMAS settings, always
			// followed by ACCINDEX = 'D'. For example, no "Y" settings give just "ACCINDEX = 'D'",
			// and STATUSB "Y" alone gives "STATUS_FLG IN ('B') AND ACCINDEX = 'D'".
			String ACCMAS = "ACCMAS";
			String STATUSA = getAppSetting(ACCMAS, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
			String STATUSB = getAppSetting(ACCMAS, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
			String STATUSC = getAppSetting(ACCMAS, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
			if (Y.equals(STATUSA) || Y.equals(STATUSB) || Y.equals(STATUSC)) {
				additionalClause += "STATUS_FLG IN (";
				String saleItemStatusString = "";
				if (Y.equals(STATUSA)) {
					saleItemStatusString = ("'A'");
				}
				if (Y.equals(STATUSB)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
				}
				if (Y.equals(STATUSC)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
				}
				additionalClause += saleItemStatusString + ")";
			}

			// The ACCINDEX test is added even when no status list was built, joined with AND only
			// if one was.
			additionalClause += additionalClause.length() == 0 ? "ACCINDEX = 'D'" : " AND ACCINDEX = 'D'";
		} else if (LOVBeanMarks.EMPEDIT().getLovId().equals(lovId)) {
			// Employee edit LOV: only two settings are read, and STATUSC maps to the status code
			// 'I' rather than 'C'; no category restriction is appended.
			String orgId = applicationHome.getOrgId();
			String EMP = "EMP";
			String STATUSA = getAppSetting(EMP, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
			String STATUSC = getAppSetting(EMP, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
			if (Y.equals(STATUSA) || Y.equals(STATUSC)) {
				additionalClause += "STATUS_FLG IN (";
				String saleItemStatusString = "";
				if (Y.equals(STATUSA)) {
					saleItemStatusString = ("'A'");
				}
				if (Y.equals(STATUSC)) {
					saleItemStatusString = saleItemStatusString.equals("") ? "'I'" : saleItemStatusString + ",'I'";
				}
				additionalClause += saleItemStatusString + ")";
			}

		} else if (LOVBeanMarks.SUPPLIER().getLovId().equals(lovId)) {
			// Plain supplier LOV: no status filter, only the supplier category clause, or "" when
			// UserAccessControl returns nothing.
			String SUPPLIER = "SUPPLIER";
			String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
			if (uac != null && !uac.isEmpty()) {
				additionalClause = uac;
			}

		} else if (LOVBeanMarks.CUSTSUPPEMPEDIT().getLovId().equals(lovId)){
			// Mixed customer, supplier and employee LOV. Here a missing setting defaults to "Y",
			// so unlike the edit branches above an unset status is allowed, and a type whose
			// settings are all "N" gets no status filter. With nothing set, the clause is
			// "((ACC_TYPE = 'E' AND STATUS_FLG IN ('A','I')) OR (ACC_TYPE = 'S' AND STATUS_FLG IN
			// ('A','B','C')) OR (ACC_TYPE = 'C' AND STATUS_FLG IN ('A','B','C')))".
			String EMP = "EMP";
			String empStatusA = getAppSetting(EMP, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSA");
			String empStatusC = getAppSetting(EMP, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSC");
			empStatusA = (empStatusA == null ? "Y" : empStatusA);
			empStatusC = (empStatusC == null ? "Y" : empStatusC);
			String empStatusString = "";
			// All "N" leaves the list empty, which drops the STATUS_FLG test for employees instead
			// of blocking them.
			if(empStatusA.equals("N") && empStatusC.equals("N")){
				empStatusString = "";
			}else{
				if(!empStatusA.equals("N"))empStatusString = "'A'";
				if(!empStatusC.equals("N"))empStatusString = empStatusString.equals("") ? "'I'" : empStatusString + ",'I'";
			}
			String empStatusClause = empStatusString;

			String CUSTOMER = "CUSTOMER";
			String custStatusA = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSA");
			String custStatusB = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSB");
			String custStatusC = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSC");
			custStatusA = (custStatusA == null ? "Y" : custStatusA);
			custStatusB = (custStatusB == null ? "Y" : custStatusB);
			custStatusC = (custStatusC == null ? "Y" : custStatusC);
			String custStatusString = "";
			if(custStatusA.equals("N") && custStatusB.equals("N") && custStatusC.equals("N")){
				custStatusString = "";
			}else{
				if(!custStatusA.equals("N"))custStatusString = "'A'";
				if(!custStatusB.equals("N"))custStatusString = custStatusString.equals("") ? "'B'" : custStatusString + ",'B'";
				if(!custStatusC.equals("N"))custStatusString = custStatusString.equals("") ? "'C'" : custStatusString + ",'C'";
			}
			String custStatusClause = custStatusString;

			String SUPPLIER = "SUPPLIER";
			String suppStatusA = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
			String suppStatusB = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
			String suppStatusC = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
			suppStatusA = (suppStatusA == null ? "Y" : suppStatusA);
			suppStatusB = (suppStatusB == null ? "Y" : suppStatusB);
			suppStatusC = (suppStatusC == null ? "Y" : suppStatusC);
			String suppStatusString = "";
			if(suppStatusA.equals("N") && suppStatusB.equals("N") && suppStatusC.equals("N")){
				suppStatusString = "";
			}else{
				if(!suppStatusA.equals("N")) suppStatusString = "'A'";
				if(!suppStatusB.equals("N")) suppStatusString = suppStatusString.equals("") ? "'B'" : suppStatusString + ",'B'";
				if(!suppStatusC.equals("N")) suppStatusString = suppStatusString.equals("") ? "'C'" : suppStatusString + ",'C'";
			}
			String suppStatusClause = suppStatusString;

			String addClause;
			// The three per-type groups are joined with OR inside one outer pair of parentheses,
			// so the AND terms appended later apply to the whole group.
			addClause = "((ACC_TYPE = 'E' " + ((empStatusClause == null || "".equals(empStatusClause)) ? "" : ("AND STATUS_FLG IN (" + empStatusClause + ")")) + ") ";
			addClause += "OR (ACC_TYPE = 'S' " + ((suppStatusClause == null || "".equals(suppStatusClause)) ? "" : "AND STATUS_FLG IN (" + suppStatusClause + ")") + ") ";
			addClause += "OR (ACC_TYPE = 'C' " + ((custStatusClause == null || "".equals(custStatusClause)) ? "" : "AND STATUS_FLG IN (" + custStatusClause + ")") + "))";
			additionalClause = addClause;

			// Category control applies when the user is not an administrator and at least one of
			// the CUSTOMERCAT, CUSTOMERGROUP, SUPPLIERCAT or SUPPLIERGROUP settings is exactly
			// "Y"; otherwise the type and status clause stands alone.
			String orgId = escapeQuotes(applicationHome.getOrgId());
			String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
			String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
			String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
			String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
			// isAdmin is evaluated first in the condition, so its query runs on every call of this
			// branch, even when no control setting is "Y".
			if(isAdmin(applicationHome.getUserId())
					|| (!"Y".equals(usercontSetting) && !"Y".equals(groupusercontSetting) && !"Y".equals(suppUsercontSetting) && !"Y".equals(suppGroupusercontSetting))
			){
				// no category restriction for admins or when no user control is set
			} else {
				// Within this added group, accounts that are neither customers nor suppliers pass.
				// Customers and suppliers pass either unconditionally or, when their own control
				// setting is "Y", only if the account is in CUSTOMER or SUPPLIER for this org and
				// meets the user's category clause.
				additionalClause += " AND (ACC_TYPE NOT IN ('C','S')";
				if("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)){
					additionalClause += " OR (ACC_TYPE = 'C' AND ((ACC_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '" + orgId + "'";
					String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
					if(uac != null && !uac.isEmpty()) {
						// additionalClause is never empty at this point, so the category condition
						// is always attached inside the subquery with " AND ", giving for example
						// "... FROM CUSTOMER WHERE ORG_ID = 'O1' AND <category clause>)))".
						additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;
					}
					// Closes the subquery, the bracket around the IN test and the customer group,
					// in that order.
					additionalClause += ")))";
				} else {
					additionalClause += " OR ACC_TYPE = 'C'";
				}

				if ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
					additionalClause += " OR (ACC_TYPE = 'S' AND ((ACC_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = '" + orgId + "'";
					String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
					if(uac != null && !uac.isEmpty()) {
						additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;
					}
					additionalClause += ")))";
				} else {
					additionalClause += " OR ACC_TYPE = 'S'";
				}
				// Closes the "AND (ACC_TYPE NOT IN ('C','S')" group opened above.
				additionalClause += ")";
			}
		} else if (LOVBeanMarks.STKMASSALESINPUT().getLovId().equals(lovId)) {
			// Sales item LOV: items of this org, with no org, or of its master org, excluding line
			// types 'X' and 'P'. The sales status list from getSaleItemStatus is added unless it
			// is null or empty or the current app code is one of the listed codes. The item
			// category clause is then appended with AND.
			String statusClause = getSaleItemStatus(applicationHome);
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			if(statusClause == null || statusClause.isEmpty()
					|| "INV".equals(applicationHome.getAppCode())
					|| "INVN".equals(applicationHome.getAppCode())
					|| "RNCR".equals(applicationHome.getAppCode())
					|| "RNCRN".equals(applicationHome.getAppCode())
					|| "RNC".equals(applicationHome.getAppCode())
					|| "RNCN".equals(applicationHome.getAppCode())
					|| "RNCR".equals(applicationHome.getAppCode())
					|| "RNCRN".equals(applicationHome.getAppCode())
			) {
				additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
						+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
						+ " AND LINE_TYPE NOT IN ('X','P')";
			} else {
				additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
						+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
						+ " AND LINE_TYPE NOT IN ('X','P') "
						+ " AND STATUS_FLG IN (" + statusClause + ")";
			}

			String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS");
			if(uac != null && !uac.isEmpty()) {
				additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;}

		} else if (LOVBeanMarks.STKMASPURINPUT().getLovId().equals(lovId)) {
			// Purchase item LOV: same org scope, excluding line types 'X' and 'C' and allowing
			// line type 'N' only when BULK_FLG is 'N'. When a purchase status list exists, codes
			// accepted by isByPassPurStockStatusControl only exclude status 'I', while other codes
			// must match the list. When all purchase settings are "N" there is no status test at
			// all.
			String orgId = escapeQuotes(applicationHome.getOrgId());
			String statusClause = getPurItemStatus(applicationHome);
			String appCode = applicationHome.getAppCode();
			if(statusClause == null || statusClause.isEmpty()) {
				additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
						+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
						+ " AND LINE_TYPE NOT IN ('X','C') AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))";
			} else {
				additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
						+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
						+ " AND LINE_TYPE NOT IN ('X','C') "
						+ " AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) "
						+ (isByPassPurStockStatusControl(appCode) ? " AND STATUS_FLG != 'I'" :
						" AND STATUS_FLG IN (" + statusClause + ")");
			}

			String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS");
			if(uac != null && !uac.isEmpty()) {
				additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;}

		} else if (LOVBeanMarks.STKMASINVINPUT().getLovId().equals(lovId) ) {
			// Inventory item LOV: same org scope, excluding line type 'X', with the
			// getInvItemStatus list when one exists and the item category clause after it.
			String orgId = escapeQuotes(applicationHome.getOrgId());
			String statusClause = getInvItemStatus(applicationHome);
			if(statusClause == null || statusClause.isEmpty()) {
				additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
						+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
						+ " AND LINE_TYPE != 'X'";
			} else {
				additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
						+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
						+ " AND LINE_TYPE != 'X' "
						+ " AND STATUS_FLG IN (" + statusClause + ")";
			}

			String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS");
			if(uac != null && !uac.isEmpty()) {
				additionalClause += additionalClause == null || additionalClause.length() == 0 ? uac : " AND " + uac;}

		} else if (LOVBeanMarks.STOREMASLOC().getLovId().equals(lovId)) {
			// Store location LOV: in the "LOC" app every location row whose store is active
			// qualifies; elsewhere only rows for the current location whose store is active in the
			// current org. The subquery names STOREMAS_LOC_VIEW, so it resolves only when the
			// LOV's query reads from that view.
			final String currentAppCode = applicationHome.getAppCode();
			final String currentId = escapeQuotes(applicationHome.getLocId());
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			if("LOC".equals(currentAppCode)) {
				additionalClause = "EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A')";
			} else {
				additionalClause = "LOC_ID = '" + currentId + "' "
							+ "AND EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A' AND ORG_ID = '" + orgId + "')";
			}
		}

		else if (LOVBeanMarks.STOREVIEWINPUT().getLovId().equals(lovId) || LOVBeanMarks.STOREVIEWOUTPUT().getLovId().equals(lovId)) {
			// The input and output store LOVs share one clause: active stores of the current org,
			// except store types 'W' and 'I'.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";

        } else if (LOVBeanMarks.PROJMAS().getLovId().equals(lovId)){
			// Project LOV: projects with no org, of this org or of its master org, excluding
			// status 'B'.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' "
					+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
					+ "AND STATUS_FLG != 'B'";

		} else if (LOVBeanMarks.DEPT().getLovId().equals(lovId)) {
			// Department LOV: active rows of the current org only, with no master-org fallback.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A'";

        } else if (LOVBeanMarks.INPUTTAX().getLovId().equals(lovId)) {
			// Input tax LOV: tax codes of type 'I' for the current org; the output tax branch
			// below uses type 'O' in the same way.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND TAX_TYPE = 'I'";

        } else if (LOVBeanMarks.OUTPUTTAX().getLovId().equals(lovId)) {
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND TAX_TYPE = 'O'";

        } else if (LOVBeanMarks.EMP().getLovId().equals(lovId)) {
			// Employee LOV: active rows of the current org; none of the status settings read by
			// the employee edit branch are used.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A'";

        } else if (LOVBeanMarks.ACCMAS().getLovId().equals(lovId)) {
			// Account LOV: accounts of the current org with ACCINDEX 'D', without the status
			// settings that the account edit branch reads.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND ACCINDEX = 'D'";

        } else if (LOVBeanMarks.ACCMASCONT().getLovId().equals(lovId)) {
			// Control account LOV: accounts of the current org flagged CTL_ACC_FLG 'Y'.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y'";

		} else if (LOVBeanMarks.INVMOVEIN().getLovId().equals(lovId)) {
			// Inventory movement LOVs: non-system rows with MOVE_FLG 'I' here and 'O' in the next
			// branch. Rows with a null org, this org or its master org qualify, but unlike the
			// item scopes an empty-string org does not.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '" + orgId + "' " +
					"OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "'))";
		} else if (LOVBeanMarks.INVMOVEOUT().getLovId().equals(lovId)) {
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '" + orgId + "' " +
					"OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "'))";
		} else if (LOVBeanMarks.STKMASCHARGE().getLovId().equals(lovId)){
			// Charge item LOV: only line type 'P', the type the sales item LOV excludes, with the
			// usual org scope including blank orgs.
			final String orgId = escapeQuotes(applicationHome.getOrgId());
			additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + orgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) AND LINE_TYPE = 'P'";
		} else if (LOVBeanMarks.ACCCUSTSUPP().getLovId().equals(lovId)){
			// Account, customer and supplier LOV: status lists for ACCMAS, CUSTOMER and SUPPLIER
			// accounts are built with a missing setting counted as "Y", as in the CUSTSUPPEMPEDIT
			// branch.
			String accStatusA = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSA");
			String accStatusB = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSB");
			String accStatusC = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSC");
			accStatusA = (accStatusA == null ? "Y" : accStatusA);
			accStatusB = (accStatusB == null ? "Y" : accStatusB);
			accStatusC = (accStatusC == null ? "Y" : accStatusC);
			String accStatusString = "";
			if(accStatusA.equals("N") && accStatusB.equals("N") && accStatusC.equals("N")){
				accStatusString = "";
			}else{
				if(!accStatusA.equals("N"))accStatusString = "'A'";
				if(!accStatusB.equals("N"))accStatusString = accStatusString.equals("") ? "'B'" : accStatusString + ",'B'";
				if(!accStatusC.equals("N"))accStatusString = accStatusString.equals("") ? "'C'" : accStatusString + ",'C'";
			}
			String accStatusClause = accStatusString;

			String CUSTOMER = "CUSTOMER";
			String custStatusA = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSA");
			String custStatusB = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSB");
			String custStatusC = getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(),"STATUSC");
			custStatusA = (custStatusA == null ? "Y" : custStatusA);
			custStatusB = (custStatusB == null ? "Y" : custStatusB);
			custStatusC = (custStatusC == null ? "Y" : custStatusC);
			String custStatusString = "";
			if(custStatusA.equals("N") && custStatusB.equals("N") && custStatusC.equals("N")){
				custStatusString = "";
			}else{
				if(!custStatusA.equals("N"))custStatusString = "'A'";
				if(!custStatusB.equals("N"))custStatusString = custStatusString.equals("") ? "'B'" : custStatusString + ",'B'";
				if(!custStatusC.equals("N"))custStatusString = custStatusString.equals("") ? "'C'" : custStatusString + ",'C'";
			}
			String custStatusClause = custStatusString;

			String SUPPLIER = "SUPPLIER";
			String suppStatusA = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
			String suppStatusB = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
			String suppStatusC = getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
			suppStatusA = (suppStatusA == null ? "Y" : suppStatusA);
			suppStatusB = (suppStatusB == null ? "Y" : suppStatusB);
			suppStatusC = (suppStatusC == null ? "Y" : suppStatusC);
			String suppStatusString = "";
			if(suppStatusA.equals("N") && suppStatusB.equals("N") && suppStatusC.equals("N")){
				suppStatusString = "";
			}else{
				if(!suppStatusA.equals("N")) suppStatusString = "'A'";
				if(!suppStatusB.equals("N")) suppStatusString = suppStatusString.equals("") ? "'B'" : suppStatusString + ",'B'";
				if(!suppStatusC.equals("N")) suppStatusString = suppStatusString.equals("") ? "'C'" : suppStatusString + ",'C'";
			}
			String suppStatusClause = suppStatusString;
			// The VOUN settings ACCIDCUST and ACCIDSUPP choose which account types to offer. Only
			// ACCIDCUST set and not "N" gives "GC", only ACCIDSUPP gives "GS", and neither gives
			// "G". Both give "", which falls to the final branch offering general, customer and
			// supplier accounts together.
			String accIdCustSetId = getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
			String accIdSuppSetId = getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");
            String reference;
			if(accIdCustSetId != null && !N.equals(accIdCustSetId) && accIdSuppSetId != null && !N.equals(accIdSuppSetId)){
				reference = "";
			}else if(accIdCustSetId != null && !N.equals(accIdCustSetId)){
				reference = "GC";
			}else if(accIdSuppSetId != null && !N.equals(accIdSuppSetId)){
				reference = "GS";
			}else{
				reference = "G";
			}
			String searchString = reference == null ? "": reference.replace("'", "''").replace("\\", "\\\\");
			String accmasCateClause;
			// Each type keeps its own STATUS_FLG list. For example, "GS" with every setting unset
			// gives "((ACC_TYPE = 'G' AND STATUS_FLG IN ('A','B','C')) OR (ACC_TYPE = 'S' AND
			// STATUS_FLG IN ('A','B','C'))) ".
			if(searchString != null && searchString.equals("G")){
				accmasCateClause = "ACC_TYPE = 'G' " + ((accStatusClause == null || "".equals(accStatusClause)) ? "" : "AND STATUS_FLG IN (" + accStatusClause + ") ");
			}else if(searchString != null && searchString.equals("C")){
				accmasCateClause = "ACC_TYPE = 'C' " + ((custStatusClause == null || "".equals(custStatusClause)) ? "" : "AND STATUS_FLG IN (" + custStatusClause + ") ");
			}else if(searchString != null && searchString.equals("S")){
				accmasCateClause = "ACC_TYPE = 'S' " + ((suppStatusClause == null || "".equals(suppStatusClause)) ? "" : "AND STATUS_FLG IN (" + suppStatusClause + ") ");
			}else if (searchString != null && searchString.equals("GC")){
				accmasCateClause = "((ACC_TYPE = 'G' " +
						((accStatusClause == null || "".equals(accStatusClause)) ? "" : "AND STATUS_FLG IN (" + accStatusClause + ")") + ")" +
						" OR (ACC_TYPE = 'C' " +
						((custStatusClause == null || "".equals(custStatusClause)) ? "" : "AND STATUS_FLG IN (" + custStatusClause + ")") + ")) ";
			}else if (searchString != null && searchString.equals("GS")){
				accmasCateClause = "((ACC_TYPE = 'G' " +
						((accStatusClause == null || "".equals(accStatusClause)) ? "" : "AND STATUS_FLG IN (" + accStatusClause + ")") + ")" +
						" OR (ACC_TYPE = 'S' " +
						((suppStatusClause == null || "".equals(suppStatusClause)) ? "" : "AND STATUS_FLG IN (" + suppStatusClause + ")") + ")) ";
			}else if (searchString != null && searchString.equals("CS")){
				accmasCateClause = "((ACC_TYPE = 'C' "+
						((custStatusClause == null || "".equals(custStatusClause)) ? "" : "AND STATUS_FLG IN (" + custStatusClause + ")") + ")" +
						" OR (ACC_TYPE = 'S' "+
						((suppStatusClause == null || "".equals(suppStatusClause)) ? "" : "AND STATUS_FLG IN (" + suppStatusClause + ")") + ")) ";
			}else {
				accmasCateClause = "((ACC_TYPE = 'G' "+
						((accStatusClause == null || "".equals(accStatusClause)) ? "" : "AND STATUS_FLG IN (" + accStatusClause + ")") + ")" +
						" OR (ACC_TYPE = 'C' "+
						((custStatusClause == null || "".equals(custStatusClause)) ? "" : "AND STATUS_FLG IN (" + custStatusClause + ")") + ")" +
						" OR (ACC_TYPE = 'S' "+
						((suppStatusClause == null || "".equals(suppStatusClause)) ? "" : "AND STATUS_FLG IN (" + suppStatusClause + ")") + ")) ";
			}
			// additionalClause is still "" in this branch, so the account-type clause, with its
			// trailing space, is the whole result.
			additionalClause += accmasCateClause;
		}
        // An empty string is returned when lovId matched no branch or the matched branch added
        // nothing, for example the employee edit LOV with no setting equal to "Y".
        return additionalClause;
    }
}
