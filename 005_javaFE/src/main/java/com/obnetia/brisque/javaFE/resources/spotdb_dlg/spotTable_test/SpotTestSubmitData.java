/*
 * Runs a spot test through native calls and keeps the outcome for the caller. submitSpotsForTest
 * picks an output directory, reads a start time and tests each named spot, returning how many
 * tables were made; that count replaces NumOfTables. When the count is above zero, the input files
 * and a template path are fetched. status stays TEST_OK unless a step fails.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import com.obnetia.brisque.common.jni.SpotTestJNI.SpotTestJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The class gets from SpotTestDataLogi the data of the spots which has been selected for test and submit it to the JNI,
 * gets from JNI in/out folder name , input files names, start spot job time, path to the jtt.
 * Receives: int NumOfTables
 *           Hashtable spotsForTestTbl
 *           Vector spotNames
 *           String template_name
 *           String dev_logic_name
 */

public class SpotTestSubmitData implements ExecutionInterface {

    private int NumOfTables;
    private int status = 0;
    private String dir_name = "";
    private int test_start_time = 0;
    private Hashtable spotsForTestTbl;
    private Vector spotNames;
    private String template_name;
    private String dev_logic_name;
    private String tmp_jtt = "";
    private String[] inputFiles = null;

    public SpotTestSubmitData(int numOfTables, Hashtable spotsForTestTbl, Vector spotNames, String template, String logic_name){
        NumOfTables = numOfTables;
        this.spotsForTestTbl = spotsForTestTbl;
        this.spotNames = spotNames;
        template_name = template;
        dev_logic_name = logic_name;
    }

    public void execute() throws Exception {

        // Cleared first because SpotTestDataLogi.StartTest resubmits the same object with new
        // inputs.
        status = 0;
        tmp_jtt = "";
        inputFiles = null;

        SpotTestJNI STjni = new SpotTestJNI();

        NumOfTables = submitSpotsForTest(STjni);

        // A partial run, with status TEST_PART_OF_THE_SPOTS and some tables made, still enters
        // this block, and a later failure here overwrites that status with code 6 or 7.
        if(NumOfTables > 0){
            inputFiles = STjni.getInputFiles(dir_name, test_start_time, NumOfTables);
            if(inputFiles == null){
                status =  SpotTestDefs.TEST_ERROR_IN_READING_INPUT_FILES;
                return;
            }

            tmp_jtt = STjni.getTemplatePath(template_name, dev_logic_name);
            if(tmp_jtt.equals("")){
                status =  SpotTestDefs.TEST_ERROR_IN_PREPARING_JTT;
            }
        }
    }

    private int submitSpotsForTest(SpotTestJNI STjni){

        // The requested table count is passed to the disk space check; its two failure answers are
        // an empty string and the text "No Space".
        dir_name = STjni.checkDiskSpace(NumOfTables);
        if(dir_name.equals("")){
            status =  SpotTestDefs.TEST_IN_DATA_VOLUMES;
            return 0;
        }

        if(dir_name.equals("No Space")){
            status = SpotTestDefs.TEST_NO_SPACE_LEFT;
            return 0;
        }

        test_start_time = STjni.getTestStartTime();

        /** Test the spots */
        int numTables = 0;
        // Table numbers start at 1, and each spot starts where the one before it ended. If spot A
        // yields 2 tables and B yields 3, A starts at 1 and B at 3, the counter ends at 6, and 5
        // is returned.
        int table_counter = 1;
        for(int i = 0; i<spotNames.size(); i++){
            SpotForTest spot = (SpotForTest)spotsForTestTbl.get(spotNames.elementAt(i));
            // A name with no entry in the table is skipped and status is not changed.
            if(spot != null){
                numTables = STjni.testSpot((String)spotNames.elementAt(i), dir_name,
                                                test_start_time, table_counter, spot.getSpotVal(),
                                                        spot.getMinVal(), spot.getMaxVal(),
                                                            spot.getStep());
                if(numTables == 0){
                    status = SpotTestDefs.TEST_PART_OF_THE_SPOTS;
                    // Returns the tables made by the spots before this one: with A giving 2 and B
                    // giving 0, that is 2.
                    return (table_counter - 1);
                }
                table_counter+=numTables;
            }
        }
        return (table_counter - 1);
    }

    public int getStatus(){return status;}

    public String getDirName(){return dir_name;}

    public String getJttPath(){return tmp_jtt;}

    public String[] getInputFiles(){return inputFiles;}

    public void setSpotNames(Vector spotNames){this.spotNames = spotNames;}

    public void setSpotsTbl(Hashtable tbl){this.spotsForTestTbl = tbl;}

    public void setNumOfTables(int num){NumOfTables = num;}

    public void setTemplateName(String template){this.template_name = template;}

    public void setDevLogicName(String logic_name){this.dev_logic_name = logic_name;}
    }
