/*
 * A JLabel subclass that adds no behaviour of its own.
 */
package com.obnetia.pos.imposition.common.component;

import javax.swing.JLabel;

public class CLabel extends JLabel {
}
