/*
 * Console counterpart of the applet: kompajliraj parses a program with MojParser, prints its
 * progress, runs the external classes the program names, and keeps the parser. The FSITI lookups
 * read functions, perceptrons and multilayer perceptrons straight from that parser, and fuzzy
 * control systems from a table copied on success. kompajliraj must run before any lookup, since mp
 * is null until then and the fuzzy table is null until a parse succeeds. Drawing holders produced
 * by the parser are not opened here.
 */
package hr.fer.zemris.fsit;

import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.FSITFuzzyControlSystemI;
import hr.fer.zemris.dfsit.FSITI;
import hr.fer.zemris.dfsit.FSITMultiLayerPerceptronI;
import hr.fer.zemris.dfsit.FSITPerceptronI;
import hr.fer.zemris.dfsit.FSITUnaryFunctionI;
import hr.fer.zemris.fsit.adapters.FSITFuzzyControlSystemAdapter;
import hr.fer.zemris.fsit.adapters.FSITMultiLayerPerceptronAdapter;
import hr.fer.zemris.fsit.adapters.FSITPerceptronAdapter;
import hr.fer.zemris.fsit.adapters.FSITUnaryFunctionAdapter;
import hr.fer.zemris.fsit.frames.goodbyVector;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.parser.MojParser;
import hr.fer.zemris.fsit.perc.SAPercBuilder;

import java.util.Hashtable;
import java.util.Vector;

public class PrvaServer implements 
      Runnable, FuzzyControlSystemsI, StatusTextWriterI, FSITI
{
  /**
   * Only emptied, by destroy(); nothing in this class adds windows to it.
   */
  goodbyVector gdVect = new goodbyVector();

  /**
   * Parser from the latest kompajliraj call, kept even when parsing failed.
   */
  public MojParser mp;

  Hashtable FuzzyControlSystems=null;
  Vector ExtJavaCall=null;
  
  public FuzzyControlSystemsI GetFuzzyControlSystemsI() // Note that we are
    {                                                   // a child of
      return this;                                      // FuzzyControlSystemsI
    } // GetFuzzyControlSystemsI()

  public FuzzyControlSystemI getFuzzyControlSystem(
             String s) // returns you the fuzzy control system
  {
    return (FuzzyControlSystemI) FuzzyControlSystems.get(s);
  }

  public PrvaServer()
  {
  } // constructor...
    
  public void init()
  {
  } // init()

  public void destroy()
  {
    gdVect.empty();
  }
  
  public void run()
  {
  } // run()

  /***************** IMPLEMENTATION OF StatusTextWriterI ********/
  
  // row 1 = status, row 2 = substatus
  public void setStatusText(int row,String message)
  {
    // Status rows are printed to standard output with a prefix; other rows are ignored.
    switch (row)
    {
      case 2:
      {
        System.out.println("Substatus: "+message);
      } break;
      
      case 1:
      {
        System.out.println("Status: "+message);
      }
      
    } // switch
  } // setStatusText()
  
  public String getStatusText(int row)
  {
    // Nothing is stored, so every row reads back as null.
    return null;
  }
   
  /**
   * Returns true only when the parse succeeds; external classes that fail to load do not change
   * the result. MojiBrojevi is first switched to three forced decimals, as in the applet.
   */
  public boolean kompajliraj(String text_za_kompajlirat)
  {
  
      MojiBrojevi.Decimals = 3;
      MojiBrojevi.ForceDecimals = true;

      // Cleared so that a failed parse leaves no earlier fuzzy systems reachable.
      FuzzyControlSystems=null;
      ExtJavaCall = null;

      System.out.println("Interpreting program. Please wait...");

      mp = new MojParser(text_za_kompajlirat, this);

      System.out.println("Done. Cleaning up...");
      System.gc();

      // provjera rezultata se vrsi
      
      if (mp.Uspjeh == 1)
      {
        System.out.println("No errors found!");

        FuzzyControlSystems = mp.fcss;
        ExtJavaCall = mp.ejc;
        
        if (ExtJavaCall.size() > 0)
        {
          System.out.println("Spawning external calls...");
        }
                
        for (int i=0; i<ExtJavaCall.size(); i++)
        {
          System.out.println("Loading "+(String) ExtJavaCall.elementAt(i));
                
          try {
            // Loaded and built by reflection through the no-argument constructor. Load,
            // instantiation and access failures are printed and skipped, and only
            // ExternalJavaCallClassI instances are called, with this object.
            Class xClass = Class.forName(
              (String) ExtJavaCall.elementAt(i));
            Object xObj  = xClass.newInstance();
            if (xObj instanceof ExternalJavaCallClassI)
            {
              ExternalJavaCallClassI ejcci = 
                              (ExternalJavaCallClassI) xObj;
              System.out.println("Performing call...");
              ejcci.Call(this);
              
              System.out.println("Done.");
              
              // oslobodi reference za gc
              xObj = null;
              ejcci = null;
              xClass = null;
        
            } else {
              System.out.println("No requested interface found!");

              xObj = null;
            }
          } catch (ClassNotFoundException e) {
            System.out.println("Exception "+e);
          } catch (InstantiationException e) {
            System.out.println("Exception "+e);
          } catch (IllegalAccessException e) {
            System.out.println("Exception "+e);
          }
        } // for i

        System.out.println("Ready.");

        return true;

      } else {
        // On failure the parser's messages are printed and the fuzzy table stays null.
        System.out.println("There were some errors!");
        String txtp = new String(mp.poruke);
        System.out.println(new String(txtp) );
      
        return false;
      } // sta je ispalo...
  } // kompajliraj() - procedure


  public FSITUnaryFunctionI getUnaryFunctionByName(String name)
    throws FSITCommError
  {
    // Reads the latest parser directly rather than a copy taken on success.
    DrzacFunkcije forw = mp.lista_funkcija.PronadiUListi(name);
    
    if (forw==null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITUnaryFunctionAdapter(forw);
  } // getUnaryFunctionByName
       
  public FSITPerceptronI getPerceptronByName(String name)
    throws FSITCommError
  {
    SAPercBuilder sap_builder = (SAPercBuilder) mp.perceptrons.get(name);
    
    if (sap_builder == null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITPerceptronAdapter(sap_builder);
  } // public FSITPerceptronI getPerceptronByName(String name) throws

  public FSITMultiLayerPerceptronI getMultiLayerPerceptronByName(String name)
    throws FSITCommError
  {
    FF_MLPBuilder ff_mlp_builder = (FF_MLPBuilder) mp.mlperceptrons.get(name);
    
    if (ff_mlp_builder == null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITMultiLayerPerceptronAdapter(ff_mlp_builder);
  } // public FSITMultiLayerPerceptronI getMultiLayerPerceptronByName(String name) 

  public FSITFuzzyControlSystemI getFuzzyControlSystemByName(String name)
    throws FSITCommError
  {
    // Needs a successful kompajliraj, since this table is null otherwise, even though mp exists.
    FuzzyControlSystemI fuzz = (FuzzyControlSystemI) FuzzyControlSystems.get(name);
    
    if (fuzz == null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITFuzzyControlSystemAdapter(fuzz);
  } // public FSITFuzzyControlSystemI getFuzzyControlSystemByName(String name) throws FSITCommError
  
} // class PrvaServer
