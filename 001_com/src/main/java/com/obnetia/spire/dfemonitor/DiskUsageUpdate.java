/*
 * Holds raw used and total sizes for the user and printer disks and derives display values. Each
 * size getter scales a raw value down by 1024 twice and truncates it to two decimals. Percentages
 * are computed from those truncated values.
 */
package com.obnetia.spire.dfemonitor;

public class DiskUsageUpdate {

    private float userDiskTotalSpace = 0;
    private float printerDiskTotalSpace = 0;
    public float userDiskUsedSize = 0;
    public float printerDiskUsedSize = 0;

    public DiskUsageUpdate(float userDiskTotalSpace, float printerDiskTotalSpace) {
	this.userDiskTotalSpace = userDiskTotalSpace; 
        this.printerDiskTotalSpace = printerDiskTotalSpace;
    }

    public float getUserDiskUsedSize() {
        // For example 1600000 becomes 1.5258, then 152.58, truncated to 152, giving 1.52.
        return (int)(((userDiskUsedSize/1024.f)/1024.f)*100)/100.f; 
    }

    public float getUserDiskTotalSpace() {
	return (int)(((userDiskTotalSpace/1024)/1024)*100)/100.f; 
    }

    public float getUserDiskFreeSize() {
	return (int)(((getUserDiskTotalSpace()-getUserDiskUsedSize())*100))/100.f;
    }

    public int  getUserDiskFreeSizeProcent() {
	// With a total of 10.0 and 7.5 free, 100/10*7.5 is 75, so the used percentage is 25; the int
	// cast truncates rather than rounds.
	return (int)((100.f/getUserDiskTotalSpace()*getUserDiskFreeSize()));
    }

    public int  getUserDiskUsedSizeProcent() {
	return 100 - getUserDiskFreeSizeProcent();
    }

    public float getPrinterDiskUsedSize() {
        return (int)(((printerDiskUsedSize/1024.f)/1024.f)*100)/100.f;
    }

    public float getPrinterDiskTotalSpace() {
	return (int)(((printerDiskTotalSpace/1024)/1024)*100)/100.f;
    }

    public float getPrinterDiskFreeSize() {
	return (int)(((getPrinterDiskTotalSpace()-getPrinterDiskUsedSize())*100))/100.f;
    }

    public int  getPrinterDiskFreeSizeProcent() {
	return (int)((100.f/getPrinterDiskTotalSpace()*getPrinterDiskFreeSize())); 
    }

    public int getPrinterDiskUsedSizeProcent() {
	return 100 - getPrinterDiskFreeSizeProcent();
    }

}
