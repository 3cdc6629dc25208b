/*
 * Builds and runs the finisher options panel of a job: a tray combo, a DFA function combo, and
 * stacker offset and sample job controls, each tied to keys of the job model. Data comes in
 * through init, which loads the tray, offset and DFA lookup tables once, and then through setView
 * or updateView, which copy model values into the widgets while m_loaded is false and then call
 * guiDependencies to show the stacker or DFA widgets for the chosen tray. Going out, the listeners
 * wired in jbInit turn user edits back into model values and pass them as a table to
 * fireFeaturePropertyChanged. The m_numSets, m_numPages and m_frequency fields hold the last
 * values pushed in by the model, so text edits that match them are not resent. The static
 * getReportData builds report rows straight from the model and uses no widget state.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class Finisher extends SimpleGuiFeature {
    SLabel finisherSLabel = new SLabel();
    SComboBox finisherSComboBox = new SComboBox();
    SLabel offsetSLabel = new SLabel();
    SCheckBox setSCheckBox = new SCheckBox();
    STextField setSTextField = new STextField();
    SCheckBox pageSCheckBox = new SCheckBox();
    STextField pageSTextField = new STextField();
    SLabel sampleJobSLabel = new SLabel();
    SCheckBox frequencySCheckBox = new SCheckBox();
    STextField frequencySTextField = new STextField();
    SComboBox dfaSComboBox = new SComboBox();
    SLabel dfaSLabel = new SLabel();

    /**
     * Each filter is installed in jbInit as the document of its text field, so every edit to that
     * field goes through it.
     */
    BTextFieldFilter setFilter = new BTextFieldFilter('1', 1, 999999);
    BTextFieldFilter pageFilter = new BTextFieldFilter('1', 1, 999999);
    BTextFieldFilter frequencyFilter = new BTextFieldFilter('1', 1, 999999);

    // Display translation of finisher option
    private String m_sampleTray = "sampleTray";
    /**
     * These defaults are replaced in initGui by display strings, and the same strings are both the
     * tray combo items and the keys that the selection handlers compare against, so the two uses
     * must stay in step.
     */
    private String m_stackerPalette = "stackerPalette";
    private String m_dfa = "dfa";
    private String m_bypassTray = "bypassTray";

    /**
     * Filled by init from the model's FinisherTray table; its keys FinisherSampleTray,
     * FinisherStackTray, FinisherDFATray and FinisherBypassTray map to the values stored under
     * IGenFinisherTray. While it is null, setSelectedFinisher changes nothing and
     * getFinisherDisplayStr returns an empty string.
     */
    private java.util.Hashtable m_finisherWidgets = null;
    /**
     * Filled by init from the model's FinisherOffset table; its NoOffset entry is the off value
     * and its SetOffset entry is the on value, for both the SetOffset and the WithinSetOffset
     * keys.
     */
    private java.util.Hashtable m_finisherOffsetWidgets = null;
    /**
     * List of WidgetInfo entries for DFAFunction, loaded once by init and copied into
     * dfaSComboBox.
     */
    private java.util.Vector m_dfaCollection = null;

    private String m_undefinedValue = null;
    /**
     * Last counts received from the model through setView or updateView. The update handlers
     * compare typed values against them and send nothing when they match; the handlers never set
     * these fields themselves.
     */
    private Integer m_numSets = null;
    private Integer m_numPages = null;
    private Integer m_frequency = null;

    // Max number for number of jobSets and frequency
    public static final int MAX_NUM = 999999;

    // If more than one set per offset is defined,
    // the within set offset is disabled.
    private static final int NUM_SETS_FOR_PAGES_OFFSET = 1;

    /**
     * jbInit runs first so that the listeners and filter documents are in place before initGui
     * fills the combo. If either step throws, the trace is printed and the panel is still built,
     * and guiDependencies still sets widget visibility from whatever item is selected.
     */
    public Finisher() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
        guiDependencies();
    }

    private void initGui() {
        // Kept false while the tray combo is filled, so the item handler ignores any selection
        // events the additions cause. It stays false until setView, updateView or a DFA combo
        // refill sets it to true, which happens through init.
        m_loaded = false;
        setTitleText(getDisplayString("Finisher_options"));

        m_sampleTray = getDisplayString("SampleTray");
        m_stackerPalette = getDisplayString("StackerPalette");
        m_dfa = getDisplayString("DFA");
        m_bypassTray = getDisplayString("BypassTray");

        finisherSLabel.setText(getDisplayString("Module_"));
        finisherSLabel.setBounds(new Rectangle(0, 28, 90, 20));
        finisherSComboBox.setBounds(new Rectangle(98, 28, 150, 20));
        // The order of the four addItem calls fixes the order of the choices in the combo; the
        // handlers match items by string and not by index.
        finisherSComboBox.addItem(m_sampleTray);
        finisherSComboBox.addItem(m_stackerPalette);
        finisherSComboBox.addItem(m_dfa);
        finisherSComboBox.addItem(m_bypassTray);

        dfaSLabel.setText(getDisplayString("DFAFunction"));
        dfaSLabel.setBounds(new Rectangle(0, 54, 90, 20));
        // The DFA row shares y=54 with the offset label below. guiDependencies shows the stacker
        // group only for the stacker tray and the DFA group only for the DFA tray, so the two
        // never show together.
        dfaSComboBox.setBounds(new Rectangle(98, 54,150, 20));

        offsetSLabel.setText(getDisplayString("Finisher_Offset"));
        offsetSLabel.setText("Offset:");
        offsetSLabel.setBounds(new Rectangle(0, 54, 290, 20));
        setSCheckBox.setBounds(new Rectangle(10, 80, 90, 20));
        setSCheckBox.setText(getDisplayString("PerSet"));
        setSTextField.setBounds(new Rectangle(98, 80, 45, 20));
        pageSCheckBox.setBounds(new Rectangle(10, 106, 90, 20));
        pageSCheckBox.setText(getDisplayString("PerPage"));
        pageSTextField.setBounds(new Rectangle(98, 106, 45, 20));
        sampleJobSLabel.setText(getDisplayString("SampleJob"));
        sampleJobSLabel.setBounds(new Rectangle(0, 132, 290, 20));;
        frequencySCheckBox.setBounds(new Rectangle(10, 158, 90, 20));
        frequencySCheckBox.setText(getDisplayString("IGenFrequency"));
        frequencySTextField.setBounds(new Rectangle(98, 158, 45, 20));
    }

    // ONLY FOR TEST
    private void guiTEST() {
        // Fills the tray table with fixed values in place of the model's table and marks the view
        // loaded, so the selection handler can fire without a model.
        m_finisherWidgets = new java.util.Hashtable();
        m_finisherWidgets.put("FinisherSampleTray", "Sample");
        m_finisherWidgets.put("FinisherStackTray", "Stack");
        m_finisherWidgets.put("FinisherDFATray", "DFA");
        m_finisherWidgets.put("FinisherBypassTray", "Bypass");

        m_loaded = true;
    }

    /**
     * Called after every setView or updateView and from the constructor. A null selection leaves
     * visibility as it was. Otherwise the stacker and DFA groups are toggled separately, so sample
     * and bypass trays hide both groups.
     */
    private void guiDependencies() {
        Object finisher = finisherSComboBox.getSelectedItem();
        if (finisher != null) {
            if (finisher.equals(m_stackerPalette)) {
                displayStackerInfo(true);
            } else {
                displayStackerInfo(false);
            }
            if (finisher.equals(m_dfa)) {
                displayDFAInfo(true);
            } else {
                displayDFAInfo(false);
            }
        }
    }

    /**
     * Shows or hides the whole stacker group, then recomputes whether the within-set page offset
     * may be used, even when the group is being hidden.
     */
    private void displayStackerInfo(boolean stackerOn) {
        offsetSLabel.setVisible(stackerOn);
        setSCheckBox.setVisible(stackerOn);
        setSTextField.setVisible(stackerOn);
        pageSCheckBox.setVisible(stackerOn);
        pageSTextField.setVisible(stackerOn);
        sampleJobSLabel.setVisible(stackerOn);
        frequencySCheckBox.setVisible(stackerOn);
        frequencySTextField.setVisible(stackerOn);
        // Only if set = 1
        boolean enablePages = setSCheckBox.isSelected()
                && setSTextField.getText().length() > 0
                && (Integer.parseInt(setSTextField.getText()) == NUM_SETS_FOR_PAGES_OFFSET);
        // Focus, enabled state and the check box all follow the same rule. For example, with the
        // per-set box ticked and "1" in the set field the page controls are enabled; with "3", or
        // with the box cleared, they are disabled.
        pageSCheckBox.setFocusable(enablePages);
        pageSTextField.setFocusable(enablePages);
        pageSCheckBox.setEnabled(enablePages);
        pageSTextField.setEnabled(enablePages);
    }

    private void displayDFAInfo(boolean dfaOn) {
        dfaSComboBox.setVisible(dfaOn);
        dfaSLabel.setVisible(dfaOn);
    }


    /**
     * Lists the model keys this feature works with.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("IGenFinisherTray");
        resVector.add("SetOffset");
        resVector.add("SetOffsetNumSets");
        resVector.add("WithinSetOffset");
        resVector.add("WithinSetNumPages");
        resVector.add("SampleJob");
        resVector.add("SampleJobNumSets");
        resVector.add("DFAFunction");
        resVector.add("Media_Name");
        return resVector;
    }

    /**
     * Static, so it reads only the model and job data and the shared m_resourceBundle. The first
     * row always names the tray kind. A DFA tray adds one row for the matching function and
     * returns at once. A stacker tray adds per-set, per-page and sample job rows. Any exception is
     * swallowed and the rows built so far are returned; for example, a null IGenFinisherTray value
     * throws at the first equals and gives an empty vector.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString(
                    "Finisher2"), 3);
            // First - is it DFA, stacker, bypass or sample ?
            Hashtable finisherWidgets = model.getWidgetsValues("FinisherTray");
            String finisher = (String) data.getCurrentValue("IGenFinisherTray");
            if (finisherWidgets != null) {
                if (finisher.equals(finisherWidgets.get("FinisherDFATray"))) {
                    reportData.setValue(m_resourceBundle.getString("DFA"));
                    resVector.addElement(reportData);
                    WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                    Vector dfaCollection = widgetsUtils.getWidgetsInfo("DFAFunction");
                    Object dfaFunction = data.getCurrentValue("DFAFunction");

                    // The function is matched by WidgetInfo value, and the row shows that entry's
                    // toString. With no match the loop ends and only the tray row is returned.
                    for (int i = 0; i < dfaCollection.size(); i++) {
                        if (dfaFunction.equals(((WidgetInfo) dfaCollection.elementAt(i)).getValue())) {
                            reportData = new ReportData(m_resourceBundle.getString("DFAFunctionR"), 0);
                            reportData.setValue(((WidgetInfo) dfaCollection.elementAt(i)).toString());
                            resVector.addElement(reportData);
                            return resVector;
                        }
                    }
                } else {
                    if (finisher.equals(finisherWidgets.get("FinisherStackTray"))) {
                        reportData.setValue(m_resourceBundle.getString("StackerPalette"));
                        resVector.addElement(reportData);
                        // Determine Offset
                        Integer setOffset = (Integer)data.getCurrentValue("SetOffset");
                        Hashtable finisherOffsetWidgets = model.getWidgetsValues("FinisherOffset");
                        // When the offset table is missing the per-set and per-page rows are left
                        // out, but the sample job row is still added.
                        if (finisherOffsetWidgets != null ) {
                            reportData = new ReportData(m_resourceBundle.getString("PerSetR"), 0);
                            // The No string is shown when SetOffset equals the NoOffset value; any
                            // other value shows the SetOffsetNumSets count.
                            if (setOffset.equals(finisherOffsetWidgets.get("NoOffset"))) {
                                reportData.setValue(m_resourceBundle.getString("No"));
                            } else {
                                Integer numSets = (Integer)data.getCurrentValue("SetOffsetNumSets");
                                reportData.setValue(numSets.toString());
                            }
                            resVector.addElement(reportData);
                        }

                        Integer pagesOffset = (Integer)data.getCurrentValue("WithinSetOffset");
                        if (finisherOffsetWidgets != null) {
                            reportData = new ReportData(m_resourceBundle.getString("PerPageR"), 0);
                            if (pagesOffset.equals(finisherOffsetWidgets.get("NoOffset"))) {
                                reportData.setValue(m_resourceBundle.getString("No"));
                            } else {
                                Integer numPages = (Integer)data.getCurrentValue("WithinSetNumPages");
                                reportData.setValue(numPages.toString());
                            }
                            resVector.addElement(reportData);
                        }

                        // Get Sample job option
                        reportData = new ReportData(m_resourceBundle.getString("SampleJobR"), 0);
                        // The SampleJob value is cast and unboxed, so a null or non-Boolean value
                        // throws and ends the report at the rows added so far.
                        if ((Boolean)data.getCurrentValue("SampleJob")) {
                            reportData.setValue(m_resourceBundle.getString("IGenFrequency"));
                            Integer frequency = (Integer)data.getCurrentValue("SampleJobNumSets");
                            reportData.setValue(frequency.toString());
                        } else {
                            reportData.setValue(m_resourceBundle.getString("No"));
                        }
                        resVector.addElement(reportData);
                    } else if (finisher.equals(finisherWidgets.get("FinisherBypassTray"))) {
                        reportData.setValue(m_resourceBundle.getString("BypassTray"));
                        resVector.addElement(reportData);
                    } else {
                        reportData.setValue(m_resourceBundle.getString("SampleTray"));
                        resVector.addElement(reportData);
                    }
                }
            }
        } catch (Exception e) {}
        return resVector;
    }

    public String getTitle() {
        // Uses the same Finisher2 key as the report header row.
        return m_resourceBundle.getString("Finisher2");
    }

    /**
     * Gives each input widget a fixed name from JobProgrammingIDsDefs so it can be found by name;
     * the labels get no name.
     */
    protected void setGuiTestablityNames() {
        finisherSComboBox.setName(JobProgrammingIDsDefs.finisherComboBox.getID());
        setSCheckBox.setName(JobProgrammingIDsDefs.setCheckBox.getID());
        setSTextField.setName(JobProgrammingIDsDefs.setTextField.getID());
        pageSCheckBox.setName(JobProgrammingIDsDefs.pageCheckBox.getID());
        pageSTextField.setName(JobProgrammingIDsDefs.pageTextField.getID());
        frequencySCheckBox.setName(JobProgrammingIDsDefs.frequencyCheckBox.getID());
        frequencySTextField.setName(JobProgrammingIDsDefs.frequencyTextField.getID());
        dfaSComboBox.setName(JobProgrammingIDsDefs.dfaComboBox.getID());
    }

    /**
     * Each table is loaded only while its field is still null, so repeated calls keep the first
     * tables. Call it before setView or updateView: until it runs, tray and offset values cannot
     * be mapped onto the widgets.
     */
    public void init(JTModel model) {
        if (m_finisherWidgets == null) {
            m_finisherWidgets = model.getWidgetsValues("FinisherTray");
        }
        if (m_finisherOffsetWidgets == null) {
            m_finisherOffsetWidgets = model.getWidgetsValues("FinisherOffset");
        }
        if (m_dfaCollection == null) {
            WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
            m_dfaCollection = widgetsUtils.getWidgetsInfo("DFAFunction");
            // The DFA combo is filled only on this first load; it ends with m_loaded true, which
            // makes the selection handlers live.
            setDFAComboboxValues();
        }
    }

    /**
     * Checks only the widgets, and only when data is null: the result is 1 if any of the set, page
     * or frequency fields is empty, otherwise 0. With non-null data it returns 0 whatever the
     * fields hold.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        if (data == null) {
            if (setSTextField.getText().length() == 0) {
                res = 1;
            } else if (pageSTextField.getText().length() == 0) {
                res = 1;
            } else if (frequencySTextField.getText().length() == 0) {
                res = 1;
            }
        }
        return res;
    }

    /**
     * Checks the fields in the same order as getStatus, so focus goes to the first field that made
     * the status 1.
     */
    public void setFocusNonValidItem() {
        if (setSTextField.getText().length() == 0) {
            setSTextField.requestFocus();
        } else if (pageSTextField.getText().length() == 0) {
            pageSTextField.requestFocus();
        } else if (frequencySTextField.getText().length() == 0) {
            frequencySTextField.requestFocus();
        }
    }

    /**
     * Returns the tray display string, or an empty string. The steps run in a fixed order inside
     * one try block, so the first failing cast or null value skips every later step, including
     * guiDependencies. For example, a null SetOffset with the offset table loaded throws at equals
     * and leaves the count fields and visibility unchanged. m_loaded is still reset to true
     * afterwards.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {
                // First the finisher
                String finisher = (String)data.getCurrentValue("IGenFinisherTray");
                if (finisher != null) {
                    setSelectedFinisher(finisher);
                    res = getFinisherDisplayStr(finisher);
                }

                // Set DFA info
                Object dfaFunction = data.getCurrentValue("DFAFunction");
                if (dfaFunction != null) {
                    setSelectedDFA(dfaFunction);
                }

                // First Offset - Sets
                Integer setOffset =
                    (Integer)data.getCurrentValue("SetOffset");
                if (m_finisherOffsetWidgets != null) {
                    // A value equal to NoOffset clears the box; any other value ticks it. Without
                    // an offset table the box keeps its state.
                    if (setOffset.equals(m_finisherOffsetWidgets.get("NoOffset"))) {
                        setSCheckBox.setSelected(false);
                    } else {
                        setSCheckBox.setSelected(true);
                    }
                }

                m_numSets = (Integer)data.getCurrentValue("SetOffsetNumSets");
                // Caching the count here is what lets updateNumSets tell a real edit from a value
                // the model already holds.
                setSTextField.setText(m_numSets.toString());

                // Offset - Pages
                Integer pagesOffset =
                    (Integer)data.getCurrentValue("WithinSetOffset");
                if (m_finisherOffsetWidgets != null) {
                    if (pagesOffset.equals(m_finisherOffsetWidgets.get("NoOffset"))) {
                        pageSCheckBox.setSelected(false);
                    } else {
                        pageSCheckBox.setSelected(true);
                    }
                }

                m_numPages = (Integer)data.getCurrentValue("WithinSetNumPages");
                pageSTextField.setText(m_numPages.toString());

                // Sample job
                frequencySCheckBox.setSelected(
                    ((Boolean)data.getCurrentValue("SampleJob")).booleanValue());
                m_frequency = (Integer)data.getCurrentValue("SampleJobNumSets");
                frequencySTextField.setText(m_frequency.toString());

                // Runs after all fields are set, because the page controls' enabled state depends
                // on the set box and the set count.
                guiDependencies();
            }
        } catch (Exception e) {}
        m_loaded = true;
        return res;
    }

    /**
     * Works like setView but touches only the keys present in the table, so a partial update
     * leaves the other widgets and cached counts unchanged. A key that is present with a null
     * value still throws for the offset and count keys, which skips the rest of the update.
     */
    public String updateView(java.util.Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null) {
                // First the finisher
                if (currentValues.containsKey("IGenFinisherTray")) {
                    String finisher = (String)currentValues.get("IGenFinisherTray");
                    if (finisher != null) {
                        setSelectedFinisher(finisher);
                        res = getFinisherDisplayStr(finisher);
                    }
                }

                // Set DFA info
                if (currentValues.containsKey("DFAFunction")) {
                    Object dfaFunction = currentValues.get("DFAFunction");
                    if (dfaFunction != null) {
                        setSelectedDFA(dfaFunction);
                    }
                }

                // First Offset - Sets
                if (currentValues.containsKey("SetOffset")) {
                    Integer setOffset = (Integer)currentValues.get("SetOffset");
                    if (m_finisherOffsetWidgets != null) {
                        if (setOffset.equals(m_finisherOffsetWidgets.get("NoOffset"))) {
                            setSCheckBox.setSelected(false);
                        } else {
                            setSCheckBox.setSelected(true);
                        }
                    }
                }

                if (currentValues.containsKey("SetOffsetNumSets")) {
                    m_numSets = (Integer)currentValues.get("SetOffsetNumSets");
                    setSTextField.setText(m_numSets.toString());
                }

                // Offset - Pages
                if (currentValues.containsKey("WithinSetOffset")) {
                    Integer pagesOffset =
                        (Integer)currentValues.get("WithinSetOffset");
                    if (m_finisherOffsetWidgets != null) {
                        if (pagesOffset.equals(m_finisherOffsetWidgets.get("NoOffset"))) {
                            pageSCheckBox.setSelected(false);
                        } else {
                            pageSCheckBox.setSelected(true);
                        }
                    }
                }

                if (currentValues.containsKey("WithinSetNumPages")) {
                    m_numPages =
                            (Integer)currentValues.get("WithinSetNumPages");
                    pageSTextField.setText(m_numPages.toString());
                }

                // Sample job
                if (currentValues.containsKey("SampleJob")) {
                    frequencySCheckBox.setSelected(
                        ((Boolean)currentValues.get("SampleJob")).booleanValue());
                }

                if (currentValues.containsKey("SampleJobNumSets")) {
                    m_frequency =
                        (Integer)currentValues.get("SampleJobNumSets");
                    frequencySTextField.setText(m_frequency.toString());
                }

                // Runs even when the table holds none of this feature's keys.
                guiDependencies();
            }
        } catch (Exception e) {}
        m_loaded = true;
        return res;
    }

    /**
     * Returns the tray's display string for the job; empty for null data, and empty when the
     * lookup throws, for example on a null tray value.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                String value = (String)data.getCurrentValue("IGenFinisherTray");
                res = getFinisherDisplayStr(value);
            }
        } catch (Exception e) {}
        return res;
    }

    /**
     * Blanks only the three count fields; the check boxes, combos and cached counts keep their
     * values. After this, getStatus with null data returns 1.
     */
    public void clearView() {
        setSTextField.setText("");
        pageSTextField.setText("");
        frequencySTextField.setText("");
    }

    /**
     * m_loaded is false while the combo is emptied and refilled, so the selection changes this
     * causes are not sent to the model. It is set back to true even if it was false on entry.
     */
    protected void setDFAComboboxValues() {
        m_loaded = false;
        dfaSComboBox.removeAllItems();
        if (m_dfaCollection != null) {
            for (int i = 0; i < m_dfaCollection.size(); i++) {
                dfaSComboBox.addItem((WidgetInfo)m_dfaCollection.elementAt(i));
            }
        }
        m_loaded = true;
    }

    /**
     * Linear search by WidgetInfo value; the first match is selected. With no match the current
     * selection stays. m_loaded ends true here as well, whatever it was on entry.
     */
    private void setSelectedDFA(Object dfaFunction) {
        m_loaded = false;
        if (dfaFunction != null) {
            for (int i = 0; i < dfaSComboBox.getItemCount(); i ++) {
                WidgetInfo item = (WidgetInfo)dfaSComboBox.getItemAt(i);
                if (dfaFunction.equals(item.getValue())) {
                    dfaSComboBox.setSelectedIndex(i);
                    break;
                }
            }
        }
        m_loaded = true;
    }

    /**
     * Maps a model tray value to its combo label. Any value that is not the DFA, stacker or bypass
     * entry selects the sample tray, and a null table leaves the selection alone. Its callers set
     * m_loaded false first, so the change is not echoed back to the model.
     */
    private void setSelectedFinisher(String finisher) {
        String res = "";
        if (m_finisherWidgets != null) {
            if (finisher.equals(m_finisherWidgets.get("FinisherDFATray"))) {
                finisherSComboBox.setSelectedItem(m_dfa);
            } else if (finisher.equals(m_finisherWidgets.get("FinisherStackTray"))) {
                finisherSComboBox.setSelectedItem(m_stackerPalette);
            } else if (finisher.equals(m_finisherWidgets.get("FinisherBypassTray"))) {
                finisherSComboBox.setSelectedItem(m_bypassTray);
            } else {
                finisherSComboBox.setSelectedItem(m_sampleTray);
            }
        }
    }

    /**
     * The stacker and sample trays use separate list display strings, while DFA and bypass reuse
     * the combo labels. A null finisher throws once the table is loaded.
     */
    public String getFinisherDisplayStr(String finisher) {
        String res = "";
        if (m_finisherWidgets != null) {
            if (finisher.equals(m_finisherWidgets.get("FinisherDFATray"))) {
                res = m_dfa;
            } else if (finisher.equals(m_finisherWidgets.get("FinisherStackTray"))) {
                res = getDisplayString("StackerPalette_ListDisplay");
            } else if (finisher.equals(m_finisherWidgets.get("FinisherBypassTray"))) {
                res = m_bypassTray;
            } else {
                res = getDisplayString("SampleTray_ListDisplay");
            }
        }
        return res;
    }

    /**
     * Registers all listeners, then installs the filter documents, then adds the components. Both
     * the Enter action and focus loss on a count field lead to the same update method, so a value
     * is sent whichever way the user leaves the field.
     */
    private void jbInit() throws Exception {
        finisherSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                finisherSComboBoxItemSelected(e);
            }
        });
        dfaSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                dfaSComboBoxItemSelected(e);
            }
        });
        setSCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setSCheckBox_actionPerformed(e);
            }
        });
        setSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setSTextField_actionPerformed(e);
            }
        });
        setSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                setSTextField_leave(e);
            }
        });
        setSTextField.setDocument(setFilter);
        pageSCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pageSCheckBox_actionPerformed(e);
            }
        });
        pageSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pageSTextField_actionPerformed(e);
            }
        });
        pageSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                pageSTextField_leave(e);
            }
        });
        pageSTextField.setDocument(pageFilter);
        frequencySCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                frequencySCheckBox_actionPerformed(e);
            }
        });
        frequencySTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                frequencySTextField_actionPerformed(e);
            }
        });
        frequencySTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                frequencySTextField_leave(e);
            }
        });
        frequencySTextField.setDocument(frequencyFilter);
        add(finisherSLabel, null);
        add(finisherSComboBox, null);
        add(offsetSLabel, null);
        add(setSCheckBox, null);
        add(setSTextField, null);
        add(pageSCheckBox, null);
        add(pageSTextField, null);
        add(sampleJobSLabel, null);
        add(frequencySCheckBox, null);
        add(frequencySTextField, null);
        add(dfaSLabel, null);
        add(dfaSComboBox, null);
    }

    /**
     * Acts only on SELECTED, so the deselect event for the old item is ignored. The label is
     * mapped back to the model value, and nothing is sent if the model has no entry for that tray.
     * Visibility is not changed here; the stacker and DFA groups change only when setView or
     * updateView runs guiDependencies.
     */
    void finisherSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                java.util.Hashtable valuesChanged = new java.util.Hashtable();
                Object finisher = e.getItem();
                // Change global data model

                if (finisher.equals(m_sampleTray) && m_finisherWidgets.get("FinisherSampleTray") != null) {
                    valuesChanged.put("IGenFinisherTray", m_finisherWidgets.get("FinisherSampleTray"));
                } else if (finisher.equals(m_stackerPalette) && m_finisherWidgets.get("FinisherStackTray") != null) {
                    valuesChanged.put("IGenFinisherTray", m_finisherWidgets.get("FinisherStackTray"));
                } else if (finisher.equals(m_dfa) && m_finisherWidgets.get("FinisherDFATray") != null) {
                    valuesChanged.put("IGenFinisherTray", m_finisherWidgets.get("FinisherDFATray"));
                } else if (finisher.equals(m_bypassTray) && m_finisherWidgets.get("FinisherBypassTray") != null) {
                    valuesChanged.put("IGenFinisherTray", m_finisherWidgets.get("FinisherBypassTray"));
                }

                if (!valuesChanged.isEmpty()) {
                    fireFeaturePropertyChanged(valuesChanged);
                }
            }
        }
    }

    /**
     * Sends the WidgetInfo value of the chosen entry, not its display text, under DFAFunction.
     */
    void dfaSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                WidgetInfo info = (WidgetInfo)e.getItem();
                java.util.Hashtable valuesChanged = new java.util.Hashtable();
                valuesChanged.put("DFAFunction", info.getValue());
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Unlike the count handlers, this one fires even when the table is empty, which happens when
     * the offset table is missing or lacks the needed entry.
     */
    void setSCheckBox_actionPerformed(ActionEvent e) {
        java.util.Hashtable valuesChanged = new java.util.Hashtable();
        // Change global data model
        if (setSCheckBox.isSelected()) {
            if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("SetOffset"))
                valuesChanged.put("SetOffset", m_finisherOffsetWidgets.get("SetOffset"));
        } else {
            if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("NoOffset"))
                valuesChanged.put("SetOffset", m_finisherOffsetWidgets.get("NoOffset"));
        }
        fireFeaturePropertyChanged(valuesChanged);
    }

    void setSTextField_actionPerformed(ActionEvent e) {
        updateNumSets();
    }

    void setSTextField_leave(FocusEvent e) {
        updateNumSets();
    }

    /**
     * Example: with m_numSets 1, typing "3" sends SetOffset set to on, WithinSetOffset set to
     * NoOffset, WithinSetNumPages 1 and SetOffsetNumSets 3. Typing "1" with m_numSets already 1
     * sends nothing. An empty field sends nothing, and text that does not parse as an int throws
     * out of the handler.
     */
    void updateNumSets() {
        java.util.Hashtable valuesChanged = new java.util.Hashtable();
        // Change global data model

        if (setSTextField.getText().length() > 0) {
            Integer value = new Integer(setSTextField.getText());
            if (!value.equals(m_numSets) ) {
                // Must update offset as well
                if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("SetOffset")) {
                    valuesChanged.put("SetOffset", m_finisherOffsetWidgets.get("SetOffset"));
                }
                // Check the number of Set per job
                // if this number is more than 1 - within set offset
                // should be set to "no offset"
                if (value.intValue() > NUM_SETS_FOR_PAGES_OFFSET) {
                    if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("NoOffset")) {
                        valuesChanged.put("WithinSetOffset", m_finisherOffsetWidgets.get("NoOffset"));
                    }
                    // Pages setting should be defaulted to 1
                    valuesChanged.put("WithinSetNumPages", new Integer(1));
                    // Change Gui
                    pageSCheckBox.requestFocus(false);
                    pageSTextField.requestFocus(false);
                }
                valuesChanged.put("SetOffsetNumSets", value);
            }
        }
        if (!valuesChanged.isEmpty()) {
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void pageSCheckBox_actionPerformed(ActionEvent e) {
        java.util.Hashtable valuesChanged = new java.util.Hashtable();
        // Change global data model
        if (pageSCheckBox.isSelected()) {
            if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("SetOffset"))
                valuesChanged.put("WithinSetOffset", m_finisherOffsetWidgets.get("SetOffset"));
        } else {
            if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("NoOffset"))
                valuesChanged.put("WithinSetOffset", m_finisherOffsetWidgets.get("NoOffset"));
        }
        fireFeaturePropertyChanged(valuesChanged);
    }

    void pageSTextField_actionPerformed(ActionEvent e) {
        updateNumPages();
    }

    void pageSTextField_leave(FocusEvent e) {
        updateNumPages();
    }

    /**
     * Same pattern as updateNumSets: a changed page count also turns the within-set offset on.
     * Example: with m_numPages 1, typing "4" sends WithinSetOffset set to on and WithinSetNumPages
     * 4.
     */
    void updateNumPages() {
        java.util.Hashtable valuesChanged = new java.util.Hashtable();
        // Change global data model

        if (pageSTextField.getText().length() > 0) {
            Integer value = new Integer(pageSTextField.getText());
            if (!value.equals(m_numPages) ) {
                // Must update offset as well
                if (m_finisherOffsetWidgets != null && m_finisherOffsetWidgets.containsKey("SetOffset")) {
                    valuesChanged.put("WithinSetOffset", m_finisherOffsetWidgets.get("SetOffset"));
                }
                valuesChanged.put("WithinSetNumPages", value);
            }
        }
        if (!valuesChanged.isEmpty()) {
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Sends the check box state as a Boolean under SampleJob, with no check against the cached
     * model value.
     */
    void frequencySCheckBox_actionPerformed(ActionEvent e) {
        java.util.Hashtable valuesChanged = new java.util.Hashtable();
        // Change global data model
        valuesChanged.put("SampleJob", new Boolean(frequencySCheckBox.isSelected()));
        fireFeaturePropertyChanged(valuesChanged);
    }

    void frequencySTextField_actionPerformed(ActionEvent e) {
        updateFrequency();
    }

    void frequencySTextField_leave(FocusEvent e) {
        updateFrequency();
    }

    /**
     * A changed frequency also switches the sample job on. Example: with m_frequency 10, typing
     * "5" sends SampleJob true and SampleJobNumSets 5, while typing "10" sends nothing.
     */
    void updateFrequency() {
        java.util.Hashtable valuesChanged = new java.util.Hashtable();
        // Change global data model

        if (frequencySTextField.getText().length() > 0) {
            Integer value = new Integer(frequencySTextField.getText());
            if (!value.equals(m_frequency) ) {
                valuesChanged.put("SampleJob", new Boolean(true));
                valuesChanged.put("SampleJobNumSets", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
        if (!valuesChanged.isEmpty()) {
            fireFeaturePropertyChanged(valuesChanged);
        }

    }
}
