package hr.fer.zemris.fsit.perc;

/** Minimum of that must be supported in order for perceptron to be registered as being able to calculate some output. 
 *
 */
public interface PerceptonOutputFunction {
	public double getOutput();
	public int getWDim();
	public boolean CompatibleWithLearner(String learnerName);
}
