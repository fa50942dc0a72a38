/*
 * Combines two membership functions pointwise with the Dubois-Prade S-norm, where Param can be
 * changed by setParamAt. createCopyDep copies the subtree through the ListVFLF map, which lets one
 * shared original get one copy, while createCopy copies the whole subtree without it. Both copies
 * keep this object's domain and its current Param.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_DuboisPradeS implements FOperator
{
  private Funkcija obj1;
  private Funkcija obj2;
  public double Param;
  SkupIntf domena;

  public F_DuboisPradeS(Funkcija f1, Funkcija f2, double p){
    obj1 = f1;
    obj2 = f2;
    Param = p;    
  }
  
  public double getValueAt(double x){
    double v1 = obj1.getValueAt(x);
    double v2 = obj2.getValueAt(x);
    // Example with v1=1, v2=0.3 and Param=0.4: the numerator is 1+0.3-0.3-min(1,0.3,0.6)=0.7, the
    // denominator is max(0,0.7,0.4)=0.7, and the result is 1.
    return (v1 + v2 - v1*v2 - Math.min(v1, Math.min(v2, 1.0 - Param)))/Math.max(1.0 - v1, Math.max(1.0 - v2, Param));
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
    f = new F_DuboisPradeS(obj1.createCopyDep(l), obj2.createCopyDep(l), Param);
    f.postaviDomenu(vratiDomenu());
    // The pair goes into the same list that vratiLokalnu consults above, after both operands have
    // been copied.
    l.dodaj(this, f);
    return f;
  }
  
  public Funkcija createCopy(){
    Funkcija f = new F_DuboisPradeS(obj1.createCopy(), obj2.createCopy(), Param);
    f.postaviDomenu(vratiDomenu());
    return f;
  }

  
}
