/*
 * Stacks DynamicTab headers vertically and shows the content panel of the opened tab directly
 * under its header, sizing that panel to the height the headers leave free. Tabs are registered
 * with addTab. On the first paint every header and panel gets a preferred size and init() opens
 * tab 0, and later paints resize the panels when the free height or the width changes. open, close
 * and header clicks go through tabStateChanged, which notifies the single TabListener for opens
 * and then calls runThread; its worker thread shrinks the old panel, rebuilds the child list on
 * the event thread and grows the new panel step by step. The static running flag marks an
 * animation in progress, and openedTab, closedTab, tmpTab, dim and height are shared between the
 * worker and its event-thread runnable.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * DFTabsPanel.java
 *
 * Components:
 *  com.obnetia.dfl.ui.DFTabsPanel
 */

public class DFTabsPanel extends JPanel {
    /**
     * Header height used in the free-height formula, where each header counts one extra pixel;
     * DynamicTab reports the same 24 px as its preferred height.
     */
    private int TAB_HEIGHT = 24;
    /**
     * Pixels the animated panel grows or shrinks per frame; for a 324 px panel the loops run with
     * i = 1, 21, ..., 321, which is 17 frames.
     */
    private int ANIMATION_STEP = 20;
    /**
     * Milliseconds the worker sleeps between frames, so 17 frames take at least about 170 ms in
     * each direction.
     */
    private int ANIMATION_SLEEP = 10;
    
    /**
     * Constant used to close tab.
     */
    public final static int CLOSE_TAB = 1;
    
    /**
     * Constant used to open tab.
     */
    public final static int OPEN_TAB = 2;
    
    /**
     * Tab whose panel is currently in the child list; null after a tab is closed and before init
     * runs.
     */
    DynamicTab openedTab = null;
    /**
     * Last tab whose panel was collapsed; the event-thread runnable gives its panel the full
     * preferred height again.
     */
    DynamicTab closedTab = null;
    /**
     * Target of the current animation, read by the worker thread.
     */
    DynamicTab tmpTab = null;
    private ArrayList tabs = new ArrayList();
    /**
     * Preferred size being animated; the worker mutates it and the event-thread runnable switches
     * it to the opening panel's size.
     */
    Dimension dim = null;
    /**
     * Full height the current animation shrinks from or grows to, copied from panel_height.
     */
    int height = 0;
    /**
     * Height left for one content panel: component height minus (tabs × (TAB_HEIGHT + 1) + 1); for
     * 400 px and 3 tabs that is 400 − 76 = 324.
     */
    int panel_height = 0;
    
    private boolean first_painting = true;
    
    private TabListener listener;
    
    /**
     * Index of the last tab asked to open; tabStateChanged rereads it after notifying the listener
     * to see whether the listener redirected the request.
     */
    private int tab_to_open = 0;
    
    /**
     * Constructor.
     */
    public DFTabsPanel() {
        try {
            // jbInit declares Exception; a failure is printed and the panel keeps its default
            // background and layout.
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * True from runThread until its worker ends. Being static, one flag covers every DFTabsPanel,
     * and DynamicTab ignores clicks while it is set.
     */
    private static boolean running = false;
    
    public static synchronized boolean isRunning() {
        return running;
    }
    
    /**
     * Allows to register TabListener.
     *
     * @param listener  TabListener instance
     */
    public void addTabListener(TabListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null turns
        // notification off.
        this.listener = listener;
    }
    
    void jbInit() throws Exception {
        this.setBackground(new Color(62, 62, 62));
        VerticalFlowLayout lay = new VerticalFlowLayout(0, 0, 1);
        this.setLayout(lay);
    }
    
    public void paint(Graphics g) {
        int m_width = getWidth();
        
        // Sizing is done at the first paint, where getWidth and getHeight give the laid-out size;
        // init() then opens tab 0.
        if (first_painting) {
            // tabs preferred heights and panels widths
            int height = this.getHeight(); 
            panel_height = height - ((tabs.size() * (TAB_HEIGHT + 1)) + 1);

            for (int i = 0; i < tabs.size(); i++) {
                ((DynamicTab)tabs.get(i)).setPreferredSize(new Dimension(m_width, TAB_HEIGHT));
                ((DynamicTab)tabs.get(i)).getPanel().setPreferredSize(
		    new Dimension(m_width, panel_height));
            }
            init();
            first_painting = false;
        } else {
            // Tab 0 is read here, so the list must be non-empty. New preferred sizes are pushed to
            // every panel only when the width or the recomputed free height differs from the
            // stored values, for example after a resize.
            int actual_width = ((DynamicTab)tabs.get(0)).getPanel().getWidth();
            int actual_panel_height = this.getHeight() - ((tabs.size() * (TAB_HEIGHT + 1)) + 1);
            if ((actual_panel_height != panel_height) || (actual_width != m_width)) {
                panel_height = actual_panel_height;
                
                 for (int i = 0; i < tabs.size(); i++) {
                     ((DynamicTab)tabs.get(i)).getPanel().setPreferredSize(new Dimension(m_width, panel_height));
                     ((DynamicTab)tabs.get(i)).getPanel().revalidate();
                }
            }
        }
        super.paint(g);
    }

    public int getTabsCount() {
        return tabs.size();
    }
    
    /**
     * Adds new tab.
     *
     * @param tab   DynamicTab instance
     */
    public void addTab(DynamicTab tab) {
        // The header becomes a child at once; its panel joins the children only when init or the
        // animation rebuilds them.
        tabs.add(tab);
        add(tab);
    }
    
    /**
     * Retrives tab with specified index.
     *
     * @return
     *      tab with specified index.
     */
    public DynamicTab getTab(int index) {
        return (DynamicTab)tabs.get(index);
    }
    
    /**
     * Retrives currently selected tab.
     *
     * @return
     *      currently selected tab.
     */
    public DynamicTab getSelectedTab() {
        // Returns the first tab flagged opened, or null when none is, for example before the first
        // paint.
        for (int i = 0; i < tabs.size(); i++) {
            DynamicTab tab = (DynamicTab)tabs.get(i);
            if (tab.isOpened())
                return tab;
        }
        return null;
    }
    
    /**
     * Returns the index of the currently selected tab.
     *
     * @return
     *      the index of the currently selected tab.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < tabs.size(); i++) {
            DynamicTab tab = (DynamicTab)tabs.get(i);
            if (tab.isOpened())
                return i;
        }
        // -1 when no tab is flagged opened.
        return -1;
    }
    
    /**
     * If number of tabs is greater than 0, then first tab will be selected.
     */
    public void init() {
        // Opens tab 0 and clears the flag on the rest; with an empty list nothing is opened and
        // the children are only removed.
        for (int index = 0; index < tabs.size(); index++) {
            DynamicTab tab = (DynamicTab)tabs.get(index);

            if (index == 0) {
                tab.setOpened(true);
                // A previously opened panel is set to height 0 so that it does not keep its old
                // size.
                if (openedTab != null) {
                    Dimension dim = openedTab.getPanel().getPreferredSize();
                    dim.height = 0;
                    openedTab.getPanel().setPreferredSize(dim);
                }
                panel_height = this.getHeight() - ((tabs.size() * (TAB_HEIGHT + 1)) + 1);

                Dimension dim = tab.getPanel().getPreferredSize();
                dim.height = panel_height;
                tab.setPreferredSize(dim);
                openedTab = tab;
            } else {
                tab.setOpened(false);
            }
        }

        // Rebuilds the children in list order: every header, with the opened tab's panel inserted
        // right after its own header.
        removeAll();
        for (int i = 0; i < tabs.size(); i++) {
            DynamicTab tmp_tab = (DynamicTab)tabs.get(i);

            add(tmp_tab);

            if (openedTab == tmp_tab) {
                add(tmp_tab.getPanel());
            } else
                tmp_tab.setOpened(false);
        }

        this.revalidate();
        this.repaint();
    }
    
    /**
     * Opens tab with specified index if it is opened already then does nothing.
     */
    public void open(int tabIndex) {
        // Out-of-range indexes are ignored without any error.
        if ((tabIndex > (tabs.size() - 1)) || (tabIndex < 0))
            return;
        
        DynamicTab tab = (DynamicTab)tabs.get(tabIndex);
        
        // An already opened tab is only recorded; neither the listener nor the animation runs.
        if (tab.isOpened()) {
            tab_to_open = tabIndex;
            return;
        }
        
	tab_to_open = tabIndex;
        tabStateChanged(tab, OPEN_TAB);
    }

    /**
     * Marks tab with specified index as the one to open, without opening it.
     */
    public void openUnconditioned(int tabIndex) {
        // Both paths only store tabIndex in tab_to_open. A TabListener can call this from inside
        // tabStateChanged to make the pending open return without animating.
        if ((tabIndex > (tabs.size() - 1)) || (tabIndex < 0))
            return;
        
        DynamicTab tab = (DynamicTab)tabs.get(tabIndex);
        
        if (tab.isOpened()) {
            tab_to_open = tabIndex;
            return;
        }
        
	tab_to_open = tabIndex;
    }

    /**
     * Closes tab with specified index if it is opened already then does nothing.
     */
    public void close(int tabIndex) {
        if ((tabIndex > (tabs.size() - 1)) || (tabIndex < 0))
            return;
        
        DynamicTab tab = (DynamicTab)tabs.get(tabIndex);
        
        // Closing a tab that is not open does nothing. The close path skips the listener and goes
        // straight to runThread.
        if (!tab.isOpened())
            return;
        
        tabStateChanged(tab, CLOSE_TAB);
    }
    
    public void tabStateChanged(DynamicTab tab, int action) {
        // For opens the listener gets the title and index first. If it calls open or
        // openUnconditioned with another index, tab_to_open changes and this request is dropped.
        if (action == OPEN_TAB) {
            int tmp_index = tabs.indexOf(tab);
            tab_to_open = tmp_index;
            if (listener != null)
                listener.tabStateChanged(tab.getTitle(), tmp_index);
            
            // this tab insertion was replaced by other from listener
            if (tmp_index != tab_to_open)
                return;
        }

        // Reached for closes and for opens the listener left unchanged.
        runThread(tab);
    }

    private void runThread(final DynamicTab tab) {
        tmpTab = tab;
        Thread t = new Thread(){
            public void run() {
                boolean closing = false;
                
                // An already open target is collapsed and nothing opens afterward. Otherwise the
                // current panel, if any, collapses first and then the target becomes openedTab.
                if (tmpTab.isOpened()) {
                    openedTab = tmpTab;
                    dim = openedTab.getPanel().getPreferredSize();
                    height = panel_height;
                    closing = true;

                    closedTab = openedTab;

                    // Shrink frames: with height 324 the preferred height goes 323, 303, ..., 3.
                    // The runnable below removes the panel and then sets its full height back.
                    for (int i = 1; i <= height; i += ANIMATION_STEP) {
                        dim.height = height - i;
                        openedTab.getPanel().setPreferredSize(dim);

                        revalidate();
                        repaint();

                        try {Thread.sleep(ANIMATION_SLEEP);} catch (Exception ex) {}
                    }
                    openedTab = null;
                } else {
                    if (openedTab != null) {

                        dim = openedTab.getPanel().getPreferredSize();
                        height = panel_height;

                        closing = true;
                        closedTab = openedTab;

                        for (int i = 1; i <= height; i += ANIMATION_STEP) {
                            dim.height = height - i;
                            openedTab.getPanel().setPreferredSize(dim);

                            revalidate();
                            repaint();

                            try {Thread.sleep(ANIMATION_SLEEP);} catch (Exception ex) {}
                        }
                    }
                    openedTab = tmpTab;
                    tmpTab.setOpened(true);
                }

                // The child list is changed on the event thread, which paints and lays it out.
                final boolean closed = closing;
                try {
                    // invokeAndWait blocks the worker until the child list is rebuilt, so the grow
                    // loop starts with the new panel already added at height 0.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            removeAll();
                            if (closed) {
                                // Restores the collapsed panel's preferred height to the full
                                // value it had before shrinking.
                                dim.height = height;
                                closedTab.getPanel().setPreferredSize(dim);
                            }

                            if (openedTab != null) {

                                // The opening panel starts at height 0, and from here dim is its
                                // size object, which the grow loop mutates.
                                dim = openedTab.getPanel().getPreferredSize();
                                height = panel_height;
                                dim.height = 0;
                                openedTab.getPanel().setPreferredSize(dim);
                            }

                            for (int i = 0; i < tabs.size(); i++) {
                                DynamicTab tmp_tab = (DynamicTab)tabs.get(i);
                                add(tmp_tab);

                                if (openedTab == tmp_tab) {
                                    add(tmp_tab.getPanel());
                                } else
                                    tmp_tab.setOpened(false);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (openedTab != null) {
                    // Grow frames go 1, 21, ..., 321 for a 324 px panel; the exact height is set
                    // after the loop because the last step stops short of it.
                    for (int i = 1; i <= height; i += ANIMATION_STEP) {
                        dim.height = i;
                        openedTab.getPanel().setPreferredSize(dim);

                        revalidate();
                        repaint();

                        try {Thread.sleep(ANIMATION_SLEEP);} catch (Exception ex) {}
                    }
                    dim.height = height;
                    openedTab.getPanel().setPreferredSize(dim);
                    revalidate();
                    repaint();
                }

                revalidate();
                repaint();

                // Cleared only after the final relayout, so clicks stay ignored for the whole
                // animation.
                running = false;
            }
        };
        // Set before the thread starts, so a click that comes right after is already rejected.
        running = true;
        t.setPriority(Thread.MAX_PRIORITY);
        t.start();
    }
}
