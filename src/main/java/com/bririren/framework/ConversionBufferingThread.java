/*
 * doHeavyJob reads its settings from the value contexts, initializes the defaults applier,
 * overwriter and automators, picks the block path or the text path from the load type, and cleans
 * the helpers up in a finally block. Both paths build beans one by one and hand them on through
 * fireBufferLoaded in batches of at most BATCH_SIZE, checking isExitScheduled to stop early.
 * Failures are logged and swallowed, so the caller keeps only the batches fired before the error.
 * The static helpers turn one text cell into a typed value and return null for text they cannot
 * convert.
 */
package com.bririren.framework;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills an importer's conversion block with new template beans made from the importer's source:
 * tab separated text lines (the system clipboard, or a UTF-8 text file), one bean per non-empty
 * line, the columns in the order of the importer's field names; or the rows of the importer's
 * importing block. Each bean gets the defaults first; each text value is converted to its
 * property's type (a column named after the transformed field of a transform support is turned
 * back into its bound field's value) and the automators of that field run at once; the
 * overwriter runs last. Surrounding spaces are trimmed when the importer says so.
 */
final class ConversionBufferingThread extends BufferingThread {

    public ConversionBufferingThread(Block block) {
        super(block);
    }

    @Override
    public void doHeavyJob() {
        // Each setting is looked up under the importer context name; a null result is treated as
        // absent below.
        ValueContext[] valueContexts = getValueContexts();
        Object loadType = ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_LOAD_TYPE, Importer.CONTEXT_NAME_IMPORTER, false);
        // A load type that is null or not an Integer ends the job before any helper is
        // initialized, so nothing is cleaned up either.
        if (!(loadType instanceof Integer)) {
            return;
        }
        DefaultsApplier defaultsApplier = (DefaultsApplier) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_DEFAULTS_APPLIER, Importer.CONTEXT_NAME_IMPORTER, false);
        Overwriter overwriter = (Overwriter) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_OVERWRITER, Importer.CONTEXT_NAME_IMPORTER, false);
        Automator[] automators = (Automator[]) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_AUTOMATORS, Importer.CONTEXT_NAME_IMPORTER, false);
        if (defaultsApplier != null) {
            defaultsApplier.initialize(valueContexts);
        }
        if (overwriter != null) {
            overwriter.initialize(valueContexts);
        }
        if (automators != null) {
            for (Automator automator : automators) {
                automator.initialize(valueContexts);
            }
        }
        // Once inside this try, the finally block below cleans up every helper on any return or
        // exception.
        try {
            int type = (Integer) loadType;
            // The block path copies rows as they are and uses no field names, transform supports,
            // trim flag or automators.
            if (type == Importer.LOAD_TYPE_BLOCK) {
                convertBlock(valueContexts, defaultsApplier, overwriter);
            } else {
                String[] fieldNames = (String[]) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_FIELD_NAMES, Importer.CONTEXT_NAME_IMPORTER, false);
                TransformSupport[] transformSupports = (TransformSupport[]) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_TRANSFORM_SUPPORTS, Importer.CONTEXT_NAME_IMPORTER, false);
                Boolean trimSpaces = (Boolean) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_TRIM_SPACES, Importer.CONTEXT_NAME_IMPORTER, false);
                BufferedReader reader = null;
                try {
                    if (type == Importer.LOAD_TYPE_CLIPBOARD) {
                        // getData throws when the clipboard holds no text; that exception reaches
                        // the outer catch and is only logged, while a null result reads as empty
                        // text and yields no beans.
                        Object text = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
                        reader = new BufferedReader(new StringReader(text == null ? "" : text.toString()));
                    } else if (type == Importer.LOAD_TYPE_FILE) {
                        File file = (File) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_IMPORTING_FILE, Importer.CONTEXT_NAME_IMPORTER, false);
                        // A missing file ends the job; the return passes through both finally
                        // blocks, so the helpers are still cleaned up.
                        if (file == null) {
                            return;
                        }
                        // Read as UTF-8 whatever the platform default charset; the reader, and
                        // with it the stream, is closed in the finally below.
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
                    } else {
                        // Any other load type loads nothing.
                        return;
                    }
                    // Absent field names or transform supports become empty arrays, so no column
                    // is taken; an absent trim flag counts as true.
                    convertText(reader, fieldNames == null ? new String[0] : fieldNames, transformSupports == null ? new TransformSupport[0] : transformSupports, trimSpaces == null || trimSpaces, valueContexts, defaultsApplier, overwriter, automators);
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, even part way through, is logged and swallowed; batches already fired
            // stay loaded.
            LOG.error("error converting", ex);
        } finally {
            if (defaultsApplier != null) {
                defaultsApplier.cleanup();
            }
            if (overwriter != null) {
                overwriter.cleanup();
            }
            if (automators != null) {
                for (Automator automator : automators) {
                    automator.cleanup();
                }
            }
        }
    }

    /**
     * Nothing to release here: the reader is closed and the helpers are cleaned up inside
     * doHeavyJob.
     */
    @Override
    public void cleanup() {
    }

    private void convertBlock(ValueContext[] valueContexts, DefaultsApplier defaultsApplier, Overwriter overwriter) throws Exception {
        Block importingBlock = (Block) ValueContextUtility.findValueIn(valueContexts, Importer.VALUE_ID_IMPORTING_BLOCK, Importer.CONTEXT_NAME_IMPORTER, false);
        if (importingBlock == null) {
            return;
        }
        Class templateClass = getTemplateClass();
        List<Object> batch = new ArrayList<Object>();
        int size = importingBlock.getBlockSize();
        // Rows are taken in index ranges of BATCH_SIZE; with 250 rows the ranges start at 0, 100
        // and 200, the last covering 200 to 249. The exit check runs only between ranges.
        for (int start = 0; start < size && !isExitScheduled(); start += BATCH_SIZE) {
            TreeSet<Integer> indexSet = new TreeSet<Integer>();
            for (int i = start; i < Math.min(size, start + BATCH_SIZE); i++) {
                // Removed rows are skipped, so a range whose rows are all removed still fires,
                // with an empty array.
                if (!importingBlock.isRemovedRow(i)) {
                    indexSet.add(i);
                }
            }
            for (Object row : importingBlock.readObjectsNow(indexSet, null)) {
                // A fresh bean for each row, created through the template class's public
                // no-argument constructor.
                Object bean = templateClass.newInstance();
                if (defaultsApplier != null) {
                    defaultsApplier.applyDefaults(bean, valueContexts);
                }
                // Defaults go in first, so same-named properties of the row replace them; the
                // overwriter then has the last word.
                BeanUtils.copyProperties(bean, row);
                if (overwriter != null) {
                    overwriter.overwrite(bean, valueContexts);
                }
                batch.add(bean);
            }
            indexSet.clear();
            fireBufferLoaded(batch.toArray());
            batch.clear();
        }
    }

    private void convertText(BufferedReader reader, String[] fieldNames, TransformSupport[] transformSupports, boolean trimSpaces, ValueContext[] valueContexts, DefaultsApplier defaultsApplier, Overwriter overwriter, Automator[] automators) throws Exception {
        Class templateClass = getTemplateClass();
        // Only writable properties are mapped, so a read-only property name is treated like an
        // unknown one.
        Map<String, PropertyDescriptor> propertyDescriptors = new HashMap<String, PropertyDescriptor>();
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(templateClass)) {
            if (propertyDescriptor.getWriteMethod() != null) {
                propertyDescriptors.put(propertyDescriptor.getName(), propertyDescriptor);
            }
        }
        List<Object> batch = new ArrayList<Object>();
        String line;
        // The exit check follows each read, so a line read after exit is scheduled is dropped; the
        // partial batch is still fired below.
        while ((line = reader.readLine()) != null && !isExitScheduled()) {
            // A line of only spaces or tabs is skipped, since trim removes both.
            if (line.trim().isEmpty()) {
                continue;
            }
            // The limit of -1 keeps trailing empty columns: 'a' followed by two tabs splits into
            // three texts, not one.
            String[] texts = line.split(TAB, -1);
            Object bean = templateClass.newInstance();
            if (defaultsApplier != null) {
                defaultsApplier.applyDefaults(bean, valueContexts);
            }
            // Column i feeds field name i; columns past the field names are ignored, and a short
            // line leaves the remaining properties at their defaults.
            for (int i = 0; i < fieldNames.length && i < texts.length; i++) {
                String fieldName = fieldNames[i];
                if (fieldName == null) {
                    continue;
                }
                String text = trimSpaces ? texts[i].trim() : texts[i];
                String boundFieldName = fieldName;
                Object value;
                TransformSupport transformSupport = findTransformSupport(transformSupports, fieldName);
                // A transform support is used only when its transformed name is not itself a
                // writable property; when both match, the plain conversion wins.
                if (transformSupport != null && !propertyDescriptors.containsKey(fieldName)) {
                    boundFieldName = transformSupport.getBoundFieldName();
                    // Empty text gives null without calling reverseTransform, and the value goes
                    // to the bound field rather than to the column's own name.
                    value = text.isEmpty() ? null : transformSupport.reverseTransform(text, bean, valueContexts);
                } else {
                    PropertyDescriptor propertyDescriptor = propertyDescriptors.get(fieldName);
                    if (propertyDescriptor == null) {
                        // A column naming neither a writable property nor a transformed field is
                        // skipped.
                        continue;
                    }
                    value = convert(text, propertyDescriptor.getPropertyType());
                }
                // A bound field that is not writable drops the column.
                if (!propertyDescriptors.containsKey(boundFieldName)) {
                    continue;
                }
                try {
                    // A value the setter rejects, such as null for a primitive property, is logged
                    // at debug level, and the automators for that column are skipped.
                    PropertyUtils.setProperty(bean, boundFieldName, value);
                } catch (Exception ex) {
                    LOG.debug("value not taken: " + boundFieldName, ex);
                    continue;
                }
                if (automators != null) {
                    for (Automator automator : automators) {
                        // A matching automator runs before the next column is set, so a later
                        // column naming the same property replaces what the automator wrote.
                        if (boundFieldName.equals(automator.getSourceFieldName())) {
                            automator.initialize(valueContexts);
                            automator.action(bean, valueContexts);
                        }
                    }
                }
            }
            if (overwriter != null) {
                overwriter.overwrite(bean, valueContexts);
            }
            batch.add(bean);
            // With 250 non-blank lines this fires 100, then 100, and the last 50 go out after the
            // loop.
            if (batch.size() >= BATCH_SIZE) {
                fireBufferLoaded(batch.toArray());
                batch.clear();
            }
        }
        if (!batch.isEmpty()) {
            fireBufferLoaded(batch.toArray());
            batch.clear();
        }
    }

    private static TransformSupport findTransformSupport(TransformSupport[] transformSupports, String fieldName) {
        for (TransformSupport transformSupport : transformSupports) {
            // The first support whose transformed field name matches is returned; null entries are
            // passed over.
            if (transformSupport != null && fieldName.equals(transformSupport.getTransformedFieldName())) {
                return transformSupport;
            }
        }
        return null;
    }

    /**
     * The text as a value of the type; null for an empty text or a text that is not such a value.
     */
    private static Object convert(String text, Class type) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Text is returned unchanged for a String property: commas and inner spaces are kept.
            if (type == String.class) {
                return text;
            } else if (type == Character.class || type == char.class) {
                // Only the first character of the trimmed text is kept: ' AB' gives 'A', and
                // spaces alone give null.
                return text.trim().isEmpty() ? null : text.trim().charAt(0);
            } else if (type == BigDecimal.class) {
                // Number types drop commas first: '1,234.50' becomes 1234.50, while '1 234' still
                // fails and gives null, as does '12.5' for BigInteger and the integer types.
                return new BigDecimal(stripNumber(text));
            } else if (type == BigInteger.class) {
                return new BigInteger(stripNumber(text));
            } else if (type == Integer.class || type == int.class) {
                return Integer.valueOf(stripNumber(text));
            } else if (type == Long.class || type == long.class) {
                return Long.valueOf(stripNumber(text));
            } else if (type == Short.class || type == short.class) {
                return Short.valueOf(stripNumber(text));
            } else if (type == Double.class || type == double.class) {
                return Double.valueOf(stripNumber(text));
            } else if (type == Float.class || type == float.class) {
                return Float.valueOf(stripNumber(text));
            } else if (type == Boolean.class || type == boolean.class) {
                // Only 'true' in any letter case gives true; 'yes' or '1' give false.
                return Boolean.valueOf(text.trim());
            } else if (Date.class.isAssignableFrom(type)) {
                // A Date subtype is built from the parsed milliseconds through its constructor
                // taking a long; a subtype without one logs and gives null.
                Date date = parseDate(text.trim());
                if (date == null || type == Date.class) {
                    return date;
                }
                try {
                    return type.getConstructor(long.class).newInstance(date.getTime());
                } catch (ReflectiveOperationException ex) {
                    LOG.debug("not a " + type.getSimpleName() + ": " + text);
                }
            }
        } catch (RuntimeException ex) {
            // Parse failures such as NumberFormatException land here and give null; a type matched
            // by no branch also falls through to null.
            LOG.debug("not a " + type.getSimpleName() + ": " + text);
        }
        return null;
    }

    private static String stripNumber(String text) {
        // Only commas are removed, after trimming; other group marks stay and make parsing fail.
        return text.trim().replace(",", "");
    }

    private static Date parseDate(String text) {
        for (String pattern : DATE_PATTERNS) {
            // A new non-lenient format per attempt: no format is shared between calls, and
            // out-of-range fields such as month 13 are rejected rather than rolled over.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // A match must use the whole text, so a text with a time is never taken by a date-only
            // pattern that stops early.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    private static final Log LOG = LogFactory.getLog(ConversionBufferingThread.class);
    private static final String TAB = "\t";
    /**
     * Beans per fireBufferLoaded call on the text path, and row indexes per range on the block
     * path.
     */
    private static final int BATCH_SIZE = 100;
    /**
     * Order matters, since parseDate returns the first pattern that consumes the whole text; for
     * each separator the longer forms come first.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMdd"};
}
