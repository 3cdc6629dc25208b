/*
 * Integer file type codes that classes implement, as FileTypesTransformation does, so they can be
 * used unqualified. Every value is distinct, which the switch in FileTypesTransformation needs,
 * since duplicate case labels would not compile.
 */
package com.obnetia.spire.javabase;

public interface IFileTypes {
	/**
	 * Codes start at 1, so 0 names no type.
	 */
	static final int FILE_TYPE_ASSIGN_PAGE		= 0x00000001;
	static final int FILE_TYPE_CHS         		= 0x00000002;
	static final int FILE_TYPE_CT          		= 0x00000003;
	static final int FILE_TYPE_EPS         		= 0x00000004;
	static final int FILE_TYPE_JOB         		= 0x00000005;
	static final int FILE_TYPE_JPEG        		= 0x00000006;
	static final int FILE_TYPE_JT          		= 0x00000007;
	static final int FILE_TYPE_JTT         		= 0x00000008;
	static final int FILE_TYPE_LHS         		= 0x00000009;
	static final int FILE_TYPE_LW          		= 0x0000000A;
	static final int FILE_TYPE_NCT         		= 0x0000000B;
	static final int FILE_TYPE_NLW         		= 0x0000000C;
	static final int FILE_TYPE_PAGE_DIRECTORY   = 0x0000000D;
	static final int FILE_TYPE_PRN         		= 0x0000000E;
	static final int FILE_TYPE_PS          		= 0x0000000F;
	static final int FILE_TYPE_RTP         		= 0x00000010;
	static final int FILE_TYPE_TIFF        		= 0x00000011;
	static final int FILE_TYPE_VPS         		= 0x00000012;
	static final int FILE_TYPE_VPSD        		= 0x00000013;
	/**
	 * After 0x14 the codes jump to 0x18, so 0x15 to 0x17 have no name here.
	 */
	static final int FILE_TYPE_PDF         		= 0x00000014;
	static final int FILE_TYPE_PPML         	= 0x00000018;
	static final int FILE_TYPE_VIPP         	= 0x00000019;
	/**
	 * This code skips 0x1A to 0x1E. A new code must not reuse a value that is already taken.
	 */
	static final int FILE_TYPE_VDX         		= 0x0000001F;
}
