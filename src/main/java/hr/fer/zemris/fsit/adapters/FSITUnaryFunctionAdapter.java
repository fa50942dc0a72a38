/*
 * Exposes a DrzacFunkcije through FSITUnaryFunctionI. Each getValueAt call goes straight to the
 * holder that was passed to the constructor.
 */
package hr.fer.zemris.fsit.adapters;

import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.FSITUnaryFunctionI;
import hr.fer.zemris.fsit.functions.DrzacFunkcije;

public class FSITUnaryFunctionAdapter implements FSITUnaryFunctionI {
	
	protected DrzacFunkcije df;
	
	public FSITUnaryFunctionAdapter(DrzacFunkcije df) {
		this.df = df;
	}
	
	public double getValueAt(double atValue) throws FSITCommError {
		return df.getValueAt(atValue);
	}
	
}
