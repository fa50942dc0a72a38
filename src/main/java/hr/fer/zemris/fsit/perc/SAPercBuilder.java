package hr.fer.zemris.fsit.perc;

import hr.fer.zemris.fsit.Funkcija;

import java.util.Vector;

/**
 * Graditelj SAPerceptrona: postavlja dimenziju uzoraka ili funkcije
 * proširenja ulaza te predaje uzorke perceptronu.
 */
public class SAPercBuilder {
    public int dim;    
    public int SampleDim;        
	public double[] sampleHolder;
	public SAPerceptron p;
	public boolean LearnNow=false;
	public boolean WishRaport=false; // set by client to say that he want raport for this build process
	public boolean OutputRaportToStdout=false;
	public boolean OutputRaportToNewFrame=true;	
	public String RaportStyle="HTML"; // style of the report
	Vector Expansion;
	int ExpansionDim;
	public double[] expSampleHolder;
    
	/** for performing sample on inputs, set input sample demension */
	public void setSampleDimension(int sampleDim)
	{
	  SampleDim=sampleDim;
	  dim=sampleDim;
	  // -1 marks that no expansion functions are in use, so addSample passes raw inputs through.
	  ExpansionDim=-1;
	  // One extra slot past dim; addSample copies sampleHolder[SampleDim] from it, so it holds the
	  // value that follows the inputs.
	  sampleHolder=new double[dim+1];
	}	
	
	/** for performing sample on expansions (functions on inputs), set expnasion function */
	public void addExpansionFunction(Funkcija f)
	{
	  // Each added function grows dim by one, and expSampleHolder is rebuilt, so earlier expanded
	  // values are lost.
	  if (Expansion==null) Expansion=new Vector();
	  Expansion.addElement(f);
	  ExpansionDim=Expansion.size();
	  dim=ExpansionDim;
	  expSampleHolder=new double[dim+1];
	}
	
	/** creates the perceptron for the current dimension */
    public void applyDimensions()
    {
  	  // Must be called after the dimension or expansion setup, because p stays null until then and
  	  // getWDim and addSample use it.
  	  p=new SAPerceptron(dim);
    } // applyDimensions
    
    public int getWDim()
    {
      return p.getWDim();
    } // getWDim
	
    public void addSample()
    { 
      int i;
      if (ExpansionDim!=-1)
      {
	    // Functions are written in reverse order: the last added goes to index 0.
	    for (i=dim-1;i>=0;i--)
	    {
	     Funkcija expFunc=(Funkcija)Expansion.elementAt(i);
	     // Each function is evaluated at 0, not at the values in sampleHolder.
	     expSampleHolder[dim-1-i]=expFunc.getValueAt(0);
	    }     
	    // The slot after the expanded values receives the value at sampleHolder[SampleDim], so
	    // setSampleDimension must have run first.
	    expSampleHolder[dim]=sampleHolder[SampleDim];
	    p.newSample(expSampleHolder);
      }      
      else
      {
          
          p.newSample(sampleHolder); 
          
      }
    } //addSample
    
} //class
