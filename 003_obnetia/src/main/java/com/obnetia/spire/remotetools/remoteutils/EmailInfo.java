/*
 * Holds one e-mail address and its last-use time, and copies both to and from an IDataGroup
 * through the EmailAddress and LastUse params. ConnectionManager matches entries by their toString
 * text, evicts by compareTo and saves them in compareTo order.
 */
package com.obnetia.spire.remotetools.remoteutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Calendar;

/**
 * EmailInfo holds an e-mail address and the last time it was used.
 * Instances compare by last use, most recent first.
 */
public class EmailInfo implements Comparable {
	//attributes
	private String address;
	/**
	 * Left null when built from a group without LastUse; such an entry compares as 0 with every
	 * other.
	 */
	private Calendar lastUse;
	protected static final String LAST_USE = "LastUse";
	protected static final String ADDRESS = "EmailAddress";
	protected static final String EMAIL_GROUP = "EmailInfo";

	public EmailInfo(String address, Calendar lastUse) {
		this.address = address;
		this.lastUse = lastUse;
	}

	public EmailInfo(IDataGroup sourceGroup) {
		init(sourceGroup);
	}

	/**
	 * Missing params leave fields unset, and read errors are swallowed.
	 */
	public void init(IDataGroup sourceGroup) {
		if (sourceGroup != null) {
			try {
				IDataParam addressParam = sourceGroup.getIDataParamByName(ADDRESS);
				if (addressParam != null) {
					address = addressParam.getStringValue();
				}
				IDataParam lastUseParam = sourceGroup.getIDataParamByName(LAST_USE);
				if (lastUseParam != null) {
					lastUse = lastUseParam.getDateValue();
				}
			} catch (Exception e) {}
		}
	}

	public void toIDataGroup(IDataGroup group) {
		try {
			if (group != null) {
				group.setGroupType(EMAIL_GROUP);
				if (address != null) {
					group.addIDataParam(ADDRESS, address);
				}
				if (lastUse != null) {
					group.addIDataParam(LAST_USE, lastUse);					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Matches on address only; if either address is null the result is false, even against the
	 * same object.
	 */
	public boolean equals(Object obj) {
		boolean res = false;
		if (obj instanceof EmailInfo) {
			res = true;
			EmailInfo info = (EmailInfo)obj;
			if (address != null && info.address != null) {
				if (!address.equals(info.address)) {
					res = false;
				}				
			} else {
					res = false;
			}
		}
		return res;
	}

	/**
	 * Returns 1 when this entry is older, so an ascending sort puts the newest first. Equal times
	 * give -1, and a null time on either side gives 0.
	 */
	public int compareTo(Object o2) {
		int res = 0;
		if (o2 != null && o2 instanceof EmailInfo) {
			EmailInfo info2 = (EmailInfo)o2;
			if (lastUse != null && info2.lastUse != null) {
				if (lastUse.before(info2.lastUse)) {
					res = 1;
				} else {
					res = -1;
				}
			}
		}
		return res;
	}

	/**
	 * Gives an empty string for a null address; this text is the key ConnectionManager matches and
	 * sorts on.
	 */
	public String toString() {
		String res = address;
		if (res == null) {
			res = "";
		}
		return res;
	}

	public void setLastUse(Calendar lastUse) {
		this.lastUse = lastUse;
	}
}
