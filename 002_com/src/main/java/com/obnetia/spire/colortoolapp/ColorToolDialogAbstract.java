/*
 * Base for a modal color-tool dialog that shows a job preview beside a gradation card. It switches
 * between a browse mode (code 10, with only a Close button) and an edit mode (code 20, with OK and
 * Cancel). Subclasses build the widgets in jbInit and supply the mediator, and the constructor
 * hands this dialog to that mediator. The edit-mode setVisible registers a component listener
 * whose componentShown callback polls on a Swing timer until the named gradation table is ready,
 * then loads the chosen job into the preview. blockControls and unblockControls work as a pair:
 * while the preview mediator reports a block, they detach the window listeners and raise a beeping
 * glass pane.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.baseui.IGradationCard;
import com.obnetia.spire.colortoolapp.baseui.IPlaneMessageBox;
import com.obnetia.spire.colortoolapp.baseui.IPreviewPanel;
import com.obnetia.pos.imposition.common.models.RTPFileInfo;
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

public abstract class ColorToolDialogAbstract extends JDialog implements Blockable, ColorToolDialog {
    protected boolean testMode = false;

    protected JPanel pad_left;
    protected JPanel pad_right;
    protected JPanel pad_up;
    protected JPanel pad_down;

    protected int M_WIDTH;
    protected int M_HEIGHT;

    private JFrame parent_frame;
    private JDialog parent_dialog;

    private Cursor wait_cursor;
    private Cursor default_cursor;
    private Cursor old_cursor;

    /**
     * Volatile so that a value set through setShowWait on one thread is seen by shouldShowWait on
     * another.
     */
    protected volatile boolean show_wait_window;

    protected IPreviewMediator m_previewMediator;

    /**
     * The dialog's window listeners, captured on the first blockControls call and reused by every
     * later block and unblock; null until then.
     */
    private WindowListener[] listeners;

    private GlassPaneHandler glass_handler;

    protected IGradationCard grd_card;
    protected IPlaneMessageBox plane_msg;

    /**
     * Text for the next queued showWaitMessage runnable; it is read on the event thread when that
     * runnable runs.
     */
    String cur_msg = "";

    private DialogListener lst;
    protected JPanel m_panel_down;
    protected JPanel m_panel_center;
    protected JButton ok;
    protected JButton cancel;
    protected JButton close;
    protected int current_mode;
    protected IPreviewPanel preview_panel;
    /**
     * Returned by the edit-mode setVisible after the modal dialog closes; this class only ever
     * sets it to 0.
     */
    protected int ret_value;
    /**
     * Job looked up by the edit-mode setVisible; componentShown loads the preview only while this
     * is non-null.
     */
    private RTPFileInfo info;
    protected RTPFilesModel model;
    protected JPanel double_panel;

    protected IExternalMediator mediator;

    protected String assignedTable = null;

    private String m_gradationTableName = "";

    public ColorToolDialogAbstract(JFrame parent) {
        // The third argument makes the dialog modal, so setVisible(true) in calculateBounds does
        // not return until the dialog is hidden.
        super(parent, "", true);
        ret_value = 0;
        info = null;

        wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
        default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);

        show_wait_window = false;

        m_previewMediator = MediatorFactory.getFactory().getMediator();
        listeners = null;

        glass_handler = new GlassPaneHandler();

        lst = new DialogListener(this);

        // getMediator and jbInit are abstract and run here, before subclass field initializers, so
        // their implementations must not depend on subclass fields.
        mediator = getMediator();

        mediator.setColorToolDialog(this);

        parent_frame = parent;

        // The wait cursor appears only while the glass pane is visible, which blockControls
        // arranges.
        getGlassPane().setCursor(wait_cursor);

        // A failure in jbInit is printed and swallowed, so the dialog is still constructed,
        // possibly without its widgets.
        try {
            jbInit();
            setTestabilityIds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ColorToolDialogAbstract(JDialog parent) {
        super(parent, "", true);
        ret_value = 0;
        info = null;

        wait_cursor = new Cursor(Cursor.WAIT_CURSOR);
        default_cursor = new Cursor(Cursor.DEFAULT_CURSOR);

        show_wait_window = false;

        m_previewMediator = MediatorFactory.getFactory().getMediator();
        listeners = null;
        glass_handler = new GlassPaneHandler();

        lst = new DialogListener(this);

        mediator = getMediator();

        mediator.setColorToolDialog(this);

        parent_dialog = parent;

        getGlassPane().setCursor(wait_cursor);

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTestMode() {
        testMode = true;

        // grd_card is never assigned in this class, so a subclass must set it before this is
        // called.
        grd_card.setTestMode();
    }

    public boolean isTestMode() {
        return(testMode);
    }

    protected abstract void setTestabilityIds();

    /**
     * Detaches the dialog's window listeners so that none of them gets window events, such as
     * closing, while blocked. It then shows the glass pane, and the pane's mouse listener takes
     * the clicks that would otherwise reach the controls under it.
     */
    public void blockControls() {
        if (listeners == null) {
            listeners = getWindowListeners();
        }

        for (int i = 0; i < listeners.length; i++) {
            removeWindowListener(listeners[i]);
        }

        m_previewMediator.previewBlocked();

        Component glass = getGlassPane();

        glass.addMouseListener(glass_handler);
        glass.setVisible(true);
        old_cursor = this.getCursor();
    }

    /**
     * Must follow blockControls, which fills listeners; this re-adds those same listeners in their
     * original order and hides the glass pane.
     */
    public void unblockControls() {
        for (int i = 0; i < listeners.length; i++) {
            addWindowListener(listeners[i]);
        }

        Component glass = getGlassPane();

        glass.removeMouseListener(glass_handler);
        glass.setVisible(false);
        m_previewMediator.previewUnblocked();
    }

    public void updatePreview() {
        preview_panel.updatePreview();
    }

    protected void onClosing() {
        preview_panel.close();
        grd_card.close();
        setVisible(false);
    }

    /**
     * Centers the dialog and shows it. For a 1920x1080 screen and a 1000x800 dialog, x = (1920 -
     * 1000) / 2 = 460 and y = (1080 - 800) / 2 = 140; a dialog larger than the screen gets
     * negative coordinates.
     */
    private void calculateBounds() {
        Dimension screenSize =
                Toolkit.getDefaultToolkit().getScreenSize();

        int x = (screenSize.width - M_WIDTH) / 2;
        int y = (screenSize.height - M_HEIGHT) / 2;
        setBounds(x, y, M_WIDTH, M_HEIGHT);
        setVisible(true);
    }

    /**
     * Browse mode shows only the Close button and removes the component listener, so no job is
     * loaded when the dialog appears.
     */
    public void setVisible() {
        removeComponentListener(lst);
        current_mode = 10;

        m_previewMediator.setActiveBlockableObject(this);

        // The button row is rebuilt on each show, so revalidate and repaint are needed before the
        // new buttons are laid out and drawn.
        m_panel_down.removeAll();
        m_panel_down.add(close);
        m_panel_down.revalidate();
        m_panel_down.repaint();

        grd_card.init();
        grd_card.setMode(10);
        preview_panel.showBrowsing(true);

        calculateBounds();
    }

    /**
     * Edit mode shows OK and Cancel, preselects the given table and looks up the job by its ID.
     * Because the dialog is modal, the value returned is read only after the dialog has been
     * closed.
     */
    public int setVisible(Integer jobID, String gradationTableName) {
        m_gradationTableName = gradationTableName;
        // Removing the listener before adding it again below keeps it registered once across
        // repeated shows.
        removeComponentListener(lst);
        current_mode = 20;

        m_previewMediator.setActiveBlockableObject(this);

        m_panel_down.removeAll();
        m_panel_down.add(ok);
        m_panel_down.add(cancel);
        m_panel_down.revalidate();
        m_panel_down.repaint();

        grd_card.init();
        grd_card.setMode(20);

        grd_card.selectGradationTable(gradationTableName);

        // If findInfo returns null, the listener does nothing when the dialog appears.
        info = model.findInfo(jobID);

        // Added before calculateBounds shows the dialog, so componentShown fires for this showing
        // and starts loading the job.
        addComponentListener(lst);

        calculateBounds();
        return ret_value;
    }

    public String getAssignedGRDTableName() {
        return assignedTable;
    }

    /**
     * Hides the message on the event thread, after a show that showWaitMessage queued before it.
     */
    public void hideWaitMessage() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                plane_msg.setVisible(false);
            }
        });
    }

    /**
     * Stores the message in a field and shows it later on the event thread. A second call made
     * before that runs can replace the text it displays.
     */
    public void showWaitMessage(String msg) {
        cur_msg = msg;

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                plane_msg.showMessage(cur_msg);
            }
        });
    }

    public boolean shouldShowWait() {
        return show_wait_window;
    }

    public void setShowWait(boolean show) {
        show_wait_window = show;
    }

    public Window getParentWindow() {
        // Each constructor sets only one of the two parents, so the other stays null.
        if (parent_frame != null) {
            return parent_frame;
        } else {
            return parent_dialog;
        }
    }

    public void imageLoaded() {
        preview_panel.imageLoaded();
        grd_card.imageLoaded();
    }

    /**
     * Static, so it reaches its dialog only through owner; as a nested class it may still read the
     * dialog's private fields.
     */
    private static class DialogListener extends ComponentAdapter {
        private final ColorToolDialogAbstract owner;

        private DialogListener(ColorToolDialogAbstract owner) {
            this.owner = owner;
        }

        /**
         * Polls up to 25 times at 100 ms with a Swing timer, so it waits about 2.5 seconds in
         * total. The job is loaded even when the table never becomes ready.
         */
        public void componentShown(ComponentEvent ev) {
            System.out.println("componentShown");
            if (owner.info != null) {
                // A one-element array gives the anonymous listener a counter it can change, since
                // captured locals must be effectively final.
                final int[] attempts = {0};
                final Timer timer = new Timer(100, null);
                // With no initial delay the first check runs at once, and the 25th check comes at
                // 2400 ms.
                timer.setInitialDelay(0);
                timer.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Stops polling if the dialog was hidden, or the job cleared, before the
                        // table became ready.
                        if (!owner.isShowing() || owner.info == null) {
                            timer.stop();
                            return;
                        }
                        boolean tableReady = owner.grd_card.isTableReady(owner.m_gradationTableName);
                        attempts[0]++;
                        if (tableReady || attempts[0] >= 25) {
                            timer.stop();
                            loadJob(tableReady);
                        } else {
                            System.out.println("------>>> Waiting for " + owner.m_gradationTableName + " get ready .....");
                        }
                    }
                });
                timer.start();
            }
        }

        /**
         * Runs on the event thread from the timer. It shows the job name, leaves browse view,
         * tells the mediator that a job was loaded with no table name, and then passes the job
         * info to the preview panel.
         */
        private void loadJob(boolean tableReady) {
            if(tableReady == true) {
                System.out.println("------>>> Table " + owner.m_gradationTableName + " is ready .....");
            } else {
                System.out.println("------>>> Table " + owner.m_gradationTableName + " is not ready  - will not wait any more .....");
            }

            owner.preview_panel.setJobName(owner.info.getJobDisplayName());

            owner.preview_panel.showBrowsing(false);

            owner.mediator.newJobLoaded(null);
            owner.preview_panel.init(owner.info);
        }
    }

    /**
     * Only mouse presses beep. The glass pane, visible while blocked, gets these events instead of
     * the controls beneath it.
     */
    private class GlassPaneHandler implements MouseListener {
        public void mousePressed(MouseEvent ev) {
            Toolkit.getDefaultToolkit().beep();
        }

        public void mouseReleased(MouseEvent ev) {
        }

        public void mouseEntered(MouseEvent ev) {
        }

        public void mouseExited(MouseEvent ev) {
        }

        public void mouseClicked(MouseEvent ev) {
        }
    }

    public abstract IExternalMediator getMediator();

    public abstract void showMessage(String message,
                               String titleBar,
                               int messageType);

    public abstract int showConfirmDialog(String message,
                                      String titleBar,
                                      int optionType,
                                      int messageType);

    protected abstract void jbInit() throws Exception;

}
