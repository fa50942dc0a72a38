/*
 * Exposes an FF_MLPBuilder network through FSITMultiLayerPerceptronI and runs one input vector
 * through it per call.
 */
package hr.fer.zemris.fsit.adapters;

import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.FSITMultiLayerPerceptronI;
import hr.fer.zemris.fsit.mlp.ExplainInfo;
import hr.fer.zemris.fsit.mlp.FF_MLPBuilder;

public class FSITMultiLayerPerceptronAdapter implements FSITMultiLayerPerceptronI {
	
	protected FF_MLPBuilder smlpb;
	
	public FSITMultiLayerPerceptronAdapter(FF_MLPBuilder smlpb) throws FSITCommError {
		this.smlpb = smlpb;
	}
	
	//prihvaca vektor ulaznih vrijednosti i vraca vektor izlaznih vrijednosti mreze
	public double[] getResponseFor(double[] inputValues) throws FSITCommError {
	
		// The order matters: clear samples, fill sampleHolder index for index, add the sample,
		// select the first sample, then calculate and update the outputs before reading
		// outputValues. A vector longer than sampleHolder throws ArrayIndexOutOfBoundsException.
		smlpb.p.clearSamples();
        for (int i=0;i<inputValues.length;i++) {
     		smlpb.sampleHolder[i]=inputValues[i];
        }
    	smlpb.addSample();
		smlpb.p.FF_MLP_firstSample();
		ExplainInfo explInfo = new ExplainInfo();
		explInfo.clear();
		smlpb.p.CalcOutputs(explInfo);
		smlpb.p.updateOutputs();
		
		return smlpb.p.outputValues;
		
	}
}
