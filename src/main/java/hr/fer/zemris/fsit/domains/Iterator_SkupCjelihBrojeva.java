package hr.fer.zemris.fsit.domains;

/**
 * Cursor over a SkupCjelihBrojeva with its own position.
 */
public class Iterator_SkupCjelihBrojeva implements Iterator_CijelihBrojeva {
	
	SkupCjelihBrojeva s = null;
	long TrenutniElement;
	
	public Iterator_SkupCjelihBrojeva(SkupCjelihBrojeva skup) {
		s = skup;
	}

	//prihvaca vrijednost i vraca nju samu, ili donju/gornju granicu ako je vrijednost izvan njih
	public long GetFirstElementAround(long ValueMember) {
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
	
	//prihvaca ništa a vraca vrijednost prvog elemnta cjelobrojnog diskretnog skupa
	public long GetFirstElement() {
		// Without a lower limit the walk starts at 0.
		if (s.HasLowerLimit()) TrenutniElement = s.GetLowerLimit(); else TrenutniElement = 0;
		return(TrenutniElement);
	}

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta cjelobrojnog diskretnog skupa
	public long GetNextElement() {
		TrenutniElement += s.GetKorak();
		return(TrenutniElement);
	}
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements() {
		return (s.CountOfElements());
	}
	
	//prihvaca ništa a vraca donju granicu cjelobrojnog skupa
	public long GetLowerLimit() {return(s.GetLowerLimit());}
	
	//prihvaca ništa a vraca gornju granicu cjelobrojnog skupa
	public long GetUpperLimit() {return(s.GetUpperLimit());}
	
	//vraca true ako skup ima donju granicu, false ako nemaj
	public boolean HasLowerLimit() {return(s.HasLowerLimit());}
	
	//vraca true ako skup ima gornju granicu, false ako nemaj
	public boolean HasUpperLimit() {return(s.HasUpperLimit());}

}
