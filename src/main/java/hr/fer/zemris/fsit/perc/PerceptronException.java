package hr.fer.zemris.fsit.perc;

/**
 * Exception thrown on perceptron errors; the error type is described by one
 * of the PE* codes.
 */
public class PerceptronException extends Exception{
	
  /**
   * Codes for the tip argument of the constructors; any other value is described as an unknown
   * error.
   */
  public static final int 
  PENone = 0, // no error
  PEUnknown = 1, // unknown error
  PEIllPercType = 2, // illegal perceptron type
  PEIllPercLearner = 3; // illegal perceptron learner
  
  public static String getTipDescription(int tip){
	  switch (tip){
	  case PENone : return "No error.";
	  case PEUnknown : return "Unknown error.";
  	  case PEIllPercType : return "Illegal perceptron type.";
  	  case PEIllPercLearner : return "Illegal perceptron learner.";
	  }
	  // Reached for any code outside the cases above.
	  return "Unknown error.";
  }
  
  public PerceptronException(int tip){
	  super(getTipDescription(tip));
  }
  
  public PerceptronException(int tip, String additionalInfo){
	  // The text becomes, for example, "Illegal perceptron type. Value used: X."
	  super(getTipDescription(tip) + " Value used: "+additionalInfo +".");
  }
  
  
}
