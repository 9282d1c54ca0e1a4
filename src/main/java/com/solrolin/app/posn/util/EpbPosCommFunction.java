package com.solrolin.app.posn.util;

import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.IOException;
import java.util.Arrays;

/**
 * Functions of the station itself: its POS number, its operating system, starting a program.
 */
public class EpbPosCommFunction {

    /**
     * The setting naming this station's POS number (the register row POS_REG_MAS.POS_NO).
     */
    public static final String SETTING_POS_NO = "pos.no";

    public static String getPosNo() {
        // An unset property gives "", which checkIfRegister treats as not registered.
        return System.getProperty(SETTING_POS_NO, "");
    }

    /**
     * Whether this station's POS number is registered (POS_REG_MAS).
     */
    public static boolean checkIfRegister() {
        // An empty number is never looked up.
        return getPosNo().length() > 0 && isRegistered(getPosNo());
    }

    /**
     * Makes posNo this station's POS number when it is registered (POS_REG_MAS); false when not.
     */
    public static boolean registerPosNo(String posNo) {
        // posNo is trimmed both for the check and for storing, so " P1 " is kept as "P1". Null
        // throws.
        if (!isRegistered(posNo.trim())) {
            return false;
        }
        // Held as a system property, so it lasts only for this JVM run.
        System.setProperty(SETTING_POS_NO, posNo.trim());
        return true;
    }

    private static boolean isRegistered(String posNo) {
        return EpbApplicationUtility.getSingleResult("SELECT POS_NO FROM POS_REG_MAS WHERE POS_NO = ?", Arrays.asList(new Object[]{posNo})) != null;
    }

    /**
     * 0 on Windows, 1 on Mac OS, 2 on any other system.
     */
    public static int getOsType() {
        // Compared in lower case, so "Windows 10" and "Mac OS X" both match.
        final String osName = System.getProperty("os.name", "").toLowerCase();
        if (osName.startsWith("windows")) {
            return 0;
        } else if (osName.startsWith("mac")) {
            return 1;
        } else {
            return 2;
        }
    }

    public static void runAppNoWait(String command) throws IOException {
        // Returns without waiting. Runtime.exec(String) splits the command on whitespace.
        Runtime.getRuntime().exec(command);
    }
}
