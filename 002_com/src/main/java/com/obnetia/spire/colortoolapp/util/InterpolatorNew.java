/*
 * Evaluates a shape-preserving piecewise cubic curve through given knots at requested x positions
 * and clamps each result to 0..100. The static interp entry point hands the knots to a single
 * shared instance. preparePolynoms checks them (at least two knots, x strictly increasing, y
 * non-decreasing), builds one cubic per interval and fills its coefficients from slopes estimated
 * at the knots. apply then finds the interval for each requested x and evaluates that cubic. Every
 * call overwrites the shared instance's fields, so preparation must come before evaluation within
 * one call, and concurrent calls work on the same state.
 */
package com.obnetia.spire.colortoolapp.util;

public class InterpolatorNew
{

   /**
    * Single instance reused by every interp call; its knot, slope and polynomial fields are
    * replaced on each call.
    */
   private static InterpolatorNew instance = new InterpolatorNew();

   /**
    * Interpolate the dataset using of cubic spline. 
    * @param user_x x-axis, input, knots
    * @param user_y y-axis, output, knots
    * @param requested_x x-axis, input
    * @return y-axis,output
    */
   static public double[] interp(double[] user_x, double[] user_y,
                                 double[] requested_x) {

      double[] y = null;

      try {
         // A failed knot check returns null before the output array is even allocated.
         if (!instance.preparePolynoms(user_x, user_y))
            return null;

         y = new double[requested_x.length];

         instance.apply(requested_x, y);

      } catch (Exception ex) {
         // Any exception during preparation or evaluation, such as a y array shorter than the x
         // array, turns the whole result into null.
         y = null;

      }

      // Clamps to the 0..100 range, so for example -0.5 becomes 0 and 101.2 becomes 100.
      if (y != null)
         for (int i = 0; i < y.length; i++)
            if (y[i] < 0) {
               y[i] = 0;
            } else if (y[i] > 100) {
               y[i] = 100;
            }

      return y;
   }

   // util
   private static void printPoints(double[] nums) {

      for (int i = 0; i < nums.length; i++)
         System.out.print(nums[i] + "  ");

      System.out.println();

   }

   /**
    * Used as the coefficient count passed to Polynom.Init, giving four coefficients for a cubic.
    */
   private int m_degree  = 4;

   private int m_num_knots = 0;
   private int m_num_vals = 0;

   private double[] m_xKnots, m_yKnots;
   private double[] m_xVals, m_yVals;

   private Polynom[] piecewisePol;

   /**
    * One slope per knot, while the diff and slope-ratio arrays below hold one entry per interval.
    */
   private double[] m_derivatives;
   private double[] m_diffX;
   private double[] m_diffY;
   private double[] m_dYdX;

   private boolean preparePolynoms(double[] xKnots, double[] yKnots) {

      m_num_knots = xKnots.length;
      m_xKnots = xKnots;
      m_yKnots = yKnots;

      if (!validKnots())
         return false;

      piecewisePol = new Polynom[m_num_knots - 1];

      for (int i = 0; i < m_num_knots - 1; i++) {

         piecewisePol[i] = new InterpolatorNew.Polynom();

      }

      calculateCoefficients();

      return true;
   }

   private void apply(double[] xVals, double[] yVals) {

      int ind = 0;

      for (int i = 0; i < xVals.length; i++) {

         // Advances to the interval whose right knot is the first one greater than x, capped at
         // the last interval. With knots 0,10,20, x=15 gives index 1, and x=25 also gives 1, so
         // values beyond the ends extrapolate with the end cubics.
         for (ind = 0; xVals[i] >= m_xKnots[ind + 1] && ind < (m_num_knots - 2); ind++) {

         }

         yVals[i] = calcValueByPolynom(xVals[i], ind);

      }
   }

   /**
    * Check validity of knots-array 
      
    * @return true - validation is successful
    */
   private boolean validKnots() {

      boolean res = false;

      int i = 0;

      if (m_num_knots < 2)
         return res;

      // Stops at the first pair that is not strictly increasing, so reaching the last index means
      // every x is larger than the previous one; a repeated x fails here.
      for (i = 0; i < (m_num_knots - 1) && m_xKnots[i] < m_xKnots[i + 1]; i++) {
      }

      if (i == (m_num_knots - 1))
         res = true;

      if (!res)
         return res;

      // check addition validation condition
      res = checkAdditionalConditions();

      return res;
   }

   private InterpolatorNew() {
	   
   }

   public void calculateCoefficients() {

      m_diffX = new double[m_num_knots - 1];
      m_diffY = new double[m_num_knots - 1];
      m_dYdX = new double[m_num_knots - 1];

      for (int i = 0; i < m_num_knots - 1; i++) {
         m_diffX[i] = m_xKnots[i + 1] - m_xKnots[i];
         m_diffY[i] = m_yKnots[i + 1] - m_yKnots[i];
         // The interval widths are positive because validKnots required strictly increasing x, so
         // this division cannot be by zero.
         m_dYdX[i] = m_diffY[i] / m_diffX[i];
      }

      calculateDerivativesAtKnots();

      // A single buffer is reused for every interval, which works because SetCoefs copies its
      // values into each polynomial's own array.
      double[] coeficients = new double[4];

      for (int i = 0; i < m_num_knots - 1; i++) {
         piecewisePol[i].Init(m_degree);
      }

      for (int i = 0; i < m_num_knots - 1; i++) {
         coeficients[0] = m_yKnots[i];
         coeficients[1] = m_derivatives[i];
         coeficients[2] = (3 * m_dYdX[i] - 2 * m_derivatives[i] - m_derivatives[i + 1])
                        / m_diffX[i];
         coeficients[3] = (m_derivatives[i] - 2 * m_dYdX[i] + m_derivatives[i + 1])
                        / (m_diffX[i] * m_diffX[i]);

         piecewisePol[i].SetCoefs(coeficients);
      }
   }

   /**
    * Calculate derivatives at the knots' points 
      
    */
   private void calculateDerivativesAtKnots() {

      m_derivatives = new double[m_num_knots];

      // With only two knots, both slopes take the single secant slope, so the cubic reduces to a
      // straight line; the end formulas below need two intervals.
      if (m_num_knots == 2) {
         m_derivatives[1] = m_derivatives[0] = m_dYdX[0];
         return;
      }

      // for m_xKnots[1] .. m_xKnots[m_num_knots-2]  using weighted harmonic mean of neighbour slopes
      for (int i = 1; i < m_num_knots - 1; i++) {

         // The slope stays zero when neighbouring secants differ in sign or one of them is zero,
         // which makes the curve flat at a local extremum.
         m_derivatives[i] = 0;

         if (m_dYdX[i - 1] * m_dYdX[i] > 0) { // neighbour derivative  at knot [i] has same  sign

            double two_intervals = m_diffX[i - 1] + m_diffX[i];
            // The weights sum to 1. Example: widths 1 and 1 give w1=w2=0.5; with slopes 1 and 3,
            // the denominator is 0.5*(1/3)+0.5*(3/3)=2/3, so the slope is 1/(2/3)=1.5, the
            // harmonic mean of 1 and 3.
            double w1 = (m_diffX[i - 1] + two_intervals) / (3 * two_intervals);
            double w2 = (m_diffX[i] + two_intervals) / (3 * two_intervals);

            double dMax = Math.max(Math.abs(m_dYdX[i - 1]), Math.abs(m_dYdX[i]));
            double dMin = Math.min(Math.abs(m_dYdX[i - 1]), Math.abs(m_dYdX[i]));

            m_derivatives[i] = dMin
                             / ((w1 * (m_dYdX[i - 1] / dMax)) + (w2 * (m_dYdX[i] / dMax)));
         }

      }

      // for first knot m_xKnots[0], using a three-point end formula
      m_derivatives[0] = ((2 * m_diffX[0] + m_diffX[1]) * m_dYdX[0] - m_diffX[0] * m_dYdX[1])
                       / (m_diffX[0] + m_diffX[1]);


      // An end slope whose sign opposes the first secant is zeroed. When the first two secants
      // differ in sign, the end slope is capped at three times the first secant; for example, an
      // estimate of 7 with a secant of 2 becomes 6.
      if ((m_derivatives[0] * m_dYdX[0]) <= 0) {
         m_derivatives[0] = 0;
      } else if (m_dYdX[0] * m_dYdX[1] <= 0 && Math.abs(m_derivatives[0]) > Math.abs(3 * m_dYdX[0])) { // overshoot-case
         m_derivatives[0] = 3 * m_dYdX[0];
      }

      // for last knot m_xKnots[m_num_knots-1], same end formula
      int end = m_num_knots - 1;
      { m_derivatives[end] = ((2 * m_diffX[end - 1] + m_diffX[end - 2]) * m_dYdX[end - 1] - m_diffX[end
         - 1]
         * m_dYdX[end - 2])
         / (m_diffX[end - 1] + m_diffX[end - 2]);
      }

      // Applies the same sign and overshoot limits at the last knot, using the last two secants.
      if ((m_derivatives[end] * m_dYdX[end - 1]) <= 0) {
         m_derivatives[end] = 0;
      } else if (m_dYdX[end - 1] * m_dYdX[end - 2] <= 0
                 && Math.abs(m_derivatives[end]) > Math.abs(3 * m_dYdX[end - 1])) {
         m_derivatives[end] = 3 * m_dYdX[end - 1];
      }

   }


   /**
    * Evaluates in local coordinates measured from the interval's left knot, which matches how the
    * coefficients were built.
    */
   protected double calcValueByPolynom(double x, int index) {
      return piecewisePol[index].Apply3(x - m_xKnots[index]);
   }

   /**
    * Requires y to be non-decreasing, and equal neighbours are allowed: 0,5,5,10 passes, while
    * 0,5,4 fails.
    */
   protected boolean checkAdditionalConditions() {

      boolean res = false;
      int i = 0;

      // y(i) <= y(i+1)
      for (i = 0; i < (m_num_knots - 1) && m_yKnots[i] <= m_yKnots[i + 1]; i++) {

      }

      if (i == (m_num_knots - 1))
         res = true;

      return res;
   }

   private class Polynom
   {
      private double[] coefs;

      public Polynom() {

      }

      /**
       * Must run before SetCoefs or Apply3, because it allocates the coefficient array.
       */
      public void Init(int degree) {

         coefs = new double[degree];

         for (int i = 0; i < degree; i++) {
            coefs[i] = 0;
         }

      }

      /**
       * Sums the terms from the constant coefficient upward for any coefficient count, whereas
       * Apply3 assumes exactly indices 0..3 exist.
       */
      public double Apply(double x) {
         double y = 0;

         for (int i = 0; i < coefs.length; i++) {
            y += coefs[i] * Math.pow(x, i);
         }

         return y;
      }

      // Horner's rule for 3-th degree polynom
      public double Apply3(double x) {
         return coefs[0] + x * (coefs[1] + x * (coefs[2] + x * coefs[3]));
      }

      /**
       * Copies coefs.length values, so the source array needs at least that many entries.
       */
      public void SetCoefs(double[] a) {

         for (int i = 0; i < coefs.length; i++)
            coefs[i] = a[i];

      }

   }

}
