/*
 * Loads a preflight preferences file into `PreflightEditorDataObject` and prints its text and
 * line-art parameters.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

public class TestJNI {

    public static void main(String[] args) {
        PreflightEditorDataObject jni = new PreflightEditorDataObject("H:\\Preflight\\preflightlib\\src\\PPTL"+"\\test\\DefaultPrefs.prf");
        jni.load();
        System.out.println(jni.textLineArtParams.toString());
    } 
}
