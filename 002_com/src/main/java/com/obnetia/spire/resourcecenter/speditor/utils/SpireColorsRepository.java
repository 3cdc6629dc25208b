/*
 * Loads a text dictionary of PANTONE and HKS spot colors into Swing list models grouped by type,
 * and keeps a separate custom-color list in step with a server-side editing session. The
 * constructor creates one ColorListModel per type key with a display caption, builds file paths
 * from the SCISYS environment property, then parses the dictionary so each color lands in its own
 * type's model and in the "all" model. Custom colors arrive as Object arrays, are turned into
 * PantoneColor or protected subclasses by createColor, and can be written back out by
 * saveCustomDictionary. Request methods forward commands to the SpotColorEditorDocBean singleton;
 * after endSession the bean field is null, so requests fail with NullPointerException until
 * startSession runs again.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedCMYKPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedGrayPantoneColor;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.ProtectedRGBPantoneColor;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.SpotColorEditorDocBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.AbstractListModel;

public class SpireColorsRepository  {
    /**
     * Name of the environment property whose value prefixes both dictionary paths.
     */
    private static String SCISYS= "SCISYS";
    private static final String PANTON_REL_PATH= "\\General\\RIP\\Resource\\Pantone\\PANTONE_DICT";
    private static final String CUSTOM_REL_PATH= "\\General\\RIP\\Resource\\Pantone";
    /**
     * Static, so every instance shares the paths set by the most recent construction.
     */
    private static String m_pantonPath= PANTON_REL_PATH;
    private static String m_customPath= CUSTOM_REL_PATH;
    private static String CUSTOM_FILE= "\\CUSTOM_PANTONE_DICT";
    /**
     * Maps a type key such as "C", "E", "custom" or "all" to its ColorListModel; hashNames maps
     * the same keys to their captions.
     */
    private HashMap hashRepos= new HashMap();
    private HashMap hashNames= new HashMap();

    private SpotColorEditorDocBean sceDocBean;
    private static final String CAPTION_PANTONE = "PANTONE";
    private static final String CAPTION_HKS = "HKS";
    private static final String CAPTION_PANTONE_C = "PANTONE C";
    private static final String CAPTION_PANTONE_CV = "PANTONE CV";
    private static final String CAPTION_PANTONE_CVC = "PANTONE CVC";
    private static final String CAPTION_PANTONE_CVU = "PANTONE CVU";
    private static final String CAPTION_PANTONE_M = "PANTONE M";
    private static final String CAPTION_PANTONE_U = "PANTONE U";
    
    private static final String CAPTION_HKS_E = "HKS E";
    private static final String CAPTION_HKS_K = "HKS K";
    private static final String CAPTION_HKS_N = "HKS N";
    private static final String CAPTION_HKS_Z = "HKS Z";
    
    private static final String CAPTION_CUSTOM = "res_Custom_Dictionary";
    private static final String CAPTION_ALL = "res_Entire_Collection";
    
    private static final String OPEN_PARENTESIS = "("; 
    private static final String CLOSE_PARENTESIS = ")"; 
    private static final String OPEN_BRACKET = "["; 
    private static final String CLOSE_BRACKET = "]"; 
    
    private static final String EMPTY_STRING = ""; 
    
    private static final String STRING_X = "X";
        
    /**
     * Order matters: the models must exist before readRepository adds to them, and loadLocalConfig
     * must set the paths before anything is read. The bean is fetched here so removeListener and
     * the request methods work before startSession.
     */
    public SpireColorsRepository(){              
        loadColorTypesMaps("C", CAPTION_PANTONE_C);
        loadColorTypesMaps("CV", CAPTION_PANTONE_CV);
        loadColorTypesMaps("CVC", CAPTION_PANTONE_CVC);
        loadColorTypesMaps("CVU", CAPTION_PANTONE_CVU);
        loadColorTypesMaps("M", CAPTION_PANTONE_M);
        loadColorTypesMaps("U", CAPTION_PANTONE_U);
        loadColorTypesMaps("E", CAPTION_HKS_E);
        loadColorTypesMaps("K", CAPTION_HKS_K);
        loadColorTypesMaps("N", CAPTION_HKS_N);
        loadColorTypesMaps("Z", CAPTION_HKS_Z);
        loadColorTypesMaps("custom", CAPTION_CUSTOM);
        loadColorTypesMaps("all", CAPTION_ALL);

        loadLocalConfig();
        readRepository();
        sceDocBean= SpotColorEditorDocBean.getInstance();
    }
    
    /**
     * A repeated key replaces both the earlier model and the earlier caption.
     */
    private void loadColorTypesMaps(String colorType, String displayName) {
        ColorListModel model= new ColorListModel(colorType);
        hashRepos.put(colorType, model);
        hashNames.put(colorType, displayName);
    }
    
    private void loadLocalConfig(){
        try{ 
            Properties p = ReadEnv.getEnvVars();
            
            String path= p.getProperty(SCISYS);   
            // These paths are static and are rebuilt from the relative paths on every
            // construction. If SCISYS is unset, the prefix becomes the
            // text "null".
            m_pantonPath= path + PANTON_REL_PATH;
            m_customPath= path + CUSTOM_REL_PATH + CUSTOM_FILE;
                        
        }catch(Throwable e){
            e.printStackTrace();
        }
    }
    
    /**
     * Returns null for a key that was not registered in the constructor; callers cast the result
     * to ColorListModel.
     */
    public AbstractListModel getColors(String type){
        return (AbstractListModel)hashRepos.get(type);
    }
    
    private void readRepository(){
        FileInputStream in;
        try {
            in = new FileInputStream(m_pantonPath);
            BufferedReader reader= new BufferedReader(new InputStreamReader(in));
            String line= reader.readLine();
            // The first line is read and then overwritten at once, so parsing starts at the second
            // line of the file.
            line= reader.readLine();
            
            while( line != null){
                // The finally block advances the reader even on continue, so skipped lines cannot
                // loop forever. A parse exception is caught and only the malformed line is
                // skipped.
                try{
                    if(line.trim().length() == 0)
                        continue;
                    
                    PantoneColor color= readNames(line);
                    if(color == null)
                        continue;

                    // The type is the trailing token of the name, e.g. "C" or "CV"; a type with no
                    // registered model drops the line.
                    ColorListModel model= (ColorListModel)getColors(color.getType());            
                    if(model == null)
                        continue;
                    
                    model.addColor(color, false);
                    // Each dictionary color also goes into the "all" model; passing false fires no
                    // list events during the load.
                    ColorListModel all= (ColorListModel)getColors("all");
                    all.addColor(color, false);            
                }catch(RuntimeException e){
                    e.printStackTrace();
                }finally{
                    line= reader.readLine();        
                }
            }        
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    private void readCustom(){
        try{
            FileInputStream in= new FileInputStream(m_customPath);
            BufferedReader reader= new BufferedReader(new InputStreamReader(in));
            
            ColorListModel model= (ColorListModel)getColors("custom");
            String line= "";            
            while(true){
                line= reader.readLine();
                if(line == null)
                    break;
                
                PantoneColor color= readCustomColor(line);
                model.addColor(color, false);
            }            
            reader.close();            
        }catch(Exception exc){
            exc.printStackTrace();
        }
    }

    private PantoneColor readCustomColor(String line){
        
        String name;
        int start= line.indexOf(OPEN_PARENTESIS);
        int end= line.indexOf(CLOSE_PARENTESIS);
        name= line.substring(start +1, end);

        
        start= line.indexOf(OPEN_BRACKET);
        end= line.indexOf(CLOSE_BRACKET);
        String cmyk= line.substring(start +1, end);
        
        int cyan, magenta, yellow, black;
        StringTokenizer cmyk_tok = new StringTokenizer(cmyk);
        cyan= Integer.decode(cmyk_tok.nextToken()).intValue();
        magenta= Integer.decode(cmyk_tok.nextToken()).intValue();
        yellow= Integer.decode(cmyk_tok.nextToken()).intValue();
        black= Integer.decode(cmyk_tok.nextToken()).intValue();

        PantoneColor color= new PantoneColor(EMPTY_STRING, name, EMPTY_STRING, cyan, magenta, yellow, black);
            
        return color;
    }
    
    /**
     * Throws NullPointerException for a key with no caption.
     */
    public String getRepositoryName(String type){
        return hashNames.get(type).toString();
    }
    
    /**
     * The order follows HashMap iteration, not the order of registration in the constructor.
     */
    public String[] getRepositoryNames(){
        String[] names= new String[hashNames.values().size()];
        int i= 0;
        for(Iterator iterator= hashNames.values().iterator(); iterator.hasNext();){
            names[i++]= iterator.next().toString();
        }
        return names;
    }
    
    /**
     * Parses one dictionary line into a color, or returns null when the name is not a PANTONE/HKS
     * entry. Example: "(PANTONE 185 C) [0 91 76 0]" gives tokens [PANTONE, 185, C]; the last token
     * does not end in "X", so typeCount is 0, type is "C", name is "185", and CMYK is 0/91/76/0.
     * Missing parentheses or brackets make substring throw, and the caller's loop skips the line.
     */
    private PantoneColor readNames(String line){

        int start= line.indexOf(OPEN_PARENTESIS);        
        int end= line.indexOf(CLOSE_PARENTESIS);
        
        String  names= line.substring(start + 1, end);		
        StringTokenizer stringTokenizer = new StringTokenizer(names);
        int count = stringTokenizer.countTokens();        
        // A single token cannot be split into family, name and type.
        if(count == 1)
            return null;
		
        String[] tokens= new String[count];
        int j= 0;
        while (stringTokenizer.hasMoreElements()) {
            tokens[j]= stringTokenizer.nextToken();
            j++;
        }		
        // Only the PANTONE and HKS families are accepted; anything else is ignored.
        if(!tokens[0].equals(CAPTION_PANTONE)     && !tokens[0].equals(CAPTION_HKS))
                        return null;		

        int typeCount= 0;
        // When the last token ends in "X", the type is built from the last two tokens. For
        // example, [HKS, 5, K, X] gives type "K X" and name "5".
        if(tokens[count-1].endsWith(STRING_X))
            typeCount= 1;		
        String type= EMPTY_STRING;
        for(int i= typeCount; i>=0; i--)
            type += tokens[count-1-i] + ' ';
		
        type= type.trim();		
        String name= EMPTY_STRING;
        // The name is every token between the family and the type tokens.
        for(int i= 1; i<tokens.length-(typeCount +1); i++)
            name += tokens[i] + ' ';
        name= name.trim();
        
        start= line.indexOf(OPEN_BRACKET);        
        end= line.indexOf(CLOSE_BRACKET);
        		
        String color= line.substring(start + 1, end);
        StringTokenizer str_cmyk = new StringTokenizer(color);

        int[] cmyk= new int[4];
        // Fewer than four numbers throws NoSuchElementException, and a non-integer throws
        // NumberFormatException; both are runtime exceptions caught by readRepository.
        for(int i= 0; i<4; i++)
            cmyk[i]= Integer.parseInt(str_cmyk.nextToken());
        
        return new PantoneColor(tokens[0], name, type, cmyk[0], cmyk[1], cmyk[2], cmyk[3]);
    }

    /**
     * Overwrites the custom file, writing one line per custom color as "(name)\t[c m y k ]", with
     * a space before the closing bracket. Only getName and the four CMYK values are written;
     * protected values and the predefined link are not saved. Errors are printed and the file may
     * then be left partly written.
     */
    public void saveCustomDictionary(){        
        try{
            FileOutputStream out= new FileOutputStream(new File(m_customPath), false);                    
            PrintStream stream= new PrintStream(out);
            
            ColorListModel data= (ColorListModel)getColors("custom");
            for(int i= 0; i<data.getSize(); i++){
                PantoneColor color= (PantoneColor)data.getElementAt(i);
                
                String line= OPEN_PARENTESIS + color.getName() + CLOSE_PARENTESIS + '\t' + OPEN_BRACKET;                
                line += Integer.toString(color.getCyan()) + ' ';
                line += Integer.toString(color.getMagenta()) + ' ';
                line += Integer.toString(color.getYellow()) + ' ';
                line += Integer.toString(color.getBlack()) + ' ';
                line += CLOSE_BRACKET;
                stream.println(line);
            }
            stream.close();
        }catch( Exception ex ){
            ex.printStackTrace();
        }
    }
    
    public void startSession(GroupAddedListener groupAddedListener){
        // Uses SpotColorEditorLogUtil, so the message is prefixed with the time and the class
        // name.
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"Start Session {0}",new Object[]{new Long(System.currentTimeMillis())});
        sceDocBean= SpotColorEditorDocBean.getInstance(); 
        // The listener is in place before the StartSession request goes out.
        sceDocBean.addGroupAddedListener(groupAddedListener);
        sceDocBean.sendRequest("SpotColorEditor.StartSession");
    }
        
    public void endSession(){        
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"Request Session End {0}",new Object[]{new Long(System.currentTimeMillis())});
        sceDocBean.sendRequest("SpotColorEditor.EndSession");
        // Further requests and removeListener throw NullPointerException until startSession sets
        // the bean again.
        sceDocBean= null;
    }
    
    public void removeListener(GroupAddedListener l){
        sceDocBean.removeGroupAddedListener(l);
    }

    public void getAllColorsRequest(){
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"getAllColorsRequest {0}",new Object[]{""});        
        sceDocBean.sendRequest("SpotColorEditor.GetAllSpotColors");
    }

    public void getCustomColorsRequest(){
        sceDocBean.sendRequest("SpotColorEditor.GetAllCustomSpotColors");
    }
    
    public void deleteColorRequest(String colorName, String colorSpace){
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"Send Request deleteColorRequest Color Name:{0}, Color Space {1}",new Object[]{colorName, colorSpace});        
        sceDocBean.sendRequest("SpotColorEditor.DeleteCustomSpotColor", colorName, colorSpace);
    }
    
    public void deleteColorRequest(String colorName) {
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"Send Request deleteColorRequest Color Name {0}",new Object[]{colorName});        
        sceDocBean.sendRequest("SpotColorEditor.DeleteCustomSpotColor", colorName);
    }
    
    /**
     * The color must not be null, because its full name is logged. A missing predefined color is
     * logged as an empty string but sent as null.
     */
    public void addColorRequest(String colorName, int colorSpace, PantoneColor color, PantoneColor predDefinedColor) {
        String predefinedName=null;        
        if(predDefinedColor!=null){
            predefinedName=predDefinedColor.getFullName();
        }      
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"Send Request addColorRequest (Color Name{0}),(Color Space {1}),(Pantone Color{2}),(PreDefined Color{3})",new Object[]{colorName, new Integer(colorSpace),color.getFullName(),(predefinedName==null?EMPTY_STRING:predefinedName)});
        sceDocBean.sendRequest("SpotColorEditor.AddCustomSpotColor", colorName, colorSpace, color, predefinedName);
    }
    
    /**
     * Same contract as addColorRequest; the four cr_ values are passed along unchanged next to the
     * color object.
     */
    public void modifyColorRequest(String colorName, int colorSpace, int cr_c, int cr_m, int cr_y, int cr_k, PantoneColor color, PantoneColor predDefinedColor ){
        String predefinedName=null;        
        if(predDefinedColor!=null){
            predefinedName=predDefinedColor.getFullName();
        }
        SpotColorEditorLogUtil.logInfo(this.getClass().getName(),"Send Request modifyColorRequest (Color Name{0}),(Color Space {1}),(Pantone Color{2}),(PreDefined Color{3})",new Object[]{colorName, new Integer(colorSpace),color.getFullName(),(predefinedName==null?EMPTY_STRING:predefinedName)});
        sceDocBean.sendRequest("SpotColorEditor.ModifyCustomSpotColor",colorName ,colorSpace,cr_c,cr_m,cr_y,cr_k, color, predefinedName);
    }    
    
    /**
     * Array layout: [0] name; [1] either a String naming a predefined color or an Integer cyan;
     * [2..4] magenta, yellow, black; [5] null or a protected-value array. Returns null unless the
     * length is exactly 6. Example: {"Spot1", 10, 20, 30, 40, null} gives a plain PantoneColor
     * with CMYK 10/20/30/40 and an empty family and type.
     */
    private PantoneColor createColor(Object[] colorArray) {
        int c= 0,m= 0,y= 0,k= 0;
        PantoneColor returnPantoneColor=null;
        PantoneColor predefinedColor=null;
        if(colorArray == null || colorArray.length < 5) {
            return null;
        }
        String name= colorArray[0].toString().trim();
        Object objectFirstCell = colorArray[1];
        // With a String in [1], the CMYK values are copied from the first full-name match in
        // "all", and [2..4] are ignored. If nothing matches, CMYK stays 0/0/0/0.
        if (objectFirstCell instanceof String) {
            ColorListModel allColor = (ColorListModel)getColors("all");
            predefinedColor = allColor.findColor(objectFirstCell.toString(),null);
            if(predefinedColor != null) {
                c = predefinedColor.getCyan();
                m = predefinedColor.getMagenta();
                y = predefinedColor.getYellow();
                k = predefinedColor.getBlack();
            }
        }
        else {
            c= ((Integer) colorArray[1]).intValue();
            m= ((Integer) colorArray[2]).intValue();
            y= ((Integer) colorArray[3]).intValue();
            k= ((Integer) colorArray[4]).intValue();
        }
        String family = EMPTY_STRING;
        String type = EMPTY_STRING;
        if(colorArray.length==6 && colorArray[5]!=null){            
            // Holds the space code in [0], followed by one gray value, three RGB values or four
            // CMYK values. Any other code falls back to a plain PantoneColor.
            Object[] protectedColorArray = (Object[])colorArray[5];
            int colorSpaceInt=(((Integer)protectedColorArray[0]).intValue());
            int gray=0, red=0, green=0, blue=0, cayan=0,magenta=0,yellow=0,black=0;
            // color space code: 1 = gray, 3 = RGB, 4 = CMYK
            switch(colorSpaceInt){
            case 1:
                gray=(((Integer)protectedColorArray[1]).intValue());
                returnPantoneColor = new ProtectedGrayPantoneColor(family, name, type,c ,m , y, k, gray);
                break;
                
            case 4:
                cayan=(((Integer)protectedColorArray[1]).intValue());
                magenta=(((Integer)protectedColorArray[2]).intValue());
                yellow=(((Integer)protectedColorArray[3]).intValue());
                black=(((Integer)protectedColorArray[4]).intValue());
                returnPantoneColor = new ProtectedCMYKPantoneColor(family, name, type,c ,m , y, k, cayan, magenta, yellow, black) ;                
                break;                
            case 3:
                red=(((Integer)protectedColorArray[1]).intValue());
                green=(((Integer)protectedColorArray[2]).intValue());
                blue=(((Integer)protectedColorArray[3]).intValue());
                returnPantoneColor = new ProtectedRGBPantoneColor(family, name, type,c ,m , y, k, red, green, blue);
                break;                
            default:
                returnPantoneColor = new PantoneColor(family, name, type,c ,m , y, k);
            }
        }else if(colorArray.length==6 && colorArray[5]==null){
            returnPantoneColor = new PantoneColor(family, name, type,c ,m , y, k);            
        }
        if(returnPantoneColor!=null){
            // Links the predefined dictionary color, which stays null when [1] was numeric.
            returnPantoneColor.setPredDefinedcolor(predefinedColor);
        }
        return returnPantoneColor;
    }    
    
    /**
     * Replaces the whole custom list, adding silently and firing a single update at the end.
     * Entries that createColor rejects are reported with a running failure count starting at 0.
     */
    public void addCustomColorList(ArrayList list){
        ColorListModel model= (ColorListModel)getColors("custom");
        model.clear();
        
        int temp= 0;
        for(Iterator iter= list.iterator(); iter.hasNext();){
            PantoneColor color= createColor((Object[])iter.next());
            if(color != null)
                model.addColor(color, false);            
            else
                System.out.println("Creation of color failed :" + temp++);
        }
        model.update();
    }
    
    /**
     * Fires an interval-added event for the new color and then a contents-changed event for the
     * whole list.
     */
    public void addCustomColor(Object[] colorArray){
        PantoneColor color= createColor(colorArray);
        if(color == null)
            return;
        
        ColorListModel model= (ColorListModel)getColors("custom");
        if(model == null)
            return;
        
        model.addColor(color, true);
        model.update();
    }
    
    /**
     * A null pantoneClass matches any class; otherwise the runtime class must be equal, so
     * subclasses do not match.
     */
    public void deleteCustomColor(String colorName, Class pantoneClass){
        if(colorName == null)
            return;
        
        ColorListModel model= (ColorListModel)getColors("custom");
        if(model == null)
            return;
        
        PantoneColor color = model.findColor(colorName, pantoneClass);
        if(color == null)
            return;
        
        model.removeColor(color);
        model.update();
    }
    
    /**
     * Replaces the color with the same full name and class. The new color is appended at the end,
     * so its position in the list changes.
     */
    public void modifyCustomColor(Object[] colorArray, Class pantoneClass){
        PantoneColor color= createColor(colorArray);
        if(color == null)
            return;
        
        ColorListModel model= (ColorListModel)getColors("custom");
        if(model == null)
            return;
        
        PantoneColor oldColor = model.findColor(colorArray[0].toString(), pantoneClass);
        if(oldColor != null){
            model.removeColor(oldColor);
        }
        model.addColor(color, true);
        model.update();
    }
    
    /**
     * Colors are kept in insertion order; duplicates are not rejected.
     */
    public static class ColorListModel extends AbstractListModel{
        private LinkedList colors= new LinkedList();
        private String type;
        
        public ColorListModel(String type){
            this.type= type;
        }
        
        public Object getElementAt(int index) {
            return colors.get(index);
        }        
        
        public Iterator getColorIterator(){
            return colors.iterator();
        }
        
        public int getSize() {
            return colors.size();
        }
        
        /**
         * With update false no event is fired, so callers add in bulk and then call update().
         */
        public void addColor(PantoneColor color, boolean update){
            colors.add(color);
            if(update){
                int index= colors.indexOf(color);
                fireIntervalAdded(color, index, index);
            }
        }
        
        public void clear(){
            colors.clear();            
            fireContentsChanged(this, 0, colors.size() -1);
        }
        
        /**
         * Only the first equal element is removed. Its index is captured beforehand, so the event
         * reports where it used to be.
         */
        public void removeColor(PantoneColor color){
            if(colors.contains(color) == true){
                int index= colors.indexOf(color);
                colors.remove(color);
                fireIntervalRemoved(color, index, index);
            }
        }
        
        public String getType(){
            return type;
        }
        
        /**
         * Signals a change over the whole range 0 to size-1.
         */
        public void update(){
            fireContentsChanged(this, 0, colors.size() -1);
        }
        
        /**
         * Linear search on getFullName that returns the first match. A null pantoneClass accepts
         * any class.
         */
        public PantoneColor findColor(String colorName, Class pantoneClass) {
            for (Iterator i = colors.iterator(); i.hasNext();) {
                    Object object = i.next();
                    if((pantoneClass == null) || ((object.getClass().equals(pantoneClass)))){
                        if(((PantoneColor)object).getFullName().equals(colorName)) {
                            return (PantoneColor)object;
                        }
                    }
            }
            return null;
        }
        
        /**
         * Matches on the exact same runtime class and on getSourceValue compared with ==.
         */
        public PantoneColor findSourceColor(PantoneColor color) {
            if (color == null) {
                return null;
            }
            for (Iterator i = colors.iterator(); i.hasNext();) {                
                Object object = i.next();
                if((object.getClass().equals(color.getClass()))){
                    if (((PantoneColor)object).getSourceValue() == color.getSourceValue()) {
                        return (PantoneColor)object;
                    }
                }
            }
            return null;
        }
    }    
}
