/*
 * Raises the first operand's value to the power given by the second, using Math.pow, as one node
 * of an expression tree. It copies like the other binary operators, reusing parameter-free
 * subtrees in createCopyDep.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorPow implements FOperator {
	
	private Funkcija first;
	private Funkcija second;

	SkupIntf domena;
	
	public F_OperatorPow(Funkcija first, Funkcija second) {
		
		this.first = first;
		this.second = second;
		
	}
	
	/**
	 * Math.pow rules apply: 2.0 and 3.0 give 8.0, a negative base with a non-integer exponent such
	 * as -8.0 and 0.5 gives NaN, and 0.0 and -1.0 give Infinity.
	 */
	@Override
	public double getValueAt(double x) {
		
		return Math.pow(first.getValueAt(x), second.getValueAt(x));
		
	}

	@Override
	public void setParamAt(double paramValue) {
		
	}

	@Override
	public void postaviDomenu(SkupIntf dom) {

		this.domena = dom;
		
	}

	@Override
	public SkupIntf vratiDomenu() {

		return this.domena;
		
	}

	@Override
	public boolean dependOnAnyParam() {

		return (first.dependOnAnyParam() || second.dependOnAnyParam());
		
	}

	@Override
	public Funkcija createCopyDep(ListVFLF list) {

		if (!dependOnAnyParam()) {
			return this;
		}

		Funkcija lokalna = list.vratiLokalnu(this);
		if (lokalna != null) {
			return lokalna;
		} else {
			Funkcija kopija = new F_OperatorPow(first.createCopyDep(list), second.createCopyDep(list));
			kopija.postaviDomenu(this.vratiDomenu());
			list.dodaj(this, kopija);
			return kopija;
		}
		
	}

	@Override
	public Funkcija createCopy() {

		Funkcija kopija = new F_OperatorPow(first.createCopy(), second.createCopy());
		kopija.postaviDomenu(this.vratiDomenu());
		return kopija;
		
	}

	
}
