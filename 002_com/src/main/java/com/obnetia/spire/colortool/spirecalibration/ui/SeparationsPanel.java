/*
 * Builds a row of five toggle buttons: one for all separations and one each for cyan, magenta,
 * yellow and black. It keeps them consistent with one another and with a GraphPanel. Every button
 * shares one SeparationListener, which reads all five selection states after a click and
 * recomputes the combined state. It pushes that state back onto the buttons through
 * setSeparationsState and on to the graph panel. The sensitive flag is cleared while buttons are
 * set from code, and the listener does nothing while it is false.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class SeparationsPanel extends JPanel
{
  private SLabel sep_title = new SLabel();
  private ImageIcon all_on;
  private ImageIcon all_off; 
  private ImageIcon cyan_on;
  private ImageIcon cyan_off; 
  private ImageIcon magenta_on; 
  private ImageIcon magenta_off; 
  private ImageIcon yellow_on; 
  private ImageIcon yellow_off; 
  private ImageIcon black_on; 
  private ImageIcon black_off; 
  private ImageIcon graph_on; 
  private ImageIcon graph_off;
  private GraphPanel graph_panel;
  private JToggleButton all_button = new JToggleButton();
  private JToggleButton cyan_button = new JToggleButton();
  private JToggleButton magenta_button = new JToggleButton();
  private JToggleButton yellow_button = new JToggleButton();
  private JToggleButton black_button = new JToggleButton();
  private JPanel buttons_panel = new JPanel();
  private boolean all_selected = true;
  private int selected_count = 4;
  /**
   * Folder prefix joined to each icon file name in the constructor; being public and static, a
   * change to it affects panels built afterwards.
   */
  public static String ICON_PATH = "Images/";
  /**
   * False only while setSeparationsState is running; SeparationListener ignores every call made
   * while it is false.
   */
  private boolean sensitive = true;
  /**
   * One listener instance serves all five buttons and tells them apart by the event source.
   */
  private SeparationListener s_listener = new SeparationListener();

  public SeparationsPanel(GraphPanel g_panel)
  {
    // Every click through the buttons is forwarded to this panel, so it must not be null once the
    // user can click.
    this.graph_panel = g_panel;
    
    this.setBackground(CommonDef.BASE_COLOR);
    this.all_on = BAAUtils.loadImageIcon(ICON_PATH+"all_on.jpg");
    this.all_off = BAAUtils.loadImageIcon(ICON_PATH+"all_off.jpg");
    this.cyan_on = BAAUtils.loadImageIcon(ICON_PATH+"cyan_on.jpg");
    this.cyan_off = BAAUtils.loadImageIcon(ICON_PATH+"cyan_off.jpg");
    this.magenta_on = BAAUtils.loadImageIcon(ICON_PATH+"magenta_on.jpg");
    this.magenta_off = BAAUtils.loadImageIcon(ICON_PATH+"magenta_off.jpg");
    this.yellow_on = BAAUtils.loadImageIcon(ICON_PATH+"yellow_on.jpg");
    this.yellow_off = BAAUtils.loadImageIcon(ICON_PATH+"yellow_off.jpg");
    this.black_on = BAAUtils.loadImageIcon(ICON_PATH+"black_on.jpg");
    this.black_off = BAAUtils.loadImageIcon(ICON_PATH+"black_off.jpg");
    this.graph_on = BAAUtils.loadImageIcon(ICON_PATH+"graph_on.jpg");
    this.graph_off = BAAUtils.loadImageIcon(ICON_PATH+"graph_off.jpg");
    
    // setup all_button
    this.all_button.setToolTipText("All Colors");   
    // An unselected button shows its _off icon and a selected one its _on icon; each color button
    // below uses the same pairing.
    this.all_button.setIcon(this.all_off);
    this.all_button.setSelectedIcon(this.all_on);   
    this.all_button.setFocusable(true);
    this.all_button.setFocusPainted(false);
    this.all_button.setRequestFocusEnabled(true);
    // Starts selected, like the four color buttons below, so the row opens with every separation
    // on.
    this.all_button.setSelected(true);      
    this.all_button.addActionListener(this.s_listener);
    
    this.cyan_button.addActionListener(this.s_listener);
    this.magenta_button.addActionListener(this.s_listener);
    this.yellow_button.addActionListener(this.s_listener);
    this.black_button.addActionListener(this.s_listener);
    
    // setup cyan_button
    this.cyan_button.setToolTipText(CommonDef.getDisplayString("_Cyan"));
    this.cyan_button.setIcon(this.cyan_off);
    this.cyan_button.setSelectedIcon(this.cyan_on); 
    this.cyan_button.setFocusable(true);
    this.cyan_button.setFocusPainted(false);
    this.cyan_button.setRequestFocusEnabled(true);
    this.cyan_button.setSelected(true);   
    
    // setup magenta_button
    this.magenta_button.setToolTipText(CommonDef.getDisplayString("_Magenta"));
    this.magenta_button.setIcon(this.magenta_off);
    this.magenta_button.setSelectedIcon(this.magenta_on);   
    this.magenta_button.setFocusable(true);
    this.magenta_button.setFocusPainted(false);
    this.magenta_button.setRequestFocusEnabled(true);
    this.magenta_button.setSelected(true);  
    
    // setup yellow_button
    this.yellow_button.setToolTipText(CommonDef.getDisplayString("_Yellow"));
    this.yellow_button.setIcon(this.yellow_off);
    this.yellow_button.setSelectedIcon(this.yellow_on);
    this.yellow_button.setFocusable(true);
    this.yellow_button.setFocusPainted(false);
    this.yellow_button.setRequestFocusEnabled(true);
    this.yellow_button.setSelected(true);   
    
    // setup black_button
    this.black_button.setToolTipText(CommonDef.getDisplayString("_Black"));
    this.black_button.setIcon(this.black_off);
    this.black_button.setSelectedIcon(this.black_on);
    this.black_button.setFocusable(true);
    this.black_button.setFocusPainted(false);
    this.black_button.setRequestFocusEnabled(true);
    this.black_button.setSelected(true);
    
    // setup separation title
    this.sep_title.setText(CommonDef.getDisplayString("_Separations"));
    this.sep_title.setBackground(CommonDef.BASE_COLOR);
    this.sep_title.setBounds(0,5,80,20);
    this.add(this.sep_title);
    
    this.buttons_panel.setBounds(85,3,146,21);
    this.buttons_panel.setBackground(CommonDef.BASE_COLOR);
    // The all button sits at x 0 and the color buttons follow edge to edge at 31, 52, 73 and 94,
    // each 21 pixels wide, leaving a 10-pixel gap after the all button.
    this.all_button.setBounds(0,0,21,21);
    this.cyan_button.setBounds(31,0,21,21);
    this.magenta_button.setBounds(52,0,21,21);
    this.yellow_button.setBounds(73,0,21,21);
    this.black_button.setBounds(94,0,21,21); 
    this.buttons_panel.add(this.all_button);
    this.buttons_panel.add(this.cyan_button);
    this.buttons_panel.add(this.magenta_button);
    this.buttons_panel.add(this.yellow_button);
    this.buttons_panel.add(this.black_button);
    this.add(this.buttons_panel);
    
    BImageUtils.setImageButtonStyle(this.all_button);
    BImageUtils.setImageButtonStyle(this.cyan_button);
    BImageUtils.setImageButtonStyle(this.magenta_button);
    BImageUtils.setImageButtonStyle(this.yellow_button);
    BImageUtils.setImageButtonStyle(this.black_button);
    
    setTestabilityIDs();       
  }
  
  /**
   * Applies a selection to the five buttons without telling the graph panel. When all is true the
   * four color flags are ignored and every color is selected. Otherwise each color takes its own
   * flag and the all button takes all as given, so callers must pass an all that agrees with the
   * colors.
   */
  private void setSeparationsState(boolean all, boolean c, boolean m, boolean y, boolean k)
  {
    // Cleared for the whole update so that any call into SeparationListener while selections
    // change here is ignored; it is set back to true at the end.
    this.sensitive = false;    
        
    this.all_button.setSelected(all);
    
    if (all)
    {   
      this.cyan_button.setSelected(true);
      this.magenta_button.setSelected(true);
      this.yellow_button.setSelected(true);
      this.black_button.setSelected(true);
    }
    else
    {
      this.cyan_button.setSelected(c);
      this.magenta_button.setSelected(m);
      this.yellow_button.setSelected(y);
      this.black_button.setSelected(k);
    }
    
    this.sensitive = true;    
  }
  
  /**
   * Handles clicks on all five buttons. Swing toggles a JToggleButton's selection before calling
   * its action listeners, so the states read here already include the click.
   */
  private class SeparationListener implements ActionListener
  {
   public void actionPerformed(ActionEvent ev)
   {
     if (sensitive)
     {
       JToggleButton trigger = (JToggleButton)ev.getSource();
       boolean all = all_button.isSelected();
       boolean c = cyan_button.isSelected();
       boolean m = magenta_button.isSelected();
       boolean y = yellow_button.isSelected();
       boolean k = black_button.isSelected();
      
       // A click on the all button copies its new state to every color. Example: unselecting it
       // turns all five buttons off and sends (false, false, false, false) to the graph.
       if (trigger == all_button)
       {
         setSeparationsState(all,all,all,all,all);
         graph_panel.setSeparationsState(all,all,all,all);
       }
       else
       {
         // After a color click the all button is selected only when all four colors are. Example:
         // unselecting cyan with the rest on gives all = false, and the graph gets (false, true,
         // true, true); reselecting cyan makes all true again.
         all = (c && m && y && k)? true:false;
         
         setSeparationsState(all,c,m,y,k);
         graph_panel.setSeparationsState(c,m,y,k);
       }
     }
   }
  }
  
  /**
   * Sets every button to one state and records it in all_selected and selected_count, which is 4
   * when selected and 0 otherwise. Unlike setSeparationsState it neither clears sensitive nor
   * notifies the graph panel.
   */
  private void setAllSelected(boolean selected)
  {
    this.all_button.setSelected(selected);

    this.yellow_button.setSelected(selected);
    this.cyan_button.setSelected(selected);
    this.magenta_button.setSelected(selected);
    this.black_button.setSelected(selected);
    
    this.all_selected = selected;               

    if (this.all_selected)
    {
      this.selected_count = 4;

    }
    else
    {
      this.selected_count = 0;
    }          
  }  

  /**
   * Gives each button a component name taken from CalibrationIDsDefs, so the buttons can be looked
   * up by name.
   */
  private void setTestabilityIDs()
  {          
    this.all_button.setName(CalibrationIDsDefs.allSeparationsToggleButton.getID());        
    this.cyan_button.setName(CalibrationIDsDefs.cyanSeparationsToggleButton.getID());
    this.magenta_button.setName(CalibrationIDsDefs.magentaSeparationsToggleButton.getID());
    this.yellow_button.setName(CalibrationIDsDefs.yellowSeparationsToggleButton.getID());
    this.black_button.setName(CalibrationIDsDefs.blackSeparationsToggleButton.getID());            
  }  
}
