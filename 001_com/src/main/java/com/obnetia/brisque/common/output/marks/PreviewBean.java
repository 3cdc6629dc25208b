package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.ui.MultiLineToolTip;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;
import javax.swing.JToolTip;

/**
 * This class displays the paper and the marks which shall be printed.
 */
public class PreviewBean extends JComponent
{
	// members ////////////////////////////////////////////////////////////////////

	// Layouts
	private BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Null until setPaperSize runs; getMarkRectangle and getUnionDimension dereference it, so
	 * marks must not be laid out before a paper size is set.
	 */
	private Dimension paperSize = null;
	/**
	 * Page area in component pixels, centred horizontally and shrunk by 30 on each side; marks are
	 * drawn relative to its top-left corner.
	 */
	private Rectangle rectPage = null;
	// Mark List
	private Mark[] m_marks = null;
	// Tool Tip to display Mark size
	private MultiLineToolTip m_toolTip = null;
	/**
	 * Transform last used to draw marks; tooltip hit-testing only runs while it is non-null, and
	 * setPaperSize clears it so stale window rectangles are not used.
	 */
	private AffineTransform newTrans = null;

	// constructor ////////////////////////////////////////////////////////////////

	public PreviewBean ()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		setToolTipText("Page");
	}

	private void jbInit() throws Exception{
		this.setLayout(borderLayout1);
	}

	public static void main(String[] args){
		new PreviewBean();
	}

	public void paint(Graphics g)
	{
		// white back ground
		g.setColor (Color.white);
		// Clears the whole component first because the marks are later drawn in XOR mode over
		// whatever is underneath.
		Rectangle rt = new Rectangle(0, 0, getSize().width, getSize().height);
		g.fillRect (rt.x, rt.y, rt.width, rt.height);

		// page
		rt = getPageRect();
		g.setColor (Color.lightGray);
		g.fillRect (rt.x, rt.y, rt.width, rt.height);
		g.setColor (Color.black);
		g.drawRect (rt.x, rt.y, rt.width, rt.height);

		if (m_marks == null)
		{
			return;
		}

		Graphics2D g2 = (Graphics2D)g;
		AffineTransform oldTrans = g2.getTransform();
		// Scale maps paper units to page pixels, e.g. paper 90 wide on a 270 pixel page gives a
		// factor of 3.
		AffineTransform scale = GetScaleTransform();
		newTrans = new AffineTransform(g2.getTransform());
		// Translate before the scale so mark coordinates in paper units start at the page corner,
		// not at the component corner.
		newTrans.translate(rectPage.x, rectPage.y);
		newTrans.concatenate(scale);
		g2.setTransform(newTrans);
		// XOR against white lets a mark stay visible on both the white background and the grey
		// page.
		g2.setXORMode(Color.white);

		// mark(s)
		for (int i = 0; i < m_marks.length; i++)
		{
			Mark m = m_marks[i];

			drawMark(g2, m);
		}
		// Restores the caller's transform; the XOR mode is left set on the Graphics.
		g2.setTransform(oldTrans);
	}

	/**
	 * Identity when paper size or page rectangle is missing, so marks are then drawn in raw
	 * pixels.
	 */
	private AffineTransform GetScaleTransform()
	{
		AffineTransform scale = new AffineTransform();
		scale.scale(1,1);
		if (paperSize != null && rectPage != null)
		{
			double sx = rectPage.getWidth()/paperSize.getWidth();
			double sy = rectPage.getHeight()/paperSize.getHeight();
			scale.scale(sx, sy);
		}
		return scale;
	}

	private void drawMark(Graphics2D g, Mark m)
	{
		Rectangle rt = m.getRect();
		// The rectangle is cached on the mark; setPaperSize resets it to null so it is recomputed
		// for the new paper.
		if (rt == null)
		{
			rt = getMarkRectangle(m);
			m.setRect(rt);
		}
		Rectangle newRect = (Rectangle)rt.clone();
		// Screen-space bounds of the mark under the current transform, kept for tooltip
		// hit-testing.
		Rectangle rtTrans = g.getTransform().createTransformedShape(newRect).getBounds();
		m.setWindowRect(rtTrans);
		g.drawImage(m.getImage(), rt.x, rt.y, rt.width, rt.height, this);
	}

	/**
	 * Size of the union of the paper and every mark, so marks placed outside the paper enlarge the
	 * result.
	 */
	private Dimension getUnionDimension()
	{
		Rectangle rtUnion = new Rectangle(paperSize);
		for(int i = 0; i < m_marks.length; i++ )
		{
			Mark m = m_marks[i];
			Rectangle rtMark = getMarkRectangle(m);
			rtUnion = (Rectangle) rtUnion.createUnion(rtMark);
		}
		return rtUnion.getSize();
	}

	private Rectangle getMarkRectangle( Mark m )
	{
		Rectangle rt = null;
		int x, y, w, h;
		x = m.getXLocation();
		y = m.getYLocation();
		// Location 0, 1 or 2 maps to start, middle or end of the paper axis, e.g. x = 2 on width
		// 90 gives 90. Integer division truncates odd sizes.
		x = x * paperSize.width/2;
		y = y * paperSize.height/2;
		// Alignment shifts the mark by 0, half or its full size, e.g. alignment 1 with width 10
		// moves it 5 left.
		x -= m.getXAlignment() * m.getSize().width/2;
		y -= m.getYAlignment() * m.getSize().height/2;
		x += m.getOffset().width;
		y += m.getOffset().height;
		w = m.getSize().width;
		h = m.getSize().height;
		rt = new Rectangle( x, y, w, h );
		return rt;
	}

	// public ////////////////////////////////////////////////////////////////////

	/**
	 * This method sets the paper size displayed in the PreviewBean
	 * @param paperSize The size of the paper where the marks are printed to
	 */
	public void setPaperSize(Dimension paperSize)
	{
		// Cached rectangles depend on the paper size, so they are discarded before it changes.
		if (m_marks != null)
		{
			for (int i = 0; i < m_marks.length; i++)
			{
				m_marks[i].setRect(null);
			}
		}
		// Page width is first set from the component height times the paper aspect ratio, then
		// both sides are shrunk by 1 pixel per step until the page fits.
		double div = paperSize.getWidth()/paperSize.getHeight();
		Dimension beanDimension = getSize();
		rectPage = new Rectangle (beanDimension);
		rectPage.setSize ((int)(rectPage.getHeight()*div), rectPage.height);
		while ((beanDimension.height < rectPage.height)
			|| (beanDimension.width < rectPage.width)
			)
		{
			rectPage.grow(-1, -1);

			// Stops if the page collapses; in that case paperSize keeps its old value and nothing
			// is repainted.
			if (rectPage.height < 1 || rectPage.height < 1)
			{
				return;
			}
		}
		rectPage.setLocation ((getSize().width - rectPage.width)/2, rectPage.y);
		// grow(-30,-30) also moves the corner 30 pixels in, so a component narrower or shorter
		// than 60 pixels gives a negative size.
		rectPage.grow (-30, -30); // the page shall appear 'smaller' than the dimension of this bean

		this.paperSize = paperSize;
		newTrans = null;
		repaint();
	}

	/**
	 * This method returns the current paper size
	 * @return the current paper size which is displayed
	 */
	public Dimension getPaperSize()
	{
		return paperSize;
	}

	/**
	 * This method sets the markList to display
	 * @param marks A list of the marks which shall appear on the current paper
	 */
	public void setMarkList(Mark[] marks)
	{
		this.m_marks = marks;
	}

	protected Rectangle getPageRect()
	{
		if (rectPage == null)
		{
			setPaperSize(new Dimension(90,100));
		}
		return rectPage;
	}

	public JToolTip createToolTip()
	{
		if (m_toolTip == null)
		{
			m_toolTip = new MultiLineToolTip(null);
		}
		return m_toolTip;
	}

	public Dimension getFullSize()
	{
		return null;
	}

	/**
	 * This method overrides the the class JComponent
	 * and looks for marks at the MouseEvent position.
	 * Here the size of a mark and the whole dimension
	 * of all marks are calculated and displayed
	 * in the panel.
	 * @param event The current MouseEvent
	 * @return The size of a single mark or the whole
	 * dimension of all marks.
	 */
	public String getToolTipText(MouseEvent event)
	{
		setToolTipImage(null);
		String text;
		// Hit-testing needs a completed paint with marks, otherwise the plain "Page" tooltip is
		// returned.
		if (m_marks != null && newTrans != null)
		{
			Point ptThis = getBounds().getLocation();
			Point pt = event.getPoint();
			// Only the y coordinate is shifted by the component's own position, so the window
			// rectangles are assumed to share that offset.
			pt.setLocation(pt.x, pt.y + ptThis.y);
			for (int i = 0; i < m_marks.length; i++ )
			{
				Mark m = m_marks[i];
				Rectangle rt = m.getRect();
				if (rt != null)
				{
					Rectangle checkRectangle = (Rectangle)m.getWindowRect().clone();
					// Widened by 5 pixels on each side so thin marks are easier to hover.
					checkRectangle.grow(5,5);
					if (checkRectangle.contains(pt))
					{
						text = "Mark Dimension\n";
						text += getSizeText(m.getSize());
						// Only takes effect once createToolTip has built the tooltip; before that
						// the image is not set.
						setToolTipImage(m);
						return text;
					}
				}
			}
			Dimension size = getUnionDimension();
			text = "Page and Mark Dimension\n";
			text += getSizeText(size);
			return text;
		}
		return super.getToolTipText(event);
	}

	private String getSizeText(Dimension size)
	{
		String text = "width :" + String.valueOf (size.width);
		text += "\nheight:" + String.valueOf (size.height);
		return text;
	}

	private void setToolTipImage(Mark m)
	{
		if (m_toolTip != null)
		{
			if (m == null)
			{
				m_toolTip.SetImage(null);
			}
			else
			{
				// scale image
				m_toolTip.SetImage(m.getImage(), new Dimension(20,20));
			}
		}
	}
}
