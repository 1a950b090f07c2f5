/*
 * Holds the binding variable ids, which here are only the reserved _all id, zero.
 */
package com.cydatra.freelyhealth;

public class BR {
  public static final int _all = 0;
}
