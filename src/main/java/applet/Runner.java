/*
 * Runs the Prva component as a desktop program: it is placed in a 600x400 frame, initialised and
 * started before the frame is shown, stopped when the window closes and destroyed once the frame
 * is disposed.
 */
package applet;

import hr.fer.zemris.fsit.Prva;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Runner
{
  public static void main(String[] args) {
    Prva prva=new Prva();
    Frame frame=new Frame("MC's FSIT Desktop Runner V1.0");

    frame.setSize(600,400);
    frame.setLayout(new BorderLayout());
    frame.add(prva,BorderLayout.CENTER);

    prva.init();
    prva.start();

    frame.addWindowListener(new WindowAdapter() { 
    
      public void windowClosing(WindowEvent e) {
        frame.dispose();
        prva.stop();
        }
      public void windowClosed(WindowEvent e) {
        prva.destroy();
        }
      });

    frame.setVisible(true);
    }
}
