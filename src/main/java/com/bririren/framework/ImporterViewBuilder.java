/*
 * Builds and runs a modal import dialog for a block, then tidies up after it closes.
 * showImporterDialog copies the block's value contexts, automators, validators, transforms,
 * security control, read-only fields, lists of values and renderer and editor delegates into an
 * Importer. It then shows the importer's conversion block above its validation block, under a
 * toolbar of load, trim, filter, remove, commit and cancel actions. The call blocks until the
 * dialog is disposed; a commit listener sets a shared flag on success, and the block is reloaded
 * only when that flag is set. The column order comes from the client configuration or from the
 * bean's properties, and each load receives only the transforms whose target column is imported.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the import dialog of a block: rows pasted from the clipboard or read from a tab separated
 * file are converted into the block's beans with its defaults, automators and transforms,
 * validated with its validators, and committed by a committing thread; the block is loaded again
 * after a successful commit.
 */
public final class ImporterViewBuilder {

    /**
     * Used only by RecordControlCommittingThread, to report a missing record control class and
     * commit failures.
     */
    private static final Log LOG = LogFactory.getLog(ImporterViewBuilder.class);
    /**
     * Bean property left out of the default column list; introspection reports getClass() as a
     * read-only property named class.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Choices offered by the filter combo box; the selected one is passed unchanged to
     * Importer.filterValidation.
     */
    private static final Integer[] FILTERING_RESULT_LEVELS = {0, 1, 2};

    /**
     * Holds static helpers only, so no instance is ever created.
     */
    private ImporterViewBuilder() {
    }

    /**
     * Imports through the record control named by the system property
     * Block.RECORD_CONTROL_CLASS_NAME.
     */
    public static void showImporterDialog(final Block block, final Properties blockConfig) {
        // Delegates with RecordControlCommittingThread as the committing thread and the given
        // configuration as the source of the column order.
        showImporterDialog(block, RecordControlCommittingThread.class, blockConfig);
    }

    /**
     * @param block block imported into
     * @param committingThreadClass committing thread with a public constructor taking the
     *        conversion block
     * @param clientConfig configuration holding the column order of the block
     */
    public static void showImporterDialog(final Block block, final Class committingThreadClass,
            final Properties clientConfig) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        // The importer holds both the conversion block the user edits and the validation block
        // that lists problems; everything registered below is in place before the dialog exists,
        // so before any load can run.
        final Importer importer = new Importer(block.getTemplateClass(), block.getDefaultsApplier(),
                block.getOverwriter(), committingThreadClass, true);
        final ValueContext[] valueContexts = block.getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            importer.addValueContext(valueContext);
        }
        // Empties the array obtained from the block once its entries are registered with the
        // importer.
        Arrays.fill(valueContexts, null);
        for (final Automator automator : block.getAutomators()) {
            importer.addAutomator(automator);
        }
        for (final Validator validator : block.getValidators()) {
            importer.addValidator(validator);
        }
        final TransformSupport[] blockTransformSupports = block.getTransformSupports();
        for (final TransformSupport transformSupport : blockTransformSupports) {
            importer.addTransformSupport(transformSupport);
        }
        // A block without a security control leaves the importer's setting untouched.
        if (block.getSecurityControl() != null) {
            importer.setSecurityControl(block.getSecurityControl());
        }
        // Read-only fields, lists of values, renderers and editors are registered field by field
        // under the same names the block uses.
        importer.registerReadOnlyFieldNames(block.getReadOnlyFieldNamesCopy().toArray(new String[0]));
        final Map<String, LOVBean> lovBeans = block.getLovBeansCopy();
        for (final String fieldName : lovBeans.keySet()) {
            importer.registerLOV(fieldName, lovBeans.get(fieldName));
        }
        final Map<String, RendererDelegate> rendererDelegates = block.getRendererDelegatesCopy();
        for (final String fieldName : rendererDelegates.keySet()) {
            importer.registerRendererDelegate(fieldName, rendererDelegates.get(fieldName));
        }
        final Map<String, EditorDelegate> editorDelegates = block.getEditorDelegatesCopy();
        for (final String fieldName : editorDelegates.keySet()) {
            importer.registerEditorDelegate(fieldName, editorDelegates.get(fieldName));
        }
        // Computed from the caller's configuration before the local copy is made; this array fixes
        // the column order for every later load and is shared by the actions below.
        final String[] fieldNames = getImportingFieldNames(block, clientConfig);

        // A private copy, so writing the column sequence for the conversion block leaves the
        // caller's Properties untouched; a null client configuration yields an empty copy.
        final Properties config = new Properties();
        if (clientConfig != null) {
            config.putAll(clientConfig);
        }
        // Stored under the conversion block's own name, so its table shows the columns in the same
        // order as the field names handed to each load.
        PropertyUtility.updateColumnSequence(config, importer.getConversionBlock().getEffectiveName(), fieldNames);
        // The conversion view lets loaded rows be edited, but its own insert, commit and revert
        // actions are turned off, leaving loading and committing to the dialog's toolbar.
        final BlockFullPM conversionBlockFullPM = new BlockFullPM(importer.getConversionBlock(), config, false);
        conversionBlockFullPM.getBlockTablePM().setDocumentModificationEnabled(true);
        conversionBlockFullPM.setInsertActionAvailable(false);
        conversionBlockFullPM.setCommitActionAvailable(false);
        conversionBlockFullPM.setRevertActionAvailable(false);
        final BlockFullView conversionBlockFullView = new BlockFullView(conversionBlockFullPM);
        // The validation view only shows results, with standard modification both disabled and
        // hidden.
        final BlockFullPM validationBlockFullPM = new BlockFullPM(importer.getValidationBlock(), config, false);
        validationBlockFullPM.setStandardModificationEnabled(false);
        final BlockFullView validationBlockFullView = new BlockFullView(validationBlockFullPM);
        validationBlockFullView.setStandardModificationVisible(false);

        // Modal with no owner frame, so setVisible below blocks the caller until the dialog is
        // disposed.
        final JDialog dialog = new JDialog((Frame) null, bundle.getString("ACTION_IMPORT"), true);
        // One-element array so the anonymous listener can set a flag that the code after
        // setVisible reads; it becomes true only after a successful commit.
        final boolean[] committed = {false};
        final CommittingThreadListener committingThreadListener = new CommittingThreadListener() {

            @Override
            public void committingStarted(final CommittingThread source) {
            }

            @Override
            public void committingFinished(final CommittingThread source, final boolean succeeded) {
                // On success the dialog is disposed after the message, which returns control from
                // setVisible; on failure it stays open so the rows can be corrected and committed
                // again.
                if (succeeded) {
                    committed[0] = true;
                    JOptionPane.showMessageDialog(dialog, bundle.getString("MESSAGE_IMPORT_SUCCEEDED"),
                            bundle.getString("ACTION_IMPORT"), JOptionPane.INFORMATION_MESSAGE);
                    dialog.dispose();
                } else {
                    JOptionPane.showMessageDialog(dialog, bundle.getString("MESSAGE_IMPORT_FAILED"),
                            bundle.getString("ACTION_IMPORT"), JOptionPane.ERROR_MESSAGE);
                }
            }
        };
        final Action loadFromClipboardAction = new AbstractAction(bundle.getString("ACTION_LOAD_FROM_CLIPBOARD")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Each load gets a fresh copy of the field names, so nothing the importer does to
                // its array can change the order used by the next load.
                importer.loadFromSystemClipboard(Arrays.copyOf(fieldNames, fieldNames.length),
                        getImportingTransformSupports(block, fieldNames));
            }
        };
        final Action loadFromFileAction = new AbstractAction(bundle.getString("ACTION_LOAD_FROM_FILE")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                final JFileChooser fileChooser = new JFileChooser();
                // Cancelling the chooser loads nothing.
                if (fileChooser.showOpenDialog(dialog) != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                final File file = fileChooser.getSelectedFile();
                importer.loadFromFile(file, Arrays.copyOf(fieldNames, fieldNames.length),
                        getImportingTransformSupports(block, fieldNames));
            }
        };
        // Starts checked; each click flips the importer's setting instead of reading the box, so
        // box and importer agree only while the importer also starts with trimming on.
        final JCheckBox trimSpacesCheckBox = new JCheckBox(bundle.getString("ACTION_TRIM_SPACES"), true);
        trimSpacesCheckBox.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                importer.toggleTrimSpaces();
            }
        });
        final JComboBox filterComboBox = new JComboBox(FILTERING_RESULT_LEVELS);
        // Starts with nothing selected; getSelectedItem then returns null, which the instanceof
        // check below ignores, so no filter runs until a level is picked.
        filterComboBox.setSelectedIndex(-1);
        filterComboBox.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                final Object level = filterComboBox.getSelectedItem();
                if (level instanceof Integer) {
                    importer.filterValidation((Integer) level);
                }
            }
        });
        final Action removeProblematicRecordsAction = new AbstractAction(
                bundle.getString("ACTION_REMOVE_PROBLEMATIC_RECORDS")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                importer.removeProblematicRecords();
            }
        };
        final Action commitAction = new AbstractAction(bundle.getString("ACTION_COMMIT")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // A cell still being edited must be accepted first; if either the row header
                // editor or the table editor rejects its value, the commit is abandoned and the
                // edit stays open. The table editor is not asked when the row header editor has
                // already refused.
                if (!conversionBlockFullPM.getBlockTablePM().getRowHeaderTableEditor().stopCellEditing()
                        || !conversionBlockFullPM.getBlockTablePM().getBlockTableEditor().stopCellEditing()) {
                    return;
                }
                importer.commit(committingThreadListener);
            }
        };
        // Closes without committing, leaving the flag false so the block is not reloaded.
        final Action closeAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                dialog.dispose();
            }
        };
        final JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(loadFromClipboardAction);
        toolBar.add(loadFromFileAction);
        toolBar.add(trimSpacesCheckBox);
        toolBar.addSeparator();
        toolBar.add(filterComboBox);
        toolBar.add(removeProblematicRecordsAction);
        toolBar.addSeparator();
        toolBar.add(commitAction);
        toolBar.add(closeAction);
        final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, conversionBlockFullView,
                validationBlockFullView);
        // The conversion view gets 70 percent of any extra height and the validation view 30
        // percent.
        splitPane.setResizeWeight(0.7);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(toolBar, BorderLayout.NORTH);
        dialog.getContentPane().add(splitPane, BorderLayout.CENTER);
        // Closing the window disposes it too, which also releases setVisible.
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.pack();
        // After pack the dialog is stretched to the usable screen area, which leaves out space
        // reserved for taskbars and similar.
        dialog.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        dialog.setVisible(true);

        // Runs only once the dialog is gone: views are cleaned before their presentation models,
        // and the importer last.
        dialog.getContentPane().removeAll();
        conversionBlockFullView.cleanup();
        validationBlockFullView.cleanup();
        conversionBlockFullPM.cleanup();
        validationBlockFullPM.cleanup();
        importer.cleanup();
        // Reload only after a successful commit; cancelling or failed attempts leave the block
        // unreloaded.
        if (committed[0]) {
            block.loadData();
        }
    }

    /**
     * The column order configured for the block, else every property in alphabetical order.
     */
    private static String[] getImportingFieldNames(final Block block, final Properties config) {
        // The sequence is looked up under the block's effective name, not the conversion block's
        // name used for the copy written by the caller. Without one, the effective template class
        // is introspected and every property name except class is collected; the TreeSet sorts and
        // deduplicates them, so properties docId, class and remark give docId, remark.
        if (config != null && PropertyUtility.containsColumnSequence(config, block.getEffectiveName())) {
            return PropertyUtility.getColumnSequence(config, block.getEffectiveName());
        }
        final TreeSet<String> fieldNames = new TreeSet<String>();
        for (final PropertyDescriptor propertyDescriptor
                : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
            if (!SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                fieldNames.add(propertyDescriptor.getName());
            }
        }
        return fieldNames.toArray(new String[0]);
    }

    private static TransformSupport[] getImportingTransformSupports(final Block block, final String[] fieldNames) {
        // Keeps the transforms whose target field is among the imported names, in the block's
        // order; with fields a and b and transforms targeting b and c, only the one for b is
        // returned.
        final Set<String> fieldNameSet = new HashSet<String>(Arrays.asList(fieldNames));
        final List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        for (final TransformSupport transformSupport : block.getTransformSupports()) {
            if (fieldNameSet.contains(transformSupport.getTransformedFieldName())) {
                transformSupports.add(transformSupport);
            }
        }
        return transformSupports.toArray(new TransformSupport[0]);
    }

    /**
     * Commits the converted rows as new records through the record control named by the system
     * property Block.RECORD_CONTROL_CLASS_NAME.
     */
    public static final class RecordControlCommittingThread extends CommittingThread {

        public RecordControlCommittingThread(final Block block) {
            super(block);
        }

        @Override
        public boolean doHeavyJob() {
            try {
                // When the system property is unset or empty, nothing is committed and false is
                // returned.
                final String recordControlClassName = System.getProperty(Block.RECORD_CONTROL_CLASS_NAME);
                if (recordControlClassName == null || recordControlClassName.isEmpty()) {
                    LOG.debug("no record control to import with");
                    return false;
                }
                // The named class is loaded and created through its public no-argument constructor
                // and must implement RecordControl; any failure here falls through to the catch
                // below.
                final RecordControl recordControl = (RecordControl) Class.forName(recordControlClassName).newInstance();
                // The beans read from the conversion block go into a HashSet, so any that are
                // equal under their equals collapse into one record.
                final Set<Object> insertingRecords = new HashSet<Object>(readObjects());
                final ValueContext[] valueContexts = getValueContexts();
                // Only the inserting set carries records; the three sets after it are passed
                // empty.
                final boolean committed = recordControl.commitRecords(getBlock().getTemplateClass(), valueContexts,
                        insertingRecords, new HashSet<Object>(), new HashSet<Object>(), new HashSet<Object>());
                Arrays.fill(valueContexts, null);
                insertingRecords.clear();
                return committed;
            } catch (Throwable throwable) {
                LOG.error("error importing", throwable);
                return false;
            }
        }

        /**
         * Holds no resources of its own, so there is nothing to release.
         */
        @Override
        public void cleanup() {
        }
    }
}
