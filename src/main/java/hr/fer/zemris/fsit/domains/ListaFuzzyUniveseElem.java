/*
 * One named entry of ListaFuzzyUnivese. Slijedeci is package-private, so only code in this package
 * links the nodes.
 */
package hr.fer.zemris.fsit.domains;

public class ListaFuzzyUniveseElem {
	public String naziv;
	public SkupIntf skup;
	ListaFuzzyUniveseElem Slijedeci;
	
	public ListaFuzzyUniveseElem(String Naziv, SkupIntf Skup) {
		this.naziv = new String(Naziv);
		this.skup = Skup;
		Slijedeci = null;
	}
	
	public ListaFuzzyUniveseElem() {
		naziv = null;
		skup = null;
		Slijedeci = null;
	}
}
