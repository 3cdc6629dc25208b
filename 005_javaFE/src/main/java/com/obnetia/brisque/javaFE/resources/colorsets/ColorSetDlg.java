package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Color Set resource dialog.
 * @see ResourceTypeInterface
 */
public class ColorSetDlg implements ResourceTypeInterface {
	
	ColorSetEditPanel    p;
	ColorSetItemsPanel   pItems;
	ColorSetsCollection  collection;
   
  /**
   * Default constructor
   */
  public ColorSetDlg() {
    
  }

  /**
   * Constructor for internal testing.
   * @param hostname host name to create the <code>BConnector</code> with.
   */
  public ColorSetDlg(String hostname) {
  	// Construction errors are only logged, so collection can stay null and still be passed to the
  	// panel.
  	try {
    collection = new ColorSetsCollection( new BConnector(hostname) );
		collection.initFirst();
	} catch (Exception e) {
		System.err.println("Failed to create ColorSetsCollection instance");
		e.printStackTrace();
	}

    pItems = new ColorSetItemsPanel(collection,null);
    pItems.setDebugFlag(true);    
  }

  
  /**
   * Getting the resource components.
   * @return <code>ColorSetItemsPanel</code> instance the main GUI.
   * @see com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface#getResourceComponent()
   */
  public JComponent getResourceComponent()
  {
    return pItems;
  }

  /**
   * Initialize resource type
   * @param utils <code>RCUtils</code> instance.
   * @see com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface#initResourceType(com.obnetia.brisque.javaFE.resourceCenter.RCUtils)
   */
  public void initResourceType(RCUtils utils) {
  	System.out.println("Enter to the Color Set Resource init method");
  	// Failure is logged without a trace and the panel is still built with a possibly null
  	// collection.
  	try {
    collection = new ColorSetsCollection( utils.getConnector());
		collection.initFirst();
	} catch (Exception e) {
		System.err.println("Failed to create ColorSetsCollection instance");
	}
    pItems = new ColorSetItemsPanel(collection,utils);  	
  }
  
  /**
   * Executing save operation
   * @return true in case the save operatioon succeeded
   * @see com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface#save()
   */
  public boolean save() {
  	// Always reports success; nothing is written here.
  	return true;
  }

  //Main method
  /**
   * Main method. Only for internal testing.
   * @param args execution arguments.
   */
  static public void main(String[] args) {
	// Registers the custom combo UI before any component is created so the test frame picks it up.
	UIManager.put("BrisqueComboBoxUI","com.obnetia.brisque.common.ui.plaf.BComboBoxUI");	  
    ColorSetDlg colorSetDlg1 = new ColorSetDlg("testhost.example");

    try  {
          JFrame testFrame = new JFrame("Test Frame for Color sets management");
          testFrame.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e)
              {
                  System.exit(0);
              }
          });

          testFrame.getContentPane().add(colorSetDlg1.getResourceComponent());
          testFrame.setVisible(true);
          testFrame.pack();
    }
    catch(Exception e) {
        e.printStackTrace();
    }
    
        
  }

}
