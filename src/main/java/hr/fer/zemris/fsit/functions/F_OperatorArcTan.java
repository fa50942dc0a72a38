/*
 * Evaluates the arctangent, in radians, of a single operand function at x. Only prvi takes part in
 * evaluation, dependence checks and copying, so copies pass null as the second operand.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorArcTan implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorArcTan(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * Results stay inside (-π/2, π/2): 1 gives about 0.7854, and very large inputs approach
	 * 1.5708.
	 */
	@Override
	public double getValueAt(double x) {
		return Math.atan(prvi.getValueAt(x));
	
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
		
		Funkcija novi=new F_OperatorArcTan(prvi.createCopyDep(listaLokalnih),null);
		
		novi.postaviDomenu(vratiDomenu());
		
		// The new copy is registered against this node only after its operand subtree has been
		// copied and its domain set.
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorArcTan(prvi.createCopy(),null);
		
		novi.postaviDomenu(this.vratiDomenu());
		
		return novi;
	}
	
}
