/*
 * Shows a read-only path beside a label that reads either the job or the page caption. As a
 * VersSelectedElementListener it shows each path a tree reports and blanks it when the selection
 * clears. Switching modes rewrites the caption and clears the path, and asking for the mode
 * already shown changes nothing. The current mode is read back from the label text rather than
 * kept in a field.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

class SelectedFilePathPanel extends JPanel implements VersSelectedElementListener
{
	BLabel		lPath = new BLabel();
	BTextField	tfPath = new BTextField();

	/**
	 * These captions also act as mode keys: setWorkMode matches its argument against them, and
	 * other strings are ignored.
	 */
	static final String jobPathLabel = "Job Path:";
	static final String pagePathLabel = "Page Path:";


	public	SelectedFilePathPanel()
	{
		super();

		try 
		{
			initWidgets();
		} 
		catch(Exception e) 
		{
			String title = "Failed to init SelectedFilePathPanel widgets";
			System.err.println(title);
			e.printStackTrace();
		}
	}
 

	public	void	initWidgets()
	{
		setLayout( new GridBagLayout() );

		lPath.setText(jobPathLabel);
		// The label sits in column 0 at its natural width with a 20 pixel left inset; the field in
		// column 1 has weightx 1, so it takes all extra width.
		add(	lPath,
				new GridBagConstraints(
										0, 0, 1, 1, 0, 0,
										GridBagConstraints.WEST,
										GridBagConstraints.NONE,
										new Insets(0, 20, 0, 4),
										0, 0
									)
		  );

		tfPath.setEditable(false);
		tfPath.setText("");
		add(	tfPath,
				new GridBagConstraints(
										1, 0, 1, 1, 1.0, 0,
										GridBagConstraints.WEST,
										GridBagConstraints.HORIZONTAL,
										new Insets(0, 0, 0, 20),
										0, 0
									)
		  );

		setBackground(GUIConstraints.PanelBackground);
	}


	/**
	 * Preferred, minimum and maximum are all this size, so layouts keep the panel 20 pixels high
	 * and let it stretch in width.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(Integer.MAX_VALUE, 20);
	}

	public Dimension getMaximumSize()
	{
		return getPreferredSize();
	}
 
	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
 

	public	void	setJobMode()
	{
		if ( lPath.getText().equals(jobPathLabel) )
		{
			return;
		}

		lPath.setText(jobPathLabel);
		clearPath();
	}

 
	public	void	setPageMode()
	{
		if ( lPath.getText().equals(pagePathLabel) )
		{
			return;
		}

		lPath.setText(pagePathLabel);
		clearPath();
	}

 
	public	void	setWorkMode(final String mode)
	{
		if ( mode.equals(jobPathLabel) )
		{
			setJobMode();
		}
		else if ( mode.equals(pagePathLabel) )
		{
			setPageMode();
		}
	}
 

	public  void setPath(final String path)
	{
		tfPath.setText(path);
	}


	public void clearPath()
	{
		tfPath.setText("");
	}


	public String getPath()
	{
		return tfPath.getText();
	}


	/**
	 * true selects the job caption, false the page caption; each clears the path only if the
	 * caption changes.
	 */
	public void switchMode(boolean toJobMode)
	{
		setWorkMode( toJobMode ? jobPathLabel : pagePathLabel );
	}


	public	void elementPathSelected(final String elementPath)
	{
		setPath(elementPath);
	}


	public	void	selectionCleared()
	{
		clearPath();
	}
 
}
