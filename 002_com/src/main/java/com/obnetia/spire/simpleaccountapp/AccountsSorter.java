/*
 * Sorts a list of AccountInfo records in place by one of 23 column keys from AccountingConstants,
 * either ascending or descending. The constructor builds one comparator per key once and keeps
 * them in an array. sort maps the key string to an array index through an if-else chain, sets that
 * comparator's direction through the private Ascentable interface, and then calls
 * Collections.sort. Each comparator reads one field, or a sum of two, from AccountInfo or its main
 * paper stock. Several of them replace the value for rows with job type 6, or with force tray set,
 * by a sentinel, so that those rows gather at one end of the result.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.spire.simpleaccountapp.utils.AccountInfo;
import com.obnetia.spire.simpleaccountapp.utils.AccountingConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class AccountsSorter
{
    /**
     * Holds one reusable comparator per sort key, indexed 0 to 22. Each index must match the index
     * chosen for its key in sort. Each element carries its own direction flag, which keeps the
     * last direction set until the next sort with that key.
     */
    private Comparator[] comparators;
    
    /**
     * Fills every slot of the array, so sort never picks a null slot once a key has matched.
     * Adding a key means growing the array, adding an entry here and adding a branch in sort with
     * the same index.
     */
    public AccountsSorter()
    {
        comparators = new Comparator[23];
        comparators[0] = new JobTitleComparator();
        comparators[1] = new SenderComparator();
        comparators[2] = new JobSizeComparator();
        comparators[3] = new StartedProcessComparator();
        comparators[4] = new ProcessingTimeComparator();
        comparators[5] = new StartedPrintingComparator();
        comparators[6] = new PrintingTimeComparator();
        comparators[7] = new PaperSizeComparator();
        comparators[8] = new WeightComparator();
        comparators[9] = new CoatingComparator();
        comparators[10] = new B_W_PagesComparator();
        comparators[11] = new ColorPagesComparator();
        comparators[12] = new InsertsComparator();
        comparators[13] = new PurgedB_W_PagesComparator();
        comparators[14] = new PurgedColorPagesComparator();
        comparators[15] = new SetsComparator();
        comparators[16] = new TotalPagesComparator();
        comparators[17] = new AccountComparator();
        comparators[18] = new RecipientComparator();
        comparators[19] = new JobCommentsComparator();
        comparators[20] = new JobTypeComparator();
        comparators[21] = new MediaTypeComparator();
        comparators[22] = new BlankPagesComparator();
    }
    
    /**
     * Sorts list in place by the column named in sorting_key. isAscent true gives ascending order
     * and false gives descending order. Every element must be an AccountInfo, because each
     * comparator casts both arguments to that type.
     */
    public void sort(String sorting_key, boolean isAscent, ArrayList list)
    {
        // Stays null when no branch below matches. That null is the signal to leave the list
        // untouched.
        Comparator cmp = null;
        // The keys are matched by exact, case-sensitive String.equals against the constants, and
        // the first equal constant wins. If two constants shared a value, the earlier branch would
        // shadow the later one.
        if (sorting_key.equals(AccountingConstants.JOB_TITLE_PARAM))
        {
            cmp = comparators[0];
        }
        else if (sorting_key.equals(AccountingConstants.SENDER_PARAM))
        {
            cmp = comparators[1];
        }
        else if (sorting_key.equals(AccountingConstants.JOB_SIZE_PARAM))
        {
            cmp = comparators[2];
        }
        else if (sorting_key.equals(AccountingConstants.STARTED_PROCESS_PARAM))
        {
            cmp = comparators[3];
        }
        else if (sorting_key.equals(AccountingConstants.PROCESSING_TIME_PARAM))
        {
            cmp = comparators[4];
        }
        else if (sorting_key.equals(AccountingConstants.STARTED_PRINTING_PARAM))
        {
            cmp = comparators[5];
        }
        else if (sorting_key.equals(AccountingConstants.PRINTING_TIME_PARAM))
        {
            cmp = comparators[6];
        }
        else if (sorting_key.equals(AccountingConstants.PAPER_SIZE_PARAM))
        {
            cmp = comparators[7];
        }
        else if (sorting_key.equals(AccountingConstants.WEIGHT_PARAM))
        {
            cmp = comparators[8];
        }
        else if (sorting_key.equals(AccountingConstants.COATING_PARAM))
        {
            cmp = comparators[9];
        }
        else if (sorting_key.equals(AccountingConstants.B_W_PAGES_PARAM))
        {
            cmp = comparators[10];
        }
        else if (sorting_key.equals(AccountingConstants.COLOR_PAGES_PARAM))
        {
            cmp = comparators[11];
        }
        else if (sorting_key.equals(AccountingConstants.INSERTS_PARAM))
        {
            cmp = comparators[12];
        }
        else if (sorting_key.equals(AccountingConstants.PURGED_B_W_PAGES_PARAM))
        {
            cmp = comparators[13];
        }
        else if (sorting_key.equals(AccountingConstants.PURGED_COLOR_PAGES_PARAM))
        {
            cmp = comparators[14];
        }
        else if (sorting_key.equals(AccountingConstants.SETS_PARAM))
        {
            cmp = comparators[15];
        }
        else if (sorting_key.equals(AccountingConstants.TOTAL_PAGES_PARAM))
        {
            cmp = comparators[16];
        }
        else if (sorting_key.equals(AccountingConstants.ACCOUNT_PARAM))
        {
            cmp = comparators[17];
        }
        else if (sorting_key.equals(AccountingConstants.RECIPIENT_PARAM))
        {
            cmp = comparators[18];
        }
        else if (sorting_key.equals(AccountingConstants.JOB_COMMENTS_PARAM))
        {
            cmp = comparators[19];
        }
        else if (sorting_key.equals(AccountingConstants.JOB_TYPE_PARAM))
        {
            cmp = comparators[20];
        }
        else if (sorting_key.equals(AccountingConstants.MEDIA_TYPE_PARAM))
        {
            cmp = comparators[21];
        }
        else if (sorting_key.equals(AccountingConstants.BLANK_PAGES_PARAM))
        {
            cmp = comparators[22];
        }

        // A key that matches no constant leaves cmp null, and then the list keeps its current
        // order. Every comparator in the array implements Ascentable, so the cast on the next line
        // holds for any matched key. The direction has to be stored before sorting, because the
        // comparator reads it on every compare call.
        if (cmp != null)
        {
            ((Ascentable)cmp).setAscent(isAscent);
            // Collections.sort is stable, so rows that compare equal keep their relative order in
            // both directions. Descending order is produced by swapping operands inside each
            // comparator rather than by reversing the list, so ties are not reversed either.
            Collections.sort(list, cmp);
        }
    }

    /**
     * Lets sort set the direction without knowing which concrete comparator it picked. Every inner
     * comparator implements this together with Comparator.
     */
    private interface Ascentable {
        public void setAscent(boolean ascent);
    }
    
    /**
     * Orders rows by job title with String.compareTo, which compares UTF-16 code units. This makes
     * it case-sensitive, so "Zeta" sorts before "alpha" in ascending order.
     */
    private class JobTitleComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
        
        public int compare(Object o1, Object o2)
        {
            String job_title_1 = ((AccountInfo)o1).getJobTitle();
            String job_title_2 = ((AccountInfo)o2).getJobTitle();
            
            int res = 0;
            // A null title is treated as the empty string. Nulls therefore sort before every
            // non-empty title in ascending order and after them in descending order, instead of
            // throwing.
            if (job_title_1 == null)
                job_title_1 = "";
            if (job_title_2 == null)
                job_title_2 = "";
            
            // The direction is applied by swapping the receiver and argument of compareTo. This
            // keeps equal titles at zero, so stable sorting keeps their order either way.
            if (ascent)
                res = job_title_1.compareTo(job_title_2);
            else
                res = job_title_2.compareTo(job_title_1);
            
            return res;
        }
    }

    /**
     * Orders rows by sender text. Rows with job type 6 are compared as the text "zzz" whatever
     * their sender is.
     */
    private class SenderComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String sender_1 = ((AccountInfo)o1).getSender();
            String sender_2 = ((AccountInfo)o2).getSender();
            // "zzz" places job type 6 rows after senders whose first character is below 'z', such
            // as digits, capitals and most lowercase text. For example, ascending "Bob", a job
            // type 6 row, "alice" becomes "Bob", "alice", then the job type 6 row. Descending puts
            // that row first.
            if(((AccountInfo)o1).getJobType()==6) sender_1="zzz";
            if(((AccountInfo)o2).getJobType()==6) sender_2="zzz";
            int res = 0;
            // The null check runs after the job type override, so it only affects rows that are
            // not job type 6.
            if (sender_1 == null)
                sender_1 = "";
            if (sender_2 == null)
                sender_2 = "";

            if (ascent)
                res = sender_1.compareTo(sender_2);
            else
                res = sender_2.compareTo(sender_1);

            return res;
        }
    }

    /**
     * Orders rows by account text, with the same job type 6 rule as the sender comparator. Those
     * rows compare as "zzz" and gather at the end when ascending.
     */
    private class AccountComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String account_1 = ((AccountInfo)o1).getAccount();
            String account_2 = ((AccountInfo)o2).getAccount();
            // Both sides are overridden independently, so two job type 6 rows compare as equal and
            // keep their order from the stable sort.
            if(((AccountInfo)o1).getJobType()==6) account_1="zzz";
            if(((AccountInfo)o2).getJobType()==6) account_2="zzz";
            int res = 0;
            if (account_1 == null)
                account_1 = "";
            if (account_2 == null)
                account_2 = "";

            if (ascent)
                res = account_1.compareTo(account_2);
            else
                res = account_2.compareTo(account_1);

            return res;
        }
    }

    /**
     * Orders rows by recipient text, read through getRecepient. Job type 6 rows are again replaced
     * by "zzz" before the null check.
     */
    private class RecipientComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String recipient_1 = ((AccountInfo)o1).getRecepient();
            String recipient_2 = ((AccountInfo)o2).getRecepient();
            if(((AccountInfo)o1).getJobType()==6) recipient_1="zzz";
            if(((AccountInfo)o2).getJobType()==6) recipient_2="zzz";
            int res = 0;
            if (recipient_1 == null)
                recipient_1 = "";
            if (recipient_2 == null)
                recipient_2 = "";

            if (ascent)
                res = recipient_1.compareTo(recipient_2);
            else
                res = recipient_2.compareTo(recipient_1);

            return res;
        }
    }

    /**
     * Orders rows by job comments text. Rows with job type 6 compare as "zzz", and a null comment
     * compares as the empty string.
     */
    private class JobCommentsComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String comments_1 = ((AccountInfo)o1).getJobComments();
            String comments_2 = ((AccountInfo)o2).getJobComments();
            // With job type 6 forced to "zzz", the real comments of those rows never affect their
            // position, so they stay in input order relative to each other.
            if(((AccountInfo)o1).getJobType()==6) comments_1="zzz";
            if(((AccountInfo)o2).getJobType()==6) comments_2="zzz";
            int res = 0;
            if (comments_1 == null)
                comments_1 = "";
            if (comments_2 == null)
                comments_2 = "";

            if (ascent)
                res = comments_1.compareTo(comments_2);
            else
                res = comments_2.compareTo(comments_1);

            return res;
        }
    }

    /**
     * Orders rows by the paper size string of the main paper stock. The local variables named
     * job_title_1 and job_title_2 hold that paper size here. The comparison is by text, so "A3"
     * sorts before "A4" and "Letter" sorts before "legal".
     */
    private class PaperSizeComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String job_title_1 = ((AccountInfo)o1).getMainPaperStock().getPaperSize();
            String job_title_2 = ((AccountInfo)o2).getMainPaperStock().getPaperSize();

            int res = 0;
            if (job_title_1 == null)
                job_title_1 = "";
            if (job_title_2 == null)
                job_title_2 = "";

            if (ascent)
                res = job_title_1.compareTo(job_title_2);
            else
                res = job_title_2.compareTo(job_title_1);

            return res;
        }
    }

    /**
     * Orders rows by the coating string of the main paper stock, using the same null-to-empty and
     * operand-swap rules as the other text comparators. The variables named job_title hold the
     * coating here.
     */
    private class CoatingComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String job_title_1 = ((AccountInfo)o1).getMainPaperStock().getCoating();
            String job_title_2 = ((AccountInfo)o2).getMainPaperStock().getCoating();

            int res = 0;
            if (job_title_1 == null)
                job_title_1 = "";
            if (job_title_2 == null)
                job_title_2 = "";

            if (ascent)
                res = job_title_1.compareTo(job_title_2);
            else
                res = job_title_2.compareTo(job_title_1);

            return res;
        }
    }

    /**
     * Orders rows by the integer job type. It uses explicit less-than and greater-than tests that
     * return -1, 0 or 1, so no subtraction of the two values takes place.
     */
    private class JobTypeComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getJobType();
            int type_2 = ((AccountInfo)o2).getJobType();

            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;
            
            return res;
        }
    }

    /**
     * Orders rows by the media type string of the main paper stock. Rows with force tray set
     * compare as "zzz" instead.
     */
    private class MediaTypeComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String media_type_1 = ((AccountInfo)o1).getMainPaperStock().getMediaType();
            // The force tray override replaces the value read just above, so a force tray row
            // never reaches the null check. A null media type only becomes the empty string for
            // rows without force tray.
            if(((AccountInfo)o1).isForceTray()) {media_type_1="zzz";}
            String media_type_2 = ((AccountInfo)o2).getMainPaperStock().getMediaType();
            if(((AccountInfo)o2).isForceTray()) {media_type_2="zzz";}

            int res = 0;
            if (media_type_1 == null)
                media_type_1 = "";
            if (media_type_2 == null)
                media_type_2 = "";

            if (ascent)
                res = media_type_1.compareTo(media_type_2);
            else
                res = media_type_2.compareTo(media_type_1);

            return res;
        }
    }

    /**
     * Orders rows by the weight of the main paper stock, compared as text. For example, "120"
     * sorts before "80" in ascending order, because '1' is below '8'.
     */
    private class WeightComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }
    
        public int compare(Object o1, Object o2)
        {
            String weight_1 = ((AccountInfo)o1).getMainPaperStock().getWeight();
            // Job type 6 is tested first, so a row that is both job type 6 and force tray compares
            // as "yyy". Since "yyy" is below "zzz", ascending order puts ordinary weights first,
            // then job type 6 rows, then force tray rows. Descending order reverses these groups.
            if(((AccountInfo)o1).getJobType()==6) { weight_1 = "yyy"; }
            else if(((AccountInfo)o1).isForceTray()){ weight_1 = "zzz"; }
            String weight_2 = ((AccountInfo)o2).getMainPaperStock().getWeight();
            if(((AccountInfo)o2).getJobType()==6) { weight_2 = "yyy"; }
            else if(((AccountInfo)o2).isForceTray()){ weight_2 = "zzz"; }
            
            int res = 0;
            if (weight_1 == null)
                weight_1 = "";
            if (weight_2 == null)
                weight_2 = "";

            if (ascent)
                res = weight_1.compareTo(weight_2);
            else
                res = weight_2.compareTo(weight_1);

            return res;
        }
    }

    /**
     * Orders rows by the double job size, with an explicit three-way comparison.
     */
    private class JobSizeComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            double type_1 = ((AccountInfo)o1).getJobSize();
            double type_2 = ((AccountInfo)o2).getJobSize();

            int res = 0;

            double operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            // When either operand is NaN, both tests fail and the method returns 0. NaN therefore
            // compares as equal to every size.
            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else            // job_size1 == job_size2
                res = 0;

            return res;

        }
    }

    /**
     * Orders rows by the started-process Calendar, converted to epoch milliseconds with
     * getTimeInMillis. Comparing long values avoids Calendar.compareTo, and the operands are
     * swapped for descending order.
     */
    private class StartedProcessComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            Calendar calendar_1 = ((AccountInfo)o1).getStartedProcess();
            long time_in_millis_1 = calendar_1.getTimeInMillis();

            Calendar calendar_2 = ((AccountInfo)o2).getStartedProcess();
            long time_in_millis_2 = calendar_2.getTimeInMillis();

            int res = 0;
            long operand1, operand2;
            if (ascent) {
                operand1 = time_in_millis_1;
                operand2 = time_in_millis_2;
            } else {
                operand1 = time_in_millis_2;
                operand2 = time_in_millis_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    private class StartedPrintingComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            // Orders rows by the started-printing time in milliseconds. Job type 6 rows are given
            // Long.MAX_VALUE, so they come last ascending and first descending.
            Calendar calendar_1 = ((AccountInfo)o1).getStartedPrinting();
            long time_in_millis_1 = calendar_1.getTimeInMillis();
            // The calendar is read before the override, so getTimeInMillis still runs for job type
            // 6 rows and only its result is discarded. Two job type 6 rows tie at Long.MAX_VALUE.
            if(((AccountInfo)o1).getJobType()==6) time_in_millis_1=Long.MAX_VALUE;
            Calendar calendar_2 = ((AccountInfo)o2).getStartedPrinting();
            long time_in_millis_2 = calendar_2.getTimeInMillis();
            if(((AccountInfo)o2).getJobType()==6) time_in_millis_2=Long.MAX_VALUE;
            int res = 0;
            long operand1, operand2;
            if (ascent) {
                operand1 = time_in_millis_1;
                operand2 = time_in_millis_2;
            } else {
                operand1 = time_in_millis_2;
                operand2 = time_in_millis_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the integer processing time. Job type 6 rows use Integer.MAX_VALUE, so they
     * follow every real time when ascending, since no int exceeds it.
     */
    private class ProcessingTimeComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getProcessingTime();
            // A real processing time equal to Integer.MAX_VALUE would tie with job type 6 rows,
            // and the stable sort then keeps their input order.
            if(((AccountInfo)o1).getJobType()==6) type_1=Integer.MAX_VALUE;
            int type_2 = ((AccountInfo)o2).getProcessingTime();
            if(((AccountInfo)o2).getJobType()==6) type_2=Integer.MAX_VALUE;
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the integer printing time. Job type 6 rows are pushed to the end when
     * ascending with Integer.MAX_VALUE, the same way as for processing time.
     */
    private class PrintingTimeComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getPrintingTime();
            if(((AccountInfo)o1).getJobType()==6) type_1=Integer.MAX_VALUE;
            int type_2 = ((AccountInfo)o2).getPrintingTime();
            if(((AccountInfo)o2).getJobType()==6) type_2=Integer.MAX_VALUE;
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the black-and-white page count of the main paper stock. There is no job type
     * 6 override here, so those rows sort by their actual count.
     */
    private class B_W_PagesComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getMainPaperStock().getBlackWhitePages();
            int type_2 = ((AccountInfo)o2).getMainPaperStock().getBlackWhitePages();
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the color page count of the main paper stock, with no job type 6 override.
     * For example, counts 5, 0, 12 ascending give 0, 5, 12.
     */
    private class ColorPagesComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getMainPaperStock().getColorPages();
            int type_2 = ((AccountInfo)o2).getMainPaperStock().getColorPages();
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the blank page count of the main paper stock. Job type 6 rows use
     * Integer.MAX_VALUE and land after all real counts when ascending.
     */
    private class BlankPagesComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getMainPaperStock().getBlankPages();
            // The override replaces the count read on the line above, so a job type 6 row's own
            // blank page count never affects its place.
            if(((AccountInfo)o1).getJobType()==6) type_1=Integer.MAX_VALUE;
            int type_2 = ((AccountInfo)o2).getMainPaperStock().getBlankPages();
            if(((AccountInfo)o2).getJobType()==6) type_2=Integer.MAX_VALUE;
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the insert count of the main paper stock, with the same three-way integer
     * comparison and no overrides.
     */
    private class InsertsComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getMainPaperStock().getInserts();
            int type_2 = ((AccountInfo)o2).getMainPaperStock().getInserts();
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the purged black-and-white page count of the main paper stock. Job type 6
     * rows are set to Integer.MAX_VALUE, so they gather at the end when ascending and at the start
     * when descending.
     */
    private class PurgedB_W_PagesComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getMainPaperStock().getPurgedBWPages();
            if(((AccountInfo)o1).getJobType()==6) type_1=Integer.MAX_VALUE;
            int type_2 = ((AccountInfo)o2).getMainPaperStock().getPurgedBWPages();
            if(((AccountInfo)o2).getJobType()==6) type_2=Integer.MAX_VALUE;
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the purged color page count of the main paper stock, with the same
     * Integer.MAX_VALUE rule for job type 6 rows.
     */
    private class PurgedColorPagesComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getMainPaperStock().getPurgedColorPages();
            if(((AccountInfo)o1).getJobType()==6) type_1=Integer.MAX_VALUE;
            int type_2 = ((AccountInfo)o2).getMainPaperStock().getPurgedColorPages();
            if(((AccountInfo)o2).getJobType()==6) type_2=Integer.MAX_VALUE;
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by the integer sets value of the row itself rather than of its paper stock.
     * There are no overrides.
     */
    private class SetsComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            int type_1 = ((AccountInfo)o1).getSets();
            int type_2 = ((AccountInfo)o2).getSets();
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }

    /**
     * Orders rows by total pages plus the insert count of the main paper stock, not by
     * getTotalPages alone.
     */
    private class TotalPagesComparator implements Comparator, Ascentable
    {
        private boolean ascent;
        public void setAscent(boolean ascent)
        {
            this.ascent = ascent;
        }

        public int compare(Object o1, Object o2)
        {
            // Worked example: a row with 40 total pages and 2 inserts ranks as 42. It sorts after
            // a row with 41 pages and no inserts, even though its own total pages is smaller.
            int type_1 = ((AccountInfo)o1).getTotalPages() + ((AccountInfo)o1).getMainPaperStock().getInserts();
            int type_2 = ((AccountInfo)o2).getTotalPages() + ((AccountInfo)o2).getMainPaperStock().getInserts();
            int res = 0;

            int operand1, operand2;
            if (ascent) {
                operand1 = type_1;
                operand2 = type_2;
            } else {
                operand1 = type_2;
                operand2 = type_1;
            }

            if (operand1 < operand2)
                res = -1;
            else if (operand1 > operand2)
                res = 1;
            else
                res = 0;

            return res;
        }
    }
}
