/*
 * Holds one station's name and integer type. The values are given directly, copied from another
 * Station, or read from Properties keys made of a prefix plus "name" and "type".
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BUtils;

import java.util.Properties;

/**
 * This class contains values regarding a station.
 * 
 */
public class Station implements BClientConstants {
    private String name = "";
    private int type;

    public Station() {
    }

    public Station(Station s) {
        if (s == null) return;
        name = s.getName();
        type = s.getType();
    }

    public Station(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public Station(Properties p, String prefix) {
        init(p, prefix);
    }

    /**
     * Missing keys keep the current values, so this can refresh a station in place. With prefix
     * "s.1." it reads "s.1.name" and "s.1.type".
     */
    public void init(Properties p, String prefix) {
        name = p.getProperty(prefix + "name", name);
        type = BUtils.stringToInt(p.getProperty(prefix + "type", "" + type));
    }
    
    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
