package hr.fer.zemris.fsit.domains;

/**
 * Cursor over an enumerated real set in insertion order, with its own position.
 */
public class Iterator_PobrojaniRealniSkup implements Iterator_RealnihBrojeva {
	
	PobrojaniRealniSkup s = null;
	JedanRealniElement TrenutniElement;
	
	public Iterator_PobrojaniRealniSkup(PobrojaniRealniSkup skup) {
		s = skup;
	}

	//prihvaca vrijednost a vraca njoj najblizi element skupa
	public double GetFirstElementAround(double ValueMember) {
		double TrenutnaVrijednost = this.GetFirstElement();
		double SlijedecaVrijednost = 0.0;
		long TrenutniBrojElemenata = s.CountOfElements();
		if (TrenutnaVrijednost > ValueMember) {
			return(TrenutnaVrijednost);
		}
		// Keeps the previous node so the cursor can step back when the lower neighbour is chosen.
		JedanRealniElement TrenutniElement_ = this.TrenutniElement;
		for (int i=1; i<TrenutniBrojElemenata; i++) {
			SlijedecaVrijednost = this.GetNextElement();
			JedanRealniElement TrenutniElement__ = this.TrenutniElement;
			if (SlijedecaVrijednost > ValueMember) {
				if ((ValueMember - TrenutnaVrijednost) <= (SlijedecaVrijednost - ValueMember)) {
					TrenutniElement = TrenutniElement_;
					return(TrenutnaVrijednost);
				} else {
					return(SlijedecaVrijednost);
				}
			}
			TrenutniElement_ = TrenutniElement__;
			TrenutnaVrijednost = SlijedecaVrijednost;
		}
		// Values above all elements give the last element.
		return(TrenutnaVrijednost);
	}
	
	//prihvaca ništa a vraca vrijednost prvog elemnta realnog diskretnog skupa
	public double GetFirstElement() {
		TrenutniElement = s.GetElementi();
		return(TrenutniElement.Element);
	}

	//prihvaca ništa a vraca vrijednost slijedeceg elemnta realnog 
	//	diskretnog skupa ili 0.0 ako slijedeceg elementa nema
	public double GetNextElement() {
		if (TrenutniElement == null) return(0.0);
		TrenutniElement = TrenutniElement.Slijedeci;
		if (TrenutniElement == null) return(0.0);
		return(TrenutniElement.Element);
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
