/*
 * Divides the value of prvi by the value of drugi at x. The node depends on parameters when either
 * operand does. Copies carry both operands, numerator first.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorKroz implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorKroz(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * Division follows IEEE double rules and does not throw: 6/3 gives 2, 1/0 gives Infinity, -1/0
	 * gives -Infinity and 0/0 gives NaN.
	 */
	@Override
	public double getValueAt(double x) {
		return prvi.getValueAt(x)/drugi.getValueAt(x);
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
		
		Funkcija novi=new F_OperatorKroz(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		// The copy is registered only after both operand copies and its domain are in place, so
		// this node's entry refers to a fully built copy.
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorKroz(prvi.createCopy(),drugi.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
