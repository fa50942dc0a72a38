package hr.fer.zemris.fsit.adapters;

import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.FSITPerceptronI;
import hr.fer.zemris.fsit.perc.SAPercBuilder;

/**
 * Exposes an SAPercBuilder perceptron through FSITPerceptronI for one input vector at a time.
 */
public class FSITPerceptronAdapter implements FSITPerceptronI {
	
	protected SAPercBuilder spb;
	
	
	public FSITPerceptronAdapter(SAPercBuilder spb) {
		
		this.spb = spb;
	}
	
	//prihvaca vektor ulaznih vrijednosti i vraca izlaz perceptrona
	public double getResponseFor(double[] inputValues) throws FSITCommError {
		
		// Clears samples so that index 0 selected below is this input. The inputs are stored
		// from the highest index down, as the parser stores a sample's inputs.
		spb.p.clearSamples();
        for (int i=0;i<inputValues.length;i++) {
     		spb.sampleHolder[spb.SampleDim-1-i]=inputValues[i];
        }
    	spb.addSample();
		// Must follow addSample, since the output is read from the current sample.
		spb.p.setCurrentSample(0);
		return spb.p.outf.getOutput();
		
	}
}
