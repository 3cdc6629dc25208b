/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

public interface IPreviewPanel {
}
