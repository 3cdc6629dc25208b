/*
 * Keeps an ordered list of Station objects plus a map from name to station for lookup. Stations
 * are built from two-part strings or from numbered Properties keys. updateData() later removes,
 * adds or refreshes stations according to a "cmd" value. The private add and remove helpers change
 * the list and the map together, and getStations() hands out copies rather than the stored
 * objects.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * This class contains a list of objects of class Station.
 * 
 */
public class Stations {
    /**
     * The cmd values that updateData recognises; any other value changes nothing.
     */
    private static final int REMOVE = 0;
    private static final int ADD = 1;
    private static final int UPDATE = 2;

    private ArrayList stations;
    private HashMap map;


    public Stations(String[] data) {
        stations = new ArrayList();
        map = new HashMap();

        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                // Only entries that split into exactly two parts are kept. A repeated name is
                // listed twice, but the map keeps only the later station.
                String[] parts = BUtils.stringToArray(data[i]);
                if (parts.length == 2) {
                    int t;
                    Station st = new Station(parts[0], BUtils.stringToInt(parts[1]));
                    stations.add(st);
                    map.put(st.getName(), st);
                }
            }
        }
    }

    public Stations(Properties p, String prefix) {
        stations = new ArrayList();
        map = new HashMap();

        if (p != null && prefix != null) {
            // Reads prefix.count entries numbered from 1; for example, prefix "s" with s.count=2
            // reads "s.1.name" through "s.2.type". Repeated names are handled as in the other
            // constructor.
            int count = BUtils.stringToInt(p.getProperty(prefix + ".count"));
            for (int i = 0; i < count; i++) {
                Station st = new Station(p, prefix + "." + (i + 1) + ".");
                stations.add(st);
                map.put(st.getName(), st);
            }
        }
    }


    public boolean contains(String name) {
        return map.containsKey(name);
    }

    public int getCount() {
        return stations.size();
    }

    public Station getStation(int i) {
        return (i >= 0 && i < stations.size()) ? (Station) stations.get(i) : null;
    }

    public Station getStation(String name) {
        return (Station) map.get(name);
    }

    public String getName(int i) {
        Station st = getStation(i);
        return (st != null) ? st.getName() : null;
    }
    
    /**
     * Returns 0 for an unknown name, the same value as for a station whose type is 0.
     */
    public int getType(String name) {
        Station st = (Station) map.get(name);
        return (st != null) ? st.getType() : 0;
    }
    
    private void addStation(Station st) {
        String s = st.getName();

        // Blank names and names already present are ignored.
        if (s.trim().length() > 0 && !map.containsKey(st.getName())) {
            stations.add(st);
            map.put(st.getName(), st);
        }
    }

    /**
     * Removes the first list entry with that name along with its map entry; an unknown name
     * changes nothing.
     */
    private void removeStation(String name) {
        int n = -1;

        for (int i = 0; i < stations.size(); i++) {
            Station st = (Station) stations.get(i);

            if (name.equals(st.getName())) {
                n = i;
                break;
            }
        }

        if (n >= 0) {
            stations.remove(n);
            map.remove(name);
        }
    }
    
    /**
     * Reads cmd, which defaults to -1 and matches no case, and s.count, then applies the command
     * to entries "s.1." through "s.N.". Entries without a name are skipped. UPDATE re-reads a
     * known station in place and ignores unknown names.
     */
    public synchronized void updateData(Properties p) {
    	int cmd = BUtils.stringToInt(p.getProperty("cmd"), -1);
        int count = BUtils.stringToInt(p.getProperty("s.count"));
    	
        for (int i = 0; i < count; i++) {
        	String prefix = "s." + (i + 1) + ".";
            String name = p.getProperty(prefix + "name");

            if (name != null) {
    	    	switch (cmd) {
                    case REMOVE : removeStation(name);
                                 break;
                    case ADD : addStation(new Station(p, prefix));
                              break;
                    case UPDATE : Station st = getStation(name);
                                  if (st != null) st.init(p, prefix);
                                  break;
                }
            }
        }
    }

    /**
     * Returns copies, so callers cannot change the stored stations through init.
     */
    public synchronized Station[] getStations() {
        Station[] s = new Station[stations.size()];

        for (int i = 0; i < s.length; i++) {
            s[i] = new Station(getStation(i));
        }

        return s;
    }

    public synchronized String[] getNames() {
        String[] s = new String[stations.size()];

        for (int i = 0; i < s.length; i++) {
            s[i] = getName(i);
        }

        return s;
    }
}
