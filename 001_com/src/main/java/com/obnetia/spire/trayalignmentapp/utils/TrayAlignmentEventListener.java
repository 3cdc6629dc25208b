package com.obnetia.spire.trayalignmentapp.utils;

/** Listener for the events of the TrayAlignmentModel. **/
public interface TrayAlignmentEventListener {
  /**
   * Called by fireModelEvent with the current TrayAlignmentInfo as the source.
   */
  void changeData(TrayAlignmentEvent evt);

  /**
   * Called before sending, so the listener writes the dialog values into the source
   * TrayAlignmentInfo.
   */
  void updateData(TrayAlignmentEvent evt);

  /**
   * Called by fireModelEventChangeImages.
   */
  void updateImages(TrayAlignmentEvent evt);

}
