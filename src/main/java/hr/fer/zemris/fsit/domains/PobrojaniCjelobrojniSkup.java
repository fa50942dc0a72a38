package hr.fer.zemris.fsit.domains;

/**
 * Integer set in insertion order with running minimum and maximum; duplicates are stored again.
 */
public class PobrojaniCjelobrojniSkup implements CjelobrojniSkupIntf {

	private long LL, UL;
	private long BrojElemenata;
	private JedanCjelobrojniElement Elementi = null;
	private JedanCjelobrojniElement ZadnjiElement = null;
	private JedanCjelobrojniElement TrenutniElement;
	
	public JedanCjelobrojniElement GetElementi() { return(this.Elementi); }
	
	//vraca true jer je skup diskretan
	public boolean IsDiscrete() {return(true);}
	
	//vraca true jer pobrojani skup uvijek ima donju granicu
	public boolean HasLowerLimit() {return(true);}
	
	//vraca true jer pobrojani skup uvijek ima gornju granicu
	public boolean HasUpperLimit() {return(true);}
	
	//prihvaca ništa a vraca donju granicu cjelobrojnog skupa
	public long GetLowerLimit() {return(LL);}
	
	//prihvaca ništa a vraca gornju granicu cjelobrojnog skupa
	public long GetUpperLimit() {return(UL);}
	
	//vraca prvi element skupa
	public long GetFirstElement() {
		TrenutniElement = Elementi;
		return(TrenutniElement.Element);
	}
	
	//vraca slijedeci element skupa ili 0 ako ga nema
	public long GetNextElement() {
		if (TrenutniElement == null) return(0);
		TrenutniElement = TrenutniElement.Slijedeci;
		if (TrenutniElement == null) return(0);
		return(TrenutniElement.Element);
	}
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements() {
		return(this.BrojElemenata);
	}

	//inicijalizira objekt
	public PobrojaniCjelobrojniSkup() {
		this.BrojElemenata = 0;
		this.LL = 0; this.UL = 0;
	}
	
	//dodaje jedan element u skup
	public void DodajElement(long vrijednost) {
		JedanCjelobrojniElement el = new JedanCjelobrojniElement(vrijednost);
		if (ZadnjiElement != null) {
			ZadnjiElement.Slijedeci = el;
			ZadnjiElement = el;
		} else {
			Elementi = el;
			ZadnjiElement = el;
		}
		// The first element sets both limits; after that only a new extreme moves them.
		if (BrojElemenata == 0 || vrijednost < LL) LL = vrijednost;
		if (BrojElemenata == 0 || vrijednost > UL) UL = vrijednost;
		BrojElemenata++;
	}
	
	//uspoređuje dva pobrojana cjelobrojna skupa
	public boolean IsEqualTo(SkupIntf compareWith) {
		if (compareWith == null) return(true);
		if (!(compareWith instanceof PobrojaniCjelobrojniSkup)) return(false);
		PobrojaniCjelobrojniSkup c = (PobrojaniCjelobrojniSkup)compareWith;
		if (this.BrojElemenata != c.CountOfElements()) return(false);
		if (this.BrojElemenata < 1) return(true);
		if (this.GetFirstElement() != c.GetFirstElement()) return(false);
		for (int i=1; i<this.BrojElemenata; i++) {
			if (this.GetNextElement() != c.GetNextElement()) return(false);
		}
		return(true);
	}

}
