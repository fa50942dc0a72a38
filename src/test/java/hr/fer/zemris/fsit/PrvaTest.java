package hr.fer.zemris.fsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Event;

import org.junit.jupiter.api.Test;

/**
 * Job 2: a program typed into Prva's text area and run with Go!, as applet.Runner sets it up.
 */
public class PrvaTest {

  /** Prva after init and start, as applet.Runner leaves it. */
  static Prva prva() {
    Prva prva = new Prva();
    prva.init();
    prva.start();
    return prva;
  }

  /** Puts the program into the text area and presses Go!. */
  static Prva go(String program) {
    Prva prva = prva();
    prva.ta.setText(program);
    press(prva, prva.btn1);
    return prva;
  }

  static void press(Prva prva, Object button) {
    prva.action(new Event(button, Event.ACTION_EVENT, null), null);
  }

  @Test
  void goInterpretsAProgramAndShowsErrors() throws Exception {
    Prva prva = go("FuzzyUniverse UR = real {0, 10};\n"
        + "FuzzyFunc A = FuzzyTrokut(0, 4, 8) @ UR;\n"
        + "FuzzyFunc B = +(A, 1);\n");
    // "No errors found!" is followed by "Ready." once the run is over
    assertEquals("Ready.", prva.statusLab.getText());
    assertEquals(0.5, prva.getUnaryFunctionByName("A").getValueAt(2), 1e-9);
    assertEquals(1.5, prva.getUnaryFunctionByName("B").getValueAt(6), 1e-9);

    prva.ta.setText("FuzzyFunc A = Nema(x);\n");
    press(prva, prva.btn1);
    assertEquals("There were some errors!", prva.statusLab.getText());
    press(prva, prva.btn3);
    assertEquals("Show source", prva.btn3.getLabel());
    assertTrue(prva.ta.getText().contains("Error number is 32"), prva.ta.getText());
  }
}
