package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class evaluates the given function at the current value of a named variable,
 * ignoring the argument it is called with.
 */
public class FunkcijaValueAt implements Funkcija {
	
	
	/**
	 * Namespace shared with the originals; copies reference the same vns, so they see updates to
	 * the variables.
	 */
	private VariablesNameSpace vns;

	
	private String varName;
	
	private Funkcija f; // funkcija kojoj se salje vrijednost varijable koja AKTUALNO zanima
	
	SkupIntf domena;

	/**
	 * @param f
	 * @param vns
	 * @param varName
	 */
	public FunkcijaValueAt(Funkcija f, VariablesNameSpace vns, String varName)
	{
		this.f = f;
		this.vns=vns;
		this.varName=varName;
	}
	
	/**
	 * Evaluates f at the named variable's current value. A missing name yields null, and
	 * auto-unboxing it throws NullPointerException. A value that is not a Double throws
	 * ClassCastException.
	 */
	public double getValueAt(double x){

		// x se ignorira; koristi se trenutna vrijednost varijable iz prostora imena
		Double z = (Double) vns.variables.get(varName);
		
		return f.getValueAt(z);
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
	 * Always true, because the result changes with the namespace value, not with x.
	 */
	public boolean dependOnAnyParam()
	{
		return true;
	}
	
	public Funkcija createCopyDep(ListVFLF vflf){
		
		if( ! dependOnAnyParam()){
			return this;
		}
		
		
		Funkcija c = vflf.vratiLokalnu(this);
		if( c != null ){
			return c;
		}
		
		c = new FunkcijaValueAt( f.createCopyDep(vflf), vns,varName);
		c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new FunkcijaValueAt(f.createCopy(),vns,varName);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
		
	}



}
