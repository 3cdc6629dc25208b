/*
 * Static helpers on String arrays: union, intersection, symmetric difference and order-free
 * equality, all using equals. A natural-order compare splits strings into single characters and
 * numeric runs. Array results are built in a Vector and copied out, and intersection and diff
 * return null instead of an empty array. main prints sample comparisons.
 */
package com.obnetia.brisque.common.output;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class CollectionUtil {
	
  public CollectionUtil() {
  }

  /**
   * Union of two String arrays; null if both are null.
   *
   * @param aStr1 String[]  
   * @param aStr2 String[]
   * @return String[]
   */
  public static String[] union( String[] aStr1, String[] aStr2 ) {

    String[] res = null;
    if ( aStr2 == null && aStr1 == null) {
      return null;
    }else if (aStr2 == null) {
        // With one side null, the other is cloned as it is, keeping its own duplicates.
        res = aStr1.clone();
    } else if (aStr1 == null) {
        res = aStr2.clone();
    } else {
    
	    List lst = Arrays.asList( aStr1 );
	    Vector v = new Vector( lst );
	    for ( int i = 0; i < aStr2.length; i++ ) {
	      // Only aStr1 is searched, so repeats within aStr2 are each added: union({"a"},
	      // {"b","b"}) gives {"a","b","b"}.
	      if (!lst.contains( aStr2[i] )) {
	        v.add( aStr2[i] );
	      }
	    }
	    res = new String[ v.size() ];
	    System.arraycopy( v.toArray(), 0, res, 0, res.length );
    }
    return res;
    }

  /**
   * Intersection of two String arrays; null if it is empty.
   *
   * @param aStr1 String[]  
   * @param aStr2 String[]
   * @return String[]
   */
  public static String[] intersection( String[] aStr1, String[] aStr2 ) {

    if ( aStr1 == null || aStr2 == null ||
         aStr1.length < 1 || aStr2.length < 1 ) {
      return null;
    }

    List lst = Arrays.asList( aStr1 );
    Vector v = new Vector();

    for ( int i = 0; i < aStr2.length; i++ ) {
      // Result order and repeats follow aStr2: intersection({"a","b"}, {"b","b"}) gives {"b","b"}.
      if ( lst.contains( aStr2[i] ) ) {
        v.add( aStr2[i] );
      }
    }

    if ( v.size() == 0 ) {
      return null;
    }

    String[] res = new String[ v.size() ];
    System.arraycopy( v.toArray(), 0, res, 0, res.length );

    return res;
  }
  
  /**
   * Elements found in only one of the two String arrays; null if there are none.
   *
   * @param aStr1 String[]  
   * @param aStr2 String[]
   * @return String[]
   */
  public static String[] diff( String[] aStr1, String[] aStr2 ) {

    if ( aStr1 == null || aStr2 == null ) {
      return null;
    }

    Vector v = new Vector();
    List lst = Arrays.asList( aStr1 );

    // Elements of aStr2 missing from aStr1 come first, then those of aStr1 missing from aStr2:
    // diff({"a","b"}, {"b","c"}) gives {"c","a"}.
    for ( int i = 0; i < aStr2.length; i++ ) {
      if ( !lst.contains( aStr2[i] ) ) {
        v.add( aStr2[i] );
      }
    }

    lst = Arrays.asList( aStr2 );

    for ( int i = 0; i < aStr1.length; i++ ) {
      if ( !lst.contains( aStr1[i] ) ) {
        v.add( aStr1[i] );
      }
    }


    if ( v.size() == 0 ) {
      return null;
    }

    String[] res = new String[ v.size() ];
    System.arraycopy( v.toArray(), 0, res, 0, res.length );

    return res;
  }
  
  /**
   * 
   * Compare between two String Arrays  
   * 
   * @param aStr1 String[]  
   * @param aStr2 String[]
   * @return boolean
   */
  public static boolean equals( String[] aStr1, String[] aStr2 ) {
    
    boolean ret = false;
    
    if ( aStr1 == null && aStr2 == null ) {
      return true;
    }
    
    if ( (aStr1 == null && aStr2 != null ) ||
         (aStr1 != null && aStr2 == null ) ) {
      return false;
    }
    
    if ( aStr1.length != aStr2.length ) {
      return false;
    }
    
    // Sorting copies leaves the callers' arrays unchanged and makes order irrelevant: {"b","a"}
    // equals {"a","b"}, but {"a","a"} does not. A null element makes the sort throw
    // NullPointerException.
    String[] tmp1 = new String[ aStr1.length ];
    String[] tmp2 = new String[ aStr2.length ];
    
    System.arraycopy(aStr1, 0, tmp1, 0, aStr1.length);
    System.arraycopy(aStr2, 0, tmp2, 0, aStr2.length);
    
    Arrays.sort(tmp1);
    Arrays.sort(tmp2);
    
    ret = Arrays.equals(tmp1, tmp2);
    
    return ret;
  }
  
  
  
	
  //Main for test
  public static void main(String[] args) {
	int result = 0;	
    System.out.println("a.p VS a.p = " +compare("a.p", "a.p"));
    System.out.println("a1.p VS a1.p = " +compare("a1.p", "a1.p"));
    System.out.println("a1.p VS a2.p = " +compare("a1.p", "a2.p"));
    System.out.println("a1.p VS a11.p = " +compare("a1.p", "a11.p"));
    System.out.println("a11.p VS a2.p = " +compare("a11.p", "a2.p"));
    System.out.println("a2.p VS a11.p = " +compare("a2.p", "a11.p"));

    System.out.println("1.p VS 1.p = " +compare("1.p", "1.p"));
    System.out.println("1.p VS 2.p = " +compare("1.p", "2.p"));
    System.out.println("2.p VS 1.p = " +compare("2.p", "1.p"));
    
    System.out.println("a.p VS 1.p = " +compare("a.p", "1.p"));
    System.out.println("1.p VS a.p = " +compare("1.p", "a.p"));
    System.out.println("end");
   
  }

  // Compares strings piecewise, treating runs of digits as numbers
  public static int compare(String s1, String s2){
    // Segments are compared in pairs until one differs; if all shared segments match, the shorter
    // list sorts first. "a11.p" splits into a, 11, ., p and "a2.p" into a, 2, ., p, so 11 against
    // 2 gives a positive result. "a1.p" and "a01.p" compare equal.
    Vector v1 = getVector(s1);
    Vector v2 = getVector(s2);
    int result = 0;
    int minLength = v1.size() < v2.size() ? v1.size() : v2.size();
    for(int i = 0; i < minLength; i++){
      result = compare(v1.get(i), v2.get(i));
      if (result != 0){
        return result;
      }
    }
    return v1.size() - v2.size();
  }

  /**
   * Returns the first index whose element equals val, or -1. ar and its elements must not be null.
   */
  public static int indexInArray(String[] ar ,String val){
	  for(int i=0;i<ar.length;i++){
		if(ar[i].equals(val)){
			return i;
		}
	  }
	  return -1;
  }
  
  private static int compare(Object obj1 ,Object obj2){
	  if(obj1 instanceof String && obj2 instanceof String){
	    	String s1 =(String) obj1;
	    	String s2 =(String) obj2;
	    	return s1.compareTo(s2);	    	
	  }else if(obj1 instanceof Integer && obj2 instanceof Integer){
	    	Integer n1 = (Integer)obj1;
	    	Integer n2 = (Integer)obj2;
	    	return n1.compareTo(n2);
	    }else if (obj1 instanceof String){
	    	return 1;
	    }else{
	    	return -1;
	    }
	    
  }
  /**
   * Each non-digit character becomes its own one-character segment, while consecutive digits
   * collect into one Integer. A digit run beyond int range makes new Integer throw
   * NumberFormatException, and an empty string gives an empty vector.
   */
  private static Vector getVector(String s){
    Vector vec = new Vector();
    String tmp = "";
    String n = "";
    for(int i =0; i < s.length() ; i++){
    	tmp = s.substring(i,i+1);
    	if (isDidgit(s.charAt(i))){
    		n = n+tmp;
    	}else{
    			if(n.length()>0){
    				vec.addElement(new Integer( n));
    				n="";
    			}
    			vec.addElement(tmp);    		
    		}
    	}
    	// Flushes a digit run that ends the string, as in "ab12".
    	if (n.length()>0){
    		vec.addElement(new Integer( n));
    	}
    return vec;
}

private static boolean isDidgit(char ch){
	if (ch<'0'||ch>'9') return false;
	else return true;
}

}
