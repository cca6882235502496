/*
 * Binary save or load file wrapper. It is built with a file name, and OpenStream then opens that
 * file for writing or reading according to the type. Section markers are written offset by 100000
 * and checked on read, and Close shuts whichever stream is open. Failures are reported through
 * boolean results or log lines rather than thrown.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class KidsStream {
    static final int _SAVE_STREAM = 0;
    static final int _LOAD_STREAM = _SAVE_STREAM + 1;

    int iType = -1;

    String filename = null;
    DataOutputStream out = null;
    DataInputStream in = null;

    /**
     * Returns true only when the next int minus 100000 equals the marker, so marker 7 must be
     * stored as 100007. A read error is logged and also returns false.
     */
    boolean ReadMarker(int marker) {
        try {
            int i = in.readInt()-100000;
            if( i==marker ) return true ;
        } catch(IOException e) {
            GameObject.LogLine("SimStream::ReadMarker() - blad!!!");
        }
        return false ;
    }

    /**
     * An unknown type is logged, leaves iType unchanged and returns false.
     */
    boolean OpenStream(int iType) {
        boolean bRet = false;
        switch (iType) {
            case _SAVE_STREAM:
                this.iType = iType;
                bRet = PrepareSave(filename);
                break;

            case _LOAD_STREAM:
                this.iType = iType;
                bRet = PrepareLoad(filename);
                break;

            default:
                GameObject.LogLine("Blad w tworzeniu strumienia!!!");
                break;
        }
        return bRet;
    }

    KidsStream(String filename) {
        this.filename = filename;
    }

    /**
     * A file that cannot be opened yields false and leaves in null.
     */
    boolean PrepareLoad(String filename) {
        boolean ret = true;
        //create file stream and bind it to buffered stream (for better performance)

        try {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(filename)));
        } catch(IOException e) {
            ret = false;
        }
        return ret;
    }

    void WriteMarker(int marker) {
        try {
            out.writeInt(marker+100000);
        } catch(IOException e) {
            GameObject.LogLine("SimStream::WriteMarker() - blad!!!");
        }
    }

    /**
     * Each stream is set to null only after it closes without error, and the result is false if
     * either close throws.
     */
    boolean Close() {
        boolean ret = true;
        if( out != null ) {
            try {
                out.close();
                out = null;
            } catch(IOException e) {
                ret = false;
            }
        }
        if( in != null ) {
            try {
                in.close();
                in = null;
            } catch(IOException e) {
                ret = false;
            }
        }
        return ret;
    }

    boolean PrepareSave(String filename) {
        boolean ret = true;
        // create file stream and bind it to buffered stream (for better performance)
        try {
            // Failure to create the file returns false and leaves out null, so WriteMarker must
            // not be called after a failed save open.
            out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filename)));
        } catch (IOException e) {
            ret = false;
        }
        return ret;
    }
}
