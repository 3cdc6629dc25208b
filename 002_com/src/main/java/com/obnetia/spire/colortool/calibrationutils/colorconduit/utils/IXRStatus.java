package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Status and error codes.
 */
public interface IXRStatus
{
	// no error
	int	kXRNoErr	=	(0x0000);

	/**
	 * Error codes are grouped in 0x100 blocks; each group counts up from its base, so 0x0101 + 3
	 * gives 0x0104 for kXRUnimplemented.
	 */
	final static int	kXRSysErr			=	(0x0101);
	final static int	kXRMemErr	=	   (kXRSysErr + 1);
	final static int	kXRTimeout	=		(kXRSysErr + 2);
	final static int	kXRUnimplemented	=	(kXRSysErr+3);

	/* described as a non-Timeout status
	 * in the 'X-Rite Command Set'.
	 */
	final static int	NEEDS_CALIBRATION	=	0x0023;

	/**
	 * 0x0101 + 0x100 = 0x0201, so communication errors run from 0x0201 to 0x0208.
	 */
	final static int kXRCommErr				=		(kXRSysErr+0x100);
	final static int	kXRCommTimeoutErr		= 	(kXRCommErr + 1);
	final static int	kXRSendErr				=	(kXRCommErr + 2);
	final static int	kXRReceiveErr			=	(kXRCommErr + 3);
	final static int	kXRConfigErr			=	(kXRCommErr + 4);
	final static int	kXRRcvLenErr			=   (kXRCommErr + 5);
	final static int	kXRListEmpty			=	(kXRCommErr + 6);
	final static int	kXRNotConnected			=	(kXRCommErr + 7);

	/**
	 * 0x0201 + 0x100 = 0x0301, the base of the instrument error block.
	 */
	final static  int kXRInstrumentErr 		=  	(kXRCommErr + 0x100);
	final static  int kXRNoInstrumentStatus =	(kXRInstrumentErr+1);
	final static  int kXRUnsupportedInstrument = (kXRInstrumentErr+2);
	final static  int kXRMeasurementErr			= (kXRInstrumentErr+3);
	final static  int kXRInvalidStrip			= (kXRInstrumentErr+4);
	final static  int kXRInvalidReading			= (kXRInstrumentErr+5);
	final static  int kXRWrongColor				= (kXRInstrumentErr+6);

	/**
	 * These sit in the 0x401 to 0x405 block, after the instrument errors.
	 */
	final static int kXRInterPacketTimeout = (0x400+0x01);   /*  X-Rite background thread
	                                             failed to receive a byte
                                                 from DTP41 during measurement. */
	final static int kXRCommandResponseTimeout = (0x400+0x02);
	final static int kXRCommandBufferOverflow = (0x400+0x03);
	final static int kXRDataParsingErr = (0x400+0x04);
	final static int kXRCCParameterErr = (0x400+0x05);

	/**
	 * Init errors run from 0xf01 up to kMaxRawErr (0xfff), the largest code that fits under
	 * kXRErrMask.
	 */
	final static int kXRInitErr	 		=		0xf01;
	final static int kXRParamErr        	=   (kXRInitErr + 1);
	final static int kXRStateErr    		=   (kXRInitErr + 2);
	final static int kMaxRawErr 			=   0xfff;

	/**
	 * Module codes use only the upper four bits, so a module code and a raw code can be OR-ed
	 * together and split again with kXRModuleMask and kXRErrMask; 0x2003 splits into 0x2000 and
	 * 0x003.
	 */
	final static int kTransportErr			=   0x1000;
	final static int kProtocolErr 			= 	0x2000;
	final static int kCommandErr 			= 	0x3000;



	// for masking off users error from upper bits
	final static int kXRErrMask				=	0xfff;
	// for masking off BaseError from specific error
	final static int kXRModuleMask			=   0xf000;
}
