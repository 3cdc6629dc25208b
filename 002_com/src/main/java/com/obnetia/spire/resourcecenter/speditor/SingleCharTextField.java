/*
 * Text field that holds one character: each insert keeps only the first character of the given
 * text and replaces any character already present.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.spire.common.ui.beans.STextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SingleCharTextField extends STextField
{
	@Override
	protected Document createDefaultModel()
	{
		return new SingleCharDocument();
	}

	static class SingleCharDocument extends PlainDocument
	{
		@Override
		public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException
		{
			if (text == null){
				return;
			}

			String newStr = "" + text.charAt(0);
			// PlainDocument content always ends in an implicit newline, so a length of 1 means the
			// field is empty.
			int length = super.getContent().length();
			if (length == 1) {
				super.insertString(offs,new String(newStr),attributes);
			}else{
				super.remove(0,1);
				// Removing the old character shifts positions down by one, so the offset drops by
				// one, clamped at 0.
				super.insertString(Math.max(0, offs-1),new String(newStr),attributes);
			}
		}
	}
}
