/*
 * Flattens a Layout into public fields of primitive, string and array types, and logs each value
 * to standard output as it is read. fillLayout reads the getters in a fixed order inside a single
 * try block, so a failure stops the copy partway through. Fields assigned before the failure keep
 * their new values, and the rest keep their old ones.
 */
package com.obnetia.pos.imposition.wrapper;

import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.Signature;

public class JNILayout
{   
    public String title;
    public int jobEltezoRUnitsCount;        
    public String bindingStyle;        
    public Signature[] signatures;        
    public double[] paperSize;        
    /**
     * Holds the collection type's internal integer value rather than the enum itself.
     */
    public int collectionType;        
    public double jobTrimSizeHeight;
    public double jobTrimSizeWidth;
    public String outputPath;
    public double[] requiredPaperSize;
    /**
     * Both thumbnail fields stay 0 on a fresh object unless the layout supplies a thumbnail
     * dimension.
     */
    public int thumbnailDimHeight;
    public int thumbnailDimWidth;
    
    public JNILayout()
    {
        System.out.println("constructor JNILayout");
    }
    
    // copies the layout's values into plain public fields
    public void fillLayout(Layout layout)
    {
        // Any Throwable is caught and printed, and the caller gets no signal that it happened. For
        // example, if getCollectionType() returns null, the println that reads it throws: title
        // through paperSize are already set, while collectionType and every later field stay
        // unchanged.
        try
        {
            System.out.println("Title: " + layout.getTitle());
            this.title = layout.getTitle();
            System.out.println("JobEltezoRUnitsCount: " + layout.getJobEltezoRUnitsCount());
            this.jobEltezoRUnitsCount = layout.getJobEltezoRUnitsCount();
            System.out.println("getBindingStyle(): " + layout.getBindingStyle());
            this.bindingStyle = layout.getBindingStyle();
            System.out.println("getSignatures(): " + layout.getSignatures());
            this.signatures = layout.getSignatures();
            System.out.println("getPaperSize(): " + layout.getPaperSize());
            this.paperSize = layout.getPaperSize();
            System.out.println("getCollectionType().getInternalValue()(): " + layout.getCollectionType().getInternalValue());
            this.collectionType = layout.getCollectionType().getInternalValue();
            System.out.println("getJobTrimSizeHeight(): " + layout.getJobTrimSizeHeight());
            this.jobTrimSizeHeight = layout.getJobTrimSizeHeight();
            System.out.println("getJobTrimSizeWidth(): " + layout.getJobTrimSizeWidth());
            this.jobTrimSizeWidth = layout.getJobTrimSizeWidth();
            System.out.println("getOutputPath(): " + layout.getOutputPath());
            this.outputPath = layout.getOutputPath();
            System.out.println("getRequiredPaperSize(): " + layout.getRequiredPaperSize());
            this.requiredPaperSize = layout.getRequiredPaperSize();
            // Without a thumbnail dimension, the two thumbnail fields keep whatever values they
            // held before this call.
            if (layout.getThumbnailDim() != null)
            {
                System.out.println("getThumbnailDim().height(): " + layout.getThumbnailDim().height);
                this.thumbnailDimHeight = layout.getThumbnailDim().height;
                System.out.println("getThumbnailDim().width(): " + layout.getThumbnailDim().width);                
                this.thumbnailDimWidth = layout.getThumbnailDim().width;                
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }
    
   
}
