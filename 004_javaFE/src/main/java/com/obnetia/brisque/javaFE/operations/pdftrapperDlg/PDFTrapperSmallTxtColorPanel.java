package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * "Small Text" and "Color Settings" settings of the PDFTrapper dialog.
 */
public class PDFTrapperSmallTxtColorPanel implements GUIConstraints, ActionListener
{
    // Components for "Small Text".
    private JPanel pSmallTxt = new JPanel();
    private BLabelSeparator lSmallTxt; // "Small Text".
    private BLabel lOP_BlTxtLmt = new BLabel(); // Overprint Black Text Limit:
    private BUnitTextField tfOP_BlTxtLmt = new BUnitTextField(); // Overprint Black Text Limit "pt".
    private BLabel lTxtSizeLmt = new BLabel(); // Small Text Size Limit:
	private BUnitTextField tfTxtSizeLmt = new BUnitTextField(); // Small Text Size Limit "pt".
    private BLabel lTxtWidthScale = new BLabel(); // Small Text Width Scaling:
    private BUnitTextField tfTxtWidthScale = new BUnitTextField(); // Small Text Width Scaling "%".
    // Components for "Color Setting".
    private JPanel pColor = new JPanel();
    private BLabelSeparator lColor; // "Color Settings".
    private BLabel lInkSet = new BLabel(); // Ink Set:
    private BComboBox cmbInkSet = new BComboBox(PDFTrapperDefines.OM_INK_SET_GUI);
    private BLabel lC = new BLabel(); // C,
    private BLabel lM = new BLabel(); // M,
    private BLabel lY = new BLabel(); // Y,
    private BLabel lK = new BLabel(); // and K.
    private BLabel lN_Density = new BLabel(); // Neutral Density:
    private BLabel lStepLmt = new BLabel(); // Step Limit:
    private BLabel lScaling = new BLabel(); // Scaling:
    private BUnitTextField[] tfDensityArray = new BUnitTextField[4]; // Neutral Density [C,M,Y, and K]:
    private BUnitTextField[] tfStepLmtArray = new BUnitTextField[4]; // Step Limit [CMYK]:
    private BUnitTextField[] tfScalingArray = new BUnitTextField[4]; // Scaling [CMYK]:
    private int previousInkSetIndex = 0;
    private static final double[][] DENSITY_VALUES_CMYK = PDFTrapperDefines.TF_NEUTRAL_DENSITY_CMYK_DEF;
    private static final String ACTION_CHANGE_INK_SET = "inkSet";

    /**
     * Constructor of the "Small Text" and the "Color Settings" panels.
     * 
     * @param size the size of the dialog.
     */
    public PDFTrapperSmallTxtColorPanel(Dimension size)
    {
        // Initialize the "Small Text" panel (pSmallTxt).
        initSmallTxt(size);

        // Initialize the "Color Settings" panel (pColor).
        initColorSetting(size);
    }

    /**
     * Initialize the "Small Text" panel.
     * 
     * @param size the size of the dialog.
     */
    private void initSmallTxt(Dimension size)
    {
        lSmallTxt = new BLabelSeparator("Small Text", size.width);
        lOP_BlTxtLmt.setText("Overprint Black Text Limit:");
        lTxtSizeLmt.setText("Small Text Size Limit:");
        lTxtWidthScale.setText("Small Text Width Scaling:");
        tfOP_BlTxtLmt.setUnit("pt");
        tfTxtSizeLmt.setUnit("pt");
        tfTxtWidthScale.setUnit("%");

        // Layout.
        // Find x and y where we start placing the components on panel.
        int x = 0;
        int y = 0;

        // Label "Small Text".
        lSmallTxt.setBounds(x, y, size.width, 20);

        // Find out the max of the "...Limit:" preferred width to use it for the coming components.
        int maxPrefdLabelWidthOfLeftComponents =
                Math.max(lOP_BlTxtLmt.getPreferredSize().width, lTxtSizeLmt.getPreferredSize().width);
        maxPrefdLabelWidthOfLeftComponents =
                Math.max(maxPrefdLabelWidthOfLeftComponents, lTxtWidthScale.getPreferredSize().width);

        // Layout the components under "Small Text".
        x += 16;
        // Text fields line up in one column, 16 px to the right of the widest label.
        int xNext = x + maxPrefdLabelWidthOfLeftComponents + 16;
        y += 24;
        lOP_BlTxtLmt.setBounds(x, y, maxPrefdLabelWidthOfLeftComponents, 20);
        tfOP_BlTxtLmt.setBounds(xNext, y, 60, 20);
        y += 26;
        lTxtSizeLmt.setBounds(x, y, maxPrefdLabelWidthOfLeftComponents, 20);
        tfTxtSizeLmt.setBounds(xNext, y, 60, 20);
        y += 26;
        lTxtWidthScale.setBounds(x, y, maxPrefdLabelWidthOfLeftComponents, 20);
        tfTxtWidthScale.setBounds(xNext, y, 60, 20);

        // Initialize and layout the panel.
        pSmallTxt.setOpaque(false);
        // With a null layout, the setBounds calls above fully decide where each component goes, so
        // the panel has no preferred size of its own.
        pSmallTxt.setLayout(null);
        pSmallTxt.add(lSmallTxt);
        pSmallTxt.add(lOP_BlTxtLmt);
        pSmallTxt.add(tfOP_BlTxtLmt);
        pSmallTxt.add(lTxtSizeLmt);
        pSmallTxt.add(tfTxtSizeLmt);
        pSmallTxt.add(lTxtWidthScale);
        pSmallTxt.add(tfTxtWidthScale);
    }

    /**
     * Initialize the "Color Settings" panel.
     * 
     * @param size the size of the dialog.
     */
    private void initColorSetting(Dimension size)
    {
        // Create components.
        lColor = new BLabelSeparator("Color Settings", size.width);
        lInkSet.setText("Ink Set:");
        lN_Density.setText("Neutral Density:");
        lStepLmt.setText("Step Limit:");
        lScaling.setText("Scaling:");
        lC.setText("C");
        lM.setText("M");
        lY.setText("Y");
        lK.setText("K");
        for (int i = 0; i < tfDensityArray.length; i++)
            tfDensityArray[i] = new BUnitTextField();
        for (int i = 0; i < tfStepLmtArray.length; i++)
        {
            tfStepLmtArray[i] = new BUnitTextField();
            tfStepLmtArray[i].setUnit("%");
        }
        for (int i = 0; i < tfScalingArray.length; i++)
        {
            tfScalingArray[i] = new BUnitTextField();
            tfScalingArray[i].setUnit("%");
        }

        // Layout.
        // Find x and y where we start placing the components on "Color Settings" panel.
        int x = 0;
        int y = 0;

        // Label "Color Settings".
        lColor.setBounds(x, y, size.width, 20);

        // Components under "Color Settings".
        x += 16;
        y += 24;
        lInkSet.setBounds(x, y, lInkSet.getPreferredSize().width, 20);
        // The combo box is placed 6 px after the label and sized to its own preferred width.
        cmbInkSet.setBounds(x + lInkSet.getPreferredSize().width + 6, y, cmbInkSet.getPreferredSize().width, 20);
        // The action command is set after the listener is added; both happen before the combo box
        // can fire an event.
        cmbInkSet.addActionListener(this);
        cmbInkSet.setActionCommand(ACTION_CHANGE_INK_SET);
        y += 34; // +34, so that it lines up with Neutral Density's C,M,Y,K labels.

        // Neutral Density components.
        int maxPrefdWidthOfNDSCTComponents =
                Math.max(lN_Density.getPreferredSize().width, lStepLmt.getPreferredSize().width);
        maxPrefdWidthOfNDSCTComponents =
                Math.max(maxPrefdWidthOfNDSCTComponents, lScaling.getPreferredSize().width);
        int xNext = x + 6 + maxPrefdWidthOfNDSCTComponents;
        final int TXT_WIDTH =
                (size.width - xNext - 18) / 4;
        int CMYKwidth = Math.max(lC.getPreferredSize().width, lM.getPreferredSize().width);
        CMYKwidth = Math.max(CMYKwidth, lY.getPreferredSize().width);
        CMYKwidth = Math.max(CMYKwidth, lK.getPreferredSize().width);
        y += 24;
        lN_Density.setBounds(x, y, maxPrefdWidthOfNDSCTComponents, 20);
        for (int i = 0; i < tfDensityArray.length; i++)
            tfDensityArray[i].setBounds(
                    xNext + (i * TXT_WIDTH) + (i * 6),
                    y,
                    TXT_WIDTH,
                    20);

        // Step Limit components.
        y += 26;
        lStepLmt.setBounds(x, y, maxPrefdWidthOfNDSCTComponents, 20);
        for (int i = 0; i < tfStepLmtArray.length; i++)
            tfStepLmtArray[i].setBounds(
                    xNext + (i * TXT_WIDTH) + (i * 6),
                    y,
                    TXT_WIDTH,
                    20);

        // Scaling components.
        y += 26;
        lScaling.setBounds(x, y, maxPrefdWidthOfNDSCTComponents, 20);
        for (int i = 0; i < tfScalingArray.length; i++)
            tfScalingArray[i].setBounds(
                    xNext + (i * TXT_WIDTH) + (i * 6),
                    y,
                    TXT_WIDTH,
                    20);

        // C, M, Y, and K labels.
        y = lInkSet.getBounds().y + 14 + 20;
        // Each column step is TXT_WIDTH + 6, matching the field x positions. The label ends at the
        // middle of its column, so it sits left of centre rather than being centred.
        lC.setBounds(xNext + TXT_WIDTH / 2 - CMYKwidth, y, CMYKwidth, 20);
        xNext += TXT_WIDTH + 6;
        lM.setBounds(xNext + TXT_WIDTH / 2 - CMYKwidth, y, CMYKwidth, 20);
        xNext += TXT_WIDTH + 6;
        lY.setBounds(xNext + TXT_WIDTH / 2 - CMYKwidth, y, CMYKwidth, 20);
        xNext += TXT_WIDTH + 6;
        lK.setBounds(xNext + TXT_WIDTH / 2 - CMYKwidth, y, CMYKwidth, 20);

        // Initialize and layout the "Color Settings" panel.
        pColor.setLayout(null);
        pColor.setOpaque(false);
        pColor.add(lColor);
        pColor.add(lInkSet);
        pColor.add(cmbInkSet);
        pColor.add(lN_Density);
        pColor.add(lC);
        pColor.add(lM);
        pColor.add(lY);
        pColor.add(lK);
        pColor.add(lStepLmt);
        pColor.add(lScaling);
        for (int i = 0; i < tfDensityArray.length; i++)
            pColor.add(tfDensityArray[i]);
        for (int i = 0; i < tfStepLmtArray.length; i++)
            pColor.add(tfStepLmtArray[i]);
        for (int i = 0; i < tfScalingArray.length; i++)
            pColor.add(tfScalingArray[i]);
    }

    /**
     * Get the requested panel.
     * 
     * @param panelID the ID of the panel to be returned. The method either returns the "Small Text"
     *        or the "Color Settings" panel.
     */
    public JPanel getPanel(int panelID)
    {
        switch (panelID)
        {
        // Panel IDs 6 and 7 are chosen by the caller. Any other ID returns a new empty panel, not
        // null.
        case 6:
            return pSmallTxt;
        case 7:
            return pColor;
        default:
            return new JPanel();
        }
    }

    /**
     * Action listener that listens to the actions of all the GUI components of this panel.
     * 
     * @param ev event.
     */
    public void actionPerformed(ActionEvent ev)
    {
        // Handle the event 'Ink Set change'.
        // When ink set is changed we have to update the neutral density fields.
        if (ev.getActionCommand().equals(ACTION_CHANGE_INK_SET))
        {
            int inkSetIndex = cmbInkSet.getSelectedIndex();
            // Selecting the same entry again must not reload the row, or edits not yet cached
            // would be replaced.
            if (inkSetIndex == previousInkSetIndex)
                return;
            // Stores the edited densities under the ink set being left before loading the new
            // set's values, so switching back restores what the user typed.
            for (int i = 0; i < tfDensityArray.length; i++)
            {
                // DENSITY_VALUES_CMYK is a static alias of
                // PDFTrapperDefines.TF_NEUTRAL_DENSITY_CMYK_DEF, so this write changes that shared
                // table for every instance of this panel.
                DENSITY_VALUES_CMYK[previousInkSetIndex][i] = tfDensityArray[i].getValue();
                tfDensityArray[i].setValue(DENSITY_VALUES_CMYK[inkSetIndex][i]);
            }
            // Must be updated only after the swap loop, which still needs the old index to know
            // which row to save into.
            previousInkSetIndex = inkSetIndex;
        }
    }

    /**
     * The method sets up the limits and values of the UI fields based on the parameter 'par' values.
     * 
     * @param par the parameter data object that we use to update the dialog widgits.
     */
    public void initDialogWidgits(PDFTrapperParams par)
    {
        BJTDouble tmpDouble;
        tmpDouble = par.getOPBTextLimit();
        tfOP_BlTxtLmt.init(tmpDouble.m_unitStr,
                tmpDouble.m_min,
                tmpDouble.m_max,
                tmpDouble.m_precision,
                tmpDouble.m_defValue);
        tfOP_BlTxtLmt.setValue(tmpDouble.m_value);

		tmpDouble = par.getSmallTextSizeLimit();
		tfTxtSizeLmt.init(tmpDouble.m_unitStr,
                tmpDouble.m_min,
                tmpDouble.m_max,
                tmpDouble.m_precision,
                tmpDouble.m_defValue);
        tfTxtSizeLmt.setValue(tmpDouble.m_value);
        
        tmpDouble = par.getSmallTextWidthScaling();
		tfTxtWidthScale.init(tmpDouble.m_unitStr,
                tmpDouble.m_min,
                tmpDouble.m_max,
                tmpDouble.m_precision,
                tmpDouble.m_defValue);
        tfTxtWidthScale.setValue(tmpDouble.m_value);

        String tmpStr = par.getInkSet();
        // If the stored ink set name matches no OM_INK_SET_JT entry, the first ink set is used.
        int inkSetIndex = 0;
        for (int i = 0; i < PDFTrapperDefines.OM_INK_SET_JT.length; i++)
        {
            if (PDFTrapperDefines.OM_INK_SET_JT[i].equals(tmpStr))
            {
                inkSetIndex = i;
                break;
            }
        }
        // Set before setSelectedIndex, because that call can fire actionPerformed; with the index
        // already matching, the listener returns early and does not save the current field values
        // into the previous ink set's row.
        previousInkSetIndex = inkSetIndex;
        cmbInkSet.setSelectedIndex(inkSetIndex);
        BJTDouble[][] tmpDoubleArr;
        tmpDoubleArr = par.getNeutralDensityCMYK();
        // Only the selected ink set's range, precision and default are applied to the fields; the
        // limits stay the same after a later ink set switch.
        for (int i = 0; i < tfDensityArray.length; i++)
        {
            tfDensityArray[i].init(
                    tmpDoubleArr[inkSetIndex][i].m_unitStr,
                    tmpDoubleArr[inkSetIndex][i].m_min,
                    tmpDoubleArr[inkSetIndex][i].m_max,
                    tmpDoubleArr[inkSetIndex][i].m_precision,
                    tmpDoubleArr[inkSetIndex][i].m_defValue);
            tfDensityArray[i].setValue(tmpDoubleArr[inkSetIndex][i].m_value);
        }

        // Copies the current values of all ink sets into the shared table so that switching sets
        // shows the parameter values. Every row is assumed to be as long as the first.
        for (int i = 0; i < tmpDoubleArr.length; i++)
            for (int j = 0; j < tmpDoubleArr[0].length; j++)
                DENSITY_VALUES_CMYK[i][j] = tmpDoubleArr[i][j].m_value;

        BJTDouble[] tmpDoubleArr1;
        tmpDoubleArr1 = par.getStepLimitCMYK();
        for (int i = 0; i < tfStepLmtArray.length; i++)
        {
            tfStepLmtArray[i].init(
                    tmpDoubleArr1[i].m_unitStr,
                    tmpDoubleArr1[i].m_min,
                    tmpDoubleArr1[i].m_max,
                    tmpDoubleArr1[i].m_precision,
                    tmpDoubleArr1[i].m_defValue);
            tfStepLmtArray[i].setValue(tmpDoubleArr1[i].m_value);
        }
        tmpDoubleArr1 = par.getScalingCMYK();
        for (int i = 0; i < tfScalingArray.length; i++)
        {
            tfScalingArray[i].init(
                    tmpDoubleArr1[i].m_unitStr,
                    tmpDoubleArr1[i].m_min,
                    tmpDoubleArr1[i].m_max,
                    tmpDoubleArr1[i].m_precision,
                    tmpDoubleArr1[i].m_defValue);
            tfScalingArray[i].setValue(tmpDoubleArr1[i].m_value);
        }
    }

    /**
     * In this method last values of the UI widgets are stored in the parameter.
     * 
     * @param par The parameter sent from the parent window.
     */
    public void getValuesFromUI(PDFTrapperParams par)
    {
        // Only the neutral density values are cached per ink set; these three scalars and the step
        // limit and scaling fields are read straight from the widgets.
        par.setOPBTextLimit(tfOP_BlTxtLmt.getValue());
        par.setSmallTextSizeLimit(tfTxtSizeLmt.getValue());
        par.setSmallTextWidthScaling(tfTxtWidthScale.getValue());
        // The combo box lists OM_INK_SET_GUI but the stored string comes from OM_INK_SET_JT at the
        // same index, so the two arrays must stay in the same order and length.
        par.setInkSet(PDFTrapperDefines.OM_INK_SET_JT[cmbInkSet.getSelectedIndex()]);
        int inkSetIndex = cmbInkSet.getSelectedIndex();
        // Saves the visible densities into the row of the currently selected ink set; rows of
        // other ink sets keep whatever was stored when the user last switched away from them.
        for (int i = 0; i < tfDensityArray.length; i++)
            DENSITY_VALUES_CMYK[inkSetIndex][i] = tfDensityArray[i].getValue();
        // Passes the whole shared static table, so every ink set's densities are sent, not just
        // the selected one.
        par.setNeutralDensityCMYK(DENSITY_VALUES_CMYK);
        double[] tmpArray = new double[tfStepLmtArray.length];
        for (int i = 0; i < tmpArray.length; i++)
            tmpArray[i] = tfStepLmtArray[i].getValue();
        par.setStepLimitCMYK(tmpArray);
        // tmpArray is reused after it has been handed to setStepLimitCMYK, so these writes
        // overwrite that same array object unless the setter keeps its own copy.
        for (int i = 0; i < tmpArray.length; i++)
            tmpArray[i] = tfScalingArray[i].getValue();
        par.setScalingCMYK(tmpArray);
    }
}
