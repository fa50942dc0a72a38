/*
 * Combines two membership functions pointwise with the Frank T-norm, where Param can be changed by
 * setParamAt. createCopyDep copies the subtree through the ListVFLF map, which lets one shared
 * original get one copy, and createCopy copies it without that map. Both copies keep this object's
 * domain and its current Param value.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_FrankT implements FOperator
{
  private Funkcija obj1;
  private Funkcija obj2;
  public double Param;
  SkupIntf domena;

  public F_FrankT(Funkcija f1, Funkcija f2, double p){
    obj1 = f1;
    obj2 = f2;
    Param = p;    
  }
  
  public double getValueAt(double x){
    double v1 = obj1.getValueAt(x);
    double v2 = obj2.getValueAt(x);
    // Dividing by Math.log(Param) gives a logarithm to base Param. With Param=2 and v1=v2=0.5,
    // each factor is 0.4142, their product is 0.1716, and the result is log2(1.1716)=0.2285, which
    // is 1 minus the Frank S-norm value.
    return Math.log(1 + (Math.pow(Param, v1)-1)*(Math.pow(Param, v2)-1)/(Param - 1))/Math.log(Param);
  }
  
  public void setParamAt(double p){
    Param = p;
  }
  
  public void postaviDomenu(SkupIntf domena)
  {
    this.domena = domena;
  }
  
  public SkupIntf vratiDomenu()
  {
    return domena;
  }
  
  
  public boolean dependOnAnyParam(){
    // Reports dependence whatever the operands are, so createCopyDep always builds or reuses a
    // copy.
    return true;
  }
  
  public Funkcija createCopyDep(ListVFLF l){
    if(!dependOnAnyParam())
      return this;
    Funkcija f = l.vratiLokalnu(this);
    if(f != null)
      return f;
    f = new F_FrankT(obj1.createCopyDep(l), obj2.createCopyDep(l), Param);
    f.postaviDomenu(vratiDomenu());
    // Operands are copied first, then the pair is added to the list that vratiLokalnu consults
    // above.
    l.dodaj(this, f);
    return f;
  }
  
  public Funkcija createCopy(){
    Funkcija f = new F_FrankT(obj1.createCopy(), obj2.createCopy(), Param);
    f.postaviDomenu(vratiDomenu());
    return f;
  }
  
}
