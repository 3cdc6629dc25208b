package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.pos.imposition.common.component.CButton;
import com.obnetia.pos.imposition.common.component.CNumericField;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.common.ui.beans.SNumericField;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Dialog that presents a simulated job in the imposition preview.
 */
public abstract class SimulateJobViewBase extends JDialog implements ComponentListener, WindowListener, IPreviewContainer, ILayoutContainer,
        ImpositionFinalsInterface {

    private static ResourceBundle resourceBundle = getResourceBundle();

    private static final String MESSAGE_LOAD_FAIL = "Load Canceled"; // Constant - do not do any translation

    public static final String CAPTION_SHEET = resourceBundle.getString("Sheet");

    public static final String CAPTION_IMPOSITION_CONFLICT = resourceBundle.getString("Imposition_Conflict");

    public static final int OK = 0;

    public Map marksMap = new HashMap();

    private String jobTitle;

    protected Color conflictExistForeground = Color.red;

    protected Color conflictNotExistForeground = Color.black;

    /**
     * An instance of BorderLayout to situate panels 
     */
    BorderLayout m_BorderLayout_dialog = new BorderLayout();
    BorderLayout m_BorderLayout_innerPane = new BorderLayout();

    GridBagLayout m_gridBagLayout_up = new GridBagLayout();

    /** button panel  */
    protected JPanel buttonsPanel = null;

    /** This panel encapsulates all other panels. */
    protected JPanel m_jpanel_center = new JPanel();

    /**  panel is responsible for the signature navigation state panel */
    protected InnerPanel navigationAndStatePanel = new InnerPanel();

    protected InnerPreviewPanel innerPreviewPanel = null;

    /**
     * This panel holds the conflict error message and the conflict panel.
     */
    protected InnerPanel errorAndConflictPanel = null;

    protected InnerPanel conflictPanel = new InnerPanel();

    /** close button.  */
    protected JButton closeButton;

    /* navigation and state panel widgets*/
    /** spinner widget for signature number */
    protected SNumericField signetureSpinner;

    protected JToggleButton foregroundButton;

    protected JToggleButton backgroundButton;

    protected JToggleButton m_button_focus;

    // display panel
    protected JToggleButton m_button_normalSize;

    protected JToggleButton m_button_grid_view;

    protected JToggleButton m_button_thumbnail_view;

    // display panel widgets
    /** Sheet label*/
    protected JLabel m_label_sheet = new JLabel();

    protected JButton moveToFirstButton;

    protected JButton moveToLastButton;

    protected JButton moveNext;

    protected JButton movePrevious;

    /* layout and conflict panel widgets*/

    protected JLabel requestedPrintLabel = new JLabel();

    protected JLabel heightLabel = new JLabel();

    protected JLabel widthLabel = new JLabel();

    /** sheet's height label.  */
    protected JLabel sheetHeightLabel = new JLabel();

    protected JLabel sheetWidthLabel = new JLabel();

    protected JLabel printHeightLabel = new JLabel();

    protected JLabel printWidthLabel = new JLabel();

    protected JLabel sheetCaptionLabel = new JLabel();

    // validation panel
    JLabel errorMessage;

    Map m_currentValues_hash = null;

    // Imposition Data store here which is essential to show graph or records whose fields are place holder in template but have data in job, like conflict counts, SheetNumber
    ImpositionData impositionData = null;

    JScrollPane scrollPaneInnerPanel = null;

    // Data Bean whose data is shown in form for giving preview
    private ImpositionPreviewDataBean impositionPreviewDataBean = null;

    private static boolean isEmbeded = false;

    protected int m_pageNumber;

    int WINDOW_WIDTH = 535;

    int WINDOW_HEIGHT = 550;

    int DISTANCE_FROM_EDGE = 40;

    int PAGE_NUMBER_ZERO = 0;

    private Template template;

    protected static ResourceBundle getResourceBundle() {
        Locale locale = Locale.getDefault();

        return ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", locale);
    }

    /**
     * Creates a non-modal preview dialog without a template.
     * @param m_currentValues_hash
     * @param parent
     */
    public SimulateJobViewBase(Map m_currentValues_hash, JDialog parent) throws LoadCancelException {
        this(m_currentValues_hash, null, parent, false);
    }

    public SimulateJobViewBase(Map m_currentValues_hash, Template template, JDialog parent, boolean modal) throws LoadCancelException {
        super(parent, modal);

        this.m_currentValues_hash = m_currentValues_hash;
        resourceBundle = getResourceBundle();
        this.template = template;

        addComponentListener(this);

        // Buttons must exist before guiInit, because the navigation panel adds moveToFirstButton,
        // movePrevious, moveNext, moveToLastButton and the foreground/background buttons directly.
        initButtons();
        guiInit(parent);

        setWindowSize();
        setWindowLocation(parent);

        // Can throw LoadCancelException when the values carry no page count and createOptionPane
        // throws; the constructor then propagates it and the dialog is never shown.
        createInitialData(m_currentValues_hash, this.template);

        // The preview panel is created inside createInitialData via setScreenData, so this must
        // follow it; the flat is reset to the front side before the dialog first appears.
        innerPreviewPanel.setSheet();
        impositionPreviewDataBean.setFlat(0);
        setVisible(true);
        // This call to set the proper scale. Though this setScale() is called from createInitial data, but the scale is not changed as the frame is not visible, then its final size is known.
        innerPreviewPanel.setScale();

    }

    public ImpositionPreviewDataBean getPreviewDataBean() {
        return getImpositionPreviewDataBean();
    }

    public ImpositionData getImpostionData() {
        return getImpositionPreviewDataBean().getImpositionData();
    }

    /** init buttons */
    protected abstract void initButtons();

    /** get conflict image icon.*/
    protected abstract ImageIcon getConflictImageIcon();

    protected abstract int createOptionPane() throws LoadCancelException;

    private void setPageNumber(Map m_currentValues_hash) throws LoadCancelException {
        Object pageNumberObject = m_currentValues_hash.get("NumberOfPages");
        if (pageNumberObject != null)
            m_pageNumber = ((Integer) pageNumberObject).intValue();

        // A missing or zero "NumberOfPages" defers to the subclass prompt; m_pageNumber keeps its
        // previous value when the key is absent.
        if (pageNumberObject == null || m_pageNumber == PAGE_NUMBER_ZERO)
            createOptionPane();
    }

    /**
     * Hook for setting the color scheme; does nothing by default.
     */
    protected void setColorScheme() {

    }

    /**
     * Close Dialog and calls dispose() method to dispose frame and free resources
     */
    public class CloseTestAction extends AbstractAction {
        public CloseTestAction() {
            super("Close");
        }

        public void actionPerformed(ActionEvent e) {
            dispose();
        }
    }

    public ImpositionPreviewDataBean getImpositionPreviewDataBean() {
        if (impositionPreviewDataBean == null) {
            impositionPreviewDataBean = new ImpositionPreviewDataBean();
        }

        return impositionPreviewDataBean;
    }

    public void updateImpositionPreviewDataBean(Map m_currentValues_hash, Template template) {
        getImpositionPreviewDataBean().createInitialData(m_currentValues_hash, template);
        impositionData = getImpositionPreviewDataBean().getImpositionData();
    }

    protected int getPreffredMargin() {
        return 20;
    }

    private InnerPreviewPanel getInnerPreviewPanel() {
        if (innerPreviewPanel == null) {
            impositionData = impositionPreviewDataBean.getImpositionData();
            innerPreviewPanel = new InnerPreviewPanel(this);
            innerPreviewPanel.setMargin(getPreffredMargin());

            scrollPaneInnerPanel = new JScrollPane(innerPreviewPanel);

            // Row 1 of the center panel, between the navigation row 0 and the conflict row 2 added
            // in guiInit.
            m_jpanel_center.add(scrollPaneInnerPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
        }

        return innerPreviewPanel;
    }

    protected void setScreenData() {
        // Work on a copy; fill in the known page number when the values carry none.

        Map m_currentValues_hashCloned = (Map) new HashMap(m_currentValues_hash).clone();
        Object object = m_currentValues_hashCloned.get("NumberOfPages");

        // A zero or missing page count is replaced by m_pageNumber, which may itself still be 0.
        if (object == null || ((Integer) object).intValue() == 0) {
            m_currentValues_hashCloned.put("NumberOfPages", new Integer(m_pageNumber));
        }

        updateImpositionPreviewDataBean(m_currentValues_hashCloned, template);
        getInnerPreviewPanel().setSheet();
        innerPreviewPanel.setScale();
    }

    /**
     * Create initial data 
     * @param template  
     * @param m_currentValues_hash 
     *
     */
    private void createInitialData(Map m_currentValues_hash, Template template) throws LoadCancelException {
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            this.m_currentValues_hash = m_currentValues_hash;
            this.template = template;
            setJobName();
            setScreenData();
            setPreviewPanelData();
            // The thumbnail button is enabled only when no page count is known, i.e. m_pageNumber
            // is 0.
            m_button_thumbnail_view.setEnabled(m_pageNumber == PAGE_NUMBER_ZERO); // If number of pages are zero then only enable the m_button_thumbnail_view
            // The back side can be chosen only for duplex impositions.
            backgroundButton.setEnabled(impositionData.isDuplex());
            setConrtolButtons();
        } catch (LoadCancelException e) {
            throw e;
        } finally {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Set imposed job's job name
     */

    private void setJobName() throws LoadCancelException {
        String jobName = (String) m_currentValues_hash.get("JobNameForDisplay");
        String newJobTitle = resourceBundle.getString("Job") + jobName;
        String previewCaption = resourceBundle.getString("_title_preview");

        if (jobTitle == null || !jobTitle.equals(newJobTitle)) {
            // The page count is read, and the prompt possibly shown, only when the job title
            // changes, so refreshing the same job does not ask again.
            setPageNumber(m_currentValues_hash);
        }

        jobTitle = newJobTitle;

        if (jobName == null) {
            setTitle(previewCaption);
        } else {
            setTitle(jobName + " " + previewCaption);
        }
    }

    /**        
     * Handles spinner change action; sets current signature and updates the navigation buttons
     */
    private void doSignetureChange() {
        if (impositionPreviewDataBean == null)
            return;

        int sigNumber = getControlSignitureNumber();
        impositionPreviewDataBean.setCurrentSigneture(sigNumber);
        setConrtolButtons();
    }

    /**
     * Re-creates initial data in this dialog. 
     */

    public void jobDataHasChanged() {
        try {
            createInitialData(m_currentValues_hash, this.template);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-creates initial data in this dialog.
     * Template should be the most up to date one if template is changed as other component will use it before jobDataHasChanged will call. 
     * @param template The template.
     */

    public void jobDataHasChanged(Map m_currentValues_hash, Template template) {
        try {
            createInitialData(m_currentValues_hash, template);
        } catch (LoadCancelException e) {
            doClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-creates initial data in this dialog.
     * attributes are the most up to date attributes as  other component will use it before jobDataHasChanged will call. 
     * @param m_currentValues_hash The imposition attributes
     */

    public void jobDataHasChanged(Map m_currentValues_hash) {
        // Passing null replaces the stored template with null for this and later reloads.
        jobDataHasChanged(m_currentValues_hash, (Template) null);
    }

    /**
     * Get the paper size "information" from the width and height.
     *
     * @param width The width of the paper (points).
     * @param height The height of the paper (points).
     * @return A string containing the size and name (if any) of the paper.
     */
    public String findSizeDisplay(Float width, Float height) {
        int precision = 2;
        String str = PaperSizeUtils.getInstance().findSizeDispaly(width, height);

        // An exact match on the raw size wins; only on a miss are both sides rounded to 2 decimals
        // and looked up again, e.g. 595.2756 x 841.8898 becomes 595.28 x 841.89.
        if (str != null)
            return str;

        Float w = new Float(Utils.roundAndTruncate(width.doubleValue(), precision));
        Float h = new Float(Utils.roundAndTruncate(height.doubleValue(), precision));

        return PaperSizeUtils.getInstance().findSizeDispaly(w, h);
    }

    /**         
     * Set size to the dialog's frame
     */
    private void setWindowSize() {
        setSize(WINDOW_WIDTH, WINDOW_HEIGHT);
    }

    /**         
     * Set location of dialog's frame if parent is not null
     * @param parent 
     */
    private void setWindowLocation(Container parent) {

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Point parentLocationOnScreen = null;
        int xLocation;
        int yLocation;

        // Any failure while reading the parent position, such as a null parent, falls back to the
        // bottom-right placement below.
        try {
            if (!parent.isShowing()) {
                Container parentObj = parent.getParent();

                if (parentObj instanceof JFrame) {
                    JFrame basePane = (JFrame) parent.getParent();
                    parentLocationOnScreen = basePane.getContentPane().getLocationOnScreen();
                } else {
                    parentLocationOnScreen = parentObj.getLocation();
                }
            } else {
                parentLocationOnScreen = parent.getLocationOnScreen();
            }

            // Places the dialog just right of the parent if it fits 40 px from the screen edge;
            // otherwise right-aligns it. E.g. on a 1920 px screen the limit is 1880, so a parent
            // ending at x=1400 gives 1400+535=1935 and falls back to x=1345.
            if ((parentLocationOnScreen.x + parent.getWidth() + WINDOW_WIDTH) < (screenSize.getWidth() - DISTANCE_FROM_EDGE))
                xLocation = parentLocationOnScreen.x + parent.getWidth();
            else
                xLocation = ((int) screenSize.getWidth() - WINDOW_WIDTH - DISTANCE_FROM_EDGE);

            // Top-aligns with the parent when the 550 px height still leaves 40 px below;
            // otherwise pins it to the bottom margin.
            if ((parentLocationOnScreen.y + WINDOW_HEIGHT) < (screenSize.getHeight() - DISTANCE_FROM_EDGE))
                yLocation = parentLocationOnScreen.y;
            else
                yLocation = ((int) screenSize.getHeight() - WINDOW_HEIGHT - DISTANCE_FROM_EDGE);
        } catch (Exception ex) {
            xLocation = ((int) screenSize.getWidth() - WINDOW_WIDTH - DISTANCE_FROM_EDGE);
            yLocation = ((int) screenSize.getHeight() - WINDOW_HEIGHT - DISTANCE_FROM_EDGE);
        }

        setLocation(xLocation, yLocation);
    }

    /**         
     * Create the spinner that controls navigation among signatures
     */
    protected SNumericField getSpinnerControl() {
        return signetureSpinner = new CNumericField(1, 1);
    }

    /**
     * Customize the spinner and place it in the navigation and state panel
     */
    private void setSpinner() {
        signetureSpinner = getSpinnerControl();
        // Only "value" changes update the current signature and the navigation buttons.
        signetureSpinner.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("value"))
                    doSignetureChange();
            }
        });

        Dimension spinerSize = new Dimension(60, 20);
        signetureSpinner.setPreferredSize(spinerSize);
        signetureSpinner.setMaximumSize(spinerSize);
        signetureSpinner.setMinimumSize(spinerSize);

        navigationAndStatePanel.add(signetureSpinner, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
    }

    /**         
     * Close the dialog
     */
    public void doClose() {
        dispose();
        // Clearing the title makes the next load of any job, even the same one, go through
        // setPageNumber again.
        jobTitle = null;
    }

    /**         
     * Initialize gui components, sets initial data, add panels on the dialog, set closing operation and creates listeners for the dialog
     * @param parent 
     */
    private void guiInit(Container parent) {
        errorMessage = new JLabel(CAPTION_IMPOSITION_CONFLICT, getConflictImageIcon(), SwingConstants.LEFT);

        // Closing is routed through windowClosing so doClose also resets the job title.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(this);

        // Also listens to a dialog parent, so closing the parent closes this preview too.
        if (parent instanceof javax.swing.JDialog)
            ((JDialog) parent).addWindowListener(this);

        constructConflictPanel();
        constructErrorAndConflictPanel();
        constructNavigationAndStatePanel();

        m_jpanel_center.setLayout(new GridBagLayout());
        m_jpanel_center.add(navigationAndStatePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
        m_jpanel_center.add(errorAndConflictPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // to keep some gap between basePanel and the component it has. If not put then all component will occupy maximum side of basePanel.
        JPanel mainPanel = new JPanel(new GridBagLayout());
        Insets insets = new Insets(20, 20, 20, 20);
        mainPanel.add(m_jpanel_center, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets,
                0, 0));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(constructButtonsPanel(), BorderLayout.SOUTH);
    }

    /**         
     * Construct conflict panel
     */
    public abstract void constructConflictPanel();

    /**        
     * Construct buttons on the button panel
     */
    public abstract JPanel constructButtonsPanel();

    public abstract Font getScreenFont();

    /**         
     * Construct the panel which holds the conflict error message and the conflict panel
     */
    public void constructErrorAndConflictPanel() {
        // row heights of the inner components
        GridBagLayout errrPanelAndInnerPanelLayout = new GridBagLayout();
        // Fixed row heights of 20 px for the message and 70 px for the conflict values.
        errrPanelAndInnerPanelLayout.rowHeights = new int[] { 20, 70 };

        errorAndConflictPanel = new InnerPanel(errrPanelAndInnerPanelLayout);
        errorAndConflictPanel.setFixedSize(errorMessage, new Dimension(200, 30));

        // error message 1st row
        errorAndConflictPanel.add(errorMessage, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // conflict value  2nd row
        errorAndConflictPanel.add(conflictPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        errorAndConflictPanel.setFontForAllControl(getScreenFont());
        errorMessage.setForeground(Color.RED);
        errorMessage.setFont(errorMessage.getFont().deriveFont(Font.BOLD, 11f));
    }

    /**         
     * Construct navigationAndStatePanel
     * Create an empty panel and use insets for zero pixel
     */
    public void constructNavigationAndStatePanel() {
        JPanel fillerPanel = new JPanel();
        fillerPanel.setOpaque(false);

        Insets insets = new Insets(0, 0, 0, 0);

        navigationAndStatePanel.setLayout(new GridBagLayout());

        navigationAndStatePanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        navigationAndStatePanel.add(moveToFirstButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, insets, 0, 0));
        navigationAndStatePanel.add(movePrevious, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, insets, 0, 0));
        navigationAndStatePanel.add(moveNext, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, insets, 0, 0));
        navigationAndStatePanel.add(moveToLastButton, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, insets, 0, 0));

        navigationAndStatePanel.add(fillerPanel, new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        navigationAndStatePanel.add(foregroundButton, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, insets, 0, 0));
        navigationAndStatePanel.add(backgroundButton, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, insets, 0, 0));

        setSpinner();
        navigationAndStatePanel.setFontForAllControl(getScreenFont());
    }

    private void setPreviewPanelData() {
        boolean conflict = impositionData.getIsConflict();
        float sheetHeight = (float) impositionData.getSheetHeight();
        float sheetWidth = (float) impositionData.getSheetWidth();
        float requiredSheetHeight = (float) impositionData.getRequiredSheetHeight();
        float requiredSheetWidth = (float) impositionData.getRequiredSheetWidth();
        int signetureNumber = impositionData.getSheetNumber();

        m_label_sheet.setText(impositionData.getSheetRes());
        requestedPrintLabel.setText(impositionData.getRequestedPrintRes());
        heightLabel.setText(impositionData.getHeightRes());
        widthLabel.setText(impositionData.getWidthRes());

        // A zero sheet dimension falls back to "PaperHeight"/"PaperWidth" from the values, which
        // must then be present Floats.
        if (sheetHeight == 0 || sheetWidth == 0) {
            sheetHeight = ((Float) m_currentValues_hash.get("PaperHeight")).floatValue();
            sheetWidth = ((Float) m_currentValues_hash.get("PaperWidth")).floatValue();
        }

        int precision = impositionData.getDecimalPrecision();

        sheetHeightLabel.setText(BUtils.doubleToString(sheetHeight, precision));
        sheetWidthLabel.setText(BUtils.doubleToString(sheetWidth, precision));

        printHeightLabel.setText(BUtils.doubleToString(requiredSheetHeight, precision));
        printWidthLabel.setText(BUtils.doubleToString(requiredSheetWidth, precision));

        printHeightLabel.setForeground(conflictNotExistForeground);
        printWidthLabel.setForeground(conflictNotExistForeground);

        // A required size larger than the sheet shows in the conflict colour; the colours are
        // reset above so a previous conflict does not stay red.
        if (requiredSheetHeight > sheetHeight)
            printHeightLabel.setForeground(conflictExistForeground);

        if (requiredSheetWidth > sheetWidth)
            printWidthLabel.setForeground(conflictExistForeground);

        // With no page count the spinner is held to 1..1.
        if (m_pageNumber == PAGE_NUMBER_ZERO) {// Page Number could be zero if number of pages has not set from previous step 
            signetureSpinner.setRange(1, 1);
        } else {
            signetureSpinner.setRange(1, signetureNumber);
            Object object = signetureSpinner.getValue();
            int cuVanum = 0;
            if (object instanceof Integer) {
                Integer cuVa = (Integer) signetureSpinner.getValue();
                cuVanum = cuVa.intValue();
            } else if (object instanceof Float) {
                Float cuVa = (Float) signetureSpinner.getValue();
                cuVanum = cuVa.intValue();
            }
            // A value beyond the new sheet count returns the spinner to the first signature.
            if (cuVanum > signetureNumber)
                signetureSpinner.setValue(new Integer(1));
        }

        if (conflict) {
            errorMessage.setVisible(true);
        } else {
            errorMessage.setVisible(false);
        }
    }

    private void setConrtolButtons() {
        setConrtolButtons(impositionPreviewDataBean.getCurrentSigneture());
    }

    private void setConrtolButtons(int currentSigneture) {
        int sheetCount = impositionData.getSheetNumber();

        // First/previous are enabled above signature 1, next/last below the sheet count; a count
        // of 0 or 1 disables next and last.
        movePrevious.setEnabled(currentSigneture > 1);
        moveToFirstButton.setEnabled(currentSigneture > 1);

        moveNext.setEnabled(currentSigneture < sheetCount);
        moveToLastButton.setEnabled(currentSigneture < sheetCount);
    }

    /**
     * A String value is parsed as a Float and truncated, so "2.7" gives 2; any other type yields
     * 0.
     */
    private int getControlSignitureNumber() {
        Object object = signetureSpinner.getValue();

        // the spinner value may be an Integer, a Float or a String
        if (object instanceof Integer)
            return ((Integer) object).intValue();
        else if (object instanceof Float)
            return ((Float) object).intValue();
        else if (object instanceof String)
            return new Float((String) object).intValue();

        return 0;
    }

    // //////////////////////////////////////////////////////////////////////////////
    // /////////////signeture navigation///////////////Preview Panel Methods////////
    // //////////////////////////////////////////////////////////////////////////////
    private void moveFirst() {
        signetureSpinner.setValue(new Integer(1));
        setConrtolButtons();
    }

    private void moveLast() {
        signetureSpinner.setValue(new Integer(impositionData.getSheetNumber()));
        // Buttons are set from the target value because the spinner's value is not read back here.
        setConrtolButtons(impositionData.getSheetNumber());
    }

    private void moveNext() {
        // No upper or lower bound is checked; the buttons disabled at the ends keep this within
        // range.
        int nextValue = getControlSignitureNumber() + 1;
        signetureSpinner.setValue(new Integer(nextValue));
        setConrtolButtons(nextValue);
    }

    private void movePrevious() {
        int prevValue = getControlSignitureNumber() - 1;
        signetureSpinner.setValue(new Integer(prevValue));
        setConrtolButtons(prevValue);
    }

    // //////////////////////////////////////////////////
    // /////////////////// for resizing effect////////////////////
    // //////////////////////////////////////////////////
    /**        
     * Keeps the form at least at its initial size and rescales the preview when the form changes its size.  
     * @param e 
     */
    protected void onComonentResized(ComponentEvent e) {
        Component comp = (Component) e.getSource();

        int newWidth = comp.getWidth();
        int newHeight = comp.getHeight();

        try {
            // The dialog cannot shrink below 535 x 550; setSize here raises another resize event,
            // which then finds the size already at the minimum.
            newHeight = Math.max(newHeight, WINDOW_HEIGHT);
            newWidth = Math.max(newWidth, WINDOW_WIDTH);
        } finally {
            comp.setSize(newWidth, newHeight);
        }

        // Resize events arrive during construction, before the preview panel exists.
        if (innerPreviewPanel != null) // it is called while dialog is not completely constructed, so need to check null
            innerPreviewPanel.setScale();
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
        onComonentResized(e);
    }

    public void componentShown(ComponentEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowClosing(WindowEvent e) {
        doClose();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    // ***************************************************************************************************************************
    // ////////// Miscellaneous : Classes and methods//////////
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected class IMPreviewToggleButton extends JToggleButton {
        /**
         * Fixed 22 x 22 so toolbar toggles keep their size in GridBag cells.
         */
        Dimension size = new Dimension(22, 22);

        public IMPreviewToggleButton(Action action) {
            setAction(action);
            setButtonFixSize();
        }

        public IMPreviewToggleButton(Icon icon) {
            setIcon(icon);
            setButtonFixSize();
        }

        private void setButtonFixSize() {
            setMaximumSize(size);
            setPreferredSize(size);
            setMinimumSize(size);
        }
    }

    public class IMPreviewButton extends CButton {

        Dimension size = new Dimension(22, 22);

        public IMPreviewButton(Action action) {
            setAction(action);
            setButtonFixSize();
        }

        private void setButtonFixSize() {
            setMaximumSize(size);
            setPreferredSize(size);
            setMinimumSize(size);
        }
    }

    /**
     * A CloseAction class  extends AbstractAction class to implements the "close" operation
     * Sets its name and short description.
     */

    public class CloseAction extends AbstractAction {
        private String toolTip = resourceBundle.getString("Close");

        public CloseAction() {
            super(resourceBundle.getString("Close"));
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
        }

        public void actionPerformed(ActionEvent e) {
            doClose();
        }
    }

    /**
     * A ForegroundAction class  extends AbstractAction class to implements the "foreground view" operation  
     * Sets its small icon and short description.
     */

    public class ForegroundAction extends AbstractAction {
        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/front.gif");

        private String toolTip = resourceBundle.getString("Foreground");

        public ForegroundAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            impositionPreviewDataBean.setFlat(0);
        }
    }

    /**
     * A MoveFirstAction class  extends AbstractAction class to implements the "move first" operation  
     * Sets its small icon from a constant and its short description.
     */

    public class MoveFirstAction extends AbstractAction {
        private ImageIcon icon = MOVE_FIRST_ICON;

        private String toolTip = resourceBundle.getString("move_first");

        public MoveFirstAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            moveFirst();
        }
    }

    /**
     * A MoveLastAction class  extends AbstractAction class to implements the "move last" operation  
     * Sets its small icon from a constant and its short description.
     */

    public class MoveLastAction extends AbstractAction {
        private ImageIcon icon = MOVE_LAST_ICON;

        private String toolTip = resourceBundle.getString("move_last");

        public MoveLastAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            moveLast();
        }
    }

    /**
     * A MoveNextAction class  extends AbstractAction class to implements the "move next" operation  
     * Sets its small icon from a constant and its short description.
     */
    public class MoveNextAction extends AbstractAction {

        private ImageIcon icon = MOVE_NEXT_ICON;

        private String toolTip = resourceBundle.getString("move_next");

        public MoveNextAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            moveNext();
        }
    }

    /**
     * A MovePreviousAction class  extends AbstractAction class to implements the "move previous" operation  
     * Sets its small icon from a constant and its short description.
     */
    public class MovePreviousAction extends AbstractAction {
        private ImageIcon icon = MOVE_PREVIOUS;

        private String toolTip = resourceBundle.getString("move_previous");

        public MovePreviousAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            movePrevious();
        }
    }

    /**
     *  A BackgroundAction class  extends AbstractAction class to implements the "background view" operation  
     * Sets its small icon and short description.
     */
    public class BackgroundAction extends AbstractAction {
        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/back.gif");

        private String toolTip = resourceBundle.getString("Background");

        public BackgroundAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, toolTip);
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            impositionPreviewDataBean.setFlat(1);
        }
    }

    /**
     * A ZoomInAction class  extends AbstractAction class; its action does nothing.  
     * Sets its small icon and short description.
     */
    public class ZoomInAction extends AbstractAction {
        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/fit.gif");

        public ZoomInAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, resourceBundle.getString("Zoom_in"));
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * A ZoomOutAction class  extends AbstractAction class to change the zoom factor  
     * Sets its small icon and short description.
     */
    public class ZoomOutAction extends AbstractAction {

        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/1-1.gif");

        public ZoomOutAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, resourceBundle.getString("Zoom_out"));
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
            // Each press multiplies the zoom by 1.1, e.g. 1.0 becomes 1.1 then 1.21.
            double zoomFactor = impositionPreviewDataBean.getZoomFactor();
            zoomFactor *= 1.1;
            impositionPreviewDataBean.setZoomFactor(zoomFactor);
        }
    }

    /**
     * A TumbnailAction class  extends AbstractAction class; its action does nothing.  
     * Sets its small icon and short description.
     */
    public class TumbnailAction extends AbstractAction {
        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/view_image.gif");

        public TumbnailAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, resourceBundle.getString("Thumbnail_view"));
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * A ShowGridAction class  extends AbstractAction class; its action does nothing.  
     * Sets its small icon and short description.
     */
    public class ShowGridAction extends AbstractAction {
        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/view_frame.gif");

        public ShowGridAction() {
            putValue(AbstractAction.SHORT_DESCRIPTION, resourceBundle.getString("Layout_view"));
            putValue(AbstractAction.SMALL_ICON, icon);
        }

        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * Carries the fixed, untranslated "Load Canceled" message.
     */
    protected class LoadCancelException extends Exception {
        public LoadCancelException() {
            super(MESSAGE_LOAD_FAIL);
        }
    }
}
