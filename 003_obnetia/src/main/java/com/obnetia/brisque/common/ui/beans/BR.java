/*
 * A fixed-size panel for choosing a rotation and a flip from two combo boxes. A bordered label
 * previews the choice with an icon from a 4×4 table indexed by the two selected positions. Either
 * combo box firing an item event refreshes the preview through setR. The public methods convert
 * between option names such as "Rotate90" and combo indices, relying on the name arrays matching
 * the combo order.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class BR extends JComponent implements Serializable {
    /**
     * Path for the images.
     */
    private static final String PATH = "com/obnetia/brisque/common/ui/beans/images/";

    /**
     * Preferred <code>Dimension</code>.
     */
    private static final Dimension DIM_SIZE = new Dimension(240, 80);

    /**
     * Eight icons are loaded once; the table reuses them, so its 16 cells hold only these 8.
     */
    private ImageIcon ii_R0n;
    private ImageIcon ii_R0h;
    private ImageIcon ii_R0v;
    private ImageIcon ii_R0b;
    private ImageIcon ii_R90n;
    private ImageIcon ii_R90h;
    private ImageIcon ii_R90v;
    private ImageIcon ii_R90b;
    /**
     * Row is the rotate index and column is the flip index.
     */
    private ImageIcon[][] R;

    private BLabel rotateLabel = new BLabel();
    private BComboBox rotateComboBox = new BComboBox();
    private BLabel flipLabel = new BLabel();
    private BComboBox flipComboBox = new BComboBox();
    private JLabel RLabel = new JLabel();

    private String[] rotate;
    private String[] rotateItems;  // displayed rotate texts

    private String[] flip;
    private String[] flipItems;    // displayed flip texts

    // label texts
    private String rotateText;
    private String flipText;

    public BR() {
        setLayout(null);
        // Each size gets its own copy of DIM_SIZE, so no component shares or changes the constant.
        setMaximumSize(new Dimension(DIM_SIZE));
        setMinimumSize(new Dimension(DIM_SIZE));
        setPreferredSize(new Dimension(DIM_SIZE));

        ii_R0n = BAAUtils.loadImageIcon(PATH + "R0n.gif");
        ii_R0h = BAAUtils.loadImageIcon(PATH + "R0h.gif");
        ii_R0v = BAAUtils.loadImageIcon(PATH + "R0v.gif");
        ii_R0b = BAAUtils.loadImageIcon(PATH + "R0b.gif");
        ii_R90n = BAAUtils.loadImageIcon(PATH + "R90n.gif");
        ii_R90h = BAAUtils.loadImageIcon(PATH + "R90h.gif");
        ii_R90v = BAAUtils.loadImageIcon(PATH + "R90v.gif");
        ii_R90b = BAAUtils.loadImageIcon(PATH + "R90b.gif");

        R = new ImageIcon[4][4];
        R[0][0] = ii_R0n;
        R[0][1] = ii_R0h;
        R[0][2] = ii_R0v;
        R[0][3] = ii_R0b;
        R[1][0] = ii_R90n;
        R[1][1] = ii_R90h;
        R[1][2] = ii_R90v;
        R[1][3] = ii_R90b;
        // Rows 2 and 3 repeat rows 0 and 1 in reverse column order. Example: 180 with Horizontal
        // (R[2][1]) shows ii_R0v, the same icon as 0 with Vertical.
        R[2][0] = ii_R0b;
        R[2][1] = ii_R0v;
        R[2][2] = ii_R0h;
        R[2][3] = ii_R0n;
        R[3][0] = ii_R90b;
        R[3][1] = ii_R90v;
        R[3][2] = ii_R90h;
        R[3][3] = ii_R90n;

        rotateText = "Rotate:";
        flipText = "Flip:";

        // rotate stores the option names returned by getRotateSelectedItem.

        rotate = new String[4];
        rotate[0] = "Rotate0";
        rotate[1] = "Rotate90";
        rotate[2] = "Rotate180";
        rotate[3] = "Rotate270";

        // rotateItems stores the texts shown in the combo box.

        rotateItems = new String[4];
        rotateItems[0] = "0'";
        rotateItems[1] = "90'";
        rotateItems[2] = "180'";
        rotateItems[3] = "270'";

        // rotateComboBox indices map directly onto the rotate array.

        for (int i = 0; i < rotateItems.length; i++) {
            rotateComboBox.addItem(rotateItems[i]);
        }

        flip = new String[4];
        flip[0] = "FlipNone";
        flip[1] = "FlipHoriz";
        flip[2] = "FlipVert";
        flip[3] = "FlipBoth";

        flipItems = new String[4];
        flipItems[0] = "None";
        flipItems[1] = "Horizontal";
        flipItems[2] = "Vertical";
        flipItems[3] = "Both";

        // flipComboBox indices map directly onto the flip array.

        for (int i = 0; i < flipItems.length; i++) {
            flipComboBox.addItem(flipItems[i]);
        }

        rotateLabel.setText(rotateText);
        // Absolute bounds inside the 240×80 area: the combos end at x 162 and the 56×56 preview
        // starts at x 172.
        rotateLabel.setBounds(new Rectangle(12, 14, 40, 17));

        rotateComboBox.setBounds(new Rectangle(54, 12, 108, 21));

        flipLabel.setText(flipText);
        flipLabel.setBounds(new Rectangle(12, 49, 40, 17));

        flipComboBox.setBounds(new Rectangle(54, 47, 108, 21));

        RLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        RLabel.setBounds(new Rectangle(172, 12, 56, 56));

        add(rotateLabel, null);
        add(rotateComboBox, null);

        add(flipLabel, null);
        add(flipComboBox, null);

        add(RLabel, null);

        // Both boxes get their own listener instance, and both call setR.
        rotateComboBox.addItemListener(new RItemListener());
        flipComboBox.addItemListener(new RItemListener());

        // Shows the icon for the selections present after filling the boxes.
        setR();
    }

    private void setR() {
        int rotate = rotateComboBox.getSelectedIndex();
        int flip = flipComboBox.getSelectedIndex();

        // Example: rotate index 1 and flip index 3 show R[1][3], which is ii_R90b.
        RLabel.setIcon(R[rotate][flip]);
    }

    /**
     * Returns the rotate ComboBox.
     */
    public JComboBox getRotateComboBox() {
        return rotateComboBox;
    }

    /**
     * Returns the flip ComboBox.
     */
    public JComboBox getFlipComboBox() {
        return flipComboBox;
    }

    /**
     * Returns the option name of the item selected in the rotate ComboBox.
     */
    public String getRotateSelectedItem() {
        // Turns the selected combo index into its option name, for example index 2 into
        // "Rotate180".
        return rotate[rotateComboBox.getSelectedIndex()];
    }

    /**
     * Selects the item in the rotate ComboBox matching the given option name.
     */
    public void setRotateSelectedItem(String name) {
        // The match is exact and case-sensitive. An unknown name leaves the selection and the
        // preview unchanged. A successful change fires the item listener, which updates the
        // preview.
        for (int i = 0; i < rotate.length; i++) {
            if (rotate[i].equals(name)) {
                rotateComboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Returns the option name of the item selected in the flip ComboBox.
     */
    public String getFlipSelectedItem() {
        return flip[flipComboBox.getSelectedIndex()];
    }

    /**
     * Selects the item in the flip ComboBox matching the given option name.
     */
    public void setFlipSelectedItem(String name) {
        // Same lookup as for rotation, against the flip names "FlipNone" to "FlipBoth".
        for (int i = 0; i < flip.length; i++) {
            if (flip[i].equals(name)) {
                flipComboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Performs serialization.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Only default field serialization is used; nothing extra is written.
        oos.defaultWriteObject();
    }

    /**
     * Performs deserialization.
     */
    private void readObject(ObjectInputStream ois)
            throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    /**
     * A combo box change sends both a deselect and a select event. setR only reads the current
     * indices, so running it twice gives the same icon.
     */
    private class RItemListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            setR();
        }
    }
}
