/*
 * Builds the filter definition panel: a header label, one FilterItem row per entry of strings
 * stacked in outlookPanel, and an Apply filters button at the bottom that the rows enable.
 * getCurrentFilter collects a new MHFilter from the rows. setCurrentFilter pushes an existing
 * filter back into them and creates each row's popup on first use through initItems. initItems
 * picks popup entries by row id, and a resize listener keeps every row as wide as outlookPanel.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;
import com.obnetia.brisque.server.shared.mhandler.MVOperation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/** all User Filter definitions are made here */
public class FilterDefPanel extends JPanel  {

  /**
   * FilterItem rows in the order of strings; read by getCurrentFilter, setCurrentFilter,
   * closeAllPopUps and the resize listener.
   */
  Vector items = new Vector();
  JPanel outlookPanel;
  BRoundButton applyButton;
  MVPopUpPanel findSamePopUp;

  /**
   * Row ids. The empty last entry makes a row that adds only its extPanel to outlookPanel, not
   * itself.
   */
  String[] strings = {"Type", "Operation", "Time/Date", ""};


  public FilterDefPanel(String[] columns) throws Exception {

    setLayout(new BorderLayout());
    outlookPanel = new JPanel();
    outlookPanel.setOpaque(false);

    outlookPanel.setLayout ( new GridBagLayout());
    add(outlookPanel , BorderLayout.NORTH) ;

    JLabel label1 = new JLabel("  Filters:");
    label1.setBorder( UIManager.getBorder("TableHeader.cellBorder") );
    label1.setPreferredSize( new Dimension(150, 22));
    label1.setMinimumSize( new Dimension(150, 22));
    label1.setForeground(Color.black);
    label1.setFont(MessageViewer.defaultFont);
    label1.setHorizontalAlignment ( SwingConstants.LEFT);

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.anchor = GridBagConstraints.WEST;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;
    outlookPanel.add(label1, c);

    applyButton = new BRoundButton("Apply filters");
    applyButton.setPreferredSize( new Dimension(110, 20));
    JPanel containerPanel = new JPanel(new BorderLayout());

    containerPanel .setOpaque(false) ;

    containerPanel.add ( new BSeparator(SwingConstants.HORIZONTAL), BorderLayout.NORTH);

    JPanel placePanel = new JPanel();
    JPanel alignPanel = new JPanel();
    alignPanel.setLayout ( new FlowLayout(FlowLayout.LEFT));
    alignPanel.add(applyButton);
    placePanel.add( alignPanel , BorderLayout.CENTER);
    alignPanel.setOpaque(false);
    placePanel.setOpaque(false);
    containerPanel .add (placePanel , BorderLayout.CENTER);
    add( containerPanel , BorderLayout.SOUTH );

    //* one pair per non-empty filter name, without the last entry
    StringAndImageIconPair[] result = new StringAndImageIconPair[strings.length - 1];
    // Slots for empty names stay null; with the current array the three named entries fill all
    // three slots.
    for( int i = 0; i < result.length; ++i){
      if( !strings[i].equals("")){
        result[i] = new StringAndImageIconPair( strings[i], null);
      }
    }

    findSamePopUp =  new MVPopUpPanel( result );

    //* fill the filterdef panel here
    createItems();

    // Each resize gives every row the panel's full width and a fixed height of 22, so a 300 pixel
    // wide panel makes each row 300 by 22.
    outlookPanel.addComponentListener(new ComponentAdapter(){
      public void componentResized(ComponentEvent e){
        Dimension dimension = new Dimension ( outlookPanel.getWidth() , 22 );
        for (int i = 0 ; i < items.size() ; i ++){
          ((FilterItem)  items.get(i)).setPreferredSize(dimension)  ;
          ((FilterItem)  items.get(i)).revalidate()  ;
        }
      }
    });

  }

  /**
   * Each FilterItem constructor adds itself to outlookPanel, so creation order is display order.
   * applyButton must already exist, because every row keeps that reference.
   */
  private void createItems() throws Exception {
    FilterItem fItem = null;
    for (int i = 0 ; i < strings.length ; i ++){
      fItem = new FilterItem ( this, strings[i] , applyButton );
      items.add(fItem);
    }
  }

  public MHFilter getCurrentFilter() {

    // Starts from a filter limited to RemoteMessageLoader.USER. Each row writes its field only
    // while its checkbox is selected, so unchecked rows leave the MHFilter defaults.
    MHFilter filter = new MHFilter();
    Vector users = new Vector();
    users.add(RemoteMessageLoader.USER);
    filter.users = users;
    for (int i=0; i< items.size(); i++) {
      ((FilterItem)items.get(i)).setFilterFields(filter);
    }

    return filter;
  }

  public void setCurrentFilter(MHFilter filter) {

    // Starts disabled; the row checkbox handler and the popup OK handler enable it again.
    applyButton.setEnabled(false);
    //* reflect filter in items
    //* update items
    FilterItem item;
    for (int i=0; i < items.size(); i++) {
      item = (FilterItem)items.get(i);
      // The popup is built lazily. If initItems throws, the exception is printed and popUp stays
      // null, and the list and type update methods try again during reflect.
      if (item.popUp == null){
        try{
          item.popUp =  new MVPopUpPanel( initItems(item) );
          item.popUp.addMVPopUpListener(item);
        }
        catch(Exception ex){
          ex.printStackTrace();
        }
      }
      item.reflect(filter);
    }
  }

  protected void closeAllPopUps() {

    findSamePopUp.close();
    // Stops at the first row that has no popup, so rows after it are not closed here.
    for (int i=0; i<items.size(); i++) {
      if ( ((FilterItem)items.get(i)).popUp != null ) {
        ((FilterItem)items.get(i)).popUp.close();
      } else {
        break;
      }
    }
  }

  public StringAndImageIconPair[] initItems(FilterItem item) throws Exception {

    // Dispatches on the row id compared with MessageInfoModel constants. Ids matching none of them
    // get null, and the job name and device cases also return null.
    if (item.id.equals ( MessageInfoModel.msgType )) {
      return initTypes();
    } else if ( item.id.equals ( MessageInfoModel.jobName )) {
      return initNames();
    } else if ( item.id.equals ( MessageInfoModel.device )) {
      return initDevices();
    } else if ( item.id.equals ( MessageInfoModel.operation )) {
      return initOperations();
    }

    return null;
  }

  private StringAndImageIconPair[] initTypes() {
    ClassLoader cl = this.getClass().getClassLoader();
    // Entry order and first letters matter: FilterItem stores a type selection as the initials I,
    // Q, W and E and maps them back by those letters.
    StringAndImageIconPair[] container = new StringAndImageIconPair[4];
    container[0] = new StringAndImageIconPair("Information",  new ImageIcon(cl.getResource("images/messages/info_small.gif"))) ;
    container[1] = new StringAndImageIconPair("Question",  new ImageIcon(cl.getResource("images/messages/query_small.gif")));
    container[2] = new StringAndImageIconPair("Warning",  new ImageIcon(cl.getResource("images/messages/warning_small.gif"))) ;
    container[3] = new StringAndImageIconPair("Error", new ImageIcon( cl.getResource("images/messages/error_small.gif")));
    return container;
  }

  private StringAndImageIconPair[] initNames() {
    return null;
  }

  private StringAndImageIconPair[] initDevices() {
    return null;
  }

  private StringAndImageIconPair[] initOperations() throws Exception {

    // Exceptions from loadAllOperations propagate to the caller; each operation's icon field goes
    // straight to ImageIcon.
    MVOperation[] operations = MessageViewer.controller.loadAllOperations();
    StringAndImageIconPair[] result = new StringAndImageIconPair[operations.length];
    for (int i=0; i< result.length; i++) {
      result[i] = new StringAndImageIconPair(operations[i].displayName, new ImageIcon(operations[i].icon));
    }

    return result;
  }

}
