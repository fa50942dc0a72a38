/*
 * Holds a feed-forward perceptron network, given as lists of input and output perceptrons,
 * together with a store of training samples and backpropagation training that uses a momentum
 * term. CalcOutputs walks forward from the input perceptrons, CalcErrors walks back from the
 * outputs, and CorrectFactors adjusts biases and link weights, so the three must run in that order
 * on the same sample. The sample cursor methods point inputValues and outputValues at the chosen
 * sample's own arrays, and all three passes read them. Each pass can also write a step-by-step
 * explanation or C statements to an ExplainInfo, which the inner learner uses to emit a complete C
 * training program. setLearner picks one of three learner configurations by name.
 */
package hr.fer.zemris.fsit.mlp;

import hr.fer.zemris.fsit.MojiBrojevi;

import java.util.Vector;

public class FF_MLP {
	/**
	 * inputPercs are the perceptrons that seed the forward pass and are cast to FirstPerceptron
	 * there. outputPercs are the final-layer perceptrons, whose positions match the indices of
	 * outputValues. Their sizes fix InputDim and OutputDim.
	 */
	Vector inputPercs,outputPercs;
	/**
	 * At the start of CalcOutputs these values are copied into the input perceptrons, with index i
	 * feeding inputPercs element i. After a sample is selected this is that sample's own input
	 * array, not a copy.
	 */
	double[] inputValues;

	/**
	 * Target outputs read by the error and squared-error code, with index i matching outputPercs
	 * element i. After a sample is selected this is that sample's own output array, so writing
	 * into it changes the stored sample.
	 */
	public double[] outputValues;
	/**eta glavni - na pocetku 0.3*/
	public double eta=0.3,eta_trom=0.3;
	public String FFMLPNaziv;
	public ExplainInfo Explanation=new ExplainInfo();
	/**
	 * Set once by the constructor from the two perceptron lists. Every stored sample is sized with
	 * these values, and newSample splits its argument at InputDim.
	 */
	public int InputDim=0,OutputDim=0;
	/**
	 * When true, generated C code reads first-layer values straight from inputs[PerceptronNo-1]
	 * instead of keeping separate p_..._output fields for them. CalcOutputs copies the flag onto
	 * each perceptron it visits while generating C with it set.
	 */
	public boolean SmartInputs=false;
	/**
	 * Affects only the generated IspisiUlazeIzlaze function: when true, each sample's inputs are
	 * printed before its expected and network outputs.
	 */
	public boolean ShowInputAtEnd=true;
	/**
	 * Set by the BackpropagationFF_MLP_Learner constructor. When true, generated C code adds each
	 * step into dw_ accumulators that AssignmentOfVariables applies once per epoch, instead of
	 * changing the weights after every sample.
	 */
	boolean withhold;

	////////////// LEARNING
	public int IterationLimit;

	/** Drzi ulazne i zeljene izlazne vrijednosti jednog uzorka za ucenje.
	 */
	class OneSampleHolderFF_MLP {
		/**
		 * Both arrays are allocated once with the holder's dimensions and never replaced.
		 * References handed out by getInputs and getOutputs therefore stay valid for as long as
		 * the sample exists.
		 */
		private double[] input_samples;
		private double[] output_samples;
		private int dim,outDim;

		public OneSampleHolderFF_MLP(int UL,int IZ ) {
			super();
			input_samples = new double[UL];
			output_samples = new double[IZ];
			dim = UL;
			outDim = IZ;
		}

		public double getInpPart( int index ) {
			return input_samples[ index ];
		}

		public void setInpPart( int index, double d ) {
			input_samples[ index ] = d;
		}

		public double getOutPart( int index ) {
			return output_samples[ index ];
		}

		public void setOutPart( int index, double d ) {
			output_samples[ index ] = d;
		}

		/**
		 * Returns the live array, not a copy; newSample and the cursor methods write and read
		 * through it.
		 */
		public double[] getInputs() {
			return input_samples;
		}

		public double[] getOutputs() {return output_samples;}
	}


	/**
	 * Ordered list of samples that all share the input and output sizes given at construction.
	 * Positions in v are the sample indices the cursor methods use.
	 */
	class SampleHolderFF_MLP {
		int dim,outDim;
		Vector v=new Vector();

		public SampleHolderFF_MLP(int UL,int IZ) {
			super();
			dim = UL;
			outDim = IZ;
		}

		public OneSampleHolderFF_MLP AddNewSample() {
			OneSampleHolderFF_MLP i = new OneSampleHolderFF_MLP(dim,outDim);
			v.addElement(i);
			return i;
		}

		public int AddNewSample_Index() {
			return getIndexOf( AddNewSample() );
		}

		/**
		 * OneSampleHolderFF_MLP does not override equals, so indexOf matches by identity and
		 * returns -1 for a holder that is not in this list.
		 */
		public int getIndexOf( OneSampleHolderFF_MLP i ) {
			return v.indexOf( i );
		}

		/**
		 * Out-of-range indices, negative ones included, return null instead of throwing.
		 */
		public OneSampleHolderFF_MLP GetSample(int i) {
			if( i<0 || i >= v.size() ) return null;
			return (OneSampleHolderFF_MLP)v.elementAt(i);
		}

		public int NumberOfSamples() {
			return v.size();
		}

		/**
		 * Replaces the list rather than emptying it. The dimensions stay, and a sample already
		 * held in CurrentSample keeps its arrays.
		 */
		public void clearSamples() {
			v=new Vector();
		}
	}

	/**
	 * Epoch cap written into the generated C program. The C loop stops when the cap is positive
	 * and e1 reaches it; a value of zero or less means no cap.
	 */
	public int EpohLimit = 5;
	public double AccError = 0.0001;
	public SampleHolderFF_MLP Samples;
	public FF_MLP_Learner learner;
	/**
	 * Sample chosen by the cursor methods; it becomes null once nextSample runs past the end.
	 */
	OneSampleHolderFF_MLP CurrentSample;
	/**
	 * -1 means no sample is selected. In that case checkSample computes nothing and leaves the
	 * total error at zero.
	 */
	int CurrentSampleIndex = -1;
	/**
	 * Number of digits used for the shared MojiBrojevi.Decimals setting during learning and for
	 * the printf formats in generated code; a value of 6 gives %.6lf.
	 */
	public int precisionDecimals = 6;
	public double zeroLimit = 1e-6;

	// Pomocne funkcije
	public int FF_MLP_numberOfSamples() {
		return Samples.NumberOfSamples();
	}

	public void clearSamples() {
		Samples.clearSamples();
	}

	/**
	 * Selects sample 0. When the store is empty it returns false and leaves the previous selection
	 * untouched.
	 */
	public boolean FF_MLP_firstSample() {
	  if ( Samples.NumberOfSamples() <= 0 )
	    return false;
	  CurrentSampleIndex = 0;
	  CurrentSample = Samples.GetSample( CurrentSampleIndex );
	  // Because the sample's arrays are aliased, CalcOutputs and CalcErrors read this sample
	  // without copying, and later edits to the sample show up immediately.
	  inputValues = CurrentSample.getInputs();
	  outputValues = CurrentSample.getOutputs();
	  return true;
	}

	public boolean FF_MLP_nextSample() {
	  // Running past the last sample clears the selection and returns false, which ends the
	  // do-while loops over the samples. inputValues and outputValues still point at the last
	  // sample's arrays afterwards.
	  if( CurrentSampleIndex+1 >= Samples.NumberOfSamples() ) {
	    CurrentSampleIndex = -1;
	    CurrentSample = null;
	    return false;
	  }
	  CurrentSampleIndex++;
	  CurrentSample = Samples.GetSample( CurrentSampleIndex );
	  inputValues = CurrentSample.getInputs();
	  outputValues = CurrentSample.getOutputs();
	  return true;
	}

	/**
	 * Random-access form of the cursor. An out-of-range index returns false and keeps the current
	 * selection.
	 */
	public boolean FF_MLP_useSample( int index ) {
	  if( index >= 0 && index < Samples.NumberOfSamples() ) {
	    CurrentSampleIndex = index;
	    CurrentSample = Samples.GetSample( CurrentSampleIndex );
	    inputValues = CurrentSample.getInputs();
	    outputValues = CurrentSample.getOutputs();
	    return true;
	  }
	  else
	    return false;
	}
	/**
	 * The lists are stored by reference, so every pass sees later changes to them. InputDim,
	 * OutputDim and the sample store keep the sizes taken here.
	 */
	public FF_MLP(Vector ulPerceptroni,Vector izlPerceptroni) {
		inputPercs=ulPerceptroni;
		outputPercs=izlPerceptroni;
		InputDim=ulPerceptroni.size();
		OutputDim=izlPerceptroni.size();
		Samples = new SampleHolderFF_MLP(InputDim, OutputDim);
	}

	public void setInputValues(double[] ulVrijednosti) {
		inputValues=ulVrijednosti;
	}

	public void setOutputValues(double[] izlVrijednosti) {
		outputValues=izlVrijednosti;
	}

	/**
	 * The flat sample holds InputDim inputs followed by OutputDim targets and needs at least
	 * InputDim+OutputDim elements; any extra trailing elements are ignored. Example: with InputDim
	 * 2 and OutputDim 1, {0, 1, 1} stores inputs {0, 1} and target {1}.
	 */
	public void newSample(double[] sample) {
		OneSampleHolderFF_MLP x = Samples.AddNewSample();
		double[] inputs = x.getInputs();
		double[] outputs = x.getOutputs();
		for( int i = 0; i < InputDim; i++ ) {
			inputs[ i ] = sample[ i ];
		}

		for( int i = 0; i < OutputDim; i++ ) {
			outputs[ i ] = sample[ InputDim+i ];
		}
	}

	/**
	 * Copies each output perceptron's last computed output into outputValues by position. While
	 * outputValues aliases a stored sample, this replaces that sample's targets.
	 */
	public void updateOutputs() {
		int n = outputPercs.size();
		for (int i=0;i<n;i++) {
			outputValues[i]=((Perceptron)outputPercs.elementAt(i)).output;
		}
	}

	/** Racuna se izlaz za svaki perceptron na sve podatke, a posebno izlazni podatak na kraju.
	 *  Funkcija CalcOutputs()
	 */
	public void CalcOutputs(ExplainInfo ei) {
		// Input perceptrons take their values by position from inputValues, which must have at
		// least as many entries as inputPercs.
		int ni = inputPercs.size();
		for (int i=0;i<ni;i++) {
			((FirstPerceptron)inputPercs.elementAt(i)).InputValue=inputValues[i];
		}
		int i=0;
		// A FIFO_Prior seeded with the input perceptrons drives the traversal. Each perceptron
		// taken from it computes its output and then queues the perceptrons it feeds. The pass
		// ends when pf.next() returns null.
		FIFO_Prior pf=new FIFO_Prior();
		pf.dodaj_uzlazno(inputPercs);
		pf.bof();
		Perceptron tp;
	  while( (tp=pf.next()) != null ) {
		i++;
		if( ei.Explain == true ) {
		  if( ei.GenerateCCode ) {
		    // In C mode without SmartInputs, every perceptron gets an assignment line, and for
		    // input perceptrons the line is completed here from inputs[PerceptronNo-1]. With
		    // SmartInputs, input perceptrons get no line because the C code reads inputs[]
		    // directly.
		    if( !SmartInputs ) {
		      ei.print("    net1.p_" + tp.LayerNo + "_" + tp.PerceptronNo + "_output = ");
		      if( tp instanceof FirstPerceptron )
		        ei.println( "inputs[" + (tp.PerceptronNo-1) + "];");
		    }
		    else {
		      tp.SmartInputs = SmartInputs;
		      if( !(tp instanceof FirstPerceptron) ) {
		        ei.print("    net1.p_" + tp.LayerNo + "_" + tp.PerceptronNo + "_output = ");
		      }
		    }
		  }
		  else
		    ei.print("o(" + tp.LayerNo + "," + tp.PerceptronNo + ")=");
		}
		// GetOutput computes the value in Java and, through ei, prints the rest of its explanation
		// or C expression, so the prefix printed above has to come first.
		tp.GetOutput( ei );
		if( ei.Explain == true )
		  if( ei.GenerateCCode == true )
		    if( ei.ExplainNumeric == true )
		      if( !(tp instanceof FirstPerceptron) )
		        ei.println("="+MojiBrojevi.ConvertDouble(tp.output));
		// Queuing the successors only after tp has been computed is what carries the pass forward.
		// A perceptron with no outgoing links ends its branch.
		for( int j=0 ; j<tp.outputs.size() ; j++ ) {
		  pf.dodaj_uzlazno(((PercPercLink)tp.outputs.elementAt(j)).ToP);
		}
	  }
	}

	/** Racuna greske po toku, pocevsi od izlaza prema ulazima.
	 *  CalcErrors()
	 */
	public void CalcErrors(ExplainInfo ei) {
		int i=0;
		FIFO_Prior pf=new FIFO_Prior();
		// The backward pass starts from the output perceptrons and, like CalcOutputs, is driven by
		// a FIFO_Prior. Errors of later perceptrons must exist before the hidden-layer formula
		// reads them.
		pf.dodaj_silazno(outputPercs);
		int izl_perc=0;
		int no=outputPercs.size();
		pf.bof();
		Perceptron tp;
	  while( (tp=pf.next()) != null ) {
		i++;
		if( ei.Explain == true )
		  if( ei.GenerateCCode == false )
		    ei.print("E("+tp.LayerNo + "," + tp.PerceptronNo + ")=");
		if( ei.Explain == true && ei.GenerateCCode == true )
	      ei.print("    net1.p_" + tp.LayerNo + "_" + tp.PerceptronNo + "_error = ");
		// The first outputPercs.size() perceptrons taken from the queue are treated as output
		// perceptrons and paired with outputValues indices 0, 1, ... in the order they come out.
		// The queue therefore has to return the seeded outputs first, in list order; every later
		// perceptron uses the hidden-layer formula.
		if( izl_perc < no )
		  tp.error = racunajPogreskuZavSloja( tp , izl_perc++ , ei );
		else
		  tp.error = racunajPogreskuSkrivSloja( tp , ei );

		if( ei.Explain == true )
		  if( ei.ExplainNumeric == true )
	        ei.println("="+MojiBrojevi.ConvertDouble(tp.error));
	    // Only non-input predecessors are queued, since input perceptrons have no error to
	    // compute.
	    for( int j=0 ; j<tp.inputs.size() ; j++ ) {
		  Perceptron t=((PercPercLink)tp.inputs.elementAt(j)).FromP;
		  if( t instanceof FirstPerceptron == false )
		    pf.dodaj_silazno( ((PercPercLink)tp.inputs.elementAt(j)).FromP );
		}
	  }
	}

	// vraca pogresku za perceptron

	double racunajPogreskuZavSloja(Perceptron percep,int izl_br,ExplainInfo ei) {
		// Here y holds the target and t holds the perceptron's output.
		double t,y;
		y=outputValues[izl_br];
		t=percep.output;
		if( ei.Explain == true ) {
		  if( ei.GenerateCCode == true ) {
		    if( SmartInputs == true && percep.LayerNo == 1 )
		      ei.println( "inputs[" + (percep.PerceptronNo-1) + "] * ( 1 - inputs[" + (percep.PerceptronNo-1) + "] ) * ( outputs[" + izl_br + "]-inputs[" + (percep.PerceptronNo-1) + "] );" );
		    else
	          ei.println( "net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output * ( 1 - net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output ) * ( outputs[" + izl_br + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output );" );
		  }
		  if( ei.ExplainNumeric == true )
		    ei.print( MojiBrojevi.ConvertDouble(percep.output) + "*(1-" + MojiBrojevi.ConvertDouble(percep.output) + ")*(" + MojiBrojevi.ConvertDouble(y) + "-" + MojiBrojevi.ConvertDouble(percep.output) + ")" );
		}
		// Sigmoid-derivative error for a final-layer perceptron. Example: an output of 0.8 with
		// target 1 gives 0.8*0.2*0.2 = 0.032. An output of exactly 0 or 1 gives zero error
		// whatever the target.
		return t*(1-t)*(y-t);
	}

	// vraca pogresku za perceptron

	double racunajPogreskuSkrivSloja(Perceptron percep,ExplainInfo ei) {
		double tt,save_tt=0.;
		tt=percep.output;
		if( ei.Explain == true ) {
		  if( ei.ExplainNumeric == true )
		    ei.print( MojiBrojevi.ConvertDouble(percep.output) + "*(1-" + MojiBrojevi.ConvertDouble(percep.output) + ")*(" );
		  if( ei.GenerateCCode == true ) {
		    if( SmartInputs == true && percep.LayerNo == 1 ) {
              ei.print( "inputs[" + (percep.PerceptronNo-1) + "] * ( 1 - inputs[" + (percep.PerceptronNo-1) + "] ) * ( " );
            }
            else {
              ei.print( "net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output * ( 1 - net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output ) * ( " );
            }
          }
		}
		// Sums weight times error over every outgoing link, so the backward pass must already have
		// set each successor's error.
		for( int i=0 ; i<percep.outputs.size() ; i++ ) {
		  PercPercLink c=(PercPercLink)percep.outputs.elementAt(i);
		  Perceptron p=c.ToP;
		  double pp=c.w;
		  tt=p.error;
		  save_tt+=tt*pp;
		  if( ei.Explain == true ) {
		    if( ei.GenerateCCode == true ) {
		      if( i > 0 ) ei.print( " + " );
		      ei.print( "net1.p_" + p.LayerNo + "_" + p.PerceptronNo + "_error * net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + p.LayerNo + "_" + p.PerceptronNo );
		    }
		    if( ei.ExplainNumeric == true ) {
		      if( i > 0 ) ei.print( "+" );
		      ei.print( MojiBrojevi.ConvertDouble(pp) + "*" + MojiBrojevi.ConvertDouble(p.error) );
			}
		  }
		}
		if( ei.Explain == true ) {
		  if( ei.GenerateCCode == true )
		    ei.println( " );" );
		    // The closing parenthesis of the numeric form is printed whenever ExplainNumeric is
		    // set, whatever GenerateCCode is, despite the indentation.
		    if( ei.ExplainNumeric == true )
		      ei.print(")");
		}
		// Example: an output of 0.5 with links of weight 0.4 to error 0.1 and weight -0.2 to error
		// 0.05 gives a sum of 0.03 and an error of 0.5*0.5*0.03 = 0.0075. A perceptron with no
		// outgoing links gets zero.
		return percep.output*(1-percep.output)*save_tt;
	}

	// Za razliku od gornje funkcije, ova korigira faktore, ili barem priprema korekcije, ovisno
	// o Explanation info.
	/** Postavljaju se novi tezinski faktori. Nova se vrijednost racuna iz stare vrijednosti tezinskog faktora
	 *  uvecane za umnozak error-a i ulaznog signala. Ispisuju se vise-manje u obliku C koda.
	 *  CorrectFactors()
	 */

	public void CorrectFactors(ExplainInfo ei) {
		// vp starts with the input perceptrons and grows as their successors are found, so the
		// loop bound grows with it. The walk visits each reachable perceptron once, in
		// breadth-first order.
		Vector vp=new Vector();
		for( int i=0 ; i<inputPercs.size() ; i++ )
		  vp.addElement( inputPercs.elementAt( i ) );
		for( int perceptronBr=0 ; perceptronBr<vp.size() ; perceptronBr++ ) {
		  Perceptron percep = (Perceptron)vp.elementAt( perceptronBr );
		  double t=eta*percep.error;

		  if( ei.Explain == true )
		    if( ei.GenerateCCode == false )
		      if( percep instanceof FirstPerceptron == false )
		        ei.print("w("+percep.LayerNo + "_" + percep.PerceptronNo + ")=" + MojiBrojevi.ConvertDouble(percep.w0) + "-"+MojiBrojevi.ConvertDouble(eta)+"*"+MojiBrojevi.ConvertDouble(percep.error));

		  // Bias update with momentum: the new step eta*error plus eta_trom times the previous
		  // step, after which the new step is saved in old_korr. Example: eta 0.3, error 0.032 and
		  // a previous step of 0.01 give w0 += 0.0096 + 0.003 = 0.0126.
		  percep.w0+=t + eta_trom * percep.old_korr;
  		  percep.old_korr=t;

		  if( ei.Explain == true )
		    if( ei.GenerateCCode == true )
		      if( percep instanceof FirstPerceptron == false ) {
		        // Without withhold, the emitted C updates the bias immediately, keeps the previous
		        // value in _old and uses the difference w - w_old as its momentum term. With
		        // withhold, only eta*error is added to dw_, which AssignmentOfVariables applies
		        // later.
		        if( withhold == false ) {
		          ei.println("    q = net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + ";" );
		          ei.println("    net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + " += eta * net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_error + eta_trom * (net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "-net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_old);" );
		          ei.println("    net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_old = q;\r\n" );
		        } else
		          ei.println("    net1.dw_" + percep.LayerNo + "_" + percep.PerceptronNo + " += eta * net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_error;" );
		      }

		  if( ei.Explain == true )
		    if( ei.GenerateCCode == false )
		      if( !(percep instanceof FirstPerceptron) )
		        ei.println("="+MojiBrojevi.ConvertDouble(percep.w0) );
		      else
		        ei.println("w("+percep.LayerNo + "_" + percep.PerceptronNo + ")=" + MojiBrojevi.ConvertDouble(percep.w0) );
		  for( int outsi=0 ; outsi<percep.outputs.size() ; outsi++ ) {
		    PercPercLink c=(PercPercLink)percep.outputs.elementAt(outsi);
		    Perceptron tp=c.ToP;

		    // A successor is added only once, even when several perceptrons feed it.
		    if( vp.indexOf( tp ) == -1 )
		      vp.addElement( tp );
		    if( ei.Explain == true ) {
		      if( ei.GenerateCCode == true ) {
		        if( withhold == false ) {
		          // With SmartInputs, a first-layer source's output is written as
		          // inputs[PerceptronNo-1], because the C struct has no p_..._output field for it.
		          if( SmartInputs == true && percep.LayerNo == 1 ) {
		            ei.println("    q = net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ";" );
		            ei.println("    net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + " += eta * net1.p_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_error * inputs[" + (percep.PerceptronNo-1) + "] + eta_trom*(net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "-net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old);" );
		            ei.println("    net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old = q;\r\n" );
		          } else {
		            ei.println("    q = net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ";" );
		            ei.println("    net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + " += eta * net1.p_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_error * net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output + eta_trom*(net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "-net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old);" );
		            ei.println("    net1.w_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old = q;\r\n" );
		          }
		        } else {
		          if( SmartInputs == true && percep.LayerNo == 1 ) {
		            ei.println("    net1.dw_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + " += eta * net1.p_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_error * inputs[" + (percep.PerceptronNo-1) + "];" );
		          } else {
		            ei.println("    net1.dw_" + percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + " += eta * net1.p_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_error * net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output;" );
		          }
		        }
		      }
		      if( ei.ExplainNumeric == true )
		        ei.print("w("+percep.LayerNo + "_" + percep.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo +")="+MojiBrojevi.ConvertDouble(c.w)+"+"+MojiBrojevi.ConvertDouble(eta)+"*"+MojiBrojevi.ConvertDouble(c.ToP.error)+"*"+MojiBrojevi.ConvertDouble(percep.output) );
		      }
		      double mt;
		      // Link update with momentum, mirroring the bias step. Example: eta 0.3, successor
		      // error 0.032, source output 0.6 and a previous step of 0.01 give mt = 0.00576 and w
		      // += 0.00576 + 0.003 = 0.00876. CalcErrors must have run on the same sample first,
		      // since successors' errors are read here.
		      mt=eta*c.ToP.error*percep.output;

		      c.w+=mt + eta_trom * c.old_korr;
		      c.old_korr=mt;

		      if( ei.Explain == true )
		        if( ei.ExplainNumeric == true )
			        ei.println("="+MojiBrojevi.ConvertDouble(c.w));
		  }
		}
	}


	/**
	 * Backpropagation learner that works on the enclosing network's samples and passes. stohastic
	 * and the outer withhold flag only change how the generated C program loops and when it
	 * applies weight changes; the Java learning methods behave the same in every configuration.
	 */
	class BackpropagationFF_MLP_Learner implements FF_MLP_Learner {
	  double ukupna_pogreska;
	  boolean stohastic;

	  /**
	   * m sets stohastic, and wh is written into the enclosing network's withhold field, so the
	   * most recently built learner decides withhold for the whole network.
	   */
	  public BackpropagationFF_MLP_Learner( boolean m, boolean wh ) {
	    super();
	    stohastic = m;
	    withhold = wh;
	  }

	  /**
	   * These four methods delegate to the network's sample cursor, so the learner and the network
	   * share one current sample.
	   */
	  public int numberOfSamples() {
	    return FF_MLP_numberOfSamples();
	  }

	  public boolean firstSample() {
	    return FF_MLP_firstSample();
	  }

	  public boolean nextSample() {
	    return FF_MLP_nextSample();
	  }

	  public boolean useSample( int s ) {
	    return FF_MLP_useSample( s );
	  }

	  /**Ispisuju se opce informacije o mrezi*/
	  public void IspisiInfo() {
	    // Prints a legend of the O, E and W notation and the update formulas to the network's
	    // Explanation.
	    Explanation.println("Popis koristenih oznaka");
		Explanation.println("-----------------------");
		Explanation.println("O(l,n) oznacava izlaz n-tog perceptrona u l-tom sloju.");
		Explanation.println("E(l,n) oznacava pogresku n-tog perceptrona u l-tom sloju.");
		Explanation.println("W(l,n) oznacava slobodni tezinski faktor n-tog perceptrona u l-tom sloju.");
		Explanation.println("W(l1,n1,l2,n2) oznacava tezinski faktor za vezu od izlaza n1-tog perceptrona u l1-tom sloju na ulaz n2-tog perceptrona u l2-tom sloju.");
		Explanation.println("\r\nUputa");
		Explanation.println("-----------------------");
		Explanation.println("Iako se mreza ne zadaje po slojevima, program interno mrezu poslozi u slojeve. Pri tome je ");
		Explanation.println("perceptron smjesten u najdalji sloj (ukoliko postoje veze kroz vise slojeva)");
		Explanation.println("\r\nNacin izracunavanja");
		Explanation.println("-----------------------");
		Explanation.println("O(l,n)=1/(1+exp(-NET))");
		Explanation.println("E(l,n)=O(l,n)*(1-O(l,n))*(Y-O(l,n))   ukoliko je to perceptron zavrsnog sloja, a Y zeljeni izlaz");
		Explanation.println("E(l,n)=O(l,n)*(1-O(l,n))*(Suma{W(l,n,l2,n2)*E(l2,n2)})   ukoliko je to perceptron unutarnjeg sloja povezan sa perceptronom (l2,n2)");
		Explanation.println("W(l1,n1,l2,n2)=W(l1,n1,l2,n2)+eta*E(l2,n2)*O(l1,n1)");
		Explanation.println("W(l,n)=W(l,n)+eta*E(l,n)  za l>0 (dakle, ne racuna se za ulazni sloj)");
		Explanation.println("");
	  }

	  /**Provjerava se na trenutnom uzorku, da li je uspjesno ovladan.
	   * Racunanje se svodi na dvije pomocne funkcije:
	   * CalcOutputs()
	   * CalcErrors()
	   */
	  public void checkSample() {
	    double t,tp;
		// Reset first, so the total stays zero when no sample is selected.
		ukupna_pogreska=0;
	    // Runs the forward and backward passes on the current sample and sums the squared
	    // differences between targets and outputs. Example: targets {1, 0} and outputs {0.8, 0.3}
	    // give 0.04 + 0.09 = 0.13.
	    if( CurrentSampleIndex > -1 ) {
	        CalcOutputs(Explanation);
	        CalcErrors(Explanation);
			for (int i=0;i<outputPercs.size();i++) {
				t=outputValues[i]-((Perceptron)outputPercs.elementAt(i)).output;
				ukupna_pogreska+=t*t;
			}
            return;
        }
	  }


		///// FF_MLP_Learner implementation
        public void learnCurrentSample_1Iter() {
			// One forward, backward and update step on the current sample. The shared decimals
			// setting is restored afterwards.
			int old = MojiBrojevi.Decimals;
            MojiBrojevi.Decimals = precisionDecimals;
            checkSample();
            CorrectFactors(Explanation);
            MojiBrojevi.Decimals = old;
        }

		/**
		 * Repeats check and correction on the current sample until its squared error falls below
		 * allowedError or, when IterationLimit is positive, until that many corrections have run.
		 * Example: with a limit of 3 and an error that never gets low enough, check and correct
		 * run three times and the loop stops after the third correction without a final check.
		 */
		public void learnCurrentSample(double allowedError) {
			int dec;
			int i = 1;
			dec = MojiBrojevi.Decimals;
			MojiBrojevi.Decimals = precisionDecimals;

			while( true ) {
				if( Explanation.Explain == true ) {
					Explanation.println("Iteration: " + i );
				}
				checkSample();
				if( Explanation.Explain == true ) {
					Explanation.println("Sample error: " + getTotalError() );
				}
				// Checking before correcting leaves a sample that is already within allowedError
				// unchanged.
				if( getTotalError() < allowedError )
					break;

				CorrectFactors(Explanation);
				if( IterationLimit > 0 ) {
					if( i >= IterationLimit )
						break;
				}
				i++;
			}

			MojiBrojevi.Decimals = dec;
		}

		public void learnOneEpoh(double allowedError) {
			// An empty store returns at once. Otherwise every sample is learned in turn, each to
			// allowedError, and nextSample clears the selection at the end.
			if( !firstSample() ) return;
            int i = 1;
            int dec=MojiBrojevi.Decimals;
			MojiBrojevi.Decimals = precisionDecimals;
            do {
                if( Explanation.Explain == true ) {
					Explanation.println("Uzorak: " + (i++) );
				}
                learnCurrentSample(allowedError);
            } while( nextSample() );
            MojiBrojevi.Decimals=dec;
		}

		public void learnGenerateCCode(double allowedError) {
		    int i;
			// withhold forces the stochastic layout, because dw_ accumulators are applied once per
			// epoch after all samples.
			if( withhold == true ) stohastic = true;
            if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
                Explanation.println("#include <math.h>");
                Explanation.println("#include <stdio.h>\r\n");
				i = 0;
                // Emits each sample as a pair of C arrays, inputs_i and outputs_i, numbered in
                // store order. A line break follows every tenth input value.
                if( firstSample() ) {
                    do {
					 	Explanation.println("double inputs_" + i + "[" + inputValues.length + "] = {" );
						for (int j=0;j<inputValues.length;j++) {
							if( j > 0 ) Explanation.print(", ");
							Explanation.print(""+inputValues[j]);
							if( ((j+1) % 10) == 0 ) Explanation.print("\r\n          ");
						}
						Explanation.println("\r\n};\r\n");
						Explanation.println("double outputs_" + i + "[" + outputValues.length + "] = {"  );
						for (int j=0;j<outputValues.length;j++) {
							if( j > 0 ) Explanation.print(", ");
							Explanation.print(""+outputValues[j]);
						}
						Explanation.println("\r\n};\r\n");
						i++;
					} while( nextSample() );
                }
				// The struct declaring every network variable has to come before the code that
				// uses net1.
				CalcVariables(Explanation);
				Explanation.println("double *pinputs["+numberOfSamples()+"] = {");
				for (i=0;i<numberOfSamples();i++) {
					if( i > 0 ) Explanation.print(", ");
					Explanation.print("inputs_"+i);
				}
				Explanation.println("\r\n};\r\n");
				Explanation.println("double *poutputs["+numberOfSamples()+"] = {");
				for (i=0;i<numberOfSamples();i++) {
					if( i > 0 ) Explanation.print(", ");
					Explanation.print("outputs_"+i);
				}
				Explanation.println("\r\n};");
				Explanation.println("\r\nint numberOfSamples = " + (numberOfSamples()) + ";" );
			    Explanation.println("\r\nlong EpohLimit = " + EpohLimit + ";" );
			    Explanation.println("long IterationLimit = " + IterationLimit + ";" );
				Explanation.println("long i1, e1;");
				Explanation.println("double ukupna_pogreska;");
				if( stohastic == true )
					Explanation.println("double akumulirana_pogreska;");
			    Explanation.println("double allowedError = " + allowedError + ";");
			    Explanation.println("double eta = "+ eta + ";" );
			    Explanation.println("double eta_trom = "+ eta_trom + ";" );
				Explanation.println("double *inputs;");
				Explanation.println("double *outputs;");
				Explanation.println("double q;");
				Explanation.println("int uzorak_br;\r\n" );
				/// Pomocne funkcije
				Explanation.println("void learn(void);");
				Explanation.println("double getTotalError(void);");
				Explanation.println("void IspisiFaktore(void);");
				Explanation.println("void IspisiUlazeIzlaze(void);\r\n");
				Explanation.println("void calcSample( int sampno, double *err, double *aoutputs );\r\n");
				Explanation.println("void InitWeights(void) {\r\n");
				InitVariables(Explanation);
				Explanation.println("}\r\n");
				Explanation.println("void main(void) {\r\n");
				Explanation.println(" InitWeights();");
				Explanation.println(" learn();\r\n");
				Explanation.println("}\r\n");
				Explanation.println("void learn(void) {\r\n");
				// The generated learn() wraps everything in an epoch loop counted by e1. In
				// stochastic mode, the squared error of all samples is accumulated per epoch and
				// checked at the end.
				Explanation.println("\r\n e1 = 1;\r\n while(1==1) {" );
				if( stohastic == true )
					Explanation.println("\r\n  akumulirana_pogreska = 0.;\r\n\r\n" );
				// With withhold, the dw_ accumulators are zeroed at the start of each epoch.
				if( withhold == true ) {
					AssignmentOfVariables(Explanation,true);
				}
				Explanation.println("  for( uzorak_br=0; uzorak_br < numberOfSamples; uzorak_br++) { " );
			    Explanation.println("   // Postavi kao trenutni uzorak uzorak broj: uzorak_br");
			    Explanation.println("   inputs = pinputs[uzorak_br];" );
			    Explanation.println("   outputs = poutputs[uzorak_br];" );
			}
            if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
				if( stohastic == false ) {
					// In the non-stochastic layout, each sample is trained in its own inner loop
					// counted by i1. The loop runs until the sample's error passes or
					// IterationLimit is reached, matching learnCurrentSample.
					Explanation.println("   i1 = 1;\r\n   while(1==1) {" );
				}
			}
            // These calls emit the C for one forward and backward pass. They also run in Java on
            // whatever inputValues and outputValues hold at this point, and they do so even when
            // neither flag is set.
            CalcOutputs(Explanation);
            CalcErrors(Explanation);
            if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
                Explanation.print("\r\n    ukupna_pogreska = ");
            }
			// Emits the per-sample squared error as a sum over the output perceptrons, breaking
			// the expression every ten terms.
			for (i=0;i<outputPercs.size();i++) {
				Perceptron percep=(Perceptron)outputPercs.elementAt(i);
				if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
                    if( i > 0 ) Explanation.print(" + ");
			        Explanation.print("( outputs[" + i + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output )*( outputs[" + i + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output )" );
					if( (i % 10)==0 && i>0 ) Explanation.print("\r\n        ");
                }
			}
            if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
				Explanation.println(";\r\n");
				if( stohastic == true )
					Explanation.println("\r\n  akumulirana_pogreska += ukupna_pogreska;\r\n\r\n" );
				else {
                    Explanation.println("    // Total sample error equals ukupna_pogreska." );
					Explanation.println("    if( ukupna_pogreska < allowedError ) break;" );
				}
			}
			// Emits the weight updates. In Java it also applies one real correction to the
			// network's biases and weights.
			CorrectFactors(Explanation);
			if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
				if( stohastic == false ) {
					Explanation.println("    if((IterationLimit>0) && (i1>=IterationLimit)) {" );
					Explanation.println("     printf(\"Iteration limit reached: %ld epoha, %ld iteration.\\r\\n\",e1,i1);");
					Explanation.println("     break;");
					Explanation.println("    }");
					Explanation.println("    i1++;");
					Explanation.println("   }");
				}
				Explanation.println("  }" );
			}
			if( Explanation.Explain == true && Explanation.GenerateCCode == true ) {
				if( stohastic == true ) {
					// At the end of an epoch with withhold, the accumulated dw_ values are
					// applied. The generated code breaks out only when the accumulated error and a
					// full recheck through getTotalError are both below allowedError.
					if( withhold == true )
						AssignmentOfVariables(Explanation,false);
					Explanation.println("  if( akumulirana_pogreska < allowedError ) {" );
						Explanation.println("    // Provjeri za sve uzorke da li vrijedi, i ako vrijedi, break!" );
						Explanation.println("    if(getTotalError()<allowedError) break;");
					Explanation.println("  }" );
				}
				// The epoch cap check, the final report and the helper functions are emitted for
				// every layout.
				Explanation.println("  if((EpohLimit>0) && (e1>=EpohLimit)) break;");
				Explanation.println("  e1++;");
				Explanation.println(" }" );
				Explanation.println(" printf(\"Done after %ld epohs.\\r\\n\",e1);");
				Explanation.println(" ukupna_pogreska = getTotalError();");
				Explanation.println(" printf(\"Ukupna pogreska za sve uzorke je %g.\\r\\n\",ukupna_pogreska);");
				Explanation.println(" IspisiFaktore();");
				Explanation.println(" IspisiUlazeIzlaze();");
				Explanation.println("}\r\n\r\n" );
				Explanation.println("void IspisiFaktore(void) {");
				IspisiFaktore(Explanation);
				Explanation.println("}\r\n\r\n" );
				Explanation.println("void IspisiUlazeIzlaze(void) {");
				Explanation.println(" for( uzorak_br=0; uzorak_br < numberOfSamples; uzorak_br++) { " );
			    Explanation.println("    inputs = pinputs[uzorak_br];" );
			    Explanation.println("    outputs = poutputs[uzorak_br];" );
                // Each generated helper re-emits a forward pass so it can compute outputs for
                // whichever sample it loads into inputs and outputs.
                CalcOutputs(Explanation);
				Explanation.print("    printf(\"Uzorak %d\\r\\n\",uzorak_br);");
				if( ShowInputAtEnd == true ) {
					Explanation.print("    printf(\"Ulazi:        ");
					for (i=0;i<inputValues.length;i++) {
						if( i > 0 ) Explanation.print(",");
						Explanation.print("%."+precisionDecimals+"lf");
					}
					Explanation.print("\\r\\n\",");
					for (i=0;i<inputValues.length;i++) {
						if( i > 0 ) Explanation.print(",");
						Explanation.print("inputs[" + i + "]");
					}
					Explanation.println(");");
				} else {
					Explanation.print("\r\n");
				}
				Explanation.print("    printf(\"Tocni izlazi: ");
				for (i=0;i<outputValues.length;i++) {
					if( i > 0 ) Explanation.print(",");
					Explanation.print("%."+precisionDecimals+"lf");
				}
				Explanation.print("\\r\\n\",");
				for (i=0;i<outputValues.length;i++) {
					if( i > 0 ) Explanation.print(",");
					Explanation.print("outputs[" + i + "]");
				}
				Explanation.println(");");
				Explanation.print("    printf(\"Izlazi mreze: ");
				for (i=0;i<outputValues.length;i++) {
					if( i > 0 ) Explanation.print(",");
					Explanation.print("%."+precisionDecimals+"lf");
				}
				Explanation.print("\\r\\n\",");
				for (i=0;i<outputValues.length;i++) {
					if( i > 0 ) Explanation.print(",");
					Perceptron percep=(Perceptron)outputPercs.elementAt(i);
					Explanation.print("net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output");
				}
				Explanation.println(");");
				Explanation.println(" }");
				Explanation.println("}");
				
				// Funkcija koja racuna ukupnu pogresku
				Explanation.println("\r\ndouble getTotalError(void) {");
				// The generated getTotalError saves the current inputs and outputs pointers and
				// sums the squared errors over all samples. It then restores the pointers, so the
				// caller's current sample is unchanged.
				Explanation.println(" static double ukp;");
				Explanation.println(" static int ubr;");
				Explanation.println(" static double *inps;");
				Explanation.println(" static double *outs;");
				Explanation.println(" ukp = 0.; inps = inputs; outs = outputs;");
				Explanation.println(" for( ubr=0; ubr < numberOfSamples; ubr++) { " );
			    Explanation.println("    inputs = pinputs[ubr];" );
			    Explanation.println("    outputs = poutputs[ubr];" );
                CalcOutputs(Explanation);
                CalcErrors(Explanation);
				Explanation.print("    ukp += ");
				for( i=0 ; i<outputPercs.size() ; i++ ) {
					Perceptron percep=(Perceptron)outputPercs.elementAt(i);
					if( i > 0 ) Explanation.print(" + ");
					Explanation.print("( outputs[" + i + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output )*( outputs[" + i + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output )" );
					if( (i % 10)==0 && i>0 ) Explanation.print("\r\n        ");
                }
				Explanation.println(";");
				Explanation.println(" }" );
				Explanation.println(" inputs = inps; outputs = outs;");
				Explanation.println(" return ukp;");
				Explanation.println("}");

				// Funkcija calcSample je za racunanje greske sto je definirana za neki uzorak
				Explanation.println("\r\nvoid calcSample( int sampno, double *err, double *aoutputs ) {");
				Explanation.println(" static double *inps;");
				Explanation.println(" static double *outs;");
				Explanation.println(" inps = inputs; outs = outputs;");
				Explanation.println(" inputs = pinputs[sampno];" );
			    Explanation.println(" outputs = poutputs[sampno];" );
                CalcOutputs(Explanation);
                CalcErrors(Explanation);
				Explanation.print("  if( err != NULL ) {\r\n   *err = " );
				for( i=0 ; i<outputPercs.size() ; i++ ) {
					Perceptron percep=(Perceptron)outputPercs.elementAt(i);
					if( i > 0 ) Explanation.print(" + ");
					Explanation.print("( outputs[" + i + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output )*( outputs[" + i + "]-net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output )" );
					if( (i % 10)==0 && i>0 ) Explanation.print("\r\n        ");
                }
				Explanation.println(";\r\n  }\r\n  if(aoutputs!=NULL) {" );
					for( i=0 ; i<outputPercs.size() ; i++ ) {
						Perceptron percep=(Perceptron)outputPercs.elementAt(i);
						Explanation.print("   aoutputs[" + i + "]=net1.p_" + percep.LayerNo + "_" + percep.PerceptronNo + "_output;" );
	                }
				Explanation.println("\r\n  }\r\n inputs = inps; outputs = outs;" );
				Explanation.println("}" );
			}
		}

		/** Returns total error of the last checked sample. */
		public double getTotalError() {
			// Value left by the last checkSample; zero if no sample was selected at that time.
			return ukupna_pogreska;
		}

		/**
		 * Evaluates the current sample without changing any weight and returns its squared error.
		 */
		public double checkCurrentSample() {
			int old = MojiBrojevi.Decimals;
            MojiBrojevi.Decimals = precisionDecimals;
            checkSample();
            MojiBrojevi.Decimals = old;
            return getTotalError();
		}

	  /**
	   * Emits the mlpnetwork struct by walking back from the outputs. Each non-input perceptron
	   * gets error, bias and previous-bias fields. Each of its incoming links gets weight and
	   * previous-weight fields, plus a dw_ field under withhold.
	   */
	  public void CalcVariables(ExplainInfo ei) {
		if( ei.Explain == true && ei.GenerateCCode == true )
          ei.println("\r\ntypedef struct {");
		FIFO_Prior pf=new FIFO_Prior();
		pf.dodaj_silazno(outputPercs);
		pf.bof();
		Perceptron tp;
	    while( (tp=pf.next()) != null ) {
		  if( ei.Explain == true && ei.GenerateCCode == true ) {
		      // With SmartInputs, layer-1 perceptrons get no output field, because the C code
		      // reads inputs[] for them.
		      if( SmartInputs == false || tp.LayerNo != 1 )
		          ei.println("  double p_" + tp.LayerNo + "_" + tp.PerceptronNo + "_output;");
			  if( tp instanceof FirstPerceptron == false ) {
			  	  ei.println("  double p_" + tp.LayerNo + "_" + tp.PerceptronNo + "_error;");
			      ei.println("  double w_" + tp.LayerNo + "_" + tp.PerceptronNo + ";");
			      ei.println("  double w_" + tp.LayerNo + "_" + tp.PerceptronNo + "_old;");
			      if( withhold == true )
  			          ei.println("  double dw_" + tp.LayerNo + "_" + tp.PerceptronNo + ";" );
			  }
		  }

			if( tp instanceof FirstPerceptron ) {
			} else {
				for( int j=0 ; j<tp.inputs.size() ; j++ ) {
				  PercPercLink c = (PercPercLink)tp.inputs.elementAt(j);
				  pf.dodaj_silazno( c.FromP );
			      ei.println("  double w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ";" );
			      ei.println("  double w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old;" );
			      if( withhold == true )
			          ei.println("  double dw_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ";" );
				}
			}
	    }
		if( ei.Explain == true && ei.GenerateCCode == true ) {
          ei.println("} mlpnetwork;");
          ei.println("mlpnetwork net1;\r\n");
		}
	  }

	  /**
	   * Emits the body of InitWeights: each bias and link weight gets its current Java value, and
	   * its _old copy starts equal to it. The first momentum term in C is therefore zero.
	   */
	  public void InitVariables(ExplainInfo ei) {
		FIFO_Prior pf=new FIFO_Prior();
		pf.dodaj_silazno(outputPercs);
		pf.bof();
		Perceptron tp;
    while( (tp=pf.next()) != null ) {
		if( ei.Explain == true )
      if( ei.GenerateCCode == true )
			  if( tp instanceof FirstPerceptron == false ) {
	        ei.println(" net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + "=" + tp.w0 + ";");
	        ei.println(" net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + "_old=net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + ";");
	      }
			if( tp instanceof FirstPerceptron ) {
			} else {
				for( int j=0 ; j<tp.inputs.size() ; j++ ) {
				  PercPercLink c = (PercPercLink)tp.inputs.elementAt(j);
				  pf.dodaj_silazno( c.FromP );
			      ei.println(" net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "=" + c.w + ";" );
			      ei.println(" net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old=net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ";" );
				}
			}
	  }
	}

	  /** Koristi se kad je ukljucen withhold: uz clear se akumulirane korekcije dw_ nuliraju,
	   *  inace se primjenjuju na tezinske faktore. */
	  public void AssignmentOfVariables(ExplainInfo ei,boolean clear) {
		// Walks the network the same way as CalcVariables. For each bias and link it emits either
		// a reset of its dw_ accumulator, or an update that adds dw_ plus eta_trom*(w - w_old) and
		// saves the prior value in _old through q.
		FIFO_Prior pf=new FIFO_Prior();
		pf.dodaj_silazno(outputPercs);
		pf.bof();
		Perceptron tp;
    while( (tp=pf.next()) != null ) {
		if( ei.Explain == true ) {
      if( ei.GenerateCCode == true ) {
			  if( tp instanceof FirstPerceptron == false ) {
	        if( clear == true )
    	        ei.println("  net1.dw_" + tp.LayerNo + "_" + tp.PerceptronNo + "=0.;");
	        else {
	          ei.println("    q = net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + ";" );
	          ei.println("    net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + " += " + "net1.dw_" + tp.LayerNo + "_" + tp.PerceptronNo + " + eta_trom * (net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + "-net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + "_old);" );
	          ei.println("    net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + "_old = q;\r\n" );
	         }
	      }
		  }
		}
			if( tp instanceof FirstPerceptron ) {
			} else {
				for( int j=0 ; j<tp.inputs.size() ; j++ ) {
				  PercPercLink c = (PercPercLink)tp.inputs.elementAt(j);
				  pf.dodaj_silazno( c.FromP );
	              if( clear == true )
					      ei.println("  net1.dw_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "=0.;" );
	            else {
				      ei.println("    q = net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ";" );
				      ei.println("    net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo +  " += net1.dw_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + " + eta_trom*" + "(net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "-net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old);" );
				      ei.println("    net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + "_old = q;\r\n" );
				    }
				}
			}
	  }
	}

	  /**
	   * Emits printf calls for every bias and incoming link weight found while walking back from
	   * the outputs; these form the body of the generated IspisiFaktore.
	   */
	  public void IspisiFaktore(ExplainInfo ei) {
		FIFO_Prior pf=new FIFO_Prior();
		pf.dodaj_silazno(outputPercs);
		pf.bof();
		Perceptron tp;
	  while( (tp=pf.next()) != null ) {
			if( tp instanceof FirstPerceptron ) {
			} else {
			      ei.println("   printf(\"net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + "=%g\\r\\n\",net1.w_" + tp.LayerNo + "_" + tp.PerceptronNo + ");" );
				for( int j=0 ; j<tp.inputs.size() ; j++ ) {
				  PercPercLink c = (PercPercLink)tp.inputs.elementAt(j);
				  pf.dodaj_silazno( c.FromP );
				    ei.println("   printf(\"net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + " = %g\\r\\n\", net1.w_" + c.FromP.LayerNo + "_" + c.FromP.PerceptronNo + "_" + c.ToP.LayerNo + "_" + c.ToP.PerceptronNo + ");" );
				}
			}
	  }
	}

	}


	/**
	 * Chooses the learner by exact, case-sensitive name: Backpropagation gives stohastic false and
	 * withhold false, BackpropagationStohastic gives true and false, and BackpropagationPure gives
	 * true and true. Any other name returns false and leaves the current learner and withhold
	 * unchanged.
	 */
	public boolean setLearner( String ln ) {
	  if( ln.equals( "Backpropagation" ) )
	    learner = new BackpropagationFF_MLP_Learner( false, false );
	  else if( ln.equals( "BackpropagationStohastic" ) )
	    learner = new BackpropagationFF_MLP_Learner( true, false );
	  else if( ln.equals( "BackpropagationPure" ) )
	    learner = new BackpropagationFF_MLP_Learner( true, true );
	  else
	    return false;
	  return true;
	}

}
