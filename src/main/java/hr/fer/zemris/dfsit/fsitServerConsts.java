/*
 * Integer command codes written first in each request from the client adapters and switched on by
 * FSITServerHandler.
 */
package hr.fer.zemris.dfsit;

/**
 * Constants for communication between FSITServerHandler and its proxy.
 * @see FSITServerHandler
 */
 
public class fsitServerConsts {

  /**
   * Codes 1 to 4 request a handle by name; codes 5 to 10 act on a handle.
   */
  public static final int FSIT_CMD_INIT_GUF=1;
  public static final int FSIT_CMD_INIT_GP=2;
  public static final int FSIT_CMD_INIT_GMLP=3;
  public static final int FSIT_CMD_INIT_GFCS=4;
  public static final int FSIT_CMD_FCS_GETVV=5;
  public static final int FSIT_CMD_FCS_SETVV=6;
  public static final int FSIT_CMD_FCS_GRF=7;
  public static final int FSIT_CMD_UF_GVV=8;
  public static final int FSIT_CMD_P_GRF=9;
  public static final int FSIT_CMD_MLP_GRF=10;
}
