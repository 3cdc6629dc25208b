/*
 * Gathers hot folder names and, for each folder, whether its first template includes subfolders
 * and whether any of its templates is a scatter template. Given a name, only that folder is
 * examined; given null, every folder that BrisqueHotFolders lists is examined. execute holds the
 * library lock for the whole query, and the getters read the arrays afterward.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.hotFolders.BHFTemplateFeatures;
import com.obnetia.brisque.common.jni.hotFolders.BrisqueHotFolders;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

final class BCmdGetHFList implements ExecutionInterface {
    private String[] hotFolders;
    private boolean[] isIncludes;
    private boolean[] isScatter;
    
    /**
     * A null hf leaves hotFolders null, so execute asks for every hot folder instead.
     */
    public BCmdGetHFList(String hf) {
        if (hf != null)
            hotFolders = new String[] {hf};
    }
    public void execute() throws Exception {
        synchronized (BLibrarySync.getLibrarySync()) {
            try {
                BrisqueHotFolders hf = new BrisqueHotFolders();
                if(hotFolders == null)
                    hotFolders = hf.getHotFoldersNames();
                else if (!hf.isHotFolder(hotFolders[0]))
                {
                    // An unknown single folder gets one false entry in each flag array, and no
                    // templates are queried.
                    isIncludes = new boolean[1];
                    isScatter = new boolean[1];
                    return;
                }
                getHFInfo(hf);
            } catch (Exception ex) {
                // Any failure resets all three arrays to empty, so the single-value getters then
                // return false.
                ex.printStackTrace();
                hotFolders= new String[0];
                isIncludes = new boolean[0];
                isScatter = new boolean[0];
            }
        }
    }

    private void getHFInfo(BrisqueHotFolders hf)
    {
        int length = hotFolders != null ? hotFolders.length:0;
        isIncludes = new boolean[length];
        isScatter = new boolean[length];

        String[][] temp = new String[length][];
        HashSet templates = new HashSet();
        
        for (int i = 0; i < length; i++) {
            temp[i] = hf.getTemplates(hotFolders[i]);
            // The list is sorted here so that the scatter check below can use binary search on it.
            Arrays.sort(temp[i]);
            int jLength = temp[i].length; 
            for (int j = 0; j < jLength; j++)
                templates.add(temp[i][j]);
            // Subfolder inclusion is read from the first sorted template only; with an empty
            // template list this index throws, and execute falls back to empty results.
            BHFTemplateFeatures feat = hf.getTemplateData(hotFolders[i], temp[i][0]);
            isIncludes[i] = feat.isSubTree();
        }
            
        // A template shared by several folders appears only once in the set, so its data is
        // fetched once in a single call.
        String[] jt_files = (String[])templates.toArray(new String[templates.size()]);
        Properties p = JTServices.retrieveTemplatesData(jt_files, false, false, true, false);
        boolean[] scatterTemplates = JTServices.isScatterTemplates(p);
        
        for (int i = 0; i < jt_files.length; i++) {
            if (scatterTemplates[i]) {
                for (int j = 0; j < length; j++) {
                    // A folder already marked as scatter is not searched again. Example: if b is a
                    // scatter template, folder 0 holds [a,b] and folder 1 holds [a], then only
                    // folder 0 becomes true.
                    if (!isScatter[j]) {
                        isScatter[j] = Arrays.binarySearch(temp[j], jt_files[i]) >= 0;
                    }
                }
            }                
        }
    }
    
    public String[] getHotFolders() { return hotFolders; }
    public boolean getIncludeSubFolders() { return isIncludes.length > 0 ? isIncludes[0] : false; }
    public boolean[] getIncludesSubFolders() { return isIncludes; }
    public boolean getIsScatter() { return isScatter.length > 0 ? isScatter[0] : false; }
    public boolean[] getIsScatterArray() { return isScatter; }
}
