/*
 * Stand-in for the spot colour database behind the native library spotDB_JNIDLL
 * (com.obnetia.brisque.common.jni.spotdbJNI.SpotDataBaseJNI): stubs/native/spotDB_JNIDLL.c hands
 * each native call to the static method of the same name here. The database is a folder (system
 * property spotdb.dir, default stubs/spotdb) with one file a library, NAME.lib: a first line
 * "type=TYPE" and one line a spot (name, comment, certified, then L a b, C M Y K and the six
 * hexachrome values, empty where the spot has no value), tab separated. The spot tables are
 * kept in full; donor and recipe libraries are listed and deleted only.
 */
package standin.spotdb;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.CmykColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.HexaColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.LabColor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpotDb {

    private static final String TABLE = "Spot Table";

    private SpotDb() {
    }

    private static File dir() {
        File d = new File(System.getProperty("spotdb.dir", "stubs/spotdb"));
        d.mkdirs();
        return d;
    }

    private static File file(String lib) {
        return new File(dir(), lib + ".lib");
    }

    /** A library: its type and its spot lines by name, in file order. */
    private static final class Lib {
        String type = TABLE;
        Map<String, String[]> spots = new LinkedHashMap<String, String[]>();
    }

    private static synchronized Lib read(String lib) {
        Lib l = new Lib();
        File f = file(lib);
        if (!f.isFile()) {
            return null;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(f))) {
            String line = in.readLine();
            if (line != null && line.startsWith("type=")) {
                l.type = line.substring(5).trim();
            }
            while ((line = in.readLine()) != null) {
                if (line.trim().length() > 0) {
                    String[] v = (line + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").split("\t", -1);
                    l.spots.put(v[0], v);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return l;
    }

    private static synchronized void write(String lib, Lib l) {
        try (PrintWriter out = new PrintWriter(new FileWriter(file(lib)))) {
            out.println("type=" + l.type);
            for (String[] v : l.spots.values()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    sb.append(i > 0 ? "\t" : "").append(v[i]);
                }
                out.println(sb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String[] libraryNames() {
        List<String> names = new ArrayList<String>();
        File[] files = dir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String n = files[i].getName();
            if (n.endsWith(".lib")) {
                names.add(n.substring(0, n.length() - 4));
            }
        }
        java.util.Collections.sort(names);
        return names.toArray(new String[names.size()]);
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    private static boolean has(String[] v, int from, int n) {
        for (int i = from; i < from + n; i++) {
            if (v[i].length() == 0) {
                return false;
            }
        }
        return true;
    }

    private static String s(float[] a, int i, boolean valid) {
        return valid && a != null && a.length > i ? Float.toString(a[i]) : "";
    }

    //------ The native methods ------

    public static int nativeCreateIntegratedSpotDB(boolean update) {
        return 1;
    }

    public static int nativeGetStatus(int dbPtr) {
        return 0;
    }

    public static void nativeClean() {
    }

    /** host, connection, "true" for a version 5 server */
    public static String[] nativeSpotdbServerInfo() {
        String host = "localhost";
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
        }
        return new String[] { host, "TCP/IP", "true" };
    }

    public static String[] nativeActiveLibrariesList(int dbPtr) {
        return libraryNames();
    }

    public static SpotLibraryInfo nativeActiveLibraryInfo(String libraryName, int dbPtr) {
        Lib l = read(libraryName);
        return l == null ? null : new SpotLibraryInfo(libraryName, l.type, l.spots.size(), false);
    }

    public static SpotLibraryInfo[] nativeActiveLibsInfo(int dbPtr) {
        String[] names = libraryNames();
        SpotLibraryInfo[] info = new SpotLibraryInfo[names.length];
        for (int i = 0; i < names.length; i++) {
            info[i] = nativeActiveLibraryInfo(names[i], dbPtr);
        }
        return info;
    }

    public static int nativeGetSpotCount(String libraryName, int dbPtr) {
        Lib l = read(libraryName);
        return l == null ? 0 : l.spots.size();
    }

    public static String nativeGetLibraryType(String libraryName, int dbPtr) {
        Lib l = read(libraryName);
        return l == null ? null : l.type;
    }

    public static String[] nativeGetSpotsList(String libraryName, int dbPtr) {
        Lib l = read(libraryName);
        return l == null ? new String[0] : l.spots.keySet().toArray(new String[0]);
    }

    public static AbstractBaseSpot[] nativeGetLibrariesSpots(String libName, int dbPtr) {
        return nativeGetLibrariesSpots(libName, TABLE, dbPtr);
    }

    public static AbstractBaseSpot[] nativeGetLibrariesSpots(String libName, String libType, int dbPtr) {
        Lib l = read(libName);
        if (l == null || !TABLE.equals(l.type)) {
            return new AbstractBaseSpot[0];
        }
        List<AbstractBaseSpot> spots = new ArrayList<AbstractBaseSpot>();
        for (String[] v : l.spots.values()) {
            boolean lab = has(v, 3, 3), cmyk = has(v, 6, 4), hexa = has(v, 10, 6);
            SpotTable spot = new SpotTable(v[0], (lab ? 1 : 0) | (cmyk ? 2 : 0) | (hexa ? 4 : 0),
                lab ? new LabColor(true, f(v[3]), f(v[4]), f(v[5])) : new LabColor(),
                cmyk ? new CmykColor(true, f(v[6]), f(v[7]), f(v[8]), f(v[9])) : new CmykColor(),
                hexa ? new HexaColor(true, f(v[10]), f(v[11]), f(v[12]), f(v[13]), f(v[14]), f(v[15])) : new HexaColor(),
                v[1], "1".equals(v[2]), 0);
            spot.setLibraryName(libName);
            spots.add(spot);
        }
        return spots.toArray(new AbstractBaseSpot[spots.size()]);
    }

    /** Saves a spot of a spot table library (made when missing); false when it exists and overwrite is false. */
    public static boolean nativeSaveIccSpot(String libName, String spotName, String comment, boolean certified,
            int colorSpaceMask, float[] lArr, float[] cmykArr, float[] hArr, int numOfDcp, boolean overwrite, int dbPtr) {
        Lib l = read(libName);
        if (l == null) {
            l = new Lib();
        }
        if (l.spots.containsKey(spotName) && !overwrite) {
            return false;
        }
        boolean lab = (colorSpaceMask & 1) != 0, cmyk = (colorSpaceMask & 2) != 0, hexa = (colorSpaceMask & 4) != 0;
        String[] v = { spotName, comment != null ? comment : "", certified ? "1" : "0",
            s(lArr, 0, lab), s(lArr, 1, lab), s(lArr, 2, lab),
            s(cmykArr, 0, cmyk), s(cmykArr, 1, cmyk), s(cmykArr, 2, cmyk), s(cmykArr, 3, cmyk),
            s(hArr, 0, hexa), s(hArr, 1, hexa), s(hArr, 2, hexa), s(hArr, 3, hexa), s(hArr, 4, hexa), s(hArr, 5, hexa) };
        l.spots.put(spotName, v);
        write(libName, l);
        return true;
    }

    private static void deleteSpots(String libName, String[] spotNames) {
        Lib l = read(libName);
        if (l == null || spotNames == null) {
            return;
        }
        for (int i = 0; i < spotNames.length; i++) {
            l.spots.remove(spotNames[i]);
        }
        write(libName, l);
    }

    public static void nativeDeleteIccSpots(String libName, String[] spotNames, int dbPtr) {
        deleteSpots(libName, spotNames);
    }

    public static void nativeDeleteRecipeSpots(String libName, String[] spotNames, int dbPtr) {
        deleteSpots(libName, spotNames);
    }

    public static void nativeDeleteDonorSpots(String libName, String[] spotNames, int dbPtr) {
        deleteSpots(libName, spotNames);
    }

    /** The stand-in keeps no DCP look up tables: their calls change nothing. */
    public static void nativeDeleteDcps(String libName, String spotName, int dbPtr) {
    }

    public static void nativeSaveDcp(String libName, String spotName, String dcpName, float[] valueArr, int dbPtr) {
    }

    public static void nativeDeleteLibrary(String libName, String libType, int dbPtr) {
        file(libName).delete();
    }

    /** Copies (or renames) a library; null when the source is missing or the new name is taken. */
    public static SpotLibraryInfo nativeSaveLibraryAs(String libName, String libType, String newLibName,
            boolean deleteSource, int dbPtr) {
        Lib l = read(libName);
        if (l == null || file(newLibName).exists()) {
            return null;
        }
        write(newLibName, l);
        if (deleteSource) {
            file(libName).delete();
        }
        return new SpotLibraryInfo(newLibName, l.type, l.spots.size(), false);
    }

    /** No installation libraries come with the stand-in. */
    public static SpotLibraryInfo[] nativeInstallLibsInfo(int dbPtr) {
        return new SpotLibraryInfo[0];
    }

    public static String[] nativeGetDonorsList() {
        return new String[0];
    }

    public static String[] nativeGetRecipeDonorsList() {
        return new String[0];
    }
}
