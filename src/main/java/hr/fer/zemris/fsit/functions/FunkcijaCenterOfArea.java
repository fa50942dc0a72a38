/*
 * Defuzzifies a wrapped function by centre of area over the discrete domain attached to that
 * function. It walks every element of that domain, weights each element by the function's value
 * there, and returns the weighted mean. Real-valued and integer domains are walked with their
 * matching iterators, and other domain kinds give 0. The x passed in is ignored, so the result
 * depends only on the wrapped function and its domain.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.DiskretanRealniSkup;
import hr.fer.zemris.fsit.domains.Iterator_CijelihBrojeva;
import hr.fer.zemris.fsit.domains.Iterator_DiskretanRealniSkup;
import hr.fer.zemris.fsit.domains.Iterator_PobrojaniCjelobrojniSkup;
import hr.fer.zemris.fsit.domains.Iterator_PobrojaniRealniSkup;
import hr.fer.zemris.fsit.domains.Iterator_RealnihBrojeva;
import hr.fer.zemris.fsit.domains.Iterator_SkupCjelihBrojeva;
import hr.fer.zemris.fsit.domains.PobrojaniCjelobrojniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniRealniSkup;
import hr.fer.zemris.fsit.domains.SkupCjelihBrojeva;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class implements center of area method over the discrete domain of the given function.
 */
public class FunkcijaCenterOfArea implements Funkcija {

	private Funkcija f;
	
	/**
	 * The domain of this function itself is stored and copied, but getValueAt does not use it; it
	 * reads the domain of f instead.
	 */
	SkupIntf domena;
	
	/**
	 * Provided constructor.
	 * @param f
	 */
	public FunkcijaCenterOfArea(Funkcija f)
	{
		this.f = f;	
	}
	
	public double getValueAt(double x) {
		
		double val;
		// suma collects value times element and suma_komada collects the values; for elements 1,
		// 2, 3 with values 0, 1, 1 the result is 5/2 = 2.5.
		double suma=0;
		double suma_komada=0;
		
		SkupIntf skup=f.vratiDomenu();
		
			// A function without a domain has nothing to sum over and yields 0.
			if( skup==null )
			{
				return 0;		
			}
					
			///////// Diskretni Realni Skup //////////
			
			if( skup instanceof DiskretanRealniSkup || skup instanceof PobrojaniRealniSkup)
			{		
				Iterator_RealnihBrojeva iterator;
				
				if( skup instanceof DiskretanRealniSkup )
				{
					iterator = new Iterator_DiskretanRealniSkup( (DiskretanRealniSkup) skup );
				}
				else
				{
					iterator = new Iterator_PobrojaniRealniSkup( (PobrojaniRealniSkup) skup );
				}				
					
				
				// The element count from the iterator is narrowed to int before the loop.
				int BrojElemenata = (int) iterator.CountOfElements();
				
				double element = iterator.GetFirstElement();
				
				for(int i=0; i < BrojElemenata; i++)
				{			
					  val = f.getValueAt(element);
					suma += val*element;
					suma_komada += val;
					
				    element = iterator.GetNextElement();
				}
				// If every value is 0, the total weight is 0, and the result is 0 instead of a
				// division by zero.
				if (suma_komada != 0){
					suma = suma / suma_komada;
				}
				else{
					suma = 0;
				}
				
				
			}
			
			///////////////////// Diskretni cjelobrojni skup ////////////
			
			else if(	skup instanceof SkupCjelihBrojeva || skup instanceof PobrojaniCjelobrojniSkup )
			{
			    Iterator_CijelihBrojeva iterator;
				
				if( skup instanceof PobrojaniCjelobrojniSkup )
				{
					iterator = new Iterator_PobrojaniCjelobrojniSkup( (PobrojaniCjelobrojniSkup) skup );
				}
				else
				{
					iterator = new Iterator_SkupCjelihBrojeva( (SkupCjelihBrojeva) skup );
				}
				
				int BrojElemenata = (int) iterator.CountOfElements();
				
				// An empty integer domain returns 0 before any element is read.
				if( BrojElemenata == 0){
					return 0;
				}
				
				double element = iterator.GetFirstElement();
						
				for(int i=0; i < BrojElemenata; i++)
				{			
					  val = f.getValueAt(element);
					suma += val*element;
					suma_komada += val;
					
					// the iterator is not advanced past the last element
					if( i + 1 < BrojElemenata ){
				    	element = iterator.GetNextElement();
					}
				}
				if (suma_komada != 0){
					suma = suma / suma_komada;
				}
				else{
					suma = 0;
				}
				
				
			}
				else
			{
			    // Any other domain kind cannot be walked here and yields 0.
			    return 0;
			}	

			
		return suma;
	}

	public void postaviDomenu(SkupIntf d)
	{
		this.domena = d;
	}
	public SkupIntf vratiDomenu()
	{
		return this.domena;
	}
	
	/**
	 * Depends on parameters exactly when the wrapped function does.
	 */
	public boolean dependOnAnyParam()
	{
		return f.dependOnAnyParam();
	}


	public Funkcija createCopyDep(ListVFLF vflf){
		
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		 c = new FunkcijaCenterOfArea(f.createCopyDep(vflf));
		 c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new FunkcijaCenterOfArea(f.createCopy());
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}

	//////////KRAJ/////////////////////

}
