package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.hotFolders.BrisqueHotFolders;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Vector;

/**
 * This Command will build the List of of all templates in a given Path
 * or "/eltezo/version/templates" by default System wide.
 */
public final class BCmdGetTemplatesList implements ExecutionInterface
{
	/** Default Location of "System-Wide" Templates
	 */
	private static final String TEMPLATES_BASE_PATH = "/eltezo/version/templates";

	/** Represents the List of Templates in given Path.
	 */
	private String[] templates;


	/** Represents the LockState of the templates
	 * <code> true </code> if the iff the template
	 * is "Locked" or used i.e in use by HotFolder or
	 *  any other.
	 * <code> false </code> otherwise.
	 */
	private boolean[] isLocked;

	private boolean operationStatus = false;

	private String statusReason = null;

	/** Property that indicates if Zero Length Files are considered as templates.
	 */
	private static final boolean INCLUDE_ZERO_LENGTH_FILES = false;

	/** Single Template
	 */
	public BCmdGetTemplatesList(String template)
	{
		if(template != null)
			templates = new String[]{template};
	}

	public BCmdGetTemplatesList()
	{
	}

	/** Get the List of all templates
	 * @return <code>String[]</code> List of Templates.
	 */
	public String[] getTemplates()
	{
		return templates;

	}

	/** Get the Lock State of single Template
	 * @return <code>true</code> if the template is Locked.
	 * <code> false </code> otherwise.
	 */
	public boolean getLockState()
	{
		boolean rv = false;
		if((isLocked != null) && (isLocked.length > 0))
			rv = isLocked[0];
		return rv;
	}
	/** Get the Lock State of all Templates
	 * @return <code>boolean[]</code> lock state of templates.
	 */
	public boolean[] getLockStates()
	{
		return isLocked;


	}
	public boolean getStatus()
	{
		return operationStatus;
	}
	public String getStatusReason()
	{
		return statusReason;
	}

	/*
	 * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
	 */
	public void execute() throws Exception
	{
		// A template given to the constructor skips the directory scan and the sort, so it is
		// looked up in checkForLock as a one-element array.
		if(templates == null)
		{
			templates = buildTemplatesFullPathList();
			if(templates != null)
			{
				int length = templates.length;
				isLocked = new boolean[length];

				// sort in ascending order
				Arrays.sort(templates);

			}

		}
		if(templates != null)
		{
			if(isLocked == null)
			{
				isLocked = new boolean[templates.length];
			}
			checkForLock();
		}
		else
		{
			// When nothing was found or the base path is unreadable, callers get empty arrays
			// rather than null, and operationStatus stays false.
			templates = new String[0];
			isLocked = new boolean[0];
			statusReason = "Inavlid template(s)";
		}
	}




	/** Recursive traversal of templates tree.
	 * Build List of Absolute Paths of templates
	 * @return <code>String[]</code> of templates.
	 */
	private String[] buildTemplatesFullPathList()
	{
		return buildTemplatesFullPathList(TEMPLATES_BASE_PATH, INCLUDE_ZERO_LENGTH_FILES);
	}

	/** Recursive traversal of templates tree.
	 * Build List of Absolute Paths of templates
	 * @return <code>String[]</code> of templates.
	 */
	private String[] buildTemplatesFullPathList(String startingPath, boolean includeEmptyFiles)
	{
		String[] rv = null;
		if(startingPath != null)
		{
			Vector list = buildList(new File(startingPath), new TemplatesListFilter(includeEmptyFiles));
			if(list != null)
			{
				rv = (String[]) list.toArray(new String[list.size()]);
			}
		}
		return rv;
	}

	private Vector buildList(File dir,  FileFilter filter)
	{
		Vector rv = null;
		// An unreadable or missing directory yields null, not an empty Vector; callers must treat
		// null as "no templates".
		if((dir != null) && (dir.isDirectory()) && (dir.canRead()))
		{
			File[] files = dir.listFiles(filter);
			for(int i=0; i < files.length; i++)
			{
				if(isTraversable(files[i]))
				{
					if(rv == null)
					{
						// The first subdirectory's result becomes the accumulator itself, so it
						// may still be null and later files then start a new Vector.
						rv = buildList(files[i], filter);
					}
					else
					{
						Vector list = buildList(files[i], filter);
						if(list != null)
							rv.addAll(list);
					}

				}
				else
				{
					if(rv == null)
					{
						rv = new Vector();
					}
					rv.add(files[i].getPath());
				}
			}

		}
		return rv;
	}

	private boolean isTraversable(File f)
	{
		// Hidden directories are not descended into; the filter has already dropped hidden files
		// and directories.
		return ((f.isDirectory()) && (! f.isHidden()));
	}

	/** Filter for filtering templates like those that end with <code>.jtt</code>,
	 * non-hidden <code>Files.</code>
	 */
	private final class TemplatesListFilter implements FileFilter
	{
		// true only if zero length files to be considered as templates.
		private boolean  includeZLF = false;

		/** Construct a filter to get the list of templates.
		 */
		public TemplatesListFilter(boolean includeZLFiles)
		{
			includeZLF = includeZLFiles;
		}

		/**
		 * @see java.io.FileFilter#accept(File)
		 */
		public boolean accept(File f)
		{
			boolean rv = false;
			if(! f.isHidden())
			{
				if((f.isDirectory())  || ((f.isFile()) && (f.getName().endsWith(".jtt"))))
				{
					// Directories always pass so the walk can reach them; only .jtt files are
					// subject to the zero-length rule, e.g. a 0-byte a.jtt is rejected when
					// includeZLF is false.
					if((includeZLF) || (!f.isFile()))
					{
						rv = true;
					}
					else
					{
						rv = f.length() > 0;
					}
				}
			}
			return rv;
		}
	}


	/* method to check for LOCK
	 *
	 */
	private void checkForLock()
	{
		try
		{
			BrisqueHotFolders hf = new BrisqueHotFolders();

			String[] hotFolders = hf.getHotFoldersNames();

			int length = hotFolders == null ? 0 : hotFolders.length;

			for(int i = 0; i < length; i++)
			{
				String[] hfTemplates = hf.getTemplates(hotFolders[i]);

				int templatesLength = hfTemplates == null ? 0 : hfTemplates.length;

				if( templatesLength == 0)
				{
					System.err.println( "Failed to get Templates for HotFolder "+hotFolders[i] );
					statusReason = "Failed to get Templates for HotFolder "+hotFolders[i];
					// One hot folder without templates aborts the whole check, leaving later
					// folders unchecked and operationStatus false.
					return;
				}
				else
				{
					for(int j = 0; j < templatesLength; j++)
					{
						/* check if any HotFolder Template matches
						 * In All Templates
						 */
						int index = Arrays.binarySearch(templates, hfTemplates[j]);
						if(index >= 0)
						{
							// Only exact path matches lock a template, so hot folder names must
							// use the same full path form as the scan.
							isLocked[index] = true;
						}

					}
				}
			}
			operationStatus = true;
		}
		catch(Exception ex)
		{
			// Any failure leaves operationStatus false and the lock flags set so far in place.
			ex.printStackTrace();
		}
	}
}
