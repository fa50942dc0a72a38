/*
 * Compares the values of two operand functions at x and encodes the outcome as 1.0 for equal and
 * -1.0 otherwise, the same true/false encoding that F_OperatorLogAnd returns. The node depends on
 * parameters when either operand does. Copies carry both operands.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorJednako implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorJednako(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * The comparison is exact double equality: 0.1+0.2 against 0.3 yields -1.0, NaN against NaN
	 * yields -1.0, and 0.0 against -0.0 yields 1.0.
	 */
	@Override
	public double getValueAt(double x) {
		if(prvi.getValueAt(x)==drugi.getValueAt(x)) return 1.0;
		else return -1.0;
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
		
		Funkcija novi=new F_OperatorJednako(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorJednako(prvi.createCopy(),drugi.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
