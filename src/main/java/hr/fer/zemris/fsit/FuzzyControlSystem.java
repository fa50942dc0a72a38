package hr.fer.zemris.fsit;

import hr.fer.zemris.fsit.functions.F_Max;
import hr.fer.zemris.fsit.functions.FunkcijaBroj;
import hr.fer.zemris.fsit.functions.FunkcijaCenterOfArea;
import hr.fer.zemris.fsit.functions.FunkcijaGornjiLimiter;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the input variables, the output variables and the rules grouped by output variable name.
 * Each output is computed on demand by getResultFor.
 */
public class FuzzyControlSystem implements FuzzyControlSystemI {

  public VariablesNameSpace vns     = new VariablesNameSpace(); // nepoznanice
  public VariablesNameSpace outvns  = new VariablesNameSpace(); // izlazne varijable
    // hashtable sa kljucem izlazne varijable
    // i vrijednoscu vector-a s pridruzenim pravilima
  public Hashtable rules            = new Hashtable(10,10);
  
  public int DefuzzType = 1; // 1 = centar povrsine (COA)
  
  // vraca 0 ako je tip prihvacen, 1 ako je nepoznat
  public int SetDefuzzType(int defuzfunction)
  {
    // Only 1 (centre of area) is accepted. Any other value leaves DefuzzType unchanged and returns
    // 1.
    switch (defuzfunction)
    {
      case 1: 
      {
        DefuzzType = defuzfunction;
        return 0;
      }
      
      // nepoznato
      default:
        return 1;
    } // switch
  } // SetDefuzzType()

  /**
   * Rules are grouped under their output variable name. Rules for the same variable keep the order
   * in which they were added.
   */
  public void dodajPravilo(FuzzyRule f)
  {
    if (rules.containsKey(f.outvar) == true)
    {
      // postoji to pravilo -> dodaj mu samo novo
      ((Vector) rules.get(f.outvar)).addElement(f);
    } else {
      // ne postoji to pravilo -> napravi novo
      Vector tmpv = new Vector(10);
      tmpv.addElement(f);
      rules.put(f.outvar,tmpv);
    } // if
  } // dodajPravilo()
  
  /**
   * The variable must have been set first. Otherwise the lookup yields null and unboxing it
   * throws.
   */
  public double getVarValue(String id)
  {
    return ((Double) vns.variables.get(id)).doubleValue();
  } // getVarValue()

  public void setVarValue(String varname, double d)
  {
    vns.variables.put(varname,new Double(d));
  } // setVarValue()

  /**
   * Each rule of this output clips its output function at its firing strength, and the clipped
   * functions are joined by pointwise max. The centre of area of that union is returned. The
   * result is 0 when the name has no rules or no rule fired.
   */
  public double getResultFor(String tvarname)
  {
    if (rules.containsKey(tvarname) == true)
    {
      Vector tmpv = (Vector) rules.get(tvarname);
      
      int velicina = tmpv.size();
      
      // Constant 0 is the starting point for the max, so the first rule that passes leaves the
      // union equal to its clipped function.
      Funkcija GorniLimiteri = new FunkcijaBroj(0);
      
      for (int i=0; i<velicina;i++)
      {
        FuzzyRule frule = (FuzzyRule) tmpv.elementAt(i);
        
        // The input side evaluated at 0 serves as the firing strength, and so as the clip height.
        double gl = frule.fin.getValueAt(0);
      
        // Strengths at or below 1e-6 are skipped, so barely firing rules add nothing to the union.
        if (gl > 1e-6)
        {
          FunkcijaGornjiLimiter fgl = new 
                  FunkcijaGornjiLimiter(frule.fout,gl);
        
          // Fmax(ML1, ML2) :
          
          Funkcija fmx = new F_Max(fgl,GorniLimiteri);
          // The union takes the domain of the most recently added rule's output function.
          fmx.postaviDomenu((frule.fout).vratiDomenu());
          
          GorniLimiteri = fmx;
        }
      } // for i
      
      // A domain is set only if at least one rule passed the threshold. Otherwise 0 is returned.
      if (GorniLimiteri.vratiDomenu()!=null)
      {
        FunkcijaCenterOfArea coa = 
                new FunkcijaCenterOfArea(GorniLimiteri);

        return coa.getValueAt(0);
      } else {
        return 0;
      } // if
    } // if
    
    // nije napravljeno pravilo racuna za tu
    // var, vrati 0

    return 0;
  } // getResultFor()
} // FuzzyControlSystem
