/*
 * Triangular membership that is 1 at B and 0 outside [A, C]. The two-argument constructor centres
 * the triangle on b with total width sirina. The corners are fixed, so createCopyDep returns this
 * object.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class FuzzyTrokut implements Funkcija {
	private double A, B, C;
	SkupIntf domena;

	public FuzzyTrokut(double a, double b, double c) 
	{
		A = a;
		B = b;
		C = c;
	}

	public FuzzyTrokut(double b, double sirina) 
	{
		// Example: b 5 and sirina 4 give A 3, B 5, C 7.
		A = b-sirina/2;
		B = b;
		C = b+sirina/2;
	}

	public double getValueAt(double x) 
	{
		if (x < A) return 0;
		if (x > C) return 0;
		if (A != B && x <= B) return (x-A) / (B-A);
		if (A == B && x <  B) return (x-A) / (B-A);
		// Falling edge; example: A 3, B 5, C 7 give 0.5 at x 6.
		return 1 - (x-B) / (C-B);
	}

	public void postaviDomenu(SkupIntf domena) 
	{
		this.domena = domena;
	}

	public SkupIntf vratiDomenu() 
	{
		return domena;
	}

	public boolean dependOnAnyParam() 
	{
		return false;
	}
	
	public Funkcija createCopyDep(ListVFLF vlfl)
	{
		return this;
	}
	
	public Funkcija createCopy()
	{
		Funkcija copy = new FuzzyTrokut(A, B, C);
		copy.postaviDomenu(vratiDomenu());
		return copy;
	}
	
}
