package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.ListaParametara;
import hr.fer.zemris.fsit.TListaDFunkcija;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.ListaFuzzyUnivese;
import hr.fer.zemris.fsit.domains.SkupIntf;
import hr.fer.zemris.fsit.functions.F_DuboisPradeS;
import hr.fer.zemris.fsit.functions.F_DuboisPradeT;
import hr.fer.zemris.fsit.functions.F_FrankS;
import hr.fer.zemris.fsit.functions.F_FrankT;
import hr.fer.zemris.fsit.functions.F_HammacherS;
import hr.fer.zemris.fsit.functions.F_HammacherT;
import hr.fer.zemris.fsit.functions.F_Max;
import hr.fer.zemris.fsit.functions.F_Min;
import hr.fer.zemris.fsit.functions.F_OperatorArcCos;
import hr.fer.zemris.fsit.functions.F_OperatorArcSin;
import hr.fer.zemris.fsit.functions.F_OperatorArcTan;
import hr.fer.zemris.fsit.functions.F_OperatorArcTanX;
import hr.fer.zemris.fsit.functions.F_OperatorCos;
import hr.fer.zemris.fsit.functions.F_OperatorDegToRad;
import hr.fer.zemris.fsit.functions.F_OperatorExp;
import hr.fer.zemris.fsit.functions.F_OperatorGauss;
import hr.fer.zemris.fsit.functions.F_OperatorGaussShaped;
import hr.fer.zemris.fsit.functions.F_OperatorKroz;
import hr.fer.zemris.fsit.functions.F_OperatorLog;
import hr.fer.zemris.fsit.functions.F_OperatorLogN;
import hr.fer.zemris.fsit.functions.F_OperatorMinus;
import hr.fer.zemris.fsit.functions.F_OperatorPlus;
import hr.fer.zemris.fsit.functions.F_OperatorPow;
import hr.fer.zemris.fsit.functions.F_OperatorPuta;
import hr.fer.zemris.fsit.functions.F_OperatorRadToDeg;
import hr.fer.zemris.fsit.functions.F_OperatorSin;
import hr.fer.zemris.fsit.functions.F_OperatorTan;
import hr.fer.zemris.fsit.functions.F_SugenoNot;
import hr.fer.zemris.fsit.functions.F_YagerNot;
import hr.fer.zemris.fsit.functions.F_YagerS;
import hr.fer.zemris.fsit.functions.F_YagerT;
import hr.fer.zemris.fsit.functions.F_ZadehNot;
import hr.fer.zemris.fsit.functions.FunkcijaBroj;
import hr.fer.zemris.fsit.functions.FunkcijaCenterOfArea;
import hr.fer.zemris.fsit.functions.FunkcijaElem;
import hr.fer.zemris.fsit.functions.FunkcijaGornjiLimiter;
import hr.fer.zemris.fsit.functions.FunkcijaIdent;
import hr.fer.zemris.fsit.functions.FunkcijaValueAt;
import hr.fer.zemris.fsit.functions.FunkcijaVarValue;
import hr.fer.zemris.fsit.functions.FunkcijaWhich;
import hr.fer.zemris.fsit.functions.FuzzyTrapez;
import hr.fer.zemris.fsit.functions.FuzzyTrokut;
import hr.fer.zemris.fsit.perc.SAPercBuilder;

public class MojParser
{
	private double lex_broj;
	private String lex_string;
	private int Jedinka;
	public TListaDFunkcija lista_funkcija = new TListaDFunkcija();
	private FunkcijaStog fops = new FunkcijaStog();
	public ListaParametara lista_parametara = new ListaParametara();
	private ListaFuzzyUnivese lista_univskupova = new ListaFuzzyUnivese();
	private SkupIntf lokalniSkup;
	private VariablesNameSpace vns = null;
	SAPercBuilder spbuild;

	/* sustav koristi gramatiku
	 * <FuzzyFunc>  ::= NUM | MINUS | broj | POWER | EXP |SIN|COS|TAN|ASIN|ACOS|ATAN|
	 *           LOG | LOGN | ATANX |ZADEH_NOT| YAGER_NOT |SUGENO_NOT |
	 *           TRIANGLE | TRAPEZE  | MAX | MIN | PLUS | KROZ | PUTA |
	 *           YAGER_S  | YAGER_T | HAMMACHER_S | HAMMACHER_T |
	 * 			 FRANK_S  | FRANK_T | DUBOIS_PRADE_S | DUBOIS_PRADE_T |
	 *			 WHICH | identifikator |
	 *			 GAUSS | GAUSSSHAPED | VALUEAT | VARVALUE | CENTEROFAREA
	 *
	 * <VariableValue> ::= VARVALUE parLijevo identifikator parDesno ;
	 * <CenterOfArea> ::= CENTEROFAREA parL <FuzzyRelation> parD ;
	 * <ValueAt>  ::=  VALUEAT parL <FuzzyRelation> zarez identifikator parD ;
	 *
	 * jedinke: 1 broj, 2 identifikator, 3 lijeva zagrada, 4 desna zagrada, 17 zarez
	 * povratna vrijednost: 0 uspjeh, razlicito od 0 greska
	 */
	private int Stanje_FUZZYFUNC()
{
	int status,s=0;
	// Token 0 means end of input. Returning 0 here pushes nothing, so an enclosing operator
	// catches the empty stack through its fops.isEmpty() check with error 6.
	if(Jedinka==0) return 0; 									//presao sam gramaticku do kraja
	if(Jedinka==-1) return ZapisiPogresku(21,null); 	//leksicka greska
	
	// Token 35 is skipped and parsing restarts on the next token, so any number of consecutive 35
	// tokens are consumed before the real function.
	if(Jedinka==35)												//ignoriram jedinku
	{
		Jedinka=LexVratiJedinku();
		return Stanje_FUZZYFUNC();
	}
	
	if(Jedinka==1)  /**********************************************NUM*************************/
	{
		Funkcija a=null;
		a=new FunkcijaBroj(lex_broj);
		a.postaviDomenu(null);
		fops.push(a);
		Jedinka=LexVratiJedinku();
		return 0;
	}
	
	// Unary minus is built as the binary F_OperatorMinus with a constant 0 on the left, so "-a"
	// becomes 0 - a. It takes only one following function as its operand.
	if(Jedinka == 36) //unarni minus
	{
		s=Jedinka;
		Funkcija b=new FunkcijaBroj(0.0);
		b.postaviDomenu(null);
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		// Errors from nested calls are already reported by the inner call, so only 1 is propagated
		// here, without a second ZapisiPogresku.
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6, null);
		Funkcija a=fops.pop();
		Funkcija novi=null;
		// s is always 36 in this branch, so novi is never null when postaviDomenu is called.
		if(s==36) novi=new F_OperatorMinus(b,a);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		return 0;
	}
	if(Jedinka==13 || 
		Jedinka==14)
	{
		
		s=Jedinka;
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
					
		// Operands come off the stack in reverse order. The second argument was pushed last, so it
		// pops first as zadnji, and the first argument pops as predzadnji.
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		Funkcija novi=null;
		
							/**********************MAX***********************************/
		
		if(s==13) //operacija maksimuma
			novi=new F_Max(predzadnji, zadnji);
							/**********************MIN***********************************/
		if(s==14) //operacija minimuma
			novi=new F_Min(predzadnji, zadnji);
		// Domain rule shared by all binary operators: if the first operand has a domain, it must
		// equal the second's, otherwise error 28. If the first has none, the result takes the
		// second's domain, which may also be null.
		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) 
			novi.postaviDomenu(predzadnji.vratiDomenu());
		else
			novi.postaviDomenu(zadnji.vratiDomenu());
		fops.push(novi);
		return 0;
	}
	
	
	if(Jedinka==7 || Jedinka==8 ||
	   Jedinka==5 || Jedinka==6 ||
	   Jedinka==9 || Jedinka==10 ||
	   Jedinka==11 || Jedinka==12)
	{
		// Lambda is always 0.5 at construction. The identifier read after the two operands is
		// registered below in lista_parametara together with the new operator.
		double lambda=0.5; //default vrijednost parametra
		
		s=Jedinka;
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 17) return ZapisiPogresku(9,null);		
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		// The third argument must be an identifier, not a number. It names the parameter of this
		// operator, not a function.
		if(Jedinka!=2) return ZapisiPogresku(8,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
			
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		Funkcija novi=null;
		
								/******************HAMMACHER_S********************************/
		if(s==5) novi=new F_HammacherS(predzadnji,zadnji,lambda);
								/******************HAMMACHER_T*******************************/
		if(s==6) novi=new F_HammacherT(predzadnji,zadnji,lambda);
								/******************YAGER_S************************************/
		if(s==7) novi=new F_YagerS(predzadnji,zadnji,lambda);
								/******************YAGER_T***********************************/
		if(s==8) novi=new F_YagerT(predzadnji,zadnji,lambda);
								/******************FRANK_S*************************************/
		if(s==9) novi=new F_FrankS(predzadnji,zadnji,lambda);
								/******************FRANK_T*************************************/
		if(s==10) novi=new F_FrankT(predzadnji,zadnji,lambda);
								/******************DUBOIS_PRADE_S***************************/
		if(s==11) novi=new F_DuboisPradeS(predzadnji,zadnji,lambda);
								/******************DUBOIS_PRADE_T****************************/
		if(s==12) novi=new F_DuboisPradeT(predzadnji,zadnji,lambda);

		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) novi.postaviDomenu(predzadnji.vratiDomenu());
		else novi.postaviDomenu(zadnji.vratiDomenu());

		//umetnem operator
		fops.push(novi);
				
		// definiram parametar
		lista_parametara.DodajUListu(0.0,ident,false,(FOperator)novi);
		
		return 0;
	}
	
	if(Jedinka==30 ||
	   Jedinka==31 ||
	   Jedinka==32 ||
	   Jedinka==33 ||
	   Jedinka==34 ||
	   Jedinka==79 ||
	   Jedinka==39)
	{
		s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
			
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		Funkcija novi=null;
		
						/***********************PLUS**********************************/
		if(s==30) novi=new F_OperatorPlus(predzadnji,zadnji);
						/***********************MINUS*********************************/
		if(s==31) novi=new F_OperatorMinus(predzadnji,zadnji);
						/***********************PUTA**********************************/
		if(s==32) novi=new F_OperatorPuta(predzadnji,zadnji);
						/***********************KROZ**********************************/
		if(s==33) novi=new F_OperatorKroz(predzadnji,zadnji);
						/***********************POWER*********************************/		
						if(s==34) novi=new F_OperatorPow(predzadnji,zadnji);
		// Token 39 (LOGN) and token 79 (ATANX) take two arguments and follow the same pop order,
		// first argument as predzadnji.
		if(s==39) novi=new F_OperatorLogN(predzadnji,zadnji);
		if(s==79) novi=new F_OperatorArcTanX(predzadnji,zadnji);
		
		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) novi.postaviDomenu(predzadnji.vratiDomenu());
		else novi.postaviDomenu(zadnji.vratiDomenu());
		fops.push(novi);
		
		return 0;
	}
	
	if(Jedinka==89 ||
	   Jedinka==90)
	{
			s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
	
			
		// Three arguments pop in reverse. The third argument written is zadnji, the second is
		// predzadnji and the first is preprezadnji. The constructors receive them as (second,
		// third, first).
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija preprezadnji=fops.pop();
		Funkcija novi=null;
		
									/********************GAUSS**********************************/
		if(s==89) novi=new F_OperatorGauss(predzadnji,zadnji,preprezadnji);
									/*******************GAUSSSHAPED******************************/
		if(s==90) novi=new F_OperatorGaussShaped(predzadnji,zadnji,preprezadnji);
		
		// Only the second and third arguments' domains are compared and inherited. The first
		// argument's domain is not checked.
		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) novi.postaviDomenu(predzadnji.vratiDomenu());
		else novi.postaviDomenu(zadnji.vratiDomenu());
		fops.push(novi);
		
		return 0;
		
	}
	
	if(Jedinka==37 || 
		Jedinka==38 ||
		Jedinka==72 ||
		Jedinka==73 ||
		Jedinka==74 ||
		Jedinka==75 ||
		Jedinka==76 ||
		Jedinka==77 ||
		Jedinka==78 ||
		Jedinka==80 ||
		Jedinka==81)
	{
		s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) 
			return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		Funkcija novi=null;
		
		// Token 37 is built as a power with exponent 0.5, so sqrt(a) becomes a^0.5. The other
		// unary operators get null as their second operand.
		if(s==37) novi=new F_OperatorPow(a,new FunkcijaBroj(0.5));
		if(s==38) novi=new F_OperatorLog(a,null);
		if(s==72) novi=new F_OperatorExp(a,null);
		if(s==73) novi=new F_OperatorSin(a,null);
		if(s==74) novi=new F_OperatorCos(a,null);
		if(s==75) novi=new F_OperatorTan(a,null);
		if(s==76) novi=new F_OperatorArcSin(a,null);
		if(s==77) novi=new F_OperatorArcCos(a,null);
		if(s==78) novi=new F_OperatorArcTan(a,null);
		if(s==80) novi=new F_OperatorRadToDeg(a,null);
		if(s==81) novi=new F_OperatorDegToRad(a,null);
		
		// Unary results inherit the operand's domain unchanged, including null.
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		
		return 0;
	}

	if(Jedinka==99) //element uzorka zadane dimenzije
	{
		Funkcija novi=null;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka!=3) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		if(Jedinka!=1) return ZapisiPogresku(7,null);
		// The sample index is the number rounded to the nearest int, so 2.4 gives 2 and 2.6 gives
		// 3. The user writes it 1-based.
		int broj=(int)Math.round(lex_broj);
		
		Jedinka=LexVratiJedinku();
		if(Jedinka!=4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		// Valid range is 1..SampleDim inclusive. It is checked only after the closing parenthesis
		// is consumed. spbuild must be set before this token is parsed.
		if(broj < 1 || broj > spbuild.SampleDim)
			return ZapisiPogresku(51,
							"Dimenzija moze biti izmedu " + spbuild.SampleDim + " i 1, a Vi koristite " + broj + "!");
		
		// The index is shifted to 0-based: user dimension 1 reads sampleHolder element 0. No
		// domain is set on this function.
		novi = new FunkcijaElem(spbuild.sampleHolder,broj-1);
		fops.push(novi);
		
		return 0;
	}
	
		
	if(Jedinka==20 ||
		Jedinka==21)
	{
		Funkcija novi=null;
		s=Jedinka;
		// The numbers are stored in the order written. A triangle takes three and a trapeze takes
		// four, because the fourth is read only when s is 21.
		double stotin=0,devetsto=0,sredina=0,vani=0;
		SkupIntf sk=null;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null); //nema lijeve zagrade
		Jedinka=LexVratiJedinku();
		
		if(Jedinka!=1) return ZapisiPogresku(10,null); //nije broj 1
		stotin=lex_broj; //broj 1
		Jedinka=LexVratiJedinku();
		if(Jedinka != 17) return ZapisiPogresku(9,null); //nije zarez
		Jedinka=LexVratiJedinku();
				
		if(Jedinka!=1) return ZapisiPogresku(10,null); //nije broj 2
		devetsto=lex_broj;  //broj 2
		Jedinka=LexVratiJedinku();
		if(Jedinka != 17) return ZapisiPogresku(9,null); //nije zarez
		Jedinka=LexVratiJedinku();
		
		if(Jedinka!=1) return ZapisiPogresku(10,null); //nije broj 3
		sredina=lex_broj; //broj 3
		Jedinka=LexVratiJedinku();
		
		if(s==21)
		{
			if(Jedinka != 17) return ZapisiPogresku(9,null); //nije zarez
			Jedinka=LexVratiJedinku();
			if(Jedinka!=1) return ZapisiPogresku(10,null); //nije broj 4
			vani=lex_broj; //broj 4
			Jedinka=LexVratiJedinku();
		}
		if(Jedinka!=4) return ZapisiPogresku(11,null); //nema zatvorene zagrade
		Jedinka=LexVratiJedinku();
				
		// Token 40 optionally assigns a universe. It is either a named set looked up in
		// lista_univskupova, or a set defined inline that Stanje_FUZZYUNIVERSE leaves in
		// lokalniSkup. Without it, sk stays null.
		if(Jedinka==40) //ima definiran univerzum
		{
			Jedinka=LexVratiJedinku();
			if((Jedinka==2)) //identifikator
			{
				sk=lista_univskupova.traziPoImenu(lex_string);
				Jedinka=LexVratiJedinku();
				if(sk==null)
				{
					// lex_string has already been advanced past the identifier here, so the
					// message shows the lexeme of the following token.
					return ZapisiPogresku(4,"Skup "+lex_string+" nije definiran.");
				}
			}
			else  //definira univerzum lokalno
			{
				int s1=Stanje_FUZZYUNIVERSE();
				if(0 != s1) return 1;
				sk=lokalniSkup;
			}
		}		
	
		if(s==20)
			novi=new FuzzyTrokut(stotin,devetsto,sredina);
		if(s==21)
			novi=new FuzzyTrapez(stotin,devetsto,sredina,vani);
		novi.postaviDomenu(sk);
		fops.push(novi);
		return 0;		
	} 
	if(Jedinka==27)
	{
		s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();//argument operatora
		if(0!=status) return 1;
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		//desio se NOT(...)
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		Funkcija novi=null;
		if(s==27)
			novi=new F_ZadehNot(a,null,0.5);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		return 0;
	}
	if( ((Jedinka==29) 
		|| (Jedinka==28)
	    ))
	{
		s=Jedinka;
		int status1=0;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status1=this.Stanje_FUZZYFUNC();//argument operatora
		if(0!=status1) return 1;
		
		if(Jedinka!=17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=2) return ZapisiPogresku(8,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
			
		if(fops.isEmpty()) return ZapisiPogresku(6, null);
		//desio se YAGER_NOT(...) ili SUGENO_NOT(...)
		Funkcija a=fops.pop();
		Funkcija novi=null;
		if((s==29))
			novi = new F_YagerNot(a,null,0.5);
		if((s==28))
			novi = new F_SugenoNot(a,null,0.5);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		// As with the parametrised S- and T-norms, the identifier names the operator's parameter.
		// It is registered with value 0.0 after the push.
		lista_parametara.DodajUListu(0.0,ident,false,(FOperator)novi);
		return 0;				
	} 
	if(Jedinka==58) 
	{
		int i; //pomocna varijabla
		FunkcijaWhich fw=new FunkcijaWhich();
		Funkcija ftemp;
		
		Jedinka=LexVratiJedinku();
		if (Jedinka!=3) return ZapisiPogresku(7,null); //bez zagrade
		Jedinka=LexVratiJedinku();
		
		// Each pass reads one "condition, value" pair, or token 59 with no condition as the
		// default case. The loop ends on ')' and continues on ','.
		for(;;)
		{//lista parova uvjet:vrijednost
			i=0;
			
			if(Jedinka==59) 
			{
				//preostali slucaj, bez uvjeta
				i=1;
				Jedinka=LexVratiJedinku();
			}
			else
			{			
				status=this.Stanje_BOOLEANFUNC();//uvjet
				if(0!=status) return 1;
			}	
			// The default case also requires a comma after token 59 before its value.
			if(Jedinka!=17) return ZapisiPogresku(9,null);
			Jedinka=LexVratiJedinku();
	
			status=this.Stanje_FUZZYFUNC();//vrijednost
			if(0!=status) return 1;

			if ((Jedinka!=4) && (Jedinka!=17)) return ZapisiPogresku(29,null);
			
			if(fops.isEmpty()) return ZapisiPogresku(6,null);
			// The value pops first because it was pushed after its condition. The condition is
			// popped only when one was parsed (i==0).
			Funkcija f2=fops.pop();
							
			if(i==0)
			{
				//zadnji je bio uvjet
				if(fops.isEmpty()) return ZapisiPogresku(6,null);
				ftemp=fops.pop();
				fw.add(ftemp,f2);
			}
			else
			{
				//zadnji je bio preostali uvjet
				fw.add(null,f2);
			}
			if(Jedinka==4)
			{
				//zavrsio sam
				Jedinka=LexVratiJedinku();
				// The whole WHICH takes the domain of the last pair's value only. Earlier pairs'
				// domains are not compared.
				fw.postaviDomenu(f2.vratiDomenu());
				fops.push(fw);
				return 0;
			}
			Jedinka=LexVratiJedinku();
		}//for
	} 
	if(Jedinka==61) //VARVALUE
	{
		// VARVALUE and VALUEAT require a variable namespace. Without one they fail before reading
		// any further tokens.
		if(vns==null) return ZapisiPogresku(30,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=2) return ZapisiPogresku(24,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaVarValue(vns,ident);
		novi.postaviDomenu(null);
		fops.push(novi);
		return 0;
	}
	if(Jedinka==66) //VALUEAT
	{
		if(vns==null) return ZapisiPogresku(31,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		// The argument's domain is resolved by OdrediDomenu before the identifier is read. A
		// failure there aborts with 1.
		if(0!=OdrediDomenu(a)) return 1;
		
		if(Jedinka!=17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=2) return ZapisiPogresku(24,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaValueAt(a,vns,ident);
		// The result is a single value at a named variable, so it carries no domain.
		novi.postaviDomenu(null);
		fops.push(novi);
		return 0;
	}
	if(Jedinka==67) //CENTEROFAREA
	{
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		if(0!=OdrediDomenu(a)) return 1;
		
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaCenterOfArea(a);
		novi.postaviDomenu(a.vratiDomenu());
		// CENTEROFAREA is additionally validated by FuzzyRulePrihvatljiveDomene before being
		// pushed. On failure nothing is pushed.
		if(0!=FuzzyRulePrihvatljiveDomene(novi))
			return 1;
		fops.push(novi);
		return 0;
	}
	if(Jedinka==68) //gornji limiter
	{
		Jedinka=LexVratiJedinku();
		if(Jedinka != 3) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		if(0!=OdrediDomenu(a)) return 1;
		
		if(Jedinka!=17) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=1) return ZapisiPogresku(10,null);
		double granica=lex_broj;
		Jedinka=LexVratiJedinku();
		if(Jedinka != 4) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaGornjiLimiter(a,granica);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		return 0;
	}
							/**************************** IDENT *******************************************/
	if(Jedinka==2)//identifkator
	{
		// The lowercase name "x" is reserved for the identity function. Every other name must
		// already exist in lista_funkcija, otherwise error 32. The stored function object is
		// pushed as is.
		String ident= new String(lex_string);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=null;
					//radi se o x-u
		if(ident.compareTo("x")==0) novi=new FunkcijaIdent();
					//nije x - nadji funkciju
		else
		{	
			novi=lista_funkcija.PronadiUListi(ident);
			if(novi==null) return ZapisiPogresku(32, null); //nema te funkcije u popisu
		}
		fops.push(novi);
		return 0;
	}    
	
	// No token matched any branch. The current token is not consumed.
	return ZapisiPogresku(20,"Ocekivana je funkcija.");
}
}
