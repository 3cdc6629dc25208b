/*
 * Holds the ICF translation parameters. load and save only delegate to PathParams, so
 * translate2Menu lives in memory and is neither read from nor written to the ticket here.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

public class TranslatorICFParams  extends PathParams implements TranslatorDefinitions {

    private  String translate2Menu;

    public TranslatorICFParams() {
    }

    public void load(JTAttrHandler attrHandler)  throws Exception  {
        super.load(attrHandler);
    }

    public void save(JTAttrHandler attrHandler)  throws Exception  {
        super.save(attrHandler);
    }


    public String getTranslate2Menu() {
        return translate2Menu;
    }

    public void setTranslate2Menu(String value) {
        translate2Menu = value;
    }

}
