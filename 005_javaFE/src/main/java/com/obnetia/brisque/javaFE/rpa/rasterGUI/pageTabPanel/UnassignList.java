/*
 * Shows unassigned page elements in a multi-select list that accepts drops, inside a titled panel.
 * The Vector files holds the ElementData items. The list model is a separate vector of
 * DataItemWithIcon wrappers that createNameVector rebuilds from files whenever refill runs, so
 * list indices match files indices only after a refill. add and removeAllElems change files alone,
 * so callers follow them with refill; the two remove methods refill by themselves. A drop onto the
 * list notifies the single registered AddToUnassignListener and then clears the list's dropped
 * files.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

public class UnassignList extends JPanel {
   private DroppableList namesList;
   private String title;

   /**
    * ElementData items in display order; after a refill, list row i shows files[i], and the
    * selection and drag lookups below rely on that match.
    */
   private Vector files = new Vector();
   /**
    * The title text starts empty and only becomes the row count when setTitle or refill first
    * runs.
    */
   private TitledBorder tb = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), "");
   private AddToUnassignListener impoPanelListener = null;
   
   public UnassignList() {
      namesList = new DroppableList(createNameVector());
      namesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      namesList.setCellRenderer(new ListDataWithIconRenderer());

      JScrollPane listScollPane = new JScrollPane(namesList);

      // A 1x1 grid makes the scroll pane fill the whole panel.
      setLayout(new GridLayout(1, 1));
      add(listScollPane, BorderLayout.CENTER);
      tb.setTitlePosition(TitledBorder.BELOW_TOP);
      namesList.setName("UnassignList");
      setBorder(tb);
      
      namesList.addDD_Listener(new DD_Listener() {
         public void actionPerformed(DD_Event e) {
            // impoPanelListener starts null, so a listener must be registered through
            // addAddToUnassignListener before the first drop. The dropped files are cleared right
            // after this call, so anything needed from getDroppedFiles has to be read while the
            // listener runs.
            impoPanelListener.actionPerformed(new ActionEvent(this, 0, ""));
            namesList.clearDroppedFiles();
         }
      });

   }

   /**
    * Replaces rather than adds, so only the last listener passed here is notified.
    */
   public void addAddToUnassignListener(AddToUnassignListener obj) {
      impoPanelListener = obj;
   }

   public int getDroppedTo() {
      return namesList.getDroppedTo();
   }

   public Vector getDroppedFiles() {
      return namesList.getDroppedFiles();
   }

   public Object getDnDTarget() {
      return namesList;
   }
   
   public Object getDnDSource() {
      return namesList;
   }

   public Object[] getDnDData() {
      return namesList.getDnDData();
   }

   public void dragAndDrop(Component source, Component target, int x, int y, int eventID) {
       namesList.dragAndDrop(source, target, x, y, eventID);
   }   

   public void refill() {
      namesList.setListData(createNameVector());
      setTitle();
   }

   public boolean isAnySelected() {
      return namesList.getSelectedIndices().length > 0;
   }

   public void setSelectedIndex(int index) {
      namesList.setSelectedIndex(index);
   }

   /**
    * Linear search by equals; it selects the first matching row and does nothing when no item
    * matches.
    */
   public void setSelectedItem(ElementData unas) {
       for (int i = 0; i < files.size(); i++) {
           if (unas.equals(files.get(i))) {
               namesList.setSelectedIndex(i);
               break;
           }
       }
   }

   public int getNumElems() {
      return files.size();
   }

   /**
    * Counts the rows in the list model, not in files, so the count lags files until the model is
    * rebuilt.
    */
   public void setTitle() {
      tb.setTitle("Unassigned Pages(" + namesList.getModel().getSize() + ")");
      repaint();
   }

   public void addSelectListener(SelectListener selList) {
      namesList.addSelectListener(selList);
   }

   /**
    * Vector.clone copies the vector but not its elements, so callers may reorder the copy but
    * share the ElementData objects.
    */
   public Vector getAllPages() {
       return (Vector) files.clone();
   }

   public Vector getSelectedElems() {
      Vector selList = new Vector();
      int[] indices = namesList.getSelectedIndices();
      for (int i = 0; i < indices.length; i++) {
          selList.add(files.get(indices[i]));
      }
      return selList;
   }

   public void removeSelectedPages() {
      int[] aIndices = namesList.getSelectedIndices();
      if (aIndices == null || aIndices.length <= 0)
     	 return;
      // getSelectedIndices returns ascending indices, so removing from the highest one down keeps
      // the lower ones valid; a selection {2,5} removes 5 first, then 2.
      for (int i = aIndices.length - 1; i > -1; i--) {
          files.remove(aIndices[i]);
      }
      namesList.setListData(createNameVector());
      setTitle();
      refill();
      // Reselects the row just above the first removed one, or row 0. With {2,5} removed from
      // seven items, row 1 is selected. The size check skips this when the list is now empty.
      if (Math.max(aIndices[0] - 1, 0) < files.size())
          namesList.setSelectedIndex(Math.max(aIndices[0] - 1, 0));
   }

   public void removeAllElems() {
       files.removeAllElements();
   }

   public void clearSelection() {
       namesList.clearSelection();
   }

   /**
    * Does not refresh the list; call refill afterwards to show the item.
    */
   public void add(ElementData unas) {
       // encRect for Unassigned element = 0
       unas.setEncRec(new double[]{0,0,0,0});
       // place outside of the layout area
       unas.setLocation(-10000000, -10000000);
       unas.setUnassigned(true);
       files.add(unas);
   }

   public Vector getDraggedFiles() {
      Vector draggedIndices = namesList.getDraggedIndices();
      Vector dragged = new Vector();
      // Walks the dragged indices backwards, so the result lists the items in the reverse of the
      // drag index order.
      for (int i = draggedIndices.size() - 1; i > -1; i--) {
          int indexi = ((Integer) draggedIndices.elementAt(i)).intValue();
          dragged.add(dragged.size(), files.elementAt(indexi));
      }
      return dragged;
   }

   public void removeDraggedFiles() {
      Vector draggedIndices = namesList.getDraggedIndices();
      // Removing back to front keeps the remaining indices valid when the dragged indices are
      // ascending.
      for (int i = draggedIndices.size() - 1; i > -1; i--) {
          int indexi = ((Integer) draggedIndices.elementAt(i)).intValue();
          files.remove(indexi);
      }
      setTitle();
      refill();
      namesList.clearDraggedIndices();
   }

   public void clearDraggedIndices() {
       namesList.clearDraggedIndices();
   }

   // create names vector to be used as a backing store for JList
   private Vector createNameVector() {
      Vector nameVector = new Vector();
      for (int i = 0; i < files.size(); i++) {
          nameVector.add(
               new DataItemWithIcon(
               (ElementData) files.get(i), -1, -1)
          );
      }
      return nameVector;
   }
}
