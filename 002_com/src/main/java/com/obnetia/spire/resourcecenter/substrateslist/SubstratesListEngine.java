/*
 * Keeps one lazily created shared engine for the substrates list and turns action strings into
 * numeric indices through getActionIndex. The action strings are made by appending ".ADD",
 * ".DELETE" or ".MODIFY" to SUBSTRATES_LIST, and each maps to a fixed index. Every engine,
 * including one made through the public listener constructor, fetches the "RESOURCE_CENTER"
 * document bean from DocManager when it is constructed.
 */
package com.obnetia.spire.resourcecenter.substrateslist;

import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.SubstrateListListener;

public class SubstratesListEngine
{

    private ResourceCenterDocBean m_resourceCenterDocBean = (ResourceCenterDocBean) DocManager
            .GetDocBean("RESOURCE_CENTER");
    private static SubstratesListEngine substratesListEngine = null;

    /**
     * This field is not final, but the FUNCTION_ strings below are concatenated once at class
     * initialization, so assigning a new value here later leaves them unchanged.
     */
    public static String SUBSTRATES_LIST = "RC.SubstrtaesList";

   
    public static final String FUNCTION_ADD = SUBSTRATES_LIST + ".ADD";
    public static final String FUNCTION_MODIFY = SUBSTRATES_LIST + ".MODIFY";
    public static final String FUNCTION_DELETE = SUBSTRATES_LIST + ".DELETE";

  

    /**
     * The indices do not follow declaration order: add is 0, delete is 1 and modify is 2.
     */
    public static final int FUNCTION_ADD_INDEX = 0;
    public static final int FUNCTION_MODIFY_INDEX = 2;
    public static final int FUNCTION_DELETE_INDEX = 1;


    public static final String PARAM_NAME = "Name";
    public static final String PARAM_NEW_NAME = "NewName";

    private SubstratesListEngine()
    {
    }

    /**
     * Creates the engine on the first call and returns that same object on later calls.
     */
    public static SubstratesListEngine getInstance()
    {
        if (substratesListEngine == null)
            substratesListEngine = new SubstratesListEngine();
        return substratesListEngine;
    }

   

    public void addSubstrstesListListener( SubstrateListListener substrateListListener)
    {
    }

    public void removeSubstrstesListListener( SubstrateListListener substrateListListener)
    {
    }

    public SubstratesListEngine( SubstrateListListener substrateListListener)
    {

       
    }


   
    public void responseSubstratesListItemAdded()
    {
       
    }

    public void responseSubstratesListItemRemoved()
    {
      
    }

    public void responseSubstratesListItemModified()
    {
    }

    public void responseSubstratesItemRenamed()
    {
    }



    public void responseSubstratesListNewList()
    {
    }

   

    /**
     * Compares against the full prefixed strings with equals, so "RC.SubstrtaesList.DELETE" gives
     * 1 while a bare "DELETE" gives -1; a null action throws NullPointerException.
     */
    public static int getActionIndex(String action)
    {
        if (action.equals(FUNCTION_ADD))
            return FUNCTION_ADD_INDEX;
        if (action.equals(FUNCTION_DELETE))
            return FUNCTION_DELETE_INDEX;
        if (action.equals(FUNCTION_MODIFY))
            return FUNCTION_MODIFY_INDEX;
       
        else
            return -1;
    }

}
