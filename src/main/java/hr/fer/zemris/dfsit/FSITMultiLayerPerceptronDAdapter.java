package hr.fer.zemris.dfsit;

/**
 * Implements a distribuited adapter for FSITMultiLayerPerceptron.
 * @see        FSITMultiLayerPerceptronI.
 */
 
public class FSITMultiLayerPerceptronDAdapter implements FSITMultiLayerPerceptronI
{
  /**
   * Key assigned by the server at construction; the constructor throws rather than keep -1.
   */
  protected int handle;
  protected fsitServerProxy fp;
    
  public FSITMultiLayerPerceptronDAdapter(fsitServerProxy fp, String name) throws FSITCommError {
    this.fp=fp;
    fp.sendInt(fsitServerConsts.FSIT_CMD_INIT_GMLP);
    fp.sendObject(name);
    fp.flush();
    handle=fp.recvInt();
    if(handle==-1) throw new FSITCommError("MultiLayerPerceptron "+name+" does not exists.");
    }

  public double[] getResponseFor(double[] inputs) throws FSITCommError {
    fp.sendInt(fsitServerConsts.FSIT_CMD_MLP_GRF);
    fp.sendInt(handle);
    // Inputs go as one serialized array, and the reply is read back as an array.
    fp.sendObject(inputs);
    fp.flush();
    return fp.recvDoubleArray();
    }
}
