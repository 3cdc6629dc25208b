/*
 * Builds the preview's toolbar: an optional editable zoom combo box and, for documents of more
 * than one page, first/back/forward/last buttons. Every user action becomes a ComplexBarEvent
 * carrying a command string and data, passed to each registered ComplexBarListener in registration
 * order. After that, the page buttons are re-enabled from the plugin's current page number. The
 * plugin must report its page count during construction, because jbInit uses it to decide whether
 * to add the buttons.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.BComboBoxWithSeparator;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class PreviewComplexBar extends JPanel {
  /**
   * Raw Vector of ComplexBarListener. Duplicates are kept, and removal drops only the first match.
   */
  protected Vector listeners=new Vector();
  final JButton firstPage = new JButton();
  final JButton goBack = new JButton();
  final JButton goForward = new JButton();
  final JButton lastPage = new JButton();
  protected BComboBoxWithSeparator zoomOptions;
  protected PreviewPlugIn plg;
  /**
   * When false the zoom menu is never built, so setZoom cannot be used.
   */
  private boolean withZoom = true;


  public PreviewComplexBar(PreviewPlugIn plg) {
    super();
    this.plg = plg;
    // Construction errors are printed and leave a partly built bar.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public PreviewComplexBar(PreviewPlugIn plg, boolean withZoom) {
    super();
    this.plg = plg;
    this.withZoom = withZoom;
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void addComplexBarListener(ComplexBarListener l) {
     listeners.addElement(l);
  }

  public void removeComplexBarListener(ComplexBarListener l) {
    listeners.removeElement(l);
  }

  protected void jbInit() {
    this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    if (withZoom) addZoomMenu();
    if(plg.getPagesAmount()>1) addButtons();
  }

  protected void addZoomMenu() {
    // Events sent under 'Zoom option' carry the selected or typed text, such as '50%'.
    String[] choices={"Fit All","Fit Selection","SEPARATOR","6%","12%","25%","50%","100% (1:1)","200%","400%"};
    zoomOptions = new BComboBoxWithSeparator(choices);
    zoomOptions.setEditable(true);
    // Index 1 is 'Fit Selection', which is shown but not selectable.
    zoomOptions.setItemEnabled(1, false);

    add(zoomOptions);

    zoomOptions.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent evt) {
        fireStateChanged("Zoom option",
                         (String)zoomOptions.getSelectedItem());
      }
    });
  }

  protected void addButtons() {

    initButton(firstPage,"first.gif", "first_pressed.gif");
    add(firstPage);
    firstPage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        fireStateChanged("onViewFirst", "");
      }
    });

    initButton(goBack,"back.gif", "back_pressed.gif");
    add(goBack);
    goBack.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        fireStateChanged("onViewPrevious", "");
      }
    });

    initButton(goForward,"forward.gif", "forward_pressed.gif");
    add(goForward);
    goForward.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        fireStateChanged("onViewNext", "");
      }
    });

    initButton(lastPage,"last.gif", "last_pressed.gif");
    add(lastPage);
    lastPage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        fireStateChanged("onViewLast", "");
      }
    });
    // Sets the initial enabled state from the plugin's current page.
    enableButtons();
  }

  /**
   * Strips border, fill and focus painting so only the icon shows. The pressed image also serves
   * as the selected image, and all images are loaded from images/actions on the class path.
   */
  private void initButton(JButton  button,String img, String imgPressed) {
    ClassLoader cl =this.getClass().getClassLoader();
    button.setRequestFocusEnabled(false);

    button.setContentAreaFilled(false);
    button.setFocusPainted(false);
    button.setBorderPainted(false);
    button.setBorder(null);
    button.setMargin(new Insets(0,0,0,0));
    button.setIcon(new ImageIcon(cl.getResource("images/actions/" + img)));
    button.setPressedIcon(new ImageIcon(cl.getResource("images/actions/" + imgPressed)));
    button.setSelectedIcon(new ImageIcon(cl.getResource("images/actions/"+imgPressed)));

  }
  /**
   * One event is shared by all listeners. enableButtons runs after them so it sees any page change
   * they made, and it runs even when no listener is registered.
   */
  protected void fireStateChanged(String command, String data){
     if(listeners.size() > 0) {
      ComplexBarEvent event = new ComplexBarEvent(this, command, data);
      for(int listenerInd = 0; listenerInd < listeners.size(); listenerInd++)
        ((ComplexBarListener) listeners.elementAt(listenerInd)). actionPerformed(event);
    }
    enableButtons();
    

  }
  /**
   * Page numbers are 1-based. With 5 pages, page 5 disables forward and last, page 1 disables back
   * and first, and a one-page document disables all four. This also runs when the buttons were
   * never added.
   */
  protected void enableButtons(){
    int cn = plg.getCurrentPageNumber();
         
     if( plg.getPagesAmount()-cn == 0){
       goForward.setEnabled(false);
       lastPage.setEnabled(false);
     }
     else{
       goForward.setEnabled(true);
       lastPage.setEnabled(true);
     }
     if( cn == 1){
       goBack.setEnabled(false);
       firstPage.setEnabled(false);
     }
     else{
       goBack.setEnabled(true);
       firstPage.setEnabled(true);
     }     
  }
    
  /**
   * Selects a zoom entry without notifying listeners. They are detached around setSelectedItem so
   * a programmatic change is not reported back as a user choice.
   */
  public void setZoom(String zoom) {
    ActionListener[] listeners = zoomOptions.getActionListeners();
    for (int i = 0; i < listeners.length; i++) {
      zoomOptions.removeActionListener(listeners[i]); // temporarily remove listeners
    }
    zoomOptions.setSelectedItem(zoom);
    for (int i = 0; i < listeners.length; i++) {
      zoomOptions.addActionListener(listeners[i]);
    }
    
  }


}
