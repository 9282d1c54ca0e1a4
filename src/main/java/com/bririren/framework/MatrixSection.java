package com.bririren.framework;

/**
 * One row or column of the quantity matrix, for example a size or a colour.
 */
public class MatrixSection {

    private final String sectionKey;
    private final String sectionName;

    public MatrixSection(final String sectionKey, final String sectionName) {
        this.sectionKey = sectionKey;
        this.sectionName = sectionName;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Text of the section header for a display mode: 0 shows the key, 1 the name, any other mode
     * both.
     */
    String getDisplayText(final int sectionDisplayMode) {
        if (sectionDisplayMode == 0) {
            return sectionKey;
        }
        if (sectionDisplayMode == 1) {
            // Without a name the key is shown.
            return sectionName == null ? sectionKey : sectionName;
        }
        // For example, key "M" with name "Medium" gives "M - Medium"; without a name it gives just
        // "M".
        return sectionName == null ? sectionKey : sectionKey + " - " + sectionName;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatrixSection)) {
            return false;
        }
        final MatrixSection other = (MatrixSection) obj;
        // Equality uses only the key, so sections with the same key but different names are equal.
        return sectionKey == null ? other.sectionKey == null : sectionKey.equals(other.sectionKey);
    }

    @Override
    public int hashCode() {
        // Hashing by key alone keeps this consistent with equals; a null key hashes to 0.
        return sectionKey == null ? 0 : sectionKey.hashCode();
    }

    @Override
    public String toString() {
        return sectionKey;
    }
}
