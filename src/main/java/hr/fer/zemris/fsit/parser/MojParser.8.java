package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.domains.RealniSkup;
import hr.fer.zemris.fsit.domains.SkupIntf;

public class MojParser {

	private int lex_cp;			/* lexical parser current position */
	private int lex_maxcp;		/* File size */
	private int lex_pocjed;		/* Lexical current token begin */
	private int lex_curlin;		/* Lexical current line */
	private int lex_poclin;		/* Lexical current line begin */
	private int Jedinka;		/* Lexical current token */
	
	private double lex_broj;	/* Lexical current number */

	private char[] data=null; 	/* Actual data */

	private StringBuffer outbuf=null; /* Output messages */

	private SkupIntf lokalniSkup;
	
	private String lex_string;	/* Lexical current string */

	// NRealni_Skup -->	{ broj|none , broj|none }

	private int Stanje_RealniSkup() {
		// Parses an interval of the form { a , b } where either bound may be the keyword none. It
		// expects Jedinka to already hold the opening brace. It returns 0 on success, or the
		// result of ZapisiPogresku on the first unexpected token.
		boolean lijevoJeBroj = false;
		double lijevaVrijednost = 0;
		if (Jedinka == 43) { // {
			Jedinka = LexVratiJedinku();
			// Token 1 is a number, which may carry a sign. Token 48 is the keyword none, which
			// leaves that side of the interval without a numeric bound.
			if (Jedinka == 1 || Jedinka == 48) { // -|+broj ili none
				if (Jedinka == 1) {
					lijevoJeBroj = true;
					lijevaVrijednost = lex_broj;
				} else
					lijevoJeBroj = false;
			} else
				return ZapisiPogresku(43, null);
		} else
			return ZapisiPogresku(36, null);
		
		Jedinka = LexVratiJedinku();
		if (Jedinka != 17) // ,
			return ZapisiPogresku(9, null);
		
		boolean desnoJeBroj = false;
		double desnaVrijednost = 0;
		Jedinka = LexVratiJedinku();
		if (Jedinka == 1 || Jedinka == 48) { // broj ili none
			if (Jedinka == 1) {
				desnoJeBroj = true;
				desnaVrijednost = lex_broj;
			} else
				desnoJeBroj = false;
		} else
			return ZapisiPogresku(43, null);

		Jedinka = LexVratiJedinku();
		if (Jedinka != 44) {// }
			return ZapisiPogresku(37, null);
		}
		// This reads one token past the closing brace, so the caller finds the next token already
		// in Jedinka.
		Jedinka = LexVratiJedinku();

		// The interval is built only after the whole construct has parsed. On any error
		// lokalniSkup keeps its previous value.
		lokalniSkup = new RealniSkup(lijevoJeBroj, lijevaVrijednost,
				desnoJeBroj, desnaVrijednost);
		return 0;
	}
	
	/* Scans for new lexical token */
	private int LexVratiJedinku() {
		// Returns the next token code and advances lex_cp. lex_broj is set for numbers, and
		// lex_string is set for strings and identifiers. Past lex_maxcp it returns 0 once for end
		// of input, then -1 on every later call.
		int i;
		if (lex_cp > lex_maxcp + 1)
			return(-1);
		if (lex_cp > lex_maxcp) {
			lex_cp++;
			return(0);
		}

		lex_pocjed = lex_cp;
		if (data[lex_cp] == '+' || data[lex_cp] == '-') { /* Check for sign */
			boolean sign;
			// A leading minus is recorded here and applied to the number's value in CitajBroj.
			boolean first = data[lex_cp] == '-';
			// This test always holds, because the enclosing branch was entered only on '+' or '-'.
			if (data[lex_cp] == '+' || data[lex_cp] == '-') {
				sign = true;
			} else {
				sign = false;
			}
			lex_cp++;
			// Whitespace is allowed between a sign and its operand, so "- 3" reads as the number
			// -3.
			while ((Character.isWhitespace(data[lex_cp])))
				lex_cp++;
			// A sign not followed by a digit becomes an operator token. Before '(' the codes are
			// 31 for minus and 30 for plus. Otherwise they are 36 for minus and 35 for plus.
			if (sign && !Character.isDigit(data[lex_cp])) {
				if (data[lex_cp] == '(') {
					if (first) {
						return(31);
					} else {
						return(30);
					}
				} else {
					if (first) {
						return(36);
					} else {
						return(35);
					}
				}
			}
			i = CitajBroj(first);
			if (i != 0)
				return(i);
		} else {
			if (Character.isDigit(data[lex_cp])) { /* Check for digit */
				i = CitajBroj(false);
				if (i != 0)
					return(i);
			} else {
				if (data[lex_cp] == '"') { /* Check for string */
					int k, n;
					k = ++lex_cp;
			
					// The string scan stops at a closing quote or at a zero char. Reaching the
					// zero char first means the string is unterminated, and -1 is returned.
					while (data[lex_cp] != '"' && data[lex_cp] != 0)
						lex_cp++;
					if (data[lex_cp] == 0)
						return(-1);
					n = lex_cp;

					lex_cp++;
					// The quotes themselves are excluded. For example, "ab" gives k and n spanning
					// two chars, so lex_string is ab.
					lex_string = new String(data, k, n - k);
					return(2);
				} else {
					/* Check for identifier */
					if (Character.isJavaIdentifierStart(data[lex_cp])) {
						int oldcp = lex_cp;
						while (Character.isJavaIdentifierPart(data[lex_cp]))
							lex_cp++;
						if (oldcp == lex_cp) {
							outbuf.append("Greska!");
							return(-1);
						}
						lex_string = new String(data, oldcp, lex_cp - oldcp);
						/* Keywords */
						if (lex_string.compareTo("FuzzyFunc") == 0)
							return(19);
						if (lex_string.compareTo("FuzzyTrokut") == 0)
							return(20);
						if (lex_string.compareTo("FuzzyTrapez") == 0)
							return(21);
						if (lex_string.compareTo("HamacherS") == 0)
							return(5);
						if (lex_string.compareTo("HamacherT") == 0)
							return(6);
						if (lex_string.compareTo("YagerS") == 0)
							return(7);
						if (lex_string.compareTo("YagerT") == 0)
							return(8);
						if (lex_string.compareTo("FrankS") == 0)
							return(9);
						if (lex_string.compareTo("FrankT") == 0)
							return(10);
						if (lex_string.compareTo("DuboisPradeS") == 0)
							return(11);
						if (lex_string.compareTo("DuboisPradeT") == 0)
							return(12);
						if (lex_string.compareTo("ZadehS") == 0)
							return(13);
						// Some keywords are aliases that share a code. Not equals ZadehNot at 27,
						// Max equals ZadehS at 13, and Min equals ZadehT at 14. Pow also shares 34
						// with '^'.
						if (lex_string.compareTo("ZadehNot") == 0)
							return(27);
						if (lex_string.compareTo("Not") == 0)
							return(27);
						if (lex_string.compareTo("SugenoNot") == 0)
							return(28);
						if (lex_string.compareTo("YagerNot") == 0)
							return(29);
						if (lex_string.compareTo("ZadehT") == 0)
							return(14);
						if (lex_string.compareTo("Max") == 0)
							return(13);
						if (lex_string.compareTo("Min") == 0)
							return(14);
						if (lex_string.compareTo("SetParam") == 0)
							return(22);
						if (lex_string.compareTo("AnimateParam") == 0)
							return(23);
						if (lex_string.compareTo("SetRange") == 0)
							return(24);
						if (lex_string.compareTo("FrameRate") == 0)
							return(25);
						if (lex_string.compareTo("DrawFunc") == 0)
							return(26);
						if (lex_string.compareTo("Pow") == 0)
							return(34);
						if (lex_string.compareTo("Sqrt") == 0)
							return(37);
						if (lex_string.compareTo("Log") == 0)
							return(38);
						if (lex_string.compareTo("LogN") == 0)
							return(39);
						if (lex_string.compareTo("FuzzyUniverse") == 0)
							return(45);
						if (lex_string.compareTo("real") == 0)
							return(46);
						if (lex_string.compareTo("integer") == 0)
							return(47);
						if (lex_string.compareTo("enumerated") == 0)
							return(49);
						if (lex_string.compareTo("discrete") == 0)
							return(50);
						if (lex_string.compareTo("none") == 0)
							return(48);
						if (lex_string.compareTo("Which") == 0)
							return(58);
						if (lex_string.compareTo("default") == 0)
							return(59);
						if (lex_string.compareTo("SetAnimParamDecimals") == 0)
							return(60);
						if (lex_string.compareTo("VarValue") == 0)
							return(61);
						if (lex_string.compareTo("FuzzyControlSystem") == 0)
							return(62);
						if (lex_string.compareTo("DefineVars") == 0)
							return(63);
						if (lex_string.compareTo("Rules") == 0)
							return(64);
						if (lex_string.compareTo("Rule") == 0)
							return(65);
						if (lex_string.compareTo("ValueIn") == 0)
							return(66);
						if (lex_string.compareTo("DMCenterOfArea") == 0)
							return(67);
						if (lex_string.compareTo("ExternalJavaCall") == 0)
							return(69);
						if (lex_string.compareTo("Drawing") == 0)
							return(70);
						if (lex_string.compareTo("SetTitle") == 0)
							return(71);
						if (lex_string.compareTo("Exp") == 0)
							return(72);
						if (lex_string.compareTo("Sin") == 0)
							return(73);
						if (lex_string.compareTo("Cos") == 0)
							return(74);
						if (lex_string.compareTo("Tan") == 0)
							return(75);
						if (lex_string.compareTo("ArcSin") == 0)
							return(76);
						if (lex_string.compareTo("ArcCos") == 0)
							return(77);
						if (lex_string.compareTo("ArcTan") == 0)
							return(78);
						if (lex_string.compareTo("ArcTanX") == 0)
							return(79);
						if (lex_string.compareTo("RadToDeg") == 0)
							return(80);
						if (lex_string.compareTo("DegToRad") == 0)
							return(81);
						if (lex_string.compareTo("SinHyp") == 0)
							return(82);
						if (lex_string.compareTo("CosHyp") == 0)
							return(83);
						if (lex_string.compareTo("TanHyp") == 0)
							return(84);
						if (lex_string.compareTo("AreaSinHyp") == 0)
							return(85);
						if (lex_string.compareTo("AreaCosHyp") == 0)
							return(86);
						if (lex_string.compareTo("AreaTanHyp") == 0)
							return(87);
						// PI and E are constants, not keywords. They return the number token 1
						// with lex_broj already set.
						if (lex_string.compareTo("PI") == 0) {
							lex_broj = Math.PI;
							return(1);
						}
						if (lex_string.compareTo("E") == 0) {
							lex_broj = Math.E;
							return(1);
						}
						if (lex_string.compareTo("Gauss") == 0)
							return(89);
						if (lex_string.compareTo("GaussShaped") == 0)
							return(90);
						if (lex_string.compareTo("Perceptron") == 0)
							return(91);
						if (lex_string.compareTo("SampleDimension") == 0)
							return(92);
						if (lex_string.compareTo("Expansion") == 0)
							return(93);
						if (lex_string.compareTo("Samples") == 0)
							return(94);
						if (lex_string.compareTo("InputWeights") == 0)
							return(95);
						if (lex_string.compareTo("LearnMethod") == 0)
							return(97);
						if (lex_string.compareTo("Type") == 0)
							return(96);
						if (lex_string.compareTo("Options") == 0)
							return(98);
						if (lex_string.compareTo("elem") == 0)
							return(99);
						if (lex_string.compareTo("MultiLayerPerceptron") == 0)
							return(100);
						if (lex_string.compareTo("Perceptrons") == 0)
							return(101);
						if (lex_string.compareTo("Connections") == 0)
							return(102);
						if (lex_string.compareTo("Input") == 0)
							return(103);
						if (lex_string.compareTo("Outputs") == 0)
							return(104);
						if (lex_string.compareTo("FullFFNetwork") == 0)
							return(105);
						if (lex_string.compareTo("Random") == 0)
							return(106);
						if (lex_string.compareTo("Dummy") == 0)
							return(107);
						
						// Any identifier that is not a keyword returns 2, the same code as a
						// quoted string. lex_string holds its text.
						return(2);
					} else {
						if (Character.isWhitespace(data[lex_cp])) { // Check for whitespace 
							while (Character.isWhitespace(data[lex_cp])) {
								if (data[lex_cp] == '\n') {
									// Line tracking: lex_curlin counts newlines, and lex_poclin
									// marks where the current line starts.
									++lex_curlin;
									lex_poclin = lex_cp + 1;
								}
								lex_cp++;
							}
							// Whitespace yields no token, so scanning restarts at the next char.
							return(LexVratiJedinku());
						} else
/* Check for other possible chars */
							if (data[lex_cp] == '[') {
								lex_cp++;
								return(41);
							} else if (data[lex_cp] == ']') {
								lex_cp++;
								return(42);
							} else if (data[lex_cp] == '@') {
								lex_cp++;
								return(40);
							} else if (data[lex_cp] == '(') {
								lex_cp++;
								return(3);
							} else if (data[lex_cp] == ')') {
								lex_cp++;
								return(4);
							} else if (data[lex_cp] == '{') {
								lex_cp++;
								return(43);
							} else if (data[lex_cp] == '}') {
								lex_cp++;
								return(44);
							} else if (data[lex_cp] == '`') {
								lex_cp++;
								return(15);
							} else if (data[lex_cp] == '=') {
								lex_cp++;
								return(16);
							} else if (data[lex_cp] == ',') {
								lex_cp++;
								return(17);
							} else if (data[lex_cp] == ';') {
								lex_cp++;
								return(18);
							} else if (data[lex_cp] == '*') {
								lex_cp++;
								return(32);
							} else if (data[lex_cp] == '/') {
								lex_cp++;
								if (data[lex_cp] == '/' 
									|| data[lex_cp] == '*') {				/* Check for comment */
									if (data[lex_cp] == '/') {			/* Skip line */
										// A line comment runs to the newline or the end of data.
										// The newline is consumed here, so the line count is
										// raised in this branch rather than in the whitespace
										// branch.
										while (lex_cp <= lex_maxcp 
											&& data[lex_cp] != '\n')
											lex_cp++;
										if (data[lex_cp] == '\n')
											lex_cp++;
										++lex_curlin;
										lex_poclin = lex_cp;
										return(LexVratiJedinku());
									} else {							/* Skip block */
										lex_cp++;
										// A block comment ends at the first star followed by a
										// slash. Newlines inside it still update the line
										// counters.
										while (lex_cp <= lex_maxcp) {
											if (data[lex_cp] == '\n') {
												++lex_curlin;
												lex_poclin = ++lex_cp;
											} else if (data[lex_cp] == '*') {
												lex_cp++;
												if (data[lex_cp] == '/')
													break;
											} else lex_cp++;
										}
										if (data[lex_cp] == '/')
											lex_cp++;
										return(LexVratiJedinku());
									}
								}
								// A single '/' that starts no comment is the division token.
								return(33);
							} else if (data[lex_cp] == '^') {
								lex_cp++;
								return(34);
							} else if (data[lex_cp] == '>') {
								lex_cp++;
								// Two-char operators are checked first. A single '>' gives 51 and
								// '>=' gives 52, and likewise '<' gives 53 and '<=' gives 54.
								if (data[lex_cp] == '=') {
									lex_cp++;
									return(52);
								} else return(51);
							} else if (data[lex_cp] == '<') {
								lex_cp++;
								if (data[lex_cp] == '=') {
									lex_cp++;
									return(54);
								} else return(53);
							} else if (data[lex_cp] == '!') {
								lex_cp++;
								return(57);
							} else if (data[lex_cp] == '&') {
								lex_cp++;
								// '&' and '|' are valid only when doubled. A single one returns
								// -1.
								if (data[lex_cp] == '&') {
									lex_cp++;
									return(55);
								} else return(-1);
							} else if (data[lex_cp] == '|') {
								lex_cp++;
								if (data[lex_cp] == '|') {
									lex_cp++;
									return(56);
								} else return(-1);
							} else {
					
								return(-1);
							}
					}
				}
			}
		}
		return(-1);
	}
	
	/**
	 * Reads an unsigned decimal number at lex_cp into lex_broj, negating it when first is true.
	 * Returns 1, or -1 if no digit is present.
	 */
	private int CitajBroj(boolean first) {	/* Loads one number */
		int oldcp = lex_cp;
		int v = 0;
		while (Character.isDigit(data[lex_cp])) {
			// The integer part is accumulated in an int before it is converted to double.
			v = v * 10 + Character.digit(data[lex_cp], 10);
			lex_cp++;
		}
		if (oldcp == lex_cp) {
			outbuf.append("Greska!");
			return(-1);
		}
		double br = 0;
		if (data[lex_cp] == '.') {
			// Each fraction digit is weighted by the next power of ten. For example, 12.5 gives
			// v=12 and br=0.5, so the result is 12.5. A dot with no digits after it adds nothing.
			double de = .1;
			lex_cp++;
			while (Character.isDigit(data[lex_cp])) {
				br += de * (Character.digit(data[lex_cp], 10));
				de /= 10;
				lex_cp++;
			}
		}
		br += v;
		// first comes from a leading '-'. For example, -3.25 is stored as -3.25.
		lex_broj = first ? -br : br;
		return(1);
	}

}
