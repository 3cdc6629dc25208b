package com.obnetia.spire.javabase.datasource.DataDoc;

/**
 * Attachments are keyed by path and read with an internal cursor, so Rewind must be called before
 * a fresh pass with Next.
 */
public interface IAttachment {
	//Interface that provide generic access to attachments in a data document.
	abstract boolean Add(String path, byte[] content);	// Add attachment to doc, returning true on success.
	abstract byte[] Remove(String path);			// Remove attachment from internal list.
	abstract void Rewind();				        		// Reset the read pointer to the first attachment.
	/**
	 * The path of the returned attachment is written into the buffer supplied by the caller.
	 */
	abstract byte[] Next(StringBuffer path);			// Returns the next attachment and moves the read pointer.
	abstract boolean IsEmpty();			        		// Returns true iff the attachment list is empty.	
	abstract long Count();								// Returns the number of attachments.
	abstract void RemoveAll();							// Removes all attachments
	/**
	 * Copies every attachment of src into this list.
	 */
	abstract void copyAttachments(IAttachment src);
}
