package com.obnetia.brisque.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class is used for parsing the actionTable.conf file.
 * 
 */
 
final class BActionTypesParser {

    /**
     * Conf file name
     */
    private static final String ACTION_TABLE_CONF = "actionTable.conf"; //-- DO NOT TRANSLATE --

    /**
     * Sub-key names
     */
    static final String INPUT_TYPES = "LegalInputTypes"; //-- DO NOT TRANSLATE --
    static final String OUTPUT_TYPES = "LegalOutputTypes"; //-- DO NOT TRANSLATE --
    static final String GENERIC_TYPES = "GenericTypes"; //-- DO NOT TRANSLATE --
    static final String SPECIFIC_TYPES = "SpecificTypes"; //-- DO NOT TRANSLATE --

    /**
     * This string house all of the types from file
     */
    static final String ALL_TYPES = "ALL_TYPES"; //-- DO NOT TRANSLATE --

    /**
     * All of the atoms
     */
    static final String ALL_ATOMS = "ALL_ATOMS"; //-- DO NOT TRANSLATE --

    /**
     * The token to be used to separate items 
     */
    static final String TOKEN = ","; //-- DO NOT TRANSLATE --

    /**
     * The part of the key signifying that it is an Operation
     */
    static final String INPUT_OPERATIONS = ".InputOfOperations"; //-- DO NOT TRANSLATE --
    static final String ALL_TYPES_KEY = INPUT_OPERATIONS;

    /**
     * The length of the meta-data for each file type
     */
    static final int metaDataWidth = 4;

    /**
     * Markers of the generic and specific sections of the table
     */
    private static final String GENERIC_KEY = "Generic"; //-- DO NOT TRANSLATE --
    private static final String SPECIFIC_KEY = "Specific"; //-- DO NOT TRANSLATE --

    /**
     * The Constructor
     */
    public BActionTypesParser() {
        super();
    }

    /**
     * Start the parsing process
     */
    public void parse() {

        initialize();

        try {

            InputStreamReader isr = new InputStreamReader(BAAUtils.getResourceAsStream(ACTION_TABLE_CONF), 
                                                          "UTF-16");
            BufferedReader in = new BufferedReader(isr);
            // End-of-line is not made significant here, so TT_EOL never comes back. Rows are told
            // apart only through lineno(), both in handleHeader and in handleLine.
            StreamTokenizer st = new StreamTokenizer(in);
            // Space, underscore and slash become word characters, so a name may contain them.
            // Leading spaces are still skipped as whitespace, but trailing ones stay in the word,
            // which is why the parser trims.
            st.wordChars(' ', ' ');
            st.wordChars('_', '_');
            st.wordChars('/', '/');

            //-- Start the parsing process
            handleHeader(st);
            // handleLine stops after it has already read the first token of the next row. That
            // token is left for handleMetaData, so nothing may call nextToken between iterations.
            while (st.ttype != StreamTokenizer.TT_EOF) {
                // Handle the line. Make sure not to read ahead 
                // If we are comming after the handleMetaData.
                handleLine(st);
            }

            tableToProperties();
            in.close();
        } catch (Exception ex) {
            // On any failure the partly built properties are replaced by an empty set. metaData
            // keeps whatever was parsed up to that point.
            ex.printStackTrace();
            properties = new Properties();
        }

        //-- Clean all the parsing-date from the instance
        close();
    }

    /**
     * Returns the Properties constructed from the conf file
     * 
     * @return   the properties implied by the parsed file
     */
    public Properties getProperties() {
        return properties;
    }

    public Properties getMetaData() {
        return metaData;
    }

    /**
     * The properties to be contructed from the conf file
     */
    private Properties properties = null;
    private Properties metaData = null;

    // Used internally for parsing the file
    private transient Hashtable setTable;
    private transient StringBuffer sb;
    private transient int atomsLength;
    private transient int totalTypesLength;
    private transient Vector allTypesVector;
    private transient String[] atoms;
    private transient String currentType;
    private transient String currentKeyType;
    private transient boolean inGenericMode;

    /**
     * This method set 
     * initalize the inner fields
     */
    private void initialize() {

        sb = new StringBuffer(100);
        properties = new Properties();
        metaData = new Properties();
        setTable = new Hashtable(30);
        currentKeyType = SPECIFIC_TYPES;
        // The header line's first cell also passes through buildMetaValues. Starting at -1 makes
        // the count equal the number of specific-type rows and keeps the header out of
        // allTypesVector.
        totalTypesLength = -1; //-- Set it here as an indication to add.

        //-- This vector will save all the possible types. (Generic == Specific)
        allTypesVector = new Vector(10);

    } //-- initialize

    /**
     * This method nullifies all the inner fields
     */
    private void close() {

        sb = null;
        setTable = null;
        currentKeyType = null;
        currentType = null;
        atoms = null;
        allTypesVector = null;

    } //-- close

    /**
     * This method converts the parsed set table and the collected types
     * into the properties.
     */
    private void tableToProperties() {

        // First take care of the Properties to query for input/output
        Set entrySet = setTable.entrySet();
        Iterator e = entrySet.iterator();
        int maxIndex = entrySet.size() - 1;
        Vector acceptsAllTypesVec = new Vector(2);

        Map.Entry entry;
        SortedSet currSet;
        int length;
        String key;
        int i;
        int j;
        Iterator s;
        for (i = 0; i <= maxIndex; i++) {

            sb.setLength(0);
            entry = (Map.Entry) e.next();
            currSet = (SortedSet)entry.getValue();

            // length is the index of the last element, not the size.
            length = currSet.size() - 1;

            // Check to see if the length is equal to the length - Optimize for Properties
            if (length != totalTypesLength - 1 || 
                ((String)entry.getKey()).endsWith(INPUT_OPERATIONS)) {
                s = currSet.iterator();
                for (j = 0; j <= length; j++) {
                    sb.append(String.valueOf(s.next()));
                    if (j < length)
                        sb.append(TOKEN);
                }
            } else {
                //-- Take the part before the DOT.
                key = (String)entry.getKey();
                // The atom name is the part of the key before the first dot.
                key = key.substring(0, key.indexOf('.'));
                if (!acceptsAllTypesVec.contains(key)) {
                    acceptsAllTypesVec.add(key);
                }
                sb.append(ALL_TYPES);
            }

            properties.put(entry.getKey(), sb.toString());
        }

        // After a Generic marker this vector holds only the generic types. Without such a marker
        // it still holds the specific ones, and SPECIFIC_TYPES is never set.
        properties.put(GENERIC_TYPES, BUtils.arrayToString(allTypesVector.toArray()));

        properties.put(ALL_TYPES_KEY, BUtils.arrayToString(acceptsAllTypesVec.toArray()));
        entry = null;
        currSet = null;
        e = null;
        s = null;
        entrySet = null;

    } //-- tableToProperties


    /**
     * This parses the part of the conf file which pertains to the atoms
     * @param   st StreamTokenizer
     */
    private void handleHeader(StreamTokenizer st) throws Exception {

        st.nextToken();
        handleMetaData(st);

        Vector atomsVector = new Vector(30); //-- an estimate
        st.nextToken();
        // Every remaining token on the first line, after the header's own meta values, is an atom
        // name, in column order.
        while (st.lineno() == 1) {
            atomsVector.add(st.sval);
            st.nextToken();
        }

        atomsLength = atomsVector.size();
        atoms = (String[])atomsVector.toArray(new String[atomsLength]);
        properties.put(ALL_ATOMS, BUtils.arrayToString(atoms, TOKEN));

    } //-- handleHeader


    /**
     * This method handle any type of meta data.
     * @param st the parser stream
     * @return true if there is a need to process any atoms
     * <br>false if we need to move on to the next line
     */
    private boolean handleMetaData(StreamTokenizer st) throws Exception {

        // i.e., for EOL and EOF
        if (st.ttype == StreamTokenizer.TT_EOL || st.ttype == StreamTokenizer.TT_EOF)
            return false;

        // Then there is a type
        currentType = st.sval;

        // Skip this line
        if (currentType == null)
            return false;

        currentType = currentType.trim();
        // Skip this line
        if (currentType.length() == 0)
            return false;

        // Generic rows carry no meta columns, so their metaData value is the type name itself.
        if (inGenericMode) {
            // Then this is one of the GEneric Types
            allTypesVector.add(currentType);
            metaData.put(currentType, currentType);
            return true;
        }

        if (GENERIC_KEY.equals(currentType)) {
            // Then I am moving to the GENERIC
            currentKeyType = GENERIC_TYPES;
            // SPECIFIC_TYPES is fixed at this point. The vector is then reused for the generic
            // types, and later keys end in GenericTypes.
            properties.put(SPECIFIC_TYPES, BUtils.arrayToString(allTypesVector.toArray()));
            allTypesVector.clear();
            inGenericMode = true;
            st.nextToken(); //-- Toss the ',' character
            return false;
        } else {
            // This is a normal Specific Type
            buildMetaValues(st);
            metaData.put(currentType, sb.toString());

            if (totalTypesLength > 0) {
                allTypesVector.add(currentType);
            }
            return true;
        }

    } //-- handleMetaData

    /**
     * Build the Meta data values for one type.
     * The values are left in sb, separated by commas.
     *
     * @param  st the stream tokenizer to parse the stream
     */
    private void buildMetaValues(StreamTokenizer st) throws Exception {

        sb.setLength(0);

        // The type name is the first of the metaDataWidth columns, so only the remaining 3 are
        // read. A token that is neither word nor number contributes its character.
        for (int i = 1; i < metaDataWidth; i++) {
            st.nextToken();
            switch (st.ttype) {
            case StreamTokenizer.TT_WORD:
                sb.append(st.sval.trim());
                break;
            case StreamTokenizer.TT_NUMBER:
                IllegalStateException e =
                    new IllegalStateException("Number not expected.");
                throw e;
            default:
                sb.append((char)st.ttype);
            }

            // Append the comma seperator
            if (i < metaDataWidth - 1) {
                sb.append(TOKEN);
            }
        }

        //--  a benefit of being here is to increase the total types
        totalTypesLength += 1;

    }


    /**
     * handle each line in the meatrix
     * @param st the current state of parsing the table, started with an Atom
     */
    private void handleLine(StreamTokenizer st) throws Exception {

        if (handleMetaData(st)) {
            int zeroLocation = 0;
            int currentAtomLocation = -1;
            // A row ends when the tokenizer moves to another line.
            int handledLine = st.lineno(); //-- The line you handled
            while (st.nextToken() != StreamTokenizer.TT_EOL && st.ttype != StreamTokenizer.TT_EOF
                   && handledLine == st.lineno()) {
                sb.setLength(0);
                // The index advances before zero cells are skipped, so each cell stays aligned
                // with its atom column. More cells than atoms throws, and parse then falls back to
                // empty properties.
                currentAtomLocation++;

                // If it is a zero, just toss it on - no need to be part of the Atom property
                if (st.ttype == StreamTokenizer.TT_NUMBER && st.nval == 0.0) {
                    continue;
                }

                // Example with atom A in specific mode: keys A.LegalInputTypes.SpecificTypes and
                // A.LegalOutputTypes.SpecificTypes.
                sb.append(atoms[currentAtomLocation]).append('.');
                zeroLocation = sb.length();

                sb.append(INPUT_TYPES).append('.').append(currentKeyType);
                // Any non-zero cell makes the current type a legal input of that atom.
                addTypeToSet(sb.toString());

                sb.setLength(zeroLocation);
                sb.append(OUTPUT_TYPES).append('.').append(currentKeyType);
                addTypeToSet(sb.toString(), st, atoms[currentAtomLocation]); //-- Use this for the Atom for quick lookup
            }
        }
    }

    /**
     * this method handles the addition of Input and Output types
     * @param key one of INPUT_OPERATIONS or OUTPUT_OPERATIONS appented by the x.(s|g)x(_)
     * and any additional specification.
     */
    private void addTypeToSet(String key) {

        SortedSet currentSet = (SortedSet)setTable.get(key);
        boolean setExists = true;
        if (currentSet == null) {
            currentSet = new TreeSet();
            setExists = false;
        }

        // TreeSet keeps values sorted and drops duplicates.
        currentSet.add(currentType);

        if (!setExists)
            setTable.put(key, currentSet);
    } //-- addTypeToSet


    /**
     * this method handles the addition of Input and Output types
     * @param key one of INPUT_OPERATIONS or OUTPUT_OPERATIONS appented by the x.(s|g)x(_)
     * and any additional specification.
     * @param st one of the tokens
     * @param atom unless the token is 0, add the atom to the Input atoms
     */
    private void addTypeToSet(String key, StreamTokenizer st, String atom) {

        SortedSet currentSet = (SortedSet)setTable.get(key);
        boolean setExists = true;
        if (currentSet == null) {
            currentSet = new TreeSet();
            setExists = false;
        }

        // Else handle the actual output
        if (st.ttype != StreamTokenizer.TT_NUMBER || st.nval != 0.0) {
            addAtomToSet(atom);
        }

        // 1 and -1 both give the current type itself as the output. Any other number adds nothing,
        // but the set is still stored, possibly empty.
        if (st.ttype == StreamTokenizer.TT_NUMBER) {
            if (st.nval == 1) {
                // Then this is an output, then that is all
                currentSet.add(currentType);
            } else if(st.nval == -1) {
                // Then this is an output with an add, then that is all
                currentSet.add(currentType);
            }
        } else if (st.ttype != StreamTokenizer.TT_WORD) {
            // A quoted list of types
            StringTokenizer sToken = new StringTokenizer(st.sval, TOKEN);
            while (sToken.hasMoreTokens()) {
                String currToken = sToken.nextToken().trim();
                currentSet.add(currToken);
            }
        } else {
            // A bare word is taken whole as one output type.
            currentSet.add(st.sval);
        }

        if (!setExists)
            setTable.put(key, currentSet);

    } //-- addTypeToSet

    /**
     * Adds the atom to the set of operations accepting the current type as input.
     */
    private void addAtomToSet(String atom) {

        String key = new StringBuffer().append(currentType).append(INPUT_OPERATIONS).toString();
        SortedSet typeCurrentSet = (SortedSet)setTable.get(key);
        boolean typeSetExists = true;
        if (typeCurrentSet == null) {
            typeCurrentSet = new TreeSet();
            typeSetExists = false;
        }
        // Adding the Atom, needed so we could quickly find out which Atoms
        // Can accept it as an input.
        typeCurrentSet.add(atom);

        if (!typeSetExists)
            setTable.put(key, typeCurrentSet);
    }


} //-- BActionTypesParser
