/*
 * Builds a row of two numeric unit text fields with a small toggle button between them that links
 * or unlinks the right field to the left one. Linking points tfRight at tfLeft's Document, so both
 * fields edit and show the same text. rightDocument keeps tfRight's own document so it can be put
 * back when the link is removed. The constructor lays the parts out with fixed pixel bounds and
 * wires the button, while setters such as setRange, setUnit and setPrecision forward to both
 * fields. A click flips m_isEqual, swaps documents through changeValues and then sends a
 * focus-lost event from tfRight to the listener given to addFieldsFocusListener.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class BEqualTextFields extends JPanel implements GUIConstraints {

    public BButton tbEqual = new BButton();
    public TFFriend tfLeft = new TFFriend(this);
    public TFFriend tfRight = new TFFriend(this);
    private Document leftDocument;
    /**
     * tfRight's own document. It is captured in jbInit before any linking and refreshed by
     * setRightValue only while the fields are unlinked, so it never holds tfLeft's document.
     * changeEqual(false) and changeValues restore it.
     */
    private Document rightDocument;
    private final String iconPath = "images/operators/";
    public final String EQUAL_IMAGE_NAME = "Equal.gif", NON_EQUAL_IMAGE_NAME = "NotEqual.gif";
    private final ImageIcon nonEqualIcon = BAAUtils.loadImageIcon(iconPath + NON_EQUAL_IMAGE_NAME);
    private final ImageIcon equalIcon = BAAUtils.loadImageIcon(iconPath + EQUAL_IMAGE_NAME);
    /**
     * Width and equal flag belong to each instance.
     */
    private static final int DEFAULT_TF_WIDTH = 80;
    private int m_tfWidth = DEFAULT_TF_WIDTH;
    private boolean m_isEqual = false;
    /**
     * Only the last listener passed to addFieldsFocusListener is kept here, and it alone receives
     * the focus-lost event sent after a button click.
     */
    private FocusListener m_focusList = null;

    /**
     * Any exception from jbInit is only printed, so a failed build still returns a panel that may
     * lack some of its parts.
     */
    public BEqualTextFields(boolean isEqual, int tfWidth) {
	m_tfWidth = tfWidth;
	m_isEqual = isEqual;
	try
	{
	    jbInit();
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}
    }

    public BEqualTextFields(boolean isEqual) {
        // Passes the default width.
        this(isEqual, DEFAULT_TF_WIDTH);
    }

    public BEqualTextFields() {
        this(false, DEFAULT_TF_WIDTH);
    }

    /**
     * Bounds are computed in setSimpleLayout, which the constructor has already run, so a new
     * width takes effect only if setSimpleLayout is called again.
     */
    public final void setTFWidth(int tfWidth) {
        m_tfWidth = tfWidth;
    }

    public final void setDefault(double defValue) {
        tfLeft.setDefaultValue(defValue);
        tfRight.setDefaultValue(defValue);
    }

    /**
     * When the fields are linked, the shared document and equal icon are set again after the range
     * change, so the right field keeps following the left one.
     */
    public final void setRange(double min, double max) {

        tfLeft.setRange(min, max);
        tfRight.setRange(min, max);
        if (m_isEqual) {
            tfRight.setDocument(tfLeft.getDocument());
            tbEqual.setIcon(equalIcon);

        }
    }

    public final void setRange(String min, String max) {

        tfLeft.setRange(min, max);
        tfRight.setRange(min, max);

        if (m_isEqual) {
            tfRight.setDocument(tfLeft.getDocument());
            tbEqual.setIcon(equalIcon);
        }

    }

    public final void setUnit(int unit) {
        tfLeft.setUnit(unit);
        tfRight.setUnit(unit);
    }

    public final void setUnit(String unit) {
        tfLeft.setUnit(unit);
        tfRight.setUnit(unit);
    }

    public final void setPrecision(int precision) {
        tfLeft.setPrecision(precision);
        tfRight.setPrecision(precision);
    }

    public final void setLeftValue(double value) {
        tfLeft.setValue(value);

    }

    public final void setLeftValue(String value) {
        tfLeft.setValue(value);
    }

    /**
     * When linked, tfRight's document is tfLeft's, so the value lands in both fields and
     * rightDocument is not overwritten with the shared document.
     */
    public final void setRightValue(double value) {
        tfRight.setValue(value);
        if (tfRight.getDocument() != tfLeft.getDocument()) {
            rightDocument = tfRight.getDocument();
        }
    }

    public final void setRightValue(String value) {
        tfRight.setValue(value);
        if (tfRight.getDocument() != tfLeft.getDocument()) {
            rightDocument = tfRight.getDocument();
        }
    }

    public double getLeftValue() {
        return tfLeft.getValue();
    }

    public double getRightValue() {
        return tfRight.getValue();
    }

    public final void initLeftRightValues(int unit, double min, double max, int precision) {
        tfLeft.init(unit, min, max, precision);
        tfRight.init(unit, min, max, precision);
    }

    public final void initLeftRightValues(int unit, double min, double max, int precision, double defaultValue) {


        tfLeft.init(unit, min, max, precision, defaultValue);
        tfRight.init(unit, min, max, precision, defaultValue);
    }

    public void setEnabled(boolean state) {
        tfLeft.setEnabled(state);
        tfRight.setEnabled(state);
    }

    /**
     * Passing true links the fields and shows the equal icon. Passing false only changes the flag
     * and icon and leaves any existing document sharing in place; changeEqual also unlinks.
     */
    public void setEqual(boolean isEqual) {
        m_isEqual = isEqual;
        tbEqual.setIcon(m_isEqual ? equalIcon : nonEqualIcon);

        if (m_isEqual) {
            tfRight.setDocument(tfLeft.getDocument());
        }
    }

    /**
     * Unlike setEqual, passing false restores rightDocument, so the right field shows its own last
     * text again rather than the left value.
     */
    public void changeEqual(boolean isEqual) {
        m_isEqual = isEqual;
        tbEqual.setIcon(m_isEqual ? equalIcon : nonEqualIcon);

        if (m_isEqual) {
            tfRight.setDocument(tfLeft.getDocument());
        } else {
            tfRight.setDocument(rightDocument);

        }
    }

    /**
     * Runs after the button flips m_isEqual. On unlinking it restores the saved document and then
     * copies tfLeft's value into it, so the right field starts from the value that was just shown
     * in both fields.
     */
    private void changeValues() {

        if (m_isEqual) {
            tfRight.setDocument(tfLeft.getDocument());
            tbEqual.setIcon(equalIcon);

        } else {
            tfRight.setDocument(rightDocument);
            tfRight.setValue(tfLeft.getValue());

            tbEqual.setIcon(nonEqualIcon);

        }
    }

    /**
     * Worked example with m_tfWidth 80: tfLeft spans x 0 to 80 and the button starts at 82 and is
     * 12 wide. tfRight starts at 82 + 12 + 2 = 96, so the preferred, minimum and maximum sizes are
     * all 176 by 20.
     */
    public void setSimpleLayout() {
        this.setLayout(null);
        int buttonWidth = 2;

        tfLeft.setBounds(0, 0, m_tfWidth, 20);
        tbEqual.setBounds(0 + m_tfWidth + buttonWidth, 0, 12, 20);
        tfRight.setBounds(tbEqual.getBounds().x + tbEqual.getBounds().width + buttonWidth, 0,
                m_tfWidth, 20);

        this.setPreferredSize(new Dimension(tfRight.getBounds().x + tfRight.getBounds().width, 20));
        this.setMaximumSize(new Dimension(tfRight.getBounds().x + tfRight.getBounds().width, 20));
        this.setMinimumSize(new Dimension(tfRight.getBounds().x + tfRight.getBounds().width, 20));
        this.add(tfLeft);
        this.add(tbEqual);
        this.add(tfRight);
    }

    private void jbInit() throws Exception
    {

        this.setSimpleLayout();

        // Each field points at the other, so setting text through TFFriend.setText moves the
        // partner field's caret to position 0.
        tfLeft.setNextComponent(tfRight);
        tfRight.setNextComponent(tfLeft);

        tbEqual.setIcon(m_isEqual ? equalIcon : nonEqualIcon);
        // Captured before linking so that it is the right field's own document, the one restored
        // when the link is later removed.
        rightDocument = tfRight.getDocument();
        if (m_isEqual) {
            tfRight.setDocument(tfLeft.getDocument());
        }
        tbEqual.setFocusable(false);
        // Toggling is allowed only while tfLeft is enabled. Afterwards the stored focus listener
        // gets a focus-lost event from tfRight, as it would after that field was edited.
        tbEqual.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (tfLeft.isEnabled()) {
                    m_isEqual = !m_isEqual;
                    changeValues();

                    if (m_focusList != null) {

                        m_focusList.focusLost(new FocusEvent(tfRight, 1));
                    }
                } else {
                    // While disabled, the state does not change and the icon is set again to match
                    // the unchanged flag.
                    tbEqual.setIcon(m_isEqual ? equalIcon : nonEqualIcon);
                }
            }
        });

        setBackground(GUIConstraints.PanelBackground);
    }

    public void setFixedHeight(int height) {
        tfRight.setFixedHeight(height);
        tfLeft.setFixedHeight(height);
    }

    public void setFixedWidth(int width) {
        tfRight.setFixedWidth(width);
        tfLeft.setFixedWidth(width);
    }

    /**
     * Every listener added here gets real focus events from both fields, but each call replaces
     * m_focusList, which drives the event sent from the button handler.
     */
    public void addFieldsFocusListener(FocusListener list) {
        tfLeft.addFocusListener(list);
        tfRight.addFocusListener(list);
        m_focusList = list;
    }

    /**
     * Text field that, when its text is set, moves the caret of its partner field to the start.
     */
    public static class TFFriend extends BUnitTextField {

        JTextField tfNext;
        private final BEqualTextFields owner;

        TFFriend(BEqualTextFields owner) {
            this.owner = owner;
            tfNext = null;
        }

        public void setNextComponent(JTextField tf) {
            tfNext = tf;
        }

        /**
         * tfNext is null until setNextComponent is called, so a field used alone skips the caret
         * reset.
         */
        public void setText(String txt) {
            super.setText(txt);
            if (tfNext != null) {
                tfNext.setCaretPosition(0);
            }
        }
    }

    /**
     * Demo with two linked pairs on a null-layout panel, each initialised with the range 0 to 100
     * and given equal left and right values.
     */
    public static void main(String[] args) {
	UIManager.put("BrisqueComboBoxUI",  "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

        JPanel p = new JPanel();
        p.setBackground(GUIConstraints.PanelBackground);
        p.setLayout(null);

        BEqualTextFields tf = new BEqualTextFields(true);
        tf.setBounds(5, 5, 200, 20);

        BEqualTextFields tf1 = new BEqualTextFields(true);
        tf1.setBounds(5, 30, 200, 20);

        p.add(tf);
        p.add(tf1);

        tf.initLeftRightValues(0, 0, 100, 10, 100);
        tf1.initLeftRightValues(0, 0, 100, 20, 100);
        tf.setLeftValue(10.);
        tf.setRightValue(10.);
        tf1.setLeftValue(20.);
        tf1.setRightValue(20.);

        JFrame testFrame = new JFrame("Test Frame");
        testFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        testFrame.getContentPane().add(p);
        testFrame.setSize(new Dimension(100, 50));
        testFrame.setVisible(true);
        testFrame.pack();
    }
}
