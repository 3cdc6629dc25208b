package com.obnetia.pos.imposition;

import java.awt.Dimension;

/**
 * This class defines Layout object.
 * <p>
 * Layout represents what user sees in screen and in its creation process.
 * A layout is imposed with method in the Imposition object.
 * The result of the manipulation done on the layout is the
 * imposed RIP job that is the final output of the Imposition.
 * <p>
 */
public class Layout implements Cloneable {

  /**
   * get the number of eltezo units in job
   *
   * @return Returns the jobEltezoRUnitsCount.
   */
  public int getJobEltezoRUnitsCount() {
    return jobEltezoRUnitsCount;
  }

  /**
   * getter for job title(documentName)
   */
  public String getTitle() {
    return title;
  }

  /**
   * Get the trim width for each page.
   *
   * @return Trim width
   */
  public double getJobTrimSizeWidth() {
    return jobTrimSizeWidth;
  }

  /**
   * Get the trim height for each page.
   *
   * @return Trim height
   */
  public double getJobTrimSizeHeight() {
    return jobTrimSizeHeight;
  }

  public String getBindingStyle() {
    return bindingStyle;
  }

  public Signature[] getSignatures() {
    return signatures;
  }

  /** Get paper size, as array [0]=width, [1]=height, [2]=media width,
   *[3]=media height (paper with skew for roll) */
  public double[] getPaperSize() {
    return paperSize;
  }

  public void setBindingStyle(String bindingStyle) {
    this.bindingStyle = bindingStyle;
  }

  /**
   * set the number of eltezo units count
   *
   * @param jobEltezoRUnitsCount The jobEltezoRUnitsCount to set.
   */
  public void setJobEltezoRUnitsCount(int jobEltezoRUnitsCount) {
    this.jobEltezoRUnitsCount = jobEltezoRUnitsCount;
  }

  /**
   * Set the final job page trim height.
   *
   * @param pageTrimHeight Trim height
   */
  public void setJobTrimSizeHeight(double pageTrimHeight) {
    this.jobTrimSizeHeight = pageTrimHeight;
  }

  /**
   * Set the final job page trim width.
   *
   * @param pageTrimWidth Trim width
   */
  public void setJobTrimSizeWidth(double pageTrimWidth) {
    this.jobTrimSizeWidth = pageTrimWidth;
  }

  public void setPaperSize(double[] paperSize) {
    this.paperSize = paperSize;
  }

  public void setSignatures(Signature[] signatures) {
    this.signatures = signatures;
  }

  /**
   * Set job name
   *
   * @param jobName name  of the job
   */
  public void setTitle(String jobName) {
    this.title = jobName;
  }

  /**
   * Set collection type (step-repeat, saddle, perfect)
   *
   * @param impMethod collection type <i>enum</i>
   */
  public void setCollectionType(CollectionType impMethod) {
    this.collectionType = impMethod;
  }

  /**
   * get collection type of this layout
   *
   * @return Collection type
   */
  public CollectionType getCollectionType() {
    return this.collectionType;
  }

  /**
   * set output path for saving the layout.
   *
   * @param outputPath path to the file
   */
  public void setOutputPath(String outputPath) {
    this.outputPath = outputPath;
  }

  /**
   * Get output path for this layout.
   *
   * @return output path
   */
  public String getOutputPath() {
    return outputPath;
  }

  /**
   * @return array [0]=paper width, [1]=paper height needed for imposition,
   */
  public double[] getRequiredPaperSize() {
    return requiredPaperSize;
  }

  /**
   * [0]=paper width, [1]=paper height
   *
   * @param requiredPaperSize values
   */
  public void setRequiredPaperSize(double[] requiredPaperSize) {
    this.requiredPaperSize = requiredPaperSize;
  }

  /**
   * Gets thumbnail size
   * @return thumbnail size
   */
  public Dimension getThumbnailDim() {
	return thumbnailDim;
  }

  /**
   * Sets thumbnail size
   * @param thumbnailDim
   */
  public void setThumbnailDim(Dimension thumbnailDim) {
	this.thumbnailDim = thumbnailDim;
}

  /**
   * Deep clone of the layout values.
   */
  @Override
  public Object clone() {
    Layout newLayout = new Layout();
    newLayout.setTitle(title);
    newLayout.setJobEltezoRUnitsCount(jobEltezoRUnitsCount);
    newLayout.setBindingStyle(bindingStyle);
    // Looked up by key rather than copied, so the clone shares the same constant; a null
    // collection type throws here.
    newLayout.setCollectionType(CollectionType.getCollectionType(collectionType.getInternalValue()));
    newLayout.setJobTrimSizeHeight(jobTrimSizeHeight);
    newLayout.setJobTrimSizeWidth(jobTrimSizeWidth);
    newLayout.setOutputPath(outputPath);
    if(thumbnailDim!=null)
    {
      // A copy is made so that resizing one thumbnail does not affect the other.
      newLayout.setThumbnailDim(new Dimension(thumbnailDim));
    }


    //signature
    Signature[] newSigs = new Signature[signatures.length];
    for (int i = 0; i < signatures.length; i++)
    {
      newSigs[i] = (Signature) signatures[i].clone();
    }
    newLayout.setSignatures(newSigs);

    // Paper size may hold two or four values; the copy keeps whatever length was set.
    double[] newPageSize = new double[paperSize.length];
    for (int i = 0; i < paperSize.length; i++)
    {
      newPageSize[i] = paperSize[i];
    }
    newLayout.setPaperSize(newPageSize);

    double[] newRequiredPaperSize = new double[requiredPaperSize.length];
    for (int i = 0; i < requiredPaperSize.length; i++) {
      newRequiredPaperSize[i] = requiredPaperSize[i];
    }
    newLayout.setRequiredPaperSize(newRequiredPaperSize);

    return newLayout;
  }

  /////////////////////////////////////////
  //Private Members
  /////////////////////////////////////////
  private String title;
  private int jobEltezoRUnitsCount;
  private String bindingStyle;
  private Signature[] signatures;
  private double[] paperSize;
  private CollectionType collectionType;
  private double jobTrimSizeHeight;
  private double jobTrimSizeWidth;
  private String outputPath;
  private double[] requiredPaperSize;
  private Dimension thumbnailDim;
}
