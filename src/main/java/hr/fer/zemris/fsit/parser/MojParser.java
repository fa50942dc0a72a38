/*
 * Parses a text language for fuzzy functions, universes, fuzzy control systems, single
 * perceptrons, multi-layer perceptrons and drawing descriptions, and builds the matching objects.
 * LexVratiJedinku, with CitajBroj for numbers, turns the character array into integer token codes
 * one at a time. The recursive-descent Stanje_ methods consume those codes, keeping the lookahead
 * in Jedinka. Function expressions are written in prefix form and built on the operand stack fops:
 * each sub-expression pushes one Funkcija, and each operator pops its operands and pushes the
 * combined result. Results go into public maps and lists that callers read once the constructor
 * returns. Parsing stops at the first error, which ZapisiPogresku writes as text to poruke; after
 * a successful parse, parameter values are pushed into their operators and every drawing block is
 * checked for a range.
 */
package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.DrawingWrapper;
import hr.fer.zemris.fsit.FOperator;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.FuzzyControlSystem;
import hr.fer.zemris.fsit.FuzzyRule;
import hr.fer.zemris.fsit.ListaParametara;
import hr.fer.zemris.fsit.ListaParametara_Elem;
import hr.fer.zemris.fsit.MojiBrojevi;
import hr.fer.zemris.fsit.StatusTextWriterI;
import hr.fer.zemris.fsit.TListaDFunkcija;
import hr.fer.zemris.fsit.TListaDFunkcija_Elem;
import hr.fer.zemris.fsit.TListaOperatora;
import hr.fer.zemris.fsit.TListaOperatora_Elem;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.DiskretanRealniSkup;
import hr.fer.zemris.fsit.domains.ListaFuzzyUnivese;
import hr.fer.zemris.fsit.domains.PobrojaniCjelobrojniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniRealniSkup;
import hr.fer.zemris.fsit.domains.RealniSkup;
import hr.fer.zemris.fsit.domains.SkupCjelihBrojeva;
import hr.fer.zemris.fsit.domains.SkupIntf;
import hr.fer.zemris.fsit.frames.VFrameInt;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;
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
import hr.fer.zemris.fsit.functions.F_OperatorJednako;
import hr.fer.zemris.fsit.functions.F_OperatorKroz;
import hr.fer.zemris.fsit.functions.F_OperatorLog;
import hr.fer.zemris.fsit.functions.F_OperatorLogAnd;
import hr.fer.zemris.fsit.functions.F_OperatorLogN;
import hr.fer.zemris.fsit.functions.F_OperatorLogNot;
import hr.fer.zemris.fsit.functions.F_OperatorLogOr;
import hr.fer.zemris.fsit.functions.F_OperatorManje;
import hr.fer.zemris.fsit.functions.F_OperatorManjeJednako;
import hr.fer.zemris.fsit.functions.F_OperatorMinus;
import hr.fer.zemris.fsit.functions.F_OperatorPlus;
import hr.fer.zemris.fsit.functions.F_OperatorPow;
import hr.fer.zemris.fsit.functions.F_OperatorPuta;
import hr.fer.zemris.fsit.functions.F_OperatorRadToDeg;
import hr.fer.zemris.fsit.functions.F_OperatorSin;
import hr.fer.zemris.fsit.functions.F_OperatorTan;
import hr.fer.zemris.fsit.functions.F_OperatorVece;
import hr.fer.zemris.fsit.functions.F_OperatorVeceJednako;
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
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilderException;
import hr.fer.zemris.fsit.perc.PerceptronException;
import hr.fer.zemris.fsit.perc.SAPercBuilder;
import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * Parses the whole source text in the constructor; afterwards Uspjeh is 1 on success and 0 on
 * failure, and poruke holds the error report. The MLEX_ constants are the token codes that
 * LexVratiJedinku returns and Jedinka holds.
 * <p>
 * Recursive-descent parser. Jedinka holds the current lookahead token code: MLEX_EOF means end of
 * input and MLEX_GRESKA a lexer error. Each Stanje_ method expects Jedinka to already be on its
 * first token and leaves it on the first token after what it consumed. Every method returns 0 on
 * success and nonzero on error.
 */
public class MojParser {
    /**
     * The zero at data[duljina] acts as a sentinel: the digit, identifier, whitespace and string
     * loops stop on it, and the one-character lookahead after a final '/', '>', '<', '&' or '|'
     * reads it instead of running past the text.
     */
    private char[] data;
    private int lex_cp; //trenutna pozicija kursora pri lexer-skoj analizi
    private int lex_maxcp; //zadnja dostupna pozicija kursora
    private int lex_pocjed; //pocetak trenutne jedinke
    private int lex_poclin; //pocetak trenutnog retka
    private int lex_curlin; //trenutni redak
    private double lex_broj; //double value of lex unit of BROJ type
    private String lex_string; //lex value for some unit types 
    /**
     * Every Stanje_ method reads this code to pick a branch. A method that accepts a token must
     * call LexVratiJedinku to move past it; otherwise the caller sees the same token again and
     * usually reports it as unexpected.
     */
    private int Jedinka; //trenutna jedinka

    public final int MLEX_GRESKA=-1; //nepoznata jedinka - vjerojatno greska pri leksickoj analizi
    public final int MLEX_EOF=0; //kraj podatka - u ovom slucaju kraj ulaznog datoteke
    public final int MLEX_BROJ=1; //realni broj ili cijeli broj
    public final int MLEX_NAME=2; //tekstualna jedinka
    public final int MLEX_OTVOBLZAG=3; //otvorena (
    public final int MLEX_ZTVOBLZAG=4; //zatvorena )
    public final int MLEX_HAMMACHERS=5; //Hammacher s-norma
    public final int MLEX_HAMMACHERT=6; //Hammacher t-norma
    public final int MLEX_YAGERS=7; //Yager s-norma
    public final int MLEX_YAGERT=8; //Yager t-norma
    public final int MLEX_FRANKS=9; //Frank s-norma
    public final int MLEX_FRANKT=10; //Frank t-norma
    public final int MLEX_DUBOISPRADES=11; //DuBois & Prades s-norma
    public final int MLEX_DUBOISPRADET=12; //DuBois & Prades t-norma
    public final int MLEX_ZADEHS=13; //Zadeh s-norma
    public final int MLEX_ZADEHT=14; //Zadeh t-norma
    /**
     * The lexer returns this code for the backtick character '`', not for an apostrophe.
     */
    public final int MLEX_APOS=15; //'
    public final int MLEX_JEDNAKO=16; //=
    public final int MLEX_ZAREZ=17; //,
    public final int MLEX_TOCKAZAREZ=18; //;
    /**
     * The lexer maps the keyword FuzzyFunc to this code, and Stanje_POCETAK treats it as the start
     * of a named function definition.
     */
    public final int MLEX_FUZZYFUNC_KW=19; //FuzzyFunction kljucna rijec
    public final int MLEX_FUZZYTROKUT=20; //FuzzyTrokut kljucna rijec
    public final int MLEX_FUZZYTRAPEZ=21; //FuzzyTrapez kljucna rijec
    public final int MLEX_SETPARAM=22; //SetParam kljucna rijec
    public final int MLEX_ANIMATEPARAM=23; //AnimateParam
    public final int MLEX_SETRANGE=24; //SetRange
    public final int MLEX_FRAMERATE=25; //FrameRate
    /**
     * The lexer keyword for this code is DrawFunc. It is accepted only inside a Drawing block.
     */
    public final int MLEX_DRAWFUNC=26; //DrawFunction
    public final int MLEX_ZADEHNOT=27; //Zadeh negacija
    public final int MLEX_SUGENONOT=28; //Sugeno negacija
    public final int MLEX_YAGERNOT=29; //Yager negacija
    /**
     * A '+' or '-' followed, after optional whitespace, by '(' gives the binary codes 30 and 31.
     * Any other sign that is not followed by a digit gives the unary codes 35 and 36, and a sign
     * followed by a digit becomes part of a number.
     */
    public final int MLEX_OPERATORPLUS=30; // +
    public final int MLEX_OPERATORMINUS=31; // -
    /**
     * The characters '*', '/' and '^' and the keyword Pow always give binary operator codes.
     * Stanje_FUZZYFUNC then requires '(' and two comma-separated arguments.
     */
    public final int MLEX_OPERATORPUTA=32; // *
    public final int MLEX_OPERATORKROZ=33; // /
    public final int MLEX_OPERATORPOW=34; // pow
    public final int MLEX_OPERATORUNPL=35; // +
    public final int MLEX_OPERATORUNMIN=36; // -
    public final int MLEX_OPERATORSQRT=37; // sqrt
    public final int MLEX_OPERATORLOG=38; // log
    public final int MLEX_OPERATORLOGN=39; // logn
    public final int MLEX_AT=40; // @
    /**
     * '[' and ']' produce codes 41 and 42, and '{' and '}' produce 43 and 44. The braces delimit
     * universe sets and drawing option lists.
     */
    public final int MLEX_OTVUGLZAG=41;
    public final int MLEX_ZTVUGLZAG=42;
    public final int MLEX_OTVVITZAG=43;
    public final int MLEX_ZTVVITZAG=44;
    public final int MLEX_FUZZYUNIVERSE=45; // FuzzyUniverse
    /**
     * The universe keywords real, integer, enumerated, discrete and none are lowercase, unlike
     * most other keywords, and matching is case-sensitive.
     */
    public final int MLEX_REAL=46; // Real
    public final int MLEX_INTEGER=47; // Integer
    public final int MLEX_NONE=48; // None
    public final int MLEX_ENUMERATED=49; // Enumerated
    public final int MLEX_DISCRETE=50; // Discrete
    public final int MLEX_VECE=51; // >
    public final int MLEX_VECEJEDNAKO=52; // >=
    public final int MLEX_MANJE=53; // <
    public final int MLEX_MANJEJEDNAKO=54; // <=
    public final int MLEX_LOGAND=55; // &&
    public final int MLEX_LOGOR=56; // ||
    public final int MLEX_LOGNOT=57; // !
    public final int MLEX_WHICH=58; // Which
    /**
     * The Which default case is written with the lowercase keyword default.
     */
    public final int MLEX_DEFAULT=59; // Default
    public final int MLEX_SETANIMPARAMDECIMALS=60; // SetAnimParamDecimals
    public final int MLEX_VARVALUE=61; // VarValue
    public final int MLEX_FUZZYCONTROLSYSTEM=62; // FuzzyControlSystem
    public final int MLEX_DEFINEVARS=63; // DefineVars
    public final int MLEX_RULES=64; // Rules
    public final int MLEX_RULE=65; // Rule
    public final int MLEX_VALUEIN=66; // ValueIn
    /**
     * Keyword DMCenterOfArea; its argument must end up with a discrete, bounded domain.
     */
    public final int MLEX_DMCENTEROFAREA=67; // DM_CENTER_OF_AREA
    public final int MLEX_UPPERLIMITER=68; // UPPER_LIMITER
    public final int MLEX_EXTERNALJAVACALL=69; // vanjski poziv Java klase
    public final int MLEX_DRAWING=70; // Drawing
    public final int MLEX_SETTITLE=71; // SetTitle
    public final int MLEX_OPERATOREXP=72; // exp
    public final int MLEX_OPERATORSIN=73; // sin
    public final int MLEX_OPERATORCOS=74; // cos
    public final int MLEX_OPERATORTAN=75; // tan
    public final int MLEX_OPERATORARCSIN=76; // arcsin
    public final int MLEX_OPERATORARCCOS=77; // arccos
    public final int MLEX_OPERATORARCTAN=78; // arctan
    public final int MLEX_OPERATORARCTANX=79; // arctanx
    public final int MLEX_OPERATORRADTODEG=80; // rad -> deg
    public final int MLEX_OPERATORDEGTORAD=81; // deg -> rad
    public final int MLEX_OPERATORSINHYP=82; // sinh
    public final int MLEX_OPERATORCOSHYP=83; // cosh
    public final int MLEX_OPERATORTANHYP=84; // tanh
    public final int MLEX_OPERATORAREASINHYP=85; // areasinh
    public final int MLEX_OPERATORAREACOSHYP=86; // areacosh
    public final int MLEX_OPERATORAREATANHYP=87; // areatanh
    public final int MLEX_OPERATORPI=88; // pi
    public final int MLEX_OPERATORGAUSS=89; // gauss
    public final int MLEX_OPERATORGAUSSSHAPED=90; // gaussShaped
    public final int MLEX_PERCEPTRON=91; // Perceptron
    public final int MLEX_SAMPLEDIMENSION=92; // SampleDimension
    public final int MLEX_EXPANSION=93; // Expansion
    public final int MLEX_SAMPLES=94; // Samples
    public final int MLEX_INPUTWEIGHTS=95; // InputWeights
    public final int MLEX_TYPE=96; // Type
    public final int MLEX_LEARNMETHOD=97; // LearnMethod
    public final int MLEX_OPTIONS=98; // Options
    /**
     * The keyword is the lowercase elem. It reads one component of the sample being built for a
     * perceptron or multi-layer perceptron.
     */
    public final int MLEX_ELEM=99; // Elem
    /**
     * Keyword MultiLayerPerceptron, which opens a feed-forward network definition at top level.
     */
    public final int MLEX_MULTYLAYERPERCEPTRON=100; // MultiLayerPerceptron
    public final int MLEX_PERCEPTRONS=101; // Perceptrons
    public final int MLEX_CONNECTIONS=102; // Connections
    public final int MLEX_INPUT=103; // Input
    public final int MLEX_OUTPUTS=104; // Outputs
    public final int MLEX_FULLFFNETWORK=105; // FullFFNetwork
    public final int MLEX_RANDOM=106; // Random
    public final int MLEX_DUMMY=107; // Dummy

    private StringBuffer outbuf;
    
    /**
     * Class names from ExternalJavaCall statements, kept as strings in source order.
     */
    public Vector ejc = new Vector();

    /**
     * Keys are the names written after FuzzyControlSystem. A later system with the same name
     * replaces the earlier one, as Hashtable.put does.
     */
    public Hashtable fcss = new Hashtable(10, 10); //popis sustava za neizrazito upravljanje

    /**
     * This is the namespace that VarValue and ValueIn bind to. It is non-null only while a
     * FuzzyControlSystem statement is parsed, and it points at the input or output variables
     * depending on which DefineVars list is being read.
     */
    private VariablesNameSpace vns = null; // VariablesNameSpace
    /**
     * Output-variable namespace of the system being parsed. It is set only for the Rules section,
     * where Stanje_RULE checks each rule's target name against it.
     */
    private VariablesNameSpace outvns = null; // VariablesNameSpace
    /**
     * Maps each Perceptron statement name to its SAPercBuilder; a repeated name replaces the
     * earlier entry.
     */
    public HashMap perceptrons = new HashMap();
    /**
     * Maps each MultiLayerPerceptron name to its FF_MLPBuilder; a repeated name replaces the
     * earlier entry.
     */
    public HashMap mlperceptrons = new HashMap();
    /**
     * Builder for the Perceptron statement in progress. The sample, weight, option and expansion
     * parsers fill it, and elem reads its sampleHolder while ffmlpbuild is null.
     */
    SAPercBuilder spbuild;
    /**
     * Optional status-line sink. Every use in this class checks it for null, so the parser also
     * runs without a window.
     */
    StatusTextWriterI stat_wri;
    /**
     * System under construction in the FuzzyControlSystem branch; Stanje_RULE adds each parsed
     * rule to it.
     */
    private FuzzyControlSystem actualFCS = null;
    /**
     * Builder for the MultiLayerPerceptron in progress. While it is non-null, elem reads its
     * inputHolder instead of the perceptron's sampleHolder, which is why a Perceptron statement
     * resets it to null first.
     */
    FF_MLPBuilder ffmlpbuild;

    /**
     * Each FuzzyFunc statement adds a DrzacFunkcije here under its name. Identifiers in later
     * expressions and DrawFunc look functions up here, so a function must be defined before it is
     * referred to.
     */
    public TListaDFunkcija lista_funkcija = new TListaDFunkcija(); //sve definirane funkcije
    public TListaDFunkcija lista_out_funkcija = new TListaDFunkcija(); //sve out-definirane funkcije
    /**
     * Each successful Stanje_FUZZYFUNC call leaves one more Funkcija on this stack. The exception
     * is end of input, where nothing is pushed and the caller's isEmpty check reports error 6.
     */
    private FunkcijaStog fops = new FunkcijaStog(); //stog operatora
    private TListaOperatora lista_operatora = new TListaOperatora(); // lista svih mogucih operatora
    /**
     * Every named parameter of a parametric norm, YagerNot or SugenoNot is added here undefined,
     * with value 0.0. SetParam defines it, and PostaviParametre hands the value to the operators
     * at the end.
     */
    public ListaParametara lista_parametara = new ListaParametara(); //lista parametara
    public int Uspjeh; //da li je parser bio uspjesan
    /**
     * Entry of lista_parametara named by the most recent AnimateParam. PostaviParametre allows
     * this one entry to stay undefined.
     */
    public ListaParametara_Elem ap_param; //SPECIJALNO - ovaj parametar se animira 
    public double ap_paramval_min;
    public double ap_paramval_max;
    public double ap_paramval_steps; 
    public double range_x_min,range_x_max;
    public double range_y_min,range_y_max;
    public boolean range_set;
    /**
     * Delay between animation frames in milliseconds, derived from the top-level FrameRate
     * statement; 100 until such a statement is read. Each Drawing block copies the value current
     * when the block starts.
     */
    public int FrameRate;
    /**
     * Named universes from FuzzyUniverse statements, looked up when a name follows @.
     */
    private ListaFuzzyUnivese lista_univskupova = new ListaFuzzyUnivese(); //lista univerzalnih skupova
    /**
     * Each universe parser stores its set here. Callers copy it right away, and the FuzzyFunc
     * statement and OdrediDomenu clear it afterwards so the set cannot leak into a later function.
     */
    private SkupIntf lokalniSkup; // zadnji univ. skup na kojem je radjena parsiranje
    /**
     * Receives error reports and also warnings, so it can hold text even when Uspjeh is 1.
     */
    public StringBuffer poruke = new StringBuffer(); // poruke koje vraca parser
    /**
     * Finished Drawing blocks in source order. Parsiraj requires each of them to have a range.
     */
    public Vector DrawingWrapperList = new Vector();
    /**
     * Drawing block being parsed. ST_DRAWING, ST_DRAWING_DRAWOPTIONS and UkloniIProvjeriParametre
     * use it without a null check, so it is set before ST_DRAWING runs and cleared once the block
     * is stored.
     */
    DrawingWrapper currDrawingWrapper;

    /**
     * Copies the source text into data, resets the lexer state and parses everything inside the
     * constructor. Callers read the results from the public fields afterwards.
     */
    public MojParser(String s, StatusTextWriterI stat_wri) {
        this.stat_wri = stat_wri;
        currDrawingWrapper = null;
        vns = null;
        spbuild = null;
        ffmlpbuild = null;
        Uspjeh = 0;
        range_set = false;
        FrameRate = 100;
        int duljina = s.length();
        outbuf = new StringBuffer();
        // The extra slots after the text give room for the '\0' sentinel written just below.
        data = new char[duljina + 2];
        s.getChars(0, duljina, data, 0);
        data[duljina] = '\0'; //oznaka kraja ulaznih podataka
        lex_cp = 0;
        // lex_maxcp is the index of the last text character. For empty input it is -1, so the
        // first LexVratiJedinku call already returns MLEX_EOF and the parse succeeds with nothing
        // defined.
        lex_maxcp = duljina - 1;
        lex_pocjed = 0;
        lex_poclin = 0;
        lex_curlin = 0;
        // Parsing finishes before the constructor returns, so Uspjeh only tells whether poruke
        // holds an error report.
        if (Parsiraj()) Uspjeh = 1;
        else Uspjeh = 0;
    }

    /**
     * Applies the global parameter values. For each defined entry, every operator in its lop list
     * receives the value through setParamAt. An undefined entry fails with error 12 unless it is
     * ap_param; the reported position is then the end of input, because the lexer has already
     * finished.
     */
    private boolean PostaviParametre() {
        ListaParametara_Elem ltmp = lista_parametara.Prvi;
        TListaOperatora_Elem Opel;
        while (ltmp != null) {
            if (ltmp.Definiran) {
                Opel = ltmp.lop.Prvi;
                while (Opel != null) {
                    Opel.Element.setParamAt(ltmp.Vrijednost);
                    Opel = Opel.Next;
                }
            } else
                if (ltmp != ap_param) {
                ZapisiPogresku(12, "Parameter " + ltmp.Naziv + " nije definiran!");
                return false;
            }
            ltmp = ltmp.Next;
        }
        return true;
    }

    /**
     * The order of steps matters. The first token must be read before Stanje_POCETAK, parameters
     * can be applied only once every SetParam is known, and the range check runs last over all
     * stored drawings.
     */
    private boolean Parsiraj() {
        Jedinka = LexVratiJedinku();
        if (Stanje_POCETAK() != 0) return false;
        if (Jedinka != MLEX_EOF) return false; //nakon parsiranja mora ostati samo kraj datoteke
        if (!PostaviParametre()) return false;
        // This error is appended directly rather than through ZapisiPogresku, so it has no line or
        // column. Blocks are numbered from 1 in source order.
        for (int i = 0; i < DrawingWrapperList.size(); i++) {
            if (!((DrawingWrapper) DrawingWrapperList.elementAt(i)).range_set) {
                poruke.append("Rang not set in drawing block " + (i + 1) + ".\r\n");
                return false;
            }
        }
        return true;
    }

    /**
     * Appends a report in four parts: the position, the current line's text up to the cursor, a
     * caret line, and the message for broj followed by opis when it is given. It always returns 1,
     * so callers can write return ZapisiPogresku(...) as their error exit.
     */
    private int ZapisiPogresku(int broj, String opis) {
        // Line and column are 1-based. The column is the cursor offset within the current line
        // plus one, so it points just after the token read last: after reading "ab" at the start
        // of a line it is column 3.
        poruke.append("Error in line " + (lex_curlin + 1) + ", column " + (lex_cp - lex_poclin + 1) + ". Error number is " + broj + "\r\n");
        try {
            // After MLEX_EOF the cursor has been moved one slot past the sentinel. The shown text
            // is then shortened by two characters and "end-of-file" is appended.
            if (lex_cp > lex_maxcp + 1) {
                poruke.append("Error at: " + new String(data, lex_poclin, lex_cp - lex_poclin - 2) + " end-of-file\r\n");
            } else {
                poruke.append("Error at: " + new String(data, lex_poclin, lex_cp - lex_poclin) + "\r\n");
            }
            // Ten spaces match the width of the "Error at: " prefix, and lex_cp - lex_poclin - 1
            // more spaces put the caret under the last character shown. For a cursor at offset 4
            // in the line, 13 spaces come first and the caret lands under the fourth character.
            StringBuffer oznaka = new StringBuffer("          ");
            for (int j = 0; j < lex_cp - lex_poclin - 1; j++) oznaka.append(" ");
            oznaka.append("^\r\n"); //pokazivac na mjesto pogreske
            poruke.append(new String(oznaka));
        } catch (Exception e) {
            poruke.append("(Dogodila se je iznimka)\r\n");
        }
        poruke.append("Error description: ");
        // The numbers are fixed codes used by every caller. A number that is not listed prints
        // "Unknown error.".
        switch (broj) {
        case 2: poruke.append("Nedostaje ime funkcije.\r\n"); break;
        case 3: poruke.append("Nedostaje =.\r\n"); break;
        case 4: poruke.append("Univerzalni skup nije definiran.\r\n"); break;
        case 5: poruke.append("Nedostaje ;.\r\n"); break;
        case 6: poruke.append("Nedostaje argument.\r\n"); break;
        case 7: poruke.append("Nedostaje (.\r\n"); break;
        case 8: poruke.append("Nedostaje ime parametra.\r\n"); break;
        case 9: poruke.append("Nedostaje ,.\r\n"); break;
        case 10: poruke.append("Nedostaje broj.\r\n"); break;
        case 11: poruke.append("Nedostaje ).\r\n"); break;
        case 12: poruke.append("Parametar nije definiran.\r\n"); break;
        case 13: poruke.append("Argument je postavljen na nedozvoljenu vrijednost.\r\n"); break;
        case 14: poruke.append("Nedostaje ime univerzalnog skupa.\r\n"); break;
        case 15: poruke.append("Nedostaje ime klase koju treba pozvati.\r\n"); break;
        case 16: poruke.append("Nedostaje ime sustava za neizrazito upravljanje.\r\n"); break;
        case 17: poruke.append("Nedostaje DefineVars kljucna rijec.\r\n"); break;
        case 18: poruke.append("Nedostaje Rules kljucna rijec.\r\n"); break;
        case 19: poruke.append("Nedozvoljena vrijednost DefuzzType parametra.\r\n"); break;
        case 20: poruke.append("Nepoznata naredba.\r\n"); break;
        case 21: poruke.append("Greska pri leksickoj analizi.\r\n"); break;
        case 22: poruke.append("Visestruko definirana varijabla.\r\n"); break;
        case 23: poruke.append("Nedostaje Rule kljucna rijec.\r\n"); break;
        case 24: poruke.append("Nedostaje ime varijable.\r\n"); break;
        case 25: poruke.append("Nedefinirana varijabla.\r\n"); break;
        case 26: poruke.append("Nedefinirane domene.\r\n"); break;
        case 27: poruke.append("Nedozvoljene domene.\r\n"); break;
        case 28: poruke.append("Domene funkcija nisu jednake.\r\n"); break;
        case 29: poruke.append("Nedostaje , ili ).\r\n"); break;
        case 30: poruke.append("Koristenje VarValue na nedozvoljenom mjestu.\r\n"); break;
        case 31: poruke.append("Koristenje ValueIn na nedozvoljenom mjestu.\r\n"); break;
        case 32: poruke.append("Funkcija nije definirana.\r\n"); break;
        case 33: poruke.append("Nedostaje naslov.\r\n"); break;
        case 34: poruke.append("Ne mozete animirati vise od jednog parametra.\r\n"); break;
        case 35: poruke.append("Pokusaj redefiniranja parametara animacije.\r\n"); break;
        case 36: poruke.append("Nedostaje {.\r\n"); break;
        case 37: poruke.append("Nedostaje }.\r\n"); break;
        case 38: poruke.append("Nepoznata naredba unutar Drawing bloka.\r\n"); break;
        case 39: poruke.append("Nedostaje true/false.\r\n"); break;
        case 40: poruke.append("Nedostaje boja.\r\n"); break;
        case 41: poruke.append("Nepoznata opcija.\r\n"); break;
        case 42: poruke.append("Nedostaje tip univerzalnog skupa.\r\n"); break;
        case 43: poruke.append("Ocekivan je broj ili kljucna rijec none.\r\n"); break;
        case 44: poruke.append("Nedostaje naziv perceptrona.\r\n"); break;
        case 45: poruke.append("Ocekivana je SampleDimension kljucna rijec.\r\n"); break;
        case 46: poruke.append("Ocekivana je Samples kljucna rijec.\r\n"); break;
        case 47: poruke.append("Ocekivana je InputWeights kljucna rijec.\r\n"); break;
        case 48: poruke.append("Ocekivana je Type kljucna rijec.\r\n"); break;
        case 49: poruke.append("Ocekivana je LearnMethod kljucna rijec.\r\n"); break;
        case 50: poruke.append("Ocekivana je Options kljucna rijec.\r\n"); break;
        case 51: poruke.append("Koristite indeks dimenzije koji nije valjan!\r\n"); break;
        case 52: poruke.append("Greska u inicijalizaciji perceptrona!\r\n"); break;
        case 53: poruke.append("Nepoznata perceptron opcija!\r\n"); break;
        case 54: poruke.append("Nedostaje dio fsit programa!\r\n"); break;
        case 55: poruke.append("Ocekivana je kljucna rijec Perceptrons.\r\n"); break;
        case 56: poruke.append("Ocekivana je kljucna rijec Connections.\r\n"); break;
        case 57: poruke.append("Ocekivana je kljucna rijec Outputs.\r\n"); break;
        case 58: poruke.append("Nepoznat postupak ucenja.\r\n"); break;
        case 59: poruke.append("Ocekivana je kljucna rijec Perceptron.\r\n"); break;
        case 60: poruke.append("Nedostaje naziv perceptrona.\r\n"); break;
        case 61: poruke.append("Pogreska kod stvaranja perceptrona.\r\n"); break;
        case 62: poruke.append("Nepoznata opcija u MultiLayerPerceptron bloku!\r\n"); break;
        case 63: poruke.append("Pogreska u MultiLayerPerceptron bloku!\r\n"); break;
        case 64: poruke.append("PenWidth mora biti postavljen na broj veci ili jednak 1!\r\n"); break;
        case 65: poruke.append("Nedostaje tip perceptrona.\r\n"); break;
        case 66: poruke.append("Broj perceptrona u sloju mora biti veci od nule.\r\n"); break;
        case 67: poruke.append("Random konstrukciju mozete koristiti samo ako mrezu definirate preko FullFFNetwork-a.\r\n"); break;
        case 68: poruke.append("Broj slojeva mora biti veci od 1 (prvi sloj je ulazni)!\r\n"); break;
        case 69: poruke.append("Broj perceptrona u prvom sloju mora biti jednak dimenzionalnosti ulaznog uzorka!\r\n"); break;
        default: poruke.append("Unknown error.\r\n"); break;
        }
        if (opis != null)
            poruke.append("Additional error description: " + opis + "\r\n");
        poruke.append("\r\n");
        return 1;
    }

	
	/**
	 * Top-level state: loops over statements until MLEX_EOF (end of input); returns 0 on success
	 * and 1 on the first error, after which no further statements are parsed.
	 */
	private int Stanje_POCETAK(){
		
		while(true){
			if (Jedinka==MLEX_EOF) break; //kraj ulaza
			// MLEX_GRESKA is treated as a lexical error and reported as error 21.
			if (Jedinka==MLEX_GRESKA) return ZapisiPogresku(21,null);
			
			// FuzzyFunc name = expression [@ universe] ; parses the expression onto fops and
			// stores it under name, wrapped in a DrzacFunkcije.
			if (Jedinka==MLEX_FUZZYFUNC_KW){ //macro
				String name;
				DrzacFunkcije macro=null;
				SkupIntf pom_skup=null;
				Funkcija fun;
				
				Jedinka=LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(2,null);
				
				name=new String(lex_string);
				
				Jedinka=LexVratiJedinku();
				if (Jedinka!=MLEX_JEDNAKO) return ZapisiPogresku(3,null);
				
				Jedinka=LexVratiJedinku();
				// For FuzzyTrokut and FuzzyTrapez, Stanje_FUZZYFUNC has already taken any @ that
				// follows the numbers. The check below then sees ';' and the shape keeps the
				// universe it was given.
				if (0!=Stanje_FUZZYFUNC()) return 1;
				
				// MLEX_AT introduces an optional domain: either an inline universe, or MLEX_NAME
				// naming a universe already registered in lista_univskupova.
				if (Jedinka==MLEX_AT){
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_NAME){
						if (0!=Stanje_FUZZYUNIVERSE()) return 1;
						pom_skup=lokalniSkup;
					}else{
						pom_skup=lista_univskupova.traziPoImenu(lex_string);
						if (pom_skup==null) return ZapisiPogresku(4,"Skup "+lex_string+" nije definiran!");
						
						Jedinka=LexVratiJedinku();
					}
				}
				
				if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
				Jedinka=LexVratiJedinku();
				
				// End of input inside the expression leaves the stack empty, which is reported
				// here as error 6.
				if (fops.isEmpty()) return ZapisiPogresku(6,null);
				
				fun=fops.pop();
				
				// The domain is chosen in this order: an explicit @ universe first, then the
				// expression's own domain. With neither, the function gets a RealniSkup with both
				// bound flags false, the same default OdrediDomenu uses.
				if (fun.vratiDomenu()==null){
					if (pom_skup==null){
						pom_skup=new RealniSkup(false,0.0,false,0.0);
					}
				}else{
					if (pom_skup==null) pom_skup=fun.vratiDomenu();
				}
				fun.postaviDomenu(pom_skup);
				
				// Cleared so that a universe read for this statement cannot be picked up by a
				// later one.
				lokalniSkup=null;
								
				// The holder and the wrapped function are given the same domain object.
				macro=new DrzacFunkcije(fun);
				macro.postaviDomenu(pom_skup);
				
				lista_funkcija.DodajUListu(macro,name);
				
			}else{
				// SetParam(name, number); requires the name to be registered already by an
				// operator parsed earlier, or it fails with error 12. So SetParam cannot come
				// before the function that introduces the parameter.
				if (Jedinka==MLEX_SETPARAM){ //parametar
					String name;
					
					double val;
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_NAME) return ZapisiPogresku(8,null);
					
					name=new String(lex_string);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
					
					val=lex_broj;
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
					
					// The token after ';' is read before the lookup, so an unknown name is
					// reported at the start of the following statement.
					Jedinka=LexVratiJedinku();
					
					ListaParametara_Elem lpel=lista_parametara.PronadiUListi(name);
					if (lpel==null)	return ZapisiPogresku(12,"Parametar "+name+" nije definiran.");
					
					// Only the value is stored here. Operators receive it in PostaviParametre
					// after parsing, so when a name is set twice the last SetParam wins.
					lpel.Vrijednost=val;
					lpel.Definiran=true;
					
				}else{
					// Perceptron name ( SampleDimension(n), [Expansion(...),] Samples(...),
					// Type(name), LearnMethod(name), InputWeights(...), Options(...) ); the
					// sections must appear in this order, each followed by a comma except Options.
					if (Jedinka==MLEX_PERCEPTRON){ //perceptron
						String PercName;
						int DimOfSample;
						
						// spbuild is reset first so a failed perceptron definition does not leave
						// a previous builder in place; ffmlpbuild too, so elem reads this one.
						spbuild=null;
						ffmlpbuild=null;
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_NAME) return ZapisiPogresku(44,null);
						
						PercName=new String(lex_string);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_SAMPLEDIMENSION) return ZapisiPogresku(45,null);
					
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
						
						// The dimension is rounded to the nearest integer, so 2.6 gives 3. No
						// range check is made here.
						DimOfSample=(int) Math.round(lex_broj);
		
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						
						//-------------------------------------------------
						
						if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
						
						Jedinka=LexVratiJedinku();
						
						//-------------------------------------------------
						
						
						spbuild=new SAPercBuilder();
						
						spbuild.setSampleDimension(DimOfSample);
						
						// MLEX_EXPANSION is optional, but when present it must come before
						// applyDimensions, because applyDimensions fixes the dimensions from what
						// has been set so far.
						if (Jedinka==MLEX_EXPANSION){
							Jedinka=LexVratiJedinku();

							//uzimamo expansion
							if (0!=STANJE_PERCEXPANSION()) return 1;
						
							if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
							
							Jedinka=LexVratiJedinku();
						}
						
						spbuild.applyDimensions();
						spbuild.p.PercName=PercName;
						
						//--------------------------------------------------
						
						if (Jedinka!=MLEX_SAMPLES) return ZapisiPogresku(46,null);
						Jedinka=LexVratiJedinku();
						
						// STANJE_PERCSAMPLES reads spbuild.SampleDim numbers per row, so it must
						// run after the dimension has been set.
						if (0!=STANJE_PERCSAMPLES()) return 1;
						
						if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
						Jedinka=LexVratiJedinku();
			
						//--------------------------------------------------
						
						if (Jedinka!=MLEX_TYPE) return ZapisiPogresku(48,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_NAME) return ZapisiPogresku(10,null);
						
						//uzimamo tip perceptrona
						try{
							// Type and LearnMethod each take a name token. The perceptron may
							// reject the text with PerceptronException, which is reported as error
							// 52 with the exception's message.
							spbuild.p.setType(new String(lex_string));
						}catch(PerceptronException pe){
							return ZapisiPogresku(52,pe.getMessage());
						}
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
						
						Jedinka=LexVratiJedinku();
						
						//-----------------------------------------------------
						
						if (Jedinka!=MLEX_LEARNMETHOD) return ZapisiPogresku(49,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_NAME) return ZapisiPogresku(10,null);
						
						//uzimamo metodu ucenja
						try{
							spbuild.p.setLearnMethod(new String(lex_string));
						}catch(PerceptronException pe){
							return ZapisiPogresku(52,pe.getMessage());
						}
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
						
						Jedinka=LexVratiJedinku();
						
						//-----------------------------------------------------
						
						if (Jedinka!=MLEX_INPUTWEIGHTS) return ZapisiPogresku(47,null);
						Jedinka=LexVratiJedinku();
						
						// STANJE_PERCINPUTWEIGHTS reads exactly spbuild.getWDim() numbers, so the
						// count written must match that value.
						if (0!=STANJE_PERCINPUTWEIGHTS()) return 1;
						
						if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
						Jedinka=LexVratiJedinku();
						
						//------------------------------------------------------
						
						if (Jedinka!=MLEX_OPTIONS) return ZapisiPogresku(50,null);
						Jedinka=LexVratiJedinku();
						
						// Options is the last section, so the ')' that closes it is followed by
						// the one closing the whole statement and then ';'.
						if (0!=STANJE_PERCOPTIONS()) return 1;
						
						if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
						
						Jedinka=LexVratiJedinku();
						
						//-------------------------------------------------------
						
						perceptrons.put(PercName,spbuild);
						
						//provjeri treba li odmah uciti
						if (spbuild.LearnNow){
							if (stat_wri!=null) stat_wri.setStatusText(2,"Learning perceptron "+spbuild.p.PercName);
							
							spbuild.p.learner.learn();
							
							if (stat_wri!=null) stat_wri.setStatusText(2,"");
							
							//provjeri jel se rucno zeli zapisati dnevnik ucenja
							if (spbuild.WishRaport){
								if (spbuild.OutputRaportToStdout) System.out.println(spbuild.p.learner.getRaport());
								
								// RaportStyle Code always uses the plain FrameRap window. Any
								// other style first tries HTMLJFrame and falls back to FrameRap if
								// that cannot be created. Both windows are loaded by class name
								// through reflection, and a failure of the last attempt becomes
								// error 54.
								if (spbuild.OutputRaportToNewFrame){
									if (stat_wri!=null) stat_wri.setStatusText(2,"Creating raport frame. Please wait...");
									
									//kreiraj novi vFrame i postavi u prozor izlaz
									if (spbuild.RaportStyle.equals("Code")){
										// Kreiraj rucno FrameRap
										try{
											VFrameInt vfi_sao=(VFrameInt)Class.forName("hr.fer.zemris.fsit.frames.FrameRap").newInstance();
										
											vfi_sao.useContent(spbuild.p.learner.getRaport());
											vfi_sao.packAndShow();
											
											vfi_sao=null;
										}catch(Exception e){
											return ZapisiPogresku(54,null);
										}
									}else{
										//Kreiraj HTMLJFrame
										try{
											VFrameInt vfi_shtml=(VFrameInt)Class.forName("hr.fer.zemris.fsit.frames.HTMLJFrame").newInstance();
																						
											vfi_shtml.useContent(spbuild.p.learner.getRaport());
											vfi_shtml.packAndShow();
											
											vfi_shtml=null;
											
										}catch(Exception e){
											// ne moze se napraviti HTMLJFrame, napravi FrameRap
											try{
												VFrameInt vfi_sao=(VFrameInt)Class.forName("hr.fer.zemris.fsit.frames.FrameRap").newInstance();
											
												vfi_sao.useContent(spbuild.p.learner.getRaport());
												vfi_sao.packAndShow();
												
												vfi_sao=null;
											}catch(Exception e1){
												return ZapisiPogresku(54,null);
											}
										}
									}
									
									if (stat_wri!=null) stat_wri.setStatusText(2,"");
								}
							}
						}
					}else{
						//FEED-FORWARD MLP
						
						if (Jedinka==MLEX_MULTYLAYERPERCEPTRON){
							// MultiLayerPerceptron name ( SampleDimension(n), [Expansion(...),]
							// Perceptrons(...), Connections(...), Outputs(...), Samples(...),
							// LearnMethod(name), Options(...) ); a missing Perceptrons, Outputs or
							// Samples keyword gives error 55, 57 or 46.
							String FFMLPName;
							int DimOfSample;
							
							// Same layout as the perceptron branch, with three mandatory section
							// tokens added: Perceptrons, Connections and Outputs.
							ffmlpbuild=null;
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_NAME) return ZapisiPogresku(44,null);
							
							FFMLPName=new String(lex_string);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_SAMPLEDIMENSION) return ZapisiPogresku(45,null);
						
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
							
							DimOfSample=(int) Math.round(lex_broj);
			
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
							
							Jedinka=LexVratiJedinku();
							
							//-------------------------------------------------
							
							ffmlpbuild=new FF_MLPBuilder();
							ffmlpbuild.FFMLPNaziv=FFMLPName;
							
							ffmlpbuild.setSampleDimension(DimOfSample);
							
							if (Jedinka==MLEX_EXPANSION){
								Jedinka=LexVratiJedinku();

								//uzimamo expansion
								if (0!=STANJE_FFMLPEXPANSION()) return 1;
							
								if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
								
								Jedinka=LexVratiJedinku();
							}
							
							// Any optional expansion (MLEX_EXPANSION) must be parsed before this call,
							// as in the perceptron branch.
							ffmlpbuild.applyDimensions();
							
							
							//-------------------------------------------------
						
							if (Jedinka==MLEX_PERCEPTRONS){
								// Perceptrons must come before Connections and Outputs. Its
								// FullFFNetwork form sets ffmlpbuild.FFNetworkConfig, which Random
								// connections and Default outputs need; without it they fail with
								// error 67.
								Jedinka=LexVratiJedinku();

								if (0!=STANJE_FFMLPPERCEPTRONS()) return 1;
							
								if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
								
								Jedinka=LexVratiJedinku();
								
								//-------------------------------------------------
								
								if (Jedinka!=MLEX_CONNECTIONS) return ZapisiPogresku(56,null);
								Jedinka=LexVratiJedinku();
								
								if (0!=STANJE_FFMLPCONNECTIONS()) return 1;
								
								if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
								Jedinka=LexVratiJedinku();
								
								//----------------------------
								
								if (Jedinka==MLEX_OUTPUTS){
									Jedinka=LexVratiJedinku();
									
									if (0!=STANJE_FFMLPOUTPUTS()) return 1;
									
									if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
									Jedinka=LexVratiJedinku();
									
									//generiraj
									try{
										// applyOutputs runs once connections and outputs are both
										// known and before samples are parsed. A builder exception
										// becomes error 63 with its message.
										ffmlpbuild.applyOutputs();
									}catch(FF_MLPBuilderException ke){
										return ZapisiPogresku(63,ke.getMessage());
									}
									
									//-----------------------------------------------------
									
									if (Jedinka==MLEX_SAMPLES){
										Jedinka=LexVratiJedinku();
										if (0!=STANJE_FFMLPSAMPLES()) return 1;
										
										if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
										Jedinka=LexVratiJedinku();
										
										//------------------------------------------------------
										
										if (Jedinka!=MLEX_LEARNMETHOD) return ZapisiPogresku(49,null);
										Jedinka=LexVratiJedinku();
										
										if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
										Jedinka=LexVratiJedinku();
										
										if (Jedinka!=MLEX_NAME) return ZapisiPogresku(10,null);
										
										//uzmi postupak ucenja
										if (!ffmlpbuild.setLearner(new String(lex_string))){
											// setLearner returns false for a method name it does
											// not support, and that case is reported as error 58
											// with the name.
											return ZapisiPogresku(58,"Postupak "+lex_string+" nije podrzan.");
										}
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
										
										Jedinka=LexVratiJedinku();
										
										//DEFINE LEARNING TASK
										if (Jedinka!=MLEX_OPTIONS) return ZapisiPogresku(50,null);
										Jedinka=LexVratiJedinku();
										
										if (0!=STANJE_MLPOPTIONS()) return 1;
										
										if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
										Jedinka=LexVratiJedinku();
										
										if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
										// The statement's ';' is consumed before the network is
										// registered and its task runs, so any error from the task
										// has no effect on the syntax checks.
										Jedinka=LexVratiJedinku();
										
										//------------------------------------------------------
										
										mlperceptrons.put(FFMLPName,ffmlpbuild);
										
										//provjeri treba li odmah izvrsiti zadatak
										if (ffmlpbuild.LearnNow){
											// With LearnNow the chosen Task runs immediately. The
											// Explanation buffer is cleared, and switched to
											// numeric output when ProduceRaport is true. If
											// GenerateCCode was set, by either the option or
											// Task=GenerateCCode, the buffer is cleared again and
											// switched to C-code generation.
											if (stat_wri!=null) stat_wri.setStatusText(2,"Running MLP "+ffmlpbuild.p.FFMLPNaziv+" task...");
											
											//uredi izvjestaj
											ffmlpbuild.p.Explanation.clear();
			
											if (ffmlpbuild.WishRaport){
												ffmlpbuild.p.Explanation.setExplainNumeric();
											}
											
											
											if (ffmlpbuild.Task.equals("GenerateCCode")){
												//provjeri task
												ffmlpbuild.GenerateCCode=true;
											}
											
											
											//dodaje mogucnost generiranja C koda
											if (ffmlpbuild.GenerateCCode){
												ffmlpbuild.p.Explanation.clear();
												ffmlpbuild.p.Explanation.setGenerateCCode();
											}
											
											
											//provjeri o kojem se zadatku radi
											if (ffmlpbuild.Task.equals("CheckFirstSample")){												
												// Each check and learn task calls IspisiInfo and
												// firstSample first. CheckAllSamples is a do-while,
												// so the first sample is checked before nextSample
												// is ever called, and every later sample gets its
												// own error line until nextSample returns false.
												double acc;
												
												ffmlpbuild.p.learner.IspisiInfo();
												
												ffmlpbuild.p.learner.firstSample();
												
												acc=ffmlpbuild.p.learner.checkCurrentSample();
												
												ffmlpbuild.p.Explanation.println("Error for this sample is "+acc+"\r\n");
											}else{
												if (ffmlpbuild.Task.equals("CheckAllSamples")){
													double acc;
													
													ffmlpbuild.p.learner.IspisiInfo();
													
													ffmlpbuild.p.learner.firstSample();
													
													do{
														acc=ffmlpbuild.p.learner.checkCurrentSample();
														
														ffmlpbuild.p.Explanation.println("Error for this sample is "+acc+"\r\n");
													}while(ffmlpbuild.p.learner.nextSample());
												}else{
													if (ffmlpbuild.Task.equals("LearnFirstSample")){
														
														ffmlpbuild.p.learner.IspisiInfo();
														
														ffmlpbuild.p.learner.firstSample();
														
														ffmlpbuild.p.learner.learnCurrentSample(ffmlpbuild.p.AccError);
														
													}else{
														if (ffmlpbuild.Task.equals("LearnAllSamples")){
															
															ffmlpbuild.p.learner.IspisiInfo();
															
															ffmlpbuild.p.learner.firstSample();
															
															ffmlpbuild.p.learner.learnOneEpoh(ffmlpbuild.p.AccError);
															
														}else if (ffmlpbuild.Task.equals("GenerateCCode")){
															ffmlpbuild.p.learner.learnGenerateCCode(ffmlpbuild.p.AccError);
														}
													}
												}
											}
																					
											//provjeri jel se rucno zeli zapisati dnevnik ucenja
											if (ffmlpbuild.OutputRaportToStdout) System.out.println(ffmlpbuild.p.Explanation.buf.toString());
											
											// The stdout report prints whatever the task wrote
											// into Explanation.buf. A window is created only when
											// RaportStyle equals Code. Task None matches none of
											// the branches above, so nothing runs, but these
											// report steps still execute.
											if (ffmlpbuild.OutputRaportToNewFrame){
												if (stat_wri!=null) stat_wri.setStatusText(2,"Creating raport frame. Please wait...");
												
												//kreiraj novi vFrame i postavi u prozor izlaz
												if (ffmlpbuild.RaportStyle.equals("Code")){
													// Kreiraj rucno FrameRap
													try{
														VFrameInt vfi_sao=(VFrameInt)Class.forName("hr.fer.zemris.fsit.frames.FrameRap").newInstance();
													
														vfi_sao.useContent(ffmlpbuild.p.Explanation.buf.toString());
														vfi_sao.setFTitle("Izvjestaj za: "+ffmlpbuild.p.FFMLPNaziv);
														vfi_sao.setWText("Izvjestaj:");
														vfi_sao.packAndShow();
														
														vfi_sao=null;
													}catch(Exception e){
														return ZapisiPogresku(54,e.getMessage());
													}
												}
												
												if (stat_wri!=null){
													stat_wri.setStatusText(2,"");
												}
											}
										}
									}else{
										return ZapisiPogresku(46,null);	
									}
								}else{
									return ZapisiPogresku(57,null);
								}
								
							}else{
								return ZapisiPogresku(55,null);
							}
						}else
						{	
							// Drawing ( statement, statement, ... ); the wrapper is created with
							// lista_parametara and the current global FrameRate, so a top-level
							// FrameRate only affects Drawing blocks that come after it.
							if (Jedinka==MLEX_DRAWING){ //crtez
								currDrawingWrapper=new DrawingWrapper(this.lista_parametara);
								currDrawingWrapper.FrameRate=FrameRate;
								
								Jedinka=LexVratiJedinku();
								if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
								
								Jedinka=LexVratiJedinku();
								if (0!=ST_DRAWING()) return 1;
								
								if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
								
								Jedinka=LexVratiJedinku();
								if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
								
								Jedinka=LexVratiJedinku();
								
								DrawingWrapperList.addElement(currDrawingWrapper);		
								
								// The parameter list is rebuilt only after every DrawFunc and
								// SetParam of the block has been read, because those statements
								// decide which operator copies exist and which values are defined.
								if (0!=UkloniIProvjeriParametre()) return 1;
								
								currDrawingWrapper=null;
							}else{
								
								if (Jedinka==MLEX_SETANIMPARAMDECIMALS){ //broj decimala parametara animacije
									int decimals;
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
									
									// Math.rint rounds halves to the even neighbour: 2.5 gives 2
									// and 3.5 gives 4.
									decimals=(int) Math.rint(lex_broj);
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
									
									Jedinka=LexVratiJedinku();
									
									// The sign check runs after ';' has been read, so the error
									// position is reported after the statement.
									if (decimals<0) return ZapisiPogresku(13,"Argument u SetAnimParamDecimals mora biti nenegativan broj!");	
									// The value goes into a static field of MojiBrojevi, so it is
									// shared beyond this parser instance and the last such
									// statement wins.
									MojiBrojevi.Decimals=decimals;
								}else{
									if (Jedinka==MLEX_FRAMERATE){ //trajanje koraka animacije
										double fps;
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
										
										fps=lex_broj;
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
										
										Jedinka=LexVratiJedinku();
										
										// Frames per second become the delay between frames in
										// milliseconds: 25 gives round(1/25*1000)=40, and 0.5
										// gives 2000. Delays that round below 1 fall back to 100.
										FrameRate=(int)Math.round( 1d/fps *1000d);
										if (FrameRate<1) FrameRate=100;					
									}else{
										// FuzzyUniverse name = universe ; stores the set that
										// Stanje_FUZZYUNIVERSE left in lokalniSkup under name, for
										// later @name references.
										if (Jedinka==MLEX_FUZZYUNIVERSE){ //univerzalni skup
											String name;
											
											Jedinka=LexVratiJedinku();
											if (Jedinka!=MLEX_NAME) return ZapisiPogresku(14,null);
											
											name=new String(lex_string);
											
											Jedinka=LexVratiJedinku();
											if (Jedinka!=MLEX_JEDNAKO) return ZapisiPogresku(3,null);
											
											Jedinka=LexVratiJedinku();
											if (0!=Stanje_FUZZYUNIVERSE()) return 1;
											
											if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
											
											Jedinka=LexVratiJedinku();
											
											lista_univskupova.Dodaj(name,lokalniSkup);
										}else{
											// ExternalJavaCall takes a single name token; a quoted
											// string also lexes as a name, so a class name
											// containing dots is written in quotes.
											if (Jedinka==MLEX_EXTERNALJAVACALL){ //export command line
												
												Jedinka=LexVratiJedinku();
												if (Jedinka!=MLEX_NAME) return ZapisiPogresku(15,null);
												
												String s = new String(lex_string);	
												
												Jedinka=LexVratiJedinku();
												if (Jedinka!=MLEX_TOCKAZAREZ) return ZapisiPogresku(5,null);
												
												Jedinka=LexVratiJedinku();
												// Class names are collected in order of appearance.
												ejc.addElement(s);
												
											}else{
												// FuzzyControlSystem name ( DefineVars(inputs),
												// DefineVars(outputs), Rules(...), defuzzType ); vns
												// points at the input namespace for the first list
												// and at the output namespace for the second. For
												// the rules it points back at the inputs, while
												// outvns names the outputs.
												if (Jedinka==MLEX_FUZZYCONTROLSYSTEM){ //fuzzy sustav
													String FuzzSysName;			
													int dftype_int=0;
													
													// Cleared first so that no namespace from an earlier
													// system is visible while this one is parsed.
													actualFCS=null;
													vns=null;
													outvns=null;
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=MLEX_NAME) return ZapisiPogresku(16,null);
												
													FuzzSysName=new String(lex_string);
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=MLEX_DEFINEVARS) return ZapisiPogresku(17,null);
													
													Jedinka=LexVratiJedinku();
													
													actualFCS=new FuzzyControlSystem();
													vns=actualFCS.vns;
													
													// uzmi nazive ulaznih varijabli
													if (0!=Stanje_DEFINEVARS()) {
														vns=null;
														actualFCS=null;
														return 1;
													}
													
													if (Jedinka!=MLEX_ZAREZ) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													
													Jedinka=LexVratiJedinku();
													
													if (Jedinka!=MLEX_DEFINEVARS) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(17,null);
													}
													
													Jedinka=LexVratiJedinku();
													
													//uzmi nazive izlaznih varijabli
													vns=actualFCS.outvns;
													if (0!=Stanje_DEFINEVARS()) {
														vns=null;
														actualFCS=null;
														return 1;
													}
													
													if (Jedinka!=MLEX_ZAREZ) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													
													Jedinka=LexVratiJedinku();
													
													// During Rules, VarValue and ValueIn bind to the
													// input namespace, while rule targets are checked
													// against outvns.
													vns=actualFCS.vns;
													outvns=actualFCS.outvns;
													
													// sada mozemo uzeti blok Rule_Blok
													
													if (Jedinka!=MLEX_RULES) {
														vns=null;
														outvns=null;
														actualFCS=null;
														return ZapisiPogresku(18,null);
													}
													
													Jedinka=LexVratiJedinku();
													if (0!=Stanje_RULES()) {
														vns=null;
														outvns=null;
														actualFCS=null;
														return 1;
													}
													
													if (Jedinka!=MLEX_ZAREZ) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													
													Jedinka=LexVratiJedinku();
												
													// The defuzzification type is a bare number and is
													// rounded, so 1.4 gives 1. A non-number here is
													// reported with error 9.
													if (Jedinka!=MLEX_BROJ) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													dftype_int=(int) Math.round(lex_broj);
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=MLEX_ZTVOBLZAG) {
														vns=null;
														outvns=null;
														actualFCS=null;
														return ZapisiPogresku(11,null);
													}
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=MLEX_TOCKAZAREZ) {
														vns=null;
														outvns=null;
														actualFCS=null;
														return ZapisiPogresku(5,null);
													}
													
													Jedinka=LexVratiJedinku();
													
													
													//defuzz_tip
													if (0!=actualFCS.SetDefuzzType(dftype_int)){
														return ZapisiPogresku(19,null);
													}
													
													// fcss.put replaces any system registered under the
													// same name.
													fcss.put(FuzzSysName,actualFCS);
													
													// The fields are cleared so that VarValue and
													// ValueIn outside a system report errors 30 and 31.
													vns=null;
													outvns=null;
													actualFCS=null;
													
												}else{
													// Any other token at the start of a statement ends
													// parsing with error 20, including a stray ';' at
													// top level.
													return ZapisiPogresku(20,null);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}// kraj while beskonacne petlje
		
		return 0;	
	}


	/**
	 * Rebinds the drawing's parameters to the drawing-local copies of functions created by
	 * DrawFunc, then checks that the parameters are defined. Returns 0, or the result of
	 * ZapisiPogresku.
	 */
	private int UkloniIProvjeriParametre()
	{
		ListaParametara_Elem X = currDrawingWrapper.listParams.Prvi;
		TListaOperatora_Elem Y;
		boolean PostojiIICiklusa;

		while (X != null)
		{
			// In the first pass, each operator reference is replaced by its local copy from
			// listaZamjenaFunkcija, or by null when no drawn function contains that operator.
			// PostojiIICiklusa stays true only if nothing was replaced.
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

			// With no copy found, the operator list is emptied, so the parameter adds no entries
			// to the rebuilt list below.
			if (PostojiIICiklusa)
			{ // Ukloni II ciklus, nije bilo operacija u definiciji
				X.lop.Prvi = null;
				X.lop.Zadnji = null;
			}

			X = X.Next;
		}

		ListaParametara_Elem P;

		X = currDrawingWrapper.listParams.Prvi;
		// Second pass: the parameter list is rebuilt with one entry per resolved operator, and
		// each defined value is handed on to this drawing's copy of the operator.
		// Parameters with an empty operator list drop out, which means ap_param must be
		// re-resolved below.
		currDrawingWrapper.listParams.Prvi = null;
		currDrawingWrapper.listParams.Zadnji = null;

		// Example: parameter p is used by operator A in the drawn function f and by B in the
		// undrawn g. The first pass gives A' and null, so the rebuilt list gets a single entry for
		// p bound to A'.
		while (X != null)
		{
			P = X;

			if (X.lop.Prvi != null) {
				Y = X.lop.Prvi;

				while (Y != null) {
					if (Y.Element != null) {
						currDrawingWrapper.listParams.DodajUListu(X.Vrijednost, X.Naziv,
								X.Definiran, Y.Element);
						// Defined values go straight to the local copy. A drawing's copies can
						// therefore hold values that differ from those PostaviParametre later
						// gives the originals.
						if (X.Definiran) Y.Element.setParamAt(X.Vrijednost);
					}

					Y = Y.Next;
				}
			}

			// The animated parameter is looked up again by name, because ap_param still points
			// into the old list. If no drawn function uses it, animation is switched off with a
			// warning. Every other old entry, including those that dropped out, must be defined or
			// the block fails with error 12.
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


	/**
	 * Reads ( name, name, ... ) into vns.variables, each with the initial value 0. An empty list
	 * is allowed, and a repeated name fails with error 22.
	 */
	private int Stanje_DEFINEVARS()
	{
		// MLEX_EOF and MLEX_GRESKA are checked before the "(" test. A missing section then counts as
		// success at end of input, while MLEX_GRESKA reports error 21.
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		if (Jedinka != MLEX_ZTVOBLZAG) { // nije odmah zatvorena zagrada

		while (true) {
			if (Jedinka != MLEX_NAME)
				return ZapisiPogresku(24, null); // ocekujem identifikator

			// Duplicates are checked only within the namespace being filled, so one name may
			// appear once among the inputs and once among the outputs.
			if (vns.variables.containsKey(lex_string))
				return ZapisiPogresku(22,
						"Varijabla " + lex_string + " ne moze biti definirana vise puta");

			vns.variables.put(new String(lex_string), new Double(0));
			Jedinka = LexVratiJedinku();

			// A comma continues the list; any other token ends it and must be the closing ")".
			if (Jedinka != MLEX_ZAREZ)
				break;
			Jedinka = LexVratiJedinku();
		}

		}

		if (Jedinka != MLEX_ZTVOBLZAG)
			return ZapisiPogresku(11, null);
		Jedinka = LexVratiJedinku();

		return 0;
	}


	/**
	 * Reads ( f, g, ... ) of function expressions and passes each to spbuild.addExpansionFunction
	 * in order. An empty list fails, because ')' is not a function and Stanje_FUZZYFUNC reports
	 * error 20.
	 */
	private int STANJE_PERCEXPANSION()
	{
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		while (0 == Stanje_FUZZYFUNC()) {

			if (fops.isEmpty())
				return ZapisiPogresku(6, null);

			Funkcija f = fops.pop();
			spbuild.addExpansionFunction(f);

			if (Jedinka != MLEX_ZAREZ) {
				if (Jedinka != MLEX_ZTVOBLZAG)
					return ZapisiPogresku(11, null);

				Jedinka = LexVratiJedinku();
				return 0;
			}
			Jedinka = LexVratiJedinku();
		}

		// Reached only when Stanje_FUZZYFUNC failed, and that call has already written the report.
		return 1;
	}


	/**
	 * Reads ( (x1, ..., xn, y), ... ) where n is spbuild.SampleDim. Every input value, including
	 * the last one, must be followed by a comma, and each row is passed to addSample as soon as it
	 * is complete.
	 */
	private int STANJE_PERCSAMPLES()
	{
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		// Inputs are stored in reverse order. With SampleDim 3, the row (a, b, c, y) gives
		// sampleHolder[2]=a, [1]=b, [0]=c and [3]=y.
		int i = spbuild.SampleDim - 1;

		// A list that is empty, or whose item does not start with '(', falls through to error 7
		// below.
		while (Jedinka == MLEX_OTVOBLZAG) {
			Jedinka = LexVratiJedinku();

			for (int j = 0; j < spbuild.SampleDim; j++) {
				if (Jedinka != MLEX_BROJ)
					return ZapisiPogresku(10, null);

				spbuild.sampleHolder[i - j] = lex_broj;

				Jedinka = LexVratiJedinku();

				if (Jedinka != MLEX_ZAREZ)
					return ZapisiPogresku(9, null);

				Jedinka = LexVratiJedinku();
			} // for

			// sample output
			if (Jedinka != MLEX_BROJ)
				return ZapisiPogresku(10, null);

			// The expected output always goes into the slot after the inputs, at index SampleDim.
			spbuild.sampleHolder[spbuild.SampleDim] = lex_broj;

			Jedinka = LexVratiJedinku();

			if (Jedinka != MLEX_ZTVOBLZAG)
				return ZapisiPogresku(11, null);

			Jedinka = LexVratiJedinku();

			// add sample
			spbuild.addSample();

			if (Jedinka != MLEX_ZAREZ) {
				if (Jedinka != MLEX_ZTVOBLZAG)
					return ZapisiPogresku(11, null);

				Jedinka = LexVratiJedinku();

				return 0;
			}
			Jedinka = LexVratiJedinku();
		}

		// error invalid token
		return ZapisiPogresku(7, null);
	}


	/**
	 * Reads exactly spbuild.getWDim() comma-separated numbers inside ( ) and passes each to
	 * setWeightFactor.
	 */
	private int STANJE_PERCINPUTWEIGHTS()
	{
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		int n = spbuild.getWDim();

		for (int i = 0; i < n; i++) {
			if (Jedinka != MLEX_BROJ)
				return ZapisiPogresku(10, null);

			// Weights are assigned from the highest index down. With n=3 the first number sets
			// index 2 and the last sets index 0, the same reversal the samples use.
			spbuild.p.setWeightFactor(n - i - 1, lex_broj);

			Jedinka = LexVratiJedinku();
			
			// The last weight is not followed by a comma, so the loop stops before the comma
			// check. With n=0 nothing is read and a ")" is expected at once.
			if ( i==n-1) break;
			
			if (Jedinka != MLEX_ZAREZ)
				return ZapisiPogresku(9, null);

			Jedinka = LexVratiJedinku();
		}

		if (Jedinka != MLEX_ZTVOBLZAG)
			return ZapisiPogresku(11, null);

		Jedinka = LexVratiJedinku();

		return 0;
	}


	/**
	 * Reads ( Name=value, ... ) into spbuild and its perceptron. Numeric options need a number
	 * (error 10), and the switch options need the names true or false (error 39).
	 */
	private int STANJE_PERCOPTIONS()
	{
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		String opts_used = null;

		// An empty "()" skips straight to consuming the ")" token below.
		if (Jedinka != MLEX_ZTVOBLZAG) {

		while (true) {

			if (Jedinka != MLEX_NAME)
				return ZapisiPogresku(53, "Option used: "+opts_used);

			opts_used = new String(lex_string);

			Jedinka = LexVratiJedinku();
			if (Jedinka != MLEX_JEDNAKO)
				return ZapisiPogresku(3, null);

			Jedinka = LexVratiJedinku();

			/* lokalni scope */ {

			// An unknown option name falls through all branches. Its value token is left
			// unconsumed, so it must be a comma or ")" or a later check fails.
			if (opts_used.equals("IterationLimit")) {
				if (Jedinka != MLEX_BROJ)
					return ZapisiPogresku(10, null);

				// The limit is rounded to the nearest integer, so 99.5 gives 100.
				spbuild.p.IterationLimit = (int)Math.round(lex_broj);
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("LearningRate")) {
				if (Jedinka != MLEX_BROJ)
					return ZapisiPogresku(10, null);

				spbuild.p.LearningRate = lex_broj;
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("PrecisionDecimals")) {
				if (Jedinka != MLEX_BROJ)
					return ZapisiPogresku(10, null);

				spbuild.p.precisionDecimals = (int)Math.round(lex_broj);
				// Negative decimal counts are raised to 0 rather than rejected.
				if ( spbuild.p.precisionDecimals<0 ) spbuild.p.precisionDecimals=0;
				Jedinka = LexVratiJedinku();
				
			} else if (opts_used.equals("ZeroLimit")) {
				if (Jedinka != MLEX_BROJ)
					return ZapisiPogresku(10, null);

				spbuild.p.zeroLimit = lex_broj;
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("ProduceRaport")) {
				if (Jedinka != MLEX_NAME)
					return ZapisiPogresku(39, null);				

				// ProduceRaport, OutputRaportToStdout and OutputRaportToNewFrame all call
				// setProduceRaport on the learner, so the last of them in the list decides its
				// value. ProduceRaport=true followed by OutputRaportToStdout=false leaves the
				// learner at false while WishRaport stays true.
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
				if (Jedinka != MLEX_NAME)
					return ZapisiPogresku(39, null);				

				// Only the names Code and HTML are accepted; anything else is error 53 with the
				// rejected value.
				if (lex_string.equals("Code"))
					spbuild.RaportStyle="Code";
				else if (lex_string.equals("HTML"))
					spbuild.RaportStyle="HTML";
				else
					return ZapisiPogresku(53, "RaportStyle="+lex_string+" nije podrzano.");
				Jedinka = LexVratiJedinku();

			} else if (opts_used.equals("OutputRaportToStdout")) {
				if (Jedinka != MLEX_NAME)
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
				if (Jedinka != MLEX_NAME)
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
				if (Jedinka != MLEX_NAME)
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


			if (Jedinka != MLEX_ZAREZ)
				break;
			Jedinka = LexVratiJedinku();
		}

		if (Jedinka != MLEX_ZTVOBLZAG)
			return ZapisiPogresku(11, null);
		}

		// This consumes the closing ")" on both paths: the empty-list path and the one verified
		// just above.
		Jedinka = LexVratiJedinku();
		return 0;
	}


	/**
	 * Collects expansion functions into ffmlpbuild. An empty list fails at the first
	 * Stanje_FUZZYFUNC call with error 20.
	 */
	private int STANJE_FFMLPEXPANSION()
	{
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		while (0 == Stanje_FUZZYFUNC()) {

			if (fops.isEmpty())
				return ZapisiPogresku(6, null);

			Funkcija f = fops.pop();
			ffmlpbuild.addExpansionFunction(f);

			// This follows the same protocol as STANJE_PERCEXPANSION: a comma asks for another
			// function, and ")" ends the list and is consumed.
			if (Jedinka != MLEX_ZAREZ) {
				if (Jedinka != MLEX_ZTVOBLZAG)
					return ZapisiPogresku(11, null);

				Jedinka = LexVratiJedinku();
				return 0;
			}
			Jedinka = LexVratiJedinku();
		}

		// Reached only after a failed Stanje_FUZZYFUNC, which has already reported the error.
		return 1;
	}


	/**
	 * Accepts either FullFFNetwork(pattern, n0, n1, ...), which generates every perceptron of a
	 * layered network with one type name, or a comma list of Perceptron(name, type) entries.
	 * Either form is followed by the ')' that closes the section.
	 */
	private int STANJE_FFMLPPERCEPTRONS()
	{
		if (Jedinka == MLEX_EOF) // kraj izraza
			return 0;
		if (Jedinka == MLEX_GRESKA)
			return ZapisiPogresku(21, null);

		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

// fenotip
		if (Jedinka==MLEX_FULLFFNETWORK) {

		Jedinka = LexVratiJedinku();

		// >[
		if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
			return ZapisiPogresku(7, null);

		Jedinka = LexVratiJedinku();

		// fenotype pattern name
		if (Jedinka != MLEX_NAME)
			return ZapisiPogresku(60, null);
		String fenotype_pattern_name=new String(lex_string);

		Jedinka = LexVratiJedinku();

		// cfg collects the layer sizes. The first entry is the input layer and must equal
		// ffmlpbuild.dim, and every size must be at least 1 (error 66); sizes are rounded, so 2.4
		// counts as 2.
		Vector cfg=new Vector();

		// , 4]
		do {
			// Each size is preceded by a comma, and the loop repeats until ')' is seen. A token
			// other than a comma or ')' after a size fails with error 9 on the next pass.
			if (Jedinka != MLEX_ZAREZ)
				return ZapisiPogresku(9, null);

			Jedinka = LexVratiJedinku();

			if (Jedinka != MLEX_BROJ)
				return ZapisiPogresku(65, null);

			int nperc=(int)Math.round(lex_broj);

			if (nperc<1) return ZapisiPogresku(66, null);

			cfg.addElement(new Integer(nperc));

			Jedinka = LexVratiJedinku();

		} while ( Jedinka!=MLEX_ZTVOBLZAG );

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
		// The input layer cfg[0] creates no perceptrons. For cfg = [2, 3, 1], ntotal is 3 + 1 = 4,
		// giving p1, p2 and p3 in the hidden layer and p4 in the output layer.
		for (int i=1; i < cfg.size(); i++)
			ntotal+=((Integer)cfg.elementAt(i)).intValue();

		// napravi ih
		try{
		// Perceptrons are named p1 to pN, numbered layer by layer. The Random connections and
		// Default outputs build the same names from the same cfg.
		for (int i = 1; i <= ntotal; i++)
			ffmlpbuild.addPerceptron("p" + i, fenotype_pattern_name); 
		} catch (FF_MLPBuilderException e) {
			return ZapisiPogresku(61, e.getMessage());
		}

		} else {

		// An empty list, or an entry that does not start with the Perceptron keyword, fails with
		// error 59.
		while (true) {
			// name
			if (Jedinka != MLEX_PERCEPTRON)
				return ZapisiPogresku(59, null);

			// >
			Jedinka = LexVratiJedinku();

			if (Jedinka != MLEX_OTVOBLZAG) // ocekujem otvorenu zagradu
				return ZapisiPogresku(7, null);

			Jedinka = LexVratiJedinku();

			// perceptron name
			if (Jedinka != MLEX_NAME)
				return ZapisiPogresku(60, null);
			String ps = new String(lex_string);

			Jedinka = LexVratiJedinku();

			if (Jedinka != MLEX_ZAREZ)
				return ZapisiPogresku(9, null);

			Jedinka = LexVratiJedinku();

			// perceptron type
			if (Jedinka != MLEX_NAME)
				return ZapisiPogresku(60, null);
			String pt = new String(lex_string);

			Jedinka = LexVratiJedinku();

			if (Jedinka != MLEX_ZTVOBLZAG)
				return ZapisiPogresku(11, null);

			Jedinka = LexVratiJedinku();

			// add
			try{ ffmlpbuild.addPerceptron(ps, pt); }
			catch (FF_MLPBuilderException e) {
				return ZapisiPogresku(61, e.getMessage());
			}

			if (Jedinka != MLEX_ZAREZ)
				break;
			Jedinka = LexVratiJedinku();
		}

		}

		// Also reached after the named-perceptron loop; the fenotip branch already consumed its
		// own ")", so this closing parenthesis ends the whole perceptron list.
		if (Jedinka != MLEX_ZTVOBLZAG)
			return ZapisiPogresku(11, null);

		Jedinka = LexVratiJedinku();

		return 0;
	}


    /**
     * Accepts Random(low, high), which connects a whole FullFFNetwork with random weights, or a
     * comma list of (source, [target,] weight) entries. A source is Input(k) or a perceptron name,
     * and a weight is a number or Random(low, high). An entry without a target uses the one-name
     * form of addConnection.
     */
    private int STANJE_FFMLPCONNECTIONS()
    {
		String im_konektiona;
		int index=0;
		double WeightLow, WeightHigh, WeightValue=0.0, pos;
		Random generator=null;
		
    	if(Jedinka==MLEX_EOF) return 0;
		if(Jedinka == MLEX_GRESKA) return ZapisiPogresku(21, null);
		if(Jedinka!=MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
		Jedinka=LexVratiJedinku();
		if(Jedinka==MLEX_RANDOM) {
		  //slucajne tezine za sve konekcije mreze
		  Jedinka=LexVratiJedinku();
		  // Only the FullFFNetwork form sets FFNetworkConfig in this parser; without it this form
		  // fails with error 67.
		  if( ffmlpbuild.FFNetworkConfig==null ) return ZapisiPogresku(67, null);
		  
		  WeightLow=0.0;WeightHigh=0.0;pos=0;WeightValue=0.0;
		  
		  if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
		  WeightLow=lex_broj;

		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=MLEX_ZAREZ)return ZapisiPogresku(9, null);
		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
		  WeightHigh=lex_broj;
		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=MLEX_ZTVOBLZAG)return ZapisiPogresku(11, null);
		  Jedinka=LexVratiJedinku();
		  
		  //generiram weight-ove sa zadanim generatorom slucajnih brojeva
		  pos=WeightHigh-WeightLow;
		  
		  // Each weight is low + nextDouble()*(high-low), so it lies in [low, high) when low <
		  // high. With low -0.5 and high 0.5, a draw of 0.25 gives -0.25; with the bounds reversed
		  // the values fall in (high, low].
		  Vector TmpConfig=ffmlpbuild.FFNetworkConfig;
		  int InputDim=((Integer) TmpConfig.elementAt(0)).intValue();
		  int SlojovaDim=((Integer) TmpConfig.elementAt(1)).intValue();
		  int SlojPerceptronaIndex=0;
		  int SlojIdx=0;
		  double tmpWeight=0.0;
		  
		  // The generator is seeded with the current time in milliseconds, so two runs give
		  // different weights.
		  generator=new Random((new Date()).getTime());
		  StringBuffer im_neurona;
		  StringBuffer im_ulaza;
		  
		  // Example for cfg = [2, 3, 1]: p1, p2 and p3 each get a one-name connection plus links
		  // from Input(1) and Input(2). p4 then gets a one-name connection plus links from p1, p2
		  // and p3, for 13 random weights in total.
		  try{
			    //spajam s prvim slojem, zasebno zbog konekcija direktno od ulaza
				for(int neur=1; neur<=SlojovaDim; neur++) {
					im_neurona=new StringBuffer("p");im_neurona.append(SlojPerceptronaIndex+neur);
					tmpWeight=WeightLow + ((generator.nextDouble())*pos);
					ffmlpbuild.addConnection(im_neurona.toString(), tmpWeight);
					//konekcije s ulazima mreze
					for(int in=1; in<=InputDim; in++) {
					  im_ulaza=new StringBuffer("Input(");im_ulaza.append(in); im_ulaza.append(")");
					  tmpWeight=WeightLow + ((generator.nextDouble())*pos);
					  ffmlpbuild.addConnection(im_ulaza.toString(),im_neurona.toString(),tmpWeight);	
					}
				}
				

				//automatski prodjem kroz FFConfig od 2. sloja do zadnjeg
				//i pamtim trenutni slojDim i prijasnji slojDim
				index=0;
				// index holds the number of the first perceptron of the previous layer minus one,
				// and SlojPerceptronaIndex the count created before the current layer. After each
				// layer both move forward by one layer.
				int SlojovaDimPrijasnji=SlojovaDim;
				SlojPerceptronaIndex=SlojovaDim;
				for(int sloj=2; sloj < TmpConfig.size(); sloj++) {
				  int SlojDim=((Integer) TmpConfig.elementAt(sloj)).intValue();
				  for(int sljed_neur=1;sljed_neur<=SlojDim;sljed_neur++){
					im_neurona=new StringBuffer("p"); im_neurona.append(SlojPerceptronaIndex+sljed_neur);
					tmpWeight=WeightLow + ((generator.nextDouble())*pos);
					ffmlpbuild.addConnection(im_neurona.toString(),tmpWeight);	
					//spajam s prijasnjim slojem
					for(int prij_neur=1;prij_neur<=SlojovaDimPrijasnji; prij_neur++){
						im_ulaza=new StringBuffer("p"); im_ulaza.append(index+prij_neur);
						tmpWeight=WeightLow + ((generator.nextDouble())*pos);
						ffmlpbuild.addConnection(im_ulaza.toString(),im_neurona.toString(),tmpWeight);	
					}
				  }
				  SlojovaDimPrijasnji=SlojDim;
				  index=SlojPerceptronaIndex;
				  SlojPerceptronaIndex=SlojPerceptronaIndex + SlojDim;
				}
		  }
		  catch(FF_MLPBuilderException e) {
				return ZapisiPogresku(61,e.getMessage());
		  }
		}
		else {
		  // Each entry begins with '(', so a list that does not, including an empty one, fails
		  // with error 7.
		  while(true){
				if(Jedinka != MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
				Jedinka=LexVratiJedinku();	
			    // Input(k) is rounded to an integer index and becomes the connection name
			    // "Input(k)", the same form the Random branch uses.
			    if(Jedinka==MLEX_INPUT) {
				  Jedinka=LexVratiJedinku();
				  index=0;
				  if(Jedinka!=MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
				  Jedinka=LexVratiJedinku();	
				  if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
				  index=(int) Math.round(lex_broj);//ovo je index ulaza
				  Jedinka=LexVratiJedinku();	
				  if(Jedinka!=MLEX_ZTVOBLZAG)return ZapisiPogresku(11, null);
				  Jedinka=LexVratiJedinku();	
				  //ime konekcije ulaza s zadanim indexom
				  im_konektiona="Input("+index+")";
				 }
			      else if(Jedinka==MLEX_NAME)
				 {
			      im_konektiona=new String(lex_string);//ime neurona s koje je spoj
				  Jedinka=LexVratiJedinku();
				 }
			      else return ZapisiPogresku(60, null);
			      if(Jedinka!=MLEX_ZAREZ)return ZapisiPogresku(9, null);
				
			      Jedinka=LexVratiJedinku();
			      String im_korisnik;
			      // A second name means a link from the source to that perceptron. Otherwise the
			      // entry gives just one perceptron and its weight.
			      if(Jedinka==MLEX_NAME)
				 {
				  //drugo ime,znaci da je spoj prema drugom neuronu
				  im_korisnik=new String(lex_string);
				  Jedinka=LexVratiJedinku();
                    if(Jedinka!=MLEX_ZAREZ)return ZapisiPogresku(9, null);
				  else {
					  //veza:im_konekcije->im_korisnik
					  Jedinka=LexVratiJedinku();
				  }  
			  }
			      else im_korisnik=null;
			if(Jedinka==MLEX_RANDOM) 
			  {
				Jedinka=LexVratiJedinku();	
				if(Jedinka!=MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
				Jedinka=LexVratiJedinku();	
				if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
				WeightLow=lex_broj;
				Jedinka=LexVratiJedinku();	
			    if(Jedinka!=MLEX_ZAREZ)return ZapisiPogresku(9, null);
			    Jedinka=LexVratiJedinku();	
			    if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
			    WeightHigh=lex_broj;
				Jedinka=LexVratiJedinku();	
			    if(Jedinka!=MLEX_ZTVOBLZAG)return ZapisiPogresku(11, null);
			    Jedinka=LexVratiJedinku();	
				pos=WeightHigh-WeightLow;
				//generiram weight sa zadanim generatorom
				if(generator==null) generator=new Random((new Date()).getTime());
				WeightValue=WeightLow + ((generator.nextDouble())*pos);
			  }
				else if(Jedinka==MLEX_BROJ) 
			  {
				WeightValue=lex_broj;
				Jedinka=LexVratiJedinku();
			  }
				else return ZapisiPogresku(10, null);
				  
				// The connection is added only after its closing ')' has been consumed.
				if( (Jedinka == MLEX_ZTVOBLZAG) ) {
				 //kraj jedne konekcije,singleton koncekcija
				 Jedinka=LexVratiJedinku();
				 try {
				   if(im_korisnik != null ) ffmlpbuild.addConnection(im_konektiona, im_korisnik, WeightValue);
				   else ffmlpbuild.addConnection(im_konektiona, WeightValue);
				 }
				 catch(FF_MLPBuilderException e) {
				   return ZapisiPogresku(61,e.getMessage());
				 }
				}
				else return ZapisiPogresku(11, null);
				  
				if(Jedinka!=MLEX_ZAREZ) break;
				Jedinka=LexVratiJedinku();
		  }
		}
	    //procitaj zadnju zatvorenu zagradu u data bloku
		if(Jedinka != MLEX_ZTVOBLZAG ) return ZapisiPogresku(11, null);
		Jedinka=LexVratiJedinku();
		return 0;
    }


    /**
     * Accepts Default, which marks the last layer of a FullFFNetwork as the outputs, or a comma
     * list of perceptron names passed one by one to addOutputPerceptron.
     */
    private int STANJE_FFMLPOUTPUTS()
    {
		Vector TmpConfig;
		String im_klase=null;
		int index;
		int OutputDim=0;
		
		if(Jedinka==MLEX_EOF) return 0;
		if(Jedinka == MLEX_GRESKA) return ZapisiPogresku(21, null);
		if(Jedinka!=MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
		Jedinka=LexVratiJedinku();
	    if(Jedinka==MLEX_DEFAULT) {
				Jedinka=LexVratiJedinku();
				if( ffmlpbuild.FFNetworkConfig==null ) return ZapisiPogresku(67, null);
		  
				TmpConfig=ffmlpbuild.FFNetworkConfig;
				// index sums the sizes of every layer except the input and output layers. For cfg
				// = [2, 3, 1], index is 3 and OutputDim is 1, so p4 is the only output.
				index=0; OutputDim=0;
			
				//prodji do zadnjeg sloja
				for(int sloj=1; sloj < TmpConfig.size()-1; sloj++) {
					index=index+((Integer) TmpConfig.elementAt(sloj)).intValue();
				}
				
				OutputDim=((Integer) TmpConfig.elementAt(TmpConfig.size()-1)).intValue();

				try{
				  for(int neur=1; neur<=OutputDim; neur++) {
					im_klase="p" + (index+neur);
					ffmlpbuild.addOutputPerceptron(im_klase);
				  }
				}
				catch(FF_MLPBuilderException e) {
				  return ZapisiPogresku(61,e.getMessage());
				}
		}
		else {
		  //treba pogledati dali postoje zadani exkplicitno perceptroni na izlazu {A,B .......}
			
		  while(true){
		    if(Jedinka!=MLEX_NAME)return ZapisiPogresku(60, null);
		    im_klase=new String(lex_string);
				Jedinka=LexVratiJedinku();	
				try {
				  ffmlpbuild.addOutputPerceptron(im_klase);
				}
				catch(FF_MLPBuilderException e) {
				  return ZapisiPogresku(61,e.getMessage());
				}

				if(Jedinka!=MLEX_ZAREZ) break;
				Jedinka=LexVratiJedinku();
		  }
		}
	   if(Jedinka != MLEX_ZTVOBLZAG ) return ZapisiPogresku(11, null);
	   Jedinka=LexVratiJedinku();
	   return 0;
    }

    
    /**
     * Accepts Dummy, which adds one all-zero sample; an empty list, which adds none; or a comma
     * list of (x1, ..., xn, y1, ..., ym) rows with n = SampleDim and m = outputDim.
     */
    private int STANJE_FFMLPSAMPLES()
    {
    	
    	if(Jedinka==MLEX_EOF) return 0;
		if(Jedinka == MLEX_GRESKA) return ZapisiPogresku(21, null);
		if(Jedinka!=MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
		Jedinka=LexVratiJedinku();
		
		int i;
		
	    //AutoSample:
	    if(Jedinka==MLEX_DUMMY) {
		  //postaviti u spremnik uzorka sve na 0
		  Jedinka=LexVratiJedinku();
		

		  // Dummy writes 0.0 into SampleDim + outputDim slots and adds them as one sample.
		  for(i=0;i<ffmlpbuild.SampleDim;i++) ffmlpbuild.sampleHolder[i]=0.0;
		  for(i=0;i<ffmlpbuild.outputDim;i++) { 
		    ffmlpbuild.sampleHolder[ffmlpbuild.SampleDim+i]=0.0;
			if (i==ffmlpbuild.outputDim-1) break;
		  }
		  ffmlpbuild.addSample();
		}
		else if(Jedinka!=MLEX_ZTVOBLZAG) {
		  while(true){
				if(Jedinka!=MLEX_OTVOBLZAG)return ZapisiPogresku(7, null);
				// Inputs are stored in written order, each followed by a comma. Outputs are
				// comma-separated with nothing after the last, so with SampleDim 2 and outputDim 1
				// the row (0.5, 1, 0) gives sampleHolder = [0.5, 1, 0].
				Jedinka=LexVratiJedinku();	
				//ulazni brojevi uzorka, svaki zavrsava separatorom
				for(i=0;i<ffmlpbuild.SampleDim;i++){
				  if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
				  //postaviti u varijablu stanja
				  ffmlpbuild.sampleHolder[i]=lex_broj;
				  Jedinka=LexVratiJedinku();
				  if( Jedinka!=MLEX_ZAREZ )return ZapisiPogresku(9, null);
				  Jedinka=LexVratiJedinku();
				}
				//ocitan je jedan niz znamenkastih ulaznih brojeva (ulaz neurona)
			    //treba jos znati tko je ocekivani output
				for(i=0;i<ffmlpbuild.outputDim;i++){
				  if(Jedinka!=MLEX_BROJ)return ZapisiPogresku(10, null);
				  //postaviti u varijablu stanja
				  ffmlpbuild.sampleHolder[ffmlpbuild.SampleDim+i]=lex_broj;
				  Jedinka=LexVratiJedinku();
				  if( i==ffmlpbuild.outputDim-1 )break;
				  if( Jedinka!=MLEX_ZAREZ )return ZapisiPogresku(9, null);
				  Jedinka=LexVratiJedinku();
				}
				if(Jedinka!=MLEX_ZTVOBLZAG)return ZapisiPogresku(11, null);
				Jedinka=LexVratiJedinku();
				ffmlpbuild.addSample();
			    if(Jedinka!=MLEX_ZAREZ)break;
				Jedinka=LexVratiJedinku();
				
			}
		}
	   if(Jedinka != MLEX_ZTVOBLZAG ) return ZapisiPogresku(11, null);
	   Jedinka=LexVratiJedinku();
		return 0;
    }


    /**
     * Reads ( Rule(...), Rule(...), ... ). An empty list is accepted, and Stanje_RULE adds each
     * rule to actualFCS.
     */
    private int Stanje_RULES()
    {
        if (Jedinka==MLEX_EOF) return 0;
        if (Jedinka==MLEX_GRESKA) return ZapisiPogresku(21, null);
        if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
        Jedinka=LexVratiJedinku();
        if (Jedinka!=MLEX_ZTVOBLZAG) {
          while (true) {
		  	if (0!=Stanje_RULE()) return 1;
			if (Jedinka!=MLEX_ZAREZ) break;
			Jedinka=LexVratiJedinku();
          }
        }
        if (Jedinka!=MLEX_ZTVOBLZAG)return ZapisiPogresku(11, null);
        Jedinka=LexVratiJedinku();
        return 0;
    }


	/**
	 * Reads ( Name=value, ... ) into the MultiLayerPerceptron builder. Unlike the perceptron
	 * options, an unknown name stops with error 62.
	 */
	private int STANJE_MLPOPTIONS() {
		if (Jedinka == MLEX_EOF) // PRAZNO PRAZNO
		{
			return 0;
		}

		if (Jedinka == MLEX_GRESKA) // LOOKAHEAD ERROR
		{
			return ZapisiPogresku(21, null);
		}

		// --------------------------------------
		// MLPparameters: { MLPidentificator opt_komma_list } ;
		// --------------------------------------
		if (Jedinka == MLEX_OTVOBLZAG) // (
		{
			Jedinka = LexVratiJedinku();

			String lastidentif = null;

			if (Jedinka != MLEX_ZTVOBLZAG) {
				while (true) {
					if (Jedinka == MLEX_NAME) // IDENTIFICATOR
					{
						lastidentif = new String(lex_string);

						Jedinka = LexVratiJedinku();
						if (Jedinka != MLEX_JEDNAKO) // =
						{
							return ZapisiPogresku(3, null);
						}
						Jedinka = LexVratiJedinku();

						// CITAJ TO ZA OPCIJE, STAVI U MLP BUILDER
						if (lastidentif.equals("IterationLimit")) {
							if (Jedinka == MLEX_BROJ) {
								ffmlpbuild.p.IterationLimit = (int) (Math
										.round(lex_broj));
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("LearningRate")) {
							if (Jedinka == MLEX_BROJ) {
								// LearningRate is stored as eta; InertionRate below is stored as
								// eta_trom.
								ffmlpbuild.p.eta = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("InertionRate")) {
							if (Jedinka == MLEX_BROJ) {
								ffmlpbuild.p.eta_trom = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("AllowedError")) {
							if (Jedinka == MLEX_BROJ) {
								ffmlpbuild.p.AccError = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("EpohLimit")) {
							if (Jedinka == MLEX_BROJ) {
								ffmlpbuild.p.EpohLimit = (int) (Math
										.round(lex_broj));
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("PrecisionDecimals")) {
							if (Jedinka == MLEX_BROJ) {
								ffmlpbuild.p.precisionDecimals = (int) (Math
										.round(lex_broj));

								if (ffmlpbuild.p.precisionDecimals < 0) {
									ffmlpbuild.p.precisionDecimals = 0;
								}
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("ZeroLimit")) {
							if (Jedinka == MLEX_BROJ) {
								ffmlpbuild.p.zeroLimit = lex_broj;
							} else {
								return ZapisiPogresku(10, null);
							}
							Jedinka = LexVratiJedinku();
						} else if (lastidentif.equals("ProduceRaport")) {
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
							{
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
							{
								// Only Code is accepted as RaportStyle for this statement.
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
							{
								// Each accepted Task value also resets TaskSampNo to 0.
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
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
							if (Jedinka == MLEX_NAME) // IDENTIFICATOR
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
						return ZapisiPogresku(62, "Option used: "
								+ lastidentif);
					}

					// MLEX_ZAREZ is the comma. Any other token ends the list, and the closing
					// parenthesis is checked after the loop.
					if (Jedinka == MLEX_ZAREZ) // OK , ide dalje
					{
						Jedinka = LexVratiJedinku();
						continue;
					} else {
						break;
					}

				}
			}

			if (Jedinka != MLEX_ZTVOBLZAG) // )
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



	private int Stanje_RULE() {

		Funkcija fIfExp, fThenExp = null;
		String outputname = null;

		if (Jedinka == MLEX_EOF) // PRAZNO PRAZNO
		{
			return 0;
		}

		if (Jedinka == MLEX_GRESKA) // LOOKAHEAD ERROR
		{
			return ZapisiPogresku(21, null);
		}

		// --------------------------------------
		// RULE ::= RULEKW "(" FUZZYFUNC "," IDENTIFICATOR "," FUZZYFUNC ")" ;
		// --------------------------------------
		if (Jedinka == MLEX_RULE) {
			Jedinka = LexVratiJedinku();

			if (Jedinka == MLEX_OTVOBLZAG) // (
			{
				Jedinka = LexVratiJedinku();

				if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
				{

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

				if (Jedinka == MLEX_ZAREZ) {
					Jedinka = LexVratiJedinku();

					// The output name must be one of the variables declared in the system's second
					// DefineVars list.
					if (Jedinka == MLEX_NAME) {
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

					if (Jedinka == MLEX_ZAREZ) {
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

						if (Jedinka == MLEX_ZTVOBLZAG) {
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
	 * Accepts a domain only if it exists, is one of the four discrete set types, and has both a
	 * lower and an upper limit. A continuous RealniSkup, such as the default domain with no
	 * bounds, fails with error 27.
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
	 * Resolves the domain for a just-parsed function. An explicit "in" domain (MLEX_AT), given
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
		if (Jedinka == MLEX_AT) {
			Jedinka = LexVratiJedinku();

			// pogledaj prvo je li vec deklariran (definiran) domen po imenu
			if (Jedinka == MLEX_NAME) // IDENTIFICATOR
			{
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
	 * Parses comparison (>, >=, <, <=, =), logical and/or (&&, ||) and not (!) forms, and pushes
	 * exactly one combined Funkcija on success. Both operands are parsed before anything is
	 * popped, so the stack holds left then right.
	 */
	private int Stanje_BOOLEANFUNC() {
		Funkcija fLeft, fRight;

		if (Jedinka == MLEX_EOF) // PRAZNO PRAZNO
		{
			return 0;
		}

		if (Jedinka == MLEX_GRESKA) // LOOKAHEAD ERROR
		{
			return ZapisiPogresku(21, null);
		}

		// MLEX_JEDNAKO is also the "=" used in option assignments. Here it selects the equality
		// operator.
		if (Jedinka == MLEX_VECE || Jedinka == MLEX_VECEJEDNAKO
				|| Jedinka == MLEX_MANJE
				|| Jedinka == MLEX_MANJEJEDNAKO
				|| Jedinka == MLEX_JEDNAKO) {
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

			if (Jedinka == MLEX_OTVOBLZAG) // (
			{
				Jedinka = LexVratiJedinku();

				if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
				{
					if (Jedinka == MLEX_ZAREZ) // ,
					{
						Jedinka = LexVratiJedinku();

						if (0 == Stanje_FUZZYFUNC()) // FUZZYFUNC
						{
							if (Jedinka == MLEX_ZTVOBLZAG) // )
							{
								Jedinka = LexVratiJedinku();

								// The right operand is on top of the stack, so it is popped first.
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

								// A null left domain skips the domain comparison below. So >(3, f)
								// is accepted whatever f's domain is, and the result then takes
								// f's domain.
								Funkcija f = null;

								if (boolop == MLEX_VECE) // >
								{
									f = new F_OperatorVece(fLeft, fRight);
								}
								if (boolop == MLEX_VECEJEDNAKO) // >=
								{
									f = new F_OperatorVeceJednako(fLeft,
											fRight);
								}
								if (boolop == MLEX_MANJE) // <
								{
									f = new F_OperatorManje(fLeft, fRight);
								}
								if (boolop == MLEX_MANJEJEDNAKO) // <=
								{
									f = new F_OperatorManjeJednako(fLeft,
											fRight);
								}
								if (boolop == MLEX_JEDNAKO) // =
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
			if (Jedinka == MLEX_LOGAND || Jedinka == MLEX_LOGOR) {
				int boolop = Jedinka;

				Jedinka = LexVratiJedinku();

				if (Jedinka == MLEX_OTVOBLZAG) // (
				{
					Jedinka = LexVratiJedinku();

					// Operands of && and || must themselves be boolean forms, for example &&(>(x,
					// 1), <(x, 5)).
					if (0 == Stanje_BOOLEANFUNC()) // BOOLEANFUNC
					{
						if (Jedinka == MLEX_ZAREZ) // ,
						{
							Jedinka = LexVratiJedinku();

							if (0 == Stanje_BOOLEANFUNC()) // BOOLEANFUNC
							{
								if (Jedinka == MLEX_ZTVOBLZAG) // )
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

									if (boolop == MLEX_LOGAND) // &
									{
										f = new F_OperatorLogAnd(fLeft, fRight);
									}
									if (boolop == MLEX_LOGOR) // |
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
				if (Jedinka == MLEX_LOGNOT) {

					Jedinka = LexVratiJedinku();

					if (Jedinka == MLEX_OTVOBLZAG) // (
					{
						Jedinka = LexVratiJedinku();

						if (0 == Stanje_BOOLEANFUNC()) // BOOLEANFUNC
						{
							if (Jedinka == MLEX_ZTVOBLZAG) // )
							{
								Jedinka = LexVratiJedinku();

								if (fops.isEmpty()) {
									return ZapisiPogresku(6, null);
								}
								// IFEXPR sigurno reduciran u 1 funkciju
								fRight = fops.pop();

								Funkcija f = null;

								// Not has a single operand, so the second constructor argument is
								// null.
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
	// s keeps the keyword that selected the branch, because Jedinka is overwritten as soon as the
	// next token is read. status holds each nested call's result.
	int status,s=0;
	// MLEX_EOF means end of input. Returning 0 here pushes nothing, so an enclosing operator
	// catches the empty stack through its fops.isEmpty() check with error 6.
	if(Jedinka==MLEX_EOF) return 0; 									//presao sam gramaticku do kraja
	if(Jedinka==MLEX_GRESKA) return ZapisiPogresku(21,null); 	//leksicka greska
	
	// MLEX_OPERATORUNPL is skipped and parsing restarts on the next token, so any number of
	// consecutive unary plus tokens are consumed before the real function.
	if(Jedinka==MLEX_OPERATORUNPL)												//ignoriram jedinku
	{
		Jedinka=LexVratiJedinku();
		return Stanje_FUZZYFUNC();
	}
	
	// A number becomes a constant function with no domain.
	if(Jedinka==MLEX_BROJ)  /**********************************************NUM*************************/
	{
		Funkcija a=null;
		a=new FunkcijaBroj(lex_broj);
		a.postaviDomenu(null);
		fops.push(a);
		Jedinka=LexVratiJedinku();
		return 0;
	}
	
	// Unary minus is built as 0 - a, so -x gives F_OperatorMinus(0, x) with x's domain. The lexer
	// produces this code only for a sign followed by neither a digit nor '(': -2 is a negative
	// number, and -(a, b) is binary subtraction.
	if(Jedinka == MLEX_OPERATORUNMIN) //unarni minus
	{
		s=Jedinka;
		Funkcija b=new FunkcijaBroj(0.0);
		b.postaviDomenu(null);
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6, null);
		Funkcija a=fops.pop();
		Funkcija novi=null;
		// s is always MLEX_OPERATORUNMIN in this branch, so novi is never null when postaviDomenu is
		// called.
		if(s==MLEX_OPERATORUNMIN) novi=new F_OperatorMinus(b,a);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		return 0;
	}
	// Zadeh S and T, also written Max and Min, take two operands. Both are pushed before any pop,
	// so zadnji is the second operand and predzadnji the first.
	if(Jedinka==MLEX_ZADEHS || 
		Jedinka==MLEX_ZADEHT)
	{
		
		s=Jedinka;
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
					
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		Funkcija novi=null;
		
							/**********************MAX***********************************/
		
		if(s==MLEX_ZADEHS) //operacija maksimuma
			novi=new F_Max(predzadnji, zadnji);
							/**********************MIN***********************************/
		if(s==MLEX_ZADEHT) //operacija minimuma
			novi=new F_Min(predzadnji, zadnji);
		// When the first operand has a domain, the second must have an equal one. The result takes
		// the first operand's domain, or the second's when the first has none.
		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) 
			novi.postaviDomenu(predzadnji.vratiDomenu());
		else
			novi.postaviDomenu(zadnji.vratiDomenu());
		fops.push(novi);
		return 0;
	}
	
	
	// Parametric norms are written Op(f, g, name). Each starts with lambda 0.5; the name is
	// registered in lista_parametara, undefined and bound to this operator, and the value arrives
	// later through setParamAt.
	if(Jedinka==MLEX_YAGERS || Jedinka==MLEX_YAGERT ||
	   Jedinka==MLEX_HAMMACHERS || Jedinka==MLEX_HAMMACHERT ||
	   Jedinka==MLEX_FRANKS || Jedinka==MLEX_FRANKT ||
	   Jedinka==MLEX_DUBOISPRADES || Jedinka==MLEX_DUBOISPRADET)
	{
		double lambda=0.5; //default vrijednost parametra
		
		s=Jedinka;
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null);		
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		if(Jedinka!=MLEX_NAME) return ZapisiPogresku(8,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
			
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		Funkcija novi=null;
		
								/******************HAMMACHER_S********************************/
		if(s==MLEX_HAMMACHERS) novi=new F_HammacherS(predzadnji,zadnji,lambda);
								/******************HAMMACHER_T*******************************/
		if(s==MLEX_HAMMACHERT) novi=new F_HammacherT(predzadnji,zadnji,lambda);
								/******************YAGER_S************************************/
		if(s==MLEX_YAGERS) novi=new F_YagerS(predzadnji,zadnji,lambda);
								/******************YAGER_T***********************************/
		if(s==MLEX_YAGERT) novi=new F_YagerT(predzadnji,zadnji,lambda);
								/******************FRANK_S*************************************/
		if(s==MLEX_FRANKS) novi=new F_FrankS(predzadnji,zadnji,lambda);
								/******************FRANK_T*************************************/
		if(s==MLEX_FRANKT) novi=new F_FrankT(predzadnji,zadnji,lambda);
								/******************DUBOIS_PRADE_S***************************/
		if(s==MLEX_DUBOISPRADES) novi=new F_DuboisPradeS(predzadnji,zadnji,lambda);
								/******************DUBOIS_PRADE_T****************************/
		if(s==MLEX_DUBOISPRADET) novi=new F_DuboisPradeT(predzadnji,zadnji,lambda);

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
	
	// Binary arithmetic Op(f, g). '+' and '-' reach this branch only when '(' follows them, while
	// '*', '/', '^' or Pow, ArcTanX and LogN always do. The first argument becomes predzadnji.
	if(Jedinka==MLEX_OPERATORPLUS ||
	   Jedinka==MLEX_OPERATORMINUS ||
	   Jedinka==MLEX_OPERATORPUTA ||
	   Jedinka==MLEX_OPERATORKROZ ||
	   Jedinka==MLEX_OPERATORPOW ||
	   Jedinka==MLEX_OPERATORARCTANX ||
	   Jedinka==MLEX_OPERATORLOGN)
	{
		s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
			
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		Funkcija novi=null;
		
						/***********************PLUS**********************************/
		if(s==MLEX_OPERATORPLUS) novi=new F_OperatorPlus(predzadnji,zadnji);
						/***********************MINUS*********************************/
		if(s==MLEX_OPERATORMINUS) novi=new F_OperatorMinus(predzadnji,zadnji);
						/***********************PUTA**********************************/
		if(s==MLEX_OPERATORPUTA) novi=new F_OperatorPuta(predzadnji,zadnji);
						/***********************KROZ**********************************/
		if(s==MLEX_OPERATORKROZ) novi=new F_OperatorKroz(predzadnji,zadnji);
						/***********************POWER*********************************/		
						if(s==MLEX_OPERATORPOW) novi=new F_OperatorPow(predzadnji,zadnji);
		// MLEX_OPERATORLOGN and MLEX_OPERATORARCTANX take two arguments and follow the same pop order,
		// first argument as predzadnji.
		if(s==MLEX_OPERATORLOGN) novi=new F_OperatorLogN(predzadnji,zadnji);
		if(s==MLEX_OPERATORARCTANX) novi=new F_OperatorArcTanX(predzadnji,zadnji);
		
		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) novi.postaviDomenu(predzadnji.vratiDomenu());
		else novi.postaviDomenu(zadnji.vratiDomenu());
		fops.push(novi);
		
		return 0;
	}
	
	// Gauss and GaussShaped read three arguments (a, b, c) and build the operator as (b, c, a),
	// because the pops yield c, b, a and the constructors take predzadnji, zadnji, preprezadnji.
	// Only the domains of b and c are compared.
	if(Jedinka==MLEX_OPERATORGAUSS ||
	   Jedinka==MLEX_OPERATORGAUSSSHAPED)
	{
			s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
	
			
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija zadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija predzadnji=fops.pop();
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija preprezadnji=fops.pop();
		Funkcija novi=null;
		
									/********************GAUSS**********************************/
		if(s==MLEX_OPERATORGAUSS) novi=new F_OperatorGauss(predzadnji,zadnji,preprezadnji);
									/*******************GAUSSSHAPED******************************/
		if(s==MLEX_OPERATORGAUSSSHAPED) novi=new F_OperatorGaussShaped(predzadnji,zadnji,preprezadnji);
		
		if(predzadnji.vratiDomenu()!=null && !predzadnji.vratiDomenu().IsEqualTo(zadnji.vratiDomenu())) 
			return ZapisiPogresku(28, null);
		if(predzadnji.vratiDomenu()!=null) novi.postaviDomenu(predzadnji.vratiDomenu());
		else novi.postaviDomenu(zadnji.vratiDomenu());
		fops.push(novi);
		
		return 0;
		
	}
	
	// Single-argument functions; each result keeps its argument's domain.
	if(Jedinka==MLEX_OPERATORSQRT || 
		Jedinka==MLEX_OPERATORLOG ||
		Jedinka==MLEX_OPERATOREXP ||
		Jedinka==MLEX_OPERATORSIN ||
		Jedinka==MLEX_OPERATORCOS ||
		Jedinka==MLEX_OPERATORTAN ||
		Jedinka==MLEX_OPERATORARCSIN ||
		Jedinka==MLEX_OPERATORARCCOS ||
		Jedinka==MLEX_OPERATORARCTAN ||
		Jedinka==MLEX_OPERATORRADTODEG ||
		Jedinka==MLEX_OPERATORDEGTORAD)
	{
		s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) 
			return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		Funkcija novi=null;
		
		// MLEX_OPERATORSQRT is built as a power with exponent 0.5, so sqrt(a) becomes a^0.5. The other
		// unary operators get null as their second operand.
		if(s==MLEX_OPERATORSQRT) novi=new F_OperatorPow(a,new FunkcijaBroj(0.5));
		if(s==MLEX_OPERATORLOG) novi=new F_OperatorLog(a,null);
		if(s==MLEX_OPERATOREXP) novi=new F_OperatorExp(a,null);
		if(s==MLEX_OPERATORSIN) novi=new F_OperatorSin(a,null);
		if(s==MLEX_OPERATORCOS) novi=new F_OperatorCos(a,null);
		if(s==MLEX_OPERATORTAN) novi=new F_OperatorTan(a,null);
		if(s==MLEX_OPERATORARCSIN) novi=new F_OperatorArcSin(a,null);
		if(s==MLEX_OPERATORARCCOS) novi=new F_OperatorArcCos(a,null);
		if(s==MLEX_OPERATORARCTAN) novi=new F_OperatorArcTan(a,null);
		if(s==MLEX_OPERATORRADTODEG) novi=new F_OperatorRadToDeg(a,null);
		if(s==MLEX_OPERATORDEGTORAD) novi=new F_OperatorDegToRad(a,null);
		
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		
		return 0;
	}

	if(Jedinka==MLEX_ELEM) //element uzorka zadane dimenzije
	{
		Funkcija novi=null;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_BROJ) return ZapisiPogresku(7,null);
		int broj=(int)Math.round(lex_broj);
		
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		// Valid range is 1..SampleDim inclusive. It is checked only after the closing parenthesis
		// is consumed. spbuild or ffmlpbuild must be set before this token is parsed.
		// A multi-layer perceptron being built takes the element from its own inputs.
		int dimenzija = ffmlpbuild != null ? ffmlpbuild.SampleDim : spbuild.SampleDim;
		if(broj < 1 || broj > dimenzija)
			return ZapisiPogresku(51,
							"Dimenzija moze biti izmedu " + dimenzija + " i 1, a Vi koristite " + broj + "!");
		
		// FunkcijaElem receives the holder array itself and the index k-1, so elem(1) uses slot 0.
		novi = new FunkcijaElem(ffmlpbuild != null ? ffmlpbuild.inputHolder : spbuild.sampleHolder,broj-1);
		fops.push(novi);
		
		return 0;
	}
	
		
	if(Jedinka==MLEX_FUZZYTROKUT ||
		Jedinka==MLEX_FUZZYTRAPEZ)
	{
		Funkcija novi=null;
		s=Jedinka;
		// The numbers are stored in the order written. A triangle takes three and a trapeze takes
		// four, because the fourth is read only when s is MLEX_FUZZYTRAPEZ.
		double a=0,b=0,c=0,d=0;
		SkupIntf sk=null;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null); //nema lijeve zagrade
		Jedinka=LexVratiJedinku();
		
		if(Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null); //nije broj 1
		a=lex_broj; //broj 1
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null); //nije zarez
		Jedinka=LexVratiJedinku();
				
		if(Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null); //nije broj 2
		b=lex_broj;  //broj 2
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null); //nije zarez
		Jedinka=LexVratiJedinku();
		
		if(Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null); //nije broj 3
		c=lex_broj; //broj 3
		Jedinka=LexVratiJedinku();
		
		if(s==MLEX_FUZZYTRAPEZ)
		{
			if(Jedinka != MLEX_ZAREZ) return ZapisiPogresku(9,null); //nije zarez
			Jedinka=LexVratiJedinku();
			if(Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null); //nije broj 4
			d=lex_broj; //broj 4
			Jedinka=LexVratiJedinku();
		}
		if(Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null); //nema zatvorene zagrade
		Jedinka=LexVratiJedinku();
				
		// MLEX_AT optionally assigns a universe. It is either a named set looked up in
		// lista_univskupova, or a set defined inline that Stanje_FUZZYUNIVERSE leaves in
		// lokalniSkup. Without it, sk stays null.
		if(Jedinka==MLEX_AT) //ima definiran univerzum
		{
			Jedinka=LexVratiJedinku();
			if((Jedinka==MLEX_NAME)) //identifikator
			{
				sk=lista_univskupova.traziPoImenu(lex_string);
				if(sk==null)
				{
					return ZapisiPogresku(4,"Skup "+lex_string+" nije definiran.");
				}
				Jedinka=LexVratiJedinku();
			}
			else  //definira univerzum lokalno
			{
				int s1=Stanje_FUZZYUNIVERSE();
				if(0 != s1) return 1;
				sk=lokalniSkup;
			}
		}		
	
		// With no @, sk is null and the shape has no domain until a caller, such as the FuzzyFunc
		// statement or OdrediDomenu, assigns one.
		if(s==MLEX_FUZZYTROKUT)
			novi=new FuzzyTrokut(a,b,c);
		if(s==MLEX_FUZZYTRAPEZ)
			novi=new FuzzyTrapez(a,b,c,d);
		novi.postaviDomenu(sk);
		fops.push(novi);
		return 0;		
	} 
	// ZadehNot, also written Not, takes one operand and a fixed 0.5, and registers no parameter.
	if(Jedinka==MLEX_ZADEHNOT)
	{
		s=Jedinka;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();//argument operatora
		if(0!=status) return 1;
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		//desio se NOT(...)
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		Funkcija novi=null;
		if(s==MLEX_ZADEHNOT)
			novi=new F_ZadehNot(a,null,0.5);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		return 0;
	}
	// YagerNot and SugenoNot take f and a parameter name, which is registered in lista_parametara
	// in the same way as for the parametric norms.
	if( ((Jedinka==MLEX_YAGERNOT) 
		|| (Jedinka==MLEX_SUGENONOT)
	    ))
	{
		s=Jedinka;
		int status1=0;
		
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status1=this.Stanje_FUZZYFUNC();//argument operatora
		if(0!=status1) return 1;
		
		if(Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_NAME) return ZapisiPogresku(8,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
			
		if(fops.isEmpty()) return ZapisiPogresku(6, null);
		//desio se YAGER_NOT(...) ili SUGENO_NOT(...)
		Funkcija a=fops.pop();
		Funkcija novi=null;
		if((s==MLEX_YAGERNOT))
			novi = new F_YagerNot(a,null,0.5);
		if((s==MLEX_SUGENONOT))
			novi = new F_SugenoNot(a,null,0.5);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		lista_parametara.DodajUListu(0.0,ident,false,(FOperator)novi);
		return 0;				
	} 
	// A condition is pushed before its value, so the value is popped first and the condition after
	// it. Which(>(x, 0), 1, default, 0) adds the pair (x > 0, 1) and then (null, 0), and the
	// result takes the domain of the last value read.
	if(Jedinka==MLEX_WHICH) 
	{
		int i; //pomocna varijabla
		FunkcijaWhich fw=new FunkcijaWhich();
		Funkcija ftemp;
		
		Jedinka=LexVratiJedinku();
		if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7,null); //bez zagrade
		Jedinka=LexVratiJedinku();
		
		// Each pass reads one "condition, value" pair, or MLEX_DEFAULT with no condition as the
		// default case. The loop ends on ')' and continues on ','.
		for(;;)
		{//lista parova uvjet:vrijednost
			i=0;
			
			if(Jedinka==MLEX_DEFAULT) 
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
			// The default case also requires a comma after MLEX_DEFAULT before its value.
			if(Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
			Jedinka=LexVratiJedinku();
	
			status=this.Stanje_FUZZYFUNC();//vrijednost
			if(0!=status) return 1;

			// Only ',' or ')' may follow a value (error 29).
			if ((Jedinka!=MLEX_ZTVOBLZAG) && (Jedinka!=MLEX_ZAREZ)) return ZapisiPogresku(29,null);
			
			if(fops.isEmpty()) return ZapisiPogresku(6,null);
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
			if(Jedinka==MLEX_ZTVOBLZAG)
			{
				//zavrsio sam
				Jedinka=LexVratiJedinku();
				fw.postaviDomenu(f2.vratiDomenu());
				fops.push(fw);
				return 0;
			}
			Jedinka=LexVratiJedinku();
		}//for
	} 
	// VarValue(name) is allowed only inside a FuzzyControlSystem, where vns is set. The name is
	// stored as text and is not checked against the declared variables here.
	if(Jedinka==MLEX_VARVALUE) //VARVALUE
	{
		if(vns==null) return ZapisiPogresku(30,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_NAME) return ZapisiPogresku(24,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaVarValue(vns,ident);
		novi.postaviDomenu(null);
		fops.push(novi);
		return 0;
	}
	// ValueIn(f [@universe], name): the function's domain is resolved with OdrediDomenu before the
	// variable name is read. As with VarValue, the result gets no domain.
	if(Jedinka==MLEX_VALUEIN) //VALUEAT
	{
		if(vns==null) return ZapisiPogresku(31,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		if(0!=OdrediDomenu(a)) return 1;
		
		if(Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_NAME) return ZapisiPogresku(24,null);
		String ident=new String(lex_string);
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaValueAt(a,vns,ident);
		novi.postaviDomenu(null);
		fops.push(novi);
		return 0;
	}
	// DMCenterOfArea(f [@universe]): the argument's domain becomes the result's, and it must pass
	// the rule-domain check, so it must be discrete and bounded.
	if(Jedinka==MLEX_DMCENTEROFAREA) //CENTEROFAREA
	{
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		if(0!=OdrediDomenu(a)) return 1;
		
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaCenterOfArea(a);
		novi.postaviDomenu(a.vratiDomenu());
		if(0!=FuzzyRulePrihvatljiveDomene(novi))
			return 1;
		fops.push(novi);
		return 0;
	}
	// UpperLimiter(f [@universe], limit): the limit must be a number token, which includes the
	// constants PI and E.
	if(Jedinka==MLEX_UPPERLIMITER) //gornji limiter
	{
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_OTVOBLZAG) return ZapisiPogresku(7,null);
		Jedinka=LexVratiJedinku();
		
		status=this.Stanje_FUZZYFUNC();
		if(0!=status) return 1;
		if(fops.isEmpty()) return ZapisiPogresku(6,null);
		Funkcija a=fops.pop();
		if(0!=OdrediDomenu(a)) return 1;
		
		if(Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9,null);
		Jedinka=LexVratiJedinku();
		if(Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
		double granica=lex_broj;
		Jedinka=LexVratiJedinku();
		if(Jedinka != MLEX_ZTVOBLZAG) return ZapisiPogresku(11,null);
		Jedinka=LexVratiJedinku();
		
		Funkcija novi=new FunkcijaGornjiLimiter(a,granica);
		novi.postaviDomenu(a.vratiDomenu());
		fops.push(novi);
		return 0;
	}
							/**************************** IDENT *******************************************/
	if(Jedinka==MLEX_NAME)//identifkator
	{
		// A name is either x, the identity function, or a function defined by an earlier FuzzyFunc
		// statement; any other name is error 32.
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
	
	// Any token with no branch above reaches this error.
	return ZapisiPogresku(20,"Ocekivana je funkcija.");
}

	
	/**
	 * Reads the comma-separated statements of a Drawing block: SetRange, SetParam, SetTitle,
	 * AnimateParam, DrawFunc and FrameRate. It returns 0 at the first token after a statement that
	 * is not a comma, leaving the caller to check ')'. An empty block fails with error 38.
	 */
	private int ST_DRAWING()
	{
	  // An end-of-input token here is an empty list and counts as success; MLEX_GRESKA comes from the
	  // lexer as an error.
	  if (Jedinka==MLEX_EOF) return 0;
	  if (Jedinka==MLEX_GRESKA) return ZapisiPogresku(21, null);
	
	  while(true) {
		
		if (Jedinka==MLEX_SETRANGE)	// setrange
		{
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, null);
			double xmin = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, null);
			double xmax = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, null);
			double ymin = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, null);
			double ymax = lex_broj;
			Jedinka = LexVratiJedinku();
			if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11, null);
			Jedinka = LexVratiJedinku();
			
			// A repeated SetRange only warns, and the later range wins.
			if (currDrawingWrapper.range_set) poruke.append("Warning: SetRange pozvan vise puta!\r\n");
			
			// The bounds are put in order, so SetRange(5, 0, 1, -1) gives x from 0 to 5 and y from
			// -1 to 1.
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
			
			}else if (Jedinka==MLEX_SETPARAM) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(8, null);
				String naziv = new String(lex_string);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, null);
				double vrijednost = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				// The name is looked up in the drawing's listParams and must already be known
				// there.
				ListaParametara_Elem elem = currDrawingWrapper.listParams.PronadiUListi(naziv);
				if (elem == null) return ZapisiPogresku(12, "Parametar "+naziv+" nije definiran.");
				elem.Vrijednost = vrijednost;
				elem.Definiran = true;
				
			}else if (Jedinka==MLEX_SETTITLE) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(33, null);
				// The title is a name token, so a title with spaces must be quoted.
				String s = new String(lex_string);
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				// ovo ce overridati bilo koje prethodne SetTitle() pozive
				currDrawingWrapper.Title = s; 
				
			}else if (Jedinka==MLEX_ANIMATEPARAM) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(8, null);
				String naziv = new String(lex_string);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				// procitaj pocetnu vrijednost, zavrsnu vrijednost i broj koraka
				// i ako je aktivna animacija, onda baci GRESKU...
				if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, "Nedostaje pocetna vrijednost.");
				double xmin = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, "Nedostaje zavrsna vrijednost.");
				double xmax = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, "Nedostaje broj koraka.");
				double out_steps = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				ListaParametara_Elem elem = currDrawingWrapper.listParams.PronadiUListi(naziv);
				if (elem == null) return ZapisiPogresku(12, "Parametar "+naziv+" nije definiran.");
				// At least two steps are required, so a step count of 1.5 fails.
				if (out_steps < 2) return ZapisiPogresku(13, "Animacija parametra "+naziv+" mora biti u barem dva koraka!");
				
				// While NoAnimation is false, another AnimateParam in the block is rejected: error
				// 35 if it names the same parameter, 34 otherwise.
				if (currDrawingWrapper.NoAnimation == false) {
					if(currDrawingWrapper.ap_param != elem) return ZapisiPogresku(34, null);
					if(currDrawingWrapper.ap_param == elem) return ZapisiPogresku(35, null);
				}
				
				currDrawingWrapper.ap_param = elem;
				// The global ap_param is also set by name, which exempts that parameter from
				// PostaviParametre's definedness check.
				ap_param = lista_parametara.PronadiUListi(naziv);
				currDrawingWrapper.ap_paramval_min = xmin;
				currDrawingWrapper.ap_paramval_max = xmax;
				currDrawingWrapper.ap_paramval_steps = out_steps;
				currDrawingWrapper.NoAnimation = false;
				
			}else if (Jedinka==MLEX_DRAWFUNC) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(2, null);
				String s = new String(lex_string);
				
				// DrawFunc(name [, {options}]) draws a function defined by FuzzyFunc. The first
				// time a function is drawn in a block, createCopyDep makes a copy that records its
				// replacements in listaZamjenaFunkcija; later DrawFunc calls for it reuse that
				// copy.
				DrzacFunkcije df = lista_funkcija.PronadiUListi(s);
				if (df==null) return ZapisiPogresku(32, "Funkcija "+s+" nije definirana.");
				
				Funkcija f = currDrawingWrapper.listaZamjenaFunkcija.vratiLokalnu(df);
				if (f==null) {
					f = df.createCopyDep(currDrawingWrapper.listaZamjenaFunkcija);
					currDrawingWrapper.listaZamjenaFunkcija.dodaj(df, f);
				}
				
				// ST_DRAWING_DRAWOPTIONS edits the returned list element, so options apply only to
				// this drawn entry.
				TListaDFunkcija_Elem out_lf_elem = currDrawingWrapper.lista_out_funkcija.DodajUListu((DrzacFunkcije) f, s);
				Jedinka = LexVratiJedinku();
				
				// After the function name, a comma must open a braced option list ({ ... });
				// without a comma the closing parenthesis must follow directly.
				if (Jedinka==MLEX_ZAREZ) // znaci ima parametara opcijskih...
				{
					// procitaj sljedeci token...
					Jedinka = LexVratiJedinku();
					if (Jedinka != MLEX_OTVVITZAG) return ZapisiPogresku(36,null);
					Jedinka = LexVratiJedinku();
					
					if (ST_DRAWING_DRAWOPTIONS(out_lf_elem)!=0) return 1; // lokalni error....
					
					if (Jedinka != MLEX_ZTVVITZAG) return ZapisiPogresku(37,null);
					Jedinka = LexVratiJedinku();
				}
				
				if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
			}else if (Jedinka==MLEX_FRAMERATE) {
				
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_OTVOBLZAG) return ZapisiPogresku(7, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10, null);
				double fps = lex_broj;
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_ZTVOBLZAG) return ZapisiPogresku(11, null);
				Jedinka = LexVratiJedinku();
				
				// Converts frames per second to the delay between frames in milliseconds: 25 gives
				// round(1000/25) = 40, 3000 gives round(0.33) = 0 and 0 gives Infinity, which casts
				// to Integer.MAX_VALUE; a negative rate gives a negative delay.
				int delay = (int)Math.round( (1/fps) * 1000.0);
				// Any delay below one millisecond, including the 0 from high rates and negative
				// delays, is replaced by 100, so the stored value is always at least 1.
				if (delay<1) delay=100;
				
				currDrawingWrapper.FrameRate = delay;
				
			}else {
				
				return ZapisiPogresku(38,null);
				
			}
		if (Jedinka != MLEX_ZAREZ) return 0;
		Jedinka = LexVratiJedinku();

	  } // kraj while-a
	}

	
	
	/**
	 * Reads Name=value options inside { }: PlotJoined=true|false, Color=name and PenWidth=number
	 * of at least 1. It returns at the first token that is not a comma, and an empty brace pair
	 * fails with error 41.
	 */
	private int ST_DRAWING_DRAWOPTIONS(TListaDFunkcija_Elem out_funkcija)
	{
	  if (Jedinka==MLEX_EOF) return 0;
	  if (Jedinka==MLEX_GRESKA) return ZapisiPogresku(21, null);
	
	  while(true) {
		  
			// Each option is a name token, MLEX_JEDNAKO and then a value; the checks short-circuit so
			// lex_string is read only when the token is a name.
			if (Jedinka==MLEX_NAME && lex_string.equals("PlotJoined")) { // checkbox 
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_JEDNAKO) return ZapisiPogresku(3, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(39, null);
				if (lex_string.equals("true")) out_funkcija.PlotJoined=true; else
				if (lex_string.equals("false")) out_funkcija.PlotJoined=false; else return ZapisiPogresku(39, null);	
				Jedinka = LexVratiJedinku();				
			}else
			if (Jedinka==MLEX_NAME && lex_string.equals("Color")) { // boja
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_JEDNAKO) return ZapisiPogresku(3, null);
				Jedinka = LexVratiJedinku();
				if (Jedinka!=MLEX_NAME) return ZapisiPogresku(40, null);
				
				String s = new String(lex_string);
				Jedinka = LexVratiJedinku();
				
				// An unknown colour name leaves the initial black without an error. Names are
				// compared exactly, for example light_gray.
				Color Tkolor = new Color(0, 0, 0);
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
				if (Jedinka==MLEX_NAME && lex_string.equals("PenWidth")) { // sirina olovke
					Jedinka = LexVratiJedinku();
					if (Jedinka!=MLEX_JEDNAKO) return ZapisiPogresku(3, null);
					Jedinka = LexVratiJedinku();
					if (Jedinka!=MLEX_BROJ) return ZapisiPogresku(10,null);
					// PenWidth is narrowed to float, and a value below 1 fails with error 64
					// before the next token is read.
					float ntemp = (float)lex_broj;
					if (ntemp<1) return ZapisiPogresku(64,null); // greska...
					Jedinka = LexVratiJedinku();
					out_funkcija.penWidth = ntemp;
				}else {
					return ZapisiPogresku(41,null);
				}
		
			if (Jedinka!=MLEX_ZAREZ) return 0; // nema vise takvih...
			Jedinka = LexVratiJedinku(); // dohvati sljedeci token
		} // kraj while-a
	}

	
	
	/**
	 * Reads the universe kind (real or integer), then an optional modifier: enumerated or
	 * discrete. The set that is built is left in lokalniSkup.
	 */
	private int Stanje_FUZZYUNIVERSE()
	{
		if (Jedinka==MLEX_REAL) {
			Jedinka = LexVratiJedinku(); // ovdje citamo realni skup
			if (Jedinka==MLEX_ENUMERATED) {
                Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
				// dohvati REALEnum skup...
                if (Stanje_RealEnumSkup()!=0) return 1; // lokalni error...
			} else if (Jedinka==MLEX_DISCRETE){
                // citamo diskretni realni skup...
                Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
                if (Stanje_DiskretanRealSkup()!=0) return 1; // error ofc.
            } else {
				// Plain real reads {lower, upper}, with none for an open side.
				if (Stanje_RealniSkup()!=0) return 1;
			} 
		} else if (Jedinka==MLEX_INTEGER){
			// procitaj CJELOBROJNI SKUP..
			Jedinka = LexVratiJedinku(); 
			if (Jedinka==MLEX_ENUMERATED) {
                 Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
				 // dohvati CJELOBROJNIEnum skup...
                 if (Stanje_IntEnumSkup()!=0) return 1; // lokalni error...
			} else if (Jedinka==MLEX_DISCRETE){
                // citamo diskretni cjelobrojni skup...
                Jedinka = LexVratiJedinku(); // reci mi sljedecu jedinku...
                if (Stanje_DiskretanIntSkup()!=0) return 1; // error ofc.
            } else {
   				// Plain integer is read in the discrete {from, to, step} form, the same as integer
   				// discrete.
   				if (Stanje_DiskretanIntSkup()!=0) return 1;
			} 
		} else return ZapisiPogresku(42,null);

		return 0; // svaki ok.
	}


	
	 /**
	  * Reads { n1, n2, ... } with at least one number. A trailing comma, as in {1, 2,}, fails with
	  * error 10, and so does {}.
	  */
	 private int Stanje_RealEnumSkup() {
    
	      if (Jedinka!=MLEX_OTVVITZAG) return ZapisiPogresku(36, null);
	      Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	      
	      if (Jedinka==MLEX_BROJ) {
	    	 PobrojaniRealniSkup skup = new PobrojaniRealniSkup();  

	    	  while(Jedinka==MLEX_BROJ)
	    	  {
	    	  	 skup.DodajElement(lex_broj); // dodaj broj u listu...
	       
	    	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	             if (Jedinka==MLEX_ZAREZ) Jedinka = LexVratiJedinku(); else
		        if (Jedinka==MLEX_ZTVVITZAG) 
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

	 
	 /**
	  * Works like Stanje_RealEnumSkup, but each value is rounded with Math.round: 2.5 gives 3 and
	  * -2.5 gives -2.
	  */
	 private int Stanje_IntEnumSkup() {
	    
	      if (Jedinka!=MLEX_OTVVITZAG) return ZapisiPogresku(36, null);
	      Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	      
	      if (Jedinka==MLEX_BROJ) {
	    	 PobrojaniCjelobrojniSkup skup = new PobrojaniCjelobrojniSkup();  

	    	  while(Jedinka==MLEX_BROJ)
	    	  {
	    	  	 skup.DodajElement(Math.round(lex_broj)); // dodaj zaokruzeni broj u listu...
	       
	    	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	             if (Jedinka==MLEX_ZAREZ) Jedinka = LexVratiJedinku(); else
		        if (Jedinka==MLEX_ZTVVITZAG) 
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
		      
	   	     // Reads the form {from, to, step}, where MLEX_NONE in place of a bound leaves that
	   	     // bound open. The 0.0 stored for an open bound is only a filler, marked by the
	   	     // postoji flag, and the step is required.
	   	     if (Jedinka==MLEX_OTVVITZAG) Jedinka = LexVratiJedinku(); else return ZapisiPogresku(36, null);
	   	     
	   	    if (Jedinka==MLEX_BROJ) {
	   	    	from = lex_broj; postoji_from = true;
	   		  }else if (Jedinka==MLEX_NONE) {from = 0.0; postoji_from = false;}
	   	     else return ZapisiPogresku(43, null);
	   		     
	   		  Jedinka = LexVratiJedinku(); // tu mora biti zarez...
	   		  if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
	   		   
	   	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	   	     if (Jedinka==MLEX_BROJ) {
	   	    	to = lex_broj; postoji_to = true;
	   	     }else if (Jedinka==MLEX_NONE) {to = 0.0; postoji_to = false;}
	   	    else return ZapisiPogresku(43, null);
	   		 
		     Jedinka = LexVratiJedinku();
		     if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);

		  Jedinka = LexVratiJedinku(); // dohvati sljedeci token.. ocekuje se korak
		  if (Jedinka==MLEX_BROJ) delta = lex_broj; else return ZapisiPogresku(10, null);
		  
		  Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
	      if (Jedinka!=MLEX_ZTVVITZAG)  return ZapisiPogresku(37, null); // greska...
	      Jedinka = LexVratiJedinku();
	   
	      // Example: {0, none, 0.5} gives lower bound 0, no upper bound and step 0.5.
	      lokalniSkup = new DiskretanRealniSkup(
	    		  postoji_from, from, postoji_to, to, delta);

	      return 0;
	}


	 
     /**
      * Integer form of the discrete set. from, to and step are each rounded, so {0.4, 10.6, 1}
      * gives 0, 11 and 1.
      */
     private int Stanje_DiskretanIntSkup() {
    	 // minimum i maximum su neobavezni
    	boolean postoji_from;
    	boolean postoji_to;
    	long from, to, delta;
      
   	     if (Jedinka==MLEX_OTVVITZAG) Jedinka = LexVratiJedinku(); else return ZapisiPogresku(36, null);
   	     
   	    if (Jedinka==MLEX_BROJ) {
   	    	from = Math.round(lex_broj); postoji_from = true;
   		  }else if (Jedinka==MLEX_NONE) {from = 0L; postoji_from = false;}
   	     else return ZapisiPogresku(43, null);
   		     
   		  Jedinka = LexVratiJedinku(); // tu mora biti zarez...
   		  if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);
   		   
   	     Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
   	     if (Jedinka==MLEX_BROJ) {
   	    	to = Math.round(lex_broj); postoji_to = true;
   	     }else if (Jedinka==MLEX_NONE) {to = 0L; postoji_to = false;}
   	    else return ZapisiPogresku(43, null);
   		 
	     Jedinka = LexVratiJedinku();
	     if (Jedinka!=MLEX_ZAREZ) return ZapisiPogresku(9, null);

	  Jedinka = LexVratiJedinku(); // dohvati sljedeci token.. ocekuje se korak
	  if (Jedinka==MLEX_BROJ) delta = Math.round(lex_broj); else return ZapisiPogresku(10, null);
	  
	  Jedinka = LexVratiJedinku(); // dohvati sljedeci token...
      if (Jedinka!=MLEX_ZTVVITZAG)  return ZapisiPogresku(37, null); // greska...
      Jedinka = LexVratiJedinku();
   
      lokalniSkup = new SkupCjelihBrojeva(
    		  postoji_from, from, postoji_to, to, delta);

      return 0;
	}
	/* Lexical current string */

	// NRealni_Skup -->	{ broj|none , broj|none }

	private int Stanje_RealniSkup() {
		boolean lijevoJeBroj = false;
		double lijevaVrijednost = 0;
		if (Jedinka == MLEX_OTVVITZAG) { // {
			Jedinka = LexVratiJedinku();
			// MLEX_BROJ is a number, which may carry a sign. MLEX_NONE is the keyword none, which
			// leaves that side of the interval without a numeric bound.
			if (Jedinka == MLEX_BROJ || Jedinka == MLEX_NONE) { // -|+broj ili none
				if (Jedinka == MLEX_BROJ) {
					lijevoJeBroj = true;
					lijevaVrijednost = lex_broj;
				} else
					lijevoJeBroj = false;
			} else
				return ZapisiPogresku(43, null);
		} else
			return ZapisiPogresku(36, null);
		
		Jedinka = LexVratiJedinku();
		if (Jedinka != MLEX_ZAREZ) // ,
			return ZapisiPogresku(9, null);
		
		boolean desnoJeBroj = false;
		double desnaVrijednost = 0;
		Jedinka = LexVratiJedinku();
		if (Jedinka == MLEX_BROJ || Jedinka == MLEX_NONE) { // broj ili none
			if (Jedinka == MLEX_BROJ) {
				desnoJeBroj = true;
				desnaVrijednost = lex_broj;
			} else
				desnoJeBroj = false;
		} else
			return ZapisiPogresku(43, null);

		Jedinka = LexVratiJedinku();
		if (Jedinka != MLEX_ZTVVITZAG) {// }
			return ZapisiPogresku(37, null);
		}
		Jedinka = LexVratiJedinku();

		lokalniSkup = new RealniSkup(lijevoJeBroj, lijevaVrijednost,
				desnoJeBroj, desnaVrijednost);
		return 0;
	}

	
	/* Scans for new lexical token */
	private int LexVratiJedinku() {
		// Returns the next token code and advances lex_cp. lex_broj is set for numbers, and
		// lex_string is set for strings and identifiers. Past lex_maxcp it returns MLEX_EOF once for
		// end of input, then MLEX_GRESKA on every later call.
		int i;
		if (lex_cp > lex_maxcp + 1)
			return(MLEX_GRESKA);
		if (lex_cp > lex_maxcp) {
			lex_cp++;
			return(MLEX_EOF);
		}

		// lex_pocjed marks where the token starts. Whitespace and comments recurse, which moves it
		// to the start of the real token.
		lex_pocjed = lex_cp;
		if (data[lex_cp] == '+' || data[lex_cp] == '-') { /* Check for sign */
			boolean sign;
			boolean first = data[lex_cp] == '-';
			if (data[lex_cp] == '+' || data[lex_cp] == '-') {
				sign = true;
			} else {
				sign = false;
			}
			lex_cp++;
			// Whitespace between a sign and what follows is skipped without updating the line
			// counters, so "- 3" is the number -3.
			while ((Character.isWhitespace(data[lex_cp])))
				lex_cp++;
			// A sign not followed by a digit becomes an operator token. Before '(' the codes are
			// MLEX_OPERATORMINUS and MLEX_OPERATORPLUS, otherwise MLEX_OPERATORUNMIN and MLEX_OPERATORUNPL.
			if (sign && !Character.isDigit(data[lex_cp])) {
				if (data[lex_cp] == '(') {
					if (first) {
						return(MLEX_OPERATORMINUS);
					} else {
						return(MLEX_OPERATORPLUS);
					}
				} else {
					if (first) {
						return(MLEX_OPERATORUNMIN);
					} else {
						return(MLEX_OPERATORUNPL);
					}
				}
			}
			// CitajBroj applies the sign, so "-2.5" gives lex_broj = -2.5.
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
			
					// A quoted string runs to the next '"' and is returned without the quotes.
					// Reaching the '\0' sentinel first gives MLEX_GRESKA. Newlines inside the
					// string do not update the line counters.
					while (data[lex_cp] != '"' && data[lex_cp] != 0)
						lex_cp++;
					if (data[lex_cp] == 0)
						return(MLEX_GRESKA);
					n = lex_cp;

					lex_cp++;
					lex_string = new String(data, k, n - k);
					return(MLEX_NAME);
				} else {
					/* Check for identifier */
					if (Character.isJavaIdentifierStart(data[lex_cp])) {
						int oldcp = lex_cp;
						while (Character.isJavaIdentifierPart(data[lex_cp]))
							lex_cp++;
						if (oldcp == lex_cp) {
							outbuf.append("Greska!");
							return(MLEX_GRESKA);
						}
						lex_string = new String(data, oldcp, lex_cp - oldcp);
						/* Keywords */
						if (lex_string.compareTo("FuzzyFunc") == 0)
							return(MLEX_FUZZYFUNC_KW);
						if (lex_string.compareTo("FuzzyTrokut") == 0)
							return(MLEX_FUZZYTROKUT);
						if (lex_string.compareTo("FuzzyTrapez") == 0)
							return(MLEX_FUZZYTRAPEZ);
						if (lex_string.compareTo("HamacherS") == 0)
							return(MLEX_HAMMACHERS);
						if (lex_string.compareTo("HamacherT") == 0)
							return(MLEX_HAMMACHERT);
						if (lex_string.compareTo("YagerS") == 0)
							return(MLEX_YAGERS);
						if (lex_string.compareTo("YagerT") == 0)
							return(MLEX_YAGERT);
						if (lex_string.compareTo("FrankS") == 0)
							return(MLEX_FRANKS);
						if (lex_string.compareTo("FrankT") == 0)
							return(MLEX_FRANKT);
						if (lex_string.compareTo("DuboisPradeS") == 0)
							return(MLEX_DUBOISPRADES);
						if (lex_string.compareTo("DuboisPradeT") == 0)
							return(MLEX_DUBOISPRADET);
						if (lex_string.compareTo("ZadehS") == 0)
							return(MLEX_ZADEHS);
						// Some keywords are aliases that share a code. Not equals ZadehNot,
						// Max equals ZadehS, and Min equals ZadehT. Pow also shares MLEX_OPERATORPOW
						// with '^'.
						if (lex_string.compareTo("ZadehNot") == 0)
							return(MLEX_ZADEHNOT);
						if (lex_string.compareTo("Not") == 0)
							return(MLEX_ZADEHNOT);
						if (lex_string.compareTo("SugenoNot") == 0)
							return(MLEX_SUGENONOT);
						if (lex_string.compareTo("YagerNot") == 0)
							return(MLEX_YAGERNOT);
						if (lex_string.compareTo("ZadehT") == 0)
							return(MLEX_ZADEHT);
						if (lex_string.compareTo("Max") == 0)
							return(MLEX_ZADEHS);
						if (lex_string.compareTo("Min") == 0)
							return(MLEX_ZADEHT);
						if (lex_string.compareTo("SetParam") == 0)
							return(MLEX_SETPARAM);
						if (lex_string.compareTo("AnimateParam") == 0)
							return(MLEX_ANIMATEPARAM);
						if (lex_string.compareTo("SetRange") == 0)
							return(MLEX_SETRANGE);
						if (lex_string.compareTo("FrameRate") == 0)
							return(MLEX_FRAMERATE);
						if (lex_string.compareTo("DrawFunc") == 0)
							return(MLEX_DRAWFUNC);
						if (lex_string.compareTo("Pow") == 0)
							return(MLEX_OPERATORPOW);
						if (lex_string.compareTo("Sqrt") == 0)
							return(MLEX_OPERATORSQRT);
						if (lex_string.compareTo("Log") == 0)
							return(MLEX_OPERATORLOG);
						if (lex_string.compareTo("LogN") == 0)
							return(MLEX_OPERATORLOGN);
						if (lex_string.compareTo("FuzzyUniverse") == 0)
							return(MLEX_FUZZYUNIVERSE);
						// These keywords are lowercase, so Real or Integer would lex as plain
						// names.
						if (lex_string.compareTo("real") == 0)
							return(MLEX_REAL);
						if (lex_string.compareTo("integer") == 0)
							return(MLEX_INTEGER);
						if (lex_string.compareTo("enumerated") == 0)
							return(MLEX_ENUMERATED);
						if (lex_string.compareTo("discrete") == 0)
							return(MLEX_DISCRETE);
						if (lex_string.compareTo("none") == 0)
							return(MLEX_NONE);
						if (lex_string.compareTo("Which") == 0)
							return(MLEX_WHICH);
						if (lex_string.compareTo("default") == 0)
							return(MLEX_DEFAULT);
						if (lex_string.compareTo("SetAnimParamDecimals") == 0)
							return(MLEX_SETANIMPARAMDECIMALS);
						if (lex_string.compareTo("VarValue") == 0)
							return(MLEX_VARVALUE);
						if (lex_string.compareTo("FuzzyControlSystem") == 0)
							return(MLEX_FUZZYCONTROLSYSTEM);
						if (lex_string.compareTo("DefineVars") == 0)
							return(MLEX_DEFINEVARS);
						if (lex_string.compareTo("Rules") == 0)
							return(MLEX_RULES);
						if (lex_string.compareTo("Rule") == 0)
							return(MLEX_RULE);
						if (lex_string.compareTo("ValueIn") == 0)
							return(MLEX_VALUEIN);
						if (lex_string.compareTo("DMCenterOfArea") == 0)
							return(MLEX_DMCENTEROFAREA);
						if (lex_string.compareTo("UpperLimiter") == 0)
							return(MLEX_UPPERLIMITER);
						if (lex_string.compareTo("ExternalJavaCall") == 0)
							return(MLEX_EXTERNALJAVACALL);
						if (lex_string.compareTo("Drawing") == 0)
							return(MLEX_DRAWING);
						if (lex_string.compareTo("SetTitle") == 0)
							return(MLEX_SETTITLE);
						if (lex_string.compareTo("Exp") == 0)
							return(MLEX_OPERATOREXP);
						if (lex_string.compareTo("Sin") == 0)
							return(MLEX_OPERATORSIN);
						if (lex_string.compareTo("Cos") == 0)
							return(MLEX_OPERATORCOS);
						if (lex_string.compareTo("Tan") == 0)
							return(MLEX_OPERATORTAN);
						if (lex_string.compareTo("ArcSin") == 0)
							return(MLEX_OPERATORARCSIN);
						if (lex_string.compareTo("ArcCos") == 0)
							return(MLEX_OPERATORARCCOS);
						if (lex_string.compareTo("ArcTan") == 0)
							return(MLEX_OPERATORARCTAN);
						if (lex_string.compareTo("ArcTanX") == 0)
							return(MLEX_OPERATORARCTANX);
						if (lex_string.compareTo("RadToDeg") == 0)
							return(MLEX_OPERATORRADTODEG);
						if (lex_string.compareTo("DegToRad") == 0)
							return(MLEX_OPERATORDEGTORAD);
						if (lex_string.compareTo("SinHyp") == 0)
							return(MLEX_OPERATORSINHYP);
						if (lex_string.compareTo("CosHyp") == 0)
							return(MLEX_OPERATORCOSHYP);
						if (lex_string.compareTo("TanHyp") == 0)
							return(MLEX_OPERATORTANHYP);
						if (lex_string.compareTo("AreaSinHyp") == 0)
							return(MLEX_OPERATORAREASINHYP);
						if (lex_string.compareTo("AreaCosHyp") == 0)
							return(MLEX_OPERATORAREACOSHYP);
						if (lex_string.compareTo("AreaTanHyp") == 0)
							return(MLEX_OPERATORAREATANHYP);
						// PI and E are constants, not keywords. They return the number token MLEX_BROJ
						// with lex_broj already set.
						if (lex_string.compareTo("PI") == 0) {
							lex_broj = Math.PI;
							return(MLEX_BROJ);
						}
						if (lex_string.compareTo("E") == 0) {
							lex_broj = Math.E;
							return(MLEX_BROJ);
						}
						if (lex_string.compareTo("Gauss") == 0)
							return(MLEX_OPERATORGAUSS);
						if (lex_string.compareTo("GaussShaped") == 0)
							return(MLEX_OPERATORGAUSSSHAPED);
						if (lex_string.compareTo("Perceptron") == 0)
							return(MLEX_PERCEPTRON);
						if (lex_string.compareTo("SampleDimension") == 0)
							return(MLEX_SAMPLEDIMENSION);
						if (lex_string.compareTo("Expansion") == 0)
							return(MLEX_EXPANSION);
						if (lex_string.compareTo("Samples") == 0)
							return(MLEX_SAMPLES);
						if (lex_string.compareTo("InputWeights") == 0)
							return(MLEX_INPUTWEIGHTS);
						if (lex_string.compareTo("LearnMethod") == 0)
							return(MLEX_LEARNMETHOD);
						if (lex_string.compareTo("Type") == 0)
							return(MLEX_TYPE);
						if (lex_string.compareTo("Options") == 0)
							return(MLEX_OPTIONS);
						if (lex_string.compareTo("elem") == 0)
							return(MLEX_ELEM);
						if (lex_string.compareTo("MultiLayerPerceptron") == 0)
							return(MLEX_MULTYLAYERPERCEPTRON);
						if (lex_string.compareTo("Perceptrons") == 0)
							return(MLEX_PERCEPTRONS);
						if (lex_string.compareTo("Connections") == 0)
							return(MLEX_CONNECTIONS);
						if (lex_string.compareTo("Input") == 0)
							return(MLEX_INPUT);
						if (lex_string.compareTo("Outputs") == 0)
							return(MLEX_OUTPUTS);
						if (lex_string.compareTo("FullFFNetwork") == 0)
							return(MLEX_FULLFFNETWORK);
						if (lex_string.compareTo("Random") == 0)
							return(MLEX_RANDOM);
						if (lex_string.compareTo("Dummy") == 0)
							return(MLEX_DUMMY);
						
						// Any identifier that is not a keyword returns MLEX_NAME, the same code as a
						// quoted string. lex_string holds its text.
						return(MLEX_NAME);
					} else {
						// Each newline advances lex_curlin and moves lex_poclin to the next
						// character; ZapisiPogresku computes line and column from these two
						// values.
						if (Character.isWhitespace(data[lex_cp])) { // Check for whitespace 
							while (Character.isWhitespace(data[lex_cp])) {
								if (data[lex_cp] == '\n') {
									++lex_curlin;
									lex_poclin = lex_cp + 1;
								}
								lex_cp++;
							}
							return(LexVratiJedinku());
						} else
/* Check for other possible chars */
							if (data[lex_cp] == '[') {
								lex_cp++;
								return(MLEX_OTVUGLZAG);
							} else if (data[lex_cp] == ']') {
								lex_cp++;
								return(MLEX_ZTVUGLZAG);
							} else if (data[lex_cp] == '@') {
								lex_cp++;
								return(MLEX_AT);
							} else if (data[lex_cp] == '(') {
								lex_cp++;
								return(MLEX_OTVOBLZAG);
							} else if (data[lex_cp] == ')') {
								lex_cp++;
								return(MLEX_ZTVOBLZAG);
							} else if (data[lex_cp] == '{') {
								lex_cp++;
								return(MLEX_OTVVITZAG);
							} else if (data[lex_cp] == '}') {
								lex_cp++;
								return(MLEX_ZTVVITZAG);
							} else if (data[lex_cp] == '`') {
								lex_cp++;
								return(MLEX_APOS);
							} else if (data[lex_cp] == '=') {
								lex_cp++;
								return(MLEX_JEDNAKO);
							} else if (data[lex_cp] == ',') {
								lex_cp++;
								return(MLEX_ZAREZ);
							} else if (data[lex_cp] == ';') {
								lex_cp++;
								return(MLEX_TOCKAZAREZ);
							} else if (data[lex_cp] == '*') {
								lex_cp++;
								return(MLEX_OPERATORPUTA);
							} else if (data[lex_cp] == '/') {
								lex_cp++;
								// A '/' followed by '/' or '*' starts a comment, which is skipped
								// before the next token is returned. A single '/' is the division
								// operator.
								if (data[lex_cp] == '/' 
									|| data[lex_cp] == '*') {				/* Check for comment */
									if (data[lex_cp] == '/') {			/* Skip line */
										// A line comment at the very end of the text stops at the
										// sentinel and still counts one line.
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
								return(MLEX_OPERATORKROZ);
							} else if (data[lex_cp] == '^') {
								lex_cp++;
								return(MLEX_OPERATORPOW);
							} else if (data[lex_cp] == '>') {
								lex_cp++;
								// Two-char operators are checked first. A single '>' gives MLEX_VECE
								// and '>=' MLEX_VECEJEDNAKO, and likewise '<' and '<=' give
								// MLEX_MANJE and MLEX_MANJEJEDNAKO.
								if (data[lex_cp] == '=') {
									lex_cp++;
									return(MLEX_VECEJEDNAKO);
								} else return(MLEX_VECE);
							} else if (data[lex_cp] == '<') {
								lex_cp++;
								if (data[lex_cp] == '=') {
									lex_cp++;
									return(MLEX_MANJEJEDNAKO);
								} else return(MLEX_MANJE);
							} else if (data[lex_cp] == '!') {
								lex_cp++;
								return(MLEX_LOGNOT);
							} else if (data[lex_cp] == '&') {
								lex_cp++;
								// '&' and '|' are valid only when doubled; a single one gives
								// MLEX_GRESKA.
								if (data[lex_cp] == '&') {
									lex_cp++;
									return(MLEX_LOGAND);
								} else return(MLEX_GRESKA);
							} else if (data[lex_cp] == '|') {
								lex_cp++;
								if (data[lex_cp] == '|') {
									lex_cp++;
									return(MLEX_LOGOR);
								} else return(MLEX_GRESKA);
							} else {
					
								// Any other character, for example '.' or '#', is a lexical error,
								// so .5 must be written 0.5.
								return(MLEX_GRESKA);
							}
					}
				}
			}
		}
		return(MLEX_GRESKA);
	}

	
	/**
	 * Reads an unsigned decimal number at lex_cp into lex_broj, negating it when first is true.
	 * Returns MLEX_BROJ, or MLEX_GRESKA if no digit is present.
	 */
	private int CitajBroj(boolean first) {	/* Loads one number */
		int oldcp = lex_cp;
		double v = 0;
		while (Character.isDigit(data[lex_cp])) {
			// The integer part is accumulated in a double, so long numbers do not overflow.
			v = v * 10 + Character.digit(data[lex_cp], 10);
			lex_cp++;
		}
		if (oldcp == lex_cp) {
			outbuf.append("Greska!");
			return(MLEX_GRESKA);
		}
		// Fraction digits are added with a weight that shrinks tenfold each step: for 3.25, br is
		// 0.2 + 0.05, then v = 3 is added. There is no exponent syntax, so 1e5 lexes as the number
		// 1 followed by the name e5.
		double br = 0;
		// A trailing point is accepted, so "3." gives 3.
		if (data[lex_cp] == '.') {
			double de = .1;
			lex_cp++;
			while (Character.isDigit(data[lex_cp])) {
				br += de * (Character.digit(data[lex_cp], 10));
				de /= 10;
				lex_cp++;
			}
		}
		br += v;
		lex_broj = first ? -br : br;
		return(MLEX_BROJ);
	}
}
