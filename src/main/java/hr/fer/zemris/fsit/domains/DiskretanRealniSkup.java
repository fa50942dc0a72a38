package hr.fer.zemris.fsit.domains;

/**
 * Real set from LL to UL in steps of Korak; iteration state is kept in the set itself.
 */
public class DiskretanRealniSkup implements DiskretanRealniSkupIntf {
	
	private boolean HLL; //hasLowerLimit
	private double LL;
	private boolean HUL;
	private double UL; //upper limit
	private double Korak; //korak od jednog elementa skupa do drugog
	private double TrenutniElement;
	
	private long BrojElemenata;
	
	//vraca true jer je skup diskretan
	public boolean IsDiscrete() {return(true);}
	
	//vraca true ako skup ima donju granicu, false ako nemaj
	public boolean HasLowerLimit() {return(HLL);}
	
	//vraca true ako skup ima gornju granicu, false ako nemaj
	public boolean HasUpperLimit() {return(HUL);}
	
	//prihvaca ništa a vraca donju granicu realnog skupa
	public double GetLowerLimit() {return(LL);}
	
	//prihvaca ništa a vraca gornju granicu realnog skupa
	public double GetUpperLimit() {return(UL);}
	
	//prihvaca ništa a vraca korak
	public double GetKorak() {return(Korak);}

	//prihvaca: 
	//	postoji li donja granica i donju granicu skupa
	//	postoji li gornja granica i gornju granicu skupa
	//	korak izmedu elemenata skupa
	public DiskretanRealniSkup(boolean HasLowerLimit, double LowerLimit,
							  boolean HasUpperLimit, double UpperLimit,
							  double Korak) {
		this.HLL = HasLowerLimit; this.LL = LowerLimit;
		this.HUL = HasUpperLimit; this.UL = UpperLimit;
		this.Korak = Korak;
		// The count is known only with both limits: LL 0, UL 1, Korak 0.25 gives floor(4)+1 = 5
		// elements. The 1e-9 keeps a quotient such as 0.3/0.1 = 2.9999... from losing one.
		if (this.HLL && this.HUL) {
			this.BrojElemenata = Math.round(Math.floor((this.UL - this.LL) / this.Korak + 1e-9) + 1);
		} else this.BrojElemenata = 0;
	}
	
	//prihvaca vrijednost i vraca nju samu, ili donju/gornju granicu ako je vrijednost izvan njih
	public double GetFirstElementAround(double ValueMember) {
		if (HLL && ValueMember < LL) {
			TrenutniElement = LL;
			return(TrenutniElement);
		}
		if (HUL && ValueMember > UL) {
			TrenutniElement = UL;
			return(TrenutniElement);
		}
		TrenutniElement = ValueMember;
		return(TrenutniElement);
	}
	
	//vraca prvi element skupa
	public double GetFirstElement() {
		TrenutniElement = LL;
		return(TrenutniElement);
	}
	
	//vraca sljedeci element skupa
	public double GetNextElement() {
		TrenutniElement += Korak;
		return(TrenutniElement);
	}
	
	//vraca ukupan broj elemenata u skupu
	public long CountOfElements() {
		return(this.BrojElemenata);
	}
	
	//uspoređuje dva realna diskretna skupa
	public boolean IsEqualTo(SkupIntf compareWith) {
		// Comparing with null counts as equal.
		if (compareWith == null) return(true);
		if (!(compareWith instanceof DiskretanRealniSkup)) return(false);
		DiskretanRealniSkup c = (DiskretanRealniSkup)compareWith;
		if (c.HasLowerLimit() && !(this.HLL)) return(false);
		if (c.HasUpperLimit() && !(this.HUL)) return(false);
		// Where this set has a limit, the other must have it too, with the same value.
		if (this.HLL && (!c.HasLowerLimit() || c.GetLowerLimit() != this.LL)) return(false);
		if (this.HUL && (!c.HasUpperLimit() || c.GetUpperLimit() != this.UL)) return(false);
		// Step sizes are compared only when at least one limit exists; two fully unbounded sets
		// are equal whatever the step.
		if ((!(this.HUL) && !(this.HLL)) || (c.GetKorak() == this.Korak)) return(true);
		return(false);
	}

}
