package hr.fer.zemris.dfsit;

/**
 * Interface for all objects which represent a UnaryFunction.
 */

public interface FSITUnaryFunctionI {

  /**
   * Evaluates at a single point; remote calls may throw FSITCommError.
   */
  public double getValueAt(double x) throws FSITCommError;
  // Get the value of the function for the argument //x//
  
}
