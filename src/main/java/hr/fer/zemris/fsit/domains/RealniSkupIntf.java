/*
 * Real-valued set contract that adds lower and upper limits as doubles.
 */
package hr.fer.zemris.fsit.domains;

public interface RealniSkupIntf extends SkupIntf {
    public double GetLowerLimit();

    public double GetUpperLimit();
}
