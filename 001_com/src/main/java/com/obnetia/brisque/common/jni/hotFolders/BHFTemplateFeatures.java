package com.obnetia.brisque.common.jni.hotFolders;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
 * Template Features Class for Hot Folders 
 */
public final class BHFTemplateFeatures implements Serializable {
	/** sensitivity list */
	private Vector/*String*/ sensitivity = null;
	/** scan subfolders */
	private boolean subTree = false;
	/** enabled/disabled */
	private boolean enabled = true;
	
	/** create some BHFTemplateFeatures */
	public BHFTemplateFeatures() {
		/* start with an empty sensitivity list */
		this.sensitivity = new Vector();
	}
	/** create some BHFTemplateFeatures */
	public BHFTemplateFeatures(Vector sensitivity) {
		// Rejects null, which leaves every constructed instance with a non-null list.
		setSensitivity(sensitivity);
	}
	
	public BHFTemplateFeatures(boolean subTree, boolean disabled, Vector sensitivity) {
		setSubTree(subTree);
		// Stored inverted, so disabled=true means isEnabled() returns false.
		setDisabled(disabled);
		setSensitivity(sensitivity);
	}
	
	/**
	 *	Gets the disabled.
	 *	@return Returns a boolean
	 */
	public boolean isDisabled() {
		return !enabled;
	}

	/**
	 *	Gets the enabled.
	 *	@return Returns a boolean
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 *	Gets the subTree.
	 *	@return Returns a boolean
	 */
	public boolean isSubTree() {
		return subTree;
	}
	
	/** 
	 *	Gets the sensitivity.
	 *	@return Returns a Vector
	 */
	public Vector getSensitivity() {
		return sensitivity;
	}

	/** 
	 *	Sets the disabled.
	 *	@param disabled The disabled to set
	 */
	public void setDisabled(boolean disabled) {
		enabled = !disabled;
	}
	
		/** 
	 *	Sets the enabled.
	 *	@param enabled The enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 *	Sets the subTree.
	 *	@param subTree The subTree to set
	 */
	public void setSubTree(boolean subTree) {
		this.subTree = subTree;
	}

	/**
	 * Sets the sensitivity.
	 *	@param sensitivity The sensitivity to set
	 */
	public void setSensitivity(Vector sensitivity) {
		// The field is assigned before the null check, so a failed call still leaves the field
		// null on an existing object.
		this.sensitivity = sensitivity;
		if(sensitivity == null) {
			throw new IllegalArgumentException("Sensitivity can't be null");
		}
	}
	
	/**
	 * returns if the other Vector has equal sensitivity to this one
	 */
	protected boolean haveEqualSensitivity(Vector other) {
		// Membership test only: with the same size, duplicates can make unequal lists match, e.g.
		// [a,a] against [a,b].
		boolean rv = true;
	
		int size = sensitivity.size();
		if(size == other.size()) {
			// Throws ArrayStoreException if the other list holds a non-String.
			String[] otherArr = (String[])other.toArray(new String[size]);
			// binary search needs a sorted array
			Arrays.sort(otherArr);
			for(int i=0; i<size; i++) {
				if(Arrays.binarySearch(otherArr, sensitivity.elementAt(i)) < 0) {
					rv = false;
					break;
				}
			}
		} else {
			rv = false;
		}
		return rv;
	}
	public String toString() {
		final StringBuffer buf = new StringBuffer(40);
		buf.append(getClass().getName());
		buf.append("[ Sub Tree? ");
		buf.append(subTree);
		buf.append(", Enabled? ");
		buf.append(enabled);
		// No separating comma before this label, so the output reads "Enabled? trueSensitivity
		// Size".
		buf.append("Sensitivity Size = ");
		buf.append((sensitivity == null) ? "null" : sensitivity.size() + "");
		buf.append(" ]");
		return buf.toString();
	}
}
