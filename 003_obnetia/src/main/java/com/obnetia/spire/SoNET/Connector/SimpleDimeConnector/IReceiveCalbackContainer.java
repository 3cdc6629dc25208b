package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.SoNET.Connector.IReceiveCalback;

/**
 * Keyed store of receive callbacks. Each callback is stored under the ID it reports itself, so IDs
 * are unique keys.
 */
public interface IReceiveCalbackContainer
{
	/**
	 * Put Calback to internal collection
	 * @param reciveCalback - iReceive Calback instance
	 * @return true if success
	 */
	public boolean PutIReceiveCalback(IReceiveCalback reciveCalback);

	/**
	 * Get Calback by Calback ID
	 * @param calbackID - calback ID
	 * @return iReceive Calback instance
	 */
	public IReceiveCalback GetIReceiveCalback(String calbackID);

	/**
	 * Remove Calback from internal collection by Calback ID
	 * @param calbackID - calback ID
	 * @return iReceive Calback instance
	 */
	public IReceiveCalback RemoveIReceiveCalback(String calbackID);

	/**
	 * Remove Calback from internal collection
	 * @param reciveCalback - iReceive Calback instance
	 * @return iReceive Calback instance
	 */
	public IReceiveCalback RemoveIReceiveCalback(IReceiveCalback reciveCalback);

	/**
	 * check Calback status in internal collection by Calback ID
	 * @param calbackID - Calback ID
	 * @return true if Calback exists in internal collection
	 */
	public boolean ContainsIReceiveCalback(String calbackID);

	/**
	 * check Calback status in internal collection
	 * @param reciveCalback - iReceive Calback instance
	 * @return true if Calback exists in internal collection
	 */
	public boolean ContainsIReceiveCalback(IReceiveCalback reciveCalback);

	/**
	 * Clear Calback internal collection
	 */
	public void Clear();

}
