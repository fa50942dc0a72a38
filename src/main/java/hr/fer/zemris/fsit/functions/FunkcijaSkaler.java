package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class defines function implementation of function for scaling.
 * It is actually creating the new function with multiplying referent function
 * with provided scaler (scaler value).
 */
public class FunkcijaSkaler implements Funkcija {

	/**
	 * The result is scale * f(x). For example, with scale 0.5 and f(x) = 0.8 the result is 0.4.
	 */
	private double scale;
	private Funkcija f; 
	
	SkupIntf domena;
	/**
	 * Provided costructor for Function Skaler.
	 * @param f
	 * @param scaler
	 */
	public FunkcijaSkaler(Funkcija f, double scaler)
	{
		this.f=f;
		this.scale=scaler;
	}
	
	public double getValueAt(double x) {
		return scale*f.getValueAt(x);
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


	/**
	 * A subtree that is independent of parameters is reused as it is; otherwise the copy is
	 * recorded in vflf for sharing.
	 */
	public Funkcija createCopyDep(ListVFLF vflf){
		
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		 c = new FunkcijaSkaler(f.createCopyDep(vflf), scale);
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new FunkcijaSkaler(f.createCopy(), scale);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
