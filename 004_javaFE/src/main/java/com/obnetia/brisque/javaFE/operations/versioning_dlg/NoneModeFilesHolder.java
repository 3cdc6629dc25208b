package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Job list editor for the "None" convention: one list of job paths, at most one marked as base,
 * and the page collection always holds a single page built from that base.
 */
public class NoneModeFilesHolder extends InputFilesHolderIF
{
    /*package*/
    BLabel lJobs = new BLabel("Jobs");
    /** list of input job files to be versioned */
    JList lstJobs = new JList(new DefaultListModel());
    /*package*/
    JScrollPane scrollJobs = null;
    /** in further it could be not single list but some combo box or core
      * selection instead of the list, so it should use some adaptation to replace similarities
      * between this class and ModeJobPageFilesHolder
      */
    DefaultListModel lstModel = null;
    /**
     * Once true, neither defineAsBase nor exclusiveDefineAsBase changes the base; only
     * removeAllItems clears it, or removeSelected when the base entry itself is removed.
     */
    boolean exclusiveBaseDefined = false;
    private VersSelectedElementListener theVersSelectListener = null;
    private ListSelectionModel listSelectionModel = null;
    /** external buttons (common for both modes - job and job + pages)
      * these buttons should be initialized somehow, but NOT here - so this part
      * should be rethought
      */
    private static final Color TABLE_BG_COLOR = new Color(238, 238, 238);
    /**
     * Every row gets an icon (base or empty) so base and regular rows keep the same text indent.
     */
    private static final ImageIcon BASE_JOB_ICON = BAAUtils.loadImageIcon("images/messages/info_small.gif");
    private static final ImageIcon EMPTY_ICON = BAAUtils.loadImageIcon("images/emptyIcon16.gif");
    JPanel pButtons = new JPanel();
    JButton bAdd = new JButton();
    JButton bRemove = new JButton();
    BButton bDefBase = new BButton();
    private final String iconPath = "images/actions/";
    private final ImageIcon addIcon = BAAUtils.loadImageIcon("images/actions/add.gif");
    private final ImageIcon addPressedIcon = BAAUtils.loadImageIcon("images/actions/add_pressed.gif");
    private final ImageIcon removeIcon = BAAUtils.loadImageIcon("images/actions/remove.gif");
    private final ImageIcon removePressedIcon = BAAUtils.loadImageIcon("images/actions/remove_pressed.gif");

    public NoneModeFilesHolder(BConnector _connect) throws Exception
    {
        // Widget setup failures are only logged, so the panel can exist half built; later calls
        // then rely on lstModel, which is only set inside initWidgets.
        super(_connect);
        try
        {
            initWidgets();
        }
        catch(Exception e)
        {
            System.err.println("Failed to init NoneModeFilesHolder widgets");
            e.printStackTrace();
        }
        // Stray empty statement; it has no effect.
        ;
    }

    public void initWidgets()
    {
        lstJobs.setCellRenderer(new JobsListCellRenderer(this));
        lstJobs.setFont(BUI.getPlainFont());
        scrollJobs = new JScrollPane(lstJobs);
        scrollJobs.getViewport().setBackground(Color.white);
        lstModel = (DefaultListModel )lstJobs.getModel();

        // The listener is attached to this exact model, so replacing the selection model later
        // would silently detach it.
        lstJobs.setSelectionModel(new DefaultListSelectionModel());
        listSelectionModel = lstJobs.getSelectionModel();
        listSelectionModel.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // Intermediate drag events are skipped so the listener is told once per finished
                // selection change.
                if(listSelectionModel.getValueIsAdjusting())
                {
                    return ;
                }
                int minIndex = listSelectionModel.getMinSelectionIndex();
                int maxIndex = listSelectionModel.getMaxSelectionIndex();
                FilePathRepresentation fpr;

                // Only the first selected row is reported; with several rows selected, the rest
                // are not passed on.
                for(int i = minIndex ; i <= maxIndex ; ++i)
                {
                    if(listSelectionModel.isSelectedIndex(i))
                    {
                        fpr = (FilePathRepresentation )lstModel.getElementAt(i);
                        notifyVersSelectionLstener(fpr.getFullPath());
                        return ;
                    }
                }
                // No selected row in range, including min and max both being -1 on an empty
                // selection, reports a cleared selection.
                notifyVersSelectionLstener();
            }
        });

        // Sets the inherited convention name.
        currConvName = "None";

        initButtons();

        setLayout(new BorderLayout());
        add(lJobs, BorderLayout.NORTH);
        add(scrollJobs, BorderLayout.CENTER);
        add(pButtons, BorderLayout.SOUTH);

        setBackground(GUIConstraints.PanelBackground);
        setBorder(new EmptyBorder(0, 0, 0, 0));
    }

    public void initButtons()
    {
        // Computed but not applied to any button.
        Dimension buttonsDim = new Dimension(addIcon.getIconWidth(), addIcon.getIconHeight());

        pButtons.setLayout(new BoxLayout(pButtons, BoxLayout.X_AXIS));

        bAdd.setIcon(addIcon);
        bAdd.setPressedIcon(addPressedIcon);
        bAdd.setRequestFocusEnabled(false);
        bAdd.setContentAreaFilled(false);
        bAdd.setFocusPainted(false);
        bAdd.setBorderPainted(false);
        // With no border and zero margin the icon buttons take up only the size of their images.
        bAdd.setBorder(null);
        bAdd.setMargin(new Insets(0, 0, 0, 0));

        bRemove.setIcon(removeIcon);
        bRemove.setPressedIcon(removePressedIcon);
        bRemove.setRequestFocusEnabled(false);
        bRemove.setContentAreaFilled(false);
        bRemove.setFocusPainted(false);
        bRemove.setBorderPainted(false);
        bRemove.setBorder(null);
        bRemove.setMargin(new Insets(0, 0, 0, 0));

        bDefBase.setText("Define As Base");
        bDefBase.setRequestFocusEnabled(false);
        bDefBase.setContentAreaFilled(false);
        bDefBase.setFocusPainted(false);
        bDefBase.setBorderPainted(true);
        bDefBase.setBorder(null);
        bDefBase.setMargin(new Insets(0, 0, 0, 0));

        pButtons.add(bAdd);
        pButtons.add(Box.createRigidArea(new Dimension(4, 0)));
        pButtons.add(bRemove);
        pButtons.add(Box.createRigidArea(new Dimension(4, 0)));
        pButtons.add(bDefBase);
        pButtons.add(javax.swing.Box.createHorizontalGlue());

        pButtons.setBackground(GUIConstraints.PanelBackground);
        pButtons.setBorder(new EmptyBorder(6, 0, 0, 0));
    }

    /**
     * Every call adds the listener again, so calling twice makes each press deliver two events;
     * callers tell the buttons apart by action command.
     */
    public void setActionsListener(ActionListener listener)
    {
        bAdd.addActionListener(listener);
        bAdd.setActionCommand("ACTION_ADD_BUTTON_PRESSED");
        bRemove.addActionListener(listener);
        bRemove.setActionCommand("ACTION_REMOVE_BUTTON_PRESSED");
        bDefBase.addActionListener(listener);
        bDefBase.setActionCommand("ACTION_DEFINE_AS_BASE_BUTTON_PRESSED");
    }

    /** API for external calls */
    public int conventionChanged(String newConvention)
    {
        // Any non-null convention is accepted with no change; only null gives -1.
        if(newConvention == null)
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Duplicates are matched on full path and ignored, and the return value is always 0.
     */
    public int addItem(String item)
    {
        if(isItemExist(item))
        {
            // it's not an error - just leaves the function
            return 0;
        }

        JobPathRepresentation jpr = new JobPathRepresentation(item);

        lstModel.addElement(jpr);
        // and here we need to add to the collection of all pages
        if(m_allPages.size() > 0)
        {
            // Only page 0 is updated, since this mode keeps a single page.
            OneOutputJobDetail outJob = (OneOutputJobDetail )m_allPages.getPageAt(0);
            // New entries are plain versions (type 0) on page 1, displayed under their list text.
            outJob.addNewVersion(new OneVersionAttr(jpr.getFullPath(), 1, jpr.toString(), 0));
        }

        // and here we need to find if there are already alternative layer separations
        // and if so - defines the existing base and add the omitted separation from already existed
        if(getAlreadyVersionSepsFromBase(jpr.getFullPath()).size() > 0)
        {
            // If the added job already has separations, it becomes the exclusive base and those
            // separations are inserted right after it.
            exclusiveDefineAsBase(jpr.getFullPath());
        }

        return 0;
    }

    private boolean isItemExist(String item /*full path of the job*/)
    {
        Vector allExistedItems = getAllItems();

        // An empty list can never hold a duplicate.
        if(allExistedItems.size() == 0)
        {
            // add a new one anyway
            return false;
        }

        // The input goes through JobPathRepresentation first, so it is compared in the same
        // full-path form that getAllItems returns.
        JobPathRepresentation jpr = new JobPathRepresentation(item);
        String path = jpr.getFullPath();

        for(int ii = 0; ii < allExistedItems.size(); ++ii)
        {
            if(path.equals((String )allExistedItems.get(ii)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a fresh Vector of full paths in list order; changing it does not change the list.
     */
    public Vector getAllItems()
    {
        Vector allItems = new Vector();

        for(int ii = 0; ii < lstModel.size(); ++ii)
        {
            allItems.add(((JobPathRepresentation )lstModel.getElementAt(ii)).getFullPath());
        }
        return allItems;
    }

    public void deselectAll()
    {
        lstJobs.clearSelection();
        notifyVersSelectionLstener();
    }

    public void removeAllItems()
    {
        lstModel.removeAllElements();
        exclusiveBaseDefined = false;
        notifyVersSelectionLstener();
        if(m_allPages != null)
        {
            m_allPages.clear();
        }
    }

    public int removeSelected()
    {
        int[] selected = lstJobs.getSelectedIndices();
        boolean removeAllBaseSeps = false;

        // Walks from last to first so the indices not yet handled stay valid while rows are
        // removed.
        for(int ii = selected.length - 1; ii >= 0; --ii)
        {
            // need to find which page in the collection corresponds to the removal from the dialog
            JobPathRepresentation jpr = (JobPathRepresentation )lstModel.getElementAt(selected[ii]);
            if(jpr.isDefinedAsBase())
            {
                // Removing the base drops the whole page collection, because every version hangs
                // off that base.
                m_allPages.clear();
                removeAllBaseSeps = true;
            }
            else
            {
                // Blue and gray rows are separations of the base, so they go through
                // deleteSpecialBaseSeparation, which matches on path and display name.
                if(jpr.isBlueForeground() || jpr.isGrayForeground())
                {
                    m_allPages.deleteSpecialBaseSeparation(jpr.getFullPath(), jpr.toString());
                }
                else
                {
                    m_allPages.deleteRegularFile(jpr.getFullPath());
                }
            }
            lstModel.removeElementAt(selected[ii]);
        }

        if(removeAllBaseSeps)
        {
            // need to remove all additional (added in this mode) versions from the base layer removed,
            // and then compress the dialog list
            for(int jj = 0; jj < lstModel.size(); ++jj)
            {
                JobPathRepresentation jpr = (JobPathRepresentation )lstModel.getElementAt(jj);
                // Once the base is gone, every non-black row (a separation of it) is removed as
                // well.
                if(jpr.isBlackForeground() == false)
                {
                    lstModel.removeElementAt(jj);
                    // step back so that the entry shifted into this index is checked too
                    jj--;
                }
            }
        }
        // Same as exclusiveBaseDefined && !removeAllBaseSeps: the exclusive lock is released only
        // when the base was removed.
        exclusiveBaseDefined = removeAllBaseSeps && exclusiveBaseDefined?false:exclusiveBaseDefined;
        notifyVersSelectionLstener();
        return 0;
    }

    public int removeUnrecognizedSelected()
    {
        return 0;
    }

    public int renameSelected()
    {
        return 0;
    }

    public void defineAsBase()
    {
        // An exclusive base cannot be replaced from the button.
        if(exclusiveBaseDefined)
        {
            return ;
        }

        int[] selected = lstJobs.getSelectedIndices();

        // we can work with exactly one base
        if(selected.length != 1)
        {
            return ;
        }
        int baseEntryIndex = -1;
        String oldBasePath = new String();


        for(int ii = 0; ii < lstModel.size(); ++ii)
        {
            JobPathRepresentation jpr = (JobPathRepresentation )lstModel.getElementAt(ii);
            if(jpr.isDefinedAsBase())
            {
                baseEntryIndex = ii;
                oldBasePath = jpr.getFullPath();
                break;
            }
        }

        // Also covers an old base at -1, since selected[0] is never -1 here.
        if(baseEntryIndex == selected[0])
        {
            // nothing to change
            return ;
        }

        // otherwise we need to change old base (to a regular job)

        if(baseEntryIndex > -1 && oldBasePath.length() > 0)
        {
            // Putting the old base back as a fresh representation clears its base flag and colour.
            replaceItemAt(oldBasePath, baseEntryIndex);
        }
        defineAsBase(selected[0]);
    }

    private void exclusiveDefineAsBase(String basePath)
    {
        if(exclusiveBaseDefined)
        {
            return ;
        }

        int newBaseIndex = -1;
        int oldBaseIndex = -1;
        String oldBasePath = new String();

        // Stops as soon as both the old and the new base indices are found.
        for(int ii = 0; ii < lstModel.size() && (oldBaseIndex < 0 || newBaseIndex < 0); ++ii)
        {
            JobPathRepresentation jpr = (JobPathRepresentation )lstModel.getElementAt(ii);

            if(jpr.isDefinedAsBase())
            {
                oldBaseIndex = ii;
                oldBasePath = jpr.getFullPath();
            }
            if(basePath.equals(jpr.getFullPath()))
            {
                newBaseIndex = ii;
            }
        }

        // the requested base is not in the list
        if(newBaseIndex < 0)
        {
            // nothing to change
            return ;
        }

        // the requested base is already the base
        if(newBaseIndex == oldBaseIndex)
        {
            // nothing to change
            return ;
        }

        if(oldBaseIndex > -1 && oldBasePath.length() > 0)
        {
            replaceItemAt(oldBasePath, oldBaseIndex);
        }
        // Must run before exclusiveBaseDefined is set, because defineAsBase(int) returns early
        // once the flag is true.
        defineAsBase(newBaseIndex);
        exclusiveBaseDefined = true;

        // and here we need to insert to the dialog the versions that could already exist in the given base
        Vector alreadyVers = getAlreadyVersionSepsFromBase(basePath);

        for(int jj = 0; jj < alreadyVers.size(); ++jj)
        {
            // Each row has the base's path with the separation's version name as display text,
            // shown blue; rows go in order directly below the base.
            JobPathRepresentation bJpr = new JobPathRepresentation(basePath);
            bJpr.setDisplayName(MyVersNamingIF.getVersionNameFromSepName((String )alreadyVers.get(jj)));
            bJpr.setBlueForeground();
            lstModel.add(newBaseIndex + 1 + jj, bJpr);
        }
        // Builds again after the blue rows are in place; blue rows are not black, so they are left
        // out of the versions.
        buildJobsCollectionFromDialog();
    }

    private boolean buildJobsCollectionFromDialog()
    {
        // Rebuilds from nothing: with no base row, or if construction fails, the collection stays
        // empty and the method returns false.
        m_allPages.clear();
        int ii = 0;
        JobPathRepresentation currJob = null;
        OneVersionAttr newVers = null;

        for(ii = 0; ii < lstModel.size(); ++ii)
        {
            currJob = (JobPathRepresentation )lstModel.getElementAt(ii);
            if(currJob.isDefinedAsBase())
            {
                break;
            }
            currJob = null;
        }

        if(currJob == null)
        {
            return false;
        }
        MyVersNamingIF _versNam = null;
        OneOutputJobDetail outJob = null;

        try
        {
            _versNam = new MyVersNamingIF(afUt.getConnector());
            outJob = new OneOutputJobDetail(currJob.getFullPath(), 1, _versNam, afUt);
            // Starts from row 0 again so that black rows above the base are collected too, not
            // only those after it.
            ii = 0;
        }
        catch(Exception e)
        {
            System.out.println("Exception during buildJobsCollectionFromDialog:"+e);
            return false;
        }

        for(; ii < lstModel.size(); ++ii)
        {
            currJob = (JobPathRepresentation )lstModel.getElementAt(ii);

            // Only black, non-base rows become versions; blue and gray rows are left out.
            if((currJob.isDefinedAsBase() == false)
                && currJob.getForeground().equals(FilePathRepresentation.BLACK_FG_COLOR))
            {
                newVers = new OneVersionAttr(currJob.getFullPath(), 1, currJob.toString(), 0);
                outJob.addNewVersion(newVers);
            }
        }

        m_allPages.newPage(outJob);

        return true;
    }

    /**
     * Out-of-range indices and empty paths are ignored; the new row has no base flag and default
     * colour.
     */
    public void replaceItemAt(String newPath, int index)
    {
        // just check whether the order is correct, but API suggests that the index would be always correct....
        if(index < 0 || index >= lstModel.size())
        {
            return ;
        }

        if(newPath.length() == 0)
        {
            // nothing to do
            return ;
        }

        JobPathRepresentation jpr = new JobPathRepresentation(newPath);
        lstModel.setElementAt(jpr, index);
    }

    /**
      * mark the index as a base but doesn't  change anything to exist bases if they are
      * STAND-ALONE API
      */
    protected void defineAsBase(int index)
    {
        // While the exclusive flag is set, this call does nothing, including the internal call
        // from exclusiveDefineAsBase after the flag is raised.
        if(exclusiveBaseDefined)
        {
            return ;
        }

        if(index < 0 || index >= lstModel.size())
        {
            return ;
        }

        JobPathRepresentation oldJpr = (JobPathRepresentation )lstModel.getElementAt(index);
        // A fresh object carries over only the path, so the display name and colour of the old row
        // are dropped.
        JobPathRepresentation newJpr = new JobPathRepresentation(oldJpr.getFullPath());

        newJpr.defineAsBase(true);
        lstModel.setElementAt(newJpr, index);
        buildJobsCollectionFromDialog();
    }

    public void registerSelectedElementListener(VersSelectedElementListener aListener)
    {
        if(aListener == null)
        {
            return ;
        }
        // Null is ignored, so the current listener cannot be cleared this way.
        theVersSelectListener = aListener;
    }

    protected void notifyVersSelectionLstener(String selectedPath)
    {
        if(theVersSelectListener == null)
        {
            return ;
        }
        theVersSelectListener.elementPathSelected(selectedPath);
    }

    protected void notifyVersSelectionLstener()
    {
        if(theVersSelectListener == null)
        {
            return ;
        }
        theVersSelectListener.selectionCleared();
    }

    public int modifyPage(OutputVersDetail modifiedJob)
    {
        OneVersionAttr currVer = null;
        JobPathRepresentation jpr = null;

        // Clears the list and pages and reports a cleared selection before filling from
        // modifiedJob.
        removeAllItems();

        // first of all, we define a base separation
        jpr = new JobPathRepresentation(modifiedJob.m_fullBasePagePath);
        jpr.defineAsBase(true);
        lstModel.addElement(jpr);

        int ii = 0;

        // add the versions that went from the file (already existing), as blue foregraund
        for(ii = 0; ii < modifiedJob.m_versions.size(); ++ii)
        {
            currVer = (OneVersionAttr )modifiedJob.m_versions.get(ii);
            // first - already existed version (blue color), then selected (gray color)
            // and at the end - ONLY new added (black color)
            if(currVer.getVersionType() == 2)
            {
                jpr = new JobPathRepresentation(modifiedJob.m_fullBasePagePath);
                jpr.setDisplayName(currVer.getVersionName());
                jpr.setBlueForeground();
                lstModel.addElement(jpr);
                // also we define that the separation should be defined as exclusive base, because with such
                // base nothing could be done - we need simply to skip the base path (because it's
                // concatenation separation path + pageNumber)
                exclusiveBaseDefined = true;
            }
        }

        // here we add the data that could be already selected in the file for the current
        // base (regular or  not). This data should be shown as gray entries
        for(ii = 0; ii < modifiedJob.m_versions.size(); ++ii)
        {
            currVer = (OneVersionAttr )modifiedJob.m_versions.get(ii);
            // first - already existed version (blue color), then selected (gray color)
            // and at the end - ONLY new added (black color)
            if(currVer.getVersionType() == 1)
            {
                jpr = new JobPathRepresentation(modifiedJob.m_fullBasePagePath);
                jpr.setDisplayName(currVer.getVersionName());
                jpr.setGrayForeground();
                lstModel.addElement(jpr);
            }
        }

        // now adds all the already added versions with minimal flags (WITHOUT non-recognized
        // as there is no case when on would tell if it's really separation for the base)
        // and of course that this versions are NOT base separations.
        for(ii = 0; ii < modifiedJob.m_versions.size(); ++ii)
        {
            currVer = (OneVersionAttr )modifiedJob.m_versions.get(ii);
            // finally, as it's possible to select not only layers names - here also some external
            // files ( any ) - so no BASE and no NON_RECOGNIZED types and with black color
            // and also no foregrand font style for this entries
            // first - already existed version (blue color), then selected (gray color)
            // and at the end - ONLY new added (black color)
            if(currVer.getVersionType() == 0)
            {
                // Type 0 rows use their own version path, not the base path.
                jpr = new JobPathRepresentation(currVer.getVersionPath());
                lstModel.addElement(jpr);
            }
        }

        // after it's all done, we need to add the page to the collection of pages

        m_allPages.newPage(modifiedJob);

        return 0;
    }

    //overriden API for the GUI - make possible to have dialog with _N_ pages and to show in the version outer only pair of heder of the current page
    public int getSelectedPageIndex()
    {
        // Any non-null collection reports page 0.
        if(m_allPages == null)
        {
            return -1;
        }
        // in NO_MODE and MODE_JOB the page is always 0
        return 0;
    }

    //overriden API for the GUI - make possible to have dialog with _N_ pages and to show in the version outer only pair of heder of the current page
    public int replaceSelectedEntry(String newPath)
    {
        // replacing an entry is not supported in this mode
        return 0;
    }

    private static class JobsListCellRenderer extends DefaultListCellRenderer
    {

        private final NoneModeFilesHolder owner;

        private JobsListCellRenderer(NoneModeFilesHolder owner)
        {
            this.owner = owner;
        }

        public Component getListCellRendererComponent(JList list, Object value, int modelIndex, boolean isSelected, boolean cellHasFocus)
        {
            super.getListCellRendererComponent(list, value, modelIndex, isSelected, cellHasFocus);
            setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
            String s = value != null ? value.toString() : " ";
            // The value is assumed to be a JobPathRepresentation; other types fail the cast here,
            // and a null value fails before the " " fallback can be used.
            setIcon(((JobPathRepresentation )value).isDefinedAsBase() ? NoneModeFilesHolder.BASE_JOB_ICON : NoneModeFilesHolder.EMPTY_ICON);
            setText(s);
            setForeground(((JobPathRepresentation )value).getForeground());
            return this;
        }
    }

    public static void main(String[] args)
    {
        try
        {
             // Manual test harness; BConnector gets a placeholder host name.
             NoneModeFilesHolder noneModePanel = new NoneModeFilesHolder(new BConnector("test-host.example"));

             javax.swing.JFrame testFrame = new javax.swing.JFrame("Test Frame for NoneModeFilesHolder");
             testFrame.addWindowListener(new java.awt.event.WindowAdapter()
             {
               public void windowClosing(java.awt.event.WindowEvent e)
               {
                   System.exit(0);
               }
            });
            testFrame.getContentPane().add(noneModePanel);
            testFrame.setVisible(true);
            testFrame.pack();

            noneModePanel.addItem("xxxx/one.job");
            noneModePanel.addItem("xxxx/two.job");
            noneModePanel.addItem("xxxx/three.job");
            noneModePanel.addItem("xxxx/fore.job");
            noneModePanel.addItem("xxxx/five.job");

            noneModePanel.replaceItemAt("xxxx/four.job", 3);
            // Marks "four.job" (index 3) as base after its entry is replaced.
            noneModePanel.defineAsBase(3);

            Vector allItems = noneModePanel.getAllItems();
            System.out.println("Entries:");
            for(int ii = 0; ii < allItems.size(); ++ii)
            {
                // getAllItems() already holds the full paths
                System.out.println("item "+ii+":  "+allItems.get(ii));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        ;
    }
}
