/*
 * A fixed-layout row with one button labelled by the key. Each press broadcasts a
 * PropertyChangedEvent of type Pressed to every registered listener, carrying a Pair of the
 * constructor's object and the key. Listeners are kept in a copy-on-write Vector, so firing walks
 * a snapshot. setValue has no effect on this row.
 */
package constraints;

import com.obnetia.spire.jobprogrammingapp.Constraints.Pair;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

class ButtonPanel extends IKeyPanel
{
    String key;
    Hashtable currentValues;
    Object obj;
    public ButtonPanel(String key, Object obj){
        this.obj = obj;
        currentValues = currentValues;
        this.key = key;
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    public void jbInit() throws Exception {
        this.setPreferredSize(new Dimension(350, 20));
        this.setSize(new Dimension(300, 19));
        this.setLayout(null);
        JButton button = new JButton(this.key);
        button.setBounds(new Rectangle(2, 0, 261, 18));
        add(button);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // obj and key are the values captured at construction, so every press sends the
                // same Pair.
                Pair par =  new Pair(obj,key);
                // Here this is the anonymous ActionListener, not the panel, so getSource() on the
                // event returns the listener object.
                PropertyChangedEvent pC = new PropertyChangedEvent(this,key,par);
                pC.type = PropertyChangedEvent.Pressed;
                fireDataChanged(pC);
            }
        });
    }

    public void setValue(Object object) {
    }


    /**
     * Stays null until the first listener is added, and fireDataChanged checks for that. The
     * Vector is replaced on each change and never edited in place.
     */
    private transient Vector propertyChangedListeners;

    synchronized public void addPropertyChangedListener(PropertyChangedListener listener) {
        Vector old;
        // The Vector is cloned and then swapped in, so a fireDataChanged loop already running
        // keeps iterating the old, unchanged Vector. A listener that is already present is
        // ignored, so it is called at most once per event.
        if (propertyChangedListeners == null) {
            old = new Vector(2);
        }
        else
            old = (Vector)propertyChangedListeners.clone();
        if (!old.contains(listener)) {
            old.addElement(listener);
            propertyChangedListeners = old;
        }
    }


    /**
     * Reads the field once and needs no lock, which relies on add replacing the Vector rather than
     * changing it.
     */
    protected void fireDataChanged(PropertyChangedEvent e) {
        if (propertyChangedListeners != null) {
            Vector targets = propertyChangedListeners;
            int count = targets.size();
            for (int i = 0; i < count; i++) {
                PropertyChangedListener target = (PropertyChangedListener)targets.elementAt(i);
                target.dataChanged(e);
            }
        }
    }

}
