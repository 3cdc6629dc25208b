/*
 * A policy that relies entirely on the default approval rules and supplies only a filter.
 */
package com.obnetia.brisque.common.ui.filechooser;

import javax.swing.filechooser.FileFilter;

public class GenericPolicy extends AbstractFileChooserPolicy
{
	public GenericPolicy(FileFilter fileFilter)
	{
		super(fileFilter);
	}
}
