package hr.fer.zemris.dfsit;

/**
 * Interface for all Multi-layer perceptron objects.
 */

public interface FSITMultiLayerPerceptronI {

  /**
   * Returns one value per network output for a single input vector.
   */
  public double[] getResponseFor(double[] inputs) throws FSITCommError;
  // Give //inputs// on input of perceptron and read its responses.
  
}
