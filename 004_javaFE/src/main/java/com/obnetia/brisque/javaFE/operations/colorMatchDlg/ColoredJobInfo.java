/*
 * Answers one question at a time about a job: is it colored, is it colored with a backup, or does
 * its C2D output job exist. Callers first call a request method, which stores the job name and
 * request type. They then call execute, which runs the check, and result, which returns the flag
 * for the stored type. Except for the C2D check, execute first loads the job with JobAnalisysJNI
 * and keeps its root info. Element 0 of that info is read as a type name and element 2 as a path.
 * Every check ends by testing whether a file exists, with its name built by the static helpers.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import com.obnetia.brisque.common.jni.JobAnalisys_JNI.JobAnalisysJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;

public class ColoredJobInfo implements ExecutionInterface
{
	private static final String COLOR_FILE = ".color_file";
	private static final String BACKUP_FILE_EXT = ".BCK1";//lw,lwo,f,tif
	private static final String ASSIGN_EXT = ".assg";//.job
	private static final String C2D_EXT = ".C2D";//.job
	
	//request type ident.  
	public static final int IS_COLORED_JOB = 0;
	public static final int IS_COLORED_WITH_BACKUP = 1;
	public static final int IS_C2D_JOB_EXISTS = 2;
	
	/**
	 * Holds one of the three request constants; result() treats any value other than the first two
	 * like IS_C2D_JOB_EXISTS.
	 */
	private int execRequest;
	private boolean successfulExec = true; 
	//inputs
	private String jobName = null;
	//outputs
	private String[] rootInfo = null;
	private String outputPath = null;
	//resulte
	private boolean colored = false;
	private boolean coloredWithBackup = false;
	private boolean coloredC2DJobExist  = false;
	
		
	public ColoredJobInfo()
	{
	}
	
	
	/**
	 * When the job cannot be loaded, execute returns early and leaves the result flag at its
	 * previous value, false on a new object.
	 */
	public void execute() throws Exception
	{
		JobAnalisysJNI jobAnal = null;
		//request isn't C2DJobExist 
		if (execRequest != IS_C2D_JOB_EXISTS)
		{
			jobAnal = buildJobAnalisys();
			if (jobAnal == null)
			{
				System.out.println("ColoredJobInfo:: buildJNI failed ");
				return;
			}
		}
		//specific action							
		switch (execRequest) 
	    { 
	        case IS_COLORED_JOB: 
				colored = isColored();
	            break; 
	        case IS_COLORED_WITH_BACKUP: 
	  			coloredWithBackup = isColoredWithBackup();
	            break; 
	        case IS_C2D_JOB_EXISTS: 
				coloredC2DJobExist = isColoredC2DJobExist();
	            break; 
	         default: 
	            break; 
	    }
	    jobAnal = null;
	}

	public void requestIsColored(String name) 
	{	
		jobName = name;
		execRequest = IS_COLORED_JOB;
	}
	public void requestIsColoredWithBackup(String name) 
	{	
		jobName = name;
		execRequest = IS_COLORED_WITH_BACKUP;
	}
	public void requestIsC2DJobExists(String name, String path) 
	{	
		jobName = name;
		outputPath = path;
		execRequest = IS_C2D_JOB_EXISTS;
	}

	/**
	 * 
	 * @return true if this jobName ia a job that has colored with caller requset type
	 */
	public boolean result() 
	{	
		if (execRequest == IS_COLORED_JOB)
			return colored;
		else if (execRequest == IS_COLORED_WITH_BACKUP)
			return coloredWithBackup;
		//else -  IS_C2D_JOB_EXISTS
		return coloredC2DJobExist;
	}

	
	private boolean isColored() 
	{
		// For raster types this is the backup file; for the others it is a hidden color file in
		// the job folder.
		String fileToCheck = colorFileToCheck();
		if ((fileToCheck == null) || (fileToCheck.equals("")))
		{
			System.out.println("isColored() failed");
			return false;
		}
		File toCheck = new File(fileToCheck);
		return toCheck.exists();
	}
	
	private boolean isColoredWithBackup() 
	{
		String fileToCheck = backupFileToCheck();
		if ((fileToCheck == null) || (fileToCheck.equals("")))
			return false;
		File toCheck = new File(fileToCheck);
		return toCheck.exists();
	}
	
	private boolean isColoredC2DJobExist() 
	{
		if ((jobName == null) || (jobName == "") || (outputPath == null) || (outputPath == "")) 
			return false;
		String fileToCheck = coloredC2DJobName(jobName, outputPath);
		if ((fileToCheck == null) || (fileToCheck.equals("")))
			return false;
		File toCheck = new File(fileToCheck);
		return toCheck.exists();
	}

	
	/**
	 * Raster types (ct, lw) reuse the backup name. Any other root type gets COLOR_FILE appended to
	 * the path in rootInfo[2].
	 */
	private String colorFileToCheck()
	{
		//lw,lwo,f,tif
		if ((rootInfo[0].equals("Raster_ctType")) || (rootInfo[0].equals("Raster_lwType")))
			return backupFileToCheck();
		//bj,sj
		return rootInfo[2]+ColorMatchDefs.GetServerPathSeparator()+COLOR_FILE;
	}
	
	/**
	 * Raster files get a backup of their own name. SciJob, Page and ImpoJob get a backup of their
	 * assign file. Other types return null, which the caller reads as not colored.
	 */
	private String backupFileToCheck()
	{
		//lw,lwo,f,tif
		if ((rootInfo[0].equals("Raster_ctType")) || (rootInfo[0].equals("Raster_lwType")))
			return backupFileName(rootInfo[2]);
		//bj,sj,ldf
		if ((rootInfo[0].equals("SciJob")) || (rootInfo[0].equals("Page")) || (rootInfo[0].equals("ImpoJob")) )
			return backupFileName(assignFileName(rootInfo[2]));
		return null;
	}
	
	/**
	 * Inserts ~ before the base name and BCK1 before the extension. With / as separator, /a/b.lw
	 * splits into /a/ and b.lw and becomes /a/~b.BCK1.lw. Null and empty names are returned
	 * unchanged.
	 */
	public static String  backupFileName(String fullFileName) 
	{
		if ((fullFileName == null) || (fullFileName.equals("")))
			return fullFileName;
		int lastSep = fullFileName.lastIndexOf(ColorMatchDefs.GetServerPathSeparator());
		String path = fullFileName.substring(0, lastSep+1);
		String name = fullFileName.substring(lastSep+1);
		int lastDot = name.lastIndexOf('.');
		String ext = name.substring(lastDot);
		return path + "~" + name.substring(0, lastDot) + BACKUP_FILE_EXT + ext;
	}
	
	public static String assignFileName(String jobName)
	{
		 // A name already ending in .assg is returned as is. Otherwise the assign file lies inside
		 // the job folder: with / as separator, /s/myjob.job gives /s/myjob.job/.myjob.assg. The
		 // method returns null when the short name has no dot.
		 if (jobName.substring(jobName.length()-ASSIGN_EXT.length()).equals(ASSIGN_EXT))
		 	return jobName;
		String shortName = nameNoPath(jobName);
		int lastDot = shortName.lastIndexOf('.');
		if (lastDot == -1)
		{
			System.out.println("The job "+jobName + "doesn't correspond to the Eltezo name convension");
			return null;
		}
		String assignName = jobName + ColorMatchDefs.GetServerPathSeparator() +  "." + 
							shortName.substring(0, lastDot) + ASSIGN_EXT;
		return assignName;
	}

	/**
	 * Places the C2D tag between base name and extension in the given folder: /s/myjob.job with
	 * path /out gives /out/myjob.C2D.job.
	 */
	public static String coloredC2DJobName(String jobName, String path)
	{
		String shortName = nameNoPath(jobName);
		int lastDot = shortName.lastIndexOf('.');
		if (lastDot == -1)
		{
			System.out.println("The job "+jobName + "doesn't correspond to the Eltezo name convension");
			return null;
		}
		String C2DFullName = path + ColorMatchDefs.GetServerPathSeparator() +  
								shortName.substring(0, lastDot) + C2D_EXT + shortName.substring(lastDot);
		return C2DFullName;
	}

	
	/**
	 * Only names starting with the separator are treated as paths; others come back unchanged.
	 * Trailing separators are stripped first, so /s/job.job/ yields job.job.
	 */
	public static String nameNoPath(String fullName)
	{
		String shortName = fullName;
		if (!shortName.startsWith(ColorMatchDefs.GetServerPathSeparator()))
			return shortName;
		String tmpName = shortName;
		while(tmpName.endsWith(ColorMatchDefs.GetServerPathSeparator())) //delete '/' //'\\' from the end of the name
			tmpName = tmpName.substring(0, tmpName.length()-1);
		int lastSep = tmpName.lastIndexOf(ColorMatchDefs.GetServerPathSeparator());
		shortName = tmpName;
		if (lastSep != -1)
			shortName = tmpName.substring(lastSep+1);
		return shortName;
	}
	
	/**
	 * Counterpart of nameNoPath that returns the part before the last separator, without it:
	 * /s/a.lw gives /s. Names not starting with the separator give null.
	 */
	public static  String pathNoName(String fullName)
	{
		String path = null;
		if (!fullName.startsWith(ColorMatchDefs.GetServerPathSeparator()))
			return path;
		String tmpName = fullName;
		while(tmpName.endsWith(ColorMatchDefs.GetServerPathSeparator())) //delete '/' //'\\' from the end of the name
			tmpName = tmpName.substring(0, tmpName.length()-1);
		int lastSep = tmpName.lastIndexOf(ColorMatchDefs.GetServerPathSeparator());
		if (lastSep != -1)
			path = tmpName.substring(0, lastSep);
		return path;
	}

	/**
	 * Loads the job and stores its root info in rootInfo, which the file-name checks read. Returns
	 * null when the name is null, loading throws, or no root info comes back.
	 */
	private JobAnalisysJNI buildJobAnalisys()
	{
		if (jobName == null)
			return null;
		JobAnalisysJNI jobAnal = new JobAnalisysJNI();
		if (jobAnal == null)
		{
			System.out.println("jobAnal == null");
			return null;
		}
		try 
		{
			jobAnal.load(jobName, true);
			rootInfo = jobAnal.root();
			if (rootInfo == null)
			{
				System.out.println("rootInfo == null");
				jobAnal = null;
			}
		}
		catch(Exception e)
		{
			jobAnal = null;
			System.out.println("Exception " + e.getMessage());
		}
		return jobAnal;
	}

	//on test only
	public JobAnalisysJNI buildJobAnalisys(String job)
	{
		// Same loading steps as the private loader, but it sets jobName from the argument and
		// prints each rootInfo entry.
		jobName = job;
		System.out.println("jobName: " + jobName);
		if (jobName == null)
			return null;
		JobAnalisysJNI jobAnal = new JobAnalisysJNI();
		if (jobAnal == null)
		{
			System.out.println("jobAnal == null");
			return null;
		}
		try 
		{
			jobAnal.load(jobName, true);
			rootInfo = jobAnal.root();
			if (rootInfo == null)
			{
				System.out.println("rootInfo == null");
				jobAnal = null;
			}
			for (int i=0; i < rootInfo.length; i++)
				System.out.println("rootInfo["+new Integer(i)+"]: "+ rootInfo[i]);
		}
		catch(Exception e)
		{
			jobAnal = null;
			System.out.println("Exception " + e.getMessage());
		}
		return jobAnal;
	}
	

	//on test only
	public static void main(String[] args)
	{
		// Loads a sample job and calls the private checks directly, without going through execute.
		String job = new String("/dataVolumes/dolev3.1.0/Samples/Sample1.job/Sample1-P1.p");
		ColoredJobInfo jobInfo = new ColoredJobInfo();
		JobAnalisysJNI jobAnal = jobInfo.buildJobAnalisys(job);
		if (jobAnal == null)
		{
			System.out.println("jobAnal == null");
			return;
		}
		boolean colored = jobInfo.isColored();
		System.out.println("colored = " + new Boolean(colored)); 
		boolean oldColored = jobInfo.isColoredWithBackup();
		System.out.println("oldColored = " + new Boolean(oldColored)); 
	}
	
}
