/*
 * Classifies file and folder names into type ids from a properties file and provides each type's
 * display text, secondary type string, thumbnail flag and 16/32 pixel icons. The constructor
 * parses the "ft" entries into parallel arrays indexed by entry position, with maps from id and
 * extension to that index, then builds the hidden-name pattern lists and an underscore-suffix map;
 * nothing changes that state afterwards. getDirType and getFileType derive an id from the
 * extension and, when a host is set, from marker files on disk. That id is then passed to getText,
 * getSpecificType, hasThumbnail or getIcon16/getIcon32.
 */
package com.obnetia.brisque.common.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;

import javax.swing.ImageIcon;

public class FileTypes {
	/**
	 * getDirType treats a folder directly under this root as a volume, but only when host is
	 * non-null.
	 */
	public static final String BRISQUE_ROOT_DIR	= "/dataVolumes";
	/**
	 * Some of these ids are returned as constants by getDirType/getFileType; others must match ids
	 * in the properties file, since ids[index] + IMPO builds names such as "job" + "_impo" =
	 * "job_impo", which equals IMPOSITION_JOB.
	 */
	public static final String BRISQUE_ROOT		= "brisque_root";
	public static final String FOLDER			= "folder";
	public static final String FILE				= "file";
	public static final String VOLUME			= "volume";
	public static final String MOUNTED_VOLUME	= "volume_mount";
	public static final String READ_ONLY_MOUNTED_VOLUME = "volume_mount_lock";
	public static final String CD				= "cd";
	public static final String HOME_DIRECTORY	= "home";
	public static final String HOT_FOLDER		= "hf";
	public static final String JOB				= "job";
	public static final String IMPOSITION_JOB	= "job_impo";
	public static final String INCOMPLETE_IMPO_JOB = "job_impo_incomplete";
	public static final String PACKAGING_JOB	= "job_pack";
	public static final String PAGE				= "page";
	public static final String IMPOSITION_PAGE	= "page_impo";
	public static final String PACKAGING_PAGE	= "page_pack";
	public static final String PACKAGING_MASK_FOLDER	= "pack_mask";
	public static final String IMPOSITION_LAYOUT	= "layout_impo";
	public static final String PACKAGING_LAYOUT	= "layout_pack";
	public static final String JOB_TICKET		= "jt";
	public static final String JOB_TICKET_TEMPLATE	= "jtt";
	public static final String JTT_SHORTCUT		= "jtt_shortcut";
	public static final String JTT_HF			= "jtt_hf";
	public static final String PDF				= "pdf";
	public static final String PS				= "ps";
	public static final String TIFF				= "tiff";
	public static final String ICF				= "icf";
	public static final String PCF				= "pcf";
	public static final String CT				= "ct";
	public static final String CT_HANDSHAKE	= "ct_hs";
	public static final String CT_NEW			= "ct_n";
	public static final String LW				= "lw";
	public static final String LW_HANDSHAKE	= "lw_hs";
	public static final String LW_NEW			= "lw_n";
	public static final String TAR				= "tar";
	public static final String Z				= "z";
	
	/**
	 * Default resources used by the shorter constructors.
	 */
	private static final String PATH 	= "images/filetypes/";
	private static final String FILE_NAME = "filetypes.properties";

	private static final String LAYOUT = "layout";
	private static final String IMPO 	= "_impo";
	private static final String PACK 	= "_pack";
	/**
	 * Default marker file names, used when the properties omit ft.impo, ft.pack, ft.pack_mask or
	 * ft.impo_incomplete.
	 */
	private static final String IMPOSITION_FILE = ".imposition_file";
	private static final String PACKAGING_FILE = ".packaging_file";
	private static final String PACKAGING_MASK_FILE = ".packaging_maskfile";
	public static final String INCOMPLETE_FILE = ".not_ready_impo_job";
	/**
	 * Comma-wrapped so that indexOf("," + ext + ",") matches whole extensions only: "job" finds
	 * ",job,", but "jo" fails because ",jo," is absent.
	 */
	private static final String JPL_EXT	= ",job,p,l,";

	/**
	 * Hidden-folder entries with this prefix apply only when isHiddenFolder is told the folder is
	 * on such a volume; the prefix is stripped before storing.
	 */
	private static final String BRISQUE_VOLUME_ID = "<BRISQUE_VOLUME>/";
		
	private String[] hiddenFileEquals;
	private String[] hiddenFileStarts;
	private String[] hiddenFileEnds;

	private String[] hiddenFolderEquals;
	private String[] hiddenFolderStarts;
	private String[] bVolHiddenFolderEquals;

	/**
	 * Parallel arrays: position i holds the fields of the i-th "ft" entry, and every index map
	 * points into them.
	 */
	private String[] ids;
    private String[] texts;
	private String[] specType;
	private boolean[] dirFlags;
	private String host;
	private String[] hotFolderFiles;
	private String impo;
	private String pack;
	private String packMask;
	private String impoIncomplete;

    /**
     * extToIndex keeps the first type that lists an extension, and mapDirExt/mapFileExt split
     * those same entries by directory flag. map_ext maps a name suffix to a type name from the
     * "_ext" lists.
     */
    private HashMap idToIndex;
	private HashMap extToIndex;
	private HashMap icons16;
	private HashMap icons32;
	private HashMap map_ext;
	private HashMap mapDirExt;
	private HashMap mapFileExt;
	private HashSet thumbs;

	public FileTypes(String host, boolean loadIcons, String propertiesFileName, String imagesPath){
		this.host = host;

		Properties props = BAAUtils.loadProperties(propertiesFileName);
		
		idToIndex = new HashMap();
        extToIndex = new HashMap();
		mapDirExt = new HashMap();
		mapFileExt = new HashMap();
        icons16 = new HashMap();
        icons32 = new HashMap();
        thumbs = new HashSet();

		String[] ft = BUtils.getListFromProperties(props, "ft");

		ids = new String[ft.length];
        texts = new String[ft.length];
		specType = new String[ft.length];
		dirFlags = new boolean[ft.length];
		for (int i=0; i<ft.length; i++){
			// Entry fields are: id, flags, text, specific type, then any number of extensions.
			// Flags are read case-insensitively: "dt" marks a directory type that also has
			// thumbnails.
			String[] property = BUtils.stringToArray(ft[i]);
			ids[i] = property.length > 0 ? property[0] : "";
			if (property.length <= 1) {
				dirFlags[i] = false;
			} else {			
				dirFlags[i] = property[1].toUpperCase().indexOf('D') >= 0;
				if (property[1].toUpperCase().indexOf('T') >= 0) {
					thumbs.add(ids[i]);
				}
			}
			texts[i] = property.length > 2 ? property[2] : "";
			specType[i] = property.length > 3 ? property[3] : "";
			for (int j=4; j<property.length; j++) {
				String ext = property[j].toLowerCase();
				// The first type claiming an extension wins, so an extension already used by a
				// file type can never map to a later directory type.
				if (!extToIndex.containsKey(ext)) {
					extToIndex.put(ext, new Integer(i));
					if (dirFlags[i]) {
						mapDirExt.put(ext, new Integer(i));
					} else {
						mapFileExt.put(ext, new Integer(i));
					}
				}
			}
            // A repeated id points to its last entry here, while the containsKey checks below keep
            // the first icons loaded for it.
            idToIndex.put(ids[i], new Integer(i));
            if (loadIcons) {
	            // Icon path is imagesPath plus "ft.icon.<id>" or the id itself, with a size
	            // suffix: "pdf" with the defaults gives "images/filetypes/pdf16.gif".
	            String iconBase = imagesPath + props.getProperty("ft.icon." + ids[i], ids[i]);
				if (!icons16.containsKey(ids[i])) {
					icons16.put(ids[i], BAAUtils.loadImageIcon(iconBase + "16.gif"));
				}
				if (!icons32.containsKey(ids[i])) {
					icons32.put(ids[i], BAAUtils.loadImageIcon(iconBase + "32.gif"));
				}
            }
        }
		hotFolderFiles = BUtils.getListFromProperties(props, "ft.hf");

		impo = props.getProperty("ft.impo", IMPOSITION_FILE);
		pack = props.getProperty("ft.pack", PACKAGING_FILE);
		packMask = props.getProperty("ft.pack_mask", PACKAGING_MASK_FILE);
		impoIncomplete = props.getProperty("ft.impo_incomplete", INCOMPLETE_FILE);
		initHiddenArrays(props);
		init_ext(props);
	}

	public FileTypes(String host, boolean loadIcons){
		this(host, loadIcons, FILE_NAME, PATH);
	}
	
	public FileTypes() {
		this(null, true, FILE_NAME, PATH);
	}

	/**
	 * Each list is scanned twice, first to count and then to fill, so every array is exactly
	 * sized. For files, a '*' at position 0 gives a suffix ("*.bak" becomes ".bak"), a trailing
	 * '*' gives a prefix ("tmp*" becomes "tmp"), and anything else, including names without '*',
	 * is compared whole.
	 */
	private void initHiddenArrays(Properties props) {
		int i;
		int nEq = 0, nS = 0, nE = 0;
		int ind;
		String[] hidden;
		char star = '*';

		hidden = BUtils.getListFromProperties(props, "ft.hidden.files");
		for (i = 0; i < hidden.length; i++) {
			ind = hidden[i].indexOf(star);
			if (ind == 0) {
				nE++;
			} else if (ind == hidden[i].length() - 1) {
				nS++;
			} else {
				nEq++;
			}
		}
		hiddenFileEquals = new String[nEq];
		hiddenFileStarts = new String[nS];
		hiddenFileEnds = new String[nE];
		
		nEq = 0; nS = 0; nE = 0;
		
		for (i = 0; i < hidden.length; i++) {
			ind = hidden[i].indexOf(star);
			if (ind == 0) {
				hiddenFileEnds[nE++] = hidden[i].substring(1);
			} else if (ind == hidden[i].length() - 1) {
				hiddenFileStarts[nS++] = hidden[i].substring(0, ind);
			} else {
				hiddenFileEquals[nEq++] = hidden[i];
			}
		}
		
		// For folders, the volume prefix is tested before any '*', and a leading '*' has no suffix
		// meaning, so "*x" is compared whole.
		nEq = 0; nS = 0; nE = 0;
		
		hidden = BUtils.getListFromProperties(props, "ft.hidden.folders");
		for (i = 0; i < hidden.length; i++) {
			ind = hidden[i].indexOf(star);
			if (hidden[i].startsWith(BRISQUE_VOLUME_ID)) {
				nE++;
			} else if (ind == hidden[i].length() - 1) {
				nS++;
			} else {
				nEq++;
			}
		}
		hiddenFolderEquals = new String[nEq];
		hiddenFolderStarts = new String[nS];
		bVolHiddenFolderEquals = new String[nE];

		nEq = 0; nS = 0; nE = 0;
		
		for (i = 0; i < hidden.length; i++) {
			ind = hidden[i].indexOf(star);
			if (hidden[i].startsWith(BRISQUE_VOLUME_ID)) {
				bVolHiddenFolderEquals[nE++] = hidden[i].substring(BRISQUE_VOLUME_ID.length());
			} else if (ind == hidden[i].length() - 1) {
				hiddenFolderStarts[nS++] = hidden[i].substring(0, ind);
			} else {
				hiddenFolderEquals[nEq++] = hidden[i];
			}
		}
	}

	/**
	 * Returns true on the first prefix, suffix or exact match; the order of the loops does not
	 * change the result.
	 */
	public boolean isHiddenFile(String file) {
		int i;
		
		for (i = 0; i < hiddenFileStarts.length; i++) {
			if (file.startsWith(hiddenFileStarts[i])) {
				return true;
			}
		}
		for (i = 0; i < hiddenFileEnds.length; i++) {
			if (file.endsWith(hiddenFileEnds[i])) {
				return true;
			}
		}
		for (i = 0; i < hiddenFileEquals.length; i++) {
			if (file.equals(hiddenFileEquals[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The volume-only exact names are consulted only when isBrisqueVolume is true, after the
	 * prefix and exact lists.
	 */
	public boolean isHiddenFolder(String folder, boolean isBrisqueVolume) {
		int i;
		
		for (i = 0; i < hiddenFolderStarts.length; i++) {
			if (folder.startsWith(hiddenFolderStarts[i])) {
				return true;
			}
		}
		for (i = 0; i < hiddenFolderEquals.length; i++) {
			if (folder.equals(hiddenFolderEquals[i])) {
				return true;
			}
		}
		if (isBrisqueVolume) {
			for (i = 0; i < bVolHiddenFolderEquals.length; i++) {
				if (folder.equals(bVolHiddenFolderEquals[i])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * "_ext" lists type names, and "_ext.<type>" lists that type's suffixes. An entry with three
	 * fields (name, num1, num2) also adds name+k for k from num1 to num2: "sep,1,3" adds "sep1",
	 * "sep2" and "sep3". A num2 of zero or less skips the range. Later types overwrite earlier
	 * ones for the same suffix.
	 */
	private void init_ext(Properties props){
		map_ext = new HashMap();
		String[] types = BUtils.getListFromProperties(props, "_ext");
		for (int i=0; i<types.length; i++) {
			String[] exts = BUtils.getListFromProperties(props, "_ext." + types[i]);
			for (int j=0; j<exts.length; j++) {
				String[] ext = BUtils.stringToArray(exts[j]);
				if (ext.length > 0) { 
					map_ext.put(ext[0].toLowerCase(), types[i]);
				}
				if (ext.length == 3) {
					int num1 = BUtils.stringToInt(ext[1]);
					int num2 = BUtils.stringToInt(ext[2]);
					if (num2 <= 0) continue;
					for (int k=num1; k<=num2; k++) {
						map_ext.put(new String(ext[0].toLowerCase()+k), types[i]);
					}
				}
			}
		}
	}
	
	/**
	 * Checks run in a fixed order, and the first hit wins: volume root, hot-folder markers, then
	 * the extension. Folders whose extension is not a directory type return FOLDER.
	 */
	public String getDirType(String rootName, String dirName) {
		if (host != null && rootName.equals(BRISQUE_ROOT_DIR)) {
			// Under the root, a name starting with host gives VOLUME; otherwise writability
			// chooses between the two mounted-volume ids.
			return dirName.startsWith(host) ? VOLUME : FSUtilities.canWrite(rootName + "/" + dirName) ? MOUNTED_VOLUME : READ_ONLY_MOUNTED_VOLUME;
		}
        if (host != null) {
			// Any one configured marker file inside the folder makes it a hot folder, whatever its
			// extension.
			for (int i=0; i<hotFolderFiles.length; i++) {
				if (FSUtilities.fileExists(rootName + "/" + dirName + "/" + hotFolderFiles[i])) {
					return HOT_FOLDER;
				}
			}
        }
		String ext = FSUtilities.getFileExt(dirName).toLowerCase();
		Integer intObj = (Integer) mapDirExt.get(ext);
		if (intObj != null) {
			int index = intObj.intValue();
			// Only job, p and l extensions get marker refinement, and the imposition marker takes
			// precedence over the packaging ones. A ".job" folder holding both the imposition and
			// incomplete markers gives INCOMPLETE_IMPO_JOB, and one holding only the imposition
			// marker gives "job_impo".
			if (JPL_EXT.indexOf("," + ext + ",") >= 0) {
				if (FSUtilities.fileExists(rootName + "/" + dirName + "/" + impo)) {
					if (ids[index].startsWith(LAYOUT)) {
						return IMPOSITION_LAYOUT;
					}
					return (ids[index].equals(JOB) && FSUtilities.fileExists(rootName + "/" + dirName + "/" + impoIncomplete)) ? INCOMPLETE_IMPO_JOB : ids[index] + IMPO;						
				}
				// The mask marker is honoured only for ids starting with "page", and it is checked
				// before the plain packaging marker.
				if (ids[index].startsWith(PAGE) && FSUtilities.fileExists(rootName + "/" + dirName + "/" + packMask)) {
					return PACKAGING_MASK_FOLDER;
				}
				if (FSUtilities.fileExists(rootName + "/" + dirName + "/" + pack)) {
					return ids[index].startsWith(LAYOUT) ? PACKAGING_LAYOUT : ids[index] + PACK;						
				}
			}
            // Any other directory extension, or a job/p/l folder without markers, keeps its
            // configured id.
            return ids[index];
		}
		return FOLDER;
	}

    /**
     * The extension is looked up only among file types, and unknown extensions fall back to the
     * underscore suffix and then to FILE.
     */
    public String getFileType(String fileName) {
		String ext = FSUtilities.getFileExt(fileName).toLowerCase();
		Integer intObj = (Integer) mapFileExt.get(ext);
		if (intObj != null) {
			int index = intObj.intValue();
			if (ids[index].equals(JTT_SHORTCUT)) {
				// Without a host, shortcut files are reported as plain files.
				return host != null ? JTT_SHORTCUT : FILE;
			}
			if (ids[index].equals(TIFF)) {
				// A tiff match is refined by looking up the last ext length + 4 characters in
				// extToIndex. With "tif", "scan.ct.tif" gives ".ct.tif"; if that key is absent or
				// the name is too short, the tiff id stays.
				int pos3 = fileName.length() - ext.length() - 4;
				if (pos3 >= 0) {
					ext = fileName.substring(pos3).toLowerCase();
					intObj = (Integer) extToIndex.get(ext);
					if (intObj != null) {
						index = intObj.intValue();
					}
				}
			}
			return ids[index];
		}
		// The suffix after the last underscore is used only if the underscore is not the first
		// character: "plate_sep2" looks up "sep2", and "_x" looks up "".
		int pos = fileName.lastIndexOf("_");
		ext = pos > 0 ? fileName.substring(pos + 1).toLowerCase() : "";
		ext = (String) map_ext.get(ext);
		return (ext == null) ? FILE : ext;
    }

	/**
	 * Takes a type id; true only for ids whose flags contained 'T'.
	 */
	public boolean hasThumbnail(String type) {
		return thumbs.contains(type);
	}

	/**
	 * Falls back to the "file" icon when the id is unknown or its image has no width. The result
	 * is null if that icon is missing too, or if icons were not loaded.
	 */
	public ImageIcon getIcon16(String type) {
		ImageIcon icon = null;
        Integer intObj = (Integer) idToIndex.get(type);
        if (intObj != null) {
            icon = (ImageIcon) icons16.get(ids[intObj.intValue()]);
			if (icon != null && icon.getIconWidth() <= 0) {
				icon = null;
			}
        }
		if (icon == null) {
			icon = (ImageIcon) icons16.get(FILE);
		}
		return icon;
	}

	public ImageIcon getIcon32(String type) {
		ImageIcon icon = null;
        Integer intObj = (Integer) idToIndex.get(type);
        if (intObj != null) {
            icon = (ImageIcon) icons32.get(ids[intObj.intValue()]);
			if (icon != null && icon.getIconWidth() <= 0) {
				icon = null;
			}
        }
		if (icon == null) {
			icon = (ImageIcon) icons32.get(FILE);
		}
		return icon;
	}

	public String getText(String type) {
        Integer intObj = (Integer) idToIndex.get(type);
		return intObj != null ? texts[intObj.intValue()] : "";
	}

	public String getSpecificType(String type) {
        Integer intObj = (Integer) idToIndex.get(type);
		return intObj != null ? specType[intObj.intValue()] : "";
	}

	/**
	 * The extension's type is used only if its directory flag equals isDir; otherwise the "folder"
	 * or "file" icon is returned.
	 */
	public ImageIcon getIcon16(String extension, boolean isDir) {
		ImageIcon icon = null;
		Integer intObj = (Integer) extToIndex.get(extension.toLowerCase());
		if (intObj != null) {
			int index = intObj.intValue();
			if (isDir == dirFlags[index]) {
				icon = (ImageIcon) icons16.get(ids[index]);
				if (icon != null && icon.getIconWidth() <= 0) {
					icon = null;
				}
			}
		}
		if (icon == null) {
			icon = (ImageIcon) icons16.get(isDir ? FOLDER : FILE);
		}
		return icon;
	}

	public ImageIcon getIcon32(String extension, boolean isDir) {
		ImageIcon icon = null;
		Integer intObj = (Integer) extToIndex.get(extension.toLowerCase());
		if (intObj != null) {
			int index = intObj.intValue();
			if (isDir == dirFlags[index]) {
				icon = (ImageIcon) icons32.get(ids[index]);
				if (icon != null && icon.getIconWidth() <= 0) {
					icon = null;
				}
			}
		}
		if (icon == null) {
			icon = (ImageIcon) icons32.get(isDir ? FOLDER : FILE);
		}
		return icon;
	}

	/**
	 * Falls back to the text of the "folder" or "file" id, which is "" if that id is not
	 * configured.
	 */
	public String getText(String extension, boolean isDir) {
		String s = null;
		Integer intObj = (Integer) extToIndex.get(extension.toLowerCase());
		if (intObj != null) {
			int index = intObj.intValue();
			if (isDir == dirFlags[index]) {
				s = texts[index];
			}
		}
		if (s == null) {
			s = getText(isDir ? FOLDER : FILE);
		}
		return s;
	}

}
