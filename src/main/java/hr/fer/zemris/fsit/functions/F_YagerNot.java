/*
 * Computes a fuzzy complement of one operand function, using Param as an exponent. It is copied
 * deeply or through a ListVFLF map, like the other operators.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_YagerNot implements FOperator {

	private Funkcija operand1;
	private Funkcija operand2;
	
	public double Param;
	
	SkupIntf domena;
	public F_YagerNot(Funkcija operand1, Funkcija operand2, double Param)
	{
		this.operand1 = operand1;
		this.operand2 = operand2;
		this.Param = Param;
	}
	
	public double getValueAt(double x) {
		
		// Raises the operand to Param, subtracts that from 1, then takes the Param-th root; for
		// Param 2 and operand 0.6 this is sqrt(1-0.36) = 0.8, and Param 1 gives 1-o1.
		return Math.pow((1-Math.pow(operand1.getValueAt(x),Param)),1/Param);		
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
	
	public Funkcija createCopyDep(ListVFLF vflf){
		
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		 // The copy keeps only operand1, copied through vflf so that shared subterms stay shared,
		 // and it gets the same domain object.
		 c = new F_YagerNot(operand1.createCopyDep(vflf), null, Param);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new F_YagerNot(operand1.createCopy(), null,Param);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
