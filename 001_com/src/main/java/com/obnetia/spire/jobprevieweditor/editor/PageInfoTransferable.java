/*
 * Carries the dragged pages as one object, either a single PageInfo or a wrapper of several, and
 * offers it in two flavors chosen by its kind. The JVM-local flavor hands the same object
 * reference to a drop target in this JVM; the other flavor names the class by its representation,
 * for transfers that serialize the object. getTransferData returns the object unchanged for any
 * flavor it offers.
 */
package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * The pages dragged in the job editor: a single PageInfo or a PageInfoArrayWrapper, inside the
 * JVM (local flavors) or serialized.
 */
public class PageInfoTransferable implements Transferable {

	/**
	 * The flavors are built once and compared with equals, so a drop target can test against these
	 * constants.
	 */
	public static final DataFlavor localPageInfoFlavor = localFlavor(PageInfo.class);
	public static final DataFlavor pageInfoFlavor = new DataFlavor(PageInfo.class, "Page");
	public static final DataFlavor localPageArrayInfoFlavor = localFlavor(PageInfoArrayWrapper.class);
	public static final DataFlavor pageArrayInfoFlavor = new DataFlavor(PageInfoArrayWrapper.class, "Pages");

	private Object data;

	public PageInfoTransferable(PageInfo page) {
		data = page;
	}

	public PageInfoTransferable(PageInfoArrayWrapper pages) {
		data = pages;
	}

	private static DataFlavor localFlavor(Class cls) {
		try {
			// A flavor string of the JVM-local MIME type with a class parameter; the constructor
			// loads that class, and a failure to load it stops class initialization.
			return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + cls.getName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public DataFlavor[] getTransferDataFlavors() {
		// The local flavor is listed first, as the one preferred.
		if (data instanceof PageInfo)
			return new DataFlavor[] {localPageInfoFlavor, pageInfoFlavor};
		return new DataFlavor[] {localPageArrayInfoFlavor, pageArrayInfoFlavor};
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		DataFlavor[] flavors = getTransferDataFlavors();
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(flavor))
				return true;
		}
		return false;
	}

	/**
	 * The data for a flavor of its kind; null for a flavor of the other kind.
	 */
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		// Flavor support is derived from the kind of the held data, so the single and array
		// flavors are never both accepted.
		if (isDataFlavorSupported(flavor))
			return data;
		if (flavor.equals(localPageInfoFlavor) || flavor.equals(pageInfoFlavor)
				|| flavor.equals(localPageArrayInfoFlavor) || flavor.equals(pageArrayInfoFlavor))
			return null;
		throw new UnsupportedFlavorException(flavor);
	}
}
