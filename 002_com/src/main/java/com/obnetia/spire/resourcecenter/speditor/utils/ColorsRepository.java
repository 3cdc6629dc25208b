/*
 * Loads spot color dictionaries into one list model per type code and answers lookups by that
 * code. The constructor registers a model and a display name for each code, then prefixes the
 * dictionary paths from the SCISYS environment entry. It reads the main dictionary into the
 * per-type lists and the "all" list, then reads the custom dictionary into the "custom" list. The
 * custom list can then be edited with Object[] rows and written back by saveCustomDictionary. The
 * session methods forward requests to the document bean, and startSession must come first because
 * every other session call uses the bean it stores.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.SpotColorEditorDocBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.AbstractListModel;

public class ColorsRepository {
    private static String SCISYS = "SCISYS";
    private static String m_pantonPath = "\\General\\RIP\\Resource\\Pantone\\PANTONE_DICT";
    private static String m_customPath = "\\General\\RIP\\Resource\\Pantone";
    private static String CUSTOM_FILE = "\\CUSTOM_PANTONE_DICT";
    /**
     * The flag is static, so the prefix is applied once per JVM and later instances reuse the
     * already prefixed paths.
     */
    private static boolean m_pathsPrefixed = false;

    /**
     * hashRepos maps a type code to its ColorListModel, and hashNames maps the same code to the
     * name that getRepositoryName returns.
     */
    private Hashtable hashRepos = new Hashtable();
    private Hashtable hashNames = new Hashtable();
    private SpotColorEditorDocBean sceDocBean;

    public ColorsRepository() {
        ColorListModel model = new ColorListModel("C");
        hashRepos.put("C", model);
        hashNames.put("C", "PANTONE C");

        model = new ColorListModel("CV");
        hashRepos.put("CV", model);
        hashNames.put("CV", "PANTONE CV");

        model = new ColorListModel("CVC");
        hashRepos.put("CVC", model);
        hashNames.put("CVC", "PANTONE CVC");

        model = new ColorListModel("CVU");
        hashRepos.put("CVU", model);
        hashNames.put("CVU", "PANTONE CVU");

        model = new ColorListModel("M");
        hashRepos.put("M", model);
        hashNames.put("M", "PANTONE M");

        model = new ColorListModel("U");
        hashRepos.put("U", model);
        hashNames.put("U", "PANTONE U");

        model = new ColorListModel("E");
        hashRepos.put("E", model);
        hashNames.put("E", "HKS E");

        model = new ColorListModel("K");
        hashRepos.put("K", model);
        hashNames.put("K", "HKS K");

        model = new ColorListModel("N");
        hashRepos.put("N", model);
        hashNames.put("N", "HKS N");

        model = new ColorListModel("Z");
        hashRepos.put("Z", model);
        hashNames.put("Z", "HKS Z");

        model = new ColorListModel("custom");
        hashRepos.put("custom", model);
        hashNames.put("custom", "res_Custom_Dictionary");

        model = new ColorListModel("all");
        hashRepos.put("all", model);
        hashNames.put("all", "res_Entire_Collection");

        // The paths must be prefixed before the two reads use them.
        loadLocalConfig();

        readRepository();

        readCustom();
    }

    private void loadLocalConfig() {
        if (m_pathsPrefixed)
            return;
        // If reading the environment throws, the flag stays false, so the next instance tries
        // again while this one reads from the unprefixed paths.
        try {
        	Properties p =ReadEnv.getEnvVars();
            String path = p.getProperty(SCISYS);
            m_pantonPath = path+m_pantonPath;
            // The custom path becomes the full file name, while the main path already ends with
            // its own file name.
            m_customPath = path+m_customPath + CUSTOM_FILE;
            m_pathsPrefixed = true;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a code that was not registered in the constructor.
     */
    public AbstractListModel getColors(String type) {
        return (AbstractListModel) hashRepos.get(type);
    }

    /**
     * Each usable line goes into its type's list and into "all". Events are suppressed during the
     * load, and every list is sorted once at the end. A line that throws while parsing, such as
     * one with fewer than four color values, ends the whole load through the catch below and
     * leaves the earlier entries unsorted.
     */
    private void readRepository() {
        try {
            File file = new File(m_pantonPath);
            if (!file.exists()) {
                System.out.println("Pantone doesn't exists in path: " + m_pantonPath);
                return;
            }

            FileInputStream in = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // the first line of the dictionary is skipped
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0)
                    continue;

                PantoneColor color = readNames(line);
                // null marks a line that is not a dictionary entry, for example one whose name has
                // a single token or whose first word is neither PANTONE nor HKS.
                if (color == null)
                    continue;

                ColorListModel model = (ColorListModel) getColors(color.getType());
                // Types without a registered model, such as "C 2X" or "HP", are dropped here.
                if (model == null)
                    continue;

                model.addColor(color, false);

                ((ColorListModel) getColors(ColorTypes.ALL)).addColor(color, false);
            }

            reader.close();

            // Sorting here also covers "custom", which is still empty because readCustom runs
            // after this.
            Enumeration models = hashRepos.elements();
            while (models.hasMoreElements()) {
                ColorListModel model = (ColorListModel) models.nextElement();
                model.sort();
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Every line, including a blank one, goes to readCustomColor, so a line it cannot parse throws
     * and ends the read. The file should hold only entries in the format saveCustomDictionary
     * writes. Custom colors are not added to the "all" list.
     */
    private void readCustom() {
        try {
            File file = new File(m_customPath);
            if (!file.exists()) {
                System.out.println("Custom pantone doesn't exists in path: " + m_customPath);
                return;
            }

            FileInputStream in = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            ColorListModel model = (ColorListModel) getColors("custom");
            String line = "";
            while ((line = reader.readLine()) != null) {
                PantoneColor color = readCustomColor(line);
                model.addColor(color, false);
            }

            reader.close();
            model.sort();

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Takes the name between the first "(" and ")" and four values between "[" and "]". For "(Sky
     * Blue)\t[100 20 0 5 ]" it returns the name "Sky Blue" with C=100, M=20, Y=0, K=5 and an empty
     * prefix and type. Integer.decode also accepts 0x, # and leading-zero octal forms.
     */
    private PantoneColor readCustomColor(String line) {
        int start = line.indexOf("(");
        int end = line.indexOf(")");
        String name = line.substring(start + 1, end);

        start = line.indexOf("[");
        end = line.indexOf("]");
        String cmyk = line.substring(start + 1, end);
        StringTokenizer cmyk_tok = new StringTokenizer(cmyk);
        int cyan = Integer.decode(cmyk_tok.nextToken()).intValue();
        int magenta = Integer.decode(cmyk_tok.nextToken()).intValue();
        int yellow = Integer.decode(cmyk_tok.nextToken()).intValue();
        int black = Integer.decode(cmyk_tok.nextToken()).intValue();

        return new PantoneColor("", name, "", cyan, magenta, yellow, black);
    }

    /**
     * The type must be registered, because an unknown code gives null and toString then throws
     * NullPointerException.
     */
    public String getRepositoryName(String type) {
        return hashNames.get(type).toString();
    }

    /**
     * Splits the text in parentheses into a prefix word, a name and a type code. For "(PANTONE
     * Warm Red C) [0 75 90 0]" the tokens are PANTONE, Warm, Red and C, giving type "C", name
     * "Warm Red" and CMYK 0, 75, 90, 0.
     */
    private PantoneColor readNames(String line) {
        int start = line.indexOf("(");
        int end = line.indexOf(")");
        String names = line.substring(start + 1, end);
        StringTokenizer tok = new StringTokenizer(names);

        int count = tok.countTokens();
        if (count == 1)
            return null;

        String[] tokens = new String[count];
        for (int i = 0; i < count; i++) {
            tokens[i] = tok.nextToken();
        }

        if (!tokens[0].equals("PANTONE") && !tokens[0].equals("HKS"))
            return null;

        // a type ending in "X" spans two tokens
        int typeCount = 0;
        // For "(PANTONE 123 C 2X)" typeCount is 1, so the type loop joins tokens 2 and 3 into "C
        // 2X" and the name loop stops before them, giving "123".
        if (tokens[count - 1].endsWith("X")) {
            typeCount = 1;
        }

        // type
        String type = "";
        for (int i = typeCount; i >= 0; i--) {
            type += tokens[count - 1 - i] + " ";
        }

        type = type.trim();

        // name
        String name = "";
        // The name is made of every token between the prefix word and the type tokens.
        for (int i = 1; i < (tokens.length - (typeCount + 1)); i++) {
            name += tokens[i] + " ";
        }

        name = name.trim();

        start = line.indexOf("[");
        end = line.indexOf("]");
        String color = line.substring(start + 1, end);
        StringTokenizer str_cmyk = new StringTokenizer(color);
        int[] cmyk = new int[4];
        // Only the first four tokens in the brackets are read with parseInt, and fewer than four
        // throws NoSuchElementException.
        for (int i = 0; i < 4; i++) {
            cmyk[i] = Integer.parseInt(str_cmyk.nextToken());
        }

        return new PantoneColor(tokens[0], name, type, cmyk[0], cmyk[1], cmyk[2], cmyk[3]);
    }

    /**
     * Overwrites the custom file with the current custom list in list order, one "(name)\t[c m y k
     * ]" line per color, which is the same format readCustomColor parses.
     */
    public void saveCustomDictionary() {
        try {
            FileOutputStream out = new FileOutputStream(new File(m_customPath), false);
            PrintStream stream = new PrintStream(out);
            ColorListModel data = (ColorListModel) getColors(ColorTypes.CUSTOM);
            for (int i = 0; i < data.getSize(); i++) {
                PantoneColor color = (PantoneColor) data.getElementAt(i);
                String line = "(" + color.getName() + ")" + "\t" + "[";
                line += Integer.toString(color.getCyan()) + " ";
                line += Integer.toString(color.getMagenta()) + " ";
                line += Integer.toString(color.getYellow()) + " ";
                line += Integer.toString(color.getBlack()) + " ]";
                stream.println(line);
            }

            stream.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the shared document bean and registers the listener before the start request is
     * sent.
     */
    public void startSession(GroupAddedListener listener) {
        sceDocBean = SpotColorEditorDocBean.getInstance();
        sceDocBean.addGroupAddedListener(listener);
        sceDocBean.sendRequest("SpotColorEditor.StartSession");
    }

    /**
     * Clears the bean, so removeListener and the request methods throw NullPointerException until
     * startSession is called again. Remove listeners before ending the session.
     */
    public void endSession() {
        sceDocBean.sendRequest("SpotColorEditor.EndSession");
        sceDocBean = null;
    }

    public void removeListener(GroupAddedListener listener) {
        sceDocBean.removeGroupAddedListener(listener);
    }

    public void getAllColorsRequest() {
        sceDocBean.sendRequest("SpotColorEditor.GetAllSpotColors");
    }

    public void deleteColorRequest(String colorName) {
        sceDocBean.sendRequest("SpotColorEditor.DeleteCustomSpotColor", colorName);
    }

    public void addColorRequest(String colorName, int c, int m, int y, int k) {
    }

    public void modifyColorRequest(String colorName, int c, int m, int y, int k) {
    }

    /**
     * Expects at least five values: a name, then cyan, magenta, yellow and black as Integer
     * objects. A shorter or null array gives null, and a non-Integer value throws
     * ClassCastException. The name is trimmed, and the prefix and type are left empty.
     */
    private PantoneColor createColor(Object[] values) {
        if ((values == null) || (values.length < 5))
            return null;

        String name = values[0].toString().trim();
        int c = ((Integer) values[1]).intValue();
        int m = ((Integer) values[2]).intValue();
        int y = ((Integer) values[3]).intValue();
        int k = ((Integer) values[4]).intValue();
        return new PantoneColor("", name, "", c, m, y, k);
    }

    /**
     * Each element must be an Object[] row of the kind createColor expects. Invalid rows are
     * skipped, and the whole batch is sorted and announced once.
     */
    public void addCustomColorList(ArrayList list) {
        ColorListModel model = (ColorListModel) getColors(ColorTypes.CUSTOM);
        if (model == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            Object[] values = (Object[]) list.get(i);
            PantoneColor color = createColor(values);
            if (color != null)
                model.addColor(color, false);
        }

        model.sort();
        model.update();
    }

    public void addCustomColor(Object[] values) {
        PantoneColor color = createColor(values);
        if (color == null)
            return;

        ColorListModel model = (ColorListModel) getColors(ColorTypes.CUSTOM);
        if (model == null)
            return;

        // The add event shows the unsorted list, and the update after sorting redraws it in order.
        // No duplicate check is made, so an existing name ends up in the list twice.
        model.addColor(color, true);
        model.sort();
        model.update();
    }

    public void deleteCustomColor(String colorName) {
        if (colorName == null)
            return;

        ColorListModel model = (ColorListModel) getColors(ColorTypes.CUSTOM);
        if (model == null)
            return;

        // Only the first entry with this exact name is removed.
        PantoneColor color = model.findColor(colorName);
        if (color == null)
            return;

        model.removeColor(color);
        model.sort();
        model.update();
    }

    public void modifyCustomColor(Object[] values) {
        PantoneColor color = createColor(values);
        if (color == null)
            return;

        ColorListModel model = (ColorListModel) getColors(ColorTypes.CUSTOM);
        if (model == null)
            return;

        // An existing entry of that name is replaced, and when none exists the call acts as an
        // add.
        PantoneColor oldColor = model.findColor(values[0].toString());
        if (oldColor != null)
            model.removeColor(oldColor);

        model.addColor(color, true);
        model.sort();
        model.update();
    }

    /**
     * This is the model type used throughout this class, separate from the package-level
     * ColorListModel. Its only difference is that getElementAt returns null for an index at or
     * past the end instead of throwing.
     */
    public static class ColorListModel extends AbstractListModel {
        private ArrayList colors = new ArrayList();
        private String type;

        public ColorListModel(String type) {
            this.type = type;
        }

        public Object getElementAt(int index) {
            int count = colors.size();
            // A negative index still reaches colors.get and throws.
            if (index >= count)
                return null;

            return colors.get(index);
        }

        public int getSize() {
            return colors.size();
        }

        public void addColor(PantoneColor color, boolean update) {
            colors.add(color);

            if (update)
                fireContentsChanged(this, 0, colors.size() - 1);
        }

        public void removeColor(PantoneColor color) {
            if (colors.remove(color))
                fireContentsChanged(this, 0, colors.size() - 1);
        }

        public String getType() {
            return type;
        }

        public void update() {
            fireContentsChanged(this, 0, colors.size() - 1);
        }

        public PantoneColor findColor(String colorName) {
            for (int i = 0; i < colors.size(); i++) {
                PantoneColor tmpColor = (PantoneColor) colors.get(i);
                String tmpName = tmpColor.getName();
                if (tmpName.equals(colorName))
                    return tmpColor;
            }

            return null;
        }

        public void sort() {
            Collections.sort(colors);
        }
    }
}
