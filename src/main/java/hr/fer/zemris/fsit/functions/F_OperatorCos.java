/*
 * Evaluates the cosine of a single operand function at x, reading the operand's value as radians.
 * Only prvi takes part in evaluation, dependence checks and copying, so copies pass null as the
 * second operand.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorCos implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorCos(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * An operand value of 0 gives 1, and π gives -1.
	 */
	@Override
	public double getValueAt(double x) {
		return Math.cos(prvi.getValueAt(x));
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

	/**
	 * createCopy always rebuilds the whole subtree, while this method keeps parameter-free
	 * subtrees shared and reuses any copy listaLokalnih already holds for this node.
	 */
	@Override
	public Funkcija createCopyDep(ListVFLF listaLokalnih) {
		if(!dependOnAnyParam())return this;
		Funkcija var=listaLokalnih.vratiLokalnu(this);
		if(var!=null)return var;
		
		Funkcija novi=new F_OperatorCos(prvi.createCopyDep(listaLokalnih),null);
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorCos(prvi.createCopy(),null);
		
		novi.postaviDomenu(this.vratiDomenu());
		
		return novi;
	}
	
}
