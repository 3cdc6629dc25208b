/*
 * Shows and edits the input-file list of a properties dialog as a read-only table of file name and
 * full path. Construction builds the layout, loads the list from propertiesParams and enables the
 * add and remove buttons according to the job state. Adding a file runs through a chain of checks:
 * adding must be allowed, the file must be on the same local or remote file system as the list,
 * remote files must share one folder, and the file must be new and valid. Only then is it copied,
 * given a row and synced. Removing deletes the selected files first and then drops their rows.
 * After each change the table is written back to propertiesParams and then pushed to jteUtils, so
 * the list read by the next addition matches the table.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class FilesPanel extends JPanel implements BDialogListener
{
    private PropertiesParams propertiesParams;
    private PropertiesLogic propertiesLogic;

    /**
     * Created on the first add click and kept, so its connector and modes are set only once.
     */
    private BFileChooser fc;

    /**
     * Header texts double as column identifiers: jTable1.getColumn looks columns up by these same
     * strings.
     */
    private String[] columnsNames = {"Name","Path"};
    /**
     * Shared row buffer; DefaultTableModel.addRow copies it into a new row, so reuse does not
     * alias rows.
     */
    private Object[] rowData = new Object[columnsNames.length];
    private FilesTableModel model = new FilesTableModel();
    private JTable jTable1 = new JTable(model);
    JScrollPane jScrollPane1 = new JScrollPane(jTable1);

    BActionButtonsBar addRemoveBar = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE);
    
	ResourceBundle messages = ResourceBundle.getBundle("MessageBundleDesktop");

    public FilesPanel(PropertiesLogic properties_Logic)
    {
        propertiesParams = properties_Logic.propertiesParams;
        propertiesLogic = properties_Logic;
        
        // An exception here is only printed, leaving the panel partly built or unfilled.
        try {
            jbInit();
            setUIValues ();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception 
    {
        this.setBackground(new Color(238, 238, 238));
        // Null layout, so each child needs explicit bounds as set below.
        this.setLayout(null);

        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setOpaque(false);
        jScrollPane1.setBounds(new Rectangle(20, 36, 447, 291));
        
        model.addColumn(columnsNames[0]);
        model.addColumn(columnsNames[1]);
        
        TableColumn tc = jTable1.getColumn(columnsNames[1]);
        PathRenderer renderer = new PathRenderer();
        tc.setCellRenderer(renderer);
        
        // With auto-resize off, paths wider than the viewport scroll horizontally instead of being
        // squeezed.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.setShowVerticalLines(false);
        jTable1.setShowHorizontalLines(false);
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.getColumn(columnsNames[0]).setMinWidth(140);
        jTable1.getColumn(columnsNames[0]).setPreferredWidth(140);
        jTable1.getColumn(columnsNames[1]).setPreferredWidth(290+15);
        jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        jTable1.setOpaque(false);

        BUI.setBStyle(jTable1);

        // 5 = add button, 6 = remove button
        addRemoveBar.addButtonActionListener(5, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	FilesPanel.this.bButton1_actionPerformed(e);
            }
        });
        addRemoveBar.addButtonActionListener(6, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	FilesPanel.this.bButton2_actionPerformed(e);
            }
        });
        addRemoveBar.setEnabled(5, true);
        addRemoveBar.setEnabled(6, true);

        addRemoveBar.setBounds(new Rectangle(20, 333, 40, 16));

        this.add(jScrollPane1, null);
        this.add(addRemoveBar, null);
    }

    private void setUIValues ()
    {
        // States 0 and 3 keep both buttons enabled. State 2 keeps them only when not stand-alone,
        // because the if breaks in that case and otherwise falls through to default. Every other
        // state disables both.
        int s = propertiesLogic.jteUtils.getJTEState();
        switch (s)
        {
            case 0:
            case 3:
                break;
            case 2:
                if (!propertiesLogic.jteUtils.isStandAlone())
                  break;
            default:
                addRemoveBar.setEnabled(5, false);
                addRemoveBar.setEnabled(6, false);
                break;
        }
        
        String[] names = propertiesParams.getInputFilesList();
        // A null list leaves the table empty.
        if (names != null)
        {
        	for (int i = 0; i < names.length; i++)
        	{
        		addFileToTable(names[i]);
        	}
        }
    }

    public void getValuesFromUI()
    {
    	// Rows are stored in display form; each is converted back with dos2unixFormat. An empty
    	// table yields an empty array, not null.
    	int rowCount = model.getRowCount();
    	String[] names = new String[rowCount];
    	for(int r = 0; r < rowCount; r++)
    	{
    		// Column 1 holds the full path; column 0 is only the derived name.
    		String s = (String) model.getValueAt(r, 1);
    		s = CharConvertor.dos2unixFormat(s);
    		names[r] = s;
    	}
		propertiesParams.setInputFilesList(names);
    }

    
    //button <add>
    void bButton1_actionPerformed(ActionEvent e) 
    {
        //adds files
        if (!propertiesLogic.canAddFile())
        {
            String msgTxt = messages.getString("Template_Is_Empty");
            BOptionPane.showMessageDialog(null, msgTxt, "Properties Dialog", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Lazy creation keeps the chosen folder between clicks.
        if (fc == null)
        {
            fc = new BFileChooser();
            fc.setConnector(propertiesLogic.jteUtils.getConnector());
            fc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
            fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        }
        int returnVal = fc.showOpenDialog(this); 
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            File file = fc.getSelectedFile();
            System.out.println("selected file = " + file.getPath());
            String filePath = file.getPath();

            // This is the list last saved through getValuesFromUI or loaded at startup.
            // It may be null here, as setUIValues also allows.
            String[] inpFiles = propertiesParams.getInputFilesList();

            // paths under /dataVolumes/ are remote
            boolean localFile = !filePath.startsWith("/dataVolumes/");

            // An empty list accepts a file from either file system; it then fixes which kind later
            // additions must match.
            if (inpFiles != null && inpFiles.length > 0)
            {
            	boolean localInpFiles = propertiesLogic.jteUtils.isLocalInputFiles();
            	// Passes when the file and the existing list are both local or both remote.
            	if ((localFile && localInpFiles) || (!localFile && !localInpFiles))
            	{
            		if (!localInpFiles)
            		{
            			// For example, a first entry of /dataVolumes/v1/a.pdf gives
            			// /dataVolumes/v1. Picking /dataVolumes/v1/b.pdf passes, but
            			// /dataVolumes/v2/c.pdf is rejected.
            			String remotePath = inpFiles[0].substring(0, inpFiles[0].lastIndexOf("/"));
            			if (!remotePath.equals(file.getParent()))
            			{
            				String msgTxt = MessageFormat.format(messages.getString("Must_Be_From_The_Folder"), remotePath);
            				BOptionPane.showMessageDialog(null, msgTxt, "Properties Dialog", JOptionPane.ERROR_MESSAGE);
            				return;
            			}
            		}
            	}
            	else
            	{
            		String msgTxt = messages.getString("Must_Be_Same_FileSystem");
            		BOptionPane.showMessageDialog(null, msgTxt, "Properties Dialog", JOptionPane.ERROR_MESSAGE);
            		return;
            	}
            }

            if (propertiesLogic.isAlreadyExist(filePath))
            {
                String msgTxt = MessageFormat.format(messages.getString("File_Already_Exist"), filePath);
                BOptionPane.showMessageDialog(null, msgTxt, "Properties Dialog", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // localFile tells the validator which file system to check against.
            boolean legal = propertiesLogic.validateInputFile(filePath, localFile);
            
            if (!legal)
            {
            	String msgTxt = messages.getString("Illegal_Input_File");
                BOptionPane.showMessageDialog(null, msgTxt, "Properties Dialog", JOptionPane.ERROR_MESSAGE);
                return;
            }


            // The copy runs on the event thread, so the wait cursor shows while the UI is blocked.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            propertiesLogic.jteUtils.applyCopyAddedInputFiles(new String[]{filePath});
            setCursor(Cursor.getDefaultCursor());

            // Rows are added only after every check and the copy, so rejected files never appear.
            addFileToTable(filePath);
            
            updateBJobTicket();
        }
    }

    private void addFileToTable(String filePath)
    {
        filePath = CharConvertor.unix2dosFormat(filePath);
        // If there is no slash or backslash, lastIndexOf gives -1 and +1 makes 0, so the whole
        // path becomes the name. For example, C:\docs\a.pdf yields a.pdf.
        int lastSepInd = (filePath.lastIndexOf("/") != -1 ? filePath.lastIndexOf("/") + 1 : filePath.lastIndexOf("\\") + 1);
        String fileName = filePath.substring(lastSepInd, filePath.length());
        rowData[0] = fileName;
        rowData[1] = filePath;
        model.addRow(rowData);
    }
    
    
    //button <remove>
    void bButton2_actionPerformed(ActionEvent e) 
    {
        //removes selected files
        int[] selected = jTable1.getSelectedRows(); 
        if (selected.length == 0)
            return;
        
        // Paths are read before any row is removed, because removal shifts row indices.
        String[] removed = new String[selected.length];
        for (int r = 0; r < selected.length; r++)
        {
        	String s = (String) model.getValueAt(selected[r], 1);
        	removed[r] = CharConvertor.dos2unixFormat(s);
        }
        
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The files are deleted before their rows go, so the rows are still there to read.
        propertiesLogic.jteUtils.applyDeleteRemovedInputFiles(removed);
        setCursor(Cursor.getDefaultCursor());
        
        // Removing from the highest index down keeps the lower indices valid. With selection
        // {1,3}, removing row 1 first would move row 3 to 2.
        for(int i = selected.length-1 ; i>=0 ; i--)
        {   
            model.removeRow(selected[i]);
        }
        
        updateBJobTicket();
    }
    
    
    private void updateBJobTicket ()
    {
        // The params list must be refreshed from the table first, since the next line pushes that
        // list to jteUtils.
        getValuesFromUI();
        propertiesLogic.jteUtils.setInputFiles(propertiesParams.getInputFilesList());
    }
    
    
    private void updateColumnsWidth ()
    {
        TableColumn name = jTable1.getColumn(columnsNames[0]);
        TableColumn path = jTable1.getColumn(columnsNames[1]);
        
        int nameWidth = getPreferredWidthForColumn(name);
        int pathWidth = getPreferredWidthForColumn(path);
        
        nameWidth += 5;
        pathWidth += 5;
        
        int resizeMode = (nameWidth + pathWidth <= 445 ? 
                            JTable.AUTO_RESIZE_ALL_COLUMNS : JTable.AUTO_RESIZE_OFF);
        jTable1.setAutoResizeMode(resizeMode);
        name.setMinWidth(15); path.setMinWidth(15);
        name.setWidth(15); path.setWidth(15);
        name.setPreferredWidth(15); path.setPreferredWidth(15);
        jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        name.setMinWidth(nameWidth); path.setMinWidth(pathWidth);
        jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
    }

    
    private int getPreferredWidthForColumn(TableColumn col)
    {
        int hw = columnHeaderWidth(col);
        int cw = widestCellInColumn(col);
        return (hw > cw ? hw : cw);
    }

    private int columnHeaderWidth(TableColumn col)
    {
        TableCellRenderer renderer = jTable1.getTableHeader().getDefaultRenderer();
        Component comp = renderer.getTableCellRendererComponent(
                                    jTable1, col.getHeaderValue(), false, false, 0, 0);
        return comp.getPreferredSize().width;
    }

    private int widestCellInColumn(TableColumn col) 
    {
        int c = col.getModelIndex(), width = 0, maxw = 0;
        for (int r = 0; r < jTable1.getRowCount(); r++) 
        {
            TableCellRenderer renderer = jTable1.getCellRenderer(r, c);
            Component comp = renderer.getTableCellRendererComponent(
                                    jTable1, jTable1.getValueAt(r, c), false, false, r, c);
            width = comp.getPreferredSize().width;
            maxw = width > maxw ? width : maxw;
        }
        return maxw;
    }

	public void dialogClosed(String addID, Object[] args) 
	{
	}
}
