/*
 * Edits the job's gallop setting: a yes/no choice stored as "PipeLineMode" and a page count
 * "GallopNumPages" shown next to a "Print after" label. setView and updateView copy job values
 * into the radio buttons and text field, and user actions on them report changes through
 * fireFeaturePropertyChanged. m_gallopNum holds the count last loaded from the job, so
 * updateGallopNum fires only for a different number. m_defaultGallopNum fills the empty field when
 * yes is chosen. A hidden dummy radio button in the same group lets clearView leave both visible
 * choices unselected.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class Gallop extends SimpleGuiFeature {

    SRadioButton yesSRadioButton = new SRadioButton();
    SRadioButton noSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SRadioButton dummySRadioButton = new SRadioButton();
    SLabel printAfterSLabel = new SLabel();
    STextField pagesSTextField = new STextField();
    SLabel pagesSLabel = new SLabel();
    /**
     * The limits given to the field's document are 1 and Integer.MAX_VALUE, the largest value that
     * Integer.parseInt in getStatus and updateGallopNum can return.
     */
    BTextFieldFilter filter = new BTextFieldFilter('1', 1L, 2147483647L);
    /**
     * Starts at 50 and is replaced by "CONFIG_DefaultGallopNumPages" in setView.
     */
    protected int m_defaultGallopNum = 50;
    /**
     * The count last loaded by setView or updateView; 0 means none.
     */
    protected int m_gallopNum = 0;

    public Gallop() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Gallop_options"));
        yesSRadioButton.setText(m_resourceBundle.getString("Yes"));
        yesSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
        noSRadioButton.setText(m_resourceBundle.getString("No"));
        noSRadioButton.setBounds(new Rectangle(0, 68, 250, 20));
        printAfterSLabel.setText(m_resourceBundle.getString("Print_after_"));
        printAfterSLabel.setBounds(new Rectangle(18, 48, 90, 20));
        pagesSTextField.setBounds(new Rectangle(110, 48, 45, 20));
        pagesSTextField.setDocument(filter);
         pagesSTextField.setToolTipText(m_resourceBundle.getString("Min_1"));
        pagesSLabel.setText(m_resourceBundle.getString("pages"));
        pagesSLabel.setBounds(new Rectangle(161, 48, 60, 20));
    }

    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("PipeLineMode");
        resVector.add("GallopNumPages");
        resVector.add("CONFIG_DefaultGallopNumPages");
        return resVector;
    }

    /**
     * With gallop on, two rows are added: the yes row and a "Print after" row such as "50 pages"
     * for a count of 50. With gallop off, only the no row is added. If the page count cannot be
     * read after the yes row was added, the vector keeps just that row.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            boolean value = ((Boolean) data.getCurrentValue("PipeLineMode")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Gallop"), 3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                int num = ((Integer) data.getCurrentValue("GallopNumPages")).intValue();
                ReportData reportDataNum = new ReportData(m_resourceBundle.getString("Print_after"), 0);
                String valueNum = num + " " + m_resourceBundle.getString("pages");
                reportDataNum.setValue(valueNum);
                resVector.addElement(reportDataNum);
            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        } catch (Exception ex) {
        }
        return resVector;
    }

    public String getTitle() {
        return m_resourceBundle.getString("Gallop");
    }

    /**
     * Returns 1 only when data is null, yes is selected, and the field is empty or holds a number
     * of 0 or less; any non-null data gives 0. The empty check runs first, so parseInt never sees
     * an empty string.
     */
    public int getStatus(JobData data) {
        if (data == null && yesSRadioButton.isSelected() && pagesSTextField.getText().length()==0) {
            return 1;
        } else if(data == null && yesSRadioButton.isSelected() && Integer.parseInt(pagesSTextField.getText())<=0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The page field is the only control getStatus can flag, so it is focused unconditionally.
     */
    public void setFocusNonValidItem() {
         pagesSTextField.requestFocus();
    }

    /**
     * The radio button is set before the page field because the field check reads
     * yesSRadioButton.isSelected(). ButtonGroup.setSelected fires no ActionEvent, so the yes and
     * no handlers do not run here. The default count is read last, so an earlier exception leaves
     * the old default in place.
     */
    public String setView(JobData data) {
        String res = "";
        try {
            if (data != null) {
                boolean value = ((Boolean) data.getCurrentValue("PipeLineMode")).booleanValue();
                if (value) {
                    group.setSelected(yesSRadioButton.getModel(), true);
                    res = yesSRadioButton.getText();
                } else {
                    group.setSelected(noSRadioButton.getModel(), true);
                    res = noSRadioButton.getText();
                }
                m_gallopNum = ((Integer) data.getCurrentValue("GallopNumPages")).intValue();
                if (m_gallopNum > 0 && yesSRadioButton.isSelected()) {
                    pagesSTextField.setText(Integer.toString(m_gallopNum));
                } else {
                    pagesSTextField.setText("");
                }
                m_defaultGallopNum = ((Integer) data.getCurrentValue("CONFIG_DefaultGallopNumPages")).intValue();
            }
        } catch (Exception ex) {
        }
        return res;
    }

    /**
     * Without "PipeLineMode", the label of the current choice is returned; after clearView neither
     * visible button is selected, so the no label is returned. The page field changes only when
     * "GallopNumPages" is present.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {
            if (currentValues != null && currentValues.containsKey("PipeLineMode")) {

                boolean value = ((Boolean) currentValues.get("PipeLineMode")).booleanValue();
                if (value) {
                    group.setSelected(yesSRadioButton.getModel(), true);
                    res = yesSRadioButton.getText();
                } else {
                    group.setSelected(noSRadioButton.getModel(), true);
                    res = noSRadioButton.getText();
                }
            } else if (group.isSelected(yesSRadioButton.getModel())) {
                res = yesSRadioButton.getText();
            } else {
                res = noSRadioButton.getText();
            }
            if(currentValues != null && currentValues.containsKey("GallopNumPages")) {
                m_gallopNum = ((Integer) currentValues.get("GallopNumPages")).intValue();
                if (m_gallopNum > 0 && yesSRadioButton.isSelected()) {
                    pagesSTextField.setText(Integer.toString(m_gallopNum));
                } else {
                    pagesSTextField.setText("");
                }
            }
        } catch (Exception ex) {
        }
        return res;
    }

    /**
     * The label comes from the job data alone, independent of the buttons' current state.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                boolean value = ((Boolean) data.getCurrentValue("PipeLineMode")).booleanValue();
                if (value) {
                    res = yesSRadioButton.getText();
                } else {
                    res = noSRadioButton.getText();
                }
            }
        } catch (Exception ex) {
        }
        return res;
    }

    /**
     * Selecting the hidden dummy deselects yes and no, because a ButtonGroup keeps one member
     * selected.
     */
    public void clearView() {
        group.setSelected(dummySRadioButton.getModel(), true);
        pagesSTextField.setText("");
    }

    /**
     * The default count is applied and fired only when the field is empty; if it already holds
     * text, this handler fires nothing.
     */
    void yesSRadioButton_actionPerformed(ActionEvent e) {
        if (yesSRadioButton.isSelected() && pagesSTextField.getText().length() == 0) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("PipeLineMode", new Boolean(true));
            valuesChanged.put("GallopNumPages", new Integer(m_defaultGallopNum));
            pagesSTextField.setText(Integer.toString(m_defaultGallopNum));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Choosing no sends a count of 0 and blanks the field.
     */
    void noSRadioButton_actionPerformed(ActionEvent e) {
        if (noSRadioButton.isSelected()) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("PipeLineMode", new Boolean(false));
            valuesChanged.put("GallopNumPages", new Integer(0));
            pagesSTextField.setText("");
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void pagesSTextField_actionPerformed(ActionEvent e) {
        updateGallopNum();
    }

    /**
     * Losing focus commits the field the same way Enter does.
     */
    void pagesSTextField_leave(FocusEvent e) {
        updateGallopNum();
    }

    /**
     * Typing 1 to 9 switches the choice to yes via setSelected, which fires no ActionEvent, so the
     * default-filling handler does not overwrite the typed digits. Typing 0 does not switch.
     */
    void pagesSTextField_keyTyped(KeyEvent e) {
        if (e.getKeyChar() >= '1' && e.getKeyChar() <= '9'
                && !yesSRadioButton.isSelected()) {
            yesSRadioButton.setSelected(true);
        }
    }

    /**
     * Fires only for a positive number that differs from m_gallopNum. Example: with m_gallopNum
     * 50, entering 20 sends a count of 20 with "PipeLineMode" true, while entering 50 sends
     * nothing. m_gallopNum is not changed here; only setView and updateView set it.
     */
    protected void updateGallopNum() {
        if (pagesSTextField.getText().length() > 0) {

            int value = Integer.parseInt(pagesSTextField.getText());
            if (value > 0 && value != m_gallopNum) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("GallopNumPages", new Integer(value));
                valuesChanged.put("PipeLineMode", new Boolean(true));
                if (!yesSRadioButton.isSelected()) {
                    yesSRadioButton.setSelected(true);
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    protected void setGuiTestablityNames() {
        yesSRadioButton.setName(JobProgrammingIDsDefs.yesGallopRadioButton.getID());
        noSRadioButton.setName(JobProgrammingIDsDefs.noGallopRadioButton.getID());
        pagesSTextField.setName(JobProgrammingIDsDefs.pagesGallopTextField.getID());
    }

    /**
     * Connects each control to its handler and places the controls on the panel.
     */
    private void jbInit() throws Exception {
        yesSRadioButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                yesSRadioButton_actionPerformed(e);
            }
        });
        noSRadioButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                noSRadioButton_actionPerformed(e);
            }
        });
        dummySRadioButton.setVisible(false);
        pagesSTextField.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                pagesSTextField_actionPerformed(e);
            }
        });
        pagesSTextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                pagesSTextField_leave(e);
            }
        });
        pagesSTextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent e) {
                pagesSTextField_keyTyped(e);
            }
        });
        this.add(yesSRadioButton, null);
        this.add(noSRadioButton, null);
        // The dummy must be in the group for clearView's deselection to work.
        group.add(dummySRadioButton);
        group.add(yesSRadioButton);
        group.add(noSRadioButton);
        this.add(dummySRadioButton, null);
        this.add(pagesSTextField, null);
        this.add(pagesSLabel, null);
        this.add(printAfterSLabel, null);
    }
}
