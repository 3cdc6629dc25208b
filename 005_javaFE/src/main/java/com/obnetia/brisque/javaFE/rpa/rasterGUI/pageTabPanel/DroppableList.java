package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;

/**
 * A list that takes drops and records what was dropped and where, then tells its drop listeners;
 * the listeners read the recorded state and should clear it afterwards with the clear methods.
 */
public class DroppableList extends JList
{
   protected transient DD_Event ddEvent = null;
   protected transient SelectEvent selectEvent = null;
   
   protected Vector droppedFiles = new Vector();
   protected Vector draggedIndices = new Vector();
   /**
    * Holds -1 when no drop is pending, or droppedFromTree when the drop came from a tree.
    */
   protected int droppedTo = -1;   // entry where files dropped
   
   protected Vector ddListeners = new Vector();
   protected Vector parentSelectListeners = new Vector();
   protected Vector selectListeners = new Vector();
   /**
    * Set on every mouse press, so this can differ from JList's own selection model and is -1 when
    * the press hits no cell.
    */
   protected int selectedIndex = -1;           // selected item
   
   /**
    * flag indicating that we have drag and dropped an entry from the tree to this list
    */
   public static final int droppedFromTree = -99999999;
   
   
   /**
    * constructor
    */
   public DroppableList()
   {
      super();
      
      init();
   }
   
   
   /**
    * constructor
    */
   public DroppableList(Vector listData)
   {
      super(listData);
      
      init();
   }
   
   
   /**
    * initialize
    */
   private void init()
   {
      // A fixed height lets the list skip measuring every cell through the renderer.
      setFixedCellHeight(19);
      
      addMouseListener(new MouseAdapter()
      {
         public void mousePressed(MouseEvent event)
         {
            // update selected index only for our own case
            selectedIndex = locationToIndex(event.getPoint());
            
            // notify only when there are select listeners
            if(selectListeners.size() > 0 || parentSelectListeners.size() > 0)
            {
               // create select event if don't already have
               if(selectEvent == null)
               {
                  // the event source is this mouse listener
                  selectEvent = new SelectEvent(this);
               }
               
               // notify listeners affected by selections
               for(int ii=0; ii<parentSelectListeners.size(); ii++)
               {
                  ((SelectListener) (parentSelectListeners.elementAt(ii))).actionPerformed(selectEvent);
               }
               // Parent listeners always hear before the plain select listeners.
               for(int ii=0; ii<selectListeners.size(); ii++)
               {
                  ((SelectListener) (selectListeners.elementAt(ii))).actionPerformed(selectEvent);
               }
            }
         }
      });
   }
   
   
   /**
    * add drop listener
    */
   public void addDD_Listener(DD_Listener dl)
   {
      ddListeners.addElement(dl);
   }
   
   
   /**
    * remove drop listener
    */
   public void removeDD_Listener(DD_Listener dl)
   {
      ddListeners.removeElement(dl);
   }
   
   
   /**
    * add parent select listener
    */
   public void addParentSelectListener(SelectListener sl)
   {
      parentSelectListeners.addElement(sl);
   }
   
   
   /**
    * add select listener
    */
   public void addSelectListener(SelectListener sl)
   {
      selectListeners.addElement(sl);
   }
   
   
   /**
    * remove select listener
    */
   public void removeSelectListener(SelectListener sl)
   {
      selectListeners.removeElement(sl);
   }
   
   
   /**
    * getDroppedFiles
    */
   public Vector getDroppedFiles()
   {
      return droppedFiles;
   }
   
   
   /**
    * clearDroppedFiles
    */
   public void clearDroppedFiles()
   {
      droppedFiles.clear();
   }
   
   
   /**
    * getDroppedTo
    */
   public int getDroppedTo()
   {
      return droppedTo;
   }
   
   
   /**
    * clearDroppedTo
    */
   public void clearDroppedTo()
   {
      droppedTo = -1;
   }
   
   
   /**
    * getDraggedIndices
    */
   public Vector getDraggedIndices()
   {
      return draggedIndices;
   }
   
   
   /**
    * clearDraggedIndices
    */
   public void clearDraggedIndices()
   {
      draggedIndices.clear();
   }
   
   
   /**
    * getSelectedIndex
    */
   public int getSelectedIndex()
   {
      return selectedIndex;
   }
   
   
   /**
    * process drop
    */
   protected void fireDD()
   {
      if(ddListeners.size() > 0)
      {
         // Created once and reused, so listeners must not keep state in the event.
         if(ddEvent == null)
         {
            ddEvent = new DD_Event(DroppableList.this);
         }
         
         // notify listeners
         for(int ii=0; ii<ddListeners.size(); ii++)
         {
            ((DD_Listener) (ddListeners.elementAt(ii))).actionPerformed(ddEvent);
         }
      }
   }
   
   
   /**
    * handle DND request
    */
   public void dragAndDrop(Component requestor, Component provider, int xLoc, int yLoc, int action)
   {
      Object dndData[] = null;
      int cnt = 0;		
      
      System.out.println("dragAndDrop");
      
      // Throws ClassCastException if the requestor is not a JComponent.
      Object appContext = ((JComponent) requestor).getClientProperty("BAPP");	// get app context

      if (appContext instanceof FileBrowserPanel)  // from file browser
      {
         FileBrowserPanel fbPanel = (FileBrowserPanel) appContext;
         dndData = fbPanel.getDnDData();  // the FB creates this now
         // cnt is counted but never checked; a null result from getDnDData still fails at the next
         // line.
         cnt = (dndData != null) ? dndData.length : 0; // number/type of arguments
         
         // Index 1 must hold the file names as a String array; fewer than two entries throws
         // ArrayIndexOutOfBoundsException.
         String fileData[] = (String[]) dndData[1];   // order based on FB getDnDData creation
         
         for(int ii=0; ii<fileData.length; ii++)
         {
            // Files accumulate across drops until clearDroppedFiles is called.
            droppedFiles.add(fileData[ii]);
         }
         // locationToIndex returns -1 for an empty list, so droppedTo can read as no drop.
         droppedTo = locationToIndex(new Point(xLoc, yLoc));
         
         // process ddEvent
         fireDD();
         return;
      }
      
      // From a list only the target index is recorded; the dragged entries are left for the
      // listener to fetch.
      if(requestor instanceof DroppableList)
      {
         droppedTo = locationToIndex(new Point(xLoc, yLoc));
         
         // process ddEvent
         fireDD();
      }
      else if(requestor instanceof DroppableTree)
      {
         // A tree source has no index in this list, so the sentinel value is stored instead.
         droppedTo = DroppableList.droppedFromTree;
         
         // process ddEvent
         fireDD();
      }
	}
	
	
	/**
	 * returns the selected values and records their indices as dragged
	 */
	public Object[] getDnDData()
	{
      Object data[] = this.getSelectedValues();
      
      // save this data temporarily in case asked again
      int selIndices[] = this.getSelectedIndices();

      // Indices add to what is already stored, without duplicates, until clearDraggedIndices is
      // called; a repeated request therefore adds nothing new.
      for(int ii=0; ii<selIndices.length; ii++) // create vector of dragged indices
      {
         Integer intObj = new Integer(selIndices[ii]);
         if(!draggedIndices.contains(intObj))
         {
            draggedIndices.add(intObj);
         }
      }
      
      return data;
	}
}
