/*
 * Starts the FSIT server on port 8010; returns only if binding fails.
 */
package hr.fer.zemris.fsit;

public class FSITServer {

  public static void main(String[] args) throws Exception {
    FSITServerHandler.StartServer(8010);
    }

}
