/*
 * Checks single-layer and multi-layer perceptrons, built and trained when Prva runs a program with
 * LearnNow = true, by reading the network's answers back by name. The XOR and OR networks come
 * with weights that already solve their samples, so CheckAllSamples only has to confirm them; the
 * single-neuron network has to learn. A last MojParser run checks the message for a perceptron
 * that no connection reaches.
 */
package hr.fer.zemris.fsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zemris.fsit.parser.MojParser;

import org.junit.jupiter.api.Test;

/**
 * Job 6 (perceptrons) and job 7 (multi-layer perceptrons), through Prva's Go!.
 */
public class PerceptronTest {

  @Test
  void perceptronLearnsAndAnswersInSampleOrder() throws Exception {
    // Starting from zero weights with rate 0.5 and at most 100 passes, the threshold unit has to
    // reach the AND-NOT table, where only (1, 0) gives 1.
    Prva prva = PrvaTest.go("Perceptron ANDNOT ( SampleDimension(2),\n"
        + "  Samples((0,0,-1),(0,1,-1),(1,0,1),(1,1,-1)), Type(TLU), LearnMethod(Basic),\n"
        + "  InputWeights(0,0,0), Options(LearningRate=0.5, IterationLimit=100, LearnNow=true) );\n");
    assertEquals("Ready.", prva.statusLab.getText(), prva.ta.getText());
    assertEquals(1, prva.getPerceptronByName("ANDNOT").getResponseFor(new double[] {1, 0}));
    assertEquals(-1, prva.getPerceptronByName("ANDNOT").getResponseFor(new double[] {0, 1}));
    assertEquals(-1, prva.getPerceptronByName("ANDNOT").getResponseFor(new double[] {1, 1}));
  }

  @Test
  void multiLayerPerceptronChecksItsSamples() throws Exception {
    // The fixed weights make h1 about sigm(20·x1 + 20·x2 − 10), an OR, and h2 about sigm(20·x1 +
    // 20·x2 − 30), an AND. The output sigm(20·h1 − 20·h2 − 10) is then about sigm(−10) ≈ 0 when
    // both or neither input is 1, and sigm(10) ≈ 1 otherwise.
    Prva prva = PrvaTest.go("MultiLayerPerceptron XORH ( SampleDimension(2),\n"
        + "  Perceptrons(Perceptron(h1, Sigm), Perceptron(h2, Sigm), Perceptron(o, Sigm)),\n"
        + "  Connections((Input(1), h1, 20), (Input(2), h1, 20), (h1, -10), (Input(1), h2, 20),\n"
        + "    (Input(2), h2, 20), (h2, -30), (h1, o, 20), (h2, o, -20), (o, -10)),\n"
        + "  Outputs(o), Samples((0,0,0),(0,1,1),(1,0,1),(1,1,0)), LearnMethod(Backpropagation),\n"
        + "  Options(Task=CheckAllSamples, LearnNow=true) );\n");
    assertEquals("Ready.", prva.statusLab.getText(), prva.ta.getText());
    double[][] in = {{0, 0}, {0, 1}, {1, 0}, {1, 1}};
    double[] expected = {0, 1, 1, 0};
    for (int i = 0; i < 4; i++)
      assertEquals(expected[i], prva.getMultiLayerPerceptronByName("XORH").getResponseFor(in[i])[0], 0.01);
  }

  @Test
  void multiLayerPerceptronLearnsToToleranceExpandsInputsAndReportsLoosePerceptrons() throws Exception {
    Prva prva = PrvaTest.go("MultiLayerPerceptron ONE ( SampleDimension(1), Perceptrons(Perceptron(o, Sigm)),\n"
        + "  Connections((Input(1), o, 0), (o, 0)), Outputs(o), Samples((1,1)), LearnMethod(Backpropagation),\n"
        + "  Options(LearningRate=0.5, AllowedError=0.01, Task=LearnFirstSample, OutputRaportToNewFrame=false, LearnNow=true) );\n"
        + "MultiLayerPerceptron OR ( SampleDimension(2), Expansion(+(elem(1), elem(2))), Perceptrons(Perceptron(o, Sigm)),\n"
        + "  Connections((Input(1), o, 20), (o, -10)), Outputs(o), Samples((0,0,0),(0,1,1)), LearnMethod(Backpropagation),\n"
        + "  Options(Task=CheckAllSamples, OutputRaportToNewFrame=false, LearnNow=true) );\n");
    assertEquals("Ready.", prva.statusLab.getText(), prva.ta.getText());
    // learning stops once the squared output difference is below AllowedError
    assertTrue(prva.getMultiLayerPerceptronByName("ONE").getResponseFor(new double[] {1})[0] > 0.9);
    // Only Input(1) is connected, yet (0, 1) gives about 1, so input 1 must carry the expanded sum
    // x1 + x2: sigm(20·1 − 10) ≈ 1, and for (0, 0) sigm(−10) ≈ 0.
    assertEquals(0, prva.getMultiLayerPerceptronByName("OR").getResponseFor(new double[] {0, 0})[0], 0.01);
    assertEquals(1, prva.getMultiLayerPerceptronByName("OR").getResponseFor(new double[] {0, 1})[0], 0.01);

    MojParser mp = new MojParser("MultiLayerPerceptron U ( SampleDimension(1), Perceptrons(Perceptron(h, Sigm),\n"
        + "  Perceptron(o, Sigm)), Connections((Input(1), o, 1), (o, 0)), Outputs(o), Samples((1,1)),\n"
        + "  LearnMethod(Backpropagation), Options(Task=CheckAllSamples, LearnNow=true) );\n", null);
    // h is declared but no connection reaches it, and that has to be reported in the messages.
    assertTrue(mp.poruke.toString().contains("Perceptron h nije povezan s ulazima!"), mp.poruke.toString());
  }
}
