/*
 * Keeps named function holders in a singly linked list, with Prvi as head and Zadnji as tail.
 * DodajUListu appends at the tail and returns the new node, so the caller can still set its
 * drawing fields. PronadiUListi searches by exact name.
 */
package hr.fer.zemris.fsit;

import hr.fer.zemris.fsit.functions.DrzacFunkcije;

import java.awt.Color;

public class TListaDFunkcija {
	public TListaDFunkcija_Elem Prvi;
	public TListaDFunkcija_Elem Zadnji;

	public TListaDFunkcija() {
		Prvi = null;
		Zadnji = null;
	}

	public TListaDFunkcija_Elem DodajUListu(DrzacFunkcije p, String Naziv) {
		TListaDFunkcija_Elem rlde;
		rlde = new TListaDFunkcija_Elem(p, Naziv);
		rlde.Next = null;
		if (Prvi == null) {
			Prvi = rlde;
			Zadnji = rlde;
		} else {
			Zadnji.Next = rlde;
			Zadnji = rlde;
		}
		return rlde;
	}

	public TListaDFunkcija_Elem DodajUListu(DrzacFunkcije p, String Naziv,
			Color clr) {
		TListaDFunkcija_Elem rlde;
		rlde = new TListaDFunkcija_Elem(p, Naziv, clr);
		rlde.Next = null;
		if (Prvi == null) {
			Prvi = rlde;
			Zadnji = rlde;
		} else {
			Zadnji.Next = rlde;
			Zadnji = rlde;
		}
		return rlde;
	}

	public DrzacFunkcije PronadiUListi(String Naziv) {
		TListaDFunkcija_Elem Pom;
		// The search is linear from the head. Names are not checked on add, so the first of two
		// equal names wins. The method returns null when no name matches.
		for (Pom = Prvi; Pom != null; Pom = Pom.Next) {
			if (Pom.Naziv.compareTo(Naziv) == 0)
				return Pom.Element;
		}
		return null;

	}
}
