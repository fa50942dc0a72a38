package hr.fer.zemris.fsit.domains;

/**
 * Cursor over a DiskretanRealniSkup that keeps its own position, unlike the set's internal one.
 */
public class Iterator_DiskretanRealniSkup implements Iterator_RealnihBrojeva {
	
	DiskretanRealniSkup s = null;
	double TrenutniElement;
	
	public Iterator_DiskretanRealniSkup(DiskretanRealniSkup skup) {
		s = skup;
	}

	//prihvaca vrijednost i vraca nju samu, ili donju/gornju granicu ako je vrijednost izvan njih
	public double GetFirstElementAround(double ValueMember) {
		if (s.HasLowerLimit() && ValueMember < s.GetLowerLimit()) {
			TrenutniElement = s.GetLowerLimit();
			return(TrenutniElement);
		}
		if (s.HasUpperLimit() && ValueMember > s.GetUpperLimit()) {
			TrenutniElement = s.GetUpperLimit();
			return(TrenutniElement);
		}
		TrenutniElement = ValueMember;
		return(TrenutniElement);
	}
	
	//prihvaca ništa a vraca vrijednost prvog elemnta realnog diskretnog skupa
	public double GetFirstElement() {
		TrenutniElement = s.GetLowerLimit();
		return(TrenutniElement);
	}

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta realnog 
	//	diskretnog skupa
	public double GetNextElement() {
		TrenutniElement += s.GetKorak();
		return(TrenutniElement);
	}
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements() {
		return (s.CountOfElements());
	}
	
	//prihvaca ništa a vraca donju granicu realnog skupa
	public double GetLowerLimit() {return(s.GetLowerLimit());}
	
	//prihvaca ništa a vraca gornju granicu realnog skupa
	public double GetUpperLimit() {return(s.GetUpperLimit());}
	
	//vraca true ako skup ima donju granicu, false ako nemaj
	public boolean HasLowerLimit() {return(s.HasLowerLimit());}
	
	//vraca true ako skup ima gornju granicu, false ako nemaj
	public boolean HasUpperLimit() {return(s.HasUpperLimit());}

}
