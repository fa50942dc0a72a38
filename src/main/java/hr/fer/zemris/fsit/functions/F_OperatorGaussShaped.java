/*
 * Evaluates an unnormalised Gaussian curve at the value of treci, centred at prvi's value with
 * width drugi's value. It peaks at exactly 1 where treci equals prvi. Because there is no
 * 1/(sqrt(2π)·dev) factor and dev appears only squared, the sign of drugi has no effect. All three
 * operands count for parameter dependence, and copies keep them in order.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorGaussShaped implements FOperator{

	private Funkcija prvi;
	private Funkcija drugi;
	private Funkcija treci;
	SkupIntf domena;
	
	public F_OperatorGaussShaped(Funkcija first, Funkcija second, Funkcija third)
	{
		prvi=first;
		drugi=second;
		treci=third;
	}

	/**
	 * One width from the centre, for example sr 2, dev 1 and v 3, the result is exp(-0.5), about
	 * 0.6065. With dev 0 and v unequal to sr, the exponent is -Infinity and the result is 0.
	 */
	@Override
	public double getValueAt(double x) {
		double sr = prvi.getValueAt(x);
		double dev = drugi.getValueAt(x);
		double v = treci.getValueAt(x);
		
		return Math.exp( -0.5 * ((v - sr)*(v - sr) / (dev*dev)));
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
		
		Funkcija novi=new F_OperatorGaussShaped(prvi.createCopyDep(listaLokalnih),drugi.createCopyDep(listaLokalnih),treci.createCopyDep(listaLokalnih));
		
		novi.postaviDomenu(vratiDomenu());
		
		listaLokalnih.dodaj(this, novi);
		
		return novi;
	}

	@Override
	public Funkcija createCopy() {
		Funkcija novi=new F_OperatorGaussShaped(prvi.createCopy(),drugi.createCopy(),treci.createCopy());
		novi.postaviDomenu(this.vratiDomenu());
		return novi;
	}
	
}
