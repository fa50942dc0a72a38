/*
 * Provides the helpers the other fsit tests share: prva builds the applet as Runner would, go
 * types a program into its text area and presses Go!, and press fires an action event for any
 * button. The tests cover the Go! flow and its error display, the Runner window, and MojParser on
 * universes, parameters and discrete steps. SetAnimParamDecimals writes the static
 * MojiBrojevi.Decimals, so its value carries over to any later test in the same JVM.
 */
package hr.fer.zemris.fsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import applet.Runner;
import hr.fer.zemris.fsit.parser.MojParser;

import java.awt.Event;
import java.awt.Frame;

import org.junit.jupiter.api.Test;

/**
 * Job 1 (the desktop window), job 2 (a program typed into Prva's text area and run with Go!, as
 * applet.Runner sets it up) and job 3 (functions, universes and parameters).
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
    // This calls action directly with an old-style AWT Event, so the handler runs on the test
    // thread and has finished when press returns.
    prva.action(new Event(button, Event.ACTION_EVENT, null), null);
  }

  @Test
  void goInterpretsAProgramAndShowsErrors() throws Exception {
    Prva prva = go("FuzzyUniverse UR = real {0, 10};\n"
        + "FuzzyFunc A = FuzzyTrokut(0, 4, 8) @ UR;\n"
        + "FuzzyFunc B = +(A, 1);\n");
    // "No errors found!" is followed by "Ready." once the run is over
    assertEquals("Ready.", prva.statusLab.getText());
    // The triangle (0, 4, 8) rises from 0 to 1 over 0 to 4, so at 2 it is 0.5; B adds 1 to A,
    // giving 0.5 + 1 = 1.5 at 6.
    assertEquals(0.5, prva.getUnaryFunctionByName("A").getValueAt(2), 1e-9);
    assertEquals(1.5, prva.getUnaryFunctionByName("B").getValueAt(6), 1e-9);

    prva.ta.setText("FuzzyFunc A = Nema(x);\n");
    press(prva, prva.btn1);
    assertEquals("There were some errors!", prva.statusLab.getText());
    // btn3 switches the text area to the error messages, and its label changes to offer the way
    // back.
    press(prva, prva.btn3);
    assertEquals("Show source", prva.btn3.getLabel());
    assertTrue(prva.ta.getText().contains("Error number is 32"), prva.ta.getText());
  }

  @Test
  void runnerShowsPrvaInAFrame() {
    Runner.main(new String[0]);
    Frame runner = null;
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && "MC's FSIT Desktop Runner V1.0".equals(f.getTitle())) runner = f;
    assertNotNull(runner);
    assertTrue(runner.getComponent(0) instanceof Prva);
    Prva prva = (Prva) runner.getComponent(0);
    assertEquals("Go!", prva.btn1.getLabel());
    assertEquals("Ready.", prva.statusLab.getText());
    runner.dispose();
  }

  @Test
  void universesParametersAndDecimals() {
    MojParser mp = new MojParser("FuzzyUniverse UR = real {0, 10};\n"
        + "FuzzyUniverse UID = integer discrete {none, 10, 2};\n"
        + "FuzzyFunc A = FuzzyTrokut(0, 5, 10) @ UR;\n"
        + "FuzzyFunc S = SugenoNot(A, s);\n"
        + "FuzzyFunc Q = FuzzyTrokut(0, 4, 8) @ UID;\n"
        + "SetParam(s, 10);\nSetAnimParamDecimals(2);\n", null);
    assertEquals(1, mp.Uspjeh, mp.poruke.toString());
    assertEquals(0.5 / 6, mp.lista_funkcija.PronadiUListi("S").getValueAt(2.5), 1e-9);
    // UID has points 2 apart and the triangle (0, 4, 8) is 0.5 at 2; its universe has to stay
    // discrete.
    assertEquals(0.5, mp.lista_funkcija.PronadiUListi("Q").getValueAt(2), 1e-9);
    assertTrue(mp.lista_funkcija.PronadiUListi("Q").vratiDomenu().IsDiscrete());
    assertEquals(2, MojiBrojevi.Decimals);

    mp = new MojParser("FuzzyUniverse UR = real {0, 10};\nFuzzyFunc S = SugenoNot(x, s) @ UR;\n", null);
    // The second parse has to fail with error 12 and Uspjeh 0.
    assertEquals(0, mp.Uspjeh);
    assertTrue(mp.poruke.toString().contains("Error number is 12"), mp.poruke.toString());
  }

  @Test
  void universesCompareBothWaysAndCountDecimalSteps() {
    for (String kind : new String[] {"real {", "real discrete {", "integer discrete {"}) {
      String step = kind.contains("discrete") ? ", 1}" : "}";
      // For each kind, A has lower bound 0 and B has none; using both in one Max must report error
      // 28.
      MojParser mp = new MojParser("FuzzyUniverse A = " + kind + "0, 10" + step + ";\n"
          + "FuzzyUniverse B = " + kind + "none, 10" + step + ";\n"
          + "FuzzyFunc f = Max(FuzzyTrokut(0, 5, 10) @ A, FuzzyTrokut(0, 5, 10) @ B);\n", null);
      assertTrue(mp.poruke.toString().contains("Error number is 28"), kind + mp.poruke);
    }
    // Steps of 0.3 must yield exactly the four points 0, 0.3, 0.6 and 0.9. The centre of area of x
    // is then (0.09 + 0.36 + 0.81) / 1.8 = 0.7; losing the point 0.9 would give 0.45 / 0.9 = 0.5
    // instead.
    MojParser mp = new MojParser("FuzzyUniverse D = real discrete {0, 0.9, 0.3};\n"
        + "FuzzyFunc c = DMCenterOfArea(x @ D);\n", null);
    assertEquals(0.7, mp.lista_funkcija.PronadiUListi("c").getValueAt(0), 1e-9);
  }
}
