/*
 * Reads and sets named input variables and computes a named output's value.
 */
package hr.fer.zemris.fsit;

public interface FuzzyControlSystemI {
  public double getVarValue(String id);
  public void setVarValue(String id, double value);
  
  public double getResultFor(String varname);
}
