/*
 * Returns the larger of two functions' values at x and has no parameter of its own. Whether it
 * depends on a parameter comes only from its operands. So createCopyDep returns this same object
 * when neither operand depends, and otherwise copies it through the ListVFLF map.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_Max implements FOperator
{
   SkupIntf domena;

   private Funkcija obj1;
   private Funkcija obj2;

   public F_Max(Funkcija obj1, Funkcija obj2)
   {
      this.obj1 = obj1;
      this.obj2 = obj2;
   }
   public double getValueAt(double x)
   {
		double v1 = obj1.getValueAt(x);
		double v2 = obj2.getValueAt(x);
		// On a tie v2 is returned, which is the same value.
		if(v1 > v2)
			return v1;
		return v2;
	}
   /**
    * No own parameter, so the call does nothing.
    */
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
	   return obj1.dependOnAnyParam() || obj2.dependOnAnyParam();
   }
	public Funkcija createCopyDep(ListVFLF l)
	{
		// A subtree that does not depend on a parameter is shared rather than copied.
		if(!dependOnAnyParam())
      		return this;
		Funkcija f = l.vratiLokalnu(this);
		if(f != null)
			return f;
		f = new F_Max(obj1.createCopyDep(l), obj2.createCopyDep(l));
		f.postaviDomenu(vratiDomenu());
		// Operands are copied first, then the pair is added to the list that vratiLokalnu consults
		// above.
		l.dodaj(this, f);
		return f;
    }
	public Funkcija createCopy()
	{
		// Unlike createCopyDep, this copies the whole subtree even when nothing depends on a
		// parameter.
		Funkcija f = new F_Max(obj1.createCopy(), obj2.createCopy());
      f.postaviDomenu(vratiDomenu());
      return f;
	}
}
