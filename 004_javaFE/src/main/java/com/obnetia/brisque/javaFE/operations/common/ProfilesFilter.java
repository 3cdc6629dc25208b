/*
 * Fetches color profile lists by sending a BCmdInputProfilesFilter command through a BConnector,
 * choosing the request with one of the action-type constants. getAllDetailedProfiles stores its
 * four result arrays in the public fields, while the other getters return the command's string
 * array directly.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.javaFE.connector.BConnector;

public class ProfilesFilter {
    BConnector m_connector;

    /**
     * Action-type values put on the command with setActionType; no method here sets GET_ALL_INPUT.
     */
    public final static int GET_ALL_INPUT = 0;
    public final static int GET_INPUT_DETAILED = 1;
    public final static int GET_ALL_OUTPUT = 2;
    public final static int GET_ALL_DETAILED = 3;
    public final static int GET_ALL_NOT_DVL_DETAILED = 4;

    /**
     * Filled only by a successful getAllDetailedProfiles; until then they are null.
     */
    public Object[] cmyk;
    public Object[] rgb;
    public Object[] gray;
    public Object[] all;

    public ProfilesFilter(BConnector connector){
        m_connector = connector;
    }

    public boolean getAllDetailedProfiles(boolean exceptDVL){
        BCmdInputProfilesFilter cmd = new BCmdInputProfilesFilter();
        if (exceptDVL){
            System.out.println("Get all except...");
            cmd.setActionType(ProfilesFilter.GET_ALL_NOT_DVL_DETAILED);
        } else {
                cmd.setActionType(ProfilesFilter.GET_ALL_DETAILED);
        }
        try {
            // The connector returns the executed command, whose getters hold the results.
            cmd = (BCmdInputProfilesFilter)m_connector.execute(cmd, "JTE");
        } catch (Exception e) {
            System.err.println("Failed to load AllInputProfiles");
            e.printStackTrace();
            // On failure the array fields keep their previous values and false is returned.
            return false;
        }

        cmyk = cmd.getCMYK();
        rgb = cmd.getRGB();
        gray = cmd.getGRAY();
        all = cmd.getAll();
        System.out.println("received cmyk "+cmyk.length);
        System.out.println("received rgb "+rgb.length);
        System.out.println("received gray "+gray.length);
        System.out.println("received all "+all.length);
        return true;
    }

    public String[] getAllInputProfiles(){
        BCmdInputProfilesFilter cmd = new BCmdInputProfilesFilter();
        cmd.setActionType(ProfilesFilter.GET_INPUT_DETAILED);
        try {
            cmd = (BCmdInputProfilesFilter)m_connector.execute(cmd, "JTE");
        } catch (Exception e) {
            System.err.println("Failed to load AllInputProfiles");
            // The exception is only logged; the return value is then read from the locally built
            // command, not from a command returned by the connector.
            e.printStackTrace();
        }
        return cmd.getReturnValue();
    }

    public String[] getInputProfiles(){
        BCmdInputProfilesFilter cmd = new BCmdInputProfilesFilter();
        try {
            // No action type is set, so the request uses whatever the new command holds by
            // default.
            cmd = (BCmdInputProfilesFilter)m_connector.execute(cmd, "JTE");
        } catch (Exception e) {
            System.err.println("Failed to load InputProfiles");
            e.printStackTrace();
        }
        return cmd.getReturnValue();
    }

    public String[] getOutputProfiles(){
        BCmdInputProfilesFilter cmd = new BCmdInputProfilesFilter();
        cmd.setActionType(ProfilesFilter.GET_ALL_OUTPUT);
        try {
            cmd = (BCmdInputProfilesFilter)m_connector.execute(cmd, "JTE");
        } catch (Exception e) {
            System.err.println("Failed to load OutputProfiles");
            e.printStackTrace();
        }
        return cmd.getReturnValue();
    }
}
