package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * This class creates panels which are small and similar and returns the created
 * panel when it is called with the panel index.
 * 
 */
public class PDFTrapperSmallPanels implements GUIConstraints, ActionListener {

    /**
     * Panel that contains GUI elements that are not related to other panels.
     */
    private JPanel pGeneral = new JPanel();

    /**
     * CheckBox that selects re-trapping of pages.
     */
    private BCheckBox cbRetrap = new BCheckBox();

    /**
     * Panel header.
     */
    private BLabelSeparator lGeneral;

    /**
     * The size panel.
     */
    private JPanel pSize = new JPanel();

    /**
     * Panel header.
     */
    private BLabelSeparator lSizeHeader;

    /**
     * Label for size field.
     */
    private BLabel lSize = new BLabel();

    /**
     * Size double field.
     */
    private BDimension tfSize = new BDimension();

    /**
     * Label for line splits.
     */
    private BLabel lLineSplit = new BLabel();

    /**
     * Unit textfied for line splits.
     */
    private BUnitTextField tfLineSplit = new BUnitTextField();

    /**
     * The Geometry Panel.
     */
    private JPanel pGeometry = new JPanel();

    /**
     * The Geometry panel header.
     */
    private BLabelSeparator lGeometry;

    /**
     * Label for line joins.
     */
    private BLabel lLineJoins = new BLabel();

    /**
     * Radio button select line joins as bevel.
     */
    private BRadioButton rbBevel = new BRadioButton();

    /**
     * Radio button select line joins as round.
     */
    private BRadioButton rbRound = new BRadioButton();

    /**
     * Radio button select line joins miter limit.
     */
    private BRadioButton rbLimit = new BRadioButton();

    /**
     * Unit text field for miter limit double value.
     */
    private BUnitTextField tfLimit = new BUnitTextField();

    /**
     * Label for 3 color join checkboxes.
     */
    private BLabel lColor = new BLabel();

    /**
     * Check box select mitered corners.
     */
    private BCheckBox cbCorners = new BCheckBox();

    /**
     * Check box select clipped chokes.
     */
    private BCheckBox cbChokes = new BCheckBox();

    /**
     * The Images panel.
     */
    private JPanel pImages = new JPanel();

    /**
     * The Header label for Images panel.
     */
    private BLabelSeparator lImages;

    /**
     * Check box select trapping object border.
     */
    private BCheckBox cbObject = new BCheckBox();

    /**
     * Check box select trapping image border.
     */
    private BCheckBox cbImages = new BCheckBox();

    /**
     * Label for image direction.
     */
    private BLabel lDirection = new BLabel();

    /**
     * ComboBox for image direction options.
     */
    private BComboBox cmbDirection = new BComboBox(PDFTrapperDefines.OM_DIRECTION_GUI);

    /**
     * Label for bitmaps.
     */
    private BLabel lBitmap = new BLabel();

    /**
     * ComboBox for bitmap options.
     */
    private BComboBox cmbBitmaps = new BComboBox(PDFTrapperDefines.OM_BITMAPS_GUI);

    /**
     * Label for trap resolution.
     */
    private BLabel lResolution = new BLabel();

    /**
     * Text field for trap resolution.
     */
    private BUnitTextField tfResolution = new BUnitTextField();

    /**
     * Text filed width.
     */
    private int TEXT_FIELD_WIDTH = tfSize.getHeightField().getPreferredSize().width;

    /**
     * Action command for miter limit change.
     */
    private static final String ACTION_MITER_LIMIT_CHANGED = "miterlimit";

    /**
     * Constructor.
     * 
     * @param size
     *            The container size dimesnion.
     */
    public PDFTrapperSmallPanels(Dimension size) {
        initGeneral(size);
        initSizePanel(size);
        initGeometryPanel(size);
        initImagesPanel(size);
    }

    /**
     * Initializes the panel which contains the trap pages check box.
     * 
     * @param size
     *            The Container size dimension.
     */
    private void initGeneral(Dimension size) {
        lGeneral = new BLabelSeparator("General", size.width);
        cbRetrap.setText("Retrap Trap Pages");

        // Non-opaque panels let the parent container's background show through.
        pGeneral.setOpaque(false);
        // With a null layout the bounds set below are final, so every child needs explicit bounds
        // or it is not visible.
        pGeneral.setLayout(null);
        lGeneral.setBounds(0, 0, size.width, 20);
        cbRetrap.setBounds(16, 24, cbRetrap.getPreferredSize().width, 20);
        pGeneral.add(lGeneral);
        pGeneral.add(cbRetrap);
    }

    /**
     * Initializes the Size panel that contains panel header, size field and
     * linesplit field.
     * 
     * @param size
     *            The Container size dimesnion.
     */
    private void initSizePanel(Dimension size) {
        lSizeHeader = new BLabelSeparator("Size", size.width);
        lSize.setText("Size:");
        lLineSplit.setText("Line Splits:");
        tfLineSplit.setUnit("%");

        int x = 0, y = 0;
        lSizeHeader.setBounds(x, y, size.width, 20);
        y += 24;
        x += 16;
        lSize.setBounds(x, y, lSize.getPreferredSize().width, 20);
        // The column is aligned to the "Line Splits:" label because it is the longer label here;
        // the size field starts 13 pixels further left so its own inner fields line up with the
        // line-split field.
        int xNext = x + lLineSplit.getPreferredSize().width + 4;
        tfSize.setBounds(xNext - 13, y, 160, 20);
        y += 26;
        lLineSplit.setBounds(x, y, lLineSplit.getPreferredSize().width, 20);
        tfLineSplit.setBounds(xNext, y, TEXT_FIELD_WIDTH, 20);
        pSize.setOpaque(false);
        pSize.setLayout(null);
        pSize.add(lSizeHeader);
        pSize.add(lSize);
        pSize.add(tfSize);
        pSize.add(lLineSplit);
        pSize.add(tfLineSplit);
    }

    /**
     * Initializes the geometry panel.
     * 
     * @param size
     *            The Container size.
     */
    private void initGeometryPanel(Dimension size) {
        lGeometry = new BLabelSeparator("Geometry", size.width);
        lLineJoins.setText("Line Joins:");
        rbBevel.setText("Bevel");
        rbRound.setText("Round");
        rbLimit.setText("Miter Limit:");
        lColor.setText("3 Color Joins:");
        cbCorners.setText("Mitered Corners");
        cbChokes.setText("Clipped Chokes");
        tfLimit.setUnit("%");

        // The group makes the three join styles mutually exclusive, which the load and store code
        // rely on when they read exactly one selected button.
        ButtonGroup bgrLine = new ButtonGroup();
        bgrLine.add(rbBevel);
        bgrLine.add(rbRound);
        bgrLine.add(rbLimit);

        rbBevel.addActionListener(this);
        rbRound.addActionListener(this);
        rbLimit.addActionListener(this);

        // A shared command lets a single check in actionPerformed handle every button in the
        // group.
        rbBevel.setActionCommand(ACTION_MITER_LIMIT_CHANGED);
        rbRound.setActionCommand(ACTION_MITER_LIMIT_CHANGED);
        rbLimit.setActionCommand(ACTION_MITER_LIMIT_CHANGED);

        int x = 0, y = 0;
        lGeometry.setBounds(x, y, size.width, 20);
        y += 24;
        x += 16;
        // The controls column starts 4 pixels after the wider of the two row labels, so the "Line
        // Joins" and "3 Color Joins" controls line up; for example, labels 60 and 80 wide give 16
        // + 80 + 4 = 100.
        int xNext = x + Math.max(lLineJoins.getPreferredSize().width, lColor.getPreferredSize().width) + 4;
        lLineJoins.setBounds(x, y, lLineJoins.getPreferredSize().width, 20);
        rbBevel.setBounds(xNext, y, rbBevel.getPreferredSize().width, 20);
        y += 24;
        rbRound.setBounds(xNext, y, rbRound.getPreferredSize().width, 20);
        y += 24;
        rbLimit.setBounds(xNext, y, rbLimit.getPreferredSize().width, 20);
        // The miter limit field sits directly right of its radio button, on the same row.
        tfLimit.setBounds(xNext + rbLimit.getPreferredSize().width, y, TEXT_FIELD_WIDTH, 20);
        // The extra 10 pixels over the usual 24 step separate the line-join group from the
        // color-join group.
        y += 34;
        lColor.setBounds(x, y, lColor.getPreferredSize().width, 20);
        cbCorners.setBounds(xNext, y, cbCorners.getPreferredSize().width, 20);
        y += 24;
        cbChokes.setBounds(xNext, y, cbChokes.getPreferredSize().width, 20);

        pGeometry.setLayout(null);
        pGeometry.setOpaque(false);

        pGeometry.add(lGeometry);
        pGeometry.add(lLineJoins);
        pGeometry.add(rbBevel);
        pGeometry.add(rbRound);
        pGeometry.add(rbLimit);
        pGeometry.add(tfLimit);
        pGeometry.add(lColor);
        pGeometry.add(cbCorners);
        pGeometry.add(cbChokes);
    }

    /**
     * Initializes the panel related to images.
     * 
     * @param size
     *            The Cointainer size.
     */
    private void initImagesPanel(Dimension size) {
        lImages = new BLabelSeparator("Images", size.width);
        cbObject.setText("Trap Image-Object Border");
        cbImages.setText("Trap Image-Images Border");
        lDirection.setText("Direction:");
        lBitmap.setText("Bitmaps:");
        lResolution.setText("Trap Resolution:");

        int x = 0, y = 0;
        lImages.setBounds(x, y, size.width, 20);
        y += 24;
        x += 16;

        cbObject.setBounds(x, y, cbObject.getPreferredSize().width, 20);
        y += 24;

        cbImages.setBounds(x, y, cbImages.getPreferredSize().width, 20);
        // The larger 34-pixel step separates the checkboxes from the labeled rows below.
        y += 34;

        lDirection.setBounds(x, y, lDirection.getPreferredSize().width, 20);
        // Taking the widest of the three labels keeps all three controls in one column; for
        // example, widths 50, 55 and 90 with x = 16 give xNext = 110.
        int xNext = Math.max(lDirection.getPreferredSize().width, lBitmap.getPreferredSize().width);
        xNext = Math.max(xNext, lResolution.getPreferredSize().width);
        xNext += x + 4;
        cmbDirection.setBounds(xNext, y, cmbDirection.getPreferredSize().width, 20);

        y += 26;
        lBitmap.setBounds(x, y, lBitmap.getPreferredSize().width, 20);
        cmbBitmaps.setBounds(xNext, y, cmbBitmaps.getPreferredSize().width, 20);

        y += 26;
        lResolution.setBounds(x, y, lResolution.getPreferredSize().width, 20);
        tfResolution.setBounds(xNext, y, TEXT_FIELD_WIDTH, 20);

        pImages.add(lImages);
        pImages.add(cbObject);
        pImages.add(cbImages);
        pImages.add(lDirection);
        pImages.add(cmbDirection);
        pImages.add(lBitmap);
        pImages.add(cmbBitmaps);
        pImages.add(lResolution);
        pImages.add(tfResolution);

        // The layout is set after the children are added; because it is null, each child keeps the
        // bounds set above and nothing is rearranged.
        pImages.setLayout(null);
        pImages.setOpaque(false);
    }

    /**
     * Returns the panel requested by the index value.
     * 
     * @param index
     *            The panel id.
     * @return The panel.
     */
    public JPanel getPanel(int index) {
        switch (index) {
        case 0:
            return pGeneral;
        case 1:
            return pSize;
        case 2:
            return pGeometry;
        case 3:
            return pImages;
        default:
            return new JPanel();
        }
    }

    /**
     * Enables or disables the miter limit double field.
     * 
     * @param state
     *            True if chosen miterlimit line joins, false otherwise.
     */
    private void changeMiterLimit(boolean state) {
        tfLimit.setEnabled(state);
    }

    /**
     * @param ev
     *            The ActionEvent.
     */
    public void actionPerformed(ActionEvent ev) {
        String command = ev.getActionCommand();
        // All three line-join radio buttons share this command, so any change of selection
        // re-evaluates whether the miter limit field is enabled.
        if (command.equals(ACTION_MITER_LIMIT_CHANGED)) {
            changeMiterLimit(rbLimit.isSelected());
        }
    }

    /**
     * Initializes the dialog widgits with the values stored in the parameters.
     * 
     * @param params
     *            The Parameters class.
     */
    public void initDialogWidgits(PDFTrapperParams params) {
        cbRetrap.setSelected(params.getRetrapPages());

        BJTDouble tmpDouble = params.getSizeHeight();
        // A GUI unit of -1 means the field is initialized from the unit string; any other value is
        // passed as the GUI unit itself. The same rule applies to the width below.
        if (tmpDouble.m_unitGUI == -1) {
            tfSize.getHeightField().init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision,
                    tmpDouble.m_defValue, true);
        } else {
            tfSize.getHeightField().init(tmpDouble.m_unitGUI, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision,
                    tmpDouble.m_defValue, true);
        }
        tmpDouble = params.getSizeWidth();
        if (tmpDouble.m_unitGUI == -1) {
            tfSize.getWidthField().init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision,
                    tmpDouble.m_defValue, true);
        } else {
            tfSize.getWidthField().init(tmpDouble.m_unitGUI, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision,
                    tmpDouble.m_defValue, true);
        }
        // The value is set only after both fields are initialized, so it is checked against the
        // new min, max and precision.
        tfSize.setValue(params.getSizeWidth().m_value, params.getSizeHeight().m_value);

        tmpDouble = params.getLineSplits();
        tfLineSplit.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision,
                tmpDouble.m_defValue);
        tfLineSplit.setValue(tmpDouble.m_value);

        String tmpStr = params.getLineJoins();
        // Only "bevel", "round" and "miter" are recognized; any other value leaves the radio
        // buttons as they were, and a null value throws NullPointerException.
        if (tmpStr.equals("bevel")) {
            rbBevel.setSelected(true);
            rbRound.setSelected(false);
            rbLimit.setSelected(false);
        } else if (tmpStr.equals("round")) {
            rbBevel.setSelected(false);
            rbRound.setSelected(true);
            rbLimit.setSelected(false);
        } else if (tmpStr.equals("miter")) {
            rbBevel.setSelected(false);
            rbRound.setSelected(false);
            rbLimit.setSelected(true);
        }

        tmpDouble = params.getMiterLimit();
        tfLimit.init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfLimit.setValue(tmpDouble.m_value);

        cbCorners.setSelected(params.getMiteredCorners());
        cbChokes.setSelected(params.getClippedChokes());
        cbObject.setSelected(params.getTrap2Objects());
        cbImages.setSelected(params.getTrap2Images());

        tmpStr = params.getDirection();
        for (int i = 0; i < PDFTrapperDefines.OM_DIRECTION_JT.length; i++) {
            // The combo index follows the position in OM_DIRECTION_JT, so OM_DIRECTION_GUI must
            // list the same options in the same order; a value matching no entry leaves the
            // current selection unchanged.
            if (PDFTrapperDefines.OM_DIRECTION_JT[i].equals(tmpStr)) {
                cmbDirection.setSelectedIndex(i);
                break;
            }
        }

        tmpStr = params.getBitmaps();
        for (int i = 0; i < PDFTrapperDefines.OM_BITMAPS_JT.length; i++) {
            if (PDFTrapperDefines.OM_BITMAPS_JT[i].equals(tmpStr)) {
                cmbBitmaps.setSelectedIndex(i);
                break;
            }
        }

        tmpDouble = params.getTrapResolution();
        tfResolution
                .init(tmpDouble.m_unitStr, tmpDouble.m_min, tmpDouble.m_max, tmpDouble.m_precision, tmpDouble.m_defValue);
        tfResolution.setValue(tmpDouble.m_value);
        // Runs after the radio buttons are set because setSelected does not fire action events, so
        // without this call the miter limit field would keep its old enabled state after loading.
        changeMiterLimit(rbLimit.isSelected());
    }

    /**
     * Stores the values from the Ui in the parameters.
     * 
     * @param params
     *            The Parameters class.
     */
    public void getValuesFromUI(PDFTrapperParams params) {
        params.setRetrapPages(cbRetrap.isSelected());

        params.setSizeHeight(tfSize.getHeightField().getValue());

        params.setSizeWidth(tfSize.getWidthField().getValue());
        params.setLineSplits(tfLineSplit.getValue());
        // If no radio button is selected, line joins are left unchanged in params rather than
        // cleared.
        if (rbBevel.isSelected()) {
            params.setLineJoins("bevel");
        } else if (rbRound.isSelected()) {
            params.setLineJoins("round");
        } else if (rbLimit.isSelected()) {
            params.setLineJoins("miter");
        }
        params.setMiterLimit(tfLimit.getValue());
        params.setMiteredCorners(cbCorners.isSelected());
        params.setClippedChokes(cbChokes.isSelected());
        params.setTrap2Objects(cbObject.isSelected());
        params.setTrap2Images(cbImages.isSelected());

        // The selected index is used directly as an index into OM_DIRECTION_JT, so the GUI and JT
        // arrays must stay the same length and order; an index of -1 (nothing selected) would
        // throw ArrayIndexOutOfBoundsException.
        params.setDirection(PDFTrapperDefines.OM_DIRECTION_JT[cmbDirection.getSelectedIndex()]);
        // Same rule as for direction: OM_BITMAPS_GUI and OM_BITMAPS_JT must stay parallel, and no
        // selection gives index -1, which throws.
        params.setBitmaps(PDFTrapperDefines.OM_BITMAPS_JT[cmbBitmaps.getSelectedIndex()]);
        params.setTrapResolution(tfResolution.getValue());
    }
}
