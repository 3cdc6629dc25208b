/*
 * Builds request documents for a server-side remote file chooser, sends each one through the
 * inherited blocking SendSync, and turns the replies into FSElement objects. getElements appends
 * one page of a folder's elements to a caller's list and reports whether the listing is complete,
 * partial or failed. getNext sends no element ID, so it depends on the server remembering the
 * previous getElements call. getSystemTree builds a whole element tree instead, and endSession
 * sends the close request. Every reply is read by the same RESPONSE/STATUS/CODE/DATA lookup, and
 * failures are reported through the shared errorDescription field.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;
import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.logging.Logger;

public class RemoteFileChooserDocBean extends DocBean implements DocManagerDefs {
	
	/**
	 * Lazily created shared instance that getInstance returns; the constructor stays public, so
	 * other instances can still exist.
	 */
	private static RemoteFileChooserDocBean thisBean = null;
	
	IDataGroup m_permitions = null;
	String m_accessLevel = null;
	protected Logger m_Logger = null;
		
	private static final String GET_SYSTEM_TREE_FUNC_NAME = "RemoteFileChooser.GetSystemTree";
	private static final String GET_ELEMENTS_FUNC_NAME = "RemoteFileChooser.GetElements";
	private static final String GET_NEXT_FUNC_NAME = "RemoteFileChooser.Next";
	private static final String END_SESSION_FUNC_NAME = "RemoteFileChooser.EndSession";
	
	private static final String STATUS_GROUP = "STATUS";
	private static final String CODE_PARAM = "CODE";
		
	private static final String DESCRIPTION_PARAM = "DESCRIPTION";
	
	private static final String DATA_GROUP = "DATA";
	private static final String ELEMENT_GROUP = "Element";
	private static final String ELEMENT_ID_PARAM = "ElementID";
	private static final String SYSTEM_DISPLAY_NAME_PARAM = "SystemDisplayName";
	private static final String TYPE_ATTRIBUTE_NAME = "Type";
	private static final String IS_NETWORK_PATH_ATTRIBUTE_NAME = "isNetworkPath";
	private static final String DISPLAYED_TYPE_PARAM = "DisplayedType";
	private static final String FULL_PATH_PARAM = "FullPath";	//full server path
	private static final String SIZE_PARAM = "Size";
	private static final String DATE_MODIFIED_PARAM = "DateModified";
	private static final String IS_ALL_ELEMENTS_PARAM = "IsAllElements";
	
	private static final String FILE_FILTER_PARAM = "FileFilter";
	private static final String SHOW_FILES_PARAM = "ShowItems";
	private static final String SHOW_FOLDERS_PARAM = "ShowContainers";
	private static final String SHOW_HIDDEN_PARAM = "ShowHidden";
	
	private static final String PREDEFINED_ATTRIBUTE_VALUE = "Predefined";
	
	
	//description of the last error reported by the server requests
	private String errorDescription = "";
	/**
	 * Failed calls overwrite the description, but successful calls never clear it, so it can
	 * describe an earlier failure rather than the latest call.
	 */
	public String getErrorDescription() { return errorDescription; }
	
	//returns of getElements and getNext methods
	public static final int ALL_RECEIVED =  0;
	public static final int PART_RECEIVED = 1;
	public static final int ERROR_RECEIVED = 2;
	
	/**
	 * Indexed by the three status constants (0, 1, 2), so its order must match them; it is used
	 * only for console messages.
	 */
	private String[] statuses =  {"All", "Part", "Error"};
	
	public RemoteFileChooserDocBean()
	{
		// Passes the bean's document name to DocBean.
		super("REMOTE_FILE_CHOOSER");
	}
	
	
	/**
	 * Creates the instance on the first call and returns the same object on every call after that.
	 */
	public static RemoteFileChooserDocBean getInstance(){
		if (thisBean == null)
			thisBean = new RemoteFileChooserDocBean();
		return thisBean;
	}
	
	//closes file chooser session on server
	public void endSession()
	{
		IDataDoc getElementsRequest = null, response = null;	
		
		int status = ERROR_RECEIVED;	//return variable
		
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			getElementsRequest = factory.createDataDoc();
			
			// The request holds only the FUNCTION parameter; the reply is not examined, and any
			// exception is only printed.
			IDataGroup groupRequest = getElementsRequest.getBody().addIDataGroup("REQUEST", "");
			
			groupRequest.addIDataParam("FUNCTION",
					RemoteFileChooserDocBean.END_SESSION_FUNC_NAME);
			
			response = SendSync(getElementsRequest);
		}		
		catch(Exception ex)
		{
			ex.printStackTrace(System.out);
		}
	}
	

	//get next elements list on server that didn't fit last request
	//return integer that signalizes that all elements are received, only first part is 
	//received or error happened 
	public int getNext(ArrayList list)
	{
		IDataDoc getNextRequest = null, response = null;
		
		// Stays ERROR_RECEIVED when the reply is null or an exception is thrown; unlike
		// getElements, a null reply leaves errorDescription unchanged.
		int status = RemoteFileChooserDocBean.ERROR_RECEIVED;
		
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			getNextRequest = factory.createDataDoc();
			
			IDataGroup groupRequest = getNextRequest.getBody().addIDataGroup("REQUEST", "");
			groupRequest.addIDataParam("FUNCTION",
					RemoteFileChooserDocBean.GET_NEXT_FUNC_NAME);
			
			response = SendSync(getNextRequest);	//blocking
			
			// A non-null reply is parsed exactly like a getElements reply, and its elements are
			// appended after whatever the list already holds.
			if(response != null)
				status = parseGetElementsOrNextResponse(response, list);
					
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return status;
	}
	
	//return integer that signalizes that all elements are received, only first part is 
	//received or error happened; you get list of elements and booleans for parameters fillers
	public int getElements(ArrayList list, String elementID, boolean isPredefined,
			boolean isNetworkPath, String fileFilter, boolean showFiles, boolean showFolders, 
			boolean showHidden)
	{
		
		System.out.println("RemoteFileChooserDocBean: getElements() started.");
		IDataDoc getElementsRequest = null, response = null;	
		
		// Keeps ERROR_RECEIVED unless a reply is parsed, so an exception anywhere in the try block
		// returns 2 and logs "Error".
		int status = ERROR_RECEIVED;	//return variable
		
		System.out.println("RemoteFileChooserDocBean: getElements() before try block.");
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			getElementsRequest = factory.createDataDoc();
			
			IDataGroup groupRequest = getElementsRequest.getBody().addIDataGroup("REQUEST", "");
			
			groupRequest.addIDataParam("FUNCTION", 
					RemoteFileChooserDocBean.GET_ELEMENTS_FUNC_NAME);
			
			// The Type and isNetworkPath attributes are added only when their flags are true; a
			// false flag omits the attribute instead of sending "false".
			IDataParam elementIdParam = groupRequest.addIDataParam(RemoteFileChooserDocBean.ELEMENT_ID_PARAM, elementID);
			if(isPredefined)
				elementIdParam.setAttribute(RemoteFileChooserDocBean.TYPE_ATTRIBUTE_NAME, 
						RemoteFileChooserDocBean.PREDEFINED_ATTRIBUTE_VALUE);
			if(isNetworkPath)
				elementIdParam.setAttribute(RemoteFileChooserDocBean.IS_NETWORK_PATH_ATTRIBUTE_NAME, "true");
			
			// A null or whitespace-only filter leaves the FileFilter parameter out entirely,
			// whereas the three show flags below are always sent.
			if(fileFilter != null && fileFilter.trim().length() != 0)
				groupRequest.addIDataParam(RemoteFileChooserDocBean.FILE_FILTER_PARAM, fileFilter);
			
			groupRequest.addIDataParam(RemoteFileChooserDocBean.SHOW_FILES_PARAM, showFiles);
			groupRequest.addIDataParam(RemoteFileChooserDocBean.SHOW_FOLDERS_PARAM, showFolders);
			groupRequest.addIDataParam(RemoteFileChooserDocBean.SHOW_HIDDEN_PARAM, showHidden);
			
			System.out.println("RemoteFileChooserDocBean: getElements() before Send().");
			response = SendSync(getElementsRequest);	//blocking
			
			if(response != null)
			{
				System.out.println("RemoteFileChooserDocBean: response is not null.");
				status = parseGetElementsOrNextResponse(response, list);
			}
			else
			{
				System.out.println("RemoteFileChooserDocBean: response is null.!!!!");
				errorDescription = "No response received from Server.";
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace(System.out);
		}
		
		System.out.println("RemoteFileChooserDocBean: returning "+statuses[status]);
		
		return status;
	}

	//returns integer that signalizes that all elements are received, only first part is 
	//received or error happened, and list will be filled with received elements
	private int parseGetElementsOrNextResponse(IDataDoc response, ArrayList list)
	{
		// Any missing level (body, RESPONSE, STATUS or CODE) falls through to this ERROR_RECEIVED
		// default without touching errorDescription.
		int status = ERROR_RECEIVED;
		
		IDataGroup body = response.getBody();
		if(body != null)
		{
			IDataGroup responseGroup = body.getIDataGroupByName("RESPONSE");
			if(responseGroup != null)
			{
				IDataGroup statusGroup = responseGroup.getIDataGroupByName(STATUS_GROUP);
				if(statusGroup != null)
				{
					IDataParam codeParam = statusGroup.getIDataParamByName(RemoteFileChooserDocBean.CODE_PARAM);					
					if(codeParam != null)
					{
						int status_code = codeParam.getIntValue();								
							
						//server returned an error code and error description
						if(status_code != 0)
						{
							System.out.println("Status error");
							
							IDataParam descriptionParam = statusGroup.getIDataParamByName(RemoteFileChooserDocBean.DESCRIPTION_PARAM);
							if(descriptionParam != null)
								errorDescription = descriptionParam.getStringValue();							
							return ERROR_RECEIVED;
						}
										
						System.out.println("Status ok");
						
						IDataGroup data = responseGroup.getIDataGroupByName(DATA_GROUP);
						
						// Resets the DATA group's position before its named children are looked
						// up.
						data.rewind();
						
						//parent
						IDataGroup parentGroup = data.getIDataGroupByName("Parent");
						// When a Parent element is present, it is added before the listed
						// elements, so it lands ahead of them in the list.
						if(parentGroup != null)
						{
							IDataGroup elementGroup = parentGroup.getIDataGroupByName(RemoteFileChooserDocBean.ELEMENT_GROUP);
							if(elementGroup != null)
							{
								FSElement tmp = createElement(elementGroup);
								// createElement returns null only when the FSElement constructor
								// throws; such entries are skipped, so the list may hold fewer
								// items than the reply.
								if(tmp == null)
									System.out.println("Wrong element: skipping...");
								else
									list.add(tmp);
							}
						}				
						
						//list of elements
						IDataGroup listGroup = data.getIDataGroupByName("List");
						if(listGroup != null)
						{
							// Rewinding makes nextIDataGroup start at the first child, so every
							// child group of List is read as an element whatever its name.
							listGroup.rewind();
							
							//for each 'Element' group
							IDataGroup elementGroup = listGroup.nextIDataGroup();
							while(elementGroup != null)
							{	
								FSElement tmp = createElement(elementGroup);
								
								if(tmp == null)
									System.out.println("Wrong element: skipping...");
								else
									list.add(tmp);
								
								elementGroup = listGroup.nextIDataGroup();
							}
						
							
							//checking for isAllElements flag
							IDataParam allParam = listGroup.getIDataParamByName(RemoteFileChooserDocBean.IS_ALL_ELEMENTS_PARAM);
							// Only the presence of IsAllElements is tested, not its value; without
							// it, the caller should fetch more with getNext.
							if(allParam != null)
								return ALL_RECEIVED;
							
							//it means there is possibly some more elements on server
							//that didn't fit in
							return PART_RECEIVED;
						}
							
					}
				}			
			}
		}	
		
		// Reached only on failure, including a successful code whose DATA has no List group, so it
		// always prints "Error".
		System.out.println("Returning "+statuses[status]);
		
		return status;
	}
	
	//get tree of available files on server
	public FSElement getSystemTree()
	{
		IDataDoc systemTreeRequest = null, response = null;		
		
		// Stays null for a null reply, a missing body, RESPONSE, STATUS or CODE, a non-zero code,
		// or an exception; only the null reply and a server description set errorDescription.
		FSElement tree = null;	//tree that will be returned 
		
		try
		{
			IDataDocFactory factory = DataDocFactory.getInstance();
			systemTreeRequest = factory.createDataDoc();
			
			IDataGroup groupRequest = systemTreeRequest.getBody().addIDataGroup("REQUEST", "");
			groupRequest.addIDataParam("FUNCTION", 
					RemoteFileChooserDocBean.GET_SYSTEM_TREE_FUNC_NAME);
			
			response = SendSync(systemTreeRequest);	//blocking
			
			if(response == null) {
				System.out.println("getSystemTree(): response is null !!!");
				errorDescription = "No response received from Server.";
				return tree;
			}
			System.out.println("getSystemTree(): response is NOT null !!!");
			
			IDataGroup body = response.getBody();
			
			if(body == null)
				return tree;
			
			IDataGroup responseGroup = body.getIDataGroupByName("RESPONSE");
			if(responseGroup == null)
				return tree;
			
			IDataGroup statusGroup = responseGroup.getIDataGroupByName(STATUS_GROUP);
			if(statusGroup == null)
				return tree;
			
			IDataParam codeParam = statusGroup.getIDataParamByName(RemoteFileChooserDocBean.CODE_PARAM);
			if(codeParam == null)
				return tree;
			
			int status_code = codeParam.getIntValue();
			
			if(status_code == 0)
			{
				IDataGroup data = responseGroup.getIDataGroupByName(DATA_GROUP);
				// A zero code builds the tree from the DATA group's top-level Element group.
				tree = createTreeFromResponse(data);			
			}	
			//server returned an error code and error description
			else
			{
				IDataParam descriptionParam = statusGroup.getIDataParamByName(RemoteFileChooserDocBean.DESCRIPTION_PARAM);
				if(descriptionParam != null)
					errorDescription = descriptionParam.getStringValue();	
				return null;
			}
		}		
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return tree;
	}
	
	//creates tree from IDataGroup given (recursively)
	private FSElement createTreeFromResponse(IDataGroup data)
	{
		// Rewinds DATA, takes its first group named Element as the root, and recursively attaches
		// every nested group as a child.
		data.rewind();
		IDataGroup root = data.getIDataGroupByName(RemoteFileChooserDocBean.ELEMENT_GROUP);
		
		FSElement tmp_tree = createElementRecursive(root, null);	//call the helper method
		// Marks the root as holding its full subtree, because this reply delivers the whole tree
		// at once, unlike the paged getElements listing.
		tmp_tree.setAllFromSubTree(true);
		
		return tmp_tree;
	}
	
	//creates new element from given IDataGroup
	private FSElement createElement(IDataGroup element)
	{
		//prepare all necessary data for FSElement constructor
		String typeDisplayed = "";
		String displayName = "";
		String fullPath = "";
		String elementID = "";
		String size ="";
		boolean isNetworkPath = false;
		int type = 0;	
		Calendar cld = null;
		
		// Reads fields through the DataGroup reader, so the group must be the SunDataDoc
		// implementation or the cast throws ClassCastException.
		IDataGroup readerGroup = ((DataGroup)element).GetDataGroupReader();		
		IDataParam param = null;
		
		// Each missing parameter keeps its default: an empty string for text fields, type 0, not a
		// network path, and no size or date.
		param = readerGroup.getIDataParamByName(RemoteFileChooserDocBean.SYSTEM_DISPLAY_NAME_PARAM);
		if(param != null)
			displayName = param.getStringValue();
		
		
		param = readerGroup.getIDataParamByName(RemoteFileChooserDocBean.FULL_PATH_PARAM);
		if(param != null)		
			fullPath = param.getStringValue();		
		
		
		param = readerGroup.getIDataParamByName(RemoteFileChooserDocBean.ELEMENT_ID_PARAM);
		if(param != null)
		{
			elementID = param.getStringValue();
			//checking for isNetworkPath attribute
			
			String str_isNetworkPath = param.getAttribute(RemoteFileChooserDocBean.IS_NETWORK_PATH_ATTRIBUTE_NAME);
			// Accepts "true" after trimming and only in lower case, so " true " sets the flag but
			// "TRUE" does not.
			if(str_isNetworkPath != null && str_isNetworkPath.trim().equals("true"))
				isNetworkPath = true;
		}

		
		// Type is read here as a child parameter of the element, while requests send it as an
		// attribute on ElementID.
		param = readerGroup.getIDataParamByName(TYPE_ATTRIBUTE_NAME);
		if(param != null)
			type = param.getIntValue();	
		
		param = readerGroup.getIDataParamByName(RemoteFileChooserDocBean.DISPLAYED_TYPE_PARAM);
		if(param != null)
			typeDisplayed = param.getStringValue();
				
		FSElement tmp = null;
		try
		{
			tmp = new FSElement(type, typeDisplayed, displayName, fullPath, elementID);
		}
		catch(Exception ex)	//this should never happen
		{
			ex.printStackTrace();
			return null;
		}
		tmp.setNetworkPath(isNetworkPath);
		
		
		param = readerGroup.getIDataParamByName(RemoteFileChooserDocBean.SIZE_PARAM);
		if(param != null)
			size = param.getStringValue();
		// Size is set only when its string is non-blank, so an empty Size parameter leaves the
		// element's size unset.
		if(size != null && size.trim().length() > 0)
			tmp.setFileSizeAsString(size);
		
		
		param = readerGroup.getIDataParamByName(RemoteFileChooserDocBean.DATE_MODIFIED_PARAM);
		// Parses the date only when its text is non-blank, so an empty DateModified leaves the
		// modified time unset rather than being parsed.
		if(param != null && param.getStringValue().trim().length() > 0)
			cld = param.getDateValue();
		if(cld != null)
			tmp.setModified(cld);
		
		return tmp;
	}
		
	//creates tree element from IDataGroup (recursively creates tree)
	private FSElement createElementRecursive(IDataGroup root, FSElement parent)
	{
		// Builds this node and attaches it to its parent before descending, so children are added
		// in document order beneath it.
		FSElement tmp = createElement(root);	//create new element
		
		//assign it to parent if exists
		if(parent != null)
			parent.addChild(tmp);
		
		//for each child create new element
		root.rewind();
		// Every nested group is treated as a child element. For example, a root with two child
		// groups that each hold one group gives 1 + 2 + 2 = 5 elements.
		IDataGroup child = root.nextIDataGroup();
		while(child != null)
		{
			createElementRecursive(child, tmp);
			child = root.nextIDataGroup();
		}
		
		return tmp;	
	}
	

	//this bean has no data to parse
	@Override
	public void parseData(IDataGroup data) { };
	
	public static void main(String[] args) {
		// Only constructs a bean and discards it; no request is sent.
		new RemoteFileChooserDocBean();
	}
	
}
