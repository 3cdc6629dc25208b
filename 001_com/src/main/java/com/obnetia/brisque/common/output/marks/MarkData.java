/*
 * Carries one request to the marker native interface and holds its answer. The caller picks an
 * operation with setOption, fills the inputs that operation reads through the setters, runs
 * execute, and then reads the result fields through the getters. execute opens a PltMarker, stops
 * if the marker status is nonzero, dispatches on the option to one private helper, and closes the
 * marker with clean. The read helpers print a PltMarkException and carry on, while the three save
 * helpers clean up and rethrow it as an unchecked exception. Inputs and results live in fields
 * that persist between runs, so a value set for one operation is still present for the next.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MediaSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PageSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PltMarkException;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PltMarker;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Enumeration;
import java.util.Vector;

public class MarkData implements ExecutionInterface
{

    /**
     * Operation codes for setOption, each selecting one branch of execute; option starts at -1,
     * which matches no code, so only the marker's open and clean run.
     */
    public static final int GET_MARK_PARAM = 0;
    public static final int GET_PAGE_PARAM = 1;
    public static final int GET_MEDIA_PARAM = 2;
    public static final int GET_MARK_NAMES = 3;
    public static final int GET_ALL_LABELS = 4;
    public static final int GET_PAGE_SET_NAMES = 5;
    public static final int GET_MEDIA_SET_NAMES = 6;
    public static final int SET_MARKS = 7;
    public static final int SET_MEDIA_SETS = 8;
    public static final int SET_PAGE_SETS = 9;
    public static final int DELETE = 10;
    public static final int ADD_MARK = 11;
    public static final int GET_MEDIA_AND_PAGE_NAMES = 12;
    public static final int IS_ALREADY_EXIST = 13;
    public static final int RENAME_MARK = 14;
    private MarkParam[] markParams = null;
    private MediaSetParam[] mediaSetParams = null;
    private PageSetParam[] pageSetParams = null;
    private String markName = null;
    private String newMarkName = null;
    private String oldMarkName = null;
    private String mediaName = null;
    private String pageName = null;
    private String pathOfNewMark = null;
    private MarkParam markParam = null;
    private MediaSetParam mediaSet = null;
    private PageSetParam pageSet = null;
    private String[] markNames = null;
    private String[] mediaSetNames = null;
    private String[] pageSetNames = null;
    private String[] allLabels = null;
    private Vector deleteVec = null;
    /**
     * Used as both the width and the height of the preview the marker returns for a mark, media
     * set or page set; it stays 150 until setImageSize changes it.
     */
    private int imageSize = 150;
    private int option = -1;
    /**
     * first and loadAll decide the flag passed to the PltMarker constructor: it is loadAll's value
     * on the first execute and false on every later one.
     */
    boolean first = true;
    boolean loadAll = true;
    
    /**
     * Result of IS_ALREADY_EXIST; it keeps the previous answer if the check fails.
     */
    boolean markExistAlready = false;

    public MarkData()
    {
    }

    @Override
    public void execute() throws Exception
    {
        // Example: if loadAll(false) is called before the first run, the marker opens with false
        // and first still becomes false, so loadAll has no effect from then on.
        boolean loadAllOnce = (first == true)?this.loadAll:false;
        
        PltMarker markJNI = new PltMarker(loadAllOnce);       
        if(first)
        {
        	first = false;
        }
        // A nonzero status returns before any operation and before clean, leaving every result
        // field as earlier runs left it.
        int status = PltMarker.getStatus();
        if (status != 0)
        {
            return;
        }

        switch (option)
        {
            case GET_MARK_PARAM:
            {
                System.out.println("GET_MARK_PARAM ---------------******** ");
                updateMarkParam(markJNI);
                break;
            }

            case GET_PAGE_PARAM:
            {
                System.out.println("GET_PAGE_PARAM ---------------******** ");
                updatePageSet(markJNI);
                break;
            }

            case GET_MEDIA_PARAM:
            {
                System.out.println("GET_MEDIA_PARAM ---------------******** ");
                updateMediaSet(markJNI);
                break;
            }

            case GET_MARK_NAMES:
            {
                System.out.println("GET_MARK_NAMES ---------------******** ");
                updateMarkNames(markJNI);
                break;
            }
            case GET_ALL_LABELS:
            {
                System.out.println("GET_ALL_LABELS ---------------******** ");
                // The label list comes from a static PltMarker call, so this branch does not use
                // markJNI.
                updateAllLabels();
                break;
            }

            case GET_PAGE_SET_NAMES:
            {
                System.out.println("GET_PAGE_SET_NAMES ---------------******** ");
                updatePageNames(markJNI);
                break;
            }

            case GET_MEDIA_SET_NAMES:
            {
                System.out.println("GET_MEDIA_SET_NAMES ---------------******** ");
                updateMediaNames(markJNI);
                break;
            }
            case SET_MARKS:
            {
                System.out.println("SET_MARKS ---------------******** ");
                setMarks(markJNI);

                break;
            }

            case SET_MEDIA_SETS:
            {
                System.out.println("SET_MEDIA_SETS ---------------******** ");
                setMediaSets(markJNI);

                break;
            }

            case SET_PAGE_SETS:
            {
                System.out.println("SET_PAGE_SETS ---------------******** ");
                setPageSets(markJNI);

                break;
            }

            case DELETE:
            {
                System.out.println("DELETE-------- ---------------******** ");                
                deleteMarks(markJNI);
                break;
            }

            case ADD_MARK:
            {
                System.out.println("ADD_MARK------------------------******** ");
                addNewMark(markJNI);

                break;
            }

            case GET_MEDIA_AND_PAGE_NAMES:
            {
                System.out.println("GET_MEDIA_AND_PAGE_NAMES ---------------******** ");
                updateMediaAndPageNames(markJNI);
                break;
            }
            
            case IS_ALREADY_EXIST:
            {
                System.out.println("IS_ALREADY_EXIST ---------------******** ");
                updateMarkAlreadyExist(markJNI);
                break;
            }
            
            case RENAME_MARK:
            {
                System.out.println("RENAME_MARK ---------------******** ");
                renameMarks(markJNI);
                break;
            }

            default:
            {
                System.out.println("default ---------------******** ");
                break;
            }
        }
        // Reached after every branch, including the default one; a PltMarkException from a save
        // helper skips this line, which is why those helpers call clean themselves before
        // rethrowing.
        markJNI.clean();
    }

    private void updateMarkParam(PltMarker markJNI)
    {
        // A null name returns at once, and a failed fetch leaves the field untouched, so in both
        // cases getMarkParam still gives the param of the last successful fetch.
        if (markName == null)
        {
            return;
        }
        try
        {
            markParam = markJNI.customMarkParam(markName, imageSize,
                                                imageSize);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }

    }

    private void updateMediaSet(PltMarker markJNI)
    {
        // As in updateMarkParam, a null name or a failed fetch leaves the previous mediaSet in
        // place.
        if (mediaName == null)
        {
            return;
        }
        try
        {
            mediaSet = markJNI.getMediaSet(mediaName, imageSize,
                                           imageSize);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }

    private void updatePageSet(PltMarker markJNI)
    {
        // A null name or a failed fetch leaves the previous pageSet in place.
        if (pageName == null)
        {
            return;
        }
         try
            {
                pageSet = markJNI.getPageSet(pageName, imageSize,
                                             imageSize);    
            }
            catch(PltMarkException e)
            {
                System.out.println(e.getMessage());
            }
        
    }

    private void updateMarkNames(PltMarker markJNI)
    {
        // The list is cleared first, so a failed fetch yields null rather than the previous list.
        markNames = null;
        try
        {
            markNames = markJNI.getCustomMarks();
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }

    private void updatePageNames(PltMarker markJNI)
    {
        // The list is cleared first, as in updateMarkNames.
        pageSetNames = null;
        try
        {
            pageSetNames = markJNI.getElementMarkSets(true);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }

    private void updateMediaNames(PltMarker markJNI)
    {
        mediaSetNames = null;
        try
        {
            mediaSetNames = markJNI.getMediaMarkSets(true);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }
    
    private void updateMediaAndPageNames(PltMarker markJNI)
    {
        mediaSetNames = null;
        pageSetNames = null;
        
        // Both fetches share one try block, so if the media fetch fails the page list stays null,
        // while a failure on the page fetch still keeps the media list.
        try
        {
            mediaSetNames = markJNI.getMediaMarkSets(true);
            pageSetNames = markJNI.getElementMarkSets(true);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }
    private void updateMarkAlreadyExist(PltMarker markJNI)
    {
        try
        {
            // markName is passed as it is, even when null; on failure markExistAlready keeps the
            // previous answer.
            markExistAlready = markJNI.markExistAlready(markName);
        }
        catch(PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }
    private void updateAllLabels()
    {
        allLabels = null;
        try
        {
            allLabels = PltMarker.getAllLabelsList();
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
        }
    }

    private void addNewMark(PltMarker markJNI)
    {
        // Without a path nothing is added, and newMarkName keeps the name given to setNewMarkName.
        if (pathOfNewMark == null)
        {
            return;
        }
        try
        {
            // The name the marker returns replaces the requested one, and getNewMarkName reports
            // it.
            newMarkName = markJNI.addNewCustomMark(newMarkName, pathOfNewMark);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
            // An empty name tells the caller that the add failed.
            newMarkName = "";
        }
    }

    private void setMarks(PltMarker markJNI)
    {
        try
        {
        	markJNI.saveModifiedCustomMarks_dlgUtil(markParams);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
            // clean runs here because the rethrow skips the clean at the end of execute; the
            // RuntimeException carries the failure out to whoever called execute.
            markJNI.clean();
            throw new RuntimeException(e);
        }
    }

    private void setPageSets(PltMarker markJNI)
    {
        try
        {
            markJNI.saveModifiedPageSets_dlgUtil(pageSetParams);
        }
        catch (PltMarkException e)
        {
        	System.out.println(e.getMessage());
        	// Same cleanup and rethrow as in setMarks.
        	markJNI.clean();
        	throw new RuntimeException(e);
        }
    }

    private void setMediaSets(PltMarker markJNI)
    {
        try
        {
            markJNI.saveModifiedMediaSets_dlgUtil(mediaSetParams);
        }
        catch (PltMarkException e)
        {
        	System.out.println(e.getMessage());
        	// Same cleanup and rethrow as in setMarks.
        	markJNI.clean();
        	throw new RuntimeException(e);
        }

    }
    
    public boolean isExistingMark()
    {
        return markExistAlready;
    }

    private void renameMarks(PltMarker markJNI)
    {
        try
        {
            // The old name, the new name and the square preview size go in, and the renamed mark's
            // param comes back into markParam, where getMarkParam reads it.
            markParam = markJNI.renameCustomMark(oldMarkName, imageSize,
                                                 imageSize, newMarkName);
        }
        catch (PltMarkException e)
        {
            System.out.println(e.getMessage());
            // A null markParam tells the caller that the rename failed.
            markParam = null;
        }
    }
    
    public void deleteMarks(PltMarker markJNI)
    {
         // An empty list returns without a call, and each element is cast to String, so the vector
         // must hold only mark names; deleteMarks declares no checked exceptions and catches none,
         // so the loop has no per-name error handling.
         if (deleteVec.size() == 0)
        {
            return;
        }
        Enumeration e = deleteVec.elements();
        while (e.hasMoreElements())
        {
            String markerName = (String) e.nextElement();
            markJNI.deleteMarker(markerName);
        }
    }

    public String[] getMarkNames()
    {
        return markNames;
    }

    public String[] getMediaSetNames()
    {
        return mediaSetNames;
    }

    public String[] getPageSetNames()
    {
        return pageSetNames;
    }

    
    public String[] getAllLabelsList()
    {
        return allLabels;
    }

    public MarkParam getMarkParam()
    {
        return markParam;
    }

    public MediaSetParam getMediaSet()
    {
        return mediaSet;
    }

    public PageSetParam getPageSet()
    {
        return pageSet;
    }

    /**
     * Before ADD_MARK runs this holds the requested name; afterwards it holds the name the marker
     * assigned, or an empty string on failure.
     */
    public String getNewMarkName()
    {
        return newMarkName;
    }

    /**
     * Only selects the operation; the next execute runs it.
     */
    public void setOption(int option)
    {
        this.option = option;
    }

    public void setMarksParams(MarkParam[] markParams)
    {
        this.markParams = markParams;
    }

    public void setMediaSetParams(MediaSetParam[] mediaSetParams)
    {
        this.mediaSetParams = mediaSetParams;
    }

    public void setPageSetParams(PageSetParam[] pageSetParams)
    {
        this.pageSetParams = pageSetParams;
    }

    public void setMarkName(String markName)
    {
        this.markName = markName;
    }

    public void setMediaName(String mediaName)
    {
        this.mediaName = mediaName;   
    }

    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }

    public void setImageSize(int imageSize)
    {
        this.imageSize = imageSize;
    }

    /**
     * Read only by the DELETE branch.
     */
    public void setDeleteList(Vector deleteVec)
    {
        this.deleteVec = deleteVec;
    }

    public void setPathOfNewMark(String pathOfNewMark)
    {
        this.pathOfNewMark = pathOfNewMark;
    }

    /**
     * Used by ADD_MARK as the requested name and by RENAME_MARK as the target name.
     */
    public void setNewMarkName(String newMarkName)
    {
        this.newMarkName = newMarkName;
    }
    public void setOldMarkName(String oldMarkName)
    {
        this.oldMarkName = oldMarkName;
    }
    /**
     * Takes effect only if called before the first execute; after that the marker is always opened
     * with false.
     */
    public void loadAll(boolean loadAll)
    {
        this.loadAll = loadAll;
    }
}
