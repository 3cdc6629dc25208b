/*
 * Orders a flat list of FSElement entries for display by grouping them on their numeric type code
 * and sorting within each group. sort pulls out one group at a time with extractPart, sorts it
 * with one of two comparators, and appends it to a new list: types 3, 4, 2 and 5 together by drive
 * letter, then types 7, 1 and 6, each group by name ignoring case. The input list is left
 * untouched, and an element whose type is in none of these groups does not appear in the result.
 */
package com.obnetia.spire.rmttools.rfchooser.fsview;

import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilesSorter {
	//==========================================================================
	private static Comparator file_comparator = new FileComparator();
	private static Comparator drive_comparator = new DriveComparator();
	//==========================================================================
	public static ArrayList sort(ArrayList list) {
		//==================================================
		ArrayList sorted_list = new ArrayList();
		//==================================================
		// drives first, then computers, directories and files
		ArrayList part_list = extractPart(list, 
		new int[]{3, 
		4, 
		2, 
		5});
		//==================================================
		if (part_list.size() > 0) {
			// Collections.sort is stable, so drives with equal letters keep their input order.
			Collections.sort(part_list, drive_comparator);
			sorted_list.addAll(part_list);
		}
		//==================================================
		part_list = extractPart(list, new int[]{7});
		if (part_list.size() > 0) {
			Collections.sort(part_list, file_comparator);
			sorted_list.addAll(part_list);
		}
		//==================================================
		part_list = extractPart(list, new int[]{1});
		if (part_list.size() > 0) {
			Collections.sort(part_list, file_comparator);
			sorted_list.addAll(part_list);
		}
		//==================================================
		part_list = extractPart(list, new int[]{6});
		if (part_list.size() > 0) {
			Collections.sort(part_list, file_comparator);
			sorted_list.addAll(part_list);
		}
		//==================================================
		return sorted_list;
	}
	//==========================================================================
	private static ArrayList extractPart(ArrayList list, int[] types) {
		//======================================================
		ArrayList part = new ArrayList();
		//======================================================
		for (int i=0; i<list.size(); i++) {
			// Each element is tested against every code in types; since the codes within one call
			// all differ, it is added at most once.
			FSElement el = (FSElement)list.get(i);
			for (int j=0; j<types.length; j++)
				if (el.getType() == types[j])
					part.add(el);
		}
		//======================================================
		return part;
	}	
	//==========================================================================
	private static class FileComparator implements Comparator {
		
		public int compare(Object o1, Object o2) {
			FSElement el1 = (FSElement)o1;
			FSElement el2 = (FSElement)o2;
			// Names that differ only in case compare equal and keep their input order.
			return el1.getDisplayedName().compareToIgnoreCase(
			el2.getDisplayedName());
		}
	
	}
	//==========================================================================
	private static class DriveComparator implements Comparator {
		//======================================================================
		private Pattern pattern = Pattern.compile("\\([A-Z]:\\)");
		//======================================================================
		public int compare(Object o1, Object o2) {
			//==================================================================
			FSElement el1 = (FSElement)o1;
			FSElement el2 = (FSElement)o2;
			//==================================================================
			String name1 = el1.getDisplayedName();
			String name2 = el2.getDisplayedName();
			//==================================================================
			String drive_letter_1 = extractLetter(name1);
			// Names without a drive tag both get "(Z:)", so they sort together with a Z: drive,
			// after letters A through Y.
			String drive_letter_2 = extractLetter(name2);
			//==================================================================
			return drive_letter_1.compareToIgnoreCase(drive_letter_2);
			//==================================================================
		}
		//======================================================================
		// DISK_1$\\Home_Folder_&nbsp;&nbsp;(Z:) - network drive
		private String extractLetter(String driveName) {
			//==================================================================
			driveName = driveName.substring(driveName.length() - 4);
			//==================================================================
			Matcher matcher = pattern.matcher(driveName);
			// Only the last four characters are searched and the pattern matches exactly four, so
			// a match means the name ends in a tag such as "(C:)"; e.g. "Local Disk (C:)" yields
			// "(C:)", while a tag earlier in the name is ignored. A name shorter than four
			// characters makes the substring call above throw StringIndexOutOfBoundsException.
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				return driveName.substring(start, end);
			}
			//==================================================================
			return "(Z:)";
			//==================================================================
		}
		//======================================================================
	}
	//==========================================================================	
	public static void main(String[] args) {
		// Runs the drive-letter match on a sample: trimming to the last four characters leaves
		// "(J:)", so it prints "(J:)  4", and the "(K:)" earlier in the string is never seen.
		String input = "Cm on 'Ciln(K:)etapp1\\Pos'(J:)";
		input = input.substring(input.length() - 4);
		Pattern pattern = Pattern.compile("\\([A-Z]:\\)");
		Matcher matcher = pattern.matcher(input);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			String letter = input.substring(start, end);
			System.out.println(letter + "  " + letter.length());
		}		
	}
	//==========================================================================
}
