/*
 * Compares two operand subtrees at x and reports whether the first is strictly greater than the
 * second, as 1.0 for yes and -1.0 for no. The logical operators count this output as true exactly
 * when it is 1.0.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorVece implements FOperator {

	private Funkcija first;
	private Funkcija second;
	
	SkupIntf domena;
	
	public F_OperatorVece(Funkcija first, Funkcija second) {
		
		this.first = first;
		this.second = second;
		
	}
	
	/**
	 * For example, 4.0 and 3.0 give 1.0, equal values give -1.0, and NaN on either side gives
	 * -1.0.
	 */
	@Override
	public double getValueAt(double x) {
		
		if( first.getValueAt(x) > second.getValueAt(x) ) {
			return 1.0;
		} else {
			return -1.0;
		}
		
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

		// If list already holds a copy for this node, that copy is returned so no second copy is
		// built.
		Funkcija lokalna = list.vratiLokalnu(this);
		if (lokalna != null) {
			return lokalna;
		} else {
			Funkcija kopija = new F_OperatorVece(first.createCopyDep(list), second.createCopyDep(list));
			kopija.postaviDomenu(this.vratiDomenu());
			list.dodaj(this, kopija);
			return kopija;
		}
		
	}

	@Override
	public Funkcija createCopy() {

		Funkcija kopija = new F_OperatorVece(first.createCopy(), second.createCopy());
		kopija.postaviDomenu(this.vratiDomenu());
		return kopija;
		
	}

	
}
