package com.obnetia.spire.spireworkspace.workspace;

/**
 * The instance of this class stores information on Spire Server host and Server PVI.
 */

public class ServerInfo
{
	/**
	 * Returned by toString, so this class displays as its host name.
	 */
	private String hostName;
	private ProductVersionInfo serverPVI;

	/**
	 * Leaves both fields null until the setters are called.
	 */
	public ServerInfo() {}

	public ServerInfo(String hostName, ProductVersionInfo serverPVI)
	{
		this.hostName=hostName;
		this.serverPVI=serverPVI;
	}

		public String getHostName() {
			return hostName;
		}

		public void setHostName(String hostName) {
			this.hostName = hostName;
		}

		public ProductVersionInfo getServerPVI() {
			return serverPVI;
		}

		public void setServerPVI(ProductVersionInfo serverPVI) {
			this.serverPVI = serverPVI;
		}

 		public String toString() {
			return hostName;
		}

}
