package com.obnetia.brisque.javaFE.stepsManager;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTELogic;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class StepsValidation implements ValidationInterface{
    //this class is sensitive to the data's format!!!
    /*this class loads tables that indicate which step can be set:
      a)after which steps
      b)before which steps
      to validate what steps can be inserted between two steps
    */
    private Vector names;
    private String[] namesArray;
    private String[] after; //table of which steps are valid after each step - for insertion validation
    private String[] before; //table of which steps are valid before each step - for insertion validation
    private int[][] after_table;
    private int[][] before_table;
    private JTELogic jteLogic; //used for getting available steps

    public StepsValidation(JTELogic jte_logic){
        /*loads a table of the suitable after-steps for each step*/

        jteLogic = jte_logic;

        after = BUtils.stringToArray(BAAUtils.loadString("validation/cordination.txt"),"\n");
        before = BUtils.stringToArray(BAAUtils.loadString("validation/cordination_b.txt"),"\n");

        after_table = buildTableFromArray(after);
        before_table = buildTableFromArray(before);

        names = buildNamesVector();
    }

    private int[][] buildTableFromArray(String[] lines){
        // The first line is a header and is skipped, so a file of n lines gives an (n-1) by (n-1)
        // table. Rows and columns must follow the order of the names property, since indexOf on
        // the names vector indexes both.
        int rows = lines.length-1;
        int cols = rows;
        int[][] table = new int[rows][cols];
        StringTokenizer currentLine;
        for (int i = 1; i <= rows; i++){
            currentLine = new StringTokenizer(lines[i],",");
            // Each data line starts with a label that is dropped; exactly cols numbers must follow
            // it, or nextToken throws NoSuchElementException and a non-number throws
            // NumberFormatException.
            currentLine.nextToken();//first word in line is useless
            for (int j = 0; j < cols; j++){
                table[i-1][j] = Integer.parseInt(currentLine.nextToken());
            }
        }
        return table;
    }
    private void printTable(int[][] table){
        int rows = table.length;
        // Assumes a square table and prints only as many columns as there are rows.
        int cols = rows;
        for (int i = 0; i < rows; i++){
            System.out.print(i+":");
            for (int j = 0; j < cols; j++){
                System.out.print(table[i][j] + ",");
            }
            System.out.println();
        }
    }

    private Vector buildNamesVector(){
        Properties properties = BAAUtils.loadProperties("validation/stepsNames.properties");
        String stepsNames = properties.getProperty("stepsNames");
        namesArray = BUtils.stringToArray(stepsNames);

        Vector namesVector = new Vector();
        for (int i = 0; i < namesArray.length; i++){
            namesVector.addElement(namesArray[i]);
        }
        return namesVector;
    }

    /**
     * Walks backwards from selectedIndex, skipping any cell value other than 0 or 1, so the
     * nearest step with a definite verdict decides. If none decides, the step is allowed. An
     * unknown name rejects it.
     */
    private int isLegalAfter(Vector stepsVector, int selectedIndex, String after){
        //returns only one value for the 'after' step
        //assuming names are the same on the vector and in the table

        int afterInd = names.indexOf(after);
        if (afterInd == -1) {
            System.out.println("Unknown step 'after': "+ after);
            return 0;
        }
        String previous;
        int currentInd;
        int legal;
        // Cell values other than 0 and 1 fall through the switch and move on to the next earlier
        // step.
        for (int i = selectedIndex; i >=0 ; i--){
            previous = ((Step)stepsVector.elementAt(i)).getLogicName();
            currentInd = names.indexOf(previous);
            if (currentInd == -1) {
                System.out.println("Unknown step 'previous' : "+ previous);
                return 0;
            }
            legal = after_table[afterInd][currentInd];
            switch (legal){
                case 1 :
                    return 1;
                case 0:
                    return 0;
            }
        }
        // Reached when every earlier step is neutral or selectedIndex is below zero, so insertion
        // is allowed.
        return 1;
    }
    /**
     * Mirror of isLegalAfter: scans forward from selectedIndex through before_table, and the
     * nearest step with a 0 or 1 decides.
     */
    private int isLegalBefore(Vector stepsVector, int selectedIndex, String before){
        //assuming names are the same on the vector and in the table

        int beforeInd = names.indexOf(before);
        if (beforeInd == -1) {
            System.out.println("Unknown step 'before' : "+ before);
            return 0;
        }
        String next;
        int currentInd;
        int legal;
        for (int i = selectedIndex; i < stepsVector.size() ; i++){
            next = ((Step)stepsVector.elementAt(i)).getLogicName();
            currentInd = names.indexOf(next);
            if (currentInd == -1) {
                System.out.println("Unknown step 'next' : "+ next);
                return 0;
            }
            legal = before_table[beforeInd][currentInd];
            switch (legal){
                case 1 :
                    return 1;
                case 0:
                    return 0;
            }
        }
        return 1;
    }
    /**
     * Returns the subset of stepsToValidate, in their original order, that may be inserted right
     * after selectedIndex. Index -1 means insertion at the front. An empty flow accepts every
     * candidate.
     */
    private String[] getValidStepsNames(Vector stepsVector, int selectedIndex, String[] stepsToValidate){
      int[] result;
      int legalLength = 0;
      if (stepsVector.size() == 0){
          result = new int[stepsToValidate.length];
          for (int i = 0; i < stepsToValidate.length; i++){
              result[i] = 1;
          }
      }else{
          int[] resultAfter = new int[stepsToValidate.length];
          if (selectedIndex > -1){
              for (int i = 0; i < stepsToValidate.length; i++){
                  resultAfter[i] = isLegalAfter(stepsVector, selectedIndex, stepsToValidate[i]);
              }
          }

          // Holds only when a step follows the insertion point, and always when selectedIndex is
          // -1 in a non-empty flow.
          if (selectedIndex < stepsVector.size()-1){
              int nextIndex = selectedIndex +1;
              int[] resultBefore = new int[stepsToValidate.length];
              for (int i = 0; i < stepsToValidate.length; i++){
                  resultBefore[i] = isLegalBefore(stepsVector, nextIndex, stepsToValidate[i]);
              }
              // At -1 resultAfter stays all zeros, so only the following steps decide.
              if (selectedIndex == -1){
                  //if the new step will be first in flow it is enough to test the continuing step
                  //to 'accept' - this is a changing of index convention
                  result = resultBefore;
              }else{
                  result = arraysAND(resultAfter, resultBefore);
              }
          }else{
              // Inserting after the last step checks only the steps before it. Reaching this
              // branch with selectedIndex -1 would need an empty flow, which is handled above.
              result = resultAfter;
          }
      }

      // Each result entry is 0 or 1, so the sum gives the output length. For example {1,0,1}
      // yields 2 names.
      for (int i = 0; i < result.length; i++){
          legalLength += result[i];
      }
      String[] validStepsNames = new String[legalLength];
      for (int i = 0, k = 0; i < result.length; i++){
          if (result[i] == 1){
              validStepsNames[k++] = stepsToValidate[i];
          }
      }
      return validStepsNames;
    }
    public String[] getAllValidStepsNames(Vector stepsVector, int selectedIndex){
        return getValidStepsNames(stepsVector, selectedIndex, namesArray);
    }
    public String[] getValidStepsNames(Vector stepsVector, int selectedIndex){
        String[] availableSteps = jteLogic.getAvailableSteps();
        return getValidStepsNames(stepsVector, selectedIndex, availableSteps);
    }
    /**
     * Assumes both arrays have the same length, since b is indexed by a's length.
     */
    private int[] arraysAND(int[] a, int[] b){
        int[] andResult = new int[a.length];
        for (int i = 0; i < a.length; i++){
            andResult[i] = a[i] & b[i];
        }
        return andResult;
    }

    /**
     * previousIndex must be 0 or above here, because isLegalAfter is always called.
     */
    public boolean isAddable(Vector stepsVector, int previousIndex , String addedStep){
        //returns true if the addedStep string is a valid insertion in the previousIndex index
        //assumes a legal sequence

        if (stepsVector.size() == 0){
            return true;
        }
        boolean addable;
        int legal;
        int legalAfter = isLegalAfter(stepsVector, previousIndex ,addedStep);
        if (previousIndex < stepsVector.size()-1){
            int nextIndex = previousIndex+1;
            int legalBefore = isLegalBefore(stepsVector, nextIndex ,addedStep);
            legal =  legalAfter & legalBefore;
            addable = legal == 1;
        }else{
            addable = legalAfter == 1;
        }
        return addable;
    }

    public boolean isAddable(Vector stepsVector, int previousIndex , Vector addedSteps){
        /*returns true if the vector of steps will create a legal flow*/
        /*gets a flow and checks if a vector of steps are addable to it
          specifically gets a flow and a vector of steps to be inserted after previousIndex*/

        if (stepsVector.size() == 0){
            return true;
        }
        Vector flowToCheck = new Vector();
        int i = 0;
        for (i = 0; i < stepsVector.size(); i++){
            flowToCheck.addElement(stepsVector.elementAt(i));
        }
        for (int j = 0; j < addedSteps.size(); j++){
            // Preincrement places the added steps one after another, straight after the original
            // previousIndex, keeping their order.
            flowToCheck.insertElementAt(addedSteps.elementAt(j), ++previousIndex);
        }
        return isLegalFlow(flowToCheck);
    }

    /**
     * Builds the flow step by step, checking each step against the prefix already accepted. Flows
     * of fewer than two steps always pass.
     */
    public boolean isLegalFlow(Vector stepsVector){
        /*returns true if the flow is a valid thus legal
          to be checked the flow first step should be legal
          thus we add it first as legal step to the TMP flow
          after that taking one step at a time and check if it's addable
          to the flow and if so - if adding it completes the legal checking*/

        if (stepsVector.size() < 2){//flow with less than 2 steps (maybe even zero steps?)
            return true;
        }
        int i = 0;
        Vector tmpSteps = new Vector();
        tmpSteps.addElement(stepsVector.elementAt(i++));
        for (; i < stepsVector.size(); i++){
            Step s = (Step)stepsVector.elementAt(i);
            // i-1 is the last index of tmpSteps, so each step is tested as an append at the end.
            // Only the after-table is used, because nothing follows it yet.
            if (!isAddable(tmpSteps, i-1, s.getLogicName())){
                return false;
            }
            tmpSteps.addElement(s);
        }
        return true;
    }
    public boolean isRemoveable(Vector stepsVector, int removedIndex){
        /*returns true if the step may be deleted without violating any rules*/
        //checks if a flow can be created without the removed step in the vector

        if (removedIndex == 0 || removedIndex == stepsVector.size()-1){
            return true;
        }
        Vector flowToCheck = new Vector();
        for (int i = 0; i < stepsVector.size(); i++){
            if (i != removedIndex){
                flowToCheck.addElement(stepsVector.elementAt(i));
            }
        }
        return isLegalFlow(flowToCheck);
    }

    public static void main(String[] args){
    }
}
