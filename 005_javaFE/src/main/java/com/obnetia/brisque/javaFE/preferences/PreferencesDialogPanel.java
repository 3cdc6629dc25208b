package com.obnetia.brisque.javaFE.preferences;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Wrapper class for containing Preference's constituent preference panels
 * 
 *  
 */

public abstract class PreferencesDialogPanel extends JPanel {

	/**
     * The <code>BConnector</code> reference obtained from the center.
     * 
     */
    public BConnector bConnector = null;

    /**
     * The parent center reference.
     *  
     */
    protected BCenter bCenter = null;

    protected BApplication bApp = null;

    private static final Icon s_WarningIcon = BAAUtils.loadImageIcon("images/messages/warning_small.gif");

    protected static final int POLICY_CLOSE_ON_ERROR = 0;

    protected static final int POLICY_SHOW_MESSAGE_ON_ERROR = 1;

    private static final String DEFAULT_CLOSE_MESSAGE = "An unexpected Error occured during save.\n"
            + "All or some of the changes will not take affect.";

    /**
     * Fixed spacing constants
     */

    /**
     * The vertical spacing for a new label that is needed as a tab instead of a panel. 
     */
    protected static final int DIALOG_SPACING_VERT_TAB = 16;

    /**
     * The horizontal spacing for a new label that is needed as a tab instead of a panel.
     */
    protected static final int DIALOG_SPACING_HORIZ_TAB = 16;

    /**
     * The spacing from dialog top to the component grid
     */
    protected static final int DIALOG_SPACING_TOP = 10;

    /**
     * The spacing from dialog left to the component grid
     */
    protected static final int DIALOG_SPACING_LEFT = 20;

    /**
     * The spacing from dialog right to the component grid
     */
    protected static final int DIALOG_SPACING_RIGHT = 20;

    /**
     * The spacing from dialog bottom to the component grid
     */
    protected static final int DIALOG_SPACING_BOTM = 20;

    /**
     * The spacing components horizontal or vertical from each other
     */
    protected static final int DIALOG_SPACING_COMP_GAP = 6;

    /**
     * The foreground color of inner titles
     */
    static final Color DIALOG_INNER_TITLE_FOREGROUND = BUI.getColor(55, 114, 164);

    /*
     * Insets to apply as border for each pane
     */
    private final Insets borderInsets = new Insets(DIALOG_SPACING_TOP, DIALOG_SPACING_LEFT,
            DIALOG_SPACING_BOTM, DIALOG_SPACING_RIGHT);

    protected final int TITLE_SEPARATOR_GAP = 5;

    private BRoundButton resetButton;

    private final String resetButtonText = "Reset To Default";

    private final String resetButtonToolTipText = "Resets to default";

    private String closeMessage = null;

    private int closePolicy = POLICY_SHOW_MESSAGE_ON_ERROR;

    /** Creates a new instance of PreferencesDialogPanel */
    protected PreferencesDialogPanel(BCenter tempCenter) {

        // The center is required because the connector is read from it right away.
        if (tempCenter == null)
            throw new IllegalArgumentException("Argument can't be null");

        bCenter = tempCenter;

        bConnector = tempCenter.getConnector();

        // Runs last so the border is built from insets already set when the fields were
        // initialized.
        init();
    }

    private void init() {

        // initialize the border with borderInsets

        setFont(BUI.getPlainFont());

        setBackground(BUI.getColor("brisque.COLOR_238_238_238"));

        // Gives each panel 10 top, 20 left, 20 bottom and 20 right pixels of empty margin around
        // its grid.
        setBorder(new EmptyBorder(borderInsets));
    }

    /**
     * Every preference panel reports the dialog's fixed internal display size, whatever it
     * contains.
     */
    public final Dimension getPreferredSize() {

        return PreferencesDialog.DIALOG_INTERNAL_DISPLAY_SIZE;
    }

    public final int getCloseErrorPolicy() {

        return closePolicy;
    }

    public final String getCloseErrorMessage() {

        // With no custom message set, the default save-failure text is returned.
        if (closeMessage == null)

            return DEFAULT_CLOSE_MESSAGE;
        else
            return closeMessage;
    }

    public final BApplication getBApplication() {

        return bApp;
    }

    protected final JButton getResetButton() {

        return resetButton;
    }

    /**
     * Any exception from the center is swallowed and reported as null, so callers must handle a
     * missing user name.
     */
    protected final String getUserName() {

        try {

            return bCenter.getUserName();

        } catch (Exception e) {
        }

        return null;
    }

    public final void setBApplication(BApplication app) {

        bApp = app;
    }

    public final void setCloseErrorMessage(String message) {

        closeMessage = message;
    }

    public final void setCloseErrorPolicy(int policy) {

        closePolicy = policy;
    }

    public abstract void approveSelection() throws Exception;

    public abstract void cancelSelection() throws Exception;

    protected abstract void resetSelection();

    protected abstract boolean isCompleted();

    /**
     * Creates and adds a horizontal separator that sets automatically right
     * behind the title, when provided; otherwise only the separator is drawn.
     */

    protected final void addHorizontalSeparator(JLabel title, int gridY) {

        // gridwidth 0 is GridBagConstraints.RELATIVE, so the separator row spans from column 0 up
        // to the next-to-last column; the 6-pixel top inset sets it off from the row above.
        final GridBagConstraints gbc = new GridBagConstraints(0, gridY, 0, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6,
                        0, 0, 0), 0, 0);

        final BHorizontalSeparator hsep = new BHorizontalSeparator();

        if (title == null) {

            //only the separator is added

            gbc.insets = new Insets(DIALOG_SPACING_VERT_TAB, 0, 0, 0);

            add(hsep, gbc);

            return;
        }

        // else the title is modified and added along with the separator

        JPanel panel = new JPanel();

        panel.setOpaque(false);

        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        title.setForeground(DIALOG_INNER_TITLE_FOREGROUND);

        panel.add(title);

        panel.add(Box.createHorizontalStrut(TITLE_SEPARATOR_GAP));

        panel.add(hsep);

        add(panel, gbc);
    }

    /**
     * Creates and adds a horizontal separator that sets automatically right
     * behind the title, when provided; otherwise only the separator is drawn.
     */

    protected final void addHorizontalSeparator(JLabel title, int gridX, int gridY) {

        // Weight 0.5 lets two separators placed in columns 0 and 1 share the extra width equally.
        GridBagConstraints gbc = new GridBagConstraints(gridX, gridY, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
                        0, 0), 0, 0);

        final BHorizontalSeparator hsep = new BHorizontalSeparator();

        if (title == null)

            add(hsep, gbc);
        else {

            JPanel panel = new JPanel();

            panel.setOpaque(false);

            panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

            title.setForeground(DIALOG_INNER_TITLE_FOREGROUND);

            // Only a separator placed right of column 0 gets a leading gap, so side-by-side titled
            // separators stay TITLE_SEPARATOR_GAP (5) pixels apart.
            if (gridX > 0)

                panel.add(Box.createHorizontalStrut(TITLE_SEPARATOR_GAP));

            panel.add(title);

            panel.add(Box.createHorizontalStrut(TITLE_SEPARATOR_GAP));

            panel.add(hsep);

            add(panel, gbc);
        }
    }

    protected final void addResetButton(int gridY) {

        addResetButton(gridY, 1.0);
    }

    // create a default warning label

    protected final BLabel createDefaultWarningLabel() {

        return createWarningLabel("Changes will take effect only after restarting your Brisque station");
    }

    // create a warning label with a custom message

    protected final BLabel createWarningLabel(String message) {

        BLabel rv = new BLabel(message);

        rv.setFont(BUI.getBoldItalicFont());

        rv.setIcon(s_WarningIcon);

        return rv;
    }

    protected final BRoundButton createResetButton() {

        // Each call builds a new button bound to this panel; only addResetButton stores it for
        // getResetButton.
        return new BRoundButton(new ResetSelectionAction(this));
    }

    protected final void addResetButton(int gridY, double tWeightY) {

        // Calling this again replaces the stored button, but the earlier one stays added to the
        // panel.
        resetButton = createResetButton();

        // The weightY given here takes up leftover vertical space above the button, so SOUTHWEST
        // anchoring pushes it to the bottom-left of the panel.
        GridBagConstraints gbc = new GridBagConstraints(0, gridY, 1, 1, 0, tWeightY,
                GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                new Insets(DIALOG_SPACING_VERT_TAB, 0, 0, 0), 0, 0);

        add(resetButton, gbc);
    }

    protected final void initializeCB(BComboBox cb, Object[] items) {

        initializeCB(cb, items, 0);
    }

    protected final void initializeCB(BComboBox cb, Object[] items, int selectAtIndex) {

        // Items must not be null; its length is read before anything else.
        int length = items.length;

        cb.removeAllItems();

        // The combo box stays empty with nothing selected when no items are given.
        if (length == 0)

            return;

        for (int i = 0; i < length; i++)

            cb.addItem(items[i]);

        // An out-of-range index falls back to the first item; a negative index is passed to the
        // combo box unchanged.
        if (selectAtIndex >= length)

            cb.setSelectedIndex(0);
        else
            cb.setSelectedIndex(selectAtIndex);
    }

    /*
     * A private Action class to do the reset operation.
     */
    private static final class ResetSelectionAction extends AbstractAction {

        /**
         * The logic panel whose reference will be used for the reset operation.
         */
        private final PreferencesDialogPanel panel;

        /**
         * The form the constructor for creating an action. Sets a
         * <code>JButton</code>'s Text and Tooltip.
         * 
         * @param tPanel
         *            The logic panel reference.
         */
        public ResetSelectionAction(PreferencesDialogPanel tPanel) {

            super("Reset To Default");

            panel = tPanel;

            putValue(AbstractAction.SHORT_DESCRIPTION, "Resets to default");
        }

        /**
         * An implementation of the parent action handler.
         */
        public void actionPerformed(ActionEvent ae) {

            // Pressing reset calls the subclass's resetSelection on the panel that made the
            // button.
            panel.resetSelection();
        }
    }

}
