package hr.fer.zemris.fsit.domains;

/**
 * Cursor over an enumerated integer set in insertion order, with its own position.
 */
public class Iterator_PobrojaniCjelobrojniSkup implements Iterator_CijelihBrojeva {
	
	PobrojaniCjelobrojniSkup s = null;
	private JedanCjelobrojniElement TrenutniElement;
	
	public Iterator_PobrojaniCjelobrojniSkup(PobrojaniCjelobrojniSkup skup) {
		s = skup;
	}

	//prihvaca vrijednost a vraca njoj najblizi element skupa
	public long GetFirstElementAround(long ValueMember) {
		long TrenutnaVrijednost = this.GetFirstElement();
		long SlijedecaVrijednost = 0;
		long TrenutniBrojElemenata = s.CountOfElements();
		// A value below the first element returns the first element.
		if (TrenutnaVrijednost > ValueMember) {
			return(TrenutnaVrijednost);
		}
		// Remembers the node of the current value so the cursor can step back when the lower
		// neighbour wins.
		JedanCjelobrojniElement TrenutniElement_ = this.TrenutniElement;
		for (int i=1; i<TrenutniBrojElemenata; i++) {
			SlijedecaVrijednost = this.GetNextElement();
			JedanCjelobrojniElement TrenutniElement__ = this.TrenutniElement;
			if (SlijedecaVrijednost > ValueMember) {
				if ((ValueMember - TrenutnaVrijednost) <= (SlijedecaVrijednost - ValueMember)) {
					TrenutniElement = TrenutniElement_;
					return(TrenutnaVrijednost);
				} else {
					// The cursor already points at the higher node, so it needs no change.
					return(SlijedecaVrijednost);
				}
			}
			TrenutniElement_ = TrenutniElement__;
			TrenutnaVrijednost = SlijedecaVrijednost;
		}
		// A value past every element returns the last one, with the cursor on it.
		return(TrenutnaVrijednost);
	}
	
	//prihvaca ništa a vraca vrijednost prvog elemnta cjelobrojnog 
	//	diskretnog skupa
	public long GetFirstElement() {
		TrenutniElement = s.GetElementi();
		return(TrenutniElement.Element);
	}

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta cjelobrojnog 
	//	diskretnog skupa ili 0 ako slijedeceg elementa nema
	public long GetNextElement() {
		if (TrenutniElement == null) return(0);
		TrenutniElement = TrenutniElement.Slijedeci;
		if (TrenutniElement == null) return(0);
		return(TrenutniElement.Element);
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
