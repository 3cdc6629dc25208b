/*
 * Adds boolean conversions to the ArrayCaster family, using the same contract of amt check, null
 * src and allocation sized destPosn+amt. True writes 1 in the target type and false writes 0. In
 * the reverse direction, any nonzero value becomes true. An extra overload maps an Object array to
 * booleans by testing each element for null.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * Static methods of the superclass can also be called through this class's name, and they resolve
 * alongside these overloads because the boolean[] parameter tells them apart.
 */
abstract public class BooleanArrayCaster extends ArrayCaster {

  final public static double[] toDoubles(boolean[] src, int startPosn, double[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new double[destPosn+amt];
    // True becomes 1.0 and false becomes 0.0. The result is always one of these two values.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?1.0:0.0;
    return dest;
  }



  final public static float[] toFloats(boolean[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?(float)1.0:(float)0.0;
    return dest;
  }

  final public static long[] toLongs(boolean[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?(long)1.0:(long)0.0;
    return dest;
  }

  final public static int[] toInts(boolean[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?1:0;
    return dest;
  }

  final public static short[] toShorts(boolean[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?(short)1.0:(short)0.0;
    return dest;
  }

  final public static byte[] toBytes(boolean[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?(byte)1.0:(byte)0.0;
    return dest;
  }

  final public static boolean[] toBooleans(double[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    // The test is a plain != against zero, so NaN counts as true (NaN is unequal to everything)
    // and -0.0 counts as false, since it compares equal to 0.0.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=0.0);
    return dest;
  }

  final public static boolean[] toBooleans(float[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    // Same rule as for double: NaN becomes true, while both 0.0f and -0.0f become false.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=(float)0.0);
    return dest;
  }

  final public static boolean[] toBooleans(long[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=(long)0.0);
    return dest;
  }

  final public static boolean[] toBooleans(int[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=0);
    return dest;
  }

  final public static boolean[] toBooleans(short[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=(short)0.0);
    return dest;
  }

  final public static boolean[] toBooleans(byte[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=(byte)0.0);
    return dest;
  }

  final public static boolean[] toBooleans(char[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=(byte)0.0);
    return dest;
  }



  final public static char[] toChars(boolean[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i])?(char)1:(char)0;
    return dest;
  }

  final public static boolean[] toBooleans(Object[] src, int startPosn, boolean[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new boolean[destPosn+amt];
    // Only null maps to false. Every non-null element is true whatever its content, so
    // Boolean.FALSE and the number 0 both become true.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (src[startPosn+i]!=null);
    return dest;
  }




}
