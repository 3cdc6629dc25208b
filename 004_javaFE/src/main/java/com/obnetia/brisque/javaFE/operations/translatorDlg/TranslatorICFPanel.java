/*
 * Shows the ICF translation page: a heading and a path field, placed by absolute coordinates, for
 * where the imposition job is written. initWidgets binds the field to the server from the shared
 * TranslatorParams and fills it from that object's ICF parameters. getValuesFromUI later writes
 * the field back into the same ICF object, so initWidgets must run first for an edit to reach the
 * shared parameters.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;

public class TranslatorICFPanel extends BStandartDialogPanel {

    BCheckBox cbTranslate2  = new BCheckBox();
    BFileFolderPath hiResResOutputPath;

    TranslatorICFParams currParams;


    public TranslatorICFPanel() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        int x = 20;
        int y = 20;
        // initWidgets replaces this with the shared ICF parameters; until then getValuesFromUI
        // writes into this private object.
        currParams  = new TranslatorICFParams();
        BLabelSeparator lICFTranslate = new BLabelSeparator("ICF Translation Parameters", 447);
        lICFTranslate.setBounds(x, y, 447, 20);
        x += 16;
        y += 14 + 10;

        cbTranslate2.setText("Translate ICF to Imposition Job");
        cbTranslate2.setBounds(x, y, cbTranslate2.getPreferredSize().width, 20);
        y += 14 + 10;
        y = 20;
        BLabelSeparator lFileDestination = new BLabelSeparator("Imposition Job Destination", 447);
        lFileDestination.setBounds(20, y, 447, 20);
        y += 14 + 10;
        BLabel lJob = new BLabel("Job:");
        lJob.setBounds(x, y, lJob.getPreferredSize().width, 20);
        x += lJob.getPreferredSize().width + 16;
        // The field runs from x to 467, the right edge of the 447-wide separator placed at 20.
        // With a label 25 wide, x is 36 + 25 + 16 = 77 and the width is 447 - 77 + 20 = 390.
        hiResResOutputPath = new BFileFolderPath(447 - x + 20);
        hiResResOutputPath.setBounds(x, y, 447 - x + 20, 20);
        add(lFileDestination);
        add(lJob);
        add(hiResResOutputPath);

    }


    public void getValuesFromUI(ParamsInterface paramsInterface){
         TranslatorParams params;
         params = (TranslatorParams) paramsInterface;
         if(  currParams == null)  {
             System.out.println("Translator:Failed to load ICF params from GUI");
             return;
         }
         currParams.setHiResPath(hiResResOutputPath.getPath());
     }

    public void initWidgets(ParamsInterface paramsInterface){
         TranslatorParams params;
         params = (TranslatorParams) paramsInterface;
         currParams = params.paramsICF;
         hiResResOutputPath.setServer(params.jteUtils);
         if (  currParams != null ) {
             hiResResOutputPath.setPath(currParams.getHiResPath());
             // When no path is stored, the chooser opens at the ticket's current path instead; the
             // same happens below when the ICF parameters are missing.
             if( currParams.getHiResPath().equals(""))
                 hiResResOutputPath.setChooserCurrentPath(params.getCurrentPath());
         }
         else {
             hiResResOutputPath.setChooserCurrentPath(params.getCurrentPath());
         }
     }
}
