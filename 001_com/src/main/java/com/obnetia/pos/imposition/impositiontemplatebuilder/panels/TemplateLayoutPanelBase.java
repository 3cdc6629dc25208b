/*
 * Shows an imposition template's front and back sheets side by side or one at a time, with a
 * button strip that switches the view and edits the selected page. It listens to the screen bean
 * for template changes, to the template bean for grid and duplex changes, and to both sheet panels
 * for page selection. Each of these routes goes through propertyChange, which updates the shared
 * selection state and control states. readDataFromBean rebuilds the sheets from the template.
 * Resizes feed drawSheetPanels, which places the sheets by hand in a panel with no layout manager.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.imposition.common.component.CNumericField;
import com.obnetia.pos.imposition.common.element.PageElement;
import com.obnetia.pos.imposition.common.element.SMenuContainer;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.spire.common.ui.beans.SNumericField;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.OverlayLayout;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

/**
 * Abstract base for the layout view. Subclasses supply the font and must create the buttons, check
 * box, label and numeric field in initControls, because init and createButtonPanel use them right
 * away.
 */
public abstract class TemplateLayoutPanelBase extends InnerPanel implements ImpositionFinalsInterface, PropertyChangeListener, SMenuContainer, ComponentListener {

    /**
     * These defaults are replaced by skin colours in setColorScheme, which the constructor calls
     * before the panels are built.
     */
    protected Color backgroundColor = new Color(100, 100, 100);
    protected Color headerBackgroundColor = new Color(80, 80, 80);
    protected Color headerForegroundColor = Color.white;

    private TBScreenDataBean tbScreenDataBean;
    /**
     * Built in init and paired with each other as opposite sides; the front is created with index
     * 0 and the back with 1.
     */
    private InnerLayoutPanel frontPanel, backPanel;

    protected JCheckBox applyChangesButton;
    protected JButton rotateButton;
    protected JLabel pageNumberEditorLabel;
    protected SNumericField pageNumberEditor;
    protected ButtonGroup buttonGroup;
    protected JToggleButton backButton, frontButton, bothButton;
    private JLabel frontLabel = new JLabel(CAPTION_FRONT, JLabel.CENTER);
    private JLabel backLabel = new JLabel(CAPTION_BACK, JLabel.CENTER);

    /**
     * View-mode codes kept in panelState; drawSheetPanels and DividerPanel.paint branch on them.
     */
    private int SHOW_FRONT = 0;
    private int SHOW_BACK = 1;
    private int SHOW_BOTH = 2;
    private int panelState = SHOW_FRONT;

    private JPanel overlayPanel;
    private JPanel layoutPanel = new JPanel();
    private DividerPanel dividerPanel = new DividerPanel();
    /**
     * The sheet panel whose selection drives the page-number editor, renumbering and rotation. It
     * stays null until a side is chosen or a page is selected.
     */
    private InnerLayoutPanel selectedPanel;

    /**
     * The order of steps matters. Colours are read first so init paints with them. Controls are
     * created before init lays them out. The listener is registered only after the screen bean is
     * stored.
     */
    public TemplateLayoutPanelBase(TBScreenDataBean tbScreenDataBean) {
        setColorScheme();
        initControls();
        init();
        setFontForAllControl(getSkinFont());
        this.tbScreenDataBean = tbScreenDataBean;
        this.tbScreenDataBean.addPropertyChangeListener("templateDataBean", this);
        addComponentListener(this);
        setTestabilityIDs();
    }

    /**
     * Gives each control a component name from the UI ID table. Any exception is printed and
     * swallowed, so construction still finishes.
     */
    private void setTestabilityIDs() {
        try {
            frontButton.setName(ImpositionUIIDsDefs.templateFrontViewButton.getID());
            backButton.setName(ImpositionUIIDsDefs.templateBackViewButton.getID());
            bothButton.setName(ImpositionUIIDsDefs.templateTwoSidesViewButton.getID());
            applyChangesButton.setName(ImpositionUIIDsDefs.applyChangesTwoBothSidesCheckBox.getID());
            pageNumberEditor.setName(ImpositionUIIDsDefs.changePageNumberTextFld.getID());
            rotateButton.setName(ImpositionUIIDsDefs.tempaltePageRotateButton.getID());
        } catch (Exception ex) {
            System.err.println("!!! TemplateLayoutPanelBase: setTestabilityIDs exception caught: ");
            ex.printStackTrace(System.err);
        }
    }

    /**
     * If a key is missing from the look-and-feel defaults, UIManager.getColor returns null and the
     * field takes that null.
     */
    protected void setColorScheme() {
        backgroundColor = UIManager.getColor("SheetContainerElement.backgroundColor");
        headerBackgroundColor = UIManager.getColor("BuilderLayout.FrontBackCaptionBackground");
        headerForegroundColor = UIManager.getColor("BuilderLayout.FrontBackCaptionForeground");
    }

    protected abstract Font getSkinFont();

    public abstract void initControls();

    /**
     * Loads the current template as though the whole template had just changed, which resets the
     * editor and rebuilds both grids.
     */
    public void initData() {
        readDataFromBean(tbScreenDataBean.getTemplateDataBean(), "templateDataBean");
    }

    public InnerLayoutPanel getBackPanel() {
        return backPanel;
    }

    public InnerLayoutPanel getFrontPanel() {
        return frontPanel;
    }

    /**
     * Builds the view tree in this order: the sheets go in the manually positioned layout panel,
     * that panel goes under a header in a bevelled grid panel, and the result goes in an overlay
     * with the divider, with the button strip below.
     */
    protected void init() {

        GridBagLayout gridBagLayout = new GridBagLayout();

        // With no layout manager, the sheet panels keep only the bounds set by drawSheetPanels, so
        // that method must run again on every resize.
        layoutPanel.setLayout(null);
        frontPanel = new InnerLayoutPanel(ImpositionFinalsInterface.CAPTION_FRONT, 0);
        backPanel = new InnerLayoutPanel(ImpositionFinalsInterface.CAPTION_BACK, 1);
        // Each side knows its opposite so that edits can be mirrored when apply-to-both-sides is
        // on.
        frontPanel.setOppositPanel(backPanel);
        backPanel.setOppositPanel(frontPanel);
        // Page selection on either side comes back here as "PageSelected" and updates the editor
        // and rotate button.
        frontPanel.addPropertyChangeListener("PageSelected", this);
        backPanel.addPropertyChangeListener("PageSelected", this);

        layoutPanel.setOpaque(false);
        layoutPanel.add(frontPanel);
        layoutPanel.add(backPanel);

        drawSheetPanels();

        JPanel parentLayoutPanel = new InnerPanel(gridBagLayout);

        parentLayoutPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, backgroundColor));

        parentLayoutPanel.add(getHeaderPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 2), 0, 0));
        parentLayoutPanel.add(layoutPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        parentLayoutPanel.setBackground(backgroundColor);
        parentLayoutPanel.setOpaque(false);

        // the divider line is painted over the sheet panels
        overlayPanel = new JPanel();
        // OverlayLayout stacks the children on top of each other, so the divider panel covers the
        // whole grid panel.
        overlayPanel.setLayout(new OverlayLayout(overlayPanel));
        overlayPanel.add(parentLayoutPanel);

        overlayPanel.add(dividerPanel);
        dividerPanel.clearBackground();

        setLayout(new BorderLayout());
        add(overlayPanel, BorderLayout.CENTER);
        add(createButtonPanel(), BorderLayout.SOUTH);

        // This panel is also the resize listener, so resizing the grid panel positions the sheets
        // again.
        parentLayoutPanel.addComponentListener(this);
        parentLayoutPanel.addMouseListener(frontPanel);
    }

    /**
     * The header has no layout manager. Its two caption labels are only sized here;
     * drawSheetPanels moves them to sit above the matching sheet.
     */
    public JPanel getHeaderPanel() {
        InnerPanel panel = new InnerPanel(headerBackgroundColor);
        panel.setOpaque(true);
        panel.setLayout(null);

        frontLabel.setOpaque(true);
        backLabel.setOpaque(true);
        frontLabel.setSize(new Dimension(100, 20));
        backLabel.setSize(new Dimension(100, 20));
        frontLabel.setBackground(headerBackgroundColor);
        backLabel.setBackground(headerBackgroundColor);

        frontLabel.setForeground(headerForegroundColor);
        backLabel.setForeground(headerForegroundColor);

        panel.add(frontLabel);
        panel.add(backLabel);

        panel.setFixedSize(panel, new Dimension(getWidth(), 21));

        return panel;
    }

    /**
     * Positions the visible sheet or sheets and their captions from the current layout panel size.
     * For a single side it centres a square of side min(width, height) minus two margins. For
     * example, at 600x400 the side is min(580, 380) = 380, placed at x = (600 - 380) / 2 = 110 and
     * y = 10.
     */
    public void drawSheetPanels() {

        int margin = 10;
        int x = 0, y = 0, w = 0, h = 0;
        int labelHeight = 20;

        layoutPanel.setOpaque(false);

        w = Math.min(layoutPanel.getWidth() - 2 * margin, layoutPanel.getHeight() - 2 * margin);
        h = (w - margin / 2) / 2;

        x = (layoutPanel.getWidth() - w) / 2;
        y = (layoutPanel.getHeight() - w) / 2;

        frontLabel.setVisible(panelState == SHOW_FRONT || panelState == SHOW_BOTH);
        backLabel.setVisible(panelState == SHOW_BACK || panelState == SHOW_BOTH);

        // Only the shown side is moved. The hidden side keeps its old bounds and is made invisible
        // by the do*Selected methods.
        if (panelState == SHOW_FRONT) {
            frontPanel.reshape(x, y, w, w);
            frontLabel.reshape(x, 0, w, labelHeight);
            frontPanel.getSheet().repaint();
        } else if (panelState == SHOW_BACK) {
            backPanel.reshape(x, y, w, w);
            backLabel.reshape(x, 0, w, labelHeight);
            backPanel.getSheet().repaint();
        } else if (panelState == SHOW_BOTH) {

            w = (layoutPanel.getWidth() - 4 * margin) / 2;
            h = layoutPanel.getHeight() - 2 * margin;

            layoutPanel.repaint();
            x = margin;
            y = margin;

            frontPanel.reshape(x, y, w, h);
            x += 2 * margin + w;
            backPanel.reshape(x, y, w, h);

            frontPanel.getSheet().repaint();
            backPanel.getSheet().repaint();
            // The captions copy the sheets' x positions so each label sits over its own sheet in
            // the separate header row.
            frontLabel.reshape(frontPanel.getX(), 0, w, labelHeight);
            backLabel.reshape(backPanel.getX(), 0, w, labelHeight);

        }

        // During construction init calls this before the overlay exists, so the overlay and
        // divider are refreshed only once it has been built.
        if (overlayPanel != null) {
            overlayPanel.doLayout();
            overlayPanel.repaint();
            dividerPanel.repaint();
        }

        this.revalidate();
        this.repaint();

    }

    /**
     * Makes the back side the one that page edits and rotation act on, then shows only it.
     */
    public void doBackSideSelected() {

        setSelectedPanel(backPanel);
        panelState = SHOW_BACK;
        backPanel.setVisible(true);
        frontPanel.setVisible(false);
        frontLabel.setVisible(false);
        backLabel.setVisible(true);
        drawSheetPanels();

    }

    public void doFrontSideSelected() {
        setSelectedPanel(frontPanel);
        panelState = SHOW_FRONT;

        backPanel.setVisible(false);
        frontPanel.setVisible(true);
        frontLabel.setVisible(true);
        backLabel.setVisible(false);
        drawSheetPanels();

    }

    /**
     * Does not change selectedPanel, so edits keep going to whichever side was last chosen or
     * clicked.
     */
    public void doBothSidesSelected() {

        panelState = SHOW_BOTH;

        backPanel.setVisible(true);
        frontPanel.setVisible(true);
        frontLabel.setVisible(true);
        backLabel.setVisible(true);
        drawSheetPanels();
    }

    /**
     * The editor is enabled only when the imposition method allows pagination, the caller passes
     * true, and the selected side has exactly one selected page. When enabled, it shows that
     * page's number unless the page is a mirror or not selected, and then takes focus.
     */
    public void pageNumberEditorEnabled(boolean enabled) {

        boolean isEnabled = tbScreenDataBean.getImpositionMethod().getId().isEnablePagination();
        isEnabled = isEnabled && enabled;

        isEnabled = isEnabled && getSelectedPanel() != null && getSelectedPanel().getSelectedPage() != null && getSelectedPanel().getSelectedPage().length == 1;

        pageNumberEditor.setEnabled(isEnabled);
        if (isEnabled) {
            if (getSelectedPanel() != null && getSelectedPanel().getSelectedPage().length > 0) {
                PageElement pageElement = (PageElement) getSelectedPanel().getSelectedPage()[0];
                if (pageElement.isSelected() && !pageElement.isMirror()) {
                    Integer pgNumber = new Integer(pageElement.getPageNumber());
                    pageNumberEditor.setValue(pgNumber);
                }

            }

            pageNumberEditor.requestFocus();
        }

    }

    /**
     * Column layout: 0 to 2 hold the exclusive view toggles and 3 the apply check box. Column 4 is
     * an empty filler with weight 1 that pushes the page label, editor and rotate button in
     * columns 5 to 7 to the right edge.
     */
    protected JPanel createButtonPanel() {

        frontButton.setAction(new ForegroundAction());
        backButton.setAction(new BackgroundAction());
        bothButton.setAction(new BothAction());

        frontButton.setFocusable(true);
        backButton.setFocusable(true);
        bothButton.setFocusable(true);

        pageNumberEditorLabel.setText(ImpositionFinalsInterface.CAPTION_PAGE_NUMBER);

        // Page numbers below 1 are outside the editor's range.
        pageNumberEditor.setRange(1, Integer.MAX_VALUE, true);

        // The group keeps the three view toggles mutually exclusive. Its selection stays null
        // until one is chosen, and readDataFromBean checks for that case.
        buttonGroup = new ButtonGroup();
        buttonGroup.add(frontButton);
        buttonGroup.add(backButton);
        buttonGroup.add(bothButton);

        rotateButton.setSelectedIcon(ImpositionFinalsInterface.ICON_ROTATE);
        rotateButton.setFocusPainted(false);

        InnerPanel panel = new InnerPanel();
        panel.setLayout(new GridBagLayout());

        rotateButton.setOpaque(true);
        rotateButton.setText("");

        panel.add(frontButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        panel.add(backButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        panel.add(bothButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

        panel.add(applyChangesButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        JPanel panelDummy = new JPanel();
        panelDummy.setOpaque(false);
        panel.add(panelDummy, new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        panel.add(pageNumberEditorLabel, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        // Editor value changes come back through propertyChange and renumber the selected page.
        pageNumberEditor.addPropertyChangeListener(this);

        panel.add(pageNumberEditor, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 4, 0, 0), 0, 0));
        panel.add(rotateButton, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        return panel;

    }

    public void setSelectedPanel(InnerLayoutPanel selectedPanel) {
        this.selectedPanel = selectedPanel;
    }

    public InnerLayoutPanel getSelectedPanel() {
        return selectedPanel;
    }

    /**
     * Asks the selected side to rotate its selected pages with a "PageRotated" event. It needs a
     * selected side and fails if none has been set.
     */
    public void rotatePages() {

        selectedPanel.propertyChange(new PropertyChangeEvent(this, "PageRotated", null, ""));

    }

    /**
     * Returns a page only when exactly one non-null page is selected on the selected side. It
     * returns null for no side, no selection or a multi-selection.
     */
    public PageElement getSelectedPage() {
        InnerLayoutPanel selectedPanel = getSelectedPanel();

        if (selectedPanel == null) {
            return null;
        }

        Object[] objects = selectedPanel.getSelectedPage();
        PageElement result = null;

        if (objects != null && objects.length == 1 && objects[0] != null) {
            result = (PageElement) objects[0];
        }

        return result;

    }

    /**
     * Applies a template change to the controls and sheets, depending on which property changed. A
     * null template just resets the editor to 1 and disables rotation. Because both finally
     * branches need a template, no view is forced in that case.
     */
    private void readDataFromBean(TemplateDataBean templateDataBean, String propertyName) {
        try {
            if (templateDataBean == null) {
                pageNumberEditor.setValue(new Integer(1));
                rotateButton.setEnabled(false);
                return;
            }

            // Only a whole-template change hands the bean to both sheet panels; narrower property
            // changes reuse the bean they already hold.
            if (propertyName.equals("templateDataBean")) {
                pageNumberEditor.setEnabled(false);
                pageNumberEditor.setValue(new Integer(1));
                backPanel.setTempalteDataBean(templateDataBean);
                frontPanel.setTempalteDataBean(templateDataBean);
                rotateButton.setEnabled(false);
            }

            // Any structural change resets the editor to page 1 and matches the duplex-only
            // controls to the duplex flag. Back, both and apply-to-both are disabled for simplex
            // templates.
            if (propertyName.equals("templateDataBean") || propertyName.equals("orientation") || propertyName.equals("duplex") || propertyName.equals("simplex") || propertyName.equals("columns") || propertyName.equals("rows") || propertyName.equals("bindings")) {
                pageNumberEditor.setEnabled(false);
                pageNumberEditor.setValue(new Integer(1));

                applyChangesButton.setEnabled(templateDataBean.isDuplex());
                applyChangesButton.setSelected(templateDataBean.isDuplex());

                frontPanel.setApplyToBothSide(templateDataBean.isDuplex());
                backPanel.setApplyToBothSide(templateDataBean.isDuplex());

                frontButton.setEnabled(true);
                backButton.setEnabled(templateDataBean.isDuplex());
                bothButton.setEnabled(templateDataBean.isDuplex());

                // A "simplex" event while still duplex, or a "duplex" event while not duplex,
                // changes no grid. The finally block still runs, so the view is still corrected.
                if (propertyName.equals("simplex") && templateDataBean.isDuplex()) {
                    return;
                } else if (propertyName.equals("duplex") && !templateDataBean.isDuplex()) {
                    return;
                }

                // The front grid is always rebuilt. The back grid is rebuilt only for duplex
                // templates, and orientation is pushed only when orientation itself changed.
                frontPanel.setGrid(templateDataBean);

                if (propertyName.equals("orientation")) {
                    frontPanel.setPageOrientation(templateDataBean.getOrientation());
                }

                if (templateDataBean.isDuplex()) {
                    backPanel.setGrid(templateDataBean);
                    if (propertyName.equals("orientation")) {
                        backPanel.setPageOrientation(templateDataBean.getOrientation());
                    }
                }

            }
        } finally {

            // A simplex template always forces the front-only view. A duplex template switches to
            // the two-sided view only when no view toggle has been chosen yet, so a choice the
            // user made is kept.
            if (templateDataBean != null && !templateDataBean.isDuplex()) {
                frontButton.setSelected(true);
                doFrontSideSelected();
            } else if (templateDataBean != null && templateDataBean.isDuplex() && buttonGroup.getSelection() == null) {
                bothButton.setSelected(true);
                doBothSidesSelected();
            }

        }

    }

    /**
     * Used when the screen has no template: it hides the captions, disables the view and page
     * controls, and empties both sheets.
     */
    public void clearSheet() {
        frontLabel.setVisible(false);
        backLabel.setVisible(false);

        frontButton.setEnabled(false);
        backButton.setEnabled(false);
        bothButton.setEnabled(false);

        pageNumberEditor.setEnabled(false);

        frontPanel.clearSheet();
        backPanel.clearSheet();
    }

    public void setApplyChange(boolean apply) {
        frontPanel.setApplyToBothSide(apply);
        backPanel.setApplyToBothSide(apply);
    }

    /**
     * Mirror pages and unselected pages leave the editor value as it is.
     */
    public void setSelectedPageNumber(PageElement page) {

        if (page.isSelected() && !page.isMirror()) {
            pageNumberEditor.setValue(new Integer(page.getPageNumber()));
        }

    }

    /**
     * Maps the selected side's flat index to the other side: 1 gives 0, 0 gives 1, and any other
     * value gives 0. It requires a selected side.
     */
    public int getOppositeFlat() {

        if (getSelectedPanel().getFlat() == 1) {
            return 0;
        } else if (getSelectedPanel().getFlat() == 0) {
            return 1;
        }

        return 0;

    }

    /**
     * Gives the other sheet panel for flat 1 or 0, and null for any other index. It requires a
     * selected side.
     */
    public InnerLayoutPanel getOppositeInnerLayoutPanel() {

        if (getSelectedPanel().getFlat() == 1) {
            return frontPanel;
        } else if (getSelectedPanel().getFlat() == 0) {
            return backPanel;
        }

        return null;

    }

    /**
     * Handles four kinds of events in turn: selection from a sheet panel, value changes from the
     * page-number field, template replacement from the screen bean, and property changes from the
     * template bean.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The selected panel is updated before the editor and rotate button are refreshed, so
        // pageNumberEditorEnabled() checks the panel that sent this event.
        if (evt.getSource() instanceof InnerLayoutPanel && evt.getPropertyName().equals("PageSelected")) {

            InnerLayoutPanel innerLayoutPanel = (InnerLayoutPanel) evt.getSource();

            Object[] selectedObjects = innerLayoutPanel.getSheet().getSelectedPage();
            // A null selection disables the editor and rotation but keeps the previous selected
            // panel.
            if (selectedObjects == null) {
                pageNumberEditorEnabled(false);
                rotateButton.setEnabled(false);
                return;
            }
            setSelectedPanel(innerLayoutPanel);
            if (selectedObjects.length == 0) {
                rotateButton.setEnabled(false);
            }

            // With one page, the editor loads its number before pageNumberEditorEnabled runs, and
            // that method may load it again when the page qualifies. With several pages, rotation
            // works but renumbering does not.
            if (selectedObjects.length == 1) {
                PageElement page = (PageElement) selectedObjects[0];

                setSelectedPageNumber(page);
                pageNumberEditorEnabled(true);
                rotateButton.setEnabled(true);
            }

            if (selectedObjects.length > 1) {
                pageNumberEditorEnabled(false);
                rotateButton.setEnabled(true);

            }

        }

        // Renumbering applies to the first selected page of the selected side, and only when that
        // page exists.
        if (evt.getSource() instanceof CNumericField && evt.getPropertyName().equals("value") && getSelectedPanel() != null && getSelectedPanel().getSelectedPage() != null && getSelectedPanel().getSelectedPage().length > 0 && getSelectedPanel().getSelectedPage()[0] != null) {

            PageElement page = (PageElement) getSelectedPanel().getSelectedPage()[0];

            Object value = evt.getNewValue();

            int newPageNumber = getIntValue(value);
            int oldPageNumber = getIntValue(evt.getOldValue());

            // Equal old and new values after integer conversion count as no change, so 3.0 to 3 is
            // ignored.
            if (newPageNumber == oldPageNumber) {
                return;
            }

            // Changes made while the editor is disabled, such as the resets to 1 in
            // readDataFromBean, never renumber a page.
            if (pageNumberEditor.isEnabled() && page.isSelected() && !page.isMirror()) {

                TemplateDataBean templateDataBean = tbScreenDataBean.getTemplateDataBean();

                if (page.getPageNumber() == newPageNumber) {
                    return;
                }

                page.setPageNumber(newPageNumber);

                // The panel is told to renumber only when a template is loaded. Without one, just
                // the page object's number changes.
                if (templateDataBean != null) {
                    selectedPanel.propertyChange(new PropertyChangeEvent(this, "PageRenumber", null, ""));
                }

            }
            return;
        }

        // A new template replaces the old. This view subscribes to it so that its later property
        // changes reach the branch below, then rebuilds from it and sets the editor from the
        // template's collection type.
        if (evt.getSource() instanceof TBScreenDataBean) {

            Object object = evt.getNewValue();

            if (object == null) {
                clearSheet();
                return;

            }

            TemplateDataBean templateDataBean = (TemplateDataBean) object;
            templateDataBean.addPropertyChangeListener(this);

            readDataFromBean(templateDataBean, evt.getPropertyName());

            boolean enabledPagination = templateDataBean.getCollectionType().isEnablePagination();
            pageNumberEditorEnabled(enabledPagination);

        } else if (evt.getSource() instanceof TemplateDataBean) {

            TemplateDataBean templateDataBean = (TemplateDataBean) evt.getSource();
            readDataFromBean(templateDataBean, evt.getPropertyName());

        }

    }

    /**
     * Turns the editor's value into an int. A Float or a numeric String is truncated, so "3.7"
     * gives 3. An Integer is used as is, and any other type, including null, gives 0. A
     * non-numeric String throws NumberFormatException.
     */
    private int getIntValue(Object value) {
        int newPageNumber = 0;

        if (value instanceof Float) {
            newPageNumber = ((Float) value).intValue();
        } else if (value instanceof Integer) {
            newPageNumber = (Integer) value;
        } else if (value instanceof String) {
            newPageNumber = new Float((String) value).intValue();
        }
        return newPageNumber;
    }

    /**
     * Action for the front view toggle. The constructor sets its tooltip and icon from the
     * resource bundle and image loader.
     */
    public class ForegroundAction extends AbstractAction {

        private ImageIcon icon = BAAUtils.loadImageIcon("/Images/impositiontemplatebuilder/front.gif");
        private String toolTip = ImpositionFinalsInterface.resourceBundle.getString("Foreground");

        public ForegroundAction() {
            putValue(SHORT_DESCRIPTION, toolTip);
            putValue(SMALL_ICON, icon);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doFrontSideSelected();
        }
    }

    /**
     * Sets apply-to-both-sides on both sheets from the selected state of the button that fired.
     * Sources that are not buttons are ignored.
     */
    public class ApplyChangesAction extends AbstractAction {

        public ApplyChangesAction(String caption) {
            super(caption);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() instanceof AbstractButton) {
                setApplyChange(((AbstractButton) e.getSource()).isSelected());
            }
        }
    }

    /**
     * Action for the two-sided view toggle.
     */
    public class BothAction extends AbstractAction {

        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/front&back.gif");
        private String toolTip = ImpositionFinalsInterface.resourceBundle.getString("_both");

        public BothAction() {
            putValue(SHORT_DESCRIPTION, toolTip);
            putValue(SMALL_ICON, icon);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doBothSidesSelected();
        }
    }

    /**
     * Action for the back view toggle.
     */
    public class BackgroundAction extends AbstractAction {

        private ImageIcon icon = BAAUtils.loadImageIcon("Images/ImpositionPreviewImg/back.gif");
        private String toolTip = ImpositionFinalsInterface.resourceBundle.getString("Background");

        public BackgroundAction() {
            putValue(SHORT_DESCRIPTION, toolTip);
            putValue(SMALL_ICON, icon);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doBackSideSelected();
        }
    }

    /**
     * Popup menu action that rotates the selected pages. It sets the focusPainted key to false
     * alongside its icon and caption.
     */
    public class RotatePageAction extends AbstractAction {

        public RotatePageAction(Icon icon, String caption) {

            putValue(SMALL_ICON, icon);
            putValue(NAME, caption);
            putValue(SHORT_DESCRIPTION, caption);
            putValue("focusPainted", new Boolean(false));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            rotatePages();
        }
    }

    /**
     * Adds a single rotate item to the shared popup menu.
     */
    @Override
    public void createMenu(JPopupMenu menu) {
        menu.add(new JMenuItem(new RotatePageAction(ICON_ROTATE, CAPTION_ROTATE)));
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    /**
     * Registered on this panel and on the inner grid panel, so either resize places the sheets
     * again.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        drawSheetPanels();
    }

    @Override
    public void componentShown(ComponentEvent e) {
        repaint();
    }

    /**
     * Transparent layer above the sheets. In the two-sided view it fills its area with the
     * background colour and draws a vertical divider at half its width. In the other views it only
     * does the default painting.
     */
    protected class DividerPanel extends JPanel implements ComponentListener {

        private Stroke stroke = new BasicStroke(1f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER);
        private Color divColor = new Color(145, 145, 145);
        private Color backgroundColor;

        public DividerPanel() {
            setColorScheme();
            this.setOpaque(true);
            setBackground(backgroundColor);
            addComponentListener(this);
        }

        protected void setColorScheme() {
            backgroundColor = UIManager.getColor("SheetContainerElement.backgroundColor");
            // The skin colour replaces the default divider grey built into the field.
            divColor = UIManager.getColor("BuilderLayout.FrontBackDivderLine");
        }

        /**
         * Paints the background at once through getGraphics. It does nothing while the component
         * has no graphics context, such as before it is displayed.
         */
        public void clearBackground() {

            Graphics graphics = getGraphics();

            if (graphics == null) {
                return;
            }

            int h = getHeight();
            int w = getWidth();

            graphics.setColor(backgroundColor);
            graphics.fillRect(0, 0, w, h);

        }

        @Override
        public void paint(Graphics graphics) {

            super.paint(graphics);

            if (panelState == SHOW_BOTH) {

                int h = getHeight();
                int w = getWidth();

                // The caller's colour is saved and restored so that later painting with the same
                // Graphics is not affected.
                Color prevColor = graphics.getColor();

                graphics.setColor(backgroundColor);
                graphics.fillRect(0, 0, w, h);

                ((Graphics2D) graphics).setStroke(stroke);

                graphics.setColor(divColor);

                graphics.drawLine(w / 2, 0, w / 2, h);

                graphics.setColor(prevColor);

            }

        }

        @Override
        public void componentHidden(ComponentEvent e) {
        }

        @Override
        public void componentMoved(ComponentEvent e) {
        }

        /**
         * The divider position depends on the width, so a resize repaints it.
         */
        @Override
        public void componentResized(ComponentEvent e) {
            repaint();
        }

        @Override
        public void componentShown(ComponentEvent e) {
            repaint();
        }

    }

}
