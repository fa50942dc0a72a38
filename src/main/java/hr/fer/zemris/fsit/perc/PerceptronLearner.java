package hr.fer.zemris.fsit.perc;

/** Minimum of that is needed by learner to be considered as complete.
 *
 */
public interface PerceptronLearner {
  public boolean learn();
  public void setProduceRaport(boolean NewProduceRaport);
  public String getRaport();
}
