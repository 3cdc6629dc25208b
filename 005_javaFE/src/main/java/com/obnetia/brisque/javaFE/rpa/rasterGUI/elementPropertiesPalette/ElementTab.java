/*
 * Shows and edits the placement properties shared by an array of selected ElementData (position,
 * crop size, offset, alignment anchor and rotation) in a fixed-layout Swing panel, and writes
 * edits back to those elements. initWidgets reduces the selection to one displayed value per
 * field, using D_DEF where elements differ. Text fields commit through checkAndChangeValueD on
 * focus loss or Enter, the combo boxes through rotateAL and relativeToAL, and the arrow panel
 * through spinListener, which call changeValueD or changeValueS. Those two skip edits that change
 * nothing, notify the parent listener before modifying elements (fireSaveAction) and the
 * registered ElementTabEventListeners afterwards (fireStateChanged). Grouped elements are
 * positioned by their group's union rectangle from getGroupsEncRec, and unassigned elements that
 * receive a position are added to the layout and collected in movedFromUnassignElems.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.ui.BNavArrowsPanel;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * As a PlateMarkTabEventListener, it reloads its widgets from the same layout and selection
 * whenever such an event arrives, and it empties the list of elements moved from unassigned.
 */
public class ElementTab extends JPanel implements PlateMarkTabEventListener {

    /**
     * Sentinel meaning no single value. initWidgets stores it when nothing is selected or the
     * elements disagree, and shows an empty field or label for it. addPage gives the unassigned
     * copy this location, and changeValueD treats an element as placed only when neither
     * coordinate equals it. It is compared with == and !=, so it must be assigned exactly, not
     * computed.
     */
    private final double D_DEF = -1E07; //marks an unassigned or mixed value

    /**
     * Read-only display of the original size shared by the selection. initWidgets writes it in mm
     * or inches with a unit suffix, or leaves it empty when the sizes differ.
     */
    private BLabel elemWidthValue = new BLabel();
    private BLabel elemHeightValue = new BLabel();

    /**
     * Package-visible editable fields. Each commits through checkAndChangeValueD on focus loss or
     * Enter, and the arrow panel's listener also rewrites the position pair.
     */
    BUnitTextField TF_xPosition = new BUnitTextField();
    BUnitTextField TF_yPosition = new BUnitTextField();

    /**
     * Crop size fields. When an element rejects a value in setCrop, changeValueD beeps and reloads
     * these fields from the elements.
     */
    BUnitTextField TF_xCrop = new BUnitTextField();
    BUnitTextField TF_yCrop = new BUnitTextField();

    /**
     * Offset fields, handled like the crop fields but through setOffset.
     */
    BUnitTextField TF_xOffset = new BUnitTextField();
    BUnitTextField TF_yOffset = new BUnitTextField();

    /**
     * The index order here is a contract with convert2AlignEnum and convertFromAlignEnum. Index 3
     * is Center-Center and maps to "CC", and 4 and 5 map to "CL" and "CR". Reordering the entries
     * means changing both switches.
     */
    private String[] relativeToListOptions = {"Top-Left",
                                              "Top-Center",
                                              "Top-Right",
                                              "Center-Center",
                                              "Center-Left",
                                              "Center-Right",
                                              "Bottom-Left",
                                              "Bottom-Center",
                                              "Bottom-Right"};
    private BComboBox relativeToCB = new BComboBox(relativeToListOptions);
    /**
     * Indices 0 to 3 map to 0, 90, 180 and 270 degrees in convert2RotateEnum, and back again in
     * convertFromRotateEnum.
     */
    private String[] rotateOptions = {"0'",
                                      "90'",
                                      "180'",
                                      "270'"};
    private BComboBox rotateCB = new BComboBox(rotateOptions);
    /**
     * Arrow panel that moves the selection. Its listener reads getDirection() as 'u', 'd', 'l' or
     * 'r', and uses getDoubleValue() as the step, which jbInit sets to 10.0.
     */
    private BNavArrowsPanel bSpinButton = new BNavArrowsPanel(1.0, 400.0);

    /**
     * Scale for truncating arrow-moved positions to five decimals: 12.3456789 becomes
     * (int)(1234567.89 + 0.0001) = 1234567, which is 12.34567. The added 1e-4 stops a product that
     * floating-point error leaves just below an integer, such as 200000.99999999997, from
     * truncating to one less.
     */
    private final double precisionD = 100000.0;

    /**
     * Current selection. A null first entry means nothing is selected, and initWidgets,
     * changeFieldEnable and updateView test for that only at index 0. Its indices run parallel to
     * ElementPropertiesPalette.unassignElem, which initWidgets fills and changeValueD clears.
     */
    private ElementData[] elemArray = null; //visual elements array
    /**
     * ElementTabEventListener instances, notified in insertion order by fireStateChanged after
     * each applied change.
     */
    private Vector listeners = new Vector(); //ElementTabEventListener's
    /**
     * The combo listeners are kept in fields so they can be detached while initWidgets sets the
     * combo selections. This happens in update, in removeListeners and in the reload after a
     * rejected value; without it, those selections would be applied as user edits.
     */
    private ActionListener rotateAL = null;
    private ActionListener relativeToAL = null;
    /**
     * Reused by fireStateChanged: it is created on the first notification, and later notifications
     * only change its type.
     */
    protected transient ElementTabEvent elementTabEvent = null;
    /**
     * Receives an AddActionEvent from fireSaveAction before any element is modified; null turns
     * that notification off.
     */
    private ActionListener parentListener = null;
    /**
     * Layout being edited. initWidgets asks it which selected elements it contains. Pages placed
     * from unassigned are added to it, together with an ActionData listing the placement.
     */
    private LayoutData layoutData = null;
    /**
     * Elements placed from unassigned since the last update: the new page clones from addPage and
     * the marks themselves from addMark. getAllSelectedElems returns this same Vector, and update
     * empties it.
     */
    private Vector movedFromUnassignElems = new Vector(); //elements moved from unassigned
    /**
     * Global enable switch; changeFieldEnable combines it with whether a selection exists.
     */
    private boolean isEnable = true;

    private BLabel elemSizeLabel = new BLabel("Element Size:");
    private BLabel elemPositionLabel = new BLabel("Position:");
    private BLabel cropSizeLabel = new BLabel("Crop Size:");
    private BLabel cropOffsetLabel = new BLabel("Offset:");
    private BLabel relativeTo = new BLabel("Relative To:");
    private BLabel rotate = new BLabel("Rotate:");
    private BLabel move = new BLabel("Move:");

    //Labels to define widgets with H/W or V/W
    private BLabel elemWidthLabel = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel elemHightLabel = new BLabel(ElementPropertiesPalette.verImageIcon);
    private BLabel elemXLabel = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel elemYLabel = new BLabel(ElementPropertiesPalette.verImageIcon);
    private BLabel cropWidthLabel = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel cropHightLabel = new BLabel(ElementPropertiesPalette.verImageIcon);
    private BLabel cropXLabel = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel cropYLabel = new BLabel(ElementPropertiesPalette.verImageIcon);

    //enable position values by flags and not by textField state
    private boolean isPositionXEnable;
    /**
     * initWidgets sets both flags to true before enabling the position fields. changeFieldEnable
     * runs right after and decides the fields' final state from the selection and isEnable.
     */
    private boolean isPositionYEnable;

    /**
     * Kept so removeListeners can detach it from bSpinButton.
     */
    private ActionListener spinListener = null;

//==============================================================================
//Constructor
//==============================================================================
    public ElementTab(LayoutData layoutData,
                      ElementData[] elemArray) {
        // Construction errors are printed, not thrown, so a failed constructor can still return a
        // partly built panel.
        try {
            this.layoutData = layoutData;
            this.elemArray = elemArray;
            // jbInit must come first because initWidgets writes into the widgets it lays out.
            // initWidgets runs before rotateAL and relativeToAL exist, so the combo selections it
            // sets trigger no edit.
            jbInit();
            initWidgets();

            //values change listeners
            rotateAL = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Each rotate selection builds a change for the whole selection using the
                    // chosen degrees. changeValueD discards it when no element would change.
                    ChangeElem changeElem = new ChangeElem(ElementPropertiesPalette.ROTATE, ElementTab.this.elemArray.length, convert2RotateEnum());
                    changeValueD(changeElem);
                }
            };

            relativeToAL = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Alignment edits carry a two-letter code and go through changeValueS, the
                    // string counterpart of changeValueD.
                    ChangeElem changeElem = new ChangeElem(ElementPropertiesPalette.RELATIVE_TO, ElementTab.this.elemArray.length, convert2AlignEnum());
                    changeValueS(changeElem);
                }
            };

            // Attached last, once the combos already show the selection's values.
            addDataChangeListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//==============================================================================
//Public methods
//==============================================================================

    public void updateView(){
        // Scans the step data of the selection for an element with more than one copy in x or y,
        // and the loop stops at the first one found. For example, copies of (1,1) then (2,1) leave
        // xCopies at 2. An empty selection counts as a single copy.
        int xCopies = elemArray[0] == null ? 1 : elemArray[0].getStepData().getNumCopies().x;
        int yCopies = elemArray[0] == null ? 1 : elemArray[0].getStepData().getNumCopies().y;

        for (int i = 1; i < elemArray.length && xCopies == 1 && yCopies == 1; i++) {
            xCopies = elemArray[i].getStepData().getNumCopies().x;
            yCopies = elemArray[i].getStepData().getNumCopies().y;
        }

        //rotate not enable in nup
        rotateCB.setEnabled(xCopies == 1 && yCopies == 1 && isEnable);

    }


    /**
     * Replaces the data and refreshes the widgets with the combo listeners detached, so showing a
     * new selection does not apply its values back as an edit. The moved-from-unassigned list is
     * cleared because it belongs to the previous selection.
     */
    public void update(LayoutData layout, ElementData[] elemArray) {
        this.layoutData = layout;
        this.elemArray = elemArray;
        removeDataChangeListeners();
        initWidgets();
        addDataChangeListeners();
        movedFromUnassignElems.removeAllElements();
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice; each removal call
     * drops one occurrence.
     */
    public void addChangeElementTabListener(ElementTabEventListener listener) {
        listeners.addElement(listener);
    }

    public void removeChangeElementTabListener(ElementTabEventListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Detaches what this tab installed: its own subscribers, the parent listener, the text fields'
     * listeners (through ElementPropertiesPalette), the arrow panel listener and the combo
     * listeners.
     */
    public void removeListeners(){
        listeners.removeAllElements();
        parentListener = null;
        ElementPropertiesPalette.removeTextFieldListeners(TF_xPosition);
        ElementPropertiesPalette.removeTextFieldListeners(TF_yPosition);
        ElementPropertiesPalette.removeTextFieldListeners(TF_xCrop);
        ElementPropertiesPalette.removeTextFieldListeners(TF_yCrop);
        ElementPropertiesPalette.removeTextFieldListeners(TF_xOffset);
        ElementPropertiesPalette.removeTextFieldListeners(TF_yOffset);
        bSpinButton.removeActionListener(spinListener);
        removeDataChangeListeners();
    }

    /**
     * Returns the live list, not a copy, so a later update clears what the caller holds.
     */
    public Vector getAllSelectedElems(){
        return movedFromUnassignElems;
    }

    /**
     * Stores the flag and re-applies the enable states at once; it does not reload values.
     */
    public void setEnable(boolean b){
        isEnable = b;
        changeFieldEnable();
    }

    /**
     * fireSaveAction uses this listener; passing null turns that notification off.
     */
    protected void setParentListener(ActionListener al){
        parentListener = al;
    }

//==============================================================================
//Widgets visualization & definition
//==============================================================================

    private void jbInit() throws Exception {
        // A fixed 242 by 286 size goes with the null layout below: each child is positioned by
        // setBounds in absolute pixel coordinates.
        setMinimumSize(new Dimension(242, 286));
        setMaximumSize(new Dimension(242, 286));
        setPreferredSize(new Dimension(242, 286));
        setBackground(PaletteGlobals.PanelBackground);

        setLayout(null);

        // The layout is built row by row, and each coordinate adds up the sizes of widgets already
        // placed, so the setBounds calls must stay in this order. Rows land at y = 8, 28, 72, 92,
        // 112, 156 and 200. Columns sit at x = 12 for the label, 78 for the icon, 90 for the
        // field, 155 for the second icon and 167 for the second field, which ends at 230.
        int startWidth = 12;
        int startHeight = 8;
        int extra = 2; //extra small horizontal gab between elements
        int heightExtra = 3; //extra small vertical gab between elements
        int groupDistance = 12; //vertical gab between elements

//==============================================================================
// EL. SIZE
//==============================================================================
        elemSizeLabel.setBounds(startWidth,
                                startHeight,
                                64,
                                17);
        elemSizeLabel.getFont();
        this.add(elemSizeLabel);

//==============================================================================
// EL. SIZE   Width
//==============================================================================
        elemWidthLabel.setBounds(startWidth + elemSizeLabel.getWidth() + extra,
                                 startHeight,
                                 10,
                                 17);
        this.add(elemWidthLabel);

//==============================================================================
// EL. SIZE   Value
//==============================================================================
        elemWidthValue.setBounds(startWidth + elemSizeLabel.getWidth() + extra +
                                 elemWidthLabel.getWidth() + extra,
                                 startHeight,
                                 63,
                                 17);
        this.add(elemWidthValue);

//==============================================================================
// EL. SIZE   Height
//==============================================================================
        elemHightLabel.setBounds(startWidth + elemSizeLabel.getWidth() + extra +
                                     elemWidthLabel.getWidth() + extra + elemWidthValue.getWidth() +
                                     extra,
                                 startHeight,
                                 10,
                                 17);
        this.add(elemHightLabel);

//==============================================================================
// EL. SIZE   Value   Height
//==============================================================================
        elemHeightValue.setBounds(startWidth + elemSizeLabel.getWidth() + extra +
                                      elemWidthLabel.getWidth() + extra + elemWidthValue.getWidth() + extra + elemHightLabel.getWidth() + extra,
                                  startHeight,
                                  63,
                                  17);
        this.add(elemHeightValue);

//==============================================================================
// PLACEMENT
//==============================================================================
        elemPositionLabel.setBounds(startWidth,
                                    startHeight + elemSizeLabel.getHeight() + heightExtra,
                                    64,
                                    17);
        this.add(elemPositionLabel);

//==============================================================================
// PLACEMENT   X
//==============================================================================
        elemXLabel.setBounds(startWidth + elemPositionLabel.getWidth() + extra,
                             startHeight + elemSizeLabel.getHeight() + heightExtra,
                             10,
                             17);
        this.add(elemXLabel);

        TF_xPosition.setBounds(startWidth + elemPositionLabel.getWidth() + extra +
                               elemXLabel.getWidth() + extra,
                               startHeight + elemSizeLabel.getHeight() + heightExtra,
                               63,
                               17);
        ElementPropertiesPalette.initField(TF_xPosition);
        // Each editable field commits through checkAndChangeValueD both when it loses focus and
        // when Enter is pressed. Pressing Enter and then leaving the field submits the same value
        // twice; the second call goes through changeValueD's comparison, which drops it when the
        // elements already hold that value.
        TF_xPosition.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                checkAndChangeValueD(TF_xPosition, ElementPropertiesPalette.X_POS);
            }
        });
        TF_xPosition.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    checkAndChangeValueD(TF_xPosition, ElementPropertiesPalette.X_POS);
                }
            }
        });
        this.add(TF_xPosition);

//==============================================================================
// PLACEMENT   Y
//==============================================================================
        elemYLabel.setBounds(startWidth + elemPositionLabel.getWidth() + extra +
                             elemXLabel.getWidth() + extra + TF_xPosition.getWidth() + extra,
                             startHeight + elemSizeLabel.getHeight() + heightExtra,
                             10,
                             17);
        this.add(elemYLabel);

        TF_yPosition.setBounds(startWidth + elemPositionLabel.getWidth() + extra + elemXLabel.getWidth() + extra +
                               elemYLabel.getWidth() + extra + TF_xPosition.getWidth() + extra,
                               startHeight + elemSizeLabel.getHeight() + heightExtra,
                               63,
                               17);
        ElementPropertiesPalette.initField(TF_yPosition);
        TF_yPosition.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                checkAndChangeValueD(TF_yPosition, ElementPropertiesPalette.Y_POS);
            }
        });
        TF_yPosition.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    checkAndChangeValueD(TF_yPosition, ElementPropertiesPalette.Y_POS);
                }
            }
        });
        this.add(TF_yPosition);

//==============================================================================
// separator
//==============================================================================
        BHorizontalSeparator seperator1 = new BHorizontalSeparator();
        // Full-width separator, 218 pixels from x = 12 to 230, at y = 57 between the position row
        // and the crop rows.
        seperator1.setBounds(startWidth,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance,
                             218,
                             3);
        this.add(seperator1);

//==============================================================================
// CROP SIZE
//==============================================================================
        cropSizeLabel.setBounds(startWidth,
                                startHeight + elemSizeLabel.getHeight() + heightExtra +
                                elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                                groupDistance,
                                64,
                                17);
        this.add(cropSizeLabel);

//==============================================================================
// CROP SIZE   Width
//==============================================================================
        cropWidthLabel.setBounds(startWidth + cropSizeLabel.getWidth() + extra,
                                 startHeight + elemSizeLabel.getHeight() + heightExtra +
                                 elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                                 groupDistance,
                                 10,
                                 17);
        this.add(cropWidthLabel);

//==============================================================================
// CROP SIZE   Value
//==============================================================================
        TF_xCrop.setBounds(startWidth + cropSizeLabel.getWidth() + extra +
                           cropWidthLabel.getWidth() + extra,
                           startHeight + elemSizeLabel.getHeight() + heightExtra +
                           elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                           groupDistance,
                           63,
                           17);
        ElementPropertiesPalette.initField(TF_xCrop);
        TF_xCrop.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                checkAndChangeValueD(TF_xCrop, ElementPropertiesPalette.X_CROP);
            }
        });
        TF_xCrop.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    checkAndChangeValueD(TF_xCrop, ElementPropertiesPalette.X_CROP);
                }
            }
        });
        this.add(TF_xCrop);
//==============================================================================
// CROP SIZE   Height
//==============================================================================
        cropHightLabel.setBounds(startWidth + cropSizeLabel.getWidth() + extra +
                                 cropWidthLabel.getWidth() + extra + TF_xCrop.getWidth() + extra,
                                 startHeight + elemSizeLabel.getHeight() + heightExtra +
                                 elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                                 groupDistance,
                                 10,
                                 17);
        this.add(cropHightLabel);

        TF_yCrop.setBounds(startWidth + cropSizeLabel.getWidth() + extra +
                           cropWidthLabel.getWidth() + extra + TF_xCrop.getWidth() + extra +
                           cropHightLabel.getWidth() + extra,
                           startHeight + elemSizeLabel.getHeight() + heightExtra +
                           elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                           groupDistance,
                           63,
                           17);
//==============================================================================
// CROP SIZE   Height Value
//==============================================================================
        ElementPropertiesPalette.initField(TF_yCrop);
        TF_yCrop.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                checkAndChangeValueD(TF_yCrop, ElementPropertiesPalette.Y_CROP);
            }
        });
        TF_yCrop.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    checkAndChangeValueD(TF_yCrop, ElementPropertiesPalette.Y_CROP);
                }
            }
        });
        this.add(TF_yCrop);

//==============================================================================
// OFFSET
//==============================================================================
        cropOffsetLabel.setBounds(startWidth,
                                  startHeight + elemSizeLabel.getHeight() + heightExtra +
                                  elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                                  groupDistance + cropSizeLabel.getHeight() + heightExtra,
                                  64,
                                  17);
        this.add(cropOffsetLabel);

//==============================================================================
// OFFSET   X
//==============================================================================
        cropXLabel.setBounds(startWidth + cropOffsetLabel.getWidth() + extra,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra,
                             10,
                             17);
        this.add(cropXLabel);

        TF_xOffset.setBounds(startWidth + cropOffsetLabel.getWidth() + extra +
                             cropXLabel.getWidth() + extra,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra,
                             63,
                             17);
        ElementPropertiesPalette.initField(TF_xOffset);
        TF_xOffset.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                checkAndChangeValueD(TF_xOffset, ElementPropertiesPalette.X_OFFSET);
            }
        });
        TF_xOffset.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    checkAndChangeValueD(TF_xOffset, ElementPropertiesPalette.X_OFFSET);
                }
            }
        });
        this.add(TF_xOffset);

//==============================================================================
// OFFSET   Y
//==============================================================================
        cropYLabel.setBounds(startWidth + cropOffsetLabel.getWidth() + extra +
                             cropXLabel.getWidth() + extra + TF_xOffset.getWidth() + extra,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra,
                             10,
                             17);
        this.add(cropYLabel);

        TF_yOffset.setBounds(startWidth + cropOffsetLabel.getWidth() + extra +
                             cropXLabel.getWidth() + extra + TF_xOffset.getWidth() + extra +
                             cropYLabel.getWidth() + extra,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra,
                             63,
                             17);
        ElementPropertiesPalette.initField(TF_yOffset);
        TF_yOffset.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                checkAndChangeValueD(TF_yOffset, ElementPropertiesPalette.Y_OFFSET);
            }
        });
        TF_yOffset.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    checkAndChangeValueD(TF_yOffset, ElementPropertiesPalette.Y_OFFSET);
                }
            }
        });
        this.add(TF_yOffset);

//==============================================================================
// RELATIVE TO
//==============================================================================
        relativeTo.setBounds(startWidth,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                             heightExtra,
                             64,
                             17);
        this.add(relativeTo);

        // Starts at x = 90 like the text fields and is 140 wide (130 plus one icon's width), so it
        // ends at 230 with them.
        relativeToCB.setBounds(startWidth + relativeTo.getWidth() + extra +
                               cropXLabel.getWidth() + extra,
                               startHeight + elemSizeLabel.getHeight() + heightExtra +
                               elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                               groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                               heightExtra,
                               130 + cropYLabel.getWidth(),
                               17);
        this.add(relativeToCB);

//==============================================================================
// separator
//==============================================================================

        BHorizontalSeparator seperator2 = new BHorizontalSeparator();
        seperator2.setBounds(startWidth,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                             heightExtra + relativeTo.getHeight() + groupDistance,
                             218,
                             3);
        this.add(seperator2);

//==============================================================================
// ROTATE
//==============================================================================
        rotate.setBounds(startWidth,
                         startHeight + elemSizeLabel.getHeight() + heightExtra +
                         elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                         groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                         heightExtra + relativeTo.getHeight() + groupDistance + seperator2.getHeight() +
                         groupDistance,
                         50,
                         17);
        this.add(rotate);

        // The rotate label is only 50 pixels wide, so this combo starts at x = 64 rather than 90.
        rotateCB.setBounds(startWidth + rotate.getWidth() + extra,
                           startHeight + elemSizeLabel.getHeight() + heightExtra +
                           elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                           groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                           heightExtra + relativeTo.getHeight() + groupDistance + seperator2.getHeight() +
                           groupDistance,
                           70,
                           17);
        this.add(rotateCB);

//==============================================================================
// separator
//==============================================================================
        BHorizontalSeparator seperator3 = new BHorizontalSeparator();
        seperator3.setBounds(startWidth,
                             startHeight + elemSizeLabel.getHeight() + heightExtra +
                             elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                             groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                             heightExtra + relativeTo.getHeight() + groupDistance + seperator2.getHeight() +
                             groupDistance + rotate.getHeight() + groupDistance,
                             218,
                             3);
        this.add(seperator3);

//==============================================================================
// MOVE
//==============================================================================
        move.setBounds(startWidth,
                         startHeight + elemSizeLabel.getHeight() + heightExtra +
                         elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                         groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                         heightExtra + relativeTo.getHeight() + groupDistance + seperator2.getHeight() +
                         groupDistance + rotate.getHeight() + groupDistance + seperator3.getHeight() + groupDistance,
                         64,
                         17);
        this.add(move);

//==============================================================================
// MOVE   BSpinButton
//==============================================================================
        int bw = 140;

        //centered under the relative-to combo box
        bSpinButton.setBounds(relativeToCB.getX() + relativeToCB.getWidth() / 2 - bw / 2,
                              startHeight + elemSizeLabel.getHeight() + heightExtra +
                              elemPositionLabel.getHeight() + groupDistance + seperator1.getHeight() +
                              groupDistance + cropSizeLabel.getHeight() + heightExtra + cropOffsetLabel.getHeight() +
                              heightExtra + relativeTo.getHeight() + groupDistance + seperator2.getHeight() +
                              groupDistance + rotate.getHeight() + groupDistance + seperator3.getHeight() + groupDistance,
                              bw,
                              95);
        // Initial step for each arrow press.
        bSpinButton.setDoubleValue(10.0);
        this.add(bSpinButton);
        // Matches the panel background set in the first lines of jbInit.
        this.bSpinButton.setBackground(this.getBackground());

        // Arrow presses move the whole selection by the panel's step. The new coordinate of each
        // element is computed here and then applied through changeValueD, just as a typed position
        // would be.
        spinListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BNavArrowsPanel panel = (BNavArrowsPanel)e.getSource();
                double value = panel.getDoubleValue();
                // Group rectangles are computed before anything moves, so all members of a group
                // start from the same origin.
                HashMap hash = getGroupsEncRec();

                // Directions 'u' and 'd' edit y and 'l' and 'r' edit x; any other character does
                // nothing.
                switch (panel.getDirection()) {
                    case 'u':
                    case 'd': {
                        //y position
                        ChangeElem changeElem = new ChangeElem(ElementPropertiesPalette.Y_POS, elemArray.length, 0.0);
                        for (int i = 0; i < elemArray.length; i++) {
                            RectangleD rectGroup = (RectangleD)hash.get(new Long(elemArray[i].getGroup()));
                            // An element whose y is D_DEF starts from 0, and a grouped element
                            // uses its group's top edge, so changeValueD later shifts every member
                            // by the same amount. For example, a group top of 20, members at 20
                            // and 25 and a downward step of 10 give 30 for both entries, which
                            // moves the members to 30 and 35.
                            double yUp = ElementPropertiesPalette.theSame(elemArray[i].getEncRec().y, D_DEF) ? 0 : elemArray[i].getEncRec().y;
                            if (elemArray[i].getGroup() != -1L) {
                                yUp = rectGroup.y;
                            }
                            if (panel.getDirection() == 'u') {
                                // Moving up lowers y and is clamped at 0: from y = 3 with a step
                                // of 10 the result is 0, not -7.
                                yUp = Math.max(yUp - value, 0);
                            }
                            else {
                                yUp += value;
                            }
                            // Truncates to five decimals through precisionD before storing the
                            // per-element value.
                            changeElem.set(i, (int) ( (yUp * precisionD) + 1.e-4) / precisionD);
                        }
                        changeValueD(changeElem);
                        // Shows the resulting value in the y field, because the arrow path does
                        // not go through the field itself.
                        ElementPropertiesPalette.showValue(TF_yPosition, changeElem.getDoubleStr2Show(), changeElem.getDouble2Show());
                        break;
                    }
                    case 'l':
                    case 'r': {
                        //x position
                        ChangeElem changeElem = new ChangeElem(ElementPropertiesPalette.X_POS, elemArray.length, 0.0);
                        for (int i = 0; i < elemArray.length; i++) {
                            RectangleD rectGroup = (RectangleD)hash.get(new Long(elemArray[i].getGroup()));
                            // Same computation as the vertical case but on x: left subtracts with
                            // a floor of 0 and right adds.
                            double xLeft = ElementPropertiesPalette.theSame(elemArray[i].getEncRec().x, D_DEF) ? 0 : elemArray[i].getEncRec().x;
                            if (elemArray[i].getGroup() != -1L) {
                                xLeft = rectGroup.x;
                            }
                            if (panel.getDirection() == 'l') {
                                xLeft = Math.max(xLeft - value, 0);
                            }
                            else {
                                xLeft += value;
                            }
                            changeElem.set(i, (int) ( (xLeft * precisionD) + 1.e-4) / precisionD);
                        }
                        changeValueD(changeElem);
                        ElementPropertiesPalette.showValue(TF_xPosition, changeElem.getDoubleStr2Show(), changeElem.getDouble2Show());
                        break;
                    }
                }
            }
        };
        this.bSpinButton.addActionListener(spinListener);

    }

//==============================================================================
//Action
//==============================================================================

    final void checkAndChangeValueD(final BUnitTextField textField, int changeType) {
        // Empty text means no value was given. Nothing is applied in that case, and the field is
        // reset instead.
        String value = textField.getText();
        double mm = textField.getMm();

        if (value.length() != 0) {
            // One value from the field, read through getMm, is applied to the whole selection.
            changeValueD(new ChangeElem(changeType, elemArray.length, mm));
        }
        else {
            // The value is set to 0.0 and the text is then cleared on a separate thread. The
            // field's focus listener is removed during setText and reattached afterwards, and any
            // exception there is ignored.
            textField.setValue(0.0);
            final FocusListener fing = textField.removeUnitTextFieldFocusListener();
            Thread et = new Thread() {
                public void run() {
                    try {
                        textField.setText("");
                        textField.addUnitTextFieldFocusListener(fing);
                    }
                    catch (Exception ex) {}
                }
            };
            et.start();

        }
    }

    //change types: 0/1 x/y position, 2/3 x/y crop, 4/5 x/y offset, 6 relative to,
    //7 rotate, 32 placed from unassigned
    private void changeValueD(ChangeElem changeElem) {
        // Works in two phases: first decide whether any element would change, then fire the save
        // notification and modify the elements. Nothing is fired for an edit that changes nothing,
        // so resubmitting the same value leaves no trace.
        int type = changeElem.type;
        boolean change = false;
        HashMap hash = getGroupsEncRec();
        // The loop stops at the first element that differs. A grouped element's position is
        // compared with its group's union rectangle rather than its own, so a group counts as
        // changed only when that union's origin would move.
        for (int i = 0; i < elemArray.length && !change; i++) {
            RectangleD rectGroup = (RectangleD)hash.get(new Long(elemArray[i].getGroup()));
            if (type == ElementPropertiesPalette.X_POS &&
                (
                (elemArray[i].getGroup() != -1L && !ElementPropertiesPalette.theSame(changeElem.valueD[i], rectGroup.x))
                || (elemArray[i].getGroup() == -1L && !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getEncRec().x))
                )
                ) {
                change = true;
            }
            else if (type == ElementPropertiesPalette.Y_POS &&
                     (
                         (elemArray[i].getGroup() != -1L && !ElementPropertiesPalette.theSame(changeElem.valueD[i], rectGroup.y))
                         || (elemArray[i].getGroup() == -1L && !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getEncRec().y))
                     )
                )
            {
                change = true;
            }
            else if (type == ElementPropertiesPalette.X_CROP &&
                     !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getCrop().x)
                )
            {
                change = true;
            }
            else if (type == ElementPropertiesPalette.Y_CROP &&
                     !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getCrop().y)
                )
            {
                change = true;
            }
            else if (type == ElementPropertiesPalette.X_OFFSET &&
                     !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getOffset().x)
                )
            {
                change = true;
            }
            else if (type == ElementPropertiesPalette.Y_OFFSET &&
                     !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getOffset().y)
                )
            {
                change = true;
            }
            else if (type == ElementPropertiesPalette.ROTATE &&
                     (
                        (elemArray[i].getGroup() != -1L && changeElem.valueD[i] != 0)
                        || (elemArray[i].getGroup() == -1L && !ElementPropertiesPalette.theSame(changeElem.valueD[i], elemArray[i].getAngle()))
                     )
                )
            {
                // A grouped element counts as changed for any non-zero angle rather than being
                // compared with getAngle. An ungrouped element counts only when its angle differs.
                change = true;
            }
        }
        // A type not tested above, such as the alignment type handled by changeValueS, also
        // returns here without effect.
        if (!change) {
            return;
        }

        // The parent is told before the first element is modified.
        fireSaveAction(type);

        boolean isDoesntFitAction = false;

        // Position edit: each element's rectangle keeps the coordinate that is not being edited.
        if (type == ElementPropertiesPalette.X_POS || type == ElementPropertiesPalette.Y_POS) {
            boolean isAdd2Assign = false;
            double[] rec;
            Vector actionElems = new Vector();

            for (int i = 0; i < elemArray.length; i++) {
                RectangleD rectGroup = (RectangleD)hash.get(new Long(elemArray[i].getGroup()));
                RectangleD oldRec = elemArray[i].getEncRec();
                rec = new double[]{oldRec.getX(), oldRec.getY()};

                if (elemArray[i].getGroup() != -1L) { // in group
                    if (type == ElementPropertiesPalette.X_POS) {
                        // Grouped elements move by the same amount as their group, so their
                        // spacing is kept. With the group at x = 10, members at 10 and 14 and a
                        // new value of 30, they go to 30 and 34.
                        rec[0] = changeElem.valueD[i] + oldRec.getX() - rectGroup.x;
                    }
                    else {
                        rec[1] = changeElem.valueD[i] + oldRec.getY() - rectGroup.y;
                    }
                }
                else { //not in group
                    if (type == ElementPropertiesPalette.X_POS) {
                        // An ungrouped element takes the value as given.
                        rec[0] = changeElem.valueD[i];
                    }
                    else {
                        rec[1] = changeElem.valueD[i];
                    }
                }

                // The selected element itself is relocated even when it is unassigned; for a page,
                // addPage then adds a clone of it to the layout.
                elemArray[i].setLocation(rec[0], rec[1]);
                // An unassigned element counts as placed only once both coordinates are real
                // values. If it still holds D_DEF in y, entering x alone leaves rec[1] at D_DEF,
                // and the element stays unassigned until y is given too.
                if (ElementPropertiesPalette.unassignElem[i] && rec[0] != D_DEF && rec[1] != D_DEF) { // from unassign
                    // Pages are added as clones and get entries in actionElems; marks are updated
                    // in place and produce no action entries.
                    if (elemArray[i] instanceof PageData) {
                        addPage(actionElems, i, rec);
                    }
                    else { //mark
                        addMark(i, rec);
                    }
                    isAdd2Assign = true;
                    // Cleared so the same element is not added again on the next edit.
                    ElementPropertiesPalette.unassignElem[i] = false;
                }
            }
            // Only pages fill actionElems, so an ActionData is inserted only when at least one
            // page was placed.
            if (isAdd2Assign) {
                if (actionElems.size() > 0) {
                    ActionData ad = new ActionData(actionElems);
                    // The browser flag is used up here and reset, so it labels a single action.
                    if (ElementPropertiesPalette.isFromBrowser) {
                        ad.setType("Add From Browser");
                        ElementPropertiesPalette.isFromBrowser = false;
                    }
                    else {
                        ad.setType("Add From Unassign");
                    }
                    this.layoutData.insertAction(ad);
                }
                // A second save notification follows with the placement type. That type, not the
                // position type, is what fireStateChanged reports below.
                type = ElementPropertiesPalette.MOVE_FROM_UNASSIGN;
                fireSaveAction(type);
            }
        }
        else if (type == ElementPropertiesPalette.X_CROP || type == ElementPropertiesPalette.Y_CROP) {
            double[] crop = null;
            for (int i = 0; i < elemArray.length; i++) {
                PointD cropD = elemArray[i].getCrop();
                crop = new double[]{cropD.x, cropD.y};
                if (type == ElementPropertiesPalette.X_CROP) {
                    crop[0] = changeElem.valueD[i];
                }
                else {
                    crop[1] = changeElem.valueD[i];
                }
                // setCrop reports whether the element accepted the size. A rejection does not stop
                // the loop, so the other elements are still updated.
                if (!elemArray[i].setCrop(crop[0], crop[1])) {
                    isDoesntFitAction = true;
                }
            }
        }
        else if (type == ElementPropertiesPalette.X_OFFSET || type == ElementPropertiesPalette.Y_OFFSET) {
            double[] offset = null;
            for (int i = 0; i < elemArray.length; i++) {
                PointD offsetD = elemArray[i].getOffset();
                offset = new double[]{offsetD.x, offsetD.y};
                if (type == ElementPropertiesPalette.X_OFFSET) {
                    offset[0] = changeElem.valueD[i];
                }
                else {
                    offset[1] = changeElem.valueD[i];
                }
                // Offsets follow the same accept-or-flag rule as crops.
                if (!elemArray[i].setOffset(offset[0], offset[1])) {
                    isDoesntFitAction = true;
                }
            }

        }
        else if (type == ElementPropertiesPalette.ROTATE) {
            // The angle is read again from the combo box, the same source rotateAL used to build
            // the change.
            double degree = convert2RotateEnum();
            for (int i = 0; i < elemArray.length; i++) {
                if (elemArray[i].getGroup() == -1L) {
                    elemArray[i].rotate(degree);
                }
                else {
                    RectangleD rectGroup = (RectangleD)hash.get(new Long(elemArray[i].getGroup()));
                    // Grouped elements receive their group's union rectangle along with the angle.
                    elemArray[i].rotate(degree, rectGroup);
                }
            }
        }

        // Listeners are notified after all elements are updated, even when some of them rejected
        // the value.
        fireStateChanged(type);
        //if a problem occur...
        if (isDoesntFitAction) {
            // On a rejection the tab beeps and reloads from the elements with the combo listeners
            // detached, so the fields show the values the elements actually kept.
            Toolkit.getDefaultToolkit().beep();
            removeDataChangeListeners();
            initWidgets();
            addDataChangeListeners();
        }

    }
    
    /**
     * Builds a map from group id to the union of its members' expanded rectangles. Ungrouped
     * elements (id -1) get no entry, which is why callers read the map only for grouped ones. For
     * example, members (0,0,10,10) and (20,5,10,10) of group 5 give (0,0,30,15).
     */
    protected HashMap getGroupsEncRec(){
            HashMap hash = new HashMap(); //groups' encRects
            for (int i = 0; i < elemArray.length; i++) {
                if (elemArray[i].getGroup() != -1L) {
                    // Long keys compare by value, so a freshly created Long finds an existing
                    // entry.
                    Long group = new Long(elemArray[i].getGroup());
                    if (hash.containsKey(group)) {
                        RectangleD oldRec = (RectangleD)hash.get(group);
                        oldRec.setRect(oldRec.createUnion(elemArray[i].getExpendEncRec()));
                    }
                    else {
                        // The first rectangle is cloned because later members enlarge the stored
                        // instance through setRect.
                        RectangleD rec = (RectangleD)elemArray[i].getExpendEncRec().clone();
                        hash.put(group, rec);
                    }
                }
            }
            return hash;
    }
    
    /**
     * Places an unassigned page by adding a clone of it to the layout, and records two entries in
     * actionElems. The first is an exact copy that is still unassigned at D_DEF, skipped when the
     * page came from the browser; the second is an exact copy of the placed clone.
     */
    private void addPage(Vector actionElems, int i, double[] rec){
         ElementData unAssignElem = null;
            if (! ElementPropertiesPalette.isFromBrowser) {
                //add unassign action
                unAssignElem = elemArray[i].cloneExact();
                unAssignElem.setUnassigned(true);
                unAssignElem.setLocation(D_DEF, D_DEF);
                actionElems.add(unAssignElem);
            }

            //add it to assign
            ElementData page = (ElementData)elemArray[i].clone();
            // The clone gets the requested origin, with its original size as width and height.
            page.setEncRec(new double[]{rec[0], rec[1], page.getOrgSize().x, page.getOrgSize().y});
            page.setUnassigned(false);
            page.setRemoveAction(true);

            this.layoutData.addElement(page);
            // The clone, not elemArray[i], is what the caller later finds in
            // movedFromUnassignElems.
            movedFromUnassignElems.add(page);

            //addAction
            ElementData addElem = page.cloneExact();
            actionElems.add(addElem);
    }
    
    /**
     * Places an unassigned mark in place: the selected element itself gets the origin and its
     * original size, loses the unassigned flag and is recorded in movedFromUnassignElems. Unlike
     * addPage, it adds nothing to the layout or the action list here.
     */
    private void addMark(int i,  double[] rec){
         ElementData mark = elemArray[i];
                    mark.setEncRec(new double[]{rec[0], rec[1], mark.getOrgSize().x, mark.getOrgSize().y});
                    mark.setUnassigned(false);
                    movedFromUnassignElems.add(mark);
    }

    /**
     * Applies an alignment code in the same way as changeValueD. It detects any difference,
     * notifies the parent, updates each element and notifies listeners, then beeps and reloads if
     * any element refused the new alignment.
     */
    private void changeValueS(ChangeElem changeElem) {
        boolean isChange = false;

        for (int i = 0; i < elemArray.length && !isChange; i++) {
            if (!elemArray[i].getAlignToWind().equals(changeElem.valueS[i])) {
                isChange = true;
            }
        }

        if (!isChange) {
            return; //alignment unchanged
        }

        boolean problems = false;
        fireSaveAction(changeElem.type);
        String align = null;

        for (int i = 0; i < elemArray.length; i++) {
            align = elemArray[i].getAlignToWind();
            // setAlignment returns false when the element refuses, and the loop still goes on with
            // the others.
            if (!elemArray[i].setAlignment(changeElem.valueS[i])) {
                problems = true;
            }
        }

        fireStateChanged(changeElem.type);

        //if a problem occur...
        if (problems) {
            Toolkit.getDefaultToolkit().beep();
            removeDataChangeListeners();
            initWidgets();
            addDataChangeListeners();
        }
    }

    /**
     * Nothing is built when no listener is registered. Otherwise each listener is called
     * synchronously, in order, with the shared event.
     */
    private void fireStateChanged(int type) {
        if (listeners.size() > 0) {
            if (elementTabEvent == null) {
                elementTabEvent = new ElementTabEvent(this, type);
            }
            else {
                elementTabEvent.setType(type);
            }
            for (int i = 0; i < listeners.size(); i++) {
                ElementTabEventListener listener = (ElementTabEventListener)listeners.elementAt(i);
                listener.actionPerformed(elementTabEvent);
            }

        }
    }

    /**
     * Creates a new AddActionEvent for each call, unlike the reused event in fireStateChanged.
     */
    protected void fireSaveAction(int type) {
        if (parentListener != null) {
            parentListener.actionPerformed(new AddActionEvent(this, type));
        }
    }

    /**
     * Reduces the selection to one displayed value per field: it starts from element 0 and sets a
     * field to D_DEF as soon as another element differs. Rotation falls back to 0 and alignment to
     * "TC" instead, so a mixed selection shows 0' and Top-Center in those combos.
     */
    private void initWidgets() {
        //init values
        boolean isWithoutSelElems = elemArray[0] == null;
        // Refreshes ElementPropertiesPalette.unassignElem as a side effect. Index 0 comes from
        // isUnassigned(), the others from whether the layout contains the element.
        boolean oneElem = false;
        if (!isWithoutSelElems) {
            ElementPropertiesPalette.unassignElem[0] = elemArray[0].isUnassigned();
            // If element 0 is unassigned, the position starts as D_DEF and shows empty.
            oneElem = ElementPropertiesPalette.unassignElem[0];
        }
        double elemWidth = elemArray[0] == null ? D_DEF : elemArray[0].getOrgSize().x;
        double elemHeight = elemArray[0] == null ? D_DEF : elemArray[0].getOrgSize().y;
        double xPlacement = (isWithoutSelElems || oneElem) ? D_DEF : elemArray[0].getEncRec().x;
        double yPlacement = (isWithoutSelElems || oneElem) ? D_DEF : elemArray[0].getEncRec().y;
        double cropX = isWithoutSelElems ? D_DEF : elemArray[0].getCrop().x;
        double cropY = isWithoutSelElems ? D_DEF : elemArray[0].getCrop().y;
        double offsetX = isWithoutSelElems ? D_DEF : elemArray[0].getOffset().x;
        double offsetY = isWithoutSelElems ? D_DEF : elemArray[0].getOffset().y;
        String relativeToAlignEnum = isWithoutSelElems ? "TC" : elemArray[0].getAlignToWind();
        double rotate = isWithoutSelElems ? D_DEF : elemArray[0].getAngle();
        // Group of element 0 only; later elements are compared against it, not against each other.
        long oldGroup = isWithoutSelElems ? -1L : elemArray[0].getGroup();

        for (int i = 1; i < elemArray.length; i++) {
            if (elemWidth != elemArray[i].getOrgSize().x) {
                elemWidth = D_DEF;
            }
            if (elemHeight != elemArray[i].getOrgSize().y) {
                elemHeight = D_DEF;
            }
            // A position difference empties the field unless element i shares element 0's group.
            // Members of one group keep a value so the minimum can be taken below.
            if ( (oldGroup != elemArray[i].getGroup() || oldGroup == -1L) &&
                xPlacement != elemArray[i].getEncRec().x) {
                xPlacement = D_DEF;
            }
            if ( ( (oldGroup != elemArray[i].getGroup() || oldGroup == -1L) &&
                  yPlacement != elemArray[i].getEncRec().y)) {
                yPlacement = D_DEF;
            }
            if (cropX != elemArray[i].getCrop().x) {
                cropX = D_DEF;
            }
            if (cropY != elemArray[i].getCrop().y) {
                cropY = D_DEF;
            }
            if (offsetX != elemArray[i].getOffset().x) {
                offsetX = D_DEF;
            }
            if (offsetY != elemArray[i].getOffset().y) {
                offsetY = D_DEF;
            }
            if (!relativeToAlignEnum.equals(elemArray[i].getAlignToWind())) {
                relativeToAlignEnum = "TC";
            }
            // A mixed angle becomes 0 rather than D_DEF, because the rotate combo has no empty
            // entry.
            if (rotate != elemArray[i].getAngle()) {
                rotate = 0;
            }

            // For indices above 0, membership in the layout decides unassigned status, not the
            // element's own flag.
            ElementPropertiesPalette.unassignElem[i] = !this.layoutData.contains(elemArray[i]);

            // When the first element is grouped, the position becomes the smallest x and y seen.
            // For example, element 0 at x = 10 and element 1 of the same group at x = 4 give 4.
            if(oldGroup != -1L){ //calc btn's left-up point
                if(xPlacement != D_DEF){
                    xPlacement = Math.min(xPlacement, elemArray[i].getEncRec().x);
                }
                if(yPlacement != D_DEF){
                    yPlacement = Math.min(yPlacement, elemArray[i].getEncRec().y);
                }
            }
        }


        //set values
        // elem width

        String str = ElementPropertiesPalette.units == 0 ? " mm" : " in";

        // Sizes are converted for the labels only when inches are chosen: 100 mm shows as 100 /
        // 25.4, about 3.937 in. The text fields below receive unconverted values through
        // showValue.
        if(elemWidth != D_DEF && ElementPropertiesPalette.units == 1) elemWidth /= 25.4;
        elemWidthValue.setText( elemWidth == D_DEF ? "" : ( ElementPropertiesPalette.convert2String(elemWidth)+str));
        // elem height
        if(elemHeight != D_DEF && ElementPropertiesPalette.units == 1) elemHeight /= 25.4;
        elemHeightValue.setText((elemHeight) == D_DEF ? "" : ( ElementPropertiesPalette.convert2String(elemHeight)+str));
        //x position
        String val = xPlacement == D_DEF ? "" : ElementPropertiesPalette.convert2String(xPlacement);
        // showValue receives both the text and the number, and an empty text stands for D_DEF.
        ElementPropertiesPalette.showValue(this.TF_xPosition, val, xPlacement);
        isPositionXEnable = true;
        this.TF_xPosition.setEnabled(isPositionXEnable);
        // The caret is reset to 0 so the start of each value is visible in the narrow fields.
        this.TF_xPosition.setCaretPosition(0);
        //y position
        val = yPlacement == D_DEF ? "" : ElementPropertiesPalette.convert2String(yPlacement);
        ElementPropertiesPalette.showValue(this.TF_yPosition, val, yPlacement);
        isPositionYEnable = true;
        this.TF_yPosition.setEnabled(isPositionYEnable);
        this.TF_yPosition.setCaretPosition(0);
        //crop x
        val = cropX == D_DEF ? "" : ElementPropertiesPalette.convert2String(cropX);
        ElementPropertiesPalette.showValue(this.TF_xCrop, val, cropX);
        this.TF_xCrop.setCaretPosition(0);
        //crop y
        val = cropY == D_DEF ? "" : ElementPropertiesPalette.convert2String(cropY);
        ElementPropertiesPalette.showValue(this.TF_yCrop, val, cropY);
        this.TF_yCrop.setCaretPosition(0);
        //offset x
        val = offsetX == D_DEF ? "" : ElementPropertiesPalette.convert2String(offsetX);
        ElementPropertiesPalette.showValue(this.TF_xOffset, val, offsetX);
        this.TF_xOffset.setCaretPosition(0);
        //offset y
        val = offsetY == D_DEF ? "" : ElementPropertiesPalette.convert2String(offsetY);
        ElementPropertiesPalette.showValue(this.TF_yOffset, val, offsetY);
        this.TF_yOffset.setCaretPosition(0);
        //align to paper
        relativeToCB.setSelectedIndex(convertFromAlignEnum(relativeToAlignEnum));
        //rotate
        rotateCB.setSelectedIndex(convertFromRotateEnum(rotate));

        // Enable states are applied after the values are set. updateView then runs only when there
        // is a selection, because it reads element 0's step data. This order lets updateView turn
        // rotation off for multi-copy selections after changeFieldEnable has turned it on.
        this.changeFieldEnable();

        if (!isWithoutSelElems) {
            updateView();
        }
    }

    /**
     * Input widgets are enabled only when a selection exists and isEnable is true; labels follow
     * isEnable alone.
     */
    private void changeFieldEnable() {
        this.elemWidthValue.setEnabled(this.isEnable);
        this.elemHeightValue.setEnabled(this.isEnable);
        this.TF_xPosition.setEnabled((elemArray[0] != null && this.isEnable));
        this.TF_yPosition.setEnabled((elemArray[0] != null && this.isEnable));
        this.TF_xCrop.setEnabled((elemArray[0] != null && this.isEnable));
        this.TF_yCrop.setEnabled((elemArray[0] != null && this.isEnable));
        this.TF_xOffset.setEnabled((elemArray[0] != null && this.isEnable));
        this.TF_yOffset.setEnabled((elemArray[0] != null && this.isEnable));
        this.relativeToCB.setEnabled((elemArray[0] != null && this.isEnable));

        this.rotateCB.setEnabled((elemArray[0] != null && this.isEnable));

        this.bSpinButton.setEnabled((elemArray[0] != null && this.isEnable));
        this.elemSizeLabel.setEnabled(this.isEnable);
        this.elemPositionLabel.setEnabled(this.isEnable);
        this.cropSizeLabel.setEnabled(this.isEnable);
        this.cropOffsetLabel.setEnabled(this.isEnable);
        this.relativeTo.setEnabled(this.isEnable);
        this.rotate.setEnabled(this.isEnable);
        this.move.setEnabled(this.isEnable);
        //labels that define the widgets
        this.elemWidthLabel.setEnabled(this.isEnable);
        this.elemHightLabel.setEnabled(this.isEnable);
        this.elemXLabel.setEnabled(this.isEnable);
        this.elemYLabel.setEnabled(this.isEnable);
        this.cropWidthLabel.setEnabled(this.isEnable);
        this.cropHightLabel.setEnabled(this.isEnable);
        this.cropXLabel.setEnabled(this.isEnable);
        this.cropYLabel.setEnabled(this.isEnable);
    }

    /**
     * Attach and detach are paired around each programmatic change to the combos. Each add must be
     * matched by a remove, because adding twice would fire the handler twice.
     */
    private void addDataChangeListeners() {
        this.rotateCB.addActionListener(rotateAL);
        this.relativeToCB.addActionListener(relativeToAL);
    }

    private void removeDataChangeListeners() {
        this.rotateCB.removeActionListener(rotateAL);
        this.relativeToCB.removeActionListener(relativeToAL);
    }

    /**
     * Maps the selected index to the two-letter code; with no selection (index -1) the default
     * "TL" is returned.
     */
    private String convert2AlignEnum() {
        String align = new String("TL");
        switch (this.relativeToCB.getSelectedIndex()) {
            case 0:
                align = "TL";
                break;
            case 1:
                align = "TC";
                break;
            case 2:
                align = "TR";
                break;
            case 3:
                align = "CC";
                break;
            case 4:
                align = "CL";
                break;
            case 5:
                align = "CR";
                break;
            case 6:
                align = "BL";
                break;
            case 7:
                align = "BC";
                break;
            case 8:
                align = "BR";
                break;
        }
        return align;
    }

    /**
     * Inverse of convert2AlignEnum; null or an unknown code gives index 0, Top-Left.
     */
    private int convertFromAlignEnum(String align) {
        int ans = 0;
        if (align != null) {
            if (align.equals("TL")) {
                ans = 0;
            }
            else if (align.equals("TC")) {
                ans = 1;
            }
            else if (align.equals("TR")) {
                ans = 2;
            }
            else if (align.equals("CC")) {
                ans = 3;
            }
            else if (align.equals("CL")) {
                ans = 4;
            }
            else if (align.equals("CR")) {
                ans = 5;
            }
            else if (align.equals("BL")) {
                ans = 6;
            }
            else if (align.equals("BC")) {
                ans = 7;
            }
            else if (align.equals("BR")) {
                ans = 8;
            }
        }
        return ans;
    }

    /**
     * Index -1, or any index past 3, gives 0 degrees.
     */
    private double convert2RotateEnum() {
        int selectedItem = this.rotateCB.getSelectedIndex();
        double ans = 0;
        switch (selectedItem) {
            case 0:
                ans = 0;
                break;
            case 1:
                ans = 90.0;
                break;
            case 2:
                ans = 180.0;
                break;
            case 3:
                ans = 270.0;
                break;

        }
        return ans;
    }

    /**
     * Uses exact comparisons, so an angle such as 45, or D_DEF, selects index 0, shown as 0'.
     */
    private int convertFromRotateEnum(double rotate) {
        int ans = 0;
        if (rotate == 90.0) {
            ans = 1;
        }
        else if (rotate == 180.0) {
            ans = 2;
        }
        else if (rotate == 270.0) {
            ans = 3;
        }
        return ans;
    }

//==============================================================================
//PlateMarkTabEventListener
//==============================================================================
 public void actionPerformed(PlateMarkTabEvent e){
    // Reloads with the current layout and selection, which also empties movedFromUnassignElems.
    update(layoutData, elemArray);
 }

//==============================================================================
//Main for testing
//==============================================================================
    public static void main(String[] args) {
        // Test harness: shows the tab for a one-element selection in a frame that exits the JVM
        // when closed.
        try {
            ElementData elem1 = new ElementData();
            elem1.setOrgSize(new double[]{100, 100});
            elem1.setCrop(new double[]{100, 100});
            elem1.setLayout(new LayoutData());
            ElementData elem2 = new ElementData();
            elem2.setOrgSize(new double[]{1.4, 1.2});
            LayoutData newLayout = new LayoutData();
            elem2.setLayout(newLayout);
            ElementData[] elemsData = new ElementData[1];
            elemsData[0] = elem1;


            JFrame f = new JFrame("Test Frame");
            ElementTab elementTab = new ElementTab(newLayout, elemsData);

            f.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            f.getContentPane().add(elementTab);
            f.setVisible(true);
            f.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
