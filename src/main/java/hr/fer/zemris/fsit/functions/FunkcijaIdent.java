package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class is build to allow x-iteration etc. through SkupIntf- type domain.
 * This class defines implementation for following function: 
 * 
 * - f(x) = x
 */
public class FunkcijaIdent implements Funkcija {

	/**
	 * Identity, f(x) = x. It has no state besides the domain.
	 */
	SkupIntf domena;
	
	public double getValueAt(double x) {
	
		return x;		
	}

	public void postaviDomenu(SkupIntf d)
	{
		this.domena = d;
	}
	public SkupIntf vratiDomenu()
	{
		return this.domena;
	}
	
	public boolean dependOnAnyParam()
	{
		return false;
	}
	
	/**
	 * Holds no parameters, so one instance can be shared across dependent copies.
	 */
	public Funkcija createCopyDep(ListVFLF vflf){ // nema potomaka
		return this;
	}

	public Funkcija createCopy(){		
		Funkcija c = new FunkcijaIdent();
		c.postaviDomenu( this.vratiDomenu() );
		return c;
	}
		
}
