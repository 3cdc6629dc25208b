/*
 * Static helpers for checking page-range and number text, converting inches to and from
 * millimetres with rounding, loading classpath properties and resources, converting between
 * strings, arrays and numbers with fallbacks, and wrapping text to a pixel width. The page-range
 * checks split the text on commas and pass each piece to a per-piece checker that accepts a single
 * page or a from-to span. Unit conversions go through roundAndTruncate, and negative values are
 * converted by magnitude and then given their sign back. The only shared state is a private
 * instance whose Class is used for resource lookups.
 */
package com.obnetia.spire.javabase.utils;

import java.awt.FontMetrics;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

/**
 * General utilities class to reduce the amount of the helper functions appearing in programs and
 * reduce their sizes.
 */
public class Utils {
  private static final String EXTENSION_PERIOD = ".";

  public static final char FROM_TO_DELIMITER = '-';

  public static final char COMMA = ',';

  /**
   * Factor used by inchesToMm (multiply) and mmToInches (divide).
   */
  public static final float MM_PER_INCH = (float) 25.4;

  public static final float EPSILON_UNITS = (float) 0.0005;

  public static final float EPSILON = (float) 0.0014;

  /**
   * Conversions send inputs below this threshold through the negate-convert-negate branch;
   * slightly negative values near zero take the positive branch.
   */
  public static final float EPSILON_N = (float) -0.0014;

  /**
   * Used only to obtain a Class for the getResourceAsStream and getResource lookups.
   */
  private static Utils m_this = new Utils();

  /**
   * Checks comma-separated pieces from left to right, returns false at the first failing piece,
   * and returns the last piece's result directly. Example with min 1 and max 10: "1-3,5" checks
   * "1-3" and then "5", giving true. An empty string returns true without any check, while ",2"
   * yields an empty first piece that fails to parse, giving false.
   */
  public static boolean checkPageRangeValidity(String range, int min, int max) {

    String rangeStr = range;
    String pages = "";

    while (rangeStr.length() > 0) {
      int index = rangeStr.indexOf(COMMA);

      if (index > -1) {
        pages = rangeStr.substring(0, index);
        if (!Utils.checkPagesFromToValidity(pages, min, max)) {
          return false;
        }

        // When the comma is the last character the remainder becomes empty, so "2," ends the loop
        // and returns true.
        if (index + 1 < rangeStr.length()) {
          rangeStr = rangeStr.substring(index + 1);
        } else {
          rangeStr = "";
        }

      } else
        return Utils.checkPagesFromToValidity(rangeStr, min, max);
    }

    return true;
  }

  /**
   * Same comma walk as checkPageRangeValidity, but each piece is checked only against the lower
   * bound.
   */
  public static boolean checkPageRangeMinValidity(String range, int min) {

    String rangeStr = range;
    String pages = "";

    while (rangeStr.length() > 0) {
      int index = rangeStr.indexOf(COMMA);

      if (index > -1) {
        pages = rangeStr.substring(0, index);
        if (!Utils.checkPagesMinValidity(pages, min)) {
          return false;
        }

        if (index + 1 < rangeStr.length()) {
          rangeStr = rangeStr.substring(index + 1);
        } else {
          rangeStr = "";
        }

      } else
        return Utils.checkPagesMinValidity(rangeStr, min);
    }

    return true;
  }

  /**
   * A piece is a single page or "from-to". The from value must lie in [min, max]; if a to value is
   * present it must also lie in range and be no smaller than from, so "4-2" fails. "-5" gives an
   * empty from string, which fails to parse.
   */
  public static boolean checkPagesFromToValidity(String range, int min, int max) {

    boolean ok = true;
    int from_to_sign = range.indexOf(FROM_TO_DELIMITER);

    if (from_to_sign > -1) {
      String fromStr = range.substring(0, from_to_sign);
      String toStr = "";
      // When the dash is the last character toStr stays empty, so "3-" is treated as an open-ended
      // span and only from is checked.
      if (from_to_sign < range.length())
        toStr = range.substring(from_to_sign + 1);

      try {
        int from = Integer.parseInt(fromStr);
        if (from < min || from > max) {
          ok = false;
        }
        if (toStr.length() > 0) {
          int to = Integer.parseInt(toStr);
          if (to < min || to > max) {
            ok = false;
          }
          if (to < from) {
            ok = false;
          }
        }
      } catch (NumberFormatException e) {
        ok = false;
      }
    } else {
      try {
        int pageNo = Integer.parseInt(range);

        if (pageNo < min || pageNo > max) {
          ok = false;
        }
      } catch (NumberFormatException e) {
        ok = false;
      }
    }

    return ok;
  }

  /**
   * Only the single page, or the part before the dash, is parsed and compared with min, so text
   * after the dash is never examined.
   */
  public static boolean checkPagesMinValidity(String range, int min) {

    boolean ok = true;
    int from_to_sign = range.indexOf(FROM_TO_DELIMITER);

    if (from_to_sign > -1) {
      String fromStr = range.substring(0, from_to_sign);

      try {
        int from = Integer.parseInt(fromStr);
        if (from < min) {
          ok = false;
        }

      } catch (NumberFormatException e) {
        ok = false;
      }
    } else {
      try {
        int pageNo = Integer.parseInt(range);

        if (pageNo < min) {
          ok = false;
        }
      } catch (NumberFormatException e) {
        ok = false;
      }
    }

    return ok;
  }

  public static boolean checkIntegerValidity(String numberStr) {

    boolean ok = true;

    try {
      Integer.parseInt(numberStr);
    } catch (NumberFormatException e) {
      ok = false;
    }

    return ok;
  }

  public static boolean checkFloatValidity(String numberStr) {

    boolean ok = true;

    try {
      Float.valueOf(numberStr);
    } catch (NumberFormatException e) {
      ok = false;
    }

    return ok;
  }

  /**
   * Bounds are inclusive, and unparsable text gives false; "NaN" parses but fails both
   * comparisons, giving false.
   */
  public static boolean checkFloatMinMaxValidity(String numberStr, float min, float max) {

    boolean ok = false;

    if (checkFloatValidity(numberStr)) {
      float val = Float.valueOf(numberStr).floatValue();

      if ((val >= min) && (val <= max)) {
        ok = true;
      }
    }

    return ok;
  }

  public static double inchesToMm(double d) {
    return inchesToMm(d, 2);
  }

  /**
   * Negative inputs are converted by magnitude so that Math.round, which rounds halves upward,
   * rounds both signs the same way. Example: 1 inch gives 25.4, and -1 inch gives -25.4.
   */
  public static double inchesToMm(double d, int digithNum) {
    if (d < EPSILON_N) {
      return -roundAndTruncate(-d * MM_PER_INCH, digithNum);
    } else {
      return roundAndTruncate(d * MM_PER_INCH, digithNum);
    }

  }

  public static double mmToInches(double d) {
    return mmToInches(d, 2);
  }

  /**
   * Example at 4 digits: 297.5 / 25.4 = 11.712598…, which rounds to 11.7126; -297.5 gives
   * -11.7126.
   */
  public static double mmToInches(double d, int digithNum) {
    if (d < EPSILON_N) {
      return -roundAndTruncate(-d / MM_PER_INCH, digithNum);
    } else {
      return roundAndTruncate(d / MM_PER_INCH, digithNum);
    }

  }

  public static double roundAndTruncate(double num) {
    return roundAndTruncate(num, 2);
  }

  /**
   * Scales by 10^digithNum, rounds to the nearest long and scales back. Example with 2 digits:
   * 1.2367 becomes 123.67, then 124, then 1.24.
   */
  public static double roundAndTruncate(double d, int digithNum) {
    long powNum = Math.round(Math.pow(10.0, digithNum));
    return (Math.round(powNum * d) / (powNum * 1.0));
  }

  /**
   * Looks the name up relative to this class's package first, then from the classpath root with a
   * leading '/'. Returns null when neither lookup finds it; an IOException during loading leaves
   * whatever was read in the returned object.
   */
  public static Properties loadProperties(String fileName) {
    Properties p = null;
    boolean trim = true;

    Class cls = m_this.getClass();
    InputStream stream = cls.getResourceAsStream(fileName);

    if (stream == null) {
      stream = cls.getResourceAsStream('/' + fileName);
    }

    if (stream != null) {
      p = new Properties();

      try {
        p.load(stream);
        stream.close();

        // trim is fixed to true, so every value is trimmed of surrounding whitespace while keys
        // are kept as loaded.
        if (trim) {
          Enumeration enum1 = p.propertyNames();

          while (enum1.hasMoreElements()) {
            String s = (String) enum1.nextElement();
            p.put(s, p.getProperty(s).trim());
          }

        }

      } catch (IOException e) {
      }

    }

    return p;
  }

  /**
   * Same two-step lookup as loadProperties, giving null when neither path resolves.
   */
  public static URL loadResource(String fileName) {

    Class cls = m_this.getClass();
    URL url = cls.getResource(fileName);

    if (url == null) {
      url = cls.getResource('/' + fileName);
    }

    return url;
  }

  /**
   * The separator goes only between elements, so {"a","b"} with "," gives "a,b"; null elements
   * print as "null" and a null array gives "".
   */
  public static String arrayToString(Object[] a, String separator) {

    String s = "";

    if (a != null) {

      for (int i = 0; i < a.length; i++) {
        s = (i < a.length - 1) ? s + a[i] + separator : s + a[i];
      }

    }

    return s;
  }

  public static String arrayToString(Object[] a) {
    return arrayToString(a, ",");
  }

  /**
   * StringTokenizer treats each character of separator as a delimiter and skips empty tokens, so
   * "a,,b" gives two elements. A null string gives an empty array.
   */
  public static String[] stringToArray(String s, String separator, boolean trim) {

    String[] strings;

    if (s == null) {
      strings = new String[0];
    } else {
      StringTokenizer st = new StringTokenizer(s, separator);

      strings = new String[st.countTokens()];

      int i = 0;

      while (st.hasMoreTokens()) {
        strings[i++] = (trim) ? st.nextToken().trim() : st.nextToken();
      }

    }

    return strings;
  }

  public static String[] stringToArray(String s, String separator) {
    return stringToArray(s, separator, true);
  }

  public static String[] stringToArray(String s) {
    return stringToArray(s, ",", true);
  }

  /**
   * The stringToX family returns def when s is null or cannot be parsed, and never throws
   * NumberFormatException.
   */
  public static byte stringToByte(String s, byte def) {

    byte n = def;

    if (s != null) {

      try {
        n = Byte.parseByte(s);
      } catch (NumberFormatException e) {
      }

    }

    return n;
  }

  public static byte stringToByte(String s) {
    return stringToByte(s, (byte) 0);
  }

  public static int stringToInt(String s, int def) {

    int n = def;

    if (s != null) {

      try {
        n = Integer.parseInt(s);
      } catch (NumberFormatException e) {
      }

    }

    return n;

  }

  public static int stringToInt(String s) {
    return stringToInt(s, 0);
  }

  public static long stringToLong(String s, long def) {

    long n = def;

    if (s != null) {

      try {
        n = Long.parseLong(s);
      } catch (NumberFormatException e) {
      }

    }

    return n;
  }

  public static long stringToLong(String s) {
    return stringToLong(s, 0);
  }

  /**
   * The Double constructor ignores leading and trailing whitespace, unlike the integer parsers
   * above.
   */
  public static double stringToDouble(String s, double def) {

    double n = def;

    if (s != null) {

      try {
        Double d = new Double(s);
        n = d.doubleValue();
      } catch (NumberFormatException e) {
      }

    }

    return n;
  }

  public static double stringToDouble(String s) {
    return stringToDouble(s, (double) 0);
  }

  /**
   * A negative precision returns Double's default text. Otherwise the pattern is "#." followed by
   * precision '#' signs, so trailing zeros are dropped: with precision 2, 3.14159 gives "3.14" and
   * 2.5 gives "2.5". The decimal separator follows the default locale.
   */
  public static String doubleToString(double d, int precision) {

    if (precision < 0) {
      return "" + d;
    }

    DecimalFormat df = new DecimalFormat((precision > 0) ? "#." + strPad(precision, '#') : "#");
    StringBuffer sb = new StringBuffer(32);

    return df.format(d, sb, new FieldPosition(DecimalFormat.FRACTION_FIELD)).toString();

  }

  /**
   * Parses the formatted text back with a default-locale DecimalFormat so the rounding matches
   * doubleToString; a parse failure yields 0.
   */
  public static double roundDouble(double d, int precision) {
    if (precision < 0) {
      return stringToDouble(doubleToString(d, precision));
    }
    try {
      return new DecimalFormat().parse(doubleToString(d, precision)).doubleValue();
    } catch (ParseException e) {
      return 0;
    }
  }

  /**
   * An empty oldString returns s unchanged. Each search starts after the inserted text, so a
   * replacement that contains oldString is not replaced again: ("aa", "a", "aa") gives "aaaa".
   */
  public static String strReplace(String s, String oldString, String newString) {

    int i = s.indexOf(oldString);
    int n = oldString.length();

    if (i >= 0 && n != 0) {
      StringBuffer sb = new StringBuffer(s);

      while (i >= 0) {
        sb.replace(i, i + n, newString);
        // continue searching right after the inserted text
        i = sb.toString().indexOf(oldString, i + newString.length());
      }

      return sb.toString();
    }

    return s;
  }

  /**
   * Appends len fill characters and cuts to len, so the result is always len long: ("ab", 4, '*')
   * gives "ab**" and ("abcdef", 3) gives "abc".
   */
  public static String strPad(String s, int len, char c) {
    char[] cc = new char[len];

    Arrays.fill(cc, c);

    String v = new String(cc);

    return (s + v).substring(0, len);
  }

  public static String strPad(String s, int len) {
    return strPad(s, len, ' ');
  }

  public static String strPad(int len, char c) {
    char[] cc = new char[len];

    Arrays.fill(cc, c);

    return new String(cc);
  }

  public static String strPad(int len) {
    return strPad(len, ' ');
  }

  /**
   * After line breaks are changed to '\n', text that fits and has no break is returned as one
   * line. Otherwise words are added to the current line while the line plus a space and the word
   * fits; a word that would overflow starts a new line. A word wider than width gets its own line
   * unsplit, and consecutive breaks give empty lines.
   */
  public static String[] getMultiLineText(FontMetrics fm, String string, int width) {

    String str = string;

    str = strReplace(str, "\r\n", "\n");
    str = strReplace(str, "\r", "\n");

    int w = SwingUtilities.computeStringWidth(fm, str);

    if (w <= width && str.indexOf('\n') == -1) {
      return new String[] { str };
    }

    ArrayList<String> list = new ArrayList<String>();
    StringTokenizer st = new StringTokenizer(str, " \n", true);
    String s = "";

    while (st.hasMoreTokens()) {
      String t = st.nextToken();

      if (t.equals(" ") || t.equals("\n")) {

        if (t.equals("\n")) {
          list.add(s.trim());
          // Keeping the break in s makes the next word join with a space; trim removes both when
          // the line is flushed.
          s = t;
        }

        continue;
      }

      w = SwingUtilities.computeStringWidth(fm, s + ' ' + t);

      if (w <= width) {
        s = (s.length() > 0) ? s + ' ' + t : t;
      } else {
        list.add(s.trim());
        s = t;
      }

    }

    // Flushes the final line, which has no break or overflow to emit it.
    if (s.length() > 0) {
      list.add(s.trim());
    }

    String[] sss = new String[list.size()];

    for (int i = 0; i < list.size(); i++) {
      sss[i] = list.get(i).toString();
    }

    return sss;
  }
  
  /**
   * Round-trips 297.5 mm and its negative through mmToInches and inchesToMm at four digits,
   * exercising both sign branches.
   */
  public static void main(String[]args) {

      float size = (float) 297.5 ;
      float insize = (float)mmToInches(size, 4);
      float mmsize= (float)inchesToMm(insize, 4);
      
      float size2 = (float) -297.5 ;
      float insize2 = (float)mmToInches(size2, 4);
      float mmsize2= (float)inchesToMm(insize2, 4);
      
      int i = 0;
      
  }

}
