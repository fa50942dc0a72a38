package hr.fer.zemris.fsit.domains;

/**
 * Continuous interval whose bounds are each optional.
 */
public class RealniSkup implements RealniSkupIntf {

    // Property: IsDiscrete
    public boolean IsDiscrete() {
        return false;
    }

    // Property: HasLowerLimit
    private boolean HLL;

    public boolean HasLowerLimit() {
        return HLL;
    }

    // Property: HasUpperLimit
    private boolean HUL;

    public boolean HasUpperLimit() {
        return HUL;
    }

    // Property: LowerLimit
    private double LL;

    public double GetLowerLimit() {
        return LL;
    }

    // Property: UpperLimit
    private double UL;

    public double GetUpperLimit() {
        return UL;
    }

    // Constructor
    public RealniSkup(boolean HasLowerLimit, double LowerLimit, boolean HasUpperLimit, double UpperLimit) {
        HLL = HasLowerLimit;
        LL = LowerLimit;

        HUL = HasUpperLimit;
        UL = UpperLimit;
    }

    // Method IsEqualTo
    public boolean IsEqualTo(SkupIntf skup2) {
        if (skup2 == null)
            return true;
        if (!(skup2 instanceof RealniSkup))
            return false;

        RealniSkup RH = (RealniSkup) skup2;

        // The other set may not have a bound this one lacks; the reverse is checked below.
        if (RH.HasLowerLimit()) {
            if (!HLL)
                return false;
        }

        if (RH.HasUpperLimit()) {
            if (!HUL)
                return false;
        }

        // Where this set has a limit, the other must have it too, with exactly the same value.
        if (HLL) {
            if (!RH.HasLowerLimit() || RH.GetLowerLimit() != LL)
                return false;
        }

        if (HUL) {
            if (!RH.HasUpperLimit() || RH.GetUpperLimit() != UL)
                return false;
        }
        return true;
    }
}
