/*
 * A Funkcija that also accepts a parameter value through setParamAt.
 */
package hr.fer.zemris.fsit;

public interface FOperator extends Funkcija
{
  public void setParamAt(double val);
}
