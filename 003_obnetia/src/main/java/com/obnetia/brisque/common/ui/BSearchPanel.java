/*
 * Pairs a caption label with a text field whose document is a BSearchDocument, so every character
 * inserted into the field searches the attached tree, list or table. Keys caught elsewhere can be
 * fed in through selectionForKey, which forwards only keystrokes the field itself would insert as
 * typed text. The searched component is held by the document, and the panel only delegates to it.
 * After removeAll the label, field and document are dropped, so the font and column setters then
 * do nothing.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

/**
 * Incremental search panel for a tree, list or table.
 */
public class BSearchPanel extends JPanel
{
	/**
	 * Default label text.
	 */
	public static final String DEFAULT_TEXT = "Find :";
	
	private JLabel label;
	private JTextField textField;
    /**
     * One document serves both the field and selectionForKey, so typing and forwarded keys extend
     * the same search term.
     */
    private BSearchDocument doc;
	
	public BSearchPanel() {
		this(DEFAULT_TEXT);
	}
	
	public BSearchPanel(String text) {
		setLayout(new GridBagLayout());
		/* Create document. */		
		doc = new BSearchDocument();
		label = new BLabel(text);		
		textField = new JTextField();
		// With this document installed, each insertion runs a search through
		// BSearchDocument.insertString.
		textField.setDocument(doc);
		setDefaults();
		// The label takes no extra width, while the field spans the rest of the row with weight
		// 1.0, so only the field grows.
		add(label,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 4), 0, 0));
		add(textField,
			new GridBagConstraints(1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 4), 0, 0));
	}
	
	private void setDefaults() {
		setFont(BUI.getPlainFont());
		textField.setFont(BUI.getPlainFont());
		textField.setBorder(BBorder.createTextFieldBorder());
		setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
		// Height is 16 in the preferred, minimum and maximum sizes, so only the width can change.
		textField.setPreferredSize(new Dimension(100, 16));
		textField.setMinimumSize(new Dimension(50, 16));
		textField.setMaximumSize(new Dimension(Short.MAX_VALUE, 16));
		setPreferredSize(new Dimension(100, 24));
	}
	
	/**
	 * Detaches the document from its component before dropping the references.
	 */
	public void removeAll() {
		super.removeAll();
		label = null;
		textField = null;
		doc.setSearchedComponent(null);
        doc = null;	
	}
	
	/**
	 * Set selection for character and key combination.
	 */    
	public void selectionForKey(KeyStroke ks, KeyEvent ke)
	{
	    /* Retrieve the action bound to the key stroke in the text field.*/
	    ActionListener action = textField.getActionForKeyStroke(ks);
	    // A null action or any other binding fails this test, so that key never reaches the
	    // document.
	    if (!(action instanceof DefaultEditorKit.DefaultKeyTypedAction))
	    {
			/* Character won't be inserted to the document.*/
	    	return;
	    }
	    
	    /* Add char to <code>SearchDocument</code> */
	    doc.addSearchChar(ks.getKeyChar());
	}

	public void setSearchedComponent(JComponent component) {
		doc.setSearchedComponent(component);
	}
	
	public JComponent getSearchedComponent() {
		return doc.getSearchedComponent();
	}
	
	public void setLabelFont(Font font) {
		if (label != null) {
			label.setFont(font);
		}
	}
	
	public void setTextFieldFont(Font font) {
		if (textField != null) {
			textField.setFont(font);
		}
	}
	
	public void setColumns(int columns) {
        // Zero or negative counts are ignored rather than passed on to JTextField.setColumns.
        if (textField == null || columns <= 0) {
        	return;
        }
        textField.setColumns(columns);
	}
}
