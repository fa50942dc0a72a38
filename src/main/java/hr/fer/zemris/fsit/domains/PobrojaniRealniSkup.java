/*
 * Stores a finite list of real numbers as a singly linked chain of JedanRealniElement nodes in
 * insertion order, and tracks the count and the smallest and largest value as the limits. A shared
 * cursor, TrenutniElement, is set by GetFirstElement and advanced by GetNextElement, so reading
 * must start with GetFirstElement. IsEqualTo uses that cursor on both sets to compare them element
 * by element in insertion order.
 */
package hr.fer.zemris.fsit.domains;

public class PobrojaniRealniSkup implements DiskretanRealniSkupIntf {

    // Property: IsDiscrete
    public boolean IsDiscrete() {
        return true;
    }

    // Property: HasLowerLimit
    public boolean HasLowerLimit() {
        return true;
    }

    // Property: HasUpperLimit
    public boolean HasUpperLimit() {
        return true;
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

    // Property: Elementi
    private JedanRealniElement Elementi = null;
    /**
     * Tail pointer, so each append links the new node directly instead of walking the chain.
     */
    private JedanRealniElement ZadnjiElement = null;

    public JedanRealniElement GetElementi() {
        return Elementi;
    }

    private JedanRealniElement TrenutniElement;

    // Property GetFirstElement
    public double GetFirstElement() {
        TrenutniElement = Elementi;
        // Needs at least one element, because on an empty set Elementi is null and this
        // dereference fails.
        return TrenutniElement.Element;
    }

    // Property: GetNextElement
    public double GetNextElement() {
        if (TrenutniElement == null)
            return 0;
        TrenutniElement = TrenutniElement.Slijedeci;
        // Past the last node this returns 0, which looks the same as a stored 0, so loops should
        // be bounded by CountOfElements.
        if (TrenutniElement != null)
            return TrenutniElement.Element;
        else
            return 0;
    }

    // Property: CountOfElements
    private long BrojElemenata;

    public long CountOfElements() {
        return BrojElemenata;
    }

    // Constructor
    public PobrojaniRealniSkup() {
        BrojElemenata = 0;

        LL = 0;
        UL = 0;
    }

    // Method: DodajElement
    public void DodajElement(double x) {
        JedanRealniElement Element = new JedanRealniElement(x);

        if (ZadnjiElement != null) {
            ZadnjiElement.Slijedeci = Element;
            ZadnjiElement = Element;
        } else {
            Elementi = Element;
            ZadnjiElement = Element;
        }

        // The first element sets both limits
        if (BrojElemenata == 0 || x < LL)
            LL = x;

        if (BrojElemenata == 0 || x > UL)
            UL = x;

        BrojElemenata++;
    }

    // Method IsEqualTo
    public boolean IsEqualTo(SkupIntf skup2) {
        if (skup2 == null)
            return true;
        if (!(skup2 instanceof PobrojaniRealniSkup))
            return false;

        PobrojaniRealniSkup PRH = (PobrojaniRealniSkup) skup2;

        if (BrojElemenata != PRH.CountOfElements())
            return false;

        if (BrojElemenata < 1)
            return true;

        if (GetFirstElement() != PRH.GetFirstElement())
            return false;

        // Both cursors already sit on the first element, so this loop compares the remaining
        // BrojElemenata - 1 pairs and moves both sets' cursors as it goes.
        for (int i = 1; i < BrojElemenata; i++)
            if (GetNextElement() != PRH.GetNextElement())
                return false;

        return true;
    }
}
