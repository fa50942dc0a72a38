package hr.fer.zemris.fsit.domains;

/**
 * Cursor over a real set, with the position kept apart from the set.
 */
public interface Iterator_RealnihBrojeva {
	
	//prihvaca ništa a vraca vrijednost prvog elemnta realnog diskretnog skupa
	public double GetFirstElement();

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta realnog diskretnog skupa
	public double GetNextElement();
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements();
	
	//prihvaca ništa a vraca donju granicu realnog diskretnog skupa
	public double GetLowerLimit();

	//prihvaca ništa a vraca gornju granicu realnog diskretnog skupa
	public double GetUpperLimit();

	//vraca true ako skup ima donju granicu, false ako nemaj
	public boolean HasLowerLimit();
	
	//vraca true ako skup ima gornju granicu, false ako nemaj
	public boolean HasUpperLimit();
	
	//prihvaca vrijednost a vraca njoj najblizi element skupa
	public double GetFirstElementAround(double ValueMember);
}
