package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.DrawingWrapper;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListaParametara_Elem;
import hr.fer.zemris.fsit.TListaDFunkcija;
import hr.fer.zemris.fsit.TListaDFunkcija_Elem;
import hr.fer.zemris.fsit.domains.DiskretanRealniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniCjelobrojniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniRealniSkup;
import hr.fer.zemris.fsit.domains.SkupCjelihBrojeva;
import hr.fer.zemris.fsit.domains.SkupIntf;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;

import java.awt.Color;

public class MojParser {

	public TListaDFunkcija	lista_funkcija = new TListaDFunkcija();
	public int FrameRate;
    public StringBuffer poruke = new StringBuffer();
	
	private double lex_broj;
    private String lex_string;
	private int Jedinka;
    
	private SkupIntf lokalniSkup;
	
	DrawingWrapper currDrawingWrapper;
	
	/**
	 * Parses a comma-separated list of drawing statements, each led by its keyword token, and
	 * writes the results into currDrawingWrapper. Returns 0 on success with Jedinka on the first
	 * token after the list. Any other value means an error has already been recorded, and parsing
	 * stops.
	 */
	private int ST_DRAWING()
	{
	  // An end-of-input token here is an empty list and counts as success; -1 comes from the lexer
	  // as an error.
	  if (Jedinka==0) return 0;
	  if (Jedinka==-1) return ZapisiPogresku(21, null);
	
	  while(true) {
		
		if (Jedinka==24)	// setrange
		{
			Jedinka = LexVratiJedinku();
			if (Jedinka!=3) return ZapisiPogresku(7, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=1) return ZapisiPogresku(10, null);
			double xmin = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=17) return ZapisiPogresku(9, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=1) return ZapisiPogresku(10, null);
			double xmax = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=17) return ZapisiPogresku(9, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=1) return ZapisiPogresku(10, null);
			double ymin = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=17) return ZapisiPogresku(9, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=1) return ZapisiPogresku(10, null);
			double ymax = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=4) return ZapisiPogresku(11, null);
			Jedinka = LexVratiJedinku();
			
			// A repeated range call only adds a warning, and the last values win.
			if (currDrawingWrapper.range_set) poruke.append("Warning: SetRange pozvan vise puta!\r\n");
			
			// The bounds can be given in either order; they are swapped so that min never exceeds
			// max on either axis, for example 5,1 gives x from 1 to 5.
			if (xmin<xmax) {
				currDrawingWrapper.range_x_min = xmin;
				currDrawingWrapper.range_x_max = xmax;
			}else {
				currDrawingWrapper.range_x_min = xmax;
				currDrawingWrapper.range_x_max = xmin;
			}
			if (ymin<ymax) {
				currDrawingWrapper.range_y_min = ymin;
				currDrawingWrapper.range_y_max = ymax;
			}else {
				currDrawingWrapper.range_y_min = ymax;
				currDrawingWrapper.range_y_max = ymin;
			} 
			currDrawingWrapper.range_set = true;
			
			}else if (Jedinka==22) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=3) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(8, null);
				String naziv = new String(lex_string);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=17) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=1) return ZapisiPogresku(10, null);
				double vrijednost = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=4) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				// Only parameters already declared for this drawing can be set; the value is
				// stored and marked as defined.
				ListaParametara_Elem elem = currDrawingWrapper.listParams.PronadiUListi(naziv);
				if (elem == null) return ZapisiPogresku(12, "Parametar "+naziv+" nije definiran.");
				elem.Vrijednost = vrijednost;
				elem.Definiran = true;
				
			}else if (Jedinka==71) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=3) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(33, null);
				String s = new String(lex_string);
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=4) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				// ovo ce overridati bilo koje prethodne SetTitle() pozive
				currDrawingWrapper.Title = s; 
				
			}else if (Jedinka==23) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=3) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(8, null);
				String naziv = new String(lex_string);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=17) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				// procitaj pocetnu vrijednost, zavrsnu vrijednost i broj koraka
				// i ako je aktivna animacija, onda baci GRESKU...
				if (Jedinka!=1) return ZapisiPogresku(10, "Nedostaje pocetna vrijednost.");
				double xmin = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=17) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=1) return ZapisiPogresku(10, "Nedostaje zavrsna vrijednost.");
				double xmax = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=17) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=1) return ZapisiPogresku(10, "Nedostaje broj koraka.");
				double out_steps = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=4) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				ListaParametara_Elem elem = currDrawingWrapper.listParams.PronadiUListi(naziv);
				if (elem == null) return ZapisiPogresku(12, "Parametar "+naziv+" nije definiran.");
				// The step count stays a double and is not rounded, so 2.5 passes; any value below
				// 2 is rejected before the drawing is changed.
				if (out_steps < 2) return ZapisiPogresku(13, "Animacija parametra "+naziv+" mora biti u barem dva koraka!");
				
				// Only one parameter can be animated per drawing: once NoAnimation is false, a
				// second animation statement always fails, with error 35 if it names the same
				// parameter again and 34 otherwise.
				if (currDrawingWrapper.NoAnimation == false) {
					if(currDrawingWrapper.ap_param != elem) return ZapisiPogresku(34, null);
					if(currDrawingWrapper.ap_param == elem) return ZapisiPogresku(35, null);
				}
				
				currDrawingWrapper.ap_param = elem;
				currDrawingWrapper.ap_paramval_min = xmin;
				currDrawingWrapper.ap_paramval_max = xmax;
				currDrawingWrapper.ap_paramval_steps = out_steps;
				currDrawingWrapper.NoAnimation = false;
				
			}else if (Jedinka==26) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=3) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(2, null);
				String s = new String(lex_string);
				
				DrzacFunkcije df = lista_funkcija.PronadiUListi(s);
				if (df==null) return ZapisiPogresku(32, "Funkcija "+s+" nije definirana.");
				
				// Each drawing works on its own copy of a function and its dependencies, built
				// once and reused through listaZamjenaFunkcija, so a function plotted twice shares
				// one local copy.
				Funkcija f = currDrawingWrapper.listaZamjenaFunkcija.vratiLokalnu(df);
				if (f==null) {
					f = df.createCopyDep(currDrawingWrapper.listaZamjenaFunkcija);
					currDrawingWrapper.listaZamjenaFunkcija.dodaj(df, f);
				}
				
				// The output entry is added before the optional settings are parsed, so those
				// settings write onto this entry; if they fail, the entry stays in the list.
				TListaDFunkcija_Elem out_lf_elem = currDrawingWrapper.lista_out_funkcija.DodajUListu((DrzacFunkcije) f, s);
				Jedinka = LexVratiJedinku();
				
				// After the function name, a comma must open a braced option list (43 ... 44);
				// without a comma the closing parenthesis (4) must follow directly.
				if (Jedinka==17) // znaci ima parametara opcijskih...
				{
					// procitaj sljedeci token...
					Jedinka = LexVratiJedinku();
					if (Jedinka != 43) return ZapisiPogresku(36,null);
					Jedinka = LexVratiJedinku();
					
					if (ST_DRAWING_DRAWOPTIONS(out_lf_elem)!=0) return 1; // lokalni error....
					
					if (Jedinka != 44) return ZapisiPogresku(37,null);
					Jedinka = LexVratiJedinku();
				}
				
				if (Jedinka!=4) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
			}else if (Jedinka==25) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=3) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=1) return ZapisiPogresku(10, null);
				double time_milis = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=4) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				// Converts the frame delay to frames per second: 40 gives round(1000/40) = 25,
				// 3000 gives round(0.33) = 0 and 0 gives Infinity, which casts to
				// Integer.MAX_VALUE; a negative delay gives a negative rate.
				FrameRate = (int)Math.round( ((double) 1/time_milis) * (double)1000.0);
				// Any rate below one frame per second, including the 0 from long delays and
				// negative rates, is replaced by 100, so the stored value is always at least 1.
				if (FrameRate<1) FrameRate=100;
				
				currDrawingWrapper.FrameRate = FrameRate;
				
			}else {
				
				return ZapisiPogresku(38,null);
				
			}
		// A statement followed by anything but a comma ends the list; the caller checks that
		// token.
		if (Jedinka != 17) return 0;
		Jedinka = LexVratiJedinku();

	  } // kraj while-a
	}
	
	
	/**
	 * Parses the option list inside braces for one plotted function. The caller reads the opening
	 * brace before this and the closing brace after it; the return value follows the same rule as
	 * ST_DRAWING.
	 */
	private int ST_DRAWING_DRAWOPTIONS(TListaDFunkcija_Elem out_funkcija)
	{
	  if (Jedinka==0) return 0;
	  if (Jedinka==-1) return ZapisiPogresku(21, null);
	
	  while(true) {
		  
			// Each option is a name token, token 16 and then a value; the checks short-circuit so
			// lex_string is read only when the token is a name.
			if (Jedinka==2 && lex_string.equals("PlotJoined")) { // checkbox 
				Jedinka = LexVratiJedinku();
				if (Jedinka!=16) return ZapisiPogresku(3, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(39, null);
				if (lex_string.equals("true")) out_funkcija.PlotJoined=true; else
				if (lex_string.equals("false")) out_funkcija.PlotJoined=false; else return ZapisiPogresku(39, null);	
				Jedinka = LexVratiJedinku();				
			}else
			if (Jedinka==2 && lex_string.equals("Color")) { // boja
				Jedinka = LexVratiJedinku();
				if (Jedinka!=16) return ZapisiPogresku(3, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(40, null);
				
				String s = new String(lex_string);
				Jedinka = LexVratiJedinku();
				
				// An unknown colour name is not an error and gives black, the same as "black"; the
				// match is exact and case sensitive.
				Color Tkolor = new java.awt.Color(0, 0, 0);
				if (s.compareTo("white")==0) Tkolor=Color.white;
				if (s.compareTo("red")==0) Tkolor=Color.red;
				if (s.compareTo("green")==0) Tkolor=Color.green;
				if (s.compareTo("blue")==0) Tkolor=Color.blue;
				if (s.compareTo("yellow")==0) Tkolor=Color.yellow;
				if (s.compareTo("light_gray")==0) Tkolor=Color.lightGray;
				if (s.compareTo("dark_gray")==0) Tkolor=Color.darkGray;
				if (s.compareTo("gray")==0) Tkolor=Color.gray;
				if (s.compareTo("black")==0) Tkolor=Color.black;
				if (s.compareTo("pink")==0) Tkolor=Color.pink;
				if (s.compareTo("orange")==0) Tkolor=Color.orange;
				if (s.compareTo("magenta")==0) Tkolor=Color.magenta;
				if (s.compareTo("cyan")==0) Tkolor=Color.cyan;
				out_funkcija.col = Tkolor;
			}else
				if (Jedinka==2 && lex_string.equals("PenWidth")) { // sirina olovke
					Jedinka = LexVratiJedinku();
					if (Jedinka!=16) return ZapisiPogresku(3, null);
					Jedinka = LexVratiJedinku();
					if (Jedinka!=1) return ZapisiPogresku(10,null);
					float ntemp = (float)lex_broj;
					// The pen width must be at least 1; a smaller value stops parsing before
					// anything is stored.
					if (ntemp<1) return ZapisiPogresku(64,null); // greska...
					Jedinka = LexVratiJedinku();
					out_funkcija.penWidth = ntemp;
				}else {
					return ZapisiPogresku(41,null);
				}
		
			if (Jedinka!=17) return 0; // nema vise takvih...
			Jedinka = LexVratiJedinku(); // dohvati sljedeci token
		} // kraj while-a
	}
	
	
	/**
	 * Reads the universe kind (46 for real, 47 for integer), then an optional modifier: 49 for an
	 * enumerated set and 50 for a discrete set. The set that is built is left in lokalniSkup.
	 */
	private int Stanje_FUZZYUNIVERSE()
	{
		if (Jedinka==46) {
			Jedinka = LexVratiJedinku(); // ovdje citamo realni skup
			if (Jedinka==49) {
                Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
				// dohvati REALEnum skup...
                if (Stanje_RealEnumSkup()!=0) return 1; // lokalni error...
			} else if (Jedinka==50){
                // citamo diskretni realni skup...
                Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
                if (Stanje_DiskretanRealSkup()!=0) return 1; // error ofc.
            } else {
				if (Stanje_RealniSkup()!=0) return 1;
			} 
		} else if (Jedinka==47){
			// procitaj CJELOBROJNI SKUP..
			Jedinka = LexVratiJedinku(); 
			if (Jedinka==49) {
                 Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
				 // dohvati CJELOBROJNIEnum skup...
                 if (Stanje_IntEnumSkup()!=0) return 1; // lokalni error...
			} else if (Jedinka==50){
                // citamo diskretni cjelobrojni skup...
                Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
                if (Stanje_DiskretanIntSkup()!=0) return 1; // error ofc.
            } else {
   				// An integer set without a modifier is parsed the same way as the discrete form,
   				// so both use the brace syntax.
   				if (Stanje_DiskretanIntSkup()!=0) return 1;
			} 
		} else return ZapisiPogresku(42,null);

		return 0; // svaki ok.
	}

	
	 /**
	  * Reads a braced, comma-separated list of numbers with at least one element. lokalniSkup is
	  * assigned only when the closing brace is reached, so a failed parse leaves the earlier set
	  * in place.
	  */
	 private int Stanje_RealEnumSkup() {
    
	      if (Jedinka!=43) return ZapisiPogresku(36, null);
	      Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	      
	      if (Jedinka==1) {
	    	 PobrojaniRealniSkup skup = new PobrojaniRealniSkup();  

	    	  while(Jedinka==1)
	    	  {
	    	  	 skup.DodajElement(lex_broj); // dodaj broj u listu...
	       
	    	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	             // A comma must be followed by another number; a trailing comma ends the loop and
	             // reports error 10.
	             if (Jedinka==17) Jedinka = LexVratiJedinku(); else
		        if (Jedinka==44) 
		        {
		        	Jedinka = LexVratiJedinku(); // i to je to...
		        	lokalniSkup = skup;
		        	return 0; // sve ok....
			    }
		        else return ZapisiPogresku(37, null); // greska...
	    	  } 
	    	  
	    	  return ZapisiPogresku(10, null);
	      }
	      
		  return ZapisiPogresku(10, null);
	 }
	 
	 private int Stanje_IntEnumSkup() {
	    
	      if (Jedinka!=43) return ZapisiPogresku(36, null);
	      Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	      
	      if (Jedinka==1) {
	    	 PobrojaniCjelobrojniSkup skup = new PobrojaniCjelobrojniSkup();  

	    	  while(Jedinka==1)
	    	  {
	    	  	 // Values are rounded to the nearest integer, so 2.5 becomes 3 and 2.4 becomes 2;
	    	  	 // different inputs that round to the same value are all passed on.
	    	  	 skup.DodajElement(Math.round(lex_broj)); // dodaj zaokruzeni broj u listu...
	       
	    	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	             if (Jedinka==17) Jedinka = LexVratiJedinku(); else
		        if (Jedinka==44) 
		        {
		        	Jedinka = LexVratiJedinku(); // i to je to...
		        	lokalniSkup = skup;
		        	return 0; // sve ok....
			    }
		        else return ZapisiPogresku(37, null); // greska...
	    	  } 
	    	  
	    	  return ZapisiPogresku(10, null);
	      }
	      
		  return ZapisiPogresku(10, null);
	 }
	
	 private int Stanje_DiskretanRealSkup() {
		 
	    	boolean postoji_from;
	    	boolean postoji_to;
	    	double from, to, delta;
		      
	   	     // Reads the form {from, to, step}, where token 48 in place of a bound leaves that
	   	     // bound open. The 0.0 stored for an open bound is only a filler, marked by the
	   	     // postoji flag, and the step is required.
	   	     if (Jedinka==43) Jedinka = LexVratiJedinku(); else return ZapisiPogresku(36, null);
	   	     
	   	    if (Jedinka==1) {
	   	    	from = lex_broj; postoji_from = true;
	   		  }else if (Jedinka==48) {from = 0.0; postoji_from = false;}
	   	     else return ZapisiPogresku(43, null);
	   		     
	   		  Jedinka = LexVratiJedinku(); // tu mora biti zarez...
	   		  if (Jedinka!=17) return ZapisiPogresku(9, null);
	   		   
	   	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	   	     if (Jedinka==1) {
	   	    	to = lex_broj; postoji_to = true;
	   	     }else if (Jedinka==48) {to = 0.0; postoji_to = false;}
	   	    else return ZapisiPogresku(43, null);
	   		 
		     Jedinka = LexVratiJedinku();
		     if (Jedinka!=17) return ZapisiPogresku(9, null);

		  Jedinka = LexVratiJedinku(); // dohvati sljedeci token.. ocekuje se korak
		  if (Jedinka==1) delta = lex_broj; else return ZapisiPogresku(10, null);
		  
		  Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	      if (Jedinka!=44)  return ZapisiPogresku(37, null); // greska...
	      Jedinka = LexVratiJedinku();
	   
	      lokalniSkup = new DiskretanRealniSkup(
	    		  postoji_from, from, postoji_to, to, delta);

	      return 0;
	}

	 
     private int Stanje_DiskretanIntSkup() {
    	 // minimum i maximum su neobavezni
    	boolean postoji_from;
    	boolean postoji_to;
    	long from, to, delta;
      
   	     if (Jedinka==43) Jedinka = LexVratiJedinku(); else return ZapisiPogresku(36, null);
   	     
   	    if (Jedinka==1) {
   	    	// Bounds and step are rounded the same way as enumerated integers, so a step of 0.4
   	    	// becomes 0.
   	    	from = Math.round(lex_broj); postoji_from = true;
   		  }else if (Jedinka==48) {from = 0L; postoji_from = false;}
   	     else return ZapisiPogresku(43, null);
   		     
   		  Jedinka = LexVratiJedinku(); // tu mora biti zarez...
   		  if (Jedinka!=17) return ZapisiPogresku(9, null);
   		   
   	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
   	     if (Jedinka==1) {
   	    	to = Math.round(lex_broj); postoji_to = true;
   	     }else if (Jedinka==48) {to = 0L; postoji_to = false;}
   	    else return ZapisiPogresku(43, null);
   		 
	     Jedinka = LexVratiJedinku();
	     if (Jedinka!=17) return ZapisiPogresku(9, null);

	  Jedinka = LexVratiJedinku(); // dohvati sljedeci token.. ocekuje se korak
	  if (Jedinka==1) delta = Math.round(lex_broj); else return ZapisiPogresku(10, null);
	  
	  Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
      if (Jedinka!=44)  return ZapisiPogresku(37, null); // greska...
      Jedinka = LexVratiJedinku();
   
      lokalniSkup = new SkupCjelihBrojeva(
    		  postoji_from, from, postoji_to, to, delta);

      return 0;
	}

}
