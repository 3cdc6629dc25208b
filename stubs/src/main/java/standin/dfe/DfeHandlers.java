/*
 * The one place where the DFE server stand-in's handlers are registered (see DfeServer): one
 * handler a doc bean area. Add yours here.
 */
package standin.dfe;

final class DfeHandlers
{
    private DfeHandlers()
    {
    }

    static void registerAll(DfeServer server)
    {
        server.register(new SecurityHandler());
        server.register(new DefeatureHandler());
        server.register(new ProgressHandler());
        server.register(new ConfigurationHandler());
        server.register(new ResourcesHandler());
        server.register(new StartStopHandler());
        server.register(new QueueHandler());
        server.register(new AlertsHandler());
        server.register(new MessageViewerHandler());
        server.register(new JobHistoryHandler());
        server.register(new AccountingHandler());
        server.register(new DBRecoverHandler());
        server.register(new DiskWipeHandler());
        server.register(new AdministrationHandler());
        server.register(new PreflightHandler());
        server.register(new ResourceCenterHandler());
        server.register(new SpotColorEditorHandler());
        server.register(new JobPreviewEditorHandler());
        server.register(new ArchiveRetrieveHandler());
        server.register(new TrayAlignmentHandler());
        server.register(new JobTicketHandler());
        server.register(new PaperSetsHandler());
        server.register(new AppServerHandler());
        server.register(new ScanHandler());
        server.register(new ImpositionTemplateHandler());
        server.register(new DuplicateHandler());
        server.register(new ImportJobsHandler());
        server.register(new GradationHandler());
        for (String service : new String[] {"ExportAsPDF2Go", "InSite", "PDLPreview", "PdfPreflight", "PrinterSimulator"})
        {
            server.register(new NotRenderedHandler(service));
        }
    }
}
