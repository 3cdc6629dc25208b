/*
 * Extends BrisqueFileChooserUI with shortcut-file handling, Windows network-share login,
 * type-ahead selection and a save mode that offers a single filter. Shortcuts are resolved through
 * the chooser's LnkParser. SFileView reports shortcuts to directories as traversable, and
 * setCurrentDirectory follows a shortcut to its target before navigating. Enter in the details
 * table and double-clicks both lead to setCurrentDirectory. Outside Mac OS, that method runs "net
 * use" for computer nodes and may show the modal LoginPassword dialog before entering the share.
 * Key presses in the table jump to entries by first letter, using m_LastPressedKey as state shared
 * between presses.
 */
package com.obnetia.spire.javabase.guiutils.plaf;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileChooser;
import com.obnetia.spire.javabase.guiutils.filechooser.SGenericExtensionPanel;
import com.obnetia.spire.javabase.utils.ui.LnkParser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.ComponentUI;

/**
 * Shortcut files FileChooser Look and Feel implementation
 */
public class SFileChooserUI extends BrisqueFileChooserUI
{
	private static final String m_uiClassID = "SFileChooserUI"; 
	/**
	 * When true, installFileEntryAndFilters shows the file-name and filter rows whatever the
	 * chooser's own flags say. It also shows a combo box holding only m_FileFilterSaveMode's
	 * description in place of filterComboBox.
	 */
	private boolean m_isFileFilterSaveMode = false; 
	private FileFilter m_FileFilterSaveMode = null;
	/**
	 * Single-character string of the previous type-ahead key. Pressing the same letter again
	 * (ignoring case) moves to the next match after the selected row instead of restarting the
	 * search.
	 */
	private String m_LastPressedKey = null;

    /**
     * Created the first time a computer node is entered and reused afterwards, so its owner is the
     * dialog found on that first call.
     */
    private LoginPassword login;

    /**
     * Localized messages, loaded once per instance in the constructor from the shared bundle.
     */
    private String SELECTED_PATH_IS_NOT_LEGAL; 
    private String NO_NETWORK_PROVIDER; 
    private String NETWORK_ERROR; 
    private String AUTHENTICATION_ERROR; 
    private String ILLEGAL_USER; 
    private String FOLDER_NOT_EXISTS; 
    private static Locale locale = Locale.getDefault();
    /**
     * Locale and bundle are resolved once when the class loads, so a later change of the default
     * locale does not change these texts.
     */
    private static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.GuiUtilsRes",locale);

    /**
     * When true, setCurrentDirectory skips canonicalisation and all network-share handling.
     */
    private boolean isMacStation = false;
    
    /**
     * A single view per UI instance, returned by getFileView on every call.
     */
    protected final SFileView sFileView = new SFileView();
    
    protected SFileChooserUI(JFileChooser fc)
    {
        super(fc);
        login=null;
        
        SELECTED_PATH_IS_NOT_LEGAL = res.getString("selected_path_is_not_legal");
        NO_NETWORK_PROVIDER = res.getString("no_network_provider");
        NETWORK_ERROR = res.getString("network_error");
        AUTHENTICATION_ERROR = res.getString("authentication_error");
        ILLEGAL_USER = res.getString("illegal_user_name");
        FOLDER_NOT_EXISTS = res.getString("selected_folder_not_exists");
        
        // If os.name is absent, startsWith throws on null; that is caught and the flag stays
        // false, so the chooser behaves as on a non-Mac system.
        try
        {
            isMacStation = System.getProperty("os.name").startsWith("Mac");
        }
        catch (Exception e)
        {
            System.err.println("IBExtendableFileChooserUI: Failed to determine the OS");
            e.printStackTrace(System.err);
        }
    }

	/**
	 * Sets the file entry combo box mode to allow saving only one filter
	 */
	public void setFileFilterSaveMode(boolean isFileFilterSaveMode, FileFilter fileFilter)
	{
		// Only stored here. installFileEntryAndFilters reads these values when it builds the
		// panel, so changing them afterwards does not rebuild the panel by itself.
		m_isFileFilterSaveMode = isFileFilterSaveMode;
		m_FileFilterSaveMode = fileFilter;
	}

    /**
     * Static factory in the Swing UI-delegate pattern. The cast requires a JFileChooser, and later
     * methods further cast getFileChooser() to SFileChooser.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new SFileChooserUI((JFileChooser) c);
    }

    protected void installDefaults(JFileChooser fc)
    {
        super.installDefaults(fc);
        dc.putDefaults( new Object[] { "hostComboBox.isInstalled", Boolean.FALSE });
    }

    protected MouseListener createTableDoubleClickListener(JFileChooser fc, JTable table)         
    {
        // Replaces the superclass double-click handling with one that knows about directory
        // shortcuts and extension panels.
        return new STableDoubleClickListener(table);
    }
    
    public FileView getFileView(JFileChooser fc)
    {
    	return sFileView;
    }

    /**
     * Returns true only when the chooser has a shortcut parser, the file is non-null, and the
     * parser reports a shortcut whose target is a directory. Every other case gives false.
     * Exceptions from the parser reach the caller, unlike in SFileView.isDirLink.
     */
    public boolean isFileLinkedDir(File selectedFile)
    {
        LnkParser shortCutParser = ((SFileChooser)getFileChooser()).getShortCutParser();
        boolean isFileLinkedDir = false;
    	if (shortCutParser != null && selectedFile != null)
    	{
        if (shortCutParser.isLinkFile(selectedFile))
           {
            if (shortCutParser.isLinkedFileDirectory(selectedFile))
            {
            	isFileLinkedDir = true; 
            }
		}
	}
        
        return isFileLinkedDir;
    }
    
    /**
     * Navigates to a folder, resolving a shortcut to its target first; null does nothing. Outside
     * Mac OS the path is made canonical, and a computer node is probed with "net use". An empty
     * reply, a cancelled login or error output from the authenticated call each return without
     * changing directory.
     */
    public void setCurrentDirectory(File selectedFile)
    {
        JFileChooser fc = getFileChooser();

        if(selectedFile != null)
        {
            LnkParser shortCutParser = ((SFileChooser)fc).getShortCutParser();
            if ((shortCutParser != null) && (shortCutParser.isLinkFile(selectedFile)))
            {
                // The target replaces the argument, so every later check and the final navigation
                // use the linked file, not the shortcut.
                selectedFile = shortCutParser.getLinkedToFile(selectedFile);
            }

            // Not needed for mac os x

            if (!isMacStation)
            {

                FileSystemView fsv = fc.getFileSystemView();
            
                // Tested before canonicalisation, so the decision uses the path as it was given.
                boolean computer = fsv.isComputerNode(selectedFile);
                if( computer )
                {
                    System.out.println(
                        "=============================================>>> COMPUTER !!!");
                    System.out.println(
                        "=============================================>>> getAbsolutePath: " +
                        selectedFile.getAbsolutePath());
                    System.out.println(
                        "=============================================>>> isDIR: " +
                        selectedFile.isDirectory());
                }
                // If canonicalisation fails, the original path is kept.
                try{
                    selectedFile = selectedFile.getCanonicalFile();
                }catch(Exception ex){}
                if( computer )
                {
                    if( login == null )
                    {
                        // Walks four containers up from the chooser and casts the result to
                        // JDialog. The chooser must sit at exactly that depth inside a dialog, and
                        // this cast is outside the try below.
                        Component c = fc.getParent().getParent().getParent().getParent();
                        login = new LoginPassword((JDialog)c);
                    }
                    try
                    {
                        String cmd = "net use "+selectedFile.getAbsolutePath();
                        System.out.println("----------------------------cmd: "+cmd);
                        // The argument array is passed without shell parsing, so a path containing
                        // spaces reaches the command as one argument.
                        Process pr = Runtime.getRuntime().exec(
                            new String[] { "net", "use", selectedFile.getAbsolutePath() });
                        BufferedInputStream sout  = new BufferedInputStream(pr.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(sout));
                        // Only the first line of standard output is examined. No output at all is
                        // reported as no network provider.
                        String str = reader.readLine();                    
                        System.out.println(str);
                        if( str == null )
                        {
                            String message = selectedFile.getAbsolutePath()+"\n\n"+NO_NETWORK_PROVIDER;
                            SOptionPane.showMessageDialog( (JDialog)fc.getParent().getParent().getParent().getParent(),
                                                        message,
                                                        NETWORK_ERROR,
                                                        JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        // A first line containing "is invalid" means credentials are needed. Any
                        // other non-null reply falls through, and the directory is changed without
                        // a login.
                        if( str!= null && str.lastIndexOf("is invalid") != -1  )
                        {
                            System.out.println("Password needed....");
                            JDialog parent = (JDialog)fc.getParent().getParent().getParent().getParent();
                            int p_x = parent.getX();
                            int p_y = parent.getY();
                            int p_w = parent.getWidth();
                            int p_h = parent.getHeight();
                            // Centres the login dialog over the chooser's dialog. For example, a
                            // parent at x=100 with width 600 and a login width of 340 gives x =
                            // 100 + (600-340)/2 = 230.
                            login.setLocation(p_x + (p_w - login.getWidth())/2,
                                  p_y + (p_h - login.getHeight())/2);
                            
                            // The dialog is modal, so this blocks until OK or Cancel hides it, and
                            // the status read next reflects that choice.
                            login.setVisible(selectedFile.getAbsolutePath());
                            int st = login.getStatus();
                            System.out.println("Status is: "+st);
                            if( st != LoginPassword.APPROVED )
                                return;
                            
                            
                            System.out.println("APPROVED");
                            String user = login.getUserName();
                            String password = login.getPassword();
                            // Reruns the mapping with the entered password and the user as extra
                            // arguments.
                            String[] command = { "net", "use", selectedFile.getAbsolutePath(),
                                                 password, "/USER:"+user };
                            System.out.println("----------------------------command: "+cmd+" /USER:"+user);

                            pr = Runtime.getRuntime().exec(command);
                            
                            BufferedReader readerErr = new BufferedReader(new InputStreamReader(new BufferedInputStream(pr.getErrorStream() )));
                            BufferedReader readerOut = new BufferedReader(new InputStreamReader(new BufferedInputStream(pr.getInputStream() )));
                            // Any line on the error stream counts as failure. The message defaults
                            // to the illegal-user text and switches to the folder-missing text
                            // when that line contains "67".
                            String strErr = readerErr.readLine();
                            String strOut = readerOut.readLine();
                            
                            System.out.println("strErr: "+strErr);
                            System.out.println("strOut: "+strOut);
                            
                            if( strErr != null )
                            {
                                System.out.println("===========================>>> ERROR!!!!!");
                                String message = ILLEGAL_USER;
                                if( strErr.indexOf("67") != -1 )
                                    message = FOLDER_NOT_EXISTS;
                                SOptionPane.showMessageDialog( (JDialog)fc.getParent().getParent().getParent().getParent(),
                                                        message,
                                                        AUTHENTICATION_ERROR,
                                                        JOptionPane.ERROR_MESSAGE);
                                return;
                            }
                            else
                            {
                                if( strOut != null )
                                {
                                    if( strOut.indexOf("successfully") != -1 )
                                    {

                                    }
                                }
                            }
                        }
                        reader.close();
                    }
                    catch(Exception ex)
                    {
                        // Any exception while launching or reading the command is printed and
                        // swallowed, and navigation below still goes ahead.
                        ex.printStackTrace();
                    }
                }
            }            
            // Reached on Mac, for non-computer paths, after a probe that did not ask for
            // credentials, after an approved login with no error output, or after an exception
            // above.
            fc.setCurrentDirectory(selectedFile);
                                
        }
    }

    /**
     * Moves keyboard focus to the details table once it exists; does nothing before then.
     */
    public void setRF()
    {
        if( detailsList != null )
            detailsList.requestFocus();
    }
    
    /**
     * Returns the inherited filter combo box. In save mode this box is not the one placed in the
     * panel.
     */
    public JComboBox getFileFilterComboBox()
    {
    	return filterComboBox;
    }
    
    /**
     * Builds the details component once and wires the table on that first build only. The wiring
     * gives it focus, adds item listeners that return focus after a combo-box selection, binds
     * Enter to OpenAction and adds type-ahead. Later calls return the cached component unchanged.
     */
    protected JComponent getDetailsListComponent(JFileChooser fc)
    {
        if(detailsListComponent == null)
        {
            detailsListComponent = createDetailsListComponent(fc);
            if(detailsList != null)
            {
                detailsList.setFocusable(true);
                detailsList.requestFocus();
                
                if(directoryComboBox != null)
                {
                    ((BComboBox)directoryComboBox).setFixedWidth(271);
                    directoryComboBox.addItemListener(new FCItemListener());
                }
                if(fileSourceComboBox != null)
                {
                    fileSourceComboBox.addItemListener(new FCItemListener());
                }
                if(filterComboBox != null)
                {
                    filterComboBox.addItemListener(new FCItemListener());
                }

                // Replaces JTable's own Enter binding, which moves to the next row, so Enter opens
                // the selected directory instead.
                detailsList.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter Directory");
                detailsList.getActionMap().put("Enter Directory", new OpenAction());

                detailsList.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e){
                    	detailsList.requestFocus();
                    	doOnKeyPressed(e);
                    }
                });
            }
        }
        return detailsListComponent;
    }

    /**
     * Enters the selection when the chooser reports it traversable, which through SFileView
     * includes shortcuts to directories. A missing or non-traversable selection is ignored.
     */
    final class OpenAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
	    JFileChooser fileChooser = getFileChooser();
            File selectedFile = fileChooser.getSelectedFile();

            if ((selectedFile != null) && (fileChooser.isTraversable(selectedFile)))
            {
                setCurrentDirectory(selectedFile);
            }
	}
    }

	public class SFilterComboBoxRenderer extends DefaultListCellRenderer
	 {
		/**
		 * Return a component that has been configured to display the specified
		 * value. That component's <code>paint</code> method is then called to
		 * "render" the cell.  If it is necessary to compute the dimensions
		 * of a list because the list cells do not have a fixed size, this method
		 * is called to generate a component on which <code>getPreferredSize</code>
		 * can be invoked.
		 *
		 * @param list The JList we're painting.
		 * @param value The value returned by list.getModel().getElementAt(index).
		 * @param index The cells index.
		 * @param isSelected True if the specified cell was selected.
		 * @param cellHasFocus True if the specified cell has the focus.
		 * @return A component whose paint() method will render the specified value.
		 * @see JList
		 */
		public Component getListCellRendererComponent(
			JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus)
		{
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			JFileChooser fileChooser = getFileChooser();
			FileFilter filter = fileChooser.getFileFilter();
			if (filter != null) {
				fileChooser.removeChoosableFileFilter(filter);
				fileChooser.addChoosableFileFilter(m_FileFilterSaveMode);
			}

			return this;
		}
	}
	
	/**
	 * Rebuilds the panel below the file list from scratch. It adds up to three grid-bag rows: file
	 * name, file type and file source. Each row is a label, a field and a strut that takes up
	 * leftover width. If no row is wanted, the method returns with an empty, borderless panel that
	 * is not added to the chooser.
	 */
	protected void installFileEntryAndFilters(BFileChooser fc)
	{
        JPanel p = getFileEntryAndFiltersPanel();
		p.removeAll();
		p.setBorder(null);

		boolean isFileEntryVisible = false;
		boolean isFilterVisible = false;
		if (m_isFileFilterSaveMode) // In this case we always want to present a File Entry and to Show Filters
		{
			isFileEntryVisible = true;
			isFilterVisible = true;
		}
		else
		{
			isFileEntryVisible = fc.getFileEntryIsShown();
			isFilterVisible = fc.getFilterIsShown();
		}
		// Save mode does not force the file-source row; it follows the chooser's own flag in both
		// modes.
		boolean isFileSourceVisible = fc.getFileSourceIsShown();

		if (!isFileEntryVisible && !isFilterVisible && !isFileSourceVisible)
			return;
		p.setBorder(dc.getBorder("fileEntryAndFiltersPanel"));
		// Starts at the border's vertical insets and grows by 20 plus the row's vertical insets
		// for each row. For example, insets of 5 and 5 give 10; a file row with zero insets makes
		// 30; a filter row with a top inset of 6 adds 26, making 56. The result caps the panel's
		// maximum height.
		int maxHeight = p.getInsets().bottom + p.getInsets().top;

		// layout components in a grid bag layout

		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE,
								new Insets(0, 0, 0, 0), 0, 0);

		// File entry
		if (isFileEntryVisible)
		{
			BLabel fnl = new BLabel(dc.getText("fileNameLabel"));
			fnl.setLabelFor(filenameTextField);
			p.add(fnl, gbc);

			// With multi-selection, the field is cleared when nothing is selected, or when a lone
			// directory is selected and directories cannot be chosen. Otherwise it lists all
			// selected names.
			if(fc.isMultiSelectionEnabled())
			{
				File[] files = fc.getSelectedFiles();
				if((files == null) ||
				   (files.length == 0) ||
				   ((files.length == 1) &&
				    !fc.isDirectorySelectionEnabled() &&
				    files[0].isDirectory()))
				{
					setFileName(null);
				}
				else
				{
					setFileName(fileNameString(files));
				}
			}
			else
			{
				// A single selection is shown only if its kind, file or directory, is selectable;
				// otherwise the field is cleared.
				File f = fc.getSelectedFile();
				if((f != null) &&
				   ((fc.isFileSelectionEnabled() && !f.isDirectory()) ||
				   (f.isDirectory() && fc.isDirectorySelectionEnabled())))
				{
					setFileName(fileNameString(f));
				}
				else
				{
					setFileName(null);
				}
			}

			// Only the left inset changes, giving the gap between label and field. After the row
			// is done, the insets object is replaced so the next row starts 6 pixels lower.
			gbc.insets.left = dc.getSpacingTextComponent();
			gbc.gridx++;
			gbc.gridwidth = 1;
			gbc.weightx = 0.5;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			p.add(filenameTextField, gbc);
			maxHeight += (gbc.insets.top + gbc.insets.bottom + 20);
			gbc.gridx++;
			gbc.weightx = 0.5;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			p.add(Box.createHorizontalStrut(1), gbc);	// Pad out the remainder of grid

			gbc.gridy++;
			gbc.gridx = 0;
			gbc.gridwidth = 1;
			gbc.weightx = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(6, 0, 0, 0);
		}

		// File types of type combo box
		if (isFilterVisible)
		{
			BLabel ftl = new BLabel(dc.getText("filesOfTypeLabel"));
			ftl.setLabelFor(filterComboBox);
			p.add(ftl, gbc);

			gbc.insets.left = dc.getSpacingTextComponent();
			gbc.gridx++;
			gbc.gridwidth = 1;
			gbc.weightx = 0.3;
			gbc.fill = GridBagConstraints.HORIZONTAL;

			// m_isFileFilterSaveMode ?
			if (m_isFileFilterSaveMode)
			{
				// Save mode places a fresh combo box holding one entry, the save filter's
				// description, in place of the shared filterComboBox. With a null save filter the
				// box stays empty.
				SComboBox sComboBox = new SComboBox();

				sComboBox.setRenderer(new SFilterComboBoxRenderer());

				// Add only the new choosable File Filter
				if (m_FileFilterSaveMode != null)
				{
					// The description of the new Choosable File Filter
					String str = m_FileFilterSaveMode.getDescription();

					sComboBox.addItem(str);
					sComboBox.setSelectedItem(str);
				}

				p.add(sComboBox, gbc);
			}
			else
			{
				p.add(filterComboBox, gbc);
			}
			// Runs in both modes, so the shared filter model keeps listening to chooser property
			// changes even when its combo box is not displayed.
			fc.addPropertyChangeListener(filterComboBoxModel);
			fc.resetChoosableFileFilters();

			maxHeight += (gbc.insets.top + gbc.insets.bottom + 20);
			gbc.gridx++;
			gbc.weightx = 0.7;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			p.add(Box.createHorizontalStrut(10), gbc);	// Pad out the remainder of grid

			gbc.gridy++;
			gbc.gridx = 0;
			gbc.gridwidth = 1;
			gbc.weightx = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(6, 0, 0, 0);
		}


		// Files source
		if (isFileSourceVisible)
		{
			// A new model and combo box are built on every call, replacing earlier ones. The focus
			// listener that getDetailsListComponent added to a previous box is not on the new one.
			fileSourceComboBoxModel = createFileSourceComboBoxModel();
            fileSourceComboBox = new BComboBox(fileSourceComboBoxModel);

            BLabel ftl = new BLabel(dc.getText("fileSourceLabel"));
			ftl.setLabelFor(fileSourceComboBox);

			p.add(ftl, gbc);
			gbc.insets.left = dc.getSpacingTextComponent();
			gbc.gridx++;
			gbc.gridwidth = 1;
			gbc.weightx = 0.3;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			p.add(fileSourceComboBox, gbc);

			maxHeight += (gbc.insets.top + gbc.insets.bottom + 20);

			gbc.gridx++;
			gbc.weightx = 0.7;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			p.add(Box.createHorizontalStrut(1), gbc);	// Pad out the remainder of grid
		}

		p.setMaximumSize(new Dimension(Integer.MAX_VALUE, maxHeight));
		fc.add(p);
	}
	
	/**
	 * Type-ahead over the details table that compares only the first character of each name,
	 * ignoring case. Pressing the same key again searches forward from the row after the
	 * selection, then wraps to the rows before it. A new key, or a repeat with no other match,
	 * selects the alphabetically smallest name starting with that letter. Example: rows Beta,
	 * alpha, Apple with Beta selected. Pressing a picks alpha, since "alpha" sorts before "apple";
	 * pressing a again finds Apple in row 2.
	 */
	private void doOnKeyPressed(KeyEvent e)
	{
    	// Enter is left to the key binding that opens directories.
    	if (e.getKeyChar() == '\n')
    		return;
    	
    	char[] ch = new char[1];
		ch[0] = e.getKeyChar();
		String str = new String(ch);
		int selectionIndex = -1;
    	String selectedString = null;
    	


		if (detailsList != null)
		{
			int rowCount = detailsList.getRowCount();
			if (m_LastPressedKey != null && m_LastPressedKey.equalsIgnoreCase(str))
			{
				int index = detailsList.getSelectedRow();
				// A repeated key with no selected row does nothing at all, not even the fresh
				// search, and the stored key stays as it was.
				if ( index < 0)
					return;
				File file;
				for (int j=index+1; j<rowCount; j++)
				{
					// Column 0 must hold File objects for this cast to succeed.
					file = (File)detailsList.getValueAt(j, 0);
					String name = file.getName();
					if (name != null && !name.equals(""))
					{
						String sub = name.substring(0,1); 
						if (sub.equalsIgnoreCase(str))
						{
							// select the element
							detailsList.changeSelection(j, j, false, false);
							return;
						}
					}
				}
				for (int f=0; f<index; f++)
				{
					file = (File)detailsList.getValueAt(f, 0);
					String name = file.getName();
					if (name != null && !name.equals(""))
					{
						String sub = name.substring(0,1); 
						if (sub.equalsIgnoreCase(str))
						{
							// select the element
							detailsList.changeSelection(f, f, false, false);
							return;
						}
					}
				}
				
			}
			
			// Reached for a new key, or for a repeat that found no other match. The key is stored
			// before the search, so the next press of it cycles.
			m_LastPressedKey = str;
			
			for (int i=0; i<rowCount; i++)
			{
				File file = (File)detailsList.getValueAt(i, 0);
				String name = file.getName();
				
				if (name != null && !name.equals(""))
				{
					String sub = name.substring(0,1); 
					if (sub.equalsIgnoreCase(str))
					{
						// pick the file with the first alphabetical name
						if(selectedString != null)
						{
							name.compareToIgnoreCase(selectedString);
							if(name.compareToIgnoreCase(selectedString) < 0)
							{
								selectedString = name;
								selectionIndex = i;
							}
						} 
						else
						{
							selectedString = name;
							selectionIndex = i;						
						}
				     }  
				}
			}
		}
		
		// With no matching name, the selection is left unchanged.
		if (selectionIndex != -1 && selectedString != null)
		{
			// select the element
			detailsList.changeSelection(selectionIndex, selectionIndex, false, false);
			return;
		}
	}
	
    /**
     * Sends focus back to the details table after any selection change in the combo boxes it is
     * attached to. It is attached only once the table exists.
     */
    class FCItemListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            detailsList.requestFocus();
        }
    }
        
    /**
     * Handles left double-clicks in the details table. A plain selected file with an extension
     * panel present goes to an SGenericExtensionPanel, or is ignored for other panel types, and
     * handling stops there. Otherwise the row under the pointer is entered if traversable, or its
     * name is put in the field and the selection approved.
     */
    protected class STableDoubleClickListener extends MouseAdapter
    {
        JTable table;
        public STableDoubleClickListener(JTable table)
        {
            this.table = table;
        }
        public void mouseClicked(MouseEvent e)
        {
			JComponent extensionPanel = null;
		    // The cast requires an SFileChooser, and these reads run on every click, before the
		    // click type is checked.
		    extensionPanel = ((SFileChooser)filechooser).getExtension();
			File file = filechooser.getSelectedFile();
			boolean isFileLinkedDir = isFileLinkedDir(file); 
			
            if((file != null )
               && SwingUtilities.isLeftMouseButton(e)
               && e.getClickCount() == 2)
            {
				// Do not change dir when double click on shortcut file to linked file-dir with extension panel
    			boolean isFileDirectory = isFileLinkedDir ? true : file.isDirectory();
			
				if (extensionPanel!=null && !isFileDirectory)
				{
			    		if (extensionPanel instanceof SGenericExtensionPanel)
			    		{
			    			SGenericExtensionPanel genericExtensionPanel = (SGenericExtensionPanel) extensionPanel;
			    			genericExtensionPanel.addSelectedFileOnMouseDoubleClick();
			    		}				
					return;
				}            

            }        	
            if(table.isEnabled() && SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
            {
                // Uses the row under the pointer, not the selection. A click below the last row
                // gives -1 and is ignored.
                int index = table.rowAtPoint(e.getPoint());
                if(index >= 0)
                {
                    File f = (File)table.getModel().getValueAt(index, 0);
                    JFileChooser fc = getFileChooser();
                    if(fc.isTraversable(f))
                    {
                        setCurrentDirectory(f);
                    }
                    else
                    {
                        // A non-traversable row is accepted as the chooser's result immediately.
                        setFileName(fc.getName(f));
                        fc.approveSelection();
                    }
                }
            }
        }
    }
    
    
    /**
     * A modal login dialog. Status is reset to CANCELED each time it is shown and set by OK or
     * Cancel, so callers read getStatus after setVisible returns.
     */
    public static class LoginPassword extends JDialog{
        public static final int CANCELED = 0;
        public static final int APPROVED = 1;

        private JLabel connectingToL = new JLabel("");
        private JLabel userL = new JLabel(res.getString("user_name_"));
        private JLabel psswL = new JLabel(res.getString("password_"));

        private STextField userField = new STextField();
        private JPasswordField psswField = new JPasswordField();

        private BRoundButton ok = new BRoundButton(res.getString("OK"));
        private BRoundButton cancel = new BRoundButton(res.getString("Cancel"));
        /**
         * Copied from the fields only on OK. After Cancel they still hold the values from the last
         * approved login.
         */
        private String userStr = "";
        private String psswStr = "";
        private int status = CANCELED;
        
        public LoginPassword(JDialog fr){
            super(fr,true);
            init();
            // Matches the fixed bounds set in init: the button strip spans x 2 to 338 and ends at
            // y 160.
            setSize(340,185);
            addWindowListener(new WindowAdapter(){
                // Each activation puts the cursor in the user field.
                public void windowActivated(WindowEvent ev){
                    System.out.println("opened!!!!!");
                    userField.requestFocus();
                }
            });
        }
        
        public int getStatus(){
            return status;
        }
        
        public String getUserName(){
            return userStr;
        }
        
        public String getPassword(){
            return psswStr;
        }
                
        /**
         * Expects a UNC path. The first two characters are dropped and the text up to the next
         * backslash is taken as the host, so \\server\share gives server. A string shorter than
         * two characters throws.
         */
        public void setVisible(String hostName){
            String tmp = hostName.substring(2);
            int c = tmp.indexOf('\\',0);
            if( c != -1 )
                tmp = tmp.substring(0,c);
            setTitle(res.getString("connect_to")+" "+tmp);
            connectingToL.setText(res.getString("connecting_to")+" "+tmp);
            userField.setText("");
            psswField.setText("");
            // Fields and status are reset before each showing, so input from a previous login does
            // not carry over. OK stays disabled until a user name is typed.
            status = CANCELED;

            ok.setEnabled(false);
            // Modal, so this blocks until the dialog is hidden. Closing it any way other than OK
            // leaves the status CANCELED.
            setVisible(true);
        }
        
        /**
         * Enables OK only when the trimmed user name is non-empty; the password may be empty. The
         * return value lets Enter in either field submit under the same rule.
         */
        private boolean check(){
            int l = userField.getText().trim().length();
            if( l > 0 ){
                ok.setEnabled(true);
                return true;
            }
            ok.setEnabled(false);
            return false;
        }
        
        private void onOK(){
            userStr = userField.getText();
            psswStr = new String(psswField.getPassword());
            status = APPROVED;
            setVisible(false);
        }
        
        private void init(){
            Container pane = getContentPane();
            // With no layout manager, every component gets explicit bounds below. Moving one means
            // adjusting the others and the size set in the constructor.
            pane.setLayout(null);
            pane.setBackground(new Color(238,238,238));
            
            connectingToL.setBounds(20,15,300,20);
            userL.setBounds(20,50,100,22);
            psswL.setBounds(20,75,100,22);

            userField.setBounds(120,50,200,22);
            // Every edit re-evaluates whether OK may be enabled.
            userField.getDocument().addDocumentListener(new DocumentListener(){
                public void changedUpdate(DocumentEvent ev){
                    check();
                }
                public void insertUpdate(DocumentEvent ev){
                    check();
                }
                public void removeUpdate(DocumentEvent ev){
                    check();
                }
            });
            userField.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ev){
                    if( check() )
                        onOK();
                }
            });

            psswField.setBorder(BBorder.createTextFieldBorder());
            psswField.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ev){
                    if( check() )
                        onOK();
                }
            });
            psswField.setBounds(120,75,200,22);


            JPanel btns = new JPanel();
            btns.setBackground(new Color(220,220,220));
            btns.setBounds(2,120,336,40);
            btns.setLayout(new FlowLayout(FlowLayout.RIGHT,10,10));
            btns.add(ok);
            btns.add(cancel);

            pane.add(connectingToL);            
            pane.add(userL);
            pane.add(psswL);
            pane.add(userField);
            pane.add(psswField);

            pane.add(btns);

            ok.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ev){
                    onOK();
                }
            });
            cancel.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ev){
                    status = CANCELED;
                    setVisible(false);
                }
            });

        }        
    }
   
    /**
     * Treats shortcut files that point at directories as traversable and defers to BrisqueFileView
     * for everything else.
     */
    protected class SFileView extends BrisqueFileView
    {
        protected SFileView()
        {
            super();
        }
        
        /**
         * Any exception from the parser is logged and treated as "not a directory link", so
         * rendering and navigation carry on.
         */
        protected boolean isDirLink(File f)
        {
            LnkParser shortCutParser = ((SFileChooser)getFileChooser()).getShortCutParser(); 
            try{
                if((shortCutParser != null)
                   && (shortCutParser.isLinkFile(f))
                   && (shortCutParser.isLinkedFileDirectory(f)))
                    return true;
                else return false;
            }catch(Exception ex){
                System.err.println(
                      "ShortcutFileView exception caugth in isDirLink method: "
                      + ex.getMessage());
                ex.printStackTrace();
                return false;
            }
        }
        
        public Boolean isTraversable(File f)
        {
            if(isDirLink(f))
                return new Boolean(true);
            else
                return super.isTraversable(f);
        }
        
    }
}
