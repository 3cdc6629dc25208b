/*
 * Builds a Swing panel for PostScript output options and moves them to and from an IDataGroup. The
 * panel has four combo boxes, one check box, and two radio button pairs for orientation and color.
 * The constructor first loads one value map per parameter name, where each map takes a symbolic
 * key to a stored value. It then creates the controls through a factory named in the Properties
 * and stacks them in order into one vertical panel. setData reads parameters by name and selects
 * the matching controls, while getData builds a fresh group from the current selections. A combo
 * index counts only the symbolic keys its map contains, so initComboBox, setComboBoxValue and
 * getComboBoxValue must all skip unmapped keys in the same way.
 */
package com.obnetia.spire.jobprogrammingapp.dex;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.spire.javabase.AbstractUIComponentFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.resourcesparserutils.JTWidgetsValues;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PostScriptPanel extends JPanel {

    /**
     * getData creates its output group under this name.
     */
    protected static final String GROUP_NAME = "DexCommonParams";

    /**
     * Each option block holds several keys: a label resource key, display resource keys, the
     * parameter name, and the default symbolic key. The parameter name is used both to fetch the
     * value map and to name the data parameter. The display array and the W_ array are read by the
     * same index i in initComboBox, so they must keep the same length and order.
     */
    protected static final String PS_FORMAT_LABEL_KEY = "PostScript_format_";
    protected static final String[] PS_FORMAT_KEYS = { "Optimize_for_speed", "Optimize_for_portability_ADSC", "Encapsulated_PS_EPS" };
    protected static final String W_PS_FORMAT_KEY = "PSFormat";
    protected static final String[] W_PS_FORMAT_KEYS = { "OPTIMIZE_FOR_SPEED", "OPTIMIZE_FOR_PORTABILITY", "OPTIMIZE_FOR_EPS" };
    protected static final String W_PS_FORMAT_DEF_KEY = "OPTIMIZE_FOR_SPEED";

    protected static final String PS_LEVEL_LABEL_KEY = "PS_language_level_";
    protected static final String[] PS_LEVEL_KEYS = { "2", "3" };
    protected static final String W_PS_LEVEL_KEY = "PSLangLevel";
    protected static final String[] W_PS_LEVEL_KEYS = { "PS_LANG_LEVEL_2", "PS_LANG_LEVEL_3" };
    protected static final String W_PS_LEVEL_DEF_KEY = "PS_LANG_LEVEL_3";

    protected static final String PS_SEND_TTF_LABEL_KEY = "Send_TrueType_fonts_as_";
    protected static final String[] PS_SEND_TTF_KEYS = { "Automatic", "Outlines", "Bitmaps", "Native_TrueType" };
    protected static final String W_PS_SEND_TTF_KEY = "TTFDownloadOption";
    protected static final String[] W_PS_SEND_TTF_KEYS = { "TT_FONTS_AUTOMATIC", "TT_FONTS_OUTLINES", "TT_FONTS_BITMAPS", "TT_FONTS_NATIVE_TT" };
    protected static final String W_PS_SEND_TTF_DEF_KEY = "TT_FONTS_AUTOMATIC";

    protected static final String PS_TTF_SET_LABEL_KEY = "TrueType_fonts_settings_";
    protected static final String[] PS_TTF_SET_KEYS = { "Substitute_with_device_fonts", "Download_as_soft_font" };
    protected static final String W_PS_TTF_SET_KEY = "TTFOption";
    protected static final String[] W_PS_TTF_SET_KEYS = { "TT_OPTION_SUBSTITUTE", "TT_OPTION_SOFT_FONT" };
    protected static final String W_PS_TTF_SET_DEF_KEY = "TT_OPTION_SUBSTITUTE";

    /**
     * The check box has no display array. Being checked corresponds to index 1 of the W_ keys and
     * being unchecked to index 0.
     */
    protected static final String PS_PRINT_ERROR_INFO_KEY = "Print_PS_error_information";
    protected static final String W_PS_PRINT_ERROR_INFO_KEY = "PSErrInfo";
    protected static final String[] W_PS_PRINT_ERROR_INFO_KEYS = { "PSERR_INFO_OFF", "PSERR_INFO_ON" };
    protected static final String W_PS_PRINT_ERROR_INFO_DEF_KEY = "PSERR_INFO_ON";

    /**
     * For the two radio pairs, index 0 is the first button and index 1 the second. getData looks
     * up these same W_ keys as literal strings.
     */
    protected static final String PS_ORIENTATION_LABEL_KEY = "Orientation";
    protected static final String[] PS_ORIENTATION_KEYS = { "Portrait", "Landscape" };
    protected static final String W_PS_ORIENTATION_KEY = "dmOrientation";
    protected static final String[] W_PS_ORIENTATION_KEYS = { "ORIENT_PORTRAIT", "ORIENT_LANDSCAPE" };
    protected static final String W_PS_ORIENTATION_DEF_KEY = "ORIENT_PORTRAIT";

    protected static final String PS_OUTPUT_COLOR_LABEL_KEY = "Output_color";
    protected static final String[] PS_OUTPUT_COLOR_KEYS = { "Grayscale", "Color" };
    protected static final String W_PS_OUTPUT_COLOR_KEY = "dmColor";
    protected static final String[] W_PS_OUTPUT_COLOR_KEYS = { "COLOR_MODE_MONOCHROME", "COLOR_MODE_COLOR" };
    protected static final String W_PS_OUTPUT_COLOR_DEF_KEY = "COLOR_MODE_COLOR";


    protected JLabel psFormatLabel;
    protected JLabel psLevelLabel;
    protected JLabel psSendTTFLabel;
    protected JLabel psTTFSetLabel;
    protected JComboBox psFormatComboBox;
    protected JComboBox psLevelComboBox;
    protected JComboBox psSendTTFComboBox;
    protected JComboBox psTTFSetComboBox;
    protected JCheckBox psPrintErrorInfoCheckBox;
    protected JRadioButton portraitRadioButton;
    protected JRadioButton landscapeRadioButton;
    protected JRadioButton grayRadioButton;
    protected JRadioButton colorRadioButton;
    protected ButtonGroup orientationButtonGroup;
    protected ButtonGroup colorButtonGroup;

    /**
     * This is the vertical box that every row and section title is appended to, so the order of
     * the init and addSectionTitle calls in the constructor is the on-screen order.
     */
    protected JPanel panel;

    /**
     * The bundle is loaded at construction for the default locale, and getString reads every
     * visible label from it.
     */
    protected ResourceBundle r = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.dex.lang.PostScriptPanelRes", Locale.getDefault());

    /**
     * A null from one of these maps for a symbolic key means that choice is left out of its combo
     * box and never matches a stored value.
     */
    protected Hashtable wFormat;
    protected Hashtable wLevel;
    protected Hashtable wSendTTF;
    protected Hashtable wTTFSet;
    protected Hashtable wPrintErrInfo;
    protected Hashtable wOrientation;
    protected Hashtable wColorMode;

    protected AbstractUIComponentFactory uicf;
    protected String comboBoxLabelPosition;
    /**
     * In left-label mode this is the fixed combo width; otherwise it is only the preferred width.
     */
    protected int comboBoxWidth;

    /**
     * The value maps are loaded before the controls are created because initComboBox reads them.
     * The factory must exist before any control is made, and the panel must exist before any row
     * is added.
     */
    public PostScriptPanel(Properties p) {
        JTWidgetsValues jtWidgetsValues = new JTWidgetsValues();
        ResourcesParser.loadWidgetsValues(jtWidgetsValues);
        wFormat = jtWidgetsValues.getDEXWidgetsValues(W_PS_FORMAT_KEY);
        wLevel = jtWidgetsValues.getDEXWidgetsValues(W_PS_LEVEL_KEY);
        wSendTTF = jtWidgetsValues.getDEXWidgetsValues(W_PS_SEND_TTF_KEY);
        wTTFSet = jtWidgetsValues.getDEXWidgetsValues(W_PS_TTF_SET_KEY);
        wPrintErrInfo = jtWidgetsValues.getDEXWidgetsValues(W_PS_PRINT_ERROR_INFO_KEY);
        wOrientation = jtWidgetsValues.getDEXWidgetsValues(W_PS_ORIENTATION_KEY);
        wColorMode = jtWidgetsValues.getDEXWidgetsValues(W_PS_OUTPUT_COLOR_KEY);

        comboBoxLabelPosition = p.getProperty("combobox_label_position", "top");
        // 250 is passed to BUtils.stringToInt as the fallback width.
        comboBoxWidth = BUtils.stringToInt(p.getProperty("combobox_width"), 250);
        String uiCompFactoryName = p.getProperty("ui_comp_factory", "com.obnetia.spire.common.ui.beans.SUIComponentFactory");
        // The factory class named by the property is created reflectively and cast, so a class of
        // another type makes the constructor throw.
        uicf = (AbstractUIComponentFactory) BUtils.newInstance(uiCompFactoryName);

        psFormatLabel = uicf.createLabel();
        psLevelLabel = uicf.createLabel();
        psSendTTFLabel = uicf.createLabel();
        psTTFSetLabel = uicf.createLabel();

        psFormatComboBox = uicf.createComboBox();
        psLevelComboBox = uicf.createComboBox();
        psSendTTFComboBox = uicf.createComboBox();
        psTTFSetComboBox = uicf.createComboBox();

        psPrintErrorInfoCheckBox = uicf.createCheckBox();

        portraitRadioButton = uicf.createRadioButton();
        landscapeRadioButton = uicf.createRadioButton();
        // Grouping makes the two buttons exclusive. Portrait is preselected so that one button is
        // on before setData runs.
        orientationButtonGroup = new ButtonGroup();
        orientationButtonGroup.add(portraitRadioButton);
        orientationButtonGroup.add(landscapeRadioButton);
        portraitRadioButton.setSelected(true);

        grayRadioButton = uicf.createRadioButton();
        colorRadioButton = uicf.createRadioButton();
        colorButtonGroup = new ButtonGroup();
        colorButtonGroup.add(grayRadioButton);
        colorButtonGroup.add(colorRadioButton);
        colorRadioButton.setSelected(true);


        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setOpaque(false);

        // The row panels are kept here so that setMaxWidth can size them when the labels sit on
        // the left.
        JPanel[] ppp = new JPanel[4];
        ppp[0] = initComboBox(psFormatLabel, PS_FORMAT_LABEL_KEY, psFormatComboBox, PS_FORMAT_KEYS, wFormat, W_PS_FORMAT_KEYS, W_PS_FORMAT_DEF_KEY);
        ppp[1] = initComboBox(psLevelLabel, PS_LEVEL_LABEL_KEY, psLevelComboBox, PS_LEVEL_KEYS, wLevel, W_PS_LEVEL_KEYS, W_PS_LEVEL_DEF_KEY);
        ppp[2] = initComboBox(psSendTTFLabel, PS_SEND_TTF_LABEL_KEY, psSendTTFComboBox, PS_SEND_TTF_KEYS, wSendTTF, W_PS_SEND_TTF_KEYS, W_PS_SEND_TTF_DEF_KEY);
        ppp[3] = initComboBox(psTTFSetLabel, PS_TTF_SET_LABEL_KEY, psTTFSetComboBox, PS_TTF_SET_KEYS, wTTFSet, W_PS_TTF_SET_KEYS, W_PS_TTF_SET_DEF_KEY);
        // Left mode puts rows in a null layout that needs explicit bounds. The other mode only
        // fixes the combo boxes' preferred width.
        if (comboBoxLabelPosition.equalsIgnoreCase("left")) {
            setMaxWidth(new JComponent[] { psFormatLabel, psLevelLabel, psSendTTFLabel, psTTFSetLabel }, 
                    new JComponent[] { psFormatComboBox, psLevelComboBox, psSendTTFComboBox, psTTFSetComboBox }, ppp);
        } else {
            setComboBoxWidth(new JComponent[] { psFormatComboBox, psLevelComboBox, psSendTTFComboBox, psTTFSetComboBox });
        }

        initCheckBox(psPrintErrorInfoCheckBox, PS_PRINT_ERROR_INFO_KEY);

        addSectionTitle(PS_ORIENTATION_LABEL_KEY);
        initRadioButton(portraitRadioButton, PS_ORIENTATION_KEYS[0]);
        initRadioButton(landscapeRadioButton, PS_ORIENTATION_KEYS[1]);

        addSectionTitle(PS_OUTPUT_COLOR_LABEL_KEY);
        initRadioButton(grayRadioButton, PS_OUTPUT_COLOR_KEYS[0]);
        initRadioButton(colorRadioButton, PS_OUTPUT_COLOR_KEYS[1]);

        // Placing the stack in BorderLayout.NORTH gives it its preferred height, so the rows stay
        // at the top instead of stretching down.
        JPanel pbox = new JPanel();
        pbox.setLayout(new BoxLayout(pbox, BoxLayout.Y_AXIS));
        pbox.setOpaque(false);
        pbox.add(panel);
        
        setLayout(new BorderLayout());
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        add(pbox, BorderLayout.NORTH);

        // Each control gets a component name from JobProgrammingIDsDefs, so it can be found by
        // that name.
        setTestabilityIDs();
    }

    private void setTestabilityIDs() {
        psFormatComboBox.setName(JobProgrammingIDsDefs.psFormatComboBox.getID());
        psLevelComboBox.setName(JobProgrammingIDsDefs.psLevelComboBox.getID());
        psSendTTFComboBox.setName(JobProgrammingIDsDefs.psSendTTFComboBox.getID());
        psTTFSetComboBox.setName(JobProgrammingIDsDefs.psTTFSetComboBox.getID());
        psPrintErrorInfoCheckBox.setName(JobProgrammingIDsDefs.psPrintErrorInfoCheckBox.getID());
        portraitRadioButton.setName(JobProgrammingIDsDefs.psPortraitRadioButton.getID());
        landscapeRadioButton.setName(JobProgrammingIDsDefs.psLandscapeRadioButton.getID());
        grayRadioButton.setName(JobProgrammingIDsDefs.psGrayRadioButton.getID());
        colorRadioButton.setName(JobProgrammingIDsDefs.psColorRadioButton.getID());
    }

    private String getString(String key) {
        return BUtils.getString(r, key);
    }

    /**
     * Every label column gets the widest label's width, and each combo box starts 6 pixels to its
     * right. For example, labels 90, 120, 100 and 80 wide give w = 120. Each combo is then placed
     * at x = 126 and each row is 120 + 6 + 250 = 376 wide when comboBoxWidth is 250. The extra 16
     * pixels of height match the row's bottom border. The arrays must be the same length, and c
     * must not be empty.
     */
    private int setMaxWidth(JComponent[] c, JComponent[] cb, JPanel[] ppp) {
        int w = c[0].getPreferredSize().width;
        for (int i = 1; i < c.length; i++) {
            w = Math.max(w, c[i].getPreferredSize().width);
        }

        for (int i = 0; i < c.length; i++) {
        c[i].setLocation(0, 0);
        c[i].setSize(w, cb[i].getPreferredSize().height);

        cb[i].setLocation(w + 6, 0);
        cb[i].setSize(comboBoxWidth, cb[i].getPreferredSize().height);
        ppp[i].setPreferredSize(new Dimension(w + 6 + comboBoxWidth, cb[i].getPreferredSize().height + 16));
        }
        return w;
    }

    /**
     * Only the width is replaced; each combo box keeps its own preferred height.
     */
    private void setComboBoxWidth(JComponent[] cb) {
        for (int i = 0; i < cb.length; i++) {
            cb[i].setPreferredSize(new Dimension(comboBoxWidth, cb[i].getPreferredSize().height));
        }
    }

    /**
     * Fills comboBox only with the choices that w maps. n is the combo index of wDef's item. If
     * wDef is not offered, the first item is selected.
     */
    private JPanel initComboBox(JLabel label, String labelKey, JComboBox comboBox,
          String[] keys, Hashtable w, String[] wKeys, String wDef) {
        label.setText(getString(labelKey));
        // n stays 0 when wDef is not in w. Suppose w maps only OPTIMIZE_FOR_SPEED and
        // OPTIMIZE_FOR_EPS. The combo then has two items, EPS key position 2 becomes combo index
        // 1, and the default speed key selects index 0.
        int n = 0;
        for (int i = 0; i < keys.length; i++) {
            Object obj = w.get(wKeys[i]);
            if (obj != null) {
                // Each item pairs the localized text with the value from w, so display and stored
                // value travel together.
                comboBox.addItem(new WidgetInfo(getString(keys[i]), obj));
                if (wKeys[i].equals(wDef))
                    n = comboBox.getItemCount() - 1;
            }
        }
        // Guards against an empty combo box.
        if (n < comboBox.getItemCount())
            comboBox.setSelectedIndex(n);
        
        JPanel p = new JPanel(new BorderLayout());
        p.setOpaque(false);
        // The 16-pixel bottom border spaces the rows apart.
        p.setBorder(BorderFactory.createEmptyBorder(0, 0, 16, 0));

        // In left mode there is no layout manager, so the label and combo have no bounds until
        // setMaxWidth sets them. In the other mode the combo sits in the WEST of a nested panel so
        // it keeps its preferred width instead of filling the row.
        if (comboBoxLabelPosition.equalsIgnoreCase("left")) {
            p.setLayout(null);
            p.add(label);
            p.add(comboBox);
        } else {
            p.add(label, BorderLayout.NORTH);
            JPanel p1 = new JPanel(new BorderLayout());
            p1.setOpaque(false);
            p1.add(comboBox, BorderLayout.WEST);
            p.add(p1, BorderLayout.SOUTH);
        }

        // The row is appended to the shared stack and also returned so the constructor can collect
        // it into ppp.
        panel.add(p);
        return p;
    }

    private void initCheckBox(JCheckBox checkBox, String key) {
        checkBox.setText(getString(key));
        JPanel p = new JPanel(new BorderLayout());
        p.setOpaque(false);
        p.add(checkBox, BorderLayout.WEST);
        panel.add(p);
    }

    private void initRadioButton(JRadioButton radioButton, String key) {
        radioButton.setText(getString(key));
        JPanel p = new JPanel(new BorderLayout());
        p.setOpaque(false);
        p.add(radioButton, BorderLayout.WEST);
        panel.add(p);
    }

    /**
     * The title label sits on the left with the separator filling the rest of the line. A strut of
     * half the label height minus 1 drops the separator roughly to the text's middle; for example,
     * a 17-pixel label gives 17 / 2 - 1 = 7. The section gets 10 pixels of space above and 6
     * below.
     */
    public void addSectionTitle(String key) {
        JLabel label = uicf.createLabel();
        label.setText(getString(key));
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
        
        JPanel sepPanel = new JPanel();
        sepPanel.setLayout(new BoxLayout(sepPanel, BoxLayout.Y_AXIS));
        sepPanel.setOpaque(false);
        sepPanel.add(Box.createVerticalStrut(label.getPreferredSize().height / 2 - 1));
        sepPanel.add(uicf.createHorizontalSeparator());
        
        JPanel p = new JPanel(new BorderLayout());
        p.setOpaque(false);
        p.add(label, BorderLayout.WEST);
        p.add(sepPanel, BorderLayout.CENTER);
        
        panel.add(Box.createVerticalStrut(10));
        panel.add(p);
        panel.add(Box.createVerticalStrut(6));
    }

    /**
     * Returns the position in keys of the first key whose mapped value equals v. It returns 0 when
     * there is no match or when w or v is null, so an unknown value is treated as the first key.
     * The comparison uses equals, so v must be of the same type as the map values; the int setters
     * wrap their argument in an Integer for this reason.
     */
    public int getIndexOfCurrentValue(Hashtable w, Object v, String[] keys) {
        int n = 0;
        if (w != null && v != null) {
            for (int i = 0; i < keys.length; i++) {
                Object obj = w.get(keys[i]);
                if (obj != null && v.equals(obj)) {
                    return i;
                }
            }
        }
        return n;
    }

    /**
     * Converts a key position into a combo index by counting the mapped keys before it. For
     * example, suppose the TTF keys AUTOMATIC, OUTLINES, BITMAPS and NATIVE have OUTLINES
     * unmapped, and v matches BITMAPS. Then pos is 2, only key 0 counts, and n becomes 1, which is
     * the Bitmaps item.
     */
    public void setComboBoxValue(JComboBox comboBox, Hashtable w, Object v, String[] keys) {
        int pos = getIndexOfCurrentValue(w, v, keys);
        int n = 0;
        for (int i = 0; i < pos; i++) {
            if (w.get(keys[i]) != null)
                n++;
        }
        // This check skips selection when the combo box is empty.
        if (n < comboBox.getItemCount())
            comboBox.setSelectedIndex(n);
    }

    public String getComboBoxValue(JComboBox comboBox, Hashtable w, String[] keys) {
        int n = comboBox.getSelectedIndex();
        // The combo index counts only the keys that w maps, in the order of keys. With no
        // selection (-1) the result is "".
        if (n >= 0) {
            for (int i = 0; i < keys.length; i++) {
                Object obj = w.get(keys[i]);
                // Because && short-circuits, n is decremented only for mapped keys. With n = 1 and
                // key 1 unmapped, key 0 brings n to 0, key 1 is skipped, and key 2 is returned.
                if (obj != null && n-- == 0)
                    return obj.toString();
            }
        }
        return "";
    }

    /**
     * The box is checked only when v equals the value mapped for PSERR_INFO_ON. Any unmatched
     * value gives index 0 and leaves the box unchecked.
     */
    public void setPrintErrorInfoCheckBox(String v) {
        int n = getIndexOfCurrentValue(wPrintErrInfo, v, W_PS_PRINT_ERROR_INFO_KEYS);
        psPrintErrorInfoCheckBox.setSelected(n == 1);
    }

    /**
     * A value matching neither key gives index 0, so portrait is selected.
     */
    public void setOrientation(int v) {
        int n = getIndexOfCurrentValue(wOrientation, new Integer(v), W_PS_ORIENTATION_KEYS);
        if (n == 1)
            landscapeRadioButton.setSelected(true);
        else
            portraitRadioButton.setSelected(true);
    }

    /**
     * Index 0 selects gray. Because an unmatched value also yields 0, it selects gray too, and
     * only a match on COLOR_MODE_COLOR selects color.
     */
    public void setColorMode(int v) {
        int n = getIndexOfCurrentValue(wColorMode, new Integer(v), W_PS_OUTPUT_COLOR_KEYS);
        if (n == 0)
            grayRadioButton.setSelected(true);
        else
            colorRadioButton.setSelected(true);
    }

    /**
     * The group is rewound first so iteration starts at its first parameter. Unknown names are
     * ignored, and any control whose parameter is absent keeps its current state. Combo and check
     * box values are read as strings, and orientation and color as ints.
     */
    public void setData(IDataGroup data) {
        data.rewindParams();
        for (IDataParam p = data.nextIDataParam(); p != null;
                p = data.nextIDataParam()) {
            String s = p.getName();
            if (s.equals(W_PS_FORMAT_KEY)) {
                setComboBoxValue(psFormatComboBox, wFormat, p.getStringValue(), 
                        W_PS_FORMAT_KEYS);
            } else if (s.equals(W_PS_LEVEL_KEY)) {
                setComboBoxValue(psLevelComboBox, wLevel, p.getStringValue(), 
                        W_PS_LEVEL_KEYS);
            } else if (s.equals(W_PS_SEND_TTF_KEY)) {
                setComboBoxValue(psSendTTFComboBox, wSendTTF, p.getStringValue(), 
                        W_PS_SEND_TTF_KEYS);
            } else if (s.equals(W_PS_TTF_SET_KEY)) {
                setComboBoxValue(psTTFSetComboBox, wTTFSet, p.getStringValue(), 
                        W_PS_TTF_SET_KEYS);
            } else if (s.equals(W_PS_PRINT_ERROR_INFO_KEY)) {
                setPrintErrorInfoCheckBox(p.getStringValue());
            } else if (s.equals(W_PS_ORIENTATION_KEY)) {
                setOrientation(p.getIntValue());
            } else if (s.equals(W_PS_OUTPUT_COLOR_KEY)) {
                setColorMode(p.getIntValue());
            }
        }
    }

    /**
     * Each call creates a new document and group, adding parameters in a fixed order. Any
     * exception along the way makes the whole result null.
     */
    public IDataGroup getData() {
        IDataGroup dataGroup = null;
        try {
            IDataDocFactory factory = DataDocFactory.getInstance();
            IDataDoc dataDoc = factory.createDataDoc();
            dataGroup = dataDoc.getBody().addIDataGroup(GROUP_NAME, "");

            // A combo box with no selection contributes an empty string.
            String s = getComboBoxValue(psFormatComboBox, wFormat, W_PS_FORMAT_KEYS);
            dataGroup.addIDataParam(W_PS_FORMAT_KEY, s);
            s = getComboBoxValue(psLevelComboBox, wLevel, W_PS_LEVEL_KEYS);
            dataGroup.addIDataParam(W_PS_LEVEL_KEY, s);
            s = getComboBoxValue(psSendTTFComboBox, wSendTTF, W_PS_SEND_TTF_KEYS);
            dataGroup.addIDataParam(W_PS_SEND_TTF_KEY, s);
            s = getComboBoxValue(psTTFSetComboBox, wTTFSet, W_PS_TTF_SET_KEYS);
            dataGroup.addIDataParam(W_PS_TTF_SET_KEY, s);

            // If the map has no entry for the chosen key, toString on null throws, and getData
            // returns null.
            s = wPrintErrInfo.get(psPrintErrorInfoCheckBox.isSelected() ? "PSERR_INFO_ON" : "PSERR_INFO_OFF").toString();
            dataGroup.addIDataParam(W_PS_PRINT_ERROR_INFO_KEY, s);

            s = landscapeRadioButton.isSelected() ? "ORIENT_LANDSCAPE" : "ORIENT_PORTRAIT";
            // The map value must be an Integer or the cast throws. If the key is unmapped, the
            // orientation parameter is left out, and the same holds for color below.
            Integer i = (Integer)wOrientation.get(s);
            if (i != null) {
                dataGroup.addIDataParam(W_PS_ORIENTATION_KEY, i.intValue());
            }

            s = grayRadioButton.isSelected() ? "COLOR_MODE_MONOCHROME" : "COLOR_MODE_COLOR";
            i = (Integer)wColorMode.get(s);
            if (i != null) {
                dataGroup.addIDataParam(W_PS_OUTPUT_COLOR_KEY, i.intValue());
            }
        } catch (Exception e) {
            dataGroup = null;
        }
        return dataGroup;
    }
}
