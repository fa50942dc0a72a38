package hr.fer.zemris.fsit.perc;

import hr.fer.zemris.fsit.frames.Frame4;
import hr.fer.zemris.fsit.frames.dpoint;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents a set-accociative model of percepton class of
 * artificial intelligence networks. It provides learning algorithms for different
 * combinations of output functions and training methods. There are two models
 * of percepton implemented here. In the original version, values of w[0] is simply
 * a threshold value. In the reverse version, values of weight vector w are extracted
 * parallelly with training set values ([w[0], w[1], ...], [x[0], x[1], ...]), in order
 * to allow threshold value of zero. Percepron extensively supports producing
 * HTML logs of training progress. Instance of this class is a whole percepton network.
 * To be used, an instace of this class should be appropriately setup.
 */
public class SAPerceptron {
    /**
     * Contains perceptron weight vector
     */
    public double [] weights;
    /** Perceptron learning rate parameter. Warning! To avoid the overflow problems
    when producing HTML raports, it's suggested to use this parameter in range
    (0..1)
    */
    public double LearningRate=0.3;
    /**
    * Sample holder
    */
    public SampleHolder Samples;
    /**
    * Stores actual output function class.
    */
    public PerceptonOutputFunction outf;
    /**
    * Stores actual learning algorithm
    */
    public PerceptronLearner learner;
    /** Name of percepton. Used to identify it, when raports are produced
    */
    public String PercName;
    /** Determines if graph of perceptron output is shown.
    */
    public boolean outputGraph=true;
    /** Current sample.
    Check it's validity before using. It can be null!
    */
    OneSampleHolder CurrentSample;
    /** Current sample index.
    It will be -1 on null CurrentSample!
    */
    int CurrentSampleIndex;
    /**
    * Stores dimension of problem space
    */
    public int dim;
    /**
    * Stores type of perceptron output function. Can be
    * <br>"Sigm" - sigmoidal
    * <br>"ADALINE" - linear ADALINE model
    * <br>"ADALINE_R" - ADALINE ver. 2
    * <br>"TLU:lb,ub" - Threshold Logic Units
    * <br> TLU - TLU:-1,1
    */
    public String Type;
    /**
    * Stores last method used for learning algorithm
    */
    public String LearnMethod;
    /** Stores number of last iteration or 0 if iteration number is unlimited
    */
    public int IterationLimit=0;
/**
 * Gets number of weight elements
 * @return Weight dimension
 */
    public int getWDim() {
        return outf.getWDim();
    }

        /**
        * Precision to which floating-point numbers are rounded
        * while being shown in logs.
        */
        public int precisionDecimals=6;
        /**
        * A number, smaller than absolute value of which has been considered
        * as zero.
        */
        public double zeroLimit=1e-6;
    /** Clears training samples. In some cases, it's a good practice not
    to create new perceptron, but rather to clear the old one.
    */
    public void clearSamples() {
        Samples.clearSamples();
    }

    /**
     * Create new, empty perceptron network
     */
    public SAPerceptron() {
        PercName=new String("unnamed");
        IterationLimit=20;
    }

    /** Create a new, empty perceptron. Notice that second stage of perceptron
        setup should be accomplished before perceptron is ready for learning
     * @param sampleDim Required dimension of training samples
     */
    public SAPerceptron(int sampleDim) {
        PercName=new String("unnamed");
        setSampleDimension(sampleDim);
        IterationLimit=20;
    }
/**
 * Sets dimension of training samples.This operation is allowed only
 * before adding any training samples. Notice that this method does
 * not set or change weight dimension, which is determined according to
 * perceptron type and sample dimension in setType() method.
 * @param dim Dimension of training samples
 */
    public void setSampleDimension(int dim) {
        this.dim=dim;
        // Replaces the holder, so any samples already added are dropped.
        Samples=new SampleHolder(dim);
    }
/**
 * Sets a weight factor value
 * @param index Index of weight.
 * @param value Value which will be given to a weight factor
 */
    public void setWeightFactor(int index,double value) {
        weights[index]=value;
    }

    /**
     * Adds new training sample
     * @return Index of new sample
     */
    public int newSample() {
        return Samples.AddNewSample_Index();
    }

    /**
     * Add new training sample and sets it components in one step.
     * @param values Array of sample values, including output value and
     * sample components.
     */
    public void newSample(double [] values) {
        OneSampleHolder k;
        k=Samples.AddNewSample();
        // values must hold dim+1 numbers: the components first, then the target output at index
        // dim.
        for (int i=0;i<dim+1;i++) {
            k.setPart(i,values[i]);
        }
    }
/**
 * Sets a sample component to a desired value
 * @param sample Index of training sample on which this method will operate
 * @param part Examined component number. Index equal to sample dimension
 * holds the output component.
 * @param value New value for a sample component
 */
    public void setSamplePart(int sample,int part,double value) {
        OneSampleHolder k;
        k=Samples.GetSample(sample);
        k.setPart(part,value);
    }
        /**
          * Sets the training method for percepton. LearnMethod string currently
          * can be one of followings:
          * <br> Basic - Basic perceptron learning
          * <br> DeltaRule - save as <i>Basic</i>, but modified net value is used instead
          * <br>      of sum of weight factors times x factors.
          * <br> DeltaRuleWithHold - same as <b>DeltaRule</b> with move of weights vector performed
          * <br>       at the end of iteration.
          * <br> OnLine - weight correction applied after every sample.
          * <br> Batch - Accumulated correction, applied at the end of each iteration
         * @param method Name of learning algorithm
         * @throws PerceptronException If learn mehod is unknown or not compatible with previously
         * set output function, this error will be raised.
         */
    public void setLearnMethod(String method) throws PerceptronException {
        // outf must already be set by setType, or this line fails. Compatibility is checked before
        // the name is stored; the exception names the rejected method.
        if (!outf.CompatibleWithLearner(method)) throw new
            PerceptronException(PerceptronException.PEIllPercLearner,method);
        // The name is stored before matching, so after an unknown name LearnMethod holds that name
        // while learner keeps the old object.
        LearnMethod=new String(method);
        if (LearnMethod.equals("Basic")) {
            learner=new BasicPerceptronLearner();
            return;
        }
    	if (LearnMethod.equals("DeltaRule")) {
        	learner=new DeltaPerceptronLearner();
        	return;
    	}
    	if (LearnMethod.equals("DeltaRuleWithHold")) {
        	learner=new DeltaWHPerceptronLearner();
        	return;
    	}
    	if (LearnMethod.equals("OnLine")) {
        	learner=new OnLinePerceptronLearner();
        	return;
    	}
    	if (LearnMethod.equals("Batch")) {
        	learner=new BatchPerceptronLearner();
        	return;
    	}
        throw new PerceptronException(PerceptronException.PEIllPercLearner,LearnMethod);
	}
    /**
     * Disables the output graph unless the output function and sample
     * dimension can be plotted.
     */
    public void provjeriOutputGraph() {
        // Can only turn the graph off; once off it stays off until outputGraph is set true again.
        if (!outputGraph) return;
        if ((outf instanceof ADALINEPerceptronOutputFunction) &&
            (dim==1)) return;
        if ((outf instanceof ADALINERPerceptronOutputFunction) &&
            (dim==1)) return;
        if ((outf instanceof TLUPerceptronOutputFunction) && (dim==2)) return;
        outputGraph=false;
    }


	/**
         * Sets percepton type and sets dimension of weight vector.
         * @param ttype Type of percepton output function. The examples are:
         * "ADALINE" - linear model, "TLU" - general TLU:-1,1, "TLU:-1.4,6.4" -
         * general TLU:-1.4,6.4, "Sigm" - sigmoidal output function.
         * @throws PerceptronException If unknown percepton output function is
         * given as parameter.
         */
	public void setType(String ttype) throws
        PerceptronException {
	// setSampleDimension must be called first: weight length comes from dim, which is 0 when the
	// no-argument constructor is used.
	Type=new String(ttype);
	if (Type.equals("ADALINE")) {
		weights=new double [dim+1];
		outf=new ADALINEPerceptronOutputFunction();
		return;
	}
	if (Type.equals("ADALINE_R")) {
		// ADALINE_R uses dim weights and no threshold; the other types use dim+1 with weights[0]
		// as the threshold.
		weights=new double [dim];
		outf=new ADALINERPerceptronOutputFunction();
		return;
	}
	if (Type.startsWith("TLU")) {
		weights=new double [dim+1];
		if (Type.equals("TLU")) {
			this.outf=new TLUPerceptronOutputFunction(-1.0,1.0);
			return;
		}
		// Parses "TLU:lb,ub"; a missing bound, an unparsable bound or a third value all raise the
		// same type error.
		if (Type.startsWith("TLU:")) {
			String oth;
			oth=Type.substring(4);
			StringTokenizer tst;
			tst=new StringTokenizer(oth,",",false);
			if (!tst.hasMoreTokens()) throw
                new PerceptronException(PerceptronException.PEIllPercType,Type);
			String temp2;
			temp2=tst.nextToken();
			double lb,ub;
			try {
				lb=(new Double(temp2)).doubleValue();
			} catch (Exception e) { throw
                new PerceptronException(PerceptronException.PEIllPercType,Type);
            }
			if (!tst.hasMoreTokens()) throw
                new PerceptronException(PerceptronException.PEIllPercType,Type);
			String temp3;
			temp3=tst.nextToken();
			try {
				ub=(new Double(temp3)).doubleValue();
			} catch (Exception e) { throw
                new PerceptronException(PerceptronException.PEIllPercType,Type); }
			if (tst.hasMoreTokens()) throw
                new PerceptronException(PerceptronException.PEIllPercType,Type);
			outf=new TLUPerceptronOutputFunction(lb,ub);
			return;
		}
		throw new PerceptronException(PerceptronException.PEIllPercType,Type);
	}
	if (Type.equals("Sigm")) {
		weights=new double[dim+1];
		outf=new SigmPerceptronOutputFunction();
		return;
	}
    
	throw new PerceptronException(PerceptronException.PEIllPercType,ttype);
	}
/**
 * Sets current sample for percepron. It is used to compute percepton
 * output value.
 * @param nsm Index of training sample
 */
	public void setCurrentSample(int nsm) {
		// An index out of range makes CurrentSample null while CurrentSampleIndex still holds that
		// index.
		CurrentSample=Samples.GetSample(nsm);
		CurrentSampleIndex=nsm;
	}
/**
 * Sets first sample as current training sample.
 * @return true if operation was successful, false if there are no training samples.
 */
	public boolean getFirstSample() {
		CurrentSample=null;
		CurrentSampleIndex=-1;
		if (Samples.NumberOfSamples()<=0) return false;
		CurrentSample=Samples.GetSample(0);
		CurrentSampleIndex=0;
        return true;
	}
/**
 * Gets next training sample as current one.
 * @return True if operation was successful, false if there are no more
 * training samples.
 */
	public boolean getNextSample() {
			// Returns false at the end without changing the cursor, so CurrentSample stays on the
			// last sample.
			if (CurrentSampleIndex+1>=Samples.NumberOfSamples()) return
                false;
			CurrentSampleIndex++;
			CurrentSample=Samples.GetSample(CurrentSampleIndex);
			return true;
	}
/**
 * Rounds a number to percepton-defined number of decimal places
 * @param v Number to be rounded.
 * @return Result of rounding operation
 */
	public double fixNumberOfDecimals(double v) {
		// Values within zeroLimit are logged as 0.0, which avoids printing -0.0 or tiny exponents.
		if (Math.abs(v)<zeroLimit) return 0.0;
		// Scales by 10^precisionDecimals before rounding; with 6 decimals, 0.1234567 becomes
		// 123456.7, rounds to 123457 and gives 0.123457. Large values times 10^6 can exceed double
		// precision, which is why LearningRate is kept in (0..1).
		return Math.rint(Math.pow(10,precisionDecimals)*v)/Math.pow(10,precisionDecimals);
	}
/**
 * For current sample, computes Sum(w[i]*x[i]) with w[0] as threshold.
 * @return Sum(w[i]*x[i]) for current sample.
 */
	public double getSumWiXi() {
		double suma;
		suma=0.0;
		// Component i is paired with weights[i+1] because weights[0] is the threshold, whose input
		// is always 1.
		for (int i=dim-1;i>=0;i--) {
			suma+=CurrentSample.getPart(i)*weights[i+1];
		}
		suma+=weights[0];
		return suma;
	}
/**
 * This function is similar to function getSumWiXi(), but rather
 * assumes reverse percepton model.
 * @return: Sum(w[i]*x[i]) for current sample
 */
	public double getSumWiXiR() {
		double suma;
		suma=0.0;
		// Reverse model: weights has length dim and weights[i] pairs with x[i], so there is no
		// threshold term.
		for (int i=dim-1;i>=0;i--) {
			suma+=CurrentSample.getPart(i)*weights[i];
		}
		return suma;
	}
/**
 * Basic perceptron learning algorithm
 */

	class BasicPerceptronLearner implements PerceptronLearner {
		boolean pr;
		StringBuffer br=new StringBuffer();
		public BasicPerceptronLearner() {
			pr=false;
		}
		public boolean learn() {
			int iiter;
			boolean lnsc;
			iiter=1;
			int nsm=0;
			double [] delta=new double[dim+1];
            Frame4 frx=null;
            provjeriOutputGraph();
            if (outputGraph) {
  			frx=new Frame4();
                dpoint [] dpx;
                dpx=new dpoint[Samples.NumberOfSamples()];
                for (int i=0;i<Samples.NumberOfSamples();i++) {
                    // Plot points use components 0 and 1, so this needs dim of at least 2;
                    // provjeriOutputGraph leaves the graph on for TLU only when dim is 2.
                    dpx[i]=new dpoint(
Samples.GetSample(i).getPart(0),Samples.GetSample(i).getPart(1),
                    Samples.GetSample(i).getOutput()>0);
                }
                frx.setPoints(dpx);
            }
			br.append("<HTML><HEAD><TITLE>Perceptron Learning</TITLE></HEAD>"+
			"<BODY TEXT=\"#000000\">\r\n");
			br.append("<P><BIG>Perceptron Learning</BIG></P>\r\n");
			br.append("<P>Learning Rate = "+fixNumberOfDecimals(LearningRate)+"</P>\r\n");
			br.append("<TABLE COLS=\""+dim+"\" BORDER=\"1\">\r\n<TR BGCOLOR=\"#DD8080\">"+
			"<TD><NOBR>Sm.No</NOBR></TD>");
			for (int i=0;i<dim+1;i++) {
				br.append("<TD><NOBR>W"+(dim-i)+"</NOBR></TD>");
			}
			for (int i=0;i<dim+1;i++) {
				br.append("<TD><NOBR>X"+(dim-i)+"</NOBR></TD>");
			}
			br.append("<TD><NOBR>Sum(WiXi)</NOBR></TD><TD><NOBR>p-output</NOBR>"+
			"</TD><TD><NOBR>t-output</NOBR></TD><TD><NOBR>eta*(t-p)</NOBR></TD>"+
			"<TD><NOBR>Need corr.</NOBR></TD></TR>\r\n");
			int brn;
			brn=0;
			// getFirstSample resets the cursor at the start of each pass; with no samples it
			// returns false and the method returns without training.
			while (getFirstSample()) {
				br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(2*dim+8)+"\">"+
				"Iteration number: "+iiter+"</TD></TR>\r\n");
				nsm=0;
				while (true) {
					nsm++;
                    if (outputGraph) frx.showIter(weights,iiter,nsm);
					if ((iiter % 2)==1) {
						br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					} else {
						br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					}
					for (int i=dim;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
					}
					for (int i=dim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getPart(i))
						+"</NOBR></TD>");
					}
					br.append("<TD><NOBR>1.0</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(getSumWiXi())+"</NOBR></TD>");
					double k;
					k=outf.getOutput();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getOutput())+
					"</NOBR></TD>");
					k=CurrentSample.getOutput()-k;
					
					br.append("<TD><NOBR>"+fixNumberOfDecimals(LearningRate*k)+"</NOBR></TD>");
					// Error values within zeroLimit count as a correct answer, so tiny rounding
					// differences do not trigger a correction.
					if (Math.abs(k)>zeroLimit) {
						lnsc=true;
						// brn counts consecutive samples needing no correction; any correction
						// resets it, and it is not reset between passes, so a run of correct
						// samples may span two passes.
						brn=0;
						br.append("<TD><NOBR>yes</NOBR></TD></TR>\r\n");
					} else {
						lnsc=false;
						brn++;
						br.append("<TD><NOBR>no</NOBR></TD></TR>\r\n");
					}
					if(lnsc) {
						k=k*LearningRate;
						for (int i=0;i<dim;i++) {
							weights[i+1]+=k*CurrentSample.getPart(i);
						}
						weights[0]+=k;
					}
					// Learning stops once brn reaches the number of samples, which means the last
					// full round of samples, possibly spread over two passes, needed no
					// correction.
					if (brn>=(Samples.NumberOfSamples())) {
						break;
					}
					if (!getNextSample()) break;
				}
				// Repeats the test after the inner loop, since the break above leaves only that
				// loop.
				if (brn>=Samples.NumberOfSamples()) break;
				iiter++;
				// IterationLimit of 0 or less means there is no bound, so a problem that never
				// converges keeps looping.
				if (IterationLimit>0) {
					if (iiter>IterationLimit) break;
				}
			}
			br.append("</TABLE>\r\n"+
	"<P><B>Error correction:</B><BR>\r\n"+
	"w<SUB>i,new</SUB>=w<SUB>i</SUB> + eta*(t-p)*x<SUB>i</SUB><BR><BR>\r\n"+
	"Vector w is updated after every sample in each iteration.</P>\r\n"+
	"</BODY></HTML>\r\n");
            if (outputGraph) {
                frx.showIter(weights,iiter,nsm);
                frx.showEnd();
            }
			return true;
		}
		public void setProduceRaport(boolean pro) {
			pr=pro;
			br=new StringBuffer();
		}
		public String getRaport() {
			return new String(br);
		}
	}
	class DeltaPerceptronLearner implements PerceptronLearner {
		boolean pr;
		StringBuffer br=new StringBuffer();
		public DeltaPerceptronLearner() {
			pr=false;
		}
		public boolean learn() {
			int iiter;
			iiter=1;
			int nsm=0;
			double [] delta=new double[dim+1];
			Frame4 frx=null;
			provjeriOutputGraph();
			if (outputGraph) {
				frx=new Frame4();
				dpoint [] dpx;
				dpx=new dpoint[Samples.NumberOfSamples()];
				for (int i=0;i<Samples.NumberOfSamples();i++) {
					dpx[i]=new dpoint(
					Samples.GetSample(i).getPart(0),Samples.GetSample(i).getPart(1),
					Samples.GetSample(i).getOutput()>0);
				}
				frx.setPoints(dpx);
			}
			br.append("<HTML><HEAD><TITLE>Delta Rule Perceptron Learning</TITLE></HEAD>"+
			"<BODY TEXT=\"#000000\">\r\n");
			br.append("<P><BIG>Delta Rule Perceptron Learning</BIG></P>\r\n");
			br.append("<P>Learning Rate = "+fixNumberOfDecimals(LearningRate)+"</P>\r\n");
			br.append("<TABLE COLS=\""+(2*dim+9)+"\" BORDER=\"1\">\r\n<TR BGCOLOR=\""+
			"#DD8080\">"+
			"<TD><NOBR>Sm.No</NOBR></TD>");
			for (int i=0;i<dim+1;i++) {
				br.append("<TD><NOBR>W"+(dim-i)+"</NOBR></TD>");
			}
			for (int i=0;i<dim+1;i++) {
				br.append("<TD><NOBR>X"+(dim-i)+"</NOBR></TD>");
			}
			br.append("<TD><NOBR>Sum(WiXi)</NOBR></TD><TD><NOBR>p-output</NOBR>"+
			"</TD><TD><NOBR>t-output</NOBR></TD><TD><NOBR>eta*(t-Sum(WiXi))</NOBR></TD>"+
			"<TD><NOBR>Is OK?</NOBR></TD><TD><NOBR>Error</NOBR></TD></TR>\r\n");
			int brn;
			brn=0;
			double error;
			while (getFirstSample()) {
				br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(2*dim+9)+"\">"+
				"Iteration number: "+iiter+"</TD></TR>\r\n");
				nsm=0;
				error=0.0;
				while (true) {
					nsm++;
					if (outputGraph) frx.showIter(weights,iiter,nsm);
					if ((iiter % 2)==1) {
						br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					} else {
						br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					}
					for (int i=dim;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
					}
					for (int i=dim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getPart(i))
						+"</NOBR></TD>");
					}
					br.append("<TD><NOBR>1.0</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(getSumWiXi())+"</NOBR></TD>");
					double k,ok2;
					k=outf.getOutput();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getOutput())+
					"</NOBR></TD>");
					// k is the TLU error, used only to decide whether the sample is classified
					// correctly; the weight step itself uses ok2, the error of the raw weighted
					// sum.
					k=CurrentSample.getOutput()-k; // standard
					ok2=CurrentSample.getOutput()-getSumWiXi(); // delta rule
					// Half squared error of the raw sum: with t=1 and a sum of 0.4, ok2=0.6 and
					// the error is 0.18.
					double sampleError=(ok2*ok2)/2;
					error+=sampleError;
					br.append("<TD><NOBR>"+fixNumberOfDecimals(LearningRate*ok2)+"</NOBR></TD>");

					if (Math.abs(k)>zeroLimit) {
						brn=0;
						br.append("<TD><NOBR>no</NOBR></TD>");
					} else {
						br.append("<TD><NOBR>yes</NOBR></TD>");
						brn++;
					}
					br.append("<TD><NOBR>"+fixNumberOfDecimals(sampleError)+"</NOBR></TD></TR>\r\n");
					// Weights move on every sample, even a correctly classified one, because ok2
					// is measured against the raw sum and is rarely zero.
					k=ok2*LearningRate;
					for (int i=0;i<dim;i++) {
						weights[i+1]+=k*CurrentSample.getPart(i);
					}
					weights[0]+=k;
					if (brn>=Samples.NumberOfSamples()) break;
					if (!getNextSample()) break;
				}
				br.append("<TR BGCOLOR=\"#AAAA00\" ALIGN=\"LEFT\"><TD COLSPAN=\""+(2*dim+9)+"\""+
				">Average error of this iteration: "+fixNumberOfDecimals(error/nsm)+"</TD></TR>\r\n");
				if (brn>=Samples.NumberOfSamples()) break;
				iiter++;
				if (IterationLimit>0) {
					if (iiter>IterationLimit) break;
				}
			}
			br.append("</TABLE>\r\n"+
	"<P><B>Error correction:</B><BR>\r\n"+
	"w<SUB>i,new</SUB>=w<SUB>i</SUB> + eta*(t-Sum(w<SUB>i</SUB>*x<SUB>i</SUB>))*x<SUB>i</SUB><BR><BR>\r\n"+
	"Vector w is updated after every sample in each iteration.</P>\r\n"+
	"</BODY></HTML>\r\n");
			if (outputGraph) {
				frx.showIter(weights,iiter,nsm);
				frx.showEnd();
			}
			return true;
		}
		public void setProduceRaport(boolean pro) {
			pr=pro;
			br=new StringBuffer();
		}
		public String getRaport() {
			return new String(br);
		}
	}
	class DeltaWHPerceptronLearner implements PerceptronLearner {
		boolean pr;
		StringBuffer br=new StringBuffer();
		public DeltaWHPerceptronLearner() {
			pr=false;
		}
		public boolean learn() {
			int iiter;
			iiter=1;
			int nsm=0;
			double [] delta=new double[dim+1];
			Frame4 frx=null;
			provjeriOutputGraph();
			if (outputGraph) {
				frx=new Frame4();
				dpoint [] dpx;
				dpx=new dpoint[Samples.NumberOfSamples()];
				for (int i=0;i<Samples.NumberOfSamples();i++) {
					dpx[i]=new dpoint(
					Samples.GetSample(i).getPart(0),Samples.GetSample(i).getPart(1),
					Samples.GetSample(i).getOutput()>0);
				}
				frx.setPoints(dpx);
			}
			br.append("<HTML><HEAD><TITLE>Delta Rule With Hold Perceptron Learning</TITLE></HEAD>"+
			"<BODY TEXT=\"#000000\">\r\n");
			br.append("<P><BIG>Delta Rule With Hold Perceptron Learning</BIG></P>\r\n");
			br.append("<P>Learning Rate = "+fixNumberOfDecimals(LearningRate)+"</P>\r\n");
			br.append("<TABLE COLS=\""+(2*dim+9)+"\" BORDER=\"1\">\r\n<TR BGCOLOR=\""+
			"#DD8080\">"+
			"<TD><NOBR>Sm.No</NOBR></TD>");
			for (int i=0;i<dim+1;i++) {
				br.append("<TD><NOBR>W"+(dim-i)+"</NOBR></TD>");
			}
			for (int i=0;i<dim+1;i++) {
				br.append("<TD><NOBR>X"+(dim-i)+"</NOBR></TD>");
			}
			br.append("<TD><NOBR>Sum(WiXi)</NOBR></TD><TD><NOBR>p-output</NOBR>"+
			"</TD><TD><NOBR>t-output</NOBR></TD><TD><NOBR>eta*(t-Sum(WiXi))</NOBR></TD>"+
			"<TD><NOBR>Is OK</NOBR></TD><TD><NOBR>Error</NOBR></TD></TR>\r\n");
			int brn;
			brn=0;
			double error;
			while (getFirstSample()) {
				br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(2*dim+9)+"\">"+
				"Iteration number: "+iiter+"</TD></TR>\r\n");
				nsm=0;
				error=0.0;
				// Corrections are collected in delta during the pass and added to weights only
				// after the pass, so every row of one pass reports the same weights.
				for (int i=0;i<dim+1;i++) delta[i]=0.0;
				while (true) {
					nsm++;
					if (outputGraph) frx.showIter(weights,iiter,nsm);
					if ((iiter % 2)==1) {
						br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					} else {
						br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					}
					for (int i=dim;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
					}
					for (int i=dim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getPart(i))
						+"</NOBR></TD>");
					}
					br.append("<TD><NOBR>1.0</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(getSumWiXi())+"</NOBR></TD>");
					double k,ok2;
					k=outf.getOutput();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getOutput())+
					"</NOBR></TD>");
					k=CurrentSample.getOutput()-k; // standard
					ok2=CurrentSample.getOutput()-getSumWiXi(); // delta rule
					br.append("<TD><NOBR>"+fixNumberOfDecimals(LearningRate*ok2)+"</NOBR></TD>");
					error+=(ok2*ok2)/2;

					if (Math.abs(k)>zeroLimit) {
						br.append("<TD><NOBR>no</NOBR></TD>");
						brn=0;
					} else {
						br.append("<TD><NOBR>yes</NOBR></TD>");
						brn++;
					}
					br.append("<TD><NOBR>"+fixNumberOfDecimals(ok2)+"</NOBR></TD></TR>\r\n");
					k=ok2*LearningRate;
					for (int i=0;i<dim;i++) {
						delta[i+1]+=k*CurrentSample.getPart(i);
					}
					delta[0]+=k;
					if (brn>=Samples.NumberOfSamples()) break;
					if (!getNextSample()) break;
				}
				br.append("<TR BGCOLOR=\"#A0A000\"><TD COLSPAN=\""+(2*dim+9)+"\">Average "+
				"error: "+fixNumberOfDecimals(error/nsm)+"</TD></TR>\r\n");
				// Stopping happens before the held correction is added, so the weights that were
				// judged correct are not moved again.
				if (brn>=Samples.NumberOfSamples()) break;
				for (int i=0;i<dim+1;i++) weights[i]+=delta[i];
				// brn counts consecutive correct samples within one pass; resetting it keeps a run
				// of correct samples from carrying over into the next pass.
				brn=0;
				iiter++;
				if (IterationLimit>0) {
					if (iiter>IterationLimit) break;
				}
			}
			br.append("</TABLE>\r\n"+
	"<P><B>Error correction:</B><BR>\r\n"+
	"<OL><LI>dw<SUB>i</SUB>=0</LI>\r\n"+
	"<LI>For each sample:<BR>\r\n"+
	"dw<SUB>i</SUB>+=eta*(t-Sum(w<SUB>i</SUB>*x<SUB>i</SUB>))*x<SUB>i</SUB></LI>\r\n"+
	"<LI>At the end of iteration:<BR>\r\n"+
	"w<SUB>i,new</SUB>+=dw<SUB>i</SUB></LI></OL><BR>\r\n"+
	"Correction of w is accumulated for every sample in one iteration.<BR>\r\n"+
	"Then the vector w is updated at the "+
	"end of iteration with accumulated correction.</P>\r\n"+
	"</BODY></HTML>\r\n");
			if (outputGraph) {
				frx.showIter(weights,iiter,nsm);
				frx.showEnd();
			}
			return true;
		}
		public void setProduceRaport(boolean pro) {
			pr=pro;
			br=new StringBuffer();
		}
		public String getRaport() {
			return new String(br);
		}
	}
	class OnLinePerceptronLearner implements PerceptronLearner {
		boolean pr;
		StringBuffer br=new StringBuffer();
		public OnLinePerceptronLearner() {
			pr=false;
		}
		public boolean learn() {
			// A function without a net value, such as TLU, cannot be trained this way; the method
			// writes an error page and still returns true.
			if (!(outf instanceof NetLikePerceptron)) {
			    br.append("<HTML><HEAD><TITLE>On Line Perceptron Learning"+
				"</TITLE></HEAD>"+"<BODY TEXT=\"#000000\">\r\n");
				br.append("<P><BIG>Pogre\u0161ka! Koristi se nedozvoljena metoda u\u00e8enja.</BIG></P>\r\n"
				);
				br.append("</BODY></HTML>\r\n");
				return true;
			}
			NetLikePerceptron outf2;
			outf2=(NetLikePerceptron)outf;
			int wDim,WOffs;
			wDim=outf.getWDim();
			WOffs=outf2.getWOffset();
			double [] delta=new double[wDim];
			int iiter,nsm=0;
			iiter=1;
			Frame4 frx=null;
			provjeriOutputGraph();
			if (outputGraph) {
				frx=new Frame4();
				dpoint [] dpx;
				dpx=new dpoint[Samples.NumberOfSamples()];
				for (int i=0;i<Samples.NumberOfSamples();i++) {
					dpx[i]=new dpoint(
					Samples.GetSample(i).getPart(0),Samples.GetSample(i).getOutput(),
					false);
				}
				frx.setPoints(dpx);
			}
			br.append("<HTML><HEAD><TITLE>On Line Perceptron Learning</TITLE></HEAD>"+
			"<BODY TEXT=\"#000000\">\r\n");
			br.append("<P><BIG>On Line Perceptron Learning</BIG></P>\r\n");
			br.append("<P>Learning Rate = "+fixNumberOfDecimals(LearningRate)+"</P>\r\n");
			br.append("<TABLE COLS=\""+(2*wDim+dim+6)+"\" BORDER=\"1\">\r\n<TR BGCOLOR=\""+
			"#DD8080\">"+
			"<TD><NOBR>Sm.No</NOBR></TD>");
			for (int i=0;i<wDim;i++) {
				br.append("<TD><NOBR>W<sub>"+((wDim-i-1)+WOffs)+"</sub></NOBR></TD>");
			}
			for (int i=0;i<dim;i++) {
				br.append("<TD><NOBR>X<sub>"+(dim-i)+"</sub></NOBR></TD>");
			}
			br.append("<TD><NOBR>Net</NOBR></TD><TD><NOBR>p-output</NOBR>"+
			"</TD><TD><NOBR>t-output</NOBR></TD><TD><NOBR>error</NOBR></TD>"+
			"<TD><NOBR>corr</NOBR></TD>");
			for (int i=0;i<wDim;i++) {
				br.append("<TD><NOBR>dW<sub>"+((wDim-i-1)+WOffs)+"</sub></NOBR></TD>");
			}
			br.append("</TR>\r\n");
			double error;
			while (getFirstSample()) {
				br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(2*wDim+dim+6)+"\">"+
				"Iteration number: "+iiter+"</TD></TR>\r\n");
				nsm=0;
				error=0.0;
				while (true) {
					nsm++;
					if (outputGraph) {
						double [] thr=new double[3];
						// The graph receives line coefficients [a, b, c]; the reverse model has no
						// threshold, so a is 0 and only -weights[0] is passed as b.
						if (WOffs==1) {
							thr[0]=0;
							thr[1]=-weights[0];
							thr[2]=1;
						} else {
							// With a threshold, -weights[0] and -weights[1] are passed with c
							// fixed to 1, so the plotted line depends only on the first two
							// weights.
							thr[0]=-weights[0];
							thr[1]=-weights[1];
							thr[2]=1;
						}
						frx.showIter(thr,iiter,nsm);
					}
					if ((iiter % 2)==1) {
						br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					} else {
						br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					}
					for (int i=wDim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
					}
					for (int i=dim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getPart(i))+
						"</NOBR></TD>");
					}
					double k,ok2,net;
					net=outf2.getNet();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(net)+"</NOBR></TD>");
					k=outf.getOutput();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getOutput())+
					"</NOBR></TD>");
					k=CurrentSample.getOutput()-k; // standard
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					// The correction is scaled by f'(net), so with the sigmoid the step shrinks as
					// net moves away from zero and learning slows on saturated samples.
					k=LearningRate*k*outf2.getDerivation(net);
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					// WOffset 1 means the reverse model with no threshold weight: weights[i] pairs
					// directly with x[i], so every weight gets a correction from a sample
					// component.
					if (WOffs==1) {
						for (int i=wDim-1;i>=0;i--) {
							ok2=k*(CurrentSample.getPart(i));
							weights[i]+=ok2;
							br.append("<TD><NOBR>"+fixNumberOfDecimals(ok2)+"</NOBR></TD>");
						}
					} else {
						// Offset 0 means weights[0] is the threshold; the loop starts at wDim-2
						// because component i feeds weights[i+1], and the threshold is corrected
						// by k alone since its input is always 1.
						for (int i=wDim-2;i>=0;i--) {
							ok2=k*(CurrentSample.getPart(i));
							weights[i+1]+=ok2;
							br.append("<TD><NOBR>"+fixNumberOfDecimals(ok2)+"</NOBR></TD>");
						}
						weights[0]+=k;
						br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					}
					br.append("</TR>\r\n");
					if (!getNextSample()) break;
				}
				iiter++;
				// Unlike the TLU learners, no convergence test is made here, and the limit is
				// checked without testing IterationLimit>0; with IterationLimit 0 the loop stops
				// after the first pass.
				if (iiter>IterationLimit) break;
			}
			br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(2*wDim+dim+6)+"\">"+
			"Final result:</TD></TR>\r\n");
			if ((iiter % 2)==1) {
				br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>&nbsp;</TD>");
			} else {
				br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>&nbsp;</TD>");
			}
			for (int i=wDim-1;i>=0;i--) {
				br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
			}
			for (int i=dim-1;i>=0;i--) {
				br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			}
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			for (int i=wDim-1;i>=0;i--) {
				br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			}
			br.append("</TR>\r\n");
			br.append("</TABLE>\r\n"+
	"<P><B>Error correction:</B><BR>\r\n"+
	"w<SUB>i,new</SUB>=w<SUB>i</SUB> + eta*(t-p)*f'("+
	"net)<BR><BR>\r\n"+
	"Vector w is updated after every sample in each iteration.</P>\r\n");
			if (outputGraph) {
				double [] thr=new double[3];
				if (WOffs==1) {
					thr[0]=0;
					thr[1]=-weights[0];
					thr[2]=1;
				} else {
					thr[0]=-weights[0];
					thr[1]=-weights[1];
					thr[2]=1;
				}
				frx.showIter(thr,iiter,nsm);
				frx.showEnd();
			}
			br.append("</BODY></HTML>\r\n");
			return true;
		}
		public void setProduceRaport(boolean pro) {
			pr=pro;
			br=new StringBuffer();
		}
		public String getRaport() {
			return new String(br);
		}
	}
	class BatchPerceptronLearner implements PerceptronLearner {
		boolean pr;
		StringBuffer br=new StringBuffer();
		public BatchPerceptronLearner() {
			pr=false;
		}
		public boolean learn() {
			if (!(outf instanceof NetLikePerceptron)) {
				br.append("<HTML><HEAD><TITLE>Batch Perceptron Learning"+"</TITLE></HEAD>"+
				"<BODY TEXT=\"#000000\">\r\n");
				br.append("<P><BIG>Pogre\u0161ka! Koristi se nedozvoljena metoda u\u00e8enja.</BIG></P>\r\n"
				);
				br.append("</BODY></HTML>\r\n");
				return true;
			}
			NetLikePerceptron outf2;
			outf2=(NetLikePerceptron)outf;
			int wDim,WOffs;
			wDim=outf.getWDim();
			WOffs=outf2.getWOffset();
			double [] delta=new double[wDim];
			int iiter,nsm=0;
			iiter=1;
			Frame4 frx=null;
			provjeriOutputGraph();
			if (outputGraph) {
				frx=new Frame4();
				dpoint [] dpx;
				dpx=new dpoint[Samples.NumberOfSamples()];
				for (int i=0;i<Samples.NumberOfSamples();i++) {
					dpx[i]=new dpoint(
					Samples.GetSample(i).getPart(0),Samples.GetSample(i).getOutput(),
					false);
				}
				frx.setPoints(dpx);
			}
			br.append("<HTML><HEAD><TITLE>Batch Perceptron Learning</TITLE></HEAD>"+
			"<BODY TEXT=\"#000000\">\r\n");
			br.append("<P><BIG>Batch Perceptron Learning</BIG></P>\r\n");
			br.append("<P>Learning Rate = "+fixNumberOfDecimals(LearningRate)+"</P>\r\n");
			br.append("<TABLE COLS=\""+(3*wDim+dim+6)+"\" BORDER=\"1\">\r\n<TR BGCOLOR=\""+
			"#DD8080\">"+
			"<TD><NOBR>Sm.No</NOBR></TD>");
			for (int i=0;i<wDim;i++) {
				br.append("<TD><NOBR>W<sub>"+((wDim-i-1)+WOffs)+"</sub></NOBR></TD>");
			}
			for (int i=0;i<dim;i++) {
				br.append("<TD><NOBR>X<sub>"+(dim-i)+"</sub></NOBR></TD>");
			}
			br.append("<TD><NOBR>Net</NOBR></TD><TD><NOBR>p-output</NOBR>"+
			"</TD><TD><NOBR>t-output</NOBR></TD><TD><NOBR>error</NOBR></TD>"+
			"<TD><NOBR>corr</NOBR></TD>");
			for (int i=0;i<wDim;i++) {
				br.append("<TD><NOBR>dW<sub>"+((wDim-i-1)+WOffs)+"</sub></NOBR></TD>");
			}
			for (int i=0;i<wDim;i++) {
				br.append("<TD><NOBR>DW<sub>"+((wDim-i-1)+WOffs)+"</sub></NOBR></TD>");
			}
			br.append("</TR>\r\n");
			double error;
			while (getFirstSample()) {
				br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(3*wDim+dim+6)+"\">"+
				"Iteration number: "+iiter+"</TD></TR>\r\n");
				nsm=0;
				error=0.0;
				// delta must be zeroed per pass; otherwise corrections from earlier passes would
				// be applied again.
				for (int i=0;i<wDim;i++) delta[i]=0;
				while (true) {
					nsm++;
					if (outputGraph) {
						double [] thr=new double[3];
						if (WOffs==1) {
							thr[0]=0;
							thr[1]=-weights[0];
							thr[2]=1;
						} else {
							thr[0]=-weights[0];
							thr[1]=-weights[1];
							thr[2]=1;
						}
						frx.showIter(thr,iiter,nsm);
					}
					if ((iiter % 2)==1) {
						br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					} else {
						br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>"+nsm+"</TD>");
					}
					for (int i=wDim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
					}
					for (int i=dim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getPart(i))+
						"</NOBR></TD>");
					}
					double k,ok2,net;
					net=outf2.getNet();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(net)+"</NOBR></TD>");
					k=outf.getOutput();
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					br.append("<TD><NOBR>"+fixNumberOfDecimals(CurrentSample.getOutput())+
					"</NOBR></TD>");
					k=CurrentSample.getOutput()-k; // standard
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					k=LearningRate*k*outf2.getDerivation(net);
					br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					if (WOffs==1) {
						for (int i=wDim-1;i>=0;i--) {
							ok2=k*(CurrentSample.getPart(i));
							delta[i]+=ok2;
							br.append("<TD><NOBR>"+fixNumberOfDecimals(ok2)+"</NOBR></TD>");
						}
					} else {
						for (int i=wDim-2;i>=0;i--) {
							ok2=k*(CurrentSample.getPart(i));
							delta[i+1]+=ok2;
							br.append("<TD><NOBR>"+fixNumberOfDecimals(ok2)+"</NOBR></TD>");
						}
						delta[0]+=k;
						br.append("<TD><NOBR>"+fixNumberOfDecimals(k)+"</NOBR></TD>");
					}
					// The running sum DW is logged after each sample, so the last row of a pass
					// shows the total that is about to be added to the weights.
					for (int i=wDim-1;i>=0;i--) {
						br.append("<TD><NOBR>"+fixNumberOfDecimals(delta[i])+
						"</NOBR></TD>");
					}
					br.append("</TR>\r\n");
					if (!getNextSample()) break;
				}
				// Accumulated corrections are applied only once every sample of the pass has been
				// seen, so all samples in one pass are evaluated against the same weights.
				for (int i=0;i<wDim;i++) {
					weights[i]+=delta[i];
				}
				iiter++;
				// Same stop rule as the on-line learner: a fixed number of passes, and a single
				// pass when IterationLimit is 0 or negative.
				if (iiter>IterationLimit) break;
			}
			br.append("<TR BGCOLOR=\"#A0A0A0\"><TD COLSPAN=\""+(3*wDim+dim+6)+"\">"+
			"Final result:</TD></TR>\r\n");
			if ((iiter % 2)==1) {
				br.append("<TR BGCOLOR=\"#80AA80\" ALIGN=\"RIGHT\"><TD>&nbsp;</TD>");
			} else {
				br.append("<TR BGCOLOR=\"#8080AA\" ALIGN=\"RIGHT\"><TD>&nbsp;</TD>");
			}
			for (int i=wDim-1;i>=0;i--) {
				br.append("<TD><NOBR>"+fixNumberOfDecimals(weights[i])+"</NOBR></TD>");
			}
			for (int i=dim-1;i>=0;i--) {
				br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			}
			for (int i=wDim-1;i>=0;i--) {
				br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			}
			for (int i=wDim-1;i>=0;i--) {
				br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			}
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("<TD><NOBR>&nbsp;</NOBR></TD>");
			br.append("</TR>\r\n");
			br.append("</TABLE>\r\n"+
	"<P><B>Error correction:</B><BR>\r\n"+
	"<U>FOR EACH ITERATION:</U><BR>\r\n"+
	"<BLOCKQUOTE>\r\n"+
	"set dW<SUB>i</SUB>=DW<SUB>i</SUB>=0<BR>\r\n"+
	"<U>FOR EVERY SAMPLE S:</U><BR>\r\n"+
	"<BLOCKQUOTE>\r\n"+
	"set dW<SUB>i</SUB>=corr * X<SUB>S,i</SUB><BR>\r\n"+
	"set DW<SUB>i</SUB>=DW<SUB>i</SUB> + dW<SUB>i</SUB><BR>\r\n"+
	"</BLOCKQUOTE>\r\n"+
	"<U>END FOR</U><BR>\r\n"+
	"Now DW<SUB>i</SUB> contains accumulated correction. Update W<SUB>i</SUB>:<BR>\r\n"+
	"set W<SUB>i</SUB>=W<SUB>i</SUB> + DW<SUB>i</SUB><BR>\r\n"+
	"</BLOCKQUOTE>\r\n"+
	"<U>END FOR</U><BR>\r\n"+
	"</BODY></HTML>\r\n");
			if (outputGraph) {
				double [] thr=new double[3];
				if (WOffs==1) {
					thr[0]=0;
					thr[1]=-weights[0];
					thr[2]=1;
				} else {
					thr[0]=-weights[0];
					thr[1]=-weights[1];
					thr[2]=1;
				}
				frx.showIter(thr,iiter,nsm);
				frx.showEnd();
			}
			return true;
		}
		public void setProduceRaport(boolean pro) {
			pr=pro;
			br=new StringBuffer();
		}
		public String getRaport() {
			return new String(br);
		}
	}

	class ADALINERPerceptronOutputFunction implements PerceptonOutputFunction,
	NetLikePerceptron {
		public double getOutput() {
			return getNet();
		}
		public int getWDim() {
			return dim;
		}
		public boolean CompatibleWithLearner(String lrn) {
			return (lrn.equals("OnLine") || lrn.equals("Batch"));
		}
		public double getDerivation(double net) {
			return 1.0;
		}
		public int getWOffset() {
			return 1;
		}
		public double getNet() {
			double suma;
			suma=0.0;
			// Same sum as getSumWiXiR, used as the net of the ADALINE_R model.
			for (int i=dim-1;i>=0;i--) {
				suma+=CurrentSample.getPart(i)*weights[i];
			}
			return suma;
		}
	}
	class ADALINEPerceptronOutputFunction implements PerceptonOutputFunction,
	NetLikePerceptron {
		public double getOutput() {
			return getNet();
		}
		public int getWDim() {
			return dim+1;
		}
		public boolean CompatibleWithLearner(String lrn) {
			return (lrn.equals("OnLine") || lrn.equals("Batch"));
		}
		public double getDerivation(double net) {
			return 1.0;
		}
		public int getWOffset() {
			return 0;
		}
		public double getNet() {
			double suma;
			suma=0.0;
			for (int i=dim-1;i>=0;i--) {
				suma+=CurrentSample.getPart(i)*weights[i+1];
			}
			suma+=weights[0];
			return suma;
		}
	}
	class TLUPerceptronOutputFunction implements PerceptonOutputFunction {
		double lb,ub;
		public TLUPerceptronOutputFunction(double llb,double uub) {
			lb=llb;
			ub=uub;
		}
		public double getOutput() {
			double k;
			k=getSumWiXi();
			// Sums within zeroLimit of zero are snapped to 0, so values near the boundary give ub
			// rather than flipping sign on rounding noise.
			if (Math.abs(k)<zeroLimit) k=0.0;
			// Only a strictly negative sum gives lb; zero gives ub.
			if (k<0) return lb;
			return ub;
		}
		public int getWDim() {
			return dim+1;
		}
		public boolean CompatibleWithLearner(String lrn) {
			return (lrn.equals("Basic") || lrn.equals("DeltaRule")
			|| lrn.equals("DeltaRuleWithHold")
			);
		}
	}
	class SigmPerceptronOutputFunction implements PerceptonOutputFunction, NetLikePerceptron {
		public double getOutput() {
			// Logistic function 1/(1+e^-net): net=0 gives 0.5, so outputs stay in (0,1) and a
			// target outside that range can never be matched exactly.
			return 1/(1+Math.exp(-getNet()));
		}
		public int getWDim() {
			return dim+1;
		}
		public boolean CompatibleWithLearner(String lrn) {
			return (lrn.equals("OnLine") || lrn.equals("Batch"));
		}
		/**
		 * Derivative of the logistic written as e^-net/(1+e^-net)^2; at net=0 this is
		 * 1/(1+1)^2=0.25, the largest value it takes.
		 */
		public double getDerivation(double net) {
			double k,k1;
			k1=Math.exp(-net);
			k=1+k1;
			k=k1/(k*k);
			return k;
		}
		public int getWOffset() {
			return 0;
		}
		public double getNet() {
			double suma;
			suma=0.0;
			for (int i=dim-1;i>=0;i--) {
				suma+=CurrentSample.getPart(i)*weights[i+1];
			}
			suma+=weights[0];
			return suma;
		}
	}
 class SampleHolder {
         int dim;

         public SampleHolder(int dim) { this.dim = dim; }

         Vector v=new Vector();
         public OneSampleHolder AddNewSample() {
            OneSampleHolder k;
            k=new OneSampleHolder(dim);
            v.addElement(k);
            return k;
         }
         public int AddNewSample_Index() {
             // indexOf compares with equals, which Object leaves as identity, so the new holder is
             // found at the last position.
             return getIndexOf(AddNewSample());
         }
         public int getIndexOf(OneSampleHolder x) {
             return v.indexOf(x);
         }
         public OneSampleHolder GetSample(int i) {
            // An out-of-range index returns null rather than throwing; callers that dereference
            // the result fail later.
            if (i<0 || i>=v.size()) return null;
            return (OneSampleHolder)v.elementAt(i);
         }
         public int NumberOfSamples() {
            return v.size();
         }
         public void clearSamples() {
            v=new Vector();
         }
    }
class OneSampleHolder {
			private double [] sample;
			private int dim;

			public OneSampleHolder(int dim) {
				// One slot beyond the components holds the target output, at index dim.
				sample = new double[dim+1];
				this.dim = dim;
			}
			public double getPart(int i) {
				return sample[i];
			}
			public void setPart(int i,double v) {
				sample[i] = v;
			}
			public double getOutput() {
				return sample[dim];
			}
			public void setOutput(double v) {
				sample[dim] = v;
			}
}
}
