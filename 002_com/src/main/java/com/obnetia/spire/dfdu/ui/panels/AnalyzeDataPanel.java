/*
 * Shows a read-only three-column comparison table for the owning ConfigurationDialog. Row 0 is a
 * header row, and each later row is one PDRow from the engine's current data whose isIsUsed flag
 * is set. The Device column shows the property name, Upgrade File shows the new value and Current
 * Version shows the old value. The vector field is shared state: initData refills it from the
 * engine, PDTableModel picks rows from it, and SPDListRenderer reads it to bound the rows it
 * draws. Each time the panel is shown, initData also enables the Back button and shows the Upgrade
 * button.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.spire.dfdu.engine.PDRow;
import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
* This panel is displayed when the user has finished selecting features
* and is prompted to verify his choices by the differences of upgrade
* file content vs. current device content.
*/
public class AnalyzeDataPanel
    extends SimpleItemPanel implements DocManagerDefs {

//===========================================================================
// Attributes
    DFDUPanel       m_adminPanelParent = null;

    /**
     * Owning dialog, cast from the constructor argument; it supplies the engine and the wizard
     * buttons.
     */
    private ConfigurationDialog m_Parent  = null;
    private JLabel              m_SLabel1 = new JLabel();
    private JLabel              m_SLabel2 = new JLabel();
    private JLabel              m_SLabel3 = new JLabel();
    private JLabel              m_SLabel4 = new JLabel();
    JTable m_JTable = new JTable();
    PDTableModel model = new PDTableModel();
    /**
     * Rows from the engine, shared by the table model and the renderer; initData replaces the
     * whole vector.
     */
    Vector vector = new Vector();

//===========================================================================
// AnalyzeDataPanel Constructor

    public
    AnalyzeDataPanel( Dialog parent ) {
        super(parent, "");

        // The cast is outside the try, so a parent that is not a ConfigurationDialog makes the
        // constructor throw ClassCastException.
        m_Parent = (ConfigurationDialog)parent;
        // A failure in either step is only printed, so the panel can be left partly built.
        try {
            initGui();
            jbInit();
        }
        catch( Exception ex ) {
            ex.printStackTrace();
        }
    }// AnalyzeDataPanel


//===========================================================================
// Methods

    //Needed for item panel but does not to anything in this implementation.
    public void
    clearInfo() {

    }// clearInfo

    /**
     * DFDUPanel calls this when this card becomes the visible item, so the table reads fresh
     * engine data on every visit.
     */
    public void
    initData(DFDUPanel parent) {
        m_adminPanelParent = parent;
        vector = m_Parent.getEngine().getCurrentData(false);
        initData();
    }// initData

    private void
    initData() {
        // Runs on every visit, so returning to this panel always restores these button states.
        m_Parent.setBackButtonEnable(true);
        m_Parent.setUpgradeButtonVisible(true);
    }

    /**
     * Always allows leaving, so DFDUPanel never keeps this item selected.
     */
    public boolean
    canLeave(boolean isNextStep)
        throws Exception{

        return true;
    }// canLeave

    public void
    leave() {

    }// leave

//===========================================================================
// Methods

    private void
    initGui() {

        // Labels 1 and 2 sit above the table and labels 3 and 4 below it; these calls replace the
        // labels made by the field initializers.
        m_SLabel1 = new JLabel( m_resourceBundle.getString( "AD_21_" ) );
        m_SLabel2 = new JLabel( m_resourceBundle.getString( "AD_211_" ) );
        m_SLabel3 = new JLabel( m_resourceBundle.getString( "AD_22_" ) );
        m_SLabel4 = new JLabel( m_resourceBundle.getString( "AD_221_" ) );
        // The model must be set before the column model is read, because JTable builds its columns
        // from getColumnCount, so columns 0 to 2 exist only after this call.
        m_JTable.setModel( model );

        // A single renderer instance draws all three columns.
        SPDListRenderer cellRenderer = new SPDListRenderer();
        m_JTable.setRowHeight( 30 );
        m_JTable.setRowSelectionAllowed( false );
        m_JTable.setColumnSelectionAllowed( false );
        m_JTable.setSelectionForeground( Color.black );

        TableColumnModel tcm = m_JTable.getColumnModel();
        tcm.getColumn(0).setCellRenderer(cellRenderer);
        tcm.getColumn(1).setCellRenderer(cellRenderer);
        tcm.getColumn(2).setCellRenderer(cellRenderer);

        m_JTable.setShowGrid( false );
        m_JTable.setBorder( new LineBorder( Color.darkGray ) );
        m_JTable.setIntercellSpacing( new Dimension( 0, 0 ) );
        m_JTable.setShowHorizontalLines( false );
        m_JTable.setShowVerticalLines( false );
        m_JTable.setRequestFocusEnabled( true );
        m_JTable.setCellSelectionEnabled( false );



        TableColumnModel columnModel = m_JTable.getColumnModel();


      // Equal preferred, minimum and maximum widths fix each column at 110 pixels, so the table is
      // 330 pixels wide.
      columnModel.getColumn(0).setPreferredWidth( 110 );
     columnModel.getColumn(0).setMaxWidth( 110 );
     columnModel.getColumn(0).setMinWidth( 110 );
    columnModel.getColumn(1).setPreferredWidth( 110 );
         columnModel.getColumn(1).setMaxWidth( 110 );
         columnModel.getColumn(1).setMinWidth( 110 );

    columnModel.getColumn(2).setPreferredWidth( 110 );

    columnModel.getColumn(2).setMaxWidth( 110 );
    columnModel.getColumn(2).setMinWidth( 110 );



        // All parts stack in one grid column. Only the table has weight 1.0 and fill BOTH, so it
        // takes up any extra space.
        setLayout( new GridBagLayout() );
        add( m_SLabel1, new GridBagConstraints(0, 0,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(15, 15, 0, 0), 0, 0) );
        add( m_SLabel2, new GridBagConstraints(0, 1,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0) );
        // The table is added without a scroll pane, so JTable shows no column header; model row 0
        // plays that role instead.
        add( m_JTable, new GridBagConstraints(0, 2,
            1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(15, 15, 15, 15), 0, 0) );
        add( m_SLabel3, new GridBagConstraints(0, 3,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(15, 15, 0, 0), 0, 0) );
        add( m_SLabel4, new GridBagConstraints(0, 4,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 15, 15, 0), 0, 0) );
    }// initGui

    protected void
    resize() {

    }

    public void disableItems() {
    }

    private void jbInit()
        throws Exception {
        initData();
    }
    /**
     * Draws header text in row 0, draws data rows from PDRow values, and marks changed values in
     * blue.
     */
    class SPDListRenderer extends DefaultTableCellRenderer {



        Font m_boldFont = new Font("Dialog", Font.BOLD,11);
        Font m_Font = new Font("Dialog", Font.PLAIN,11);
        /**
         * A single IndentIcon is reused; every render call swaps in a new transparent 16x16 image.
         */
        IndentIcon m_icon = new IndentIcon();

        public void setSelectedIcon(ImageIcon icon ) {
        }



    /**
     * The component returned is this label, configured for the cell being painted.
     */
    public Component getTableCellRendererComponent(JTable table,
                            Object value,
                            boolean isSelected,
                            boolean hasFocus,
                            int row,
                            int column) {

        PDRow cell = null;
        // Rows 0 through vector.size() get custom drawing; any other row falls through to the
        // default rendering.
        if (row>=0 && row<vector.size()+1) {
            // For row 0 the model returns null, so cell is read only when row > 0.
            cell = (PDRow) model.getValueAt(row, column);
setForeground( Color.black );
            boolean isEquals = true;

            // Example: new "2.1" and old "2.0" give isEquals false and a blue row. If either value
            // is "N/A", the row stays black.
            if (row>0) {
                if (!cell.getPropertyNewValue().equals(cell.getPropertyOldValue())) {
                    if (!cell.getPropertyNewValue().equals("N/A") && !cell.getPropertyOldValue().equals("N/A")) {
                        isEquals = false;
                    }
                }
            }

            // Upgrade-file values are bold; headers and the other columns use the plain font.
            if (column == 1 && row > 0) {
				setFont(m_boldFont);
            }
            else {
				setFont(m_Font);
            }

            if (column==0) {
                if (row==0) {
                    setText("<HTML><U>Device</U></HTML>");
                }
                else {
                    setText(cell.getPropertyName());
                }
            }
            else {
                if (column==1) {
                    if (row==0) {
                        setText("<HTML><U>Upgrade File</U></HTML>");
                    }
                    else {
                        setText(cell.getPropertyNewValue());
                    }
                }
                else {
                    if (row==0) {
                        setText("<HTML><U>Current Version</U></HTML>");
                   }
                   else {
                        setText(cell.getPropertyOldValue());
                    }
                }
             }

            // The header row is forced back to black whatever isEquals holds.
            setForeground((isEquals) ? Color.black : Color.blue);
            if (row==0) {
                setForeground(Color.black);
            }



            // The background is white even when isSelected is true.
            setBackground(Color.white);
			/**
			 * Set m_icon for fill indent space on the left of view item label.
			 */
            m_icon.icon = new ImageIcon(createEmptyImage(16,16));
            setIcon(m_icon);
            return this;
        }
        else {
            return super.getTableCellRendererComponent(table,
                                value,
                                isSelected,
                                hasFocus,
                                row,
                                column);
                }
   }

    }

    /**
     * Delegates painting and size to the inner icon, which must be set before the label measures
     * or paints it.
     */
    class IndentIcon implements Icon {
        Icon icon = null;
        int depth = 0;

        public void paintIcon(Component c, Graphics g, int x, int y) {
            icon.paintIcon(c, g, x, y);
        }

        public int getIconWidth() {
            return  icon.getIconWidth();
        }

        public int getIconHeight() {
            return icon.getIconHeight();
        }
    }

    /**
     * Sizes below 1 are raised to 1, because BufferedImage rejects non-positive sizes;
     * createEmptyImage(0, 16) gives a 1x16 image. The fill color has alpha 0, so every pixel is
     * transparent.
     */
    public Image createEmptyImage(int width,
									   int height) {
		width = (width > 0) ? width : 1;
		height = (height > 0) ? height : 1;

		BufferedImage image = new BufferedImage(width, height,
			BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(0, 0, 0, 0));
		g.fillRect(0, 0, width, height);
		return image;
	}
    /**
     * Read-only model over the shared vector with three columns; every cell returns a whole PDRow,
     * not a single value.
     */
    public class PDTableModel extends AbstractTableModel {
        public boolean isCellEditable(int row, int col){
                return false;

        }

        /**
         * This clears the vector that the renderer also reads.
         */
        public void removeAllRows() {
            vector.removeAllElements();
        }

        public int getColumnCount() {
            return 3;
        }

        /**
         * The count comes from the engine's active-feature count plus one header row, so 4 active
         * features give 5 rows. The count is 0 only when vector is null.
         */
        public int getRowCount() {

    return (vector==null ? 0 : m_Parent.getEngine().getNumberOfActiveFeatures()+1);
            }

        /**
         * Row n returns the n-th PDRow whose isIsUsed is true, counting from 1. With vector [A
         * used, B unused, C used], row 1 is A, row 2 is C and row 3 is null.
         */
        public Object getValueAt(int row, int column) {
            if (vector==null || row==0) {
                return null;
            }
            else {
                int current = 1;
                for (int i=0;i<vector.size();i++) {
                    PDRow r = (PDRow) vector.elementAt(i);
                    if (r.isIsUsed()) {
                        if (current==row) {
                            return r;
                        }
                        current++;
                    }
                }
                return null;
            }
        }
    }
}// class AnalyzeDataPanel
