// Stand-in for the PCL (promo card) library, which no registry serves: only what the app calls.
package com.meltarix.android.pcl.controller;

public class CocosPCLConfiguration {
}
