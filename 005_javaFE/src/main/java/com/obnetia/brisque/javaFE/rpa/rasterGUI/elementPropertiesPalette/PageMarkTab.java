/*
 * Edits the print marks of one or more selected elements at once in a fixed-size panel. The marks
 * can be a named mark-and-label set, or individual label options, crop, registration and grayscale
 * marks, bleed and a user label. The constructor lays out the widgets, merges the marks of every
 * element into their state and then attaches listeners; update repeats the merge with the data
 * listeners detached. Each user edit becomes a ChangeElem and is compared with the current marks.
 * Only on a real difference is the parent listener told, every non-null mark written and a
 * PlateMarkTabEvent fired to registered listeners.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import com.obnetia.brisque.common.preview.previewData.BaseMarksData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.UserPageMarkData;
import com.obnetia.brisque.common.ui.BCheckBoxList;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks.PlateMarksRMIClient;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Uses absolute positioning at a fixed 242 by 286 size, so every widget's place depends on the
 * running y cursor and the order in which jbInit builds the sections.
 */
public class PageMarkTab extends JPanel {

    /**
     * Sizes allBinarys and the BitSets and must equal the sixteen entries of the labels array in
     * addLabelsPane, whose order fixes each bit position.
     */
    private final int NUM_LABELS_OPTIONS = 16;

    /**
     * Bit of the Plate ID option, the last labels entry; changeFieldEnable gives this one entry
     * its own enable state after the whole list is set.
     */
    private final int PLATE_ID_INDEX = 15; // must  be last

    /**
     * Layout cursor: each add method places its row at y and moves y down by the row height, and
     * addBleed resets y from the crop-marks check box.
     */
    private int y = 8;

    private BCheckBoxList labelOptions = null;

    private ChangeListener labelOptionsCL = null;

    private BComboBox setsOption = null;

    private ActionListener setsOptionAL = null;

    private BCheckBox cropMarksCB = null;

    private ActionListener cropMarksAL = null;

    private BCheckBox registrationMarksCB = null;

    private ActionListener registrationMarksAL = null;

    private BCheckBox grayscaleStripCB = null;

    private ActionListener grayscaleStripAL = null;

    BUnitTextField TF_xBleed = new BUnitTextField();

    BUnitTextField TF_yBleed = new BUnitTextField();

    BTextField TF_userLabel = new BTextField();

    private PlateMarksRMIClient plateMarksRMIClient = null;

    /**
     * Package-visible because the listener classes read its length to size each ChangeElem they
     * build.
     */
    ElementData[] elemArray = null;

    /**
     * Holds the marks of each element in elemArray order, with null where the element is null;
     * every read and write skips null entries.
     */
    private BaseMarksData[] markArray = null;

    /**
     * Holds the PlateMarkTabEventListener objects notified after each applied change.
     */
    private Vector listeners = new Vector();

    /**
     * One event object is reused for every notification and created on the first fireStateChanged
     * that finds a listener.
     */
    protected transient PlateMarkTabEvent markTabEvent = null;

    private BRadioButton radio = new BRadioButton("Mark and Label Set:");

    private BRadioButton radioL = new BRadioButton("Marks and Labels:");

    private BLabel uLabel = new BLabel("User Label :");

    private BLabel bleed = new BLabel("Bleed :");

    private BLabel horLabel = new BLabel(ElementPropertiesPalette.horImageIcon);

    private BLabel verLabel = new BLabel(ElementPropertiesPalette.verImageIcon);

    /**
     * Gets an AddActionEvent with the change type before any mark is written; when null, nobody is
     * told.
     */
    private ActionListener parentListener = null;

    /**
     * Global gate that is ANDed into every enable state in changeFieldEnable.
     */
    private boolean isEnable = true;

    /**
     * elem must be non-null and non-empty because initWidgets reads index 0. Widgets must exist
     * before initWidgets reads them, and listeners are attached only after the values are loaded.
     * Any exception is printed and leaves the panel partly built.
     */
    public PageMarkTab(String serverName, ElementData[] elem) {
        try {
            this.elemArray = elem;
            markArray = new BaseMarksData[elemArray.length];
            for (int i = 0; i < elemArray.length; i++) {
                markArray[i] = (elemArray[i] != null) ? elemArray[i].getMarksData() : null;
            }
            // The client must exist before jbInit, because addSetsPane asks it for the set names;
            // without a server name the combo box gets one empty entry.
            if (this.plateMarksRMIClient == null &&
                    serverName != null && !serverName.equals("")) {
                this.plateMarksRMIClient = new PlateMarksRMIClient(serverName);
            }
            jbInit();
            initWidgets();
            createListeners();
            addDataChangeListeners();
            changeFieldEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the panel for a new selection without refetching set names. Data listeners are
     * detached while initWidgets sets values, so programmatic selections such as setSelectedItem
     * on the combo box are not taken as user edits and written back.
     */
    public void update(ElementData[] elem) {
        this.elemArray = elem;
        markArray = new BaseMarksData[elemArray.length];
        for (int i = 0; i < elemArray.length; i++) {
            markArray[i] = (elemArray[i] != null) ? elemArray[i].getMarksData() : null;
        }
        removeDataChangeListeners();
        initWidgets();
        addDataChangeListeners();
        changeFieldEnable();
    }

    public void addMarkTabListener(PlateMarkTabEventListener l) {

        listeners.addElement(l);
    }

    public void removeMarkTabListener(PlateMarkTabEventListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Clears the tab listeners and parent listener, then removes the data listeners, every action
     * listener on both radio buttons and every mouse listener on the user-label field. The bleed
     * fields go to ElementPropertiesPalette for their own listeners.
     */
    public void removeListeners() {
        listeners.removeAllElements();
        parentListener = null;
        removeDataChangeListeners();
        removeActionListeners(radio);
        removeActionListeners(radioL);
        removeMouseListeners(TF_userLabel);
        ElementPropertiesPalette.removeTextFieldListeners(TF_xBleed);
        ElementPropertiesPalette.removeTextFieldListeners(TF_yBleed);
    }

    protected void removeMouseListeners(JTextField field) {
        MouseListener[] listeners = field.getMouseListeners();
        for (int j = 0; j < listeners.length; j++) {
            field.removeMouseListener(listeners[j]);
        }
    }

    protected void removeActionListeners(AbstractButton button) {
        ActionListener[] listeners = button.getActionListeners();
        for (int j = 0; j < listeners.length; j++) {
            button.removeActionListener(listeners[j]);
        }
    }

    /**
     * Stores the gate and at once recomputes every enable state.
     */
    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        changeFieldEnable();
    }

    /**
     * The parent set here is the one fireSaveAction calls before each write.
     */
    protected void setParentListener(ActionListener listener) {
        parentListener = listener;
    }

    /**
     * Builds the sections top to bottom. The order matters because each one advances y and
     * addBleed needs cropMarksCB already created.
     */
    private void jbInit() throws Exception {
        this.setBackground(PaletteGlobals.PanelBackground);

        this.setLayout(null);
        this.setMinimumSize(new Dimension(242, 286));
        this.setMaximumSize(new Dimension(242, 286));
        this.setPreferredSize(new Dimension(242, 286));

        new BCheckBox();

        addSetsPane();
        addLabelsPane();
        addUserLabel();
        addCheckBoxes();

        // Starts the bleed row right of the check-box icon: with a 13-pixel icon, x is 12 + 13 + 5
        // = 30.
        addBleed(12 + this.cropMarksCB.getIcon().getIconWidth() + 5);
    }

    /**
     * Merges all marks into one widget state: the first element seeds each value and each later
     * non-null mark narrows it. A flag shows checked only if every non-null mark has it, and a
     * bleed axis or user label keeps its value only if all agree.
     */
    private void initWidgets() {
        int i = 0;

        // If the first element or its marks are null, every seed is false; later marks only AND
        // into it, so all boxes stay unchecked whatever the other elements hold.
        boolean allCropMarket = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isCropMarks() : false;
        boolean allGrayscale = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isGrayscale() : false;
        boolean allRegistrationMarks = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isRegistrationMarks() : false;

        // Index order here matches the labels array, so the array can go straight to
        // setOptionSelection.
        boolean allBinarys[] = new boolean[NUM_LABELS_OPTIONS];
        allBinarys[0] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isFileName() : false;
        allBinarys[1] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isTimeDate() : false;
        allBinarys[2] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isDeviceName() : false;
        allBinarys[3] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isDeviceProfile() : false;
        allBinarys[4] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isJobTicketName() : false;
        allBinarys[5] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isColorSetName() : false;
        allBinarys[6] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isCalibrationName() : false;
        allBinarys[7] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isIccProfile() : false;
        allBinarys[8] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isVersionName() : false;
        allBinarys[9] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isSepName() : false;
        allBinarys[10] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isPrintQuality() : false;
        allBinarys[11] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isColorMode() : false;
        allBinarys[12] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isToneRep() : false;
        allBinarys[13] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isScreenSetName() : false;
        allBinarys[14] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isExcurveName() : false;
        allBinarys[PLATE_ID_INDEX] = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].isPlateId() : false;

        // set names
        String setName = (elemArray[i] != null && markArray[i] != null) ?
                getSelectedSet(i) : null;
        // The dropdown name comes from the first element only, while set mode needs every non-null
        // mark to have some active set, even if the names differ.
        boolean setWasSelected = (elemArray[i] != null && markArray[i] != null) ?
                setName != null : false;

        // Bleed
        double xBleed = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].getBleed().x : 0;
        double yBleed = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].getBleed().y : 0;

        // User Label
        String userLabel = (elemArray[i] != null && markArray[i] != null) ?
                markArray[i].getUserLabel() : null;

        // Later elements with null marks are skipped, so they neither clear flags nor break
        // agreement.
        for (i = 1; i < elemArray.length; i++) {
            if (markArray[i] != null) {
                allCropMarket &= markArray[i].isCropMarks();
                allGrayscale &= markArray[i].isGrayscale();
                allRegistrationMarks &= markArray[i].isRegistrationMarks();

                allBinarys[0] &= markArray[i].isFileName();
                allBinarys[1] &= markArray[i].isTimeDate();
                allBinarys[2] &= markArray[i].isDeviceName();
                allBinarys[3] &= markArray[i].isDeviceProfile();
                allBinarys[4] &= markArray[i].isJobTicketName();
                allBinarys[5] &= markArray[i].isColorSetName();
                allBinarys[6] &= markArray[i].isCalibrationName();
                allBinarys[7] &= markArray[i].isIccProfile();
                allBinarys[8] &= markArray[i].isVersionName();
                allBinarys[9] &= markArray[i].isSepName();
                allBinarys[10] &= markArray[i].isPrintQuality();
                allBinarys[11] &= markArray[i].isColorMode();
                allBinarys[12] &= markArray[i].isToneRep();
                allBinarys[13] &= markArray[i].isScreenSetName();
                allBinarys[14] &= markArray[i].isExcurveName();
                allBinarys[PLATE_ID_INDEX] &= markArray[i].isPlateId();

                // Bleed
                if (xBleed != markArray[i].getBleed().x) {
                    // Any disagreement collapses the axis to 0: bleeds of 3.0 and 5.0 give 0,
                    // while 3.0 and 3.0 keep 3.0.
                    xBleed = 0;
                }
                if (yBleed != markArray[i].getBleed().y) {
                    yBleed = 0;
                }

                // User Label
                if (userLabel != null && !userLabel.equals(markArray[i].getUserLabel())) {
                    // Once null, from a differing or missing first label, the label stays null and
                    // the field shows empty.
                    userLabel = null;
                }

                // set names
                setWasSelected &= getSelectedSet(i) != null;
            }
        }

        cropMarksCB.setSelected(allCropMarket);
        grayscaleStripCB.setSelected(allGrayscale);
        registrationMarksCB.setSelected(allRegistrationMarks);
        labelOptions.setOptionSelection(allBinarys);

        // Blank only when the merged value is 0 and the first element is null, has no marks or is
        // a MarkData; otherwise the number is formatted, so a PageData with mixed bleeds shows its
        // formatted 0.
        String x = (xBleed == 0 && (elemArray[0] == null || markArray[0] == null ||
                elemArray[0] instanceof MarkData)) ?
                "" : ElementPropertiesPalette.convert2String(xBleed);
        ElementPropertiesPalette.showValue(TF_xBleed, x, xBleed);

        x = (yBleed == 0 && (elemArray[0] == null || markArray[0] == null ||
                elemArray[0] instanceof MarkData)) ?
                "" : ElementPropertiesPalette.convert2String(yBleed);
        ElementPropertiesPalette.showValue(TF_yBleed, x, yBleed);

        userLabel = (userLabel == null) ? "" : userLabel;
        TF_userLabel.setText(userLabel);

        // Exactly one radio ends selected; when a set was not active on every mark,
        // individual-options mode is shown.
        radio.setSelected(setWasSelected);
        radioL.setSelected(!setWasSelected);

        // The dropdown changes only in set mode, and since the data listeners are not attached at
        // this point, the choice is not written back.
        if (setWasSelected) {
            setsOption.setSelectedItem(setName);
        }
    }

    /**
     * Each listener reads the current widget value, wraps it in a ChangeElem sized to
     * elemArray.length and passes it to the matching changeValue method. They are kept in fields
     * so that add and remove work on the same instances.
     */
    private void createListeners() {
        labelOptionsCL = new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.LABEL_OPTIONS,
                        elemArray.length, labelOptions.getSelectedIndices(), NUM_LABELS_OPTIONS);
                changeValueBS(aChangeElem);

            }
        };

        setsOptionAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String setName = (String) setsOption.getSelectedItem();
                // A null selection, as from an empty combo box, is ignored rather than clearing
                // the set.
                if (setName != null) {
                    ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.SETS_OPTIONS,
                            elemArray.length, setName);
                    changeValueS(aChangeElem);
                }
            }
        };

        cropMarksAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.CROP_MARKS,
                        elemArray.length, cropMarksCB.isSelected());
                changeValueB(aChangeElem);
            }
        };

        registrationMarksAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.REGISTRATION_MARKS,
                        elemArray.length, registrationMarksCB.isSelected());
                changeValueB(aChangeElem);
            }
        };

        grayscaleStripAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.GRAYSCALE,
                        elemArray.length, grayscaleStripCB.isSelected());
                changeValueB(aChangeElem);
            }
        };
    }

    /**
     * Must stay in step with removeDataChangeListeners, because update relies on removing exactly
     * these instances.
     */
    private void addDataChangeListeners() {
        labelOptions.addChangeListener(labelOptionsCL);
        setsOption.addActionListener(setsOptionAL);
        cropMarksCB.addActionListener(cropMarksAL);
        registrationMarksCB.addActionListener(registrationMarksAL);
        grayscaleStripCB.addActionListener(grayscaleStripAL);
    }

    private void removeDataChangeListeners() {
        labelOptions.removeChangeListener(labelOptionsCL);
        setsOption.removeActionListener(setsOptionAL);
        cropMarksCB.removeActionListener(cropMarksAL);
        registrationMarksCB.removeActionListener(registrationMarksAL);
        grayscaleStripCB.removeActionListener(grayscaleStripAL);
    }

    /**
     * Builds a BitSet of each mark's current sixteen flags and compares it with the requested bits
     * for that element, stopping at the first difference. Then it tells the parent, rewrites all
     * sixteen flags on every non-null mark and fires the tab event; if every mark already matches,
     * nothing happens.
     */
    private void changeValueBS(ChangeElem aChangeElem) {
        boolean wasChanged = false;

        for (int i = 0; i < elemArray.length && !wasChanged; i++) {
            if (markArray[i] != null) {
                BitSet valueBS = new BitSet(NUM_LABELS_OPTIONS);
                if (markArray[i].isFileName()) {
                    valueBS.set(0);
                }
                if (markArray[i].isTimeDate()) {
                    valueBS.set(1);
                }
                if (markArray[i].isDeviceName()) {
                    valueBS.set(2);
                }
                if (markArray[i].isDeviceProfile()) {
                    valueBS.set(3);
                }
                if (markArray[i].isJobTicketName()) {
                    valueBS.set(4);
                }
                if (markArray[i].isColorSetName()) {
                    valueBS.set(5);
                }
                if (markArray[i].isCalibrationName()) {
                    valueBS.set(6);
                }
                if (markArray[i].isIccProfile()) {
                    valueBS.set(7);
                }
                if (markArray[i].isVersionName()) {
                    valueBS.set(8);
                }
                if (markArray[i].isSepName()) {
                    valueBS.set(9);
                }
                if (markArray[i].isPrintQuality()) {
                    valueBS.set(10);
                }
                if (markArray[i].isColorMode()) {
                    valueBS.set(11);
                }
                if (markArray[i].isToneRep()) {
                    valueBS.set(12);
                }
                if (markArray[i].isScreenSetName()) {
                    valueBS.set(13);
                }
                if (markArray[i].isExcurveName()) {
                    valueBS.set(14);
                }
                if (markArray[i].isPlateId()) {
                    valueBS.set(PLATE_ID_INDEX);
                }

                if (!aChangeElem.valueBS[i].equals(valueBS)) {
                    wasChanged = true;
                }
            }
        }

        if (wasChanged) {
            // The parent is called while the marks still hold their old values.
            fireSaveAction(aChangeElem.type);
            for (int i = 0; i < elemArray.length; i++) {
                if (markArray[i] != null) {
                    markArray[i].setFileName(aChangeElem.valueBS[i].get(0));
                    markArray[i].setTimeDate(aChangeElem.valueBS[i].get(1));
                    markArray[i].setDeviceName(aChangeElem.valueBS[i].get(2));
                    markArray[i].setDeviceProfile(aChangeElem.valueBS[i].get(3));
                    markArray[i].setJobTicketName(aChangeElem.valueBS[i].get(4));
                    markArray[i].setColorSetName(aChangeElem.valueBS[i].get(5));
                    markArray[i].setCalibrationName(aChangeElem.valueBS[i].get(6));
                    markArray[i].setIccProfile(aChangeElem.valueBS[i].get(7));
                    markArray[i].setVersionName(aChangeElem.valueBS[i].get(8));
                    markArray[i].setSepName(aChangeElem.valueBS[i].get(9));
                    markArray[i].setPrintQuality(aChangeElem.valueBS[i].get(10));
                    markArray[i].setColorMode(aChangeElem.valueBS[i].get(11));
                    markArray[i].setToneRep(aChangeElem.valueBS[i].get(12));
                    markArray[i].setScreenSetName(aChangeElem.valueBS[i].get(13));
                    markArray[i].setExcurveName(aChangeElem.valueBS[i].get(14));
                    markArray[i].setPlateId(aChangeElem.valueBS[i].get(PLATE_ID_INDEX));
                    markArray[i].setVersion(5);
                }
            }
            fireStateChanged();
        }
    }

    /**
     * Runs the same detect-then-write pattern for the one boolean mark chosen by type. Any
     * non-null mark whose flag differs from its requested value triggers a write of that flag on
     * every non-null mark; an unknown type never counts as changed and returns early.
     */
    private void changeValueB(ChangeElem aChangeElem) {
        boolean wasChanged = false;
        int type = aChangeElem.type;

        for (int i = 0; i < elemArray.length && !wasChanged; i++) {
            if (markArray[i] != null) {
                if (type == ElementPropertiesPalette.CROP_MARKS &&
                        aChangeElem.valueB[i] != markArray[i].isCropMarks()) {
                    wasChanged = true;
                } else if (type == ElementPropertiesPalette.REGISTRATION_MARKS &&
                        aChangeElem.valueB[i] != markArray[i].isRegistrationMarks()) {
                    wasChanged = true;
                } else if (type == ElementPropertiesPalette.GRAYSCALE &&
                        aChangeElem.valueB[i] != markArray[i].isGrayscale()) {
                    wasChanged = true;
                }
            }
        }

        if (!wasChanged) {
            return;
        }

        fireSaveAction(aChangeElem.type);
        if (type == ElementPropertiesPalette.CROP_MARKS) {
            for (int i = 0; i < elemArray.length; i++) {
                if (markArray[i] != null) {
                    markArray[i].setCropMarks(aChangeElem.valueB[i]);
                }
            }
        } else if (type == ElementPropertiesPalette.REGISTRATION_MARKS) {
            for (int i = 0; i < elemArray.length; i++) {
                if (markArray[i] != null) {
                    markArray[i].setRegistrationMarks(aChangeElem.valueB[i]);
                }
            }
        } else if (type == ElementPropertiesPalette.GRAYSCALE) {
            for (int i = 0; i < elemArray.length; i++) {
                if (markArray[i] != null) {
                    markArray[i].setGrayscale(aChangeElem.valueB[i]);
                }
            }
        }
        fireStateChanged();
    }

    /**
     * USER_LABEL compares each mark's label null-safely, and SETS_OPTIONS asks isSetWasSelected
     * whether the requested set is already active. Package-visible so the user-label listeners can
     * commit text on mouse exit, focus loss and Enter.
     */
    final void changeValueS(ChangeElem aChangeElem) {
        boolean wasChanged = false;
        int type = aChangeElem.type;

        for (int i = 0; i < elemArray.length && !wasChanged; i++) {
            if (markArray[i] != null) {
                // A mark with no user label yet counts as changed unless the new label is also
                // null.
                if (type == ElementPropertiesPalette.USER_LABEL &&
                        !(markArray[i].getUserLabel() == null ? aChangeElem.valueS[i] == null
                        : markArray[i].getUserLabel().equals(aChangeElem.valueS[i]))) {
                    wasChanged = true;
                } else if (type == ElementPropertiesPalette.SETS_OPTIONS &&
                        !isSetWasSelected(i, aChangeElem.valueS[i])) {
                    // A null set name never equals a type, so choosing the options radio counts as
                    // a change whenever any mark exists.
                    wasChanged = true;
                }
            }
        }

        if (wasChanged) {
            fireSaveAction(type);
            if (type == ElementPropertiesPalette.USER_LABEL) {
                for (int i = 0; i < elemArray.length; i++) {
                    if (markArray[i] != null) {
                        markArray[i].getUserLabel();
                        markArray[i].setUserLabel(aChangeElem.valueS[i]);
                        markArray[i].setVersion(5);
                    }
                }
            } else if (type == ElementPropertiesPalette.SETS_OPTIONS) {
                for (int i = 0; i < elemArray.length; i++) {
                    if (markArray[i] != null) {
                        // With a null name this deactivates every set of the mark and adds none.
                        setSelectedSet(i, aChangeElem.valueS[i]);
                    }
                }
            }
            fireStateChanged();
        }
    }

    /**
     * Every change method calls this just before writing marks; with no parent listener it does
     * nothing.
     */
    protected void fireSaveAction(int type) {
        if (parentListener != null) {
            parentListener.actionPerformed(new AddActionEvent(this, type));
        }
    }

    /**
     * Returns the active flag of the first user mark whose type equals setName, and false when
     * none matches, including for a null setName.
     */
    private boolean isSetWasSelected(int index, String setName) {
        Vector userMarks = markArray[index].getUserMarks();
        for (int i = 0; i < userMarks.size(); i++) {
            UserPageMarkData aData = (UserPageMarkData) userMarks.get(i);
            if (aData.getType().equals(setName)) {
                return aData.isActive();
            }
        }
        return false;
    }

    /**
     * Returns the type of the first active user mark, or null when none is active; initWidgets
     * uses this to choose set mode.
     */
    private String getSelectedSet(int index) {
        Vector userMarks = markArray[index].getUserMarks();
        for (int i = 0; i < userMarks.size(); i++) {
            UserPageMarkData aData = (UserPageMarkData) userMarks.get(i);
            if (aData.isActive()) {
                return aData.getType();
            }
        }
        return null;
    }

    /**
     * Activates entries whose type matches setName and deactivates all others; if nothing matched,
     * it appends a new active entry of that type. With a null name every entry ends inactive and
     * nothing is added, and entries that share the name all become active.
     */
    private void setSelectedSet(int index, String setName) {
        boolean wasSelected = false;
        Vector userMarks = markArray[index].getUserMarks();
        for (int i = 0; i < userMarks.size(); i++) {
            UserPageMarkData aData = (UserPageMarkData) userMarks.get(i);
            if (setName != null && aData.getType().equals(setName)) {
                aData.setActive(true);
                wasSelected = true;
            } else {
                aData.setActive(false);
            }
        }
        if (setName != null && !wasSelected) {
            UserPageMarkData aData = new UserPageMarkData();
            aData.setActive(true);
            aData.setType(setName);
            markArray[index].addUserMark(aData);
        }
    }

    /**
     * Ignores empty text, so leaving a blank bleed field, as shown for mixed or unset values, does
     * not write 0 to every mark. Package-visible for the bleed listeners, which pass the field's
     * getMm value.
     */
    final void checkAndChangeValueD(String text, double x, int type) {
        if (text.length() != 0) {
            ChangeElem aChangeElem = new ChangeElem(type, elemArray.length, x);
            changeValueD(aChangeElem);
        }
    }

    /**
     * Runs the same detect-then-write pattern for one bleed axis; values are compared with
     * ElementPropertiesPalette.theSame rather than ==.
     */
    private void changeValueD(ChangeElem aChangeElem) {

        boolean wasChanged = false;
        int i;
        int type = aChangeElem.type;

        for (i = 0; i < elemArray.length && !wasChanged; i++) {
            if (markArray[i] != null) {
                if (type == ElementPropertiesPalette.X_BLEED &&
                        !ElementPropertiesPalette.theSame(aChangeElem.valueD[i],
                        markArray[i].getBleed().x)) {
                    wasChanged = true;
                } else if (type == ElementPropertiesPalette.Y_BLEED &&
                        !ElementPropertiesPalette.theSame(aChangeElem.valueD[i],
                        markArray[i].getBleed().y)) {
                    wasChanged = true;
                }
            }
        }

        if (wasChanged) {
            fireSaveAction(aChangeElem.type);
            if (type == ElementPropertiesPalette.X_BLEED ||
                    type == ElementPropertiesPalette.Y_BLEED) {
                for (i = 0; i < elemArray.length; i++) {
                    if (markArray[i] != null) {
                        PointD bleed = markArray[i].getBleed();
                        // Copies both axes so only the edited one changes: a bleed of (3, 4) given
                        // an X_BLEED of 5 becomes (5, 4).
                        double y[] = new double[]{bleed.x, bleed.y};
                        if (type == ElementPropertiesPalette.X_BLEED) {
                            y[0] = aChangeElem.valueD[i];
                        } else {
                            y[1] = aChangeElem.valueD[i];
                        }
                        markArray[i].setBleed(y);
                    }
                }
            }
            fireStateChanged();
        }
    }
    /**
     * Notifies each registered listener with the shared event; with no listeners no event object
     * is created.
     */
    private void fireStateChanged() {
        int size = listeners.size();
        if (size > 0) {
            if (markTabEvent == null) {
                markTabEvent = new PlateMarkTabEvent(this);
            }
            for (int i = 0; i < listeners.size(); i++) {
                ((PlateMarkTabEventListener) listeners.elementAt(i)).
                        actionPerformed(markTabEvent);
            }
        }
    }

    /**
     * Fills the combo box from the remote client, or with a single empty name without one. The
     * initial radio choice here is later replaced by initWidgets; without a client the length is
     * 1, so the set radio starts selected.
     */
    private void addSetsPane() {

        String[] setNames = {""};
        if (plateMarksRMIClient != null) {
            setNames = plateMarksRMIClient.getElementMarkSets(true);
        }

        setsOption = new BComboBox(setNames);

        radio.setSelected(setNames.length > 0);
        radioL.setSelected(setNames.length == 0);

        // Selecting the set radio clears the options radio, recomputes enables and applies the set
        // now shown. A click that deselects it just reselects it, so it can only be left by
        // choosing the other radio.
        radio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (radio.isSelected()) {
                    radioL.setSelected(!radio.isSelected());
                    changeFieldEnable();

                    String setName = (String) setsOption.getSelectedItem();
                    if (setName != null) {
                        ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.SETS_OPTIONS,
                                elemArray.length, setName);
                        changeValueS(aChangeElem);
                    }
                } else {
                    radio.setSelected(true);
                }
            }
        });
        // Each row goes at y and y grows by its height: the radio at 8, the combo at 25, and the
        // next section at 25 + 17 + 3 = 45.
        radio.setBounds(12, y, 218, 17);
        this.add(radio);

        y += radio.getHeight();
        setsOption.setBounds(22, y, 144, 17);
        this.add(setsOption);

        y += setsOption.getHeight() + 3;
    }

    private void addLabelsPane() {

        String[] labels = {
            "File Name",
            "Date & Time",
            "Device Name",
            "Device Settings Name",
            "Job Ticket Name",
            "Color Set Name",
            "Calibration Name & Date",
            "ICC Profile Name",
            "Version Name",
            "Separation Name",
            "Print Quality",
            "Color Mode",
            "Tone Rep Curve Name",
            "Screen Set Name",
            "Excurve Name",
            "Plate ID"
        };
        // Label order fixes the bit index of each option used by initWidgets and changeValueBS.
        labelOptions = new BCheckBoxList(labels, false);
        JScrollPane scroll = new JScrollPane(labelOptions);
        // The scroll pane's enable state is set only here; changeFieldEnable never updates it.
        scroll.setEnabled(elemArray[0] != null && markArray[0] != null && isEnable);

        radioL.setBounds(12, y, 218, 17);
        // Selecting the options radio clears the set radio and sends a null set name, which
        // deactivates every set on all marks. A click that deselects it just reselects it.
        radioL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (radioL.isSelected()) {
                    radio.setSelected(!radioL.isSelected());
                    changeFieldEnable();
                    ChangeElem aChangeElem = new ChangeElem(ElementPropertiesPalette.SETS_OPTIONS,
                            elemArray.length, (String) null);
                    changeValueS(aChangeElem);
                } else {
                    radioL.setSelected(true);
                }
            }
        });
        this.add(radioL);
        y += radioL.getHeight();

        // Indents the list to x 22 under the radio and makes it 95 pixels tall, so with the radio
        // at 45 the next section starts at 157.
        int ww = 22;
        scroll.setBounds(ww, y, 218 - ww, 95);
        this.add(scroll);
        y += 95;
    }

    /**
     * Places the user-label row at y 163 and commits its text through changeValueS on mouse exit,
     * focus loss or Enter, using three listener classes.
     */
    private void addUserLabel() {
        y += 6;
        int ww = 22;
        this.uLabel.setBounds(ww, y, 64, 17);
        this.add(uLabel);
        ww += uLabel.getWidth();
        BTextFieldFilter text = new BTextFieldFilter('0');
        TF_userLabel.setDocument(text);
        TF_userLabel.setBounds(ww, y, 218 - ww, 17);
        TF_userLabel.addMouseListener(new UserLabelMouseListener(this));
        TF_userLabel.addFocusListener(new UserLabelFocusListener(this));
        TF_userLabel.addKeyListener(new UserLabelKeyListener(this));
        this.add(TF_userLabel);

        y += 23;
    }

    /**
     * Places crop marks at y 192, registration at 238 and grayscale at 261; it does not advance y,
     * since addBleed sets it itself.
     */
    private void addCheckBoxes() {
        y += 6;
        int _y = y;
        int x = 12;
        cropMarksCB = new BCheckBox("Crop Marks");
        cropMarksCB.setBounds(x, _y, 218, 17);
        this.add(cropMarksCB);

        // Skips two rows so that the bleed row from addBleed fits between crop and registration
        // marks.
        _y += 23 * 2;
        registrationMarksCB = new BCheckBox("Registration Marks");
        registrationMarksCB.setBounds(cropMarksCB.getX(), _y, 218, 17);
        this.add(registrationMarksCB);

        _y += 23;
        grayscaleStripCB = new BCheckBox("Grayscale Strip");
        grayscaleStripCB.setBounds(registrationMarksCB.getX(), _y, 218, 17);
        this.add(grayscaleStripCB);
    }

    private void addBleed(int x) {
        // Crop box bottom plus 6 puts the row at 192 + 17 + 6 = 215; each bleed field commits on
        // focus loss or Enter.
        y = cropMarksCB.getY() + cropMarksCB.getHeight() + 6;
        bleed.setBounds(x, y, 35, 17);
        this.add(bleed);

        x += bleed.getWidth() + 2;
        getClass().getClassLoader();
        horLabel.setBounds(x, y, 10, 17);
        this.add(horLabel);

        x += horLabel.getWidth() + 2;
        TF_xBleed.setBounds(x, y, 63, 17);
        ElementPropertiesPalette.initField(TF_xBleed);
        TF_xBleed.addFocusListener(new XBleedFocusListener(this));
        TF_xBleed.addKeyListener(new XBleedKeyListener(this));

        this.add(TF_xBleed);

        x += TF_xBleed.getWidth() + 6;

        verLabel.setBounds(x, y, 10, 17);
        this.add(verLabel);

        x += verLabel.getWidth() + 2;
        TF_yBleed.setBounds(x, y, 63, 17);
        ElementPropertiesPalette.initField(TF_yBleed);
        TF_yBleed.addFocusListener(new YBleedFocusListener(this));
        TF_yBleed.addKeyListener(new YBleedKeyListener(this));
        this.add(TF_yBleed);
        y += 17;
    }

    /**
     * isSelect is true when the set radio is off: individual controls are enabled only then and
     * the combo only otherwise. All also need the first element and its marks non-null and
     * isEnable, and crop, registration, grayscale and bleed further need the first element to be a
     * PageData.
     */
    private void changeFieldEnable() {
        boolean isSelect = !radio.isSelected();

        if (setsOption != null) {
            setsOption.setEnabled(!isSelect &&
                    elemArray[0] != null && markArray[0] != null && isEnable);
        }
        labelOptions.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable);

        cropMarksCB.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable &&
                elemArray[0] instanceof PageData);

        registrationMarksCB.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable &&
                elemArray[0] instanceof PageData);

        grayscaleStripCB.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable &&
                elemArray[0] instanceof PageData);


        TF_xBleed.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable &&
                elemArray[0] instanceof PageData);
        TF_yBleed.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable &&
                elemArray[0] instanceof PageData);

        TF_userLabel.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable);
        uLabel.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable);
        bleed.setEnabled(isSelect &&
                elemArray[0] != null && markArray[0] != null && isEnable &&
                elemArray[0] instanceof PageData);

        horLabel.setEnabled(isSelect && elemArray[0] != null && markArray[0] != null && isEnable);
        verLabel.setEnabled(isSelect && elemArray[0] != null && markArray[0] != null && isEnable);
        // The set radio also needs a PageData while the options radio does not, so other element
        // types can use only individual options.
        radio.setEnabled(isEnable && elemArray[0] != null && markArray[0] != null &&
                elemArray[0] instanceof PageData);
        radioL.setEnabled(isEnable && elemArray[0] != null && markArray[0] != null);

        // Comes after the whole-list call so that it overrides only the Plate ID entry.
        labelOptions.setEnabled(PLATE_ID_INDEX, isSelect && elemArray[0] != null &&
                markArray[0] != null && isEnable && markArray[0] instanceof MarkData);

    }
    /**
     * Opens a frame with two elements built in place and exits when the window closes.
     */
    public static void main(String[] args) {
        try {
            ElementData data1 = new ElementData();
            data1.setAlignToWind(new String("BC"));
            data1.setOrgSize(new double[]{1.2, 1.2});
            data1.setCrop(new double[]{123.82351, 345.93870});
            ElementData data2 = new ElementData();
            data2.setAlignToWind(new String("BC"));
            data2.setOrgSize(new double[]{1.4, 1.2});
            data2.setCrop(new double[]{646.934876, 345.93870});
            ElementData[] elem = new ElementData[]{data1, data2};
            JFrame frame = new JFrame("Test Frame");
            PageMarkTab ww = new PageMarkTab("syslab", elem);
            frame.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent evt) {
                    System.exit(0);
                }
            });
            frame.getContentPane().add(ww);
            frame.setVisible(true);
            frame.pack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
