/*
 * Abstract JPanel base that lets a caller update any constraint row through setValue.
 */
package constraints;

import javax.swing.JPanel;

abstract class IKeyPanel extends JPanel
{
    public abstract void setValue(Object value);
}
