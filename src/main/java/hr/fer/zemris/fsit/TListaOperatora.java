/*
 * Singly linked list of FOperator objects. DodajUListu appends after Zadnji, so the list keeps
 * insertion order.
 */
package hr.fer.zemris.fsit;

public class TListaOperatora {
	public TListaOperatora_Elem Prvi;
	public TListaOperatora_Elem Zadnji;

	public TListaOperatora() {
		Prvi = null;
		Zadnji = null;
	}

	public void DodajUListu(FOperator p) {
		TListaOperatora_Elem rlde;
		rlde = new TListaOperatora_Elem(p);
		rlde.Next = null;
		if (Prvi == null) {
			Prvi = rlde;
			Zadnji = rlde;
		} else {
			Zadnji.Next = rlde;
			Zadnji = rlde;
		}
	}
}
