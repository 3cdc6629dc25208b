package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Tree counterpart of DroppableList: records the dropped files and the target path, then tells its
 * drop listeners.
 */
public class DroppableTree extends JTree
{
   // store the drop listeners
   protected Vector ddListeners = new Vector();
   protected transient DD_Event ddEvent = null;
   protected Vector droppedFiles = new Vector();
   /**
    * Null when no drop is pending, or when the drop point lies on no row.
    */
   protected TreePath droppedToPath = null;
   
   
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
    * getDroppedFiles
    */
   public Vector getDroppedFiles()
   {
      return droppedFiles;
   }
   
   
   /**
    * handle DND request
    */
   public void dragAndDrop(Component requestor, Component provider, int xLoc, int yLoc, int rAction)
   {
      // determine the source of the drag
      Object appContext = ((JComponent) requestor).getClientProperty("BAPP");
      
      if(appContext instanceof FileBrowserPanel)  // from file browser
      {
         FileBrowserPanel fbPanel = (FileBrowserPanel) appContext;
         
         // request data from panel
         Object dndData[] = fbPanel.getDnDData();  // the FB creates this now
         int cnt = (dndData != null) ? dndData.length : 0; // number/type of arguments
         
         // get dragged selections
         String fileData[] = (String[]) dndData[1];   // order based on FB getDnDData creation
         // The directory flags are read but nothing stores them.
         boolean isDir[] = ((boolean[]) dndData[2]);
         
         for(int ii=0; ii<fileData.length; ii++)
         {
            droppedFiles.add(fileData[ii]);
         }
         
         // get entry to drop on
         droppedToPath = getPathForLocation(xLoc, yLoc);
         
         // process ddEvent
         fireDD();
         
         return;
      }
      
      // Calling getDnDData records the dragged indices on the source list; the returned values are
      // not stored here.
      if(requestor instanceof DroppableList)
      {
         // request data from the list
         Object dnDData[] = ((DroppableList) requestor).getDnDData();
         
         // get entry to drop on
         droppedToPath = getPathForLocation(xLoc, yLoc);
         
         // process ddEvent
         fireDD();
         
         return;
      }
   }
   
   
   /**
    * clearDroppedFiles
    */
   public void clearDroppedFiles()
   {
      droppedFiles.clear();
   }
   
   
   /**
    * clearDroppedTo
    */
   public void clearDroppedTo()
   {
      droppedToPath = null;
   }
   
   
   /**
    * process drop
    */
   protected void fireDD()
   {
      if(ddListeners.size() > 0)
      {
         if(ddEvent == null)
         {
            // Created once and reused for every later drop.
            ddEvent = new DD_Event(DroppableTree.this);
         }
         
         // notify listeners
         for(int ii=0; ii<ddListeners.size(); ii++)
         {
            ((DD_Listener) (ddListeners.elementAt(ii))).actionPerformed(ddEvent);
         }
      }
   }
}
