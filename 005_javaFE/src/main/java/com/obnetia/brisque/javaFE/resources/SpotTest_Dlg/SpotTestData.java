package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.common.jni.SpotTestJNI.SpotTestJNI;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.util.BCmdGetTemplatesList;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Collects device logic names of the proof, improof and spectrum kinds and the templates that
 * belong to each.
 */
public class SpotTestData implements ExecutionInterface {

  private Vector logicNames = null;

  private Hashtable TemplatesTbl = null;

  public void execute() throws Exception {

    DevicePropertiesDbJNI db = new DevicePropertiesDbJNI();

    logicNames = new Vector();
    String[] List = db.getAllAppLogicNames("proof");
    if (List != null) {

      fillLogicNames(List);

    }
    List = db.getAllAppLogicNames("improof");
    if (List != null) {

      fillLogicNames(List);

    }
    List = db.getAllAppLogicNames("spectrum");
    if (List != null) {

      fillLogicNames(List);

    }

    if (logicNames.isEmpty()) {
      // Null rather than empty, and the templates table is then never built, so both getters
      // return null.
      logicNames = null;
      return;

    }

    //filling Hashtable using the devLogicName as keys
    TemplatesTbl = new Hashtable();
    for (int i = 0; i < logicNames.size(); i++) {

      Vector vec = new Vector();
      // Every logic name gets an entry first, so a template whose logic name has no entry is
      // skipped below.
      TemplatesTbl.put(logicNames.elementAt(i), vec);

    }

    //get the list of all templates
    BCmdGetTemplatesList cmd = new BCmdGetTemplatesList(null);
    cmd.execute();
    String[] templates = cmd.getTemplates();

    //filling Hashtable using devLogicName as keys and all the value templates as enteries to the Vector of each key
    SpotTestJNI STjni = new SpotTestJNI();
    String result = "";
    String template;
    Vector vec = null;
    // A null template list from the command would throw here.
    for (int i = 0; i < templates.length; i++) {

      result = STjni.getLogicNameFromTemplate(templates[i]);

      if (result != null) {
        vec = (Vector) TemplatesTbl.get(result);

        if (vec != null) {

          try {
            // Keeps only the part after the last slash; with no slash lastIndexOf gives -1 and the
            // whole name is kept.
            template = templates[i].substring(templates[i].lastIndexOf("/") + 1);

          } catch (Exception e) {
            template = templates[i];

          }
          vec.addElement(template);

          System.out.println("The template name is  " + template);

          vec = null;

        }

      }

    }

  }

  private void fillLogicNames(String[] list) {

    for (int i = 0; i < list.length; i++) {
      logicNames.addElement(list[i]);
    }

  }

  //returns null if there is no logic names in the Devices_DB
  public Vector getLogicNames() {
    return logicNames;

  }

  //returns null if there is no logic names in the Devices_DB.
  public Hashtable getTemplatesTbl() {
    return TemplatesTbl;

  }

}
