/*
 * Builds the product's about box, owned by the given frame, and returns it typed as AboutBox.
 */
package com.obnetia.spire.javabase.aboutbox.utils;

import com.obnetia.spire.javabase.aboutbox.AboutBox;
import com.obnetia.spire.javabase.aboutbox.AboutBoxDlg;
import com.obnetia.spire.javabase.aboutbox.IgenAboutBoxDlg;
import com.obnetia.spire.javabase.guiutils.SpireProduct;

import javax.swing.JFrame;

public class BoxCreator
{
	public static AboutBox createBox( JFrame f )
    {
        String prod = null;
        
		AboutBox ret = null; 
		if( (prod = SpireProduct.getProduct()) != null )
		{
			// The match is case-sensitive: only "igen" gets IgenAboutBoxDlg, and any other name,
			// or a null product, gets AboutBoxDlg.
			if( prod.equals("igen") )
				ret = new IgenAboutBoxDlg( f );
			else
				ret = new AboutBoxDlg( f );
		}
		else
			ret = new AboutBoxDlg( f ); 					
		return ret;
    }
}
