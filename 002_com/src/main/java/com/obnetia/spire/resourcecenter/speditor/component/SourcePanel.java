package com.obnetia.spire.resourcecenter.speditor.component;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedCMYKPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedGrayPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.databean.SpeditorDataBean;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;

import java.awt.Color;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * This class represents Source Panel.
 * Class constructor creates Source Panel initialised with corresponding data.
 */
public class SourcePanel extends JPanel implements PropertyChangeListener {
    /**
     * The RGB color model enabled flag prompt constant
     */
    public static final String CAPTION_RED_PREFIX = "R";
    public static final String CAPTION_GREEN_PREFIX = "G";
    public static final String CAPTION_BLUE_PREFIX = "B";

    /**
     * The CMYK color model enabled flag prompt constant
     */
     public static final String CAPTION_CAYAN_PREFIX = "C";
     public static final String CAPTION_MAGENTA_PREFIX = "M";
     public static final String CAPTION_YELLOW_PREFIX = "Y";
     public static final String CAPTION_BLACK_PREFIX = "K";

    /**
     * The Grey color model enabled flag prompt constant
     */
     public static final String CAPTION_GRAY_PREFIX = "K";

    /**
     * The prompt constants for RGB color values
     */
    public static final Color CAPTION_RED_COLOR = Color.RED;
    public static final Color CAPTION_GREEN_COLOR = Color.GREEN;
    public static final Color CAPTION_BLUE_COLOR = Color.BLUE;

    /**
     * The prompt constants for CMYK color values
     */
     public static final Color CAPTION_CAYAN_COLOR = Color.CYAN;
     public static final Color CAPTION_MAGENTA_COLOR = Color.MAGENTA;
     public static final Color CAPTION_YELLOW_COLOR = Color.YELLOW;
     public static final Color CAPTION_BLACK_COLOR = Color.BLACK;

    /**
     * The text to be initialized for each MessageFormat
     */	
    public static final String RGB_TEXT = "R: {0}, G: {1}, B: {2}";
    public static final String GRAY_TEXT = "K: {0}";
    public static final String CMYK_TEXT = "C: {0}, M: {1}, Y: {2} , K: {3}";
    public static final String SPOT_TEXT = "";

	/**
     * The prompt constants for grey color value
     */
     public static final Color CAPTION_GRAY_COLOR = Color.BLACK;
     
    /**
     * The layout	layout to hold the component 
     */
    private FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
            
    /**
     * The field showing the source values of the selected color
     */
    private SourceField sourceField = new SourceField();

    /**
     * Class constructor creates a source panel initialized with default value and other components.
     */
    public SourcePanel() 
	{		
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(layout);
        layout.setVgap(0); // no gap between components
        add(sourceField);
		// Registers with a shared singleton and is never removed, so the panel stays reachable
		// from the bean.
		SpeditorDataBean.getInstance().addPropertyChangeListener("selectedColor",this);
	}
	/**
	 * This Method displays the Spot colour.
	 */
	public void setColor(PantoneColor color)
	{
		// Plain PantoneColor and any subclass without its own overload show an empty text.
		sourceField.setText(SPOT_TEXT,new Object[0]);
	}

	/**
	 * This Method displays the RGB colour.
	 */
	public void setColor(ProtectedRGBPantoneColor color)
	{
		sourceField.setText(RGB_TEXT, 
							new Object[]{new Integer	(color.getRed()),
										 new Integer	(color.getGreen()),
										 new Integer	(color.getBlue())
										}
							);		
	}

	/**
	 * This Method displays the Grey colour.
	 */
	public void setColor(ProtectedGrayPantoneColor color)
	{
		// MessageFormat applies locale number formatting, so large values may gain grouping
		// separators.
		sourceField.setText(	GRAY_TEXT, 
								new Object[]{new Integer(
																	color.getGray()
																	)
																								}
							);
	}

	/**
	 * This Method displays the CMYK Colour.
	 */
	public void setColor(ProtectedCMYKPantoneColor color)
	{
		sourceField.setText(	CMYK_TEXT, 
								new Object[]{new Integer(color.getProtectedCyan()),
										 new Integer(color.getProtectedMagenta()),
										 new Integer(color.getProtectedYellow()),
										 new Integer(color.getProtectedBlack())}
							);			
	}

	/**
	 * Reflection picks the overload by the exact runtime class; a subclass of a Protected color
	 * type with no overload of its own gets NoSuchMethodException, which is only printed.
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		Object color = evt.getNewValue();
		if(null==color){
			// This one-argument JTextPane setText leaves caption coloring from the previous color
			// in place.
			sourceField.setText("");
			return;
		}
		try {
			// pick the setColor overload matching the runtime class of the color
			Method method = getClass().getMethod("setColor",new Class[]{color.getClass()});
			method.invoke(this,new Object[]{color});
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

    class SourceField extends JTextPane {
		private MessageFormat sourceMessage = null;
        private DefaultStyledDocument defaultStyledDocument = new DefaultStyledDocument();
        private SimpleAttributeSet simpleDefaultAttributeSet = new SimpleAttributeSet();

		public SourceField() {
			setBackground(CommonDefs.BASE_BACKGROUND);
            simpleDefaultAttributeSet.
            addAttribute(StyleConstants.ColorConstants.
                         Foreground, Color.BLACK);

            // Runs on an empty document, so the range has length 0 and nothing changes.
            defaultStyledDocument.
            setCharacterAttributes(0, getText().length(),
                                   simpleDefaultAttributeSet, false);
            this.setStyledDocument(defaultStyledDocument);
			formatText();
		}
		
		/**
		 * Each call colors only the first occurrence of its letter, so the order matters when
		 * letters repeat in the text.
		 */
		private void formatText(){
			formatText(CAPTION_RED_PREFIX, CAPTION_RED_COLOR);
			formatText(CAPTION_GREEN_PREFIX, CAPTION_GREEN_COLOR);
			formatText(CAPTION_BLUE_PREFIX, CAPTION_BLUE_COLOR);
			
			formatText(CAPTION_CAYAN_PREFIX, CAPTION_CAYAN_COLOR);
			formatText(CAPTION_MAGENTA_PREFIX, CAPTION_MAGENTA_COLOR);
			formatText(CAPTION_YELLOW_PREFIX, CAPTION_YELLOW_COLOR);
			// The black "K" color also serves the gray text, since both use "K" and Color.BLACK.
			formatText(CAPTION_BLACK_PREFIX, CAPTION_BLACK_COLOR);
		}

		public void setText(String text, Object[] values)
		{
			sourceMessage = new MessageFormat(text);
			// With null values the pattern is parsed but the old text stays shown.
			if(values!=null){
				String newText = sourceMessage.format(values);
				super.setText(newText);
			}
			formatText();
		}
		private void formatText(String text, Color color)
		{
			int index = -1;

			String currText = this.getText();
			index = currText.indexOf(text);
			if(index != -1)
			{
				SimpleAttributeSet simpleAttributeSet =new SimpleAttributeSet();

				simpleAttributeSet.addAttribute(StyleConstants.ColorConstants.Foreground, color);
				// Only the single first character matching the prefix is colored, e.g. "R" at
				// index 0 in "R: 10, G: 20, B: 30".
				defaultStyledDocument.setCharacterAttributes(index, 1, simpleAttributeSet, false);
				// select takes start and end positions, so with end 1 this only selects a range
				// when index is 0.
				select(index,1);
				setSelectedTextColor (color);				
			}
		}
	}
}
