package com.obnetia.brisque.javaFE.rpa.raster;

/**
 * Thread that saves the job of the preview and then marks it as saved,
 * reloading the preview when pages overlap or a dynamic color bar is present.
 * 
 */
class SaveJobThread extends Thread {

	private final ImpoRasterPreview preview;

	/**
	 * Class Constructor.
	 * 
	 * @param preview
	 *            the preview whose job is saved
	 */
	SaveJobThread(ImpoRasterPreview preview) {
		this.preview = preview;
	}

	/**
	 * The run method of this thread.
	 */
	public void run() {
		System.out.println("Saving Job...");
		// The save call comes first, so the job is marked saved, the cursor reset and the saving
		// flag cleared only after it returns without throwing.
		preview.prevImplObject.logic.saveJob(preview.prevImplObject.jobData.getFileName(),
			preview.prevImplObject.jobData);
		preview.prevImplObject.jobData.saved();
		preview.prevImplObject.setBusyCursor(false);
		preview.prevImplObject.saving = false;
		boolean containsDynColorBar = preview.prevImplObject.jobData.containsDynColorBar();
		// Clean up and reload the preview
		if (preview.prevImplObject.jobData.isPagesOverlap() || containsDynColorBar) {
			if (containsDynColorBar) {
				try {
					// The cleanup request is sent only for a dynamic color bar, and a failure is
					// only printed, so the cache clear and revert below still run.
					preview.prevImplObject.sendProcessRequest(new String("CLEANUP_DATA\n"));
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The JPEG cache is cleared before the revert, so the reload cannot reuse images
			// cached before the save.
			preview.jpegCache.clear();
			preview.onFileRevert();
		}
	} // end of method
} // end of class
