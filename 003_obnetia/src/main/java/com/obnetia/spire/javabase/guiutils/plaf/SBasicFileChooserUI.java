/*
 * Customizes a file chooser's details table for keyboard and mouse use and keeps the approve
 * button of an SFileBrowser in step with the row being opened. getDetailsListComponent builds the
 * table once and attaches all the listeners. Combo box changes hand focus back to the table, Enter
 * runs OpenAction, typed characters drive the first-letter search in doOnKeyPressed, and double
 * clicks go to STableDoubleClickListener. Selecting a row turns the approve button on, and
 * checkApproveButtonEnable turns it off for a directory with no subdirectories.
 */
package com.obnetia.spire.javabase.guiutils.plaf;

import com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileBrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileFilter;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ComponentUI;

public class SBasicFileChooserUI extends BrisqueFileChooserUI {

  private static final String m_uiClassID = "SBasicFileChooserUI"; 

  /**
   * Previous type-ahead character; pressing the same letter again moves on from the current row
   * instead of restarting the search.
   */
  private String m_LastPressedKey = null;

  protected SBasicFileChooserUI(JFileChooser filechooser) {
    super(filechooser);
  }
  
  /**
   * Factory that Swing's UIManager calls by reflection; the component must be a JFileChooser or
   * the cast throws ClassCastException.
   */
  public static ComponentUI createUI(JComponent c) {
    return new SBasicFileChooserUI( (JFileChooser) c);
  }
  
	protected void installDefaults(JFileChooser fc) {
	    super.installDefaults(fc);
            // Runs after the superclass defaults, so hostComboBox.isInstalled is set to false on
            // top of them.
            dc.putDefaults(new Object[] {"hostComboBox.isInstalled", Boolean.FALSE});
  }

  protected JComponent getDetailsListComponent(JFileChooser fc) {
    // The null check builds the component and wires listeners once; later calls return the cached
    // one. Listeners are attached only when creation produced a details table.
    if (detailsListComponent == null) {
      
      detailsListComponent = createDetailsListComponent(fc);
      if (detailsList != null) {
        detailsList.setFocusable(true);
        detailsList.requestFocus();
        
        if(directoryComboBox != null) directoryComboBox.addItemListener(new FCItemListener());
        if(fileSourceComboBox != null) fileSourceComboBox.addItemListener(new FCItemListener());
        if(filterComboBox != null)     filterComboBox.addItemListener(new FCItemListener());
        
        
        detailsList.getSelectionModel().addListSelectionListener(new TableListSelectionListener());
        
        // Enter goes to OpenAction through the table's input map; doOnKeyPressed returns early on
        // '\n' so Enter is not also treated as a search letter.
        detailsList.getInputMap().put(KeyStroke.getKeyStroke("ENTER"),"Enter Directory");
        detailsList.getActionMap().put("Enter Directory",new OpenAction());

        
        
        detailsList.addKeyListener(new KeyAdapter() {
          public void keyPressed(final KeyEvent event) {
            detailsList.requestFocus();
            doOnKeyPressed(event);
          }
        });
      }
    }
    return detailsListComponent;
  }
  

  /**
   * Enter in the table re-checks the approve button for the selected file and steps into it when
   * the chooser can traverse it. A plain file stays selected and is not approved, and with no
   * selection nothing happens.
   */
  final class OpenAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
            JFileChooser fileChooser = getFileChooser();
			File selectedFile = fileChooser.getSelectedFile();
            if(selectedFile != null) {
                checkApproveButtonEnable(selectedFile);
				if (fileChooser.isTraversable(selectedFile)) {
					fileChooser.setCurrentDirectory(selectedFile);
				}
			}
		}
	}
  
  
  /**
   * Case-insensitive first-letter search. A new letter selects the smallest name by
   * compareToIgnoreCase among names starting with it. Repeating the letter moves to the next match
   * below the selected row and wraps to the top. Example with rows b2, a1, A3: a selects a1 (row
   * 1), a again selects A3 (row 2), a once more wraps to a1.
   */
  private void doOnKeyPressed(final KeyEvent event) {
    if (event.getKeyChar() == '\n') {
      // Enter is handled by the "Enter Directory" action
      return;  
    }
    char[] ch = new char[1];
    ch[0] = event.getKeyChar();
    String str = new String(ch);
    
    String nearestName = null;
    int nearestIndex = -1;
    if (detailsList != null) {
      int rowCount = detailsList.getRowCount();
      // For a repeated letter, rows below the selection are searched first, then rows above it. If
      // the selected row is the only match, the plain search below runs and selects it again.
      if (m_LastPressedKey != null && m_LastPressedKey.equalsIgnoreCase(str)) {
        int selectedIndex = detailsList.getSelectedRow();
        if (selectedIndex < 0) {
          // TODO: in case of no selection move to first cahrater occurence
          return;
        }
        for (int l = selectedIndex+1; l < rowCount; l++ ) {
          File file = (File)detailsList.getValueAt(l,0);
          String fileName = file.getName();
          if (fileName != null && !fileName.equals("")) {
              String letter = fileName.substring(0,1);

              if (letter.equalsIgnoreCase(str)) {
                detailsList.changeSelection(l,l, false, false);
                return;
              } 
          }
        }
        for (int l =0; l < selectedIndex; l++ ) {
          File file = (File)detailsList.getValueAt(l,0);
          String fileName = file.getName();
          if (fileName != null && !fileName.equals("")) {
              String letter = fileName.substring(0,1);

              if (letter.equalsIgnoreCase(str)) {
                detailsList.changeSelection(l,l, false, false);
                return;
              } 
          }
        }
      }
      
      // Stored only when the repeat path found no other match, so the next press of this letter
      // still counts as a repeat.
      m_LastPressedKey = str;   
      
      for(int i=0; i< rowCount; i++) {
        File file = (File)detailsList.getValueAt(i,0);
        String fileName = file.getName();
        if (fileName != null && !fileName.equals("")) {
            String letter = fileName.substring(0,1);

            if (letter.equalsIgnoreCase(str)) {
              
              if (nearestName != null) {
                int cmp = fileName.compareToIgnoreCase(nearestName);
                int dd = cmp;
                // Only a strictly smaller name replaces the match, so among names equal ignoring
                // case the earliest row is kept.
                if (fileName.compareToIgnoreCase(nearestName) < 0) {
                  nearestName = fileName;
                  nearestIndex = i;
                }
              } else {
                nearestName = fileName;
                nearestIndex = i;
              }
            } 
        }
      }
    }
    if (nearestIndex != -1 && nearestName != null) {
      detailsList.changeSelection(nearestIndex, nearestIndex, false, false);
      return;
    }
    
    
  }
  
  protected MouseListener createTableDoubleClickListener(JFileChooser fc, JTable table) {
    return new STableDoubleClickListener(table);
  }
  
  protected class STableDoubleClickListener extends MouseAdapter {
    JTable table;
    
    public STableDoubleClickListener(JTable table) {
      this.table = table;
    }

    /**
     * Acts only on an enabled table and a left-button double click on a row. A traversable file
     * becomes the current directory. Any other file is put in the name field and approved at once.
     * A click outside the rows gives index -1 and is ignored.
     */
    public void mouseClicked(MouseEvent e) {
      if (table.isEnabled()) {
        if (SwingUtilities.isLeftMouseButton(e)) {
          if (e.getClickCount() == 2) {
            int index = table.rowAtPoint(e.getPoint());
            if (index >= 0) {
              File f = (File) table.getModel().getValueAt(index, 0);
              JFileChooser fc = getFileChooser();
              checkApproveButtonEnable(f);
              if (fc.isTraversable(f)) {
                fc.setCurrentDirectory(f);
              } else {
                setFileName(fc.getName(f));
                fc.approveSelection();
              }
            }
          }
        }
      }
    }
  }
 
  // Disables the approve button when the directory has no subdirectories
  private void checkApproveButtonEnable(File f) {
      // The cast requires the chooser to be an SFileBrowser. When listFiles returns null, the
      // button is left unchanged. This method only disables the button; TableListSelectionListener
      // is what enables it.
      final JFileChooser fc = getFileChooser();
      if (f.isDirectory()) {
          File[] list = f.listFiles(new DirectoryFileFilter());
          if (list == null) {
              return;
          }
          if (list.length > 0) {
              //do nothing
          } else {
              ((SFileBrowser)fc).setApproveButtonEnable(false);
          }
      }
  }
  
  /**
   * FileFilter which accepts only directories.
   */
  class DirectoryFileFilter implements FileFilter {    
      /**
       * Rejecting null and non-directories makes listFiles in checkApproveButtonEnable return only
       * subdirectories.
       */
      public boolean accept(File f) {    
          if (f == null) {
              return false;
          }
          if (f.isDirectory()) {
              return true;
          }
          return false;
      }
  }
  
  class TableListSelectionListener implements ListSelectionListener {
    /**
     * Any event that leaves a row selected re-enables an approve button that
     * checkApproveButtonEnable may have disabled. Events with no row selected change nothing.
     */
    public void valueChanged(ListSelectionEvent e) {
      int selectedIndex = detailsList.getSelectedRow();
      if (selectedIndex >= 0) {
        SFileBrowser fc = (SFileBrowser)getFileChooser();
        if (fc != null) {
          fc.setApproveButtonEnable(true);
        }
      }
    }
  }
  
  class FCItemListener implements ItemListener {
    public void itemStateChanged(ItemEvent evt) {
      // After the directory, source or filter combo box changes, focus returns to the table so
      // typed letters reach it again.
      detailsList.requestFocus();
    }
  }

}
