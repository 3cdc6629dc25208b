package com.obnetia.brisque.common.util;

import com.obnetia.synapse.DFEI.idlFileKind;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Given an operation and an operation file, will provide a idlFileKind[] with
 * all the types that are valid as input to the operation and will provide the
 * type that the operation (specifically the last step of the operation) outputs
 * 
 * @see com.obnetia.brisque.common.util.FilesValidation
 * @see com.obnetia.brisque.common.util.ActionTypes
 */
public final class DirectorTypesConverter {
	/** the action types */
	private ActionTypes m_ActionTypes;

	/**
	 * Conversion table from String to idlFileKind
	 */
	private static Hashtable s_Conversion;

	/* static constructor for the static fields */
	static {
		// The table must be filled before any static conversion runs, so it is built when the
		// class loads.
		initializeConversionTable();
	}

	/**
	 * Constructor - use default ActionTypes
	 * 
	 */
	public DirectorTypesConverter() {
		this(new ActionTypes());
	}

	/**
	 * Converts a operation actions list to Director Inputs
	 * 
	 * @param at -
	 *            to use with operations actions list
	 */
	public DirectorTypesConverter(ActionTypes at) {
		m_ActionTypes = at;
	}

	/**
	 * Converts a business operation actions list to Director Inputs
	 * 
	 * @param opPath -
	 *            The operation file/key (full path filename)
	 * @return The File Kinds
	 */
	public idlFileKind[] getDirectorInputFileKinds(String opPath) {
		return getDirectorInputFileKinds(m_ActionTypes, opPath);
	}

	/**
	 * Gets the director output file kind
	 * 
	 * @param opPath -
	 *            The operation file/key (full path filename)
	 * @return The File Kind
	 */
	public idlFileKind[] getDirectorOutputFileKinds(String opPath) {
		return getDirectorOutputFileKinds(m_ActionTypes, opPath);
	}

	/**
	 * Get the director inputs for the given operation or associated actions
	 * list file
	 */
	public static idlFileKind[] getDirectorInputFileKinds(ActionTypes at,
			String opPath) {
		validateArguments(at, opPath);

		String[] steps = getSteps(opPath);

		Vector types = FilesValidation.getLegalSpecificInputTypes(steps, at);
		String[] sTypes = (String[]) types.toArray(new String[types.size()]);
		return convert(sTypes, null);
	}

	/**
	 * Get the director output kind for the given operation or associated
	 * actions list file
	 */
	public static idlFileKind[] getDirectorOutputFileKinds(ActionTypes at,
			String opPath) {
		validateArguments(at, opPath);

		String[] steps = getSteps(opPath);
		String stepName;
		// The output type comes from the last step only. If there are no steps, the file name
		// itself is used as the step name.
		if (steps.length > 0) {
			stepName = steps[steps.length - 1];
		} else {
			try {
				stepName = BFileUtils.extractFileName(opPath, false);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new IllegalArgumentException("invalid operation file "
						+ opPath);
			}
		}

		// Only output types are passed in, so there are no group types here.
		return convert(at.getSpecificOutputTypes(stepName), null);

	}

	/**
	 * Validates the input to the functions
	 */
	private static void validateArguments(ActionTypes at, String opPath) {
		if (at == null || opPath == null || opPath.trim().length() == 0)
			throw new IllegalArgumentException("Illegal Argument(s)");
	}

	/**
	 * Gets the steps names array from the given key.
	 * 
	 * @param opPath-
	 *            the operation key (filename)
	 * @return a string array for the given operation key
	 */
	private static String[] getSteps(String opPath) {
		String operation;
		// get the operation info array
		if (!opPath.endsWith(".ans")) {
			StepsListRetriever slr = new StepsListRetriever(opPath, false);
			slr.load();
			Vector stepsVec = slr.getSteps();
			return (String[]) stepsVec.toArray(new String[stepsVec.size()]);

		}
		// if first is ans (action list) retrieve steps from operation
		else {
			try {
				operation = BFileUtils.extractFileName(opPath, false);
				return BRetriever.getSubSteps(operation);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new IllegalArgumentException("invalid operation file "
						+ opPath);
			}
		}
	}

	/**
	 * Convert 2 string arrays (one of single types and one of group types) to
	 * the idlFileKind array
	 */
	private static idlFileKind[] convert(String[] sTypes, String[] gTypes) {
		// set is used to eliminate doubles
		HashSet set = new HashSet();
		add(sTypes, set);
		if (gTypes != null)
			add(gTypes, set);

		return convert(set);
	}

	/**
	 * Convert an hash as to idlFileKind array
	 */
	private static idlFileKind[] convert(HashSet set) {
		idlFileKind[] rv = new idlFileKind[set.size()];
		Iterator iter = set.iterator();
		int i = 0;
		while (iter.hasNext()) {
			rv[i] = (idlFileKind) iter.next();
			i++;
		}

		return rv;
	}

	/**
	 * Convert a string array to idlFileKinds and add them to the given set
	 */
	private static void add(String[] types, HashSet set) {
		// A null single-type array throws here, while a null group array is skipped by the caller.
		if (types == null)
			throw new IllegalArgumentException();

		for (int i = 0; i < types.length; i++) {
			Object obj = s_Conversion.get(types[i]);
			// Names missing from the table become UNKNOWN instead of being dropped, so the result
			// length counts unknown types once.
			if (obj == null)
				obj = idlFileKind.idlFileKind_UNKNOWN;
			set.add(obj);
		}
	}

	/**
	 * Initialize the conversion hashtable
	 */
	private static void initializeConversionTable() {
		// The table holds Hashtable entries, so keys and values are never null, and name lookups
		// are case-sensitive.
		s_Conversion = new Hashtable(30);// An initial size of 30 to set
		// Hashtable entries...
		s_Conversion.put("ALL_TYPES", idlFileKind.idlFileKind_ANY);
		s_Conversion.put("chs", idlFileKind.idlFileKind_CT);
		s_Conversion.put("ctp", idlFileKind.idlFileKind_CT);
		s_Conversion.put("nct", idlFileKind.idlFileKind_CT);
		s_Conversion.put("dcs", idlFileKind.idlFileKind_DCS);
		s_Conversion.put("epsf", idlFileKind.idlFileKind_EPS);
		s_Conversion.put("fp_tiffit", idlFileKind.idlFileKind_FP);
		s_Conversion.put("ICF", idlFileKind.idlFileKind_ICF);
		s_Conversion.put("lhs", idlFileKind.idlFileKind_LW);
		s_Conversion.put("lwp", idlFileKind.idlFileKind_LW);
		s_Conversion.put("nlw", idlFileKind.idlFileKind_LW);
		s_Conversion.put("lw_tiff", idlFileKind.idlFileKind_LW);
		s_Conversion.put("MK", idlFileKind.idlFileKind_MASK);
		s_Conversion.put("MASK", idlFileKind.idlFileKind_MASK);
		s_Conversion.put("PCF", idlFileKind.idlFileKind_PCF);
		s_Conversion.put("pdf", idlFileKind.idlFileKind_PDF);
		s_Conversion.put("ps", idlFileKind.idlFileKind_PS);
		s_Conversion.put("psi", idlFileKind.idlFileKind_PS);
		s_Conversion.put("ct_tiff", idlFileKind.idlFileKind_TIFF);
		s_Conversion.put("imposition_directory",
				idlFileKind.idlFileKind_IMPO_DIR);
		s_Conversion.put("layout_directory", idlFileKind.idlFileKind_LAYOUT_DIR);
		s_Conversion.put("page_directory", idlFileKind.idlFileKind_CTLW_DIR);
		s_Conversion.put("packaging_directory", idlFileKind.idlFileKind_PACK_DIR);
		// a job directory is reported as a layout directory
		s_Conversion.put("job_directory", idlFileKind.idlFileKind_LAYOUT_DIR);
		s_Conversion.put("ct_tiffit", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("lw_tiffit", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("hc_tiffit", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("PG", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("FLYT", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("CT-LW", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("Scanned LW/NLW", idlFileKind.idlFileKind_OTHER);

		// GENERIC TYPES
		s_Conversion.put("CT", idlFileKind.idlFileKind_CT);
		s_Conversion.put("LW", idlFileKind.idlFileKind_LW);
		s_Conversion.put("TIFF", idlFileKind.idlFileKind_TIFF);
		s_Conversion.put("GIF", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("PS", idlFileKind.idlFileKind_PS);
		s_Conversion.put("ASSIGN", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("MASK_GENERIC", idlFileKind.idlFileKind_MASK);
		s_Conversion.put("JPEG", idlFileKind.idlFileKind_OTHER);
		s_Conversion.put("ICFgen", idlFileKind.idlFileKind_ICF);
		s_Conversion.put("PCFgen", idlFileKind.idlFileKind_PCF);
		s_Conversion.put("PDF", idlFileKind.idlFileKind_PDF);

		s_Conversion.put("assign_directory", idlFileKind.idlFileKind_OTHER);
	}
}
