/*
 * Starts the client. An optional first argument is first tried as a UTF-16LE data document; when
 * it loads, the file is deleted and its Configuration group sets the application info, locale,
 * CLIENT_PATH variable and the RemoteClient flag. When it does not load, the same argument is used
 * as a language ID. The look and feel is then applied and the workspace created; errors in either
 * step are printed and startup goes on.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.utils.javautils.LocaleUtil;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;

//=============================================================================
public class SpireMain 
{
	public static final String CLIENT_PATH = "CLIENT_PATH";
	public static final String GROUP_CONFIGURATION = "Configuration";

//---------------------------------------------------------------------------
  public static void main(String[] args)
	{
		try
    {
			if (args.length > 0 )
      {
				String iutputFileName = args[0];
				IDataDoc dataDoc = null;
				try
        {
	        dataDoc = DataDocUtils.loadFromFile(iutputFileName, "UTF-16LE");
				}
				catch(Exception ex)
        {
					ex.printStackTrace();
				}
				if(dataDoc != null)
        {
					File file = new File(iutputFileName);
					// The input file is removed only after a successful load.
					file.delete();
					IDataGroup body = dataDoc.getBody();
					IDataGroup dataGroupConfiguration = body.getIDataGroupByName(GROUP_CONFIGURATION);
					ApplicationInfo applInfo = ApplicationInfo.getInstance();
					// ApplicationInfo must be filled before the Language and application-root
					// values below are read from it.
					applInfo.setValues(dataGroupConfiguration);

// Set current default language
					String lcid = (String)applInfo.getValue("Language");
					LocaleUtil.setDefaultLocale(lcid);
// Set CLIENT_PATH
					String clientPath = applInfo.getApplicationRoot();
					// Exposes the application root to the rest of the client under the CLIENT_PATH
					// name.
					ReadEnv.addEnvVar(CLIENT_PATH, clientPath);
// Set RemoteClient
					applInfo.setValue("RemoteClient", Boolean.TRUE);
				}
				else
        {
					// Reached when loading threw or returned null, so the argument is taken as a
					// locale ID instead.
					java.lang.String lcid = args[0];
					LocaleUtil.setDefaultLocale(lcid);
				}
			}
		}
    catch (Exception e)
    {
			e.printStackTrace();
		}

		try
    {
			// Set before the workspace is created so its components are built with this look and
			// feel.
			SUI.setUI(); 
		}
		catch(Exception e)
    {
			e.printStackTrace();
		}

		new SpireWorkSpace();
	}
}
