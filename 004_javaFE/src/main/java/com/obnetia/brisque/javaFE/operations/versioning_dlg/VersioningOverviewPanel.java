/*
 * Shows which versions exist for which pages as a grid: a one-column table of version names is
 * fixed on the left, and a scrollable table has one icon column per page, with a check icon for a
 * version the page has and a cross icon for one it lacks. The constructor builds both tables
 * through initPanel, and initFromDetailsAdapter later replaces both table models with data from an
 * adapter. One listener class keeps the selected row of the two tables the same.
 * createVersionsOverviewAdapter and main build sample data through a connector so the panel can be
 * run on its own.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class VersioningOverviewPanel extends JPanel implements GUIConstraints {
    
    
    /**
     * tVersions is the fixed row header holding the version names, and tPages holds the grid; row
     * i of one table matches row i of the other, and the listener relies on this.
     */
    JTable tVersions = null;
    JTable tPages = null;
    
    private static final String iconPath = "com/obnetia/brisque/javaFE/operations/PFCPSReport/images/";    
    /**
     * xIcon is drawn for a missing page version and for every cell of an uninitialized model; its
     * width also sets the minimum width of the page columns.
     */
    static final ImageIcon xIcon = BAAUtils.loadImageIcon(iconPath+"error11.gif");
    static final ImageIcon vIcon = BAAUtils.loadImageIcon(iconPath+"ok11.gif");

    ArrayList versionNames;
    /**
     * Indexed as [version row][page column]; the pages model takes its row count from
     * pagesInfo.length and its column count from pagesInfo[0].length.
     */
    boolean[][] pagesInfo;
    /**
     * Added to a zero-based column index to build the header, so a value of 1 labels column 0 as
     * P1.
     */
    int m_firstPageIndex = 1;    
    
    
    /**
     * Sets only the fields: 10 names and a 10 by 10 grid that is all true except four cells. The
     * table models read these fields only in initPanel, so the tables pick up these values only if
     * initPanel runs afterwards.
     */
    public void initFromConsts()
    {//fills data with constants
     //only for testing
        this.versionNames = new ArrayList();
        for(int ii=0; ii < 10; ii++)
            versionNames.add(new String("version"+ii));
        
        pagesInfo = new boolean[10][10];
        for(int ii=0; ii < pagesInfo.length; ii++)
            for(int jj=0; jj < pagesInfo[ii].length; jj++)
                pagesInfo[ii][jj]=true;
        
        pagesInfo[3][4] = false;
        pagesInfo[9][3] = false;
        pagesInfo[5][2] = false;
        pagesInfo[7][2] = false;
        m_firstPageIndex = 1;
    }
    
    /**
     * initializes the page version details to be shown in the matrix
     * @param versDetail the adapter containing the page versions details
     * @return true if data was initialized properly, otherwise false (due to details adapter status)
     */
    public boolean initFromDetailsAdapter(VersionDetails_OverwievAdapterIF versDetail)
    {
        // On a nonzero status, both tables get empty models and false is returned, while the
        // panel's fields keep whatever data they held before.
        if( versDetail.getStatus()!=0)
        {
          //reset the table
          tVersions.setModel( new VersionsTableModel(this)); 
          tPages .setModel( new PagesTableModel(this) );
          return false;
        }
        
        // The names are added to a new list, which the versions model then shares with this field.
        versionNames = new ArrayList();
        versionNames.addAll( versDetail.getVersionNames() );
        
        // The matrix is stored as returned, without a copy, and it is handed to the pages model
        // below.
        pagesInfo = versDetail.getVersionsMatrix();
        m_firstPageIndex = versDetail.getFirstPageIndex();
        
        VersionsTableModel mVersion = new VersionsTableModel(this, versionNames);
        tVersions.setModel( mVersion); 
        
        // The pages model reads pages[0] to count its columns, so the matrix needs at least one
        // row at this point.
        PagesTableModel mPages  = new PagesTableModel(this, pagesInfo, m_firstPageIndex);
        tPages.setModel(mPages);
        return true;
    }
    
    
    /**
     * Field initializers leave versionNames and pagesInfo null here, so initPanel builds both
     * tables with empty models.
     */
    public VersioningOverviewPanel()
    {
        
        initPanel();
        setPreferredSize( new Dimension( 487, 412));
    }
    
    
    protected  void initPanel()
    {   
        //data model for the Fixed table
        VersionsTableModel mVersion;

        // Uses the stored names if any exist; otherwise the model gets an empty list, so the table
        // shows no rows.
        if(this.versionNames != null)
          mVersion = new VersionsTableModel(this, versionNames);
        else
          mVersion = new VersionsTableModel(this);
        
        //data model for the pages table
        PagesTableModel  mPages ;
        // With no grid data, the one-argument constructor gives a model with zero rows and zero
        // columns.
        if(this.pagesInfo != null)
            mPages  = new PagesTableModel(this, pagesInfo, m_firstPageIndex);
        else
            mPages  = new PagesTableModel(this);
        
        this.tVersions = new JTable(mVersion);
        this.tPages     = new JTable( mPages );
        
        tVersions.getSelectionModel().addListSelectionListener( new MyListener(true) );
        tPages.getSelectionModel().addListSelectionListener( new MyListener(false) );
        
        tVersions.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tPages.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        tVersions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tPages.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        tVersions.setRowHeight(19);
        tPages.setRowHeight(19);

        tVersions.setShowGrid(false);
        tPages.setShowGrid(false);
        
        // Column sizing must follow table creation; with an empty pages model there are no
        // columns, so it changes nothing.
        initColumnSizes();
        JScrollPane   scroll  = new JScrollPane();
        
        JViewport     viewport= new JViewport();
        
        scroll.setViewportView( tPages);
        scroll.getViewport().setBackground(Color.white);

        // The versions table is placed in its own viewport and used as the row header, so it stays
        // visible while the pages scroll sideways, and it scrolls vertically with them.
        viewport.setView(tVersions);

        viewport.setPreferredSize( tVersions.getPreferredSize());
        viewport.setBackground(Color.white);

        scroll.setRowHeaderView(viewport);
        // The versions table header sits in the upper-left corner, above the row header and level
        // with the pages header.
        scroll.setCorner("UPPER_LEFT_CORNER",
                                 tVersions.getTableHeader());
      
        scroll.setBackground(GUIConstraints.PanelBackground);
        
        // The width is the sum of both tables' preferred widths, and the height is the pages
        // table's height plus a fixed 38 pixels.
        scroll.setPreferredSize( 
                        new Dimension( tPages.getPreferredSize().width + tVersions.getPreferredSize().width,
                                       38+tPages.getPreferredSize().height ));
        
        // Vertical BoxLayout; the glue added after the scroll pane takes the extra height, so the
        // grid stays at the top.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
       
        this.add(scroll);
        this.add(Box.createVerticalGlue());
        
        setBackground(GUIConstraints.PanelBackground);
        this.setBorder(new EmptyBorder( 20,20,20,20));
        
        setPreferredSize( new Dimension( 487, 412));
    }
    
    private void initColumnSizes()
    {
        TableColumn          column = null;
        Component            comp   = null;
        int                  headerWidth;
        int                  cellWidth;
        TableCellRenderer    headerRenderer = tPages.getTableHeader().getDefaultRenderer();

        // Each page column gets a minimum width equal to the larger of its header's preferred
        // width and four icon widths; an icon 10 pixels wide would give a floor of 40.
        int cellW = 4*xIcon.getIconWidth();


        // Configure the column of the pages table
        for (int i = 0; i < tPages.getColumnCount(); i++)
        {
            column = tPages.getColumnModel().getColumn(i);

            // The header renderer is asked for its component only to measure it; the null table
            // and the row and column 0 are placeholders for that call.
            comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(),
                                                                false, false, 0, 0);
            headerWidth = Math.max(comp.getPreferredSize().width, cellW);

 
            column.setMinWidth(headerWidth);
        }//for

        // Configure the column of the versions table
        column = tVersions.getColumnModel().getColumn(0);      
    }
    
    /**
     * Set the first time any PagesTableModel answers getColumnClass, then shared by all instances.
     */
    static  Class imageIconClass;   // cached ImageIcon class for the pages table cells
    /**
     * Table model for the grid. When uninitialized it reports zero rows and zero columns, and the
     * other methods then return the cross icon or an empty name.
     */
    static class PagesTableModel extends AbstractTableModel
    {
        private final String[] columnNames;
        boolean pagesInfo[][];
        boolean m_isInitialized;
        private final VersioningOverviewPanel owner;
        /**
         * creates an empty (not Initialized) model
         */
        public PagesTableModel( VersioningOverviewPanel owner )
        {
            this.owner = owner;
            m_isInitialized = false;
            columnNames = new String[0];
            m_isInitialized = false;
        }
        
        /**
         * Takes the column count from the first row, so every row is taken to be as long as
         * pages[0]. With firstPageIndex 1 and 3 columns, the headers are P1, P2 and P3.
         */
        public PagesTableModel(VersioningOverviewPanel owner, boolean[][] pages, int firstPageIndex)
        {
            this.owner = owner;
            m_isInitialized = false;
            columnNames = new String[pages[0].length];
            for(int ii=0; ii < columnNames.length; ii++)
                columnNames[ii] = new String("P"+(ii+firstPageIndex));
            pagesInfo = pages;
            m_isInitialized = true;
        }

        public Object getValueAt(int row, int column)
        {
            // An uninitialized model returns the cross icon. Otherwise a true cell gives the check
            // icon and a false cell gives the cross icon.
            return !m_isInitialized ?
                           xIcon :
                         (pagesInfo[row][column] ? vIcon : xIcon) ;
        }
            
           
        public int getRowCount()
        {
            return m_isInitialized ? pagesInfo.length : 0;
        }
           
        public int getColumnCount()
        {
            return m_isInitialized ? columnNames.length : 0;
        }

        public String getColumnName(int col)
        {
             return m_isInitialized ? columnNames[col] : "";
        }
        
        public Class getColumnClass(int columnIndex) 
        {
            // Reporting ImageIcon for every column makes JTable's default renderer draw the icon
            // instead of its text.
            return (imageIconClass == null) ? (imageIconClass = classForName( "javax.swing.ImageIcon")) : imageIconClass;
        } 
    }//PagesTableModel
    
    /**
     * Single-column model named Version; its row count is the size of the name list, which is
     * never null.
     */
    static class VersionsTableModel extends AbstractTableModel
    {
        private final String[] columnNames;
        ArrayList versionNames;
        private final VersioningOverviewPanel owner;
        
        public VersionsTableModel(VersioningOverviewPanel owner)
        {
            this.owner = owner;
            columnNames = new String[1];
            columnNames[0] = "Version";
            
            versionNames = new ArrayList(); //the list is empty, but must be instantiated
        }
        public VersionsTableModel(VersioningOverviewPanel owner, ArrayList _versionNames)
        {
            this.owner = owner;
            columnNames = new String[1];
            columnNames[0] = "Version";

            versionNames = new ArrayList(); 
            // The list passed in replaces the one just created and is shared, not copied, so later
            // changes to it show in the table.
            this.versionNames = _versionNames;
        }
        

        public Object getValueAt(int row, int column)
        {
            // The empty-string branch applies only to an empty list, whose row count of 0 keeps
            // JTable from asking for cells.
            return versionNames.size() > 0 ? versionNames.get(row) : "";
        }
            
           
        public int getRowCount()
        {
            return versionNames.size();
        }
           
        public int getColumnCount()
        {
            return columnNames.length;
        }

        public String getColumnName(int col)
        {
             return columnNames[col];    
        }
        
    }//VersionsTableModel

    /**
     * a label renderer that remembers its regular foreground color; it shows no value text
     */
    static class ColorLabelRenderer extends DefaultTableCellRenderer 
    {
        Color regularColor;
        private final VersioningOverviewPanel owner;

        
        public ColorLabelRenderer(VersioningOverviewPanel owner) 
        {
            this.owner = owner;
            regularColor = super.getForeground();
        }
        

        protected void setValue(Object value)
        {
        }
    }//class ColorLabelRenderer
    
    class MyListener implements ListSelectionListener
    {
        /**
         * True when this listener watches the versions table, false when it watches the pages
         * table.
         */
        boolean m_isFixed;
        public MyListener(boolean isFixed)
        {
            m_isFixed = isFixed;
        }
        
        public void valueChanged(ListSelectionEvent e)
        {
            // Only the final event of a selection gesture is handled.
            if(e.getValueIsAdjusting())
                return;

            int fixedSelectedIndex = tVersions.getSelectedRow();
            int selectedIndex = tPages.getSelectedRow();
            
            // Setting the other table's selection fires that table's listener, which then finds
            // both rows equal and stops. For example, choosing version row 2 while pages shows -1
            // selects pages row 2, and the pages listener then sees 2 equal to 2.
            if(fixedSelectedIndex != selectedIndex)
            {
                if( m_isFixed )
                {
                    // A row of -1 means nothing is selected, so the other table's selection is
                    // cleared as well.
                    if(fixedSelectedIndex < 0)
                        tPages.clearSelection();
                    else
                        tPages.setRowSelectionInterval(fixedSelectedIndex,fixedSelectedIndex);
                }
                else 
                {
                    if(selectedIndex < 0)
                        tVersions.clearSelection();
                    else
                        tVersions.setRowSelectionInterval(selectedIndex,selectedIndex);
                }
            }
            
        }//valueChanged
    }//class MyListener

    /**
     * Builds two pages from fixed job paths, each with two versions. Page ii gets
     * versPagesPaths[ii][jj] named versNames[ii][jj]. Any exception, including one from the
     * connector or the naming setup, makes the method return null.
     */
    public static VersionDetails_OverwievAdapter createVersionsOverviewAdapter()
    {
        String []basePagesPaths = {"/dataVolumes/testhost.example.1.0/version_show/multi/01-10_bs.job/01-10_bs-P1.p",
                                   "/dataVolumes/testhost.example.1.0/version_show/multi/01-10_bs.job/01-10_bs-P2.p"};
                                   
        String [][]versPagesPaths = {{ "first1.p",  "second1.p"},
                                     { "first2.p",  "second2.p"}};

        String [][] versNames = {{  "eng",  "fre"},
                                 {  "ita",  "eng"}};
                                 
        Vector allPages = new Vector();
        
        //create details adapter for each page
        try
        {
            BConnector connect = new BConnector("testhost.example");
            MyVersNamingIF versNam = new MyVersNamingIF(connect) ;
            versNam.setConvention("Creo Default");
            MyVersAFUtilsIF afUt = new MyVersAFUtilsIF(connect);
            for(int ii=0; ii < basePagesPaths.length; ii++)
            {
              // Page numbers start at 1 (ii+1), and each version is tied to its page through
              // onePage.m_pageIndex.
              OneOutputPageDetail onePage = new OneOutputPageDetail(basePagesPaths[ii], ii+1, versNam, afUt);
              for(int jj=0; jj < versPagesPaths.length && jj < versNames.length ; jj++)
              {
                  OneVersionAttr oneVers = new OneVersionAttr(versPagesPaths[ii][jj], onePage.m_pageIndex, versNames[ii][jj], 0);
                  onePage.addNewVersion( oneVers );
              }//for - versions
              allPages.add(onePage);
            }//for - pages
        }
        catch(Exception e){           return null;      }
        
        return new VersionDetails_OverwievAdapter(allPages);
    }
    
    
    /**
     * Runs the panel in a frame. The pages come from VersioningSepsPanel, and only the first one
     * is converted into a new collection, which is then wrapped in the adapter.
     */
    public static void main( String[] args )
    {
        try
        {
           // Maps the BrisqueComboBoxUI key to its UI class name in the UIManager defaults before
           // any component is created.
           javax.swing.UIManager.put( "BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI" );
           
           JFrame testFrame = new JFrame( "Test Frame" );
           
           VersioningOverviewPanel overPanel = new VersioningOverviewPanel();

           OutputPagesCollection allPages = VersioningSepsPanel.createPagesCollectionFromJobs();
           OutputPagesCollection allPagesFromJob = new  OutputPagesCollection(allPages.getConnector());
           OutputVersDetailUtils.convertToPageDetail((OutputVersDetail)allPages.m_allPages.get(0), allPagesFromJob);
           VersionDetails_OverwievAdapter vd = new VersionDetails_OverwievAdapter(allPagesFromJob.m_allPages);
           
           // The table models are replaced after the constructor has built empty tables; a nonzero
           // adapter status leaves them empty.
           overPanel.initFromDetailsAdapter(vd);
           
           testFrame.addWindowListener( new WindowAdapter()
           {
                public void windowClosing( WindowEvent e )
                {
                   System.exit( 0 );
                }
            } );
            
           testFrame.getContentPane().add( overPanel );
			   testFrame.setVisible( true );
            testFrame.pack();
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so getColumnClass
     * needs no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }        
}//class VersioningOverviewPanel
