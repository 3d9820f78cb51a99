/*
 * Data-binding variable ids; each is its name's index in BR_KEYS.
 */
package com.garritor.populardio;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int radio = 2;
}
