package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class represents a particular element of an array of values as an interface Funkcija.
 * It keeps the shared array of elements and the index of its element, so later changes
 * to the array are visible through it.
 */
public class FunkcijaElem implements Funkcija {
	
	/**
	 * Holds the shared array rather than a copy, so copies see the same elements.
	 */
	double[] els;
	int index;
	
	public FunkcijaElem(double[] els, int index){
		this.els=els;
		this.index=index;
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
	
	/**
	 * The index is checked only when the value is read, so an out-of-range index throws here.
	 */
	public double getValueAt(double x) {
		return els[index];
	}
	
	public boolean dependOnAnyParam()
	{
		return false;
	}
	/**
	 * Always a fresh instance and never registered in vflf, although it reports no parameter
	 * dependence.
	 */
	public Funkcija createCopyDep(ListVFLF vflf){
			
	   Funkcija c = new FunkcijaElem(els,index);
	   c.postaviDomenu( this.vratiDomenu() );

	   return c;
	}
		
	public Funkcija createCopy(){		
			 Funkcija c = new FunkcijaElem(els,index);
			 c.postaviDomenu( this.vratiDomenu() );
			 return c;			
	}
		
}
