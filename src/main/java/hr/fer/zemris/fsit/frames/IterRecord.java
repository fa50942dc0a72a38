/*
 * Keeps its own copy of the given double array together with the two numbers passed in.
 */
package hr.fer.zemris.fsit.frames;

class IterRecord {
	public double[] ws;
	public int iter;
	public int sampno;
	public IterRecord(double[] nws, int niter, int nsampno) {
		ws = new double[nws.length];
		for (int i = 0; i < nws.length; ++i)
			ws[i] = nws[i];
		iter = niter;
		sampno = nsampno;
	}
}
