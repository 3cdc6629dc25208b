/*
 * Contract for a preview panel that is initialized from an RTPFileInfo, given an
 * IExternalMediator, refreshed through updatePreview or imageLoaded, and told its job name,
 * browsing visibility and when to close.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.pos.imposition.common.models.RTPFileInfo;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

public interface IPreviewPanel {
    
    public void imageLoaded();
    
    public void setExternalMediator(IExternalMediator mediator);
    
    public void updatePreview();
    
    public void close();
    
    public void showBrowsing(boolean yes);
    
    public void setJobName(String name);
    
    public void init(RTPFileInfo file);
}
