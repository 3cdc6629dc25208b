/*
 * A text field for page ranges such as "1-3,5": it splits the text into comma-separated parts,
 * each a single page or a dash-separated span, rewrites each part into a normalized form, and
 * reports when it had to change what the user typed. The inner RangeListener holds the shared
 * state, the maximum page and the last status, and does the parsing. The outer field forwards
 * setMaxPageNumber to it and reads its status in isValidRange. The rewrite runs when the field
 * loses focus, after which focus is requested back, or on demand through checkRange.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.StringTokenizer;

public class BPageRangeTextField extends BTextField
{
    /**
     * Status codes stored in RangeListener.currStatus; only RANGE_OK counts as valid in
     * isValidRange.
     */
    private static final int RANGE_OK = 0;
    private static final int RANGE_ERROR_WRONG_SYMBOL = 1;
    private static final int RANGE_ERROR_WRONG_MAX = 2;
    private static final int RANGE_ERROR_WRONG_MAX_MIN = 3;
    private static final int RANGE_ERROR_FIXED = 4;
    
    public static final String PROPERTY_RANGE_CHECK_FAILED = "RCF";
    
    /**
     * One instance serves as both the focus listener and the holder of the max page and status
     * that the public methods read and write.
     */
    private RangeListener list = new RangeListener();
    /**
     * Localized dialog texts; both become empty strings if the message lookup throws.
     */
    private String rangeErrorStr = "";
    private String wrongErrorStr = "";
    
    public BPageRangeTextField()
    {
        try { 
            rangeErrorStr = RIPMessages.getMessage("PageRangeError");
            wrongErrorStr = RIPMessages.getMessage("WrongRange");
        }
        catch (Exception e)
        {
            rangeErrorStr = "";
            wrongErrorStr = "";
        }
        // The document is a BTextFieldFilter built from digits, '-' and ','; the parser below
        // splits only on '-' and ',' and parses everything else as integers.
        setDocument(new BTextFieldFilter("0123456789-,"));
        addFocusListener(list);
    }
    
    public void setMaxPageNumber(int maxPage)
    {
        list.setPageNumber(maxPage);
    }
    
    public boolean isValidRange()
    {
        // Reflects only the last focus loss: the status starts as RANGE_OK, and checkRange never
        // changes it.
        return list.status() == RANGE_OK;
    }
    
    public void checkRange()
    {
        String currText = getText();
        // Empty text is left as it is, with no dialog.
        if (currText.length() == 0)
            return;
        
        String fixed = list.checkAndFixRangeSting(currText);
        // A dialog appears only when normalizing changed the text; with max page 10, "12" becomes
        // "10" and the message shows, while "3-5" stays unchanged and nothing is shown.
        if (!fixed.equals(currText))
        {
            setText(fixed);
            BOptionPane.showMessageDialog(this, wrongErrorStr);
        }
    }
    
    class RangeListener implements FocusListener
    {
        /**
         * 0 means no upper bound, because every clamp below tests pageNumber != 0 first.
         */
        int pageNumber = 0;
        int currStatus = RANGE_OK;

        public void setPageNumber(int maxPage)
        {
            pageNumber = maxPage;
        }
        public int status()
        {
            return currStatus;
        }
        
        
        public void focusGained(FocusEvent ev)
        {
        }
        public void focusLost(FocusEvent ev)
        {
            // The cast requires the listener to be attached to a BTextField, as the outer
            // constructor does.
            BTextField tf = (BTextField)ev.getComponent();
            String newString = checkAndFixRangeSting(tf.getText());
            // The status is reset on each focus loss, so it only tells whether this pass changed
            // the text.
            currStatus = RANGE_OK;
            if (!newString.equals(tf.getText()))
            {
                currStatus = RANGE_ERROR_FIXED;
                tf.setText(newString);
            }
            
            if (currStatus == RANGE_OK)
                return;
            
            String errString = "";
            // Only RANGE_OK or RANGE_ERROR_FIXED is assigned above, so on reaching here the
            // message is the localized rangeErrorStr.
            switch (currStatus)
            {
                case RANGE_ERROR_WRONG_SYMBOL:
                    errString = "Page range string contains symbol '-' or ',' which is not on right place ";
                    break;
                case RANGE_ERROR_WRONG_MAX:
                    errString = "Page range string contains number which is more than max page number.";
                    break;
                case RANGE_ERROR_WRONG_MAX_MIN:
                    errString = "Check page range, value on the left of '-' is more than on the right side";
                    break; 
                case RANGE_ERROR_FIXED:
                    errString = rangeErrorStr;
                    break; 
                default:
            }
            BOptionPane.showMessageDialog(tf, errString);
            
            // Focus is pulled back so the user sees the corrected text; a disabled field is
            // skipped because it cannot take focus.
            if (tf.isEnabled())
                tf.requestFocusInWindow();
        }
        
        /**
         * Rebuilds the text part by part. With pageNumber 10, "0-12,5-3,15" gives "1-10" (0 raised
         * to 1, 12 clamped), then "3-5" (ends swapped), then "10" (clamped), joined as
         * "1-10,3-5,10". Empty or comma-only text gives "". A part with characters other than
         * digits and dashes makes Integer.parseInt throw NumberFormatException, which is not
         * caught here.
         */
        public String checkAndFixRangeSting(String strRange)
        {
            // StringTokenizer skips empty tokens, so ",," or a trailing comma never produce an
            // empty part.
            StringTokenizer tok = new StringTokenizer(strRange, ",");
            String newString = "";
            if (strRange.equals(",")) // string "," after fix will become empty string
                return newString;
            
            String left = "";
            String right = "";
            String el = "";
            while(tok.hasMoreTokens())
            {
                // A comma is added only when both the output so far and the previous part are
                // non-empty. For "1,-,3" the dash-only part becomes "", and the result is "1,3"
                // with no doubled comma.
                if (newString.length() != 0 && el.length() != 0)
                    newString += ",";
                el = tok.nextToken();
                int sep = el.indexOf('-');
                
                if (sep >= 0) // it is diapasone
                {
                    // Dashes are delimiters too, so "-5" and "5-" both yield only the token 5 and
                    // become the single page "5". Anything after the second number, as in "1-2-3",
                    // is dropped, giving "1-2".
                    StringTokenizer tokSep = new StringTokenizer(el, "-");
                    if (tokSep.hasMoreTokens())
                    {
                        left = tokSep.nextToken();
                        int leftV = Integer.parseInt(left);
                        int rightV = 0;
                        if (tokSep.hasMoreTokens())
                        {
                            right = tokSep.nextToken();
                            rightV = Integer.parseInt(right);
                        }
                        if (pageNumber != 0 && leftV > pageNumber)
                            leftV = pageNumber;

                        if (pageNumber != 0 && rightV > pageNumber)
                            rightV = pageNumber;
                        
                        // Page 0 is raised to 1; a right side of 0, whether missing or typed,
                        // turns the span into the single left page.
                        if (leftV == 0)
                            leftV = 1;
                        
                        if (rightV == 0)
                            el = Integer.toString(leftV);
                        else
                        {
                            // Equal ends stay a span, e.g. "4-4"; only reversed ends are swapped.
                            if (leftV >= rightV)
                            {
                                int swap = leftV;
                                leftV = rightV;
                                rightV = swap;
                            }
                            el = new StringBuffer().append(leftV).append("-").append(rightV).toString();
                        }
                    }
                    else
                    {
                        // A part made only of dashes becomes empty and is then dropped by the
                        // comma rule above.
                        el = "";
                    }
                }

                // A single page gets the same 0-to-1 raise and max clamp as spans.
                if (sep < 0)
                {
                    int value = Integer.parseInt(el);
                    if (value == 0)
                        value = 1;
                    
                    if (value > pageNumber && pageNumber != 0)
                        value = pageNumber;
                    el = Integer.toString(value);
                }

                newString += el;
            }
                
            return newString;
        }
        /**
         * Checks the text without changing it and returns the status of the first bad part, or
         * RANGE_OK if every part passes.
         */
        private int checkRangeSting(String strRange)
        {
            StringTokenizer tok = new StringTokenizer(strRange, ",");
            int status = RANGE_OK;
            // Stray commas are caught on the raw text because the tokenizer below would silently
            // skip the empty parts.
            if (strRange.equals(",")        || 
                strRange.startsWith(",")    ||
                strRange.endsWith(",")      || 
                strRange.indexOf(",,") >= 0)
            {
                status = RANGE_ERROR_WRONG_SYMBOL;
                return status;
            }
                
            String left = "";
            String right = "";
            String el = "";
            while(tok.hasMoreTokens())
            {
                el = tok.nextToken();
                int sep = el.indexOf('-');
                
                if (sep >= 0) // it is diapasone
                {
                    // A dash at either end of a part, as in "-5" or "5-", is a symbol error here,
                    // whereas the fix path turns it into "5".
                    if (sep == 0 || sep == el.length()-1)
                    {
                        status = RANGE_ERROR_WRONG_SYMBOL;
                        break;
                    }
                    
                    left = el.substring(0,sep); 
                    try 
                    {
                        int leftV = Integer.parseInt(left);
                        right = el.substring(sep + 1, el.length());
                        try 
                        {
                            int rightV = Integer.parseInt(right);
                            // Only leftV < rightV is valid, so "4-4" and "5-3" give
                            // RANGE_ERROR_WRONG_MAX_MIN. For a valid span, continue skips the
                            // break and moves to the next part. In "1-2-3" the right side "2-3"
                            // fails to parse, which gives RANGE_ERROR_WRONG_SYMBOL.
                            if (pageNumber != 0 && (leftV > pageNumber || rightV > pageNumber))
                                status = RANGE_ERROR_WRONG_MAX;
                            else if (leftV < rightV)
                                continue;
                            else
                                status = RANGE_ERROR_WRONG_MAX_MIN;
                            break;
                        }
                        catch (NumberFormatException ex)
                        {
                            status = RANGE_ERROR_WRONG_SYMBOL;
                            break;
                        }
                    }
                    catch (NumberFormatException ex)
                    {
                        status = RANGE_ERROR_WRONG_SYMBOL;
                        break;
                    }
                }
                else
                {
                    try 
                    {
                        int value = Integer.parseInt(el);
                        if (value > pageNumber && pageNumber != 0)
                        {
                            status = RANGE_ERROR_WRONG_MAX;
                            break;
                        }
                    }
                    catch (Exception e)
                    {
                        status = RANGE_ERROR_WRONG_SYMBOL;
                        break;
                    }
                }
            }
            return status;
        }
        
    }
    
    /**
     * Prints how StringTokenizer treats runs of the delimiter: for "-----4--2---7-" it reports 3
     * tokens and returns "4" first, the empty-token skipping that the span parsing above relies
     * on.
     */
    public static void main(String[] args)
    {
        String test = "-----4--2---7-";
        StringTokenizer tok = new StringTokenizer(test, "-");
        System.out.println("has more tokens = " + tok.hasMoreTokens());
        System.out.println("tokens count = " + tok.countTokens());
        System.out.println("next token = " + tok.nextToken());
    }
    
}
