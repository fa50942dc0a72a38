/*
 * One node of the function list. It holds the function holder, its name and drawing settings:
 * colour, pen width and whether points are joined. Unless given, colour defaults to black and pen
 * width to 1. PlotJoined always starts false.
 */
package hr.fer.zemris.fsit;

import hr.fer.zemris.fsit.functions.DrzacFunkcije;

import java.awt.Color;

public class TListaDFunkcija_Elem {
	public TListaDFunkcija_Elem Next; // adresa slijedeceg elementa iz liste
	public DrzacFunkcije Element; // sam element
	public String Naziv; // naziv funkcije
	public Color col; // boja
	public float penWidth; // sirina kistica
	public boolean PlotJoined; // true ako se povezuju tocke

	public TListaDFunkcija_Elem(DrzacFunkcije element, String Naziv) {
		this.Element = element;
		// new String throws NullPointerException on a null name, so each node has a name that
		// PronadiUListi can compare.
		this.Naziv = new String(Naziv);
		col = Color.black;
		PlotJoined = false;
		this.penWidth = 1;
	}

	public TListaDFunkcija_Elem(DrzacFunkcije element, String Naziv, Color c) {
		this.Element = element;
		this.Naziv = new String(Naziv);
		this.col = c;
		PlotJoined = false;
		this.penWidth = 1;
	}

	public TListaDFunkcija_Elem(DrzacFunkcije element, String Naziv, Color c,
			float pw) {
		this.Element = element;
		this.Naziv = new String(Naziv);
		this.col = c;
		this.PlotJoined = false;
		this.penWidth = pw;
	}
}
