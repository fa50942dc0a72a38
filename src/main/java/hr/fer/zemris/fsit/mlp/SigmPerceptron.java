/*
 * Computes a logistic (sigmoid) perceptron output from the weighted input sum, optionally printing
 * an explanation or C expression wrapped around that sum, and stores the result so downstream
 * perceptrons can read it.
 */
package hr.fer.zemris.fsit.mlp;

import hr.fer.zemris.fsit.MojiBrojevi;

class SigmPerceptron extends Perceptron {
	public double lo_output = -1;

	public double hi_output = 1;

	double CalculateFunction(ExplainInfo ExplainInfo) {
		double sum;
		if (ExplainInfo.Explain)
			if (ExplainInfo.GenerateCCode)
				ExplainInfo.print("1./(1.+exp(-(");
			else
				ExplainInfo.print("1/{1+exp[-(");
		sum = GetWeightedSum(ExplainInfo);
		if (ExplainInfo.Explain)
			if (ExplainInfo.GenerateCCode)
				ExplainInfo.println(")));");
			else
				ExplainInfo.print(")]}");
		// Logistic function with range (0, 1); a weighted sum of 0 gives 0.5.
		sum = 1. / (1. + Math.exp(-sum));
		if (ExplainInfo.Explain && !ExplainInfo.GenerateCCode)
			ExplainInfo.println("=" + MojiBrojevi.ConvertDouble(sum));
		return sum;
	} // CalculateFunction

	double GetOutput(ExplainInfo ExplainInfo) {
		// Stored in the field because GetWeightedSum of the next layer reads FromP.output.
		output = CalculateFunction(ExplainInfo);
		return output;
	} // GetOutput

	public SigmPerceptron() {
	} // ctor

	public SigmPerceptron(int LayerNo, int PerceptronNo, double w0) {
		super(LayerNo, PerceptronNo, w0);
	}

} /* SigmPerceptron */
