package hr.fer.zemris.fsit.parser;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilderException;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

/**
 * parser za rule-bazu.
 */
 
public class MojParser  {
	
  /*domenski-specificne metode i variable*/
  private double lex_broj;
  private String lex_string;
  // kod trenutne jedinke: 0 kraj ulaza, -1 greska citanja, 1 broj, 2 ime,
  // 3 otvorena zagrada, 4 zatvorena zagrada, 17 separator
  private int Jedinka;
  FF_MLPBuilder ffmlpbuild;

    private int STANJE_FFMLPCONNECTIONS()
    {
		String im_konektiona;
		int index=0;
		double WeightLow, WeightHigh, WeightValue=0.0, pos;
		Random generator=null;
		
    	// End of input before the block counts as success, and a read error is reported separately
    	// from a missing bracket.
    	if(Jedinka==0) return 0;
		if(Jedinka == -1) return ZapisiPogresku(21, null);
		if(Jedinka!=3)return ZapisiPogresku(7, null);
		Jedinka=LexVratiJedinku();
		if(Jedinka==106) {
		  //slucajne tezine za sve konekcije mreze
		  Jedinka=LexVratiJedinku();
		  if( ffmlpbuild.FFNetworkConfig==null ) return ZapisiPogresku(67, null);
		  
		  WeightLow=0.0;WeightHigh=0.0;pos=0;WeightValue=0.0;
		  
		  if(Jedinka != 3) return ZapisiPogresku(7, null);
		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=1)return ZapisiPogresku(10, null);
		  WeightLow=lex_broj;

		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=17)return ZapisiPogresku(9, null);
		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=1)return ZapisiPogresku(10, null);
		  WeightHigh=lex_broj;
		  Jedinka=LexVratiJedinku();
		  if(Jedinka!=4)return ZapisiPogresku(11, null);
		  Jedinka=LexVratiJedinku();
		  
		  //generiram weight-ove sa zadanim generatorom slucajnih brojeva
		  pos=WeightHigh-WeightLow;
		  
		  Vector TmpConfig=ffmlpbuild.FFNetworkConfig;
		  int InputDim=((Integer) TmpConfig.elementAt(0)).intValue();
		  int SlojovaDim=((Integer) TmpConfig.elementAt(1)).intValue();
		  int SlojPerceptronaIndex=0;
		  int SlojIdx=0;
		  double tmpWeight=0.0;
		  
		  // The seed comes from the clock, so every parse gives different weights.
		  generator=new Random((new Date()).getTime());
		  StringBuffer im_neurona;
		  StringBuffer im_ulaza;
		  
		  try{
			    //spajam s prvim slojem, zasebno zbog konekcija direktno od ulaza
				for(int neur=1; neur<=SlojovaDim; neur++) {
					im_neurona=new StringBuffer("p");im_neurona.append(SlojPerceptronaIndex+neur);
					// nextDouble is in [0,1), so each weight falls in [WeightLow, WeightHigh) when
					// WeightHigh is greater than WeightLow. For example, low -0.5 and high 0.5
					// give pos 1.0.
					tmpWeight=WeightLow + ((generator.nextDouble())*pos);
					// The one-name form gives the neuron a weight of its own, with no source.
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
				int SlojovaDimPrijasnji=SlojovaDim;
				SlojPerceptronaIndex=SlojovaDim;
				// Later layers are numbered straight on from the first, so neuron names run p1,
				// p2, ... across all layers. For config [2,3,4], the first layer is p1..p3 and the
				// next is p4..p7, each fed from p1..p3. index is the offset before the previous
				// layer; SlojPerceptronaIndex is the offset before the current one.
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
				  // Advance the offsets only after the whole layer is wired, because the inner
				  // loop still needs the old values.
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
		  while(true){
				if(Jedinka != 3)return ZapisiPogresku(7, null);
				Jedinka=LexVratiJedinku();	
			    if(Jedinka==103) {
				  Jedinka=LexVratiJedinku();
				  index=0;
				  if(Jedinka!=3)return ZapisiPogresku(7, null);
				  Jedinka=LexVratiJedinku();	
				  if(Jedinka!=1)return ZapisiPogresku(10, null);
				  // The input index is written as a number and rounded to the nearest int, so 2.6
				  // names Input(3).
				  index=(int) Math.round(lex_broj);//ovo je index ulaza
				  Jedinka=LexVratiJedinku();	
				  if(Jedinka!=4)return ZapisiPogresku(11, null);
				  Jedinka=LexVratiJedinku();	
				  //ime konekcije ulaza s zadanim indexom
				  im_konektiona="Input("+index+")";
				 }
			      else if(Jedinka==2)
				 {
			      im_konektiona=new String(lex_string);//ime neurona s koje je spoj
				  Jedinka=LexVratiJedinku();
				 }
			      else return ZapisiPogresku(60, null);
			      // A source, either an input or a neuron name, must be followed by a separator
			      // before the optional target name or the weight.
			      if(Jedinka!=17)return ZapisiPogresku(9, null);
				
			      Jedinka=LexVratiJedinku();
			      String im_korisnik;
			      if(Jedinka==2)
				 {
				  //drugo ime,znaci da je spoj prema drugom neuronu
				  im_korisnik=new String(lex_string);
				  Jedinka=LexVratiJedinku();
                    if(Jedinka!=17)return ZapisiPogresku(9, null);
				  else {
					  //veza:im_konekcije->im_korisnik
					  Jedinka=LexVratiJedinku();
				  }  
			  }
			      else im_korisnik=null;
			if(Jedinka==106) 
			  {
				Jedinka=LexVratiJedinku();	
				if(Jedinka!=3)return ZapisiPogresku(7, null);
				Jedinka=LexVratiJedinku();	
				if(Jedinka!=1)return ZapisiPogresku(10, null);
				WeightLow=lex_broj;
				Jedinka=LexVratiJedinku();	
			    if(Jedinka!=17)return ZapisiPogresku(9, null);
			    Jedinka=LexVratiJedinku();	
			    if(Jedinka!=1)return ZapisiPogresku(10, null);
			    WeightHigh=lex_broj;
				Jedinka=LexVratiJedinku();	
			    if(Jedinka!=4)return ZapisiPogresku(11, null);
			    Jedinka=LexVratiJedinku();	
				pos=WeightHigh-WeightLow;
				//generiram weight sa zadanim generatorom
				if(generator==null) generator=new Random((new Date()).getTime());
				WeightValue=WeightLow + ((generator.nextDouble())*pos);
			  }
				else if(Jedinka==1) 
			  {
				WeightValue=lex_broj;
				Jedinka=LexVratiJedinku();
			  }
				else return ZapisiPogresku(10, null);
				  
				// Each connection must close with its own bracket before it is added. A builder
				// failure stops the whole block with error 61.
				if( (Jedinka == 4) ) {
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
				  
				// Entries are joined by separators; any other token ends the list and must then be
				// the block's closing bracket.
				if(Jedinka!=17) break;
				Jedinka=LexVratiJedinku();
		  }
		}
	    //procitaj zadnju zatvorenu zagradu u data bloku
		if(Jedinka != 4 ) return ZapisiPogresku(11, null);
		Jedinka=LexVratiJedinku();
		return 0;
    }

    private int STANJE_FFMLPOUTPUTS()
    {
		Vector TmpConfig;
		String im_klase=null;
		int index;
		int OutputDim=0;
		
		if(Jedinka==0) return 0;
		if(Jedinka == -1) return ZapisiPogresku(21, null);
		if(Jedinka!=3)return ZapisiPogresku(7, null);
		Jedinka=LexVratiJedinku();
	    if(Jedinka==59) {
				Jedinka=LexVratiJedinku();
				// This reads the next token before checking the network config, so error 67 is
				// reported with the lexer already past the keyword.
				if( ffmlpbuild.FFNetworkConfig==null ) return ZapisiPogresku(67, null);
		  
				TmpConfig=ffmlpbuild.FFNetworkConfig;
				index=0; OutputDim=0;
			
				//prodji do zadnjeg sloja
				for(int sloj=1; sloj < TmpConfig.size()-1; sloj++) {
					index=index+((Integer) TmpConfig.elementAt(sloj)).intValue();
				}
				
				OutputDim=((Integer) TmpConfig.elementAt(TmpConfig.size()-1)).intValue();

				try{
				  for(int neur=1; neur<=OutputDim; neur++) {
					im_klase=new StringBuffer("p").append(index+neur).toString();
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
		    if(Jedinka!=2)return ZapisiPogresku(60, null);
		    im_klase=new String(lex_string);
				Jedinka=LexVratiJedinku();	
				try {
				  ffmlpbuild.addOutputPerceptron(im_klase);
				}
				catch(FF_MLPBuilderException e) {
				  return ZapisiPogresku(61,e.getMessage());
				}

				// Output names are added one by one, so a failure partway through leaves the
				// earlier names already added.
				if(Jedinka!=17) break;
				Jedinka=LexVratiJedinku();
		  }
		}
	   if(Jedinka != 4 ) return ZapisiPogresku(11, null);
	   Jedinka=LexVratiJedinku();
	   return 0;
    }
    
    private int STANJE_FFMLPSAMPLES()
    {
    	
    	if(Jedinka==0) return 0;
		if(Jedinka == -1) return ZapisiPogresku(21, null);
		if(Jedinka!=3)return ZapisiPogresku(7, null);
		Jedinka=LexVratiJedinku();
		
		int SampleDime=ffmlpbuild.SampleDim -1;
		int i;
		
	    //AutoSample:
	    if(Jedinka==107) {
		  //postaviti u spremnik uzorka sve na 0
		  Jedinka=LexVratiJedinku();
		

		  // An automatic sample is all zeros, inputs and outputs alike, and exactly one is added.
		  for(i=0;i<ffmlpbuild.SampleDim;i++) ffmlpbuild.sampleHolder[i]=0.0;
		  for(i=0;i<ffmlpbuild.outputDim;i++) { 
		    ffmlpbuild.sampleHolder[ffmlpbuild.SampleDim+i]=0.0;
			if (i==ffmlpbuild.outputDim-1) break;
		  }
		  ffmlpbuild.addSample();
		}
		else if(Jedinka!=4) {
		  while(true){
				if(Jedinka!=3)return ZapisiPogresku(7, null);
				Jedinka=LexVratiJedinku();	
				//ulazni brojevi uzorka, svaki zavrsava separatorom
				for(i=0;i<ffmlpbuild.SampleDim;i++){
				  if(Jedinka!=1)return ZapisiPogresku(10, null);
				  //postaviti u varijablu stanja
				  ffmlpbuild.sampleHolder[i]=lex_broj;
				  Jedinka=LexVratiJedinku();
				  if( Jedinka!=17 )return ZapisiPogresku(9, null);
				  Jedinka=LexVratiJedinku();
				}
				//ocitan je jedan niz znamenkastih ulaznih brojeva (ulaz neurona)
			    //treba jos znati tko je ocekivani output
				for(i=0;i<ffmlpbuild.outputDim;i++){
				  if(Jedinka!=1)return ZapisiPogresku(10, null);
				  //postaviti u varijablu stanja
				  ffmlpbuild.sampleHolder[ffmlpbuild.SampleDim+i]=lex_broj;
				  Jedinka=LexVratiJedinku();
				  // The last expected output has no separator after it; the closing bracket is
				  // checked below.
				  if( i==ffmlpbuild.outputDim-1 )break;
				  if( Jedinka!=17 )return ZapisiPogresku(9, null);
				  Jedinka=LexVratiJedinku();
				}
				if(Jedinka!=4)return ZapisiPogresku(11, null);
				Jedinka=LexVratiJedinku();
				// A sample is added only after its closing bracket has been read.
				ffmlpbuild.addSample();
			    if(Jedinka!=17)break;
				Jedinka=LexVratiJedinku();
				
			}
		}
	   if(Jedinka != 4 ) return ZapisiPogresku(11, null);
	   Jedinka=LexVratiJedinku();
		return 0;
    }

    private int Stanje_RULES()
    {
        if (Jedinka==0) return 0;
 		if (Jedinka==-1) return ZapisiPogresku(21, 																	null);
        if (Jedinka!=3) return 																	ZapisiPogresku(7, null);
        Jedinka=LexVratiJedinku();
        // An empty rule list is allowed.
        if (Jedinka!=4) {
          while (true) {
		  	// Stanje_RULE reports its own error, so any nonzero result is passed up as 1 without a
		  	// second message.
		  	if (0!=Stanje_RULE()) return         1;
			if (Jedinka!=17) break;
			Jedinka=LexVratiJedinku();
          }
        }
        if (Jedinka!=4)return ZapisiPogresku(11, null);
        Jedinka=LexVratiJedinku();
        return       0;
    }
}
