/*
 * Returns the current value of one named variable from a shared VariablesNameSpace and ignores its
 * argument. Its result changes whenever that variable is updated.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.SkupIntf;

/**
 * This class returns the current value of a named variable, ignoring the argument it is called with.
 */
public class FunkcijaVarValue implements Funkcija {
	
	
	private VariablesNameSpace vns;

	private String varName;
	
	SkupIntf domena;
	/**
	 * Provided constructor
	 * @param vns
	 * @param varName
	 */
	public FunkcijaVarValue(VariablesNameSpace vns, String varName)
	{
		this.vns = vns;
		this.varName=varName;
	}
	
	public double getValueAt(double x_ignore){
		
		// The map entry is cast to Double and unboxed; a missing name gives null and a
		// NullPointerException on unboxing.
		return (Double) (vns.variables.get(varName));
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
		
		// The copy shares the same namespace and name, so it reads the same live values as the
		// original.
		c = new FunkcijaVarValue(vns,varName);
		c.postaviDomenu( this.vratiDomenu() );

		 vflf.dodaj(this, c);
		 return c;
	}
	
	public Funkcija createCopy(){		
	
		 Funkcija c = new FunkcijaVarValue(vns,varName);
		 c.postaviDomenu( this.vratiDomenu() );
		 return c;
	}

}
