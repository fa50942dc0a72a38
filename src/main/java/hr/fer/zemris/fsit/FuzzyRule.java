package hr.fer.zemris.fsit;

/**
 * One rule: fin gives the firing strength, and fout is the output function clipped by it. outvar
 * names the output the rule feeds.
 */
public class FuzzyRule {
    // sadrzi: fin -> ulaz, fout -> izlaz
    // i outvar -> ime izlazne varijable

  public String outvar = null; // ime izlazne variable
  public Funkcija fin  = null; // stavri "left hand side"
  public Funkcija fout = null; // stavri "right hand side"

  public FuzzyRule(String ovar, Funkcija f1, Funkcija f2)
  {
    outvar = ovar;
    fin = f1;
    fout = f2;
  } // FuzzyRule()
}
