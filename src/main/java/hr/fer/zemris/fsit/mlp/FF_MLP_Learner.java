/*
 * Declares the operations a learner provides: stepping through samples, checking error, and
 * learning per sample or per epoch.
 */
package hr.fer.zemris.fsit.mlp;

public interface FF_MLP_Learner {
	
	int numberOfSamples();
    boolean firstSample(); 
    boolean nextSample(); 
    boolean useSample(int s);
    double checkCurrentSample(); 
    void learnCurrentSample_1Iter(); 
    void learnCurrentSample(double e); 
    void learnOneEpoh(double e);
    double getTotalError();
    void checkSample();
    void learnGenerateCCode(double e);
    void IspisiInfo();
}
