/*
 * Swing panel for installing update images. The Install tab lists Upd*.image files from the CD
 * mounted at /mnt or from the .updates folder of this host's data volume, and the List Installed
 * tab shows what lslpp -l reports. The CD and DataVolume radio buttons refill UpdatorTableModel,
 * and selecting a row shows that update's description. Install builds an inittab record that runs
 * the install script with the quoted folder and chosen names, adds it with mkitab and reboots. The
 * static textArea, installedUpdModel and updateDirectory are shared with the other classes, and
 * every external command runs through executeProcess.
 */
package com.obnetia.brisque.server.updator;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BrisqueUpdator extends JPanel implements ActionListener,ListSelectionListener, ChangeListener {

	public static final String CD_BUTTON ="CD";
	
	public static final String DV_BUTTON ="DataVolume";
	public static final String INSTALL = "Install";
	public static final String CANCEL = "Cancel";
	/**
	 * Executable that mountCD(true) runs to mount the CD; the CD listing then reads /mnt.
	 */
	public static final String CD_MOUNT_PATH = "/eltezo/version/utils/admin/mount_cdrom";
	/**
	 * Scanned for entries whose names start with the short host name; the first in sorted order
	 * becomes the default data volume.
	 */
	public static final String DATA_VOLUMES = "/dataVolumes/";
	UpdatorTableModel model;
	/**
	 * Static so Update can ask whether an image is already installed, which means it must be built
	 * before any Update is created.
	 */
	static InstalledUpdModel installedUpdModel;
	JTable updTable;
	JPanel mainPanel ;
	static BTabbedPane tabbedPane;
	
	/**
	 * Static because InstalledUpdModel writes its errors here, so it has to exist before
	 * createInstalledTable runs.
	 */
	static JTextArea textArea;
	/**
	 * Folder the table is listed from and the install script is given; set by
	 * findDefaultDataVolume and again by each radio button action.
	 */
	static String updateDirectory;
	/**
	 * Absolute path of the chosen data volume, or null when no entry matches the host, in which
	 * case DataVolume does nothing.
	 */
	private String defaultDataVolume="";
	
	static UpdateNameFilter updNameFilter = new UpdateNameFilter();
	static TOCNameFilter tocFileFilter = new TOCNameFilter();
	
	private BRadioButton cdButton;
	private BRadioButton dvButton;
	
	
	
	public static void main(String[] args) {
		BrisqueUpdator b = new BrisqueUpdator(null);
		JFrame frm = new JFrame();
		frm.getContentPane().add(b);
		frm.pack();
		
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame, e.g. a 1280-pixel-wide screen and a 400-pixel panel give x = (1280 -
		// 400) / 2 = 440.
		frm.setLocation((int)(d.getWidth()-b.getWidth())/2, (int)(d.getHeight()-b.getHeight())/2);
		frm.show();	

	}
	
	
	public BrisqueUpdator(BCenter parentCenter){
		try{			
			// Order matters: findDefaultDataVolume goes through readUpdateNames, which needs the
			// update table that createUI builds. Exceptions are only printed, so a failure leaves
			// the panel partly built.
			createUI();
			findDefaultDataVolume();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	private void findDefaultDataVolume() throws UnknownHostException {
		
		String host = InetAddress.getLocalHost().getHostName();
		// Keeps only the part before the first dot, e.g. srv1.lab.local becomes srv1.
		if(host.indexOf('.')!=-1)
			host = host.substring(0,host.indexOf('.'));
		
		System.out.println("host="+host);
		File[] dvNames = readUpdateNames(DATA_VOLUMES, new HostNameFilter(host));
		// listFiles gives null when /dataVolumes/ cannot be listed and an empty array when nothing
		// matches; either way there is no default.
		if(dvNames==null || dvNames.length==0){
			defaultDataVolume = null;
		}
		else{
			// Files sort by path name, so of srv1_a and srv1_b the first, srv1_a, is chosen.
			Arrays.sort(dvNames);
			defaultDataVolume = dvNames[0].getAbsolutePath();
			updateDirectory =defaultDataVolume + "/.updates";				
		}
		System.out.println("defaultDataVolume="+defaultDataVolume);
		
	}


	public void valueChanged(ListSelectionEvent evt) {
		// Skips events sent while the selection is still moving, and events that leave nothing
		// selected.
		if (evt.getValueIsAdjusting()) return;
		
		ListSelectionModel lsm = (ListSelectionModel)evt.getSource();
		
		if(lsm.isSelectionEmpty()) return;
		
		// With single selection the minimum index is the selected row, used directly as an index
		// into the model's data, whose rows are Update objects.
		int selected = lsm.getMinSelectionIndex();
		Update upd = (Update)model.getData().get(selected);
		textArea.setText(upd.getDescription());
		
	}
	
	public void stateChanged(ChangeEvent evt){
	}
		

	public void createUI() throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {		
			
			setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
            tabbedPane = new BTabbedPane();
            tabbedPane.addChangeListener(this);

            mainPanel = new JPanel(new BorderLayout());

            // createCenterPanel creates textArea and the update table, and with it the
            // UpdCellRenderer colours that LabelCellRenderer reuses, before createInstalledTable
            // runs below; InstalledUpdModel reports its errors to that text area.
            createNorthPanel();
            createCenterPanel();
            createSouthPanel();
            createSidePanes();
            JPanel listInstalledPanel = new JPanel();
            listInstalledPanel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
            tabbedPane.addTab("List Installed",listInstalledPanel);
            tabbedPane.addTab("Install",mainPanel);
            mainPanel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
            JScrollPane sp = new JScrollPane(createInstalledTable());
            sp.setBorder(new LineBorder(Color.black));
            listInstalledPanel.add(sp);		
            add(tabbedPane);
	}
		
	public void createSidePanes() {

		// 20-pixel struts on the west and east sides give the Install tab fixed side margins.
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
		p.add(Box.createHorizontalStrut(20));
		JPanel p1 = new JPanel();
		p1.setLayout(new BoxLayout(p1,BoxLayout.X_AXIS));
		p1.add(Box.createHorizontalStrut(20));
		mainPanel.add(p,BorderLayout.WEST);
		mainPanel.add(p1,BorderLayout.EAST);
		p.setOpaque(false);
		p1.setOpaque(false);
	}



	
	public void createNorthPanel(){
		JPanel p = new JPanel();
		FlowLayout layout = new FlowLayout(FlowLayout.CENTER);
		layout.setVgap(10);
		layout.setHgap(50);
		p.setLayout(layout);
		
		cdButton = new BRadioButton(CD_BUTTON);
		cdButton.setActionCommand(CD_BUTTON);
		dvButton = new BRadioButton(DV_BUTTON);
		dvButton.setActionCommand(DV_BUTTON);
        // The group keeps CD and DataVolume mutually exclusive; their action commands pick the
        // branch in actionPerformed.
        ButtonGroup group = new ButtonGroup();
        group.add(cdButton);
        group.add(dvButton);
		
        cdButton.addActionListener(this);
        dvButton.addActionListener(this);
        
		p.add(cdButton);
		p.add(dvButton);
		
		p.setOpaque(false);
		mainPanel.add(p,BorderLayout.NORTH);
		cdButton.setFocusPainted(false);
		dvButton.setFocusPainted(false);
	}

	private JTable createInstalledTable() {
		
		installedUpdModel = new InstalledUpdModel();
		
		JTable installedTable = new JTable(installedUpdModel);
		TableColumnModel columnModel = installedTable.getColumnModel();
		
		LabelCellRenderer cellRenderer = new LabelCellRenderer();
		// Both columns show plain strings from InstalledUpdModel.getValueAt: the name in column 0
		// and the level in column 1.
		columnModel.getColumn(1).setCellRenderer(cellRenderer);
		columnModel.getColumn(0).setCellRenderer(cellRenderer);
		installedTable.setPreferredScrollableViewportSize(new Dimension(350, 250));
		TableColumn column = installedTable.getColumnModel().getColumn(0);
		column.setPreferredWidth(180);
		return installedTable;
	}

	private void createUpdateTable() {
		model = new UpdatorTableModel();
		updTable = new JTable(model);
		// valueChanged relies on single selection to map one row to one Update.
		updTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		updTable.getSelectionModel().addListSelectionListener(this);
		TableColumnModel columnModel = updTable.getColumnModel();
		
		UpdCellRenderer cellRenderer = new UpdCellRenderer();
		// Column 0 values are JCheckBox objects, painted and edited through these classes;
		// readUpdateNames later calls stopCellEditing on this editor.
		columnModel.getColumn(0).setCellRenderer(cellRenderer);
		UpdCellEditor cellEditor = new UpdCellEditor();
		columnModel.getColumn(0).setCellEditor(cellEditor);
		LabelCellRenderer labelCellRenderer = new LabelCellRenderer();
		columnModel.getColumn(1).setCellRenderer(labelCellRenderer);
		updTable.setPreferredScrollableViewportSize(new Dimension(350, 170));
		TableColumn column = updTable.getColumnModel().getColumn(0);
		column.setPreferredWidth(180);
	}
	
	public void createCenterPanel(){
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		createUpdateTable();
		
		JScrollPane sp = new JScrollPane(updTable);
		sp.setBorder(new LineBorder(Color.black));
		p.add(sp);
		
		mainPanel.add(p,BorderLayout.CENTER);
		p.add(Box.createVerticalStrut(20));
		JLabel headerLbl = new JLabel("Description",SwingConstants.LEFT);
		JPanel p1 = new JPanel();
		p1.add(headerLbl);
		p1.setBorder(new LineBorder(Color.black));
		p.add(p1);
		
		// Read-only, word-wrapped and three rows high; shows the selected update's description,
		// command output or error messages.
		textArea = new JTextArea(3,1);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setEditable(false);
		JScrollPane descPane = new JScrollPane(textArea);
		textArea.setBorder(new LineBorder(Color.black));
		p.add(descPane);
		
		p.setOpaque(false);
	}
	
	public void createSouthPanel(){
		JPanel p = new JPanel();
		FlowLayout layout = new FlowLayout(FlowLayout.CENTER);
		layout.setVgap(10);
		layout.setHgap(50);
		p.setLayout(layout);
		BButton install = new BButton(INSTALL);
		install.setActionCommand(INSTALL);		
		BButton cancel = new BButton(CANCEL);	
		cancel.setActionCommand(CANCEL);	
		p.add(install);
		p.add(cancel);
		p.setOpaque(false);
		mainPanel.add(p,BorderLayout.SOUTH);
		
		install.addActionListener(this);
		cancel.addActionListener(this);
		install.setFocusPainted(false);
		cancel.setFocusPainted(false);
	}
	
	public void actionPerformed(ActionEvent evt) {
		try{
			// Each action starts with an empty text area and a wait cursor; any exception reaches
			// the catch, which shows its message, and the cursor is reset afterwards.
			textArea.setText("");
			Vector installNamesV = null;
			mainPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String action = evt.getActionCommand();
			
			if(action.equals(DV_BUTTON)){
				if(defaultDataVolume!=null){
					// Unmounts the CD, ignoring errors, before switching to the data volume's
					// .updates folder.
					mountCD(false);				
					updateDirectory = defaultDataVolume + "/.updates";
					// Archives are unpacked first so the images they hold appear in the listing.
					untarAllUpdTars();
					File[] files = readUpdateNames(updateDirectory, updNameFilter);
					model.setFiles(files);				
				}
			}
			else if(action.equals(CD_BUTTON)){
				// Mount errors go to the catch before the folder or table changes.
				mountCD(true);
				updateDirectory = "/mnt";
				File[] files = readUpdateNames(updateDirectory, updNameFilter);
				model.setFiles(files);			
			}
			else if(action.equals(CANCEL)) {				
				mountCD(false);
				// Cancel exits with status 0, while Install with nothing selected and a declined
				// reboot both exit with status 2.
				System.exit(0);		    		
			}
			else if(action.equals(INSTALL)){
				Vector namesV = model.getSelectedUpdates();
				if(namesV.size()==0) {
					mountCD(false);
					System.exit(2);
				}
				
				StringBuffer sb = new StringBuffer();
				// Colon-separated inittab record: identifier updinstall, run level 2, action wait,
				// then the command. E.g. folder /mnt and update UpdA give the script path followed
				// by '/mnt' 'UpdA' >/dev/console 2>&1.
				sb.append("updinstall:2:wait:/eltezo/version/scripts/UpdInstall_itab.sh");
				sb.append(' ').append(shellQuote(updateDirectory));
				for(int i=0; i<namesV.size(); i++){
					sb.append(' ').append(shellQuote((String)namesV.get(i)));
				}
				sb.append(" >/dev/console 2>&1");				
				int response = JOptionPane.showConfirmDialog(null, "The Reboot is needed to apply the Update\nDo You want to Reboot now ?", "Reboot Now ?", JOptionPane.YES_NO_OPTION);
				if(response!=JOptionPane.YES_OPTION) {
					mountCD(false);
					System.exit(2);
				}
				else {
					// The record is added before reboot runs, so the install script is in place
					// for the next boot.
					insertCommandToInittab(sb.toString());
					doReboot();				
				}
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
			textArea.setText(ex.getMessage());
		}
		mainPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
		
	
	private void untarAllUpdTars() throws Exception {
		StringBuffer result = new StringBuffer();
		String[] cmd= new String[3];
		cmd[0] = "tar";
		cmd[1] = "-xvf";
		// Taken before the folder check and used only when the folder already exists.
		File[] tars =getUpdTars();
		
		//create destination update folder (if it doesn't exists)
		File updDir = new File(updateDirectory);
				
		if(updDir.exists()){
			//removes all files that ends with .toc from destination folder
			File[] tocFiles = readUpdateNames(updateDirectory, tocFileFilter);
			// Clearing the .toc files first means any found after extraction came from these
			// archives.
			for(int i = 0;i<tocFiles.length;i++){
				tocFiles[i].delete();
			}
			
			for(int i = 0;i<tars.length;i++){
				// tar runs with the update folder as its working directory, so archives unpack
				// there, and its -v listing is gathered for the text area.
				cmd[2] = tars[i].getAbsolutePath();
				// A failing tar throws from executeProcess before its archive is deleted, which
				// ends the loop and leaves that archive and later ones in place.
				result.append(executeProcess(cmd, updDir));
				//deletes tar file from the update directory
				tars[i].delete();
			}
		}
		else{
			// A missing folder is only created, since it holds nothing to extract yet.
			updDir.mkdirs();
			result.append(updateDirectory).append(" created.");
		}
		textArea.setText(result.toString());
	}
	
	private File[] getUpdTars(){
		File updTarDir = new File(updateDirectory);
		// Returns null when the folder does not exist.
		return updTarDir.listFiles(new TarNameFilter());
	}
	
	private static String shellQuote(String arg) {
		// CR and LF are rejected because the whole command must stay on one inittab line.
		if(arg.indexOf('\n')!=-1 || arg.indexOf('\r')!=-1)
			throw new IllegalArgumentException("Invalid name: " + arg);
		StringBuffer quoted = new StringBuffer("'");
		for(int i=0; i<arg.length(); i++){
			char c = arg.charAt(i);
			// Each single quote becomes '\'' (close the quote, add an escaped quote, reopen), e.g.
			// it's becomes 'it'\''s'.
			if(c=='\'') quoted.append("'\\''");
			else quoted.append(c);
		}
		return quoted.append('\'').toString();
	}
	
	private void insertCommandToInittab(String command) throws Exception {		
		// mkitab -i cron adds the record after the entry whose identifier is cron.
		String[] cmd = {"mkitab","-i","cron",command};
		executeProcess(cmd,null);
	}
	
	private void doReboot() throws Exception {
		String[] cmd = {"reboot"};
		executeProcess(cmd,null);
	}

	private void mountCD(boolean always) throws Exception {
		// true runs the mount executable and lets its errors propagate; false unmounts /mnt and
		// swallows any error.
		if(always){
			String[] cmd = {CD_MOUNT_PATH};
			executeProcess(cmd,null);			
		}
		else {
			try{
				String[] cmd = {"umount","/mnt"};
				executeProcess(cmd,null);
			}
			catch(Exception e){
			    //do nothing if file system is busy or not mounted
			}
		}
	}

	/**
	 * Waits for the command to exit. On status 0, it returns stdout as lines. Otherwise it throws
	 * with up to 10240 bytes of stderr, or of stdout if stderr is empty, decoded as latin1. It
	 * returns null if neither stream holds anything. Both streams are read while the command
	 * runs.
	 */
	public static String executeProcess(String[] cmd, File dir) throws Exception {
		byte[] buff = new byte[10240];
		StringBuffer result = new StringBuffer();
		Process proc = Runtime.getRuntime().exec(cmd,null,dir);
		// stderr is drained on its own thread while this thread drains stdout, so neither pipe can
		// fill up and stall the command.
		final InputStream errStream = proc.getErrorStream();
		final ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
		Thread errReader = new Thread() {
			public void run() {
				try {
					copyStream(errStream, errBytes);
				} catch (IOException e) {
				}
			}
		};
		errReader.start();
		ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		copyStream(proc.getInputStream(), outBytes);
		// Joining before reading errBytes ensures stderr has been copied in full.
		errReader.join();
		if (proc.waitFor() == 0) {
			InputStream stdin = new ByteArrayInputStream(outBytes.toByteArray());
			// Decodes stdout with the platform default charset; each line, the last included, ends
			// with a newline, and no output gives an empty string.
			BufferedReader reader = new BufferedReader(new InputStreamReader (stdin));
			String line;
			while ((line=reader.readLine())!=null) {
			   result.append(line).append('\n');		       
			}
			return result.toString();
		}
		else{
			InputStream stdin = new ByteArrayInputStream(errBytes.toByteArray());
			BufferedInputStream reader = new BufferedInputStream(stdin);
			// One read is enough for an in-memory stream: it returns up to 10240 bytes, or -1 when
			// stderr was empty.
			int size = reader.read(buff, 0, buff.length);
			reader.close();
			stdin.close();
			if(size<=0){
				stdin = new ByteArrayInputStream(outBytes.toByteArray());
				reader = new BufferedInputStream(stdin);
				size = reader.read(buff, 0, buff.length);
				if(size==-1) return null;				
				reader.close();
				stdin.close();
			}
			String exceptionStr = new String(buff, 0, size, "latin1");
			throw new RuntimeException(exceptionStr);
		}
		
	}
	
	private static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Copies until end of stream and then closes the input only; the caller keeps the output.
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			out.write(b, 0, n);
		}
		in.close();
	}
	
	private File[] readUpdateNames(String path, FilenameFilter filter){
				
		// Stops any edit in the checkbox column before the listing is used, so updTable must
		// already exist. listFiles returns null when path cannot be listed.
		updTable.getColumnModel().getColumn(0).getCellEditor().stopCellEditing();
		File contents = new File(path);
		return contents.listFiles(filter);
	}
	
}
