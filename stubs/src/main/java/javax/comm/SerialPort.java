/* Stand-in for javax.comm (see CommPortIdentifier): the serial port members the readers call. */
package javax.comm;

import java.util.TooManyListenersException;

public abstract class SerialPort extends CommPort
{
    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    public abstract void addEventListener(SerialPortEventListener listener) throws TooManyListenersException;

    public abstract void notifyOnDataAvailable(boolean enable);

    public abstract void notifyOnRingIndicator(boolean enable);

    public abstract void notifyOnBreakInterrupt(boolean enable);

    public abstract void notifyOnCarrierDetect(boolean enable);

    public abstract void notifyOnCTS(boolean enable);

    public abstract void notifyOnDSR(boolean enable);

    public abstract boolean isDTR();

    public abstract void setDTR(boolean dtr);

    public abstract void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
        throws UnsupportedCommOperationException;
}
