/*
 * Collects GUICtrlInfo entries from the classes listed in two classpath text resources, sorts them
 * by control type, and writes them out as a DataDoc XML file. The constructor reads the class
 * names, creates each class by reflection, casts it to GUICtrlInfoDefs and appends its array to
 * ids_list. main then calls createXMLFile. That method relies on the list being sorted, so that
 * each control type forms one contiguous run and becomes one XML group.
 */
package com.obnetia.pos.guijavabeans;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class GUICtrlInfoUtils
{
    /**
     * Filled and sorted only by the constructor; createXMLFile reads it in that sorted order.
     */
    private ArrayList ids_list = new ArrayList();

    public GUICtrlInfoUtils()
    {
        ArrayList classes = loadClassNames();

        String class_name = "";

        // For each Java class p:
            // Retrieve the class that corresponds to class p.
            // If this class supports the GUICtrlInfoDefs interface
                // Use it to access the array of the defined IDs
                // For each ID in this array,
                    // add it to the ids_list
        for(int i = 0; i < classes.size(); i++)
        {
            // Each class is handled in its own try, so a failure prints a message and skips only
            // that class.
            try
            {
                class_name = (String)classes.get(i);

                Class cl = Class.forName(class_name);
                // The class needs an accessible no-argument constructor; otherwise one of the two
                // "can not be instantiated" branches runs.
                Object obj = cl.newInstance();
                GUICtrlInfoDefs defs = (GUICtrlInfoDefs)obj;

                // A null array would throw NullPointerException here; the general Exception branch
                // catches it, prints the stack trace and skips the class.
                GUICtrlInfo[] collection = defs.getIDsCollection();
                for(int j = 0; j < collection.length; j++)
                {
                    ids_list.add(collection[j]);
                }
            }
            catch(java.lang.ClassNotFoundException ex)
            {
                System.out.println("Class " + class_name + " is not found.");
            }
            catch(java.lang.InstantiationException ex)
            {
                System.out.println("Class " + class_name + " can not be instantiated.");
            }
            catch(java.lang.IllegalAccessException ex)
            {
                System.out.println("Class " + class_name + " can not be instantiated.");
            }
            catch(java.lang.ClassCastException ex)
            {
                System.out.println("Class " + class_name + " is not implemented GUICtrlInfoDefs interface.");
            }
            catch(java.lang.Exception ex)
            {
                ex.printStackTrace();
            }
        }

        System.out.println( ids_list.size() + " ids collected.");

        // Orders the entries by control type only, and the stable sort keeps each type's entries
        // in the order they were collected.
        Collections.sort(ids_list);
    }
    /**
     * Reads the core list first and then the BU list, taking each line, blank lines included, as
     * one class name. A blank name makes Class.forName throw ClassNotFoundException, which the
     * constructor reports as "not found".
     */
    private ArrayList loadClassNames()
    {
        ArrayList ret = new ArrayList();

        try
        {
            InputStream in = this.getClass().getResourceAsStream("/Resources/TestabilityIds/CORE_Testability_list.txt");

            if(in == null)
            {
                System.out.println("No CORE_Testability_list.txt file found");
                return(ret);
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line = reader.readLine();
            while(line != null)
            {
                ret.add(line);
                line = reader.readLine();
            }
            reader.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            InputStream in = this.getClass().getResourceAsStream("/Resources/TestabilityIds/BU_Testability_list.txt");

            if(in == null)
            {
                System.out.println("No BU_Testability_list.txt file found");
                return(ret);
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line = reader.readLine();
            while(line != null)
            {
                ret.add(line);
                line = reader.readLine();
            }
            reader.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return(ret);
    }
    private void createXMLFile(String file_name) throws Exception
    {
        IDataDocFactory factory = DataDocFactory.getInstance();
        IDataDoc ids_doc = factory.createDataDoc();

        IDataGroup group_guid = ids_doc.getBody().addIDataGroup("GUID", "");

        Integer   current_type       = GUICtrlInfo.UNDEFINED_CTRL;
        IDataGroup current_group = null;

        String      current_group_name = "";

        for (int i = 0; i < ids_list.size(); i++)
        {
            GUICtrlInfo info = (GUICtrlInfo)ids_list.get(i);

            // A new group starts whenever the type changes. Example: sorted types 0, 0, 28 give a
            // JButton group with two parameters and a JLabel group with one.
            if(current_type.intValue() != info.getType().intValue())
            {
                current_group      = createGroup(group_guid, info);
                current_group_name = current_group.getName();

                current_type       = info.getType();
            }

            // current_type starts at UNDEFINED_CTRL, so if the first entry is of type -1, the
            // check above does not fire; this check creates that first group.
            if(current_group == null)
            {
                current_group = createGroup(group_guid, info);
            }

            String ID         = info.getID();
            // Example: component "Tools" and short name "ok" give the parameter name "Tools_ok",
            // with the value "JButton_Tools:ok" for a button.
            String param_name = info.getComponentName() + "_" + info.getShortName();

            current_group.addIDataParam(param_name, ID);
        }

        ids_doc.toFile(file_name);
    }
    private IDataGroup createGroup(IDataGroup parent, GUICtrlInfo id)
    {
        // Group names come from getTypeName, so each sorted run of one control type is written
        // under that type's name, such as "JButton".
        String group_name = id.getTypeName();

        return(parent.addIDataGroup( group_name, "" ));
    }
    public static void main( String[] args ) throws Exception
    {
        GUICtrlInfoUtils util = new GUICtrlInfoUtils();

        // The default path is relative to the working directory; a first command-line argument
        // replaces it.
        String file_name = ".\\GuiTestability.xml";
        if (args.length > 0)
        {
            file_name = args[0];
        }
        util.createXMLFile(file_name);
    }
}
