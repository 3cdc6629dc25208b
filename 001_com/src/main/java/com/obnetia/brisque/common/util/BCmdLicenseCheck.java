package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/** Command to get the Valid Licenses among the given set of Licenses.
 */
final class BCmdLicenseCheck implements ExecutionInterface
{
	/** List of Licenses to check
	 */
	private String[] m_Opers;

	/** List of Licenses to check
	 */
	private int[] m_Options;

	/** The result of Check.
	 */
	private boolean[] m_hasLicense;

	/** Constructs a Command for checking for the
	 * availability for Valid License among the given licenses.
	 */
	public BCmdLicenseCheck(int[] options)
	{
		// Exactly one of m_Options and m_Opers is set, and execute picks the check by which one is
		// non-null.
		if ((options == null) || (options.length == 0))
                    throw new IllegalArgumentException("Options cannot be null or empty.");
                m_Options = options;
	}

	public BCmdLicenseCheck(String[] opers)
	{
		if ((opers == null) || (opers.length == 0))
                    throw new IllegalArgumentException("Operations cannot be null or empty.");
                m_Opers = opers;
	}

	/*
	 * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
	 */
	public void execute() throws Exception
	{
		BrisqueLicense license = new BrisqueLicense();
                if(m_Opers != null)
                    checkOperations(license);
                else
                    checkOptions(license);
		license = null;
	}

        private void checkOperations(BrisqueLicense license)
        {
                int length = m_Opers.length;
                m_hasLicense = new boolean[length];
                for(int i = 0; i<length; i++)
                    m_hasLicense[i] = license.hasLicense(m_Opers[i]);
        }
        private void checkOptions(BrisqueLicense license)
        {
                int length = m_Options.length;
                m_hasLicense = new boolean[length];
                for(int i = 0; i<length; i++)
                    m_hasLicense[i] = license.hasOption(m_Options[i]);
        }


	/** Get Licenses
	 */
	public boolean[] getLicenses()
	{
		// The result is null until execute runs, then holds one flag per requested license in the
		// same order.
		return m_hasLicense;
	}
}
