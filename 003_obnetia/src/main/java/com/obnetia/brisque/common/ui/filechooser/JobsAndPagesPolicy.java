package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.util.BrisqueFile;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * This policy, allows the user to select Jobs or Pages.<br>
 */
public class JobsAndPagesPolicy extends AbstractFileChooserPolicy
{
	/** 
	 * Create a policy that accepts jobs or pages
	 */
	public JobsAndPagesPolicy()
	{
		this( new JobsAndPagesFileFilter() );
	}

	/** 
	 * Create a policy that accepts jobs or pages
	 * @param fileFilter the file filter to use
	 */
	public JobsAndPagesPolicy( final FileFilter fileFilter )
	{
		super( fileFilter );
	}
    
    /** 
     * @param fc The file chooser.
     * @param selectedFile the selected file
     * @return true if the file is considered to be in this policies group, false otherwise.
     * @see com.obnetia.brisque.common.ui.filechooser.AbstractFileChooserPolicy#isFileInGroup(JFileChooser, File) 
     */
    public boolean isFileInGroup( JFileChooser fc, File selectedFile ) {
        // A null selection is never in the group, whatever the selection mode.
        if ( selectedFile == null ) {
            return(false);
        }
        // Pages and jobs are directories, so a chooser in FILES_ONLY mode accepts nothing.
        switch( fc.getFileSelectionMode() ) {
	    case(JFileChooser.DIRECTORIES_ONLY):
	    case(JFileChooser.FILES_AND_DIRECTORIES):
	        return( isPageDirectory( selectedFile ) || isBrisqueJobDirectory( selectedFile)  );
        default:
            return( false );
        }
    }
    
    /** 
     * @param fc The file chooser.
     * @param selectedFiles The selected files
     * @return true if all files in selectedFiles are part of this policies group, false otherwise.
     * @see com.obnetia.brisque.common.ui.filechooser.AbstractFileChooserPolicy#areAllFilesInGroup(JFileChooser, File[]) 
     */
    public boolean areAllFilesInGroup( JFileChooser fc, File[] selectedFiles ) {
        switch( fc.getFileSelectionMode() ) {
	    case(JFileChooser.DIRECTORIES_ONLY):
	    case(JFileChooser.FILES_AND_DIRECTORIES):
        // An empty array returns true, because no element fails the test.
        for ( int i=0; i<selectedFiles.length; i++ )
            if ( !(isPageDirectory( selectedFiles[i] ) || isBrisqueJobDirectory(selectedFiles[i]) ) )
                    return( false );
        return( true );
        default:
            return( false );
        }
    }
    
    private boolean isPageDirectory(final File file)
    {
        // Non-Brisque files, and Brisque files that are not directories, are never pages.
        if ( file != null && file.isDirectory() && file instanceof BrisqueFile) {
        	return ( "page".equals(((BrisqueFile)file).getType()) );
        }
        return(false);
    }

	private boolean isBrisqueJobDirectory(final File file)
    {
        if ( file != null && file.isDirectory() && file instanceof BrisqueFile) {
            return( "job".equals(((BrisqueFile)file).getType()) );
        }
        return(false);
    }

    /**
     * Accepts every file, so all entries stay visible and the policy methods do the selecting.
     */
    private static final class JobsAndPagesFileFilter extends FileFilter
    {
       /** 
        * Create a file filter described as Pages and Jobs
        */
        public JobsAndPagesFileFilter()
        {
        }

        /** 
		 * @param f file
		 * @return true for every file
		 * @see javax.swing.filechooser.FileFilter#accept(java.io.File) 
		 */
		public boolean accept( File f )
        {
            return(true);
        }

        /**
         * The description of this filter.
         * @return String description
         * @see javax.swing.filechooser.FileFilter#getDescription
         */
        public String getDescription()
        {
            return("Brisque Jobs, Brisque Pages");
        }
    }

}
