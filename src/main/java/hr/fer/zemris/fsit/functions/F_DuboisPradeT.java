/*
 * Combines two membership functions pointwise with the Dubois-Prade T-norm, where Param can be
 * changed by setParamAt. createCopyDep copies the subtree through the ListVFLF map, which lets one
 * shared original get one copy, while createCopy copies it without that map. Copies keep this
 * object's domain and current Param.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_DuboisPradeT implements FOperator
{
  private Funkcija obj1;
  private Funkcija obj2;
  public double Param;
  SkupIntf domena;

  public F_DuboisPradeT(Funkcija f1, Funkcija f2, double p){
    obj1 = f1;
    obj2 = f2;
    Param = p;    
  }
  
  public double getValueAt(double x){
    double v1 = obj1.getValueAt(x);
    double v2 = obj2.getValueAt(x);
    // Example with v1=0.8 and v2=0.5: Param=0.6 gives 0.4/0.8=0.5, and Param=1 gives 0.4/1=0.4,
    // the plain product.
    return v1*v2/(Math.max(v1, Math.max(v2, Param)));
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
    // Reports dependence whatever the operands are, so the early return in createCopyDep is not
    // taken.
    return true;
  }
  
  public Funkcija createCopyDep(ListVFLF l){
    if(!dependOnAnyParam())
      return this;
    Funkcija f = l.vratiLokalnu(this);
    if(f != null)
      return f;
    f = new F_DuboisPradeT(obj1.createCopyDep(l), obj2.createCopyDep(l), Param);
    f.postaviDomenu(vratiDomenu());
    // Operands are copied first, then the pair is added to the list that vratiLokalnu consults
    // above.
    l.dodaj(this, f);
    return f;
  }
  
  public Funkcija createCopy(){
    Funkcija f = new F_DuboisPradeT(obj1.createCopy(), obj2.createCopy(), Param);
    f.postaviDomenu(vratiDomenu());
    return f;
  }
  
}
