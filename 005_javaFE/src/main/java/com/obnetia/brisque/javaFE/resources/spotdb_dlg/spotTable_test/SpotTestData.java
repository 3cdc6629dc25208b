/*
 * Gathers, through native calls, the device logic names for the proof, improof and spectrum
 * application types, and the templates that belong to each name. execute fills logicNames in that
 * order, then maps each name in TemplatesTbl to a Vector of template names. If no name is found,
 * both results stay null, so callers must check getLogicNames before using the table.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import com.obnetia.brisque.common.jni.SpotTestJNI.SpotTestJNI;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.util.BCmdGetTemplatesList;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;
import java.util.Vector;

public class SpotTestData implements ExecutionInterface {

    private Vector logicNames = null;
    private Hashtable TemplatesTbl = null;

    public void execute() throws Exception {

        DevicePropertiesDbJNI db = new DevicePropertiesDbJNI();

        /** Get logic names for proof templates */
        logicNames = new Vector();
        String []List = db.getAllAppLogicNames("proof");
        if(List != null)
            fillLogicNames(List);

        /** Get logic names for improof templates */
        List = db.getAllAppLogicNames("improof");
        if(List != null)
            fillLogicNames(List);

        /** Get logic names for spectrum templates */
        List = db.getAllAppLogicNames("spectrum");
        if(List != null)
            fillLogicNames(List);


        if(logicNames.isEmpty()){
            logicNames = null;
            return;
        }

        /** Fill the TemplatesTbl */
        TemplatesTbl = new Hashtable();

        // Every logic name gets an empty Vector first, so a name with no templates still appears
        // in the table. A name returned for two types appears twice in logicNames but has only one
        // table entry.
        for(int i = 0; i <logicNames.size(); i++){
            Vector vec = new Vector();
            TemplatesTbl.put(logicNames.elementAt(i), vec);
        }
        BCmdGetTemplatesList cmd = new BCmdGetTemplatesList(null);
        cmd.execute();
        String [] templates = cmd.getTemplates();
        SpotTestJNI STjni = new SpotTestJNI();
        String result = "";
        Vector vec = null;

        for(int i = 0; i<templates.length; i++){
            result = STjni.getLogicNameFromTemplate(templates[i]);
            if(result != null){
                vec = (Vector)TemplatesTbl.get(result);
                // A template whose logic name is not among the collected ones has no entry here
                // and is dropped.
                if(vec != null){
                    String template;
                    try{
                        // Keeps the text after the last slash: for a/b/t1, lastIndexOf gives 3 and
                        // the result is t1; with no slash the index is -1 + 1 = 0 and the whole
                        // name is kept.
                        template = templates[i].substring(templates[i].lastIndexOf("/")+1);
                    }
                    catch(Exception e){
                        template = templates[i];
                    }
                    vec.addElement(template);

                    System.out.println("The template name is  " + template);
                    vec = null;
                }
            }
        }
    }

    private void fillLogicNames(String [] list){
        for(int i = 0; i<list.length; i++)
        logicNames.addElement(list[i]);
    }

    public Vector getLogicNames(){return logicNames;}

    public Hashtable getTemplatesTbl(){return TemplatesTbl;}
}
