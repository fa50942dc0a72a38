/*
 * Assembles a feed-forward network of named perceptrons and checks its wiring before handing it to
 * FF_MLP. The calls run in order: setSampleDimension, any addExpansionFunction calls,
 * applyDimensions to create the inputs, then addPerceptron, both addConnection forms and
 * addOutputPerceptron by name. applyOutputs then sizes the sample buffers, runs checkForLoops and
 * builds p, and only after that may addSample and setLearner be used. checkForLoops walks the
 * links layer by layer from the inputs, treats a repeated frontier as a cycle, and gives each
 * perceptron its LayerNo and a number within its layer.
 */
package hr.fer.zemris.fsit.mlp;

import hr.fer.zemris.fsit.Funkcija;

import java.util.Hashtable;
import java.util.Vector;

public class FF_MLPBuilder {

	/**
	 * Holds every perceptron in creation order; checkForLoops uses each one's position here as its
	 * array index. Expansion stays null until the first expansion function is added.
	 */
	Vector perceptrons, Expansion;
	/**
	 * Maps each perceptron name to its object, which keeps names unique and lets connections and
	 * outputs be given by name.
	 */
	Hashtable percsbyname;
    Vector inputPerceptrons, outputPerceptrons;
    /**
     * SampleDim counts the raw inputs in a sample. dim counts the input perceptrons: it equals
     * SampleDim unless expansion functions replace it with their count. outputDim tracks
     * outputPerceptrons.size().
     */
    public int dim, SampleDim, outputDim;
    /**
     * Before each addSample the caller fills sampleHolder with SampleDim inputs followed by
     * outputDim targets; expSampleHolder holds dim expanded inputs followed by the same targets.
     */
    public double sampleHolder[], expSampleHolder[], inputHolder[];
	public FF_MLP p;
	public boolean LearnNow = false;
	public String FFMLPNaziv;
	
	public boolean WishRaport = false;
	public boolean GenerateCCode = false;
	public String  RaportStyle = new String("Code");
	public boolean OutputRaportToStdout = false;
	public boolean OutputRaportToNewFrame = true;
	
	public String Task = null;
	public int TaskSampNo = 0;

	public Vector FFNetworkConfig = null;
	
    public FF_MLPBuilder() 
    {
		perceptrons = new Vector();
		percsbyname = new Hashtable();
    	inputPerceptrons = new Vector();
    	outputPerceptrons = new Vector();
    }

    /**
     * -1 means no expansion is in use; any other value is the number of expansion functions and
     * selects the expansion path in addSample.
     */
    int ExpansionDim;
    
    public void setSampleDimension(int dim)
    {
    	SampleDim = dim;
    	
    	this.dim = dim;
    	// Resetting ExpansionDim here means setSampleDimension must come before
    	// addExpansionFunction; otherwise addSample takes the plain path even though Expansion
    	// still holds functions.
    	ExpansionDim = -1;
    	inputHolder = new double[dim];
    }

	public void addExpansionFunction(Funkcija P)
	{
		if (Expansion == null) Expansion = new Vector();
		Expansion.addElement(P);
		
		// Example: with SampleDim 2 and three functions added, dim becomes 3, so applyDimensions
		// creates three input perceptrons and addSample evaluates three functions.
		ExpansionDim=Expansion.size();
	    this.dim = ExpansionDim;
	}
    
    /**
     * Must run after the dimensions are set and before any addPerceptron, because checkForLoops
     * assumes the inputs occupy the first positions of perceptrons. The inputs are named Input(1)
     * to Input(dim), and addConnection must use those names.
     */
    public void applyDimensions()
    {
    	for (int i=1; i<=dim; i++)
    	{
	    	Perceptron perc = new FirstPerceptron(0);
	    	perc.PercName = "Input(" + i + ")";
	   		inputPerceptrons.addElement(perc);
	   		percsbyname.put(perc.PercName, perc);
	   		perceptrons.addElement(perc);
    	}
    }

    public void applyOutputs() throws FF_MLPBuilderException
    {
        // Example: SampleDim 2, dim 3 after expansion and outputDim 1 give sampleHolder length 3
        // and expSampleHolder length 4; outputs added after this call are not counted.
        sampleHolder = new double[SampleDim+outputDim];
        expSampleHolder = new double[dim+outputDim];

        // If this throws, p is not replaced, so addSample and setLearner still lack a fresh
        // network.
        checkForLoops();
        
        p = new FF_MLP(inputPerceptrons, outputPerceptrons);
        p.FFMLPNaziv = FFMLPNaziv;
    }

    
    public void addPerceptron(String pName, String pType) throws FF_MLPBuilderException
    {
		Perceptron p = null;
		// The name is checked for uniqueness first; after that "Sigm" is the only accepted type,
		// and any other type throws without registering anything.
		if (percsbyname.containsKey(pName) == true)
		{
			throw new FF_MLPBuilderException("Perceptron s imenom " + pName + " je vec definiran!");
		}
		if (pType.equals("Sigm"))
		{
			p = new SigmPerceptron();
		   	perceptrons.addElement(p);
		    percsbyname.put(pName, p);
		    p.PercName = pName;
		    return;
		}
		throw new FF_MLPBuilderException("Perceptron tipa " + pType + " nije podrzan!");
    }
    
    public void addConnection(String f, String t, double w) throws FF_MLPBuilderException
    {
		// Both ends are looked up by name, and an unknown name throws, naming it, before any link
		// is made.
		Perceptron fp = (Perceptron)percsbyname.get(f);
		if (fp == null)
		{
			throw new FF_MLPBuilderException("Perceptron " + f + " nije definiran!");
		}
		Perceptron tp = (Perceptron)percsbyname.get(t);
		if (tp == null)
		{
			throw new FF_MLPBuilderException("Perceptron " + t + " nije definiran!");
		}
    	Perceptron.PoveziPerceptrone(fp, tp, w);
    }

    public void addConnection(String t, double w0) throws FF_MLPBuilderException
    {
		Perceptron tp = (Perceptron)percsbyname.get(t);
		if (tp == null)
		{
			throw new FF_MLPBuilderException("Perceptron " + t + " nije definiran!");
		}
    	// This one-name form sets the perceptron's w0 directly instead of creating a link.
    	tp.w0 = w0;
    }
    
    public void addOutputPerceptron(String p) throws FF_MLPBuilderException
    {
		Perceptron perc = (Perceptron)percsbyname.get(p);
		if (perc == null)
		{
			throw new FF_MLPBuilderException("Perceptron " + p + " nije definiran!");
		}
		// Naming the same perceptron twice throws; otherwise outputs keep the order of these calls
		// and outputDim follows their count.
		if (outputPerceptrons.contains(perc) == true)
		{
			throw new FF_MLPBuilderException("Perceptron " + p + " je vec definiran kao izlazni!");
		}
    	outputPerceptrons.addElement(perc);
        outputDim = outputPerceptrons.size();
    }
    
    /**
     * With expansion, the raw inputs go to inputHolder, which the expansion's elem terms read, and
     * the outputs are copied from after the raw SampleDim inputs into the slots after the dim
     * expanded inputs.
     */
    public void addSample()
    {
    	// Requires applyOutputs to have run, since p and both holders are created there; a value
    	// other than -1 selects the expanded sample.
    	if (ExpansionDim != -1)
    	{
    		// The copy comes first, so the expansion functions see this sample's inputs rather
    		// than the previous one's.
    		System.arraycopy(sampleHolder, 0, inputHolder, 0, SampleDim);
    		for (int i = 0; i < dim; i++)
    		{
				Funkcija P = (Funkcija)Expansion.elementAt(i);
				// Each function is called with 0.0, so its result depends on the sample only
				// through what it reads, such as inputHolder.
				expSampleHolder[i] = P.getValueAt(0.0);
    		}
    		for (int i = 0; i < outputDim; i++)
            {
        	    expSampleHolder[dim+i] = sampleHolder[SampleDim+i];
            }
    		p.newSample(expSampleHolder);
    		return;
    	}
    	// Without expansion, the caller's buffer is passed as it stands.
    	p.newSample(sampleHolder);
    }

    public boolean setLearner(String Learner)
    {
    	// Delegates to p, so it also needs applyOutputs to have run first.
    	return p.setLearner(Learner);
    }
    
    /**
     * A fixed-capacity stack of ints; push and pushIfNotFound do not check capacity, so more than
     * n pushes throw ArrayIndexOutOfBoundsException.
     */
    class intStackWithSearch
    {
        int values[];
        int top;
        
        public intStackWithSearch(int n)
        {
        	values = new int[n];
        	top = -1;
        }
        
        public boolean find(int v)
        {
        	// Linear search over the filled part only, indices 0 to top.
        	for (int i = 0; i <= top; i++)
        	{
        		if (values[i] == v) return true;
        	}
        	return false;
        }
            	
        
        public void pushIfNotFound(int val)
        {
        	if (find(val)) return;
        	values[top+1] = val;
        	top++;
        	return;
        }
        
        public void push(int val)
        {
        	values[top+1] = val;
        	top++;
        	return;
        }
        
        public int pop()
        {
        	// An empty stack returns -1, which cannot be told apart from a pushed -1.
        	int r = -1;
        	if (top < 0) return r;
        	
        	int i = values[top];
        	top--;
        	return i;
        }
        
        public boolean hasMoreElements()
        {
        	return (top >= 0);
        }
        
        public void clear()
        {
	        // Only the top index is reset; old values stay in the array until later pushes
	        // overwrite them.
	        top=-1;
        }
        
    }
    
    /**
     * One stored, sorted set of perceptron indices with its Suma, chained through next to other
     * sets in the same bucket.
     */
    class JedanSkupStanja
    {
    	public JedanSkupStanja next;
    	public short stanja[];
    	public int Suma;
    	
    	public JedanSkupStanja(short stanja[], int Suma)
    	{
    		this.Suma = Suma;
    		next = null;
    		// The array is copied so the caller may reuse its own buffer.
    		this.stanja = new short[stanja.length];
    		System.arraycopy(stanja, 0, this.stanja, 0, stanja.length);
    	}
    	
    	// assumption : srt[] sorted ascendently
    	public boolean sameAs(short srt[])
    	{
    		if (stanja.length != srt.length) return false;
    		for (int i=0; i<stanja.length; i++)
    		{
    			if (stanja[i] != srt[i]) return false;
    		}
    		return true;
    	}
    }
    
    /**
     * A set of index sets, bucketed by each set's smallest index, with Suma as a cheap filter
     * before a full comparison.
     */
    class SviSkupoviStanja
    {
    	JedanSkupStanja skupovi[];
    	int broj_razlicitih_elemenata;
    	int Maska[];
        
        public class PrazniSkupException extends Exception
        {
            public PrazniSkupException(String str)
            {
                super(str);
            }
        }
        
    	public SviSkupoviStanja(int broj_razlicitih_elemenata)
    	{
    		this.broj_razlicitih_elemenata = broj_razlicitih_elemenata;
    		skupovi = new JedanSkupStanja[broj_razlicitih_elemenata];
    		for (int i = 0; i < broj_razlicitih_elemenata; i++) skupovi[i] = null;
    		
    		// Maska gives 1, 2, 4, 8, 16 for positions 0 to 4, and the same values for positions 9
    		// down to 5, so Maska[9] is 1 and Maska[5] is 16.
    		int X = 1;
    		Maska = new int[10];
    		for (int i = 0; i < 5; i++)
    		{
    			Maska[i] = X;
    			X = 2*X;
    		}
    		X = 1;
    		for (int i = 9; i >= 5; i--)
    		{
    			Maska[i] = X;
    			X = 2*X;
    		}
    	}
    	
    	/**
    	 * Returns true when the set is new and stored, false when an equal set is already present,
    	 * and throws PrazniSkupException when no flag is set; it reads only the first
    	 * broj_razlicitih_elemenata flags.
    	 */
    	public boolean DodajAkoNema(boolean stanja[]) throws PrazniSkupException
    	{
    	    // count elements
    		int count = 0;
    		for (int i = 0; i < broj_razlicitih_elemenata; i++) if (stanja[i]) count++;
    		if (count == 0) throw new PrazniSkupException("Gotovo!");
    		
    		// assemble elements into array
    		short ar[] = new short[count];
    		int inx = 0;
    		int Suma = 0;
    		// Scanning indices upward leaves ar sorted, which sameAs relies on.
    		for (short s = 0; s < broj_razlicitih_elemenata; s++) 
    		{
    			if (stanja[s])
    			{
    				ar[inx++] = s;
                    // Example: the set {0, 3, 12} sums Maska[0] + Maska[3] + Maska[2] = 1 + 8 + 4
                    // = 13; different sets can share a sum, so Suma only rules matches out.
                    Suma += Maska[s%10];
    				// Stops once all count elements are found, skipping the remaining flags.
    				if (inx >= count) break;
    			}
    		}
    		
    		// The smallest index picks the bucket, so equal sets always land in the same one.
    		JedanSkupStanja JEDAN = skupovi[ar[0]];
    		if (JEDAN == null)
    		{
    			// if no line with the same first element, simply build the new one
    			skupovi[ar[0]] = new JedanSkupStanja(ar, Suma);
    			return true;
    		}
    		else
    		{
    			// else check if the new is already in the list
    			while (JEDAN != null)
    			{
                    // Only entries with an equal Suma get the element-wise comparison.
                    if (JEDAN.Suma == Suma)
                    {
                        if (JEDAN.sameAs(ar)) return false;
                    }
    				JEDAN = JEDAN.next;
    			}
    		}
    		
    		// A new set goes to the head of its bucket.
    		JEDAN = new JedanSkupStanja(ar, Suma);
    		JEDAN.next = skupovi[ar[0]];
    		skupovi[ar[0]] = JEDAN;
    		return true;
    	}
    }
    
    /**
     * Each pass marks the current frontier with the pass number and builds the next frontier from
     * the ToP ends of its outgoing links. Without cycles the frontier empties, because no path has
     * more links than there are perceptrons. A cycle reachable from the inputs keeps it non-empty,
     * and with finitely many possible frontiers one must repeat, so a frontier seen before means a
     * cycle.
     */
    public void checkForLoops() throws FF_MLPBuilderException
    {
    	int layerno = 0;
    	int PerceptronNo;
    	
    	Perceptron perc = null;
    	Vector outputs;
    	
    	int l = perceptrons.size();

    	short LayerNumbers[] = new short[l];
    	short PbrPerceptrona[] = new short[l];

    	for (int i = 0; i < l; i++)
    	{
    		perc = (Perceptron)perceptrons.elementAt(i);
    		// PerceptronNo temporarily holds the index into perceptrons so that links map to array
    		// positions below; the final loop replaces it with the number within the layer.
    		perc.PerceptronNo = i;
    		
    		LayerNumbers[i]=0;
    		PbrPerceptrona[i]=0;
    	}
    	
    	SviSkupoviStanja sits = new SviSkupoviStanja(l);
    	
    	boolean tmpPerceptron[] = new boolean[l];
    	boolean newPerceptron[] = new boolean[l];
    	for (int i = 0; i < l; i++) tmpPerceptron[i] = false;
    	
    	// Relies on the input perceptrons being the first entries of perceptrons, as
    	// applyDimensions creates them before any addPerceptron.
    	for (int i = 0; i < inputPerceptrons.size(); i++) tmpPerceptron[i] = true;
    	
    	try
    	{
    	    // Stores the input set, so a later frontier equal to it counts as a cycle; the
    	    // empty-set exception can only come when there are no inputs, and it is ignored.
    	    sits.DodajAkoNema(tmpPerceptron);
    	}
        catch (SviSkupoviStanja.PrazniSkupException ex)
        {
        }
    	
    	
    	while (true)
    	{
        	layerno++;
    		PerceptronNo = 0;
    		
        	// A perceptron in several frontiers keeps the last pass number, so its layer is one
        	// more than its longest path from the inputs. Example: with links Input(1)->H, H->O
        	// and Input(1)->O, pass 1 is {Input(1)}, pass 2 is {H, O} and pass 3 is {O}, so O ends
        	// in layer 3.
        	for (int i = 0; i < l; i++) 
        	{
        		if (tmpPerceptron[i] == true) 
        			LayerNumbers[i] = (short)layerno;
        	}
	    	for (int i = 0; i < l; i++) newPerceptron[i] = false;
	    	for (int i = 0; i < l; i++)
	    	{
	    		if (tmpPerceptron[i] == true)
	    		{
	    			perc = (Perceptron)perceptrons.elementAt(i);
	    			outputs = perc.outputs;
	    			for (int j = 0; j < outputs.size(); j++)
	    			{
    		    		// ToP.PerceptronNo still holds the index set above, so it names the flag
    		    		// to raise.
    		    		newPerceptron[((PercPercLink)outputs.elementAt(j)).ToP.PerceptronNo] = true;
	    			}
	    		}
	    	}
	    	
	    	try
	    	{
	    	    // A frontier already stored means the passes would repeat forever, which happens
	    	    // only with a cycle.
	    	    if (sits.DodajAkoNema(newPerceptron) == false) 
	    	    	throw new FF_MLPBuilderException("Mreza je ciklicka!");
	    	}
	        catch (SviSkupoviStanja.PrazniSkupException ex)
	        {
	            // no perceptrons left in the next layer
	    	    break;
	        }
		    
	    	// Swapping reuses both arrays; the old frontier becomes the scratch buffer that is
	    	// cleared at the top of the next pass.
	    	boolean m[] = tmpPerceptron;
	    	tmpPerceptron = newPerceptron;
	    	newPerceptron = m;
    	}
    	
    	for (int i = 0; i < l; i++)
    	{
			perc = (Perceptron)perceptrons.elementAt(i);
			// Layer 0 means the perceptron was in no frontier, so no chain of links reaches it
			// from the inputs.
			if (LayerNumbers[i] == 0)
				throw new FF_MLPBuilderException("Perceptron " + perc.PercName + " nije povezan s ulazima!");
			perc.LayerNo = LayerNumbers[i];
			// Numbers within a layer start at 1 and follow the order of perceptrons; example: two
			// perceptrons in layer 2 get 1 and 2. An array of length l suffices because no layer
			// number exceeds the perceptron count.
			perc.PerceptronNo = ++PbrPerceptrona[LayerNumbers[i]-1];
    	}

    }
    
}
