/*
 * Keeps an editable list of font-name rows, each a selectable RootPanel with a text field, with +
 * and - buttons to add rows or remove the selected one. The rows live in namesPanel, and nodes[0]
 * is only the first row created by init. save writes FontsNamesSize followed by
 * FontsNamesDetected_i and FontsNames_i for each row, and initialize rebuilds the rows from those
 * keys. RootPanelClicked and the button handlers keep the remove button enabled only while more
 * than one row exists and one is selected. checkEnable counts enabled rows and sets the folder
 * icon of node 10 in the optional CheckBoxList.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class F_NamePanel extends JPanel
                  implements PFC_Constants, RootPanelEnableListener, RootPanelListener 
{
	private JPanel src;
    private boolean isEnabled;
    private boolean isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    private RootPanel[] nodes;
  
    // need real number of items enabled
    private int enableRootPanels = 0;
    private CheckBoxList list= null;

      
    private JPanel buttons;
    private BButton addFont, removeFont;
   
    /*  constructor */
    public F_NamePanel() {
        super();
        init();
    }

    public F_NamePanel(CheckBoxList list) {    // constructor
        this.list= list;
        init();
    }


    /*  initialize objects */
    public void init() {
    	// Unlike the other panels, this one embeds its own scroll pane, in the centre, with the
    	// button bar below it.
    	setLayout(new BorderLayout());
        buttons = installButtonsPanel();
        add(buttons, BorderLayout.SOUTH);
        namesPanel = new NamesPanel();
        // Only slot 0 is ever assigned; later rows are reached through namesPanel.getRoots.
        nodes = new RootPanel[8];
    
        // Each row is built with a BTextField inner component, which save and initialize rely on
        // when they cast getInnerComponent.
        nodes[0] = new RootPanel("Font Name",null,null, new BTextField(), 80);
        nodes[0].setParentListener(this);
        nodes[0].setSelectionEnable(true);
        nodes[0].setSelectionListener(this);
        namesPanel.add(nodes[0]); 
        nodes[0].setFixBlank();
        
        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
        jscrollpane.setBorder( null );
        setBorder( new BBorder(1, new Color(149,149,149), new Color(235,235,235)) );
        add(jscrollpane, BorderLayout.CENTER);
    } 
     

    /**
     * Deselects every row other than the clicked one, then recomputes the remove button, so the
     * last remaining row can never be removed.
     */
    public void RootPanelClicked(  ActionEvent e )
    {
      RootPanel src = (RootPanel)e.getSource();
      Vector vect = namesPanel.getRoots();
      int i, size = vect.size();
      for ( i=0; i<size; i++)
      {
    	  RootPanel rp = (RootPanel)vect.elementAt(i);
    	  if ( rp != src )
    		  rp.setSelected(false);
      }
      if ( namesPanel.getRootCount()>1 && isRPSelected() )
    	  removeFont.setEnabled(true);
      else
          removeFont.setEnabled(false); 
    }
  
    /**
     * Hover events need no handling here.
     */
    public void RootPanelExited( ActionEvent e )  {    }
    public void RootPanelEntered( ActionEvent e )  {    }

    /*  enable/disable root panel */
    public void checkEnable(boolean b) {
        if (b) this.enableRootPanels++;
        else
        {
            if (this.enableRootPanels > 0) this.enableRootPanels--;
        }

        if (this.enableRootPanels == 0) {
            if (list != null)
                list.setNodeIcon(10, II_FOLDER_BLANK);
        }
        else {
            if (this.list != null)
               this.list.setNodeIcon(10, II_FOLDER);
        }
    }
    
    /*  process tree panel fix */
    private int getFix(RootPanel rootPanel)
    {
   	     if (!rootPanel.cb.isSelected()) return 0;	
          return rootPanel.getReportType() + 1;
    }

    private void checkFix(int fixCode, RootPanel rootPanel)
    {
       	    switch (fixCode) {
       	      case 0:
       	        rootPanel.setEnable(false);
       	        this.checkEnable(false);
       	        rootPanel.cb.setSelected(false);
       	        break;
       	      default:
       	          rootPanel.setEnable(true);
       	        rootPanel.cb.setSelected(true);
       	        rootPanel.setReportType(fixCode - 1);
       	        break;
       	    }
    }

    
    /*  save data */
    public void save(PreflightEditorDataObject jni) 
    {
    	
    	Vector vect = namesPanel.getRoots();
    	int i, size = vect.size();
        // A lone unchecked row is saved as size 0 with no indexed keys, so initialize treats it as
        // an empty list.
        if ( size == 1 && !((RootPanel)vect.elementAt(0)).cb.isSelected() )
          {
      	   jni.setFontProperties("FontsNamesSize", "" +0);
            return;	
	      }
        jni.setFontProperties("FontsNamesSize", "" +size);
        	    
    	// Indices follow display order in namesPanel; with three rows, FontsNamesSize is "3" and
    	// keys _0 to _2 are written.
    	for (i=0; i<size; i++)
    	{
    		RootPanel rp = (RootPanel)vect.elementAt(i);
        jni.setFontProperties("FontsNamesDetected_" + i, "" +getFix(rp));
        jni.setFontProperties("FontsNames_" + i,
                       ((BTextField)rp.getInnerComponent()).getText());
    	}
    }

    /*  read and put data to GUI */
    public void initialize(PreflightEditorDataObject jni) 
    {
    	  int fixValue;
        String value = jni.getFontProperties("FontsNamesSize");
        fixValue = Integer.parseInt(value);
        // Size 0 clears the first row's checkbox, counts one enabled row down, and creates no
        // rows.
        if ( fixValue == 0 )
          {
              nodes[0].cb.setSelected(false);
        	  this.checkEnable(false);
        	  return;
        } 
        // Row 0 reuses nodes[0]; each later index appends a fresh row through createPanel before
        // applying its fix code and name.
        for (int i=0; i<fixValue; i++)
        {  
        	String detection = jni.getFontProperties("FontsNamesDetected_" + i);
   	    int det = Integer.parseInt(detection);
   	    String fontName = jni.getFontProperties("FontsNames_" + i );
   	    // A single row with an empty name is treated like no entry: it is unchecked, counted down
   	    // and disabled.
   	    if ( fontName.equals("") && fixValue == 1 )
   	    { 
   	    	    nodes[0].cb.setSelected(false);
         	   this.checkEnable(false);
               nodes[0].setEnable(false);
         	   return;  
   	    }  
        	  if ( i == 0 )    
        	  {
        		  this.checkFix(det,nodes[0]);
   	          ((BTextField)nodes[0].getInnerComponent()).setText(fontName); 
        	  }
        	  else
            {
        		  RootPanel rp = createPanel();
  	        this.checkFix(det, rp);
 	        ((BTextField)rp.getInnerComponent()).setText(fontName);
        	  }
        }
    }

    
   private JPanel installButtonsPanel()
   {
	   JPanel pane0;           
	   pane0 = new JPanel();   
       
	   // The remove button starts disabled because only one unselected row exists at this point.
	   addFont = new BButton(II_PLUS);
	   addFont.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
    	      addFont(e);
     }
   });
	   
	   removeFont = new BButton(II_MINUS);   
	   removeFont.setEnabled(false); 
	   removeFont.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
	         removeFont(e);
     }
   });
	 
	   pane0.setLayout(new GridBagLayout());
	   pane0.add(addFont,new GridBagConstraints(0, 0, 1,0,0.0,0.0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE,
             new Insets(6,10,6,0), 0, 0)); 
	  
	   pane0.add(removeFont, new GridBagConstraints(1,0,1,0,1.0,0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(6,5,6,0), 0, 0));

	   pane0.setBackground(TABLE_BG_COLOR);
	   return pane0;
   
   }
   
   /**
    * Appends a row, enables removal if some row is already selected, and revalidates so the new
    * row is laid out and shown.
    */
   private void addFont( ActionEvent e )   {    
       createPanel();
       if( !removeFont.isEnabled() && isRPSelected() )
           removeFont.setEnabled( true );
       namesPanel.revalidate();
       namesPanel.repaint();
   }
   
   /**
    * Scans every row without stopping early and returns true if any row is selected.
    */
   private boolean isRPSelected()
   {
	   boolean result = false;
	   Vector vect = namesPanel.getRoots();
	   int i, size = vect.size();
   	for (i=0; i<size; i++)
       {
		  if (((RootPanel)vect.elementAt(i)).isSelected())
			  result = true;
       }
   	return result;
   }
   /**
    * Removes only the first selected row; if its checkbox was checked, the enabled count is
    * lowered first so the folder icon stays in step.
    */
   private void removeFont( ActionEvent e )  { 
	   RootPanel del = null; 
	   Vector vect = namesPanel.getRoots();
	   int i, size = vect.size();
	for (i=0; i<size; i++)
    {
	  if (((RootPanel)vect.elementAt(i)).isSelected())
	  {
		  del =(RootPanel)vect.elementAt(i);
		  break;
	  }
       }
	if (del==null) return;
    if (del.cb.isSelected()) this.checkEnable(false);
    namesPanel.removeComponent( del );
    if ( namesPanel.getRootCount()>1 && isRPSelected() )
    	removeFont.setEnabled(true);        
    else
        removeFont.setEnabled(false); 
   }
     
    
  /**
   * Sets up a row exactly like the first one in init and appends it to the end of namesPanel.
   */
  private RootPanel createPanel() {
	     RootPanel rootPanel =  new RootPanel("Font Name",null,null,new BTextField(), 80);
         rootPanel.setSelectionEnable(true);
         rootPanel.setSelectionListener(this);
         rootPanel.setFixBlank();
         rootPanel.setParentListener(this);
         namesPanel.add(rootPanel);
         return rootPanel;
   }
      
    public JScrollPane getScrollPane() {
        return this.jscrollpane;
    }

    /**
     * Treats the action command as an index into nodes and sets that row's fix flag from the
     * checkbox state.
     */
    private void selectFix( ActionEvent e) {
    	    String cmd =  e.getActionCommand();
    	    int i=Integer.parseInt(cmd);
        boolean sel=((BCheckBox)e.getSource()).isSelected() ;
        nodes[i].setFix(sel);
    }

    /*  enables or disables this panel  */
    public void setEnable(boolean enabled) {
        // Applies the state to every current row and to the add button; the remove button stays
        // off whenever a single row remains.
        Vector vect = namesPanel.getRoots();
        int i, size = vect.size();
        for (i=0; i<size; i++)
        {
    	    RootPanel rp = (RootPanel)vect.elementAt(i);
    	    rp.setGlocalEnable(enabled);
        }
        addFont.setEnabled(enabled); 
        if (size == 1)
            removeFont.setEnabled(false);
        else
          removeFont.setEnabled(enabled);
    }

}
