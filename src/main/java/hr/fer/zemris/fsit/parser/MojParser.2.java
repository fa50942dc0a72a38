package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.DrawingWrapper;
import hr.fer.zemris.fsit.Funkcija;
import hr.fer.zemris.fsit.FuzzyControlSystem;
import hr.fer.zemris.fsit.ListaParametara;
import hr.fer.zemris.fsit.ListaParametara_Elem;
import hr.fer.zemris.fsit.MojiBrojevi;
import hr.fer.zemris.fsit.StatusTextWriterI;
import hr.fer.zemris.fsit.TListaDFunkcija;
import hr.fer.zemris.fsit.VariablesNameSpace;
import hr.fer.zemris.fsit.domains.ListaFuzzyUnivese;
import hr.fer.zemris.fsit.domains.RealniSkup;
import hr.fer.zemris.fsit.domains.SkupIntf;
import hr.fer.zemris.fsit.frames.VFrameInt;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilderException;
import hr.fer.zemris.fsit.perc.PerceptronException;
import hr.fer.zemris.fsit.perc.SAPercBuilder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Recursive-descent parser driven by the integer token code in Jedinka; every branch reads the
 * next token into Jedinka before returning, so the loop always sees an already-fetched lookahead
 * token.
 */
public class MojParser {
	
	private double lex_broj;
	private String lex_string;
	private int Jedinka;
	
	public TListaDFunkcija lista_funkcija=new TListaDFunkcija();
	private FunkcijaStog fops=new FunkcijaStog();
	public ListaParametara lista_parametara=new ListaParametara();
	
	public int FrameRate;
	
	private ListaFuzzyUnivese lista_univskupova=new ListaFuzzyUnivese();
	private SkupIntf lokalniSkup;
	
	public Vector DrawingWrapperList=new Vector();
	DrawingWrapper currDrawingWrapper;
	
	//Ovaploki sadrze ostale slutbe perceptrone itd...
	public HashMap perceptrons=new HashMap(); //instance of class SAPercBuilder
	public HashMap mlperceptrons=new HashMap(); //instance of class FF_MLPBuilder
	public Hashtable fcss=new Hashtable(10,10f); //FuzzyControlSystems
	
	
	//varijable koje se koriste unutar blokova
	private FuzzyControlSystem actualFCS=null;
	private VariablesNameSpace vns=null;
	private VariablesNameSpace outvns=null;
	
	
	public Vector ejc=new Vector();
	
	SAPercBuilder spbuild;
	StatusTextWriterI stat_wri;
	
	FF_MLPBuilder ffmlpbuild;
	
	/**
	 * Top-level state: loops over statements until token 0 (end of input); returns 0 on success
	 * and 1 on the first error, after which no further statements are parsed.
	 */
	private int Stanje_POCETAK(){
		
		while(true){
			if (Jedinka==0) break; //kraj ulaza
			// Token -1 is treated as a lexical error and reported as error 21.
			if (Jedinka==-1) return ZapisiPogresku(21,null);
			
			if (Jedinka==19){ //macro
				String name;
				DrzacFunkcije macro=null;
				SkupIntf pom_skup=null;
				Funkcija fun;
				
				Jedinka=LexVratiJedinku();
				if (Jedinka!=2) return ZapisiPogresku(2,null);
				
				// The name is copied out of lex_string because the next LexVratiJedinku call
				// overwrites lex_string.
				name=new String(lex_string);
				
				Jedinka=LexVratiJedinku();
				if (Jedinka!=16) return ZapisiPogresku(3,null);
				
				Jedinka=LexVratiJedinku();
				// Stanje_FUZZYFUNC leaves the built function on the fops stack; it is popped only
				// after the statement terminator is confirmed.
				if (0!=Stanje_FUZZYFUNC()) return 1;
				
				// Token 40 introduces an optional domain: either an inline universe, or token 2
				// naming a universe already registered in lista_univskupova.
				if (Jedinka==40){
					Jedinka=LexVratiJedinku();
					if (Jedinka!=2){
						if (0!=Stanje_FUZZYUNIVERSE()) return 1;
						pom_skup=lokalniSkup;
					}else{
						// A named universe must be defined earlier in the input; forward
						// references fail with error 4.
						pom_skup=lista_univskupova.traziPoImenu(lex_string);
						if (pom_skup==null) return ZapisiPogresku(4,"Skup "+lex_string+" nije definiran!");
						
						Jedinka=LexVratiJedinku();
					}
				}
				
				if (Jedinka!=18) return ZapisiPogresku(5,null);
				Jedinka=LexVratiJedinku();
				
				// An empty stack here means the function state produced nothing, so the macro
				// cannot be built.
				if (fops.isEmpty()) return ZapisiPogresku(6,null);
				
				fun=fops.pop();
				
				// Domain precedence: an explicitly given universe wins, then the function's own
				// domain, and only if both are absent a default RealniSkup(false,0.0,false,0.0) is
				// used.
				if (fun.vratiDomenu()==null){
					if (pom_skup==null){
						pom_skup=new RealniSkup(false,0.0,false,0.0);
					}
				}else{
					if (pom_skup==null) pom_skup=fun.vratiDomenu();
				}
				fun.postaviDomenu(pom_skup);
				
				// lokalniSkup is cleared so an inline universe from this macro is not picked up by
				// a later statement.
				lokalniSkup=null;
								
				macro=new DrzacFunkcije(fun);
				macro.postaviDomenu(pom_skup);
				
				// The macro is stored under its name together with the domain chosen above.
				lista_funkcija.DodajUListu(macro,name);
				
			}else{
				if (Jedinka==22){ //parametar
					String name;
					
					double val;
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=3) return ZapisiPogresku(7,null);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=2) return ZapisiPogresku(8,null);
					
					name=new String(lex_string);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=17) return ZapisiPogresku(9,null);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=1) return ZapisiPogresku(10,null);
					
					val=lex_broj;
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=4) return ZapisiPogresku(11,null);
					
					Jedinka=LexVratiJedinku();
					if (Jedinka!=18) return ZapisiPogresku(5,null);
					
					Jedinka=LexVratiJedinku();
					
					// A parameter statement only assigns a value; the parameter must already exist
					// in lista_parametara or error 12 is raised.
					ListaParametara_Elem lpel=lista_parametara.PronadiUListi(name);
					if (lpel==null)	return ZapisiPogresku(12,"Parametar "+name+" nije definiran.");
					
					lpel.Vrijednost=val;
					// Definiran marks the parameter as having a value, separately from its
					// existence in the list.
					lpel.Definiran=true;
					
				}else{
					if (Jedinka==91){ //perceptron
						String PercName;
						int DimOfSample;
						
						// spbuild is reset first so a failed perceptron definition does not leave
						// a previous builder in place.
						spbuild=null;
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=2) return ZapisiPogresku(44,null);
						
						PercName=new String(lex_string);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=3) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=92) return ZapisiPogresku(45,null);
					
						Jedinka=LexVratiJedinku();
						if (Jedinka!=3) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=1) return ZapisiPogresku(10,null);
						
						// The sample dimension is read as a double and rounded to the nearest int,
						// e.g. 3.6 gives 4.
						DimOfSample=(int) Math.round(lex_broj);
		
						Jedinka=LexVratiJedinku();
						if (Jedinka!=4) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						
						//-------------------------------------------------
						
						if (Jedinka!=17) return ZapisiPogresku(9,null);
						
						Jedinka=LexVratiJedinku();
						
						//-------------------------------------------------
						
						
						spbuild=new SAPercBuilder();
						
						spbuild.setSampleDimension(DimOfSample);
						
						// Token 93 (expansion) is optional, but when present it must come before
						// applyDimensions, because applyDimensions fixes the dimensions from what
						// has been set so far.
						if (Jedinka==93){
							Jedinka=LexVratiJedinku();

							//uzimamo expansion
							if (0!=STANJE_PERCEXPANSION()) return 1;
						
							if (Jedinka!=17) return ZapisiPogresku(9,null);
							
							Jedinka=LexVratiJedinku();
						}
						
						spbuild.applyDimensions();
						// PercName is set only after applyDimensions, since spbuild.p is used from
						// this point on.
						spbuild.p.PercName=PercName;
						
						//--------------------------------------------------
						
						if (Jedinka!=94) return ZapisiPogresku(46,null);
						Jedinka=LexVratiJedinku();
						
						if (0!=STANJE_PERCSAMPLES()) return 1;
						
						if (Jedinka!=17) return ZapisiPogresku(9,null);
						Jedinka=LexVratiJedinku();
			
						//--------------------------------------------------
						
						if (Jedinka!=96) return ZapisiPogresku(48,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=3) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=2) return ZapisiPogresku(10,null);
						
						//uzimamo tip perceptrona
						try{
							// Type and learning-method strings are validated by the perceptron; a
							// rejected value is reported as error 52 with the exception text.
							spbuild.p.setType(new String(lex_string));
						}catch(PerceptronException pe){
							return ZapisiPogresku(52,pe.getMessage());
						}
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=4) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=17) return ZapisiPogresku(9,null);
						
						Jedinka=LexVratiJedinku();
						
						//-----------------------------------------------------
						
						if (Jedinka!=97) return ZapisiPogresku(49,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=3) return ZapisiPogresku(7,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=2) return ZapisiPogresku(10,null);
						
						//uzimamo metodu ucenja
						try{
							spbuild.p.setLearnMethod(new String(lex_string));
						}catch(PerceptronException pe){
							return ZapisiPogresku(52,pe.getMessage());
						}
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=4) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=17) return ZapisiPogresku(9,null);
						
						Jedinka=LexVratiJedinku();
						
						//-----------------------------------------------------
						
						if (Jedinka!=95) return ZapisiPogresku(47,null);
						Jedinka=LexVratiJedinku();
						
						if (0!=STANJE_PERCINPUTWEIGHTS()) return 1;
						
						if (Jedinka!=17) return ZapisiPogresku(9,null);
						Jedinka=LexVratiJedinku();
						
						//------------------------------------------------------
						
						if (Jedinka!=98) return ZapisiPogresku(50,null);
						Jedinka=LexVratiJedinku();
						
						if (0!=STANJE_PERCOPTIONS()) return 1;
						
						if (Jedinka!=4) return ZapisiPogresku(11,null);
						
						Jedinka=LexVratiJedinku();
						if (Jedinka!=18) return ZapisiPogresku(5,null);
						
						Jedinka=LexVratiJedinku();
						
						//-------------------------------------------------------
						
						perceptrons.put(PercName,spbuild);
						
						//provjeri treba li odmah uciti
						if (spbuild.LearnNow){
							// Status line 2 is set while learning runs and cleared afterwards;
							// stat_wri may be null, so every use is guarded.
							if (stat_wri!=null) stat_wri.setStatusText(2,"Learning perceptron "+spbuild.p.PercName);
							
							spbuild.p.learner.learn();
							
							if (stat_wri!=null) stat_wri.setStatusText(2,"");
							
							//provjeri jel se rucno zeli zapisati dnevnik ucenja
							if (spbuild.WishRaport){
								if (spbuild.OutputRaportToStdout) System.out.println(spbuild.p.learner.getRaport());
								
								if (spbuild.OutputRaportToNewFrame){
									if (stat_wri!=null) stat_wri.setStatusText(2,"Creating raport frame. Please wait...");
									
									//kreiraj novi vFrame i postavi u prozor izlaz
									if (spbuild.RaportStyle.equals("Code")){
										// Kreiraj rucno FrameRap
										try{
											// Report frames are loaded by name via reflection, so
											// this class has no compile-time dependency on the
											// frame classes; any loading failure becomes error 54.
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
											// For styles other than "Code" an HTML frame is tried
											// first, and FrameRap is used as the fallback if it
											// cannot be created.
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
						
						if (Jedinka==100){
							String FFMLPName;
							int DimOfSample;
							
							// Same layout as the perceptron branch, with three mandatory section
							// tokens added: 101, 102 and 104.
							ffmlpbuild=null;
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=2) return ZapisiPogresku(44,null);
							
							FFMLPName=new String(lex_string);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=3) return ZapisiPogresku(7,null);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=92) return ZapisiPogresku(45,null);
						
							Jedinka=LexVratiJedinku();
							if (Jedinka!=3) return ZapisiPogresku(7,null);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=1) return ZapisiPogresku(10,null);
							
							DimOfSample=(int) Math.round(lex_broj);
			
							Jedinka=LexVratiJedinku();
							if (Jedinka!=4) return ZapisiPogresku(11,null);
							
							Jedinka=LexVratiJedinku();
							if (Jedinka!=17) return ZapisiPogresku(9,null);
							
							Jedinka=LexVratiJedinku();
							
							//-------------------------------------------------
							
							ffmlpbuild=new FF_MLPBuilder();
							// The name is stored on the builder; it is read later as p.FFMLPNaziv
							// for status text and report titles.
							ffmlpbuild.FFMLPNaziv=FFMLPName;
							
							ffmlpbuild.setSampleDimension(DimOfSample);
							
							if (Jedinka==93){
								Jedinka=LexVratiJedinku();

								//uzimamo expansion
								if (0!=STANJE_FFMLPEXPANSION()) return 1;
							
								if (Jedinka!=17) return ZapisiPogresku(9,null);
								
								Jedinka=LexVratiJedinku();
							}
							
							// Any optional expansion (token 93) must be parsed before this call,
							// as in the perceptron branch.
							ffmlpbuild.applyDimensions();
							
							
							//-------------------------------------------------
						
							if (Jedinka==101){
								Jedinka=LexVratiJedinku();

								if (0!=STANJE_FFMLPPERCEPTRONS()) return 1;
							
								if (Jedinka!=17) return ZapisiPogresku(9,null);
								
								Jedinka=LexVratiJedinku();
								
								//-------------------------------------------------
								
								if (Jedinka!=102) return ZapisiPogresku(56,null);
								Jedinka=LexVratiJedinku();
								
								if (0!=STANJE_FFMLPCONNECTIONS()) return 1;
								
								if (Jedinka!=17) return ZapisiPogresku(9,null);
								Jedinka=LexVratiJedinku();
								
								//----------------------------
								
								if (Jedinka==104){
									Jedinka=LexVratiJedinku();
									
									if (0!=STANJE_FFMLPOUTPUTS()) return 1;
									
									if (Jedinka!=17) return ZapisiPogresku(9,null);
									Jedinka=LexVratiJedinku();
									
									//generiraj
									try{
										// Outputs are applied only after perceptrons, connections
										// and outputs have all been parsed; builder errors are
										// reported as error 63.
										ffmlpbuild.applyOutputs();
									}catch(FF_MLPBuilderException ke){
										return ZapisiPogresku(63,ke.getMessage());
									}
									
									//-----------------------------------------------------
									
									if (Jedinka==94){
										Jedinka=LexVratiJedinku();
										if (0!=STANJE_FFMLPSAMPLES()) return 1;
										
										if (Jedinka!=17) return ZapisiPogresku(9,null);
										Jedinka=LexVratiJedinku();
										
										//------------------------------------------------------
										
										if (Jedinka!=97) return ZapisiPogresku(49,null);
										Jedinka=LexVratiJedinku();
										
										if (Jedinka!=3) return ZapisiPogresku(7,null);
										Jedinka=LexVratiJedinku();
										
										if (Jedinka!=2) return ZapisiPogresku(10,null);
										
										//uzmi postupak ucenja
										if (!ffmlpbuild.setLearner(new String(lex_string))){
											return ZapisiPogresku(58,"Postupak "+lex_string+" nije podrzan.");
										}
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=4) return ZapisiPogresku(11,null);
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=17) return ZapisiPogresku(9,null);
										
										Jedinka=LexVratiJedinku();
										
										//DEFINE LEARNING TASK
										if (Jedinka!=98) return ZapisiPogresku(50,null);
										Jedinka=LexVratiJedinku();
										
										if (0!=STANJE_MLPOPTIONS()) return 1;
										
										if (Jedinka!=4) return ZapisiPogresku(11,null);
										Jedinka=LexVratiJedinku();
										
										if (Jedinka!=18) return ZapisiPogresku(5,null);
										Jedinka=LexVratiJedinku();
										
										//------------------------------------------------------
										
										mlperceptrons.put(FFMLPName,ffmlpbuild);
										
										//provjeri treba li odmah izvrsiti zadatak
										if (ffmlpbuild.LearnNow){
											if (stat_wri!=null) stat_wri.setStatusText(2,"Running MLP "+ffmlpbuild.p.FFMLPNaziv+" task...");
											
											//uredi izvjestaj
											ffmlpbuild.p.Explanation.clear();
			
											if (ffmlpbuild.WishRaport){
												ffmlpbuild.p.Explanation.setExplainNumeric();
											}
											
											
											// Task "GenerateCCode" also turns on the GenerateCCode
											// flag, so it has the same effect as setting that flag
											// directly.
											if (ffmlpbuild.Task.equals("GenerateCCode")){
												//provjeri task
												ffmlpbuild.GenerateCCode=true;
											}
											
											
											//dodaje mogucnost generiranja C koda
											if (ffmlpbuild.GenerateCCode){
												// C-code generation clears the buffer again after
												// numeric-explain mode may have been set, so the
												// output contains only generated code.
												ffmlpbuild.p.Explanation.clear();
												ffmlpbuild.p.Explanation.setGenerateCCode();
											}
											
											
											//provjeri o kojem se zadatku radi
											if (ffmlpbuild.Task.equals("CheckFirstSample")){												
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
													
													// The do-while checks the first sample at least
													// once; nextSample returning false ends the pass.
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
							if (Jedinka==70){ //crtez
								// The drawing wrapper uses the shared parameter list, so it can
								// refer to parameters assigned in earlier statements.
								currDrawingWrapper=new DrawingWrapper(this.lista_parametara);
								
								Jedinka=LexVratiJedinku();
								if (Jedinka!=3) return ZapisiPogresku(7,null);
								
								Jedinka=LexVratiJedinku();
								if (0!=ST_DRAWING()) return 1;
								
								if (Jedinka!=4) return ZapisiPogresku(11,null);
								
								Jedinka=LexVratiJedinku();
								if (Jedinka!=18) return ZapisiPogresku(5,null);
								
								Jedinka=LexVratiJedinku();
								
								// The drawing is added to the list before UkloniIProvjeriParametre
								// runs; if that check fails, the drawing stays in the list.
								DrawingWrapperList.addElement(currDrawingWrapper);		
								
								if (0!=UkloniIProvjeriParametre()) return 1;
								
								currDrawingWrapper=null;
							}else{
								
								if (Jedinka==60){ //broj decimala parametara animacije
									int millisec;
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=3) return ZapisiPogresku(7,null);
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=1) return ZapisiPogresku(10,null);
									
									// Math.rint rounds halves to even, e.g. 2.5 gives 2; negative
									// values are rejected only after the whole statement has been
									// consumed.
									millisec=(int) Math.rint(lex_broj);
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=4) return ZapisiPogresku(11,null);
									
									Jedinka=LexVratiJedinku();
									if (Jedinka!=18) return ZapisiPogresku(5,null);
									
									Jedinka=LexVratiJedinku();
									
									if (millisec<0) return ZapisiPogresku(13,"Argument u SetAnimParamDecimals mora biti nenegativan broj!");	
									// MojiBrojevi.Decimals is static, so this setting is global
									// and not limited to this parser.
									MojiBrojevi.Decimals=millisec;
								}else{
									if (Jedinka==25){ //trajanje koraka animacije
										double fSec;
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=3) return ZapisiPogresku(7,null);
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=1) return ZapisiPogresku(10,null);
										
										fSec=lex_broj;
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=4) return ZapisiPogresku(11,null);
										
										Jedinka=LexVratiJedinku();
										if (Jedinka!=18) return ZapisiPogresku(5,null);
										
										Jedinka=LexVratiJedinku();
										
										// The step duration in seconds becomes a per-step value in
										// milliseconds: 0.04 s gives round(1/0.04*1000)=25000, and
										// 2 s gives 500. Values that round below 1 fall back to
										// 100.
										FrameRate=(int)Math.round( 1d/(double)fSec *1000d);
										if (FrameRate<1) FrameRate=100;					
									}else{
										if (Jedinka==45){ //univerzalni skup
											String name;
											
											Jedinka=LexVratiJedinku();
											if (Jedinka!=2) return ZapisiPogresku(14,null);
											
											name=new String(lex_string);
											
											Jedinka=LexVratiJedinku();
											if (Jedinka!=16) return ZapisiPogresku(3,null);
											
											Jedinka=LexVratiJedinku();
											if (0!=Stanje_FUZZYUNIVERSE()) return 1;
											
											if (Jedinka!=18) return ZapisiPogresku(5,null);
											
											Jedinka=LexVratiJedinku();
											
											// The universe is taken from lokalniSkup, which
											// Stanje_FUZZYUNIVERSE has just filled.
											lista_univskupova.Dodaj(name,lokalniSkup);
										}else{
											if (Jedinka==69){ //export command line
												
												Jedinka=LexVratiJedinku();
												if (Jedinka!=2) return ZapisiPogresku(15,null);
												
												String s = new String(lex_string);	
												
												Jedinka=LexVratiJedinku();
												if (Jedinka!=18) return ZapisiPogresku(5,null);
												
												Jedinka=LexVratiJedinku();
												// Export command-line strings are collected in order
												// of appearance.
												ejc.addElement(s);
												
											}else{
												if (Jedinka==62){ //fuzzy sustav
													String FuzzSysName;			
													int dftype_int=0;
													
													// actualFCS, vns and outvns are the working context
													// read by the nested variable and rule states, so
													// they are cleared before each fuzzy-system
													// definition and on most error paths.
													actualFCS=null;
													vns=null;
													outvns=null;
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=2) return ZapisiPogresku(16,null);
												
													FuzzSysName=new String(lex_string);
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=3) return ZapisiPogresku(7,null);
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=63) return ZapisiPogresku(17,null);
													
													Jedinka=LexVratiJedinku();
													
													actualFCS=new FuzzyControlSystem();
													// vns first points at the input namespace so
													// Stanje_DEFINEVARS fills the inputs; it is then
													// redirected to outvns for the outputs.
													vns=actualFCS.vns;
													
													// uzmi nazive ulaznih varijabli
													if (0!=Stanje_DEFINEVARS()) {
														vns=null;
														actualFCS=null;
														return 1;
													}
													
													if (Jedinka!=17) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													
													Jedinka=LexVratiJedinku();
													
													if (Jedinka!=63) {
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
													
													if (Jedinka!=17) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													
													Jedinka=LexVratiJedinku();
													
													// Rules need both namespaces, so vns and outvns are
													// restored to the system's inputs and outputs before
													// Stanje_RULES.
													vns=actualFCS.vns;
													outvns=actualFCS.outvns;
													
													// sada mozemo uzeti blok Rule_Blok
													
													if (Jedinka!=64) {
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
													
													if (Jedinka!=17) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													
													Jedinka=LexVratiJedinku();
												
													if (Jedinka!=1) {
														vns=null;
														actualFCS=null;
														return ZapisiPogresku(9,null);
													}
													// The defuzzification type is a numeric code rounded
													// to an int; the FCS validates it after the
													// statement is fully parsed.
													dftype_int=(int) Math.round(lex_broj);
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=4) {
														vns=null;
														outvns=null;
														actualFCS=null;
														return ZapisiPogresku(11,null);
													}
													
													Jedinka=LexVratiJedinku();
													if (Jedinka!=18) {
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
													
													// Only a fully parsed system with a valid
													// defuzzification type is stored; an existing entry
													// with the same name is replaced.
													fcss.put(FuzzSysName,actualFCS);
													
													vns=null;
													outvns=null;
													actualFCS=null;
													
												}else{
													// Any unrecognised statement-start token ends
													// parsing with error 20.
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
	
}
