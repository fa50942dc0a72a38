package hr.fer.zemris.fsit.domains;

/**
 * Common contract for the domain sets; IsEqualTo compares against another set of the same kind.
 */
public interface SkupIntf {
    // Property: Discrete
    public boolean IsDiscrete();

    // Property: HasLowerLimit
    public boolean HasLowerLimit();

    // Property: HasUpperLimit
    public boolean HasUpperLimit();

    // Property: EqualTo
    public boolean IsEqualTo(SkupIntf skup2);
}
