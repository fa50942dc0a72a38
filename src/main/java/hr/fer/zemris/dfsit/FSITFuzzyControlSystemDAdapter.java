package hr.fer.zemris.dfsit;

/**
 * Implements distribuited adapter of FSITFuzzyControlSystem.
 * @see        FSITFuzzyControlSystemI
 */

public class FSITFuzzyControlSystemDAdapter implements FSITFuzzyControlSystemI
{
  protected int handle;
  protected fsitServerProxy fp;
    
  public FSITFuzzyControlSystemDAdapter(fsitServerProxy fp, String name) throws FSITCommError {
    this.fp=fp;
    fp.sendInt(fsitServerConsts.FSIT_CMD_INIT_GFCS);
    fp.sendObject(name);
    fp.flush();
    handle=fp.recvInt();
    // -1 is the server's reply for a name it could not find.
    if(handle==-1) throw new FSITCommError("FuzzyControlSystem "+name+" does not exists.");
    }

  public double getVarValue(String varName) throws FSITCommError {
    fp.sendInt(fsitServerConsts.FSIT_CMD_FCS_GETVV);
    fp.sendInt(handle);
    fp.sendObject(varName);
    fp.flush();
    return fp.recvDouble();
    }
    
  /**
   * The server sends no reply to this command, so nothing is read back.
   */
  public void setVarValue(String varName, double value) throws FSITCommError {
    fp.sendInt(fsitServerConsts.FSIT_CMD_FCS_SETVV);
    fp.sendInt(handle);
    fp.sendObject(varName);
    fp.sendDouble(value);
    fp.flush();
    }
    
  public double getResultFor(String varName) throws FSITCommError {
    fp.sendInt(fsitServerConsts.FSIT_CMD_FCS_GRF);
    fp.sendInt(handle);
    fp.sendObject(varName);
    fp.flush();
    return fp.recvDouble();
    }
}
