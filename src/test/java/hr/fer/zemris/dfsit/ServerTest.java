/*
 * Runs the network path end to end: startServer launches FSITServerHandler on a free local port in
 * a background thread, and the test opens an fsitServerProxy that sends PROGRAM to that server and
 * then asks it for named objects. Each expected number is worked out by hand from PROGRAM, so any
 * edit to the program text needs those values recomputed.
 */
package hr.fer.zemris.dfsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import hr.fer.zemris.fsit.FSITServerHandler;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/**
 * Jobs 9 and 10: FSITServerHandler compiles a client's program and fsitServerProxy queries it.
 */
public class ServerTest {

  static final String PROGRAM = "FuzzyUniverse T = real discrete {0, 4, 1};\n"
      + "FuzzyFunc A = FuzzyTrokut(0, 1, 2) @ T;\n"
      + "FuzzyFunc B = FuzzyTrokut(2, 3, 4) @ T;\n"
      + "FuzzyFunc malo = FuzzyTrapez(-10, -10, 2, 6);\n"
      + "FuzzyFunc puno = FuzzyTrapez(2, 6, 10, 10);\n"
      + "FuzzyControlSystem test (DefineVars(v), DefineVars(out),\n"
      + "  Rules(Rule(ValueIn(malo, v), out, A), Rule(ValueIn(puno, v), out, B)), 1);\n"
      + "FuzzyFunc coa = DMCenterOfArea(FuzzyTrokut(0, 1, 4) @ T);\n"
      + "Perceptron per ( SampleDimension(2), Samples((1, 0, 1), (0, 1, 0)), Type(ADALINE),\n"
      + "  LearnMethod(OnLine), InputWeights(1, 10, 100), Options(LearnNow = false) );\n"
      + "MultiLayerPerceptron mlp ( SampleDimension(2), Perceptrons(Perceptron(h1, Sigm), Perceptron(o1, Sigm)),\n"
      + "  Connections((Input(1), h1, 1), (Input(2), h1, -2), (h1, 0.5), (h1, o1, 3), (o1, -1)),\n"
      + "  Outputs(o1), Samples((1, 0, 1)), LearnMethod(Backpropagation), Options(LearnNow = false) );\n";

  static int startServer() throws Exception {
    int port;
    // Binding port 0 lets the system choose a free port; the probe is closed at once so that the
    // server can bind the same number.
    try (ServerSocket probe = new ServerSocket(0)) {
      port = probe.getLocalPort();
    }
    Thread server = new Thread(() -> FSITServerHandler.StartServer(port));
    // As a daemon the server thread does not keep the JVM alive once the tests finish, since
    // nothing here stops it.
    server.setDaemon(true);
    server.start();
    // Up to 100 connection attempts 50 ms apart, about five seconds, wait for the server to
    // accept; the first accepted connection proves it is listening.
    for (int i = 0; i < 100; i++) {
      try (Socket s = new Socket("127.0.0.1", port)) {
        return port;
      } catch (Exception notYet) {
        Thread.sleep(50);
      }
    }
    throw new IllegalStateException("server did not start");
  }

  @Test
  void clientQueriesACompiledProgram() throws Exception {
    fsitServerProxy fp = fsitServerProxy.newFsitServerProxy("127.0.0.1", startServer(), PROGRAM);
    try {
      // T has points 0 to 4, where the triangle (0, 1, 4) gives 0, 1, 2/3, 1/3, 0; the weighted
      // mean is (1 + 4/3 + 1) / 2 = 5/3.
      assertEquals(5.0 / 3, fp.getUnaryFunctionByName("coa").getValueAt(0), 1e-6);

      FSITFuzzyControlSystemI test = fp.getFuzzyControlSystemByName("test");
      test.setVarValue("v", 3);
      assertEquals(3, test.getVarValue("v"));
      // At v = 3, malo gives 0.75 and puno gives 0.25, weighting A's peak at 1 and B's peak at 3:
      // (0.75·1 + 0.25·3) / 1 = 1.5.
      assertEquals(1.5, test.getResultFor("out"), 1e-9);

      FSITPerceptronI per = fp.getPerceptronByName("per");
      // The expected values fit 1·x1 + 10·x2 + 100: (1, 0) gives 101 and (0, 1) gives 110.
      // LearnNow = false keeps the given weights.
      assertEquals(101, per.getResponseFor(new double[] {1, 0}), 1e-9);
      assertEquals(110, per.getResponseFor(new double[] {0, 1}), 1e-9);

      // For (1, 0), h1 = sigm(1 + 0.5) ≈ 0.8176 and o1 = sigm(3·0.8176 − 1) ≈ 0.8104. For (0, 1),
      // h1 = sigm(−2 + 0.5) ≈ 0.1824 and o1 ≈ sigm(−0.4527) ≈ 0.3887.
      assertEquals(0.8104172, fp.getMultiLayerPerceptronByName("mlp").getResponseFor(new double[] {1, 0})[0], 1e-6);
      assertEquals(0.3887134, fp.getMultiLayerPerceptronByName("mlp").getResponseFor(new double[] {0, 1})[0], 1e-6);

      // A name the program never defines has to come back as FSITCommError on the client side.
      assertThrows(FSITCommError.class, () -> fp.getPerceptronByName("nema"));
    } finally {
      // Closing in finally releases the proxy's connection even when an assertion fails.
      fp.close();
    }
  }
}
