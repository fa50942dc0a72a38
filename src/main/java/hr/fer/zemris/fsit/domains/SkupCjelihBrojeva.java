/*
 * Describes a set of integers that steps by Korak from an optional lower limit toward an optional
 * upper limit, without storing its members. Iteration is computed: GetFirstElement or
 * GetFirstElementAround places the cursor TrenutniElement, and each GetNextElement adds Korak to
 * it, so one of those two must run first. IsEqualTo compares which limits exist, their values and
 * the step.
 */
package hr.fer.zemris.fsit.domains;

public class SkupCjelihBrojeva implements CjelobrojniSkupIntf {
    // Property: Discrete
    public boolean IsDiscrete() {
        return true;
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
    private long LL;

    public long GetLowerLimit() {
        return LL;
    }

    // Property: UpperLimit
    private long UL;

    public long GetUpperLimit() {
        return UL;
    }

    // Property: Korak
    private long Korak;

    public long GetKorak() {
        return Korak;
    }

    private long TrenutniElement;

    // Property: GetFirstElementAround
    public long GetFirstElementAround(long Vrijednost) {
        // Clamps the value into whichever limits exist. For example, with LL=5 and UL=20, an input
        // of 2 gives 5, 25 gives 20, and 9 stays 9.
        if (HLL)
            if (Vrijednost < LL) {
                TrenutniElement = LL;
                return TrenutniElement;
            }
        if (HUL)
            if (Vrijednost > UL) {
                TrenutniElement = UL;
                return TrenutniElement;
            }
        TrenutniElement = Vrijednost;
        return TrenutniElement;
    }

    // Property: GetFirstElement
    public long GetFirstElement() {
        // Without a lower limit, iteration starts from 0.
        if (HLL)
            TrenutniElement = LL;
        else
            TrenutniElement = 0;
        return TrenutniElement;
    }

    // Property: GetNextElement
    public long GetNextElement() {
        // Never checks UL, so the caller must supply the bound, for example from CountOfElements.
        TrenutniElement += Korak;
        return TrenutniElement;
    }

    // Property: CountOfElements
    private long BrojElemenata;

    public long CountOfElements() {
        return BrojElemenata;
    }

    // Constructor
    public SkupCjelihBrojeva(boolean HasLowerLimit, long LowerLimit, boolean HasUpperLimit, long UpperLimit, long Step) {
        HUL = HasUpperLimit;
        UL = UpperLimit;
        HLL = HasLowerLimit;
        LL = LowerLimit;
        Korak = Step;
        // Long division truncates before floor runs. For example, LL=0, UL=10 and Korak=3 give
        // 10/3=3, plus 1, so 4 members (0, 3, 6, 9). Step must not be 0.
        BrojElemenata = Math.round(Math.floor((UL - LL) / Korak) + 1);
    }

    public SkupCjelihBrojeva(long LowerLimit, long UpperLimit, long Step) {
        HUL = true;
        UL = UpperLimit;
        HLL = true;
        LL = LowerLimit;
        Korak = Step;
        BrojElemenata = Math.round(Math.floor((UL - LL) / Korak) + 1);
    }

    /**
     * When GLL_GUL is true, only an upper limit Alpha is kept; when false, only a lower limit
     * Alpha. The count stays 0 because the set is open at one end.
     */
    public SkupCjelihBrojeva(boolean GLL_GUL, long Alpha, long Step) {
        if (GLL_GUL) {
            HUL = true;
            UL = Alpha;
            HLL = false;
            LL = 0;
        } else {
            HLL = true;
            LL = Alpha;
            HUL = false;
            UL = 0;
        }
        Korak = Step;
        BrojElemenata = 0;
    }

    // Method IsEqualTo
    public boolean IsEqualTo(SkupIntf skup2) {
        if (skup2 == null)
            return true;
        if (!(skup2 instanceof SkupCjelihBrojeva))
            return false;

        SkupCjelihBrojeva CB = (SkupCjelihBrojeva) skup2;

        if (CB.HasLowerLimit()) {
            if (!HLL)
                return false;
        }

        if (CB.HasUpperLimit()) {
            if (!HUL)
                return false;
        }

        if (HLL) {
            if (!CB.HasLowerLimit() || CB.GetLowerLimit() != LL)
                return false;
        }

        if (HUL) {
            if (!CB.HasUpperLimit() || CB.GetUpperLimit() != UL)
                return false;
        }

        // Steps are compared only when a limit exists, so two sets with no limits are equal
        // whatever their steps.
        if (HUL || HLL) {           // Ako ima limita:

            if (CB.GetKorak() == Korak) // Mora vrijediti Korak je iste veličine
            return true;
            else
                return false;
        }

        return true;
    }

}
