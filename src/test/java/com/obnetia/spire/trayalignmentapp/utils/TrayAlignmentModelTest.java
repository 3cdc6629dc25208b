package com.obnetia.spire.trayalignmentapp.utils;

import static org.junit.Assert.assertEquals;

import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayAlignmentInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;
import com.obnetia.spire.trayalignmentapp.TrayAlignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * The tray alignment tool's model, as its dialog (TrayAlignmentDlg) uses it: the trays are the
 * server's trays that the widget settings offer (ResourcesSubsets/Trays), the orientations those
 * of the widget settings, and closed and opened again its page offers them again; a Save keeps a
 * tray's alignment on the server, so the tool opened again shows it, while a Print (a test page)
 * keeps nothing (against the DFE server stand-in).
 */
public class TrayAlignmentModelTest
{
    @Test
    public void saveKeepsTheTraysAlignmentAndPrintDoesNot() throws Exception
    {
        DfeStandIn server = DfeStandIn.start();
        try
        {
            // logged in, with the configuration and resources read
            new ApplicationLoader().isShow();
            TrayAlignmentModel model = new TrayAlignmentModel();
            model.init();
            List<String> trays = new ArrayList<String>();
            // Raw iterator: each element must be a TrayInfo, or the cast throws.
            for (Iterator i = model.getPaperTrayValues().iterator(); i.hasNext();)
                trays.add(((TrayInfo) i.next()).getJTValue());
            assertEquals("[Tray1, Tray2]", trays.toString());
            // as the dialog's orientation list shows them
            assertEquals("[Portrait, Landscape]", model.getPageOrientation().toString());
            // closed as TrayAlignmentDlg.onClosing does and opened again (initData): the same lists,
            // and the widget settings' "Duplex" that other screens read keeps all its entries
            TrayAlignment page = new TrayAlignment();
            page.setModel(model);
            page.setValues();
            model.clear();
            page.clear();
            model.removeGroupAddedListener();
            model.init();
            page.setValues();
            model.removeTrayEventListener(page);
            // Component 1 of the page is taken as its tray list. Two items, one per tray, show
            // that opening it again did not add the trays twice.
            assertEquals(2, ((JComboBox) page.getComponent(1)).getItemCount());
            assertEquals("[Simplex, Duplex (HTH)]", model.getPrintMethods().toString());
            assertEquals("[Portrait, Landscape]", model.getPageOrientation().toString());
            // 3 entries, so the close and re-init left the shared "Duplex" settings whole.
            assertEquals(3, WidgetsUtils.getInstance().getWidgetsInfo("Duplex").size());

            // Index 1 is Tray2, by the order asserted above.
            TrayInfo tray2 = (TrayInfo) model.getPaperTrayValues().toArray()[1];
            model.findTrayAlignment(tray2, null);
            model.getTrayAlignment().getUpPosition().setRearPosition(3.0f);
            // A Print sends 3.0 but keeps nothing, so a fresh model still reads 0.0, as nothing
            // was saved before.
            model.sendData(TrayAlignmentModel.PRINT_FUNCTION_NAME, true);
            assertEquals(0.0f, reopened(tray2).getUpPosition().getRearPosition(), 0.001f);
            model.getTrayAlignment().getUpPosition().setRearPosition(1.5f);
            // A Save keeps 1.5 on the server, for Tray2.
            model.sendData(TrayAlignmentModel.SAVE_FUNCTION_NAME, false);
            TrayAlignmentInfo saved = reopened(tray2);
            assertEquals("Tray2", saved.getCurrentTray().getJTValue());
            assertEquals(1.5f, saved.getUpPosition().getRearPosition(), 0.001f);
        }
        finally
        {
            server.stop();
        }
    }

    /** The tray's alignment in the tool opened again. */
    private static TrayAlignmentInfo reopened(TrayInfo tray)
    {
        // A new model, so the alignment is read from the server and not from this test's model.
        TrayAlignmentModel model = new TrayAlignmentModel();
        model.init();
        model.findTrayAlignment(tray, null);
        return model.getTrayAlignment();
    }
}
