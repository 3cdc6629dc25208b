/*
 * Drives BLog by hand: loggers named by package strings emit debug and error lines, then two
 * loggers built from the first, with flags true and false, each log one info line.
 */
package com.obnetia.brisque.common.blog;

public class Test
{
	/**
	 * Constructor for Test.
	 */
	public Test()
	{
		super();
	}

	public static void main(String[] args)
	{
        BLog test1 = new BLog("com.obnetia.brisque.common.blog");
        test1.debug("5555");
        test1.error("errr");
        BLog test2 = new BLog("com.obnetia.brisque.common");
        test2.debug("99");
        test2.error("99");
        
        BLog test3 = new BLog(test1, true);
        test3.info("test3");
        BLog test4 = new BLog(test1, false);
        test4.info("test4");
        
	}
}
