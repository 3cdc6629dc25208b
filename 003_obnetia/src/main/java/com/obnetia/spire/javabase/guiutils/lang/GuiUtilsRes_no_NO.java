/*
 * Supplies Norwegian text for the shared GUI utilities as a fixed table of key/value string pairs,
 * handed to the superclass through getContents. It uses the same keys as the other language
 * tables: buttons, months, short weekday names, file-chooser labels and a date prompt.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire's GUI Utils files - Norwegian
 *
 */

public class GuiUtilsRes_no_NO extends SpireResourceBundle
{
    /**
     * Each row is {key, Norwegian text}. The array is created as String[][], so storing a
     * non-String into it throws ArrayStoreException despite the Object[][] type. Letters such as ø
     * and å are written directly, so the compiler must read the file with an encoding that holds
     * them. The second run, from "Files_of_type" to "Browse", repeats sixteen keys with identical
     * text before select_date. The "Error" value here has no trailing space.
     */
    static final Object[][] contents = new String[][]
    {
	{"OK", "OK"},
	{"No", "Nei"},
	{"Yes", "Ja"},
	{"Cancel", "Avbryt"},
	{"Continue", "Fortsett"},
	{"Abort", "Annuller"},
	{"Message", "Melding"},
	{"Select_an_Option", "Velg et alternativ"},
	{"Input", "Inndata"},
	{"january", "Januar"},
	{"february", "Februar"},
	{"march", "Mars"},
	{"april", "April"},
	{"may", "Mai"},
	{"june", "Juni"},
	{"july", "Juli"},
	{"august", "August"},
	{"september", "September"},
	{"october", "Oktober"},
	{"november", "November"},
	{"december", "Desember"},
	{"sunday", "Søn"},
	{"monday", "Man"},
	{"tuesday", "Tir"},
	{"wednesday", "Ons"},
	{"thursday", "Tor"},
	{"friday", "Fre"},
	{"saturday", "Lør"},
	{"Name", "Navn"},
	{"Date", "Dato"},
	{"Size", "Størrelse"},
	{"Type", "Type"},
	{"Details", "Detaljer"},
	{"Thumbnails", "Miniatyrer"},
        {"Files_of_type", "Filer av typen:"},
	{"Look_in", "Se i:"},
	{"Open", "Åpne"},
	{"Close", "Lukk"},
	{"Choose", "Velg"},
	{"Save","Lagre"},
	{"File_Name","Filnavn:"},
        {"New", "Ny"},
        {"Failed_To_Create_Folder", "Kunne ikke opprette mappe"},
        {"Error", "Feil"},
        {"Enter_new_folder_name","Skriv inn navn på ny mappe"},
        {"Create_New_Folder", "Opprett ny mappe"},
        {"Archive_job", "Arkiver jobb"},
        {"PDF2Go", "PDF2GO"},
        {"Insite", "Insite"},
        {"Browse", "Bla"},
        {"Files_of_type", "Filer av typen:"},
	{"Look_in", "Se i:"},
	{"Open", "Åpne"},
	{"Close", "Lukk"},
	{"Choose", "Velg"},
	{"Save","Lagre"},
	{"File_Name","Filnavn:"},
        {"New", "Ny"},
        {"Failed_To_Create_Folder", "Kunne ikke opprette mappe"},
        {"Error", "Feil"},
        {"Enter_new_folder_name","Skriv inn navn på ny mappe"},
        {"Create_New_Folder", "Opprett ny mappe"},
        {"Archive_job", "Arkiver jobb"},
        {"PDF2Go", "PDF2GO"},
        {"Insite", "Insite"},
        {"Browse", "Bla"},
        {"select_date","Velg dato"}
    };

    /**
     * Returns the static table itself rather than a copy, so all instances and callers share one
     * array.
     */
    public Object [][] getContents()
    {
        // The result never varies between calls.
        return contents;
    }
}
