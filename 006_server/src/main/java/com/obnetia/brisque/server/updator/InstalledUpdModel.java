/*
 * Runs lslpp -l once at construction and keeps an InstalledUpdate row per update line. The table
 * is read-only and shows name and level, and isUpdateInstalled checks offered updates against
 * these rows. An error is written to BrisqueUpdator.textArea and keeps the rows parsed so far.
 */
package com.obnetia.brisque.server.updator;

import java.io.BufferedReader;
import java.io.StringReader;

class InstalledUpdModel extends SimpleTableModel{

	public InstalledUpdModel(){
		String line;		
		try{
			String result = BrisqueUpdator.executeProcess(new String[]{"lslpp","-l"}, null);		
    		BufferedReader reader = new BufferedReader(new StringReader(result));
    		while ((line=reader.readLine())!=null) {
    			if(line.startsWith("Upd",2)){
    			    //if the state is not on this line, append the next one
    			    if(line.indexOf("COMMITTED")==-1) line += reader.readLine();
    				InstalledUpdate upd = new InstalledUpdate(line);
    				data.add(upd);
        		}	       
    		}		
		}
		catch(Exception e){
			BrisqueUpdator.textArea.setText(e.getMessage());
		}
	}
	
	public Object getValueAt(int rowIndex, int colIndex) {
		InstalledUpdate upd = (InstalledUpdate)data.elementAt(rowIndex);
		switch(colIndex){
			case 0: return upd.name;
			case 1: return upd.level;
		}
		return "";
	}
	
	public boolean isCellEditable(int row, int col){
		return false;
	}
	
	public boolean isUpdateInstalled(Update u){
		for(int i=0; i<data.size(); i++){
			InstalledUpdate upd = (InstalledUpdate)data.get(i);
			// A match needs equal names and the installed level among any of the update's
			// normalized levels.
			if(upd.name.equals(u.name) && u.levels.indexOf(upd.level)!=-1){
				return true;
			}
		}
		return false;
	}
}
