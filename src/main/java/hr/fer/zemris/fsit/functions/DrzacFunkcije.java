/*
 * Wraps another Funkcija and forwards evaluation and parameter-dependence queries to it, while
 * keeping its own domain, which starts as the wrapped function's. Both copy methods wrap a copy of
 * the inner function.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class DrzacFunkcije implements Funkcija
{
  SkupIntf domena;

  public void postaviDomenu(SkupIntf d)
  { domena = d;
  }
  
  public SkupIntf vratiDomenu()
  { return domena;
  }
  
  Funkcija func;
  
  public DrzacFunkcije(Funkcija f){
    func = f;
    domena = f.vratiDomenu();
  }

  public double getValueAt(double x){
    return func.getValueAt(x);
  }
  
  public boolean dependOnAnyParam(){
    return func.dependOnAnyParam();
  }
  
  public Funkcija createCopyDep(ListVFLF l){
    // The constructor would take the inner copy's domain, so this wrapper's own domain is set on
    // the copy afterwards.
    Funkcija f = new DrzacFunkcije(func.createCopyDep(l));
    f.postaviDomenu(vratiDomenu());
    return f;
  }
  
  public Funkcija createCopy(){
    Funkcija f = new DrzacFunkcije(func.createCopy());
    f.postaviDomenu(vratiDomenu());
    return f;
  }
  
}
