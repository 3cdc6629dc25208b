/*
 * Holds the resource document, as one default instance or one per server name, and fills it from
 * server messages. Construction loads the server resource map and sends a first request: with
 * client update enabled, a full Resources.GetResources fetch when the RESOURCE cache is empty, or
 * a Resources.Refresh after loading the cache. The request is sent synchronously without a server
 * name and asynchronously otherwise. parseData applies EventAdd and EventModify groups to the
 * current document, either at once or over several chunked messages that the chunk fields track
 * until EventAllChunksReady. Group events go out through fireDataGroup, and an all-ready event
 * goes to ResourcesAllReadyListener objects.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

public class ResourceDocBean extends ResConfigDocBean {
    /**
     * Default instance for getInstance(); created lazily on first call and kept apart from the
     * per-server map.
     */
    private static ResourceDocBean thisBean = null;
    // Flag that current event being comprised from chunks!
    private boolean addChunks = false;
    /**
     * The chunk state is per instance, so each instance, per server or default, tracks its own
     * in-progress chunked transfer.
     */
    private boolean modifyChunks = false;
    private boolean hasChunks = false;// doc has chunks
    /**
     * Name of the group in the current chunked transfer: for an add, the last child name seen in a
     * stamped EventAdd; for a modify, the name of the first chunk's group. It is not cleared when
     * a transfer ends.
     */
    private String chunkGroupName = "";
    // first of the chunks for that group - first chunk need that new group
    // need to be created
    private boolean firstChunk = true;
    /**
     * Holds a chunked modify outside the document until EventAllChunksReady swaps it in; null
     * means the next stamped EventModify starts a new transfer.
     */
    private IDataGroup tempChunksGroup = null;
    /**
     * Replaced as a whole on each add or remove, never edited in place, so fireAllReady can walk
     * the vector it read without copying it.
     */
    private transient Vector resourcesAllReadyListeners;
    
    protected static final String RESOURCE_PROP_FILE = "";
    protected static final String RESOURCE_TEMPLATE_NAME_PREFIX = "DEX_RES_";
    protected static final String RESOURCE_CACHE_LOGICAL_NAME = "RESOURCE";
    protected static final String RESOURCE_PROPERTY_FILENAME = "ResourcesProperties.txt";
    protected static final String RESOURCE_TEMPLATES_GROUPS_XML_FILENAME = "ResourcesGroups.xml";
    private final String RESOURCE_TEMPLATES_GROUPS = "ResourceTemplateGroups";

    
    /**
     * Per-server instances keyed by server name; a null name is a legal HashMap key and gets its
     * own entry, distinct from the default instance.
     */
    protected static HashMap m_insnancesMap = new HashMap();
    
    /**
     * Both constructors call init(), so creating an instance sends its first request at once.
     */
    private ResourceDocBean ()
    {
        super("RESOURCES", null);
        init();
    }
    
    private ResourceDocBean (String serverName)
    {
        super("RESOURCES", null, serverName);
        init();
    }
    
    public static ResourceDocBean getInstance()
    {
        if (thisBean == null)
            thisBean = new ResourceDocBean();
        return thisBean;
    }
    
    /**
     * Returns the bean stored under the name, creating and registering it on first use; later
     * calls with that name get the same object and send no new first request.
     */
    public static ResourceDocBean getInstance(String serverName)
    {
        ResourceDocBean newBean = (ResourceDocBean)m_insnancesMap.get(serverName);
        if(newBean == null)
        {
            newBean = new ResourceDocBean(serverName);
            m_insnancesMap.put(serverName, newBean);
        }
            
        return newBean;
    }
    
    
    
    /**
     * A null from initData, as when client update is disabled or the request could not be created,
     * means nothing is sent.
     */
    protected void init()
    {
        initServerResourceMap(RESOURCE_PROP_FILE);
        
        IDataDoc firstRequest = initData();
        
        if (firstRequest != null)
        {
            if(serverName== null)
                Send(firstRequest);
            else
                SendAsynchrAsUpdate(firstRequest, serverName);
        }
    }
    
    /**
     * With client update enabled, an empty RESOURCE cache asks for everything and a filled one is
     * loaded and only refreshed; with it disabled, clientUpdateDisabledFacade runs and null is
     * returned.
     */
    protected IDataDoc initData()
    {
        IDataDoc firstRequest=null;
        
        if (m_clientUpdatedEnabled == true)
        {
            boolean cacheExist = isCacheContainsFiles(RESOURCE_CACHE_LOGICAL_NAME);
            
            if (cacheExist == false)
            {
                firstRequest = buildGetResourcesRequest();
            }
            else
            {
                firstRequest = refreshResources();
            }
        }
        else
        {
            clientUpdateDisabledFacade();
        }
        
        return firstRequest;
    }
    
    /**
     * On an exception the message is printed and the document built so far is returned, or null if
     * creating it failed.
     */
    protected IDataDoc buildGetResourcesRequest()
    {
        IDataDoc request = null;
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup groupRequest =
                    request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", "Resources.GetResources");
            groupRequest.addIDataParam("TemplateName",
                    "GetResourcesTemplate");
        }
        catch (Exception ex)
        {
            System.out.println("ResourceDocBean:: problem with buildGetResourcesRequest()" +
                    " Exception message: " + ex.getMessage());
        }
        return request;
    }
    
    /**
     * The cache is loaded before the request is built, so a failure in loadCachedData returns
     * null; a later failure returns the partly built request.
     */
    protected IDataDoc refreshResources()
    {
        IDataDoc request = null;
        try
        {
           loadCachedData(RESOURCE_CACHE_LOGICAL_NAME);
           
           IDataDocFactory factory = DataDocFactory.getInstance();
           request = factory.createDataDoc();
           IDataGroup groupRequest =
                        request.getBody().addIDataGroup("REQUEST", "");
           groupRequest.addIDataParam("FUNCTION", "Resources.Refresh");
           IDataGroup groupTemplates =
                        groupRequest.addIDataGroup("TemplatesList", "");
            
           fillRefreshTemplateList(groupTemplates);
        }
        catch (Exception ex)
        {
            System.out.println("ResourceDocBean:: problem with refreshResources()" +
                    " Exception message: " + ex.getMessage());
        }
        return request;
    }
    
    /**
     * Each event group is looked up by name and handled in a fixed order, so one message can carry
     * several events. Nothing happens without a current document, and an exception stops the
     * remaining groups and is only printed.
     */
    public void parseData(IDataGroup data)
    {
        try {
            IDataDoc doc = getCurrentInfo();
           
            if (doc != null)
            {
                IDataGroup EventAddgroup =
                               data.getIDataGroupByName("EventAdd");
                if (EventAddgroup != null)
                {
                     String stamp = EventAddgroup.getAttribute("CHUNKS_STAMP"); 
                     // For a stamped (chunked) add this vector is null, since the event waits for
                     // all chunks.
                     Vector groupNameVector = parseEventAddData(doc, EventAddgroup, stamp);

                    cacheResources(groupNameVector);
                }

                IDataGroup EventModifyGroup =
                               data.getIDataGroupByName("EventModify");
                if (EventModifyGroup != null)
                {
                    String stamp = EventModifyGroup.getAttribute
                                                                      ("CHUNKS_STAMP"); 
                    Vector groupNameVector = parseEventModifyData(doc ,
                                                                  EventModifyGroup, stamp);
                    cacheResources(groupNameVector);
                }
                
                IDataGroup EventAllChunksReadyGroup =
                               data.getIDataGroupByName("EventAllChunksReady");
                if (EventAllChunksReadyGroup != null)
                {
                    Vector groupNameVector = parseEventAllChunkReady(doc, 
                                                                     EventAllChunksReadyGroup);
                    cacheResources(groupNameVector);
                }
                
                IDataGroup EventAllRequestReadygroup =
                               data.getIDataGroupByName("EventAllRequestReady");
                if (EventAllRequestReadygroup != null)
                {
                    parseEventAllRequestReady();
                }
            
                IDataGroup EventAllRefreshReadygroup =
                               data.getIDataGroupByName("EventAllRefreshReady");
               // A refresh completion is handled like a request completion; a message carrying
               // both notifies listeners twice.
               if (EventAllRefreshReadygroup != null)
               {
                   parseEventAllRequestReady();
               }
                
                // to check servers which are without resource
                if(AllRequestsReady == false)
                {
                    boolean allReady = isAllServerResReady();
                    if(allReady == true)
                    {
                        parseEventAllRequestReady();
                        System.out.println("ResourceDocBean:: isAllServerResReady() return true -- parseEventAllRequestReady");
                    }
                }
                
            }
        }
        catch (Exception e) {
            System.out.println("ResourceDocBean:: problem with parseData()" +
                        " Exception message: " + e.getMessage());
        }
    }
    
    /**
     * Sets the inherited AllRequestsReady flag, which nothing in this class sets back to false,
     * then notifies the listeners.
     */
    protected void parseEventAllRequestReady()
    {
        AllRequestsReady = true;
        ResourcesAllReadyEvent allReadyEvent = new ResourcesAllReadyEvent(this);
        fireAllReady(allReadyEvent);
    }
    
    /**
     * For an add, the chunks were already merged into the document, so only GroupAddedEvent fires
     * for the group at chunkGroupName; otherwise the transfer is treated as a modify, and the
     * document's group of that name is replaced by tempChunksGroup before GroupModifiedEvent
     * fires. Both paths reset firstChunk, hasChunks and tempChunksGroup so the next stamped
     * message starts a new transfer; addChunks and chunkGroupName keep their values.
     */
    private Vector parseEventAllChunkReady(IDataDoc doc, IDataGroup EventAllChunksReadyGroup)
    {
        Vector groupNameVector = new Vector(); 
        if(EventAllChunksReadyGroup != null)
        {
            if(addChunks)
            {        
                IDataGroup currentGroup = 
                             doc.getBody().GetGroupByRelPath(chunkGroupName);
                groupNameVector.add(currentGroup);
                GroupAddedEvent addEvent = new GroupAddedEvent(groupNameVector);
                fireDataGroup(addEvent);
                firstChunk = true;
                hasChunks = false;
                tempChunksGroup = null;
            }
            else
            {
                doc.getBody().deleteIDataGroupByName(chunkGroupName);
                doc.getBody().addByMove(tempChunksGroup); 
                IDataGroup currentGroup = 
                             doc.getBody().GetGroupByRelPath(chunkGroupName);
                groupNameVector.add(currentGroup);
                GroupModifiedEvent modifyEvent = new GroupModifiedEvent(groupNameVector);
                fireDataGroup(modifyEvent);
                firstChunk = true;
                hasChunks = false;
                tempChunksGroup = null;         
            }
        }
        return groupNameVector;
    }
    
    /**
     * CHUNKS_STAMP marks a chunked modify. Unstamped, the flags are cleared and the groups applied
     * at once. Stamped, the first chunk's next child group becomes tempChunksGroup and names
     * chunkGroupName, and later chunks are appended by parseEventModifyDataChunked; null is
     * returned and nothing fires until EventAllChunksReady.
     */
    protected Vector parseEventModifyData(IDataDoc doc, IDataGroup EventModifyGroup, String stamp)
    {
        Vector groupNameVector = null;
        
        if(stamp == null)
        {
            hasChunks = false;
            modifyChunks = false;
            addChunks = false;
            groupNameVector = parseEventModifyData(doc ,  EventModifyGroup);
        }
        else
        {
            hasChunks = true;
            modifyChunks = true;
            addChunks = false;
            if(tempChunksGroup == null)
            {
                 IDataGroup currentGroup = EventModifyGroup.nextIDataGroup();
                 if(currentGroup != null)
                 {
                     tempChunksGroup = currentGroup;
                     chunkGroupName = currentGroup.getName();
                 }
            }
            else
            {
                 parseEventModifyDataChunked(EventModifyGroup);
            }

               if(firstChunk) 
                   firstChunk = false;
        }
        return groupNameVector;
    }
    
    
    /**
     * Moves every child of the message's next child group into tempChunksGroup, which the first
     * chunk must already have set. The children are gathered first and moved in a second pass,
     * after the walk over the source group ends.
     */
    protected void parseEventModifyDataChunked(IDataGroup EventModifyGroup)
    {
        Vector chunkedGroupVector = new Vector(); 
        IDataGroup group = EventModifyGroup.nextIDataGroup();
        group.rewind();
        IDataGroup currentGroup = group.nextIDataGroup();
        while (currentGroup != null)
        {
            chunkedGroupVector.add(currentGroup);
            currentGroup = group.nextIDataGroup();
        }
                
        Enumeration e1 = chunkedGroupVector.elements();
        while (e1.hasMoreElements()) 
        {
            IDataGroup group2 = (IDataGroup)e1.nextElement();
            tempChunksGroup.addByMove(group2);
        }
    }
    
    
    /**
     * Replaces each top-level document group by the incoming group of the same name and fires one
     * GroupModifiedEvent for all. Example: a message with groups A and B deletes the document's A
     * and B, moves the new ones in, and the event lists both.
     */
    protected Vector parseEventModifyData(IDataDoc doc, IDataGroup EventModifyGroup)
    {
         Vector groupNameVector = new Vector(); 

         EventModifyGroup.rewind();
         IDataGroup currentGroup = EventModifyGroup.nextIDataGroup();
         while (currentGroup != null)
         {
             groupNameVector.add(currentGroup);
             currentGroup = EventModifyGroup.nextIDataGroup();
         }
                
         IDataGroup body = doc.getBody();
         Enumeration e = groupNameVector.elements();
         while (e.hasMoreElements()) 
         {
            IDataGroup group = (IDataGroup)e.nextElement();
            String gName1 = group.getName();
            body.deleteIDataGroupByName(gName1);
            body.addByMove(group);
         }
         
         
         GroupModifiedEvent modifyEvent = new GroupModifiedEvent(groupNameVector);
        fireDataGroup(modifyEvent);
        
        return groupNameVector;
    }
    
    
    /**
     * Unstamped, every child group replaces the document group of the same name and a
     * GroupAddedEvent fires. Stamped, the first chunk replaces groups the same way; each later
     * chunk moves the children of each incoming group into the document group at chunkGroupName.
     * Example: chunk one carries X with a and b, chunk two X with c; the document ends with X
     * holding a, b and c, and null is returned until EventAllChunksReady fires the event.
     */
    protected Vector parseEventAddData(IDataDoc doc, IDataGroup EventAddgroup, String stamp)
    {
         String gName;
         Vector groupNameVector = new Vector(); 
         
         if(stamp == null)
         {
             hasChunks = false;
             addChunks = false;
         }
         else
         {
             hasChunks = true;
             addChunks = true;
         }

          EventAddgroup.rewind();
          IDataGroup currentGroup = EventAddgroup.nextIDataGroup();
          while (currentGroup != null)
          {
              gName = currentGroup.getName();
              
              // With several stamped groups in one message, chunkGroupName ends as the last one's
              // name.
              if (stamp != null) // chunks
                  chunkGroupName = gName;
             
              groupNameVector.add(currentGroup);
              currentGroup = EventAddgroup.nextIDataGroup();
          }
         
         IDataGroup body = doc.getBody();
         
         Enumeration e = groupNameVector.elements();
         while (e.hasMoreElements()) 
         {
             IDataGroup group = (IDataGroup)e.nextElement();
             String gName1 = group.getName();
             Vector groupNameVector1 = new Vector();
             
             if (hasChunks == true && firstChunk == false)
             {
                 if((hasChunks==true) && (firstChunk==false))
                 {
                   body.GetGroupByRelPath(gName1);
                       
                   group.rewind();
                   IDataGroup currentGroup1 = group.nextIDataGroup();
                   while (currentGroup1 != null)
                   {
                          currentGroup1.getName();
                          groupNameVector1.add(currentGroup1);
                          currentGroup1 = group.nextIDataGroup();
                   }
                 }
             }
             else
             {
                 body.deleteIDataGroupByName(gName1);
                 body.addByMove(group);
             }
             
             // This list is filled only for later chunks of an add, so on the other paths the loop
             // does nothing.
             Enumeration e1 = groupNameVector1.elements();
             
             while (e1.hasMoreElements()) 
             {
                 IDataGroup group2 = (IDataGroup)e1.nextElement();
                 IDataGroup gr =  body.GetGroupByRelPath(chunkGroupName);
                 gr.addByMove(group2);
             }
             
                    
             
         }
         
         // firstChunk is cleared only after the stamped message is applied, so the first chunk's
         // own groups still take the replace path.
         if(hasChunks)
         {
             if(firstChunk)
                   firstChunk = false;
         }
         
         GroupAddedEvent addEvent = new GroupAddedEvent(groupNameVector);
         
         if(stamp == null)
             fireDataGroup(addEvent);
         else
             return null;
        
         return groupNameVector;
    }
    
    
    
    
    public boolean isAllReady()
    {
        return AllRequestsReady;
    }
    
    /**
     * Builds a Resources.Refresh request for one template and sends it right away, in the same
     * sync or async way as init; a failure is only printed.
     */
    public void createRefreshRequest(String template)
    {
        IDataDoc request = null;
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", "Resources.Refresh");
            groupRequest.addIDataParam("TemplateName", template);
            if(serverName== null)
                Send(request);
             else
                SendAsynchrAsUpdate(request, serverName);
        }
        catch (Exception e)
        {
            System.out.println("ResourceDocBean:: problem with createRefreshRequest()" +
                    " Exception message: " + e.getMessage());
        }
    }
    
    /**
     * Removes from a copy and swaps it in; a listener not present, or no list yet, leaves things
     * unchanged.
     */
    public synchronized void removeResourcesAllReadyListener(ResourcesAllReadyListener l)
    {
        if (resourcesAllReadyListeners == null || !resourcesAllReadyListeners.contains(l))
        {
            return;
        }
        Vector v = (Vector)resourcesAllReadyListeners.clone();
        v.removeElement(l);
        resourcesAllReadyListeners = v;
    }

    /**
     * Adds to a copy and swaps it in only when the listener is absent, so duplicates are ignored;
     * the first add creates the vector.
     */
    public synchronized void addResourcesAllReadyListener(ResourcesAllReadyListener l)
    {
        Vector v = resourcesAllReadyListeners == null ? new Vector(2)
                   : (Vector)resourcesAllReadyListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            resourcesAllReadyListeners = v;
        }
    }

    /**
     * Walks the vector read once at entry, which later adds and removes do not change. An
     * exception from one listener is printed and the rest are still called.
     */
    protected void fireAllReady(ResourcesAllReadyEvent e)
    {
    
        if (resourcesAllReadyListeners != null)
        {
            Vector listeners = resourcesAllReadyListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++)
        {
            try
                {
                    ((ResourcesAllReadyListener) listeners.elementAt(i)).allReady(e);
                    }
            catch(Exception ex)
            {
                    System.out.println("ResourceDocBean:: problem with fireAllReady()" +
                        " listener Exception - message: " +
                        ex.getMessage() + " listener ");
                }
        }
    }
    }

    /**
     * These accessors supply the resource-specific properties file, template group name, groups
     * XML file, cache logical name and template prefix.
     */
    protected String getPropertiesFileName()
    {
        return RESOURCE_PROPERTY_FILENAME;
    }
     
     protected String getGroupName()
     {
        return RESOURCE_TEMPLATES_GROUPS;
    }
     
    protected String getTemplatesGroupXMLFileName()
    {
        return RESOURCE_TEMPLATES_GROUPS_XML_FILENAME;
    }
    
    protected String getLogicalName()
    {
        return RESOURCE_CACHE_LOGICAL_NAME;
    }
    
    protected String getTemplatePrefix()
    {
        return RESOURCE_TEMPLATE_NAME_PREFIX;
    }
    
}
