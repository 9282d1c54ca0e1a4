/*
 * Writes each chosen bean as one tab-separated line to a file the user names, after a header line
 * built from the same property list. The column list comes from the first bean only, by
 * introspecting its readable properties, and every bean is then read by those names in that order.
 * Output is UTF-8 with CRLF line ends. Any failure after a file is chosen is logged and ends the
 * export without the done message.
 */
package com.solrolin.app.enqwhout;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Multi-row action that writes the chosen warehouse-out lines to a tab-separated text file the
 * user picks: a header of column names, then one line a row.
 */
public class SpecialExportAction extends MultiSelectAction {

    @Override
    public void act(List<Object> beans) {
        if (beans == null) {
            return;
        }
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A null file ends the action before anything is written.
        final File file = FileUtility.chooseFileForCreation("ENQWHOUT", ".txt");
        if (file == null) {
            return;
        }
        try {
            final List<String> propertyNames = new ArrayList<String>();
            // Every readable property except the class property becomes a column; a bean with none
            // gives an empty header and empty lines.
            for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(beans.get(0))) {
                if (descriptor.getReadMethod() != null && !"class".equals(descriptor.getName())) {
                    propertyNames.add(descriptor.getName());
                }
            }
            // Files.newOutputStream with no options creates the file or truncates an existing one.
            final Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8);
            try {
                final StringBuilder line = new StringBuilder();
                for (String propertyName : propertyNames) {
                    // The tab goes before every name but the first, so two properties give name,
                    // tab, name, then CRLF.
                    line.append(line.length() == 0 ? "" : "\t").append(StyleConvertor.toDatabaseStyle(propertyName));
                }
                writer.write(line.append("\r\n").toString());
                for (Object bean : beans) {
                    // The one builder is reused for each row, so it is emptied first.
                    line.setLength(0);
                    for (int i = 0; i < propertyNames.size(); i++) {
                        final Object value = PropertyUtils.getProperty(bean, propertyNames.get(i));
                        // A null value is written as an empty field.
                        line.append(i == 0 ? "" : "\t").append(value == null ? "" : value.toString());
                    }
                    writer.write(line.append("\r\n").toString());
                }
            } finally {
                // Closed even when reading a property fails midway, which leaves the rows written
                // so far in the file.
                writer.close();
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Errors from introspection, property reading or writing are only logged; the user
            // sees no message.
            LOG.error("error exporting", ex);
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_SPECIAL_EXPORT"));
    }
    private static final Log LOG = LogFactory.getLog(SpecialExportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwhout", BundleControl.getAppBundleControl());

    /**
     * postInit runs after super(...) because the bundle field is only set once the superclass
     * constructor has returned.
     */
    public SpecialExportAction(View eView, Block eBlock) {
        // Whole rows are handed to act.
        super(eView, eBlock, null);
        postInit();
    }
}
