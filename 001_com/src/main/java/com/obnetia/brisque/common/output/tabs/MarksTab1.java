/*
 * Builds and runs a Swing tab for choosing print marks. A column of check boxes on the left holds
 * element-level and layout-sheet options, and a card panel on the right shows the settings of
 * whichever option row was clicked. Construction reads label lists and an optional single-panel
 * name from the ResourceManager. It places every component at fixed pixel positions and wires item
 * listeners that enable or disable each settings card as its check box changes. update moves data
 * between the controls and an IGetSetAttrribute store, keyed by the string constants below, but
 * only after the first activate call has filled the combo boxes from the BConnector.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.marks.BaseLocationChooser;
import com.obnetia.brisque.common.output.marks.CheckBoxList;
import com.obnetia.brisque.common.output.marks.MarkDataLogi;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.colorStripDataLogi;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BToggleButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class MarksTab1 extends AbstractOutputTab {
    // resources file attributes
    /**
     * Resource Name: "ElementLab.list", its value : Vector list of elements lables
     */
    public static final String LABELS_LIST = "ElementLab.list";
    /**
     * Resource Name: "MediaLab.list", its value : Vector list of layout lables
     */
    public static final String MEDIA_LIST = "MediaLab.list";

    /**
     * Corner names, spelled the same as the "Top left" default given to both color strip location
     * choosers.
     */
    public static final String TOP_LEFT = "Top left";
    public static final String TOP_RIGHT = "Top right";
    public static final String BOTTOM_LEFT = "Bottom left";
    public static final String BOTTOM_RIGHT = "Bottom right";

    // Resources/Constants
    public static final String LEFT = "Left";
    public static final String RIGHT = "Right";
    public static final String TOP = "Top";
    public static final String BOTTOM = "Bottom";
    /**
     * Client-property key on each location toggle button. Its value is one of LEFT, RIGHT, TOP or
     * BOTTOM, and it is the string stored under LAYOUT_LOCATION.
     */
    public static final String LOCATION = "location";
    /**
     * Panel names compared with singleTabName to limit the tab to the element group or the layout
     * group.
     */
    public static final String ELEMENT_CARDS = "Per Element";
    public static final String LAYOUT_CARDS = "Per Layout Sheet";

    // Icons
    private static final ImageIcon II_BCB_OFF = BAAUtils.loadImageIcon("images/BCheckBox.gif");
    private static final ImageIcon II_BCB_ON = BAAUtils.loadImageIcon("images/BCheckBox_select.gif");
    private static final ImageIcon II_LEFT = BAAUtils.loadImageIcon("images/output/label_left.gif");
    private static final ImageIcon II_RIGHT = BAAUtils.loadImageIcon("images/output/label_right.gif");
    private static final ImageIcon II_TOP = BAAUtils.loadImageIcon("images/output/label_top.gif");
    private static final ImageIcon II_BOTTOM = BAAUtils.loadImageIcon("images/output/label_bottom.gif");
    // Serever attributes
    public static final String ELEMENTS_CB = "element";
    public static final String ELEMENT_LABLE_CB = "elementLable";
    public static final String REGISTRATION_CB = "RegisterMark";
    public static final String GRAY_SCALE_CB = "Grayscale";
    public static final String CROP_MARK_CB = "CropMark";
    public static final String ELEM_MARK_SET_NAME = "elementMarkSet";
    public static final String ELEM_LABELS_LIST = "elementLab";
    /**
     * Both polarity keys are synced by update even when the positive and negative radio buttons
     * are not shown.
     */
    public static final String REGIS_POSITIVE = "registerMarks_positive";
    public static final String REGIS_NEGATIVE = "registerMarks_negative";
    public static final String CROP_BLEED_X_TF = "cropMark_bleedX";
    public static final String CROP_BLEED_Y_TF = "cropMark_bleedY";
    public static final String USER_LABLE_TF = "elementLab_userLab";
    public static final String ELEM_PRE_DEFINED_SETS = "setUsingPerElement";
    public static final String ELEM_USER_DEFINED_MARK = "markUsingPerElement";
    // layouts
    public static final String LAYOUT_CB = "layout";
    public static final String LAYOUT_LABLE_CB = "mediaLabCB";
    // Layout sheets
    public static final String LAYOUT_MARK_SET_NAME = "mediaMarkSet";
    /**
     * Key for the user label text field userLableTF; the suffix does not refer to a label
     * component.
     */
    public static final String USER_LABLE_LB = "mediaLab_userLab";
    public static final String LAYOUT_LOCATION = "mediaLab_location";
    public static final String LAY_OFFSET_W_UT = "mediaLab_offsetX";
    public static final String LAY_OFFSET_H_UT = "mediaLab_offsetY";
    public static final String MEDIA_LABLE_LIST = "mediaLab";
    public static final String MEDIA_SETS_LIST = "mediaSetList";
    public static final String LAY_PRE_DEFINED_SETS = "setUsingPerMedia";
    public static final String LAY_USER_DEFINED_MARK = "markUsingPerMedia";
    // color strip attributes
    //element
    public static final String COLOR_STRIP_LIST = "ColorStrip";
    /**
     * Color strip keys are read and written only in updateColorStrip, which runs only for the
     * color strip variant.
     */
    public static final String ELEMENT_COLOR_STRIP_COB = "elem_colorStripCOB";
    public static final String ELEMENT_COLOR_STRIP_CB = "elem_ColorStrip";
    public static final String ELEMENT_COLRS_LOCATION = "elem_ColorStrip_location";
    public static final String ELEMENT_COLRS_OFFSET_W_UF = "elem_ColorStrip_offsetX";
    public static final String ELEMENT_COLRS_OFFSET_H_UF = "elem_ColorStrip_offsetY";
    //layout
    public static final String LAYOUT_COLOR_STRIP_COB = "layout_colorStripCOB";
    public static final String LAYOUT_COLOR_STRIP_CB = "layout_ColorStrip";
    public static final String LAYOUT_COLRS_LOCATION = "layout_ColorStrip_location";
    public static final String LAYOUT_COLRS_OFFSET_W_UF = "layout_ColorStrip_offsetX";
    public static final String LAYOUT_COLRS_OFFSET_H_UF = "layout_ColorStrip_offsetY";

    public static final String LAYOUT_PLATE_ID = "PlateID";

    /**
     * Client-property key under which each row check box and row label stores its card index, from
     * 0 to 8.
     */
    private static final String ID = "id";
    /**
     * Pixel height of one option row; initApp uses it to compute subHeight.
     */
    private static final int ROW_HEIGHT = 20;
    private static final int MAX_ALLOW_LABELS = 8;
    /**
     * Selection background of a plain BList, used as the highlight color for the focused row in
     * the options panel.
     */
    private Color backGrColor = new BList().getSelectionBackground();
    JPanel optionsPanel = new JPanel();
    CardLayout cardLayout1 = new CardLayout();
    BCheckBox elementCB = new BCheckBox(); //check if mark their for elements
    BCheckBox elemLabelsCB = new BCheckBox();
    BCheckBox cropMarkCB = new BCheckBox();
    BCheckBox grayscaleCB = new BCheckBox();
    BCheckBox regisMarkCB = new BCheckBox();
    BCheckBox elemColorstrCB = new BCheckBox();

    BCheckBox layoutCB = new BCheckBox(); //check if mark their for layouts
    BCheckBox layLabelsCB = new BCheckBox();
    BCheckBox layColorstrCB = new BCheckBox();

    BLabel elementsLB = new BLabel();
    BLabel labelsLB = new BLabel();
    BLabel cropMarkLB = new BLabel();
    BLabel grayscaleLB = new BLabel();
    BLabel regisMarkLB = new BLabel();
    BLabel elemColorstrLB = new BLabel();

    BLabel layoutLB = new BLabel();
    BLabel layLabelsLB = new BLabel();
    BLabel layColorstrLB = new BLabel();

    /**
     * Holds the nine row check boxes followed by the nine row labels, each tagged with an ID.
     * focusLable walks this vector to recolor rows.
     */
    Vector optionComp = new Vector();
    JPanel cardsPanel = new JPanel();
    JPanel elementsPanel = new JPanel();
    JPanel labelsPanel = new JPanel();
    JPanel cropMarkPanel = new JPanel();
    JPanel grayScalePanel = new JPanel();
    JPanel regisMarkPanel = new JPanel();
    JPanel colorStrPanel = new JPanel();

    JPanel layoutPanel = new JPanel();
    JPanel layLabelsPanel = new JPanel();
    JPanel layColorStrPanel = new JPanel();
    BLabel elementMarkLabel = new BLabel();
    BHorizontalSeparator elementSeparator = new BHorizontalSeparator();
    BRadioButton elemUserRB = new BRadioButton();
    BRadioButton elemPredefRB = new BRadioButton();
    BComboBox elementSetCOB = new BComboBox();
    BLabel elementLabel = new BLabel();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    JScrollPane elemLabelScrollPane = new JScrollPane();
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BLabel cropMarkLAB = new BLabel();
    BLabel bleedLAB = new BLabel();
    BLabel grayscaLAB = new BLabel();
    BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
    BLabel regisLAB = new BLabel();
    BHorizontalSeparator bHorizontalSeparator4 = new BHorizontalSeparator();
    BRadioButton negativeRB = new BRadioButton();
    BRadioButton positiveRB = new BRadioButton();
    BLabel eleColrsLabel = new BLabel();
    BHorizontalSeparator bHorizontalSeparator5 = new BHorizontalSeparator();
    BLabel colrsLAB = new BLabel();
    BComboBox elemColrStrCOB = new BComboBox();
    BLabel off1LAB = new BLabel();

    BLabel elemOffsetIconH = new BLabel();
    BLabel elemOffsetIconW = new BLabel();

    BHorizontalSeparator laySeparator = new BHorizontalSeparator();
    BLabel layoutMarkLabel = new BLabel();
    BComboBox laySetCOB = new BComboBox();
    BRadioButton layUserRB = new BRadioButton();
    BRadioButton layPredefRB = new BRadioButton();
    BLabel laylabLable = new BLabel();
    BHorizontalSeparator bHorizontalSeparator6 = new BHorizontalSeparator();
    JLabel elemAxisIcon = new JLabel();
    JScrollPane layLabScrollPane = new JScrollPane();
    BLabel userLabLAB = new BLabel();
    BTextField userLableTF = new BTextField();
    BLabel layLocationLAB = new BLabel();
    BLabel off1LAB1 = new BLabel();
    JLabel offaxisIcon = new JLabel();
    BaseLocationChooser layColrStrLocation = new BaseLocationChooser();
    BLabel layColrsLabel = new BLabel();
    BHorizontalSeparator bHorizontalSeparator7 = new BHorizontalSeparator();
    BLabel colrsLAB1 = new BLabel();
    JLabel layAxisIcon = new JLabel();
    BLabel off2LAB = new BLabel();
    BComboBox layColrStrCOB = new BComboBox();

    /**
     * Location toggle buttons, created in initLocation, with index 0 to 3 for Left, Right, Top and
     * Bottom.
     */
    BToggleButton[] locationsBUT = new BToggleButton[4];
    ButtonGroup locationBG = new ButtonGroup();
    BaseLocationChooser elemColrStrLocation = new BaseLocationChooser();
    BDimension bleedBD = new BDimension();
    BDimension layOffsetBD = new BDimension();
    BDimension layColorsBD = new BDimension();
    private ButtonGroup elemDefineGroup = new ButtonGroup();
    private ButtonGroup layDefineGroup = new ButtonGroup();
    private ButtonGroup posANDneg = new ButtonGroup();
    private CheckBoxList elemLabelList;
    private CheckBoxList layLabelsList;
    private BConnector bConnector;
    private ResourceManager resourceMng;
    BLabel elcolrsLocationLab = new BLabel();
    BLabel laycolrsLocationLab = new BLabel();
    /**
     * Both flags are set once in initApp and read while building and syncing. Changing them after
     * construction does not add or remove controls.
     */
    private boolean isHasColorStrip;
    private boolean isHasRegisPosNeg;
    /**
     * Stays true until the first activate call with bActivate true. While it is set, update
     * returns without touching anything.
     */
    private boolean isInit = true;
    private boolean inActivate = false;
    /**
     * The single panel name from resources, or empty when no name or several names are configured.
     */
    private String singleTabName = "";
    /**
     * Vertical shift in pixels for the color strip and layout rows; see initApp for how it is
     * derived.
     */
    private int subHeight = 0;

    /**
     * Default variant: color strip controls are hidden and the positive/negative registration
     * choices are shown. An exception during setup is printed and not rethrown.
     */
    public MarksTab1(BConnector bConnector, ResourceManager resourceMng) {
        try {
            initApp(bConnector, resourceMng, false, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the caller decide whether the registration polarity radio buttons are shown; the color
     * strip controls stay hidden.
     */
    public MarksTab1(BConnector bConnector, ResourceManager resourceMng, boolean isHasRegisPosNeg) {
        try {
            initApp(bConnector, resourceMng, false, isHasRegisPosNeg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The variant is chosen by the parameter type alone. The call behaves like the four-argument
     * constructor with color strip on and registration polarity off.
     */
    public MarksTab1(BConnector bConnector, ResourceManager resourceMng, String hasColorStrip) {
        try {
            initApp(bConnector, resourceMng, true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gives full control over both optional control sets.
     */
    public MarksTab1(BConnector bConnector, ResourceManager resourceMng, boolean isHasColorStrip, boolean isHasRegisPosNeg) {
        try {
            initApp(bConnector, resourceMng, isHasColorStrip, isHasRegisPosNeg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The order of steps matters. Both CheckBoxLists must exist before jbInit, because the
     * listeners fired when jbInit selects the group boxes call setEnabled on them. The flags and
     * subHeight must be set before jbInit reads them. initCards must fill singleTabName before
     * jbInit passes it to setCards.
     */
    private void initApp(BConnector bConnector, ResourceManager resourceMng, boolean hasColorStrip, boolean isHasRegisPosNeg) throws Exception {
        this.resourceMng = resourceMng;
        this.bConnector = bConnector;
        initElementLabelsList(resourceMng.getList(LABELS_LIST));
        initLayoutLablesList(resourceMng.getList(MEDIA_LIST));
        this.isHasColorStrip = hasColorStrip;
        this.isHasRegisPosNeg = isHasRegisPosNeg;
        // subHeight is 0 with a color strip and ROW_HEIGHT (20) without one. Without a strip, the
        // Layout Sheets rows move up one row into the space the hidden element Color Strip row
        // would take: layoutCB goes from y 130 to y 110.
        int k = ((isHasColorStrip) ? 0 : 1);
        subHeight = ROW_HEIGHT * k;
        initCards();
        jbInit();
    }

    /**
     * Reads the configured panel names and keeps one only when the list holds exactly one name.
     * setCards later acts on it only if it equals ELEMENT_CARDS or LAYOUT_CARDS. A null list or
     * any other size leaves singleTabName empty, so both groups stay available.
     */
    private void initCards() {
        Vector cardVec = resourceMng.getList("Mark.panels");
        if ((cardVec != null) && (cardVec.size() == 1)) {
            singleTabName = (String) cardVec.elementAt(0);

            return;
        }
    }

//Component initialization
    void jbInit() throws Exception {
        // All panels use null layouts, so every component gets explicit bounds; moving or resizing
        // one means adjusting its neighbours by hand.
        this.setPreferredSize(new Dimension(487, 380));
        this.setLayout(null);
        this.setBackground(OutputDefinitions.DLGCOLOR);
        cardsPanel.setLayout(cardLayout1);
        colorStrPanel.setLayout(null);
        layColorStrPanel.setLayout(null);
        layLabelsPanel.setLayout(null);
        layoutPanel.setLayout(null);
        grayScalePanel.setLayout(null);
        cropMarkPanel.setLayout(null);
        labelsPanel.setLayout(null);
        elementsPanel.setLayout(null);
        optionsPanel.setLayout(null);
        // Each width and height field is passed to resourceMng.init with its attribute key, and
        // then the pair gets the dialog's dimension unit.
        int dlg_unit = AbstractOutputDlg.GetDimensionUnits();
        resourceMng.init(CROP_BLEED_X_TF, bleedBD.getWidthField());
        resourceMng.init(CROP_BLEED_Y_TF, bleedBD.getHeightField());
        bleedBD.setUnit(dlg_unit);
        resourceMng.init(LAY_OFFSET_W_UT, layOffsetBD.getWidthField());
        resourceMng.init(LAY_OFFSET_H_UT, layOffsetBD.getHeightField());
        layOffsetBD.setUnit(dlg_unit);
        resourceMng.init(LAYOUT_COLRS_OFFSET_W_UF, layColorsBD.getWidthField());
        resourceMng.init(LAYOUT_COLRS_OFFSET_H_UF, layColorsBD.getHeightField());
        layColorsBD.setUnit(dlg_unit);
        eleColrsLabel.setText("Element Color Strip");
        eleColrsLabel.setBounds(new Rectangle(13, 7, 97, 16));
        bHorizontalSeparator5.setBounds(new Rectangle(110, 13, 185, 4));
        colrsLAB.setText("Color Strip:");
        colrsLAB.setBounds(new Rectangle(39, 35, 60, 16));
        elemColrStrCOB.setBounds(new Rectangle(115, 34, 149, 20));
        elemColrStrLocation.setBounds(new Rectangle(114, 67, 59, 52));
        // Default corner for the element strip until updateColorStrip loads a stored location.
        elemColrStrLocation.setMarkLocation("Top left");
        off1LAB.setText("Offset:");
        off1LAB.setBounds(new Rectangle(37, 146, 38, 16));
        elemOffsetIconH.setBounds(new Rectangle(178, 144, 22, 16));
        elemOffsetIconH.setIcon(OutputDefinitions.II_VERTICAL);
        elemOffsetIconW.setBounds(new Rectangle(81, 144, 22, 16));
        elemOffsetIconW.setIcon(OutputDefinitions.II_HORIZONTAL);
        laySeparator.setBounds(new Rectangle(191, 11, 99, 7));
        layoutMarkLabel.setBounds(new Rectangle(13, 6, 180, 16));
        layoutMarkLabel.setText("Layout sheet Marks and Labels");
        laySetCOB.setBounds(new Rectangle(134, 53, 128, 20));
        layUserRB.setBounds(new Rectangle(13, 32, 94, 20));
        layUserRB.setText("User Defined");
        layUserRB.setSelected(true);
        layPredefRB.setBounds(new Rectangle(13, 52, 104, 20));
        // Only the predefined button has a listener. Because the two buttons share a ButtonGroup,
        // every switch between them changes this button's state and triggers the handler.
        layPredefRB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                layPredefRB_itemStateChanged();
            }
        });
        layPredefRB.setText("Predefined Set");
        laylabLable.setText("Layout Sheet Labels");
        laylabLable.setBounds(new Rectangle(13, 7, 104, 16));
        bHorizontalSeparator6.setBounds(new Rectangle(119, 15, 186, 3));
        elemAxisIcon.setIcon(OutputDefinitions.II_AXIS);
        elemAxisIcon.setBounds(new Rectangle(270, 142, 22, 17));
        layLabScrollPane.setBounds(new Rectangle(35, 36, 249, 178));
        layLabScrollPane.getViewport().setBackground(Color.white);
        userLabLAB.setText("User Label:");
        userLabLAB.setBounds(new Rectangle(36, 225, 57, 16));
        userLableTF.setBounds(new Rectangle(98, 224, 186, 20));
        layLocationLAB.setText("Location:");
        layLocationLAB.setBounds(new Rectangle(37, 259, 49, 16));
        // initLocation must run before the next four lines: it creates the toggle buttons, and
        // until then locationsBUT holds only nulls.
        initLocation();
        // The Left, Right, Top and Bottom buttons sit in one row, 51 pixels apart.
        locationsBUT[0].setBounds(new Rectangle(98, 255, 31, 28));
        locationsBUT[1].setBounds(new Rectangle(149, 255, 31, 28));
        locationsBUT[2].setBounds(new Rectangle(200, 255, 31, 28));
        locationsBUT[3].setBounds(new Rectangle(251, 255, 31, 28));
        layOffsetBD.setBounds(new Rectangle(98, 292, 140, 20));
        off1LAB1.setBounds(new Rectangle(35, 292, 38, 16));
        off1LAB1.setText("Offset:");
        offaxisIcon.setBounds(new Rectangle(242, 289, 22, 22));
        offaxisIcon.setIcon(OutputDefinitions.II_AXIS);
        layColrStrLocation.setBounds(new Rectangle(115, 69, 59, 52));
        layColrStrLocation.setMarkLocation("Top left");
        layColrsLabel.setBounds(new Rectangle(13, 8, 122, 16));
        layColrsLabel.setText("Layout Sheet Color Strip");
        bHorizontalSeparator7.setBounds(new Rectangle(147, 14, 148, 4));
        colrsLAB1.setBounds(new Rectangle(39, 36, 60, 16));
        colrsLAB1.setText("Color Strip:");
        layAxisIcon.setBounds(new Rectangle(230, 142, 22, 17));
        layAxisIcon.setIcon(OutputDefinitions.II_AXIS);
        off2LAB.setBounds(new Rectangle(41, 139, 38, 16));
        off2LAB.setText("Offset:");
        layColrStrCOB.setBounds(new Rectangle(115, 35, 149, 20));
        elcolrsLocationLab.setText("Location:");
        elcolrsLocationLab.setBounds(new Rectangle(41, 67, 55, 16));
        laycolrsLocationLab.setText("Location:");
        laycolrsLocationLab.setBounds(new Rectangle(40, 70, 59, 16));
        layColorsBD.setBounds(new Rectangle(90, 139, 130, 20));
        cardsPanel.setBounds(new Rectangle(170, 19, 311, 348));
        optionsPanel.setBounds(new Rectangle(16, 19, 152, 343));
        optionsPanel.setBackground(Color.white);
        optionsPanel.setBorder(BorderFactory.createEtchedBorder());
        // Option rows start at y 8, about 20 pixels apart. The two group headers use a 24-pixel
        // check box with a bold label at x 25. Sub-options use a 40-pixel check box with the label
        // at x 41.
        elementCB.setBounds(new Rectangle(1, 8, 24, 18));
        elementCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                elementCB_itemStateChanged(e);
            }
        });
        elementsLB.setText("  Elements");
        elementsLB.setBounds(new Rectangle(25, 8, 125, 18));
        elementsLB.setFont(BUI.getBoldFont());
        elemLabelsCB.setBounds(new Rectangle(1, 26, 40, 18));
        elemLabelsCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                elemLabelsCB_itemStateChanged();
            }
        });
        labelsLB.setText("  Labels");
        labelsLB.setBounds(new Rectangle(41, 26, 109, 18));
        cropMarkCB.setBounds(new Rectangle(1, 46, 40, 18));
        cropMarkCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                cropMarkCB_itemStateChanged();
            }
        });
        cropMarkLB.setText("  Crop Marks");
        cropMarkLB.setBounds(new Rectangle(41, 46, 109, 18));
        grayscaleCB.setBounds(new Rectangle(1, 66, 40, 18));
        grayscaleCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                grayscaleCB_itemStateChanged();
            }
        });
        grayscaleLB.setText("  GrayScale Strip");
        grayscaleLB.setBounds(new Rectangle(41, 66, 109, 18));
        regisMarkCB.setBounds(new Rectangle(1, 86, 40, 18));
        regisMarkCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                regisMarkCB_itemStateChanged();
            }
        });
        regisMarkLB.setText("  Registration Marks");
        regisMarkLB.setBounds(new Rectangle(41, 86, 109, 18));
        // Rows from here down subtract subHeight. Without a color strip this row lands at y 86,
        // beside the registration row. In that case it is never added to optionsPanel, so only the
        // layout rows visibly move up.
        elemColorstrCB.setBounds(new Rectangle(1, 106 - subHeight, 40, 18));
        elemColorstrCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                elemColorstrCB_itemStateChanged();
            }
        });
        elemColorstrLB.setText("  Color Strip");
        elemColorstrLB.setBounds(new Rectangle(41, 106 - subHeight, 109, 18));
        layoutCB.setBounds(new Rectangle(1, 130 - subHeight, 24, 18));
        layoutCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                layoutCB_itemStateChanged(e);
            }
        });
        layoutLB.setText("  Layout Sheets");
        layoutLB.setBounds(new Rectangle(25, 130 - subHeight, 125, 18));
        layoutLB.setFont(BUI.getBoldFont());
        layLabelsCB.setBounds(new Rectangle(1, 150 - subHeight, 40, 18));
        layLabelsCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                layLabelsCB_itemStateChanged();
            }
        });
        layLabelsLB.setText("  Labels");
        layLabelsLB.setBounds(new Rectangle(41, 150 - subHeight, 109, 18));
        layColorstrCB.setBounds(new Rectangle(1, 170 - subHeight, 40, 18));
        layColorstrCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                layColorstrCB_itemStateChanged();
            }
        });
        layColorstrLB.setText("  Color Strip");
        layColorstrLB.setBounds(new Rectangle(41, 170 - subHeight, 109, 18));
        elementMarkLabel.setText("Element Marks and Labels");
        elementMarkLabel.setBounds(new Rectangle(13, 8, 133, 16));
        elementSeparator.setBounds(new Rectangle(153, 14, 137, 5));
        elemUserRB.setText("User Defined");
        elemUserRB.setBounds(new Rectangle(24, 28, 94, 20));
        elemUserRB.setSelected(true);
        elemPredefRB.setText("Predefined Set");
        elemPredefRB.setBounds(new Rectangle(24, 48, 94, 20));
        elemPredefRB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                elemPredefRB_itemStateChanged();
            }
        });
        elementSetCOB.setBounds(new Rectangle(123, 50, 128, 20));
        elementLabel.setText("Element Labels:");
        elementLabel.setBounds(new Rectangle(13, 7, 79, 16));
        bHorizontalSeparator1.setBounds(new Rectangle(98, 15, 192, 5));
        elemLabelScrollPane.setBounds(new Rectangle(46, 36, 184, 192));
        elemLabelScrollPane.getViewport().setBackground(Color.white);
        bHorizontalSeparator2.setBounds(new Rectangle(85, 13, 184, 4));
        cropMarkLAB.setText("Crop Marks");
        cropMarkLAB.setBounds(new Rectangle(13, 7, 61, 16));
        bleedLAB.setText("Bleed:");
        bleedLAB.setBounds(new Rectangle(35, 31, 38, 16));
        bleedBD.setBounds(new Rectangle(80, 30, 130, 20));
        grayscaLAB.setText("Grayscale Strip");
        grayscaLAB.setBounds(new Rectangle(13, 7, 82, 16));
        bHorizontalSeparator3.setBounds(new Rectangle(97, 13, 193, 5));
        regisMarkPanel.setLayout(null);
        regisLAB.setText("Registration Marks");
        regisLAB.setBounds(new Rectangle(14, 7, 95, 16));
        bHorizontalSeparator4.setBounds(new Rectangle(115, 14, 176, 2));
        negativeRB.setText("Negative");
        negativeRB.setBounds(new Rectangle(31, 55, 103, 25));
        positiveRB.setText("Positive");
        positiveRB.setBounds(new Rectangle(30, 30, 103, 25));
        positiveRB.setSelected(true);

        // The ids 0 to 8 given to each check box and its label match the card names "0" to "8"
        // added to cardsPanel below. focusLable relies on this to show the right card and to
        // highlight both members of a row.
        initCheckBoxComp(elementCB, 0);
        initCheckBoxComp(elemLabelsCB, 1);
        initCheckBoxComp(cropMarkCB, 2);
        initCheckBoxComp(grayscaleCB, 3);
        initCheckBoxComp(regisMarkCB, 4);
        initCheckBoxComp(elemColorstrCB, 5);
        initCheckBoxComp(layoutCB, 6);
        initCheckBoxComp(layLabelsCB, 7);
        initCheckBoxComp(layColorstrCB, 8);

        initLabelComp(elementsLB, 0);
        initLabelComp(labelsLB, 1);
        initLabelComp(cropMarkLB, 2);
        initLabelComp(grayscaleLB, 3);
        initLabelComp(regisMarkLB, 4);
        initLabelComp(elemColorstrLB, 5);
        initLabelComp(layoutLB, 6);
        initLabelComp(layLabelsLB, 7);
        initLabelComp(layColorstrLB, 8);

        // Button Groups
        elemDefineGroup.add(elemPredefRB);
        elemDefineGroup.add(elemUserRB);

        // Each ButtonGroup keeps one button selected. Positive is the default polarity, and the
        // user-defined buttons are the default for both groups.
        posANDneg.add(negativeRB);
        posANDneg.add(positiveRB);

        layDefineGroup.add(layUserRB);
        layDefineGroup.add(layPredefRB);

        // The base rows and the registration row are always added. The color strip rows of both
        // groups are added only when isHasColorStrip is set, though their check boxes still exist
        // and are still toggled by the enable logic.
        optionsPanel.add(elementCB, null);
        optionsPanel.add(elemLabelsCB, null);
        optionsPanel.add(cropMarkCB, null);
        optionsPanel.add(grayscaleCB, null);
        optionsPanel.add(layoutCB, null);
        optionsPanel.add(layLabelsCB, null);

        optionsPanel.add(elementsLB, null);
        optionsPanel.add(labelsLB, null);
        optionsPanel.add(cropMarkLB, null);
        optionsPanel.add(grayscaleLB, null);
        optionsPanel.add(layoutLB, null);
        optionsPanel.add(layLabelsLB, null);

        optionsPanel.add(regisMarkCB, null);
        optionsPanel.add(regisMarkLB, null);
        if (isHasColorStrip) {
            optionsPanel.add(elemColorstrCB, null);
            optionsPanel.add(elemColorstrLB, null);
            optionsPanel.add(layColorstrCB, null);
            optionsPanel.add(layColorstrLB, null);
        }

        elementsPanel.add(elementMarkLabel, null);
        elementsPanel.add(elementSeparator, null);
        elementsPanel.add(elemUserRB, null);
        elementsPanel.add(elemPredefRB, null);
        elementsPanel.add(elementSetCOB, null);

        labelsPanel.add(bHorizontalSeparator1, null);
        labelsPanel.add(elementLabel, null);
        labelsPanel.add(elemLabelScrollPane, null);

        cropMarkPanel.add(bleedBD, null);
        cropMarkPanel.add(cropMarkLAB, null);
        cropMarkPanel.add(bHorizontalSeparator2, null);
        cropMarkPanel.add(bleedLAB, null);

        grayScalePanel.add(grayscaLAB, null);
        grayScalePanel.add(bHorizontalSeparator3, null);

        regisMarkPanel.add(regisLAB, null);
        regisMarkPanel.add(bHorizontalSeparator4, null);
        // Without polarity support the registration card shows only its title, and positiveRB
        // stays selected by default.
        if (isHasRegisPosNeg) {
            regisMarkPanel.add(positiveRB, null);
            regisMarkPanel.add(negativeRB, null);
        }

        // color strip panel
        colorStrPanel.add(elemColrStrLocation, null);
        colorStrPanel.add(eleColrsLabel, null);
        colorStrPanel.add(bHorizontalSeparator5, null);
        colorStrPanel.add(colrsLAB, null);
        colorStrPanel.add(elemColrStrCOB, null);
        colorStrPanel.add(elcolrsLocationLab, null);
        // layout panel
        layoutPanel.add(laySeparator, null);
        layoutPanel.add(layUserRB, null);
        layoutPanel.add(layPredefRB, null);
        layoutPanel.add(laySetCOB, null);
        layoutPanel.add(layoutMarkLabel, null);
        // layout labels panel
        layLabelsPanel.add(offaxisIcon, null);
        layLabelsPanel.add(userLabLAB, null);
        layLabelsPanel.add(userLableTF, null);
        layLabelsPanel.add(layLocationLAB, null);
        layLabelsPanel.add(off1LAB1, null);
        layLabelsPanel.add(layOffsetBD, null);
        layLabelsPanel.add(laylabLable, null);
        layLabelsPanel.add(bHorizontalSeparator6, null);
        layLabelsPanel.add(layLabScrollPane, null);
        // layout color strip panel
        layColorStrPanel.add(layColrsLabel, null);
        layColorStrPanel.add(laycolrsLocationLab, null);
        layColorStrPanel.add(layColorsBD, null);
        layColorStrPanel.add(layColrStrLocation, null);
        layColorStrPanel.add(layColrStrCOB, null);
        layColorStrPanel.add(bHorizontalSeparator7, null);
        layColorStrPanel.add(colrsLAB1, null);
        layColorStrPanel.add(off2LAB, null);
        layColorStrPanel.add(layAxisIcon, null);

        // add panels to cards
        cardsPanel.add(elementsPanel, "0");
        cardsPanel.add(labelsPanel, "1");
        cardsPanel.add(cropMarkPanel, "2");
        cardsPanel.add(grayScalePanel, "3");
        cardsPanel.add(regisMarkPanel, "4");
        cardsPanel.add(colorStrPanel, "5");
        cardsPanel.add(layoutPanel, "6");
        cardsPanel.add(layLabelsPanel, "7");
        cardsPanel.add(layColorStrPanel, "8");

        // Must run after all nine cards are added, because it recolors only the panels cardsPanel
        // holds at that moment.
        setBackGround4Cards();
        add(cardsPanel, null);
        add(optionsPanel, null);
        // Selecting the two group boxes fires their item listeners at once.
        // elementCB_itemStateChanged enables the element sub-options, since user-defined is
        // selected. elementItemStateChanged then disables every sub-card, because none of the sub
        // check boxes is checked yet. The layout group goes through the same steps.
        elementCB.setSelected(true);
        layoutCB.setSelected(true);
        // Gives the Elements row the selected-row look to match card "0", without going through
        // focusLable.
        elementCB.setBackground(backGrColor);
        elementsLB.setBackground(backGrColor);
        elementsLB.setForeground(Color.white);
        // With exactly one configured panel name this disables the other group; with an empty name
        // it has no effect.
        setCards(singleTabName);
    }

    /**
     * Styles a row check box with the custom on/off icons and a white background, tags it with its
     * card id, and appends it to optionComp so focusLable can recolor it.
     */
    private void initCheckBoxComp(JCheckBox jcb, int id) {
        jcb.setIcon(II_BCB_OFF);
        jcb.setOpaque(true);
        jcb.setSelectedIcon(II_BCB_ON);
        jcb.setBackground(Color.white);
        jcb.setHorizontalAlignment(SwingConstants.RIGHT);
        jcb.putClientProperty(ID, new Integer(id));
        optionComp.addElement(jcb);
    }

    /**
     * Makes the row label respond to presses: a press goes to Lable_mousePressed, which shows the
     * card named by this id and highlights the row.
     */
    private void initLabelComp(BLabel lab, int id) {
        lab.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                Lable_mousePressed(e);
            }
        });
        lab.putClientProperty(ID, new Integer(id));
        lab.setOpaque(true);
        lab.setBackground(Color.white);
        optionComp.addElement(lab);
    }

    /**
     * Creates the four location toggles for the layout label. Each carries its location string as
     * a client property, which updateLocation2UI matches and updateLocation2Server writes back.
     * The ButtonGroup keeps at most one selected. The default is Bottom with a color strip and Top
     * without.
     */
    private void initLocation() {
        for (int i = 0; i < locationsBUT.length; i++) {
            locationsBUT[i] = new BToggleButton();
            locationsBUT[i].setHorizontalAlignment(SwingConstants.CENTER);
            locationsBUT[i].setOpaque(true);
            locationBG.add(locationsBUT[i]);
            layLabelsPanel.add(locationsBUT[i], null);
        }
        locationsBUT[0].setIcon(II_LEFT);
        locationsBUT[0].putClientProperty(LOCATION, LEFT);
        locationsBUT[1].setIcon(II_RIGHT);
        locationsBUT[1].putClientProperty(LOCATION, RIGHT);
        locationsBUT[2].setIcon(II_TOP);
        locationsBUT[2].putClientProperty(LOCATION, TOP);
        locationsBUT[3].setIcon(II_BOTTOM);
        locationsBUT[3].putClientProperty(LOCATION, BOTTOM);

        if (isHasColorStrip) {
            locationsBUT[3].setSelected(true);
        } else {
            locationsBUT[2].setSelected(true);

        }
    }

    /**
     * Paints every card with the dialog color.
     */
    private void setBackGround4Cards() {
        int num = cardsPanel.getComponentCount();

        for (int i = 0; i < num; i++) {
            cardsPanel.getComponent(i).setBackground(OutputDefinitions.DLGCOLOR);
        }
    }

    /**
     * Copies every control to or from the attribute store, depending on dataToUI. It does nothing
     * until activate has run once with bActivate true, which is also when the combo boxes are
     * filled from the server.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {

        if (isInit) {
            return;
        }

        // The null check covers a list that was never created.
        if (elemLabelList != null) {
            UpdateUtil.update(elemLabelList, iGetSet, ELEM_LABELS_LIST, dataToUI);
        }

        UpdateUtil.update(elementCB, iGetSet, ELEMENTS_CB, dataToUI);
        UpdateUtil.update(elementSetCOB, iGetSet, ELEM_MARK_SET_NAME, dataToUI);
        UpdateUtil.update(elemUserRB, iGetSet, ELEM_USER_DEFINED_MARK, dataToUI);
        UpdateUtil.update(elemPredefRB, iGetSet, ELEM_PRE_DEFINED_SETS, dataToUI);
        UpdateUtil.update(bleedBD.getWidthField(), iGetSet, CROP_BLEED_X_TF, dataToUI);
        UpdateUtil.update(bleedBD.getHeightField(), iGetSet, CROP_BLEED_Y_TF, dataToUI);
        UpdateUtil.update(elemLabelsCB, iGetSet, ELEMENT_LABLE_CB, dataToUI);
        UpdateUtil.update(cropMarkCB, iGetSet, CROP_MARK_CB, dataToUI);
        UpdateUtil.update(regisMarkCB, iGetSet, REGISTRATION_CB, dataToUI);
        UpdateUtil.update(grayscaleCB, iGetSet, GRAY_SCALE_CB, dataToUI);
        UpdateUtil.update(positiveRB, iGetSet, REGIS_POSITIVE, dataToUI);
        UpdateUtil.update(negativeRB, iGetSet, REGIS_NEGATIVE, dataToUI);
        if (layLabelsList != null) {
            UpdateUtil.update(layLabelsList, iGetSet, MEDIA_LABLE_LIST, dataToUI);
        }

        UpdateUtil.update(layoutCB, iGetSet, LAYOUT_CB, dataToUI);
        UpdateUtil.update(laySetCOB, iGetSet, LAYOUT_MARK_SET_NAME, dataToUI);
        UpdateUtil.update(layLabelsCB, iGetSet, LAYOUT_LABLE_CB, dataToUI);
        UpdateUtil.update(userLableTF, iGetSet, USER_LABLE_LB, dataToUI);
        UpdateUtil.update(layPredefRB, iGetSet, LAY_PRE_DEFINED_SETS, dataToUI);
        UpdateUtil.update(layUserRB, iGetSet, LAY_USER_DEFINED_MARK, dataToUI);
        UpdateUtil.update(layOffsetBD.getWidthField(), iGetSet, LAY_OFFSET_W_UT, dataToUI);
        UpdateUtil.update(layOffsetBD.getHeightField(), iGetSet, LAY_OFFSET_H_UT, dataToUI);
        // The layout location is held by a group of toggle buttons rather than one control, so it
        // is synced through the search below.
        updateLayoutLocation(iGetSet, dataToUI);
        
        // Color strip attributes are read or written only in the color strip variant; otherwise
        // stored values for those keys are left as they are.
        if (isHasColorStrip) {
            updateColorStrip(iGetSet, dataToUI);
        }

        // Loading values sets the radio buttons and check boxes. Re-running the predefined
        // handlers afterwards recomputes which cards and sub-options are enabled. This happens
        // only for groups whose top box is both checked and enabled, so a group disabled by
        // setCards is left alone.
        if (dataToUI) {
            if (elementCB.isSelected() && elementCB.isEnabled()) {
                elemPredefRB_itemStateChanged();
            }
            if (layoutCB.isSelected() && layoutCB.isEnabled()) {
                layPredefRB_itemStateChanged();
            }
        }
        repaint();
    }

    /**
     * Syncs the color strip check boxes, combos and layout offset fields through UpdateUtil. The
     * two strip locations are then moved by hand as strings, read from the choosers with
     * getMarkLocation and written with setMarkLocation.
     */
    public void updateColorStrip(IGetSetAttrribute iGetSet, boolean dataToUI) {
        UpdateUtil.update(elemColorstrCB, iGetSet, ELEMENT_COLOR_STRIP_CB, dataToUI);
        UpdateUtil.update(elemColrStrCOB, iGetSet, ELEMENT_COLOR_STRIP_COB, dataToUI);
        UpdateUtil.update(layColorstrCB, iGetSet, LAYOUT_COLOR_STRIP_CB, dataToUI);
        UpdateUtil.update(layColrStrCOB, iGetSet, LAYOUT_COLOR_STRIP_COB, dataToUI);
        UpdateUtil.update(layColorsBD.getWidthField(), iGetSet, LAYOUT_COLRS_OFFSET_W_UF, dataToUI);
        UpdateUtil.update(layColorsBD.getHeightField(), iGetSet, LAYOUT_COLRS_OFFSET_H_UF, dataToUI);

        if (dataToUI) {
            elemColrStrLocation.setMarkLocation(iGetSet.getAttribute(ELEMENT_COLRS_LOCATION));
            layColrStrLocation.setMarkLocation(iGetSet.getAttribute(LAYOUT_COLRS_LOCATION));
        } else {
            iGetSet.setAttribute(ELEMENT_COLRS_LOCATION, elemColrStrLocation.getMarkLocation());
            iGetSet.setAttribute(LAYOUT_COLRS_LOCATION, layColrStrLocation.getMarkLocation());            
        }
    }

    /**
     * Picks the direction: store to toggles, or selected toggle to store.
     */
    private void updateLayoutLocation(IGetSetAttrribute iGetSet, boolean dataToUI) {
        if (dataToUI) {
            updateLocation2UI(iGetSet);
        } else {
            updateLocation2Server(iGetSet);
        }
    }

    /**
     * Selects the toggle whose LOCATION property equals the stored value; the ButtonGroup then
     * deselects the others. A null or unknown value matches nothing and keeps the current
     * selection.
     */
    private void updateLocation2UI(IGetSetAttrribute iGetSet) {
        String location = iGetSet.getAttribute(LAYOUT_LOCATION);
        for (int i = 0; i < locationsBUT.length; i++) {
            if (locationsBUT[i].getClientProperty(LOCATION).equals(location)) {
                locationsBUT[i].setSelected(true);

                break;
            }
        }
    }

    /**
     * Writes the location string of the selected toggle. If no toggle is selected, the attribute
     * is not written.
     */
    private void updateLocation2Server(IGetSetAttrribute iGetSet) {
        for (int i = 0; i < locationsBUT.length; i++) {
            if (locationsBUT[i].isSelected()) {
                iGetSet.setAttribute(LAYOUT_LOCATION,
                        (String) locationsBUT[i].getClientProperty(LOCATION));

                break;
            }
        }
    }

    /**
     * this method is called before open tab, and before close tab
     */
    public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) {
        // On every close, the layout label list and its check box are saved to the store, even
        // while update's isInit guard is still set.
        if ((!bActivate) && (layLabelsList != null)) {
            UpdateUtil.update(layLabelsList, iGetSet, MEDIA_LABLE_LIST, false);
            UpdateUtil.update(layLabelsCB, iGetSet, LAYOUT_LABLE_CB, false);
        }

        // Everything below runs only once, on the first opening: isInit is cleared, the combo
        // boxes are filled from the server, and the controls are loaded. Later openings return
        // here without reloading.
        if (!(bActivate && isInit)) {
            return;
        }
        isInit = false;
        // inActivate is true while the server is queried, and validateTab reports false during
        // that window.
        inActivate = true;
        updateDataFromServer();
        inActivate = false;
        update(iGetSet, true);
    }

    /**
     * Reports the tab as invalid only while activate is fetching server data; no field values are
     * checked here.
     */
    public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode node) {

        if (inActivate) {
            return false;
        }

        return true;
    }

    /**
     * Builds a new CheckBoxList over the given element label names and shows it in its scroll
     * pane. initApp calls it before the layout is built.
     */
    public void initElementLabelsList(Vector list) {
        elemLabelList = new CheckBoxList(list);
        elemLabelScrollPane.getViewport().add(elemLabelList, null);
    }

    /**
     * Layout-sheet counterpart of initElementLabelsList, placed in the layout label scroll pane.
     */
    public void initLayoutLablesList(Vector list) {
        layLabelsList = new CheckBoxList(list);
        layLabScrollPane.getViewport().add(layLabelsList, null);
    }

    /**
     * Fetches the color strip names once and shares the array between the element and layout
     * combos. updateMediaAndPageNames runs before either name list is requested. A group's combos
     * are filled unless singleTabName limits the tab to the other group: ELEMENT_CARDS skips the
     * layout combos, and LAYOUT_CARDS skips the element ones.
     */
    private void updateDataFromServer() { // implement comboBox
        String[] colorsList = null;

        if (isHasColorStrip) {
            colorsList = new colorStripDataLogi(bConnector).getColorStrips();
        }

        // sheets list
        MarkDataLogi markdata = new MarkDataLogi(bConnector);
        markdata.updateMediaAndPageNames();
        if (singleTabName.compareTo(ELEMENT_CARDS) != 0) {
            String[] mediaSetNames = markdata.getMediaSetNames(false);
            initComboBox(laySetCOB, mediaSetNames);
            if (isHasColorStrip) {
                initComboBox(layColrStrCOB, colorsList);
            }
        }
        // element list
        if (singleTabName.compareTo(LAYOUT_CARDS) != 0) {
            String[] pageSetNames = markdata.getPageSetNames(false);
            initComboBox(elementSetCOB, pageSetNames);
            if (isHasColorStrip) {
                initComboBox(elemColrStrCOB, colorsList);
            }
        }
    }

    /**
     * An empty array adds a single "None" item and returns. Otherwise the combo is cleared and
     * filled in array order. A null array throws a NullPointerException at list.length, so callers
     * pass null only where this is not reached.
     */
    public void initComboBox(BComboBox bcb, String[] list) { // implement comboBox
        if (list.length == 0) {
            bcb.addItem("None");

            return;
        }

        bcb.removeAllItems();
        for (int i = 0; i < list.length; i++) { // implement comboBox
            bcb.addItem(list[i]);
        }
    }

    //////////////////////// CARDS ///////////////////////////
    void Lable_mousePressed(MouseEvent e) {
        // The source is always a label given this listener in initLabelComp, so it carries an ID
        // property.
        JComponent comp = (JComponent) e.getSource();
        focusLable(comp);
    }

    /**
     * Highlights the row whose id matches comp's id. The check box and the label of a row share
     * that id, so both get the selection color, while all other rows turn white. The card named by
     * the id is then shown. Example: pressing cropMarkLB (id 2) colors cropMarkCB and cropMarkLB
     * and shows cropMarkPanel.
     */
    private void focusLable(JComponent comp) {
        Integer num = (Integer) comp.getClientProperty(ID);
        Integer currNum;

        for (int i = 0; i < optionComp.size(); i++) {
            comp = (JComponent) optionComp.elementAt(i);
            currNum = (Integer) comp.getClientProperty(ID);
            if (num.equals(currNum)) {
                comp.setBackground(backGrColor);
                comp.setForeground(Color.white);
            } else {
                comp.setBackground(Color.white);
                comp.setForeground(Color.black);
            }
        }
        cardLayout1.show(cardsPanel, String.valueOf(num));
    }

    /**
     * Enables or disables the element group: the radio buttons and set combo in elementsPanel,
     * then the five sub check boxes, their labels and their cards.
     */
    private void setEnabledElements(boolean isEnable) {

        setEnablePanel(elementsPanel, isEnable);
        // When enabling while a predefined set is chosen, the sub-options stay disabled, as
        // elemPredefRB_itemStateChanged left them.
        if (isEnable && elemPredefRB.isSelected()) {
            return;
        }

        elemLabelsCB.setEnabled(isEnable);
        cropMarkCB.setEnabled(isEnable);
        grayscaleCB.setEnabled(isEnable);
        regisMarkCB.setEnabled(isEnable);
        elemColorstrCB.setEnabled(isEnable);

        labelsLB.setEnabled(isEnable);
        cropMarkLB.setEnabled(isEnable);
        grayscaleLB.setEnabled(isEnable);
        regisMarkLB.setEnabled(isEnable);
        elemColorstrLB.setEnabled(isEnable);

        // Enabling re-applies each sub check box so every card follows its own box. Disabling
        // turns off all five sub-cards and the label list directly.
        if (isEnable) {
            elementItemStateChanged();
        } else {
            setEnablePanel(labelsPanel, isEnable);
            setEnablePanel(cropMarkPanel, isEnable);
            setEnablePanel(grayScalePanel, isEnable);
            setEnablePanel(regisMarkPanel, isEnable);
            setEnablePanel(colorStrPanel, isEnable);
            elemLabelList.setEnabled(isEnable);
        }
    }

    /**
     * Setting these boxes fires their listeners, so clearing them also disables the matching
     * cards.
     */
    private void setSelectedElements(boolean isSelect) {
        elemLabelsCB.setSelected(isSelect);
        cropMarkCB.setSelected(isSelect);
        grayscaleCB.setSelected(isSelect);
        regisMarkCB.setSelected(isSelect);
        elemColorstrCB.setSelected(isSelect);
    }

    /**
     * Layout counterpart of setEnabledElements, covering the labels and color strip rows. The same
     * early return applies when a predefined set is chosen.
     */
    private void setEnabledLayout(boolean isEnable) {
        setEnablePanel(layoutPanel, isEnable);
        if (isEnable && layPredefRB.isSelected()) {
            return;
        }

        layLabelsCB.setEnabled(isEnable);
        layColorstrCB.setEnabled(isEnable);

        layLabelsLB.setEnabled(isEnable);
        layColorstrLB.setEnabled(isEnable);

        if (isEnable) {
            layoutItemStateChanged();
        } else {
            setEnablePanel(layLabelsPanel, isEnable);
            setEnablePanel(layColorStrPanel, isEnable);
            layLabelsList.setEnabled(isEnable);
        }
    }

    /**
     * Clearing these boxes fires their listeners, which disable the layout label and color strip
     * cards.
     */
    private void setSelectedLayouts(boolean isSelect) {
        layLabelsCB.setSelected(isSelect);
        layColorstrCB.setSelected(isSelect);
    }

    // limits the tab to a single card group when only one is configured
    public void setCards(String cardName) {
        // Any other name, including the empty default, leaves both groups as they are.
        if ((cardName.compareTo(ELEMENT_CARDS) != 0) && (cardName.compareTo(LAYOUT_CARDS) != 0)) {
            return;
        }

        // ELEMENT_CARDS disables and clears the layout group and shows the Elements card.
        // LAYOUT_CARDS does the reverse and shows the Layout Sheets card.
        if (cardName.equals(ELEMENT_CARDS)) {
            layoutCB.setEnabled(false);
            layoutLB.setEnabled(false);
            setEnabledLayout(false);
            setSelectedLayouts(false);
            focusLable(elementsLB);
        } else {
            elementCB.setEnabled(false);
            elementsLB.setEnabled(false);
            setEnabledElements(false);
            setSelectedElements(false);
            focusLable(layoutLB);
        }
    }

    /**
     * Re-enables both group headers and, for each group whose box is checked, re-applies its
     * enable rules. Sub-selections cleared by setCards are not restored. Ends with the Elements
     * card shown.
     */
    public void refreshCards() {
        layoutCB.setEnabled(true);
        layoutLB.setEnabled(true);
        if (layoutCB.isSelected()) {
            setEnabledLayout(true);
        }

        elementCB.setEnabled(true);
        elementsLB.setEnabled(true);
        if (elementCB.isSelected()) {
            setEnabledElements(true);
        }

        focusLable(elementsLB);
    }

    // general method
    private void setEnablePanel(JPanel pan, boolean isEnable) {
        // Only direct children are changed. Swing's setEnabled does not cascade, so a CheckBoxList
        // inside a scroll pane viewport is unaffected, and callers enable the lists separately.
        int num = pan.getComponentCount();

        for (int i = 0; i < num; i++) {
            pan.getComponent(i).setEnabled(isEnable);
        }
    }

    // region of Element
    void elementCB_itemStateChanged(ItemEvent e) {
        // Unchecking the Elements box disables the group and also clears all five sub check boxes,
        // so they read as unselected in update and getSummaryData.
        boolean isEnable = elementCB.isSelected();

        setEnabledElements(isEnable);
        if (!isEnable) {
            setSelectedElements(false);
        }
    }

    // Layout
    void layoutCB_itemStateChanged(ItemEvent e) {
        // Unchecking the Layout Sheets box disables the group and clears its labels and color
        // strip boxes.
        boolean isEnable = layoutCB.isSelected();

        setEnabledLayout(isEnable);
        if (!isEnable) {
            setSelectedLayouts(false);
        }
    }

    void elemPredefRB_itemStateChanged() {

        // Runs on both selection and deselection of the predefined button. When predefined is
        // chosen, the sub-options are disabled and cleared and only the set combo can be used.
        // When user-defined is chosen, the sub-options are enabled and each card follows its own
        // box. setEnabledElements(false) also disables elementsPanel, so the next line re-enables
        // it to keep both radio buttons reachable.
        boolean isChecked = elemPredefRB.isSelected();

        setEnabledElements(!isChecked);
        setEnablePanel(elementsPanel, true);
        if (isChecked) {
            setSelectedElements(false);
        }

        elementSetCOB.setEnabled(isChecked);
    }

    void layPredefRB_itemStateChanged() {
        // Layout counterpart of elemPredefRB_itemStateChanged, using laySetCOB and layoutPanel.
        boolean isChecked = layPredefRB.isSelected();

        setEnabledLayout(!isChecked);
        setEnablePanel(layoutPanel, true);
        if (isChecked) {
            setSelectedLayouts(false);
        }

        laySetCOB.setEnabled(isChecked);
    }

    /**
     * Re-applies each element sub check box to its card; used after the group is re-enabled.
     */
    private void elementItemStateChanged() {
        elemLabelsCB_itemStateChanged();
        cropMarkCB_itemStateChanged();
        grayscaleCB_itemStateChanged();
        regisMarkCB_itemStateChanged();
        elemColorstrCB_itemStateChanged();
    }

    void elemLabelsCB_itemStateChanged() {
        boolean isChecked = elemLabelsCB.isSelected();

        // The label list sits inside a scroll pane viewport, so it is enabled directly as well as
        // through the panel's children.
        setEnablePanel(labelsPanel, isChecked);
        elemLabelList.setEnabled(isChecked);
    }

    void cropMarkCB_itemStateChanged() {
        boolean isChecked = cropMarkCB.isSelected();

        // Each of the handlers below ties one card's enabled state to its row's check box.
        setEnablePanel(cropMarkPanel, isChecked);
    }

    void grayscaleCB_itemStateChanged() {
        boolean isChecked = grayscaleCB.isSelected();

        setEnablePanel(grayScalePanel, isChecked);
    }

    void regisMarkCB_itemStateChanged() {
        boolean isChecked = regisMarkCB.isSelected();

        setEnablePanel(regisMarkPanel, isChecked);
    }

    void elemColorstrCB_itemStateChanged() {
        boolean isChecked = elemColorstrCB.isSelected();

        setEnablePanel(colorStrPanel, isChecked);
    }

    private void layoutItemStateChanged() {
        // Re-applies the two layout sub check boxes to their cards.
        layLabelsCB_itemStateChanged();
        layColorstrCB_itemStateChanged();
    }

    void layLabelsCB_itemStateChanged() {
        boolean isChecked = layLabelsCB.isSelected();

        // As with the element list, the layout label list is enabled directly because it sits
        // inside the scroll pane.
        setEnablePanel(layLabelsPanel, isChecked);
        layLabelsList.setEnabled(isChecked);
    }

    void layColorstrCB_itemStateChanged() {
        boolean isChecked = layColorstrCB.isSelected();

        setEnablePanel(layColorStrPanel, isChecked);
    }
    /**
     * Builds display rows as String arrays: a one-item "Marks" header, the element rows, an empty
     * two-item separator, then the layout rows. A predefined choice gives one row with the
     * selected set name. Otherwise each selected label gives a row, the first with a caption and
     * the rest with an empty caption, followed by the color strip row when strips are supported
     * and checked. Crop, grayscale and registration choices are not listed.
     */
    public Vector getSummaryData() {
        Vector vec = new Vector();
        String[] list;

        vec.addElement(new String[] {"Marks"});
        if (elementCB.isSelected()) {
            if (elemPredefRB.isSelected()) {
                vec.addElement(new String[] {"Predefined Element Set:", (String) elementSetCOB.getSelectedItem()});
            } else {
                if (elemLabelsCB.isSelected()) {
                    // Example: user-defined elements with labels A and B checked give {"Selected
                    // Element List:", "A"} and {"", "B"}. An empty selection adds no rows.
                    list = elemLabelList.getSelectedList();
                    if (list.length > 0) {
                        vec.addElement(new String[] {"Selected Element List:", list[0]});
                    }
                    for (int i = 1; i < list.length; i++) {
                        vec.addElement(new String[] {"", list[i]});
                    }
                }

                if (isHasColorStrip) {
                    if (elemColorstrCB.isSelected()) {
                        vec.addElement(new String[] {"Element Color Strip:", (String) elemColrStrCOB.getSelectedItem()});
                    } 
                }
            }
        }

        // The separator row is added even when neither group is selected.
        vec.addElement(new String[] {"", ""});

        if (layoutCB.isSelected()) {
            if (layPredefRB.isSelected()) {
                vec.addElement(new String[] {"Predefined Layout Set:", (String) laySetCOB.getSelectedItem()});
            } else {
                if (layLabelsCB.isSelected()) {
                    list = layLabelsList.getSelectedList();
                    if (list.length > 0) {
                        vec.addElement(new String[] {"Selected Layout List:", list[0]});
                    }
                    for (int i = 1; i < list.length; i++) {
                        vec.addElement(new String[] {"", list[i]});
                    }
                }

                if (isHasColorStrip) {
                    if (layColorstrCB.isSelected()) {
                        vec.addElement(new String[] {"Layout Color Strip:", (String) layColrStrCOB.getSelectedItem()});
                    } 
                }
            }
        }
        return vec;
    }
}
