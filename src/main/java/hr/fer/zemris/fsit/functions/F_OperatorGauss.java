/*
 * Evaluates the normal probability density at the value of treci, with the mean taken from prvi
 * and the standard deviation from drugi, all three evaluated at the same x. The node depends on
 * parameters when any operand does. Copies keep the three operands in the same order, so their
 * roles are preserved.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorGauss implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	private Funkcija treci;
	SkupIntf domena;
	
	public F_OperatorGauss(Funkcija first, Funkcija second, Funkcija third)
	{
		prvi=first;
		drugi=second;
		treci=third;
	}

	/**
	 * With mean 0, deviation 1 and value 0 the result is 1/sqrt(2π), about 0.3989. A negative
	 * deviation makes the leading factor negative, and so the result is negative too.
	 */
	@Override
	public double getValueAt(double x) {
		double sr = prvi.getValueAt(x);
		double dev = drugi.getValueAt(x);
		double v = treci.getValueAt(x);
		
		return 1/(Math.sqrt(2*Math.PI) * dev) * Math.exp( -0.5 * ((v - sr)*(v - sr) / (dev*dev)));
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
		return prvi.dependOnAnyParam() || drugi.dependOnAnyParam() || treci.dependOnAnyParam();
	}

	@Override
	public Funkcija createCopyDep(ListVFLF listaLokalnih) {
		if(!dependOnAnyParam())return this;
		Funkcija var=listaLokalnih.vratiLokalnu(this);
		if(var!=null)return var;
		
		// Operands are copied in the order prvi, drugi, treci, each through the same
		// listaLokalnih.
		Funkcija novi=new F_OperatorGauss(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih),treci.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorGauss(prvi.createCopy(),drugi.createCopy(),treci.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
