/*
 * Shows hot folder templates in a multi-select scrolling list backed by a Vector of BHFSetupItem
 * objects. The template event handlers find an item by its value string with findTemplateIndex,
 * update the item or the Vector, and then refresh the list. updateListData rebuilds the list data,
 * and updateListDisplay only repaints; both keep the user's selection. Adding a template asks the
 * parent panel's logic for permission, then reads the template's data through the parent's
 * connector to set its scatter flag.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.JTServices;

import java.awt.BorderLayout;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

final class BTemplatesSelectionPanel extends JPanel {

    JList list;
    /**
     * The caller's Vector object itself, so clear() also empties it for the caller.
     */
    Vector templatesVector;
    BTemplatesPanel parentPanel;

    public BTemplatesSelectionPanel(Vector templates, BTemplatesPanel panel) {
        super(new BorderLayout());
        templatesVector = templates;
        parentPanel = panel;

        setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        setBackground(BUI.getColor("brisque.COLOR_238_238_238"));

        list = new JList(templates);
        initList();

        JScrollPane sp = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        sp.setBorder(BBorder.createListBorder());
        add(sp, BorderLayout.CENTER);
    }

    private void initList() {
        list.setVisibleRowCount(10);
        list.setCellRenderer(new BDefaultListCellRenderer());
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        list.setBorder(null);
    }

    /**
     * After this, methods that use list, parentPanel or templatesVector throw
     * NullPointerException.
     */
    public void clear() {
        list = null;
        templatesVector.removeAllElements();
        templatesVector = null;
        parentPanel = null;
    }

    public Object[] getSelectedTemplates() {
        // Returns the selected elements themselves, which are BHFSetupItem objects for entries
        // added here.
        return list.getSelectedValues();
    }

//////////////////////////////////////////////////////////////////////

    public void templateAdded(String template) {
        System.out.println("templateAdded " + template);

        // Templates the parent's logic rejects are ignored without notice.
        if (!parentPanel.getLogic().canAddTemplate(template)) {
            return;
        }

        try {
            String text = BFileUtils.extractFileName(template, false);
            BHFSetupItem item = new BHFSetupItem(text, (short) 2, (byte) 15);
            // The full template string is the search key for findTemplateIndex; the displayed text
            // is only the extracted file name.
            item.setValue(template);
            
            // retrieve template data
            Properties p = JTServices.retrieveTemplatesData(parentPanel.m_bCenter.getConnector(), template, false);
            item.setScatter(JTServices.isScatterTemplate(p));

            // add the template to the list
            templatesVector.add(item);
            // Passing null rebuilds the list data without removing anything.
            updateListData(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void templateRemoved(String template) {
        System.out.println("templateRemoved " + template);
        // If the template is not listed, updateListData only refreshes.
        updateListData(template);
    }
   
    public void templateRenamed(String oldTemplate, String newTemplate) {
        System.out.println("templateRenamed from " + oldTemplate + " to " + newTemplate);

        int index = findTemplateIndex(oldTemplate);
    
        if (index >= 0) {
            
            try {
                BHFSetupItem item = (BHFSetupItem)templatesVector.elementAt(index);
                // Only the item's value and text change in place, so a repaint is enough and the
                // model is not rebuilt.
                item.setValue(newTemplate);
                item.setText(BFileUtils.extractFileName(newTemplate, false));
                // we do not change the scatterstate here!
                
                updateListDisplay();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    void handleResourceEvent(String template, boolean isLockEvent) {
        // if the item is in the list, lock or unlock it and update
        // the interface to reflect the change
        System.out.println("Searching template in List " + template);
        int index = findTemplateIndex(template);
        System.out.println("template index " + index);

        if (index >= 0) {
            try {
                BHFSetupItem item = (BHFSetupItem)templatesVector.elementAt(index);
                // True locks the item, false unlocks it.
                item.setLocked(isLockEvent);
                updateListDisplay();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void templateModified(String template) {
        System.out.println("templateModified " + template);
        // modifications are only logged
    }

    public void templateChanged(String template, boolean isHFTemplate) {

        int index = findTemplateIndex(template);
        System.out.println("templateChanged " + template + " is HF Template? " + isHFTemplate + ", index " + index);

        if (index >= 0) {

            try {

                BHFSetupItem item = (BHFSetupItem)templatesVector.elementAt(index);
                // Repaints only when updateItemState reports a change.
                if (parentPanel.updateItemState(item, isHFTemplate)) {
                    updateListDisplay();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } 
    }

/////////////////////////////////////////////////////
// utility methods

    public void updateListDisplay() {
        // The selection is saved before revalidate and restored after it, and paintImmediately
        // redraws right away instead of queueing a repaint.
        int[] indices = list.getSelectedIndices();
        list.revalidate();
        list.setSelectedIndices(indices);
        // repaint the list at once
        list.paintImmediately(list.getBounds());
    }

    public void updateListData(String template) {
        // remove the template from the list if one is passed
        int removed = -1;
        if (template != null) {
            // get index
            int index = findTemplateIndex(template);
            if (index >= 0) {
                // Deselecting the row before removing it keeps it out of the indices read below.
                if (list.isSelectedIndex(index)) {
                    list.removeSelectionInterval(index, index);
                }
                templatesVector.remove(index);
                removed = index;
            } 
        }

        // Indices above the removed row are shifted down so they keep selecting the same items.
        int indices[] = list.getSelectedIndices();
        // With rows 1 and 4 selected and row 2 removed, the indices become 1 and 3, which still
        // point at the same two items.
        for (int i = 0; removed >= 0 && i < indices.length; i++) {
            if (indices[i] > removed) {
                indices[i]--;
            }
        }
        // setListData replaces the model, which clears the selection; the saved indices restore
        // it.
        list.setListData(templatesVector);
        list.setSelectedIndices(indices);
    }

    /**
     * Matches the item's value, the full template string given on add, and not its displayed text;
     * returns the first match, or -1 when none matches or the template is null.
     */
    public int findTemplateIndex(String template) {
        // linear search over the list

        if (template == null) {
            return -1;
        }

        int size = templatesVector.size();
        for (int i = 0; i < size; i++) {
            BHFSetupItem item = (BHFSetupItem)templatesVector.elementAt(i);
            if (template.equals(item.getValue())) {
                // index found
                return i;
            }
        }

        return -1;
    }
}
