/*
 * Loads BMP files as scaled ImageIcons and keeps them in a least-recently-used cache keyed by
 * path. load checks the cache first; only on a miss does it call loadImage, which reads the file
 * through BMPLoader and shrinks it toward a 53 by 37 box.
 */
package com.obnetia.spire.resourcecenter.vielements;

import com.obnetia.spire.javabase.utils.BMPLoader;

import java.awt.Image;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class LruBMPLoader 
{
    /**
     * Maximum number of cached icons; removeEldestEntry evicts the least recently accessed entry
     * once the size goes past this number.
     */
    private int m_CacheSize = 0;    
    private LinkedHashMap m_LinkedHashMap = null;

    private static final int defaultScalingHeight = 37;
    private static final int defaultScalingWidth  = 53;

    public LruBMPLoader(int cacheSize)
    {
        m_CacheSize = cacheSize;
        // access-ordered map that drops the least recently used entry once the cache is full
        m_LinkedHashMap = new LinkedHashMap(cacheSize + 1, 0.75f, true)
                  {
                      public boolean removeEldestEntry(Map.Entry eldest)
                      {
                          return size() > m_CacheSize;
                      }
                  };
    }
    /**
     * Only successful loads are cached, so a path that fails returns null and is read again on
     * every call. A cache hit also counts as an access and moves that entry to most recent.
     */
    public ImageIcon load(String imagePath)
    {
        ImageIcon imageIcon = null;
        Object object = m_LinkedHashMap.get(imagePath);
        if (object == null)
        {
            Image image = loadImage(imagePath);
            if(image != null)
            {
                imageIcon = new ImageIcon(image);
                m_LinkedHashMap.put(imagePath,imageIcon);
            }
        }
        else 
        {
            imageIcon = (ImageIcon)object;
        }
        return imageIcon;
    }
    private Image loadImage(String imagePath)
    {
        Image image = null;
        Image scalingImage = null;        
        // The suffix test is case-sensitive and accepts only these two spellings, so a path ending
        // in ".Bmp" or in any other format returns null.
        if(imagePath.endsWith("BMP") || imagePath.endsWith("bmp"))
            image = BMPLoader.load(imagePath);
        if (image != null) 
        {
            int scalingWidth = image.getWidth(null);
            int scalingHeight = image.getHeight(null);
            if(scalingWidth == 0 || scalingHeight == 0)
                return image;
            // Scaling uses an integer factor: 200x100 gives kf 3 and becomes 53x33, and 60x150
            // gives kf 4 and becomes 15x37. Both checks can apply in turn: 100x90 first becomes
            // 53x90, then kf 2 makes it 26x37. Square images skip both checks and keep their full
            // size.
            if( scalingWidth > scalingHeight 
                && scalingWidth > defaultScalingWidth)
            {    
                int kf = scalingWidth/defaultScalingWidth; 
                scalingWidth = defaultScalingWidth;            
                scalingHeight /= kf;                
            }
            if(scalingHeight > scalingWidth 
                && scalingHeight > defaultScalingHeight)
            {
                int kf = scalingHeight/defaultScalingHeight;
                scalingHeight = defaultScalingHeight;                
                scalingWidth /= kf;
            }
            // A side that integer division brings down to zero goes back to its original length,
            // so 300x2 becomes 53x2 rather than 53x0.
            if(scalingWidth == 0)
                scalingWidth = image.getWidth(null);
            if(scalingHeight == 0)
                scalingHeight = image.getHeight(null);
            scalingImage = image.getScaledInstance(scalingWidth,scalingHeight,Image.SCALE_DEFAULT);            
        }
        return scalingImage;
    }    
}
