/*
 * A push button drawn from three images, a left cap, a stretched middle and a right cap, with a
 * separate set of images for the pressed state. The image files are found from the runtime class
 * name plus a prefix chosen by the button's nature (normal, positive or negative). paint replaces
 * the standard painting: it lays out the icon and text inside the insets, draws the caps, then the
 * icon, then the text, then the focus. Size queries go through the same fixed and minimum rules as
 * the radio button. bInit loads the images and sets a fixed height of 20, a minimum width of 85
 * and side margins of 10.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.text.View;

/* class BRoundButton
 * 
 * A button painted with rounded edge images. The left, middle and
 * right images are loaded in this class and are designed for
 * buttons of fixed height ie 20.
 * 
 */


@SuppressWarnings("serial")
public class BRoundButton extends JButton implements Serializable
{
	/**
	 * These three images are drawn side by side when the button is not shown as pressed; the
	 * middle one is stretched to fill the gap between the caps.
	 */
	private Image button_normal_l; 
	private Image button_normal_m;
	private Image button_normal_r;

	private Image pressed_l; 
	private Image pressed_m;
	private Image pressed_r; 

	/**
	 * IMAGE_HEIGHT matches the fixed height set in bInit. L_WIDTH and R_WIDTH are the drawn widths
	 * of the caps and are subtracted to get the width of the middle piece.
	 */
	private static final int MINIMUM_WIDTH = 85;
	private static final int IMAGE_HEIGHT = 20;
	private static final int L_WIDTH = 10;
	private static final int R_WIDTH = 10;

	/**
	 * Only these three values select a distinct image prefix; getNaturePrefix treats any other
	 * value like NORMAL.
	 */
	public static final int NORMAL = 0x0;
	public static final int POSITIVE = 0x1;
	public static final int NEGATIVE = 0x2;
	
	/**
	 * These are the keys passed to getImage; each one picks a file-name suffix.
	 */
	private static final int DEFAULT_LEFT = 0;
	private static final int DEFAULT_MIDL = 1;
	private static final int DEFAULT_RGHT = 2;

	private static final int PRESSED_LEFT = 3;
	private static final int PRESSED_MIDL = 4;
	private static final int PRESSED_RGHT = 5;

	/**
	 * Computed once per instance from that instance's class.
	 * Example: com/obnetia/brisque/common/ui/beans/images/BRoundButton.
	 */
	private String iconBaseName = null;
	private int nature = NORMAL;

	private Color textFocusColor;

	private Icon disabledIcon;
	private Icon disabledSelectedIcon;

	// Instance variables for size of button
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private int minimumWidth = -1;
	private int minimumHeight = -1;

	//  An offset on the displacement of button text
	//  when the button is pressed.
	private int shiftOffset = 0;
	/**
	 * The displacement applied to the icon and the text while the button is pressed and armed.
	 * setTextShiftOffset copies defaultTextShiftOffset, which is 0 in this class, into it.
	 */
	protected int defaultTextShiftOffset = 0;

	// Constructors...
	public BRoundButton()
	{
		this( null, null );
	}

	public BRoundButton( Icon icon )
	{
		this( null, icon );
	}

	public BRoundButton( String text )
	{
		this( text, (Icon)null );
	}

	public BRoundButton( String text, int buttonNature )
	{
		this( text, null, buttonNature );
	}

	public BRoundButton( String text, Icon icon )
	{

		super( text, icon );
		bInit();
	}
	
	public BRoundButton( Action action )
	{
		super( action );
		bInit();
	}

	/**
	 * this(text, icon) runs bInit, which loads the NORMAL images first. setNature then reloads all
	 * six images, but only if buttonNature differs from NORMAL.
	 */
	public BRoundButton( String text, Icon icon, int buttonNature )
	{
		this( text, icon );
		setNature( buttonNature );
	}

	public BRoundButton( int buttonNature )
	{
		this( null, null, buttonNature );
	}

	/**
	 * Both the normal and the pressed images are reloaded here, so they use the prefix of the
	 * new nature.
	 */
	public void setNature( int newNature )
	{
		int oldNature = nature;
		nature = newNature;
		// Setting the same nature again skips reloading. Both the normal and pressed image sets
		// are refreshed together, so they always share one prefix.
		if ( oldNature != newNature )
		{
			button_normal_l = getImage( DEFAULT_LEFT );
			button_normal_m = getImage( DEFAULT_MIDL );
			button_normal_r = getImage( DEFAULT_RGHT );
			pressed_l = getImage( PRESSED_LEFT );
			pressed_m = getImage( PRESSED_MIDL );
			pressed_r = getImage( PRESSED_RGHT );
		}
	}

	public int getNature()
	{
		return nature;
	}

	/**
	 * The lazy greyed-icon derivation here works like BRadioButton's: it caches a copy of an
	 * ImageIcon and returns null for any other icon type.
	 */
	public Icon getDisabledIcon()
	{
		if ( disabledIcon == null )
		{
			Icon defaultIcon = getIcon();
			if (  (defaultIcon != null)
			   && (defaultIcon instanceof ImageIcon) )
			{
				disabledIcon = BImageUtils.createDisabledImageIcon( (ImageIcon)defaultIcon );
			}
		}
		return disabledIcon;
	}

	public void setDisabledIcon( Icon disabledIcon )
	{
		this.disabledIcon = disabledIcon;
		super.setDisabledIcon( disabledIcon );
	}

	public Icon getDisabledSelectedIcon()
	{
		if ( disabledSelectedIcon == null )
		{
			Icon selectedIcon = getSelectedIcon();
			if (  (selectedIcon == null)
			   || !( selectedIcon instanceof ImageIcon ) )
			{
				return getDisabledIcon();
			}
			disabledSelectedIcon = BImageUtils.createDisabledImageIcon( (ImageIcon)selectedIcon );
		}
		return disabledSelectedIcon;
	}

	public void setDisabledSelectedIcon( Icon disabledSelectedIcon )
	{
		this.disabledSelectedIcon = disabledSelectedIcon;
		super.setDisabledSelectedIcon( disabledSelectedIcon );
	}

	/* (non-Javadoc)
	 * @see javax.swing.AbstractButton#paint(java.awt.Graphics)
	 */
	public void paint( Graphics g)
	{
		// Overriding paint rather than paintComponent bypasses the UI delegate, border and child
		// painting. Everything visible is drawn below in this order: background images, icon,
		// text, focus.
		ButtonModel model = getModel();
		

		Dimension size = getSize();
		FontMetrics fm = g.getFontMetrics();

		Insets i = getInsets();

		Rectangle viewRect = new Rectangle( size );
		Rectangle iconRect = new Rectangle();
		Rectangle textRect = new Rectangle();

		Rectangle viewR = new Rectangle( size );
		// After x is moved by the left inset, width minus (right + x) removes both side insets.
		// For example, with a width of 85 and the 10-pixel side borders, 65 pixels remain.
		viewRect.x += i.left;
		viewRect.y += i.top;
		viewRect.width -= (i.right + viewRect.x);
		viewRect.height -= (i.bottom + viewRect.y);

		// layout the text and icon

		Font f = getFont();
		g.setFont( f );

		// Fills iconRect and textRect and returns the text, which may be clipped. The icon-text
		// gap is 4 only when there is text.
		String text = SwingUtilities.layoutCompoundLabel(
				          this,
				          fm,
				          getText(),
				          getIcon(),
				          getVerticalAlignment(),
				          getHorizontalAlignment(),
				          getVerticalTextPosition(),
				          getHorizontalTextPosition(),
				          viewRect,
				          iconRect,
				          textRect,
				          getText() == null ? 0 : 4 );

		g.setColor( getBackground() );

		// Because && binds tighter than ||, a selected button also gets the pressed images even
		// when it is not being pressed.
		if ( model.isArmed() && model.isPressed() || model.isSelected() )
		{
			paintButtonPressed( g );
		}
		else
		{
			paintButton( g );
		}

		if ( getIcon() != null )
		{
			paintIcon( g, iconRect );
		}

		if (  (text != null)
           && !text.equals("") )
		{
			// Swing stores a rendered View under "html" for HTML text, and that View is painted in
			// place of the plain string.
			View v = (View)getClientProperty( "html" );
			if ( v != null )
			{
				v.paint( g, textRect );
			}
			else
			{
				paintText( g, textRect, text );
			}
		}

		if (  isFocusPainted()
		   && hasFocus() )
		{
			paintFocus( g, viewRect, textRect, iconRect );
		}	


	}

	private void paintButtonPressed( Graphics g )
	{
		// The images are centred vertically. For example, with height 24 and width 85: y = (24 -
		// 20) / 2 = 2, the middle image is stretched to 65 at x = 10, and the right cap sits at x
		// = 75.
		int middleWidth = getWidth() - L_WIDTH - R_WIDTH;
		int y = (this.getHeight() - IMAGE_HEIGHT)/2;

		g.drawImage( pressed_l, 0, y, null );
		g.drawImage( pressed_m, L_WIDTH, y, middleWidth, IMAGE_HEIGHT, null );
		g.drawImage( pressed_r, L_WIDTH + middleWidth, y, null );
	}



	private void paintButton( Graphics g )
	{
		int middleWidth = getWidth() - L_WIDTH - R_WIDTH;
		int y = (this.getHeight() - IMAGE_HEIGHT)/2;

		g.drawImage( button_normal_l, 0, y, null );
		g.drawImage( button_normal_m, L_WIDTH, y, middleWidth, IMAGE_HEIGHT, null );
		g.drawImage( button_normal_r, L_WIDTH + middleWidth, y, null );
	}


	private void paintIcon( Graphics g, Rectangle iconRect )
	{
		ButtonModel model = getModel();
		Icon icon = getIcon();

		// The icon is chosen in priority order: disabled (selected or not), then pressed, then
		// rollover, then selected, falling back to getIcon() when the chosen one is null.
		Icon tmpIcon = null;

		if ( icon == null )
		{
			return;
		}

		// Use the disabled (if there is one)
		if ( !model.isEnabled() )
		{
			if (model.isSelected())
			{
				tmpIcon = getDisabledSelectedIcon();
			}
			else
			{
				tmpIcon = getDisabledIcon();
			}
		}
		else if ( model.isPressed() && model.isArmed() )
		{
			tmpIcon = getPressedIcon();
			// When a dedicated pressed icon exists, the shift is set to zero so that neither this
			// icon nor the text painted after it is displaced.
			if ( tmpIcon != null )
			{
				// revert back to 0 offset
				clearTextShiftOffset();
			}
		}
		else if ( isRolloverEnabled() && model.isRollover() )
		{
			if ( model.isSelected() )
			{
				tmpIcon = getRolloverSelectedIcon();
			}
			else
			{
				tmpIcon = getRolloverIcon();
			}
		}
		else if ( model.isSelected() )
		{
			tmpIcon = getSelectedIcon();
		}

		if ( tmpIcon != null )
		{
			icon = tmpIcon;
		}

		// Only the pressed-and-armed state applies the shift, matching the condition used when the
		// pressed icon is chosen.
		if ( model.isPressed() && model.isArmed() )
		{
			icon.paintIcon( this, g, iconRect.x + getTextShiftOffset(), iconRect.y + getTextShiftOffset() );
		}
		else
		{
			icon.paintIcon( this, g, iconRect.x, iconRect.y );
		}

	}

	private void paintText( Graphics g, Rectangle textRect, String text )
	{
		ButtonModel model = getModel();
		FontMetrics fm = g.getFontMetrics();

		// Enabled text takes the focus colour only when focus painting is on and the button has
		// focus; otherwise it uses the foreground colour. The baseline is textRect.y plus the font
		// ascent.
		if ( model.isEnabled() )
		{
			/*** paint the text normally */
			Color c = isFocusPainted() && hasFocus() ? getTextFocusColor() : getForeground();

			g.setColor( c );
			BasicGraphicsUtils.drawString(
			    g, text, model.getMnemonic(), textRect.x + getTextShiftOffset(),
			    textRect.y + fm.getAscent() + getTextShiftOffset() );
		}
		else
		{
			/** paint the text in a darker shade of the background */
			g.setColor( getBackground().darker() );
			// Disabled text is drawn unshifted, in a darker shade of the background colour.
			BasicGraphicsUtils.drawString(
			    g, text, model.getMnemonic(), textRect.x, textRect.y + fm.getAscent() );
		}
	}

	private void paintFocus(Graphics g, Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
	{	}




	protected void clearTextShiftOffset()
	{
		shiftOffset = 0;
	}

	protected void setTextShiftOffset()
	{
		shiftOffset = defaultTextShiftOffset;
	}

	protected int getTextShiftOffset()
	{
		return shiftOffset;
	}

	private Color getTextFocusColor()
	{
		return textFocusColor;
	}

	protected String getNaturePrefix()
	{
		// The prefix goes between the class-based base name and the state suffix in each image
		// file name.
		switch( nature )
		{
			case NORMAL:
				return "_";

			case POSITIVE:
				return "_p_";

			case NEGATIVE:
				return "_n_";
			default:
				return "_";
		}

	}
	protected Image getImage( int iconKind ) // Left, Middle, Right for default or pressed state
	{
		ImageIcon icon = null;

		// The base name is computed once per instance from getClass(), so a subclass looks for
		// images named after itself in its own package's images folder.
		if ( iconBaseName == null )
		{
			String clazzName = getClass().getName();
			String iconPath = clazzName.substring( 0, clazzName.lastIndexOf( '.' ) + 1 );
			iconPath = iconPath.replace( '.', '/' ) + "images/";
			iconBaseName = iconPath + clazzName.substring( clazzName.lastIndexOf( '.' ) + 1 );
		}

		// For example, a POSITIVE button with PRESSED_LEFT yields the base name followed by
		// "_p_p_l.gif", and a NORMAL one with DEFAULT_MIDL yields the base name followed by
		// "_m.gif".
		String iconName = iconBaseName + getNaturePrefix();

		switch( iconKind )
		{
			case DEFAULT_LEFT:
				iconName += "l.gif";
				break;
			case DEFAULT_MIDL:
				iconName += "m.gif";
				break;
			case DEFAULT_RGHT:
				iconName += "r.gif";
				break;
			case PRESSED_LEFT:
				iconName += "p_l.gif";
				break;
			case PRESSED_MIDL:
				iconName += "p_m.gif";
				break;
			case PRESSED_RGHT:
				iconName += "p_r.gif";
				break;
			default:
				// An unknown kind returns no image and loads nothing.
				return null;
		}

		icon = BAAUtils.loadImageIcon( iconName );
		return icon.getImage();
	}


	// Setting width and height
	public int getFixedWidth()
	{
		return fixedWidth;
	}
	public void setFixedWidth(int width)
	{
		int oldValue = fixedWidth;
		fixedWidth = width;
		firePropertyChange("fixedWidth", oldValue, fixedWidth );
	}

	public int getFixedHeight()
	{
		return fixedHeight;
	}

	public void setFixedHeight( int height )
	{
		int oldValue = fixedHeight;
		fixedHeight = height;
		firePropertyChange("fixedHeight", oldValue, fixedHeight);
	}

	public int getMinimumWidth()
	{
		return minimumWidth;
	}

	public void setMinimumWidth(int width)
	{
		int oldValue = minimumWidth;
		minimumWidth = width;
		firePropertyChange("minimumWidth", oldValue, minimumWidth);
	}

	public int getMinimumHeight()
	{
		return minimumHeight;
	}

	public void setMinimumHeight(int height)
	{
		int oldValue = minimumHeight;
		minimumHeight = height;
		firePropertyChange("minimumHeight", oldValue, minimumHeight);
	}

	public Dimension getPreferredSize()
	{
		return getComputedDimension( super.getPreferredSize() );
	}
	
	public Dimension getMinimumSize()
	{
		return getComputedDimension( super.getMinimumSize() );
	}
	
	public Dimension getMaximumSize()
	{
		return getComputedDimension( super.getMaximumSize() );
	}

	private Dimension getComputedDimension( Dimension dim )
	{
		// Fixed values override the size and minimum values only raise it; values of zero or below
		// are ignored. For example, a super preferred width of 60 with the minimum width of 85
		// from bInit becomes 85.
		if ( dim != null )
		{
			if ( getFixedHeight() > 0 )
			{
				dim.height = getFixedHeight();
			}
			else if ( getMinimumHeight() > 0 )
			{
				dim.height = Math.max(dim.height, getMinimumHeight());
			}
	
			if ( getFixedWidth() > 0 )
			{
				dim.width = getFixedWidth();
			}
			else if (getMinimumWidth() > 0)
			{
				dim.width = Math.max(dim.width, getMinimumWidth());
			}
		}
		return dim;
	}
	
	private void bInit()
	{
		// The nature field still holds NORMAL here, because field initializers run before the
		// constructor body, so these images use the "_" prefix.
		button_normal_l = getImage( DEFAULT_LEFT );
		button_normal_m = getImage( DEFAULT_MIDL );
		button_normal_r = getImage( DEFAULT_RGHT );
		
		setFixedHeight( 20 );
		setMinimumWidth( MINIMUM_WIDTH );

		
        setOpaque( false );

		// Apply a margin to the left and right of the button...
		setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
        // The empty 10-pixel side border matches L_WIDTH and R_WIDTH, which keeps the laid-out
        // icon and text clear of the end caps. The border itself is not painted.
        setBorderPainted(false);
		
		setContentAreaFilled(false);
		setFont(BUI.getBoldFont());
		setBackground(BUI.getColor("brisque.COLOR_200_200_200"));
		setForeground(Color.white);
        
		// The pressed images are loaded here, after the appearance settings; paint needs them
		// whenever the model is pressed or selected.
		pressed_l = getImage( PRESSED_LEFT );
		pressed_m = getImage( PRESSED_MIDL );
		pressed_r = getImage( PRESSED_RGHT );
        

		// Copies defaultTextShiftOffset into the active shift.
		setTextShiftOffset();
		textFocusColor = BUI.getColor("brisque.COLOR_255_204_0");
		
		// Binds Enter in the focused input map to the button's "pressed" and "released" actions,
		// so key press and release drive the model the same way the default press keys do.
		getInputMap().put(KeyStroke.getKeyStroke("pressed ENTER"), "pressed");
		getInputMap().put(KeyStroke.getKeyStroke("released ENTER"), "released");		
	}

}

/* End of file BRoundButton.java */
