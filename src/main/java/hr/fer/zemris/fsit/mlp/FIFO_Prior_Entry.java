/*
 * One list node for FIFO_Prior: a perceptron and the next entry, which is null at the end.
 */
package hr.fer.zemris.fsit.mlp;

public class FIFO_Prior_Entry {
	
	FIFO_Prior_Entry next;
	Perceptron p;
	
	FIFO_Prior_Entry(Perceptron p)
	{this.p = p;}
	
}
