package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.util.BrisqueFile;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * This policy, allows the user to select Pages only.<br>
 */
public class PagesPolicy extends AbstractFileChooserPolicy
{
	/** 
	 * Create a policy that accepts pages
	 */
	public PagesPolicy()
	{
		this( new PagesFileFilter() );
	}

	/** 
	 * Create a policy that accepts pages
	 * @param fileFilter the file filter to use
	 */
	public PagesPolicy( final FileFilter fileFilter )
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
        // A null selection is never in the group.
        if ( selectedFile == null ) {
            return(false);
        }
        // In FILES_ONLY mode nothing qualifies, because pages are directories.
        switch( fc.getFileSelectionMode() ) {
	    case(JFileChooser.DIRECTORIES_ONLY):
	    case(JFileChooser.FILES_AND_DIRECTORIES):
	        return( isPageDirectory( selectedFile ) );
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
        // An empty array returns true; a single non-page rejects the whole selection.
        for ( int i=0; i<selectedFiles.length; i++ )
            if ( !isPageDirectory( selectedFiles[i] ) )
                    return( false );
        return( true );
        default:
            return( false );
        }
    }
    
    /**
     * A directory counts as a page only if it is a BrisqueFile whose type is "page".
     */
    private boolean isPageDirectory(final File file)
    {
        if ( file != null && file.isDirectory() && file instanceof BrisqueFile ) {
        	return ( "page".equals(((BrisqueFile)file).getType()) );
        }
        return(false);
    }

    /**
     * Accepts every file, so nothing is hidden from the listing and only approval is limited.
     */
    private static final class PagesFileFilter extends FileFilter
    {
       /** 
        * Create a file filter described as Pages
        */
        public PagesFileFilter()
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
            return("Brisque Pages");
        }
    }

}
