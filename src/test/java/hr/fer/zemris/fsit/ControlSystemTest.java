/*
 * Drives Prva as a user would, through PrvaTest.go, and checks the fuzzy control system, the
 * universes and functions of SYSTEMS, and the ExternalJavaCall statement. The external-call test
 * captures standard output to read what the called classes print. It then finds the Proba3Frame
 * window among the open AWT frames and reads its private fields by reflection, polling because the
 * window appears on its own schedule. The last test opens Proba3Frame through its main method,
 * with no program run first.
 */
package hr.fer.zemris.fsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zemris.dfsit.FSITFuzzyControlSystemI;
import hr.fer.zemris.fsit.parser.MojParser;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextArea;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/**
 * Job 5 (fuzzy control systems) and job 8 (external Java calls), through Prva's Go!, and job 11
 * (the Proba3 window alone).
 */
public class ControlSystemTest {

  /**
   * Shared by two tests, which append their own statements; sys1 and coa here are the objects
   * those tests query.
   */
  static final String SYSTEMS = "FuzzyUniverse T = real discrete {0, 4, 1};\n"
      + "FuzzyUniverse UR = real {0, 10};\n"
      + "FuzzyFunc A = FuzzyTrokut(0, 1, 2) @ T;\n"
      + "FuzzyFunc B = FuzzyTrokut(2, 3, 4) @ T;\n"
      + "FuzzyFunc malo = FuzzyTrapez(-10, -10, 2, 6);\n"
      + "FuzzyFunc puno = FuzzyTrapez(2, 6, 10, 10);\n"
      + "FuzzyControlSystem sys1 (DefineVars(v), DefineVars(out),\n"
      + "  Rules(Rule(ValueIn(malo, v), out, A), Rule(ValueIn(puno, v), out, B)), 1);\n"
      + "FuzzyFunc B2 = FuzzyTrokut(0, 1, 4) @ T;\n"
      + "FuzzyFunc coa = DMCenterOfArea(B2);\n";

  @Test
  void controlSystemGivesCentreOfArea() throws Exception {
    Prva prva = PrvaTest.go(SYSTEMS + "FuzzyFunc L = UpperLimiter(FuzzyTrokut(0, 4, 8) @ UR, 0.5);\n");
    assertEquals("Ready.", prva.statusLab.getText(), prva.ta.getText());
    FSITFuzzyControlSystemI sys = prva.getFuzzyControlSystemByName("sys1");
    // At v = 3, malo is (6 − 3) / 4 = 0.75 and puno is (3 − 2) / 4 = 0.25, so A's peak at 1 and
    // B's peak at 3 combine to (0.75 + 0.75) / 1 = 1.5.
    sys.setVarValue("v", 3);
    assertEquals(1.5, sys.getResultFor("out"), 1e-9);
    // At v = 10 only puno fires, so the result is B's peak alone, 3.0.
    sys.setVarValue("v", 10);
    assertEquals(3.0, sys.getResultFor("out"), 1e-9);

    assertEquals(5.0 / 3, prva.getUnaryFunctionByName("coa").getValueAt(0), 1e-6);
    // The triangle (0, 4, 8) is 1 at 4 and is capped to 0.5; at 1 it is 0.25, already under the
    // cap, so it passes unchanged.
    assertEquals(0.5, prva.getUnaryFunctionByName("L").getValueAt(4), 1e-9);
    assertEquals(0.25, prva.getUnaryFunctionByName("L").getValueAt(1), 1e-9);
  }

  @Test
  void defineVarsWithoutANameIsReported() {
    MojParser mp = new MojParser("FuzzyControlSystem s (DefineVars(v, 3), DefineVars(o), Rules(), 1);", null);
    // A DefineVars entry holding a number instead of a name must fail the parse, with Uspjeh 0 and
    // error 24 among the messages.
    assertEquals(0, mp.Uspjeh);
    assertTrue(mp.poruke.toString().contains("Error number is 24"), mp.poruke.toString());
  }

  @Test
  void externalJavaCallsRunProba3AndReportMissingClasses() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is swapped for a buffer so the messages printed while the external calls run
    // can be searched; finally puts the original stream back even if go throws.
    System.setOut(new PrintStream(printed, true));
    Prva prva;
    try {
      prva = PrvaTest.go(SYSTEMS + "ExternalJavaCall Nema;\nExternalJavaCall Proba3;\n");
    } finally {
      System.setOut(out);
    }
    assertEquals("Ready.", prva.statusLab.getText());
    // The missing class Nema has to be reported without stopping the run, so Proba3 is still
    // called after it.
    assertTrue(printed.toString().contains("Exception java.lang.ClassNotFoundException: Nema"), printed.toString());
    assertTrue(printed.toString().contains("Proba3 pozvana!"), printed.toString());

    Frame proba3 = null;
    Object controller = null;
    // The window's fs field is filled asynchronously, so this loop waits up to about five seconds
    // for a non-null value, which proves Proba3 found sys1.
    for (int i = 0; i < 100 && controller == null; i++) {
      Thread.sleep(50);
      for (Frame f : Frame.getFrames())
        if (f.getClass().getName().equals("Proba3Frame")) proba3 = f;
      if (proba3 != null) {
        Field fs = proba3.getClass().getDeclaredField("fs");
        fs.setAccessible(true);
        controller = fs.get(proba3);
      }
    }
    assertNotNull(controller, "Proba3 takes sys1 from the running program");
    assertTrue(proba3.isShowing());
    proba3.dispose();

    // without sys1 the window says so and offers no steps
    PrvaTest.go("ExternalJavaCall Proba3;\n");
    String text = "";
    // The loop polls, checking only frames that are still displayable so the disposed window from
    // the first run is skipped, until its ta field shows the not-found text.
    for (int i = 0; i < 100 && !text.contains("sys1 not found."); i++) {
      Thread.sleep(50);
      for (Frame f : Frame.getFrames())
        if (f.getClass().getName().equals("Proba3Frame") && f.isDisplayable()) proba3 = f;
      Field ta = proba3.getClass().getDeclaredField("ta");
      ta.setAccessible(true);
      if (ta.get(proba3) != null) text = ((TextArea) ta.get(proba3)).getText();
    }
    assertTrue(text.contains("sys1 not found."), text);
    Field next = proba3.getClass().getDeclaredField("b1");
    next.setAccessible(true);
    // With no system to step through, the b1 button has to be disabled.
    assertFalse(((Button) next.get(proba3)).isEnabled());
    proba3.dispose();
  }

  @Test
  void proba3FrameOpensAlone() throws Exception {
    // Proba3Frame lives in the default package, so it is loaded by name; setAccessible allows the
    // call even if main is not public.
    Method main = Class.forName("Proba3Frame").getMethod("main", String[].class);
    main.setAccessible(true);
    main.invoke(null, (Object) new String[0]);
    Frame proba3 = null;
    for (Frame f : Frame.getFrames())
      if (f.getClass().getName().equals("Proba3Frame") && f.isShowing()) proba3 = f;
    assertNotNull(proba3);
    proba3.dispose();
  }
}
