/*
 * Edits a file-path cell in a text field and commits only after Enter has fired the field's
 * action, while Escape cancels the edit. When editing starts it keeps the original value and row,
 * then hands the text field a copy of the same kind whose display name is the base name without
 * ".job". Callers read the kept value and row through getBackupFpr and getEditingRowIndex, and
 * Escape resets both.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

class MyStupidCellEditor extends DefaultCellEditor 
{
	JTextField jtf;
	boolean enterPressed = false;
	FilePathRepresentation backupFpr = null;
	int backupEditingRow = -1;

	public MyStupidCellEditor(JTextField tf)
	{
		super(tf);

		jtf = tf;
		tf.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Enter fires the text field's action; stopCellEditing checks this flag.
				enterPressed = true;
			}
		});

		tf.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				int pressedCode = e.getKeyCode();
				if (pressedCode == KeyEvent.VK_ESCAPE)
				{
					System.out.println("KEY PRESSED: code=" + pressedCode + " Escape");
					cancelCellEditing();
					// After Escape, getBackupFpr returns null and getEditingRowIndex returns -1.
					backupFpr = null;
					backupEditingRow = -1;
				}
			}

			public void keyTyped(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				int pressedCode = e.getKeyCode();
				if (pressedCode == KeyEvent.VK_ESCAPE)
				{
					System.out.println("KEY RELEASED: code=" + pressedCode + " Escape");
				}
			}
		});
	}//end of Constructor

	public boolean stopCellEditing()
	{
System.out.println("stopCellEditing");
		// A stop request without a prior Enter is refused and editing continues.
		if (!enterPressed)
		{
System.out.println("NOT enterPressed");
			return false;
		}
System.out.println("enterPressed");
		// The flag is reset so that each commit needs its own Enter.
		enterPressed = false;
		return super.stopCellEditing();
	}


	public FilePathRepresentation getBackupFpr()
	{
		return backupFpr;
	}

	public int getEditingRowIndex()
	{
		return backupEditingRow;
	}

	public Component getTableCellEditorComponent(JTable table,
							Object value,
							boolean isSelected,
							int row,
							int column)
	{
		// The value must be a FilePathRepresentation, or these casts throw ClassCastException.
		backupFpr = (FilePathRepresentation)value;
		backupEditingRow = row;
		
		JobPathRepresentation jpr = new JobPathRepresentation(((FilePathRepresentation)value).getFullPath());
		String baseName = jpr.fileName;
		// Given a full path of /x/abc.job, JobPathRepresentation yields fileName abc.job and
		// baseName becomes abc; pos must exceed 0, so a name that starts with ".job" is left
		// whole.
		int pos = baseName.lastIndexOf(".job");
		if (pos > 0)
		{
			baseName = baseName.substring(0, pos);
		}

		FilePathRepresentation fpr = null;
		// A new object of the same kind is built, so setting displayName and fgColor does not
		// change the value held in backupFpr.
		if (backupFpr instanceof JobPathRepresentation)
		{
			fpr = new JobPathRepresentation(backupFpr.getFullPath());
		}
		else
		{
			fpr = new PagePathRepresentation(backupFpr.getFullPath());
		}

		fpr.displayName = baseName;
		fpr.fgColor = backupFpr.fgColor;
		return super.getTableCellEditorComponent(table,
						fpr,
						isSelected,
						row,
						column);
	}
}//end of class MyStupidCellEditor
