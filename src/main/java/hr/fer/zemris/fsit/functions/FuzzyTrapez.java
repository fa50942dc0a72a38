/*
 * Trapezoidal membership: 0 outside [A, D], rising linearly from A to B, 1 from B to C, and
 * falling linearly from C to D. The corners are fixed, so createCopyDep returns this very object.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class FuzzyTrapez implements Funkcija {
	private double A, B, C, D;
	SkupIntf domena;
	
	public FuzzyTrapez(double a, double b, double c, double d)
	{
		A = a;
		B = b;
		C = c;
		D = d;
	}
	
	public double getValueAt(double x) 
	{
		if (x < A) return 0;
		if (x > D) return 0;
		// Example: A 0 and B 2 give 0.5 at x 1; when A equals B this line is unreachable, so it
		// never divides by zero.
		if (x < B) return (x-A) / (B-A);
		if (x <= C) return 1;
		// Example: C 3 and D 5 give 0.5 at x 4; C equal to D never reaches here.
		return 1 - (x-C) / (D-C);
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
		Funkcija copy = new FuzzyTrapez(A, B, C, D);
		copy.postaviDomenu(vratiDomenu());
		return copy;
	}
	
}
