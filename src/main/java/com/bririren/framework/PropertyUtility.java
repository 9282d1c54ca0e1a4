/*
 * Stores each setting as one string property. Maps of field values use one key per field under a
 * prefix, lists are comma-joined, sort directions use a colon suffix, and the two criteria lists
 * are split by a vertical bar. Readers tolerate missing or malformed entries by returning empty
 * results or -1, and list writers replace the whole key at once. All methods are static and change
 * only the Properties passed in.
 */
package com.bririren.framework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Reads and writes the view settings of a block kept in a config (Properties), under keys that
 * start with the block name:
 * <pre>
 * BLOCK.description            the title of the block
 * BLOCK.title.FIELD            the title of a column (or criterion)
 * BLOCK.width.FIELD            the width of a column
 * BLOCK.columnSequence         the shown columns in order: f1,f2,...
 * BLOCK.requiredFields         the columns that must be filled: f1,f2,...
 * BLOCK.columnSortings         the sort: f1:A,f2:D (ascending, descending)
 * BLOCK.criteriaSequence       the criteria of both criteria lists: f1,f2|f3,f4
 * BLOCK.dividerLocation        the divider of a split view, in pixels
 * </pre>
 */
public final class PropertyUtility {

    public static String getBlockDescription(Properties config, String blockName) {
        return config.getProperty(blockName + DESCRIPTION);
    }

    /**
     * Field name to title, for every title in the config.
     */
    public static Map<String, String> getColumnTitles(Properties config, String blockName) {
        // The part of each key after the prefix becomes the field name, so
        // "order.title.qty=Quantity" yields qty -> Quantity.
        return getFieldValues(config, blockName + TITLE);
    }

    public static void updateColumnTitles(Properties config, String blockName, Map<String, String> columnTitles) {
        for (Map.Entry<String, String> entry : columnTitles.entrySet()) {
            // A null title removes that field's key; fields absent from the map keep their
            // existing titles.
            if (entry.getValue() == null) {
                config.remove(blockName + TITLE + entry.getKey());
            } else {
                config.setProperty(blockName + TITLE + entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Field name to width, for every width in the config.
     */
    public static Map<String, Integer> getColumnWidths(Properties config, String blockName) {
        Map<String, Integer> columnWidths = new HashMap<String, Integer>();
        for (Map.Entry<String, String> entry : getFieldValues(config, blockName + WIDTH).entrySet()) {
            try {
                // Values are trimmed, and an entry that is not an integer is left out rather than
                // failing the whole read, so " 120 " gives 120 and "wide" gives nothing.
                columnWidths.put(entry.getKey(), Integer.valueOf(entry.getValue().trim()));
            } catch (NumberFormatException ex) {
                // not a width
            }
        }
        return columnWidths;
    }

    public static void updateColumnWidths(Properties config, String blockName, Map<String, Integer> columnWidths) {
        for (Map.Entry<String, Integer> entry : columnWidths.entrySet()) {
            if (entry.getValue() == null) {
                // As with titles, a null width removes the key.
                config.remove(blockName + WIDTH + entry.getKey());
            } else {
                config.setProperty(blockName + WIDTH + entry.getKey(), entry.getValue().toString());
            }
        }
    }

    public static boolean containsColumnSequence(Properties config, String blockName) {
        // Unlike getColumnSequence, this tells an absent key apart from a key holding an empty
        // list.
        return config.containsKey(blockName + COLUMN_SEQUENCE);
    }

    /**
     * Empty when the config has no sequence.
     */
    public static String[] getColumnSequence(Properties config, String blockName) {
        return split(config.getProperty(blockName + COLUMN_SEQUENCE), ITEM_SEPARATOR);
    }

    public static void updateColumnSequence(Properties config, String blockName, String[] columnSequence) {
        // Null entries of the array are skipped, and a null array stores an empty string.
        config.setProperty(blockName + COLUMN_SEQUENCE, join(columnSequence));
    }

    public static void removeColumnSequence(Properties config, String blockName) {
        config.remove(blockName + COLUMN_SEQUENCE);
    }

    public static boolean containsRequiredFields(Properties config, String blockName) {
        return config.containsKey(blockName + REQUIRED_FIELDS);
    }

    /**
     * Empty when the config has none.
     */
    public static TreeSet<String> getRequiredFields(Properties config, String blockName) {
        // A sorted set, so duplicates in the config collapse and the fields come back in
        // alphabetical order, not in config order.
        TreeSet<String> requiredFields = new TreeSet<String>();
        for (String fieldName : split(config.getProperty(blockName + REQUIRED_FIELDS), ITEM_SEPARATOR)) {
            requiredFields.add(fieldName);
        }
        return requiredFields;
    }

    public static void updateRequiredFields(Properties config, String blockName, Collection<String> requiredFields) {
        config.setProperty(blockName + REQUIRED_FIELDS, join(requiredFields.toArray(new String[0])));
    }

    public static void removeRequiredFields(Properties config, String blockName) {
        config.remove(blockName + REQUIRED_FIELDS);
    }

    /**
     * Field name to ascending, in sort order; empty when the config has none.
     */
    public static LinkedHashMap<String, Boolean> getColumnSortings(Properties config, String blockName) {
        // The LinkedHashMap keeps the sort priority in config order.
        LinkedHashMap<String, Boolean> columnSortings = new LinkedHashMap<String, Boolean>();
        for (String sorting : split(config.getProperty(blockName + COLUMN_SORTINGS), ITEM_SEPARATOR)) {
            // The last colon separates the field from the direction, so a field name may itself
            // contain colons. "f1:D" is descending, while anything else after the colon, or no
            // colon at all, is ascending.
            int separatorIndex = sorting.lastIndexOf(SORTING_SEPARATOR);
            if (separatorIndex < 0) {
                columnSortings.put(sorting, Boolean.TRUE);
            } else {
                columnSortings.put(sorting.substring(0, separatorIndex), !DESCENDING.equals(sorting.substring(separatorIndex + 1)));
            }
        }
        return columnSortings;
    }

    public static void updateColumnSortings(Properties config, String blockName, Map<String, Boolean> columnSortings) {
        List<String> sortings = new ArrayList<String>();
        for (Map.Entry<String, Boolean> entry : columnSortings.entrySet()) {
            // Only Boolean.FALSE writes D; a null direction is written as ascending.
            sortings.add(entry.getKey() + SORTING_SEPARATOR + (Boolean.FALSE.equals(entry.getValue()) ? DESCENDING : ASCENDING));
        }
        config.setProperty(blockName + COLUMN_SORTINGS, join(sortings.toArray(new String[0])));
    }

    public static boolean containsCriteriaSequence(Properties config, String blockName) {
        return config.containsKey(blockName + CRITERIA_SEQUENCE);
    }

    /**
     * One array of field names per criteria list; empty when the config has none.
     */
    public static String[][] getCriteriaSequence(Properties config, String blockName) {
        String value = config.getProperty(blockName + CRITERIA_SEQUENCE);
        if (value == null) {
            return new String[0][];
        }
        // The limit -1 keeps empty groups, so "a,b|" reads as [[a, b], []] and the second criteria
        // list stays present but empty. The pattern is escaped because String.split takes a
        // regular expression, in which a bare | matches the empty string.
        String[] groups = value.split(GROUP_SEPARATOR_PATTERN, -1);
        String[][] criteriaSequence = new String[groups.length][];
        for (int i = 0; i < groups.length; i++) {
            criteriaSequence[i] = split(groups[i], ITEM_SEPARATOR);
        }
        return criteriaSequence;
    }

    public static void updateCriteriaSequence(Properties config, String blockName, String[][] criteriaSequence) {
        StringBuilder value = new StringBuilder();
        // Groups are joined with |, so [[a, b], [c]] becomes "a,b|c".
        for (int i = 0; i < criteriaSequence.length; i++) {
            if (i > 0) {
                value.append(GROUP_SEPARATOR);
            }
            value.append(join(criteriaSequence[i]));
        }
        config.setProperty(blockName + CRITERIA_SEQUENCE, value.toString());
    }

    public static void removeCriteriaSequence(Properties config, String blockName) {
        config.remove(blockName + CRITERIA_SEQUENCE);
    }

    /**
     * -1 when the config has none.
     */
    public static int getDividerLocation(Properties config, String blockName) {
        String value = config.getProperty(blockName + DIVIDER_LOCATION);
        if (value == null) {
            return -1;
        }
        try {
            // The value is trimmed, so " 250" gives 250; an unparsable value gives -1, the same as
            // an absent key.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    public static void updateDividerLocation(Properties config, String blockName, int dividerLocation) {
        config.setProperty(blockName + DIVIDER_LOCATION, String.valueOf(dividerLocation));
    }

    private static Map<String, String> getFieldValues(Properties config, String prefix) {
        Map<String, String> fieldValues = new HashMap<String, String>();
        for (String key : config.stringPropertyNames()) {
            // At least one character must follow the prefix, so a bare "BLOCK.title." key is not
            // read as a field with an empty name.
            if (key.startsWith(prefix) && key.length() > prefix.length()) {
                fieldValues.put(key.substring(prefix.length()), config.getProperty(key));
            }
        }
        return fieldValues;
    }

    /**
     * Blank input gives an empty array, and blank items are dropped; each kept item is trimmed, so
     * "a, b,,c" gives [a, b, c]. The separator is used as a regular expression, which matches
     * itself for a comma.
     */
    private static String[] split(String value, String separator) {
        if (value == null || value.trim().isEmpty()) {
            return new String[0];
        }
        List<String> items = new ArrayList<String>();
        for (String item : value.split(separator)) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items.toArray(new String[0]);
    }

    /**
     * Null items are skipped without leaving an empty slot, so [a, null, b] gives "a,b". Items are
     * not escaped, so an item containing a comma reads back as two items.
     */
    private static String join(String[] items) {
        StringBuilder value = new StringBuilder();
        if (items == null) {
            return "";
        }
        for (String item : items) {
            if (item == null) {
                continue;
            }
            if (value.length() > 0) {
                value.append(ITEM_SEPARATOR);
            }
            value.append(item);
        }
        return value.toString();
    }

    private PropertyUtility() {
    }

    private static final String DESCRIPTION = ".description";
    private static final String TITLE = ".title.";
    private static final String WIDTH = ".width.";
    private static final String COLUMN_SEQUENCE = ".columnSequence";
    private static final String REQUIRED_FIELDS = ".requiredFields";
    private static final String COLUMN_SORTINGS = ".columnSortings";
    private static final String CRITERIA_SEQUENCE = ".criteriaSequence";
    private static final String DIVIDER_LOCATION = ".dividerLocation";
    private static final String ITEM_SEPARATOR = ",";
    private static final String GROUP_SEPARATOR = "|";
    private static final String GROUP_SEPARATOR_PATTERN = "\\|";
    private static final String SORTING_SEPARATOR = ":";
    /**
     * Direction suffixes; reading tests only for D.
     */
    private static final String ASCENDING = "A";
    private static final String DESCENDING = "D";
}
