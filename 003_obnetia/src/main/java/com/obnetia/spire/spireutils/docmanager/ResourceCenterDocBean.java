/*
 * Builds request documents for the resource center service and sends them through the inherited
 * Send or SendSync. It also turns the DATA events the server pushes back into typed events for the
 * registered listeners. Each request is a REQUEST group holding a FUNCTION parameter and
 * name/value parameters, plus a copied subgroup for list or record arguments, built by namesGroup
 * or virtualPrinterGroup. Synchronous calls read STATUS\CODE or named parameters from the RESPONSE
 * group and fall back to null, -1, false or an exception when no answer arrives. The fonts, VI and
 * profile parsers skip an event unless a listener of the matching kind is held, while a virtual
 * printer event goes to every registered listener. One shared instance comes from getInstance.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VPParamConverter;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.BaseFolder;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.ResourceCenterException;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VIPPFolder;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VPAddResponse;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VirtualPrinter;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIElementsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIElementsListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIFolderEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.AddVIFolderListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIElementsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIElementsListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIFolderEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.DeleteVIFolderEventListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.FontsDeletedEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.FontsDeletedListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.GetAllFontsEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.GetAllFontsListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.IProfileManagerUpdateListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.KanjiFontStatusChangedEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.KanjiFontStatusChangedListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.SetDefaultFontEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.SetDefaultFontListener;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Document bean of the "RESOURCE_CENTER" service: fonts, variable information (VI) folders and
 * elements, virtual printers, imposition templates, ICC profiles and their color mapping.
 * Requests go as "ResourceCenter.<Function>". The ones that return a value wait for the answer
 * (its STATUS CODE 0 is success); the others are answered, and later changed, through events
 * under DATA that reach the listeners of their kind: EventGetAllFonts, EventFontsDeleted,
 * EventFontStatusChanged, EventSetDefaultFont (FontLibrary, Fonts/Font...), EventAddVIFolder,
 * EventDeleteVIFolder, EventAddVIElements, EventDeleteVIElements (Type, SharedJobName, folders
 * or elements), EventVirtualPrintersModified (VirtualPrinters), EventColorMapping,
 * EventDefaultProfile, EventImportProfile.
 */
public class ResourceCenterDocBean extends DocBean implements DocManagerDefs
{
    /**
     * Prefix of every FUNCTION value: for example, sendGetAllVIFolders sends FUNCTION
     * "ResourceCenter.GetAllVIFolders".
     */
    public static final String SERVICE_NAME = "ResourceCenter";
    /** VI types. */
    public static final String VPS = "VPS";
    /**
     * Each of these type names is also the subgroup name that folders() reads inside an
     * EventAddVIFolder. Only entries under VIPP become VIPPFolder objects that carry shared job,
     * scope and level.
     */
    public static final String VIPP = "VIPP";
    public static final String PPML = "PPML";

    /**
     * Created lazily by getInstance and never reset, so every caller shares one bean and one set
     * of listeners.
     */
    private static ResourceCenterDocBean thisBean = null;

    /**
     * Typed as Object because one listener may implement any subset of the four font listener
     * interfaces; parseFonts tests each one with instanceof. Only one is held at a time, so adding
     * a listener replaces the previous one.
     */
    private Object m_fontsListener = null;
    /**
     * Same scheme as the fonts listener: a single Object tested against the four VI listener
     * interfaces in parseVI, replaced on each add.
     */
    private Object m_viListener = null;
    /**
     * Single profile listener; while it is null, parseProfiles drops every profile event.
     */
    private IProfileManagerUpdateListener m_profileListener = null;
    /**
     * Unlike the other listener fields, this one holds several listeners, and parseVirtualPrinters
     * notifies each of them.
     */
    private Vector m_virtualPrintersListeners = new Vector();

    /**
     * Private so that instances come only from getInstance; the current document handed to DocBean
     * is null.
     */
    private ResourceCenterDocBean()
    {
        super(GUID_RESOURCES_CENTER, null);
    }

    /**
     * Synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized ResourceCenterDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new ResourceCenterDocBean();
        }
        return thisBean;
    }

    //------------- requests -------------

    private IDataGroup newRequest(String function, IDataDoc[] doc)
    {
        // Returns the REQUEST group and passes its owning document back through doc[0], since
        // callers need both: the group for adding parameters and the document for sending. A
        // failure to create the document is rethrown as an unchecked IllegalStateException that
        // keeps only the message.
        try
        {
            doc[0] = DataDocFactory.getInstance().createDataDoc();
            IDataGroup request = doc[0].getBody().addIDataGroup(REQUEST, "");
            request.addIDataParam(FUNCTION, SERVICE_NAME + "." + function);
            return request;
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex.getMessage());
        }
    }

    private IDataGroup send(String function, Object[] namesAndValues)
    {
        IDataDoc[] doc = new IDataDoc[1];
        IDataGroup request = newRequest(function, doc);
        addParams(request, namesAndValues);
        // No answer is awaited here; anything the server reports for such a request has to arrive
        // later as DATA events through parseData.
        Send(doc[0]);
        return request;
    }

    /**
     * The answer's RESPONSE group, or null when none came.
     */
    private IDataGroup sendSync(String function, Object[] namesAndValues, IDataGroup extra)
    {
        IDataDoc[] doc = new IDataDoc[1];
        IDataGroup request = newRequest(function, doc);
        addParams(request, namesAndValues);
        if (extra != null)
        {
            // The extra group, for example a VirtualPrinter record, is copied in as a child of
            // REQUEST after the plain parameters.
            request.addByCopy(extra);
        }
        IDataDoc response = SendSync(doc[0]);
        // With no answer document this yields null. isOK, statusCode and the getters below treat
        // that as failure.
        return (response == null) ? null : response.getBody().getIDataGroupByName(RESPONSE);
    }

    private static void addParams(IDataGroup group, Object[] namesAndValues)
    {
        // Reads the array as name, value pairs. A null array adds nothing, and an unpaired
        // trailing name is ignored. Example: {"FontLibrary", 1} adds the int parameter
        // FontLibrary=1.
        for (int i = 0; namesAndValues != null && i + 1 < namesAndValues.length; i += 2)
        {
            String name = (String)namesAndValues[i];
            Object value = namesAndValues[i + 1];
            // Booleans and Integers use the typed overloads, and any other object is sent as its
            // toString. A null value drops the parameter entirely, so a null sharedJobName is
            // simply absent from the request.
            if (value instanceof Boolean)
            {
                group.addIDataParam(name, ((Boolean)value).booleanValue());
            }
            else if (value instanceof Integer)
            {
                group.addIDataParam(name, ((Integer)value).intValue());
            }
            else if (value != null)
            {
                group.addIDataParam(name, value.toString());
            }
        }
    }

    private static boolean isOK(IDataGroup response)
    {
        // False both for a non-zero code and for a missing answer, because statusCode gives -1 for
        // the latter.
        return statusCode(response) == 0;
    }

    /**
     * The answer's STATUS CODE; -1 when there was no answer.
     */
    private static int statusCode(IDataGroup response)
    {
        // The path descends from RESPONSE into STATUS and then CODE. An answer without that
        // parameter also yields -1, which cannot be told apart from no answer.
        IDataParam code = (response == null) ? null : response.GetParamByRelPath("STATUS\\CODE");
        return (code == null) ? -1 : code.getIntValue();
    }

    private static IDataGroup namesGroup(String groupName, String itemName, Object names)
    {
        try
        {
            // The group lives in a new throwaway document; callers copy it into the request, so it
            // is never sent as it stands.
            IDataGroup group = DataDocFactory.getInstance().createDataDoc().getBody().addIDataGroup(groupName, "");
            // Object[] and Vector each give one parameter named itemName per element, converted
            // with String.valueOf so that a null element becomes "null". Any other value, null
            // included, gives an empty group, which the printer, color mapping and paper set
            // builders use as a blank container. Example: ("Fonts", "Font", {"A", "B"}) yields
            // Fonts holding Font=A and Font=B.
            if (names instanceof Object[])
            {
                Object[] array = (Object[])names;
                for (int i = 0; i < array.length; i++)
                {
                    group.addIDataParam(itemName, String.valueOf(array[i]));
                }
            }
            else if (names instanceof Vector)
            {
                for (Iterator it = ((Vector)names).iterator(); it.hasNext();)
                {
                    group.addIDataParam(itemName, String.valueOf(it.next()));
                }
            }
            return group;
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex.getMessage());
        }
    }

    private void sendWithGroup(String function, Object[] namesAndValues, IDataGroup group)
    {
        IDataDoc[] doc = new IDataDoc[1];
        IDataGroup request = newRequest(function, doc);
        addParams(request, namesAndValues);
        // The list group goes after the plain parameters, so the request reads FUNCTION, the
        // parameters, then the group.
        request.addByCopy(group);
        Send(doc[0]);
    }

    //------------- fonts -------------

    /**
     * The listener gets the font events of the kinds it listens to (GetAllFontsListener,
     * FontsDeletedListener, SetDefaultFontListener, KanjiFontStatusChangedListener).
     */
    public void addFontsUpdateListener(Object listener)
    {
        // Overwrites any earlier fonts listener instead of adding to a list.
        m_fontsListener = listener;
    }

    public void removeFontsUpdateListener()
    {
        m_fontsListener = null;
    }

    public void sendGetAllFonts(int fontLibrary)
    {
        // Answered later by EventGetAllFonts, whose AllRequestsReady flag and FontLibrary are
        // passed to the GetAllFontsListener.
        send("GetAllFonts", new Object[] {"FontLibrary", Integer.valueOf(fontLibrary)});
    }

    /**
     * The default fonts, by font library (0 Latin, 1 Kanji); null when the server did not answer.
     */
    public String[] sendGetDefaultFont()
    {
        // Index 0 holds the Latin default and index 1 the Kanji one; either entry is null when its
        // parameter is missing, and the whole result is null when DefaultFonts is absent.
        IDataGroup response = sendSync("GetDefaultFont", null, null);
        IDataGroup fonts = (response == null) ? null : response.getIDataGroupByName("DefaultFonts");
        if (fonts == null)
        {
            return null;
        }
        String[] result = new String[2];
        IDataParam latin = fonts.getIDataParamByName("Latin");
        IDataParam kanji = fonts.getIDataParamByName("Kanji");
        result[0] = (latin == null) ? null : latin.getStringValue();
        result[1] = (kanji == null) ? null : kanji.getStringValue();
        return result;
    }

    public void setDefaultFont(String fontName, int fontLibrary)
    {
        send("SetDefaultFont", new Object[] {"FontName", fontName, "FontLibrary", Integer.valueOf(fontLibrary)});
    }

    public void deleteFonts(String[] fontNames, int fontLibrary)
    {
        // A String[] takes the Object[] branch of namesGroup; a null array still sends the
        // request, with an empty Fonts group.
        sendWithGroup("DeleteFonts", new Object[] {"FontLibrary", Integer.valueOf(fontLibrary)}, namesGroup("Fonts", "Font", fontNames));
    }

    public void enableFonts(Vector fontNames, int fontLibrary)
    {
        // A Vector takes the Vector branch of namesGroup; disableFonts below builds the same shape
        // with a different function.
        sendWithGroup("EnableFonts", new Object[] {"FontLibrary", Integer.valueOf(fontLibrary)}, namesGroup("Fonts", "Font", fontNames));
    }

    public void disableFonts(Vector fontNames, int fontLibrary)
    {
        sendWithGroup("DisableFonts", new Object[] {"FontLibrary", Integer.valueOf(fontLibrary)}, namesGroup("Fonts", "Font", fontNames));
    }

    //------------- VI folders and elements -------------

    /**
     * The listener gets the VI events of the kinds it listens to (AddVIFolderListener,
     * DeleteVIFolderEventListener, AddVIElementsListener, DeleteVIElementsListener).
     */
    public void addVIModifiedListener(Object listener)
    {
        // Overwrites any earlier VI listener.
        m_viListener = listener;
    }

    public void removeVIModifiedListener()
    {
        m_viListener = null;
    }

    public void sendGetAllVIFolders()
    {
        // No parameters are added, so the request carries only FUNCTION.
        send("GetAllVIFolders", null);
    }

    public void sendGetVIElementsForFolder(String type, String sharedJobName)
    {
        send("GetVIElementsForFolder", new Object[] {"Type", type, "SharedJobName", sharedJobName});
    }

    public void deleteVIFolder(String type, String sharedJobName)
    {
        send("DeleteVIFolder", new Object[] {"Type", type, "SharedJobName", sharedJobName});
    }

    public void deleteVIElements(String type, String sharedJobName, String[] elements)
    {
        // Element names go in an Elements group, one Element parameter each, next to the Type and
        // SharedJobName parameters.
        sendWithGroup("DeleteVIElements", new Object[] {"Type", type, "SharedJobName", sharedJobName},
            namesGroup("Elements", "Element", elements));
    }

    /**
     * Asks the server to close the JDF of the VI jobs before they are changed; true when it did.
     */
    public boolean closeJDF()
    {
        // A missing answer counts as false, the same as a non-zero status.
        return isOK(sendSync("CloseJDF", null, null));
    }

    //------------- virtual printers -------------

    public void addVirtualPrintersModifiedListener(VirtualPrinterModifiedListener listener)
    {
        // contains compares with equals, so a listener added twice is still notified only once per
        // event.
        if (!m_virtualPrintersListeners.contains(listener))
        {
            m_virtualPrintersListeners.add(listener);
        }
    }

    /**
     * One row a virtual printer, in the columns that the resource center's printers table and the
     * DFE monitor read by index (VPCommonDefs.NUMBER_VP_TABLE_COLUMNS): 0 title, 1 published,
     * 2 override PPD, 3 dynamic page ("Yes"/"No", VPParamConverter), 4 comments, 5 default
     * (Boolean), 6 name, 7 locked (Boolean). The title is the printer's Title, else its name.
     */
    public Object[][] getVirtualPrinters()
    {
        IDataGroup response = sendSync("GetVirtualPrinters", null, null);
        // Null when the server did not answer. An answer without VirtualPrinters gives an empty
        // array instead, so callers can tell the two cases apart.
        return (response == null) ? null : virtualPrinterRows(response.getIDataGroupByName("VirtualPrinters"));
    }

    private static Object[][] virtualPrinterRows(IDataGroup printers)
    {
        if (printers == null)
        {
            return new Object[0][];
        }
        Vector rows = new Vector();
        // Resets the child cursor so that iteration starts at the first printer whatever was read
        // before.
        printers.rewindGroups();
        for (IDataGroup p = printers.nextIDataGroup(); p != null; p = printers.nextIDataGroup())
        {
            String name = string(p, "PrinterName");
            String title = string(p, "Title");
            // string() turns a missing Title into "", so the name is used whenever the title is
            // absent or empty. Columns 1 to 3 become text through VPParamConverter, while columns
            // 5 and 7 stay Boolean objects. Example: PrinterName "VP1" with no Title and IsDefault
            // true gives a row starting "VP1" with Boolean.TRUE at index 5 and "VP1" at index 6.
            rows.add(new Object[] {(title.length() == 0) ? name : title,
                VPParamConverter.bool_To_String(bool(p, "Published")),
                VPParamConverter.bool_To_String(bool(p, "OverridePPD")),
                VPParamConverter.bool_To_String(bool(p, "DynamicPage")), string(p, "Comments"),
                Boolean.valueOf(bool(p, "IsDefault")), name, Boolean.valueOf(bool(p, "IsLocked"))});
        }
        // A typed Object[][] is needed because callers index the rows as arrays.
        return (Object[][])rows.toArray(new Object[rows.size()][]);
    }

    private static String string(IDataGroup group, String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        // A missing parameter reads as "", never null, so callers can call length() or compare
        // without checks.
        return (p == null) ? "" : p.getStringValue();
    }

    private static boolean bool(IDataGroup group, String name)
    {
        IDataParam p = group.getIDataParamByName(name);
        // A missing parameter reads as false.
        return p != null && p.getBooleanValue();
    }

    private static IDataGroup virtualPrinterGroup(VirtualPrinter printer)
    {
        // A null names argument makes namesGroup return an empty VirtualPrinter group to fill in.
        IDataGroup group = namesGroup("VirtualPrinter", "", null);
        // PrinterName is the final name when one is set, else the begin name; the begin name is
        // also always sent as BeginPrinterName.
        String name = (printer.getFinalPrinterName() != null) ? printer.getFinalPrinterName() : printer.getBeginPrinterName();
        // Null strings are sent as "", so every string parameter is present in the request.
        group.addIDataParam("PrinterName", name == null ? "" : name);
        group.addIDataParam("BeginPrinterName", printer.getBeginPrinterName() == null ? "" : printer.getBeginPrinterName());
        group.addIDataParam("BasedSharedName", printer.getBasedSharedName() == null ? "" : printer.getBasedSharedName());
        group.addIDataParam("Published", printer.getPublished());
        group.addIDataParam("OverridePPD", printer.getOverridePPD());
        group.addIDataParam("DynamicPage", printer.getDynamicPage());
        group.addIDataParam("Comments", printer.getComments() == null ? "" : printer.getComments());
        return group;
    }

    private IDataGroup sendPrinter(String function, VirtualPrinter printer) throws ResourceCenterException
    {
        // Throws instead of returning when no answer came, so the printer calls below return false
        // only for a non-zero status.
        IDataGroup response = sendSync(function, null, virtualPrinterGroup(printer));
        if (response == null)
        {
            throw new ResourceCenterException("No answer to " + function);
        }
        return response;
    }

    public boolean addVirtualPrinter(VirtualPrinter printer) throws ResourceCenterException
    {
        return isOK(sendPrinter("AddVirtualPrinter", printer));
    }

    /**
     * Adds the printer for the time its job ticket is edited: the answer names the job ticket to
     * edit (JTTPath); commitVirtualPrinter then keeps it.
     */
    public VPAddResponse addVirtualPrinterTmp(VirtualPrinter printer) throws ResourceCenterException
    {
        IDataGroup response = sendPrinter("AddVirtualPrinterTmp", printer);
        VPAddResponse result = new VPAddResponse();
        // status, printerName and jtt_Path all come from the same RESPONSE; a missing PrinterName
        // or JTTPath becomes "" rather than null.
        result.status = isOK(response);
        result.printerName = string(response, "PrinterName");
        result.jtt_Path = string(response, "JTTPath");
        return result;
    }

    public boolean commitVirtualPrinter(VirtualPrinter printer) throws ResourceCenterException
    {
        return isOK(sendPrinter("CommitVirtualPrinter", printer));
    }

    public boolean ModifiedVirtualPrinter(VirtualPrinter printer) throws ResourceCenterException
    {
        return isOK(sendPrinter("ModifyVirtualPrinter", printer));
    }

    /**
     * The printers' names (each element's toString).
     */
    public void deleteVirtualPrinters(ArrayList printers)
    {
        // printers must not be null, since toArray is called on it; each element becomes one
        // PrinterName parameter via String.valueOf.
        sendWithGroup("DeleteVirtualPrinters", null, namesGroup("VirtualPrinters", "PrinterName", printers.toArray()));
    }

    //------------- imposition templates -------------

    /**
     * The server's status code (0 added); -1 when it did not answer.
     */
    public int addImpositionTemplate(String filePath, boolean isLocked, boolean isHTH)
    {
        // Locked and HTH are sent as boolean parameters. The raw code is returned, so any value
        // other than 0 and -1 comes from the server.
        return statusCode(sendSync("AddImpositionTemplate",
            new Object[] {"FilePath", filePath, "Locked", Boolean.valueOf(isLocked), "HTH", Boolean.valueOf(isHTH)}, null));
    }

    public void deleteImpositionTemplate(String templateName)
    {
        // TEMPLATE_NAME supplies the parameter name; no answer is awaited.
        send("DeleteImpositionTemplate", new Object[] {TEMPLATE_NAME, templateName});
    }

    /**
     * The server's status code (0 renamed); -1 when it did not answer.
     */
    public int renameImpositionTemplate(String oldName, String newName)
    {
        // Returns the raw code; -1 also covers an answer that carries no STATUS\CODE.
        return statusCode(sendSync("RenameImpositionTemplate", new Object[] {"OldName", oldName, "NewName", newName}, null));
    }

    //------------- profiles and color mapping -------------

    public void addProfileManagerUpdateListener(IProfileManagerUpdateListener listener)
    {
        // Overwrites any earlier profile listener.
        m_profileListener = listener;
    }

    public void removeProfileManagerUpdateListener()
    {
        m_profileListener = null;
    }

    public void sendGetProfileManagerInfo()
    {
        send("GetProfileManagerInfo", null);
    }

    public void SetDefaultDestinationProfile(String profileName)
    {
        send("SetDefaultDestinationProfile", new Object[] {"ProfileName", profileName});
    }

    public void deleteSourceICCProfile(String profileName, int emulationMethod)
    {
        send("DeleteSourceICCProfile", new Object[] {"ProfileName", profileName, "EmulationMethod", Integer.valueOf(emulationMethod)});
    }

    public void deleteDestinationICCProfile(String profileName, int emulationMethod)
    {
        send("DeleteDestinationICCProfile", new Object[] {"ProfileName", profileName, "EmulationMethod", Integer.valueOf(emulationMethod)});
    }

    public void sendImportICCProfile(String fullPath, String newName, int mode, int profileType)
    {
        // Mode and ProfileType go as int parameters. The result comes back later as an
        // EventImportProfile, routed by ProfileType in parseProfiles.
        send("ImportICCProfile", new Object[] {"FullPath", fullPath, "ProfileName", newName, "Mode", Integer.valueOf(mode),
            "ProfileType", Integer.valueOf(profileType)});
    }

    public boolean isRGBProfile(String path)
    {
        IDataGroup response = sendSync("IsRGBProfile", new Object[] {"FullPath", path}, null);
        // False both when the file is not RGB and when the server did not answer, so the two
        // cannot be told apart.
        return response != null && bool(response, "IsRGB");
    }

    /**
     * The emulation method of the installation; -1 when the server did not answer.
     */
    public int getEmulationMethod()
    {
        IDataGroup response = sendSync("GetEmulationMethod", null, null);
        IDataParam method = (response == null) ? null : response.getIDataParamByName("EmulationMethod");
        // Also -1 when the answer lacks EmulationMethod.
        return (method == null) ? -1 : method.getIntValue();
    }

    public String getInstallationDate()
    {
        IDataGroup response = sendSync("GetInstallationDate", null, null);
        // Null when there was no answer, and "" when the answer lacks InstallationDate.
        return (response == null) ? null : string(response, "InstallationDate");
    }

    public void addColor(String colorName)
    {
        send("AddColor", new Object[] {"ColorName", colorName});
    }

    public void deleteColor(String colorName)
    {
        send("DeleteColor", new Object[] {"ColorName", colorName});
    }

    /**
     * Color name to profile name.
     */
    public void setColorMapping(HashMap mapping)
    {
        // mapping must not be null. Each entry becomes a Color subgroup; for example, "Cyan"
        // mapped to "P1" gives Color with ColorName=Cyan and ProfileName=P1. A null key or value
        // is sent as the text "null".
        IDataGroup group = namesGroup("ColorMapping", "", null);
        for (Iterator it = mapping.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry)it.next();
            IDataGroup color = group.addIDataGroup("Color", "");
            color.addIDataParam("ColorName", String.valueOf(e.getKey()));
            color.addIDataParam("ProfileName", String.valueOf(e.getValue()));
        }
        sendWithGroup("SetColorMapping", null, group);
    }

    public void removeColorsFromMapping(String[] colorNames)
    {
        // A null array still sends the request, with an empty Colors group.
        sendWithGroup("RemoveColorsFromMapping", null, namesGroup("Colors", "ColorName", colorNames));
    }

    /**
     * Replaces the paper set of that media name with the given one.
     */
    public void modifyPaperSet(String mediaName, UPS paperSet)
    {
        IDataGroup group = namesGroup("PaperSet", "", null);
        // paperSet must not be null; its converted group is nested inside a PaperSet wrapper, so
        // the request carries PaperSet holding the paper set group.
        group.addByCopy(paperSet.toIDataGroup());
        sendWithGroup("ModifyPaperSet", new Object[] {"MediaName", mediaName}, group);
    }

    /**
     * Tells the server that the resource center is closed.
     */
    public void CloseProcess()
    {
        send("CloseProcess", null);
    }

    //------------- answers and updates -------------

    public void parseData(IDataGroup data)
    {
        // All four parsers run on every call, in the order fonts, VI, printers, profiles. A DATA
        // group that carries several events, for example EventFontsDeleted and EventColorMapping,
        // therefore notifies each matching listener.
        parseFonts(data);
        parseVI(data);
        parseVirtualPrinters(data);
        parseProfiles(data);
    }

    private static ArrayList names(IDataGroup event, String groupName)
    {
        // Collects every parameter value of the subgroup in document order, whatever the
        // parameters are named. A missing subgroup yields an empty list, not null.
        ArrayList names = new ArrayList();
        IDataGroup group = event.getIDataGroupByName(groupName);
        if (group != null)
        {
            group.rewindParams();
            for (IDataParam p = group.nextIDataParam(); p != null; p = group.nextIDataParam())
            {
                names.add(p.getStringValue());
            }
        }
        return names;
    }

    private static int fontLibrary(IDataGroup event)
    {
        IDataParam p = event.getIDataParamByName("FontLibrary");
        // A missing FontLibrary is treated as 0.
        return (p == null) ? 0 : p.getIntValue();
    }

    private void parseFonts(IDataGroup data)
    {
        // The listener is read once into a local, so a removeFontsUpdateListener during parsing
        // cannot null it between the instanceof test and the call.
        Object l = m_fontsListener;
        IDataGroup e = data.getIDataGroupByName("EventGetAllFonts");
        // Each event is checked on its own: it reaches the listener only if the listener
        // implements that event's interface, and several events in one DATA group are all
        // delivered.
        if (e != null && l instanceof GetAllFontsListener)
        {
            ArrayList fonts = names(e, "Fonts");
            ((GetAllFontsListener)l).sendUpdate(new GetAllFontsEvent((String[])fonts.toArray(new String[fonts.size()]),
                bool(e, "AllRequestsReady"), fontLibrary(e)));
        }
        e = data.getIDataGroupByName("EventFontsDeleted");
        if (e != null && l instanceof FontsDeletedListener)
        {
            ((FontsDeletedListener)l).sendUpdate(new FontsDeletedEvent(names(e, "Fonts"), fontLibrary(e)));
        }
        e = data.getIDataGroupByName("EventFontStatusChanged");
        if (e != null && l instanceof KanjiFontStatusChangedListener)
        {
            ((KanjiFontStatusChangedListener)l).sendUpdate(new KanjiFontStatusChangedEvent(names(e, "Fonts"), fontLibrary(e)));
        }
        e = data.getIDataGroupByName("EventSetDefaultFont");
        if (e != null && l instanceof SetDefaultFontListener)
        {
            ((SetDefaultFontListener)l).sendUpdate(new SetDefaultFontEvent(string(e, "FontName"), fontLibrary(e)));
        }
    }

    /**
     * A folder group: JobName, JobDisplayName, JTName, JobDataType, and for VIPP SharedJobName,
     * SharedScopeName, SharedLevel.
     */
    private static ArrayList folders(IDataGroup event, String type)
    {
        ArrayList folders = new ArrayList();
        IDataGroup group = event.getIDataGroupByName(type);
        if (group == null)
        {
            // Returns null rather than an empty list when the event has no subgroup for this type,
            // so AddVIFolderEvent receives null for the types the message leaves out.
            return null;
        }
        group.rewindGroups();
        for (IDataGroup f = group.nextIDataGroup(); f != null; f = group.nextIDataGroup())
        {
            IDataParam dataType = f.getIDataParamByName("JobDataType");
            // A missing JobDataType, and below a missing SharedLevel, is taken as 0.
            int jobDataType = (dataType == null) ? 0 : dataType.getIntValue();
            if (type.equals(VIPP))
            {
                IDataParam level = f.getIDataParamByName("SharedLevel");
                folders.add(new VIPPFolder(string(f, "JobName"), string(f, "JobDisplayName"), string(f, "JTName"), jobDataType,
                    string(f, "SharedJobName"), string(f, "SharedScopeName"), (level == null) ? 0 : level.getIntValue()));
            }
            else
            {
                folders.add(new BaseFolder(string(f, "JobName"), string(f, "JobDisplayName"), string(f, "JTName"), jobDataType));
            }
        }
        return folders;
    }

    private void parseVI(IDataGroup data)
    {
        // Local snapshot for the same reason as in parseFonts.
        Object l = m_viListener;
        IDataGroup e = data.getIDataGroupByName("EventAddVIFolder");
        if (e != null && l instanceof AddVIFolderListener)
        {
            AddVIFolderEvent event = new AddVIFolderEvent();
            // Each of the three lists is read from its own type subgroup.
            event.setVPSList(folders(e, VPS));
            event.setVIIPList(folders(e, VIPP));
            event.setPPMLList(folders(e, PPML));
            ((AddVIFolderListener)l).sendUpdate(event);
        }
        e = data.getIDataGroupByName("EventDeleteVIFolder");
        if (e != null && l instanceof DeleteVIFolderEventListener)
        {
            ArrayList names = names(e, "Folders");
            ((DeleteVIFolderEventListener)l).sendUpdate(new DeleteVIFolderEvent((String[])names.toArray(new String[names.size()]),
                string(e, "Type")));
        }
        e = data.getIDataGroupByName("EventAddVIElements");
        if (e != null && l instanceof AddVIElementsListener)
        {
            // Each element subgroup becomes one row of its parameter values in document order,
            // with the parameter names dropped. For example, an element holding Name=a and Size=3
            // gives the row {"a", "3"}. A missing Elements group gives an empty row list.
            ArrayList rows = new ArrayList();
            IDataGroup elements = e.getIDataGroupByName("Elements");
            if (elements != null)
            {
                elements.rewindGroups();
                for (IDataGroup element = elements.nextIDataGroup(); element != null; element = elements.nextIDataGroup())
                {
                    Vector values = new Vector();
                    element.rewindParams();
                    for (IDataParam p = element.nextIDataParam(); p != null; p = element.nextIDataParam())
                    {
                        values.add(p.getStringValue());
                    }
                    rows.add(values.toArray());
                }
            }
            ((AddVIElementsListener)l).sendUpdate(new AddVIElementsEvent(rows, string(e, "Type"), string(e, "SharedJobName")));
        }
        e = data.getIDataGroupByName("EventDeleteVIElements");
        if (e != null && l instanceof DeleteVIElementsListener)
        {
            ArrayList names = names(e, "Elements");
            ((DeleteVIElementsListener)l).sendUpdate(new DeleteVIElementsEvent((String[])names.toArray(new String[names.size()]),
                string(e, "Type"), string(e, "SharedJobName")));
        }
    }

    private void parseVirtualPrinters(IDataGroup data)
    {
        IDataGroup e = data.getIDataGroupByName("EventVirtualPrintersModified");
        if (e != null)
        {
            // Rows are built exactly as in getVirtualPrinters; a missing VirtualPrinters group
            // gives an empty array.
            VirtualPrinterModifiedEvent event = new VirtualPrinterModifiedEvent(virtualPrinterRows(e.getIDataGroupByName("VirtualPrinters")));
            // Iterates over a clone, so a listener that registers another listener during
            // sendUpdate does not alter the loop in progress.
            Vector listeners = (Vector)m_virtualPrintersListeners.clone();
            for (int i = 0; i < listeners.size(); i++)
            {
                ((VirtualPrinterModifiedListener)listeners.get(i)).sendUpdate(event);
            }
        }
    }

    private void parseProfiles(IDataGroup data)
    {
        // Without a listener every profile event is dropped, not queued.
        IProfileManagerUpdateListener l = m_profileListener;
        if (l == null)
        {
            return;
        }
        IDataGroup e = data.getIDataGroupByName("EventColorMapping");
        if (e != null)
        {
            HashMap mapping = new HashMap();
            IDataGroup colors = e.getIDataGroupByName("ColorMapping");
            if (colors != null)
            {
                colors.rewindGroups();
                for (IDataGroup c = colors.nextIDataGroup(); c != null; c = colors.nextIDataGroup())
                {
                    // If ColorName repeats, the later entry overwrites the earlier one in the map.
                    mapping.put(string(c, "ColorName"), string(c, "ProfileName"));
                }
            }
            l.sendColorMappingUpdate(mapping, string(e, "DefaultProfileName"), string(e, "OrgDefaultProfileName"));
        }
        e = data.getIDataGroupByName("EventDefaultProfile");
        if (e != null)
        {
            l.sendDefaultProfileUpdate(string(e, "DefaultProfileName"), string(e, "OrgDefaultProfileName"));
        }
        e = data.getIDataGroupByName("EventImportProfile");
        if (e != null)
        {
            IDataParam type = e.getIDataParamByName("ProfileType");
            IDataParam status = e.getIDataParamByName("Status");
            // A missing Status is passed on as -1.
            int code = (status == null) ? -1 : status.getIntValue();
            // Only ProfileType 1 goes to the destination status callback; any other value, or a
            // missing type, goes to the source callback.
            if (type != null && type.getIntValue() == 1)
            {
                l.sendImportDestinationProfileStatus(code);
            }
            else
            {
                l.sendImportSourceProfileStatus(code);
            }
        }
    }
}
