/*
 * Combines two operand functions pointwise with a union operator set by Param. Both operands are
 * evaluated at the same x, and both are copied when the operator is copied.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_YagerS implements FOperator {

private Funkcija operand1;
	
	private Funkcija operand2;
	
	public double Param;
	
	SkupIntf domena;
	
	public F_YagerS(Funkcija operand1, Funkcija operand2, double Param)
	{
		this.operand1 = operand1;
		this.operand2 = operand2;
		this.Param = Param;
	}
	
	public double getValueAt(double x) {
		
		double o1=operand1.getValueAt(x);
		double o2=operand2.getValueAt(x);
		
		// Adds the operands raised to Param, takes the Param-th root and caps it at 1; for Param
		// 2, 0.3 and 0.4 give sqrt(0.25) = 0.5, while 0.6 and 0.8 reach the cap of 1.
		return Math.min(1,Math.pow((Math.pow(o1,Param) + Math.pow(o2,Param)),1/Param));	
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
		
		 // Both operands go through the same vflf map, so a subterm used by both is copied only
		 // once.
		 c = new F_YagerS(operand1.createCopyDep(vflf),operand2.createCopyDep(vflf), Param);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new F_YagerS(operand1.createCopy(), operand2.createCopy(),Param);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
