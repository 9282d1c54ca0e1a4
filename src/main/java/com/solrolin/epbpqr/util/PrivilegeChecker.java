/*
 * Decides whether a user may use a privilege of an app at a location by querying the user, app,
 * role-privilege and privilege tables in turn. Admin users and internal apps pass at once, and
 * some app codes ending in "N" are first swapped for a base code. A role grant at the location
 * passes; with no grant, access is denied only when the privilege is defined for the app. Any
 * failure is logged, shown through the exception messenger and treated as denied.
 */
package com.solrolin.epbpqr.util;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class PrivilegeChecker {
    public static boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        try {
            // An unknown user id leaves epUser null and is denied below.
            EpUser epUser = EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(userId));
            if (epUser != null) {
                if (epUser.getAdminFlg() != null && epUser.getAdminFlg().equals('Y')) {
                    return true;
                } else {
                    // An app code ending in "N" uses the privileges of its base app when the base is a main document app
                    if (appCode != null && appCode.length() > 1) {
                        if (appCode.endsWith("N")) {
                            // "PRNN" maps to "PR" by a fixed rule rather than by the trailing-"N"
                            // rule, which would give "PRN".
                            if (appCode.equals("PRNN")) {
                                appCode = "PR";
                            } else if (appCode.equals("POSN")) {
                                appCode = "POSN";
                            } else {
                                // For "ABCN" this looks up main document rows for "ABC".
                                List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT REC_KEY FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y' ", Arrays.asList(appCode.substring(0, appCode.length() - 1)), 2);
                                // Only exactly one main row switches the code, so "ABCN" becomes
                                // "ABC"; zero or several rows keep the code as given.
                                if (resultList != null && resultList.size() == 1) {
                                    appCode = appCode.substring(0, appCode.length() - 1);
                                }
                            }
                        }
                    }
                    List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode));
                    // When several app rows match, only the first is used; none means denied.
                    if (epApps != null && epApps.size() != 0) {
                        EpApp epApp = epApps.get(0);

                        if (epApp.getInternal() != null && epApp.getInternal().equals('Y')) {
                            return true;
                        }

                        // Counts grants of this privilege through any role the user holds at
                        // locId; a null locId matches no row in SQL.
                        Vector result = (Vector) EpbApplicationUtility.getResultList("SELECT COUNT(REC_KEY) FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)", Arrays.asList(appCode, priId, userId, locId));

                        if (result != null && result.size() != 0) {
                            // The count sits in the first column of the first row and is compared
                            // as text, so any nonzero count grants access.
                            if (!((Vector) result.get(0)).get(0).toString().equals("0")) {
                                return true;
                            } else {
                                // No role grants it: denied only if the privilege is defined for the app
                                EpAppPrivilege epAppPrivilege = EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class, "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", Arrays.asList(appCode, priId));
                                
                                if (epAppPrivilege != null) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        } else {
                            // An empty count result is treated as denied.
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (Throwable t) {
            Logger.getLogger(PrivilegeChecker.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Any Throwable, errors included, ends in denial after the message is shown.
            return false;
        }
    }
}
