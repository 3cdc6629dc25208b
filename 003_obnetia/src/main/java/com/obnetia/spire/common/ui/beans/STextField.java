/*
 * Text field whose constructors only forward their arguments to the matching BTextField
 * constructor, adding no fields or behaviour.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BTextField;

public class STextField extends BTextField {

    public STextField() {
    }

    public STextField(int columns) {
	super(columns);
    }

    public STextField(String text, int columns) {
	super(text, columns);
    }

    public STextField(String text) {
	super(text);
    }

    /**
     * The document parameter is typed DocumentWithoutTabs, so only that document class can be
     * passed through here.
     */
    public STextField(DocumentWithoutTabs doc, String text, int columns) {
		super(doc, text, columns);
    }

} // end of class STextField
