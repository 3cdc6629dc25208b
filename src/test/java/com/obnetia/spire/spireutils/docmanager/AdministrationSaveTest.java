package com.obnetia.spire.spireutils.docmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The administration's load and save, as its messages panel does them: the settings come from the
 * DFE server stand-in (stubs/dfe/administration.xml); a changed setting, queued and sent on OK,
 * comes back changed when the settings are loaded again.
 */
public class AdministrationSaveTest
{
    @Test
    public void aSavedSettingComesBackChanged() throws Exception
    {
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        try
        {
            AdministrationDocBean bean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
            load(bean);
            IDataGroup messages = bean.GetCurrentInfoForGroup("Messages");
            IDataParam days = messages.getIDataParamByName("OverwriteMessageViewerMessagesAfterDays");
            assertEquals(14, days.getIntValue());

            days.setValue(21);
            bean.setParamChanged(days);
            bean.createRequest(".MessagesChanged", messages, false);
            bean.sendAllRequests();

            bean.clearInfo();
            load(bean);
            assertEquals(21, bean.GetCurrentInfoForGroup("Messages")
                .getIDataParamByName("OverwriteMessageViewerMessagesAfterDays").getIntValue());
        }
        finally
        {
            server.stop();
        }
    }

    private static void load(AdministrationDocBean bean) throws InterruptedException
    {
        bean.sendFirstRequest();
        for (int i = 0; i < 100 && !bean.isAllReady(); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(bean.isAllReady());
    }
}
