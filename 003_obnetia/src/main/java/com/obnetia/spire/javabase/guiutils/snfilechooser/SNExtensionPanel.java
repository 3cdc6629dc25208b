package com.obnetia.spire.javabase.guiutils.snfilechooser;

import java.io.File;

/**
 * Callbacks from the extendable file chooser to its extension panel.
 */
public interface SNExtensionPanel
{
/**
A function fileChoosed should be called when the user wish to select the directory/file, but it does not mean he wishes to exit the file chooser.
The function onShowing is called everytime the file chooser must show itself.
*/ 
	public void fileSelected(File[] files);
	
	public void selectionCleared();
	
	public void folderSelected(File[] files);
	
	public void fileChoosed(File file);
	
	public void approveOptionChoosed();
	
	public void onShowing();
}
