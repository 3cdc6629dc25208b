package com.obnetia.brisque.common.output.proof;

/**
 * The arrange job data that an improof output may carry; the improof panel holds none yet.
 */
public class arrangeJobData
{
}
