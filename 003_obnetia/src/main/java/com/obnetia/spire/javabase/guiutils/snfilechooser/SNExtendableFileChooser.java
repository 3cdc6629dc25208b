/*
 * File chooser that shows an SNExtensionPanel through a UI of type SNExtendableFileChooserUI and
 * calls the panel's onShowing before the open and custom dialogs. The extension must be set
 * through setExtensionPanel before either dialog is shown, or those calls throw
 * NullPointerException.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser;

import com.obnetia.spire.javabase.guiutils.plaf.SNExtendableFileChooserUI;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class SNExtendableFileChooser extends JFileChooser 
{
	private static final String uiClassID = "ExtFileChooserUI"; 
  protected SNExtensionPanel extension;
    
    
	public String getUIClassID() { return uiClassID;}
    
    public Insets getInsets()
    {
        // A 12-pixel top inset with no side or bottom insets is returned on every call.
        return new Insets(12,0,0,0);
    }    
    
    public void setExtensionPanel(SNExtensionPanel ext)
    {
			extension=ext;
			// The cast requires the installed UI to be an SNExtendableFileChooserUI, or
			// ClassCastException is thrown.
			SNExtendableFileChooserUI ui=(SNExtendableFileChooserUI)getUI();
			ui.setExtensionPanel(ext);
    }	
    
    public int showOpenDialog(Component parent)
    {
	extension.onShowing();
        return super.showOpenDialog(parent);
    }	
    
    public int showDialog(Component parent, String approveLabel)
    {
        extension.onShowing();
        return super.showDialog(parent, approveLabel);
    }

	protected JDialog createDialog(Component parent) throws HeadlessException 
	{
		//this is called by both showSaveDailog and showOpenDialog
		JDialog createdDlg = super.createDialog(parent);
		// The dialog gets the shared file-chooser ID as its component name so it can be found by
		// name.
		createdDlg.setName(com.obnetia.spire.javabase.utils.ui.BaseUIComponentsIDsDefs.fileChooserDlg.getID());
        return createdDlg;
	}
	
}
