package com.obnetia.spire.javabase.guiutils;

import com.obnetia.spire.spireutils.utils.ApplicationInfo;

/**
 * The product that this installation drives, by its id; the product-specific classes live in
 * sub-packages of that name. It is the Product of the
 * application information (Resources/AppInfo.xml, or the start document's configuration).
 */
public class SpireProduct
{
	public static String getProduct()
	{
		// Read from ApplicationInfo on every call; nothing is cached here.
		return ApplicationInfo.getInstance().getProductName();
	}
}
