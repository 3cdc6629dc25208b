package com.obnetia.brisque.common.jni.templateInfo;

import java.io.Serializable;

/**
 	Provides interface to the c functions, which gather templates info
*/ 
public class TemplateInfo
	implements Serializable
{

	static
	{		
		// The native library is loaded once, when the class is first initialized.
		System.loadLibrary("TemplateInfoAdapterDLL");
	}
	/*
		Returns array of Objects - TemplateDirInfo_t 
	*/ 
	public native static Object[] getTemplateList();

	/*
		Returns array of Objects - Template_t
	*/
	public native static Object[] getDirTemplates(String fullPathToDir);

}
