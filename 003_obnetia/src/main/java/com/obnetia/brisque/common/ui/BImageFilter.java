package com.obnetia.brisque.common.ui;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

import javax.swing.GrayFilter;

/**
 * This class is used to manipulate images the following ways:
 * <UL>
 * <LI>
 * Add a tint to the image
 * <LI>
 * Reduce the brightness
 * <LI>
 * Increase the brightness
 * <LI>
 * Image used as grid image
 * <LI>
 * Image used as transparent on panel
 * </UL>
 *
 * It also includes some convenience methods.
 * <P>
 */
public class BImageFilter extends RGBImageFilter {

	/**
	 * Instead of having separate classes to adjust brightness, simply
	 * set the boolean brighter to true to increase brightness (lighter),
	 * or false to decrease brightness (darker).
	 */
	private boolean adjustBrightness;
	/**
	 * Whether pixels matching the background color are left unchanged.
	 */
	private boolean hasBgColor;

	private boolean brighter;

	private boolean grid;

	private boolean transparent;

	private int rgbColor;

	private int bgRgb;

	/**
	 * Create a filter that adds a tint to the image
	 *
	 * @param c         The Color for the tint.
	 * @param bgColor	The backgroung color to be excluded from the resultant image
	 *					if it matches the original image's background color.
	 */
	public BImageFilter(Color c, Color bgColor){
		rgbColor = c.getRGB();

		if(bgColor != null){
			bgRgb = bgColor.getRGB();
			hasBgColor = true;
		}

		// Lets RGBImageFilter filter the colour table of indexed images once instead of every
		// pixel; this is valid because the tint ignores x and y.
		canFilterIndexColorModel = true;
	}

	/**
	 * Create a filter that adds a tint to the image
	 *
	 * @param c         The Color for the tint.
	 */
	public BImageFilter(Color c){
		this(c, null);
	}

	/**
	 * Create filter that will adjust the image brightness.
	 *
	 * @param isBrighter 	if true then increase image brightness otherwise decrease.
	 * @param bgColor	 	The backgroung color to be excluded from the resultant image
	 *						if it matches the original image's background color.
	 */
	public BImageFilter(boolean isBrighter, Color bgColor){
		brighter = isBrighter;

		if(bgColor != null){
			bgRgb = bgColor.getRGB();
			hasBgColor = true;
		}

		canFilterIndexColorModel = true;
		// The grid constructor leaves this flag unset, because grid output depends on pixel
		// position.
		adjustBrightness = true;
	}

	/**
	 * Create filter that will adjust the image brightness.
	 *
	 * @param isBrighter 	if true then increase image brightness otherwise decrease.
	 */
	public BImageFilter(boolean isBrighter){
		this(isBrighter, null);
	}



	/**
	 * Image will be used as a Grid Image
	 *
	 * @param		color	Grid Color as an RGB value
	 */
	public BImageFilter(int color){
		rgbColor = color;
		grid = true;
	}

	private void setTransparent(){
		transparent = true;
	}

	/**
	 * Filter's the rgb value of an image to produce a new one.
	 */
	public int filterRGB(int x, int y, int rgb){

		if (transparent) {
			// In transparent mode rgbColor holds an alpha value and not a colour. Pixels that are
			// not fully transparent keep their colour and get that alpha, so the default 48 gives
			// about 19% opacity. Fully transparent pixels are left unchanged.
			return ((rgb >> 24) != 0 ) ? ((rgbColor << 24) | (rgb&0x00ffffff)) : rgb;
		}else if(adjustBrightness){
			Color color = new Color( rgb );
			int rgbVal = rgb;

			// The background colour must match exactly, alpha included, to be kept.
			if(hasBgColor && rgb == bgRgb)
				return rgbVal;

			// Color(rgb) drops the alpha, so the original alpha is put back on the result.
			rgbVal = (brighter) ? color.brighter().getRGB() : color.darker().getRGB();
			rgbVal = (rgb & 0xff000000) | (rgbVal & 0x00ffffff);

			return rgbVal;
		}else if(grid && (rgb >> 24) != 0){
			// Keeps one pixel of every 2x2 block, the one at even x and even y, and paints the
			// other three with the grid colour. Transparent pixels fall through to the later
			// branches.
			return ( (x%2 == 0) && (y%2 == 0) ) ? rgb : rgbColor;
		}else if(hasBgColor && rgb == bgRgb){
			return rgb;
		}
		// The tint is a bitwise AND per channel, so it can only darken. For example, a white pixel
		// ANDed with 0xFFFF0000 gives pure red, and the alpha of the tint also masks the pixel's
		// alpha.
		return (rgb&rgbColor);
	}

	/**
	 * Primarily used as a convenience method to increase the brightness of an Image.
	 *
	 * @param		image	The Image to modify.
	 * @param		bgColor	The backgroung color to be excluded from the resultant image
	 *						if it matches the original image's background color.
	 *
	 * @return		A brighter Image
	 */
	public static Image createBrighterImage(Image image, Color bgColor){

		BImageFilter brighterFilter = new BImageFilter(true, bgColor);

		ImageProducer prod = new FilteredImageSource( image.getSource(), brighterFilter );
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	/**
	 * Primarily used as a convenience method to increase the brightness of an Image.
	 *
	 * @param		image		The Image to modify.
	 *
	 * @return		A brighter Image
	 */
	public static Image createBrighterImage(Image image){
		return createBrighterImage(image, null);
	}



	/**
	 * This does the opposite of createBrighterImage().
	 *
	 * @param		image		The Image to modify.
	 * @param		bgColor	The backgroung color to be excluded from the resultant image
	 *						if it matches the original image's background color.
	 *
	 * @return		A darkerImage
	 */
	public static Image createDarkerImage(Image image, Color bgColor){

		BImageFilter brighterFilter = new BImageFilter(false, bgColor);

		ImageProducer prod = new FilteredImageSource( image.getSource(), brighterFilter );
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	/**
	 * This does the opposite of createBrighterImage().
	 *
	 * @param		image		The Image to modify.
	 *
	 * @return		A darkerImage
	 */
	public static Image createDarkerImage(Image image){
		return createDarkerImage(image, null);
	}

	/**
	 * Add a tint to the image
	 *
	 * @param		image		The Image to modify.
	 * @param		c		The tint color.
	 * @param		bgColor	The backgroung color to be excluded from the resultant image
	 *						if it matches the original image's background color.
	 *
	 * @return		A tinted Image
	 */
	public static Image createFilteredImage(Image image, Color c, Color bgColor){


		BImageFilter filter = new BImageFilter(c, bgColor);
		ImageProducer prod = new FilteredImageSource( image.getSource(), filter );
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	/**
	 * Add a tint to the image
	 *
	 * @param		image		The Image to modify.
	 * @param		c		The tint color.
	 *
	 * @return		A tinted Image
	 */
	public static Image createFilteredImage(Image image, Color c){
		return createFilteredImage(image, c, null);
	}

	/**
	 * It produces a grid image.
	 */
	public static Image createGridImage(Image image,Color c) {
		// The int constructor selects grid mode, so no background exclusion is applied.
		BImageFilter filter = new BImageFilter((c.getRGB()));
		ImageProducer prod = new FilteredImageSource( image.getSource(), filter );
		return Toolkit.getDefaultToolkit().createImage(prod);
	}
	
	/**
	 * Used for painting an image in the transparent manner
	 *
	 * @param		image		The Image to modify.
	 * @param		influence	Alpha value for the non-transparent pixels
	 *
	 * @return		A transparent Image
	 */
	public static Image createTransparentImage(Image image, int influence) {
		BImageFilter filter = new BImageFilter(influence);
		// Set after construction, because the int constructor also turns on grid mode; transparent
		// is checked first in filterRGB, so it overrides grid mode.
		filter.setTransparent();
		ImageProducer prod = new FilteredImageSource( image.getSource(), filter );
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	/**
	 * Used for painting an image in the transparent manner
	 *
	 * @param		image		The Image to modify.
	 *
	 * @return		A transparent Image
	 */
	public static Image createTransparentImage(Image image) {
		return createTransparentImage(image,48);
	}

	/**
	 * Creates a GrayScale Image from the given image.
	 *
	 * @param		image		The Image to modify.
	 * @param       addTransparency: passed to GrayFilter as its brighter flag
	 * @param       grayFactor: percentage of gray passed to GrayFilter
	 *
	 * @return		A grayscale Image
	 */
	public static Image createGrayScaleImage(Image image, boolean addTransparency, int grayFactor) {

		GrayFilter filter = new GrayFilter(addTransparency, grayFactor);
		ImageProducer prod = new FilteredImageSource( image.getSource(), filter );
		return Toolkit.getDefaultToolkit().createImage(prod);
	}

	/**
	 * Creates a GrayScale Image from the given image.
	 *
	 * @param		image		The Image to modify.
	 * @param       grayFactor: A percent between 0 and 100 (inclusive)
	 *
	 * @return		A grayscale Image
	 */
	public static Image createGrayScaleImage(Image image, int grayFactor){
		return createGrayScaleImage(image,true,grayFactor);
	}

	/**
	 * Creates a transparent Image from the given image.
	 *
	 * @param       image: Input image.
	 *
	 * @return		A transparent image.
	 */
	public static Image createBDisabledImage(Image image){
		return createTransparentImage(image);
	}

	/**
	 * Creates a GrayScale Image from the given image.
	 *
	 * @param       image: Input image.
	 *
	 * @return		A grayscale image.
	 */
	public static Image createDisabledImage(Image image){
		// Uses the Swing greyed look; createBDisabledImage instead returns a faded copy with the
		// colours kept.
		return GrayFilter.createDisabledImage(image);
	}
}
