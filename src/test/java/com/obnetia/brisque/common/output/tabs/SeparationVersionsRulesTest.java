/*
 * Checks that separations saved by the separation tab survive a round trip through the job ticket,
 * and that the separation table shows scale values. The first test fills a SeparationModel by hand
 * and has SeparationTab save it into an expose step through a JtDataSource. It then serializes the
 * ticket to bytes, parses them into a fresh BJobTicket and builds a second model from that. The
 * second test reads cells of the table that Separation2TreeTable builds from a model.
 */
package com.obnetia.brisque.common.output.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.separation.Separation2TreeTable;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.separation.SeparationParam;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The separation tab of the output dialogs (expose, plate expose, flexo, proof, screen2go) saves
 * each separation under its serial number; reopened through the dialog's data source, every
 * separation gets its own version list back. The job ticket library is the stand-in of
 * stubs/native (java.library.path).
 */
public class SeparationVersionsRulesTest
{
    @Test
    public void eachSeparationKeepsItsVersionList()
    {
        SeparationModel model = new SeparationModel();
        model.AddSeparation(separation("Cyan", 1, new String[] {"English", "French"}));
        model.AddSeparation(separation("Black", 2, new String[] {"Hebrew"}));
        // The ticket needs the expose step and its empty Expose parameter set, because the data
        // source names them as the place the tab writes into.
        BJobTicket ticket = ticket("<JobTicket><Step Name=\"expose\" Instance=\"0\">"
                + "<PrmSet ID=\"Expose\"/></Step></JobTicket>");
        new SeparationTab(model).save(new JtDataSource(ticket, null, "expose", "Expose", 0));

        // Parsing the saved buffer into a new ticket means the versions are read from serialized
        // data, not from the ticket object the tab wrote to.
        byte[] saved = ticket.saveToBuffer();
        BJobTicket reopened = new BJobTicket();
        reopened.parse(saved, saved.length);
        SeparationModel read = new SeparationModel(new JtDataSource(reopened, null, "expose", "Expose", 0), null);

        // Only membership is checked, not order, so each version list is sorted before it is
        // compared.
        assertArrayEquals(new String[] {"English", "French"}, sorted(read.GetSeparation("Cyan").GetVersionList()));
        assertArrayEquals(new String[] {"Hebrew"}, sorted(read.GetSeparation("Black").GetVersionList()));
    }

    /** The separation table shows each scale under its own header (ScaleX 1.5, ScaleY 0.5). */
    @Test
    public void eachScaleIsShownUnderItsOwnHeader()
    {
        SeparationModel model = new SeparationModel();
        SeparationParam cyan = separation("Cyan", 1, new String[0]);
        cyan.setScaleX(1.5);
        cyan.setScaleY(0.5);
        model.AddSeparation(cyan);
        // Columns are looked up by header name, so the column order doesn't matter, and row 0 is
        // the only separation in the model.
        JTable table = new Separation2TreeTable(model).getBTreeTable();

        assertEquals("1.5", table.getValueAt(0, table.getColumnModel().getColumnIndex("ScaleX")));
        assertEquals("0.5", table.getValueAt(0, table.getColumnModel().getColumnIndex("ScaleY")));
    }

    private static SeparationParam separation(String name, int serial, String[] versions)
    {
        SeparationParam sep = new SeparationParam(name);
        // Distinct serials (1 for Cyan, 2 for Black) keep the two separations apart in the saved
        // ticket.
        sep.setSerialNumber(serial);
        for (int i = 0; i < versions.length; i++)
        {
            sep.AddVersion(versions[i]);
        }
        return sep;
    }

    private static BJobTicket ticket(String xml)
    {
        byte[] b = xml.getBytes(StandardCharsets.UTF_8);
        BJobTicket ticket = new BJobTicket();
        ticket.parse(b, b.length);
        return ticket;
    }

    private static String[] sorted(String[] list)
    {
        // A null list is returned as is, so assertArrayEquals reports the mismatch instead of
        // Arrays.sort throwing.
        if (list != null)
        {
            Arrays.sort(list);
        }
        return list;
    }
}
