/*
 * Contract for panels that rebuild their preview from a job's current-values map, with or without
 * a Template, and expose the ImpositionData and ImpositionPreviewDataBean behind it.
 * FBPreviewPanel implements it by delegating to its front container.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;
import com.obnetia.pos.imposition.template.Template;

import java.util.Map;

public interface ILayoutContainer {

    public void jobDataHasChanged(Map m_currentValues_hash);

    public void jobDataHasChanged(Map m_currentValues_hash, Template impositionTemplate);

    public ImpositionData getImpostionData();

    public ImpositionPreviewDataBean getPreviewDataBean();
}
