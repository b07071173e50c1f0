// Part of the MPAndroidChart stand-in (see charts/LineChart).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase { }
