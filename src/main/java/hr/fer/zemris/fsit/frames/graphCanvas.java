/*
 * Maps data coordinates in x_min..x_max and y_min..y_max to pixel coordinates inside a rectangle,
 * and steps an x cursor across it one pixel column at a time. FirstX resets the cursor and NextX
 * moves x_cur on by one pixel's width of data.
 */
package hr.fer.zemris.fsit.frames;

import java.awt.Rectangle;

class graphCanvas
{
  private Rectangle g_rect;
  private double x_min, x_max, y_min, y_max, xi_cur, w_min_1, h_min_1, xvalscal, yvalscal, xaddition;
  
  public double x_cur;

  public graphCanvas(Rectangle gc_rect, double min_x_val, double max_x_val, double min_y_val, double max_y_val){
    // The rectangle is copied, so later changes to the caller's rectangle do not move the mapping.
    g_rect = new Rectangle(gc_rect.x, gc_rect.y, gc_rect.width, gc_rect.height);
    x_min = min_x_val;
    x_max = max_x_val;
    y_min = min_y_val;
    y_max = max_y_val;
    w_min_1 = g_rect.width-1;
    h_min_1 = g_rect.height-1;
    // Scaling by width-1 puts x_max on the last pixel column: width 101 over 0..10 gives 10 px per
    // unit, so x=10 maps to g_rect.x+100.
    xvalscal = w_min_1/(x_max - x_min);
    yvalscal = h_min_1/(y_max - y_min);
    x_cur = x_min;
    xaddition = (x_max - x_min)/g_rect.width;
    xi_cur = 0;
  }
  
  public void FirstX(){
    x_cur = x_min;
    xi_cur = 0;
  }
  
  /**
   * After FirstX this returns true width times, so x_cur ends at x_min + width*xaddition = x_max.
   */
  public boolean NextX(){
    if(xi_cur == g_rect.width)
      return false;
    ++xi_cur;
    x_cur += xaddition;
    return true;
  }
  
  public int AdjustXValue(double x){
    int v = (int)Math.round(g_rect.x + (x - x_min)*xvalscal);
    return v;
  }
  
  public int AdjustYValue(double y){
    // Y is flipped: y_min maps to the bottom row g_rect.y+h_min_1, and y_max maps to g_rect.y.
    int v = (int)Math.round(g_rect.y + h_min_1 - (y - y_min)*yvalscal);
    return v;
  }
  
  public double getFirstX(){
    return x_min;
  }
  
  public double getLastX(){
    return x_max;
  }
}
