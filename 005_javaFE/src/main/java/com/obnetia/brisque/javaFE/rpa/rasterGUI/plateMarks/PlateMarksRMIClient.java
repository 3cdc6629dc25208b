/*
 * Wraps the PlateMarksRMI remote interface so callers can query plate marks without handling RMI
 * exceptions themselves. The constructor resolves the server stub through java.rmi.Naming and
 * stores it in a static field that every instance shares. Each method then forwards its arguments
 * unchanged to the remote method of the same name. When the stub is missing or the call throws
 * RemoteException, the stack trace is printed and a fixed default is returned: null for objects
 * and arrays, -1 for getStatus and false for the boolean queries. Callers must therefore test for
 * those defaults rather than catch exceptions.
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

// this is RMI version :)
public class PlateMarksRMIClient
{
    /**
     * Because the field is static, one stub serves every instance in the JVM. It stays null until
     * a lookup succeeds, and each wrapper below tests it before calling.
     */
    static PlateMarksRMI plateMarksRMI = null;
    
    //--------------------------------------------------------------------
    public PlateMarksRMIClient(String _hostNameOrIP)
    {
        // Only the first successful lookup counts: later instances skip this block, so a different
        // _hostNameOrIP given to them is ignored. A failed lookup leaves the field null, so the
        // next constructor call tries again.
        if (plateMarksRMI == null)
        {
            System.out.println ("lookUpServer");        
    
            StringBuffer sb = new StringBuffer();
    
            try
            {
                // Builds an RMI URL of the form //host:port/name. For a host "plates" this yields
                // "//plates:1199/PlateHiResServer", with the port and bound name fixed here. A
                // null host is appended as the text "null", so the lookup then fails and is caught
                // below.
                sb.append ("//").append (_hostNameOrIP);
                sb.append (":1199").append ("/PlateHiResServer");
                // Naming.lookup can throw NotBoundException, MalformedURLException or
                // RemoteException, and the cast throws ClassCastException if the bound object is
                // not a PlateMarksRMI. The catch below takes all of them.
                plateMarksRMI = (PlateMarksRMI)java.rmi.Naming.lookup (sb.toString());
            }
            catch (Exception e)
            {
                // Failure is only printed and the constructor still returns normally, so a caller
                // sees it only through the null, false and -1 defaults of later calls.
                e.printStackTrace();
            }
        }
    }

    //--------------------------------------------------------------------
    public String getStringStatus()
    {
        // The null test sits inside the try, so a missing stub and a thrown RemoteException both
        // fall through to the same default return.
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getStringStatus();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        // Reached when the stub is null or the remote call failed.
        return null;
    }

    //--------------------------------------------------------------------
    public int getStatus()
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getStatus();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        // -1 means no stub or a failed call, and cannot be distinguished here from a server status
        // of -1.
        return -1;
    }

    //--------------------------------------------------------------------
    public String[] getAllMarks(boolean _userMarks, boolean _usePlateMarks, boolean _useUserMarks)
    {
         try
        {
            // The three flags are passed through in the same order, and the wrapper does not check
            // their combinations.
            if (plateMarksRMI != null)
                return plateMarksRMI.getAllMarks(_userMarks, _usePlateMarks, _useUserMarks);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getCustomMarks()
    {
        try
        {
            // Like the other wrappers, this checks for a missing stub, so it returns null instead
            // of throwing when the lookup failed.
            if (plateMarksRMI != null)
                return plateMarksRMI.getCustomMarks();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getMediaMarkSets(boolean _userSets)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getMediaMarkSets(_userSets);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getElementMarkSets(boolean _userSets)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getElementMarkSets(_userSets);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getSetElements(String _setName)
    {
        try
        {
            // _setName is sent exactly as given; RMI passes a null name as null, and what happens
            // to it then is up to the server.
            if (plateMarksRMI != null)
                return plateMarksRMI.getSetElements(_setName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getSetCustomElements(String _setName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getSetCustomElements(_setName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getLabelsList(String _markSet)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getLabelsList(_markSet);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getAllLabelsList()
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getAllLabelsList();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public ThreeCornersJ calcLocation(String _setName, ThreeCornersJ _corners, int _locType)
    {
        try
        {
            // Forwards the set-name overload. The result is whatever corners object the server
            // sends back, or null on failure.
            if (plateMarksRMI != null)
                return plateMarksRMI.calcLocation(_setName, _corners, _locType);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public ThreeCornersJ calcLocation(String _markName, String _setName, int _locType, ThreeCornersJ _corners)
    {
        try
        {
            // Same remote name as above but with the mark name first and the corners last; the
            // remote overload is chosen by argument count, as in the interface.
            if (plateMarksRMI != null)
                return plateMarksRMI.calcLocation(_markName, _setName, _locType, _corners);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public boolean[] getOnOffSeparation(String _markName)
    {
        try
        {
            // The array comes back as the server built it, and null here means there was no stub
            // or the call failed.
            if (plateMarksRMI != null)
                return plateMarksRMI.getOnOffSeparation(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String getFileName(String _markName, int _separation, boolean _returnOnlyName)
    {
        try
        {
            // _separation and _returnOnlyName go straight to the server; the wrapper does no path
            // handling of its own.
            if (plateMarksRMI != null)
                return plateMarksRMI.getFileName(_markName, _separation, _returnOnlyName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public MarkInSetLocation getMarkInSetLocation(String _markSetName, String _markName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getMarkInSetLocation(_markSetName, _markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public boolean hasCropMark(String _markName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.hasCropMark(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        // false covers three cases: the server answered false, the stub is null, or the call
        // failed.
        return false;
    }

    //--------------------------------------------------------------------
    public HWPoint getCropMarkBleed(String _markName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getCropMarkBleed(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public boolean hasRegistrationMark(String _markName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.hasRegistrationMark(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        // As with hasCropMark, false here may mean there is no connection rather than a negative
        // answer.
        return false;
    }

    //--------------------------------------------------------------------
    public boolean getNegExpForRegistrationMark(String _markName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getNegExpForRegistrationMark(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        // The false default cannot be told apart from a real false answer from the server.
        return false;
    }

    //--------------------------------------------------------------------
    public boolean hasGrayscaleStrip(String _markName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.hasGrayscaleStrip(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        // Same three-way meaning of false as in the other boolean queries.
        return false;
    }

    //--------------------------------------------------------------------
    public LabelsInMarkSet getLabelsInMarkSet(String _markSetName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getLabelsInMarkSet(_markSetName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String getUserLabel(String _labelName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getUserLabel(_labelName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String getLabelLocation(String _labelName)
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getLabelLocation(_labelName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public double[] getLabelOffset(String _labelName)
    {
        try
        {
            // The offset array's length and contents are set by the server; the wrapper returns it
            // unchanged, or null on failure.
            if (plateMarksRMI != null)
                return plateMarksRMI.getLabelOffset(_labelName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public MarkParam customMarkParam(String _markName)
    {
        try
        {
            // Single-argument overload; it reaches the matching one-argument remote method.
            if (plateMarksRMI != null)
                return plateMarksRMI.customMarkParam(_markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public MarkParam customMarkParam(String _markName, int _sepNumber, int _safeZone)
    {
        try
        {
            // Forwards the separation number and safe zone unchanged to the three-argument remote
            // overload.
            if (plateMarksRMI != null)
                return plateMarksRMI.customMarkParam(_markName, _sepNumber, _safeZone);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public MarkParam4Set markInSetLocation(String _setName, String _markName)
    {
        try
        {
            // Uses the same set-then-mark order as getMarkInSetLocation but returns the
            // MarkParam4Set form.
            if (plateMarksRMI != null)
                return plateMarksRMI.markInSetLocation(_setName, _markName);
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public MarkParam[] getCustomMarksArray()
    {
        try
        {
            // Returns the server's array of parameter objects, or null, so callers iterating it
            // must check for null first.
            if (plateMarksRMI != null)
                return plateMarksRMI.getCustomMarksArray();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public MediaSetParam[] getMediaSetsArray()
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getMediaSetsArray();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public PageSetParam[] getPageSetsArray()
    {
        try
        {
            if (plateMarksRMI != null)
                return plateMarksRMI.getPageSetsArray();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

    //--------------------------------------------------------------------
    public String[] getColorStrips()
    {
        try
        {
            // As with the other arrays, null is the only sign of a missing stub or a failed call.
            if (plateMarksRMI != null)
                return plateMarksRMI.getColorStrips();
        }
        catch (java.rmi.RemoteException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

}
