/*
 * Presents a Brisque server's folders as File objects through a BFileSystemAdapter, which performs
 * listing, renaming, deleting and folder creation on the server. Created objects are kept in a
 * path-keyed cache. The createFileObject variants that take a path or a folder return a cached
 * object when one exists; otherwise they build a BrisqueFile and attach the entry fetched with
 * getDirEntry. Listing a folder through getFiles clears the whole cache and refills it with that
 * folder's entries, so objects from other folders are rebuilt on next use. The roots must be set
 * before the cache is first loaded, which both constructors do in that order.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A file system view of a Brisque server. This particular implementation relies heavily on cacheing to
 * improve performance of the explorer - especially multi select. Most of the operation simply perform actions on the
 * local file cache.
 */
class BrisqueFileSystemView extends BFileSystemView
{
    /**
     * Keys are slash-joined Unix-format paths such as "/dataVolumes/jobs"; values are BrisqueFile
     * objects or the wrappers returned by createFileSystemRoot.
     */
    private final Hashtable cache = new Hashtable(20);
    private String[] roots;
    private BFileSystemAdapter bfsa = null;
    private String hostName = null;
    /**
     * Only a successful check is remembered; a failed one is retried by the next isValidView call.
     */
    private boolean isValid = false;

    public BrisqueFileSystemView(BConnector conn, String[] roots)
    {
        bfsa = new BFileSystemAdapter(conn);
        hostName = conn.getHostName();
        // setRoots must run first, because loadRootsCache iterates over roots.
        setRoots(roots);
        loadRootsCache();
    }

    /**
     * Creates a new view for a specific host and loads the roots.
     */
    public BrisqueFileSystemView(String hostName, String[] roots)
    {
        bfsa = new BFileSystemAdapter(hostName);
        this.hostName = hostName;
        setRoots(roots);
        loadRootsCache();
    }

    /**
     * Renames a file on the server.
     */
    public boolean renameTo(File source, File target)
    {
        // Only the server is changed; cached objects for either path are not updated here.
        return bfsa.rename(source.getAbsolutePath(), target.getAbsolutePath());
    }

    public boolean delete(File f)
    {
        // The kind of delete is picked from isDirectory, which for a BrisqueFile comes from its
        // entry when one is attached.
        if (f != null)
            return f.isDirectory() ? bfsa.deleteFolder(f.getPath()) : bfsa.delete(f.getPath());
        return false;
    }

    public boolean isComputerNode(File dir)
    {
        return false;
    }

    public boolean isLocal()
    {
        return false;
    }

    public boolean isValidView()
    {
        if (!isValid)
        {
            isValid = bfsa.getSystemProperties() != null;
        }
        return isValid;
    }

    public String getHostName()
    {
        return hostName;
    }

    /**
     * Gets the parent directory of a File object. Returns null if this is a root directory.
     */
    public File getParentDirectory(File dir)
    {
        if (dir != null)
        {
            String parentFilename = dir.getParent();
            // A null parent, such as for "/dataVolumes", ends the walk with null.
            if (parentFilename != null)
                return createFileObject(parentFilename, true);
        }
        return null;
    }

    public File getChild(File parent, String fileName)
    {
        // Names may arrive in display form, so they are converted back before being compared with
        // server names.
        fileName = CharConvertor.dos2unixFormat(fileName);
        if (parent instanceof BrisqueFile)
        {
            // Listing without hiding reloads the folder from the server and clears the cache, so
            // dot-files are matched too, against fresh entries.
            File[] children = getFiles(parent, false);
            for (int i = 0; i < children.length; i++)
                if (children[i].getName().equals(fileName))
                    return children[i];
        }
        // Falls back to reusing or building an object for parent and name when no listed child
        // matches or the parent is not a BrisqueFile.
        return createFileObject(parent, fileName);
    }

    public File getDefaultDirectory()
    {
        File f = getHomeDirectory();
        if (isFileSystemRoot(f))
            f = createFileSystemRoot(f);

        return f;
    }

    public boolean isDrive(File dir)
    {
        return false;
    }

    public boolean isFloppyDrive(File dir)
    {
        return false;
    }

    /**
     * all brisque files are visible
     */
    public boolean isFileSystem(File f)
    {
        return true;
    }

    public String getSystemTypeDescription(File f)
    {
        String desc = null;
        if (f instanceof BrisqueFile)
        {
            DirEntry de = ((BrisqueFile) f).getDirEntry();
            if (de != null)
            {
                String type = de.getType();
                // The description is tried first from the entry's type, then from the file
                // extension, then from the raw type text.
                desc = fileTypes.getText(type);
            }

            if (desc == null || desc.length() == 0)
            {
                // Lookup failures are ignored so the next fallback is tried.
                try
                {
                    String ext = BFileUtils.extractFileExtension(f);
                    desc = fileTypes.getText(ext, f.isDirectory());
                }
                catch (Exception ex)
                {
                }
            }
            // in case no idea what 'f' is  ..
            if (desc == null || desc.length() == 0)
                desc = ((BrisqueFile) f).getType();
        }

        return desc;
    }

    public DirEntry getAdditionalInfo(File f)
    {
        if (f instanceof BrisqueFile)
            return ((BrisqueFile) f).getDirEntry();

        return null;
    }

    public File createFileObject(File dir, String filename)
    {
        filename = CharConvertor.dos2unixFormat(filename);
        // Without a folder the name is treated as a full path and looked up or built like
        // createFileObject(String).
        if (dir == null)
        {
            File f = (File) cache.get(filename);
            if (f == null)
                f = createFileObject(filename);
            return f;
        }
        else
        {
            // Example: folder "/dataVolumes" and name "jobs" give the key "/dataVolumes/jobs", the
            // same form loadFileCache uses.
            String fullPath = dir.getAbsolutePath()  + '/' + filename;
            File f = (File) cache.get(fullPath);
            if (f == null)
            {
                BrisqueFile bf = new BrisqueFile(dir, filename);
                // The (File, String) constructor leaves the entry null, so the server entry is
                // attached here.
                bf.setDirEntry(getDirEntry(fullPath, bfsa));
                f = bf;
                cache.put(fullPath, f);
            }
            return f;
        }
    }

    public File createFileObject(String path)
    {
        path = CharConvertor.dos2unixFormat(path);
        File f = (File) cache.get(path);
        if (f != null)
            return f;

        // Roots get a fresh BFileSystemRoot each time and are not cached.
        if (isRoot(path))
            return new BFileSystemRoot(path);

        // folderExists decides the directory flag, then the placeholder entry is replaced by
        // whatever getDirEntry returns for the path.
        BrisqueFile bf = new BrisqueFile(path, bfsa.folderExists(path));
        bf.setDirEntry(getDirEntry(path, bfsa));
        f = bf;
        cache.put(path, f);

        return f;
    }

    public File[] getRoots()
    {
        // Each call builds new root objects, one per configured root path.
        File[] retVal = new File[roots.length];
        for (int i = 0; i < roots.length; i++)
            retVal[i] = new BFileSystemRoot(roots[i]);
        return retVal;
    }

    /**
     * For a BrisqueFile folder the check compares the file's parent path with the folder's
     * absolute path as strings; otherwise File.equals on the parent file decides.
     */
    public boolean isParent(File folder, File file)
    {
        if ((folder == null) || (file == null))
            return false;
        else if (folder instanceof BrisqueFile)
            return file.getParent().equals(folder.getAbsolutePath());
        else
            return folder.equals(file.getParentFile());
    }

    /**
     * Is hidden. Files in unix terms that start with a "." are hidden.
     */
    public boolean isHiddenFile(File f)
    {
        if (f != null)
        {
            String filename = f.getName();
            // An empty name is not hidden, because charAt(0) needs at least one character.
            if (filename.length() > 0 && filename.charAt(0) == '.')
                return true;
            else
                return false;
        }
        return false;
    }

    public boolean isFileSystemRoot(File dir)
    {
        if (dir instanceof BrisqueFile)
        {
            String absPath = dir.getAbsolutePath();
            // Both "/dataVolumes" and "/" count as the top of the Brisque file system.
            return (absPath.equals(BrisqueFile.ROOT_PATH) || absPath.equals("/"));
        }
        return false;
    }

    public Boolean isTraversable(File f)
    {
        return f.isDirectory() ? Boolean.TRUE : Boolean.FALSE;
    }

    public boolean isRoot(File f)
    {
        if (f instanceof BFileSystemRoot)
            return true;
        else if (f == null)
            return false;

        String canonicalPath;
        try
        {
            // The canonical path is matched exactly against the configured roots; an IOException
            // means not a root.
            canonicalPath = f.getCanonicalPath();
        }
        catch (IOException ex)
        {
            return false;
        }
        return isRoot(canonicalPath);
    }

    // creates a new folder on the server inside the given folder
    public File createNewFolder(File containingDir) throws IOException
    {
        // The adapter returns null on failure; on success its path is turned into a cached
        // directory object of this view.
        File f = bfsa.createNewFolder(containingDir.getAbsolutePath());
        if (f == null)
            return null;
        return createFileObject(f.getPath(), true);
    }

    /**
     * Returns the home directory.
     */
    public File getHomeDirectory()
    {
        return createFileObject(BrisqueFile.ROOT_PATH, true);
    }

    public File[] getFiles(File dir, boolean useFileHiding)
    {
        Vector files = new Vector();

        // Clearing the cache here drops objects for every other folder; they are rebuilt on their
        // next request.
        File[] loadedFiles = loadFileCache(dir, true);
        int nameCount = (loadedFiles == null) ? 0 : loadedFiles.length;
        for (int i = 0; i < nameCount; i++)
        {
            File f = loadedFiles[i];
            // With hiding, names starting with '.' are skipped.
            if (useFileHiding)
            {
                if (!isHiddenFile(f))
                    files.addElement(f);
            }
            else
                files.addElement(f);
        }
        File[] fileArray = new File[files.size()];
        files.copyInto(fileArray);
        return fileArray;
    }

    public String getSystemDisplayName(File f)
    {
        String name = null;

        if (f != null)
        {
            // Brisque files show their DOS-format display name, other files their plain name.
            if (f instanceof BrisqueFile)
                name = ((BrisqueFile) f).getSystemDisplayName();
            else
                name = f.getName();
        }
        return name;
    }

    public File createFileObject(String path, DirEntry de)
    {
        path = CharConvertor.dos2unixFormat(path);
        BrisqueFile f = new BrisqueFile(path, de);

        // Unlike the other variants this one never reads the cache and always overwrites the
        // entry, so a new listing replaces older objects.
        cache.put(path, f);

        return f;
    }

    public File createFileObject(String path, boolean isDir)
    {
        path = CharConvertor.dos2unixFormat(path);
        File f = (File) cache.get(path);
        if (f != null)
            return f;

        BrisqueFile bf = new BrisqueFile(path, isDir);
        bf.setDirEntry(getDirEntry(path, bfsa));
        f = bf;
        // The Brisque root is wrapped by createFileSystemRoot, and that wrapper is what gets
        // cached under the path.
        if (isFileSystemRoot(f))
            f = createFileSystemRoot(f);
        cache.put(path, f);

        return f;
    }

    /**
     * Sets the roots. Once set, the roots are not changed. Without roots the root path is used.
     */
    private void setRoots(String[] newRoots)
    {
        // Only the first call takes effect; without roots the single root "/dataVolumes" is used.
        if (roots != null)
            return;

        if (newRoots == null)
            roots = new String[]{BrisqueFile.ROOT_PATH};
        else
            roots = newRoots;
    }

    private boolean isRoot(String path)
    {
        // Matching is exact string equality, so "/dataVolumes/" does not match "/dataVolumes".
        if (path == null)
            return false;
        for (int i = 0; i < roots.length; i++)
            if (roots[i].equals(path))
                return true;
        return false;
    }

    /**
     * Loads the contents of the roots into the cache.
     */
    private void loadRootsCache()
    {
        File[] rootsFiles = getRoots();
        // The cache is not cleared between roots, so the entries of every root stay loaded
        // together.
        for (int i = 0; i < rootsFiles.length; i++)
            loadFileCache(rootsFiles[i], false);
    }

    /**
     * Loads the entries of a folder into the cache, optionally clearing the cache first.
     */
    private File[] loadFileCache(File file, boolean clearOld)
    {
        if (clearOld)
            cache.clear();

        String loadPath = file.getAbsolutePath();
        DirEntry[] names = bfsa.readDir(loadPath);
        // A null listing from the server is treated as an empty folder.
        int nameCount = (names == null) ? 0 : names.length;
        File[] retVal = new File[nameCount];
        String currFolderName = loadPath + '/';
        for (int i = 0; i < nameCount; i++)
        {
            // Example: loading "/dataVolumes" with an entry named "jobs" caches
            // "/dataVolumes/jobs".
            String currFileName = currFolderName + names[i].getName();
            retVal[i] = createFileObject(currFileName, names[i]);
        }
        return retVal;
    }
} // class
