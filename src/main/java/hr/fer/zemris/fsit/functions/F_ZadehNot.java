/*
 * Computes the plain fuzzy complement 1 - f(x) of one operand function. It has no parameter of its
 * own, so its operand decides whether a dependent copy is needed.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_ZadehNot implements FOperator {
	
	private Funkcija operand1;
	private Funkcija operand2;
	
	SkupIntf domena;
	/**
	 * Param is accepted but not stored, and the copies pass 0 for it.
	 */
	public F_ZadehNot(Funkcija operand1, Funkcija operand2, double Param)
	{
		this.operand1 = operand1;
		this.operand2 = operand2;
	}
	
	public double getValueAt(double x) {
		
		return 1-operand1.getValueAt(x);
	}
	
	/**
	 * The complement has no parameter, so this call changes nothing.
	 */
	public void setParamAt(double p)
	{
		
	}

	public void postaviDomenu(SkupIntf d)
	{
		this.domena = d;
	}
	public SkupIntf vratiDomenu()
	{
		return this.domena;
	}
	
	public boolean dependOnAnyParam()
	{
		return operand1.dependOnAnyParam(); // jer ako je parametriziran, parametar je u operand1 - funkciji
	}


	public Funkcija createCopyDep(ListVFLF vflf){
		
		// When operand1 has no parameter, the original instance is shared instead of copied.
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		 c = new F_ZadehNot(operand1.createCopyDep(vflf), null,0);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new F_ZadehNot(operand1.createCopy(), null,0);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
