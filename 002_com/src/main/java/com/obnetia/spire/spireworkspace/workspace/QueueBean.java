/*
 * Shows one queue as a panel: a header with a hold button, an active button, the queue name and a
 * total count, above an STable built from the given model. The boolean isActive decides which of
 * the two buttons is enabled. After construction only setLabelsState changes it. A click does not
 * change it; it only fires a SuspendResumeClickedEvent carrying the requested state to the
 * registered listeners. Listeners live in a copy-on-write Vector, so firing walks a snapshot while
 * add and remove swap in a whole new list under the object lock.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This bean displays one queue.
 */
public class QueueBean extends JPanel {
    
    /**
     * Loaded once when the class is initialised. If the bundle cannot be found,
     * ResourceBundle.getBundle throws MissingResourceException and the class fails to load. Its
     * keys supply the tooltip texts and the prefix of the total label.
     */
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JButton jLabelLeft = new JButton();
    JButton jLabelRight = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabelTotal = new JLabel();
    private String queueName;
    private STableModel stModel1 = null;
    STable sTable1 = null;
    ImageIcon imageHoldPressed;
    ImageIcon imageHoldOn;
    ImageIcon imageHoldOff;
    ImageIcon imageActivePressed;
    ImageIcon imageActiveOn;
    ImageIcon imageActiveOff;
    /**
     * Current queue state: true means running, false means suspended. The constructor and
     * setLabelsState set it, and the two click handlers read it to decide whether a click fires an
     * event.
     */
    private boolean isActive;
    /**
     * Null until the first listener is added. Once assigned, a Vector here is never changed: add
     * and remove build a modified clone and swap it in, which lets fireDataChanged iterate without
     * locking.
     */
    private transient Vector  suspendResumeClickedListeners;

    /**
     * Constructs instance of QueueBean.
     * @param stModel
     * @param queueName
     * @param isActive
     */
    public QueueBean(STableModel stModel, String queueName, boolean isActive) {
        // These fields are assigned before jbInit because jbInit reads isActive, queueName and
        // stModel1 while building the components.
        this.stModel1 = stModel;
        this.queueName = queueName;
        this.isActive = isActive;
        // Any exception from building the panel is only printed, so the bean can be left partly
        // assembled, for example without its table if STable construction fails.
        try {
            jbInit();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initializes a bean 
     * @throws Exception
     */
    private void jbInit() throws Exception {
        
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout3);
        jPanel5.setLayout(borderLayout2);
        jPanel11.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 4));
        
        jPanel11.setOpaque(false);
        jPanel12.setOpaque(false);
        jPanel13.setOpaque(false);
        
        jPanel13.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 8));
        
        imageHoldPressed = BAAUtils.loadImageIcon("Images/queue_hold_pressed.gif");
        imageHoldOn = BAAUtils.loadImageIcon("Images/queue_hold_on.gif");
        imageHoldOff = BAAUtils.loadImageIcon("Images/queue_hold_off.gif");
        imageActivePressed = BAAUtils.loadImageIcon("Images/queue_active_pressed.gif");
        imageActiveOn = BAAUtils.loadImageIcon("Images/queue_active_on.gif");
        imageActiveOff = BAAUtils.loadImageIcon("Images/queue_active_off.gif");
        
        BImageUtils.setImageButtonStyle(jLabelLeft);
        BImageUtils.setImageButtonStyle(jLabelRight);
        
        jLabelLeft.setFocusable(true);
        jLabelRight.setFocusable(true);
        jLabelLeft.setFocusPainted(true);
        jLabelRight.setFocusPainted(true);
        
        jLabelLeft.setRequestFocusEnabled(true);
        jLabelRight.setRequestFocusEnabled(true);
        
        // A disabled button shows its on image and an enabled one its off image, so the button
        // matching the current state lights up. With isActive true, the right (active) button is
        // disabled and shows the active-on image, while the left one shows hold-off.
        jLabelLeft.setDisabledIcon(imageHoldOn);
        jLabelRight.setDisabledIcon(imageActiveOn);
        
        jLabelLeft.setIcon(imageHoldOff);
        jLabelRight.setIcon(imageActiveOff);

        
        // Called only after the icons are in place; it enables exactly one of the two buttons and
        // sets both tooltips.
        setLabelsState(isActive);
        
        this.setBackground(new Color(220, 220, 220));
        
        jPanel1.setOpaque(false);
        jPanel2.setOpaque(false);
        
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel1.setText(queueName);
        // The total reads zero until a caller supplies a count.
        setTotal(0);
        jPanel11.add(jLabelLeft);
        jPanel11.add(jLabelRight);
        jPanel11.add(jPanel12);
        jPanel11.add(jLabel1);
        
        jPanel13.add(jLabelTotal);
        jPanel1.add(jPanel11, BorderLayout.WEST);
        jPanel1.add(jPanel13, BorderLayout.CENTER);
        
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel5, BorderLayout.CENTER);
        
        // The table is created after the header from the model passed to the constructor;
        // getSTable returns this same instance.
        sTable1 = new STable(stModel1);
        
        jPanel5.add(sTable1, BorderLayout.CENTER);
        
        // Acts only on release of the primary mouse button; right and middle clicks are ignored.
        jLabelLeft.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
				if (e.getButton() == MouseEvent.BUTTON1)
                	jLabelLeft_mouseLeftClicked();
            }
        });
        
        jLabelRight.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
				if (e.getButton() == MouseEvent.BUTTON1)
                	jLabelRight_mouseLeftClicked();
            }
        });
        
        // Enter on the focused button has the same effect as a left click, which is why both
        // buttons are made focusable above.
        jLabelLeft.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    jLabelLeft_mouseLeftClicked();
            }
        });
        
        jLabelRight.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    jLabelRight_mouseLeftClicked();
            }
        });
    }

    /**
     * It is called when you change queue name.
     * @param queueName - new queue name;
     */
    public void setQueueName(String queueName)
    {
        this.queueName = queueName;
        jLabel1.setText(queueName);
    }

    /**
     * returns STable which display queue items for that QueueBean.
     * @return STable
     */
    public STable getSTable()
    {
        return sTable1;
    }

    /**
     * It is called when you click suspend button. It fire event and all listeners process it.
     */
    public void jLabelLeft_mouseLeftClicked()
    {
        // A suspend request is acted on only while running; when isActive is false the click is
        // ignored.
        if (isActive )
        {
            // !isActive is false here, so listeners receive the requested state, suspended.
            // isActive itself stays true until setLabelsState is called.
            fireDataChanged(new SuspendResumeClickedEvent(this, !isActive));
        }
    }

    /**
     * It is called when you click resume button. It fire event and all listeners process it.
     */
    public void jLabelRight_mouseLeftClicked()
    {
        if (!isActive)
        {
            // Mirrors the left handler: fires only while suspended, and passes true as the
            // requested state.
            fireDataChanged(new SuspendResumeClickedEvent(this, !isActive));
        }
    }

    /**
     * It settings tooltip and image icons state
     * @param isActive
     */
    public void setLabelsState(boolean isActive)
    {
        // Records the state and enables only the button that can change it: true enables hold and
        // disables active, false does the reverse. Both tooltips always get the same text, which
        // describes the current state.
        this.isActive = isActive;
        if (isActive)
        {
            jLabelLeft.setEnabled(true);
            jLabelRight.setEnabled(false);
            jLabelLeft.setToolTipText(res.getString("Queue_is_running"));
            jLabelRight.setToolTipText(res.getString("Queue_is_running"));
        }
        else
        {
            jLabelLeft.setEnabled(false);
            jLabelRight.setEnabled(true);
            jLabelLeft.setToolTipText(res.getString("Queue_was_suspended"));
            jLabelRight.setToolTipText(res.getString("Queue_was_suspended"));
        }
    }

    /**
     * setting all image to off state.
     */
    public void setLabelsOff()
    {
        // Puts the enabled icons back to the off images. Disabled icons are not touched, so a
        // disabled button still shows its on image.
        jLabelLeft.setIcon(imageHoldOff);
        jLabelRight.setIcon(imageActiveOff);
    }

    /**
     * Queries active of queue.
     * 
     * @return The boolean value of queue's state.
     */
    public boolean isIsActive()
    {
        return isActive;
    }

    /**
     * Sets total label.
     * @param total
     */
    public void setTotal(int total)
    {
        // Builds the text from the bundle's Total string, a space and the number, so setTotal(12)
        // shows that string followed by " 12".
        jLabelTotal.setText(res.getString("Total") + " " + total);
    }

    /**
     * Unregisters input listener
     * @param l - SuspendResumeClickedListener to remove
     */
    public synchronized void removeSuspendResumeClickedListener( SuspendResumeClickedListener l ) 
    {
        // Does nothing if the list was never created or does not hold l. Otherwise it removes l
        // from a clone and swaps the clone in, so a fire already in progress keeps its old
        // snapshot.
        if ( suspendResumeClickedListeners != null
          && suspendResumeClickedListeners.contains( l ) )  {
            Vector v = (Vector) suspendResumeClickedListeners.clone();
            v.removeElement( l );
            suspendResumeClickedListeners = v;
        }
    }

    /**
     * Register input change listener with QueueBean
     * @param l - new SuspendResumeClickedListener
     */
    public synchronized void addSuspendResumeClickedListener( SuspendResumeClickedListener l ) 
    {
        // Creates the list on first use. Duplicates are rejected by contains, which uses equals,
        // so a listener added twice is still called once per event.
        Vector v = suspendResumeClickedListeners == null 
                    ? new Vector( 2 )
                    : (Vector) suspendResumeClickedListeners.clone();
        if ( !v.contains( l ) ) {
            v.addElement( l );
            suspendResumeClickedListeners = v;
        }
    }

    //Notifies all listeners that have registered interest for
    //notification on this event type.

    protected void fireDataChanged(SuspendResumeClickedEvent e)
    {
        if ( suspendResumeClickedListeners != null )
        {
            // The reference is read once, so listeners added or removed during the loop take
            // effect only from the next event; the snapshot Vector itself is never changed.
            Vector listeners = suspendResumeClickedListeners;
            int count = listeners.size();
            // Listeners are called in registration order on the calling thread; an exception from
            // one stops the remaining calls and reaches the caller.
            for ( int i = 0; i < count; i++ )
                ((SuspendResumeClickedListener)listeners.elementAt( i ))
                        .dataChanged( e );
        }
    }
    
    
    /**
     * Gets the left image button.
     * @return The JButton object.
     */
    public JButton getJLabelLeft() 
    {
        return jLabelLeft;
    }
    
    /**
     * Gets the right image button.
     * @return The JButton object.
     */
    public JButton getJLabelRight() 
    {
        return jLabelRight;
    }
    
}
