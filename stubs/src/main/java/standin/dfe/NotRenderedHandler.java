/*
 * DFE server stand-in (see DfeServer): the FUNCTIONs whose work the real server does on a job's
 * print data or on the printer, which the stand-in keeps none of: it renders, analyses and
 * simulates nothing, and answers each in the form that the client reads, with the failure that
 * the client already handles. One instance a service:
 *   ExportAsPDF2Go (PDF2GOEngine): STATUS CODE 1, no PDF written.
 *   InSite (ExportAsInsiteJobApplication, Export as InSite job): STATUS CODE 1, no job file written.
 *   PDLPreview (PDLpreviewDocBean, a storage job's preview): DATA\STATUS CODE 1, no preview file.
 *   PdfPreflight (the PDF analyzer): GetPDFPreflightReport answers DATA\StatusInfo\Status -1, the
 *     report cannot be generated; AbortPreflight has nothing to abort.
 *   PrinterSimulator: STATUS CODE 1 to each request; Start with no printer states supported.
 */
package standin.dfe;

public class NotRenderedHandler extends DfeHandler
{
    private final String service;

    NotRenderedHandler(String service)
    {
        this.service = service;
    }

    public String getService()
    {
        return service;
    }

    public boolean handle(DfeRequest request)
    {
        String function = request.getFunction();
        if (function.equals("ExportAsPDF2Go.DoExportAsPDF2Go") || function.equals("InSite.InSiteJob")
            || service.equals("PrinterSimulator"))
        {
            request.status(request.reply(), 1, "the stand-in keeps no print data and no printer");
            if (function.equals("PrinterSimulator.Start"))
            {
                DfeRequest.child(DfeRequest.child(request.reply(), "Supported"), "PrinterStates");
            }
        }
        else if (function.equals("PDLPreview.GetStatus"))
        {
            request.status(request.data(), 1, "the stand-in renders no preview");
        }
        else if (function.equals("PdfPreflight.GetPDFPreflightReport"))
        {
            request.data().addIDataGroup("StatusInfo", "").addIDataParam("Status", -1);
        }
        else if (!function.equals("PdfPreflight.AbortPreflight"))
        {
            return false;
        }
        DfeServer.log(function + ": not done (the stand-in renders, analyses and simulates nothing)");
        return true;
    }
}
