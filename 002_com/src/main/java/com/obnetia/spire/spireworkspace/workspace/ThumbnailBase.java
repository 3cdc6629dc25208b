/*
 * Shows a page thumbnail for the job selected in the workspace, with page navigation controls on a
 * panel bean and, when an internal frame exists, on a second bean. The constructor builds a
 * default image, wires the navigation listeners, registers a thumbnail cache listener and a
 * workspace selection listener, and then starts a polling thread. The selection listener only
 * stores the latest event in a volatile field. Once a second the thread compares that event with
 * the last one it handled, looks up the job info and, on the Swing thread, calls initPageControls,
 * which resets page state and calls updatePageControls to fetch the cached image. cleanup stops
 * the polling and removes the listeners.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;
import com.obnetia.spire.javabase.utils.ThumbnailUtils;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.ThumbnailAddedListener;
import com.obnetia.spire.spireutils.docmanager.thumbnail.PageThumbnailEvent;
import com.obnetia.spire.spireutils.docmanager.thumbnail.PageThumbnailListener;
import com.obnetia.spire.spireutils.utils.cacheutils.ThumbnailCache;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.SwingUtilities;

/**
 * ThumbnailBase, base class for displaying Thumbnais Image
 */
public abstract class ThumbnailBase extends ComponentGUI {
    protected static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    // thumbnail bean contained by jInternalFrame & jPanel as a child
    ThumbnailBean thumbnailBean1 = null;
    /**
     * Created only when the superclass supplies jInternalFrame1, so every helper that touches the
     * controls or the image checks this bean for null.
     */
    ThumbnailBean thumbnailBean2 = null;

    /**
     * These three references are set once in jbInit: two from the workspace and the cache from its
     * shared instance.
     */
    Preferences preferences = null;
    QueueDocBean queueDocBean = null;
    ThumbnailCache thumbnailCache = null;

    /**
     * Current page shown. updatePageControls sets it, and it is the page part of every cache
     * lookup.
     */
    int m_currentJob = -1; // INVALID
    int m_currentPage = -1; // INVALID
    int m_totalPages = 1; // default
    /**
     * Total page count: the job's "Pages" value, 0 when that value can't be read, or -1 when there
     * is no job info. The next and last page actions clamp to it.
     */
    int m_totalNumPages = -1; // INVALID

    /**
     * Job identity copied from the job info in initPageControls. The template name, job name, job
     * type and current page together form the cache lookup key.
     */
    int m_currentJobType = -1;
    int m_currentJobDataType = -1;
    String m_currentJobID = "";
    String m_currentJobName = "";
    String m_currentJTName = "";
    /**
     * When true, setThumbnailImage mirrors each image it shows after any rotation.
     */
    boolean m_currentMirror = false;

    // Access to get the application object pointers and states
    SpireWorkSpace workSpace = null;

    // Thread for get the new event if not get interrupt
    ThumbnailThread thumbnailThread = null;

    // Threshold timeout for sleeping
    public final static int THREAD_TIMEOUT = 1000;

    // indicates changes in new SelectionChangedEvent
    volatile SelectionChangedEvent newEvent = null;

    // indicates changes between two selection changes
    private SelectionChangedEvent lastEvent = null;

    ThumbnailAddedListener thumbnailAddedListener = null;

    /**
     * Kept in a field so cleanup can remove the same instance from the cache.
     */
    PageThumbnailListener pageThumbnailListener = null;

    // listener attached to the workspace (use to receive selection
    // changed events)
    SelectionChangedListener selectionChangedListener = null;

    // action listener for page number edit field
    ActionListener pageNumEditActionListener = null;

    // action listener for first page button
    ActionListener firstPageButtonActionListener = null;

    // action listener for previous page button
    ActionListener previousPageButtonActionListener = null;

    // action listener for next page button
    ActionListener nextPageButtonActionListener = null;

    // action listener for last page button
    ActionListener lastPageButtonActionListener = null;

    // filter for page text field edit
    BTextFieldFilter filter = null;

    /**
     * Default "no thumbnail" image, shown when preview is disabled or no cached image exists.
     */
    ImageIcon ii = null;

    // ====================================================================
    // constructor
    // ====================================================================
    /**
     * @param _workSpace
     *            - spire work space object contained by this object
     * @param componentGUIColName -
     *            title name for the thumbnail
     * @param showHideThumbnailJCBMI -
     *            JCheckBoxMenuItem for show/hide menu item.
     */
    public ThumbnailBase(SpireWorkSpace _workSpace, String componentGUIColName, 
                JCheckBoxMenuItem showHideThumbnailJCBMI) {
        // Any exception thrown during setup is printed and not rethrown, so the constructor still
        // returns.
        super(componentGUIColName, showHideThumbnailJCBMI);
        workSpace = _workSpace;
        try {
            jbInit();
            setTestabilityIDs();
            
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // ====================================================================
    // jbInit
    // ====================================================================
    /**
     * This method called within constructor to initialize.
     * 
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // The loaded icon is passed as the overlay onto an empty white 148 by 148 icon, which
        // gives the default image a fixed size.
        ii = BAAUtils.loadImageIcon("Images/Thumbnail/no_thumbnail.gif");
        ii = BImageUtils.createOverlayImageIcon(BImageUtils.createEmptyImageIcon( // base
                148, // width
                148,
                Color.WHITE
                ), ii);

        thumbnailCache = ThumbnailCache.getInstance();
        queueDocBean = workSpace.getQueueDocBean();
        preferences = workSpace.getPreferences();

        // Needs the preferences field set on the line above, and it uses jInternalFrame1 from the
        // superclass to restore the frame bounds.
        LoadPreference(preferences);

        // One filter document is shared by every page number field, so both beans show the same
        // text and the navigation handlers read the page from this document.
        filter = new BTextFieldFilter('1');

        thumbnailBean1 = new ThumbnailBean();
        jPanel1.add(thumbnailBean1, BorderLayout.CENTER);
        thumbnailBean1.pageNumEdit.setDocument(filter);
        // Each listener is stored in a field as it is created so the second bean can register the
        // same instance.
        thumbnailBean1.pageNumEdit.addActionListener(
                pageNumEditActionListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        pagesSTextField_actionPerformed(e);
                    }
                }
                );
        thumbnailBean1.firstPageButton.addActionListener(
                firstPageButtonActionListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        firstPageButton_actionPerformed(e);
                    }
                }
                );
        thumbnailBean1.previousPageButton.addActionListener(
                previousPageButtonActionListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        previousPageButton_actionPerformed(e);
                    }
                }
                );
        thumbnailBean1.nextPageButton.addActionListener(
                nextPageButtonActionListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        nextPageButton_actionPerformed(e);
                    }
                }
                );
        thumbnailBean1.lastPageButton.addActionListener(
                lastPageButtonActionListener = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        lastPageButton_actionPerformed(e);
                    }
                }
                );

        // The second bean reuses the same listener instances, so the controls on either bean drive
        // the same page state.
        if (jInternalFrame1 != null) {
            thumbnailBean2 = new ThumbnailBean();
            jInternalFrame1.getContentPane().add(thumbnailBean2, BorderLayout.CENTER);
            thumbnailBean2.pageNumEdit.setDocument(filter);
            thumbnailBean2.pageNumEdit.addActionListener(pageNumEditActionListener);
            thumbnailBean2.firstPageButton.addActionListener(firstPageButtonActionListener);
            thumbnailBean2.previousPageButton.addActionListener(previousPageButtonActionListener);
            thumbnailBean2.nextPageButton.addActionListener(nextPageButtonActionListener);
            thumbnailBean2.lastPageButton.addActionListener(lastPageButtonActionListener);
        }

        // Cache notifications that page thumbnails are ready are routed to ThumbnailAdded.
        thumbnailCache.addThumbnailListener(
                pageThumbnailListener = new PageThumbnailListener() {
                    public void pagesThumbnailReady(PageThumbnailEvent e) {
                        ThumbnailAdded(e);
                    }
                }
                );

        // The listener only records the event and does no other work. The polling thread picks it
        // up within THREAD_TIMEOUT milliseconds.
        workSpace.addSelectionChangedListener(
                selectionChangedListener = new SelectionChangedListener() {
                    public void dataChanged(SelectionChangedEvent e) {
                        newEvent = e;
                    }
                }
                );

        // Started last, after the fields and listeners the thread reads are in place.
        thumbnailThread = new ThumbnailThread();
        thumbnailThread.start();

    }

    // ====================================================================
    // cleanup
    // ====================================================================
    /**
     * Use to cleanup when layout get switched, send signal to stop Thread
     * & remove listener.
     */
    public void cleanup() {
        // Only clears the run flag. The thread stops after its current sleep, up to THREAD_TIMEOUT
        // later, and does not touch the controls again.
        thumbnailThread.close();

        // Removes the listeners registered in jbInit, so the cache and the workspace stop calling
        // into this object.
        queueDocBean.removeThumbnailAddedListener(thumbnailAddedListener);
        thumbnailCache.removeThumbnailListener(pageThumbnailListener); // remove
        // thumbnail
        // listener

        workSpace.removeSelectionChangedListener(selectionChangedListener);
    }

    /**
     * Polls for a new selection once per THREAD_TIMEOUT and handles only the newest one. Three
     * selections made within one second lead to a single update, for the last of them.
     */
    class ThumbnailThread extends Thread {
        /**
         * Volatile so that a close call from another thread is seen by the run loop.
         */
        private volatile boolean blinker = true;

        /**
         * Start thread again
         */
        public void start() {
            // Resets the flag before starting, so a close call that came before start does not
            // stop the new run.
            blinker = true;
            super.start();
        }

        /**
         * To close Thread
         */
        public void close() {
            blinker = false;
        }

        //------------------------------------------------------------------------------
        // Keep checking for SelectionChangeEvent, if not get interrup & new event
        //------------------------------------------------------------------------------
        public void run() {
            while (blinker) {
                try {
                    sleep(THREAD_TIMEOUT);

                    // Checked again after the sleep so that a close during the sleep skips any
                    // further processing.
                    if (blinker) { // check for run thread
                        // This is a reference comparison. A new event object is handled even when
                        // it names the same job, and the same object is never handled twice.
                        if (newEvent != lastEvent) {
                            lastEvent = newEvent;

                            IDataGroup jobInfo = null;
                            boolean enablePreview = false;
                            // When the event or its queue or job id is null, jobInfo stays null
                            // and preview stays false, so initPageControls shows the default
                            // image.
                            if (lastEvent != null) {
                                String queueId = lastEvent.getQueueId();
                                String jobId = lastEvent.getJobId();

                                if (queueId != null && jobId != null) {
                                    // A job id that is not numeric makes parseInt throw. The catch
                                    // below prints it, and because lastEvent is already updated,
                                    // that event is not retried.
                                    jobInfo = queueDocBean.getJobInfo(queueId, Integer.parseInt(jobId));

                                    // Preview is enabled unless "JobSecured" is read successfully
                                    // and is true. A secured job therefore gets disabled controls,
                                    // and a job without that value gets a preview.
                                    Success s = new Success();
                                    boolean jobSecured = jobInfo.getBooleanParamValue("JobSecured", s);
                                    if (!s.get() || !jobSecured) {
                                        enablePreview = true;
                                    }
                                }
                            }
                            // The page controls and the shared filter document change only on
                            // the Swing event thread, which this thread waits for.
                            final boolean preview = enablePreview;
                            final IDataGroup info = jobInfo;
                            // The call blocks, so initPageControls finishes before the next poll
                            // starts and updates never overlap.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    initPageControls(preview, info);
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    // Any failure, including an interrupt during the sleep, is printed and the
                    // loop keeps running while the flag is set.
                    ex.printStackTrace();
                }
            }
        }
    }

    //====================================================================
    // SavePreferences
    //====================================================================
    /**
     * Save the Previous Settings of applications layout
     * @param preferences
     */
    public void SavePreferences (Preferences preferences) {
		// Frame bounds are saved only when the frame exists. The component state is always saved
		// under the "Thumbnail" key.
		if (jInternalFrame1 != null) {
			Rectangle frameRect = new Rectangle(jInternalFrame1.getLocation().x, 
						jInternalFrame1.getLocation().y,
						jInternalFrame1.getSize().width, 
						jInternalFrame1.getSize().height);
			preferences.SetBounds("Thumbnail", frameRect);
		}
		
		preferences.SetWindowState("Thumbnail",this.getComponentGuiState());
    }
    
    //====================================================================
    // LoadPreference
    //====================================================================
    /**
     * Load previous applications layout settings.
     * @param preferences
     */
    public void LoadPreference (Preferences preferences) {
        // Restores what SavePreferences wrote under the same "Thumbnail" key.
        if (jInternalFrame1 != null) {
            Rectangle frameRect = preferences.GetBounds("Thumbnail");
            jInternalFrame1.setLocation(frameRect.x, frameRect.y);
            jInternalFrame1.setSize((int) frameRect.getWidth(), (int) frameRect.getHeight());
        }
        setComponentGuiState(preferences.GetWindowState("Thumbnail"));
    }

    //====================================================================
    // setThumbnailInfoForJob
    //====================================================================
    /**
     * Set Job Thumbnail Info to Thumbnail UI.
     * @param jobInfo
     */
    abstract void setThumbnailInfoForJob(IDataGroup jobInfo);
    
    // ====================================================================
    // ThumbnailAdded
    // ====================================================================
    /**
     * Add Thumbnail to the preview panel
     * @param e PageThumbnailEvent
     */
    public void ThumbnailAdded(PageThumbnailEvent e) {
        // For each page entry whose job name matches the current job, the cache is queried for the
        // current page instead of using the entry itself. A notification for any page of the
        // current job therefore redraws the page being shown.
        Vector thumbnailVector = e.getPagesVector();

        for (Enumeration enumer = thumbnailVector.elements(); enumer.hasMoreElements();) {
            PageThumbnailInfo pageThumbnailInfo = (PageThumbnailInfo) enumer.nextElement();
            String currentJobName = pageThumbnailInfo.getJobName();
            // decline all thumbnail notify event if not match current event
            if (currentJobName.equals(m_currentJobName)) { 
                // The key uses four parallel one-element arrays, and only the first result is
                // used.
                ArrayList list = thumbnailCache.getPagesThumbnail(new String[] {m_currentJTName},
                    new String[] {m_currentJobName},
                    new int[] {m_currentJobType},
                    new int[] {m_currentPage});
                
                // When nothing is cached yet, the image already shown stays in place.
                if ((list != null) && (!list.isEmpty())) {
                    PageThumbnailInfo thumbnailInfo = (PageThumbnailInfo) list.get(0);

                    setThumbnailImage(thumbnailInfo);
                }
                
                try {                    
                    // The page field is rewritten with the current page, for example "3". Any
                    // exception from the document is ignored.
                    filter.remove(0, filter.getLength());
                    filter.insertString(0, Integer.toString(m_currentPage), null);
                } catch (Exception ex) {
                    // nothing todo here for now
                }
            }
        }
    }

    // ====================================================================
    // newEventChanged
    // ====================================================================
    /**
     * Update event if new SelectionChangedEvent ocuurs
     * @param newEvent SelectionChangedEvent
     */
    void newEventChanged(SelectionChangedEvent newEvent) {
        // Sets the same volatile field as the selection listener, so the polling thread handles
        // the event on its next pass.
        this.newEvent = newEvent;
    }

    // set enable/disable state of pageNumEdit component
    private void pageNumEditSetEnabled(boolean b) {
        // These helpers apply each enable state to the first bean and, when it exists, to the
        // second.
        thumbnailBean1.pageNumEdit.setEnabled(b);
        if (thumbnailBean2 != null) {
            thumbnailBean2.pageNumEdit.setEnabled(b);
        }
    }

    // set enable/disable state of firstPageButton button
    private void firstPageButtonSetEnabled(boolean b) {
        thumbnailBean1.firstPageButton.setEnabled(b);
        if (thumbnailBean2 != null) {
            thumbnailBean2.firstPageButton.setEnabled(b);
        }
    }

    // set enable/disable state of previousPageButton button
    private void previousPageButtonSetEnabled(boolean b) {
        thumbnailBean1.previousPageButton.setEnabled(b);
        if (thumbnailBean2 != null) {
            thumbnailBean2.previousPageButton.setEnabled(b);
        }
    }

    // set enable/disable state of nextPageButton button
    private void nextPageButtonSetEnabled(boolean b) {
        thumbnailBean1.nextPageButton.setEnabled(b);
        if (thumbnailBean2 != null) {
            thumbnailBean2.nextPageButton.setEnabled(b);
        }
    }

    // set enable/disable state of lastPageButton button
    private void lastPageButtonSetEnabled(boolean b) {
        thumbnailBean1.lastPageButton.setEnabled(b);
        if (thumbnailBean2 != null) {
            thumbnailBean2.lastPageButton.setEnabled(b);
        }
    }

    // ====================================================================
    // updatePageControls
    // ====================================================================
    /**
     * Update the thumbnail page controls to get new thumbnail images 
     * corresponding to the new page number
     * @param currentPage The new page number in the display Thumbnail page
     */
    public void updatePageControls(int currentPage) {
        // Sets the page, recomputes the button states, shows the cached image for that page and
        // writes the page number into the shared field.
        m_currentPage = currentPage;

        // First and previous are enabled above page 1. Next and last are enabled below the total
        // when there is more than one page. On page 5 of 5 only first and previous are enabled,
        // and page 0 with a total of -1 disables all four.
        firstPageButtonSetEnabled(currentPage > 1);
        previousPageButtonSetEnabled(currentPage > 1);
        nextPageButtonSetEnabled(currentPage < m_totalNumPages && m_totalNumPages > 1);
        lastPageButtonSetEnabled(currentPage < m_totalNumPages && m_totalNumPages > 1);

        // When the cache has no image for this page, the image currently shown is left unchanged.
        ArrayList list = thumbnailCache.getPagesThumbnail(new String[] {m_currentJTName},
                                            new String[] {m_currentJobName},
                                            new int[] {m_currentJobType},
                                            new int[] {m_currentPage});
        
        if ( (list != null) && (!list.isEmpty()) ) {
           PageThumbnailInfo thumbnailInfo = (PageThumbnailInfo) list.get(0);

            setThumbnailImage(thumbnailInfo);
        }
        try {
            // The text is rewritten even for page 0, and any exception from the document is
            // ignored.
            filter.remove(0, filter.getLength());
            filter.insertString(0, Integer.toString(m_currentPage), null);
        } catch (Exception ex) {
            // nothing to todo for now.
        }
    }

    // ====================================================================
    // initPageControls
    // ====================================================================
    /**
     * Initialize page controls to the new job.
     * @param enablePreview Boolean, TRUE for enable preview, FALSE otherwise
     * @param jobInfo Current job information
     */
    public void initPageControls(boolean enablePreview, IDataGroup jobInfo) {
        if (jobInfo != null) {
            Success s = new Success();
            // When "Pages" can't be read, the total becomes 0, and the no-preview branch below
            // then handles the job.
            int totalNumPages = jobInfo.getIntParamValue("Pages", s);
            if (s.get()) {
                m_totalNumPages = totalNumPages;
            } else {
                m_totalNumPages = 0;
            }
            // The page field range follows the job, for example 1 to 12 for a 12-page job.
            filter.setRange(1L, m_totalNumPages);
            // These identity fields change only when job info is present. With null info they keep
            // the previous job's values, which remain the cache lookup key.
            m_currentJobID = jobInfo.getAttribute("JobID");
            m_currentJobName = jobInfo.GetParamByRelPath("JobName").getStringValue();
            m_currentJobType = jobInfo.GetParamByRelPath("JobType").getIntValue();
            m_currentJobDataType = jobInfo.GetParamByRelPath("JobDataType").getIntValue();
            m_currentJTName = jobInfo.GetParamByRelPath("JTName").getStringValue();
            m_currentMirror = jobInfo.GetParamByRelPath("Mirror").getBooleanValue();
        } else {
        	// -1 is use to represents preview not available
            m_totalNumPages = -1;
        }

        // The subclass hook runs before the controls change and receives null when there is no
        // job.
        setThumbnailInfoForJob(jobInfo);

        // When preview is disabled, the field is cleared, every control is disabled and the
        // default image is drawn.
        if (!enablePreview) {
            try {
                filter.remove(0, filter.getLength());
            } catch (Exception ex) {
                // nothing todo here for now
            }            
            pageNumEditSetEnabled(false);
            previousPageButtonSetEnabled(false);
            firstPageButtonSetEnabled(false);
            nextPageButtonSetEnabled(false);
            lastPageButtonSetEnabled(false);

            // display the default "no thumbnail" image
            Image image = ii.getImage();
            // Only the first bean gets the default image in this branch.
            thumbnailBean1.imagePanel.setImage(image, 1); 
            thumbnailBean1.imagePanel.repaint();
        } else {
            //
            //  If TotalNumberPages is less than 1 indicating
            //  that preview not available, therefore disable the controls
            //
            if (m_totalNumPages < 1) {
                pageNumEditSetEnabled(false);
                previousPageButtonSetEnabled(false);
                firstPageButtonSetEnabled(false);
                nextPageButtonSetEnabled(false);
                lastPageButtonSetEnabled(false);
            	//
            	// reset page to 0
            	//
                updatePageControls(0);
            } else {
                // With 5 pages every control is enabled here, then updatePageControls(1) disables
                // first and previous. With 1 page everything ends up disabled.
                boolean enable = m_totalNumPages > 1;
                pageNumEditSetEnabled(enable);
                previousPageButtonSetEnabled(enable);
                firstPageButtonSetEnabled(enable);
                nextPageButtonSetEnabled(enable);
                lastPageButtonSetEnabled(enable);
                updatePageControls(1);
            }
 
        }
    }

    // ====================================================================
    // setThumbnailImage
    // ====================================================================
    /**
     * Set the new image to display for thumbnail.
     * @param thumbnailInfo PageThumbnailInfo
     */
    void setThumbnailImage(PageThumbnailInfo thumbnailInfo) {
        
        // default image
        Image image = ii.getImage();
        // The default image is used when there is no info or the info has no image. The rotation
        // and mirroring below still apply to the default image whenever the info is present.
        if (thumbnailInfo != null) {
            ImageIcon imageIcon = thumbnailInfo.getImage();
            if (imageIcon != null) {
                image = imageIcon.getImage();
            }
            Integer rotationDegree = thumbnailInfo.getRotationDegree();
            // Only a positive rotation is applied. A null or zero rotation leaves the image as it
            // is.
            if (rotationDegree != null && rotationDegree.intValue() > 0) {
                image = ThumbnailUtils.getRotatedImage(image, rotationDegree.intValue());
            }
            
            if (m_currentMirror) {
            	image = ThumbnailUtils.getMirroredImage(image);
			}
        }
        
        // The same image goes to both beans so the docked and framed views match.
        thumbnailBean1.imagePanel.setImage(image, 1);
        thumbnailBean1.imagePanel.repaint();

        if (thumbnailBean2 != null) {
            thumbnailBean2.imagePanel.setImage(image, 1);
            thumbnailBean2.imagePanel.repaint();
        }
    }

    // ====================================================================
    // Update Page Virtual Methods
    // ====================================================================
    
    void pagesSTextField_actionPerformed(ActionEvent e) {
        // Reads the typed page, raises it to at least 1 and treats an empty field as page 1, with
        // no upper clamp. For example "0" shows page 1, and a text that won't parse is ignored
        // with no update.
        try {
            String pageNumStr = filter.getText(0, filter.getLength());
            int currentPage = 1;
            if (pageNumStr != null && pageNumStr.length() > 0) {
                currentPage = Math.max(1, Integer.parseInt(pageNumStr));
            }
            updatePageControls(currentPage);
        } catch (Exception ex) {
            // nothing todo here for now
        }
    }

    /**
     * Always goes to page 1, whatever the field holds.
     */
    void firstPageButton_actionPerformed(ActionEvent e) {
        updatePageControls(1);
    }

    /**
     * Steps down from the page in the field without going below 1: "3" gives 2, "1" gives 1, and
     * an empty field gives 1.
     */
    void previousPageButton_actionPerformed(ActionEvent e) {
        try {
            String pageNumStr = filter.getText(0, filter.getLength());
            int currentPage = 1;
            if (pageNumStr != null && pageNumStr.length() > 0) {
                currentPage = Math.max(1, Integer.parseInt(pageNumStr) - 1);
            }
            updatePageControls(currentPage);
        } catch (Exception ex) {
            // nothing todo here for now
        }
    }

    /**
     * Steps up from the page in the field without going above the total: "4" of 5 gives 5, "5" of
     * 5 stays 5, and an empty field gives 1.
     */
    void nextPageButton_actionPerformed(ActionEvent e) {
        try {
            String pageNumStr = filter.getText(0, filter.getLength());
            int currentPage = 1;
            if (pageNumStr != null && pageNumStr.length() > 0) {
                currentPage = Math.min(m_totalNumPages, Integer.parseInt(pageNumStr) + 1);
            }
            updatePageControls(currentPage);
        } catch (Exception ex) {
            // nothing todo here for now
        }
    }

    /**
     * Goes to the total page count as it stands.
     */
    void lastPageButton_actionPerformed(ActionEvent e) {
        updatePageControls(m_totalNumPages);
    }

	// ====================================================================
	// setTestabilityIDs
	// ====================================================================
	/**
	 * Assigns the testability common id's to the fields
	 */
    private void setTestabilityIDs()	
    {
        // Passes nine IDs to the superclass as positional arguments, so their order has to match
        // its parameter list.
        super.setTestabilityIDs(
				SpireWorkspaceIDsDefs.thumbnailCaption.getID(),
				SpireWorkspaceIDsDefs.thumbnailLabelCaptionClose.getID(), 
				SpireWorkspaceIDsDefs.thumbnailPopupMenuCaption.getID(),
				SpireWorkspaceIDsDefs.thumbnailMenuItemUnDock.getID(),
				SpireWorkspaceIDsDefs.thumbnailMenuItemCaptionClose.getID(),
                SpireWorkspaceIDsDefs.thumbnailFrame.getID(), 
                SpireWorkspaceIDsDefs.thumbnailPpupMenuFrame.getID(),
				SpireWorkspaceIDsDefs.thumbnailMenuItemDock.getID(),
				SpireWorkspaceIDsDefs.thumbnailMenuItemFrameClose.getID());

    }
}
