/*
 * Evaluates the arcsine, in radians, of a single operand function at x. Only prvi takes part in
 * evaluation, dependence checks and copying, so copies pass null as the second operand.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorArcSin implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorArcSin(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * Operand values outside [-1, 1] give NaN: a value of 1 gives about 1.5708, and a value of 2
	 * gives NaN.
	 */
	@Override
	public double getValueAt(double x) {
		return Math.asin(prvi.getValueAt(x));
	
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
		// Parameter-free subtrees are shared as they are, and an entry that listaLokalnih already
		// holds for this node is returned instead of building another copy.
		if(!dependOnAnyParam())return this;
		Funkcija var=listaLokalnih.vratiLokalnu(this);
		if(var!=null)return var;
		
		Funkcija novi=new F_OperatorArcSin(prvi.createCopyDep(listaLokalnih),null);
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorArcSin(prvi.createCopy(),null);
		
		novi.postaviDomenu(this.vratiDomenu());
		
		return novi;
	}
	
	
	
}
