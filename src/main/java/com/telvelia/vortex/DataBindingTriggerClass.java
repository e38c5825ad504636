package com.telvelia.vortex;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class with no members. Only its BindingBuildInfo annotation matters.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
