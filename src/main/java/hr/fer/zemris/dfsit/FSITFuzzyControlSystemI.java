package hr.fer.zemris.dfsit;

/**
 * Interface for all objects which represent a FuzzyControlSystem.
 */

public interface FSITFuzzyControlSystemI {

  /**
   * Methods throw FSITCommError so remote implementations can report communication failures
   * through the same contract.
   */
  public double getVarValue(String varName) throws FSITCommError;
  // Get the value of any fuzzy control system variable (input or output)
  
  public void setVarValue(String varName, double value) throws FSITCommError;
  // Sets the value of any input fuzzy control system variable.
  
  public double getResultFor(String varName) throws FSITCommError;
  // Get the current result of the fuzzy control system regulator, by its output name.
  
}
