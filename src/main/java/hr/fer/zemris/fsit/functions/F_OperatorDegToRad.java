/*
 * Converts the value of a single operand function from degrees to radians at x. Only prvi takes
 * part in evaluation, dependence checks and copying, so copies pass null as the second operand.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorDegToRad implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorDegToRad(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * An operand value of 180 gives π, about 3.1416, and 90 gives about 1.5708.
	 */
	@Override
	public double getValueAt(double x) {
		return Math.toRadians(prvi.getValueAt(x));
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
		if(!dependOnAnyParam())return this;
		Funkcija var=listaLokalnih.vratiLokalnu(this);
		if(var!=null)return var;
		
		Funkcija novi=new F_OperatorDegToRad(prvi.createCopyDep(listaLokalnih),null);
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		// The copy receives this node's domain reference, so the original and the copy share one
		// SkupIntf object.
		Funkcija novi=new F_OperatorDegToRad(prvi.createCopy(),null);
		
		novi.postaviDomenu(this.vratiDomenu());
		
		return novi;
	}
	
}
