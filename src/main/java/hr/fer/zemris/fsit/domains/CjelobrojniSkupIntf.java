package hr.fer.zemris.fsit.domains;

/**
 * Integer set with limits and its own iteration state, so one set supports one traversal at a
 * time.
 */
public interface CjelobrojniSkupIntf extends SkupIntf {

	//prihvaca ništa a vraca donju granicu cjelobrojnog skupa
	public long GetLowerLimit();

	//prihvaca ništa a vraca gornju granicu cjelobrojnog skupa
	public long GetUpperLimit();

	//prihvaca ništa a vraca vrijednost prvog elemnta cjelobrojnog diskretnog skupa
	public long GetFirstElement();

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta cjelobrojnog diskretnog skupa
	public long GetNextElement();
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements();
	
}
