package hr.fer.zemris.fsit;

/**
 * Node of TListaOperatora; Next stays null until another node is appended.
 */
public class TListaOperatora_Elem {
	public TListaOperatora_Elem Next; // adresa slijedeceg elementa iz liste
	public FOperator Element; // sam element

	public TListaOperatora_Elem(FOperator p) {
		Element = p;
	}
}
