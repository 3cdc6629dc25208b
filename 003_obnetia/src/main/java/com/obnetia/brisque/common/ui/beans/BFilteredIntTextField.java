/*
 * Integer text field that rejects a typed digit when it would put the value outside a range, steps
 * the value with wraparound, and shows single-digit text zero-padded. The range is held in an
 * inner properties object and defaults to 0..Integer.MAX_VALUE.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BTextFieldFilter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BFilteredIntTextField extends BTextField
{
	BIntEditProperties editProp;
	BTextFieldFilter editFilter;
	
	public BFilteredIntTextField(String s)
	{
		super(s);
		editFilter = new BTextFieldFilter('1');
		// The text passed to super went into the previous document, so it is set again into the
		// filter document.
		setDocument(editFilter);
		setFormattedText(s);
		editProp = new BIntEditProperties();
		addKeyListener(new KeyAdapter()
				{
					public void keyTyped(KeyEvent e)
					{
						char keyChar[] = new char[1];
						keyChar[0] = e.getKeyChar();
						// This listener checks only digit keys; all other keys pass through it
						// unchecked.
						if(Character.isDigit(keyChar[0]))
						{
							BFilteredIntTextField src = (BFilteredIntTextField)e.getSource();
							String preString = src.getText();
							int start = src.getSelectionStart();
							int end = src.getSelectionEnd();
							String str = new String(keyChar);
							// The candidate value is the text with the selection replaced by the new
							// digit at the caret.
							String origText = preString.substring(0, start) + str +
							 				  preString.substring(end, preString.length());
							String finalString = origText;
							int currVal = Integer.parseInt(finalString);
							// With range 0..59 and the caret at the end: text "05" plus a typed 5
							// gives 55, which is kept, while text "06" plus a typed 7 gives 67,
							// which is consumed with a beep.
							if(currVal < src.editProp.startRange || currVal > src.editProp.endRange)
							{
								e.consume();
								BFilteredIntTextField.this.getToolkit().beep();
							}
						}
					}
					
				}
				);
	}
	
	public void setEditProperties(int start, int end, int format)
	{
		editProp.setIntProperties(start, end, format);
	}
	
	public void increaseValue()
	{
		String text = this.getText();
		// Empty text counts as startRange, so the first step yields startRange+1.
		if(text.equals("")) // Text is empty
			text = Integer.toString(editProp.startRange);
		int textValue = Integer.parseInt(text);
		
		textValue++;
		// Wraps around: with range 0..59, 59 steps to 0, which is shown as "00".
		if( textValue > editProp.endRange)
			 textValue = editProp.startRange;
		text = Integer.toString(textValue);
		setFormattedText(text);
	}

	public void decreaseValue()
	{
		String text = this.getText();
		if(text.equals("")) // Text is empty
			text = Integer.toString(editProp.startRange);
		int textValue = Integer.parseInt(text);
		
		textValue--;
		// Wraps around: with range 0..59, 0 steps to 59, and empty text also ends at 59.
		if( textValue < editProp.startRange)
			 textValue = editProp.endRange;
		text = Integer.toString(textValue);
		setFormattedText(text);
	}
	
	public void setFormattedText(String s)
	{
		// Pads only one-character text: "7" becomes "07", while "" and "123" are left unchanged.
		if(s.length() == 1)
			s = "0" + s;
		setText(s);
	}
	// *************************************************************
	class BIntEditProperties
	{
		private int startRange;
		private int endRange;
		private int editFormat;
		
		public BIntEditProperties(int beg, int end, int format)
		{
			startRange = beg;
			endRange = end;
			editFormat = format;
		}
		
		public BIntEditProperties()
		{
			startRange = 0;
			// Until setIntProperties is called, any non-negative int value is in range.
			endRange = Integer.MAX_VALUE;
			editFormat = 0;
		}
		public void setIntProperties(int beg, int end, int format)
		{
			startRange = beg;
			endRange = end;
			editFormat = format;
		}		
	}// Edit Int Properties

}
