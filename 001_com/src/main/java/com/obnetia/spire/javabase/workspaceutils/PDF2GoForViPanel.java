/*
 * Builds an absolutely positioned Swing panel with two groups of exclusive choices: all booklets
 * versus a typed booklet range, and print versus screen optimization. The booklet choices, the
 * separator and the range field are placed and added only when the static file-type flag is true;
 * otherwise only the optimization pair appears at the top. Callers read the user's choices through
 * getOptimizedType and getBookletRange.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

class PDF2GoForViPanel extends JPanel
{
	/**
	 * The static block below loads this bundle before any instance exists, so the field
	 * initializers can safely read labels from it.
	 */
	private static ResourceBundle res;
	private SRadioButton rdbAllBooklets =
		new SRadioButton(res.getString("All_Booklets"),true);
	private SRadioButton rdbBookletRange =
		new SRadioButton(res.getString("Booklet_Range_"),false);
	private SRadioButton rdbPrint =
		new SRadioButton(res.getString("Print_Optimized"),false);
	private SRadioButton rdbScreen =
		new SRadioButton(res.getString("Screen_Optimized"),true);
	private SHorizontalSeparator sHorizontalSeparator1 = new SHorizontalSeparator();
	private STextField txtBookletRange = new STextField();
	private ButtonGroup rbgUp = new ButtonGroup();
	private ButtonGroup rbgDown = new ButtonGroup();
	/**
	 * This flag is static, so a value passed to the boolean constructor stays in effect for later
	 * panels built with the no-argument constructor, which never resets it.
	 */
	private static boolean isVIFileTypeSupported = false;

	static 
	{
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes",locale);
	}
	
	public PDF2GoForViPanel()
	{
		super();
		jbInit();
	}
	
	public PDF2GoForViPanel(boolean fTypeSupported)
	{
		super();
		isVIFileTypeSupported = fTypeSupported;
		jbInit();		
	}
	
	/**
	 * Consumes any typed character other than a digit, '-', ',', backspace or tab, so the
	 * character never reaches the field. For example, "1-3,5" can be typed but "a" cannot.
	 */
	void bookletsSTextField_keyTyped(KeyEvent e)
	{
			char eChar = e.getKeyChar();
			if(eChar != KeyEvent.VK_BACK_SPACE && eChar != KeyEvent.VK_TAB &&
					(eChar < '0' || eChar > '9') && eChar != '-' && eChar != ',')
			{
				e.consume();
			}
	}
	
	
	public int getOptimizedType()
	{
		// 1 = print optimized, 2 = screen optimized
		return (rdbPrint.isSelected() ? 1 : 2);
	}
	
	/**
	 * When "all booklets" is selected, this returns the localized label itself, so callers must
	 * compare it against the same bundle string. Otherwise it returns the raw field text, which
	 * may be empty.
	 */
	public String getBookletRange()
	{
		return (rdbAllBooklets.isSelected() ? res.getString("All_Booklets") : txtBookletRange.getText());
	}
	
	private void jbInit()
	{
		setLayout( null );
		setBackground(new Color(238, 238, 238));
		setBorder(null);
		// Both layouts put the first row at y=25 with 32-pixel steps, so in the plain case the
		// optimization pair takes the top two rows.
		if(isVIFileTypeSupported)
		{
			rdbAllBooklets.setBounds(new Rectangle(20, 25, 400, 40));
			rdbBookletRange.setBounds(new Rectangle(20, 57, 400, 40));
			sHorizontalSeparator1.setBounds(new Rectangle(20, 110, 410, 2));
			rdbPrint.setBounds(new Rectangle(20, 128, 400, 40));
			rdbScreen.setBounds(new Rectangle(20, 160, 400, 40));
			rbgUp.add(rdbAllBooklets);
			rbgUp.add(rdbBookletRange);
			rbgDown.add(rdbPrint);
			rbgDown.add(rdbScreen);
		}
		else
		{
			rdbPrint.setBounds(new Rectangle(20, 25, 400, 40));
			rdbScreen.setBounds(new Rectangle(20, 57, 400, 40));
			rbgDown.add(rdbPrint);
			rbgDown.add(rdbScreen);
		}
		// The range field sits at y=67, level with the range button at y=57, which lines up only
		// in the booklet layout. It starts disabled to match the preselected "all booklets"
		// choice.
		txtBookletRange.setBounds(new Rectangle(175, 67, 255, 20));
		txtBookletRange.setEnabled(false);
		
		if(isVIFileTypeSupported)
		{
			add(rdbAllBooklets);
			add(rdbBookletRange);
			add(sHorizontalSeparator1);
			add(rdbPrint);
			add(rdbScreen);
			add(txtBookletRange);
		}
		else
		{
			add(rdbPrint);
			add(rdbScreen);
		}
		// Clearing the field as well as disabling it means an earlier range does not reappear if
		// the user picks the range option again.
		rdbAllBooklets.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					txtBookletRange.setText("");
					txtBookletRange.setEnabled(false);
				}
			}
		);
		rdbBookletRange.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					txtBookletRange.setEnabled(true);
				}
			}
		);
		
		txtBookletRange.addKeyListener(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent e)
				{
					bookletsSTextField_keyTyped(e);
				}
			}
		);
		
	}
	
}
