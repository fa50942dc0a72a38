package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.FuzzyControlSystem;
import hr.fer.zemris.fsit.FuzzyRule;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.DiskretanRealniSkup;
import hr.fer.zemris.fsit.domains.ListaFuzzyUnivese;
import hr.fer.zemris.fsit.domains.PobrojaniCjelobrojniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniRealniSkup;
import hr.fer.zemris.fsit.domains.RealniSkup;
import hr.fer.zemris.fsit.domains.SkupCjelihBrojeva;
import hr.fer.zemris.fsit.domains.SkupIntf;
import hr.fer.zemris.fsit.functions.F_OperatorJednako;
import hr.fer.zemris.fsit.functions.F_OperatorLogAnd;
import hr.fer.zemris.fsit.functions.F_OperatorLogNot;
import hr.fer.zemris.fsit.functions.F_OperatorLogOr;
import hr.fer.zemris.fsit.functions.F_OperatorManje;
import hr.fer.zemris.fsit.functions.F_OperatorManjeJednako;
import hr.fer.zemris.fsit.functions.F_OperatorVece;
import hr.fer.zemris.fsit.functions.F_OperatorVeceJednako;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;

/**
 * Recursive-descent parser. Jedinka holds the current lookahead token code: 0 means end of input
 * and -1 a lexer error. Each Stanje_ method expects Jedinka to already be on its first token and
 * leaves it on the first token after what it consumed. Every method returns 0 on success and
 * nonzero on error.
 */
public class MojParser {

	private double lex_broj;
	private String lex_string;
	private int Jedinka;
	/**
	 * Operand stack for building expressions. Each successful sub-parse pushes exactly one
	 * Funkcija, and the caller pops what it needs, right operand first.
	 */
	private FunkcijaStog fops = new FunkcijaStog();

	// lista univerzalnih skupova (sve drzi u memoriji)
	private ListaFuzzyUnivese lista_univskupova = new ListaFuzzyUnivese();
	// lokalni univerzalni skup
	private SkupIntf lokalniSkup;

	private FuzzyControlSystem actualFCS = null;
	private VariablesNameSpace outvns = null;

	FF_MLPBuilder ffmlpbuild;

	/**
	 * Parses the MLP option list "( name = value , ... )" into ffmlpbuild. Options are applied in
	 * order as they are read, so a repeated name overwrites the earlier value. An error part way
	 * through leaves the options parsed before it already applied.
	 */
	private int STANJE_MLPOPTIONS() {
		if (Jedinka == 0) // PRAZNO PRAZNO
		{
			return 0;
		}

		if (Jedinka == -1) // LOOKAHEAD ERROR
		{
			return ZapisiPogresku(21, null);
		}

		// --------------------------------------
		// MLPparameters: { MLPidentificator opt_komma_list } ;
		// --------------------------------------
		if (Jedinka == 3) // (
		{
			Jedinka = LexVratiJedinku();

			String lastidentif = null;

			// An empty list "()" skips the loop and goes straight to the closing parenthesis
			// check.
			if (Jedinka != 4) {
				while (true) {
					if (Jedinka == 2) // IDENTIFICATOR
					{
						lastidentif = new String(lex_string);

						Jedinka = LexVratiJedinku();
						if (Jedinka != 16) // =
						{
							return ZapisiPogresku(3, null);
						}
						Jedinka = LexVratiJedinku();

						// CITAJ TO ZA OPCIJE, STAVI U MLP BUILDER
						if (lastidentif.equals("IterationLimit")) {
							if (Jedinka == 1) {
								// Integer options are rounded, not truncated: 2.6 gives 3 and -0.4
								// gives 0.
								ffmlpbuild.p.IterationLimit = (int) (Math
										.round(lex_broj));
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("LearningRate")) {
							if (Jedinka == 1) {
								ffmlpbuild.p.eta = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("InertionRate")) {
							if (Jedinka == 1) {
								ffmlpbuild.p.eta_trom = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("AllowedError")) {
							if (Jedinka == 1) {
								ffmlpbuild.p.AccError = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("EpohLimit")) {
							if (Jedinka == 1) {
								ffmlpbuild.p.EpohLimit = (int) (Math
										.round(lex_broj));
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("PrecisionDecimals")) {
							if (Jedinka == 1) {
								ffmlpbuild.p.precisionDecimals = (int) (Math
										.round(lex_broj));

								// Negative decimal counts are clamped to 0, so -2 becomes 0 while
								// 3 stays 3.
								if (ffmlpbuild.p.precisionDecimals < 0) {
									ffmlpbuild.p.precisionDecimals = 0;
								}
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("ZeroLimit")) {
							if (Jedinka == 1) {
								ffmlpbuild.p.zeroLimit = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("ProduceRaport")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								// Boolean options accept only the exact identifiers "true" and
								// "false", case-sensitive. Anything else is error 39.
								if (lex_string.equals("true")) {
									ffmlpbuild.WishRaport = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.WishRaport = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} else if (lastidentif.equals("SmartInputs")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("true")) {
									ffmlpbuild.p.SmartInputs = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.p.SmartInputs = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						}

						else if (lastidentif.equals("ShowInputAtEnd")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("true")) {
									ffmlpbuild.p.ShowInputAtEnd = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.p.ShowInputAtEnd = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} else if (lastidentif.equals("GenerateCCode")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("true")) {
									ffmlpbuild.GenerateCCode = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.GenerateCCode = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} else if (lastidentif.equals("RaportStyle")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("Code")) {
									ffmlpbuild.RaportStyle = "Code";
								} else {
									return ZapisiPogresku(53,
											"RaportStyle=" + lex_string
													+ " nije podrzano.");
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} else if (lastidentif.equals("Task")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								// Every accepted Task value also resets TaskSampNo to 0.
								if (lex_string.equals("CheckFirstSample")) {
									ffmlpbuild.Task = "CheckFirstSample";
									ffmlpbuild.TaskSampNo = 0;
								} else if (lex_string.equals("CheckAllSamples")) {
									ffmlpbuild.Task = "CheckAllSamples";
									ffmlpbuild.TaskSampNo = 0;
								} else if (lex_string.equals("LearnFirstSample")) {
									ffmlpbuild.Task = "LearnFirstSample";
									ffmlpbuild.TaskSampNo = 0;
								} else if (lex_string.equals("LearnAllSamples")) {
									ffmlpbuild.Task = "LearnAllSamples";
									ffmlpbuild.TaskSampNo = 0;
								} else if (lex_string.equals("GenerateCCode")) {
									ffmlpbuild.Task = "GenerateCCode";
									ffmlpbuild.TaskSampNo = 0;
								} else if (lex_string.equals("None")) {
									ffmlpbuild.Task = "None";
									ffmlpbuild.TaskSampNo = 0;
								} else {
									return ZapisiPogresku(62, "Task="
											+ lex_string + " nije podrzano.");
								}
							} else {
								return ZapisiPogresku(64, null);
							}
							Jedinka = LexVratiJedinku();

						} else if (lastidentif.equals("OutputRaportToStdout")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("true")) {
									ffmlpbuild.OutputRaportToStdout = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.OutputRaportToStdout = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} else if (lastidentif.equals("OutputRaportToNewFrame")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("true")) {
									ffmlpbuild.OutputRaportToNewFrame = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.OutputRaportToNewFrame = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} 
						else if (lastidentif.equals("LearnNow")) {
							if (Jedinka == 2) // IDENTIFICATOR
							{
								if (lex_string.equals("true")) {
									ffmlpbuild.LearnNow = true;
								} else if (lex_string.equals("false")) {
									ffmlpbuild.LearnNow = false;
								} else {
									return ZapisiPogresku(39, null);
								}
							} else {
								return ZapisiPogresku(39, null);
							}
							Jedinka = LexVratiJedinku();

						} 
						else {
							return ZapisiPogresku(62, "Option used: "
									+ lastidentif);
						}

					} else {
						// Reached when an option does not start with an identifier. On the first
						// option lastidentif is still null, so the message reads "Option used:
						// null".
						return ZapisiPogresku(62, "Option used: "
								+ lastidentif);
					}

					// Code 17 is the comma. Any other token ends the list, and the closing
					// parenthesis is checked after the loop.
					if (Jedinka == 17) // OK , ide dalje
					{
						Jedinka = LexVratiJedinku();
						continue;
					} else {
						break;
					}

				}
			}

			if (Jedinka != 4) // )
			{
				return ZapisiPogresku(11, null);
			} else {
				Jedinka = LexVratiJedinku();
				return 0;
			}
		} else {
			return ZapisiPogresku(7, null);
		}
	}


	/**
	 * Parses RULE(ifExpr, outputVar, thenExpr) and appends a FuzzyRule to actualFCS. The rule is
	 * added only after the whole rule, including its closing parenthesis, parses and the
	 * then-expression passes the domain check. Otherwise nothing is added.
	 */
	private int Stanje_RULE() {

		Funkcija fIfExp, fThenExp = null;
		String outputname = null;

		if (Jedinka == 0) // PRAZNO PRAZNO
		{
			return 0;
		}

		if (Jedinka == -1) // LOOKAHEAD ERROR
		{
			return ZapisiPogresku(21, null);
		}

		// --------------------------------------
		// RULE ::= RULEKW "(" FUZZYFUNC "," IDENTIFICATOR "," FUZZYFUNC ")" ;
		// --------------------------------------
		if (Jedinka == 65) {
			Jedinka = LexVratiJedinku();

			if (Jedinka == 3) // (
			{
				Jedinka = LexVratiJedinku();

				if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
				{

					// An empty stack here means Stanje_FUZZYFUNC returned 0 without pushing, for
					// example on end of input.
					if (fops.isEmpty()) {
						return ZapisiPogresku(6, null);
					}
					// IFEXPR sigurno reduciran u 1 funkciju
					fIfExp = fops.pop();

				} else {
					return 1;
				}

				// OdrediDomenu - jer moze biti dano kao 'F in nekaDomena'
				if (0 != OdrediDomenu(fIfExp)) {
					return 1;
				}

				if (Jedinka == 17) {
					Jedinka = LexVratiJedinku();

					if (Jedinka == 2) {
						// identifikator mora biti u listi deklariranih varijabli
						// kojima se dodjeljuju kontrolne vrijednosti
						if (outvns.variables.containsKey(lex_string) == false) {
							return ZapisiPogresku(25, "Varijabla " + lex_string
									+ " nije definirana u listi izlaznih varijabli.");
						}
						outputname = new String(lex_string);

						Jedinka = LexVratiJedinku();
					} else {
						return ZapisiPogresku(24, null);
					}

					if (Jedinka == 17) {
						Jedinka = LexVratiJedinku();

						if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
						{

							if (fops.isEmpty()) {
								return ZapisiPogresku(6, null);
							}
							// THENEXPR sigurno reduciran u 1 funkciju
							fThenExp = fops.pop();
						} else {
							return 1;
						}
						if (0 != OdrediDomenu(fThenExp)) {
							return 1;
						}

						if (Jedinka == 4) {
							Jedinka = LexVratiJedinku();

							// prihvati funkcije koje imaju diskretnu domenu i
							// koje su ograniene!!!
							if (0 != FuzzyRulePrihvatljiveDomene(fThenExp)) {
								return 1;
							}

							actualFCS.dodajPravilo(new FuzzyRule(outputname, fIfExp,
									fThenExp));
							return 0;
						} else {
							return ZapisiPogresku(11, null);
						}

					} else {
						return ZapisiPogresku(9, null);
					}

				} else {
					return ZapisiPogresku(9, null);
				}

			} else {
				return ZapisiPogresku(7, null);
			}

		} else {
			return ZapisiPogresku(23, null);
		}
	}


	/**
	 * Returns 0 only when the domain is non-null, one of the four discrete set types, and bounded
	 * on both sides. Any other domain reports error 26 or 27 and returns nonzero.
	 */
	private int FuzzyRulePrihvatljiveDomene(Funkcija funkcija) {
		SkupIntf D = funkcija.vratiDomenu();

		if (D == null) {
			return ZapisiPogresku(26,
					"Funkcije koristene u pravilima moraju imati domene!");
		} else if (!(D instanceof DiskretanRealniSkup
				|| D instanceof SkupCjelihBrojeva
				|| D instanceof PobrojaniRealniSkup || D instanceof PobrojaniCjelobrojniSkup)) {
			return ZapisiPogresku(27,
					"Funkcije koristene u pravilima moraju imati diskretne domene!");
		} else if (D.HasLowerLimit() == false || D.HasUpperLimit() == false) {
			return ZapisiPogresku(27,
					"Funkcije koristene u pravilima moraju imati obostrano ogranicene domene!");
		} else {
			return 0;
		}
	}

	/**
	 * Resolves the domain for a just-parsed function. An explicit "in" domain (code 40), given
	 * either by name or inline, overrides the function's own domain. Without one, the function
	 * keeps its existing domain, or gets an unbounded real set if it has none. This always calls
	 * postaviDomenu, even when the domain is unchanged.
	 */
	private int OdrediDomenu(Funkcija funkcija) {
		SkupIntf Dom = null;

		// --------------------------------------
		// DomainExpr ::="in" Domain
		// --------------------------------------

		// koristi "in" s domenom
		if (Jedinka == 40) {
			Jedinka = LexVratiJedinku();

			// pogledaj prvo je li vec deklariran (definiran) domen po imenu
			if (Jedinka == 2) // IDENTIFICATOR
			{
				// Named domains must already be declared, because lookup is by name only.
				Dom = lista_univskupova.traziPoImenu(lex_string);

				if (Dom == null) {
					return ZapisiPogresku(4, "Univerzalni skup " + lex_string
							+ " nije definiran!");
				}
				Jedinka = LexVratiJedinku();
			} else {
				// ako nije identifikator, domena se cita kao univerzalni skup
				if (0 != Stanje_FUZZYUNIVERSE()) {
					return 1;
				}
				// prenesi domenu
				Dom = lokalniSkup;
			}

		}

		// ako funkcija nema domenu
		if (funkcija.vratiDomenu() == null) {
			if (Dom == null) {
				// OVA DOMENA ZA V ILI F NIJE NI SPECIFICIRANA NITI IMA
				// DEFINICIJU, NEK JE NEOGRANICENA
				Dom = new RealniSkup(false, 0, false, 0);
			}
		} else {
			if (Dom == null) {
				Dom = funkcija.vratiDomenu();
			}
		}

		funkcija.postaviDomenu(Dom);

		// resetiraj domenu
		lokalniSkup = null;

		return 0;
	}

	/**
	 * Parses comparison (51-54, 16), logical and/or (55, 56) and not (57) forms, and pushes
	 * exactly one combined Funkcija on success. Both operands are parsed before anything is
	 * popped, so the stack holds left then right.
	 */
	private int Stanje_BOOLEANFUNC() {
		Funkcija fLeft, fRight;

		if (Jedinka == 0) // PRAZNO PRAZNO
		{
			return 0;
		}

		if (Jedinka == -1) // LOOKAHEAD ERROR
		{
			return ZapisiPogresku(21, null);
		}

		// Token 16 is also the "=" used in option assignments. Here it selects the equality
		// operator.
		if (Jedinka == 51 || Jedinka == 52
				|| Jedinka == 53
				|| Jedinka == 54
				|| Jedinka == 16) {
			int boolop = Jedinka;

			// --------------------------------------
			// BOOLEANFUNC ::= BOOLEANOP "(" FUZZYFUNC "," FUZZYFUNC ")" ;
			// --------------------------------------
			// * "greater_then" "(" DECLARATION "," DECLARATION ")" ;
			// * "greater_or_equal_then" "(" DECLARATION "," DECLARATION ")" ;
			// * "less_then" "(" DECLARATION "," DECLARATION ")" ;
			// * "less_or_equal_then" "(" DECLARATION "," DECLARATION ")" ;
			// * "equal" "(" DECLARATION "," DECLARATION ")" ;
			Jedinka = LexVratiJedinku();

			if (Jedinka == 3) // (
			{
				Jedinka = LexVratiJedinku();

				if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
				{
					if (Jedinka == 17) // ,
					{
						Jedinka = LexVratiJedinku();

						if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
						{
							if (Jedinka == 4) // )
							{
								Jedinka = LexVratiJedinku();

								if (fops.isEmpty()) {
									return ZapisiPogresku(6, null);
								}
								// IFEXPR sigurno reduciran u 1 funkciju
								fRight = fops.pop();

								if (fops.isEmpty()) {
									return ZapisiPogresku(6, null);
								}
								// IFEXPR sigurno reduciran u 1 funkciju
								fLeft = fops.pop();

								Funkcija f = null;

								if (boolop == 51) // >
								{
									f = new F_OperatorVece(fLeft, fRight);
								}
								if (boolop == 52) // >=
								{
									f = new F_OperatorVeceJednako(fLeft,
											fRight);
								}
								if (boolop == 53) // <
								{
									f = new F_OperatorManje(fLeft, fRight);
								}
								if (boolop == 54) // <=
								{
									f = new F_OperatorManjeJednako(fLeft,
											fRight);
								}
								if (boolop == 16) // =
								{
									f = new F_OperatorJednako(fLeft, fRight);
								}

								// ako nemaju istu domenu, nije dobro
								if ((fLeft.vratiDomenu() != null)
										&& (!fLeft.vratiDomenu().IsEqualTo(
												fRight.vratiDomenu()))) {
									return ZapisiPogresku(28, null);
								}

								// po defaultu, uzmi domenu lijeve strane!
								if (fLeft.vratiDomenu() != null) {
									f.postaviDomenu(fLeft.vratiDomenu());
								} else {
									f.postaviDomenu(fRight.vratiDomenu());
								}
								fops.push(f);

								return 0;
							} else {
								return ZapisiPogresku(11, null);
							}
						} else {
							return 1;
						}
					} else {
						return ZapisiPogresku(9, null);
					}

				} else {
					return 1;
				}
			} else {
				return ZapisiPogresku(7, null);
			}
		} else {

			// --------------------------------------
			// BOOLEANFUNC ::= LOGBOOLOP "(" BOOLEANFUNC "," BOOLEANFUNC ")" ;
			// --------------------------------------
			// * "logical_and" "(" BOOL_FUNC "," BOOL_FUNC ")" ;
			// * "logical_or" "(" BOOL_FUNC "," BOOL_FUNC ")" ;
			if (Jedinka == 55 || Jedinka == 56) {
				int boolop = Jedinka;

				Jedinka = LexVratiJedinku();

				if (Jedinka == 3) // (
				{
					Jedinka = LexVratiJedinku();

					// Operands of and/or must themselves be boolean forms, parsed recursively, not
					// arbitrary fuzzy functions.
					if (0 == Stanje_BOOLEANFUNC()) // BOOLEANFUNC
					{
						if (Jedinka == 17) // ,
						{
							Jedinka = LexVratiJedinku();

							if (0 == Stanje_BOOLEANFUNC()) // BOOLEANFUNC
							{
								if (Jedinka == 4) // )
								{
									Jedinka = LexVratiJedinku();

									if (fops.isEmpty()) {
										return ZapisiPogresku(6, null);
									}
									// IFEXPR sigurno reduciran u 1 funkciju
									fRight = fops.pop();

									if (fops.isEmpty()) {
										return ZapisiPogresku(6, null);
									}
									// IFEXPR sigurno reduciran u 1 funkciju
									fLeft = fops.pop();

									Funkcija f = null;

									if (boolop == 55) // &
									{
										f = new F_OperatorLogAnd(fLeft, fRight);
									}
									if (boolop == 56) // |
									{
										f = new F_OperatorLogOr(fLeft, fRight);
									}

									// ako nemaju istu domenu, nije dobro
									if ((fLeft.vratiDomenu() != null)
											&& (!fLeft.vratiDomenu().IsEqualTo(
													fRight.vratiDomenu()))) {
										return ZapisiPogresku(28, null);
									}

									// po defaultu, uzmi domenu lijeve strane!
									if (fLeft.vratiDomenu() != null) {
										f.postaviDomenu(fLeft.vratiDomenu());
									} else {
										f
												.postaviDomenu(fRight
														.vratiDomenu());
									}
									fops.push(f);

									return 0;
								} else {
									return ZapisiPogresku(11, null);
								}
							} else {
								return 1;
							}
						} else {
							return ZapisiPogresku(9, null);
						}

					} else {
						return 1;
					}
				} else {
					return ZapisiPogresku(7, null);
				}
			} else {

				// --------------------------------------
				// BOOLEANFUNC ::= LOGNOT "(" BOOLEANFUNC ")" ;
				// --------------------------------------
				if (Jedinka == 57) {

					Jedinka = LexVratiJedinku();

					if (Jedinka == 3) // (
					{
						Jedinka = LexVratiJedinku();

						if (0 == Stanje_BOOLEANFUNC()) // BOOLEANFUNC
						{
							if (Jedinka == 4) // )
							{
								Jedinka = LexVratiJedinku();

								if (fops.isEmpty()) {
									return ZapisiPogresku(6, null);
								}
								// IFEXPR sigurno reduciran u 1 funkciju
								fRight = fops.pop();

								Funkcija f = null;

								// Not is unary: the second operand is passed as null and the
								// result inherits the operand's domain unchanged.
								f = new F_OperatorLogNot(fRight, null);

								// posatvi domenu
								f.postaviDomenu(fRight.vratiDomenu());

								fops.push(f);

								return 0;
							} else {
								return ZapisiPogresku(11, null);
							}

						} else {
							return 1;
						}
					} else {
						return ZapisiPogresku(7, null);
					}
				} else {
					return ZapisiPogresku(20, "Ocekivana je logicka naredba.");
				}
			}
		}

	}

}
