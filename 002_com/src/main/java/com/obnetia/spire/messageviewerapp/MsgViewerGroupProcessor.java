/*
 * Turns the groups delivered in a GroupAddedEvent into the list that
 * MessageViewerModel.addDataArray reads. Each "MessageInfo" group becomes a MessageInfo whose text
 * the translation utility builds from a resource name, an event ID and the group's parameter
 * values. An "EventAllMessagesReady" group adds the "Done" marker and tells the listener to stop
 * waiting. Groups with other names add nothing.
 */
package com.obnetia.spire.messageviewerapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.resourcesparserutils.IMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.MessageTranslationUtilFactory;
import com.obnetia.spire.messageviewerapp.utils.MessageInfo;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.threadeddatautils.GroupProcessor;
import com.obnetia.spire.threadeddatautils.ThreadedGroupListener;

import java.util.ArrayList;
import java.util.Vector;

public class MsgViewerGroupProcessor implements GroupProcessor 
{
	private IMessageTranslationUtil translator;
	
	public MsgViewerGroupProcessor()
	{
		try{
			// If creation fails, translator stays null and every message gets a fixed placeholder
			// text instead of a translation.
			translator = MessageTranslationUtilFactory.createMessageTranslationInstance();	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}	
	
	public ArrayList processAddedGroup(GroupAddedEvent e, ThreadedGroupListener group_listener){
	
		Vector groups = e.GetAddedGroups();
		IDataGroup msgGroup;	
		IDataParam param;
		IDataGroup paramsGroup;
		ArrayList messages = new ArrayList();
		
		for(int i=0; i< groups.size(); i++){
			
			msgGroup = (IDataGroup)groups.get(i);
			
			if(msgGroup.getName().equals("MessageInfo")){
			
				String type = msgGroup.getIDataParamByName("EventType").getStringValue();
				String job_name = msgGroup.getIDataParamByName("JobNameForDisplay").getStringValue();
				String date_time = msgGroup.getIDataParamByName("GeneratedTime").getStringValue();
			
				//Event ID for translator
				String eventID = msgGroup.getIDataParamByName("EventID").getStringValue();
				String resourceName = msgGroup.getIDataParamByName("ResourceName").getStringValue();
			
				String sender = msgGroup.getIDataParamByName("UserName").getStringValue();
				String stage = msgGroup.getIDataParamByName("Stage").getStringValue();
						
				paramsGroup = msgGroup.getIDataGroupByName("MessageParams");
			
				// Rewinding first makes nextIDataParam start at the first parameter; the loop ends
				// when it returns null.
				paramsGroup.rewind();
			
				param = paramsGroup.nextIDataParam();
				
				ArrayList paramsList = new ArrayList();
				
				while(param != null){
				
					String value = param.getStringValue();
					paramsList.add(value);
					
					param = paramsGroup.nextIDataParam();
				}
				
				// Parameter values go to the translator in the order the group holds them.
				String[] parameters = new String[paramsList.size()];
				for(int n=0; n<parameters.length; n++){
					parameters[n] = paramsList.get(n).toString();
				}		
				
				String text = "";
				if(translator == null){
				
					text = "No message content can be provided (Translation utility problems)";
				}
				else {
					text = translator.messageTranslation(resourceName, eventID, parameters);
				}
				
				MessageInfo info = new MessageInfo(type, job_name, date_time, text, sender, stage);
				messages.add(info);
			}
			else if(msgGroup.getName().equals("EventAllMessagesReady")){
				
				// The marker follows any messages added earlier from this event in the same list,
				// so the model files them before it enables sorting.
				messages.add("Done");
				group_listener.stopDataWaiting();
			}
		}
		return messages;
	}
	
	private String normalizeEndOfLine(String text){
	
		text = text.replaceAll("\n", " ");
		text = text.replaceAll("\r\n", " ");
		
		return text;
	}	
	
}
