/*
 * A Swing panel that shows and edits the step-and-repeat settings of one or more selected elements
 * at once. The constructor and update() copy each element's step data into a parallel array, and
 * initWidgets() merges those values into the widgets, blanking or resetting any value the elements
 * do not share. Combo boxes and check boxes commit through action listeners; unit text fields
 * commit on focus loss or Enter. All commits pass through changeValueI, changeValueB or
 * changeValueD. Each of these first checks that some element really differs, then notifies the
 * parent listener, writes the value to every element and finally notifies the registered RepeatTab
 * listeners.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.StepRepeatData;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RepeatTab extends JPanel
{
    /**
     * Every combo box starts at x=109 and is 121 wide, so it ends at 230, the same right edge as
     * the Y repeat field (174+56) and the Y intaglio field (167+63).
     */
    static final int cbWidth = 121;
    static final int cbPlace = 109;
    /**
     * Width of the labels placed left of the combo boxes: 12+95 ends at 107, just before the combo
     * column at 109.
     */
    static final int bigTextWidth = 95;

    /**
     * initWidgets uses this sentinel when the first element is null or when the selected elements
     * disagree, and any double equal to it is shown as an empty field.
     */
    private final double D_DEF  = -10000000.0;       //default value for double
    /**
     * Used only when the first element is null; repeat counts that differ between elements become
     * 0 instead, not this value.
     */
    private final int    I_DEF  = -10000000;       //default value for int
    /**
     * Running vertical cursor for the null layout; each fill method reads and advances it, so
     * jbInit must call them in order: rows land at 8, 28, 48, 68, 112, 132, 176, 196, 240 and 260,
     * with separators at 100, 164 and 228.
     */
    private int y = 8;

    //component
    //part# noOfStep
    BTextField TF_noOfStepX      = new BTextField();
    /**
     * The two repeat-count fields are committed as integers under X_NSTEP and Y_NSTEP, and their
     * text, not the stored data, decides in changeFieldEnable whether the other controls are
     * usable.
     */
    BTextField TF_noOfStepY      = new BTextField();
    //elem gaps
    private String[] elemGapOptions = {"Gap Size", "Displacement Offset"};
    /**
     * Changes no data; its listener only swaps which field pair (gap size or displacement offset)
     * is on the panel.
     */
    private BComboBox elemGapCB = new BComboBox(elemGapOptions);

    //part step&repear
    private String[] stepOptions = {"All Rows", "Even Rows", "Odd Rows"};
    /**
     * The selected index is written with setStepIn and read back from getApplyLineOffset().x.
     */
    private BComboBox stepCB = new BComboBox(stepOptions);
    /**
     * These listener fields stay null until createListeners runs, and they are attached and
     * detached as a group so programmatic widget updates can be isolated from data writes.
     */
    private ActionListener stepAL = null;
    //part element orientation
    private String[] upperLeftElemOptions = {"Heads Up", "Heads Down",
                                        "Heads Right", "Heads Left"};
	/**
	 * The index maps to an element angle through upperLeftOption2Angle and angle2UpperLeftOption.
	 */
	private BComboBox upperLeftElemCB = new BComboBox(upperLeftElemOptions);
    private ActionListener upperLeftElemAL = null;
    private String[] copiesDirectionOptions = {"Head to Foot / Foot to Head",
                                            "Head to Head / Foot to Foot"};
    /**
     * The index is written with setOrientation and read back from getDirection.
     */
    private BComboBox copiesDirectionCB = new BComboBox(copiesDirectionOptions);
    private ActionListener copiesDirectionAL = null;
    //part misregistration
    private String[] markPlaceOptions = {"Once", "Per Copy", "Outside"};
    /**
     * The index is written with setMarkPerCopy and read back from getMarkPerCopy.
     */
    private BComboBox markPlaceCB = new BComboBox(markPlaceOptions);
    private ActionListener markPlaceAL = null;
    //component
    BUnitTextField TF_gapSizeX     = new BUnitTextField();
    BUnitTextField TF_gapSizeY     = new BUnitTextField();
    /**
     * The displacement fields share their bounds with the gap fields and show gap plus the
     * element's crop on the same axis; only one pair is on the panel at a time.
     */
    BUnitTextField TF_dispOffsX     = new BUnitTextField();
    BUnitTextField TF_dispOffsY     = new BUnitTextField();
    /**
     * Edits the y part of the line offset; committing it always sets the x part to 0.
     */
    BUnitTextField TF_step          = new BUnitTextField();
	/**
	 * Checked when the cyclic x value is exactly 1, and committed as {1,0} or {0,0}.
	 */
	private BCheckBox wrapCB        = new BCheckBox("Wrap");
    private ActionListener wrapAL = null;
    private BCheckBox intagCB       = new BCheckBox("Intaglio:");
    private ActionListener intagAL = null;
    /**
     * The X and Y intaglio fields map to the start X and end X values of the step data.
     */
    BUnitTextField TF_intagX        = new BUnitTextField();
    BUnitTextField TF_intagY        = new BUnitTextField();
    BUnitTextField TF_radius        = new BUnitTextField();

    /**
     * The two arrays are parallel: srArray[i] holds the step data of elemArray[i], or null where
     * that element is null.
     */
    private ElementData [] elemArray = null;
    private StepRepeatData [] srArray = null;
    // listeners
    private Vector listeners = new Vector();
    /**
     * Created on the first notification and reused for every later one.
     */
    protected transient RepeatTabEvent repeatTabEvent = null;
    /**
     * Receives an AddActionEvent carrying the field type before any data is modified.
     */
    private ActionListener parentListener = null;

    //component
    private BLabel upperLeftElem = new BLabel("Upper Left Element:");
    private BLabel markPlace = new BLabel("Marks Placement: ");
    private BLabel step = new BLabel("Step:");
    private BLabel copiesDirection = new BLabel("S&R Direction:");
    private BLabel radius = new BLabel("Radius:");
    private BLabel in = new BLabel("in:");
    private BLabel noOfSteps = new BLabel("No. of Repeats:");
    private BLabel hor = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel ver = new BLabel(ElementPropertiesPalette.verImageIcon);
    private BLabel horI = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel verI = new BLabel(ElementPropertiesPalette.verImageIcon);
    private BLabel horF = new BLabel(ElementPropertiesPalette.horImageIcon);
    private BLabel verF = new BLabel(ElementPropertiesPalette.verImageIcon);


    /* for edit mode */
    private boolean isEnable = true;

    //Construct the panel
    public RepeatTab(ElementData [] elemArray) {
        // Any exception during construction is only printed, which can leave the panel partly
        // built.
        try{
            this.elemArray = elemArray;
            // A null element gets a null step-data slot, and initWidgets skips such elements,
            // except for the first one, which it uses to choose defaults.
            srArray = new StepRepeatData[this.elemArray.length];
            for (int i = 0; i < this.elemArray.length; i++)
                srArray[i] = this.elemArray[i] != null ? this.elemArray[i].getStepData() : null;
            // initWidgets runs before the data listeners exist, so the selections it sets cannot
            // be written back into the elements.
            jbInit();
            initWidgets();
            createListeners();
            // The caller's array is stored as given, not copied, and initWidgets reads index 0, so
            // the array needs at least one slot.
            addDataChangeListeners();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void update(ElementData [] elemArray) {
        // The data listeners are detached while the widgets are refilled so that setting combo
        // selections for the new elements does not commit them as user edits; they are reattached
        // afterwards.
        removeDataChangeListeners();
        this.elemArray = elemArray;
        srArray = new StepRepeatData[this.elemArray.length];
        for (int i = 0; i < this.elemArray.length; i++)
            srArray[i] = this.elemArray[i] != null ? this.elemArray[i].getStepData() : null;
        initWidgets();
        addDataChangeListeners();
    }

    public void addRepeatTabListener(RepeatTabEventListener mel) {
		listeners.addElement(mel);
	}
	public void removeRepeatTabListener(RepeatTabEventListener mel) {
		listeners.removeElement(mel);
	}
    /**
     * Drops all outside listeners and the parent listener, detaches the data listeners, and clears
     * the focus and key listeners of each unit field through the palette helper.
     */
    public void removeListeners() {
        listeners.removeAllElements();
        parentListener = null;
        removeDataChangeListeners();
        ElementPropertiesPalette.removeTextFieldListeners(TF_noOfStepX);
        ElementPropertiesPalette.removeTextFieldListeners(TF_noOfStepY);
        ElementPropertiesPalette.removeTextFieldListeners(TF_gapSizeX);
        ElementPropertiesPalette.removeTextFieldListeners(TF_dispOffsX);
        ElementPropertiesPalette.removeTextFieldListeners(TF_gapSizeY);
        ElementPropertiesPalette.removeTextFieldListeners(TF_dispOffsY);
        ElementPropertiesPalette.removeTextFieldListeners(TF_step);
        ElementPropertiesPalette.removeTextFieldListeners(TF_intagX);
        ElementPropertiesPalette.removeTextFieldListeners(TF_intagY);
        ElementPropertiesPalette.removeTextFieldListeners(TF_radius);
    }

    /**
     * Recomputes every enabled state at once, because changeFieldEnable ANDs this flag into each
     * one.
     */
    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        changeFieldEnable();
    }
    /**
     * Only one parent listener is kept; a later call replaces the earlier one.
     */
    protected void setParentListener(ActionListener parentListener)
    {this.parentListener = parentListener;}
    //Component initialization
    private void jbInit() throws Exception  {
        setBackground(PaletteGlobals.PanelBackground);
        // With no layout manager, every child is placed by the absolute setBounds calls in the
        // fill methods.
        setLayout(null);
		// Minimum, maximum and preferred size are all the same 242x286, which fits the last row (y
		// 260, height 17).
		setMinimumSize(new Dimension(242, 286));
        setMaximumSize(new Dimension(242, 286));
        setPreferredSize(new Dimension(242, 286));
//component
        //part# noOfStep
        fillNoOfStepPart();
        //part step&repear
        fillStepAndRepeatPart();
        //part element orientation
        fillElemOrientPart();
        //part misregistration
        fillMisregistrationPart();
    }
    /**
     * Each listener wraps the current widget state in a ChangeElem sized to the selection and
     * hands it to the change method for that value type.
     */
    private void createListeners(){
        stepAL = new ActionListener(){
                    public void actionPerformed(ActionEvent ae){
                        ChangeElem elem = new ChangeElem(ElementPropertiesPalette.STEP_OPTIONS, elemArray.length,
                                                                        stepCB.getSelectedIndex());
                        changeValueI(elem);
                        }
                    };
        upperLeftElemAL = new ActionListener(){
                    public void actionPerformed(ActionEvent ae){
                        // The upper-left option takes the double path because it is stored as an
                        // element angle, for example "Heads Left" becomes 90.
                        ChangeElem elem = new ChangeElem(ElementPropertiesPalette.UPPER_LEFT, elemArray.length,
                                                                        upperLeftOption2Angle());
                        changeValueD(elem);
                        }
                    };
        // The intaglio and wrap check boxes share changeValueB and are told apart by the type
        // code.
        intagAL = new ActionListener(){
                    public void actionPerformed(ActionEvent ae){
                        ChangeElem elem = new ChangeElem(ElementPropertiesPalette.INTAGLIO, elemArray.length,
                                                                        intagCB.isSelected());
                        changeValueB(elem);
                        }
                    };
        wrapAL = new ActionListener(){
                    public void actionPerformed(ActionEvent ae){
                        ChangeElem elem = new ChangeElem(ElementPropertiesPalette.WRAP, elemArray.length,
                                                                        wrapCB.isSelected());
                        changeValueB(elem);
                        }
                    };
        markPlaceAL = new ActionListener(){
                    public void actionPerformed(ActionEvent ae){
                        ChangeElem elem = new ChangeElem(ElementPropertiesPalette.MARK_PLACEMENT, elemArray.length,
                                                                        markPlaceCB.getSelectedIndex());
                        changeValueI(elem);
                        }
                    };
        copiesDirectionAL = new ActionListener(){
                    public void actionPerformed(ActionEvent ae){
                        ChangeElem elem = new ChangeElem(ElementPropertiesPalette.SR_DIRECTION, elemArray.length,
                                                                        copiesDirectionCB.getSelectedIndex());
                        changeValueI(elem);
                        }
                    };
    }
    /**
     * Must be called after createListeners; otherwise null listeners would be added.
     */
    private void addDataChangeListeners(){
        stepCB.addActionListener(stepAL);
        upperLeftElemCB.addActionListener(upperLeftElemAL);
        intagCB.addActionListener(intagAL);
        wrapCB.addActionListener(wrapAL);
        markPlaceCB.addActionListener(markPlaceAL);
        copiesDirectionCB.addActionListener(copiesDirectionAL);

    }
    /**
     * Mirrors addDataChangeListeners exactly, so a remove followed by an add leaves each listener
     * attached once.
     */
    private void removeDataChangeListeners(){
        stepCB.removeActionListener(stepAL);
        upperLeftElemCB.removeActionListener(upperLeftElemAL);
        intagCB.removeActionListener(intagAL);
        wrapCB.removeActionListener(wrapAL);
        markPlaceCB.removeActionListener(markPlaceAL);
        copiesDirectionCB.removeActionListener(copiesDirectionAL);

    }
    private void fillNoOfStepPart() {
        noOfSteps.setBounds(12, y, 78, 17);
        add(noOfSteps);
        //part# hor bounds
        int horX = 12+noOfSteps.getWidth()+2;
        hor.setBounds(horX, y, 10, 17);
        add(hor);
        //init field
        int noOfStepXX = horX+hor.getWidth()+2;
        TF_noOfStepX.setBounds(noOfStepXX, y, 56, 17);
        // The repeat fields get a filtering document, so their text is later parsed with
        // Integer.parseInt without checks.
        TF_noOfStepX.setDocument(new BTextFieldFilter('1'));
        TF_noOfStepX.setHorizontalAlignment(SwingConstants.RIGHT);
        add(TF_noOfStepX);
        // Losing focus commits the field; an empty field is ignored by checkAndChangeValueI.
        TF_noOfStepX.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueI(TF_noOfStepX.getText(), ElementPropertiesPalette.X_NSTEP);
            }
        });
        // Enter commits the same value as losing focus, so a value can be committed twice, but the
        // second commit finds no difference and does nothing.
        TF_noOfStepX.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueI(TF_noOfStepX.getText(), ElementPropertiesPalette.X_NSTEP);
               }
        });
        //part# ver bounds
        int verX = noOfStepXX+TF_noOfStepX.getWidth()+2;
        ver.setBounds(verX, y, 10, 17);
        add(ver);
        int noOfStepYX = verX+ver.getWidth()+2;
        TF_noOfStepY.setBounds(noOfStepYX, y, 56, 17);
        TF_noOfStepY.setDocument(new BTextFieldFilter('1'));
        TF_noOfStepY.setHorizontalAlignment(SwingConstants.RIGHT);
        add(TF_noOfStepY);
        TF_noOfStepY.addFocusListener(new FocusAdapter() {
               public void focusLost(FocusEvent fe) {
                    checkAndChangeValueI(TF_noOfStepY.getText(), ElementPropertiesPalette.Y_NSTEP);
               }
        });
        TF_noOfStepY.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueI(TF_noOfStepY.getText(), ElementPropertiesPalette.Y_NSTEP);
               }
        });
        //part# elem gaps
        y+=20;
        // The mode selector spans the two field columns below it (12 to 164).
        elemGapCB.setBounds(12, y, 152, 17);
        add(elemGapCB);
        elemGapCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showGapOption();
                }
            });
        // This first call adds the gap pair before it has bounds; the call after both pairs are
        // created settles which pair stays.
        showGapOption();

        //part# gap size/size offset hor bounds
        y+=20;
        // Gap row: icon at 12, X field at 24, icon at 89, Y field at 101, each field 63 wide.
        horI.setBounds(12, y, 10, 17);
        add(horI);
        int gapXX = 12+horI.getWidth()+2;
        TF_gapSizeX.setBounds(gapXX, y, 63, 17);
        ElementPropertiesPalette.initField(TF_gapSizeX);
        // Gap values are committed from getMm(); the text is only used to spot an empty field.
        TF_gapSizeX.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_gapSizeX.getText(),
                                            TF_gapSizeX.getMm(), ElementPropertiesPalette.X_GAP);
            }
        });
        TF_gapSizeX.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_gapSizeX.getText(),
                                            TF_gapSizeX.getMm(), ElementPropertiesPalette.X_GAP);
               }
        });
        add(TF_gapSizeX);
        // Same bounds as the gap X field, so the two overlap and showGapOption must keep only one
        // on the panel.
        TF_dispOffsX.setBounds(gapXX, y, 63, 17);
        ElementPropertiesPalette.initField(TF_dispOffsX);
        add(TF_dispOffsX);
        TF_dispOffsX.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_dispOffsX.getText(),
                                            TF_dispOffsX.getMm(), ElementPropertiesPalette.X_DISPOFFSET);
            }
        });
        TF_dispOffsX.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_dispOffsX.getText(),
                                            TF_dispOffsX.getMm(), ElementPropertiesPalette.X_DISPOFFSET);
               }
        });
        //part# gap size/size offset ver bounds
        int verIX = gapXX+TF_gapSizeX.getWidth()+2;
        // verI, TF_gapSizeY and TF_dispOffsY are placed from the gap X field's width, which the
        // displacement fields share.
        verI.setBounds(verIX, y, 10, 17);
        add(verI);
        int gapYX = verIX+verI.getWidth()+2;
        TF_gapSizeY.setBounds(gapYX, y, 63, 17);
        ElementPropertiesPalette.initField(TF_gapSizeY);
        TF_gapSizeY.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_gapSizeY.getText(),
                                            TF_gapSizeY.getMm(), ElementPropertiesPalette.Y_GAP);
            }
        });
        TF_gapSizeY.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_gapSizeY.getText(),
                                            TF_gapSizeY.getMm(), ElementPropertiesPalette.Y_GAP);
               }
        });
        add(TF_gapSizeY);
        TF_dispOffsY.setBounds(gapYX, y, 63, 17);
        ElementPropertiesPalette.initField(TF_dispOffsY);
        TF_dispOffsY.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_dispOffsY.getText(),
                                            TF_dispOffsY.getMm(), ElementPropertiesPalette.Y_DISPOFFSET);
            }
        });
        TF_dispOffsY.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_dispOffsY.getText(),
                                            TF_dispOffsY.getMm(), ElementPropertiesPalette.Y_DISPOFFSET);
               }
        });
        add(TF_dispOffsY);
        // All four fields were added above, so this call is needed to remove the pair the mode
        // selector does not choose.
        showGapOption();

        y+=20;
        // marks placement
        markPlace.setBounds(12, y, bigTextWidth, 17);
        add(markPlace);

        // Shares the combo column at x=109 with every other combo box.
        markPlaceCB.setBounds(cbPlace, y, cbWidth, 17);
        add(markPlaceCB);

        // Ends the first section: the next section starts 44 pixels below the marks-placement row.
        addSeparator();
    }
    private void fillStepAndRepeatPart() {
        // step
        int stepLabelX = 12;
        step.setBounds(stepLabelX, y, 32, 17);
        add(step);
        // The field starts 6 pixels before the label's right edge (12+32-6=38), so it overlaps the
        // label's blank end.
        int stepFieldX = stepLabelX + (step.getWidth()-6);
        TF_step.setBounds(stepFieldX, y, 50, 17);
        ElementPropertiesPalette.initField(TF_step);
        TF_step.addFocusListener(new FocusAdapter() {
                     public void focusLost(FocusEvent fe) {
                          checkAndChangeValueD(TF_step.getText(),
                                                        TF_step.getMm(), ElementPropertiesPalette.STEP);
                     }
        });
        TF_step.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_step.getText(),
                                                  TF_step.getMm(), ElementPropertiesPalette.STEP);
               }
        });
        add(TF_step);
        // The "in:" label sits 6 pixels after the step field, at 38+50+6=94.
        int inX = stepFieldX+TF_step.getWidth()+6;
        in.setBounds(inX, y, 12, 17);
        add(in);

        // stepCB
        stepCB.setBounds(cbPlace, y, cbWidth, 17);
        add(stepCB);

        y+=20;
        // Wrap
        wrapCB.setBounds(12, y, 64, 17);
        // Drawing no focus ring keeps the small fixed 17-pixel check box from showing a focus
        // rectangle.
        wrapCB.setFocusPainted(false);
        add(wrapCB);

        addSeparator();
    }
    private void fillElemOrientPart() {
        // upper left element
        upperLeftElem.setBounds(12, y, bigTextWidth, 17);
        add(upperLeftElem);

        // Shares the combo column at x=109.
        upperLeftElemCB.setBounds(cbPlace, y, cbWidth, 17);
        add(upperLeftElemCB);

        y+=20;
        // S&R direction
        copiesDirection.setBounds(12, y, bigTextWidth, 17);
        add(copiesDirection);

        copiesDirectionCB.setBounds(cbPlace, y, cbWidth, 17);
        add(copiesDirectionCB);

        // Ends the orientation section; the intaglio row starts 44 pixels below the direction row.
        addSeparator();
    }
    private void fillMisregistrationPart() {
        // intaglio
        intagCB.setBounds(12, y, 64, 17);
        intagCB.setFocusPainted(false);
        add(intagCB);
        //part# hor bounds
        int horFX = 12+intagCB.getWidth()+2;
        // Intaglio row: check box 12 to 76, icon at 78, X field at 90, icon at 155, Y field at
        // 167.
        horF.setBounds(horFX, y, 10, 17);
        add(horF);
        int intagXPos = horFX+horF.getWidth()+2;
        TF_intagX.setBounds(intagXPos, y, 63, 17);
        ElementPropertiesPalette.initField(TF_intagX);
        TF_intagX.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_intagX.getText(),
                                            TF_intagX.getMm(), ElementPropertiesPalette.X_INTAG);
            }
        });
        TF_intagX.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_intagX.getText(),
                                            TF_intagX.getMm(), ElementPropertiesPalette.X_INTAG);
               }
        });
        add(TF_intagX);
        int verFX = intagXPos+TF_intagX.getWidth()+2;
        verF.setBounds(verFX, y, 10, 17);
        add(verF);
        int intagYPos = verFX+verF.getWidth()+2;
        TF_intagY.setBounds(intagYPos, y, 63, 17);
        ElementPropertiesPalette.initField(TF_intagY);
        TF_intagY.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_intagY.getText(),
                                        TF_intagY.getMm(), ElementPropertiesPalette.Y_INTAG);
            }
        });
        TF_intagY.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_intagY.getText(),
                                        TF_intagY.getMm(), ElementPropertiesPalette.Y_INTAG);
               }
        });
        add(TF_intagY);

       // radius
        y+=20;
        // The radius label is indented to 27, under the intaglio check box text.
        radius.setBounds(27, y, 45, 17);
        add(radius);
        // Aligned with the intaglio X field, so the radius field starts at x=90.
        TF_radius.setBounds(TF_intagX.getX(), y, 63, 17);
        ElementPropertiesPalette.initField(TF_radius);
        TF_radius.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                checkAndChangeValueD(TF_radius.getText(),
                                            TF_radius.getMm(), ElementPropertiesPalette.RADIUS);
            }
        });
        TF_radius.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent ke) {
                  if (ke.getKeyCode() == KeyEvent.VK_ENTER)
                    checkAndChangeValueD(TF_radius.getText(),
                                            TF_radius.getMm(), ElementPropertiesPalette.RADIUS);
               }
        });
        add(TF_radius);
    }

    private void showGapOption() {
        int rowHeight = 48;
        // Index 0 ("Gap Size") shows the gap pair; any other index shows the displacement pair;
        // add and remove only change which pair is on the panel.
        if (elemGapCB.getSelectedIndex() == 0) {
            // part# gap size/size offset item
            add(TF_gapSizeX);
            add(TF_gapSizeY);
            remove(TF_dispOffsX);
            remove(TF_dispOffsY);
        } else {
            add(TF_dispOffsX);
            add(TF_dispOffsY);
            remove(TF_gapSizeX);
            remove(TF_gapSizeY);
        }
        // Repainting is needed because removing children from a null-layout panel does not clear
        // the area they covered.
        repaint();
    }
    /**
     * Each separator takes 44 pixels: 32 after the current row, then the 3-pixel line, then 12
     * more before the next row.
     */
    private void addSeparator() {
        y+=32;
    	BHorizontalSeparator hs = new BHorizontalSeparator();
        hs.setBounds(0, y, 242, 3);
        add(hs);
        y+=12;
    }
    /**
     * Merges the selection: each value starts from the first element and is replaced by a neutral
     * value as soon as a later non-null element differs, so a field shows a value only when all
     * elements share it.
     */
    public  void initWidgets()
    {
        // create variables for checking input values
        int [] numCopies = {(elemArray[0] == null) ? I_DEF : srArray[0].getNumCopies().x,
                            (elemArray[0] == null) ? I_DEF : srArray[0].getNumCopies().y};

        // Double values use D_DEF both for a null first element and for disagreement, and both
        // show as an empty field.
        double [] gapSize= {(elemArray[0] == null) ? D_DEF : srArray[0].getGapSize().x,
                            (elemArray[0] == null) ? D_DEF : srArray[0].getGapSize().y};

        // Displacement offset is derived, not stored: for example gap x 3 with crop x 2 shows 5.
        double [] dispOffs={(elemArray[0] == null) ? D_DEF : srArray[0].getGapSize().x + elemArray[0].getCrop().x,
                            (elemArray[0] == null) ? D_DEF : srArray[0].getGapSize().y + elemArray[0].getCrop().y};

        // Combo and check-box values fall back to index 0 or false, so a mixed selection shows the
        // first option.
        int [] mark = {(elemArray[0] == null) ? 0 : srArray[0].getMarkPerCopy()};
        // Only the y part of the line offset is shown and compared.
        double [] step = {(elemArray[0] == null) ? D_DEF : srArray[0].getLineOffset().y};
        int [] stepRep = {(elemArray[0] == null) ? 0 : srArray[0].getApplyLineOffset().x};
        // Wrap counts as on only when the cyclic x value is 1; initWidgets compares the raw value.
        int [] wrap = {(elemArray[0] == null) ? 0 : srArray[0].getCyclic().x};
        int [] dire = {(elemArray[0] == null) ? 0 : srArray[0].getDirection()};
        boolean [] intaglio = {(elemArray[0] == null) ? false : srArray[0].isIntaglio()};
        double [] intag = {(elemArray[0] == null) ? D_DEF : srArray[0].getStartX()};
        double [] intagF = {(elemArray[0] == null) ? D_DEF : srArray[0].getEndX()};
        double [] radius = {(elemArray[0] == null) ? D_DEF : srArray[0].getRadius()};
        double [] angle = {(elemArray[0] == null) ? D_DEF : elemArray[0].getAngle()};

        // Starts at 1 because index 0 supplied the initial values; null elements are skipped and
        // do not reset anything.
        for (int i = 1; i < elemArray.length; i++) {
            if (elemArray[i] == null)
                continue;
            // Repeat counts that differ become 0, not I_DEF, so they display as "0", and
            // changeFieldEnable then treats the count as not 1.
            if (numCopies[0] != srArray[i].getNumCopies().x)
                numCopies[0] = 0;
            if (numCopies[1] != srArray[i].getNumCopies().y)
                numCopies[1] = 0;
            if (gapSize[0] != srArray[i].getGapSize().x)
                gapSize[0] = D_DEF;
            if (gapSize[1] != srArray[i].getGapSize().y)
                gapSize[1] = D_DEF;
            // Each element is compared using its own crop, so equal gaps with different crops
            // still blank the offset.
            if (dispOffs[0] != (srArray[i].getGapSize().x + elemArray[i].getCrop().x))
                dispOffs[0] = D_DEF;
            if (dispOffs[1] != (srArray[i].getGapSize().y + elemArray[i].getCrop().y))
                dispOffs[1] = D_DEF;
            if (mark[0] != srArray[i].getMarkPerCopy())
                mark[0] = 0;
            if (step[0] != srArray[i].getLineOffset().y)
                step[0] = D_DEF;
            if (stepRep[0] != srArray[i].getApplyLineOffset().x)
                stepRep[0] = 0;
            if (wrap[0] != srArray[i].getCyclic().x)
                wrap[0] = 0;
            if (dire[0] != srArray[i].getDirection())
                dire[0] = 0;
             // When intaglio states disagree, the box shows unchecked.
             if (intaglio[0] != srArray[i].isIntaglio())
                intaglio[0] = false;
            if (intag[0] != srArray[i].getStartX())
                intag[0] = D_DEF;
            if (intagF[0] != srArray[i].getEndX())
                intagF[0] = D_DEF;
            if (radius[0] != srArray[i].getRadius())
                radius[0] = D_DEF;
            // Angles are compared exactly here, while angle2UpperLeftOption later allows a 0.001
            // tolerance.
            if (angle[0] != elemArray[i].getAngle())
                angle[0] = D_DEF;
         }

        // string for showing
        String str = (numCopies[0] == I_DEF) ? "" : Integer.toString(numCopies[0]);
        // Caret position 0 keeps the start of the text visible in the narrow fields.
        TF_noOfStepX.setText(str);
        TF_noOfStepX.setCaretPosition(0);
        str = (numCopies[1] == I_DEF) ? "" : Integer.toString(numCopies[1]);
        TF_noOfStepY.setText(str);
        TF_noOfStepY.setCaretPosition(0);

        str = (gapSize[0] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(gapSize[0]);
        // showValue receives both the display string and the raw value, including D_DEF.
        ElementPropertiesPalette.showValue(TF_gapSizeX, str, gapSize[0]);
        TF_gapSizeX.setCaretPosition(0);
        str = (gapSize[1] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(gapSize[1]);
        ElementPropertiesPalette.showValue(TF_gapSizeY, str, gapSize[1]);
        TF_gapSizeY.setCaretPosition(0);

        str = (dispOffs[0] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(dispOffs[0]);
        ElementPropertiesPalette.showValue(TF_dispOffsX, str, dispOffs[0]);
        TF_dispOffsX.setCaretPosition(0);
        str = (dispOffs[1] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(dispOffs[1]);
        ElementPropertiesPalette.showValue(TF_dispOffsY, str, dispOffs[1]);
        TF_dispOffsY.setCaretPosition(0);

        // This setSelectedIndex fires the combo's action listeners; callers detach the data
        // listeners first so this is not saved as an edit.
        markPlaceCB.setSelectedIndex(mark[0]);

        str = (step[0] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(step[0]);
        ElementPropertiesPalette.showValue(TF_step, str, step[0]);
        TF_step.setCaretPosition(0);
        // The step-option index is read from getApplyLineOffset().x.
        stepCB.setSelectedIndex(stepRep[0]);

        // A disagreement resets wrap to 0, which shows the box unchecked.
        wrapCB.setSelected(wrap[0] == 1);

        copiesDirectionCB.setSelectedIndex(dire[0]);


        intagCB.setSelected(intaglio[0]);
        str = (intag[0] == D_DEF) ?
                "" : ElementPropertiesPalette.convert2String(intag[0]);
        ElementPropertiesPalette.showValue(TF_intagX, str, intag[0]);
        TF_intagX.setCaretPosition(0);
        str = (intagF[0] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(intagF[0]);
        ElementPropertiesPalette.showValue(TF_intagY, str, intagF[0]);
        TF_intagY.setCaretPosition(0);

        str = (radius[0] == D_DEF) ? "" : ElementPropertiesPalette.convert2String(radius[0]);
        ElementPropertiesPalette.showValue(TF_radius, str, radius[0]);
        TF_radius.setCaretPosition(0);

        // A D_DEF angle, meaning the angles differ, matches no option and shows index 0, "Heads
        // Up".
        upperLeftElemCB.setSelectedIndex(angle2UpperLeftOption(angle[0]));

        // Runs last because it reads the repeat counts from the text just set.
        changeFieldEnable();
    }
    /**
     * Decides what can be edited: the repeat fields need a non-null first element, and every other
     * control also needs a count other than 1 on at least one axis.
     */
    private void changeFieldEnable() {
        String  str = TF_noOfStepX.getText();
        // With a null first element an empty field counts as 1, which disables everything;
        // otherwise an empty, mixed field counts as 0.
        int numX = (elemArray[0] == null) ? 1 : 0;
        // Parses the text, which the filtering document on these fields is relied on to keep
        // numeric.
        if (str.length() != 0)
            numX = Integer.parseInt(str);
        // The repeat fields stay editable for any non-null selection, so repetition can always be
        // turned on.
        TF_noOfStepX.setEnabled((elemArray[0] != null) && isEnable);
        str = TF_noOfStepY.getText();
        int numY = (elemArray[0] == null) ? 1 : 0;
        if (str.length() != 0)
            numY = Integer.parseInt(str);
        TF_noOfStepY.setEnabled((elemArray[0] != null) && isEnable);
        // Example: counts 1 and 1 give false, so nothing is repeated and the settings are locked;
        // counts 3 and 1 give true.
        boolean choose = (numX != 1 || numY != 1) && isEnable;
        noOfSteps.setEnabled((elemArray[0] != null) && isEnable);
        hor.setEnabled((elemArray[0] != null) && isEnable);
        ver.setEnabled((elemArray[0] != null) && isEnable);
        // Both gap and displacement pairs are set the same, whichever is currently on the panel.
        TF_gapSizeX.setEnabled(choose);
        TF_gapSizeY.setEnabled(choose);
        TF_dispOffsX.setEnabled(choose);
        TF_dispOffsY.setEnabled(choose);
        markPlaceCB.setEnabled(choose);
        TF_step.setEnabled(choose);
        stepCB.setEnabled(choose);
        wrapCB.setEnabled(choose);
        copiesDirectionCB.setEnabled(choose);
        intagCB.setEnabled(choose);
        TF_intagX.setEnabled(choose);
        TF_intagY.setEnabled(choose);
        TF_radius.setEnabled(choose);
        upperLeftElemCB.setEnabled(choose);

        // The mode selector follows the same rule, so it cannot be changed while nothing repeats.
        elemGapCB.setEnabled(choose);

        upperLeftElem.setEnabled(choose);
        markPlace.setEnabled(choose);
        step.setEnabled(choose);
        copiesDirection.setEnabled(choose);
        radius.setEnabled(choose);
        in.setEnabled(choose);
        horI.setEnabled(choose);
        verI.setEnabled(choose);
        horF.setEnabled(choose);
        verF.setEnabled(choose);
    }
    /**
     * Index 1 gives 180, index 2 gives 270, index 3 gives 90, and index 0 or any other index gives
     * 0.
     */
    private double upperLeftOption2Angle() {
        double angle = 0;
        int index = upperLeftElemCB.getSelectedIndex();
        if (index == 1) angle = 180;
        else if (index == 2) angle = 270;
        else if(index == 3) angle = 90;
        return angle;
    }
    /**
     * Inverse of upperLeftOption2Angle, with a 0.001 tolerance: 179.9995 gives option 1, while 45
     * or 360 gives option 0.
     */
    private int angle2UpperLeftOption(double angle) {
        int opt = 0;
        // Only 180, 270 and 90 are tested; any other angle falls through to option 0.
        if (Math.abs(angle - 180) < 0.001)
            opt = 1;
        else if (Math.abs(angle - 270) < 0.001)
            opt = 2;
        else if(Math.abs(angle - 90) < 0.001)
            opt = 3;
        return opt;
    }
    /**
     * An empty field (a mixed value left untouched) is skipped so it cannot overwrite the
     * elements' differing values.
     */
    final void  checkAndChangeValueI(String str, int field) {
        if (str.length() == 0)
            return;
        // The parsed integer is given to every element of the selection.
        ChangeElem elem = new ChangeElem(field, elemArray.length,
                                                                    Integer.parseInt(str));
        changeValueI(elem);
    }

    /**
     * Applies an integer field to every element, but only when at least one element differs;
     * otherwise no event is sent.
     */
    private void changeValueI(ChangeElem elem) {
        boolean changed = false;
        // The scan stops at the first differing element; elements that already match are rewritten
        // anyway.
        for (int i = 0; i < elemArray.length && !changed; i++) {
            if ((elem.type == ElementPropertiesPalette.X_NSTEP &&
                            elem.valueI[i] != srArray[i].getNumCopies().x) ||
                (elem.type == ElementPropertiesPalette.Y_NSTEP &&
                            elem.valueI[i] != srArray[i].getNumCopies().y)||
                (elem.type == ElementPropertiesPalette.MARK_PLACEMENT &&
                            elem.valueI[i] != srArray[i].getMarkPerCopy())||
                (elem.type == ElementPropertiesPalette.STEP_OPTIONS &&
                            elem.valueI[i] != srArray[i].getApplyLineOffset().x)||
                (elem.type == ElementPropertiesPalette.SR_DIRECTION &&
                            elem.valueI[i] != srArray[i].getDirection()))
                changed = true;
        }
        if (changed == false)
            return;
        // The parent is notified before any write, so it sees the data as it was before this
        // change.
        fireSaveAction(elem.type);
        //save fields
        if ((elem.type == ElementPropertiesPalette.X_NSTEP) ||
            (elem.type == ElementPropertiesPalette.Y_NSTEP)) {
            // Only the edited axis is replaced; the other axis keeps each element's own count.
            for (int i = 0; i < elemArray.length; i++) {
                Point numCopies = srArray[i].getNumCopies();
                int [] val = {numCopies.x, numCopies.y};
                if (elem.type == ElementPropertiesPalette.X_NSTEP)
                    val[0] = elem.valueI[i];
                else
                    val[1] = elem.valueI[i];
                srArray[i].setNumCopies(val);
                // Re-evaluates the enabled states from the repeat-field text, which already holds
                // the new count, so setting a count to 1 locks the other controls.
                changeFieldEnable();
            }
        }else if (elem.type == ElementPropertiesPalette.MARK_PLACEMENT) {
            // Marks placement, step option and direction are stored as combo indexes without
            // conversion.
            for (int i = 0; i < elemArray.length; i++)
                srArray[i].setMarkPerCopy(elem.valueI[i]);
        }else if (elem.type == ElementPropertiesPalette.STEP_OPTIONS) {
            for (int i = 0; i < elemArray.length; i++)
                srArray[i].setStepIn(elem.valueI[i]);
        }else if(elem.type == ElementPropertiesPalette.SR_DIRECTION) {
            for (int i = 0; i < elemArray.length; i++)
                srArray[i].setOrientation(elem.valueI[i]);
        }
        // tab changed
        fireStateChanged();
    }
    /**
     * Same check-then-write pattern as changeValueI, for the wrap and intaglio check boxes.
     */
    private void changeValueB(ChangeElem elem) {
        boolean changed = false;
        for (int i = 0; i < elemArray.length && !changed; i++) {
            // The stored wrap state is compared as "cyclic x equals 1", the same test initWidgets
            // uses.
            if ((elem.type == ElementPropertiesPalette.WRAP) &&
                 (elem.valueB[i] != (srArray[i].getCyclic().x == 1))) {
                changed = true;
            }else if ((elem.type == ElementPropertiesPalette.INTAGLIO) &&
                 (elem.valueB[i] != srArray[i].isIntaglio())){
               changed = true;
            }
        }
        if (changed == false)
            return;
        fireSaveAction(elem.type);
        //save fields
        if (elem.type == ElementPropertiesPalette.WRAP) {
            for (int i = 0; i < elemArray.length; i++) {
                int temp = (srArray[i].getCyclic().x == 1) ? 1:0;
                // Writing wrap always sets the cyclic y value to 0, whatever it held before.
                srArray[i].setCyclic(new int [] {elem.valueB[i] ? 1: 0, 0});
            }
        }
        if (elem.type == ElementPropertiesPalette.INTAGLIO) {
            for (int i = 0; i < elemArray.length; i++) {
                // Every element gets the check box state, including elements that already had it.
                srArray[i].setIntaglio(elem.valueB[i]);
            }
        }
        // tab changed
        fireStateChanged();
    }


    /**
     * The value passed in comes from the field's getMm(); the text only guards against an empty
     * field.
     */
    final void  checkAndChangeValueD(String str, double val, int field) {
        if (str.length() == 0)
            return;
        // One double is given to every element of the selection.
        ChangeElem elem = new ChangeElem(field, elemArray.length, val);
        changeValueD(elem);
    }
    /**
     * Applies a double field to every element if any element differs by more than theSame allows,
     * then keeps the visible and hidden gap/offset fields consistent.
     */
    private void changeValueD(ChangeElem elem) {
        boolean changed = false;
        // Each type is compared with the stored value it edits; displacement offsets and
        // upper-left angles are compared with derived values (gap plus crop, element angle).
        for (int i = 0; i < elemArray.length && !changed; i++) {
            if ((elem.type == ElementPropertiesPalette.X_GAP) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], srArray[i].getGapSize().x)) ||
                (elem.type == ElementPropertiesPalette.Y_GAP) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], srArray[i].getGapSize().y)) ||
                (elem.type == ElementPropertiesPalette.X_DISPOFFSET) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i],
                                srArray[i].getGapSize().x+elemArray[i].getCrop().x)) ||
                (elem.type == ElementPropertiesPalette.Y_DISPOFFSET) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i],
                                srArray[i].getGapSize().y+elemArray[i].getCrop().y)) ||
                (elem.type == ElementPropertiesPalette.X_INTAG) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], srArray[i].getStartX())) ||
                (elem.type == ElementPropertiesPalette.Y_INTAG) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], srArray[i].getEndX())) ||
                (elem.type == ElementPropertiesPalette.UPPER_LEFT) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], elemArray[i].getAngle())) ||
                (elem.type == ElementPropertiesPalette.STEP) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], srArray[i].getLineOffset().y)) ||
                (elem.type == ElementPropertiesPalette.RADIUS) &&
                (!ElementPropertiesPalette.theSame(elem.valueD[i], srArray[i].getRadius())))
                changed = true;
        }
        if (changed == false)
            return;
        // As with the other change methods, the parent hears about the change before the data is
        // written.
        fireSaveAction(elem.type);

        //save fields
        if (elem.type == ElementPropertiesPalette.X_GAP ||
            elem.type == ElementPropertiesPalette.Y_GAP) {
            // save the value
            ChangeElem dispOffs = new ChangeElem(-1, elemArray.length, 0.0);
            // For a gap edit, the matching displacement offset is computed per element so the
            // hidden offset field can be refreshed.
            for (int i = 0; i < elemArray.length; i++) {
                double [] val = {srArray[i].getGapSize().x,  srArray[i].getGapSize().y };
                if (elem.type == ElementPropertiesPalette.X_GAP) {
                    val[0] = elem.valueD[i];
                    // Example: new gap x 4 with crop x 2 stores gap 4 and shows offset 6.
                    dispOffs.set(i, val[0]+elemArray[i].getCrop().x);
                }else {
                    val[1] = elem.valueD[i];
                    dispOffs.set(i, val[1]+elemArray[i].getCrop().y);
                }
                srArray[i].setGapSize(val);
            }
            // The offset field updated is the hidden one, so it is current when the user switches
            // modes.
            if (elem.type == ElementPropertiesPalette.X_GAP)
                TF_dispOffsX.setText(dispOffs.getDoubleStr2Show());
            else
                TF_dispOffsY.setText(dispOffs.getDoubleStr2Show());
        }else if(elem.type == ElementPropertiesPalette.X_DISPOFFSET ||
                elem.type == ElementPropertiesPalette.Y_DISPOFFSET ) {
            // A new offset is stored as a gap by subtracting each element's crop.
            ChangeElem elemGap = new ChangeElem(-1, elemArray.length, 0.0);
            for (int i = 0; i < elemArray.length; i++) {
                PointD temp = srArray[i].getGapSize();
                // Both axes start from the current offsets so the untouched axis is rebuilt
                // unchanged.
                double [] wantToSave = {temp.x+elemArray[i].getCrop().x,
                                                temp.y+elemArray[i].getCrop().y };
                if (elem.type == ElementPropertiesPalette.X_DISPOFFSET)
                    wantToSave[0] = elem.valueD[i];
                else
                    wantToSave[1] = elem.valueD[i];
                // Example: offset x 7 with crop x 2 stores gap x 5; the y gap stays as it was.
                double [] val = {wantToSave[0]-elemArray[i].getCrop().x,
                                                wantToSave[1]-elemArray[i].getCrop().y};
                srArray[i].setGapSize(val);
                if (elem.type == ElementPropertiesPalette.X_DISPOFFSET)
                    elemGap.set(i, val[0]);
                else
                    elemGap.set(i, val[1]);
            }
            // The hidden gap field is refreshed with the gaps just computed.
            if (elem.type == ElementPropertiesPalette.X_DISPOFFSET)
                TF_gapSizeX.setText(elemGap.getDoubleStr2Show());
            else
                TF_gapSizeY.setText(elemGap.getDoubleStr2Show());
        }
        else if (elem.type == ElementPropertiesPalette.X_INTAG) {
            for (int i = 0; i < elemArray.length; i++)
                srArray[i].setStartX(elem.valueD[i]);
        }else if (elem.type == ElementPropertiesPalette.Y_INTAG) {
            for (int i = 0; i < elemArray.length; i++)
                srArray[i].setEndX(elem.valueD[i]);
        }else if(elem.type == ElementPropertiesPalette.RADIUS) {
            for (int i = 0; i < elemArray.length; i++)
                srArray[i].setRadius(elem.valueD[i]);
        }else if(elem.type == ElementPropertiesPalette.UPPER_LEFT) {
            // The upper-left choice is applied through the element's rotate method with the mapped
            // angle, not through the step data.
            for (int i = 0; i < elemArray.length; i++)
                elemArray[i].rotate(elem.valueD[i]);
        }
        else  if(elem.type == ElementPropertiesPalette.STEP) {
            for (int i = 0; i < elemArray.length; i++) {
                // The line offset x is always written as 0; only y comes from the field.
                double [] val = {0, elem.valueD[i]};
                srArray[i].setLineOffset(val);
            }
        }
        // tab changed
        fireStateChanged();
    }


    /**
     * Does nothing when no parent listener is set.
     */
    protected void fireSaveAction(int type){
        if (parentListener != null)
            parentListener.actionPerformed(new AddActionEvent(this, type));
    }
    /**
     * Called only after a change has been written; all listeners get the same shared event object.
     */
    private void fireStateChanged() {
        if (listeners.size() > 0) {
            // The event is made on the first notification and kept for later ones.
            if (repeatTabEvent == null)
                repeatTabEvent = new RepeatTabEvent(this);
            for (int i = 0; i < listeners.size(); i++)
                ((RepeatTabEventListener)listeners.elementAt(i)).actionPerformed(repeatTabEvent);
        }
    }

    /**
     * Test entry point: shows the panel in a frame for a selection holding one null element.
     */
    public static void main(String[] args) {
        try{
            StepRepeatData srData = new StepRepeatData();
            // A null first element makes initWidgets use its defaults, so every field is empty and
            // every control disabled.
            ElementData [] e1 = {null};
            //create a test frame
			JFrame frame = new JFrame("Test Frame");
			// The window listener exits the JVM when the frame is closed.
			RepeatTab cac = new RepeatTab(e1);
     		frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e){System.exit(0);}
			});
			frame.getContentPane().add(cac);
            frame.setVisible(true);
            frame.pack();
            ElementData [] e3 = {new ElementData()};
        }
        catch(Exception e){
			e.printStackTrace();
		}
    }
}
