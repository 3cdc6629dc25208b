package com.obnetia.spire.jobhistoryapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.resourcesparserutils.IMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.MessageTranslationUtilFactory;
import com.obnetia.spire.jobhistoryapp.utils.MessageInfo;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.threadeddatautils.GroupProcessor;
import com.obnetia.spire.threadeddatautils.ThreadedGroupListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class implements GroupProcessor interface and it's used to incapsulate 
 * all group processing logic.
 */
public class JobHistoryGroupProcessor implements GroupProcessor{

	//We use this utility to translate all messages that was generated during
	//Spire methods execution
	private IMessageTranslationUtil translator;
	
	/**
	 * The translator stays null if the factory throws; processAddedGroup then puts a fixed
	 * placeholder text into each message instead of failing.
	 */
	public JobHistoryGroupProcessor(){		
		try{			
			translator = MessageTranslationUtilFactory.createMessageTranslationInstance();			
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}	
	
	/**
	 * Method gets event with recently added groups as a parameter 
	 * and processes them. It returns ArrayList of MessageInfo objects
	 * and a "Done" string once all data has arrived.
	 * @param GroupAddedEvent
	 * @return ArrayList
	 */
	public ArrayList processAddedGroup(GroupAddedEvent e,ThreadedGroupListener group_listener){	
		// One event can carry several groups, so a single call may return many MessageInfo objects
		// plus a "Done" string, in the order the groups arrived.
		Vector groups = e.GetAddedGroups();
		ArrayList messages = new ArrayList();
				
		//process added groups and values
		for(int i=0; i<groups.size(); i++){
			//get group
			IDataGroup msgGroup = (IDataGroup) groups.get(i);
			//check whether this added group is MessageInfo group
			if(msgGroup.getName().equals("MessageInfo")){
				//it's a MessageInfo group! retrieve all data from it
				String type = msgGroup.getIDataParamByName("MessageType").getStringValue();
				// Every param looked up here must exist in a MessageInfo group; a missing name
				// makes the chained getStringValue call fail.
				String stage = msgGroup.getIDataParamByName("Stage").getStringValue();
				String date_time = msgGroup.getIDataParamByName("GeneratedTime").getStringValue();
				String messageID = msgGroup.getIDataParamByName("MessageID").getStringValue();
				String resourceName = msgGroup.getIDataParamByName("ResourceName").getStringValue();
				//retrieve params of the message
				IDataGroup paramsGroup = msgGroup.getIDataGroupByName("MessageParams");
				// Rewind first so the parameter walk starts at the first param even if the group
				// was read before.
				paramsGroup.rewind();
				IDataParam param = paramsGroup.nextIDataParam();
				ArrayList paramsList = new ArrayList();		
				// The loop ends on the first null, so a group with no params yields an empty
				// array, not null.
				while(param != null){
					//insert message parameters into list
					String value = param.getStringValue();
					paramsList.add(value);
					param = paramsGroup.nextIDataParam();
				}
				//convert params list to params array for further messageutility usage
				String[] parameters = new String[paramsList.size()];
				for(int n=0; n<parameters.length; n++){
					parameters[n] = paramsList.get(n).toString();	
				}
				//generate message content and build message object 
				String text = "";
				// Without a translator the message is still added, so the row count matches the
				// groups received.
				if(translator == null)
					text = "No message content can be provided (Translation utility problems)";
				else
					text = translator.messageTranslation(resourceName, messageID, parameters);
				//create message info structure
				MessageInfo info = new MessageInfo(type, date_time, stage, text);
				//insert it into messages array
				messages.add(info);
			}else if(msgGroup.getName().equals("EventAllRequestReady")){
				//this group tells us that we can stop now, all data was sent
				messages.add("Done");
				// Waiting stops here, but groups after this one in the same event are still
				// processed and returned.
				group_listener.stopDataWaiting();
			}
		}
		return messages;
	}
}
