package com.obnetia.spire.jobprogrammingapp.Constraints;

/*
* Application: Job Programming
* Program file: ConstrException.java
* Class file:   ConstrException
*/


class ConstrException extends Exception
{
  public ConstrException(String message, String number )
  {
    // The constraint number is put at the front of every message, e.g. "Error in constraint number
    // 7 : ...".
    super("Error in constraint number " + number + " : " + message);
  }
}
