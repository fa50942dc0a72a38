/*
 * Computes a parameterised fuzzy complement of one operand function. It copies itself either
 * deeply or through a ListVFLF map that reuses copies already made.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_SugenoNot implements FOperator {
	
	private Funkcija operand1;
	private Funkcija operand2;
	
	public double Param;
	
	SkupIntf domena;
	
	public F_SugenoNot(Funkcija operand1, Funkcija operand2, double Param)
	{
		this.operand1 = operand1;
		this.operand2 = operand2;
		this.Param = Param;
	}
	
	public double getValueAt(double x) {
		
		double o1=operand1.getValueAt(x);
		
		// Example with Param 1 and o1 0.5: (1-0.5)/(1+0.5) = 1/3, and Param 0 reduces this to
		// 1-o1.
		return (1-o1)/(1+Param*o1);
	}
	
	public void setParamAt(double p)
	{
		this.Param=p;
	}
	
	public void postaviDomenu(SkupIntf domena)
	{
		this.domena=domena;
	}
	
	public SkupIntf vratiDomenu()
	{
		return this.domena;
	}
	
	public boolean dependOnAnyParam()
	{
		return true;
	}
	
	/**
	 * dependOnAnyParam always returns true here, so the copy is either taken from vflf or built
	 * from a copied operand1 and registered, and each original maps to one copy.
	 */
	public Funkcija createCopyDep(ListVFLF vflf){
		
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		 c = new F_SugenoNot(operand1.createCopyDep(vflf), null, Param);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new F_SugenoNot(operand1.createCopy(), null,Param);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
