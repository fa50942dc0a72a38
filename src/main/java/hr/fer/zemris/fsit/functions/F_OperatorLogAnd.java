/*
 * Combines two operand functions as a logical AND at x. Any value above 0 counts as true, and the
 * result is 1.0 for true and -1.0 for false. The node depends on parameters when either operand
 * does. Copies carry both operands.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorLogAnd implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorLogAnd(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * Both operands are always evaluated before the test, so nothing is skipped: 0.5 and 0 give
	 * -1.0, 0.5 and 2 give 1.0, and NaN on either side gives -1.0.
	 */
	@Override
	public double getValueAt(double x) {
		double l = prvi.getValueAt(x);
		double d = drugi.getValueAt(x);
		
		if(l > 0 && d > 0) return 1.0;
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
		
		Funkcija novi=new F_OperatorLogAnd(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorLogAnd(prvi.createCopy(),drugi.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
