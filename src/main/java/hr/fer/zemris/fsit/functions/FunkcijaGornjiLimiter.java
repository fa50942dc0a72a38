/*
 * Wraps one function and caps its values from above at a fixed limit, leaving values at or below
 * the limit unchanged. It depends on parameters only through the wrapped function and is copied
 * the same way as the operators.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class defines function implementation of gornji limiter.
 * It returns the value of the wrapped function, cut off at the given upper limit.
 */
public class FunkcijaGornjiLimiter implements Funkcija {

	private double limit;
	private Funkcija f; 
	
	SkupIntf domena;
	public FunkcijaGornjiLimiter(Funkcija f, double limit)
	{
		this.f=f;
		this.limit=limit;
	}
	
	public double getValueAt(double x) {
		
		double t=f.getValueAt(x);
				
		// Only the upper side is cut: with limit 0.7, 0.9 becomes 0.7 and 0.4 stays 0.4, and a NaN
		// fails the comparison and passes through.
		if( t > limit )
		{
			t = limit;
		}
		
		return t;
	}
	
	public void postaviDomenu(SkupIntf domena)
	{
		this.domena=domena;
	}
	
	public SkupIntf vratiDomenu()
	{
		return this.domena;
	}
	
	public boolean dependOnAnyParam()
	{
		return f.dependOnAnyParam();
	}


	public Funkcija createCopyDep(ListVFLF vflf){
		
		// When the wrapped function is independent, this instance is shared instead of copied.
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		 c = new FunkcijaGornjiLimiter(f.createCopyDep(vflf), limit);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new FunkcijaGornjiLimiter(f.createCopy(), limit);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////
	
}
