package com.renvalix.bizkaimove;

/**
 * Declares no members.
 */
public class DataBindingTriggerClass {
}
