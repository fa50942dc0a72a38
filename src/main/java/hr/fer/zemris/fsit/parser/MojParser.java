package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.DrawingWrapper;
import hr.fer.zemris.fsit.FuzzyControlSystem;
import hr.fer.zemris.fsit.ListaParametara;
import hr.fer.zemris.fsit.ListaParametara_Elem;
import hr.fer.zemris.fsit.StatusTextWriterI;
import hr.fer.zemris.fsit.TListaDFunkcija;
import hr.fer.zemris.fsit.TListaOperatora;
import hr.fer.zemris.fsit.TListaOperatora_Elem;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.ListaFuzzyUnivese;
import hr.fer.zemris.fsit.domains.SkupIntf;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.perc.SAPercBuilder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Parses the whole source text in the constructor; afterwards Uspjeh is 1 on success and 0 on
 * failure, and poruke holds the error report. The MLEX_ constants are the token codes that
 * LexVratiJedinku returns and Jedinka holds.
 */
public class MojParser {
    private char[] data;
    private int lex_cp; //trenutna pozicija kursora pri lexer-skoj analizi
    private int lex_maxcp; //zadnja dostupna pozicija kursora
    private int lex_pocjed; //pocetak trenutne jedinke
    private int lex_poclin; //pocetak trenutnog retka
    private int lex_curlin; //trenutni redak
    private double lex_broj; //double value of lex unit of BROJ type
    private String lex_string; //lex value for some unit types 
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
    public final int MLEX_APOS=15; //'
    public final int MLEX_JEDNAKO=16; //=
    public final int MLEX_ZAREZ=17; //,
    public final int MLEX_TOCKAZAREZ=18; //;
    public final int MLEX_FUZZYFUNC_KW=19; //FuzzyFunction kljucna rijec
    public final int MLEX_FUZZYTROKUT=20; //FuzzyTrokut kljucna rijec
    public final int MLEX_FUZZYTRAPEZ=21; //FuzzyTrapez kljucna rijec
    public final int MLEX_SETPARAM=22; //SetParam kljucna rijec
    public final int MLEX_ANIMATEPARAM=23; //AnimateParam
    public final int MLEX_SETRANGE=24; //SetRange
    public final int MLEX_FRAMERATE=25; //FrameRate
    public final int MLEX_DRAWFUNC=26; //DrawFunction
    public final int MLEX_ZADEHNOT=27; //Zadeh negacija
    public final int MLEX_SUGENONOT=28; //Sugeno negacija
    public final int MLEX_YAGERNOT=29; //Yager negacija
    public final int MLEX_OPERATORPLUS=30; // +
    public final int MLEX_OPERATORMINUS=31; // -
    public final int MLEX_OPERATORPUTA=32; // *
    public final int MLEX_OPERATORKROZ=33; // /
    public final int MLEX_OPERATORPOW=34; // pow
    public final int MLEX_OPERATORUNPL=35; // +
    public final int MLEX_OPERATORUNMIN=36; // -
    public final int MLEX_OPERATORSQRT=37; // sqrt
    public final int MLEX_OPERATORLOG=38; // log
    public final int MLEX_OPERATORLOGN=39; // logn
    public final int MLEX_AT=40; // @
    public final int MLEX_OTVUGLZAG=41;
    public final int MLEX_ZTVUGLZAG=42;
    public final int MLEX_OTVVITZAG=43;
    public final int MLEX_ZTVVITZAG=44;
    public final int MLEX_FUZZYUNIVERSE=45; // FuzzyUniverse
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
    public final int MLEX_DEFAULT=59; // Default
    public final int MLEX_SETANIMPARAMDECIMALS=60; // SetAnimParamDecimals
    public final int MLEX_VARVALUE=61; // VarValue
    public final int MLEX_FUZZYCONTROLSYSTEM=62; // FuzzyControlSystem
    public final int MLEX_DEFINEVARS=63; // DefineVars
    public final int MLEX_RULES=64; // Rules
    public final int MLEX_RULE=65; // Rule
    public final int MLEX_VALUEIN=66; // ValueIn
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
    public final int MLEX_ELEM=99; // Elem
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
     * Filled and read by the parser states; it starts empty.
     */
    public Vector ejc = new Vector<>();

    /**
     * Initial capacity 10 with load factor 10.0, so about 100 entries fit before the table is
     * resized.
     */
    public Hashtable fcss = new Hashtable<>(10, 10.0F); //popis sustava za neizrazito upravljanje

    private VariablesNameSpace vns = null; // VariablesNameSpace
    private VariablesNameSpace outvns = null; // VariablesNameSpace
    public HashMap perceptrons = new HashMap<>();
    public HashMap mlperceptrons = new HashMap<>();
    SAPercBuilder spbuild;
    StatusTextWriterI stat_wri;
    private FuzzyControlSystem actualFCS = null;
    FF_MLPBuilder ffmlpbuild;

    public TListaDFunkcija lista_funkcija = new TListaDFunkcija(); //sve definirane funkcije
    public TListaDFunkcija lista_out_funkcija = new TListaDFunkcija(); //sve out-definirane funkcije
    private FunkcijaStog fops = new FunkcijaStog(); //stog operatora
    private TListaOperatora lista_operatora = new TListaOperatora(); // lista svih mogucih operatora
    public ListaParametara lista_parametara = new ListaParametara(); //lista parametara
    public int Uspjeh; //da li je parser bio uspjesan
    /**
     * Only one parameter can be animated (see error 34). While it is set, PostaviParametre does
     * not require it to be defined.
     */
    public ListaParametara_Elem ap_param; //SPECIJALNO - ovaj parametar se animira 
    public double ap_paramval_min;
    public double ap_paramval_max;
    public double ap_paramval_steps; 
    public double range_x_min,range_x_max;
    public double range_y_min,range_y_max;
    public boolean range_set;
    public int FrameRate;
    private ListaFuzzyUnivese lista_univskupova = new ListaFuzzyUnivese(); //lista univerzalnih skupova
    /**
     * Holds the most recently parsed universal set, so later definitions can refer to it.
     */
    private SkupIntf lokalniSkup; // zadnji univ. skup na kojem je radjena parsiranje
    public StringBuffer poruke = new StringBuffer(); // poruke koje vraca parser
    public Vector DrawingWrapperList = new java.util.Vector();
    DrawingWrapper currDrawingWrapper;

    public MojParser(String s, StatusTextWriterI stat_wri) {
        this.stat_wri = stat_wri;
        currDrawingWrapper = null;
        vns = null;
        spbuild = null;
        ffmlpbuild = null;
        Uspjeh = 0;
        range_set = false;
        // Default frame rate, used unless the input sets FrameRate.
        FrameRate = 100;
        int duljina = s.length();
        outbuf = new StringBuffer();
        // Two extra slots so the lexer can read past the last real character. For "ab", data has
        // length 4: 'a','b','\0', plus one more slot that stays '\0'.
        data = new char[duljina + 2];
        s.getChars(0, duljina, data, 0);
        // The '\0' sentinel marks end of input, so the lexer can stop on it instead of checking
        // bounds at each step.
        data[duljina] = '\0'; //oznaka kraja ulaznih podataka
        lex_cp = 0;
        // lex_maxcp is the index of the last real character, so it is -1 for empty input. In that
        // case data[0] is the sentinel.
        lex_maxcp = duljina - 1;
        lex_pocjed = 0;
        lex_poclin = 0;
        lex_curlin = 0;
        // All parsing happens here, so every public result field is filled in by the time the
        // constructor returns.
        if (Parsiraj()) Uspjeh = 1;
        else Uspjeh = 0;
    }

    /**
     * Pushes each defined parameter's value into every operator that uses it, through that
     * parameter's lop list. Fails on the first parameter that is not defined, with one exception:
     * the animated parameter ap_param may stay undefined, because its value is set during
     * animation.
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
                ZapisiPogresku(12, new StringBuffer().append("Parameter ").append(ltmp.Naziv).append(" nije definiran!").toString());
                return false;
            }
            ltmp = ltmp.Next;
        }
        return true;
    }

    /**
     * Order matters. The grammar must consume all input and leave exactly MLEX_EOF. Parameters can
     * only be resolved once every operator that uses them has been parsed. Drawing blocks are
     * checked last.
     */
    private boolean Parsiraj() {
        Jedinka = LexVratiJedinku();
        // Primes the lexer with the first token before the start state, which expects Jedinka to
        // already hold the current token. A nonzero return from a state means failure.
        if (Stanje_POCETAK() != 0) return false;
        // Trailing tokens after a complete program count as failure, even though no error text is
        // added for them here.
        if (Jedinka != MLEX_EOF) return false; //nakon parsiranja mora ostati samo kraj datoteke
        if (!PostaviParametre()) return false;
        for (int i = 0; i < DrawingWrapperList.size(); i++) {
            // Every drawing block must have set its range. The check stops at the first block that
            // did not, reporting it by its 1-based position.
            if (!((DrawingWrapper) DrawingWrapperList.elementAt(i)).range_set) {
                poruke.append(new StringBuffer().append("Rang not set in drawing block ").append(i + 1).append(".\r\n").toString());
                return false;
            }
        }
        return true;
    }

    private int ZapisiPogresku(int broj, String opis) {
        // Line and column are shown 1-based, taken from the cursor at the time of the call. So the
        // position is where the lexer has got to, not necessarily where the bad token starts.
        poruke.append(new StringBuffer().append("Error in line ").append(lex_curlin + 1).append(", column ").append(lex_cp - lex_poclin + 1).append(". Error number is ").append(broj).append("\r\n").toString());
        try {
            // The cursor can end up past the sentinel when the error is at end of input. The extra
            // two characters are cut off so that no sentinel or padding characters are printed. If
            // lex_cp - lex_poclin - 2 is negative, the String constructor throws and the catch
            // below adds a generic note instead.
            if (lex_cp > lex_maxcp + 1) {
                poruke.append(new StringBuffer().append("Error at: ").append(new String(data, lex_poclin, lex_cp - lex_poclin - 2)).append(" end-of-file\r\n").toString());
            } else {
                poruke.append(new StringBuffer().append("Error at: ").append(new String(data, lex_poclin, lex_cp - lex_poclin)).append("\r\n").toString());
            }
            StringBuffer oznaka = new StringBuffer("          ");
            // Pads the caret so it sits under the column where the error was reported. It starts
            // with ten spaces to match the width of "Error at: ", then adds lex_cp - lex_poclin -
            // 1 more. For a cursor 5 characters into the line, that is 10 + 4 spaces, then '^'.
            for (int j = 0; j < lex_cp - lex_poclin - 1; j++) oznaka.append(" ");
            oznaka.append("^\r\n"); //pokazivac na mjesto pogreske
            poruke.append(new String(oznaka));
        } catch (Exception e) {
            poruke.append("(Dogodila se je iznimka)\r\n");
        }
        poruke.append("Error description: ");
        // Maps each error number to its message. A number with no case here, including 1, prints
        // "Unknown error.". When adding a new error code, add its case here too.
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
            poruke.append(new StringBuffer().append("Additional error description: ").append(opis).append("\r\n").toString());
        poruke.append("\r\n");
        // Always returns 1, so callers can write "return ZapisiPogresku(...)" straight from state
        // methods, where a nonzero result means failure.
        return 1;
    }
}
