/*
 * Declares the remote contract a client uses to query plate-mark data over Java RMI: status, lists
 * of mark, set, label and color-strip names, per-mark flags and files, label details and location
 * calculations. Every method declares RemoteException, as RMI requires of methods on a Remote
 * interface, so any call can fail in transport as well as on the server. Argument and result types
 * come from the pltMarkerJNI package, and RMI can only carry them if they are serializable or
 * themselves remote.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint;
import com.obnetia.brisque.common.jni.pltMarkerJNI.LabelsInMarkSet;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkInSetLocation;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam4Set;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MediaSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PageSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.ThreeCornersJ;

import java.rmi.Remote;

/**
 * Extending Remote lets java.rmi.Naming.lookup hand back a stub that callers cast to this type and
 * call as if it were local.
 */
public interface PlateMarksRMI extends Remote
{
    public String getStringStatus()
        throws java.rmi.RemoteException;

    /**
     * The client wrapper returns -1 both when it has no stub and when this call fails, so a real
     * status of -1 cannot be told apart from those cases there.
     */
    public int getStatus()
        throws java.rmi.RemoteException;

    /**
     * The three flags travel to the server in this order, and their combined meaning is decided
     * entirely by the server.
     */
    public String[] getAllMarks(boolean _userMarks, boolean _usePlateMarks, boolean _useUserMarks)
        throws java.rmi.RemoteException;

    public String[] getCustomMarks()
        throws java.rmi.RemoteException;

    public String[] getMediaMarkSets(boolean _userSets)
        throws java.rmi.RemoteException;

    public String[] getElementMarkSets(boolean _userSets)
        throws java.rmi.RemoteException;

    public String[] getSetElements(String _setName)
        throws java.rmi.RemoteException;

    public String[] getSetCustomElements(String _setName)
        throws java.rmi.RemoteException;

    public String[] getLabelsList(String _markSet)
        throws java.rmi.RemoteException;

    public String[] getAllLabelsList()
        throws java.rmi.RemoteException;
        
    /**
     * Overloaded with the method below: this one takes the set name, then the corners, then the
     * location type.
     */
    public ThreeCornersJ calcLocation(String _setName, ThreeCornersJ _corners, int _locType)
        throws java.rmi.RemoteException;
        
    /**
     * Takes the mark name first and the corners last, the reverse of the overload above, so Java
     * tells the two apart by argument count.
     */
    public ThreeCornersJ calcLocation(String _markName, String _setName, int _locType, ThreeCornersJ _corners)
        throws java.rmi.RemoteException;

    public boolean[] getOnOffSeparation(String _markName)
        throws java.rmi.RemoteException;
        
    public String getFileName(String _markName, int _separation, boolean _returnOnlyName)
        throws java.rmi.RemoteException;
        
    /**
     * Has the same parameter order (set, then mark) as markInSetLocation further down, but returns
     * a different type.
     */
    public MarkInSetLocation getMarkInSetLocation(String _markSetName, String _markName)
        throws java.rmi.RemoteException;
        
    public boolean hasCropMark(String _markName)
        throws java.rmi.RemoteException;
        
    public HWPoint getCropMarkBleed(String _markName)
        throws java.rmi.RemoteException;
        
    public boolean hasRegistrationMark(String _markName)
        throws java.rmi.RemoteException;
        
    public boolean getNegExpForRegistrationMark(String _markName)
        throws java.rmi.RemoteException;
        
    public boolean hasGrayscaleStrip(String _markName)
        throws java.rmi.RemoteException;
        
    public LabelsInMarkSet getLabelsInMarkSet(String _markSetName)
        throws java.rmi.RemoteException;
        
    public String getUserLabel(String _labelName)
        throws java.rmi.RemoteException;

    public String getLabelLocation(String _labelName)
        throws java.rmi.RemoteException;

    public double[] getLabelOffset(String _labelName)
        throws java.rmi.RemoteException;

    /**
     * One of two overloads: this one adds a separation number and a safe zone value to the mark
     * name.
     */
    public MarkParam customMarkParam(String _markName, int _sepNumber, int _safeZone)
        throws java.rmi.RemoteException;

    public MarkParam customMarkParam(String _markName)
        throws java.rmi.RemoteException;
    
    /**
     * Shares its set-then-mark parameter order with getMarkInSetLocation but returns MarkParam4Set
     * instead of MarkInSetLocation.
     */
    public MarkParam4Set markInSetLocation(String _setName, String _markName)
       throws java.rmi.RemoteException;
         
    public MarkParam[] getCustomMarksArray()
       throws java.rmi.RemoteException;

    public MediaSetParam[] getMediaSetsArray()
       throws java.rmi.RemoteException;

    public PageSetParam[] getPageSetsArray()
       throws java.rmi.RemoteException;

    public String[] getColorStrips()
       throws java.rmi.RemoteException;
}
