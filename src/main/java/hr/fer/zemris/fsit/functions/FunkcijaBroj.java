package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class is build for constant real implementation.
 * Its main role is to represent constant value as interface Funkcija.
 */
public class FunkcijaBroj implements Funkcija{

	/**
	 * Value returned for every x.
	 */
	private double constant;
	
	public FunkcijaBroj(double constant){
		this.constant=constant;
	}
	
	public double getValueAt(double x){ // ignoriraj x, jer je ovo broj
		return constant;

	}

	SkupIntf domena;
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
	 * A constant never depends on a parameter, so the same instance is shared instead of being
	 * copied.
	 */
	public Funkcija createCopyDep(ListVFLF vflf){
		return this;
	}
	
	public Funkcija createCopy(){		 
		 Funkcija c = new FunkcijaBroj(constant);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;		
	}

}
