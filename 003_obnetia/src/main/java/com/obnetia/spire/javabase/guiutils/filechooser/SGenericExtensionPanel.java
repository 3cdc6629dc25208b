/*
 * Subclass of GenericExtensionPanel that swaps in its own Add, Remove and Open actions and keeps
 * those buttons in step with the chooser's selection. The Add button is enabled only for
 * selections that are not directories and not shortcuts to directories (checked through
 * SFileChooserUI.isFileLinkedDir), that the policy allows, and that contain at least one file not
 * yet in m_Model. The m_ViewChanged flag is shared with the inherited add and remove code, and
 * each action refreshes the view only when that flag is set. Every action ends with setRF.
 */
package com.obnetia.spire.javabase.guiutils.filechooser;

import com.obnetia.brisque.common.ui.filechooser.AbstractFileChooserPolicy;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.ui.filechooser.GenericExtensionPanel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.guiutils.plaf.SFileChooserUI;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.UIManager;
import javax.swing.plaf.FileChooserUI;

public class SGenericExtensionPanel extends GenericExtensionPanel{

  public SGenericExtensionPanel(BFileChooser fc){
    super(fc);
    // The buttons exist once super(fc) returns, and their inherited actions are replaced here.
    m_AddBtn.setAction(new SAddToListAction());
    m_RemoveBtn.setAction(new SRemoveFromListAction());
    m_OpenBtn.setAction(new SOpenAction());
  }

  /**
   * Double click event - adds the selected file to the list, if not already
   * there, and updates the data model and the view.
   */
  public void addSelectedFileOnMouseDoubleClick(){
    // Reset first, so the flag is true afterwards only when this call actually added a file.
    m_ViewChanged = false;
    File file =  m_fc.getSelectedFile();
    if (file != null) {
      // Files already in the list are ignored. After an add, the button is disabled because the
      // file is now listed.
      if (!m_Model.contains(file)) {
        m_AddBtn.setEnabled(false);
        m_ViewChanged = true;
        m_Model.addElement(file);
        m_Model.fireTableDataChanged();
        updateView();
      }
    }
  }

  /**
   * Updates the Open and Add buttons for the newly selected file
   */
  public void selectedFileChanged() {
    File file =  m_fc.getSelectedFile();;
    // Open is enabled only for a traversable selection, regardless of whether Add is allowed.
    m_OpenBtn.setEnabled(m_fc.isTraversable(file));
    AbstractFileChooserPolicy policy = m_fc.getPolicy();
    if (file != null) {
      // Directories and shortcuts to directories can never be added, so the policy is not
      // consulted for them.
      if(file.isDirectory()){
        m_AddBtn.setEnabled(false);
        return;
      }
      FileChooserUI fcUI = m_fc.getUI();
      if(fcUI instanceof SFileChooserUI){
        SFileChooserUI sFCUI = (SFileChooserUI)fcUI;
        if(sFCUI.isFileLinkedDir(file)){
          m_AddBtn.setEnabled(false);
          return;
        }
      }
    }

    // With a policy, Add needs both the policy's approval and a file not yet listed. Without one,
    // any non-null unlisted file is enough; for example, with no policy a listed a.txt gives
    // false.
    if (policy != null){
      m_AddBtn.setEnabled(policy.isApproveButtonEnabled(m_fc ,file) && !m_Model.contains(file));
    }
    else {
      m_AddBtn.setEnabled(file != null && !m_Model.contains(file));
    }

  }

  public void selectedFilesChanged() {
    File[] files = m_fc.getSelectedFiles();
    boolean validSel = files != null && files.length > 0;
    // Open requires exactly one selected file, and that file must be traversable.
    m_OpenBtn.setEnabled(validSel && files.length == 1 && m_fc.isTraversable(files[0]));

    if(validSel){
      // One directory or directory shortcut anywhere in the selection disables Add for the whole
      // selection: for example, [a.txt, folder] leaves Add disabled.
      for(int i = 0; i < files.length; i++){
        if(files[i] != null){
          if(files[i].isDirectory()){
            m_AddBtn.setEnabled(false);
            return;
          }
          FileChooserUI fcUI = m_fc.getUI();
          if(fcUI instanceof SFileChooserUI){
            SFileChooserUI sFCUI = (SFileChooserUI)fcUI;
            if(sFCUI.isFileLinkedDir(files[i])){
              m_AddBtn.setEnabled(false);
              return;
            }
          }

        }
      }
    }
    AbstractFileChooserPolicy policy = m_fc.getPolicy();
    // When a policy exists, its answer replaces the non-empty check above.
    if (policy != null){
      validSel = policy.isApproveButtonEnabled(m_fc ,files);
    }
    if (validSel){
      validSel = false;
      // Add needs at least one file not yet listed: with [a, b] where only a is listed, b makes
      // validSel true.
      for (int i=0, length = files.length; i < length; i++) {
        if (!m_Model.contains(files[i])){
          validSel = true;
          break;
        }
      }
    }
    m_AddBtn.setEnabled(validSel);
  }

  /**
   * Calls setRF on the chooser's UI when it is an SFileChooserUI
   */

   protected void setRF(){
     FileChooserUI fcUI = m_fc.getUI();
     if(fcUI instanceof SFileChooserUI){
       SFileChooserUI sFCUI = (SFileChooserUI)fcUI;
       sFCUI.setRF();
     }
   }

  /**
   * Open action - enters the selected traversable directory
   */

  final class SOpenAction extends AbstractAction {
    SOpenAction (){
      super(UIManager.getString("FileChooser.openButtonText", m_fc.getLocale()));
    }
    public void actionPerformed(ActionEvent e) {
      File file  = m_fc.getSelectedFile();
      // When an SFileChooserUI is installed, navigation goes through it; otherwise it goes
      // straight to the chooser. setRF runs even when nothing was opened.
      if (file != null && m_fc.isTraversable(file)) {
        FileChooserUI fcUI = m_fc.getUI();
        if(fcUI instanceof SFileChooserUI){
          SFileChooserUI sFCUI = (SFileChooserUI)fcUI;
          sFCUI.setCurrentDirectory(file);
        } else{
          m_fc.setCurrentDirectory(file);
        }
      }
      setRF();
    }

  }

  /**
   * AddToList action - adds the selected file(s) to the existing list
   */

  final class SAddToListAction extends AbstractAction {
    SAddToListAction(){
      // Only an icon is set, so the button shows no text.
      putValue(AbstractAction.SMALL_ICON,
               BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/filechooser/images/chooser_add.gif"));
    }
    public void actionPerformed(ActionEvent e) {
      // The add helper depends on whether multi-selection is on. updateView runs only if that add
      // set m_ViewChanged.
      if (m_fc.isMultiSelectionEnabled())
        addSelectedFiles();
      else
        addSelectedFile();
      if (m_ViewChanged)
        updateView();
      // Add stays disabled until a selection change turns it back on.
      m_AddBtn.setEnabled(false);
      setRF();
    }

  }

  /**
   * RemoveFromList action - removes the selected entries from the list
   */

  final class SRemoveFromListAction extends AbstractAction {
    SRemoveFromListAction(){
      putValue(AbstractAction.SMALL_ICON,
               BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/filechooser/images/chooser_remove.gif"));
    }
    public void actionPerformed(ActionEvent e) {
      // The view is refreshed only if the removal set m_ViewChanged.
      removeSelected();
      if (m_ViewChanged)
        updateView();
      setRF();
    }

  }
}
