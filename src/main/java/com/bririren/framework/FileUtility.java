package com.bririren.framework;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * File choosing and naming.
 */
public final class FileUtility {

    /**
     * Lets the user choose where to create a file, suggesting the given name. The suffix is added
     * when the chosen name lacks it; an existing file is replaced only when the user agrees.
     * Returns null when cancelled.
     */
    public static File chooseFileForCreation(String suggestedName, String suffix) {
        JFileChooser fileChooser = new JFileChooser();
        // A null suffix means no suffix is suggested.
        fileChooser.setSelectedFile(new File(smoothFileName(suggestedName) + (suffix == null ? "" : suffix)));
        if (fileChooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = fileChooser.getSelectedFile();
        if (file == null) {
            return null;
        }
        // The check ignores case, so "report.HTML" is kept for ".html", while "report" becomes
        // "report.html".
        if (suffix != null && !file.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
            file = new File(file.getParentFile(), file.getName() + suffix);
        }
        // Existence is checked after the suffix is added, so the user confirms replacing the file
        // that will really be written.
        if (file.exists()) {
            int decision = JOptionPane.showConfirmDialog(null, BundleGetter.getBundle().getString("MESSAGE_CONFIRM_REPLACE_FILE") + " " + file.getName(), BundleGetter.getBundle().getString("STRING_FILE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (decision != JOptionPane.YES_OPTION) {
                return null;
            }
        }
        return file;
    }

    /**
     * The name with characters no file name may hold replaced by '_'.
     */
    public static String smoothFileName(String name) {
        if (name == null) {
            return null;
        }
        // Each of \ / : * ? " < > | and each control character becomes one '_'. For example,
        // "a/b:c" gives "a_b_c". The length never changes.
        return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }

    private FileUtility() {
    }
}
