package com.obnetia.brisque.common.util;

import java.io.File;

/**
 * The utility class for some useful common file-name and operations
 * with a file name. There are some additional utilities to work with
 * NetFileSystem as FileSystem. Some methods take a FileSystemInterface -
 * it works only in case of DirEntry[] readDir(String fullPath) implementation
 * for the FileSystemInterface realization.
 */
public class BFileUtils {
    public final static String TMP_EXTENSION = "_tmp";
/**
 * The platform independent default file separator
 */
    private final static char defaultSeparator = '/';

//The constructor
    private BFileUtils() {}

/**
 * Extract extension from a file name.
 *
 * @param   file    the file object
 * @return the extension or the empty string
 */
    public static String extractFileExtension(File file) throws Exception {
        return extractFileExtension(file.getName());
    }
/**
 * Extract extension from a file name.
 *
 * @param   fileName    the file name
 * @return the extension or the empty string
 */
    public static String extractFileExtension(String fileName) throws Exception {
        String ext = "";
        int dotIndex = fileName.lastIndexOf('.');

	// A dot at index 0 is not an extension, so ".profile" yields "". A trailing dot also yields
	// "". The non-short-circuit & is harmless here because both sides are plain comparisons.
	if(dotIndex > 0 & dotIndex < (fileName.length() - 1))
	    ext = (fileName.substring(dotIndex + 1)).toLowerCase();

	return ext;
    }

/**
 * Extract only file name from the whole file name
 *
 * @param   fileFullPath    the full file name
 * @param   separator       file separator
 * @param   withExtension   if true save file extension
 * @return                  the short file name
 */
    public static String extractFileName(String fileFullPath, char separator, boolean withExtension) throws Exception {
        // Normalizing first strips trailing separators, so "a/b/" yields "b" rather than an empty
        // name.
        String normalizedPath = normalizePath(fileFullPath, separator);
        int lastSlash = normalizedPath.lastIndexOf(separator);
        String fileName = normalizedPath.substring(lastSlash + 1);
        
        if (withExtension) {
            return fileName;
        }
        // Only the last dot is cut: "x.tar.gz" without extension becomes "x.tar", and ".profile"
        // becomes "".
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot >= 0) {
    	    return fileName.substring(0, lastDot);
        }
        return fileName;
    }

/**
 * Extract only file name from the whole file name
 *
 * @param   fileFullPath    the full file name
 * @param   withExtension   if true save file extension
 * @return                  the short file name
 */
    public static String extractFileName(String fileFullPath, boolean withExtension) throws Exception {
        return extractFileName(fileFullPath, defaultSeparator, withExtension);
    }
/**
 * Extract only long folder name from the whole file full name
 *
 * @param   fileFullPath    the full file name
 * @param   separator   the separator
 * @return the long folder name
 */
    public static String extractFolderName(String fileFullPath, char separator) throws Exception {
        // A null path gives "", but the other extract methods throw on null through
        // normalizePath's empty result or the name lookup.
        if(fileFullPath == null)
            return "";
	
    	String normalizedPath = normalizePath(fileFullPath, separator);
        int lastSlash = normalizedPath.lastIndexOf(separator);
        
    	// With no separator the whole path is returned as the folder, so "file.txt" yields
    	// "file.txt", not "".
    	if (lastSlash < 0) {
            return normalizedPath;
        }
    	return normalizedPath.substring(0, lastSlash);
    }

/**
 * Extract only long folder name from the whole file full name
 *
 * @param   fileFullPath    the full file name
 * @return the long folder name
 */
    public static String extractFolderName(String fileFullPath) throws Exception {
        return extractFolderName(fileFullPath, defaultSeparator);
    }
/**
 * Extract only short folder name from the whole file full name
 *
 * @param   fullPath    the full folder name
 * @param   separator   the separator
 * @return the short folder name
 */
    public static String extractLastFolderName(String fullPath, char separator) throws Exception {
        // After normalization the last component of a folder path is found the same way as a file
        // name, extension kept.
        return extractFileName(fullPath, separator, true);
    }

/**
 * Extract only short folder name from the whole file full name
 *
 * @param   fullPath    the full folder name
 * @return the short folder name
 */
    public static String extractLastFolderName(String fullPath) throws Exception {
        return extractLastFolderName(fullPath, defaultSeparator);
    }

/**
 * Replace the file name inside the full name
 *
 * @param   fileFullPath    the full name
 * @param   fileShortName   the new short file name
 * @param   separator       the file separator
 * @return the string with long file name
 */
    public static String replaceFileName(String fileFullPath, String fileShortName, char separator) {
        String normalizedPath = normalizePath(fileFullPath, separator);
        StringBuffer sb = new StringBuffer(normalizedPath);
        // Adding one makes lastSlash the start of the short name, or 0 when there is no separator.
        int lastSlash = normalizedPath.lastIndexOf(separator) + 1;
        int lastDot = normalizedPath.lastIndexOf('.');
        
        // only a dot inside the short file name marks an extension
        if (lastDot >= lastSlash) {
            // Only the base name is replaced and the extension is kept: "a/b.txt" with "c" gives
            // "a/c.txt".
            sb.replace(lastSlash, lastDot, fileShortName);
        }
        else {
            // With no dot in the short name the whole last component is replaced.
            sb.replace(lastSlash, normalizedPath.length(), fileShortName);
        }
        return sb.toString();
    }

/**
 * Replace the file name inside the full name
 *
 * @param   fileFullPath    the full name
 * @param   fileShortName   the new short file name
 * @return the string with long file name
 */
    public static String replaceFileName(String fileFullPath, String fileShortName) {
        return replaceFileName(fileFullPath, fileShortName, defaultSeparator);
    }

/**
 * Replace the folder name inside the full name
 *
 * @param   fullPath    the full name
 * @param   folderName  the new short folder name
 * @param   separator   the file separator
 * @return the string with long folder name
 */
    public static String replaceFolderName(String fullPath, String folderName, char separator) {
        String normalizedPath = normalizePath(fullPath, separator);
        StringBuffer sb = new StringBuffer(normalizedPath);
        int lastSlash = normalizedPath.lastIndexOf(separator) + 1;

        // The whole last component is replaced, dots included.
        sb.replace(lastSlash, normalizedPath.length(), folderName);
        return sb.toString();
    }
    public static boolean isTemporaryName(String fullPath) {
        return (fullPath != null) && fullPath.endsWith(TMP_EXTENSION);
    }
    public static String createTemporaryName(String fullPath) {
        // A null path yields the bare suffix, which isTemporaryName then accepts.
        String result = TMP_EXTENSION;

        if (fullPath != null) {
            result = fullPath + result;
        }
        return result;
    }
    public static String revertTemporaryName(String temporary) {
        if (isTemporaryName(temporary)) {
            // Only the last suffix is removed, so "x_tmp_tmp" reverts to "x_tmp".
            temporary = temporary.substring(0, temporary.lastIndexOf(TMP_EXTENSION));
        }
        return temporary;
    }

/**
 * Replace the folder name inside the full name
 *
 * @param   fullPath    the full name
 * @param   folderName  the new short folder name
 * @return the string with long folder name
 */
    public static String replaceFolderName(String fullPath, String folderName) {
        return replaceFolderName(fullPath, folderName, defaultSeparator);
    }
    
    public static String normalizePath(String path) {
        return normalizePath(path, defaultSeparator);
    }
    
    public static String normalizePath(String path, char separator) {
        return normalizedBuffer(path, separator).toString();
    }
    
    private static StringBuffer normalizedBuffer(String path, char separator) {
    	// Null or blank input returns an empty buffer, which callers take as the empty path.
    	if( path == null || path.trim().length() == 0 ) {
    	    return new StringBuffer(0);
    	}
    	
        StringBuffer sb = new StringBuffer(path);

        // delete all separator at the end.
        int length = sb.length() - 1;
        while ((length >= 0) && (sb.charAt(length) == separator)) {
            length--;
        }

        // e.g. "///"
        if (length < 0) {
            // An all-separator path such as "///" collapses to a single separator, keeping the
            // root.
            sb.setLength(1);
        }
        // e.g. "/////xyz//"
        else {
            // Trailing separators are removed: "/////xyz//" becomes "/////xyz".
            sb.delete(length + 1, sb.length());
        }
	    
	length = sb.length();
        boolean encountered = false;
        // Scanning backwards lets a deletion leave earlier indices unchanged; each run of
        // separators shrinks to one, so "/////xyz" becomes "/xyz".
        for (int i = length - 1; i >= 0; i--) {
            if (sb.charAt(i) == separator) {
                if (encountered) {
                    sb = sb.delete(i, i + 1);
                }
                else {
                    encountered = true;
                }
            }
            else {
                encountered = false;
            }
        }
        return sb;
    }

/**
 * Get entry for the specified path. May work very slow!!!
 *
 * @param   fullPath    full path for which information should be returned
 * @param   fsi         the file system to read the directory from
 * @return  DirEntry for the path or null if loading is incorrect
 */
    public static synchronized DirEntry getDirEntry(String fullPath, FileSystemInterface fsi) {
	try {
	    String loadPath = BFileUtils.extractFolderName(fullPath);
    	    String fileName = BFileUtils.extractFileName(fullPath, true);

	    // Every failure, including a read error, is reported as null, the same result as a missing
	    // entry.
	    return getDirEntry(fsi.readDir(loadPath), fileName);
	}//try
	catch(Exception ex) {
	    return null;
	}//catch
    }//getDirEntry

/**
 * Get specified DirEntry object from the DirEntry[] by the name
 *
 * @param   names       the DirEntry array for some direcrory
 * @param   fileName    the name of an entry which should be found
 * @return              found object or null if no such object in the DirEntry[]
 */
    public static synchronized DirEntry getDirEntry(DirEntry[] names, String fileName) {
        int nameCount = names == null ? 0 : names.length;

	for(int i = 0; i < nameCount; i++) {
	    // The match is exact and case-sensitive, and the first equal name wins; null elements
	    // would throw.
	    if(names[i].getName().equals(fileName))
		return names[i];
	}
	return null;
    }
}//BFileUtils
