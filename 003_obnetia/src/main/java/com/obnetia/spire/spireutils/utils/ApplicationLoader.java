/*
 * Prepares the application before it is shown. The constructor may set the default locale, logs in
 * through the SECURITY doc bean, and looks up the RESOURCES and CONFIGURATION doc beans. isShow
 * then waits until both beans report all their requests ready.
 */
package com.obnetia.spire.spireutils.utils;

import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;

import java.util.Locale;

/**
 * Application loader
 */
public class ApplicationLoader implements IApplicationLoader
{
    /**
     * Read by isShow through their AllRequestsReady flags.
     */
    ResourceDocBean m_ResourceDocBean;
    ConfigurationDocBean m_ConfigurationDocBean;

    /**
     * constructor 
     */
    public ApplicationLoader()
    {
        // Passes nulls, so the default locale stays as it is.
        this(null, null);
    }
    
    public ApplicationLoader(String language, String country)
    {
       // The locale is set only when both language and country are given. If only one is given, it
       // is ignored.
       if (language != null && country != null)
         Locale.setDefault(new Locale(language, country));

        // Create the SecurityDocBean instance and log in
        SecurityDocBean securityDocBean =
            (SecurityDocBean) DocManager.GetDocBean("SECURITY");
        // The login comes before the resource and configuration beans are looked up.
        securityDocBean.Login("administrator", new String("PASSWORD_PLACEHOLDER"));
        
        m_ResourceDocBean = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
        m_ConfigurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");

        System.out.println( "Call init Application");
    } // end public ApplicationLoader(String language, String country)
    
    /**
     * Blocks until configuration and resources are ready.
     * @return boolean
     */
    public boolean isShow() 
    { 
        // Checks the two flags every 10 ms with no timeout. If either bean never becomes ready,
        // this call never returns.
        while (true)
        {
            if ( m_ConfigurationDocBean.AllRequestsReady &&
                 m_ResourceDocBean.AllRequestsReady )  
            {
                System.out.println("All ready");
                break;
            }
            
            try {
                Thread.sleep(10);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Returns only after both beans are ready, so the result is always true.
        return true; 
    } // end public boolean isShow()

} // end public class ApplicationLoader implements IApplicationLoader
