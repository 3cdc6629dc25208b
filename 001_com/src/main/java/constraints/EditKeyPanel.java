/*
 * A row with a key label and an editable text field. Pressing Enter in the field parses the text
 * by type and broadcasts a Pressed PropertyChangedEvent. Hovering over the label broadcasts
 * Entered or Exited with a null value. Field events pass only while TestConstraints.enableEvents
 * is true, whereas label hover events always pass. Listeners are kept in a copy-on-write Vector
 * that fireDataChanged walks as a snapshot.
 */
package constraints;

import com.obnetia.spire.jobprogrammingapp.Constraints.Pair;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class EditKeyPanel extends IKeyPanel
{
    JLabel namejLabel 	 = new JLabel();
    JTextField jTextField1	 = new JTextField();
    String m_keyName;
    String display;
    /**
     * 1 means float, 2 integer and 3 string. Any other value leaves the parsed object null, and
     * the event is still sent.
     */
    int type;

    public EditKeyPanel()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * jbInit runs first so the label and field exist before text is put into them. Only the first
     * key that values enumerates is shown, using its mapped value's toString(). With several
     * entries, which one appears depends on Hashtable order.
     */
    public EditKeyPanel(String keyName, String display, Hashtable values, int type, boolean isMutable)
    {
        this.type = type;
        m_keyName = keyName;
        this.display = display;
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (keyName != null)
        {
            namejLabel.setText(keyName);
            // Only the label is greyed out for an immutable key. The text field stays editable.
            if (!isMutable)
                namejLabel.setEnabled(false);
            namejLabel.setToolTipText(display);
        }
        if (values != null)
        {
            Enumeration en = values.keys();
            Object value;
            if (en.hasMoreElements())
            {
                value = en.nextElement();
                String disp = values.get(value).toString();
                jTextField1.setText(disp);
            }
        }
    }

    public void setValue(Object value)
    {
        // A null value throws NullPointerException here.
        jTextField1.setText(value.toString());
    }


 
    /**
     * With a null layout every child is placed by absolute bounds. The label spans x 2 to 152 and
     * the field spans x 160 to 305 within the 350-pixel row.
     */
    public void jbInit() throws Exception
    {
        this.setPreferredSize(new Dimension(350, 20));
        this.setSize(new Dimension(350, 20));
        this.setLayout(null);
        namejLabel.setBounds(new Rectangle(2, 1, 150, 17));
        namejLabel.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                // Enter and exit go through the same handler, which tells them apart by the
                // MouseEvent ID.
                valuejComboBox_actionPerformed(e);
            }

            public void mouseExited(MouseEvent e)
            {
                valuejComboBox_actionPerformed(e);
            }
        });
        jTextField1.setBounds(new Rectangle(160, 1, 145, 17));
        jTextField1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // With enableEvents false, pressing Enter sends nothing.
                if (TestConstraints.enableEvents)
                    valuejComboBox_actionPerformed(e);
            }
        });
        jTextField1.setEditable(true);
        this.add(namejLabel, null);
        this.add(jTextField1, null);
    }

    private transient Vector propertyChangedListeners;

    /**
     * Removal also clones and swaps the Vector, so a firing loop that is under way still sees the
     * listener it started with.
     */
    synchronized public void removePropertyChangedListener(PropertyChangedListener listener)
    {
        if (propertyChangedListeners != null && propertyChangedListeners.contains(listener))
        {
            Vector v = (Vector)propertyChangedListeners.clone();
            v.removeElement(listener);
            propertyChangedListeners = v;
        }
    }

    /**
     * A listener that is already registered is not added twice.
     */
    synchronized public void addPropertyChangedListener(PropertyChangedListener listener)
    {
        Vector old;
        if (propertyChangedListeners == null)
        {
            old = new Vector(2);
        }
        else
        {
            old = (Vector)propertyChangedListeners.clone();
        }
        if (!old.contains(listener))
        {
            old.addElement(listener);
            propertyChangedListeners = old;
        }
    }


    /**
     * Calls each listener in registration order on the caller's thread. An exception thrown by one
     * listener stops the rest.
     */
    protected void fireDataChanged(PropertyChangedEvent e)
    {
        if (propertyChangedListeners != null)
        {
            Vector targets = propertyChangedListeners;
            int count = targets.size();
            for (int i = 0; i < count; i++)
            {
                PropertyChangedListener target = (PropertyChangedListener)targets.elementAt(i);
                target.dataChanged(e);
            }
        }
    }

    /**
     * Handles both field actions and label hover events, so the name does not reflect what the
     * method does.
     */
    public void valuejComboBox_actionPerformed(AWTEvent e)
    {
        PropertyChangedEvent pC = null;
        Pair pair = null;

        if (e instanceof ActionEvent)
        {
            String text = jTextField1.getText();
            Object obj = null;
            // 1 = float, 2 = integer, 3 = string
            try
            {
                switch (type)
                {
                    case 1:
                        // Text that does not parse beeps and no event is sent.
                        obj = new Float(Float.parseFloat(text));
                        break;
                    case 2:
                        // For example, "12" gives Integer 12, while "1.5" throws
                        // NumberFormatException and only beeps.
                        obj = new Integer(Integer.parseInt(text));
                        break;
                    case 3:
                        obj = text;
                        break;
                }
            }
            catch (NumberFormatException ex)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // The Pair holds the parsed value and the raw text. With type 1, "2.50" gives Float
            // 2.5 and "2.50".
            pair = new Pair(obj, text);
            pC = new PropertyChangedEvent(this, m_keyName, pair);
            pC.type = PropertyChangedEvent.Pressed;
        }
        else if (e instanceof MouseEvent)
        {
            // pair is still null on this branch, so getValue() on hover events returns null.
            pC = new PropertyChangedEvent(this, m_keyName, pair);
            int id = e.getID();
            if (id == MouseEvent.MOUSE_ENTERED)
                pC.type = PropertyChangedEvent.Entered;
            else if (id == MouseEvent.MOUSE_EXITED)
                pC.type = PropertyChangedEvent.Exited;
        }
        fireDataChanged(pC);
    }

}
