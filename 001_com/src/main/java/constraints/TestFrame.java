/*
 * Swing window that places one panel per key in a left-aligned flow panel inside a scroll pane,
 * and passes on each panel's change events to its own listeners. Panels are stored by key so
 * setValue and setColor can find them later. Each add method links the new panel's listener to
 * fireDataChanged before adding the panel. The listener list is replaced by a copy on every add or
 * remove, never changed in place, so a firing loop works on a stable list.
 */
package constraints;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TestFrame extends JFrame {
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Count of panels added; it drives the preferred width of mainJPanel.
   */
  int m_keyNum = 0;
  int m_colNum = 0;
  /**
   * Panels allowed per 350-pixel column before the preferred width grows.
   */
  final int m_rowNum = 25;
  /**
   * A duplicate key replaces the map entry, but both panels stay in the layout.
   */
  Hashtable m_keyPanels = new Hashtable();
	private transient Vector propertyChangedListeners;
  
  JPanel mainJPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
 


  //Construct the frame
  public TestFrame() {
    // Needed so processWindowEvent receives the closing event.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Runs after jbInit because it reads the size set there by setBounds.
    centerApp();
  }
  //Component initialization
  private void jbInit() throws Exception  {
    setBounds(0,0,800,580);
    getContentPane().setLayout(borderLayout1);
    setTitle("Constraints test");
    mainJPanel.setLayout(flowLayout1);
    mainJPanel.setAlignmentX((float) 0.0);
    mainJPanel.setAlignmentY((float) 0.0);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(mainJPanel, null);
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e)
  {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // Closing the window ends the whole JVM.
      System.exit(0);
    }
  }
  //Centers the frame on the screen.
  public void centerApp()
  {
   //Validate frames that have preset sizes
   Dimension frameSize;
   validate();
   Dimension screenSize = 
     Toolkit.getDefaultToolkit().getScreenSize();
   frameSize = this.getSize();
   // The size is clamped to the screen first. e.g. an 800x580 frame on a 1024x768 screen is placed
   // at (112, 94).
   if (frameSize.height > screenSize.height) 
   {
      frameSize.height = screenSize.height;
   }
   if (frameSize.width > screenSize.width)
   {
      frameSize.width = screenSize.width;
   }
   this.setLocation((screenSize.width - frameSize.width) / 2, 
                     (screenSize.height - frameSize.height) / 2);
  }

  protected void addKeyPanel(String keyName, JPanel keyPanel) 
  {
    mainJPanel.add(keyPanel, null);
    m_keyPanels.put(keyName, keyPanel);
    m_keyNum++;
    
    // Width grows by 350 per started group of 25 panels: 24 panels give 350, while 25 or 30 give
    // 700. Height stays 500, so FlowLayout wraps panels into columns.
    int num = m_keyNum / m_rowNum;
    num++;
    
    mainJPanel.setPreferredSize(new Dimension(num*350,500));
  }

    

	// Add button panel for the key
  public void addButton(String keyName, Object value) 
  {

        //   create display button
        ButtonPanel panel = new ButtonPanel(keyName, value);
        // Button panels pass their events through the same fireDataChanged path as value panels.
        panel.addPropertyChangedListener(new PropertyChangedListener()
        {
            public void dataChanged(PropertyChangedEvent e)
            {
                fireDataChanged(e);
            }
        });

        // add button
        addKeyPanel(keyName, panel);
	}
  
  public void addKeyName(String keyName, String display, Hashtable values, boolean isMutable) 
  {
	  KeyPanel keyPanel = new KeyPanel(keyName, display, values, isMutable);
    keyPanel.addPropertyChangedListener(new PropertyChangedListener()
      {
          public void dataChanged(PropertyChangedEvent e)
          {
              fireDataChanged(e);
          }
      });
    addKeyPanel(keyName, keyPanel);
		
	}  

  public void addEditKeyName(String keyName, String display, Hashtable values, int type , boolean isMutable) 
  {
	  EditKeyPanel keyPanel = new EditKeyPanel(keyName, display,values, type, isMutable);

	  keyPanel.addPropertyChangedListener(new PropertyChangedListener()
      {
          public void dataChanged(PropertyChangedEvent e)
          {
              fireDataChanged(e);
          }
      });
    addKeyPanel(keyName, keyPanel);
		
	}  

  public void setValue(String keyName, Object value) 
  {
  	Object obj = m_keyPanels.get(keyName);
  	// Keys without a panel, or whose panel is not an IKeyPanel, are skipped silently.
  	if(obj instanceof IKeyPanel)
  	{
		IKeyPanel keyPanel = (IKeyPanel)m_keyPanels.get(keyName);
		keyPanel.setValue(value);  		  		
  	}
  }

  public void setColor(String keyName, Color color) 
  {
		// Unlike setValue, this needs the key to already have an IKeyPanel registered.
		IKeyPanel keyPanel = (IKeyPanel)m_keyPanels.get(keyName);
		keyPanel.setBackground(color);  		  		
  }

	//Removes a PropertyChangedListener from this frame.
	public synchronized void removePropertyChangedListener(PropertyChangedListener l) 
	{
		if (propertyChangedListeners != null && propertyChangedListeners.contains(l)) 
		{
			// Copy-on-write keeps any list a firing loop holds unchanged.
			Vector v = (Vector) propertyChangedListeners.clone();
			v.removeElement(l);
			propertyChangedListeners = v;
		}
	}

	// adds a PropertyChangedListener to this frame.
	public synchronized void addPropertyChangedListener(PropertyChangedListener l )
	{
		// A listener already present is not added twice; the first list starts with capacity 2.
		Vector v = propertyChangedListeners == null ? new Vector(2) : (Vector) propertyChangedListeners.clone();
		if (!v.contains(l))
		{
			v.addElement(l);
			propertyChangedListeners = v;
		}
	}

	//Fires PropertyChanged event to all registered listeners.
	protected void fireDataChanged(PropertyChangedEvent e) 
	{
		// Null until the first listener is added, so firing does nothing before then.
		if (propertyChangedListeners != null)
		{
			Vector listeners = propertyChangedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) 
			{
				((PropertyChangedListener) listeners.elementAt(i)) .dataChanged(e);
			}
		}
	}

}
