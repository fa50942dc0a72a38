/*
 * Runs programs with Drawing statements through Prva and inspects the Frame3 windows that result,
 * reading the first drawn function's values through Frame3's funkcije list. Other tests parse with
 * MojParser alone and read the DrawingWrapper settings it stores. Windows are found by scanning
 * all AWT frames, so each test presses btn2, which the first test shows closes every drawing, to
 * keep the next test's count clean.
 */
package hr.fer.zemris.fsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zemris.fsit.frames.Frame3;
import hr.fer.zemris.fsit.parser.MojParser;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job 4: Drawing blocks open Frame3 windows.
 */
public class DrawingTest {

  /**
   * SugenoNot gives (1 − A) / (1 + s·A); at x = 2.5, A is 0.5, which gives the numbers the tests
   * expect.
   */
  static final String SUGENO = "FuzzyUniverse UR = real {0, 10};\n"
      + "FuzzyFunc A = FuzzyTrokut(0, 5, 10) @ UR;\n"
      + "FuzzyFunc S = SugenoNot(A, s);\n";

  /** The Frame3 windows that are open now, oldest first. */
  static List<Frame3> openDrawings() {
    List<Frame3> list = new ArrayList<>();
    for (Frame f : Frame.getFrames())
      if (f instanceof Frame3 && f.isDisplayable()) list.add((Frame3) f);
    return list;
  }

  static double curveAt(Frame3 f3, double x) {
    // Reads the function in the first node of the window's function list, which is the first
    // DrawFunc of that drawing.
    return f3.funkcije.Prvi.Element.getValueAt(x);
  }

  @Test
  void drawingsUseTheirParameterValuesAndCloseAll() {
    Prva prva = PrvaTest.go(SUGENO + "SetParam(s, 10);\n"
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(S, {Color=red}));\n"
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(S, {Color=red}), SetParam(s, 20));\n");
    assertEquals("Ready.", prva.statusLab.getText());
    List<Frame3> frames = openDrawings();
    assertEquals(2, frames.size());
    // The first drawing uses the top-level s = 10, giving 0.5 / (1 + 5) = 0.5 / 6. The second sets
    // its own s = 20, giving 0.5 / (1 + 10) = 0.5 / 11.
    assertEquals(0.5 / 6, curveAt(frames.get(0), 2.5), 1e-9);
    assertEquals(0.5 / 11, curveAt(frames.get(1), 2.5), 1e-9);

    PrvaTest.press(prva, prva.btn2);
    assertTrue(openDrawings().isEmpty());
  }

  @Test
  void anUnsetParameterCanBeAnimated() throws Exception {
    // s is never set with SetParam, and the drawing still opens because AnimateParam supplies its
    // values.
    Prva prva = PrvaTest.go(SUGENO
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(S), AnimateParam(s, 0, 10, 11), FrameRate(50));\n");
    assertEquals("Ready.", prva.statusLab.getText(), prva.ta.getText());
    Frame3 f3 = openDrawings().get(0);
    double first = curveAt(f3, 2.5);
    // At 50 frames a second, 400 ms is many frame periods, so s must have changed and with it the
    // value at 2.5.
    Thread.sleep(400);
    assertNotEquals(first, curveAt(f3, 2.5));
    PrvaTest.press(prva, prva.btn2);
  }

  @Test
  void penWidthWidensTheLine() throws Exception {
    Prva prva = PrvaTest.go("FuzzyUniverse UR = real {0, 10};\nFuzzyFunc C = 0.5 @ UR;\n"
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(C, {Color=red, PenWidth=4}));\n");
    Frame3 f3 = openDrawings().get(0);
    BufferedImage img = new BufferedImage(f3.getWidth(), f3.getHeight(), BufferedImage.TYPE_INT_RGB);
    // update runs on the AWT event thread and draws into the off-screen image, so its pixels can
    // be counted.
    EventQueue.invokeAndWait(() -> f3.update(img.getGraphics()));
    int red = 0;
    for (int y = 0; y < img.getHeight(); y++)
      if (img.getRGB(img.getWidth() / 2, y) == Color.red.getRGB()) red++;
    assertEquals(4, red);
    PrvaTest.press(prva, prva.btn2);
  }

  @Test
  void topLevelFrameRateIsTheDefaultOfDrawings() {
    MojParser mp = new MojParser(SUGENO + "SetParam(s, 1);\nFrameRate(4);\n"
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(S), FrameRate(20));\n"
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(S));\n", null);
    assertEquals(1, mp.Uspjeh, mp.poruke.toString());
    // FrameRate is kept as milliseconds per frame: the drawing's own rate of 20 gives 1000 / 20 =
    // 50, and the second drawing takes the top-level rate of 4, giving 1000 / 4 = 250.
    assertEquals(50, ((DrawingWrapper) mp.DrawingWrapperList.get(0)).FrameRate);
    assertEquals(250, ((DrawingWrapper) mp.DrawingWrapperList.get(1)).FrameRate);
  }

  @Test
  void aParameterInAWhichConditionCanBeAnimated() {
    MojParser mp = new MojParser(SUGENO
        + "FuzzyFunc W = Which(>(S, 0.5), 1, default, 0) @ UR;\nSetParam(s, 1);\n"
        + "Drawing(SetRange(0, 10, 0, 1), DrawFunc(W), AnimateParam(s, 0, 10, 11));\n", null);
    assertEquals(1, mp.Uspjeh, mp.poruke.toString());
    // Because s appears inside the Which condition through S, AnimateParam must still leave
    // animation switched on.
    assertFalse(((DrawingWrapper) mp.DrawingWrapperList.get(0)).NoAnimation, mp.poruke.toString());
  }
}
