/*
 * Evaluates e raised to the value of a single operand function at x. Only prvi takes part in
 * evaluation, dependence checks and copying, so copies pass null as the second operand.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorExp implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorExp(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * An operand value of 1 gives about 2.718; inputs above about 709.78 overflow to Infinity, and
	 * very negative inputs underflow to 0.
	 */
	@Override
	public double getValueAt(double x) {
		return Math.exp(prvi.getValueAt(x));
	
	}

	@Override
	public void setParamAt(double x) {
	}

	@Override
	public void postaviDomenu(SkupIntf d) {
		domena=d;
		
	}

	@Override
	public SkupIntf vratiDomenu() {
		return domena;
	}

	@Override
	public boolean dependOnAnyParam() {
		return prvi.dependOnAnyParam();
	}

	@Override
	public Funkcija createCopyDep(ListVFLF listaLokalnih) {
		// For a parameter-free node the result is this same object, not a new one.
		if(!dependOnAnyParam())return this;
		Funkcija var=listaLokalnih.vratiLokalnu(this);
		if(var!=null)return var;
		
		Funkcija novi=new F_OperatorExp(prvi.createCopyDep(listaLokalnih),null);
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorExp(prvi.createCopy(),null);
		
		novi.postaviDomenu(this.vratiDomenu());
		
		return novi;
	}
	
}
