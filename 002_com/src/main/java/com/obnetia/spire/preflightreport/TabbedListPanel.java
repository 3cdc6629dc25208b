/*
 * Shows a column of named items beside a stack of panels, one panel per item, and swaps the
 * visible panel when the user picks an item. addItem appends the item to the list model, registers
 * its panel with the CardLayout under the item's text, and appends the panel to a parallel list,
 * so index i of the model and of that list refer to the same entry. update and clear walk both
 * lists by index and treat each panel as a Status, copying or resetting its state into the item.
 * They then tell the list to repaint, and the renderer picks an icon for each status.
 */
package com.obnetia.spire.preflightreport;

import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.preflightreport.tabs.Status;
import com.obnetia.spire.preflightreport.utils.CommonDefs;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TabbedListPanel extends JPanel
{
  /**
   * Card panels in the order they were added, matching the model's item order; update and clear
   * cast each entry to Status, so every panel added must be a Status before those are called.
   */
  private ArrayList panels = new ArrayList();
  
  BorderLayout borderLayout1 = new BorderLayout();
  Color lightColor = CommonDefs.BASE_BACKGROUND;
  
  /**
   * BorderLayout uses only the preferred height of NORTH and SOUTH and only the preferred width of
   * WEST and EAST, so the 1000 values are ignored and these four pads give a 20-pixel margin
   * around the center.
   */
  JPanel up_pad = new JPanel(){
                                                              public Dimension getPreferredSize(){
                                                                    return new Dimension(1000, 20);
                                                              }
                                                               };
    
  JPanel down_pad = new JPanel(){
                                                              public Dimension getPreferredSize(){
                                                                    return new Dimension(1000, 20);
                                                              }
                                                               };
  JPanel left_pad = new JPanel(){
                                                              public Dimension getPreferredSize(){
                                                                    return new Dimension(20, 1000);
                                                              }
                                                               };
  JPanel right_pad = new JPanel(){
                                                              public Dimension getPreferredSize(){
                                                                    return new Dimension(20, 1000);
                                                              }
                                                               };
  JPanel center = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();

  ItemsListModel model = new ItemsListModel();
  /**
   * Placed WEST of the center panel, so the list column gets its preferred width of 120 pixels and
   * BorderLayout decides its height.
   */
  BList itemsList = new BList(model){
    public Dimension getPreferredSize(){
          return new Dimension(120, 1000);
        }
  };
    
  
  /**
   * Each card is stored under its item's toString text, and the list listener finds cards by that
   * same text, so two items with equal text share one card name.
   */
  JPanel cards = new JPanel();
  CardLayout card_layout = new CardLayout();

  /**
   * An exception thrown during setup is printed and not rethrown, so the constructor always
   * returns, possibly with a partly built panel.
   */
  public TabbedListPanel()
  {
    try
    {
      jbInit();
      setTestabilityIds();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    center.setLayout(borderLayout2);
    this.add(up_pad, BorderLayout.NORTH);
    this.add(down_pad, BorderLayout.SOUTH);
    this.add(left_pad, BorderLayout.WEST);
    this.add(right_pad, BorderLayout.EAST);
    this.add(center, BorderLayout.CENTER);
    
    center.add(itemsList, BorderLayout.WEST);
    
    up_pad.setBackground(lightColor);
    down_pad.setBackground(lightColor);
    left_pad.setBackground(lightColor);
    right_pad.setBackground(lightColor);
    
    itemsList.setCellRenderer(new ListImagesRenderer());
    cards.setLayout(card_layout);
    
    center.add(cards, BorderLayout.CENTER);
    
    
    
   
    // The card name is the selected item's toString, which is the same string addItem used when it
    // registered the card.
    itemsList.addListSelectionListener(
                                       new ListSelectionListener(){
                                             public void valueChanged(ListSelectionEvent ev){
                                                   String item = itemsList.getSelectedValue().toString();
                                                   card_layout.show(cards, item);
                                             }
                                       }
                                       );
    
  }
    /**
     * Gives the list a component name taken from PreflightReportIDsDefs, so code that looks
     * components up by name can find it.
     */
    private void setTestabilityIds()
    {
        // itemsList
        itemsList.setName(PreflightReportIDsDefs.itemsList.getID());        
    }

  /**
   * addItem
   *
   * @param item TabeItem
   * @param panel JPanel
   */
  public void addItem(TabeItem item, JPanel panel){
        // The model fires an interval-added event, so the list shows the new entry at once.
        model.addItem(item);
        cards.add(panel, item.toString());
        card_layout.addLayoutComponent(panel, item.toString());
        // Keeps this list index-aligned with the model; update and clear depend on that alignment.
        panels.add(panel);
  }
  
  /**
   * Selecting the index fires the selection listener, which shows the matching card. JList ignores
   * an index at or beyond the list size.
   */
  public void show(int item){
        itemsList.setSelectedIndex(item);
  }
    
  /**
   * The item takes the status its panel reports before that panel's updateData runs, and the list
   * repaints only once, after every entry has been handled.
   */
  public void update(){
        for(int i = 0; i < model.getSize(); i++){
              TabeItem tmp_item = model.getItem(i);
              Status sts = (Status)panels.get(i);
              tmp_item.setStatus(sts.getStatus());
              sts.updateData();
        }
        model.update();
  }
  
    /**
     * Every item is set back to NOT_LOADED_YET, which the renderer draws with the blank icon, and
     * each panel's own clear is called.
     */
    public void clear(){
          for(int i = 0; i < model.getSize(); i++){
              TabeItem tmp_item = model.getItem(i);
              tmp_item.setStatus(Status.NOT_LOADED_YET);
              Status panel = (Status)panels.get(i);
              panel.clear();
        }
        model.update();
  }
  
  /**
   * JComponent.setEnabled does not recurse, so only the list and each card panel itself change
   * state, not the components inside the cards.
   */
  public void setEnabled(boolean mode){
      super.setEnabled(mode);
      itemsList.setEnabled(mode);
      for(int i = 0; i < panels.size(); i++ ){
            JPanel pan = (JPanel)panels.get(i);
            pan.setEnabled(mode);
      }

  }

  /**
   * Items are stored as plain Objects, but getItem and the renderer cast them to TabeItem, so only
   * TabeItem values may be added.
   */
  class ItemsListModel extends AbstractListModel{
        private ArrayList array;
        
        ItemsListModel(){
              array = new ArrayList();
        }
        public Object getElementAt(int index){
              return array.get(index);
        }
        public int getSize(){
              return array.size();
        }
        public void addItem(Object item){
            array.add(item);
            // Reports the whole range from 0 to the last index as added, not just the new row;
            // adding a third item reports 0 to 2.
            fireIntervalAdded(this, 0, array.size() - 1); 
        }
        
        public TabeItem getItem(int ind){
              return (TabeItem)array.get(ind);
        }
        
        public void update(){
              // Asks listeners to redraw every row; with no items the range passed is 0 to -1.
              fireContentsChanged(this, 0, array.size() - 1);
        }
        
  }
  
    /**
     * The three icons are loaded once, when the renderer is created, and are reused for every
     * cell.
     */
    class ListImagesRenderer extends DefaultListCellRenderer{
          ImageIcon foundIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/preflightreport/storage_completed.gif");
          ImageIcon missingIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/preflightreport/storage_failed.gif");
          ImageIcon unDefinedIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/preflightreport/minus.gif");
          Icon blank = new BlankIcon();
          
            public Component getListCellRendererComponent(JList list,
                                                          Object value,
                                                          int index,
                                                          boolean isSelected,
                                                          boolean cellHasFocus)
            {
                if (isSelected)
                {
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                }
                else
                {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }

                setText(value.toString());
               
                // A status outside these four cases keeps whatever icon the previous cell set,
                // because one renderer label is reused for every row.
                int status = ((TabeItem)value).getStatus();
                switch(status){
                      case Status.NOT_LOADED_YET: setIcon(blank); break;
                      case Status.UNDEFINED: setIcon(unDefinedIcon); break;
                      case Status.MISSING: setIcon(missingIcon); break;
                      case Status.FOUND: setIcon(foundIcon); break;
                }
                
                // Returns the same label for every cell; JList paints it once per row and then
                // reuses it.
                return this;
            }
      
  } 

  /**
   * A zero-size icon that paints nothing, used for items not yet loaded so the row shows text
   * only.
   */
  public static class BlankIcon implements Icon{
        public int getIconHeight(){return 0;}
        public int getIconWidth(){return 0;}
        public void paintIcon(Component c, Graphics g, int x, int y){}
    }

}
