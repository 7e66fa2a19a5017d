package com.google.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's load request: it only keeps the test devices it is given.
 */
public final class AdRequest {
  public static final String TEST_EMULATOR = "TEST_EMULATOR";

  final Set testDevices = new HashSet();

  public void addTestDevice(String device) {
    testDevices.add(device);
  }
}
