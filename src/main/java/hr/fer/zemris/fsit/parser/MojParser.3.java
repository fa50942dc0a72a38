package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.DrawingWrapper;
import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListaParametara_Elem;
import hr.fer.zemris.fsit.TListaOperatora_Elem;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilderException;
import hr.fer.zemris.fsit.perc.SAPercBuilder;
import java.util.Vector;

public class MojParser {
	
	// interno
	private double lex_broj;
	private String lex_string;
	private int Jedinka;

	private FunkcijaStog fops=new FunkcijaStog();
	public StringBuffer poruke = new StringBuffer();

	DrawingWrapper currDrawingWrapper;

	private VariablesNameSpace vns = null;

	// for SLT SAP mode
	SAPercBuilder spbuild;

	// for FF MLP SAP mode
	FF_MLPBuilder ffmlpbuild;

	private int UkloniIProvjeriParametre()
	{
		ListaParametara_Elem X = currDrawingWrapper.listParams.Prvi;
		TListaOperatora_Elem Y;
		boolean PostojiIICiklusa;

		// First pass: each operator reference is replaced by its local substitute function, or
		// null when there is none. A parameter whose operators all resolve to null has its
		// operator list cleared.
		while (X != null)
		{
			Y = X.lop.Prvi;
			PostojiIICiklusa = true;

			Funkcija F;

			while (Y != null)
			{
				if ((F = currDrawingWrapper.listaZamjenaFunkcija.vratiLokalnu(Y.Element)) != null)
				{
					Y.Element = (FOperator)F;
					PostojiIICiklusa = false;
				} else
					Y.Element = null;

				Y = Y.Next;
			}

			if (PostojiIICiklusa)
			{ // Ukloni II ciklus, nije bilo operacija u definiciji
				X.lop.Prvi = null;
				X.lop.Zadnji = null;
			}

			X = X.Next;
		}

		ListaParametara_Elem P;

		X = currDrawingWrapper.listParams.Prvi;
		// Second pass: the parameter list is rebuilt with one entry per resolved operator.
		// Parameters with an empty operator list drop out, which means ap_param must be
		// re-resolved below.
		currDrawingWrapper.listParams.Prvi = null;
		currDrawingWrapper.listParams.Zadnji = null;

		while (X != null)
		{
			P = X;

			if (X.lop.Prvi != null) {
				Y = X.lop.Prvi;

				while (Y != null) {
					if (Y.Element != null)
						currDrawingWrapper.listParams.DodajUListu(X.Vrijednost, X.Naziv,
								X.Definiran, Y.Element);

					Y = Y.Next;
				}
			}

			// The animated parameter is the only one allowed to stay undefined. It is looked up
			// again by name because the list was rebuilt above. If no function uses it, animation
			// is switched off with a warning instead of an error.
			if ( currDrawingWrapper.ap_param == P)
			{
				currDrawingWrapper.ap_param = currDrawingWrapper.listParams.PronadiUListi(P.Naziv);

      			if ( currDrawingWrapper.ap_param == null)
      			{
      				currDrawingWrapper.NoAnimation=true;
		            poruke.append("Warning: Parametar koji zelite animirati ne pojavljuje" +
		            		" se niti u jednoj funkciji koju crtate!\r\n\r\n");
      			}
			} else if (!P.Definiran)
				return ZapisiPogresku(12, "Parametar " + P.Naziv + " nije definiran!");

			X = X.Next;
		}

		return 0;
	}

	private int Stanje_DEFINEVARS()
	{
		// Tokens 0 and -1 are checked before the "[" test. A missing section then counts as
		// success at end of input, while -1 reports error 21.
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		if (Jedinka != 4) { // nije odmah zatvorena zagrada

		while (true) {
			if (Jedinka != 2)
				return 1; // ocekujem identifikator

			if (vns.variables.containsKey(lex_string))
				return ZapisiPogresku(22,
						"Varijabla " + lex_string + " ne moze biti definirana vise puta");

			// Each name starts at 0. The containsKey check above rejects the same name listed
			// twice in one declaration.
			vns.variables.put(new String(lex_string), new Double(0));
			Jedinka = LexVratiJedinku();

			// A comma continues the list; any other token ends it and must be the closing "]".
			if (Jedinka != 17)
				break;
			Jedinka = LexVratiJedinku();
		}

		}

		if (Jedinka != 4)
			return ZapisiPogresku(11, null);
		Jedinka = LexVratiJedinku();

		return 0;
	}

	private int STANJE_PERCEXPANSION()
	{
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		// Each expansion function is parsed onto fops and popped straight into the builder. When
		// Stanje_FUZZYFUNC fails, the loop ends and 1 is returned without a message of its own.
		while (0 == Stanje_FUZZYFUNC()) {

			if (fops.isEmpty())
				return ZapisiPogresku(6, null);

			Funkcija f = (Funkcija)fops.pop();
			spbuild.addExpansionFunction(f);

			if (Jedinka != 17) {
				if (Jedinka != 4)
					return ZapisiPogresku(11, null);

				Jedinka = LexVratiJedinku();
				return 0;
			}
			Jedinka = LexVratiJedinku();
		}

		return 1;
	}

	private int STANJE_PERCSAMPLES()
	{
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		int i = spbuild.SampleDim - 1;

		while (Jedinka == 3) {
			Jedinka = LexVratiJedinku();

			for (int j = 0; j < spbuild.SampleDim; j++) {
				if (Jedinka != 1)
					return ZapisiPogresku(10, null);

				// Inputs are stored in reverse: the first number read goes to index SampleDim-1
				// and the last to index 0. Example with SampleDim 3: inputs a,b,c land at
				// [2],[1],[0], and the output goes to [3].
				spbuild.sampleHolder[i - j] = lex_broj;

				Jedinka = LexVratiJedinku();

				if (Jedinka != 17)
					return ZapisiPogresku(9, null);

				Jedinka = LexVratiJedinku();
			} // for

			// sample output
			if (Jedinka != 1)
				return ZapisiPogresku(10, null);

			// The output sits just past the inputs, so sampleHolder needs at least SampleDim+1
			// slots.
			spbuild.sampleHolder[spbuild.SampleDim] = lex_broj;

			Jedinka = LexVratiJedinku();

			if (Jedinka != 4)
				return ZapisiPogresku(11, null);

			Jedinka = LexVratiJedinku();

			// add sample
			spbuild.addSample();

			if (Jedinka != 17) {
				if (Jedinka != 4)
					return ZapisiPogresku(11, null);

				Jedinka = LexVratiJedinku();

				return 0;
			}
			Jedinka = LexVratiJedinku();
		}

		// error invalid token
		return ZapisiPogresku(7, null);
	}

	private int STANJE_PERCINPUTWEIGHTS()
	{
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		int n = spbuild.getWDim();

		for (int i = 0; i < n; i++) {
			if (Jedinka != 1)
				return ZapisiPogresku(10, null);

			// Weights are also filled from the highest index down. Example with n=3: values
			// w1,w2,w3 go to factors 2,1,0.
			spbuild.p.setWeightFactor(n - i - 1, lex_broj);

			Jedinka = LexVratiJedinku();
			
			// The last weight is not followed by a comma, so the loop stops before the comma
			// check. With n=0 nothing is read and a "]" is expected at once.
			if ( i==n-1) break;
			
			if (Jedinka != 17)
				return ZapisiPogresku(9, null);

			Jedinka = LexVratiJedinku();
		}

		if (Jedinka != 4)
			return ZapisiPogresku(11, null);

		Jedinka = LexVratiJedinku();

		return 0;
	}

	private int STANJE_PERCOPTIONS()
	{
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		String opts_used = null;

		// An empty "[]" skips straight to consuming the "]" token below.
		if (Jedinka != 4) {

		while (true) {

			if (Jedinka != 2)
				return ZapisiPogresku(53, "Option used: "+opts_used);

			opts_used = new String(lex_string);

			Jedinka = LexVratiJedinku();
			if (Jedinka != 16)
				return ZapisiPogresku(3, null);

			Jedinka = LexVratiJedinku();

			/* lokalni scope */ {

			// An unknown option name falls through all branches. Its value token is left
			// unconsumed, so it must be a comma or "]" or a later check fails.
			if (opts_used.equals("IterationLimit")) {
				if (Jedinka != 1)
					return ZapisiPogresku(10, null);

				// The number is rounded, so 2.6 becomes 3.
				spbuild.p.IterationLimit = (int)Math.round(lex_broj);
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("LearningRate")) {
				if (Jedinka != 1)
					return ZapisiPogresku(10, null);

				spbuild.p.LearningRate = lex_broj;
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("PrecisionDecimals")) {
				if (Jedinka != 1)
					return ZapisiPogresku(10, null);

				spbuild.p.precisionDecimals = (int)Math.round(lex_broj);
				// Negative decimal counts are clamped to 0.
				if ( spbuild.p.precisionDecimals<0 ) spbuild.p.precisionDecimals=0;
				Jedinka = LexVratiJedinku();
				
			} else if (opts_used.equals("ZeroLimit")) {
				if (Jedinka != 1)
					return ZapisiPogresku(10, null);

				spbuild.p.zeroLimit = lex_broj;
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("ProduceRaport")) {
				if (Jedinka != 2)
					return ZapisiPogresku(39, null);				

				if (lex_string.equals("true")) {
					spbuild.WishRaport=true;
					spbuild.p.learner.setProduceRaport(true);
					
				} else if (lex_string.equals("false")) {
					spbuild.WishRaport=false;					
					spbuild.p.learner.setProduceRaport(false);
				} else
					return ZapisiPogresku(39, null);
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("RaportStyle")) {
				if (Jedinka != 2)
					return ZapisiPogresku(39, null);				

				if (lex_string.equals("Code"))
					spbuild.RaportStyle="Code";
				else if (lex_string.equals("HTML"))
					spbuild.RaportStyle="HTML";
				else
					return ZapisiPogresku(53, "RaportStyle="+lex_string+" nije podrzano.");
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("OutputRaportToStdout")) {
				if (Jedinka != 2)
					return ZapisiPogresku(39, null);				

				if (lex_string.equals("true")) {
					spbuild.OutputRaportToStdout=true;
					spbuild.p.learner.setProduceRaport(true);
					
				} else if (lex_string.equals("false")) {
					spbuild.OutputRaportToStdout=false;					
					spbuild.p.learner.setProduceRaport(false);
				} else
					return ZapisiPogresku(39, null);
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("OutputRaportToNewFrame")) {
				if (Jedinka != 2)
					return ZapisiPogresku(39, null);				

				if (lex_string.equals("true")) {
					spbuild.OutputRaportToNewFrame=true;
					spbuild.p.learner.setProduceRaport(true);
					
				} else if (lex_string.equals("false")) {
					spbuild.OutputRaportToNewFrame=false;					
					spbuild.p.learner.setProduceRaport(false);
				} else
					return ZapisiPogresku(39, null);
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("LearnNow")) {
				if (Jedinka != 2)
					return ZapisiPogresku(39, null);				

				if (lex_string.equals("true"))
					spbuild.LearnNow=true;
				else if (lex_string.equals("false"))
					spbuild.LearnNow=false;
				else
					return ZapisiPogresku(39, null);
				Jedinka = LexVratiJedinku();

			}

			} // end lokalni scope


			if (Jedinka != 17)
				break;
			Jedinka = LexVratiJedinku();
		}

		if (Jedinka != 4)
			return ZapisiPogresku(11, null);
		}

		// This consumes the closing "]" on both paths: the empty-list path and the one verified
		// just above.
		Jedinka = LexVratiJedinku();
		return 0;
	}

	private int STANJE_FFMLPEXPANSION()
	{
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		while (0 == Stanje_FUZZYFUNC()) {

			if (fops.isEmpty())
				return ZapisiPogresku(6, null);

			Funkcija f = (Funkcija)fops.pop();
			ffmlpbuild.addExpansionFunction(f);

			// This follows the same protocol as STANJE_PERCEXPANSION: a comma asks for another
			// function, and "]" ends the list and is consumed.
			if (Jedinka != 17) {
				if (Jedinka != 4)
					return ZapisiPogresku(11, null);

				Jedinka = LexVratiJedinku();
				return 0;
			}
			Jedinka = LexVratiJedinku();
		}

		return 1;
	}

	private int STANJE_FFMLPPERCEPTRONS()
	{
		if (Jedinka == 0) // kraj izraza
			return 0;
		if (Jedinka == -1)
			return ZapisiPogresku(21, null);

		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

// fenotip
		if (Jedinka==105) {

		Jedinka = LexVratiJedinku();

		// >[
		if (Jedinka != 3) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		// fenotype pattern name
		if (Jedinka != 2)
			return ZapisiPogresku(60, null);
		String fenotype_pattern_name=new String(lex_string);

		Jedinka = LexVratiJedinku();

		Vector cfg=new Vector();

		// , 4]
		do {
			if (Jedinka != 17)
				return ZapisiPogresku(9, null);

			Jedinka = LexVratiJedinku();

			if (Jedinka != 1)
				return ZapisiPogresku(65, null);

			int nperc=(int)Math.round(lex_broj);

			if (nperc<1) return ZapisiPogresku(66, null);

			cfg.addElement(new Integer(nperc));

			Jedinka = LexVratiJedinku();

		} while ( Jedinka!=4 );

		// ]
		Jedinka = LexVratiJedinku();

		// broj slojeva mora biti vec
		// od 1
		if (cfg.size()<=1)
			return ZapisiPogresku(68, null);

		// prvi sloj mora biti jednak
		// broju ulaza razmatranog problema
		if (((Integer)cfg.elementAt(0)).intValue()!=ffmlpbuild.dim)
			return ZapisiPogresku(69, null);

		ffmlpbuild.FFNetworkConfig=cfg;

		// izracunaj koliko perceptrona bi trebala biti konstruirana
		int ntotal=0;
		// Layer 0 is the input layer and gets no perceptrons. Example with config [2,3,1]: 3+1 = 4
		// perceptrons, named p1..p4.
		for (int i=1; i < cfg.size(); i++)
			ntotal+=((Integer)cfg.elementAt(i)).intValue();

		// napravi ih
		try{
		// Generated names start at p1. Every one uses the pattern name as its type, so all layers
		// share one perceptron type.
		for (int i = 1; i <= ntotal; i++)
			ffmlpbuild.addPerceptron("p" + i, fenotype_pattern_name); 
		} catch (FF_MLPBuilderException e) {
			return ZapisiPogresku(61, e.getMessage());
		}

		} else {

		while (true) {
			// name
			if (Jedinka != 91)
				return ZapisiPogresku(59, null);

			// >
			Jedinka = LexVratiJedinku();

			if (Jedinka != 3) // ocekujem otvorenu zagradu
				return ZapisiPogresku(7, null);

			Jedinka = LexVratiJedinku();

			// perceptron name
			if (Jedinka != 2)
				return ZapisiPogresku(60, null);
			String ps = new String(lex_string);

			Jedinka = LexVratiJedinku();

			if (Jedinka != 17)
				return ZapisiPogresku(9, null);

			Jedinka = LexVratiJedinku();

			// perceptron type
			if (Jedinka != 2)
				return ZapisiPogresku(60, null);
			String pt = new String(lex_string);

			Jedinka = LexVratiJedinku();

			if (Jedinka != 4)
				return ZapisiPogresku(11, null);

			Jedinka = LexVratiJedinku();

			// add
			try{ ffmlpbuild.addPerceptron(ps, pt); }
			catch (FF_MLPBuilderException e) {
				return ZapisiPogresku(61, e.getMessage());
			}

			if (Jedinka != 17)
				break;
			Jedinka = LexVratiJedinku();
		}

		}

		// Also reached after the named-perceptron loop; the fenotip branch already consumed its
		// own "]", so this closing bracket ends the whole perceptron list.
		if (Jedinka != 4)
			return ZapisiPogresku(11, null);

		Jedinka = LexVratiJedinku();

		return 0;
	}

}
