/*
 * Reads one update image: from byte offset 304 it takes the bytes between the next "{\n" and
 * "\n}", then for each ".obj " entry adds a normalized level and the text after "n_US " up to
 * "\n]\n" to the description. The name is the file name before ".image". When installedUpdModel
 * reports it installed, name becomes null and no checkbox is made; otherwise an unchecked checkbox
 * labelled with the name is created. An error is printed and leaves the fields as filled so far.
 */
package com.obnetia.brisque.server.updator;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.JCheckBox;

class Update {

	String name;
	Vector levels = new Vector();
	JCheckBox cb;
	StringBuffer description = new StringBuffer();
	static byte[] endDescriptorBytes = { '\n', ']', '\n'};

	public Update(File updateFile){		
		try{			
			RandomAccessFile raf = new RandomAccessFile(updateFile,"r");
			byte[] buffer = readRelevantBuffer(raf);
			raf.close();			
			parseBuffer(buffer, 0);
			// Set before isAlreadyInstalled, which compares it; e.g. UpdA.image gives UpdA.
			name = updateFile.getName().substring(0,updateFile.getName().indexOf(".image"));
			if(isAlreadyInstalled()) {
				name = null; //no need to create the check box
				return;
			}
			else {
				cb = new JCheckBox(name,false);
				cb.setOpaque(true);
				cb.setBackground(Color.lightGray);
				cb.setFocusPainted(false);
				cb.setFont(new Font("Dialog", Font.PLAIN, 12));
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}

	private boolean isAlreadyInstalled(){
		return BrisqueUpdator.installedUpdModel.isUpdateInstalled(this);
	}

	public String getDescription(){
		return description.toString();
	}

	private void parseBuffer(byte[] buffer, int start){		
		int pos;
		
		if((pos=findBytePattern(buffer, ".obj ".getBytes(), start))==-1) return;
		
		// pos is just past ".obj "; parseLevel returns the index after the level's trailing space,
		// parseDescription the start of the text, and the next search begins after that block's
		// terminator.
		pos = parseDescription(buffer,parseLevel(buffer,pos));
		parseBuffer(buffer, findBytePattern(buffer, new byte[]{'\n',']', '\n'}, pos));
	}
	
	private int parseDescription(byte[] buffer, int pos){
		int startDesc = findBytePattern(buffer, "n_US ".getBytes(), pos+1);
		int endDesc = findBytePattern(buffer, endDescriptorBytes , startDesc);
		// Blocks are joined with ", ", so texts A and B give "A, B"; the length drops the three
		// terminator bytes.
		if(description.length()==0)
			description.append(new String(buffer, startDesc, endDesc-startDesc-endDescriptorBytes.length).trim());
		else
			description.append(", ").append(new String(buffer, startDesc, endDesc-startDesc-endDescriptorBytes.length).trim());
		return startDesc;
	}
	
	private int parseLevel(byte[] buffer, int pos){
		int endLevel = findBytePattern(buffer, new byte[]{' '}, pos+1);
		// E.g. 01.02.0003 followed by a space is stored as 1.2.3.
		String levelStr = normalize(new String(buffer, pos, endLevel-pos).trim(),0);
		levels.add(levelStr);
		return endLevel;
	}
	
	private String normalize(String nonNormalizedLevel, int prefix) {
		int index = nonNormalizedLevel.indexOf('.', prefix);
		// Recurses over the dot-separated parts and strips leading zeros from each.
		if(index==-1) return deleateLeadingZero(nonNormalizedLevel.substring(prefix).trim());
		String nextPrefix = nonNormalizedLevel.substring(prefix, index).trim();
		return new StringBuffer().append(deleateLeadingZero(nextPrefix)).append(".").append(normalize(nonNormalizedLevel, index + 1)).toString();
	}

	/**
	 * Deletes the leading zeros of a level number, keeping at least one digit.
	 * @param numStr
	 * @return 
	 */
	private String deleateLeadingZero(String numStr) {
		int index = 0;
		// The length check keeps the last character: 007 gives 7, 000 gives 0.
		while(numStr.length()>(index+1) && numStr.charAt(index)=='0'){
		    index++;
		}
		return numStr.substring(index);
	}

	private byte[] readRelevantBuffer(RandomAccessFile raf) throws IOException{
		raf.seek(304);
		byte[] pattern = new byte[]{'{','\n'};
		findBytePattern(raf, pattern);
		long startPos = raf.getFilePointer();
		pattern[0]='\n';
		pattern[1]='}';
		findBytePattern(raf, pattern);
		// The buffer starts just after "{\n" and ends with the "\n}" bytes, because the pointer
		// stops past the match.
		byte[] buffer = new byte[(int)(raf.getFilePointer()-startPos)];
		raf.seek(startPos);
		raf.read(buffer);
		return buffer;
	}
	
	private int findBytePattern(byte[] buffer, byte[] pattern, int startPosition){
		int execPos;
		int currentPos;
		for(int i = startPosition; i < buffer.length; ){
			execPos=0;
			currentPos = i;
			while(pattern[execPos]==buffer[currentPos]){
				execPos++;
				currentPos++;
				// Returns the index just past the match, or -1 when no match starts at or after
				// startPosition.
				if(execPos==pattern.length) return currentPos;
			}
			i++;
		}
		return -1;
	}

	private void findBytePattern(RandomAccessFile raf, byte[] pattern) throws IOException{
		int count;
		byte b = raf.readByte();
		while(true){
			count=0;
			while(pattern[count]==b){
				// Returns with the file pointer just past the last pattern byte; reaching end of
				// file throws EOFException.
				if(count==pattern.length-1) return;
				count++;
				b = raf.readByte();
			}
			if(count>0) {
			    // After a partial match, rewinds so the next attempt starts one byte after the
			    // previous attempt's start.
			    raf.seek(raf.getFilePointer()-count);
			}
			b = raf.readByte();
		}
	}
}
