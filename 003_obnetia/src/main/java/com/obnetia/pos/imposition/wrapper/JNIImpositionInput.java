/*
 * Holds imposition job settings as public fields and turns them into the imposition library's
 * objects. fillImpositionInput copies the job, chunking, sheet-range, size, margin, creep and
 * paper-weight settings into a new ImpositionInput. fillLayout builds a Layout from just the
 * output path and thumbnail size. The two methods read the same fields but do not depend on each
 * other, so they can run in either order and any number of times. toString gives a line-per-field
 * dump of the geometry, range, template and output settings.
 */
package com.obnetia.pos.imposition.wrapper;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.ImpositionInput;
import com.obnetia.pos.imposition.ImpositionMode;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.template.Template;

import java.awt.Dimension;

public class JNIImpositionInput
{

    /*
     * input variables
     */
    public String jobName;    
    public int pageCount;
    
    public boolean splitJobToChunks;
    public int splitMode;
    public int pagesPerBooklet;
    public int sizeChunk;
    public int chunkNumber;
    /**
     * Starts false; fillImpositionInput passes it alongside sheetRangeFrom and sheetRangeTo, and
     * it copies both bounds whatever this flag holds.
     */
    public boolean sheetRange = false;    
    public int sheetRangeFrom;
    public int sheetRangeTo;
    
    public ImpositionMode impositionMode;
    public CollectionType collectionType;
    /**
     * Passed to ImpositionInput as its template full name; nothing here opens or loads the path.
     */
    public String templatePath;
    public Template template;
    public int impositionRotate;
    public int impositionRows;//templates rows
    public int impositionColumns;//template columns
    public boolean impositionNorthSouth;   
    public boolean duplex;  
    public boolean layoutHTH;

    public BindingType bindingType;
    public double sheetSizeH;
    public double sheetSizeW;
    public double trimSizeH;
    public double trimSizeW;
    public double topSizeMargins;
    public double bottomSizeMargins;
    public double leftSizeMargins;
    public double rightSizeMargins;
    public double verticalGutters;
    public double horizontalGutters;
    public double spine;
    public double creepIn;
    public double creepOut;
    public double bleed;
    public boolean paperHeightAuto;
    public boolean maxBleed;
    public boolean impositionFitToSheet;
    public float impositionScale;
    public double paperWeightFrom;
    public double paperWeightTo;
    public boolean autoCreep;

    
    /*
     * extra imposition input variables
     */
    public boolean buildLayoutOnFitOnly = true;

    /*
     * output input variables
     */
    public String outputPath;
    /**
     * sizeX and sizeY become the thumbnail's width and height in fillLayout; both are 0 unless
     * set.
     */
    public int sizeX;
    public int sizeY;    

    /**
     * Each call allocates a fresh ImpositionInput and sets it from the field values at that
     * moment. Later changes to the primitive and string fields here do not reach an object already
     * returned, because primitives are passed by value and strings are immutable.
     */
    public ImpositionInput fillImpositionInput()
    {
        ImpositionInput impositionInput = new ImpositionInput();
        impositionInput.setJobName(jobName);
        impositionInput.setCollectionType(collectionType);
        impositionInput.setTrimSizeW(trimSizeW);
        impositionInput.setTrimSizeH(trimSizeH);
        impositionInput.setBleed(bleed);
        impositionInput.setMaxBleed(maxBleed);
        impositionInput.setCreepOut(creepOut);
        impositionInput.setCreepIn(creepIn);
        impositionInput.setPageCount(pageCount);
        impositionInput.setSheetSizeW(sheetSizeW);
        impositionInput.setSheetSizeH(sheetSizeH);
        impositionInput.setTopSizeMargins(topSizeMargins);
        impositionInput.setBottomSizeMargins(bottomSizeMargins);
        impositionInput.setLeftSizeMargins(leftSizeMargins);
        impositionInput.setRightSizeMargins(rightSizeMargins);
        impositionInput.setHorizontalGutters(horizontalGutters);
        impositionInput.setVerticalGutters(verticalGutters);
        impositionInput.setSpine(spine);
        impositionInput.setPaperHeightAuto(paperHeightAuto);
        impositionInput.setBuildLayoutOnFitOnly(buildLayoutOnFitOnly);
        // The name changes at this boundary: templatePath here is the template full name on
        // ImpositionInput.
        impositionInput.setTemplateFullName(templatePath);
        impositionInput.setSheetRange(sheetRange);
        impositionInput.setSheetRangeFrom(sheetRangeFrom);
        impositionInput.setSheetRangeTo(sheetRangeTo);
        impositionInput.setSplitJobToChunks(splitJobToChunks);
        impositionInput.setSplitMode(splitMode);
        impositionInput.setPagesPerBooklet(pagesPerBooklet);
        impositionInput.setSizeChunk(sizeChunk);
        impositionInput.setChunkNumber(chunkNumber);
        impositionInput.setImpositionFitToSheet(impositionFitToSheet);
        impositionInput.setImpositionScale(impositionScale);
        impositionInput.setPaperWeightFrom(paperWeightFrom);
        impositionInput.setPaperWeightTo(paperWeightTo);
        impositionInput.setAutoCreep(autoCreep);        

        return impositionInput;
    }
    
    @Override
    public String toString()
    {
        // Builds the text by repeated concatenation, one "name: value" line per field, each ending
        // in a newline; for example, a sheetSizeH of 297.0 gives "sheetSizeH: 297.0\n" as the
        // first line.
        String str = "";
        
        str += "sheetSizeH: " + sheetSizeH + "\n";
        str += "sheetSizeW: " + sheetSizeW + "\n";
        str += "trimSizeH: " + trimSizeH + "\n";
        str += "trimSizeW: " + trimSizeW + "\n";
        str += "topSizeMargins: " + topSizeMargins + "\n";
        str += "bottomSizeMargins: " + bottomSizeMargins + "\n";
        str += "leftSizeMargins: " + leftSizeMargins + "\n";
        str += "rightSizeMargins: " + rightSizeMargins + "\n";
        str += "verticalGutters: " + verticalGutters + "\n";
        str += "horizontalGutters: " + horizontalGutters + "\n";
        str += "spine: " + spine + "\n";
        str += "creepIn: " + creepIn + "\n";
        str += "creepOut: " + creepOut + "\n";
        str += "bleed: " + bleed + "\n";
        str += "paperHeightAuto: " + paperHeightAuto + "\n";
        str += "maxBleed: " + maxBleed + "\n";
        str += "buildLayoutOnFitOnly: " + buildLayoutOnFitOnly + "\n";
        
        str += "sheetRange: " + sheetRange + "\n";
        str += "sheetRangeFrom: " + sheetRangeFrom + "\n";
        str += "sheetRangeTo: " + sheetRangeTo + "\n";
        
        str += "templatePath: " + templatePath + "\n";
        
        // The output settings come last, and they are the same three fields that fillLayout uses.
        str += "outputPath: " + outputPath + "\n";
        str += "sizeX: " + sizeX + "\n";
        str += "sizeY: " + sizeY + "\n";

        return str;
    }
    
    /**
     * Returns a new Layout that carries only the output path and a thumbnail Dimension. Dimension
     * takes width before height, so sizeX 200 and sizeY 150 give a thumbnail 200 wide and 150
     * high.
     */
    public Layout fillLayout()
    {
        Layout layout = new Layout();
        
        layout.setOutputPath(outputPath);
        layout.setThumbnailDim(new Dimension(sizeX, sizeY));
        
        return layout;        
    }

}
