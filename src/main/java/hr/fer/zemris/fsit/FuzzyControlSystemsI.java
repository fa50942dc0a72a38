/*
 * Looks up a fuzzy control system by its name.
 */
package hr.fer.zemris.fsit;

public interface FuzzyControlSystemsI {
  public FuzzyControlSystemI getFuzzyControlSystem(String s);
} // FuzzyControlSystemsI interface
