/*
 * Sets line width by casting to Graphics2D and installing a BasicStroke.
 */
package hr.fer.zemris.fsit;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ExtGraphImpl implements ExtGraphInterface
{
  public void setLineWidth(Graphics g, float f)
  {
  ((Graphics2D)g).setStroke(new BasicStroke(f));
  }
}
