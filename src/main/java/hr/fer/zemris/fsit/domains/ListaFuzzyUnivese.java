/*
 * Keeps named SkupIntf sets in a singly linked list, in insertion order. Dodaj appends at the
 * tail.
 */
package hr.fer.zemris.fsit.domains;

public class ListaFuzzyUnivese {

	public ListaFuzzyUniveseElem prvi = null;
	public ListaFuzzyUniveseElem zadnji = null;
	
	public ListaFuzzyUnivese() {
		
	}
	
	public void Dodaj(String Naziv, SkupIntf Skup) {
		ListaFuzzyUniveseElem lee = new ListaFuzzyUniveseElem(Naziv, Skup);
		if (prvi == null) {
			prvi = lee;
			zadnji = lee;
		} else {
			zadnji.Slijedeci = lee;
			zadnji = lee;
		}
	}
	
	public SkupIntf traziPoImenu(String naziv) {
		ListaFuzzyUniveseElem rup;
		for (rup = prvi; rup!=null; rup=rup.Slijedeci) {
			// The match is exact. Duplicates are allowed on add, so an earlier set hides a later
			// one with the same name.
			if (rup.naziv.compareTo(naziv) == 0) {
				return(rup.skup);
			}
		}
		return null;
	}
}
