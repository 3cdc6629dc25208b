/*
 * Converts between a native job-analysis library and Java preview-data objects such as JobData,
 * LayoutData and ElementData. Loading creates a native analyzer and has it load a file. It then
 * walks layouts, elements, separations, step-and-repeat, page marks and window colours through int
 * handles that the library hands back, and finally deletes the analyzer. Saving runs the other
 * way: createJob, createLayout and createElement rebuild a native job from the Java tree, and
 * saveJob writes it. The field jobAnalyzer is the shared state, and the read helpers that use it
 * only work between a successful native loadJob and deleteJobAnalyzer.
 */
package com.obnetia.brisque.common.jni.jobAnalyzerJNI;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.PageMarksData;
import com.obnetia.brisque.common.preview.previewData.PlateSetUpData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.previewData.SeparationData;
import com.obnetia.brisque.common.preview.previewData.StepRepeatData;
import com.obnetia.brisque.common.preview.previewData.UserPageMarkData;
import com.obnetia.brisque.common.preview.previewData.WindowColorData;

/**
 * The instance methods, native and Java, are synchronized on the object. The Java ones call
 * several natives in a row while holding that lock, so one load, save or preview sequence on an
 * instance runs without another call on the same instance interleaving.
 */
public class JobAnalyzerJNI
{
    /**
     * Handle of the native analyzer for the load in progress; 0 means none. The load methods
     * assign it before calling the native loadJob and reset it to 0 after deleting it. readJobData
     * and readLayoutData pass it as their job handle.
     */
    int jobAnalyzer;


    static {                                        // load library required for JNI only once
        // Runs once, when the class is initialised. System.loadLibrary maps the base name to the
        // platform's library file name. If the library cannot be found, class initialisation fails
        // with a link error.
        System.loadLibrary("JobAnalyzerJNIDLL");
    }

///////////// JNI native functions ///////////////////
    public synchronized native int createJobAnalyzer(boolean markFileOpen);
    /**
     * Called once all reads of a load are done; the caller then resets the field to 0.
     */
    public synchronized native void deleteJobAnalyzer(int jobAnalyzer);
    /**
     * Returns 0 on success, and every caller treats any other value as an error code and throws.
     * Element 0 of the array is the file name.
     */
    public synchronized native int loadJob(int jobAnalyzer, String[] jobNameAndType);
    /**
     * Returns 0 on success. With onlyLayout true, saveJob passes the parent directory of the job's
     * file as fileName.
     */
    public synchronized native int saveJob(int job, String fileName, boolean onlyLayout);
    /**
     * readJobData reads this by position as [0] file name, [1] reader-spread file name and [2]
     * creator.
     */
    public synchronized native String[] getJobStrings(int job);
    public synchronized native boolean isJobImposition(int job);
    public synchronized native boolean isJobMultiSep(int job);
    /**
     * readJobData calls this with jobAnalyzer as the job handle and then reads layouts 0 to this
     * count minus one.
     */
    public synchronized native int getNumLayouts(int job);
    public synchronized native int getLayoutPtr(int job, int layoutNum);
    public synchronized native int getLayoutNumElements(int layout);
    /**
     * readLayoutData reads at least six entries by position, 0 to 5.
     */
    public synchronized native String[] getLayoutStrings(int layout);
    public synchronized native double getLayoutRotateAngle(int layout);
    public synchronized native int getLayoutStatus(int layout);
    public synchronized native int getLayoutAssignIndex(int layout);
    public synchronized native boolean wasLayoutLoaded(int layout);
    public synchronized native boolean isLayoutIcfTrim(int layout);
    public synchronized native double[] getLayoutOrgeEncRec(int layout);
    public synchronized native double[] getPlateSize(int layout);
    public synchronized native double[] getPlateAlign(int layout);
    public synchronized native double getPlateFilmFeed(int layout);
    public synchronized native String getPlatePunchSystem(int layout);
    public synchronized native boolean isPlateExternPunch(int layout);
    public synchronized native int getElementPtr(int layout, int elementNum);
    public synchronized native boolean isPageElement(int element);
    public synchronized native int getElementStatus(int element);
    public synchronized native String[] getElementSeps(int element);
    /**
     * readElementData reads eleven entries by position, 0 to 10.
     */
    public synchronized native String[] getElementStrings(int element);
    public synchronized native double[] getElementCrop(int element);
    public synchronized native double[] getElementOrgSize(int element);
    public synchronized native double[] getElementRec(int element);
    public synchronized native double[] getElementEncRec(int element);
    public synchronized native double[] getElementMarksEncRec(int element);
    public synchronized native double[] getElementResolution(int element);
    public synchronized native double getElementAngle(int element);
    public synchronized native double[] getElementOffset(int element);
    /**
     * readElementData reads five ints in this order: assign index, assign layer, LW file count, CT
     * file count and text mask.
     */
    public synchronized native int[] getElementAssignData(int element);
    public synchronized native int getElementLoadStatus(int element);
    public synchronized native boolean isElementTrapped(int element);
    public synchronized native double[] getElementICFTrim(int element);
    public synchronized native String[] getElementPageCommeList(int element);
    public synchronized native String[] getElementMarkCommList(int element);
    public synchronized native int getElementRunListNumber(int element);
    public synchronized native int getNumWindows(int element);
    public synchronized native boolean isElementDynamicMark(int element);
    /**
     * Renders into native state whose result is fetched afterwards through getImageWidth,
     * getImageHeight and getImageData. The Java getImageData makes all four calls in that order
     * under one lock.
     */
    public synchronized native int loadImageData(String[] separationsNames, boolean BW, double fileX, double fileY, double fileWidth,
                                                        double fileHeight, int displayWidth, int displayHeight, String layoutName,
                                                        String elementName, String path, String assSeparation, double angle);
    public synchronized native int getImageWidth();
    public synchronized native int getImageHeight();
    public synchronized native byte[] getImageData();
    /**
     * Returns the job handle that createLayout and the native saveJob take.
     */
    public synchronized native int createJob(String fileName, String creator, boolean imposition, boolean multiSep);
    public synchronized native int createLayout(int job, double plateWidth, double plateHeight, double alignX, double alignY,
                                                 double filmFeed, String punchSystem, boolean externPunch,
                                                 String icfWorkStyle, String icfVirLocComment, String icfPunchComment,
                                                 String icfAreaComment, String layoutName, String workStyle,
                                                 double angle, boolean sizeChnged, boolean newLayout, boolean Loaded);
    /**
     * Takes every ElementData, step-and-repeat and page-mark field as a separate positional
     * argument. The order must match the argument list built in createElement exactly, because
     * swapping two arguments of the same type would still compile.
     */
    public synchronized native int createElement(int layout, boolean markElement, boolean newElement, int status,
                                                  String orgName, String name, String path, String myName, String remotePath,
                                                  String assSeparation, String mirror, String alignToWind, String icfTrimComm,
                                                  double cropX, double cropY, double orgSizeX, double orgSizeY,
                                                  double encRecX, double encRecY, double encRecWidth, double encRecHeight,
                                                  double resolutionX, double resolutionY, double angle,
                                                  double offsetX, double offsetY, int assignIndex, int assignLayer,
                                                  int loadStatus, boolean trime, double trimX, double trimY,
                                                  double trimWidth, double trimHeight, String[] pageComm, String[] markComm,
                                                  int runListNumber, int textMask, String textLabel, int numCopiesX, int numCopiesY,
                                                  double gapSizeX, double gapSizeY, int cyclicX, int cyclicY,
                                                  double lineOffsetX, double lineOffsetY, int applyLineOffsetX,
                                                  int applyLineOffsetY, int markPerCopy, boolean intaglio,
                                                  double radius, double startX, double endX, double gapDeltaX, double gapDeltaY,
                                                  int orientation, String[] defaultActiveMarks, double bleedX, double bleedY,
                                                  String userLabel, int version, String[] userMarks, boolean[] userMarksActive,
                                                  int[] windowColor, String[] windowSeps);
    public synchronized native void deleteJob(int job);
    public synchronized native void deleteElement(int element);
    /**
     * Looks a separation up by name within an element. readSeparationData uses the result for the
     * CMYK, RIP-index and mask queries.
     */
    public synchronized native int getSepPtr(int element, String sepName);
    public synchronized native short[] getSepCmykEquiv(int sep);
    public synchronized native int getSepRipIndex(int sep);
    public synchronized native boolean isMaskSep(int sep);
    /**
     * readStepRepeatData reads these step-and-repeat getters. getSRIntagData gives radius, start X
     * and end X by position.
     */
    public synchronized native int[] getSRNumCopies(int element);
    public synchronized native double[] getSRGapSize(int element);
    public synchronized native int[] getSRCyclic(int element);
    public synchronized native double[] getSRLineOffset(int element);
    public synchronized native int[] getSRApplyLineOffset(int element);
    public synchronized native int getSRMarkPerCopy(int element);
    public synchronized native boolean isSRIntaglio(int element);
    public synchronized native double[] getSRIntagData(int element);
    public synchronized native double[] getSRGapDelta(int element);
    public synchronized native int getSROrientation(int element);
    /**
     * Returns a flat array of nine doubles per window, which the Java getImageWindows unpacks.
     */
    public synchronized native double[] getImageWindows(double cropX, double cropY, double orgWidth, double orgHeight, double recX, double recY,
                                                            double recWidth, double recHeight, double elementAngle, double offsetX, double offsetY,
                                                            int numCopiesX, int numCopiesY, double gapSizeX, double gapSizeY, int cyclicX, int cyclicY,
                                                            double lineOffsetX, double lineOffsetY, int applyLineOffsetX, int applyLineOffsetY, int markPerCopy, 
                                                            boolean intaglio, double intagioRadius, double intagioStartX, double intagioEndX, double intagioGapDeltaX,
                                                            double intagioGapDeltaY, int orientation, double worldX, double worldY, double worldWidth, double worldHeight);
    /**
     * readPageMarkData reads these page-mark getters. getElementSpecialMark yields the handle that
     * getPageMarkType, isPageMarkActive and getPageMarkList take.
     */
    public synchronized native boolean[] getPageMarkValues(int element);
    public synchronized native double[] getPageMarkBleed(int element);
    public synchronized native String getPageMarkUserLabel(int element);
    public synchronized native int getPageMarkVersion(int element);
    public synchronized native int getPageSpecialMarksNum(int element);
    public synchronized native int getElementSpecialMark(int element, int mark);
    public synchronized native String getPageMarkType(int mark);
    public synchronized native boolean isPageMarkActive(int mark);
    public synchronized native String[] getPageMarkList(int mark);
    public synchronized native int getWindowColor(int element, int index); 
    public synchronized native String[] getWindowSeps(int element, int index);
    public synchronized native int findFileType(String fileName);
    /**
     * Returns a handle for getMarkWindows and getMarkPaths. It is released with deleteMarkWindows
     * once both arrays have been read.
     */
    public synchronized native int getMarkWindowsPtr( double recX, double recY, double totalWidth, double totalHeight, 
                                                        double elementAngle, double bleedX, double bleedY, String[] activeMarks, 
                                                        int markVersion, int pageNameLength, String userLabel);
    /**
     * Returns four doubles per window, one window for each entry of getMarkPaths.
     */
    public synchronized native double[] getMarkWindows(int markWindows);
    public synchronized native String[] getMarkPaths(int markWindows);
    public synchronized native void deleteMarkWindows(int markWindows);
    /**
     * These overloads take a job name instead of a handle, so they need no analyzer.
     */
    public synchronized native double[] getFirstLayoutRec(String jobName);
    public synchronized native int getNumLayouts(String jobName);
    /**
     * The static natives synchronize on JobAnalyzerJNI.class, not on an instance, so they can run
     * while an instance method holds its own lock.
     */
    public synchronized static native void setProgressIndicator(String fileName, String info);
    public synchronized static native int createProgressIndicator(String fileName, String info, int fileSize);
    public synchronized static native void deleteProgressIndicator(int progressIndicator);
    public synchronized static native void advanceProgressIndicator(int progressIndicator, int size);
    public synchronized static native void sendInfoMessage(String title, String subTitle, String message);
    public synchronized static native String createReaderSpreadJob(String pageName, boolean imposition, boolean multiSeparation);
    public synchronized static native boolean revertToUntrapped(String fileName);
    public synchronized static native boolean addAssignPaths(String fileName, String[] paths);
    /**
     * Not synchronized itself, but loadPage calls it while holding the instance lock. It returns
     * the name of a job to load in place of the raster file.
     */
    protected native String translateRasterToJob(String rasterName);

///////////////////////////// methods working with JNI functions ////////////////////////////////////////
    //////////////     load job's data   //////////////
    synchronized public JobData loadJob(String[] jobNameAndType) throws Exception
    {
        // Same as the two-argument overload with markFileOpen false.
        return loadJob(jobNameAndType, false);
    }

    /**
     * Loads a whole job: the analyzer is created with markFileOpen, the job is read into a
     * JobData, and the analyzer is deleted. jobNameAndType[0] is also used afterwards to look up
     * the file type. On a nonzero load result it throws "Load Job Error" without reading anything.
     */
    synchronized public JobData loadJob(String[] jobNameAndType, boolean markFileOpen) throws Exception
    {
        jobAnalyzer = createJobAnalyzer(markFileOpen);   // create JobAnalyzer
        JobData job = null;
        if(loadJob(jobAnalyzer, jobNameAndType) == 0){   // load all job's data
            // Must run before deleteJobAnalyzer, because readJobData and the helpers it calls read
            // through the jobAnalyzer handle.
            job = readJobData();
            deleteJobAnalyzer(jobAnalyzer);              // delete JobAnalyzer
            jobAnalyzer = 0;
            // For file types 3, 4 and 5 (loadPage translates 4 and 5 from raster), the first
            // element of the first layout gets the loaded file name as its remote path. This
            // assumes the job has at least one layout holding at least one element.
            int type = getFileType(jobNameAndType[0]);
            if((type == 4) || (type == 5) || (type == 3))
                job.layoutAt(0).elementAt(0).setRemotePath(jobNameAndType[0]);
        }else
            throw new Exception("Load Job Error");
        
        return job;
    }

    /**
     * Creates an analyzer with markFileOpen false. loadLayout, loadPage and loadMark use it.
     */
    synchronized protected int createJobAnalyzer() {
        return createJobAnalyzer(false);
    }


    //////////////     load layout's data   //////////////
    synchronized public LayoutData loadLayout(String fileName) throws Exception
    {
        // Loads a file the same way as loadJob but keeps only the first layout, index 0, with all
        // its elements. Any further layouts are never read.
        jobAnalyzer = createJobAnalyzer();       // create JobAnalyzer
        LayoutData LayoutData = null;
        String[] jobNameAndType = new String[1];
        jobNameAndType[0] = fileName;
        int ret = 0;
        // The result is kept in ret so the exception message carries the native error code, for
        // example "Load Layout Error = 3".
        if((ret = loadJob(jobAnalyzer, jobNameAndType)) == 0){   // load all layout's data
            LayoutData = readLayoutData(0);
            deleteJobAnalyzer(jobAnalyzer);              // delete JobAnalyzer
            jobAnalyzer = 0;
        }else
            throw new Exception("Load Layout Error = "+ret);

        return LayoutData;
    }

    //////////////     load page's data   //////////////
    synchronized public ElementData[] loadPage(String pageName) throws Exception
    {

        // The analyzer is created before the file-type check, so it exists whether or not a raster
        // translation happens.
        jobAnalyzer = createJobAnalyzer();    // create JobAnalyzer
        int fileType = getFileType(pageName);
        // For types 4 and 5, pageName is replaced by the translated job name. Every later step,
        // including the loadJob call and the path split below, uses that new name.
        if((fileType == 4) || (fileType == 5))   // raster files are translated to a job first
            pageName = translateRasterToJob(pageName);

        ElementData[] page = null;
        String[] jobNameAndType = new String[1];
        jobNameAndType[0] = pageName;
        int ret = 0;
        if((ret = loadJob(jobAnalyzer, jobNameAndType)) == 0){              // load page
            // Only the first layout is read; the page is made up of all its elements.
            int layout = getLayoutPtr(jobAnalyzer, 0);                            // get only layout
            // With zero elements the result is an empty array, not null.
            int num = getLayoutNumElements(layout);                               // get only element, if exist
            page = new ElementData[num];

            for(int i=0 ; i<num ; i++){
                page[i] = readElementData(getElementPtr(layout, i));
                // readElementData sets the new flag to false, and it is turned back on here so
                // that createElement later passes newElement true for these elements.
                page[i].setNewElem(true);
                // The file type is asked again, for each element, of the possibly translated name.
                // Unless it is type 1, each element takes its remote path, path and name from
                // pageName split at the last '/': "/vol/pages/a.ps" gives path "/vol/pages" and
                // name "a.ps". The name must contain a '/', since otherwise lastIndexOf returns -1
                // and substring(0, -1) throws.
                if (getFileType(pageName) != 1){
                    page[i].setRemotePath(pageName);
                    int slash = pageName.lastIndexOf("/");
                    page[i].setPath(pageName.substring(0, slash));
                    page[i].setName(pageName.substring(slash+1));
                }
            }
            deleteJobAnalyzer(jobAnalyzer);              // delete JobAnalyzer
            jobAnalyzer = 0;
        }else
            throw new Exception("Page Layout Error = "+ret);

        return page;
    }


    //////////////     load mark's data   //////////////
    synchronized public ElementData loadMark(String markName) throws Exception
    {

        // Reads a single mark, element 0 of layout 0 of the loaded file, so the file must hold at
        // least one element.
        jobAnalyzer = createJobAnalyzer();    // create JobAnalyzer
        ElementData mark = null;
        String[] jobNameAndType = new String[1];
        jobNameAndType[0] = markName;
        int ret = 0;
        if((ret = loadJob(jobAnalyzer, jobNameAndType)) == 0){                // load mark
            int layout = getLayoutPtr(jobAnalyzer, 0);                              // get only layout
            // readElementData may return a PageData or a MarkData; either way it is wrapped in a
            // fresh MarkData below.
            mark = readElementData(getElementPtr(layout, 0));                           // get only element
            deleteJobAnalyzer(jobAnalyzer);              // delete JobAnalyzer
            jobAnalyzer = 0;
            // The wrapper receives the element data through setElementData and then gets its own
            // fileUse, dynamic and new flags. The caller gets the wrapper, not the element object
            // that was read.
            MarkData m = new MarkData();
            m.setElementData(mark);
            
            // file use is the mark name without its .lw / .nlw suffix
            String fileUse = mark.getName();
            // The name must not be null. The checks run in this order, and at most one applies:
            // after a ".rot" replacement the name ends in ".rot", so the later checks fail.
            // "cross.lw.rot" and "cross.nlw.rot" both become "cross.rot", and "cross.nlw" becomes
            // "cross". ".lw.rot" cannot match "cross.nlw.rot" because its seventh-last character
            // is 'n', not '.'.
            if (fileUse.endsWith(".lw.rot"))
                fileUse = fileUse.substring(0, fileUse.length() - 7) +  ".rot";
            if (fileUse.endsWith(".nlw.rot"))
                fileUse = fileUse.substring(0, fileUse.length() - 8) +  ".rot";
            if (fileUse.endsWith(".lw"))
                fileUse = fileUse.substring(0, fileUse.length() - 3);
            if (fileUse.endsWith(".nlw"))
                fileUse = fileUse.substring(0, fileUse.length() - 4);

            m.setFileUse(fileUse);
            
            // A mark loaded from a file is always flagged non-dynamic and new, whatever
            // readElementData set.
            m.setDynamicMark(false);
            m.setNewElem(true);
            mark = m;
        }else
            throw new Exception("Mark Layout Error = "+ret);

        return mark;
    }


    //////////////     find file type   //////////////
    synchronized public int getFileType(String fileName)
    {
        // Synchronized wrapper over the native lookup. loadJob, loadPage, loadMark's callers and
        // saveJob compare the result with literal type numbers.
        return findFileType(fileName);
    }

    //////////////     get mark preview windows and its paths  //////////////
    synchronized public MarkWindowData[] getMarkWindows(RectangleD rec, double angle, PageMarksData userMarks)
    {

        // Builds native mark windows for a rectangle at an angle from the page-mark settings. Only
        // the length of the page name is passed, not the name itself.
        int ptr = getMarkWindowsPtr(rec.getX(), rec.getY(), rec.getWidth(), rec.getHeight(), angle,
                                        userMarks.getBleed().getX(), userMarks.getBleed().getY(), userMarks.getActiveMarksType(),
                                        userMarks.getVersion(), userMarks.getPageName().length(), userMarks.getUserLabel());
        double[] windows = getMarkWindows(ptr);
        String[] paths = getMarkPaths(ptr);
        MarkWindowData[] windowData = new MarkWindowData[paths.length];
        // j is updated after i++, so on each pass j equals 4*i: pass 0 reads windows[0..3] and
        // pass 2 reads windows[8..11] together with paths[2]. The count comes from paths, so
        // windows must hold four entries per path.
        for(int i=0, j=0 ; i<paths.length ; i++, j=i*4){
            windowData[i] = new MarkWindowData(windows[j], windows[j+1], windows[j+2], windows[j+3], paths[i]);
        }



        // Released only after both arrays have been copied into Java objects; ptr must not be used
        // after this.
        deleteMarkWindows(ptr);                     // delete MarkWindows
        return windowData;
    }


    //////////////     save job data   //////////////
    synchronized public void saveJob(String name, JobData job) throws Exception
    {
        int ret = 0;
        boolean onlyLayout = false;
        
        // Saving onto the job's own file name when that file is type 2 switches to layout-only
        // saving and passes the parent directory: "/vol/a.job/l1" becomes "/vol/a.job". Any other
        // target saves the full job under name unchanged.
        if((name.equals(job.getFileName())) && (getFileType(job.getFileName()) == 2)){    // on the same job save
            onlyLayout = true;
            name = name.substring(0, name.lastIndexOf('/'));
        }

        // createJob first builds the whole native job from JobData, and its handle goes to the
        // native save. A nonzero result is thrown with its code.
        if((ret = saveJob(createJob(job), name, onlyLayout)) != 0)
            throw new Exception("Save Job Error = "+ret);
    }


    //////////////     get image data   //////////////
    synchronized public ImageWindowData[] getImageWindows(StepRepeatData stepData, PointD crop, PointD orgSize,
                                                                                RectangleD rec, double elementAngle, PointD offset, RectangleD world)
    {
        // Every step-and-repeat field is flattened into positional arguments in the native
        // signature's order. Point-style pairs are read through .x and .y, and PointD and
        // RectangleD values through their getters.
        double[] cyclicWindows = getImageWindows(crop.getX(), crop.getY(), orgSize.getX(), orgSize.getY(), rec.getX(), rec.getY(),
                                                            rec.getWidth(), rec.getHeight(), elementAngle, offset.getX(), offset.getY(),
                                                            stepData.getNumCopies().x, stepData.getNumCopies().y, stepData.getGapSize().getX(),
                                                            stepData.getGapSize().getY(), stepData.getCyclic().x, stepData.getCyclic().y,
                                                            stepData.getLineOffset().getX(), stepData.getLineOffset().getY(),
                                                            stepData.getApplyLineOffset().x, stepData.getApplyLineOffset().y,
                                                            stepData.getMarkPerCopy(), stepData.isIntaglio(), stepData.getRadius(),
                                                            stepData.getStartX(), stepData.getEndX(), stepData.getGapDelta().getX(),
                                                            stepData.getGapDelta().getY(), stepData.getOrientation(),
                                                            world.getX(), world.getY(), world.getWidth(), world.getHeight());
        // Nine doubles make one window, and integer division drops any trailing partial group. For
        // example, 27 values give three windows, the third built from indices 18 to 26, while 8
        // values give none.
        ImageWindowData[] windowData = new ImageWindowData[cyclicWindows.length/9];
        for(int i=0 ; i<windowData.length ; i++){
            windowData[i] = new ImageWindowData(cyclicWindows[i*9], cyclicWindows[(i*9)+1], cyclicWindows[(i*9)+2],cyclicWindows[(i*9)+3],
                            cyclicWindows[(i*9)+4], cyclicWindows[(i*9)+5],cyclicWindows[(i*9)+6],cyclicWindows[(i*9)+7], cyclicWindows[(i*9)+8]);
        }
        return windowData;
    }
    

    synchronized public ImageData getImageData(String[] separationsNames, boolean BW, RectangleD fileRec, RectangleD world,
                                        String layoutName, String elementName, String path, String assSeparation, double angle)
    {
        ImageData image = new ImageData();
        // The rendered pixel size is the world rectangle's size truncated to int, so a width of
        // 640.9 renders 640 pixels. Width, height and bytes are read right afterwards within the
        // same synchronized call, so they describe this render.
        loadImageData(separationsNames, BW, fileRec.getX(), fileRec.getY(), fileRec.getWidth(), fileRec.getHeight(),
				(int)world.getWidth(), (int)world.getHeight(), layoutName, elementName, path, assSeparation, angle);
        image.setWidth(getImageWidth());
        image.setHeight(getImageHeight());
        image.setData(getImageData());
        return image;
    }

///////////////////////////// fill JobData, LayoutData, ElementData, ... with JNI library data ////////////////////////////////////////
    synchronized protected JobData readJobData()
    {
        JobData job = new JobData();
        // jobAnalyzer serves as the job handle for all the job-level getters here.
        int numPtr = getNumLayouts(jobAnalyzer);
        // set job data
        String[] jobString = getJobStrings(jobAnalyzer);
        job.setFileName(jobString[0]);
        job.setReaderSpreadFileName(jobString[1]);
        job.setCreator(jobString[2]);   // jobCreatorID
        job.setImposition(isJobImposition(jobAnalyzer));    // jobImposition (imposition/readerSpread)
        // setMultiSep takes no argument, so a job that is not multi-separation keeps the JobData
        // default.
        if(isJobMultiSep(jobAnalyzer))  // multiSep
            job.setMultiSep();

        // Layouts are read by index in native order, so layoutAt(i) in the result matches native
        // layout i.
        for(int i=0 ; i<numPtr ; i++)
             job.addLayout(readLayoutData(i));

       return job;
    }

    /**
     * Reads layout num of the current analyzer: six strings by position, then angle, status,
     * assign index and flags. The plate settings are written into the layout's own PlateSetUpData,
     * and then every element is read in order.
     */
    synchronized protected LayoutData readLayoutData(int num)
    {
        LayoutData layout = new LayoutData();
        int layoutPtr = getLayoutPtr(jobAnalyzer, num);         // get layout
        int numElement = getLayoutNumElements(layoutPtr);       // get number of elements

            String[] layoutStrings  = getLayoutStrings(layoutPtr);
            layout.setICFWorkStyle(layoutStrings[0]);           // workstyle
            layout.setICFVirLocComm(layoutStrings[1]);          // virtualLocComment
            layout.setICFPunchComm(layoutStrings[2]);           // punchComment
            layout.setICFAreaComm(layoutStrings[3]);            // areaComment
            layout.setName(layoutStrings[4]);                   // name
            layout.setWorkStyle(layoutStrings[5]);              // workstyle
            layout.setAngle(getLayoutRotateAngle(layoutPtr));   // rotatAngle
            layout.setStatus(getLayoutStatus(layoutPtr));       // status
            layout.setAssignIndex(getLayoutAssignIndex(layoutPtr)); // assignIndex
            // Layouts read from a file are flagged not new; createLayout passes this flag back on
            // save.
            layout.setNew(false);
            layout.loaded(wasLayoutLoaded(layoutPtr));
            layout.setIcfTrim(isLayoutIcfTrim(layoutPtr));      // icfTrim
            layout.setOrgEncRec(getLayoutOrgeEncRec(layoutPtr));// orgEncRec
            layout.getPlateSetup().setSize(getPlateSize(layoutPtr));    // plate size
            layout.getPlateSetup().setPlateAlign(getPlateAlign(layoutPtr)); // plate align
            layout.getPlateSetup().setFilmFeed(getPlateFilmFeed(layoutPtr));    // plate filmFeed
            layout.getPlateSetup().setPunchSystem(getPlatePunchSystem(layoutPtr));  // plate PunchSystem
            layout.getPlateSetup().setExternPunch(isPlateExternPunch(layoutPtr));   // plate externPunch
        
        for(int i=0 ; i<numElement ; i++){        // for each element
            layout.addElement(readElementData(getElementPtr(layoutPtr, i)));
        }
       return layout;
    }

    /**
     * Builds one element from its native handle, with the native page flag choosing PageData or
     * MarkData. Every field is filled on either type, including those the trailing comments mark
     * as page-only or mark-only. Step-and-repeat and page-mark data are written into objects the
     * element already owns, obtained through getStepData and getPageMarksData.
     */
    synchronized protected ElementData readElementData(int element)
    {
        ElementData ele;
        boolean pageElement = isPageElement(element);   // page or mark
        if(pageElement)
            ele = new PageData();
        else
            ele = new MarkData();

        // Elements read from a job start as not new and visible; loadPage and loadMark change the
        // new flag afterwards.
        ele.setNewElem(false);
        ele.setVisible(true);
        ele.setStatus(getElementStatus(element));       // status    (for mark element)

        // read seps
        String[] seps = getElementSeps(element);        // seps
            // One SeparationData per name is added, in the order of the native list; an empty list
            // leaves the element with none.
            for(int i=0 ; i<seps.length ; i++){        // for each separation
                    ele.addSepData(readSeparationData(element, seps[i]));
            }

        // read strings
        String[] eleStrings = getElementStrings(element);
            ele.setOrgName(eleStrings[0]);                  // orgName
            ele.setName(eleStrings[1]);                     // name
            ele.setPath(eleStrings[2]);                     // path
            ele.setRemotePath(eleStrings[3]);               // remotePath
            ele.setAssSeparation(eleStrings[4]);            // assSeparation
            ele.setMirror(eleStrings[5]);                   // mirror
            ele.setAlignToWind(eleStrings[6]);              // alignToWind
            ele.setICFTrimComm(eleStrings[7]);              // icfTrimComment
            ele.setFileUse(eleStrings[8]);                  // fileUse
            ele.setTextLabel(eleStrings[9]);                // textLabel (for page element)
            ele.setCreator(eleStrings[10]);                 // creator
        
        ele.setCrop(getElementCrop(element));               // crop
        ele.setOrgSize(getElementOrgSize(element));         // orgSize
        ele.setEncRec(getElementRec(element));              // rec
        ele.setExpendEncRec(getElementEncRec(element));     // expendEncRec
        ele.setMarksEncRec(getElementMarksEncRec(element)); // marksEncRec
        ele.setResolution(getElementResolution(element));   // resolution
        ele.setAngle(getElementAngle(element));             // angle
        ele.setOffset(getElementOffset(element));           // offset
        
        // read stepRepeat
        readStepRepeatData(ele.getStepData(), element);     // read step- repeat data             

        //read elementAssignData
        int[] assignData = getElementAssignData(element);
            ele.setAssignIndex(assignData[0]);              // assignIndex
            ele.setAssignLayer(assignData[1]);              // assignLayer
            ele.setNumLwFiles(assignData[2]);               // numOfLwFiles
            ele.setNumCtFiles(assignData[3]);               // numOfCtFiles
            ele.setTextMask(assignData[4]);                 // textMask (for page element)

        ele.setLoadStatus(getElementLoadStatus(element));   // loadStatus (for mark element)
        ele.setTrapped(isElementTrapped(element));          // trapped
        ele.setICFTrim(getElementICFTrim(element));         // icfTrim
        readPageMarkData(ele.getPageMarksData(), element);  // read pageMark data  (for page element)
        
        ele.setPageCommList(getElementPageCommeList(element));   // pageCommList
        ele.setMarkCommList(getElementMarkCommList(element));    // markCommList
        ele.setRunListNumber(getElementRunListNumber(element));  // runlistNumber
        ele.setDynamicMark(isElementDynamicMark(element));       // is dynamicMark (for mark element)
        
        // read windows' colors
        int windows = getNumWindows(element);               // numWindows      
        for(int i=0 ; i<windows ; i++)                      // for each window
            ele.addWindowColor(readWindowColorData(element, i));
            
        return ele;
    }

    /**
     * The separation handle is looked up by element and name on each call and used only within it.
     */
    synchronized protected SeparationData readSeparationData(int element, String name)
    {
        SeparationData sep = new SeparationData();
            int separation = getSepPtr(element, name);
            sep.setName(name);                              // name
            sep.setCmykEquiv(getSepCmykEquiv(separation));  // colorValue
            sep.setRipIndex(getSepRipIndex(separation));    // separationIndexNumber
            sep.setMask(isMaskSep(separation));             // mask
        return sep;
    }

    /**
     * Fills an existing StepRepeatData in place. The intaglio array is read by position as radius,
     * start X and end X, the same order in which getImageWindows passes them to native code.
     */
    synchronized protected void readStepRepeatData(StepRepeatData step, int element)
    {
        step.setNumCopies(getSRNumCopies(element));         // numCopies
        step.setGapSize(getSRGapSize(element));             // gapSize
        step.setCyclic(getSRCyclic(element));               // cyclic
        step.setLineOffset(getSRLineOffset(element));       // lineOffset
        step.setApplyLineOffset(getSRApplyLineOffset(element)); // applyLineOffset
        step.setMarkPerCopy(getSRMarkPerCopy(element));     // markPerCopy
        step.setIntaglio(isSRIntaglio(element));            // intaglio
        double[] data = getSRIntagData(element);
            step.setRadius(data[0]);                        // radius
            step.setStartX(data[1]);                        // startX
            step.setEndX(data[2]);                          // endX
        step.setGapDelta(getSRGapDelta(element));           // gapDelta
        step.setOrientation(getSROrientation(element));     // orientation
    }

    /**
     * Fills an existing PageMarksData in place, then appends one UserPageMarkData per special mark
     * in native index order. With zero special marks, none are added.
     */
    synchronized protected void readPageMarkData(PageMarksData userMarks, int element)
    {
        boolean[] values = getPageMarkValues(element);      // pageMarkValues               
        userMarks.setValues(values);
        userMarks.setBleed(getPageMarkBleed(element));      // bleed
        userMarks.setUserLabel(getPageMarkUserLabel(element)); // userLabel
        userMarks.setVersion(getPageMarkVersion(element));  // version
        // read special marks
        int specialMarks = getPageSpecialMarksNum(element); // numSpecialMarks      
        for(int i=0 ; i<specialMarks ; i++)                 // for each marks
            userMarks.addUserMark(readUserPageMarkData(element, i));
    }

    /**
     * Resolves special mark num of the element to a handle and queries it for type, active flag
     * and mark list.
     */
    synchronized protected UserPageMarkData readUserPageMarkData(int element, int num)
    {
        UserPageMarkData userMark = new UserPageMarkData();
        int userMarkPtr = getElementSpecialMark(element, num); // get special mark of the page
            userMark.setType(getPageMarkType(userMarkPtr));     // type       
            userMark.setActive(isPageMarkActive(userMarkPtr));  // active  
            userMark.setMarkList(getPageMarkList(userMarkPtr)); // markList
        return userMark;
    }

    /**
     * num is a window index; readElementData calls this for 0 to getNumWindows minus one.
     */
    synchronized protected WindowColorData readWindowColorData(int element, int num)
    {
        WindowColorData windowColor = new WindowColorData();
        windowColor.setWindowColor(getWindowColor(element, num)); 
        windowColor.setWindowSeps(getWindowSeps(element, num));
        return windowColor;
    }

    /**
     * The native job is created first and each layout is then created under it in order. The
     * returned handle is what saveJob hands to the native save.
     */
    synchronized protected int createJob(JobData job)
    {
        int jobNum = createJob(job.getFileName(), job.getCreator(), job.isImposition(), job.isMultiSep());
        for(int i=0 ; i<job.getNumLayouts() ; i++)
            createLayout(jobNum, job.layoutAt(i));

        return jobNum;
    }

    /**
     * Creates the native layout from the plate setup and layout fields, then creates each element
     * in order under the returned layout handle.
     */
    synchronized protected int createLayout(int job, LayoutData layout)
    {
        PlateSetUpData plate = layout.getPlateSetup();
        int layoutNum = createLayout(job, plate.getSize().getX(), plate.getSize().getY(), plate.getPlateAlign().getX(),
                plate.getPlateAlign().getY(), plate.getFilmFeed(), plate.getPunchSystem(), plate.getExternPunch(),
                layout.getICFWorkStyle(), layout.getICFVirLocComm(), layout.getICFPunchComm(),
                layout.getICFAreaComm(), layout.getName(), layout.getWorkStyle(), layout.getAngle(),
                layout.sizeChanged(), layout.isNew(), layout.loaded());

        for(int i=0 ; i<layout.getNumElements() ; i++)
            createElement(layoutNum, layout.elementAt(i));

        return layoutNum;
    }

    /**
     * Passes one element in the positional order of the native createElement. An element of type 3
     * is sent as a mark element and any other type as a page element. Special marks go as two
     * parallel arrays, types and active flags, and window colours and separations as two more.
     */
    synchronized protected int createElement(int layout, ElementData element)
    {
        StepRepeatData step = element.getStepData();
        PageMarksData mark = element.getPageMarksData();
        return (createElement(layout, (element.getType() == 3),
                            element.isNewElem(), element.getStatus(), element.getOrgName(), element.getName(),
                            element.getPath(), element.getMyName(), element.getRemotePath(), element.getAssSeparation(),
                            element.getMirror(), element.getAlignToWind(), element.getICFTrimComm(),
                            element.getCrop().getX(), element.getCrop().getY(), element.getOrgSize().getX(),
                            element.getOrgSize().getY(), element.getEncRec().getX(), element.getEncRec().getY(),
                            element.getEncRec().getWidth(), element.getEncRec().getHeight(), element.getResolution().getX(),
                            element.getResolution().getY(), element.getAngle(), element.getOffset().getX(),
                            element.getOffset().getY(), element.getAssignIndex(), element.getAssignLayer(),
                            element.getLoadStatus(), element.isTrapped(), element.getICFTrim().getX(), element.getICFTrim().getY(),
                            element.getICFTrim().getWidth(), element.getICFTrim().getHeight(), element.getPageCommList(),
                            element.getMarkCommList(), element.getRunListNumber(), element.getTextMask(),
                            element.getTextLabel(), step.getNumCopies().x, step.getNumCopies().y,
                            step.getGapSize().getX(), step.getGapSize().getY(), step.getCyclic().x,
                            step.getCyclic().y, step.getLineOffset().getX(), step.getLineOffset().getY(),
                            step.getApplyLineOffset().x, step.getApplyLineOffset().y, step.getMarkPerCopy(),
                            step.isIntaglio(), step.getRadius(), step.getStartX(), step.getEndX(),
                            step.getGapDelta().getX(), step.getGapDelta().getY(), step.getOrientation(),
                            mark.getDefaultActiveMarks(), mark.getBleed().getX(), mark.getBleed().getY(),
                            mark.getUserLabel(), mark.getVersion(),
							mark.getSpecialMarksType(), mark.getSpecialMarksActive(), 
							element.getWindowColor(), element.getWindowsSeps()
                            )  );
    }
    
    /**
     * Prints the hardcoded path cut at its last '/', here "/dataVolumes/volume6000.1.0/test.job".
     * This is the same trimming saveJob applies for layout-only saves.
     */
    public static void main(String[] args) {
            String jobName = "/dataVolumes/volume6000.1.0/test.job/test.l";
            jobName = jobName.substring(0, jobName.lastIndexOf('/') );
            System.out.println("jobName = " + jobName);
    }

}
