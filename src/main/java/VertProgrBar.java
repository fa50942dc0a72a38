/*
 * Canvas drawing a vertical bar for Curr between Min and Max inside an inner box 70% of its size,
 * offset 10% from the top-left; setCurr stores the value and repaints.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class VertProgrBar extends Canvas {
  private double Max=10, Min=0, Curr=0;
  private Dimension PrefDims=null;
  public Color fg=Color.blue, gr=Color.lightGray;
  private boolean Balanced=false;

  public VertProgrBar() {
  }

  public void setMin(double min) {Min=min;}
  public void setMax(double max) {Max=max;}
  public void setCurr(double curr) {Curr=curr; repaint();}
  public void setBalanced(boolean balanced) {
    Balanced=balanced;
  }

  public void paint(Graphics g) {
    Dimension d=getSize();
    int xx=(int)Math.round(d.width*0.7);
    int yy=(int)Math.round(d.height*0.7);
    int px=(int)Math.round(d.width*0.1);
    int py=(int)Math.round(d.height*0.1);
    if (!Balanced) {
      // Filled height is proportional to Curr above Min, grey above and fg below: at 20x250, yy is
      // 175, so Max 142, Min 0 and Curr 71 give hh 88.
      int hh=(int)Math.round(yy*(Curr-Min)/(Max-Min));
      g.setColor(gr);
      g.fillRect(px, py, xx, yy-hh);
      g.setColor(fg);
      g.fillRect(px, py+yy-hh, xx, hh);
    } else {
      // The whole box turns grey first, then an fg strip sized by the magnitude of Curr over
      // Max-Min is drawn on top.
      g.setColor(gr);
      g.fillRect(px, py, xx, yy);
      if (Curr>=0) {
        g.setColor(fg);
        g.fillRect(px, py+(int)Math.round((Max-Curr)/(Max-Min)*yy), xx, (int)Math.round(Curr/(Max-Min)*yy));
      } else {
        g.setColor(fg);
        g.fillRect(px, py+(int)Math.round((Curr)/(Max-Min)*yy), xx, (int)Math.round(-Curr/(Max-Min)*yy));
      }
    }
  }

  public Dimension getPreferredSize() {
    if (PrefDims!=null) return new Dimension(PrefDims.width, PrefDims.height);
    return new Dimension(10, 10);
  }
  public void setPrefDims(Dimension dim) {PrefDims=new Dimension(dim.width, dim.height);}

  /**
   * Skips the default background clear and paints directly.
   */
  public void update(Graphics g) {paint(g);}
}
