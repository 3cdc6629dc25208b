package com.obnetia.spire.javabase.guiutils.snfilechooser;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.plaf.SNExtendableFileChooserUI;

import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;

/**
Description:  Extension of SNExtendableFileChooser. Provides
a list of available virtual printers and allows for 
multiple file imports.

* @see com.obnetia.spire.javabase.guiutils.snfilechooser.SNExtendableFileChooser
*
*/
public class SNJobsChooser extends SNExtendableFileChooser 
{
	/**
	 * Extension panel created in the constructor, so it is never null after construction.
	 */
	private SNJobsPanel import_panel = null;
	
	/**
	* Constructor.
    * @param showVirtualPrinters - whether the virtual printers are shown.
	*/
	public SNJobsChooser(boolean showVirtualPrinters) 
	{
		import_panel = new SNJobsPanel(this, showVirtualPrinters);
		setExtensionPanel(import_panel);
	}

	public SNJobsChooser() 
	{
        import_panel = new SNJobsPanel(this);
		setExtensionPanel(import_panel);
	}

	public int getStatus() 
	{
		return ((SNExtendableFileChooserUI)super.getUI()).getStatus();
    }

	/**
	 * Prepares the chooser for non-modal use without showing a dialog: multiple selection and
	 * approve text only.
	 */
	public void onNotModalShowing(String approve) 
	{
			((SNExtendableFileChooserUI)super.getUI()).modal_status = false;
			extension.onShowing();
            import_panel.setMultipleSelection(true);
			setMultiSelectionEnabled(true);
			super.setApproveButtonText(approve);
	}
	
	/**
	* Shows the import file chooser modally with multiple selection enabled
	* and the approve button initially disabled.
	* @param Component parent
	* @param String title
	* @param String approve
	* @return int - Dialog status result.
	* @see JFileChooser
	**/
	public int showImportDialog(Component parent, String title, String approve)
	{
		((SNExtendableFileChooserUI)super.getUI()).modal_status = true;
		// Called here as well as inside showDialog, so the panel's onShowing runs twice for this
		// dialog.
		extension.onShowing();
        import_panel.setMultipleSelection(true);
		setMultiSelectionEnabled(true);
		((SNExtendableFileChooserUI)super.getUI()).setApproveEnabled(false);
		super.setDialogTitle(title);

        return super.showDialog(parent, approve);
    }

	/**
	* Returns the selected files.
	* @return File[] - set of selected files.
	*/
	public File[] getImportedFiles() 
	{
		return import_panel.getImportedFiles();
	}

	/**
	* Sets the list of available virtual printers.
	* @param String[] printers - an array of printer names.
	*/
	public void setVirtualPrinters(String[] printers) 
	{
		import_panel.setVirtualPrinters(printers);
	}

	/**
	* Returns the selected printer.
	* @return String - a virtual printer name.
	*/
	public String getSelectedPrinter() 
	{
		return import_panel.getSelectedPrinter();
	}

	/**
	* Sets the selected printer.
	* @param String spr - a virtual printer name.
	*/
	public void setSelectedPrinter(String spr) 
	{
		import_panel.setSelectedPrinter(spr);
	}

    public void setApproveEnabled(boolean enable)
    {
        ((SNExtendableFileChooserUI)super.getUI()).setApproveEnabled(enable);
    }

    public static void main(String[] args)
    {
        try
        {
            SUI.setUI();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        JFrame frame = new JFrame("SNJobsChooser");
        SNJobsChooser c = new SNJobsChooser();
        
        // The frame is never shown; it only serves as the dialog parent.
        c.showImportDialog(frame, "Import Dialog", "Import");
    }
}
