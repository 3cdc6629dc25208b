/*
 * Lets the user pick entries from one of two lists, marks or color strips, which share a single
 * scroll pane. The combo box swaps which list sits in the viewport and records the choice in
 * state. Each list keeps its own selection, so both getters return the current picks whichever
 * list is showing.
 */
package com.obnetia.brisque.javaFE.resources.marksSetdlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ChooseMarksPanel extends JPanel {


    public static final String MARKS = "Marks";
    public static final String COLOR_STRIP = "Color Strip";

    JScrollPane jScrollPane1 = new JScrollPane();
    JList marksList ;
    JList colorStripList ;
    BComboBox selectCOB = new BComboBox(new String[]{MARKS,COLOR_STRIP});

    /**
     * Starts as MARKS to match the combo's first item and the list that jbInit places in the
     * viewport.
     */
    private String state = MARKS;

    /**
     * The three constructors differ only in how the two lists get their data. A failure in jbInit
     * is printed, not rethrown, so the panel can come back partly laid out.
     */
    public ChooseMarksPanel(Vector markVec, Vector colorstVec) {
        marksList = new JList(markVec);
        colorStripList = new JList(colorstVec);
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ChooseMarksPanel(Vector markVec, String[] colorstArr) {
        marksList = new JList(markVec);
        colorStripList = new JList(colorstArr);
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ChooseMarksPanel(String[] markArr, String[] colorstArr) {
        marksList = new JList(markArr);
        colorStripList = new JList(colorstArr);
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null layout means every bound is set by hand: the combo at the top and the list pane 30
     * pixels below it. Only marksList goes in at first, and its first row is preselected; on an
     * empty list nothing is selected.
     */
    void jbInit() throws Exception {
        this.setLayout(null);
        this.setPreferredSize(new Dimension(220, 370));
        jScrollPane1.setBounds(new Rectangle(12, 38, 196, 323));
        selectCOB.setBounds(new Rectangle(12, 8, 196, 20));
        selectCOB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                selectCOB_itemStateChanged(e);
            }
        });
        this.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(marksList, null);
        this.add(selectCOB, null);
        marksList.setSelectedIndex(0);
    }

    public String getState() {
        return state;
    }

    /**
     * getSelectedIndices returns indices in ascending order, so picking rows 3 then 1 gives the
     * marks at rows 1 and 3, in that order. With no selection the result is an empty array, and
     * every element must be a String or the cast fails.
     */
    public String[] getChooseMarks() {
        int[] selected ;
        try {
            selected = marksList.getSelectedIndices();
        } catch (Exception ex) {
            return null;
        }
        String[] ChooseMarks = new String[selected.length];
        for (int i = 0; i < selected.length; i++) {
            ChooseMarks[i] = new String((String)marksList.getModel().getElementAt(selected[i]));
        }
        return ChooseMarks;
    }

    /**
     * Works the same way on the color strip list, even while that list is hidden behind the marks
     * list.
     */
    public String[] getChooseColorStrips() {
        int[] selected ;
        try {
            selected = colorStripList.getSelectedIndices();
        } catch (Exception ex) {
            return null;
        }
        String[] ChooseMarks = new String[selected.length];
        for (int i = 0; i < selected.length; i++) {
            ChooseMarks[i] = new String((String)colorStripList.getModel().getElementAt(selected[i]));
        }
        return ChooseMarks;
    }

    /**
     * A combo change fires DESELECTED for the old item and then SELECTED for the new one. Skipping
     * DESELECTED makes the swap run once per change.
     */
    void selectCOB_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED)
            return;
        String item = (String)e.getItem();
        if (item.equals(COLOR_STRIP)) {
            jScrollPane1.getViewport().remove(marksList);
            jScrollPane1.getViewport().add(colorStripList, null);
            state = COLOR_STRIP;
        } else {
            jScrollPane1.getViewport().remove(colorStripList);
            jScrollPane1.getViewport().add(marksList, null);
            state = MARKS;
        }
    }

}
