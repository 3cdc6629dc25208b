/*
 * A panel of radio buttons for choosing one-sided printing or two-sided printing, either
 * head-to-toe or head-to-head, each shown beside an icon. init caches two lookup tables from the
 * model: the job-data values for each duplex choice and the values for each imposition method.
 * setView, updateView and getValue compare the job's Duplex_Mode against the first table to pick a
 * button and a summary string, and the button handlers send the chosen table value back through
 * fireFeaturePropertyChanged. init must run before those calls, because with no table nothing is
 * selected or sent. A notice about imposition is shown whenever the job's imposition method is
 * anything other than the table's "none" entry.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class PrintMethod extends SimpleGuiFeature {

    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexHTTSRadioButton = new SRadioButton();
    SRadioButton duplexHTHSRadioButton = new SRadioButton();
    SLabel simplexIconSLabel = new SLabel();
    SLabel duplexHTTIconSLabel = new SLabel();
    SLabel duplexHTHIconSLabel = new SLabel();

    /**
     * The group keeps the choices mutually exclusive; the hidden dummy button also belongs to it,
     * so that selecting the dummy leaves every visible choice unselected.
     */
    ButtonGroup group = new ButtonGroup();
    SRadioButton dummySRadioButton = new SRadioButton();

    /**
     * Maps the names Duplex_None, DuplexHeadToHead and DuplexHeadToToe to the values stored under
     * Duplex_Mode; null until init, and while null the view methods select nothing and the
     * handlers fire nothing.
     */
    protected Hashtable m_widgetsValues = null;
    /**
     * Imposition-method names to values; only setConstraintLabel reads it, to compare against
     * ImpositionMethodNone.
     */
    protected Hashtable m_methodWidgetsValues = null;

    public static final String IMAGE_SIMPLEX = "Images/JTParamsImages/PrintMethod/print method_simplex.gif";
    public static final String IMAGE_DUPLEX_HTH = "Images/JTParamsImages/PrintMethod/Doplex HD 2 HD.gif";
    public static final String IMAGE_DUPLEX_HTT = "Images/JTParamsImages/PrintMethod/Duplex HD 2 TOE.gif";

    public PrintMethod() {
        try {
            // jbInit adds the components and wires the listeners, then initGui gives them text and
            // bounds; an exception is printed and construction goes on with a partly built panel.
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(getDisplayString("Print_method_options"));

        simplexSRadioButton.setText(getDisplayString("Simplex"));
        // Buttons sit at x=32 in rows 34 pixels apart (y=31, 65, 99); each 26x26 icon label sits
        // at x=0, three pixels above its button's row.
        simplexSRadioButton.setBounds(new Rectangle(32, 31, 250, 20));
        duplexHTTSRadioButton.setText(getDisplayString("Duplex_head_to_toe"));
        duplexHTTSRadioButton.setBounds(new Rectangle(32, 65, 250, 20));
        duplexHTHSRadioButton.setText(getDisplayString("Duplex_head_to_head"));
        duplexHTHSRadioButton.setBounds(new Rectangle(32, 99, 250, 20));
        simplexIconSLabel.setText("");
        simplexIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
        duplexHTTIconSLabel.setText("");
        duplexHTTIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
        duplexHTHIconSLabel.setText("");
        duplexHTHIconSLabel.setBounds(new Rectangle(0, 96, 26, 26));

        // set the message
        setConstraintLabelText(getDisplayString("Imposition_is_on_use"));

        // Icons are loaded after the bounds are set, matching each image constant to the label on
        // the same row.
        loadIcons();
    }

    protected void loadIcons() {
        loadIcon(IMAGE_SIMPLEX, simplexIconSLabel);
        loadIcon(IMAGE_DUPLEX_HTT, duplexHTTIconSLabel);
        loadIcon(IMAGE_DUPLEX_HTH, duplexHTHIconSLabel);
    }

    @Override
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        // The two job keys this feature reads: Duplex_Mode drives the selection and
        // ImpositionMethod drives the notice.
        resVector.add("Duplex_Mode");
        resVector.add("ImpositionMethod");
        return resVector;
    }

    /**
     * Gets the report data that displays the print method.
     * @param model JTModel
     * @param data JobData
     * @return Vector
     */
    public static Vector getReportData(JTModel model, JobData data) {
        // Static and independent of init: it fetches the duplex table from the model itself and
        // builds one report row labelled Print_method. Head-to-head and head-to-toe get their own
        // text, and any other value, including Duplex_None, reports Simplex.
        Vector resVector = new Vector();
        try {
            Object value = data.getCurrentValue("Duplex_Mode");
            ReportData reportData = new ReportData( m_resourceBundle.getString("Print_method"), 3);
            Hashtable widgetsValues = model.getWidgetsValues("Duplex");
            // With a null value or table the row is still added but no value is set on it; an
            // exception anywhere, for example a null data, leaves the vector empty.
            if (value != null && widgetsValues != null) {
                if (value.equals(widgetsValues.get("DuplexHeadToHead")))
                    reportData.setValue(m_resourceBundle.getString("Duplex_head_to_head"));
                else if (value.equals(widgetsValues.get("DuplexHeadToToe")))
                    reportData.setValue(m_resourceBundle.getString("Duplex_head_to_toe"));
                else
                    reportData.setValue(m_resourceBundle.getString("Simplex"));
            }
            resVector.addElement(reportData);
        } catch (Exception ex) {
            // empty
        }
        return resVector;
    }

    @Override
    public String getTitle() {
        return getDisplayString("Print_method");
    }

    @Override
    protected void setGuiTestablityNames() {
        simplexSRadioButton.setName(JobProgrammingIDsDefs.simplexRadioButton.getID());
        duplexHTTSRadioButton.setName(JobProgrammingIDsDefs.duplexHTTRadioButton.getID());
        duplexHTHSRadioButton.setName(JobProgrammingIDsDefs.duplexHTHRadioButton.getID());
    }

    public void init(JTModel model) {
        // get the widget values
        if (m_widgetsValues == null)
            m_widgetsValues = model.getWidgetsValues("Duplex");
        // get the imposition methods
        if (m_methodWidgetsValues == null)
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
    }

    /**
     * Selects the button matching the job's Duplex_Mode and returns a summary: the Simplex
     * button's own label for none, but the single generic "Duplex" string for either duplex kind.
     * An unknown value selects nothing and returns "".
     */
    public String setView(JobData data) {
        String res = "";
        try {
            if (data != null) {
                Object value = data.getCurrentValue("Duplex_Mode");
                if (value != null && m_widgetsValues != null) {
                    if (value.equals(m_widgetsValues.get("Duplex_None"))) {
                        simplexSRadioButton.setSelected(true);
                        res = simplexSRadioButton.getText();
                    } else if (value.equals(m_widgetsValues.get("DuplexHeadToHead"))) {
                        duplexHTHSRadioButton.setSelected(true);
                        res = getDisplayString("Duplex");
                    } else if (value.equals(m_widgetsValues.get("DuplexHeadToToe"))) {
                        duplexHTTSRadioButton.setSelected(true);
                        res = getDisplayString("Duplex");
                    }
                }
                // get the imposition method and set the message accordingly
                Object methodValue = data.getCurrentValue("ImpositionMethod");
                // This runs even when Duplex_Mode is null, so the notice still follows the job; a
                // null method value hides it.
                setConstraintLabel(methodValue);
            }
        } catch (Exception e) {
        }
        // return the selected radio button
        return res;
    }

    /**
     * Shows the message if imposition is on use.
     * @param methodValue Object
     */
    protected void setConstraintLabel(Object methodValue) {
        // Defaults to hidden, so a null value or a missing table hides the notice; for example the
        // ImpositionMethodNone value hides it and any other value shows it.
        boolean showLabel = false;
        if (methodValue != null && m_methodWidgetsValues != null) {
            if (methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone")))
                showLabel = false;
            else
                showLabel = true;
        }
        showConstraintLabelText(showLabel);
    }

    /**
     * Applies a partial change set: the selection moves only when the map holds Duplex_Mode,
     * otherwise "" is returned and the buttons stay as they are.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {
            if (m_widgetsValues != null &&
                currentValues != null &&
                currentValues.containsKey("Duplex_Mode")) {
                Object value = currentValues.get("Duplex_Mode");
                if (value != null) {
                    if (value.equals(m_widgetsValues.get("Duplex_None"))) {
                        simplexSRadioButton.setSelected(true);
                        res = simplexSRadioButton.getText();
                    } else if (value.equals(m_widgetsValues.get("DuplexHeadToHead"))) {
                        duplexHTHSRadioButton.setSelected(true);
                        res = getDisplayString("Duplex");
                    } else if (value.equals(m_widgetsValues.get("DuplexHeadToToe"))) {
                        duplexHTTSRadioButton.setSelected(true);
                        res = getDisplayString("Duplex");
                    }
                }
            }
            // get a possible imposition methods value
            Object methodValue = currentValues.get("ImpositionMethod");
            // The notice is updated only when the change set carries an imposition method, so a
            // change that touches duplex alone keeps the current notice.
            if (methodValue != null) {
                // update the constraint message accordingly
            	setConstraintLabel(methodValue);
            }

        } catch (Exception e) {
        }
        return res;
    }

    /**
     * The same mapping and return strings as setView, but it only reads the job and leaves the
     * buttons untouched.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                Object value = data.getCurrentValue("Duplex_Mode");
                if (value != null && m_widgetsValues != null) {
                    if (value.equals(m_widgetsValues.get("Duplex_None")))
                        res = simplexSRadioButton.getText();
                    else if (value.equals(m_widgetsValues.get("DuplexHeadToHead")))
                        res = getDisplayString("Duplex");
                    else if (value.equals(m_widgetsValues.get("DuplexHeadToToe")))
                        res = getDisplayString("Duplex");
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    public void clearView() {
        // Selecting the invisible dummy clears all three visible choices without firing any of
        // their handlers.
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    void simplexSRadioButton_actionPerformed(ActionEvent e) {
        // Fires only when the button ends up selected and the table is loaded; the change holds
        // just Duplex_Mode set to the table's Duplex_None value.
        if (simplexSRadioButton.isSelected() && m_widgetsValues != null) {
            Hashtable valuesChanged =  new Hashtable();
            valuesChanged.put("Duplex_Mode",m_widgetsValues.get("Duplex_None"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void duplexHTTSRadioButton_actionPerformed(ActionEvent e) {
        // Clicking head-to-toe sends the table's DuplexHeadToToe value under Duplex_Mode.
        if (duplexHTTSRadioButton.isSelected() && m_widgetsValues != null) {
            Hashtable valuesChanged =  new Hashtable();
            valuesChanged.put("Duplex_Mode",m_widgetsValues.get("DuplexHeadToToe"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void duplexHTHSRadioButton_actionPerformed(ActionEvent e) {
        // Clicking head-to-head sends the table's DuplexHeadToHead value under Duplex_Mode.
        if (duplexHTHSRadioButton.isSelected() && m_widgetsValues != null) {
            Hashtable valuesChanged =  new Hashtable();
            valuesChanged.put("Duplex_Mode",m_widgetsValues.get("DuplexHeadToHead"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    private void jbInit() throws Exception {
        // A null layout makes the setBounds calls in initGui decide every position.
        this.setLayout(null);
        simplexSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                simplexSRadioButton_actionPerformed(e);
            }
        });
        duplexHTTSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                duplexHTTSRadioButton_actionPerformed(e);
            }
        });
        duplexHTHSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                duplexHTHSRadioButton_actionPerformed(e);
            }
        });
        // dummy radio button for defaulting to
        dummySRadioButton.setText("bRadioButton1");
        // The dummy is placed below the visible rows and hidden; it is added to the group first
        // and to the panel last.
        dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
        dummySRadioButton.setVisible(false);
        group.add(dummySRadioButton);
        group.add(simplexSRadioButton);
        group.add(duplexHTTSRadioButton);
        group.add(duplexHTHSRadioButton);
        add(simplexSRadioButton, null);
        add(duplexHTTSRadioButton, null);
        add(duplexHTHSRadioButton, null);
        add(simplexIconSLabel, null);
        add(duplexHTTIconSLabel, null);
        add(duplexHTHIconSLabel, null);
        add(dummySRadioButton, null);
    }
}
