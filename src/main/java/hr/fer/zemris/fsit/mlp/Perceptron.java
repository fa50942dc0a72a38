package hr.fer.zemris.fsit.mlp;

import hr.fer.zemris.fsit.MojiBrojevi;

import java.util.Vector;

/**
 * Apstraktna klasa perceptrona.
 */
abstract public class Perceptron
{
	public double w0;
	Vector inputs = new Vector();
	Vector outputs = new Vector();
	public double output;
	public double error;
	public double old_korr;
	public String PercName;
	public int LayerNo;
	public int PerceptronNo;
	public boolean SmartInputs = false; // ako je true, generirani C kod za
										// prvi sloj čita ulaze izravno iz
										// polja inputs

	public Perceptron()
	{
		w0 = 0;
		old_korr = 0;
	} // ctor

	public Perceptron(int LayerNo, int PerceptronNo, double w0)
	{
		this.LayerNo = LayerNo;
		this.PerceptronNo = PerceptronNo;
		this.w0 = w0;
	} // ctor

	/**
	 * Metoda koja spaja izlaz perceptrona (this) na ulaz predanog perceptrona
	 * p2. Obavlja se preko lokalnog objekta klase PercPercLink.
	 * 
	 * @param p2
	 *            perceptron na koji se trenutno postavlja veza.
	 * @param w
	 *            težina koja se pridjeljuje vezi.
	 */
	public void PoveziIzlazNaPerceptron(Perceptron p2, double w)
	{
		// The same link object is put in this perceptron's outputs and p2's inputs, so both ends
		// share one weight w.
		PercPercLink p = new PercPercLink(this, p2, w);
		outputs.addElement(p);
		p2.inputs.addElement(p);
	} // PoveziIzlazZaPerceptron

	/**
	 * Statička metoda koja spaja izlaz perceptrona p2 na ulaz perceptrona p1.
	 * 
	 * @param p2
	 *            perceptron čiji se izlaz spaja.
	 * @param p1
	 *            perceptron čiji se ulaz veže na izlaz p2.
	 * @param w
	 *            težina koja se pridjeljuje vezi.
	 */
	public static void PoveziPerceptrone(Perceptron p2, Perceptron p1, double w)
	{
		// Argument order is reversed from the names: p2 is the source and p1 the target of the
		// link.
		PercPercLink p = new PercPercLink(p2, p1, w);
		p2.outputs.addElement(p);
		p1.inputs.addElement(p);
	} // PoveziPerceptrone

	/**
	 * Računa težinsku sumu ulaza perceptrona uvećanu za w0. Po potrebi
	 * ispisuje objašnjenje izračuna ili odgovarajući C kod.
	 */
	double GetWeightedSum(ExplainInfo ExplainInfo)
	{
		int wsVeze = inputs.size();
		if (ExplainInfo.Explain && ExplainInfo.GenerateCCode)
			ExplainInfo.print("+net1.w_" + LayerNo + "_" + PerceptronNo);
		// The bias w0 starts the sum, so a perceptron with no inputs returns just w0.
		double wsum = w0;
		for (int i = 0; i < wsVeze; i++)
		{
			PercPercLink ppl = (PercPercLink) (inputs.elementAt(i));
			// Reads the source's stored output field, so every source must have run GetOutput
			// before this one.
			wsum += ppl.FromP.output * ppl.w;
			if (ExplainInfo.Explain)
			{
				if (ExplainInfo.GenerateCCode)
				{
					// With SmartInputs, layer 1 sources are emitted as inputs[PerceptronNo - 1],
					// so layer 1 numbering is taken to start at 1.
					if (SmartInputs && ppl.FromP.LayerNo == 1)
						ExplainInfo.print("+inputs[" + (ppl.FromP.PerceptronNo - 1) + "] " + "* net1.w_"
								+ ppl.FromP.LayerNo + "_" + ppl.FromP.PerceptronNo + "_" + ppl.ToP.LayerNo + "_"
								+ ppl.ToP.PerceptronNo);
					else
						ExplainInfo.print("+net1.p_" + ppl.FromP.LayerNo + "_" + ppl.FromP.PerceptronNo
								+ "_output" + " * net1.w_" + ppl.FromP.LayerNo + "_" + ppl.FromP.PerceptronNo + "_"
								+ ppl.ToP.LayerNo + "_" + ppl.ToP.PerceptronNo);
					// Breaks the generated C line after every 10 terms.
					if ((i + 1) % 10 == 0)
						ExplainInfo.print("\r\n          ");
				}
				if (ExplainInfo.ExplainNumeric)
					ExplainInfo.print(MojiBrojevi.ConvertDouble(ppl.FromP.output) + "*"
							+ MojiBrojevi.ConvertDouble(ppl.w) + "+");
				else if (ExplainInfo.ExplainSymbolic)
					ExplainInfo.print("w(" + ppl.FromP.LayerNo + "," + ppl.FromP.PerceptronNo + "_" + LayerNo + ","
							+ PerceptronNo + ")+");
			}
		}
		// Each term printed in the loop ends with "+", so w0 is printed last to close the
		// expression.
		if (ExplainInfo.Explain)
		{
			if (ExplainInfo.ExplainNumeric)
				ExplainInfo.print("" + MojiBrojevi.ConvertDouble(w0));
			else if (ExplainInfo.ExplainSymbolic)
				ExplainInfo.print("w(" + LayerNo + ",0" + PerceptronNo + ")");
		}
		return wsum;
	} // GetWeightedSum

	/**
	 * Metoda definira kako se vrijednosti primljene preko veza obrađuju;
	 * izvedene klase određuju prijenosnu funkciju perceptrona.
	 */
	abstract double CalculateFunction(ExplainInfo ExplainInfo);

	/**
	 * Metoda pokreće CalculateFunction koja izračuna vrijednost perceptrona.
	 */
	abstract double GetOutput(ExplainInfo ExplainInfo);

}
