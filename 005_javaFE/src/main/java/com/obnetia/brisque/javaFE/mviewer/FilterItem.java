/*
 * One filter row, made of a checkbox, the row id as a label, and an arrow button that opens an
 * MVPopUpPanel of choices; extPanel below it lists the chosen values. valueIsAny marks a row that
 * sets no limit, and then the checkbox is cleared and disabled. Values come in through reflect,
 * which fills extPanel and the popup from an MHFilter, and go out through setFilterFields into a
 * new MHFilter. Popup changes arrive in okButtonPressed, which rebuilds the labels and clicks the
 * shared apply button. The constructor places the row and its extPanel in the owning panel's
 * outlookPanel.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

class FilterItem extends JButton implements ActionListener, MVPopUpListener {

  BCheckBox cb ;
  BButton button;
  JPanel extPanel ;
  FilterDefPanel filterDefPanel;
  String id; //* what kind of items does this Item have?
  /**
   * True when the row puts no limit on the filter; set by the update methods and okButtonPressed.
   */
  boolean valueIsAny;
  /**
   * Null until FilterDefPanel.setCurrentFilter or an update method builds it; it must be set
   * before the arrow button is pressed.
   */
  MVPopUpPanel popUp;
  JButton applyButton;

  public FilterItem (FilterDefPanel filterDefPanel, String id, JButton aplbut) throws Exception{

    setBackground ( BUI.getColor("brisque.COLOR_220_220_220") );
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));

    applyButton = aplbut;
    this.id = id;
    this.filterDefPanel = filterDefPanel;

    extPanel = new JPanel();
    this.setLayout(new BorderLayout());

    JPanel left = new JPanel();
    left.setOpaque(false);
    left.setLayout (new FlowLayout(FlowLayout.LEFT, 0, 0));
    cb = new BCheckBox();
    left.add(Box.createHorizontalStrut(5));
    left.add(cb);

    JPanel right = new JPanel();
    button = new BButton(new ImageIcon(this.getClass().getClassLoader().getResource("images/mv/arrow_right.gif")));
    button.setPreferredSize(new Dimension(13, 13));

    right.setOpaque(false);
    right.setLayout (new BorderLayout(0, 0));
    right.add ( button , BorderLayout.CENTER );
    right.add(Box.createVerticalStrut(2), BorderLayout.NORTH);
    right.add(Box.createVerticalStrut(2), BorderLayout.SOUTH);
    right.add(Box.createHorizontalStrut(4), BorderLayout.EAST);

    JLabel label = new JLabel( id);
    label.setFont( MessageViewer.defaultFont);
    label.setForeground(Color.black);

    cb.addActionListener(this);

    add( left, BorderLayout.WEST );
    add( label, BorderLayout.CENTER );
    add( right, BorderLayout.EAST );

    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    // gridx 1 with a RELATIVE gridy stacks each row and its extPanel under the previous component
    // in outlookPanel.
    c.gridx = 1;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;
    //* an item with an empty id only contributes its extPanel
    if( !id.equals("")) 
      filterDefPanel.outlookPanel.add(this , c );
    // Set after the row was added, so only extPanel gets this height; GridBagLayout copies the
    // constraints on each add.
    c.gridheight = 100;
    filterDefPanel.outlookPanel.add(extPanel, c);
    GridLayout gl = new GridLayout(1, 1);
    extPanel.setLayout(gl);
    extPanel.setVisible(false);

    addActionListener (this);
    button.addActionListener (this);
    button.setFont(MessageViewer.defaultFont);

    // The Time/Date row's arrow starts disabled, so its popup can't be opened from the arrow.
    if ( id.equals ( "Time/Date" )) {
      button.setEnabled (false);
    }
  }

  /**
   * Row height plus extPanel's preferred height, counted only while extPanel is visible; a 22 high
   * row with an extPanel preferring 40 gives 62.
   */
  public int getRequiredHeight() {
    return
    (
      (int) this.getSize().getHeight() +
      (int) (( extPanel.isVisible() ) ?  extPanel.getPreferredSize().getHeight() : 0 )
    );

  }

  public void actionPerformed (ActionEvent ae){
    // Arrow: asks the panel to close open popups, then clears all choices of an unrestricted row
    // before showing the popup next to the arrow.
    if ( ae.getSource() == button ) {

        filterDefPanel.closeAllPopUps();
        if (valueIsAny) {
          popUp.selectAllItems(false);
        }
        popUp.showPopUp((Component)ae.getSource());
    } else if ( ae.getSource() == cb ){

      // A checkbox toggle marks the filter as changed and shows extPanel only while the box is
      // checked.
      applyButton.setEnabled(true);
      if ( cb.isSelected () ){
        extPanel.setVisible ( true );
      }
      else{
        extPanel.setVisible( false) ;
      }
    } else if ( ae.getSource() == this ){
      //* this api will hide or display the pane
      if ( extPanel.isVisible() || valueIsAny) {
        extPanel.setVisible(false);
      } else {
        extPanel.setVisible(true);
      }
      filterDefPanel.outlookPanel.    revalidate();
    }
  }

  /** copies the popup selection of this item into the filter, if the item is checked */
  public void setFilterFields(MHFilter filter) {

    // Unchecked rows leave the filter's field as it was.
    if (!cb.isSelected()) {
      return;
    }

    Vector selection = popUp.getSelectedItems();
    if ( id.equals(MessageInfoModel.msgType) ) {
      //* the filter field is a String of the type initials
      filter.mTypes = new String();
      for (int i =0 ; i < selection.size(); i++) {
        filter.mTypes = new StringBuffer().append(filter.mTypes).append( ((String)selection.get(i)).charAt(0)).toString();
      }
      return;
    } else if ( id.equals(MessageInfoModel.jobName) ) {
      filter.jobs = selection;
    } else if ( id.equals(MessageInfoModel.device) ) {
      filter.devices = selection;
    } else if ( id.equals(MessageInfoModel.operation) ) {
      filter.operations = selection;
    } else if ( id.equals(MessageInfoModel.msgText) ) {
      filter.textAttr = "some"; //* some of attributes
    } else if ( id.equals(MessageInfoModel.time) ) {
      filter.dateAttr = "some";
    }
  }

  /** shows the values of the given filter in this item */
  public void reflect(MHFilter filter){

    // Old labels go first; the branch for this id then adds new ones, and an id matching no branch
    // leaves extPanel empty.
    extPanel.removeAll();

    if ( id.equals(MessageInfoModel.msgType) ) {
      updateMsgTypes(filter.mTypes);
    } else if ( id.equals(MessageInfoModel.jobName) ) {
      updateItems(filter.jobs);
    } else if ( id.equals(MessageInfoModel.device) ) {
      updateItems(filter.devices);
    } else if ( id.equals(MessageInfoModel.operation) ) {
      updateItems(filter.operations);
    } else if ( id.equals(MessageInfoModel.msgText) ) {
      updateTexts(filter.textAttr, filter.texts);
    } else if ( id.equals(MessageInfoModel.time) ) {
      updateTimes(filter.dateAttr, filter.date);
    }

    // Visibility follows valueIsAny as the branch above set it, or its previous value for an id
    // matching no branch.
    if ( valueIsAny ) {
      extPanel.setVisible(false);
    } else {
      extPanel.setVisible(true);
    }
  }

  /** now we create the content */
  private void updateItems(Vector items) {
    ((GridLayout)extPanel.getLayout()).setRows( items.size() );
    // Needs a non-empty vector. A first element equal to any means no limit, so the checkbox is
    // cleared and disabled.
    if ( items.get(0).equals( "any" ) ) {
      cb.setSelected(false);
      cb.setEnabled(false);
      valueIsAny = true;
    } else {
      cb.setEnabled(true);
      cb.setSelected(true);
      valueIsAny = false;
    }
    if (popUp == null) {
      try{
        popUp =  new MVPopUpPanel( filterDefPanel.initItems(this) );
        popUp.addMVPopUpListener(this);
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }
    if (popUp == null) {
      try{
        popUp =  new MVPopUpPanel( filterDefPanel.initItems(this) );
        popUp.addMVPopUpListener(this);
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }
    // Labels come from the createLabel cache, so the same panels are added again after removeAll;
    // the popup is then told which entries to mark as selected.
    for (int i=0; i<items.size(); i++) {
      extPanel.add( createLabel((String)items.get(i)) );
    }
    popUp.doSelected(items);
  }

  /** same as updateItems, for the message type initials */
  private void updateMsgTypes(String types) {

    ((GridLayout)extPanel.getLayout()).setRows (types.length());
    // All four initials present, as in IWQE, means no limit; only the length of 4 decides this.
    if ( types.length() == 4 ) { 
      cb.setSelected(false);
      cb.setEnabled(false);
      valueIsAny = true;
    } else {
      cb.setEnabled(true);
      cb.setSelected(true);
      valueIsAny = false;
    }

    Vector strings = new Vector();
    // Maps each initial to its type name in string order, so EI gives Error and then Information.
    for (int i=0; i< types.length(); i++) {
      if ( types.charAt(i) == 'I' ) {
        strings.add(new String("Information"));
      }
      if ( types.charAt(i) == 'W' ) {
        strings.add(new String("Warning"));
      }
      if ( types.charAt(i) == 'Q' ) {
        strings.add(new String("Question"));
      }
      if ( types.charAt(i) == 'E' ) {
        strings.add(new String("Error"));
      }
    }

    if (popUp == null) {
      try{
        popUp =  new MVPopUpPanel( filterDefPanel.initItems(this) );
        popUp.addMVPopUpListener(this);
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }
    // Indexes strings by position in types, so every character must be I, W, Q or E, or strings
    // has fewer entries than the loop reads.
    for (int i=0; i< types.length(); i++) {
      extPanel.add ( createLabel((String)strings.get(i)) );
    }
    popUp.doSelected(strings);
  }

  private void updateTexts(String textAttr, Vector texts) {

    // A textAttr of any means no limit; any other value checks and enables the checkbox.
    if ( textAttr.equals( "any" )) {
      cb.setSelected(false);
      cb.setEnabled(false);
      valueIsAny = true;
    } else {
      cb.setEnabled(true);
      cb.setSelected(true);
      valueIsAny = false;
    }
  }

  private void updateTimes(String timeAttr, String time) {

    if ( timeAttr.equals( "any" )) {
      cb.setSelected(false);
      cb.setEnabled(false);
      valueIsAny = true;
    } else {
      cb.setEnabled(true);
      cb.setSelected(true);
      valueIsAny = false;
    }
  }

  /**
   * Value label panels cached by display string, one per value for this row, reused on every
   * refresh.
   */
  Hashtable labels = new Hashtable();

  protected JPanel createLabel(String str) {

    JPanel panel = (JPanel)labels.get( str);
    if (panel != null) {
      return panel;
    }

    panel = new JPanel();
    panel.setBackground( BUI.getColor("brisque.COLOR_238_238_238") );
    panel.setLayout (new FlowLayout(FlowLayout.LEFT, 0, 2));
    panel.add(Box.createHorizontalStrut(10));

    // Icons come from the static stringIconMap of MVPopUpPanel; values with no entry or no icon
    // show text only.
    StringAndImageIconPair pair = (StringAndImageIconPair) MVPopUpPanel.stringIconMap.get( str );

    JLabel strLabel = new JLabel(str);
    strLabel.setFont( MessageViewer.defaultFont);
    strLabel.setForeground( Color.black );

    if (pair != null && pair.icon != null) {
      JLabel iconLabel = new JLabel(pair.icon);
      panel.add( iconLabel);
      panel.add(Box.createHorizontalStrut(5));
    }
    panel.add( strLabel );

    labels.put(str, panel) ;
    return panel ;
  }

  /** PopUpListener */
  public void okButtonPressed(boolean selectionChanged) {

    // Nothing is rebuilt or applied when the popup selection did not change.
    if (!selectionChanged) {  
      return;
    }
    extPanel.removeAll();
    Vector select = popUp.getSelectedItems();
    ((GridLayout)extPanel.getLayout()).setRows(select.size());
    // Choosing every popup row counts as no limit: the checkbox is cleared and disabled and no
    // labels are added.
    if ( select.size() != popUp.popUpRows.length) {
      cb.setEnabled(true);
      cb.setSelected(true);
      valueIsAny = false;
      for (int i=0; i<select.size(); i++) {
        extPanel.add( createLabel((String)select.get(i)) );
      }
    } else {
      cb.setEnabled(false);
      cb.setSelected(false);
      valueIsAny = true;
    }
    extPanel.    revalidate() ;
    applyButton.setEnabled(true);
    // doClick fires the apply button's action listeners at once, as a user click would; the button
    // is enabled first because doClick does nothing on a disabled button.
    applyButton.doClick();
    // extPanel is shown even for an unrestricted row, where it now holds no labels.
    extPanel.setVisible(true) ;
  }

}
