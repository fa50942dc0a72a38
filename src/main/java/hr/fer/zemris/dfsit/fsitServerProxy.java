/*
 * Client end of the FSIT protocol over one TCP socket with Java object streams. newFsitServerProxy
 * connects and sends the initial string, which FSITServerHandler compiles as a script; the
 * get...ByName methods then create adapters that share this proxy and its send, flush and receive
 * primitives, each of which wraps any failure in FSITCommError. Requests and replies travel on one
 * stream pair, so each request's reply must be read before another request is sent.
 */
package hr.fer.zemris.dfsit;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Implements a distribuited access to FSITI interface.
 * @see        FSITServerHandler
 */
 
public class fsitServerProxy implements FSITI {

  /**
   * Set only when connecting fails in newFsitServerProxy; reported by hasErrors and
   * errorDescription.
   */
  private boolean pHasErrors;
  private String pErrorDescription;

  private Socket sock;
  ObjectInputStream p_ois;
  ObjectOutputStream p_oos;
 
  /**
   * Closes output stream, input stream and socket in separate try blocks so one failure does not
   * stop the others, then clears the fields.
   */
  public void close()
  {
    try {
      oos().close();
      } catch (Exception e) {};
    try {
    ois().close();
      } catch (Exception e) {};
    try {
    sock.close();
      } catch (Exception e) {};
      
    p_oos=null;
    p_ois=null;
    sock=null;
  }
  
  /**
   * Created on first use; the ObjectInputStream constructor reads the server's stream header, so
   * it waits until the server has opened its output stream. On failure it returns null, and the
   * receive methods then turn the resulting exception into FSITCommError.
   */
  ObjectInputStream ois()
  {
    if(p_ois!=null) return p_ois;

    try { p_ois=new ObjectInputStream(sock.getInputStream()); }
    catch (Exception e) { System.out.println("Exception occured: "+e); return null; }
    return p_ois;
  }
  
  /**
   * Created on first use, which writes the stream header the server's ObjectInputStream waits for;
   * returns null on failure.
   */
  ObjectOutputStream oos()
  {
    if(p_oos!=null) return p_oos;

    try { p_oos=new ObjectOutputStream(sock.getOutputStream()); }
    catch (Exception e) { return null; }
    return p_oos;
  }
  
  public void sendDouble(double d) throws FSITCommError {
    try { oos().writeDouble(d); }
    catch(Exception e) { throw new FSITCommError("Error sending double."); }
    }
    
  public void sendInt(int i) throws FSITCommError {
    try { oos().writeInt(i); }
    catch(Exception e) { throw new FSITCommError("Error sending int."); }
    }

  public void sendObject(Object o) throws FSITCommError {
    try { oos().writeObject(o); }
    catch(Exception e) { throw new FSITCommError("Error sending Object."); }
    }
    
  public Object recvObject() throws FSITCommError {
    try { return ois().readObject(); }
    catch(Exception e) { throw new FSITCommError("Error receiving object."); }
    }
  
  public double recvDouble() throws FSITCommError {
    try { return ois().readDouble(); }
    catch(Exception e) { throw new FSITCommError("Error receiving double."); }
    }
    
  public int recvInt() throws FSITCommError {
    try { return ois().readInt(); }
    catch(Exception e) { System.out.println("Exception e occured: "+e); throw new FSITCommError("Error receiving int."); }
    }
    
  /**
   * A reply that is not a String fails the cast and is reported as FSITCommError too.
   */
  public String recvString() throws FSITCommError {
    try { return (String)ois().readObject(); }
    catch(Exception e) { throw new FSITCommError("Error receiving string."); }
    }
 
  public double[] recvDoubleArray() throws FSITCommError {
    try { return (double[])ois().readObject(); }
    catch(Exception e) { throw new FSITCommError("Error receiving double array."); }
    }
    
  public void flush() throws FSITCommError {
    try { oos().flush(); }
    catch (Exception e) { throw new FSITCommError("Error sending."); }
    }

  /**
   * Returns only a connected proxy: a connection failure records the error in the new instance and
   * throws.
   */
  public static fsitServerProxy newFsitServerProxy(String host, int port, String name) throws FSITCommError {
    fsitServerProxy fp=new fsitServerProxy();
    
    try { fp.sock=new Socket(host, port); } 
    catch (Exception e) { fp.pHasErrors=true; fp.pErrorDescription="Error connecting to remote host: "+host+":"+port;
                          throw new FSITCommError(fp.pErrorDescription); }

    fp.sendObject(name);
    return fp;
    }

  public boolean hasErrors() { return pHasErrors; }
  
  public String errorDescription() { return pErrorDescription; }

  /**
   * Each call opens a new server-side handle, even for a name already requested.
   */
  public FSITUnaryFunctionI getUnaryFunctionByName(String name) throws FSITCommError {
    return new FSITUnaryFunctionDAdapter(this, name);
    }

  public FSITPerceptronI getPerceptronByName(String name) throws FSITCommError {
    return new FSITPerceptronDAdapter(this, name);
    }

  public FSITMultiLayerPerceptronI getMultiLayerPerceptronByName(String name) throws FSITCommError {
    return new FSITMultiLayerPerceptronDAdapter(this, name);
    }

  public FSITFuzzyControlSystemI getFuzzyControlSystemByName(String name) throws FSITCommError {
    return new FSITFuzzyControlSystemDAdapter(this, name);
    }
}
