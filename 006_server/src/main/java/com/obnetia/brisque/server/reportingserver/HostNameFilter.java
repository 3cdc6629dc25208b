/*
 * Accepts a file when its name contains the given text anywhere, case-sensitively, as a FileFilter
 * for File.listFiles.
 */
package com.obnetia.brisque.server.reportingserver;

import java.io.File;
import java.io.FileFilter;

class HostNameFilter implements FileFilter {
    String name;
    
    public HostNameFilter (String name) {
        this.name = name;
    }
    
    public boolean accept(File pathname) {
        return pathname.getName().indexOf (name) != -1;
    }
    
}
