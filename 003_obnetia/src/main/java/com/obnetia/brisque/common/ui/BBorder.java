/*
 * Paints a Swing border as n concentric one-pixel rings, each with its own colour for the four
 * sides and four corner pixels, held in a per-ring table. Convenience constructors and setColors
 * overloads expand fewer colours into the eight slots, and static factories build preset borders
 * by colouring each ring through BUI. The reported insets start as n on every side but can be
 * replaced independently of how many rings are painted.
 */
package com.obnetia.brisque.common.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class BBorder extends AbstractBorder
{

	/**
	 * Number of rings painted; the constructor clamps it to at least 1, so a thickness of 0 or -3
	 * still paints one ring.
	 */
	protected int n;

	/**
	 * Indexed [ring][slot], ring 0 being the outermost; slots 0-3 are the top, left, bottom and
	 * right sides and 4-7 the left-top, right-top, left-bottom and right-bottom corners.
	 */
	protected Color colors[][];

	protected Insets insets;

	public BBorder(int thickness, Color top, Color left, Color bottom, Color right, Color lt, Color rt, Color lb, Color rb)
	{
		super();
		n = thickness < 1 ? 1 : thickness;
		insets = new Insets(n, n, n, n);
		colors = new Color[n][];
		for (int i = 0; i < n; i++)
		{
			colors[i] = new Color[8];
			colors[i][0] = top;
			colors[i][1] = left;
			colors[i][2] = bottom;
			colors[i][3] = right;
			colors[i][4] = lt;
			colors[i][5] = rt;
			colors[i][6] = lb;
			colors[i][7] = rb;
		}
	}

	public BBorder(int thickness, Color top, Color left, Color bottom, Color right)
	{
		// Each corner takes the colour of one adjacent side: left-top the top colour, right-top
		// the right, left-bottom the left, right-bottom the bottom.
		this(thickness, top, left, bottom, right, top, right, left, bottom);
	}

	public BBorder(int thickness, Color lt, Color rb)
	{
		// The first colour goes to top, left and the left-top and left-bottom corners; the second
		// to bottom, right and the right-top and right-bottom corners.
		this(thickness, lt, lt, rb, rb, lt, rb, lt, rb);
	}

	public BBorder(int thickness, Color c)
	{
		this(thickness, c, c, c, c, c, c, c, c);
	}

	public BBorder(int thickness)
	{
		this(thickness, Color.black);
	}

	public BBorder()
	{
		this(1, Color.black);
	}

	/**
	 * Only changes what getBorderInsets reports; painting still draws n rings, so
	 * createButtonBorder reserves 10 pixels left and right while painting two.
	 */
	public void setBorderInsets(Insets borderInsets)
	{
		insets = borderInsets;
	}

	/**
	 * line must be in 0..n-1, otherwise the array access throws ArrayIndexOutOfBoundsException.
	 */
	public void setColors(int line, Color top, Color left, Color bottom, Color right, Color lt, Color rt, Color lb, Color rb)
	{
		colors[line][0] = top;
		colors[line][1] = left;
		colors[line][2] = bottom;
		colors[line][3] = right;
		colors[line][4] = lt;
		colors[line][5] = rt;
		colors[line][6] = lb;
		colors[line][7] = rb;
	}

	public void setColors(int line, Color top, Color left, Color bottom, Color right)
	{
		setColors(line, top, left, bottom, right, top, right, left, bottom);
	}

	public void setColors(int line, Color lt, Color rb)
	{
		setColors(line, lt, lt, rb, rb, lt, rb, lt, rb);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
	{
		for (int i = 0; i < n; i++)
		{
			g.setColor(colors[i][0]);
			// Ring i is inset i pixels from each edge, and each side stops one pixel short of both
			// ends so the corner pixels stay separate; with w = 10 and i = 0 the top runs from x =
			// 1 to 8 and the corners sit at x = 0 and 9.
			g.drawLine(i + 1, i, w - i - 2, i);
			g.setColor(colors[i][1]);
			g.drawLine(i, i + 1, i, h - i - 2);
			g.setColor(colors[i][2]);
			g.drawLine(i + 1, h - i - 1, w - i - 2, h - i - 1);
			g.setColor(colors[i][3]);
			g.drawLine(w - i - 1, i + 1, w - i - 1, h - i - 2);
			g.setColor(colors[i][4]);
			g.drawLine(i, i, i, i);
			g.setColor(colors[i][5]);
			g.drawLine(w - i - 1, i, w - i - 1, i);
			g.setColor(colors[i][6]);
			g.drawLine(i, h - i - 1, i, h - i - 1);
			g.setColor(colors[i][7]);
			g.drawLine(w - i - 1, h - i - 1, w - i - 1, h - i - 1);
		}
	}

	@Override
	public Insets getBorderInsets(Component c)
	{
		// Returns the stored Insets object itself, so a caller changing it alters this border's
		// insets.
		return insets;
	}

	@Override
	public Insets getBorderInsets(Component c, Insets i)
	{
		i.set(insets.top, insets.left, insets.bottom, insets.right);
		return i;
	}

	public static BBorder createInternalFrameBorder()
	{
		Color C__0 = BUI.getColor(0);
		Color CLT1 = BUI.getColor(255);
		Color CLT2 = BUI.getColor(235);
		Color CLT3 = BUI.getColor(230);
		Color CRB1 = BUI.getColor(153);
		Color CRB2 = BUI.getColor(180);
		Color CRB3 = BUI.getColor(200);
		Color CCOR = BUI.getColor(80);

		BBorder b = new BBorder(4);
		b.setColors(0, C__0, C__0, C__0, C__0, CCOR, CCOR, CCOR, CCOR);
		b.setColors(1, CLT1, CLT1, CRB1, CRB1, CLT1, CRB1, CLT1, CRB1);
		b.setColors(2, CLT2, CLT2, CRB2, CRB2, CLT2, CRB2, CLT2, CRB2);
		b.setColors(3, CLT3, CLT3, CRB3, CRB3, CLT3, CRB3, CLT3, CRB3);
		return b;
	}

	public static BBorder createWindowTitleBorder()
	{
		Color CLT0 = BUI.getColor(128);
		Color CLT1 = BUI.getColor(103);
		Color CRB0 = BUI.getColor(41);
		Color CRB1 = BUI.getColor(67);

		BBorder b = new BBorder(2);
		b.setColors(0, CLT0, CLT0, CRB0, CRB0, CLT0, CLT0, CRB0, CRB0);
		b.setColors(1, CLT1, CLT1, CRB1, CRB1, CLT1, CLT1, CRB1, CRB1);
		return b;
	}
	
	public static BBorder createButtonBorder()
	{
		Color T = BUI.getTransparentColor();
		
		Color LT0 = BUI.getColor(225);
		Color LT1 = BUI.getColor(208);
		Color RB0 = BUI.getColor(126);
		Color RB1 = BUI.getColor(176);

		BBorder b = new BBorder(2);
		b.setColors(0, LT0, LT0, RB0, RB0, T, T, T, T);
		b.setColors(1, LT1, LT1, RB1, RB1);
		b.setBorderInsets(new Insets(2, 10, 2, 10));
		return b;
	}
	
	public static BBorder createButtonPressedBorder()
	{
		Color T = BUI.getTransparentColor();
		
		Color LT0 = BUI.getColor(82);
		Color LT1 = BUI.getColor(140);
		Color RB0 = BUI.getColor(208);
		Color RB1 = BUI.getColor(184);

		BBorder b = new BBorder(2);
		b.setColors(0, LT0, LT0, RB0, RB0, T, T, T, T);
		b.setColors(1, LT1, LT1, RB1, RB1);
		b.setBorderInsets(new Insets(2, 10, 2, 10));
		return b;
	}

	public static BBorder createTextFieldBorder()
	{
		BBorder b = new BBorder(1, BUI.getColor(176), BUI.getColor(225));
		b.setBorderInsets(new Insets(1, 5, 1, 1));
		return b;
	}

	public static BBorder createTextFieldFocusedBorder()
	{
		BBorder b = new BBorder(1, BUI.getColor("brisque.COLOR_55_114_164"));
		b.setBorderInsets(new Insets(1, 5, 1, 1));
		return b;
	}

	public static BBorder createTextFieldLockedBorder()
	{
		BBorder b = new BBorder(1, BUI.getColor(176), BUI.getColor(255));
		b.setBorderInsets(new Insets(1, 5, 1, 1));
		return b;
	}

	public static BBorder createListBorder()
	{
		return new BBorder(1, BUI.getColor(180), BUI.getColor(225));
	}

	public static BBorder createScrollPaneBorder()
	{
		return new BBorder(1, BUI.getColor(180), BUI.getColor(225));
	}

	public static BBorder createTableBorder()
	{
		return new BBorder(1, BUI.getColor(180), BUI.getColor(225));
	}

	public static BBorder createTableHeaderBorder()
	{
		return new BBorder(1, BUI.getColor(255), BUI.getColor(180));
	}

	public static BBorder createTreeBorder()
	{
		return new BBorder(1, BUI.getColor(180), BUI.getColor(225));
	}

	public static BBorder createPopupMenuBorder()
	{
		BBorder b = new BBorder(2);
		b.setColors(0, Color.black, Color.black);
		b.setColors(1, Color.white, BUI.getColor(180));
		return b;
	}

}
