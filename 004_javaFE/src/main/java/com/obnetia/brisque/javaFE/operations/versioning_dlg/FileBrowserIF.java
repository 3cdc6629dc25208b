/*
 * Wraps one BFileChooser set up for picking directories, created lazily on first use and reused by
 * later calls. When a non-empty server name was given, the chooser gets a BConnector to that
 * server; if building it fails the call returns -1 and the next call retries. Callers open the
 * dialog with showFileBrowser and, after JFileChooser.APPROVE_OPTION, read the choice with
 * getSelectedFile or getMultipleSelectedFiles as absolute path strings.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class FileBrowserIF {
    
    /**
     * Null until FileChooserInstance succeeds, and set back to null when the connector cannot be
     * built.
     */
    private BFileChooser dstFileChooser = null;
    /**
     * Stays null for the no-argument constructor and for an empty name, which makes the chooser
     * skip the connector.
     */
    private String serverName = null;
    
    public FileBrowserIF() {
    }
    
    public FileBrowserIF(String _serverName) {
        // The name must not be null, since length() is called on it directly.
        if (_serverName.length()>0) serverName = _serverName;
    }
    
    public int showFileBrowser(Component _parentForBrowser) {
        return showFileBrowser(_parentForBrowser, false);
    }
    
    public int showFileBrowser(Component _parentForBrowser, boolean _enableMultipleSelect) {
        
        int retVal = FileChooserInstance();
        if (retVal!=0) return retVal;
        
        // The chooser is built first because the home directory comes from its file-system view;
        // the three-argument overload then finds it already built.
        return showFileBrowser(_parentForBrowser, _enableMultipleSelect, dstFileChooser.getFileSystemView().getHomeDirectory().getAbsolutePath());
    }
    
    public int showFileBrowser(Component _parentForBrowser, boolean _enableMultipleSelect, String _currentDir) {
        
        int retVal = FileChooserInstance();
        // Returns -1 in place of a dialog result; JFileChooser.ERROR_OPTION is also -1, so callers
        // testing for APPROVE_OPTION treat both as failure.
        if (retVal!=0) {
            System.out.println("retVal from showOpenDialog is: "+retVal);
            return retVal;
        }
        
        if (_currentDir == null) System.out.println("_currentDir==null");
        // A null or empty start directory falls back to the home directory; any other string is
        // used as given.
        if ( _currentDir==null || _currentDir.length() < 1 ) {
            dstFileChooser.setCurrentDirectory( dstFileChooser.getFileSystemView().getHomeDirectory() );
        } else {
            dstFileChooser.setCurrentDirectory( new File(_currentDir) );
        }
        
        // Set on every call because the chooser is shared: after a multi-select add, a later
        // single-pick call must turn it back off.
        dstFileChooser.setMultiSelectionEnabled(_enableMultipleSelect);
        
        return dstFileChooser.showOpenDialog(_parentForBrowser);
    }
    
    
    /**
     * Returns 0 on success or -1 when the connector cannot be built; in that case the chooser
     * object is discarded, so a later call builds it and tries to connect again.
     */
    private int FileChooserInstance() {
        
        // Setup runs only when no chooser exists: directories only, single selection, connector if
        // a server is known, start at home.
        if (dstFileChooser==null) {
            dstFileChooser = new BFileChooser();
            
            dstFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            dstFileChooser.setMultiSelectionEnabled(false);
            if (serverName != null) {
                try {
                    dstFileChooser.setConnector( new BConnector(serverName) );
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                    dstFileChooser = null;
                    return -1;
                }
            }
            dstFileChooser.setCurrentDirectory( dstFileChooser.getFileSystemView().getHomeDirectory() );
        }
        
        return 0;
    }
    
    /**
     * Meant for use after showFileBrowser returned APPROVE_OPTION, as it dereferences the chooser
     * and its selected file directly.
     */
    public String getSelectedFile() {
        return (dstFileChooser.getSelectedFile()).getAbsolutePath();
    }
    
    public String[] getMultipleSelectedFiles() {
        File []selected = dstFileChooser.getSelectedFiles();
        // One output entry per selected file in the chooser's order; the array is always newly
        // allocated, so an empty selection gives length 0.
        String []outFiles = new String[selected.length];
        for (int ii = 0; ii < selected.length; ii++) {
            outFiles[ii] = selected[ii].getAbsolutePath();
        }
        
        return outFiles;
    }
}
