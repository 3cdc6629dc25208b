/*
 * Creates a file-chooser extension panel that throws away whatever the superclass constructor
 * added and leaves an empty BorderLayout container.
 */
package com.obnetia.spire.resourcecenter.impositiontemplate;

import com.obnetia.brisque.common.ui.filechooser.AbstractExtensionPanel;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;

import java.awt.BorderLayout;

public class ImpositionImportExtensionPanel extends AbstractExtensionPanel {	
	public ImpositionImportExtensionPanel(BFileChooser fc)
	{
		super(fc);
		// Removes any children added by super(fc) before the layout is replaced.
		removeAll();
		setLayout(new BorderLayout());
	}
}
