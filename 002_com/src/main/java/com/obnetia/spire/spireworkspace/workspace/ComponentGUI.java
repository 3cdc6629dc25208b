/*
 * Manages one component that is shown in one of three ways: docked inside a title-less internal
 * frame under a caption bar, undocked in a separate closable and resizable internal frame, or
 * closed. Each route that changes the form goes through setComponentGuiState: the caption's close
 * label, both popup menus, and the undocked frame's close button. That method shows or hides both
 * frames, sets the undocked frame's layer, shows or hides the divider of the parent split pane,
 * and keeps the external check box item in step. It records the new state last. openComponentGui
 * restores whichever form was in use when the component was last closed.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.SpireIcon;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class ComponentGUI implements DocManagerDefs {
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

    public final static int COMPONENT_GUI_CLOSED = 0;

    public final static int COMPONENT_GUI_DOCKED = 1;

    public final static int COMPONENT_GUI_UNDOCKED = 2;

    /**
     * Docked form. JInternalFramePanel strips its title bar, so the SCaption placed north in
     * jPanel1 serves as its heading.
     */
    JInternalFrame jRootPane1 = new JInternalFramePanel();

    /**
     * Content pane of jRootPane1, cast to JPanel in jbInit. It is null until jbInit runs.
     */
    JPanel jPanel1 = null;

    SCaption sCaption = null;

    /**
     * Undocked form. JInternalFrameFrame attaches the right-click dock/close popup to its title
     * bar.
     */
    JInternalFrame jInternalFrame1 = new JInternalFrameFrame();

    BorderLayout borderLayout1 = new BorderLayout();

    BorderLayout borderLayout2 = new BorderLayout();

    JPopupMenu jPopupMenuCaption = new JPopupMenu();

    JPopupMenu jPopupMenuInternalFrame = new JPopupMenu();

    JMenuItem jMenuItemUnDock = new JMenuItem(res.getString("UnDock_Window"));

    JMenuItem jMenuItemDock = new JMenuItem(res.getString("Dock_Window"));

    /**
     * The caption popup and the frame popup each get their own Close item, because a Swing
     * component can have only one parent.
     */
    JMenuItem jMenuItemCaption = new JMenuItem(res.getString("Close"));

    JMenuItem jMenuItemInternalFrame = new JMenuItem(res.getString("Close"));

    String title;

    /**
     * External menu check box. It is selected when the component is docked or undocked and cleared
     * when closed. It must be non-null before any state change.
     */
    JCheckBoxMenuItem jMenuItem;

    /**
     * Starts at -1, which matches no constant, so getComponent returns null until the first state
     * is set. Docking from -1 neither shows the split divider nor selects the frame, because that
     * step only runs when coming from UNDOCKED or CLOSED.
     */
    private int componentGuiState = -1;

    /**
     * Used by openComponentGui. It defaults to DOCKED, so opening a component that was never
     * closed docks it.
     */
    private int componentGuiStateBeforeClose = ComponentGUI.COMPONENT_GUI_DOCKED;

    /**
     * If jbInit throws, the exception is printed and the object stays partly wired.
     */
    public ComponentGUI(String title, JCheckBoxMenuItem jMenuItem) {
        this.title = title;
        this.jMenuItem = jMenuItem;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        jPanel1 = (JPanel) jRootPane1.getContentPane();
        jRootPane1.setTitle(title + "Dock");
        sCaption = new SCaption(title);
        jPanel1.setLayout(borderLayout1);
        jPanel1.add(sCaption, "North");
        jPanel1.setBackground(new Color(220, 220, 220));
        jInternalFrame1.setTitle(title);
        jInternalFrame1.getContentPane().setLayout(borderLayout2);
        jInternalFrame1.setBounds(new Rectangle(10, 10, 500, 300));
        jInternalFrame1.setResizable(true);
        jInternalFrame1.setMaximizable(true);
        jInternalFrame1.setClosable(true);
        // Closing only fires internalFrameClosing, which routes to the CLOSED state. That state
        // hides the frame instead of disposing it, so the same frame can be shown again.
        jInternalFrame1.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        jInternalFrame1.setFrameIcon(SpireIcon.SPIRE_ICON);
        jInternalFrame1.setBackground(new Color(220, 220, 220));
        // Right-clicks on the docked frame's glass pane go to redispMouseEvent. It opens the
        // caption popup only when the point lies on certain caption children.
        jRootPane1.getGlassPane().addMouseListener(new MouseInputAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    redispMouseEvent(e, jRootPane1);
                }
            }
        });
        // Activating or deactivating the docked frame switches the caption's active look.
        jRootPane1.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                jRootPane1_internalFrameActivated(e);
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
                jRootPane1_internalFrameDeactivated(e);
            }
        });
        sCaption.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    sCaption_mouseRightClicked(e);
                }
            }
        });
        // A left-button release on the caption's close label closes the component directly,
        // without a popup.
        sCaption.getjLabelClose().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    setComponentGuiState(COMPONENT_GUI_CLOSED);
                }
            }
        });
        jInternalFrame1.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                setComponentGuiState(COMPONENT_GUI_CLOSED);
            }
        });
        jMenuItemUnDock.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemUnDock_actionPerformed(e);
            }
        });
        jMenuItemDock.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemDock_actionPerformed(e);
            }
        });
        jMenuItemCaption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemClose_actionPerformed(e);
            }
        });
        jMenuItemInternalFrame.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jMenuItemClose_actionPerformed(e);
            }
        });
        jMenuItemUnDock.setBackground(new Color(220, 220, 220));
        jMenuItemCaption.setBackground(new Color(220, 220, 220));
        jMenuItemDock.setBackground(new Color(220, 220, 220));
        jMenuItemInternalFrame.setBackground(new Color(220, 220, 220));
        // Caption popup offers UnDock and Close; frame popup offers Dock and Close.
        jPopupMenuCaption.add(jMenuItemUnDock);
        jPopupMenuCaption.add(jMenuItemCaption);
        jPopupMenuInternalFrame.add(jMenuItemDock);
        jPopupMenuInternalFrame.add(jMenuItemInternalFrame);
    }

    /**
     * Returns the frame for the current form. It returns null when closed, before the first state
     * is set, or after an unknown state value.
     */
    public JComponent getComponent() {
        JComponent component = null;
        if (componentGuiState == COMPONENT_GUI_DOCKED)
            component = jRootPane1;
        else if (componentGuiState == COMPONENT_GUI_UNDOCKED) component = jInternalFrame1;
        return component;
    }

    /**
     * Always returns the docked frame, whatever the current state.
     */
    public JInternalFrame getPanel() {
        return jRootPane1;
    }

    public JInternalFrame getJInternalFrame1() {
        return jInternalFrame1;
    }

    public void sCaption_mouseRightClicked(MouseEvent e) {
        jPopupMenuCaption.show(sCaption, e.getX(), e.getY());
    }

    /**
     * Called from the title-bar listener in JInternalFrameFrame. The event's coordinates are used
     * as if they were relative to the undocked frame.
     */
    public void jInternalFrame1_mouseRightClicked(MouseEvent e) {
        jPopupMenuInternalFrame.show(jInternalFrame1, e.getX(), e.getY());
    }

    public void jMenuItemUnDock_actionPerformed(ActionEvent e) {
        setComponentGuiState(COMPONENT_GUI_UNDOCKED);
    }

    public void jMenuItemDock_actionPerformed(ActionEvent e) {
        setComponentGuiState(COMPONENT_GUI_DOCKED);
    }

    public void jMenuItemClose_actionPerformed(ActionEvent e) {
        setComponentGuiState(COMPONENT_GUI_CLOSED);
    }

    /**
     * Every branch reads the previous state from the field, because the parameter shadows it. The
     * field is therefore assigned only after the switch. Example: docked, then CLOSED, then
     * openComponentGui. Closing hides the panel and divider and remembers DOCKED. Reopening docks
     * again and, since the previous state is CLOSED, shows the divider. An unknown value touches
     * no component but is still stored.
     */
    public void setComponentGuiState(int componentGuiState) {
        switch (componentGuiState) {
            case ComponentGUI.COMPONENT_GUI_CLOSED:
                // Docked and undocked hiding requires the docked frame's parent to be an
                // SSplitPane, because of the cast used to hide the divider. Closing an already
                // closed component leaves the remembered state unchanged.
                if (this.componentGuiState == COMPONENT_GUI_DOCKED) {
                    jRootPane1.setVisible(false);
                    ((SSplitPane) jRootPane1.getParent()).hideDivider();
                    componentGuiStateBeforeClose = COMPONENT_GUI_DOCKED;
                } else if (this.componentGuiState == COMPONENT_GUI_UNDOCKED) {
                    // Returns the undocked frame from its raised layer to the default layer, so a
                    // reopened docked view does not find it left on top.
                    jInternalFrame1.setLayer(new Integer(0));
                    componentGuiStateBeforeClose = COMPONENT_GUI_UNDOCKED;
                }
                // These steps run whatever the previous state was, so the hide, the check box
                // clear and the componentGuiClosed hook also run on a repeated close.
                jInternalFrame1.setVisible(false);
                jMenuItem.setSelected(false);
                componentGuiClosed();
                break;
            case ComponentGUI.COMPONENT_GUI_DOCKED:
                jRootPane1.setVisible(true);
                jInternalFrame1.setVisible(false);
                jInternalFrame1.setLayer(new Integer(0));
                // The divider is shown only when leaving a form that had hidden it. A selection
                // veto is ignored, and the switch still completes.
                if ((this.componentGuiState == COMPONENT_GUI_UNDOCKED) || (this.componentGuiState == COMPONENT_GUI_CLOSED)) {
                    ((SSplitPane) jRootPane1.getParent()).showDivider();
                    try {
                        jRootPane1.setSelected(true);
                    } catch (Exception e) {
                    }
                }
                jMenuItem.setSelected(true);
                break;
            case ComponentGUI.COMPONENT_GUI_UNDOCKED:
                jRootPane1.setVisible(false);
                // Layer 2 keeps the floating frame above frames on the default layer 0.
                jInternalFrame1.setLayer(new Integer(2));
                jInternalFrame1.setVisible(true);
                try {
                    jInternalFrame1.setSelected(true);
                } catch (Exception e) {
                }
                // The divider is hidden only when leaving the docked form. From CLOSED it is
                // already hidden.
                if (this.componentGuiState == COMPONENT_GUI_DOCKED) ((SSplitPane) jRootPane1.getParent()).hideDivider();
                jMenuItem.setSelected(true);
                break;
            default:
                break;
        }
        this.componentGuiState = componentGuiState;
    }

    /**
     * @return Returns the componentGuiState.
     */
    public int getComponentGuiState() {
        return componentGuiState;
    }

    /**
     * Restores the remembered form. If the component is currently open this simply re-applies that
     * form.
     */
    public void openComponentGui() {
        setComponentGuiState(componentGuiStateBeforeClose);
    }

    public void jRootPane1_internalFrameActivated(InternalFrameEvent e) {
        sCaption.setActive(true);
    }

    public void jRootPane1_internalFrameDeactivated(InternalFrameEvent e) {
        sCaption.setActive(false);
    }

    /**
     * descendent class should implemente this method if it need to perform any actions
     * when frame/panel closed
     */
    public void componentGuiClosed() {
    }

    /**
     * The glass pane point is converted into content-pane coordinates to find the deepest
     * component under the click. It is converted again into that component's own coordinates, so
     * the popup opens at the pointer. Clicks elsewhere on the docked frame show nothing.
     */
    public void redispMouseEvent(MouseEvent e, JInternalFrame jInternalFrame) {
        // Shows the caption popup when the click lands on the caption image or label.
        Point glassPanePoint = e.getPoint();
        Component component = null;
        Container container = jInternalFrame.getContentPane();
        Point containerPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(), glassPanePoint, container);
        component = SwingUtilities.getDeepestComponentAt(container, containerPoint.x, containerPoint.y);
        if ((component != null) && (component.equals(sCaption.bImagePane2) || component.equals(sCaption.jLabel1))) {
            Point componentPoint = SwingUtilities.convertPoint(jInternalFrame.getGlassPane(), glassPanePoint, component);
            jPopupMenuCaption.show(component, componentPoint.x, componentPoint.y);
        }
    }

    /**
     * Sets the cursor on both content panes, so it applies in either form. The frame borders and
     * title bar are left unchanged.
     */
    public void setCursor(Cursor cursor) {
        jPanel1.setCursor(cursor);
        jInternalFrame1.getContentPane().setCursor(cursor);
    }

    /**
     * @param captionID
     * @param labelCaptionCloseID
     * @param popupMenuCaptionID
     * @param menuItemUnDockID
     * @param menuItemCaptionCloseID
     * @param frameID
     * @param popupMenuFrameID
     * @param menuItemDockID
     * @param menuItemFrameCloseID this method sets ids for member components
     */

    public void setTestabilityIDs(String captionID, String labelCaptionCloseID, String popupMenuCaptionID,
            String menuItemUnDockID, String menuItemCaptionCloseID, String frameID, String popupMenuFrameID,
            String menuItemDockID, String menuItemFrameCloseID) {
        // Assigns component names so they can be looked up by name, for example in tests. Both
        // popups and all four menu items get their own name.
        sCaption.setName(captionID);
        sCaption.getjLabelClose().setName(labelCaptionCloseID);
        jPopupMenuCaption.setName(popupMenuCaptionID);
        jMenuItemUnDock.setName(menuItemUnDockID);
        jMenuItemCaption.setName(menuItemCaptionCloseID);
        if (jInternalFrame1 != null) {
            jInternalFrame1.setName(frameID);
            jPopupMenuInternalFrame.setName(popupMenuFrameID);
            jMenuItemDock.setName(menuItemDockID);
            jMenuItemInternalFrame.setName(menuItemFrameCloseID);
        }
    }

    /**
     * disable the north pane UI for SPIRE properties panel
     */
    protected class JInternalFramePanel extends JInternalFrame {
        /**
         * Only the first call, made while ui is still null during construction, installs a UI and
         * removes its title bar. Later look-and-feel updates skip super.updateUI, so the frame
         * keeps that first title-less UI. The border is cleared on every call.
         */
        @Override
        public void updateUI() {
            if (ui == null) {
                super.updateUI();
                ((BasicInternalFrameUI) getUI()).setNorthPane(null);
            }
            this.setBorder(null);
        }
    }

    /**
     * Enable to select properties GUI
     * on right click on the north pane
     */
    protected class JInternalFrameFrame extends JInternalFrame {
        /**
         * The listener attached to the current title bar, kept so updateUI can detach it. This
         * initializer runs after the superclass constructor has already called updateUI, so it
         * resets the field to null. The listener attached during construction is therefore not
         * tracked here.
         */
        MouseAdapter mouseAdapter = null;

        JComponent northPane = null;

        /**
         * Each UI install creates a new title bar. Detaching the old listener and attaching a
         * fresh one keeps the right-click dock/close popup working after look-and-feel changes.
         */
        @Override
        public void updateUI() {
            if ((mouseAdapter != null) && (northPane != null)) northPane.removeMouseListener(mouseAdapter);
            super.updateUI();
            northPane = ((BasicInternalFrameUI) getUI()).getNorthPane();
            northPane.addMouseListener(mouseAdapter = new MouseAdapter() {
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON3) jInternalFrame1_mouseRightClicked(e);
                }
            });
        }
    }
}
