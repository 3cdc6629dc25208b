/*
 * Holds one exclusive pair of fixed-position choices, print or screen optimization, with screen
 * preselected. getOptimizedType reports the choice as 1 or 2.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.common.ui.beans.SRadioButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

class PDF2GoPanel extends JPanel
{
	private static ResourceBundle res;
	SRadioButton rdbPrint =
		new SRadioButton(res.getString("Print_Optimized"),false);
	SRadioButton rdbScreen =
		new SRadioButton(res.getString("Screen_Optimized"),true);
	/**
	 * The group makes the two buttons mutually exclusive.
	 */
	ButtonGroup rbg = new ButtonGroup();

	static 
	{
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes",locale);
	}

	/**
	 * Any exception from the layout setup is printed and swallowed, which can leave the panel
	 * partly built.
	 */
	public PDF2GoPanel() {try {jbInit();} catch(Exception e) {e.printStackTrace();}}
	
	
	public int getOptimizedType()
	{
		// 1 = print optimized, 2 = screen optimized
		return (rdbPrint.isSelected() ? 1 : 2);
	}

	private void jbInit() throws Exception
	{
		setLayout( null );
		rdbPrint.setBounds(new Rectangle(20, 25, 400, 40));
		rdbScreen.setBounds(new Rectangle(20, 57, 400, 40));
		rbg.add(rdbPrint);
		rbg.add(rdbScreen);
		add(rdbPrint);
		add(rdbScreen);
		setBackground(new Color(238, 238, 238));
		setBorder(null);
	}
}
