/*
 * Applet front end of the interpreter: the user edits a program in the text area, and the Go!
 * button runs MojParser over it and keeps the fuzzy control systems, unary functions, perceptrons
 * and multilayer perceptrons it builds. Those results are served by name through the FSITI
 * lookups, each wrapped in an adapter, and through FuzzyControlSystemsI. After a clean parse the
 * applet instantiates each external class the program names and hands it this applet, then opens
 * one window per drawing holder. The text area and drzacTeksta share the source and the error
 * messages, and btn3's label tells which one is hidden.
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
import hr.fer.zemris.fsit.frames.Frame3;
import hr.fer.zemris.fsit.frames.goodbyVector;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.parser.MojParser;
import hr.fer.zemris.fsit.perc.SAPercBuilder;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class Prva extends Applet implements 
      Runnable, FuzzyControlSystemsI, StatusTextWriterI, FSITI
{
  TextArea ta;
  Panel pnl;
  Button btn1,btn2,btn3;
  Label statusLab; // za upis oper.
  Label statusLab2;
  /**
   * Owns every drawing window opened after a run; it is emptied by the close-all button and by
   * destroy().
   */
  goodbyVector gdVect = new goodbyVector();
  /**
   * Holds the text not currently shown: the error messages while btn3 reads Show errors, otherwise
   * the source.
   */
  String drzacTeksta=new String("");

  /**
   * Reset to null at the start of each run and filled only when a parse succeeds, so lookups in it
   * fail until then.
   */
  Hashtable FuzzyControlSystems=null;
  /**
   * Class names of external calls taken from the parser, each loaded by reflection after a clean
   * parse.
   */
  Vector ExtJavaCall=null;
  
  TListaDFunkcija lista_funkcija ;

  public HashMap perceptrons;
  public HashMap mlperceptrons;
  
  public FuzzyControlSystemsI GetFuzzyControlSystemsI() // Note that we are
    {                                                   // a child of
      return this;                                      // FuzzyControlSystemsI
    } // GetFuzzyControlSystemsI()

  /**
   * Returns null for an unknown name, but fails outright if no run has succeeded yet, since the
   * table is still null.
   */
  public FuzzyControlSystemI getFuzzyControlSystem(
             String s) // returns you the fuzzy control system
  {
    return (FuzzyControlSystemI) FuzzyControlSystems.get(s);
  }

  /**
   * Unlike getFuzzyControlSystem, the FSITI lookups turn a missing name into FSITCommError and
   * wrap the hit in an adapter.
   */
  public FSITUnaryFunctionI getUnaryFunctionByName(String name)
    throws FSITCommError
  {
    DrzacFunkcije forw = lista_funkcija.PronadiUListi(name);
    
    if (forw==null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITUnaryFunctionAdapter(forw);
  } // getUnaryFunctionByName
       
  public FSITPerceptronI getPerceptronByName(String name)
    throws FSITCommError
  {
    SAPercBuilder sap_builder = (SAPercBuilder) perceptrons.get(name);
    
    if (sap_builder == null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITPerceptronAdapter(sap_builder);
  } // public FSITPerceptronI getPerceptronByName(String name) throws

  public FSITMultiLayerPerceptronI getMultiLayerPerceptronByName(String name)
    throws FSITCommError
  {
    FF_MLPBuilder ff_mlp_builder = (FF_MLPBuilder) mlperceptrons.get(name);
    
    if (ff_mlp_builder == null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITMultiLayerPerceptronAdapter(ff_mlp_builder);
  } // public FSITMultiLayerPerceptronI getMultiLayerPerceptronByName(String name) 

  public FSITFuzzyControlSystemI getFuzzyControlSystemByName(String name)
    throws FSITCommError
  {
    FuzzyControlSystemI fuzz = (FuzzyControlSystemI) FuzzyControlSystems.get(name);
    
    if (fuzz == null)
    {
      throw new FSITCommError(name+" not found.");
    }
    
    return new FSITFuzzyControlSystemAdapter(fuzz);
  } // public FSITFuzzyControlSystemI getFuzzyControlSystemByName(String name) throws FSITCommError
  
  public Prva()
  {
    setBackground(Color.white);
  } // constructor...
    
  public String getAppletInfo()
  {
    return "Fuzzy Set InterpreTer v1.1\r\n"+
           "\r\n"+
           "Autor: Ivan Horvat (ivan.horvat@mail.example)\r\n"
     ;
  } // getAppletInfo
  
  /**
   * No applet parameters are declared.
   */
  public String[][] getParameterInfo()
  {
    String info[][] = {
      };
    return info;
  } // getParameterInfo

  /**
   * Text area in the centre; below it a panel with Go! in the centre, close-all to the east, the
   * error toggle to the west, and the two status labels stacked under the buttons.
   */
  public void init()
  {
    resize(600, 400);
    
    setLayout(new BorderLayout());
    ta = new TextArea(10,30);
    
    Font fmirko = new Font("Courier",Font.PLAIN,12);
    ta.setFont(fmirko);
    
    pnl = new Panel();
    btn1 = new Button("Go!");
    btn2 = new Button("Close all windows");
    btn3 = new Button("Show errors");
    statusLab = new Label("Ready.",Label.CENTER);
    statusLab2 = new Label("",Label.CENTER);

    add("Center", ta);
    add("South", pnl);
    
    pnl.setLayout(new BorderLayout());
    pnl.add("Center",btn1);
    pnl.add("East",btn2);
    pnl.add("West",btn3);
    
    Container eckar_panel = new Panel();
    eckar_panel.setLayout(new BorderLayout());
    eckar_panel.add("Center",statusLab);
    eckar_panel.add("South",statusLab2);
    
    pnl.add("South",eckar_panel);
    
  } // init()

  public void destroy()
  {
    gdVect.empty();
  }
  
  public void run()
  {
  } // run() - applet thread

  /***************** IMPLEMENTATION OF StatusTextWriterI ********/
  
  // row 1 = status, row 2 = substatus
  public void setStatusText(int row,String message)
  {
    // Rows other than 1 and 2 are ignored.
    switch (row)
    {
      case 2:
      {
        statusLab2.setText(message);
      } break;
      
      case 1:
      {
        statusLab.setText(message);
      }
      
    } // switch
  } // setStatusText()
  
  public String getStatusText(int row)
  {
    // Returns null for any row other than 1 and 2.
    switch (row)
    {
      case 2:
      {
        return statusLab2.getText();
      }

      case 1:
      {
        return statusLab.getText();
      }
    } // switch
    return null;
  }
  
  public boolean action(Event evt, Object o1)
  {
    // Both branches swap the text area with drzacTeksta and differ only in the new label, so the
    // label always records what is hidden.
    if (evt.target == btn3)
    { /* zamjena prikaza izvornog teksta i poruka o greskama */
      if ((btn3.getLabel()).equals("Show errors"))
      {
        String txtp = new String(ta.getText());
        ta.setText(drzacTeksta);
        drzacTeksta = txtp;
        btn3.setLabel("Show source");
        repaint();
      } else { /* pokazuj program */
        String txtp = new String(ta.getText());
        ta.setText(drzacTeksta);
        drzacTeksta = txtp;
        btn3.setLabel("Show errors");
        repaint();
      }
    } else /* if btn3 */
    if (evt.target == btn2)
    { // makni sve prozore
      gdVect.empty();
    } else if (evt.target==btn1) {

      // The MojiBrojevi settings are static and shared, so every number formatted from here on
      // gets three decimals padded with zeros.
      MojiBrojevi.Decimals = 3;
      MojiBrojevi.ForceDecimals = true;

      // Cleared before parsing so that a failed run exposes no earlier fuzzy systems through the
      // lookups.
      FuzzyControlSystems=null;
      ExtJavaCall = null;

      statusLab.setText("Interpreting program. Please wait...");
      
      MojParser MP;

      // Parses whichever side holds the source: the text area if the label still reads Show
      // errors, else the hidden copy.
      if ((btn3.getLabel()).equals("Show errors"))
      {
        MP = new MojParser(ta.getText(), this);
      } else {
        MP = new MojParser(new String(drzacTeksta), this);
      } // koji tekst je izvorni program

      statusLab.setText("Done. Cleaning up...");
      // Hints the JVM to reclaim what the parser left behind.
      System.gc();

      // provjera rezultata se vrsi
      
      // zbrisi poruke nakon provjere
      
      if (MP.Uspjeh == 1)
      {
        // On success, stale error messages are dropped from whichever side currently holds them.
        if ((btn3.getLabel()).equals("Show errors"))
          drzacTeksta=new String("");
        else
          ta.setText("");

        statusLab.setText("No errors found!");

        FuzzyControlSystems = MP.fcss;
        ExtJavaCall = MP.ejc;
        lista_funkcija = MP.lista_funkcija;
        
        perceptrons = MP.perceptrons;
        mlperceptrons = MP.mlperceptrons;
        
        if (ExtJavaCall.size() > 0)
        {
          statusLab.setText("Spawning external calls...");
        }
                
        for (int i=0; i<ExtJavaCall.size(); i++)
        {
          statusLab2.setText("Loading "+(String) ExtJavaCall.elementAt(i));
          System.out.println("Loading "+(String) ExtJavaCall.elementAt(i));
                
          try {
            // Each name is loaded and built with its public no-argument constructor. A class that
            // cannot be found, instantiated or accessed is reported, and the loop moves on to the
            // next name. Only instances of ExternalJavaCallClassI are called, with this applet as
            // argument so they can reach the parsed results.
            Class xClass = Class.forName(
              (String) ExtJavaCall.elementAt(i));
            Object xObj  = xClass.newInstance();
            if (xObj instanceof ExternalJavaCallClassI)
            {
              ExternalJavaCallClassI ejcci = 
                              (ExternalJavaCallClassI) xObj;
              statusLab2.setText("Performing call...");
              ejcci.Call(this);
              
              statusLab2.setText("Done.");
              
              // oslobodi reference za gc
              xObj = null;
              ejcci = null;
              xClass = null;
        
            } else {
              System.out.println("Not compatible!");
              statusLab2.setText("No requested interface found!");
              xObj = null;
            }
          } catch (ClassNotFoundException e) {
            System.out.println("Exception "+e);
            statusLab2.setText("Exception "+e);
          } catch (InstantiationException e) {
            System.out.println("Exception "+e);
            statusLab2.setText("Exception "+e);
          } catch (IllegalAccessException e) {
            System.out.println("Exception "+e);
            statusLab2.setText("Exception "+e);
          }
        } // for i

        statusLab2.setText("");
        
        if (MP.DrawingWrapperList.size()>0)
        {
          statusLab.setText("Spawning drawing holders...");        
        }

        for (int i=0; i<MP.DrawingWrapperList.size(); i++)
        {
          DrawingWrapper DW = 
            (DrawingWrapper) MP.DrawingWrapperList.elementAt(i);
          
          // Each drawing holder gets its own window, cascaded 30 pixels right and down per index
          // (the third sits at 60,60). Each window is registered in gdVect so it can be closed
          // later.
          Frame3 F3 = new Frame3(
                DW,
                gdVect
                );
          
          F3.setLocation(i*30,i*30);
        
          gdVect.DodajFrame3(F3);
        } //for i
        
        statusLab.setText("Ready.");

        return true; /* all done */
      } else {
        // Messages go to whichever side is meant to hold them, so the error toggle keeps pairing
        // correctly.
        statusLab.setText("There were some errors!");
        String txtp = new String(MP.poruke);
        System.out.println(new String(txtp) );

        if ((btn3.getLabel()).equals("Show errors"))
          drzacTeksta=new String(txtp);
        else
          ta.setText(new String(txtp));

        return true;
      } // sta je ispalo...
    } // if
    // Events from other components are left to the caller.
    return false;
  } // action()
  
  public boolean handleEvent(Event evt)
  {
    switch (evt.id)
    {
      // Window-destroy events are consumed without closing anything.
      case Event.WINDOW_DESTROY:
      {
      } return true;
      
      default:
        return super.handleEvent(evt);
    }
  } // handleEvent()

} // class Prva
