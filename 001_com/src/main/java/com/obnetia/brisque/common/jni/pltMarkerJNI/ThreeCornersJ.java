/*
 * Stores three corners of a rectangle, numbered 0, 1 and 2 in the diagram, as HWPoint objects, and
 * derives the fourth corner, the center and the extreme corners from them. Every constructor first
 * allocates the three-slot array through newVector and then fills it. When the array input has the
 * wrong length, the constructor prints a notice and leaves the slots null. The double[]
 * constructor and cornersToPrimitiveArray share one layout: six values, H then W for each corner
 * in order.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.io.Serializable;

/**
* The class holds an array of three 2 dim-points (HWPoints) that represent three corners of a
* rectangle in the following way:
*    (0)-----(1)
*     |        |
*     |        |
*    (2)-----(3)
*/
public class ThreeCornersJ implements Serializable
{
	private com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint[] corners = null;

	public ThreeCornersJ() {
		newVector();
		for (int i=0; i<3; i++) {
			corners[i] = new com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint();
		}
	}
  
  public ThreeCornersJ(com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint corner0, com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint corner1, com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint corner2) {
 		newVector();
		corners[0] = corner0;
		corners[1] = corner1;
		corners[2] = corner2;
 	}
  
	public ThreeCornersJ(com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint[] points) {
		newVector();
  	// Only exactly three points are accepted. Otherwise the slots stay null.
  	if (points.length != 3) {
  		System.out.println("ThreeCornersJ(HWPoint[]): wrong input params");
  		return;
  	}
  	for (int i=0; i<3; i++) corners[i] = points[i];
	}

	public ThreeCornersJ(double[] primArr) {
		newVector();
  	if (primArr.length != 6) {
  		System.out.println("ThreeCornersJ(double[]): wrong input params");
  		return;
  	}
  	for (int i=0; i<3; i++) {
  		corners[i] = new com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint(primArr[i*2], primArr[i*2 + 1]);
  	}
	}

 	public String toString() {
  	return new String("ThreeCornersJ: " +
                 		corners[0].toString() + "   " + corners[1].toString() + "   " + corners[2].toString());
	}

	/**
	 * Only indices 0 to 2 are stored. Corner 3 is never kept in the array and must be obtained
	 * from corner3().
	 */
	public com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint getCorner(int i) throws Exception {
  	if (i<0 || i>2) {
  		String str = new String("ThreeCornersJ::corner(int): wrong input params");
  		System.out.println(str);
  		throw new Exception(str);
  	}
 		return corners[i];
	}
	
	/**
	 * The pairwise helper is applied to corners 0 and 1, and its result is then compared with
	 * corner 2, so all three stored corners take part.
	 */
	public com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint topLeft() {
 		com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint tmp = com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.TopLeftOf2Points(corners[0], corners[1]);
    return com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.TopLeftOf2Points(tmp, corners[2]);
 	}

	public com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint bottomRight() {
 		com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint tmp = com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.BottomRightOf2Points(corners[0], corners[1]);
    return com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.BottomRightOf2Points(tmp, corners[2]);
 	}

  /**
   * Corner 3 is built from two results taken from corner 0 (one toward corner 1, one toward corner
   * 2). Their sum is formed, and corner 0 is then added back in place on that result.
   */
  public com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint corner3() {
     com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint v1 = com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.DistOperator(corners[0], corners[1]);
     com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint v2 = com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.DistOperator(corners[0], corners[2]);
     com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint result = com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint.SumOperator(v1, v2);
     result.sumOperator(corners[0]);
     return result;
   }

  /**
   * The center is the midpoint of the diagonal from corner 0 to the derived corner 3. For example,
   * corner 0 (0,0) and corner 3 (10,4) give (5,2), in H,W order.
   */
  public com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint center() {
    com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint corn3 = corner3();
    return new com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint(0.5*(corners[0].getH() + corn3.getH()), 0.5*(corners[0].getW() + corn3.getW()));
   }
  /**
   * For corners (1,2), (3,4) and (5,6) in H,W order, the result is [1,2,3,4,5,6], which the
   * double[] constructor reads back unchanged.
   */
  public double[] cornersToPrimitiveArray() {
    double[] primArray = new double[6];
    for (int i=0; i<3; i++) {
      primArray[i*2]    = corners[i].getH();
      primArray[i*2 + 1] = corners[i].getW();
    }
    return primArray;
  }

	private void newVector() {
		corners = new com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint[3];
	}
}
