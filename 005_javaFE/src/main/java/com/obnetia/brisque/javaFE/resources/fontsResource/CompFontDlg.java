/*
 * Provides the composite font settings panel as a resource type. The hostname constructor, or the
 * no-argument constructor followed by initResourceType, reads the SCI_KANJIFONTS root, builds a
 * FontLogic and calls createPanel. createPanel shows a message-only FontPanel on any setup
 * failure, or a full FontPanel opened on the first library found. Before that, verifyJTLibNames
 * aligns the stored library list with the libraries on disk. save copies widget values back and
 * stores the parameters.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class CompFontDlg implements ResourceTypeInterface {

    FontPanel 				fPanel;
    FontLogic				fLogic;
    static Class compFontDlgClass;
    /**
     * The logger name comes from the class object, which class$ looks up by name and caches in
     * compFontDlgClass.
     */
    static final BLog classLog = new BLog((compFontDlgClass != null ? compFontDlgClass : (compFontDlgClass = class$("com.obnetia.brisque.javaFE.resources.fontsResource.CompFontDlg"))).getName());
    String					fontsPath;
    
    public CompFontDlg(String hostname) {
    	BCenter bCenter = new BCenter(hostname);
        fontsPath = bCenter.getBrisqueEnvVar("SCI_KANJIFONTS");

        // If FontLogic fails, fLogic stays null, and createPanel turns that into the not-installed
        // message panel.
        try {
            fLogic = new FontLogic(bCenter, fontsPath, false);
        }
        catch (Exception e) {
            System.err.println("Failed to create FontsLogic");
            e.printStackTrace();
        }

        createPanel(fontsPath);
    }
    
    

	/**
	 * Leaves every field null; initResourceType must run before getPanel returns a panel.
	 */
	public CompFontDlg() {
	}



	@Override
	public void initResourceType(RCUtils utils) {
		fontsPath = utils.getBrisqueEnvVar("SCI_KANJIFONTS");

        try {
            fLogic = new FontLogic(utils, fontsPath, false);
        }
        catch (Exception e) {
            System.err.println("Failed to create Fonts Logic");
        }

        createPanel(fontsPath);
	}

	protected void createPanel(String fontsPathFromEnv) {
		FontLibraryInterface fLib = null;

		// Checks the fontsPath field rather than the argument; both callers pass that same field.
		if (fontsPath == null || fontsPath.length() == 0) {
			fPanel = new FontPanel("Environment Variable SCI_KANJIFONTS not found !!!");
		}
		else if (fLogic == null) {
			fPanel = new FontPanel("Composite Fonts not installed!!!");
		}
		else{
			String[] compLibsNames = null;
			try {
				// These are the library names found under the root; the first entry becomes the
				// library opened at start.
				compLibsNames = fLogic.getFilesInDir(fontsPath, true);

				// Runs before the empty check. With an empty list, any stored name is dropped and
				// the shortened list is saved before the not-installed panel is shown.
				verifyJTLibNames(compLibsNames);

				if(compLibsNames==null || compLibsNames.length==0){
					System.err.print("No Kanji Fonts were found.");
					System.err.println("No directories were found in " +
													fontsPath);
					fPanel = new FontPanel("Composite Fonts not installed!!!");
					return;
				}

				fLib = new CompositeFontLibrary(fLogic.getFileSystemAdapter(),
														fLogic.m_bConnector,
														compLibsNames[0],
														fontsPath);

				fPanel = new FontPanel(fLogic, fLib, compLibsNames);
			} catch (FontsException e) {
				System.err.print("ERROR! Failed to create Composite fonts panel: ");
				System.err.println(e.getMessage());
				fPanel = new FontPanel("Composite Fonts not installed!!!");
			}
		}
	}


    // Synchronizes the saved library names and usage flags with the libraries actually found
    private void verifyJTLibNames(String[] realNames) {
		boolean		need2change = false;
		String		fontNames[] = fLogic.m_params.getFontLibsNames();
		boolean		fontUsage[] = fLogic.m_params.getFontLibsRipUsage();

		// Missing stored arrays count as empty, so every library on disk is then added as new with
		// usage true.
		if(fontNames == null || fontUsage == null){
			fontNames = new String[0];
			fontUsage = new boolean[0];
		}

		ArrayList realFontIndexes = new ArrayList();

		int i=0;
		// Collects, in stored order, the indexes of stored names still present on disk; any stored
		// name that is missing sets need2change.
		for(i=0;i<fontNames.length;i++){
			int j=0;
			for(j=0;j<realNames.length;j++){
				if(realNames[j].equals(fontNames[i])){
					realFontIndexes.add(new Integer(i));
					break;
				}
			}
			// j reaching realNames.length means the inner loop ended without a match.
			if(!need2change && j>=realNames.length){
				need2change = true;
			}
		}

		ArrayList realNewFontIndexes = new ArrayList();

		// Then records the disk names that have no stored entry.
		for(i=0;i<realNames.length;i++){
			int j=0;
			for(j=0;j<fontNames.length;j++){
				if(realNames[i].equals(fontNames[j])){
					break;
				}
			}
			if(j>=fontNames.length){
				need2change = true;
				realNewFontIndexes.add(new Integer(i));
			}
		}

		if(need2change){
			// Example: stored names [A,B,C] with usage [true,false,true] and disk names [C,D,A]
			// give [A,C,D] with usage [true,true,true]. Surviving names keep their stored order
			// and flag, and new names follow with true.
			String[] newFontNames = new String[realFontIndexes.size()+realNewFontIndexes.size()];
			boolean[] newFontUsage = new boolean[realFontIndexes.size()+realNewFontIndexes.size()];

			int currIndex = 0;
			for(i=0;i<realFontIndexes.size();i++){
				currIndex  = ((Integer) realFontIndexes.get(i)).intValue();
				newFontNames[i] = fontNames[currIndex];
				newFontUsage[i] = fontUsage[currIndex];

			}

			int nextCtr = realFontIndexes.size();
			for(i=0;i<realNewFontIndexes.size();i++){
				currIndex  = ((Integer) realNewFontIndexes.get(i)).intValue();
				newFontNames[nextCtr] = realNames[currIndex];
				newFontUsage[nextCtr] = true;
				nextCtr++;
			}

			// The count, names and usage are updated together and saved only when something
			// changed.
			fLogic.m_params.setFontLibrariesNumber(newFontNames.length);
			fLogic.m_params.setFontLibsNames(newFontNames);
			fLogic.m_params.setFontLibsRipUsage(newFontUsage);
			fLogic.saveParams();
		}
	}




    public JComponent getResourceComponent() {
        return fPanel;
    }

    public JPanel getPanel(){
        return fPanel;
    }

    /**
     * Always returns true. Widget values are read only when a panel exists, and parameters are
     * stored only when fLogic exists.
     */
    public boolean save() {
        // not in table - we have to read combo boxes:
        //If panel empty - we don't worry to save empty params
        if (fPanel != null){
            fPanel.getValuesFromWidgets();

            if (fLogic != null) {
                fLogic.saveParams();
                System.out.println("Composite Font Dlg: saved params");
            }
        }

        return true;
    }

    /**
     * Opens the panel in its own frame for a fixed host; closing the window saves the same way
     * save() does and then exits the JVM.
     */
    public static void main(String args[]) {
        UIManager.put("BrisqueComboBoxUI",
            "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
		final CompFontDlg compFontDlg1 = new CompFontDlg("testhost.example");
		try {
			JFrame testFrame = new JFrame("Test Frame for Composite Font Handling");
                    testFrame.addWindowListener(new WindowAdapter(){
                        public void windowClosing(WindowEvent e){
                            compFontDlg1.fPanel.getValuesFromWidgets();

                            if (compFontDlg1.fLogic != null) {
                                compFontDlg1.fLogic.saveParams();
                            }
                            System.exit(0);
                        }
                    });

			testFrame.getContentPane().add(compFontDlg1.getPanel());
			testFrame.setVisible(true);
			testFrame.pack();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
    }



    /**
     * Turns a missing class into NoClassDefFoundError, so initialising classLog fails instead of
     * getting a null class.
     */
    static Class class$(String class_name) {
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
