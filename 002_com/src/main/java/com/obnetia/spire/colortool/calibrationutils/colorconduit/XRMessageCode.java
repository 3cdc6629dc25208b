/*
 * Named long codes, numbered 0 to 4, for the kinds of instrument messages, shared across the
 * package through an interface.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

interface XRMessageCode {

static final long kXRNoMessage = 0L;
static final long kXRReading = 1L;
static final long kXRCalibrated = 2L;
static final long kXRKeyPressed = 3L;
static final long kXRDataAvailable = 4L;
}
