/*
 * Runs a modal dialog for browsing spot color dictionaries and adding or removing custom colors,
 * talking to a SpireColorsRepository whose replies arrive later as data-group events. The
 * constructor builds the tab strip, the left list panel, the color details and the close bar, then
 * leaves the fields disabled; setVisible starts a repository session and resets the dialog to the
 * first tab. A StartSessionResponse reply leads to init (while the static isInit is still false),
 * which requests all colors and wires the listeners; GetAllSpotColorsResponse then fills the list
 * and enables the fields. Each tab kind swaps the new-color panel, the color space and the class
 * filter on the list, and the selected color and color space are kept in the SpeditorDataBean
 * singleton. Closing ends the session and hides the dialog.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.tabbedpane.STabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SJTTabbedPane;
import com.obnetia.spire.common.ui.beans.SList;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedCMYKPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedGrayPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.resourcecenter.speditor.component.ColorCellRenderer;
import com.obnetia.spire.resourcecenter.speditor.component.FilterListModel;
import com.obnetia.spire.resourcecenter.speditor.component.SorterListModel;
import com.obnetia.spire.resourcecenter.speditor.databean.SpeditorDataBean;
import com.obnetia.spire.resourcecenter.speditor.newcolorpanels.AbstractNewColorPanel;
import com.obnetia.spire.resourcecenter.speditor.newcolorpanels.NewProtectCMYKPanel;
import com.obnetia.spire.resourcecenter.speditor.newcolorpanels.NewProtectGrayPanel;
import com.obnetia.spire.resourcecenter.speditor.newcolorpanels.NewProtectRGBPanel;
import com.obnetia.spire.resourcecenter.speditor.newcolorpanels.NewSpotColorEditorPanel;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;
import com.obnetia.spire.resourcecenter.speditor.utils.SpotColorEditorLogUtil;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SpotColorEditorDlg extends JDialog implements SpotColorEditor,
 SpotEditorFinalInterface, ChangeListener
{
    /**
     * Logged on each tab change with the tab title in {0}; stateChanged also reuses it for caught
     * exceptions, with the exception text in that slot.
     */
    private String TAB_CHANGE =                          "Tab Selected: {0}";
    /**
     * Logged for every repository reply: {0} is the response name and {1} its numeric status.
     */
    private String GOT_RESPONSE = "Got Response {0} Status {1}";

    /**
     * Static, so it is shared by every instance: once any instance has run init, later
     * sessionStarted calls on any instance skip init and the dictionary reset.
     */
    private static boolean isInit = false;

    /**
     * Owner frame; positionScreen centers the dialog over it.
     */
    private JFrame parent;

    //data
    private SpireColorsRepository repository;

    //GUI;
    private JPanel mainPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();

    /**
     * The action objects are created before the buttons that use them, because field initializers
     * run in order and addButton, removeButton and closeButton are built from these actions.
     */
    private OpenNewColorAction openNewColorAction = new OpenNewColorAction();
    private RemoveColorAction removeColorAction = new RemoveColorAction();
    private SelectTabAction selectTabAction = new SelectTabAction();

    private CloseColorAction closeColorAction = new CloseColorAction();

    //Buttons
    private JButton addButton = new JButton(openNewColorAction);
    private JButton removeButton = new JButton(removeColorAction);

    /**
     * Handles adding a color for the current tab. Every tab init replaces it with a new panel, and
     * openNewColorDialog opens it with the selected list entry.
     */
    private AbstractNewColorPanel newColorDlg;

    //Controls
    protected STabbedPane tabbedPane = new STabbedPane();
    //Icons
    private final static ImageIcon addIcon = BAAUtils.loadImageIcon(
        "Images/com/obnetia/spire/resourcecenter/speditor/add.gif");

    private final static ImageIcon addPressedIcon = BAAUtils.loadImageIcon(
        "Images/com/obnetia/spire/resourcecenter/speditor/add_pressed.gif");

    private final static ImageIcon removeIcon = BAAUtils.loadImageIcon(
        "Images/com/obnetia/spire/resourcecenter/speditor/remove.gif");
    private final static ImageIcon removePressedIcon = BAAUtils.loadImageIcon(
        "Images/com/obnetia/spire/resourcecenter/speditor/remove_pressed.gif");
    // Shortcuts constants

    private static final int SPOT_EDITOR_INDEX = 0;
    private static final int PROTECT_RGB_INDEX = 1;
    private static final int PROTECT_GRAY_INDEX = 2;
    private static final int PROTECT_CMYK_INDEX = 3;

    /**
     * Alt shortcuts, one per tab kind. setTabActions binds all four to one shared SelectTabAction,
     * which tells them apart by the lowercase characters below.
     */
    private static final int SPOT_EDITOR_KEY = KeyEvent.VK_S;
    private static final int PROTECT_RGB_KEY = KeyEvent.VK_B;
    private static final int PROTECT_GRAY_KEY = KeyEvent.VK_G;
    private static final int PROTECT_CMYK_KEY = KeyEvent.VK_P;

    /**
     * Compared with the first character of the action event's command in SelectTabAction to pick
     * the tab kind.
     */
    private static final char SPOT_EDITOR_KEY_CHR       = 's';
    private static final char PROTECT_RGB_KEY_CHR   = 'b';
    private static final char PROTECT_GRAY_KEY_CHR  = 'g';
    private static final char PROTECT_CMYK_KEY_CHR  = 'p';

    private JPanel innerPanel = new JPanel();
    private JPanel basePanel = new JPanel();
    private BRoundButton closeButton = new BRoundButton(closeColorAction);
    private JLabel dictLabel = new JLabel();
    private SComboBox dictCombo = new SComboBox();
    private STextField colorTextField = new STextField();
    private JLabel colorLabel = new JLabel();
    private JScrollPane listScrollPane = new JScrollPane();
    /**
     * After a dictionary is chosen, its model is a SorterListModel over a FilterListModel over the
     * repository colors. allColorRecieved instead sets a SorterListModel directly over the
     * repository list.
     */
    private SList colors_list = new SList();
    private ColorDetails color_details;
    private SCEDocBeanAdapter sceDocBeanAdapter;
    /**
     * True from StartSessionResponse until onClose. connectToRepository starts a new session only
     * while it is false.
     */
    private boolean sessionIsStarted = false;

    /**
     * Class filter last applied by setListFilter. The combo listener uses it for the custom
     * dictionary, and it is passed to the repository when a custom color is modified or deleted.
     */
    private Class filterClass = PantoneColor.class;
    /**
     * Maps a visible tab position to a fixed tab kind. The two differ when optional tabs are
     * turned off: with only CMYK enabled, position 1 maps to kind 3 (PROTECT_CMYK_INDEX).
     */
    protected HashMap mTabToIndexMap = new HashMap();

    //inner classes:

    //panel for the controls at the bottom of the dialog
    private JPanel controlPanel = new JPanel()
    {
        //set highet
        public Dimension getPreferredSize()
        {
            // The bar sits in BorderLayout.SOUTH, where only the preferred height of 40 counts;
            // the width is stretched to the dialog.
            return new Dimension(1000, 40);
        }

        //paint
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);

            // Two one-pixel lines along the top edge, grey at y=0 and white at y=1, set the bar
            // off from the panel above.
            g.setColor(new Color(180, 180, 180));
            g.drawLine(0, 0, getWidth(), 0);

            g.setColor(Color.white);
            g.drawLine(0, 1, getWidth(), 1);
        }
    };

    private static final int INDEX_SPOT_COLOR_EDITOR = 0;
    private static final int INDEX_PROTECTED_RGB = 1;
    private static final int INDEX_PROTECTED_GRAY = 2;
    private static final int INDEX_PROTECTED_CMYK = 3;

    //Constructor
    public SpotColorEditorDlg(JFrame frame)
    {
        // The true argument makes the dialog modal, so super.setVisible(true) in setVisible blocks
        // the caller until the dialog is hidden.
        super(frame, SCREEN_TITLE, true);
        this.setName(SCEditorGUICtrlInfoDefs.DLG_SPOT_COLOR_EDITOR.getID());
        this.setBackground(CommonDefs.BASE_BACKGROUND);
        this.parent = frame;

        this.setResizable(false);

        // Builds every panel now. Combo items and data listeners are added later by init, once the
        // repository reports that the session has started.
        initBeforeSessionStarted();
    }

    //set screen position
    private void positionScreen()
    {
        // Centers a fixed 570x535 dialog over the parent. With the parent at x=100 and width 1270,
        // x = 100 + (1270-570)/2 = 450. A parent smaller than the dialog gives a smaller x, so the
        // dialog extends past its left edge.
        int x = parent.getX() + (parent.getWidth() - 570) / 2;
        int y = parent.getY() + (parent.getHeight() - 535) / 2;
        this.setBounds(x, y, 570, 535);
        this.setSize(570, 535);
        innerPanel.validate();
    }

    //set open dilog method
    public void setVisible()
    {
        // Creates the repository and adapter on first use and starts a session. The replies come
        // back later through SCEDocBeanAdapter, so the list may still be empty when the dialog
        // appears.
        connectToRepository();

        // Must come after connectToRepository, because selectDictionary calls
        // repository.getRepositoryName.
        setScreeenToInitialState();

        positionScreen();

        // Blocks here while the dialog is modal; onClose hides it and returns control.
        super.setVisible(true);
    }

    private void setScreeenToInitialState()
    {
        // Clears the shared selection state in the singleton before the first tab is reset.
        SpeditorDataBean.getInstance().setInitState();

        //reset initial display of dialog
        tabbedPane.setSelectedIndex(0);
        // Sets the spot tab's state directly, so it is applied even when selecting index 0 fires
        // no change event because that tab was already selected.
        initSpotColorEditorTab(SPOT_EDITOR);

        dictLabel.setVisible(true);
        dictCombo.setVisible(true);
        // The name "all" is resolved through getRepositoryName and res, the same way the combo
        // items were built, so setSelectedItem can match the displayed text.
        selectDictionary("all");
        if (color_details != null) {
            clearScreen();
        }
    }

    private void clearScreen()
    {
        colorTextField.setText("");
        color_details.clearData();
    }

    public void sessionStarted(boolean isStarted)
    {
        // Acts only while no session is recorded. Once sessionIsStarted is true, further calls do
        // nothing here, including sessionStarted(false) from EndSessionResponse; onClose clears
        // the flag instead.
        if (!sessionIsStarted)
        {
            sessionIsStarted = isStarted;

            if (!isInit)
            {
                // init runs before showDictionary(true), because showDictionary selects combo
                // index 0 and the combo listener it may fire is installed by init.
                init();
                this.showDictionary(true);
                isInit = true;
            }
        }
    }

    /**
     * Wires the list, the search field and the dictionary combo, and fills the combo from the
     * repository. Each call adds the 12 items again, so init calls it once, after the repository
     * exists.
     */
    private void setListnersAndActions()
    {
        //colors list
        colors_list.addKeyListener(new KeyAdapter()
         {
            // Typing while the list has focus edits the search field instead: backspace drops the
            // last character, and letters, digits and whitespace are appended. For example, field
            // "PAN" plus 'T' gives "PANT", and the field's document listener then runs the prefix
            // search.
            public void keyTyped(KeyEvent ev)
            {
                char ch = ev.getKeyChar();
                if (ch == '\b')
                {
                    StringBuffer tmp = new StringBuffer(colorTextField.
                        getText());
                    // Guards the empty field, where setLength(-1) would throw.
                    if (tmp.length() - 1 < 0)
                    {
                        colorTextField.setText("");
                    }
                    else
                    {
                        tmp.setLength(tmp.length() -
                            1);
                        colorTextField.setText(tmp.toString());
                    }
                }
                else
                {
                    if (Character.isLetter(ch) ||
                        Character.isDigit(ch) ||
                        Character.isWhitespace(ch))
                    {
                        // Other characters, such as punctuation, are ignored.
                        colorTextField.setText(colorTextField.getText() +
                            ch);
                    }
                }
            }
        });

        //text follows string
        colorTextField.getDocument().addDocumentListener(new DocumentListener()
        {
            // Attribute changes do not alter the text, so no search runs.
            public void changedUpdate(DocumentEvent e)
            {
            }

            public void insertUpdate(DocumentEvent e)
            {
                onTextfieldCharacterTyped ();
            }

            public void removeUpdate(DocumentEvent e)
            {
                onTextfieldCharacterTyped();
            }
            });

        //select item in the list
        colors_list.addListSelectionListener(new ListSelectionListener()
         {
            // Keeps the shared selected color in step with the list. Remove is enabled only when
            // the displayed dictionary name equals the translated custom repository name, so only
            // custom colors can be removed from the list.
            public void valueChanged(ListSelectionEvent ev)
            {
                    PantoneColor color = (PantoneColor)colors_list.
                        getSelectedValue();
                    if (color != null)
                    {
                        SpeditorDataBean.getInstance().setSelectedColor(color);

                        String selectedRepository = dictCombo.getSelectedItem().toString();
                        // The custom name goes through res unconditionally here, while the combo
                        // fill translates only names that start with "res".
                        String customRepositoryName = res.getString(repository.getRepositoryName("custom"));
                        removeButton.setEnabled(selectedRepository.equals(customRepositoryName));
                    }
                    else
                    {
                        // Reached when the selection is cleared, for example after the model is
                        // replaced or a deleted color's selection is dropped.
                        color_details.clearData();
                        removeButton.setEnabled(false);
                        SpeditorDataBean.getInstance().setSelectedColor(null);
                    }
            }
        });

        //dictionary dropdown changed
        for (int i = 0; i < 12; i++)
        {

            // Combo items follow the order of types, so the listener below can use the combo index
            // directly as an index into types. Names that start with "res" are resource keys and
            // are translated through res.
            String tmpItem = repository.getRepositoryName(types[i]);
            if (tmpItem.startsWith("res"))
            {
                tmpItem = res.getString(tmpItem);
            }
            dictCombo.addItem(tmpItem);
        }
        dictCombo.addActionListener(new ActionListener()
        {
            // Every selection replaces these two with fresh models.
            FilterListModel filterListModel;
            SorterListModel sorterListModel;

            public void actionPerformed(ActionEvent ev)
            {
                int ind = dictCombo.getSelectedIndex();
                Class paramFilterClass = null;

                // Changing the dictionary resets the shared state and the search text before the
                // list is rebuilt.
                SpeditorDataBean.getInstance().setInitState();
                colorTextField.setText("");

                // When types[ind] is the "custom" entry, the current tab's class filter is
                // applied; other dictionaries are shown with a null filter.
                if (types[ind] == "custom")
                {
                    paramFilterClass = filterClass;
                }
                else
                {
                    paramFilterClass = null;
                }

                // The filter wraps the repository list and the sorter wraps the filter.
                // setListFilter relies on this nesting to reach the FilterListModel through
                // getBaseModel.
                filterListModel = new FilterListModel(repository.
                    getColors(types[ind]), paramFilterClass);
                sorterListModel = new SorterListModel(filterListModel);

                colors_list.setModel(sorterListModel);
                // Tells the details panel which dictionary type is shown.
                color_details.setChoosedType(types[ind
 ]);


                // The new model starts with no selection, so Remove stays disabled until a color
                // is chosen.
                removeButton.setEnabled(false);
            }
        });
    }

    private void openNewColorDialog()
    {
        // Passes the selected color, or null if none is selected, to the panel made by the most
        // recent tab init.
        newColorDlg.setVisible((PantoneColor)this.colors_list.
                               getSelectedValue());
    }

    /**
     * Asks for confirmation, then sends a delete request keyed by the "family name type" string
     * and the current color space. The list itself changes only when
     * CustomSpotColorDeletedResponse arrives.
     */
    private void removeColor()
    {
        PantoneColor color = (PantoneColor)colors_list.getSelectedValue();
        if (color != null)
        {
            SOptionPane optionPane = new SOptionPane();
            int ret = optionPane.showConfirmDialog(this, MESSAGE_CONFIRM,
                                                   SCREEN_TITLE,
                                                   JOptionPane.YES_NO_OPTION);

            if (ret == JOptionPane.YES_OPTION)
            {
                // Rebuilds the name from its parts and trims it, so an empty family or type leaves
                // no outer space: family "PANTONE", name "185" and type "C" give "PANTONE 185 C".
                // A mismatch with getFullName is only logged, and the rebuilt name is still sent.
                String s = (color.getFamily() + " " + color.getName() + " " +
                            color.getType()).trim();
                if (!s.equals(color.getFullName().trim()))
                {
                    SpotColorEditorLogUtil.logInfo(getClass().getName(), "Errror in name!!!!!\n" +
                        s + "\n" + color.getFullName(), new Object[0]);
                }
                // The color space is sent as a string from the singleton, where initTabState sets
                // it: 0 for spot, 1 for gray, 3 for RGB, 4 for CMYK.
                repository.deleteColorRequest(s,
                                              String.valueOf(SpeditorDataBean.
                    getInstance().getColorSpace()));
                if (this.colors_list.getSelectedIndex() ==
                    this.colors_list.getModel().getSize())
                {
                    this.color_details.clearData();
                    this.removeButton.setEnabled(false);
                }
                else
                {
                    PantoneColor selectedColor =(PantoneColor)this.colors_list.
                        getSelectedValue();
                        SpeditorDataBean.getInstance().setSelectedColor(selectedColor);
                }
            }
        }
    }

    /**
     * Switches the left panel, the details and the tab strip together, with a wait cursor while
     * disabled. It is called with false at construction and with true once all colors have
     * arrived.
     */
    private void enableFields(boolean enable)
    {
        this.dictCombo.setEnabled(enable);
        this.colors_list.setEnabled(enable);
        this.addButton.setEnabled(enable);
        this.color_details.setEnabled(enable);
        // Disables each child component of tabbedPane, not the pane itself.
        lockTab(this.tabbedPane, enable);

        if (enable)
        {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else
        {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        }
    }

    //lock+unlock tabpanel for keyboard events
    private void lockTab(Container cont, boolean enable)
    {
        // Only direct children are switched; nested components keep their state.
        for (int i = 0; i < cont.getComponentCount(); i++)
        {
            cont.getComponent(i).setEnabled(enable);
        }
    }

    //adding, setting listners, positioning etc of base panel
    private void constructBasePanel()
    {
        // The details panel is created here, during construction, so color_details is non-null for
        // every later method that uses it.
        this.color_details = new ColorDetails(this);

        // Null layout: each child is placed by the setBounds calls below.
        innerPanel.setLayout(null);
        innerPanel.setBackground(CommonDefs.BASE_BACKGROUND);

        dictLabel.setBounds(5, 0, 160, 20);
        dictCombo.setBounds(5, 25, 160, 20);
        colorLabel.setBounds(5, 50, 160, 20);
        colorTextField.setBounds(5, 70, 160, 20);
        listScrollPane.setBounds(5, 95, 160, 210);
        addButton.setBounds(5, 315, 20, 16);
        removeButton.setBounds(25, 315, 20, 16);
        dictCombo.setName(SCEditorGUICtrlInfoDefs.CMBX_DICTIONARY_CHOOSER.getID());
        colorTextField.setName(SCEditorGUICtrlInfoDefs.TXFD_COLOR_FINDER.getID());
        listScrollPane.setName(SCEditorGUICtrlInfoDefs.SCRLP_DICTIONARY_SCROLLER.getID());
        addButton.setName(SCEditorGUICtrlInfoDefs.BTN_ADD_NEW_COLOR.getID());
        removeButton.setName(SCEditorGUICtrlInfoDefs.BTN_REMOVE_COLOR.getID());
        colors_list.setName(SCEditorGUICtrlInfoDefs.LIST_COLOR_DICTIONARY.getID());

        basePanel.setBounds(24, 17, 210, 350);
        basePanel.setLayout(null);
        basePanel.add(dictLabel);
        basePanel.add(dictCombo);
        basePanel.add(colorLabel);
        basePanel.add(colorTextField);
        basePanel.add(listScrollPane);
        basePanel.add(addButton);
        basePanel.add(removeButton);

        innerPanel.add(color_details);
        innerPanel.add(basePanel);

        listScrollPane.setHorizontalScrollBarPolicy(JScrollPane.
            HORIZONTAL_SCROLLBAR_NEVER);
        listScrollPane.setVerticalScrollBarPolicy(JScrollPane.
            VERTICAL_SCROLLBAR_AS_NEEDED);

        // Adding to the viewport makes the list the scroll pane's view.
        listScrollPane.getViewport().add(colors_list);

        // A fixed cell height means the list does not have to measure each renderer cell.
        colors_list.setFixedCellHeight(20);
        // Single selection matches the getSelectedValue calls used throughout.
        colors_list.setSelectionMode(ListSelectionModel.
            SINGLE_SELECTION);

        dictLabel.setText(CAPTION_SPOT_DICTIONARY);
        colorLabel.setText(CAPTION_COLOR);
        colorTextField.setToolTipText(CAPTION_TYPE_FIRST_LETTER);

        //images
        this.addButton.setIcon(addIcon);
        this.addButton.setPressedIcon(addPressedIcon);
        BImageUtils.setImageButtonStyle(this.addButton);

        this.removeButton.setIcon(removeIcon);
        this.removeButton.setPressedIcon(removePressedIcon);
        BImageUtils.setImageButtonStyle(this.removeButton);
        // Stays disabled until a custom color is selected.
        removeButton.setEnabled(false);

        this.colors_list.setCellRenderer(new ColorCellRenderer());

        basePanel.setBackground(CommonDefs.BASE_BACKGROUND);

        // Everything stays disabled until the session replies deliver all colors
        // (allColorRecieved).
        this.enableFields(false);
    }

    //adding, setting listners, positioning etc of controls panel
    private void constructControlPanel()
    {
        // Right-aligned, with 10-pixel gaps.
        controlPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        controlPanel.setBackground(CommonDefs.ADD_BACKGROUND);

        controlPanel.add(this.closeButton, null);
        closeButton.setName(SCEditorGUICtrlInfoDefs.BTN_CLOSE_SCEDITOR.getID());
    }

    //set actions and keyboard shortcuts
    private void setPanelActions()
    {
        // WHEN_IN_FOCUSED_WINDOW lets the Alt shortcuts work wherever focus is inside the dialog.
        InputMap im = this.basePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

        ActionMap am = this.basePanel.getActionMap();
        String ADD = "add";
        String REMOVE = "remove";
        String CLOSE = "close";

        //open new color dialog
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.ALT_DOWN_MASK), ADD);
        // Alt+N opens the new-color panel and Alt+D removes, using the same action objects as the
        // buttons.
        am.put(ADD, openNewColorAction);

        //shortcut for remove color
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.ALT_DOWN_MASK), REMOVE);
        am.put(REMOVE, removeColorAction);

        // Alt+C closes; this binding lives on the control panel's maps.
        im = this.controlPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        am = this.controlPanel.getActionMap();

        //shortcut for close dialog
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.ALT_DOWN_MASK), CLOSE);
        am.put(CLOSE, closeColorAction);
    }

    private void setTabActions()
    {
        // All four tab shortcuts map to one key, and SelectTabAction works out which tab was
        // meant.
        InputMap im = this.tabbedPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap am = this.tabbedPane.getActionMap();
        String TAB_SELECT = "tabSelect";

        im.put(KeyStroke.getKeyStroke(SPOT_EDITOR_KEY, InputEvent.ALT_DOWN_MASK), TAB_SELECT);
        im.put(KeyStroke.getKeyStroke(PROTECT_RGB_KEY, InputEvent.ALT_DOWN_MASK), TAB_SELECT);
        im.put(KeyStroke.getKeyStroke(PROTECT_GRAY_KEY, InputEvent.ALT_DOWN_MASK), TAB_SELECT);
        im.put(KeyStroke.getKeyStroke(PROTECT_CMYK_KEY, InputEvent.ALT_DOWN_MASK), TAB_SELECT);

        am.put(TAB_SELECT, selectTabAction);
    }

    /**
     * Maps a fixed tab kind to its title; an unknown kind gives "Error".
     */
    private String getTabNmaeByTabIndex(int index)
    {
        switch (index)
        {
        case SPOT_EDITOR_INDEX:
            return SPOT_EDITOR;
        case PROTECT_CMYK_INDEX:
            return PROTECT_CMYK;
        case PROTECT_GRAY_INDEX:
            return PROTECT_GRAY;
        case PROTECT_RGB_INDEX:
            return PROTECT_RGB;
        }
        return "Error";
    }

    //adding, setting listners, positioning etc of tab panel

    protected JComponent constructTabPanel()
    {
        // tabCnt counts visible positions, and each added tab records its position and kind in
        // mTabToIndexMap.
        int tabCnt = 0;
        DefeatureDocBean defBean = DefeatureDocBean.getInstance();
        // always add the Spot Color Editor, its order is always first
        tabbedPane.addTab(SPOT_EDITOR, getDummeyPanel());
        mTabToIndexMap.put(new Integer(tabCnt++), new Integer(SPOT_EDITOR_INDEX));
        // Optional tabs depend on DefeatureDocBean flags, checked in the fixed order RGB, Gray,
        // CMYK, so visible positions follow that order.
        if(defBean.getParameter("Protect_RGB"))
        {
            tabbedPane.addTab(PROTECT_RGB, getDummeyPanel());
            mTabToIndexMap.put(new Integer(tabCnt++), new Integer(PROTECT_RGB_INDEX));
        }
        if(defBean.getParameter("Protect_Grays"))
        {
            tabbedPane.addTab(PROTECT_GRAY, getDummeyPanel());
            mTabToIndexMap.put(new Integer(tabCnt++), new Integer(PROTECT_GRAY_INDEX));
        }
        if(defBean.getParameter("Protect_CMYK"))
        {
            tabbedPane.addTab(PROTECT_CMYK, getDummeyPanel());
            mTabToIndexMap.put(new Integer(tabCnt++), new Integer(PROTECT_CMYK_INDEX));
        }

        tabbedPane.setName(SCEditorGUICtrlInfoDefs.TABS_SCEDITOR_PAGE_TABS.getID());
        // The listener is added after the tabs, so inserting them during construction never
        // reaches stateChanged.
        tabbedPane.addChangeListener(this);

        setTabActions();
        return tabbedPane;
    }

    /**
     * A fresh panel per tab, because a Swing component can have only one parent.
     */
    protected JPanel getDummeyPanel()
    {
        JPanel panel = new JPanel();
        panel.setBackground(CommonDefs.BASE_BACKGROUND);
        return panel;
    }


    //adding, setting listners, positioning etc of panel that contains all other panels
    private void constructMainPanel()
    {
        // Tabs go north, the shared innerPanel in the center and the close bar south.
        mainPanel.setLayout(borderLayout1);
        mainPanel.add(constructTabPanel(), BorderLayout.NORTH);
        mainPanel.add(innerPanel, BorderLayout.CENTER);
        mainPanel.add(controlPanel, BorderLayout.SOUTH);
        // Must follow construction of basePanel and controlPanel, whose input maps receive the
        // shortcuts.
        setPanelActions();
    }

    private void connectToRepository()
    {
        // The repository and adapter are kept and reused across openings of the dialog.
        if (repository == null)
        {
            repository = new SpireColorsRepository();
        }

        if (sceDocBeanAdapter == null)
        {
            sceDocBeanAdapter = new SCEDocBeanAdapter();
        }

        // Starts a session only if none is recorded. The reply comes back as StartSessionResponse
        // through the adapter.
        if (!sessionIsStarted)
      {

             repository.startSession(sceDocBeanAdapter);
        }
    }

    //intial init of the dialog
    private void initBeforeSessionStarted()
    {
        // Order matters: the control and base panels must exist before constructMainPanel adds
        // them and binds shortcuts on them.
        constructControlPanel();
        constructBasePanel();
        constructMainPanel();

        this.getContentPane().add(mainPanel);
        this.positionScreen();
        // Closing the window goes through onClose, so the session is ended rather than just
        // hidden.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter()
         {
            public void windowClosing(WindowEvent ev)
            {
                onClose();
            }
        });
    }

    //initializings after receiving message from the server that
    //communication has started
    private void init()
    {
        // Logs whether init runs on the event thread; handleDataGroupEvent moves its work onto
        // that thread.
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(), "Method: init() SwingUtilities.isEventDispatchThread() :" + SwingUtilities.isEventDispatchThread(), new Object[0]);
        this.color_details.clearData();

        // Requests all colors. The GetAllSpotColorsResponse reply is handled later by the adapter.
        if (this.sessionIsStarted)
        {
            repository.getAllColorsRequest();
            this.color_details.setDataFromRepository(repository);
        }

        // Sets a default spot-editor panel; later tab inits replace it.
        this.newColorDlg = new NewSpotColorEditorPanel(this, repository, SPOT_EDITOR);
        setListnersAndActions();
    }

    // called when all colors from db were received from the server
    private void allColorRecieved()
    {
        // Shows the first entry of types, sorted, with the sorter wrapping the repository list
        // directly.
        colors_list.setModel(new SorterListModel(repository.
            getColors(types[0])));

        // Translates the selected position to a tab kind; null means no mapped tab is selected,
        // and the fields then stay disabled.
        Integer absIdx = (Integer)mTabToIndexMap.get(new Integer(tabbedPane.getSelectedIndex()));
    if(absIdx== null)
    {
        return;
    }
    int index = absIdx.intValue();

        String tabName = getTabNmaeByTabIndex(index);
        // Reapplies the current tab's settings now that the colors exist.
        initTab(index, tabName);
        this.enableFields(true);
    }

    private void onClose()
    {
        // Ends the session, resets the details and clears the flag so the next setVisible starts a
        // new session. Hiding the dialog releases the caller blocked in setVisible.
        this.repository.endSession();
        this.color_details.reset();
        this.sessionIsStarted=false;
        setVisible(false);
    }

    //set the selected color on the list from the textfield entry
    private void onTextfieldCharacterTyped()
    {
        // Scans the current model in order and selects the first entry whose lower-cased toString
        // starts with the trimmed, lower-cased field text. "pantone 1" selects whichever of
        // "PANTONE 100 C" and "PANTONE 185 C" comes first, and an empty field matches the first
        // entry, since every string starts with "".
        ListModel model = colors_list.getModel();
        int size = model.getSize();
        for (int i = 0; i < size; i++)
        {
            PantoneColor tmp = (PantoneColor)model.getElementAt(i);
            String nameLower = tmp.toString().toLowerCase();
            String prefix = colorTextField.getText().trim().toLowerCase();
            if (nameLower.startsWith(prefix))
            {
                // true scrolls to the entry. The selection listener then updates the shared
                // selected color.
                colors_list.setSelectedValue(tmp, true);
                break;
            }
        }
    }

    /**
     * Resolves the display name the same way the combo items were built, so the text can match an
     * item.
     */
    public void selectDictionary(String type)
    {
        String repositoryName = repository.getRepositoryName(type);
        if (repositoryName.startsWith("res"))
        {
            repositoryName = res.getString(repositoryName);
        }
        this.dictCombo.setSelectedItem(repositoryName);
    }

    public void updateCustomDictionary()
    {
        // The cast requires getColors("custom") to return the repository's ColorListModel; update
        // refreshes it in place.
        SpireColorsRepository.ColorListModel model = (SpireColorsRepository.ColorListModel)repository.
            getColors("custom");
        model.update();
    }

    public void updateCustomDictionary(PantoneColor color)
    {

        // Builds the name with the same rule as removeColor.
        String name = (color.getFamily() + " " + color.getName() + " " +
                       color.getType()).trim();

        // Sends an add request with the details panel's predefined color. The list updates only
        // when CustomSpotColorAddedResponse arrives.
        repository.addColorRequest(name, 0,
                                   color, this.color_details.getPreDefinedColor());

        // Selects the last combo entry, the one showDictionary(false) picks when all 12 items are
        // present; the combo listener then rebuilds the list.
        this.dictCombo.setSelectedIndex(dictCombo.getItemCount() - 1);
    }

    /**
     * Hiding selects index 11, but only when the combo holds exactly 12 items; showing selects
     * index 0 if there are any items. Visibility of the combo and its label is switched
     * afterwards.
     */
    private void showDictionary(boolean show)
    {
        if (!show)
        {
            if (dictCombo.getItemCount() ==
                12)
            {
                dictCombo.setSelectedIndex(11);
            }
        }
        else
        {
            if (this.dictCombo.getItemCount() > 0)
            {
                dictCombo.setSelectedIndex(0);
            }
        }
        this.dictCombo.setVisible(show);
        this.dictLabel.setVisible(show);
    }

    /**
     * Replaces the class filter on the FilterListModel under the sorter. If the list model is not
     * a SorterListModel, it returns early and filterClass is not updated either.
     */
    private void setListFilter(Class filterClass)
    {
        Object object = this.colors_list.getModel();
        if (!(object instanceof SorterListModel))
        {
            return;
        }

        SorterListModel model = (SorterListModel)this.colors_list.getModel();
        FilterListModel filterModel = (FilterListModel)model.getBaseModel();

        filterModel.setClassFilter(filterClass);
        this.filterClass = filterClass;
    }

    /**
     * Pushes the current list selection, or null, into the singleton after a tab switch.
     */
    private void setSelectedColor()
    {
        if (this.colors_list.getSelectedValue() != null)
        {
            SpeditorDataBean.getInstance().setSelectedColor(((PantoneColor)
                this.
                colors_list.
                getSelectedValue()));

        }
        else
        {
            SpeditorDataBean.getInstance().setSelectedColor(null);
        }
    }

    /**
     * Setup shared by every tab, in this order: source-value display, the color space in the
     * singleton, clearing the search, showing or hiding the dictionary, then the class filter. The
     * filter comes last so it lands on whatever model the dictionary selection just installed.
     */
    private void initTabState(boolean showSourceValue, int colorSpaceIndex,
                              boolean showDictionary, Class colorClass)
    {
        this.color_details.showSourceValue(showSourceValue);
        SpeditorDataBean.getInstance().setColorSpace(colorSpaceIndex);
        colorTextField.setText("");
        showDictionary(showDictionary);
        setListFilter(colorClass);
    }

    private void initSpotColorEditorTab(String tabName)
    {
        this.newColorDlg = new NewSpotColorEditorPanel(this, repository,
            tabName);
        // Spot tab: color space 0, dictionary visible, PantoneColor filter.
        initTabState(false, 0, true, PantoneColor.class);

        this.color_details.showSourceValue(false);
    }

    private void initRGBTab(String tabName)
    {
        // RGB tab: color space 3, dictionary hidden, ProtectedRGBPantoneColor filter.
        this.newColorDlg = new NewProtectRGBPanel(this, repository, tabName);
        this.initTabState(true, 3, false, ProtectedRGBPantoneColor.class);
    }

    private void initGrayTab(String tabName)
    {
        this.newColorDlg = new NewProtectGrayPanel(this, repository, tabName);
        // Gray tab: color space 1, dictionary hidden, ProtectedGrayPantoneColor filter.
        this.initTabState(true, 1, false, ProtectedGrayPantoneColor.class);
    }

    private void initCMYKTab(String tabName)
    {
        this.newColorDlg = new NewProtectCMYKPanel(this, repository, tabName);
        // CMYK tab: color space 4, dictionary hidden, ProtectedCMYKPantoneColor filter.
        this.initTabState(true, 4, false, ProtectedCMYKPantoneColor.class);
    }

    /**
     * Same dispatch as in stateChanged; unknown kinds are ignored.
     */
    private void initTab(int index, String tabName)
    {
        switch (index)
        {
            case SPOT_EDITOR_INDEX:
                initSpotColorEditorTab(tabName);
                break;
            case PROTECT_RGB_INDEX:
                initRGBTab(tabName);
                break;
            case PROTECT_GRAY_INDEX:
                initGrayTab(tabName);
                break;
            case PROTECT_CMYK_INDEX:
                initCMYKTab(tabName);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on each tab change: maps the position to a kind, reinitializes that tab under its
     * title, then syncs the selection. Any exception is logged with TAB_CHANGE and not rethrown.
     */
    public void stateChanged(ChangeEvent changeEvent)
    {
        try
        {
            // The source is cast to STabbedPane; tabbedPane is the only pane that registers this
            // listener.
            int realIdx = ((STabbedPane)changeEvent.getSource()).getSelectedIndex();
            Integer absIdx = (Integer)mTabToIndexMap.get(new Integer(realIdx));
            if(absIdx== null)
            {
                return;
            }
            int index = absIdx.intValue();
            // The tab name comes from the pane's title, not from getTabNmaeByTabIndex.
            String tabName = ((STabbedPane)changeEvent.getSource()).
                    getTitleAt(realIdx);

            SpotColorEditorLogUtil.logInfo(this.getClass().getName(), TAB_CHANGE, new Object[]{tabName});

            switch (index)
            {
                case SPOT_EDITOR_INDEX:
                    initSpotColorEditorTab(tabName);
                    break;
                case PROTECT_RGB_INDEX:
                    initRGBTab(tabName);
                    break;
                case PROTECT_GRAY_INDEX:
                    initGrayTab(tabName);
                    break;
                case PROTECT_CMYK_INDEX:
                    initCMYKTab(tabName);
                    break;
                default:
                    break;
                }

               // synchronous select back between JList (array/value) and model (collection)
                setSelectedColor();
            }
            catch (Exception Ex)
            {
                SpotColorEditorLogUtil.logInfo(this.getClass().getName(), 
                                               TAB_CHANGE, 
                                               new Object[] { Ex.toString() });
            }

    }

    /**
     * Receives repository replies and processes each on the event dispatch thread, since handling
     * them changes Swing components.
     */
    private class SCEDocBeanAdapter implements GroupAddedListener
    {
        private class RunDataGroupEvent implements Runnable
        {
            private GroupAddedEvent event;

            public RunDataGroupEvent(GroupAddedEvent event)
            {
                this.event = event;
            }

            public void run()
            {
                handleDataGroupEvent(event);
            }
        }

        /**
         * On the event thread the event is handled directly. Otherwise invokeAndWait blocks the
         * calling thread until it is handled; if that fails, the stack trace is printed and the
         * event is dropped.
         */
        public void DataGroup(GroupAddedEvent event)
        {
            if (SwingUtilities.isEventDispatchThread())
            {
                handleDataGroupEvent(event);
            }
            else
            {
                try
                {
                    SwingUtilities.invokeAndWait(new RunDataGroupEvent(event));
                }
                catch (InvocationTargetException ex)
                {
                    ex.printStackTrace();
                }
                catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Group layout: [0] is the response name, [1] an Integer status, and [2] the payload for
         * replies that carry one. Events with fewer than 2 groups are ignored.
         */
        public void handleDataGroupEvent(GroupAddedEvent event)
        {
            if (event == null)
            {
                return;
            }
            Vector groups = event.GetAddedGroups();
            if ((groups == null) || (groups.size() < 2))
            {
                return;
            }

            String respons = groups.get(0).toString();
            int status = ( (Integer)groups.get(1)).intValue();

            SpotColorEditorLogUtil.logInfo(this.getClass().getName(), GOT_RESPONSE, new Object[] {respons, new Integer(status)});

            // Session replies are handled whatever their status. The start reply triggers
            // first-time init and then requests custom colors.
            if (respons.equals("StartSessionResponse"))
            {
                sessionStarted(true);
                repository.getCustomColorsRequest();
                return;
            }
            else if (respons.equals("EndSessionResponse"))
            {
                sessionStarted(false);
                return;
            }
            else if (groups.size() < 3)
            {
                // Every remaining reply needs a payload at index 2.
                return;
            }

            // This reply is checked before the status test, so its payload is used even when the
            // status is non-zero.
            if (respons.equals("GetAllSpotColorsResponse"))
            {
                // Adds the payload list to the repository, then refreshes the list and the current
                // tab and enables the fields.
                ArrayList list = (ArrayList)groups.get(2);
                repository.addCustomColorList(list);
                allColorRecieved();
            }
            else if (status != 0)
            {
                // For the add, modify and delete replies, a non-zero status is logged and the
                // reply dropped.
                SpotColorEditorLogUtil.logInfo(this.getClass().getName(), "Respnose has status error", new Object[0]);
                return;
            }
            else if (respons.equals("CustomSpotColorAddedResponse"))
            {
                Object[] colorArray = (Object[])groups.get(2);
                // Passes the Object[] payload so the repository updates its custom list.
                repository.addCustomColor(colorArray);
            }
            else if (respons.equals("CustomSpotColorModifiedResponse"))
            {
                Object[] colorArray = (Object[])groups.get(2);
                // filterClass goes along so the repository can apply the current tab's filter.
                repository.modifyCustomColor(colorArray, filterClass);
            }
            else if (respons.equals("CustomSpotColorDeletedResponse"))
            {
                // The payload's toString is the deleted color's name. The list selection is then
                // cleared and the shared selection set to null.
                repository.deleteCustomColor(groups.get(2).toString(),
                                             filterClass);
                colors_list.clearSelection();
                SpeditorDataBean.getInstance().setSelectedColor(null);
            }
        }
    }

    /**
     * Thin Swing action over openNewColorDialog, shared by the add button and the Alt+N binding.
     */
    private class OpenNewColorAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {

            openNewColorDialog();
        }
    }

    private class RemoveColorAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            removeColor();
        }
    }

    private class CloseColorAction extends AbstractAction
    {
        public CloseColorAction()
        {
            super();
            // NAME gives the close button its text, CLOSE_CAPTION.
            super.putValue(NAME, CLOSE_CAPTION);
        }

        public void actionPerformed(ActionEvent e)
        {
            onClose();
        }
    }

    private class SelectTabAction extends AbstractAction
    {
        /**
         * Maps the command's first character to a tab kind, then looks in mTabToIndexMap for the
         * visible position holding that kind. A kind whose tab is turned off has no entry, so
         * nothing happens. With only Gray and CMYK enabled, 'p' gives kind 3, found at position 2.
         */
        public void actionPerformed(ActionEvent e)
        {
            SJTTabbedPane STabbedPane = (SJTTabbedPane)e.getSource();
            String actionCommand = e.getActionCommand();
            char chr = actionCommand.charAt(0);
            int index = -1;
            switch (chr)
            {
             case SPOT_EDITOR_KEY_CHR:
                    index = SPOT_EDITOR_INDEX;
                    break;
                case PROTECT_RGB_KEY_CHR:
                    index = PROTECT_RGB_INDEX;
                    break;
                case PROTECT_GRAY_KEY_CHR:
                    index = PROTECT_GRAY_INDEX;
                    break;
                case PROTECT_CMYK_KEY_CHR:
                    index = PROTECT_CMYK_INDEX;
                    break;
            }
            // -1 means the character matched no tab shortcut.
            if(index != -1)
            {
           Iterator keys = mTabToIndexMap.keySet().iterator();
           while(keys.hasNext())
           {
               Integer  curKey = (Integer) keys.next();
               Integer curVal = (Integer) mTabToIndexMap.get(curKey);
               if((curVal  != null) && (curVal.intValue() == index))
               {
               STabbedPane.setSelectedIndex(curKey.intValue());
               return;
               }
           }
            }
        }
    }

}
