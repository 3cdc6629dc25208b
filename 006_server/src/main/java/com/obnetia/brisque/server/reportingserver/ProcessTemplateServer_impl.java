/*
 * Serves process-template queries over CORBA by exposing a fixed tree: a root, identified by
 * nullId, whose children are two synthetic groups, one listing templates and one listing
 * operations. The static initializer builds both groups once from the local host address and ends
 * the process if that fails. The constructor scans OPERATIONS_HOME and TEMPLATES_HOME, turns
 * matching files into BOperation and BTemplate objects and hands them to DFERegistry, which the
 * later lookup methods query. Lookups by ID try templates first and fall back to operations.
 * Failures reach clients either as idlFailure or as per-item idlItemError entries.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServerPOA;
import com.obnetia.synapse.DFEI.idlFailure;
import com.obnetia.synapse.DFEI.idlItemError;
import com.obnetia.synapse.DFEI.idlItemErrorSeqHolder;
import com.obnetia.synapse.DFEI.idlOperation;
import com.obnetia.synapse.DFEI.idlProcessTemplate;
import com.obnetia.synapse.DFEI.idlProcessTemplateGroup;
import com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHolder;
import com.obnetia.synapse.DFEI.idlProcessTemplateSeqHolder;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.io.FileFilter;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Vector;

import org.omg.CosNaming.NameComponent;
import org.omg.PortableServer.POA;

public class ProcessTemplateServer_impl extends BrisqueProcessTemplateServerPOA {

    /**
     * POA given to the constructor; it may be null, in which case _default_POA falls back to the
     * inherited one.
     */
    private POA poa_;
    /**
     * Two-part naming path built by createNameComponent in the constructor and handed out
     * unchanged by getNameComponent.
     */
    NameComponent[] name;
    TemplateFileFilter templateFileFilter = new TemplateFileFilter();
    OperationFileFilter operationFileFilter = new OperationFileFilter();
    /**
     * Root of a recursive scan; subdirectories are descended because the template filter also
     * accepts directories.
     */
    final static String TEMPLATES_HOME = "/eltezo/version/templates/";
    /**
     * Scanned one level deep only; subdirectories are not entered, since the operation filter
     * accepts only matching file names.
     */
    final static String OPERATIONS_HOME = "/eltezo/version/dlg_def/";
    /**
     * Local host address bytes, set only in the static initializer and copied into the leading
     * bytes of each group ID.
     */
    static byte[] ipbytes;

    /**
     * Shared by every instance; client-supplied IDs are compared byte by byte against these
     * groups' IDs to decide what to return.
     */
    static idlProcessTemplateGroup templatesGroup;
    static idlProcessTemplateGroup operationsGroup;

    /**
     * ID that GetProcessTemplateGroupChildren treats as the root of the tree; it is also stored as
     * the parent ID of both groups.
     */
    static byte[] nullId;

    static {
        // Any failure here ends the JVM, because every later group lookup dereferences
        // templatesGroup and operationsGroup.
        try {
            ipbytes = InetAddress.getLocalHost().getAddress();

            nullId = new byte [] {
                0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
            };

            // Used as the icon of both groups.
            byte[] nulls10 =  {0,0,0,0,0,0,0,0,0,0};

            // create 'Templates' group; bytes 4..15 of its ID are filled with 0xBB
            templatesGroup = createTemplateGroup("Templates", nullId, nulls10, (byte)0xBB);
            // create 'Operations' group; bytes 4..15 of its ID are filled with 0xCC
            operationsGroup = createTemplateGroup("Operations", nullId, nulls10, (byte)0xCC);

        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }

    private static idlProcessTemplateGroup createTemplateGroup(String groupName,
            byte[] parentProcessTemplateGroupID, byte [] icon, byte fillValueFromForthIdx) {

        idlProcessTemplateGroup result = new idlProcessTemplateGroup();

        result.ID = new byte [16];
        // A 16-byte IPv6 address would fill the whole ID, and the loop below would then overwrite
        // its bytes 4..15 with the fill value.
        System.arraycopy(ipbytes, 0, result.ID, 0, ipbytes.length);
        for (int i = 4; i < 16; i++) {
            result.ID[i] = fillValueFromForthIdx;
        }
        result.parentProcessTemplateGroupID = parentProcessTemplateGroupID;
        result.name = Util.StringToIdlWString(groupName);
        result.icon = icon;
        result.DFEPlugInString = new short[0];

        return result;
    }

    /**
     * Failures are only printed, so the servant is still created even if the registry was not
     * filled.
     */
    public ProcessTemplateServer_impl(POA poa_) {
        this.poa_ = poa_;
        try {
            // The name is built first, so getNameComponent works even if the directory scans below
            // throw.
            createNameComponent();
            DFERegistry.setOperations(createOperationsList());
            DFERegistry.setTemplates(createTemplatesList());
        } catch (Throwable t) {
            t.printStackTrace();
       }

    }

    public POA _default_POA()
    {
        if(poa_ != null)
        return poa_;
        else
        return super._default_POA();
    }

    public NameComponent[] getNameComponent(){
        return name;
    }

    /**
     * Delegates to DFERegistry, so the result reflects what the constructor registered there.
     */
    public idlOperation[] GetAvailableOperations() {
         return DFERegistry.getAvailableOperations();
    }

    /**
     * The root ID yields both groups and no templates. Either group's ID yields no subgroups and
     * that group's entries from DFERegistry. Any other ID throws idlFailure carrying the ID in
     * readable form.
     */
    public void GetProcessTemplateGroupChildren(byte[] ptgId,
        idlProcessTemplateGroupSeqHolder groups, idlProcessTemplateSeqHolder templates)
        throws idlFailure {
            try {
                if (Arrays.equals(nullId, ptgId)) {
                    templates.value = new idlProcessTemplate[0];
                    groups.value = new idlProcessTemplateGroup[] {templatesGroup, operationsGroup};
                } else {
                    if (Arrays.equals(ptgId, templatesGroup.ID)) {
                        groups.value = new idlProcessTemplateGroup[0];
                        templates.value = DFERegistry.getIdlProcessTemplatesArray();
                    } else if (Arrays.equals(ptgId, operationsGroup.ID)) {
                        groups.value = new idlProcessTemplateGroup[0];
                        templates.value = DFERegistry.getOperationsLikeIdlProcessTemplates();
                    } else {
                        String errStr = "The groupID: "+Util.idlGuidToString(ptgId)+" doesn't match to any group";
                        System.out.println("ERROR :"+errStr);
                        throw new idlFailure(0, new short[0][0],
                            Util.StringToIdlWString(errStr));
                    }
                }
            } catch (Exception ex) {
                // pass the failure thrown above through unchanged
                if (ex instanceof idlFailure) {
                    throw (idlFailure)ex;
                }
                // Any other exception is converted to idlFailure, using its message or a fixed
                // fallback text when the message is null.
                ex.printStackTrace();
                String msg;
                if (ex.getMessage() != null) {
                    msg = ex.getMessage();
                } else {
                    msg = "some ReportingServer internal error";
                }
                throw new idlFailure(0, new short[0][0],
                    Util.StringToIdlWString(msg));
            }
    }

    /**
     * Resolves each ID independently: a known group is appended to groups, and an unknown one adds
     * an idlItemError with code 1, so one bad ID does not stop the rest. For example, the IDs
     * [templatesGroup ID, unknown ID] with both holders null give groups=[templatesGroup] and
     * errors=[error(unknown ID, 1)].
     */
    public void GetProcessTemplateGroups(byte[][] ptgIds, idlProcessTemplateGroupSeqHolder
            groups, idlItemErrorSeqHolder errorsHolder ){
        idlItemError[] errors = null;
        for(int i=0; i<ptgIds.length; i++){
            byte[] groupId = Util.guidArrToByteArr(ptgIds, i+1);
            try{
                idlProcessTemplateGroup group = null;
                group = getProcessTemplateGroup(groupId);
                // Both holders grow by one element per ID, so results are added to whatever the
                // caller put in them, and a holder still null after the loop gets an empty array.
                if(groups.value != null){
                    idlProcessTemplateGroup[] newGroups = new idlProcessTemplateGroup[groups.value.length+1];
                    System.arraycopy(groups.value, 0, newGroups, 0, groups.value.length);
                    groups.value = newGroups;
                }else{
                    groups.value = new idlProcessTemplateGroup[1];
                }
                groups.value[groups.value.length-1] = group;
            }catch (Exception e) {
                e.printStackTrace();
                if( errorsHolder.value!= null){
                    idlItemError[] newErrors = new idlItemError[errorsHolder.value.length+1];
                    System.arraycopy(errorsHolder.value, 0, newErrors, 0, errorsHolder.value.length);
                    errorsHolder.value = newErrors;
                }else{
                    errorsHolder.value = new idlItemError[1];
                }
                // Code 1 marks an ID that matched neither group.
                errorsHolder.value[errorsHolder.value.length-1]= new idlItemError(groupId,1);
            }
        }
        if (groups.value == null) {
            groups.value = new idlProcessTemplateGroup[0];
        }
        if (errorsHolder.value == null) {
            errorsHolder.value = new idlItemError[0];
        }
    }

    /**
     * Only the two synthetic groups can be resolved here; the root ID is not one of them and ends
     * in the exception below.
     */
    private idlProcessTemplateGroup getProcessTemplateGroup(byte[] groupId) throws Exception{
        if (Arrays.equals(templatesGroup.ID, groupId)) {
            return templatesGroup;
        } else if (Arrays.equals(operationsGroup.ID, groupId)) {
            return operationsGroup;
        }
        throw new RuntimeException("idlProcessTemplateGroup doesn't found for this ID.");
    }

    /**
     * Returns the found templates in request order and skips the misses, each of which adds an
     * idlItemError with code 1 after any errors the caller already placed in errors_.
     */
    public void GetProcessTemplates(byte[][] ptIds, 
        idlProcessTemplateSeqHolder templates, 
        idlItemErrorSeqHolder errors_) {
            try {
                Vector tempv = new Vector();
                idlItemError[] errors = null;
                for (int i = 0; i < ptIds.length; i++) {

                    // An ID is checked as a template first, so if it is registered both as a
                    // template and as an operation, the template wins.
                    BTemplate template = DFERegistry.getTemplate(ptIds[i]);
                    
                    idlProcessTemplate result = null;
                    if (template == null) {
                        BOperation operation = DFERegistry.getOperation(ptIds[i]);
                        if (operation != null) {
                            result = operation.getIdlTemplate();
                        }
                    } else {
                        result = template.getIdlTemplate();
                    }
                    if (result != null) {
                        tempv.add(result);
                    } else {
                        // The errors array grows by copying into a new array one longer on each
                        // miss.
                        if (errors_.value == null) {
                            errors_.value = new idlItemError[0];
                        }
                        idlItemError[] ids = errors_.value;
                        errors_.value = new idlItemError[ids.length+1];
                        System.arraycopy(ids, 0, errors_.value, 0, ids.length);
                        errors_.value[ids.length] = new idlItemError(ptIds[i], 1);
                        System.out.println("template not found: " + Util.idlGuidToString(ptIds[i]));
                    }

                }
                if (tempv.size() == 0) {
                    templates.value = new idlProcessTemplate[0];
                } else {
                    templates.value = new idlProcessTemplate[tempv.size()];
                    templates.value = (idlProcessTemplate[])tempv.toArray(templates.value);
                }
                if (errors_.value == null) {
                    errors_.value = new idlItemError[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Builds the path DFE_API / DFEI_ProcessTemplateServer, with both kinds empty.
     */
    private void createNameComponent(){
        name = new NameComponent[2];
    		name[0] = new NameComponent();
    		name[0].id = "DFE_API";
    		name[0].kind = "";
    		name[1] = new NameComponent();
    		name[1].id = "DFEI_ProcessTemplateServer";
    		name[1].kind = "";
    	}

    /**
     * Returns the operations created from the operation files in the
     * operations directory
     */
    private Vector createOperationsList(){
        File dir =new File(OPERATIONS_HOME);
        File[] files = dir.listFiles(operationFileFilter);
        Vector opList = new Vector();
        // A file that fails to load is skipped; a RuntimeException prints only its message, while
        // other exceptions print their full stack trace.
        for(int i=0; i<files.length; i++){
            try{
                opList.add(BOperation.createBOperation(files[i]));
            }catch(Exception e){
                if(e instanceof RuntimeException){
                    System.out.println(e.getMessage());
                }else{
                    e.printStackTrace();
                }
            }
        }
        return opList;
    }

    /**
     * Returns the templates created from the template files under TEMPLATES_HOME
     */
    private Vector createTemplatesList(){
        Vector templates = new Vector();
        File dir = new File(TEMPLATES_HOME);
        // Fills templates with every matching file found at any depth under the root.
        setTemplateFileList(dir,templates);

        Vector btemplates = new Vector();
        for(int i=0; i<templates.size(); i++){
            try{
                // Each template file that fails to load is skipped, so the returned Vector can be
                // shorter than the file list.
                btemplates.add(new BTemplate((File)templates.get(i)));
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        return btemplates;
    }

    /**
     * Get the path of template on brisque
     */
    public String getTemplateLocalPath(byte[] templateId) throws idlFailure{
        // The path comes from the template if one matches the ID, otherwise from the operation; if
        // neither matches, idlFailure is thrown rather than returning null.
        String tmplLocalPath = null;
        BTemplate t = DFERegistry.getTemplate(templateId);
        if(t == null){
            BOperation operation = DFERegistry.getOperation(templateId);
            if(operation != null){
                tmplLocalPath = operation.getPath();
            }
        }else{
            tmplLocalPath = t.getTemplatePath();
        }
        if(tmplLocalPath==null){
            throw new idlFailure(0, new short[0][0],
                Util.StringToIdlWString("template not found"));
        }
        return tmplLocalPath;
    }

    /**
     * Get the path of jobticket on brisque
    */
    public String getJobTicketLocalPath(byte[] jobTicketId) throws idlFailure{
        // A null result from DFERegistry is reported to the client as idlFailure.
        String jtPath = DFERegistry.getJTLocalPath(jobTicketId);

        if(jtPath == null){
            throw new idlFailure(0, new short[0][0],
                Util.StringToIdlWString("jt not found"));
        }
        return jtPath;
    }

    /**
     * Converts the given path to a local path on brisque
     */
    public String convert2BrisqueLocalPath(String pathIDR) throws idlFailure{
        System.out.println("convert2BrisqueLocalPath - invocation");
        try {
            // Any exception from the conversion reaches the client as idlFailure carrying the
            // exception's message.
            return ReportingServer.convert2LocalPath(pathIDR);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new idlFailure(0, new short[0][0],
                Util.StringToIdlWString(ex.getMessage()));
        }
    }

    /**
     * Each path is replaced inside the passed array, and that same array is returned. A failure on
     * any element throws idlFailure instead of returning a partly converted result.
     */
    public String[] convert2BrisqueLocalPaths(String[] pathsIDR) throws idlFailure{
        System.out.println("convert2BrisqueLocalPaths - invocation");
        try {
            for (int i = 0; i < pathsIDR.length; i++) {
                pathsIDR[i] = ReportingServer.convert2LocalPath(pathsIDR[i]);
            }
            return pathsIDR;
         } catch  (Exception ex) {
            ex.printStackTrace();
            throw new idlFailure(0, new short[0][0],
                Util.StringToIdlWString(ex.getMessage()));
        }
    }

    /**
     * Recurses into each accepted directory and appends files to fileList in listing order; the
     * returned Vector is fileList itself.
     */
    private Vector setTemplateFileList(File dir,Vector fileList){
        File[] files = dir.listFiles(templateFileFilter);
        for(int i=0; i<files.length; i++){
            if(files[i].isDirectory())
                setTemplateFileList(files[i], fileList);
            else
                fileList.add(files[i]);
        }
        return fileList;
    }

    class OperationFileFilter implements FileFilter{
        public boolean accept(File f){
            // Accepts names ending in ".ans" unless they also contain ".Vector" or ".Class". For
            // example, "a.ans" is accepted, while "a.Vector.ans" is rejected.
            return f.getName().endsWith(".ans")&&(f.getName().indexOf(".Vector")==-1)&&(f.getName().indexOf(".Class")==-1);
        }
    }

    class TemplateFileFilter implements FileFilter{
            public boolean accept(File f){
                // Directories must pass so that setTemplateFileList can descend into them; only
                // ".jtt" files are collected.
                return f.getName().endsWith(".jtt") || f.isDirectory();
             }
    }
}
