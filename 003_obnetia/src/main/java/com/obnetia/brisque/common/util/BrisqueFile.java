/*
 * Represents a path on a Brisque server as a java.io.File. Its answers come from an attached
 * DirEntry, from fields set at construction, or from the local File implementation when
 * useLocalSystemVals is set. The stored path is normalized to '/' separators unless local values
 * are in use, in which case the platform separator is used. isDirectory, isFile and getName
 * consult the DirEntry first, then the local flag, then the stored fields. A server-mode file
 * without an entry therefore reports exists() as false. The entry can be attached after
 * construction through setDirEntry, which BrisqueFileSystemView does right after creating each
 * file.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 *  A file on a Brisque server, described by its DirEntry.
 *  The local file system values are used only when requested.
 */
public class BrisqueFile extends File
{
    /**
     * Server-side description of the file; null when nothing is known about it, which makes
     * exists() false unless local values are used.
     */
    private DirEntry de = null;
    public final static String ROOT_PATH = "/dataVolumes";
    static final boolean CONVERT_DISPLAY_NAME = true;
    private String path;

    public final static char    separatorChar = '/';
    public final static String  separator = "/";

    private boolean isDirectory = false;
    /**
     * Set before init runs because both the joining separator and normalize depend on it; it is
     * only assigned in the constructors.
     */
    private boolean useLocalSystemVals = false; // use os settings

    public BrisqueFile(String path, DirEntry de, boolean useLocalSystemVals)
    {
        super(path);
        this.useLocalSystemVals = useLocalSystemVals;
        init(path, null, de);
    }

    public BrisqueFile(String path, DirEntry de)
    {
        this(path, de, false);
    }

    public BrisqueFile(File parent, String name, boolean useLocalSystemVals)
    {
        super(parent, name);
        this.useLocalSystemVals = useLocalSystemVals;

        // the child has no dir entry of its own yet
        init(parent.getAbsolutePath(), name, null);
    }

    public BrisqueFile(File parent, String name)
    {
        this(parent, name, false);
    }

    public BrisqueFile(String path, boolean isDir)
    {
        super(path);

        this.isDirectory = isDir;

        // Attaches a placeholder DirEntry typed "folder" or "file", so this file counts as
        // existing until a real entry replaces it.
        init(path, null, new DirEntry(path, isDir ? "folder" : "file", 0, 0, isDir));
    }

    public BrisqueFile(String pathName)
    {
        super(pathName);

        // No entry is known, so in server mode exists() and isDirectory() are false until
        // setDirEntry supplies one.
        init(pathName, null, null);
    }

    private void init(String path, String name, DirEntry de)
    {
        // Example: path "/dataVolumes" and name "jobs" give "/dataVolumes/jobs" in server mode; in
        // local mode the platform separator joins them.
        if (name != null)
        {
            // connect path and name
            char useSep = useLocalSystemVals ? File.separatorChar /*os standard*/:
                    BrisqueFile.separatorChar;

            path = path + useSep + name;
        }

        this.path = normalize(path);
        this.de = de;
    }

    public boolean isDirectory()
    {
        // An entry overrides both the local file system and the constructor flag.
        if (de != null)
            return de.isDirectory();

        if (useLocalSystemVals)
            return super.isDirectory();

        return isDirectory;
    }

    public String getCanonicalPath() throws IOException
    {
        return normalize(this.path);
    }

    public boolean renameTo(File dest)
    {
        if (useLocalSystemVals)
            return super.renameTo(dest);

        return false;
    }

    public boolean setLastModified(long time)
    {
        if (useLocalSystemVals)
            return super.setLastModified(time);

        return false;
    }

    public String getAbsolutePath()
    {
        if (useLocalSystemVals)
            return super.getAbsolutePath();

        return normalize(this.path);
    }

    public boolean isAbsolute()
    {
        if (useLocalSystemVals)
            return super.isAbsolute();

        // In server mode only a leading '/' makes a path absolute, whatever the platform.
        return path.startsWith(separator);
    }

    public String normalize(String pathNameToNormalize)
    {
        // On platforms whose separator is already '/', only normalizePath runs; elsewhere the
        // direction of conversion depends on the mode.
        if (File.separatorChar != BrisqueFile.separatorChar)
        {
            if (!useLocalSystemVals)
            {
                // convert all local File separatorChar's to BrisqueFile versions
                pathNameToNormalize = pathNameToNormalize.replace(File.separatorChar, BrisqueFile.separatorChar);

                // The bare root "/" is passed through unchanged instead of going to normalizePath.
                if (!pathNameToNormalize.equals("/"))
                    pathNameToNormalize = BFileUtils.normalizePath(pathNameToNormalize, BrisqueFile.separatorChar);
            } else
            {
                // local, convert all BrisqueFile separatorChar's to local File versions
                pathNameToNormalize = pathNameToNormalize.replace(BrisqueFile.separatorChar, File.separatorChar);
                pathNameToNormalize = BFileUtils.normalizePath(pathNameToNormalize, File.separatorChar);
            }
        } else
        {
            if (!"/".equals(pathNameToNormalize))
                pathNameToNormalize = BFileUtils.normalizePath(pathNameToNormalize, BrisqueFile.separatorChar);
        }

        return pathNameToNormalize;
    }

    public boolean isFile()
    {
        if (de != null)
            return de.isFile();

        if (useLocalSystemVals)
            return super.isFile();

        return !isDirectory;
    }

    public long lastModified()
    {
        if (de != null)
            return (de.getLastModified());

        // Without an entry the local file system's time is used in either mode.
        return super.lastModified();
    }

    /**
     * last modified time
     */
    public Date getlastModifiedDate()
    {
        if (de != null)
            return (de.getLastModifiedDate());

        // Convert from millis since 1/1/1970
        return new Date(lastModified());
    }

    public boolean canWrite()
    {
        if (useLocalSystemVals)
            return super.canWrite();

        // the root path is read only
        if ("/dataVolumes".equals(getPath()))
            return false;

        // dir entry override
        if (de != null)
            return de.canWrite();

        // A server file that has no entry and is not the root is reported writable.
        return true;
    }

    public boolean exists()
    {
        if (useLocalSystemVals)
            return super.exists();

        // Existence in server mode means only that an entry is attached; the server is not queried
        // here.
        return de != null;
    }

    public int compareTo(File pathname)
    {
        if (useLocalSystemVals)
            return super.compareTo(pathname);

        // Compares the stored path with the other file's absolute path as plain strings, e.g.
        // "/a/b" sorts before "/a/c".
        return path.compareTo(pathname.getAbsolutePath());
    }

    public int hashCode()
    {
        if (useLocalSystemVals)
            return super.hashCode();

        // Hashes the stored normalized path, returning the fixed value 12345 when no path is
        // stored.
        return path != null ? path.hashCode() : 12345;
    }

    public String getName()
    {
        if (de != null)
            return de.getName();

        if (useLocalSystemVals)
            return super.getName();

        if ((path != null) && (path.length() > 0))
        {
            // Takes the text after the last '/', e.g. "/dataVolumes/jobs/a.pdf" gives "a.pdf"; a
            // path with no '/' is returned whole because the index is -1.
            int    index = path.lastIndexOf(separatorChar) ;

            return path.substring(index + 1);
        }
        return null;
    }

    public String getSystemDisplayName()
    {
        // get name of file in system format: uppercase\lowercase and spaces allowed
        String name = getName();
        // The name is converted with unix2dosFormat for display; BrisqueFileSystemView applies
        // dos2unixFormat to names coming back in.
        if (CONVERT_DISPLAY_NAME && name != null)
            name = CharConvertor.unix2dosFormat(name);
        return name;
    }

    public String getParent()
    {
        if (useLocalSystemVals)
            return super.getParent();

        if (path.trim().length() > 0)
        {
            int    index = path.lastIndexOf(separatorChar);

            // The Brisque root has no parent, so upward navigation stops at "/dataVolumes".
            if (!path.equals(BrisqueFile.ROOT_PATH))
            {
                // Example: "/dataVolumes/jobs" has its last '/' at index 12 and yields
                // "/dataVolumes"; "/jobs" has it at 0 and yields "/", while "/" itself yields
                // null.
                if (index > 0)
                    return path.substring(0, index);
                else
                {
                    if (path.length() > 1)
                        return path.substring(0, index + 1);
                }
            }
        }
        return null;
    }

    public File getParentFile()
    {
        String p = this.getParent();
        if (p == null) return null;
        // The parent is rebuilt as a directory with a placeholder entry, not fetched from the
        // server or from any view cache.
        return new BrisqueFile(p, true);
    }

    /**
     * A file without an entry reads its length from the local file system, even in server mode.
     */
    public long length()
    {
        // fallback to local
        if (de == null)
            return super.length();
        return (de.getSize());
    }

    public String getPath()
    {
        return normalize(path);
    }

    public DirEntry getDirEntry()
    {
        return de;
    }

    /**
     * Package-private so the view can attach the server entry after construction.
     */
    void setDirEntry(DirEntry de)
    {
        this.de = de;
    }

    public String getType()
    {
        // Empty string when no entry is attached; the view uses this as its last fallback
        // description.
        if (de != null)
            return de.getType();
        else
            return "";
    }
}
