/*
 * Evaluates the logarithm of prvi's value in the base given by drugi's value, both taken at x, as
 * a ratio of natural logarithms. The node depends on parameters when either operand does. Copies
 * keep the value and the base in their places.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorLogN implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorLogN(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * A value of 8 in base 2 gives log 8 / log 2 = 3. Base 1 divides by log 1 = 0, giving Infinity
	 * for a value above 1 and NaN for a value of 1. A negative value or base gives NaN.
	 */
	@Override
	public double getValueAt(double x) {
		double l = prvi.getValueAt(x);
		double d = drugi.getValueAt(x);
		
		return (Math.log(l)/Math.log(d));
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
		return prvi.dependOnAnyParam() || drugi.dependOnAnyParam();
	}

	@Override
	public Funkcija createCopyDep(ListVFLF listaLokalnih) {
		if(!dependOnAnyParam())return this;
		Funkcija var=listaLokalnih.vratiLokalnu(this);
		if(var!=null)return var;
		
		Funkcija novi=new F_OperatorLogN(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorLogN(prvi.createCopy(),drugi.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
