/*
 * Exercises the template builder's screen bean against the DFE server that `DfeStandIn`'s class
 * rule runs. `listed` polls ImpositionDocBean's template list until a display name appears, so
 * server start and saves are waited for rather than assumed. The main test selects the saddle
 * method and saves a new template. It checks that the template reloads as one more list entry,
 * then lays out a four-page A5 job on A4 with `ImpositionPreviewDataBean` to check sheet count,
 * width and page placement. The other tests cover refused grids and bindings, boxed row counts,
 * page sequence after a grid change and a refused name.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.common.docbean.ImpositionDocBean;
import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateBuilder;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.util.Hashtable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The imposition template builder against the DFE server stand-in: a template saved by the
 * builder's screen bean comes back from the server, and the imposition engine lays a job out on it
 * as the simulation window does.
 */
public class ImpositionTemplateBuilderTest
{
    /**
     * The rule wraps the whole class, so every test runs against the same server.
     */
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    /** Waits until the server's template list (a resource) names the template. */
    private static boolean listed(String name) throws Exception
    {
        // Up to 100 tries 100 ms apart, about 10 seconds; a null list counts as not listed yet.
        // `rewind` starts each pass at the first value, since `nextValue` walks the list until it
        // returns null.
        for (int i = 0; i < 100; i++)
        {
            ValueList templates = ImpositionDocBean.getInstance().getTemplates();
            if (templates != null)
            {
                templates.rewind();
                for (Object v = templates.nextValue(); v != null; v = templates.nextValue())
                {
                    if (name.equals(((ImpTemplateInfo) v).getTemplateFullDisplayName()))
                        return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void savedTemplateComesBackAndLaysOutABooklet() throws Exception
    {
        TBScreenDataBean screen = TBScreenDataBean.getInstance();
        // The built-in "Booklet 1x2" must be listed first, which shows that the server is
        // answering before anything is saved.
        assertTrue(listed("Booklet 1x2"));
        screen.setTemplateList(true);
        // Index 2 of the method list is the saddle method, as the next assertion checks.
        screen.setImpositionMethod(screen.getImpositionMethods()[2]);
        assertEquals(CollectionType.SADDLE, screen.getImpositionMethod().getId());
        // The count before saving is kept to show later that the save added exactly one template.
        int saddleTemplates = screen.getTemplateList().size();
        assertTrue(saddleTemplates > 0);

        // a new saddle stitch template (the builder's default: 2 rows, 1 column, duplex), saved
        TemplateDataBean bean = new TemplateDataBean(CollectionType.SADDLE, screen.getNextTemplateIndex(), TemplateDataBean.STATUS_NEW);
        // `setColumns(2)` and `setRows(1)` come back from the server as `getColNum` 2 and
        // `getRowNum` 1.
        bean.setColumns(2);
        bean.setRows(1);
        bean.setBindings(BindingType.LEFT);
        screen.save(bean);
        // The bean's name is the key for finding the template both in the list and through
        // `getTemplateByName`.
        String name = bean.getName();
        assertTrue(listed(name));

        // read anew from the server
        screen.setTemplateList(true);
        assertEquals(saddleTemplates + 1, screen.getTemplateList().size());
        Template template = screen.getTemplateByName(name);
        assertNotNull(template);
        assertEquals(1, template.getRowNum());
        assertEquals(2, template.getColNum());
        assertTrue(template.isDuplexTemplate());
        // `isTemplateValid` throws `ResponseException` for an invalid template, so getting past
        // this call is the check.
        screen.isTemplateValid(template);

        // a 4 page A5 job on A4 (long edge first): one sheet, pages 4 and 1 on its front
        Hashtable job = new Hashtable();
        job.put("NumberOfPages", new Integer(4));
        job.put("ImpositionSheetWidth", new Float(210));
        job.put("ImpositionSheetHeight", new Float(297));
        job.put("ImpositionSheetLeadingEdge", new Integer(2));
        job.put("ImpositionTrimSize", "A5");
        job.put("ImpositionTrimWidth", new Float(148));
        job.put("ImpositionTrimHeight", new Float(210));
        job.put("ImpositionOrientation", "Portrait");
        job.put("ImpositionScale", new Float(1));
        job.put("ImpositionMethod", new Integer(CollectionType.SADDLE.getInternalValue()));
        job.put("ImpositionCropMarks", Boolean.FALSE);
        job.put("ImpositionFoldMarks", Boolean.FALSE);
        ImpositionPreviewDataBean preview = new ImpositionPreviewDataBean();
        preview.createInitialData(job, template);
        ImpositionData data = preview.getImpositionData();
        // Two trims of 148 mm side by side give 2 × 148 = 296 mm, checked to within 0.5 mm. Two
        // pages per side on a duplex sheet place all four pages on one sheet.
        assertEquals(1, data.getSheetNumber());
        assertFalse(data.getIsConflict());
        assertEquals(296.0, data.getRequiredSheetWidthInMM(), 0.5);
        Layout layout = preview.getLayout(1);
        Flat front = layout.getSignatures()[0].getFlats()[0];
        // The front holds the lowest page, 1, and the highest, 4: the outer pair of a
        // saddle-stitched booklet.
        assertEquals(1, front.getMinPage().getPageNum());
        assertEquals(4, front.getMaxPage().getPageNum());

        // the job does not fit a sheet half as wide: a conflict
        job.put("ImpositionSheetHeight", new Float(148));
        preview.createInitialData(job, template);
        assertTrue(preview.getImpositionData().getIsConflict());
    }

    @Test
    public void refusesWhatCannotBeFoldedOrBound() throws Exception
    {
        TBScreenDataBean screen = TBScreenDataBean.getInstance();
        try
        {
            // A 3 by 3 saddle grid is refused with `INVALID_ROWS_COLS_CODE`. The same grid for
            // step and repeat, on the next call, passes without throwing.
            screen.isRowColumnValid(CollectionType.SADDLE, 3, 3);
            fail("a 3 x 3 sheet does not fold");
        }
        catch (ResponseException e)
        {
            assertEquals(TBScreenDataBean.INVALID_ROWS_COLS_CODE, e.getCode());
        }
        screen.isRowColumnValid(CollectionType.STEPREPEAT, 3, 3);

        // a booklet bound on a side that its fold does not have
        Template template = new TemplateBuilder().buildTemplate(2, 1, BindingType.LEFT, CollectionType.SADDLE, true);
        template.setPageHeadDirection(0, 0, 0, com.obnetia.pos.imposition.OrientationType.LEFT, true);
        try
        {
            screen.isTemplateValid(template);
            fail("the head of page 1 does not match the spine");
        }
        catch (ResponseException e)
        {
            assertEquals(102, e.getCode());
        }
    }

    @Test
    public void boxedRowsLeaveTheColumns() throws Exception
    {
        // `setRows` also takes an Integer. The boxed call must set the rows to 2 and leave the
        // columns at 3.
        TemplateDataBean bean = new TemplateDataBean(CollectionType.STEPREPEAT, TBScreenDataBean.getInstance().getNextTemplateIndex(), TemplateDataBean.STATUS_NEW);
        bean.setColumns(3);
        bean.setRows(new Integer(2));
        assertEquals(2, bean.getRows());
        assertEquals(3, bean.getColumns());
    }

    @Test
    public void aPageNumberSetAfterAGridChangeIsKept() throws Exception
    {
        TemplateDataBean bean = new TemplateDataBean(CollectionType.STEPREPEAT, TBScreenDataBean.getInstance().getNextTemplateIndex(), TemplateDataBean.STATUS_NEW);
        bean.setColumns(2);
        bean.setRows(2);
        // The grid is set to 2 by 2 first. The page number 2 written afterwards at 0,0,0 must be
        // kept, so the earlier grid change does not reset it.
        bean.setPageSeq(0, 0, 0, 2, false);
        assertEquals(2, bean.getPageSeq(0, 0, 0));
    }

    @Test
    public void aRejectedNameIsNotKept() throws Exception
    {
        TemplateDataBean bean = new TemplateDataBean(CollectionType.STEPREPEAT, TBScreenDataBean.getInstance().getNextTemplateIndex(), TemplateDataBean.STATUS_NEW);
        String name = bean.getName();
        // A name containing a slash is refused: the bean keeps its previous name and records the
        // refusal as a `ResponseException` without throwing.
        bean.setName("a/b");
        assertEquals(name, bean.getName());
        assertNotNull(bean.getResponseException());
    }
}
