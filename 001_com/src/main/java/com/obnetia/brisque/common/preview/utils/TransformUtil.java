/*
 * Converts between world coordinates and view pixels with view = move + world * ratio + 0.5 on
 * each axis. worldRec is the full extent, currWorldRec the part currently shown, viewRec the
 * component size and drawRec the fitted drawing size. A user rectangle is kept in both world and
 * view form. After a change to currWorldRec or viewRec, calcRatio must run to recompute ratios,
 * offsets and the user rectangle's view form; each setter here calls it.
 */
package com.obnetia.brisque.common.preview.utils;

import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.RectangleD;

import java.awt.Rectangle;

public class TransformUtil
{
	RectangleD worldRec = new RectangleD();
	RectangleD currWorldRec = new RectangleD();
	RectangleD viewRec = new RectangleD();
	RectangleD drawRec = new RectangleD();//may be the same size as viewRec or smaller		
	/**
	 * userDrawRec is always rebuilt from userWorldRec, never set on its own.
	 */
	RectangleD userDrawRec = new RectangleD();
	RectangleD userWorldRec = new RectangleD();
	double ratioW ;
	double ratioH ;		
	double moveRatioW ;
	double moveRatioH ;
	
	public RectangleD getGlobalWorldRect()
	{		
		return worldRec;		
	}
	
	public RectangleD getWorldRect()
	{		
		return userWorldRec;		
	}
	
	public RectangleD getViewRect()
	{
		return viewRec;		
	}
	
	public RectangleD getDrawRect()
	{		
		return userDrawRec;		
	}

	public void setUserWorld(RectangleD rec)
	{
		userWorldRec.setRect(rec);
		userDrawRec = transWorldToView(userWorldRec);
	}
	
	public void setUserWorldH(double height)
	{
		userWorldRec.height = height;
		userDrawRec = transWorldToView(userWorldRec);
	}
	
	public void setUserWorldW(double width)
	{
		userWorldRec.width = width;
		userDrawRec = transWorldToView(userWorldRec);
	}
		
	/**
	 * Resets both the full and the current world, which drops any zoom; the H and W setters change
	 * only the current one.
	 */
	public void setWorld(RectangleD rec)
	{
		worldRec.setRect(rec);
		currWorldRec.setRect(rec);
		calcRatio();
	}
	
	public void setWorldH(double height)
	{
		currWorldRec.height = height;
		calcRatio();
	}
	
	public void setWorldW(double width)
	{
		currWorldRec.width = width;
		calcRatio();
	}
	
	public double getWorldH()
	{
		 return currWorldRec.getHeight();
	}
	
	public double getWorldW()
	{
		 return currWorldRec.getWidth();
	}
	
	/**
	 * currWorldRec is passed to fitRecToView and so is itself fitted in place before being copied
	 * to the user world. calcRatio runs last and recomputes userDrawRec with the new ratios.
	 */
	public void setViewDraw(int width,int height)
	{
		viewRec.height = height;
		viewRec.width = width;
		drawRec.setRect(viewRec);
		setUserWorld(fitRecToView(currWorldRec));
		calcRatio();
	}
	
	public double getWratio()
	{
		return ratioW;
	}
	public double getHratio()
	{
		return ratioH;
	}
	
	public PointD getRatio()
	{
		return new PointD(ratioW,ratioH);
	}
	
	
	
	public void calcRatio()
	{
		double w_width = currWorldRec.width,w_height = currWorldRec.height;
		double v_width = viewRec.width , v_height = viewRec.height;
		
		
		double worldRatio = w_width / w_height;
		double viewRatio = v_width / v_height;
		
		// Fits the world's shape inside the view, rounded and at least 1 pixel per axis. World 200
		// x 100 in view 400 x 400 takes this branch: height round(400*100/200) = 200, width
		// round(200*200/100) = 400, so both ratios are 2.
		if ( worldRatio > viewRatio)
		{
			v_height = Math.max((int)Math.abs(( (v_width * w_height) / w_width) + 0.5),1);
			v_width = Math.max((int)Math.abs(( (v_height * w_width) / w_height) + 0.5),1);
		}
		else
		{
			v_width = Math.max((int)Math.abs(( (v_height * w_width) / w_height) + 0.5),1);
			v_height = Math.max((int)Math.abs(( (v_width * w_height) / w_width) + 0.5),1);
		}
			
		
		drawRec.width = v_width;
		drawRec.height = v_height;
		
		ratioW = (v_width / w_width); 
		ratioH = (v_height / w_height);
		// With view and world origins at 0, both offsets are 0, so world (10, 20) maps to view
		// (20.5, 40.5).
		moveRatioW = viewRec.getX() - ratioW *currWorldRec.getX();
		moveRatioH = (viewRec.getY() - ratioH *currWorldRec.getY());
		
			
		userDrawRec = transWorldToView(userWorldRec);
	}

	public double ViewXtoWorldX( double Xval)
	{
		return ((((Xval  - moveRatioW))) / ratioW );
	}
		
	public double ViewYtoWorldY(double Yval)
	{
		return (((Yval - moveRatioH )) / ratioH) ;
	}
	
	public double worldXtoViewX(double Xval)
	{			
		return moveRatioW + (Xval * ratioW) + 0.5 ;
	}
	
	public double worldYtoViewY(double Yval)
	{						
		return moveRatioH+ (Yval * ratioH) + 0.5 ;
	}
	
	public RectangleD transViewToWorld(RectangleD rec)
	{			
		RectangleD temp = new RectangleD();	
		// Subtracting 0.5 undoes the offset that transWorldToView adds.
		temp.x = ( ((rec.getX() - 0.5) - moveRatioW ) / ratioW) ;
		temp.y = ((rec.getY()- 0.5) - moveRatioH) / ratioH;
		temp.width = ((rec.width) / ratioW) ;
		temp.height = ((rec.height) / ratioH);			
		return temp;
	}
	
	public RectangleD transViewToWorld(Rectangle rec)
	{			
		RectangleD recD = new RectangleD(rec.x,rec.y,rec.width,rec.height);
		return transViewToWorld(recD);
	}
	
	public RectangleD transWorldToView(RectangleD rec)
	{
		RectangleD temp = new RectangleD();
				
		temp.x = moveRatioW + ( rec.x * ratioW) + 0.5 ;
		temp.y = moveRatioH+ ( rec.y * ratioH) + 0.5 ;
		temp.width = (rec.width * ratioW);
		temp.height = (rec.height * ratioH );
		return temp;
	}
	
	/**
	 * Grows rec by a pixel margin on every side in world units: pixels 4 at ratio 2 moves x left
	 * by 2 and adds 4 to the width.
	 */
	public RectangleD incWorldWithPixels(int pixels,RectangleD rec)
	{
		RectangleD temp = new RectangleD();
		
		temp.x = (rec.x - (pixels / ratioW));
		temp.y = (rec.y - (pixels / ratioH));
		
		
		temp.width = (rec.width + (2 * pixels / ratioW)) ;
		temp.height = (rec.height + (2 * pixels / ratioH)) ;
		
		return temp;
	}
	
	/**
	 * fitRecToView changes the caller's rectangle in place before it becomes the current and user
	 * world.
	 */
	public void setZoomRec(RectangleD rec)
	{
		rec = fitRecToView(rec);
		currWorldRec.setRect(rec);
		setUserWorld(rec);
		calcRatio();
	}
	
	public RectangleD fitRecToView(RectangleD rec)
	{
		// widen or heighten rec to the view's aspect ratio, then clamp it inside worldRec
		double ratio = viewRec.getWidth() / viewRec.getHeight();

		// View 400 x 200 (ratio 2) and rec (10, 10, 50, 50): 50 <= 100, so dx = 25, giving x = -15
		// and width 100. The clamp below then makes x = 0 and width 85.
		if( rec.getWidth() <= (rec.getHeight()*ratio) )		
		{				
			double dx = ((rec.getHeight()*ratio) - rec.getWidth()) / 2;
			rec.x -=  dx;
			rec.width += 2*dx;
		}	
		else
		{
			double dy = ((rec.getWidth()/ratio) - rec.getHeight()) / 2;
			rec.y -=  dy;
			rec.height += 2*dy;
		}		
		
		if (rec.getX() < 0)
		{
			rec.width += rec.getX(); 
			rec.x = 0;
		}
			
		if (rec.getY() < 0)
		{
			rec.height += rec.getY(); 
			rec.y = 0;
		}
		
		
		// Overflow past the world's right edge shifts rec left, stops at 0, and trims the width to
		// end at worldRec's right edge; the bottom edge is handled the same way.
		if (rec.getMaxX() > worldRec.getMaxX())
		{
			rec.x -= rec.getMaxX() - worldRec.getMaxX();
			if (rec.getX() < 0)
				rec.x = 0;
			rec.width = worldRec.getMaxX()- rec.getX();
			
		}
			
		if (rec.getMaxY() > worldRec.getMaxY())
		{
			rec.y -= rec.getMaxY() - worldRec.getMaxY();
			if (rec.getY() < 0)
				rec.y = 0;
			rec.height = worldRec.getMaxY()- rec.getY();
		}		
		
		return rec;

	}	
}
