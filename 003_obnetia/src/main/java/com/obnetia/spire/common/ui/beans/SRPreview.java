/*
 * Empty subclass of BRPreview; all behaviour comes from BRPreview.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BRPreview;

public class SRPreview extends BRPreview
{
}
