/*
 * A row with a key label and a non-editable combo box of Pairs, each pairing an allowed value with
 * its display text. Choosing an item broadcasts a Pressed PropertyChangedEvent carrying the
 * selected Pair and sets the tooltip to its value. Hovering over the label broadcasts Entered or
 * Exited with a null value. Combo events pass only while TestConstraints.enableEvents is true.
 * Listeners are kept in a copy-on-write Vector.
 */
package constraints;

import com.obnetia.spire.jobprogrammingapp.Constraints.Pair;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class KeyPanel extends IKeyPanel
{
    JLabel namejLabel 	 = new JLabel();
    JComboBox valuejComboBox	 = new JComboBox();
    String m_keyName;
    String display;

    public KeyPanel()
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
     * Each entry of values becomes Pair(key, display), added in Hashtable enumeration order. A
     * display value that is not a String throws ClassCastException at the cast.
     */
    public KeyPanel(String keyName, String display, Hashtable values, boolean isMutable)
    {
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
            if (!isMutable)
                namejLabel.setEnabled(false);
            namejLabel.setToolTipText(display);
        }
        if (values != null)
        {
            Enumeration en = values.keys();
            Object value;
            while (en.hasMoreElements())
            {
                value = en.nextElement();
                String disp = (String)values.get(value);
                Pair pair = new Pair(value, disp);
                // The first item added becomes the combo's selection, which is what
                // getSelectedItem returns below.
                valuejComboBox.addItem(pair);
            }
            // With an empty values map nothing is selected, so pair is null. The resulting
            // exception is swallowed and the combo gets no tooltip.
            Pair pair = (Pair)valuejComboBox.getSelectedItem();
            try
            {
                valuejComboBox.setToolTipText(pair.value.toString());
            }
            catch (Exception e)
            {
            } ;
        }
    }

    public void setValue(Object value)
    {
        // value must be a Pair or the cast throws. The tooltip is updated even when the combo
        // cannot select the item.
        Pair pair = (Pair)value;
        valuejComboBox.setToolTipText(pair.value.toString());
        // The combo is not editable, so the selection changes only if an equal item is in the
        // list. JComboBox fires its action listener here, so with enableEvents true a call to
        // setValue also broadcasts a Pressed event.
        valuejComboBox.setSelectedItem(value);
    }


 
    /**
     * Absolute layout: the label spans x 2 to 152 and the combo spans x 160 to 305. A 10-point
     * plain SansSerif font keeps the list within its 17-pixel height.
     */
    public void jbInit() throws Exception
    {
        this.setPreferredSize(new Dimension(350, 20));
        this.setSize(new Dimension(350, 20));
        this.setLayout(null);
        Font myFont = new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10);
        namejLabel.setBounds(new Rectangle(2, 1, 150, 17));
        namejLabel.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                valuejComboBox_actionPerformed(e);
            }

            public void mouseExited(MouseEvent e)
            {
                valuejComboBox_actionPerformed(e);
            }
        });
        valuejComboBox.setBounds(new Rectangle(160, 1, 145, 17));
        valuejComboBox.setFont(myFont);
        valuejComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (TestConstraints.enableEvents)
                    valuejComboBox_actionPerformed(e);
            }
        });
        // Not editable, so only the Pairs added in the constructor can be chosen.
        valuejComboBox.setEditable(false);
        this.add(namejLabel, null);
        this.add(valuejComboBox, null);
    }

    private transient Vector propertyChangedListeners;

    /**
     * Removal clones and swaps the Vector, so a firing loop that is under way keeps its old list.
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
     * Duplicate listeners are ignored, so each one is called at most once per event.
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
     * Walks the current Vector without locking, which relies on add and remove replacing it rather
     * than changing it.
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

    public void valuejComboBox_actionPerformed(AWTEvent e)
    {
        PropertyChangedEvent pC = null;
        Pair pair = null;

        if (e instanceof ActionEvent)
        {
            pair = (Pair)valuejComboBox.getSelectedItem();
            // The event carries the selected Pair itself, and a listener reads the value and
            // display text from it.
            pC = new PropertyChangedEvent(this, m_keyName, valuejComboBox.getSelectedItem());
            pC.type = PropertyChangedEvent.Pressed;
            valuejComboBox.setToolTipText(pair.value.toString());
        }
        else if (e instanceof MouseEvent)
        {
            int id = e.getID();
            // pair is null on this branch, so hover events carry no value.
            pC = new PropertyChangedEvent(this, m_keyName, pair);
            if (id == MouseEvent.MOUSE_ENTERED)
                pC.type = PropertyChangedEvent.Entered;
            else if (id == MouseEvent.MOUSE_EXITED)
                pC.type = PropertyChangedEvent.Exited;
        }
        fireDataChanged(pC);
    }

}
