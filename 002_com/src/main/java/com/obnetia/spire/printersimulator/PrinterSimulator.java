package com.obnetia.spire.printersimulator;

/**
 * This interface exposes the methods handling the printer simulator dialog.
 * The main task of printer simulator is to provide a way to change, and control "on the fly",
 * the printer configuration.
 */
public interface PrinterSimulator
{
    /**
     * The printer simulator properties filename.
     */
    public static final String PrinterSimulatorPropertiesFilePath = "/Resources/PrinterSimulatorResources/PrinterSimulator.properties";

    /**
     * Tag corresponding to the Full class name of the class that implement the printer simulator
     * functionality. The constant is used to get the properties of a particular printer 
     * simulator functionality implementation from runtime-resources, loading it from a file whose 
     * path is stored in the constant "PrinterSimulatorPropertiesFilePath".
     */
    public static final String PrinterSimulatorClassKey = "PrinterSimulatorClassName";

    /**
     * Shows the printer simulator dialog.
     */
    public void showPrinterSimulatorUI();


    /**
     * Closes the printer simulator dialog.
     */
    public void closePrinterSimulatorUI();
}
