/*
 * Copies a run of elements from one primitive array into another, converting each with a Java
 * cast, for every pair of the numeric types and char. Each method follows the same contract. It
 * rejects a negative amt, returns null for a null src, and allocates dest when none is given. It
 * then writes amt converted values starting at destPosn and returns the array it wrote into.
 * Narrowing casts truncate, saturate or keep only low bits, and the comments below trace examples
 * for each kind. getPrimitiveElementType maps a primitive array's element type to a code from 0 to
 * 7.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

/**
 * The class holds only static methods and declares no abstract ones, so it is abstract only to
 * prevent direct instantiation.
 */
abstract public class ArrayCaster {

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** DOUBLE CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/
  
  final public static double[] toDoubles(float[] src, int startPosn, double[] dest, int destPosn, int amt){
    // The amt check runs before the null check, so a negative amt throws even when src is null. An
    // amt of zero passes and copies nothing.
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    // A null src yields null even if a dest array was passed in, and that dest is left untouched.
    // Callers that rely on getting their dest array back must not pass a null src.
    if(src==null) return null;
    // The allocated array is exactly destPosn+amt long. Slots before destPosn keep the default
    // 0.0: with destPosn=2 and amt=3 the result has length 5, and indices 0 and 1 are zero. A
    // negative destPosn+amt makes the allocation throw NegativeArraySizeException.
    if(dest==null) dest = new double[destPosn+amt];
    // No bounds are checked ahead of the loop. If startPosn+amt exceeds src.length, or
    // destPosn+amt exceeds a supplied dest's length, an ArrayIndexOutOfBoundsException is thrown
    // after the earlier elements have already been written. Widening float to double is exact.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (double)src[startPosn+i];
    return dest;
  }

  /**
   * A long has more significant bits than a double holds, so large values round. For example,
   * 9007199254740993 (2^53+1) becomes 9007199254740992.0.
   */
  public static double[] toDoubles(long[] src, int startPosn, double[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new double[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (double)src[startPosn+i];
    return dest;
  }

  public static double[] toDoubles(int[] src, int startPosn, double[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new double[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (double)src[startPosn+i];
    return dest;
  }

  public static double[] toDoubles(short[] src, int startPosn, double[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new double[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (double)src[startPosn+i];
    return dest;
  }

  public static double[] toDoubles(byte[] src, int startPosn, double[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new double[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (double)src[startPosn+i];
    return dest;
  }

  final public static double[] toDoubles(char[] src, int startPosn, double[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new double[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (double)src[startPosn+i];
    return dest;
  }

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** FLOAT CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/

  final public static float[] toFloats(double[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    // Narrowing to float rounds to the nearest float. Magnitudes beyond the float range become
    // infinite, so 1e40 turns into Float.POSITIVE_INFINITY. NaN stays NaN.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (float)src[startPosn+i];
    return dest;
  }

  public static float[] toFloats(long[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (float)src[startPosn+i];
    return dest;
  }

  /**
   * Values above 2^24 can lose precision in float: 16777217 becomes 16777216.0f. The same rounding
   * applies to the long overload above, more often.
   */
  public static float[] toFloats(int[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (float)src[startPosn+i];
    return dest;
  }

  public static float[] toFloats(short[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (float)src[startPosn+i];
    return dest;
  }

  public static float[] toFloats(byte[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (float)src[startPosn+i];
    return dest;
  }

  final public static float[] toFloats(char[] src, int startPosn, float[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new float[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (float)src[startPosn+i];
    return dest;
  }

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** LONG CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/

  public static long[] toLongs(double[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    // The cast truncates toward zero and saturates: -2.7 gives -2, 1e19 gives Long.MAX_VALUE, and
    // NaN gives 0.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (long)src[startPosn+i];
    return dest;
  }

  public static long[] toLongs(float[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (long)src[startPosn+i];
    return dest;
  }

  public static long[] toLongs(int[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (long)src[startPosn+i];
    return dest;
  }

  public static long[] toLongs(short[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (long)src[startPosn+i];
    return dest;
  }

  public static long[] toLongs(byte[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (long)src[startPosn+i];
    return dest;
  }

  final public static long[] toLongs(char[] src, int startPosn, long[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new long[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (long)src[startPosn+i];
    return dest;
  }

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** INT CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/

  public static int[] toInts(double[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    // The cast truncates toward zero and saturates at the int limits: 3e9 becomes
    // Integer.MAX_VALUE, -0.9 becomes 0, and NaN becomes 0.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (int)src[startPosn+i];
    return dest;
  }

  public static int[] toInts(float[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (int)src[startPosn+i];
    return dest;
  }

  final public static int[] toInts(long[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    // Long to int keeps only the low 32 bits, with no saturation: 4294967297L (2^32+1) becomes 1,
    // and 2147483648L becomes -2147483648.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (int)src[startPosn+i];
    return dest;
  }

  public static int[] toInts(short[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (int)src[startPosn+i];
    return dest;
  }

  public static int[] toInts(byte[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (int)src[startPosn+i];
    return dest;
  }

  final public static int[] toInts(char[] src, int startPosn, int[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new int[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (int)src[startPosn+i];
    return dest;
  }

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** SHORT CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/

  public static short[] toShorts(double[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    // The value first saturates and truncates to int, then keeps the low 16 bits, which matches
    // the language's own two-step narrowing of a double to short. 70000.7 becomes 70000, which
    // wraps to 4464. NaN becomes 0.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (short)(int)src[startPosn+i];
    return dest;
  }

  public static short[] toShorts(float[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (short)(int)src[startPosn+i];
    return dest;
  }

  final public static short[] toShorts(long[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    // The (int) step keeps the low 32 bits and the (short) step keeps the low 16 of those. The
    // result is the same as the low 16 bits of the long, so 65537L becomes 1.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (short)(int)src[startPosn+i];
    return dest;
  }

  final public static short[] toShorts(int[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    // Only the low 16 bits survive: 40000 becomes -25536.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (short)src[startPosn+i];
    return dest;
  }

  public static short[] toShorts(byte[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    // Widening from byte keeps the sign and value exactly, so -5 stays -5.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (short)src[startPosn+i];
    return dest;
  }

  final public static short[] toShorts(char[] src, int startPosn, short[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new short[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (short)src[startPosn+i];
    return dest;
  }

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** BYTE CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/

  public static byte[] toBytes(double[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    // The value truncates to int, then keeps the low 8 bits: 300.9 becomes 300 and then 44, -1.5
    // becomes -1, and 128.0 becomes -128.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (byte)(int)src[startPosn+i];
    return dest;
  }

  public static byte[] toBytes(float[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (byte)(int)src[startPosn+i];
    return dest;
  }

  public static byte[] toBytes(long[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (byte)(int)src[startPosn+i];
    return dest;
  }

  final public static byte[] toBytes(int[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    // Only the low 8 bits survive: 200 becomes -56 and 256 becomes 0.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (byte)src[startPosn+i];
    return dest;
  }

  final public static byte[] toBytes(short[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (byte)src[startPosn+i];
    return dest;
  }

  final public static byte[] toBytes(char[] src, int startPosn, byte[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new byte[destPosn+amt];
    // The char keeps its low 8 bits as a signed byte, so characters above 127 turn negative: 'é'
    // (233) becomes -23. No character encoding is applied.
    for(int i=0;i<amt;i++) dest[destPosn+i] = (byte)src[startPosn+i];
    return dest;
  }

  /*****************************************************************************************/
  /*****************************************************************************************/
  /****************************** CHAR CASTING FOR EASY NUMERIC CASTING ******************/
  /*****************************************************************************************/
  /*****************************************************************************************/

  public static char[] toChars(double[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (char)(int)src[startPosn+i];
    return dest;
  }

  public static char[] toChars(float[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (char)(int)src[startPosn+i];
    return dest;
  }

  final public static char[] toChars(long[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (char)(int)src[startPosn+i];
    return dest;
  }

  final public static char[] toChars(int[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (char)src[startPosn+i];
    return dest;
  }

  final public static char[] toChars(short[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (char)src[startPosn+i];
    return dest;
  }

  public static char[] toChars(byte[] src, int startPosn, char[] dest, int destPosn, int amt){
    if(amt<0) throw new IllegalArgumentException("amt=="+amt);
    if(src==null) return null;
    if(dest==null) dest = new char[destPosn+amt];
    for(int i=0;i<amt;i++) dest[destPosn+i] = (char)src[startPosn+i];
    return dest;
  }

  // type code of a primitive array's elements, -1 if the object is no primitive array
  public static int getPrimitiveElementType(Object array){
    // The element types are disjoint, so the order of the tests does not change the result. A null
    // argument fails every instanceof test and yields -1, as do Object arrays and arrays of arrays
    // such as int[][]. The codes run boolean 0, byte 1, short 2, char 3, int 4, long 5, float 6,
    // double 7.
    if(array instanceof boolean[]) return 0;
    if(array instanceof byte[]) return 1;
    if(array instanceof short[]) return 2;
    if(array instanceof char[]) return 3;
    if(array instanceof int[]) return 4;
    if(array instanceof long[]) return 5;
    if(array instanceof float[]) return 6;
    if(array instanceof double[]) return 7;
    return -1;
  }

}
