/*
 * Picks a value from an ordered chain of ParBoolFunc_Func pairs: getValueAt walks from prvi and
 * returns the izraz of the first pair whose uvjet is null or positive at x. add appends at zadnji,
 * so evaluation follows insertion order, and broj counts the pairs. createCopy builds a new chain
 * of copied pairs. createCopyDep copies only when some pair depends on a parameter, and records
 * the copy in the given ListVFLF.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListVFLF;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class FunkcijaWhich implements Funkcija {
	private ParBoolFunc_Func prvi = null, zadnji = null;
	private int broj = 0;
	SkupIntf domena;
	
	public FunkcijaWhich() 
	{
	}
	
	public double getValueAt(double x) 
	{
		for (ParBoolFunc_Func i = prvi; i != null; i = i.Sljedeci) 
		{
			// A null uvjet always matches, so pairs after it are never reached.
			if (i.uvjet == null)
				return i.izraz.getValueAt(x);
			// Only a strictly positive uvjet selects the pair; example: uvjet values 0 and then
			// 0.3 at x choose the second pair.
			if (i.uvjet.getValueAt(x)>0)
				return i.izraz.getValueAt(x);
		}
		// An empty chain, or one where no pair matches, gives 0.
		return 0;
	}
	
	public int getCount() 
	{
		return broj;
	}
	
	public void add(Funkcija b, Funkcija f) 
	{
		ParBoolFunc_Func i = new ParBoolFunc_Func(b, f);
		// The first add sets both head and tail to the same node; later adds only move the tail.
		if (prvi == null) 
		{
			prvi = i;
			zadnji = i;
			broj++;
			return;
		}
		zadnji.Sljedeci = i;
		zadnji = i;
		broj++;
		return;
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
		for (ParBoolFunc_Func i = prvi; i != null; i = i.Sljedeci) 
		{
			if (i.izraz.dependOnAnyParam()==true) return true;
			if (i.uvjet != null && i.uvjet.dependOnAnyParam()) return true;
		}
		return false;
	}
	
	public Funkcija createCopyDep(ListVFLF vlfl)
	{
		if (dependOnAnyParam() == false) return this;

		Funkcija copy = vlfl.vratiLokalnu(this);
		if (copy != null) return copy;
		
		FunkcijaWhich which = new FunkcijaWhich();
		copy = which;
		copy.postaviDomenu(vratiDomenu());
		
		// The copy is recorded before the pairs are copied, so a lookup for this object during
		// those recursive calls can find it.
		vlfl.dodaj(this, copy);
		
		for (ParBoolFunc_Func i = prvi; i != null; i = i.Sljedeci)
		{
			// a missing condition marks the default branch
			which.add(i.uvjet == null ? null : i.uvjet.createCopyDep(vlfl), i.izraz.createCopyDep(vlfl));
		}
		
		return copy;
	}
	
	public Funkcija createCopy()
	{
		FunkcijaWhich which = new FunkcijaWhich();
		Funkcija copy = which;
		
		for (ParBoolFunc_Func i = prvi; i != null; i = i.Sljedeci)
		{
			which.add(i.uvjet == null ? null : i.uvjet.createCopy(), i.izraz.createCopy());
		}

		// postaviDomenu only stores the reference, so the copy shares this object's domain.
		copy.postaviDomenu(vratiDomenu());
		return copy;
		
	}
	
    
}
