/*
 * A weighted directed link from FromP to ToP; old_korr starts at 0.
 */
package hr.fer.zemris.fsit.mlp;

class PercPercLink {

	Perceptron FromP, ToP;
	double w;
	double old_korr;
	
	PercPercLink(Perceptron FromP, Perceptron ToP, double linkweight)
	{
		this.FromP = FromP; 
		this.ToP = ToP;
		w = linkweight;
		old_korr = 0;
	}
	
}
