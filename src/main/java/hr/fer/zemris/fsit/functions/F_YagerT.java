/*
 * Combines two operand functions pointwise with an intersection operator set by Param. It is built
 * as the complement of the capped union of the operands' complements.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_YagerT implements FOperator {
	
	private Funkcija operand1;
	
	private Funkcija operand2;
	
	public double Param;
	
	SkupIntf domena;
	
	public F_YagerT(Funkcija operand1, Funkcija operand2, double Param)
	{
		this.operand1 = operand1;
		this.operand2 = operand2;
		this.Param = Param;
	}
	
	public double getValueAt(double x) {
		
		double o1=operand1.getValueAt(x);
		double o2=operand2.getValueAt(x);
		
		// For Param 2, 0.7 and 0.6 give complements 0.3 and 0.4, then sqrt(0.09+0.16) = 0.5 and a
		// result of 1-0.5 = 0.5; the cap at 1 keeps the result from going below 0.
		return 1 - (Math.min(1,Math.pow((Math.pow((1-o1),Param) + Math.pow((1-o2),Param)),1/Param)));	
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
		
		 // This instance is registered only after both operand copies exist, and a later request
		 // for it returns that copy from vflf.
		 c = new F_YagerT(operand1.createCopyDep(vflf),operand2.createCopyDep(vflf), Param);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new F_YagerT(operand1.createCopy(), operand2.createCopy(),Param);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
