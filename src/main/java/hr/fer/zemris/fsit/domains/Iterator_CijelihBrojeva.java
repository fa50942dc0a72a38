package hr.fer.zemris.fsit.domains;

/**
 * Cursor over an integer set, separate from the set, so several can walk one set independently.
 */
public interface Iterator_CijelihBrojeva {
	
	//prihvaca ništa a vraca vrijednost prvog elemnta cjelobrojnog diskretnog skupa
	public long GetFirstElement();

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta cjelobrojnog diskretnog skupa
	public long GetNextElement();
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements();
	
	//prihvaca ništa a vraca donju granicu cjelobrojnog skupa
	public long GetLowerLimit();

	//prihvaca ništa a vraca gornju granicu cjelobrojnog skupa
	public long GetUpperLimit();

	//vraca true ako skup ima donju granicu, false ako nemaj
	public boolean HasLowerLimit();
	
	//vraca true ako skup ima gornju granicu, false ako nemaj
	public boolean HasUpperLimit();
	
	//prihvaca vrijednost a vraca njoj najblizi element skupa
	public long GetFirstElementAround(long ValueMember);
}
