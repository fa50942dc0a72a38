package hr.fer.zemris.dfsit;

/**
 * Interface for all perceptron objects.
 */

public interface FSITPerceptronI {

  /**
   * A single scalar output for one input vector, unlike the multi-layer form.
   */
  public double getResponseFor(double[] inputs) throws FSITCommError;
  // Give //inputs// on input of perceptron and read its response.
  
}
