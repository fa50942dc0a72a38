/*
 * Abstraction for changing the stroke width of a Graphics context.
 */
package hr.fer.zemris.fsit;

import java.awt.Graphics;

public interface ExtGraphInterface
{
  void setLineWidth(Graphics g, float f);
}
