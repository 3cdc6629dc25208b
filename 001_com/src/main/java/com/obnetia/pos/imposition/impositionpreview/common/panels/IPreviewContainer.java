/*
 * Lets a component hand out the ImpositionPreviewDataBean it draws from.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;

public interface IPreviewContainer {
        public ImpositionPreviewDataBean getImpositionPreviewDataBean();
}
