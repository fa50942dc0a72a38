/*
 * Evaluates Math.atan2 with prvi's value as the y operand and drugi's value as the x operand,
 * giving an angle in radians over the full circle. The node depends on parameters when either
 * operand does. Any copy it makes carries copies of both operands in the same order.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorArcTanX implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	SkupIntf domena;
	
	public F_OperatorArcTanX(Funkcija first, Funkcija second)
	{
		prvi=first;
		drugi=second;
	}

	/**
	 * Both operands are needed to place the quadrant: atan2(1, -1) gives about 2.356, where atan(1
	 * / -1) would give about -0.785.
	 */
	@Override
	public double getValueAt(double x) {
		return Math.atan2(prvi.getValueAt(x), drugi.getValueAt(x));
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
		
		Funkcija novi=new F_OperatorArcTanX(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorArcTanX(prvi.createCopy(),drugi.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
