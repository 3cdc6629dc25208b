/*
 * Runs JoBitUtils operations through a BConnector by sending one BCmdJoBitUtils command and
 * reading results from the object that comes back. Each public operation writes its inputs into
 * the held command and calls performOperation with an operation code. When the status is 0, it
 * parses the command's serialized result into caller-supplied OneJoBitFormat, SepSemInfo or
 * JoBitFileNameInfo objects. Status 0 means success, -1 means failure or a caught exception, and
 * -11 means an empty format list. All calls share the held command, so each run overwrites earlier
 * inputs and results.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.StringTokenizer;
import java.util.Vector;

public class MyJoBitUtilsIF {
    /**
     * Both constructors set this field, but only the first uses it to open the connector; no
     * operation reads it afterwards.
     */
    private String hostname;
    private BConnector bConnector;
    /**
     * The command every operation fills and sends; performOperation replaces it with the object
     * the connector returns, so later getters read that returned object's fields.
     */
    private BCmdJoBitUtils jbtUt;

    //	========================================================================================================
    //	Constructor
    //	========================================================================================================

    public MyJoBitUtilsIF(String _hostname) throws Exception {
        hostname = new String();
        bConnector = null;
        jbtUt = new BCmdJoBitUtils();

        hostname = _hostname;

        try {
            // If BConnector construction throws, the exception is printed and rethrown, so the
            // caller never receives an instance without a connector.
            bConnector = new BConnector(hostname);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to create BConnector to host " + hostname);
            throw e;
        }
    }

    //	========================================================================================================
    //	Constructor  - alternative
    //	========================================================================================================

    public MyJoBitUtilsIF(BConnector connector) throws Exception {
        hostname = new String();
        bConnector = null;
        jbtUt = new BCmdJoBitUtils();

        // Without this check bConnector would stay null and performOperation would return -1 on
        // every call.
        if (connector == null)
            throw new Exception("MyJoBitUtilsIF: null connector received");

        hostname = connector.getHostName();
        bConnector = connector;

        return;
    }

    //	========================================================================================================
    //	private: performOperation
    //	========================================================================================================

    private int performOperation(int opCode) throws Exception {
        // Both constructors ensure bConnector is set, so this -1 path is not reached through them.
        if (bConnector == null)
            return -1;

        try {
            jbtUt.setRequiredOperation(opCode);

            // Sends the command under the name JTE and adopts the returned object as jbtUt; the
            // status and results read next come from that object, not from the one sent.
            jbtUt = (BCmdJoBitUtils) bConnector.execute(jbtUt, "JTE");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to execute JoBitUtils");
            throw e;
        }

        return getStatus();
    }

    //	========================================================================================================
    //	getStatus
    //	========================================================================================================

    public int getStatus() {
        return jbtUt.getStatus();
    }

    //	========================================================================================================
    //	getAllFormatViews
    //	========================================================================================================

    public int getAllFormatViews(Vector allFormats) {
        // Appends parsed formats to the caller's vector and returns 0, or a negative code: the
        // failed operation's status, -1 for an empty reply, or -11 when the vector is still empty.
        // A vector that already held entries also yields 0.
        int res = -1;
        String serializableFormats;
        StringTokenizer st;
        OneJoBitFormat oneFormat;

        try {
            res = performOperation(JoBitUtilsOperationCodes.op_get_all_formats);
        } catch (Exception e) {
            res = -1;
        }

        if (res != 0)
            return res;

        serializableFormats = jbtUt.getSerializableResult();

        if (serializableFormats == null || serializableFormats.length() == 0)
            return -1;

        //			parse serializableFormats ( format1;format2 )
        st = new StringTokenizer(serializableFormats, ";");
        // countTokens is 0 only when the non-empty reply consists solely of ';' characters, as in
        // ;;. That text then goes whole to one OneJoBitFormat, whose parse rejects it and leaves
        // an entry with an empty name and view.
        if (st.countTokens() == 0)
        // no tokens found - parse the whole string as one format
        {
            oneFormat = new OneJoBitFormat();

            oneFormat.fromString(serializableFormats);
            allFormats.add(oneFormat);
        }

        else
            while (st.hasMoreTokens()) {
                oneFormat = new OneJoBitFormat();

                // Each token of A:v1;B:v2 becomes one entry, A with view v1 and B with view v2; a
                // token that fails to parse is still added, with an empty name and view.
                oneFormat.fromString((String) st.nextElement());

                allFormats.add(oneFormat);
            }

        return (allFormats.size() > 0) ? 0 : -11;
    }

    //	========================================================================================================
    //	isOneBitTiff
    //	========================================================================================================

    public boolean isOneBitTiff(String fileName) {
        int res = -1;

        try {
            // The file name travels inside the command. Any exception or non-zero status returns
            // false, so a false result cannot tell a file that is not one-bit TIFF from a failed
            // call.
            jbtUt.setInputName(fileName);

            res = performOperation(JoBitUtilsOperationCodes.op_is_OneBitTiff);
        } catch (Exception e) {
            res = -1;
        }

        return (res == 0) ? jbtUt.getIsOneBitTiff() : false;
    }

    //	========================================================================================================
    //	getSepSemantic
    //	========================================================================================================

    public int getSepSemantic(String fileName, SepSemInfo sepSem) {
        int res = -1;
        String serializableSepSem;

        try {
            jbtUt.setInputName(fileName);

            res = performOperation(JoBitUtilsOperationCodes.op_get_sep_sem);
        } catch (Exception e) {
            res = -1;
        }

        // Only a zero status reaches the parser; otherwise that status is returned and sepSem
        // keeps its previous contents.
        if (res != 0)
            return res;

        serializableSepSem = jbtUt.getSerializableResult();

        return (sepSem.fromString(serializableSepSem)) ? 0 : -1;
    }

    //	========================================================================================================
    //	analyzeTheName
    //	========================================================================================================

    public int analyzeTheName(/* in */
            JoBitFileNameInfo nameParts) {
        int res = -1;
        String serializableResult;

        try {
            // The format and file name come from the caller's info object, and that same object
            // receives the parsed base name, separation name, equivalent and flags.
            jbtUt.setInputFormat(nameParts.m_inFormat);
            jbtUt.setInputName(nameParts.m_inFileName);

            res = performOperation(JoBitUtilsOperationCodes.op_analyze_the_name);
        } catch (Exception e) {
            res = -1;

            System.out.println("MyJoBitUtils: exception at analyzeTheName" + e);
        }

        if (res != 0)
            return res;

        serializableResult = jbtUt.getSerializableResult();

        return (nameParts.fromString(serializableResult)) ? 0 : -1;
    }

    //	========================================================================================================
    //	main
    //	========================================================================================================
    public static void main(String[] args) {
        // Runs each operation in turn against one host: it lists formats, tests for one-bit TIFF,
        // reads separation semantics and analyzes a file name. It reads args[0] and args[1], so
        // both must be present, though either may be empty.
        int res = -1;
        MyJoBitUtilsIF jbtUt = null;
        int ii = 0;
        Vector allFormats;
        OneJoBitFormat jFormat;

        String oneBitPath;
        SepSemInfo sepSem;

        String format;
        JoBitFileNameInfo info;

        try {
            jbtUt = new MyJoBitUtilsIF("jobithost.example");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to create MyJoBitUtilsIF");

            return;
        }

        //			getAllFormatViews
        allFormats = new Vector();
        res = jbtUt.getAllFormatViews(allFormats);

        System.out.println("getAllFormatViews: retVal=" + String.valueOf(res) + "; the formats:");

        for (ii = 0; ii < allFormats.size(); ii++) {
            jFormat = (OneJoBitFormat) allFormats.get(ii);

            System.out.println(jFormat.m_formatName + ";  view:  " + jFormat.m_formatView);
        }
        System.out.println();

        //			isOneBitTiff
        oneBitPath = new String(args[0]);
        // An empty first argument falls back to a sample job path on the data volume.
        if (oneBitPath.length() < 1)
            oneBitPath = "/dataVolumes/jobithost.example.1.0/Samples/Sample1.job/Sample1-P1.p";

        System.out.println("File " + oneBitPath + " is 1BitTiff: " + String.valueOf(jbtUt.isOneBitTiff(oneBitPath)));
        System.out.println();

        //			getSepSemantic
        sepSem = new SepSemInfo();
        res = jbtUt.getSepSemantic(oneBitPath, sepSem);
        System.out.println("getSepSemantic for file " + oneBitPath + " :  retVal=" + String.valueOf(res));
        System.out.println("sepId=" + String.valueOf(sepSem.m_sepId));
        System.out.println("sepName=" + sepSem.m_sepName);

        System.out.print("cmykEquiv(str)=" + sepSem.m_strEquiv + "  cmykEquiv(array)=");
        // The SepSemInfo constructor always allocates four slots, and a failed parse resets them,
        // so this loop prints zeros after a failure.
        for (ii = 0; ii < 4; ii++) {
            System.out.print(String.valueOf(sepSem.m_cmykEquiv[ii]) + " ");
        }
        System.out.println();

        //			analyzeTheName

        format = new String(args[1]);
        // An empty second argument takes the first listed format; if the list is empty, get(0)
        // throws ArrayIndexOutOfBoundsException.
        if (format.length() < 1)
            format = ((OneJoBitFormat) allFormats.get(0)).m_formatName;

        info = new JoBitFileNameInfo();
        info.m_inFileName = oneBitPath;
        info.m_inFormat = format;

        res = jbtUt.analyzeTheName(info);
        System.out.println("analyzeTheName for file " + info.m_inFileName + "  format " + info.m_inFormat + "  retVal=" + String.valueOf(res));
        System.out.println(
                "baseName="
                        + info.m_outBaseName
                        + " sepName="
                        + info.m_outSepName
                        + " cmykEquiv="
                        + info.m_outCmykEquiv
                        + " isSpot="
                        + String.valueOf(info.m_outIsSpot)
                        + " isSpotNameRecogn="
                        + String.valueOf(info.m_outIsSpotNameRecognized));

    }
}
