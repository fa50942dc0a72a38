/*
 * Applies Math.sin to the first operand's value, read as an angle in radians. Only first takes
 * part in evaluation and in the parameter check, and copies carry null for second.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorSin implements FOperator {

	private Funkcija first;
	private Funkcija second;
	
	SkupIntf domena;
	
	public F_OperatorSin(Funkcija first, Funkcija second) {

		this.first = first;
		this.second = second;
		
	}
	
	/**
	 * For example, Math.PI / 2 gives 1.0, and NaN or an infinite input gives NaN.
	 */
	@Override
	public double getValueAt(double x) {

		return Math.sin(first.getValueAt(x));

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

		return (first.dependOnAnyParam());
	}

	@Override
	public Funkcija createCopyDep(ListVFLF list) {

		if (!dependOnAnyParam()) {
			return this;
		}
		// A non-null entry from the list for this node is returned in place of a new copy.
		Funkcija lokalna = list.vratiLokalnu(this);
		if (lokalna != null) {
			return lokalna;
		} else {
			Funkcija kopija = new F_OperatorSin(first.createCopyDep(list), null);
			kopija.postaviDomenu(this.vratiDomenu());
			list.dodaj(this, kopija);
			return kopija;
		}
		
	}

	@Override
	public Funkcija createCopy() {

		Funkcija kopija = new F_OperatorSin(first.createCopy(), null);
		kopija.postaviDomenu(this.vratiDomenu());
		return kopija;

	}

}
