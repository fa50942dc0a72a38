/*
 * Serves remote FSIT clients over TCP, one thread per accepted socket. A connection first sends a
 * script string that PrvaServer compiles; then the client sends integer commands from
 * fsitServerConsts. INIT commands look up a named object in the compiled result and reply with an
 * integer handle stored in the per-connection map hm, or -1; the other commands take such a handle
 * plus arguments and reply with a double or double array, except FCS_SETVV. Any failure ends the
 * connection.
 */
package hr.fer.zemris.fsit;

import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.fsitServerConsts;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;
import hr.fer.zemris.fsit.mlp.ExplainInfo;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.perc.SAPercBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

/**
 * Defines a server handler. Handles communication between remote FSIT client.
 * @see fsitServerProxy
 */
 
public class FSITServerHandler implements Runnable {

  /**
   * Installed on the request stream: the pattern allows java.lang.String and its closing !*
   * rejects other classes it is matched against.
   */
  private static final ObjectInputFilter REQUEST_FILTER=
    ObjectInputFilter.Config.createFilter("java.lang.String;!*");

  /**
   * Per-connection streams created on first use. The buffered output means each reply reaches the
   * client only when flushed.
   */
  private ObjectInputStream p_ois;
  private ObjectOutputStream p_oos;
  Socket socket;
  /**
   * hm maps Integer handles to objects found by INIT commands; objID is the next handle to issue.
   * Both belong to one connection.
   */
  HashMap hm=null;
  int objID=0;
  
  /**
   * The ObjectInputStream constructor reads the client's stream header, so this waits for the
   * client to open its output stream. Returns null on IOException, and the caller's next use then
   * fails.
   */
  ObjectInputStream ois()
  {
    if(p_ois!=null) return p_ois;

    try {
      p_ois=new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
      p_ois.setObjectInputFilter(REQUEST_FILTER);
      }
    catch (IOException e) { p_ois=null; return null; }
    return p_ois;
  }
  
  ObjectOutputStream oos()
  {
    if(p_oos!=null) return p_oos;

    try { p_oos=new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream())); }
    catch (IOException e) { return null; }
    return p_oos;
  }

  /**
   * Binds once and returns false only if that fails; otherwise it loops forever, giving each
   * accepted socket its own handler thread. A failed accept is skipped; a socket whose handler
   * cannot be created is closed.
   */
  public static boolean StartServer(int port) {
    ServerSocket s_sock=null;
    Socket sock=null;
      
    System.out.print("Init: Starting listener...");
    try { s_sock=new ServerSocket(port); } 
      catch (IOException e) { System.out.println("Error.");return false; }
    System.out.println("OK.");

    do {
      try {
        System.out.print("Waiting to accept connection...");
        sock=s_sock.accept();
        System.out.println("OK.");
        } catch (Exception e) { sock=null; System.out.println("Error."); continue; }
      try {
        System.out.println("Creating connection handler.");
        new FSITServerHandler(sock);
        System.out.println("Creating connection handler done.");
        } catch (Exception e) {
          System.out.println("Error creating connection handler.");
          try { sock.close(); } catch (Exception k) {};
          sock=null;
          }
      } while(true);
    }

  /**
   * The socket is stored before the thread starts because run reads it.
   */
  public FSITServerHandler(Socket sock) throws FSITCommError {
    this.socket=sock;
    new Thread(this).start();
    }
    
  public void run() {
    System.out.println("Connection handler thread started!");
      
    hm=new HashMap();
    
    try { 
      posluzivanje();
      } catch (Exception e) { };

    try { socket.close(); } catch (Exception e) { }
      
    System.out.println("Connection handler thread stopped!");
    }
    
  /**
   * Issues handles in order from 0: the first lookup gets 0 and leaves objID at 1. Looking up the
   * same object twice gives two handles to it.
   */
  protected void returnKey(Object o) throws Exception {
    int idx=objID++;
    Integer keyObj=new Integer(idx);
    hm.put(keyObj, o);
    oos().writeInt(idx);
    oos().flush();
    }
    
  protected void returnError() throws Exception {
    oos().writeInt(-1);
    oos().flush();
    }
    
  /**
   * Runs one session: compile the script, then answer commands until one fails. If the first
   * object is not a String or compilation fails, it returns without replying and the socket is
   * closed.
   */
  protected void posluzivanje() throws Exception {
    PrvaServer ps=null;
    DrzacFunkcije df=null;
    Object o3=null;
    int net_cmd;
    boolean mustQuit;
    
    String scriptToCompile;
    try {
      scriptToCompile=(String)ois().readObject();
      }
    catch(Exception e) { System.out.println("Error."); return; }
    
    try {
      ps=new PrvaServer();
      if(!ps.kompajliraj(scriptToCompile)) { System.out.println("Pogreska u kompajliranju."); return; }
      System.out.println("Iskompajlirano.");
      }
    catch(Exception e) { return; }

    // mustQuit is set only by the catch around the switch, so an unknown command, a handle of the
    // wrong type or any evaluation error ends the session; the outer catch covers a failed command
    // read.
    mustQuit=false;
    try {
      do { 
        net_cmd=ois().readInt();
        
        try {
        switch(net_cmd) {
          // The four INIT cases look the name up in the compiled result and reply with a new
          // handle, or -1 if it is absent.
          case fsitServerConsts.FSIT_CMD_INIT_GUF:
            String fName=(String)ois().readObject();
            df=ps.mp.lista_funkcija.PronadiUListi(fName);
            
            if(df==null) { returnError(); break; }
            
            returnKey(df);
            break;
          case fsitServerConsts.FSIT_CMD_INIT_GP:
            fName=(String)ois().readObject();
            Object o1=ps.mp.perceptrons.get(fName);
            if(o1==null) { returnError(); break; }
            returnKey(o1);
            break;
          case fsitServerConsts.FSIT_CMD_INIT_GMLP:
            fName=(String)ois().readObject();
            Object o2=ps.mp.mlperceptrons.get(fName);
            if(o2==null) { returnError(); break; }
            returnKey(o2);
            break;
          case fsitServerConsts.FSIT_CMD_INIT_GFCS:
            fName=(String)ois().readObject();
            o3=ps.mp.fcss.get(fName);
            if(o3==null) { returnError(); break; }
            returnKey(o3);
            break;
          // The three FCS cases require the handle to map to a FuzzyControlSystemI; a handle not
          // in hm fails the instanceof test too.
          case fsitServerConsts.FSIT_CMD_FCS_GETVV:
            int  cmdKey=ois().readInt();
            Integer m_key=new Integer(cmdKey);
            String var_name=(String)ois().readObject();
            o3=hm.get(m_key);
            if(!(o3 instanceof FuzzyControlSystemI)) throw new Exception("Illegal use of key.");
            FuzzyControlSystemI fcs=(FuzzyControlSystemI)o3;
            
            oos().writeDouble(fcs.getVarValue(var_name));
            oos().flush();
            break;
          // No reply is written for a set, matching the client, which reads nothing back.
          case fsitServerConsts.FSIT_CMD_FCS_SETVV:
            cmdKey=ois().readInt();
            m_key=new Integer(cmdKey);
            var_name=(String)ois().readObject();
            double var_value=ois().readDouble();
            o3=hm.get(m_key);
            if(!(o3 instanceof FuzzyControlSystemI)) throw new Exception("Illegal use of key.");
            fcs=(FuzzyControlSystemI)o3;
            
            fcs.setVarValue(var_name, var_value);
            break;
          case fsitServerConsts.FSIT_CMD_FCS_GRF:
            cmdKey=ois().readInt();
            m_key=new Integer(cmdKey);
            String resFun_name=(String)ois().readObject();
            o3=hm.get(m_key);
            if(!(o3 instanceof FuzzyControlSystemI)) throw new Exception("Illegal use of key.");
            fcs=(FuzzyControlSystemI)o3;
            
            oos().writeDouble(fcs.getResultFor(resFun_name));
            oos().flush();
            break;
          case fsitServerConsts.FSIT_CMD_UF_GVV:
            cmdKey=ois().readInt();
            m_key=new Integer(cmdKey);
            double x_value=ois().readDouble();
            o3=hm.get(m_key);
            if(!(o3 instanceof DrzacFunkcije)) throw new Exception("Illegal use of key.");
            df=(DrzacFunkcije)o3;
            
            x_value=df.getValueAt(x_value);
            oos().writeDouble(x_value);
            oos().flush();
            break;
          // Evaluates one sample: the perceptron's samples are cleared, the inputs added as the
          // only sample, and that sample selected before the output is read.
          case fsitServerConsts.FSIT_CMD_P_GRF:
            cmdKey=ois().readInt();
            m_key=new Integer(cmdKey);
            double[] perc_inputs=(double[])ois().readObject();
            o3=hm.get(m_key);
            if(!(o3 instanceof SAPercBuilder)) throw new Exception("Illegal use of key.");
            SAPercBuilder sapb=(SAPercBuilder)o3;
            // HACK: serverska logika za perceptrone...
            sapb.p.clearSamples();
            // Inputs are stored in reverse order from the top of sampleHolder: with SampleDim 3
            // and inputs {a, b}, holder[2]=a and holder[1]=b.
            for(int i=0; i<perc_inputs.length; i++) sapb.sampleHolder[sapb.SampleDim-1-i]=perc_inputs[i];
            
            sapb.addSample();
            sapb.p.setCurrentSample(0);
            
            x_value=sapb.p.outf.getOutput();
            oos().writeDouble(x_value);
            oos().flush();
            break;
          // Same single-sample scheme for the multi-layer network, computed with a fresh
          // ExplainInfo; the whole outputValues array is sent.
          case fsitServerConsts.FSIT_CMD_MLP_GRF:
            cmdKey=ois().readInt();
            m_key=new Integer(cmdKey);
            double[] mlp_inputs=(double[])ois().readObject();
            o3=hm.get(m_key);
            if(!(o3 instanceof FF_MLPBuilder)) throw new Exception("Illegal use of key.");
            FF_MLPBuilder f_mlpb=(FF_MLPBuilder)o3;
            // HACK: serverska logika za mlperceptrone...
            f_mlpb.p.clearSamples();
            // Unlike the perceptron case, input i goes to sampleHolder[i].
            for(int i=0; i<mlp_inputs.length; i++) f_mlpb.sampleHolder[i]=mlp_inputs[i];
            
            f_mlpb.addSample();
            f_mlpb.p.FF_MLP_firstSample();
                           
            ExplainInfo xpi=new ExplainInfo();
            xpi.clear();
            f_mlpb.p.CalcOutputs(xpi);
            f_mlpb.p.updateOutputs();
          
            oos().writeObject(f_mlpb.p.outputValues);
            oos().flush();

            break;
          default:
            throw new Exception("Unknown command.");
            }
          }
        catch(Exception e) { mustQuit=true; }
        
        } while(!mustQuit);
      }
    catch(Exception e) { }
    }
}
