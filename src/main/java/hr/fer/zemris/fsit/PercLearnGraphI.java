/*
 * Callbacks a perceptron learning display receives: the points, each iteration's values, the end,
 * and a manual drawing range.
 */
package hr.fer.zemris.fsit;

import hr.fer.zemris.fsit.frames.dpoint;

public interface PercLearnGraphI {
  public void setPoints(dpoint vec[]);
  public void showIter(double g[], int i, int prop);
  public void showEnd();
  public void setManualDrawRange(double dxL, double dxU, double dyL, double dyU);
} // PercLearnGraphI()
