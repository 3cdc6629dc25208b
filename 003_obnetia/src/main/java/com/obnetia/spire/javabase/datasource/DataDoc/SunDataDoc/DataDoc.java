/*
 * Holds an XML data document made of three root groups, HEADERS, BODY and ATTACHMENTS, plus an
 * in-memory list of named attachment byte arrays. Text and file input is parsed into this object
 * by the DataDocFactory. Loading from a file then reads each file named in the ATTACHMENTS group
 * into the in-memory list. Saving goes the other way: each in-memory attachment is written as a
 * file beside the XML, the ATTACHMENTS group is rebuilt to name those files, and only then is the
 * XML written. Lookups by relative path pick a root group from a prefix and pass the rest of the
 * path to that group, and optional file locks guard reads and writes against other processes.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.ISelectRule;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Vector;

public class DataDoc implements IDataDoc, SupportedEncoding {

    /**
     * Parsing and loading go through this factory, and cloneIDataDoc gives the copy the same one.
     */
    private DataDocFactory factory = null;


    private DataGroup m_Header = null;
    private DataGroup m_Body = null;
    private DataGroup m_Attach = null;

    /**
     * Holds the attachment bytes keyed by name. It is separate from m_Attach, which only records
     * each attachment name and the file name it is stored under.
     */
    private DataAttachment m_attach = new DataAttachment();
    public IAttachment getAttachments() {
    	return m_attach;
    }
    
    public DataDoc() {
        buidDocument();
    }

    public DataDoc(DataDocFactory factory) {
        this.factory = factory;
        buidDocument();
    }
    
    /**
     * All three groups are created together, so checking m_Body alone tells whether the document
     * is built; later calls leave existing content untouched.
     */
    private void buidDocument() {
    	if (m_Body == null) {
            m_Body = new DataGroup(null, this);
            m_Body.setName("BODY");
            m_Header = new DataGroup(null, this);
            m_Header.setName("HEADERS");
            m_Attach = new DataGroup(null, this);
            m_Attach.setName("ATTACHMENTS");
    	}
    }

    public IDataGroup getHeaders() {
    	if (m_Header == null) {
    		buidDocument();
    	}
    	return m_Header;
    }

    public IDataGroup getBody() {
    	if (m_Body == null) {
    		buidDocument();
    	}
    	return m_Body;
    }
    
    public IDataGroup getAttachmentsGroup() {
    	if (m_Body == null) {
    		buidDocument();
    	}
    	return m_Attach;
    }

    /**
     * Body and headers are copied with copyContentFrom, and the attachment bytes are copied into
     * the new list. The ATTACHMENTS group is not copied, because attachmentsToFile rebuilds it
     * from the in-memory list when the copy is saved.
     */
    public IDataDoc cloneIDataDoc() {
         DataDoc newDataDoc = new DataDoc(factory);
         newDataDoc.getBody().copyContentFrom(getBody());
         newDataDoc.getHeaders().copyContentFrom(getHeaders());
         newDataDoc.getAttachments().copyAttachments(getAttachments());
         return newDataDoc;
    }

    public StringBuffer  toStringBuffer() {
       // Unlike toString(), this passes isEscape as true, which affects only the body.
       return new StringBuffer(toString(null, true));
    }

    private String toString(String encoding) {
        return toString(encoding, false);
    }

    /**
     * Builds the whole document as one string: an XML declaration, a DATADOC root, then headers,
     * body and attachments, each rendered at depth 1. Example: the encoding "UTF-8" gives
     * encoding="UTF-8" in the declaration, while null or empty gives a declaration with no
     * encoding.
     */
    private String toString(String encoding, boolean isEscape) {
    	buidDocument();
        String buf;
        if (encoding != null && encoding.length() != 0) {
            // big-endian encodings are declared as UTF-16
            String str = (encoding.endsWith("BE")) ? "UTF-16" : encoding;

            buf = "<?xml version=\"1.0\" encoding=\"" + str + "\" ?>\n";
        }
        else {
            buf = "<?xml version=\"1.0\"?>\n";
        }
        buf += "<DATADOC>\n";

        buf += m_Header.toString(1) + "\n";
        buf += m_Body.toString(1, isEscape) + "\n";
        buf += m_Attach.toString(1) + "\n";
        buf += "</DATADOC>\n";
        return buf;
    }

    @Override
    public String toString() {
        return toString(null);
    }

    public boolean fillFromStringBuffer(StringBuffer savedDataDoc) {
        return fillFromString(savedDataDoc.toString());
    }

    /**
     * Existing group content is cleared before parsing, so the groups hold only what the string
     * describes; the result is the factory's success flag.
     */
    public boolean fillFromString(String savedDataDoc) {
        cleanContent();
        return factory.createDocument(savedDataDoc, this);
    }

    public boolean fromFile(String filePath) {
        return fromFile(filePath, false,  null);
    }

    /**
     * Loading has two steps: the factory parses the XML into the three groups, then
     * attachmentsFromFile reads each file the ATTACHMENTS group names. If either step fails the
     * result is false, and whatever was loaded up to then stays in the document.
     */
    public boolean fromFile(String filePath, boolean useFileLock, String encoding) {
        cleanContent();
        boolean  bRes = false;
        
        bRes =  factory.createDocumentFromFile(filePath, this, useFileLock,encoding);
            
        if(!bRes)
            return false;
        if (attachmentsFromFile(filePath)) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean toFile(String filePath) {
        return toFile(filePath, false,  null, false);
    }

    public boolean toFile(String filePath, boolean isEscape) {
        return toFile(filePath, false,  null, isEscape);
    }    
    
    public boolean toFile(String filePath, boolean useFileLock, String encoding) {
        return toFile(filePath, useFileLock,  encoding, false);
    }
    
    /**
     * Attachments are written first because attachmentsToFile clears and refills the ATTACHMENTS
     * group with the generated file names, and the XML written afterwards must contain them. Any
     * exception while writing is printed and gives false.
     */
    public boolean toFile(String filePath, boolean useFileLock, String encoding, boolean isEscape) {
        boolean result = true;
        buidDocument();
        if (!attachmentsToFile(filePath, useFileLock)) {
            return false;
        }

        FileOutputStream fos = null;
        FileLock fLock = null;
        OutputStream fcOutputStream = null;

        try {
            File aFile = new File( filePath );
            if(useFileLock) {
                // The file is opened in append mode so that opening does not truncate it before
                // the lock is held; the channel is truncated to zero only after tryLock succeeds.
                fos = new FileOutputStream( aFile, true );
                FileChannel fc = fos.getChannel();
                // tryLock returns null instead of blocking when another process holds an
                // overlapping lock, and the save then reports false.
                fLock = fc.tryLock();
                if ( fLock != null ) {
                    fc.truncate(0);
                    fcOutputStream = new BufferedOutputStream(Channels.newOutputStream( fc ), 32000);
                    if (encoding != null && encoding.length() > 1) {
                        // byte order mark
                        String str = new String(new char[] { (char) 65279 });
                        fcOutputStream.write(str.getBytes(encoding));
                        fcOutputStream.write(toString(null, isEscape).getBytes(encoding));
                    }
                    else {
                        fcOutputStream.write(toString(null, isEscape).getBytes());
                    }

                } else {
                    System.out.println( "Could not acquire exclusive file lock" );
                    result = false;
                }

            }
            else {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(aFile), 32000);
            // An encoding name longer than one character selects a byte order mark plus that
            // charset. Null or a shorter name falls back to the platform default charset with no
            // mark.
            if (encoding != null && encoding.length() > 1) {
                // byte order mark
                String str = new String(new char[] { (char) 65279 });
                os.write(str.getBytes(encoding));
                os.write(toString(encoding, isEscape).getBytes(encoding));
            }
            else {
                os.write(toString(null, isEscape).getBytes());
            }
            os.close();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        finally {
            // Closes the buffered stream first, then releases the lock, then closes the file
            // stream; each step is skipped if that object was never created.
            try {
                if (fcOutputStream != null) {
                    fcOutputStream.close();
                }

                if(fLock != null) {
                    fLock.release();
                }
                if(fos != null) {
                    fos.close();
                }
            }
            catch (IOException ex1) {
            	ex1.printStackTrace();
            }
        }
        return result;
    }

    private boolean attachmentsFromFile(String filePath1) {
        return attachmentsFromFile(filePath1, false);
    }

    /**
     * Each ATTACHMENTS param maps an attachment name to a file path relative to the document's
     * directory, and the file's bytes are added to the in-memory list under that name. Example:
     * for /data/doc.xml, a param img.png with the value doc.xml0.img.png reads
     * /data/doc.xml0.img.png. The first failure returns false, and the attachments already read
     * stay in the list.
     */
    private boolean attachmentsFromFile(String filePath1, boolean useFileLock) {

	boolean Result = true;
            
	if (filePath1 == null) {
            return false;
	}
        // A null result means the parent is not an existing directory, so no attachment path can
        // be resolved.
        String filePath = getDirectory(filePath1);
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        if (m_Attach == null) {
            return true;
        }
        m_Attach.rewind();
        IDataParam dp = m_Attach.nextIDataParam();
        String name;
        String path;

        while (dp != null) {
            name = dp.getName();
            path = dp.getStringValue();

            FileInputStream fis = null;
            DataInputStream in = null;
            FileChannel fc = null;
            FileLock lock = null;
            byte[] b = null;

            try {
                fis = new FileInputStream(resolveInDirectory(filePath, path));
                in = new DataInputStream(new BufferedInputStream(fis, 32000));
                if(useFileLock) {
                    fc = fis.getChannel();
                    // A shared lock over the whole file still lets other readers in, but tryLock
                    // returns null if another process holds a conflicting lock, and loading then
                    // ends with false.
                    lock = fc.tryLock(0, Long.MAX_VALUE, true);
                    if(lock  == null) {
                        System.out.println("Could not acquire Shared file lock");
                        return false;
                    }
                }
                // The buffer is sized from available() before any read, and readFully then fills
                // exactly that many bytes.
                b = new byte[in.available()];
                in.readFully(b);
                m_attach.Add(name, b);
                // The next param is fetched only after a successful read; the loop ends when the
                // group returns no more params.
                dp = m_Attach.nextIDataParam();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            finally {
                try {
                    if(lock != null) {
                        lock.release();
                    }
                    if(in != null) {
                        in.close();
                    }
                    if(fis != null) { 
                        fis.close();
                    }
                }
                catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
	return Result;
    }

    /**
     * Relies on the constructors having built all three groups.
     */
    private void cleanContent() {
        m_Header.cleanContent();
        m_Header.setName("HEADERS");
        m_Body.cleanContent();
        m_Body.setName("BODY");
        m_Attach.cleanContent();
        m_Attach.setName("ATTACHMENTS");
    }

    private boolean attachmentsToFile(String filePath1) {
        return attachmentsToFile(filePath1, false);
    }

    /**
     * A missing directory or an empty attachment list counts as success with nothing written, so
     * toFile still writes the XML. Otherwise each in-memory attachment becomes a file named from
     * the XML file's name, its index and its own name. Example: saving /data/doc.xml with
     * attachment img.png at index 0 writes /data/doc.xml0.img.png and records the param img.png
     * with the value doc.xml0.img.png.
     */
    private boolean attachmentsToFile(String filePath1, 
                                      boolean useFileLock) {
        String filePath = getDirectory(filePath1);
        if (filePath1 == null || filePath == null || filePath.length() == 0) {
            return true;
        }

        if (m_attach == null || m_attach.IsEmpty()) {
            return true;
        }
        // tu bedzie kopiowac pliki z pamieci do plikow(generowanych na
        // podstawie nazwy pliku xml...

        m_attach.Rewind();
        String atPath = null;
        StringBuffer Name = new StringBuffer();
        // The first entry is read before the loop and each pass reads the next one at its end, so
        // Name and Buffer describe the attachment being written.
        byte[] Buffer = m_attach.Next(Name);
        long AttNumber = 0;

        // The ATTACHMENTS group is emptied so that it ends up listing exactly the files written in
        // this call.
        m_Attach.cleanContent();

        String attributeName = null;
        while (m_attach.Count() > AttNumber) {
            attributeName = (getFileName(filePath1) + AttNumber + "." +
                             Name.toString());
            atPath = filePath + "/" +
                     attributeName;

            FileOutputStream fos = null;
            FileLock aFileLock = null;
            try {
                // With locking, the second argument opens the file in append mode, so it is not
                // truncated until the exclusive lock is held; without locking the open truncates
                // it at once.
                fos = new FileOutputStream(resolveInDirectory(filePath, attributeName), useFileLock);
                if (useFileLock) {
                    FileChannel fc = fos.getChannel();
                    aFileLock = fos.getChannel().tryLock();
                    if (aFileLock == null) {
                        System.out.println("Could not acquire exclusive file lock");
                         return false;
                    }
                    fc.truncate(0);
                    fc.write(ByteBuffer.wrap(Buffer));
                } else {
                    fos.write(Buffer);
                }

                // Stores only the file name, relative to the directory, which matches how
                // attachmentsFromFile resolves it.
                m_Attach.addIDataParam(Name.toString(), attributeName);
                Buffer = m_attach.Next(Name);
                AttNumber++;
            }
            catch (Exception ex) {
                    ex.printStackTrace();
                return false;
            }
            finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }else if (aFileLock != null) {
                        aFileLock.release();
                    }
                    
                }
                catch (IOException ex1) {
                	ex1.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * @param directory - directory of the document
     * @param name - attachment file name relative to the directory
     * @return the attachment file, located inside the directory
     * @throws IOException if the name leads outside the directory
     */
    private static File resolveInDirectory(String directory, String name) throws IOException {
        // Both paths are made canonical so that '..' segments and symbolic links are resolved
        // before the comparison. Path.startsWith compares whole name elements: with base /data,
        // the name ../etc/x resolves to /etc/x and is rejected, and /data2 would not count as
        // inside /data.
        File base = new File(directory).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!target.toPath().startsWith(base.toPath())) {
            throw new IOException("Attachment path outside document directory: " + name);
        }
        return target;
    }

    /**
     * @param filePath - path of the file
     * @return name of the file, or null on error
     */
    private String getFileName(String filePath) {
        try {
	    // Keeps only the last path element; for example /data/doc.xml gives doc.xml, which
	    // attachmentsToFile uses as the prefix of each attachment file name.
	    String path = new File(filePath).getName();
                if (path == null) {
                    return null;
                }
                else {
                    return path;
                }
        }
        catch (Exception ex) {
                ex.printStackTrace();
            return null;
        }
    }

    /**
     * @param filePath - path of the file
     * @return parent directory of the file, or null if it is not an existing directory
     */
    private String getDirectory(String filePath) {
	try{
            // Example: /data/doc.xml gives /data. A path with no parent makes new File(null)
            // throw, and that exception is caught and gives null.
            String path = new File(filePath).getAbsoluteFile().getParent();
                // A bare file name is resolved against the working directory, which becomes its
                // parent.
                if (!(new File(path).isDirectory())) {
                    return null;
                }
                else {
                    return path;
                }
        }
        catch (Exception ex) {
                ex.printStackTrace();
            return null;
        }
    }

    /**
     * The prefix picks the root group and is removed together with its backslash before the call
     * is passed on. Example: BODY\\a\\b searches m_Body for a\\b. A path with no known prefix
     * gives null.
     */
    public IDataGroup GetGroupByRelPath(String relPath) {
                                                                                 
        buidDocument();
        IDataGroup tmp = null;              
        if (relPath.startsWith("BODY\\")) {
            tmp = m_Body;
            relPath = relPath.substring(5);
        }
        if (relPath.startsWith("HEADERS\\")) {
            tmp = m_Header;
            relPath = relPath.substring(8);
        }
        else if (relPath.startsWith("ATTACHMENTS\\")) {
            tmp = m_Attach;
            relPath = relPath.substring(12);
        }
        IDataGroup dg = null;
        if (tmp != null) {
            dg = tmp.GetGroupByRelPath(relPath); 
        }
        return dg; 
    }

    /**
     * If the chosen group has no match, the same stripped path is also looked up in HEADERS and
     * then in ATTACHMENTS, and the first match in that order wins. Example: for BODY\\x, with x
     * absent from the body but present in the headers, the header param is returned.
     */
    public IDataParam GetParamByRelPath(String relPath) {
                                                                           
        buidDocument();
        IDataGroup tmp = null;              
        if (relPath.startsWith("BODY\\")) {
            tmp = m_Body;        
            relPath = relPath.substring(5);
        }
        if (relPath.startsWith("HEADERS\\")) {
            tmp = m_Header;
            relPath = relPath.substring(8);
        }
        else if (relPath.startsWith("ATTACHMENTS\\")) {
            tmp = m_Attach;
            relPath = relPath.substring(12);
        }    
        IDataParam dp = null;
        // Like group lookup, a path with no known prefix gives null.
        if (tmp == null) {
            return null;
        }
        dp = tmp.GetParamByRelPath(relPath);
        if (dp == null) {
            dp = m_Header.GetParamByRelPath(relPath);
        }
        if (dp == null) {
            dp = m_Attach.GetParamByRelPath(relPath);
        }
        
        return dp;
    }

    /**
     * The function loads xml document by path
     * file defined by classpath
     * @param filePath
     * @return true if success
     */
    public boolean fromClassPath(String filePath) {
        cleanContent();
        return factory.createDocumentFromClassPath(filePath, this);
    }

    /**
     * The function loads xml document by path
     * file defined by classpath
     * @param filePath
     * @return true if success
     */
    public boolean fromClassPathNoEncription(String filePath) {
        cleanContent();
        return factory.loadDocumentFromClassPath(filePath, this);
    }
    
    /**
     * Headers are merged first, then the body. Only the body merge decides the result, and
     * attachments are not merged. A null document gives false.
     */
    public boolean mergeDataDoc(IDataDoc dataDocToMerge
                                , boolean  isReplaceNeeded) {
         
            boolean bRes = false;
            if(dataDocToMerge != null)
            {
                //merge headers
                IDataGroup gHeader = getHeaders();
                gHeader.mergeIDataGroup(dataDocToMerge.getHeaders(), isReplaceNeeded);
                //merge body
                IDataGroup gBody = getBody();           
                bRes = gBody.mergeIDataGroup(dataDocToMerge.getBody(), isReplaceNeeded); 
            }
    
         return bRes;
    }    
        
      
    public boolean isParamsGroupsArrangeNeed = false;

    private static int  count = 0;
    /**
     * Walks recursively through every group below root. At each level it selects params and
     * subgroups with the '*' rule and adds one to the shared static count for each param and each
     * group it visits; nothing here resets count.
     */
    private static void treeWalking (IDataGroup root) {
    	ISelectRule rule = new com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.SelectRule();
        rule.setRule("*");
    	Vector params = root.selectIDataParams(rule);
        for (int i = 0; i < params.size(); i++) {
          params.get(i);
          count++;
        }
        Vector groups = root.selectIDataGroups(rule);
        IDataGroup o;
        for (int i = 0; i < groups.size(); i++) {
          o = (IDataGroup) groups.get(i);
          count++;
          treeWalking(o);
        }
        
    }
    
  /**
   * Loads two documents, merges the second into the first with isReplaceNeeded set to false, and
   * saves the result.
   */
  public  static void main(String[] args) {

    try{
        IDataDoc doc2 = DataDocFactory.getInstance().createDataDoc();
        doc2.fromFile("u:\\1.xml");
        IDataDoc doc1 = DataDocFactory.getInstance().createDataDoc();
        doc1.fromFile("u:\\2.xml");
        doc2.mergeDataDoc(doc1, false);
        doc2.toFile("u:\\3.xml");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
