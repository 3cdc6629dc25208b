package com.obnetia.pos.imposition.common.component;

import javax.swing.JTextField;

/**
 * JTextField subclass used as the text editor of a table cell; it adds nothing.
 */
public class CCellTextEditor extends JTextField {
}
