/*
 * Holds the versioning dialog's parameters and moves them between a job ticket, this object's
 * string vectors and an OutputPagesCollection model. load reads the output name, output directory,
 * work mode, naming convention and five lists from the dialog's parameter set, and save writes the
 * same attributes back. loadDataToModel turns the lists into page detail objects in the
 * collection. In job mode it builds one detail for the first base path, and in page mode one
 * detail per base path. getDataFromModel flattens an edited collection back into the lists, so it
 * must run before save for edits to reach the ticket.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;

import java.util.Vector;

public class VersioningParams {

    /**
     * Step, dialog and attribute names of the common application node, read by load only when no
     * base paths are stored.
     */
    public static final String	JTCommonApplication			=	"JobTicketCommonAppl";
    public static final String	JTCommonDialogName			=	"JobTicketCommonDialog";
    public static final String	JTInputFiles				=	"JobTicketInputFiles";
	/**
	 * Step and dialog names that locate this operation's parameter set; the attribute names below
	 * are keys inside it.
	 */
	public static final String	OPERATION_NAME				=	"Versioning";
	public static final String	DIALOG_NAME					=	"Versioning_dlg";
	public static final String	DEST_DIR					=	"DestDir";		
	public static final String	DEST_NAME					=	"DestName";		
    public static final String	WORK_MODE					=	"WorkMode";			// Whether we are working by job or by page.
    public static final String	NAMING_CONV_NAME			=	"NamingConventionName";	// Naming convention to use.

    /**
     * Keys of the five list attributes, each stored in the ticket as a string array and held here
     * in one of the vector fields below.
     */
    public static final String	BASE_PATHS_LIST				=	"BaseEntriesPathList";
    public static final String	BASE_VERS_LIST				=	"BaseToBeVersSeparations";
    public static final String	ALREADY_VERS_TO_REMOVE		=	"AlreadyVersionSepsToRemove";
    public static final String	VERSIONS_PATHS_LIST			=	"VersionEntriesPathList";
    public static final String	SPOTS_LIST					=	"VersionEntriesSpotsList";

    // UI-related data.
    private String m_outputFileName, m_outputFilePath;
    /** Whether the user is versioning complete job (0), or is specifying the data page by page (1). */
    private int m_workModeType;
    /** Naming convention to use in this job.*/
    private String m_namingConv; 	
        

    /**
     * Full paths of the base pages; in job mode only the first entry is used to build the model.
     */
    private Vector m_basePaths;
    /**
     * Entries in path;separation-name form, loaded as separations converted to versions and saved
     * from versions of type 1.
     */
    private Vector m_baseVersSeps;
    /**
     * Same path;name form, listing existing versions that the model deletes after loading.
     */
    private Vector m_alreadyVersToRemove;
    /**
     * Version and spot paths; entry i pairs with entry i of m_spots.
     */
    private Vector m_versPaths;
    /**
     * One flag per m_versPaths entry: 1 marks a spot, and any other value marks a new version.
     */
    private Vector m_spots;

    /** All Job Ticket input files list. */
    private Vector m_jtInputFiles;


    /**
     *	Constructor. Cleans all data to default (empty).
     */
    public VersioningParams () {
        // Init model data
        m_basePaths                                     =       new Vector();
        // Every vector must exist before resetModelData runs, since it calls clear on each one.
        m_baseVersSeps                                  =       new Vector();
        m_alreadyVersToRemove                           =       new Vector();
        m_versPaths                                     =       new Vector();
        m_spots                                         =       new Vector();
        m_jtInputFiles                                  =       new Vector();

        // Reset all model and UI data
        resetModelData();
        resetUIData();
    }

    /**
     * Empties all six lists, including the input file list; called by the constructor, load and
     * getDataFromModel.
     */
    protected void resetModelData () {
        m_basePaths.clear();
        m_baseVersSeps.clear();
        m_alreadyVersToRemove.clear();
        m_versPaths.clear();
        m_spots.clear();
        m_jtInputFiles.clear();
    }

    /**
     * Restores an empty output name and directory, job mode and the default naming convention;
     * load also falls back to these on error.
     */
    protected void resetUIData () {
        m_outputFileName        = "";		// Default is "", user need to specify it!
        m_outputFilePath        = "";		// Default is "", user need to specify it!
        m_workModeType          = 0;        // Default - job working mode
        m_namingConv            = "Creo Default";
    }

    /**
     * Returns 0 on success, including the case with no base paths, and -1 when anything in the try
     * block throws, after every field is reset to defaults.
     */
    public int load (BJobTicket bJobTicket, int instance) {
        // Clean all data to defaults
        resetModelData();
        resetUIData();
        try {
            bJobTicket.setToStep(OPERATION_NAME, instance);
            bJobTicket.setToChild("PrmSet", DIALOG_NAME, false);
            JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
            m_outputFileName	= attrHandler.getText(DEST_NAME, false);			//	Always load output path information regardless of the missing of the rest of the data.
            // A non-zero status after a read is taken as failure, and the default replaces
            // whatever text came back.
            if (attrHandler.status() != 0)	m_outputFileName = ""; 
            m_outputFilePath	= attrHandler.getText(DEST_DIR, false);			//	Always load output path information regardless of the missing of the rest of the data.
            if (attrHandler.status() != 0)	m_outputFilePath = ""; 
            String wMode = attrHandler.getText(WORK_MODE, false);
            m_workModeType = 0;
            if (attrHandler.status() == 0) {
               // Text such as 1 selects page mode, and text that does not parse as an integer
               // keeps job mode (0). loadDataToModel treats any non-zero number as page mode,
               // while isJobWorkMode is true only for 0.
               try { m_workModeType = (new Integer(wMode)).intValue(); } catch (Exception e) { m_workModeType = 0; }
            }
            m_namingConv	= attrHandler.getText(NAMING_CONV_NAME, false);			//	Falls back to the default convention when missing.
            if (attrHandler.status() != 0)	m_namingConv = "Creo Default"; 
            
            // Unlike the scalar attributes, a failed read of any list aborts the whole load
            // through the catch block.
            fromStringsArray(attrHandler.getList(BASE_PATHS_LIST,false),m_basePaths);
            if (attrHandler.status() != 0)	{throw (new Exception()); }
            if (m_basePaths.size() == 0) {	// no versioning information is present - don't bother loading the rest of the data
                // Load all input files list instead.
                bJobTicket.setToStep(JTCommonApplication, 0);
                bJobTicket.setToChild("PrmSet", JTCommonDialogName, false);
                String jtInputFiles[] = bJobTicket.getAttrHandler().getList(JTInputFiles,false);
                fromStringsArray(jtInputFiles, m_jtInputFiles);
                return 0;
            }

            // The remaining lists are read only when base paths exist, and a failed read of any of
            // them clears everything.
            fromStringsArray(attrHandler.getList(BASE_VERS_LIST,false),m_baseVersSeps);
            if (attrHandler.status() != 0)	{throw (new Exception()); } 
            fromStringsArray(attrHandler.getList(ALREADY_VERS_TO_REMOVE,false),m_alreadyVersToRemove);
            if (attrHandler.status() != 0)	{throw (new Exception()); }
            fromStringsArray(attrHandler.getList(VERSIONS_PATHS_LIST,false),m_versPaths);
            if (attrHandler.status() != 0)	{throw (new Exception()); }
            fromStringsArray(attrHandler.getList(SPOTS_LIST,false),m_spots);
            if (attrHandler.status() != 0)	{throw (new Exception()); }


            return 0;
        } catch (Exception e) {
            System.out.println("VersioningParams: Error loading params from JT");
            resetModelData();
            resetUIData();
            return -1;
        }
    }
    
    /**
     *	Load all data into the special helper model that mixes the versioning data
     *	together with entries list.
     */
    public int loadDataToModel (OutputPagesCollection allPages) {
        // Cleared first, so an empty base list leaves the collection empty and still returns 0.
        allPages.clear();
        if (m_basePaths.size() == 0)
            return 0;				// No versioning information. Nothing to do	[no error to return]
        int     retVal  =       0;
        // Mode 0 builds a job model; every other value builds a page model.
        if (m_workModeType == 0)
            retVal = loadJobDataToModel(allPages);
        else
            retVal = loadPageDataToModel(allPages);
        return retVal;
    }

    /**
     *	Load all data into the special helper model that mixes the versioning data
     *	together with entries list (job working mode).
     */
    private int loadJobDataToModel (OutputPagesCollection allPages) {
        // Sends any non-zero mode to the page loader, so either private loader gives the same
        // result as loadDataToModel.
        if (m_workModeType != 0)	return loadPageDataToModel(allPages);
        allPages.clear();
        if (m_basePaths.size() == 0)
            return -1;				// Illegal data. No base paths means nothing to add to
        MyVersNamingIF  versNam =       null;
        MyVersAFUtilsIF         afUt            =       null;
        try {
            // Both helpers are built on the collection's connector, and versNam receives the
            // loaded convention before it is handed to the detail objects.
            versNam  = new MyVersNamingIF(allPages.getConnector());
            versNam.setConvention(m_namingConv);
            afUt    = new MyVersAFUtilsIF(allPages.getConnector());
        }catch (Exception e) {
            System.out.println("VersioningParams::loadJobDataToModel : caught exception");
            e.printStackTrace();
            return -1;
        }
        if (m_basePaths.size() == 0)
            return 0;				// Nothing to add to
        OutputVersDetail                currBase        =       null;
        String                  currPath        =       null;
        int             ii              =       0;
        try {
            // Job mode builds a single detail from the first base path with page index argument 1;
            // any further base paths are ignored.
            currBase = new OneOutputJobDetail((String)m_basePaths.elementAt(0),1,versNam,afUt);
            OneVersionAttr          currVer         =       null;
            currPath        =       null;
            int                     currPageNum =       0;
            ii=0;
        }catch (Exception e) {
            System.out.println("VersioningParams::loadJobDataToModel : caught exception");
            e.printStackTrace();
            allPages.clear();
            return -1;
        }
        // Walks the paired lists up to the shorter length: with 3 paths and 2 flags, the third
        // path is skipped. Versions get their name from JobPathRepresentation and type 0.
        while (ii<m_versPaths.size() && ii<m_spots.size()) {
            currPath        = (String)m_versPaths.elementAt(ii);
            if (((String)m_spots.elementAt(ii)).equals("1"))
                currBase.addSpot(currPath);
            else {				
                currBase.addNewVersion(new OneVersionAttr(currPath,currBase.m_pageIndex,new JobPathRepresentation(currPath).toString(),0));
            }
            ii++;
        }
        ii=0;
        String basePath, sepName;
        // Runs after versions and spots have been added: stored deletions are applied by
        // separation name, and base separations are converted after that.
        while (ii<m_alreadyVersToRemove.size()) {
            currPath = (String)m_alreadyVersToRemove.elementAt(ii);
            // Splits at the first semicolon, so p;S gives basePath p and sepName S. An entry
            // without a semicolon makes indexOf return -1, and substring then throws; nothing here
            // catches it.
            basePath = currPath.substring(0,currPath.indexOf(";"));
            sepName = currPath.substring(currPath.indexOf(";")+1);
            currBase.deleteVersion(sepName);
            ii++;
        }
        ii=0;
        while (ii<m_baseVersSeps.size()) {
            currPath = (String)m_baseVersSeps.elementAt(ii);
            basePath = currPath.substring(0,currPath.indexOf(";"));
            sepName = currPath.substring(currPath.indexOf(";")+1);
            // Each base separation is converted from a type 3 attribute to a type 0 attribute with
            // the same path, page index and name, always on the single job detail.
            OneVersionAttr toBeVers = new OneVersionAttr(basePath,currBase.m_pageIndex,sepName,3);
            currBase.convertToVersion(toBeVers, new OneVersionAttr(basePath,currBase.m_pageIndex,sepName,0));
            ii++;
        }
        // The single detail is added to the collection only after all lists have been applied.
        allPages.newPage(currBase);
        return 0;
    }
    

    /**
     *	Load all data into the special helper model that mixes the versioning data
     *	together with entries list (page working mode).
     */
    private int loadPageDataToModel (OutputPagesCollection allPages) {
        if (m_workModeType == 0)	return loadJobDataToModel(allPages);
        allPages.clear();
        if (m_basePaths.size() == 0)
            return -1;				// Illegal data. No base paths means nothing to add to
        MyVersNamingIF  versNam =       null;
        MyVersAFUtilsIF         afUt            =       null;
        try {
            versNam  = new MyVersNamingIF(allPages.getConnector());
            versNam.setConvention(m_namingConv);
            afUt    = new MyVersAFUtilsIF(allPages.getConnector());
        }catch (Exception e) {
            System.out.println("VersioningParams::loadPageDataToModel : caught exception");
            e.printStackTrace();
            return -1;
        }
        if (m_basePaths.size() == 0)
            return 0;				// Nothing to add to
        int             ii              =       0,
        jj              =       0;
        OutputVersDetail                currBase        =       null;
        // One page detail per base path, with page index argument ii+1 in list order; a failure
        // clears the collection and returns -1.
        for (ii=0;ii<m_basePaths.size();ii++) {
            try {
                currBase        = new OneOutputPageDetail((String)m_basePaths.elementAt(ii),ii+1,versNam,afUt); 
            }catch (Exception e) {
                System.out.println("VersioningParams::loadPageDataToModel : caught exception");
                e.printStackTrace();
                allPages.clear();
                return -1;
            }
            allPages.newPage(currBase);
        }
        // A page's position is its page number minus the first page's index. Example: if page 0
        // has index 1, getFirstPageNum gives 1 and pageNameToPageIndex gives 2, then currPageNum
        // is 3 and the entry goes to position 2.
        int             firstBasePageNumber     =       allPages.getPageAt(0).m_pageIndex;
        OneVersionAttr          currVer         =       null;
        String                  currPath        =       null;
        int                     currPageNum =       0;
        for (ii=0;ii<m_versPaths.size() && ii<m_spots.size();ii++) {
            currPath = (String)m_versPaths.elementAt(ii);
            try {
                // analyzeTheName runs first on each path; getFirstPageNum here and getLayerId
                // below are read after it for that same path.
                versNam.analyzeTheName(currPath);
                currPageNum     = versNam.getFirstPageNum() + PageModeFilesHolder.pageNameToPageIndex(currPath);
            }catch (Exception e) {
                System.out.println("VersioningParams::loadPageDataToModel : vers naming exception");
                e.printStackTrace();
                return -1;
            }
            // A null page is reported as a mismatch and returns -1, leaving the pages already
            // added in the collection.
            currBase        = allPages.getPageAt(currPageNum - firstBasePageNumber);
            if (currBase == null) {
                System.out.println("VersioningParams::loadPageDataToModel : version/spot doesnt match the base");
                return -1;
            }
            // Page-mode versions take their name from the layer id of the parsed path, not from
            // JobPathRepresentation.
            if (((String)m_spots.elementAt(ii)).equals("1"))
                currBase.addSpot(currPath);
            else				
                currBase.addNewVersion(new OneVersionAttr(currPath,currBase.m_pageIndex,versNam.getLayerId(),0));
        }
        String basePath, sepName;
        ii=0;
        while (ii<m_alreadyVersToRemove.size()) {
            currPath = (String)m_alreadyVersToRemove.elementAt(ii);
            basePath = currPath.substring(0,currPath.indexOf(";"));
            sepName = currPath.substring(currPath.indexOf(";")+1);
            // Unlike job mode, each path;name entry is matched to its page by base path, and an
            // unknown path returns -1.
            currBase = allPages.getPageByPath(basePath);
            if (currBase == null) {
                System.out.println("VersioningParams::loadPageDataToModel : \"already vers to remove\" doesnt match the base");
                return -1;
            }
            currBase.deleteVersion(sepName);
            ii++;
        }
        ii=0;
        while (ii<m_baseVersSeps.size()) {
            currPath = (String)m_baseVersSeps.elementAt(ii);
            basePath = currPath.substring(0,currPath.indexOf(";"));
            sepName = currPath.substring(currPath.indexOf(";")+1);
            currBase = allPages.getPageByPath(basePath);
            if (currBase == null) {
                System.out.println("VersioningParams::loadPageDataToModel : \"already vers to remove\" doesnt match the base");
                return -1;
            }
            OneVersionAttr toBeVers = new OneVersionAttr(basePath,currBase.m_pageIndex,sepName,3);
            currBase.convertToVersion(toBeVers, new OneVersionAttr(basePath,currBase.m_pageIndex,sepName,0));
            ii++;
        }
        return 0;
    }


    /**
     *	Get all data from special helper model that mixes the versioning data
     */
    public int getDataFromModel (OutputPagesCollection allPages) {
        // Clears all lists, including the input file list, so the result reflects only the
        // collection.
        resetModelData();			// fully remove old data
        int             ii              =       0,
        jj              =       0;
        int             pagesNum        =       allPages.size();
        if (pagesNum == 0)
            return 0;				// Nothing to get from
        OutputVersDetail                currBase        =       null;
        OneVersionAttr          currVer         =       null;
        for (ii=0;ii<pagesNum;ii++) {
            currBase = allPages.getPageAt(ii);
            m_basePaths.add(currBase.m_fullBasePagePath);
            for (jj=0;jj<currBase.m_deletedExistedVersions.size();jj++) {
                currVer = (OneVersionAttr)currBase.m_deletedExistedVersions.get(jj);
                // Deleted existing versions are written as path;name, the form the loaders split
                // at the first semicolon.
                m_alreadyVersToRemove.add(""+currVer.getVersionPath()+
                        ";"+
                        currVer.getVersionName());
            }
            for (jj=0;jj<currBase.m_versions.size();jj++) {
            	currVer = (OneVersionAttr)currBase.m_versions.get(jj);
            	// Type 0 versions become a path with flag 0, and type 1 versions become path;name
            	// base separations; other types are not saved.
            	switch (currVer.getVersionType()) {
            		case 0:{	// real vers
            			m_versPaths.add(currVer.getVersionPath());
            			m_spots.add("0");
            			break;
            		}
            		case 1:{
            			m_baseVersSeps.add(""+currVer.getVersionPath()+
            					";"+
            					currVer.getVersionName());
            			break;
            		}
            	}
            }
            // Each spot adds one path and one flag 1, and each type 0 version added one of each
            // above, so m_versPaths and m_spots grow in step.
            for (jj=0;jj<currBase.m_spots.size();jj++) {
            	currVer = (OneVersionAttr)currBase.m_spots.get(jj);
            	m_versPaths.add(currVer.getVersionPath());
            	m_spots.add("1");
            }
        }
        return 0;
    }


    /**
     *	Save all data - stores the UI data and the versioning data from the 
     *	special model. 
     */
    public int save(BJobTicket bJobTicket, int appInstance) {
        // Positions the ticket on the step instance and the dialog parameter set before taking the
        // handler, the same node that load reads.
        bJobTicket.setToStep(OPERATION_NAME,appInstance);
        bJobTicket.setToChild("PrmSet", DIALOG_NAME, false);
        JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
        attrHandler.setText(DEST_NAME,m_outputFileName,false);		//	Always store output path information regardless of the missing of the rest of the data
        attrHandler.setText(DEST_DIR,m_outputFilePath,false);
        // Work mode is stored as decimal text, which load parses back with Integer.
        attrHandler.setText(WORK_MODE,(new Integer(m_workModeType)).toString(),false);
        attrHandler.setText(NAMING_CONV_NAME,m_namingConv,false);
        if (m_basePaths == null)
            m_basePaths = new Vector();
        if (m_baseVersSeps == null)
            m_baseVersSeps = new Vector();
        if (m_alreadyVersToRemove == null)
            m_alreadyVersToRemove = new Vector();
        if (m_versPaths == null)
            m_versPaths = new Vector();
        if (m_spots == null)
            m_spots = new Vector();
        // Empty lists are still written, as zero-length arrays.
        attrHandler.setList(BASE_PATHS_LIST,toStringsArray(m_basePaths),false);
        attrHandler.setList(BASE_VERS_LIST,toStringsArray(m_baseVersSeps),false);
        attrHandler.setList(ALREADY_VERS_TO_REMOVE,toStringsArray(m_alreadyVersToRemove),false);
        attrHandler.setList(VERSIONS_PATHS_LIST,toStringsArray(m_versPaths),false);
        attrHandler.setList(SPOTS_LIST,toStringsArray(m_spots),false);
        return 0;
    }

    /**
     * function that translates the strings array into the vector of the same
     * data
     */
    private void fromStringsArray (String[] arrFrom, Vector vecTo) {
        // Clears the target first, so a null or empty array leaves it empty instead of keeping old
        // entries.
        vecTo.clear();
        if ((arrFrom == null) || (arrFrom.length == 0))	return;
        int ii=0;
        while (ii<arrFrom.length) {
            vecTo.add(arrFrom[ii]);
            ii++;
        }
    }

    /**
     * function that returns a new string array for the same
     * data that was stored in the vector
     */
    private String[] toStringsArray (Vector vec) {
        String[] retArr = new String[vec.size()] ;
        int i=0;
        while (i<vec.size()) {
            // Each element is written by its toString, so the array has exactly vec.size() entries
            // and a null element would throw.
            retArr[i] = vec.get(i).toString();
            i++;
        }	
        return retArr;
    }


    // UI Data setting/retrieving functions
    public String getDstPath () {
        return m_outputFilePath;
    }
    public void setDstPath (String path) {
        // Null is ignored and the previous path is kept; an empty string is accepted.
        if (path == null)
            return;
        m_outputFilePath = path;
    }
    public String getDstName () {
        return m_outputFileName;
    }
    public void setDstName (String name) {
        if (name == null)
            return;
        m_outputFileName = name;
    }
    public boolean isJobWorkMode () {
        return (m_workModeType == 0);
    }
    public void setWorkMode (boolean isJobMode) {
        // true maps to 0 and false to 1, the two values load and loadDataToModel distinguish.
        m_workModeType = (isJobMode == true) ? 0 : 1;
    }
    public String getNamingConv () {
        return m_namingConv;
    }
    public void setNamingConv (String conv) {
        // Null or empty names are ignored, so the convention cannot be set blank through this
        // setter.
        if ((conv == null) || (conv.length() == 0))
            return;
        m_namingConv = conv;
    }

    /**
     * Getting the list of all input files in this work docuemnt.
     */
    public Vector getJtInputFiles () {
        // Returns the field itself, which load fills only when the ticket holds no base paths;
        // resetModelData and getDataFromModel empty it.
        return m_jtInputFiles;
    }


    /**
     * Prints how a path;name string is split at its first semicolon into path and name.
     */
    public static void main (String args[]) {
        VersioningParams p = new VersioningParams();
        String currPath = new String("path;name");
        String basePath = currPath.substring(0,currPath.indexOf(";"));
        String sepName = currPath.substring(currPath.indexOf(";")+1);
        System.out.println("currPath is "+currPath);
        System.out.println("basePath is "+basePath);
        System.out.println("sepName is "+sepName);
    }

}
