package com.obnetia.spire.resourcecenter.speditor.component;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;

import java.awt.Color;
import java.awt.FlowLayout;
import java.text.MessageFormat;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class represents Source Panel.
 * Class constructor creates Source Panel initialised with corresponding data.
 */
public class SourcevaluePanel extends JPanel implements ListSelectionListener {

		/**
		 * The color model flag prompt constants
		 */
     public static final String CAPTION_RED_PREFIX = "R";
     public static final String CAPTION_GREEN_PREFIX = "G";
     public static final String CAPTION_BLUE_PREFIX = "B";


     public static final String CAPTION_CAYAN_PREFIX = "C";
     public static final String CAPTION_MAGENTA_PREFIX = "M";
     public static final String CAPTION_YELLOW_PREFIX = "Y";
     public static final String CAPTION_BLACK_PREFIX = "K";

     public static final String CAPTION_GRAY_PREFIX = "K";
		/**
		 * The prompt constants for color values
		 */
		public static final Color CAPTION_RED_COLOR = Color.RED;
		public static final Color CAPTION_GREEN_COLOR = Color.GREEN;
		public static final Color CAPTION_BLUE_COLOR = Color.BLUE;

		public static final Color CAPTION_CAYAN_COLOR = Color.CYAN;
		public static final Color CAPTION_MAGENTA_COLOR = Color.MAGENTA;
		public static final Color CAPTION_YELLOW_COLOR = Color.YELLOW;
		public static final Color CAPTION_BLACK_COLOR = Color.BLACK;

		/**
		 * The text to be initialized for MessageFormat
		 */	
		public static String RGB_TEXT = "R: {0}, G: {1}, B: {2}";		  
		/**
		 * The prompt constants for grey color value
		 */
		public static final Color CAPTION_GRAY_COLOR = Color.BLACK;
		/**
		 * The layout	layout to hold the component 
		 */
		private FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
		
		/**
		 * The field showing the source values of the color
		 */
		private sourceField sourceField = new sourceField();

	/**
	 * Class constructor creates a source panel initialized with default value and other components.
	 */
    public SourcevaluePanel() 
	{		
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(layout);
        layout.setVgap(0); // no gap between components
		add(sourceField);
	}
	/**
	 * Selection events are ignored; the text only changes through setColor.
	 */
	public void valueChanged(ListSelectionEvent e) {
	}

	public void setColor(ProtectedRGBPantoneColor color)
	{
		sourceField.setText(RGB_TEXT, 
							new Object[]{new Integer	(color.getRed()),
										 new Integer	(color.getGreen()),
										 new Integer	(color.getBlue())
										}
							);		
	}

    
	class sourceField extends JTextPane {
		
		/**
		 * class constructor to set the initial text
		 */
		public sourceField() {
			// Starts with the raw pattern, placeholders included, until setColor is called.
			setText(RGB_TEXT);
		}

		public void setText(String text, Object[] values)
		{
			// Sets the plain text with the one-argument JTextPane setText, not this overload, so
			// there is no recursion.
			setText(MessageFormat.format(text, values));
			formatText("R:", CAPTION_RED_COLOR);
			formatText("G:", CAPTION_GREEN_COLOR);
			formatText("B:", CAPTION_BLUE_COLOR);
		}

		private void formatText(String text, Color color)
		{
			int index = -1;
			// If the caption is absent, index is -1 and select clamps it to the document bounds.
			index=getText().indexOf(text);
			select(index,1);
			// Only the selected-text color changes, so the caption color shows only while the text
			// is selected.
			setSelectedTextColor (color);			
		}
	}
	
}
