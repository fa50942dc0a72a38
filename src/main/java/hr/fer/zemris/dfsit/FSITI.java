package hr.fer.zemris.dfsit;

/**
 * Response of every compliant FSIT server.
 */
 
public interface FSITI {
  /**
   * Each lookup returns an object bound to the given name; a failed lookup or transport error
   * throws FSITCommError.
   */
  public FSITUnaryFunctionI getUnaryFunctionByName(String name) throws FSITCommError;
  // Get the unary function by the specified name.
  
  public FSITPerceptronI getPerceptronByName(String name) throws FSITCommError;
  // Get the perceptron by the specified name.
  
  public FSITMultiLayerPerceptronI getMultiLayerPerceptronByName(String name) throws FSITCommError;
  // Get the multi-layer perceptron by the specified name.
  
  public FSITFuzzyControlSystemI getFuzzyControlSystemByName(String name) throws FSITCommError;
  // Get the fuzzy control system by the specified name.
}
