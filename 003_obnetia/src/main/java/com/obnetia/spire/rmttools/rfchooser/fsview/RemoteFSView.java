/*
 * Fetches folder contents and the system tree for the remote file chooser through the document
 * bean registered as "REMOTE_FILE_CHOOSER", or from a local test view when test mode is on. Each
 * fetch starts with the bean's getElements: ALL_RECEIVED means the batch is complete, and
 * PART_RECEIVED means more must be pulled with getNext until ALL_RECEIVED or ERROR_RECEIVED
 * arrives. getPredefinedTree appends the batches to a caller's list, while both getElements
 * overloads push each batch to the chooser's updateFilesData as it comes. Methods return OK or
 * ERROR.
 */
package com.obnetia.spire.rmttools.rfchooser.fsview;

import com.obnetia.spire.rmttools.rfchooser.RemoteFileChooser;
import com.obnetia.spire.rmttools.rfchooser.test.FileSystemViewTest;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.RemoteFileChooserDocBean;
import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

import java.util.ArrayList;

public class RemoteFSView {
	//===========================================
	public final static int OK = 0;
	public final static int ERROR = 1;
	//===========================================
	private boolean TEST = false;
	//===========================================
	private String error = "";
	//===========================================
	private FileSystemViewTest view_test = null;
	private RemoteFileChooserDocBean docBean;
	//===========================================
	private RemoteFileChooser m_chooser;
	//===========================================	

	public RemoteFSView(RemoteFileChooser chooser) {
		// The bean is looked up once per view and is shared by every fetch and by endSession.
		docBean = (RemoteFileChooserDocBean)DocManager.GetDocBean("REMOTE_FILE_CHOOSER");
		m_chooser = chooser;
	}

	//===========================================
	public void setTestMode(boolean test) {
		// Test mode must be switched on before any fetch, since view_test is created only here;
		// switching it off keeps the old test view but stops using it.
		TEST = test;
		if (TEST)
			view_test = new FileSystemViewTest();
	}
	//===========================================
	public String getErrorDescription() {
		// Holds the last failure text: getPredefinedTree and the seven-argument getElements clear
		// it on entry, but the six-argument getElements does not, so after that one succeeds an
		// earlier message may still be returned.
		return error;
	}
	//===========================================
	public void endSession() {
		docBean.endSession();
	}
	//===========================================
	public int getPredefinedTree(ArrayList list, String elementID, boolean isPredefined,
			boolean isNetworkPath, String fileFilter, boolean showFiles,
			boolean showFolders, boolean showHidden) {
		System.out.println("getElements-1() called: elementID: " + elementID);
		error = "";
		//======================================================
		if (TEST) {
			try {
				// The three-second wait comes before the test view is asked for the folder
				// content, which fills the caller's list directly.
				Thread.sleep(3000);
			}
			catch (Exception ex) {}
			if (view_test.getFolderContent(elementID, list, fileFilter))
				return OK;
			error = view_test.getError();
			return ERROR;
		}
		//======================================================
		
		ArrayList temp_list = new ArrayList();
		// Batches land in temp_list first, so the caller's list only gets entries appended and
		// keeps whatever it already held.
		int result = docBean.getElements(temp_list, elementID, isPredefined, isNetworkPath, fileFilter, showFiles, showFolders, showHidden);
		
		// 0 - done, 1 - more data to fetch with getNext(), 2 - error
		switch (result) {
				case RemoteFileChooserDocBean.ALL_RECEIVED:
					System.out.println(temp_list.size());
					list.addAll(temp_list);
					System.out.println(temp_list.size());
					System.out.println("getElements-1()-->2: returning OK");
					return OK;
				case RemoteFileChooserDocBean.PART_RECEIVED:
					list.addAll(temp_list);
					
					boolean run = true;
					
					while (run) {
						
						// Clearing before each getNext keeps earlier batches from being appended
						// again; batches of 100, 100 and 40 entries leave 240 new entries in list.
						temp_list.clear();
						
						int res = docBean.getNext(temp_list);
						
						// A code other than the three cases only leaves the switch, and since run
						// is never set false, the loop calls getNext again.
						switch (res) {
							case RemoteFileChooserDocBean.ALL_RECEIVED:
								list.addAll(temp_list);
								System.out.println("getElements-1()-->4: returning OK");
								return OK;
							case RemoteFileChooserDocBean.PART_RECEIVED:
								list.addAll(temp_list);
								break;
							case RemoteFileChooserDocBean.ERROR_RECEIVED:
								error = docBean.getErrorDescription();
								System.out.println("getElements-1()-->3: returning ERROR");
								return ERROR;
						}
					}
					break;
				case RemoteFileChooserDocBean.ERROR_RECEIVED:
					error = docBean.getErrorDescription();
					System.out.println("getElements-1()-->1: returning ERROR");
					return ERROR;
		}
		// Reached only when the first result matches none of the three codes; error stays empty in
		// that case.
		System.out.println("getElements-1()-->5: returning ERROR");
		return ERROR;
	}
	
	
	//===========================================
	public int getElements(String elementID, boolean isPredefined,
			boolean isNetworkPath, String fileFilter, boolean showFiles,
			boolean showFolders, boolean showHidden) {
		System.out.println("getElements-1() called: elementID: " + elementID);
		error = "";
		//======================================================
		if (TEST) {
			ArrayList list = new ArrayList();
			try {
				Thread.sleep(3000);
			}
			catch (Exception ex) {}
			// The test content goes into a local list and is not passed to the chooser; only the
			// OK or ERROR result is reported.
			if (view_test.getFolderContent(elementID, list, fileFilter))
				return OK;
			error = view_test.getError();
			return ERROR;
		}
		//======================================================
		
		ArrayList temp_list = new ArrayList();
		int result = docBean.getElements(temp_list, elementID, isPredefined, isNetworkPath, fileFilter, showFiles, showFolders, showHidden);	
		
		// 0 - done, 1 - more data to fetch with getNext(), 2 - error
		switch (result) {
				case RemoteFileChooserDocBean.ALL_RECEIVED:
					System.out.println(temp_list.size());
					m_chooser.updateFilesData(temp_list);
					System.out.println(temp_list.size());
					System.out.println("getElements-1()-->2: returning OK");
					return OK;
				case RemoteFileChooserDocBean.PART_RECEIVED:
					// The same temp_list object is handed over for every batch and cleared before
					// the next getNext, so updateFilesData must take the entries it needs before
					// it returns.
					m_chooser.updateFilesData(temp_list);
					
					boolean run = true;
					
					while (run) {
						
						temp_list.clear();
						
						int res = docBean.getNext(temp_list);
						
						switch (res) {
							case RemoteFileChooserDocBean.ALL_RECEIVED:
								m_chooser.updateFilesData(temp_list);
								System.out.println("getElements-1()-->4: returning OK");
								return OK;
							case RemoteFileChooserDocBean.PART_RECEIVED:
								m_chooser.updateFilesData(temp_list);
								break;
							case RemoteFileChooserDocBean.ERROR_RECEIVED:
								error = docBean.getErrorDescription();
								System.out.println("getElements-1()-->3: returning ERROR");
								return ERROR;
						}						
					}
					break;
				case RemoteFileChooserDocBean.ERROR_RECEIVED:
					error = docBean.getErrorDescription();
					System.out.println("getElements-1()-->1: returning ERROR");
					return ERROR;
		}
		System.out.println("getElements-1()-->5: returning ERROR");
		return ERROR;
	}
	
	/**
	 * Same batch loop as the seven-argument form, with isPredefined always passed to the bean as
	 * false.
	 */
	public int getElements(String elementID, boolean isNetworkPath,
			String fileFilter, boolean showFiles, boolean showFolders,
			boolean showHidden) {
		System.out.println("getElements-2() called: elementID: " + elementID);
		//======================================================
		if (TEST) {
			ArrayList list = new ArrayList();
			try {
				Thread.sleep(3000);
			}
			catch (Exception ex) {}
			if (view_test.getFolderContent(elementID, list, fileFilter))
				return OK;
			error = view_test.getError();
			return ERROR;
		}
			
		//======================================================
		
		ArrayList temp_list = new ArrayList();
		int result = docBean.getElements(temp_list, elementID, false, isNetworkPath, fileFilter, showFiles, showFolders, showHidden);
		
		// 0 - done, 1 - more data to fetch with getNext(), 2 - error
		switch (result) {
				case RemoteFileChooserDocBean.ALL_RECEIVED:
					m_chooser.updateFilesData(temp_list);
					System.out.println("getElements-2()-->2: returning OK");
					return OK;
				case RemoteFileChooserDocBean.PART_RECEIVED:
					m_chooser.updateFilesData(temp_list);
					
					boolean run = true;
					
					while (run) {
						
						temp_list.clear();
						
						int res = docBean.getNext(temp_list);
						
						switch (res) {
							case RemoteFileChooserDocBean.ALL_RECEIVED:
								m_chooser.updateFilesData(temp_list);
								System.out.println("getElements-2()-->4: returning OK");
								return OK;
							case RemoteFileChooserDocBean.PART_RECEIVED:
								m_chooser.updateFilesData(temp_list);
								break;
							case RemoteFileChooserDocBean.ERROR_RECEIVED:
								error = docBean.getErrorDescription();
								System.out.println("getElements-2()-->3: returning ERROR");
								return ERROR;
						}
					}
					break;
				case RemoteFileChooserDocBean.ERROR_RECEIVED:
					error = docBean.getErrorDescription();
					System.out.println("getElements-2()-->1: returning ERROR");
					return ERROR;
		}
		System.out.println("getElements-2()-->5: returning ERROR");
		return ERROR;
	}
	
	//===========================================
	public FSElement getSystemTree() {
		System.out.println("getSystemTree(): called");
		// In test mode the tree is always built from the desktop root after a two-second wait;
		// otherwise the bean supplies it, and whatever it returns, null included, is passed
		// through.
		FSElement tree = null;
		//======================================================
		if (TEST) {
			try {
				Thread.sleep(2000);
			}
			catch (Exception ex) {}
			tree = view_test.getSubTree(FSConstants.DESKTOP_ROOT);
		}
		else {
			tree = docBean.getSystemTree();
		}
		//======================================================
		System.out.println("getSystemTree(): returning tree");
		return tree;
	}
	//===========================================
}
