/*
 * Public callback that receives an integer result together with an untyped list.
 */
package com.obnetia.spire.rmttools.rfchooser;

import java.util.ArrayList;

public interface ResultPredefinedHandler {
	//====================================================
	public void setResult(int result, ArrayList fs_view_tree);
	//====================================================
}
