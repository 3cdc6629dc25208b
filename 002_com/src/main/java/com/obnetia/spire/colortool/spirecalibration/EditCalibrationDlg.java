/*
 * Builds a modal dialog for editing a calibration curve. The curve is a table of input/output
 * percentage points for one separation (Cyan, Magenta, Yellow or Black) and one screen (CT or LW),
 * shown beside a GraphControlsPanel that draws the same data. setCalibrationInfo must run before
 * the Add, Delete and Save buttons are used, because it sets m_currentInfo and loads the shared
 * CalibrationData from the CalibrationUtils singleton into m_data, the table model and the graph.
 * Add and Delete change m_data under a key made of the separation text followed by the screen
 * text, then reload the table with switchSeparation and the graph with setCalibrationInfo. Save
 * and Save As pass a table name to CalibrationUtils.saveEditDlgTable, while the nested
 * AddEntryDialog and SaveAsDialog block in their constructors and hand back the user's choice
 * through getters.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.colortool.spirecalibration.ui.GraphControlsPanel;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationData;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class EditCalibrationDlg extends JDialog
{
    JPanel             panel1    = new JPanel();
    GridBagLayout      layout1   = new GridBagLayout();
    /**
     * Calibration being edited, set by setCalibrationInfo and null until then; its toString() is
     * the name used by Save, by the Save enable check and by the name label.
     */
    CalibrationInfo    m_currentInfo;

    /**
     * Bottom strip that receives the Save As, Save and Close buttons and sits at the south of the
     * content pane.
     */
    BottomPanel        cntrl_panel = new BottomPanel();
    private Frame      m_parent;
    private BRoundButton btnClose  = new BRoundButton(CommonDef.getDisplayString("_Close"));
    private BRoundButton btnSave   = new BRoundButton(CommonDef.getDisplayString("_Save"));
    private BRoundButton btnSaveAs = new BRoundButton(CommonDef.getDisplayString("_SaveAs"));

    /**
     * Shows the calibration name followed by its creation date and time; it is filled only in
     * setCalibrationInfo.
     */
    JLabel             lName     = new JLabel();
    SComboBox          screenComboBox = new SComboBox();
    SComboBox          separComboBox = new SComboBox();
    /**
     * Created in jbInit over m_tableModel; its selected row is the anchor for both Add and Delete.
     */
    JTable             m_table;
    private JButton    bAdd      = new JButton();
    private JButton    bDelete   = new JButton();

    /**
     * Pressed and normal images for the Delete and Add buttons, loaded only by the Frame
     * constructor; with the other constructors they are still null when jbInit assigns them.
     */
    private ImageIcon  delete_on;
    private ImageIcon  delete_off;
    private ImageIcon  new_on;
    private ImageIcon  new_off;

    // DATA
    private CalibrationData m_data;
    /**
     * Rows shown in m_table for the current separation and screen; it receives the same
     * CalibrationData object as m_data and is reloaded through switchSeparation after every
     * change.
     */
    private CalibrationTableModel m_tableModel;


    /**
     * Graph panel on the right; it is given the same CalibrationData as the table and the same
     * screen method as the screen combo box.
     */
    private GraphControlsPanel controls_pan = new GraphControlsPanel();

    /**
     * Returned by getPreferredSize, so pack() in the constructors sizes the dialog to 590 by 480
     * whatever its content.
     */
    private Dimension  m_size    = new Dimension(590, 480);
    
    /**
     * Prefix for the icon resources loaded by the Frame constructor; as a public static field,
     * changing it affects every dialog built afterwards.
     */
    public static String ICON_PATH = "Images/";    

    /**
     * Builds the controls without loading the button icons or storing the parent; an exception
     * from jbInit is only printed, and the dialog is returned as far as it was built.
     */
    public EditCalibrationDlg( Frame parent, String title, boolean modal )
    {
	super( parent, title, modal );
	try
	{
	    jbInit();

	    setTestabilityIDs();
	    
	    pack();
	}
	catch(Exception exc)
	{
	    exc.printStackTrace();
	}

    }

    /**
     * Modal constructor titled from the display strings; the Add and Delete icons are loaded first
     * so that jbInit can put them on the buttons.
     */
    public EditCalibrationDlg( Frame parent )
    {
        super(parent, CommonDef.getDisplayString("_EditCalibration"), true); // i18n
        m_parent = parent;

// ICONS
        delete_on = BAAUtils.loadImageIcon( ICON_PATH+"delete_pressed.gif");
	delete_off  = BAAUtils.loadImageIcon( ICON_PATH+"delete.gif");
	new_on      = BAAUtils.loadImageIcon( ICON_PATH+"new_pressed.gif");
	new_off     = BAAUtils.loadImageIcon( ICON_PATH+"new.gif");

	try
	{
	    jbInit();

	    setTestabilityIDs();
	    
	    pack();
	}
	catch(Exception exc)
	{
	    exc.printStackTrace();
	}
    }

    /**
     * No owner, empty title, not modal.
     */
    public EditCalibrationDlg()
    {	
	this( null, "", false );
    }
    
    /**
     * Builds panel1 from top to bottom: name row, separator, then a base panel with the pickers,
     * table and Add/Delete buttons on the west and the graph controls on the east. It also
     * registers every listener, and it runs once from each constructor; a second call would add a
     * second set of components and listeners.
     */
    private void jbInit() throws Exception
    {
	bAdd.setIcon(new_off);
	bAdd.setSelectedIcon(new_on);
	bDelete.setIcon(delete_off);
	bDelete.setSelectedIcon(delete_on);

	BImageUtils.setImageButtonStyle(bAdd);
	BImageUtils.setImageButtonStyle(bDelete);

        panel1.setBackground( CommonDef.BASE_COLOR );
	panel1.setLayout(layout1);
        JPanel namePanel = new JPanel( new FlowLayout(FlowLayout.LEFT, 12, 8) );
	namePanel.setBackground( CommonDef.BASE_COLOR );
	JLabel l = new JLabel(CommonDef.getDisplayString("_Name") );
        l.setFont( CommonDef.DEFAULT_FONT );
	namePanel.add( l );
	namePanel.add( lName );
        lName.setFont( CommonDef.DEFAULT_FONT );
	panel1.add( namePanel,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0) );

        SHorizontalSeparator sep = new SHorizontalSeparator();
        sep.setPreferredSize(new Dimension(560, 2) );
        panel1.add( sep,          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                        ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0) );

        // left_panel is laid out on a grid (pickers in rows 0 and 1, table in row 2, buttons in
        // row 3), while right_panel holds only the graph controls.
        JPanel left_panel = new JPanel( new GridBagLayout() );
	JPanel right_panel = new JPanel();
	JPanel base_panel = new JPanel( new BorderLayout(20, 20 ) );
	base_panel.add( left_panel, BorderLayout.WEST );
	right_panel.add( controls_pan, BorderLayout.CENTER );
	base_panel.add( right_panel, BorderLayout.EAST );

	right_panel.setBackground( CommonDef.BASE_COLOR );
	left_panel.setBackground( CommonDef.BASE_COLOR );
	base_panel.setBackground( CommonDef.BASE_COLOR );

        JLabel lScreen = new JLabel(CommonDef.getDisplayString("_Screen") );
	lScreen.setFont( CommonDef.DEFAULT_FONT );
        left_panel.add(lScreen,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0) );
        left_panel.add(screenComboBox,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 8, 0, 0), 0, 0) );

        JLabel lSepar = new JLabel(CommonDef.getDisplayString("_Separation") );
	lSepar.setFont( CommonDef.DEFAULT_FONT );

	left_panel.add(lSepar,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(8, 12, 0, 0), 0, 0) );
        separComboBox.setFont( CommonDef.DEFAULT_FONT );
        screenComboBox.setFont( CommonDef.DEFAULT_FONT );

        left_panel.add(separComboBox,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(8, 8, 0, 0), 0, 0) );
	// The separation entries are display strings, and the selected text also forms part of the key
	// given to addNewPoint and deletePoints, so the key follows the display language.
	separComboBox.addItem(CommonDef.getDisplayString("_Cyan") );
	separComboBox.addItem(CommonDef.getDisplayString("_Magenta") );
	separComboBox.addItem(CommonDef.getDisplayString("_Yellow") );
	separComboBox.addItem(CommonDef.getDisplayString("_Black") );

	// LW is offered at build time, but setCalibrationInfo rebuilds this list and keeps LW only for
	// auto-screening data.
	screenComboBox.addItem("CT");
	screenComboBox.addItem("LW");
	screenComboBox.setSelectedIndex(0);// default is CT

// Graph and table start with the same screen method as the combo box; the screen listener keeps
// them in step from then on.
controls_pan.setSceenMethod( (String)screenComboBox.getSelectedItem() );

m_tableModel = new CalibrationTableModel();// it is empty while creating

m_tableModel.setSceenMethod( (String)screenComboBox.getSelectedItem() );
	m_table =  new JTable(m_tableModel);
	m_table.setFont( CommonDef.DEFAULT_FONT );
	m_table.getTableHeader().setFont( CommonDef.DEFAULT_FONT );
        JScrollPane pane = new JScrollPane(m_table);
	pane.setPreferredSize(new Dimension(190, 190));
	pane.getViewport().setOpaque(false);
	pane.setBackground( CommonDef.BASE_COLOR );
        left_panel.add(pane,     new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 0, 0), 0, 0) );

	JPanel btnPanel = new JPanel( new FlowLayout(FlowLayout.LEFT, 0, 0) );
	btnPanel.setBackground( CommonDef.BASE_COLOR );

	// Inserts a point between the selected row and the next row, or the 100 end when the last row
	// is selected. Column 0 holds the input and column 1 the output. The user picks each value
	// from lists of 0.5 steps built below, and the chosen pair is stored in m_data under the
	// current separation+screen key.
	bAdd.addActionListener( new ActionListener()
				    {
					public void actionPerformed ( ActionEvent e )
					{
					    int n = m_table.getSelectedRow();
					    if( n >= 0)
					    {
						float f;
						float fbeg = ((Float)m_tableModel.getValueAt(n, 0)).floatValue();
						float fend = (n < m_table.getRowCount()-1)? ((Float)m_tableModel.getValueAt(n+1, 0)).floatValue(): 100f;
						// A gap of 0.6 or less leaves no 0.5 step strictly inside the range, so
						// the click does nothing; for example, inputs 10 and 10.5 differ by 0.5
						// and offer no choice.
						if( (fend -fbeg  ) <= 0.6f )// min achievable separation 0.5%
						return;
						int count = 0;
						// Counts the input steps strictly between the two rows; the 0.1 margin
						// absorbs float rounding and keeps the upper row's value out. For example,
						// fbeg 10 and fend 12 give 10.5, 11.0 and 11.5, so count is 3.
						for( f=fbeg+0.5f; f < (fend-0.1f); f+= 0.5f)
						count++;
						float[] fInput = new float[count];
						String[] sinput = new String[count];
						f =  fbeg+0.5f;//start from discrete value
						for( int i = 0; i < sinput.length; i++)
						{
						    // Each label has one decimal and shares its index with fInput, so a
						    // combo box index maps straight back to the float value.
						    sinput[i] = BUtils.doubleToString( f, 1);
						    fInput[i] = f;
						    f+= 0.5f;// every 0.5
						}

						// Output choices span the outputs of the same two rows, but here both ends
						// are included.
						fbeg = ((Float)m_tableModel.getValueAt(n, 1)).floatValue();
						fend =(n < m_table.getRowCount()-1)? ((Float)m_tableModel.getValueAt(n+1, 1)).floatValue(): 100f;
						count = 0;
						// The +0.1 margin keeps the upper output in the list; for example, outputs
						// 20 and 21 give 20.0, 20.5 and 21.0.
						for( f=fbeg; f < (fend+0.1f); f+= 0.5f)
						count++;

						float[] fOutput = new float[count];
						String[] soutput = new String[count];
						f = fbeg; // start from discrete value
						for( int i = 0; i < soutput.length; i++)
						{
						    soutput[i] = BUtils.doubleToString( f, 1);
						    fOutput[i] = f;
						    f+= 0.5f;// every 0.5
						}

						// The dialog is modal and shows itself in its constructor, so this line
						// returns only after OK, Cancel or a window close.
						AddEntryDialog dlg = new AddEntryDialog( EditCalibrationDlg.this, sinput, soutput );
						if( dlg.isOk() )
						{
						    // The dialog returns indices, which are mapped back into the float
						    // arrays built above instead of parsing the displayed strings.
						    float input = fInput[dlg.getFileSelectedIndex()];
						    float output = fOutput[dlg.getPrinterSelectedIndex()];
						    
						    m_data.addNewPoint(
						    (String)separComboBox.getSelectedItem()
						    + (String)screenComboBox.getSelectedItem() ,
							    input, output);
						    
						    // Reloading the table for the current separation and passing m_data to
						    // the graph brings both views in line with the new point.
						    m_tableModel.switchSeparation((String)separComboBox.getSelectedItem());
						    controls_pan.setCalibrationInfo(m_data);
						}
					    }
					}
				    } );

	bDelete.addActionListener( new ActionListener()
				    {
					public void actionPerformed ( ActionEvent e )
					{
					    // Removes the selected row from the current separation+screen curve; when
					    // no row is selected n is -1 and nothing is removed.
					    int n = m_table.getSelectedRow();
					    if( n >= 0)
					    {
							String s = (String)separComboBox.getSelectedItem()
							    + (String)screenComboBox.getSelectedItem();
						m_data.deletePoints(s, n);
						m_tableModel.switchSeparation((String)separComboBox.getSelectedItem());
						controls_pan.setCalibrationInfo(m_data);
					    }
					    // check for at least 2 points
					    if( m_table.getRowCount() == 1)
						{
					    	// Puts an end point back so that two points remain. Deleting row 0
					    	// re-adds (0,0); any other n, including -1, re-adds (100,100). For
					    	// example, with rows (0,0) and (100,100), deleting row 0 leaves one
					    	// row, and (0,0) is added again.
					    	float input = (n == 0)? 0f: 100f; // end points
						float output = input;
						m_data.addNewPoint(
						(String)separComboBox.getSelectedItem()
						    + (String)screenComboBox.getSelectedItem() ,
							input, output);

						m_tableModel.switchSeparation((String)separComboBox.getSelectedItem());
						controls_pan.setCalibrationInfo(m_data);
						}
					}
				    } );


	btnPanel.add( bAdd );
	btnPanel.add( bDelete );
	left_panel.add(btnPanel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(4, 12, 0, 0), 0, 0) );

        panel1.add( base_panel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                               ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 16, 20), 0, 0));
        
        getContentPane().add( panel1, BorderLayout.CENTER );
        // Close only hides the dialog without disposing it, so the same instance can be shown
        // again.
        btnClose.addActionListener( new ActionListener()
        {
                public void actionPerformed(ActionEvent e)
                {
                        setVisible(false);
                }
        } );
        cntrl_panel.addButton(btnSaveAs, (float) 1.0);
        cntrl_panel.addButton(btnSave, (float) 1.0);
        btnSave.addActionListener(new ActionListener()
        {
                public void actionPerformed(ActionEvent e)
                {
                	// Saves under the name of the calibration loaded by setCalibrationInfo; the
                	// button is disabled for the reserved names.
                	CalibrationUtils.getInstance().saveEditDlgTable(m_currentInfo.toString());
                }
        });
        btnSaveAs.addActionListener(new ActionListener()
        {
                public void actionPerformed(ActionEvent e)
                {
        			// SaveAsDialog blocks in its constructor; getFileName is null after Cancel, a
        			// window close or a blank entry.
        			SaveAsDialog dlg = new SaveAsDialog(EditCalibrationDlg.this);
        			String s = dlg.getFileName();
        			if((s != null))
        			{
                        // None, SpireNormal and SpireSaturated are refused, compared without
                        // regard to case; these are the same names for which setCalibrationInfo
                        // disables Save. An empty name is shown as "< >" in the message, and s is
                        // then cleared so nothing is saved.
                        if((s.length() == 0) || (s.equalsIgnoreCase("None")) ||
                        (s.equalsIgnoreCase("SpireNormal")) ||
                        (s.equalsIgnoreCase("SpireSaturated")))
                        {
                                if (s.length() == 0)
                                        s = "< >";
                                SOptionPane.showMessageDialog(EditCalibrationDlg.this,
                                CommonDef.getStatusDescription("Name_cannot_be_used_for_saving", s));
                                s = null;
                        }
                        if((s != null))
                        {
            			// An existing table is overwritten only when the user answers Yes to the
            			// warning; any other answer saves nothing.
            			if(CalibrationUtils.getInstance().tableExists(s))
                                {
                                        int n = SOptionPane.showConfirmDialog(EditCalibrationDlg.this,
                                        CommonDef.getDisplayString("Calibration_table_exist"),
                                        CommonDef.getDisplayString("_SaveAs"),
                                        JOptionPane.YES_NO_OPTION,
                                        JOptionPane.WARNING_MESSAGE);
                                        if(n == JOptionPane.YES_OPTION )
                                        {
                                                CalibrationUtils.getInstance().saveEditDlgTable(s);
                                        }
                                }
                                else
                        	{
            					CalibrationUtils.getInstance().saveEditDlgTable(s);
                                }
                        }
        			}
                }
        });
        cntrl_panel.addButton(btnClose, (float) 1.0);
        getContentPane().add(cntrl_panel, BorderLayout.SOUTH);

        // Sets the new screen method on the table model and the graph before reloading the rows
        // for the current separation and recomputing the graph data.
        screenComboBox.addActionListener( new ActionListener()
					    {
						public void actionPerformed ( ActionEvent e )
						{
						    m_tableModel.setSceenMethod( (String)screenComboBox.getSelectedItem() );
						    controls_pan.setSceenMethod( (String)screenComboBox.getSelectedItem() );
						    m_tableModel.switchSeparation( (String)separComboBox.getSelectedItem() );
						    controls_pan.updateCalibrationData();
						}
					    });

        // A separation change reloads only the table; the graph panel is not notified here.
        separComboBox.addActionListener( new ActionListener()
					    {
						public void actionPerformed ( ActionEvent e )
						{
						    m_tableModel.switchSeparation( (String)separComboBox.getSelectedItem() );
						}
					    });

    }

    /**
     * The argument is cast to CalibrationInfo, so any other type throws ClassCastException. The
     * Save button is then enabled only when the calibration name is not one of the reserved ones.
     */
    public void setCalibrationInfo( Object info )
    {
        //set save button false if current info is for mode which can not be saved
        m_currentInfo = (CalibrationInfo)info;
        String s = m_currentInfo.toString();
        
        btnSave.setEnabled(!s.equalsIgnoreCase("None") &&
                     !s.equalsIgnoreCase("SpireNormal") &&
                     !s.equalsIgnoreCase("SpireSaturated"));
	// set appropriate screens for presentation
	screenComboBox.removeAllItems();

	// The data comes from the CalibrationUtils singleton, not from info, and replaces both m_data
	// and the table model's data; when it is null, the graph keeps whatever it showed before.
	CalibrationData data = CalibrationUtils.getInstance().getCalibrationData();
	m_tableModel.setCalibrationData( data );
	m_data = data;
	if( data != null )
	    controls_pan.setCalibrationInfo( data );

        screenComboBox.addItem("CT");
        // LW is added only for auto-screening data, so with null data the list holds just CT.
        if (data != null && data.isAutoScreening())
            screenComboBox.addItem("LW");

	// The creation time is formatted with the default locale's short date and short time styles
	// and appended in parentheses after the name.
	Date d = m_currentInfo.getCreateTime().getTime();
	s = " (" + DateFormat.getDateInstance(DateFormat.SHORT).format(d)
	    + " " + DateFormat.getTimeInstance(DateFormat.SHORT).format(d)
	    + ")";
	lName.setText( m_currentInfo.toString() + s );
   }
    /**
     * Fixed size, so pack() and layout ignore the content's own preferred size.
     */
    public Dimension getPreferredSize()
    {
	return m_size;
    }

    /**
     * Both pickers are reset to their first entries, Cyan and CT. For a modal dialog
     * super.setVisible(true) returns only once the dialog is hidden again, so the reset then
     * prepares the next opening; for a non-modal dialog it runs right after showing.
     */
    public void setVisible(boolean b)
    {
	super.setVisible(b);

	if(b)
	{
	    separComboBox.setSelectedIndex(0);
	    screenComboBox.setSelectedIndex(0);
	}
    }

    /**
     * Gives the dialog and its interactive controls fixed component names from CalibrationIDsDefs
     * so they can be looked up by name; it reads m_table, so it must run after jbInit.
     */
    private void setTestabilityIDs()
    {
        setName(CalibrationIDsDefs.editDialog.getID());
        screenComboBox.setName(CalibrationIDsDefs.editDialogScreenComboBox.getID());
        separComboBox.setName(CalibrationIDsDefs.editDialogSeparationComboBox.getID());
        m_table.setName(CalibrationIDsDefs.editDialogTable.getID());
        bAdd.setName(CalibrationIDsDefs.editDialogAddEntryButton.getID());
        bDelete.setName(CalibrationIDsDefs.editDialogDeleteEntryButton.getID());
        btnSaveAs.setName(CalibrationIDsDefs.editDialogSaveAsButton.getID());
        btnSave.setName(CalibrationIDsDefs.editDialogSaveButton.getID());
        btnClose.setName(CalibrationIDsDefs.editDialogCloseButton.getID());
    }

    //Add Entry Dialog
    public class AddEntryDialog extends JDialog implements ActionListener
    {
        private SLabel fileLabel;
        private SLabel printerLabel;
        private SComboBox fileComboBox;
        private SComboBox printerComboBox;
        private BRoundButton okButton;
        private BRoundButton cancelButton;
        /**
         * Copied from the combo boxes when either button is pressed; they index into the arrays
         * passed to the constructor.
         */
        private int fileIndex;
        private int printerIndex;
        /**
         * True only after OK; it stays false after Cancel or after closing the window with its
         * close box.
         */
        private boolean ok;

        /**
         * Selects the first value in each list. The dialog is modal and show() is called last, so
         * the constructor returns only once the user has left the dialog.
         */
        public AddEntryDialog(JDialog dialog, String[] fileValues, String[] printerValues)
        {
            super(dialog, CommonDef.getDisplayString("Add_Entry"), true);

            setDefaultCloseOperation(DISPOSE_ON_CLOSE);

            fileLabel = new SLabel();
            fileLabel.setText(CommonDef.getDisplayString("_FileValue"));

            printerLabel = new SLabel();
            printerLabel.setText(CommonDef.getDisplayString("_PrinterValue"));

            fileComboBox = new SComboBox(fileValues);
            Dimension d = new Dimension( 88, 22 );
            fileComboBox.setPreferredSize( d );
            fileComboBox.setSelectedIndex(0);
            printerComboBox = new SComboBox(printerValues);
            printerComboBox.setPreferredSize(d);
            printerComboBox.setSelectedIndex(0);

            JPanel p1 = new JPanel(new BorderLayout());
            p1.setOpaque(false);
            p1.add(fileLabel, BorderLayout.WEST);
            p1.add(fileComboBox, BorderLayout.EAST);

            JPanel p2 = new JPanel(new BorderLayout());
            p2.setOpaque(false);
            p2.add(printerLabel, BorderLayout.WEST);
            p2.add(printerComboBox, BorderLayout.EAST);

            JPanel p = new JPanel(new BorderLayout());
            p.setOpaque(false);
            p.setBorder(BorderFactory.createEmptyBorder(20, 12, 20, 12));
            p.add(p1, BorderLayout.NORTH);
            p.add(p2, BorderLayout.SOUTH);

            okButton = new BRoundButton(CommonDef.getDisplayString("OK"));
            okButton.setActionCommand("OK");
            okButton.addActionListener(this);

            cancelButton = new BRoundButton(CommonDef.getDisplayString("_Cancel"));
            cancelButton.setActionCommand("CANCEL");
            cancelButton.addActionListener(this);

            JPanel bPanel = BComponents.createButtonPanel( new JButton[] { okButton, cancelButton } );

            getContentPane().setBackground(CommonDef.BASE_COLOR);
            getContentPane().add(p, BorderLayout.CENTER);
            getContentPane().add(bPanel, BorderLayout.SOUTH);

            // Width fits the wider of the field panel and the button panel plus 20 pixels; the
            // height is fixed at 160.
            setSize(Math.max(p.getPreferredSize().width, bPanel.getPreferredSize().width) + 20, 160);

            setTestabilityIDs();

            show();
        }

        // Instance methods
        public boolean isOk()
        {
            return ok;
        }

        public int getFileSelectedIndex()
        {
            return fileIndex;
        }

        public int getPrinterSelectedIndex()
        {
            return printerIndex;
        }

        // Overridden ActionListener methods
        public void actionPerformed(ActionEvent e)
        {
            // Both buttons end here and the indices are recorded even on Cancel, but the caller in
            // this file reads them only when isOk() is true.
            ok = e.getActionCommand().equals("OK");
            fileIndex = fileComboBox.getSelectedIndex();
            printerIndex = printerComboBox.getSelectedIndex();

            // hide() lets the show() blocked in the constructor return, and dispose() then
            // releases the window.
            hide();
            dispose();
        }
        
        /**
         * Fixed component names for the sub-dialog and its controls, so they can be looked up by
         * name.
         */
        private void setTestabilityIDs()
        {
        	setName(CalibrationIDsDefs.addEntryDialog.getID());
        	fileComboBox.setName(CalibrationIDsDefs.addEntryDialogFileComboBox.getID());
        	printerComboBox.setName(CalibrationIDsDefs.addEntryDialogPrinterComboBox.getID());
        	okButton.setName(CalibrationIDsDefs.addEntryDialogOKButton.getID());
        	cancelButton.setName(CalibrationIDsDefs.addEntryDialogCancelButton.getID());
        }
    }

    //Save As Dialog
    public class SaveAsDialog extends JDialog implements ActionListener
    {
            private SLabel fileLabel;
            private STextField fileTextField;
            private BRoundButton okButton;
            private BRoundButton cancelButton;
            /**
             * Null until a button is pressed, and null after Cancel, a window close, or OK with a
             * blank entry.
             */
            private String fileName;

            /**
             * Modal like AddEntryDialog: show() at the end blocks until OK or Cancel, so
             * getFileName can be read right after construction.
             */
            public SaveAsDialog(JDialog dialog)
            {
                    super(dialog, CommonDef.getDisplayString("_SaveAs"), true);

                    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

                    fileLabel = new SLabel();
                    fileLabel.setText(CommonDef.getDisplayString("File_Name"));

                    fileTextField = new STextField();
                    fileTextField.setColumns(12);

                    JPanel p = new JPanel(new BorderLayout());
                    p.setOpaque(false);
                    p.setBorder(BorderFactory.createEmptyBorder(20, 12, 20, 12));
                    p.add(fileLabel, BorderLayout.WEST);
                    p.add(fileTextField, BorderLayout.EAST);

                    okButton = new BRoundButton(CommonDef.getDisplayString("OK"));
                    okButton.setActionCommand("OK");
                    okButton.addActionListener(this);

                    cancelButton = new BRoundButton(CommonDef.getDisplayString("_Cancel"));
                    cancelButton.setActionCommand("CANCEL");
                    cancelButton.addActionListener(this);

                    JPanel bPanel = BComponents.createButtonPanel(new JButton[] {okButton, cancelButton});

                    getContentPane().setBackground(CommonDef.BASE_COLOR);
                    getContentPane().add(p, BorderLayout.CENTER);
                    getContentPane().add(bPanel, BorderLayout.SOUTH);

                    // Width is computed as in AddEntryDialog; the height is fixed at 130.
                    setSize(Math.max(p.getPreferredSize().width, bPanel.getPreferredSize().width) + 20, 130);

                    setTestabilityIDs();

                    show();
            }

            // Instance methods
            public String getFileName()
            {
                    return fileName;
            }

            // Overridden ActionListener methods
            public void actionPerformed(ActionEvent e)
            {
                    fileName = null;
                    boolean b = e.getActionCommand().equals("OK");

                    if(b)
                    {
                            // Surrounding whitespace is trimmed, so a name made only of spaces
                            // counts as blank and yields null.
                            fileName = fileTextField.getText().trim();

                            if(fileName.length() == 0)
                                    fileName = null;
                    }
                    hide();
                    dispose();
            }

            /**
             * Fixed component names for the Save As dialog, its text field and buttons, so they
             * can be looked up by name.
             */
            private void setTestabilityIDs()
            {
                setName(CalibrationIDsDefs.saveAsDialog.getID());
                fileTextField.setName(CalibrationIDsDefs.saveAsDialogFileNameTextField.getID());
                okButton.setName(CalibrationIDsDefs.saveAsDialogOKButton.getID());
                cancelButton.setName(CalibrationIDsDefs.saveAsDialogCancelButton.getID());
            }
    }
}
