/*
 * Holds the dialog name and the resource file name built from it by appending ".properties".
 */
package com.obnetia.brisque.javaFE.operations.kodakxpdlg;

public class KodakXPDefines 
{
    //resource file names
    public static final String KODAK_XP_DIALOG_NAME             = "kodakXP";
    public static final String KODAK_XP_RESOURCE                = KODAK_XP_DIALOG_NAME + ".properties";
}
