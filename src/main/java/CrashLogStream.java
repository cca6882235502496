/*
 * Collects bytes written through OutputStream into a 255-byte buffer and passes them to the native
 * crash log when the buffer fills or on flush. WriteToCrashLog2 instead widens each byte to a char
 * and sends one newline-terminated line through GameObject.CrashLog.
 */
import java.io.OutputStream;

public class CrashLogStream extends OutputStream
{
    int nPos=0;
    byte [] aStream = new byte[255];
    public native void WriteToCrashLog(byte [] sBuff,int nCount);
 
    public void write(int b)
    {
        aStream[nPos++]=(byte)b;
        if (nPos==255)
        {
            flush();
        }
    }
    public void WriteToCrashLog2(byte [] aNewStream,int nCount)
	{
	StringBuffer sTextToWrite = new StringBuffer(nCount);
	  for (int i=0;i<nCount;i++)
	  {
		 sTextToWrite.append((char)aNewStream[i]);
	  }
	 GameObject.CrashLog(sTextToWrite.toString()+'\n');
	}
    public void flush()
	{
    	if (nPos!=0)
        {
        	WriteToCrashLog(aStream,nPos);
            nPos=0;
        }
	}
}
