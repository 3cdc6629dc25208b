/*
 * Shows the job's print method as four radio buttons (simplex, duplex head-to-toe, duplex
 * head-to-head, manual duplex) built from two job parameters, Duplex_Mode and ManualDuplex. init
 * must run first: it caches the model's widget value tables, and every later comparison and every
 * fired change reads from them. setView and updateView store the current parameter values in
 * fields, and setData then picks the matching button. A click on a button fires both parameters
 * together. ImpositionMethod only decides whether the constraint label is visible.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 *  Cecha 'Metoda druku' dla kontrolera Allagash: simplex, dupleks head-to-toe,
 *  dupleks head-to-head oraz dupleks reczny.
 */
public class PrintMethod extends SimpleGuiFeature {
    /**
     * All four visible buttons and the hidden dummy button share one ButtonGroup, so selecting one
     * deselects the others.
     */
    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexHTTSRadioButton = new SRadioButton();
    SRadioButton duplexHTHSRadioButton = new SRadioButton();
    SRadioButton duplexManualSRadioButton = new SRadioButton();
    SLabel simplexIconSLabel = new SLabel();
    SLabel duplexHTTIconSLabel = new SLabel();
    SLabel duplexHTHIconSLabel = new SLabel();
    SLabel duplexManualIconSLabel = new SLabel();
    SLabel duplexManualSLabel = new SLabel();
    /**
     * Holds the hidden dummy button as well, which lets clearView leave every visible option
     * unselected.
     */
    ButtonGroup group = new ButtonGroup();
    /**
     * Never shown; clearView selects it so that no real option appears chosen.
     */
    SRadioButton dummySRadioButton = new SRadioButton();


    /**
     * Widget value table of the model's "Duplex" parameter, used to translate Duplex_Mode values
     * to buttons and back; stays null until init runs.
     */
    protected Hashtable m_widgetsValues = null;
    /**
     * Widget value table for ImpositionMethod, read only by setConstraintLabel.
     */
    protected Hashtable m_methodWidgetsValues = null;
    /**
     * Widget value table for ManualDuplex, supplying the ManualDuplexYes and ManualDuplexNo
     * values.
     */
    protected Hashtable m_mdWidgetsValues = null;
    /**
     * Last known Duplex_Mode and ManualDuplex values; updateView changes only the keys it
     * receives, so the other field keeps its previous value.
     */
    protected Object m_printMethodValue = null;
    protected Object m_manualDuplexValue = null;


    public static final String IMAGE_SIMPLEX = "Images/JTParamsImages/PrintMethod/print method_simplex.gif";
    public static final String IMAGE_DUPLEX_HTH = "Images/JTParamsImages/PrintMethod/Doplex HD 2 HD.gif";
    public static final String IMAGE_DUPLEX_HTT = "Images/JTParamsImages/PrintMethod/Duplex HD 2 TOE.gif";
    public static final String IMAGE_DUPLEX_MANUAL = "Images/JTParamsImages/PrintMethod/manual_duplex.gif";

    /**
     * jbInit adds the components and listeners before initGui sets their texts and bounds; an
     * exception from either is printed and the panel is left partly built.
     */
    public PrintMethod() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initGui() {

        setTitleText(this.getDisplayString("Print_method_options"));


        simplexSRadioButton.setText(this.getDisplayString("Simplex"));
        // The panel has a null layout (set in jbInit), so these rectangles are absolute positions:
        // the rows sit 34 pixels apart, with a 26-pixel icon at x=0 to the left of each button.
        simplexSRadioButton.setBounds(new Rectangle(32, 31, 250, 20));
        duplexHTTSRadioButton.setText(this.getDisplayString("Duplex_head_to_toe"));
        duplexHTTSRadioButton.setBounds(new Rectangle(32, 65, 250, 20));
        duplexHTHSRadioButton.setText(this.getDisplayString("Duplex_head_to_head"));
        duplexHTHSRadioButton.setBounds(new Rectangle(32, 99, 250, 20));
        duplexManualSRadioButton.setText(this.getDisplayString("Manual_duplex"));
        duplexManualSRadioButton.setBounds(new Rectangle(32, 133, 250, 20));
        duplexManualSLabel.setText(this.getDisplayString("(From_Tray_5_only)"));
        duplexManualSLabel.setBounds(new Rectangle(49, 153, 250, 20));
        simplexIconSLabel.setText("");
        simplexIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
        duplexHTTIconSLabel.setText("");
        duplexHTTIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
        duplexHTHIconSLabel.setText("");
        duplexHTHIconSLabel.setBounds(new Rectangle(0, 96, 26, 26));
        duplexManualIconSLabel.setText("");
        duplexManualIconSLabel.setBounds(new Rectangle(0, 130, 26, 26));


        // The text is set here, but showConstraintLabelText in setConstraintLabel decides whether
        // it is visible.
        this.setConstraintLabelText(this.getDisplayString("Imposition_is_on_use"));


        loadIcons();
    }

    protected void loadIcons() {
        // ustawienia ikon
        loadIcon(IMAGE_SIMPLEX, simplexIconSLabel);
        loadIcon(IMAGE_DUPLEX_HTT, duplexHTTIconSLabel);
        loadIcon(IMAGE_DUPLEX_HTH, duplexHTHIconSLabel);
        loadIcon(IMAGE_DUPLEX_MANUAL, duplexManualIconSLabel);
    }

    /**
     *  Parametry do wizualizacji
     *
     */
    @Override
    public Vector getFeatureKeyNames() {

        // ImpositionMethod is listed with the two print-method keys because its value controls the
        // constraint label.
        Vector resVector = new Vector();
        resVector.add("Duplex_Mode");
        resVector.add("ManualDuplex");
        resVector.add("ImpositionMethod"); // imposition method
        return resVector;
    }

    /**
     *  Do raportu.
     *
     *
     * @param model
     * @param data
     * @return
     */

    public static Vector getReportData(JTModel model, JobData data) {

        // Static, so it reads the widget tables from the model and not from the fields that init
        // caches.
        Vector resVector = new Vector();

        try {
            Object value = data.getCurrentValue("Duplex_Mode");
            ReportData reportData = new ReportData(m_resourceBundle.getString("Print_method"), 3);
            Hashtable widgetsValues = model.getWidgetsValues("Duplex");
            Hashtable mdWidgetsValues = model.getWidgetsValues("ManualDuplex");
            Object manualDuplexValue = data.getCurrentValue("ManualDuplex");


            // ManualDuplexYes takes priority over Duplex_Mode. Any Duplex_Mode that is neither
            // head-to-head nor head-to-toe is reported as Simplex. If any of the four lookups is
            // null, the row is still added, with no value.
            if (value != null && widgetsValues != null && mdWidgetsValues != null && manualDuplexValue != null)
                if (manualDuplexValue.equals(mdWidgetsValues.get("ManualDuplexYes")))
                    reportData.setValue(m_resourceBundle.getString("Manual_duplex"));

                else if (value.equals(widgetsValues.get("DuplexHeadToHead")))
                    reportData.setValue(m_resourceBundle.getString("Duplex_head_to_head"));
                else if (value.equals(widgetsValues.get("DuplexHeadToToe")))
                    reportData.setValue(m_resourceBundle.getString("Duplex_head_to_toe"));
                else
                    reportData.setValue(m_resourceBundle.getString("Simplex"));


            // The row is added only after the lookups succeed, so an exception leaves the returned
            // vector empty.
            resVector.addElement(reportData);
        } catch (Exception e) {
        }
        return resVector;
    }

    /**
     *  Zwraca tytul wyswietlany w ramce tej cechy.
     *
     * @return
     */
    @Override
    public String getTitle() {
        return this.getDisplayString("Print_method");
    }

    /**
     *  Nazwa testowa.
     */
    @Override
    protected void setGuiTestablityNames() {
        simplexSRadioButton.setName(JobProgrammingIDsDefs.simplexRadioButton.getID());
        duplexHTTSRadioButton.setName(JobProgrammingIDsDefs.duplexHTTRadioButton.getID());
        duplexHTHSRadioButton.setName(JobProgrammingIDsDefs.duplexHTHRadioButton.getID());
        duplexManualSRadioButton.setName(JobProgrammingIDsDefs.duplexManualRadioButton.getID());
    }

    /**
     *  Ustala widgetowe wartosci
     *
     * @param model
     */
    @Override
    public void init(JTModel model) {
        // Tables are fetched again and the cached values reset on each init, so a new model never
        // meets values left over from an earlier one.
        m_widgetsValues = model.getWidgetsValues("Duplex");
        m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
        m_mdWidgetsValues = model.getWidgetsValues("ManualDuplex");
        m_printMethodValue = null;
        m_manualDuplexValue = null;
    }


    /**
     *  Wyswietla wartosci cechy zawarte w obiekcie 'JobData'.
     *
     * @param data
     * @return
     */
    @Override
    public String setView(JobData data) {
        // Always returns an empty string; the text that setData computes is discarded here.
        String res = "";

        try {

            if (data != null) {
                // typ dupleksu
                m_printMethodValue = data.getCurrentValue("Duplex_Mode");
                // drukuj recznie
                m_manualDuplexValue = data.getCurrentValue("ManualDuplex");
                // ustaw dane w gui
                setData();

                // metoda impozycji
                Object methodValue = data.getCurrentValue("ImpositionMethod");
                // Both the label state and the button selection depend on data; a null data
                // changes neither.
                setConstraintLabel(methodValue);

            }
        } catch (Exception e) {

        }
        return res;
    }

    /**
     *  Ustawia dane w widoku.
     *
     * @return
     */
    protected String setData() {
        String res = "";


        // If any value or table is missing, no button changes and an empty string is returned, so
        // calling this before init has no effect.
        if (m_printMethodValue != null && m_widgetsValues != null && m_manualDuplexValue != null && m_mdWidgetsValues != null) {

            // The manual flag wins whatever Duplex_Mode holds; for example, Duplex_Mode =
            // DuplexHeadToHead with ManualDuplex = ManualDuplexYes selects the manual button.
            if (m_manualDuplexValue.equals(m_mdWidgetsValues.get("ManualDuplexYes"))) {
                duplexManualSRadioButton.setSelected(true);
                res = duplexManualSRadioButton.getText();
            } else {
                // Only the exact Duplex_None value selects simplex; a Duplex_Mode that matches no
                // entry leaves the current selection in place and returns "".
                if (m_printMethodValue.equals(m_widgetsValues.get("Duplex_None"))) {
                    simplexSRadioButton.setSelected(true);
                    res = simplexSRadioButton.getText();
                } else if (m_printMethodValue.equals(m_widgetsValues.get("DuplexHeadToHead"))) {
                    duplexHTHSRadioButton.setSelected(true);
                    // Both duplex modes return the same generic "Duplex" text, not the button
                    // text.
                    res = this.getDisplayString("Duplex");
                } else if (m_printMethodValue.equals(m_widgetsValues.get("DuplexHeadToToe"))) {
                    duplexHTTSRadioButton.setSelected(true);
                    res = this.getDisplayString("Duplex");
                }
            }
        }
        return res;
    }

    /**
     *  Pokazuje etykiete ograniczenia, gdy wybrana jest metoda impozycji.
     */
    protected void setConstraintLabel(Object methodValue){

        // Stays false when the value or the table is missing, so the label is hidden in that case.
        boolean showLabel= false;

        // The label shows for every imposition method except ImpositionMethodNone.
        if ( methodValue != null && m_methodWidgetsValues != null )
        {
            if ( methodValue.equals( m_methodWidgetsValues.get( "ImpositionMethodNone") ) )
                showLabel= false;
            else
                showLabel= true;
        }

        this.showConstraintLabelText(showLabel);

    }


    /**
     *
     * @param currentValues
     * @return
     */
    @Override
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {

            // Only keys present in the update replace the cached values. For example, an update
            // that holds only ManualDuplex = ManualDuplexNo is checked against the Duplex_Mode
            // kept from before. A null map throws, and the exception is swallowed.
            if (currentValues.containsKey("Duplex_Mode")) {
                m_printMethodValue = currentValues.get("Duplex_Mode");
            }

            if (currentValues.containsKey("ManualDuplex")) {
                m_manualDuplexValue = currentValues.get("ManualDuplex");
            }

            // ustaw dane w gui
            setData();

            // constrained imp

            Object methodValue = currentValues.get("ImpositionMethod");
            // When ImpositionMethod is absent from the update, the label keeps its current
            // visibility instead of being hidden.
            if ( methodValue != null )
                setConstraintLabel(methodValue);

        } catch (Exception e) {
        }
        return res;

    }


    /**
     *  Reprezentacja tekstowa wartosci parametrow.
     *
     * @param data
     * @return
     */
    @Override
    public String getValue(JobData data) {
        String res = "";

        try {
            if (data != null) {
                Object printMethodValue = data.getCurrentValue("Duplex_Mode");
                Object manualDuplexValue = data.getCurrentValue("ManualDuplex");

                // Uses the same mapping as setData but reads straight from data, without changing
                // the cached fields or any button; it still needs the tables that init sets.
                if (printMethodValue != null && m_widgetsValues != null && manualDuplexValue != null && m_mdWidgetsValues != null) {

                    if (manualDuplexValue.equals(m_mdWidgetsValues.get("ManualDuplexYes"))) {
                        res = duplexManualSRadioButton.getText();
                    } else {

                        if (printMethodValue.equals(m_widgetsValues.get("Duplex_None"))) {
                            res = simplexSRadioButton.getText();
                        } else if (printMethodValue.equals(m_widgetsValues.get("DuplexHeadToHead"))) {
                            res = this.getDisplayString("Duplex");
                        } else if (printMethodValue.equals(m_widgetsValues.get("DuplexHeadToToe"))) {
                            res = this.getDisplayString("Duplex");
                        }
                    }

                }

            }
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * Wyczyszczenie.
     */
    @Override
    public void clearView() {
        // Selecting the hidden dummy through the group clears every visible button without firing
        // their action listeners.
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    void simplexSRadioButton_actionPerformed(ActionEvent e) {
        // The handler fires only when the button ends up selected.
        if (simplexSRadioButton.isSelected()) {

            if (m_widgetsValues != null && m_mdWidgetsValues != null) {
                Hashtable valuesChanged = new Hashtable();


                // Both keys are always sent together, so picking a non-manual mode also sets
                // ManualDuplex back to ManualDuplexNo.
                valuesChanged.put("Duplex_Mode", m_widgetsValues.get("Duplex_None"));
                valuesChanged.put("ManualDuplex", m_mdWidgetsValues.get("ManualDuplexNo"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void duplexHTTSRadioButton_actionPerformed(ActionEvent e) {
        if (duplexHTTSRadioButton.isSelected()) {

            if (m_widgetsValues != null && m_mdWidgetsValues != null) {

                Hashtable valuesChanged = new Hashtable();

                valuesChanged.put("Duplex_Mode", m_widgetsValues.get("DuplexHeadToToe"));
                valuesChanged.put("ManualDuplex", m_mdWidgetsValues.get("ManualDuplexNo"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void duplexHTHSRadioButton_actionPerformed(ActionEvent e) {
        if (duplexHTHSRadioButton.isSelected()) {
            if (m_widgetsValues != null && m_mdWidgetsValues != null) {

                Hashtable valuesChanged = new Hashtable();

                valuesChanged.put("Duplex_Mode", m_widgetsValues.get("DuplexHeadToHead"));
                valuesChanged.put("ManualDuplex", m_mdWidgetsValues.get("ManualDuplexNo"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void duplexManualSRadioButton_actionPerformed(ActionEvent e) {
        if (duplexManualSRadioButton.isSelected()) {

            if (m_widgetsValues != null && m_mdWidgetsValues != null) {
                Hashtable valuesChanged = new Hashtable();

                // Manual duplex is stored as Duplex_Mode = DuplexHeadToHead with ManualDuplex =
                // ManualDuplexYes.
                valuesChanged.put("Duplex_Mode", m_widgetsValues.get("DuplexHeadToHead"));
                valuesChanged.put("ManualDuplex", m_mdWidgetsValues.get("ManualDuplexYes"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    private void jbInit() throws Exception {
        // Null layout: each component needs the explicit bounds that initGui gives it.
        this.setLayout(null);
        simplexSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                simplexSRadioButton_actionPerformed(e);
            }
        });
        duplexHTTSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                duplexHTTSRadioButton_actionPerformed(e);
            }
        });
        duplexHTHSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                duplexHTHSRadioButton_actionPerformed(e);
            }
        });
        duplexManualSRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                duplexManualSRadioButton_actionPerformed(e);
            }
        });
        dummySRadioButton.setText("bRadioButton1");
        dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
        // Added to the group and the panel but kept invisible, so it can hold the "nothing
        // selected" state.
        dummySRadioButton.setVisible(false);
        group.add(dummySRadioButton);
        group.add(simplexSRadioButton);
        group.add(duplexHTTSRadioButton);
        group.add(duplexHTHSRadioButton);
        group.add(duplexManualSRadioButton);
        this.add(simplexSRadioButton, null);
        this.add(duplexHTTSRadioButton, null);
        this.add(duplexHTHSRadioButton, null);
        this.add(duplexManualSRadioButton, null);
        this.add(simplexIconSLabel, null);
        this.add(duplexHTTIconSLabel, null);
        this.add(duplexHTHIconSLabel, null);
        this.add(duplexManualIconSLabel, null);
        this.add(duplexManualSLabel, null);
        this.add(dummySRadioButton, null);
    }
}
