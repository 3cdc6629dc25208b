/*
 * Integer status codes that SpotTestSubmitData stores after a run; zero means success, and a
 * nonzero value names the step that stopped the test.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

public class SpotTestDefs {

    public static final int TEST_OK = 0;
    public static final int TEST_IN_DATA_VOLUMES = 1;
    public static final int TEST_NO_SPACE_LEFT = 2;
    public static final int TEST_PART_OF_THE_SPOTS = 3;
    public static final int TEST_CONFIG_ERROR = 4;
    public static final int TEST_TEMPLATE_ERROR = 5;
    public static final int TEST_ERROR_IN_READING_INPUT_FILES = 6;
    public static final int TEST_ERROR_IN_PREPARING_JTT = 7;


}
