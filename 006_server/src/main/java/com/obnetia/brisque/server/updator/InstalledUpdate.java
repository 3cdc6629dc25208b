/*
 * Splits one lslpp line, trimmed, into the name before ".obj" and the level between ".obj" and
 * "COMMITTED", e.g. UpdA and 1.2.0.0.
 */
package com.obnetia.brisque.server.updator;

class InstalledUpdate{

	String name;
	String level;
	
	public InstalledUpdate(String infoLine){
		parseName(infoLine);
		parseLevel(infoLine);
	}

	public void parseName(String infoLine){		
		name = infoLine.substring(0, infoLine.indexOf(".obj")).trim();
	}
	
	public void parseLevel(String infoLine){
		level = infoLine.substring(infoLine.indexOf(".obj")+4, 
								   infoLine.indexOf("COMMITTED")).trim();
	}

	
}
