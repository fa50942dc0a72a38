package hr.fer.zemris.fsit.perc;

/** Interface that defines what is needed for a perceptron to be classified as NetLikePerceptron. 
 *
 */
public interface NetLikePerceptron 
 {
   public double getNet();
   public double getDerivation(double outputFirstDerivationD);
   public int getWOffset();
 }
