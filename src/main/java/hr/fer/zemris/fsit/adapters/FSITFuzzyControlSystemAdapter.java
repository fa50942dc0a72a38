package hr.fer.zemris.fsit.adapters;

import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.FSITFuzzyControlSystemI;
import hr.fer.zemris.fsit.FuzzyControlSystemI;

/**
 * Exposes a FuzzyControlSystemI through FSITFuzzyControlSystemI by forwarding each call unchanged.
 */
public class FSITFuzzyControlSystemAdapter implements FSITFuzzyControlSystemI {
	
	protected FuzzyControlSystemI fcs;
	
	/**
	 * Keeps the reference as given; a null system fails only on the first forwarded call.
	 */
	public FSITFuzzyControlSystemAdapter(FuzzyControlSystemI fcs) throws FSITCommError {
		this.fcs = fcs;
	}
	
	//prihvaca naziv varijable i vraca njezinu vrijednost
	public double getVarValue(String vName) throws FSITCommError {
		return fcs.getVarValue(vName);
	}
	
	//postavlja trazenu varijablu na zeljenu vrijednost
	public void setVarValue(String vName, double value) throws FSITCommError {
		fcs.setVarValue(vName, value);
	}
	
	//racuna vrijednost izlazne varijable
	public double getResultFor(String varName) throws FSITCommError {
		return fcs.getResultFor(varName);
	}
	
}
