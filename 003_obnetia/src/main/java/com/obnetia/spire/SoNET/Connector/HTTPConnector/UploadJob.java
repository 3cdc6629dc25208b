package com.obnetia.spire.SoNET.Connector.HTTPConnector;

import java.io.File;

/**
 * One file to put on the server's share: a source file and either a destination file path or a
 * destination folder (then the source's name is used, made unique when taken).
 */
public class UploadJob {
    private String sourceFileName;
    /** The destination folder, ending with a separator. */
    private String destinationFilePath;
    private String realDestinationFileName;
    private Object userData = null;

    public UploadJob(String sourceFileName, String destinationFileName) {
        this.sourceFileName = sourceFileName;
        File destination = new File(destinationFileName);
        // A bare file name has no parent and gets an empty folder, which UploadManager resolves
        // against the working directory.
        this.destinationFilePath = withSeparator(destination.getParent() == null ? "" : destination.getParent());
        this.realDestinationFileName = destination.getName();
    }

    public UploadJob(String sourceFileName, String destinationFolder, Object userData) {
        this.sourceFileName = sourceFileName;
        this.destinationFilePath = withSeparator(destinationFolder);
        // Only the last part of the source path is used as the name on the server.
        this.realDestinationFileName = new File(sourceFileName).getName();
        this.userData = userData;
    }

    private static String withSeparator(String folder) {
        // An empty folder stays empty rather than becoming a lone separator, which would point at
        // the root. Either separator counts as an ending.
        return (folder.length() == 0 || folder.endsWith(File.separator) || folder.endsWith("/")) ? folder : folder + File.separator;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public String getDestinationFilePath() {
        return destinationFilePath;
    }

    /**
     * The name the file has on the server; set when the upload finds the first name taken.
     */
    public String getRealDestinationFileName() {
        return realDestinationFileName;
    }

    /**
     * Package-private: only the upload code in this package renames the job.
     */
    void setRealDestinationFileName(String name) {
        realDestinationFileName = name;
    }

    public Object getUserData() {
        return userData;
    }
}
