package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.common.jni.SpotTestJNI.SpotTestJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Maps the chosen spots onto test tables through native code, then gathers the input files and
 * template path.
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

  /**
   *
   * @param spotsForTestTbl Hashtable with the spots that we need to test, the key is the spot's name, and the value is Object of the spot properties
   * @param spotNames vector with the names of the spot that we want to test
   * @param template template name
   * @param logic_name the dev logic name which this template belongs to
   * @param numOfTables number of tables that needed to test the spots
   */
  public SpotTestSubmitData(int numOfTables, Hashtable spotsForTestTbl, Vector spotNames, String template, String logic_name) {

    this.NumOfTables = numOfTables;
    this.spotsForTestTbl = spotsForTestTbl;
    this.spotNames = spotNames;
    this.template_name = template;
    this.dev_logic_name = logic_name;

  }

  public void execute() throws Exception {
    SpotTestJNI STjni = new SpotTestJNI();
    status = 0;

    //NumOfTables becomes the number of tables that were actually mapped, which is
    //the number of tables that need to be recollected
    NumOfTables = submitSpotsForTest(STjni);

    // Zero means no table was mapped, so inputFiles and tmp_jtt keep their earlier values.
    if (NumOfTables > 0) //do not run the resault if there is no spot that has been submit for test
    {

      inputFiles = STjni.getInputFiles(dir_name, test_start_time, NumOfTables);
      if (inputFiles == null) {
        status = SpotTestDefs.TEST_ERROR_IN_READING_INPUT_FILES;
        return;
      }

      tmp_jtt = STjni.getTemplatePath(template_name, dev_logic_name);
      // An empty path marks failure; inputFiles stays set even then.
      if (tmp_jtt.equals("")) {
        status = SpotTestDefs.TEST_ERROR_IN_PREPARING_JTT;
      }

    }

  }

  /**
   * Returns the number of tables mapped; on a disk error returns 0 with status set.
   */
  private int submitSpotsForTest(SpotTestJNI STjni) {

    //chack the disk space ect
    dir_name = STjni.checkDiskSpace(NumOfTables);

    // Empty string and "No Space" are the two failure answers from the disk check; any other value
    // is used as the directory.
    if (dir_name.equals("")) {
      status = SpotTestDefs.TEST_IN_DATA_VOLUMES;
      return 0; //no tables were test, the number of tables to mape is 0

    } else {
      if (dir_name.equals("No Space")) {
        status = SpotTestDefs.TEST_NO_SPACE_LEFT;
        return 0; //no tables were test, the number of tables to mape is 0

      }

    }
    //get the test start time
    test_start_time = STjni.getTestStartTime();

    int numTables = 0;
    // Starts at 1, so the count mapped is table_counter - 1; for example spots taking 3 and 2
    // tables end at 6, giving 5.
    int table_counter = 1; //counts the tables mapped so far; passed to native code so new spots are mapped from the next table number
    SpotForTest spot;

    //run on the spots that we want to test
    for (int i = 0; i < spotNames.size(); i++)
    {
      // Names missing from the table are skipped without changing status.
      spot = (SpotForTest) spotsForTestTbl.get(spotNames.elementAt(i));
      //numTables holds the number of tables that were actually stepped and tested for this spot
      if (spot != null) {
        numTables = STjni.testSpot((String) spotNames.elementAt(i), dir_name, test_start_time, table_counter, spot.getSpotVal(), spot.getMinVal(), spot.getMaxVal(), spot.getStep());

        if (numTables == 0) {
          status = SpotTestDefs.TEST_PART_OF_THE_SPOTS;
          // Stops at the first spot that maps no table; earlier spots still count, for example 4
          // after the first spot took 4.
          return (table_counter - 1); //the number of tables that we realy should copy is the num of tables that has been mape so far

        }
        table_counter += numTables;

      }

    }
    return (table_counter - 1); //the number of tables that we realy should copy is the num of tables that has been mape so far
  }

  public int getStatus() {
    return status;
  }

  public String getDirName() {
    return dir_name;
  }

  public String getJttPath() {
    return tmp_jtt;
  }

  public String[] getInputFiles() {
    return inputFiles;
  }

  public void setSpotNames(Vector spotNames) {
    this.spotNames = spotNames;
  }

  public void setSpotsTbl(Hashtable tbl) {
    spotsForTestTbl = tbl;
  }

  public void setNumOfTables(int num) {
    NumOfTables = num;
  }

  public void setTemplateName(String template) {
    template_name = template;
  }

  public void setDevLogicName(String logic_name) {
    dev_logic_name = logic_name;
  }

}
