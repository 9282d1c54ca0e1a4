/*
 * Keeps a user's named criteria sets for one enquiry and lets them be saved, applied again and
 * deleted through a combo box and two buttons. The searches map mirrors a serialized file:
 * readSearches fills it once in the constructor, and each save or delete rewrites the whole file
 * and rebuilds the combo box. The loading flag silences the combo box listener while resetComboBox
 * refills it, so refilling the list never applies a search. The file path comes from the enquiry's
 * application home, so without one the searches live only in memory for this panel.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Criteria component of enquiries that keeps named searches: Save stores the current criteria
 * under a name (new or existing, chosen in SearchCriteriaSaveView), choosing a name loads its
 * criteria into the search panel, Delete removes it. The searches of a user and application are
 * kept in a file under the user's home directory (.epb/search/USER/APPCODE.ser).
 */
public class SearchCriteriaCompoundComponent extends JPanel {

    private static final Log LOG = LogFactory.getLog(SearchCriteriaCompoundComponent.class);
    private static final String SEARCH_DIRECTORY = ".epb" + File.separator + "search"; // NOI18N
    private static final String SEARCH_FILE_SUFFIX = ".ser"; // NOI18N

    private View enquiryView;
    /**
     * The map keeps insertion order, so the combo box lists the searches in the order they were
     * first added; saving again under an existing name keeps its place, since put on an existing
     * key does not move it.
     */
    private final Map<String, ArrayList<CriteriaItem>> searches = new LinkedHashMap<String, ArrayList<CriteriaItem>>();
    private final DefaultComboBoxModel searchComboBoxModel = new DefaultComboBoxModel();
    private final JComboBox searchComboBox = new JComboBox(searchComboBoxModel);
    private final Action saveSearchAction = new AbstractAction(ActionSupport.getString("ACTION_SAVE_SEARCH_CRITERIA", "Save Search")) { // NOI18N

        @Override
        public void actionPerformed(ActionEvent e) {
            doSaveSearch();
        }
    };
    private final Action deleteSearchAction = new AbstractAction(ActionSupport.getString("ACTION_DELETE_SEARCH_CRITERIA", "Delete Search")) { // NOI18N

        @Override
        public void actionPerformed(ActionEvent e) {
            doDeleteSearch();
        }
    };
    private boolean loading = false;

    public SearchCriteriaCompoundComponent(View enquiryView) {
        super(new FlowLayout(FlowLayout.LEADING, 2, 0));
        this.enquiryView = enquiryView;
        setOpaque(false);
        add(searchComboBox);
        JButton saveSearchButton = new JButton(saveSearchAction);
        saveSearchButton.setFocusPainted(false);
        saveSearchButton.setOpaque(false);
        add(saveSearchButton);
        JButton deleteSearchButton = new JButton(deleteSearchAction);
        deleteSearchButton.setFocusPainted(false);
        deleteSearchButton.setOpaque(false);
        add(deleteSearchButton);
        searchComboBox.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Selection changes made by resetComboBox come while loading is true and are
                // ignored; only a pick by the user reaches doLoadSearch.
                if (!loading) {
                    doLoadSearch();
                }
            }
        });
        // The searches are read before the first resetComboBox so that the saved names appear in
        // the list.
        readSearches();
        resetComboBox(null);
    }

    public void cleanup() {
        enquiryView = null;
        searches.clear();
        searchComboBoxModel.removeAllElements();
        removeAll();
    }

    /**
     * The chosen search replaces the criteria shown in the search panel.
     */
    private void doLoadSearch() {
        Object selectedName = searchComboBox.getSelectedItem();
        // The blank first entry is not a key in searches, so picking it only disables Delete and
        // leaves the criteria as they are.
        if (enquiryView == null || selectedName == null || !searches.containsKey(selectedName.toString())) {
            deleteSearchAction.setEnabled(false);
            return;
        }
        deleteSearchAction.setEnabled(true);
        // A new set is built from the stored list, so the enquiry does not get the list held in
        // the map.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, new HashSet<CriteriaItem>(searches.get(selectedName.toString())));
    }

    private void doSaveSearch() {
        if (enquiryView == null) {
            return;
        }
        Object selectedName = searchComboBox.getSelectedItem();
        // The current selection is offered as the default name (an empty string when the blank
        // entry is selected), along with all existing names.
        SearchCriteriaSaveView searchCriteriaSaveView = new SearchCriteriaSaveView(selectedName == null ? null : selectedName.toString(), new ArrayList<String>(searches.keySet()));
        View.showDialog(searchCriteriaSaveView, (String) saveSearchAction.getValue(Action.NAME));
        String searchName = searchCriteriaSaveView.getSearchName();
        searchCriteriaSaveView.cleanup();
        // A null name leaves the map, the file and the combo box unchanged.
        if (searchName == null) {
            return;
        }
        // An existing search with the same name is replaced by the current criteria.
        searches.put(searchName, new ArrayList<CriteriaItem>(EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView)));
        writeSearches();
        resetComboBox(searchName);
    }

    private void doDeleteSearch() {
        Object selectedName = searchComboBox.getSelectedItem();
        if (selectedName == null || !searches.containsKey(selectedName.toString())) {
            return;
        }
        if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, ActionSupport.getString("MESSAGE_CONFIRM_DELETING_SEARCH", "Delete the search?"), (String) deleteSearchAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) { // NOI18N
            return;
        }
        searches.remove(selectedName.toString());
        writeSearches();
        resetComboBox(null);
    }

    private void resetComboBox(String selectedName) {
        loading = true;
        try {
            searchComboBoxModel.removeAllElements();
            searchComboBoxModel.addElement(""); // NOI18N
            for (String name : searches.keySet()) {
                searchComboBoxModel.addElement(name);
            }
            // With no name given, as after a delete, the blank entry is selected; Delete is
            // enabled only when a named search is selected.
            searchComboBox.setSelectedItem(selectedName == null ? "" : selectedName); // NOI18N
            deleteSearchAction.setEnabled(selectedName != null);
        } finally {
            loading = false;
        }
    }

    /**
     * The file of the searches of the user and application of the enquiry, or null without an
     * application home.
     */
    private File getSearchFile() {
        Block block = enquiryView == null ? null : EnquiryViewBuilder.getMainBlock(enquiryView);
        ApplicationHome applicationHome = block == null ? null : ValueContextUtility.findApplicationHome(block.getValueContexts());
        if (applicationHome == null) {
            return null;
        }
        // Example: user id 7 and app code ABC give .epb/search/7/ABC.ser under the user's home
        // directory.
        File directory = new File(new File(System.getProperty("user.home"), SEARCH_DIRECTORY), String.valueOf(applicationHome.getUserId())); // NOI18N
        return new File(directory, applicationHome.getAppCode() + SEARCH_FILE_SUFFIX);
    }

    @SuppressWarnings("unchecked")
    private void readSearches() {
        File searchFile = getSearchFile();
        if (searchFile == null || !searchFile.isFile()) {
            return;
        }
        try (ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(searchFile))) {
            // The file's contents are added to the map; an unreadable or incompatible file is
            // logged, and the panel starts with no searches.
            searches.putAll((Map<String, ArrayList<CriteriaItem>>) objectInputStream.readObject());
        } catch (Throwable throwable) {
            LOG.error("error reading searches", throwable); // NOI18N
        }
    }

    private void writeSearches() {
        File searchFile = getSearchFile();
        if (searchFile == null) {
            return;
        }
        // The user's directory is created on the first save; if it cannot be made, opening the
        // stream below throws, and the error is logged.
        searchFile.getParentFile().mkdirs();
        try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(searchFile))) {
            // A LinkedHashMap copy is written, so readSearches gets the names back in the same
            // order; the whole file is replaced each time.
            objectOutputStream.writeObject(new LinkedHashMap<String, ArrayList<CriteriaItem>>(searches));
        } catch (Throwable throwable) {
            LOG.error("error writing searches", throwable); // NOI18N
        }
    }
}
