/*
 * Returns the arc cosine of the first function's value at x. The second operand is stored but is
 * not read by getValueAt, dependOnAnyParam or either copy method, and both copies pass null in its
 * place.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorArcCos implements FOperator
{
   SkupIntf domena;

   private Funkcija obj1;
   private Funkcija obj2;

   public F_OperatorArcCos(Funkcija obj1, Funkcija obj2)
   {
      this.obj1 = obj1;
      this.obj2 = obj2;
   }
   public double getValueAt(double x)
   {
     // Math.acos returns radians in 0..π, so an input of 1 gives 0 and an input of 0 gives π/2.
     // Inputs outside -1..1 give NaN.
     return Math.acos(obj1.getValueAt(x));
   }
   public void setParamAt(double p) {}
   
	public void postaviDomenu(SkupIntf domena)
	{
		this.domena = domena;
	}
	public SkupIntf vratiDomenu()
	{
		return domena;
	}

   public boolean dependOnAnyParam()
   {
	   // Only the first operand is asked, since it is the only one evaluated.
	   return obj1.dependOnAnyParam();
   }
	public Funkcija createCopyDep(ListVFLF l)
	{
		if(!dependOnAnyParam())
      		return this;
		Funkcija f = l.vratiLokalnu(this);
		if(f != null)
			return f;
		// The second operand is dropped in the copy, which is consistent with getValueAt never
		// reading it.
		f = new F_OperatorArcCos(obj1.createCopyDep(l), null);
		f.postaviDomenu(vratiDomenu());
		l.dodaj(this, f);
		return f;
    }
	public Funkcija createCopy()
	{
		Funkcija f = new F_OperatorArcCos(obj1.createCopy(), null);
      f.postaviDomenu(vratiDomenu());
      return f;
	}
}
