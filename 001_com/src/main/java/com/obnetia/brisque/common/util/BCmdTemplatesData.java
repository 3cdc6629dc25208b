/*
 * For each template path in jttFiles, parses the job ticket and collects its step names, a scatter
 * flag and a user name. execute then stores the three results in templatesData under STEPS_LISTS,
 * IS_SCATTER_LIST and USER_NAMES_LIST. Callers must set jttFiles and the getStepsList,
 * checkScatter, getUserName and includeSubSteps flags before calling execute. All three results
 * are index-aligned with jttFiles, and a template that fails to parse yields an empty vector,
 * false and an empty string.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Properties;
import java.util.Vector;

public class BCmdTemplatesData
implements ExecutionInterface {
	public String[] jttFiles;
	public boolean  includeSubSteps; // if not selected only parent steps will be returned. (increase performance)
	public Properties templatesData;
	private Vector stepsVectors;
	private boolean[] isScatterList;
	private String[] userNamesList;
	
	private String[] stepsList;
	private String[] stepsInstances;
	public boolean getStepsList;
	public boolean checkScatter;
	public boolean getUserName;
		
	public BCmdTemplatesData(){
		includeSubSteps = false;
	}
	
	/**
	 * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
	 */
	public void execute() {
		templatesData = new Properties();
		getTemplatesData();		
		templatesData.put("STEPS_LISTS",stepsVectors);	
		templatesData.put("IS_SCATTER_LIST",isScatterList);	
		templatesData.put("USER_NAMES_LIST",userNamesList);	
				
	}

	private void  getTemplatesData(){
		// Sized to jttFiles so entry i always describes jttFiles[i]. jttFiles must be non-null
		// here.
		stepsVectors = new Vector(jttFiles.length);
		isScatterList = new boolean[jttFiles.length];
		userNamesList = new String[jttFiles.length];
		boolean b = false;
		String un = ""; 
		for(int i = 0; i < jttFiles.length; i++){
			
			Vector v = new Vector();
			// Per-file reset so values from the previous template never carry over to a failed
			// one.
			b = false;
			stepsList = null;
			stepsInstances = null;
			un = "";			
			try{
				BJobTicket bJobTicket = new BJobTicket();
				if (bJobTicket.parse (jttFiles[i])){
					JTAttrHandler attrHandler = bJobTicket.getAttrHandler ( );
					// The step lookups that follow read their attributes only after the ticket has
					// been positioned on a step and its dialog child.
					if ( bJobTicket.setToStep ( "JobTicketDescriptionAppl", 0 ) ) {
						if ( bJobTicket.setToChild( "PrmSet", "JobTicketDescriptionDialog", false ) ) {							
							// stepsList and stepsInstances are fields that are only assigned when
							// both descriptors exist. Otherwise they stay null from the reset
							// above and the catch handles it.
							stepsList = attrHandler.getList("JobTicketStepsList", false);
							stepsInstances = attrHandler.getList("JobTicketIndexStepsList", false);
							if(getUserName)
								un = attrHandler.getText("UserName", false);
						}
						else
							System.err.println("JobTicketDescriptionDialog does not exist.");					
					}
					else
						System.err.println("JobTicketDescriptionAppl does not exist.");
					
					// Without includeSubSteps, each name is located by its paired instance index
					// and kept only when JTSubStepFlag reads 0. A non-numeric index throws
					// NumberFormatException, which ends in the catch below.
					if(getStepsList)
						for(int j = 0; j < stepsList.length; j++){
							String item = stepsList[j];
							if(includeSubSteps)
								v.addElement(item);
							else
								if(bJobTicket.setToStep(item,Integer.parseInt(stepsInstances[j]))){		
									if ( bJobTicket.setToChild( "PrmSet", "JobTicketDescriptionDialog", false ) ) {
										if(attrHandler.getValidInt("JTSubStepFlag",0,false) == 0)	
											v.addElement(item);		
									}
									else
										System.err.println("JobTicketDescriptionDialog of "+item+" does not exist.");							
								}
								else
									System.err.println(item+"."+Integer.parseInt( stepsInstances[j])+ " does not exist.");
						}
					
					if(checkScatter)	{					
						// The scatter flag is read from the first listed step only, so an empty
						// step list throws and the template is reported as illegal.
						if (bJobTicket.setToStep(stepsList[0],Integer.parseInt( stepsInstances[0]))) {								
							if ( bJobTicket.setToChild( "PrmSet", "JobTicketDescriptionDialog", false ) ) {
								b = attrHandler.getBoolean("IsScatterDrop", false);
							}
							else
								System.err.println("JobTicketDescriptionDialog does not exist.");
						}	
						else
							System.err.println(stepsList[0]+"."+Integer.parseInt( stepsInstances[0])+ " does not exist.");
					}
				}
				else
					System.err.println("Fatal Error while parsing " + jttFiles[i]);				

				bJobTicket.closeJT();
					
			}catch(Exception ex) {
				System.err.println("Illegal template : "+jttFiles[i]);
			}			
			// Added even after a failure, which keeps the three results aligned by index.
			stepsVectors.addElement(v);
			isScatterList[i] = b;
			userNamesList[i] = un;
		}			
	}		
}
