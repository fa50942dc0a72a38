package hr.fer.zemris.fsit.domains;

/**
 * Discrete real set that can be walked from the first element using the set's own cursor.
 */
public interface DiskretanRealniSkupIntf extends RealniSkupIntf  {

	//prihvaca ništa a vraca vrijednost prvog elemnta realnog diskretnog skupa
	public double GetFirstElement();

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta realnog diskretnog skupa
	public double GetNextElement();
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements();
	
}
