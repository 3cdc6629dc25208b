package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

/**
 * Status codes set by SpotTestSubmitData.execute and read through SpotTestDataLogi.getStatus.
 */
public class SpotTestDefs {
  public static final int TEST_OK = 0; // OK.
  public static final int TEST_IN_DATA_VOLUMES = 1; //perobleme with input directoty
  public static final int TEST_NO_SPACE_LEFT = 2; //there is no enough free space to perfrm the test
  public static final int TEST_PART_OF_THE_SPOTS = 3; //there was a problem in the test of some of the spots
  public static final int TEST_CONFIG_ERROR = 4; //missing info
  public static final int TEST_TEMPLATE_ERROR = 5;
  public static final int TEST_ERROR_IN_READING_INPUT_FILES = 6;
  public static final int TEST_ERROR_IN_PREPARING_JTT = 7;

}
