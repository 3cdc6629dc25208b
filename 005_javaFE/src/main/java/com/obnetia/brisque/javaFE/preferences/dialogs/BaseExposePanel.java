/*
 * Builds a Swing settings panel for exposure policies and colour options, laid out with a
 * GridBagLayout. The constructor runs bInit, which sets label texts, fills the transparency combo
 * and caps combo heights. It then stacks a titled separator, the policy sub-panel, a plain
 * separator and the colour/timeout sub-panel; each sub-panel is built lazily by its getter. The
 * public getters and setters map each setting to a combo box index, a check box state or a text
 * field's text. The policy combos share the items Continue, Prompt and Abort, so every action
 * value is an index from 0 to 2. SepCellRenderer draws list entries with a colour icon chosen by
 * their text.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class BaseExposePanel extends JPanel
{
    private JPanel policyPanel;
    private JPanel colorPanel;
    private final Insets defaultInsets = new Insets(0, 0, 0, 0);
    private final Insets leftInsets = new Insets(0, 10, 0, 10);
    /**
     * Padding of 3 pixels above and below and 6 pixels to each side, used around the controls in
     * both sub-panels.
     */
    private final Insets controlInsets = new Insets(3, 6, 3, 6);
    /**
     * Gives a 10-pixel gap above the colour panel, below the plain separator.
     */
    private final Insets upperPanelInsets = new Insets(10, 0, 0, 0);
    /**
     * Gives a 10-pixel gap under the policy panel.
     */
    private final Insets lowerPanelInsets = new Insets(0, 0, 10, 0);

    private final BLabel policySettingsLabel = new BLabel();
    private final BLabel imgAreaExceeds1Label = new BLabel();
    private final BLabel lbMoreThan = new BLabel("for continuing");
    /**
     * Threshold field for the image-area rule; its value is read back through getMm and truncated
     * to an int.
     */
    private final BUnitTextField txtMoreTnan = new BUnitTextField();
    /**
     * Passes this from a field initializer, before the constructor body runs; the combo only
     * stores the reference.
     */
    private final BComboBox imgAreaPolicyCB = new PolicyComboBox(this);

    private final BLabel toneRepLabel = new BLabel();
    private final BComboBox toneRepPolicyCB = new PolicyComboBox(this);

    private final BLabel excurveLabel = new BLabel();
    private final BComboBox excurvePolicyCB = new PolicyComboBox(this);

    private final BLabel markLabel = new BLabel();
    private final BComboBox markPolicyCB = new PolicyComboBox(this);

    private final BLabel media1Label = new BLabel();
    private final BComboBox mediaPolicyCB = new PolicyComboBox(this);

    private final BLabel transpColorLabel = new BLabel();
    /**
     * Plain combo filled by fillVectors, so index 0 is White and index 1 is Black.
     */
    private final BComboBox transpColorCB = new BComboBox();

    private final BCheckBox applyToneRepChB = new BCheckBox();
    private final BCheckBox machineTimeoutChB = new BCheckBox();
    private final BTextField machineTimeoutTF = new BTextField();
    private final BLabel minLabel = new BLabel();
    private JList lstOrder;

    /**
     * Top inset of a separator that has no title, larger than the 6 pixels a titled one gets.
     */
    protected static final int DIALOG_SPACING_VERT_TAB = 16;

    protected static final int DIALOG_SPACING_COMP_GAP = 6;

    /**
     * Any exception from bInit is printed and swallowed, so construction always returns, possibly
     * with a partly built panel.
     */
    public BaseExposePanel()
    {
        try
        {
            bInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Label texts and combo items are set before the components are added. The unit of the
     * threshold field is set first, before anything reads it.
     */
    void bInit() throws Exception
    {
        txtMoreTnan.setUnit(0);
        setOpaque(false);
        setLayout(new GridBagLayout());

        setLabelsText();
        fillVectors();
        setMaxDimension();

        // Starts at column 0, row 0, with full horizontal weight, no fill and west anchoring; each
        // later row reuses and edits this one object.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0);

        addHorizontalSeparator(policySettingsLabel, gbc.gridy);
        gbc.gridy++;
        gbc.insets = lowerPanelInsets;
        add(getPolicyPanel(), gbc);

        gbc.anchor = GridBagConstraints.WEST;
        // gridheight is 1, so the policy panel's row 1 becomes 2, and the ++ below makes it 3. Row
        // 2 is left empty and the plain separator goes in row 3.
        gbc.gridy += gbc.gridheight;

        gbc.gridy++;
        gbc.insets = defaultInsets;
        addHorizontalSeparator(null, gbc.gridy);

        gbc.insets = upperPanelInsets;
        gbc.anchor = GridBagConstraints.WEST;
        // Moves from row 3 to row 4 for the colour panel.
        gbc.gridy += gbc.gridheight;
        add(getColorPanel(), gbc);
    }
    
    /**
     * Switches every input on or off in one call. The timeout field follows b directly, whatever
     * the check box state; the labels, including minLabel, are left unchanged.
     */
    public void SetEnable(boolean b)
    {
        txtMoreTnan.setEnabled(b);
        imgAreaPolicyCB.setEnabled(b);
        toneRepPolicyCB.setEnabled(b);
        excurvePolicyCB.setEnabled(b);
        markPolicyCB.setEnabled(b);
        transpColorCB.setEnabled(b);
        mediaPolicyCB.setEnabled(b);

        applyToneRepChB.setEnabled(b);
        machineTimeoutChB.setEnabled(b);
        machineTimeoutTF.setEnabled(b);
    }

    /**
     * Built once on the first call and returned as the same instance afterwards. The item listener
     * sits inside the null check, so it is registered only once.
     */
    public JPanel getColorPanel()
    {
        if (colorPanel == null)
        {
            colorPanel = new JPanel(new GridBagLayout());
            colorPanel.setOpaque(false);

            // Colour controls fill their cells in both directions and share spare vertical space
            // (weighty 1.0), unlike the policy rows.
            GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, controlInsets, 0, 0);
            colorPanel.add(transpColorLabel, gbc);
            gbc.gridx++;
            colorPanel.add(transpColorCB, gbc);
            gbc.gridx = 0;
            gbc.gridy++;
            // REMAINDER lets the tone-rep check box span the rest of the row instead of sharing
            // column 0.
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            colorPanel.add(applyToneRepChB, gbc);
            gbc.gridwidth = 1;
            gbc.gridx = 0;
            gbc.gridy++;
            colorPanel.add(machineTimeoutChB, gbc);
            gbc.gridx++;
            colorPanel.add(machineTimeoutTF, gbc);
            gbc.gridx++;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            colorPanel.add(minLabel, gbc);

            // The timeout field is only editable while the timeout check box is selected
            machineTimeoutChB.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                    // Any state other than DESELECTED counts as enabled. The listener fires only
                    // on changes, so nothing is synced until the box is first toggled.
                    boolean bEnable = e.getStateChange() != ItemEvent.DESELECTED;
                    machineTimeoutTF.setEnabled(bEnable);
                    minLabel.setEnabled(bEnable);
                    // Repaints so the label's enabled look updates at once.
                    repaint();
                }
            });
        }
        return colorPanel;
    }

    /**
     * Lays the policy rows on a four-column grid. Row 0 holds the heading label. Row 1 holds the
     * indented text label at column 0, the threshold field at column 1 and the combo at column 3.
     * Rows 2 to 5 each put a label at column 0 and a combo at column 3, so every combo lines up in
     * column 3.
     */
    private JPanel getPolicyPanel()
    {
        if (policyPanel == null)
        {
            policyPanel = new JPanel(new GridBagLayout());
            policyPanel.setOpaque(false);

            GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, controlInsets, 0, 0);

            gbc.gridx = 0;
            policyPanel.add(imgAreaExceeds1Label, gbc);

            gbc.gridy++;
            // A 100-pixel left inset indents this sub-row under the heading label.
            gbc.insets = new Insets(3, 100, 3, 6);
            policyPanel.add(lbMoreThan, gbc);
            gbc.gridx++;
            gbc.insets = controlInsets;
            // Gives the field a 60-by-20 preferred size, since its column does not stretch it to a
            // useful width otherwise.
            txtMoreTnan.setPreferredSize(new Dimension(60, 20));
            policyPanel.add(txtMoreTnan, gbc);

            gbc.insets = controlInsets;
            // Column 2 is skipped so this combo shares column 3 with the combos in the rows below.
            gbc.gridx++;
            gbc.gridx++;
            policyPanel.add(imgAreaPolicyCB, gbc);
            gbc.weighty = 0.0;

            gbc.gridx = 0;
            gbc.gridy++;
            policyPanel.add(toneRepLabel, gbc);
            gbc.gridx++;
            gbc.gridx++;
            gbc.gridx++;
            policyPanel.add(toneRepPolicyCB, gbc);

            gbc.gridx = 0;
            gbc.gridy++;
            policyPanel.add(excurveLabel, gbc);
            gbc.gridx++;
            gbc.gridx++;
            gbc.gridx++;
            policyPanel.add(excurvePolicyCB, gbc);

            gbc.gridx = 0;
            gbc.gridy++;
            policyPanel.add(markLabel, gbc);
            gbc.gridx++;
            gbc.gridx++;
            gbc.gridx++;
            policyPanel.add(markPolicyCB, gbc);

            gbc.gridx = 0;
            gbc.gridy++;
            policyPanel.add(media1Label, gbc);
            gbc.gridx++;
            gbc.gridx++;
            gbc.gridx++;
            policyPanel.add(mediaPolicyCB, gbc);
        }
        return policyPanel;
    }


    /**
     * The order of the items defines the transparency values: 0 for White and 1 for Black.
     */
    private void fillVectors()
    {
        transpColorCB.addItem("White");
        transpColorCB.addItem("Black");
        transpColorCB.setSelectedIndex(0);
    }

    private void setLabelsText()
    {
        policySettingsLabel.setText("Policy Settings");
        imgAreaExceeds1Label.setText("Image area exceeds exposure area");
        toneRepLabel.setText("ToneRep Is Missing");
        excurveLabel.setText("Excurve Is Missing");
        markLabel.setText("Mark Is Missing");
        media1Label.setText("Insufficient Media to Complete Job");
        transpColorLabel.setText("Transparency Color:");
        minLabel.setText("min");
        applyToneRepChB.setText("Apply ToneRep to ColorBar (Available only with TSP board)");
        machineTimeoutChB.setText("Machine Timeout");
    }

    /**
     * Caps each combo's height at 20 pixels and leaves its width unbounded.
     */
    private void setMaxDimension()
    {
        imgAreaPolicyCB.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        toneRepPolicyCB.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        excurvePolicyCB.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        markPolicyCB.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        mediaPolicyCB.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        transpColorCB.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
    }


    /**
     * Foreground colour applied to the title label of a titled separator.
     */
    protected static final Color DIALOG_INNER_TITLE_FOREGROUND = BUI.getColor(55, 114, 164);

    /**
     * Width of the horizontal strut between a separator title and its line.
     */
    protected final int TITLE_SEPARATOR_GAP = 5;

    /**
     * Adds a separator row that spans all remaining columns and stretches horizontally. With a
     * title, the label, a strut and the line are packed left to right in a BoxLayout panel.
     * Without one, the bare line is added with a 16-pixel top inset.
     */
    protected final void addHorizontalSeparator(JLabel title, int gridy)
    {
        GridBagConstraints gbc = new GridBagConstraints(0, gridy, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 0), 0, 0);
        BHorizontalSeparator hsep = new BHorizontalSeparator();
        if (title == null)
        {
            gbc.insets = new Insets(DIALOG_SPACING_VERT_TAB, 0, 0, 0);
            add(hsep, gbc);
        }
        else
        {
            JPanel panel = new JPanel();
            panel.setOpaque(false);
            panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
            // Recolours the caller's label itself, so the change stays on that label after this
            // call.
            title.setForeground(DIALOG_INNER_TITLE_FOREGROUND);
            panel.add(title);
            panel.add(Box.createHorizontalStrut(TITLE_SEPARATOR_GAP));
            panel.add(hsep);
            add(panel, gbc);
        }
    }

    /**
     * Policy combo whose items fix the meaning of the action values: 0 is Continue, 1 is Prompt
     * and 2 is Abort. Each new combo starts on Continue.
     */
    public static class PolicyComboBox extends BComboBox
    {
        private final BaseExposePanel owner;
        
        public PolicyComboBox(BaseExposePanel owner)
        {
            this.owner = owner;
            addItem("Continue");
            addItem("Prompt");
            addItem("Abort");
            setSelectedIndex(0);
        }
    }
    
    /**
     * Writes the decimal text of the value. The getter reads it back through getMm and casts, so a
     * reading of 12.7 returns 12.
     */
    public void setImageAreaExceedsValue(int imageAreaExceedsValue)
    {
        txtMoreTnan.setText(String.valueOf(imageAreaExceedsValue));
    }

    public int getImageAreaExceedsValue()
    {
        return (int)txtMoreTnan.getMm();
    }
    
    /**
     * JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or at or
     * above the item count, here 3; -1 clears the selection. The getters return -1 when nothing is
     * selected.
     */
    public void setImageAreaExceedsAction(int imageAreaExceedsAction)
    {
        imgAreaPolicyCB.setSelectedIndex(imageAreaExceedsAction);
    }

    public int getImageAreaExceedsAction()
    {
        return imgAreaPolicyCB.getSelectedIndex();
    }
    
    public void setToneRepMissingAction(int toneRepMissingAction)
    {
        toneRepPolicyCB.setSelectedIndex(toneRepMissingAction);
    }

    public int getToneRepMissingAction()
    {
        return toneRepPolicyCB.getSelectedIndex();
    }
    
    public void setExcurveMissingAction(int excurveMissingAction)
    {
        excurvePolicyCB.setSelectedIndex(excurveMissingAction);
    }

    public int getExcurveMissingAction()
    {
        return excurvePolicyCB.getSelectedIndex();
    }
    
    public void setMarkMissingAction(int markMissingAction)
    {
        markPolicyCB.setSelectedIndex(markMissingAction);
    }

    public int getMarkMissingAction()
    {
        return markPolicyCB.getSelectedIndex();
    }

    /**
     * The valid values are 0 and 1, matching the two items added by fillVectors.
     */
    public void setTransparencyColor(int transparencyColor)
    {
        transpColorCB.setSelectedIndex(transparencyColor);
    }

    public int getTransparencyColor()
    {
        return transpColorCB.getSelectedIndex();
    }

    public void setInsufficientMediaAction(int insufficientMediaAction)
    {
        mediaPolicyCB.setSelectedIndex(insufficientMediaAction);
    }

    public int getInsufficientMediaAction()
    {
        return mediaPolicyCB.getSelectedIndex();
    }

    public void setApplayToneRepToColorBar(boolean isApplayToneRepToColorBar)
    {
        applyToneRepChB.setSelected(isApplayToneRepToColorBar);
    }

    public boolean isApplayToneRepToColorBar()
    {
        return applyToneRepChB.isSelected();
    }

    /**
     * Changing the selection fires the item listener from getColorPanel, which enables or disables
     * the timeout field and its unit label.
     */
    public void setMachineTimeOutEnable(boolean machineTimeOutEnable)
    {
        machineTimeoutChB.setSelected(machineTimeOutEnable);
    }

    public boolean getMachineTimeOutEnable()
    {
        return machineTimeoutChB.isSelected();
    }

    public void setMachineTimeOutValue(int machineTimeOutValue)
    {
        machineTimeoutTF.setText(String.valueOf(machineTimeOutValue));
    }

    /**
     * Integer.parseInt throws NumberFormatException when the text is empty or not a plain integer,
     * for example "" or "5 min".
     */
    public int getMachineTimeOutValue()
    {
        String val = machineTimeoutTF.getText();
        return Integer.parseInt(val);
    }
    
    /**
     * Reuses the same label for every cell. Each call resets the text, the icon, the colours, the
     * enabled state and the font, so no state carries over from one cell to the next.
     */
    static class SepCellRenderer extends DefaultListCellRenderer
    {
        private final BaseExposePanel owner;

        SepCellRenderer(BaseExposePanel owner)
        {
            this.owner = owner;
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus)
        {
            // The value must be non-null, because toString is called on it directly.
            String s = value.toString();
            setText(s);
            ImageIcon icn = null;
            
            // compareTo returning 0 means an exact, case-sensitive match. For example, "cyan"
            // falls through to the black icon, as does any text that is not one of the three
            // names.
            if (s.compareTo("Cyan") == 0)
                icn = BImageUtils.createSeparationIcon(Color.cyan);
            else if (s.compareTo("Magenta") == 0)
                icn = BImageUtils.createSeparationIcon(Color.magenta);
            else if (s.compareTo("Yellow") == 0)
                icn = BImageUtils.createSeparationIcon(Color.yellow);
            else
                icn = BImageUtils.createSeparationIcon(Color.black);
            
            setIcon(icn);
            // Copies the list's selection or normal colours so the cell matches the list's own
            // look.
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setEnabled(list.isEnabled());
            setFont(list.getFont());
            return this;
        }
    }
}
