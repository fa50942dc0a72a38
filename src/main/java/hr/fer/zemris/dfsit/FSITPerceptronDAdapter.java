package hr.fer.zemris.dfsit;

/**
 * Implements a distribuited adapter for FSITPerceptron.
 * @see        FSITPerceptronI.
 */

public class FSITPerceptronDAdapter implements FSITPerceptronI
{
  protected int handle;
  protected fsitServerProxy fp;
    
  public FSITPerceptronDAdapter(fsitServerProxy fp, String name) throws FSITCommError {
    this.fp=fp;
    System.out.println("Saljem naredbu INIT_GP");
    // The order must match the server: command, then name, then a handle is read back.
    fp.sendInt(fsitServerConsts.FSIT_CMD_INIT_GP);
    System.out.println("Saljem ime");
    fp.sendObject(name);
    fp.flush();
    System.out.println("Citam odgovor");
    handle=fp.recvInt();
    System.out.println("Odgovor je "+handle);
    if(handle==-1) throw new FSITCommError("Perceptron "+name+" does not exists.");
    }

  public double getResponseFor(double[] inputs) throws FSITCommError {
    System.out.println("Saljem naredbu P_GRF");
    // The server places these inputs into its sample in reverse order, so index 0 lands last.
    fp.sendInt(fsitServerConsts.FSIT_CMD_P_GRF);
    System.out.println("Saljem handle: "+handle);
    fp.sendInt(handle);
    System.out.println("Saljem ulaze");
    fp.sendObject(inputs);
    fp.flush();
    System.out.println("Citam izlaz");
    return fp.recvDouble();
    }
}
