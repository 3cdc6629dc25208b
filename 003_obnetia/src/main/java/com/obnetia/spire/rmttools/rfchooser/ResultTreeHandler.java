/*
 * Package-private callback that receives a single FSElement as its result.
 */
package com.obnetia.spire.rmttools.rfchooser;

import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

interface ResultTreeHandler {
	//====================================================
	public void setResult(FSElement fs_view_tree);
	//====================================================
}
