/*
 * A fixed-size button bar with Reset, Cancel and Test buttons placed by absolute bounds. Reset and
 * Test each fire a named property change event through the panel's own PropertyChangeSupport, so
 * anyone added with addPropertyChangeListener hears them. Cancel goes to cancelB_actionPerformed,
 * which checks the control listener given to the constructor.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control.SpotDB_controlInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class ApplyPanel extends JPanel{

    BRoundButton resetB = new BRoundButton();
    BRoundButton TestB = new BRoundButton();
    BRoundButton cancelB = new BRoundButton();
    private SpotDB_controlInterface myListener=null;

    /**
     * Listeners compare an event's property name against these two names to tell a Reset click
     * from a Test click.
     */
    public final String RESET_EVENT="resetEvent";
    public final String TEST_EVENT="testEvent";

    /**
     * Events fired here carry this panel as their source; the field is set by an initializer,
     * which runs only after the JPanel constructor has returned.
     */
    private transient PropertyChangeSupport propertyChangeListeners= new PropertyChangeSupport(this);

    public synchronized void removePropertyChangeListener ( PropertyChangeListener l ){
         super.removePropertyChangeListener(l);
         propertyChangeListeners.removePropertyChangeListener(l);
    }

    public synchronized void addPropertyChangeListener( PropertyChangeListener l ){
         super.addPropertyChangeListener(l);
         // The JPanel constructor may add listeners while this field is still null; those
         // listeners are registered only with the superclass.
         if (propertyChangeListeners!=null)
             propertyChangeListeners.addPropertyChangeListener(l);
    }

    ActionListener m_resetListener = new ActionListener()
    {
        public void actionPerformed( ActionEvent e )
        {
            // Old value 0 and new value 1 differ, so PropertyChangeSupport does not suppress the
            // event and every click reaches the listeners.
            propertyChangeListeners.firePropertyChange(RESET_EVENT,0,1);
        }
    };

    ActionListener m_testListener = new ActionListener()
    {
        public void actionPerformed( ActionEvent e )
        {
            propertyChangeListeners.firePropertyChange(TEST_EVENT,0,1);
        }
    };

    /** Listener to the Cancel button. */
    public void cancelB_actionPerformed(ActionEvent e) {

        if (myListener!=null){

        }
        else{
            System.out.println("SpotTest_panel: myListener=null");
        }
    }

    public ApplyPanel(SpotDB_controlInterface listener) {
        myListener=listener;
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {


        resetB.setBounds(new Rectangle(12, 10, 105, 20));
        resetB.setText("Reset");
        resetB.addActionListener(this.m_resetListener);
        this.setPreferredSize(new Dimension(580, 40));
        this.setBackground(new Color(200, 200, 200));
        this.setLayout(null);
        // Reset sits at x 12, Cancel at 350 and Test at 463, each 105 wide, so Test ends at 568,
        // leaving the same 12 pixel margin inside the 580 wide panel.
        TestB.setBounds(new Rectangle(463, 10, 105, 20));
        TestB.setText("Test");
        TestB.addActionListener(this.m_testListener);
        cancelB.setBounds(new Rectangle(350, 10, 105, 20));
        cancelB.setText("Cancel");
        cancelB.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancelB_actionPerformed(e);
            }
        });

        this.add(resetB, null);
        this.add(TestB, null);
        this.add(cancelB, null);
    }

}
