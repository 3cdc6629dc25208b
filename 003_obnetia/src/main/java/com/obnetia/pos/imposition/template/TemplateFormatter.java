/*
 * Converts imposition templates between Template objects and a DataDoc tree, which in turn is read
 * from or written to a byte array or a file. Loading parses the text into a DataDoc, then reads
 * the ImpTemplate paths (Layout, TemplateName, Pages\Front, Pages\Back) into a new Template.
 * Saving walks the Template's fields and page grids and builds the same group structure. The
 * Layout RowNum and ColNum values decide how many Page params are written and read per side, so
 * both directions rely on the grids matching those counts. Every load returns null on any failure,
 * and a save whose document cannot be built writes nothing.
 */
package com.obnetia.pos.imposition.template;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

public class TemplateFormatter
{

    public TemplateFormatter()
    {
    }

    /**
     * Does a round trip on a fixed sample path: it loads the template, prints it, then saves it
     * under a second name so the two files can be compared.
     */
    public static void main(String[] args)
    {
        TemplateFormatter tf = new TemplateFormatter();
        Template t = tf.loadTemplateFromFile("D:\\sample_sd.xml");
        System.out.println(t.toString());
        tf.saveTemplateToFile(t, "D:\\sample_sd.xml_saved.xml");
    }

    public Template loadTemplate(byte[] templateData)
    {
        Template template = null;
        // The byte-to-String conversion uses the platform default charset, so templateData must be
        // in that encoding for non-ASCII names to survive.
        String templateString = new String(templateData);
        try
        {
            IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
            if(doc != null)
            {
                doc.fillFromString(templateString);
                template = iDataDocToTemplate(doc);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any parse or conversion failure is printed and turned into null, so callers must
            // check for null rather than catch an exception.
            template = null;
        }
        return template;
    }

    public byte[] saveTemplate(Template template)
    {
        byte[] bRes = null;
        IDataDoc doc = templateToDataDoc(template);
        if(doc != null)
            bRes = doc.toString().getBytes();
        return bRes;
    }

    public Template loadTemplateFromFile(String templateFileFullPath)
    {
        // A null encoding makes the two-argument overload take the plain fromFile branch.
        return loadTemplateFromFile(templateFileFullPath, null);
    }

    public Template loadTemplateFromFile(String templateFileFullPath, String encoding)
    {
        Template template = null;
        try
        {
            IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
            if(doc != null)
            {
                // An empty string is treated like null here, so only a non-empty encoding name
                // reaches the three-argument fromFile.
                if(encoding != null && encoding.length() > 0)
                    doc.fromFile(templateFileFullPath, false, encoding);
                else
                    doc.fromFile(templateFileFullPath);
                template = iDataDocToTemplate(doc);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            template = null;
        }
        return template;
    }

    public void saveTemplateToFile(Template template, String templateFileFullPath)
    {
        saveTemplateToFile(template, templateFileFullPath, null);
    }

    public void saveTemplateToFile(Template template, String templateFileFullPath, String encoding)
    {
        IDataDoc doc = templateToDataDoc(template);
        // If templateToDataDoc failed and returned null, nothing is written and the caller gets no
        // signal; toFile itself is not inside a try block here.
        if(doc != null)
            if(encoding != null && encoding.length() > 0)
                doc.toFile(templateFileFullPath, false, encoding);
            else
                doc.toFile(templateFileFullPath);
    }

    private IDataDoc templateToDataDoc(Template template)
    {
        IDataDoc doc = null;
        try
        {
            doc = DataDocFactory.getInstance().createDataDoc();
            IDataGroup gBody = doc.getBody();
            // All template data lives under a single ImpTemplate group stamped VERSION "1.0", the
            // root that iDataDocToTemplate resolves its relative paths from.
            IDataGroup gImpTemplate = gBody.addIDataGroup("ImpTemplate", "");
            gImpTemplate.setAttribute("VERSION", "1.0");
            gImpTemplate.addIDataParam("TemplateName", template.getTemplateName());
            IDataGroup gLayout = gImpTemplate.addIDataGroup("Layout", "");
            gLayout.addIDataParam("ImpositionMethod", template.getCollectionType().getInternalValue());
            gLayout.addIDataParam("BindingSide", template.getBindingType().getInternalValue());
            // IsLock, the margins and the gutters are always written as fixed values, whatever the
            // template holds; the loader reads none of them back.
            gLayout.addIDataParam("IsLock", false);
            gLayout.addIDataParam("IsCustomTemplate", template.isCustomTemplate());
            gLayout.addIDataParam("IsDuplex", template.isDuplexTemplate());
            gLayout.addIDataParam("RowNum", template.getRowNum());
            gLayout.addIDataParam("ColNum", template.getColNum());
            // A null trim orientation is saved as an empty string, so a reload gives "" rather
            // than null.
            gLayout.addIDataParam("TrimOrientation", template.getTrimOrientation() == null?"":template.getTrimOrientation());
            IDataGroup gSizes = gImpTemplate.addIDataGroup("Sizes", "");
            gSizes.addIDataParam("MarginsTop", 0.0F);
            gSizes.addIDataParam("MarginsBottom", 0.0F);
            gSizes.addIDataParam("MarginsLeft", 0.0F);
            gSizes.addIDataParam("MarginsRight", 0.0F);
            gSizes.addIDataParam("GutterHorizontal", 0.0F);
            gSizes.addIDataParam("GutterVertical", 0.0F);
            IDataGroup gPages = gImpTemplate.addIDataGroup("Pages", "");
            int rows = template.getRowNum();
            int columns = template.getColNum();
            PageInfo signatureFrontPages[][] = template.getSignatureFrontPages();
            PageInfo signatureBackPages[][] = template.getSignatureBackPages();
            IDataGroup gFront = null;
            IDataGroup gBack = null;
            // A Front or Back group is created only for a non-null grid; on reload a missing group
            // leaves that side's grid null.
            if(signatureFrontPages != null)
                gFront = gPages.addIDataGroup("Front", "");
            if(signatureBackPages != null)
                gBack = gPages.addIDataGroup("Back", "");
            // Pages are written row-major, with i outer and j inner, which is the same order the
            // loader consumes them. Example: 2 rows by 1 column writes front [0][0] then [1][0].
            // Each grid must be at least rows by columns, or the index failure lands in the catch
            // and the whole document becomes null.
            for(int i = 0; i < rows; i++)
            {
                for(int j = 0; j < columns; j++)
                {
                    if(gFront != null)
                    {
                        IDataParam p = gFront.addIDataParam("Page", signatureFrontPages[i][j].getPageSeq());
                        // The orientation is stored as the head direction's toString text and
                        // parsed back through OrientationType.getOrientationType when loading.
                        p.setAttribute("ORIENTATION", signatureFrontPages[i][j].getHeadDirection().toString());
                    }
                    if(gBack != null)
                    {
                        IDataParam p = gBack.addIDataParam("Page", signatureBackPages[i][j].getPageSeq());
                        p.setAttribute("ORIENTATION", signatureBackPages[i][j].getHeadDirection().toString());
                    }
                }

            }

        }
        catch(Exception e)
        {
            // Any exception, including one caused by a null template, discards the partial
            // document.
            e.printStackTrace();
            doc = null;
        }
        return doc;
    }

    private Template iDataDocToTemplate(IDataDoc doc)
    {
        Template template = null;
        try
        {
            int iRows = 0;
            int iColumns = 0;
            IDataGroup gBody = doc.getBody();
            // A missing RowNum or ColNum returns null without raising an exception; the same
            // variable is then reused to hold ColNum.
            IDataParam pRowNum = gBody.GetParamByRelPath("ImpTemplate\\Layout\\RowNum");
            if(pRowNum != null)
            {
                iRows = pRowNum.getIntValue();
                pRowNum = gBody.GetParamByRelPath("ImpTemplate\\Layout\\ColNum");
                if(pRowNum != null)
                {
                    iColumns = pRowNum.getIntValue();
                    PageInfo signatureFrontPages[][] = (PageInfo[][])null;
                    IDataGroup gFront = gBody.GetGroupByRelPath("ImpTemplate\\Pages\\Front");
                    if(gFront != null)
                    {
                        // The grid size comes from RowNum and ColNum, not from how many Page
                        // params the group actually holds.
                        signatureFrontPages = new PageInfo[iRows][iColumns];
                        // Rewinding puts the param cursor at the group's first Page so that
                        // nextIDataParam walks them in order.
                        gFront.rewindParams();
                        for(int i = 0; i < iRows; i++)
                        {
                            for(int j = 0; j < iColumns; j++)
                            {
                                // Params are taken in row-major order, matching the writer; any
                                // params beyond iRows*iColumns are ignored.
                                IDataParam p = gFront.nextIDataParam();
                                String strOrientation = p.getAttribute("ORIENTATION");
                                int iPage = p.getIntValue();
                                PageInfo pi = new PageInfo(iPage, OrientationType.getOrientationType(strOrientation));
                                signatureFrontPages[i][j] = pi;
                            }

                        }

                    }
                    PageInfo signatureBackPages[][] = (PageInfo[][])null;
                    IDataGroup gBack = gBody.GetGroupByRelPath("ImpTemplate\\Pages\\Back");
                    if(gBack != null)
                    {
                        // The back grid is built independently of the front one, so a template can
                        // have either side, both, or neither.
                        signatureBackPages = new PageInfo[iRows][iColumns];
                        gBack.rewindParams();
                        for(int i = 0; i < iRows; i++)
                        {
                            for(int j = 0; j < iColumns; j++)
                            {
                                IDataParam p = gBack.nextIDataParam();
                                String strOrientation = p.getAttribute("ORIENTATION");
                                int iPage = p.getIntValue();
                                PageInfo pi = new PageInfo(iPage, OrientationType.getOrientationType(strOrientation));
                                signatureBackPages[i][j] = pi;
                            }

                        }

                    }
                    IDataParam pBindingSide = gBody.GetParamByRelPath("ImpTemplate\\Layout\\BindingSide");
                    if(pBindingSide != null)
                    {
                        // BindingSide and ImpositionMethod are both required; if either is
                        // missing, the method returns null even when the grids were read.
                        BindingType bt = BindingType.getBindingType(pBindingSide.getIntValue());
                        IDataParam pImpositionMethod = gBody.GetParamByRelPath("ImpTemplate\\Layout\\ImpositionMethod");
                        if(pImpositionMethod != null)
                        {
                            CollectionType ct = CollectionType.getCollectionType(pImpositionMethod.getIntValue());
                            boolean step_and_repeat = false;
                            // The step-and-repeat flag is true only when the method code maps to
                            // STEPREPEAT. A code that maps to null gives false, and the null
                            // CollectionType is still passed to the constructor.
                            if(ct != null && ct.equals(CollectionType.STEPREPEAT))
                                step_and_repeat = true;
                            template = new Template(iRows, iColumns, signatureFrontPages, signatureBackPages, bt, step_and_repeat, ct);
                            // IsCustomTemplate, TemplateName and TrimOrientation are optional;
                            // when one is absent, the constructor's value is left in place.
                            IDataParam pIsCustomTemplate = gBody.GetParamByRelPath("ImpTemplate\\Layout\\IsCustomTemplate");
                            if(pIsCustomTemplate != null)
                                template.setCustomTemplate(pIsCustomTemplate.getBooleanValue());
                            IDataParam pTemplateName = gBody.GetParamByRelPath("ImpTemplate\\TemplateName");
                            if(pTemplateName != null)
                                template.setTemplateName(pTemplateName.getStringValue());
                            IDataParam pTrimOrientation = gBody.GetParamByRelPath("ImpTemplate\\Layout\\TrimOrientation");
                            if(pTrimOrientation != null)
                                template.setTrimOrientation(pTrimOrientation.getStringValue());
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            template = null;
        }
        return template;
    }
}
