package com.obnetia.spire.spireutils.docmanager;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import org.junit.Test;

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
        DfeStandIn server = DfeStandIn.start();
        try
        {
            AdministrationDocBean bean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
            load(bean);
            IDataGroup messages = bean.GetCurrentInfoForGroup("Messages");
            IDataParam days = messages.getIDataParamByName("OverwriteMessageViewerMessagesAfterDays");
            assertEquals(14, days.getIntValue());

            days.setValue(21);
            // The change is marked, queued as the messages panel's request and sent, as its OK
            // does.
            bean.setParamChanged(days);
            bean.createRequest(".MessagesChanged", messages, false);
            bean.sendAllRequests();

            // The info is cleared before loading again, so the 21 read below must come from the
            // server's answer.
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
        // This waits up to 10 s for all the answers.
        until(() -> bean.isAllReady());
    }
}
