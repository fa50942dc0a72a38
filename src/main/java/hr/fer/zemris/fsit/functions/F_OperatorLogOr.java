/*
 * Computes the logical OR of two operand subtrees, with true as 1.0 and false as -1.0.
 * createCopyDep copies only the subtrees that depend on a parameter and records each new node in
 * the shared ListVFLF. createCopy rebuilds the whole tree.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class F_OperatorLogOr implements FOperator {

	private Funkcija first;
	private Funkcija second;

	SkupIntf domena;

	public F_OperatorLogOr(Funkcija first, Funkcija second) {

		this.first = first;
		this.second = second;

	}

	/**
	 * Both operands are evaluated before the test, so the second is always called even when the
	 * first is already true. For example, -1.0 and 0.0 give -1.0 because zero is not positive.
	 */
	@Override
	public double getValueAt(double x) {

		double firstVal = first.getValueAt(x);
		double secondVal = second.getValueAt(x);

		// positive values count as true; result is 1.0 for true, -1.0 for false
		if ((firstVal > 0.0) || (secondVal > 0.0)) {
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

		Funkcija lokalna = list.vratiLokalnu(this);
		if (lokalna != null) {
			return lokalna;
		} else {
			Funkcija kopija = new F_OperatorLogOr(first.createCopyDep(list), second.createCopyDep(list));
			kopija.postaviDomenu(this.vratiDomenu());
			list.dodaj(this, kopija);
			return kopija;
		}

	}

	@Override
	public Funkcija createCopy() {

		Funkcija kopija = new F_OperatorLogOr(first.createCopy(), second.createCopy());
		kopija.postaviDomenu(this.vratiDomenu());
		return kopija;

	}

}
