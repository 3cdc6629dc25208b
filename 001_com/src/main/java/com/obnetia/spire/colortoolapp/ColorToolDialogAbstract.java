/*
 * Gives the modal color tool dialog its shared behavior, while subclasses build the controls in
 * jbInit and supply the mediator. The two setVisible variants set the bottom buttons for their
 * mode, prepare the gradation card, then centre the dialog and show it. In job mode, showing the
 * dialog fires DialogListener, which polls on a Swing timer until the gradation table is ready and
 * then loads the job into the preview panel. Because the dialog is modal, setVisible(Integer,
 * String) returns ret_value only once the dialog is hidden again. blockControls and
 * unblockControls cut off window events and mouse input through the glass pane while the preview
 * mediator works.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.baseui.IGradationCard;
import com.obnetia.spire.colortoolapp.baseui.IPlaneMessageBox;
import com.obnetia.spire.colortoolapp.baseui.IPreviewPanel;
import com.obnetia.spire.colortoolapp.util.RTPFileInfo;
import com.obnetia.spire.colortoolapp.util.RTPFilesModel;
import com.obnetia.spire.jobprevieweditor.Blockable;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;
import com.obnetia.spire.jobprevieweditor.IPreviewMediator;
import com.obnetia.spire.jobprevieweditor.preview.MediatorFactory;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Implements Blockable so that each setVisible variant can register this dialog with the preview
 * mediator as its active blockable object.
 */
public abstract class ColorToolDialogAbstract extends JDialog implements Blockable, ColorToolDialog { 
	protected boolean testMode = false;
	
	protected JPanel pad_left;
	protected JPanel pad_right;
	protected JPanel pad_up;
	protected JPanel pad_down;
	/**
	 * Dialog size in pixels, set by subclasses and read by calculateBounds; if they are left at
	 * zero the dialog is shown with zero size.
	 */
	protected int M_WIDTH;
	protected int M_HEIGHT;
	
	private JFrame       parent_frame;
    private JDialog      parent_dialog;
    private Cursor       wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
    private Cursor       default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor       old_cursor;
    /**
     * Volatile so that a value written by setShowWait on one thread is seen by shouldShowWait on
     * another.
     */
    protected volatile boolean show_wait_window = false;
    protected IPreviewMediator m_previewMediator = MediatorFactory.getFactory().getMediator();
    /**
     * Filled on the first blockControls call and reused after that, so unblockControls restores
     * exactly the listeners that were captured then.
     */
    private WindowListener[]   listeners = null;
    private GlassPaneHandler   glass_handler = new GlassPaneHandler();
    protected IGradationCard grd_card;
    protected IPlaneMessageBox plane_msg;
    private String            cur_msg = "";
    private DialogListener       lst = new DialogListener();
    protected JPanel m_panel_down;
    protected JPanel m_panel_center;
    protected JButton ok;
    protected JButton cancel;
    protected JButton close;
    protected int current_mode;
    protected IPreviewPanel preview_panel;
    /**
     * Not reset by this class, so each job-mode showing returns whatever value is left in it when
     * the dialog closes.
     */
    protected int ret_value = OK;
    /**
     * Job record looked up by job id in job mode; while it is null, showing the dialog loads
     * nothing.
     */
    private RTPFileInfo info = null;
    protected RTPFilesModel model;
    
    protected JPanel double_panel;
    
    protected IExternalMediator mediator;
    protected String assignedTable = null;
    /**
     * Name of the table that DialogListener polls for readiness; it is set on each job-mode
     * showing.
     */
    private String m_gradationTableName = "";
    
    /**
     * This method calls in the derived classes  
     * @param parent
     */
    public ColorToolDialogAbstract(JFrame parent) {
        // getMediator runs here, before jbInit and before the subclass's own field initializers,
        // so an implementation must not depend on subclass fields. Any exception from jbInit is
        // printed and construction still completes.
        super(parent, "", true);
        mediator = getMediator();
        mediator.setColorToolDialog(this);
        parent_frame = parent;
        // The glass pane carries the wait cursor from the start, so the pointer changes only while
        // blockControls keeps the pane visible.
        getGlassPane().setCursor(wait_cursor);
        try {
            jbInit();
            setTestabilityIds();
         }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * This method calls in the derived classes
     * @param parent
     */
    public ColorToolDialogAbstract(JDialog parent) {
		super(parent, "", true);
		mediator = getMediator();
        mediator.setColorToolDialog(this);
		parent_dialog = parent;
		getGlassPane().setCursor(wait_cursor);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
    
	
	protected abstract void jbInit() throws Exception;
	
	/**
	 * grd_card is not assigned in this class, so call this only after the subclass has set it.
	 */
	public void setTestMode(){
		testMode = true;
		grd_card.setTestMode();
	}
	
	public boolean isTestMode(){
		return testMode;
	}
	
	protected abstract void setTestabilityIds();
	
    public abstract IExternalMediator getMediator();
    
    /**
     * Window listeners are removed first so that closing and other window events reach no handler
     * while blocked. The visible glass pane then takes every mouse event, and GlassPaneHandler
     * beeps on each press.
     */
    public void blockControls() {
        if (listeners == null)
            listeners = getWindowListeners();
            
        for (int i = 0; i < listeners.length; i++)
            removeWindowListener(listeners[i]);
            
        m_previewMediator.previewBlocked();
        Component glass = getGlassPane();
        glass.addMouseListener(glass_handler);
        glass.setVisible(true);
        old_cursor = getCursor();
    }

    /**
     * Must follow a blockControls call, which fills listeners; it reverses the steps in turn and
     * tells the mediator last.
     */
    public void unblockControls() {
        for (int i = 0; i < listeners.length; i++)
            addWindowListener(listeners[i]);
        Component glass = getGlassPane();
        glass.removeMouseListener(glass_handler);
        glass.setVisible(false);
        m_previewMediator.previewUnblocked(); 
    }
    
    public void updatePreview() {
        preview_panel.updatePreview();        
    }
    
    
    /**
     * The panel and card are closed before hiding, because hiding the modal dialog releases the
     * caller waiting in setVisible.
     */
    protected void onClosing() {
        preview_panel.close();
        grd_card.close();
        setVisible(false);
    }
    
    /**
     * Centres the dialog: on a 1920 x 1080 screen with M_WIDTH 1000 and M_HEIGHT 800, x = 460 and
     * y = 140; a dialog larger than the screen gets negative coordinates. The final
     * setVisible(true) blocks until the modal dialog is hidden.
     */
    private void calculateBounds() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         int x = (screenSize.width - M_WIDTH) / 2;
         int y = (screenSize.height - M_HEIGHT) / 2;
         setBounds(x, y, M_WIDTH, M_HEIGHT);
         setVisible(true);
    }
    
    /**
     * Removing lst keeps a workspace showing from starting the job load that is kept for job mode.
     */
    public void setVisible() {
        removeComponentListener(lst);
        current_mode = WORKSPACE_MODE;
        m_previewMediator.setActiveBlockableObject(this);
        m_panel_down.removeAll();
        m_panel_down.add(close);
        m_panel_down.revalidate();
        m_panel_down.repaint();
        grd_card.init();
        grd_card.setMode(WORKSPACE_MODE);
        
        preview_panel.showBrowsing(true);
        calculateBounds();
    }
    
    public int setVisible(Integer jobID, String gradationTableName) {
        m_gradationTableName = gradationTableName;
        // Removed before it is added back further down, because addComponentListener does not drop
        // duplicates; repeated showings would otherwise load the job more than once.
        removeComponentListener(lst);
        current_mode = JT_MODE;
        m_previewMediator.setActiveBlockableObject(this);
        m_panel_down.removeAll();
        m_panel_down.add(ok);
        m_panel_down.add(cancel);
        m_panel_down.revalidate();
        m_panel_down.repaint();
        grd_card.init();
        grd_card.setMode(JT_MODE);
        grd_card.selectGradationTable(gradationTableName);
        
        // May be null if the model has no record for jobID; the listener then skips loading.
        info = model.findInfo(jobID);
        addComponentListener(lst);
        calculateBounds();
        // Reached only after the modal dialog closes, so the value reflects what happened while it
        // was open.
        return ret_value;
    }
    
    public String getAssignedGRDTableName() {
    	return assignedTable;
    }
    
    public void hideWaitMessage() {
        // On the event thread, after a show that showWaitMessage queued before it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                plane_msg.setVisible(false);
            }
        });
    }
    
    public void showWaitMessage(String msg) {
        // Held in a field because the queued show reads it later; a second call made before
        // that runs replaces the message.
        cur_msg = msg;
        // Queued on the event thread so the caller is not held up while the message is shown.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                plane_msg.showMessage(cur_msg);
            }
        });
    }

    public abstract void showMessage(String msg, String title, int messageType);
    
    public abstract int showConfirmDialog(String msg, String title, int optionType, int messageType);
    
    
    /**
     * Reports the flag that setShowWait last stored.
     */
    public boolean shouldShowWait() {
        return show_wait_window;
    }

    public void setShowWait(boolean show) {
        show_wait_window = show;
    }
    
    /**
     * Each constructor sets only one of the two parents, so the frame wins when it is set and the
     * dialog is returned otherwise.
     */
    public Window getParentWindow() { 
    	 if (parent_frame != null)
             return parent_frame;
          return parent_dialog;
    }
    
    /**
     * Tells the preview panel first and the gradation card second.
     */
    public void imageLoaded() {
        preview_panel.imageLoaded();
        grd_card.imageLoaded();
    }
    
    
    
    /**
     * Only presses are answered, with a beep; the other mouse events are ignored while the pane
     * blocks input.
     */
    private class GlassPaneHandler  implements MouseListener {
        public void mousePressed(MouseEvent ev) {
            Toolkit.getDefaultToolkit().beep();
        }
        public void mouseReleased(MouseEvent ev) {}
        public void mouseEntered( MouseEvent ev) {}
        public void mouseExited(MouseEvent ev) {}
        public void mouseClicked(MouseEvent ev) {}
    }
    
    /**
     * Registered only in job mode, so componentShown runs only for showings made through
     * setVisible(Integer, String).
     */
    private class DialogListener extends ComponentAdapter {
        
        public void componentShown(ComponentEvent ev) {
        	System.out.println("componentShown");
            if (info != null) {
            	// wait up to 25 * 100 ms for the gradation table to become ready; a Swing timer
            	// polls, so the event thread is free meanwhile
            	final int[] tries = {0};
            	final Timer timer = new Timer(100, null);
            	timer.setInitialDelay(0);
            	timer.addActionListener(new ActionListener() {
            		public void actionPerformed(ActionEvent e) {
            			// Stops a timer left from an earlier showing once the dialog is hidden or
            			// the job is cleared, so nothing loads into a closed dialog.
            			if (!isShowing() || info == null) {
            				timer.stop();
            				return;
            			}
            			boolean tableReady = grd_card.isTableReady(m_gradationTableName);
            			// Ticks fall at 0, 100, 200 ms and so on, and each tick with the table not
            			// ready raises tries; on the 25th such tick, at 2400 ms, tries reaches 25,
            			// the timer stops and the job loads anyway.
            			if (!tableReady && ++tries[0] < 25) {
            				System.out.println("------>>> Waiting for " + m_gradationTableName + " get ready .....");
            				return;
            			}
            			timer.stop();
            			if(tableReady)
            				System.out.println("------>>> Table " + m_gradationTableName + " is ready .....");
            			else
            				System.out.println("------>>> Table " + m_gradationTableName + " is not ready  - will not wait any more .....");
            			// The preview gets the job name and leaves browsing, the mediator is
            			// notified, and only then is the panel initialised with the job record.
            			preview_panel.setJobName(info.getJobDisplayName());
            			preview_panel.showBrowsing(false);
            			mediator.newJobLoaded(null);
            			preview_panel.init(info);
            		}
            	});
            	timer.start();
            }
        }
        
    }
    
}
