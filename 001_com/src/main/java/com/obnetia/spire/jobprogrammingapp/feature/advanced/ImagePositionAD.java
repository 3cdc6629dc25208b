/*
 * Swing panel on AdvancedGuiFeature that edits the image offsets ImageShiftX1/Y1 and
 * ImageShiftX2/Y2, shown as rear and lead fields for two sides, plus the same-sides and
 * same-as-job choices. init takes the job's values through setView or stored advanced values
 * through updateView. Both paths fill the fields, refresh enabling and the small sign arrows, then
 * snapshot the parsed numbers into the m_ fields. When CONFIG_IsMM is false, values pass through
 * Utils.mmToInches for display and Utils.inchesToMm for storing. Arrow buttons step a field by 0.1
 * on release, and storeValues copies the side-1 fields into m_advancedValues.
 */
package com.obnetia.spire.jobprogrammingapp.feature.advanced;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Relies on state kept by AdvancedGuiFeature: m_resourceBundle for label texts, m_loaded as the
 * guard checked by the checkbox handlers, m_jobData for the same-as-job reload and
 * m_advancedValues as the table storeValues fills. Components are placed with absolute bounds and
 * added to this panel in jbInit.
 */
public class ImagePositionAD extends AdvancedGuiFeature
{
    /**
     * When selected, side-1 controls are disabled and side-1 values are reloaded from the job;
     * storeValues then clears the stored overrides instead of writing them.
     */
    SCheckBox sameAsJobSCheckBox = new SCheckBox();
    /**
     * When selected, the side-2 fields, arrows and center button are disabled and side-2 text
     * follows side-1 text; hideSide2 hides this box in the constructor.
     */
    SCheckBox sameSidesSCheckBox = new SCheckBox();
    /**
     * Each center button resets its side's rear and lead text to 0.0, which setImagePositionParams
     * then classes as the ImagePosCenter position.
     */
    SButton center1SButton = new SButton();
    SButton center2SButton = new SButton();
    SHorizontalSeparator imagePosHorizontalSeparator = new SHorizontalSeparator();

    SLabel rear1SLabel = new SLabel();
    SLabel lead1SLabel = new SLabel();
    SLabel rear2SLabel = new SLabel();
    SLabel lead2SLabel = new SLabel();
    /**
     * Fields hold values in display units: the raw job value when m_unitsMM is true, the
     * Utils.mmToInches result otherwise. Parsing code expects Float-readable text, so the action
     * and focus handlers turn empty text into 0.0.
     */
    STextField rear1STextField = new STextField();
    STextField lead1STextField = new STextField();
    STextField rear2STextField = new STextField();
    STextField lead2STextField = new STextField();
    /**
     * Each field gets its own filter as its Document in jbInit; a Swing Document holds the text of
     * the field it backs, so one shared instance would tie two fields' text together.
     */
    BTextFieldFilter rear1Filter = new BTextFieldFilter('4'); //$NON-NLS-1$
    BTextFieldFilter lead1Filter = new BTextFieldFilter('4'); //$NON-NLS-1$
    BTextFieldFilter rear2Filter = new BTextFieldFilter('4'); //$NON-NLS-1$
    BTextFieldFilter lead2Filter = new BTextFieldFilter('4'); //$NON-NLS-1$

    /**
     * Unit labels show the bundle's mm or in text, chosen from m_unitsMM in init and setView.
     */
    SLabel rearUnits2SLabel = new SLabel();
    SLabel leadUnits2SLabel = new SLabel();
    SLabel rearUnits1SLabel = new SLabel();
    SLabel leadUnits1SLabel = new SLabel();

    /**
     * Side-1 steppers: a press shows a red little arrow, and a release moves rear1 (up and down)
     * or lead1 (left and right) by 0.1. They are enabled only while same-as-job is off.
     */
    SButton arrowUp1Button = new SButton();
    SButton arrowDown1Button = new SButton();
    JButton arrowLeft1Button = new JButton();
    JButton arrowRight1Button = new JButton();

    /**
     * Side-2 steppers, hidden by hideSide2 and enabled only while same-sides is off; they step
     * rear2 and lead2.
     */
    JButton arrowUp2Button = new JButton();
    JButton arrowDown2Button = new JButton();
    JButton arrowLeft2Button = new JButton();
    JButton arrowRight2Button = new JButton();

    /**
     * Picture labels for the two sides, filled by loadIcons from the IMAGE_ paths; the side-2
     * labels are hidden.
     */
    SLabel imagePos1SLabel = new SLabel();
    SLabel imagePos2SLabel = new SLabel();
    SLabel frontImage1SLabel = new SLabel();
    SLabel rearImage1SLabel = new SLabel();

    SLabel frontImage2SLabel = new SLabel();
    SLabel rearImage2SLabel = new SLabel();
    SLabel paperDirection1SLabel = new SLabel();
    SLabel paperDirection2SLabel = new SLabel();

    /**
     * Small arrows that show the sign of lead1 (left below zero, right above) and rear1 (down
     * below zero, up above); updateLittleArrows decides which are visible.
     */
    SLabel littleArrowUp1SLabel = new SLabel();
    SLabel littleArrowDown1SLabel = new SLabel();
    SLabel littleArrowLeft1SLabel = new SLabel();
    SLabel littleArrowRight1SLabel = new SLabel();

    /**
     * Side-2 small arrows; only the side-2 press handlers load and show them.
     */
    SLabel littleArrowUp2SLabel = new SLabel();
    SLabel littleArrowDown2SLabel = new SLabel();
    SLabel littleArrowLeft2SLabel = new SLabel();
    SLabel littleArrowRight2SLabel = new SLabel();

    /**
     * Resource paths handed to the inherited loadIcon for the buttons and labels.
     */
    public static final String ARROW_UP = "Images/JTParamsImages/ImagePosition/arrow_S_Up.gif"; //$NON-NLS-1$
    public static final String ARROW_DOWN = "Images/JTParamsImages/ImagePosition/arrow_S_Down.gif"; //$NON-NLS-1$
    public static final String ARROW_LEFT = "Images/JTParamsImages/ImagePosition/arrow_S_Left.gif"; //$NON-NLS-1$
    public static final String ARROW_RIGHT = "Images/JTParamsImages/ImagePosition/arrow_S_right.gif"; //$NON-NLS-1$
    public static final String IMAGE_POS1 = "Images/JTParamsImages/ImagePosition/image_position_Up.gif"; //$NON-NLS-1$
    public static final String IMAGE_POS2 = "Images/JTParamsImages/ImagePosition/image_position_Down.gif"; //$NON-NLS-1$
    public static final String IMAGE_FRONT = "Images/JTParamsImages/ImagePosition/Printer_front.gif"; //$NON-NLS-1$
    public static final String IMAGE_REAR = "Images/JTParamsImages/ImagePosition/Printer_Rear.gif"; //$NON-NLS-1$
    public static final String IMAGE_PAPER_DIRECTION1 = "Images/JTParamsImages/ImagePosition/Paper_Direction_right.gif"; //$NON-NLS-1$
    public static final String IMAGE_PAPER_DIRECTION2 = "Images/JTParamsImages/ImagePosition/Paper_Direction_left.gif"; //$NON-NLS-1$
    /**
     * Gray little arrows mark the current sign of a value; the red ones below are shown while a
     * stepper is held down.
     */
    public static final String L_ARROW_DOWN = "Images/JTParamsImages/ImagePosition/little_arrow_gray_down.gif"; //$NON-NLS-1$
    public static final String L_ARROW_LEFT = "Images/JTParamsImages/ImagePosition/little_arrow_gray_left.gif"; //$NON-NLS-1$
    public static final String L_ARROW_RIGHT = "Images/JTParamsImages/ImagePosition/little_arrow_gray_right.gif"; //$NON-NLS-1$
    public static final String L_ARROW_UP = "Images/JTParamsImages/ImagePosition/little_arrow_gray_up.gif"; //$NON-NLS-1$
    public static final String L_ARROW_RED_DOWN = "Images/JTParamsImages/ImagePosition/little_arrow_red_down.gif"; //$NON-NLS-1$
    public static final String L_ARROW_RED_LEFT = "Images/JTParamsImages/ImagePosition/little_arrow_red_left.gif"; //$NON-NLS-1$
    public static final String L_ARROW_RED_RIGHT = "Images/JTParamsImages/ImagePosition/little_arrow_red_right.gif"; //$NON-NLS-1$
    public static final String L_ARROW_RED_UP = "Images/JTParamsImages/ImagePosition/little_arrow_red_up.gif"; //$NON-NLS-1$

    /**
     * Maps the keys ImagePosCenter and ImagePosShift to the Integer codes written as ImagePosSide1
     * and ImagePosSide2. It is filled by getWidgetValues in the constructor, by init(JTModel) or
     * by initGuiTest. When it is null or lacks either key, no position code is chosen or stored.
     */
    protected Hashtable m_imagePosWidgets = null;
    /**
     * True shows fields in the job's own units; false converts through Utils.mmToInches and back
     * through Utils.inchesToMm. It is refreshed from CONFIG_IsMM by init, setView and getValue, so
     * the last of these to run decides how storeValues reads the fields.
     */
    protected boolean m_unitsMM = true;
    /**
     * Snapshot of the four fields, in display units, taken by setImagePositionParams. The
     * focus-lost handlers compare fresh text against it, so an edit only mirrors and refreshes
     * arrows when it differs from the last loaded value by more than EPSILON.
     */
    protected float m_rear1 = 0.0f;
    protected float m_lead1 = 0.0f;
    protected float m_rear2 = 0.0f;
    protected float m_lead2 = 0.0f;
    /**
     * Snapshot of the same-sides checkbox from the last setImagePositionParams call.
     */
    protected boolean m_sameSides = false;
    /**
     * Position codes from m_imagePosWidgets: ImagePosCenter when both offsets of the side are
     * within EPSILON of zero, ImagePosShift otherwise. They stay null until setImagePositionParams
     * finds both keys in the table.
     */
    protected Integer m_pos1 = null;
    protected Integer m_pos2 = null;
    /**
     * Tolerance for float comparisons. A magnitude below 0.00001 counts as zero, so 0.000005
     * classes as centered while 0.0001 classes as shifted.
     */
    protected final static float EPSILON = 0.00001f;

    /**
     * Builds the panel in a fixed order: components and listeners first, then test names and
     * icons, which need the components, then side 2 is hidden. sameAsJobDependencies runs with the
     * checkbox still unselected, so it only enables the side-1 controls and does not call setView.
     * Any exception in these steps is printed and construction continues.
     */
    public ImagePositionAD()
    {
        // The title comes from the bundle key Image_position, while getTitle reports the key
        // Image_position1.
        setTitleText(m_resourceBundle.getString("Image_position")); //$NON-NLS-1$
        //Call component initialization.
        try
        {
            jbInit();
            setGuiTestablityNames();
            loadIcons();

            // Only side 1 is shown, but the side-2 fields are still filled, mirrored and parsed by
            // the other methods, so they must keep parseable text.
            hideSide2();

            sameAsJobDependencies();
            // Shows the little arrows that match the starting text of the side-1 fields.
            updateLittleArrows();
        }
        catch (Exception e)
        {
            // A failure here leaves the panel partly built, but the object is still constructed.
            e.printStackTrace();
        }
        // Fetched outside the try, so the widget table is read even when GUI setup failed.
        m_imagePosWidgets = getWidgetValues("ImagePos"); //$NON-NLS-1$
    }

    @Override
    protected void setGuiTestablityNames()
    {
        // Names come from JobProgrammingIDsDefs so GUI tests can look up each control by a fixed
        // id.
        sameAsJobSCheckBox.setName(JobProgrammingIDsDefs.sameAsJobSCheckBoxAD.getID());
        sameSidesSCheckBox.setName(JobProgrammingIDsDefs.sameSidesCheckBox.getID());
        center1SButton.setName(JobProgrammingIDsDefs.center1Button.getID());
        center2SButton.setName(JobProgrammingIDsDefs.yesDeliveryRadioButton.getID());
        rear1STextField.setName(JobProgrammingIDsDefs.rear1TextField.getID());
        lead1STextField.setName(JobProgrammingIDsDefs.lead1TextField.getID());
        rear2STextField.setName(JobProgrammingIDsDefs.rear2TextField.getID());
        lead2STextField.setName(JobProgrammingIDsDefs.lead2TextField.getID());
        arrowUp1Button.setName(JobProgrammingIDsDefs.arrowUp1Button.getID());
        arrowDown1Button.setName(JobProgrammingIDsDefs.arrowDown1Button.getID());
        arrowLeft1Button.setName(JobProgrammingIDsDefs.arrowLeft1Button.getID());
        arrowRight1Button.setName(JobProgrammingIDsDefs.arrowRight1Button.getID());
        arrowUp2Button.setName(JobProgrammingIDsDefs.arrowUp2Button.getID());
        arrowDown2Button.setName(JobProgrammingIDsDefs.arrowDown2Button.getID());
        arrowLeft2Button.setName(JobProgrammingIDsDefs.arrowLeft2Button.getID());
        arrowRight2Button.setName(JobProgrammingIDsDefs.arrowRight2Button.getID());
    }

    //Initialize component
    @Override
    public void init(JobData jobData, Hashtable advancedValues) {
        // The base init runs first, before any field here is touched.
        super.init(jobData, advancedValues);

        // A null jobData or a missing CONFIG_IsMM keeps the previous m_unitsMM and unit label
        // text.
        if (jobData != null) {
            if (jobData.getCurrentValue("CONFIG_IsMM") != null) //$NON-NLS-1$
            {
                // A CONFIG_IsMM value that is not a Boolean throws ClassCastException here, and
                // init does not catch it.
                Boolean mmValue = ((Boolean) jobData.getCurrentValue("CONFIG_IsMM")); //$NON-NLS-1$
                if (mmValue != null) {
                    m_unitsMM = mmValue.booleanValue();
                    if (m_unitsMM) {
                        rearUnits1SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                        leadUnits1SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                        rearUnits2SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                        leadUnits2SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                    } else {
                        rearUnits1SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                        leadUnits1SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                        rearUnits2SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                        leadUnits2SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                    }
                }
            }
        }

        // The job's values are used when there are no overrides or none of this feature's tested
        // keys are present (see containsFeatureKeyNames); otherwise the stored overrides win. For
        // example, a table that holds only other features' keys selects the same-as-job branch.
        if ((advancedValues == null) || advancedValues.isEmpty() || !containsFeatureKeyNames(advancedValues)) {
            // setSelected raises an item event; sameAsJobChanged only acts on it when m_loaded is
            // already true.
            sameAsJobSCheckBox.setSelected(true);

            // setView also sets the unit labels and returns a summary string that init ignores.
            setView(jobData);
        } else {
            sameAsJobSCheckBox.setSelected(false);

            // updateView keeps the current m_unitsMM, so the unit choice made above applies to its
            // conversions.
            updateView(advancedValues);
        }
    }

    /**
     * Puts the panel into a known state for GUI tests: all fields 0.0 and a widget table with
     * ImagePosCenter 0 and ImagePosShift 1. setImagePositionParams then finds every offset at
     * zero, so m_pos1 and m_pos2 both become 0.
     */
    public void initGuiTest() {
        rear1STextField.setText("0.0");//$NON-NLS-1$
        lead1STextField.setText("0.0");//$NON-NLS-1$
        rear2STextField.setText("0.0");//$NON-NLS-1$
        lead2STextField.setText("0.0");//$NON-NLS-1$

        m_imagePosWidgets = new Hashtable();
        m_imagePosWidgets.put("ImagePosCenter", new Integer(0));//$NON-NLS-1$
        m_imagePosWidgets.put("ImagePosShift", new Integer(1));//$NON-NLS-1$
        setImagePositionParams();
    }

    /**
     * Hides every side-2 control and the separator between the sides. Nothing here clears the
     * side-2 text, which other methods keep reading.
     */
    private void hideSide2()
    {
        sameSidesSCheckBox.setVisible(false);
        arrowUp2Button.setVisible(false);
        arrowLeft2Button.setVisible(false);
        arrowRight2Button.setVisible(false);
        arrowDown2Button.setVisible(false);
        rearImage2SLabel.setVisible(false);
        frontImage2SLabel.setVisible(false);
        paperDirection2SLabel.setVisible(false);
        rear2SLabel.setVisible(false);
        lead2SLabel.setVisible(false);
        rear2STextField.setVisible(false);
        lead2STextField.setVisible(false);
        rearUnits2SLabel.setVisible(false);
        leadUnits2SLabel.setVisible(false);
        center2SButton.setVisible(false);

        littleArrowUp2SLabel.setVisible(false);
        littleArrowDown2SLabel.setVisible(false);
        littleArrowLeft2SLabel.setVisible(false);
        littleArrowRight2SLabel.setVisible(false);
        imagePos2SLabel.setVisible(false);
        imagePosHorizontalSeparator.setVisible(false);
    }

    /**
     * Loads the stepper and picture icons once. The little arrow labels get their icons later,
     * from updateLittleArrows and the press handlers, because their image depends on the value's
     * sign and on press state.
     */
    protected void loadIcons()
    {
        loadIcon(ARROW_UP, arrowUp1Button);
        loadIcon(ARROW_DOWN, arrowDown1Button);
        loadIcon(ARROW_LEFT, arrowLeft1Button);
        loadIcon(ARROW_RIGHT, arrowRight1Button);
        loadIcon(ARROW_UP, arrowUp2Button);
        loadIcon(ARROW_DOWN, arrowDown2Button);
        loadIcon(ARROW_LEFT, arrowLeft2Button);
        loadIcon(ARROW_RIGHT, arrowRight2Button);
        loadIcon(IMAGE_POS1, imagePos1SLabel);
        loadIcon(IMAGE_POS2, imagePos2SLabel);
        loadIcon(IMAGE_FRONT, frontImage1SLabel);
        loadIcon(IMAGE_REAR, rearImage1SLabel);
        loadIcon(IMAGE_FRONT, frontImage2SLabel);
        loadIcon(IMAGE_REAR, rearImage2SLabel);
        loadIcon(IMAGE_PAPER_DIRECTION1, paperDirection1SLabel);
        loadIcon(IMAGE_PAPER_DIRECTION2, paperDirection2SLabel);
    }

    //Determines whether or not this page contains this feature KeyNames.
    public boolean containsFeatureKeyNames(Hashtable advancedValues)
    {
        // Returns true when any of five keys is present. ImagePosSide1 and ImagePosSide2 are not
        // checked, so a table holding only those makes init treat the feature as same-as-job. A
        // null table throws NullPointerException, which init avoids by testing for null first.
        boolean exist = false;
        if (advancedValues.containsKey("ImagePosSameSides") ) {
            exist = true;
        } else
        if (advancedValues.containsKey("ImageShiftX1") ) {
            exist = true;
        } else
        if (advancedValues.containsKey("ImageShiftX2") ) {
            exist = true;
        } else
        if (advancedValues.containsKey("ImageShiftY1") ) {
            exist = true;
        } else
        if (advancedValues.containsKey("ImageShiftY2") ) {
            exist = true;
        }
        return exist;
    }

    //Getting the KeyNames this feature expects
    @Override
    public Vector getFeatureKeyNames() {
        // Lists all seven keys this feature reads or writes, including the two position codes that
        // containsFeatureKeyNames does not test.
        Vector resVector = new Vector();
        resVector.add("ImagePosSameSides");  //$NON-NLS-1$
        resVector.add("ImagePosSide1");  //$NON-NLS-1$
        resVector.add("ImagePosSide2");  //$NON-NLS-1$
        resVector.add("ImageShiftX1"); //$NON-NLS-1$
        resVector.add("ImageShiftX2"); //$NON-NLS-1$
        resVector.add("ImageShiftY1");  //$NON-NLS-1$
        resVector.add("ImageShiftY2");  //$NON-NLS-1$
        return resVector;
    }

    /**
     * Replaces the widget table from the model without touching the fields; the next
     * setImagePositionParams or storeValues uses the new codes.
     */
    @Override
    public void init(JTModel model)
    {
        m_imagePosWidgets = model.getWidgetsValues("ImagePos"); //$NON-NLS-1$
    }

    /**
     * Returns 1 only when called with null data and at least one of the four fields is empty; any
     * non-null data gives 0. For example, null data with empty lead1 text gives 1, while the same
     * text with real data gives 0. The hidden side-2 fields count too.
     */
    @Override
    public int getStatus(JobData data)
    {
        if ((data == null) && ((rear1STextField.getText().length() == 0) || (lead1STextField.getText().length() == 0) ||
        	(rear2STextField.getText().length() == 0) || (lead2STextField.getText().length() == 0)))
        {
            return 1;
        }

        return 0;
    }

    @Override
    public String getTitle()
    {
        return m_resourceBundle.getString("Image_position1"); //$NON-NLS-1$
    }

    /**
     * Loads the fields from the job, converting each value with Utils.mmToInches when m_unitsMM is
     * false, then refreshes enabling, little arrows and the snapshot. Returns the four field texts
     * joined by commas. Example: with same-sides true, ImageShiftX1 0.5 and ImageShiftY1 -1.0 in
     * mm mode fill all four fields and return 0.5,-1.0,0.5,-1.0.
     */
    @Override
    public String setView(JobData data) {
        // Cleared so item events raised by setSelected below are ignored by the checkbox handlers;
        // guiDependencies is called directly after loading instead.
        m_loaded = false;
        try {
            if (data != null) {
                if (data.getCurrentValue("CONFIG_IsMM") != null) //$NON-NLS-1$
                {
                    Boolean mmValue = ((Boolean) data.getCurrentValue("CONFIG_IsMM")); //$NON-NLS-1$
                    if (mmValue != null) {
                        m_unitsMM = mmValue.booleanValue();
                    }
                }
                // A null shift leaves that field's text as it was.
                Float rear1 = (Float) data.getCurrentValue("ImageShiftX1"); //$NON-NLS-1$
                Float lead1 = (Float) data.getCurrentValue("ImageShiftY1"); //$NON-NLS-1$
                // Side 2 starts as a copy of side 1 and is read from its own keys only when
                // same-sides is off.
                Float rear2 = rear1;
                Float lead2 = lead1;

                // If ImagePosSameSides comes back null, unboxing throws. The empty catch then
                // skips the rest of the loading, including the unit labels, but the steps after
                // the try still run.
                if (((Boolean) data.getCurrentValue("ImagePosSameSides")).booleanValue()) //$NON-NLS-1$
                {
                    sameSidesSCheckBox.setSelected(true);
                } else {
                    sameSidesSCheckBox.setSelected(false);
                    rear2 = (Float) data.getCurrentValue("ImageShiftX2"); //$NON-NLS-1$
                    lead2 = (Float) data.getCurrentValue("ImageShiftY2"); //$NON-NLS-1$
                }
                if (m_unitsMM) {
                    rearUnits1SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                    leadUnits1SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                    rearUnits2SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                    leadUnits2SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
                    if (rear1 != null) {
                        rear1STextField.setText(String.valueOf(rear1.floatValue()));
                    }
                    if (lead1 != null) {
                        lead1STextField.setText(String.valueOf(lead1.floatValue()));
                    }
                    if (rear2 != null) {
                        rear2STextField.setText(String.valueOf(rear2.floatValue()));
                    }
                    if (lead2 != null) {
                        lead2STextField.setText(String.valueOf(lead2.floatValue()));
                    }
                } else {
                    rearUnits1SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                    leadUnits1SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                    rearUnits2SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                    leadUnits2SLabel.setText(m_resourceBundle.getString("in")); //$NON-NLS-1$
                    if (rear1 != null) {
                        // Cast to float before String.valueOf, so the text shows float precision;
                        // getValue prints the double instead.
                        double rear1Val = Utils.mmToInches(rear1.floatValue(), 4);
                        rear1STextField.setText(String.valueOf((float) rear1Val));
                    }
                    if (lead1 != null) {
                        double lead1Val = Utils.mmToInches(lead1.floatValue(), 4);
                        lead1STextField.setText(String.valueOf((float) lead1Val));
                    }
                    if (rear2 != null) {
                        double rear2Val = Utils.mmToInches(rear2.floatValue(), 4);
                        rear2STextField.setText(String.valueOf((float) rear2Val));
                    }
                    if (lead2 != null) {
                        double lead2Val = Utils.mmToInches(lead2.floatValue(), 4);
                        lead2STextField.setText(String.valueOf((float) lead2Val));
                    }
                }
            }
        } catch (Exception e) {
        }
        // These run even when loading failed, so enabling, arrows and snapshot match whatever text
        // the fields hold.
        guiDependencies();
        updateLittleArrows();
        // Parses all four fields. Text that Float cannot read throws NumberFormatException out of
        // setView and leaves m_loaded false.
        setImagePositionParams();
        m_loaded = true;
        String res = rear1STextField.getText() + ',' + lead1STextField.getText() + ',' +
        	     rear2STextField.getText() + ',' + lead2STextField.getText();
        return res;
    }

    /**
     * Applies stored overrides. Each key present updates only its own field, so a table with only
     * ImageShiftY1 leaves the other three fields unchanged. Values are converted by
     * Utils.mmToInches when m_unitsMM is false, and m_unitsMM itself is not read from the table.
     * Returns the same comma-joined field text as setView.
     */
    @Override
    public String updateView(Hashtable currentValues) {
    	// Cleared so the sameSides setSelected below does not trigger sameSidesChanged;
    	// guiDependencies runs explicitly after loading.
    	m_loaded = false;
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("ImagePosSameSides")) //$NON-NLS-1$
                {
                    // A null or non-Boolean value throws here. The empty catch stops loading the
                    // remaining keys, but the refresh steps below still run.
                    sameSidesSCheckBox.setSelected((((Boolean) currentValues.get("ImagePosSameSides")).booleanValue())); //$NON-NLS-1$
                }
                if (currentValues.containsKey("ImageShiftX1")) //$NON-NLS-1$
                {
                    Float rear1 = ((Float)currentValues.get("ImageShiftX1")); //$NON-NLS-1$
                    if (rear1 != null) {
                        if (m_unitsMM) {
                            rear1STextField.setText(String.valueOf(rear1.floatValue()));
                        } else {
                        	double rear1Val = Utils.mmToInches(rear1.floatValue(), 4);
                            rear1STextField.setText(String.valueOf((float)rear1Val));
                        }
                    }
                }
                if (currentValues.containsKey("ImageShiftY1")) //$NON-NLS-1$
                {
                    Float lead1 = ((Float) currentValues.get("ImageShiftY1")); //$NON-NLS-1$
                    if (lead1 != null) {
                        if (m_unitsMM) {
                            lead1STextField.setText(String.valueOf(lead1.floatValue()));
                        } else {
                        	double lead1Val = Utils.mmToInches(lead1.floatValue(), 4);
                            lead1STextField.setText(String.valueOf((float)lead1Val));
                        }
                    }
                }
                if (currentValues.containsKey("ImageShiftX2")) //$NON-NLS-1$
                {
                    Float rear2 = ((Float) currentValues.get("ImageShiftX2")); //$NON-NLS-1$
                    if (rear2 != null) {
                        if (m_unitsMM) {
                            rear2STextField.setText(String.valueOf(rear2.floatValue()));
                        } else {
                        	double rear2Val = Utils.mmToInches(rear2.floatValue(), 4);
                            rear2STextField.setText(String.valueOf((float)rear2Val));
                        }
                    }
                }
                if (currentValues.containsKey("ImageShiftY2")) //$NON-NLS-1$
                {
                    Float lead2 = ((Float) currentValues.get("ImageShiftY2")); //$NON-NLS-1$
                    if (lead2 != null) {
                        if (m_unitsMM) {
                            lead2STextField.setText(String.valueOf(lead2.floatValue()));
                        } else {
                        	double lead2Val = Utils.mmToInches(lead2.floatValue(), 4);
                            lead2STextField.setText(String.valueOf((float)lead2Val));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // When same-sides is selected, guiDependencies copies side-1 text over any side-2 values
        // just loaded.
        guiDependencies();
        updateLittleArrows();
        setImagePositionParams();
        m_loaded = true;
        String res = rear1STextField.getText() + ',' + lead1STextField.getText() + ',' +
	     		 rear2STextField.getText() + ',' + lead2STextField.getText();
        return res;
    }

    /**
     * Builds the same kind of comma-joined summary as setView, straight from the job and without
     * touching any field. Returns an empty string when data is null, any needed shift is null,
     * ImagePosSameSides is missing or a value has the wrong type, since those cases end in the
     * empty catch.
     */
    @Override
    public String getValue(JobData data) {
        String res = ""; //$NON-NLS-1$
        try {
            if (data != null) {
                if (data.getCurrentValue("CONFIG_IsMM") != null) //$NON-NLS-1$
                {
                    Boolean mmValue = ((Boolean) data.getCurrentValue("CONFIG_IsMM")); //$NON-NLS-1$
                    if (mmValue != null) {
                        // Side effect: updates m_unitsMM, which storeValues and the conversions
                        // elsewhere also read.
                        m_unitsMM = mmValue.booleanValue();
                    }
                }
                Float rear1 = (Float) data.getCurrentValue("ImageShiftX1"); //$NON-NLS-1$
                Float lead1 = (Float) data.getCurrentValue("ImageShiftY1"); //$NON-NLS-1$
                // With same-sides on, side 2 repeats side 1, as in setView.
                Float rear2 = rear1;
                Float lead2 = lead1;

                boolean sameSides = ((Boolean) data.getCurrentValue("ImagePosSameSides")).booleanValue(); //$NON-NLS-1$
                if (!sameSides) {
                    rear2 = (Float) data.getCurrentValue("ImageShiftX2"); //$NON-NLS-1$
                    lead2 = (Float) data.getCurrentValue("ImageShiftY2"); //$NON-NLS-1$
                }
                if (rear1 != null && lead1 != null && rear2 != null && lead2 != null) 
                {
                    if (m_unitsMM) {
	                    res = String.valueOf(rear1.floatValue()) + "," + String.valueOf(lead1.floatValue()) + "," + //$NON-NLS-1$ //$NON-NLS-2$
	                    	  String.valueOf(rear2.floatValue()) + "," + String.valueOf(lead2.floatValue()); //$NON-NLS-1$
                    }
                    else
                    {
                    	// Unlike setView, the inch values are printed as doubles without a float
                    	// cast, so the text can carry more digits than the fields show.
                    	double rear1Val = Utils.mmToInches(rear1.floatValue(), 4);
                        double lead1Val = Utils.mmToInches(lead1.floatValue(), 4);
                        double rear2Val = Utils.mmToInches(rear2.floatValue(), 4);
                        double lead2Val = Utils.mmToInches(lead2.floatValue(), 4);
	                    res = String.valueOf(rear1Val) + "," + String.valueOf(lead1Val) + "," + //$NON-NLS-1$ //$NON-NLS-2$
							  String.valueOf(rear2Val) + "," + String.valueOf(lead2Val); //$NON-NLS-1$
                    }
                }
            }
        } catch (Exception e) {
        }        
        return res;
    }

    /**
     * Enables the side-2 controls only while same-sides is off. With it on, side-2 text is
     * overwritten by side-1 text, so side 2 mirrors side 1 after this call.
     */
    private void guiDependencies() {
        boolean sameSidesOff = !sameSidesSCheckBox.isSelected();

        arrowUp2Button.setEnabled(sameSidesOff);
        arrowLeft2Button.setEnabled(sameSidesOff);
        arrowRight2Button.setEnabled(sameSidesOff);
        arrowDown2Button.setEnabled(sameSidesOff);
        rear2STextField.setEnabled(sameSidesOff);
        lead2STextField.setEnabled(sameSidesOff);
        center2SButton.setEnabled(sameSidesOff);

        if (!sameSidesOff) {
            rear2STextField.setText(rear1STextField.getText());
            lead2STextField.setText(lead1STextField.getText());
        }
    }

    /**
     * Enables the side-1 controls only while same-as-job is off. When it is on, setView(m_jobData)
     * reloads every field from the job, which discards typed values.
     */
    private void sameAsJobDependencies() {
        boolean sameAsJobOff = !sameAsJobSCheckBox.isSelected();

        arrowUp1Button.setEnabled(sameAsJobOff);
        arrowLeft1Button.setEnabled(sameAsJobOff);
        arrowRight1Button.setEnabled(sameAsJobOff);
        arrowDown1Button.setEnabled(sameAsJobOff);
        rear1STextField.setEnabled(sameAsJobOff);
        lead1STextField.setEnabled(sameAsJobOff);
        center1SButton.setEnabled(sameAsJobOff);
        // setView clears m_loaded and sets it again, so the sameSides event it raises is ignored.
        if (sameAsJobSCheckBox.isSelected()) {
            setView(m_jobData);
        }
    }

    /**
     * Shows at most one horizontal and one vertical little arrow for side 1. lead1 below zero
     * shows left, above zero shows right, and zero shows neither; rear1 drives down and up the
     * same way. Example: rear1 0.1 loads the gray up arrow and hides down. Side-2 little arrows
     * are not touched here.
     */
    private void updateLittleArrows() {
        // Unparseable text, such as an empty field, is swallowed. If lead1 parses but rear1 does
        // not, the lead arrows are updated and the rear arrows keep their old state.
        try {
            if (Float.valueOf(lead1STextField.getText()).floatValue() < 0.0f) {
                // Reloading the gray icon replaces a red one shown by a press handler.
                loadIcon(L_ARROW_LEFT, littleArrowLeft1SLabel);
                littleArrowLeft1SLabel.setVisible(true);
                littleArrowRight1SLabel.setVisible(false);
            } else if (Float.valueOf(lead1STextField.getText()).floatValue() > 0.0f) {
                loadIcon(L_ARROW_RIGHT, littleArrowRight1SLabel);
                littleArrowRight1SLabel.setVisible(true);
                littleArrowLeft1SLabel.setVisible(false);
            } else {
                littleArrowLeft1SLabel.setVisible(false);
                littleArrowRight1SLabel.setVisible(false);
            }
            if (Float.valueOf(rear1STextField.getText()).floatValue() < 0.0f) {
                loadIcon(L_ARROW_DOWN, littleArrowDown1SLabel);
                littleArrowDown1SLabel.setVisible(true);
                littleArrowUp1SLabel.setVisible(false);
            } else if (Float.valueOf(rear1STextField.getText()).floatValue() > 0.0f) {
                loadIcon(L_ARROW_UP, littleArrowUp1SLabel);
                littleArrowUp1SLabel.setVisible(true);
                littleArrowDown1SLabel.setVisible(false);
            } else {
                littleArrowUp1SLabel.setVisible(false);
                littleArrowDown1SLabel.setVisible(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Snapshots the four fields and the same-sides box, then picks each side's position code if
     * the widget table has both keys. Example: rear1 0.0 and lead1 0.3 give ImagePosShift for side
     * 1, while an all-zero side 2 gives ImagePosCenter. The fields must already hold parseable
     * text, because Float rejects empty text with NumberFormatException.
     */
    private void setImagePositionParams() {
        m_rear1 = new Float(rear1STextField.getText()).floatValue();
        m_lead1 = new Float(lead1STextField.getText()).floatValue();
        m_rear2 = new Float(rear2STextField.getText()).floatValue();
        m_lead2 = new Float(lead2STextField.getText()).floatValue();
        m_sameSides = sameSidesSCheckBox.isSelected();

        // Without a table, or without both keys, m_pos1 and m_pos2 keep their earlier values,
        // which may be null.
        if (m_imagePosWidgets != null) {
            if (m_imagePosWidgets.containsKey("ImagePosCenter") && //$NON-NLS-1$
                m_imagePosWidgets.containsKey("ImagePosShift")) { //$NON-NLS-1$
                if (Math.abs(m_rear1 - 0.0f) < EPSILON &&
                    Math.abs(m_lead1 - 0.0f) < EPSILON) {
                    m_pos1 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                } else {
                    m_pos1 = (Integer) m_imagePosWidgets.get("ImagePosShift"); //$NON-NLS-1$
                }
                if (Math.abs(m_rear2 - 0.0f) < EPSILON &&
                    Math.abs(m_lead2 - 0.0f) < EPSILON) {
                    m_pos2 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                } else {
                    m_pos2 = (Integer) m_imagePosWidgets.get("ImagePosShift"); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Writes the panel into m_advancedValues before the base storeValues runs. With same-as-job
     * selected, the whole table is cleared. Otherwise the side-1 rear and lead values, converted
     * back with Utils.inchesToMm when m_unitsMM is false, are written for both sides, and
     * ImagePosSameSides is written as true. A position code is added when the widget table has
     * both keys. A null table is left alone.
     */
    @Override
    public void storeValues() {
        if (m_advancedValues != null) {
            if (sameAsJobSCheckBox.isSelected()) {
                m_advancedValues.clear();
            } else {
                m_advancedValues.put("ImagePosSameSides", new Boolean(true));  //$NON-NLS-1$
                // Empty or non-numeric text throws NumberFormatException here, before the base
                // storeValues call.
                float rear1 = new Float(rear1STextField.getText()).floatValue();
                if (!m_unitsMM) {
                	double rear1Val = Utils.inchesToMm(rear1, 4);
                    rear1 = (float)rear1Val;
                }
                m_advancedValues.put("ImageShiftX1", new Float(rear1)); //$NON-NLS-1$
                // Side 2 gets the side-1 value, matching the true written for ImagePosSameSides.
                m_advancedValues.put("ImageShiftX2", new Float(rear1)); //$NON-NLS-1$
                float lead1 = new Float(lead1STextField.getText()).floatValue();
                if (!m_unitsMM) {
                	double lead1Val = Utils.inchesToMm(lead1, 4);
                    lead1 = (float)lead1Val;
                }
                m_advancedValues.put("ImageShiftY1", new Float(lead1)); //$NON-NLS-1$
                m_advancedValues.put("ImageShiftY2", new Float(lead1)); //$NON-NLS-1$
                if (m_imagePosWidgets != null) {
                    if (m_imagePosWidgets.containsKey("ImagePosCenter") && //$NON-NLS-1$
                        m_imagePosWidgets.containsKey("ImagePosShift")) { //$NON-NLS-1$
                        Integer pos1 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                        // Tests the converted, stored values: both within EPSILON of zero give
                        // ImagePosCenter, otherwise ImagePosShift. Example: rear1 0.0 and lead1
                        // -0.2 store the ImagePosShift code for both sides.
                        if (Math.abs(rear1 - 0.0f) < EPSILON &&
                            Math.abs(lead1 - 0.0f) < EPSILON) {
                            pos1 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                        } else {
                            pos1 = (Integer) m_imagePosWidgets.get("ImagePosShift"); //$NON-NLS-1$
                        }
                        m_advancedValues.put("ImagePosSide1", pos1); //$NON-NLS-1$
                        m_advancedValues.put("ImagePosSide2", pos1); //$NON-NLS-1$
                    }
                }
            }
        }
        // Runs in both branches, after this feature's keys are in the table.
        super.storeValues();
    }

    private void updateImagePositionParams() {

        if (m_loaded && getStatus(null) == 0) {
            Hashtable valuesChanged = new Hashtable();
            float rear1 = new Float(rear1STextField.getText()).floatValue();
            if (Math.abs(m_rear1 - rear1) > EPSILON) {
                m_rear1 = rear1;
                if (!m_unitsMM) {
                	double rear1Val = Utils.inchesToMm(rear1, 4);
                    rear1 = (float)rear1Val;
                }
                valuesChanged.put("ImageShiftX1", new Float(rear1)); //$NON-NLS-1$
            }
            float lead1 = new Float(lead1STextField.getText()).floatValue();
            if (Math.abs(m_lead1 - lead1) > EPSILON) {
                m_lead1 = lead1;
                if (!m_unitsMM) {
                	double lead1Val = Utils.inchesToMm(lead1, 4);
                    lead1 = (float)lead1Val;
                }
                valuesChanged.put("ImageShiftY1", new Float(lead1)); //$NON-NLS-1$
            }
            float rear2 = new Float(rear2STextField.getText()).floatValue();
            if (Math.abs(m_rear2 - rear2) > EPSILON) {
                m_rear2 = rear2;
                if (!m_unitsMM) {
                	double rear2Val = Utils.inchesToMm(rear2, 4);
                    rear2 = (float)rear2Val;
                }
                valuesChanged.put("ImageShiftX2", new Float(rear2)); //$NON-NLS-1$
            }
            float lead2 = new Float(lead2STextField.getText()).floatValue();
            if (Math.abs(m_lead2 - lead2) > EPSILON) {
                m_lead2 = lead2;
                if (!m_unitsMM) {
                	double lead2Val = Utils.inchesToMm(lead2, 4);
                    lead2 = (float)lead2Val;
                }
                valuesChanged.put("ImageShiftY2", new Float(lead2)); //$NON-NLS-1$
            }
            if (m_sameSides != sameSidesSCheckBox.isSelected()) {
                m_sameSides = sameSidesSCheckBox.isSelected();
                valuesChanged.put("ImagePosSameSides", new Boolean(m_sameSides)); //$NON-NLS-1$
            }
            if (m_imagePosWidgets != null && m_pos1 != null && m_pos2 != null) {
                if (m_imagePosWidgets.containsKey("ImagePosCenter") && //$NON-NLS-1$
                    m_imagePosWidgets.containsKey("ImagePosShift")) { //$NON-NLS-1$
                    Integer pos1 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                    if (Math.abs(m_rear1 - 0.0f) < EPSILON &&
                        Math.abs(m_lead1 - 0.0f) < EPSILON) {
                        pos1 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                    } else {
                        pos1 = (Integer) m_imagePosWidgets.get("ImagePosShift"); //$NON-NLS-1$
                    }
                    Integer pos2 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                    if (Math.abs(m_rear2 - 0.0f) < EPSILON &&
                        Math.abs(m_lead2 - 0.0f) < EPSILON) {
                        pos2 = (Integer) m_imagePosWidgets.get("ImagePosCenter"); //$NON-NLS-1$
                    } else {
                        pos2 = (Integer) m_imagePosWidgets.get("ImagePosShift"); //$NON-NLS-1$
                    }
                    if (pos1.intValue() != m_pos1.intValue()) {
                        m_pos1 = pos1;
                        valuesChanged.put("ImagePosSide1", pos1); //$NON-NLS-1$
                    }
                    if (pos2.intValue() != m_pos2.intValue()) {
                        m_pos2 = pos2;
                        valuesChanged.put("ImagePosSide2", pos2); //$NON-NLS-1$
                    }
                }
            }
            if (!valuesChanged.isEmpty()) {
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * A press only shows the red up arrow; the value changes on release. The press is ignored
     * while same-as-job is on, so locked side-1 values cannot move from these handlers.
     */
    void arrowUp1ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_UP, littleArrowUp1SLabel);
            littleArrowUp1SLabel.setVisible(true);
        }
    }

    /**
     * Adds 0.1 to rear1 and rounds with Utils.roundAndTruncate. The raw double sum of 1.2 and 0.1
     * is 1.2999999999999998, which String.valueOf would show as it is, hence the rounding before
     * writing back. Non-numeric text throws NumberFormatException from new Double.
     */
    void arrowUp1ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected()) {
            double rear1 = new Double(rear1STextField.getText()).doubleValue();
            rear1 += 0.1;

            rear1 = Utils.roundAndTruncate(rear1, 4);
            rear1STextField.setText(String.valueOf(rear1));
            // Mirrors to side 2 only when same-sides is on, which keeps the rule guiDependencies
            // sets.
            if (sameSidesSCheckBox.isSelected()) {
                rear2STextField.setText(rear1STextField.getText());
            }
            // Replaces the red arrow with the gray one for the new sign, or hides both when the
            // value is zero.
            updateLittleArrows();
        }
    }

    /**
     * Same press pattern as arrowUp1ButtonPressed, with the red down arrow.
     */
    void arrowDown1ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_DOWN, littleArrowDown1SLabel);
            littleArrowDown1SLabel.setVisible(true);
        }
    }

    /**
     * Subtracts 0.1 from rear1, then follows the same round, write, mirror and refresh steps as
     * arrowUp1ButtonReleased.
     */
    void arrowDown1ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected()) {
            double rear1 = new Double(rear1STextField.getText()).doubleValue();
            rear1 -= 0.1;

            rear1 = Utils.roundAndTruncate(rear1, 4);
            rear1STextField.setText(String.valueOf(rear1));
            if (sameSidesSCheckBox.isSelected()) {
                rear2STextField.setText(rear1STextField.getText());
            }
            // Example: rear1 0.1 becomes 0.0, so both vertical arrows are hidden, which removes
            // the red down arrow shown on press.
            updateLittleArrows();
        }
    }

    void arrowLeft1ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_LEFT, littleArrowLeft1SLabel);
            littleArrowLeft1SLabel.setVisible(true);
        }
    }

    /**
     * Subtracts 0.1 from lead1; a negative result shows the left little arrow. Mirrors into lead2
     * when same-sides is on.
     */
    void arrowLeft1ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected()) {
            double lead1 = new Double(lead1STextField.getText()).doubleValue();
            lead1 -= 0.1;

            lead1 = Utils.roundAndTruncate(lead1, 4);
            lead1STextField.setText(String.valueOf(lead1));
            if (sameSidesSCheckBox.isSelected()) {
                lead2STextField.setText(lead1STextField.getText());
            }
            updateLittleArrows();
        }
    }

    void arrowRight1ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_RIGHT, littleArrowRight1SLabel);
            littleArrowRight1SLabel.setVisible(true);
        }
    }

    /**
     * Adds 0.1 to lead1; a positive result shows the right little arrow.
     */
    void arrowRight1ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected()) {
            double lead1 = new Double(lead1STextField.getText()).doubleValue();
            lead1 += 0.1;

            lead1 = Utils.roundAndTruncate(lead1, 4);
            lead1STextField.setText(String.valueOf(lead1));
            if (sameSidesSCheckBox.isSelected()) {
                lead2STextField.setText(lead1STextField.getText());
            }
            updateLittleArrows();
        }
    }

    /**
     * Side-2 handlers also require same-sides off, because side 2 is locked to side 1 while it is
     * on.
     */
    void arrowUp2ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_UP, littleArrowUp2SLabel);
            littleArrowUp2SLabel.setVisible(true);
        }
    }

    /**
     * Adds 0.1 to rear2 with the same rounding as side 1. Nothing is mirrored, since side 1 never
     * follows side 2.
     */
    void arrowUp2ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            double rear2 = new Double(rear2STextField.getText()).doubleValue();
            rear2 += 0.1;

            rear2 = Utils.roundAndTruncate(rear2, 4);
            rear2STextField.setText(String.valueOf(rear2));
            updateLittleArrows();
        }
    }

    void arrowDown2ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_DOWN, littleArrowDown2SLabel);
            littleArrowDown2SLabel.setVisible(true);
        }
    }

    /**
     * Subtracts 0.1 from rear2, rounded as above.
     */
    void arrowDown2ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            double rear2 = new Double(rear2STextField.getText()).doubleValue();
            rear2 -= 0.1;

            rear2 = Utils.roundAndTruncate(rear2, 4);
            rear2STextField.setText(String.valueOf(rear2));
            updateLittleArrows();
        }
    }

    void arrowLeft2ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_LEFT, littleArrowLeft2SLabel);
            littleArrowLeft2SLabel.setVisible(true);
        }
    }

    /**
     * Adds 0.1 to lead2, rounded as above.
     */
    void arrowLeft2ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            double lead2 = new Double(lead2STextField.getText()).doubleValue();
            lead2 += 0.1;

            lead2 = Utils.roundAndTruncate(lead2, 4);
            lead2STextField.setText(String.valueOf(lead2));
            updateLittleArrows();
        }
    }

    void arrowRight2ButtonPressed() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            loadIcon(L_ARROW_RED_RIGHT, littleArrowRight2SLabel);
            littleArrowRight2SLabel.setVisible(true);
        }
    }

    /**
     * Subtracts 0.1 from lead2, rounded as above.
     */
    void arrowRight2ButtonReleased() {
        if (!sameAsJobSCheckBox.isSelected() && !sameSidesSCheckBox.isSelected()) {
            double lead2 = new Double(lead2STextField.getText()).doubleValue();
            lead2 -= 0.1;

            lead2 = Utils.roundAndTruncate(lead2, 4);
            lead2STextField.setText(String.valueOf(lead2));
            updateLittleArrows();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        // Both checkboxes get the same bounds; only one shows because hideSide2 hides the
        // same-sides box.
        sameAsJobSCheckBox.setBounds(new Rectangle(0, 28, 288, 20));
        sameAsJobSCheckBox.setText(m_resourceBundle.getString("Same_as_job")); //$NON-NLS-1$
        // Item events go through sameAsJobChanged, which ignores them while m_loaded is false.
        sameAsJobSCheckBox.addItemListener(new ItemListener()
            {
                @Override
                public void itemStateChanged(ItemEvent e)
                {
                    sameAsJobChanged(e);
                }
            });
        sameSidesSCheckBox.setBounds(new Rectangle(0, 28, 288, 20));
        sameSidesSCheckBox.setText(m_resourceBundle.getString("Same_on_both_sides")); //$NON-NLS-1$
        sameSidesSCheckBox.addItemListener(new ItemListener()
            {
                @Override
                public void itemStateChanged(ItemEvent e)
                {
                    sameSidesChanged(e);
                }
            });


        // Absolute bounds in pixels; the side-1 steppers surround imagePos1SLabel at (21, 80, 47,
        // 55).
        arrowUp1Button.setBounds(new Rectangle(33, 64, 23, 14));
        arrowUp1Button.setText(""); //$NON-NLS-1$
        arrowLeft1Button.setBounds(new Rectangle(5, 99, 14, 23));
        arrowLeft1Button.setText(""); //$NON-NLS-1$
        arrowRight1Button.setBounds(new Rectangle(70, 99, 14, 23));
        arrowRight1Button.setText(""); //$NON-NLS-1$
        arrowDown1Button.setBounds(new Rectangle(33, 137, 23, 14));
        arrowDown1Button.setText(""); //$NON-NLS-1$
        // Each stepper gets a mouse listener and a key listener that feed the same Pressed and
        // Released methods, so mouse and keyboard both step by 0.1 on release.
        arrowUp1Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowUp1Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowUp1Button_mouseReleased(e);
                }
            });
        arrowUp1Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowUp1Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowUp1Button_keyReleased(e);
                }
            });
        arrowDown1Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowDown1Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowDown1Button_mouseReleased(e);
                }
            });
        arrowDown1Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowDown1Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowDown1Button_keyReleased(e);
                }
            });
        arrowLeft1Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowLeft1Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowLeft1Button_mouseReleased(e);
                }
            });
        arrowLeft1Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowLeft1Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowLeft1Button_keyReleased(e);
                }
            });
        arrowRight1Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowRight1Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowRight1Button_mouseReleased(e);
                }
            });
        arrowRight1Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowRight1Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowRight1Button_keyReleased(e);
                }
            });
        // The side-2 steppers repeat the side-1 layout 19 pixels to the right and 122 pixels
        // lower.
        arrowUp2Button.setBounds(new Rectangle(52, 186, 23, 14));
        arrowUp2Button.setText(""); //$NON-NLS-1$
        arrowLeft2Button.setBounds(new Rectangle(24, 221, 14, 23));
        arrowLeft2Button.setText(""); //$NON-NLS-1$
        arrowRight2Button.setBounds(new Rectangle(89, 221, 14, 23));
        arrowRight2Button.setText(""); //$NON-NLS-1$
        arrowDown2Button.setBounds(new Rectangle(52, 259, 23, 14));
        arrowDown2Button.setText(""); //$NON-NLS-1$
        arrowUp2Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowUp2Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowUp2Button_mouseReleased(e);
                }

            });
        arrowUp2Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowUp2Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowUp2Button_keyReleased(e);
                }
            });
        arrowDown2Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowDown2Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowDown2Button_mouseReleased(e);
                }
            });
        arrowDown2Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowDown2Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowDown2Button_keyReleased(e);
                }
            });
        arrowLeft2Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowLeft2Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowLeft2Button_mouseReleased(e);
                }
            });
        arrowLeft2Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowLeft2Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowLeft2Button_keyReleased(e);
                }
            });
        arrowRight2Button.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    arrowRight2Button_mousePressed(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    arrowRight2Button_mouseReleased(e);
                }
            });
        arrowRight2Button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    arrowRight2Button_keyPressed(e);
                }

                @Override
                public void keyReleased(KeyEvent e)
                {
                    arrowRight2Button_keyReleased(e);
                }
            });
        imagePos1SLabel.setBounds(new Rectangle(21, 80, 47, 55));
        imagePos1SLabel.setText(""); //$NON-NLS-1$
        imagePos2SLabel.setBounds(new Rectangle(40, 202, 47, 55));
        imagePos2SLabel.setText(""); //$NON-NLS-1$
        rearImage1SLabel.setBounds(new Rectangle(21, 55, 53, 7));
        rearImage1SLabel.setText(""); //$NON-NLS-1$
        frontImage1SLabel.setBounds(new Rectangle(21, 153, 53, 7));
        frontImage1SLabel.setText(""); //$NON-NLS-1$
        rearImage2SLabel.setBounds(new Rectangle(41, 176, 53, 7));
        rearImage2SLabel.setText(""); //$NON-NLS-1$
        frontImage2SLabel.setBounds(new Rectangle(41, 276, 53, 7));
        frontImage2SLabel.setText(""); //$NON-NLS-1$
        paperDirection1SLabel.setBounds(new Rectangle(88, 73, 18, 71));
        paperDirection1SLabel.setText(""); //$NON-NLS-1$
        paperDirection2SLabel.setBounds(new Rectangle(5, 195, 18, 71));
        paperDirection2SLabel.setText(""); //$NON-NLS-1$
        rear1SLabel.setBounds(new Rectangle(140, 83, 40, 20));
        rear1SLabel.setText(m_resourceBundle.getString("Rear_")); //$NON-NLS-1$
        lead1SLabel.setBounds(new Rectangle(140, 108, 40, 20));
        lead1SLabel.setText(m_resourceBundle.getString("Lead_")); //$NON-NLS-1$
        rear2SLabel.setBounds(new Rectangle(140, 205, 40, 20));
        rear2SLabel.setText(m_resourceBundle.getString("Rear_")); //$NON-NLS-1$
        lead2SLabel.setBounds(new Rectangle(140, 230, 40, 20));
        lead2SLabel.setText(m_resourceBundle.getString("Lead_")); //$NON-NLS-1$
        rear1STextField.setBounds(new Rectangle(185, 83, 42, 20));
        rear1STextField.setText("0.0");//$NON-NLS-1$
        lead1STextField.setBounds(new Rectangle(185, 108, 42, 20));
        lead1STextField.setText("0.0");//$NON-NLS-1$
        // Enter in a field reaches the ActionListener and leaving the field reaches the
        // FocusListener. Both turn empty text into 0.0 and refresh the arrows.
        rear1STextField.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    rear1STextField_actionPerformed(e);
                }
            });
        rear1STextField.addFocusListener(new FocusAdapter()
            {
                @Override
                public void focusLost(FocusEvent e)
                {
                    rear1STextField_leave(e);
                }
            });
        lead1STextField.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    lead1STextField_actionPerformed(e);
                }
            });
        lead1STextField.addFocusListener(new FocusAdapter()
            {
                @Override
                public void focusLost(FocusEvent e)
                {
                    lead1STextField_leave(e);
                }
            });
        rear2STextField.setBounds(new Rectangle(185, 205, 42, 20));
        rear2STextField.setText("0.0");//$NON-NLS-1$
        lead2STextField.setBounds(new Rectangle(185, 230, 42, 20));
        lead2STextField.setText("0.0");//$NON-NLS-1$

        // setDocument swaps in the filter documents after the listeners were added; the action and
        // focus listeners belong to the fields themselves, so they stay attached.
        rear1STextField.setDocument(rear1Filter);
        lead1STextField.setDocument(lead1Filter);
        rear2STextField.setDocument(rear2Filter);
        lead2STextField.setDocument(lead2Filter);

        rear2STextField.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    rear2STextField_actionPerformed(e);
                }
            });
        rear2STextField.addFocusListener(new FocusAdapter()
            {
                @Override
                public void focusLost(FocusEvent e)
                {
                    rear2STextField_leave(e);
                }
            });
        lead2STextField.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    lead2STextField_actionPerformed(e);
                }
            });
        lead2STextField.addFocusListener(new FocusAdapter()
            {
                @Override
                public void focusLost(FocusEvent e)
                {
                    lead2STextField_leave(e);
                }
            });
        // Unit labels start as mm; init or setView switches them to in when CONFIG_IsMM is false.
        rearUnits1SLabel.setBounds(new Rectangle(231, 83, 20, 20));
        rearUnits1SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
        leadUnits1SLabel.setBounds(new Rectangle(231, 108, 20, 20));
        leadUnits1SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
        rearUnits2SLabel.setBounds(new Rectangle(231, 205, 20, 20));
        rearUnits2SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$
        leadUnits2SLabel.setBounds(new Rectangle(231, 230, 20, 20));
        leadUnits2SLabel.setText(m_resourceBundle.getString("mm")); //$NON-NLS-1$

        // Center buttons sit under their side's fields and reset them through the center handlers.
        center1SButton.setBounds(new Rectangle(152, 135, 87, 20));
        center1SButton.setText(m_resourceBundle.getString("Center_Image")); //$NON-NLS-1$
        center2SButton.setBounds(new Rectangle(152, 257, 87, 20));
        center2SButton.setText(m_resourceBundle.getString("Center_Image")); //$NON-NLS-1$

        center1SButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    center1SButton_actionPerformed(e);
                }
            });

        center2SButton.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    center2SButton_actionPerformed(e);
                }
            });

        // Separator between side 1 and side 2, hidden with the rest of side 2.
        imagePosHorizontalSeparator.setBounds(new Rectangle(5, 166, 280, 2));

        // The little arrows form a cross inside imagePos1SLabel: up and down share x 41, and left
        // and right share y 106.
        littleArrowUp1SLabel.setBounds(new Rectangle(41, 100, 5, 6));
        littleArrowUp1SLabel.setText(""); //$NON-NLS-1$
        littleArrowDown1SLabel.setBounds(new Rectangle(41, 111, 5, 6));
        littleArrowDown1SLabel.setText(""); //$NON-NLS-1$
        littleArrowLeft1SLabel.setBounds(new Rectangle(35, 106, 6, 5));
        littleArrowLeft1SLabel.setText(""); //$NON-NLS-1$
        littleArrowRight1SLabel.setBounds(new Rectangle(46, 106, 6, 5));
        littleArrowRight1SLabel.setText(""); //$NON-NLS-1$

        // The side-2 cross is offset 19 right and 122 down, like the side-2 steppers.
        littleArrowUp2SLabel.setBounds(new Rectangle(60, 222, 5, 6));
        littleArrowUp2SLabel.setText(""); //$NON-NLS-1$
        littleArrowDown2SLabel.setBounds(new Rectangle(60, 233, 5, 6));
        littleArrowDown2SLabel.setText(""); //$NON-NLS-1$
        littleArrowLeft2SLabel.setBounds(new Rectangle(54, 228, 6, 5));
        littleArrowLeft2SLabel.setText(""); //$NON-NLS-1$
        littleArrowRight2SLabel.setBounds(new Rectangle(65, 228, 6, 5));
        littleArrowRight2SLabel.setText(""); //$NON-NLS-1$

        // Each component is added with a null constraint, so its placement comes from the bounds
        // set above.
        add(sameAsJobSCheckBox, null);
        add(sameSidesSCheckBox, null);

        add(arrowUp1Button, null);
        add(arrowLeft1Button, null);
        add(arrowRight1Button, null);
        add(arrowDown1Button, null);
        add(arrowUp2Button, null);
        add(arrowLeft2Button, null);
        add(arrowRight2Button, null);
        add(arrowDown2Button, null);
        add(rearImage1SLabel,  null);
        add(frontImage1SLabel, null);
        add(rearImage2SLabel, null);
        add(frontImage2SLabel, null);
        add(paperDirection1SLabel, null);
        add(paperDirection2SLabel, null);
        add(rear1SLabel, null);
        add(lead1SLabel, null);
        add(rear2SLabel, null);
        add(lead2SLabel, null);
        add(rear1STextField, null);
        add(lead1STextField, null);
        add(rear2STextField, null);
        add(lead2STextField, null);
        add(rearUnits2SLabel, null);
        add(leadUnits2SLabel, null);
        add(rearUnits1SLabel, null);
        add(leadUnits1SLabel, null);
        add(center1SButton, null);
        add(center2SButton, null);
        add(imagePosHorizontalSeparator, null);
        add(littleArrowUp1SLabel, null);
        add(littleArrowDown1SLabel, null);
        add(littleArrowLeft1SLabel, null);
        add(littleArrowRight1SLabel, null);
        add(littleArrowUp2SLabel, null);
        add(littleArrowDown2SLabel, null);
        add(littleArrowLeft2SLabel, null);
        add(littleArrowRight2SLabel, null);
        add(imagePos1SLabel, null);
        add(imagePos2SLabel, null);

    }


    /**
     * Only Enter and Space count as a key press on a stepper; other keys are ignored, so arrow
     * keys do not step the value.
     */
    void arrowUp1Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowUp1ButtonPressed();
        }
    }

    void arrowUp1Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowUp1ButtonReleased();
        }
    }

    /**
     * Mouse press and release always reach the shared methods; the same-as-job check inside them
     * decides whether anything changes.
     */
    void arrowUp1Button_mousePressed(MouseEvent e)
    {
        arrowUp1ButtonPressed();
    }

    void arrowUp1Button_mouseReleased(MouseEvent e)
    {
        arrowUp1ButtonReleased();
    }

    void arrowDown1Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowDown1ButtonPressed();
        }
    }

    void arrowDown1Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowDown1ButtonReleased();
        }
    }

    void arrowDown1Button_mousePressed(MouseEvent e)
    {
        arrowDown1ButtonPressed();
    }

    void arrowDown1Button_mouseReleased(MouseEvent e)
    {
        arrowDown1ButtonReleased();
    }

    void arrowLeft1Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowLeft1ButtonPressed();
        }
    }

    void arrowLeft1Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowLeft1ButtonReleased();
        }
    }

    void arrowLeft1Button_mousePressed(MouseEvent e)
    {
        arrowLeft1ButtonPressed();
    }

    void arrowLeft1Button_mouseReleased(MouseEvent e)
    {
        arrowLeft1ButtonReleased();
    }

    void arrowRight1Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowRight1ButtonPressed();
        }
    }

    void arrowRight1Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowRight1ButtonReleased();
        }
    }

    void arrowRight1Button_mousePressed(MouseEvent e)
    {
        arrowRight1ButtonPressed();
    }

    void arrowRight1Button_mouseReleased(MouseEvent e)
    {
        arrowRight1ButtonReleased();
    }

    void arrowUp2Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowUp2ButtonPressed();
        }
    }

    void arrowUp2Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowUp2ButtonReleased();
        }
    }

    void arrowUp2Button_mousePressed(MouseEvent e)
    {
        arrowUp2ButtonPressed();
    }

    void arrowUp2Button_mouseReleased(MouseEvent e)
    {
        arrowUp2ButtonReleased();
    }

    void arrowDown2Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowDown2ButtonPressed();
        }
    }

    void arrowDown2Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowDown2ButtonReleased();
        }
    }

    void arrowDown2Button_mousePressed(MouseEvent e)
    {
        arrowDown2ButtonPressed();
    }

    void arrowDown2Button_mouseReleased(MouseEvent e)
    {
        arrowDown2ButtonReleased();
    }

    void arrowLeft2Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowLeft2ButtonPressed();
        }
    }

    void arrowLeft2Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowLeft2ButtonReleased();
        }
    }

    void arrowLeft2Button_mousePressed(MouseEvent e)
    {
        arrowLeft2ButtonPressed();
    }

    void arrowLeft2Button_mouseReleased(MouseEvent e)
    {
        arrowLeft2ButtonReleased();
    }

    void arrowRight2Button_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowRight2ButtonPressed();
        }
    }

    void arrowRight2Button_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
            arrowRight2ButtonReleased();
        }
    }

    void arrowRight2Button_mousePressed(MouseEvent e)
    {
        arrowRight2ButtonPressed();
    }

    void arrowRight2Button_mouseReleased(MouseEvent e)
    {
        arrowRight2ButtonReleased();
    }

    /**
     * Enter in rear1: empty text becomes 0.0, side 2 is mirrored when same-sides is on, and the
     * little arrows refresh. Unlike the focus handler, this runs without comparing against the
     * snapshot.
     */
    void rear1STextField_actionPerformed(ActionEvent e)
    {
        if (rear1STextField.getText().length() == 0) {
            rear1STextField.setText("0.0");//$NON-NLS-1$
        }
        if (sameSidesSCheckBox.isSelected()) {
            rear2STextField.setText(rear1STextField.getText());
        }
        updateLittleArrows();
    }

    /**
     * Focus loss on rear1: empty text becomes 0.0 first, so the parse below has a number.
     * Mirroring and the arrow refresh run only when the value differs from the m_rear1 snapshot by
     * more than EPSILON. Example: a snapshot of 0.0 and a typed 2.5 differ by 2.5, so rear2 gets
     * 2.5 when same-sides is on.
     */
    void rear1STextField_leave(FocusEvent e)
    {
        if (rear1STextField.getText().length() == 0) {
            rear1STextField.setText("0.0");//$NON-NLS-1$
        }
        // Text that Float cannot read throws NumberFormatException out of this listener.
        float rear1 = new Float(rear1STextField.getText()).floatValue();
        if (Math.abs(m_rear1 - rear1) > EPSILON) {
            if (sameSidesSCheckBox.isSelected()) {
                rear2STextField.setText(rear1STextField.getText());
            }
            updateLittleArrows();
        }
    }

    /**
     * Same steps as the rear1 Enter handler, applied to lead1 and lead2.
     */
    void lead1STextField_actionPerformed(ActionEvent e)
    {
        if (lead1STextField.getText().length() == 0) {
            lead1STextField.setText("0.0");//$NON-NLS-1$
        }
        if (sameSidesSCheckBox.isSelected()) {
            lead2STextField.setText(lead1STextField.getText());
        }
        updateLittleArrows();
    }

    /**
     * Same steps as rear1STextField_leave, compared against m_lead1.
     */
    void lead1STextField_leave(FocusEvent e)
    {
        if (lead1STextField.getText().length() == 0) {
            lead1STextField.setText("0.0");//$NON-NLS-1$
        }
        float lead1 = new Float(lead1STextField.getText()).floatValue();
        if (Math.abs(m_lead1 - lead1) > EPSILON) {
            if (sameSidesSCheckBox.isSelected()) {
                lead2STextField.setText(lead1STextField.getText());
            }
            updateLittleArrows();
        }
    }

    /**
     * Side-2 Enter handler: there is no mirroring, since side 1 never copies side 2.
     */
    void rear2STextField_actionPerformed(ActionEvent e)
    {
        if (rear2STextField.getText().length() == 0) {
            rear2STextField.setText("0.0");//$NON-NLS-1$
        }
        updateLittleArrows();
    }

    /**
     * Compared against m_rear2; nothing is mirrored.
     */
    void rear2STextField_leave(FocusEvent e)
    {
        if (rear2STextField.getText().length() == 0) {
            rear2STextField.setText("0.0");//$NON-NLS-1$
        }
        float rear2 = new Float(rear2STextField.getText()).floatValue();
        if (Math.abs(m_rear2 - rear2) > EPSILON) {
            updateLittleArrows();
        }
    }

    void lead2STextField_actionPerformed(ActionEvent e)
    {
        if (lead2STextField.getText().length() == 0) {
            lead2STextField.setText("0.0");//$NON-NLS-1$
        }
        updateLittleArrows();
    }

    /**
     * Compared against m_lead2; nothing is mirrored.
     */
    void lead2STextField_leave(FocusEvent e)
    {
        if (lead2STextField.getText().length() == 0) {
            lead2STextField.setText("0.0");//$NON-NLS-1$
        }
        float lead2 = new Float(lead2STextField.getText()).floatValue();
        if (Math.abs(m_lead2 - lead2) > EPSILON) {
            updateLittleArrows();
        }
    }

    /**
     * Ignored while a view is loading. Otherwise it re-applies the side-1 lock, which reloads from
     * the job when the box was just selected, and then refreshes the arrows.
     */
    void sameAsJobChanged(ItemEvent e) {
        if (m_loaded) {
            sameAsJobDependencies();
            updateLittleArrows();
        }
    }

    /**
     * Ignored while loading. Otherwise it re-applies the side-2 lock and, when same-sides is
     * turned on, copies side-1 text into side 2.
     */
    void sameSidesChanged(ItemEvent e) {
        if (m_loaded) {
            guiDependencies();
            updateLittleArrows();
        }
    }

    /**
     * Centers side 1 by writing 0.0 into rear1 and lead1, and side 2 as well when same-sides is
     * on. The refresh then hides the side-1 little arrows, since both values are zero.
     */
    void center1SButton_actionPerformed(ActionEvent e) {
        rear1STextField.setText("0.0");//$NON-NLS-1$
        lead1STextField.setText("0.0");//$NON-NLS-1$
        if (sameSidesSCheckBox.isSelected()) {
            rear2STextField.setText("0.0");//$NON-NLS-1$
            lead2STextField.setText("0.0");//$NON-NLS-1$
        }
        updateLittleArrows();
    }

    /**
     * Centers side 2 only; side 1 keeps its values, and the refresh redraws the side-1 arrows from
     * them.
     */
    void center2SButton_actionPerformed(ActionEvent e) {
        rear2STextField.setText("0.0");//$NON-NLS-1$
        lead2STextField.setText("0.0");//$NON-NLS-1$
        updateLittleArrows();
    }
}
