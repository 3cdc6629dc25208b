package com.obnetia.brisque.javaFE.operations.versioning_dlg;

/**
 * Job entries show the full file name, with ".job", as their display name.
 */
class JobPathRepresentation extends FilePathRepresentation
{
	public JobPathRepresentation(String _fileFullPath)
	{
		super(_fileFullPath);
		this.displayName = this.fileName;
	}

	public JobPathRepresentation(String _filePath, String _fileName)
	{
		super(_filePath, _fileName);
		this.displayName = this.fileName;
	}

//disassemble the full name of the file (filePath + filename)
	protected void dividePathForBase(String inp)
	{
		this.fileName = inp;
		this.filePath = "";
		// Without a ".job" at index 1 or later, fileName stays the whole input and filePath stays
		// empty.
		int pos = this.fileName.lastIndexOf(".job");
		if (pos > 0)
		{
			this.fileName = this.fileName.substring(0, pos);
			pos = this.fileName.lastIndexOf('/');
			if (pos > -1)
			{
				this.filePath = this.fileName.substring(0, pos);
				this.fileName = this.fileName.substring(pos+1, this.fileName.length());
				// Strips repeated trailing slashes, so "a//x.job" gives path "a" and name "x.job".
				while (this.filePath.endsWith("/"))
				{//remove / from end
					this.filePath = this.filePath.substring(0, this.filePath.length()-1);
				}
			}
			//re-add the .job at end
			this.fileName = this.fileName + ".job";
		}//end of ".job" found
	}

}//end of class
