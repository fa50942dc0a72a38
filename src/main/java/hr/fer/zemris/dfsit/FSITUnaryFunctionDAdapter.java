package hr.fer.zemris.dfsit;

/**
 * Implements a distribuited adapter for FSITUnaryFunction.
 * @see        FSITUnaryFunctionI
 */

public class FSITUnaryFunctionDAdapter implements FSITUnaryFunctionI 
{
  /**
   * Key from INIT_GUF that identifies this function in the server's map.
   */
  protected int handle;
  protected fsitServerProxy fp;

  public FSITUnaryFunctionDAdapter(fsitServerProxy fp, String name) throws FSITCommError {
    this.fp=fp;
    fp.sendInt(fsitServerConsts.FSIT_CMD_INIT_GUF);
    fp.sendObject(name);
    fp.flush();
    handle=fp.recvInt();
    if(handle==-1) throw new FSITCommError("UnaryFunction "+name+" does not exists.");
    }

  public double getValueAt(double x) throws FSITCommError {
    fp.sendInt(fsitServerConsts.FSIT_CMD_UF_GVV);
    fp.sendInt(handle);
    // x goes as a raw double, matching readDouble on the server.
    fp.sendDouble(x);
    fp.flush();
    return fp.recvDouble();
    }
}
