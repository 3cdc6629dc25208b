/*
 * Turns a job's data group parameters into display strings for a thumbnail: a page range
 * description and an imposition summary. Each read goes through a Success flag, and a value is
 * used only when the read succeeded. Range words come localized from the res bundle. Method labels
 * are fixed English text, and template names come from the ImpositionTemplates list of
 * ResourcesParser.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.ResourceBundle;

/**
 * JTThumbnailInfo Returns printing and imposition information as a String only.
 */
public class JTThumbnailInfo {

  protected static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

  // All (list)
  public static final int PagesPrintRange = 0;
  /**
   * Together with PagesPrintRange above, these are the values of the All parameter; the two range
   * types take their text from the PrintRange or BookletRange parameter.
   */
  public static final int PagesPrintAll = 1;
  public static final int PagesPrintEven = 2;
  public static final int PagesPrintOdd = 3;
  public static final int BookletsRange = 4;

  /**
   * Values of ImpositionMethod; only perfect bound, saddle stitch and step and repeat get a label,
   * so z-sorting or any other value yields an empty summary.
   */
  public static final int ImpositionMethodNone = 0;
  public static final int ImpositionMethodSaddleStitch = 1;
  public static final int ImpositionMethodPerfectBound = 2;
  public static final int ImpositionMethodStepRepeat = 3;
  public static final int ImpositionMethodZSorting = 4;

  public static final int ZSortingNo = 0;
  public static final int ZSortingYes = 3;


  /**
   * Returns the localized All, Odd or Even word, or the raw range string for the two range types.
   * Returns null when All can't be read, holds another value, or the range read fails.
   */
  public static String getJobPrintRange(IDataGroup dataGroup) {
    String pagesPrintRange = null;
    Success success = new Success();

    int pagesPrintType = dataGroup.getIntParamValue("All", success);
    if (success.get()) {
      if (pagesPrintType == PagesPrintAll) {
        pagesPrintRange = res.getString("All");
      }
      else if (pagesPrintType == BookletsRange) {
        String range = dataGroup.getStringParamValue("BookletRange", success);
        if (success.get())
          pagesPrintRange = range;
      }
      else if (pagesPrintType == PagesPrintOdd) {
        pagesPrintRange = res.getString("Odd");
      }
      else if (pagesPrintType == PagesPrintEven) {
        pagesPrintRange = res.getString("Even");
      }
      else if (pagesPrintType == PagesPrintRange) {
        String range = dataGroup.getStringParamValue("PrintRange", success);
        if (success.get())
          pagesPrintRange = range;
      }

    }

    return pagesPrintRange;
  }

  /**
   * Returns the method label followed directly by the template's full display name, or an empty
   * string when the method is unreadable, None or unlabeled. Example: method 3 with
   * impositionZSorting equal to ZSortingYes and a matching template gives Cut & Stack followed by
   * that template's display name.
   */
  public static String getImpositionInfo(IDataGroup dataGroup) {
    String infoImposition = "";
    String infoImpositionMethod = "";
    String infoTemplate = "";
    Success success = new Success();

    int impositionMethod = dataGroup.getIntParamValue("ImpositionMethod", success);
    if (success.get()) {
      if (impositionMethod != ImpositionMethodNone) {
        switch (impositionMethod) {
          case ImpositionMethodPerfectBound:
            infoImpositionMethod = "Perfect Bound";
            break;
          case ImpositionMethodSaddleStitch:
            infoImpositionMethod = "Saddle Stitch";
            break;
          case ImpositionMethodStepRepeat:
            infoImpositionMethod = "Step & Repeat";
            // Only a successful read equal to ZSortingYes turns the label into Cut & Stack;
            // anything else keeps Step & Repeat.
            int impositionZSortingID = dataGroup.getIntParamValue("impositionZSorting", success);
            if (success.get() && impositionZSortingID == ZSortingYes) {
              infoImpositionMethod = "Cut & Stack";
            }
            break;
        }

        // Template Name
        String templateName = dataGroup.getStringParamValue("TemplateName", success);
        if (success.get() && templateName.length() > 0) {
          ResourcesParser resourcesParser = ResourcesParser.getInstance();
          if (resourcesParser != null) {
            try {
              // Any exception during the lookup is swallowed, so a failure just drops the template
              // part.
              ValueList m_templateValueList = resourcesParser.getOptionalValues("ImpositionTemplates");
              if (m_templateValueList != null) {
                m_templateValueList.rewind();
                ImpTemplateInfo impTemplateInfo = (ImpTemplateInfo)m_templateValueList.nextValue();
                while (impTemplateInfo != null) {
                  // Matches on the template file name but shows the full display name; the first
                  // match wins.
                  if (templateName.equals(impTemplateInfo.getTemplateFileName())) {
                    infoTemplate = impTemplateInfo.getTemplateFullDisplayName();
                    break;
                  }
                  else {
                    impTemplateInfo = (ImpTemplateInfo)m_templateValueList.nextValue();
                  }
                }
              }
            }
            catch (Exception e) {
            }
          }
        }

        // The template name is appended only after a method label, so it never appears on its own.
        if (infoImpositionMethod != null && infoImpositionMethod.length() > 0) {
          infoImposition = infoImpositionMethod;
          infoImposition += infoTemplate;
        }

      }
    }
    return infoImposition;
  }

}
