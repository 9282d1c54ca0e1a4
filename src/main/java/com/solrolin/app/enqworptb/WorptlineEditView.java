/*
 * Shows an editing form for one record: read-only Opt No, Opt ID, REC_KEY and time stamp, editable
 * references, remarks, hours, good and bad quantities, an action date and four ids, each id with a
 * read-only name field beside it. The constructor copies the caller's map and builds the OK and
 * Cancel actions, initComponents creates and lays out the components, and postInit then localises
 * labels, configures the Lov buttons, installs document listeners and only after that loads the
 * map into the fields. Because the listeners are in place before the load, each initial id is
 * looked up at once: its EP_EMP, PROJMAS, RESOURCEMAS or CREWMAS row fills the neighbouring name
 * field. OK parses the three numeric fields and closes the container only when all of them parse
 * or are blank. Afterwards isCancelled reports which way the form closed, and the getters return
 * the edited values.
 */
package com.solrolin.app.enqworptb;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Crewmas;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Resourcemas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Form panel built on the framework's View. It keeps the parameter values it was opened with, its
 * OK and Cancel actions and a cancelled flag. Most of its Swing components are public fields,
 * alongside getters that read their current text or date.
 */
public class WorptlineEditView extends View {

    /**
     * The body is empty, so this class adds no teardown of its own: the document listeners and
     * actions it creates are not detached here.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns the text of the read-only Opt No field exactly as defValue set it from OPT_NO. When
     * the key is absent, setText(null) has emptied the field, so the result is an empty string
     * rather than null.
     */
    public String getOptNo() {
        return optNoTextField.getText();
    }
    
    /**
     * Returns the read-only Opt ID text loaded from OPT_ID; it is an empty string when that key
     * was absent or null.
     */
    public String getOptId() {
        return optIdTextField.getText();
    }
    
    /**
     * Returns the editable Ref1 text as typed, untrimmed; an empty field gives an empty string,
     * never null.
     */
    public String getRef1() {
        return ref1TextField.getText();
    }

    /**
     * Ref2 text as typed, untrimmed, loaded from REF2 and then editable.
     */
    public String getRef2() {
        return ref2TextField.getText();
    }

    /**
     * Ref3 text as typed, untrimmed, loaded from REF3 and then editable.
     */
    public String getRef3() {
        return ref3TextField.getText();
    }

    /**
     * Ref4 text as typed, untrimmed, loaded from REF4 and then editable.
     */
    public String getRef4() {
        return ref4TextField.getText();
    }

    /**
     * Returns the whole remarks text area, which can span several lines because it is a multi-row
     * JTextArea.
     */
    public String getRemark() {
        return remarkTextArea.getText();
    }

    /**
     * Returns null when the field is blank or holds only whitespace. Otherwise it removes every
     * comma and parses the rest: "1,234.50" becomes 1234.50. The parse uses the untrimmed text, so
     * any text the BigDecimal constructor rejects, such as "12 " or "abc", throws
     * NumberFormatException. doOK relies on that exception to keep the form open.
     */
    public BigDecimal getHrsUsed() {
        return (hrsUsedTextField.getText() != null && hrsUsedTextField.getText().trim().length() != 0) ? new BigDecimal(hrsUsedTextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Same rule as getHrsUsed for the good quantity: blank gives null, commas are stripped, and
     * unparseable text throws NumberFormatException, which doOK catches.
     */
    public BigDecimal getGoodQty() {
        return (goodQtyTextField.getText() != null && goodQtyTextField.getText().trim().length() != 0) ? new BigDecimal(goodQtyTextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Same rule for the bad quantity. doOK checks this field first, so a bad value here takes
     * focus before the other two fields are even checked.
     */
    public BigDecimal getBadQty() {
        return (badQtyTextField.getText() != null && badQtyTextField.getText().trim().length() != 0) ? new BigDecimal(badQtyTextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Returns the Emp Id text as typed or filled in. It is not checked against EP_EMP here: an id
     * with no match still comes back, and only the name field beside it stays empty.
     */
    public String getEmpId() {
        return empIdTextField.getText();
    }

    /**
     * Returns the Proj Id text without validation; a match in PROJMAS affects only the name shown
     * beside it.
     */
    public String getProjId() {
        return projIdTextField.getText();
    }

    /**
     * Returns the Crew Id text without validation; the CREWMAS lookup affects only the description
     * shown beside it.
     */
    public String getCrewId() {
        return crewIdTextField.getText();
    }

    /**
     * Returns the Resource Id text without validation; the RESOURCEMAS lookup affects only the
     * description shown beside it.
     */
    public String getResourceId() {
        return resourceIdTextField.getText();
    }

    /**
     * Returns the picker's date, or null when ACTION_DATE was absent or null and the user has not
     * picked a date.
     */
    public Date getActionDate() {
        return actionDateDatePicker.getDate();
    }

    /**
     * Finishes setup after initComponents, so every field it touches already exists. It must also
     * run after okAction and cancelAction are created, because it binds them to the buttons and
     * keys, and after the map copy is filled, because defValue reads it.
     */
    private void postInit() {
        // Each of the four Lov buttons gets the shared charset plus the home's loc id and org id.
        // That org id is the same one the EP_EMP, RESOURCEMAS and CREWMAS queries below filter by.
        empIdLovButton.setCharset(EpbSharedObjects.getCharset());
        empIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        empIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());

        projIdLovButton.setCharset(EpbSharedObjects.getCharset());
        projIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        projIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());

        resourceIdLovButton.setCharset(EpbSharedObjects.getCharset());
        resourceIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        resourceIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());

        crewIdLovButton.setCharset(EpbSharedObjects.getCharset());
        crewIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        crewIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());

        // setAction replaces the designer's "OK" and "Cancel" button text with each action's name,
        // which comes from the ACTION_OK and ACTION_CANCEL bundle keys.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Binds Enter to okAction and Escape to cancelAction. These are the same Action objects
        // the buttons use, so a key press runs exactly the validation and disposal a click would.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // Overwrites every designer label text with its bundle string. A missing key makes
        // ResourceBundle.getString throw MissingResourceException, which aborts construction.
        optNoLabel.setText(bundle.getString("LABEL_OPT_NO"));
        optIdLabel.setText(bundle.getString("LABEL_OPT_ID"));
        ref1Label.setText(bundle.getString("LABEL_REF1"));
        ref2Label.setText(bundle.getString("LABEL_REF2"));
        ref3Label.setText(bundle.getString("LABEL_REF3"));
        ref4Label.setText(bundle.getString("LABEL_REF4"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        redKeyLabel.setText(bundle.getString("LABEL_LINE_REC_KEY"));
        timeStampLabel.setText(bundle.getString("LABEL_TIME_STAMP"));

        // The second group of labels, for hours, quantities, the four ids and the action date, is
        // localised the same way.
        hrsUsedLabel.setText(bundle.getString("LABEL_HRS_USED"));
        goodQtyLabel.setText(bundle.getString("LABEL_GOOD_QTY"));
        badQtyLabel.setText(bundle.getString("LABEL_BAD_QTY"));
        crewIdLabel.setText(bundle.getString("LABEL_CREW_ID"));
        resourceIdLabel.setText(bundle.getString("LABEL_RESOURCE_ID"));
        empIdLabel.setText(bundle.getString("LABEL_EMP_ID"));
        projIdLabel.setText(bundle.getString("LABEL_PROJ_ID"));
        actionDateLabel.setText(bundle.getString("LABEL_ACTION_DATE"));

        // Listeners go in before defValue, so loading the initial ids fires them and fills the
        // name fields. With these two calls reversed, the names would stay blank until the user
        // edited an id.
        setupTriggers();
        defValue(parametersMap);
    }

    /**
     * Attaches one DocumentListener to each id field. Every document change, typed or set by code,
     * reruns that field's lookup, so the name field is refreshed after each edit.
     */
    private void setupTriggers() {

        // Changes to Emp Id refresh empNameTextField. A single setText can fire a remove event and
        // then an insert event, so one programmatic change may run the query twice.
        empIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetEmpName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetEmpName();
            }

            // changedUpdate reports attribute changes, which a plain-text field's document does
            // not normally produce. It is routed to the same lookup so all three event types
            // behave alike.
            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetEmpName();
            }
        });
        // Changes to Proj Id refresh projNameTextField through doGetProjName, on every event type.
        projIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetProjName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetProjName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetProjName();
            }
        });
        // Changes to Crew Id refresh crewNameTextField through doGetCrewName.
        crewIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetCrewName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetCrewName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetCrewName();
            }
        });
        // Changes to Resource Id refresh resourceNameTextField through doGetResourceDesc.
        resourceIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetResourceDesc();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetResourceDesc();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetResourceDesc();
            }
        });
    }

    /**
     * Looks up the Emp Id in EP_EMP for the home's org id and shows the row's name. It clears the
     * name field when the id is empty or no row comes back. The listener calls this on every
     * keystroke, so typing "E01" queries for "E", then "E0", then "E01", and only the last result
     * stays shown.
     */
    private void doGetEmpName() {
        try {
            // The null check guards getText. An empty string skips the query entirely and goes
            // straight to clearing the name.
            if ((empIdTextField.getText() != null) && !("").equals(empIdTextField.getText())) {
                // The two ? placeholders are bound in list order: first the id text exactly as
                // typed, untrimmed, then the org id. A trailing space therefore becomes part of
                // the value compared with EMP_ID.
                EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(empIdTextField.getText(), applicationHome.getOrgId()));
                // A null result means no matching row, so any name left from an earlier id is
                // cleared.
                if (epEmp == null) {
                    empNameTextField.setText(null);
                } else {
                    empNameTextField.setText(epEmp.getName());
                }
            } else {
                empNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Same pattern for PROJMAS, except that no org id is passed: the match rests on PROJ_ID alone.
     */
    private void doGetProjName() {
        try {
            if (projIdTextField.getText() != null && !("").equals(projIdTextField.getText())) {
                // The single ? is bound to the untrimmed Proj Id text.
                Projmas projmas = EpbApplicationUtility.getSingleEntityBeanResult(Projmas.class, "SELECT * FROM PROJMAS WHERE PROJ_ID = ?", Arrays.asList(projIdTextField.getText()));
                if (projmas == null) {
                    projNameTextField.setText(null);
                } else {
                    projNameTextField.setText(projmas.getName());
                }
            } else {
                projNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Resource lookup against RESOURCEMAS, filtered by the id and the home's org id. It shows the
     * row's description rather than a name, into resourceNameTextField.
     */
    private void doGetResourceDesc() {
        try {
            if (resourceIdTextField.getText() != null && !("").equals(resourceIdTextField.getText())) {
                // Placeholders are bound in order: the resource id text, then the org id.
                Resourcemas resourcemas = EpbApplicationUtility.getSingleEntityBeanResult(Resourcemas.class, "SELECT * FROM RESOURCEMAS WHERE RESOURCE_ID = ? AND ORG_ID = ?", Arrays.asList(resourceIdTextField.getText(), applicationHome.getOrgId()));
                if (resourcemas == null) {
                    resourceNameTextField.setText(null);
                } else {
                    resourceNameTextField.setText(resourcemas.getDescription());
                }
            } else {
                resourceNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Crew lookup against CREWMAS, filtered by the crew id and the home's org id. It shows the
     * row's description into crewNameTextField and clears it on an empty id or no match.
     */
    private void doGetCrewName() {
        try {
            if (crewIdTextField.getText() != null && !("").equals(crewIdTextField.getText())) {
                // Placeholders are bound in order: the crew id text, then the org id.
                Crewmas crewmas = EpbApplicationUtility.getSingleEntityBeanResult(Crewmas.class, "SELECT * FROM CREWMAS WHERE CREW_ID = ? AND ORG_ID = ?", Arrays.asList(crewIdTextField.getText(), applicationHome.getOrgId()));
                if (crewmas == null) {
                    crewNameTextField.setText(null);
                } else {
                    crewNameTextField.setText(crewmas.getDescription());
                }
            } else {
                crewNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Copies each known key of the map into its field. A missing key or a null value leads to
     * setText(null) or setDate(null), which empties the field. The casts fix the types the map
     * must hold: OPT_NO, OPT_ID, REF1 to REF4, REMARK and TIME_STAMP must be Strings, the three
     * quantities BigDecimal and ACTION_DATE a Date, or ClassCastException stops construction.
     */
    private void defValue(Map<String, Object> parametersMap) {
        optNoTextField.setText(parametersMap.get("OPT_NO") == null ? null : (String) parametersMap.get("OPT_NO"));
        optIdTextField.setText(parametersMap.get("OPT_ID") == null ? null : (String) parametersMap.get("OPT_ID"));
        ref1TextField.setText(parametersMap.get("REF1") == null ? null : (String) parametersMap.get("REF1"));
        ref2TextField.setText(parametersMap.get("REF2") == null ? null : (String) parametersMap.get("REF2"));
        ref3TextField.setText(parametersMap.get("REF3") == null ? null : (String) parametersMap.get("REF3"));
        ref4TextField.setText(parametersMap.get("REF4") == null ? null : (String) parametersMap.get("REF4"));
        remarkTextArea.setText(parametersMap.get("REMARK") == null ? null : (String) parametersMap.get("REMARK"));
        timeStampTextField.setText(parametersMap.get("TIME_STAMP") == null ? null : (String) parametersMap.get("TIME_STAMP"));
        // REC_KEY goes through toString, so a numeric key is accepted and shown as its decimal
        // text.
        redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null : parametersMap.get("REC_KEY").toString());

        // Quantities are shown through the shared amount format, so the text can differ from the
        // stored value in scale or grouping. If the format writes ',' separators, 1234.5 shown as
        // "1,234.50" is read back by the getters as 1234.50, because they strip the commas before
        // parsing.
        goodQtyTextField.setText(parametersMap.get("GOOD_QTY") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("GOOD_QTY")));
        badQtyTextField.setText(parametersMap.get("BAD_QTY") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("BAD_QTY")));
        hrsUsedTextField.setText(parametersMap.get("HRS_USED") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("HRS_USED")));

        // The ids use toString, so any non-null type works. Setting them here fires the listeners
        // installed by setupTriggers, and each matching name or description is looked up at once.
        crewIdTextField.setText(parametersMap.get("CREW_ID") == null ? null : parametersMap.get("CREW_ID").toString());
        resourceIdTextField.setText(parametersMap.get("RESOURCE_ID") == null ? null : parametersMap.get("RESOURCE_ID").toString());
        empIdTextField.setText(parametersMap.get("EMP_ID") == null ? null : parametersMap.get("EMP_ID").toString());
        projIdTextField.setText(parametersMap.get("PROJ_ID") == null ? null : parametersMap.get("PROJ_ID").toString());

        // An explicit Date cast: any other type stored under ACTION_DATE throws
        // ClassCastException.
        actionDateDatePicker.setDate(parametersMap.get("ACTION_DATE") == null ? null : (Date) parametersMap.get("ACTION_DATE"));
    }

    /**
     * Validates the three numeric fields in a fixed order, bad qty, good qty, then hours, calling
     * their getters only for any exception they throw. The first field that fails takes focus and
     * the method returns, leaving the form open and cancelled still true. Example: good qty "12a"
     * and hours "x" with bad qty "3" gives 3 parsed, then good qty throws, focus moves there and
     * hours is never checked.
     */
    private void doOK() {
        try {
            // Throwable is caught, so any failure of the getter, not only NumberFormatException,
            // counts as invalid input for that field.
            getBadQty();
        } catch (Throwable t) {
            badQtyTextField.requestFocusInWindow();
            return;
        }
        try {
            getGoodQty();
        } catch (Throwable t) {
            goodQtyTextField.requestFocusInWindow();
            return;
        }
        try {
            getHrsUsed();
        } catch (Throwable t) {
            hrsUsedTextField.requestFocusInWindow();
            return;
        }
        // The flag is set before disposal so that isCancelled reports false once the container is
        // gone. Blank quantity fields pass this point because their getters return null without
        // throwing.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Marks the form cancelled and disposes it without parsing anything, so unparseable numbers
     * never block Cancel or Escape.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Logger shared by all instances; the four lookup methods write their caught exceptions here.
     */
    private static final Log LOG = LogFactory.getLog(WorptlineEditView.class);
    /**
     * Strings from the "enqworptb" bundle, loaded with the application's bundle control. They name
     * both actions and every label.
     */
    private final ResourceBundle bundle;
    /**
     * Shared by okButton and the Enter binding, so both paths go through doOK.
     */
    private final Action okAction;
    private final Action cancelAction;
    /**
     * A separate HashMap filled by putAll, so later puts or removes on the caller's map do not
     * change what defValue reads. The values themselves are the same objects.
     */
    private final Map<String, Object> parametersMap;
    /**
     * Package-visible. It supplies the org id for three of the lookup queries, and the loc id and
     * org id for the Lov buttons.
     */
    final ApplicationHome applicationHome;
    /**
     * True from construction until doOK succeeds; doCancel sets it back to true.
     */
    private boolean cancelled;
    
    /**
     * Public component fields, all created in initComponents. The getters read them, and the four
     * id fields drive the name lookups.
     */
    public JXDatePicker actionDateDatePicker;
    public JLabel actionDateLabel;
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    private JButton cancelButton;
    public JLabel crewIdLabel;
    public GeneralLovButton crewIdLovButton;
    public JTextField crewIdTextField;
    public JTextField crewNameTextField;
    /**
     * Two text-less labels that act only as layout fillers. dummyLabel1 spans the top with a
     * preferred width of 612, and dummyLabel2 takes space to the right of the middle rows.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel goodQtyLabel;
    public JTextField goodQtyTextField;
    public JLabel hrsUsedLabel;
    public JTextField hrsUsedTextField;
    private JButton okButton;
    public JLabel optIdLabel;
    public JTextField optIdTextField;
    public JLabel optNoLabel;
    public JTextField optNoTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    /**
     * The REC_KEY caption and its read-only field. No getter reads this field back.
     */
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel resourceIdLabel;
    public GeneralLovButton resourceIdLovButton;
    public JTextField resourceIdTextField;
    public JTextField resourceNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;

    /**
     * Builds the form in a fixed order: bundle, an empty map copy, cancelled set to true, the
     * home, the two actions, the map contents, then the components and postInit. The map must be
     * filled before postInit, whose defValue reads it. A null parametersMap makes putAll throw
     * NullPointerException before any component exists.
     */
    public WorptlineEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        bundle = ResourceBundle.getBundle("enqworptb", BundleControl.getAppBundleControl());
        this.parametersMap = new HashMap<>();
        // Starting as cancelled means that any close other than a successful doOK reports the form
        // as cancelled.
        cancelled = true;
        this.applicationHome = applicationHome;
        // Anonymous actions named from the bundle that delegate to doOK and doCancel. The buttons
        // and the key bindings share these instances.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The copy is filled only here, after the actions exist and just before postInit reads it
        // through defValue.
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    /**
     * True unless the last close went through doOK with all three numeric fields valid or blank.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Creates every component before any property is set, because later lines wire the Lov
        // buttons to id fields that must already exist.
        dummyLabel1 = new JLabel();
        optNoLabel = new JLabel();
        optNoTextField = new JTextField();
        optIdTextField = new JTextField();
        optIdLabel = new JLabel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkLabel = new JLabel();
        hrsUsedLabel = new JLabel();
        hrsUsedTextField = new JTextField();
        goodQtyLabel = new JLabel();
        goodQtyTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        actionDateLabel = new JLabel();
        actionDateDatePicker = new JXDatePicker();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        badQtyLabel = new JLabel();
        badQtyTextField = new JTextField();
        resourceIdLabel = new JLabel();
        resourceIdTextField = new JTextField();
        resourceNameTextField = new JTextField();
        resourceIdLovButton = new GeneralLovButton();
        crewIdLabel = new JLabel();
        crewIdTextField = new JTextField();
        crewNameTextField = new JTextField();
        crewIdLovButton = new GeneralLovButton();

        // Labels are bold 12-point SansSerif (style 1 is Font.BOLD, 0 is Font.PLAIN),
        // right-aligned and mostly 120 by 23 pixels. The text set here is replaced by bundle
        // strings in postInit. The setName values are component names only and do not affect the
        // getters.
        optNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        optNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optNoLabel.setText("Opt No:");
        optNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optNoLabel.setName("remarkLabel"); // NOI18N
        optNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Opt No, Opt ID, REC_KEY, time stamp and the four name fields are set non-editable. They
        // show only what defValue or the lookups put there.
        optNoTextField.setEditable(false);
        optNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        optNoTextField.setName("docIdTextField"); // NOI18N
        optNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        optIdTextField.setEditable(false);
        optIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        optIdTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        optIdTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        optIdTextField.setName("optIdTextField"); // NOI18N
        optIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        optIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        optIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optIdLabel.setText("Opt ID:");
        optIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setName("optIdLabel"); // NOI18N
        optIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setName("permitNoLabel"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("docIdTextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        ref2TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        ref2TextField.setName("itemRefTextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setName("permitNoLabel"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("docIdTextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("taxRef2Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        ref4TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        ref4TextField.setName("itemRefTextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Placeholder texts that postInit replaces through setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Twenty columns by three rows sets the text area's preferred size inside its scroll pane.
        // The vertical layout then fixes the pane at 69 pixels high.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel"); // NOI18N

        hrsUsedLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        hrsUsedLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        hrsUsedLabel.setText("Hrs Used:");
        hrsUsedLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        hrsUsedLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        hrsUsedLabel.setName("taxRef2Label"); // NOI18N
        hrsUsedLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        hrsUsedTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        hrsUsedTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        hrsUsedTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        hrsUsedTextField.setName("itemRefTextField"); // NOI18N
        hrsUsedTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        goodQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        goodQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyLabel.setText("Good Qty:");
        goodQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        goodQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        goodQtyLabel.setName("cancelFlgLabel"); // NOI18N
        goodQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        goodQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        goodQtyTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        goodQtyTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        goodQtyTextField.setName("itemRefTextField"); // NOI18N
        goodQtyTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("svtypeIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Id and name fields have 6-pixel minimum and preferred widths. The GroupLayout gives them
        // explicit widths of 80 for ids and 68 for names instead.
        empIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        empIdTextField.setName("svtypeIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        empNameTextField.setName("accIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Each Lov button gets a lov id string and the text field for value position 1, which ties
        // it to its id field. Any value placed there fires the same document listener as typing.
        // postInit adds the charset, loc id and org id later.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        actionDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        actionDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        actionDateLabel.setText("Action Date:");
        actionDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        actionDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        actionDateLabel.setName("actionDateLabel"); // NOI18N
        actionDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        actionDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        actionDateDatePicker.setName("actionDateDatePicker"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Proj Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("svtypeIdLabel"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        projIdTextField.setName("svtypeIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        projNameTextField.setName("accIdTextField"); // NOI18N
        projNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        badQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        badQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setName("taxRef2Label"); // NOI18N
        badQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        badQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        badQtyTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        badQtyTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        badQtyTextField.setName("itemRefTextField"); // NOI18N
        badQtyTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        resourceIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        resourceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resourceIdLabel.setText("Resource Id:");
        resourceIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setName("svtypeIdLabel"); // NOI18N
        resourceIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        resourceIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        resourceIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        resourceIdTextField.setName("svtypeIdTextField"); // NOI18N
        resourceIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        resourceNameTextField.setEditable(false);
        resourceNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        resourceNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        resourceNameTextField.setName("accIdTextField"); // NOI18N
        resourceNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        resourceIdLovButton.setSpecifiedLovId("RESOURCE");
        resourceIdLovButton.setTextFieldForValueAtPosition1(resourceIdTextField);

        crewIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        crewIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        crewIdLabel.setText("Crew Id:");
        crewIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        crewIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        crewIdLabel.setName("svtypeIdLabel"); // NOI18N
        crewIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        crewIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        crewIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        crewIdTextField.setName("svtypeIdTextField"); // NOI18N
        crewIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        crewNameTextField.setEditable(false);
        crewNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        crewNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        crewNameTextField.setName("accIdTextField"); // NOI18N
        crewNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        crewIdLovButton.setSpecifiedLovId("CREWMAS");
        crewIdLovButton.setTextFieldForValueAtPosition1(crewIdTextField);

        // The layout is installed on the view itself. Vertically it stacks nine rows of 23-pixel
        // components with 2-pixel gaps: opt no and id, action date and hours, good and bad qty,
        // resource and crew, emp and proj, ref1 and ref2, ref3 and ref4, remarks at 69 pixels, and
        // REC_KEY with the time stamp. The buttons sit 18 pixels below the last row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a left column holds the action date, good qty and resource pairs behind
        // 120-pixel labels. A middle column right-aligns the crew, bad qty, hours and opt id
        // labels, with their fields to the right. Each id triple is 80 + 2 + 68 + 2 + 23 = 175
        // pixels, which matches the 175-pixel gap before dummyLabel2. The buttons start 210 pixels
        // in, and Cancel is offset 92 more, so it sits at 302.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(actionDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(actionDateDatePicker, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(resourceIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(resourceIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(resourceNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(resourceIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(crewIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(badQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hrsUsedLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(175, 175, 175)
                        .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, 10, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 35, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(hrsUsedTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(35, 35, 35))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(35, 35, 35))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(crewIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(crewNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(crewIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
            .addGroup(layout.createSequentialGroup()
                .addGap(292, 292, 292)
                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 46, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addComponent(optNoTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE))
                .addGap(35, 35, 35))
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(210, 210, 210)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(92, 92, 92)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(232, Short.MAX_VALUE))
        );

        // Gives the two buttons the same width, so OK is sized to the larger of its own 60 pixels
        // and Cancel's width rather than staying at 60.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // The vertical group runs dummyLabel1 and then the nine rows in one branch, and in a
        // parallel branch places dummyLabel2 111 pixels down. The remarks row uses LEADING
        // alignment, so its label sits at the top of the taller scroll pane, while the other rows
        // centre their components.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(optNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(actionDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(actionDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(hrsUsedLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(hrsUsedTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(resourceIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resourceNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resourceIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(resourceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(crewIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(crewNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(crewIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(crewIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(dummyLabel2)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives the two buttons the same height, matching the shared width set above.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>                        
}
